/*
 * Gives access to a node's silverHome annotation, held as a StringCatter.
 */
package silver.compiler.driver.util;

/**
 * Annotation silver:compiler:driver:util:silverHome.
 */
public interface AsilverHome {
	common.StringCatter getAnno_silver_compiler_driver_util_silverHome();
}
