package silver.core;

/** Annotation silver:core:location. */
public interface Alocation { Object getAnno_silver_core_location(); }
