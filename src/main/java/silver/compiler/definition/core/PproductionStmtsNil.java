/*
 * Represents the empty statement list, a node with no children whose attribute equations all give
 * empty results. initProductionAttributeDefinitions installs these in the tables shared by every
 * instance: a nil base for the errors collection and constant empty values for unparse,
 * productionAttributes and defs. Construction goes through the constructors, Factory or
 * Prodleton.reify, and each of them only sets origin information and uniqueness.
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

public final class PproductionStmtsNil extends NProductionStmts {
	/**
	 * Empty child metadata; Prodleton hands these arrays out, so reflection sees a production with
	 * no children.
	 */
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	/**
	 * Locals are still sized by the Init count even though there are no children, and the five
	 * local tables share that length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionStmtsNil;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmts.num_syn_attrs];
	/**
	 * A table with zero rows, so getChildInheritedAttributes throws ArrayIndexOutOfBoundsException
	 * for any index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * One shared Prodleton and one Factory serve every node of this production.
	 */
	public static final RTTIManager.Prodleton<PproductionStmtsNil> prodleton = new Prodleton();
	public static final NodeFactory<NProductionStmts> factory = new Factory();

	public PproductionStmtsNil(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
	public PproductionStmtsNil(final NOriginInfo origin) { this(origin, false); }
	public PproductionStmtsNil(final boolean isUnique) { this(null, isUnique); }
	public PproductionStmtsNil() { this(null, false); }


	/**
	 * With no children, each child query returns null or false whatever index is passed, rather
	 * than throwing.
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
	 * These accessors read the shared static arrays filled by initProductionAttributeDefinitions;
	 * an index past an array's length throws.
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
	@Override public String getName() { return "silver:compiler:definition:core:productionStmtsNil"; }
	/**
	 * There is nothing to copy. The duplicate is a fresh node whose origin marks it as new and
	 * records the redex only when one is given.
	 */
	@Override public NProductionStmts duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PproductionStmtsNil(oi, isUnique);
	}
	/**
	 * Only the origin changes, and the uniqueness flag is carried over.
	 */
	@Override public NProductionStmts updateOriginInfo(final NOriginInfo oi) { return new PproductionStmtsNil(oi, isUnique); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionStmts"); }

	static void initProductionAttributeDefinitions() {
		// The errors collection object is created only if the slot is empty, so an existing one is
		// kept. Its base is then set to nil, so the base contributes no errors.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts]).setBase(context -> ConsCell.nil);
		// The unparse of an empty list is the empty string, so it adds no text when joined with
		// other statements.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmts] = context -> new StringCatter("");
		// productionAttributes and defs are plain equations here, not collection objects. They are
		// assigned over whatever the slot held and always yield the empty list.
		synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmts] = context -> ConsCell.nil;
	}

	public RTTIManager.Prodleton<PproductionStmtsNil> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PproductionStmtsNil> {
		/**
		 * Accepts only an AST whose type unifies with ProductionStmts, with zero children and no
		 * annotations. Any other shape throws SilverError naming the production and what was
		 * found.
		 */
		@Override public PproductionStmtsNil reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmts");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionStmtsNil AST."); }
		if (childASTs.length != 0) { throw new SilverError("Production silver:compiler:definition:core:productionStmtsNil expected 0 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:productionStmtsNil expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		// There are no children to reify, so the node is built straight away with the AST and
		// rules as its origin and is never unique.
		return new PproductionStmtsNil(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false);
		}
		/**
		 * Ignores both arrays; the node gets no origin and isUnique false.
		 */
		@Override public PproductionStmtsNil constructDirect(final Object[] children, final Object[] annos) { return new PproductionStmtsNil(); }
		@Override public String getName() { return "silver:compiler:definition:core:productionStmtsNil"; }
		@Override public RTTIManager.Nonterminalton<NProductionStmts> getNonterminalton() { return NProductionStmts.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmts ::=)"; }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NProductionStmts.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NProductionStmts> {
		@Override public NProductionStmts invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The node is not unique and takes its origin from the caller's context; the children
			// and annotations arrays are ignored.
			return (new PproductionStmtsNil(originCtx.makeNewConstructionOrigin(true), false));
		}
		/**
		 * A zero-argument function constructor applied only to the result type, which matches the
		 * empty right side shown by getTypeUnparse.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:ProductionStmts")); }
		@Override public String toString() { return "silver:compiler:definition:core:productionStmtsNil"; }
	}
}
