/*
 * Represents a named type variable as a tree node: one lazily held string child, plus kind and
 * varId annotations that are handed to the NTyVar base. Nodes come from the constructors, from the
 * factory's invoke (with a fresh construction origin), from the prodleton's reify (from an AST,
 * after checking its type and arity) or from constructDirect, and every path ends at the first
 * constructor. The static tables describe the single child and the empty local-attribute set to
 * the runtime. No synthesized attributes are defined, since initProductionAttributeDefinitions is
 * empty.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PtyVarNamed extends NTyVar {
	/**
	 * Only the uniqueness flag and the two annotations reach NTyVar. The child is stored as given,
	 * which may be an unevaluated thunk.
	 */
	public PtyVarNamed(final NOriginInfo origin, final boolean isUnique, final Object c_n, final Object a_silver_compiler_definition_type_kind, final Object a_silver_compiler_definition_type_varId) { super(isUnique, a_silver_compiler_definition_type_kind, a_silver_compiler_definition_type_varId); this.child_n = c_n; }
	public PtyVarNamed(final NOriginInfo origin, final Object c_n, final Object a_silver_compiler_definition_type_kind, final Object a_silver_compiler_definition_type_varId) { this(origin, false, c_n, a_silver_compiler_definition_type_kind, a_silver_compiler_definition_type_varId); }
	public PtyVarNamed(final boolean isUnique, final Object c_n, final Object a_silver_compiler_definition_type_kind, final Object a_silver_compiler_definition_type_varId) { this(null, isUnique, c_n, a_silver_compiler_definition_type_kind, a_silver_compiler_definition_type_varId); }
	public PtyVarNamed(final Object c_n, final Object a_silver_compiler_definition_type_kind, final Object a_silver_compiler_definition_type_varId) { this(null, false, c_n, a_silver_compiler_definition_type_kind, a_silver_compiler_definition_type_varId); }
	public static final int i_n = 0;
	private Object child_n;
	/**
	 * Forces the child on the first call and writes the result back over the field, so later calls
	 * and getChildLazy see the evaluated StringCatter instead of re-running the thunk. A value
	 * that is not a StringCatter fails here with a ClassCastException.
	 */
	public final StringCatter getChild_n() { final StringCatter r = (StringCatter) Util.demand(child_n); child_n = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:tyVarNamed"; }
	@Override public final int getNumberOfChildren() { return 1; }
	/**
	 * Index 0 is the only child, and any other index yields null instead of throwing.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_n(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_n; default: return null; } }
	/**
	 * Indices below 1 read childNames, so a negative index still reaches the array and throws.
	 */
	@Override public String getNameOfChild(final int i) { return i < 1 ? childNames[i] : null; }
	/**
	 * The string child is never decorable, so every index answers false.
	 */
	@Override public boolean isChildDecorable(final int i) { switch(i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * The table has one slot, so any index other than 0 throws ArrayIndexOutOfBoundsException.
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
	 * Rebuilds the node from the context's undecorated child, keeping both current annotations and
	 * passing a null origin.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PtyVarNamed(null, context.childUndecoratedLazy(0), anno_silver_compiler_definition_type_kind, anno_silver_compiler_definition_type_varId); }
	/**
	 * A null array returns this node unchanged. Otherwise each null slot keeps the current
	 * annotation, so annos {null, id} replaces only varId. The rebuilt node is never unique.
	 */
	@Override public PtyVarNamed updateAnnos(final Object[] annos) { return annos == null ? this : new PtyVarNamed(origin, false, child_n, annos[0] != null ? annos[0] : anno_silver_compiler_definition_type_kind, annos[1] != null ? annos[1] : anno_silver_compiler_definition_type_varId); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:TyVar"); }
	public static final String[] childNames = new String[] {"n"};
	public static final String[] childTypes = new String[] {null};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by NTyVar's synthesized-attribute count and left all null, because
	 * initProductionAttributeDefinitions fills nothing in.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NTyVar.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
	}
	static void initProductionAttributeDefinitions() {
	}

	public static final NodeFactory<NTyVar> factory = new NodeFactory<NTyVar>() {
		// args[0] is the child, and annos[0] and annos[1] are kind and varId, in that order.
		@Override public NTyVar invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PtyVarNamed(originCtx.makeNewConstructionOrigin(true), false, args[0], annos[0], annos[1]); }
		// Describes a one-argument function that takes the child, typed as a fresh type variable,
		// and yields TyVar.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:TyVar")); }
		@Override public String toString() { return "silver:compiler:definition:type:tyVarNamed"; }
	};
	public static final RTTIManager.Prodleton<PtyVarNamed> prodleton = new RTTIManager.Prodleton<PtyVarNamed>() {
		@Override public PtyVarNamed reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Reification first requires the requested result type to unify with TyVar and then
			// exactly one child AST. Either failure throws SilverError before anything is reified.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:TyVar"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:tyVarNamed");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:type:tyVarNamed expected 1 child(ren), but got " + childASTs.length + ".");
		// The child and both annotations are reified against fresh type variables, so their types
		// stay open here. annotationASTs must hold at least two entries, in kind, varId order.
		final Object c_n = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
		final Object a_silver_compiler_definition_type_kind = Reflection.reify(rules, new VarTypeRep(), annotationASTs[0]);
		final Object a_silver_compiler_definition_type_varId = Reflection.reify(rules, new VarTypeRep(), annotationASTs[1]);
			return new PtyVarNamed(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_n, a_silver_compiler_definition_type_kind, a_silver_compiler_definition_type_varId);
		}
		// Builds the node with no origin, using the same positional args and annos layout as the
		// factory.
		@Override public PtyVarNamed constructDirect(final Object[] args, final Object[] annos) { return new PtyVarNamed(null, false, args[0], annos[0], annos[1]); }
		@Override public String getName() { return "silver:compiler:definition:type:tyVarNamed"; }
		@Override public RTTIManager.Nonterminalton<NTyVar> getNonterminalton() { return NTyVar.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:tyVarNamed"; }
		@Override public int getChildCount() { return 1; }
		// Two annotations, matching annos[0] and annos[1] above.
		@Override public int getAnnoCount() { return 2; }
		@Override public String[] getOccursInh() { return NTyVar.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PtyVarNamed> getProdleton() { return prodleton; }
}
