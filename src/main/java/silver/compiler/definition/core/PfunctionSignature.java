/*
 * Represents a function signature written cl => lhs ::= rhs as a node with five children in that
 * order: a ConstraintList, a TCtxArrow_t, a FunctionLHS, a TCCEQ_t and a ProductionRHS. Only the
 * children at indices 0, 2 and 4 are decorable and have inherited-attribute rows; the ones at 1
 * and 3 are stored and passed along as they are. Once initProductionAttributeDefinitions has run,
 * the signature's unparse, namedSignature and errors are assembled from the decorated children,
 * and cl receives the signature's env, flowEnv and grammarName. Prodleton reifies the five
 * children in order from an AST, and Factory builds nodes from a five-element children array.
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

public final class PfunctionSignature extends NFunctionSignature {
	/**
	 * The child indices match the order of childNames, the constructor parameters and childASTs in
	 * reify, so all of these must change together.
	 */
	public static final int i_cl = 0;
	public static final int i__G_3 = 1;
	public static final int i_lhs = 2;
	public static final int i__G_1 = 3;
	public static final int i_rhs = 4;
	public static final String[] childNames = {"cl", "_G_3", "lhs", "_G_1", "rhs"};
	/**
	 * Entries 1 and 3 are null, at the same positions as the two children that isChildDecorable
	 * rejects.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:type:syntax:ConstraintList", null, "silver:compiler:definition:core:FunctionLHS", null, "silver:compiler:definition:core:ProductionRHS"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_functionSignature;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NFunctionSignature.num_syn_attrs];
	/**
	 * One row per child position. Only rows 0, 2 and 4 are allocated below, each sized by that
	 * child's inherited-attribute count, and rows 1 and 3 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.syntax.NConstraintList.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NFunctionLHS.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NProductionRHS.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each field holds a thunk or the demanded value; the getters below replace it with the
	 * demanded value on first access.
	 */
	private Object child_cl;
	private Object child__G_3;
	private Object child_lhs;
	private Object child__G_1;
	private Object child_rhs;
	public static final RTTIManager.Prodleton<PfunctionSignature> prodleton = new Prodleton();
	public static final NodeFactory<NFunctionSignature> factory = new Factory();

	/**
	 * The origin may be null, as the shorter constructors pass; they also default isUnique to
	 * false.
	 */
	public PfunctionSignature(final NOriginInfo origin, final boolean isUnique, final Object c_cl, final Object c__G_3, final Object c_lhs, final Object c__G_1, final Object c_rhs) {
		super(origin, isUnique);
		this.child_cl = c_cl;
		this.child__G_3 = c__G_3;
		this.child_lhs = c_lhs;
		this.child__G_1 = c__G_1;
		this.child_rhs = c_rhs;
	}
	public PfunctionSignature(final NOriginInfo origin, final Object c_cl, final Object c__G_3, final Object c_lhs, final Object c__G_1, final Object c_rhs) { this(origin, false, c_cl, c__G_3, c_lhs, c__G_1, c_rhs); }
	public PfunctionSignature(final boolean isUnique, final Object c_cl, final Object c__G_3, final Object c_lhs, final Object c__G_1, final Object c_rhs) { this(null, isUnique, c_cl, c__G_3, c_lhs, c__G_1, c_rhs); }
	public PfunctionSignature(final Object c_cl, final Object c__G_3, final Object c_lhs, final Object c__G_1, final Object c_rhs) { this(null, false, c_cl, c__G_3, c_lhs, c__G_1, c_rhs); }

	/**
	 * cl is returned as Object without a cast. The other four getters cast to their declared types
	 * and throw ClassCastException if the demanded value has another type.
	 */
	public final Object getChild_cl() { return child_cl = Util.demand(child_cl); }
	public final TCtxArrow_t getChild__G_3() { final TCtxArrow_t r = (TCtxArrow_t) Util.demand(child__G_3); child__G_3 = r; return r; }
	public final NFunctionLHS getChild_lhs() { final NFunctionLHS r = (NFunctionLHS) Util.demand(child_lhs); child_lhs = r; return r; }
	public final TCCEQ_t getChild__G_1() { final TCCEQ_t r = (TCCEQ_t) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final NProductionRHS getChild_rhs() { final NProductionRHS r = (NProductionRHS) Util.demand(child_rhs); child_rhs = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "cl";
			case 1: return "_G_3";
			case 2: return "lhs";
			case 3: return "_G_1";
			case 4: return "rhs";
			default: return null;
		}
	}
	/**
	 * Decorable exactly at positions 0, 2 and 4. Positions 1 and 3 hold TCtxArrow_t and TCCEQ_t
	 * values and are never decorated here.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			case 1: return false;
			case 2: return true;
			case 3: return false;
			case 4: return true;
			default: return false;
		}
	}
	/**
	 * Each case forces and caches the child through its getter, so indices 2 to 4 also apply their
	 * casts.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_cl();
			case 1: return getChild__G_3();
			case 2: return getChild_lhs();
			case 3: return getChild__G_1();
			case 4: return getChild_rhs();
			default: return null;
		}
	}
	/**
	 * Returns the stored fields unforced, so thunks stay pending.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_cl;
			case 1: return child__G_3;
			case 2: return child_lhs;
			case 3: return child__G_1;
			case 4: return child_rhs;
			default: return null;
		}
	}
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 5; }
	/**
	 * Looks up the shared static array, which holds null for any slot
	 * initProductionAttributeDefinitions did not set.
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
	@Override public String getName() { return "silver:compiler:definition:core:functionSignature"; }
	/**
	 * Children 0, 2 and 4 are taken undecorated from the context, while _G_3 and _G_1 are reused
	 * from the fields because this node never decorates them.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PfunctionSignature(origin, isUnique, context.childUndecoratedLazy(0), child__G_3, context.childUndecoratedLazy(2), child__G_1, context.childUndecoratedLazy(4)); }
	/**
	 * The new origin records the redex when one is given, otherwise only this node; notes are
	 * attached either way.
	 */
	@Override public NFunctionSignature duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// lhs and rhs are duplicated through their own duplicate with no redex and the same notes,
		// which forces both children. cl, _G_3 and _G_1 are passed as stored and shared with the
		// copy.
		return new PfunctionSignature(oi, isUnique, child_cl, child__G_3, getChild_lhs().duplicate(null, notes), child__G_1, getChild_rhs().duplicate(null, notes));
	}
	/**
	 * Shares all five stored children and isUnique; only the origin changes.
	 */
	@Override public NFunctionSignature updateOriginInfo(final NOriginInfo oi) { return new PfunctionSignature(oi, isUnique, child_cl, child__G_3, child_lhs, child__G_1, child_rhs); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:FunctionSignature"); }

	/**
	 * Fills the static equation slots and must run before any signature is decorated. Unparse
	 * joins the three nonterminal children: if they give A, B and C, the result is "A => B ::= C".
	 * The namedSignature takes signatureName lazily from the inherited context and wraps the
	 * folded cl contexts and folded rhs inputElements in Thunks, so neither fold runs until
	 * demanded. lhs's outputElement is also taken lazily, and the named elements end as an empty
	 * list.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse: cl => lhs ::= rhs
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_FunctionSignature] = context -> new common.StringCatter(Util.demand(context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList)).toString() + " => " + Util.demand(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_FunctionLHS)).toString() + " ::= " + Util.demand(context.childDecorated(4).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS)).toString());
		// the constraint list sees the signature's env, flowEnv and grammar name
		childInheritedAttributes[0][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature);
		// flowEnv is forwarded to cl unchanged from the signature's own inherited value, like env
		// above it.
		childInheritedAttributes[0][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_ConstraintList] = context -> context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionSignature);
		// grammarName is likewise copied from the signature's inherited grammarName when cl
		// demands it.
		childInheritedAttributes[0][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionSignature);
		// namedSignature(signatureName, cl.contexts, rhs.inputElements, lhs.outputElement, no named inputs)
		synthesizedAttributes[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature] = context -> new silver.compiler.definition.env.PnamedSignature(false, context.contextInheritedLazy(Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_FunctionSignature),
			new common.Thunk<Object>(() -> silver.compiler.definition.env.Init.foldContexts(context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList))),
			new common.Thunk<Object>(() -> silver.compiler.definition.env.Init.foldNamedSignatureElements(context.childDecorated(4).synthesized(Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHS))),
			context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_FunctionLHS), silver.compiler.definition.env.PnilNamedSignatureElement.singleton);
		// The errors slot is created as CAerrors only if it is empty, so an existing collection is
		// kept. setBase then makes the base value lhs's errors followed by rhs's errors through
		// AppendCell.append; for example, [e1] and [e2, e3] give [e1, e2, e3].
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature]).setBase(context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(2).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionLHS)), context.childDecorated(4).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHS)));
	}

	public RTTIManager.Prodleton<PfunctionSignature> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PfunctionSignature> {
		/**
		 * Validates before building. resultType must unify with FunctionSignature, childASTs must
		 * have exactly five entries and annotationNames must be empty. For example, a four-element
		 * childASTs throws SilverError reporting "expected 5 child(ren), but got 4".
		 */
		@Override public PfunctionSignature reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:FunctionSignature");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:functionSignature AST."); }
		if (childASTs.length != 5) { throw new SilverError("Production silver:compiler:definition:core:functionSignature expected 5 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:functionSignature expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_cl;
		// Children are reified strictly in index order 0 to 4, each against its declared type. The
		// first failure stops reification and is rethrown as ChildReifyTraceException carrying the
		// child's name, the count 5 and its index.
		try { c_cl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:functionSignature", "cl", 5, 0, s); }
		final Object c__G_3;
		// _G_3 is reified against the CtxArrow_t base type; on failure the trace reports index 1.
		try { c__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:functionSignature", "_G_3", 5, 1, s); }
		final Object c_lhs;
		try { c_lhs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:FunctionLHS"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:functionSignature", "lhs", 5, 2, s); }
		final Object c__G_1;
		// _G_1 is reified against the CCEQ_t base type; on failure the trace reports index 3.
		try { c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[3]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:functionSignature", "_G_1", 5, 3, s); }
		final Object c_rhs;
		try { c_rhs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[4]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:functionSignature", "rhs", 5, 4, s); }
		// The origin records the AST and rules with SET_FROM_REIFICATION_OIT, and reified
		// signatures are never unique.
		return new PfunctionSignature(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_cl, c__G_3, c_lhs, c__G_1, c_rhs);
		}
		/**
		 * Maps children[0] to children[4] positionally onto cl, _G_3, lhs, _G_1 and rhs with a
		 * null origin; annos is not read.
		 */
		@Override public PfunctionSignature constructDirect(final Object[] children, final Object[] annos) { return new PfunctionSignature(children[0], children[1], children[2], children[3], children[4]); }
		@Override public String getName() { return "silver:compiler:definition:core:functionSignature"; }
		@Override public RTTIManager.Nonterminalton<NFunctionSignature> getNonterminalton() { return NFunctionSignature.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:FunctionSignature ::= silver:compiler:definition:type:syntax:ConstraintList silver:compiler:definition:core:CtxArrow_t silver:compiler:definition:core:FunctionLHS silver:compiler:definition:core:CCEQ_t silver:compiler:definition:core:ProductionRHS)"; }
		@Override public int getChildCount() { return 5; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NFunctionSignature.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NFunctionSignature> {
		@Override public NFunctionSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the caller's OriginContext. children needs at least five
			// entries, or the indexing throws ArrayIndexOutOfBoundsException; annotations are
			// ignored.
			return (new PfunctionSignature(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4]));
		}
		/**
		 * A curried type: the arity-5 function type is applied in turn to ConstraintList,
		 * CtxArrow_t, FunctionLHS, CCEQ_t and ProductionRHS, and finally to the result
		 * FunctionSignature.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new BaseTypeRep("silver:compiler:definition:core:FunctionLHS")), new BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new BaseTypeRep("silver:compiler:definition:core:FunctionSignature")); }
		@Override public String toString() { return "silver:compiler:definition:core:functionSignature"; }
	}
}
