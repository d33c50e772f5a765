/*
 * Stores one production-statement node with a decorated qualified name and an undecorated
 * expression as its children. A child is kept as received, possibly unevaluated, until its getter
 * forces it and caches the value in the field. Static tables shared by every instance describe the
 * attribute slots behind the generic accessors. The Prodleton reconstructs a node from an AST
 * after checking type, child count and annotations, while the Factory creates one from a runtime
 * origin context.
 */
package silver.compiler.modification.collection;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:collection:errorCollectionValueDef. */
public final class PerrorCollectionValueDef extends silver.compiler.definition.core.NProductionStmt {
	public static final int i_val = 0;
	public static final int i_e = 1;
	public static final String[] childNames = {"val", "e"};
	/**
	 * Indexed like childNames. val is Decorated and e is a plain Expr, which is why only index 1
	 * is decorable and only it gets an inherited-attribute row.
	 */
	public static final String[] childTypes = {"Decorated silver:compiler:definition:core:QName", "silver:compiler:definition:core:Expr"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. Only row 1 (e) is allocated, by the static block below, with the
	 * expression's inherited-attribute count, and row 0 stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_errorCollectionValueDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	static { childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PerrorCollectionValueDef> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	/**
	 * May hold an unevaluated value until the getter first reads it and overwrites the field with
	 * the forced result.
	 */
	private Object child_val;
	private Object child_e;
	public PerrorCollectionValueDef(final NOriginInfo origin, final boolean isUnique, final Object c_val, final Object c_e) {
		super(origin, isUnique);
		this.child_val = c_val;
		this.child_e = c_e;
	}
	public PerrorCollectionValueDef(final boolean isUnique, final Object c_val, final Object c_e) { this(null, isUnique, c_val, c_e); }
	public PerrorCollectionValueDef(final Object c_val, final Object c_e) { this(null, false, c_val, c_e); }
	/**
	 * Forces the stored value with Util.demand, casts it to a decorated node and writes it back.
	 * Only the first call does the forcing.
	 */
	public final DecoratedNode getChild_val() { final DecoratedNode r = (DecoratedNode) Util.demand(child_val); child_val = r; return r; }
	public final silver.compiler.definition.core.NExpr getChild_e() { final silver.compiler.definition.core.NExpr r = (silver.compiler.definition.core.NExpr) Util.demand(child_e); child_e = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:collection:errorCollectionValueDef"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Forces and returns the child. Indices other than 0 and 1 give null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_val(); case 1: return getChild_e(); default: return null; } }
	/**
	 * Gives the raw field, which may not be evaluated yet. Other indices give null.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_val; case 1: return child_e; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 2 ? childNames[i] : null; }
	/**
	 * Only e is decorable, since val is already decorated.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 1: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * No bounds check, so i must be 0 or 1. Row 0 returns null.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	@Override public boolean isLocalDecorable(final int i) { return localDecorable[i]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public boolean getLocalIsForward(final int i) { return localIsForward[i]; }
	@Override public silver.compiler.definition.core.NProductionStmt duplicate(final Node redex, final ConsCell notes) {
		// The origin records this node together with the redex when one is given, and this node
		// alone when redex is null. Both forms pass notes, true and SET_AT_NEW_OIT.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// The child fields are passed as stored, so the copy shares the same child objects, forced
		// or not.
		return new PerrorCollectionValueDef(oi, isUnique, child_val, child_e);
	}
	@Override public silver.compiler.definition.core.NProductionStmt updateOriginInfo(final NOriginInfo oi) { return new PerrorCollectionValueDef(oi, isUnique, child_val, child_e); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"); }
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PerrorCollectionValueDef> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PerrorCollectionValueDef> {
		/**
		 * Validates the result type against ProductionStmt, requires exactly two child ASTs and
		 * allows no annotation names, all before reifying either child.
		 */
		@Override public PerrorCollectionValueDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:ProductionStmt production silver:compiler:modification:collection:errorCollectionValueDef AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:modification:collection:errorCollectionValueDef expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			// The expected list is empty, so any annotation name causes a failure.
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:collection:errorCollectionValueDef expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[2];
			// val is reified with a Decorated QName type and e with a plain Expr type. A failure
			// is rethrown with the production name, child name, child count 2 and index, so a
			// failure in val reports index 0.
			try { c[0] = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:errorCollectionValueDef", "val", 2, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:errorCollectionValueDef", "e", 2, 1, e); }
			// Range 0 to 2 covers both children. Range 2 to 2 gives an empty annotations array.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 2), java.util.Arrays.copyOfRange(c, 2, 2));
		}
		/**
		 * Builds with no origin and isUnique false, and leaves annos unused.
		 */
		@Override public PerrorCollectionValueDef constructDirect(final Object[] children, final Object[] annos) { return new PerrorCollectionValueDef(null, false, children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:modification:collection:errorCollectionValueDef"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmt ::= Decorated silver:compiler:definition:core:QName silver:compiler:definition:core:Expr)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		/**
		 * The origin is built by the context, marked true. isUnique is false, and annotations are
		 * not read.
		 */
		@Override public silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PerrorCollectionValueDef(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]); }
		/**
		 * Curried type: a two-argument function type with no named parameters, applied in turn to
		 * Decorated QName, Expr, and ProductionStmt as the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:modification:collection:errorCollectionValueDef"; }
	}
}
