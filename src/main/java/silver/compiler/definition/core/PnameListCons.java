/*
 * Represents the cons case of a comma-separated name list: a QName head, a Comma_t terminal and a
 * NameList tail. Children are stored unevaluated, then forced and cached by the typed getters.
 * Only the head and tail are decorable, so only they get inherited-attribute rows.
 * initProductionAttributeDefinitions sets the base of the errors collection to the tail's errors.
 * It builds unparse by joining the head, ", " and the tail, so unparse recurses down the tail
 * until a node of another NameList production stops it. Prodleton rebuilds a node from an AST
 * after checking its shape, and Factory builds one from an argument array.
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

public final class PnameListCons extends NNameList {
	/**
	 * Child positions are head 0, comma 1 and tail 2; they match childNames, every switch below
	 * and the order used in reify.
	 */
	public static final int i_n = 0;
	public static final int i__G_1 = 1;
	public static final int i_ns = 2;
	public static final String[] childNames = {"n", "_G_1", "ns"};
	/**
	 * The comma terminal has no nonterminal type name, so its entry is null.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:NameList"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nameListCons;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNameList.num_syn_attrs];
	/**
	 * Rows exist only for the decorable head and tail, each sized to its nonterminal's
	 * inherited-attribute count, while the comma row stays null; this class assigns none of their
	 * slots.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NNameList.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each child field holds an unforced value until its getter replaces it with the forced node.
	 */
	private Object child_n;
	private Object child__G_1;
	private Object child_ns;
	public static final RTTIManager.Prodleton<PnameListCons> prodleton = new Prodleton();
	public static final NodeFactory<NNameList> factory = new Factory();

	/**
	 * The origin may be null, as the shorter constructors pass; isUnique is kept by the superclass
	 * and copied into every node rebuilt from this one.
	 */
	public PnameListCons(final NOriginInfo origin, final boolean isUnique, final Object c_n, final Object c__G_1, final Object c_ns) {
		super(origin, isUnique);
		this.child_n = c_n;
		this.child__G_1 = c__G_1;
		this.child_ns = c_ns;
	}
	public PnameListCons(final NOriginInfo origin, final Object c_n, final Object c__G_1, final Object c_ns) { this(origin, false, c_n, c__G_1, c_ns); }
	public PnameListCons(final boolean isUnique, final Object c_n, final Object c__G_1, final Object c_ns) { this(null, isUnique, c_n, c__G_1, c_ns); }
	public PnameListCons(final Object c_n, final Object c__G_1, final Object c_ns) { this(null, false, c_n, c__G_1, c_ns); }

	/**
	 * Each getter forces with Util.demand and writes the result back, so evaluation happens only
	 * once; a value of another type throws ClassCastException.
	 */
	public final NQName getChild_n() { final NQName r = (NQName) Util.demand(child_n); child_n = r; return r; }
	public final TComma_t getChild__G_1() { final TComma_t r = (TComma_t) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final NNameList getChild_ns() { final NNameList r = (NNameList) Util.demand(child_ns); child_ns = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "n";
			case 1: return "_G_1";
			case 2: return "ns";
			default: return null;
		}
	}
	/**
	 * The comma terminal is the one child that is never decorated.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			case 1: return false;
			case 2: return true;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_n();
			case 1: return getChild__G_1();
			case 2: return getChild_ns();
			default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing it, so the result may still be unevaluated.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_n;
			case 1: return child__G_1;
			case 2: return child_ns;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 3; }
	/**
	 * Direct lookups in the static tables; an index outside a table throws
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
	@Override public String getName() { return "silver:compiler:definition:core:nameListCons"; }
	/**
	 * Takes the undecorated forms of head and tail from the decorated context, still lazy, and
	 * reuses the stored comma, keeping the same origin and uniqueness.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PnameListCons(origin, isUnique, context.childUndecoratedLazy(0), child__G_1, context.childUndecoratedLazy(2)); }
	/**
	 * The head and tail are forced and duplicated with a null redex, so their new origins name
	 * only themselves. Because the tail duplicates its own tail in turn, the whole list is copied
	 * down to its last node. The comma is reused as is.
	 */
	@Override public NNameList duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PnameListCons(oi, isUnique, getChild_n().duplicate(null, notes), child__G_1, getChild_ns().duplicate(null, notes));
	}
	/**
	 * Shallow: the children pass through unforced and only the origin changes.
	 */
	@Override public NNameList updateOriginInfo(final NOriginInfo oi) { return new PnameListCons(oi, isUnique, child_n, child__G_1, child_ns); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:NameList"); }

	static void initProductionAttributeDefinitions() {
		// The collection is created only while the slot is still empty, so an existing one, with
		// any contributions it already holds, is kept. Its base is then set to the tail's errors
		// (child 2) alone.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NameList] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NameList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_NameList);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NameList]).setBase(context -> context.childDecorated(2).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_NameList));
		// Forces the unparse of the head and the tail and joins them with ", ": a head "a" and a
		// tail "b, c" give "a, b, c".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList] = context -> new StringCatter(new StringCatter(new StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)).toString()), new StringCatter(", ")), new StringCatter(Util.demand(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList)).toString()));
	}

	public RTTIManager.Prodleton<PnameListCons> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PnameListCons> {
		/**
		 * Checks that the requested type unifies with NameList, that exactly three child ASTs are
		 * given and that there are no annotations. Only then are the children reified in order as
		 * QName, Comma_t and NameList.
		 */
		@Override public PnameListCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:NameList");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nameListCons AST."); }
		if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:nameListCons expected 3 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:nameListCons expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_n;
		// The first child that fails to reify stops the rest; its error is rewrapped with the
		// production name, the child's name, the count 3 and the child's index.
		try { c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:nameListCons", "n", 3, 0, s); }
		final Object c__G_1;
		try { c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:nameListCons", "_G_1", 3, 1, s); }
		final Object c_ns;
		try { c_ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:nameListCons", "ns", 3, 2, s); }
		// The rebuilt node is not unique, and its origin records the source AST, the rules and
		// reification as its cause.
		return new PnameListCons(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_n, c__G_1, c_ns);
		}
		/**
		 * Takes the three children in head, comma, tail order; annotations are ignored and no
		 * origin is set.
		 */
		@Override public PnameListCons constructDirect(final Object[] children, final Object[] annos) { return new PnameListCons(children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:definition:core:nameListCons"; }
		@Override public RTTIManager.Nonterminalton<NNameList> getNonterminalton() { return NNameList.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:NameList ::= silver:compiler:definition:core:QName silver:compiler:definition:core:Comma_t silver:compiler:definition:core:NameList)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NNameList.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NNameList> {
		@Override public NNameList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the caller's context; the annotations array is not read.
			return (new PnameListCons(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]));
		}
		/**
		 * Curried form of QName -> Comma_t -> NameList -> NameList: a three-argument function type
		 * applied to each child type in order, then to the result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:definition:core:NameList")); }
		@Override public String toString() { return "silver:compiler:definition:core:nameListCons"; }
	}
}
