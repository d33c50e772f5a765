/*
 * Turns a list of expressions into an application argument list whose order is the reverse of the
 * input. For a non-empty list it builds a snoc node from three parts: on the left, the recursive
 * result for the tail; then a synthesized comma token; on the right, the head wrapped as a present
 * argument. An empty list becomes the empty argument list. The recursive call is deferred in a
 * thunk, so deeper nodes are built only when that child is demanded. Factory exposes the function
 * to the runtime with its type, a list of Expr to AppExprs.
 */
package silver.compiler.extension.implicit_monads;

import common.DecoratedNode;
import common.OriginContext;
import common.TopNode;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NAppExprs;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PemptyAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TComma_t;
import silver.core.NLocation;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;

public final class PbuildApplicationReverseArgs {
/**
 * Worked example: for [a, b, c] the result is snoc(snoc(snoc(empty, c), b), a), which reads c, b,
 * a from left to right, so callers wanting source order pass the arguments last-first.
 */
public static NAppExprs invoke(final OriginContext originCtx, final Object args) {
final DecoratedNode context = TopNode.singleton;
try {
return (NAppExprs)(new common.Thunk<NAppExprs>(new common.Thunk.Evaluable<NAppExprs>() {
  public final NAppExprs eval() {
    final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
      public final common.ConsCell eval() {
        // Forcing args yields the cons cell the matcher inspects; anything that is not a ConsCell
        // fails this cast and surfaces as the TraceException below.
        return ((common.ConsCell)(common.Util.demand(args)));
      }
    });
    return (NAppExprs)(new common.Thunk<NAppExprs>(new common.Thunk.Evaluable<NAppExprs>() {
      public final NAppExprs eval() {
        final common.Thunk<NAppExprs> __SV_LOCAL_matchFail = new common.Thunk<NAppExprs>(new common.Thunk.Evaluable<NAppExprs>() {
          public final NAppExprs eval() {
            final NAppExprs failure = 
            common.Util.<NAppExprs>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads:Util.sv:167:2\n")));
            return failure;
          }
        });
        return (new common.PatternLazy<common.ConsCell, NAppExprs>() {
          public final NAppExprs eval(final common.DecoratedNode context, common.ConsCell scrutineeIter) {
            final common.ConsCell scrutinee = scrutineeIter;
            // Non-empty case: head and tail are wrapped lazily, so neither is forced until the
            // matching child of the new node is demanded.
            if (!(scrutineeIter.nil())) {
              final common.Thunk<NExpr> patHead = new common.Thunk<NExpr>(new common.Thunk.Evaluable<NExpr>() {
                public final NExpr eval() {
                  return ((NExpr)(scrutinee.head()));
                }
              });
              final common.Thunk<common.ConsCell> patTail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                public final common.ConsCell eval() {
                  return ((common.ConsCell)(scrutinee.tail()));
                }
              });
              return (NAppExprs)(new common.Thunk<NAppExprs>(new common.Thunk.Evaluable<NAppExprs>() {
                public final NAppExprs eval() {
                  final common.Thunk<NAppExprs> __SV_LOCAL_matchFail2 = new common.Thunk<NAppExprs>(new common.Thunk.Evaluable<NAppExprs>() {
                    public final NAppExprs eval() {
                      return ((NAppExprs)(__SV_LOCAL_matchFail.eval()));
                    }
                  });
                  return (NAppExprs)(new common.Thunk<NAppExprs>(new common.Thunk.Evaluable<NAppExprs>() {
                    public final NAppExprs eval() {
                      new common.Thunk<NAppExprs>(new common.Thunk.Evaluable<NAppExprs>() {
                        public final NAppExprs eval() {
                          return ((NAppExprs)(__SV_LOCAL_matchFail2.eval()));
                        }
                      });
                      return (NAppExprs)(new common.Thunk<NAppExprs>(new common.Thunk.Evaluable<NAppExprs>() {
                        public final NAppExprs eval() {
                          final common.Thunk<common.ConsCell> tl = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                            public final common.ConsCell eval() {
                              return ((common.ConsCell)(patTail.eval()));
                            }
                          });
                          return (NAppExprs)(new common.Thunk<NAppExprs>(new common.Thunk.Evaluable<NAppExprs>() {
                            public final NAppExprs eval() {
                              final common.Thunk<NExpr> hd = new common.Thunk<NExpr>(new common.Thunk.Evaluable<NExpr>() {
                                public final NExpr eval() {
                                  return ((NExpr)(patHead.eval()));
                                }
                              });
                              // Each new node gets its own construction origin from originCtx, and
                              // placing the recursion on the tail in the left child is what
                              // reverses the order.
                              final NAppExprs snoc = 
                              new PsnocAppExprs(originCtx.makeNewConstructionOrigin(true), false, (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // Once the whole result is forced, the recursion depth equals
                                  // the list length, with one nested snoc per element.
                                  return PbuildApplicationReverseArgs.invoke(originCtx, tl);
                                }
                              })), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // The comma is a synthesized token with text "," located where
                                  // the ambient origin was parsed, or at the bogus location when
                                  // fromMaybe finds no parsed location.
                                  final Object comma = 
                                  new TComma_t(new common.StringCatter(","), (common.Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx, (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return PbogusLoc.invoke(originCtx);
                                    }
                                  })), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      final Object parsedLoc = 
                                      PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                      return parsedLoc;
                                    }
                                  }))))));
                                  return comma;
                                }
                              })), new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, hd));
                              return snoc;
                            }
                          }).eval());
                        }
                      }).eval());
                    }
                  }).eval());
                }
              }).eval());
            }
            // The non-empty branch always returns, so this test catches the empty list and ends
            // the recursion with an empty argument list.
            if (scrutinee.nil()) {
              return new PemptyAppExprs(originCtx.makeNewConstructionOrigin(true), false);
            }
            return ((NAppExprs)(__SV_LOCAL_matchFail.eval()));
          }
        }.eval(context, matchExpr.eval()));
      }
    }).eval());
  }
})).eval();
} catch (Throwable t) {
// Any exception raised while building the top node is rethrown with this function's full name
// attached.
throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildApplicationReverseArgs", t);
}
}
/**
 * Single shared factory used when the function is called through the runtime's generic interface.
 */
public static final common.NodeFactory<NAppExprs> factory = new Factory();

public static final class Factory extends common.NodeFactory<NAppExprs> {
public Factory() {}
public final NAppExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
// Passes only the first child, the expression list; the named-argument array is ignored.
return PbuildApplicationReverseArgs.invoke(originCtx, children[0]);
}
public final common.AppTypeRep getType() {
// Declares the type as a one-argument function from a list of Expr to AppExprs.
return (common.AppTypeRep)(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.BaseTypeRep("silver:compiler:definition:core:AppExprs")));
}
public final String toString() {
return "silver:compiler:extension:implicit_monads:buildApplicationReverseArgs";
}
}
}
