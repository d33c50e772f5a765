/*
 * Supplies the Maybe instance of the alternative-choice class. Its functor superclass is the Maybe
 * functor instance, and its alt member is a node factory whose fallback stays lazy.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/** Instance Alt Maybe: the first argument if it is just, else the second (demanded only then). */
public class Isilver_core_Alt_silver_core_Maybe implements CAlt {
	@Override public CFunctor getSuper_silver_core_Functor() { return new Isilver_core_Functor_silver_core_Maybe(); }

	@Override public NodeFactory<NMaybe> getMember_alt() {
		return new NodeFactory<NMaybe>() {
			@Override public NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final NMaybe m = Util.demandIndex(args, 0);
				// The second argument is demanded only when the first is not a Pjust: alt(just(1),
				// x) returns just(1) without forcing x, while alt(nothing, x) returns x's value.
				return m instanceof Pjust ? m : (NMaybe) Util.demandIndex(args, 1);
			}
			@Override public TypeRep getType() {
				// The same Maybe-of-variable type serves both arguments and the result, so their
				// element types must agree.
				final TypeRep m = new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), m), m), m);
			}
		};
	}
}
