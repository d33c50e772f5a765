package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Thunk;
import common.Util;

/** Nonterminal silver:core:IO. An action, run by threading a world token through it lazily: demanding the token an action gives performs its effects, after those of the token it was given. */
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

	/** The IO token: the world before any action (and the token a stateIO function is handed). */
	public static final Object token = new Object();

	/** What running an action gives: the token after it and its result, each a value or a thunk. */
	public static final class Step {
		public final Object token, value;
		public Step(final Object token, final Object value) { this.token = token; this.value = value; }
	}

	/** Performs this action's own effects, now, and returns its result. */
	protected abstract Object perform();

	/**
	 * This action after the world step {@code in}: its effects are performed (once, after those of
	 * {@code in}) when the token it gives is demanded, or its value.
	 */
	public Step io(final Object in) {
		final Object[] result = new Object[1];
		final Thunk<Object> out = new Thunk<Object>(() -> { Util.demand(in); result[0] = perform(); return token; });
		return new Step(out, new Thunk<Object>(() -> { out.eval(); return result[0]; }));
	}

	/** Runs the action io (a value or a thunk of one): all its effects happen now, in order; returns its result. */
	public static Object run(final Object io) {
		final Step s = ((NIO) Util.demand(io)).io(token);
		Util.demand(s.token);
		return Util.demand(s.value);
	}

	/** The step of a thunk of a step. */
	static Step step(final Thunk<Object> s) { return (Step) s.eval(); }

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NIO> {
		@Override public String getName() { return "silver:core:IO"; }
	}

	/** A tree decorated elsewhere, standing in a tree that gives it its inherited attributes. */
	public static final class DecorationSiteWrapper extends NIO {
		private final DecoratedNode decorated;
		/** Forwards to the tree it stands for, as it is decorated, so a pattern match sees that tree's production and shares its decoration. */
		@Override public boolean hasForward() { return true; }
		@Override public Node evalForward(final DecoratedNode context) { return decorated.getNode(); }
		@Override public DecoratedNode getDecoratedForward(final DecoratedNode context) { return decorated; }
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
		@Override public Step io(final Object in) { return ((NIO) decorated.getNode()).io(in); }
	}
}
