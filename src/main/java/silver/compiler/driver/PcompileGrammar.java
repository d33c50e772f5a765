/*
 * Wraps the grammar-compiling function as a node whose five children are stored as passed and
 * forced on first access through their getters. invoke decorates a fresh node so that its locals
 * can be computed from those children, including the interface-or-source attempt. It then combines
 * two actions with the alternative operation of MaybeT over IO: that local result first, and a
 * library lookup built from the grammar name and the build environment's grammar path. Factory
 * lets the same function be applied through the generic NodeFactory interface, with the children
 * passed by position. Any throwable raised while evaluating is rewrapped with the function's name
 * for tracing.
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
 * Compiles one grammar: reuses its interface when current, else compiles its sources, else loads it from a library jar on the grammar path; nothing if it is found nowhere.
 */
public final class PcompileGrammar extends FunctionNode {
	/**
	 * Positions of the five children. They match the order of the constructor and invoke
	 * parameters and the cases in getChild, getChildLazy and getNameOfChild.
	 */
	public static final int i_svParser = 0;
	public static final int i_benv = 1;
	public static final int i_grammarName = 2;
	public static final int i_ignoreInterface = 3;
	public static final int i_forceRecompile = 4;
	/**
	 * The local attribute count comes from Init. Every per-local array below is sized by it and
	 * indexed by the same local keys.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_compileGrammar;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child, indexed by the i_ constants above.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds one -1 entry for each of the five children.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either the value given to the constructor (possibly a thunk) or, once
	 * its getter has run, the forced result.
	 */
	private Object child_svParser;
	private Object child_benv;
	private Object child_grammarName;
	private Object child_ignoreInterface;
	private Object child_forceRecompile;

	public PcompileGrammar(final Object c_svParser, final Object c_benv, final Object c_grammarName, final Object c_ignoreInterface, final Object c_forceRecompile) {
		super();
		this.child_svParser = c_svParser;
		this.child_benv = c_benv;
		this.child_grammarName = c_grammarName;
		this.child_ignoreInterface = c_ignoreInterface;
		this.child_forceRecompile = c_forceRecompile;
	}
	/**
	 * Util.demand forces the child, and the result is written back into the field, so later calls
	 * do not evaluate it again. Every getter below follows this pattern.
	 */
	public final NodeFactory getChild_svParser() {
		final NodeFactory result = (NodeFactory) Util.demand(this.child_svParser);
		this.child_svParser = result;
		return result;
	}
	public final silver.compiler.driver.util.NBuildEnv getChild_benv() {
		final silver.compiler.driver.util.NBuildEnv result = (silver.compiler.driver.util.NBuildEnv) Util.demand(this.child_benv);
		this.child_benv = result;
		return result;
	}
	public final StringCatter getChild_grammarName() {
		final StringCatter result = (StringCatter) Util.demand(this.child_grammarName);
		this.child_grammarName = result;
		return result;
	}
	public final Boolean getChild_ignoreInterface() {
		final Boolean result = (Boolean) Util.demand(this.child_ignoreInterface);
		this.child_ignoreInterface = result;
		return result;
	}
	public final Boolean getChild_forceRecompile() {
		final Boolean result = (Boolean) Util.demand(this.child_forceRecompile);
		this.child_forceRecompile = result;
		return result;
	}
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0: return "svParser";
		case 1: return "benv";
		case 2: return "grammarName";
		case 3: return "ignoreInterface";
		case 4: return "forceRecompile";
		default: return null;
		}
	}
	/**
	 * No child is decorated by this function, which is why getChildDecSite has no decoration site
	 * to return for any index.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_svParser();
		case 1: return this.getChild_benv();
		case 2: return this.getChild_grammarName();
		case 3: return this.getChild_ignoreInterface();
		case 4: return this.getChild_forceRecompile();
		default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it, unlike getChild. Before the matching getter
	 * runs, this is whatever was passed to the constructor.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_svParser;
		case 1: return this.child_benv;
		case 2: return this.child_grammarName;
		case 3: return this.child_ignoreInterface;
		case 4: return this.child_forceRecompile;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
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
		return "silver:compiler:driver:compileGrammar";
	}

	/**
	 * Each argument may be a thunk; only the values that the chosen path demands are evaluated.
	 */
	public static silver.core.NMaybeT invoke(final OriginContext originCtx, final Object c_svParser, final Object c_benv, final Object c_grammarName, final Object c_ignoreInterface, final Object c_forceRecompile) {
		try {
			// Decorating with the origin context makes the locals available, including the
			// interface-or-source attempt. The library fallback reads child 2 (the grammar name)
			// and child 1 (the build environment) from this same context.
			final DecoratedNode context = new PcompileGrammar(c_svParser, c_benv, c_grammarName, c_ignoreInterface, c_forceRecompile).decorate(originCtx);
			// From the interface or the sources on the grammar path, else from a jar on it.
			return (silver.core.NMaybeT) ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Alt_silver_core_MaybeT_a0(new silver.core.Isilver_core_Monad_silver_core_IO()).getMember_alt())).invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_driver_CompileGrammar_sv_19_8_fromInterfaceOrSource__ON__silver_compiler_driver_compileGrammar), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PcompileLibrary.invoke(originCtx, context.childAsIsLazy(2), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.compiler.driver.util.AgrammarPath) context.childAsIs(1)).getAnno_silver_compiler_driver_util_grammarPath(); } })); } })}, null);
		} catch(Throwable t) {
			// Catching Throwable means errors and runtime exceptions alike are reported with this
			// function's name, with the original kept as the cause.
			throw new TraceException("Error while evaluating function silver:compiler:driver:compileGrammar", t);
		}
	}

	/**
	 * A shared instance for callers that pass this function around as a value.
	 */
	public static final NodeFactory<silver.core.NMaybeT> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.core.NMaybeT> {
		@Override
		public final silver.core.NMaybeT invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The children must arrive in the i_ order. The named-argument array is ignored
			// because the function declares no named parameters.
			return PcompileGrammar.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes the function type: a parser from two Strings to a ParseResult of File, then
			// BuildEnv, String, Boolean and Boolean, returning MaybeT over IO of RootSpec.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:File")))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("silver:compiler:driver:util:RootSpec")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:compileGrammar";
		}
	}
}
