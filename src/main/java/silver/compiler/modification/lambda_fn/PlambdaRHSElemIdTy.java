/*
 * Represents one lambda parameter written as a name, a double-colon token and a type expression.
 * The three children are held as plain objects that may still be unevaluated, and each typed
 * getter forces its child once through Util.demand and stores the result back. The only attribute
 * equation, for defs, turns the name, its location, the type's typerep and the inherited lambdaId,
 * lambdaParamIndex and grammarName into a single value definition. The nested Prodleton rebuilds a
 * node from an AST after checking its type, child count and annotations, while Factory builds one
 * with an origin taken from the calling context.
 */
package silver.compiler.modification.lambda_fn;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:lambda_fn:lambdaRHSElemIdTy. */
public final class PlambdaRHSElemIdTy extends NLambdaRHSElem {
	/**
	 * Positions of the children; they index childNames, childTypes, the childInheritedAttributes
	 * rows and the getChild switches, so all of these must stay in the same order.
	 */
	public static final int i_i = 0;
	public static final int i__G_1 = 1;
	public static final int i_t = 2;
	/**
	 * Parallel to childTypes: entry k names child k, and getNameOfChild reads it after a bounds
	 * check.
	 */
	public static final String[] childNames = {"i", "_G_1", "t"};
	public static final String[] childTypes = {"silver:compiler:definition:core:Name", "silver:compiler:definition:core:ColonColon_t", "silver:compiler:definition:type:syntax:TypeExpr"};
	/**
	 * Shared by every instance; slots stay null until initProductionAttributeDefinitions fills the
	 * defs entry, and getSynthesized simply indexes this array.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, but only rows 0 and 2 are allocated in the static block, matching the two
	 * children isChildDecorable accepts; row 1, the token, stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static { childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs]; childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PlambdaRHSElemIdTy> prodleton = new Prodleton();
	public static final NodeFactory<NLambdaRHSElem> factory = new Factory();
	/**
	 * Holds either the child value or a thunk still to be demanded; the getter replaces a thunk
	 * with its result.
	 */
	private Object child_i;
	private Object child__G_1;
	private Object child_t;
	public PlambdaRHSElemIdTy(final NOriginInfo origin, final boolean isUnique, final Object c_i, final Object c__G_1, final Object c_t) {
		super(origin, isUnique);
		this.child_i = c_i;
		this.child__G_1 = c__G_1;
		this.child_t = c_t;
	}
	/**
	 * Both shorter constructors pass a null origin; this one lets the caller choose isUnique, and
	 * the next fixes it to false.
	 */
	public PlambdaRHSElemIdTy(final boolean isUnique, final Object c_i, final Object c__G_1, final Object c_t) { this(null, isUnique, c_i, c__G_1, c_t); }
	public PlambdaRHSElemIdTy(final Object c_i, final Object c__G_1, final Object c_t) { this(null, false, c_i, c__G_1, c_t); }
	/**
	 * Forces the name child and caches it in the field, so a second call returns the stored node
	 * without demanding again; the cast fails if the child is not a Name.
	 */
	public final silver.compiler.definition.core.NName getChild_i() { final silver.compiler.definition.core.NName r = (silver.compiler.definition.core.NName) Util.demand(child_i); child_i = r; return r; }
	public final Object getChild__G_1() { final Object r = (Object) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() { final silver.compiler.definition.type.syntax.NTypeExpr r = (silver.compiler.definition.type.syntax.NTypeExpr) Util.demand(child_t); child_t = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:lambda_fn:lambdaRHSElemIdTy"; }
	@Override public int getNumberOfChildren() { return 3; }
	/**
	 * Forces the requested child through its getter, unlike getChildLazy below, which hands back
	 * the stored value as it is; any index outside 0 to 2 yields null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_i(); case 1: return getChild__G_1(); case 2: return getChild_t(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_i; case 1: return child__G_1; case 2: return child_t; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 3 ? childNames[i] : null; }
	/**
	 * Only the name and the type expression can be decorated; the colon token at index 1 cannot.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0:case 2: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * For child 1 this returns the null row left unallocated in the static block.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Makes a copy that shares the current child fields, evaluated or not, and records this node
	 * as its origin; when a redex is given the origin records it too, otherwise a plain origin is
	 * used.
	 */
	@Override public NLambdaRHSElem duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PlambdaRHSElemIdTy(oi, isUnique, child_i, child__G_1, child_t);
	}
	@Override public NLambdaRHSElem updateOriginInfo(final NOriginInfo oi) { return new PlambdaRHSElemIdTy(oi, isUnique, child_i, child__G_1, child_t); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHSElem"); }
	/**
	 * Must run before defs is requested on any instance, since until then the defs slot of
	 * synthesizedAttributes is null.
	 */
	static void initProductionAttributeDefinitions() {
		// defs is a one-element list: a value definition wrapping a lambda parameter declaration
		// built from child 0's name, child 2's typerep, the inherited lambdaId, lambdaParamIndex
		// and grammarName, and child 0's nameLoc; each part is passed lazily, so nothing is
		// computed until the declaration reads it.
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem] = context -> new ConsCell(new silver.compiler.definition.env.PvalueDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(context.originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo,
			new PlambdaParamDcl(false, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(Init.silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem), context.contextInheritedLazy(Init.silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name)))), ConsCell.nil);
	}
	public RTTIManager.Prodleton<PlambdaRHSElemIdTy> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PlambdaRHSElemIdTy> {
		/**
		 * Rejects the AST, in this order, if the requested type does not unify with LambdaRHSElem,
		 * if there are not exactly 3 child ASTs, or if any annotation name is present, and only
		 * then reifies each child against its declared type.
		 */
		@Override public PlambdaRHSElemIdTy reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHSElem"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:modification:lambda_fn:LambdaRHSElem production silver:compiler:modification:lambda_fn:lambdaRHSElemIdTy AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:modification:lambda_fn:lambdaRHSElemIdTy expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:lambda_fn:lambdaRHSElemIdTy expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[3];
			// A failure reifying a child is rethrown with the production name, the child's name,
			// the child count and its index, so the error points at the offending child.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdaRHSElemIdTy", "i", 3, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdaRHSElemIdTy", "_G_1", 3, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdaRHSElemIdTy", "t", 3, 2, e); }
			// The three reified values become the children; copyOfRange(c, 3, 3) is an empty array
			// because this production has no annotations.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 3), java.util.Arrays.copyOfRange(c, 3, 3));
		}
		/**
		 * Uses a null origin and isUnique false; the annos array is not read.
		 */
		@Override public PlambdaRHSElemIdTy constructDirect(final Object[] children, final Object[] annos) { return new PlambdaRHSElemIdTy(null, false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:modification:lambda_fn:lambdaRHSElemIdTy"; }
		@Override public RTTIManager.Nonterminalton<NLambdaRHSElem> getNonterminalton() { return NLambdaRHSElem.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:modification:lambda_fn:LambdaRHSElem ::= silver:compiler:definition:core:Name silver:compiler:definition:core:ColonColon_t silver:compiler:definition:type:syntax:TypeExpr)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<NLambdaRHSElem> {
		/**
		 * Builds a node whose origin comes from the calling context rather than null; the
		 * annotations argument is not read.
		 */
		@Override public NLambdaRHSElem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PlambdaRHSElemIdTy(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]); }
		/**
		 * Describes the production as a curried function applied in turn to Name, ColonColon_t and
		 * TypeExpr, yielding LambdaRHSElem.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHSElem")); }
		@Override public String toString() { return "silver:compiler:modification:lambda_fn:lambdaRHSElemIdTy"; }
	}
}
