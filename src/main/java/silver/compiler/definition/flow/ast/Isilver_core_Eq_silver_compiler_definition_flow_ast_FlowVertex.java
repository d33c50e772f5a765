/*
 * Provides equality on flow vertices. Two vertices are equal exactly when their vertexName
 * synthesized attributes render to the same string.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;

public class Isilver_core_Eq_silver_compiler_definition_flow_ast_FlowVertex implements CEq {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Each call builds a fresh two-argument function object. Its arguments arrive in an array as
	 * possibly lazy values, and demandIndex forces them before the attribute is read.
	 */
	public NodeFactory <Boolean> getMember_eq(){
		return new NodeFactory<Boolean>() {

			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] lambda_100012_args, final Object[] namedNotGiven$) {
				// Compares string contents rather than node identity, so two distinct vertex nodes
				// whose names both render as x count as equal.
				return ((StringCatter)((NFlowVertex)(Util.demandIndex(lambda_100012_args, 0))).synthesized(Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_FlowVertex)).toString().equals(((StringCatter)((NFlowVertex)(Util.demandIndex(lambda_100012_args, 1))).synthesized(Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_FlowVertex)).toString());
			}
			public final String toString() {
				return "lambda at silver:compiler:definition:flow:ast:Vertex.sv:263:7";
			}
			public final TypeRep getType() {
				// Curried type: the two-argument function constructor applied to FlowVertex twice,
				// then to the Boolean result.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("Boolean"));
			}
		};
	}
}
