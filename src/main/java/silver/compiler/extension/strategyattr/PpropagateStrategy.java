/*
 * Production for a `propagate attr;` statement whose meaning comes only from forwarding.
 * evalForward builds the replacement: it looks up the attribute's declaration and decorates the
 * strategy expression stored there. That expression gets this statement's own inherited attributes
 * plus the declaration's recursion-variable environments. The result is the expression's lifted
 * statements followed by `lhs.attr = translation;`, using the total or the partial translation as
 * the declaration says. The static arrays are indexed by attribute numbers from Init and read
 * through the overridden accessors. Prodleton rebuilds the node from a reflected AST, and Factory
 * builds it as a function value.
 */
package silver.compiler.extension.strategyattr;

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

/** Production silver:compiler:extension:strategyattr:propagateStrategy. */
public final class PpropagateStrategy extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Index order here is the child order everywhere else: 0 is includeShared and 1 is attr.
	 * getChild, reify and the factories all rely on it.
	 */
	public static final String[] childNames = {"includeShared", "attr"};
	public static final String[] childTypes = {null, null};
	private static final boolean[] childDecorable = {false, false};
	/**
	 * The local count is read from Init once, when this class is initialized. Every local array
	 * below is sized from it at that moment.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_propagateStrategy;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Indexed by ProductionStmt's inherited attribute numbers. Its slots supply the inherited
	 * attributes given to the forward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];
	/**
	 * One slot per child. The inner arrays are not allocated here, so getChildInheritedAttributes
	 * returns null for a child until a slot is assigned.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PpropagateStrategy> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	/**
	 * Each entry holds either a value or an unevaluated thunk. getChild replaces a thunk with its
	 * value in place.
	 */
	private final Object[] children;

	public PpropagateStrategy(final NOriginInfo origin, final boolean isUnique, final Object c_includeShared, final Object c_attr) {
		super(origin, isUnique);
		this.children = new Object[] {c_includeShared, c_attr};
	}
	/**
	 * Child 0 is demanded as a Boolean and child 1 as an already decorated QName. A different
	 * runtime value fails with a ClassCastException.
	 */
	public final Boolean getChild_includeShared() { return (Boolean) getChild(0); }
	public final DecoratedNode getChild_attr() { return (DecoratedNode) getChild(1); }

	@Override public String getName() { return "silver:compiler:extension:strategyattr:propagateStrategy"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Memoizes: the demanded value is written back, so later calls and getChildLazy see the forced
	 * value and do not evaluate it again.
	 */
	@Override public Object getChild(final int i) { return children[i] = Util.demand(children[i]); }
	@Override public Object getChildLazy(final int i) { return children[i]; }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return childDecorable[i]; }
	/**
	 * Neither child is decorable, so no child has a decoration site.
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
	 * Always forwards; this production defines no meaning of its own beyond unparse.
	 */
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * The origin context points at the undecorated node. The built statement is duplicated for
	 * forwarding, with this node and the production name recorded on it.
	 */
	@Override public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = new OriginContext(context.getNode(), null);
		return ((Node) strategyStmts(context, originCtx)).duplicateForForwarding(context.getNode(), "silver:compiler:extension:strategyattr:propagateStrategy");
	}
	/**
	 * Rebuilds the node from the stored children, which may already be forced, keeping the same
	 * origin and uniqueness flag.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PpropagateStrategy(origin, isUnique, children[0], children[1]); }
	@Override public silver.compiler.definition.core.NProductionStmt duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the new origin records both this node and the redex, and notes is used for
		// both note fields. Without one, it records only this node as the origin.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PpropagateStrategy(oi, isUnique, children[0], children[1]);
	}
	@Override public silver.compiler.definition.core.NProductionStmt updateOriginInfo(final NOriginInfo oi) { return new PpropagateStrategy(oi, isUnique, children[0], children[1]); }
	/**
	 * Tracked values are duplicated with no redex. Any other value is returned as the same object.
	 */
	private static Object dup(final Object c, final ConsCell notes) { return c instanceof Tracked ? ((Tracked) c).duplicate(null, notes) : c; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"); }
	@Override public RTTIManager.Prodleton<PpropagateStrategy> getProdleton() { return prodleton; }

	static void initProductionAttributeDefinitions() {
		// Unparse is "propagate ", then "@" when includeShared is true, then the QName's unparse,
		// then ";". For example, true with attr "foo" gives "propagate @foo;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = context -> new StringCatter("propagate " + ((Boolean) context.childAsIs(0) ? "@" : "") + Util.demand(((DecoratedNode) context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)).toString() + ";");
	}

	/** lhs.attr = the translation of the attribute's strategy expression, after the statements the expression lifts. */
	private static Node strategyStmts(final DecoratedNode context, final OriginContext originCtx) {
		// The attr child is already decorated, so it is read as it is instead of being decorated
		// again.
		final DecoratedNode attr = (DecoratedNode) context.childAsIs(1);
		// attrName is used in two places: as the outerAttr inherited attribute and as the
		// attribute name after the dot in the generated definition.
		final Object attrName = attr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
		final Node lookup = (Node) Util.demand(attr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName));
		// The lookup's declaration is decorated with this context as parent and no inherited
		// attributes. Its synthesized attributes are read below.
		final DecoratedNode dcl = ((Node) Util.demand(lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, (Lazy[]) null, (Lazy) null);
		// The indices and the thunks are paired by position, so both lists must stay in the same
		// order. The first six forward this statement's own inherited attributes. The next two
		// come from the declaration's given recursion-variable environments, then outerAttr is
		// attrName and isOutermost is true.
		final Lazy[] inhs = Util.populateInh(NStrategyExpr.num_inh_attrs, new int[] {
				Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr, Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr, Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr,
				Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr, Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr, Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr,
				Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr, Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr,
				Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr, Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr},
			new Lazy[] {
				c -> c.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt), c -> c.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt),
				c -> c.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt), c -> c.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt),
				c -> c.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt), c -> c.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt),
				c -> dcl.synthesized(Init.silver_compiler_extension_strategyattr_givenRecVarNameEnv__ON__silver_compiler_definition_env_AttributeDclInfo),
				c -> dcl.synthesized(Init.silver_compiler_extension_strategyattr_givenRecVarTotalEnv__ON__silver_compiler_definition_env_AttributeDclInfo),
				c -> attrName, c -> Boolean.TRUE});
		// The strategy expression stored in the declaration is decorated with the inherited
		// attributes built above. Its translations and lifted statements are read from it.
		final DecoratedNode e = ((Node) Util.demand(dcl.synthesized(Init.silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo))).decorate(context, inhs, (Lazy) null);
		// isTotal chooses which translation becomes the right-hand side.
		final boolean total = (Boolean) Util.demand(dcl.synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_definition_env_AttributeDclInfo));
		// The left-hand-side name is found by walking frame, then signature, then output element,
		// then element name. Each node on the way is decorated with this context and no inherited
		// attributes.
		final Node frame = (Node) Util.demand(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt));
		final Node sig = (Node) Util.demand(frame.decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext));
		final Node out = (Node) Util.demand(sig.decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature));
		final Object lhsName = out.decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
		// One bogus location is shared by every token built here, since none comes from source
		// text.
		final silver.core.NLocation loc = (silver.core.NLocation) silver.core.PbogusLoc.invoke(originCtx);
		// The lifted statements come first, then the definition. For example, with lhs "top",
		// attribute "foo" and a total declaration, the second part is `top.foo =
		// <totalTranslation>;`.
		return new silver.compiler.definition.core.PproductionStmtAppend(originCtx.makeNewConstructionOrigin(true), false, e.synthesized(Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr),
			new silver.compiler.definition.core.PattributeDef(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PconcreteDefLHS(originCtx.makeNewConstructionOrigin(true), false, silver.compiler.definition.core.PqName.invoke(originCtx, lhsName)), new silver.compiler.definition.core.TDot_t(new StringCatter("."), loc),
				new silver.compiler.definition.core.PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false, silver.compiler.definition.core.PqName.invoke(originCtx, attrName)), new silver.compiler.definition.core.TEqual_t(new StringCatter("="), loc),
				e.synthesized(total ? Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr : Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
				new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), loc)));
	}

	/**
	 * Runtime handle for this production, used by reflection to check types, count children and
	 * rebuild the node from an AST.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateStrategy> {
		@Override public PpropagateStrategy reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The requested result type must unify with ProductionStmt, or reification fails with
			// an error naming both types.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:ProductionStmt production silver:compiler:extension:strategyattr:propagateStrategy AST.");
			// Exactly two child ASTs are required. Any other count fails with an error that
			// reports the count found.
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:extension:strategyattr:propagateStrategy expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expected = {};
			// This production takes no annotations, so any annotation name at all is an error.
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:extension:strategyattr:propagateStrategy expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[2];
			// Each child is reified at its declared type: Boolean, then Decorated QName. A failure
			// is wrapped with the child's name, the child count and the child's index.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:propagateStrategy", "includeShared", 2, 0, e); }
			try { c[1] = Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:propagateStrategy", "attr", 2, 1, e); }

			// The origin records the AST and the rules as the reification source. The node is
			// built as not unique.
			return new PpropagateStrategy(new PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1]);
		}
		/**
		 * Builds with no origin and ignores annos, since the production has none.
		 */
		@Override public PpropagateStrategy constructDirect(final Object[] children, final Object[] annos) { return new PpropagateStrategy(null, false, children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:extension:strategyattr:propagateStrategy"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmt ::= Boolean Decorated silver:compiler:definition:core:QName)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return silver.compiler.definition.core.NProductionStmt.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * Function value form of the production, with type (ProductionStmt ::= Boolean Decorated
	 * QName).
	 */
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		/**
		 * The new node takes its origin from the calling context. Annotations are ignored.
		 */
		@Override public silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PpropagateStrategy(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Boolean")), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:extension:strategyattr:propagateStrategy"; }
	}
}
