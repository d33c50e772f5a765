/*
 * Represents a ProductionLHS node with three children: a Name, a ColonColon_t terminal and a
 * TypeExpr. Children are held as plain objects that may still be unevaluated. The getters force
 * them through Util.demand on first use and write the result back, so later reads reuse the value.
 * Attribute tables are static and shared. initProductionAttributeDefinitions takes the node's
 * errors from the type expression child. The Prodleton rebuilds a node from an AST child by child,
 * and the Factory builds one from an origin context.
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

public final class PproductionLHS extends NProductionLHS {
	/**
	 * Child positions; they match the order of childNames, the constructor arguments and every
	 * switch below.
	 */
	public static final int i_id = 0;
	public static final int i__G_1 = 1;
	public static final int i_t = 2;
	public static final String[] childNames = {"id", "_G_1", "t"};
	/**
	 * The terminal child at index 1 has a null type name, and isChildDecorable reports it as not
	 * decorable.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionLHS;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionLHS.num_syn_attrs];
	/**
	 * Only entries 0 and 2 get arrays, sized by the inherited-attribute counts of Name and
	 * TypeExpr. Entry 1 stays null because the terminal child is never decorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each field first holds whatever the constructor received, possibly a thunk, and is replaced
	 * by the forced value when its getter runs.
	 */
	private Object child_id;
	private Object child__G_1;
	private Object child_t;
	public static final RTTIManager.Prodleton<PproductionLHS> prodleton = new Prodleton();
	public static final NodeFactory<NProductionLHS> factory = new Factory();

	public PproductionLHS(final NOriginInfo origin, final boolean isUnique, final Object c_id, final Object c__G_1, final Object c_t) {
		super(origin, isUnique);
		this.child_id = c_id;
		this.child__G_1 = c__G_1;
		this.child_t = c_t;
	}
	public PproductionLHS(final NOriginInfo origin, final Object c_id, final Object c__G_1, final Object c_t) { this(origin, false, c_id, c__G_1, c_t); }
	public PproductionLHS(final boolean isUnique, final Object c_id, final Object c__G_1, final Object c_t) { this(null, isUnique, c_id, c__G_1, c_t); }
	public PproductionLHS(final Object c_id, final Object c__G_1, final Object c_t) { this(null, false, c_id, c__G_1, c_t); }

	/**
	 * The forced value is cast and written back, so a wrong type fails here with
	 * ClassCastException on first access.
	 */
	public final NName getChild_id() { final NName r = (NName) Util.demand(child_id); child_id = r; return r; }
	public final TColonColon_t getChild__G_1() { final TColonColon_t r = (TColonColon_t) Util.demand(child__G_1); child__G_1 = r; return r; }
	/**
	 * The type child is forced and cached but returned as Object without a cast.
	 */
	public final Object getChild_t() { return child_t = Util.demand(child_t); }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "id";
			case 1: return "_G_1";
			case 2: return "t";
			default: return null;
		}
	}
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			case 1: return false;
			case 2: return true;
			default: return false;
		}
	}
	/**
	 * Unlike getChildLazy below, this forces the child, so calling it can trigger evaluation.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_id();
			case 1: return getChild__G_1();
			case 2: return getChild_t();
			default: return null;
		}
	}
	/**
	 * Returns the stored field as is, which may still be an unforced thunk.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_id;
			case 1: return child__G_1;
			case 2: return child_t;
			default: return null;
		}
	}
	/**
	 * There are no decoration sites for children, so this returns null for every index.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 3; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:productionLHS"; }
	/**
	 * The name and type children come from the context's undecorated lazy views, while the
	 * terminal is reused directly since it never gets decorated.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PproductionLHS(origin, isUnique, context.childUndecoratedLazy(0), child__G_1, context.childUndecoratedLazy(2)); }
	@Override public NProductionLHS duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// Only the name child is deep-copied, through its own duplicate with no redex. The
		// terminal and the type child are shared, and the type child is not forced.
		return new PproductionLHS(oi, isUnique, getChild_id().duplicate(null, notes), child__G_1, child_t);
	}
	/**
	 * All three child fields are reused as stored, forced or not; only the origin changes.
	 */
	@Override public NProductionLHS updateOriginInfo(final NOriginInfo oi) { return new PproductionLHS(oi, isUnique, child_id, child__G_1, child_t); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionLHS"); }

	static void initProductionAttributeDefinitions() {
		// The errors base is the errors attribute of decorated child 2, so the type expression's
		// errors become this node's errors. The attribute index comes from the type syntax Init,
		// not the core one.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS]).setBase(context -> context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr));
	}

	public RTTIManager.Prodleton<PproductionLHS> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PproductionLHS> {
		/**
		 * After the type, count (3) and annotation checks, each child is reified against its
		 * expected type in order 0, 1, 2. A SilverException from child 1, for example, is wrapped
		 * with the production name, child "_G_1", count 3 and index 1.
		 */
		@Override public PproductionLHS reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionLHS");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionLHS AST."); }
		if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:productionLHS expected 3 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:productionLHS expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_id;
		try { c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionLHS", "id", 3, 0, s); }
		final Object c__G_1;
		try { c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionLHS", "_G_1", 3, 1, s); }
		final Object c_t;
		try { c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:productionLHS", "t", 3, 2, s); }
		return new PproductionLHS(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_id, c__G_1, c_t);
		}
		/**
		 * Children are taken by position with no checks on length or type; annotations are
		 * ignored, and the node has a null origin and is not unique.
		 */
		@Override public PproductionLHS constructDirect(final Object[] children, final Object[] annos) { return new PproductionLHS(children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:definition:core:productionLHS"; }
		@Override public RTTIManager.Nonterminalton<NProductionLHS> getNonterminalton() { return NProductionLHS.nonterminalton; }
		/**
		 * The production's signature as text: the result before ::= and then the child types in
		 * positional order.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionLHS ::= silver:compiler:definition:core:Name silver:compiler:definition:core:ColonColon_t silver:compiler:definition:type:syntax:TypeExpr)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NProductionLHS.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NProductionLHS> {
		@Override public NProductionLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are passed through in order without forcing, so casts happen later in the
			// getters.
			return (new PproductionLHS(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]));
		}
		/**
		 * The nesting reads from the inside out. FunctionTypeRep(3) is applied first to Name, then
		 * to ColonColon_t, then to TypeExpr, and the outermost application gives the result type
		 * ProductionLHS.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:ProductionLHS")); }
		@Override public String toString() { return "silver:compiler:definition:core:productionLHS"; }
	}
}
