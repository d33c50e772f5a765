/*
 * Production for an attribute-access expression: an expression child, a dot terminal and an
 * attribute-name child, which unparse as e.q. Its meaning comes entirely from forwarding. The
 * forward decorates the type of e and picks a handler index from whether that type is decorated,
 * data or a nonterminal. It then asks the attribute's declaration for the node factory stored
 * under that index and builds the forward from the decorated e and q. If no handler applies, or
 * the name was not found, the forward is an error expression. The errors collection joins the
 * children's errors with a type error for that case. Static tables of equations are filled by
 * initProductionAttributeDefinitions, and the nested Prodleton and Factory build nodes from
 * reflected ASTs and from the runtime.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.AppendCell;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import java.util.Arrays;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PvarType;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

public final class Paccess extends NExpr {
	/**
	 * These constants give the child positions; evalForward and the equations decorate children 0
	 * and 2 through them.
	 */
	public static final int i_e = 0;
	public static final int i__G_1 = 1;
	public static final int i_q = 2;
	public static final String[] childNames = {"e", "_G_1", "q"};
	/**
	 * The terminal child has a null type entry here, and position 1 of childInheritedAttributes is
	 * left unallocated, because it takes no inherited attributes.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:QNameAttrOccur"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_access;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Synthesized equations are indexed by NExpr attribute numbers and stay null until
	 * initProductionAttributeDefinitions fills them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NQNameAttrOccur.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	/**
	 * A child field holds either a thunk or a value. The typed getters force it with Util.demand
	 * and store the result back, so later calls skip the forcing.
	 */
	private Object child_e;
	private Object child__G_1;
	private Object child_q;
	public static final RTTIManager.Prodleton<Paccess> prodleton = new Prodleton();
	public static final NodeFactory<NExpr> factory = new Factory();

	/**
	 * The children are stored as given, unforced, so a child that is never read is never
	 * evaluated.
	 */
	public Paccess(final NOriginInfo origin, final boolean isUnique, final Object c_e, final Object c__G_1, final Object c_q) {
		super(origin, isUnique);
		this.child_e = c_e;
		this.child__G_1 = c__G_1;
		this.child_q = c_q;
	}
	/**
	 * These overloads default a missing origin to null and a missing uniqueness flag to false.
	 */
	public Paccess(final NOriginInfo origin, final Object c_e, final Object c__G_1, final Object c_q) { this(origin, false, c_e, c__G_1, c_q); }
	public Paccess(final boolean isUnique, final Object c_e, final Object c__G_1, final Object c_q) { this(null, isUnique, c_e, c__G_1, c_q); }
	public Paccess(final Object c_e, final Object c__G_1, final Object c_q) { this(null, false, c_e, c__G_1, c_q); }

	/**
	 * The cast throws ClassCastException if the forced child has another type; only the first
	 * successful call does any forcing.
	 */
	public final NExpr getChild_e() { final NExpr r = (NExpr) Util.demand(child_e); child_e = r; return r; }
	public final TDot_t getChild__G_1() { final TDot_t r = (TDot_t) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final NQNameAttrOccur getChild_q() { final NQNameAttrOccur r = (NQNameAttrOccur) Util.demand(child_q); child_q = r; return r; }

	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "e";
			case 1: return "_G_1";
			case 2: return "q";
			default: return null;
		}
	}
	/**
	 * Only the terminal at position 1 is not decorable; the expression and the attribute name are
	 * decorated with their own inherited attributes.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			case 1: return false;
			case 2: return true;
			default: return false;
		}
	}
	/**
	 * getChild forces and caches the child, whereas getChildLazy below returns the raw field,
	 * which may still be a thunk.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_e();
			case 1: return getChild__G_1();
			case 2: return getChild_q();
			default: return null;
		}
	}
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_e;
			case 1: return child__G_1;
			case 2: return child_q;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so each decorable child is decorated from its
	 * inherited-attribute table.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 3; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:access"; }
	/**
	 * The rebuilt node takes the undecorated children from the decoration context, except the
	 * terminal, which is reused as is.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new Paccess(origin, isUnique, context.childUndecoratedLazy(0), child__G_1, context.childUndecoratedLazy(2)); }
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	@Override public Node evalForward(final DecoratedNode context) {
		// The forward needs both the decorated expression, for its type, and the decorated
		// attribute name, for found and the declaration.
		final DecoratedNode e = context.childDecorated(0), q = context.childDecorated(2);
		// The type of e is decorated with no inherited attributes, just so its boolean flags can
		// be read.
		final DecoratedNode t = ((Decorable) Util.demand(e.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr))).decorate(context, (Lazy[]) null, (Lazy) null);
		// the handler is chosen by the type of e: decorated, data, or (undecorated) nonterminal
		final int handler = (Boolean) t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type) ? Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo
			: (Boolean) t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type) ? Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo
			: (Boolean) t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type) ? Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo : -1;
		// A handler of -1 means the type reported false for all three flags. In that case, or when
		// q was not found, the forward is an error expression carrying q's errors; for instance,
		// if q's name is unknown, the forward is PerrorExpr even when the type has a handler.
		if (handler < 0 || !(Boolean) q.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)) {
			return new PerrorExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, q.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur)).duplicateForForwarding(context.getNode(), "Expr.sv:access");
		}
		// The attribute's declaration is decorated, and its synthesized attribute at the handler
		// index is read; it must be a NodeFactory, or the cast below throws.
		final Object dispatcher = ((Decorable) Util.demand(q.synthesized(Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(handler);
		// The factory gets the decorated e and q as children, and its node is copied for
		// forwarding with this access node as the redex.
		return ((Node) ((NodeFactory<?>) Util.demand(dispatcher)).invoke(new OriginContext(context.getNode(), null), new Object[] {e, q}, null)).duplicateForForwarding(context.getNode(), "Expr.sv:access");
	}
	/** A found attribute accessed on a type with no handler (the forward is then an error) is an error, unless the type is an error (already reported) or a type variable (kept as it is). */
	static ConsCell typeErrors(final DecoratedNode context) {
		// q is decorated here both to test found and to name the attribute in the message.
		final DecoratedNode q = context.childDecorated(2);
		// The result is nil when q was not found, since q reports its own errors, or when a
		// handler was chosen; reading the forward's node here forces the forward to be computed.
		if (!(Boolean) q.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur) || !(context.forward().getNode() instanceof PerrorExpr)) return ConsCell.nil;
		final DecoratedNode t = ((Decorable) Util.demand(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr))).decorate(context, (Lazy[]) null, (Lazy) null);
		// The checks below use the type's baseType for the skolem and variable cases.
		final Object b = t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type);
		// No error is added when the type is itself an error, or when its base type is a skolem or
		// a type variable.
		if ((Boolean) t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type) || b instanceof PskolemType || b instanceof PvarType) return ConsCell.nil;
		// The result is a one-element list whose message shows the attribute name and the
		// pretty-printed type, e.g. Attribute 'x' cannot be accessed on a value of type T.
		return new ConsCell(PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context, new StringCatter("Attribute '" + q.synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur) + "' cannot be accessed on a value of type " + PprettyType.invoke(context.originCtx, t.getNode()) + ".")), ConsCell.nil);
	}
	@Override public NExpr duplicate(final Node redex, final ConsCell notes) {
		// The new origin records this node, and also the redex when one is given; the children's
		// copies get a null redex.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// Both decorable children are deep-copied, while the terminal is shared.
		return new Paccess(oi, isUnique, getChild_e().duplicate(null, notes), child__G_1, getChild_q().duplicate(null, notes));
	}
	/**
	 * Children are passed on unforced, so a change of origin evaluates nothing.
	 */
	@Override public NExpr updateOriginInfo(final NOriginInfo oi) { return new Paccess(oi, isUnique, child_e, child__G_1, child_q); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	/**
	 * This fills the static equation tables shared by every access node, so it must run before any
	 * such node is decorated; until then getSynthesized returns null for these indices.
	 */
	static void initProductionAttributeDefinitions() {
		// The unparse joins e's unparse, a dot and q's unparse; for example, e unparsing as a and
		// q as b gives a.b.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> new StringCatter(new StringCatter(new StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString()), new StringCatter(".")), new StringCatter(Util.demand(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)).toString()));
		// The expression child copies frame, grammarName, originRules, compiledGrammars, config
		// and env from this node, and gets isRoot false because it sits inside another expression.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = context -> false;
		childInheritedAttributes[0][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// The attribute name gets grammarName, config and env, read from this node's own Expr
		// attributes of those names.
		childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// An existing errors collection object is reused if one is already stored, rather than
		// replaced; only its base is set here.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(context -> AppendCell.append((ConsCell) Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)), AppendCell.append((ConsCell) Util.demand(context.childDecorated(2).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur)), typeErrors(context))));
		// freeVars follows the same reuse rule; its base is e's free variables alone, since the
		// name and the terminal add none.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(context -> context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr));
	}

	public RTTIManager.Prodleton<Paccess> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<Paccess> {
		/**
		 * Reification first checks that the requested type unifies with Expr, that there are
		 * exactly 3 child ASTs and that there are no annotations; each failure throws SilverError
		 * with a message.
		 */
		@Override public Paccess reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:access AST."); }
		if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:access expected 3 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:access expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_e;
		// Each child is reified against its declared type. A failure is rethrown as
		// ChildReifyTraceException, which names the child and its index out of 3.
		try { c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:access", "e", 3, 0, s); }
		final Object c__G_1;
		try { c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:access", "_G_1", 3, 1, s); }
		final Object c_q;
		try { c_q = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:access", "q", 3, 2, s); }
		// The node's origin marks it as built by reification from the given AST and rules.
		return new Paccess(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_e, c__G_1, c_q);
		}
		/**
		 * Direct construction uses the children in order, ignores annotations and sets no origin.
		 */
		@Override public Paccess constructDirect(final Object[] children, final Object[] annos) { return new Paccess(children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:definition:core:access"; }
		@Override public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:Expr silver:compiler:definition:core:Dot_t silver:compiler:definition:core:QNameAttrOccur)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NExpr.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NExpr> {
		/**
		 * The factory's node takes its origin from the calling context, is never unique, and
		 * ignores annotations.
		 */
		@Override public NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return (new Paccess(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]));
		}
		/**
		 * The type is a three-argument function with no annotations, from Expr, Dot_t and
		 * QNameAttrOccur to Expr.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:definition:core:access"; }
	}
}
