package silver.core;

/** Annotation silver:core:snd. */
public interface Asnd { Object getAnno_silver_core_snd(); }
