/*
 * Represents an Expr node with four children: an Expr, a TypeExpr, a PrimPatterns and another
 * Expr, each held as a possibly unevaluated value. Unlike the token-carrying productions beside
 * it, all four children are nonterminals, so every child is decorable and every slot of the static
 * inherited-attribute table is allocated. Nodes come from the constructors, the shared Factory,
 * which takes its origin from an OriginContext, or the Prodleton, which rebuilds them from
 * reflected ASTs. Typed getters force and cache each child. The static arrays are shared by every
 * instance.
 */
package silver.compiler.modification.primitivepattern;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:primitivepattern:matchPrimitive. */
public final class PmatchPrimitive extends silver.compiler.definition.core.NExpr {
	/**
	 * Indices 0..3 follow childNames and childTypes, and the switch statements below rely on the
	 * same order.
	 */
	public static final int i_e = 0;
	public static final int i_t = 1;
	public static final int i_pr = 2;
	public static final int i_f = 3;
	public static final String[] childNames = {"e", "t", "pr", "f"};
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr", "silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:modification:primitivepattern:PrimPatterns", "silver:compiler:definition:core:Expr"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The static block allocates all four slots. Slots 0 and 3 are both sized by the Expr
	 * inherited-attribute count, slot 1 by TypeExpr's and slot 2 by PrimPatterns'.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static { childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs]; childInheritedAttributes[2] = new Lazy[silver.compiler.modification.primitivepattern.NPrimPatterns.num_inh_attrs]; childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PmatchPrimitive> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	/**
	 * Each child field starts as the caller's argument, possibly a thunk, and is overwritten with
	 * the forced value the first time its getter runs.
	 */
	private Object child_e;
	private Object child_t;
	private Object child_pr;
	private Object child_f;
	/**
	 * Primary constructor. The shorter ones pass null origin info, and the shortest also sets
	 * isUnique to false.
	 */
	public PmatchPrimitive(final NOriginInfo origin, final boolean isUnique, final Object c_e, final Object c_t, final Object c_pr, final Object c_f) {
		super(origin, isUnique);
		this.child_e = c_e;
		this.child_t = c_t;
		this.child_pr = c_pr;
		this.child_f = c_f;
	}
	public PmatchPrimitive(final boolean isUnique, final Object c_e, final Object c_t, final Object c_pr, final Object c_f) { this(null, isUnique, c_e, c_t, c_pr, c_f); }
	public PmatchPrimitive(final Object c_e, final Object c_t, final Object c_pr, final Object c_f) { this(null, false, c_e, c_t, c_pr, c_f); }
	/**
	 * Demands child_e, casts it to Expr and stores it back, so evaluation happens at most once
	 * through this getter.
	 */
	public final silver.compiler.definition.core.NExpr getChild_e() { final silver.compiler.definition.core.NExpr r = (silver.compiler.definition.core.NExpr) Util.demand(child_e); child_e = r; return r; }
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() { final silver.compiler.definition.type.syntax.NTypeExpr r = (silver.compiler.definition.type.syntax.NTypeExpr) Util.demand(child_t); child_t = r; return r; }
	public final silver.compiler.modification.primitivepattern.NPrimPatterns getChild_pr() { final silver.compiler.modification.primitivepattern.NPrimPatterns r = (silver.compiler.modification.primitivepattern.NPrimPatterns) Util.demand(child_pr); child_pr = r; return r; }
	public final silver.compiler.definition.core.NExpr getChild_f() { final silver.compiler.definition.core.NExpr r = (silver.compiler.definition.core.NExpr) Util.demand(child_f); child_f = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:primitivepattern:matchPrimitive"; }
	@Override public int getNumberOfChildren() { return 4; }
	/**
	 * Forces the selected child. An index outside 0..3 returns null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_e(); case 1: return getChild_t(); case 2: return getChild_pr(); case 3: return getChild_f(); default: return null; } }
	/**
	 * Returns the stored value without forcing it.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_e; case 1: return child_t; case 2: return child_pr; case 3: return child_f; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 4 ? childNames[i] : null; }
	/**
	 * True for every index 0..3, because each child is a nonterminal with its own table. Any other
	 * index gives false.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0:case 1:case 2:case 3: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Valid for 0..3 only. Any other index throws ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The origin info names this node, and also the redex when one is passed, with notes used for
	 * both note arguments. The copy reuses all four child fields as they stand and keeps isUnique.
	 */
	@Override public silver.compiler.definition.core.NExpr duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PmatchPrimitive(oi, isUnique, child_e, child_t, child_pr, child_f);
	}
	/**
	 * Only the origin info differs from this node.
	 */
	@Override public silver.compiler.definition.core.NExpr updateOriginInfo(final NOriginInfo oi) { return new PmatchPrimitive(oi, isUnique, child_e, child_t, child_pr, child_f); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PmatchPrimitive> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PmatchPrimitive> {
		/**
		 * Rejects the AST unless the target type unifies with Expr, exactly 4 child ASTs are given
		 * and the annotation list is empty, checked in that order. Three child ASTs, for example,
		 * fail with "expected 4 child(ren), but got 3.".
		 */
		@Override public PmatchPrimitive reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:Expr"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:Expr production silver:compiler:modification:primitivepattern:matchPrimitive AST.");
			if (childASTs.length != 4) throw new SilverError("Production silver:compiler:modification:primitivepattern:matchPrimitive expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:primitivepattern:matchPrimitive expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[4];
			// Each child is reified against its own declared type, so children 0 and 3 both use
			// Expr. A failure is wrapped with the child's name and index, for example "f", 4, 3,
			// and stops the method.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:matchPrimitive", "e", 4, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:matchPrimitive", "t", 4, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:matchPrimitive", "pr", 4, 2, e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:matchPrimitive", "f", 4, 3, e); }
			// Children 0..3 go into the first array, and copyOfRange(c, 4, 4) supplies an empty
			// annotation array.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 4), java.util.Arrays.copyOfRange(c, 4, 4));
		}
		/**
		 * The origin info is null and isUnique is false. children needs at least four entries.
		 */
		@Override public PmatchPrimitive constructDirect(final Object[] children, final Object[] annos) { return new PmatchPrimitive(null, false, children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:compiler:modification:primitivepattern:matchPrimitive"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:Expr silver:compiler:definition:type:syntax:TypeExpr silver:compiler:modification:primitivepattern:PrimPatterns silver:compiler:definition:core:Expr)"; }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		/**
		 * Takes the origin from originCtx.makeNewConstructionOrigin(true), sets isUnique to false
		 * and reads children 0..3. annotations is ignored.
		 */
		@Override public silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PmatchPrimitive(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]); }
		/**
		 * Nested inside out: a 4-ary FunctionTypeRep is applied to Expr, TypeExpr, PrimPatterns
		 * and Expr in turn, then to the result type Expr.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:modification:primitivepattern:matchPrimitive"; }
	}
}
