/*
 * Gives a list-valued collection attribute: the base list, empty when no base is set, with every
 * piece's list appended lazily in the order the pieces were added.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.*;
import common.exceptions.MissingDefinitionException;

/** Collection attribute equation: the base, then the pieces in the order added. */
public final class CAdisambiguationClasses extends CollectionAttribute {
	private final int index;
	public CAdisambiguationClasses(final int index) { this.index = index; }
	@Override public Object eval(final DecoratedNode context) {
		ConsCell result = getBase() == null ? ConsCell.nil : (ConsCell) Util.demand(getBase().eval(context));
		// Later pieces land after earlier ones, and a piece runs only when traversal reaches its
		// part of the list.
		for (final Lazy piece : getPieces()) result = AppendCell.append(result, new Thunk<Object>(() -> piece.eval(context)));
		return result;
	}
}
