/*
 * Runtime base for Pair nodes, whose two components are held as the fst and snd annotations rather
 * than as children. Static tables sized from Init's counts give attribute names and default
 * synthesized rules by index, and the final getters read them directly. An annotation field may
 * start as a thunk and is overwritten with its demanded value on first read. DecorationSiteWrapper
 * lets an already decorated pair stand where a fresh one is expected, by forwarding to it and
 * reading its annotations lazily.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Thunk;
import common.Util;

/** Nonterminal silver:core:Pair. Its two components are the annotations fst and snd. */
public abstract class NPair extends Node implements Afst, Asnd {
	/**
	 * The four tables below are sized by these counts, so an attribute index i is valid only for 0
	 * <= i < count; the getters index the arrays directly and throw ArrayIndexOutOfBoundsException
	 * outside that range.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Pair;
	public static final int num_syn_attrs = Init.count_syn__ON__Pair;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * One default rule per synthesized attribute, at the same index as occurs_syn;
	 * getDefaultSynthesized does no null check, so an unset slot comes back as null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	public static final RTTIManager.Nonterminalton<NPair> nonterminalton = new Nonterminalton();
	/**
	 * Holds either a Thunk or a plain value until the getter first reads it.
	 */
	protected Object anno_silver_core_fst;
	protected Object anno_silver_core_snd;

	protected NPair(final boolean isUnique, final Object a_fst, final Object a_snd) { super(null, isUnique); this.anno_silver_core_fst = a_fst; this.anno_silver_core_snd = a_snd; }

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	@Override public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
	/**
	 * Stores what Util.demand returns back into the field, so later reads pass that stored value
	 * to Util.demand instead of the original thunk.
	 */
	@Override public final Object getAnno_silver_core_fst() { final Object v = Util.demand(anno_silver_core_fst); anno_silver_core_fst = v; return v; }
	@Override public final Object getAnno_silver_core_snd() { final Object v = Util.demand(anno_silver_core_snd); anno_silver_core_snd = v; return v; }

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NPair> {
		@Override public String getName() { return "silver:core:Pair"; }
	}

	/** A tree decorated elsewhere, standing in a tree that gives it its inherited attributes. */
	public static final class DecorationSiteWrapper extends NPair {
		private final DecoratedNode decorated;
		/** Forwards to the tree it stands for, as it is decorated, so a pattern match sees that tree's production and shares its decoration. */
		@Override public boolean hasForward() { return true; }
		@Override public Node evalForward(final DecoratedNode context) { return decorated.getNode(); }
		@Override public DecoratedNode getDecoratedForward(final DecoratedNode context) { return decorated; }
		/**
		 * Each annotation is a Thunk that casts the wrapped node to NPair and reads its annotation
		 * only when demanded, so a node of another type fails with ClassCastException at that
		 * point rather than here; origin is not passed on.
		 */
		public DecorationSiteWrapper(final NOriginInfo origin, final DecoratedNode decorated) { super(false, new common.Thunk<Object>(() -> ((NPair) decorated.getNode()).getAnno_silver_core_fst()), new common.Thunk<Object>(() -> ((NPair) decorated.getNode()).getAnno_silver_core_snd())); this.decorated = decorated; }
		@Override public String getName() { return decorated.getNode().getName(); }
		/**
		 * Reports no children, so generic tree walks see a leaf; the wrapped tree's structure is
		 * reached through evalForward or evalUndecorate.
		 */
		@Override public int getNumberOfChildren() { return 0; }
		@Override public Object getChild(final int i) { return null; }
		@Override public Object getChildLazy(final int i) { return null; }
		@Override public String getNameOfChild(final int i) { return null; }
		@Override public boolean isChildDecorable(final int i) { return false; }
		@Override public Lazy getChildDecSite(final int i) { return null; }
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
		/**
		 * The returned Lazy ignores its own context and reads attribute i from the wrapped
		 * decoration, e.g. getSynthesized(3) yields whatever decorated.synthesized(3) gives.
		 */
		@Override public Lazy getSynthesized(final int i) { return context -> decorated.synthesized(i); }
		@Override public Node evalUndecorate(final DecoratedNode context) { return decorated.undecorate(); }
	}
}
