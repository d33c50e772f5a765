/*
 * Declares one getter that returns a node's sourceGrammar annotation as a StringCatter.
 */
package silver.compiler.definition.env;

import common.*;

public interface AsourceGrammar {
	StringCatter getAnno_silver_compiler_definition_env_sourceGrammar();
}
