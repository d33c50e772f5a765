/*
 * Runtime base for trees of the StrategyExpr nonterminal, which concrete productions extend. Its
 * static tables are sized by counts in Init and let generic tree code map an attribute index to a
 * name or to a default synthesized equation. Each tree carries one genName annotation, stored
 * unforced and turned into a StringCatter on first read. The nested wrapper lets an already
 * decorated tree stand where a StrategyExpr node is expected. It reads its synthesized attributes,
 * name and genName from that decoration.
 */
package silver.compiler.extension.strategyattr;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.Tracked;
import common.TypeRep;
import common.Util;
import silver.core.NOriginInfo;

public abstract class NStrategyExpr extends Node implements Tracked, AgenName {
	/**
	 * These Init counts fix the length of the three tables below. An index given to the accessors
	 * must be in 0 to count minus 1, or the array access throws.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__StrategyExpr;
	public static final int num_syn_attrs = Init.count_syn__ON__StrategyExpr;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Shared by all StrategyExpr trees. getDefaultSynthesized hands back a slot as it is, so an
	 * index with no default yields null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	public static final RTTIManager.Nonterminalton<NStrategyExpr> nonterminalton = new RTTIManager.Nonterminalton<NStrategyExpr>() {
		@Override public String getName() { return "silver:compiler:extension:strategyattr:StrategyExpr"; }
	};

	/**
	 * Holds the annotation either before or after forcing; the getter below replaces it with the
	 * forced StringCatter.
	 */
	protected Object anno_silver_compiler_extension_strategyattr_genName;

	protected NStrategyExpr(final NOriginInfo origin, final boolean isUnique, final Object a_silver_compiler_extension_strategyattr_genName) {
		super(origin, isUnique);
		this.anno_silver_compiler_extension_strategyattr_genName = a_silver_compiler_extension_strategyattr_genName;
	}

	/**
	 * Forcing and then writing back means Util.demand runs on the stored value only until the
	 * first read succeeds. A value that is not a StringCatter fails the cast here.
	 */
	@Override public final StringCatter getAnno_silver_compiler_extension_strategyattr_genName() {
		final StringCatter r = (StringCatter) Util.demand(anno_silver_compiler_extension_strategyattr_genName);
		anno_silver_compiler_extension_strategyattr_genName = r;
		return r;
	}
	@Override public String[] getAnnoNames() { return new String[] {"silver:compiler:extension:strategyattr:genName"}; }
	/**
	 * Only the full grammar-qualified name matches; any other name, null included, falls through
	 * to Node.
	 */
	@Override public Object getAnno(final String name) { return "silver:compiler:extension:strategyattr:genName".equals(name) ? getAnno_silver_compiler_extension_strategyattr_genName() : super.getAnno(name); }

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	@Override public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
	@Override public abstract NStrategyExpr duplicate(Node redex, ConsCell notes);
	@Override public abstract NStrategyExpr updateOriginInfo(NOriginInfo oi);

	/** A tree decorated elsewhere, standing in a tree that gives it its inherited attributes. */
	public static final class DecorationSiteWrapper extends NStrategyExpr {
		private final DecoratedNode decorated;
		/** Forwards to the tree it stands for, as it is decorated, so a pattern match sees that tree's production and shares its decoration. */
		@Override public boolean hasForward() { return true; }
		@Override public Node evalForward(final DecoratedNode context) { return decorated.getNode(); }
		@Override public DecoratedNode getDecoratedForward(final DecoratedNode context) { return decorated; }
		public DecorationSiteWrapper(final NOriginInfo origin, final DecoratedNode decorated) {
			// The genName is wrapped in a Thunk, so the decorated tree's node is read only when
			// the wrapper's annotation is first asked for. The cast assumes that node is a
			// StrategyExpr.
			super(origin, false, new Thunk<Object>(() -> ((NStrategyExpr) decorated.getNode()).getAnno_silver_compiler_extension_strategyattr_genName()));
			this.decorated = decorated;
		}
		/**
		 * The name comes from the wrapped tree, so the wrapper reports that production's name.
		 */
		@Override public String getName() { return decorated.getNode().getName(); }
		@Override public int getNumberOfChildren() { return 0; }
		@Override public Object getChild(final int i) { return null; }
		@Override public Object getChildLazy(final int i) { return null; }
		@Override public String getNameOfChild(final int i) { return null; }
		@Override public boolean isChildDecorable(final int i) { return false; }
		@Override public Lazy getChildDecSite(final int i) { return null; }
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
		/**
		 * The returned Lazy ignores the context it is given and reads attribute i from the wrapped
		 * decoration.
		 */
		@Override public Lazy getSynthesized(final int i) { return context -> decorated.synthesized(i); }
		@Override public Node evalUndecorate(final DecoratedNode context) { return decorated.undecorate(); }
		/**
		 * Copies the undecorated form of the wrapped tree, so the copy is that production and not
		 * a wrapper.
		 */
		@Override public NStrategyExpr duplicate(final Node redex, final ConsCell notes) { return (NStrategyExpr) ((Tracked) decorated.undecorate()).duplicate(redex, notes); }
		/**
		 * Same decoration, new origin: builds a fresh wrapper and leaves this one unchanged.
		 */
		@Override public NStrategyExpr updateOriginInfo(final NOriginInfo oi) { return new DecorationSiteWrapper(oi, decorated); }
		@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"); }
	}
}
