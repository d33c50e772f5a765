/*
 * Builds a flow environment from a list of flow definitions plus separate flow type specification
 * and reference set contributions. For ten of the twelve tables it gathers one synthesized
 * contribution list from every definition and joins them in definition order with collect. Each
 * joined list then becomes a tree through directBuildTree. The specification and reference trees
 * are wrapped in thunks and built only when PflowEnv first demands them. Any failure raised during
 * the call is rethrown as a TraceException that names this function.
 */
package silver.compiler.definition.flow.env;

import common.*;

/**
 * Builds the flow environment from the flow definitions of the grammars in scope, with their flow
 * type specifications and reference sets. Each table is an environment tree (see env:directBuildTree).
 */
public final class PfromFlowDefs {
	public static NFlowEnv invoke(final OriginContext originCtx, final Object specContribs, final Object refContribs, final Object flowDefs) {
		try {
			// Forced once here and then walked again by each of the ten collect calls below, so
			// each definition is asked for ten different synthesized attributes.
			final ConsCell defs = (ConsCell)Util.demand(flowDefs);
			// Argument order must match PflowEnv's children. Child 5 takes the sigShare
			// contributions and child 9 the prodGraph contributions, while the others use the
			// contribution attribute named after their tree.
			return new PflowEnv(false,
				silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx, collect(defs, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef)),
				silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx, collect(defs, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef)),
				silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx, collect(defs, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef)),
				silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx, collect(defs, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef)),
				silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx, collect(defs, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef)),
				silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx, collect(defs, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_sigShareContribs__ON__silver_compiler_definition_flow_ast_FlowDef)),
				silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx, collect(defs, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef)),
				silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx, collect(defs, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_implTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef)),
				silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx, collect(defs, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_anonScrutineeTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef)),
				silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx, collect(defs, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef)),
				new Thunk<Object>(() -> silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx, specContribs)),
				new Thunk<Object>(() -> silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx, refContribs)));
		} catch (Throwable t) {
			// This wraps errors from forcing flowDefs, from the casts in collect and from the
			// eager tree builds. Errors inside the two thunks surface later, when those children
			// are demanded, and are not wrapped here.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:fromFlowDefs", t);
		}
	}
	/**
	 * The contributions in attribute slot of every flow definition, in order.
	 */
	private static ConsCell collect(final ConsCell defs, final int slot) {
		// The first pass records each definition's contribution list for the given slot. Every
		// head must be an NFlowDef whose slot value is a ConsCell, or the casts throw.
		final java.util.ArrayList<ConsCell> parts = new java.util.ArrayList<>();
		for (ConsCell c = defs; !c.nil(); c = c.tail()) parts.add((ConsCell)((silver.compiler.definition.flow.ast.NFlowDef)c.head()).synthesized(slot));
		ConsCell result = ConsCell.nil;
		// Appending from the last part backwards keeps definition order. For parts [a] and [b, c],
		// result goes from nil to [b, c] to [a, b, c]. An empty defs list leaves nil.
		for (int i = parts.size() - 1; i >= 0; i--) result = common.AppendCell.append(parts.get(i), result);
		return result;
	}
	/**
	 * Shared factory for calling this function from an argument array.
	 */
	public static final NodeFactory<NFlowEnv> factory = new Factory();
	public static final class Factory extends NodeFactory<NFlowEnv> {
		@Override
		public final NFlowEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Arguments are read in the order specContribs, refContribs, flowDefs; the
			// named-argument array is unused.
			return PfromFlowDefs.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final TypeRep getType() {
			// Curried type of three arguments: a list of (String, (String, ([String], [String])))
			// pairs, a list of (String, [String]) pairs, and a list of FlowDef, returning FlowEnv.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:fromFlowDefs";
		}
	}
}
