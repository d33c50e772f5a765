/*
 * Returns the flow type specifications recorded for nonterminal nt. It searches the specTree of
 * flow environment e with nt itself as the key, with no crossnames step. Each entry pairs a String
 * with a pair of two String lists, and errors are wrapped in a TraceException naming this
 * function.
 */
package silver.compiler.definition.flow.env;

import common.*;

/**
 * The flow type specifications (attribute, (inherited dependencies, reference sets)) given for nonterminal nt.
 */
public final class PgetFlowTypeSpecFor {
	public static ConsCell invoke(final OriginContext originCtx, final Object nt, final Object e) {
		try {
			// For an environment built by fromFlowDefs, the first getChild_specTree call forces
			// the thunk that builds this tree.
			return silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, nt, ((PflowEnv)Util.demand(e)).getChild_specTree());
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:getFlowTypeSpecFor", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Arguments are read as nt, e.
			return PgetFlowTypeSpecFor.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final TypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:getFlowTypeSpecFor";
		}
	}
}
