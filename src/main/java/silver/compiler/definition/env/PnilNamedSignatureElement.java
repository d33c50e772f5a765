/*
 * Represents the empty sequence of named signature elements: a node with no children, no locals
 * and no annotations. It can be built directly by constructor or taken from the shared singleton.
 * The factory makes one with a fresh construction origin, and the prodleton rebuilds one from a
 * reflected AST after checking type and arity. initProductionAttributeDefinitions assigns nothing
 * here, so every synthesized lookup on this production yields null from the shared table.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PnilNamedSignatureElement extends NNamedSignatureElements {
	/**
	 * This is the main constructor. The other two delegate to it with origin null or isUnique
	 * false, and only isUnique is passed on to the superclass.
	 */
	public PnilNamedSignatureElement(final NOriginInfo origin, final boolean isUnique) { super(isUnique);  }
	public PnilNamedSignatureElement(final NOriginInfo origin) { this(origin, false); }
	public PnilNamedSignatureElement(final boolean isUnique) { this(null, isUnique); }

	@Override public String getName() { return "silver:compiler:definition:env:nilNamedSignatureElement"; }
	@Override public final int getNumberOfChildren() { return 0; }
	/**
	 * There are no children, so every index reaches the default branch and returns null.
	 */
	@Override public Object getChild(final int i) { switch(i) {  default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) {  default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 0 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { switch(i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * The backing array has length zero, so any index throws ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return null; }
	@Override public boolean isLocalDecorable(final int i) { return false; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * No children need recovering from the context, so undecorating just produces a new empty
	 * node.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PnilNamedSignatureElement(null); }
	/**
	 * A null array keeps this node. A non-null array gives a fresh node, because there are no
	 * annotation slots to update.
	 */
	@Override public PnilNamedSignatureElement updateAnnos(final Object[] annos) { return annos == null ? this : new PnilNamedSignatureElement(origin, false); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"); }
	public static final String[] childNames = new String[] {};
	public static final String[] childTypes = new String[] {};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Has one slot per synthesized attribute of the nonterminal, all left null because the
	 * initializer below sets none of them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedSignatureElements.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	static {
	}
	/**
	 * Leaves the table untouched, so getSynthesized returns null for every index of this
	 * production.
	 */
	static void initProductionAttributeDefinitions() {
	}
	/**
	 * A shared empty instance with isUnique false, so callers need not allocate one.
	 */
	public static final PnilNamedSignatureElement singleton = new PnilNamedSignatureElement(false);

	public static final NodeFactory<NNamedSignatureElements> factory = new NodeFactory<NNamedSignatureElements>() {
		// args and annos go unused because the production has neither children nor annotations.
		@Override public NNamedSignatureElements invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PnilNamedSignatureElement(originCtx.makeNewConstructionOrigin(true), false); }
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements")); }
		@Override public String toString() { return "silver:compiler:definition:env:nilNamedSignatureElement"; }
	};
	public static final RTTIManager.Prodleton<PnilNamedSignatureElement> prodleton = new RTTIManager.Prodleton<PnilNamedSignatureElement>() {
		@Override public PnilNamedSignatureElement reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checks that the requested type unifies with NamedSignatureElements and that no child
			// ASTs were supplied, throwing SilverError otherwise.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:nilNamedSignatureElement");
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:definition:env:nilNamedSignatureElement expected 0 child(ren), but got " + childASTs.length + ".");
			return new PnilNamedSignatureElement(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false);
		}
		// Builds without an origin, unlike reify, which records the source AST and rules.
		@Override public PnilNamedSignatureElement constructDirect(final Object[] args, final Object[] annos) { return new PnilNamedSignatureElement(null, false); }
		@Override public String getName() { return "silver:compiler:definition:env:nilNamedSignatureElement"; }
		@Override public RTTIManager.Nonterminalton<NNamedSignatureElements> getNonterminalton() { return NNamedSignatureElements.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:nilNamedSignatureElement"; }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NNamedSignatureElements.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PnilNamedSignatureElement> getProdleton() { return prodleton; }
}
