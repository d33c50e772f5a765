/*
 * Applies a substitution to a type, either fully through the substituted attribute or one step
 * through flatRenamed. decorate is the shared entry point: it sets the substitution as the
 * inherited attribute on the type, and this function and performRenaming each read a synthesized
 * attribute off the decorated node. For variable and skolem types, varSubst finds the variable
 * with lookup and, in the deep case, applies the same substitution again to what it found.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class PperformSubstitution {
	public static NType invoke(final OriginContext originCtx, final Object te, final Object s) {
		try {
			return (NType) decorate(te, s).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:performSubstitution", t);
		}
	}
	public static DecoratedNode decorate(final Object te, final Object s) {
		// Only the substitution inherited attribute is filled in; the rest stay unset, and TopNode
		// is the parent.
		return ((NType) Util.demand(te)).decorate(TopNode.singleton, Util.populateInh(NType.num_inh_attrs, new int[] {Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type}, new Lazy[] {(c) -> s}), (Lazy) null);
	}
	public static NType lookup(final Object s, final Object tv) {
		// Scans the pairs in order and returns the first match, so an earlier pair for the same
		// variable hides later ones; null means the variable is unmapped.
		for (ConsCell c = Psubst.pairs(s); !c.nil(); c = c.tail()) {
			final Object p = c.head();
			if (Psubst.sameVar(((silver.core.Afst) p).getAnno_silver_core_fst(), tv)) return (NType) Util.demand(((silver.core.Asnd) p).getAnno_silver_core_snd());
		}
		return null;
	}
	/** substituted (deep) or flatRenamed of a varType or skolemType. */
	public static NType varSubst(final DecoratedNode context, final boolean deep) {
		final NType self = (NType) context.getNode();
		final Object s = context.inherited(Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type);
		final NType r = lookup(s, context.childAsIs(0));
		// An unmapped variable stands for itself, so the node is returned unchanged.
		if (r == null) return self;
		// A variable mapped to itself is returned directly in the deep case too; substituting into
		// it again would find the same pair and never end.
		if (!deep || ((r instanceof PvarType || r instanceof PskolemType) && Psubst.sameVar(r.getChild(0), context.childAsIs(0)))) return r;
		// Deep case: given a to b and b to Int, a first yields b, and substituting b again yields
		// Int.
		return invoke(context.originCtx, r, s);
	}
	public static final NodeFactory<NType> factory = new NodeFactory<NType>() {
		@Override public NType invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PperformSubstitution.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override public String toString() { return "silver:compiler:definition:type:performSubstitution"; }
	};
}
