/*
 * Represents a return statement in a production body: a keyword token, an Expr and a semicolon
 * token, with only the Expr decorated. initProductionAttributeDefinitions wires the Expr child's
 * inherited attributes, mostly copied straight from the statement's own inherited attributes, and
 * derives the statement's errors and unparse from that child's synthesized values; it must run
 * before any node is decorated. Children are stored as given and forced on first typed access. The
 * nested Prodleton rebuilds nodes from AST values with type, arity and annotation checks, and
 * Factory builds them from a positional child array.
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

public final class PreturnDef extends NProductionStmt {
	/**
	 * Child positions follow source order, keyword then expression then semicolon, whatever the
	 * field names suggest; every switch below uses the same order.
	 */
	public static final int i__G_2 = 0;
	public static final int i_e = 1;
	public static final int i__G_0 = 2;
	public static final String[] childNames = {"_G_2", "e", "_G_0"};
	/**
	 * Only the Expr child has a type name here; the two token entries are null.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:Expr", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_returnDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * Only index 1 gets an inner array, sized to Expr's inherited-attribute count; slots 0 and 2
	 * stay null because the tokens are never decorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each child field holds its constructor argument until the matching typed getter replaces it
	 * with the demanded value.
	 */
	private Object child__G_2;
	private Object child_e;
	private Object child__G_0;
	public static final RTTIManager.Prodleton<PreturnDef> prodleton = new Prodleton();
	public static final NodeFactory<NProductionStmt> factory = new Factory();

	/**
	 * Primary constructor; the other overloads default origin to null and isUnique to false.
	 */
	public PreturnDef(final NOriginInfo origin, final boolean isUnique, final Object c__G_2, final Object c_e, final Object c__G_0) {
		super(origin, isUnique);
		this.child__G_2 = c__G_2;
		this.child_e = c_e;
		this.child__G_0 = c__G_0;
	}
	public PreturnDef(final NOriginInfo origin, final Object c__G_2, final Object c_e, final Object c__G_0) { this(origin, false, c__G_2, c_e, c__G_0); }
	public PreturnDef(final boolean isUnique, final Object c__G_2, final Object c_e, final Object c__G_0) { this(null, isUnique, c__G_2, c_e, c__G_0); }
	public PreturnDef(final Object c__G_2, final Object c_e, final Object c__G_0) { this(null, false, c__G_2, c_e, c__G_0); }

	/**
	 * Each getter demands its child, stores the result back so later calls skip the demand, and
	 * casts to the expected type, throwing ClassCastException on a mismatch.
	 */
	public final TReturn_kwd getChild__G_2() { final TReturn_kwd r = (TReturn_kwd) Util.demand(child__G_2); child__G_2 = r; return r; }
	public final NExpr getChild_e() { final NExpr r = (NExpr) Util.demand(child_e); child_e = r; return r; }
	public final TSemi_t getChild__G_0() { final TSemi_t r = (TSemi_t) Util.demand(child__G_0); child__G_0 = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "_G_2";
			case 1: return "e";
			case 2: return "_G_0";
			default: return null;
		}
	}
	/**
	 * Only the expression at index 1 is decorable, matching the single inner array in
	 * childInheritedAttributes.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return true;
			case 2: return false;
			default: return false;
		}
	}
	/**
	 * Forces the child through its typed getter, whereas getChildLazy returns the field as stored.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild__G_2();
			case 1: return getChild_e();
			case 2: return getChild__G_0();
			default: return null;
		}
	}
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child__G_2;
			case 1: return child_e;
			case 2: return child__G_0;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so null is returned for every index.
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
	@Override public String getName() { return "silver:compiler:definition:core:returnDef"; }
	/**
	 * Builds an undecorated copy: the expression comes lazily from the decorated context, while
	 * both tokens, the origin and isUnique are reused from this node.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PreturnDef(origin, isUnique, child__G_2, context.childUndecoratedLazy(1), child__G_0); }
	/**
	 * The new origin records this node, and the redex when one is given, with the notes; only the
	 * expression is duplicated, recursively and with no redex, which forces it, while both tokens
	 * are passed on as stored.
	 */
	@Override public NProductionStmt duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PreturnDef(oi, isUnique, child__G_2, getChild_e().duplicate(null, notes), child__G_0);
	}
	/**
	 * Shallow copy with the given origin; no child is forced.
	 */
	@Override public NProductionStmt updateOriginInfo(final NOriginInfo oi) { return new PreturnDef(oi, isUnique, child__G_2, child_e, child__G_0); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"); }

	static void initProductionAttributeDefinitions() {
		// The expression inherits frame, grammarName, compiledGrammars, config and env unchanged
		// from the statement, so whatever the enclosing context supplies flows straight through.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		// isRoot is fixed to false for the returned expression rather than copied from the
		// statement.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = context -> false;
		childInheritedAttributes[1][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		// The errors collection is created only when the slot is still empty, and its base value
		// is then set to the expression's errors, so the statement's base errors are exactly those
		// of its expression.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(context -> context.childDecorated(1).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
		// Unparse wraps the expression's own unparse; an expression that unparses as x + 1 gives
		// return x + 1; with one space after the keyword and none before the semicolon.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = context -> new StringCatter(new StringCatter(new StringCatter("return "), new StringCatter(Util.demand(context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString())), new StringCatter(";"));
	}

	public RTTIManager.Prodleton<PreturnDef> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PreturnDef> {
		/**
		 * Checks in order that the requested type unifies with ProductionStmt, that there are
		 * exactly 3 child ASTs and that no annotations are given, each failure raising
		 * SilverError; the children are then reified as Return_kwd, Expr and Semi_t, and a failure
		 * at index k is rethrown as ChildReifyTraceException naming the child and k.
		 */
		@Override public PreturnDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:returnDef AST."); }
		if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:returnDef expected 3 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:returnDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c__G_2;
		try { c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Return_kwd"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:returnDef", "_G_2", 3, 0, s); }
		final Object c_e;
		try { c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:returnDef", "e", 3, 1, s); }
		final Object c__G_0;
		try { c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:returnDef", "_G_0", 3, 2, s); }
		// Reified nodes carry the AST and rules as their origin and are never marked unique.
		return new PreturnDef(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c__G_2, c_e, c__G_0);
		}
		/**
		 * No checks and no origin here: children are used by position exactly as given.
		 */
		@Override public PreturnDef constructDirect(final Object[] children, final Object[] annos) { return new PreturnDef(children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:definition:core:returnDef"; }
		@Override public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmt ::= silver:compiler:definition:core:Return_kwd silver:compiler:definition:core:Expr silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NProductionStmt.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NProductionStmt> {
		@Override public NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children must hold at least three entries in keyword, expression, semicolon order;
			// annotations are ignored because the production has none.
			return (new PreturnDef(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]));
		}
		/**
		 * Curried arity-3 type: applying Return_kwd, then Expr, then Semi_t yields ProductionStmt.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Return_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:definition:core:returnDef"; }
	}
}
