package common;

/** A type variable, bound at most once by unification. */
public final class VarTypeRep extends TypeRep {
	/**
	 * A shared counter; the id only names unbound variables in toString.
	 */
	private static int next = 0;
	private final int id = next++;
	private TypeRep substitution;

	/**
	 * Each lookup shortens the chain by storing the fully resolved type.
	 */
	@Override
	public TypeRep resolve() { return substitution == null ? this : (substitution = substitution.resolve()); }

	/** Binds this (unbound) variable to {@code t}; false if {@code t} contains it. */
	boolean bind(final TypeRep t) {
		// Occurs check: binding a to a type containing a would make an infinite type.
		if (t.mentions(this)) return false;
		substitution = t;
		return true;
	}

	/**
	 * unify handles variables before reaching here, so nothing matches.
	 */
	@Override protected boolean unifyNonVar(final TypeRep other) { return false; }

	@Override protected boolean mentions(final VarTypeRep v) { return this == v; }

	@Override public String toString() { return substitution == null ? "a" + id : substitution.resolve().toString(); }
}
