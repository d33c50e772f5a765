/*
 * Represents one step of a constraint list: a head Constraint, a separator token and a tail
 * ConstraintList. Its synthesized attributes combine head and tail. The head's contexts, defs and
 * occursDefs are appended to the tail's, and the two unparse strings are joined with a comma.
 * Inherited attributes such as env and constraintPos are copied from the list node down to its
 * children. The static block allocates inherited tables for the two decorable children before
 * initProductionAttributeDefinitions fills them and the synthesized table. A factory and a
 * prodleton build nodes from argument arrays or from reified ASTs.
 */
package silver.compiler.definition.type.syntax;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PconsConstraint extends NConstraintList {
	/**
	 * Primary constructor. The list has no annotations, so only origin and isUnique go to the
	 * superclass, and all three children are stored unforced until a getter runs.
	 */
	public PconsConstraint(final NOriginInfo origin, final boolean isUnique, final Object c_h, final Object c_comma, final Object c_t) { super(origin, isUnique); this.child_h = c_h; this.child_comma = c_comma; this.child_t = c_t; }
	public PconsConstraint(final NOriginInfo origin, final Object c_h, final Object c_comma, final Object c_t) { this(origin, false, c_h, c_comma, c_t); }
	public PconsConstraint(final boolean isUnique, final Object c_h, final Object c_comma, final Object c_t) { this(null, isUnique, c_h, c_comma, c_t); }
	public PconsConstraint(final Object c_h, final Object c_comma, final Object c_t) { this(null, false, c_h, c_comma, c_t); }
	public static final int i_h = 0;
	private Object child_h;
	/**
	 * Forces the head, caches the result back into the field and casts it to NConstraint.
	 */
	public final NConstraint getChild_h() { final NConstraint r = (NConstraint) Util.demand(child_h); child_h = r; return r; }
	public static final int i_comma = 1;
	private Object child_comma;
	/**
	 * The separator is typed only as Object. It is forced and cached like the other children but
	 * is never decorated.
	 */
	public final Object getChild_comma() { final Object r = (Object) Util.demand(child_comma); child_comma = r; return r; }
	public static final int i_t = 2;
	private Object child_t;
	/**
	 * Forces and caches the tail, which is itself a ConstraintList node.
	 */
	public final NConstraintList getChild_t() { final NConstraintList r = (NConstraintList) Util.demand(child_t); child_t = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:syntax:consConstraint"; }
	@Override public final int getNumberOfChildren() { return 3; }
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_h(); case 1: return getChild_comma(); case 2: return getChild_t(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_h; case 1: return child_comma; case 2: return child_t; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 3 ? childNames[i] : null; }
	/**
	 * Only head and tail can be decorated. Index 1, the comma, and out-of-range indexes return
	 * false.
	 */
	@Override public boolean isChildDecorable(final int i) { switch(i) { case 0: return true; case 2: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Row 1 is never allocated, so the comma's entry is null.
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
	 * The copy carries the context's undecorated children and keeps the origin; isUnique resets to
	 * false.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PconsConstraint(origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2)); }
	/**
	 * This production has no annotations, so the array's contents are ignored. Any non-null array
	 * only yields a fresh copy with isUnique false.
	 */
	@Override public PconsConstraint updateAnnos(final Object[] annos) { return annos == null ? this : new PconsConstraint(origin, false, child_h, child_comma, child_t); }
	@Override public PconsConstraint duplicate(final Node redex, final ConsCell notes) {
		// The new origin names this node, and also the redex when one is given. Both forms keep
		// the notes, and the copy below keeps isUnique.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PconsConstraint(oi, isUnique, child_h, child_comma, child_t);
	}
	@Override public PconsConstraint updateOriginInfo(final NOriginInfo oi) { return new PconsConstraint(oi, isUnique, child_h, child_comma, child_t); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"); }
	public static final String[] childNames = new String[] {"h", "comma", "t"};
	/**
	 * Head and tail carry their nonterminal names. The comma's entry is null, matching the fresh
	 * type variable it is reified against.
	 */
	public static final String[] childTypes = new String[] {"silver:compiler:definition:type:syntax:Constraint", null, "silver:compiler:definition:type:syntax:ConstraintList"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] synthesizedAttributes = new Lazy[NConstraintList.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		// Rows for head and tail are sized by each nonterminal's inherited attribute count. This
		// runs at class initialization, before initProductionAttributeDefinitions writes into
		// these rows; without it those writes would throw NullPointerException.
		childInheritedAttributes[0] = new Lazy[NConstraint.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NConstraintList.num_inh_attrs];
	}
	static void initProductionAttributeDefinitions() {
		// For contexts, the head's value is demanded at once, while the tail's is passed to append
		// as a lazy value, so it is computed only if append forces it.
		synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList] = (context) -> silver.compiler.definition.env.PconsDefs.append(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList));
		// defs is combined in the same head-then-tail order as contexts.
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList] = (context) -> silver.compiler.definition.env.PconsDefs.append(context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList));
		// occursDefs is also combined in head-then-tail order, with the tail again passed lazily.
		synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList] = (context) -> silver.compiler.definition.env.PconsDefs.append(context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList));
		// unparse joins the two strings with a comma and space, and both are demanded eagerly. For
		// example, head "a" and tail "b" give "a, b".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList] = (context) -> new StringCatter(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint) + ", " + context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList));
		// The head receives env and constraintPos unchanged from this list node.
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint] = (context) -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
		childInheritedAttributes[0][Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint] = (context) -> context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList);
		// The tail receives grammarName, env, flowEnv and constraintPos unchanged, so a nested
		// cons tail sees the same values as this step.
		childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList] = (context) -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = (context) -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
		childInheritedAttributes[2][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_ConstraintList] = (context) -> context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_ConstraintList);
		childInheritedAttributes[2][Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = (context) -> context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList);
	}

	public static final NodeFactory<NConstraintList> factory = new NodeFactory<NConstraintList>() {
		// args[0], args[1] and args[2] are head, comma and tail in that order; annos is not read.
		@Override public NConstraintList invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PconsConstraint(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1], args[2]); }
		// Describes a three-argument function from Constraint, an unconstrained comma type and
		// ConstraintList to ConstraintList.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint")), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")); }
		@Override public String toString() { return "silver:compiler:definition:type:syntax:consConstraint"; }
	};
	public static final RTTIManager.Prodleton<PconsConstraint> prodleton = new RTTIManager.Prodleton<PconsConstraint>() {
		@Override public PconsConstraint reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Fails unless the requested type unifies with ConstraintList. The next check requires
			// exactly three child ASTs; for example, two children raise a SilverError reporting 2.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:syntax:consConstraint");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:definition:type:syntax:consConstraint expected 3 child(ren), but got " + childASTs.length + ".");
		// Head and tail are reified against their own nonterminal types, while the comma gets a
		// fresh type variable.
		final Object c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"), childASTs[0]);
		final Object c_comma = Reflection.reify(rules, new VarTypeRep(), childASTs[1]);
		final Object c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[2]);
			return new PconsConstraint(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_h, c_comma, c_t);
		}
		// Builds with no origin and isUnique false; annos is ignored.
		@Override public PconsConstraint constructDirect(final Object[] args, final Object[] annos) { return new PconsConstraint(null, false, args[0], args[1], args[2]); }
		@Override public String getName() { return "silver:compiler:definition:type:syntax:consConstraint"; }
		@Override public RTTIManager.Nonterminalton<NConstraintList> getNonterminalton() { return NConstraintList.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:syntax:consConstraint"; }
		@Override public int getChildCount() { return 3; }
		// There are zero annotations, which is why updateAnnos, the factory and constructDirect
		// never read annos.
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NConstraintList.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PconsConstraint> getProdleton() { return prodleton; }
}
