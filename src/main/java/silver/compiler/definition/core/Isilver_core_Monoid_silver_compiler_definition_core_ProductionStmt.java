/*
 * Supplies the Monoid instance for ProductionStmt: mempty is a fresh emptyProductionStmt, and
 * concat folds a list into a right-nested chain of productionStmtAppend nodes, returning mempty
 * for an empty list.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import silver.core.CMonoid;
import silver.core.CSemigroup;

/** Statements form a monoid: emptyProductionStmt is the unit of productionStmtAppend. */
public class Isilver_core_Monoid_silver_compiler_definition_core_ProductionStmt implements CMonoid {
	@Override public CSemigroup getSuper_silver_core_Semigroup() { return new Isilver_core_Semigroup_silver_compiler_definition_core_ProductionStmt(); }

	@Override public NProductionStmt getMember_mempty() { return new PemptyProductionStmt(null, false); }

	@Override public NodeFactory<NProductionStmt> getMember_concat() {
		return new NodeFactory<NProductionStmt>() {
			@Override public NProductionStmt invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final ConsCell l = Util.demandIndex(args, 0);
				if (l.nil()) return getMember_mempty();
				// Recurses on the tail, so [a, b, c] becomes append(a, append(b, append(c,
				// empty))), and a one-element list still ends in mempty; each head is passed
				// unevaluated through headLazy, and recursion depth grows with list length.
				return new PproductionStmtAppend(originCtx.makeNewConstructionOrigin(true), false, l.headLazy(), l.tail().nil() ? getMember_mempty() : invoke(originCtx, new Object[] {l.tail()}, null));
			}
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"))), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		};
	}
}
