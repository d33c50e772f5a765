/*
 * Builds a collection attribute's value from its base definition and its contributions. Each piece
 * goes through Util.demand and is appended to the running result, so pieces are evaluated in list
 * order.
 */
package silver.compiler.definition.flow.ast;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

/**
 * Collection attribute refDecSiteContribs on FlowDef: the base list followed by each contributed list, in order.
 */
public class CArefDecSiteContribs extends common.CollectionAttribute {
	private final int index;
	public CArefDecSiteContribs(final int index) {
		this.index = index;
	}
	@Override
	public Object eval(final DecoratedNode context) {
		final Lazy base = getBase();
		if (base == null)
			throw new common.exceptions.MissingDefinitionException("Attribute 'silver:compiler:definition:flow:ast:refDecSiteContribs' has no base definition (slot " + index + ")");
		// Base [x] with pieces [y, z] and [] yields [x, y, z]; an empty piece adds nothing.
		ConsCell result = (ConsCell)common.Util.demand(base.eval(context));
		for (int i = 0; i < getPieces().size(); i++) {
			result = common.AppendCell.append(result, (ConsCell)common.Util.demand(getPieces().get(i).eval(context)));
		}
		return result;
	}
}
