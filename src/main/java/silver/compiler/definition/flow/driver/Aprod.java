/*
 * Getter for the prod annotation, whose value is a StringCatter.
 */
package silver.compiler.definition.flow.driver;

/**
 * Annotation silver:compiler:definition:flow:driver:prod.
 */
public interface Aprod {
	common.StringCatter getAnno_silver_compiler_definition_flow_driver_prod();
}
