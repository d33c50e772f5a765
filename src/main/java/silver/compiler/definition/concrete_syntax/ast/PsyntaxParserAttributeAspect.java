/*
 * Defines the syntax-declaration node for a parser-attribute aspect, which carries a name n and an
 * action-code string acode plus sourceGrammar and location annotations. Instances are built by the
 * constructors, by the Factory (positional children and annotations) or by the Prodleton, which
 * reifies and checks an AST. Attribute equations live in static arrays that every instance shares
 * and that initProductionAttributeDefinitions fills; a DecoratedNode reaches them through
 * getSynthesized and the other getters. The equations give the node fullName n and sortKey "BBB"
 * ++ n, report an error when n is missing from cstEnv, and contribute the pair (n, acode) to
 * parserAttributeAspectContribs.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.env.PsearchEnvTree;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.Ppair;

// Production  ::= n::String  acode::String 
public final class PsyntaxParserAttributeAspect extends NSyntaxDcl {
	/**
	 * Child slot indices; getChild, getChildLazy and getNameOfChild all switch on these same
	 * positions.
	 */
	public static final int i_n = 0;
	public static final int i_acode = 1;
	public static final String[] childNames = {"n", "acode"};
	/**
	 * Both entries are null while both children are Strings, so no child type name is recorded
	 * here.
	 */
	public static final String[] childTypes = {null, null};
/**
 * The origin argument is accepted but not passed to the superclass. Children may arrive as thunks
 * and are only forced by the getters.
 */
