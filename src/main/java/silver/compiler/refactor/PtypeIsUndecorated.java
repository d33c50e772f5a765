/*
 * Decides whether a type value is undecorated. The argument is forced, decorated at the top node
 * with no inherited attributes, and matched on its production. A decoratedType or varType node
 * yields false. A node whose forward chain reaches neither of them yields true through the shared
 * fallback thunk. Matching retries on each forward in turn, so a production that forwards to
 * decoratedType also yields false. Any throwable raised during evaluation is rethrown wrapped in a
 * TraceException that names the function, and the nested Factory lets callers invoke it through
 * the generic NodeFactory interface.
 */
package silver.compiler.refactor;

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

import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PdecoratedType;
import silver.compiler.definition.type.PvarType;
import silver.core.Perror;

public final class PtypeIsUndecorated {
  public static Boolean invoke(final OriginContext originCtx, final Object type) {

    // The root context is used both to decorate the scrutinee and as the context argument handed
    // to the pattern match.
    final DecoratedNode context = TopNode.singleton;
    try {
    return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
      public final Boolean eval() {
        // The type argument goes through Util.demand inside this thunk, so it is forced when
        // matchExpr is evaluated just before decoration.
        final Thunk<NType> matchExpr = new Thunk<NType>(new Thunk.Evaluable<NType>() {
          public final NType eval() {
            return (NType) Util.demand(type);
          }
        });
        return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            // Fallback for when no production matches along the whole forward chain; evaluating it
            // yields true, so every type other than a decorated or variable one counts as
            // undecorated.
            final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
              public final Boolean eval() {
                return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    Thunk<Boolean> pt = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:refactor:ExplicitUndec.sv:381:2\n")));
                      }
                    });
                    return true;

                  }
                }).eval();
              }
            });
            // The match loop starts with the decorated argument and replaces it with its forward
            // after each miss. It stops at the first node in the chain that is decoratedType or
            // varType, or at the end of the chain.
            return new PatternLazy<DecoratedNode, Boolean>() {
              public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                while (true) {
                    DecoratedNode s = scrutineeIter;
                  final DecoratedNode scrutinee = s;
                  final Node scrutineeNode = s.getNode();
                  // A decorated type is not undecorated, so this branch returns false without
                  // needing the value of either child.
                  if (scrutineeNode instanceof PdecoratedType) {
                    Thunk<DecoratedNode> childTh = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                      public final DecoratedNode eval() {
                        return (DecoratedNode) scrutinee.childDecorated(0);
                      }
                    });
                    Thunk<DecoratedNode> inhsTh = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                      public final DecoratedNode eval() {
                        return (DecoratedNode) scrutinee.childDecorated(1);
                      }
                    });
                    return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        Thunk<Boolean> orPat_matchFail_0 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return (Boolean) matchFail.eval();
                          }
                        });
                        return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            Thunk<Boolean> pt = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                return (Boolean) orPat_matchFail_0.eval();
                              }
                            });
                            return false;

                          }
                        }).eval();
                      }
                    }).eval();

                  }
                  // A type variable also yields false; its child is never inspected.
                  if (scrutineeNode instanceof PvarType) {
                    Thunk<NTyVar> c_Pvar_0Th = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
                      public final NTyVar eval() {
                        return (NTyVar) scrutinee.childAsIs(0);
                      }
                    });
                    return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        Thunk<Boolean> pt = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return (Boolean) matchFail.eval();
                          }
                        });
                        return false;

                      }
                    }).eval();

                  }
                  // only check for forwards if we haven't matched yet
                  if (!scrutineeIter.getNode().hasForward())
                    return (Boolean) matchFail.eval();
                  // Example: for a production that forwards to decoratedType, the first pass
                  // misses both tests and the node has a forward, so the second pass returns
                  // false.
                  scrutineeIter = scrutineeIter.forward();

                  } // end while(true)
              }
            }.eval(context, ((Decorable)(matchExpr.eval())).decorate(context, (Lazy[]) null, (Lazy) null));

          }
        }).eval();

      }
    }).eval();

    } catch(Throwable t) {
      // Wrapping keeps the original throwable as the cause while adding the function name to the
      // trace, including failures from forcing the argument.
      throw new TraceException("Error while evaluating function silver:compiler:refactor:typeIsUndecorated", t);
    }

  }
  /**
   * Shared factory instance used where the function is passed around as a value.
   */
  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    /**
     * Only children[0] is used; annotations are ignored because the function takes one positional
     * argument and no named ones.
     */
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return (Boolean) PtypeIsUndecorated.invoke(originCtx, children[0]);

    }
    public final AppTypeRep getType() {
      // Runtime type: a one-argument function from Type to Boolean, with an empty array of named
      // parameters.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean"));

    }
    public final String toString() {
      return "silver:compiler:refactor:typeIsUndecorated";
    }
  }
}
