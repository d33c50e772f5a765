/*
 * Models one documentation item built from a declaration's name, its unparsed source text, its
 * grammar name and an already-decorated parsed doc comment. Children are stored as given and
 * forced on first access by the typed getters. Two synthesized attributes are defined: a markdown
 * body and a stub flag, both read from the parsed comment. Instances come from the constructors,
 * the Factory, or Prodleton.reify, which checks type and arity before building from AST children.
 * The entries in synthesizedAttributes stay null until initProductionAttributeDefinitions has run.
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

/** Production silver:compiler:extension:doc:core:dclCommentItem. */
public final class PdclCommentItem extends NCommentItem {
	/**
	 * Child indices; getChild, getChildLazy and childNames all use this same 0 to 3 order.
	 */
	public static final int i_name = 0;
	public static final int i_unparse = 1;
	public static final int i_grammarName = 2;
	public static final int i_parsed = 3;
	public static final String[] childNames = {"name", "unparse", "grammarName", "parsed"};
	public static final String[] childTypes = {null, null, null, null};
	/**
	 * Shared by every instance and sized to the nonterminal's attribute count; only the body and
	 * stub slots are filled, so getSynthesized returns null for the rest.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NCommentItem.num_syn_attrs];
	/**
	 * One row per child; no row is assigned here, so getChildInheritedAttributes yields null for
	 * each of the four children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
	}
	public static final RTTIManager.Prodleton<PdclCommentItem> prodleton = new Prodleton();
	public static final NodeFactory<NCommentItem> factory = new Factory();
	/**
	 * Each child field holds either a value or something still to be evaluated; the getters
	 * overwrite it with the forced result.
	 */
	private Object child_name;
	private Object child_unparse;
	private Object child_grammarName;
	private Object child_parsed;

