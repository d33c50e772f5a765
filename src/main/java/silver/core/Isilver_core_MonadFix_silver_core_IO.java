/*
 * Provides mfix for IO by wrapping the function in a PfixIO node. It also names the IO Monad
 * instance as its superclass instance.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.VarTypeRep;

/** Instance MonadFix IO: mfix(f) is the action f makes of its own (lazily passed) result (silver:core:fixIO). */
public class Isilver_core_MonadFix_silver_core_IO implements CMonadFix {
	/**
	 * Creates a fresh Monad IO instance on each call. That class holds no fields, so any of these
	 * instances serves equally.
	 */
	@Override public CMonad getSuper_silver_core_Monad() { return new Isilver_core_Monad_silver_core_IO(); }

	@Override public NodeFactory<NIO> getMember_mfix() {
		return new NodeFactory<NIO>() {
			@Override public NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// args[0], the function from a value to an action, is stored unforced, and running
				// it is left to PfixIO.
				return new PfixIO(false, args[0]);
			}
			@Override public TypeRep getType() {
				final TypeRep a = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new BaseTypeRep("silver:core:IO"), a))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), a));
			}
		};
	}
}