public  PsyntaxParserAttributeAspect(final NOriginInfo origin, final boolean isUniqueInvocation ,  final Object  n,  final Object  acode, final Object sourceGrammar, final Object location) {
		super(isUniqueInvocation, sourceGrammar, location);
		this.child_n = n;
		this.child_acode = acode;
	}
	public  PsyntaxParserAttributeAspect(final NOriginInfo origin,  final Object  n,  final Object  acode, final Object sourceGrammar, final Object location) {
		this(origin, false, n, acode, sourceGrammar, location);
	}
	public  PsyntaxParserAttributeAspect(final boolean isUniqueInvocation ,  final Object  n,  final Object  acode, final Object sourceGrammar, final Object location) {
		this(null, isUniqueInvocation, n, acode, sourceGrammar,  location);
	}
	public  PsyntaxParserAttributeAspect( final Object  n,  final Object  acode, final Object sourceGrammar, final Object location) {
		this(null, n, acode, sourceGrammar, location);
	}
	/**
	 * Holds either an unevaluated thunk or, after the first getChild_n call, the forced
	 * StringCatter.
	 */
	private Object child_n;
	/**
	 * Forces the stored value with Util.demand and writes the result back, so later calls and
	 * getChildLazy see the evaluated string instead of re-running the thunk.
	 */
	public final StringCatter getChild_n() {
		StringCatter tmp = (StringCatter) Util.demand(child_n);
		child_n = tmp;
		return tmp;
	}
	private Object child_acode;
	public final StringCatter getChild_acode() {
		StringCatter tmp = (StringCatter) Util.demand(child_acode);
		child_acode = tmp;
		return tmp;
	}
	/**
	 * Copies the node with new annotations; a null array returns this unchanged, and a null entry
	 * keeps the current value, so annos {null, loc} replaces only location. The copy is built
	 * through the four-argument constructor, so it is never marked unique.
	 */
	public final PsyntaxParserAttributeAspect updateAnnos(final Object[] annos) {
		assert !isUnique;
		if (annos == null) {
			return this;
		}
		assert annos.length == 2;
		return new PsyntaxParserAttributeAspect( this.child_n, this.child_acode, annos[0] != null ? annos[0] : this.anno_silver_compiler_definition_env_sourceGrammar, annos[1] != null ? annos[1] : this.anno_silver_core_location);

	}
	public String getNameOfChild(int i) {
		switch (i) {

			case 0: return "n";

			case 1: return "acode";

			default: return null;

		}
	}
	/**
	 * Every index reports false because both children are plain Strings, not nonterminals that
	 * could be decorated.
	 */
	public boolean isChildDecorable(int i) {
		switch (i) {
			case 0: return false;

			case 1: return false;

			default: return false;
		}
	}
	public Object getChild(int i) {
		switch (i) {

			case 0: return getChild_n();

			case 1: return getChild_acode();

			default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the raw field without forcing it: a thunk before the first
	 * getChild_n or getChild_acode call, the cached string afterwards.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {

			case 0: return this.child_n;

			case 1: return this.child_acode;

			default: return null;
		}
	}
	/**
	 * No child is decorable, so there is never a decoration site to return.
	 */
	public Lazy getChildDecSite(final int i) {
		switch (i) {
			default: return null;
		}
	}
	/**
	 * The local-attribute count comes from Init; every per-local array below is sized from it, so
	 * all of them share the same index space.
	 */
	public static final int num_local_attrs = 
		Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxParserAttributeAspect;
	public static final String[] occurs_local = new String [num_local_attrs];
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * Shared by every instance and indexed by the nonterminal's synthesized-attribute numbers;
	 * slots stay null until initProductionAttributeDefinitions assigns them.
	 */
	public static final Lazy synthesizedAttributes[] = new Lazy[NSyntaxDcl.num_syn_attrs];
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	/**
	 * Undecorating returns the node itself because it holds no state that decoration changes.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reached only if a caller ignores hasForward returning false; it fails fast instead of
	 * inventing a forward.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect erroneously claimed to forward");
	}
	public static final boolean localDecorable[] = new boolean[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxDcl.num_inh_attrs];
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}
	public boolean isLocalDecorable(final int i) {
		return localDecorable[i];
	}
	public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public static final Lazy localDecSites[] = new Lazy[num_local_attrs];
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	/**
	 * -1 for both children marks that no inherited context type variable is tied to either child.
	 */
	public final static int[] childInhContextTypeVars = { -1, -1 };
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect";
	}
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
	}
	/**
	 * Installs every equation into the shared static array; it must run before any instance is
	 * evaluated, or getSynthesized returns null for these slots.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
						// fullName is simply the first child, n, taken as-is from the decorated
						// context.
						return 
			context.childAsIs(new Integer(0))
		;
}
			public final NLocation getSourceLocation() {
				return new Ploc(
					new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/Syntax.sv"), Integer.valueOf(432), Integer.valueOf(2), Integer.valueOf(432), Integer.valueOf(19), Integer.valueOf(19909), Integer.valueOf(19926)
				);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
						// Prefixes n with "BBB" through the String semigroup append, so n = "foo"
						// gives sortKey "BBBfoo".
						return 
			new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[] {
			new StringCatter("BBB")
			, 
			context.childAsIsLazy(new Integer(0))
			}, null)
		;
}
			public final NLocation getSourceLocation() {
				return new Ploc(
					new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/Syntax.sv"), Integer.valueOf(433), Integer.valueOf(2), Integer.valueOf(433), Integer.valueOf(27), Integer.valueOf(19929), Integer.valueOf(19954)
				);
			}
		};
		// Collection attributes are created only when the slot is still null, so whichever
		// initializer runs first makes the collection and the rest add to it instead of replacing
		// it.
		if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAcstDcls(Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
						return 
			ConsCell.nil
		;
}
			public final NLocation getSourceLocation() {
				return new Ploc(
					new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/Syntax.sv"), Integer.valueOf(434), Integer.valueOf(2), Integer.valueOf(434), Integer.valueOf(20), Integer.valueOf(19957), Integer.valueOf(19975)
				);
			}
		});
		if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
						// Looks up n in the inherited cstEnv; when Pnull reports the lookup result
						// as not null the contribution is nil, otherwise it is a one-element list
						// holding the error message.
						return 
			new Boolean(
			!(
			Pnull.invoke(new OriginContext(context.getNode(), null),new Thunk<Object>(
			new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return 
			
			PsearchEnvTree.invoke(new OriginContext(context.getNode(), null)
			, 
			context.childAsIsLazy(new Integer(0))
			, 
			context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl)
			);
		
				}
				}))).booleanValue()
			) ? 
			ConsCell.nil
			 : 
			new ConsCell(
			new Thunk<Object>(
			new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The message is built from nested appends, so for n = "foo" it reads "Parser
					// attribute foo was referenced but this grammar was not included in this
					// parser."
					return 
			new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[] {
			new StringCatter("Parser attribute ")
			, 
			new Thunk<Object>(
			new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return 
			new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[] {
			context.childAsIsLazy(new Integer(0))
			, 
			new StringCatter(" was referenced but this grammar was not included in this parser.")
			}, null);
		
				}
				}) }, null);
		
				}
				})
			, 
			ConsCell.nil
			)
		;
}
			public final NLocation getSourceLocation() {
				return new Ploc(
					new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/Syntax.sv"), Integer.valueOf(435), Integer.valueOf(2), Integer.valueOf(437), Integer.valueOf(107), Integer.valueOf(19978), Integer.valueOf(20153)
				);
			}
		});
		if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
			// Same create-if-absent pattern as cstDcls, because several definitions can contribute
			// to cstNormalize.
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAcstNormalize(Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
						// Normalization passes the node through unchanged as a singleton list of
						// its own undecorated form.
						return 
			new ConsCell(Thunk.transformUndecorate(context), ConsCell.nil)
		;
}
			public final NLocation getSourceLocation() {
				return new Ploc(
					new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/Syntax.sv"), Integer.valueOf(439), Integer.valueOf(2), Integer.valueOf(439), Integer.valueOf(29), Integer.valueOf(20157), Integer.valueOf(20184)
				);
			}
		});
		if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAparserAttributeAspectContribs(Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
						// Contributes a single pair of n and acode. The leading false is the Ppair
						// constructor's unique-invocation flag, as in this class's own
						// constructors, and is not part of the pair.
						return 
			new ConsCell(
			new Ppair(
			
			new Boolean(false)
		
			, 
			context.childAsIsLazy(new Integer(0))
			, 
			context.childAsIsLazy(new Integer(1))
		), ConsCell.nil)
		;
}
			public final NLocation getSourceLocation() {
				return new Ploc(
					new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/Syntax.sv"), Integer.valueOf(441), Integer.valueOf(2), Integer.valueOf(441), Integer.valueOf(52), Integer.valueOf(20188), Integer.valueOf(20238)
				);
			}
		});
		// Any demand of copperElementReference raises an error through Perror, so callers must not
		// ask an aspect for an element reference.
		synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
						return 
			Perror.invoke(new OriginContext(context.getNode(), null),
			new StringCatter("can't demand copperElementReference of an aspect")
		)
		;
}
			// Each equation reports its span in the grammar source so runtime errors and traces
			// can point back to it.
			public final NLocation getSourceLocation() {
				return new Ploc(
					new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/Syntax.sv"), Integer.valueOf(443), Integer.valueOf(2), Integer.valueOf(443), Integer.valueOf(89), Integer.valueOf(20341), Integer.valueOf(20428)
				);
			}
		};
		// An aspect adds no grammar elements, so this is the empty list.
		synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
						return 
			ConsCell.nil
		;
}
			public final NLocation getSourceLocation() {
				return new Ploc(
					new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/Syntax.sv"), Integer.valueOf(444), Integer.valueOf(2), Integer.valueOf(444), Integer.valueOf(33), Integer.valueOf(20431), Integer.valueOf(20462)
				);
			}
		};
	}
	public static final RTTIManager.Prodleton<PsyntaxParserAttributeAspect> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PsyntaxParserAttributeAspect> {

		public Prodleton() {}
		/**
		 * Rebuilds a node from a reflected AST. Checks run in order: the result type must unify
		 * with SyntaxDcl, there must be exactly two children, and the annotation names must equal
		 * the expected array exactly, order included. Any failure throws a SilverError before
		 * children are reified.
		 */
		public PsyntaxParserAttributeAspect reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			int sourceGrammarIndex = 0;
			int locationIndex = 1;


			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect AST.");
			}
			if(childASTs.length != 2)
							throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect expected " + "2" + " child(ren), but got " + childASTs.length +".");
			String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:core:location"};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
							throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object n = null, acode = null;
			// counter tracks the current child or annotation index so a failed reify can report
			// which position failed.
			Object sourceGrammar = null, location = null;int counter = 0;
			// A failure reifying a child is wrapped with the production name, the child name, the
			// child count (2) and the failing index, keeping the original exception as the cause.
			try { n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[counter]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect", "n", 2, counter, e); } counter++;
			try { acode = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[counter]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect", "acode", 2, counter, e); } counter++;
			// Annotations are indexed separately from children, so the counter restarts at 0 here.
			counter = 0;	
			try {sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[counter]); } catch(SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect", "silver:compiler:definition:env:sourceGrammar", e); } counter++;
			// location is reified as silver:core:Location, unlike sourceGrammar, which is a
			// String.
			try {location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[counter]); } catch(SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect", "silver:core:location", e); } counter++;

			return new PsyntaxParserAttributeAspect(  n,  acode, sourceGrammar, location);
		}
		/**
		 * Builds the node from positional arrays with no type, length or name checks; children
		 * must hold n then acode, and annos must hold sourceGrammar then location.
		 */
		public PsyntaxParserAttributeAspect constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object n = children[counter]; counter++;
			Object acode = children[counter]; counter++;
			counter = 0;
			Object sourceGrammar = annos[counter]; counter++;
			Object location = annos[counter]; counter++;

			return new PsyntaxParserAttributeAspect(  n,  acode, sourceGrammar, location);
		}
		public final String getName() {
			return "silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect";
		}

		public final RTTIManager.Nonterminalton<NSyntaxDcl> getNonterminalton() {
			return NSyntaxDcl.nonterminalton;
		}

		public final String getTypeUnparse() {
			// Human-readable signature: two String children, then the named annotations
			// sourceGrammar and location.
			return "(silver:compiler:definition:concrete_syntax:ast:SyntaxDcl ::= String String; sourceGrammar::String location::silver:core:Location)";
		}

		public final int getChildCount() {
			return 2;
		}


		public final int getAnnoCount() {
			return 2;
		}

		public final String[] getOccursInh() {
			return PsyntaxParserAttributeAspect.occurs_inh;
		}

		public String[] getChildNames() {
			return childNames;
		}
		public String[] getChildTypes() {
			return childTypes;
		}

		public final Lazy[][] getChildInheritedAttributes() {
			return PsyntaxParserAttributeAspect.childInheritedAttributes;
		}
	}

	public final RTTIManager.Prodleton<PsyntaxParserAttributeAspect> getProdleton() { return prodleton; }
	public static final NodeFactory<NSyntaxDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<NSyntaxDcl> {

		public Factory() {}
		/**
		 * Uses children[0], children[1], annotations[0] and annotations[1] by position, always
		 * with the unique flag false; originCtx is not passed into the node.
		 */
		public final NSyntaxDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsyntaxParserAttributeAspect(false, children[0], children[1], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// Builds the curried function type: the innermost FunctionTypeRep names the two
			// annotations, each AppTypeRep layer applies one argument type (String, String,
			// String, Location), and the outermost layer adds the SyntaxDcl result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"sourceGrammar", "location"}),new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect";
		}
	}
}
