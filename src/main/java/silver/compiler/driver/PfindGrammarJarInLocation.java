/*
 * Builds a MaybeT IO action that succeeds with the location `path` only if `path` is a jar file
 * and that jar contains an entry named by `gramPath` followed by "Silver.svi". Otherwise it yields
 * an empty MaybeT. The work runs as two chained binds: the first lifts the jar-file test into
 * MaybeT and guards on it. The second lifts the entry test, guards on it, and maps the guard's
 * Unit result to `path`. The nested factories are callbacks for `bind` and `map`, so nothing runs
 * until the outer bind demands it.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Alternative_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Apply_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Bind_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Functor_silver_core_IO;
import silver.core.Isilver_core_Functor_silver_core_MaybeT_a0;
import silver.core.Isilver_core_MonadTrans_silver_core_MaybeT;
import silver.core.Isilver_core_Monad_silver_core_IO;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NMaybeT;
import silver.core.PapplySecond;
import silver.core.Pguard;
import silver.core.PisJarFile;
import silver.core.PjarContainsEntry;

/**
 * Given a grammar (name represented by a string) and a location,
 * checks that the location is a jar file containing the grammar's Silver.svi entry
 * and yields the location if so.
 */
public final class PfindGrammarJarInLocation {

	/**
	 * Both arguments are stored in thunks or factories and not forced here, and `path` is demanded
	 * only when the final mapping produces the result.
	 */
	public static NMaybeT invoke(final OriginContext originCtx, Object gramPath, Object path) {
		DecoratedNode context = TopNode.singleton;
		try {
			// Outer bind: the Boolean produced by the jar-file test becomes args[0] of the
			// callback below.
			return (NMaybeT) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Bind_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())
					.getMember_bind()))
				.invoke(originCtx,
				new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// `lift` wraps the IO Boolean so the step always succeeds with that Boolean,
					// and a false value does not stop the chain until `guard` sees it.
					return new Isilver_core_MonadTrans_silver_core_MaybeT().getMember_lift(new Isilver_core_Monad_silver_core_IO())
						.invoke(originCtx, new Object[]{new PisJarFile(false, path)}, null); }
				}),
				new NodeFactory<NMaybeT>() {
					public final NMaybeT invoke(final OriginContext originCtx, Object[] args, Object[] namedArgs) {
						// `applySecond` runs the guard first and drops its Unit result, so the
						// entry check below is reached only when the guard succeeds.
						return (NMaybeT) Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()),
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return Util.uncheckedCast(Pguard.invoke(originCtx, new Isilver_core_Alternative_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()),
									new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										// The Boolean from the jar-file test.
										return Util.demandIndex(args, 0); }
									}))); }
							}),
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								// Inner bind: the Boolean from the entry test becomes innerArgs[0]
								// of the callback below.
								return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Bind_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())
										.getMember_bind()))
									.invoke(originCtx,
									new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										return new Isilver_core_MonadTrans_silver_core_MaybeT().getMember_lift(new Isilver_core_Monad_silver_core_IO())
											.invoke(originCtx,
											new Object[]{new PjarContainsEntry(false, path,
												new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
													// The entry name is `gramPath` with "Silver.svi"
													// appended directly, with nothing inserted between
													// them, so "silver/core/" gives
													// "silver/core/Silver.svi".
													return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx,
														new Object[]{gramPath, new StringCatter("Silver.svi")}, null); }
												}))}, null); }
									}),
									new NodeFactory<NMaybeT>() {
										public final NMaybeT invoke(final OriginContext originCtx, Object[] innerArgs, Object[] namedArgs) {
											// Maps over the guard on the entry test, turning its
											// Unit success value into the location string.
											return (NMaybeT) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Functor_silver_core_MaybeT_a0(new Isilver_core_Functor_silver_core_IO())
													.getMember_map()))
												.invoke(originCtx,
												new Object[]{new NodeFactory<StringCatter>() {
													// Ignores its Unit argument and forces `path`, so
													// the action's success value is the location that
													// was tested.
													public final StringCatter invoke(final OriginContext originCtx, Object[] lambdaArgs, Object[] namedArgs) { return (StringCatter) Util.demand(path); }
													public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("String")); }
													public final String toString() { return "lambda at silver:compiler:driver:CompileLibrary.sv:52:4"; }
												},
												new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
													return Util.uncheckedCast(Pguard.invoke(originCtx, new Isilver_core_Alternative_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()),
														new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
															return Util.demandIndex(innerArgs, 0); }
														}))); }
												})}, null);
										}
										// Callback type: Boolean to MaybeT IO String.
										public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("Boolean")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("String"))); }
										public final String toString() { return "lambda at silver:compiler:driver:CompileLibrary.sv:51:4"; }
									}}, null); }
							})));
					}
					public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("Boolean")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("String"))); }
					public final String toString() { return "lambda at silver:compiler:driver:CompileLibrary.sv:49:4"; }
				}}, null);
		} catch (Throwable t) {
			// Any throwable raised while building the action is rethrown with this function's name
			// attached for tracing.
			throw new TraceException("Error while evaluating function silver:compiler:driver:findGrammarJarInLocation", t);
		}
	}

	public final static NodeFactory<NMaybeT> factory = new Factory();

	public static final class Factory extends NodeFactory<NMaybeT> {

		/**
		 * Positional order: children[0] is the grammar path and children[1] is the location.
		 */
		public final NMaybeT invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PfindGrammarJarInLocation.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// Function type: String, String to MaybeT IO String.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("String")));
		}

		public final String toString() { return "silver:compiler:driver:findGrammarJarInLocation"; }

	}
}
