/*
 * Evaluates a collection attribute for a decorated node, starting from the demanded base list and
 * appending each demanded contribution after it, so earlier pieces end up nearer the front.
 */
package silver.compiler.definition.flow.ast;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

/**
 * Collection attribute sigShareContribs on FlowDef: the base list followed by each contributed list, in order.
 */
public class CAsigShareContribs extends common.CollectionAttribute {
	private final int index;
	public CAsigShareContribs(final int index) {
		this.index = index;
	}
	@Override
	public Object eval(final DecoratedNode context) {
		final Lazy base = getBase();
		if (base == null)
			throw new common.exceptions.MissingDefinitionException("Attribute 'silver:compiler:definition:flow:ast:sigShareContribs' has no base definition (slot " + index + ")");
		// Example: base [s1] with pieces [s2] and [s3, s4] gives [s1, s2, s3, s4].
		ConsCell result = (ConsCell)common.Util.demand(base.eval(context));
		for (int i = 0; i < getPieces().size(); i++) {
			result = common.AppendCell.append(result, (ConsCell)common.Util.demand(getPieces().get(i).eval(context)));
		}
		return result;
	}
}
