/*
 * Compares two pairs component by component with two equality instances, one per component type.
 * The components are read from the fst and snd annotations of each pair.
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

/** Instance (Eq a, Eq b) => Eq Pair<a b>: fst equal, then snd equal. */
public class Isilver_core_Eq_silver_core_Pair_a0_a1 implements CEq {
	/**
	 * inst_a0 judges the fst components and inst_a1 judges the snd components.
	 */
	private final CEq inst_a0, inst_a1;

	public Isilver_core_Eq_silver_core_Pair_a0_a1(final CEq inst_a0, final CEq inst_a1) {
		this.inst_a0 = inst_a0;
		this.inst_a1 = inst_a1;
	}

	@Override public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final NPair l = Util.demandIndex(args, 0), r = Util.demandIndex(args, 1);
				// The casts to Afst and Asnd require each NPair to carry both annotations. &&
				// short-circuits, so when the fst values differ the snd comparison never runs:
				// pair(1,x) against pair(2,y) returns false without touching x or y.
				return inst_a0.getMember_eq().invoke(originCtx, new Object[] {((Afst) l).getAnno_silver_core_fst(), ((Afst) r).getAnno_silver_core_fst()}, null)
					&& inst_a1.getMember_eq().invoke(originCtx, new Object[] {((Asnd) l).getAnno_silver_core_snd(), ((Asnd) r).getAnno_silver_core_snd()}, null);
			}
			@Override public TypeRep getType() {
				final TypeRep p = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new VarTypeRep()), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), p), p), new BaseTypeRep("Boolean"));
			}
		};
	}
}