	public PdclCommentItem(final NOriginInfo origin, final boolean isUnique, final Object c_name, final Object c_unparse, final Object c_grammarName, final Object c_parsed) {
		super(origin, isUnique);
		this.child_name = c_name;
		this.child_unparse = c_unparse;
		this.child_grammarName = c_grammarName;
		this.child_parsed = c_parsed;
	}
	/**
	 * Convenience constructors default the origin to null and isUnique to false.
	 */
	public PdclCommentItem(final NOriginInfo origin, final Object c_name, final Object c_unparse, final Object c_grammarName, final Object c_parsed) { this(origin, false, c_name, c_unparse, c_grammarName, c_parsed); }
	public PdclCommentItem(final boolean isUnique, final Object c_name, final Object c_unparse, final Object c_grammarName, final Object c_parsed) { this(null, isUnique, c_name, c_unparse, c_grammarName, c_parsed); }
	public PdclCommentItem(final Object c_name, final Object c_unparse, final Object c_grammarName, final Object c_parsed) { this(null, false, c_name, c_unparse, c_grammarName, c_parsed); }
	/**
	 * Forces the stored child through Util.demand and writes the result back, so later calls skip
	 * re-evaluation.
	 */
	public final StringCatter getChild_name() { final StringCatter r = (StringCatter) Util.demand(child_name); child_name = r; return r; }
	public final StringCatter getChild_unparse() { final StringCatter r = (StringCatter) Util.demand(child_unparse); child_unparse = r; return r; }
	public final StringCatter getChild_grammarName() { final StringCatter r = (StringCatter) Util.demand(child_grammarName); child_grammarName = r; return r; }
	/**
	 * The parsed child is already decorated, so it is cast to DecoratedNode rather than decorated
	 * here.
	 */
	public final DecoratedNode getChild_parsed() { final DecoratedNode r = (DecoratedNode) Util.demand(child_parsed); child_parsed = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:doc:core:dclCommentItem"; }
	@Override public int getNumberOfChildren() { return 4; }
	/**
	 * An index outside 0 to 3 returns null instead of throwing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_name(); case 1: return getChild_unparse(); case 2: return getChild_grammarName(); case 3: return getChild_parsed(); default: return null; } }
	/**
	 * Returns the field as stored, which may still be unevaluated.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_name; case 1: return child_unparse; case 2: return child_grammarName; case 3: return child_parsed; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 4 ? childNames[i] : null; }
	/**
	 * No child is decorable, which is why getChildDecSite always returns null.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Undecorating rebuilds the node from the stored children, keeping the same origin and
	 * uniqueness flag.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PdclCommentItem(origin, isUnique, child_name, child_unparse, child_grammarName, child_parsed); }
	@Override public NCommentItem duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the new origin records both this node and the redex with the notes;
		// without one, it records only this node.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PdclCommentItem(oi, isUnique, child_name, child_unparse, child_grammarName, child_parsed);
	}
	/**
	 * Produces a new node rather than mutating this one, so existing references keep their old
	 * origin.
	 */
	@Override public NCommentItem updateOriginInfo(final NOriginInfo oi) { return new PdclCommentItem(oi, isUnique, child_name, child_unparse, child_grammarName, child_parsed); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem"); }

	static void initProductionAttributeDefinitions() {
		// Body concatenates a heading, a code block and the parsed comment's own body; for name
		// "foo" and unparse "x" the prefix is "## `foo`\n\n```silver\nx\n```\n\n", followed by the
		// body text.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem] = context -> new StringCatter(new StringCatter("## `" + context.childAsIs(0) + "`\n\n```silver\n" + context.childAsIs(1) + "\n```\n\n"), (StringCatter) ((DecoratedNode) context.childAsIs(3)).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment));
		// Stub is true exactly when the parsed comment's doEmit attribute is false.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem] = context -> !(Boolean) ((DecoratedNode) context.childAsIs(3)).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment);
	}

	@Override public RTTIManager.Prodleton<PdclCommentItem> getProdleton() { return prodleton; }

	/**
	 * Supplies runtime type information and rebuilds this production from an AST.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PdclCommentItem> {
		@Override public PdclCommentItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem");
			// Checks run in order (result type, child count of 4, no annotations), and each
			// failure throws SilverError before any child is reified.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:dclCommentItem AST.");
			if (childASTs.length != 4) throw new SilverError("Production silver:compiler:extension:doc:core:dclCommentItem expected 4 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:doc:core:dclCommentItem expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_name;
			// A reification failure is wrapped with the production name, child name, arity and
			// index, so the trace identifies which child failed.
			try { c_name = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:dclCommentItem", "name", 4, 0, e); }
			final Object c_unparse;
			try { c_unparse = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:dclCommentItem", "unparse", 4, 1, e); }
			final Object c_grammarName;
			try { c_grammarName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:dclCommentItem", "grammarName", 4, 2, e); }
			final Object c_parsed;
			// The last child is reified as a Decorated DclComment, matching the type
			// getChild_parsed casts to.
			try { c_parsed = Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment")), childASTs[3]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:dclCommentItem", "parsed", 4, 3, e); }
			// Reified nodes take an origin pointing at the source AST and are never marked unique.
			return new PdclCommentItem(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_name, c_unparse, c_grammarName, c_parsed);
		}
		/**
		 * Annotations are ignored since the production has none; origin is null and isUnique
		 * false.
		 */
		@Override public PdclCommentItem constructDirect(final Object[] children, final Object[] annos) { return new PdclCommentItem(children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:compiler:extension:doc:core:dclCommentItem"; }
		@Override public RTTIManager.Nonterminalton<NCommentItem> getNonterminalton() { return NCommentItem.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:extension:doc:core:CommentItem ::= String String String Decorated silver:compiler:extension:doc:core:doclang:DclComment)"; }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NCommentItem.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NCommentItem> {
		/**
		 * Origin comes from the construction context, isUnique is false, and annotations are
		 * ignored.
		 */
		@Override public NCommentItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PdclCommentItem(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]); }
		/**
		 * Curried function type: four arguments applied in order (String, String, String,
		 * Decorated DclComment) giving CommentItem, the same signature getTypeUnparse spells out.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment"))), new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")); }
		@Override public String toString() { return "silver:compiler:extension:doc:core:dclCommentItem"; }
	}
}
