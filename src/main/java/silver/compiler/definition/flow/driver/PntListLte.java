/*
 * Orders two pairs by their String first components, returning true when the first key is
 * lexicographically at or before the second. The second components are never inspected.
 */
package silver.compiler.definition.flow.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.Afst;

public final class PntListLte {
public static  Boolean  invoke(final OriginContext originCtx, Object a, Object b) {
    final DecoratedNode context = TopNode.singleton;
    try {
        // Uses String.compareTo, so comparison goes by UTF-16 code units and equal keys give true.
        // Example: "Apple" against "apple" compares 'A' (65) with 'a' (97), which is negative, so
        // the result is true, while the reverse order gives false.
        return (((Boolean)(Util.<StringCatter>uncheckedCast(((Afst) Util.demand(a)).getAnno_silver_core_fst()).toString().compareTo(Util.<StringCatter>uncheckedCast(((Afst) Util.demand(b)).getAnno_silver_core_fst()).toString()) <= 0)));
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:definition:flow:driver:ntListLte", t);
    }
}
public static final NodeFactory<Boolean> factory = new Factory();

public static final class Factory extends NodeFactory<Boolean>
{

	public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
	  return PntListLte.invoke(originCtx, children[0], children[1]);
	}

	public final AppTypeRep getType() {
	  // Each getType call mints two new type variables, leaving the pairs' second-component types
	  // independent of each other.
	  final VarTypeRep freshTypeVar_4586 = new VarTypeRep();
	  final VarTypeRep freshTypeVar_4587 = new VarTypeRep();
	  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("String")),freshTypeVar_4586)),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("String")),freshTypeVar_4587)),new BaseTypeRep("Boolean"));
	}

	public final String toString() {
	  return "silver:compiler:definition:flow:driver:ntListLte";
	}
}

}
