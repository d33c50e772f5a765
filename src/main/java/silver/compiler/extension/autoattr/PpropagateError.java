/*
 * Models a propagate statement that cannot be carried out and turns it into an error: the node
 * holds an includeShared flag and a decorated QName, and forwards to a core error statement. When
 * evalForward runs, it reads the attribute's name from the QName and builds one error message from
 * it. It wraps that message in an error production statement, which is then tagged as this node's
 * forward. Static tables of attribute definitions are shared by all instances, while each instance
 * holds only its two lazy children. The nested Prodleton rebuilds the node from an AST and Factory
 * builds it from an origin context, both in the child order includeShared, attr.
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

/** Production silver:compiler:extension:autoattr:propagateError. */
public final class PpropagateError extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Array position is the child index: 0 is includeShared and 1 is attr, the same indices
	 * evalForward and the unparse lambda read.
	 */
	public static final String[] childNames = {"includeShared", "attr"};
	public static final String[] childTypes = {null, null};
	/**
	 * Neither child is decorable, matching getChildDecSite returning null.
	 */
	private static final boolean[] childDecorable = {false, false};
	/**
	 * This count drives the size of every local table below, so the count and the arrays must
	 * agree.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateError;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds one slot per inherited attribute of ProductionStmt, shared by all instances and handed
	 * to the runtime through getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
	/**
	 * Indexed by the core synthesized-attribute numbers; slots nobody assigns stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PpropagateError> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	private final Object[] children;

	/**
	 * Stores both children unevaluated, so building the node forces nothing.
	 */
	public PpropagateError(final NOriginInfo origin, final boolean isUnique, final Object c_includeShared, final Object c_attr) {
		super(origin, isUnique);
		this.children = new Object[] {c_includeShared, c_attr};
	}
	public final Boolean getChild_includeShared() { return (Boolean) getChild(0); }
	public final DecoratedNode getChild_attr() { return (DecoratedNode) getChild(1); }

	@Override public String getName() { return "silver:compiler:extension:autoattr:propagateError"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Demands the child and caches the result in place, so it is computed at most once per node.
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
	 * Returning true makes the runtime use evalForward for attributes this production does not
	 * define itself.
	 */
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	@Override public Node evalForward(final DecoratedNode context) {
		// The origin context is built from the undecorated node, so the new error statement
		// records this node as where it came from.
		final OriginContext originCtx = new OriginContext(context.getNode(), null);
		// The error is created with PerrFromOrigin, taking its origin from the attr child, and
		// placed in a one-element list ended by ConsCell.nil. Example: a QName whose name is "env"
		// yields the message "Attribute 'env' cannot be propagated". duplicateForForwarding then
		// marks the result as this node's forward under the production's name.
		return ((Node) new silver.compiler.definition.core.PerrorProductionStmt(originCtx.makeNewConstructionOrigin(true), false, new ConsCell(silver.langutil.PerrFromOrigin.invoke(originCtx, context.childAsIs(1), new StringCatter("Attribute '" + Util.demand(((DecoratedNode) context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)).toString() + "' cannot be propagated")), ConsCell.nil))).duplicateForForwarding(context.getNode(), "silver:compiler:extension:autoattr:propagateError");
	}
	/**
	 * Reuses the raw child slots and origin, keeping forced children forced and lazy ones lazy.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PpropagateError(origin, isUnique, children[0], children[1]); }
	@Override public silver.compiler.definition.core.NProductionStmt duplicate(final Node redex, final ConsCell notes) {
		// Picks an origin that also records the redex when one is given; the notes are kept in
		// both forms, and the child slots are reused as they are.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PpropagateError(oi, isUnique, children[0], children[1]);
	}
	@Override public silver.compiler.definition.core.NProductionStmt updateOriginInfo(final NOriginInfo oi) { return new PpropagateError(oi, isUnique, children[0], children[1]); }
	private static Object dup(final Object c, final ConsCell notes) { return c instanceof Tracked ? ((Tracked) c).duplicate(null, notes) : c; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"); }
	@Override public RTTIManager.Prodleton<PpropagateError> getProdleton() { return prodleton; }

	static void initProductionAttributeDefinitions() {
		// Produces the same text as the other propagate statements but reads indices 0 and 1:
		// includeShared true and attr unparse "x" give "propagate @x;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = context -> new StringCatter("propagate " + ((Boolean) context.childAsIs(0) ? "@" : "") + Util.demand(((DecoratedNode) context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)).toString() + ";");
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateError> {
		@Override public PpropagateError reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Rejects a wrong requested type, a child count other than two, or any annotation,
			// before reifying children.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:ProductionStmt production silver:compiler:extension:autoattr:propagateError AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:extension:autoattr:propagateError expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expected = {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:extension:autoattr:propagateError expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[2];
			// A child that fails to reify is rethrown with the production name, the child name,
			// the count two and its index.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateError", "includeShared", 2, 0, e); }
			try { c[1] = Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateError", "attr", 2, 1, e); }

			// Reified nodes are not unique and carry an origin pointing at the source AST and the
			// rules.
			return new PpropagateError(new PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1]);
		}
		/**
		 * No origin is set and annos is ignored, since the production has none.
		 */
		@Override public PpropagateError constructDirect(final Object[] children, final Object[] annos) { return new PpropagateError(null, false, children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:extension:autoattr:propagateError"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:ProductionStmt ::= Boolean Decorated silver:compiler:definition:core:QName)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return silver.compiler.definition.core.NProductionStmt.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		/**
		 * The origin comes from the given context; annotations are ignored.
		 */
		@Override public silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PpropagateError(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]); }
		/**
		 * Builds an arity-two function type applied to Boolean and Decorated QName in child order,
		 * returning ProductionStmt.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Boolean")), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:extension:autoattr:propagateError"; }
	}
}
