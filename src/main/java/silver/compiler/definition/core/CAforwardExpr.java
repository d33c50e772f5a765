package silver.compiler.definition.core;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.exceptions.MissingDefinitionException;

/** Collection attribute forwardExpr: the base list followed by each contributed list, in order. */
public class CAforwardExpr extends CollectionAttribute {
	private final int index;
	public CAforwardExpr(final int index) { this.index = index; }
	@Override
	public Object eval(final DecoratedNode context) {
		final Lazy base = getBase();
		if (base == null) throw new MissingDefinitionException("Attribute 'silver:compiler:definition:core:forwardExpr' has no base definition (slot " + index + ")");
		ConsCell result = (ConsCell) common.Util.demand(base.eval(context));
		for (final Lazy piece : getPieces()) result = AppendCell.append(result, (ConsCell) common.Util.demand(piece.eval(context)));
		return result;
	}
}
