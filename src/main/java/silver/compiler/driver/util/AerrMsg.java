/*
 * Gives access to a node's errMsg annotation, held as a StringCatter.
 */
package silver.compiler.driver.util;

/**
 * Annotation silver:compiler:driver:util:errMsg.
 */
public interface AerrMsg {
	common.StringCatter getAnno_silver_compiler_driver_util_errMsg();
}
