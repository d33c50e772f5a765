/*
 * Represents the type Decorated T. It unifies only with another Decorated type whose inner types
 * unify, and prints as "Decorated" followed by the resolved inner type.
 */
package common;

/** {@code Decorated T}. */
public final class DecoratedTypeRep extends TypeRep {
	public final TypeRep decoratedType;

	public DecoratedTypeRep(final TypeRep decoratedType) { this.decoratedType = decoratedType; }

	@Override
	protected boolean unifyNonVar(final TypeRep other) {
		return other instanceof DecoratedTypeRep && unify(decoratedType, ((DecoratedTypeRep) other).decoratedType);
	}

	@Override protected boolean mentions(final VarTypeRep v) { return decoratedType.resolve().mentions(v); }

	@Override public String toString() { return "Decorated " + decoratedType.resolve(); }
}
