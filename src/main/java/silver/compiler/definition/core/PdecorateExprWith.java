/*
 * Represents one expression node that decorates an inner expression e with a block of
 * inherited-attribute settings inh, framed by four tokens, and defines how that node is built,
 * copied, undecorated and rebuilt from an AST. Per-production behaviour lives in static tables
 * shared by every instance. initProductionAttributeDefinitions fills those tables, passing the
 * enclosing expression's context down to e and inh and combining their errors, free variables and
 * unparsed text upward. Children are held as given and cached on first typed access. Prodleton
 * rebuilds nodes from ASTs with checks, while Factory builds them from argument arrays.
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

public final class PdecorateExprWith extends NExpr {
	/**
	 * These six child positions must agree with the order in childNames, childTypes, the switch
	 * statements, the constructor, getTypeUnparse and the Factory type.
	 */
	public static final int i__G_5 = 0;
	public static final int i_e = 1;
	public static final int i__G_3 = 2;
	public static final int i__G_2 = 3;
	public static final int i_inh = 4;
	public static final int i__G_0 = 5;
	public static final String[] childNames = {"_G_5", "e", "_G_3", "_G_2", "inh", "_G_0"};
	/**
	 * Only the two nonterminal children carry a type name; the four token positions are null.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:Expr", null, null, "silver:compiler:definition:core:ExprInhs", null};
	/**
	 * The local-attribute count comes from Init and sizes all five local tables below, which are
	 * simply empty when it is zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_decorateExprWith;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by NExpr's synthesized-attribute numbering and shared by all instances; its entries
	 * are installed by initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * There is one slot per child, but only the decorable children 1 and 4 get an array, each
	 * sized by its own nonterminal's inherited-attribute count; the token slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	static {
		childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NExprInhs.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each child field holds whatever the constructor received until its typed getter replaces it
	 * with the demanded result.
	 */
	private Object child__G_5;
	private Object child_e;
	private Object child__G_3;
	private Object child__G_2;
	private Object child_inh;
	private Object child__G_0;
	/**
	 * prodleton serves reflective construction and inspection of this production, while factory
	 * serves construction from argument arrays.
	 */
	public static final RTTIManager.Prodleton<PdecorateExprWith> prodleton = new Prodleton();
	public static final NodeFactory<NExpr> factory = new Factory();

	/**
	 * This is the full constructor; the three overloads below default origin to null and isUnique
	 * to false.
	 */
	public PdecorateExprWith(final NOriginInfo origin, final boolean isUnique, final Object c__G_5, final Object c_e, final Object c__G_3, final Object c__G_2, final Object c_inh, final Object c__G_0) {
		super(origin, isUnique);
		this.child__G_5 = c__G_5;
		this.child_e = c_e;
		this.child__G_3 = c__G_3;
		this.child__G_2 = c__G_2;
		this.child_inh = c_inh;
		this.child__G_0 = c__G_0;
	}
	public PdecorateExprWith(final NOriginInfo origin, final Object c__G_5, final Object c_e, final Object c__G_3, final Object c__G_2, final Object c_inh, final Object c__G_0) { this(origin, false, c__G_5, c_e, c__G_3, c__G_2, c_inh, c__G_0); }
	public PdecorateExprWith(final boolean isUnique, final Object c__G_5, final Object c_e, final Object c__G_3, final Object c__G_2, final Object c_inh, final Object c__G_0) { this(null, isUnique, c__G_5, c_e, c__G_3, c__G_2, c_inh, c__G_0); }
	public PdecorateExprWith(final Object c__G_5, final Object c_e, final Object c__G_3, final Object c__G_2, final Object c_inh, final Object c__G_0) { this(null, false, c__G_5, c_e, c__G_3, c__G_2, c_inh, c__G_0); }

	/**
	 * Each getter demands its child, casts it to the token or nonterminal type and stores the
	 * result back, so getChildLazy afterwards returns the evaluated value. A child of the wrong
	 * type fails here with a ClassCastException.
	 */
	public final TDecorate_kwd getChild__G_5() { final TDecorate_kwd r = (TDecorate_kwd) Util.demand(child__G_5); child__G_5 = r; return r; }
	public final NExpr getChild_e() { final NExpr r = (NExpr) Util.demand(child_e); child_e = r; return r; }
	public final TWith_kwd getChild__G_3() { final TWith_kwd r = (TWith_kwd) Util.demand(child__G_3); child__G_3 = r; return r; }
	public final TLCurly_t getChild__G_2() { final TLCurly_t r = (TLCurly_t) Util.demand(child__G_2); child__G_2 = r; return r; }
	public final NExprInhs getChild_inh() { final NExprInhs r = (NExprInhs) Util.demand(child_inh); child_inh = r; return r; }
	public final TRCurly_t getChild__G_0() { final TRCurly_t r = (TRCurly_t) Util.demand(child__G_0); child__G_0 = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "_G_5";
			case 1: return "e";
			case 2: return "_G_3";
			case 3: return "_G_2";
			case 4: return "inh";
			case 5: return "_G_0";
			default: return null;
		}
	}
	/**
	 * Returns true only for e and inh, the same positions that have inherited-attribute arrays;
	 * tokens are never decorated.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return true;
			case 2: return false;
			case 3: return false;
			case 4: return true;
			case 5: return false;
			default: return false;
		}
	}
	/**
	 * In this lookup and its neighbours, an out-of-range index yields null rather than throwing.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild__G_5();
			case 1: return getChild_e();
			case 2: return getChild__G_3();
			case 3: return getChild__G_2();
			case 4: return getChild_inh();
			case 5: return getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the stored field without demanding it.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child__G_5;
			case 1: return child_e;
			case 2: return child__G_3;
			case 3: return child__G_2;
			case 4: return child_inh;
			case 5: return child__G_0;
			default: return null;
		}
	}
	/**
	 * No child has a decoration-site expression, so this is null for every index.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 6; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:decorateExprWith"; }
	/**
	 * Builds an undecorated copy from a decorated context. The tokens are reused from this node's
	 * fields, while e and inh come from the context's undecorated views of children 1 and 4 rather
	 * than from this node's fields.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PdecorateExprWith(origin, isUnique, child__G_5, context.childUndecoratedLazy(1), child__G_3, child__G_2, context.childUndecoratedLazy(4), child__G_0); }
	@Override public NExpr duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the new origin records both this node and the redex; without one, it
		// records only this node. The notes and the true flag go into either form.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// e and inh are duplicated recursively with no redex and the same notes, while the token
		// children are shared with this node.
		return new PdecorateExprWith(oi, isUnique, child__G_5, getChild_e().duplicate(null, notes), child__G_3, child__G_2, getChild_inh().duplicate(null, notes), child__G_0);
	}
	/**
	 * Keeps every child field exactly as stored, evaluated or not, and replaces only the origin.
	 */
	@Override public NExpr updateOriginInfo(final NOriginInfo oi) { return new PdecorateExprWith(oi, isUnique, child__G_5, child_e, child__G_3, child__G_2, child_inh, child__G_0); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	/**
	 * Must run before any instance is decorated, because the shared tables above stay empty until
	 * then. Each lambda receives the decorated node of this production as context.
	 */
	static void initProductionAttributeDefinitions() {
		// Child e receives the enclosing expression's frame, grammarName, originRules,
		// compiledGrammars, config and env unchanged.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		// isRoot is always false for e, whatever the parent's value is.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = context -> false;
		childInheritedAttributes[1][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// inh receives the same values except isRoot. Each slot uses ExprInhs numbering, but its
		// value is read with Expr numbering because the context is this Expr node.
		childInheritedAttributes[4][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInhs] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInhs] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ExprInhs] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInhs] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInhs] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInhs] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// errors is a collection attribute. Its holder is created only if the slot is still empty,
		// so a repeated initialization keeps an existing holder. Its base is then set to e's error
		// list, demanded and cast to ConsCell, with inh's errors appended.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(1).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)), context.childDecorated(4).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInhs)));
		// freeVars follows the same pattern: an existing holder is kept, and its base is the
		// tree-set union of e's and inh's free variables.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(context -> silver.util.treeset.Punion.invoke(context.originCtx, context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecorated(4).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_ExprInhs)));
		// For example, if e unparses to x and inh unparses to y, the result is decorate x with
		// {y}.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> new StringCatter(new StringCatter(new StringCatter(new StringCatter(new StringCatter("decorate "), new StringCatter(Util.demand(context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString())), new StringCatter(" with {")), new StringCatter(Util.demand(context.childDecorated(4).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs)).toString())), new StringCatter("}"));
	}

	public RTTIManager.Prodleton<PdecorateExprWith> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PdecorateExprWith> {
		/**
		 * Rebuilds a node from an AST. It first checks that the requested type unifies with Expr,
		 * that there are exactly six child ASTs and that there are no annotations, throwing
		 * SilverError on the first mismatch. Only then does it reify the children in order.
		 */
		@Override public PdecorateExprWith reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:decorateExprWith AST."); }
		if (childASTs.length != 6) { throw new SilverError("Production silver:compiler:definition:core:decorateExprWith expected 6 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		// The annotation names must equal the empty array exactly, so any annotation fails; a null
		// array also fails, because Arrays.equals treats null as equal only to null.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:decorateExprWith expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c__G_5;
		// Each child is reified against its declared type. A SilverException is rewrapped with the
		// production name, the child's name, the child count 6 and the child's position, so the
		// first failing child stops the remaining ones.
		try { c__G_5 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Decorate_kwd"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "_G_5", 6, 0, s); }
		final Object c_e;
		try { c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "e", 6, 1, s); }
		final Object c__G_3;
		try { c__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "_G_3", 6, 2, s); }
		final Object c__G_2;
		try { c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[3]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "_G_2", 6, 3, s); }
		final Object c_inh;
		try { c_inh = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ExprInhs"), childASTs[4]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "inh", 6, 4, s); }
		final Object c__G_0;
		try { c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[5]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWith", "_G_0", 6, 5, s); }
		// The result is non-unique, and its origin marks it as built by reification under the
		// given rules.
		return new PdecorateExprWith(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c__G_5, c_e, c__G_3, c__G_2, c_inh, c__G_0);
		}
		/**
		 * Builds the node from already evaluated children with a null origin; annos is not read
		 * because the production has none.
		 */
		@Override public PdecorateExprWith constructDirect(final Object[] children, final Object[] annos) { return new PdecorateExprWith(children[0], children[1], children[2], children[3], children[4], children[5]); }
		@Override public String getName() { return "silver:compiler:definition:core:decorateExprWith"; }
		@Override public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:Decorate_kwd silver:compiler:definition:core:Expr silver:compiler:definition:core:With_kwd silver:compiler:definition:core:LCurly_t silver:compiler:definition:core:ExprInhs silver:compiler:definition:core:RCurly_t)"; }
		@Override public int getChildCount() { return 6; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NExpr.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NExpr> {
		@Override public NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the caller's origin context, and annotations are not read.
			return (new PdecorateExprWith(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5]));
		}
		/**
		 * This is a curried type: the six-argument function constructor is applied to each child
		 * type in child order, and the outermost application supplies the Expr result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Decorate_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:ExprInhs")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:definition:core:decorateExprWith"; }
	}
}
