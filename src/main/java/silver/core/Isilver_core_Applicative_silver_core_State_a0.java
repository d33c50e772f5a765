/*
 * Supplies the applicative instance for State: pure gives a PpureState node holding the value, and
 * the Apply superclass is the State Apply instance.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.VarTypeRep;

/** Instance Applicative State<s>: pure leaves the state as it is. */
public class Isilver_core_Applicative_silver_core_State_a0 implements CApplicative {
	@Override public CApply getSuper_silver_core_Apply() { return new Isilver_core_Apply_silver_core_State_a0(); }

	@Override public NodeFactory<NState> getMember_pure() {
		return new NodeFactory<NState>() {
			@Override public NState invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// args[0] goes into the node undemanded, so pure does not evaluate the value.
				return new PpureState(false, args[0]);
			}
			@Override public TypeRep getType() {
				// The state type is a fresh variable; only the value type a is tied to the
				// argument.
				final TypeRep a = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), new VarTypeRep()), a));
			}
		};
	}
}
