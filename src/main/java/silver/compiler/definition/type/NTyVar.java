/*
 * Abstract base for TyVar nodes, which carry two annotations, a Kind and an integer var id, on top
 * of the shared attribute tables. The constructor stores both values as given, possibly
 * unevaluated, and the typed getters force them on first use. getAnno exposes the same values by
 * their qualified names for callers that look annotations up generically. Origins are not tracked:
 * super always receives null.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public abstract class NTyVar extends Node implements silver.compiler.definition.type.Akind, silver.compiler.definition.type.AvarId {
	public static final int num_inh_attrs = Init.count_inh__ON__TyVar;
	public static final int num_syn_attrs = Init.count_syn__ON__TyVar;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NTyVar(final boolean isUnique, final Object a_silver_compiler_definition_type_kind, final Object a_silver_compiler_definition_type_varId) { super(null, isUnique); this.anno_silver_compiler_definition_type_kind = a_silver_compiler_definition_type_kind; this.anno_silver_compiler_definition_type_varId = a_silver_compiler_definition_type_varId; }
	protected Object anno_silver_compiler_definition_type_kind;
	/**
	 * Casts the demanded value to NKind and writes it back into the field, so later calls hand an
	 * already-forced value to Util.demand. A value of any other type throws ClassCastException.
	 */
	public final NKind getAnno_silver_compiler_definition_type_kind() { final NKind r = (NKind) Util.demand(anno_silver_compiler_definition_type_kind); anno_silver_compiler_definition_type_kind = r; return r; }
	protected Object anno_silver_compiler_definition_type_varId;
	public final Integer getAnno_silver_compiler_definition_type_varId() { final Integer r = (Integer) Util.demand(anno_silver_compiler_definition_type_varId); anno_silver_compiler_definition_type_varId = r; return r; }

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	@Override public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
	/** This tree decorated at the top with no inherited attributes. */
	@Override public String[] getAnnoNames() { return new String[] {"silver:compiler:definition:type:kind", "silver:compiler:definition:type:varId"}; }
	/**
	 * Matches the full annotation name exactly and delegates to the typed getters, so both paths
	 * share the cached value. Any other name falls through to Node's lookup.
	 */
	@Override public Object getAnno(final String name) { switch (name) { case "silver:compiler:definition:type:kind": return getAnno_silver_compiler_definition_type_kind(); case "silver:compiler:definition:type:varId": return getAnno_silver_compiler_definition_type_varId(); default: return super.getAnno(name); } }

	public static final RTTIManager.Nonterminalton<NTyVar> nonterminalton = new RTTIManager.Nonterminalton<NTyVar>() { @Override public String getName() { return "silver:compiler:definition:type:TyVar"; } };
}
