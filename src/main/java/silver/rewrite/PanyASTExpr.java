/*
 * Represents an expression node that stands for one stored value of any type and evaluates to an
 * AST wrapping that value without inspecting it. Instances come from the public constructors, from
 * the Factory, which takes its origin from the current OriginContext, or from Prodleton.reify,
 * which records the reified AST as origin. The child is held as a possibly unforced value.
 * getChild_x forces it and caches the result, while eval and getChildLazy pass on whatever is
 * currently stored.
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

/** Production silver:rewrite:anyASTExpr. */
public final class PanyASTExpr extends NASTExpr {
	public static final int i_x = 0;
	public static final String[] childNames = {"x"};
	/**
	 * Null because the child has no fixed nonterminal type; reify and the Factory type use a fresh
	 * type variable for it instead.
	 */
	public static final String[] childTypes = {null};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot for the single child; the entry stays null unless filled elsewhere, and
	 * getChildInheritedAttributes(0) returns it as is.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PanyASTExpr> prodleton = new Prodleton();
	public static final NodeFactory<NASTExpr> factory = new Factory();

	/**
	 * Holds either the value itself or an unforced thunk until getChild_x replaces it with the
	 * forced result.
	 */
	private Object child_x;

	public PanyASTExpr(final NOriginInfo origin, final boolean isUnique, final Object c_x) {
		super(origin, isUnique);
		this.child_x = c_x;
	}
	public PanyASTExpr(final boolean isUnique, final Object c_x) { this(null, isUnique, c_x); }
	/**
	 * Forces the stored child through Util.demand and writes the result back, so later calls and
	 * getChildLazy see the forced value and the child is not evaluated a second time.
	 */
	public final Object getChild_x() {
		final Object result = (Object) Util.demand(child_x);
		child_x = result;
		return result;
	}

	@Override public String getName() { return "silver:rewrite:anyASTExpr"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_x(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_x; default: return null; } }
	/**
	 * Unlike getChild, which returns null for any index other than 0, this indexes childNames
	 * directly and throws for an out-of-range index.
	 */
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:rewrite:ASTExpr"); }
	/**
	 * Ignores the bindings and passes child_x as stored rather than through getChild_x, so a child
	 * that was never forced reaches PanyAST still unforced.
	 */
	@Override public NAST eval(final OriginContext originCtx, final java.util.Map<String, NAST> bindings) {
		return new PanyAST(false, child_x);
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PanyASTExpr> {
		@Override
		public PanyASTExpr reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			// reify first checks that the requested type unifies with ASTExpr, then that exactly
			// one child and no annotations were given; each failure throws SilverError before the
			// child is reified.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:anyASTExpr AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:rewrite:anyASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:rewrite:anyASTExpr expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_x;
			// The child is reified against a fresh type variable, so any value type is accepted; a
			// failure is rethrown with the production name, child name x, child count 1 and index
			// 0.
			try { c_x = Reflection.reify(rules, new VarTypeRep(), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:anyASTExpr", "x", 1, 0, e); }
			return new PanyASTExpr(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_x);
		}
		/**
		 * Builds without origin info, unlike reify and the Factory.
		 */
		@Override public PanyASTExpr constructDirect(final Object[] children, final Object[] annos) { return new PanyASTExpr(false, children[0]); }
		@Override public String getName() { return "silver:rewrite:anyASTExpr"; }
		@Override public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PanyASTExpr> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NASTExpr> {
		@Override public NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PanyASTExpr(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * A one-argument function from any type to ASTExpr: FunctionTypeRep(1) applied first to
		 * the argument type, then to the result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()), new BaseTypeRep("silver:rewrite:ASTExpr")); }
		@Override public String toString() { return "silver:rewrite:anyASTExpr"; }
	}
}
