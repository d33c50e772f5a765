/*
 * Represents an OccursDclInfo entry with three children: a string (fnat), the attribute's Type
 * (atty) and an InstDclInfo base declaration (baseDcl). The children are stored as given and
 * forced on demand by the typed getters. The static table synthesizedAttributes is shared by all
 * instances and gets its equations from initProductionAttributeDefinitions, which must run before
 * getSynthesized returns anything but null. The full name is reached through the base declaration:
 * the typeName of its typerep2 Type. The attribute type name and the mono type scheme come from
 * the attribute Type.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PoccursSuperDcl extends NOccursDclInfo {
	/**
	 * Main constructor; the other three delegate here, filling in a null origin, a false
	 * uniqueness flag, or both. Uniqueness and the two annotations go to the superclass. The
	 * children are stored unforced.
	 */
	public PoccursSuperDcl(final NOriginInfo origin, final boolean isUnique, final Object c_fnat, final Object c_atty, final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { super(isUnique, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); this.child_fnat = c_fnat; this.child_atty = c_atty; this.child_baseDcl = c_baseDcl; }
	public PoccursSuperDcl(final NOriginInfo origin, final Object c_fnat, final Object c_atty, final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(origin, false, c_fnat, c_atty, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public PoccursSuperDcl(final boolean isUnique, final Object c_fnat, final Object c_atty, final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, isUnique, c_fnat, c_atty, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public PoccursSuperDcl(final Object c_fnat, final Object c_atty, final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, false, c_fnat, c_atty, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	/**
	 * These slot numbers must agree with the getChild and getChildLazy switches, with childNames
	 * and childTypes, and with the order of args in factory and reify.
	 */
	public static final int i_fnat = 0;
	private Object child_fnat;
	/**
	 * Util.demand forces the stored value, and the cast result is written back to the field, so
	 * each later access returns the forced child. A non-string child fails here with
	 * ClassCastException.
	 */
	public final StringCatter getChild_fnat() { final StringCatter r = (StringCatter) Util.demand(child_fnat); child_fnat = r; return r; }
	public static final int i_atty = 1;
	private Object child_atty;
	public final silver.compiler.definition.type.NType getChild_atty() { final silver.compiler.definition.type.NType r = (silver.compiler.definition.type.NType) Util.demand(child_atty); child_atty = r; return r; }
	public static final int i_baseDcl = 2;
	private Object child_baseDcl;
	/**
	 * Slot 2 must hold an InstDclInfo node; the forced value replaces the field just as for the
	 * other children.
	 */
	public final NInstDclInfo getChild_baseDcl() { final NInstDclInfo r = (NInstDclInfo) Util.demand(child_baseDcl); child_baseDcl = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:env:occursSuperDcl"; }
	@Override public final int getNumberOfChildren() { return 3; }
	/**
	 * Forces through the typed getters; an index outside 0 to 2 returns null.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_fnat(); case 1: return getChild_atty(); case 2: return getChild_baseDcl(); default: return null; } }
	/**
	 * Returns the stored field unchanged. It holds an unevaluated value until a getter has run and
	 * the forced value afterwards.
	 */
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_fnat; case 1: return child_atty; case 2: return child_baseDcl; default: return null; } }
	/**
	 * Example: 2 maps to "baseDcl", while 3 or more returns null.
	 */
	@Override public String getNameOfChild(final int i) { return i < 3 ? childNames[i] : null; }
	/**
	 * With only a default branch, no child is decorable, and no decoration site exists for
	 * getChildDecSite to return.
	 */
	@Override public boolean isChildDecorable(final int i) { switch(i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * This class never fills the rows of childInheritedAttributes; the lookup simply reads that
	 * static array.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	/**
	 * No locals exist, since num_local_attrs is 0, so every local array is empty and any index
	 * given to the local accessors is out of range.
	 */
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return null; }
	@Override public boolean isLocalDecorable(final int i) { return false; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	/**
	 * Looked up by Init slot number; null for slots with no equation in this production.
	 */
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Produces an undecorated copy: each child comes from the context's childUndecoratedLazy, the
	 * annotations are this node's own, and the origin is null.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PoccursSuperDcl(null, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation); }
	/**
	 * A null array returns this node unchanged. Otherwise a fresh node shares the child fields and
	 * origin, with uniqueness false, and each non-null annotation entry overrides the current one;
	 * for example, {g, null} swaps in g as sourceGrammar and keeps sourceLocation.
	 */
	@Override public PoccursSuperDcl updateAnnos(final Object[] annos) { return annos == null ? this : new PoccursSuperDcl(origin, false, child_fnat, child_atty, child_baseDcl, annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar, annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"); }
	public static final String[] childNames = new String[] {"fnat", "atty", "baseDcl"};
	/**
	 * The first entry is null because fnat is a string, not a nonterminal; the factory type and
	 * reify both give that slot a VarTypeRep.
	 */
	public static final String[] childTypes = new String[] {null, "silver:compiler:definition:type:Type", "silver:compiler:definition:env:InstDclInfo"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized for all attributes of the nonterminal, so the shared slot numbers from Init index it
	 * directly.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NOccursDclInfo.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// The string child is returned unforced, just as it is stored.
		synthesizedAttributes[Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = (context) -> context.childAsIs(0);
		// Two steps: take the typerep2 Type from the InstDclInfo in child 2, then read that Type's
		// typeName. The full name therefore follows the base declaration rather than any child of
		// this node.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = (context) -> ((silver.compiler.definition.type.NType) ((NInstDclInfo) context.childAsIs(2)).synthesized(Init.silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
		synthesizedAttributes[Init.silver_compiler_definition_env_attrTypeName__ON__silver_compiler_definition_env_OccursDclInfo] = (context) -> ((silver.compiler.definition.type.NType) context.childAsIs(1)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
		// Builds the scheme over child 1, the attribute Type, handed over lazily so it is not
		// forced here.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = (context) -> new silver.compiler.definition.type.PmonoType(false, context.childAsIsLazy(1));
	}

	/**
	 * args[0] to args[2] fill fnat, atty and baseDcl in order, and annos[0] and annos[1] fill the
	 * source grammar and location. The origin comes from originCtx.
	 */
	public static final NodeFactory<NOccursDclInfo> factory = new NodeFactory<NOccursDclInfo>() {
		@Override public NOccursDclInfo invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PoccursSuperDcl(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1], args[2], annos[0], annos[1]); }
		// Read outward: a three-parameter function over a type variable, Type and InstDclInfo,
		// yielding OccursDclInfo.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")); }
		@Override public String toString() { return "silver:compiler:definition:env:occursSuperDcl"; }
	};
	public static final RTTIManager.Prodleton<PoccursSuperDcl> prodleton = new RTTIManager.Prodleton<PoccursSuperDcl>() {
		@Override public PoccursSuperDcl reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The requested type must unify with OccursDclInfo; otherwise reification stops before
			// any child is built.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:occursSuperDcl");
			// For example, four ASTs would raise "expected 3 child(ren), but got 4."
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:definition:env:occursSuperDcl expected 3 child(ren), but got " + childASTs.length + ".");
		// Children are reified in slot order against their slot types. The string child and the
		// two annotations take a fresh type variable.
		final Object c_fnat = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
		final Object c_atty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
		final Object c_baseDcl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), childASTs[2]);
		final Object a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new VarTypeRep(), annotationASTs[0]);
		final Object a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new VarTypeRep(), annotationASTs[1]);
			// The origin ties the node to the AST and rules it was reified from.
			return new PoccursSuperDcl(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_fnat, c_atty, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		// Builds the node from positional arrays with no origin context, so the origin is null.
		@Override public PoccursSuperDcl constructDirect(final Object[] args, final Object[] annos) { return new PoccursSuperDcl(null, false, args[0], args[1], args[2], annos[0], annos[1]); }
		@Override public String getName() { return "silver:compiler:definition:env:occursSuperDcl"; }
		@Override public RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton() { return NOccursDclInfo.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:occursSuperDcl"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 2; }
		@Override public String[] getOccursInh() { return NOccursDclInfo.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PoccursSuperDcl> getProdleton() { return prodleton; }
}
