/*
 * Builds a string-keyed environment tree from a list of EnvItem values. Each item is decorated and
 * asked for its envContribs, a list of String-keyed pairs. flatMap joins these lists in item
 * order, using the list Monoid built from list Plus. The joined list is handed, still unevaluated,
 * to directBuildTree, which produces the TreeMap. The nested Factory exposes the same function
 * through an argument array whose first element is the item list.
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

public final class PbuildTree {

	public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object eis) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// The whole contribution list is a Thunk, so no item is decorated until
			// directBuildTree forces it.
			return PdirectBuildTree.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {

				public final Object eval() {
					return Util.uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {

						@Override
						public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
							// Each element is cast to Decorable and decorated against
							// TopNode.singleton with both optional arguments null before
							// envContribs is read. An element that is not Decorable fails here
							// with a ClassCastException.
							return (ConsCell) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_definition_env_envContribs__ON__silver_compiler_definition_env_EnvItem);
						}

						@Override
						public final TypeRep getType() {
							new VarTypeRep();
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("b24167"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("b24167"))));
						}

						@Override
						public final String toString() {
							return "lambda at silver:compiler:definition:env:EnvTree.sv:19:73";
						}

					}, eis));
				}

			}));
		} catch (Throwable t) {
			// Errors are wrapped with this function's name, including ones raised when
			// directBuildTree forces the thunked list within this call.
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:buildTree", t);
		}
	}

	public static final NodeFactory<TreeMap<Object, ConsCell>> factory = new Factory();

	public static final class Factory extends NodeFactory<TreeMap<Object, ConsCell>> {

		@Override
		public final TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PbuildTree.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The fresh type variable ties the EnvItem element type to the map's value type,
			// giving a list of EnvItem a to Map String a.
			final VarTypeRep freshTypeVar = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), freshTypeVar))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), freshTypeVar));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:buildTree";
		}

	}

}
