/*
 * Decides whether a decorated expression is a plain reference to the function named
 * silver:core:alt. It returns true only in that case and false for every other shape. The static
 * invoke forces the argument and walks it and its forwards until it reaches a function reference
 * or runs out of forwards. It then walks that reference's first child the same way, looking for a
 * plain identifier, and compares that identifier's name string. Every failed match ends in the
 * outermost fallback, which gives false instead of raising; Factory lets the runtime call invoke
 * with one child.
 */
package silver.compiler.extension.implicit_monads;

import common.DecoratedNode;
import common.OriginContext;
import common.TopNode;
import common.exceptions.TraceException;

public final class PacceptableMonadFunction {
public static Boolean invoke(final OriginContext originCtx, final Object expr) {
// The top node is passed as the context to both pattern matchers, because the function has no
// enclosing tree node of its own to use.
final DecoratedNode context = TopNode.singleton;
try {
return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
  public final Boolean eval() {
    final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
      public final common.DecoratedNode eval() {
        // Forcing expr here means a thunk argument is evaluated only when matching begins; a value
        // that is not a DecoratedNode fails this cast and surfaces as the TraceException below.
        return ((common.DecoratedNode)(common.Util.demand(expr)));
      }
    });
    return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
      public final Boolean eval() {
        // A failed match yields false; the error value is built lazily and never forced.
        final common.Thunk<Boolean> __SV_LOCAL_matchFail = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
              public final Boolean eval() {
                new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    return common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads:Util.sv:81:2\n")));
                  }
                });
                return false;
              }
            }).eval());
          }
        });
        return (new common.PatternLazy<common.DecoratedNode, Boolean>() {
          public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
            // Each pass tests the current node and, if it is not a function reference, moves to
            // its forward, so a production that forwards to a function reference still matches.
            while (true) {
              final common.DecoratedNode scrutinee = scrutineeIter;
              final common.Node scrutineeNode = scrutinee.getNode();
              // Only a function reference leads on; its first child holds the qualified name,
              // which the inner matcher examines.
              if (scrutineeNode instanceof silver.compiler.definition.core.PfunctionReference) {
                final common.Thunk<common.DecoratedNode> qNameChild = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                  public final common.DecoratedNode eval() {
                    return ((common.DecoratedNode)(scrutinee.childDecorated(0)));
                  }
                });
                return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    // Inner failures delegate to the outer fallback, so a function reference whose
                    // name is not, after following forwards, a plain identifier also yields false.
                    final common.Thunk<Boolean> __SV_LOCAL_matchFail2 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        return (Boolean)(__SV_LOCAL_matchFail.eval());
                      }
                    });
                    return (new common.PatternLazy<common.DecoratedNode, Boolean>() {
                      public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                        while (true) {
                          final common.DecoratedNode scrutinee = scrutineeIter;
                          final common.Node scrutineeNode = scrutinee.getNode();
                          // A plain identifier is required; its first child is the Name whose name
                          // attribute is read below.
                          if (scrutineeNode instanceof silver.compiler.definition.core.PqNameId) {
                            final common.Thunk<common.DecoratedNode> nameChild = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                              public final common.DecoratedNode eval() {
                                return ((common.DecoratedNode)(scrutinee.childDecorated(0)));
                              }
                            });
                            return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                final common.Thunk<Boolean> __SV_LOCAL_matchFail3 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    return (Boolean)(__SV_LOCAL_matchFail2.eval());
                                  }
                                });
                                return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    final common.Thunk<common.DecoratedNode> name = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                      public final common.DecoratedNode eval() {
                                        return ((common.DecoratedNode)(nameChild.eval()));
                                      }
                                    });
                                    // Exact string equality on the synthesized name: a name of
                                    // silver:core:alt gives true, while any other text, for
                                    // example alt on its own, gives false.
                                    final Boolean result = 
                                    ((common.StringCatter)((common.DecoratedNode)(name.eval())).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString().equals(new common.StringCatter("silver:core:alt").toString());
                                    return Boolean.valueOf(result);
                                  }
                                }).eval());
                              }
                            }).eval());
                          }
                          // The qualified name is followed through its forwards the same way; once
                          // a node has no forward, the match gives up and returns false through
                          // the fallback.
                          if (!scrutinee.getNode().hasForward()) {
                            return (Boolean)(__SV_LOCAL_matchFail2.eval());
                          }
                          else {
                            scrutineeIter = scrutinee.forward();
                          }
                        }
                      }
                    }.eval(context, qNameChild.eval()));
                  }
                }).eval());
              }
              // Reaching here means the current node is not a function reference, and with no
              // forward left the result is false.
              if (!scrutinee.getNode().hasForward()) {
                return (Boolean)(__SV_LOCAL_matchFail.eval());
              }
              else {
                scrutineeIter = scrutinee.forward();
              }
            }
          }
        }.eval(context, matchExpr.eval()));
      }
    }).eval());
  }
})).eval();
} catch (Throwable t) {
// Any exception during evaluation, including a failed cast, is rethrown wrapped with this
// function's full name so traces show where it arose.
throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:acceptableMonadFunction", t);
}
}
/**
 * Shared factory instance through which the runtime calls this function generically.
 */
public static final common.NodeFactory<Boolean> factory = new Factory();

public static final class Factory extends common.NodeFactory<Boolean> {
public Factory() {}
/**
 * Only the first child, the expression, is used; the named-argument array is ignored.
 */
public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
return PacceptableMonadFunction.invoke(originCtx, children[0]);
}
public final common.AppTypeRep getType() {
// Type descriptor: a one-argument function from decorated Expr to Boolean, with no named
// parameters.
return (common.AppTypeRep)(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.BaseTypeRep("Boolean")));
}
public final String toString() {
return "silver:compiler:extension:implicit_monads:acceptableMonadFunction";
}
}
}
