/*
 * Wraps an already decorated DclComment as a CommentItem and exposes two synthesized attributes
 * derived from it. body is copied from the comment's body, and stub is the negation of the
 * comment's doEmit. The child is held lazily and cached once forced. Each node carries an
 * NOriginInfo: Factory takes one from the OriginContext, and reify records the source AST.
 * duplicate and updateOriginInfo rebuild the node around a new origin while sharing the same
 * child. The two attribute slots stay null until initProductionAttributeDefinitions fills them.
 */
package silver.compiler.extension.doc.core;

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

/** Production silver:compiler:extension:doc:core:standaloneDclCommentItem. */
public final class PstandaloneDclCommentItem extends NCommentItem {
	/**
	 * Position of the parsed child in the child arrays and in the indexed accessors.
	 */
	public static final int i_parsed = 0;
	public static final String[] childNames = {"parsed"};
	public static final String[] childTypes = {null};
	/**
	 * Only the body and stub slots are filled, by initProductionAttributeDefinitions; every other
	 * slot stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NCommentItem.num_syn_attrs];
	/**
	 * One slot for the single child, starting null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
	}
	public static final RTTIManager.Prodleton<PstandaloneDclCommentItem> prodleton = new Prodleton();
	public static final NodeFactory<NCommentItem> factory = new Factory();
	/**
	 * Holds either a thunk or, after getChild_parsed, the forced DecoratedNode.
	 */
	private Object child_parsed;

	/**
	 * origin may be null; the two constructors without an origin parameter pass null.
	 */
	public PstandaloneDclCommentItem(final NOriginInfo origin, final boolean isUnique, final Object c_parsed) {
		super(origin, isUnique);
		this.child_parsed = c_parsed;
	}
	public PstandaloneDclCommentItem(final NOriginInfo origin, final Object c_parsed) { this(origin, false, c_parsed); }
	public PstandaloneDclCommentItem(final boolean isUnique, final Object c_parsed) { this(null, isUnique, c_parsed); }
	public PstandaloneDclCommentItem(final Object c_parsed) { this(null, false, c_parsed); }
	/**
	 * Forces the child and writes the result back, so the DecoratedNode is produced once and then
	 * reused by later calls and by getChildLazy.
	 */
	public final DecoratedNode getChild_parsed() { final DecoratedNode r = (DecoratedNode) Util.demand(child_parsed); child_parsed = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:doc:core:standaloneDclCommentItem"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_parsed(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_parsed; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 1 ? childNames[i] : null; }
	/**
	 * The child arrives already decorated, so this node never decorates it itself.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Keeps the same origin and child, so the undecorated copy still refers to the same decorated
	 * comment.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PstandaloneDclCommentItem(origin, isUnique, child_parsed); }
	@Override public NCommentItem duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the new origin records both this node and the redex. Without one, it
		// records only this node. The notes are attached in both cases.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PstandaloneDclCommentItem(oi, isUnique, child_parsed);
	}
	/**
	 * Replaces only the origin; isUnique and the child carry over unchanged.
	 */
	@Override public NCommentItem updateOriginInfo(final NOriginInfo oi) { return new PstandaloneDclCommentItem(oi, isUnique, child_parsed); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem"); }

	static void initProductionAttributeDefinitions() {
		// body is read straight from the decorated comment's own body attribute, looked up by that
		// attribute's index in the doclang Init.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem] = context -> ((DecoratedNode) context.childAsIs(0)).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		// stub is the inverse of the comment's doEmit: doEmit false gives stub true, and doEmit
		// true gives stub false.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem] = context -> !(Boolean) ((DecoratedNode) context.childAsIs(0)).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment);
	}

	@Override public RTTIManager.Prodleton<PstandaloneDclCommentItem> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PstandaloneDclCommentItem> {
		/**
		 * Checks the result type, child count and annotations in that order, then reifies the
		 * single child.
		 */
		@Override public PstandaloneDclCommentItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:standaloneDclCommentItem AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:extension:doc:core:standaloneDclCommentItem expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:doc:core:standaloneDclCommentItem expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_parsed;
			// The child AST must reify to a Decorated DclComment, matching getTypeUnparse.
			// Failures are rethrown naming child "parsed".
			try { c_parsed = Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment")), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:standaloneDclCommentItem", "parsed", 1, 0, e); }
			// The origin records the source AST and rules and marks the node as coming from
			// reification.
			return new PstandaloneDclCommentItem(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_parsed);
		}
		/**
		 * constructDirect goes through the one-argument constructor, so the node's origin is null.
		 */
		@Override public PstandaloneDclCommentItem constructDirect(final Object[] children, final Object[] annos) { return new PstandaloneDclCommentItem(children[0]); }
		@Override public String getName() { return "silver:compiler:extension:doc:core:standaloneDclCommentItem"; }
		@Override public RTTIManager.Nonterminalton<NCommentItem> getNonterminalton() { return NCommentItem.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:extension:doc:core:CommentItem ::= Decorated silver:compiler:extension:doc:core:doclang:DclComment)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NCommentItem.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NCommentItem> {
		/**
		 * Takes a fresh construction origin from originCtx, so nodes built here always carry an
		 * origin.
		 */
		@Override public NCommentItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PstandaloneDclCommentItem(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * Function type Decorated DclComment -> CommentItem.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment"))), new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")); }
		@Override public String toString() { return "silver:compiler:extension:doc:core:standaloneDclCommentItem"; }
	}
}
