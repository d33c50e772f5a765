/*
 * Terminal type SilverStrategyExpr_t, holding a lexeme and a location. Its terminalton lets the
 * runtime build instances from a lexeme and location through the registry.
 */
package silver.compiler.extension.strategyattr.construction;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TSilverStrategyExpr_t extends common.Terminal {
	public TSilverStrategyExpr_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:strategyattr:construction:SilverStrategyExpr_t"; }
	/**
	 * The terminalton and the instance report the same fully qualified name, which is the name it
	 * is registered under.
	 */
	public static final RTTIManager.Terminalton<TSilverStrategyExpr_t> terminalton = new RTTIManager.Terminalton<TSilverStrategyExpr_t>() {
		@Override public String getName() { return "silver:compiler:extension:strategyattr:construction:SilverStrategyExpr_t"; }
		@Override public TSilverStrategyExpr_t construct(final StringCatter lexeme, final NLocation location) { return new TSilverStrategyExpr_t(lexeme, location); }
	};
}
