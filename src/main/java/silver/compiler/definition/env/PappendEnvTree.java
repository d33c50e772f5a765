/*
 * Merges two string-keyed environment trees. The entries of e1 are flattened into a list with
 * toList, and that list is added into e2 with the treemap add function, giving a tree of the same
 * value type. The nested Factory lets the same function be called with an argument array instead
 * of two parameters.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.VarTypeRep;
import common.exceptions.TraceException;

import java.util.TreeMap;

import silver.util.treemap.Padd;
import silver.util.treemap.PtoList;

public final class PappendEnvTree {

	public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object e1, final Object e2) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// The list conversion of e1 is wrapped in a Thunk, so it runs only when add forces it;
			// e2 is passed on as given.
			return Padd.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {

				public final Object eval() {
					return PtoList.invoke(originCtx, e1);
				}

			}), e2);
		} catch (Throwable t) {
			// Any failure in this call is rethrown wrapped with this function's name to aid
			// tracing, including one raised while add forces the thunk.
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:appendEnvTree", t);
		}
	}

	public static final NodeFactory<TreeMap<Object, ConsCell>> factory = new Factory();

	public static final class Factory extends NodeFactory<TreeMap<Object, ConsCell>> {

		@Override
		public final TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the tree whose entries are added and children[1] is the tree they are
			// added into.
			return PappendEnvTree.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// One fresh type variable is shared by both inputs and the result, so all three maps
			// must hold the same value type.
			final VarTypeRep freshTypeVar = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), freshTypeVar)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), freshTypeVar)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), freshTypeVar));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:appendEnvTree";
		}

	}

}
