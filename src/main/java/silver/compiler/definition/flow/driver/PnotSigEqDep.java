/*
 * Decides whether a pair's second component, a flow vertex, is something other than an lhs, rhs or
 * outer-rhs equation vertex. The pair's first component is never read. The argument is forced
 * through one shared thunk. It is first matched as a Ppair, and then its snd annotation is matched
 * by vertex kind. Every fall-through path chains matchFail3 to matchFail2 to matchFail1, which
 * returns true. Any Throwable raised along the way is rewrapped with the function's qualified
 * name. The nested Factory lets generic callers invoke the function from an argument array and
 * read its Pair<FlowVertex, FlowVertex> -> Boolean type.
 */
package silver.compiler.definition.flow.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.flow.ast.NFlowVertex;
import silver.compiler.definition.flow.ast.PlhsEqVertex;
import silver.compiler.definition.flow.ast.PrhsEqVertex;
import silver.compiler.definition.flow.ast.PrhsOuterEqVertex;
import silver.core.Asnd;
import silver.core.NPair;
import silver.core.Perror;
import silver.core.Ppair;

public final class PnotSigEqDep {
/**
 * e may arrive unevaluated. It is only forced inside matchExpr, so nothing is demanded until the
 * first pattern test runs.
 */
public static  Boolean  invoke(final OriginContext originCtx, Object e) {
    // The shared top node serves as the decoration context handed to each PatternLazy eval below.
    final DecoratedNode context = TopNode.singleton;
    try {
        return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            // Both the outer Ppair test and the inner snd lookup obtain the pair through this
            // thunk rather than demanding e directly.
            final Thunk<NPair> matchExpr = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
              public final NPair eval() {
                return ((NPair) Util.demand(e));
              }
            });
            return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
              public final Boolean eval() {
                // The error thunk is never forced, so a failed match yields true
                final Thunk<Boolean> matchFail1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return ((Boolean)(Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver:ProductionGraph.sv:449:2\n")))));
                          }
                        });
                        return true;
                      }
                    })).eval());
                  }
                });
                // Outer match: only a Ppair goes on to the vertex test, and any other NPair drops
                // to matchFail1 and so returns true.
                return (Boolean)(new PatternLazy<NPair, Boolean>() {
                    public final Boolean eval(final DecoratedNode context, final NPair scrutineeIter) {
                      NPair scrutineeNode = scrutineeIter;
                      if(scrutineeNode instanceof Ppair) {
                        return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            // matchFail2, and matchFail3 below, only forward to matchFail1, so
                            // every failure at any depth produces the same true.
                            final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                return ((Boolean)(matchFail1.eval()));
                              }
                            });
                            return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                final Thunk<Boolean> matchFail3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    return ((Boolean)(matchFail2.eval()));
                                  }
                                });
                                // Inner match on the pair's snd annotation, read through an Asnd
                                // cast. For example, pair(v, lhsEqVertex) gives false, while
                                // pair(v, a vertex of any other kind) reaches matchFail3 and gives
                                // true.
                                return (Boolean)(new PatternLazy<NFlowVertex, Boolean>() {
                                    public final Boolean eval(final DecoratedNode context, final NFlowVertex scrutineeIter) {
                                      NFlowVertex scrutineeNode = scrutineeIter;
                                      // A left-hand-side equation vertex makes the result false.
                                      if(scrutineeNode instanceof PlhsEqVertex) {
                                        return false;
                                      }
                                      else  if(scrutineeNode instanceof PrhsEqVertex) {
                                        new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                          public final StringCatter eval() {
                                            return ((PrhsEqVertex) scrutineeNode).getChild_sigName();
                                          }
                                        });
                                        // An rhs equation vertex also yields false, the same
                                        // result as the lhs case.
                                        return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                          public final Boolean eval() {
                                            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                              public final Boolean eval() {
                                                return ((Boolean)(matchFail3.eval()));
                                              }
                                            });
                                            return false;
                                          }
                                        })).eval();
                                      }
                                      else  if(scrutineeNode instanceof PrhsOuterEqVertex) {
                                        new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                          public final StringCatter eval() {
                                            return ((PrhsOuterEqVertex) scrutineeNode).getChild_sigName();
                                          }
                                        });
                                        // An outer rhs equation vertex yields false as well, so
                                        // all three equation-vertex kinds are treated alike.
                                        return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                          public final Boolean eval() {
                                            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                              public final Boolean eval() {
                                                return ((Boolean)(matchFail3.eval()));
                                              }
                                            });
                                            return false;
                                          }
                                        })).eval();
                                      }
                                      // Any vertex that is none of the three kinds above falls
                                      // through to matchFail3 and returns true.
                                      return (Boolean)(matchFail3.eval());
                                    }
                                }.eval(context, ((NFlowVertex)Util.<NFlowVertex>uncheckedCast(((Asnd) matchExpr.eval()).getAnno_silver_core_snd()))));
                              }
                            })).eval();
                          }
                        })).eval();
                      }
                      // Reached only when the scrutinee is not a Ppair.
                      return (Boolean)(matchFail1.eval());
                    }
                }.eval(context, ((NPair) matchExpr.eval())));
              }
            })).eval();
          }
        })).eval());
    } catch (Throwable t) {
      // A ClassCastException from a wrongly typed argument, or any other Throwable, is reported
      // under this function's name.
      throw new TraceException("Error while evaluating function silver:compiler:definition:flow:driver:notSigEqDep", t);
    }
}
/**
 * Single shared factory through which generic code applies this function without calling invoke
 * directly.
 */
public static final NodeFactory<Boolean> factory = new Factory();

public static final class Factory extends NodeFactory<Boolean>
{

	/**
	 * The function takes exactly one positional argument, children[0], and ignores the
	 * named-argument array.
	 */
	public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
	  return PnotSigEqDep.invoke(originCtx, children[0]);
	}

	public final AppTypeRep getType() {
	  // Builds the type as a one-argument function type applied to Pair<FlowVertex, FlowVertex>,
	  // then to the Boolean result.
	  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")),new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))),new BaseTypeRep("Boolean"));
	}

	/**
	 * Returns the same qualified name that appears in the TraceException message.
	 */
	public final String toString() {
	  return "silver:compiler:definition:flow:driver:notSigEqDep";
	}
}

}
