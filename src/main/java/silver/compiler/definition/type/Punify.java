/*
 * Unifies two types into a substitution, with a directional mode that binds only variables of the
 * first type. Both types are first resolved through their forwards and then matched case by case.
 * Error types and identical variables give an empty substitution. A variable binds to the other
 * side after an occurs check. Application and decorated pairs unify their first children, apply
 * that result to their second children, unify those, and compose. Any other pair matches only when
 * production names and children agree. Failures come back as bad substitutions carrying a message
 * and are not thrown.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class Punify {
	public static NSubstitution invoke(final OriginContext originCtx, final Object a, final Object b) {
		try {
			// Both arguments are forced before unifying. Any failure, including a failed cast, is
			// wrapped in a TraceException naming this function.
			return unify(originCtx, (NType) Util.demand(a), (NType) Util.demand(b), false);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:unify", t);
		}
	}
	public static NType resolve(NType t) {
		while (t.hasForward()) t = (NType) t.decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).forward().getNode();
		return t;
	}
	/** Unifies a with b; when directional, only variables of a are bound. */
	public static NSubstitution unify(final OriginContext oc, NType a, NType b, final boolean directional) {
		// Both sides are resolved first, so the instanceof tests below see the forwarded types,
		// not the forwarding ones.
		a = resolve(a); b = resolve(b);
		// An error type on either side unifies with anything and binds nothing.
		if (a instanceof PerrorType || b instanceof PerrorType) return PemptySubst.invoke(oc);
		if (a instanceof PvarType && b instanceof PvarType && Psubst.sameVar(a.getChild(0), b.getChild(0))) return PemptySubst.invoke(oc);
		// A left variable binds to the right type unless it occurs inside it. For example, a
		// against List(a) becomes an infinite-type error, not a binding.
		if (a instanceof PvarType) return occurs(a.getChild(0), b) ? infinite(oc, a, b) : Psubst.invoke(oc, a.getChild(0), b);
		// In directional mode a right-hand variable is left unbound. Unifying Integer with
		// variable b then falls through to the name check, where the names differ, so the result
		// is a bad substitution.
		if (b instanceof PvarType && !directional) return occurs(b.getChild(0), a) ? infinite(oc, b, a) : Psubst.invoke(oc, b.getChild(0), a);
		if (a instanceof PskolemType && b instanceof PskolemType && Psubst.sameVar(a.getChild(0), b.getChild(0))) return PemptySubst.invoke(oc);
		if (a instanceof silver.compiler.definition.type.PappType && b instanceof silver.compiler.definition.type.PappType) {
			final NSubstitution s1 = unify(oc, (NType) a.getChild(0), (NType) b.getChild(0), directional);
			// The second pair is unified only after s1 is applied, so a binding made while
			// unifying the first children is visible there. With equal heads, s1 is empty and
			// variable a against Integer then yields a := Integer.
			final NSubstitution s2 = unify(oc, PperformSubstitution.invoke(oc, a.getChild(1), s1), PperformSubstitution.invoke(oc, b.getChild(1), s1), directional);
			return PcomposeSubst.invoke(oc, s1, s2);
		}
		if (a instanceof PdecoratedType && b instanceof PdecoratedType) {
			final NSubstitution s1 = unify(oc, (NType) a.getChild(0), (NType) b.getChild(0), directional);
			final NSubstitution s2 = unify(oc, PperformSubstitution.invoke(oc, a.getChild(1), s1), PperformSubstitution.invoke(oc, b.getChild(1), s1), directional);
			return PcomposeSubst.invoke(oc, s1, s2);
		}
		// Skolem pairs that get this far have different variables, so they are excluded and fail
		// below. Application and decorated types are also left out of the name comparison.
		if (a.getName().equals(b.getName()) && !(a instanceof PskolemType) && !(a instanceof PappType) && !(a instanceof PdecoratedType)) {
			boolean same = true;
			// Every child is compared even after a mismatch, and sameValue decides each pair.
			for (int i = 0; i < a.getNumberOfChildren(); i++) same &= sameValue(a.getChild(i), b.getChild(i));
			if (same) return PemptySubst.invoke(oc);
		}
		return new PbadSubst(false, ConsCell.nil, new ConsCell(new StringCatter("Tried to unify conflicting types " + PprettyType.invoke(oc, a) + " and " + PprettyType.invoke(oc, b)), ConsCell.nil));
	}
	private static boolean occurs(final Object v, NType t) {
		t = resolve(t);
		// A variable occurs only if it is the very same variable. A different lone variable does
		// not count.
		if (t instanceof PvarType) return Psubst.sameVar(v, t.getChild(0));
		// Only children that are NType nodes are searched, and each is resolved again by the
		// recursive call.
		for (int i = 0; i < t.getNumberOfChildren(); i++) if (t.getChild(i) instanceof NType && occurs(v, (NType) t.getChild(i))) return true;
		return false;
	}
	private static NSubstitution infinite(final OriginContext oc, final NType v, final NType t) {
		// The variable is printed together with the free variables of the other type, so both
		// sides of the message use consistent names.
		return new PbadSubst(false, ConsCell.nil, new ConsCell(new StringCatter("Tried to construct infinite type " + PprettyTypeWith.invoke(oc, v, t.synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type)) + " = " + PprettyType.invoke(oc, t)), ConsCell.nil));
	}
	public static boolean sameValue(final Object x, final Object y) {
		// Lists compare as sets of their printed strings, so order and duplicates are ignored: [a,
		// b, a] equals [b, a].
		if (x instanceof ConsCell && y instanceof ConsCell) return new java.util.TreeSet<>(PprettyTypeWith.strings((ConsCell) x)).equals(new java.util.TreeSet<>(PprettyTypeWith.strings((ConsCell) y)));
		// Nodes are equal when their shown text is equal, not by identity.
		if (x instanceof Node && y instanceof Node) return PprettyTypeWith.show(x).equals(PprettyTypeWith.show(y));
		// Anything else falls back to comparing string forms, with null printed as "null".
		return String.valueOf(x).equals(String.valueOf(y));
	}
	public static final NodeFactory<NSubstitution> factory = new NodeFactory<NSubstitution>() {
		@Override public NSubstitution invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return Punify.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Substitution")); }
		@Override public String toString() { return "silver:compiler:definition:type:unify"; }
	};
}
