/*
 * Represents a lambda expression node in the compiler's tree: an Expr built from a LambdaRHS
 * parameter list and a body Expr. Children are stored as passed in and forced on first access by
 * the typed getters, which cache the result. initProductionAttributeDefinitions fills the
 * parameter child's inherited-attribute equations: parameter index 0, an id from PgenInt, and the
 * enclosing grammar name. The nested Prodleton rebuilds nodes from AST values after checking type,
 * arity and annotations. Factory builds them at run time with a construction origin.
 */
package silver.compiler.modification.lambda_fn;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:lambda_fn:lambdap. */
public final class Plambdap extends silver.compiler.definition.core.NExpr {
	/**
	 * Child positions used with getChild and the childInheritedAttributes table: 0 is the
	 * parameter list and 1 is the body.
	 */
	public static final int i_params = 0;
	public static final int i_e = 1;
	public static final String[] childNames = {"params", "e"};
	public static final String[] childTypes = {"silver:compiler:modification:lambda_fn:LambdaRHS", "silver:compiler:definition:core:Expr"};
	/**
	 * One slot per synthesized attribute of Expr, read by getSynthesized; nothing in this class
	 * assigns them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer index is the child position. The static block below sizes each inner array by that
	 * child's nonterminal inherited-attribute count, so equations can be stored by attribute
	 * index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static { childInheritedAttributes[0] = new Lazy[silver.compiler.modification.lambda_fn.NLambdaRHS.num_inh_attrs]; childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<Plambdap> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	/**
	 * Holds the child as passed to the constructor until the first getter call replaces it with
	 * the forced node.
	 */
	private Object child_params;
	private Object child_e;
	public Plambdap(final NOriginInfo origin, final boolean isUnique, final Object c_params, final Object c_e) {
		super(origin, isUnique);
		this.child_params = c_params;
		this.child_e = c_e;
	}
	public Plambdap(final boolean isUnique, final Object c_params, final Object c_e) { this(null, isUnique, c_params, c_e); }
	public Plambdap(final Object c_params, final Object c_e) { this(null, false, c_params, c_e); }
	/**
	 * Util.demand produces the child value. Storing it back means later calls, and getChildLazy,
	 * see the forced node instead of redoing the work.
	 */
	public final silver.compiler.modification.lambda_fn.NLambdaRHS getChild_params() { final silver.compiler.modification.lambda_fn.NLambdaRHS r = (silver.compiler.modification.lambda_fn.NLambdaRHS) Util.demand(child_params); child_params = r; return r; }
	public final silver.compiler.definition.core.NExpr getChild_e() { final silver.compiler.definition.core.NExpr r = (silver.compiler.definition.core.NExpr) Util.demand(child_e); child_e = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:lambda_fn:lambdap"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Positions other than 0 and 1 give null rather than an error; getChildLazy below does the
	 * same without forcing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_params(); case 1: return getChild_e(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_params; case 1: return child_e; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 2 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0:case 1: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * There is no bounds check, so an index outside 0..1 throws ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public silver.compiler.definition.core.NExpr duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the new origin records both this node and the redex; without one, only
		// this node. Either way the notes are passed through.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// The copy shares the same child values, forced or not, and keeps isUnique.
		return new Plambdap(oi, isUnique, child_params, child_e);
	}
	@Override public silver.compiler.definition.core.NExpr updateOriginInfo(final NOriginInfo oi) { return new Plambdap(oi, isUnique, child_params, child_e); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }
	static void initProductionAttributeDefinitions() {
		// The lambda's first parameter is numbered 0. Each equation is a lambda run with this
		// node's decoration context.
		childInheritedAttributes[0][Init.silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_modification_lambda_fn_LambdaRHS] = context -> Integer.valueOf(0);
		// The id is whatever PgenInt returns for the context's origin context.
		childInheritedAttributes[0][Init.silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_modification_lambda_fn_LambdaRHS] = context -> silver.core.PgenInt.invoke(context.originCtx);
		// The parameters see the same grammar name that this Expr inherited from its parent.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_lambda_fn_LambdaRHS] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
	}
	public RTTIManager.Prodleton<Plambdap> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<Plambdap> {
		@Override public Plambdap reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Rejects the AST before touching any child if the requested type cannot unify with
			// Expr.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:Expr"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:Expr production silver:compiler:modification:lambda_fn:lambdap AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:modification:lambda_fn:lambdap expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:lambda_fn:lambdap expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[2];
			// A failure while reifying this child is rethrown tagged with the production, child
			// name params, child count 2 and index 0, so the error points at the parameter list.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHS"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdap", "params", 2, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdap", "e", 2, 1, e); }
			// With two children and no annotations, copyOfRange(c, 2, 2) yields an empty
			// annotation array.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 2), java.util.Arrays.copyOfRange(c, 2, 2));
		}
		/**
		 * Reified nodes get a null origin and are not unique.
		 */
		@Override public Plambdap constructDirect(final Object[] children, final Object[] annos) { return new Plambdap(null, false, children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:modification:lambda_fn:lambdap"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:Expr ::= silver:compiler:modification:lambda_fn:LambdaRHS silver:compiler:definition:core:Expr)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		/**
		 * Unlike constructDirect, run-time construction records an origin from originCtx. The
		 * annotations array is not read, since the production has none.
		 */
		@Override public silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Plambdap(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]); }
		/**
		 * This is a curried type: a two-argument function applied to LambdaRHS and then Expr,
		 * giving Expr.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHS")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:modification:lambda_fn:lambdap"; }
	}
}
