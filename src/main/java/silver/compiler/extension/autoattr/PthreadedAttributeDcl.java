/*
 * Defines the tree node for a declaration of the form "threaded attribute inh, syn<tl> :: te d;",
 * with ten children: two names, a type parameter list, a type expression and a direction modifier
 * are decorable, and the other five are tokens. Beyond an unparse string and two local full names,
 * the node computes nothing itself. Instead, evalForward rebuilds it through defs as a definitions
 * declaration holding one threaded inherited and one threaded synthesized attribute declaration.
 * Attribute equations live in static Lazy tables shared by every instance, whose slots stay null
 * until initProductionAttributeDefinitions fills them. The nested Prodleton rebuilds a node from a
 * reflected AST, and the Factory builds one from a child array.
 */
package silver.compiler.extension.autoattr;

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
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/** Production silver:compiler:extension:autoattr:threadedAttributeDcl. */
public final class PthreadedAttributeDcl extends silver.compiler.definition.core.NAGDcl {
	/**
	 * Indexed by child position 0 to 9, matching the constructor's parameter order; the token
	 * children have generated names.
	 */
	public static final String[] childNames = {"_G_8", "_G_7", "inh", "_G_5", "syn", "tl", "_G_2", "te", "d", "_G_0"};
	/**
	 * Token children (positions 0, 1, 3, 6 and 9) carry a null type name here; only the five
	 * nonterminal children name their Silver type.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, "silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:extension:autoattr:OptDirectionMod", null};
	/**
	 * True exactly where childTypes is non-null, so only nonterminal children are decorated and
	 * receive inherited attributes.
	 */
	private static final boolean[] childDecorable = {false, false, true, false, true, true, false, true, true, false};
	/**
	 * The local attribute count and the index of each local come from Init, so the arrays below
	 * are addressed with Init constants such as inhFName and synFName.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadedAttributeDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Sized by the nonterminal's inherited-attribute count; no slot is filled in the shown code,
	 * so the forward gets no explicit inherited equations from here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
	/**
	 * Indexed by synthesized attribute constants of AGDcl; initProductionAttributeDefinitions
	 * fills the unparse slot.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
	/**
	 * One row per child; rows for token children stay null because tokens take no inherited
	 * attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[10][];
	static {
		// Each row is sized by the child nonterminal's own inherited-attribute count, so equations
		// are indexed by that nonterminal's Init constants, not AGDcl's.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[7] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[8] = new Lazy[silver.compiler.extension.autoattr.NOptDirectionMod.num_inh_attrs];
	}
	/**
	 * Single shared instance used for reflection and reification of this production.
	 */
	public static final RTTIManager.Prodleton<PthreadedAttributeDcl> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	/**
	 * Each slot holds either a thunk or an already computed value; getChild replaces a thunk with
	 * its value on first access.
	 */
	private final Object[] children;

	/**
	 * Children are stored unevaluated; nothing is forced or checked until a getter asks for it.
	 */
	public PthreadedAttributeDcl(final NOriginInfo origin, final boolean isUnique, final Object c__G_8, final Object c__G_7, final Object c_inh, final Object c__G_5, final Object c_syn, final Object c_tl, final Object c__G_2, final Object c_te, final Object c_d, final Object c__G_0) {
		super(origin, isUnique);
		this.children = new Object[] {c__G_8, c__G_7, c_inh, c__G_5, c_syn, c_tl, c__G_2, c_te, c_d, c__G_0};
	}
	/**
	 * Each typed accessor forces its child through getChild and casts it; a child built with the
	 * wrong type fails only at this cast.
	 */
	public final silver.compiler.extension.autoattr.TThreaded_kwd getChild__G_8() { return (silver.compiler.extension.autoattr.TThreaded_kwd) getChild(0); }
	public final silver.compiler.definition.core.TAttribute_kwd getChild__G_7() { return (silver.compiler.definition.core.TAttribute_kwd) getChild(1); }
	public final silver.compiler.definition.core.NName getChild_inh() { return (silver.compiler.definition.core.NName) getChild(2); }
	public final silver.compiler.definition.core.TComma_t getChild__G_5() { return (silver.compiler.definition.core.TComma_t) getChild(3); }
	public final silver.compiler.definition.core.NName getChild_syn() { return (silver.compiler.definition.core.NName) getChild(4); }
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() { return (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) getChild(5); }
	public final silver.compiler.definition.core.TColonColon_t getChild__G_2() { return (silver.compiler.definition.core.TColonColon_t) getChild(6); }
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() { return (silver.compiler.definition.type.syntax.NTypeExpr) getChild(7); }
	public final silver.compiler.extension.autoattr.NOptDirectionMod getChild_d() { return (silver.compiler.extension.autoattr.NOptDirectionMod) getChild(8); }
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() { return (silver.compiler.definition.core.TSemi_t) getChild(9); }

