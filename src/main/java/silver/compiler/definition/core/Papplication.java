/*
 * Represents a call expression written e(es, anns) as a tree node with six children: three
 * subtrees (callee, positional arguments, annotation arguments) and the parenthesis and comma
 * tokens between them. The node computes its own unparse text and passes context values down to
 * its subtrees. It does this through static tables of lazy rules, which
 * initProductionAttributeDefinitions fills once for all instances. hasForward reports true, and
 * evalForward builds a PfunctionApplication from the three subtrees alone. The nested Prodleton
 * rebuilds a node from a generic AST, and Factory builds one from an array of children.
 */
package silver.compiler.definition.core;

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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import java.util.Arrays;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class Papplication extends NExpr {
	/**
	 * Child positions used by every index-based accessor below. The subtrees sit at 0, 2 and 4,
	 * and the TLParen_t, TComma_t and TRParen_t tokens sit at 1, 3 and 5.
	 */
	public static final int i_e = 0;
	public static final int i__G_4 = 1;
	public static final int i_es = 2;
	public static final int i__G_2 = 3;
	public static final int i_anns = 4;
	public static final int i__G_0 = 5;
	public static final String[] childNames = {"e", "_G_4", "es", "_G_2", "anns", "_G_0"};
	/**
	 * Null entries mark the three token positions; only the subtree positions carry a nonterminal
	 * type name.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:AppExprs", null, "silver:compiler:definition:core:AnnoAppExprs", null};
	/**
	 * The local attribute count comes from Init and sizes every per-local table below, all indexed
	 * by the same local number.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_application;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Rule table for synthesized attributes, with one slot per Expr attribute number. In the code
	 * shown, only the unparse slot is filled, by initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * The outer index is the child position. Only positions 0, 2 and 4 get an inner table in the
	 * static block, so getChildInheritedAttributes returns null for a token position.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	static {
		childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NAppExprs.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NAnnoAppExprs.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Rules for inherited attributes given to the forwarded-to tree, indexed by Expr inherited
	 * attribute number. None is assigned in the code shown.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	/**
	 * Each child field holds either a value or a deferred computation of it. The getters below
	 * overwrite the field with the forced value.
	 */
	private Object child_e;
	private Object child__G_4;
	private Object child_es;
	private Object child__G_2;
	private Object child_anns;
	private Object child__G_0;
	/**
	 * Single shared instances; getProdleton returns the prodleton, and callers build nodes through
	 * factory.
	 */
	public static final RTTIManager.Prodleton<Papplication> prodleton = new Prodleton();
	public static final NodeFactory<NExpr> factory = new Factory();

	/**
	 * Children are stored without being forced, so a deferred child is only evaluated when a
	 * getter or decoration asks for it.
	 */
	public Papplication(final NOriginInfo origin, final boolean isUnique, final Object c_e, final Object c__G_4, final Object c_es, final Object c__G_2, final Object c_anns, final Object c__G_0) {
		super(origin, isUnique);
		this.child_e = c_e;
		this.child__G_4 = c__G_4;
		this.child_es = c_es;
		this.child__G_2 = c__G_2;
		this.child_anns = c_anns;
		this.child__G_0 = c__G_0;
	}
	/**
	 * The shorter constructors default origin to null and isUnique to false.
	 */
	public Papplication(final NOriginInfo origin, final Object c_e, final Object c__G_4, final Object c_es, final Object c__G_2, final Object c_anns, final Object c__G_0) { this(origin, false, c_e, c__G_4, c_es, c__G_2, c_anns, c__G_0); }
	public Papplication(final boolean isUnique, final Object c_e, final Object c__G_4, final Object c_es, final Object c__G_2, final Object c_anns, final Object c__G_0) { this(null, isUnique, c_e, c__G_4, c_es, c__G_2, c_anns, c__G_0); }
	public Papplication(final Object c_e, final Object c__G_4, final Object c_es, final Object c__G_2, final Object c_anns, final Object c__G_0) { this(null, false, c_e, c__G_4, c_es, c__G_2, c_anns, c__G_0); }

	/**
	 * Util.demand forces a possibly deferred child, and the result is written back so later calls
	 * skip that work. The cast throws ClassCastException if the forced value has another type.
	 */
	public final NExpr getChild_e() { final NExpr r = (NExpr) Util.demand(child_e); child_e = r; return r; }
	public final TLParen_t getChild__G_4() { final TLParen_t r = (TLParen_t) Util.demand(child__G_4); child__G_4 = r; return r; }
	public final NAppExprs getChild_es() { final NAppExprs r = (NAppExprs) Util.demand(child_es); child_es = r; return r; }
	public final TComma_t getChild__G_2() { final TComma_t r = (TComma_t) Util.demand(child__G_2); child__G_2 = r; return r; }
	public final NAnnoAppExprs getChild_anns() { final NAnnoAppExprs r = (NAnnoAppExprs) Util.demand(child_anns); child_anns = r; return r; }
	public final TRParen_t getChild__G_0() { final TRParen_t r = (TRParen_t) Util.demand(child__G_0); child__G_0 = r; return r; }

	/**
	 * Out-of-range indices yield null rather than throwing, here and in the switches of getChild
	 * and getChildLazy.
	 */
	@Override public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "e";
			case 1: return "_G_4";
			case 2: return "es";
			case 3: return "_G_2";
			case 4: return "anns";
			case 5: return "_G_0";
			default: return null;
		}
	}
	/**
	 * Only the three subtree positions are decorable. Token positions and out-of-range indices
	 * report false.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			case 1: return false;
			case 2: return true;
			case 3: return false;
			case 4: return true;
			case 5: return false;
			default: return false;
		}
	}
	/**
	 * Forces the requested child through its getter. getChildLazy, by contrast, hands back the
	 * stored field unforced.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_e();
			case 1: return getChild__G_4();
			case 2: return getChild_es();
			case 3: return getChild__G_2();
			case 4: return getChild_anns();
			case 5: return getChild__G_0();
			default: return null;
		}
	}
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_e;
			case 1: return child__G_4;
			case 2: return child_es;
			case 3: return child__G_2;
			case 4: return child_anns;
			case 5: return child__G_0;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index gives null.
	 */
	@Override public Lazy getChildDecSite(final int index) { return null; }
	@Override public final int getNumberOfChildren() { return 6; }
	/**
	 * These lookups index the static tables directly, so an index past a table's length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	@Override public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	@Override public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	@Override public boolean isLocalDecorable(final int index) { return localDecorable[index]; }
	@Override public Lazy getLocal(final int index) { return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:application"; }
	/**
	 * Builds an undecorated copy of this node. The three subtrees come from the decorated context
	 * in undecorated, lazy form, while origin, isUnique and the token children are reused as
	 * stored.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new Papplication(origin, isUnique, context.childUndecoratedLazy(0), child__G_4, context.childUndecoratedLazy(2), child__G_2, context.childUndecoratedLazy(4), child__G_0); }
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * The forward keeps only children 0, 2 and 4, taken lazily in decorated form from the context,
	 * so the punctuation tokens are dropped. The new node's construction origin points at this
	 * node. The result is passed to duplicateForForwarding with this node and the label
	 * "Expr.sv:application".
	 */
	@Override public Node evalForward(final DecoratedNode context) {
		return new PfunctionApplication(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childDecoratedLazy(0), context.childDecoratedLazy(2), context.childDecoratedLazy(4)).duplicateForForwarding(context.getNode(), "Expr.sv:application");
	}
	/**
	 * Copies the node under fresh origin information that records this node and the notes. A
	 * non-null redex selects the origin form that also records the redex.
	 */
	@Override public NExpr duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// Subtrees are duplicated recursively with a null redex, so only the top copy records the
		// redex. The token children are passed by reference rather than duplicated.
		return new Papplication(oi, isUnique, getChild_e().duplicate(null, notes), child__G_4, getChild_es().duplicate(null, notes), child__G_2, getChild_anns().duplicate(null, notes), child__G_0);
	}
	/**
	 * Returns a new node with the given origin and the same child fields, forced or not, without
	 * duplicating them.
	 */
	@Override public NExpr updateOriginInfo(final NOriginInfo oi) { return new Papplication(oi, isUnique, child_e, child__G_4, child_es, child__G_2, child_anns, child__G_0); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

	/**
	 * Fills the shared static rule tables, which start empty. Rules are only present for
	 * decoration once this has run.
	 */
	static void initProductionAttributeDefinitions() {
		// The unparse text is child 0's text, then "(", child 2's text, ", ", child 4's text and
		// ")". For example, texts f, x and y=1 give f(x, y=1). Each child's unparse is demanded
		// only when this rule runs.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> new StringCatter(new StringCatter(new StringCatter(new StringCatter(new StringCatter(new StringCatter(Util.demand(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)).toString()), new StringCatter("(")), new StringCatter(Util.demand(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs)).toString())), new StringCatter(", ")), new StringCatter(Util.demand(context.childDecorated(4).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs)).toString())), new StringCatter(")"));
		// Child 0 receives frame, grammarName, originRules, compiledGrammars, config and env
		// unchanged from this node's own inherited values.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		// The callee is always told it is not the root, regardless of what this node received.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = context -> false;
		childInheritedAttributes[0][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// Children 2 and 4 receive the same six values, read under this node's Expr attribute
		// numbers and stored under their own AppExprs or AnnoAppExprs numbers. No isRoot rule is
		// set for them.
		childInheritedAttributes[2][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[2][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExprs] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		childInheritedAttributes[4][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
	}

	public RTTIManager.Prodleton<Papplication> getProdleton() { return prodleton; }

	/**
	 * Runtime description of the production: reify rebuilds a node from an AST, constructDirect
	 * builds one from raw children, and the remaining methods report its name, signature, child
	 * names and types, and rule tables.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Papplication> {
		/**
		 * Checks run in order: result type, child count, then annotation names. Any mismatch
		 * throws SilverError before any child is rebuilt.
		 */
		@Override public Papplication reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:application AST."); }
		if (childASTs.length != 6) { throw new SilverError("Production silver:compiler:definition:core:application expected 6 child(ren), but got " + childASTs.length + "."); }
		// This production takes no annotations, so only an empty name array passes the
		// Arrays.equals test.
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:application expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		final Object c_e;
		// Each child is rebuilt against its declared type. A failure is rethrown with the
		// production name, child name, child count 6 and position, so the error points to the
		// failing child.
		try { c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:application", "e", 6, 0, s); }
		final Object c__G_4;
		try { c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:application", "_G_4", 6, 1, s); }
		final Object c_es;
		try { c_es = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AppExprs"), childASTs[2]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:application", "es", 6, 2, s); }
		final Object c__G_2;
		try { c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:application", "_G_2", 6, 3, s); }
		final Object c_anns;
		try { c_anns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), childASTs[4]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:application", "anns", 6, 4, s); }
		final Object c__G_0;
		try { c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]); }
		catch (final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:core:application", "_G_0", 6, 5, s); }
		// The rebuilt node records the source AST and rules as its origin, marked as set from
		// reification, and isUnique is false.
		return new Papplication(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_e, c__G_4, c_es, c__G_2, c_anns, c__G_0);
		}
		/**
		 * Annotations are ignored, and the node gets a null origin and isUnique false. The
		 * children array needs at least six entries, or the indexing throws.
		 */
		@Override public Papplication constructDirect(final Object[] children, final Object[] annos) { return new Papplication(children[0], children[1], children[2], children[3], children[4], children[5]); }
		@Override public String getName() { return "silver:compiler:definition:core:application"; }
		@Override public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		/**
		 * The signature text lists the result type first, then the six child types in position
		 * order.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:Expr silver:compiler:definition:core:LParen_t silver:compiler:definition:core:AppExprs silver:compiler:definition:core:Comma_t silver:compiler:definition:core:AnnoAppExprs silver:compiler:definition:core:RParen_t)"; }
		@Override public int getChildCount() { return 6; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NExpr.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * Builds nodes from a children array, taking the origin from the OriginContext passed in;
	 * annotations are ignored.
	 */
	public static final class Factory extends NodeFactory<NExpr> {
		@Override public NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return (new Papplication(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5]));
		}
		/**
		 * The type applies a six-argument function type with no named parameters to each child
		 * type in position order, and finally to the result type Expr.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:AppExprs")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:definition:core:application"; }
	}
}
