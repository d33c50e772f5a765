/*
 * Getter for the suspectEdges annotation, whose value is a ConsCell list.
 */
package silver.compiler.definition.flow.driver;

/**
 * Annotation silver:compiler:definition:flow:driver:suspectEdges.
 */
public interface AsuspectEdges {
	common.ConsCell getAnno_silver_compiler_definition_flow_driver_suspectEdges();
}
