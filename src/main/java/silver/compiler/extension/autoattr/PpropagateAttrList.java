/*
 * Defines a production statement that forwards a propagate over a list of attribute names into one
 * propagateOneAttr statement per list node, joined with productionStmtAppend. Its three children
 * are the keyword terminal, the decorable name list (ns) and the semicolon terminal.
 * initProductionAttributeDefinitions passes the statement's own config, grammarName and env down
 * to ns and defines unparse from ns's unparse. When the forward is demanded, evalForward reads ns
 * undecorated, builds the statement chain with oneStmts, and duplicates the result for forwarding
 * with this node as its source. Static tables hold the equations for every instance.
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

/** Production silver:compiler:extension:autoattr:propagateAttrList. */
public final class PpropagateAttrList extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Child metadata by position. Only index 1 (ns) is decorable and has a type name,
	 * AttrNameList; the two terminals at 0 and 2 have neither.
	 */
	public static final String[] childNames = {"_G_2", "ns", "_G_0"};
	public static final String[] childTypes = {null, "silver:compiler:extension:autoattr:AttrNameList", null};
	private static final boolean[] childDecorable = {false, true, false};
	/**
	 * The local attribute count from Init sizes every static local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateAttrList;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * One slot per ProductionStmt inherited attribute, returned by getForwardInheritedAttributes
	 * for the forward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
	/**
	 * Indexed by the core Init constants for ProductionStmt attributes. Slots are null until
	 * assigned.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];
	/**
	 * One row per child. Rows 0 and 2 are never allocated because those children are terminals and
	 * are not decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		// Only the ns row is allocated, sized by the number of AttrNameList inherited attributes,
		// before initProductionAttributeDefinitions writes into it.
		childInheritedAttributes[1] = new Lazy[silver.compiler.extension.autoattr.NAttrNameList.num_inh_attrs];
	}
	public static final RTTIManager.Prodleton<PpropagateAttrList> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	/**
	 * Slots hold thunks or values in the order keyword, ns, semicolon. getChild replaces each
	 * thunk with its forced value.
	 */
	private final Object[] children;

	/**
	 * Children are stored unforced, in the same order as their parameters.
	 */
	public PpropagateAttrList(final NOriginInfo origin, final boolean isUnique, final Object c__G_2, final Object c_ns, final Object c__G_0) {
		super(origin, isUnique);
		this.children = new Object[] {c__G_2, c_ns, c__G_0};
	}
	/**
	 * Forces child 0 and casts it to the keyword terminal. A mismatch throws ClassCastException.
	 */
	public final silver.compiler.extension.autoattr.TPropagate_kwd getChild__G_2() { return (silver.compiler.extension.autoattr.TPropagate_kwd) getChild(0); }
	/**
	 * Forces child 1 and casts it to the name list.
	 */
	public final silver.compiler.extension.autoattr.NAttrNameList getChild_ns() { return (silver.compiler.extension.autoattr.NAttrNameList) getChild(1); }
	/**
	 * Forces child 2 and casts it to the semicolon terminal.
	 */
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() { return (silver.compiler.definition.core.TSemi_t) getChild(2); }

	@Override public String getName() { return "silver:compiler:extension:autoattr:propagateAttrList"; }
	@Override public int getNumberOfChildren() { return 3; }
	/**
	 * Util.demand forces the slot once and the value is cached back into the array.
	 */
	@Override public Object getChild(final int i) { return children[i] = Util.demand(children[i]); }
	@Override public Object getChildLazy(final int i) { return children[i]; }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return childDecorable[i]; }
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
	 * Always true, so this statement's meaning beyond its own equations comes from evalForward.
	 */
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * Builds the forward tree only when it is demanded, from the undecorated name list.
	 */
	@Override public Node evalForward(final DecoratedNode context) {
		// Each node built for the forward takes its origin from this context, whose source is this
		// production's node.
		final OriginContext originCtx = new OriginContext(context.getNode(), null);
		// Child 1 is read as-is rather than decorated, so oneStmts sees the list's raw children.
		// The built tree is then duplicated for forwarding, with this node and the production name
		// recorded.
		return ((Node) oneStmts(originCtx, (Node) context.childAsIs(1))).duplicateForForwarding(context.getNode(), "silver:compiler:extension:autoattr:propagateAttrList");
	}
	/**
	 * Terminals are reused from the raw slots, while ns is taken from the context's undecorated
	 * lazy child.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PpropagateAttrList(origin, isUnique, children[0], context.childUndecoratedLazy(1), children[2]); }
	/**
	 * The origin records this node and the notes, plus the redex when one is given.
	 */
	@Override public silver.compiler.definition.core.NProductionStmt duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		// Only ns is forced and duplicated with the notes. The two terminal slots are shared
		// unchanged.
		return new PpropagateAttrList(oi, isUnique, children[0], dup(getChild(1), notes), children[2]);
	}
	/**
	 * Shares all three raw slots and replaces only the origin.
	 */
	@Override public silver.compiler.definition.core.NProductionStmt updateOriginInfo(final NOriginInfo oi) { return new PpropagateAttrList(oi, isUnique, children[0], children[1], children[2]); }
	/**
	 * Values that are Tracked are duplicated with no redex and the given notes. Anything else is
	 * returned unchanged.
	 */
	private static Object dup(final Object c, final ConsCell notes) { return c instanceof Tracked ? ((Tracked) c).duplicate(null, notes) : c; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"); }
	@Override public RTTIManager.Prodleton<PpropagateAttrList> getProdleton() { return prodleton; }

	/**
	 * Writes the inherited equations for ns and the unparse equation into the shared static
	 * tables.
	 */
	static void initProductionAttributeDefinitions() {
		// ns receives the statement's own config. The left index is the AttrNameList slot from
		// this package's Init; the right index is the ProductionStmt slot from the core Init.
		childInheritedAttributes[1][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_autoattr_AttrNameList] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		// Passes the statement's grammarName down to ns unchanged.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_autoattr_AttrNameList] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		// Passes the statement's env down to ns unchanged.
		childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_AttrNameList] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		// Decorates ns, forces its unparse and wraps it. A list unparsing as L gives "propagate
		// L;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = context -> new StringCatter("propagate " + Util.demand(context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_AttrNameList)).toString() + ";");
	}

	/** One propagateOneAttr statement for each name of the list, joined in order. */
	private static silver.compiler.definition.core.NProductionStmt oneStmts(final OriginContext originCtx, final Node ns) {
		// Wraps the list node's first two children, still unforced, in a propagateOneAttr. Each
		// call gets a fresh construction origin from the shared context.
		final silver.compiler.definition.core.NProductionStmt one = new PpropagateOneAttr(originCtx.makeNewConstructionOrigin(true), false, ns.getChildLazy(0), ns.getChildLazy(1));
		// Only a PattrNameListCons continues: its child 3 is forced as the rest of the list and
		// handled recursively, giving a right-nested chain. A cons whose child 3 is not a cons
		// yields productionStmtAppend(one(first), one(second)). Any other node type ends the
		// recursion with its single statement.
		return ns instanceof PattrNameListCons ? new silver.compiler.definition.core.PproductionStmtAppend(originCtx.makeNewConstructionOrigin(true), false, one, oneStmts(originCtx, (Node) ns.getChild(3))) : one;
	}

	/**
	 * Reflection handle for rebuilding this statement from an AST.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateAttrList> {
		@Override public PpropagateAttrList reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Fails if the requested result type does not unify with ProductionStmt.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:ProductionStmt production silver:compiler:extension:autoattr:propagateAttrList AST.");
			// Requires exactly three child ASTs.
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:extension:autoattr:propagateAttrList expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expected = {};
			// No annotations are allowed, so only an empty name array passes.
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:extension:autoattr:propagateAttrList expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[3];
			// Each child is reified against its own declared type. A failure is wrapped with the
			// production name, that child's name, the count 3 and its index, so the trace
			// identifies which child failed.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateAttrList", "_G_2", 3, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:AttrNameList"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateAttrList", "ns", 3, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateAttrList", "_G_0", 3, 2, e); }

			// The origin comes from the source AST and rules, tagged as set by reification. The
			// node is not unique.
			return new PpropagateAttrList(new PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1], c[2]);
		}
		/**
		 * Positional construction with a null origin. The annotation array is ignored.
		 */
		@Override public PpropagateAttrList constructDirect(final Object[] children, final Object[] annos) { return new PpropagateAttrList(null, false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:extension:autoattr:propagateAttrList"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		/**
		 * Readable signature listing the three child types in order.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmt ::= silver:compiler:extension:autoattr:Propagate_kwd silver:compiler:extension:autoattr:AttrNameList silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return silver.compiler.definition.core.NProductionStmt.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		/**
		 * The origin comes from the context, and children are read by position 0, 1 and 2.
		 */
		@Override public silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PpropagateAttrList(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]); }
		/**
		 * Curried type: a three-argument function type applied in turn to Propagate_kwd,
		 * AttrNameList and Semi_t, then to the ProductionStmt result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd")), new BaseTypeRep("silver:compiler:extension:autoattr:AttrNameList")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:extension:autoattr:propagateAttrList"; }
	}
}
