/*
 * Base class for QNameLookup nodes. It stores the nonterminal's attribute names and default
 * synthesized equations in static arrays and serves the final Node getters from them. Subclasses
 * only implement duplication and origin replacement.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Tracked;
import silver.core.NOriginInfo;

public abstract class NQNameLookup extends Node implements Tracked {
	/**
	 * Init supplies both counts, and each array below is allocated at one of these lengths.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__QNameLookup;
	public static final int num_syn_attrs = Init.count_syn__ON__QNameLookup;
	/**
	 * Unassigned slots are null and a getter passes that through; indices outside the array throw.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NQNameLookup(final NOriginInfo origin, final boolean isUnique) { super(origin, isUnique); }

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	@Override public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	@Override public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	/**
	 * The narrowed return type means callers get an NQNameLookup back without a cast.
	 */
	@Override public abstract NQNameLookup duplicate(Node redex, ConsCell notes);
	@Override public abstract NQNameLookup updateOriginInfo(NOriginInfo oi);

	public static final RTTIManager.Nonterminalton<NQNameLookup> nonterminalton = new RTTIManager.Nonterminalton<NQNameLookup>() {
		@Override public String getName() { return "silver:compiler:definition:core:QNameLookup"; }
	};
}
