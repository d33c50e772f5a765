/*
 * Represents an expression node that applies a function, given as an expression, to a list of
 * argument expressions. eval evaluates the function expression, turns the resulting AST back into
 * a runtime value and uses it as a NodeFactory. It then evaluates the arguments left to right into
 * a list, converts each one to a value of the matching parameter type, invokes the function and
 * reflects the result back into an AST. The three children are stored possibly unforced and are
 * forced on first access through their getters. Prodleton.reify and the Factory build instances
 * with different origin info.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import silver.core.NOriginInfo;
import silver.core.*;

/** Production silver:rewrite:applyASTExpr. */
public final class PapplyASTExpr extends NASTExpr {
	public static final int i_f = 0;
	public static final int i_args = 1;
	public static final int i_namedArgs = 2;
	public static final String[] childNames = {"f", "args", "namedArgs"};
	/**
	 * Declared nonterminal types of f, args and namedArgs in child order; reify uses the same
	 * types when it reifies each child.
	 */
	public static final String[] childTypes = {"silver:rewrite:ASTExpr", "silver:rewrite:ASTExprs", "silver:rewrite:NamedASTExprs"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final RTTIManager.Prodleton<PapplyASTExpr> prodleton = new Prodleton();
	public static final NodeFactory<NASTExpr> factory = new Factory();

	/**
	 * Each child field holds either its value or an unforced thunk until the matching getter
	 * replaces it with the forced result.
	 */
	private Object child_f;
	private Object child_args;
	private Object child_namedArgs;

	public PapplyASTExpr(final NOriginInfo origin, final boolean isUnique, final Object c_f, final Object c_args, final Object c_namedArgs) {
		super(origin, isUnique);
		this.child_f = c_f;
		this.child_args = c_args;
		this.child_namedArgs = c_namedArgs;
	}
	public PapplyASTExpr(final boolean isUnique, final Object c_f, final Object c_args, final Object c_namedArgs) { this(null, isUnique, c_f, c_args, c_namedArgs); }
	/**
	 * Forces child_f, casts it to NASTExpr and caches it; the cast throws ClassCastException if
	 * the stored value has another type. The other two getters work the same way with their own
	 * types.
	 */
	public final NASTExpr getChild_f() {
		final NASTExpr result = (NASTExpr) Util.demand(child_f);
		child_f = result;
		return result;
	}
	public final NASTExprs getChild_args() {
		final NASTExprs result = (NASTExprs) Util.demand(child_args);
		child_args = result;
		return result;
	}
	public final NNamedASTExprs getChild_namedArgs() {
		final NNamedASTExprs result = (NNamedASTExprs) Util.demand(child_namedArgs);
		child_namedArgs = result;
		return result;
	}

	@Override public String getName() { return "silver:rewrite:applyASTExpr"; }
	@Override public int getNumberOfChildren() { return 3; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_f(); case 1: return getChild_args(); case 2: return getChild_namedArgs(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_f; case 1: return child_args; case 2: return child_namedArgs; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:rewrite:ASTExpr"); }
	@Override public NAST eval(final OriginContext originCtx, final java.util.Map<String, NAST> bindings) {
		// the function value applied to the values of the argument ASTs, its result reflected back
		final NodeFactory<?> fn = (NodeFactory<?>) NASTExpr.valueOf(getChild_f().eval(originCtx, bindings), new VarTypeRep());
		final java.util.List<NAST> as = new java.util.ArrayList<>();
		// evalList appends each argument's evaluated AST to as in list order, so afterwards
		// as.size() equals the argument count.
		getChild_args().evalList(originCtx, bindings, as);
		// Asks the function's type for as many parameter types as there are arguments. For
		// example, two arguments yield ts[0] and ts[1], which then convert as.get(0) and as.get(1)
		// into vals[0] and vals[1].
		final TypeRep[] ts = NASTExpr.paramTypes(fn.getType(), as.size());
		final Object[] vals = new Object[as.size()];
		for (int i = 0; i < vals.length; i++) vals[i] = NASTExpr.valueOf(as.get(i), ts[i]);
		// The function is invoked with the current origin context and null annotations, and its
		// Java result is reflected back into an AST.
		return Reflection.reflect(fn.invoke(originCtx, vals, null));
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PapplyASTExpr> {
		@Override
		public PapplyASTExpr reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			// Checks run in this order: unification with ASTExpr, exactly three children, no
			// annotations. Any failure throws SilverError before a child is reified.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:applyASTExpr AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:rewrite:applyASTExpr expected 3 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:rewrite:applyASTExpr expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_f;
			// Children are reified in the order f, args, namedArgs, each against its declared
			// type. A failure names the child and its index out of 3, and no later child is
			// reified.
			try { c_f = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:applyASTExpr", "f", 3, 0, e); }
			final Object c_args;
			try { c_args = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExprs"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:applyASTExpr", "args", 3, 1, e); }
			final Object c_namedArgs;
			try { c_namedArgs = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTExprs"), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:applyASTExpr", "namedArgs", 3, 2, e); }
			return new PapplyASTExpr(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_f, c_args, c_namedArgs);
		}
		/**
		 * Builds without origin info; children[0..2] must be f, args and namedArgs in that order.
		 */
		@Override public PapplyASTExpr constructDirect(final Object[] children, final Object[] annos) { return new PapplyASTExpr(false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:rewrite:applyASTExpr"; }
		@Override public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PapplyASTExpr> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NASTExpr> {
		@Override public NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PapplyASTExpr(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]); }
		/**
		 * Curried three-argument function type: FunctionTypeRep(3) applied in turn to ASTExpr,
		 * ASTExprs and NamedASTExprs, and finally to the ASTExpr result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExprs")), new BaseTypeRep("silver:rewrite:NamedASTExprs")), new BaseTypeRep("silver:rewrite:ASTExpr")); }
		@Override public String toString() { return "silver:rewrite:applyASTExpr"; }
	}
}
