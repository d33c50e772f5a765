/*
 * Describes the NamedASTs nonterminal to the runtime. Init supplies the inherited and synthesized
 * attribute counts. These size static arrays for names and default synthesized attributes, which
 * the final getters read by index. The nested wrapper stands for a tree decorated elsewhere: it
 * forwards to that tree and answers name, attribute and undecorate requests from it.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;

/** Nonterminal silver:core:NamedASTs. */
public abstract class NNamedASTs extends Node {
	/**
	 * Initialized from Init ahead of the arrays that take it as their length.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__NamedASTs;
	public static final int num_syn_attrs = Init.count_syn__ON__NamedASTs;
	/**
	 * Slots stay null until assigned. For a count of 3, getNameOfInhAttr accepts 0, 1 and 2 only.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The one descriptor instance for NamedASTs.
	 */
	public static final RTTIManager.Nonterminalton<NNamedASTs> nonterminalton = new Nonterminalton();

	/**
	 * NamedASTs nodes are always given a null origin.
	 */
	protected NNamedASTs(final boolean isUnique) { super(null, isUnique); }

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	@Override public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNamedASTs> {
		@Override public String getName() { return "silver:core:NamedASTs"; }
	}

	/** A tree decorated elsewhere, standing in a tree that gives it its inherited attributes. */
	public static final class DecorationSiteWrapper extends NNamedASTs {
		private final DecoratedNode decorated;
		/** Forwards to the tree it stands for, as it is decorated, so a pattern match sees that tree's production and shares its decoration. */
		@Override public boolean hasForward() { return true; }
		@Override public Node evalForward(final DecoratedNode context) { return decorated.getNode(); }
		@Override public DecoratedNode getDecoratedForward(final DecoratedNode context) { return decorated; }
		/**
		 * The wrapper is never unique.
		 */
		public DecorationSiteWrapper(final NOriginInfo origin, final DecoratedNode decorated) { super(false); this.decorated = decorated; }
		@Override public String getName() { return decorated.getNode().getName(); }
		/**
		 * No children are exposed, so each child accessor below returns null or false for any
		 * index.
		 */
		@Override public int getNumberOfChildren() { return 0; }
		@Override public Object getChild(final int i) { return null; }
		@Override public Object getChildLazy(final int i) { return null; }
		@Override public String getNameOfChild(final int i) { return null; }
		@Override public boolean isChildDecorable(final int i) { return false; }
		@Override public Lazy getChildDecSite(final int i) { return null; }
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
		/**
		 * Reads attribute i from the wrapped tree on each demand, ignoring the context given.
		 */
		@Override public Lazy getSynthesized(final int i) { return context -> decorated.synthesized(i); }
		/**
		 * Undecorating gives the wrapped tree's undecorated form.
		 */
		@Override public Node evalUndecorate(final DecoratedNode context) { return decorated.undecorate(); }
	}
}
