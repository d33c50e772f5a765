/*
 * Represents a failed substitution as a tree node with two lazily held children, a substitution
 * list and an error list, and reports failure as true. Instances come from the factory, the
 * reflective prodleton or a constructor. Child getters force a child on first use and cache it.
 * The static tables describe child names, attribute slots and the single synthesized equation that
 * initProductionAttributeDefinitions installs. The node has no local attributes, no decorable
 * children and no annotations.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PbadSubst extends NSubstitution {
	/**
	 * Both children are stored as given, possibly still unevaluated, and are forced only when
	 * their getters run.
	 */
	public PbadSubst(final NOriginInfo origin, final boolean isUnique, final Object c_sublst, final Object c_errs) { super(isUnique); this.child_sublst = c_sublst; this.child_errs = c_errs; }
	public PbadSubst(final NOriginInfo origin, final Object c_sublst, final Object c_errs) { this(origin, false, c_sublst, c_errs); }
	public PbadSubst(final boolean isUnique, final Object c_sublst, final Object c_errs) { this(null, isUnique, c_sublst, c_errs); }
	public PbadSubst(final Object c_sublst, final Object c_errs) { this(null, false, c_sublst, c_errs); }
	public static final int i_sublst = 0;
	private Object child_sublst;
	/**
	 * Util.demand forces the stored value and the result is written back, so later calls skip
	 * evaluation; the cast throws ClassCastException if the child is not a ConsCell.
	 */
	public final ConsCell getChild_sublst() { final ConsCell r = (ConsCell) Util.demand(child_sublst); child_sublst = r; return r; }
	public static final int i_errs = 1;
	private Object child_errs;
	public final ConsCell getChild_errs() { final ConsCell r = (ConsCell) Util.demand(child_errs); child_errs = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:badSubst"; }
	@Override public final int getNumberOfChildren() { return 2; }
	/**
	 * Index 0 is sublst and 1 is errs, matching i_sublst and i_errs; any other index yields null.
	 * Unlike getChildLazy, this forces the child.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_sublst(); case 1: return getChild_errs(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_sublst; case 1: return child_errs; default: return null; } }
	/**
	 * Indices 0 and 1 read childNames; index 2 or higher gives null.
	 */
	@Override public String getNameOfChild(final int i) { return i < 2 ? childNames[i] : null; }
	/**
	 * Every index returns false, so neither child is decorated or given inherited attributes.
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
	 * Rebuilds an undecorated node from the context's undecorated children, still lazy, with no
	 * origin passed.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PbadSubst(null, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1)); }
	/**
	 * A null annotation array returns this node unchanged; any other array yields a copy with
	 * isUnique set to false.
	 */
	@Override public PbadSubst updateAnnos(final Object[] annos) { return annos == null ? this : new PbadSubst(origin, false, child_sublst, child_errs); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Substitution"); }
	public static final String[] childNames = new String[] {"sublst", "errs"};
	public static final String[] childTypes = new String[] {null, null};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Indexed by the Substitution nonterminal's attribute numbers; a slot left null has no
	 * equation in this production.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NSubstitution.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
	}
	/**
	 * Installs the only equation, failure is true. It fills a static table shared by all
	 * instances, so the slot stays null until this runs.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution] = (context) -> true;
	}

	public static final NodeFactory<NSubstitution> factory = new NodeFactory<NSubstitution>() {
		// args[0] becomes sublst and args[1] becomes errs, and the origin records a new
		// construction.
		@Override public NSubstitution invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PbadSubst(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1]); }
		// Describes a two-argument function whose argument types are free variables and whose
		// result is Substitution.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new VarTypeRep()), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:Substitution")); }
		@Override public String toString() { return "silver:compiler:definition:type:badSubst"; }
	};
	public static final RTTIManager.Prodleton<PbadSubst> prodleton = new RTTIManager.Prodleton<PbadSubst>() {
		@Override public PbadSubst reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Fails with SilverError when the expected type cannot unify with Substitution or when
			// the child count is not 2; three child ASTs, for example, give "expected 2
			// child(ren), but got 3".
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:Substitution"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:badSubst");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:type:badSubst expected 2 child(ren), but got " + childASTs.length + ".");
		// Each child is reified against a fresh type variable, so this step accepts any child
		// type.
		final Object c_sublst = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
		final Object c_errs = Reflection.reify(rules, new VarTypeRep(), childASTs[1]);
			return new PbadSubst(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_sublst, c_errs);
		}
		// Builds without origin information, taking args in the same order as the factory.
		@Override public PbadSubst constructDirect(final Object[] args, final Object[] annos) { return new PbadSubst(null, false, args[0], args[1]); }
		@Override public String getName() { return "silver:compiler:definition:type:badSubst"; }
		@Override public RTTIManager.Nonterminalton<NSubstitution> getNonterminalton() { return NSubstitution.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:badSubst"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NSubstitution.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PbadSubst> getProdleton() { return prodleton; }
}
