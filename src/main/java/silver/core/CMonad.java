/*
 * Monad instance: only its Applicative and Bind superclass instances, no own members.
 */
package silver.core;

/** Type class silver:core:Monad. */
public interface CMonad {
	CApplicative getSuper_silver_core_Applicative();
	CBind getSuper_silver_core_Bind();
	default CMonad currentInstance() { return this; }
}
