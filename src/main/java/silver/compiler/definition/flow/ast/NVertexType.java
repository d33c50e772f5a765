/*
 * Base of VertexType productions. Attribute counts are taken from Init and the per-nonterminal
 * tables are allocated with those lengths, then read by the final getters. It is the only base
 * here with a constructor taking an origin, so its subclasses can record where a node came from.
 */
package silver.compiler.definition.flow.ast;

import common.Lazy;
import common.RTTIManager;
import silver.core.NOriginInfo;

/**
 * A kind of tree in a production (left-hand side, child, local, forward, ...), which makes the flow vertices for its attributes.
 */
public abstract class NVertexType extends common.Node {
	public static final int num_inh_attrs = Init.count_inh__ON__VertexType;
	public static final int num_syn_attrs = Init.count_syn__ON__VertexType;
	/**
	 * Tables of attribute names; entries remain null until set elsewhere.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	protected NVertexType(final boolean isUnique) {
		// Delegates with a null origin, so only the two-argument constructor can attach one.
		this(null, isUnique);
	}
	protected NVertexType(final NOriginInfo origin, final boolean isUnique) {
		// The origin reaches common.Node unchanged and may be null.
		super(origin, isUnique);
	}
	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}
	@Override
	public final String getNameOfInhAttr(final int index) {
		// Indexing past the table length throws rather than returning null.
		return occurs_inh[index];
	}
	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}
	@Override
	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}
	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}
	/**
	 * Runtime descriptor for VertexType, shared across all of its productions.
	 */
	public static final RTTIManager.Nonterminalton<NVertexType> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NVertexType> {
		@Override
		public String getName() {
			return "silver:compiler:definition:flow:ast:VertexType";
		}
	}
}
