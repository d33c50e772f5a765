/*
 * Defines the tree node for a do-expression built from a keyword, a left brace, a body and a right
 * brace, of which only the body is decorated. The node gives no meaning of its own: evalForward
 * reads the body's transform attribute and forwards to that expression. The node itself defines
 * only its unparse and gives three set-valued inherited attributes of the body empty sets to start
 * from. Attribute equations sit in static arrays that every instance shares, and their entries
 * stay null until initProductionAttributeDefinitions fills them. Prodleton rebuilds a node from an
 * AST, and Factory builds one from a child array.
 */
package silver.compiler.extension.do_notation;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.compiler.definition.core.*;
import silver.core.Isilver_core_Ord_String;
import silver.util.treeset.PfromList;

/** Production silver:compiler:extension:do_notation:do_c. */
public final class Pdo_c extends NExpr {
	/**
	 * Child positions: these indices key childNames, childTypes, childInheritedAttributes and the
	 * switches in getChild and getChildLazy.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_body = 2;
	public static final int i__G_0 = 3;
	public static final String[] childNames = {"_G_3", "_G_2", "body", "_G_0"};
	/**
	 * Only the body has a type name here; the three token children are null.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:extension:do_notation:DoBody", null};
	/**
	 * Indexed by NExpr's synthesized-attribute numbers; any entry not set in
	 * initProductionAttributeDefinitions stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * There is one slot per child, but only slot 2 gets an array because the body is the only
	 * decorable child; the other slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		// Sized by DoBody's inherited-attribute count; initProductionAttributeDefinitions writes
		// into this array, so the array has to be allocated before that method runs.
		childInheritedAttributes[2] = new Lazy[NDoBody.num_inh_attrs];
	}
	/**
	 * Holds inherited equations for the expression this node forwards to; nothing in this file
	 * fills it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final RTTIManager.Prodleton<Pdo_c> prodleton = new Prodleton();
	public static final NodeFactory<NExpr> factory = new Factory();
	/**
	 * Each child field holds either a lazy value or, once its getter has run, the demanded result.
	 */
	private Object child__G_3;
	private Object child__G_2;
	private Object child_body;
	private Object child__G_0;

