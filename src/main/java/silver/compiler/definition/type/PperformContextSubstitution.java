/*
 * Applies a substitution to the types in a context and offers helpers over context nodes: mapTypes
 * rebuilds a context with a function applied to its types, mapRenaming renames a list of contexts
 * lazily, typeFreeVars collects the free-variable list of each type, and same compares two
 * contexts by production and shown children. invoke forces c and calls mapTypes with
 * PperformSubstitution, wrapping any Throwable in a TraceException.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class PperformContextSubstitution {
	public static NContext invoke(final OriginContext originCtx, final Object c, final Object s) {
		try {
			return mapTypes((NContext) Util.demand(c), (t) -> PperformSubstitution.invoke(originCtx, t, s));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:performContextSubstitution", t);
		}
	}
	/** The context rebuilt with f applied to each of its types (children, and types in list children). */
	public static NContext mapTypes(final NContext c, final java.util.function.UnaryOperator<NType> f) {
		// Children are rebuilt into ch at the same index, since constructDirect takes them
		// positionally.
		final Object[] ch = new Object[c.getNumberOfChildren()];
		for (int i = 0; i < ch.length; i++) {
			final Object v = c.getChild(i);
			// A Type child is mapped, a list child has only its Type elements mapped with the rest
			// kept, and any other child is copied as is.
			if (v instanceof NType) ch[i] = f.apply((NType) v);
			else if (v instanceof ConsCell) {
				final java.util.ArrayList<Object> l = new java.util.ArrayList<>();
				for (ConsCell x = (ConsCell) v; !x.nil(); x = x.tail()) l.add(x.head() instanceof NType ? f.apply((NType) x.head()) : x.head());
				// Rebuilds back to front so order is preserved: for l = [a, b], j = 1 gives [b],
				// then j = 0 gives [a, b].
				ConsCell r = ConsCell.nil; for (int j = l.size() - 1; j >= 0; j--) r = new ConsCell(l.get(j), r);
				ch[i] = r;
			} else ch[i] = v;
		}
		// No annotations are passed, so the result depends on the production's constructDirect and
		// the mapped children alone.
		return (NContext) c.getProdleton().constructDirect(ch, new Object[0]);
	}
	public static ConsCell mapRenaming(final OriginContext oc, final ConsCell cs, final Object s) {
		// Only the head is renamed now; the tail is a Thunk evaluated on demand, so an empty list
		// returns nil at once and longer lists are renamed cell by cell as they are walked.
		return cs.nil() ? ConsCell.nil : new ConsCell(PperformContextRenaming.invoke(oc, cs.head(), s), new Thunk<Object>(() -> mapRenaming(oc, cs.tail(), s)));
	}
	/** The free-variable lists of each type in a context. */
	public static ConsCell typeFreeVars(final Node c) {
		// Children are visited last to first and each result is prepended, so children keep their
		// order, but elements of a list child come out reversed: children [T1, [A, B], T2] give
		// the free variables of T1, B, A, T2.
		ConsCell r = ConsCell.nil;
		for (int i = c.getNumberOfChildren() - 1; i >= 0; i--) {
			final Object v = c.getChild(i);
			if (v instanceof NType) r = new ConsCell(((NType) v).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), r);
			else if (v instanceof ConsCell) for (ConsCell x = (ConsCell) v; !x.nil(); x = x.tail()) if (x.head() instanceof NType) r = new ConsCell(((NType) x.head()).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), r);
		}
		return r;
	}
	/** Two contexts are equal when they are built by the same production from equal parts. */
	public static boolean same(final Node a, final Object other) {
		// other is forced first; a different production name settles the answer as false.
		final Node b = (Node) Util.demand(other);
		if (!a.getName().equals(b.getName())) return false;
		// Children are compared pairwise by their text from PprettyTypeWith.show, over the number
		// of children of a.
		for (int i = 0; i < a.getNumberOfChildren(); i++) if (!PprettyTypeWith.show(a.getChild(i)).equals(PprettyTypeWith.show(b.getChild(i)))) return false;
		return true;
	}
	public static final NodeFactory<NContext> factory = new NodeFactory<NContext>() {
		@Override public NContext invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PperformContextSubstitution.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:type:Context")); }
		@Override public String toString() { return "silver:compiler:definition:type:performContextSubstitution"; }
	};
}
