/*
 * Defines the do-body node for a closing return of an expression followed by a semicolon, with
 * only the expression decorated. Having no DoBody child, the node ends a body, and its equations
 * give fixed results. The transform wraps the expression in a call to silver:core:pure, the
 * applicative and recursive binding lists are empty, isApplicative is true, and appResult is the
 * expression itself. recBody and mdoTransform return this node undecorated. Unlike do_c it does
 * not forward; its equations sit in static arrays filled by initProductionAttributeDefinitions,
 * and Prodleton and Factory build nodes from an AST or a child array.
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

/** Production silver:compiler:extension:do_notation:finalReturnDoBody. */
public final class PfinalReturnDoBody extends NDoBody {
	/**
	 * Child indices used by childNames, childTypes and the getChild switches; e, at index 1, is
	 * the only decorable child.
	 */
	public static final int i__G_2 = 0;
	public static final int i_e = 1;
	public static final int i__G_0 = 2;
	public static final String[] childNames = {"_G_2", "e", "_G_0"};
	/**
	 * Only the expression has a type name here; the return keyword and semicolon tokens are null.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:Expr", null};
	public static final Lazy[] synthesizedAttributes = new Lazy[NDoBody.num_syn_attrs];
	/**
	 * There is one slot per child, and only slot 1 gets an array below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		// Sized by Expr's inherited-attribute count; this file sets no entries in it.
		childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
	}
	public static final RTTIManager.Prodleton<PfinalReturnDoBody> prodleton = new Prodleton();
	public static final NodeFactory<NDoBody> factory = new Factory();
	/**
	 * Each child field holds either a lazy value or, once its getter has run, the demanded result.
	 */
	private Object child__G_2;
	private Object child_e;
	private Object child__G_0;

