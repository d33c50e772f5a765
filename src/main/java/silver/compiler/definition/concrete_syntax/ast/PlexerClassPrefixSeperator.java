/*
 * Models one lexer-class modifier node whose only child is the separator string, plus two
 * annotations: the source grammar and the location. Per-production static tables, indexed by
 * attribute ids from Init, are shared by every instance. initProductionAttributeDefinitions fills
 * two synthesized slots: cstErrors, whose base is the empty list, and prefixSeperator, whose base
 * is just(sep). The Prodleton rebuilds a node from a reflected AST or from raw arrays, and the
 * Factory builds one from call arguments. The node never forwards, and undecorating it returns the
 * same object.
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
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Pjust;
import silver.core.Ploc;

public final class PlexerClassPrefixSeperator extends NSyntaxLexerClassModifier {
	/**
	 * Child index 0 is also the index used by the getChild switches and by childAsIsLazy(0) in the
	 * prefixSeperator definition.
	 */
	public static final int i_sep = 0;
	public static final String childNames[] = {"sep"};
	public static final String childTypes[] = {null};
	/**
	 * Sizes every local-attribute array below; those arrays start out null or false, and nothing
	 * in this class fills them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassPrefixSeperator;
	public static final String occurs_local[] = new String[PlexerClassPrefixSeperator.num_local_attrs];
	/**
	 * Indexed by synthesized attribute id; initProductionAttributeDefinitions fills only two
	 * slots, so getSynthesized returns null for every other id.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxLexerClassModifier.num_syn_attrs];
	/**
	 * One row per child; the single row is left null here, so getChildInheritedAttributes(0)
	 * returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[PlexerClassPrefixSeperator.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PlexerClassPrefixSeperator.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PlexerClassPrefixSeperator.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PlexerClassPrefixSeperator.num_local_attrs][];
	/**
	 * Sized by the nonterminal's inherited-attribute count; hasForward is false, so these are
	 * never used to decorate a forward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxLexerClassModifier.num_inh_attrs];
	// local attribute isForward booleans
	public static final boolean[] localIsForward = new boolean[PlexerClassPrefixSeperator.num_local_attrs];

	public static final int childInhContextTypeVars[] = {-1};
	public static final int localInhContextTypeVars[] = new int[PlexerClassPrefixSeperator.num_local_attrs];
	/**
	 * Holds either an unevaluated thunk or the StringCatter itself; getChild_sep swaps in the
	 * forced value.
	 */
	private Object	child_sep;
	
	/**
	 * The other three constructors all funnel here, supplying null for origin and false for
	 * isUniqueInvocation when omitted; isUniqueInvocation and both annotations go to the
	 * superclass.
	 */
	public PlexerClassPrefixSeperator(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_sep, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		this.child_sep = c_sep;
		
	}
	public PlexerClassPrefixSeperator(final NOriginInfo origin, final Object c_sep, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		this(origin, false, c_sep, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		
	}
	public PlexerClassPrefixSeperator(final boolean isUniqueInvocation, final Object c_sep, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_sep, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		
	}
	public PlexerClassPrefixSeperator(final Object c_sep, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		this(null, c_sep, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		
	}
	/**
	 * Util.demand forces the stored value, and writing it back means later calls skip the demand;
	 * a non-StringCatter value makes the cast throw ClassCastException.
	 */
	public final StringCatter getChild_sep() {
		StringCatter result = (StringCatter) Util.demand(this.child_sep);
		this.child_sep = result;
		return result;
	}
	/**
	 * Copies the node with some annotations replaced: a null array returns this node, otherwise
	 * each null entry keeps the current value. For example, {null, loc} keeps the grammar and
	 * swaps only the location. The copy shares child_sep as stored and is built non-unique.
	 */
	public final PlexerClassPrefixSeperator updateAnnos(final Object[] annos) {
		if (true) { assert (!this.isUnique); }
		if (annos == null) { return this; }
		if (true) { assert (annos.length == 2); }
		 return new PlexerClassPrefixSeperator(this.child_sep, annos[0] != null ? annos[0] : this.anno_silver_compiler_definition_env_sourceGrammar, annos[1] != null ? annos[1] : this.anno_silver_core_location);
	}
	
	public String getNameOfChild(final int index) {
		switch(index) {
			case 0:
				return "sep";
			default:
				return null;
		}

	}
	/**
	 * The child is a plain string, so every index, including 0, reports not decorable.
	 */
	public boolean isChildDecorable(final int index) {
		switch(index) {
			case 0:
				return false;
			default:
				return false;
		}

	}
	/**
	 * Unlike getChildLazy, this forces the separator through getChild_sep before returning it.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return this.getChild_sep();
			default:
				return null;
		}

	}
	/**
	 * Returns the child exactly as stored, so callers may receive an unforced thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return this.child_sep;
			default:
				return null;
		}

	}
	/**
	 * The only child is undecorable, so there is no decoration site for any index.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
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
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	public boolean hasForward(){
		return false;
	}
	/**
	 * Reached only if a caller ignores hasForward returning false; it fails loudly rather than
	 * inventing a forward.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator";
	}
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
	}
	/**
	 * For each of the two attributes, the collection-attribute object is created only when its
	 * slot is empty, so an existing object is kept and only its base is set. This must run before
	 * either attribute is demanded, or getSynthesized returns null for them.
	 */
	static void initProductionAttributeDefinitions() {
		if (PlexerClassPrefixSeperator.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) {
			PlexerClassPrefixSeperator.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}
		((CollectionAttribute) PlexerClassPrefixSeperator.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(
			new Lazy() {
				// The production contributes no errors of its own, so the cstErrors base is the
				// empty list.
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return ConsCell.nil;
				}
		
				// Reports where in the grammar source this cstErrors definition sits.
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), 150, 2, 150, 22, 5821, 5841);
				}
			}
		
		);

		if (PlexerClassPrefixSeperator.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) {
			PlexerClassPrefixSeperator.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAprefixSeperator(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}
		((CollectionAttribute) PlexerClassPrefixSeperator.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(
			new Lazy() {
				// Wraps child 0 unforced, so the separator string is evaluated only when the just
				// value's contents are demanded.
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return new Pjust(
						// i_sep is at child offset 0
						false, context.childAsIsLazy(0)
					);
				}
		
				// Reports where in the grammar source this prefixSeperator definition sits.
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/LexerClassModifiers.sv"), 151, 2, 151, 35, 5844, 5877);
				}
			}
		
		);

	}

	/**
	 * Single shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PlexerClassPrefixSeperator> prodleton = new PlexerClassPrefixSeperator.Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PlexerClassPrefixSeperator> {
		
		/**
		 * Checks run in order: the result type must unify with SyntaxLexerClassModifier, there
		 * must be exactly one child, and the annotation names must match the expected two. The
		 * child is then reified as String, sourceGrammar as String and location as Location. Each
		 * SilverException is wrapped with the production name and the failing child or annotation.
		 * The length assertion fires only with assertions enabled.
		 */
		@SuppressWarnings("unchecked")
		public final PlexerClassPrefixSeperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (true) { assert (annotationNames.length == annotationASTs.length); }
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			Object a_silver_core_location = null;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:core:location" };
			// Arrays.equals is order-sensitive, so supplying location before sourceGrammar fails
			// even though both names are present.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_sep = null;
			try {
				c_sep = Reflection.<StringCatter>reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator", "sep", 1, 0, e);
			}
			try {
				a_silver_compiler_definition_env_sourceGrammar = (Object) Reflection.<StringCatter>reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				a_silver_core_location = (Object) Reflection.<Object>reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator", "silver:core:location", e);
			}
			// The reified node gets a null origin and is not marked unique.
			return new PlexerClassPrefixSeperator(c_sep, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}

		/**
		 * Reads children[0] as sep, then resets the counter so that annos[0] is sourceGrammar and
		 * annos[1] is location. Shorter arrays throw ArrayIndexOutOfBoundsException, and longer
		 * ones have their extra entries ignored.
		 */
		@SuppressWarnings("unchecked")
		public final PlexerClassPrefixSeperator constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			final Object c_sep;
			counter = 0;
			c_sep = children[counter];
			counter++;
			final Object a_silver_compiler_definition_env_sourceGrammar;
			counter = 0;
			a_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			final Object a_silver_core_location;
			a_silver_core_location = annos[counter];
			counter++;
					return new PlexerClassPrefixSeperator(c_sep, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}

		
		public final String getName() {
			return "silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator";
		}
		public final RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> getNonterminalton() {
			return NSyntaxLexerClassModifier.nonterminalton;
		}
		public final String getTypeUnparse() {
			return "(silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier ::= String; sourceGrammar::String location::silver:core:Location)";
		}
		/**
		 * These counts match childNames and the two expected annotation names checked in reify.
		 */
		public final int getChildCount() { return 1; }
		public final int getAnnoCount() { return 2; }
		public final String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public final String[] getChildNames() {
			return childNames;
		}
		@Override
		public final String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public final Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PlexerClassPrefixSeperator> getProdleton() {
		return PlexerClassPrefixSeperator.prodleton;
	}
	public static final NodeFactory<NSyntaxLexerClassModifier> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NSyntaxLexerClassModifier> {
		/**
		 * Builds a non-unique node taking children[0] as sep, annotations[0] as sourceGrammar and
		 * annotations[1] as location; the origin context is not passed on.
		 */
		public final NSyntaxLexerClassModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
				return new PlexerClassPrefixSeperator(false, children[0], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// Builds the production's type by applying a function type, with one positional
			// argument and the named annotations sourceGrammar and location, in turn to String,
			// String, Location and the result type SyntaxLexerClassModifier.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"sourceGrammar", "location"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator";
		}
	}
}
