/*
 * Represents, as a DecSiteTree node, a decoration site with two children: a production name and a
 * VertexType. Its only synthesized attribute, decSitePP, renders the site as the vertex type's own
 * vertexPP text followed by " in hidden production " and the production name. Nodes come from the
 * constructors and Factory.invoke, which store the children unevaluated, or from Prodleton.reify,
 * which checks the AST's type, child count and annotations first. The decSitePP rule sits in the
 * static synthesizedAttributes table shared by every instance, and exists only after
 * initProductionAttributeDefinitions has run.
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
 * Production silver:compiler:definition:flow:ast:hiddenProdDec. Decorated at vertex vt of production prodName, which is not exported to the grammar being checked.
 */
public final class PhiddenProdDec extends NDecSiteTree {
	/**
	 * prodName is child 0 and vt is child 1, in getChild, getChildLazy, childNames and the
	 * children arrays.
	 */
	public static final int i_prodName = 0;
	public static final int i_vt = 1;
	public static final String[] childNames = {"prodName", "vt"};
	/**
	 * Only the second child, a nonterminal, records its type name; the String child has null.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:flow:ast:VertexType"};
	/**
	 * Sized by num_syn_attrs from NDecSiteTree. Only the decSitePP entry is assigned here.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Two inner arrays, both left null, so getChildInheritedAttributes returns null for either
	 * child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PhiddenProdDec> prodleton = new Prodleton();
	public static final NodeFactory<NDecSiteTree> factory = new Factory();
	private Object child_prodName;
	private Object child_vt;

	/**
	 * Both children are stored as passed. The getters later overwrite each field with its demanded
	 * value.
	 */
	public PhiddenProdDec(final boolean isUnique, final Object c_prodName, final Object c_vt) {
		super(isUnique);
		child_prodName = c_prodName;
		child_vt = c_vt;
	}
	public PhiddenProdDec(final Object c_prodName, final Object c_vt) { this(false, c_prodName, c_vt); }
	/**
	 * Caches the demanded StringCatter in child_prodName; another type throws ClassCastException.
	 */
	public final StringCatter getChild_prodName() {
		final StringCatter result = (StringCatter)Util.demand(child_prodName);
		child_prodName = result;
		return result;
	}
	/**
	 * Caches the demanded NVertexType in child_vt, with the same cast rule.
	 */
	public final NVertexType getChild_vt() {
		final NVertexType result = (NVertexType)Util.demand(child_vt);
		child_vt = result;
		return result;
	}

	@Override public String getName() { return "silver:compiler:definition:flow:ast:hiddenProdDec"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Index 0 or 1 returns a demanded child and any other index returns null. getNameOfChild
	 * throws ArrayIndexOutOfBoundsException for those other indices instead.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_prodName(); case 1: return getChild_vt(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_prodName; case 1: return child_vt; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * Neither child is decorable, so vt is not decorated by this node and getChildDecSite returns
	 * null.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"); }
	/**
	 * No annotations are defined, so the node is returned unchanged.
	 */
	@Override public PhiddenProdDec updateAnnos(final Object[] annos) { return this; }
	@Override public RTTIManager.Prodleton<PhiddenProdDec> getProdleton() { return prodleton; }

	static void initProductionAttributeDefinitions() {
		// Reads vt undecorated with childAsIs(1), asks it for vertexPP, and appends " in hidden
		// production " and the production name. If vt's vertexPP were "child x" and prodName
		// "a:b", the result would be "child x in hidden production a:b".
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree] = context -> new StringCatter(((StringCatter)((NVertexType)context.childAsIs(1)).synthesized(Init.silver_compiler_definition_flow_ast_vertexPP__ON__silver_compiler_definition_flow_ast_VertexType)), new StringCatter(new StringCatter(" in hidden production "), ((StringCatter)context.childAsIs(0))));
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PhiddenProdDec> {
		/**
		 * Fails with SilverError if the result type does not unify with DecSiteTree, if there are
		 * not exactly two child ASTs, or if any annotation name is present. These checks happen
		 * before any child is reified.
		 */
		@Override
		public PhiddenProdDec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:hiddenProdDec AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:flow:ast:hiddenProdDec expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:flow:ast:hiddenProdDec expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[2];
			// Child 0 is reified as String and child 1 as VertexType, in that order.
			final TypeRep[] types = {new BaseTypeRep("String"), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")};
			for (int i = 0; i < 2; i++) {
				// A SilverException on child i is rethrown as ChildReifyTraceException with the
				// production name, that child's name, the count 2 and index i. A failure on the
				// name stops vt from being reified.
				try { c[i] = Reflection.reify(rules, types[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:hiddenProdDec", childNames[i], 2, i, e); }
			}
			// Null annotations are passed because none are expected and constructDirect does not
			// read them.
			return constructDirect(c, null);
		}
		@Override public PhiddenProdDec constructDirect(final Object[] children, final Object[] annos) { return new PhiddenProdDec(false, children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:definition:flow:ast:hiddenProdDec"; }
		@Override public RTTIManager.Nonterminalton<NDecSiteTree> getNonterminalton() { return NDecSiteTree.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:flow:ast:DecSiteTree ::= String silver:compiler:definition:flow:ast:VertexType)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NDecSiteTree> {
		/**
		 * Builds the node from the first two entries of children with isUnique false; originCtx
		 * and annotations are not used.
		 */
		@Override public NDecSiteTree invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PhiddenProdDec(false, children[0], children[1]); }
		/**
		 * Curried type String -> VertexType -> DecSiteTree, from a two-argument FunctionTypeRep
		 * with no named parameters.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")); }
		@Override public String toString() { return "silver:compiler:definition:flow:ast:hiddenProdDec"; }
	}
}
