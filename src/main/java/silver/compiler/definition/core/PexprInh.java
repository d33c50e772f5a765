/*
 * Defines the exprInh production, an ExprInh node with four children in this order: an ExprLHSExpr
 * target, an Equal_t token, an Expr value e1 and a Semi_t token. Shared static tables hold the
 * lazy equations set by initProductionAttributeDefinitions. That method copies the surrounding
 * context down to both nonterminal children. It combines their errors, takes free variables from
 * e1 alone, and unparses the statement as target, equals sign, value and semicolon. The nested
 * Prodleton reifies the node from an AST one child at a time. The nested Factory builds it from a
 * children array with a new construction origin.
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

public final class PexprInh extends NExprInh {
	/**
	 * Index constants follow child position, not the digit in each name: _G_2 is position 1 (the
	 * equals token) and _G_0 is position 3 (the semicolon).
	 */
	public static final int i_lhs = 0;
	public static final int i__G_2 = 1;
	public static final int i_e1 = 2;
	public static final int i__G_0 = 3;
	public static final String[] childNames = {"lhs", "_G_2", "e1", "_G_0"};
	/**
	 * Entries 1 and 3 are null. reify names their terminal types, Equal_t and Semi_t, directly
	 * instead of reading them from this array.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:ExprLHSExpr", null, "silver:compiler:definition:core:Expr", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_exprInh;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExprInh.num_syn_attrs];
	/**
	 * Rows of inherited-attribute equations by child position. Only rows 0 (lhs) and 2 (e1) are
	 * allocated, matching the two decorable children; the token rows stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		childInheritedAttributes[0] = new Lazy[NExprLHSExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each child field holds either a thunk or its forced value; the getters overwrite the thunk
	 * with the value once it has been demanded.
	 */
	private Object child_lhs;
	private Object child__G_2;
	private Object child_e1;
	private Object child__G_0;
	public static final RTTIManager.Prodleton<PexprInh> prodleton = new Prodleton();
	public static final NodeFactory<NExprInh> factory = new Factory();

	/**
	 * The full constructor. The shorter overloads default the origin to null and isUnique to
	 * false.
	 */
	public PexprInh(final NOriginInfo origin, final boolean isUnique, final Object c_lhs, final Object c__G_2, final Object c_e1, final Object c__G_0) {
		super(origin, isUnique);
		this.child_lhs = c_lhs;
		this.child__G_2 = c__G_2;
		this.child_e1 = c_e1;
		this.child__G_0 = c__G_0;
	}
	public PexprInh(final NOriginInfo origin, final Object c_lhs, final Object c__G_2, final Object c_e1, final Object c__G_0) { this(origin, false, c_lhs, c__G_2, c_e1, c__G_0); }
	public PexprInh(final boolean isUnique, final Object c_lhs, final Object c__G_2, final Object c_e1, final Object c__G_0) { this(null, isUnique, c_lhs, c__G_2, c_e1, c__G_0); }
	public PexprInh(final Object c_lhs, final Object c__G_2, final Object c_e1, final Object c__G_0) { this(null, false, c_lhs, c__G_2, c_e1, c__G_0); }

	/**
	 * Forces the stored lhs with Util.demand, casts it to NExprLHSExpr, and caches the result so
	 * it is forced only once.
	 */
	public final NExprLHSExpr getChild_lhs() { final NExprLHSExpr r = (NExprLHSExpr) Util.demand(child_lhs); child_lhs = r; return r; }
	public final TEqual_t getChild__G_2() { final TEqual_t r = (TEqual_t) Util.demand(child__G_2); child__G_2 = r; return r; }
	public final NExpr getChild_e1() { final NExpr r = (NExpr) Util.demand(child_e1); child_e1 = r; return r; }
	public final TSemi_t getChild__G_0() { final TSemi_t r = (TSemi_t) Util.demand(child__G_0); child__G_0 = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "lhs";
			case 1: return "_G_2";
			case 2: return "e1";
			case 3: return "_G_0";
			default: return null;
		}
	}
	/**
	 * Returns true for the two nonterminal children, lhs (0) and e1 (2). The tokens at 1 and 3,
	 * and any out-of-range index, give false.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			case 1: return false;
			case 2: return true;
			case 3: return false;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_lhs();
			case 1: return getChild__G_2();
			case 2: return getChild_e1();
			case 3: return getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the field as stored, possibly an unforced thunk, without the caching that getChild
	 * performs.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_lhs;
			case 1: return child__G_2;
			case 2: return child_e1;
			case 3: return child__G_0;
			default: return null;
		}
	}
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
	@Override public String getName() { return "silver:compiler:definition:core:exprInh"; }
	/**
	 * Builds an undecorated copy: lhs and e1 are taken back undecorated from the context's
	 * children 0 and 2, and the two tokens are reused as stored.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PexprInh(origin, isUnique, context.childUndecoratedLazy(0), child__G_2, context.childUndecoratedLazy(2), child__G_0); }
	@Override public NExprInh duplicate(final Node redex, final ConsCell notes) {
		// The copy's origin records this node and the redex when one is given, otherwise only this
		// node. In both cases notes is attached and the origin is marked SET_AT_NEW_OIT.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// Only the two nonterminal children are duplicated, each with a null redex and the same
		// notes; the token children are shared with the original.
		return new PexprInh(oi, isUnique, getChild_lhs().duplicate(null, notes), child__G_2, getChild_e1().duplicate(null, notes), child__G_0);
	}
	/**
	 * Same children as stored, only a new origin; thunks are not forced.
	 */
	@Override public NExprInh updateOriginInfo(final NOriginInfo oi) { return new PexprInh(oi, isUnique, child_lhs, child__G_2, child_e1, child__G_0); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ExprInh"); }

	/**
	 * Must run before instances are decorated, because the shared slots start out null. lhs and e1
	 * each receive frame, grammarName, originRules, compiledGrammars, config and env copied from
	 * the ExprInh's own inherited values.
	 */
	static void initProductionAttributeDefinitions() {
		childInheritedAttributes[0][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprLHSExpr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInh);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprLHSExpr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInh);
		// lhs gets the same originRules as the enclosing ExprInh, so both children see one set of
		// origin rules.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ExprLHSExpr] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ExprInh);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprLHSExpr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInh);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprLHSExpr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInh);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprLHSExpr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInh);
		childInheritedAttributes[2][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInh);
		childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInh);
		// e1 is never treated as a root expression, so isRoot is the constant false rather than an
		// inherited copy.
		childInheritedAttributes[2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = context -> false;
		childInheritedAttributes[2][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ExprInh);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInh);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInh);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInh);
		// An existing CAerrors object in the errors slot is kept and only its base is set. The
		// base appends lhs's errors, forced to a ConsCell, in front of e1's errors, so lhs errors
		// come first.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh]).setBase(context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprLHSExpr)), context.childDecorated(2).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)));
		// freeVars is likewise a collection attribute whose existing object is kept. Its base is
		// only e1's free variables; lhs contributes none here.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInh] == null) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInh] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInh);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInh]).setBase(context -> context.childDecorated(2).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr));
		// Concatenates lhs's unparse, then " = ", then e1's unparse, then ";". For example, lhs x
		// and e1 1 give x = 1;.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh] = context -> new StringCatter(new StringCatter(new StringCatter(new StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprLHSExpr)).toString()), new StringCatter(" = ")), new StringCatter(Util.demand(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString())), new StringCatter(";"));
	}

	public RTTIManager.Prodleton<PexprInh> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PexprInh> {
		/**
		 * Rejects an AST whose type does not unify with ExprInh, whose child count is not 4, or
		 * which has any annotation. Each case throws a SilverError that names this production.
		 */
		@Override public PexprInh reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ExprInh");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:exprInh AST."); }
		if (childASTs.length != 4) { throw new SilverError("Production silver:compiler:definition:core:exprInh expected 4 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:exprInh expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_lhs;
		// Children are reified in position order, each against its own type. A failure is rethrown
		// as ChildReifyTraceException with the child name, the count 4 and the child's index.
		try { c_lhs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ExprLHSExpr"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:exprInh", "lhs", 4, 0, s); }
		final Object c__G_2;
		// The equals token is reified as Equal_t, the type that childTypes leaves null at this
		// index.
		try { c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:exprInh", "_G_2", 4, 1, s); }
		final Object c_e1;
		try { c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:exprInh", "e1", 4, 2, s); }
		final Object c__G_0;
		// The semicolon is reified as Semi_t, which childTypes also leaves null.
		try { c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:exprInh", "_G_0", 4, 3, s); }
		// The origin records the source AST and the rules, marked SET_FROM_REIFICATION_OIT;
		// isUnique is false.
		return new PexprInh(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_lhs, c__G_2, c_e1, c__G_0);
		}
		/**
		 * Builds without origin and with isUnique false, taking the four children positionally and
		 * ignoring annotations.
		 */
		@Override public PexprInh constructDirect(final Object[] children, final Object[] annos) { return new PexprInh(children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:compiler:definition:core:exprInh"; }
		@Override public RTTIManager.Nonterminalton<NExprInh> getNonterminalton() { return NExprInh.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ExprInh ::= silver:compiler:definition:core:ExprLHSExpr silver:compiler:definition:core:Equal_t silver:compiler:definition:core:Expr silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NExprInh.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NExprInh> {
		@Override public NExprInh invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from makeNewConstructionOrigin(true) on the caller's context; the
			// children array must follow the lhs, equals, e1, semicolon order.
			return (new PexprInh(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]));
		}
		/**
		 * Curried constructor type: a four-argument function type with no annotations, applied to
		 * ExprLHSExpr, Equal_t, Expr and Semi_t in turn, with ExprInh as the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:ExprLHSExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:ExprInh")); }
		@Override public String toString() { return "silver:compiler:definition:core:exprInh"; }
	}
}
