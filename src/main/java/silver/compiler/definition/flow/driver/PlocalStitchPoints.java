/*
 * Computes a list of stitch points from an environment and a list of FlowDef values. The public
 * invoke flat-maps a lambda over the list, and the lambda pattern-matches each definition. An
 * anonScrutineeEq or holeEq definition whose isNt flag is true is handed to
 * PnonterminalStitchPoints with its type name and a vertex type. Every other definition, including
 * one of those two with isNt false, falls through a chain of fail thunks to an empty list.
 * Children and intermediate values are wrapped in thunks, and a throwable raised during the call
 * is rethrown as a TraceException naming the function; Factory exposes the same function as a
 * value applied to a children array.
 */
package silver.compiler.definition.flow.driver;

import common.ConsCell;
import common.NodeFactory;
import common.PatternLazy;
import common.Util;

import silver.compiler.definition.flow.ast.PanonScrutineeVertexType;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;

/**
 * Holds only static members: the invoke entry point and the factory instance that forwards to it.
 */
public final class PlocalStitchPoints{

  /**
   * realEnv is handed through unchanged to each PnonterminalStitchPoints call, and ds is the list
   * of flow definitions to scan. The result is the per-definition stitch-point lists joined
   * together, with definitions that do not match adding nothing.
   */
  public static common.ConsCell invoke(final common.OriginContext originCtx, Object realEnv, Object ds) {
    // A function has no enclosing decorated node, so the shared top-node singleton is used as the
    // context passed to each pattern match below.
    common.DecoratedNode context = common.TopNode.singleton;
    // Errors thrown while this call evaluates, including those from the delegated stitch-point
    // calls, are caught at the bottom and rewrapped with this function's name.
    try {
      // flatMap applies the anonymous NodeFactory to each element of ds and joins the resulting
      // lists using the Monoid instance built from the list Plus instance. For example, if d1
      // yields [p, q], d2 yields [] and d3 yields [r], then ds = [d1, d2, d3] gives [p, q] joined
      // with [] and [r].
      return (common.ConsCell)Util.<common.ConsCell>uncheckedCast(silver.core.PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<common.ConsCell>() {
      // The lambda receives one FlowDef as args[0]; namedApplicable is not read.
      public final common.ConsCell invoke(final common.OriginContext originCtx, Object[] args, Object[] namedApplicable) {
        // Each nested Thunk here has eval called on it at once, so the wrapping only scopes the
        // local bindings declared inside it and does not postpone the match.
        return (common.ConsCell)new common.Thunk<common.ConsCell>(
          new common.Thunk.Evaluable<common.ConsCell>() {
          public final common.ConsCell eval() {
            // flowDef defers reading the argument until the pattern match at the bottom of this
            // block forces it.
            final common.Thunk<silver.compiler.definition.flow.ast.NFlowDef> flowDef = new common.Thunk<silver.compiler.definition.flow.ast.NFlowDef>(
              new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NFlowDef>() {
              public final silver.compiler.definition.flow.ast.NFlowDef eval() {
                // The single positional argument is read through demandIndex and cast to FlowDef.
                return (silver.compiler.definition.flow.ast.NFlowDef)Util.demandIndex(args, 0);
                }
              });
            // This wrapper keeps failAll in scope for both constructor branches below; it is
            // evaluated immediately, like the thunks around the match.
            return (common.ConsCell)new common.Thunk<common.ConsCell>(
              new common.Thunk.Evaluable<common.ConsCell>() {
              public final common.ConsCell eval() {
                // failAll is the last fallback shared by every failing path. A definition that is
                // neither constructor, or one whose isNt flag is false, reaches it through its
                // chain of fail thunks.
                final common.Thunk<common.ConsCell> failAll = new common.Thunk<common.ConsCell>(
                  new common.Thunk.Evaluable<common.ConsCell>() {
                  public final common.ConsCell eval() {
                    return (common.ConsCell)new common.Thunk<common.ConsCell>(
                      new common.Thunk.Evaluable<common.ConsCell>() {
                      public final common.ConsCell eval() {
                        // The error thunk is never forced, so an unmatched definition yields no stitch points
                        new common.Thunk<common.ConsCell>(
                          new common.Thunk.Evaluable<common.ConsCell>() {
                          public final common.ConsCell eval() {
                            return (common.ConsCell)Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver:ProductionGraph.sv:594:4\n")));
                            }
                          });
                        return ConsCell.nil;
                        }
                      }).eval();
                    }
                  });
                // Outer match on the constructor of the flow definition. The first instanceof test
                // that succeeds picks the branch, and a definition matching neither reaches
                // failAll at the end.
                return new PatternLazy<silver.compiler.definition.flow.ast.NFlowDef,common.ConsCell>() {

                  // scrutineeIter is the forced FlowDef, and context is the top-node singleton
                  // from invoke.
                  public final common.ConsCell eval(common.DecoratedNode context, silver.compiler.definition.flow.ast.NFlowDef scrutineeIter) {
                    silver.compiler.definition.flow.ast.NFlowDef scrutineeNode = scrutineeIter;
                    // anonScrutineeEq branch: all eight children are bound as thunks, so each read
                    // from the node is deferred until its thunk is forced.
                    if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PanonScrutineeEq) {
                      // Each child thunk casts scrutineeNode back to PanonScrutineeEq. The cast
                      // holds because the surrounding instanceof test has already passed.
                      final common.Thunk<common.StringCatter> prod = new common.Thunk<common.StringCatter>(
                        new common.Thunk.Evaluable<common.StringCatter>() {
                        public final common.StringCatter eval() {
                          return ((silver.compiler.definition.flow.ast.PanonScrutineeEq)scrutineeNode).getChild_prod();
                          }
                        });
                      final common.Thunk<common.StringCatter> fName = new common.Thunk<common.StringCatter>(
                        new common.Thunk.Evaluable<common.StringCatter>() {
                        public final common.StringCatter eval() {
                          return ((silver.compiler.definition.flow.ast.PanonScrutineeEq)scrutineeNode).getChild_fName();
                          }
                        });
                      final common.Thunk<common.StringCatter> tN = new common.Thunk<common.StringCatter>(
                        new common.Thunk.Evaluable<common.StringCatter>() {
                        public final common.StringCatter eval() {
                          return ((silver.compiler.definition.flow.ast.PanonScrutineeEq)scrutineeNode).getChild_typeName();
                          }
                        });
                      // isNt decides the inner match below: true leads to the stitch-point call,
                      // and false leads to the fallback chain.
                      final common.Thunk<Boolean> isNt = new common.Thunk<Boolean>(
                        new common.Thunk.Evaluable<Boolean>() {
                        public final Boolean eval() {
                          return ((silver.compiler.definition.flow.ast.PanonScrutineeEq)scrutineeNode).getChild_isNt();
                          }
                        });
                      final common.Thunk<common.ConsCell> refSet = new common.Thunk<common.ConsCell>(
                        new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          return ((silver.compiler.definition.flow.ast.PanonScrutineeEq)scrutineeNode).getChild_refSet();
                          }
                        });
                      final common.Thunk<common.StringCatter> gram = new common.Thunk<common.StringCatter>(
                        new common.Thunk.Evaluable<common.StringCatter>() {
                        public final common.StringCatter eval() {
                          return ((silver.compiler.definition.flow.ast.PanonScrutineeEq)scrutineeNode).getChild_gram();
                          }
                        });
                      // loc, gram, typeName and fName are the children that feed the delegated
                      // call; they are rebound further in as l, g, t and f.
                      final common.Thunk<silver.core.NLocation> loc = new common.Thunk<silver.core.NLocation>(
                        new common.Thunk.Evaluable<silver.core.NLocation>() {
                        public final silver.core.NLocation eval() {
                          return ((silver.compiler.definition.flow.ast.PanonScrutineeEq)scrutineeNode).getChild_loc();
                          }
                        });
                      final common.Thunk<common.ConsCell> deps = new common.Thunk<common.ConsCell>(
                        new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          return ((silver.compiler.definition.flow.ast.PanonScrutineeEq)scrutineeNode).getChild_deps();
                          }
                        });
                      // Each nested thunk below declares one fallback that forwards to the
                      // previous one, so the chain grows one link per level and always ends at
                      // failAll.
                      return (common.ConsCell)new common.Thunk<common.ConsCell>(
                        new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          // fail1 forwards to failAll, so forcing it produces the empty list.
                          common.Thunk<common.ConsCell> fail1 = new common.Thunk<common.ConsCell>(
                            new common.Thunk.Evaluable<common.ConsCell>() {
                            public final common.ConsCell eval() {
                              return (common.ConsCell)failAll.eval();
                              }
                            });
                          // fail2 forwards to fail1, one more link toward failAll.
                          return (common.ConsCell)new common.Thunk<common.ConsCell>(
                            new common.Thunk.Evaluable<common.ConsCell>() {
                            public final common.ConsCell eval() {
                              common.Thunk<common.ConsCell> fail2 = new common.Thunk<common.ConsCell>(
                                new common.Thunk.Evaluable<common.ConsCell>() {
                                public final common.ConsCell eval() {
                                  return (common.ConsCell)fail1.eval();
                                  }
                                });
                              return (common.ConsCell)new common.Thunk<common.ConsCell>(
                                new common.Thunk.Evaluable<common.ConsCell>() {
                                public final common.ConsCell eval() {
                                  // fail3 forwards to fail2, which keeps the chain intact for
                                  // fail4 below.
                                  common.Thunk<common.ConsCell> fail3 = new common.Thunk<common.ConsCell>(
                                    new common.Thunk.Evaluable<common.ConsCell>() {
                                    public final common.ConsCell eval() {
                                      return (common.ConsCell)fail2.eval();
                                      }
                                    });
                                  return (common.ConsCell)new common.Thunk<common.ConsCell>(
                                    new common.Thunk.Evaluable<common.ConsCell>() {
                                    public final common.ConsCell eval() {
                                      // fail4 is the fallback the Boolean match uses when isNt is
                                      // false.
                                      common.Thunk<common.ConsCell> fail4 = new common.Thunk<common.ConsCell>(
                                        new common.Thunk.Evaluable<common.ConsCell>() {
                                        public final common.ConsCell eval() {
                                          return (common.ConsCell)fail3.eval();
                                          }
                                        });
                                      // Inner match on the Boolean isNt flag, evaluated right away
                                      // with the forced flag.
                                      return new PatternLazy<Boolean,common.ConsCell>() {

                                        // The flag arrives boxed, and the if test unboxes it; a
                                        // null flag would throw NullPointerException there.
                                        public final common.ConsCell eval(common.DecoratedNode context, Boolean scrutineeIter) {
                                          Boolean scrutinee = scrutineeIter;
                                          // isNt true: the stitch points for this definition come
                                          // from the nested block below.
                                          if (scrutinee) {
                                            return (common.ConsCell)new common.Thunk<common.ConsCell>(
                                              new common.Thunk.Evaluable<common.ConsCell>() {
                                              public final common.ConsCell eval() {
                                                // fail5 through fail7 extend the same forwarding
                                                // chain back through fail4 to failAll.
                                                common.Thunk<common.ConsCell> fail5 = new common.Thunk<common.ConsCell>(
                                                  new common.Thunk.Evaluable<common.ConsCell>() {
                                                  public final common.ConsCell eval() {
                                                    return (common.ConsCell)fail4.eval();
                                                    }
                                                  });
                                                return (common.ConsCell)new common.Thunk<common.ConsCell>(
                                                  new common.Thunk.Evaluable<common.ConsCell>() {
                                                  public final common.ConsCell eval() {
                                                    common.Thunk<common.ConsCell> fail6 = new common.Thunk<common.ConsCell>(
                                                      new common.Thunk.Evaluable<common.ConsCell>() {
                                                      public final common.ConsCell eval() {
                                                        return (common.ConsCell)fail5.eval();
                                                        }
                                                      });
                                                    return (common.ConsCell)new common.Thunk<common.ConsCell>(
                                                      new common.Thunk.Evaluable<common.ConsCell>() {
                                                      public final common.ConsCell eval() {
                                                        common.Thunk<common.ConsCell> fail7 = new common.Thunk<common.ConsCell>(
                                                          new common.Thunk.Evaluable<common.ConsCell>() {
                                                          public final common.ConsCell eval() {
                                                            return (common.ConsCell)fail6.eval();
                                                            }
                                                          });
                                                        return (common.ConsCell)new common.Thunk<common.ConsCell>(
                                                          new common.Thunk.Evaluable<common.ConsCell>() {
                                                          public final common.ConsCell eval() {
                                                            new common.Thunk<common.ConsCell>(
                                                              new common.Thunk.Evaluable<common.ConsCell>() {
                                                              public final common.ConsCell eval() {
                                                                return (common.ConsCell)fail7.eval();
                                                                }
                                                              });
                                                            return (common.ConsCell)new common.Thunk<common.ConsCell>(
                                                              new common.Thunk.Evaluable<common.ConsCell>() {
                                                              // The next four bindings alias loc, gram, typeName
                                                              // and fName as l, g, t and f without forcing them.
                                                              public final common.ConsCell eval() {
                                                                // RHS:l
                                                                final common.Thunk<silver.core.NLocation> l = new common.Thunk<silver.core.NLocation>(
                                                                  new common.Thunk.Evaluable<silver.core.NLocation>() {
                                                                  public final silver.core.NLocation eval() {
                                                                    return (silver.core.NLocation)loc.eval();
                                                                    }
                                                                  });
                                                                return (common.ConsCell)new common.Thunk<common.ConsCell>(
                                                                  new common.Thunk.Evaluable<common.ConsCell>() {
                                                                  public final common.ConsCell eval() {
                                                                    // RHS:g
                                                                    final common.Thunk<common.StringCatter> g = new common.Thunk<common.StringCatter>(
                                                                      new common.Thunk.Evaluable<common.StringCatter>() {
                                                                      public final common.StringCatter eval() {
                                                                        return (common.StringCatter)gram.eval();
                                                                        }
                                                                      });
                                                                    return (common.ConsCell)new common.Thunk<common.ConsCell>(
                                                                      new common.Thunk.Evaluable<common.ConsCell>() {
                                                                      public final common.ConsCell eval() {
                                                                        // RHS:t
                                                                        final common.Thunk<common.StringCatter> t = new common.Thunk<common.StringCatter>(
                                                                          new common.Thunk.Evaluable<common.StringCatter>() {
                                                                          public final common.StringCatter eval() {
                                                                            return (common.StringCatter)tN.eval();
                                                                            }
                                                                          });
                                                                        return (common.ConsCell)new common.Thunk<common.ConsCell>(
                                                                          new common.Thunk.Evaluable<common.ConsCell>() {
                                                                          public final common.ConsCell eval() {
                                                                            // RHS:f
                                                                            final common.Thunk<common.StringCatter> f = new common.Thunk<common.StringCatter>(
                                                                              new common.Thunk.Evaluable<common.StringCatter>() {
                                                                              public final common.StringCatter eval() {
                                                                                return (common.StringCatter)fName.eval();
                                                                                }
                                                                              });
                                                                            // A vertex type is built from a false first argument
                                                                            // plus f, g and l, and PnonterminalStitchPoints is
                                                                            // asked for the stitch points of type name t under
                                                                            // that vertex, with realEnv passed through. The list
                                                                            // it returns is this definition's whole contribution
                                                                            // to the flatMap result.
                                                                            return PnonterminalStitchPoints.invoke(originCtx, realEnv, t, new PanonScrutineeVertexType(false, f, g, l));
                                                                            }
                                                                          }).eval();
                                                                        }
                                                                      }).eval();
                                                                    }
                                                                  }).eval();
                                                                }
                                                              }).eval();
                                                            }
                                                          }).eval();
                                                        }
                                                      }).eval();
                                                    }
                                                  }).eval();
                                                }
                                              }).eval();
                                            }
                                          // isNt is false, so the definition contributes nothing:
                                          // fail4 resolves through fail3, fail2 and fail1 to
                                          // failAll and its empty list.
                                          return (common.ConsCell)fail4.eval();
                                          }
                                        }.eval(context, (Boolean)isNt.eval());
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                    // holeEq branch, reached only when the definition is not an anonScrutineeEq.
                    // Its children carry a ready-made vertex type vt instead of the parts used to
                    // build one in the branch above.
                    if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PholeEq) {
                      // As in the first branch, each child thunk casts to PholeEq, which the
                      // instanceof test has just confirmed.
                      final common.Thunk<common.StringCatter> prod2 = new common.Thunk<common.StringCatter>(
                        new common.Thunk.Evaluable<common.StringCatter>() {
                        public final common.StringCatter eval() {
                          return ((silver.compiler.definition.flow.ast.PholeEq)scrutineeNode).getChild_prod();
                          }
                        });
                      final common.Thunk<common.StringCatter> tN3 = new common.Thunk<common.StringCatter>(
                        new common.Thunk.Evaluable<common.StringCatter>() {
                        public final common.StringCatter eval() {
                          return ((silver.compiler.definition.flow.ast.PholeEq)scrutineeNode).getChild_typeName();
                          }
                        });
                      // isNt2 drives the inner match for this branch just as isNt does for the
                      // first.
                      final common.Thunk<Boolean> isNt2 = new common.Thunk<Boolean>(
                        new common.Thunk.Evaluable<Boolean>() {
                        public final Boolean eval() {
                          return ((silver.compiler.definition.flow.ast.PholeEq)scrutineeNode).getChild_isNt();
                          }
                        });
                      final common.Thunk<silver.compiler.definition.flow.ast.NVertexType> vt = new common.Thunk<silver.compiler.definition.flow.ast.NVertexType>(
                        new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NVertexType>() {
                        public final silver.compiler.definition.flow.ast.NVertexType eval() {
                          return ((silver.compiler.definition.flow.ast.PholeEq)scrutineeNode).getChild_vt();
                          }
                        });
                      final common.Thunk<common.ConsCell> deps2 = new common.Thunk<common.ConsCell>(
                        new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          return ((silver.compiler.definition.flow.ast.PholeEq)scrutineeNode).getChild_deps();
                          }
                        });
                      return (common.ConsCell)new common.Thunk<common.ConsCell>(
                        new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          // fail8 forwards to failAll and starts this branch's own fallback chain.
                          common.Thunk<common.ConsCell> fail8 = new common.Thunk<common.ConsCell>(
                            new common.Thunk.Evaluable<common.ConsCell>() {
                            public final common.ConsCell eval() {
                              return (common.ConsCell)failAll.eval();
                              }
                            });
                          return (common.ConsCell)new common.Thunk<common.ConsCell>(
                            new common.Thunk.Evaluable<common.ConsCell>() {
                            public final common.ConsCell eval() {
                              // fail9 forwards to fail8.
                              common.Thunk<common.ConsCell> fail9 = new common.Thunk<common.ConsCell>(
                                new common.Thunk.Evaluable<common.ConsCell>() {
                                public final common.ConsCell eval() {
                                  return (common.ConsCell)fail8.eval();
                                  }
                                });
                              return (common.ConsCell)new common.Thunk<common.ConsCell>(
                                new common.Thunk.Evaluable<common.ConsCell>() {
                                public final common.ConsCell eval() {
                                  // fail10 forwards to fail9 and is the fallback the Boolean match
                                  // uses when isNt2 is false.
                                  common.Thunk<common.ConsCell> fail10 = new common.Thunk<common.ConsCell>(
                                    new common.Thunk.Evaluable<common.ConsCell>() {
                                    public final common.ConsCell eval() {
                                      return (common.ConsCell)fail9.eval();
                                      }
                                    });
                                  // Inner match on isNt2, run immediately with the forced flag. A
                                  // null value would throw NullPointerException when it is unboxed
                                  // at the if test.
                                  return new PatternLazy<Boolean,common.ConsCell>() {

                                    public final common.ConsCell eval(common.DecoratedNode context, Boolean scrutineeIter) {
                                      Boolean scrutinee = scrutineeIter;
                                      if (scrutinee) {
                                        return (common.ConsCell)new common.Thunk<common.ConsCell>(
                                          new common.Thunk.Evaluable<common.ConsCell>() {
                                          public final common.ConsCell eval() {
                                            // fail11 continues the chain back through fail10 to
                                            // failAll.
                                            common.Thunk<common.ConsCell> fail11 = new common.Thunk<common.ConsCell>(
                                              new common.Thunk.Evaluable<common.ConsCell>() {
                                              public final common.ConsCell eval() {
                                                return (common.ConsCell)fail10.eval();
                                                }
                                              });
                                            return (common.ConsCell)new common.Thunk<common.ConsCell>(
                                              new common.Thunk.Evaluable<common.ConsCell>() {
                                              public final common.ConsCell eval() {
                                                new common.Thunk<common.ConsCell>(
                                                  new common.Thunk.Evaluable<common.ConsCell>() {
                                                  public final common.ConsCell eval() {
                                                    return (common.ConsCell)fail11.eval();
                                                    }
                                                  });
                                                return (common.ConsCell)new common.Thunk<common.ConsCell>(
                                                  new common.Thunk.Evaluable<common.ConsCell>() {
                                                  public final common.ConsCell eval() {
                                                    // vtCopy and tNCopy are thunk aliases of vt and tN3,
                                                    // so the vertex type and type name are read from the
                                                    // node only when they are forced.
                                                    common.Thunk<silver.compiler.definition.flow.ast.NVertexType> vtCopy = new common.Thunk<silver.compiler.definition.flow.ast.NVertexType>(
                                                      new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NVertexType>() {
                                                      public final silver.compiler.definition.flow.ast.NVertexType eval() {
                                                        return (silver.compiler.definition.flow.ast.NVertexType)vt.eval();
                                                        }
                                                      });
                                                    return (common.ConsCell)new common.Thunk<common.ConsCell>(
                                                      new common.Thunk.Evaluable<common.ConsCell>() {
                                                      public final common.ConsCell eval() {
                                                        common.Thunk<common.StringCatter> tNCopy = new common.Thunk<common.StringCatter>(
                                                          new common.Thunk.Evaluable<common.StringCatter>() {
                                                          public final common.StringCatter eval() {
                                                            return (common.StringCatter)tN3.eval();
                                                            }
                                                          });
                                                        // Unlike the first branch, this one passes through
                                                        // the vertex type stored in the holeEq definition as
                                                        // it is instead of building one here. The type name
                                                        // and realEnv are passed in the same way.
                                                        return PnonterminalStitchPoints.invoke(originCtx, realEnv, tNCopy, vtCopy);
                                                        }
                                                      }).eval();
                                                    }
                                                  }).eval();
                                                }
                                              }).eval();
                                            }
                                          }).eval();
                                        }
                                      // isNt2 is false, so fail10 forwards through fail9 and fail8
                                      // to failAll and the definition adds an empty list.
                                      return (common.ConsCell)fail10.eval();
                                      }
                                    }.eval(context, (Boolean)isNt2.eval());
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                    // Reached for any FlowDef that is neither PanonScrutineeEq nor PholeEq; such a
                    // definition contributes an empty list.
                    return (common.ConsCell)failAll.eval();
                    }
                  }.eval(context, (silver.compiler.definition.flow.ast.NFlowDef)flowDef.eval());
                }
              }).eval();
            }
          }).eval();
        }
      // Reports the lambda's type as a one-argument function from FlowDef to a list of
      // StitchPoint, which matches what every branch returns.
      public final common.TypeRep getType() {
        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")));
      }
      // Label shown when the lambda is printed; it names the source position of the lambda.
      public final String toString() {
        return "lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:593:10";
      }
    }, ds));
    } catch (Throwable t) {
      // The wrapper keeps the original throwable as its cause and adds the function name, so a
      // failure inside flatMap or a delegated call shows this function on the trace.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:localStitchPoints", t);
    }
  }

  /**
   * Shared factory instance through which the function can be passed around and applied as a
   * value.
   */
  public static final NodeFactory<common.ConsCell> factory = new Factory();

  /**
   * Adapts the static invoke to the NodeFactory interface used for function values.
   */
  public static final class Factory extends NodeFactory<common.ConsCell> {
    public Factory() {}
    /**
     * Expects two positional children: the environment first and the definition list second. A
     * shorter array throws ArrayIndexOutOfBoundsException before invoke runs, and named arguments
     * are not read.
     */
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PlocalStitchPoints.invoke(originCtx, children[0], children[1]);
    }
    /**
     * Describes the function as taking an Env and a list of FlowDef and returning a list of
     * StitchPoint, the two-argument counterpart of the lambda's type above.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:env:Env")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")));
    }
    /**
     * Prints the fully qualified name of the function.
     */
    public final String toString() {
      return "silver:compiler:definition:flow:driver:localStitchPoints";
    }
  }
}
