/*
 * Builds and describes tree nodes with two children, a Name called id and a Type called t,
 * belonging to the AspectProductionLHS nonterminal. Children are stored as given, possibly
 * unevaluated, and are forced and cached the first time a typed getter reads them. Attribute
 * equations live in static tables shared by every instance. initProductionAttributeDefinitions
 * fills the synthesized ones, and until it runs those entries read back as null. Nodes come from
 * the constructors, from Factory with a fresh construction origin, or from Prodleton, which checks
 * an AST's type, arity and annotations before reifying each child.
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

/**
 * A node whose id child gets decorated with inherited attributes while t stays a plain value;
 * every lookup method answers from the two child fields or from the static tables below.
 */
public final class PaspectProductionLHSFull extends NAspectProductionLHS {
	/**
	 * Child positions; they match the case labels in getNameOfChild, getChild and getChildLazy,
	 * and the indices the equations use (childDecorated(0), childAsIsLazy(1)).
	 */
	public static final int i_id = 0;
	public static final int i_t = 1;
	public static final String[] childNames = {"id", "t"};
	/**
	 * Parallel to childNames, entry by entry; Prodleton hands both arrays out unchanged.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Name", "silver:compiler:definition:type:Type"};
	/**
	 * Sizes every local-attribute table below; the per-index local getters read these arrays
	 * directly, so an index at or above this count throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_aspectProductionLHSFull;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAspectProductionLHS.num_syn_attrs];
	/**
	 * Only slot 0 gets an array, sized to the Name nonterminal's inherited attributes; slot 1
	 * stays null because isChildDecorable(1) is false.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each holds either a finished value or something Util.demand can evaluate; the getters
	 * overwrite it with the forced result so later reads skip evaluation.
	 */
	private Object child_id;
	private Object child_t;
	public static final RTTIManager.Prodleton<PaspectProductionLHSFull> prodleton = new Prodleton();
	public static final NodeFactory<NAspectProductionLHS> factory = new Factory();

	/**
	 * Every other constructor delegates here, passing a null origin and false isUnique when those
	 * are omitted.
	 */
	public PaspectProductionLHSFull(final NOriginInfo origin, final boolean isUnique, final Object c_id, final Object c_t) {
		super(origin, isUnique);
		this.child_id = c_id;
		this.child_t = c_t;
	}
	public PaspectProductionLHSFull(final NOriginInfo origin, final Object c_id, final Object c_t) { this(origin, false, c_id, c_t); }
	public PaspectProductionLHSFull(final boolean isUnique, final Object c_id, final Object c_t) { this(null, isUnique, c_id, c_t); }
	public PaspectProductionLHSFull(final Object c_id, final Object c_t) { this(null, false, c_id, c_t); }

	/**
	 * Forces child_id, casts it to NName and stores it back; a value of another type fails with
	 * ClassCastException at the cast, before the field is overwritten.
	 */
	public final NName getChild_id() { final NName r = (NName) Util.demand(child_id); child_id = r; return r; }
	public final Object getChild_t() { return child_t = Util.demand(child_t); }

