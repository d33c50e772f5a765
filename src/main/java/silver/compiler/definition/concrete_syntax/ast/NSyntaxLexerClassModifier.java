/*
 * Supplies the SyntaxLexerClassModifier nonterminal's counts, attribute names and default
 * equations to its productions, and holds the sourceGrammar and location annotations of each tree.
 * Annotation fields may start as thunks; each getter forces its field and stores the result. The
 * wrapper production stands for an already decorated tree of this nonterminal. It takes its name,
 * synthesized attributes and undecorated form from that tree, offers it as the shared forward, and
 * reads the annotations from it lazily.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Nonterminal silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier. */
public abstract class NSyntaxLexerClassModifier extends Node implements silver.compiler.definition.env.AsourceGrammar, silver.core.Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__SyntaxLexerClassModifier;
	public static final int num_syn_attrs = Init.count_syn__ON__SyntaxLexerClassModifier;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * With a null entry here, a production that neither defines nor forwards the attribute makes
	 * evalSynthesized throw MissingDefinitionException.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	public static final RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> nonterminalton = new RTTIManager.Nonterminalton<NSyntaxLexerClassModifier>() { @Override public String getName() { return "silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier"; } };
	/**
	 * These fields start as whatever the constructor received, either a value or a thunk, and the
	 * getters replace them with the forced value.
	 */
	protected Object anno_silver_compiler_definition_env_sourceGrammar;
	protected Object anno_silver_core_location;
	/**
	 * No origin is recorded: super always receives null.
	 */
	protected NSyntaxLexerClassModifier(final boolean isUnique, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) { super(null, isUnique); this.anno_silver_compiler_definition_env_sourceGrammar = a_silver_compiler_definition_env_sourceGrammar; this.anno_silver_core_location = a_silver_core_location; }
	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	@Override public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
	/**
	 * The forced value is written back into the field, so a thunk is demanded only on the first
	 * read. The cast then expects a StringCatter.
	 */
	public final StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() { return (StringCatter) (anno_silver_compiler_definition_env_sourceGrammar = Util.demand(anno_silver_compiler_definition_env_sourceGrammar)); }
	public final silver.core.NLocation getAnno_silver_core_location() { return (silver.core.NLocation) (anno_silver_core_location = Util.demand(anno_silver_core_location)); }
	/**
	 * The order matches the constructor parameters, and each name is handled by a case in getAnno.
	 */
	@Override public String[] getAnnoNames() { return new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:core:location"}; }
	/**
	 * Unknown names reach Node.getAnno, which throws SilverInternalError.
	 */
	@Override public Object getAnno(final String name) { switch (name) { case "silver:compiler:definition:env:sourceGrammar": return getAnno_silver_compiler_definition_env_sourceGrammar(); case "silver:core:location": return getAnno_silver_core_location(); default: return super.getAnno(name); } }
	/** A tree decorated elsewhere, standing in a tree that gives it its inherited attributes. */
	public static final class DecorationSiteWrapper extends NSyntaxLexerClassModifier {
		private final DecoratedNode decorated;
		/** Forwards to the tree it stands for, as it is decorated, so a pattern match sees that tree's production and shares its decoration. */
		@Override public boolean hasForward() { return true; }
		@Override public Node evalForward(final DecoratedNode context) { return decorated.getNode(); }
		/**
		 * Because forward() prefers this shared node, evalForward's result is not decorated again.
		 */
		@Override public DecoratedNode getDecoratedForward(final DecoratedNode context) { return decorated; }
		/**
		 * The annotation thunks use the parameter, since this.decorated is assigned only after
		 * super returns. Each thunk casts the held node to NSyntaxLexerClassModifier and reads its
		 * annotation on first demand, so nothing is read while the wrapper is built.
		 */
		public DecorationSiteWrapper(final NOriginInfo origin, final DecoratedNode decorated) { super(false, (Object) new Thunk<Object>(() -> ((NSyntaxLexerClassModifier) decorated.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar()), (Object) new Thunk<Object>(() -> ((NSyntaxLexerClassModifier) decorated.getNode()).getAnno_silver_core_location())); this.decorated = decorated; }
		/**
		 * Node.toString, getProdleton and error messages therefore name the held production.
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
		 * Every index gets an equation that reads the held node, so evalSynthesized never tries
		 * the forward or a default for a wrapper.
		 */
		@Override public Lazy getSynthesized(final int i) { return context -> decorated.synthesized(i); }
		/**
		 * The wrapper's undecorated form is the held tree's, not the wrapper itself.
		 */
		@Override public Node evalUndecorate(final DecoratedNode context) { return decorated.undecorate(); }
	}
}
