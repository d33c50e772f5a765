/*
 * Builds the Expr tree node made of an Undec_t terminal followed by an inner Expr child e, and
 * registers how its attributes are computed. Only e is decorable: the node copies six of its own
 * inherited attributes to e, sets e's isRoot to false, and takes its errors and freeVars bases
 * straight from decorated e, so those values flow up from the child. Children are stored unforced
 * and each typed getter forces and caches its child. Prodleton rebuilds the node from an AST and
 * Factory from a child array, while evalUndecorate and duplicate rebuild it with e undecorated or
 * recursively duplicated.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import java.util.Arrays;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;

public final class PundecExpr extends NExpr {
	/**
	 * Child indices: 0 is the terminal and 1 is e, matching the switches below and
	 * childDecorated(1) in the attribute definitions.
	 */
	public static final int i__G_1 = 0;
	public static final int i_e = 1;
	public static final String[] childNames = {"_G_1", "e"};
	/**
	 * Parallel to childNames: the terminal has no type name here (null), while e is an Expr.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:Expr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_undecExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * Only row 1, for e, gets a table sized to all Expr inherited attributes; row 0 stays null
	 * because the terminal child is never decorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each child field holds an unforced value until its getter runs, then the forced node itself.
	 */
	private Object child__G_1;
	private Object child_e;
	public static final RTTIManager.Prodleton<PundecExpr> prodleton = new Prodleton();
	public static final NodeFactory<NExpr> factory = new Factory();

	public PundecExpr(final NOriginInfo origin, final boolean isUnique, final Object c__G_1, final Object c_e) {
		super(origin, isUnique);
		this.child__G_1 = c__G_1;
		this.child_e = c_e;
	}
	public PundecExpr(final NOriginInfo origin, final Object c__G_1, final Object c_e) { this(origin, false, c__G_1, c_e); }
	public PundecExpr(final boolean isUnique, final Object c__G_1, final Object c_e) { this(null, isUnique, c__G_1, c_e); }
	public PundecExpr(final Object c__G_1, final Object c_e) { this(null, false, c__G_1, c_e); }

	/**
	 * Forcing and writing back means Util.demand runs once per child; the casts throw
	 * ClassCastException if a child has the wrong runtime type.
	 */
	public final TUndec_t getChild__G_1() { final TUndec_t r = (TUndec_t) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final NExpr getChild_e() { final NExpr r = (NExpr) Util.demand(child_e); child_e = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "_G_1";
			case 1: return "e";
			default: return null;
		}
	}
	/**
	 * Only e (index 1) is decorable; the terminal and any out-of-range index give false.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return true;
			default: return false;
		}
	}
	/**
	 * Forces the requested child, unlike getChildLazy, which returns the stored value as is;
	 * indices other than 0 and 1 give null.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild__G_1();
			case 1: return getChild_e();
			default: return null;
		}
	}
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child__G_1;
			case 1: return child_e;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index gives null.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 2; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:undecExpr"; }
	/**
	 * Keeps the origin, uniqueness flag and terminal, and replaces e with the lazily undecorated
	 * form of the decorated child at index 1.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PundecExpr(origin, isUnique, child__G_1, context.childUndecoratedLazy(1)); }
	/**
	 * Forces e and duplicates it with a null redex but the same notes, so only this top node
	 * records the redex in its origin; the terminal child reference is reused.
	 */
	@Override public NExpr duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PundecExpr(oi, isUnique, child__G_1, getChild_e().duplicate(null, notes));
	}
	/**
	 * Both children are passed unforced, so changing the origin never triggers evaluation of e.
	 */
	@Override public NExpr updateOriginInfo(final NOriginInfo oi) { return new PundecExpr(oi, isUnique, child__G_1, child_e); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	/**
	 * Fills e's inherited-attribute row: frame, grammarName, originRules, compiledGrammars, config
	 * and env are passed down from this node's own inherited values; any Expr inherited attribute
	 * not listed keeps a null slot for e.
	 */
	static void initProductionAttributeDefinitions() {
		childInheritedAttributes[1][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		// e is always told it is not a root, whatever this node receives.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = context -> false;
		childInheritedAttributes[1][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// The shared errors collection is created only if the slot is empty; its base here is e's
		// errors, so if e synthesizes two errors this node's base is those same two.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(context -> context.childDecorated(1).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
		// freeVars follows the same pattern: the base is e's free-variable set, unchanged.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(context -> context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr));
	}

	public RTTIManager.Prodleton<PundecExpr> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PundecExpr> {
		/**
		 * Checks run in order and the first failure throws SilverError: the result type must unify
		 * with Expr, there must be exactly two child ASTs, and the annotation names must match the
		 * empty list.
		 */
		@Override public PundecExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:undecExpr AST."); }
		if (childASTs.length != 2) { throw new SilverError("Production silver:compiler:definition:core:undecExpr expected 2 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:undecExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c__G_1;
		// The terminal child is reified first; a failure is rethrown naming child _G_1, the child
		// count 2 and index 0, and e is then not attempted.
		try { c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Undec_t"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:undecExpr", "_G_1", 2, 0, s); }
		final Object c_e;
		// A failure reifying e is rethrown naming child e, the child count 2 and index 1.
		try { c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:undecExpr", "e", 2, 1, s); }
		return new PundecExpr(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c__G_1, c_e);
		}
		/**
		 * Annotations are ignored and the node gets a null origin and isUnique false.
		 */
		@Override public PundecExpr constructDirect(final Object[] children, final Object[] annos) { return new PundecExpr(children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:definition:core:undecExpr"; }
		@Override public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:Undec_t silver:compiler:definition:core:Expr)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NExpr.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * Builds a node from a two-element child array with an origin made from the caller's origin
	 * context; annotations are ignored.
	 */
	public static final class Factory extends NodeFactory<NExpr> {
		@Override public NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return (new PundecExpr(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]));
		}
		/**
		 * Curried form of the production's type: a two-argument function type applied to Undec_t,
		 * then to Expr, then to the Expr result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Undec_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:definition:core:undecExpr"; }
	}
}
