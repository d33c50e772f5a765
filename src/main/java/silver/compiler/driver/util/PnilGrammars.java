/*
 * Builds the empty case of the Grammars list, a production with no children and no annotations.
 * Its only synthesized definition makes grammarList the empty list. It follows the same runtime
 * contract as the other productions: per-production attribute tables, a Prodleton for reflection
 * and reification, and a NodeFactory for calling it as a function value. A shared singleton
 * exists, although the factory and reify each build a new instance.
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
 * The empty list of root specs.
 */
public final class PnilGrammars extends NGrammars {
	/**
	 * Empty arrays, because the production has no children.
	 */
	public static final String[] childNames = new String[]{};
	public static final String[] childTypes = new String[]{};
	/**
	 * The number of locals comes from Init, and every local table below is sized to it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_nilGrammars;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NGrammars.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Sized to all of Grammars' synthesized attributes, but only grammarList is assigned, in
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NGrammars.num_syn_attrs];
	/**
	 * Zero rows, so any call to getChildInheritedAttributes on this production indexes out of
	 * bounds.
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

	/**
	 * The origin is accepted but not stored. Only the uniqueness flag is passed to the superclass.
	 */
	public PnilGrammars(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}
	public PnilGrammars(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}
	@Override
	public final PnilGrammars updateAnnos(final Object[] annos) {
		// Asserts that the node is not unique before copying.
		assert (!this.isUnique);
		// A null array returns the node itself. Otherwise the array must be empty, and a fresh
		// non-unique node is returned.
		if(annos == null) { return this; }
		assert (annos.length == 0);
		return new PnilGrammars(false);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		// With no children, every index falls to the default: null for names and children, false
		// for decorability.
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
		// Returns null for every index, so there are no child decoration sites.
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		// Always zero, and consistent with the empty childNames array and the zero child count
		// reported by the Prodleton.
		return 0;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		// Looks up the shared table. Slots other than grammarList hold null.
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
		return "silver:compiler:driver:util:nilGrammars";
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:Grammars");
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
		// Never forwards. evalForward throws if it is called anyway.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:util:nilGrammars erroneously claimed to forward");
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

	static void initProductionAttributeDefinitions() {
		// The end of a Grammars list contributes no root specs, so grammarList is nil here.
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars] = context -> ConsCell.nil;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PnilGrammars> {
		/**
		 * Reification accepts only an AST typed as Grammars, with no children and no annotations,
		 * and it always builds a fresh non-unique node.
		 */
		@Override public PnilGrammars reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:Grammars");
			// Fails when the requested result type does not unify with Grammars, and reports both
			// types.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:nilGrammars AST.");
			}
			// Any child AST is an error, since this production takes none.
			if(childASTs.length != 0) {
				throw new SilverError("Production silver:compiler:driver:util:nilGrammars expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{};
			// Any annotation name at all is rejected, because the expected list is empty.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:nilGrammars expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			return new PnilGrammars(false);
		}
		@Override public PnilGrammars constructDirect(final Object[] children, final Object[] annos) {
			// Both arguments are ignored. A new non-unique node is returned.
			return new PnilGrammars(false);
		}
		@Override public String getName() {
			return "silver:compiler:driver:util:nilGrammars";
		}
		@Override public RTTIManager.Nonterminalton<NGrammars> getNonterminalton() {
			return NGrammars.nonterminalton;
		}
		@Override public String getTypeUnparse() {
			// The unparsed type shows an empty right-hand side because the production has no
			// children.
			return "(silver:compiler:driver:util:Grammars ::= )";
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
	/**
	 * The shared Prodleton is returned by getProdleton for runtime type information.
	 */
	public static final RTTIManager.Prodleton<PnilGrammars> prodleton = new PnilGrammars.Prodleton();
	@Override
	public RTTIManager.Prodleton<PnilGrammars> getProdleton() {
		return PnilGrammars.prodleton;
	}

	/**
	 * A shared non-unique instance. The factory below does not use it and allocates a new node on
	 * each call.
	 */
	public static final PnilGrammars singleton = new PnilGrammars(false);
	public static final NodeFactory<NGrammars> factory = new Factory();
	public static final class Factory extends NodeFactory<NGrammars> {
		@Override
		public final NGrammars invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores the children and annotations arrays, which are empty for this production.
			return new PnilGrammars(false);
		}
		@Override
		public final AppTypeRep getType() {
			// A zero-argument function type that produces Grammars.
			return (AppTypeRep) new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:compiler:driver:util:Grammars"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:util:nilGrammars";
		}
	}
}
