/*
 * Builds a production-statement node made of a qualified name, a BaseContains_t token, an
 * expression and a semicolon token. Children are kept in plain Object fields, and the first call
 * to a typed getter demands the value and writes it back, so the value is forced at most once
 * through that getter. The static tables are shared by all instances of the production and hold no
 * equations here, because initProductionAttributeDefinitions is empty. Reconstruction from an AST
 * goes through the Prodleton, which validates before building, and direct construction goes
 * through the Factory, which attaches a new construction origin.
 */
package silver.compiler.modification.collection;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:collection:valContainsBase. */
public final class PvalContainsBase extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * These index constants must agree with childNames, childTypes and every switch over child
	 * positions in this class.
	 */
	public static final int i_val = 0;
	public static final int i__G_1 = 1;
	public static final int i_e = 2;
	public static final int i__G_3 = 3;
	public static final String[] childNames = {"val", "_G_1", "e", "_G_3"};
	/**
	 * Per-child type names in the same order as childNames; position 1 is the BaseContains_t
	 * terminal, and reify uses the same names when rebuilding children.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:QName", "silver:compiler:modification:collection:BaseContains_t", "silver:compiler:definition:core:Expr", "silver:compiler:definition:core:Semi_t"};
	/**
	 * Indexed by synthesized attribute number of the nonterminal; any slot left empty makes
	 * getSynthesized return null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only the decorable children, the name at 0 and the expression at 2, get rows in the static
	 * block; the token rows remain null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	/**
	 * The shared size for all per-local arrays that follow; a local's index must be below it in
	 * every one of them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_valContainsBase;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	static { childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs]; childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PvalContainsBase> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	/**
	 * A child field may hold a pending value until its getter forces and replaces it.
	 */
	private Object child_val;
	private Object child__G_1;
	private Object child_e;
	private Object child__G_3;
	public PvalContainsBase(final NOriginInfo origin, final boolean isUnique, final Object c_val, final Object c__G_1, final Object c_e, final Object c__G_3) {
		super(origin, isUnique);
		this.child_val = c_val;
		this.child__G_1 = c__G_1;
		this.child_e = c_e;
		this.child__G_3 = c__G_3;
	}
	/**
	 * Convenience overloads that pass a null origin; the four-argument form also fixes isUnique to
	 * false.
	 */
	public PvalContainsBase(final boolean isUnique, final Object c_val, final Object c__G_1, final Object c_e, final Object c__G_3) { this(null, isUnique, c_val, c__G_1, c_e, c__G_3); }
	public PvalContainsBase(final Object c_val, final Object c__G_1, final Object c_e, final Object c__G_3) { this(null, false, c_val, c__G_1, c_e, c__G_3); }
	/**
	 * The demanded value overwrites the field, so a second call skips forcing; a value that is not
	 * a QName fails the cast with ClassCastException.
	 */
	public final silver.compiler.definition.core.NQName getChild_val() { final silver.compiler.definition.core.NQName r = (silver.compiler.definition.core.NQName) Util.demand(child_val); child_val = r; return r; }
	public final Object getChild__G_1() { final Object r = (Object) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final silver.compiler.definition.core.NExpr getChild_e() { final silver.compiler.definition.core.NExpr r = (silver.compiler.definition.core.NExpr) Util.demand(child_e); child_e = r; return r; }
	public final Object getChild__G_3() { final Object r = (Object) Util.demand(child__G_3); child__G_3 = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:collection:valContainsBase"; }
	@Override public int getNumberOfChildren() { return 4; }
	/**
	 * Returns forced children, while getChildLazy returns the fields as stored; an index beyond 0
	 * to 3 gives null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_val(); case 1: return getChild__G_1(); case 2: return getChild_e(); case 3: return getChild__G_3(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_val; case 1: return child__G_1; case 2: return child_e; case 3: return child__G_3; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 4 ? childNames[i] : null; }
	/**
	 * Decorable positions are 0 and 2; the terminals at 1 and 3 are not decorated.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0:case 2: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Indexes the array directly, so an index outside 0 to 3 throws
	 * ArrayIndexOutOfBoundsException.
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
	/**
	 * The copy carries origin info naming this node, plus the redex when it is non-null, and is
	 * given the stored child fields as they are, forced or not.
	 */
	@Override public silver.compiler.definition.core.NProductionStmt duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PvalContainsBase(oi, isUnique, child_val, child__G_1, child_e, child__G_3);
	}
	/**
	 * Only the origin info changes; children and isUnique are carried over.
	 */
	@Override public silver.compiler.definition.core.NProductionStmt updateOriginInfo(final NOriginInfo oi) { return new PvalContainsBase(oi, isUnique, child_val, child__G_1, child_e, child__G_3); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"); }
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PvalContainsBase> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PvalContainsBase> {
		/**
		 * Validation runs in order: result type against ProductionStmt, child count of exactly
		 * four, and no annotation names. Each child is then reified against its declared type, and
		 * a failure is wrapped with its name and position.
		 */
		@Override public PvalContainsBase reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:ProductionStmt production silver:compiler:modification:collection:valContainsBase AST.");
			if (childASTs.length != 4) throw new SilverError("Production silver:compiler:modification:collection:valContainsBase expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			// Because expected is empty, passing any annotation, or a null names array, raises a
			// SilverError here.
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:collection:valContainsBase expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[4];
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:valContainsBase", "val", 4, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:collection:BaseContains_t"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:valContainsBase", "_G_1", 4, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:valContainsBase", "e", 4, 2, e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:valContainsBase", "_G_3", 4, 3, e); }
			// The second range, from 4 to 4, is empty, which is the annotation list for a
			// production with none.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 4), java.util.Arrays.copyOfRange(c, 4, 4));
		}
		/**
		 * Ignores annos and builds a node with no origin info and isUnique false.
		 */
		@Override public PvalContainsBase constructDirect(final Object[] children, final Object[] annos) { return new PvalContainsBase(null, false, children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:compiler:modification:collection:valContainsBase"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmt ::= silver:compiler:definition:core:QName silver:compiler:modification:collection:BaseContains_t silver:compiler:definition:core:Expr silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		/**
		 * Uses children[0] to children[3] in order, ignores annotations and takes the origin from
		 * the given context.
		 */
		@Override public silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PvalContainsBase(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]); }
		/**
		 * Nested applications build the type one parameter at a time, in child order, ending in
		 * ProductionStmt.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:modification:collection:BaseContains_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:modification:collection:valContainsBase"; }
	}
}
