/*
 * Represents the flow environment as a node with twelve children, each a tree map from String keys
 * to lists of flow facts, indexed by the i_ constants. A child may arrive still unevaluated or
 * already evaluated. Each typed getter forces its child through Util.demand and stores the result
 * back in the field, so later reads skip that step. getChild dispatches to those getters, while
 * getChildLazy returns the stored object untouched. The nested Prodleton rebuilds a node from an
 * AST: it checks the type, the child count and that there are no annotations, then reifies every
 * child against a fixed type. Factory builds a node from a positional argument array.
 */
package silver.compiler.definition.flow.env;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import silver.core.NAST;

/**
 * Production silver:compiler:definition:flow:env:flowEnv. The flow environment: environment trees (Map from a key, as crossnames builds it, to the values under it) of the flow facts of all grammars in scope.
 */
public final class PflowEnv extends NFlowEnv {
	/**
	 * Child positions. Each index must agree with childNames, the reify types table, the
	 * constructor argument order and the switch cases in getChild and getChildLazy, so reordering
	 * one means reordering all of them.
	 */
	public static final int i_synTree = 0;
	public static final int i_inhTree = 1;
	public static final int i_fwdInhTree = 2;
	public static final int i_localInhTree = 3;
	public static final int i_localTree = 4;
	public static final int i_sigShareTree = 5;
	public static final int i_refPossibleDecSiteTree = 6;
	public static final int i_implTree = 7;
	public static final int i_anonScrutineeTree = 8;
	public static final int i_prodTree = 9;
	public static final int i_specTree = 10;
	public static final int i_refTree = 11;
	/**
	 * Names by child index, read by getNameOfChild and passed to ChildReifyTraceException when
	 * reifying that child fails.
	 */
	public static final String[] childNames = {"synTree", "inhTree", "fwdInhTree", "localInhTree", "localTree", "sigShareTree", "refPossibleDecSiteTree", "implTree", "anonScrutineeTree", "prodTree", "specTree", "refTree"};
	/**
	 * One entry per child, all null; getChildTypes returns this array as is.
	 */
	public static final String[] childTypes = {null, null, null, null, null, null, null, null, null, null, null, null};
	/**
	 * Sized by num_syn_attrs from NFlowEnv. getSynthesized reads slot i with no bounds check of
	 * its own, so an index past that size throws.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Twelve outer slots, one per child. The inner arrays are null when the class loads, and
	 * getChildInheritedAttributes returns whatever slot i holds.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[12][];
	/**
	 * Shared by every node of this production; getProdleton returns this same instance.
	 */
	public static final RTTIManager.Prodleton<PflowEnv> prodleton = new Prodleton();
	public static final NodeFactory<NFlowEnv> factory = new Factory();
	/**
	 * Each child field holds whatever the constructor received, possibly a thunk, until its getter
	 * replaces it with the forced TreeMap.
	 */
	private Object child_synTree;
	private Object child_inhTree;
	private Object child_fwdInhTree;
	private Object child_localInhTree;
	private Object child_localTree;
	private Object child_sigShareTree;
	private Object child_refPossibleDecSiteTree;
	private Object child_implTree;
	private Object child_anonScrutineeTree;
	private Object child_prodTree;
	private Object child_specTree;
	private Object child_refTree;

