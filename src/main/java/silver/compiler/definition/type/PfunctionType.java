/*
 * Defines the function Type production, which holds a positional parameter count and a list of
 * named parameters as two lazily forced children. Its kind is a constructor kind whose arity is
 * the positional count plus the number of named parameters plus one for the result, and it prints
 * as "Function". Equations live in static arrays filled by initProductionAttributeDefinitions;
 * copies keep both children and change only origin information and the uniqueness flag. Nodes come
 * from the factory, direct construction or reification of two child ASTs.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PfunctionType extends NType {
	/**
	 * Every other constructor delegates here with a null origin or false isUnique; both children
	 * are stored as passed and may be unforced.
	 */
	public PfunctionType(final NOriginInfo origin, final boolean isUnique, final Object c_params, final Object c_namedParams) { super(origin, isUnique); this.child_params = c_params; this.child_namedParams = c_namedParams; }
	public PfunctionType(final NOriginInfo origin, final Object c_params, final Object c_namedParams) { this(origin, false, c_params, c_namedParams); }
	public PfunctionType(final boolean isUnique, final Object c_params, final Object c_namedParams) { this(null, isUnique, c_params, c_namedParams); }
	public PfunctionType(final Object c_params, final Object c_namedParams) { this(null, false, c_params, c_namedParams); }
	public static final int i_params = 0;
	private Object child_params;
	/**
	 * Demands the stored count, casts it to Integer and caches it in the field so later calls skip
	 * the demand.
	 */
	public final Integer getChild_params() { final Integer r = (Integer) Util.demand(child_params); child_params = r; return r; }
	public static final int i_namedParams = 1;
	private Object child_namedParams;
	/**
	 * Forces the named parameter list, casts it to ConsCell and stores it back in place of the
	 * unforced value.
	 */
	public final ConsCell getChild_namedParams() { final ConsCell r = (ConsCell) Util.demand(child_namedParams); child_namedParams = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:functionType"; }
	@Override public final int getNumberOfChildren() { return 2; }
	/**
	 * Index 0 is params and 1 is namedParams, both forced on access; other indexes give null.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_params(); case 1: return getChild_namedParams(); default: return null; } }
	/**
	 * Returns the children exactly as stored, without forcing them.
	 */
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_params; case 1: return child_namedParams; default: return null; } }
	/**
	 * Indexes 0 and 1 map to "params" and "namedParams"; 2 or more gives null, and a negative
	 * index throws from the array.
	 */
	@Override public String getNameOfChild(final int i) { return i < 2 ? childNames[i] : null; }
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
	 * Rebuilds the node from both undecorated children of the context, keeping this origin and
	 * resetting isUnique to false.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PfunctionType(origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1)); }
	/**
	 * Null annotations keep this node; otherwise a copy with the same children and isUnique false
	 * is returned.
	 */
	@Override public PfunctionType updateAnnos(final Object[] annos) { return annos == null ? this : new PfunctionType(origin, false, child_params, child_namedParams); }
	@Override public PfunctionType duplicate(final Node redex, final ConsCell notes) {
		// The new origin records the redex too when one is given, and otherwise just this node and
		// the notes.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PfunctionType(oi, isUnique, child_params, child_namedParams);
	}
	@Override public PfunctionType updateOriginInfo(final NOriginInfo oi) { return new PfunctionType(oi, isUnique, child_params, child_namedParams); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Type"); }
	public static final String[] childNames = new String[] {"params", "namedParams"};
	/**
	 * Neither child has a recorded type name; the factory and reification also treat both as type
	 * variables.
	 */
	public static final String[] childTypes = new String[] {null, null};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Only three slots are set below; the rest stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NType.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// The arity counts positional parameters, named parameters and one extra for the result;
		// for example params 2 with one named parameter passes 2 + 1 + 1 = 4 to constructorKind.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = (context) -> PprettyKind.constructorKind(context.originCtx, (Integer) context.childAsIs(0) + ((ConsCell) context.childAsIs(1)).length() + 1);
		// typepp and typeName are both the fixed text "Function".
		synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("Function");
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("Function");
	}

	public static final NodeFactory<NType> factory = new NodeFactory<NType>() {
		// args[0] becomes params and args[1] namedParams, both unforced; annos is ignored.
		@Override public NType invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PfunctionType(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1]); }
		// Describes a two-argument function from two unconstrained types to Type.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new VarTypeRep()), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override public String toString() { return "silver:compiler:definition:type:functionType"; }
	};
	public static final RTTIManager.Prodleton<PfunctionType> prodleton = new RTTIManager.Prodleton<PfunctionType>() {
		@Override public PfunctionType reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The result type must unify with Type and exactly two child ASTs must be present,
			// otherwise a SilverError is thrown.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:Type"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:functionType");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:type:functionType expected 2 child(ren), but got " + childASTs.length + ".");
		// Each child is reified against an unconstrained type variable, in order params then
		// namedParams.
		final Object c_params = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
		final Object c_namedParams = Reflection.reify(rules, new VarTypeRep(), childASTs[1]);
			// The origin records origAST and marks the node as produced by reification.
			return new PfunctionType(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_params, c_namedParams);
		}
		// Builds with a null origin, taking args[0] and args[1] as the two children.
		@Override public PfunctionType constructDirect(final Object[] args, final Object[] annos) { return new PfunctionType(null, false, args[0], args[1]); }
		@Override public String getName() { return "silver:compiler:definition:type:functionType"; }
		@Override public RTTIManager.Nonterminalton<NType> getNonterminalton() { return NType.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:functionType"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NType.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PfunctionType> getProdleton() { return prodleton; }
}
