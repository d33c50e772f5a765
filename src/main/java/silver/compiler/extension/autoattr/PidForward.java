/*
 * Represents a child-name node whose single child is a forward keyword token, and answers both its
 * unparse and id synthesized attributes with the fixed text "forward". A node is built in one of
 * three ways: by the constructor, by Factory.invoke with a fresh construction origin, or by
 * Prodleton.reify from an AST after checking the result type, the child count and the annotations.
 * Attribute lookups index static tables shared by every instance of the class. The synthesized
 * slots start out null and are filled by initProductionAttributeDefinitions, so that must run
 * before an attribute is demanded. The child stays lazy until getChild forces it.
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

/** Production silver:compiler:extension:autoattr:idForward. */
public final class PidForward extends silver.compiler.extension.autoattr.NChildName {
	public static final String[] childNames = {"_G_0"};
	/**
	 * Holds null instead of a type name for the token child, whereas PidName and PidSingle list a
	 * nonterminal type here.
	 */
	public static final String[] childTypes = {null};
	/**
	 * The token child is not decorable, so its row in childInheritedAttributes is never allocated
	 * and stays null.
	 */
	private static final boolean[] childDecorable = {false};
	/**
	 * Sizes all six local-attribute tables below, so every local index from Init must be below
	 * this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_idForward;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.extension.autoattr.NChildName.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PidForward> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.extension.autoattr.NChildName> factory = new Factory();
	/**
	 * Each slot holds either an unevaluated thunk or the value it has already been forced to.
	 */
	private final Object[] children;

	/**
	 * The origin may be null, as constructDirect passes; isUnique is carried unchanged into every
	 * copy made by the methods below.
	 */
	public PidForward(final NOriginInfo origin, final boolean isUnique, final Object c__G_0) {
		super(origin, isUnique);
		this.children = new Object[] {c__G_0};
	}
	public final silver.compiler.definition.core.TForward_kwd getChild__G_0() { return (silver.compiler.definition.core.TForward_kwd) getChild(0); }

	@Override public String getName() { return "silver:compiler:extension:autoattr:idForward"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Util.demand forces a thunk and the result is written back, so later calls reuse the value
	 * instead of evaluating it again.
	 */
	@Override public Object getChild(final int i) { return children[i] = Util.demand(children[i]); }
	@Override public Object getChildLazy(final int i) { return children[i]; }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return childDecorable[i]; }
	/**
	 * No child has its own decoration site, so the answer is null for any index.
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
	 * Rebuilds the node from the stored child directly instead of going through the context,
	 * because the token child is never decorated.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PidForward(origin, isUnique, children[0]); }
	/**
	 * Uses redex-aware origin info when a redex is given and plain origin info otherwise; either
	 * way this node becomes the origin and notes are recorded. The child is passed on as stored,
	 * not copied.
	 */
	@Override public silver.compiler.extension.autoattr.NChildName duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PidForward(oi, isUnique, children[0]);
	}
	/**
	 * Keeps the same child and isUnique and replaces only the origin information.
	 */
	@Override public silver.compiler.extension.autoattr.NChildName updateOriginInfo(final NOriginInfo oi) { return new PidForward(oi, isUnique, children[0]); }
	private static Object dup(final Object c, final ConsCell notes) { return c instanceof Tracked ? ((Tracked) c).duplicate(null, notes) : c; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:autoattr:ChildName"); }
	@Override public RTTIManager.Prodleton<PidForward> getProdleton() { return prodleton; }

	/**
	 * Both attributes ignore the decoration context and yield a new StringCatter of "forward" each
	 * time they are evaluated.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName] = context -> new StringCatter("forward");
		synthesizedAttributes[Init.silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName] = context -> new StringCatter("forward");
	}

	/**
	 * Runtime description of this production, used to rebuild nodes from ASTs and to report its
	 * shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PidForward> {
		@Override public PidForward reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The requested type must unify with ChildName; for example, asking for Expr fails
			// here with a SilverError naming both types.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:extension:autoattr:ChildName"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:extension:autoattr:ChildName production silver:compiler:extension:autoattr:idForward AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:extension:autoattr:idForward expected 1 child(ren), but got " + childASTs.length + ".");
			// The annotation list must be empty and match exactly, so a single name such as
			// "location" is rejected.
			final String[] expected = {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:extension:autoattr:idForward expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			// The child AST is reified as a Forward_kwd; a failure is rethrown with the production
			// name, the child name _G_0 and its position 0 of 1 attached.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Forward_kwd"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:idForward", "_G_0", 1, 0, e); }

			// The origin points back to the source AST and is marked as set by reification; a
			// reified node is never unique.
			return new PidForward(new PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0]);
		}
		/**
		 * Builds with no origin and ignores any annotations passed in.
		 */
		@Override public PidForward constructDirect(final Object[] children, final Object[] annos) { return new PidForward(null, false, children[0]); }
		@Override public String getName() { return "silver:compiler:extension:autoattr:idForward"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.extension.autoattr.NChildName> getNonterminalton() { return silver.compiler.extension.autoattr.NChildName.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:extension:autoattr:ChildName ::= silver:compiler:definition:core:Forward_kwd)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return silver.compiler.extension.autoattr.NChildName.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<silver.compiler.extension.autoattr.NChildName> {
		/**
		 * Asks originCtx for a new construction origin; the annotations array is ignored.
		 */
		@Override public silver.compiler.extension.autoattr.NChildName invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PidForward(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * Describes a one-argument function from Forward_kwd to ChildName.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Forward_kwd")), new BaseTypeRep("silver:compiler:extension:autoattr:ChildName")); }
		@Override public String toString() { return "silver:compiler:extension:autoattr:idForward"; }
	}
}
