/*
 * Supplies the abstract base for InstanceBodyItem trees. They are tracked: each node keeps an
 * origin, and every production must give duplicate and updateOriginInfo typed as
 * NInstanceBodyItem. Names of inherited and synthesized attributes, and default synthesized
 * values, are static arrays sized from Init counts; all productions share them, and the final
 * getters read them by index. The nested wrapper makes a tree decorated elsewhere usable as an
 * InstanceBodyItem. It forwards to that tree, takes synthesized attributes from it lazily, and
 * delegates undecoration and duplication to it.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Tracked;
import common.TypeRep;
import silver.core.NOriginInfo;

public abstract class NInstanceBodyItem extends Node implements Tracked {
	public static final int num_inh_attrs = Init.count_inh__ON__InstanceBodyItem;
	public static final int num_syn_attrs = Init.count_syn__ON__InstanceBodyItem;
	/**
	 * Entries start null. Any index below zero, or not below the matching count, throws
	 * ArrayIndexOutOfBoundsException in the getters.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Passes the origin to Node as given; the subclass picks whether the node is unique.
	 */
	protected NInstanceBodyItem(final NOriginInfo origin, final boolean isUnique) { super(origin, isUnique); }

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	@Override public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	@Override public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	/**
	 * Narrowed return types let a copied or re-origined item keep the NInstanceBodyItem type
	 * without a cast.
	 */
	@Override public abstract NInstanceBodyItem duplicate(Node redex, ConsCell notes);
	@Override public abstract NInstanceBodyItem updateOriginInfo(NOriginInfo oi);

	/**
	 * Its getName gives the runtime type machinery the nonterminal's fully qualified name.
	 */
	public static final RTTIManager.Nonterminalton<NInstanceBodyItem> nonterminalton = new RTTIManager.Nonterminalton<NInstanceBodyItem>() {
		@Override public String getName() { return "silver:compiler:definition:core:InstanceBodyItem"; }
	};

	/** Stands in the forward for a tree already decorated here: its attributes are those of that tree. */
	public static final class DecorationSiteWrapper extends NInstanceBodyItem {
		private final DecoratedNode decorated;
		/** Forwards to the tree it stands for, as it is decorated, so a pattern match sees that tree's production and shares its decoration. */
		@Override public boolean hasForward() { return true; }
		@Override public Node evalForward(final DecoratedNode context) { return decorated.getNode(); }
		@Override public DecoratedNode getDecoratedForward(final DecoratedNode context) { return decorated; }
		public DecorationSiteWrapper(final NOriginInfo origin, final DecoratedNode decorated) { super(origin, false); this.decorated = decorated; }
		@Override public String getName() { return decorated.getNode().getName(); }
		@Override public int getNumberOfChildren() { return 0; }
		@Override public Object getChild(final int index) { return null; }
		@Override public Object getChildLazy(final int index) { return null; }
		@Override public String getNameOfChild(final int index) { return null; }
		@Override public boolean isChildDecorable(final int index) { return false; }
		@Override public Lazy getChildDecSite(final int index) { return null; }
		@Override public Lazy[] getChildInheritedAttributes(final int index) { return null; }
		/**
		 * A wrapper owns no locals: the count is 0, and the local queries answer null or false for
		 * every index.
		 */
		@Override public int getNumberOfLocalAttrs() { return 0; }
		@Override public String getNameOfLocalAttr(final int index) { return null; }
		@Override public Lazy getLocal(final int index) { return null; }
		@Override public Lazy getLocalDecSite(final int index) { return null; }
		@Override public boolean isLocalDecorable(final int index) { return false; }
		@Override public Lazy[] getLocalInheritedAttributes(final int index) { return null; }
		/**
		 * The Lazy disregards the context it is forced in and reads the same index from the
		 * wrapped tree.
		 */
		@Override public Lazy getSynthesized(final int index) { return context -> decorated.synthesized(index); }
		@Override public Node evalUndecorate(final common.DecoratedNode context) { return decorated.undecorate(); }
		/**
		 * Copies the wrapped tree in undecorated form, so the copy is not a wrapper. A cast throws
		 * ClassCastException when that tree is not Tracked or not an NInstanceBodyItem.
		 */
		@Override public NInstanceBodyItem duplicate(final Node redex, final ConsCell notes) { return (NInstanceBodyItem) ((Tracked) decorated.undecorate()).duplicate(redex, notes); }
		/**
		 * Builds a new wrapper with the new origin around the same decorated tree.
		 */
		@Override public NInstanceBodyItem updateOriginInfo(final NOriginInfo oi) { return new DecorationSiteWrapper(oi, decorated); }
		public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"); }
	}
}
