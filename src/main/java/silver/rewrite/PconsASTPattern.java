/*
 * Represents a non-empty list cell of patterns and matches it against a list of terms cell by
 * cell. matchList succeeds only when the terms are themselves a PconsAST cell whose head matches
 * this head pattern and whose tail matches this tail pattern list. A single bindings map is passed
 * through every step. Children are stored possibly unforced and forced once by their getters, and
 * instances come from the constructors, the Factory or Prodleton.reify.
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

/** Production silver:rewrite:consASTPattern. */
public final class PconsASTPattern extends NASTPatterns {
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final String[] childNames = {"h", "t"};
	/**
	 * Declared types of h and t; the tail has the pattern-list type, so matching recurses down the
	 * list.
	 */
	public static final String[] childTypes = {"silver:rewrite:ASTPattern", "silver:rewrite:ASTPatterns"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PconsASTPattern> prodleton = new Prodleton();
	public static final NodeFactory<NASTPatterns> factory = new Factory();

	/**
	 * Holds the head pattern or an unforced thunk until getChild_h stores the forced value;
	 * child_t behaves the same way through getChild_t.
	 */
	private Object child_h;
	private Object child_t;

	public PconsASTPattern(final NOriginInfo origin, final boolean isUnique, final Object c_h, final Object c_t) {
		super(origin, isUnique);
		this.child_h = c_h;
		this.child_t = c_t;
	}
	public PconsASTPattern(final boolean isUnique, final Object c_h, final Object c_t) { this(null, isUnique, c_h, c_t); }
	/**
	 * Forces and caches the head; the cast throws ClassCastException if the stored value is not an
	 * NASTPattern.
	 */
	public final NASTPattern getChild_h() {
		final NASTPattern result = (NASTPattern) Util.demand(child_h);
		child_h = result;
		return result;
	}
	public final NASTPatterns getChild_t() {
		final NASTPatterns result = (NASTPatterns) Util.demand(child_t);
		child_t = result;
		return result;
	}

	@Override public String getName() { return "silver:rewrite:consASTPattern"; }
	@Override public int getNumberOfChildren() { return 2; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_h(); case 1: return getChild_t(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_h; case 1: return child_t; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:rewrite:ASTPatterns"); }
	/**
	 * Any terms that are not a PconsAST cell give false at once, so a pattern list longer than the
	 * term list fails when it reaches the end of the terms.
	 */
	@Override public boolean matchList(final NASTs terms, final java.util.Map<String, NAST> bindings) {
		// && short-circuits, so the tail is tried only if the head matched, and the first failing
		// element ends the match. The same bindings map goes to both calls, so any entries the
		// head's match puts there are present when the tail is matched. Example: patterns p1, p2
		// against terms t1, t2 run match(p1, t1), then match(p2, t2), then the rest of the pattern
		// list against the rest of the terms.
		return terms instanceof PconsAST && getChild_h().match(((PconsAST) terms).getChild_h(), bindings) && getChild_t().matchList(((PconsAST) terms).getChild_t(), bindings);
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PconsASTPattern> {
		@Override
		public PconsASTPattern reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checks run in this order: unification with ASTPatterns, exactly two children, no
			// annotations. Each failure throws SilverError before any child is reified.
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPatterns");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consASTPattern AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:rewrite:consASTPattern expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:rewrite:consASTPattern expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_h;
			// The head is reified as an ASTPattern before the tail is reified as ASTPatterns. A
			// failure is rethrown naming the child and its index out of 2, so the tail is not
			// reified when the head fails.
			try { c_h = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPattern"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:consASTPattern", "h", 2, 0, e); }
			final Object c_t;
			try { c_t = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPatterns"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:consASTPattern", "t", 2, 1, e); }
			return new PconsASTPattern(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_h, c_t);
		}
		/**
		 * Builds without origin info, taking children[0] as head and children[1] as tail.
		 */
		@Override public PconsASTPattern constructDirect(final Object[] children, final Object[] annos) { return new PconsASTPattern(false, children[0], children[1]); }
		@Override public String getName() { return "silver:rewrite:consASTPattern"; }
		@Override public RTTIManager.Nonterminalton<NASTPatterns> getNonterminalton() { return NASTPatterns.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PconsASTPattern> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NASTPatterns> {
		/**
		 * The origin comes from originCtx.makeNewConstructionOrigin(true), whereas reify records
		 * the reified AST as origin.
		 */
		@Override public NASTPatterns invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PconsASTPattern(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]); }
		/**
		 * Two-argument function type: FunctionTypeRep(2) applied to ASTPattern, then to
		 * ASTPatterns, with ASTPatterns as the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:ASTPattern")), new BaseTypeRep("silver:rewrite:ASTPatterns")), new BaseTypeRep("silver:rewrite:ASTPatterns")); }
		@Override public String toString() { return "silver:rewrite:consASTPattern"; }
	}
}
