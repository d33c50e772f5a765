/*
 * Represents an equality test between two expressions. eval evaluates both operands with the same
 * bindings, compares the resulting ASTs with NASTExpr.astEquals and wraps the outcome in a boolean
 * AST. Operands are stored possibly unforced and forced once by their getters, and instances come
 * from the constructors, the Factory or Prodleton.reify.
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

/** Production silver:rewrite:eqeqASTExpr. */
public final class PeqeqASTExpr extends NASTExpr {
	public static final int i_a = 0;
	public static final int i_b = 1;
	public static final String[] childNames = {"a", "b"};
	/**
	 * Both operands are declared as ASTExpr; reify and the Factory type use the same types.
	 */
	public static final String[] childTypes = {"silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per operand; entries stay null unless filled elsewhere.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PeqeqASTExpr> prodleton = new Prodleton();
	public static final NodeFactory<NASTExpr> factory = new Factory();

	/**
	 * Holds the operand or an unforced thunk until getChild_a stores the forced value; child_b
	 * behaves the same way through getChild_b.
	 */
	private Object child_a;
	private Object child_b;

	public PeqeqASTExpr(final NOriginInfo origin, final boolean isUnique, final Object c_a, final Object c_b) {
		super(origin, isUnique);
		this.child_a = c_a;
		this.child_b = c_b;
	}
	public PeqeqASTExpr(final boolean isUnique, final Object c_a, final Object c_b) { this(null, isUnique, c_a, c_b); }
	/**
	 * Forces and caches operand a; the cast throws ClassCastException if the stored value is not
	 * an NASTExpr.
	 */
	public final NASTExpr getChild_a() {
		final NASTExpr result = (NASTExpr) Util.demand(child_a);
		child_a = result;
		return result;
	}
	public final NASTExpr getChild_b() {
		final NASTExpr result = (NASTExpr) Util.demand(child_b);
		child_b = result;
		return result;
	}

	@Override public String getName() { return "silver:rewrite:eqeqASTExpr"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Returns null for any index other than 0 or 1, while getNameOfChild throws for such an index
	 * because it reads childNames directly.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_a(); case 1: return getChild_b(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_a; case 1: return child_b; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:rewrite:ASTExpr"); }
	@Override public NAST eval(final OriginContext originCtx, final java.util.Map<String, NAST> bindings) {
		// Java evaluates arguments left to right, so a is forced and evaluated before b. Both are
		// evaluated on a normal run, but an exception from a means b is never evaluated. The
		// result is a fresh boolean AST, for example true when astEquals judges the two ASTs
		// equal.
		return new PbooleanAST(false, NASTExpr.astEquals(getChild_a().eval(originCtx, bindings), getChild_b().eval(originCtx, bindings)));
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PeqeqASTExpr> {
		@Override
		public PeqeqASTExpr reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			// Checks run in this order: unification with ASTExpr, exactly two children, no
			// annotations. Each failure throws SilverError before any child is reified.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:eqeqASTExpr AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:rewrite:eqeqASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:rewrite:eqeqASTExpr expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_a;
			// Operand a is reified before b, both as ASTExpr. A failure is rethrown naming the
			// operand and its index out of 2, so b is not reified when a fails.
			try { c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:eqeqASTExpr", "a", 2, 0, e); }
			final Object c_b;
			try { c_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:eqeqASTExpr", "b", 2, 1, e); }
			return new PeqeqASTExpr(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_a, c_b);
		}
		/**
		 * Builds without origin info, taking children[0] as a and children[1] as b.
		 */
		@Override public PeqeqASTExpr constructDirect(final Object[] children, final Object[] annos) { return new PeqeqASTExpr(false, children[0], children[1]); }
		@Override public String getName() { return "silver:rewrite:eqeqASTExpr"; }
		@Override public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PeqeqASTExpr> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NASTExpr> {
		/**
		 * The origin comes from originCtx.makeNewConstructionOrigin(true), whereas reify records
		 * the reified AST as origin.
		 */
		@Override public NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PeqeqASTExpr(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]); }
		/**
		 * Two-argument function type: FunctionTypeRep(2) applied to ASTExpr twice, with ASTExpr as
		 * the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")); }
		@Override public String toString() { return "silver:rewrite:eqeqASTExpr"; }
	}
}
