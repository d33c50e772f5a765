/*
 * Represents a terminal-building expression in a rewrite rule. Evaluating it yields a terminalAST
 * whose name is the stored string child and whose lexeme and location come from evaluating two
 * sub-expressions under the same bindings. Because lexeme and location are themselves ASTExpr
 * nodes, eval recurses into them and converts each result through NASTExpr.valueOf, one to String
 * and the other to silver:core:Location. As in the other rewrite productions, a Factory builds
 * nodes with a construction origin, and a Prodleton reifies them from a generic AST after checking
 * the type, three children and no annotations.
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

/** Production silver:rewrite:terminalASTExpr. */
public final class PterminalASTExpr extends NASTExpr {
	/**
	 * Child indices 0 to 2 follow the order of childNames, childTypes, the constructor parameters
	 * and the childASTs array in reify.
	 */
	public static final int i_terminalName = 0;
	public static final int i_lexeme = 1;
	public static final int i_location = 2;
	public static final String[] childNames = {"terminalName", "lexeme", "location"};
	/**
	 * lexeme and location are typed as ASTExpr here, not as String and Location; they become those
	 * types only when eval converts their results.
	 */
	public static final String[] childTypes = {"String", "silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final RTTIManager.Prodleton<PterminalASTExpr> prodleton = new Prodleton();
	public static final NodeFactory<NASTExpr> factory = new Factory();

	/**
	 * Each child field starts as whatever the caller passed, possibly a thunk, and its getter
	 * overwrites it with the demanded value.
	 */
	private Object child_terminalName;
	private Object child_lexeme;
	private Object child_location;

	public PterminalASTExpr(final NOriginInfo origin, final boolean isUnique, final Object c_terminalName, final Object c_lexeme, final Object c_location) {
		super(origin, isUnique);
		this.child_terminalName = c_terminalName;
		this.child_lexeme = c_lexeme;
		this.child_location = c_location;
	}
	public PterminalASTExpr(final boolean isUnique, final Object c_terminalName, final Object c_lexeme, final Object c_location) { this(null, isUnique, c_terminalName, c_lexeme, c_location); }
	public final StringCatter getChild_terminalName() {
		final StringCatter result = (StringCatter) Util.demand(child_terminalName);
		child_terminalName = result;
		return result;
	}
	public final NASTExpr getChild_lexeme() {
		// The cast requires an NASTExpr; a child of any other type fails with ClassCastException
		// the first time it is demanded.
		final NASTExpr result = (NASTExpr) Util.demand(child_lexeme);
		child_lexeme = result;
		return result;
	}
	public final NASTExpr getChild_location() {
		final NASTExpr result = (NASTExpr) Util.demand(child_location);
		child_location = result;
		return result;
	}

	@Override public String getName() { return "silver:rewrite:terminalASTExpr"; }
	@Override public int getNumberOfChildren() { return 3; }
	/**
	 * Indices outside 0 to 2 return null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_terminalName(); case 1: return getChild_lexeme(); case 2: return getChild_location(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_terminalName; case 1: return child_lexeme; case 2: return child_location; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:rewrite:ASTExpr"); }
	@Override public NAST eval(final OriginContext originCtx, final java.util.Map<String, NAST> bindings) {
		// The name child is passed lazily, and lexeme is evaluated before location, each with the
		// same bindings map; if lexeme is a varASTExpr with no binding, its SilverError escapes
		// before location is evaluated.
		return new PterminalAST(false, child_terminalName, NASTExpr.valueOf(getChild_lexeme().eval(originCtx, bindings), new BaseTypeRep("String")), NASTExpr.valueOf(getChild_location().eval(originCtx, bindings), new BaseTypeRep("silver:core:Location")));
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PterminalASTExpr> {
		@Override
		public PterminalASTExpr reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:terminalASTExpr AST.");
			// Exactly three child ASTs are required; two children, for example, fail with
			// "expected 3 child(ren), but got 2."
			if (childASTs.length != 3) throw new SilverError("Production silver:rewrite:terminalASTExpr expected 3 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:rewrite:terminalASTExpr expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_terminalName;
			// Children are reified in the order 0, 1, 2, so the first failing child stops the
			// rest; each failure names the child and its index out of 3.
			try { c_terminalName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:terminalASTExpr", "terminalName", 3, 0, e); }
			final Object c_lexeme;
			// The lexeme AST is reified as an ASTExpr, not as a String, in line with childTypes.
			try { c_lexeme = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:terminalASTExpr", "lexeme", 3, 1, e); }
			final Object c_location;
			try { c_location = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:terminalASTExpr", "location", 3, 2, e); }
			return new PterminalASTExpr(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_terminalName, c_lexeme, c_location);
		}
		/**
		 * children must hold at least three entries in constructor order; annos is ignored and the
		 * origin is null.
		 */
		@Override public PterminalASTExpr constructDirect(final Object[] children, final Object[] annos) { return new PterminalASTExpr(false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:rewrite:terminalASTExpr"; }
		@Override public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PterminalASTExpr> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NASTExpr> {
		@Override public NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PterminalASTExpr(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]); }
		/**
		 * The nested applications list the parameters String, ASTExpr and ASTExpr in order, with
		 * the ASTExpr result last, giving a three-argument function type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")); }
		@Override public String toString() { return "silver:rewrite:terminalASTExpr"; }
	}
}
