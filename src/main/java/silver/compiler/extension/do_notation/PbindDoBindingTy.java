/*
 * Represents a binding written as name :: type <- expression ; as a tree node with six children.
 * The name, type and expression children are decorable, and the three punctuation terminals are
 * not. Children are stored lazily; each getter forces its child on first access and caches the
 * forced value in the field. The static attribute table is filled once from the grammar's init,
 * and it yields the unparse text, free variables, the bound-name set, applicative pieces, and a
 * desugaring into a call to silver:core:bind whose continuation is the inherited transformIn. The
 * Prodleton rebuilds the node from an AST with type, arity and annotation checks, and the Factory
 * builds it from an argument array.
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
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.modification.lambda_fn.*;
import silver.compiler.modification.let_fix.*;
import silver.core.Isilver_core_Ord_String;
import silver.core.Ppair;
import silver.util.treeset.PfromList;

/** Production silver:compiler:extension:do_notation:bindDoBindingTy. */
public final class PbindDoBindingTy extends NDoBinding {
	/**
	 * The even indexes 0, 2 and 4 hold the name, type and expression nonterminals. The odd indexes
	 * 1, 3 and 5 hold the double-colon, left-arrow and semicolon terminals.
	 */
	public static final int i_n = 0;
	public static final int i__G_4 = 1;
	public static final int i_t = 2;
	public static final int i__G_2 = 3;
	public static final int i_e = 4;
	public static final int i__G_0 = 5;
	public static final String[] childNames = {"n", "_G_4", "t", "_G_2", "e", "_G_0"};
	/**
	 * Terminal children have null types here, matching the null rows in childInheritedAttributes.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:Expr", null};
	/**
	 * This table is static, so every instance of this production shares one set of synthesized
	 * equations, sized by DoBinding's synthesized-attribute count.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NDoBinding.num_syn_attrs];
	/**
	 * Only rows 0, 2 and 4 get arrays, sized by each child nonterminal's inherited-attribute
	 * count. The terminal rows stay null, consistent with isChildDecorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	static {
		childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NExpr.num_inh_attrs];
	}
	public static final RTTIManager.Prodleton<PbindDoBindingTy> prodleton = new Prodleton();
	public static final NodeFactory<NDoBinding> factory = new Factory();
	/**
	 * The children are typed Object so each can hold either an unevaluated thunk or the forced
	 * value. The getters below overwrite a thunk with its result.
	 */
	private Object child_n;
	private Object child__G_4;
	private Object child_t;
	private Object child__G_2;
	private Object child_e;
	private Object child__G_0;

