/*
 * Lists the productions recorded in the implTree of flow environment e under key sig. Each entry
 * found becomes a pair of its prod and sigNames children, in the same order the search returned
 * them. Errors are rethrown as a TraceException naming this function.
 */
package silver.compiler.definition.flow.env;

import common.*;

/**
 * The productions implementing dispatch signature sig, each with the names it gives the signature's inputs.
 */
public final class PgetImplementingProds {
	public static ConsCell invoke(final OriginContext originCtx, final Object sig, final Object e) {
		try {
			ConsCell result = ConsCell.nil;
			// The search result is copied into an array so the pairs can be consed from the last
			// entry back, which keeps the original order. Entries [d1, d2] give [(d1 prod, d1
			// sigNames), (d2 prod, d2 sigNames)].
			final java.util.ArrayList<Object> ds = new java.util.ArrayList<>();
			for (ConsCell c = silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, sig, ((PflowEnv)Util.demand(e)).getChild_implTree()); !c.nil(); c = c.tail()) ds.add(c.head());
			for (int i = ds.size() - 1; i >= 0; i--) {
				// Every entry must be a PimplFlowDef. Any other FlowDef makes the cast throw, and
				// the catch turns that into a TraceException.
				final silver.compiler.definition.flow.ast.PimplFlowDef d = (silver.compiler.definition.flow.ast.PimplFlowDef)ds.get(i);
				// getChildLazy puts the two children into the pair without forcing them.
				result = new ConsCell(new silver.core.Ppair(false, d.getChildLazy(silver.compiler.definition.flow.ast.PimplFlowDef.i_prod), d.getChildLazy(silver.compiler.definition.flow.ast.PimplFlowDef.i_sigNames)), result);
			}
			return result;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:getImplementingProds", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Arguments are read as sig, e.
			return PgetImplementingProds.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final TypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:getImplementingProds";
		}
	}
}
