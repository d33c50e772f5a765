/*
 * Represents the declaration `propagate attrs on nts excluding ps;` as an AGDcl node with seven
 * children: the propagate keyword, an attribute name list, the on keyword, a nonterminal name
 * list, the excluding keyword, a production name list and the semicolon. Forwarding turns it into
 * PpropagateOnNTListDcl over its three lists. That is the same target the form without `excluding`
 * reaches with an empty exclusion list, so both forms share one implementation. Unparse reprints
 * all three lists with their keywords. The static tables belong to the production and are shared
 * by all instances, while each instance owns its children array. Prodleton reifies nodes from AST
 * values, and Factory builds them from child arrays.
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

/** Production silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c. */
public final class PpropagateOnNTListExcludingDcl_c extends silver.compiler.definition.core.NAGDcl {
	/**
	 * These tables are indexed by child position 0 to 6. The list children sit at 1, 3 and 5 and
	 * are the only decorable ones; the four tokens have a null type and are kept as plain values.
	 */
	public static final String[] childNames = {"_G_5", "attrs", "_G_on", "nts", "_G_2", "ps", "_G_0"};
	public static final String[] childTypes = {null, "silver:compiler:extension:autoattr:AttrNameList", null, "silver:compiler:definition:core:NameList", null, "silver:compiler:extension:autoattr:ProdNameList", null};
	private static final boolean[] childDecorable = {false, true, false, true, false, true, false};
	/**
	 * The local attribute tables are sized by the count Init keeps for this production. No entry
	 * is written in this class; the getters only read them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListExcludingDcl_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * These are sized by the AGDcl nonterminal's attribute counts and indexed by Init constants.
	 * initProductionAttributeDefinitions fills only the unparse slot.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
	/**
	 * Rows exist only for the three decorable list children, each sized to its own nonterminal's
	 * inherited attribute count. Positions 0, 2, 4 and 6 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	static {
		childInheritedAttributes[1] = new Lazy[silver.compiler.extension.autoattr.NAttrNameList.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NNameList.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[silver.compiler.extension.autoattr.NProdNameList.num_inh_attrs];
	}
	public static final RTTIManager.Prodleton<PpropagateOnNTListExcludingDcl_c> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	/**
	 * Each slot holds either a thunk or a value, and getChild replaces a thunk with its demanded
	 * result.
	 */
	private final Object[] children;

	public PpropagateOnNTListExcludingDcl_c(final NOriginInfo origin, final boolean isUnique, final Object c__G_5, final Object c_attrs, final Object c__G_on, final Object c_nts, final Object c__G_2, final Object c_ps, final Object c__G_0) {
		super(origin, isUnique);
		this.children = new Object[] {c__G_5, c_attrs, c__G_on, c_nts, c__G_2, c_ps, c__G_0};
	}
	public final silver.compiler.extension.autoattr.TPropagate_kwd getChild__G_5() { return (silver.compiler.extension.autoattr.TPropagate_kwd) getChild(0); }
	public final silver.compiler.extension.autoattr.NAttrNameList getChild_attrs() { return (silver.compiler.extension.autoattr.NAttrNameList) getChild(1); }
	public final silver.compiler.definition.core.TOn_kwd getChild__G_on() { return (silver.compiler.definition.core.TOn_kwd) getChild(2); }
	public final silver.compiler.definition.core.NNameList getChild_nts() { return (silver.compiler.definition.core.NNameList) getChild(3); }
	public final silver.compiler.extension.autoattr.TExcluding_kwd getChild__G_2() { return (silver.compiler.extension.autoattr.TExcluding_kwd) getChild(4); }
	public final silver.compiler.extension.autoattr.NProdNameList getChild_ps() { return (silver.compiler.extension.autoattr.NProdNameList) getChild(5); }
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() { return (silver.compiler.definition.core.TSemi_t) getChild(6); }

