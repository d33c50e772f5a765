/*
 * Represents the empty end of a list of interface items, as a node with no children, no
 * annotations and no forward. Its synthesized-attribute table is filled by
 * initProductionAttributeDefinitions, after which each of the nine attributes set there yields
 * either an empty list or nothing. Nodes come from the constructors, the shared singleton, the
 * Factory for calls made from code, and the Prodleton for reifying an AST or building directly.
 * Every path except the constructors that take isUniqueInvocation builds a non-unique node, and
 * all instances share the static per-production tables.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * The end of the items of an interface.
 */
public final class PnilInterfaceItem extends NInterfaceItems {
	/**
	 * Both child tables are empty because the production takes no children; getNumberOfChildren
	 * and the Prodleton report 0 to match.
	 */
	public static final String[] childNames = new String[]{};
	public static final String[] childTypes = new String[]{};
	/**
	 * Count of local attributes, taken from Init; every per-local table below is sized by it and
	 * indexed by the same local key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_nilInterfaceItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Returned by getForwardInheritedAttributes; since hasForward is false, this production never
	 * builds a forward from it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItems.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Indexed by the nonterminal's synthesized-attribute numbers; any slot not assigned in
	 * initProductionAttributeDefinitions stays null, and getSynthesized returns that null as is.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItems.num_syn_attrs];
	/**
	 * Has zero rows because there are no children, so getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException for any key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
	}

	public PnilInterfaceItem(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}
	/**
	 * Same as the two-argument constructor, with a null origin.
	 */
	public PnilInterfaceItem(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}
	@Override
	public final PnilInterfaceItem updateAnnos(final Object[] annos) {
		// Annotations may only be replaced on a non-unique node; this is checked only when
		// assertions are enabled.
		assert (!this.isUnique);
		// A null array means no change, so the same instance is returned rather than a copy.
		if(annos == null) { return this; }
		// The production has no annotations, so a non-null array must be empty; the result is a
		// fresh non-unique node.
		assert (annos.length == 0);
		return new PnilInterfaceItem(false);
	}
	@Override
	public String getNameOfChild(final int index) {
		// No index names a child, so every index falls to the default; getChild and getChildLazy
		// likewise return null, and isChildDecorable returns false, for any input.
		switch(index) {
		default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
		default: return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 0;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public String getName() {
		return "silver:compiler:driver:util:nilInterfaceItem";
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:InterfaceItems");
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
	public boolean hasForward() {
		return false;
	}
	/**
	 * hasForward reports false, so reaching this means a caller ignored that answer; it always
	 * throws.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:nilInterfaceItem erroneously claimed to forward");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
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

	/**
	 * Until this runs, every slot of synthesizedAttributes is null. Each lambda ignores its
	 * decorated-node context and returns a constant: the seven env attributes get the empty list
	 * ConsCell.nil, and maybeDeclaredName and maybeGrammarSource get the shared nothing value.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItems] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItems] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItems] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItems] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_InterfaceItems] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItems] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems] = context -> silver.core.Pnothing.singleton;
		synthesizedAttributes[Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems] = context -> silver.core.Pnothing.singleton;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PnilInterfaceItem> {
		@Override public PnilInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// reify runs its checks in a fixed order: the requested type must unify with
			// InterfaceItems, the child count must be 0, and the annotation names must match the
			// empty list. The first check that fails throws SilverError.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItems");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:nilInterfaceItem AST.");
			}
			// For example, an AST with one child gives "expected 0 child(ren), but got 1."
			if(childASTs.length != 0) {
				throw new SilverError("Production silver:compiler:driver:util:nilInterfaceItem expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{};
			// The expected array is empty, so any annotation name at all fails this check.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:nilInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// With no children or annotations to reify, origAST and rules go unused and a plain
			// non-unique node is returned.
			return new PnilInterfaceItem(false);
		}
		/**
		 * children and annos are ignored for the same reason.
		 */
		@Override public PnilInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
			return new PnilInterfaceItem(false);
		}
		@Override public String getName() {
			return "silver:compiler:driver:util:nilInterfaceItem";
		}
		@Override public RTTIManager.Nonterminalton<NInterfaceItems> getNonterminalton() {
			return NInterfaceItems.nonterminalton;
		}
		@Override public String getTypeUnparse() {
			return "(silver:compiler:driver:util:InterfaceItems ::= )";
		}
		@Override public int getChildCount() {
			return 0;
		}
		@Override public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override public String[] getChildNames() {
			return childNames;
		}
		@Override public String[] getChildTypes() {
			return childTypes;
		}
		@Override public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public static final RTTIManager.Prodleton<PnilInterfaceItem> prodleton = new PnilInterfaceItem.Prodleton();
	@Override
	public RTTIManager.Prodleton<PnilInterfaceItem> getProdleton() {
		return PnilInterfaceItem.prodleton;
	}

	/**
	 * A shared non-unique instance for callers that do not need a fresh node.
	 */
	public static final PnilInterfaceItem singleton = new PnilInterfaceItem(false);
	public static final NodeFactory<NInterfaceItems> factory = new Factory();
	public static final class Factory extends NodeFactory<NInterfaceItems> {
		@Override
		public final NInterfaceItems invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnilInterfaceItem(false);
		}
		@Override
		public final AppTypeRep getType() {
			// The type is a function with zero arguments and no named parameters that returns
			// InterfaceItems.
			return (AppTypeRep) new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:compiler:driver:util:InterfaceItems"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:util:nilInterfaceItem";
		}
	}
}
