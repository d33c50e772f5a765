/*
 * Implements the termDominates production: a SyntaxTerminalModifier node with one lazily held
 * child, dom, a list of strings. The Prodleton rebuilds nodes from an AST through reify or from
 * raw arrays, and the Factory builds them from a child array at runtime. The static attribute
 * tables are shared by every instance and are filled by initProductionAttributeDefinitions. During
 * evaluation, the dom names are unioned with what lookupStrings returns for them against the
 * inherited subClasses to form the local allDoms. Each allDoms name is then looked up in the
 * inherited cstEnv to form domRefs. The cstErrors and dominates_ equations both read domRefs.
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
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PflatMap;
import silver.core.Phead;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.Punions;
import silver.core.Pzip;

/**
 * Has no forward and no annotations, so its behaviour comes entirely from the dom child and the
 * tables filled by initProductionAttributeDefinitions.
 */
public final class PtermDominates extends NSyntaxTerminalModifier   {
	/**
	 * Index of the single child; it matches case 0 in the child accessors and childASTs[0] in
	 * reify.
	 */
	public static final int i_dom = 0;
	public static final String[] childNames = {"dom"};
	public static final String[] childTypes = {null};
	/**
	 * The local-attribute count comes from Init, and every local table below is sized by it, so
	 * the Init keys used in initProductionAttributeDefinitions must stay below this value.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_termDominates;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final RTTIManager.Prodleton<PtermDominates> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PtermDominates> {
		public  Prodleton() { 
		}
		@Override
		public PtermDominates reify(final NAST origAST, ConsCell rules, final TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// This is checked only when assertions are enabled; the annotation-name comparison
			// further down is what rejects mismatches at runtime.
			assert(annotationNames.length == annotationASTs.length);
			
			// check result type
			TypeRep resultInstantiatedType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
			// Reify fails early with a SilverError when the caller's expected type cannot be
			// unified with SyntaxTerminalModifier, before any child is touched.
			if (!TypeRep.unify(resultType, resultInstantiatedType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " +
					resultInstantiatedType.toString() + " production silver:compiler:definition:concrete_syntax:ast:termDominates AST.");
			}
			
			// check child count
			if (childASTs.length != 1) {
				// The production has exactly one child, so an AST with zero or two children is
				// rejected here rather than failing later on an index.
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termDominates expected 1 child(ren), but got " +
					childASTs.length + ".");
			}
			
			// check annotation names
			final String[] expectedAnnotationNames = new String[] {  };
			// The expected array is empty, so only an AST with no annotation names passes; any
			// annotation at all throws.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termDominates expected " +
					Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
					Util.namesToString(annotationNames, "none") + ".");
			}
			
			// reify the child dom
			Object dom = null;
			try {
				// The child is reified as a list of String under the same rules, which is the type
				// getChild_dom later casts to as a ConsCell.
				dom = Reflection.reify(
					rules,
					new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")),
					childASTs[0]);
			} catch (SilverException e) {
				// This wraps the child's failure so the error trace names this production and the
				// dom child instead of only the inner cause.
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termDominates", "dom", 1, 0, e);
			}
			
			return new PtermDominates(dom);
		}
		@Override
		public PtermDominates constructDirect(Object[] children, Object[] annotations) {
			int count_annotations = 0;
			// The child is taken as given, with no type check, and the annotations array is
			// ignored because the production declares none.
			Object dom = children[0]; count_annotations++;
			count_annotations = 0;
			return new PtermDominates(dom);
		}
		
		@Override
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:termDominates"; }
		
		@Override
		public RTTIManager.Nonterminalton<NSyntaxTerminalModifier> getNonterminalton() { return NSyntaxTerminalModifier.nonterminalton; }
		
		@Override
		public String getTypeUnparse() { return "(silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier ::= [String])"; }
		
		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return PtermDominates.occurs_inh; }
		
		@Override
		public String[] getChildNames() { return childNames; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PtermDominates> getProdleton() { return prodleton; }
	
	public static final NodeFactory<NSyntaxTerminalModifier> factory = new Factory();
	public static final class Factory extends NodeFactory<NSyntaxTerminalModifier> {
		public  Factory() { }
		@Override
		public final NSyntaxTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Always builds a non-unique node; originCtx and annotations are not used, and
			// children[0] may still be an unevaluated thunk.
			return new PtermDominates(false, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a function of one positional parameter of type [String] and no named
			// parameters, returning SyntaxTerminalModifier.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}), new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:concrete_syntax:ast:termDominates"; }
	}
	
	
	/**
	 * Holds either the unevaluated child or, after getChild_dom, the forced ConsCell; it is not
	 * final because that call overwrites it.
	 */
	private  Object dom;
	
