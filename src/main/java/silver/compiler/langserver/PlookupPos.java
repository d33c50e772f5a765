/*
 * Selects, from a list of (Location, value) pairs, the values whose location span encloses a given
 * line and column. A lazy filter keeps the pairs whose span covers the position, and the list
 * Functor's map then replaces each kept pair by its snd. PlookupDeclLocation and
 * PlookupReferenceLocations both call it on the result of a treemap lookup.
 */
package silver.compiler.langserver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.VarTypeRep;

import silver.core.Pfilter;

public final class PlookupPos {
/**
 * Returns a list of the snd values in input order; an empty or all-missing input gives an empty
 * list. line and col may be thunks; Util.demand forces them each time the predicate runs.
 */
public static ConsCell invoke(final OriginContext originCtx, Object c_line, Object c_col, Object c_items) {
final common.DecoratedNode context = common.TopNode.singleton;
try {
// silver.core.Init.global_snd is the mapped function, so only the payloads survive and the
// locations are discarded.
return (ConsCell) new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {silver.core.Init.global_snd, (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Pfilter.invoke(originCtx, new NodeFactory<Boolean>() { public final Boolean invoke(final OriginContext originCtx, final Object[] lambda_99192_args, final Object[] lambda_99192_namedApplicables) {return Boolean.valueOf(((Integer) ((silver.core.NLocation)(Util.<silver.core.NLocation>uncheckedCast(((silver.core.Afst) Util.demandIndex(lambda_99192_args, (int)0))
.getAnno_silver_core_fst()))).synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location)).intValue() <= ((Integer) Util.demand(c_line)).intValue()
 && ((Integer) ((silver.core.NLocation)(Util.<silver.core.NLocation>uncheckedCast(((silver.core.Afst) Util.demandIndex(lambda_99192_args, (int)0))
.getAnno_silver_core_fst()))).synthesized(silver.core.Init.silver_core_endLine__ON__silver_core_Location)).intValue() >= ((Integer) Util.demand(c_line)).intValue()
 && ((Integer) ((silver.core.NLocation)(Util.<silver.core.NLocation>uncheckedCast(((silver.core.Afst) Util.demandIndex(lambda_99192_args, (int)0))
.getAnno_silver_core_fst()))).synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location)).intValue() <= ((Integer) Util.demand(c_col)).intValue()
 && ((Integer) ((silver.core.NLocation)(Util.<silver.core.NLocation>uncheckedCast(((silver.core.Afst) Util.demandIndex(lambda_99192_args, (int)0))
.getAnno_silver_core_fst()))).synthesized(silver.core.Init.silver_core_endColumn__ON__silver_core_Location)).intValue() >= ((Integer) Util.demand(c_col)).intValue());

} public final common.TypeRep getType() {
final common.VarTypeRep freshTypeVar_75087 = new common.VarTypeRep();

// Runtime type of the predicate: Pair(Location, b) -> Boolean.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("b75087"))), new common.BaseTypeRep("Boolean"));

} public final String toString() {
return "lambda at silver:compiler:langserver:ReferenceLocations.sv:338:4";
} },

c_items);
}
}))}, null);
} catch (Throwable t) {
// Failures are rethrown with this function's name, and the cause is kept.
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:langserver:lookupPos", t);
}
}

/**
 * Shared stateless instance, since lookupPos binds no dictionaries.
 */
public static final NodeFactory<ConsCell> factory = new Factory();
public static final class Factory extends NodeFactory<ConsCell> {
	public Factory() { super(); }
	public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		return PlookupPos.invoke(originCtx, args[0], args[1], args[2]);
	}
	public final AppTypeRep getType() {

		final VarTypeRep freshTypeVar_75087 = new VarTypeRep();
		// Type: Integer -> Integer -> [Pair(Location, b)] -> [b].
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), freshTypeVar_75087))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_75087));
	}
	public final String toString() {
		return "silver:compiler:langserver:lookupPos";
	}
}
}
