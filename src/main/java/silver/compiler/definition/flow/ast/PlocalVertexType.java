/*
 * Defines a vertex-type node that carries one String child, fName, and supplies its synthesized
 * attributes. vertexName returns the name as is, vertexPP prefixes "local ", isInhDefVertex is
 * true, and synVertex, inhVertex, eqVertex and outerEqVertex build local vertex nodes from the
 * same unforced child. The child is stored unevaluated, forced on the first getChild_fName call,
 * and then cached. Prodleton rebuilds the node from a reflected AST after checking its type, child
 * count and annotations, while Factory builds it straight from a children array.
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
 * Production silver:compiler:definition:flow:ast:localVertexType. Local (production attribute) fName of a production.
 */
public final class PlocalVertexType extends NVertexType {
	public static final int i_fName = 0;
	public static final String[] childNames = {"fName"};
	/**
	 * The entry is null for the String child, whereas a nonterminal child such as deps in
	 * PprojectedDepsDec names its type here.
	 */
	public static final String[] childTypes = {null};
	/**
	 * Static table shared by every instance and indexed by the Init attribute constants; slots
	 * stay null until initProductionAttributeDefinitions fills them, so that must run before any
	 * attribute is requested.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child, left null because fName is never decorated and so receives no inherited
	 * attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PlocalVertexType> prodleton = new Prodleton();
	public static final NodeFactory<NVertexType> factory = new Factory();
	/**
	 * Holds either a pending value or the forced StringCatter; getChild_fName replaces the former
	 * with the latter.
	 */
	private Object child_fName;

	public PlocalVertexType(final boolean isUnique, final Object c_fName) {
		super(isUnique);
		child_fName = c_fName;
	}
	public PlocalVertexType(final Object c_fName) { this(false, c_fName); }
	public final StringCatter getChild_fName() {
		// Util.demand forces the stored object, and the cast throws ClassCastException if the
		// child is not a StringCatter.
		final StringCatter result = (StringCatter)Util.demand(child_fName);
		// Writing the forced value back means later calls skip re-evaluation.
		child_fName = result;
		return result;
	}

	@Override public String getName() { return "silver:compiler:definition:flow:ast:localVertexType"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Forces the child, while getChildLazy below returns the stored form untouched; any index
	 * other than 0 yields null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_fName(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_fName; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * False for every index, so nothing is decorated below this node.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"); }
	/**
	 * The production has no annotations, so the node is returned unchanged.
	 */
	@Override public PlocalVertexType updateAnnos(final Object[] annos) { return this; }
	@Override public RTTIManager.Prodleton<PlocalVertexType> getProdleton() { return prodleton; }

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType] = context -> ((StringCatter)context.childAsIs(0));
		// For fName "x" this yields "local x".
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_vertexPP__ON__silver_compiler_definition_flow_ast_VertexType] = context -> new StringCatter(new StringCatter("local "), ((StringCatter)context.childAsIs(0)));
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_isInhDefVertex__ON__silver_compiler_definition_flow_ast_VertexType] = context -> true;
		// Passes the still-unforced child as argument 0 through invokePartial, so the name is not
		// evaluated when the vertex is built.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType] = context -> PlocalSynVertex.factory.invokePartial(new int[] {0}, new Object[] {context.childAsIsLazy(0)});
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType] = context -> PlocalInhVertex.factory.invokePartial(new int[] {0}, new Object[] {context.childAsIsLazy(0)});
		// eqVertex is built directly with the constructor, again sharing the lazy child rather
		// than a forced copy.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_eqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = context -> new PlocalEqVertex(false, context.childAsIsLazy(0));
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_outerEqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = context -> new PlocalOuterEqVertex(false, context.childAsIsLazy(0));
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PlocalVertexType> {
		@Override
		public PlocalVertexType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
			// The requested result type must unify with VertexType; otherwise the error names both
			// types.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:localVertexType AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:flow:ast:localVertexType expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:flow:ast:localVertexType expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			// Each child is reified at String type; a failure is rethrown with the child's name,
			// the child count and its index.
			final TypeRep[] types = {new BaseTypeRep("String")};
			for (int i = 0; i < 1; i++) {
				try { c[i] = Reflection.reify(rules, types[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localVertexType", childNames[i], 1, i, e); }
			}
			// No annotations exist, so null is passed for them.
			return constructDirect(c, null);
		}
		/**
		 * Annotations are ignored, and the node is always built non-unique.
		 */
		@Override public PlocalVertexType constructDirect(final Object[] children, final Object[] annos) { return new PlocalVertexType(false, children[0]); }
		@Override public String getName() { return "silver:compiler:definition:flow:ast:localVertexType"; }
		@Override public RTTIManager.Nonterminalton<NVertexType> getNonterminalton() { return NVertexType.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:flow:ast:VertexType ::= String)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NVertexType> {
		@Override public NVertexType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PlocalVertexType(false, children[0]); }
		/**
		 * Curried type String -> VertexType, built as a one-argument function applied to String
		 * and then to the result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")); }
		@Override public String toString() { return "silver:compiler:definition:flow:ast:localVertexType"; }
	}
}
