/*
 * Builds a decoration-site tree node meaning "decorated as translation attribute attrName of the
 * tree at dec". It has a String child and a nested DecSiteTree child, both stored lazily and
 * cached once forced. Its decSitePP equation prints this step and then recurses into dec's own
 * decSitePP, while maxDepth is handed down to dec unchanged. Prodleton checks and rebuilds
 * instances from reflected ASTs, and Factory builds them from a plain child array; both go through
 * the same four-argument constructor.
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
 * Production silver:compiler:definition:flow:ast:transAttrDec. Decorated as translation attribute attrName of a tree decorated at dec.
 */
public final class PtransAttrDec extends NDecSiteTree {
	/**
	 * Child indexes; they match the order of childNames, childTypes and the reify types array, so
	 * all of these must change together.
	 */
	public static final int i_attrName = 0;
	public static final int i_dec = 1;
	public static final String[] childNames = {"attrName", "dec"};
	/**
	 * The null entry is the String child attrName, which has no nonterminal type name; only dec
	 * carries one.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:flow:ast:DecSiteTree"};
	/**
	 * Indexed by NDecSiteTree's synthesized-attribute slots; only the slots set in
	 * initProductionAttributeDefinitions hold equations, and the rest stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, but only the dec row is allocated (in the static block), so
	 * getChildInheritedAttributes(0) returns null, consistent with attrName not being decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PtransAttrDec> prodleton = new Prodleton();
	public static final NodeFactory<NDecSiteTree> factory = new Factory();
	static {
		// Allocates the row before initProductionAttributeDefinitions writes maxDepth into it;
		// without it that write would hit a null row.
		childInheritedAttributes[i_dec] = new Lazy[NDecSiteTree.num_inh_attrs];
	}
	/**
	 * Holds either an unevaluated thunk or the forced value; the getters overwrite it with the
	 * forced value.
	 */
	private Object child_attrName;
	private Object child_dec;

	public PtransAttrDec(final boolean isUnique, final Object c_attrName, final Object c_dec) {
		super(isUnique);
		child_attrName = c_attrName;
		child_dec = c_dec;
	}
	public PtransAttrDec(final Object c_attrName, final Object c_dec) { this(false, c_attrName, c_dec); }
	/**
	 * Util.demand forces the child if it is still a thunk, and the write-back means later calls
	 * skip the evaluation; a child that is not a StringCatter fails the cast with
	 * ClassCastException.
	 */
	public final StringCatter getChild_attrName() {
		final StringCatter result = (StringCatter)Util.demand(child_attrName);
		child_attrName = result;
		return result;
	}
	public final NDecSiteTree getChild_dec() {
		final NDecSiteTree result = (NDecSiteTree)Util.demand(child_dec);
		child_dec = result;
		return result;
	}

	@Override public String getName() { return "silver:compiler:definition:flow:ast:transAttrDec"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * getChild forces and caches the child, while getChildLazy returns whatever is stored; both
	 * return null for an index outside 0..1.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_attrName(); case 1: return getChild_dec(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_attrName; case 1: return child_dec; default: return null; } }
	/**
	 * Unlike getChild, an index outside 0..1 throws ArrayIndexOutOfBoundsException here, because
	 * it indexes childNames directly.
	 */
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * Only dec (index 1) is decorated; attrName is a plain string and is read with childAsIs.
	 */
	@Override public boolean isChildDecorable(final int i) { return i == 1; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Keeps attrName exactly as stored (possibly still lazy) and replaces dec with the context's
	 * undecorated form of child 1, so no decoration of dec carries over into the new node.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PtransAttrDec(false, child_attrName, context.childUndecoratedLazy(1)); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"); }
	/**
	 * The production declares no annotations, so the node is returned unchanged.
	 */
	@Override public PtransAttrDec updateAnnos(final Object[] annos) { return this; }
	@Override public RTTIManager.Prodleton<PtransAttrDec> getProdleton() { return prodleton; }

	static void initProductionAttributeDefinitions() {
		// Example: with attrName "t" and dec's decSitePP "X", the result is "translation attribute
		// t of X". attrName is read undecorated, but dec must be reached through childDecorated(1)
		// so that its synthesized decSitePP can be computed with the inherited attributes supplied
		// below.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree] = context -> new StringCatter(new StringCatter("translation attribute "), new StringCatter(((StringCatter)context.childAsIs(0)), new StringCatter(new StringCatter(" of "), ((StringCatter)context.childDecorated(1).synthesized(Init.silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree)))));
		// Copies this node's maxDepth straight to dec with no change, so this step does not count
		// against any depth limit.
		childInheritedAttributes[i_dec][Init.silver_compiler_definition_flow_ast_maxDepth__ON__silver_compiler_definition_flow_ast_DecSiteTree] = context -> (Integer)context.inherited(Init.silver_compiler_definition_flow_ast_maxDepth__ON__silver_compiler_definition_flow_ast_DecSiteTree);
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PtransAttrDec> {
		@Override
		public PtransAttrDec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree");
			// The expected result type must unify with DecSiteTree; any other target type stops
			// reification with a SilverError naming both types.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:transAttrDec AST.");
			// Arity and annotation checks run before any child is reified, so a malformed AST
			// fails without partial work.
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:flow:ast:transAttrDec expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:flow:ast:transAttrDec expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[2];
			// Expected type for each child position: String for attrName, DecSiteTree for dec.
			final TypeRep[] types = {new BaseTypeRep("String"), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")};
			for (int i = 0; i < 2; i++) {
				// Each child is reified against its own expected type; a failure is rethrown with
				// the production name, the child name, the child count and the index, so the error
				// shows which child broke.
				try { c[i] = Reflection.reify(rules, types[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:transAttrDec", childNames[i], 2, i, e); }
			}
			// constructDirect reads only the children, so passing null annotations is accepted.
			return constructDirect(c, null);
		}
		@Override public PtransAttrDec constructDirect(final Object[] children, final Object[] annos) { return new PtransAttrDec(false, children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:definition:flow:ast:transAttrDec"; }
		@Override public RTTIManager.Nonterminalton<NDecSiteTree> getNonterminalton() { return NDecSiteTree.nonterminalton; }
		/**
		 * Written as the result type ::= child types in child order, the same shape
		 * Factory.getType builds.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:flow:ast:DecSiteTree ::= String silver:compiler:definition:flow:ast:DecSiteTree)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NDecSiteTree> {
		@Override public NDecSiteTree invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PtransAttrDec(false, children[0], children[1]); }
		/**
		 * A curried function type of arity 2: applied to String, then to DecSiteTree, it yields
		 * DecSiteTree.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")); }
		@Override public String toString() { return "silver:compiler:definition:flow:ast:transAttrDec"; }
	}
}
