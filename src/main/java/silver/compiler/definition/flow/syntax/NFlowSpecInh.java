/*
 * Abstract base for the FlowSpecInh nonterminal that tells the runtime how many inherited and
 * synthesized attributes a node has and what each is called. The table sizes come from the grammar
 * Init counters, and Init writes the names into them. The tables are static, so every instance
 * shares them.
 */
package silver.compiler.definition.flow.syntax;

import common.Lazy;
import common.RTTIManager;
import silver.core.NOriginInfo;

/**
 * An inherited attribute (or a reference set, or a translation attribute's inherited attributes) named in a flow type specification.
 */
public abstract class NFlowSpecInh extends common.Node implements common.Tracked {
	/**
	 * Read once when this class initialises, which also initialises Init first if needed. With
	 * only the slots declared in Init, this gives 2 inherited and 4 synthesized attributes.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__FlowSpecInh;
	public static final int num_syn_attrs = Init.count_syn__ON__FlowSpecInh;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	protected NFlowSpecInh(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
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
		return occurs_syn[index];
	}
	/**
	 * An index out of range throws from the array access, and an entry that was never assigned is
	 * null, as in any new Java array.
	 */
	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}
	public static final RTTIManager.Nonterminalton<NFlowSpecInh> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFlowSpecInh> {
		@Override
		public String getName() {
			return "silver:compiler:definition:flow:syntax:FlowSpecInh";
		}
	}
	public abstract NFlowSpecInh duplicate(final common.Node redex, final common.ConsCell notes);
	public abstract NFlowSpecInh updateOriginInfo(final NOriginInfo oi);
}
