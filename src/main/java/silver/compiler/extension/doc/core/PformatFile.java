/*
 * Builds the output for one documentation page from six inputs: a file name, a title, a weight, a
 * skip flag, prefix text and a list of comment items. It returns either an empty list or a
 * one-element list holding a pair of the file name and the page text. eval decorates a fresh node
 * so that the local lists realDocs, stubDocs and nonStubDocs can be read from its context;
 * initProductionAttributeDefinitions defines these lists through byStub. The page text is built
 * lazily: a front-matter header, the prefix, the non-stub item bodies, then a collapsible section
 * for stub items when any exist.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Pimplode;
import silver.core.Ppair;

/**
 * Extends FunctionNode so that a decorated context exists in which the local attributes can be
 * computed; eval creates one instance per call.
 */
public final class PformatFile extends FunctionNode {

	/**
	 * Each argument may be a thunk or an already computed value; it is stored unforced and only
	 * demanded through the getters or childAsIs.
	 */
	public PformatFile(final Object c_fileName, final Object c_title, final Object c_weight, final Object c_skipIfEmpty, final Object c_pfxText, final Object c_comments) {
		super();
		this.fileName = c_fileName;
		this.title = c_title;
		this.weight = c_weight;
		this.skipIfEmpty = c_skipIfEmpty;
		this.pfxText = c_pfxText;
		this.comments = c_comments;
	}
	public static final int i_fileName = 0;
	private Object fileName;
	/**
	 * Forces the stored child on first access and writes the forced value back to the field, so
	 * later calls and getChildLazy see the evaluated object instead of the thunk; the other
	 * getters follow the same pattern.
	 */
	public final common.StringCatter getChild_fileName() {
		final Object tmp = common.Util.demand(fileName);
		fileName = tmp;
		return (common.StringCatter) tmp;
	}
	public static final int i_title = 1;
	private Object title;
	public final common.StringCatter getChild_title() {
		final Object tmp = common.Util.demand(title);
		title = tmp;
		return (common.StringCatter) tmp;
	}
	public static final int i_weight = 2;
	private Object weight;
	public final java.lang.Integer getChild_weight() {
		final Object tmp = common.Util.demand(weight);
		weight = tmp;
		return (java.lang.Integer) tmp;
	}
	public static final int i_skipIfEmpty = 3;
	private Object skipIfEmpty;
	public final java.lang.Boolean getChild_skipIfEmpty() {
		final Object tmp = common.Util.demand(skipIfEmpty);
		skipIfEmpty = tmp;
		return (java.lang.Boolean) tmp;
	}
	public static final int i_pfxText = 4;
	private Object pfxText;
	public final common.StringCatter getChild_pfxText() {
		final Object tmp = common.Util.demand(pfxText);
		pfxText = tmp;
		return (common.StringCatter) tmp;
	}
	public static final int i_comments = 5;
	private Object comments;
	public final common.ConsCell getChild_comments() {
		final Object tmp = common.Util.demand(comments);
		comments = tmp;
		return (common.ConsCell) tmp;
	}
	/**
	 * The local slot count comes from Init; every per-local array below is sized by it and indexed
	 * by the Init constants for realDocs, stubDocs and nonStubDocs.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_formatFile;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child, indexed by the six i_ constants.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	@Override
	public final String getNameOfChild(final int i) {
		switch (i) {
			case i_fileName: return "fileName";
			case i_title: return "title";
			case i_weight: return "weight";
			case i_skipIfEmpty: return "skipIfEmpty";
			case i_pfxText: return "pfxText";
			case i_comments: return "comments";
			default: return null;
		}
	}
	/**
	 * All six children are plain values (strings, an integer, a boolean and a list), so none is
	 * treated as a decorated tree child.
	 */
	@Override
	public final boolean isChildDecorable(final int i) {
		switch (i) {
			case i_fileName: return false;
			case i_title: return false;
			case i_weight: return false;
			case i_skipIfEmpty: return false;
			case i_pfxText: return false;
			case i_comments: return false;
			default: return false;
		}
	}
	@Override
	public final Object getChild(final int i) {
		switch (i) {
			case i_fileName: return getChild_fileName();
			case i_title: return getChild_title();
			case i_weight: return getChild_weight();
			case i_skipIfEmpty: return getChild_skipIfEmpty();
			case i_pfxText: return getChild_pfxText();
			case i_comments: return getChild_comments();
			default: return null;
		}
	}
	/**
	 * Returns the raw field, which is still a thunk if the matching getter has not yet run.
	 */
	@Override
	public final Object getChildLazy(final int i) {
		switch (i) {
			case i_fileName: return fileName;
			case i_title: return title;
			case i_weight: return weight;
			case i_skipIfEmpty: return skipIfEmpty;
			case i_pfxText: return pfxText;
			case i_comments: return comments;
			default: return null;
		}
	}
	@Override
	public final common.Lazy getChildDecSite(final int i) {
		switch (i) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() { return 6; }
	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int i) {
	return childInheritedAttributes[i];
	}
	@Override
	public final boolean isLocalDecorable(final int i) {
		return localDecorable[i];
	}
	@Override
	public final common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override
	public final String getName() { return "silver:compiler:extension:doc:core:formatFile"; }
	/**
	 * Wraps any Throwable raised while eval runs in a TraceException naming this function; the
	 * page text thunk escapes and is forced later, outside this try.
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object c_fileName, final Object c_title, final Object c_weight, final Object c_skipIfEmpty, final Object c_pfxText, final Object c_comments) {
		try {
			return eval(originCtx, c_fileName, c_title, c_weight, c_skipIfEmpty, c_pfxText, c_comments);
		} catch (final Throwable ex) {
			throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:formatFile", ex);
		}
	}
	private static ConsCell eval(final OriginContext originCtx, final Object c_fileName, final Object c_title, final Object c_weight, final Object c_skipIfEmpty, final Object c_pfxText, final Object c_comments) {
		// A new node is built and decorated on each call so the local attributes have a context to
		// be computed in; the thunks below capture this context.
		final DecoratedNode context = new PformatFile(c_fileName, c_title, c_weight, c_skipIfEmpty, c_pfxText, c_comments).decorate(originCtx);
		// Counting realDocs forces the stub filtering of the whole comments list before anything
		// is returned.
		final java.lang.Integer localValue = (java.lang.Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_doc_core_RootSpec_sv_66_8_realDocs__ON__silver_compiler_extension_doc_core_formatFile)}, null);
		// No documented items and the file may be skipped when empty: produce no file.
		if (localValue.intValue() == 0 && ((java.lang.Boolean) (context.childAsIs(3))).booleanValue()) {
			return ConsCell.nil;
		}
		// The result is a single pair: the file name child kept lazy, and a thunk for the page
		// text, so no text is built until a caller demands the second component.
		return new ConsCell(new Ppair(false, context.childAsIsLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				// The page text is the header-and-body string appended to the stub section string
				// that the second thunk computes.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// For title Foo and weight 3 the header is ---, title: "Foo", weight: 3,
						// geekdocBreadcrumb: false and --- on separate lines, then a blank line,
						// pfxText, a blank line, the non-stub bodies joined by a horizontal rule,
						// and three newlines; two bodies A and B join as A, blank line, <hr/>,
						// blank line, B.
						return new StringCatter(new StringCatter("---\ntitle: \""), new StringCatter((StringCatter) context.childAsIs(1), new StringCatter(new StringCatter("\"\nweight: "), new StringCatter((StringCatter) new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[]{context.childAsIsLazy(2)}, null), new StringCatter(new StringCatter("\ngeekdocBreadcrumb: false\n---\n\n"), new StringCatter((StringCatter) context.childAsIs(4), new StringCatter(new StringCatter("\n\n"), new StringCatter(Pimplode.invoke(originCtx, new StringCatter("\n\n<hr/>\n\n"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new NodeFactory<StringCatter>() {
    @Override
    public final StringCatter invoke(final OriginContext originCtxLambda, final Object[] l_args, final Object[] l_namedArgs) {
					// Each item is decorated with this node as parent and no inherited attributes,
					// and its body attribute supplies the text.
					final DecoratedNode lb = ((Decorable) Util.demandIndex(l_args, 0)).decorate(context, (Lazy[]) null, (Lazy) null);
					final StringCatter init = (StringCatter) lb.synthesized(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem);
					return init;
				}
    @Override
    public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new BaseTypeRep("String"));
			}
		@Override
		public final String toString() { return "lambda at silver:compiler:extension:doc:core:RootSpec.sv:77:31"; }
			}, context.localAsIsLazy(Init.silver_compiler_extension_doc_core_RootSpec_sv_68_8_nonStubDocs__ON__silver_compiler_extension_doc_core_formatFile)}, null);
					}
				})), new StringCatter("\n\n\n")))))))));
			}
		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				final java.lang.Integer left = (java.lang.Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_doc_core_RootSpec_sv_67_8_stubDocs__ON__silver_compiler_extension_doc_core_formatFile)}, null);
				// With no stub items the section is the empty string, so the page ends after the
				// non-stub part.
				if (!((left.intValue() != 0))) {
					return new StringCatter("");
				}
				// Otherwise the stub bodies are joined with the same rule separator and wrapped in
				// an expand shortcode labelled Undocumented Items.
				return new StringCatter(new StringCatter("\n{{< expand \"Undocumented Items\" \"...\" >}}\n\n"), new StringCatter(Pimplode.invoke(originCtx, new StringCatter("\n\n<hr/>\n\n"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new NodeFactory<StringCatter>() {
    @Override
    public final StringCatter invoke(final OriginContext originCtxLambda, final Object[] l_args, final Object[] l_namedArgs) {
					final DecoratedNode lb = ((Decorable) Util.demandIndex(l_args, 0)).decorate(context, (Lazy[]) null, (Lazy) null);
					final StringCatter init = (StringCatter) lb.synthesized(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem);
					return init;
				}
    @Override
    public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new BaseTypeRep("String"));
			}
		@Override
		public final String toString() { return "lambda at silver:compiler:extension:doc:core:RootSpec.sv:84:31"; }
			}, context.localAsIsLazy(Init.silver_compiler_extension_doc_core_RootSpec_sv_67_8_stubDocs__ON__silver_compiler_extension_doc_core_formatFile)}, null);
					}
				})), new StringCatter("\n\n{{< /expand >}}\n")));
			}
		})}, null);
			}
		})), ConsCell.nil);
	}
	/**
	 * Shared factory so callers can invoke the function with an argument array; c must hold six
	 * entries in the constructor's order.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] c, final Object[] i) {
			return PformatFile.invoke(originCtx, c[0], c[1], c[2], c[3], c[4], c[5]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes the curried type String, String, Integer, Boolean, String, list of
			// CommentItem, returning a list of String pairs; it must stay in step with the
			// argument order of invoke.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Integer")), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:doc:core:formatFile"; }
	}

	/** realDocs: the comments that are not stubs (nonStubDocs the same list); stubDocs: the undocumented ones. */
	static void initProductionAttributeDefinitions() {
		// realDocs keeps items whose stub attribute is false and stubDocs those where it is true,
		// so together they split the comments in their original order.
		localAttributes[Init.silver_compiler_extension_doc_core_RootSpec_sv_66_8_realDocs__ON__silver_compiler_extension_doc_core_formatFile] = context -> byStub(context, (common.ConsCell) context.childAsIs(i_comments), false);
		localAttributes[Init.silver_compiler_extension_doc_core_RootSpec_sv_67_8_stubDocs__ON__silver_compiler_extension_doc_core_formatFile] = context -> byStub(context, (common.ConsCell) context.childAsIs(i_comments), true);
		localAttributes[Init.silver_compiler_extension_doc_core_RootSpec_sv_68_8_nonStubDocs__ON__silver_compiler_extension_doc_core_formatFile] = context -> context.localAsIs(Init.silver_compiler_extension_doc_core_RootSpec_sv_66_8_realDocs__ON__silver_compiler_extension_doc_core_formatFile);
	}
	/**
	 * Recursively filters l, keeping the elements whose stub attribute equals the stub flag and
	 * preserving their order; an empty list yields nil. For example, items with stub values true,
	 * false, true and stub set to true give the first and third items.
	 */
	private static common.ConsCell byStub(final DecoratedNode context, final common.ConsCell l, final boolean stub) {
		if (l.nil()) return common.ConsCell.nil;
		// Each head is decorated with the production's context only to read its stub attribute;
		// the undecorated head, not the decorated node, goes into the result.
		final boolean s = (Boolean) ((common.Decorable) common.Util.demand(l.head())).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem);
		return s == stub ? new common.ConsCell(l.head(), byStub(context, l.tail(), stub)) : byStub(context, l.tail(), stub);
	}
}
