/*
 * A cons cell of a named-signature element list, where child h is one element and child t the
 * remaining elements. Unlike the context and definition cons cells, it defines no attribute
 * equations. initProductionAttributeDefinitions is empty, neither child is decorable, and no
 * inherited tables are allocated. The node acts as a plain container whose children are reached
 * through the typed getters, getChild, undecoration and reflection.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PconsNamedSignatureElement extends NNamedSignatureElements {
	/**
	 * Children are stored unevaluated as given; the getters force and cache them.
	 */
	public PconsNamedSignatureElement(final NOriginInfo origin, final boolean isUnique, final Object c_h, final Object c_t) { super(isUnique); this.child_h = c_h; this.child_t = c_t; }
	public PconsNamedSignatureElement(final NOriginInfo origin, final Object c_h, final Object c_t) { this(origin, false, c_h, c_t); }
	public PconsNamedSignatureElement(final boolean isUnique, final Object c_h, final Object c_t) { this(null, isUnique, c_h, c_t); }
	public PconsNamedSignatureElement(final Object c_h, final Object c_t) { this(null, false, c_h, c_t); }
	public static final int i_h = 0;
	private Object child_h;
	/**
	 * The first call forces the head through Util.demand and replaces the field with the result.
	 * The cast fails if the value is not a NamedSignatureElement.
	 */
	public final NNamedSignatureElement getChild_h() { final NNamedSignatureElement r = (NNamedSignatureElement) Util.demand(child_h); child_h = r; return r; }
	public static final int i_t = 1;
	private Object child_t;
	/**
	 * The same force-and-cache step applies to the tail list.
	 */
	public final NNamedSignatureElements getChild_t() { final NNamedSignatureElements r = (NNamedSignatureElements) Util.demand(child_t); child_t = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:env:consNamedSignatureElement"; }
	@Override public final int getNumberOfChildren() { return 2; }
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_h(); case 1: return getChild_t(); default: return null; } }
	/**
	 * Returns the raw stored values, which may still be thunks; indices other than 0 and 1 give
	 * null.
	 */
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_h; case 1: return child_t; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 2 ? childNames[i] : null; }
	/**
	 * No child is decorable, so neither child receives inherited attributes from this node.
	 */
	@Override public boolean isChildDecorable(final int i) { switch(i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return null; }
	@Override public boolean isLocalDecorable(final int i) { return false; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Rebuilds the node from the children's undecorated lazy values, with no origin.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PconsNamedSignatureElement(null, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1)); }
	/**
	 * null keeps this node; any other array yields a copy with isUnique false.
	 */
	@Override public PconsNamedSignatureElement updateAnnos(final Object[] annos) { return annos == null ? this : new PconsNamedSignatureElement(origin, false, child_h, child_t); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"); }
	public static final String[] childNames = new String[] {"h", "t"};
	/**
	 * Positions match i_h and i_t: the element first, the list second.
	 */
	public static final String[] childTypes = new String[] {"silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:env:NamedSignatureElements"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized to the nonterminal's synthesized-attribute count but left all null, since no equations
	 * are assigned.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedSignatureElements.num_syn_attrs];
	/**
	 * Both rows stay null because the static block below allocates neither.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
	}
	/**
	 * Empty, so this production adds nothing to its tables and every getSynthesized call on it
	 * returns null.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final NodeFactory<NNamedSignatureElements> factory = new NodeFactory<NNamedSignatureElements>() {
		// args[0] is the head element and args[1] the tail; the origin records this construction.
		@Override public NNamedSignatureElements invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PconsNamedSignatureElement(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements")); }
		@Override public String toString() { return "silver:compiler:definition:env:consNamedSignatureElement"; }
	};
	public static final RTTIManager.Prodleton<PconsNamedSignatureElement> prodleton = new RTTIManager.Prodleton<PconsNamedSignatureElement>() {
		@Override public PconsNamedSignatureElement reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Reifies only when the target type unifies with NamedSignatureElements.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:consNamedSignatureElement");
			// Requires exactly two child ASTs, the element then the list.
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:env:consNamedSignatureElement expected 2 child(ren), but got " + childASTs.length + ".");
		// Each child is reified right away against its declared type before the node is built.
		final Object c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"), childASTs[0]);
		final Object c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"), childASTs[1]);
			// The origin links the node to the source AST and the rules.
			return new PconsNamedSignatureElement(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_h, c_t);
		}
		// Direct construction with no origin and no type or count checks.
		@Override public PconsNamedSignatureElement constructDirect(final Object[] args, final Object[] annos) { return new PconsNamedSignatureElement(null, false, args[0], args[1]); }
		@Override public String getName() { return "silver:compiler:definition:env:consNamedSignatureElement"; }
		@Override public RTTIManager.Nonterminalton<NNamedSignatureElements> getNonterminalton() { return NNamedSignatureElements.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:consNamedSignatureElement"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NNamedSignatureElements.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PconsNamedSignatureElement> getProdleton() { return prodleton; }
}
