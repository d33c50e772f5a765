/*
 * Represents a variable in a rewrite-rule pattern. Matching always succeeds and records the
 * matched term in the bindings map under the variable's name. varASTExpr.eval later reads those
 * bindings, so this production fills the shared map and that one consumes it. The other members
 * follow the rest of the rewrite productions: a name child demanded once and cached, a Factory for
 * construction with an origin, and a Prodleton that reifies one String child, with no annotations,
 * as an ASTPattern.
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

/** Production silver:rewrite:varASTPattern. */
public final class PvarASTPattern extends NASTPattern {
	public static final int i_n = 0;
	public static final String[] childNames = {"n"};
	public static final String[] childTypes = {"String"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PvarASTPattern> prodleton = new Prodleton();
	public static final NodeFactory<NASTPattern> factory = new Factory();

	/**
	 * The variable name, replaced by its demanded StringCatter the first time getChild_n runs.
	 */
	private Object child_n;

	public PvarASTPattern(final NOriginInfo origin, final boolean isUnique, final Object c_n) {
		super(origin, isUnique);
		this.child_n = c_n;
	}
	public PvarASTPattern(final boolean isUnique, final Object c_n) { this(null, isUnique, c_n); }
	public final StringCatter getChild_n() {
		// Storing the result back means match and getChildLazy see the forced name after the first
		// demand.
		final StringCatter result = (StringCatter) Util.demand(child_n);
		child_n = result;
		return result;
	}

	@Override public String getName() { return "silver:rewrite:varASTPattern"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_n(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_n; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:rewrite:ASTPattern"); }
	/**
	 * Updates the caller's map instead of returning new bindings, and accepts the term whatever
	 * its shape.
	 */
	@Override public boolean match(final NAST term, final java.util.Map<String, NAST> bindings) {
		// Map.put replaces any earlier entry, so matching x against a and then x against b leaves
		// x bound to b; no equality check is made between the two.
		bindings.put(getChild_n().toString(), term);
		// Returns true for every term.
		return true;
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PvarASTPattern> {
		@Override
		public PvarASTPattern reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
			// The checks run in order: the result type must unify with ASTPattern, then there must
			// be exactly one child, then no annotations.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:varASTPattern AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:rewrite:varASTPattern expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:rewrite:varASTPattern expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_n;
			// The name AST is reified as a String; a failure is rewrapped naming the child n, the
			// count 1 and the index 0.
			try { c_n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:varASTPattern", "n", 1, 0, e); }
			return new PvarASTPattern(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_n);
		}
		/**
		 * annos is ignored and the origin is null.
		 */
		@Override public PvarASTPattern constructDirect(final Object[] children, final Object[] annos) { return new PvarASTPattern(false, children[0]); }
		@Override public String getName() { return "silver:rewrite:varASTPattern"; }
		@Override public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() { return NASTPattern.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PvarASTPattern> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NASTPattern> {
		@Override public NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PvarASTPattern(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * Curried type String -> ASTPattern, built the same way as the expression productions but
		 * with the pattern result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:ASTPattern")); }
		@Override public String toString() { return "silver:rewrite:varASTPattern"; }
	}
}
