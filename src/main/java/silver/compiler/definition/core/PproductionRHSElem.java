/*
 * Defines the tree node for a production right-hand-side element written as a name, a `::`
 * terminal and a type, for example "a::Integer", with an optional sharing marker before it. The
 * four children are held as possibly lazy objects and are forced on first access by the typed
 * getters. Attribute equations are not stored per node. They live in static tables shared by all
 * instances, which `initProductionAttributeDefinitions` fills and the `get*` overrides read.
 * `Prodleton` rebuilds a node from an AST after checking its shape, and `Factory` builds one from
 * a positional children array.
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

public final class PproductionRHSElem extends NProductionRHSElem {
	/**
	 * Child indices 0 to 3 match the constructor argument order, the `switch` cases, `childNames`
	 * and `childTypes`, so all of them must be changed together.
	 */
	public static final int i_ms = 0;
	public static final int i_id = 1;
	public static final int i__G_1 = 2;
	public static final int i_t = 3;
	public static final String[] childNames = {"ms", "id", "_G_1", "t"};
	/**
	 * Entry 2 is null because the `::` child is a terminal token rather than a nonterminal tree,
	 * unlike the other three children.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:MaybeShared", "silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr"};
	/**
	 * Sizes every per-production local table below; the count comes from `Init`, so all these
	 * arrays share one length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionRHSElem;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per synthesized attribute of the nonterminal, indexed by `Init` attribute ids;
	 * slots stay null until `initProductionAttributeDefinitions` assigns them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionRHSElem.num_syn_attrs];
	/**
	 * One row per child, sized by that child's inherited-attribute count; row 2 is never allocated
	 * because the terminal is not decorable, so `getChildInheritedAttributes(2)` yields null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		childInheritedAttributes[0] = new Lazy[NMaybeShared.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Children are typed `Object` so a caller may pass either a built value or a deferred one; the
	 * getters resolve them.
	 */
	private Object child_ms;
	private Object child_id;
	private Object child__G_1;
	private Object child_t;
	public static final RTTIManager.Prodleton<PproductionRHSElem> prodleton = new Prodleton();
	public static final NodeFactory<NProductionRHSElem> factory = new Factory();

	/**
	 * Every other constructor delegates here, defaulting `origin` to null and `isUnique` to false
	 * when they are omitted.
	 */
	public PproductionRHSElem(final NOriginInfo origin, final boolean isUnique, final Object c_ms, final Object c_id, final Object c__G_1, final Object c_t) {
		super(origin, isUnique);
		this.child_ms = c_ms;
		this.child_id = c_id;
		this.child__G_1 = c__G_1;
		this.child_t = c_t;
	}
	public PproductionRHSElem(final NOriginInfo origin, final Object c_ms, final Object c_id, final Object c__G_1, final Object c_t) { this(origin, false, c_ms, c_id, c__G_1, c_t); }
	public PproductionRHSElem(final boolean isUnique, final Object c_ms, final Object c_id, final Object c__G_1, final Object c_t) { this(null, isUnique, c_ms, c_id, c__G_1, c_t); }
	public PproductionRHSElem(final Object c_ms, final Object c_id, final Object c__G_1, final Object c_t) { this(null, false, c_ms, c_id, c__G_1, c_t); }

	/**
	 * Forces the child and writes the result back into the field, so later calls and
	 * `getChildLazy` see the resolved value; a value of the wrong type fails at the cast.
	 */
	public final NMaybeShared getChild_ms() { final NMaybeShared r = (NMaybeShared) Util.demand(child_ms); child_ms = r; return r; }
	public final NName getChild_id() { final NName r = (NName) Util.demand(child_id); child_id = r; return r; }
	public final TColonColon_t getChild__G_1() { final TColonColon_t r = (TColonColon_t) Util.demand(child__G_1); child__G_1 = r; return r; }
	/**
	 * The type child is returned as `Object` with no cast, unlike the other getters.
	 */
	public final Object getChild_t() { return child_t = Util.demand(child_t); }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "ms";
			case 1: return "id";
			case 2: return "_G_1";
			case 3: return "t";
			default: return null;
		}
	}
	/**
	 * Index 2 returns false because the terminal carries no attributes; this matches the missing
	 * row in `childInheritedAttributes`.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			case 1: return true;
			case 2: return false;
			case 3: return true;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_ms();
			case 1: return getChild_id();
			case 2: return getChild__G_1();
			case 3: return getChild_t();
			default: return null;
		}
	}
	/**
	 * Unlike `getChild`, this returns the stored field without forcing it, so a still-deferred
	 * child stays deferred.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_ms;
			case 1: return child_id;
			case 2: return child__G_1;
			case 3: return child_t;
			default: return null;
		}
	}
	/**
	 * No child of this production has a decoration site, so null is returned for every index.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 4; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:productionRHSElem"; }
	/**
	 * Rebuilds an undecorated copy from the context's undecorated children; the terminal is reused
	 * directly because it is never decorated.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PproductionRHSElem(origin, isUnique, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), child__G_1, context.childUndecoratedLazy(3)); }
	/**
	 * The new origin records this node as the source, and also the redex when one is given; `ms`
	 * and `id` are deep-copied with no redex, while the terminal and `t` are shared unforced.
	 */
	@Override public NProductionRHSElem duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PproductionRHSElem(oi, isUnique, getChild_ms().duplicate(null, notes), getChild_id().duplicate(null, notes), child__G_1, child_t);
	}
	/**
	 * Keeps all four children as they are (forced or not) and changes only the origin.
	 */
	@Override public NProductionRHSElem updateOriginInfo(final NOriginInfo oi) { return new PproductionRHSElem(oi, isUnique, child_ms, child_id, child__G_1, child_t); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem"); }

	/**
	 * Must run before any instance is decorated, because `getSynthesized` and
	 * `getChildInheritedAttributes` read the slots assigned here.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse: ms id::t, e.g. "a::Integer"
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHSElem] = context -> new common.StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_MaybeShared)).toString() + Util.demand(context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)).toString() + "::" + Util.demand(context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString());
		// Builds a one-element list holding a signature element made from child 1's name, child
		// 3's type representation and child 0's sharing flag; each part is passed lazily, so
		// nothing is computed until the element's fields are read.
		synthesizedAttributes[Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHSElem] = context -> new ConsCell(new silver.compiler.definition.env.PnamedSignatureElement(false, context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_env_isShared__ON__silver_compiler_definition_core_MaybeShared)), ConsCell.nil);
		// Passes this node's inherited grammar name down to the `id` child unchanged; no other
		// inherited equation is set for any child here.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHSElem);
		// `errors` is a collection attribute: the shared entry is created only when absent, so one
		// placed earlier is kept. Its base is then set to child 3's errors alone, and children 0
		// and 1 add nothing here.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHSElem] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHSElem] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHSElem);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHSElem]).setBase(context -> context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr));
	}

	public RTTIManager.Prodleton<PproductionRHSElem> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PproductionRHSElem> {
		/**
		 * Checks run in order, and the first failure throws: the result type must unify with
		 * `ProductionRHSElem`, there must be exactly 4 child ASTs, and there must be no
		 * annotations. For example, 3 child ASTs give "expected 4 child(ren), but got 3."
		 */
		@Override public PproductionRHSElem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionRHSElem AST."); }
		if (childASTs.length != 4) { throw new SilverError("Production silver:compiler:definition:core:productionRHSElem expected 4 child(ren), but got " + childASTs.length + "."); }
		// An empty expected list means any supplied annotation name makes `Arrays.equals` false
		// and raises the error.
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:productionRHSElem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_ms;
		// Each child is reified in its own try block, so a failure is rethrown naming the
		// production, the child name, the child count and the index (here "ms", 4, 0).
		try { c_ms = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:MaybeShared"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionRHSElem", "ms", 4, 0, s); }
		final Object c_id;
		try { c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionRHSElem", "id", 4, 1, s); }
		final Object c__G_1;
		try { c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionRHSElem", "_G_1", 4, 2, s); }
		final Object c_t;
		try { c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[3]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionRHSElem", "t", 4, 3, s); }
		// The origin is tagged as coming from reification of `origAST`, and the node is never
		// marked unique.
		return new PproductionRHSElem(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_ms, c_id, c__G_1, c_t);
		}
		/**
		 * Uses the array positions as children 0 to 3 with no origin and no checks; `annos` is
		 * ignored.
		 */
		@Override public PproductionRHSElem constructDirect(final Object[] children, final Object[] annos) { return new PproductionRHSElem(children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:compiler:definition:core:productionRHSElem"; }
		@Override public RTTIManager.Nonterminalton<NProductionRHSElem> getNonterminalton() { return NProductionRHSElem.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionRHSElem ::= silver:compiler:definition:core:MaybeShared silver:compiler:definition:core:Name silver:compiler:definition:core:ColonColon_t silver:compiler:definition:type:syntax:TypeExpr)"; }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NProductionRHSElem.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NProductionRHSElem> {
		/**
		 * The origin comes from `originCtx`; the children are taken by position and `annotations`
		 * is unused.
		 */
		@Override public NProductionRHSElem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return (new PproductionRHSElem(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]));
		}
		/**
		 * Builds a curried type: a 4-argument function type applied in turn to the four child
		 * types and finally to the result type `ProductionRHSElem`.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:MaybeShared")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem")); }
		@Override public String toString() { return "silver:compiler:definition:core:productionRHSElem"; }
	}
}
