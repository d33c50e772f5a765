/*
 * Abstract base for attribute-declaration tree nodes that carry two annotations, a source grammar
 * and a source location, and report per-type attribute metadata from static tables shared by all
 * subclasses. The constructors store the annotation values as untyped objects. The typed getters
 * resolve them through Util.demand on first access and cache the result, and getAnno routes name
 * lookups to those getters.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public abstract class NAttributeDclInfo extends Node implements silver.compiler.definition.env.AsourceGrammar, silver.compiler.definition.env.AsourceLocation {
	/**
	 * Table sizes come from Init counts, and all five accessor methods below index these shared
	 * arrays, so an index outside 0 to count minus 1 throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__AttributeDclInfo;
	public static final int num_syn_attrs = Init.count_syn__ON__AttributeDclInfo;
	/**
	 * Entries start as null and, being static, are shared by every instance of every subclass.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Delegates with a null origin, so nodes built this way carry no origin information.
	 */
	protected NAttributeDclInfo(final boolean isUnique, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, isUnique, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	protected NAttributeDclInfo(final NOriginInfo origin, final boolean isUnique, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { super(origin, isUnique); this.anno_silver_compiler_definition_env_sourceGrammar = a_silver_compiler_definition_env_sourceGrammar; this.anno_silver_compiler_definition_env_sourceLocation = a_silver_compiler_definition_env_sourceLocation; }
	protected Object anno_silver_compiler_definition_env_sourceGrammar;
	/**
	 * Casts the demanded value and writes it back into the field, so later calls hand Util.demand
	 * an already-resolved StringCatter; a value of another type fails with ClassCastException.
	 */
	public final StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() { final StringCatter r = (StringCatter) Util.demand(anno_silver_compiler_definition_env_sourceGrammar); anno_silver_compiler_definition_env_sourceGrammar = r; return r; }
	protected Object anno_silver_compiler_definition_env_sourceLocation;
	public final silver.core.NLocation getAnno_silver_compiler_definition_env_sourceLocation() { final silver.core.NLocation r = (silver.core.NLocation) Util.demand(anno_silver_compiler_definition_env_sourceLocation); anno_silver_compiler_definition_env_sourceLocation = r; return r; }

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	@Override public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
	/** This tree decorated at the top with no inherited attributes. */
	@Override public String[] getAnnoNames() { return new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"}; }
	/**
	 * Keys must match the strings returned by getAnnoNames exactly; any other name falls through
	 * to Node.getAnno.
	 */
	@Override public Object getAnno(final String name) { switch (name) { case "silver:compiler:definition:env:sourceGrammar": return getAnno_silver_compiler_definition_env_sourceGrammar(); case "silver:compiler:definition:env:sourceLocation": return getAnno_silver_compiler_definition_env_sourceLocation(); default: return super.getAnno(name); } }

	public static final RTTIManager.Nonterminalton<NAttributeDclInfo> nonterminalton = new RTTIManager.Nonterminalton<NAttributeDclInfo>() { @Override public String getName() { return "silver:compiler:definition:env:AttributeDclInfo"; } };
}
