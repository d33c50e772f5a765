/*
 * Getter for the stitchPoints annotation, whose value is a ConsCell list.
 */
package silver.compiler.definition.flow.driver;

/**
 * Annotation silver:compiler:definition:flow:driver:stitchPoints.
 */
public interface AstitchPoints {
	common.ConsCell getAnno_silver_compiler_definition_flow_driver_stitchPoints();
}
