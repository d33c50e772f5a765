/*
 * Builds the liftedProdStmts statement tree: the base statement, or the forward's liftedProdStmts,
 * or an empty statement, with each piece attached through a productionStmtAppend node.
 */
package silver.compiler.extension.strategyattr;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.Util;

/** Collection attribute liftedProdStmts: the base statement, then each piece joined after it. */
public final class CAliftedProdStmts extends CollectionAttribute {
	private final int index;
	public CAliftedProdStmts(final int index) { this.index = index; }
	@Override public Object eval(final DecoratedNode context) {
		silver.compiler.definition.core.NProductionStmt result = getBase() != null ? (silver.compiler.definition.core.NProductionStmt) Util.demand(getBase().eval(context))
			: context.getNode().hasForward() ? (silver.compiler.definition.core.NProductionStmt) Util.demand(context.forward().synthesized(index)) : new silver.compiler.definition.core.PemptyProductionStmt(context.originCtx.makeNewConstructionOrigin(true), false);
		// Appends nest to the left: base b with pieces p1 and p2 yields append(append(b, p1), p2).
		// Each piece goes in exactly as eval returns it, without Util.demand.
		for (final Lazy piece : getPieces()) result = new silver.compiler.definition.core.PproductionStmtAppend(context.originCtx.makeNewConstructionOrigin(true), false, result, piece.eval(context));
		return result;
	}
}
