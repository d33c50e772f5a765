package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/** Function silver:core:setTreeIsInMainFile. An action recording whether the tree (a value of any type) belongs to the main file. */
public final class PsetTreeIsInMainFile {
	public static NIO invoke(final OriginContext originCtx, final Object c_b, final Object c_tree) {
		try {
			// The mark is written only when the returned action runs, not when this function is
			// called. The tree and the flag are forced at that point, and a later mark of the same
			// tree replaces the earlier one.
			return new PstateIO(false, Init.fun(1, args -> { inMainFile.put(Util.demand(c_tree), (Boolean) Util.demand(c_b)); return Punit.singleton; }));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:setTreeIsInMainFile", t);
		}
	}

	public static final NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends NodeFactory<NIO> {
		@Override public NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PsetTreeIsInMainFile.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Boolean")), a), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"))); }
		@Override public String toString() { return "silver:core:setTreeIsInMainFile"; }
	}

	/** The trees marked so far and whether each is in the main file. */
	static final java.util.Map<Object, Boolean> inMainFile = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

	/** The trees marked as in the main file, as the host that hands out the marks reads them. */
	public static java.util.List<Object> treesInMainFile() {
		// A synchronized map has to be locked by hand while it is iterated. Because the keys are
		// weak, trees no longer referenced elsewhere drop out of the list.
		synchronized (inMainFile) { return inMainFile.entrySet().stream().filter(e -> e.getValue()).map(e -> e.getKey()).toList(); }
	}
}
