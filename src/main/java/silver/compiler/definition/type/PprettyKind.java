/*
 * Renders kinds as text and builds kinds. pp prints star as *, the inherited-set kind as InhSet,
 * and arrows with the usual right-associative layout. arrows and constructorKind build
 * right-nested arrow kinds from a list of kinds or from a count.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class PprettyKind {
	public static StringCatter invoke(final OriginContext originCtx, final Object k) {
		try {
			return new StringCatter(pp((NKind) Util.demand(k)));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:prettyKind", t);
		}
	}
	public static String pp(final NKind k) {
		// Any kind other than these two is cast to an arrow kind.
		if (k instanceof PstarKind) return "*";
		if (k instanceof PinhSetKind) return "InhSet";
		final ParrowKind a = (ParrowKind) k;
		// Only a left side that is itself an arrow gets parentheses, because arrows nest to the
		// right. An arrow with an arrow on its left prints as (* -> *) -> *, while an arrow on its
		// right prints as * -> * -> *.
		return (a.getChild_a() instanceof ParrowKind ? "(" + pp(a.getChild_a()) + ")" : pp(a.getChild_a())) + " -> " + pp(a.getChild_b());
	}
	public static NKind arrows(final ConsCell ks, final NKind res) {
		// Folds from the right: [k1, k2] with res gives k1 -> (k2 -> res), and an empty list gives
		// res.
		return ks.nil() ? res : new ParrowKind(false, ks.headLazy(), arrows(ks.tail(), res));
	}
	public static NKind constructorKind(final OriginContext oc, final int n) {
		// n gives n stars in arrow form: n = 2 gives * -> * -> *, and any n of 0 or below gives *.
		return n <= 0 ? new PstarKind(false) : new ParrowKind(false, new PstarKind(false), constructorKind(oc, n - 1));
	}
	public static final NodeFactory<StringCatter> factory = new NodeFactory<StringCatter>() {
		@Override public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PprettyKind.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Kind")), new BaseTypeRep("String")); }
		@Override public String toString() { return "silver:compiler:definition:type:prettyKind"; }
	};
}
