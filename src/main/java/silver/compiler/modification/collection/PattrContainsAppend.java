/*
 * Represents one statement node of type ProductionStmt with six children in a fixed order: a
 * left-hand side, a dot token, an attribute occurrence, a contains token, an expression and a
 * semicolon token. Each child is held as a possibly deferred value, and its typed getter forces it
 * on first access and stores the forced result back in the field. Attribute slot tables are static
 * arrays shared by every instance and sized from counts defined elsewhere; this class only
 * allocates them. Nodes come from three paths: the constructors, the Factory (origin taken from an
 * OriginContext), and the Prodleton's reify (children rebuilt from ASTs after type, count and
 * annotation checks). duplicate and updateOriginInfo build a new node over the same child
 * references with new origin info.
 */
package silver.compiler.modification.collection;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:collection:attrContainsAppend. */
public final class PattrContainsAppend extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Child index constants; each must match the position used in childNames, childTypes, the
	 * getChild/getChildLazy switches and the reify steps, so reordering children means changing
	 * all of them together.
	 */
	public static final int i_dl = 0;
	public static final int i__G_1 = 1;
	public static final int i_attr = 2;
	public static final int i__G_3 = 3;
	public static final int i_e = 4;
	public static final int i__G_5 = 5;
	/**
	 * Indexed by the i_ constants above; getNameOfChild reads it after a bounds check, so for
	 * example index 2 gives "attr".
	 */
	public static final String[] childNames = {"dl", "_G_1", "attr", "_G_3", "e", "_G_5"};
	/**
	 * Expected type of each child in the same order; reify passes these same type names to
	 * Reflection.reify one child at a time.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:DefLHS", "silver:compiler:definition:core:Dot_t", "silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:modification:collection:Contains_t", "silver:compiler:definition:core:Expr", "silver:compiler:definition:core:Semi_t"};
	/**
	 * One slot per synthesized attribute, shared by all instances; getSynthesized indexes it
	 * directly, so an index at or beyond num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Six rows, one per child, but the static block below allocates only rows 0, 2 and 4, each
	 * sized by that child's own inherited-attribute count; rows 1, 3 and 5 stay null, matching the
	 * token children that isChildDecorable reports as not decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	/**
	 * The six local-attribute arrays below are parallel: entry i in each describes the same local
	 * attribute, and all are sized by this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_attrContainsAppend;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	static { childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NDefLHS.num_inh_attrs]; childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs]; childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
	/**
	 * Single shared runtime-type descriptor, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PattrContainsAppend> prodleton = new Prodleton();
	/**
	 * Shared factory used to build this node from an origin context and a child array.
	 */
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	/**
	 * Holds either the child value itself or a deferred value not yet forced; the matching getter
	 * replaces it with the forced value on first use.
	 */
	private Object child_dl;
	private Object child__G_1;
	private Object child_attr;
	private Object child__G_3;
	private Object child_e;
	private Object child__G_5;
	/**
	 * Primary constructor; the other two pass a null origin, and the second one also passes
	 * isUnique as false.
	 */
	public PattrContainsAppend(final NOriginInfo origin, final boolean isUnique, final Object c_dl, final Object c__G_1, final Object c_attr, final Object c__G_3, final Object c_e, final Object c__G_5) {
		super(origin, isUnique);
		this.child_dl = c_dl;
		this.child__G_1 = c__G_1;
		this.child_attr = c_attr;
		this.child__G_3 = c__G_3;
		this.child_e = c_e;
		this.child__G_5 = c__G_5;
	}
	public PattrContainsAppend(final boolean isUnique, final Object c_dl, final Object c__G_1, final Object c_attr, final Object c__G_3, final Object c_e, final Object c__G_5) { this(null, isUnique, c_dl, c__G_1, c_attr, c__G_3, c_e, c__G_5); }
	public PattrContainsAppend(final Object c_dl, final Object c__G_1, final Object c_attr, final Object c__G_3, final Object c_e, final Object c__G_5) { this(null, false, c_dl, c__G_1, c_attr, c__G_3, c_e, c__G_5); }
	/**
	 * Util.demand forces the stored child, and writing the result back means later calls skip the
	 * forcing work; the cast throws ClassCastException if the forced value is not an NDefLHS.
	 */
	public final silver.compiler.definition.core.NDefLHS getChild_dl() { final silver.compiler.definition.core.NDefLHS r = (silver.compiler.definition.core.NDefLHS) Util.demand(child_dl); child_dl = r; return r; }
	/**
	 * The token children at positions 1, 3 and 5 are returned untyped as Object.
	 */
	public final Object getChild__G_1() { final Object r = (Object) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final silver.compiler.definition.core.NQNameAttrOccur getChild_attr() { final silver.compiler.definition.core.NQNameAttrOccur r = (silver.compiler.definition.core.NQNameAttrOccur) Util.demand(child_attr); child_attr = r; return r; }
	public final Object getChild__G_3() { final Object r = (Object) Util.demand(child__G_3); child__G_3 = r; return r; }
	public final silver.compiler.definition.core.NExpr getChild_e() { final silver.compiler.definition.core.NExpr r = (silver.compiler.definition.core.NExpr) Util.demand(child_e); child_e = r; return r; }
	public final Object getChild__G_5() { final Object r = (Object) Util.demand(child__G_5); child__G_5 = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:collection:attrContainsAppend"; }
	@Override public int getNumberOfChildren() { return 6; }
	/**
	 * Forces the requested child through its getter; any index outside 0 to 5 returns null rather
	 * than throwing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_dl(); case 1: return getChild__G_1(); case 2: return getChild_attr(); case 3: return getChild__G_3(); case 4: return getChild_e(); case 5: return getChild__G_5(); default: return null; } }
	/**
	 * Returns the raw field without forcing it, so the result is a deferred value until the
	 * matching getter has run once and a forced value after that.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_dl; case 1: return child__G_1; case 2: return child_attr; case 3: return child__G_3; case 4: return child_e; case 5: return child__G_5; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 6 ? childNames[i] : null; }
	/**
	 * Only the left-hand side, attribute occurrence and expression children are decorable, the
	 * same three whose inherited-attribute rows are allocated.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0:case 2:case 4: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Returns the shared row for child i with no bounds check; for a token child such as index 1
	 * the row is null, and index 6 throws.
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
	 * Builds origin info that points back at this node, adding the redex when one is given, and
	 * uses notes both as the notes argument and in a later position; the new node receives the
	 * same child references, forced or not.
	 */
	@Override public silver.compiler.definition.core.NProductionStmt duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PattrContainsAppend(oi, isUnique, child_dl, child__G_1, child_attr, child__G_3, child_e, child__G_5);
	}
	/**
	 * Same as duplicate but with caller-supplied origin info; the children are again passed
	 * through as they stand.
	 */
	@Override public silver.compiler.definition.core.NProductionStmt updateOriginInfo(final NOriginInfo oi) { return new PattrContainsAppend(oi, isUnique, child_dl, child__G_1, child_attr, child__G_3, child_e, child__G_5); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"); }
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PattrContainsAppend> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PattrContainsAppend> {
		/**
		 * Checks run in order: the requested result type must unify with ProductionStmt, there
		 * must be exactly 6 child ASTs, and the annotation names must match an empty list; any
		 * failure throws SilverError before any child is reified.
		 */
		@Override public PattrContainsAppend reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:ProductionStmt production silver:compiler:modification:collection:attrContainsAppend AST.");
			if (childASTs.length != 6) throw new SilverError("Production silver:compiler:modification:collection:attrContainsAppend expected 6 child(ren), but got " + childASTs.length + ".");
			// Empty, so any annotation name at all makes the Arrays.equals check fail.
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:collection:attrContainsAppend expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[6];
			// Each child is reified against its expected type; a failure here is rethrown as
			// ChildReifyTraceException carrying the production name, the child name "dl", the
			// child count 6 and the index 0.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "dl", 6, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "_G_1", 6, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "attr", 6, 2, e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:collection:Contains_t"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "_G_3", 6, 3, e); }
			try { c[4] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "e", 6, 4, e); }
			try { c[5] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "_G_5", 6, 5, e); }
			// copyOfRange(c, 0, 6) passes all six reified children, and copyOfRange(c, 6, 6)
			// yields an empty annotation array, since no annotations were reified.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 6), java.util.Arrays.copyOfRange(c, 6, 6));
		}
		/**
		 * Builds with no origin and isUnique false; the annos argument is not read.
		 */
		@Override public PattrContainsAppend constructDirect(final Object[] children, final Object[] annos) { return new PattrContainsAppend(null, false, children[0], children[1], children[2], children[3], children[4], children[5]); }
		@Override public String getName() { return "silver:compiler:modification:collection:attrContainsAppend"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmt ::= silver:compiler:definition:core:DefLHS silver:compiler:definition:core:Dot_t silver:compiler:definition:core:QNameAttrOccur silver:compiler:modification:collection:Contains_t silver:compiler:definition:core:Expr silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 6; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		/**
		 * Origin comes from originCtx.makeNewConstructionOrigin(true); the annotations array is
		 * not read.
		 */
		@Override public silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PattrContainsAppend(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5]); }
		/**
		 * Curried function type: a 6-argument function applied to the six child types in child
		 * order and then to the ProductionStmt result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:DefLHS")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:modification:collection:Contains_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:modification:collection:attrContainsAppend"; }
	}
}
