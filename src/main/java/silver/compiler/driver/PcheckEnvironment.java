/*
 * Checks a build environment and yields, inside IO, a list of error messages that is empty when no
 * problem is found. Two I/O results are combined applicatively: whether the silverGen annotation
 * names a directory, and the grammar-path entries that are neither a directory nor a jar file. A
 * curried lambda receives both results and picks at most one message. It tests, in order, a
 * silverHome of "/", a silverGen that is not a directory, and any unusable grammar-path entries.
 * Factory wraps invoke so the check can be passed around as a one-argument function value taking a
 * BuildEnv.
 */
package silver.compiler.driver;

import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;

/**
 * Given a build environment, do some checks that it is a properly configured Silver build environment.
 * 
 * Returns a list of error messages; the list is empty if no problems were found.
 */
public final class PcheckEnvironment {

	/**
	 * benv is demanded on each use and cast in turn to the silverHome, silverGen and grammarPath
	 * annotation types and to the BuildEnv nonterminal, so it must support all of them, including
	 * the defaultSilverGen synthesized attribute.
	 */
	public static silver.core.NIO invoke(final OriginContext originCtx, final Object benv) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// ap applies one IO to another: the function IO comes from mapping the curried lambda
			// over the silverGen directory test, and the argument IO is the filtered grammar path.
			// So the lambda's first argument is the Boolean and its second is the list.
			return (silver.core.NIO) new silver.core.Isilver_core_Apply_silver_core_IO().getMember_ap().invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() {
					return (Object)new silver.core.Isilver_core_Functor_silver_core_IO().getMember_map().invoke(originCtx, new Object[] {new common.NodeFactory<common.NodeFactory<common.ConsCell>>() {


		@Override
		public final common.NodeFactory<common.ConsCell> invoke(final OriginContext originCtx, final Object[] isDirArgs, final Object[] namedArgs) {
				return new common.NodeFactory<common.ConsCell>() {


		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] dirsArgs, final Object[] namedArgs) {
			// Each branch returns a one-element list or nil, so at most one error is reported even
			// when several problems exist. With silverHome equal to "/", the SILVER_HOME message
			// wins whatever the other checks found. With a valid home and silverGen not a
			// directory, the message depends on whether silverGen equals defaultSilverGen. If they
			// are equal, the path was inferred; if not, it was supplied. Both messages name the
			// path. Only when silverGen is a directory are the bad grammar-path entries reported,
			// joined with ", " as in "a, b".
			return ((silver.compiler.driver.util.AsilverHome)common.Util.demand(benv)).getAnno_silver_compiler_driver_util_silverHome().toString().equals(new common.StringCatter("/").toString())?new common.ConsCell(new common.StringCatter("Missing SILVER_HOME or --silver-home <path>.\n" + "This should have been set up by the \'silver\' script.\n"), common.ConsCell.nil):(!((Boolean)common.Util.demandIndex(isDirArgs, 0)).booleanValue()?(((silver.compiler.driver.util.AsilverGen)common.Util.demand(benv)).getAnno_silver_compiler_driver_util_silverGen().toString().equals(((common.StringCatter)((silver.compiler.driver.util.NBuildEnv)common.Util.demand(benv)).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_defaultSilverGen__ON__silver_compiler_driver_util_BuildEnv)).toString())?new common.ConsCell(new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.StringCatter("Missing SILVER_GEN or -G <path>.\n" + "This should have been inferable, but "), new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)((silver.compiler.driver.util.AsilverGen)common.Util.demand(benv)).getAnno_silver_compiler_driver_util_silverGen(); } } ), new common.StringCatter(" is not a directory.\n")}, null); } } )}, null); } } ), common.ConsCell.nil):new common.ConsCell(new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.StringCatter("Supplied SILVER_GEN location "), new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)((silver.compiler.driver.util.AsilverGen)common.Util.demand(benv)).getAnno_silver_compiler_driver_util_silverGen(); } } ), new common.StringCatter(" is not a directory.\n")}, null); } } )}, null); } } ), common.ConsCell.nil)):!silver.core.Pnull.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)common.Util.demandIndex(dirsArgs, 0); } } )).booleanValue()?new common.ConsCell(new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.StringCatter("Failed to find include dirs or jars in grammar path: "), new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)silver.core.Pimplode.invoke(originCtx, new common.StringCatter(", "), new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)common.Util.demandIndex(dirsArgs, 0); } } )); } } )}, null); } } ), common.ConsCell.nil):common.ConsCell.nil); }

		@Override
		public common.TypeRep getType() {
		return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
		}

		public String toString() {
			return "lambda at silver:compiler:driver:Command.sv:232:4";
		}
	} ; }

		@Override
		public common.TypeRep getType() {
		// Type of the outer curried lambda: Boolean to ([String] to [String]), matching the order
		// in which ap supplies its arguments.
		return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Boolean")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))));
		}

		public String toString() {
			return "lambda at silver:compiler:driver:Command.sv:232:4";
		}
	} , new silver.core.PisDirectory(false, new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)((silver.compiler.driver.util.AsilverGen)common.Util.demand(benv)).getAnno_silver_compiler_driver_util_silverGen(); } } ))}, null); } } ), new common.Thunk(new common.Thunk.Evaluable() {


							// filterM runs the per-path IO predicate over every grammarPath entry
							// and keeps the entries whose predicate yields true, i.e. those that
							// are neither a directory nor a jar file.
							@Override
							public final Object eval() { return (Object)common.Util.uncheckedCast(silver.core.PfilterM.invoke(originCtx, new silver.core.Isilver_core_Applicative_silver_core_IO(), new common.NodeFactory<silver.core.NIO>() {


						@Override
						public final silver.core.NIO invoke(final OriginContext originCtx, final Object[] pathArgs, final Object[] namedArgs) {
				return (silver.core.NIO) new silver.core.Isilver_core_Apply_silver_core_IO().getMember_ap().invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() {
					return (Object)new silver.core.Isilver_core_Functor_silver_core_IO().getMember_map().invoke(originCtx, new Object[] {new common.NodeFactory<common.NodeFactory<Boolean>>() {


		@Override
		public final common.NodeFactory<Boolean> invoke(final OriginContext originCtx, final Object[] firstArgs, final Object[] namedArgs) {
				return new common.NodeFactory<Boolean>() {


		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] secondArgs, final Object[] namedArgs) {
			// True only when both tests fail, so a path that is a directory or a jar file is
			// dropped from the error list. firstArgs holds the isDirectory result and secondArgs
			// the isJarFile result, following the ap order below.
			return Boolean.valueOf(!((Boolean)common.Util.demandIndex(firstArgs, 0)).booleanValue() && !((Boolean)common.Util.demandIndex(secondArgs, 0)).booleanValue()); }

		@Override
		public common.TypeRep getType() {
		return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean"));
		}

		public String toString() {
			return "lambda at silver:compiler:driver:Command.sv:234:8";
		}
	} ; }

		@Override
		public common.TypeRep getType() {
		return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Boolean")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean")));
		}

		public String toString() {
			return "lambda at silver:compiler:driver:Command.sv:234:8";
		}
	} , new silver.core.PisDirectory(false, new common.Thunk(new common.Thunk.Evaluable() {


							// The same path is tested twice: here with isDirectory, and just after
							// with isJarFile.
							@Override
							public final Object eval() { return (Object)common.Util.demandIndex(pathArgs, 0); } } ))}, null); } } ), new silver.core.PisJarFile(false, new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)common.Util.demandIndex(pathArgs, 0); } } ))}, null); }

		@Override
		public common.TypeRep getType() {
		return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("Boolean")));
		}

		public String toString() {
			return "lambda at silver:compiler:driver:Command.sv:233:46";
		}
	} , new common.Thunk(new common.Thunk.Evaluable() {


							// The grammar path is read from benv inside a thunk, so it is demanded
							// only when filterM needs the list.
							@Override
							public final Object eval() { return (Object)((silver.compiler.driver.util.AgrammarPath)common.Util.demand(benv)).getAnno_silver_compiler_driver_util_grammarPath(); } } ))); } } )}, null); } catch(Throwable t) {
				// Any failure while building the result is rethrown wrapped with this function's
				// name, so the trace shows which function was being evaluated.
				throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:checkEnvironment", t);
			}
		}

	/**
	 * Shared factory so callers can apply checkEnvironment as a function value.
	 */
	public static final NodeFactory<silver.core.NIO> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.core.NIO> {
		public Factory() {}

		@Override
		public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only the first child is read, and it is passed on as benv.
			return PcheckEnvironment.invoke(originCtx, children[0]);
		}

		@Override
		public common.AppTypeRep getType() {
			// Declared type BuildEnv -> IO [String], the signature this factory exposes.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))));
		}

		public String toString() {
			return "silver:compiler:driver:checkEnvironment";
		}
	}

}
