package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;

/** Nonterminal silver:core:IO. An action: run performs its effects and gives its result. */
public abstract class NIO extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__IO;
	public static final int num_syn_attrs = Init.count_syn__ON__IO;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	public static final RTTIManager.Nonterminalton<NIO> nonterminalton = new Nonterminalton();

	protected NIO(final boolean isUnique) { super(null, isUnique); }

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	@Override public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }

	/** The IOToken handed to the function of a stateIO action. */
	public static final Object token = new Object();

	/** Performs this action's effects, in order, and returns its result (which may be a thunk). */
	protected abstract Object perform();

	/** Runs the action io (a value or a thunk of one): its effects happen now, in order; returns its result. */
	public static Object run(final Object io) { return ((NIO) Util.demand(io)).perform(); }

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NIO> {
		@Override public String getName() { return "silver:core:IO"; }
	}

	/** A tree decorated elsewhere, standing in a tree that gives it its inherited attributes. */
	public static final class DecorationSiteWrapper extends NIO {
		private final DecoratedNode decorated;
		public DecorationSiteWrapper(final NOriginInfo origin, final DecoratedNode decorated) { super(false); this.decorated = decorated; }
		@Override public String getName() { return decorated.getNode().getName(); }
		@Override public int getNumberOfChildren() { return 0; }
		@Override public Object getChild(final int i) { return null; }
		@Override public Object getChildLazy(final int i) { return null; }
		@Override public String getNameOfChild(final int i) { return null; }
		@Override public boolean isChildDecorable(final int i) { return false; }
		@Override public Lazy getChildDecSite(final int i) { return null; }
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
		@Override public Lazy getSynthesized(final int i) { return context -> decorated.synthesized(i); }
		@Override public Node evalUndecorate(final DecoratedNode context) { return decorated.undecorate(); }
		@Override protected Object perform() { return ((NIO) decorated.getNode()).perform(); }
	}
}
