/*
 * Renders one edge of a production's flow graph as a Graphviz dot statement. Both vertex names are
 * prefixed with the production name, so vertices of different productions stay apart when many are
 * written together.
 */
package silver.compiler.definition.flow.driver;

import common.*;

/**
 * One edge of production prod's graph in dot syntax, its vertices named prod/vertexName, with suffix (e.g. a style) after the arrow.
 */
public final class PmakeDotArrow {
	public static StringCatter invoke(final OriginContext originCtx, final Object prod, final Object edge, final Object suffix) {
		try {
			final silver.core.NPair e = (silver.core.NPair)Util.demand(edge);
			final String p = Util.demand(prod).toString();
			// Example: prod "p", an edge whose ends are named "a" and "b", and suffix "
			// [style=dotted]" give "p/a" -> "p/b" [style=dotted]; followed by a newline. The
			// suffix follows the closing quote directly, so it must bring its own leading space.
			return new StringCatter("\"" + p + "/" + PcreateFlowGraph.name(Util.demand(((silver.core.Afst)e).getAnno_silver_core_fst())) + "\" -> \"" + p + "/" + PcreateFlowGraph.name(Util.demand(((silver.core.Asnd)e).getAnno_silver_core_snd())) + "\"" + Util.demand(suffix) + ";\n");
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:makeDotArrow", t);
		}
	}
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children are prod, edge and suffix, in that order.
			return PmakeDotArrow.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final TypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:driver:makeDotArrow";
		}
	}
}
