/*
 * Rewrites an edge of a production's own flow graph into the vertices it stands for once that
 * production is tiled in below a parent vertex type. invoke forces the pair and passes both ends
 * through tile with the same prod and parentType, so the edge keeps its direction. tile maps
 * left-hand-side vertices onto parentType itself and child vertices onto the subterm vertex type
 * for that child. Any other vertex is returned unchanged.
 */
package silver.compiler.definition.flow.driver;

import common.*;

/**
 * An edge of production prod's signature, seen where prod is tiled in at parentType.
 */
public final class PfromSigEdge {
	public static silver.core.NPair invoke(final OriginContext originCtx, final Object prod, final Object parentType, final Object edge) {
		try {
			// The edge is forced before its ends are read, and a failure while doing so is wrapped
			// below like any other.
			final silver.core.NPair e = (silver.core.NPair)Util.demand(edge);
			return new silver.core.Ppair(false, tile(prod, parentType, Util.demand(((silver.core.Afst)e).getAnno_silver_core_fst())), tile(prod, parentType, Util.demand(((silver.core.Asnd)e).getAnno_silver_core_snd())));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:fromSigEdge", t);
		}
	}
	/** Vertex v of production prod, seen where prod is tiled in at parentType: the lhs becomes parentType, a child sigName the subterm parentType[prod:sigName]. */
	static Object tile(final Object prod, final Object parentType, final Object v) {
		// Slot numbers of the synVertex, inhVertex and eqVertex attributes of VertexType. The
		// first two hold functions from an attribute name to a vertex, but eqVertex holds a vertex
		// directly, which is why the eq cases read the slot instead of going through vtAttr.
		final int syn = silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType, inh = silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType, eq = silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_eqVertex__ON__silver_compiler_definition_flow_ast_VertexType;
		// Example: with parentType P, lhsSynVertex("a") becomes P's syn vertex for "a". An
		// inherited lhs vertex is mapped the same way through the inh slot.
		if (v instanceof silver.compiler.definition.flow.ast.PlhsSynVertex) return PnonterminalStitchPoint.vtAttr(parentType, syn, ((silver.compiler.definition.flow.ast.PlhsSynVertex)v).getChild_attrName());
		if (v instanceof silver.compiler.definition.flow.ast.PlhsInhVertex) return PnonterminalStitchPoint.vtAttr(parentType, inh, ((silver.compiler.definition.flow.ast.PlhsInhVertex)v).getChild_attrName());
		if (v instanceof silver.compiler.definition.flow.ast.PlhsEqVertex) return ((silver.compiler.definition.flow.ast.NVertexType)Util.demand(parentType)).synthesized(eq);
		// Child vertices keep their attribute name but move to PsubtermVertexType(P, prod,
		// sigName). For example, rhsInhVertex("c", "b") becomes the inh vertex for "b" on P's
		// subterm at prod's child "c".
		if (v instanceof silver.compiler.definition.flow.ast.PrhsSynVertex) return PnonterminalStitchPoint.vtAttr(new silver.compiler.definition.flow.ast.PsubtermVertexType(false, parentType, prod, ((silver.compiler.definition.flow.ast.PrhsSynVertex)v).getChild_sigName()), syn, ((silver.compiler.definition.flow.ast.PrhsSynVertex)v).getChild_attrName());
		if (v instanceof silver.compiler.definition.flow.ast.PrhsInhVertex) return PnonterminalStitchPoint.vtAttr(new silver.compiler.definition.flow.ast.PsubtermVertexType(false, parentType, prod, ((silver.compiler.definition.flow.ast.PrhsInhVertex)v).getChild_sigName()), inh, ((silver.compiler.definition.flow.ast.PrhsInhVertex)v).getChild_attrName());
		if (v instanceof silver.compiler.definition.flow.ast.PrhsEqVertex) return new silver.compiler.definition.flow.ast.PsubtermVertexType(false, parentType, prod, ((silver.compiler.definition.flow.ast.PrhsEqVertex)v).getChild_sigName()).synthesized(eq);
		// Any vertex not of the six signature kinds tested above is returned as it is.
		return v;
	}
	public static final NodeFactory<silver.core.NPair> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.core.NPair> {
		@Override
		public final silver.core.NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children are prod, parentType and edge, in that order.
			return PfromSigEdge.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final TypeRep getType() {
			// Type String -> VertexType -> Pair<FlowVertex, FlowVertex> -> Pair<FlowVertex,
			// FlowVertex>.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:driver:fromSigEdge";
		}
	}
}
