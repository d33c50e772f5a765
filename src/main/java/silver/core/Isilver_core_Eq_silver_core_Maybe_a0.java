/*
 * Compares two Maybe values using the equality instance for the payload type. Two justs go to that
 * instance with their lazy payloads, two nothings are equal, and any mixed pair is unequal.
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

/** Instance Eq a => Eq Maybe<a>: both nothing, or both just with equal values. */
public class Isilver_core_Eq_silver_core_Maybe_a0 implements CEq {
	/**
	 * The payload equality, used only when both values are just.
	 */
	private final CEq inst_a0;

	public Isilver_core_Eq_silver_core_Maybe_a0(final CEq inst_a0) { this.inst_a0 = inst_a0; }

	@Override public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final NMaybe l = Util.demandIndex(args, 0), r = Util.demandIndex(args, 1);
				// This is the only branch that uses the payload instance. just(2) against just(3)
				// gives whatever inst_a0 says, which is false for integers.
				if (l instanceof Pjust && r instanceof Pjust) {
					return inst_a0.getMember_eq().invoke(originCtx, new Object[] {((Pjust) l).getChildLazy(0), ((Pjust) r).getChildLazy(0)}, null);
				}
				// Covers nothing against nothing (true) and just against nothing in either order
				// (false).
				return l instanceof Pnothing && r instanceof Pnothing;
			}
			@Override public TypeRep getType() {
				final TypeRep m = new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), m), m), new BaseTypeRep("Boolean"));
			}
		};
	}
}
