/*
 * Walks a list of RootSpec, demanding the list and each spec's declaredName and exportedGrammars,
 * and builds the result in one StringBuilder. The Factory lets the runtime call invoke with the
 * list as its single child.
 */
package silver.compiler.analysis.warnings.exporting;

import common.*;

/**
 * The edges of the export graph in dot syntax: one line "a" -> "b"; for each grammar a and each grammar b it exports.
 */
public final class PgenerateDotExportGraph {
	public static StringCatter invoke(final OriginContext originCtx, final Object specs) {
		try {
			final StringBuilder sb = new StringBuilder();
			// Goes cell by cell, so an empty list gives the empty string. For example, spec a
			// exporting b and c yields two lines, "a" -> "b" and "a" -> "c", each indented by two
			// spaces.
			for (ConsCell c = (ConsCell)Util.demand(specs); !c.nil(); c = c.tail()) {
				final DecoratedNode r = (DecoratedNode)c.head();
				final String name = r.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec).toString();
				for (ConsCell e = (ConsCell)r.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec); !e.nil(); e = e.tail())
					sb.append("  \"").append(name).append("\" -> \"").append(e.head().toString()).append("\";\n");
			}
			return new StringCatter(sb.toString());
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:exporting:generateDotExportGraph", t);
		}
	}
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PgenerateDotExportGraph.invoke(originCtx, children[0]);
		}
		@Override
		public final TypeRep getType() {
			// Type [RootSpec] -> String: a one-argument function type applied to the list type and
			// then to String.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:analysis:warnings:exporting:generateDotExportGraph";
		}
	}
}
