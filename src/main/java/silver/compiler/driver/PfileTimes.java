/*
 * Builds an IO action that yields the largest modification time among the named files, each looked
 * up at gpath ++ name. traverseA, under the IO applicative, runs one fileTime action per name in
 * list order, giving an IO list of integers. The IO functor's map then reduces that list to its
 * maximum. gpath is joined to each name by plain string append, so no separator is added between
 * them.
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
 * The latest modification time among the files of a grammar (0 for none).
 */
public final class PfileTimes {
	public static silver.core.NIO invoke(final OriginContext originCtx, final Object c_gpath, final Object c_files) {
		final DecoratedNode context = TopNode.singleton;
		try {
			return (silver.core.NIO) ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Functor_silver_core_IO().getMember_map())).invoke(originCtx, new Object[]{new NodeFactory<Object>() {
				public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
					// Starting at 0 makes an empty file list yield 0, and any times below 0 also
					// give 0.
					int max = 0;
					// Each head is forced and cast to Integer; the loop walks the list to its nil
					// end.
					for(ConsCell ts = (ConsCell) Util.demandIndex(args, 0); !ts.nil(); ts = ts.tail()) { max = Math.max(max, ((Integer) ts.head()).intValue()); }
					return Integer.valueOf(max);
				}
				public final common.TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Integer"))), new BaseTypeRep("Integer")); }
				public final String toString() { return "lambda at silver:compiler:driver:fileTimes"; }
			}, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PtraverseA.invoke(originCtx, new silver.core.Isilver_core_Applicative_silver_core_IO(), new NodeFactory<silver.core.NIO>() {
				public final silver.core.NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
					// The file path is gpath ++ name: "g/" and "A.sv" give "g/A.sv". The append
					// stays in a thunk until fileTime needs it.
					return new silver.core.PfileTime(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_String().getMember_append())).invoke(originCtx, new Object[]{c_gpath, Util.demandIndex(args, 0)}, null); } }));
				}
				public final common.TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer"))); }
				public final String toString() { return "lambda at silver:compiler:driver:fileTimes"; }
			}, c_files); } })}, null);
		} catch(Throwable t) {
			// Any failure is rethrown with the function's name to build a trace.
			throw new TraceException("Error while evaluating function silver:compiler:driver:fileTimes", t);
		}
	}

	public static final NodeFactory<silver.core.NIO> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.core.NIO> {
		@Override
		public final silver.core.NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children 0 and 1 are passed as gpath and the file list.
			return PfileTimes.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// String and list of String to IO Integer.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:fileTimes";
		}
	}
}
