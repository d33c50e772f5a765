/*
 * Defines the errorValueDef production, a ProductionStmt node with two children: val, a QName that
 * arrives already decorated, and e, an Expr. Static per-production tables of lazy attribute
 * equations are shared by every instance and filled by initProductionAttributeDefinitions. That
 * method passes the statement's context down to e and sets the statement's errors to e's errors.
 * The nested Prodleton rebuilds the node from an AST through reflection after checking its type,
 * child count and annotations. The nested Factory builds it from a children array with a fresh
 * construction origin.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

public final class PerrorValueDef extends NProductionStmt {
	/**
	 * Child positions used by every index-based accessor below: 0 is val and 1 is e, in the same
	 * order as childNames and childTypes.
	 */
	public static final int i_val = 0;
	public static final int i_e = 1;
	public static final String[] childNames = {"val", "e"};
	public static final String[] childTypes = {"Decorated silver:compiler:definition:core:QName", "silver:compiler:definition:core:Expr"};
	/**
	 * Number of local attributes this production declares, taken from Init; it sizes all the
	 * per-local tables declared below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorValueDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One equation slot per synthesized attribute of ProductionStmt, indexed by Init constants and
	 * shared by all instances. A slot stays null until initProductionAttributeDefinitions assigns
	 * it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * One row per child; a row holds the equations that supply that child's inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Only child 1 (e) gets a row, because val is already decorated and is never decorated
		// here. getChildInheritedAttributes(0) therefore returns null.
		childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each child field holds either an unevaluated thunk or the value already forced from it; the
	 * getters replace the thunk with its value.
	 */
	private Object child_val;
	private Object child_e;
	public static final RTTIManager.Prodleton<PerrorValueDef> prodleton = new Prodleton();
	public static final NodeFactory<NProductionStmt> factory = new Factory();

	/**
	 * The main constructor, which the other three overloads call. Their defaults are a null origin
	 * and isUnique false.
	 */
	public PerrorValueDef(final NOriginInfo origin, final boolean isUnique, final Object c_val, final Object c_e) {
		super(origin, isUnique);
		this.child_val = c_val;
		this.child_e = c_e;
	}
	public PerrorValueDef(final NOriginInfo origin, final Object c_val, final Object c_e) { this(origin, false, c_val, c_e); }
	public PerrorValueDef(final boolean isUnique, final Object c_val, final Object c_e) { this(null, isUnique, c_val, c_e); }
	public PerrorValueDef(final Object c_val, final Object c_e) { this(null, false, c_val, c_e); }

	/**
	 * Util.demand forces the stored child, and the result is written back so later calls skip the
	 * forcing. The cast requires val to be a DecoratedNode.
	 */
	public final DecoratedNode getChild_val() { final DecoratedNode r = (DecoratedNode) Util.demand(child_val); child_val = r; return r; }
	public final NExpr getChild_e() { final NExpr r = (NExpr) Util.demand(child_e); child_e = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "val";
			case 1: return "e";
			default: return null;
		}
	}
	/**
	 * Reports e as decorable and val as not, because val is passed in already decorated. Any index
	 * other than 0 or 1 also gives false.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return true;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_val();
			case 1: return getChild_e();
			default: return null;
		}
	}
	/**
	 * Returns the raw field, which may still be an unforced thunk, unlike getChild, which forces
	 * it and caches the result.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_val;
			case 1: return child_e;
			default: return null;
		}
	}
	/**
	 * No child of this production has a decoration site, so every index gives null.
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
	@Override public String getName() { return "silver:compiler:definition:core:errorValueDef"; }
	/**
	 * Rebuilds an undecorated copy from the decorated context. val is reused as it is, and e is
	 * taken back in undecorated form from child 1 of the context.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PerrorValueDef(origin, isUnique, child_val, context.childUndecoratedLazy(1)); }
	@Override public NProductionStmt duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the copy's origin records both this node and the redex. Without one, it
		// records only this node. In both cases notes is attached and SET_AT_NEW_OIT marks the
		// origin as set at construction.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// Only e is duplicated, with a null redex and the same notes; the decorated val is shared
		// with the original.
		return new PerrorValueDef(oi, isUnique, child_val, getChild_e().duplicate(null, notes));
	}
	/**
	 * Produces a copy that differs only in origin. The children are passed as stored, so unforced
	 * thunks stay unforced.
	 */
	@Override public NProductionStmt updateOriginInfo(final NOriginInfo oi) { return new PerrorValueDef(oi, isUnique, child_val, child_e); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"); }

	/**
	 * Fills the shared tables; it must run before any instance is decorated, since the slots are
	 * null until then. Every inherited attribute e receives is copied from the statement's own
	 * inherited value of the same name, except isRoot.
	 */
	static void initProductionAttributeDefinitions() {
		childInheritedAttributes[1][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		// e is never the root expression of this statement's context, so isRoot is fixed at false
		// instead of being copied down.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = context -> false;
		childInheritedAttributes[1][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		// errors is a collection attribute. An existing CAerrors object in the slot is reused
		// rather than replaced, and only its base is set here: the errors synthesized by e (child
		// 1).
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(context -> context.childDecorated(1).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
	}

	public RTTIManager.Prodleton<PerrorValueDef> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PerrorValueDef> {
		/**
		 * Checks, in order, that the requested type unifies with ProductionStmt, that exactly two
		 * child ASTs were given, and that there are no annotations. Each failure throws a
		 * SilverError with a message naming this production.
		 */
		@Override public PerrorValueDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:errorValueDef AST."); }
		if (childASTs.length != 2) { throw new SilverError("Production silver:compiler:definition:core:errorValueDef expected 2 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:errorValueDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_val;
		// val is reified as Decorated QName, matching childTypes[0]. A failure is rethrown as
		// ChildReifyTraceException carrying the production name, the child name, the child count 2
		// and the index 0.
		try { c_val = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:errorValueDef", "val", 2, 0, s); }
		final Object c_e;
		try { c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:errorValueDef", "e", 2, 1, s); }
		// The origin records the source AST and the rules, marked SET_FROM_REIFICATION_OIT.
		// isUnique is always false for a reified node.
		return new PerrorValueDef(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_val, c_e);
		}
		/**
		 * Builds the node with no origin and isUnique false; children are taken positionally and
		 * annotations are ignored.
		 */
		@Override public PerrorValueDef constructDirect(final Object[] children, final Object[] annos) { return new PerrorValueDef(children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:definition:core:errorValueDef"; }
		@Override public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmt ::= Decorated silver:compiler:definition:core:QName silver:compiler:definition:core:Expr)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NProductionStmt.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NProductionStmt> {
		@Override public NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the caller's OriginContext; children[0] must be the decorated
			// val and children[1] must be e.
			return (new PerrorValueDef(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]));
		}
		/**
		 * Describes the constructor as a curried type: a two-argument function type with no named
		 * annotations, applied first to Decorated QName, then to Expr, and finally to the
		 * ProductionStmt result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:definition:core:errorValueDef"; }
	}
}
