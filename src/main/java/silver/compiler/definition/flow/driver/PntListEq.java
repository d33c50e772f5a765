/*
 * Tests whether two pairs have equal first components, comparing those String keys by content and
 * ignoring the second components. The Factory exposes this as a two-argument function over pairs
 * whose second-component types are independent.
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

public final class PntListEq {
public static  Boolean  invoke(final OriginContext originCtx, Object a, Object b) {
    final DecoratedNode context = TopNode.singleton;
    try {
        // Both arguments are forced, their fst annotations are converted to Java Strings, and the
        // Strings are compared with equals. For example, keys "A" and "A" give true and "A" and
        // "a" give false, whatever the seconds hold.
        return (((Boolean)(Util.<StringCatter>uncheckedCast(((Afst) Util.demand(a)).getAnno_silver_core_fst()).toString().equals(Util.<StringCatter>uncheckedCast(((Afst) Util.demand(b)).getAnno_silver_core_fst()).toString()))));
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:definition:flow:driver:ntListEq", t);
    }
}
public static final NodeFactory<Boolean> factory = new Factory();

public static final class Factory extends NodeFactory<Boolean>
{

	public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
	  return PntListEq.invoke(originCtx, children[0], children[1]);
	}

	public final AppTypeRep getType() {
	  // Fresh type variables are created on each getType call, so the two pairs' second components
	  // may have unrelated types.
	  final VarTypeRep freshTypeVar_4574 = new VarTypeRep();
	  final VarTypeRep freshTypeVar_4575 = new VarTypeRep();
	  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("String")),freshTypeVar_4574)),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("String")),freshTypeVar_4575)),new BaseTypeRep("Boolean"));
	}

	public final String toString() {
	  return "silver:compiler:definition:flow:driver:ntListEq";
	}
}

}
