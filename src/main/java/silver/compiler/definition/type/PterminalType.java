/*
 * Models a terminal type as a Type node with one child, fn, whose value is read as a StringCatter.
 * The child may be stored unevaluated; it is forced on first access and the result is written back
 * in its place. Its printed form and type name both return that child as is, and its kind is
 * always a new star kind. Nodes come from the constructors, from factory, or from prodleton
 * reification, and every copying method hands the same stored child object to the new node.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PterminalType extends NType {
	public PterminalType(final NOriginInfo origin, final boolean isUnique, final Object c_fn) { super(origin, isUnique); this.child_fn = c_fn; }
	public PterminalType(final NOriginInfo origin, final Object c_fn) { this(origin, false, c_fn); }
	public PterminalType(final boolean isUnique, final Object c_fn) { this(null, isUnique, c_fn); }
	public PterminalType(final Object c_fn) { this(null, false, c_fn); }
	/**
	 * Index of the fn child, used by the positional child accessors below and by
	 * context.childAsIs(0).
	 */
	public static final int i_fn = 0;
	private Object child_fn;
	/**
	 * Forces the stored value, casts it to StringCatter and stores it back in child_fn, so later
	 * calls and later copies skip the evaluation.
	 */
	public final StringCatter getChild_fn() { final StringCatter r = (StringCatter) Util.demand(child_fn); child_fn = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:terminalType"; }
	@Override public final int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_fn(); default: return null; } }
	/**
	 * Returns the raw stored object, which may still be unevaluated.
	 */
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_fn; default: return null; } }
	/**
	 * Only index 0 is named, as fn.
	 */
	@Override public String getNameOfChild(final int i) { return i < 1 ? childNames[i] : null; }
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
	 * The child is taken from the decorated context in undecorated, lazy form rather than from
	 * child_fn.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PterminalType(origin, context.childUndecoratedLazy(0)); }
	/**
	 * A null array returns this node; otherwise the copy keeps the origin and the child but clears
	 * isUnique.
	 */
	@Override public PterminalType updateAnnos(final Object[] annos) { return annos == null ? this : new PterminalType(origin, false, child_fn); }
	@Override public PterminalType duplicate(final Node redex, final ConsCell notes) {
		// The copy's origin points back to this node, and to redex when one is given, while the
		// child object is shared with the original.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PterminalType(oi, isUnique, child_fn);
	}
	@Override public PterminalType updateOriginInfo(final NOriginInfo oi) { return new PterminalType(oi, isUnique, child_fn); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Type"); }
	public static final String[] childNames = new String[] {"fn"};
	public static final String[] childTypes = new String[] {null};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] synthesizedAttributes = new Lazy[NType.num_syn_attrs];
	/**
	 * One slot for the single child; nothing here assigns it, so it stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// Each demand creates a separate PstarKind, with its origin taken from the decoration
		// context.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = (context) -> new PstarKind(context.originCtx.makeNewConstructionOrigin(true), false);
		// childAsIs(0) returns the fn child unchanged, so a child holding Foo gives Foo for both
		// typepp and typeName.
		synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = (context) -> context.childAsIs(0);
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = (context) -> context.childAsIs(0);
	}

	public static final NodeFactory<NType> factory = new NodeFactory<NType>() {
		// args[0] becomes the fn child without being forced; annos is ignored.
		@Override public NType invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PterminalType(originCtx.makeNewConstructionOrigin(true), false, args[0]); }
		// The declared type is a one-argument function whose argument is a fresh type variable and
		// whose result is Type.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override public String toString() { return "silver:compiler:definition:type:terminalType"; }
	};
	public static final RTTIManager.Prodleton<PterminalType> prodleton = new RTTIManager.Prodleton<PterminalType>() {
		@Override public PterminalType reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:Type"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:terminalType");
			// Exactly one child AST is required; any other count throws a SilverError that reports
			// the count found.
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:type:terminalType expected 1 child(ren), but got " + childASTs.length + ".");
		// The child is reified against a fresh type variable, so no String type is imposed here;
		// getChild_fn's cast is where the value's type is first checked.
		final Object c_fn = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
			return new PterminalType(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_fn);
		}
		// args[0] becomes the child, and the node has no origin.
		@Override public PterminalType constructDirect(final Object[] args, final Object[] annos) { return new PterminalType(null, false, args[0]); }
		@Override public String getName() { return "silver:compiler:definition:type:terminalType"; }
		@Override public RTTIManager.Nonterminalton<NType> getNonterminalton() { return NType.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:terminalType"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NType.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PterminalType> getProdleton() { return prodleton; }
}
