/*
 * Gives access to a node's silverHostGen annotation, held as a ConsCell list.
 */
package silver.compiler.driver.util;

/**
 * Annotation silver:compiler:driver:util:silverHostGen.
 */
public interface AsilverHostGen {
	common.ConsCell getAnno_silver_compiler_driver_util_silverHostGen();
}
