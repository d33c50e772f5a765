/*
 * Generates the source text of an Init class for a grammar that only lists modules. The package
 * comes from the grammar name with each ':' turned into '.'. Module names are deduplicated in
 * first-seen order. Each of the three phase methods is guarded by its own static flag, so its body
 * runs at most once. The result is a one-element list pairing the file name with the text.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;
import silver.core.Ppair;

/**
 * Function silver:compiler:definition:core:grammarGenFiles (String grammarName, [String] moduleNames)
 * -> [Pair<String String>]: the Java files of a grammar holding module statements only, its Init.java,
 * whose three phases first run the same phase of each grammar it imports.
 */
public final class PgrammarGenFiles {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_grammarName, final Object c_moduleNames) {
		try {
			final String g = Util.demand(c_grammarName).toString();
			final StringBuilder sb = new StringBuilder();
			sb.append("package ").append(g.replace(':', '.')).append(";\n\n");
			sb.append("public class Init {\n\tprivate static boolean preInit = false;\n\tprivate static boolean init = false;\n\tprivate static boolean postInit = false;\n");
			// The LinkedHashSet drops repeated module names while keeping their order; modules
			// [x:y, z, x:y] yield calls to x.y.Init and then z.Init, once each.
			final java.util.Set<String> seen = new java.util.LinkedHashSet<>();
			for (ConsCell m = (ConsCell) Util.demand(c_moduleNames); !m.nil(); m = m.tail()) seen.add(Util.demand(m.head()).toString());
			// Each pair is a generated method name and the flag that guards it; initAllStatics is
			// guarded by preInit, and the other two by flags of their own name.
			final String[][] phases = {{"initAllStatics", "preInit"}, {"init", "init"}, {"postInit", "postInit"}};
			for (final String[] p : phases) {
				// The emitted code sets the flag before the module calls that follow it, so
				// grammars that reach one another in a cycle return early instead of recursing
				// forever.
				sb.append("\n\tpublic static void ").append(p[0]).append("() {\n\t\tif(").append(p[1]).append(") {\n\t\t\treturn;\n\t\t}\n\t\t").append(p[1]).append(" = true;\n");
				for (final String m : seen) sb.append("\t\t").append(m.replace(':', '.')).append(".Init.").append(p[0]).append("();\n");
				sb.append("\t}\n");
			}
			sb.append("}\n");
			return new ConsCell(new Ppair(false, new StringCatter("Init.java"), new StringCatter(sb.toString())), ConsCell.nil);
		} catch (final Throwable t) {
			// Any failure, including an argument that is not a list or cannot be demanded, is
			// wrapped with the function's name.
			throw new TraceException("Error while evaluating function silver:compiler:definition:core:grammarGenFiles", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		/**
		 * Only the two positional arguments are passed on; namedArgs is ignored.
		 */
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PgrammarGenFiles.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))));
		}
		@Override public String toString() { return "silver:compiler:definition:core:grammarGenFiles"; }
	}
}
