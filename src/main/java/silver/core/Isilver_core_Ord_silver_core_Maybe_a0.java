/*
 * Orders Maybe values for an element type whose Ord instance is supplied. compare demands both
 * arguments and hands the two inner values to the element compare when both are just. Otherwise it
 * ranks nothing below just. The Eq superclass is built from the element Ord's own Eq.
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

/** Instance Ord a => Ord Maybe<a>: nothing before any just; two justs by their values. */
public class Isilver_core_Ord_silver_core_Maybe_a0 implements COrd {
	private final COrd inst_a0;

	public Isilver_core_Ord_silver_core_Maybe_a0(final COrd inst_a0) { this.inst_a0 = inst_a0; }

	@Override public CEq getSuper_silver_core_Eq() { return new Isilver_core_Eq_silver_core_Maybe_a0(inst_a0.getSuper_silver_core_Eq()); }

	@Override public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {
			@Override public Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final NMaybe l = Util.demandIndex(args, 0), r = Util.demandIndex(args, 1);
				if (l instanceof Pjust && r instanceof Pjust) {
					// The inner values are passed as lazy children, so they are evaluated only as
					// far as the element compare demands them.
					return inst_a0.getMember_compare().invoke(originCtx, new Object[] {l.getChildLazy(0), r.getChildLazy(0)}, null);
				}
				// Booleans as 0/1: just vs nothing gives 1-0 = 1, nothing vs just gives 0-1 = -1,
				// and two nothings give 0.
				return (l instanceof Pjust ? 1 : 0) - (r instanceof Pjust ? 1 : 0);
			}
			@Override public TypeRep getType() {
				final TypeRep m = new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), m), m), new BaseTypeRep("Integer"));
			}
		};
	}
}
