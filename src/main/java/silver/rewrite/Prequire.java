/*
 * A strategy node that returns the input term unchanged only when the term matches pattern p and
 * the condition cond, evaluated under the bindings that match produced, yields a boolean AST
 * holding true; otherwise apply returns null, which PrewriteWith turns into nothing. Both children
 * are stored as possibly unevaluated objects and are forced on first access, with the forced value
 * cached back into the field. Nodes are built directly by the constructors, by Factory.invoke with
 * a fresh construction origin, or by Prodleton.reify, which checks an AST's type, child count and
 * annotations before reifying each child. The static arrays describe the production's shape to the
 * runtime.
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

/** Production silver:rewrite:require. */
public final class Prequire extends NStrategy {
	/**
	 * These indices agree with the order of childNames, childTypes, getChild and getChildLazy: p
	 * is 0 and cond is 1.
	 */
	public static final int i_p = 0;
	public static final int i_cond = 1;
	public static final String[] childNames = {"p", "cond"};
	public static final String[] childTypes = {"silver:rewrite:ASTPattern", "silver:rewrite:ASTExpr"};
	/**
	 * Sized by num_syn_attrs from NStrategy and shared by every instance; getSynthesized reads it
	 * by index.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, indexed like childNames; initProductionAttributeDefinitions adds nothing,
	 * so the rows stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<Prequire> prodleton = new Prodleton();
	public static final NodeFactory<NStrategy> factory = new Factory();

	/**
	 * Each field holds either a finished node or a value still to be forced by Util.demand; the
	 * getters replace it with the forced result.
	 */
	private Object child_p;
	private Object child_cond;

	/**
	 * origin may be null, which is what the shorter constructor passes.
	 */
	public Prequire(final NOriginInfo origin, final boolean isUnique, final Object c_p, final Object c_cond) {
		super(origin, isUnique);
		this.child_p = c_p;
		this.child_cond = c_cond;
	}
	public Prequire(final boolean isUnique, final Object c_p, final Object c_cond) { this(null, isUnique, c_p, c_cond); }
	public final NASTPattern getChild_p() {
		// A demanded value that is not an NASTPattern fails this cast; writing the result back
		// means later calls skip forcing again.
		final NASTPattern result = (NASTPattern) Util.demand(child_p);
		child_p = result;
		return result;
	}
	public final NASTExpr getChild_cond() {
		final NASTExpr result = (NASTExpr) Util.demand(child_cond);
		child_cond = result;
		return result;
	}

	@Override public String getName() { return "silver:rewrite:require"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Indices other than 0 and 1 give null here, whereas getNameOfChild indexes childNames
	 * directly and throws for them.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_p(); case 1: return getChild_cond(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_p; case 1: return child_cond; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * No child is decorable, which matches getChildDecSite always returning null.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:rewrite:Strategy"); }
	@Override public NAST apply(final OriginContext originCtx, final NAST term) {
		// A fresh map on each call keeps bindings from one term out of the next; match fills it
		// with the pattern's variables for cond to read.
		final java.util.Map<String, NAST> b = new java.util.HashMap<>();
		// When the pattern fails, cond is never evaluated.
		if (!getChild_p().match(term, b)) return null;
		final NAST v = getChild_cond().eval(originCtx, b);
		// Any result other than a PbooleanAST, null included, counts as failure just like false.
		// Example: cond gives a boolean AST holding true, so the same term object comes back;
		// holding false or any other AST gives null.
		return v instanceof PbooleanAST && ((PbooleanAST) v).getChild_b() ? term : null;
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Prequire> {
		@Override
		public Prequire reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checks run in order (result type, then two children, then no annotations), and each
			// throws SilverError before any child is reified.
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:require AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:rewrite:require expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:rewrite:require expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_p;
			// A child's reify failure is rethrown with the production name, the child's name, the
			// child count 2 and the child's index, so the trace shows which child broke.
			try { c_p = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPattern"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:require", "p", 2, 0, e); }
			final Object c_cond;
			try { c_cond = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:require", "cond", 2, 1, e); }
			// The node records the AST and rules it was reified from and is built as not unique.
			return new Prequire(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_p, c_cond);
		}
		/**
		 * No checks and no origin here; children[0] becomes p and children[1] becomes cond, and
		 * annos is ignored.
		 */
		@Override public Prequire constructDirect(final Object[] children, final Object[] annos) { return new Prequire(false, children[0], children[1]); }
		@Override public String getName() { return "silver:rewrite:require"; }
		@Override public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() { return NStrategy.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<Prequire> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NStrategy> {
		/**
		 * The origin comes from originCtx; annotations are ignored because the production has
		 * none.
		 */
		@Override public NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Prequire(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]); }
		/**
		 * Nested applications encode a two-argument function ASTPattern -> ASTExpr -> Strategy;
		 * getTypeUnparse prints this type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:ASTPattern")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:Strategy")); }
		@Override public String toString() { return "silver:rewrite:require"; }
	}
}