	@Override public String getName() { return "silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c"; }
	@Override public int getNumberOfChildren() { return 7; }
	/**
	 * Storing the demanded value back means later reads of the slot skip evaluation. getChildLazy
	 * exposes the slot without forcing it.
	 */
	@Override public Object getChild(final int i) { return children[i] = Util.demand(children[i]); }
	@Override public Object getChildLazy(final int i) { return children[i]; }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return childDecorable[i]; }
	/**
	 * None of the seven children has a decoration site.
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
	@Override public boolean hasForward() { return true; }
	@Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	/**
	 * Forwards to PpropagateOnNTListDcl, passing the attribute, nonterminal and production lists
	 * (children 1, 3 and 5) lazily as-is and dropping the tokens. For example, `propagate a on
	 * Expr excluding p;` becomes that production over `a`, `Expr` and `p`. duplicateForForwarding
	 * links the new node back to this one under this production's name.
	 */
	@Override public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = new OriginContext(context.getNode(), null);
		return ((Node) new PpropagateOnNTListDcl(originCtx.makeNewConstructionOrigin(true), false, context.childAsIsLazy(1), context.childAsIsLazy(3), context.childAsIsLazy(5))).duplicateForForwarding(context.getNode(), "silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c");
	}
	/**
	 * The decorated context supplies undecorated forms of the three list children, while the
	 * tokens at 0, 2, 4 and 6 are reused directly from the raw array.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PpropagateOnNTListExcludingDcl_c(origin, isUnique, children[0], context.childUndecoratedLazy(1), children[2], context.childUndecoratedLazy(3), children[4], context.childUndecoratedLazy(5), children[6]); }
	/**
	 * The origin is this node alone, or this node together with the redex when a redex is given.
	 * The three list children are forced and copied through dup; the tokens are shared between
	 * original and copy.
	 */
	@Override public silver.compiler.definition.core.NAGDcl duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PpropagateOnNTListExcludingDcl_c(oi, isUnique, children[0], dup(getChild(1), notes), children[2], dup(getChild(3), notes), children[4], dup(getChild(5), notes), children[6]);
	}
	/**
	 * This swaps in a new origin and shares every child slot unchanged, including thunks that have
	 * not been forced yet.
	 */
	@Override public silver.compiler.definition.core.NAGDcl updateOriginInfo(final NOriginInfo oi) { return new PpropagateOnNTListExcludingDcl_c(oi, isUnique, children[0], children[1], children[2], children[3], children[4], children[5], children[6]); }
	/**
	 * Only Tracked values are duplicated, with no redex and the given notes; every other value is
	 * passed back unchanged.
	 */
	private static Object dup(final Object c, final ConsCell notes) { return c instanceof Tracked ? ((Tracked) c).duplicate(null, notes) : c; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }
	@Override public RTTIManager.Prodleton<PpropagateOnNTListExcludingDcl_c> getProdleton() { return prodleton; }

	/**
	 * Defines unparse from the decorated children 1, 3 and 5, joined by the keywords. If the lists
	 * unparse to `a`, `Expr` and `p`, the result is `propagate a on Expr excluding p;`. Before
	 * this runs the slot is null, and getSynthesized returns null for unparse.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = context -> new StringCatter("propagate " + Util.demand(context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_AttrNameList)).toString() + " on " + Util.demand(context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList)).toString() + " excluding " + Util.demand(context.childDecorated(5).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList)).toString() + ";");
	}

	/**
	 * Runtime type information for this production, used for reflection and for reifying nodes
	 * from ASTs.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateOnNTListExcludingDcl_c> {
		/**
		 * Reification first requires the result type to unify with AGDcl, then exactly seven child
		 * ASTs, then an annotation name array equal to an empty one, which a null array is not.
		 * Children are reified left to right against their declared types. A failure at, say, the
		 * production list is rethrown naming `ps` with count 7 and index 5, so the trace shows
		 * which child broke.
		 */
		@Override public PpropagateOnNTListExcludingDcl_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:AGDcl"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:AGDcl production silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c AST.");
			if (childASTs.length != 7) throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c expected 7 child(ren), but got " + childASTs.length + ".");
			final String[] expected = {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[7];
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "_G_5", 7, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:AttrNameList"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "attrs", 7, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "_G_on", 7, 2, e); }
			try { c[3] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[3]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "nts", 7, 3, e); }
			try { c[4] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Excluding_kwd"), childASTs[4]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "_G_2", 7, 4, e); }
			try { c[5] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), childASTs[5]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "ps", 7, 5, e); }
			try { c[6] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "_G_0", 7, 6, e); }

			// The result's origin refers to the source AST and is marked as coming from
			// reification, and the node is not unique.
			return new PpropagateOnNTListExcludingDcl_c(new PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1], c[2], c[3], c[4], c[5], c[6]);
		}
		/**
		 * Builds a node directly from a seven-entry child array with no origin. The annos array is
		 * not read, since the production has no annotations.
		 */
		@Override public PpropagateOnNTListExcludingDcl_c constructDirect(final Object[] children, final Object[] annos) { return new PpropagateOnNTListExcludingDcl_c(null, false, children[0], children[1], children[2], children[3], children[4], children[5], children[6]); }
		@Override public String getName() { return "silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:extension:autoattr:Propagate_kwd silver:compiler:extension:autoattr:AttrNameList silver:compiler:definition:core:On_kwd silver:compiler:definition:core:NameList silver:compiler:extension:autoattr:Excluding_kwd silver:compiler:extension:autoattr:ProdNameList silver:compiler:definition:core:Semi_t)"; }
		@Override public int getChildCount() { return 7; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return silver.compiler.definition.core.NAGDcl.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * Builds a node from a child array, taking positions 0 to 6 in order and a new construction
	 * origin from the given context.
	 */
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		@Override public silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PpropagateOnNTListExcludingDcl_c(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6]); }
		/**
		 * Curried type: a seven-argument function type is applied to the child types in order,
		 * from Propagate_kwd through Semi_t including Excluding_kwd and ProdNameList, and last to
		 * AGDcl, which agrees with getTypeUnparse.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[0]), new BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd")), new BaseTypeRep("silver:compiler:extension:autoattr:AttrNameList")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:extension:autoattr:Excluding_kwd")), new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
		@Override public String toString() { return "silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c"; }
	}
}
