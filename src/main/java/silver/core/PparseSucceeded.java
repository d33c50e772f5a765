/*
 * Defines the successful-parse result node, holding the parsed value t and a list of
 * TerminalDescriptor as its two children. Children are stored as passed and are demanded and
 * written back by their getters on first access. Prodleton rebuilds the node from a reflected AST,
 * tying t's type to the requested ParseResult type. Factory builds the node from a positional
 * array in the i_ order.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

/** Production silver:core:parseSucceeded.  */
public final class PparseSucceeded extends NParseResult {
	/**
	 * Index of the parsed value, shared by the constructor, getChild, getChildLazy, childNames and
	 * both array builders.
	 */
	public static final int i_t = 0;
	public static final int i_terminals = 1;
	/**
	 * Index-aligned with i_t and i_terminals. Any other index throws in getNameOfChild.
	 */
	public static final String[] childNames = {"t", "terminals"};
	/**
	 * Both entries are null: t has a type-variable type and terminals a list type.
	 */
	public static final String[] childTypes = {null, null};
	/**
	 * Shared by every instance and sized by the nonterminal's num_syn_attrs.
	 * initProductionAttributeDefinitions here adds nothing.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child (2), each left null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PparseSucceeded> prodleton = new Prodleton();
	public static final NodeFactory<NParseResult> factory = new Factory();
	private Object child_t;
	private Object child_terminals;

	/**
	 * isUnique goes to NParseResult. Every path in this file passes false.
	 */
	public PparseSucceeded(final boolean isUnique, final Object c_t, final Object c_terminals) {
		super(isUnique); this.child_t = c_t; this.child_terminals = c_terminals;
	}
	/**
	 * t has no fixed Java type, so no cast can fail here. The demanded value replaces the stored
	 * argument.
	 */
	public final Object getChild_t() { final Object result = Util.demand(child_t); child_t = result; return result; }
	/**
	 * The demanded value is assigned to ConsCell, so a non-list value fails here. It is then kept
	 * for later calls.
	 */
	public final ConsCell getChild_terminals() { final ConsCell result = Util.demand(child_terminals); child_terminals = result; return result; }

	@Override public String getName() { return "silver:core:parseSucceeded"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Indices outside 0..1 return null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_t(); case 1: return getChild_terminals(); default: return null; } }
	/**
	 * Returns the stored fields without demanding them.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_t; case 1: return child_terminals; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PparseSucceeded> {
		@Override
		public PparseSucceeded reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// a is used both in givenType and for reifying t. If unification takes a from
			// resultType, t is reified at that type, so a requested ParseResult Integer reifies t
			// as Integer.
			final VarTypeRep a = new VarTypeRep(); final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), a);
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:parseSucceeded AST.");
			// Checks come before any child is reified. A mismatched type, a child count other than
			// 2, or any annotation raises SilverError.
			if (childASTs.length != 2) throw new SilverError("Production silver:core:parseSucceeded expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:core:parseSucceeded expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_t;
			// A failure reifying t is rethrown with child name "t", the total of 2 and index 0,
			// and terminals is never reified.
			try { c_t = Reflection.reify(rules, a, childASTs[0]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:parseSucceeded", "t", 2, 0, ex); }
			final Object c_terminals;
			// terminals is reified as a list of TerminalDescriptor. A failure reports index 1.
			try { c_terminals = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:TerminalDescriptor")), childASTs[1]); }
			catch (final SilverException ex) { throw new ChildReifyTraceException("silver:core:parseSucceeded", "terminals", 2, 1, ex); }
			return new PparseSucceeded(false, c_t, c_terminals);
		}
		/**
		 * No length check: children must hold at least two entries. annos is ignored.
		 */
		@Override public PparseSucceeded constructDirect(final Object[] children, final Object[] annos) { return new PparseSucceeded(false, children[0], children[1]); }
		@Override public String getName() { return "silver:core:parseSucceeded"; }
		@Override public RTTIManager.Nonterminalton<NParseResult> getNonterminalton() { return NParseResult.nonterminalton; }
		/**
		 * Prints the curried type from Factory, a -> [TerminalDescriptor] -> ParseResult a.
		 */
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PparseSucceeded> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NParseResult> {
		/**
		 * Same positional mapping as constructDirect. originCtx and annotations are not read.
		 */
		@Override public NParseResult invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PparseSucceeded(false, children[0], children[1]); }
		/**
		 * The same a is both the first parameter and the result's element type, so the parsed
		 * value's type fixes the ParseResult type.
		 */
		@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), a), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:TerminalDescriptor"))), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), a)); }
		@Override public String toString() { return "silver:core:parseSucceeded"; }
	}
}
