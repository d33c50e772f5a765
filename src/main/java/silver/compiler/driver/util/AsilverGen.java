/*
 * Gives access to a node's silverGen annotation, held as a StringCatter.
 */
package silver.compiler.driver.util;

/**
 * Annotation silver:compiler:driver:util:silverGen.
 */
public interface AsilverGen {
	common.StringCatter getAnno_silver_compiler_driver_util_silverGen();
}
