package silver.core;

/** Type class silver:core:Plus; empty is a value. */
public interface CPlus {
	CAlt getSuper_silver_core_Alt();
	Object getMember_empty();
	default CPlus currentInstance() { return this; }
}