	/**
	 * All four constructors end here; the shorter ones pass null for origin and false for
	 * uniqueness.
	 */
	public  PtermDominates(final NOriginInfo origin, final boolean isUniqueInvocation, final Object dom) { 
		super(isUniqueInvocation);
		this.dom = dom;
	}
	
	public PtermDominates(final NOriginInfo origin, final Object dom) {
		this(origin, false, dom);
	}
	
	
	public PtermDominates(final boolean isUniqueInvocation, final Object dom) {
		this(null, isUniqueInvocation, dom);
	}
	public PtermDominates(final Object dom) {
		this(null, dom);
	}
	
	public final ConsCell getChild_dom() {
		// Forcing and writing the result back means later calls reuse the list instead of
		// re-evaluating; a child that is not a list fails this cast with ClassCastException.
		final ConsCell result = (ConsCell) Util.demand(dom); dom = result; return result;
	}
	
	@Override
	public final PtermDominates updateAnnos(final Object[] annos) {
		// Must not be called on a unique node; a null array returns this node, otherwise a copy is
		// made that shares the possibly still-lazy dom.
		assert(!isUnique);
		if (annos == null) return this;
		assert(annos.length == 0);
		return new PtermDominates(dom);
	}
	
	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "dom";
			default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			// A list of strings is not a nonterminal, so index 0 is never decorable, just like any
			// other index.
			case 0: return false;
			default: return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
			// Unlike getChildLazy, this forces the child and caches it through getChild_dom.
			case 0: return getChild_dom();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns the child as stored, which may be a thunk, so callers that must not trigger
			// evaluation use this.
			case 0: return dom;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			// No child has a decoration site, so every index yields null.
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Indexed by the synthesized-attribute numbers of SyntaxTerminalModifier; slots given no
	 * equation stay null, and getSynthesized returns that null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxTerminalModifier.num_syn_attrs];
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	/**
	 * One row for the single child; the row is never assigned here, so no inherited equations are
	 * supplied for dom.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Node evalUndecorate(DecoratedNode context) {
		// Without a forward there is nothing to unwrap, so undecorating returns this same node.
		return this;
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so reaching this means a caller ignored that answer.
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:termDominates erroneously claimed to forward");
	}
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxTerminalModifier.num_inh_attrs];
	@Override
	public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * These local tables are indexed by the Init keys; of them, only localAttributes receives
	 * entries here, for allDoms and domRefs.
	 */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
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
		return "silver:compiler:definition:concrete_syntax:ast:termDominates";
	}
	
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
	}
	
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static void initProductionAttributeDefinitions() {
		// allDoms builds a list whose head is dom and whose tail is whatever lookupStrings returns
		// for dom against subClasses, then unions all of them with string equality. So it holds
		// the written names plus everything lookupStrings yields for them.
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_allDoms__ON__silver_compiler_definition_concrete_syntax_ast_termDominates] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return Punions.invoke(
				new OriginContext(context.getNode(), null), // location of definition!
				new Isilver_core_Eq_String(),
				new ConsCell( context.childAsIsLazy(0),
				              new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					// This tail is a thunk, so the subClasses lookup runs only if the union
					// actually walks past the first list.
					return PlookupStrings.invoke(
						new OriginContext(context.getNode(), null), // location of definition!
						context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier));
				}})));
		}
		// Reports where this equation is defined so that runtime errors raised while evaluating it
		// can point to its definition.
		public final NLocation getSourceLocation() {
			return new Ploc(new StringCatter ( "../grammars/silver/compiler/definition/concrete_syntax/ast/TerminalModifiers.sv" ), 
			                Integer.valueOf ( 161 ), 
			                Integer.valueOf ( 2 ), 
			                Integer.valueOf ( 161 ), 
			                Integer.valueOf ( 85 ), 
			                Integer.valueOf ( 5850 ), 
			                Integer.valueOf ( 5933 ));
		}};
		// domRefs looks up each allDoms name in the inherited cstEnv; reading allDoms through
		// localAsIsLazy means evaluating domRefs forces allDoms first.
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_domRefs__ON__silver_compiler_definition_concrete_syntax_ast_termDominates] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return PlookupStrings.invoke(
				new OriginContext(context.getNode(), null), // location of definition!
				context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_allDoms__ON__silver_compiler_definition_concrete_syntax_ast_termDominates), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier));
		}
		public final NLocation getSourceLocation() {
			return new Ploc(new StringCatter ( "../grammars/silver/compiler/definition/concrete_syntax/ast/TerminalModifiers.sv" ), 
			                Integer.valueOf ( 162 ), 
			                Integer.valueOf ( 2 ), 
			                Integer.valueOf ( 162 ), 
			                Integer.valueOf ( 85 ), 
			                Integer.valueOf ( 5936 ), 
			                Integer.valueOf ( 6019 ));
		}};
		
		// The slot is created only when it is still null, so an existing CAcstErrors object is
		// reused rather than replaced before setBase installs this production's base equation.
		if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
			(synthesizedAttributes)[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute)(synthesizedAttributes)[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// flatMap runs the lambda below over the pairs that zip builds from dom and
				// domRefs and concatenates the results with the list monoid. For example, the
				// pairs ("X", [d]) and ("Y", []) give exactly one error, about Y.
				return Util.<ConsCell>uncheckedCast(PflatMap.invoke(
					new OriginContext(context.getNode(), null), // location of definition!
					new Isilver_core_Monoid_a0_a1(
						new Isilver_core_Plus_List()),
					new NodeFactory<ConsCell>() { @Override
public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("String")),new AppTypeRep(new BaseTypeRep("[]"),new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))))), new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("String")));
					}
					@Override

					public final String toString() { return "lambda at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:164:27"; }
					@Override
					public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// A pair whose reference list is non-empty yields nil; only an empty list
						// produces an error, so names that resolved contribute nothing.
						return (!(
Pnull.invoke( originCtx ,
new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return Util.uncheckedCast(((Asnd) Util.demandIndex(args, 0)).getAnno_silver_core_snd());
}}) ).booleanValue()) ? ConsCell.nil : new ConsCell(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
// The message is built from nested string appends: the prefix, then the name from the pair's first
// element, then the explanation, then the inherited terminalName and a closing parenthesis. Each
// piece is a thunk, so the text is built only when the error is demanded.
return 
(
new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx,
new Object[] { new StringCatter ( "Terminal / Lexer Class " ) , 
new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return 
(
new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx,
new Object[] { 
new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return Util.uncheckedCast(((Afst) Util.demandIndex(args, 0)).getAnno_silver_core_fst());
}}) 
, 
new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return 
(
new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx,
new Object[] { new StringCatter ( " was referenced but " ) , 
new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return 
(
new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx,
new Object[] { new StringCatter ( "this grammar was not included in this parser. (Referenced from dominates clause on terminal " ) , 
new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return 
(
new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx,
new Object[] { context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_terminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier) , new StringCatter ( ")" ) }, null)) ; }}) 
}, null)) ; }}) 
}, null)) ; }}) 
}, null)) ; }})
}, null)) ; }}),
							ConsCell.nil
						));
					}}
				,
					new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Pzip.invoke(
								new OriginContext(context.getNode(), null), // location of definition!
								context.childAsIsLazy(0), context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_domRefs__ON__silver_compiler_definition_concrete_syntax_ast_termDominates));
						}})));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter ( "../grammars/silver/compiler/definition/concrete_syntax/ast/TerminalModifiers.sv" ), 
			                Integer.valueOf ( 164 ), 
			                Integer.valueOf ( 2 ), 
			                Integer.valueOf ( 168 ), 
			                Integer.valueOf ( 38 ), 
			                Integer.valueOf ( 6023 ), 
			                Integer.valueOf ( 6416 ));
		}});
		
		if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
			(synthesizedAttributes)[Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAdominates_(Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute)(synthesizedAttributes)[Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			// dominates_ maps head over domRefs and keeps the first declaration found for each
			// name. Names that found no declaration are exactly the ones the cstErrors equation
			// reports.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Functor_List().getMember_map().invoke(
					new OriginContext(context.getNode(), null), // location of definition!
					new Object[] { Phead.factory ,
						context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_domRefs__ON__silver_compiler_definition_concrete_syntax_ast_termDominates)},
					null);
			}
			// Records the definition site of the dominates_ equation, used in the same way as the
			// other getSourceLocation methods.
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter ( "../grammars/silver/compiler/definition/concrete_syntax/ast/TerminalModifiers.sv" ), 
			                Integer.valueOf ( 169 ), 
			                Integer.valueOf ( 2 ), 
			                Integer.valueOf ( 169 ), 
			                Integer.valueOf ( 39 ), 
			                Integer.valueOf ( 6420 ), 
			                Integer.valueOf ( 6457 ));
		}});
	}
}
