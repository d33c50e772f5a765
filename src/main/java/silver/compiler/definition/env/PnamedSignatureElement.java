/*
 * Defines the node for one signature element, holding a name, a type and a sharing flag as lazily
 * forced children. Its synthesized attributes hand these children back unchanged, with the type
 * exposed under both typerep and elementDclType. The factory and prodleton build the node from an
 * argument array or from a reflected AST, and the prodleton checks the AST's shape first.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PnamedSignatureElement extends NNamedSignatureElement {
	/**
	 * Each child may arrive as a thunk; the getters below force it on first use and cache the
	 * result in the field.
	 */
	public PnamedSignatureElement(final NOriginInfo origin, final boolean isUnique, final Object c_elementName, final Object c_typerep, final Object c_elementShared) { super(isUnique); this.child_elementName = c_elementName; this.child_typerep = c_typerep; this.child_elementShared = c_elementShared; }
	public PnamedSignatureElement(final NOriginInfo origin, final Object c_elementName, final Object c_typerep, final Object c_elementShared) { this(origin, false, c_elementName, c_typerep, c_elementShared); }
	public PnamedSignatureElement(final boolean isUnique, final Object c_elementName, final Object c_typerep, final Object c_elementShared) { this(null, isUnique, c_elementName, c_typerep, c_elementShared); }
	public PnamedSignatureElement(final Object c_elementName, final Object c_typerep, final Object c_elementShared) { this(null, false, c_elementName, c_typerep, c_elementShared); }
	public static final int i_elementName = 0;
	private Object child_elementName;
	/**
	 * Forces and caches the name; a value other than a StringCatter fails the cast.
	 */
	public final StringCatter getChild_elementName() { final StringCatter r = (StringCatter) Util.demand(child_elementName); child_elementName = r; return r; }
	public static final int i_typerep = 1;
	private Object child_typerep;
	/**
	 * Type child. Signature renaming reads it through getChild(1), which calls this getter and
	 * therefore forces it.
	 */
	public final silver.compiler.definition.type.NType getChild_typerep() { final silver.compiler.definition.type.NType r = (silver.compiler.definition.type.NType) Util.demand(child_typerep); child_typerep = r; return r; }
	public static final int i_elementShared = 2;
	private Object child_elementShared;
	/**
	 * Once forced, the sharing flag is a boxed Boolean, and any other value fails the cast.
	 */
	public final Boolean getChild_elementShared() { final Boolean r = (Boolean) Util.demand(child_elementShared); child_elementShared = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:env:namedSignatureElement"; }
	@Override public final int getNumberOfChildren() { return 3; }
	/**
	 * Indices 0 to 2 force the child through its getter; an index above 2 yields null.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_elementName(); case 1: return getChild_typerep(); case 2: return getChild_elementShared(); default: return null; } }
	/**
	 * Returns the stored field unforced. Signature renaming relies on this to carry the name and
	 * flag over without evaluating them.
	 */
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_elementName; case 1: return child_typerep; case 2: return child_elementShared; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 3 ? childNames[i] : null; }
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
	 * Copies the decorated node's children lazily into a new node that has no origin.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PnamedSignatureElement(null, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2)); }
	/**
	 * This production has no annotations, so a non-null array only produces a copy that shares the
	 * same child fields.
	 */
	@Override public PnamedSignatureElement updateAnnos(final Object[] annos) { return annos == null ? this : new PnamedSignatureElement(origin, false, child_elementName, child_typerep, child_elementShared); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"); }
	public static final String[] childNames = new String[] {"elementName", "typerep", "elementShared"};
	/**
	 * Only the type child names a nonterminal; the name and the flag have null entries.
	 */
	public static final String[] childTypes = new String[] {null, "silver:compiler:definition:type:Type", null};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Filled by initProductionAttributeDefinitions; until then every entry is null, and
	 * getSynthesized returns that null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedSignatureElement.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
	}
	/**
	 * Each attribute returns the matching child as is, with no computation. typerep and
	 * elementDclType both read child 1, so the two always give the same value.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement] = (context) -> context.childAsIs(0);
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement] = (context) -> context.childAsIs(1);
		synthesizedAttributes[Init.silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_env_NamedSignatureElement] = (context) -> context.childAsIs(2);
		synthesizedAttributes[Init.silver_compiler_definition_env_elementDclType__ON__silver_compiler_definition_env_NamedSignatureElement] = (context) -> context.childAsIs(1);
	}

	public static final NodeFactory<NNamedSignatureElement> factory = new NodeFactory<NNamedSignatureElement>() {
		// Builds the node from args in the order name, type, flag and gives it a fresh
		// construction origin; annotations are ignored.
		@Override public NNamedSignatureElement invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PnamedSignatureElement(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1], args[2]); }
		// Three positional parameters: a type variable for the name, Type for the type, and a type
		// variable for the flag, yielding NamedSignatureElement.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:Type")), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")); }
		@Override public String toString() { return "silver:compiler:definition:env:namedSignatureElement"; }
	};
	public static final RTTIManager.Prodleton<PnamedSignatureElement> prodleton = new RTTIManager.Prodleton<PnamedSignatureElement>() {
		// Rejects a requested type that does not unify with NamedSignatureElement and a child
		// count other than three. It then reifies the name and flag against type variables and the
		// type child against Type.
		@Override public PnamedSignatureElement reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:namedSignatureElement");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:definition:env:namedSignatureElement expected 3 child(ren), but got " + childASTs.length + ".");
		final Object c_elementName = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
		final Object c_typerep = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
		final Object c_elementShared = Reflection.reify(rules, new VarTypeRep(), childASTs[2]);
			return new PnamedSignatureElement(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_elementName, c_typerep, c_elementShared);
		}
		// Builds the node from args with no origin.
		@Override public PnamedSignatureElement constructDirect(final Object[] args, final Object[] annos) { return new PnamedSignatureElement(null, false, args[0], args[1], args[2]); }
		@Override public String getName() { return "silver:compiler:definition:env:namedSignatureElement"; }
		@Override public RTTIManager.Nonterminalton<NNamedSignatureElement> getNonterminalton() { return NNamedSignatureElement.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:namedSignatureElement"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NNamedSignatureElement.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PnamedSignatureElement> getProdleton() { return prodleton; }
}
