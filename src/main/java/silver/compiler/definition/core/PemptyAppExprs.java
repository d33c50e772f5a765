/*
 * Implements the childless emptyAppExprs production of AppExprs. Instances hold only origin info
 * and isUnique; every attribute equation lives in static arrays shared by all of them.
 * initProductionAttributeDefinitions fills the synthesized array, giving an empty unparse, empty
 * errors and exprs, an empty freeVars set, false for isPartial and 0 for appExprSize. Nodes are
 * built by the constructors, by Factory.invoke with an origin from an OriginContext, or by
 * Prodleton.reify once an AST passes its type, child-count and annotation checks.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import java.util.Arrays;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;

public final class PemptyAppExprs extends NAppExprs {
	/**
	 * No children, so both arrays are empty; Prodleton returns these same objects.
	 */
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	/**
	 * Init supplies the count, which sizes every local-attribute table alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_emptyAppExprs;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by NAppExprs.num_syn_attrs and shared by all nodes; slots left unset stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAppExprs.num_syn_attrs];
	/**
	 * A zero-length outer array, so any index passed to getChildInheritedAttributes throws.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final RTTIManager.Prodleton<PemptyAppExprs> prodleton = new Prodleton();
	public static final NodeFactory<NAppExprs> factory = new Factory();

	/**
	 * origin may be null, which the shorter constructors rely on.
	 */
	public PemptyAppExprs(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
	public PemptyAppExprs(final NOriginInfo origin) { this(origin, false); }
	public PemptyAppExprs(final boolean isUnique) { this(null, isUnique); }
	public PemptyAppExprs() { this(null, false); }


	/**
	 * These return null or false for any index, because there are no children.
	 */
	@Override public String getNameOfChild(final int index) {
		return null;
	}
	@Override public boolean isChildDecorable(final int index) {
		return false;
	}
	@Override public Object getChild(final int index) {
		return null;
	}
	@Override public Object getChildLazy(final int index) {
		return null;
	}
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 0; }
	/**
	 * Direct reads from the static tables, so an index beyond a table's length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:emptyAppExprs"; }
	/**
	 * Picks the origin-and-redex variant when redex is non-null, passing notes in both note slots,
	 * and the plain origin variant otherwise. Both mark the flag true and use SET_AT_NEW_OIT, and
	 * isUnique carries over.
	 */
	@Override public NAppExprs duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PemptyAppExprs(oi, isUnique);
	}
	/**
	 * Makes a new node with the given origin; the receiver is left as it was.
	 */
	@Override public NAppExprs updateOriginInfo(final NOriginInfo oi) { return new PemptyAppExprs(oi, isUnique); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AppExprs"); }

	/**
	 * Plain equations (unparse, exprs, isPartial, appExprSize) are overwritten each call. The
	 * errors and freeVars collection attributes are created only if absent, and then get their
	 * base set, so an object already in the slot survives.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = context -> new StringCatter("");
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs]).setBase(context -> ConsCell.nil);
		// freeVars is based on a tree set with String ordering made from the empty list, so this
		// production contributes no names.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs] == null) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs]).setBase(context -> silver.util.treeset.PfromList.invoke(context.originCtx, new silver.core.Isilver_core_Ord_String(), ConsCell.nil));
		synthesizedAttributes[Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AppExprs] = context -> false;
		// appExprSize is 0, consistent with exprs being the empty list just above.
		synthesizedAttributes[Init.silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs] = context -> 0;
	}

	public RTTIManager.Prodleton<PemptyAppExprs> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PemptyAppExprs> {
		/**
		 * Validation order is type, child count, then annotations; each failure throws
		 * SilverError.
		 */
		@Override public PemptyAppExprs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AppExprs");
		// resultType has to unify with AppExprs, or the message reports both types.
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:emptyAppExprs AST."); }
		// For example, a child array of length 3 gives a message saying 0 were expected and 3 were
		// given.
		if (childASTs.length != 0) { throw new SilverError("Production silver:compiler:definition:core:emptyAppExprs expected 0 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		// Only an empty annotationNames array equals the expected one.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:emptyAppExprs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		// The origin is linked to origAST and rules and tagged SET_FROM_REIFICATION_OIT; isUnique
		// is false.
		return new PemptyAppExprs(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false);
		}
		/**
		 * Ignores its arguments; the node gets a null origin.
		 */
		@Override public PemptyAppExprs constructDirect(final Object[] children, final Object[] annos) { return new PemptyAppExprs(); }
		@Override public String getName() { return "silver:compiler:definition:core:emptyAppExprs"; }
		@Override public RTTIManager.Nonterminalton<NAppExprs> getNonterminalton() { return NAppExprs.nonterminalton; }
		/**
		 * Nothing after ::=, which agrees with the child and annotation counts of 0.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AppExprs ::=)"; }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NAppExprs.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NAppExprs> {
		@Override public NAppExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only originCtx is used; the children and annotations arrays are not read.
			return (new PemptyAppExprs(originCtx.makeNewConstructionOrigin(true), false));
		}
		/**
		 * A zero-argument function type whose result is AppExprs.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:AppExprs")); }
		@Override public String toString() { return "silver:compiler:definition:core:emptyAppExprs"; }
	}
}
