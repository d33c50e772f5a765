/*
 * Represents the type of a decorated value: a Type te paired with a Type i that supplies
 * inhSetMembers and the "with" part of the pretty form. Both children are decorable, and the
 * production passes the incoming substitution and boundVariables unchanged to each. The children's
 * substituted, flatRenamed, freeVariables and typepp results therefore combine into this node's
 * own. The decoration attributes (isDecorated, decoratedType, asDecoratedType, inhSetMembers)
 * answer directly from a child or from this node. The static block must allocate both children's
 * inherited-attribute rows before initProductionAttributeDefinitions fills them.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PdecoratedType extends NType {
	/**
	 * Both children are stored as given, possibly unevaluated, te first and i second.
	 */
	public PdecoratedType(final NOriginInfo origin, final boolean isUnique, final Object c_te, final Object c_i) { super(origin, isUnique); this.child_te = c_te; this.child_i = c_i; }
	public PdecoratedType(final NOriginInfo origin, final Object c_te, final Object c_i) { this(origin, false, c_te, c_i); }
	public PdecoratedType(final boolean isUnique, final Object c_te, final Object c_i) { this(null, isUnique, c_te, c_i); }
	public PdecoratedType(final Object c_te, final Object c_i) { this(null, false, c_te, c_i); }
	public static final int i_te = 0;
	private Object child_te;
	/**
	 * Forces te on the first call and caches it; the value must be an NType.
	 */
	public final NType getChild_te() { final NType r = (NType) Util.demand(child_te); child_te = r; return r; }
	public static final int i_i = 1;
	private Object child_i;
	/**
	 * Forces i on the first call and caches it, like te.
	 */
	public final NType getChild_i() { final NType r = (NType) Util.demand(child_i); child_i = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:decoratedType"; }
	@Override public final int getNumberOfChildren() { return 2; }
	/**
	 * Index 0 is te and 1 is i; other indices yield null. This forces the child, unlike
	 * getChildLazy.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_te(); case 1: return getChild_i(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_te; case 1: return child_i; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 2 ? childNames[i] : null; }
	/**
	 * Both children are decorable, so the equations below read their synthesized attributes
	 * through childDecorated, using the inherited values defined at the end of
	 * initProductionAttributeDefinitions. Other indices give false.
	 */
	@Override public boolean isChildDecorable(final int i) { switch(i) { case 0: return true; case 1: return true; default: return false; } }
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
	 * Keeps the current origin and rebuilds from the context's lazy undecorated children, te then
	 * i.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PdecoratedType(origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1)); }
	/**
	 * A null annotation array returns this node; otherwise the copy shares both children and sets
	 * isUnique to false.
	 */
	@Override public PdecoratedType updateAnnos(final Object[] annos) { return annos == null ? this : new PdecoratedType(origin, false, child_te, child_i); }
	/**
	 * With a redex, the origin records this node, the redex and the notes; without one, only this
	 * node and the notes. isUnique and both lazy children carry over.
	 */
	@Override public PdecoratedType duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PdecoratedType(oi, isUnique, child_te, child_i);
	}
	/**
	 * Replaces only the origin, keeping isUnique and both children.
	 */
	@Override public PdecoratedType updateOriginInfo(final NOriginInfo oi) { return new PdecoratedType(oi, isUnique, child_te, child_i); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Type"); }
	public static final String[] childNames = new String[] {"te", "i"};
	public static final String[] childTypes = new String[] {"silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] synthesizedAttributes = new Lazy[NType.num_syn_attrs];
	/**
	 * Has one row per child. The rows start null and are allocated in the static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Each row is sized to the Type nonterminal's inherited attribute count. Without these two
		// lines, the stores at the end of initProductionAttributeDefinitions would throw
		// NullPointerException.
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
	}
	static void initProductionAttributeDefinitions() {
		// kindrep is the star kind whatever the children's kinds, built with a fresh construction
		// origin on each evaluation.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = (context) -> new PstarKind(context.originCtx.makeNewConstructionOrigin(true), false);
		// The free variables are the set union of both children's free variables, each passed to
		// PsetUnionTyVars as a lazy value.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = (context) -> PsetUnionTyVars.invoke(context.originCtx, context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
		// Takes each child's substituted result under the shared substitution and wraps both in a
		// new decoratedType, keeping te first and i second.
		synthesizedAttributes[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = (context) -> new PdecoratedType(context.originCtx.makeNewConstructionOrigin(true), false, ((DecoratedNode) context.childDecorated(0)).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), ((DecoratedNode) context.childDecorated(1)).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
		// Rebuilds the same way as substituted, using each child's flatRenamed instead.
		synthesizedAttributes[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = (context) -> new PdecoratedType(context.originCtx.makeNewConstructionOrigin(true), false, ((DecoratedNode) context.childDecorated(0)).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), ((DecoratedNode) context.childDecorated(1)).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
		// Concatenates the children's pretty forms; if te prints as T and i as I, the result is
		// "Decorated T with I".
		synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("Decorated " + ((DecoratedNode) context.childDecorated(0)).synthesized(Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type) + " with " + ((DecoratedNode) context.childDecorated(1)).synthesized(Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type));
		// The type name comes from te alone, so i never affects it.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = (context) -> ((DecoratedNode) context.childDecorated(0)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
		// isDecorated is true for every node of this production.
		synthesizedAttributes[Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type] = (context) -> true;
		// decoratedType is te as stored, not decorated and not substituted.
		synthesizedAttributes[Init.silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type] = (context) -> context.childAsIs(0);
		// asDecoratedType is this node itself in undecorated form.
		synthesizedAttributes[Init.silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type] = (context) -> context.undecorate();
		// inhSetMembers is taken from i only.
		synthesizedAttributes[Init.silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type] = (context) -> ((DecoratedNode) context.childDecorated(1)).synthesized(Init.silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type);
		// unifyInstanceDecorable is an empty substitution whatever the children are.
		synthesizedAttributes[Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type] = (context) -> PemptySubst.invoke(context.originCtx);
		// Each child receives the parent's substitution and boundVariables unchanged. As a result,
		// the children's substituted values above use the same substitution as this node.
		childInheritedAttributes[0][Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = (context) -> context.inherited(Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type);
		childInheritedAttributes[0][Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = (context) -> context.inherited(Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type);
		childInheritedAttributes[1][Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type] = (context) -> context.inherited(Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type);
		childInheritedAttributes[1][Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = (context) -> context.inherited(Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type);
	}

	public static final NodeFactory<NType> factory = new NodeFactory<NType>() {
		// args[0] becomes te and args[1] becomes i, and the origin records a new construction.
		@Override public NType invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PdecoratedType(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1]); }
		// Describes a two-argument function from two Types to a Type.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override public String toString() { return "silver:compiler:definition:type:decoratedType"; }
	};
	public static final RTTIManager.Prodleton<PdecoratedType> prodleton = new RTTIManager.Prodleton<PdecoratedType>() {
		@Override public PdecoratedType reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:Type"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:decoratedType");
			// A child count other than 2 throws SilverError naming the expected and actual counts.
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:type:decoratedType expected 2 child(ren), but got " + childASTs.length + ".");
		// Both children are reified against Type, so a child AST of any other type fails here.
		final Object c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
		final Object c_i = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			return new PdecoratedType(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_te, c_i);
		}
		// Builds without origin information, taking args in the same order as the factory.
		@Override public PdecoratedType constructDirect(final Object[] args, final Object[] annos) { return new PdecoratedType(null, false, args[0], args[1]); }
		@Override public String getName() { return "silver:compiler:definition:type:decoratedType"; }
		@Override public RTTIManager.Nonterminalton<NType> getNonterminalton() { return NType.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:decoratedType"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NType.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PdecoratedType> getProdleton() { return prodleton; }
}
