/*
 * Checks a name string against the global list of allowed extensions and rejects any name starting
 * with a dot.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

/**
 * Whether a file name is a source file of a grammar: it ends with one of the allowed extensions and is not hidden.
 */
public final class PisValidSilverFile {
	public static Boolean invoke(final OriginContext originCtx, final Object c_f) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// The name is demanded once and then tested against each extension in turn.
			final String f = ((StringCatter) Util.demand(c_f)).toString();
			// An empty extension list makes the loop do nothing and the result false.
			for(ConsCell exts = (ConsCell) Util.demand(silver.compiler.driver.util.Init.global_allowedSilverFileExtensions); !exts.nil(); exts = exts.tail()) {
				// Both tests apply to the whole string given: for an allowed extension e, "a" + e
				// passes, while "." + "a" + e fails because of its leading dot. The first matching
				// extension ends the search.
				if(f.endsWith(exts.head().toString()) && !f.startsWith(".")) { return true; }
			}
			return false;
		} catch(Throwable t) {
			// Failures, such as an extension list that is not a cons list, are rethrown with this
			// function's name.
			throw new TraceException("Error while evaluating function silver:compiler:driver:isValidSilverFile", t);
		}
	}

	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PisValidSilverFile.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes a one-argument function from String to Boolean.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:isValidSilverFile";
		}
	}
}