	/**
	 * The four constructors differ only in defaults: a missing origin becomes null and a missing
	 * isUnique becomes false.
	 */
	public PbindDoBindingTy(final NOriginInfo origin, final boolean isUnique, final Object c_n, final Object c__G_4, final Object c_t, final Object c__G_2, final Object c_e, final Object c__G_0) {
		super(origin, isUnique);
		this.child_n = c_n;
		this.child__G_4 = c__G_4;
		this.child_t = c_t;
		this.child__G_2 = c__G_2;
		this.child_e = c_e;
		this.child__G_0 = c__G_0;
	}
	public PbindDoBindingTy(final NOriginInfo origin, final Object c_n, final Object c__G_4, final Object c_t, final Object c__G_2, final Object c_e, final Object c__G_0) { this(origin, false, c_n, c__G_4, c_t, c__G_2, c_e, c__G_0); }
	public PbindDoBindingTy(final boolean isUnique, final Object c_n, final Object c__G_4, final Object c_t, final Object c__G_2, final Object c_e, final Object c__G_0) { this(null, isUnique, c_n, c__G_4, c_t, c__G_2, c_e, c__G_0); }
	public PbindDoBindingTy(final Object c_n, final Object c__G_4, final Object c_t, final Object c__G_2, final Object c_e, final Object c__G_0) { this(null, false, c_n, c__G_4, c_t, c__G_2, c_e, c__G_0); }
	/**
	 * Util.demand forces the stored value, the cast checks the expected node type, and the result
	 * replaces the field, so later calls skip the forcing step.
	 */
	public final NName getChild_n() { final NName r = (NName) Util.demand(child_n); child_n = r; return r; }
	public final TDoDoubleColon_t getChild__G_4() { final TDoDoubleColon_t r = (TDoDoubleColon_t) Util.demand(child__G_4); child__G_4 = r; return r; }
	public final NTypeExpr getChild_t() { final NTypeExpr r = (NTypeExpr) Util.demand(child_t); child_t = r; return r; }
	public final TLArrow_t getChild__G_2() { final TLArrow_t r = (TLArrow_t) Util.demand(child__G_2); child__G_2 = r; return r; }
	public final NExpr getChild_e() { final NExpr r = (NExpr) Util.demand(child_e); child_e = r; return r; }
	public final TSemi_t getChild__G_0() { final TSemi_t r = (TSemi_t) Util.demand(child__G_0); child__G_0 = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:do_notation:bindDoBindingTy"; }
	@Override public int getNumberOfChildren() { return 6; }
	/**
	 * getChild forces the child through its getter, while getChildLazy returns the field as
	 * stored, possibly unforced. Both return null for an index outside 0 to 5.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_n(); case 1: return getChild__G_4(); case 2: return getChild_t(); case 3: return getChild__G_2(); case 4: return getChild_e(); case 5: return getChild__G_0(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_n; case 1: return child__G_4; case 2: return child_t; case 3: return child__G_2; case 4: return child_e; case 5: return child__G_0; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 6 ? childNames[i] : null; }
	/**
	 * Only the three nonterminal children can be decorated. The terminals answer false, through
	 * the default case.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0: return true; case 2: return true; case 4: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The decorable children are taken undecorated from the decoration context. The terminal
	 * children are reused from this node unchanged.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PbindDoBindingTy(origin, isUnique, context.childUndecoratedLazy(0), child__G_4, context.childUndecoratedLazy(2), child__G_2, context.childUndecoratedLazy(4), child__G_0); }
	/**
	 * The new origin records this node as its source, plus the redex when one is given, with the
	 * notes. Each decorable child is duplicated with a null redex, and the terminals are shared,
	 * not copied.
	 */
	@Override public NDoBinding duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PbindDoBindingTy(oi, isUnique, getChild_n().duplicate(null, notes), child__G_4, getChild_t().duplicate(null, notes), child__G_2, getChild_e().duplicate(null, notes), child__G_0);
	}
	/**
	 * Builds a new node with the same children and isUnique but with the supplied origin info.
	 * This node itself is left unchanged.
	 */
	@Override public NDoBinding updateOriginInfo(final NOriginInfo oi) { return new PbindDoBindingTy(oi, isUnique, child_n, child__G_4, child_t, child__G_2, child_e, child__G_0); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:do_notation:DoBinding"); }

	/**
	 * Each lambda is stored at the DoBinding slot index from Init and evaluated against a
	 * decoration context only when that attribute is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		// The unparse joins the three children's unparse strings. For name x, type Integer and
		// expression f(), the result is "x::Integer <- f();", with spaces only around the arrow.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBinding] = context -> new StringCatter(((StringCatter) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)).toString() + "::" + ((StringCatter) context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString() + " <- " + ((StringCatter) context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString() + ";");
		// Free variables come only from the expression child. The bound name is not removed here,
		// because it is not in scope inside its own right-hand side.
		synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_do_notation_DoBinding] = context -> context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		// A one-element set holding the name's string, built with string ordering.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding] = context -> PfromList.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Ord_String(), new ConsCell(context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), ConsCell.nil));
		// This production always reports true for isApplicative, whatever its children.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBinding] = context -> true;
		// Yields a single lambda parameter n :: t. A fresh double-colon terminal is made at the
		// location of child 1's terminal, and the name and type children are passed undecorated.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBinding] = context -> new ConsCell(new PlambdaRHSElemIdTy(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(0), new TColonColon_t(new StringCatter("::"), ((common.Terminal) context.childAsIs(1)).location), context.childAsIsLazy(2)), ConsCell.nil);
		// The expression is passed as-is and undecorated, as a one-element list.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBinding] = context -> new ConsCell(context.childAsIsLazy(4), ConsCell.nil);
		// Pairs the name string, read lazily from the decorated name child, with the undecorated
		// type child, in a one-element list.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBinding] = context -> new ConsCell(new Ppair(false, new Thunk<Object>(() -> context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), context.childAsIsLazy(2)), ConsCell.nil);
		// Builds silver:core:bind(e, \n::t -> body), where the body is a thunk that reads the
		// inherited transformIn. The parent must supply transformIn before that body is forced.
		// For x :: Integer <- e; with transformIn R, the result is bind(e, \x::Integer -> R).
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBinding] = context -> PmkStrFunctionInvocation.invoke(new OriginContext(context.getNode(), null), new StringCatter("silver:core:bind"), new ConsCell(context.childAsIsLazy(4), new ConsCell(new Plambdap(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PlambdaRHSCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PlambdaRHSElemIdTy(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(0), new TColonColon_t(new StringCatter("::"), ((common.Terminal) context.childAsIs(1)).location), context.childAsIsLazy(2)), new PlambdaRHSNil(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)), new Thunk<Object>(() -> context.inherited(Init.silver_compiler_extension_do_notation_transformIn__ON__silver_compiler_extension_do_notation_DoBinding))), ConsCell.nil)));
	}

	@Override public RTTIManager.Prodleton<PbindDoBindingTy> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PbindDoBindingTy> {
		/**
		 * Checks the result type, the child count and the annotation count before reifying any
		 * child, so a mismatch fails before any child is reified.
		 */
		@Override public PbindDoBindingTy reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:do_notation:DoBinding");
			// The requested result type must unify with DoBinding; otherwise reify throws an error
			// naming both types.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:do_notation:bindDoBindingTy AST.");
			if (childASTs.length != 6) throw new SilverError("Production silver:compiler:extension:do_notation:bindDoBindingTy expected 6 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:do_notation:bindDoBindingTy expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// Each child is reified against its expected type. A failure is rewrapped with the
			// production name, the child name, the child count and the child index.
			final Object c_n;
			try { c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:bindDoBindingTy", "n", 6, 0, e); }
			final Object c__G_4;
			try { c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:do_notation:DoDoubleColon_t"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:bindDoBindingTy", "_G_4", 6, 1, e); }
			final Object c_t;
			try { c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:bindDoBindingTy", "t", 6, 2, e); }
			final Object c__G_2;
			try { c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:do_notation:LArrow_t"), childASTs[3]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:bindDoBindingTy", "_G_2", 6, 3, e); }
			final Object c_e;
			try { c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:bindDoBindingTy", "e", 6, 4, e); }
			final Object c__G_0;
			try { c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:bindDoBindingTy", "_G_0", 6, 5, e); }
			// The origin records the source AST and the rules, tagged as set by reification. The
			// node is built with isUnique false.
			return new PbindDoBindingTy(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_n, c__G_4, c_t, c__G_2, c_e, c__G_0);
		}
		/**
		 * Builds the node with no origin and isUnique false. The annotation array is not used.
		 */
		@Override public PbindDoBindingTy constructDirect(final Object[] children, final Object[] annos) { return new PbindDoBindingTy(children[0], children[1], children[2], children[3], children[4], children[5]); }
		@Override public String getName() { return "silver:compiler:extension:do_notation:bindDoBindingTy"; }
		@Override public RTTIManager.Nonterminalton<NDoBinding> getNonterminalton() { return NDoBinding.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:extension:do_notation:DoBinding ::= silver:compiler:definition:core:Name silver:compiler:extension:do_notation:DoDoubleColon_t silver:compiler:definition:type:syntax:TypeExpr silver:compiler:extension:do_notation:LArrow_t silver:compiler:definition:core:Expr silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 6; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NDoBinding.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NDoBinding> {
		/**
		 * The origin comes from the calling context, and the annotation array is not used.
		 */
		@Override public NDoBinding invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PbindDoBindingTy(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5]); }
		/**
		 * The type is curried: a six-argument function applied in turn to the six child types, in
		 * child order, with DoBinding as its result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:extension:do_notation:DoDoubleColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:extension:do_notation:LArrow_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:extension:do_notation:DoBinding")); }
		@Override public String toString() { return "silver:compiler:extension:do_notation:bindDoBindingTy"; }
	}
}
