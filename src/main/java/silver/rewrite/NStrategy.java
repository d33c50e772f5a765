/*
 * Gives Strategy trees their runtime base, where each production implements apply on an NAST and
 * returns null to signal failure. The static all applies a strategy to each immediate subterm of a
 * term: allList walks the children and allNamed walks the annotation values, and each rebuilds its
 * list only when every element succeeds. The attribute tables, sized from Init counts, and
 * DecorationSiteWrapper follow the same pattern as the other nonterminals, with the wrapper
 * sending apply to its undecorated tree.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.OriginContext;
import common.Reflection;
import common.TypeRep;
import common.VarTypeRep;
import common.exceptions.SilverError;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import silver.core.NOriginInfo;
import silver.core.*;

/** Nonterminal silver:rewrite:Strategy. */
public abstract class NStrategy extends Node {
	/**
	 * The counts come from Init, and the index-based getters rely on arrays of exactly these
	 * lengths.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Strategy;
	public static final int num_syn_attrs = Init.count_syn__ON__Strategy;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The shared Nonterminalton instance, reporting the qualified strategy name.
	 */
	public static final RTTIManager.Nonterminalton<NStrategy> nonterminalton = new Nonterminalton();

	protected NStrategy(final NOriginInfo origin, final boolean isUnique) { super(origin, isUnique); }
	protected NStrategy(final boolean isUnique) { super(null, isUnique); }

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	@Override public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
	/** This strategy applied to a term: the rewritten term, or null when it fails. */
	public abstract NAST apply(OriginContext originCtx, NAST term);

	/** s applied to every immediate subterm of term (children and annotation values); null if it fails on any. */
	public static NAST all(final OriginContext originCtx, final NStrategy s, final NAST term) {
		// A nonterminal node is rebuilt with the same production name only after both its children
		// and its annotations succeed. Children are processed first, and when they fail the
		// annotations are never visited.
		if (term instanceof PnonterminalAST) {
			final PnonterminalAST n = (PnonterminalAST) term;
			final NASTs cs = allList(originCtx, s, n.getChild_children());
			if (cs == null) return null;
			final NNamedASTs as = allNamed(originCtx, s, n.getChild_annotations());
			return as == null ? null : new PnonterminalAST(false, n.getChild_prodName(), cs, as);
		}
		// List nodes rebuild only their values.
		if (term instanceof PlistAST) {
			final NASTs vs = allList(originCtx, s, ((PlistAST) term).getChild_vals());
			return vs == null ? null : new PlistAST(false, vs);
		}
		// Any other term has no subterms to visit, so it is returned unchanged and all succeeds on
		// it.
		return term;
	}
	/**
	 * Returns the same list object when every element is untouched by recursion, meaning a
	 * non-cons tail is returned as is. Recursion depth grows with list length.
	 */
	private static NASTs allList(final OriginContext originCtx, final NStrategy s, final NASTs l) {
		if (!(l instanceof PconsAST)) return l;
		// Takes the head first, and when it fails the tail is skipped. For example, with [a, b],
		// if s fails on b then the recursive call returns null, t is null, and the whole list is
		// null even though a succeeded.
		final NAST h = s.apply(originCtx, ((PconsAST) l).getChild_h());
		final NASTs t = h == null ? null : allList(originCtx, s, ((PconsAST) l).getChild_t());
		return t == null ? null : new PconsAST(false, h, t);
	}
	/**
	 * Follows the same order and short-circuit as allList, but for named annotation entries.
	 */
	private static NNamedASTs allNamed(final OriginContext originCtx, final NStrategy s, final NNamedASTs l) {
		if (!(l instanceof PconsNamedAST)) return l;
		// The cast assumes each head is a PnamedAST and throws otherwise.
		final PnamedAST a = (PnamedAST) ((PconsNamedAST) l).getChild_h();
		final NAST v = s.apply(originCtx, a.getChild_v());
		final NNamedASTs t = v == null ? null : allNamed(originCtx, s, ((PconsNamedAST) l).getChild_t());
		// Keeps each annotation's name and replaces only its value.
		return t == null ? null : new PconsNamedAST(false, new PnamedAST(false, a.getChild_n(), v), t);
	}

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NStrategy> {
		@Override public String getName() { return "silver:rewrite:Strategy"; }
	}

	/** A tree decorated elsewhere, standing in a tree that gives it its inherited attributes. */
	public static final class DecorationSiteWrapper extends NStrategy {
		/**
		 * The decoration that this wrapper stands for; it is fixed at construction.
		 */
		private final DecoratedNode decorated;
		/** Forwards to the tree it stands for, as it is decorated, so a pattern match sees that tree's production and shares its decoration. */
		@Override public boolean hasForward() { return true; }
		@Override public Node evalForward(final DecoratedNode context) { return decorated.getNode(); }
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
		 * The Lazy reads attribute i from the wrapped decoration and ignores its own context
		 * argument.
		 */
		@Override public Lazy getSynthesized(final int i) { return context -> decorated.synthesized(i); }
		@Override public Node evalUndecorate(final DecoratedNode context) { return decorated.undecorate(); }
		/**
		 * Applies the undecorated strategy, so a null result still means failure, and the cast
		 * throws if that tree is not an NStrategy.
		 */
		@Override public NAST apply(final OriginContext originCtx, final NAST term) { return ((NStrategy) decorated.undecorate()).apply(originCtx, term); }
	}
}
