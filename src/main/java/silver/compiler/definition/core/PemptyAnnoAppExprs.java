/*
 * Implements the childless emptyAnnoAppExprs production of AnnoAppExprs. Its nodes carry only
 * origin info and isUnique, and every attribute equation sits in static tables shared by all
 * instances. initProductionAttributeDefinitions must run before getSynthesized can return anything
 * but null for a slot. Its equations give the production an empty unparse, empty list results, an
 * empty tree set for freeVars and false for isPartial. Nodes are made by the constructors, by
 * Factory.invoke from an OriginContext, or by Prodleton, whose reify first checks that an AST has
 * this type, no children and no annotations.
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

public final class PemptyAnnoAppExprs extends NAnnoAppExprs {
	/**
	 * Empty because the production has no children; Prodleton returns these exact arrays.
	 */
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	/**
	 * Taken from Init and used to size each local table, so all of them have the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_emptyAnnoAppExprs;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared by all instances and indexed by NAnnoAppExprs attribute numbers; a slot that no
	 * equation sets stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAnnoAppExprs.num_syn_attrs];
	/**
	 * The outer length is zero, so getChildInheritedAttributes throws for any index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final RTTIManager.Prodleton<PemptyAnnoAppExprs> prodleton = new Prodleton();
	public static final NodeFactory<NAnnoAppExprs> factory = new Factory();

	/**
	 * origin may be null, as the convenience constructors pass.
	 */
	public PemptyAnnoAppExprs(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
	public PemptyAnnoAppExprs(final NOriginInfo origin) { this(origin, false); }
	public PemptyAnnoAppExprs(final boolean isUnique) { this(null, isUnique); }
	public PemptyAnnoAppExprs() { this(null, false); }


	/**
	 * Each child accessor returns null or false whatever index it gets, since the production has
	 * no children.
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
	 * Indexes straight into the shared arrays, so an index beyond a table's length throws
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
	@Override public String getName() { return "silver:compiler:definition:core:emptyAnnoAppExprs"; }
	/**
	 * With a redex, the new origin info records both this node and the redex and passes notes in
	 * both note positions; with a null redex only this node is recorded. Either way the flag is
	 * true, the tag is SET_AT_NEW_OIT and isUnique is copied.
	 */
	@Override public NAnnoAppExprs duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PemptyAnnoAppExprs(oi, isUnique);
	}
	/**
	 * Builds a replacement node; this one keeps its old origin.
	 */
	@Override public NAnnoAppExprs updateOriginInfo(final NOriginInfo oi) { return new PemptyAnnoAppExprs(oi, isUnique); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"); }

	/**
	 * unparse, exprs, isPartial and annoIndexSupplied are plain equations and are overwritten on
	 * every call. errors and freeVars are collection attributes: each is created only when its
	 * slot is null, so an existing object is reused, and then its base is replaced.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> new StringCatter("");
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs]).setBase(context -> ConsCell.nil);
		// freeVars is a collection attribute whose base is a tree set with String ordering, built
		// from the empty list, so this production adds no free variables.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs] == null) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs]).setBase(context -> silver.util.treeset.PfromList.invoke(context.originCtx, new silver.core.Isilver_core_Ord_String(), ConsCell.nil));
		// exprs and annoIndexSupplied are both the empty list and isPartial is false, the values
		// an empty sequence gives.
		synthesizedAttributes[Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> false;
		synthesizedAttributes[Init.silver_compiler_definition_core_annoIndexSupplied__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> ConsCell.nil;
	}

	public RTTIManager.Prodleton<PemptyAnnoAppExprs> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PemptyAnnoAppExprs> {
		/**
		 * Checks the result type, then the child count, then the annotation names, and throws
		 * SilverError at the first mismatch.
		 */
		@Override public PemptyAnnoAppExprs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs");
		// The message names both the requested type and AnnoAppExprs.
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:emptyAnnoAppExprs AST."); }
		// A child array of length 2, for instance, fails with a message naming 0 and 2.
		if (childASTs.length != 0) { throw new SilverError("Production silver:compiler:definition:core:emptyAnnoAppExprs expected 0 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		// Only a zero-length annotationNames array passes Arrays.equals here.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:emptyAnnoAppExprs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		// The origin is tied to origAST and rules and tagged SET_FROM_REIFICATION_OIT; the node is
		// never unique.
		return new PemptyAnnoAppExprs(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false);
		}
		/**
		 * Both arguments are ignored; the node has a null origin.
		 */
		@Override public PemptyAnnoAppExprs constructDirect(final Object[] children, final Object[] annos) { return new PemptyAnnoAppExprs(); }
		@Override public String getName() { return "silver:compiler:definition:core:emptyAnnoAppExprs"; }
		@Override public RTTIManager.Nonterminalton<NAnnoAppExprs> getNonterminalton() { return NAnnoAppExprs.nonterminalton; }
		/**
		 * The empty right side of ::= matches the counts of 0 returned below.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AnnoAppExprs ::=)"; }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NAnnoAppExprs.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NAnnoAppExprs> {
		@Override public NAnnoAppExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from originCtx.makeNewConstructionOrigin(true); the arrays are not
			// read.
			return (new PemptyAnnoAppExprs(originCtx.makeNewConstructionOrigin(true), false));
		}
		/**
		 * A zero-parameter function type applied to the AnnoAppExprs base type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")); }
		@Override public String toString() { return "silver:compiler:definition:core:emptyAnnoAppExprs"; }
	}
}
