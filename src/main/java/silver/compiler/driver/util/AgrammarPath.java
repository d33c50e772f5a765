/*
 * Gives access to a node's grammarPath annotation, held as a ConsCell list.
 */
package silver.compiler.driver.util;

/**
 * Annotation silver:compiler:driver:util:grammarPath.
 */
public interface AgrammarPath {
	common.ConsCell getAnno_silver_compiler_driver_util_grammarPath();
}
