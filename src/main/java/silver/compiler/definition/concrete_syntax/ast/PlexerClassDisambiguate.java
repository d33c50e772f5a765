/*
 * Defines the lexer-class modifier node that holds one string child of disambiguation code plus
 * the sourceGrammar and location annotations, and turns it into a single disambiguation group for
 * the terminals of its class. When a node is decorated, the local terms looks up the inherited
 * className in the inherited classTerminals tree, and funName prefixes "disambiguate_" to the
 * makeCopperName form of className. The local syntaxDcl then builds a disambiguation group from
 * those two locals and the child code placed after a fixed preamble. The syntaxDcl local gets some
 * inherited attributes copied from this node and others set to empty string-keyed tree maps, and
 * its decorated form becomes the base of the disambiguationClasses collection. Equations sit in
 * static arrays filled once by initProductionAttributeDefinitions and shared by all instances,
 * while Prodleton and Factory rebuild nodes from reflected ASTs or plain argument arrays.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.core.Alocation;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.util.treemap.Pempty;

public final class PlexerClassDisambiguate extends NSyntaxLexerClassModifier {

	/**
	 * Index of the only child; the switch-based accessors below use it, and any other index falls
	 * to their default branches.
	 */
	public static final int i_acode = 0;

	public static final String[] childNames = new String[]{"acode"};
	public static final String[] childTypes = new String[]{null};
	/**
	 * Slot count for local attributes; every local-attribute array below is sized by it, so the
	 * Init indices used in initProductionAttributeDefinitions must stay below this value.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static and shared by every node of this production: entries start null and are filled in
	 * initProductionAttributeDefinitions, so per-node state lives in the decorated context, not
	 * here.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, and there is only acode; no row is set in this class.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Outer index is the local attribute and inner index the inherited attribute on that local's
	 * type; only the syntaxDcl row is written by initProductionAttributeDefinitions.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * No entries are set in this class, which matches hasForward returning false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unevaluated value or, after getChild_acode has run once, the forced
	 * StringCatter that replaced it.
	 */
	private Object acode;

	/**
	 * The main constructor; the annotations go to the superclass and the child is stored as given,
	 * without being forced.
	 */
	public PlexerClassDisambiguate(final NOriginInfo origin, final boolean isUniqueInvocation, final Object __acode, final Object __anno_silver_compiler_definition_env_sourceGrammar, final Object __anno_silver_core_location) {
		super(isUniqueInvocation, __anno_silver_compiler_definition_env_sourceGrammar, __anno_silver_core_location);
		this.acode = __acode;
	}

	/**
	 * Leaves isUniqueInvocation false.
	 */
	public PlexerClassDisambiguate(final NOriginInfo origin, final Object __acode, final Object __anno_silver_compiler_definition_env_sourceGrammar, final Object __anno_silver_core_location) {
		this(origin, false, __acode, __anno_silver_compiler_definition_env_sourceGrammar, __anno_silver_core_location);
	}
	/**
	 * Passes a null origin through to the main constructor.
	 */
	public PlexerClassDisambiguate(final boolean isUniqueInvocation, final Object __acode, final Object __anno_silver_compiler_definition_env_sourceGrammar, final Object __anno_silver_core_location) {
		this(null, isUniqueInvocation, __acode, __anno_silver_compiler_definition_env_sourceGrammar, __anno_silver_core_location);
	}

	/**
	 * Uses a null origin and false for isUniqueInvocation.
	 */
	public PlexerClassDisambiguate(final Object __acode, final Object __anno_silver_compiler_definition_env_sourceGrammar, final Object __anno_silver_core_location) {
		this(null, __acode, __anno_silver_compiler_definition_env_sourceGrammar, __anno_silver_core_location);
	}

	/**
	 * Forces the child with Util.demand and writes the result back into the field, so later calls
	 * return the cached string instead of evaluating it again; a value that is not a StringCatter
	 * fails the cast here.
	 */
	public final StringCatter getChild_acode() {
		final StringCatter result = (StringCatter)Util.demand(acode);
		acode = result;
		return result;
	}

	@Override
	public final PlexerClassDisambiguate updateAnnos(final Object[] newAnnos) {
		// The assertion rejects unique nodes, so only shared nodes are rebuilt with new
		// annotations.
		assert !isUnique;
		// A null array means no change, and the same node is returned.
		if (newAnnos == null)		return this;

		// The positions follow the annotation order sourceGrammar then location; a null entry
		// keeps the current value, so {null, loc2} keeps sourceGrammar and replaces only location.
		assert newAnnos.length == 2;
		// The child is passed as stored, forced or not, so rebuilding never evaluates the code
		// string.
		return new PlexerClassDisambiguate(
			acode,
			newAnnos[0] != null ? newAnnos[0] : anno_silver_compiler_definition_env_sourceGrammar,
			newAnnos[1] != null ? newAnnos[1] : anno_silver_core_location
		);
	}

	@Override
	public String getNameOfChild(final int i) {
		// Any index other than 0 yields null instead of throwing.
		switch (i) {
			case i_acode: return "acode";
			default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int i) {
		// The single child is a plain string, so it is never decorated and both branches answer
		// false.
		switch (i) {
			case i_acode: return false;
			default: return false;
		}
	}
	@Override
	public Object getChild(final int i) {
		// Forces the child through getChild_acode; getChildLazy below returns the field untouched,
		// which may still be unevaluated.
		switch (i) {
			case i_acode: return getChild_acode();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case i_acode: return acode;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		// The production has no decorable child, so no child has a decoration site and every index
		// yields null.
		switch (i) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int attrIndex) { return synthesizedAttributes[attrIndex]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int prodIndex) { return localInheritedAttributes[prodIndex]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int childIndex) { return childInheritedAttributes[childIndex]; }
	@Override
	public Node evalUndecorate(final DecoratedNode context){ return this; }

	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production "+ getName() +" erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	@Override
	public boolean getLocalIsForward(final int i) { return localIsForward[i]; }
	@Override
	public boolean isLocalDecorable(final int i) { return localDecorable[i]; }

	@Override
	public Lazy getLocal(final int i) { return localAttributes[i]; }

	@Override
	public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate"; }
	@Override
	public final TypeRep getType() {
		// A fresh type object is built on each call, naming the nonterminal this production
		// builds.
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
	}

	/**
	 * Fills the shared static tables once; the lazies receive the decorated node as context, and
	 * none of them is evaluated here.
	 */
	static void initProductionAttributeDefinitions() {
		// Local Equations
		// silver:compiler:definition:concrete_syntax:ast:terms
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_terms__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier));
			}

			@Override
			public final NLocation getSourceLocation() {
				// Gives the span in the grammar source file where this equation is written, for
				// use in error reports.
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), Integer.valueOf(113), Integer.valueOf(2), Integer.valueOf(113), Integer.valueOf(82), Integer.valueOf(4359), Integer.valueOf(4439));
			}
		};
		// silver:compiler:definition:concrete_syntax:ast:funName
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_funName__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("disambiguate_"), PmakeCopperName.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier)));
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), Integer.valueOf(114), Integer.valueOf(2), Integer.valueOf(114), Integer.valueOf(80), Integer.valueOf(4442), Integer.valueOf(4520));
			}
		};
		// silver:compiler:definition:concrete_syntax:ast:syntaxDcl
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The last three arguments are thunks, so the action code, the grammar and the
				// location are computed only when the group asks for them.
				return new PsyntaxDisambiguationGroup(false, context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_funName__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate), context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_terms__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate), Boolean.valueOf(true), new Thunk(new Thunk.Evaluable<Object>() { 
					@Override
					public final Object eval() {
						// Action code: a preamble that walks the members of shiftable via
						// nextMember and prepends each one to a list, followed by the child code
						// and a newline. Because each element is consed to the front, members 2
						// and 5 give the list 5, 2. The child code runs after the preamble, so it
						// can use the final variable shiftableList.
						return new StringCatter(new StringCatter("\ncommon.ConsCell tempShiftableList = common.ConsCell.nil;\nfor (int i = nextMember(0, shiftable); i >= 0; i = nextMember(i+1, shiftable)) {\n\ttempShiftableList = new common.ConsCell(i, tempShiftableList);\n}\nfinal common.ConsCell shiftableList = tempShiftableList;\n"), new StringCatter((StringCatter)context.childAsIs(0), new StringCatter("\n")));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() { 
					@Override
					public final Object eval() {
						// Reads the sourceGrammar annotation from the node this context decorated,
						// so the group reports the same grammar as this modifier.
						return ((AsourceGrammar)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_definition_env_sourceGrammar();
					}
				}), new Thunk(new Thunk.Evaluable<Object>() { 
					@Override
					public final Object eval() {
						// Likewise copies this modifier's location annotation onto the group.
						return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}));
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), Integer.valueOf(116), Integer.valueOf(2), Integer.valueOf(124), Integer.valueOf(61), Integer.valueOf(4526), Integer.valueOf(4948));
			}
		};
		// Inherited Equations
		// silver:compiler:definition:concrete_syntax:ast:syntaxDcl
		// silver:compiler:definition:concrete_syntax:ast:cstEnv
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), Integer.valueOf(125), Integer.valueOf(2), Integer.valueOf(125), Integer.valueOf(32), Integer.valueOf(4951), Integer.valueOf(4981));
			}
		};
		// silver:compiler:definition:concrete_syntax:ast:containingGrammar
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), Integer.valueOf(126), Integer.valueOf(2), Integer.valueOf(126), Integer.valueOf(54), Integer.valueOf(4984), Integer.valueOf(5036));
			}
		};
		// silver:compiler:definition:concrete_syntax:ast:classTerminals
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), Integer.valueOf(127), Integer.valueOf(2), Integer.valueOf(127), Integer.valueOf(48), Integer.valueOf(5039), Integer.valueOf(5085));
			}
		};
		// silver:compiler:definition:concrete_syntax:ast:superClasses
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), Integer.valueOf(128), Integer.valueOf(2), Integer.valueOf(128), Integer.valueOf(44), Integer.valueOf(5088), Integer.valueOf(5130));
			}
		};
		// silver:compiler:definition:concrete_syntax:ast:subClasses
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), Integer.valueOf(129), Integer.valueOf(2), Integer.valueOf(129), Integer.valueOf(40), Integer.valueOf(5133), Integer.valueOf(5171));
			}
		};
		// silver:compiler:definition:concrete_syntax:ast:parserAttributeAspects
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspects__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return Pempty.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Ord_String());
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), Integer.valueOf(133), Integer.valueOf(2), Integer.valueOf(133), Integer.valueOf(48), Integer.valueOf(5307), Integer.valueOf(5353));
			}
		};
		// silver:compiler:definition:concrete_syntax:ast:layoutTerms
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_layoutTerms__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return Pempty.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Ord_String());
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(37), Integer.valueOf(5356), Integer.valueOf(5391));
			}
		};
		// silver:compiler:definition:concrete_syntax:ast:prefixesForTerminals
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_prefixesForTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return Pempty.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Ord_String());
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), Integer.valueOf(135), Integer.valueOf(2), Integer.valueOf(135), Integer.valueOf(46), Integer.valueOf(5394), Integer.valueOf(5438));
			}
		};
		// silver:compiler:definition:concrete_syntax:ast:componentGrammarMarkingTerminals
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return Pempty.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Ord_String());
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), Integer.valueOf(136), Integer.valueOf(2), Integer.valueOf(136), Integer.valueOf(58), Integer.valueOf(5441), Integer.valueOf(5497));
			}
		};
		// silver:compiler:definition:concrete_syntax:ast:prettyNames
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_prettyNames__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return Pempty.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Ord_String());
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), Integer.valueOf(137), Integer.valueOf(2), Integer.valueOf(137), Integer.valueOf(37), Integer.valueOf(5500), Integer.valueOf(5535));
			}
		};
		// Collection Attributes
		// silver:compiler:definition:concrete_syntax:ast:disambiguationClasses
		if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null)
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAdisambiguationClasses(Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			// Base of the disambiguationClasses collection; the collection object is created only
			// when its slot is still null, so one already placed there is kept and given this
			// base.
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// A one-element list holding the decorated syntaxDcl local, so this modifier
				// contributes exactly one disambiguation group, decorated with the inherited
				// values set above.
				return new ConsCell(context.localDecoratedLazy(Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate), ConsCell.nil);
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), Integer.valueOf(141), Integer.valueOf(2), Integer.valueOf(141), Integer.valueOf(43), Integer.valueOf(5606), Integer.valueOf(5647));
			}
		});
	}

	/**
	 * One shared instance that describes this production to the runtime type system; getProdleton
	 * returns it for every node.
	 */
	public static final RTTIManager.Prodleton<PlexerClassDisambiguate> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PlexerClassDisambiguate> {

		/** Reify an abstract syntax tree representing this production. */
		@Override
		public PlexerClassDisambiguate reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] children, final String[] annotationNames, final NAST[] annotations) {
			// Names and values are paired by position, so the two arrays must have equal length.
			assert annotationNames.length == annotations.length;
			{
				final int sourceGrammarIndex = 0;
				final int locationIndex = 1;
				// Be certain that this production accepts the type we need.
				final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
				// A result type that cannot unify with SyntaxLexerClassModifier stops reification
				// before any child is read.
				if (!TypeRep.unify(resultType, givenType)) {
					throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate AST.");
				}
				// Exactly one child AST is required, matching the single acode child.
				if (children.length != 1) {
					throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate expected 1 child(ren), but got " + children.length + ".");
				}
				final String[] expectedAnnoNames = new String[] {
					"silver:compiler:definition:env:sourceGrammar",
					"silver:core:location"
				};
				// Arrays.equals compares in order, so the annotations must come as sourceGrammar
				// then location; the same names in the other order are rejected.
				if (!java.util.Arrays.equals(annotationNames, expectedAnnoNames)) {
					throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
				}
			}
			// Each part is reified inside its own try block, so a failure reports which child or
			// annotation caused it.
			Object __acode = null;
			Object __anno_silver_compiler_definition_env_sourceGrammar = null;
			Object __anno_silver_core_location = null;
			try {
				// The child is read back as a String, the declared type of acode.
				__acode = common.Reflection.reify(rules, new BaseTypeRep("String"), children[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate", "acode", 1 , 0, e);
			}
			try {
				// sourceGrammar is reified as a String and location as silver:core:Location in the
				// next block.
				__anno_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new BaseTypeRep("String"), annotations[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate","silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				__anno_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotations[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate","silver:core:location", e);
			}
			// Uses the constructor with no origin, so the rebuilt node is not marked unique.
			return new PlexerClassDisambiguate(__acode, __anno_silver_compiler_definition_env_sourceGrammar, __anno_silver_core_location);
		}

		/** Construct a new node directly from the supplied children and annotations. */
		@Override
		public PlexerClassDisambiguate constructDirect(Object[] children, Object[] annotations) {
			// Reads children in order and then annotations in order; the counter resets to 0
			// between the two arrays, so the layout must be {acode} and {sourceGrammar, location}.
			int i = 0;
			final Object __acode = children[i];
			i++;
			i = 0;
			final Object __anno_silver_compiler_definition_env_sourceGrammar = annotations[i];
			i++;
			final Object __anno_silver_core_location = annotations[i];
			i++;
			return new PlexerClassDisambiguate(__acode, __anno_silver_compiler_definition_env_sourceGrammar, __anno_silver_core_location);
		}

		@Override
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate"; }

		@Override
		public RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> getNonterminalton() {
			// Links this production to the shared descriptor of its nonterminal type.
			return NSyntaxLexerClassModifier.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Text form of the signature: one String child, with the annotations listed after the
			// semicolon.
			return "(silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier ::= String; sourceGrammar::String location::silver:core:Location)";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

		/**
		 * Returns occurs_inh, which is not declared here and so comes from the superclass.
		 */
		public String[] getOccursInh() { return occurs_inh; }

		@Override
		public String[] getChildNames() { return childNames; }

		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public RTTIManager.Prodleton<PlexerClassDisambiguate> getProdleton() { return prodleton; }

	/**
	 * Shared factory that builds nodes from positional argument arrays.
	 */
	public static final NodeFactory<NSyntaxLexerClassModifier> factory = new Factory();

	public static final class Factory extends NodeFactory<NSyntaxLexerClassModifier> {

		@Override
		public final NSyntaxLexerClassModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The originCtx argument is not used; the node is built with isUniqueInvocation false
			// from children[0] and annotations[0] and [1], in the order sourceGrammar then
			// location.
			return new PlexerClassDisambiguate(false, children[0], annotations[0], annotations[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Builds the curried signature: a String child, then the sourceGrammar and location
			// annotations, giving SyntaxLexerClassModifier.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"sourceGrammar", "location"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier"));
		}

		/**
		 * Prints the full production name, the same value getName returns.
		 */
		@Override
		public final String toString() { return "silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate"; }
	}
}
