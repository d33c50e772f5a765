/*
 * Getter for a value annotation named graph, given no specific Java type.
 */
package silver.compiler.definition.flow.driver;

/**
 * Annotation silver:compiler:definition:flow:driver:graph.
 */
public interface Agraph {
	Object getAnno_silver_compiler_definition_flow_driver_graph();
}
