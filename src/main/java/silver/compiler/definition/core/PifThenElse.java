/*
 * Represents an if-then-else expression node: three keyword tokens interleaved with condition,
 * then-branch and else-branch expressions, and only those three expressions are decorated. Static
 * tables indexed by attribute number, shared by all instances, hold the equations that
 * initProductionAttributeDefinitions installs. These give the unparse text, errors and free
 * variables gathered from all three expressions, and the type taken from the then-branch;
 * inherited values are passed down unchanged except isRoot. Children are stored lazily, and
 * undecorating, duplicating and origin updates each build a new node rather than altering this
 * one. Prodleton rebuilds the node from a reflected AST, and Factory builds it from a child array
 * with a fresh construction origin.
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

/**
 * Each instance holds only its origin, uniqueness flag and six children; all attribute equations
 * live in the static tables below.
 */
public final class PifThenElse extends NExpr {
	/**
	 * Slot indexes: tokens sit at the even positions 0, 2 and 4, expressions at the odd positions
	 * 1, 3 and 5.
	 */
	public static final int i__G_5 = 0;
	public static final int i_e1 = 1;
	public static final int i__G_3 = 2;
	public static final int i_e2 = 3;
	public static final int i__G_1 = 4;
	public static final int i_e3 = 5;
	public static final String[] childNames = {"_G_5", "e1", "_G_3", "e2", "_G_1", "e3"};
	/**
	 * Token slots are null here, so reify names the token types itself instead of reading this
	 * array; getChildTypes still returns it with those nulls.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};
	/**
	 * All local-attribute tables below are sized by this count and indexed by local slot;
	 * getNumberOfLocalAttrs reports it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_ifThenElse;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * Only the expression slots 1, 3 and 5 get an inherited-equation array sized by
	 * NExpr.num_inh_attrs; the token slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	static {
		childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
	}
	/**
	 * Parallel per-local tables, read with the same index by isLocalDecorable, getLocal,
	 * getLocalDecSite, getLocalInheritedAttributes and getLocalIsForward.
	 */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each child field holds a pending thunk or, once a typed getter has run, the demanded value.
	 */
	private Object child__G_5;
	private Object child_e1;
	private Object child__G_3;
	private Object child_e2;
	private Object child__G_1;
	private Object child_e3;
	public static final RTTIManager.Prodleton<PifThenElse> prodleton = new Prodleton();
	public static final NodeFactory<NExpr> factory = new Factory();

	/**
	 * Main constructor; origin may be null, and children are stored exactly as given without being
	 * evaluated.
	 */
	public PifThenElse(final NOriginInfo origin, final boolean isUnique, final Object c__G_5, final Object c_e1, final Object c__G_3, final Object c_e2, final Object c__G_1, final Object c_e3) {
		super(origin, isUnique);
		this.child__G_5 = c__G_5;
		this.child_e1 = c_e1;
		this.child__G_3 = c__G_3;
		this.child_e2 = c_e2;
		this.child__G_1 = c__G_1;
		this.child_e3 = c_e3;
	}
	/**
	 * The shorter constructors fill in a null origin, isUnique false, or both; constructDirect
	 * uses the last one.
	 */
	public PifThenElse(final NOriginInfo origin, final Object c__G_5, final Object c_e1, final Object c__G_3, final Object c_e2, final Object c__G_1, final Object c_e3) { this(origin, false, c__G_5, c_e1, c__G_3, c_e2, c__G_1, c_e3); }
	public PifThenElse(final boolean isUnique, final Object c__G_5, final Object c_e1, final Object c__G_3, final Object c_e2, final Object c__G_1, final Object c_e3) { this(null, isUnique, c__G_5, c_e1, c__G_3, c_e2, c__G_1, c_e3); }
	public PifThenElse(final Object c__G_5, final Object c_e1, final Object c__G_3, final Object c_e2, final Object c__G_1, final Object c_e3) { this(null, false, c__G_5, c_e1, c__G_3, c_e2, c__G_1, c_e3); }

