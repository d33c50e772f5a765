package common;

/** A named type constructor: a nonterminal, a terminal, a primitive, {@code []}, ... */
public final class BaseTypeRep extends TypeRep {
	public final String name;

	public BaseTypeRep(final String name) { this.name = name; }

	@Override
	protected boolean unifyNonVar(final TypeRep other) {
		// Unifies only with another base type of exactly the same name. A base type holds no type
		// variables, so mentions is always false.
		return other instanceof BaseTypeRep && name.equals(((BaseTypeRep) other).name);
	}

	@Override protected boolean mentions(final VarTypeRep v) { return false; }

	@Override public String toString() { return name; }
}
