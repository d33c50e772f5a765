/*
 * Builds nodes of the AspectProductionSignature nonterminal with three children: an
 * AspectProductionLHS lhs, a child named _G_1 that is reified as CCEQ_t, and an AspectRHS rhs. lhs
 * and rhs are decorated and feed every synthesized equation, while _G_1 is carried along
 * undecorated and none of the equations read it. The equations sit in static tables shared by all
 * instances and are filled by initProductionAttributeDefinitions: unparse joins both sides,
 * namedSignature pairs the rhs input elements with the lhs output element, and errors concatenates
 * the children's errors. Prodleton and Factory are the reflective and ordinary routes to new
 * nodes.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.AppendCell;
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
 * A node whose lookup methods answer from its three child fields or from the static tables below;
 * children 0 and 2 are decorable and child 1 is not.
 */
public final class PaspectProductionSignature extends NAspectProductionSignature {
	/**
	 * Child positions; they match the case labels in the index-based child methods and the
	 * childDecorated(0) and childDecorated(2) calls in the equations.
	 */
	public static final int i_lhs = 0;
	public static final int i__G_1 = 1;
	public static final int i_rhs = 2;
	public static final String[] childNames = {"lhs", "_G_1", "rhs"};
	/**
	 * Parallel to childNames; entry 1 is null here, while Prodleton reifies that child as CCEQ_t
	 * and getTypeUnparse names that type.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:AspectProductionLHS", null, "silver:compiler:definition:core:AspectRHS"};
	/**
	 * Sizes every local-attribute table below; an index at or above it makes the per-index local
	 * getters throw ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_aspectProductionSignature;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAspectProductionSignature.num_syn_attrs];
	/**
	 * Slots 0 and 2 get arrays sized to the lhs and rhs nonterminals' inherited attributes; slot 1
	 * stays null because _G_1 is not decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[0] = new Lazy[NAspectProductionLHS.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NAspectRHS.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each holds either a finished value or something Util.demand can evaluate, and is replaced by
	 * the forced result on its first typed read.
	 */
	private Object child_lhs;
	private Object child__G_1;
	private Object child_rhs;
	public static final RTTIManager.Prodleton<PaspectProductionSignature> prodleton = new Prodleton();
	public static final NodeFactory<NAspectProductionSignature> factory = new Factory();

	/**
	 * Every other constructor delegates here, passing a null origin and false isUnique when those
	 * are omitted.
	 */
	public PaspectProductionSignature(final NOriginInfo origin, final boolean isUnique, final Object c_lhs, final Object c__G_1, final Object c_rhs) {
		super(origin, isUnique);
		this.child_lhs = c_lhs;
		this.child__G_1 = c__G_1;
		this.child_rhs = c_rhs;
	}
	public PaspectProductionSignature(final NOriginInfo origin, final Object c_lhs, final Object c__G_1, final Object c_rhs) { this(origin, false, c_lhs, c__G_1, c_rhs); }
	public PaspectProductionSignature(final boolean isUnique, final Object c_lhs, final Object c__G_1, final Object c_rhs) { this(null, isUnique, c_lhs, c__G_1, c_rhs); }
	public PaspectProductionSignature(final Object c_lhs, final Object c__G_1, final Object c_rhs) { this(null, false, c_lhs, c__G_1, c_rhs); }

