/*
 * Scans a list of doc configuration settings in order and answers with the Boolean of the first
 * exclude-file setting it meets, or false when there is none. The static invoke does the work, and
 * the nested factory exposes it to the runtime as a one-argument function value.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/** Whether the doc settings in scope ask to leave this file out of the documentation (the first excludeFile setting decides). */
public final class PdoesExcludeFile {
	public static Boolean invoke(final OriginContext originCtx, final Object c_conf) {
		try {
			// Each cell and each head is forced with Util.demand because either may still be
			// unevaluated; the loop forces no setting that comes after the first match.
			for (ConsCell l = (ConsCell) Util.demand(c_conf); !l.nil(); l = l.tail()) {
				final Object s = Util.demand(l.head());
				if (s instanceof PexcludeFileConfig) return ((PexcludeFileConfig) s).getChild_v();
			}
			return false;
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:doesExcludeFile", t); }
	}
	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		/**
		 * Takes the settings list from args[0]; namedArgs is ignored.
		 */
		@Override public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PdoesExcludeFile.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new BaseTypeRep("Boolean")); }
		@Override public String toString() { return "silver:compiler:extension:doc:core:doesExcludeFile"; }
	}
}
