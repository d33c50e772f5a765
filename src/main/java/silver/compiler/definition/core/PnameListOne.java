/*
 * Represents the single-element case of a name list, holding one QName child. The child is stored
 * unevaluated, then forced and cached by its getter. Because the child is decorable, it has an
 * inherited-attribute row. initProductionAttributeDefinitions gives the errors collection an empty
 * base and makes unparse equal to the child's unparse. So when a cons node's tail is this
 * production, the cons unparse recursion stops here: a cons of "a" over this node holding "b"
 * gives "a, b". Prodleton rebuilds a node from an AST after checking its shape, and Factory builds
 * one from an argument array.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import java.util.Arrays;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;

public final class PnameListOne extends NNameList {
	/**
	 * Position of the only child in every per-child array and switch below.
	 */
	public static final int i_n = 0;
	public static final String[] childNames = {"n"};
	public static final String[] childTypes = {"silver:compiler:definition:core:QName"};
	/**
	 * Count of production-local attributes, fixed by Init; it sizes the local tables that follow,
	 * which this class never writes.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nameListOne;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNameList.num_syn_attrs];
	/**
	 * The one row is sized to QName's inherited-attribute count; this class assigns none of its
	 * slots.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds an unforced value until getChild_n replaces it with the forced QName.
	 */
	private Object child_n;
	public static final RTTIManager.Prodleton<PnameListOne> prodleton = new Prodleton();
	public static final NodeFactory<NNameList> factory = new Factory();

	/**
	 * The origin may be null, as the shorter constructors pass; isUnique is carried into every
	 * node rebuilt from this one.
	 */
	public PnameListOne(final NOriginInfo origin, final boolean isUnique, final Object c_n) {
		super(origin, isUnique);
		this.child_n = c_n;
	}
	public PnameListOne(final NOriginInfo origin, final Object c_n) { this(origin, false, c_n); }
	public PnameListOne(final boolean isUnique, final Object c_n) { this(null, isUnique, c_n); }
	public PnameListOne(final Object c_n) { this(null, false, c_n); }

	/**
	 * Forces with Util.demand and writes the result back, so evaluation happens only once; a value
	 * that is not an NQName fails with ClassCastException.
	 */
	public final NQName getChild_n() { final NQName r = (NQName) Util.demand(child_n); child_n = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "n";
			default: return null;
		}
	}
	/**
	 * The only child, at index 0, is decorable; any other index answers false.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_n();
			default: return null;
		}
	}
	/**
	 * Returns the stored value unforced, so it may still be unevaluated.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_n;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 1; }
	/**
	 * Direct lookups in the static tables; an out-of-range index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:nameListOne"; }
	/**
	 * Rebuilds the node with the child's undecorated form, taken lazily from the context, keeping
	 * the same origin and uniqueness.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PnameListOne(origin, isUnique, context.childUndecoratedLazy(0)); }
	/**
	 * The child is forced and duplicated with a null redex, so its new origin names only itself;
	 * this node's new origin names this node and, when one is given, the redex.
	 */
	@Override public NNameList duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PnameListOne(oi, isUnique, getChild_n().duplicate(null, notes));
	}
	/**
	 * Shallow: the child passes through unforced and only the origin changes.
	 */
	@Override public NNameList updateOriginInfo(final NOriginInfo oi) { return new PnameListOne(oi, isUnique, child_n); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:NameList"); }

	static void initProductionAttributeDefinitions() {
		// The collection is created only while the slot is empty, so an existing one is kept; its
		// base is then set to the empty list, and the child's errors are not part of it.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NameList] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NameList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_NameList);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NameList]).setBase(context -> ConsCell.nil);
		// Forces the child's unparse and wraps it unchanged: a QName that unparses to "x" gives
		// "x".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList] = context -> new StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)).toString());
	}

	public RTTIManager.Prodleton<PnameListOne> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PnameListOne> {
		/**
		 * Checks that the requested type unifies with NameList, that exactly one child AST is
		 * given and that there are no annotations. Only then is the child reified as QName.
		 */
		@Override public PnameListOne reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:NameList");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nameListOne AST."); }
		if (childASTs.length != 1) { throw new SilverError("Production silver:compiler:definition:core:nameListOne expected 1 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:nameListOne expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_n;
		// A failure while reifying the child is rewrapped with the production name, the child name
		// "n", the count 1 and index 0.
		try { c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:nameListOne", "n", 1, 0, s); }
		// The rebuilt node is not unique, and its origin records the source AST, the rules and
		// reification as its cause.
		return new PnameListOne(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_n);
		}
		/**
		 * Annotations are ignored, and the node gets no origin and is not unique.
		 */
		@Override public PnameListOne constructDirect(final Object[] children, final Object[] annos) { return new PnameListOne(children[0]); }
		@Override public String getName() { return "silver:compiler:definition:core:nameListOne"; }
		@Override public RTTIManager.Nonterminalton<NNameList> getNonterminalton() { return NNameList.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:NameList ::= silver:compiler:definition:core:QName)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NNameList.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NNameList> {
		@Override public NNameList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the caller's context; the annotations array is not read.
			return (new PnameListOne(originCtx.makeNewConstructionOrigin(true), false, children[0]));
		}
		/**
		 * Curried form of QName -> NameList: a one-argument function type applied to the child
		 * type, then to the result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:NameList")); }
		@Override public String toString() { return "silver:compiler:definition:core:nameListOne"; }
	}
}
