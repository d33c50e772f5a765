package silver.core;

/** Annotation silver:core:fst. */
public interface Afst { Object getAnno_silver_core_fst(); }
