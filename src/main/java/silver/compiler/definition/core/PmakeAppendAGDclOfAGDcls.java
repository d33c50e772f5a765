/*
 * Converts an AGDcls list into one AGDcl by pattern matching on its decorated form. A cons cell
 * becomes an appendAGDcl of the head and a lazily built conversion of the tail. A nil cell becomes
 * an emptyAGDcl. Any other node is followed through its forwards until one of those two shapes
 * appears. If no forward is left, the match fails through Perror. The nested Thunks are built and
 * evaluated at once, so only the recursive tail call is deferred.
 */
package silver.compiler.definition.core;

public final class PmakeAppendAGDclOfAGDcls
{
  /**
   * The argument is demanded and decorated against TopNode.singleton with no inherited attributes,
   * so the match sees its children as decorated nodes. Example: cons(a, cons(b, nil)) yields
   * appendAGDcl(a, thunk), and forcing that thunk yields appendAGDcl(b, thunk2), which later gives
   * emptyAGDcl.
   */
  public static NAGDcl invoke(final common.OriginContext originCtx, final Object dcls) {
    final common.DecoratedNode context = common.TopNode.singleton;
    try {
      return ((NAGDcl)(new common.Thunk<NAGDcl>(new common.Thunk.Evaluable<NAGDcl>() {
        public final NAGDcl eval() {
          final common.Thunk<NAGDcls> matchExpr = new common.Thunk<NAGDcls>(new common.Thunk.Evaluable<NAGDcls>() {
            public final NAGDcls eval() {
              return (common.Util.<NAGDcls>demand(dcls));
            }
          });
          return ((NAGDcl)(new common.Thunk<NAGDcl>(new common.Thunk.Evaluable<NAGDcl>() {
            public final NAGDcl eval() {
              final common.Thunk<NAGDcl> matchFail = new common.Thunk<NAGDcl>(new common.Thunk.Evaluable<NAGDcl>() {
                public final NAGDcl eval() {
                  // The message names the grammar source position of the match, so a failed
                  // conversion can be traced to the source of the match rather than to this Java
                  // class.
                  return common.Util.<NAGDcl>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at " + "silver:compiler:definition:core:AGDcl.sv:76:2" + "\n")));
                }
              });
              return new common.PatternLazy<common.DecoratedNode, NAGDcl>() {
                // The loop keeps the same decorated node until a case matches, replacing it only
                // with its forward at the bottom of each pass. A node that forwards to a cons or
                // nil is therefore handled like that production.
                public final NAGDcl eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                  while (true) {                    final common.DecoratedNode scrutinee = scrutineeIter;
                    final common.Node scrutineeNode = scrutinee.getNode();
                    if(scrutineeNode instanceof PconsAGDcls) {
                      // The head and tail are read from child slots 0 and 1 of the cons
                      // production, and only when first demanded.
                      final common.Thunk<common.DecoratedNode> headDcl = (new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                        public final common.DecoratedNode eval() {
                          return scrutinee.<common.DecoratedNode>childDecorated(0);
                        }
                      }));
                      final common.Thunk<common.DecoratedNode> tailDcls = (new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                        public final common.DecoratedNode eval() {
                          return scrutinee.<common.DecoratedNode>childDecorated(1);
                        }
                      }));
                      return ((NAGDcl)(new common.Thunk<NAGDcl>(new common.Thunk.Evaluable<NAGDcl>() {
                        public final NAGDcl eval() {
                          final common.Thunk<NAGDcl> innerMatchFail = new common.Thunk<NAGDcl>(new common.Thunk.Evaluable<NAGDcl>() {
                            public final NAGDcl eval() {
                              return matchFail.<NAGDcl>eval();
                            }
                          });
                          return ((NAGDcl)(new common.Thunk<NAGDcl>(new common.Thunk.Evaluable<NAGDcl>() {
                            public final NAGDcl eval() {
                              new common.Thunk<NAGDcl>(new common.Thunk.Evaluable<NAGDcl>() {
                                public final NAGDcl eval() {
                                  return innerMatchFail.<NAGDcl>eval();
                                }
                              });
                              return ((NAGDcl)(new common.Thunk<NAGDcl>(new common.Thunk.Evaluable<NAGDcl>() {
                                public final NAGDcl eval() {
                                  final common.Thunk<common.DecoratedNode> rest = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                    public final common.DecoratedNode eval() {
                                      return tailDcls.<common.DecoratedNode>eval();
                                    }
                                  });
                                  return ((NAGDcl)(new common.Thunk<NAGDcl>(new common.Thunk.Evaluable<NAGDcl>() {
                                    public final NAGDcl eval() {
                                      final common.Thunk<common.DecoratedNode> dcl = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                        public final common.DecoratedNode eval() {
                                          return headDcl.<common.DecoratedNode>eval();
                                        }
                                      });
                                      // The head is undecorated before it is stored, because the
                                      // new production takes plain trees. The second child is a
                                      // Thunk, so the rest of the list is converted only if that
                                      // child is demanded, and long lists are not walked in
                                      // advance.
                                      return new PappendAGDcl(originCtx.makeNewConstructionOrigin(true), false, (common.Thunk.<NAGDcl>transformUndecorate(dcl, originCtx)), (new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          // The recursion goes through the public invoke, so each
                                          // level has its own try block and its own trace
                                          // wrapping.
                                          return PmakeAppendAGDclOfAGDcls.invoke(originCtx, common.Thunk.transformUndecorate(rest, originCtx));
                                        }
                                      })));
                                    }
                                  })).eval());
                                }
                              })).eval());
                            }
                          })).eval());
                        }
                      })).eval());
                    }
                    if(scrutineeNode instanceof PnilAGDcls) {
                      return new PemptyAGDcl(originCtx.makeNewConstructionOrigin(true), false);
                    }
                    // Advance to the next forwarded state (if one exists, otherwise match fails).
                    if(!scrutineeIter.getNode().hasForward()) {
                      return matchFail.<NAGDcl>eval();
                    }
                    scrutineeIter = scrutineeIter.forward();
                  }}
              }.eval(context, ((common.Decorable)(matchExpr.<NAGDcls>eval())).decorate(context, (common.Lazy[])null, (common.Lazy)null));
            }
          })).eval());
        }
      })).eval());
    } catch(final Throwable t) {
      // Any failure while this function runs is wrapped so that the error trace names this
      // function. Tail thunks forced later raise their errors from their own invoke call.
      throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:definition:core:makeAppendAGDclOfAGDcls", t);
    }
  }
  /**
   * The shared factory lets this function be passed as a value and called with its single argument
   * in children[0].
   */
  static public final common.NodeFactory<NAGDcl> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PmakeAppendAGDclOfAGDcls.invoke(originCtx, children[0]);
    }
    public final common.AppTypeRep getType() {
      // The reported type is a function of one AGDcls argument that returns an AGDcl.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String [0]), new common.BaseTypeRep("silver:compiler:definition:core:AGDcls")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:makeAppendAGDclOfAGDcls";
    }
  }
}
