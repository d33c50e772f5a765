/*
 * Getter for the sigNtStitchPoints annotation, whose value is a ConsCell list.
 */
package silver.compiler.definition.flow.driver;

/**
 * Annotation silver:compiler:definition:flow:driver:sigNtStitchPoints.
 */
public interface AsigNtStitchPoints {
	common.ConsCell getAnno_silver_compiler_definition_flow_driver_sigNtStitchPoints();
}
