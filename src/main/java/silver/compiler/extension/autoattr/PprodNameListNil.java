/*
 * Defines the empty production of the ProdNameList nonterminal, which has no children, together
 * with its reflection handle and factory. Its two equations, installed by
 * initProductionAttributeDefinitions into a static table shared by all instances, give an empty
 * unparse string and an empty names list. Because there are no children, every per-child table is
 * empty. Each copy method builds a fresh node that carries only an origin and the uniqueness flag.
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

/** Production silver:compiler:extension:autoattr:prodNameListNil. */
public final class PprodNameListNil extends silver.compiler.extension.autoattr.NProdNameList {
	/**
	 * All per-child metadata arrays are empty because the production has no children.
	 */
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	private static final boolean[] childDecorable = {};
	/**
	 * The local attribute count from Init sizes the static local tables below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_prodNameListNil;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Indexed by the Init constants for ProdNameList attributes. Slots stay null until
	 * initProductionAttributeDefinitions fills them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.extension.autoattr.NProdNameList.num_syn_attrs];
	/**
	 * Zero rows, so getChildInheritedAttributes with any index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final RTTIManager.Prodleton<PprodNameListNil> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.extension.autoattr.NProdNameList> factory = new Factory();
	/**
	 * Always an empty array for this production.
	 */
	private final Object[] children;

	/**
	 * Takes only an origin and the uniqueness flag, since there is nothing else to store.
	 */
	public PprodNameListNil(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
		this.children = new Object[] {};
	}


	@Override public String getName() { return "silver:compiler:extension:autoattr:prodNameListNil"; }
	@Override public int getNumberOfChildren() { return 0; }
	/**
	 * The child array is empty, so any index throws ArrayIndexOutOfBoundsException before
	 * Util.demand is reached.
	 */
	@Override public Object getChild(final int i) { return children[i] = Util.demand(children[i]); }
	@Override public Object getChildLazy(final int i) { return children[i]; }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return childDecorable[i]; }
	/**
	 * Returns null for every index, even though no valid child index exists.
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
	 * The undecorated form is just a new empty node with the same origin and flag.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PprodNameListNil(origin, isUnique); }
	/**
	 * The origin records this node and the notes, plus the redex when one is given. No children
	 * need copying.
	 */
	@Override public silver.compiler.extension.autoattr.NProdNameList duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PprodNameListNil(oi, isUnique);
	}
	/**
	 * Only the origin changes.
	 */
	@Override public silver.compiler.extension.autoattr.NProdNameList updateOriginInfo(final NOriginInfo oi) { return new PprodNameListNil(oi, isUnique); }
	private static Object dup(final Object c, final ConsCell notes) { return c instanceof Tracked ? ((Tracked) c).duplicate(null, notes) : c; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"); }
	@Override public RTTIManager.Prodleton<PprodNameListNil> getProdleton() { return prodleton; }

	/**
	 * Installs the two equations for this production. Each lambda ignores its context, because the
	 * result does not depend on any child.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparses to the empty string, so a list ending here adds no text.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList] = context -> new StringCatter("");
		// The names attribute is the empty cons list, ConsCell.nil.
		synthesizedAttributes[Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList] = context -> ConsCell.nil;
	}

	/**
	 * Reflection handle for rebuilding this production from an AST.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PprodNameListNil> {
		@Override public PprodNameListNil reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Fails if the requested result type does not unify with ProdNameList.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:extension:autoattr:ProdNameList production silver:compiler:extension:autoattr:prodNameListNil AST.");
			// Any child AST is an error. One child would produce "expected 0 child(ren), but got
			// 1."
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:extension:autoattr:prodNameListNil expected 0 child(ren), but got " + childASTs.length + ".");
			final String[] expected = {};
			// The production takes no annotations, so only an empty name array is accepted.
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:extension:autoattr:prodNameListNil expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[0];


			// With no children to reify, the node is built straight from the AST origin, tagged as
			// set by reification, and is not unique.
			return new PprodNameListNil(new PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false);
		}
		/**
		 * Ignores both arrays and builds an empty node with no origin.
		 */
		@Override public PprodNameListNil constructDirect(final Object[] children, final Object[] annos) { return new PprodNameListNil(null, false); }
		@Override public String getName() { return "silver:compiler:extension:autoattr:prodNameListNil"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.extension.autoattr.NProdNameList> getNonterminalton() { return silver.compiler.extension.autoattr.NProdNameList.nonterminalton; }
		/**
		 * The right-hand side of the signature is empty because there are no children.
		 */
		@Override public String getTypeUnparse() { return "(silver:compiler:extension:autoattr:ProdNameList ::= )"; }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return silver.compiler.extension.autoattr.NProdNameList.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<silver.compiler.extension.autoattr.NProdNameList> {
		/**
		 * The children and annotation arrays are not read. Only the origin comes from the context.
		 */
		@Override public silver.compiler.extension.autoattr.NProdNameList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PprodNameListNil(originCtx.makeNewConstructionOrigin(true), false); }
		/**
		 * A zero-argument function type applied directly to the ProdNameList result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")); }
		@Override public String toString() { return "silver:compiler:extension:autoattr:prodNameListNil"; }
	}
}
