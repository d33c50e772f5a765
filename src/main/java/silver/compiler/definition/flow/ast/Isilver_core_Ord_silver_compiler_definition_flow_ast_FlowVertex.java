/*
 * Orders flow vertices by their vertexName strings and delegates the comparison itself to the
 * String ordering. Its superclass instance is the matching equality instance, so compare and eq
 * both look only at vertexName and cannot disagree about which vertices are equal.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;
import silver.core.COrd;
import silver.core.Isilver_core_Ord_String;

public class Isilver_core_Ord_silver_compiler_definition_flow_ast_FlowVertex implements COrd {

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * Returns a new Eq instance on each call. That class holds only a static field, so any two
	 * instances behave the same.
	 */
	public final CEq getSuper_silver_core_Eq() {
		return (new Isilver_core_Eq_silver_compiler_definition_flow_ast_FlowVertex());
	}
	/**
	 * Like eq, each call builds a fresh two-argument function object whose arguments may still be
	 * lazy.
	 */
	public NodeFactory <Integer> getMember_compare(){
		return new NodeFactory<Integer>() {

			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] lambda_100013_args, final Object[] namedNotGiven$) {
				// Each name is wrapped in a thunk, so the vertexName attribute of either argument
				// is computed only if the String compare demands it. The Integer that String
				// compare returns is passed back unchanged.
				return (Integer)(new Isilver_core_Ord_String().getMember_compare().invoke (originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return (((NFlowVertex)(Util.demandIndex(lambda_100013_args, 0))).synthesized(Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_FlowVertex));
					}
				}), new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return (((NFlowVertex)(Util.demandIndex(lambda_100013_args, 1))).synthesized(Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_FlowVertex));
					}
				})}, null));
			}
			public final String toString() {
				return "lambda at silver:compiler:definition:flow:ast:Vertex.sv:267:12";
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("Integer"));
			}
		};
	}
}
