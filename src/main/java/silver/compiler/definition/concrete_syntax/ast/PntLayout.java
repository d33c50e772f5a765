/*
 * Represents the layout clause of a concrete-syntax nonterminal as a tree node with one child, a
 * list of terminal names, and defines how its attributes follow from that list. The local termRefs
 * looks each name up in the inherited cstEnv. cstErrors starts from one message for each name
 * whose lookup found nothing, and customLayout starts from the name list wrapped in just.
 * initProductionAttributeDefinitions fills the static attribute tables that the getters read, so
 * it has to run before any node of this class is decorated. Prodleton rebuilds a node from a
 * reflected AST after checking its type, child count and annotations, while Factory and
 * constructDirect build one directly from a child array.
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PflatMap;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.Pzip;

public final class PntLayout extends NSyntaxNonterminalModifier {
	/**
	 * Index of the terms child; it matches position 0 in childNames and case 0 in the getChild
	 * switches below.
	 */
	public static final int i_terms = 0;
	public static final String[] childNames = { "terms" };
	public static final String[] childTypes = { null };

	/**
	 * Every local-attribute table below is sized by this count, so each local index used in
	 * initProductionAttributeDefinitions must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These static tables are shared by every PntLayout node. They are filled once by
	 * initProductionAttributeDefinitions and read through the getters with Init indices.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The single entry is null because the terms child is a list of strings that is never
	 * decorated, as isChildDecorable reports, so it gets no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = { null };
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unevaluated value or the forced ConsCell; getChild_terms replaces the first
	 * with the second.
	 */
	private Object child_terms;

	/**
	 * isUniqueInvocation goes to the superclass, and c_terms is stored as given, so a lazy
	 * argument is not forced here.
	 */
	public PntLayout(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_terms) {
		super(isUniqueInvocation);
		this.child_terms = c_terms;
	}
	/**
	 * Defaults isUniqueInvocation to false; the constructors below also default origin to null.
	 */
	public PntLayout(final NOriginInfo origin, final Object c_terms) { this(origin, false, c_terms); }

	public PntLayout(final boolean isUniqueInvocation, final Object c_terms) { this(null, isUniqueInvocation, c_terms); }
	public PntLayout(final Object c_terms) { this(null, c_terms); }

	/**
	 * Forces the stored child and writes the result back, so later calls skip the evaluation. It
	 * throws ClassCastException if the value is not a ConsCell.
	 */
	public final ConsCell getChild_terms() {
		final ConsCell result = (ConsCell)Util.demand(child_terms);
		child_terms = result;
		return result;
	}

	@Override
	public final PntLayout updateAnnos(final Object[] annos) {
		assert(!isUnique);
		if(annos == null) { return this; }
		assert annos.length == 0;
		// The copy gets the raw child field, so a child that has not been evaluated stays lazy,
		// and the copy is not unique.
		return new PntLayout(child_terms);
	}

	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0:	return "terms";
		default: return null;
		}
	}

	/**
	 * Both branches return false, so no child of this production is ever decorated.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
		case 0:	return false;
		default: return false;
		}
	}

	/**
	 * Forces the child through getChild_terms, unlike getChildLazy below, which hands back the
	 * stored field as it is.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0:	return getChild_terms();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:	return child_terms;
		default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index gives null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Looks the index up in the shared table; an attribute with no definition for this production
	 * gives null.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	/**
	 * The node keeps its child undecorated, so undecorating gives back the same node.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * hasForward returns false, so this throws only if a caller asks for a forward anyway.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:ntLayout erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
	}

	@Override
	public boolean isLocalDecorable(final int index) {
		return localDecorable[index];
	}

	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:ast:ntLayout";
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier");
	}

	/**
	 * Fills the static tables once for the whole class. Each Lazy receives the decorated node as
	 * context and reads the child and the inherited attributes from it when demanded.
	 */
	static void initProductionAttributeDefinitions() {
		// termRefs passes the terms child as-is, together with the inherited cstEnv, to
		// PlookupStrings. Going by the zip below, it yields one list of SyntaxDcl matches for each
		// name, in the same order.
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_NonterminalModifiers_sv_42_8_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PlookupStrings.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier));
			}
			// Reports where this definition sits in the grammar source, for error traces.
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/NonterminalModifiers.sv"), java.lang.Integer.valueOf(42), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(42), java.lang.Integer.valueOf(79), java.lang.Integer.valueOf(1079), java.lang.Integer.valueOf(1156)); }
		};
		// An existing collection object in the slot is reused rather than replaced; one is created
		// only when the slot is empty.
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// flatMap, using the list Monoid instance, joins the per-pair lists produced by
				// the lambda. It runs over Pzip of the terms child with termRefs, so pairs are
				// (name, matches).
				return Util.<Object>uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
					@Override
					public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_100751_args, final Object[] namedArgs) {
						// Gives nil when the pair's match list is non-empty, and otherwise a
						// one-element list holding the message. For example, terms ["a","b"] with
						// termRefs [[d],[]] on nonterminal N yield only "Terminal b was referenced
						// but this grammar was not included in this parser. (Referenced from
						// layout clause on nonterminal N)".
						return !Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.<Object>uncheckedCast(((Asnd)Util.demandIndex(lambda_100751_args, 0)).getAnno_silver_core_snd()); }})).booleanValue() ? ConsCell.nil : new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("Terminal "),new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.<Object>uncheckedCast(((Afst)Util.demandIndex(lambda_100751_args, 0)).getAnno_silver_core_fst()); }}),new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter(" was referenced but "),new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("this grammar was not included in this parser. (Referenced from layout clause on nonterminal "),new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_core_nonterminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier),new StringCatter(")")}, null); }})}, null); }})}, null); }})}, null); }})}, null); }}), ConsCell.nil);
					}

					@Override
					public final TypeRep getType() {
						// The lambda's type is Pair<String, [Decorated SyntaxDcl]> to [String],
						// which is the element type of the zip and the type of each result list.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
					}

					public final String toString() {
						return "lambda at silver:compiler:definition:concrete_syntax:ast:NonterminalModifiers.sv:44:27";
					}
				}, new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Pzip.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_NonterminalModifiers_sv_42_8_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout)); }})));
			}
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/NonterminalModifiers.sv"), java.lang.Integer.valueOf(44), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(48), java.lang.Integer.valueOf(41), java.lang.Integer.valueOf(1160), java.lang.Integer.valueOf(1545)); }
		});
		// This uses the same create-if-empty step as cstErrors, for the customLayout collection.
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = new CAcustomLayout(Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base is just(terms), with the child passed unevaluated, so a nonterminal
				// with a layout clause offers exactly its listed terminal names as its custom
				// layout.
				return new Pjust(false, context.childAsIsLazy(0));
			}
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/NonterminalModifiers.sv"), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(34), java.lang.Integer.valueOf(1549), java.lang.Integer.valueOf(1581)); }
		});
	}


	/**
	 * Runtime type information for this production, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PntLayout> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PntLayout> {

		/**
		 * Rebuilds a node from an AST. It fails with SilverError on a result type mismatch, a
		 * wrong child count or any annotation, and wraps a child failure in
		 * ChildReifyTraceException.
		 */
		@Override
		public PntLayout reify(final NAST origAST,
			final ConsCell rules,
			final TypeRep resultType,
			final NAST[] childASTs,
			final String[] annotationNames,
			final NAST[] annotationASTs)
		{

			assert annotationNames.length == annotationASTs.length;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier");
			// unify has to succeed against the SyntaxNonterminalModifier type; a requested result
			// of any other nonterminal type stops here.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError(
					"reify is constructing " +
					resultType.toString() +
					", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:ntLayout AST."
				);
			}
			// Exactly one child AST is accepted; zero or two both throw.
			if(childASTs.length != 1) {
				throw new SilverError(
					"Production silver:compiler:definition:concrete_syntax:ast:ntLayout expected 1 " +
					"child(ren), but got " +
					childASTs.length + "."
				);
			}

			final String[] expectedAnnotationNames = new String[] {};
			// The expected array is empty, so any annotation name at all fails the comparison.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError(
					"Production silver:compiler:definition:concrete_syntax:ast:ntLayout expected " +
					Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
					Util.namesToString(annotationNames, "none") + "."
				);
			}

			Object c_terms = null;
			// The child is reified as [String] with the given rules. A failure is reported with
			// the production name, child name terms, child count 1 and index 0.
			try {
				c_terms = Reflection.
					reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException(
					"silver:compiler:definition:concrete_syntax:ast:ntLayout", "terms", 1, 0, e);
			}

			return new PntLayout(c_terms);
		}

		@Override
		public PntLayout constructDirect(
			final Object[] children,
			final Object[] annos
		) {
			// Only children[0] is read and annos is not consulted, since the production has one
			// child and no annotations.
			int counter = 0;
			final Object c_terms = children[counter];
			counter++;
			counter = 0;
			return new PntLayout(c_terms);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:ast:ntLayout";
		}

		@Override
		public RTTIManager.Nonterminalton<NSyntaxNonterminalModifier> getNonterminalton() {
			return NSyntaxNonterminalModifier.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "(silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier ::= [String])";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return PntLayout.occurs_inh;
		}

		@Override
		public String[] getChildNames() {
			return PntLayout.childNames;
		}

		@Override
		public String[] getChildTypes() {
			return PntLayout.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PntLayout.childInheritedAttributes;
		}

	}

	@Override
	public RTTIManager.Prodleton<PntLayout> getProdleton() { return prodleton; }

	/**
	 * A shared factory that builds non-unique nodes from a child array; getType describes it as a
	 * function from [String] to SyntaxNonterminalModifier.
	 */
	public static final NodeFactory<NSyntaxNonterminalModifier> factory = new Factory();

	public static final class Factory extends NodeFactory<NSyntaxNonterminalModifier> {
		public final NSyntaxNonterminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used, and the node is always built with isUniqueInvocation
			// false.
			return new PntLayout(false, children[0]);
		}
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier"));
		}
		public final String toString() { return "silver:compiler:definition:concrete_syntax:ast:ntLayout"; }
	}
}
