/*
 * Compares two Either values, given equality instances for the left and right payload types. When
 * the constructors match, the call goes to the corresponding instance with each value's lazy child
 * 0. When the constructors differ, the values are unequal.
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

/** Instance (Eq a, Eq b) => Eq Either<a b>: same side and equal values. */
public class Isilver_core_Eq_silver_core_Either_a0_a1 implements CEq {
	/**
	 * inst_a0 compares left payloads and inst_a1 compares right payloads.
	 */
	private final CEq inst_a0, inst_a1;

	public Isilver_core_Eq_silver_core_Either_a0_a1(final CEq inst_a0, final CEq inst_a1) {
		this.inst_a0 = inst_a0;
		this.inst_a1 = inst_a1;
	}

	@Override public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final NEither l = Util.demandIndex(args, 0), r = Util.demandIndex(args, 1);
				// When both are left, the answer is inst_a0 applied to the two payloads, so
				// left(1) against left(1) is true.
				if (l instanceof Pleft && r instanceof Pleft) {
					return inst_a0.getMember_eq().invoke(originCtx, new Object[] {l.getChildLazy(0), r.getChildLazy(0)}, null);
				}
				// When both are right, inst_a1 decides. Its payloads are likewise passed unforced.
				if (l instanceof Pright && r instanceof Pright) {
					return inst_a1.getMember_eq().invoke(originCtx, new Object[] {l.getChildLazy(0), r.getChildLazy(0)}, null);
				}
				// Reached when the sides differ, for example left(1) against right(1), which is
				// false whatever the payloads.
				return false;
			}
			@Override public TypeRep getType() {
				final TypeRep e = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new VarTypeRep()), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), e), e), new BaseTypeRep("Boolean"));
			}
		};
	}
}
