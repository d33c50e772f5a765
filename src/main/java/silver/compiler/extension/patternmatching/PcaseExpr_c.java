/*
 * A case-expression node with six children: the case keyword, the scrutinee expression list, the
 * of keyword, an optional bar, the rule list and the end keyword. Only the expression list and the
 * rule list are decorated, and each receives inherited attributes copied from the enclosing Expr.
 * The meaning of the node comes from forwarding: evalForward builds a PcaseExpr from the flattened
 * expressions and the rules' matchRuleList, and adds a failure branch that raises an error at the
 * case keyword's location. The Prodleton reifies the node from ASTs, and the Factory builds it
 * from a child array.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.Thunk;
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
import common.Terminal;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;

/** Production silver:compiler:extension:patternmatching:caseExpr_c. */
public final class PcaseExpr_c extends silver.compiler.definition.core.NExpr {
	/**
	 * Child indices. They must match the order of childNames, the switch cases in getChild and the
	 * constructor arguments.
	 */
	public static final int i__G_0 = 0;
	public static final int i_es = 1;
	public static final int i__G_2 = 2;
	public static final int i__G_3 = 3;
	public static final int i_ml = 4;
	public static final int i__G_5 = 5;
	public static final String[] childNames = {"_G_0", "es", "_G_2", "_G_3", "ml", "_G_5"};
	/**
	 * No child type strings are recorded; every entry is null.
	 */
	public static final String[] childTypes = {null, null, null, null, null, null};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Indexed by child. Only entries 1 and 4 receive arrays, in the static block. The terminal
	 * children are not decorated, so their entries stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	/**
	 * Holds the inherited-attribute equations for the forward, indexed by Expr inherited
	 * attribute; nothing in this file writes to it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	static { childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExprs.num_inh_attrs]; childInheritedAttributes[4] = new Lazy[NMRuleList.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PcaseExpr_c> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

	/**
	 * Each child field holds either a value or a thunk. The typed getters force it with
	 * Util.demand and write the result back, so each child is evaluated once.
	 */
	private Object child__G_0;
	private Object child_es;
	private Object child__G_2;
	private Object child__G_3;
	private Object child_ml;
	private Object child__G_5;
	/**
	 * isUnique is passed unchanged to Node. The shorter constructors set it to false, and the
	 * shortest one also sets the origin to null.
	 */
	public PcaseExpr_c(final NOriginInfo origin, final boolean isUnique, final Object c__G_0, final Object c_es, final Object c__G_2, final Object c__G_3, final Object c_ml, final Object c__G_5) {
		super(origin, isUnique);
		this.child__G_0 = c__G_0;
		this.child_es = c_es;
		this.child__G_2 = c__G_2;
		this.child__G_3 = c__G_3;
		this.child_ml = c_ml;
		this.child__G_5 = c__G_5;
	}
	public PcaseExpr_c(final NOriginInfo origin, final Object c__G_0, final Object c_es, final Object c__G_2, final Object c__G_3, final Object c_ml, final Object c__G_5) { this(origin, false, c__G_0, c_es, c__G_2, c__G_3, c_ml, c__G_5); }
	public PcaseExpr_c(final Object c__G_0, final Object c_es, final Object c__G_2, final Object c__G_3, final Object c_ml, final Object c__G_5) { this(null, false, c__G_0, c_es, c__G_2, c__G_3, c_ml, c__G_5); }
	public final TCase_kwd getChild__G_0() { final TCase_kwd r = (TCase_kwd) Util.demand(child__G_0); child__G_0 = r; return r; }
	public final silver.compiler.definition.core.NExprs getChild_es() { final silver.compiler.definition.core.NExprs r = (silver.compiler.definition.core.NExprs) Util.demand(child_es); child_es = r; return r; }
	public final TOf_kwd getChild__G_2() { final TOf_kwd r = (TOf_kwd) Util.demand(child__G_2); child__G_2 = r; return r; }
	public final TOpt_Vbar_t getChild__G_3() { final TOpt_Vbar_t r = (TOpt_Vbar_t) Util.demand(child__G_3); child__G_3 = r; return r; }
	public final NMRuleList getChild_ml() { final NMRuleList r = (NMRuleList) Util.demand(child_ml); child_ml = r; return r; }
	public final silver.compiler.definition.core.TEnd_kwd getChild__G_5() { final silver.compiler.definition.core.TEnd_kwd r = (silver.compiler.definition.core.TEnd_kwd) Util.demand(child__G_5); child__G_5 = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:patternmatching:caseExpr_c"; }
	@Override public int getNumberOfChildren() { return 6; }
	/**
	 * getChild forces the child through its getter. getChildLazy returns the raw field, which may
	 * still be a thunk unless a getter has already run. Indices outside 0..5 return null instead
	 * of throwing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild__G_0(); case 1: return getChild_es(); case 2: return getChild__G_2(); case 3: return getChild__G_3(); case 4: return getChild_ml(); case 5: return getChild__G_5(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child__G_0; case 1: return child_es; case 2: return child__G_2; case 3: return child__G_3; case 4: return child_ml; case 5: return child__G_5; default: return null; } }
	/**
	 * Unlike getChild, this indexes the array directly, so an out-of-range index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * Only the expression list (1) and the rule list (4) are decorable, matching the two non-null
	 * entries of childInheritedAttributes.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 1: case 4: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Returns null for the terminal children 0, 2, 3 and 5.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	@Override public Node evalForward(final DecoratedNode context) {
		// One origin context, derived from this node, supplies the origin of every node built for
		// the forward.
		final OriginContext originCtx = new OriginContext(context.getNode(), null);
		return new PcaseExpr(originCtx.makeNewConstructionOrigin(true), false, exprList(context.childAsIs(1)), context.childDecoratedSynthesizedLazy(4, Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList), Boolean.TRUE,
			silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(originCtx, new StringCatter("silver:core:error"), new ConsCell(new silver.compiler.definition.core.PstringConst(originCtx.makeNewConstructionOrigin(true), false,
				new silver.compiler.definition.core.TString_t(new StringCatter("\"Error: pattern match failed at " + context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr) + " " + ((silver.core.NLocation) ((Terminal) context.childAsIs(0)).location).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location) + ":" + ((silver.core.NLocation) ((Terminal) context.childAsIs(0)).location).synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location) + ":" + ((silver.core.NLocation) ((Terminal) context.childAsIs(0)).location).synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location) + "\\n\""), ((Terminal) context.childAsIs(0)).location)), ConsCell.nil)),
			silver.compiler.definition.type.PfreshType.invoke(originCtx));
	}
	/**
	 * Makes a copy with new origin info, using the redex form only when a redex is given. The
	 * children are shared rather than re-evaluated, so any unforced thunk stays unforced.
	 */
	@Override public silver.compiler.definition.core.NExpr duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PcaseExpr_c(oi, isUnique, child__G_0, child_es, child__G_2, child__G_3, child_ml, child__G_5);
	}
	@Override public silver.compiler.definition.core.NExpr updateOriginInfo(final NOriginInfo oi) { return new PcaseExpr_c(oi, isUnique, child__G_0, child_es, child__G_2, child__G_3, child_ml, child__G_5); }
	/**
	 * The node has no annotations, so it is returned unchanged.
	 */
	@Override public PcaseExpr_c updateAnnos(final Object[] annos) { return this; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }
	/** The expressions of an {@code Exprs} list, in order. */
	static ConsCell exprList(final Object es) {
		// Walks the list recursively: each PexprsCons adds its head and recurses on its tail, and
		// PexprsSingle ends the list. For example, cons(a, cons(b, single(c))) gives [a, b, c].
		// The recursion depth grows with the length of the list.
		final Object n = Util.demand(es);
		if (n instanceof silver.compiler.definition.core.PexprsSingle) return new ConsCell(((silver.compiler.definition.core.PexprsSingle) n).getChild_e(), ConsCell.nil);
		if (n instanceof silver.compiler.definition.core.PexprsCons) return new ConsCell(((silver.compiler.definition.core.PexprsCons) n).getChild_e1(), exprList(((silver.compiler.definition.core.PexprsCons) n).getChild_e2()));
		// Any other Exprs production gives the empty list.
		return ConsCell.nil;
	}

