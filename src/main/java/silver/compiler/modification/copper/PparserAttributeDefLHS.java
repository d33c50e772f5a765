/*
 * Represents a left-hand side of a definition whose only child is an already decorated QName, and
 * supplies the rules for that left-hand side's unparse, found and typerep attributes. Nodes are
 * made by Factory with an origin from the caller's OriginContext, or by Prodleton.reify after it
 * validates an AST's result type, child count and annotations. All instances share the static rule
 * tables, which initProductionAttributeDefinitions fills; getSynthesized returns null for those
 * slots until it has run.
 */
package silver.compiler.modification.copper;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:copper:parserAttributeDefLHS. */
public final class PparserAttributeDefLHS extends silver.compiler.definition.core.NDefLHS {
	/**
	 * Child q is at index 0, and the index-based child accessors return null for any other index.
	 */
	public static final int i_q = 0;
	public static final String[] childNames = {"q"};
	public static final String[] childTypes = {"Decorated silver:compiler:definition:core:QName"};
	/**
	 * Holds one rule per synthesized DefLHS attribute, shared across instances and null until set.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has one row, for child 0, which begins as null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PparserAttributeDefLHS> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NDefLHS> factory = new Factory();
	/**
	 * Holds the constructor argument until getChild_q replaces it with the demanded DecoratedNode.
	 */
	private Object child_q;
	public PparserAttributeDefLHS(final NOriginInfo origin, final boolean isUnique, final Object c_q) {
		super(origin, isUnique);
		this.child_q = c_q;
	}
	public PparserAttributeDefLHS(final boolean isUnique, final Object c_q) { this(null, isUnique, c_q); }
	public PparserAttributeDefLHS(final Object c_q) { this(null, false, c_q); }
	/**
	 * Demands the child, stores the DecoratedNode back so it is evaluated once, and throws
	 * ClassCastException if the child is some other type.
	 */
	public final DecoratedNode getChild_q() { final DecoratedNode r = (DecoratedNode) Util.demand(child_q); child_q = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:copper:parserAttributeDefLHS"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_q(); default: return null; } }
	/**
	 * Returns the child without forcing it.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_q; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 1 ? childNames[i] : null; }
	/**
	 * The child is typed Decorated QName and is already decorated, so no decoration site exists.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public silver.compiler.definition.core.NDefLHS duplicate(final Node redex, final ConsCell notes) {
		// The copy's origin lists the redex as well when it is non-null, and only this node
		// otherwise; notes go into both forms.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// The duplicate holds the same child_q object as this node.
		return new PparserAttributeDefLHS(oi, isUnique, child_q);
	}
	@Override public silver.compiler.definition.core.NDefLHS updateOriginInfo(final NOriginInfo oi) { return new PparserAttributeDefLHS(oi, isUnique, child_q); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:DefLHS"); }
	/**
	 * Each rule reads the QName child from the decorated context with childAsIs(0).
	 */
	static void initProductionAttributeDefinitions() {
		// The left-hand side unparses as its name.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS] = context -> ((DecoratedNode) context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
		// The dispatcher found the parser attribute q names: the left-hand side has the type it was declared with.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS] = context -> true;
		// Gets the type by decorating the child's lookupValue, demanding and decorating its
		// typeScheme, and reading that PolyType's typerep.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS] = context -> ((Decorable) Util.demand(((Decorable) ((DecoratedNode) context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
	}
	public RTTIManager.Prodleton<PparserAttributeDefLHS> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PparserAttributeDefLHS> {
		@Override public PparserAttributeDefLHS reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// A resultType that does not unify with DefLHS throws SilverError.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:DefLHS"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:DefLHS production silver:compiler:modification:copper:parserAttributeDefLHS AST.");
			// Rejects any child count other than one, for example 3, which gives "but got 3."
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:modification:copper:parserAttributeDefLHS expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			// Any annotation name, or a null annotationNames, makes Arrays.equals false against
			// the empty expected list.
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:copper:parserAttributeDefLHS expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			// A SilverException from reifying child q at index 0 of 1 is rethrown as
			// ChildReifyTraceException.
			try { c[0] = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:copper:parserAttributeDefLHS", "q", 1, 0, e); }
			// The first range gives the single child, and the range 1 to 1 gives zero annotations.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 1), java.util.Arrays.copyOfRange(c, 1, 1));
		}
		/**
		 * Builds with a null origin and isUnique false; annos is not used.
		 */
		@Override public PparserAttributeDefLHS constructDirect(final Object[] children, final Object[] annos) { return new PparserAttributeDefLHS(null, false, children[0]); }
		@Override public String getName() { return "silver:compiler:modification:copper:parserAttributeDefLHS"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NDefLHS> getNonterminalton() { return silver.compiler.definition.core.NDefLHS.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:DefLHS ::= Decorated silver:compiler:definition:core:QName)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NDefLHS> {
		/**
		 * Uses children[0] only and gets the origin from makeNewConstructionOrigin(true).
		 */
		@Override public silver.compiler.definition.core.NDefLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PparserAttributeDefLHS(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * Types the production as a one-argument function from Decorated QName to DefLHS with no
		 * named parameters.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:DefLHS")); }
		@Override public String toString() { return "silver:compiler:modification:copper:parserAttributeDefLHS"; }
	}
}
