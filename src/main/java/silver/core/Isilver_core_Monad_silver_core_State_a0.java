/*
 * Names the State Applicative and Bind instances as the superclass instances of Monad State,
 * creating new ones on each call.
 */
package silver.core;

/** Instance Monad State<s>. */
public class Isilver_core_Monad_silver_core_State_a0 implements CMonad {
	@Override public CApplicative getSuper_silver_core_Applicative() { return new Isilver_core_Applicative_silver_core_State_a0(); }

	@Override public CBind getSuper_silver_core_Bind() { return new Isilver_core_Bind_silver_core_State_a0(); }
}
