/*
 * Evaluates parseArgs by decorating a one-child node over the argument list and reading two of its
 * locals: the error messages and, on success, the decorated command-arguments value. The static
 * arrays are per-production attribute tables indexed by local-attribute key and shared by every
 * instance, and the accessor overrides only look entries up in them. invoke is the single entry
 * point, and the nested Factory lets generic callers reach it through an untyped children array.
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
 * Interprets the command-line arguments against the flags: right of the decorated CmdArgs, or left of the errors followed by the usage text.
 */
public final class PparseArgs extends FunctionNode {
	public static final int i_args = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_parseArgs;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the unevaluated argument list or, after the first getChild_args call, the
	 * forced ConsCell.
	 */
	private Object child_args;

	public PparseArgs(final Object c_args) {
		super();
		this.child_args = c_args;
	}
	public final ConsCell getChild_args() {
		// Forces the value once and writes it back, so later calls and getChildLazy see the
		// evaluated list instead of evaluating it again.
		final ConsCell result = (ConsCell) Util.demand(this.child_args);
		this.child_args = result;
		return result;
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0: return "args";
		default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_args();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_args;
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
		return "silver:compiler:driver:parseArgs";
	}

	public static silver.core.NEither invoke(final OriginContext originCtx, final Object c_args) {
		try {
			// Locals can only be read after decoration. Errors are read as-is because they are
			// only walked, while cmdArgs is read decorated to match the Decorated CmdArgs in the
			// result type.
			final DecoratedNode context = new PparseArgs(c_args).decorate(originCtx);
			final ConsCell errors = (ConsCell) context.localAsIs(Init.silver_compiler_driver_errors__ON__silver_compiler_driver_parseArgs);
			// An empty error list is the only success path, and cmdArgs is not demanded at all
			// when there are errors.
			if(errors.nil()) {
				return new silver.core.Pright(false, context.localDecorated(Init.silver_compiler_driver_Command_sv_178_8_cmdArgs__ON__silver_compiler_driver_parseArgs));
			}
			final StringBuilder sb = new StringBuilder();
			// Each error gets its own line, then a blank line separates the errors from the usage
			// text; for errors "a" and "b" the Left holds "a\nb\n\n" followed by the usage.
			for(ConsCell e = errors; !e.nil(); e = e.tail()) { sb.append(e.head().toString()).append("\n"); }
			sb.append("\n").append(context.localAsIs(Init.silver_compiler_driver_Command_sv_173_8_usage__ON__silver_compiler_driver_parseArgs).toString());
			return new silver.core.Pleft(false, new StringCatter(sb.toString()));
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:driver:parseArgs", t);
		}
	}

	public static final NodeFactory<silver.core.NEither> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.core.NEither> {
		@Override
		public final silver.core.NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is used; the named-argument array is ignored because the function
			// takes no named arguments.
			return PparseArgs.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes the signature [String] -> Either String (Decorated CmdArgs): a one-argument
			// function type is applied first to the list-of-String argument and then to the Either
			// result.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:parseArgs";
		}
	}
}
