/*
 * Represents the defsAGDcl production, an AGDcl whose single child is a list of Def values, held
 * without decoration. The static attribute tables are shared by all instances, and
 * initProductionAttributeDefinitions fills them. Its defs attribute starts from that child list
 * as-is, its unparse is the empty string, and errors, moduleNames and occursDefs each start from
 * an empty list. Prodleton rebuilds nodes from reflected ASTs and checks types and counts, and
 * Factory builds nodes from an argument array under a fresh construction origin.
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
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import java.util.Arrays;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.CAoccursDefs;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;

public final class PdefsAGDcl extends NAGDcl {
	public static final int i_d = 0;
	public static final String[] childNames = {"d"};
	/**
	 * The single child has list type, written with brackets; reify and Factory.getType build the
	 * matching type as "[]" applied to Def.
	 */
	public static final String[] childTypes = {"[silver:compiler:definition:env:Def]"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_defsAGDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * A single row, for child 0; the row itself is not allocated, which matches a child that
	 * isSlotDecorable reports as not decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Stored untyped; getChild_d replaces it with its demanded value on first access.
	 */
	private Object child_d;
	public static final RTTIManager.Prodleton<PdefsAGDcl> prodleton = new Prodleton();
	public static final NodeFactory<NAGDcl> factory = new Factory();

	/**
	 * Full constructor; the shorter overloads fill in a null origin and/or isUnique false.
	 */
	public PdefsAGDcl(final NOriginInfo origin, final boolean isUnique, final Object c_d) {
		super(origin, isUnique);
		this.child_d = c_d;
	}
	public PdefsAGDcl(final NOriginInfo origin, final Object c_d) { this(origin, false, c_d); }
	public PdefsAGDcl(final boolean isUnique, final Object c_d) { this(null, isUnique, c_d); }
	public PdefsAGDcl(final Object c_d) { this(null, false, c_d); }

	/**
	 * No cast is applied, because the child is a list rather than a node; the demanded value is
	 * written back to the field.
	 */
	public final Object getChild_d() { return child_d = Util.demand(child_d); }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "d";
			default: return null;
		}
	}
	/**
	 * Index 0 and any other index both give false, so the Def list is never decorated through this
	 * node.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_d();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without demanding it.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_d;
			default: return null;
		}
	}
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
	@Override public String getName() { return "silver:compiler:definition:core:defsAGDcl"; }
	/**
	 * The origin records this node, plus the redex when one is given. Unlike the four-child
	 * production, the Def list is passed on as stored, with nothing duplicated.
	 */
	@Override public NAGDcl duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PdefsAGDcl(oi, isUnique, child_d);
	}
	/**
	 * Same child, new origin, same isUnique flag.
	 */
	@Override public NAGDcl updateOriginInfo(final NOriginInfo oi) { return new PdefsAGDcl(oi, isUnique, child_d); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }

	/**
	 * Must run before attributes are evaluated. Unparse is assigned outright, while the four
	 * collection attributes are created only if their slot is still null and then given a base.
	 */
	static void initProductionAttributeDefinitions() {
		// A node of this production unparses to the empty string, whatever the list contains.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = context -> new StringCatter("");
		// The errors collection starts from the empty list, so this node contributes no errors of
		// its own.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(context -> ConsCell.nil);
		// The defs collection starts from child 0 read as-is, so the Def list given at
		// construction becomes the base of the defs result directly.
		if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(context -> context.childAsIs(0));
		// moduleNames and occursDefs both start from the empty list here.
		if (synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(context -> ConsCell.nil);
		if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(context -> ConsCell.nil);
	}

	public RTTIManager.Prodleton<PdefsAGDcl> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PdefsAGDcl> {
		/**
		 * Rejects a result type that does not unify with AGDcl, any child count other than 1, and
		 * any annotation, before it reflects the list child.
		 */
		@Override public PdefsAGDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:defsAGDcl AST."); }
		if (childASTs.length != 1) { throw new SilverError("Production silver:compiler:definition:core:defsAGDcl expected 1 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:defsAGDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_d;
		// The expected child type is built as "[]" applied to Def, so the AST must reflect to a
		// list of Def.
		try { c_d = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:defsAGDcl", "d", 1, 0, s); }
		// The origin is marked as coming from reification, and isUnique is false.
		return new PdefsAGDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_d);
		}
		/**
		 * Uses children[0] only, with a null origin; annos is ignored.
		 */
		@Override public PdefsAGDcl constructDirect(final Object[] children, final Object[] annos) { return new PdefsAGDcl(children[0]); }
		@Override public String getName() { return "silver:compiler:definition:core:defsAGDcl"; }
		@Override public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AGDcl ::= [silver:compiler:definition:env:Def])"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NAGDcl.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NAGDcl> {
		@Override public NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the origin context, isUnique is false, and annotations are
			// ignored.
			return (new PdefsAGDcl(originCtx.makeNewConstructionOrigin(true), false, children[0]));
		}
		/**
		 * A one-argument function type from a Def list to AGDcl: the parameter is applied first,
		 * then the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def"))), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
		@Override public String toString() { return "silver:compiler:definition:core:defsAGDcl"; }
	}
}
