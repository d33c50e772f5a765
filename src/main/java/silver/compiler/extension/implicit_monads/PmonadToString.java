/*
 * Produces a display string for a monadic type by keeping its outer type constructor and printing
 * a placeholder in place of its last argument. The input first has its decoration dropped and is
 * then decorated against the top node. The result is pattern-matched against an application type,
 * following forwards until one matches. A type that is not an application at any step raises an
 * error naming the pretty-printed input. Every step is wrapped in lazy thunks, so children and the
 * error message are built only when needed.
 */
package silver.compiler.extension.implicit_monads;

import common.TopNode;

public final class PmonadToString {
  /**
   * The result comes from evaluating the outer thunk at once, so the call is strict even though
   * the inner steps are lazy.
   */
  public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_ty) {
    // The top-level singleton is the decoration context for the dropped-decoration type, since a
    // plain function has no enclosing node of its own.
    final common.DecoratedNode context = TopNode.singleton;
    try {
  
      return ((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
        @Override
        public final common.StringCatter eval() {
          // The decoration is dropped before matching, so the pattern sees the bare type node and
          // not a decorated wrapper of it.
          final common.Thunk<silver.compiler.definition.type.NType> matchExpr = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
            @Override
            public final silver.compiler.definition.type.NType eval() {
              return PdropDecorated.invoke(originCtx, c_ty);
            }
          });
          return ((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
            @Override
            public final common.StringCatter eval() {
              // This is shared by the outer loop and by the inner match, and it runs only on
              // failure. The message is built with the String semigroup append as prefix ++
              // (prettyType(c_ty) ++ ")"). It prints the original c_ty, not the dropped-decoration
              // value.
              final common.Thunk<common.StringCatter> matchFail = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                @Override
                public final common.StringCatter eval() {
                  return ((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                    @Override
                    public final common.StringCatter eval() {
                      new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                        @Override
                        public final common.StringCatter eval() {
                          return (common.StringCatter)common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads:Util.sv:121:2\n")));
                        }
                      });
                      return (common.StringCatter)common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.StringCatter("Tried to get monadToString for a non-monadic type ("), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return silver.compiler.definition.type.PprettyType.invoke(originCtx, c_ty);
                                }
                              }), new common.StringCatter(")")}, null);
                            }
                          })}, null);
                        }
                      })));
                    }
                  })).eval());
                }
              });
              // This is evaluated on the freshly decorated matchExpr with no inherited attributes
              // and no forward parent.
              return new common.PatternLazy<common.DecoratedNode, common.StringCatter>() {
                @Override
                public final common.StringCatter eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                  // Try the scrutinee and then each of its forwards until a pattern matches.
                  for (;;) {
                    final common.DecoratedNode scrutinee = scrutineeIter;
                    common.Node scrutineeNode = scrutinee.getNode();
                    // An application type is the only shape accepted. Any other node falls through
                    // to the forward check below.
                    if (scrutineeNode instanceof silver.compiler.definition.type.PappType) {
                      // Child 0 is the applied constructor part. It is fetched lazily and
                      // decorated only if the printed string is demanded.
                      final common.Thunk<common.DecoratedNode> pvC = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                        @Override
                        public final common.DecoratedNode eval() {
                          return scrutinee.childDecorated(0);
                        }
                      });
                      new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                        @Override
                        public final common.DecoratedNode eval() {
                          return scrutinee.childDecorated(1);
                        }
                      });
                      return ((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                        @Override
                        public final common.StringCatter eval() {
                          // This defers to the outer failure thunk, so a failed inner match
                          // produces the same error message.
                          final common.Thunk<common.StringCatter> matchFailInner = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                            @Override
                            public final common.StringCatter eval() {
                              return (common.StringCatter)matchFail.eval();
                            }
                          });
                          return ((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                            @Override
                            public final common.StringCatter eval() {
                              new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                @Override
                                public final common.StringCatter eval() {
                                  return (common.StringCatter)matchFailInner.eval();
                                }
                              });
                              return ((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                @Override
                                public final common.StringCatter eval() {
                                  final common.Thunk<common.DecoratedNode> c = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                    @Override
                                    public final common.DecoratedNode eval() {
                                      return (common.DecoratedNode)pvC.eval();
                                    }
                                  });
                                  // This rebuilds an application of the undecorated child 0 to a
                                  // fresh nonterminal type named "_" with an empty argument list
                                  // and two false flags. Each new node gets its own construction
                                  // origin. For an input of the form appType(c, x), the printed
                                  // string is c applied to "_", and nothing from x appears in it.
                                  return silver.compiler.definition.type.PprettyType.invoke(originCtx, new silver.compiler.definition.type.PappType(originCtx.makeNewConstructionOrigin(true), false, common.Thunk.transformUndecorate(c, originCtx), new silver.compiler.definition.type.PnonterminalType(originCtx.makeNewConstructionOrigin(true), false, new common.StringCatter("_"), common.ConsCell.nil, java.lang.Boolean.valueOf(false), java.lang.Boolean.valueOf(false))));
                                }
                              })).eval());
                            }
                          })).eval());
                        }
                      })).eval());
                    }
                    // Once the current node has no forward, no candidate is left, so the failure
                    // thunk raises the error.
                    if (!scrutineeIter.getNode().hasForward()) {
                      return (common.StringCatter)matchFail.eval();
                    }
                    // This moves to the forwarded tree and retries the same pattern on it, so an
                    // extension type that forwards to an application type still matches.
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, ((common.Decorable)matchExpr.eval()).decorate(context, (common.Lazy[])null, (common.Lazy)null));
            }
          })).eval());
        }
      })).eval());
    }
    catch (final Throwable t) {
      // Any throwable from the evaluation, including the pattern-failure error, is rethrown
      // wrapped with the fully qualified function name for tracing.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadToString", t);
    }
  }
  
  /**
   * This is a single shared factory that lets the function be passed and invoked as a first-class
   * value.
   */
  public static final common.NodeFactory<common.StringCatter> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<common.StringCatter> {
    public Factory() { super(); }
    @Override
    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] c, final Object[] anno) {
      // Only the first positional argument is used, and annotations are ignored, which matches the
      // one-argument signature.
      return PmonadToString.invoke(originCtx, c[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // The runtime type is a one-parameter function from the Type nonterminal to String,
      // expressed as nested applications onto a function type constructor of arity 1 with no named
      // parameters.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String"));
    }
    @Override
    public final java.lang.String toString() {
      // This returns the same qualified name that appears in the trace message, so the two
      // identify the function consistently.
      return "silver:compiler:extension:implicit_monads:monadToString";
    }
  }
  
}
