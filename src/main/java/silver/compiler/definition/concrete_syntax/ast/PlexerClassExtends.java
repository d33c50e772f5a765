/*
 * Builds and evaluates the tree node for the lexer-class "extends" modifier, whose one child is a
 * list of strings and which carries sourceGrammar and location annotations. Its attribute
 * equations live in static tables shared by every instance; initProductionAttributeDefinitions
 * fills a local superRefs that looks up the child's strings in the inherited cstEnv, and a base
 * for the superClassContribs collection attribute that combines the inherited className with the
 * fullName of each looked-up declaration. Nodes come from the constructors, from Factory when the
 * production is invoked as a function, or from Prodleton, which rebuilds one from an AST after
 * checking its type, child count and annotation names. The node never forwards, and its child is
 * stored lazily, then replaced by its value the first time it is demanded.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.PzipFst;

public final class PlexerClassExtends extends NSyntaxLexerClassModifier {

	/**
	 * Index of the single child; getNameOfChild, getChild and getChildLazy each use case 0 for it.
	 */
	public static final int i_super = 0;
	public static final String[] childNames = {"super"};
	public static final String[] childTypes = {null};

	// Attribute declarations

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends;
	/**
	 * One name slot per local attribute, indexed by the same Init indices used for
	 * localAttributes.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Indexed by Init synthesized-attribute indices; entries stay null until
	 * initProductionAttributeDefinitions runs, and getSynthesized returns them as they are.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the row for the list child is left null here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * The single entry is -1, one per child, the same as the count of childNames.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unevaluated value or, after getChild_super has run once, the demanded
	 * ConsCell.
	 */
	private Object child_super;

	/**
	 * The other three constructors reach this one, passing null for origin and false for
	 * isUniqueInvocation when those are left out.
	 */
	public PlexerClassExtends(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_super, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);

		this.child_super = c_super;
	}
	public PlexerClassExtends(final NOriginInfo origin, final Object c_super, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		this(origin, false, c_super, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
	}
	public PlexerClassExtends(final boolean isUniqueInvocation, final Object c_super, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_super, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
	}
	public PlexerClassExtends(final Object c_super, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		this(null, c_super, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
	}

	public final ConsCell getChild_super() {
		// Storing the demanded list back into the field means later calls return the cached cell
		// instead of evaluating again.
		final ConsCell result = (ConsCell)Util.demand(child_super);
		child_super = result;
		return result;
	}

	public final PlexerClassExtends updateAnnos(final Object[] annos) {
		// Rebuilding is only allowed on a node not marked unique.
		assert(!isUnique);

		// With null the node is returned unchanged; otherwise a fresh node shares the same child.
		if (annos == null) {
			return this;
		} else {
			assert(annos.length == 2);
			// A null entry keeps the current value: for annos {null, loc} the copy keeps this
			// sourceGrammar and takes loc as its location, and it goes through the short
			// constructor, so it is not unique.
			return new PlexerClassExtends(child_super, annos[0] != null ? annos[0] : this.anno_silver_compiler_definition_env_sourceGrammar, annos[1] != null ? annos[1] : this.anno_silver_core_location);
		}
	}

	public String getNameOfChild(final int index) {
		switch (index) {
		case 0:
			return "super";
		default:
			return null;
		}
	}
	/**
	 * Both branches give false, so the list child is never decorated.
	 */
	public boolean isChildDecorable(final int index) {
		switch (index) {
		case 0:
			return false;
		default:
			return false;
		}
	}

	/**
	 * Forces and caches the child, while getChildLazy hands back the field as stored, possibly
	 * still unevaluated.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_super();
		default:
			return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_super;
		default:
			return null;
		}
	}
	/**
	 * There are no child decoration sites, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * The node is already undecorated, so it returns itself.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	/**
	 * No forward exists; evalForward throws an internal error if it is called anyway.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassExtends erroneously claimed to forward");
	}
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:definition:concrete_syntax:ast:lexerClassExtends";
	}

	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
	}

	/**
	 * Fills the shared static tables, so it must run before any instance is decorated; both
	 * equations read inherited attributes through the context passed to eval.
	 */
	static void initProductionAttributeDefinitions() {
		// The local superRefs hands the result of PlookupStrings over child 0 and the inherited
		// cstEnv, wrapped in a Thunk, to the list monoid's concat, so the lookup only runs when
		// the local is demanded.
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_superRefs__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
			    OriginContext originCtx = context.originCtx;
				return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_concat())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return PlookupStrings.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier));
					}
				})}, null);
			}
			// Points errors raised inside this equation at the source span it came from.
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), Integer.valueOf(67), Integer.valueOf(2), Integer.valueOf(67), Integer.valueOf(91), Integer.valueOf(2382), Integer.valueOf(2471));
			}
		};

		// The collection attribute is created only if no entry exists yet, so setBase below always
		// reaches the one shared object.
		if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) { synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] =
			new CAsuperClassContribs(Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
			    OriginContext originCtx = context.originCtx;
				// The base passes the inherited className, and a Thunk of the fullNames taken from
				// superRefs, to PzipFst.
				return PzipFst.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// Maps over superRefs read as-is: declarations whose fullName are "g:X"
						// and "g:Y" give the list ["g:X", "g:Y"].
						return (new Isilver_core_Functor_List()).getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<StringCatter>() {public final StringCatter invoke(final OriginContext originCtx, final Object[] lambda_100743_args, final Object[] namedArgs) {
							// Each argument is demanded as a DecoratedNode and its fullName
							// synthesized attribute is cast to StringCatter.
							return (StringCatter)((DecoratedNode)Util.demandIndex(lambda_100743_args, 0)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
						} public final TypeRep getType() {
							// Describes the lambda as a one-argument function from a decorated
							// SyntaxDcl to String.
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new BaseTypeRep("String"));
						} public final String toString() {
							return "lambda at silver:compiler:definition:concrete_syntax:ast:LexerClassModifiers.sv:69:54";
						}}, context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_superRefs__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends)}, null);
					}
				}));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), Integer.valueOf(69), Integer.valueOf(2), Integer.valueOf(69), Integer.valueOf(79), Integer.valueOf(2475), Integer.valueOf(2552));
			}
		});
	}


	// Reifier singleton declaration

	public final static RTTIManager.Prodleton<PlexerClassExtends> prodleton = new Prodleton();
	/**
	 * Rebuilds a node from an AST; checks run in order (result type, child count, annotation
	 * names) before any child or annotation is reified.
	 */
	public final static class Prodleton extends RTTIManager.Prodleton<PlexerClassExtends> {

		@Override
		public PlexerClassExtends reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			final int ia_silver_compiler_definition_env_sourceGrammar = 0;
			final int ia_silver_core_location = 1;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
			// Unification fails when the caller wants any nonterminal other than
			// SyntaxLexerClassModifier.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:lexerClassExtends AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassExtends expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar","silver:core:location"};
			// Arrays.equals compares in order, so listing location before sourceGrammar is
			// rejected even though both names are present.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassExtends expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_super = null;
			try {
				// The child must reify as a list of String; any failure is wrapped with the
				// production name, the child name "super" and index 0.
				c_super = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassExtends", "super", 1, 0, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				// Annotation ASTs are read by position, matching the order already checked against
				// expectedAnnotationNames.
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassExtends", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassExtends", "silver:core:location", e);
			}
			return new PlexerClassExtends(c_super, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}

		@Override
		public PlexerClassExtends constructDirect(final Object[] children, final Object[] annos) {
			int counter;

			counter = 0;
			final Object c_super = children[counter];
			counter++;

			// The counter restarts at zero because annotations are numbered apart from children.
			counter = 0;
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			final Object a_silver_core_location = annos[counter];
			counter++;

			return new PlexerClassExtends(c_super, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}

		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:lexerClassExtends"; }
		/**
		 * Ties this production to the nonterminal it builds.
		 */
		public RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> getNonterminalton() {
			return NSyntaxLexerClassModifier.nonterminalton;
		}
		/**
		 * Shows one [String] child and the two annotations by their names.
		 */
		public String getTypeUnparse() { return "(silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier ::= [String]; sourceGrammar::String location::silver:core:Location)"; }
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildNames() { return childNames; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PlexerClassExtends> getProdleton() { return prodleton; }


	// Factory singleton declaration

	public final static NodeFactory<NSyntaxLexerClassModifier> factory = new Factory();
	/**
	 * Builds nodes when the production is invoked as a function value.
	 */
	public final static class Factory extends NodeFactory<NSyntaxLexerClassModifier> {
		public final NSyntaxLexerClassModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not passed on, and the node is built as not unique.
			return new PlexerClassExtends(false, children[0], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// A curried type: a [String] child, then the String and Location annotations named
			// sourceGrammar and location, giving a SyntaxLexerClassModifier.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"sourceGrammar", "location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:lexerClassExtends";
		}
	}
}
