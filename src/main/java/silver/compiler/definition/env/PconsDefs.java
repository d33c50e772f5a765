/*
 * A cons cell of a definition list, where child h is one definition and child t the remaining
 * definitions. The seven list attributes are typeList, valueList, attrList, instList,
 * prodOccursList, prodDclList and dispatchDclList. Each one is the head's list joined to the
 * tail's list by the lazy append helper, so the tail's list is asked for only once the head's
 * entries are used up. Both children are decorable and their inherited tables are allocated, but
 * initProductionAttributeDefinitions assigns no inherited equations to them here.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PconsDefs extends NDefs {
	/**
	 * Children are kept as given and forced lazily by the typed getters; only isUnique is passed
	 * to the superclass.
	 */
	public PconsDefs(final NOriginInfo origin, final boolean isUnique, final Object c_h, final Object c_t) { super(isUnique); this.child_h = c_h; this.child_t = c_t; }
	public PconsDefs(final NOriginInfo origin, final Object c_h, final Object c_t) { this(origin, false, c_h, c_t); }
	public PconsDefs(final boolean isUnique, final Object c_h, final Object c_t) { this(null, isUnique, c_h, c_t); }
	public PconsDefs(final Object c_h, final Object c_t) { this(null, false, c_h, c_t); }
	public static final int i_h = 0;
	private Object child_h;
	/**
	 * Forcing caches the evaluated node back into the field, so the demand happens once. A value
	 * that is not a Def fails the cast.
	 */
	public final NDef getChild_h() { final NDef r = (NDef) Util.demand(child_h); child_h = r; return r; }
	public static final int i_t = 1;
	private Object child_t;
	public final NDefs getChild_t() { final NDefs r = (NDefs) Util.demand(child_t); child_t = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:env:consDefs"; }
	@Override public final int getNumberOfChildren() { return 2; }
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_h(); case 1: return getChild_t(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_h; case 1: return child_t; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 2 ? childNames[i] : null; }
	/**
	 * Both children are decorable, matching the childDecorated and childDecoratedSynthesizedLazy
	 * calls in the equations below.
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
	 * Rebuilds the node from the undecorated children's lazy values, passing null as the origin.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PconsDefs(null, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1)); }
	/**
	 * A non-null annotation array gives a copy with the same children and isUnique false; with
	 * null, the node itself is returned.
	 */
	@Override public PconsDefs updateAnnos(final Object[] annos) { return annos == null ? this : new PconsDefs(origin, false, child_h, child_t); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:Defs"); }
	public static final String[] childNames = new String[] {"h", "t"};
	public static final String[] childTypes = new String[] {"silver:compiler:definition:env:Def", "silver:compiler:definition:env:Defs"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] synthesizedAttributes = new Lazy[NDefs.num_syn_attrs];
	/**
	 * One row per child. Both rows are allocated in the static block, each sized by its child's
	 * nonterminal inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[NDef.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NDefs.num_inh_attrs];
	}
	/**
	 * Must run before decoration. It fills the seven synthesized slots with equations of the same
	 * shape, each reading the head's attribute when evaluated and the tail's attribute through a
	 * lazy value.
	 */
	static void initProductionAttributeDefinitions() {
		// For example, a head typeList of [a, b] and a tail typeList of [c] gives [a, b, c]. The
		// tail's list is requested only when the walk gets past b.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Defs] = (context) -> PconsDefs.append(context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Defs));
		synthesizedAttributes[Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Defs] = (context) -> PconsDefs.append(context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Defs));
		synthesizedAttributes[Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Defs] = (context) -> PconsDefs.append(context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Defs));
		synthesizedAttributes[Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Defs] = (context) -> PconsDefs.append(context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Defs));
		synthesizedAttributes[Init.silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Defs] = (context) -> PconsDefs.append(context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Def), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Defs));
		synthesizedAttributes[Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Defs] = (context) -> PconsDefs.append(context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Def), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Defs));
		synthesizedAttributes[Init.silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Defs] = (context) -> PconsDefs.append(context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Def), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Defs));
	}
	/**
	 * Lazy append: it forces only the first list. If that list is empty, the second list is
	 * returned as-is. Otherwise the head is copied lazily and the rest is deferred in a thunk.
	 * Walking k cells forces k cells of a, and b is demanded only once a runs out. b is not
	 * copied, so its cells are shared with the result. For example, append([x], [y, z]) gives x
	 * followed by a thunk that, when forced, returns the [y, z] list itself.
	 */
	public static ConsCell append(final Object a, final Object b) { final ConsCell l = (ConsCell) Util.demand(a); return l.nil() ? (ConsCell) Util.demand(b) : new ConsCell(l.headLazy(), new Thunk<Object>(() -> append(l.tail(), b))); }

	public static final NodeFactory<NDefs> factory = new NodeFactory<NDefs>() {
		// args[0] is the head Def and args[1] the tail Defs; the factory records a construction
		// origin.
		@Override public NDefs invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PconsDefs(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Def")), new BaseTypeRep("silver:compiler:definition:env:Defs")), new BaseTypeRep("silver:compiler:definition:env:Defs")); }
		@Override public String toString() { return "silver:compiler:definition:env:consDefs"; }
	};
	public static final RTTIManager.Prodleton<PconsDefs> prodleton = new RTTIManager.Prodleton<PconsDefs>() {
		@Override public PconsDefs reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Fails unless the requested type unifies with Defs.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:Defs"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:consDefs");
			// The child count must be exactly two; for example, three child ASTs give "expected 2
			// child(ren), but got 3."
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:env:consDefs expected 2 child(ren), but got " + childASTs.length + ".");
		// The head is reified as a Def and the tail as Defs, both before the node is built.
		final Object c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:Def"), childASTs[0]);
		final Object c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:Defs"), childASTs[1]);
			// The origin links the node to the AST and the rules it was reified from.
			return new PconsDefs(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_h, c_t);
		}
		// Skips all checks and carries no origin.
		@Override public PconsDefs constructDirect(final Object[] args, final Object[] annos) { return new PconsDefs(null, false, args[0], args[1]); }
		@Override public String getName() { return "silver:compiler:definition:env:consDefs"; }
		@Override public RTTIManager.Nonterminalton<NDefs> getNonterminalton() { return NDefs.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:consDefs"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NDefs.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PconsDefs> getProdleton() { return prodleton; }
}
