/*
 * Defines a decoration-site tree node with two String children, prodOrSig and sigName, and a
 * nested DecSiteTree child, deps, which is its only decorable child. decSitePP builds a sentence
 * from the two names and then appends the decSitePP of deps, so printing walks down the whole
 * tree. The inherited maxDepth is handed to deps unchanged. evalUndecorate rebuilds the node
 * around the undecorated form of deps. Prodleton checks the type, the count of three children and
 * that there are no annotations before reifying each child, and Factory builds the node straight
 * from an array.
 */
package silver.compiler.definition.flow.ast;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import silver.core.NAST;

/**
 * Production silver:compiler:definition:flow:ast:projectedDepsDec. Child sigName of prodOrSig, supplied the inherited attributes projected from the sites in deps.
 */
public final class PprojectedDepsDec extends NDecSiteTree {
	/**
	 * Positions are shared by childNames, the getChild switch, the constructor and the childAsIs
	 * calls in the attribute equations.
	 */
	public static final int i_prodOrSig = 0;
	public static final int i_sigName = 1;
	public static final int i_deps = 2;
	public static final String[] childNames = {"prodOrSig", "sigName", "deps"};
	/**
	 * Only deps names a type, because it is the one nonterminal child.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:flow:ast:DecSiteTree"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three slots, but only the deps slot is allocated, by the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final RTTIManager.Prodleton<PprojectedDepsDec> prodleton = new Prodleton();
	public static final NodeFactory<NDecSiteTree> factory = new Factory();
	static {
		// The array has to exist before initProductionAttributeDefinitions writes the maxDepth
		// equation into it; the static initializer ensures this during class initialization.
		childInheritedAttributes[i_deps] = new Lazy[NDecSiteTree.num_inh_attrs];
	}
	private Object child_prodOrSig;
	private Object child_sigName;
	private Object child_deps;

	public PprojectedDepsDec(final boolean isUnique, final Object c_prodOrSig, final Object c_sigName, final Object c_deps) {
		super(isUnique);
		child_prodOrSig = c_prodOrSig;
		child_sigName = c_sigName;
		child_deps = c_deps;
	}
	public PprojectedDepsDec(final Object c_prodOrSig, final Object c_sigName, final Object c_deps) { this(false, c_prodOrSig, c_sigName, c_deps); }
	public final StringCatter getChild_prodOrSig() {
		final StringCatter result = (StringCatter)Util.demand(child_prodOrSig);
		child_prodOrSig = result;
		return result;
	}
	public final StringCatter getChild_sigName() {
		final StringCatter result = (StringCatter)Util.demand(child_sigName);
		child_sigName = result;
		return result;
	}
	public final NDecSiteTree getChild_deps() {
		// Forces and caches deps; a value that is not an NDecSiteTree throws ClassCastException.
		final NDecSiteTree result = (NDecSiteTree)Util.demand(child_deps);
		child_deps = result;
		return result;
	}

	@Override public String getName() { return "silver:compiler:definition:flow:ast:projectedDepsDec"; }
	@Override public int getNumberOfChildren() { return 3; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_prodOrSig(); case 1: return getChild_sigName(); case 2: return getChild_deps(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_prodOrSig; case 1: return child_sigName; case 2: return child_deps; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * Only index 2 is decorable, which matches the one inherited-attribute array allocated above.
	 */
	@Override public boolean isChildDecorable(final int i) { return i == 2; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The two String children are kept in their stored form, while deps is replaced by the
	 * context's undecorated version, so the copy does not hold the decorated subtree.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PprojectedDepsDec(false, child_prodOrSig, child_sigName, context.childUndecoratedLazy(2)); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"); }
	@Override public PprojectedDepsDec updateAnnos(final Object[] annos) { return this; }
	@Override public RTTIManager.Prodleton<PprojectedDepsDec> getProdleton() { return prodleton; }

	static void initProductionAttributeDefinitions() {
		// Note that sigName (child 1) comes before prodOrSig (child 0). With prodOrSig "p",
		// sigName "c" and deps a neverDec, the result is "child c of p decorated with the
		// dependencies of never decorated".
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree] = context -> new StringCatter(new StringCatter("child "), new StringCatter(((StringCatter)context.childAsIs(1)), new StringCatter(new StringCatter(" of "), new StringCatter(((StringCatter)context.childAsIs(0)), new StringCatter(new StringCatter(" decorated with the dependencies of "), ((StringCatter)context.childDecorated(2).synthesized(Init.silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree)))))));
		// The parent's maxDepth is passed to deps as is, so this node does not change the depth.
		childInheritedAttributes[i_deps][Init.silver_compiler_definition_flow_ast_maxDepth__ON__silver_compiler_definition_flow_ast_DecSiteTree] = context -> (Integer)context.inherited(Init.silver_compiler_definition_flow_ast_maxDepth__ON__silver_compiler_definition_flow_ast_DecSiteTree);
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PprojectedDepsDec> {
		@Override
		public PprojectedDepsDec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:projectedDepsDec AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:definition:flow:ast:projectedDepsDec expected 3 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:flow:ast:projectedDepsDec expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[3];
			// The third child is reified at DecSiteTree type, so any nested production that
			// unifies with it is accepted.
			final TypeRep[] types = {new BaseTypeRep("String"), new BaseTypeRep("String"), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")};
			for (int i = 0; i < 3; i++) {
				try { c[i] = Reflection.reify(rules, types[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:projectedDepsDec", childNames[i], 3, i, e); }
			}
			return constructDirect(c, null);
		}
		/**
		 * Children go to the constructor in order, and the annotations argument is ignored.
		 */
		@Override public PprojectedDepsDec constructDirect(final Object[] children, final Object[] annos) { return new PprojectedDepsDec(false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:definition:flow:ast:projectedDepsDec"; }
		@Override public RTTIManager.Nonterminalton<NDecSiteTree> getNonterminalton() { return NDecSiteTree.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:flow:ast:DecSiteTree ::= String String silver:compiler:definition:flow:ast:DecSiteTree)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NDecSiteTree> {
		@Override public NDecSiteTree invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PprojectedDepsDec(false, children[0], children[1], children[2]); }
		/**
		 * Curried type String -> String -> DecSiteTree -> DecSiteTree; the innermost AppTypeRep
		 * applies the three-argument function type to the first String.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")); }
		@Override public String toString() { return "silver:compiler:definition:flow:ast:projectedDepsDec"; }
	}
}
