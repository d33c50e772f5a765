/*
 * Builds the stitch-point list for one pattern variable: a projection stitch point for the
 * variable itself, followed lazily by the nonterminal stitch points for its type. The var argument
 * is forced and matched as a PpatternVarProjection, and its child name and type name are pulled
 * out through thunks. Those names feed a subterm vertex under the scrutinee, an rhs vertex for the
 * child, and attribute and stitch-point lookups in realEnv. Any other projection kind goes to a
 * Perror call reporting a failed match, and every Throwable is rewrapped with the function name.
 */
package silver.compiler.definition.flow.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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

import silver.compiler.definition.env.PgetInhAndInhOnTransAttrsOn;
import silver.compiler.definition.flow.ast.NPatternVarProjection;
import silver.compiler.definition.flow.ast.PpatternVarProjection;
import silver.compiler.definition.flow.ast.PrhsVertexType;
import silver.compiler.definition.flow.ast.PsubtermVertexType;
import silver.core.Perror;

public final class PpatVarStitchPoints {
/**
 * Per the Factory's type, matchProd is a String, scrutinee a VertexType, realEnv an Env and var a
 * PatternVarProjection. Any of them may arrive unevaluated.
 */
public static  ConsCell  invoke(final OriginContext originCtx, Object matchProd, Object scrutinee, Object realEnv, Object var) {
    final DecoratedNode context = TopNode.singleton;
    try {
        return ((ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
          public final ConsCell eval() {
            // var is demanded only when the match runs, not on entry to invoke.
            final Thunk<NPatternVarProjection> matchExpr = new Thunk<NPatternVarProjection>(new Thunk.Evaluable<NPatternVarProjection>() {
              public final NPatternVarProjection eval() {
                return ((NPatternVarProjection) Util.demand(var));
              }
            });
            return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                final Thunk<ConsCell> matchFail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  public final ConsCell eval() {
                    // The single failure path, reporting through Perror a message that names the
                    // match location.
                    return (Util.<ConsCell>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver:ProductionGraph.sv:616:2\n"))));
                  }
                });
                return (ConsCell)(new PatternLazy<NPatternVarProjection, ConsCell>() {
                    public final ConsCell eval(final DecoratedNode context, final NPatternVarProjection scrutineeIter) {
                      NPatternVarProjection scrutineeNode = scrutineeIter;
                      // Only this projection kind yields stitch points; any other falls to
                      // matchFail1 at the end.
                      if(scrutineeNode instanceof PpatternVarProjection) {
                        // The child name and type name are wrapped in thunks, so the accessors run
                        // only when the constructors or lookups below demand them.
                        final Thunk<StringCatter> patternChild = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                          public final StringCatter eval() {
                            return ((PpatternVarProjection) scrutineeNode).getChild_child();
                          }
                        });
                        final Thunk<StringCatter> patternTypeName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                          public final StringCatter eval() {
                            return ((PpatternVarProjection) scrutineeNode).getChild_typeName();
                          }
                        });
                        return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            final Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                return ((ConsCell)(matchFail1.eval()));
                              }
                            });
                            return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  public final ConsCell eval() {
                                    return ((ConsCell)(matchFail2.eval()));
                                  }
                                });
                                return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  public final ConsCell eval() {
                                    // typeName feeds both the attribute lookup in the head and the
                                    // nonterminal stitch points in the tail.
                                    final Thunk<StringCatter> typeName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                      public final StringCatter eval() {
                                        return ((StringCatter) patternTypeName.eval());
                                      }
                                    });
                                    return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                      public final ConsCell eval() {
                                        // child names the subterm vertex and the rhs vertex, so
                                        // both refer to the same pattern variable.
                                        final Thunk<StringCatter> child = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                          public final StringCatter eval() {
                                            return ((StringCatter) patternChild.eval());
                                          }
                                        });
                                        // The head pairs the subterm vertex (scrutinee, matchProd,
                                        // child) with the scrutinee and an rhs vertex for child.
                                        // Its attribute list comes lazily from
                                        // getInhAndInhOnTransAttrsOn(typeName, realEnv). For
                                        // example, with child "x" and typeName "T", the head links
                                        // subtermVertexType(scrutinee, matchProd, "x") to
                                        // rhsVertexType("x") using T's attributes.
                                        return new ConsCell(new PprojectionStitchPoint(false, matchProd, new PsubtermVertexType(false, scrutinee, matchProd, child), scrutinee, new PrhsVertexType(false, child), new Thunk(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return PgetInhAndInhOnTransAttrsOn.invoke(originCtx, typeName, realEnv);
                                          }
                                        })), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return PnonterminalStitchPoints.invoke(originCtx, realEnv, typeName, new PsubtermVertexType(false, scrutinee, matchProd, child));
                                          }
                                        }));
                                      }
                                    })).eval();
                                  }
                                })).eval();
                              }
                            })).eval();
                          }
                        })).eval();
                      }
                      // Reached for any projection that is not a PpatternVarProjection.
                      return ((ConsCell)(matchFail1.eval()));
                    }
                }.eval(context, ((NPatternVarProjection) matchExpr.eval())));
              }
            })).eval();
          }
        })).eval());
    } catch (Throwable t) {
      // Wraps every Throwable, including a ClassCastException from a mistyped argument, under this
      // function's qualified name.
      throw new TraceException("Error while evaluating function silver:compiler:definition:flow:driver:patVarStitchPoints", t);
    }
}
public static final NodeFactory<ConsCell> factory = new Factory();

public static final class Factory extends NodeFactory<ConsCell>
{

	public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
	  // Positional children map to matchProd, scrutinee, realEnv and var in that order, and named
	  // arguments are ignored.
	  return PpatVarStitchPoints.invoke(originCtx, children[0], children[1], children[2], children[3]);
	}

	public final AppTypeRep getType() {
	  // A four-argument function type from String, VertexType, Env and PatternVarProjection to a
	  // list of StitchPoint.
	  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}),new BaseTypeRep("String")),new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")),new BaseTypeRep("silver:compiler:definition:env:Env")),new BaseTypeRep("silver:compiler:definition:flow:ast:PatternVarProjection")),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")));
	}

	public final String toString() {
	  // Returns the same qualified name used in the TraceException message.
	  return "silver:compiler:definition:flow:driver:patVarStitchPoints";
	}
}

}
