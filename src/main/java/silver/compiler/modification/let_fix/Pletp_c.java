/*
 * Builds and inspects a five-child expression node whose children are, in order, a let keyword, an
 * assignment, an in keyword, a body expression and an end keyword. Children are stored as plain
 * Objects, so each may still be a thunk; a getter forces its child with Util.demand and writes the
 * result back. New nodes come from the constructors, from Factory.invoke with an origin drawn from
 * an OriginContext, or from Prodleton.reify, which rebuilds a node from an AST after checking it.
 * No attribute equations are installed, because initProductionAttributeDefinitions is empty.
 */
package silver.compiler.modification.let_fix;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:let_fix:letp_c. */
public final class Pletp_c extends silver.compiler.definition.core.NExpr {
	/**
	 * Child positions: these indices match the order of childNames, childTypes, the constructor
	 * parameters and the getChild switch.
	 */
	public static final int i__G_0 = 0;
	public static final int i_la = 1;
	public static final int i__G_2 = 2;
	public static final int i_e = 3;
	public static final int i__G_4 = 4;
	/**
	 * Read by getNameOfChild and by Prodleton.getChildNames.
	 */
	public static final String[] childNames = {"_G_0", "la", "_G_2", "e", "_G_4"};
	/**
	 * Type names in the same order as childNames; reify asks Reflection.reify for exactly these
	 * types, child by child.
	 */
	public static final String[] childTypes = {"silver:compiler:modification:let_fix:Let_kwd", "silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:modification:let_fix:In_kwd", "silver:compiler:definition:core:Expr", "silver:compiler:definition:core:End_kwd"};
	/**
	 * A static array shared by every instance and sized by num_syn_attrs from NExpr;
	 * getSynthesized indexes it directly, and nothing in this class fills any slot.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Holds one entry per child. The static block below allocates slot arrays only for children 1
	 * and 3, so entries 0, 2 and 4 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static { childInheritedAttributes[1] = new Lazy[silver.compiler.modification.let_fix.NAssignExpr.num_inh_attrs]; childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
	/**
	 * A single shared descriptor, returned by getProdleton and used for reflection and reify.
	 */
	public static final RTTIManager.Prodleton<Pletp_c> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	/**
	 * Declared as Object so that a child can be either an unevaluated thunk or an already computed
	 * value.
	 */
	private Object child__G_0;
	private Object child_la;
	private Object child__G_2;
	private Object child_e;
	private Object child__G_4;
	/**
	 * Stores all five children as given and forces none of them.
	 */
	public Pletp_c(final NOriginInfo origin, final boolean isUnique, final Object c__G_0, final Object c_la, final Object c__G_2, final Object c_e, final Object c__G_4) {
		super(origin, isUnique);
		this.child__G_0 = c__G_0;
		this.child_la = c_la;
		this.child__G_2 = c__G_2;
		this.child_e = c_e;
		this.child__G_4 = c__G_4;
	}
	/**
	 * Passes a null origin.
	 */
	public Pletp_c(final boolean isUnique, final Object c__G_0, final Object c_la, final Object c__G_2, final Object c_e, final Object c__G_4) { this(null, isUnique, c__G_0, c_la, c__G_2, c_e, c__G_4); }
	/**
	 * Passes a null origin and isUnique false.
	 */
	public Pletp_c(final Object c__G_0, final Object c_la, final Object c__G_2, final Object c_e, final Object c__G_4) { this(null, false, c__G_0, c_la, c__G_2, c_e, c__G_4); }
	/**
	 * Util.demand forces the stored child and the result overwrites the field, so later calls hand
	 * an already evaluated value back to demand.
	 */
	public final Object getChild__G_0() { final Object r = (Object) Util.demand(child__G_0); child__G_0 = r; return r; }
	/**
	 * The cast throws ClassCastException if the forced child is not an NAssignExpr.
	 */
	public final silver.compiler.modification.let_fix.NAssignExpr getChild_la() { final silver.compiler.modification.let_fix.NAssignExpr r = (silver.compiler.modification.let_fix.NAssignExpr) Util.demand(child_la); child_la = r; return r; }
	public final Object getChild__G_2() { final Object r = (Object) Util.demand(child__G_2); child__G_2 = r; return r; }
	public final silver.compiler.definition.core.NExpr getChild_e() { final silver.compiler.definition.core.NExpr r = (silver.compiler.definition.core.NExpr) Util.demand(child_e); child_e = r; return r; }
	public final Object getChild__G_4() { final Object r = (Object) Util.demand(child__G_4); child__G_4 = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:let_fix:letp_c"; }
	@Override public int getNumberOfChildren() { return 5; }
	/**
	 * Forces the chosen child through its getter. Any index outside 0 to 4 returns null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild__G_0(); case 1: return getChild_la(); case 2: return getChild__G_2(); case 3: return getChild_e(); case 4: return getChild__G_4(); default: return null; } }
	/**
	 * Returns the stored object without forcing it; this is a thunk or a value, depending on
	 * whether a getter has already run.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child__G_0; case 1: return child_la; case 2: return child__G_2; case 3: return child_e; case 4: return child__G_4; default: return null; } }
	/**
	 * The bounds check means an index such as -1 or 5 gives null rather than an exception.
	 */
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 5 ? childNames[i] : null; }
	/**
	 * Only la (1) and e (3) are decorable. These are the same two children that have
	 * inherited-attribute slot arrays.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 1:case 3: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Has no bounds check: indices 0, 2 and 4 return null, and an index outside 0 to 4 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The copy's origin points at this node, and also at redex when redex is non-null. Children
	 * are passed as stored, so lazy children stay unforced and are shared with the copy.
	 */
	@Override public silver.compiler.definition.core.NExpr duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new Pletp_c(oi, isUnique, child__G_0, child_la, child__G_2, child_e, child__G_4);
	}
	/**
	 * Like duplicate, but the caller supplies the origin info and the children are again passed
	 * unforced.
	 */
	@Override public silver.compiler.definition.core.NExpr updateOriginInfo(final NOriginInfo oi) { return new Pletp_c(oi, isUnique, child__G_0, child_la, child__G_2, child_e, child__G_4); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<Pletp_c> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<Pletp_c> {
		/**
		 * Checks, in this order, that resultType unifies with Expr, that there are exactly five
		 * child ASTs and that there are no annotations. It then reifies each child against its
		 * declared type.
		 */
		@Override public Pletp_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:Expr"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:Expr production silver:compiler:modification:let_fix:letp_c AST.");
			if (childASTs.length != 5) throw new SilverError("Production silver:compiler:modification:let_fix:letp_c expected 5 child(ren), but got " + childASTs.length + ".");
			// The expected list is empty, so any non-empty annotationNames fails Arrays.equals and
			// throws.
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:let_fix:letp_c expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[5];
			// Wraps each child's failure in a ChildReifyTraceException that carries the child
			// name, the child count 5 and the child index, which makes the error name the failing
			// position.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "_G_0", 5, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "la", 5, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:let_fix:In_kwd"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "_G_2", 5, 2, e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "e", 5, 3, e); }
			try { c[4] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[4]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "_G_4", 5, 4, e); }
			// copyOfRange(c, 0, 5) passes all five children. copyOfRange(c, 5, 5) is an empty
			// annotation array, because this production has no annotations.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 5), java.util.Arrays.copyOfRange(c, 5, 5));
		}
		/**
		 * Ignores annos and builds the node with a null origin and isUnique false.
		 */
		@Override public Pletp_c constructDirect(final Object[] children, final Object[] annos) { return new Pletp_c(null, false, children[0], children[1], children[2], children[3], children[4]); }
		@Override public String getName() { return "silver:compiler:modification:let_fix:letp_c"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:Expr ::= silver:compiler:modification:let_fix:Let_kwd silver:compiler:modification:let_fix:AssignExpr silver:compiler:modification:let_fix:In_kwd silver:compiler:definition:core:Expr silver:compiler:definition:core:End_kwd)"; }
		@Override public int getChildCount() { return 5; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		/**
		 * The origin comes from originCtx.makeNewConstructionOrigin(true). Annotations are
		 * ignored, and children must hold at least five entries.
		 */
		@Override public silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Pletp_c(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4]); }
		/**
		 * Nests the applications so that the innermost applies a five-argument function
		 * constructor to Let_kwd. Each outer layer then adds the next child type in order, and the
		 * outermost adds Expr as the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd")), new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr")), new BaseTypeRep("silver:compiler:modification:let_fix:In_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:End_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:modification:let_fix:letp_c"; }
	}
}
