/*
 * Gives PatternList trees one set of attribute tables and an anonymous Nonterminalton holding the
 * qualified name. The tables are sized by counts in Init and exposed by index through final
 * accessors. DecorationSiteWrapper stands for a PatternList that was decorated elsewhere.
 * Forwarding, undecoration, copying and synthesized lookups are all answered by the wrapped
 * DecoratedNode.
 */
package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Tracked;
import silver.core.NOriginInfo;

public abstract class NPatternList extends Node implements Tracked {
	public static final int num_inh_attrs = Init.count_inh__ON__PatternList;
	public static final int num_syn_attrs = Init.count_syn__ON__PatternList;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The anonymous subclass returns the qualified PatternList name for this nonterminal's single
	 * shared instance.
	 */
	public static final RTTIManager.Nonterminalton<NPatternList> nonterminalton = new RTTIManager.Nonterminalton<NPatternList>() { @Override public String getName() { return "silver:compiler:extension:patternmatching:PatternList"; } };

	/**
	 * The constructor is protected, so only subclasses build these nodes; the wrapper is one of
	 * them and passes isUnique false.
	 */
	protected NPatternList(final NOriginInfo origin, final boolean isUnique) { super(origin, isUnique); }

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	@Override public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
	/**
	 * Both abstract methods narrow their return type, so calling duplicate or updateOriginInfo on
	 * any PatternList tree still gives an NPatternList.
	 */
	@Override public abstract NPatternList duplicate(Node redex, ConsCell notes);
	@Override public abstract NPatternList updateOriginInfo(NOriginInfo oi);

	/** A tree decorated elsewhere, standing in a tree that gives it its inherited attributes. */
	public static final class DecorationSiteWrapper extends NPatternList {
		private final DecoratedNode decorated;
		/** Forwards to the tree it stands for, as it is decorated, so a pattern match sees that tree's production and shares its decoration. */
		@Override public boolean hasForward() { return true; }
		@Override public Node evalForward(final DecoratedNode context) { return decorated.getNode(); }
		/**
		 * Returns the stored decoration itself, the same object on each call.
		 */
		@Override public DecoratedNode getDecoratedForward(final DecoratedNode context) { return decorated; }
		public DecorationSiteWrapper(final NOriginInfo origin, final DecoratedNode decorated) { super(origin, false); this.decorated = decorated; }
		@Override public String getName() { return decorated.getNode().getName(); }
		@Override public int getNumberOfChildren() { return 0; }
		@Override public Object getChild(final int i) { return null; }
		@Override public Object getChildLazy(final int i) { return null; }
		@Override public String getNameOfChild(final int i) { return null; }
		@Override public boolean isChildDecorable(final int i) { return false; }
		@Override public Lazy getChildDecSite(final int i) { return null; }
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
		/**
		 * Each call creates a new Lazy over index i; it consults the wrapped decoration only when
		 * evaluated and disregards its context argument.
		 */
		@Override public Lazy getSynthesized(final int i) { return context -> decorated.synthesized(i); }
		@Override public Node evalUndecorate(final DecoratedNode context) { return decorated.undecorate(); }
		@Override public NPatternList duplicate(final Node redex, final ConsCell notes) { return (NPatternList) ((Tracked) decorated.undecorate()).duplicate(redex, notes); }
		/**
		 * The given origin goes to a brand-new wrapper over the same decoration, and this wrapper
		 * keeps its own origin.
		 */
		@Override public NPatternList updateOriginInfo(final NOriginInfo oi) { return new DecorationSiteWrapper(oi, decorated); }
	}
}
