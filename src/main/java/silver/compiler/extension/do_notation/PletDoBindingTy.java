/*
 * Represents a typed let binding inside a do block, written "let n :: t = e;", as a seven-child
 * tree node in which only the name, type and expression children are decorable. Children are kept
 * as possibly unevaluated values, and the typed getters force them on first access and cache the
 * result. initProductionAttributeDefinitions fills the shared attribute table: the binding's text,
 * its free and bound variables, empty applicative parts, one recursive-binding entry, and a
 * rewrite into a let...in...end expression whose body comes from the inherited transformIn
 * attribute. Until that method runs, getSynthesized returns null for every slot. Prodleton
 * rebuilds the node from an AST during reification, and Factory builds it from a child array; both
 * use the same seven child types.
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

/** Production silver:compiler:extension:do_notation:letDoBindingTy. */
public final class PletDoBindingTy extends NDoBinding {
	/**
	 * Child positions in source order. The underscored children are the four terminals (let
	 * keyword, double colon, equals sign, semicolon); positions 1, 3 and 5 are the ones
	 * isChildDecorable accepts.
	 */
	public static final int i__G_6 = 0;
	public static final int i_n = 1;
	public static final int i__G_4 = 2;
	public static final int i_t = 3;
	public static final int i__G_2 = 4;
	public static final int i_e = 5;
	public static final int i__G_0 = 6;
	/**
	 * Indexed by child position; getNameOfChild reads it and Prodleton hands it to the reflection
	 * layer.
	 */
	public static final String[] childNames = {"_G_6", "n", "_G_4", "t", "_G_2", "e", "_G_0"};
	/**
	 * Declared child types, null at the four terminal positions, so only positions 1, 3 and 5
	 * carry a nonterminal type name.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:Expr", null};
	/**
	 * One slot per synthesized attribute of DoBinding, shared by every node of this production; a
	 * slot stays null until initProductionAttributeDefinitions assigns it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NDoBinding.num_syn_attrs];
	/**
	 * Per-child inherited attribute tables. Rows 0, 2, 4 and 6 are never allocated because
	 * terminals are not decorated; the other rows are sized by their nonterminal's inherited
	 * attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	static {
		childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NTypeExpr.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
	}
	/**
	 * Shared reflective descriptor that getProdleton returns.
	 */
	public static final RTTIManager.Prodleton<PletDoBindingTy> prodleton = new Prodleton();
	/**
	 * Shared factory that builds nodes of this production from a positional child array.
	 */
	public static final NodeFactory<NDoBinding> factory = new Factory();
	/**
	 * Each field first holds what the constructor was given, which may be a thunk; its getter
	 * overwrites it with the forced value.
	 */
	private Object child__G_6;
	private Object child_n;
	private Object child__G_4;
	private Object child_t;
	private Object child__G_2;
	private Object child_e;
	private Object child__G_0;

