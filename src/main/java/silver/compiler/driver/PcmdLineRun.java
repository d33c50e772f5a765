/*
 * Runs the command line as a function node with two non-decorable children: args, a list of
 * strings, and svParser, a two-String function producing a ParseResult of File. invoke decorates a
 * fresh node, then hands one of its local attributes, still lazy, to PperformActions.invoke. The
 * IO of Integer that comes back is the result. Any failure while building or running is rethrown
 * wrapped in a TraceException. Factory lets the function be called through a NodeFactory with its
 * children in positional order.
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
 * The command-line entry: sets up the build from the arguments and the parser (local unit), then performs it, yielding the exit code.
 */
public final class PcmdLineRun extends FunctionNode {
	/**
	 * Positions of the two children, matching the cases in getChild and getNameOfChild.
	 */
	public static final int i_args = 0;
	public static final int i_svParser = 1;
	/**
	 * This count comes from Init, and the local-attribute tables are sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_cmdLineRun;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Has one row for each of the two children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds one -1 entry per child.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_args;
	private Object child_svParser;

	public PcmdLineRun(final Object c_args, final Object c_svParser) {
		super();
		this.child_args = c_args;
		this.child_svParser = c_svParser;
	}
	public final ConsCell getChild_args() {
		// Forces the argument list once and caches it in the field.
		final ConsCell result = (ConsCell) Util.demand(this.child_args);
		this.child_args = result;
		return result;
	}
	public final NodeFactory getChild_svParser() {
		// Forces the parser function once and caches it in the field.
		final NodeFactory result = (NodeFactory) Util.demand(this.child_svParser);
		this.child_svParser = result;
		return result;
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0: return "args";
		case 1: return "svParser";
		default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		// Neither child is decorable, for any index.
		return false;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_args();
		case 1: return this.getChild_svParser();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_args;
		case 1: return this.child_svParser;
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
		return "silver:compiler:driver:cmdLineRun";
	}

	public static silver.core.NIO invoke(final OriginContext originCtx, final Object c_args, final Object c_svParser) {
		try {
			final DecoratedNode context = new PcmdLineRun(c_args, c_svParser).decorate(originCtx);
			// Passes the local attribute without forcing it, so the local is evaluated only if and
			// when PperformActions demands it.
			return PperformActions.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_driver_BuildProcess_sv_18_8_unit__ON__silver_compiler_driver_cmdLineRun));
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:driver:cmdLineRun", t);
		}
	}

	public static final NodeFactory<silver.core.NIO> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.core.NIO> {
		@Override
		public final silver.core.NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is args and children[1] is svParser; named arguments are ignored.
			return PcmdLineRun.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes the type as a two-argument function from [String] and a (String, String) to
			// ParseResult of File function, returning IO of Integer.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:File")))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:cmdLineRun";
		}
	}
}