	@Override public String getName() { return "silver:compiler:extension:autoattr:threadedAttributeDcl"; }
	@Override public int getNumberOfChildren() { return 10; }
	/**
	 * Writing the demanded value back into the array means later calls, and getChildLazy, see the
	 * computed value rather than re-running the thunk.
	 */
	@Override public Object getChild(final int i) { return children[i] = Util.demand(children[i]); }
	@Override public Object getChildLazy(final int i) { return children[i]; }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return childDecorable[i]; }
	/**
	 * No child has a separate decoration site, so children are decorated only through this node.
	 */
	@Override public Lazy getChildDecSite(final int i) { return null; }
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
	 * Always true, so any attribute without an equation here is answered by the tree that
	 * evalForward builds.
	 */
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	@Override public Node evalForward(final DecoratedNode context) {
		// The origin context names this node as the source, so nodes built in defs record it as
		// where they came from.
		final OriginContext originCtx = new OriginContext(context.getNode(), null);
		// The definitions tree is duplicated for forwarding with this node and production name
		// attached, instead of being returned as built.
		return ((Node) defs(context, originCtx)).duplicateForForwarding(context.getNode(), "silver:compiler:extension:autoattr:threadedAttributeDcl");
	}
	/**
	 * Token children are reused as stored, while the five decorable children are replaced by their
	 * undecorated forms from the decorated context.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PthreadedAttributeDcl(origin, isUnique, children[0], children[1], context.childUndecoratedLazy(2), children[3], context.childUndecoratedLazy(4), context.childUndecoratedLazy(5), children[6], context.childUndecoratedLazy(7), context.childUndecoratedLazy(8), children[9]); }
	@Override public silver.compiler.definition.core.NAGDcl duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the new origin records both this node and the redex; without one, it
		// records this node only. Both carry the same notes.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		// Only decorable children are copied through dup, which forces them through getChild
		// first; token children are shared unchanged.
		return new PthreadedAttributeDcl(oi, isUnique, children[0], children[1], dup(getChild(2), notes), children[3], dup(getChild(4), notes), dup(getChild(5), notes), children[6], dup(getChild(7), notes), dup(getChild(8), notes), children[9]);
	}
	/**
	 * Keeps every child slot exactly as stored, forced or not, and changes only the origin
	 * information.
	 */
	@Override public silver.compiler.definition.core.NAGDcl updateOriginInfo(final NOriginInfo oi) { return new PthreadedAttributeDcl(oi, isUnique, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9]); }
	/**
	 * Values that are not Tracked, for example plain objects or null, are returned unchanged
	 * rather than copied.
	 */
	private static Object dup(final Object c, final ConsCell notes) { return c instanceof Tracked ? ((Tracked) c).duplicate(null, notes) : c; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }
	@Override public RTTIManager.Prodleton<PthreadedAttributeDcl> getProdleton() { return prodleton; }

	/**
	 * Fills the shared static tables; until this runs, the unparse, type-expression inherited and
	 * local slots read as null.
	 */
	static void initProductionAttributeDefinitions() {
		// Joins the children's unparse strings with fixed text, adding no space before the type
		// list or the direction modifier. For inh "x", syn "y", tl unparsing to "<a>", te to "a"
		// and d to "" the result is "threaded attribute x, y<a> :: a;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = context -> new StringCatter("threaded attribute " + Util.demand(context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)).toString() + ", " + Util.demand(context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)).toString() + Util.demand(context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)).toString() + " :: " + Util.demand(context.childDecorated(7).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString() + Util.demand(context.childDecorated(8).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_OptDirectionMod)).toString() + ";");
		// The type expression child receives grammarName, config, env and flowEnv copied unchanged
		// from this declaration's own inherited values; no other child gets equations here.
		childInheritedAttributes[7][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[7][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[7][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		childInheritedAttributes[7][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = context -> context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
		// Both locals are built with fullName, from child 2 (inh) and child 4 (syn) respectively,
		// and defs reads them lazily.
		localAttributes[Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl] = context -> fullName(context, 2);
		localAttributes[Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl] = context -> fullName(context, 4);
	}

	/** grammarName:name of the Name child i. */
	static Object fullName(final DecoratedNode context, final int i) {
		// Concatenates the inherited grammar name, a colon and the child's name attribute; for
		// grammar "g:h" and name "x" it yields "g:h:x". Both values are demanded, so the child
		// must already be decorable.
		return new StringCatter(Util.demand(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl)).toString() + ":" + Util.demand(context.childDecorated(i).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString());
	}
	/**
	 * Passes the child as is, undecorated, and returns its parsed origin location, or a fallback
	 * location when none was parsed.
	 */
	private static Object loc(final DecoratedNode context, final int i) { return silver.langutil.PgetParsedOriginLocationOrFallback.invoke(new OriginContext(context.getNode(), null), context.childAsIs(i)); }
	private static silver.compiler.definition.type.NType freshType(final OriginContext originCtx) { return silver.compiler.definition.type.PfreshType.invoke(originCtx); }
	/** An inherited attribute fn of type a, for a fresh type variable a. */
	private static Object inhDcl(final OriginContext originCtx, final Object fn, final Object sg, final Object sl) {
		final silver.compiler.definition.type.NType t = freshType(originCtx);
		return new silver.compiler.definition.env.PinhDcl(null, false, new ConsCell(t.getChildLazy(0), ConsCell.nil), fn, t, sg, sl);
	}
	private static Node defs(final DecoratedNode context, final OriginContext originCtx) {
		// Read once and shared by both declarations as the grammar they are defined in.
		final Object sg = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		ConsCell ds = ConsCell.nil;
		// Both declarations get the same two full names, the type expression's free variables and
		// typerep, an empty maybe value, and the modifier's reversed flag, all passed lazily. They
		// differ only in kind and location: the inherited one is located at child 2 and the
		// synthesized one at child 4.
		final Object[] dcls = {new silver.compiler.extension.autoattr.PthreadedInhDcl(null, false, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl), context.childDecoratedSynthesizedLazy(7, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(7, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), new silver.core.Pnothing(false), context.childDecoratedSynthesizedLazy(8, Init.silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_OptDirectionMod), sg, loc(context, 2)), new silver.compiler.extension.autoattr.PthreadedSynDcl(null, false, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl), context.childDecoratedSynthesizedLazy(7, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(7, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), new silver.core.Pnothing(false), context.childDecoratedSynthesizedLazy(8, Init.silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_OptDirectionMod), sg, loc(context, 4))};
		// Walking the array backwards while consing onto the front keeps array order: i = 1 gives
		// [syn], then i = 0 gives [inh, syn].
		for (int i = dcls.length - 1; i >= 0; i--)
			ds = new ConsCell(new silver.compiler.definition.env.PattrDef(null, false, silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, dcls[i])), ds);
		// Wraps the list in a definitions declaration whose origin marks it as newly constructed
		// from this node.
		return new silver.compiler.definition.core.PdefsAGDcl(originCtx.makeNewConstructionOrigin(true), false, ds);
	}

	/**
	 * Checks the production name, type and arity of a reflected AST before rebuilding this
	 * production from it.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PthreadedAttributeDcl> {
		@Override public PthreadedAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The requested result type must unify with AGDcl, since that is the only type this
			// production builds.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:AGDcl"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:AGDcl production silver:compiler:extension:autoattr:threadedAttributeDcl AST.");
			// Exactly ten child ASTs are required; any other count is rejected before any child is
			// reified.
			if (childASTs.length != 10) throw new SilverError("Production silver:compiler:extension:autoattr:threadedAttributeDcl expected 10 child(ren), but got " + childASTs.length + ".");
			final String[] expected = {};
			// The production has no annotations, so any non-empty annotation name list is
			// rejected.
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:extension:autoattr:threadedAttributeDcl expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[10];
			// Each child is reified against its declared type in order; a failure is rethrown
			// naming the production, the child, the total count and the child's position, so the
			// error points at the exact child.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Threaded_kwd"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "_G_8", 10, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "_G_7", 10, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "inh", 10, 2, e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "_G_5", 10, 3, e); }
			try { c[4] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "syn", 10, 4, e); }
			try { c[5] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[5]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "tl", 10, 5, e); }
			try { c[6] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[6]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "_G_2", 10, 6, e); }
			try { c[7] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[7]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "te", 10, 7, e); }
			try { c[8] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:OptDirectionMod"), childASTs[8]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "d", 10, 8, e); }
			try { c[9] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[9]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "_G_0", 10, 9, e); }

			// The rebuilt node records the source AST and rewrite rules as its origin and is never
			// marked unique.
			return new PthreadedAttributeDcl(new PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9]);
		}
		/**
		 * Annotations are ignored because the production declares none, and the node gets no
		 * origin information.
		 */
		@Override public PthreadedAttributeDcl constructDirect(final Object[] children, final Object[] annos) { return new PthreadedAttributeDcl(null, false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9]); }
		@Override public String getName() { return "silver:compiler:extension:autoattr:threadedAttributeDcl"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		/**
		 * Lists the ten child types in constructor order followed by the AGDcl result, in Silver's
		 * production signature form.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:extension:autoattr:Threaded_kwd silver:compiler:definition:core:Attribute_kwd silver:compiler:definition:core:Name silver:compiler:definition:core:Comma_t silver:compiler:definition:core:Name silver:compiler:definition:type:syntax:BracketedOptTypeExprs silver:compiler:definition:core:ColonColon_t silver:compiler:definition:type:syntax:TypeExpr silver:compiler:extension:autoattr:OptDirectionMod silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 10; }
		@Override public int getAnnoCount() { return 0; }
		/**
		 * Inherited attributes are those of AGDcl itself, so every instance shares one list.
		 */
		@Override public String[] getOccursInh() { return silver.compiler.definition.core.NAGDcl.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		/**
		 * Gives the new node an origin that marks it as constructed in the caller's origin
		 * context; annotations are ignored.
		 */
		@Override public silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PthreadedAttributeDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9]); }
		/**
		 * Builds the curried type by applying a ten-argument function type to each child type in
		 * constructor order and finally to AGDcl, so the outermost application supplies the result
		 * type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(10, new String[0]), new BaseTypeRep("silver:compiler:extension:autoattr:Threaded_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:extension:autoattr:OptDirectionMod")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
		/**
		 * Returns the full production name, the same one getName gives.
		 */
		@Override public String toString() { return "silver:compiler:extension:autoattr:threadedAttributeDcl"; }
	}
}
