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
import common.exceptions.SilverError;

/**
 * Instance MonadFix IO: mfix(f) runs f(x), where x is the result of that same run; x may be passed
 * around and stored lazily, but demanding it before the run has finished is an error.
 */
public class Isilver_core_MonadFix_silver_core_IO implements CMonadFix {
	@Override public CMonad getSuper_silver_core_Monad() { return new Isilver_core_Monad_silver_core_IO(); }

	@Override public NodeFactory<NIO> getMember_mfix() {
		return new NodeFactory<NIO>() {
			@Override public NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return Isilver_core_Applicative_silver_core_IO.io(() -> {
					final Object[] result = new Object[1];
					final Thunk<Object> x = new Thunk<Object>(() -> {
						if (result[0] == null) throw new SilverError("mfix: the result of the IO action was demanded before the action finished");
						return result[0];
					});
					result[0] = NIO.run(((NodeFactory<?>) Util.demandIndex(args, 0)).invoke(originCtx, new Object[] {x}, null));
					return result[0];
				});
			}
			@Override public TypeRep getType() {
				final TypeRep a = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new BaseTypeRep("silver:core:IO"), a))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), a));
			}
		};
	}
}
