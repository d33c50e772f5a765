/*
 * Represents a lambda expression written as a keyword, a parameter list, an arrow token and a body
 * expression. It defines no attribute equations of its own: hasForward returns true, and
 * evalForward builds a Plambdap node from the parameter list and the body, dropping the two
 * tokens. Children are stored possibly unevaluated and are forced and cached by the getters.
 * Prodleton reifies a node from an AST after checking type, child count and annotations, and
 * Factory constructs one with an origin from the calling context.
 */
package silver.compiler.modification.lambda_fn;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:lambda_fn:lambda_c. */
public final class Plambda_c extends silver.compiler.definition.core.NExpr {
	/**
	 * Child positions; params at 1 and e at 3 are the only decorable children and the only ones
	 * passed to the forward.
	 */
	public static final int i__G_0 = 0;
	public static final int i_params = 1;
	public static final int i__G_2 = 2;
	public static final int i_e = 3;
	/**
	 * Names and types are parallel to the indices above and must keep the same order.
	 */
	public static final String[] childNames = {"_G_0", "params", "_G_2", "e"};
	public static final String[] childTypes = {"silver:compiler:modification:lambda_fn:Lambda_kwd", "silver:compiler:modification:lambda_fn:LambdaRHS", "silver:compiler:modification:lambda_fn:Arrow_t", "silver:compiler:definition:core:Expr"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Rows exist only for params and e, sized to the inherited attribute counts of LambdaRHS and
	 * Expr; the token rows stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	/**
	 * Sized to Expr's inherited attribute count and returned by getForwardInheritedAttributes;
	 * nothing in this class fills it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	static { childInheritedAttributes[1] = new Lazy[silver.compiler.modification.lambda_fn.NLambdaRHS.num_inh_attrs]; childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<Plambda_c> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	/**
	 * These fields may hold thunks until a getter forces them and stores the result.
	 */
	private Object child__G_0;
	private Object child_params;
	private Object child__G_2;
	private Object child_e;
	/**
	 * Stores all four children unevaluated; the tokens are kept even though the forward does not
	 * use them.
	 */
	public Plambda_c(final NOriginInfo origin, final boolean isUnique, final Object c__G_0, final Object c_params, final Object c__G_2, final Object c_e) {
		super(origin, isUnique);
		this.child__G_0 = c__G_0;
		this.child_params = c_params;
		this.child__G_2 = c__G_2;
		this.child_e = c_e;
	}
	public Plambda_c(final boolean isUnique, final Object c__G_0, final Object c_params, final Object c__G_2, final Object c_e) { this(null, isUnique, c__G_0, c_params, c__G_2, c_e); }
	public Plambda_c(final Object c__G_0, final Object c_params, final Object c__G_2, final Object c_e) { this(null, false, c__G_0, c_params, c__G_2, c_e); }
	public final Object getChild__G_0() { final Object r = (Object) Util.demand(child__G_0); child__G_0 = r; return r; }
	/**
	 * Forces params and caches it; the cast fails unless the child is a LambdaRHS node.
	 */
	public final silver.compiler.modification.lambda_fn.NLambdaRHS getChild_params() { final silver.compiler.modification.lambda_fn.NLambdaRHS r = (silver.compiler.modification.lambda_fn.NLambdaRHS) Util.demand(child_params); child_params = r; return r; }
	public final Object getChild__G_2() { final Object r = (Object) Util.demand(child__G_2); child__G_2 = r; return r; }
	/**
	 * Forces and caches the body; the cast requires an Expr.
	 */
	public final silver.compiler.definition.core.NExpr getChild_e() { final silver.compiler.definition.core.NExpr r = (silver.compiler.definition.core.NExpr) Util.demand(child_e); child_e = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:lambda_fn:lambda_c"; }
	@Override public int getNumberOfChildren() { return 4; }
	/**
	 * Forces through the getters, whereas getChildLazy returns the raw fields; indices outside 0
	 * to 3 give null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild__G_0(); case 1: return getChild_params(); case 2: return getChild__G_2(); case 3: return getChild_e(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child__G_0; case 1: return child_params; case 2: return child__G_2; case 3: return child_e; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 4 ? childNames[i] : null; }
	/**
	 * Decorable children are params and e, matching the two rows allocated above.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 1:case 3: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * For the keyword or the arrow this returns a null row.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Always true; the forwarded tree is the one evalForward builds.
	 */
	@Override public boolean hasForward() { return true; }
	/**
	 * Takes child 1 and child 3 as they are, lazily, from the decorated context and wraps them in
	 * a Plambdap with a null origin and isUnique false; the keyword and arrow tokens are not
	 * carried over.
	 */
	@Override public Node evalForward(final DecoratedNode context) { return new Plambdap(null, false, context.childAsIsLazy(1), context.childAsIsLazy(3)); }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * Copies share all four child fields and get a new origin recording this node and, when
	 * present, the redex.
	 */
	@Override public silver.compiler.definition.core.NExpr duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new Plambda_c(oi, isUnique, child__G_0, child_params, child__G_2, child_e);
	}
	@Override public silver.compiler.definition.core.NExpr updateOriginInfo(final NOriginInfo oi) { return new Plambda_c(oi, isUnique, child__G_0, child_params, child__G_2, child_e); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }
	/**
	 * Left empty: this production sets no entries in synthesizedAttributes.
	 */
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<Plambda_c> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<Plambda_c> {
		/**
		 * Rejects the AST unless the requested type unifies with Expr, exactly 4 child ASTs are
		 * given and no annotation names are present.
		 */
		@Override public Plambda_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:Expr"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:Expr production silver:compiler:modification:lambda_fn:lambda_c AST.");
			if (childASTs.length != 4) throw new SilverError("Production silver:compiler:modification:lambda_fn:lambda_c expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:lambda_fn:lambda_c expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[4];
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:lambda_fn:Lambda_kwd"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "_G_0", 4, 0, e); }
			// Each child is reified against its declared type; a failure is rethrown tagged with
			// the production, child name, count and index, here params at 1.
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHS"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "params", 4, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "_G_2", 4, 2, e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "e", 4, 3, e); }
			// All four values become children; the range 4 to 4 is the empty annotation array.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 4), java.util.Arrays.copyOfRange(c, 4, 4));
		}
		/**
		 * Uses a null origin and isUnique false; annos is not read.
		 */
		@Override public Plambda_c constructDirect(final Object[] children, final Object[] annos) { return new Plambda_c(null, false, children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:compiler:modification:lambda_fn:lambda_c"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:Expr ::= silver:compiler:modification:lambda_fn:Lambda_kwd silver:compiler:modification:lambda_fn:LambdaRHS silver:compiler:modification:lambda_fn:Arrow_t silver:compiler:definition:core:Expr)"; }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		/**
		 * The origin comes from the calling context; annotations are not read.
		 */
		@Override public silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Plambda_c(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]); }
		/**
		 * Curried function type over the four child types in order, returning Expr.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:modification:lambda_fn:Lambda_kwd")), new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHS")), new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:modification:lambda_fn:lambda_c"; }
	}
}
