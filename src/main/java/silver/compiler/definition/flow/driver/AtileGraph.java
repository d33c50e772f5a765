/*
 * Getter for a value annotation named tileGraph, given no specific Java type.
 */
package silver.compiler.definition.flow.driver;

/**
 * Annotation silver:compiler:definition:flow:driver:tileGraph.
 */
public interface AtileGraph {
	Object getAnno_silver_compiler_definition_flow_driver_tileGraph();
}
