/*
 * Gives access to a node's varId annotation as an Integer.
 */
package silver.compiler.definition.type;

import common.*;

public interface AvarId {
	Integer getAnno_silver_compiler_definition_type_varId();
}