	/**
	 * Stores the twelve children without forcing any of them, so work inside a thunk argument
	 * waits until its getter or getChild runs. isUnique goes straight to NFlowEnv.
	 */
	public PflowEnv(final boolean isUnique, final Object c_synTree, final Object c_inhTree, final Object c_fwdInhTree, final Object c_localInhTree, final Object c_localTree, final Object c_sigShareTree, final Object c_refPossibleDecSiteTree, final Object c_implTree, final Object c_anonScrutineeTree, final Object c_prodTree, final Object c_specTree, final Object c_refTree) {
		super(isUnique);
		child_synTree = c_synTree;
		child_inhTree = c_inhTree;
		child_fwdInhTree = c_fwdInhTree;
		child_localInhTree = c_localInhTree;
		child_localTree = c_localTree;
		child_sigShareTree = c_sigShareTree;
		child_refPossibleDecSiteTree = c_refPossibleDecSiteTree;
		child_implTree = c_implTree;
		child_anonScrutineeTree = c_anonScrutineeTree;
		child_prodTree = c_prodTree;
		child_specTree = c_specTree;
		child_refTree = c_refTree;
	}
	/**
	 * Same as the full constructor with isUnique set to false.
	 */
	public PflowEnv(final Object c_synTree, final Object c_inhTree, final Object c_fwdInhTree, final Object c_localInhTree, final Object c_localTree, final Object c_sigShareTree, final Object c_refPossibleDecSiteTree, final Object c_implTree, final Object c_anonScrutineeTree, final Object c_prodTree, final Object c_specTree, final Object c_refTree) { this(false, c_synTree, c_inhTree, c_fwdInhTree, c_localInhTree, c_localTree, c_sigShareTree, c_refPossibleDecSiteTree, c_implTree, c_anonScrutineeTree, c_prodTree, c_specTree, c_refTree); }
	/**
	 * Forces the child with Util.demand and writes the result back, so a second call returns the
	 * stored map without going through the thunk again. A forced value that is not a TreeMap
	 * throws ClassCastException here. The other eleven getters follow the same pattern. Per the
	 * reify types table, the lists under each key here hold FlowDef values.
	 */
	public final java.util.TreeMap<Object, ConsCell> getChild_synTree() {
		final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>)Util.demand(child_synTree);
		child_synTree = result;
		return result;
	}
	public final java.util.TreeMap<Object, ConsCell> getChild_inhTree() {
		final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>)Util.demand(child_inhTree);
		child_inhTree = result;
		return result;
	}
	public final java.util.TreeMap<Object, ConsCell> getChild_fwdInhTree() {
		final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>)Util.demand(child_fwdInhTree);
		child_fwdInhTree = result;
		return result;
	}
	public final java.util.TreeMap<Object, ConsCell> getChild_localInhTree() {
		final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>)Util.demand(child_localInhTree);
		child_localInhTree = result;
		return result;
	}
	public final java.util.TreeMap<Object, ConsCell> getChild_localTree() {
		final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>)Util.demand(child_localTree);
		child_localTree = result;
		return result;
	}
	/**
	 * Per the reify types table, the lists under each key hold pairs of a String and a VertexType.
	 */
	public final java.util.TreeMap<Object, ConsCell> getChild_sigShareTree() {
		final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>)Util.demand(child_sigShareTree);
		child_sigShareTree = result;
		return result;
	}
	/**
	 * The lists under each key hold VertexType values.
	 */
	public final java.util.TreeMap<Object, ConsCell> getChild_refPossibleDecSiteTree() {
		final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>)Util.demand(child_refPossibleDecSiteTree);
		child_refPossibleDecSiteTree = result;
		return result;
	}
	public final java.util.TreeMap<Object, ConsCell> getChild_implTree() {
		final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>)Util.demand(child_implTree);
		child_implTree = result;
		return result;
	}
	/**
	 * The lists under each key hold lists of String, which is why getAnonScrutineeRefSet
	 * concatenates the search result.
	 */
	public final java.util.TreeMap<Object, ConsCell> getChild_anonScrutineeTree() {
		final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>)Util.demand(child_anonScrutineeTree);
		child_anonScrutineeTree = result;
		return result;
	}
	public final java.util.TreeMap<Object, ConsCell> getChild_prodTree() {
		final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>)Util.demand(child_prodTree);
		child_prodTree = result;
		return result;
	}
	/**
	 * The lists under each key hold a String paired with a pair of two String lists. An
	 * environment built by fromFlowDefs supplies this child as a thunk, so the first call here
	 * builds the tree.
	 */
	public final java.util.TreeMap<Object, ConsCell> getChild_specTree() {
		final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>)Util.demand(child_specTree);
		child_specTree = result;
		return result;
	}
	/**
	 * The lists hold String lists, as in anonScrutineeTree. fromFlowDefs also passes this child as
	 * a thunk.
	 */
	public final java.util.TreeMap<Object, ConsCell> getChild_refTree() {
		final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>)Util.demand(child_refTree);
		child_refTree = result;
		return result;
	}

	@Override public String getName() { return "silver:compiler:definition:flow:env:flowEnv"; }
	@Override public int getNumberOfChildren() { return 12; }
	/**
	 * Forces the requested child through its typed getter, so the field is updated as a side
	 * effect. Indexes outside 0 to 11 return null rather than throwing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_synTree(); case 1: return getChild_inhTree(); case 2: return getChild_fwdInhTree(); case 3: return getChild_localInhTree(); case 4: return getChild_localTree(); case 5: return getChild_sigShareTree(); case 6: return getChild_refPossibleDecSiteTree(); case 7: return getChild_implTree(); case 8: return getChild_anonScrutineeTree(); case 9: return getChild_prodTree(); case 10: return getChild_specTree(); case 11: return getChild_refTree(); default: return null; } }
	/**
	 * Returns the stored object without forcing it. Before the matching getter has run the result
	 * may be a thunk; afterwards it is the map.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_synTree; case 1: return child_inhTree; case 2: return child_fwdInhTree; case 3: return child_localInhTree; case 4: return child_localTree; case 5: return child_sigShareTree; case 6: return child_refPossibleDecSiteTree; case 7: return child_implTree; case 8: return child_anonScrutineeTree; case 9: return child_prodTree; case 10: return child_specTree; case 11: return child_refTree; default: return null; } }
	/**
	 * Indexes outside 0 to 11 throw ArrayIndexOutOfBoundsException, unlike getChild.
	 */
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * No child is decorable, which is why getChildDecSite has no site to return for any index.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Builds a new BaseTypeRep on every call; the type takes no parameters.
	 */
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv"); }
	/**
	 * The production declares no annotations, so there is nothing to update and the node itself is
	 * returned.
	 */
	@Override public PflowEnv updateAnnos(final Object[] annos) { return this; }
	@Override public RTTIManager.Prodleton<PflowEnv> getProdleton() { return prodleton; }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PflowEnv> {
		/**
		 * Rebuilds a node from an AST. It throws SilverError when resultType does not unify with
		 * FlowEnv, when the AST has other than twelve children, or when it carries any annotation.
		 * annotationASTs and origAST are not read.
		 */
		@Override
		public PflowEnv reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:env:flowEnv AST.");
			if (childASTs.length != 12) throw new SilverError("Production silver:compiler:definition:flow:env:flowEnv expected 12 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:flow:env:flowEnv expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[12];
			// Expected type of each child in index order. Children 0 to 4, 7 and 9 map to FlowDef;
			// 5 maps to a String and VertexType pair; 6 to VertexType; 8 and 11 to String lists;
			// and 10 to a String paired with two String lists.
			final TypeRep[] types = {new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))};
			for (int i = 0; i < 12; i++) {
				// A failure is rethrown with the production name, the child's name, the child
				// count and its index, so the message points at the child that did not reify.
				try { c[i] = Reflection.reify(rules, types[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:env:flowEnv", childNames[i], 12, i, e); }
			}
			// Null goes in for annotations because the checks above accepted none.
			return constructDirect(c, null);
		}
		/**
		 * Reads children positionally from index 0 to 11 and ignores annos. An array shorter than
		 * twelve throws ArrayIndexOutOfBoundsException.
		 */
		@Override public PflowEnv constructDirect(final Object[] children, final Object[] annos) { return new PflowEnv(false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11]); }
		@Override public String getName() { return "silver:compiler:definition:flow:env:flowEnv"; }
		@Override public RTTIManager.Nonterminalton<NFlowEnv> getNonterminalton() { return NFlowEnv.nonterminalton; }
		/**
		 * Printed form of the production type; its parameter order mirrors the reify types table.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:flow:env:FlowEnv ::= silver:util:treemap:Map<String silver:compiler:definition:flow:ast:FlowDef> silver:util:treemap:Map<String silver:compiler:definition:flow:ast:FlowDef> silver:util:treemap:Map<String silver:compiler:definition:flow:ast:FlowDef> silver:util:treemap:Map<String silver:compiler:definition:flow:ast:FlowDef> silver:util:treemap:Map<String silver:compiler:definition:flow:ast:FlowDef> silver:util:treemap:Map<String silver:core:Pair<String silver:compiler:definition:flow:ast:VertexType>> silver:util:treemap:Map<String silver:compiler:definition:flow:ast:VertexType> silver:util:treemap:Map<String silver:compiler:definition:flow:ast:FlowDef> silver:util:treemap:Map<String [String]> silver:util:treemap:Map<String silver:compiler:definition:flow:ast:FlowDef> silver:util:treemap:Map<String silver:core:Pair<String silver:core:Pair<[String] [String]>>> silver:util:treemap:Map<String [String]>)"; }
		@Override public int getChildCount() { return 12; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NFlowEnv> {
		/**
		 * Same positional construction as constructDirect. originCtx and annotations are not used,
		 * and every new node has isUnique false.
		 */
		@Override public NFlowEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PflowEnv(false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11]); }
		/**
		 * Curried function type: FunctionTypeRep of twelve positional and no named parameters,
		 * applied to the twelve child types in index order, with FlowEnv as the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(12, new String[] {}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")); }
		@Override public String toString() { return "silver:compiler:definition:flow:env:flowEnv"; }
	}
}
