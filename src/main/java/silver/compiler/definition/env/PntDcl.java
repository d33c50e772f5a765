/*
 * Describes a declared nonterminal type for the environment. It holds five children (a full name,
 * a list of kinds, and three flags for data, closed and tracked) plus sourceGrammar and
 * sourceLocation annotations held by the superclass. Children may be stored unevaluated and are
 * forced on first access through the typed getters, which overwrite the field with the forced
 * value. initProductionAttributeDefinitions wires the synthesized attributes: fullName and
 * isClosed read children directly, isType is constant true, kindrep is built from the kinds list,
 * and typeScheme wraps a nonterminal type built from four of the children.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PntDcl extends NTypeDclInfo {
	/**
	 * This is the main constructor. The two annotations are handed to the superclass, while the
	 * five children are stored exactly as given, which may be unevaluated thunks.
	 */
	public PntDcl(final NOriginInfo origin, final boolean isUnique, final Object c_fn, final Object c_ks, final Object c_data, final Object c_closed, final Object c_tracked, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { super(isUnique, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); this.child_fn = c_fn; this.child_ks = c_ks; this.child_data = c_data; this.child_closed = c_closed; this.child_tracked = c_tracked; }
	public PntDcl(final NOriginInfo origin, final Object c_fn, final Object c_ks, final Object c_data, final Object c_closed, final Object c_tracked, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(origin, false, c_fn, c_ks, c_data, c_closed, c_tracked, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public PntDcl(final boolean isUnique, final Object c_fn, final Object c_ks, final Object c_data, final Object c_closed, final Object c_tracked, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, isUnique, c_fn, c_ks, c_data, c_closed, c_tracked, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public PntDcl(final Object c_fn, final Object c_ks, final Object c_data, final Object c_closed, final Object c_tracked, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, false, c_fn, c_ks, c_data, c_closed, c_tracked, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	/**
	 * These index constants match the positions used by getChild, getChildLazy, childNames and the
	 * context.childAsIs calls below, so reordering children means updating all of them together.
	 */
	public static final int i_fn = 0;
	private Object child_fn;
	/**
	 * Forces the stored child and casts it to StringCatter, then writes the result back so the
	 * field holds the forced value from then on. A child of another type fails the cast with
	 * ClassCastException.
	 */
	public final StringCatter getChild_fn() { final StringCatter r = (StringCatter) Util.demand(child_fn); child_fn = r; return r; }
	public static final int i_ks = 1;
	private Object child_ks;
	/**
	 * Same force-and-store pattern as the getter above, with the kinds child expected to be a
	 * ConsCell.
	 */
	public final ConsCell getChild_ks() { final ConsCell r = (ConsCell) Util.demand(child_ks); child_ks = r; return r; }
	public static final int i_data = 2;
	private Object child_data;
	public final Boolean getChild_data() { final Boolean r = (Boolean) Util.demand(child_data); child_data = r; return r; }
	public static final int i_closed = 3;
	private Object child_closed;
	public final Boolean getChild_closed() { final Boolean r = (Boolean) Util.demand(child_closed); child_closed = r; return r; }
	public static final int i_tracked = 4;
	private Object child_tracked;
	public final Boolean getChild_tracked() { final Boolean r = (Boolean) Util.demand(child_tracked); child_tracked = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:env:ntDcl"; }
	@Override public final int getNumberOfChildren() { return 5; }
	/**
	 * getChild forces through the typed getters. getChildLazy returns the raw field instead, which
	 * is either still unforced or already forced if a getter has run.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_fn(); case 1: return getChild_ks(); case 2: return getChild_data(); case 3: return getChild_closed(); case 4: return getChild_tracked(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_fn; case 1: return child_ks; case 2: return child_data; case 3: return child_closed; case 4: return child_tracked; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 5 ? childNames[i] : null; }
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
	 * Rebuilds an undecorated node from the context's undecorated, lazy forms of children 0 to 4,
	 * in the same order as the constructor, and keeps this node's two annotations.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PntDcl(null, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), context.childUndecoratedLazy(4), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation); }
	/**
	 * A null array returns this node unchanged. Otherwise each annotation is replaced only when
	 * its slot is non-null. For example, {null, loc} keeps the current sourceGrammar and takes loc
	 * as the new sourceLocation, while the raw children are reused as stored.
	 */
	@Override public PntDcl updateAnnos(final Object[] annos) { return annos == null ? this : new PntDcl(origin, false, child_fn, child_ks, child_data, child_closed, child_tracked, annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar, annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"); }
	public static final String[] childNames = new String[] {"fn", "ks", "data", "closed", "tracked"};
	/**
	 * None of the five children has a recorded nonterminal type name. This matches the prodleton,
	 * which reifies every child against a fresh VarTypeRep.
	 */
	public static final String[] childTypes = new String[] {null, null, null, null, null};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeDclInfo.num_syn_attrs];
	/**
	 * Holds one entry per child, and every entry is left null because no child is decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// fullName is child 0 (fn) returned as is, with no transformation.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> context.childAsIs(0);
		// isType is always true for this production, whatever the children hold.
		synthesizedAttributes[Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> true;
		// isClosed is child 3 (closed) as is. It is the only place that child is consulted, since
		// typeScheme below leaves it out.
		synthesizedAttributes[Init.silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> context.childAsIs(3);
		// kindrep passes the kinds list (child 1) and a fresh star kind to arrows, which receives
		// the list as the argument kinds and star as the final kind.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> silver.compiler.definition.type.PprettyKind.arrows((ConsCell) context.childAsIs(1), new silver.compiler.definition.type.PstarKind(false));
		// typeScheme wraps a nonterminal type in a mono type. It passes children 0, 1, 2 and 4
		// (fn, ks, data, tracked) lazily, so none is forced until that nonterminal type needs it.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> new silver.compiler.definition.type.PmonoType(false, new silver.compiler.definition.type.PnonterminalType(false, context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2), context.childAsIsLazy(4)));
	}

	public static final NodeFactory<NTypeDclInfo> factory = new NodeFactory<NTypeDclInfo>() {
		// Reads children from args positions 0 to 4 in constructor order, then annos[0] as
		// sourceGrammar and annos[1] as sourceLocation. Both arrays must hold at least those
		// positions.
		@Override public NTypeDclInfo invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PntDcl(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1], args[2], args[3], args[4], annos[0], annos[1]); }
		// Describes a five-argument function whose parameters are each an unconstrained type
		// variable and whose result is TypeDclInfo, expressed as nested applications of the
		// arity-5 function type.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo")); }
		@Override public String toString() { return "silver:compiler:definition:env:ntDcl"; }
	};
	public static final RTTIManager.Prodleton<PntDcl> prodleton = new RTTIManager.Prodleton<PntDcl>() {
		@Override public PntDcl reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:ntDcl");
			// The count is checked before any indexing, so the reads of childASTs[0] through [4]
			// below stay within bounds.
			if (childASTs.length != 5) throw new SilverError("Production silver:compiler:definition:env:ntDcl expected 5 child(ren), but got " + childASTs.length + ".");
		final Object c_fn = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
		final Object c_ks = Reflection.reify(rules, new VarTypeRep(), childASTs[1]);
		final Object c_data = Reflection.reify(rules, new VarTypeRep(), childASTs[2]);
		final Object c_closed = Reflection.reify(rules, new VarTypeRep(), childASTs[3]);
		final Object c_tracked = Reflection.reify(rules, new VarTypeRep(), childASTs[4]);
		// Annotations are taken by position, with index 0 read as sourceGrammar and index 1 as
		// sourceLocation, matching the order the constructor expects.
		final Object a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new VarTypeRep(), annotationASTs[0]);
		final Object a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new VarTypeRep(), annotationASTs[1]);
			return new PntDcl(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_fn, c_ks, c_data, c_closed, c_tracked, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		// Builds the same node as the factory but with no origin, taking children and annotations
		// from the same positions.
		@Override public PntDcl constructDirect(final Object[] args, final Object[] annos) { return new PntDcl(null, false, args[0], args[1], args[2], args[3], args[4], annos[0], annos[1]); }
		@Override public String getName() { return "silver:compiler:definition:env:ntDcl"; }
		@Override public RTTIManager.Nonterminalton<NTypeDclInfo> getNonterminalton() { return NTypeDclInfo.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:ntDcl"; }
		@Override public int getChildCount() { return 5; }
		@Override public int getAnnoCount() { return 2; }
		@Override public String[] getOccursInh() { return NTypeDclInfo.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PntDcl> getProdleton() { return prodleton; }
}
