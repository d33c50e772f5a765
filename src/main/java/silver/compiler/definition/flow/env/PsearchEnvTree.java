package silver.compiler.definition.flow.env;

import common.*;

/**
 * All values stored under key in tree, in the order they were contributed.
 */
public final class PsearchEnvTree {
	public static ConsCell invoke(final OriginContext originCtx, final Object key, final Object tree) {
		try {
			final String k = ((StringCatter)Util.demand(key)).toString();
			final java.util.ArrayList<Object> found = new java.util.ArrayList<>();
			for (ConsCell c = (ConsCell)Util.demand(tree); !c.nil(); c = c.tail()) {
				final silver.core.NPair p = (silver.core.NPair)c.head();
				if (((StringCatter)Util.demand(((silver.core.Afst)p).getAnno_silver_core_fst())).toString().equals(k)) found.add(((silver.core.Asnd)p).getAnno_silver_core_snd());
			}
			ConsCell result = ConsCell.nil;
			for (int i = found.size() - 1; i >= 0; i--) result = new ConsCell(found.get(i), result);
			return result;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:searchEnvTree", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PsearchEnvTree.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final TypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("a")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("a")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:searchEnvTree";
		}
	}
}
