/*
 * Represents one node of the NameOrBOperator nonterminal named plusplusOperator, holding a single
 * child of type PlusPlus_t under the name _G_0. The child is stored as given and demanded on first
 * typed access, after which the demanded value replaces it. Attribute tables are static and shared
 * by every node of this production. Prodleton rebuilds a node from one AST child after checking
 * the result type and the absence of annotations, while Factory builds one with a fresh
 * construction origin. duplicate and updateOriginInfo make copies with a new origin that share the
 * same child.
 */
package silver.compiler.modification.collection;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:collection:plusplusOperator. */
public final class PplusplusOperator extends NNameOrBOperator {
	/**
	 * Index of the sole child in childNames, childTypes, getChild and getChildLazy.
	 */
	public static final int i__G_0 = 0;
	public static final String[] childNames = {"_G_0"};
	public static final String[] childTypes = {"silver:compiler:definition:core:PlusPlus_t"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One outer slot for the child, not allocated in this class; the child is reported
	 * non-decorable, so no inherited attributes are supplied for it here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * Size of all six local tables below, which are read with the same index and no range check.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_plusplusOperator;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final RTTIManager.Prodleton<PplusplusOperator> prodleton = new Prodleton();
	public static final NodeFactory<NNameOrBOperator> factory = new Factory();
	/**
	 * Holds the constructor argument until getChild__G_0 demands it and stores the result.
	 */
	private Object child__G_0;
	public PplusplusOperator(final NOriginInfo origin, final boolean isUnique, final Object c__G_0) {
		super(origin, isUnique);
		this.child__G_0 = c__G_0;
	}
	/**
	 * Shorter constructors pass a null origin, and the one-argument form also fixes isUnique to
	 * false.
	 */
	public PplusplusOperator(final boolean isUnique, final Object c__G_0) { this(null, isUnique, c__G_0); }
	public PplusplusOperator(final Object c__G_0) { this(null, false, c__G_0); }
	/**
	 * Passes the slot through Util.demand and writes the result back, so the demand work happens
	 * once; the cast to Object accepts any value.
	 */
	public final Object getChild__G_0() { final Object r = (Object) Util.demand(child__G_0); child__G_0 = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:collection:plusplusOperator"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Only index 0 reaches the child; every other index yields null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild__G_0(); default: return null; } }
	/**
	 * Returns the slot without demanding it, which is the raw argument until getChild has been
	 * called.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child__G_0; default: return null; } }
	/**
	 * Range check limits lookup to index 0, so other indices give null rather than an array error.
	 */
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 1 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Direct array access, so any index other than 0 throws ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	@Override public boolean isLocalDecorable(final int i) { return localDecorable[i]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public boolean getLocalIsForward(final int i) { return localIsForward[i]; }
	/**
	 * Origin records this node and, when redex is non-null, the redex; the child reference is
	 * passed on as it stands, so original and copy share it.
	 */
	@Override public NNameOrBOperator duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PplusplusOperator(oi, isUnique, child__G_0);
	}
	/**
	 * Same copy as duplicate, but with the caller's origin and no redex handling.
	 */
	@Override public NNameOrBOperator updateOriginInfo(final NOriginInfo oi) { return new PplusplusOperator(oi, isUnique, child__G_0); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"); }
	/**
	 * Empty, so this method contributes nothing to the static tables.
	 */
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PplusplusOperator> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PplusplusOperator> {
		@Override public PplusplusOperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Fails first when the wanted type cannot unify with NameOrBOperator, before the child
			// count or annotations are looked at.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:modification:collection:NameOrBOperator production silver:compiler:modification:collection:plusplusOperator AST.");
			// Exactly one child AST is accepted; zero or two both fail with the count in the
			// message.
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:modification:collection:plusplusOperator expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			// Any annotation name fails, because the expected list is empty.
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:collection:plusplusOperator expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			// The child is rebuilt as an undecorated PlusPlus_t; a failure is rethrown naming _G_0
			// as child 0 of 1.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:PlusPlus_t"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:plusplusOperator", "_G_0", 1, 0, e); }
			// Splitting at 1 gives the one child and an empty annotation array.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 1), java.util.Arrays.copyOfRange(c, 1, 1));
		}
		/**
		 * Ignores annos and uses a null origin and isUnique false.
		 */
		@Override public PplusplusOperator constructDirect(final Object[] children, final Object[] annos) { return new PplusplusOperator(null, false, children[0]); }
		@Override public String getName() { return "silver:compiler:modification:collection:plusplusOperator"; }
		@Override public RTTIManager.Nonterminalton<NNameOrBOperator> getNonterminalton() { return NNameOrBOperator.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:modification:collection:NameOrBOperator ::= silver:compiler:definition:core:PlusPlus_t)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<NNameOrBOperator> {
		/**
		 * Unlike constructDirect, attaches an origin made by originCtx; annotations are ignored
		 * and children must hold at least one entry.
		 */
		@Override public NNameOrBOperator invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PplusplusOperator(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * A one-argument function type applied to PlusPlus_t and then to the NameOrBOperator
		 * result, matching getTypeUnparse.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:PlusPlus_t")), new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator")); }
		@Override public String toString() { return "silver:compiler:modification:collection:plusplusOperator"; }
	}
}
