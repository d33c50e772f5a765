/*
 * Represents a context that carries a message string, as a Context tree node with one lazily held
 * child and no annotations. Instances come from the constructors, the factory's invoke, the
 * prodleton's reify or constructDirect. Copies made by duplicate, updateOriginInfo and updateAnnos
 * share the same child, so an unevaluated message stays unevaluated. The two synthesized
 * attributes are written into the shared static table by initProductionAttributeDefinitions and
 * delegate to PperformContextSubstitution on the undecorated node. Until that method runs, the
 * table holds nulls.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PtypeErrorContext extends NContext {
	/**
	 * The child is kept exactly as passed and is only forced by getChild_msg or getChild.
	 */
	public PtypeErrorContext(final NOriginInfo origin, final boolean isUnique, final Object c_msg) { super(origin, isUnique); this.child_msg = c_msg; }
	public PtypeErrorContext(final NOriginInfo origin, final Object c_msg) { this(origin, false, c_msg); }
	public PtypeErrorContext(final boolean isUnique, final Object c_msg) { this(null, isUnique, c_msg); }
	public PtypeErrorContext(final Object c_msg) { this(null, false, c_msg); }
	public static final int i_msg = 0;
	private Object child_msg;
	/**
	 * Forces the message once and caches the evaluated StringCatter in the field. A non-string
	 * value fails at the cast.
	 */
	public final StringCatter getChild_msg() { final StringCatter r = (StringCatter) Util.demand(child_msg); child_msg = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:typeErrorContext"; }
	@Override public final int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_msg(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_msg; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 1 ? childNames[i] : null; }
	/**
	 * The message is never decorable, so every index answers false and no decoration site exists.
	 */
	@Override public boolean isChildDecorable(final int i) { switch(i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * The table has a single slot, so only index 0 is valid.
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
	 * Keeps this node's origin but resets uniqueness to false, while substituting the context's
	 * undecorated child.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PtypeErrorContext(origin, context.childUndecoratedLazy(0)); }
	/**
	 * The production has no annotations, so a non-null array only yields a fresh non-unique copy
	 * with the same origin and child. A null array returns this node itself.
	 */
	@Override public PtypeErrorContext updateAnnos(final Object[] annos) { return annos == null ? this : new PtypeErrorContext(origin, false, child_msg); }
	@Override public PtypeErrorContext duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the new origin records both this node and the redex. Without one, it
		// records only this node. Both variants take the given notes and the SET_AT_NEW_OIT tag.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		// Unlike updateAnnos, this copy keeps the current isUnique flag.
		return new PtypeErrorContext(oi, isUnique, child_msg);
	}
	/**
	 * Replaces only the origin and keeps the child and uniqueness.
	 */
	@Override public PtypeErrorContext updateOriginInfo(final NOriginInfo oi) { return new PtypeErrorContext(oi, isUnique, child_msg); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Context"); }
	public static final String[] childNames = new String[] {"msg"};
	public static final String[] childTypes = new String[] {null};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by NContext's synthesized-attribute count, so indices from Init line up with those of
	 * the other Context productions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NContext.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// Free variables come from typeFreeVars on the undecorated node, and that result is passed
		// through PsetUnionTyVarsAll under the decorated node's origin context.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = (context) -> PsetUnionTyVarsAll.invoke(context.originCtx, PperformContextSubstitution.typeFreeVars(context.undecorate()));
		// Equality compares the undecorated node with the value inherited as compareTo, so that
		// inherited attribute must be supplied before isEqual is demanded.
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context] = (context) -> PperformContextSubstitution.same(context.undecorate(), context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context));
	}

	public static final NodeFactory<NContext> factory = new NodeFactory<NContext>() {
		// args[0] is the message, and annos is ignored because there are no annotations.
		@Override public NContext invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PtypeErrorContext(originCtx.makeNewConstructionOrigin(true), false, args[0]); }
		// A one-argument function whose argument is typed as a fresh type variable and whose
		// result is Context.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:Context")); }
		@Override public String toString() { return "silver:compiler:definition:type:typeErrorContext"; }
	};
	public static final RTTIManager.Prodleton<PtypeErrorContext> prodleton = new RTTIManager.Prodleton<PtypeErrorContext>() {
		@Override public PtypeErrorContext reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The requested result type must unify with Context, and then there must be exactly
			// one child AST. Otherwise SilverError is thrown.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:Context"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:typeErrorContext");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:type:typeErrorContext expected 1 child(ren), but got " + childASTs.length + ".");
		// The message is reified against a fresh type variable, so its type is not constrained
		// here.
		final Object c_msg = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
			return new PtypeErrorContext(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_msg);
		}
		// Builds with a null origin. annos is unused.
		@Override public PtypeErrorContext constructDirect(final Object[] args, final Object[] annos) { return new PtypeErrorContext(null, false, args[0]); }
		@Override public String getName() { return "silver:compiler:definition:type:typeErrorContext"; }
		@Override public RTTIManager.Nonterminalton<NContext> getNonterminalton() { return NContext.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:typeErrorContext"; }
		@Override public int getChildCount() { return 1; }
		// No annotations, which is why every construction path ignores annos.
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NContext.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PtypeErrorContext> getProdleton() { return prodleton; }
}
