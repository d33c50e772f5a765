/*
 * Represents a syntax terminal modifier node with one string child, "sep", which is held lazily
 * until first demanded. The static arrays are per-production attribute tables shared by every
 * instance and indexed by slot constants from Init. initProductionAttributeDefinitions fills the
 * prefixSeperator collection-attribute slot with a base contribution that wraps child 0 in Pjust.
 * Prodleton rebuilds instances from reflected ASTs after checking the type, the child count and
 * that there are no annotations, while Factory builds them straight from a children array.
 * hasForward returns false, and evalUndecorate returns the node itself.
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

public final class PtermPrefixSeperator extends NSyntaxTerminalModifier {
	/**
	 * Slot of the sep child; it must match case 0 in the getChild, getChildLazy and getNameOfChild
	 * switches.
	 */
	public static final int i_sep = 0;
	public static final String[] childNames = new String[] { "sep" };
	public static final String[] childTypes = new String[] { null };
	/**
	 * The local-attribute count from Init sizes every per-local array below, so all of them share
	 * one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_termPrefixSeperator;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the nonterminal's synthesized-attribute count and indexed by Init slot constants;
	 * it is static, so one filled slot serves every instance of this production.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxTerminalModifier.num_syn_attrs];
	/**
	 * One row per child; the row for the only child is not filled in here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxTerminalModifier.num_inh_attrs];
	
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Only isUniqueInvocation reaches the super constructor, and c_sep is stored as given, whether
	 * it is a thunk or an evaluated value, until getChild_sep forces it.
	 */
	public PtermPrefixSeperator(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_sep) {
		super(isUniqueInvocation);
		this.child_sep = c_sep;
	}
	
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PtermPrefixSeperator(final NOriginInfo origin, final Object c_sep) {
		this(origin, false, c_sep);
	}
	
	/**
	 * Passes a null origin.
	 */
	public PtermPrefixSeperator(final boolean isUniqueInvocation, final Object c_sep) {
		this(null, isUniqueInvocation, c_sep);
	}
	
	public PtermPrefixSeperator(final Object c_sep) {
		this(null, c_sep);
	}
	
	/**
	 * Holds either an unevaluated thunk or, after the first getChild_sep call, the StringCatter it
	 * produced.
	 */
	private Object child_sep;
	public final StringCatter getChild_sep() {
		// Util.demand forces the value, and the cast throws ClassCastException if the result is
		// not a StringCatter; writing it back means later calls skip evaluation.
		final StringCatter result = (StringCatter) common.Util.demand(child_sep);
		child_sep = result;
		return result;
	}
	
	
	
	
	@Override
	public final PtermPrefixSeperator updateAnnos(final Object[] annos) {
		assert !isUnique;
		// A null array returns this same node; otherwise the production has no annotations, so the
		// array must be empty and a new node is built that shares the possibly still-lazy child
		// without forcing it.
		if (annos == null) return this;
		else {
			assert annos.length == 0;
			return new PtermPrefixSeperator(child_sep);
		}
	}
	
	
	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "sep";
			default: return null;
		}
	}
	
	@Override
	public boolean isChildDecorable(final int index) {
		// The String child is never decorable, so every index answers false.
		switch (index) {
			case 0: return false;
			default: return false;
		}
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			// Forces and caches the child, unlike getChildLazy, which returns the raw field,
			// possibly still a thunk.
			case 0: return getChild_sep();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_sep;
			default: return null;
		}
	}
	
	/**
	 * No child is decorable, so there is never a decoration site to return.
	 */
	@Override
	public Lazy getChildDecSite(final int index) { return null; }
	@Override
	public final int getNumberOfChildren() { return 1; }
	
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(int key) { return childInheritedAttributes[key]; }
	
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	@Override
	public boolean hasForward()
	{ return false; }
	/**
	 * This can only be reached if a caller ignores hasForward returning false.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator erroneously claimed to forward");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes()
	{ return forwardInheritedAttributes; }
	@Override
	public boolean getLocalIsForward(final int key)
	{ return localIsForward[key]; }
	@Override
	public boolean isLocalDecorable(final int key)
	{ return localDecorable[key]; }
	@Override
	public Lazy getLocal(int key)
	{ return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(int key)
	{ return localDecSites[key]; }
	@Override
	public final int getNumberOfLocalAttrs()
	{ return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index)
	{ return 	occurs_local[index]; }
	
	@Override public String getName() { return "silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator"; }
	
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier" /* silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier */); }
	
	/**
	 * The null check creates the CAprefixSeperator object only once, but setBase runs on every
	 * call and replaces the base with a fresh Lazy each time.
	 */
	static void initProductionAttributeDefinitions() {
		if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAprefixSeperator(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base contribution is just(sep); childAsIsLazy passes child 0 through without
				// forcing it here.
				return new Pjust(false, context.childAsIsLazy(0));
			}
			// Gives the grammar source position of this equation for error reporting.
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/TerminalModifiers.sv"), (Integer)186, (Integer)2, (Integer)186, (Integer)35, (Integer)6853, (Integer)6886); }
		});
		
	}
	public static final RTTIManager.Prodleton<PtermPrefixSeperator> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PtermPrefixSeperator> {
		
		@Override
		public final PtermPrefixSeperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs arrive as parallel arrays, so their lengths must match; this is
			// checked only when assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier" /* silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier */);
			// Unification must succeed against SyntaxTerminalModifier; otherwise the error names
			// both the requested type and the production's type.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator"  + " AST.");
			
			// Exactly one child AST is required; for example, two would give "expected 1
			// child(ren), but got 2."
			if (childASTs.length != 1) {
				throw new SilverError("Production " + "silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator" + " expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = new String[0];
			// The expected list is empty, so any annotation name at all fails the check.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production " + "silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator" + " expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
			}
			
			Object c_sep = null;
			try {
				// The child is reified as a String; a failure is rethrown with the production
				// name, child name "sep", child count 1 and index 0 so the trace shows which child
				// failed.
				c_sep = (Object) Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator", "sep", 1, 0, e);
			}
			
			return new PtermPrefixSeperator(c_sep);
		}
		
		@Override
		public final PtermPrefixSeperator constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			
			// Children are read by position in declaration order, so children[0] must be sep.
			final Object c_sep = children[counter]; counter++;
			
			counter = 0;
			return new PtermPrefixSeperator(c_sep);
		}
		
		@Override public String getName() { return "silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator"; }
		@Override public common.RTTIManager.Nonterminalton<NSyntaxTerminalModifier> getNonterminalton() { return NSyntaxTerminalModifier.nonterminalton; }
		
		/**
		 * The signature text matches the single String child and the SyntaxTerminalModifier result
		 * that reify checks.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier ::= String)"; }
		
		@Override
		public int getChildCount() { return 1; }
		
		@Override
		public int getAnnoCount() { return 0; }
		
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildNames() { return childNames; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
		
	}
	@Override
	public RTTIManager.Prodleton<PtermPrefixSeperator> getProdleton()
	{ return prodleton; }
	/**
	 * Builds non-unique nodes from children[0] and does not read originCtx or annotations.
	 */
	public static final NodeFactory<NSyntaxTerminalModifier> factory = new Factory();
	public static final class Factory extends NodeFactory<NSyntaxTerminalModifier> {
		@Override
		public final NSyntaxTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtermPrefixSeperator(false, children[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Encodes the type String -> SyntaxTerminalModifier as a one-argument function type
			// applied first to String and then to the result type.
			return new AppTypeRep(new AppTypeRep( new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String" /* String */)), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier" /* silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier */));
		}
		
		@Override
		public final String toString() { return "silver:compiler:definition:concrete_syntax:ast:termPrefixSeperator"; }
	}
}
