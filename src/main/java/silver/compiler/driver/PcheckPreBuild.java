/*
 * Validates the requested build grammar names and returns the resulting error messages wrapped
 * with IO's pure, so producing them needs no I/O action. An empty grammar list gives a single "No
 * grammar(s)" message. Otherwise each name is mapped to at most one message, and flatMap
 * concatenates the per-name lists. Factory exposes the check as a two-argument function value.
 */
package silver.compiler.driver;

import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;

/**
 * Checks the list of build grammars before a build starts.
 * 
 * Returns a list of error messages; the list is empty if no problems were found.
 */
public final class PcheckPreBuild {

	/**
	 * buildGrammars is the list of grammar names to check. The result is empty only when that list
	 * is non-empty and every name is free of slashes and dots.
	 */
	public static silver.core.NIO invoke(final OriginContext originCtx, final Object benv, final Object buildGrammars) {
		final DecoratedNode context = TopNode.singleton;
		try {
			return (silver.core.NIO) new silver.core.Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {


							// The empty check comes first, so an empty list yields exactly one
							// message and flatMap is never reached.
							@Override
							public final Object eval() { return (Object)(silver.core.Pnull.invoke(originCtx, buildGrammars).booleanValue()?new common.ConsCell(new common.StringCatter("No grammar(s) to build were specified.\n"), common.ConsCell.nil):((common.ConsCell)common.Util.<common.ConsCell>uncheckedCast(silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() {


						@Override
						public final common.ConsCell invoke(final OriginContext originCtx, final Object[] grammarArgs, final Object[] namedArgs) {
				// indexOf returning -1 means the character is absent. The slash test runs before
				// the dot test, so a name such as "a/b.c" reports only the slash message.
				return silver.core.PindexOf.invoke(originCtx, new common.StringCatter("/"), new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)common.Util.demandIndex(grammarArgs, 0); } } ))!=-1?new common.ConsCell(new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.StringCatter("Build grammar appears to contain slashes: "), new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)common.Util.demandIndex(grammarArgs, 0); } } ), new common.StringCatter("\n")}, null); } } )}, null); } } ), common.ConsCell.nil):silver.core.PindexOf.invoke(originCtx, new common.StringCatter("."), new common.Thunk(new common.Thunk.Evaluable() {


							// Reached only for names without a slash. For example, "silver.core"
							// yields "Build grammar appears to contain dots: silver.core" followed
							// by a newline.
							@Override
							public final Object eval() { return (Object)common.Util.demandIndex(grammarArgs, 0); } } ))!=-1?new common.ConsCell(new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.StringCatter("Build grammar appears to contain dots: "), new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)common.Util.demandIndex(grammarArgs, 0); } } ), new common.StringCatter("\n")}, null); } } )}, null); } } ), common.ConsCell.nil):common.ConsCell.nil; }

		@Override
		public common.TypeRep getType() {
		return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
		}

		public String toString() {
			return "lambda at silver:compiler:driver:Command.sv:257:17";
		}
	} , buildGrammars)))); } } )}, null); } catch(Throwable t) {
				// Failures are rethrown with this function's name attached for the trace.
				throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:checkPreBuild", t);
			}
		}

	public static final NodeFactory<silver.core.NIO> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.core.NIO> {
		public Factory() {}

		@Override
		public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the build environment and children[1] the grammar list, in the order
			// of the declared type below.
			return PcheckPreBuild.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public common.AppTypeRep getType() {
			// Declared type BuildEnv -> [String] -> IO [String].
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))));
		}

		public String toString() {
			return "silver:compiler:driver:checkPreBuild";
		}
	}

}