	/**
	 * Must run after the static block has allocated childInheritedAttributes[1] and [4], because
	 * it writes into both. Each equation copies an inherited attribute of the enclosing Expr down
	 * to a child: frame and grammarName to the expressions, and grammarName, config, frame and env
	 * to the rules.
	 */
	static void initProductionAttributeDefinitions() {
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Exprs] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Exprs] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// Joins "case ", the expressions' unparse, " of ", the rules' unparse and " end". The
		// optional bar is not printed. For example, "x" and "a -> 1" give "case x of a -> 1 end".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> new StringCatter(new StringCatter(new StringCatter(new StringCatter(new StringCatter("case "), (StringCatter) context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs)), new StringCatter(" of ")), (StringCatter) context.childDecorated(4).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList)), new StringCatter(" end"));
	}

	@Override public RTTIManager.Prodleton<PcaseExpr_c> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PcaseExpr_c> {
		/**
		 * Throws SilverError if the result type does not unify with Expr, if there are not exactly
		 * six child ASTs, or if any annotation is present. All three checks run before any child
		 * is reified.
		 */
		@Override public PcaseExpr_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:caseExpr_c AST.");
			if (childASTs.length != 6) throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr_c expected 6 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr_c expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[6];
			// The expected type of each child, in child order. Each child AST is reified against
			// the type at the same index.
			final TypeRep[] t = {new BaseTypeRep("silver:compiler:extension:patternmatching:Case_kwd"), new BaseTypeRep("silver:compiler:definition:core:Exprs"), new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), new BaseTypeRep("silver:compiler:definition:core:End_kwd")};
			for (int i = 0; i < 6; i++) {
				// A failure in a child is rethrown with the production name, child name, child
				// count and index, so the error identifies which child failed.
				try { c[i] = Reflection.reify(rules, t[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", childNames[i], 6, i, e); }
			}
			// The origin records the source AST and the rules, and is marked as set by
			// reification.
			return new PcaseExpr_c(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1], c[2], c[3], c[4], c[5]);
		}
		/**
		 * Builds the node without origin info. The children array must hold at least six entries.
		 */
		@Override public PcaseExpr_c constructDirect(final Object[] children, final Object[] annos) { return new PcaseExpr_c(null, false, children[0], children[1], children[2], children[3], children[4], children[5]); }
		@Override public String getName() { return "silver:compiler:extension:patternmatching:caseExpr_c"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 6; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		/**
		 * The origin comes from the caller's context; annotations are ignored.
		 */
		@Override public silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PcaseExpr_c(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5]); }
		/**
		 * A curried function type: the six child types are applied in order, and Expr is the
		 * result. The Prodleton's getTypeUnparse prints this type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:Case_kwd")), new BaseTypeRep("silver:compiler:definition:core:Exprs")), new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")), new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:compiler:definition:core:End_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:extension:patternmatching:caseExpr_c"; }
	}
}
