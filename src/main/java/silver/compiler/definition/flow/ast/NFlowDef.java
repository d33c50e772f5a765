/*
 * Base class for FlowDef productions, holding attribute tables sized from the counts in Init. The
 * final getters expose those tables unchanged and are shared by every subclass. Unlike most
 * sibling bases it has no no-argument constructor, so each subclass must pass isUnique itself.
 */
package silver.compiler.definition.flow.ast;

import common.Lazy;
import common.RTTIManager;
import silver.core.NOriginInfo;

/**
 * One flow fact of a production (an equation and its dependencies), with the contributions it makes to the flow environment and production graphs.
 */
public abstract class NFlowDef extends common.Node {
	public static final int num_inh_attrs = Init.count_inh__ON__FlowDef;
	public static final int num_syn_attrs = Init.count_syn__ON__FlowDef;
	/**
	 * Arrays start filled with null; a getter returns null for any slot that has not been
	 * assigned.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	protected NFlowDef(final boolean isUnique) {
		// The origin is always null for nodes built through this constructor.
		super(null, isUnique);
	}
	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}
	@Override
	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}
	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}
	@Override
	public final String getNameOfSynAttr(final int index) {
		// Plain array lookup with no bounds check beyond the one the language performs.
		return occurs_syn[index];
	}
	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}
	/**
	 * Descriptor naming the FlowDef nonterminal at run time, shared by all FlowDef productions.
	 */
	public static final RTTIManager.Nonterminalton<NFlowDef> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFlowDef> {
		@Override
		public String getName() {
			return "silver:compiler:definition:flow:ast:FlowDef";
		}
	}
}
