package common;

import java.util.ArrayList;

/**
 * A collection attribute's equation: a base and pieces contributed by aspects. Subclasses (the
 * {@code CA*} classes) join the base with the pieces, in the order they were added.
 */
public abstract class CollectionAttribute implements Lazy {
	private Lazy base;
	/**
	 * Pieces are kept in the order addPiece was called, and subclasses join them in that order.
	 * The base stays null until setBase.
	 */
	private final ArrayList<Lazy> pieces = new ArrayList<>();

	public Lazy getBase() { return base; }
	public void setBase(final Lazy base) { this.base = base; }
	public ArrayList<Lazy> getPieces() { return pieces; }
	public void addPiece(final Lazy piece) { pieces.add(piece); }
}
