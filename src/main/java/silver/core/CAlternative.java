/*
 * Alternative instance: only its Applicative and Plus superclass instances, no members of its own.
 */
package silver.core;

/** Type class silver:core:Alternative. */
public interface CAlternative {
	CApplicative getSuper_silver_core_Applicative();
	CPlus getSuper_silver_core_Plus();
	default CAlternative currentInstance() { return this; }
}
