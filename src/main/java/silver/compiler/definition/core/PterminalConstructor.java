/*
 * Defines an Expr node with eight children. The tokens at indices 0, 1, 3, 5 and 7 are only stored
 * and handed back. The node decorates the other three subtrees itself: a type expression t at 2
 * and expressions es at 4 and el at 6. initProductionAttributeDefinitions gives es and el the same
 * seven inherited equations, six of them copied from this node's own inherited attributes. It
 * defines errors as the errors of t, es and el appended in order, and freeVars as the tree-set
 * union of the freeVars of es and el. Undecoration and duplication rework only the subtrees and
 * reuse the tokens. Prodleton rebuilds the node from a checked AST, and Factory builds it from an
 * argument array.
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

public final class PterminalConstructor extends NExpr {
	/**
	 * Child indices follow source order; the decorable ones, 2, 4 and 6, are the rows of
	 * childInheritedAttributes and the arguments to context.childDecorated.
	 */
	public static final int i__G_7 = 0;
	public static final int i__G_6 = 1;
	public static final int i_t = 2;
	public static final int i__G_4 = 3;
	public static final int i_es = 4;
	public static final int i__G_2 = 5;
	public static final int i_el = 6;
	public static final int i__G_0 = 7;
	public static final String[] childNames = {"_G_7", "_G_6", "t", "_G_4", "es", "_G_2", "el", "_G_0"};
	/**
	 * Token positions carry a null type name here; only t, es and el have one.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_terminalConstructor;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * Eight rows, one per child; the rows for token children stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	static {
		// t's row is sized to the inherited-attribute count of NTypeExpr from the type.syntax
		// package, and the rows for es and el to NExpr's; this static block runs at class
		// initialization, before initProductionAttributeDefinitions can index the rows.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[6] = new Lazy[NExpr.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each field holds the constructor argument until its getter replaces it with the demanded
	 * value.
	 */
	private Object child__G_7;
	private Object child__G_6;
	private Object child_t;
	private Object child__G_4;
	private Object child_es;
	private Object child__G_2;
	private Object child_el;
	private Object child__G_0;
	public static final RTTIManager.Prodleton<PterminalConstructor> prodleton = new Prodleton();
	public static final NodeFactory<NExpr> factory = new Factory();

	/**
	 * Stores all eight children unforced; the argument order must match the index constants above.
	 */
	public PterminalConstructor(final NOriginInfo origin, final boolean isUnique, final Object c__G_7, final Object c__G_6, final Object c_t, final Object c__G_4, final Object c_es, final Object c__G_2, final Object c_el, final Object c__G_0) {
		super(origin, isUnique);
		this.child__G_7 = c__G_7;
		this.child__G_6 = c__G_6;
		this.child_t = c_t;
		this.child__G_4 = c__G_4;
		this.child_es = c_es;
		this.child__G_2 = c__G_2;
		this.child_el = c_el;
		this.child__G_0 = c__G_0;
	}
	/**
	 * The shorter constructors default a missing origin to null and isUnique to false.
	 */
	public PterminalConstructor(final NOriginInfo origin, final Object c__G_7, final Object c__G_6, final Object c_t, final Object c__G_4, final Object c_es, final Object c__G_2, final Object c_el, final Object c__G_0) { this(origin, false, c__G_7, c__G_6, c_t, c__G_4, c_es, c__G_2, c_el, c__G_0); }
	public PterminalConstructor(final boolean isUnique, final Object c__G_7, final Object c__G_6, final Object c_t, final Object c__G_4, final Object c_es, final Object c__G_2, final Object c_el, final Object c__G_0) { this(null, isUnique, c__G_7, c__G_6, c_t, c__G_4, c_es, c__G_2, c_el, c__G_0); }
	public PterminalConstructor(final Object c__G_7, final Object c__G_6, final Object c_t, final Object c__G_4, final Object c_es, final Object c__G_2, final Object c_el, final Object c__G_0) { this(null, false, c__G_7, c__G_6, c_t, c__G_4, c_es, c__G_2, c_el, c__G_0); }

	/**
	 * Token getters cast the demanded value to their token class, so a child of another class
	 * fails with ClassCastException on first access.
	 */
	public final TTerminal_kwd getChild__G_7() { final TTerminal_kwd r = (TTerminal_kwd) Util.demand(child__G_7); child__G_7 = r; return r; }
	public final TLParen_t getChild__G_6() { final TLParen_t r = (TLParen_t) Util.demand(child__G_6); child__G_6 = r; return r; }
	/**
	 * t is demanded and stored without a cast, so the result is typed only as Object.
	 */
	public final Object getChild_t() { return child_t = Util.demand(child_t); }
	public final TComma_t getChild__G_4() { final TComma_t r = (TComma_t) Util.demand(child__G_4); child__G_4 = r; return r; }
	/**
	 * es and el are demanded, cast to NExpr and cached.
	 */
	public final NExpr getChild_es() { final NExpr r = (NExpr) Util.demand(child_es); child_es = r; return r; }
	public final TComma_t getChild__G_2() { final TComma_t r = (TComma_t) Util.demand(child__G_2); child__G_2 = r; return r; }
	public final NExpr getChild_el() { final NExpr r = (NExpr) Util.demand(child_el); child_el = r; return r; }
	public final TRParen_t getChild__G_0() { final TRParen_t r = (TRParen_t) Util.demand(child__G_0); child__G_0 = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "_G_7";
			case 1: return "_G_6";
			case 2: return "t";
			case 3: return "_G_4";
			case 4: return "es";
			case 5: return "_G_2";
			case 6: return "el";
			case 7: return "_G_0";
			default: return null;
		}
	}
	/**
	 * Only indices 2, 4 and 6 are decorable; tokens and out-of-range indices answer false.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return false;
			case 2: return true;
			case 3: return false;
			case 4: return true;
			case 5: return false;
			case 6: return true;
			case 7: return false;
			default: return false;
		}
	}
	/**
	 * Forces and caches through the typed getters; an index outside 0 to 7 returns null.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild__G_7();
			case 1: return getChild__G_6();
			case 2: return getChild_t();
			case 3: return getChild__G_4();
			case 4: return getChild_es();
			case 5: return getChild__G_2();
			case 6: return getChild_el();
			case 7: return getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the stored values without forcing them.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child__G_7;
			case 1: return child__G_6;
			case 2: return child_t;
			case 3: return child__G_4;
			case 4: return child_es;
			case 5: return child__G_2;
			case 6: return child_el;
			case 7: return child__G_0;
			default: return null;
		}
	}
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 8; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:terminalConstructor"; }
	/**
	 * Rebuilds the node with the undecorated lazy forms of t, es and el taken from context at
	 * indices 2, 4 and 6, keeping the five tokens, the origin and isUnique unchanged.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PterminalConstructor(origin, isUnique, child__G_7, child__G_6, context.childUndecoratedLazy(2), child__G_4, context.childUndecoratedLazy(4), child__G_2, context.childUndecoratedLazy(6), child__G_0); }
	/**
	 * The copy's origin points at this node and, when redex is non-null, at the redex too; es and
	 * el are forced and duplicated with a null redex, while t and the tokens are reused as they
	 * are.
	 */
	@Override public NExpr duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PterminalConstructor(oi, isUnique, child__G_7, child__G_6, child_t, child__G_4, getChild_es().duplicate(null, notes), child__G_2, getChild_el().duplicate(null, notes), child__G_0);
	}
	/**
	 * Only the origin changes; every child, forced or not, is reused.
	 */
	@Override public NExpr updateOriginInfo(final NOriginInfo oi) { return new PterminalConstructor(oi, isUnique, child__G_7, child__G_6, child_t, child__G_4, child_es, child__G_2, child_el, child__G_0); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	/**
	 * Fills rows 4 and 6 of the inherited table and the errors and freeVars slots of the
	 * synthesized table; rows 4 and 6 receive identical equations, so es and el see the same
	 * context.
	 */
	static void initProductionAttributeDefinitions() {
		// Each copy rule reads this node's own inherited value of the same Expr attribute; for
		// example, es's env is this node's env.
		childInheritedAttributes[4][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		// isRoot is fixed to false for es regardless of what this node inherits.
		childInheritedAttributes[4][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = context -> false;
		// originRules is passed down unchanged, as are compiledGrammars, config and env below.
		childInheritedAttributes[4][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// el gets the same seven equations as es, in the same order.
		childInheritedAttributes[6][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[6][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[6][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = context -> false;
		childInheritedAttributes[6][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[6][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[6][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[6][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// Creates the errors collection attribute only if the slot is null, then sets its base.
		// t's errors, read through the type.syntax Init index, come before es's and then el's; for
		// example one error from t, none from es and two from el give three, in that order. The
		// first two lists are demanded and cast to ConsCell, and el's is passed unforced.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)), AppendCell.append((ConsCell) Util.demand(context.childDecorated(4).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)), context.childDecorated(6).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr))));
		// freeVars follows the same create-once pattern; its base hands the freeVars of es and el
		// to silver.util.treeset.Punion with the context's originCtx, so t contributes nothing.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(context -> silver.util.treeset.Punion.invoke(context.originCtx, context.childDecorated(4).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecorated(6).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)));
	}

	public RTTIManager.Prodleton<PterminalConstructor> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PterminalConstructor> {
		/**
		 * Checks the type, an eight-element child array and an empty annotation list, then reifies
		 * each child against its declared type in index order, so the first failing child is the
		 * one reported.
		 */
		@Override public PterminalConstructor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		// Any requested type that does not unify with Expr throws a SilverError naming both types.
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:terminalConstructor AST."); }
		// For example, seven child ASTs give "expected 8 child(ren), but got 7."
		if (childASTs.length != 8) { throw new SilverError("Production silver:compiler:definition:core:terminalConstructor expected 8 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		// Arrays.equals against an empty array accepts only a zero-length name list;
		// annotationASTs is not read.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:terminalConstructor expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c__G_7;
		// Token children are reified against their token types; on failure the wrapper records the
		// child name, the count 8 and the index, here 0.
		try { c__G_7 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Terminal_kwd"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "_G_7", 8, 0, s); }
		final Object c__G_6;
		try { c__G_6 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "_G_6", 8, 1, s); }
		final Object c_t;
		// t is reified as an undecorated TypeExpr from the type.syntax grammar.
		try { c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "t", 8, 2, s); }
		final Object c__G_4;
		try { c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "_G_4", 8, 3, s); }
		final Object c_es;
		// es and el are both reified as undecorated Expr values.
		try { c_es = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "es", 8, 4, s); }
		final Object c__G_2;
		try { c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[5]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "_G_2", 8, 5, s); }
		final Object c_el;
		try { c_el = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[6]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "el", 8, 6, s); }
		final Object c__G_0;
		try { c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[7]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "_G_0", 8, 7, s); }
		// The origin records the source AST and rules with the reification marker; isUnique is
		// false.
		return new PterminalConstructor(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c__G_7, c__G_6, c_t, c__G_4, c_es, c__G_2, c_el, c__G_0);
		}
		/**
		 * Bypasses every check, taking the first eight array entries in index order with a null
		 * origin and isUnique false.
		 */
		@Override public PterminalConstructor constructDirect(final Object[] children, final Object[] annos) { return new PterminalConstructor(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]); }
		@Override public String getName() { return "silver:compiler:definition:core:terminalConstructor"; }
		@Override public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:Terminal_kwd silver:compiler:definition:core:LParen_t silver:compiler:definition:type:syntax:TypeExpr silver:compiler:definition:core:Comma_t silver:compiler:definition:core:Expr silver:compiler:definition:core:Comma_t silver:compiler:definition:core:Expr silver:compiler:definition:core:RParen_t)"; }
		@Override public int getChildCount() { return 8; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NExpr.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NExpr> {
		@Override public NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Origin comes from the caller's OriginContext; the eight children are used unforced
			// in array order and annotations are ignored.
			return (new PterminalConstructor(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]));
		}
		/**
		 * Encodes the curried type of the eight parameters in source order, ending in Expr: an
		 * eight-argument FunctionTypeRep wrapped by one AppTypeRep per parameter, with the result
		 * type applied last.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Terminal_kwd")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:definition:core:terminalConstructor"; }
	}
}
