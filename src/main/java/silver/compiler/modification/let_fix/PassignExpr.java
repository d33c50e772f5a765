/*
 * Represents one let binding as an AssignExpr node. Its children, in order, are a Name, the ::
 * token, a TypeExpr, the = token and the bound Expr. Only the name, type and expression children
 * are decorable and get inherited-attribute tables; the two token children are plain values. No
 * attribute equations are defined for the children here. Children are forced by the getters, the
 * Prodleton rebuilds nodes from AST values with strict checks, and the Factory builds them at run
 * time with an origin.
 */
package silver.compiler.modification.let_fix;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:let_fix:assignExpr. */
public final class PassignExpr extends NAssignExpr {
	/**
	 * Child positions 0 to 4 match childNames and childTypes; positions 1 and 3 are the :: and =
	 * tokens.
	 */
	public static final int i_id = 0;
	public static final int i__G_1 = 1;
	public static final int i_t = 2;
	public static final int i__G_3 = 3;
	public static final int i_e = 4;
	public static final String[] childNames = {"id", "_G_1", "t", "_G_3", "e"};
	public static final String[] childTypes = {"silver:compiler:definition:core:Name", "silver:compiler:definition:core:ColonColon_t", "silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:core:Equal_t", "silver:compiler:definition:core:Expr"};
	/**
	 * Slots for AssignExpr's synthesized attributes, read by getSynthesized; this class assigns
	 * none.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only positions 0, 2 and 4 get arrays in the static block. Positions 1 and 3 stay null,
	 * matching isChildDecorable, so reading them through getChildInheritedAttributes yields null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static { childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs]; childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs]; childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PassignExpr> prodleton = new Prodleton();
	public static final NodeFactory<NAssignExpr> factory = new Factory();
	/**
	 * Each field holds the child as passed in until its getter forces it and replaces it.
	 */
	private Object child_id;
	private Object child__G_1;
	private Object child_t;
	private Object child__G_3;
	private Object child_e;
	public PassignExpr(final NOriginInfo origin, final boolean isUnique, final Object c_id, final Object c__G_1, final Object c_t, final Object c__G_3, final Object c_e) {
		super(origin, isUnique);
		this.child_id = c_id;
		this.child__G_1 = c__G_1;
		this.child_t = c_t;
		this.child__G_3 = c__G_3;
		this.child_e = c_e;
	}
	public PassignExpr(final boolean isUnique, final Object c_id, final Object c__G_1, final Object c_t, final Object c__G_3, final Object c_e) { this(null, isUnique, c_id, c__G_1, c_t, c__G_3, c_e); }
	public PassignExpr(final Object c_id, final Object c__G_1, final Object c_t, final Object c__G_3, final Object c_e) { this(null, false, c_id, c__G_1, c_t, c__G_3, c_e); }
	public final silver.compiler.definition.core.NName getChild_id() { final silver.compiler.definition.core.NName r = (silver.compiler.definition.core.NName) Util.demand(child_id); child_id = r; return r; }
	/**
	 * Token children are forced like the others but returned as Object, with no cast to a terminal
	 * class.
	 */
	public final Object getChild__G_1() { final Object r = (Object) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() { final silver.compiler.definition.type.syntax.NTypeExpr r = (silver.compiler.definition.type.syntax.NTypeExpr) Util.demand(child_t); child_t = r; return r; }
	public final Object getChild__G_3() { final Object r = (Object) Util.demand(child__G_3); child__G_3 = r; return r; }
	public final silver.compiler.definition.core.NExpr getChild_e() { final silver.compiler.definition.core.NExpr r = (silver.compiler.definition.core.NExpr) Util.demand(child_e); child_e = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:let_fix:assignExpr"; }
	@Override public int getNumberOfChildren() { return 5; }
	/**
	 * Indexes outside 0..4 give null; getChildLazy mirrors this without forcing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_id(); case 1: return getChild__G_1(); case 2: return getChild_t(); case 3: return getChild__G_3(); case 4: return getChild_e(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_id; case 1: return child__G_1; case 2: return child_t; case 3: return child__G_3; case 4: return child_e; default: return null; } }
	/**
	 * The bounds check keeps an invalid index from reaching childNames; for example, 5 returns
	 * null.
	 */
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 5 ? childNames[i] : null; }
	/**
	 * Terminal children 1 and 3 are not decorable, so they never receive inherited attributes.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0:case 2:case 4: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Index 1 or 3 returns null, and an index outside 0..4 throws ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public NAssignExpr duplicate(final Node redex, final ConsCell notes) {
		// When a redex is given, redex origin information is recorded alongside this node; the
		// notes go to both kinds of origin.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// The copy reuses all five child values unchanged, forced or not.
		return new PassignExpr(oi, isUnique, child_id, child__G_1, child_t, child__G_3, child_e);
	}
	/**
	 * Keeps the same children and uniqueness; only the origin is replaced.
	 */
	@Override public NAssignExpr updateOriginInfo(final NOriginInfo oi) { return new PassignExpr(oi, isUnique, child_id, child__G_1, child_t, child__G_3, child_e); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"); }
	/**
	 * Empty, because the production defines no inherited equations for its children, though Init
	 * still calls it.
	 */
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PassignExpr> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PassignExpr> {
		@Override public PassignExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The requested type must unify with AssignExpr before any child is reified.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:modification:let_fix:AssignExpr production silver:compiler:modification:let_fix:assignExpr AST.");
			if (childASTs.length != 5) throw new SilverError("Production silver:compiler:modification:let_fix:assignExpr expected 5 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			// The annotation names must equal the empty list exactly, so any supplied annotation
			// is an error.
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:let_fix:assignExpr expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[5];
			// Each child is reified against its declared type, in order. The first failure stops
			// the rest and is rethrown with the child's name, the count 5 and its index.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "id", 5, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "_G_1", 5, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "t", 5, 2, e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "_G_3", 5, 3, e); }
			try { c[4] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignExpr", "e", 5, 4, e); }
			// copyOfRange(c, 0, 5) passes all five children, and copyOfRange(c, 5, 5) is the empty
			// annotation array.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 5), java.util.Arrays.copyOfRange(c, 5, 5));
		}
		/**
		 * Nodes made this way have a null origin and are not unique.
		 */
		@Override public PassignExpr constructDirect(final Object[] children, final Object[] annos) { return new PassignExpr(null, false, children[0], children[1], children[2], children[3], children[4]); }
		@Override public String getName() { return "silver:compiler:modification:let_fix:assignExpr"; }
		@Override public RTTIManager.Nonterminalton<NAssignExpr> getNonterminalton() { return NAssignExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:modification:let_fix:AssignExpr ::= silver:compiler:definition:core:Name silver:compiler:definition:core:ColonColon_t silver:compiler:definition:type:syntax:TypeExpr silver:compiler:definition:core:Equal_t silver:compiler:definition:core:Expr)"; }
		@Override public int getChildCount() { return 5; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<NAssignExpr> {
		/**
		 * The origin comes from originCtx; the annotations array is not read.
		 */
		@Override public NAssignExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PassignExpr(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4]); }
		/**
		 * This is a curried type: a five-argument function applied in turn to Name, ColonColon_t,
		 * TypeExpr, Equal_t and Expr, giving AssignExpr.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr")); }
		@Override public String toString() { return "silver:compiler:modification:let_fix:assignExpr"; }
	}
}
