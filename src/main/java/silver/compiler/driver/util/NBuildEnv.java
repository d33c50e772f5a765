/*
 * Abstract base for BuildEnv trees, which carry four annotations: two StringCatter values and two
 * ConsCell lists. The constructor stores each annotation as a raw Object. Each typed getter passes
 * the stored value through Util.demand, writes the result back into the field and casts it, so the
 * first read decides what later reads start from. DecorationSiteWrapper fills those fields with
 * thunks that read the same annotations from an already decorated BuildEnv. It also passes
 * synthesized attributes, forward and undecorate to that decoration. The nonterminalton gives the
 * qualified nonterminal name.
 */
package silver.compiler.driver.util;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;

/**
 * Nonterminal silver:compiler:driver:util:BuildEnv. Where the build finds its home, puts generated files and looks for grammars.
 */
public abstract class NBuildEnv extends Node implements AsilverHome, AsilverGen, AgrammarPath, AsilverHostGen {
	/**
	 * Read from Init at class initialization. They size the arrays below and so bound the indices
	 * accepted by the name and default getters.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__BuildEnv;
	public static final int num_syn_attrs = Init.count_syn__ON__BuildEnv;
	/**
	 * Every slot starts null; an index at or past the count throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Handed out per index by getDefaultSynthesized; null wherever nothing was stored.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	public static final RTTIManager.Nonterminalton<NBuildEnv> nonterminalton = new Nonterminalton();

	/**
	 * Typed as Object because a value may arrive unevaluated, as with the wrapper's thunks. The
	 * getters overwrite the field with what Util.demand returns.
	 */
	protected Object anno_silver_compiler_driver_util_silverHome;
	protected Object anno_silver_compiler_driver_util_silverGen;
	protected Object anno_silver_compiler_driver_util_grammarPath;
	protected Object anno_silver_compiler_driver_util_silverHostGen;
	/**
	 * Origin info is always null for this nonterminal, and the four values are stored exactly as
	 * passed, with no evaluation yet.
	 */
	protected NBuildEnv(final boolean isUnique, final Object anno_silver_compiler_driver_util_silverHome, final Object anno_silver_compiler_driver_util_silverGen, final Object anno_silver_compiler_driver_util_grammarPath, final Object anno_silver_compiler_driver_util_silverHostGen) {
		super(null, isUnique);
		this.anno_silver_compiler_driver_util_silverHome = anno_silver_compiler_driver_util_silverHome;
		this.anno_silver_compiler_driver_util_silverGen = anno_silver_compiler_driver_util_silverGen;
		this.anno_silver_compiler_driver_util_grammarPath = anno_silver_compiler_driver_util_grammarPath;
		this.anno_silver_compiler_driver_util_silverHostGen = anno_silver_compiler_driver_util_silverHostGen;
	}

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	@Override public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
	/**
	 * The field is replaced by Util.demand's result before the cast. A wrapper's Thunk here is
	 * therefore swapped for its demanded value on the first call. A result that is not a
	 * StringCatter throws ClassCastException.
	 */
	@Override public final common.StringCatter getAnno_silver_compiler_driver_util_silverHome() { return (common.StringCatter) (anno_silver_compiler_driver_util_silverHome = Util.demand(anno_silver_compiler_driver_util_silverHome)); }
	@Override public final common.StringCatter getAnno_silver_compiler_driver_util_silverGen() { return (common.StringCatter) (anno_silver_compiler_driver_util_silverGen = Util.demand(anno_silver_compiler_driver_util_silverGen)); }
	/**
	 * Same demand, write-back and cast as above, but the list annotations must yield a ConsCell.
	 */
	@Override public final common.ConsCell getAnno_silver_compiler_driver_util_grammarPath() { return (common.ConsCell) (anno_silver_compiler_driver_util_grammarPath = Util.demand(anno_silver_compiler_driver_util_grammarPath)); }
	@Override public final common.ConsCell getAnno_silver_compiler_driver_util_silverHostGen() { return (common.ConsCell) (anno_silver_compiler_driver_util_silverHostGen = Util.demand(anno_silver_compiler_driver_util_silverHostGen)); }

	/**
	 * Subclass whose instance fills the static nonterminalton field and returns the qualified
	 * BuildEnv name.
	 */
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NBuildEnv> {
		@Override public String getName() { return "silver:compiler:driver:util:BuildEnv"; }
	}

	/** A tree decorated elsewhere, standing in a tree that gives it its inherited attributes. */
	public static final class DecorationSiteWrapper extends NBuildEnv {
		/**
		 * Decoration that this wrapper delegates to.
		 */
		private final DecoratedNode decorated;
		/** Forwards to the tree it stands for, as it is decorated, so a pattern match sees that tree's production and shares its decoration. */
		@Override public boolean hasForward() { return true; }
		@Override public Node evalForward(final DecoratedNode context) { return decorated.getNode(); }
		@Override public DecoratedNode getDecoratedForward(final DecoratedNode context) { return decorated; }
		public DecorationSiteWrapper(final silver.core.NOriginInfo origin, final DecoratedNode decorated) {
			// Each lambda captures the constructor parameter decorated, not the field, so it works
			// even though the field is set only after super returns. When run, it casts the
			// wrapped node to NBuildEnv and reads the matching annotation from it.
			super(false, new common.Thunk<Object>(() -> ((NBuildEnv) decorated.getNode()).getAnno_silver_compiler_driver_util_silverHome()), new common.Thunk<Object>(() -> ((NBuildEnv) decorated.getNode()).getAnno_silver_compiler_driver_util_silverGen()), new common.Thunk<Object>(() -> ((NBuildEnv) decorated.getNode()).getAnno_silver_compiler_driver_util_grammarPath()), new common.Thunk<Object>(() -> ((NBuildEnv) decorated.getNode()).getAnno_silver_compiler_driver_util_silverHostGen()));
			this.decorated = decorated;
		}
		@Override public String getName() { return decorated.getNode().getName(); }
		/**
		 * Has no children of its own; every child query answers zero, null or false.
		 */
		@Override public int getNumberOfChildren() { return 0; }
		@Override public Object getChild(final int i) { return null; }
		@Override public Object getChildLazy(final int i) { return null; }
		@Override public String getNameOfChild(final int i) { return null; }
		@Override public boolean isChildDecorable(final int i) { return false; }
		@Override public Lazy getChildDecSite(final int i) { return null; }
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
		/**
		 * In any context the returned Lazy asks the wrapped decoration for synthesized attribute
		 * i.
		 */
		@Override public Lazy getSynthesized(final int i) { return context -> decorated.synthesized(i); }
		/**
		 * Undecorating gives the wrapped decoration's undecorated node, not this wrapper.
		 */
		@Override public Node evalUndecorate(final DecoratedNode context) { return decorated.undecorate(); }
	}
}
