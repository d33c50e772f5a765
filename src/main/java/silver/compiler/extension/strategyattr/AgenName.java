/*
 * Gives access to a node's genName annotation value, typed Object.
 */
package silver.compiler.extension.strategyattr;

/** Annotation silver:compiler:extension:strategyattr:genName. */
public interface AgenName {
	Object getAnno_silver_compiler_extension_strategyattr_genName();
}
