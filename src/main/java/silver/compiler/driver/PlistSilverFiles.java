/*
 * Builds an IO action that lists a directory's Silver source files in either sorted or shuffled
 * order. It first binds the randomize flag from the environment, then binds the directory listing,
 * and keeps only the entries accepted by isValidSilverFile. It then either shuffles them inside a
 * random-generator run or sorts them. The two nested NodeFactory lambdas are the bind
 * continuations, so the environment is read before the directory is listed.
 */
package silver.compiler.driver;

import common.StringCatter;
import common.TopNode;
import common.Util;

import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Bind_silver_core_IO;
import silver.core.Isilver_core_Ord_String;
import silver.core.NIO;

/**
 * List the silver files in a directory.
 * They are shuffled when SILVER__RANDOMIZE_FILE_ORDER_IN_GRAMMAR is "1", and sorted otherwise.
 */
public final class PlistSilverFiles {

public static NIO invoke(common.OriginContext originCtx, Object dir) {
	final common.DecoratedNode context = TopNode.singleton;
	try {

	// Outer bind: reading the variable is the first action. Its value reaches the continuation
	// below as envVarArgs[0].
	return (NIO) new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object [] {new silver.core.PenvVar(false, new common.StringCatter("SILVER__RANDOMIZE_FILE_ORDER_IN_GRAMMAR")), new common.NodeFactory<NIO>() {

		// Continuation of the environment read. It lists dir and hands the entries to the inner
		// continuation.
		public final NIO invoke(final common.OriginContext originCtx, final Object[] envVarArgs, final Object[] annotations) {  
			return
				(NIO) new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object [] {new silver.core.PlistContents(false, dir), new common.NodeFactory<NIO>() {

					// Inner continuation: contentsArgs[0] is the directory listing, and it is only
					// demanded when the filter thunk is forced.
					public final NIO invoke(final common.OriginContext originCtx, final Object[] contentsArgs, final Object[] annotations) {  
						return
							(NIO) new common.Thunk(new common.Thunk.Evaluable<NIO>() {

								@Override
								public final NIO eval() {

									// Filtering happens before ordering, so only names that pass
									// isValidSilverFile are shuffled or sorted.
									final common.Thunk<common.ConsCell> silverFiles = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

										@Override
										public final common.ConsCell eval() {

											return silver.core.Pfilter.invoke(originCtx, silver.compiler.driver.PisValidSilverFile.factory, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(contentsArgs, 0); } }));

										}

									});
									// The flag is compared by string content, so only the exact
									// value "1" shuffles, while values such as "0", "true" or " 1"
									// fall through to sorting. The shuffle runs randomShuffle
									// inside runRandomGen. The other branch sorts with the String
									// Ord instance and wraps the result with IO pure.
									return
										((common.StringCatter) Util.demandIndex(envVarArgs, 0)).toString().equals(new StringCatter("1").toString())
										? new silver.util.random.PrunRandomGen(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.util.random.PrandomShuffle.invoke(originCtx, silverFiles); } }))
										: (NIO) new Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(originCtx, new Object [] {new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Psort.invoke(originCtx, new Isilver_core_Ord_String(), silverFiles); } })}, null);

								}

							}).eval();

					}

					public final common.TypeRep getType() {
						// Describes the inner continuation as [String] -> IO [String].
						return
							new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))));
					}

					public final String toString() {
						return "lambda at silver:compiler:driver:CompileGrammar.sv:75:4";
					}

				}}, null);

			}

			public final common.TypeRep getType() {
				// Describes the outer continuation as String -> IO [String], taking the flag
				// value.
				return
					new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))));
			}

			public final String toString() {
				return "lambda at silver:compiler:driver:CompileGrammar.sv:74:4";
			}

		}}, null);

	} catch (final Throwable t) {
		// Wraps any failure in a TraceException that names listSilverFiles.
		throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:listSilverFiles", t);
	}
	
}

public static final common.NodeFactory<NIO> factory = new Factory();

public static final class Factory extends common.NodeFactory<NIO> {

	public final NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {  
		// children[0] is the directory, passed undemanded, and annotations are ignored.
		return PlistSilverFiles.invoke(originCtx, children[0]);
	}

	public final common.AppTypeRep getType() {
		return
			new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))));
	}

	public final String toString() {
		return "silver:compiler:driver:listSilverFiles";
	}

}

}
