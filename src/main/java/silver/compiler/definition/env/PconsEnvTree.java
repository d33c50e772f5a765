/*
 * Adds the contributions of a list of EnvItem values to an existing string-keyed environment tree
 * et. Each item is decorated and its envContribs list of String-keyed pairs is read. flatMap joins
 * these lists in item order using the list Monoid built from list Plus. Treemap add then inserts
 * the joined list into et, rather than passing it to directBuildTree as buildTree does. The
 * Factory takes eis and et as the first and second array elements.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import java.util.TreeMap;

import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.PflatMap;
import silver.util.treemap.Padd;

public final class PconsEnvTree {

	public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object eis, final Object et) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// The list argument to add is a Thunk, so items are decorated only when add forces it;
			// et is passed as given.
			return Padd.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {

				public final Object eval() {
					return Util.uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {

						@Override
						public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
							// Each element is cast to Decorable and decorated against
							// TopNode.singleton with both optional arguments null before
							// envContribs is requested. An element that is not Decorable fails
							// with a ClassCastException.
							return (ConsCell) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_definition_env_envContribs__ON__silver_compiler_definition_env_EnvItem);
						}

						@Override
						public final TypeRep getType() {
							new VarTypeRep();
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("b6258"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("b6258"))));
						}

						@Override
						public final String toString() {
							return "lambda at silver:compiler:definition:env:EnvTree.sv:31:18";
						}

					}, eis));
				}

			}), et);
		} catch (Throwable t) {
			// Failures are rethrown wrapped with this function's name, including ones raised when
			// add forces the thunked contribution list.
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:consEnvTree", t);
		}
	}

	public static final NodeFactory<TreeMap<Object, ConsCell>> factory = new Factory();

	public static final class Factory extends NodeFactory<TreeMap<Object, ConsCell>> {

		@Override
		public final TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PconsEnvTree.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// The shared fresh type variable makes the EnvItem parameter type match the value type
			// of both the input map and the result map.
			final VarTypeRep freshTypeVar = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), freshTypeVar))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), freshTypeVar)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), freshTypeVar));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:consEnvTree";
		}

	}

}
