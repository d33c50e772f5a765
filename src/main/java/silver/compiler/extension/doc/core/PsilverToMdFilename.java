/*
 * Turns a Silver source file name into the matching Markdown file name by folding over the global
 * list of allowed Silver file extensions. The fold starts from the given name and passes the
 * current name through one lambda call per extension. Each call substitutes ".md" when the name
 * ends with that extension, or returns the name unchanged otherwise. The nested Factory lets the
 * same function be applied through the generic node-factory interface.
 */
package silver.compiler.extension.doc.core;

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

import silver.core.PendsWith;
import silver.core.Pfoldr;
import silver.core.Psubstitute;

public final class PsilverToMdFilename {
	// Replaces any allowed Silver file extension at the end of the name with ".md".
	public static StringCatter invoke(final OriginContext originCtx, final Object fileName) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// Pfoldr visits the extensions from the right end of the list. Each extension is
			// tested against the name produced by the extensions after it, with fileName as the
			// starting value.
			return ((StringCatter)(Util.uncheckedCast(Pfoldr.invoke(originCtx, new NodeFactory<StringCatter>() {
			
			@Override
			public final StringCatter invoke(final OriginContext originCtx,
					final Object[] lambdaArgs, final Object[] namedNotApplicable) {
				// lambdaArgs[0] is the extension and lambdaArgs[1] is the current name. If ".sv"
				// were in the list, "Main.sv" would pass the ends-with test and become "Main.md".
				// A name that ends with no listed extension comes back as the same value.
				return PendsWith.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				
				public final Object eval() {
					return Util.demandIndex(lambdaArgs, 0);
				}}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				
				public final Object eval() {
					return Util.demandIndex(lambdaArgs, 1);
				}})).booleanValue() ? Psubstitute.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				
				public final Object eval() {
					return Util.demandIndex(lambdaArgs, 0);
				}}), new StringCatter(".md"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				
				public final Object eval() {
					return Util.demandIndex(lambdaArgs, 1);
				}})) : ((StringCatter)(Util.demandIndex(lambdaArgs, 1)));
			}
			@Override
			public final TypeRep getType() {
				// Type of the lambda: String -> String -> String, extension and name in, name out.
				return new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new FunctionTypeRep(2, new String[]{
							}),
							new BaseTypeRep("String")
						),
						new BaseTypeRep("String")
					),
					new BaseTypeRep("String")
				);
			}
			@Override
			public final String toString() {
				// Label identifying the lambda in traces, pointing at its source location.
				return "lambda at silver:compiler:extension:doc:core:RootSpec.sv:34:4";
			}
		}, fileName, silver.compiler.driver.util.Init.global_allowedSilverFileExtensions))));
		} catch (final Throwable t) {
			// Any failure inside the fold, including in the lambda, is reported under this
			// function's name.
			throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:silverToMdFilename", t);
		}
	}
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx,
				final Object[] constructorArgChildren, final Object[] namedNotApplicable) {
			// Forwards the single positional child unforced to the static invoke.
			return PsilverToMdFilename.invoke(originCtx,
				constructorArgChildren[0]
			);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Describes the function type String -> String.
			return new AppTypeRep(
				new AppTypeRep(
					new FunctionTypeRep(1, new String[]{
					}),
					new BaseTypeRep("String")
				),
				new BaseTypeRep("String")
			);
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:silverToMdFilename";
		}
	}
}
