/*
 * Answers whether an attribute name, looked up in an environment, matches a given type. It builds
 * a qNameAttrOccur node for the name and reads that node's matchesFrame synthesized attribute. The
 * node is decorated as a root under TopNode.singleton, with only env and attrFor supplied as
 * inherited attributes, and both equations just force the caller's thunks. Errors raised anywhere
 * in this evaluation are rethrown as a TraceException naming attrMatchesFrame.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.PqName;
import silver.core.NLocation;
import silver.core.Ploc;

public final class PattrMatchesFrame {
	public static Boolean invoke(final OriginContext __originCtx, final Object env, final Object attrName, final Object attrFor) {
		final DecoratedNode __context = TopNode.singleton;
		try {
			// The qName is built lazily from attrName, so the string is forced only if the
			// occurrence node asks for its name.
			return (Boolean) new silver.compiler.definition.core.PqNameAttrOccur(__originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return PqName.invoke(__originCtx, attrName);
				}
			})).decorate(__context, Util.populateInh(silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs, new int[] {
				silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur,
				silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur
			}, new Lazy[] {
				new Lazy() {
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;
						return Util.demand(env);
					}
					// Source position attached to this inherited equation, used when reporting
					// evaluation errors.
					public final NLocation getSourceLocation() {
						return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1415, 9, 1415, 19, 55597, 55607);
					}
				},
				new Lazy() {
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;
						return Util.demand(attrFor);
					}
					public final NLocation getSourceLocation() {
						return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1415, 20, 1415, 38, 55608, 55626);
					}
				}
			}), (Lazy) null).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur);
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:extension:strategyattr:attrMatchesFrame", t);
		}
	}
	/**
	 * The positional children are env, attrName and the type to match, which becomes attrFor.
	 */
	public static final class Factory extends NodeFactory<Boolean> {
		public final Boolean invoke(final OriginContext __originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PattrMatchesFrame.invoke(__originCtx, children[0], children[1], children[2]);
		}
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean"));
		}
		public final String toString() {
			return "silver:compiler:extension:strategyattr:attrMatchesFrame";
		}
	}
	public static final NodeFactory<Boolean> factory = new Factory();
}
