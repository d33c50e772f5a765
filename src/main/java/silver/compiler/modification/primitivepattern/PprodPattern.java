/*
 * Builds a PrimPattern node from six children, held in the order qn, _G_1, ns, _G_3, _G_4, e. Only
 * positions 0, 2 and 5, the QName, VarBinders and Expr children, have inherited-attribute rows and
 * count as decorable. The other three are stored and returned as plain Object. Every child field
 * may hold an unevaluated value, which its getter forces with Util.demand and caches. reify
 * converts six child ASTs in that same order and passes them to constructDirect. duplicate and
 * updateOriginInfo reuse the stored child references.
 */
package silver.compiler.modification.primitivepattern;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:primitivepattern:prodPattern. */
public final class PprodPattern extends NPrimPattern {
	/**
	 * These six indices must stay in step with childNames, childTypes, the constructor parameter
	 * order, the getChild switches and the reify slots; any reordering has to touch all of them.
	 */
	public static final int i_qn = 0;
	public static final int i__G_1 = 1;
	public static final int i_ns = 2;
	public static final int i__G_3 = 3;
	public static final int i__G_4 = 4;
	public static final int i_e = 5;
	public static final String[] childNames = {"qn", "_G_1", "ns", "_G_3", "_G_4", "e"};
	public static final String[] childTypes = {"silver:compiler:definition:core:QName", "silver:compiler:definition:core:LParen_t", "silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:definition:core:RParen_t", "silver:compiler:definition:core:Arrow_kwd", "silver:compiler:definition:core:Expr"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Six rows, one per child, but the static block allocates only rows 0, 2 and 5. Rows 1, 3 and
	 * 4 stay null, so getChildInheritedAttributes returns null for those indices.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	static { childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs]; childInheritedAttributes[2] = new Lazy[silver.compiler.modification.primitivepattern.NVarBinders.num_inh_attrs]; childInheritedAttributes[5] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PprodPattern> prodleton = new Prodleton();
	public static final NodeFactory<NPrimPattern> factory = new Factory();
	/**
	 * Each child field starts as whatever the constructor received and is replaced with the forced
	 * value the first time its getter runs; none of them is final for that reason.
	 */
	private Object child_qn;
	private Object child__G_1;
	private Object child_ns;
	private Object child__G_3;
	private Object child__G_4;
	private Object child_e;
	/**
	 * Stores all six arguments without forcing or checking them. Forcing is deferred to the
	 * getters.
	 */
	public PprodPattern(final NOriginInfo origin, final boolean isUnique, final Object c_qn, final Object c__G_1, final Object c_ns, final Object c__G_3, final Object c__G_4, final Object c_e) {
		super(origin, isUnique);
		this.child_qn = c_qn;
		this.child__G_1 = c__G_1;
		this.child_ns = c_ns;
		this.child__G_3 = c__G_3;
		this.child__G_4 = c__G_4;
		this.child_e = c_e;
	}
	public PprodPattern(final boolean isUnique, final Object c_qn, final Object c__G_1, final Object c_ns, final Object c__G_3, final Object c__G_4, final Object c_e) { this(null, isUnique, c_qn, c__G_1, c_ns, c__G_3, c__G_4, c_e); }
	public PprodPattern(final Object c_qn, final Object c__G_1, final Object c_ns, final Object c__G_3, final Object c__G_4, final Object c_e) { this(null, false, c_qn, c__G_1, c_ns, c__G_3, c__G_4, c_e); }
	/**
	 * The demanded value is cast to NQName before it is cached, and getChild_ns and getChild_e
	 * below do the same with NVarBinders and NExpr. A value of the wrong type fails the cast and
	 * leaves the field as it was.
	 */
	public final silver.compiler.definition.core.NQName getChild_qn() { final silver.compiler.definition.core.NQName r = (silver.compiler.definition.core.NQName) Util.demand(child_qn); child_qn = r; return r; }
	/**
	 * Demanded and cached, like the other getters, but only cast to Object, so any value is
	 * accepted; the same holds for _G_3 and _G_4.
	 */
	public final Object getChild__G_1() { final Object r = (Object) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final silver.compiler.modification.primitivepattern.NVarBinders getChild_ns() { final silver.compiler.modification.primitivepattern.NVarBinders r = (silver.compiler.modification.primitivepattern.NVarBinders) Util.demand(child_ns); child_ns = r; return r; }
	public final Object getChild__G_3() { final Object r = (Object) Util.demand(child__G_3); child__G_3 = r; return r; }
	public final Object getChild__G_4() { final Object r = (Object) Util.demand(child__G_4); child__G_4 = r; return r; }
	public final silver.compiler.definition.core.NExpr getChild_e() { final silver.compiler.definition.core.NExpr r = (silver.compiler.definition.core.NExpr) Util.demand(child_e); child_e = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:primitivepattern:prodPattern"; }
	@Override public int getNumberOfChildren() { return 6; }
	/**
	 * Indices 0 to 5 dispatch to the matching forcing getter and any other index yields null. For
	 * example, getChild(2) forces and returns ns, and getChild(6) returns null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_qn(); case 1: return getChild__G_1(); case 2: return getChild_ns(); case 3: return getChild__G_3(); case 4: return getChild__G_4(); case 5: return getChild_e(); default: return null; } }
	/**
	 * Returns the stored field as it stands, whether it has been forced yet or not.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_qn; case 1: return child__G_1; case 2: return child_ns; case 3: return child__G_3; case 4: return child__G_4; case 5: return child_e; default: return null; } }
	/**
	 * Bounds-checked against the six names, so for example index 6 or -1 gives null instead of
	 * throwing.
	 */
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 6 ? childNames[i] : null; }
	/**
	 * The decorable set 0, 2, 5 matches the rows allocated in the static block; any change to one
	 * needs the same change to the other.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0:case 2:case 5: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * With a redex, the origin records this node, the redex and notes; without one, only this node
	 * and notes. The copy shares all six stored child references.
	 */
	@Override public NPrimPattern duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PprodPattern(oi, isUnique, child_qn, child__G_1, child_ns, child__G_3, child__G_4, child_e);
	}
	/**
	 * Keeps isUnique and every child reference and replaces only the origin.
	 */
	@Override public NPrimPattern updateOriginInfo(final NOriginInfo oi) { return new PprodPattern(oi, isUnique, child_qn, child__G_1, child_ns, child__G_3, child__G_4, child_e); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"); }
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PprodPattern> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PprodPattern> {
		/**
		 * The result type must unify with PrimPattern, there must be exactly six child ASTs and no
		 * annotation names. A failure here throws before any child is reified.
		 */
		@Override public PprodPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:modification:primitivepattern:PrimPattern production silver:compiler:modification:primitivepattern:prodPattern AST.");
			if (childASTs.length != 6) throw new SilverError("Production silver:compiler:modification:primitivepattern:prodPattern expected 6 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:primitivepattern:prodPattern expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[6];
			// Children are reified one at a time from slot 0 to 5, each against its declared type.
			// A failure at slot k throws a ChildReifyTraceException carrying the production name,
			// the child's name, the total of 6 and k, and slots after k are never reified.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPattern", "qn", 6, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPattern", "_G_1", 6, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPattern", "ns", 6, 2, e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPattern", "_G_3", 6, 3, e); }
			try { c[4] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Arrow_kwd"), childASTs[4]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPattern", "_G_4", 6, 4, e); }
			try { c[5] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPattern", "e", 6, 5, e); }
			// With c of length 6, copyOfRange(c, 0, 6) copies all six children in order, and
			// copyOfRange(c, 6, 6) is an empty annotation array.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 6), java.util.Arrays.copyOfRange(c, 6, 6));
		}
		/**
		 * Reads children[0] to children[5] positionally, so the array needs at least six elements
		 * in the childNames order; annos is ignored.
		 */
		@Override public PprodPattern constructDirect(final Object[] children, final Object[] annos) { return new PprodPattern(null, false, children[0], children[1], children[2], children[3], children[4], children[5]); }
		@Override public String getName() { return "silver:compiler:modification:primitivepattern:prodPattern"; }
		@Override public RTTIManager.Nonterminalton<NPrimPattern> getNonterminalton() { return NPrimPattern.nonterminalton; }
		/**
		 * Lists the six child types in positional order after the result type, matching
		 * childTypes.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:modification:primitivepattern:PrimPattern ::= silver:compiler:definition:core:QName silver:compiler:definition:core:LParen_t silver:compiler:modification:primitivepattern:VarBinders silver:compiler:definition:core:RParen_t silver:compiler:definition:core:Arrow_kwd silver:compiler:definition:core:Expr)"; }
		@Override public int getChildCount() { return 6; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<NPrimPattern> {
		/**
		 * Passes the six children through in order with an origin from originCtx; annotations go
		 * unread and the node is never unique.
		 */
		@Override public NPrimPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PprodPattern(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5]); }
		/**
		 * A six-parameter FunctionTypeRep is applied, one AppTypeRep at a time, to each child type
		 * in order and finally to PrimPattern, for seven applications in all.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:compiler:definition:core:Arrow_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern")); }
		@Override public String toString() { return "silver:compiler:modification:primitivepattern:prodPattern"; }
	}
}
