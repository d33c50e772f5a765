/*
 * Represents a non-empty list cell of expressions, pairing a head expression with the rest of the
 * list. Evaluation goes through evalList, which evaluates the head with the given bindings and
 * appends it to a caller-supplied list. It then asks the tail to continue into the same list, so
 * the output keeps the source order. Children are stored possibly unforced and forced once by
 * their getters, and instances come from the constructors, the Factory or Prodleton.reify.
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

/** Production silver:rewrite:consASTExpr. */
public final class PconsASTExpr extends NASTExprs {
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final String[] childNames = {"h", "t"};
	/**
	 * Declared types of h and t; the tail has the list's own type, which is what lets the list
	 * recurse.
	 */
	public static final String[] childTypes = {"silver:rewrite:ASTExpr", "silver:rewrite:ASTExprs"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PconsASTExpr> prodleton = new Prodleton();
	public static final NodeFactory<NASTExprs> factory = new Factory();

	/**
	 * Holds the head or an unforced thunk until getChild_h stores the forced value; child_t
	 * behaves the same way through getChild_t.
	 */
	private Object child_h;
	private Object child_t;

	public PconsASTExpr(final NOriginInfo origin, final boolean isUnique, final Object c_h, final Object c_t) {
		super(origin, isUnique);
		this.child_h = c_h;
		this.child_t = c_t;
	}
	public PconsASTExpr(final boolean isUnique, final Object c_h, final Object c_t) { this(null, isUnique, c_h, c_t); }
	/**
	 * Forces and caches the head; the cast throws ClassCastException if the stored value is not an
	 * NASTExpr.
	 */
	public final NASTExpr getChild_h() {
		final NASTExpr result = (NASTExpr) Util.demand(child_h);
		child_h = result;
		return result;
	}
	public final NASTExprs getChild_t() {
		final NASTExprs result = (NASTExprs) Util.demand(child_t);
		child_t = result;
		return result;
	}

	@Override public String getName() { return "silver:rewrite:consASTExpr"; }
	@Override public int getNumberOfChildren() { return 2; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_h(); case 1: return getChild_t(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_h; case 1: return child_t; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:rewrite:ASTExprs"); }
	/**
	 * out is an accumulator shared through the whole list. For a list of expressions e1, e2, out
	 * gains the value of e1 in this call and the value of e2 in the tail's call, in that order.
	 */
	@Override public void evalList(final OriginContext originCtx, final java.util.Map<String, NAST> bindings, final java.util.List<NAST> out) {
		// The head must be added before recursing. If the two lines were swapped, the list e1, e2,
		// e3 would come out as e3, e2, e1.
		out.add(getChild_h().eval(originCtx, bindings));
		getChild_t().evalList(originCtx, bindings, out);
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PconsASTExpr> {
		@Override
		public PconsASTExpr reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checks run in this order: unification with ASTExprs, exactly two children, no
			// annotations. Each failure throws SilverError before any child is reified.
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExprs");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consASTExpr AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:rewrite:consASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:rewrite:consASTExpr expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_h;
			// The head is reified as an ASTExpr before the tail is reified as ASTExprs. A failure
			// is rethrown naming the child and its index out of 2, so the tail is not reified when
			// the head fails.
			try { c_h = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:consASTExpr", "h", 2, 0, e); }
			final Object c_t;
			try { c_t = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExprs"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:consASTExpr", "t", 2, 1, e); }
			return new PconsASTExpr(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_h, c_t);
		}
		/**
		 * Builds without origin info, taking children[0] as head and children[1] as tail.
		 */
		@Override public PconsASTExpr constructDirect(final Object[] children, final Object[] annos) { return new PconsASTExpr(false, children[0], children[1]); }
		@Override public String getName() { return "silver:rewrite:consASTExpr"; }
		@Override public RTTIManager.Nonterminalton<NASTExprs> getNonterminalton() { return NASTExprs.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PconsASTExpr> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NASTExprs> {
		/**
		 * The origin comes from originCtx.makeNewConstructionOrigin(true), whereas reify records
		 * the reified AST as origin.
		 */
		@Override public NASTExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PconsASTExpr(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]); }
		/**
		 * Two-argument function type: FunctionTypeRep(2) applied to ASTExpr, then to ASTExprs,
		 * with ASTExprs as the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExprs")), new BaseTypeRep("silver:rewrite:ASTExprs")); }
		@Override public String toString() { return "silver:rewrite:consASTExpr"; }
	}
}
