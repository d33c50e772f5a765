/*
 * Builds the node for an application argument list that holds exactly one argument, child e of
 * type AppExpr. A node comes from the constructors, from the Factory with a fresh construction
 * origin, or from the Prodleton when an AST is reified, and e stays lazy until getChild_e forces
 * it. initProductionAttributeDefinitions fills the shared static tables that getSynthesized and
 * getChildInheritedAttributes read, so attribute slots stay null until it has run. Its rules pass
 * six inherited attributes to e unchanged, lift e's unparse, errors and free variables, and report
 * one expression, no partial application and a size of 1.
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
import common.StringCatter;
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

public final class PoneAppExprs extends NAppExprs {
	/**
	 * The only child index; the switches below answer index 0 and return null or false for
	 * anything else.
	 */
	public static final int i_e = 0;
	public static final String[] childNames = {"e"};
	public static final String[] childTypes = {"silver:compiler:definition:core:AppExpr"};
	/**
	 * Sizes each local-attribute array below; the local accessors index them directly, so an
	 * out-of-range index throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_oneAppExprs;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAppExprs.num_syn_attrs];
	/**
	 * A single row for child e, sized at class load to AppExpr's inherited-attribute count;
	 * entries not set in initProductionAttributeDefinitions stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[NAppExpr.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Starts as whatever was passed in, possibly unevaluated, and is replaced by the forced
	 * AppExpr on the first getChild_e.
	 */
	private Object child_e;
	public static final RTTIManager.Prodleton<PoneAppExprs> prodleton = new Prodleton();
	public static final NodeFactory<NAppExprs> factory = new Factory();

	/**
	 * The other constructors delegate here, filling in a null origin, isUnique false, or both.
	 */
	public PoneAppExprs(final NOriginInfo origin, final boolean isUnique, final Object c_e) {
		super(origin, isUnique);
		this.child_e = c_e;
	}
	public PoneAppExprs(final NOriginInfo origin, final Object c_e) { this(origin, false, c_e); }
	public PoneAppExprs(final boolean isUnique, final Object c_e) { this(null, isUnique, c_e); }
	public PoneAppExprs(final Object c_e) { this(null, false, c_e); }

	/**
	 * Forces the stored value with Util.demand and caches it back into the field; a value that is
	 * not an AppExpr throws ClassCastException at the cast.
	 */
	public final NAppExpr getChild_e() { final NAppExpr r = (NAppExpr) Util.demand(child_e); child_e = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "e";
			default: return null;
		}
	}
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_e();
			default: return null;
		}
	}
	/**
	 * Hands back the field as stored, without forcing it.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_e;
			default: return null;
		}
	}
	/**
	 * Returns null for every index.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 1; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:oneAppExprs"; }
	/**
	 * The undecorated copy keeps origin and isUnique and takes child 0 lazily from the decorated
	 * context rather than forcing it.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PoneAppExprs(origin, isUnique, context.childUndecoratedLazy(0)); }
	/**
	 * The redex, when given, is recorded only in the new origin of this copy; the child is
	 * duplicated with a null redex and the same notes, so the copy reaches all the way down.
	 */
	@Override public NAppExprs duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PoneAppExprs(oi, isUnique, getChild_e().duplicate(null, notes));
	}
	/**
	 * Swaps only the origin info; child_e is passed on as stored, forced or not.
	 */
	@Override public NAppExprs updateOriginInfo(final NOriginInfo oi) { return new PoneAppExprs(oi, isUnique, child_e); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AppExprs"); }

	/**
	 * Fills tables shared by every instance; each lambda gets the decorated node as context and
	 * reaches e as childDecorated(0).
	 */
	static void initProductionAttributeDefinitions() {
		// With one argument the list's unparse is the argument's unparse string, wrapped in a
		// StringCatter.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = context -> new StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr)).toString());
		// This line and the next five forward frame, grammarName, originRules, compiledGrammars,
		// config and env from this node to e unchanged.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExpr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExpr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExpr] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExprs);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExpr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExpr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs);
		// The collection object is created only if the slot is still empty, so one already
		// installed is kept; setBase makes e's errors the starting value.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs]).setBase(context -> context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExpr));
		// Free variables follow the same pattern, starting from e's free variables.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs] == null) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs]).setBase(context -> context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr));
		// e is a presentAppExpr (the only AppExpr): its expression is child 0, and it is never a missing argument.
		synthesizedAttributes[Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs] = context -> new ConsCell(context.childDecorated(0).childDecorated(0), ConsCell.nil);
		// One present argument means the application is not partial.
		synthesizedAttributes[Init.silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AppExprs] = context -> false;
		// The argument count for this list is the constant 1.
		synthesizedAttributes[Init.silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs] = context -> 1;
	}

	public RTTIManager.Prodleton<PoneAppExprs> getProdleton() { return prodleton; }

	/**
	 * Rebuilds this production from an AST and reports its shape to the run-time type machinery.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PoneAppExprs> {
		@Override public PoneAppExprs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AppExprs");
		// Rejects the AST when the requested result type does not unify with AppExprs.
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:oneAppExprs AST."); }
		// Exactly one child and no annotation names are accepted; anything else raises a
		// SilverError describing what arrived.
		if (childASTs.length != 1) { throw new SilverError("Production silver:compiler:definition:core:oneAppExprs expected 1 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:oneAppExprs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_e;
		// A reification failure in the child is wrapped with the production name, child name e,
		// child count 1 and index 0.
		try { c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AppExpr"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:oneAppExprs", "e", 1, 0, s); }
		// The origin records the source AST and rules, marked as set from reification, and
		// isUnique is false.
		return new PoneAppExprs(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_e);
		}
		/**
		 * Builds the node without an origin and ignores annos.
		 */
		@Override public PoneAppExprs constructDirect(final Object[] children, final Object[] annos) { return new PoneAppExprs(children[0]); }
		@Override public String getName() { return "silver:compiler:definition:core:oneAppExprs"; }
		@Override public RTTIManager.Nonterminalton<NAppExprs> getNonterminalton() { return NAppExprs.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AppExprs ::= silver:compiler:definition:core:AppExpr)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NAppExprs.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NAppExprs> {
		@Override public NAppExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Each call makes a fresh construction origin from originCtx; annotations are ignored
			// since the production declares none.
			return (new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false, children[0]));
		}
		/**
		 * A one-argument function type with no named parameters, from AppExpr to AppExprs.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:AppExpr")), new BaseTypeRep("silver:compiler:definition:core:AppExprs")); }
		@Override public String toString() { return "silver:compiler:definition:core:oneAppExprs"; }
	}
}
