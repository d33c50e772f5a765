/*
 * Represents a definition left-hand side holding one already-decorated name and reporting nothing
 * further: its own error contribution is empty, found is false and its type is an error type. The
 * static tables are shared by every instance and are filled by initProductionAttributeDefinitions
 * before evaluation. The single child is never decorated here, so no inherited attributes are
 * routed to it. Prodleton reifies the node from an AST and Factory builds it from an argument
 * array.
 */
package silver.compiler.definition.core;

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
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import java.util.Arrays;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;

public final class PerrorDefLHS extends NDefLHS {
	/**
	 * The only child slot; it matches childNames, childTypes and every switch below.
	 */
	public static final int i_q = 0;
	public static final String[] childNames = {"q"};
	/**
	 * The name arrives decorated, so this node passes it no inherited attributes.
	 */
	public static final String[] childTypes = {"Decorated silver:compiler:definition:core:QName"};
	/**
	 * Sized from Init, so every local-attribute table below has one slot per local attribute of
	 * this production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorDefLHS;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NDefLHS.num_syn_attrs];
	/**
	 * One row for the single child; it is never given an array because the child is not decorable
	 * here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds the name or something Util.demand still has to force; getChild_q replaces it with the
	 * forced result.
	 */
	private Object child_q;
	public static final RTTIManager.Prodleton<PerrorDefLHS> prodleton = new Prodleton();
	public static final NodeFactory<NDefLHS> factory = new Factory();

	/**
	 * The overloads below fill in a null origin and/or false for isUnique.
	 */
	public PerrorDefLHS(final NOriginInfo origin, final boolean isUnique, final Object c_q) {
		super(origin, isUnique);
		this.child_q = c_q;
	}
	public PerrorDefLHS(final NOriginInfo origin, final Object c_q) { this(origin, false, c_q); }
	public PerrorDefLHS(final boolean isUnique, final Object c_q) { this(null, isUnique, c_q); }
	public PerrorDefLHS(final Object c_q) { this(null, false, c_q); }

	/**
	 * Forces the child, casts it to DecoratedNode and stores it back; a value of another type
	 * fails with a ClassCastException.
	 */
	public final DecoratedNode getChild_q() { final DecoratedNode r = (DecoratedNode) Util.demand(child_q); child_q = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "q";
			default: return null;
		}
	}
	/**
	 * Both the valid index and the default return false: this production decorates nothing.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_q();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_q;
			default: return null;
		}
	}
	/**
	 * The single child has no decoration site, so null is returned for every index.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 1; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:errorDefLHS"; }
	/**
	 * With no decorable child there is nothing to deep-copy, so the new node shares child_q as
	 * stored; only the origin changes, recording the redex when one is given.
	 */
	@Override public NDefLHS duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PerrorDefLHS(oi, isUnique, child_q);
	}
	/**
	 * Same child, new origin; the child is not forced.
	 */
	@Override public NDefLHS updateOriginInfo(final NOriginInfo oi) { return new PerrorDefLHS(oi, isUnique, child_q); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:DefLHS"); }

	/**
	 * Fills the shared synthesized-attribute table; it has to run before any instance is
	 * evaluated.
	 */
	static void initProductionAttributeDefinitions() {
		// A CAerrors already in the slot is kept. Its base is set to the empty list, so this
		// production adds no errors of its own, and the decorated name's errors are not pulled in.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS]).setBase(context -> ConsCell.nil);
		// Nothing was found that this left-hand side can define: it has no type, and definitions on it check nothing further.
		synthesizedAttributes[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS] = context -> false;
		// The type is a fresh PerrorType whose construction origin is built from the current node,
		// with isUnique false.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS] = context -> new silver.compiler.definition.type.PerrorType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
	}

	public RTTIManager.Prodleton<PerrorDefLHS> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PerrorDefLHS> {
		/**
		 * Checks, in order, that the requested type unifies with DefLHS, that there is exactly one
		 * child AST and that there are no annotations. For example, two child ASTs throw "expected
		 * 1 child(ren), but got 2."
		 */
		@Override public PerrorDefLHS reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:DefLHS");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:errorDefLHS AST."); }
		if (childASTs.length != 1) { throw new SilverError("Production silver:compiler:definition:core:errorDefLHS expected 1 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:errorDefLHS expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_q;
		// The name is reified as a Decorated QName; a failure is rethrown with the production
		// name, child name "q", count 1 and index 0.
		try { c_q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:errorDefLHS", "q", 1, 0, s); }
		// The origin marks the node as built by reification; isUnique is false.
		return new PerrorDefLHS(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_q);
		}
		/**
		 * No origin and isUnique false; annos is ignored because the production has none.
		 */
		@Override public PerrorDefLHS constructDirect(final Object[] children, final Object[] annos) { return new PerrorDefLHS(children[0]); }
		@Override public String getName() { return "silver:compiler:definition:core:errorDefLHS"; }
		@Override public RTTIManager.Nonterminalton<NDefLHS> getNonterminalton() { return NDefLHS.nonterminalton; }
		/**
		 * Text form of the production's signature, also given by childTypes and Factory.getType.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:DefLHS ::= Decorated silver:compiler:definition:core:QName)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NDefLHS.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NDefLHS> {
		@Override public NDefLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from makeNewConstructionOrigin(true) on the supplied context; only
			// children[0] is read.
			return (new PerrorDefLHS(originCtx.makeNewConstructionOrigin(true), false, children[0]));
		}
		/**
		 * A one-argument function type applied to Decorated QName, with DefLHS as the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:DefLHS")); }
		@Override public String toString() { return "silver:compiler:definition:core:errorDefLHS"; }
	}
}
