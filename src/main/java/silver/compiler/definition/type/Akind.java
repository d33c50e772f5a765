/*
 * Gives access to a node's kind annotation, an NKind value.
 */
package silver.compiler.definition.type;

import common.*;

public interface Akind {
	NKind getAnno_silver_compiler_definition_type_kind();
}
