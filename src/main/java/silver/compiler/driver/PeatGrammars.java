/*
 * Produces a lazy list of grammar names that still need compiling, driven by a stream of compile
 * results. invoke walks rootStream and grammars in step, with n counting the results not yet
 * consumed. A Nothing result just lowers n by one. A found grammar contributes the local newDeps:
 * these are emitted at the front of the output, prepended to sofar and added to n. The remainder
 * of the list is a thunk that recurses on the tails, so each step runs only when that part of the
 * output is demanded, and the list ends when n reaches zero.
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
import common.AppendCell;

/**
 * The stream of grammars found to be needed while compiling: the dependencies (by f) of each compiled grammar that were not seen before, produced as the grammars come back.
 */
public final class PeatGrammars extends FunctionNode {
	/**
	 * The child positions: the dependency function, the count, the names seen so far, the result
	 * stream and the found grammars.
	 */
	public static final int i_f = 0;
	public static final int i_n = 1;
	public static final int i_sofar = 2;
	public static final int i_rootStream = 3;
	public static final int i_grammars = 4;
	/**
	 * The local count comes from Init; newDeps is read through one of these local slots.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_eatGrammars;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Child fields hold thunks until their getters force and cache them.
	 */
	private Object child_f;
	private Object child_n;
	private Object child_sofar;
	private Object child_rootStream;
	private Object child_grammars;

	public PeatGrammars(final Object c_f, final Object c_n, final Object c_sofar, final Object c_rootStream, final Object c_grammars) {
		super();
		this.child_f = c_f;
		this.child_n = c_n;
		this.child_sofar = c_sofar;
		this.child_rootStream = c_rootStream;
		this.child_grammars = c_grammars;
	}
	public final NodeFactory getChild_f() {
		final NodeFactory result = (NodeFactory) Util.demand(this.child_f);
		this.child_f = result;
		return result;
	}
	/**
	 * The number of results still expected on rootStream.
	 */
	public final Integer getChild_n() {
		final Integer result = (Integer) Util.demand(this.child_n);
		this.child_n = result;
		return result;
	}
	public final ConsCell getChild_sofar() {
		final ConsCell result = (ConsCell) Util.demand(this.child_sofar);
		this.child_sofar = result;
		return result;
	}
	public final ConsCell getChild_rootStream() {
		final ConsCell result = (ConsCell) Util.demand(this.child_rootStream);
		this.child_rootStream = result;
		return result;
	}
	public final ConsCell getChild_grammars() {
		final ConsCell result = (ConsCell) Util.demand(this.child_grammars);
		this.child_grammars = result;
		return result;
	}
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0: return "f";
		case 1: return "n";
		case 2: return "sofar";
		case 3: return "rootStream";
		case 4: return "grammars";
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
		case 0: return this.getChild_f();
		case 1: return this.getChild_n();
		case 2: return this.getChild_sofar();
		case 3: return this.getChild_rootStream();
		case 4: return this.getChild_grammars();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_f;
		case 1: return this.child_n;
		case 2: return this.child_sofar;
		case 3: return this.child_rootStream;
		case 4: return this.child_grammars;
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
		return "silver:compiler:driver:eatGrammars";
	}

	/**
	 * rootStream must hold at least n more results. sofar lists every name already emitted, so
	 * newDeps can leave those out.
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_n, final Object c_sofar, final Object c_rootStream, final Object c_grammars) {
		try {
			final DecoratedNode context = new PeatGrammars(c_f, c_n, c_sofar, c_rootStream, c_grammars).decorate(originCtx);
			// n grammars are still to come back on rootStream. Each one that was found (just) is also the
			// next of grammars; its dependencies not seen yet are emitted, and counted as to come back.
			final int n = ((Integer) context.childAsIs(1)).intValue();
			// With no results outstanding the list ends here, and rootStream is not forced at all.
			if(n == 0) { return ConsCell.nil; }
			final ConsCell rootStream = (ConsCell) context.childAsIs(3);
			// For a Nothing result, n drops by one while sofar and grammars pass on unchanged. The
			// call is made directly rather than in a thunk, so a run of misses is skipped straight
			// away.
			if(rootStream.head() instanceof silver.core.Pnothing) {
				return PeatGrammars.invoke(originCtx, context.childAsIsLazy(0), Integer.valueOf(n - 1), context.childAsIsLazy(2), new Thunk<Object>(() -> rootStream.tail()), context.childAsIsLazy(4));
			}
			// newDeps is forced here because its length is needed both for the new count and for
			// the array below.
			final ConsCell newDeps = (ConsCell) context.localAsIs(Init.silver_compiler_driver_BuildProcess_sv_169_8_newDeps__ON__silver_compiler_driver_eatGrammars);
			// The rest stays a thunk, so nothing beyond the new dependencies is computed until
			// demanded. Example: n=2 with three new names gives n=4 for the rest, since one result
			// is consumed and three more are awaited; sofar gains the three names at its front and
			// grammars advances by one.
			Object result = new Thunk<Object>(() -> PeatGrammars.invoke(originCtx, context.childAsIsLazy(0), Integer.valueOf(n - 1 + newDeps.length()), AppendCell.append(newDeps, (ConsCell) context.childAsIs(2)), new Thunk<Object>(() -> rootStream.tail()), new Thunk<Object>(() -> ((ConsCell) context.childAsIs(4)).tail())));
			// The lazy heads are copied into an array so the list can be rebuilt with the thunk as
			// its final tail.
			final Object[] deps = new Object[newDeps.length()];
			int i = 0;
			for(ConsCell c = newDeps; !c.nil(); c = c.tail()) { deps[i++] = c.headLazy(); }
			// Consing from the last index backwards keeps newDeps' order. For [a, b] the result is
			// a, then b, then the thunk.
			for(i = deps.length - 1; i >= 0; i--) { result = new ConsCell(deps[i], result); }
			// With no new dependencies, result is still the thunk, so demanding it runs the next
			// step now.
			return (ConsCell) Util.demand(result);
		} catch(Throwable t) {
			// The wrap keeps the cause and names this function in the trace.
			throw new TraceException("Error while evaluating function silver:compiler:driver:eatGrammars", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PeatGrammars.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
		}
		@Override
		public final AppTypeRep getType() {
			// The type takes a function from decorated RootSpec to a list of String, then Integer,
			// a list of String, a list of Maybe RootSpec and a list of decorated RootSpec, and
			// returns a list of String.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:eatGrammars";
		}
	}
}
