/*
 * Builds a function node from the file name and the text and decorates it, so that its local
 * attributes can be read through the decorated context. It then joins three of those locals, each
 * a list, into one string: first the list under the importsCode index, then goodCode, then
 * warnCode, with every element followed by a newline. The locals are found through the Init index
 * constants and the static per-class tables that the overrides below return. The node itself only
 * keeps its two string children, which its getters force on demand.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/**
 * The source of a literate file: its "silver imports" and "silver" code blocks, each after a #line directive, and a #warn for each block with no info string.
 */
public final class PextractSilverCodeBlocks extends FunctionNode {
	/**
	 * Child slot indices for fileName and text, matching the order used by getChild and
	 * getChildLazy.
	 */
	public static final int i_fileName = 0;
	public static final int i_text = 1;
	/**
	 * Sizes every local table; all the arrays below are static, so they are shared by every
	 * instance and read by index rather than per node.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_extractSilverCodeBlocks;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child; nothing in this class fills either of them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the unevaluated argument until a getter forces it, and the forced StringCatter
	 * afterwards.
	 */
	private Object child_fileName;
	private Object child_text;

	public PextractSilverCodeBlocks(final Object c_fileName, final Object c_text) {
		super();
		this.child_fileName = c_fileName;
		this.child_text = c_text;
	}
	public final StringCatter getChild_fileName() {
		// Forcing the value and writing it back means later calls return the stored value without
		// demanding it again.
		final StringCatter result = (StringCatter) Util.demand(this.child_fileName);
		this.child_fileName = result;
		return result;
	}
	public final StringCatter getChild_text() {
		final StringCatter result = (StringCatter) Util.demand(this.child_text);
		this.child_text = result;
		return result;
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0: return "fileName";
		case 1: return "text";
		// Any index other than 0 or 1 gives null rather than throwing.
		default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		// Both children are strings, so neither is ever decorated.
		return false;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_fileName();
		case 1: return this.getChild_text();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the field as it stands, which may still be unevaluated, whereas getChild forces
		// it.
		case 0: return this.child_fileName;
		case 1: return this.child_text;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// With no decorable child there is no decoration site to give.
		return null;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int key) {
		return occurs_local[key];
	}
	@Override
	public String getName() {
		return "silver:compiler:driver:extractSilverCodeBlocks";
	}

	public static StringCatter invoke(final OriginContext originCtx, final Object c_fileName, final Object c_text) {
		try {
			// A fresh node is decorated on each call; the three locals below are read from this
			// context.
			final DecoratedNode context = new PextractSilverCodeBlocks(c_fileName, c_text).decorate(originCtx);
			// Import blocks go first, since imports must precede the other declarations.
			final StringBuilder sb = new StringBuilder();
			// The order of this array is the order of the output, so warnCode always comes after
			// goodCode.
			for(final int l : new int[]{Init.silver_compiler_driver_CompileLiterateFile_sv_md_63_8_importsCode__ON__silver_compiler_driver_extractSilverCodeBlocks, Init.silver_compiler_driver_CompileLiterateFile_sv_md_55_8_goodCode__ON__silver_compiler_driver_extractSilverCodeBlocks, Init.silver_compiler_driver_CompileLiterateFile_sv_md_71_8_warnCode__ON__silver_compiler_driver_extractSilverCodeBlocks}) {
				// Each element gets its own trailing newline, so the lists "a" and "b" give
				// "a\nb\n", and an empty list adds nothing.
				for(ConsCell c = (ConsCell) context.localAsIs(l); !c.nil(); c = c.tail()) { sb.append(c.head().toString()).append("\n"); }
			}
			return new StringCatter(sb.toString());
		} catch(Throwable t) {
			// Any failure, including a failed cast or demand, is rethrown with the function's name
			// to build a trace.
			throw new TraceException("Error while evaluating function silver:compiler:driver:extractSilverCodeBlocks", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children 0 and 1 are passed as the file name and the text.
			return PextractSilverCodeBlocks.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// String, String to String.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:extractSilverCodeBlocks";
		}
	}
}
