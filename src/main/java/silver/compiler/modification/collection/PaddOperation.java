/*
 * A production of Operation with no children and no annotations. A shared singleton is kept beside
 * the Factory, and the Factory still makes a fresh instance each time it is invoked. The Prodleton
 * rebuilds the node from an AST after checking the expected type, that there are no child ASTs,
 * and that there are no annotation names. The static arrays describe its attributes through index
 * lookups, and every child-related array is empty.
 */
package silver.compiler.modification.collection;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:collection:addOperation. */
public final class PaddOperation extends NOperation {
	/**
	 * Both arrays are empty because the production takes no children.
	 */
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	/**
	 * Sized by num_syn_attrs, the count of synthesized attributes on the Operation nonterminal.
	 * getSynthesized reads this array by index.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	/**
	 * Count of local attributes, taken from Init. It sizes the five local-attribute arrays below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_addOperation;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final RTTIManager.Prodleton<PaddOperation> prodleton = new Prodleton();
	public static final NodeFactory<NOperation> factory = new Factory();
	/**
	 * One shared instance, built with isUnique false. It carries no per-node children, so it can
	 * stand for any use of the production.
	 */
	public static final PaddOperation singleton = new PaddOperation(false);
	public PaddOperation(final boolean isUnique) {
		super(isUnique);
	}
	@Override public String getName() { return "silver:compiler:modification:collection:addOperation"; }
	@Override public int getNumberOfChildren() { return 0; }
	/**
	 * With no children, every index falls through to the default and yields null.
	 */
	@Override public Object getChild(final int i) { switch (i) { default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { default: return null; } }
	/**
	 * The range test 0 <= i < 0 can never hold, so every index gets null.
	 */
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 0 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	@Override public boolean isLocalDecorable(final int i) { return localDecorable[i]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public boolean getLocalIsForward(final int i) { return localIsForward[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:modification:collection:Operation"); }
	/**
	 * Empty because this production defines no attribute equations here.
	 */
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PaddOperation> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PaddOperation> {
		/**
		 * Three checks run in order before construction. resultType must unify with Operation,
		 * there must be zero child ASTs, and annotationNames must equal the empty array. For
		 * example, a call with one child AST passes the type check and then throws "expected 0
		 * child(ren), but got 1."
		 */
		@Override public PaddOperation reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:modification:collection:Operation"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:modification:collection:Operation production silver:compiler:modification:collection:addOperation AST.");
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:modification:collection:addOperation expected 0 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:collection:addOperation expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[0];
			// Both copyOfRange calls over a zero-length array give empty arrays: one for children
			// and one for annotations.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 0), java.util.Arrays.copyOfRange(c, 0, 0));
		}
		/**
		 * The arguments are ignored, since a node of this production has no children or
		 * annotations to fill.
		 */
		@Override public PaddOperation constructDirect(final Object[] children, final Object[] annos) { return new PaddOperation(false); }
		@Override public String getName() { return "silver:compiler:modification:collection:addOperation"; }
		@Override public RTTIManager.Nonterminalton<NOperation> getNonterminalton() { return NOperation.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:modification:collection:Operation ::= )"; }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<NOperation> {
		/**
		 * Ignores originCtx and both arrays, and returns a new instance rather than the singleton.
		 */
		@Override public NOperation invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PaddOperation(false); }
		/**
		 * A zero-argument function type whose result is Operation.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:modification:collection:Operation")); }
		@Override public String toString() { return "silver:compiler:modification:collection:addOperation"; }
	}
}
