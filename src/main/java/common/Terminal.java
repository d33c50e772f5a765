package common;

import silver.core.NLocation;

/** A token: its text and where it was read. {@code T*_t} classes extend this. */
public abstract class Terminal {
	/**
	 * The matched text of the token.
	 */
	public final StringCatter lexeme;
	public final NLocation location;

	protected Terminal(final StringCatter lexeme, final NLocation location) {
		this.lexeme = lexeme;
		this.location = location;
	}

	/** The full name of the terminal, e.g. {@code silver:compiler:definition:core:Modulus_t}. */
	public abstract String getName();

	/**
	 * Just the lexeme, without the name or location.
	 */
	@Override
	public String toString() { return lexeme.toString(); }
}