	public Pdo_c(final NOriginInfo origin, final boolean isUnique, final Object c__G_3, final Object c__G_2, final Object c_body, final Object c__G_0) {
		super(origin, isUnique);
		this.child__G_3 = c__G_3;
		this.child__G_2 = c__G_2;
		this.child_body = c_body;
		this.child__G_0 = c__G_0;
	}
	public Pdo_c(final NOriginInfo origin, final Object c__G_3, final Object c__G_2, final Object c_body, final Object c__G_0) { this(origin, false, c__G_3, c__G_2, c_body, c__G_0); }
	public Pdo_c(final boolean isUnique, final Object c__G_3, final Object c__G_2, final Object c_body, final Object c__G_0) { this(null, isUnique, c__G_3, c__G_2, c_body, c__G_0); }
	public Pdo_c(final Object c__G_3, final Object c__G_2, final Object c_body, final Object c__G_0) { this(null, false, c__G_3, c__G_2, c_body, c__G_0); }
	/**
	 * Each getter demands the stored child, casts it to its grammar type and writes the result
	 * back, so later calls skip the evaluation; a value of another type fails with
	 * ClassCastException.
	 */
	public final TDo_kwd getChild__G_3() { final TDo_kwd r = (TDo_kwd) Util.demand(child__G_3); child__G_3 = r; return r; }
	public final TLCurly_t getChild__G_2() { final TLCurly_t r = (TLCurly_t) Util.demand(child__G_2); child__G_2 = r; return r; }
	public final NDoBody getChild_body() { final NDoBody r = (NDoBody) Util.demand(child_body); child_body = r; return r; }
	public final TRCurly_t getChild__G_0() { final TRCurly_t r = (TRCurly_t) Util.demand(child__G_0); child__G_0 = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:do_notation:do_c"; }
	@Override public int getNumberOfChildren() { return 4; }
	/**
	 * Any index outside 0..3 returns null rather than throwing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild__G_3(); case 1: return getChild__G_2(); case 2: return getChild_body(); case 3: return getChild__G_0(); default: return null; } }
	/**
	 * Returns the stored object without demanding it, so the result may still be unevaluated.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child__G_3; case 1: return child__G_2; case 2: return child_body; case 3: return child__G_0; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 4 ? childNames[i] : null; }
	/**
	 * Only the body is decorated; the keyword and brace tokens are used as plain values.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 2: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * Decorates the body through the context and reads its transform attribute, which must be an
	 * Expr. It then duplicates that expression with this node as redex and the note
	 * do_notation:do_c, so the origin of the forward points back here.
	 */
	@Override public Node evalForward(final DecoratedNode context) { return ((NExpr) context.childDecorated(2).synthesized(Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody)).duplicateForForwarding(context.getNode(), "do_notation:do_c"); }
	/**
	 * Rebuilds the node with the body taken undecorated from the context; the token children are
	 * reused as stored.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new Pdo_c(origin, isUnique, child__G_3, child__G_2, context.childUndecoratedLazy(2), child__G_0); }
	@Override public NExpr duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the origin records both this node and the redex; without one, it records
		// only this node.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// Only the body is duplicated deeply, with no redex; the token children are shared with
		// this node.
		return new Pdo_c(oi, isUnique, child__G_3, child__G_2, getChild_body().duplicate(null, notes), child__G_0);
	}
	/**
	 * Shares all four children, even unevaluated ones, and changes only the origin.
	 */
	@Override public NExpr updateOriginInfo(final NOriginInfo oi) { return new Pdo_c(oi, isUnique, child__G_3, child__G_2, child_body, child__G_0); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	/**
	 * Fills the shared equation tables. Each new entry needs its slot to exist in the arrays
	 * above.
	 */
	static void initProductionAttributeDefinitions() {
		// Wraps the body's unparse in braces; a body that unparses as return x; yields do {return
		// x;}.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> new StringCatter("do {" + ((StringCatter) context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody)).toString() + "}");
		// Starts the body's boundVarEnv as an empty set of strings, built from the empty list with
		// string ordering. The next two lines start allBoundVars and recVars the same way.
		childInheritedAttributes[2][Init.silver_compiler_extension_do_notation_boundVarEnv__ON__silver_compiler_extension_do_notation_DoBody] = context -> PfromList.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Ord_String(), ConsCell.nil);
		childInheritedAttributes[2][Init.silver_compiler_extension_do_notation_allBoundVars__ON__silver_compiler_extension_do_notation_DoBody] = context -> PfromList.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Ord_String(), ConsCell.nil);
		childInheritedAttributes[2][Init.silver_compiler_extension_do_notation_recVars__ON__silver_compiler_extension_do_notation_DoBody] = context -> PfromList.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Ord_String(), ConsCell.nil);
	}

	@Override public RTTIManager.Prodleton<Pdo_c> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<Pdo_c> {
		/**
		 * Checks the expected type, a child count of four and the absence of annotations before
		 * reifying any child. A mismatched AST therefore fails with a SilverError that names this
		 * production.
		 */
		@Override public Pdo_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:do_notation:do_c AST.");
			if (childASTs.length != 4) throw new SilverError("Production silver:compiler:extension:do_notation:do_c expected 4 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:do_notation:do_c expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c__G_3;
			// A failure while reifying a child is rewrapped with the child's name, the child count
			// 4 and its position (here 0), so the trace shows where in the AST it failed.
			try { c__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:do_notation:Do_kwd"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:do_c", "_G_3", 4, 0, e); }
			final Object c__G_2;
			try { c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:do_c", "_G_2", 4, 1, e); }
			final Object c_body;
			try { c_body = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:do_notation:DoBody"), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:do_c", "body", 4, 2, e); }
			final Object c__G_0;
			try { c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:do_c", "_G_0", 4, 3, e); }
			// The origin marks the node as built by reifying origAST, and uniqueness is set to
			// false.
			return new Pdo_c(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c__G_3, c__G_2, c_body, c__G_0);
		}
		/**
		 * Takes the first four children in order with no type checks; the annotations are ignored.
		 */
		@Override public Pdo_c constructDirect(final Object[] children, final Object[] annos) { return new Pdo_c(children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:compiler:extension:do_notation:do_c"; }
		@Override public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:Expr ::= silver:compiler:extension:do_notation:Do_kwd silver:compiler:definition:core:LCurly_t silver:compiler:extension:do_notation:DoBody silver:compiler:definition:core:RCurly_t)"; }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NExpr.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NExpr> {
		/**
		 * Passes the children in order without demanding them; the origin comes from the calling
		 * context.
		 */
		@Override public NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Pdo_c(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]); }
		/**
		 * Builds the type of a four-argument function from Do_kwd, LCurly_t, DoBody and RCurly_t
		 * to Expr by applying each argument type in turn.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:extension:do_notation:Do_kwd")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:extension:do_notation:DoBody")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:extension:do_notation:do_c"; }
	}
}
