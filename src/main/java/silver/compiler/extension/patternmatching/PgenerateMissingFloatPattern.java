/*
 * Finds the first Float, counting up from a start value in steps of 1.0, that does not appear in a
 * list, and returns a float pattern for it. For example, with list [1.0, 2.0] and start 1.0, the
 * values 1.0 and 2.0 are found, so the call recurses twice and builds a pattern for 3.0. The
 * pattern's token holds the value's toString text and a location from bogusLoc.
 */
package silver.compiler.extension.patternmatching;

import common.StringCatter;

import silver.compiler.definition.core.TFloat_t;
import silver.core.Isilver_core_ConvertiblePrim_Float;

public final class PgenerateMissingFloatPattern {

  public static NPattern invoke(final common.OriginContext originCtx, final Object c_lst, final Object c_initial) {
    final common.DecoratedNode context = common.TopNode.singleton;
    try {
    
    // Membership uses a lambda that compares with ==, so a NaN start never counts as present and
    // produces a pattern immediately.
    return (Boolean)silver.core.PcontainsBy.invoke(originCtx, new common.NodeFactory<Boolean>() {
        @Override
        public final Boolean invoke(final common.OriginContext context, final Object[] children, final Object[] annotations) {
          return ((Float)common.Util.demandIndex(children, 0)).floatValue() == ((Float)common.Util.demandIndex(children, 1)).floatValue();
        }
        @Override
        public final common.TypeRep getType() {
          return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("Float")), new common.BaseTypeRep("Float")), new common.BaseTypeRep("Boolean"));
        }
        public final String toString() {
          return "lambda at silver:compiler:extension:patternmatching:Case.sv:707:16";
        }
      }, c_initial, c_lst)?invoke(originCtx, c_lst, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The next candidate is computed lazily, and each retry is a nested Java call, so a
            // run of n consecutive listed values costs n stack frames.
            return ((Float)common.Util.demand(c_initial)) + 1.0f;
          }
        })):new PfltPattern(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The token text is the start value converted through the ConvertiblePrim Float
              // instance's toString.
              return new TFloat_t((StringCatter)new Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(originCtx, new Object[]{ c_initial }, null), silver.core.PbogusLoc.invoke(originCtx));
            }
          }));
    } catch (Throwable t) {
      // Failures are rethrown wrapped, with the function name added to the trace.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:generateMissingFloatPattern", t);
    }
  }

  public static final common.NodeFactory<NPattern> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NPattern> {
    public Factory() {}

    @Override
    public final NPattern invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are passed on unforced in the order list first, then start value.
      return PgenerateMissingFloatPattern.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Describes a two-argument function taking a Float list and a Float and returning a Pattern.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("Float"))), new common.BaseTypeRep("Float")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:generateMissingFloatPattern";
    }
  }
}