	/**
	 * Indices other than 0 and 1 give null here, false in isChildDecorable and null in both child
	 * getters, rather than throwing.
	 */
	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "id";
			case 1: return "t";
			default: return null;
		}
	}
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			case 1: return false;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_id();
			case 1: return getChild_t();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, returns the field without forcing it, so a caller may receive an
	 * unevaluated value.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_id;
			case 1: return child_t;
			default: return null;
		}
	}
	/**
	 * No child uses a decoration site, whatever the index.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 2; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:aspectProductionLHSFull"; }
	/**
	 * id is taken back from the decorated context in undecorated, lazy form, while t, which is
	 * never decorated, is reused from this node; origin and isUnique carry over unchanged.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PaspectProductionLHSFull(origin, isUnique, context.childUndecoratedLazy(0), child_t); }
	/**
	 * The new origin names this node and, when a redex is passed, the redex as well, both with the
	 * same notes. id is duplicated recursively with no redex, which forces it; t is shared rather
	 * than copied.
	 */
	@Override public NAspectProductionLHS duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PaspectProductionLHSFull(oi, isUnique, getChild_id().duplicate(null, notes), child_t);
	}
	/**
	 * Copies both child fields as they stand, forced or not; only the origin differs from this
	 * node.
	 */
	@Override public NAspectProductionLHS updateOriginInfo(final NOriginInfo oi) { return new PaspectProductionLHSFull(oi, isUnique, child_id, child_t); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AspectProductionLHS"); }

	/**
	 * Installs this production's equations into the shared synthesized table; since it writes
	 * static state, it has to run before any of these attributes is demanded on a node.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse: id::t, the type pretty-printed
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionLHS] = context -> new common.StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)).toString() + "::" + silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(1)).toString());
		// the output element is the name and type the aspect gives the lhs
		synthesizedAttributes[Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_AspectProductionLHS] = context -> new silver.compiler.definition.env.PnamedSignatureElement(false, context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childAsIsLazy(1), Boolean.valueOf(false));
		// The errors slot holds a collection attribute that may already exist, so one is created
		// only when the slot is empty; setBase then gives this production an empty base list, so
		// without contributions its errors are nil.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionLHS] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionLHS] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionLHS);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionLHS]).setBase(context -> ConsCell.nil);
	}

	public RTTIManager.Prodleton<PaspectProductionLHSFull> getProdleton() { return prodleton; }

	/**
	 * Rebuilds nodes from reflected ASTs and reports this production's signature, child names and
	 * types to the runtime type information.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PaspectProductionLHSFull> {
		/**
		 * Checks run in a fixed order: result type, child count, annotations, then each child by
		 * position, so only the first failure is reported. For example, three child ASTs fail with
		 * "expected 2 child(ren), but got 3." before any child is reified.
		 */
		@Override public PaspectProductionLHSFull reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AspectProductionLHS");
		// A resultType that does not unify with AspectProductionLHS is rejected before any child
		// is touched.
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:aspectProductionLHSFull AST."); }
		if (childASTs.length != 2) { throw new SilverError("Production silver:compiler:definition:core:aspectProductionLHSFull expected 2 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		// This production takes no annotations, so any non-empty annotationNames fails here.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:aspectProductionLHSFull expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_id;
		// A failure reifying a child is rethrown with the production name, child name, arity 2 and
		// position 0 so the trace points at the failing child; t below does the same with position
		// 1.
		try { c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionLHSFull", "id", 2, 0, s); }
		final Object c_t;
		try { c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionLHSFull", "t", 2, 1, s); }
		// The origin records the source AST and the rules with the reification marker, and reified
		// nodes are built with isUnique false.
		return new PaspectProductionLHSFull(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_id, c_t);
		}
		/**
		 * Builds without origin information, reading children by position and ignoring annos.
		 */
		@Override public PaspectProductionLHSFull constructDirect(final Object[] children, final Object[] annos) { return new PaspectProductionLHSFull(children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:definition:core:aspectProductionLHSFull"; }
		@Override public RTTIManager.Nonterminalton<NAspectProductionLHS> getNonterminalton() { return NAspectProductionLHS.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AspectProductionLHS ::= silver:compiler:definition:core:Name silver:compiler:definition:type:Type)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NAspectProductionLHS.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * Builds nodes from a positional children array, ignoring any annotations passed.
	 */
	public static final class Factory extends NodeFactory<NAspectProductionLHS> {
		@Override public NAspectProductionLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the caller's context, and isUnique is always false on this
			// path.
			return (new PaspectProductionLHSFull(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]));
		}
		/**
		 * Nested AppTypeRep applies a two-argument function type to Name, then Type, then the
		 * result AspectProductionLHS, describing a function from Name and Type to
		 * AspectProductionLHS.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:core:AspectProductionLHS")); }
		@Override public String toString() { return "silver:compiler:definition:core:aspectProductionLHSFull"; }
	}
}
