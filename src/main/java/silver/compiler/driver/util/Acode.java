/*
 * Gives access to a node's code annotation, held as an Integer.
 */
package silver.compiler.driver.util;

/**
 * Annotation silver:compiler:driver:util:code.
 */
public interface Acode {
	Integer getAnno_silver_compiler_driver_util_code();
}
