package silver.compiler.extension.treegen;

import common.*;

/** Collection local implicitImports of generatorDcl: the base list followed by each contributed list, in order. */
public final class CAimplicitImports extends CollectionAttribute {
	private final int index;
	public CAimplicitImports(final int index) { this.index = index; }
	@Override public Object eval(final DecoratedNode context) {
		// A missing base counts as the empty list, so only the contributed lists appear.
		ConsCell result = getBase() == null ? ConsCell.nil : (ConsCell) Util.demand(getBase().eval(context));
		for (final Lazy piece : getPieces()) result = AppendCell.append(result, (ConsCell) Util.demand(piece.eval(context)));
		return result;
	}
}
