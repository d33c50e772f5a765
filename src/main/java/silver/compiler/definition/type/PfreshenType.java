/*
 * Replaces the given type variables in a type with fresh ones, by pairing each variable with a new
 * one and applying that renaming to the type.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class PfreshenType {
	public static NType invoke(final OriginContext originCtx, final Object te, final Object tvs) {
		try {
			// tvs is demanded as a list for pairing, while PfreshTyVars receives it as passed; the
			// zipped renaming is then applied to te, and any failure is rethrown with this
			// function's name.
			return PperformRenaming.invoke(originCtx, te, PzipVarsAndTypesIntoSubstitution.renaming(originCtx, (ConsCell) Util.demand(tvs), PfreshTyVars.invoke(originCtx, tvs)));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:freshenType", t);
		}
	}
	public static final NodeFactory<NType> factory = new NodeFactory<NType>() {
		@Override public NType invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PfreshenType.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override public String toString() { return "silver:compiler:definition:type:freshenType"; }
	};
}
