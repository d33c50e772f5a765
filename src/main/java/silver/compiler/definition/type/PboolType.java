/*
 * Represents the Boolean type as a childless Type node. Its synthesized equations are installed
 * once into a static table by initProductionAttributeDefinitions. They give the node star kind and
 * render it as "Boolean" for both its pretty form and its type name. duplicate, updateOriginInfo
 * and updateAnnos make copies with new origin data. The factory and prodleton build fresh
 * instances for ordinary and reflective construction.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PboolType extends NType {
	public PboolType(final NOriginInfo origin, final boolean isUnique) { super(origin, isUnique);  }
	public PboolType(final NOriginInfo origin) { this(origin, false); }
	public PboolType(final boolean isUnique) { this(null, isUnique); }

	@Override public String getName() { return "silver:compiler:definition:type:boolType"; }
	@Override public final int getNumberOfChildren() { return 0; }
	/**
	 * There are no children, so every index falls to the default and yields null.
	 */
	@Override public Object getChild(final int i) { switch(i) {  default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) {  default: return null; } }
	/**
	 * childNames is empty, so no index returns a name; any non-negative index yields null.
	 */
	@Override public String getNameOfChild(final int i) { return i < 0 ? childNames[i] : null; }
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
	 * With no children to rebuild, undecorating makes a new node that keeps the current origin.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PboolType(origin); }
	/**
	 * A null annotation array returns this node; any other array yields a copy that keeps origin
	 * but has isUnique false.
	 */
	@Override public PboolType updateAnnos(final Object[] annos) { return annos == null ? this : new PboolType(origin, false); }
	/**
	 * When a redex is given, the new origin records this node, the redex and the notes; otherwise
	 * it records only this node and the notes. isUnique carries over either way.
	 */
	@Override public PboolType duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PboolType(oi, isUnique);
	}
	/**
	 * Replaces only the origin and keeps isUnique, whereas updateAnnos resets it to false.
	 */
	@Override public PboolType updateOriginInfo(final NOriginInfo oi) { return new PboolType(oi, isUnique); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Type"); }
	public static final String[] childNames = new String[] {};
	public static final String[] childTypes = new String[] {};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] synthesizedAttributes = new Lazy[NType.num_syn_attrs];
	/**
	 * Has zero rows because there are no children to receive inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// kindrep is the star kind, and each evaluation of the equation builds it with a fresh
		// construction origin.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = (context) -> new PstarKind(context.originCtx.makeNewConstructionOrigin(true), false);
		// typepp and the env typeName below both yield the fixed text "Boolean".
		synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("Boolean");
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("Boolean");
	}

	public static final NodeFactory<NType> factory = new NodeFactory<NType>() {
		// Ignores args and annos, since the production takes neither.
		@Override public NType invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PboolType(originCtx.makeNewConstructionOrigin(true), false); }
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override public String toString() { return "silver:compiler:definition:type:boolType"; }
	};
	public static final RTTIManager.Prodleton<PboolType> prodleton = new RTTIManager.Prodleton<PboolType>() {
		@Override public PboolType reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:Type"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:boolType");
			// Any child AST is an error; one child, for example, gives "expected 0 child(ren), but
			// got 1".
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:definition:type:boolType expected 0 child(ren), but got " + childASTs.length + ".");
			return new PboolType(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false);
		}
		// Builds with no origin and ignores both arrays.
		@Override public PboolType constructDirect(final Object[] args, final Object[] annos) { return new PboolType(null, false); }
		@Override public String getName() { return "silver:compiler:definition:type:boolType"; }
		@Override public RTTIManager.Nonterminalton<NType> getNonterminalton() { return NType.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:boolType"; }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NType.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PboolType> getProdleton() { return prodleton; }
}