	/**
	 * Each typed getter demands the stored child, casts it to the expected token or Expr type and
	 * writes the result back, so later reads through getChildLazy see the value rather than the
	 * thunk.
	 */
	public final TIf_kwd getChild__G_5() { final TIf_kwd r = (TIf_kwd) Util.demand(child__G_5); child__G_5 = r; return r; }
	public final NExpr getChild_e1() { final NExpr r = (NExpr) Util.demand(child_e1); child_e1 = r; return r; }
	public final TThen_kwd getChild__G_3() { final TThen_kwd r = (TThen_kwd) Util.demand(child__G_3); child__G_3 = r; return r; }
	public final NExpr getChild_e2() { final NExpr r = (NExpr) Util.demand(child_e2); child_e2 = r; return r; }
	public final TElse_kwd getChild__G_1() { final TElse_kwd r = (TElse_kwd) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final NExpr getChild_e3() { final NExpr r = (NExpr) Util.demand(child_e3); child_e3 = r; return r; }

	/**
	 * getNameOfChild, getChild and getChildLazy return null for indexes outside 0..5, and
	 * isChildDecorable returns false for them.
	 */
	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "_G_5";
			case 1: return "e1";
			case 2: return "_G_3";
			case 3: return "e2";
			case 4: return "_G_1";
			case 5: return "e3";
			default: return null;
		}
	}
	/**
	 * True exactly for the odd slots that hold expressions, matching the inherited-equation arrays
	 * set up for slots 1, 3 and 5.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return true;
			case 2: return false;
			case 3: return true;
			case 4: return false;
			case 5: return true;
			default: return false;
		}
	}
	/**
	 * Uses the same order as the slot indexes; forcing a child here also caches it in its field
	 * through the typed getter.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild__G_5();
			case 1: return getChild_e1();
			case 2: return getChild__G_3();
			case 3: return getChild_e2();
			case 4: return getChild__G_1();
			case 5: return getChild_e3();
			default: return null;
		}
	}
	/**
	 * Returns the raw stored child, which stays a thunk until the matching getter or getChild has
	 * forced it.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child__G_5;
			case 1: return child_e1;
			case 2: return child__G_3;
			case 3: return child_e2;
			case 4: return child__G_1;
			case 5: return child_e3;
			default: return null;
		}
	}
	/**
	 * No child in this production has a decoration site.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 6; }
	/**
	 * Returns whatever equation is installed in the shared table, or null for an attribute this
	 * production does not define.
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
	@Override public String getName() { return "silver:compiler:definition:core:ifThenElse"; }
	/**
	 * Undecorating keeps the origin, isUnique and the three tokens, and takes each expression
	 * child back from the decorated context as a lazy undecorated value.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PifThenElse(origin, isUnique, child__G_5, context.childUndecoratedLazy(1), child__G_3, context.childUndecoratedLazy(3), child__G_1, context.childUndecoratedLazy(5)); }
	@Override public NExpr duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the new origin records both this node and the redex; without one, it
		// records this node alone. Both forms carry the notes and the set-at-new marker.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// Expression children are duplicated recursively with a null redex, so only this node's
		// origin mentions the redex. The tokens are reused, and the getters force all three
		// expressions.
		return new PifThenElse(oi, isUnique, child__G_5, getChild_e1().duplicate(null, notes), child__G_3, getChild_e2().duplicate(null, notes), child__G_1, getChild_e3().duplicate(null, notes));
	}
	/**
	 * Returns a copy with the given origin and the same lazy children, leaving this node as it
	 * was.
	 */
	@Override public NExpr updateOriginInfo(final NOriginInfo oi) { return new PifThenElse(oi, isUnique, child__G_5, child_e1, child__G_3, child_e2, child__G_1, child_e3); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	/**
	 * Must run before any instance is decorated; until then every slot it fills is null. The child
	 * inherited arrays it writes into are the three allocated in the static block.
	 */
	static void initProductionAttributeDefinitions() {
		// Joins the children's unparse strings around the keywords; with e1 "x", e2 "1" and e3 "2"
		// the result is "if x then 1 else 2".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> new StringCatter(new StringCatter(new StringCatter(new StringCatter(new StringCatter(new StringCatter("if "), new StringCatter(Util.demand(context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString())), new StringCatter(" then ")), new StringCatter(Util.demand(context.childDecorated(3).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString())), new StringCatter(" else ")), new StringCatter(Util.demand(context.childDecorated(5).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString()));
		// Each expression child receives frame, grammarName, originRules, compiledGrammars, config
		// and env straight from this node's inherited values; the same six copies repeat for slots
		// 3 and 5.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		// isRoot is fixed to false for every child expression, whatever this node itself receives.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = context -> false;
		childInheritedAttributes[1][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[3][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[3][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[3][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = context -> false;
		childInheritedAttributes[3][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[3][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[3][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[3][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[5][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[5][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[5][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = context -> false;
		childInheritedAttributes[5][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[5][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[5][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[5][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// The errors slot holds a collection attribute that is created only if the slot is still
		// empty, so an object already placed there is kept and only its base is set. That base
		// joins the errors of the condition, then-branch and else-branch, in that order.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(1).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)), AppendCell.append((ConsCell) Util.demand(context.childDecorated(3).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)), context.childDecorated(5).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr))));
		// The expression's type is the then-branch's typerep alone; this equation reads neither
		// the condition's type nor the else-branch's.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = context -> context.childDecorated(3).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
		// Follows the same pattern as errors: reuse or create the freeVars collection, then set
		// its base to the tree-set union of the three children's free variables, joining e2 with
		// e3 first and then that result with e1.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(context -> silver.util.treeset.Punion.invoke(context.originCtx, context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), silver.util.treeset.Punion.invoke(context.originCtx, context.childDecorated(3).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecorated(5).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr))));
	}

	public RTTIManager.Prodleton<PifThenElse> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PifThenElse> {
		/**
		 * Checks, in order, that the requested type unifies with Expr, that there are exactly 6
		 * child ASTs and that the annotation list is empty, throwing a SilverError naming the
		 * production on each failure.
		 */
		@Override public PifThenElse reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:ifThenElse AST."); }
		if (childASTs.length != 6) { throw new SilverError("Production silver:compiler:definition:core:ifThenElse expected 6 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		// Compares against an empty expected array, so any annotation name at all fails.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:ifThenElse expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c__G_5;
		// Each child is reified against its fixed type: the keyword token types for slots 0, 2 and
		// 4, and Expr for the rest. A failure is rethrown with the child's name, the count 6 and
		// its index.
		try { c__G_5 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:If_kwd"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "_G_5", 6, 0, s); }
		final Object c_e1;
		try { c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "e1", 6, 1, s); }
		final Object c__G_3;
		try { c__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Then_kwd"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "_G_3", 6, 2, s); }
		final Object c_e2;
		try { c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "e2", 6, 3, s); }
		final Object c__G_1;
		try { c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Else_kwd"), childASTs[4]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "_G_1", 6, 4, s); }
		final Object c_e3;
		try { c_e3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "e3", 6, 5, s); }
		// The reified node's origin points at the source AST and the rules, marked as set from
		// reification.
		return new PifThenElse(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c__G_5, c_e1, c__G_3, c_e2, c__G_1, c_e3);
		}
		/**
		 * Builds with a null origin and isUnique false; annotations are ignored, and the array
		 * must hold at least six children.
		 */
		@Override public PifThenElse constructDirect(final Object[] children, final Object[] annos) { return new PifThenElse(children[0], children[1], children[2], children[3], children[4], children[5]); }
		@Override public String getName() { return "silver:compiler:definition:core:ifThenElse"; }
		/**
		 * Links reflection back to the Expr nonterminal, whose inherited occurrences getOccursInh
		 * also reports.
		 */
		@Override public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:If_kwd silver:compiler:definition:core:Expr silver:compiler:definition:core:Then_kwd silver:compiler:definition:core:Expr silver:compiler:definition:core:Else_kwd silver:compiler:definition:core:Expr)"; }
		@Override public int getChildCount() { return 6; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NExpr.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NExpr> {
		@Override public NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the caller's context, whose makeNewConstructionOrigin is
			// called with true.
			return (new PifThenElse(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5]));
		}
		/**
		 * Curried type: a six-argument function applied in turn to If_kwd, Expr, Then_kwd, Expr,
		 * Else_kwd and Expr, yielding Expr.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:If_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Then_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Else_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:definition:core:ifThenElse"; }
	}
}
