/*
 * Gives DocDclInfo tree nodes their nonterminal's attribute tables and two annotations,
 * sourceGrammar and sourceLocation, which they expose through the two env interfaces the class
 * implements. Each annotation is held as an Object that may be a Thunk. The typed getter resolves
 * that Object through common.Util.demand, stores the result, and casts it, while getAnno looks
 * annotations up by qualified name for generic callers. Node receives no origin.
 * DecorationSiteWrapper forwards to a decoration made elsewhere and takes both annotations lazily
 * from the wrapped node.
 */
package silver.compiler.extension.doc.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import silver.core.NOriginInfo;

/** Nonterminal silver:compiler:extension:doc:core:DocDclInfo. */
public abstract class NDocDclInfo extends Node implements silver.compiler.definition.env.AsourceGrammar, silver.compiler.definition.env.AsourceLocation {
	/**
	 * These counts, fixed at class initialization, size the arrays below; the getters throw
	 * ArrayIndexOutOfBoundsException for an index at or past the count.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__DocDclInfo;
	public static final int num_syn_attrs = Init.count_syn__ON__DocDclInfo;
	/**
	 * Entries begin as null, and the getters return what is stored at the index.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * getDefaultSynthesized yields null for any slot left without an equation.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	public static final RTTIManager.Nonterminalton<NDocDclInfo> nonterminalton = new Nonterminalton();

	/**
	 * Holds whatever the constructor received, for example the Thunk that DecorationSiteWrapper
	 * passes in, until the getter replaces it with its demanded result.
	 */
	protected Object anno_silver_compiler_definition_env_sourceGrammar;
	protected Object anno_silver_compiler_definition_env_sourceLocation;

	/**
	 * Node receives null as the origin; the two annotations are stored as given, without being
	 * evaluated.
	 */
	protected NDocDclInfo(final boolean isUnique, final Object sourceGrammar, final Object sourceLocation) {
		super(null, isUnique);
		this.anno_silver_compiler_definition_env_sourceGrammar = sourceGrammar;
		this.anno_silver_compiler_definition_env_sourceLocation = sourceLocation;
	}
	/**
	 * Writes the result of common.Util.demand back into the field before casting, so later reads
	 * demand the stored result instead of the original argument. Like the getter after it, this
	 * one throws ClassCastException if the value has another type.
	 */
	@Override public final common.StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() { return (common.StringCatter) (anno_silver_compiler_definition_env_sourceGrammar = common.Util.demand(anno_silver_compiler_definition_env_sourceGrammar)); }
	@Override public final silver.core.NLocation getAnno_silver_compiler_definition_env_sourceLocation() { return (silver.core.NLocation) (anno_silver_compiler_definition_env_sourceLocation = common.Util.demand(anno_silver_compiler_definition_env_sourceLocation)); }
	/**
	 * Allocates a new array on each call, listing sourceGrammar before sourceLocation.
	 */
	@Override public String[] getAnnoNames() { return new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"}; }
	/**
	 * Matches the two qualified names exactly and returns the typed getter's value; any other name
	 * goes to Node's getAnno.
	 */
	@Override public Object getAnno(final String name) { switch (name) { case "silver:compiler:definition:env:sourceGrammar": return getAnno_silver_compiler_definition_env_sourceGrammar(); case "silver:compiler:definition:env:sourceLocation": return getAnno_silver_compiler_definition_env_sourceLocation(); default: return super.getAnno(name); } }

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	@Override public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }

	/**
	 * The type of the single nonterminalton instance; getName gives the qualified nonterminal
	 * name.
	 */
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NDocDclInfo> {
		@Override public String getName() { return "silver:compiler:extension:doc:core:DocDclInfo"; }
	}

	/** A tree decorated elsewhere, standing in a tree that gives it its inherited attributes. */
	public static final class DecorationSiteWrapper extends NDocDclInfo {
		/**
		 * The decoration that every request and both annotations come from.
		 */
		private final DecoratedNode decorated;
		/** Forwards to the tree it stands for, as it is decorated, so a pattern match sees that tree's production and shares its decoration. */
		@Override public boolean hasForward() { return true; }
		@Override public Node evalForward(final DecoratedNode context) { return decorated.getNode(); }
		@Override public DecoratedNode getDecoratedForward(final DecoratedNode context) { return decorated; }
		/**
		 * Each annotation is passed as a Thunk that casts the wrapped node to DocDclInfo and reads
		 * that annotation, so nothing is read from the wrapped tree until a getter first asks. The
		 * origin argument is not used.
		 */
		public DecorationSiteWrapper(final NOriginInfo origin, final DecoratedNode decorated) { super(false, new common.Thunk<Object>(() -> ((NDocDclInfo) decorated.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar()), new common.Thunk<Object>(() -> ((NDocDclInfo) decorated.getNode()).getAnno_silver_compiler_definition_env_sourceLocation())); this.decorated = decorated; }
		@Override public String getName() { return decorated.getNode().getName(); }
		/**
		 * Has no children: the count is zero and every child accessor answers null or false.
		 */
		@Override public int getNumberOfChildren() { return 0; }
		@Override public Object getChild(final int i) { return null; }
		@Override public Object getChildLazy(final int i) { return null; }
		@Override public String getNameOfChild(final int i) { return null; }
		@Override public boolean isChildDecorable(final int i) { return false; }
		@Override public Lazy getChildDecSite(final int i) { return null; }
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
		/**
		 * The Lazy ignores its context and asks the wrapped decoration for attribute i; index 2,
		 * for example, gives decorated.synthesized(2).
		 */
		@Override public Lazy getSynthesized(final int i) { return context -> decorated.synthesized(i); }
		@Override public Node evalUndecorate(final DecoratedNode context) { return decorated.undecorate(); }
	}
}
