/*
 * Represents an attribute declaration entry with three children (a full name, a list of bound type
 * variables and a type) plus sourceGrammar and sourceLocation annotations. The typed getters force
 * the lazily stored children on first use. initProductionAttributeDefinitions fills the shared
 * synthesizedAttributes table so that fullName yields the name, isSynthesized yields true and
 * typeScheme builds a polymorphic type from the bound variables and the type. The factory, the
 * prodleton's reify and constructDirect are the three ways instances are made. getSynthesized
 * returns null for any entry the initializer has not yet set, so the initializer must run first.
 */
package silver.compiler.extension.implicit_monads;

import common.*;
import common.exceptions.*;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.core.NOriginInfo;

/** The declaration of an attribute declared restricted synthesized: like the plain one, but known to be restricted. */
public final class PrestrictedSynDcl extends NAttributeDclInfo {
	/**
	 * Annotations are handed to the superclass; the children are kept exactly as passed, which may
	 * be thunks.
	 */
	public PrestrictedSynDcl(final NOriginInfo origin, final boolean isUnique, final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { super(origin, isUnique, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); this.child_fn = c_fn; this.child_bound = c_bound; this.child_ty = c_ty; }
	/**
	 * Same as the full constructor, with a null origin.
	 */
	public PrestrictedSynDcl(final boolean isUnique, final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, isUnique, c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	/**
	 * Positions of the three children, shared with getChild, getChildLazy and childNames.
	 */
	public static final int i_fn = 0;
	public static final int i_bound = 1;
	public static final int i_ty = 2;
	private Object child_fn;
	private Object child_bound;
	private Object child_ty;
	/**
	 * Util.demand forces the value and the result replaces the stored thunk, so each getter
	 * evaluates its child at most once.
	 */
	public final StringCatter getChild_fn() { final StringCatter r = (StringCatter) Util.demand(child_fn); child_fn = r; return r; }
	public final ConsCell getChild_bound() { final ConsCell r = (ConsCell) Util.demand(child_bound); child_bound = r; return r; }
	public final silver.compiler.definition.type.NType getChild_ty() { final silver.compiler.definition.type.NType r = (silver.compiler.definition.type.NType) Util.demand(child_ty); child_ty = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:implicit_monads:restrictedSynDcl"; }
	@Override public final int getNumberOfChildren() { return 3; }
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_fn(); case 1: return getChild_bound(); case 2: return getChild_ty(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_fn; case 1: return child_bound; case 2: return child_ty; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 3 ? childNames[i] : null; }
	/**
	 * Of the three children only ty (a Type) is decorated; the name and the variable list stay
	 * plain values.
	 */
	@Override public boolean isChildDecorable(final int i) { return i == 2; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Produces an undecorated copy: the type comes back undecorated through the context, fn and
	 * bound are reused as stored, the annotations carry over, the origin becomes null and isUnique
	 * becomes false.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PrestrictedSynDcl(null, false, child_fn, child_bound, context.childUndecoratedLazy(2), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation); }
	/**
	 * With a null array this node itself is returned. Otherwise a non-null annos[0] replaces
	 * sourceGrammar and a non-null annos[1] replaces sourceLocation; passing {g, null} changes
	 * only the grammar. The origin is kept and isUnique is false.
	 */
	@Override public PrestrictedSynDcl updateAnnos(final Object[] annos) { return annos == null ? this : new PrestrictedSynDcl(origin, false, child_fn, child_bound, child_ty, annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar, annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"); }
	public static final String[] childNames = new String[] {"fn", "bound", "ty"};
	/**
	 * Entries are null except for ty, the only child of nonterminal type.
	 */
	public static final String[] childTypes = new String[] {null, null, "silver:compiler:definition:type:Type"};
	public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
	/**
	 * Children 0 and 1 never receive an inherited-attribute array; child 2 gets one sized for
	 * Type.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static { childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs]; }

	static void initProductionAttributeDefinitions() {
		// The full name is the fn child as given, so fn g:y yields fullName g:y.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = context -> context.childAsIs(0);
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = context -> true;
		// Both the bound list and the type reach the polymorphic type through childAsIsLazy, so
		// this equation forces neither child itself.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = context -> new silver.compiler.definition.type.PpolyType(false, context.childAsIsLazy(1), context.childAsIsLazy(2));
	}

	public static final NodeFactory<NAttributeDclInfo> factory = new NodeFactory<NAttributeDclInfo>() {
		// Reads args[0], args[1] and args[2] as fn, bound and ty, and annos[0] and annos[1] as
		// sourceGrammar and sourceLocation; the origin marks construction from originCtx.
		@Override public NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PrestrictedSynDcl(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1], args[2], annos[0], annos[1]); }
		// Function of three positional parameters (String, [TyVar], Type) to AttributeDclInfo,
		// with the two annotations as named parameters in invoke's order.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")); }
		@Override public String toString() { return "silver:compiler:extension:implicit_monads:restrictedSynDcl"; }
	};
	public static final RTTIManager.Prodleton<PrestrictedSynDcl> prodleton = new RTTIManager.Prodleton<PrestrictedSynDcl>() {
		@Override public PrestrictedSynDcl reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The requested result type must unify with AttributeDclInfo, and there must be
			// exactly three child ASTs; otherwise reify throws a SilverError.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:extension:implicit_monads:restrictedSynDcl");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:extension:implicit_monads:restrictedSynDcl expected 3 child(ren), but got " + childASTs.length + ".");
			// Each child and annotation is reified at its declared type, taken by position.
			final Object c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			final Object c_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
			final Object c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
			final Object a_sg = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			final Object a_sl = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			// The origin records the source AST and rules and is marked as set from reification.
			return new PrestrictedSynDcl(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_fn, c_bound, c_ty, a_sg, a_sl);
		}
		// Positional construction with no origin and isUnique false.
		@Override public PrestrictedSynDcl constructDirect(final Object[] args, final Object[] annos) { return new PrestrictedSynDcl(null, false, args[0], args[1], args[2], annos[0], annos[1]); }
		@Override public String getName() { return "silver:compiler:extension:implicit_monads:restrictedSynDcl"; }
		@Override public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() { return NAttributeDclInfo.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:env:AttributeDclInfo ::= String [silver:compiler:definition:type:TyVar] silver:compiler:definition:type:Type)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 2; }
		@Override public String[] getOccursInh() { return NAttributeDclInfo.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PrestrictedSynDcl> getProdleton() { return prodleton; }
}
