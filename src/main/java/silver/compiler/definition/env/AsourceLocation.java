/*
 * Declares one getter that returns a node's sourceLocation annotation as an NLocation.
 */
package silver.compiler.definition.env;

import common.*;

public interface AsourceLocation {
	silver.core.NLocation getAnno_silver_compiler_definition_env_sourceLocation();
}
