/*
 * Represents the wildcard in a rewrite-rule pattern: it accepts any term and leaves the bindings
 * map untouched, so nothing it matches can be named on the rule's right-hand side. The production
 * has no children, so its child tables are empty and the child accessors return null or index
 * empty arrays. A Factory builds it with a construction origin, and a Prodleton reifies it after
 * checking for an ASTPattern type, zero children and no annotations.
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

/** Production silver:rewrite:wildASTPattern. */
public final class PwildASTPattern extends NASTPattern {
	/**
	 * The tables are empty, so getNameOfChild and getChildInheritedAttributes throw
	 * ArrayIndexOutOfBoundsException for every index.
	 */
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A zero-length outer array: there are no per-child inherited attribute slots.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final RTTIManager.Prodleton<PwildASTPattern> prodleton = new Prodleton();
	public static final NodeFactory<NASTPattern> factory = new Factory();


	public PwildASTPattern(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
	/**
	 * Leaves the origin null; constructDirect uses this form.
	 */
	public PwildASTPattern(final boolean isUnique) { this(null, isUnique); }

	@Override public String getName() { return "silver:rewrite:wildASTPattern"; }
	@Override public int getNumberOfChildren() { return 0; }
	/**
	 * Always null, whatever the index, because the production has no child.
	 */
	@Override public Object getChild(final int i) { return null; }
	@Override public Object getChildLazy(final int i) { return null; }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:rewrite:ASTPattern"); }
	/**
	 * Accepts every term and leaves bindings unchanged, whereas varASTPattern adds an entry.
	 */
	@Override public boolean match(final NAST term, final java.util.Map<String, NAST> bindings) {
		return true;
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PwildASTPattern> {
		@Override
		public PwildASTPattern reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:wildASTPattern AST.");
			// Any child AST is an error; a single child, for example, yields "expected 0
			// child(ren), but got 1."
			if (childASTs.length != 0) throw new SilverError("Production silver:rewrite:wildASTPattern expected 0 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:rewrite:wildASTPattern expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// With no children to reify, the only step after the checks is building the origin
			// from origAST and rules.
			return new PwildASTPattern(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false);
		}
		/**
		 * Both arrays are ignored.
		 */
		@Override public PwildASTPattern constructDirect(final Object[] children, final Object[] annos) { return new PwildASTPattern(false); }
		@Override public String getName() { return "silver:rewrite:wildASTPattern"; }
		@Override public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() { return NASTPattern.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PwildASTPattern> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NASTPattern> {
		@Override public NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PwildASTPattern(originCtx.makeNewConstructionOrigin(true), false); }
		/**
		 * With zero parameters, the function type is applied only to the ASTPattern result, one
		 * application fewer than in the one-child productions.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:rewrite:ASTPattern")); }
		@Override public String toString() { return "silver:rewrite:wildASTPattern"; }
	}
}
