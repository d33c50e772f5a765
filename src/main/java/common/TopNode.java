/*
 * A single shared decorated node whose constructor parts are all null and whose origin context
 * holds null values; demanding any inherited or synthesized attribute of it throws
 * SilverInternalError.
 */
package common;

import common.exceptions.SilverInternalError;

/** The parent of roots: it has no node and no attributes. */
public final class TopNode extends DecoratedNode {
	public static final TopNode singleton = new TopNode();

	private TopNode() { super(null, null, null, null, null, new OriginContext((Node) null, null)); }

	@Override public Object inherited(final int attribute) { throw new SilverInternalError("Inherited attribute demanded of the top of the tree."); }
	@Override public <T> T synthesized(final int attribute) { throw new SilverInternalError("Synthesized attribute demanded of the top of the tree."); }
	@Override public String toString() { return "top"; }
}
