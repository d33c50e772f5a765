package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

/** Instance HeytingAlgebra Boolean: conj is &&, disj is ||, each short-circuiting; top true, bottom false. */
public class Isilver_core_HeytingAlgebra_Boolean implements CHeytingAlgebra {
	/**
	 * A new factory is built on each call.
	 */
	@Override public NodeFactory<Boolean> getMember_conj() { return op(true); }

	@Override public NodeFactory<Boolean> getMember_disj() { return op(false); }

	@Override public Boolean getMember_top() { return true; }

	@Override public Boolean getMember_bottom() { return false; }

	/** conj when {@code and}, else disj: the second argument is demanded only if the first does not decide. */
	private static NodeFactory<Boolean> op(final boolean and) {
		return new NodeFactory<Boolean>() {
			@Override public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// With and true, a true first argument gives the second and a false one gives
				// false. With and false, a false first argument gives the second and a true one
				// gives true.
				return ((Boolean) Util.demandIndex(args, 0)) == and ? (Boolean) Util.demandIndex(args, 1) : !and;
			}
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")); }
		};
	}
}
