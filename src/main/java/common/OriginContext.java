package common;

import silver.core.NOriginInfo;
import silver.core.NOriginNote;
import silver.core.PoriginOriginInfo;

/** Where values are being built: the node whose equation builds them, and notes about why. */
public final class OriginContext {
	/** The node whose equation is evaluated; null at the top. */
	public final Node lhs;
	public final NOriginNote[] notes;
	private static final NOriginNote[] NO_NOTES = new NOriginNote[0];

	public OriginContext(final Node lhs, final NOriginNote[] notes) {
		this.lhs = lhs;
		// Null notes become the shared empty array, so notes is never null.
		this.notes = notes == null ? NO_NOTES : notes;
	}

	/** {@code base} with more notes. */
	public OriginContext(final OriginContext base, final NOriginNote[] notes) {
		this.lhs = base.lhs;
		if (notes == null || notes.length == 0) {
			// With nothing to add, the base array is shared rather than copied.
			this.notes = base.notes;
		} else {
			// The base notes come first, then the new ones.
			this.notes = java.util.Arrays.copyOf(base.notes, base.notes.length + notes.length);
			System.arraycopy(notes, 0, this.notes, base.notes.length, notes.length);
		}
	}

	public ConsCell rulesAsSilverList() {
		ConsCell l = ConsCell.nil;
		// Built back to front so the list keeps the order of the notes.
		for (int i = notes.length - 1; i >= 0; i--) l = new ConsCell(notes[i], l);
		return l;
	}

	/** The origin of a tree built here. */
	public NOriginInfo makeNewConstructionOrigin(final boolean newlyConstructed) {
		// At the top there is no node to point to, so no origin is recorded.
		return lhs == null ? null : new PoriginOriginInfo(lhs, Boolean.valueOf(newlyConstructed), rulesAsSilverList(), OriginsUtil.SET_AT_CONSTRUCTION_OIT);
	}

	/** A tree read as an attribute value here: a tracked tree is copied to record the access. */
	@SuppressWarnings("unchecked")
	public <T> T attrAccessCopy(final T value) {
		if (value instanceof Tracked) {
			// Only Tracked values are copied with an access origin; any other value is returned
			// unchanged.
			return (T) ((Tracked) value).updateOriginInfo(new PoriginOriginInfo(value, Boolean.FALSE, rulesAsSilverList(), OriginsUtil.SET_AT_ACCESS_OIT));
		}
		return value;
	}

	/** {@link #attrAccessCopy} for a value of a type not known to be a nonterminal. */
	public Object attrAccessCopyPoly(final Object value) { return attrAccessCopy(value); }
}
