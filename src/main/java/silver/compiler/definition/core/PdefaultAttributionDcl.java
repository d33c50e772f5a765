/*
 * Represents one node of the defaultAttributionDcl production, an AGDcl with four children: two
 * QNames (at, nt), each followed by a BracketedOptTypeExprs (attl, nttl). Per-production attribute
 * tables are static arrays shared by every instance and indexed by the Init constants;
 * initProductionAttributeDefinitions fills them with lambdas that run against a decorated context.
 * Children are held as untyped objects and swapped for their demanded value on first access. The
 * nested Prodleton class rebuilds nodes from reflected ASTs, with checks on result type, child
 * count and annotations. Factory builds nodes from a child array and reports the production's
 * function type.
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

public final class PdefaultAttributionDcl extends NAGDcl {
	/**
	 * Child positions 0 to 3 follow the order used by childNames, childTypes, the constructors and
	 * every index switch below, so reordering one means reordering all of them.
	 */
	public static final int i_at = 0;
	public static final int i_attl = 1;
	public static final int i_nt = 2;
	public static final int i_nttl = 3;
	public static final String[] childNames = {"at", "attl", "nt", "nttl"};
	public static final String[] childTypes = {"silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs"};
	/**
	 * The local-attribute count comes from Init, and every local table below is sized by it, so an
	 * index valid in one is valid in all.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_defaultAttributionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot for each synthesized attribute of NAGDcl, shared by every instance; a slot stays
	 * null until initProductionAttributeDefinitions assigns it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One row per child, so the row index matches the child index; each row is sized in the static
	 * block by that child's nonterminal inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		// Rows 0 and 2 use the QName count and rows 1 and 3 use the BracketedOptTypeExprs count,
		// following the declared types of at, attl, nt and nttl.
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Held as Object because a child may be passed in before it is evaluated; the typed getters
	 * below replace the stored value with the demanded one.
	 */
	private Object child_at;
	private Object child_attl;
	private Object child_nt;
	private Object child_nttl;
	public static final RTTIManager.Prodleton<PdefaultAttributionDcl> prodleton = new Prodleton();
	public static final NodeFactory<NAGDcl> factory = new Factory();

	/**
	 * Full constructor; the three shorter overloads default origin to null and isUnique to false.
	 */
	public PdefaultAttributionDcl(final NOriginInfo origin, final boolean isUnique, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) {
		super(origin, isUnique);
		this.child_at = c_at;
		this.child_attl = c_attl;
		this.child_nt = c_nt;
		this.child_nttl = c_nttl;
	}
	public PdefaultAttributionDcl(final NOriginInfo origin, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) { this(origin, false, c_at, c_attl, c_nt, c_nttl); }
	public PdefaultAttributionDcl(final boolean isUnique, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) { this(null, isUnique, c_at, c_attl, c_nt, c_nttl); }
	public PdefaultAttributionDcl(final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl) { this(null, false, c_at, c_attl, c_nt, c_nttl); }

	/**
	 * Stores the result of Util.demand back into the field, so later calls and getChildLazy see
	 * the demanded value rather than the original one.
	 */
	public final NQName getChild_at() { final NQName r = (NQName) Util.demand(child_at); child_at = r; return r; }
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_attl() { final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs r = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) Util.demand(child_attl); child_attl = r; return r; }
	public final NQName getChild_nt() { final NQName r = (NQName) Util.demand(child_nt); child_nt = r; return r; }
	/**
	 * Unlike the other getters, no cast is applied here; the demanded value is stored and returned
	 * as a plain Object.
	 */
	public final Object getChild_nttl() { return child_nttl = Util.demand(child_nttl); }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "at";
			case 1: return "attl";
			case 2: return "nt";
			case 3: return "nttl";
			default: return null;
		}
	}
	/**
	 * Every one of the four children reports as decorable; any other index reports false.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			case 1: return true;
			case 2: return true;
			case 3: return true;
			default: return false;
		}
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_at();
			case 1: return getChild_attl();
			case 2: return getChild_nt();
			case 3: return getChild_nttl();
			default: return null;
		}
	}
	/**
	 * Returns the field as it currently stands, without calling Util.demand, so the result may be
	 * a not-yet-demanded value unless a getter has already run.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_at;
			case 1: return child_attl;
			case 2: return child_nt;
			case 3: return child_nttl;
			default: return null;
		}
	}
	/**
	 * No child here has a decoration site, so every index yields null.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 4; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:defaultAttributionDcl"; }
	/**
	 * Rebuilds an undecorated copy from the context's undecorated children 0 to 3, in child order,
	 * keeping this node's origin and isUnique flag.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PdefaultAttributionDcl(origin, isUnique, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), context.childUndecoratedLazy(3)); }
	@Override public NAGDcl duplicate(final Node redex, final ConsCell notes) {
		// With a redex the new origin records both this node and the redex; without one it records
		// only this node; both carry the notes and SET_AT_NEW_OIT.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// Only at and nt are duplicated, each with a null redex; attl and nttl are passed on as
		// their stored field values without being demanded.
		return new PdefaultAttributionDcl(oi, isUnique, getChild_at().duplicate(null, notes), child_attl, getChild_nt().duplicate(null, notes), child_nttl);
	}
	/**
	 * Builds a copy that differs only in origin, passing the stored child fields unchanged.
	 */
	@Override public NAGDcl updateOriginInfo(final NOriginInfo oi) { return new PdefaultAttributionDcl(oi, isUnique, child_at, child_attl, child_nt, child_nttl); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }

	/**
	 * Must run before any attribute of this production is evaluated, since until then the lambdas
	 * below are absent from the shared tables.
	 */
	static void initProductionAttributeDefinitions() {
		// The at child gets grammarName, config and env by reading the same attributes inherited
		// by this AGDcl from its parent.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		// The nt child receives the same three inherited values as at, copied from this AGDcl's
		// inherited attributes.
		childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		// The collection object for errors is created only when the slot is still null, so an
		// object already there is kept; its base is then set to the errors synthesized by child 3,
		// nttl, after decoration.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(context -> context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
	}

	public RTTIManager.Prodleton<PdefaultAttributionDcl> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PdefaultAttributionDcl> {
		/**
		 * Checks the requested result type, the child count and the annotation names, then
		 * reflects each child with its declared type, and fails with a SilverError on the first
		 * mismatch.
		 */
		@Override public PdefaultAttributionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
		// Unification must succeed against AGDcl; a request for any type that does not unify with
		// AGDcl stops here before any child is read.
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:defaultAttributionDcl AST."); }
		// Exactly four child ASTs are required; with three, the message reports "expected 4
		// child(ren), but got 3."
		if (childASTs.length != 4) { throw new SilverError("Production silver:compiler:definition:core:defaultAttributionDcl expected 4 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		// The expected annotation list is empty, so any annotation name at all makes the arrays
		// unequal and throws.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:defaultAttributionDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_at;
		// A SilverException while reflecting a child is rethrown as a ChildReifyTraceException
		// that carries the production name, the child name, the child count 4 and the failing
		// index, here 0.
		try { c_at = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "at", 4, 0, s); }
		final Object c_attl;
		try { c_attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "attl", 4, 1, s); }
		final Object c_nt;
		try { c_nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "nt", 4, 2, s); }
		final Object c_nttl;
		try { c_nttl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:defaultAttributionDcl", "nttl", 4, 3, s); }
		// The origin records the source AST and the rules under SET_FROM_REIFICATION_OIT, and
		// isUnique is always false.
		return new PdefaultAttributionDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_at, c_attl, c_nt, c_nttl);
		}
		/**
		 * Uses children 0 to 3 in order, ignores annos, and leaves the origin null.
		 */
		@Override public PdefaultAttributionDcl constructDirect(final Object[] children, final Object[] annos) { return new PdefaultAttributionDcl(children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:compiler:definition:core:defaultAttributionDcl"; }
		@Override public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs)"; }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NAGDcl.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NAGDcl> {
		/**
		 * The origin comes from the caller's origin context, isUnique is false, and any
		 * annotations passed in are ignored.
		 */
		@Override public NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return (new PdefaultAttributionDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]));
		}
		/**
		 * Builds the four-argument function type from the inside out: each AppTypeRep applies the
		 * next parameter type in child order (QName, BracketedOptTypeExprs, QName,
		 * BracketedOptTypeExprs), and the outermost one supplies the AGDcl result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
		@Override public String toString() { return "silver:compiler:definition:core:defaultAttributionDcl"; }
	}
}
