/*
 * Abstract base for Grammar nodes. The attribute counts, names and default synthesized values are
 * held in static arrays shared across every instance, and the final Node accessors return their
 * slots unchanged. Concrete subclasses implement duplicate and updateOriginInfo returning
 * NGrammar.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Tracked;
import silver.core.NOriginInfo;

public abstract class NGrammar extends Node implements Tracked {
	public static final int num_inh_attrs = Init.count_inh__ON__Grammar;
	public static final int num_syn_attrs = Init.count_syn__ON__Grammar;
	/**
	 * The length is fixed from the Init count when the class initializes, and each entry starts
	 * null.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NGrammar(final NOriginInfo origin, final boolean isUnique) { super(origin, isUnique); }

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	/**
	 * Returns null for an unfilled slot. An out-of-range index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	@Override public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	@Override public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	/**
	 * The covariant return requires an NGrammar from every override.
	 */
	@Override public abstract NGrammar duplicate(Node redex, ConsCell notes);
	@Override public abstract NGrammar updateOriginInfo(NOriginInfo oi);

	/**
	 * Reports the colon-qualified name of Grammar.
	 */
	public static final RTTIManager.Nonterminalton<NGrammar> nonterminalton = new RTTIManager.Nonterminalton<NGrammar>() {
		@Override public String getName() { return "silver:compiler:definition:core:Grammar"; }
	};
}
