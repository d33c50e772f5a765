/*
 * Finds the equations for inherited attribute attr supplied to child sigName of production prod by
 * searching the inhTree of flow environment e. Errors become a TraceException naming this
 * function.
 */
package silver.compiler.definition.flow.env;

import common.*;

/**
 * The equations for inherited attribute attr of child sigName in production prod.
 */
public final class PlookupInh {
	public static ConsCell invoke(final OriginContext originCtx, final Object prod, final Object sigName, final Object attr, final Object e) {
		try {
			// The key nests crossnames calls: sigName is first combined with attr, then prod with
			// that result, so the parts must be passed in this order to reach the same entry.
			return silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, silver.compiler.definition.flow.ast.Pcrossnames.invoke(originCtx, prod, silver.compiler.definition.flow.ast.Pcrossnames.invoke(originCtx, sigName, attr)), ((PflowEnv)Util.demand(e)).getChild_inhTree());
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupInh", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Arguments are read as prod, sigName, attr, e.
			return PlookupInh.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		@Override
		public final TypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:lookupInh";
		}
	}
}
