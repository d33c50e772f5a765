/*
 * Reports whether a type is numeric. The argument is forced, decorated at the top node with no
 * inherited attributes, and matched against floatType and intType, and either production yields
 * true. Otherwise the match follows the node's forward chain and retries, so a production that
 * forwards to intType or floatType also counts. When the chain ends with no match, the fallback
 * thunk yields false. Errors raised anywhere in evaluation are rethrown as a TraceException naming
 * the function, and Factory exposes the function as a NodeFactory.
 */
package silver.compiler.translation.java.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PfloatType;
import silver.compiler.definition.type.PintType;
import silver.core.Perror;

public final class PisNumeric {
  public static Boolean invoke(final OriginContext originCtx, final Object type) {

    final DecoratedNode context = TopNode.singleton;
    try {
    return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
      public final Boolean eval() {
        final Thunk<NType> matchExpr = new Thunk<NType>(new Thunk.Evaluable<NType>() {
          public final NType eval() {
            return (NType) Util.demand(type);
          }
        });
        return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            // Fallback reached only after every node in the forward chain has missed both tests;
            // evaluating it returns false.
            final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
              public final Boolean eval() {
                return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    Thunk<Boolean> pt = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:translation:java:core:Expr.sv:810:2\n")));

                      }
                    });
                    return false;

                  }
                }).eval();
              }
            });
            // scrutineeIter starts at the decorated argument; scrutinee and scrutineeNode are
            // rebound to the current node on every pass of the loop.
            return new PatternLazy<DecoratedNode, Boolean>() {
              public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                while (true) {
                    DecoratedNode s = scrutineeIter;
                  final DecoratedNode scrutinee = s;
                  final Node scrutineeNode = s.getNode();
                  // No child of either production is inspected, so any float or int type node
                  // matches at once.
                  if (scrutineeNode instanceof PfloatType) {

                    return true;

                  }
                  if (scrutineeNode instanceof PintType) {

                    return true;

                  }
                  // only check for forwards if we haven't matched yet
                  if (!scrutineeIter.getNode().hasForward())
                    return (Boolean) matchFail.eval();
                  // Stepping to the forward lets a production that forwards to intType match on
                  // the next pass: the first pass misses, and the second returns true.
                  scrutineeIter = scrutineeIter.forward();

                  } // end while(true)
              }
            }.eval(context, ((Decorable)(matchExpr.eval())).decorate(context, (Lazy[]) null, (Lazy) null));

          }
        }).eval();

      }
    }).eval();

    } catch(Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:isNumeric", t);
    }

  }
  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only the first child is passed on; annotations are ignored.
      return (Boolean) PisNumeric.invoke(originCtx, children[0]);

    }
    public final AppTypeRep getType() {
      // Type signature: one positional Type parameter, no named parameters, and a Boolean result.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean"));

    }
    public final String toString() {
      return "silver:compiler:translation:java:core:isNumeric";
    }
  }
}