	/**
	 * Full constructor; the other three pass a null origin, isUnique false, or both. Children are
	 * stored without being forced.
	 */
	public PletDoBindingTy(final NOriginInfo origin, final boolean isUnique, final Object c__G_6, final Object c_n, final Object c__G_4, final Object c_t, final Object c__G_2, final Object c_e, final Object c__G_0) {
		super(origin, isUnique);
		this.child__G_6 = c__G_6;
		this.child_n = c_n;
		this.child__G_4 = c__G_4;
		this.child_t = c_t;
		this.child__G_2 = c__G_2;
		this.child_e = c_e;
		this.child__G_0 = c__G_0;
	}
	public PletDoBindingTy(final NOriginInfo origin, final Object c__G_6, final Object c_n, final Object c__G_4, final Object c_t, final Object c__G_2, final Object c_e, final Object c__G_0) { this(origin, false, c__G_6, c_n, c__G_4, c_t, c__G_2, c_e, c__G_0); }
	public PletDoBindingTy(final boolean isUnique, final Object c__G_6, final Object c_n, final Object c__G_4, final Object c_t, final Object c__G_2, final Object c_e, final Object c__G_0) { this(null, isUnique, c__G_6, c_n, c__G_4, c_t, c__G_2, c_e, c__G_0); }
	public PletDoBindingTy(final Object c__G_6, final Object c_n, final Object c__G_4, final Object c_t, final Object c__G_2, final Object c_e, final Object c__G_0) { this(null, false, c__G_6, c_n, c__G_4, c_t, c__G_2, c_e, c__G_0); }
	/**
	 * Forces the child, casts it to the terminal class and writes it back, so later calls and
	 * getChildLazy see the evaluated value; a value of another class fails the cast with
	 * ClassCastException.
	 */
	public final TLet_kwd getChild__G_6() { final TLet_kwd r = (TLet_kwd) Util.demand(child__G_6); child__G_6 = r; return r; }
	public final NName getChild_n() { final NName r = (NName) Util.demand(child_n); child_n = r; return r; }
	public final TDoDoubleColon_t getChild__G_4() { final TDoDoubleColon_t r = (TDoDoubleColon_t) Util.demand(child__G_4); child__G_4 = r; return r; }
	public final NTypeExpr getChild_t() { final NTypeExpr r = (NTypeExpr) Util.demand(child_t); child_t = r; return r; }
	public final TEqual_t getChild__G_2() { final TEqual_t r = (TEqual_t) Util.demand(child__G_2); child__G_2 = r; return r; }
	public final NExpr getChild_e() { final NExpr r = (NExpr) Util.demand(child_e); child_e = r; return r; }
	public final TSemi_t getChild__G_0() { final TSemi_t r = (TSemi_t) Util.demand(child__G_0); child__G_0 = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:do_notation:letDoBindingTy"; }
	@Override public int getNumberOfChildren() { return 7; }
	/**
	 * Forced access by position; any index outside 0 to 6 gives null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild__G_6(); case 1: return getChild_n(); case 2: return getChild__G_4(); case 3: return getChild_t(); case 4: return getChild__G_2(); case 5: return getChild_e(); case 6: return getChild__G_0(); default: return null; } }
	/**
	 * Same positions as getChild, but returns the stored value unforced, which is either a thunk
	 * or a node already cached by a getter.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child__G_6; case 1: return child_n; case 2: return child__G_4; case 3: return child_t; case 4: return child__G_2; case 5: return child_e; case 6: return child__G_0; default: return null; } }
	/**
	 * Indexes 7 and above give null.
	 */
	@Override public String getNameOfChild(final int i) { return i < 7 ? childNames[i] : null; }
	/**
	 * True only for the name, type and expression positions, matching the rows of
	 * childInheritedAttributes that were allocated.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 1: return true; case 3: return true; case 5: return true; default: return false; } }
	/**
	 * No child has a decoration site here; the result is always null.
	 */
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Gives null for the terminal positions, whose rows stay unallocated.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Rebuilds an undecorated node from a decorated one. The three decorable children are taken
	 * back from the context in undecorated form; the terminals, the origin and the isUnique flag
	 * are reused unchanged.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PletDoBindingTy(origin, isUnique, child__G_6, context.childUndecoratedLazy(1), child__G_4, context.childUndecoratedLazy(3), child__G_2, context.childUndecoratedLazy(5), child__G_0); }
	/**
	 * Copies the node with new origin info that points back at this node, and also at the redex
	 * when one is given; notes go into the new origin.
	 */
	@Override public NDoBinding duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// The three nonterminal children are forced through their getters and duplicated with a
		// null redex and the same notes; the four terminals are shared as stored.
		return new PletDoBindingTy(oi, isUnique, child__G_6, getChild_n().duplicate(null, notes), child__G_4, getChild_t().duplicate(null, notes), child__G_2, getChild_e().duplicate(null, notes), child__G_0);
	}
	/**
	 * Replaces only the origin; all seven children are passed on as stored, without forcing them.
	 */
	@Override public NDoBinding updateOriginInfo(final NOriginInfo oi) { return new PletDoBindingTy(oi, isUnique, child__G_6, child_n, child__G_4, child_t, child__G_2, child_e, child__G_0); }
	/**
	 * Every node of this production has the plain DoBinding type.
	 */
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:do_notation:DoBinding"); }

	/**
	 * Each entry is a lambda evaluated against a decorated context, and it reads children by
	 * position: 1 is the name, 3 the type, 5 the expression.
	 */
	static void initProductionAttributeDefinitions() {
		// Joins the children's own unparse strings with fixed text. For name x, type Integer and
		// expression 1 the result is "let x::Integer = 1;", with no spaces around the double
		// colon.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBinding] = context -> new StringCatter("let " + ((StringCatter) context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)).toString() + "::" + ((StringCatter) context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString() + " = " + ((StringCatter) context.childDecorated(5).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString() + ";");
		// Only the expression child is consulted, and its freeVars is passed up unchanged.
		synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_do_notation_DoBinding] = context -> context.childDecorated(5).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		// Builds a set ordered by the String Ord instance from a one-element list holding the name
		// child's name string; binding x yields the set {x}.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding] = context -> PfromList.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Ord_String(), new ConsCell(context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), ConsCell.nil));
		// A let binding is never applicative, and the next two entries give it no applicative
		// bindings or expressions (both are empty lists).
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBinding] = context -> false;
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBinding] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBinding] = context -> ConsCell.nil;
		// A single entry: a pair of false, the name string read lazily through a thunk, and the
		// type child as written, undecorated.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBinding] = context -> new ConsCell(new Ppair(false, new Thunk<Object>(() -> context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), context.childAsIsLazy(3)), ConsCell.nil);
		// Rewrites the binding into "let n :: t = e in <transformIn> end", reusing the original
		// let keyword, name, type, equals sign and expression as written. The new :: terminal
		// takes the location of the double-colon child, and the new in and end keywords both take
		// the semicolon's location. The body is the inherited transformIn, read lazily, so it must
		// be supplied on this binding only if transform is demanded. Each new node gets a fresh
		// construction origin from this node.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBinding] = context -> new Pletp_c(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(0), new PassignListSingle(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PassignExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(1), new TColonColon_t(new StringCatter("::"), ((common.Terminal) context.childAsIs(2)).location), context.childAsIsLazy(3), context.childAsIsLazy(4), context.childAsIsLazy(5))), new TIn_kwd(new StringCatter("in"), ((common.Terminal) context.childAsIs(6)).location), new Thunk<Object>(() -> context.inherited(Init.silver_compiler_extension_do_notation_transformIn__ON__silver_compiler_extension_do_notation_DoBinding)), new TEnd_kwd(new StringCatter("end"), ((common.Terminal) context.childAsIs(6)).location));
	}

	@Override public RTTIManager.Prodleton<PletDoBindingTy> getProdleton() { return prodleton; }

	/**
	 * Runtime descriptor for this production, used by reflection to rebuild nodes from ASTs and to
	 * report the production's signature and child layout.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PletDoBindingTy> {
		/**
		 * Checks the requested type, the child count and the absence of annotations, then reifies
		 * the children in order against their declared types. The first child that fails stops the
		 * process and is reported with the production name, child name, child count and index.
		 */
		@Override public PletDoBindingTy reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:do_notation:DoBinding");
			// Unification with the fixed DoBinding type fails for any other requested result type,
			// and that is reported before any child is touched.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:do_notation:letDoBindingTy AST.");
			// The AST must carry exactly seven children, one per child position.
			if (childASTs.length != 7) throw new SilverError("Production silver:compiler:extension:do_notation:letDoBindingTy expected 7 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:do_notation:letDoBindingTy expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c__G_6;
			// Every child follows the same pattern: reify against the expected type, and wrap any
			// SilverException so the trace names this child and position.
			try { c__G_6 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:letDoBindingTy", "_G_6", 7, 0, e); }
			final Object c_n;
			try { c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:letDoBindingTy", "n", 7, 1, e); }
			final Object c__G_4;
			try { c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:do_notation:DoDoubleColon_t"), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:letDoBindingTy", "_G_4", 7, 2, e); }
			final Object c_t;
			try { c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[3]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:letDoBindingTy", "t", 7, 3, e); }
			final Object c__G_2;
			try { c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:letDoBindingTy", "_G_2", 7, 4, e); }
			final Object c_e;
			try { c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:letDoBindingTy", "e", 7, 5, e); }
			final Object c__G_0;
			try { c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:do_notation:letDoBindingTy", "_G_0", 7, 6, e); }
			// The new node's origin records the source AST and the rules, marked as coming from
			// reification; isUnique is false.
			return new PletDoBindingTy(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c__G_6, c_n, c__G_4, c_t, c__G_2, c_e, c__G_0);
		}
		/**
		 * Builds from positional children with a null origin and isUnique false; the annotation
		 * array is ignored because the production has none.
		 */
		@Override public PletDoBindingTy constructDirect(final Object[] children, final Object[] annos) { return new PletDoBindingTy(children[0], children[1], children[2], children[3], children[4], children[5], children[6]); }
		@Override public String getName() { return "silver:compiler:extension:do_notation:letDoBindingTy"; }
		@Override public RTTIManager.Nonterminalton<NDoBinding> getNonterminalton() { return NDoBinding.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:extension:do_notation:DoBinding ::= silver:compiler:modification:let_fix:Let_kwd silver:compiler:definition:core:Name silver:compiler:extension:do_notation:DoDoubleColon_t silver:compiler:definition:type:syntax:TypeExpr silver:compiler:definition:core:Equal_t silver:compiler:definition:core:Expr silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 7; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NDoBinding.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * Factory that builds nodes from seven positional children.
	 */
	public static final class Factory extends NodeFactory<NDoBinding> {
		/**
		 * The caller's origin context supplies the origin; the children are stored unforced.
		 */
		@Override public NDoBinding invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PletDoBindingTy(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6]); }
		/**
		 * Describes the production as a curried function type: a seven-argument function type
		 * applied in turn to the seven child types in child order, and finally to the DoBinding
		 * result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[0]), new BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:extension:do_notation:DoDoubleColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:extension:do_notation:DoBinding")); }
		@Override public String toString() { return "silver:compiler:extension:do_notation:letDoBindingTy"; }
	}
}
