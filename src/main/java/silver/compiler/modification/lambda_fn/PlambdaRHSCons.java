/*
 * Represents a nonempty list of lambda right-hand-side elements: head h is a LambdaRHSElem and
 * tail t a LambdaRHS, and both are marked decorable. Its equations thread three inherited
 * attributes down the list. lambdaParamIndex rises by one per step, while lambdaId and grammarName
 * are copied unchanged. defs is built by appending the head's defs to the tail's. The static
 * tables it fills are shared by all instances. Prodleton rebuilds nodes from ASTs, and Factory
 * builds them with a construction origin.
 */
package silver.compiler.modification.lambda_fn;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:lambda_fn:lambdaRHSCons. */
public final class PlambdaRHSCons extends NLambdaRHS {
	/**
	 * Child positions. The equation tables and childInheritedAttributes use 0 for h and 1 for t.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final String[] childNames = {"h", "t"};
	public static final String[] childTypes = {"silver:compiler:modification:lambda_fn:LambdaRHSElem", "silver:compiler:modification:lambda_fn:LambdaRHS"};
	/**
	 * Shared synthesized equation table, sized by LambdaRHS's synthesized count; this production
	 * sets only defs.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One inherited-attribute array per child, each sized by that child's nonterminal in the
	 * static block. They must exist before initProductionAttributeDefinitions writes equations
	 * into them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static { childInheritedAttributes[0] = new Lazy[silver.compiler.modification.lambda_fn.NLambdaRHSElem.num_inh_attrs]; childInheritedAttributes[1] = new Lazy[silver.compiler.modification.lambda_fn.NLambdaRHS.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PlambdaRHSCons> prodleton = new Prodleton();
	public static final NodeFactory<NLambdaRHS> factory = new Factory();
	/**
	 * Each child field first holds whatever was passed, possibly an unforced thunk. The matching
	 * getChild_ call replaces it with the forced node on first use.
	 */
	private Object child_h;
	private Object child_t;
	public PlambdaRHSCons(final NOriginInfo origin, final boolean isUnique, final Object c_h, final Object c_t) {
		super(origin, isUnique);
		this.child_h = c_h;
		this.child_t = c_t;
	}
	public PlambdaRHSCons(final boolean isUnique, final Object c_h, final Object c_t) { this(null, isUnique, c_h, c_t); }
	public PlambdaRHSCons(final Object c_h, final Object c_t) { this(null, false, c_h, c_t); }
	/**
	 * Forces and caches h. The cast throws ClassCastException if the forced value is not a
	 * LambdaRHSElem, and getChild_t behaves the same way for LambdaRHS.
	 */
	public final silver.compiler.modification.lambda_fn.NLambdaRHSElem getChild_h() { final silver.compiler.modification.lambda_fn.NLambdaRHSElem r = (silver.compiler.modification.lambda_fn.NLambdaRHSElem) Util.demand(child_h); child_h = r; return r; }
	public final silver.compiler.modification.lambda_fn.NLambdaRHS getChild_t() { final silver.compiler.modification.lambda_fn.NLambdaRHS r = (silver.compiler.modification.lambda_fn.NLambdaRHS) Util.demand(child_t); child_t = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:lambda_fn:lambdaRHSCons"; }
	@Override public int getNumberOfChildren() { return 2; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_h(); case 1: return getChild_t(); default: return null; } }
	/**
	 * Returns the children as stored, without forcing them.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_h; case 1: return child_t; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 2 ? childNames[i] : null; }
	/**
	 * Both children are decorable. Their inherited attributes come from childInheritedAttributes
	 * at the same index.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0:case 1: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The copy shares h and t with this node and keeps isUnique. Its origin records this node and,
	 * when redex is non-null, the redex together with notes.
	 */
	@Override public NLambdaRHS duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PlambdaRHSCons(oi, isUnique, child_h, child_t);
	}
	@Override public NLambdaRHS updateOriginInfo(final NOriginInfo oi) { return new PlambdaRHSCons(oi, isUnique, child_h, child_t); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHS"); }
	static void initProductionAttributeDefinitions() {
		// defs is the head's defs list followed by the tail's. The tail's list is passed as a
		// Thunk rather than computed before the call. For example, head defs [a] and tail defs [b,
		// c] give [a, b, c].
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_lambda_fn_LambdaRHS] = context -> AppendCell.append((ConsCell) context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem), new Thunk<Object>(() -> context.childDecorated(1).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_lambda_fn_LambdaRHS)));
		// The head receives the list's lambdaParamIndex unchanged, and the tail receives it plus
		// one, so elements are numbered by position. If the list receives 0, a three-element list
		// gives its elements 0, 1 and 2, and the empty tail at the end receives 3.
		childInheritedAttributes[0][Init.silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem] = context -> context.inherited(Init.silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_modification_lambda_fn_LambdaRHS);
		// The inherited value is cast to Integer, incremented and reboxed, so it must be an
		// Integer or the cast throws when the tail's index is demanded.
		childInheritedAttributes[1][Init.silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_modification_lambda_fn_LambdaRHS] = context -> Integer.valueOf((Integer) context.inherited(Init.silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_modification_lambda_fn_LambdaRHS) + 1);
		// lambdaId and grammarName pass to both children unchanged, so every element of one list
		// sees the same values.
		childInheritedAttributes[0][Init.silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem] = context -> context.inherited(Init.silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_modification_lambda_fn_LambdaRHS);
		childInheritedAttributes[1][Init.silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_modification_lambda_fn_LambdaRHS] = context -> context.inherited(Init.silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_modification_lambda_fn_LambdaRHS);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_lambda_fn_LambdaRHS);
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_lambda_fn_LambdaRHS] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_lambda_fn_LambdaRHS);
	}
	public RTTIManager.Prodleton<PlambdaRHSCons> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PlambdaRHSCons> {
		/**
		 * Validation runs in order: the type first, then the child count (it must be 2), then the
		 * annotations (there must be none). Each failure throws SilverError naming this
		 * production.
		 */
		@Override public PlambdaRHSCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHS"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:modification:lambda_fn:LambdaRHS production silver:compiler:modification:lambda_fn:lambdaRHSCons AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:modification:lambda_fn:lambdaRHSCons expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:lambda_fn:lambdaRHSCons expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[2];
			// Children are reified in order, the head as LambdaRHSElem and the tail as LambdaRHS.
			// A failure is wrapped in ChildReifyTraceException with the child's name, the count 2
			// and its index.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHSElem"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdaRHSCons", "h", 2, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHS"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdaRHSCons", "t", 2, 1, e); }
			// Splits c into the child range [0,2) and the empty annotation range [2,2).
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 2), java.util.Arrays.copyOfRange(c, 2, 2));
		}
		/**
		 * No origin and isUnique false; annos is not read.
		 */
		@Override public PlambdaRHSCons constructDirect(final Object[] children, final Object[] annos) { return new PlambdaRHSCons(null, false, children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:modification:lambda_fn:lambdaRHSCons"; }
		@Override public RTTIManager.Nonterminalton<NLambdaRHS> getNonterminalton() { return NLambdaRHS.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:modification:lambda_fn:LambdaRHS ::= silver:compiler:modification:lambda_fn:LambdaRHSElem silver:compiler:modification:lambda_fn:LambdaRHS)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<NLambdaRHS> {
		/**
		 * The origin comes from the caller's context. Exactly two children are read, and
		 * annotations are ignored.
		 */
		@Override public NLambdaRHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PlambdaRHSCons(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]); }
		/**
		 * Curried type: the two-argument function type applied to LambdaRHSElem, then to
		 * LambdaRHS, then to the result type LambdaRHS.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHSElem")), new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHS")), new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHS")); }
		@Override public String toString() { return "silver:compiler:modification:lambda_fn:lambdaRHSCons"; }
	}
}
