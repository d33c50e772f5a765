/*
 * Represents one flow-graph vertex as a Silver node with four children: a VertexType parent and
 * three strings, prodName, sigName and attrName. Each child is stored as it was passed, possibly
 * unevaluated, and its typed getter forces it on first access. The vertexName attribute is
 * computed by a lambda that initProductionAttributeDefinitions puts in the shared
 * synthesizedAttributes table, and getSynthesized reads from that table, so the init step must run
 * before vertexName is demanded. Prodleton rebuilds the node from an AST during reflection, and
 * Factory builds it from a children array; both pass isUnique as false.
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
 * Production silver:compiler:definition:flow:ast:subtermInhVertex. The vertex for inherited attribute attrName on a subterm.
 */
public final class PsubtermInhVertex extends NFlowVertex {
	/**
	 * These index constants give each child's position in childNames and in the getChild and
	 * getChildLazy switches.
	 */
	public static final int i_parent = 0;
	public static final int i_prodName = 1;
	public static final int i_sigName = 2;
	public static final int i_attrName = 3;
	public static final String[] childNames = {"parent", "prodName", "sigName", "attrName"};
	/**
	 * Only the parent child carries a nonterminal type name; the three string children have null
	 * entries.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:flow:ast:VertexType", null, null, null};
	/**
	 * Shared by every instance and indexed by attribute number. Slots that
	 * initProductionAttributeDefinitions does not set stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. This class never fills the rows, which fits isChildDecorable returning
	 * false for every child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final RTTIManager.Prodleton<PsubtermInhVertex> prodleton = new Prodleton();
	public static final NodeFactory<NFlowVertex> factory = new Factory();
	/**
	 * Holds either a value or a lazy value until getChild_parent forces it and overwrites it with
	 * the result.
	 */
	private Object child_parent;
	private Object child_prodName;
	private Object child_sigName;
	private Object child_attrName;

	/**
	 * isUnique is passed straight to NFlowVertex. The children are kept as given and are not
	 * evaluated here.
	 */
	public PsubtermInhVertex(final boolean isUnique, final Object c_parent, final Object c_prodName, final Object c_sigName, final Object c_attrName) {
		super(isUnique);
		child_parent = c_parent;
		child_prodName = c_prodName;
		child_sigName = c_sigName;
		child_attrName = c_attrName;
	}
	/**
	 * Shorthand that builds a non-unique node.
	 */
	public PsubtermInhVertex(final Object c_parent, final Object c_prodName, final Object c_sigName, final Object c_attrName) { this(false, c_parent, c_prodName, c_sigName, c_attrName); }
	/**
	 * Util.demand forces the stored object, and writing it back means later calls skip the
	 * evaluation. The cast throws ClassCastException if the child is not an NVertexType.
	 */
	public final NVertexType getChild_parent() {
		final NVertexType result = (NVertexType)Util.demand(child_parent);
		child_parent = result;
		return result;
	}
	public final StringCatter getChild_prodName() {
		final StringCatter result = (StringCatter)Util.demand(child_prodName);
		child_prodName = result;
		return result;
	}
	public final StringCatter getChild_sigName() {
		final StringCatter result = (StringCatter)Util.demand(child_sigName);
		child_sigName = result;
		return result;
	}
	public final StringCatter getChild_attrName() {
		final StringCatter result = (StringCatter)Util.demand(child_attrName);
		child_attrName = result;
		return result;
	}

	@Override public String getName() { return "silver:compiler:definition:flow:ast:subtermInhVertex"; }
	@Override public int getNumberOfChildren() { return 4; }
	/**
	 * An index outside 0..3 returns null instead of throwing. Indices 0..3 go through the forcing
	 * getters.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_parent(); case 1: return getChild_prodName(); case 2: return getChild_sigName(); case 3: return getChild_attrName(); default: return null; } }
	/**
	 * Returns the stored object without forcing it, so it may still be unevaluated if no getter
	 * has run yet.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_parent; case 1: return child_prodName; case 2: return child_sigName; case 3: return child_attrName; default: return null; } }
	/**
	 * Unlike getChild, an out-of-range index throws here because the array is indexed directly.
	 */
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"); }
	/**
	 * The production has no annotations, so annos is ignored and the same node is returned.
	 */
	@Override public PsubtermInhVertex updateAnnos(final Object[] annos) { return this; }
	@Override public RTTIManager.Prodleton<PsubtermInhVertex> getProdleton() { return prodleton; }

	static void initProductionAttributeDefinitions() {
		// Builds the name as parent vertexName + "[" + prodName + ":" + sigName + "]." + attrName.
		// For example, parent "X", prodName "p", sigName "s" and attrName "a" give "X[p:s].a".
		// Children are read through context.childAsIs, not through the getters.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_FlowVertex] = context -> new StringCatter(new StringCatter(((StringCatter)((NVertexType)context.childAsIs(0)).synthesized(Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType)), new StringCatter(new StringCatter("["), new StringCatter(((StringCatter)context.childAsIs(1)), new StringCatter(new StringCatter(":"), new StringCatter(((StringCatter)context.childAsIs(2)), new StringCatter("]")))))), new StringCatter(new StringCatter("."), ((StringCatter)context.childAsIs(3))));
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PsubtermInhVertex> {
		@Override
		public PsubtermInhVertex reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The requested result type must unify with FlowVertex, otherwise a SilverError names
			// both types.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:subtermInhVertex AST.");
			// The arity and annotation checks reject a malformed AST before any child is reified.
			if (childASTs.length != 4) throw new SilverError("Production silver:compiler:definition:flow:ast:subtermInhVertex expected 4 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:flow:ast:subtermInhVertex expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[4];
			// The expected type of each child, in child order, used to reify the matching child
			// AST.
			final TypeRep[] types = {new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), new BaseTypeRep("String"), new BaseTypeRep("String"), new BaseTypeRep("String")};
			for (int i = 0; i < 4; i++) {
				// A failure in one child is rethrown with that child's name, the child count and
				// the index, so the error points at the child that failed.
				try { c[i] = Reflection.reify(rules, types[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermInhVertex", childNames[i], 4, i, e); }
			}
			// The annotation array is null because constructDirect ignores annos for this
			// production.
			return constructDirect(c, null);
		}
		@Override public PsubtermInhVertex constructDirect(final Object[] children, final Object[] annos) { return new PsubtermInhVertex(false, children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:compiler:definition:flow:ast:subtermInhVertex"; }
		@Override public RTTIManager.Nonterminalton<NFlowVertex> getNonterminalton() { return NFlowVertex.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:flow:ast:FlowVertex ::= silver:compiler:definition:flow:ast:VertexType String String String)"; }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NFlowVertex> {
		/**
		 * originCtx and annotations are ignored; children must hold at least four entries in the
		 * constructor's order.
		 */
		@Override public NFlowVertex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PsubtermInhVertex(false, children[0], children[1], children[2], children[3]); }
		/**
		 * Curried type: a four-argument function type applied in turn to VertexType, String,
		 * String and String, then to the FlowVertex result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")); }
		@Override public String toString() { return "silver:compiler:definition:flow:ast:subtermInhVertex"; }
	}
}
