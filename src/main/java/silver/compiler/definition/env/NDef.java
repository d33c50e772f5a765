/*
 * Abstract base for Def tree nodes that reports attribute metadata from static, class-wide tables
 * and carries no annotations of its own.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public abstract class NDef extends Node {
	/**
	 * The lengths of the three arrays below are taken from Init counts at class load; slots that
	 * are never filled stay null.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Def;
	public static final int num_syn_attrs = Init.count_syn__ON__Def;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NDef(final NOriginInfo origin, final boolean isUnique) { super(origin, isUnique); }

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	/**
	 * Indexes the shared default table directly, so it may return null for an attribute that has
	 * no default.
	 */
	@Override public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
	/** This tree decorated at the top with no inherited attributes. */

	public static final RTTIManager.Nonterminalton<NDef> nonterminalton = new RTTIManager.Nonterminalton<NDef>() { @Override public String getName() { return "silver:compiler:definition:env:Def"; } };
}
