package silver.compiler.definition.concrete_syntax;

import common.*;
import common.exceptions.MissingDefinitionException;

/** Collection attribute equation: the base, then the pieces in the order added. */
public final class CAhasSyntaxAst extends CollectionAttribute {
	private final int index;
	public CAhasSyntaxAst(final int index) { this.index = index; }
	@Override public Object eval(final DecoratedNode context) {
		// With no base the result starts false, and a present base is demanded first.
		boolean result = getBase() != null && (Boolean) Util.demand(getBase().eval(context));
		// The || short-circuits, so once the result is true the later pieces are never evaluated.
		for (final Lazy piece : getPieces()) result = result || (Boolean) Util.demand(piece.eval(context));
		return result;
	}
}