	public PfinalReturnDoBody(final NOriginInfo origin, final boolean isUnique, final Object c__G_2, final Object c_e, final Object c__G_0) {
		super(origin, isUnique);
		this.child__G_2 = c__G_2;
		this.child_e = c_e;
		this.child__G_0 = c__G_0;
	}
	public PfinalReturnDoBody(final NOriginInfo origin, final Object c__G_2, final Object c_e, final Object c__G_0) { this(origin, false, c__G_2, c_e, c__G_0); }
	public PfinalReturnDoBody(final boolean isUnique, final Object c__G_2, final Object c_e, final Object c__G_0) { this(null, isUnique, c__G_2, c_e, c__G_0); }
	public PfinalReturnDoBody(final Object c__G_2, final Object c_e, final Object c__G_0) { this(null, false, c__G_2, c_e, c__G_0); }
	/**
	 * Each getter demands the stored child, casts it to its grammar type and caches the result in
	 * the field, so later calls skip the evaluation.
	 */
	public final TReturn_kwd getChild__G_2() { final TReturn_kwd r = (TReturn_kwd) Util.demand(child__G_2); child__G_2 = r; return r; }
	public final NExpr getChild_e() { final NExpr r = (NExpr) Util.demand(child_e); child_e = r; return r; }
	public final TSemi_t getChild__G_0() { final TSemi_t r = (TSemi_t) Util.demand(child__G_0); child__G_0 = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:do_notation:finalReturnDoBody"; }
	@Override public int getNumberOfChildren() { return 3; }
	/**
	 * Any index outside 0..2 returns null rather than throwing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild__G_2(); case 1: return getChild_e(); case 2: return getChild__G_0(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child__G_2; case 1: return child_e; case 2: return child__G_0; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 3 ? childNames[i] : null; }
	/**
	 * Only e is decorated; the keyword and semicolon are plain tokens.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 1: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Rebuilds the node with e taken undecorated from the context; the tokens are reused as
	 * stored.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PfinalReturnDoBody(origin, isUnique, child__G_2, context.childUndecoratedLazy(1), child__G_0); }
	@Override public NDoBody duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the origin records both this node and the redex; otherwise it records only
		// this node.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// Only e is duplicated deeply, with no redex; the tokens are shared.
		return new PfinalReturnDoBody(oi, isUnique, child__G_2, getChild_e().duplicate(null, notes), child__G_0);
	}
	/**
	 * Shares all three children as stored and changes only the origin.
	 */
	@Override public NDoBody updateOriginInfo(final NOriginInfo oi) { return new PfinalReturnDoBody(oi, isUnique, child__G_2, child_e, child__G_0); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:do_notation:DoBody"); }

	/**
	 * Fills the shared synthesized-attribute table; this node has no forward, so any attribute
	 * without an entry here has no equation on it.
	 */
	static void initProductionAttributeDefinitions() {
		// Places e's unparse between return and a semicolon; if e unparses as x, the result is
		// return x;.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody] = context -> new StringCatter("return " + ((StringCatter) context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString() + ";");
		// The free variables here are exactly those of e; this node adds no bindings of its own.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody] = context -> context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		// A closing return always counts as applicative.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody] = context -> true;
		// The applicative bindings and expressions are both empty lists, since nothing is bound
		// before the result.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBody] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBody] = context -> ConsCell.nil;
		// The applicative result is e as stored, not decorated.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_appResult__ON__silver_compiler_extension_do_notation_DoBody] = context -> context.childAsIs(1);
		// Builds an invocation of silver:core:pure with e, passed lazily, as its single argument,
		// so return x; becomes pure(x). The origin context names this node.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody] = context -> PmkStrFunctionInvocation.invoke(new OriginContext(context.getNode(), null), new StringCatter("silver:core:pure"), new ConsCell(context.childAsIsLazy(1), ConsCell.nil));
		// There are no recursive bindings, so this is the empty list.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBody] = context -> ConsCell.nil;
		// recBody and mdoTransform both return this node undecorated, leaving the body unchanged.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_recBody__ON__silver_compiler_extension_do_notation_DoBody] = context -> context.undecorate();
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_mdoTransform__ON__silver_compiler_extension_do_notation_DoBody] = context -> context.undecorate();
	}

	@Override public RTTIManager.Prodleton<PfinalReturnDoBody> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PfinalReturnDoBody> {
		/**
		 * Checks the expected DoBody type, a child count of three and the absence of annotations
		 * before reifying any child; a mismatch fails with a SilverError that names this
		 * production.
		 */
		@Override public PfinalReturnDoBody reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:do_notation:DoBody");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:do_notation:finalReturnDoBody AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:extension:do_notation:finalReturnDoBody expected 3 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:do_notation:finalReturnDoBody expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c__G_2;
			// A failure while reifying a child is rewrapped with the child's name, the count 3 and
			// its position (here 0), to trace where in the AST it failed.
			try { c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Return_kwd"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:finalReturnDoBody", "_G_2", 3, 0, e); }
			final Object c_e;
			try { c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:finalReturnDoBody", "e", 3, 1, e); }
			final Object c__G_0;
			try { c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:finalReturnDoBody", "_G_0", 3, 2, e); }
			// The origin marks the node as built by reifying origAST, and uniqueness is set to
			// false.
			return new PfinalReturnDoBody(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c__G_2, c_e, c__G_0);
		}
		/**
		 * Takes the first three children in order with no type checks; the annotations are
		 * ignored.
		 */
		@Override public PfinalReturnDoBody constructDirect(final Object[] children, final Object[] annos) { return new PfinalReturnDoBody(children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:extension:do_notation:finalReturnDoBody"; }
		@Override public RTTIManager.Nonterminalton<NDoBody> getNonterminalton() { return NDoBody.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:extension:do_notation:DoBody ::= silver:compiler:definition:core:Return_kwd silver:compiler:definition:core:Expr silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NDoBody.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NDoBody> {
		/**
		 * Passes the children in order without demanding them; the origin comes from the calling
		 * context.
		 */
		@Override public NDoBody invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PfinalReturnDoBody(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]); }
		/**
		 * Builds the type of a three-argument function from Return_kwd, Expr and Semi_t to DoBody
		 * by applying each argument type in turn.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Return_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:extension:do_notation:DoBody")); }
		@Override public String toString() { return "silver:compiler:extension:do_notation:finalReturnDoBody"; }
	}
}
