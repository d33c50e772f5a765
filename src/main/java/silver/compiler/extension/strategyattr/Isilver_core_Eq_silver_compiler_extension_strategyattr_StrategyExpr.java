/*
 * Defines equality on StrategyExpr values: both operands are unparsed to text, and the two strings
 * are compared, so two expressions are equal exactly when their unparse output matches.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;

@SuppressWarnings("unused")
public class Isilver_core_Eq_silver_compiler_extension_strategyattr_StrategyExpr implements CEq {



	/**
	 * This is the shared decoration context for both operands. Because it is the top-level
	 * singleton and no inherited attributes are passed, unparse must be computable without any
	 * inherited attributes.
	 */
	static final DecoratedNode context = TopNode.singleton;
	

	public Isilver_core_Eq_silver_compiler_extension_strategyattr_StrategyExpr() { }
	

	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] ch, final Object[] anno) {
				// Children 0 and 1 are each decorated and their unparse attribute is read as a
				// StringCatter. Each result is flattened with toString, and String.equals compares
				// the two texts.
				return ((StringCatter)((Decorable)
					Util.demandIndex(ch, 0))
					.decorate(Isilver_core_Eq_silver_compiler_extension_strategyattr_StrategyExpr.context, null, null)
					.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr))
					.toString().equals(((StringCatter)((Decorable)
					Util.demandIndex(ch, 1))
					.decorate(Isilver_core_Eq_silver_compiler_extension_strategyattr_StrategyExpr.context, null, null)
					.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr))
					.toString());
			}
			@Override
			public final TypeRep getType() {
				// This is the curried member type: a two-argument function taking StrategyExpr and
				// StrategyExpr and giving Boolean.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:1428:7";
			}
		};
	}

}
