/*
 * Represents a Type node whose content is the list held in its one child, inhs, and connects it to
 * the attribute, factory and reflection machinery. Its synthesized attributes give the kind (a new
 * PinhSetKind), a pretty-printed form in braces, the fixed type name InhSet, and inhSetMembers,
 * which is the child list itself. The child is stored as given and forced on first access through
 * getChild_inhs, which caches the forced list. Copies made by duplicate, updateOriginInfo and
 * updateAnnos share the same child value without forcing it, and differ only in origin or
 * isUnique.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PinhSetType extends NType {
	public PinhSetType(final NOriginInfo origin, final boolean isUnique, final Object c_inhs) { super(origin, isUnique); this.child_inhs = c_inhs; }
	public PinhSetType(final NOriginInfo origin, final Object c_inhs) { this(origin, false, c_inhs); }
	public PinhSetType(final boolean isUnique, final Object c_inhs) { this(null, isUnique, c_inhs); }
	public PinhSetType(final Object c_inhs) { this(null, false, c_inhs); }
	public static final int i_inhs = 0;
	private Object child_inhs;
	/**
	 * Util.demand forces inhs if it is still a thunk, and the write-back caches the list for later
	 * calls. A value that is not a ConsCell makes the cast throw.
	 */
	public final ConsCell getChild_inhs() { final ConsCell r = (ConsCell) Util.demand(child_inhs); child_inhs = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:inhSetType"; }
	@Override public final int getNumberOfChildren() { return 1; }
	/**
	 * Index 0 forces and returns the list. Other indices return null.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_inhs(); default: return null; } }
	/**
	 * Returns inhs as stored, which may still be unevaluated.
	 */
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_inhs; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 1 ? childNames[i] : null; }
	/**
	 * inhs is never decorated, so it needs no inherited attributes.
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
	 * Keeps this node's origin and rebuilds the node from the context's undecorated child 0, which
	 * is still lazy.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PinhSetType(origin, context.childUndecoratedLazy(0)); }
	/**
	 * A null annos array returns this node. Any other array gives a copy with isUnique false and
	 * the same unforced child.
	 */
	@Override public PinhSetType updateAnnos(final Object[] annos) { return annos == null ? this : new PinhSetType(origin, false, child_inhs); }
	@Override public PinhSetType duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		// The child is shared with the copy without being forced.
		return new PinhSetType(oi, isUnique, child_inhs);
	}
	@Override public PinhSetType updateOriginInfo(final NOriginInfo oi) { return new PinhSetType(oi, isUnique, child_inhs); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Type"); }
	public static final String[] childNames = new String[] {"inhs"};
	/**
	 * The null entry means inhs has no nonterminal type. Factory and reify likewise give it a type
	 * variable.
	 */
	public static final String[] childTypes = new String[] {null};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] synthesizedAttributes = new Lazy[NType.num_syn_attrs];
	/**
	 * The single row is left null because the child is not decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// Each evaluation builds a new PinhSetKind with a construction origin taken from the
		// context. Because PinhSetKind's isEqual checks only the production, these separate
		// instances still compare equal.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = (context) -> new PinhSetKind(context.originCtx.makeNewConstructionOrigin(true), false);
		// Wraps, in braces, the strings that PprettyTypeWith.strings produces from child 0, joined
		// with a comma and a space. For example, the strings a and b give {a, b}, and an empty
		// list gives {}.
		synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("{" + String.join(", ", PprettyTypeWith.strings((ConsCell) context.childAsIs(0))) + "}");
		// typeName is the fixed text InhSet for every node of this production, whatever its
		// members.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("InhSet");
		// Returns child 0 as the context holds it, with no copying, sorting or removal of
		// duplicates.
		synthesizedAttributes[Init.silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type] = (context) -> context.childAsIs(0);
	}

	public static final NodeFactory<NType> factory = new NodeFactory<NType>() {
		// args[0] becomes inhs unforced, and the arguments are not checked.
		@Override public NType invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PinhSetType(originCtx.makeNewConstructionOrigin(true), false, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override public String toString() { return "silver:compiler:definition:type:inhSetType"; }
	};
	public static final RTTIManager.Prodleton<PinhSetType> prodleton = new RTTIManager.Prodleton<PinhSetType>() {
		@Override public PinhSetType reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:Type"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:inhSetType");
			// Child count is checked before reifying, so a wrong count never reaches
			// Reflection.reify. For example, zero children give "expected 1 child(ren), but got
			// 0."
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:type:inhSetType expected 1 child(ren), but got " + childASTs.length + ".");
		// The child is reified against a fresh type variable rather than a fixed type.
		final Object c_inhs = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
			return new PinhSetType(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_inhs);
		}
		// Builds a node with no origin, passing args[0] through as the child.
		@Override public PinhSetType constructDirect(final Object[] args, final Object[] annos) { return new PinhSetType(null, false, args[0]); }
		@Override public String getName() { return "silver:compiler:definition:type:inhSetType"; }
		@Override public RTTIManager.Nonterminalton<NType> getNonterminalton() { return NType.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:inhSetType"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NType.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PinhSetType> getProdleton() { return prodleton; }
}
