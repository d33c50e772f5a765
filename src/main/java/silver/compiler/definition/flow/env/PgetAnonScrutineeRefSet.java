/*
 * Looks up the reference set recorded for anonymous scrutinee x in production prod. It forms the
 * key with crossnames from prod and x, searches the anonScrutineeTree of flow environment e, and
 * flattens the String lists found there into one list with the list Monoid's concat. Errors are
 * rethrown as a TraceException naming this function.
 */
package silver.compiler.definition.flow.env;

import common.*;

/**
 * The inherited attributes given to anonymous scrutinee x of production prod.
 */
public final class PgetAnonScrutineeRefSet {
	public static ConsCell invoke(final OriginContext originCtx, final Object prod, final Object x, final Object e) {
		try {
			// The search yields one String list per entry under the key, so entries [a] and [b, c]
			// come back as [a, b, c].
			return (ConsCell)Util.uncheckedCast(((NodeFactory<?>)new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()).getMember_concat()).invoke(originCtx, new Object[] {silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, silver.compiler.definition.flow.ast.Pcrossnames.invoke(originCtx, prod, x), ((PflowEnv)Util.demand(e)).getChild_anonScrutineeTree())}, null));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:getAnonScrutineeRefSet", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Arguments are read as prod, x, e.
			return PgetAnonScrutineeRefSet.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final TypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:env:getAnonScrutineeRefSet";
		}
	}
}