	/**
	 * Each getter forces its field, casts it and stores it back; a wrong type fails with
	 * ClassCastException before the field changes.
	 */
	public final NAspectProductionLHS getChild_lhs() { final NAspectProductionLHS r = (NAspectProductionLHS) Util.demand(child_lhs); child_lhs = r; return r; }
	/**
	 * _G_1 is cast to TCCEQ_t, the type name used here, while reification and the type
	 * descriptions use CCEQ_t.
	 */
	public final TCCEQ_t getChild__G_1() { final TCCEQ_t r = (TCCEQ_t) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final NAspectRHS getChild_rhs() { final NAspectRHS r = (NAspectRHS) Util.demand(child_rhs); child_rhs = r; return r; }

	/**
	 * Indices outside 0 to 2 give null here, false in isChildDecorable and null in both child
	 * getters, rather than throwing.
	 */
	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "lhs";
			case 1: return "_G_1";
			case 2: return "rhs";
			default: return null;
		}
	}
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
			case 0: return getChild_lhs();
			case 1: return getChild__G_1();
			case 2: return getChild_rhs();
			default: return null;
		}
	}
	/**
	 * Returns the fields without forcing them, so unevaluated values may come back, unlike
	 * getChild.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_lhs;
			case 1: return child__G_1;
			case 2: return child_rhs;
			default: return null;
		}
	}
	/**
	 * No child uses a decoration site, whatever the index.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 3; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:aspectProductionSignature"; }
	/**
	 * lhs and rhs are taken back from the decorated context in undecorated, lazy form; _G_1 was
	 * never decorated, so this node's own field is reused. origin and isUnique carry over.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PaspectProductionSignature(origin, isUnique, context.childUndecoratedLazy(0), child__G_1, context.childUndecoratedLazy(2)); }
	/**
	 * The new origin names this node and, when a redex is given, the redex too, with the same
	 * notes on both.
	 */
	@Override public NAspectProductionSignature duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// lhs and rhs are forced and duplicated recursively with no redex; _G_1 is shared as it
		// stands, forced or not.
		return new PaspectProductionSignature(oi, isUnique, getChild_lhs().duplicate(null, notes), child__G_1, getChild_rhs().duplicate(null, notes));
	}
	/**
	 * Copies all three child fields unchanged; only the origin differs from this node.
	 */
	@Override public NAspectProductionSignature updateOriginInfo(final NOriginInfo oi) { return new PaspectProductionSignature(oi, isUnique, child_lhs, child__G_1, child_rhs); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AspectProductionSignature"); }

	/**
	 * Installs this production's equations into the shared synthesized table and must run before
	 * they are demanded. In namedSignature the name comes from the inherited signatureName on this
	 * node, contexts are an empty list, and the fold over the rhs inputElements sits in a Thunk,
	 * so it runs only when the input elements are demanded; the named-input part is the shared
	 * empty element.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse: lhs ::= rhs
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionSignature] = context -> new common.StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionLHS)).toString() + " ::= " + Util.demand(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHS)).toString());
		// namedSignature(signatureName, no contexts, rhs.inputElements, lhs.outputElement, no named inputs)
		synthesizedAttributes[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_AspectProductionSignature] = context -> new silver.compiler.definition.env.PnamedSignature(false, context.contextInheritedLazy(Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_AspectProductionSignature),
			new silver.compiler.definition.env.PnilContext(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false),
			new common.Thunk<Object>(() -> silver.compiler.definition.env.Init.foldNamedSignatureElements(context.childDecorated(2).synthesized(Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_AspectRHS))),
			context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_AspectProductionLHS), silver.compiler.definition.env.PnilNamedSignatureElement.singleton);
		// The errors collection object may already exist, so it is created only when the slot is
		// empty, keeping whatever was registered on it.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionSignature] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionSignature] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionSignature);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionSignature]).setBase(context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionLHS)), context.childDecorated(2).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHS)));
	}

	public RTTIManager.Prodleton<PaspectProductionSignature> getProdleton() { return prodleton; }

	/**
	 * Rebuilds nodes from reflected ASTs and reports this production's signature to the runtime
	 * type information.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PaspectProductionSignature> {
		/**
		 * Checks run in order: result type, child count, no annotations, then children by
		 * position, so the earliest failure is the one reported. For example, two child ASTs fail
		 * with "expected 3 child(ren), but got 2." and no child is reified.
		 */
		@Override public PaspectProductionSignature reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AspectProductionSignature");
		// A resultType that does not unify with AspectProductionSignature is rejected before any
		// child is touched.
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:aspectProductionSignature AST."); }
		if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:aspectProductionSignature expected 3 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		// No annotations are accepted, so a non-empty annotationNames fails here.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:aspectProductionSignature expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_lhs;
		// Each child failure is rethrown with the production name, child name, arity 3 and its
		// position (0, 1 or 2), pointing the trace at that child.
		try { c_lhs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AspectProductionLHS"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionSignature", "lhs", 3, 0, s); }
		final Object c__G_1;
		// _G_1 is reified as CCEQ_t even though childTypes leaves its entry null.
		try { c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionSignature", "_G_1", 3, 1, s); }
		final Object c_rhs;
		try { c_rhs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AspectRHS"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionSignature", "rhs", 3, 2, s); }
		// The origin records the source AST and rules with the reification marker; reified nodes
		// are built with isUnique false.
		return new PaspectProductionSignature(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_lhs, c__G_1, c_rhs);
		}
		/**
		 * Builds without origin information, reading the three children by position and ignoring
		 * annos.
		 */
		@Override public PaspectProductionSignature constructDirect(final Object[] children, final Object[] annos) { return new PaspectProductionSignature(children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:definition:core:aspectProductionSignature"; }
		@Override public RTTIManager.Nonterminalton<NAspectProductionSignature> getNonterminalton() { return NAspectProductionSignature.nonterminalton; }
		/**
		 * Written as the result type, then the three child types in position order, matching the
		 * getType in Factory.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AspectProductionSignature ::= silver:compiler:definition:core:AspectProductionLHS silver:compiler:definition:core:CCEQ_t silver:compiler:definition:core:AspectRHS)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NAspectProductionSignature.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * Builds nodes from a positional children array, ignoring annotations.
	 */
	public static final class Factory extends NodeFactory<NAspectProductionSignature> {
		@Override public NAspectProductionSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the caller's context, and isUnique is always false on this
			// path.
			return (new PaspectProductionSignature(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]));
		}
		/**
		 * Nested AppTypeRep applies a three-argument function type to the three child types in
		 * order, then to the result AspectProductionSignature.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:AspectProductionLHS")), new BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new BaseTypeRep("silver:compiler:definition:core:AspectRHS")), new BaseTypeRep("silver:compiler:definition:core:AspectProductionSignature")); }
		@Override public String toString() { return "silver:compiler:definition:core:aspectProductionSignature"; }
	}
}
