/*
 * Evaluates the freeVars collection attribute by folding the contributions with the tree-set
 * Semigroup's append: the demanded base value is the start and each piece is combined in, in the
 * order getPieces returns them. A missing base raises MissingDefinitionException naming the slot
 * index. Each piece is passed to append unevaluated, with a fresh OriginContext built for every
 * call.
 */
package silver.compiler.definition.core;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.MissingDefinitionException;
import silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0;

/** Collection attribute freeVars: the union of the base set and each contributed set. */
public class CAfreeVars extends CollectionAttribute {
	private final int index;
	public CAfreeVars(final int index) { this.index = index; }
	@Override
	public Object eval(final DecoratedNode context) {
		final Lazy base = getBase();
		if (base == null) throw new MissingDefinitionException("Attribute 'silver:compiler:definition:core:freeVars' has no base definition (slot " + index + ")");
		final NodeFactory<?> union = (NodeFactory<?>) new Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append();
		Object result = Util.demand(base.eval(context));
		for (final Lazy piece : getPieces()) result = union.invoke(new OriginContext(context.getNode(), null), new Object[] {result, piece.eval(context)}, null);
		return result;
	}
}
