package silver.compiler.definition.core;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.exceptions.MissingDefinitionException;

/** Collection attribute productionAttributes: the base list followed by each contributed list, in order. */
public class CAproductionAttributes extends CollectionAttribute {
	private final int index;
	public CAproductionAttributes(final int index) { this.index = index; }
	@Override
	public Object eval(final DecoratedNode context) {
		final Lazy base = getBase();
		if (base == null) throw new MissingDefinitionException("Attribute 'silver:compiler:definition:core:productionAttributes' has no base definition (slot " + index + ")");
		ConsCell result = (ConsCell) common.Util.demand(base.eval(context));
		for (final Lazy piece : getPieces()) result = AppendCell.append(result, (ConsCell) common.Util.demand(piece.eval(context)));
		return result;
	}
}
