/*
 * Builds the stateful search from PfindPossibleDecSites and runs it with evalState from an initial
 * state. The Factory exposes the same call to generic code as a four-argument function value.
 */
package silver.compiler.definition.flow.env;

import common.*;

/**
 * The tree of sites where vertex vt of production prodName may be decorated, starting from nothing visited.
 */
public final class PfindDecSites {
	public static silver.compiler.definition.flow.ast.NDecSiteTree invoke(final OriginContext originCtx, final Object prodName, final Object vt, final Object flowEnv, final Object realEnv) {
		try {
			// The initial state pairs false with two empty lists, and evalState returns only the
			// computed value, which is cast to NDecSiteTree.
			return (silver.compiler.definition.flow.ast.NDecSiteTree)silver.core.PevalState.invoke(originCtx, PfindPossibleDecSites.invoke(originCtx, prodName, vt, flowEnv, realEnv), new silver.core.Ppair(false, ConsCell.nil, ConsCell.nil));
		} catch (Throwable t) {
			// Any failure, including a bad cast, is rethrown wrapped with this function's name so
			// the error carries an evaluation trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:findDecSites", t);
		}
	}
	public static final NodeFactory<silver.compiler.definition.flow.ast.NDecSiteTree> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.flow.ast.NDecSiteTree> {
		@Override
		public final silver.compiler.definition.flow.ast.NDecSiteTree invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are positional: prodName, vt, flowEnv, realEnv; named arguments are
			// ignored.
			return PfindDecSites.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		@Override
		public final TypeRep getType() {
			// Each AppTypeRep applies the four-argument function type to one more type, giving
			// String, VertexType, FlowEnv, Env and then the DecSiteTree result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:findDecSites";
		}
	}
}
