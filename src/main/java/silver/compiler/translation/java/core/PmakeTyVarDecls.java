/*
 * Emits one Java local declaration per type variable in a list, each creating a new
 * common.VarTypeRep named freshTypeVar_ plus the variable's varId. Each line is preceded by the
 * given number of tab characters. The Factory exposes it to the runtime as a two-argument function
 * from Integer and a list of TyVar to String.
 */
package silver.compiler.translation.java.core;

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
 * Java declarations of a fresh type variable for each of the type variables, indented by the given number of tabs.
 */
public final class PmakeTyVarDecls {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_indent, final Object c_tvs) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// String.repeat throws on a negative count, and the catch below turns that into a
			// TraceException; an indent of zero gives lines with no tabs.
			final String tabs = "\t".repeat(((Integer) Util.demand(c_indent)).intValue());
			final StringBuilder sb = new StringBuilder();
			// Walks the cons list up to nil, and each head must be an AvarId because its varId
			// annotation names the variable. Example: indent 2 with ids 5 and 7 gives two lines,
			// each starting with two tabs, declaring freshTypeVar_5 and freshTypeVar_7. An empty
			// list gives the empty string.
			for(ConsCell c = (ConsCell) Util.demand(c_tvs); !c.nil(); c = c.tail()) {
				sb.append(tabs).append("common.VarTypeRep freshTypeVar_").append(((silver.compiler.definition.type.AvarId) c.head()).getAnno_silver_compiler_definition_type_varId()).append(" = new common.VarTypeRep();\n");
			}
			return new StringCatter(sb.toString());
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:makeTyVarDecls", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PmakeTyVarDecls.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Declared type: Integer, then a list of TyVar, giving String.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:translation:java:core:makeTyVarDecls";
		}
	}
}
