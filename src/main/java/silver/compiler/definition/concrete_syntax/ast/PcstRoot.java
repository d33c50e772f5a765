/*
 * Represents the root of a concrete-syntax specification. Its children are a parser name, a start
 * nonterminal name, the Syntax list s, and five plain-valued children for layout, terminal
 * prefixes, grammar-marking terminals, grammar name and location. Only s is decorated: the root
 * gives it a cstEnv built from s's own cstDcls and reports s's cstErrors as its own. Its equations
 * live in static arrays shared by all instances and filled by initProductionAttributeDefinitions,
 * which must run before any root is decorated. The Prodleton rebuilds a root from reflective ASTs
 * with per-child type checks, and the Factory builds one from positional arguments.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:definition:concrete_syntax:ast:cstRoot. */
public final class PcstRoot extends NSyntaxRoot {
	/**
	 * Positions of the eight children in constructor order; getChild, getChildLazy, childNames and
	 * childTypes all use these indexes.
	 */
	public static final int i_parsername = 0;
	public static final int i_startnt = 1;
	public static final int i_s = 2;
	public static final int i_customStartLayout = 3;
	public static final int i_terminalPrefixes = 4;
	public static final int i_componentGrammarMarkingTerminals = 5;
	public static final int i_grammarName = 6;
	public static final int i_loc = 7;
	/**
	 * Child names and Silver type names by position; each name's index matches its i_ constant.
	 */
	public static final String[] childNames = {"parsername", "startnt", "s", "customStartLayout", "terminalPrefixes", "componentGrammarMarkingTerminals", "grammarName", "loc"};
	public static final String[] childTypes = {"String", "String", "silver:compiler:definition:concrete_syntax:ast:Syntax", "silver:core:Maybe<[String]>", "[silver:core:Pair<String String>]", "[silver:core:Pair<String [String]>]", "String", "silver:core:Location"};
	/**
	 * Synthesized equations of SyntaxRoot, indexed by Init attribute numbers; only cstErrors and
	 * copperParser are set below, and the rest stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There are eight outer slots, but the static block allocates only slot 2, for s; the other
	 * entries stay null because those children are not decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	static { childInheritedAttributes[2] = new Lazy[NSyntax.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PcstRoot> prodleton = new Prodleton();
	public static final NodeFactory<NSyntaxRoot> factory = new Factory();
	/**
	 * Children are held as passed in, possibly unevaluated; each typed getter replaces its field
	 * with the forced value on first access.
	 */
	private Object child_parsername;
	private Object child_startnt;
	private Object child_s;
	private Object child_customStartLayout;
	private Object child_terminalPrefixes;
	private Object child_componentGrammarMarkingTerminals;
	private Object child_grammarName;
	private Object child_loc;
	/**
	 * isUnique goes to the superclass unchanged.
	 */
	public PcstRoot(final boolean isUnique, final Object c_parsername, final Object c_startnt, final Object c_s, final Object c_customStartLayout, final Object c_terminalPrefixes, final Object c_componentGrammarMarkingTerminals, final Object c_grammarName, final Object c_loc) {
		super(isUnique);
		this.child_parsername = c_parsername;
		this.child_startnt = c_startnt;
		this.child_s = c_s;
		this.child_customStartLayout = c_customStartLayout;
		this.child_terminalPrefixes = c_terminalPrefixes;
		this.child_componentGrammarMarkingTerminals = c_componentGrammarMarkingTerminals;
		this.child_grammarName = c_grammarName;
		this.child_loc = c_loc;
	}
	/**
	 * Convenience form that builds a non-unique root.
	 */
	public PcstRoot(final Object c_parsername, final Object c_startnt, final Object c_s, final Object c_customStartLayout, final Object c_terminalPrefixes, final Object c_componentGrammarMarkingTerminals, final Object c_grammarName, final Object c_loc) { this(false, c_parsername, c_startnt, c_s, c_customStartLayout, c_terminalPrefixes, c_componentGrammarMarkingTerminals, c_grammarName, c_loc); }
	/**
	 * Children typed String are returned as Object because the getter only forces and caches them;
	 * it performs no conversion.
	 */
	public final Object getChild_parsername() { final Object r = (Object) Util.demand(child_parsername); child_parsername = r; return r; }
	public final Object getChild_startnt() { final Object r = (Object) Util.demand(child_startnt); child_startnt = r; return r; }
	/**
	 * The cast throws if the forced value is not an NSyntax.
	 */
	public final NSyntax getChild_s() { final NSyntax r = (NSyntax) Util.demand(child_s); child_s = r; return r; }
	public final Object getChild_customStartLayout() { final Object r = (Object) Util.demand(child_customStartLayout); child_customStartLayout = r; return r; }
	/**
	 * The cast makes a non-list value fail on first access rather than at construction.
	 */
	public final ConsCell getChild_terminalPrefixes() { final ConsCell r = (ConsCell) Util.demand(child_terminalPrefixes); child_terminalPrefixes = r; return r; }
	public final ConsCell getChild_componentGrammarMarkingTerminals() { final ConsCell r = (ConsCell) Util.demand(child_componentGrammarMarkingTerminals); child_componentGrammarMarkingTerminals = r; return r; }
	public final Object getChild_grammarName() { final Object r = (Object) Util.demand(child_grammarName); child_grammarName = r; return r; }
	public final Object getChild_loc() { final Object r = (Object) Util.demand(child_loc); child_loc = r; return r; }
	@Override public String getName() { return "silver:compiler:definition:concrete_syntax:ast:cstRoot"; }
	@Override public int getNumberOfChildren() { return 8; }
	/**
	 * Forces and returns the child at 0..7; any other index gives null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_parsername(); case 1: return getChild_startnt(); case 2: return getChild_s(); case 3: return getChild_customStartLayout(); case 4: return getChild_terminalPrefixes(); case 5: return getChild_componentGrammarMarkingTerminals(); case 6: return getChild_grammarName(); case 7: return getChild_loc(); default: return null; } }
	/**
	 * Returns the stored value for 0..7 without forcing it, so a thunk may come back.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_parsername; case 1: return child_startnt; case 2: return child_s; case 3: return child_customStartLayout; case 4: return child_terminalPrefixes; case 5: return child_componentGrammarMarkingTerminals; case 6: return child_grammarName; case 7: return child_loc; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 8 ? childNames[i] : null; }
	/**
	 * Only the Syntax child s is decorable; the other children are plain data, and this production
	 * gives them no inherited attributes.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 2: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Returns null for any index but 2, and throws for an index outside 0..7.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot"); }
	static void initProductionAttributeDefinitions() {
		// The errors of the whole specification are exactly s's cstErrors, with nothing added at
		// the root.
		synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = context -> context.childDecorated(2).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
		// What the parser build takes (copper:compileParserBean's parser child, a SyntaxRoot): this root itself.
		synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_copperParser__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = context -> context.undecorate();
		// s receives an environment built by directBuildTree from the cstDcls that s itself
		// synthesizes. The declarations go in as a lazy reference, so they are computed only when
		// the environment is used, not when this equation is set up.
		childInheritedAttributes[2][Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = context -> silver.compiler.definition.env.PdirectBuildTree.invoke(context.originCtx, context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax));
	}
	public RTTIManager.Prodleton<PcstRoot> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PcstRoot> {
		/**
		 * Checks that the requested type unifies with SyntaxRoot, that exactly eight child ASTs
		 * were given and that there are no annotations, and throws SilverError on any mismatch
		 * before any child is reified.
		 */
		@Override public PcstRoot reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:concrete_syntax:ast:SyntaxRoot production silver:compiler:definition:concrete_syntax:ast:cstRoot AST.");
			if (childASTs.length != 8) throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:cstRoot expected 8 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:cstRoot expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[8];
			// Children are reified one at a time in position order against their declared types;
			// the first failure stops the rest and is rethrown naming the child and its position
			// out of eight.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "parsername", 8, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "startnt", 8, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "s", 8, 2, e); }
			// The type Maybe<[String]> is built by applying Maybe to the list type applied to
			// String.
			try { c[3] = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "customStartLayout", 8, 3, e); }
			try { c[4] = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String String"))), childASTs[4]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "terminalPrefixes", 8, 4, e); }
			try { c[5] = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String [String]"))), childASTs[5]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "componentGrammarMarkingTerminals", 8, 5, e); }
			try { c[6] = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[6]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "grammarName", 8, 6, e); }
			try { c[7] = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[7]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "loc", 8, 7, e); }
			// Entries 0 to 7 are the children; the range from 8 to 8 is the empty annotation
			// array.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 8), java.util.Arrays.copyOfRange(c, 8, 8));
		}
		/**
		 * Makes a fresh non-unique root; annos is not read because the production declares no
		 * annotations.
		 */
		@Override public PcstRoot constructDirect(final Object[] children, final Object[] annos) { return new PcstRoot(false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]); }
		@Override public String getName() { return "silver:compiler:definition:concrete_syntax:ast:cstRoot"; }
		@Override public RTTIManager.Nonterminalton<NSyntaxRoot> getNonterminalton() { return NSyntaxRoot.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:concrete_syntax:ast:SyntaxRoot ::= String String silver:compiler:definition:concrete_syntax:ast:Syntax silver:core:Maybe<[String]> [silver:core:Pair<String String>] [silver:core:Pair<String [String]>] String silver:core:Location)"; }
		@Override public int getChildCount() { return 8; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<NSyntaxRoot> {
		/**
		 * Builds a non-unique root from the eight positional children; originCtx and annotations
		 * are not read.
		 */
		@Override public NSyntaxRoot invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PcstRoot(false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]); }
		/**
		 * The curried type of the production: an eight-argument function type applied to each
		 * child type in order and finally to SyntaxRoot.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String String")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String [String]")))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot")); }
		@Override public String toString() { return "silver:compiler:definition:concrete_syntax:ast:cstRoot"; }
	}
}
