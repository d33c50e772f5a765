/*
 * Represents the left-hand side of a definition written as a qualified name, and forwards to the
 * concrete form that the name's declaration calls for. Child q receives grammarName, config and
 * env from the DefLHS, and its value lookup drives evalForward. A found declaration supplies a
 * defLHSDispatcher factory; a failed lookup falls back to the PerrorDefLHS factory. Either factory
 * then builds the forward around the decorated q. Unparse and the base of the errors collection
 * are defined here directly. The shared static tables are filled by
 * initProductionAttributeDefinitions.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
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

public final class PconcreteDefLHS extends NDefLHS {
	/**
	 * Position of the single child q, used as index 0 throughout.
	 */
	public static final int i_q = 0;
	public static final String[] childNames = {"q"};
	public static final String[] childTypes = {"silver:compiler:definition:core:QName"};
	/**
	 * The local attribute count comes from Init and sizes every local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_concreteDefLHS;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the synthesized attribute numbers that Init assigns for DefLHS; entries are null
	 * until initProductionAttributeDefinitions sets them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NDefLHS.num_syn_attrs];
	/**
	 * Row 0 is sized to QName's inherited attribute count and indexed by QName attribute numbers.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Inherited equations for the forward tree, indexed by DefLHS numbers; nothing in this class
	 * writes to it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDefLHS.num_inh_attrs];
	/**
	 * Holds either a lazy value or, once getChild_q has run, the evaluated NQName.
	 */
	private Object child_q;
	public static final RTTIManager.Prodleton<PconcreteDefLHS> prodleton = new Prodleton();
	public static final NodeFactory<NDefLHS> factory = new Factory();

	/**
	 * The primary constructor; the overloads default the origin to null and uniqueness to false.
	 */
	public PconcreteDefLHS(final NOriginInfo origin, final boolean isUnique, final Object c_q) {
		super(origin, isUnique);
		this.child_q = c_q;
	}
	public PconcreteDefLHS(final NOriginInfo origin, final Object c_q) { this(origin, false, c_q); }
	public PconcreteDefLHS(final boolean isUnique, final Object c_q) { this(null, isUnique, c_q); }
	public PconcreteDefLHS(final Object c_q) { this(null, false, c_q); }

	/**
	 * Forces child_q and caches the result in the field, so the demand happens at most once per
	 * node.
	 */
	public final NQName getChild_q() { final NQName r = (NQName) Util.demand(child_q); child_q = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "q";
			default: return null;
		}
	}
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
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
	 * Returns the stored value without forcing it, unlike getChild.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_q;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site.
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
	@Override public String getName() { return "silver:compiler:definition:core:concreteDefLHS"; }
	/**
	 * Rebuilds an undecorated node with the same origin and uniqueness from child 0's undecorated
	 * lazy value.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PconcreteDefLHS(origin, isUnique, context.childUndecoratedLazy(0)); }
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * Picks the declaration-specific form of this left-hand side. q is decorated once and reused.
	 * Its lookupValue is decorated with this context as parent and no extra inherited attributes,
	 * and the lookup's found flag selects the factory.
	 */
	@Override public Node evalForward(final DecoratedNode context) {
		final DecoratedNode q = context.childDecorated(0);
		final DecoratedNode lookup = ((Decorable) q.synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).decorate(context, (Lazy[]) null, (Lazy) null);
		// Both outcomes yield a factory, so the call below is shared. A found name uses the
		// decorated declaration's defLHSDispatcher; a missing one uses PerrorDefLHS.factory.
		// Unlike baseExpr, no lookup errors are passed on here.
		final Object dispatcher = (Boolean) lookup.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)
			? ((Decorable) Util.demand(lookup.synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo)
			: PerrorDefLHS.factory;
		// The chosen factory is invoked with the decorated q as its only child and no annotations.
		// The result is then duplicated for forwarding with the tag
		// ProductionBody.sv:concreteDefLHS.
		return ((Node) ((NodeFactory<?>) Util.demand(dispatcher)).invoke(new OriginContext(context.getNode(), null), new Object[] {q}, null)).duplicateForForwarding(context.getNode(), "ProductionBody.sv:concreteDefLHS");
	}
	/**
	 * Copies this node with origin info pointing at it, adding the redex when one is given. q is
	 * forced and duplicated with no redex and the same notes.
	 */
	@Override public NDefLHS duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PconcreteDefLHS(oi, isUnique, getChild_q().duplicate(null, notes));
	}
	/**
	 * Replaces only the origin info and keeps child_q unforced.
	 */
	@Override public NDefLHS updateOriginInfo(final NOriginInfo oi) { return new PconcreteDefLHS(oi, isUnique, child_q); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:DefLHS"); }

	static void initProductionAttributeDefinitions() {
		// grammarName, config and env flow unchanged from this DefLHS to q; no other inherited
		// attribute is set for q here.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS);
		// errors is a collection attribute, created only when the slot is empty so that an
		// existing object is kept. Its base is the empty list, so this production adds no errors
		// of its own.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS]).setBase(context -> ConsCell.nil);
		// Unparse is q's unparse text in a StringCatter.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS] = context -> new StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)).toString());
	}

	public RTTIManager.Prodleton<PconcreteDefLHS> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PconcreteDefLHS> {
		/**
		 * Rebuilds a concreteDefLHS from an AST once the requested type unifies with DefLHS and
		 * exactly one child AST is present; otherwise it throws SilverError.
		 */
		@Override public PconcreteDefLHS reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:DefLHS");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:concreteDefLHS AST."); }
		if (childASTs.length != 1) { throw new SilverError("Production silver:compiler:definition:core:concreteDefLHS expected 1 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		// The expected annotation list is empty, so any annotation name makes this throw.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:concreteDefLHS expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_q;
		// Reifies q as a QName; a failure is rethrown naming child q at index 0 of 1.
		try { c_q = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:concreteDefLHS", "q", 1, 0, s); }
		// The origin points at the source AST and is marked as set from reification; the node is
		// not unique.
		return new PconcreteDefLHS(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_q);
		}
		/**
		 * Builds with a null origin and no uniqueness; annos are ignored.
		 */
		@Override public PconcreteDefLHS constructDirect(final Object[] children, final Object[] annos) { return new PconcreteDefLHS(children[0]); }
		@Override public String getName() { return "silver:compiler:definition:core:concreteDefLHS"; }
		@Override public RTTIManager.Nonterminalton<NDefLHS> getNonterminalton() { return NDefLHS.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:DefLHS ::= silver:compiler:definition:core:QName)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NDefLHS.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * invoke takes a construction origin from originCtx, makes a non-unique node from children[0]
	 * and ignores annotations; evalForward above calls factories like this one.
	 */
	public static final class Factory extends NodeFactory<NDefLHS> {
		@Override public NDefLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return (new PconcreteDefLHS(originCtx.makeNewConstructionOrigin(true), false, children[0]));
		}
		/**
		 * A one-argument function type with no named parameters, from QName to DefLHS.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:DefLHS")); }
		@Override public String toString() { return "silver:compiler:definition:core:concreteDefLHS"; }
	}
}
