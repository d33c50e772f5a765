/*
 * Represents a rewrite pattern that matches a nonterminal term whose production name is equal to a
 * given name, whose children match a list of child patterns, and whose annotations match a list of
 * named patterns. match checks the term's shape and name first, then hands the term's children and
 * annotations to the child pattern lists, sharing one bindings map across both steps. Children are
 * stored as plain Objects that the typed getters demand and cache on first use. The Prodleton
 * rebuilds a pattern from a reflected AST by reifying the three children in order, and the Factory
 * builds one from an argument array in the same order.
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

/** Production silver:rewrite:prodCallASTPattern. */
public final class PprodCallASTPattern extends NASTPattern {
	/**
	 * Child positions, matching the order of childNames, childTypes, the getChild switch and the
	 * arrays given to constructDirect and Factory.invoke.
	 */
	public static final int i_prodName = 0;
	public static final int i_children = 1;
	public static final int i_annotations = 2;
	public static final String[] childNames = {"prodName", "children", "annotations"};
	/**
	 * Type names index for index with childNames; reify uses the same types when it reifies each
	 * child.
	 */
	public static final String[] childTypes = {"String", "silver:rewrite:ASTPatterns", "silver:rewrite:NamedASTPatterns"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three rows whose inner arrays start null; none are filled here, so
	 * getChildInheritedAttributes returns null per child unless set elsewhere.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final RTTIManager.Prodleton<PprodCallASTPattern> prodleton = new Prodleton();
	public static final NodeFactory<NASTPattern> factory = new Factory();

	/**
	 * Holds either the constructor argument or, after getChild_prodName has run, the demanded
	 * StringCatter; getChildLazy returns whichever is stored.
	 */
	private Object child_prodName;
	private Object child_children;
	private Object child_annotations;

	public PprodCallASTPattern(final NOriginInfo origin, final boolean isUnique, final Object c_prodName, final Object c_children, final Object c_annotations) {
		super(origin, isUnique);
		this.child_prodName = c_prodName;
		this.child_children = c_children;
		this.child_annotations = c_annotations;
	}
	public PprodCallASTPattern(final boolean isUnique, final Object c_prodName, final Object c_children, final Object c_annotations) { this(null, isUnique, c_prodName, c_children, c_annotations); }
	/**
	 * Demands the stored value, casts it, and writes it back so later calls reuse it. A value of
	 * another type makes the cast throw ClassCastException.
	 */
	public final StringCatter getChild_prodName() {
		final StringCatter result = (StringCatter) Util.demand(child_prodName);
		child_prodName = result;
		return result;
	}
	/**
	 * Same demand-and-store step for the child pattern list, which match passes the term's
	 * children to.
	 */
	public final NASTPatterns getChild_children() {
		final NASTPatterns result = (NASTPatterns) Util.demand(child_children);
		child_children = result;
		return result;
	}
	public final NNamedASTPatterns getChild_annotations() {
		final NNamedASTPatterns result = (NNamedASTPatterns) Util.demand(child_annotations);
		child_annotations = result;
		return result;
	}

	@Override public String getName() { return "silver:rewrite:prodCallASTPattern"; }
	@Override public int getNumberOfChildren() { return 3; }
	/**
	 * Demands through the typed getters. Indexes outside 0 to 2 return null here, while
	 * getNameOfChild throws for them.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_prodName(); case 1: return getChild_children(); case 2: return getChild_annotations(); default: return null; } }
	/**
	 * Returns the stored object as is, undemanded or already demanded, depending on earlier getter
	 * calls.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_prodName; case 1: return child_children; case 2: return child_annotations; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:rewrite:ASTPattern"); }
	/**
	 * All three conditions must hold, and && stops at the first failure. A term that is not a
	 * PnonterminalAST, including null, fails before any getter is called. When the name differs,
	 * the children and annotations are never examined. This method does not remove any bindings
	 * that child matching added if the annotations check then fails.
	 */
	@Override public boolean match(final NAST term, final java.util.Map<String, NAST> bindings) {
		// Names are compared as Strings with equals, so the match is exact and case-sensitive;
		// e.g. a pattern named "add" accepts a term named "add" and rejects one named "Add"
		// without looking at its children.
		return term instanceof PnonterminalAST && ((PnonterminalAST) term).getChild_prodName().toString().equals(getChild_prodName().toString())
			&& getChild_children().matchList(((PnonterminalAST) term).getChild_children(), bindings)
			&& getChild_annotations().matchNamed(((PnonterminalAST) term).getChild_annotations(), bindings);
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PprodCallASTPattern> {
		@Override
		public PprodCallASTPattern reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:prodCallASTPattern AST.");
			// Exactly three children are required, and the result type must unify with ASTPattern;
			// the type is checked first.
			if (childASTs.length != 3) throw new SilverError("Production silver:rewrite:prodCallASTPattern expected 3 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:rewrite:prodCallASTPattern expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_prodName;
			// Children are reified in order 0, 1, 2 against their declared types. A failure is
			// wrapped with the production name, child name, child count 3 and index, e.g. a bad
			// annotations child reports index 2.
			try { c_prodName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:prodCallASTPattern", "prodName", 3, 0, e); }
			final Object c_children;
			try { c_children = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPatterns"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:prodCallASTPattern", "children", 3, 1, e); }
			final Object c_annotations;
			try { c_annotations = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTPatterns"), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:prodCallASTPattern", "annotations", 3, 2, e); }
			// The reified children are stored undemanded and are cast only when a getter first
			// demands them.
			return new PprodCallASTPattern(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_prodName, c_children, c_annotations);
		}
		/**
		 * Reads children[0] to children[2] in childNames order, ignores annos, and attaches no
		 * origin.
		 */
		@Override public PprodCallASTPattern constructDirect(final Object[] children, final Object[] annos) { return new PprodCallASTPattern(false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:rewrite:prodCallASTPattern"; }
		@Override public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() { return NASTPattern.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PprodCallASTPattern> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NASTPattern> {
		/**
		 * Same argument order as constructDirect, with a new construction origin taken from the
		 * context.
		 */
		@Override public NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PprodCallASTPattern(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]); }
		/**
		 * Applies a three-argument function type to String, ASTPatterns and NamedASTPatterns in
		 * turn, giving result ASTPattern; the nesting must follow childTypes.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:ASTPatterns")), new BaseTypeRep("silver:rewrite:NamedASTPatterns")), new BaseTypeRep("silver:rewrite:ASTPattern")); }
		@Override public String toString() { return "silver:rewrite:prodCallASTPattern"; }
	}
}
