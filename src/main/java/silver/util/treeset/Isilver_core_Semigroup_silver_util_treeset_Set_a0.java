/*
 * Gives Set the Semigroup append member, as a two-argument function that unites two sets.
 */
package silver.util.treeset;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.VarTypeRep;
import silver.core.CSemigroup;

/** Instance Semigroup Set<a>: union. */
public class Isilver_core_Semigroup_silver_util_treeset_Set_a0 implements CSemigroup {
	/**
	 * Each call returns a new function object that holds no state.
	 */
	@Override public NodeFactory<Object> getMember_append() {
		return new NodeFactory<Object>() {
			// Both arguments go to Punion unforced and in their given order.
			@Override public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Punion.invoke(originCtx, args[0], args[1]); }
			@Override public TypeRep getType() {
				final TypeRep s = new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), s), s), s);
			}
		};
	}
}
