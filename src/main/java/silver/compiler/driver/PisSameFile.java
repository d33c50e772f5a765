/*
 * Compares two path strings by turning each into an absolute, normalized path and testing the
 * results for equality.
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
 * Whether two paths name the same file once made absolute and normalized ("a/./b" and "a/b" do).
 */
public final class PisSameFile {
	public static Boolean invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// Relative paths are resolved against the current working directory before "." and
			// "name/.." parts are removed. Both steps work only on the path text and never touch
			// the file system, so two different spellings that reach one file through a symbolic
			// link still compare unequal.
			return java.nio.file.Paths.get(Util.demand(c_a).toString()).toAbsolutePath().normalize().equals(java.nio.file.Paths.get(Util.demand(c_b).toString()).toAbsolutePath().normalize());
		} catch(Throwable t) {
			// Any failure, such as a string that is not a valid path, is rethrown with this
			// function's name.
			throw new TraceException("Error while evaluating function silver:compiler:driver:isSameFile", t);
		}
	}

	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The two array slots are the two path strings, passed on without being demanded.
			return PisSameFile.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes a two-argument function from String and String to Boolean.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:isSameFile";
		}
	}
}
