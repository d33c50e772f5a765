/*
 * Supplies the applicative instance for IO: pure wraps its argument in a PpureIO node, and the
 * Apply superclass is the IO Apply instance.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.VarTypeRep;

/** Instance Applicative IO: pure gives an action with no effect and the given (lazy) result. */
public class Isilver_core_Applicative_silver_core_IO implements CApplicative {
	@Override public CApply getSuper_silver_core_Apply() { return new Isilver_core_Apply_silver_core_IO(); }

	@Override public NodeFactory<NIO> getMember_pure() {
		return new NodeFactory<NIO>() {
			@Override public NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// args[0] is stored as given, not demanded, so the result value is evaluated only
				// if something later forces it.
				return new PpureIO(false, args[0]);
			}
			@Override public TypeRep getType() {
				// Sharing a ties the argument type to the IO's result type.
				final TypeRep a = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new BaseTypeRep("silver:core:IO"), a));
			}
		};
	}
}
