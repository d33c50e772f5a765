/*
 * Looks up the flow equations recorded for a local in a production. It builds a key from the
 * production and local names with crossnames, searches the flow environment's local tree and
 * returns a list of FlowDef values. The nested factory lets the same lookup be called with
 * positional arguments.
 */
package silver.compiler.definition.flow.env;

import common.*;

/**
 * The equations of local fName in production prod.
 */
public final class PlookupLocalEq {
	public static ConsCell invoke(final OriginContext originCtx, final Object prod, final Object fName, final Object e) {
		try {
			// Only the environment is demanded here; prod and fName go to crossnames as they are.
			// Any failure inside, including a failed cast of the environment, is rethrown below
			// under this function's name.
			return silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, silver.compiler.definition.flow.ast.Pcrossnames.invoke(originCtx, prod, fName), ((PflowEnv)Util.demand(e)).getChild_localTree());
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupLocalEq", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PlookupLocalEq.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final TypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:lookupLocalEq";
		}
	}
}
