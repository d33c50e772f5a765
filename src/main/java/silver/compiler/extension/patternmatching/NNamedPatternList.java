/*
 * Abstract base for the productions of a named-pattern-list nonterminal. It keeps static tables,
 * sized from counts in Init, that name the inherited and synthesized attributes and hold default
 * synthesized equations, and it answers the Node attribute queries from those tables. Subclasses
 * must implement duplicate and updateOriginInfo so that both return this type.
 */
package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Tracked;
import silver.core.NOriginInfo;

/** Nonterminal silver:compiler:extension:patternmatching:NamedPatternList, the named sub-patterns of prodAppPattern_named. */
public abstract class NNamedPatternList extends Node implements Tracked {
	public static final int num_inh_attrs = Init.count_inh__ON__NamedPatternList;
	public static final int num_syn_attrs = Init.count_syn__ON__NamedPatternList;
	/**
	 * Indexed by attribute index. getNameOfInhAttr and getNameOfSynAttr read these arrays
	 * directly, so an index at or above the count throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Because this array is static, every production of this nonterminal shares these default
	 * equations.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	public static final RTTIManager.Nonterminalton<NNamedPatternList> nonterminalton = new RTTIManager.Nonterminalton<NNamedPatternList>() { @Override public String getName() { return "silver:compiler:extension:patternmatching:NamedPatternList"; } };

	protected NNamedPatternList(final NOriginInfo origin, final boolean isUnique) { super(origin, isUnique); }

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	@Override public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
	@Override public abstract NNamedPatternList duplicate(Node redex, ConsCell notes);
	@Override public abstract NNamedPatternList updateOriginInfo(NOriginInfo oi);
}
