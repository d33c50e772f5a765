/*
 * Supplies Apply for Maybe with short-circuiting. ap demands the function Maybe, then the argument
 * Maybe, and returns the shared nothing node as soon as either is not a Pjust.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/** Instance Apply Maybe: just(f) and just(x) give just(f(x)); otherwise nothing. */
public class Isilver_core_Apply_silver_core_Maybe implements CApply {
	@Override public CFunctor getSuper_silver_core_Functor() { return new Isilver_core_Functor_silver_core_Maybe(); }

	@Override public NodeFactory<NMaybe> getMember_ap() {
		return new NodeFactory<NMaybe>() {
			@Override public NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final NMaybe mf = Util.demandIndex(args, 0);
				// This check comes before args[1] is touched, so ap(nothing, x) never forces x.
				if (!(mf instanceof Pjust)) return Pnothing.singleton;
				final NMaybe mx = Util.demandIndex(args, 1);
				if (!(mx instanceof Pjust)) return Pnothing.singleton;
				// The function call is put off in a Thunk and its argument is passed lazily.
				// ap(just(f), just(3)) gives a Pjust whose child evaluates f(3) only when
				// demanded.
				return new Pjust(false, new Thunk<Object>(() -> ((NodeFactory<?>) ((Pjust) mf).getChild__G_0()).invoke(originCtx, new Object[] {mx.getChildLazy(0)}, null)));
			}
			@Override public TypeRep getType() {
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep(), maybe = new BaseTypeRep("silver:core:Maybe");
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(maybe, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b))), new AppTypeRep(maybe, a)), new AppTypeRep(maybe, b));
			}
		};
	}
}
