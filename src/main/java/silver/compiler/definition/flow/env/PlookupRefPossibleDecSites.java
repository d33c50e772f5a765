/*
 * Returns the vertex types of a production where a reference taken at a given vertex may be
 * decorated, read from the flow environment's tree of possible decoration sites. Unlike its
 * sibling lookups, it builds the search key by hand rather than with crossnames.
 */
package silver.compiler.definition.flow.env;

import common.*;

/**
 * The vertices of production prod where a reference taken at vt may be decorated.
 */
public final class PlookupRefPossibleDecSites {
	public static ConsCell invoke(final OriginContext originCtx, final Object prod, final Object vt, final Object e) {
		try {
			// The key is prod, then a colon, then the vertex's vertexName attribute, joined by
			// StringCatter concatenation; for prod "p" and a vertex named "v" the key is "p:v".
			// Both prod and vt are demanded here, so a failure in either surfaces as the wrapped
			// error below.
			return silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, new StringCatter((StringCatter)Util.demand(prod), new StringCatter(new StringCatter(":"), (StringCatter)((silver.compiler.definition.flow.ast.NVertexType)Util.demand(vt)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType))), ((PflowEnv)Util.demand(e)).getChild_refPossibleDecSiteTree());
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupRefPossibleDecSites", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PlookupRefPossibleDecSites.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final TypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:lookupRefPossibleDecSites";
		}
	}
}
