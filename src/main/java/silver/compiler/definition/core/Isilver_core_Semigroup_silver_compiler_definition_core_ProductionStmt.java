/*
 * Implements the CSemigroup interface by returning one shared static node factory as the append
 * member for production statements.
 */
package silver.compiler.definition.core;

import common.NodeFactory;
import silver.core.CSemigroup;

/** Statements combine by productionStmtAppend. */
public class Isilver_core_Semigroup_silver_compiler_definition_core_ProductionStmt implements CSemigroup {
	@Override public NodeFactory<NProductionStmt> getMember_append() { return PproductionStmtAppend.factory; }
}
