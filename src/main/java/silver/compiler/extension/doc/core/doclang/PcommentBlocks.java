/*
 * Tree node whose three children are lists: two of String pairs and one of String to ConfigValue
 * pairs. Each list is exposed unchanged as a synthesized attribute, alongside an errors list that
 * is always empty. Children are stored as possibly unevaluated values and are forced on first
 * typed access. Nodes are built directly, through Factory, which records a construction origin, or
 * from an AST by Prodleton.reify. duplicate and updateOriginInfo copy the node with new origin
 * info but keep the child values as they are stored.
 */
package silver.compiler.extension.doc.core.doclang;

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

/** Production silver:compiler:extension:doc:core:doclang:commentBlocks. */
public final class PcommentBlocks extends NDclCommentBlocks {
	/**
	 * These child positions match the order of childNames, the getChild switches, the constructor
	 * arguments and the reify checks.
	 */
	public static final int i_otherBlocks = 0;
	public static final int i_paramBlocks = 1;
	public static final int i_configArgs = 2;
	public static final String[] childNames = {"otherBlocks", "paramBlocks", "configArgs"};
	public static final String[] childTypes = {null, null, null};
	/**
	 * Sized by the nonterminal's slot count and filled in initProductionAttributeDefinitions. It
	 * must hold at least 4 entries, for indexes 0 through 3.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentBlocks.num_syn_attrs];
	/**
	 * Indexed by child position. getChildInheritedAttributes returns the entry for a position
	 * directly.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
	}
	public static final RTTIManager.Prodleton<PcommentBlocks> prodleton = new Prodleton();
	public static final NodeFactory<NDclCommentBlocks> factory = new Factory();
	/**
	 * These fields are not final, so each typed getter can replace a pending value with its
	 * result.
	 */
	private Object child_otherBlocks;
	private Object child_paramBlocks;
	private Object child_configArgs;

	public PcommentBlocks(final NOriginInfo origin, final boolean isUnique, final Object c_otherBlocks, final Object c_paramBlocks, final Object c_configArgs) {
		super(origin, isUnique);
		this.child_otherBlocks = c_otherBlocks;
		this.child_paramBlocks = c_paramBlocks;
		this.child_configArgs = c_configArgs;
	}
	public PcommentBlocks(final NOriginInfo origin, final Object c_otherBlocks, final Object c_paramBlocks, final Object c_configArgs) { this(origin, false, c_otherBlocks, c_paramBlocks, c_configArgs); }
	public PcommentBlocks(final boolean isUnique, final Object c_otherBlocks, final Object c_paramBlocks, final Object c_configArgs) { this(null, isUnique, c_otherBlocks, c_paramBlocks, c_configArgs); }
	public PcommentBlocks(final Object c_otherBlocks, final Object c_paramBlocks, final Object c_configArgs) { this(null, false, c_otherBlocks, c_paramBlocks, c_configArgs); }
	/**
	 * Util.demand evaluates the stored value and writes the result back, so later calls skip
	 * re-evaluation. A value that is not a list fails the ConsCell cast.
	 */
	public final ConsCell getChild_otherBlocks() { final ConsCell r = (ConsCell) Util.demand(child_otherBlocks); child_otherBlocks = r; return r; }
	public final ConsCell getChild_paramBlocks() { final ConsCell r = (ConsCell) Util.demand(child_paramBlocks); child_paramBlocks = r; return r; }
	public final ConsCell getChild_configArgs() { final ConsCell r = (ConsCell) Util.demand(child_configArgs); child_configArgs = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:commentBlocks"; }
	@Override public int getNumberOfChildren() { return 3; }
	/**
	 * getChild forces the child, while getChildLazy returns whatever is stored, which may still be
	 * unevaluated. Both return null for any other index.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_otherBlocks(); case 1: return getChild_paramBlocks(); case 2: return getChild_configArgs(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_otherBlocks; case 1: return child_paramBlocks; case 2: return child_configArgs; default: return null; } }
	/**
	 * Indexes of 3 and above give null.
	 */
	@Override public String getNameOfChild(final int i) { return i < 3 ? childNames[i] : null; }
	/**
	 * Every child is non-decorable, which matches getChildDecSite returning null.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * The index must be 0 to 2; any other index throws from the array access.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Builds a fresh node from the same stored child values, forced or not, and does not use the
	 * context.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PcommentBlocks(origin, isUnique, child_otherBlocks, child_paramBlocks, child_configArgs); }
	@Override public NDclCommentBlocks duplicate(final Node redex, final ConsCell notes) {
		// When a redex is given, the new origin records both this node and the redex together with
		// the notes; otherwise it records only this node.
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PcommentBlocks(oi, isUnique, child_otherBlocks, child_paramBlocks, child_configArgs);
	}
	@Override public NDclCommentBlocks updateOriginInfo(final NOriginInfo oi) { return new PcommentBlocks(oi, isUnique, child_otherBlocks, child_paramBlocks, child_configArgs); }
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks"); }

	static void initProductionAttributeDefinitions() {
		// Each of the three list attributes simply passes the matching child through as its value.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = context -> context.childAsIs(0);
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = context -> context.childAsIs(1);
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = context -> context.childAsIs(2);
		// This production reports no errors of its own.
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = context -> ConsCell.nil;
	}

	@Override public RTTIManager.Prodleton<PcommentBlocks> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PcommentBlocks> {
		/**
		 * Checks run in a fixed order: the result type must unify with DclCommentBlocks, there
		 * must be exactly 3 children and no annotations, and then each child is reified against
		 * its list type. A failure in one child is rethrown with the child's name, the child count
		 * and its position.
		 */
		@Override public PcommentBlocks reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:commentBlocks AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:extension:doc:core:doclang:commentBlocks expected 3 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:doc:core:doclang:commentBlocks expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_otherBlocks;
			// The first two children are both reified as lists of Pair<String, String>.
			try { c_otherBlocks = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:commentBlocks", "otherBlocks", 3, 0, e); }
			final Object c_paramBlocks;
			try { c_paramBlocks = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:commentBlocks", "paramBlocks", 3, 1, e); }
			final Object c_configArgs;
			// Only the third child has ConfigValue as the second element of each pair.
			try { c_configArgs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue"))), childASTs[2]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:commentBlocks", "configArgs", 3, 2, e); }
			// The origin marks the node as produced by reification from the AST, and isUnique is
			// false.
			return new PcommentBlocks(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_otherBlocks, c_paramBlocks, c_configArgs);
		}
		/**
		 * Annotations are ignored and the node has no origin.
		 */
		@Override public PcommentBlocks constructDirect(final Object[] children, final Object[] annos) { return new PcommentBlocks(children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:commentBlocks"; }
		@Override public RTTIManager.Nonterminalton<NDclCommentBlocks> getNonterminalton() { return NDclCommentBlocks.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:extension:doc:core:doclang:DclCommentBlocks ::= [silver:core:Pair<String String>] [silver:core:Pair<String String>] [silver:core:Pair<String silver:compiler:extension:doc:core:doclang:ConfigValue>])"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NDclCommentBlocks.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NDclCommentBlocks> {
		/**
		 * Unlike constructDirect, this path records a new construction origin from the caller's
		 * context. isUnique is false.
		 */
		@Override public NDclCommentBlocks invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PcommentBlocks(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]); }
		/**
		 * The type is a function of three arguments, taking the three list types in child order
		 * and returning DclCommentBlocks.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue")))), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks")); }
		@Override public String toString() { return "silver:compiler:extension:doc:core:doclang:commentBlocks"; }
	}
}
