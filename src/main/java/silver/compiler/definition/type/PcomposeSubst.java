/*
 * Combines two substitution nodes into one. invoke matches the first argument, and then the
 * second, on whether each is a good or a bad substitution, and builds a new node from their list
 * and error children. Factory lets the function be called through the generic NodeFactory form
 * with an array of children, and it reports the function's type and qualified name. Intermediate
 * values are wrapped in Thunk objects, and most of these are evaluated on the spot. The child
 * reads and list appends given to the new node stay as thunks. A value of neither shape ends in a
 * Perror call, and any throwable is rethrown wrapped in a TraceException.
 */
package silver.compiler.definition.type;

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

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Perror;

/**
 * Holds no per-call state. The only static field is the factory, and invoke works only from its
 * two arguments and the origin context.
 */
public final class PcomposeSubst {
/**
 * One shared Factory instance, so the function can be passed around as a NodeFactory value instead
 * of being called through invoke by name.
 */
public static final NodeFactory<NSubstitution> factory = new Factory();
/**
 * Adapter from the array-of-children calling form to the static invoke. It has no fields, so the
 * single shared instance serves every call.
 */
public static final class Factory extends NodeFactory<NSubstitution>
{
  @Override
  public final NSubstitution invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // children[0] becomes s1 and children[1] becomes s2, in that order. The annotations array is
    // never read. A children array with fewer than two elements throws
    // ArrayIndexOutOfBoundsException before invoke runs.
    return (NSubstitution)PcomposeSubst.invoke(originCtx, children[0], children[1]);
  }
  @Override
  public final AppTypeRep getType() {
    // Encodes Substitution -> Substitution -> Substitution. FunctionTypeRep(2, ...) is applied by
    // one AppTypeRep layer to each of the two argument types and then to the result type, and the
    // 2 matches those two Substitution arguments.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:type:Substitution"));
  }
  @Override
  public final String toString() {
    // Returns the same fully qualified name that appears in the TraceException message at the end
    // of invoke.
    return "silver:compiler:definition:type:composeSubst";
  }
}

  // Appends the substitution lists of both arguments; the result is bad if either argument is bad, keeping its errors.
  public static NSubstitution invoke(final OriginContext originCtx, Object s1, Object s2) {
    // invoke is static and has no node of its own, so the shared TopNode.singleton is the context
    // handed to each PatternLazy.eval below.
    final DecoratedNode context = TopNode.singleton;
    // Everything run directly by invoke sits inside this try. Errors from demanding an argument,
    // from a failed cast or from the Perror call therefore surface as one TraceException.
    try {
      // The outer Thunk is built and then at once evaluated by the trailing .eval(), so invoke
      // returns a finished NSubstitution rather than a Thunk. The same build-then-eval wrapping
      // repeats at each nesting level below.
      return (NSubstitution) new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
        public final NSubstitution eval() {
          // s1 is typed Object, so it goes through Util.demand and a cast to NSubstitution before
          // it can be matched. This thunk is evaluated as the scrutinee of the first PatternLazy.
          final Thunk<NSubstitution> matchExpr1 = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
            public final NSubstitution eval() {
              return (NSubstitution) Util.demand(s1);
            }
          });
          return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
            public final NSubstitution eval() {
              // s2 is demanded only here, inside a branch of the match on s1. If s1 is neither a
              // PbadSubst nor a PgoodSubst, the match fails before s2 is ever demanded.
              final Thunk<NSubstitution> matchExpr2 = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                public final NSubstitution eval() {
                  return (NSubstitution) Util.demand(s2);
                }
              });
              return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                public final NSubstitution eval() {
                  // This is the fallback for every failed case. Each failureN thunk below
                  // forwards, directly or through a chain, to this one, which calls Perror with a
                  // message naming the source location of the match.
                  final Thunk<NSubstitution> failure = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                    public final NSubstitution eval() {
                      return (NSubstitution) Util.<NSubstitution>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:type:Substitutions.sv:41:2\n")));
                    }
                  });
                  // Matches on s1, testing the bad shape first and then the good shape. Each case
                  // returns from inside its branch, so the final failure call is reached only when
                  // s1 is neither shape.
                  return new PatternLazy<NSubstitution, NSubstitution>() {
                    public final NSubstitution eval(final DecoratedNode context, final NSubstitution scrutineeIter) {
                      final NSubstitution scrutineeNode = scrutineeIter;
                      // Case where s1 is a bad substitution. Its list and error children are
                      // wrapped in thunks, so each child is read only when a later step evaluates
                      // it.
                      if (scrutineeNode instanceof PbadSubst) {
                        final Thunk<ConsCell> s1BadSublst = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            // The cast relies on the instanceof test just above, and the getter
                            // runs only when this thunk is evaluated.
                            return ((PbadSubst) scrutineeNode).getChild_sublst();
                          }
                        });
                        final Thunk<ConsCell> s1BadErrs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return ((PbadSubst) scrutineeNode).getChild_errs();
                          }
                        });
                        return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                          public final NSubstitution eval() {
                            // failure1, failure2 and failure3 each just forward to the one before.
                            // Whichever is evaluated ends in the same Perror call.
                            final Thunk<NSubstitution> failure1 = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                              public final NSubstitution eval() {
                                return (NSubstitution) failure.eval();
                              }
                            });
                            return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                              public final NSubstitution eval() {
                                final Thunk<NSubstitution> failure2 = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                  public final NSubstitution eval() {
                                    return (NSubstitution) failure1.eval();
                                  }
                                });
                                return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                  public final NSubstitution eval() {
                                    final Thunk<NSubstitution> failure3 = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                      public final NSubstitution eval() {
                                        return (NSubstitution) failure2.eval();
                                      }
                                    });
                                    // Nested match on s2 inside s1's bad case. Whatever shape s2
                                    // has here, the result stays a PbadSubst.
                                    return new PatternLazy<NSubstitution, NSubstitution>() {
                                      public final NSubstitution eval(final DecoratedNode context, final NSubstitution scrutineeIter) {
                                        final NSubstitution scrutineeNode = scrutineeIter;
                                        // Case bad/bad, the only case that appends both the lists
                                        // and the error lists.
                                        if (scrutineeNode instanceof PbadSubst) {
                                          final Thunk<ConsCell> s2BadSublst = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                            public final ConsCell eval() {
                                              // Reads the list child of the bad s2, deferred like
                                              // s1's children above.
                                              return ((PbadSubst) scrutineeNode).getChild_sublst();
                                            }
                                          });
                                          final Thunk<ConsCell> s2BadErrs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                            public final ConsCell eval() {
                                              return ((PbadSubst) scrutineeNode).getChild_errs();
                                            }
                                          });
                                          return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                            public final NSubstitution eval() {
                                              final Thunk<NSubstitution> failure4 = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                public final NSubstitution eval() {
                                                  return (NSubstitution) failure3.eval();
                                                }
                                              });
                                              return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                public final NSubstitution eval() {
                                                  new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                    public final NSubstitution eval() {
                                                      return (NSubstitution) failure4.eval();
                                                    }
                                                  });
                                                  return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                    public final NSubstitution eval() {
                                                      // s2Errs, s2Sublst and the s1Errs and s1Sublst below
                                                      // only forward to the child thunks captured earlier.
                                                      // Each adds a level of indirection but no
                                                      // computation.
                                                      final Thunk<ConsCell> s2Errs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                        public final ConsCell eval() {
                                                          return (ConsCell) s2BadErrs.eval();
                                                        }
                                                      });
                                                      return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                        public final NSubstitution eval() {
                                                          final Thunk<ConsCell> s2Sublst = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                            public final ConsCell eval() {
                                                              return (ConsCell) s2BadSublst.eval();
                                                            }
                                                          });
                                                          return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                            public final NSubstitution eval() {
                                                              final Thunk<ConsCell> s1Errs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                public final ConsCell eval() {
                                                                  return (ConsCell) s1BadErrs.eval();
                                                                }
                                                              });
                                                              return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                                public final NSubstitution eval() {
                                                                  final Thunk<ConsCell> s1Sublst = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                    public final ConsCell eval() {
                                                                      return (ConsCell) s1BadSublst.eval();
                                                                    }
                                                                  });
                                                                  // Builds bad(s1 list ++ s2 list, s1 errors ++ s2
                                                                  // errors). For example, s1 = bad([a], [e1]) and s2 =
                                                                  // bad([b], [e2]) give bad([a, b], [e1, e2]). Both
                                                                  // appends are handed over as unevaluated thunks, and
                                                                  // each builds a new List Semigroup instance to
                                                                  // obtain its append.
                                                                  return new PbadSubst(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                    // The append factory gets the two list thunks as
                                                                    // children, s1's first, so s1's entries come before
                                                                    // s2's. The annotations argument is null.
                                                                    public final Object eval() {return ((NodeFactory)Util.<NodeFactory>uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(originCtx, new Object[]{s1Sublst, s2Sublst}, null);}
                                                                  }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                    // The error lists are joined in the same order as
                                                                    // the entry lists, s1's errors before s2's.
                                                                    public final Object eval() {return ((NodeFactory)Util.<NodeFactory>uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(originCtx, new Object[]{s1Errs, s2Errs}, null);}
                                                                  }));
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
                                        // Case bad/good. Only the list child is read from the good
                                        // s2.
                                        if (scrutineeNode instanceof PgoodSubst) {
                                          final Thunk<ConsCell> s2GoodSublst = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                            public final ConsCell eval() {
                                              return ((PgoodSubst) scrutineeNode).getChild_sublst();
                                            }
                                          });
                                          return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                            public final NSubstitution eval() {
                                              new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                public final NSubstitution eval() {
                                                  return (NSubstitution) failure3.eval();
                                                }
                                              });
                                              return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                public final NSubstitution eval() {
                                                  final Thunk<ConsCell> s2Sublst = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                    public final ConsCell eval() {
                                                      return (ConsCell) s2GoodSublst.eval();
                                                    }
                                                  });
                                                  return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                    public final NSubstitution eval() {
                                                      final Thunk<ConsCell> s1Errs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                        public final ConsCell eval() {
                                                          return (ConsCell) s1BadErrs.eval();
                                                        }
                                                      });
                                                      return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                        public final NSubstitution eval() {
                                                          final Thunk<ConsCell> s1Sublst = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                            public final ConsCell eval() {
                                                              return (ConsCell) s1BadSublst.eval();
                                                            }
                                                          });
                                                          // Example: s1 = bad([a], [e1]) and s2 = good([b])
                                                          // give bad([a, b], [e1]). The result stays bad
                                                          // although s2 is good, and s1Errs is passed on as
                                                          // the error child without an append.
                                                          return new PbadSubst(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                            public final Object eval() {return ((NodeFactory)Util.<NodeFactory>uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(originCtx, new Object[]{s1Sublst, s2Sublst}, null);}
                                                          }), s1Errs);
                                                        }
                                                      }).eval();
                                                    }
                                                  }).eval();
                                                }
                                              }).eval();
                                            }
                                          }).eval();
                                        }
                                        // s2 matched neither shape inside s1's bad case. failure3
                                        // forwards through failure2 and failure1 to the Perror
                                        // call.
                                        return (NSubstitution) failure3.eval();
                                      }
                                    }.eval(context, (NSubstitution) matchExpr2.eval()); // silver:compiler:definition:type:badSubst
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // Case where s1 is a good substitution. It mirrors the bad case, with
                      // failure5 and failure6 forwarding to the shared failure thunk.
                      if (scrutineeNode instanceof PgoodSubst) {
                        final Thunk<ConsCell> s1GoodSublst = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            // Reads the list child of the good s1. Like the other child reads, it
                            // is deferred until a thunk that needs it is evaluated.
                            return ((PgoodSubst) scrutineeNode).getChild_sublst();
                          }
                        });
                        return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                          public final NSubstitution eval() {
                            final Thunk<NSubstitution> failure5 = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                              public final NSubstitution eval() {
                                return (NSubstitution) failure.eval();
                              }
                            });
                            return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                              public final NSubstitution eval() {
                                final Thunk<NSubstitution> failure6 = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                  public final NSubstitution eval() {
                                    return (NSubstitution) failure5.eval();
                                  }
                                });
                                // Nested match on s2 inside s1's good case. Here the shape of s2
                                // alone decides whether the result is good or bad.
                                return new PatternLazy<NSubstitution, NSubstitution>() {
                                  public final NSubstitution eval(final DecoratedNode context, final NSubstitution scrutineeIter) {
                                    final NSubstitution scrutineeNode = scrutineeIter;
                                    // Case good/bad. The lists are joined, and s2's errors become
                                    // the result's errors unchanged.
                                    if (scrutineeNode instanceof PbadSubst) {
                                      final Thunk<ConsCell> s2BadSublst = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                        public final ConsCell eval() {
                                          return ((PbadSubst) scrutineeNode).getChild_sublst();
                                        }
                                      });
                                      final Thunk<ConsCell> s2BadErrs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                        public final ConsCell eval() {
                                          return ((PbadSubst) scrutineeNode).getChild_errs();
                                        }
                                      });
                                      return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                        public final NSubstitution eval() {
                                          final Thunk<NSubstitution> failure7 = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                            public final NSubstitution eval() {
                                              return (NSubstitution) failure6.eval();
                                            }
                                          });
                                          return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                            public final NSubstitution eval() {
                                              new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                public final NSubstitution eval() {
                                                  return (NSubstitution) failure7.eval();
                                                }
                                              });
                                              return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                public final NSubstitution eval() {
                                                  final Thunk<ConsCell> s2Errs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                    public final ConsCell eval() {
                                                      return (ConsCell) s2BadErrs.eval();
                                                    }
                                                  });
                                                  return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                    public final NSubstitution eval() {
                                                      final Thunk<ConsCell> s2Sublst = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                        public final ConsCell eval() {
                                                          return (ConsCell) s2BadSublst.eval();
                                                        }
                                                      });
                                                      return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                        public final NSubstitution eval() {
                                                          // In this branch s1Sublst forwards to the good s1's
                                                          // list child, captured as s1GoodSublst.
                                                          final Thunk<ConsCell> s1Sublst = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                            public final ConsCell eval() {
                                                              return (ConsCell) s1GoodSublst.eval();
                                                            }
                                                          });
                                                          // Example: s1 = good([a]) and s2 = bad([b], [e2])
                                                          // give bad([a, b], [e2]). The error child is s2Errs
                                                          // itself, not an append.
                                                          return new PbadSubst(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                            public final Object eval() {return ((NodeFactory)Util.<NodeFactory>uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(originCtx, new Object[]{s1Sublst, s2Sublst}, null);}
                                                          }), s2Errs);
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
                                    // Case good/good, the only case that produces a PgoodSubst.
                                    if (scrutineeNode instanceof PgoodSubst) {
                                      final Thunk<ConsCell> s2GoodSublst = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                        public final ConsCell eval() {
                                          return ((PgoodSubst) scrutineeNode).getChild_sublst();
                                        }
                                      });
                                      return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                        public final NSubstitution eval() {
                                          new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                            public final NSubstitution eval() {
                                              return (NSubstitution) failure6.eval();
                                            }
                                          });
                                          return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                            public final NSubstitution eval() {
                                              final Thunk<ConsCell> s2Sublst = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                public final ConsCell eval() {
                                                  return (ConsCell) s2GoodSublst.eval();
                                                }
                                              });
                                              return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                                                public final NSubstitution eval() {
                                                  final Thunk<ConsCell> s1Sublst = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                    public final ConsCell eval() {
                                                      return (ConsCell) s1GoodSublst.eval();
                                                    }
                                                  });
                                                  // Example: s1 = good([a]) and s2 = good([b]) give
                                                  // good([a, b]). If one list is empty, the new node
                                                  // holds just the other's entries, and a new node is
                                                  // built even then.
                                                  return new PgoodSubst(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                    public final Object eval() {return ((NodeFactory)Util.<NodeFactory>uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(originCtx, new Object[]{s1Sublst, s2Sublst}, null);}
                                                  }));
                                                }
                                              }).eval();
                                            }
                                          }).eval();
                                        }
                                      }).eval();
                                    }
                                    // s2 matched neither shape inside s1's good case. failure6
                                    // forwards through failure5 to the shared Perror call.
                                    return (NSubstitution) failure6.eval();
                                  }
                                }.eval(context, (NSubstitution) matchExpr2.eval()); // silver:compiler:definition:type:goodSubst
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // s1 itself matched neither PbadSubst nor PgoodSubst. At this point s2 has
                      // not been demanded.
                      return (NSubstitution) failure.eval();
                    }
                  }.eval(context, (NSubstitution) matchExpr1.eval());
                }
              }).eval();
            }
          }).eval();
        }
      }).eval();
    } catch(Throwable t) {
      // Any Throwable, Errors included, is wrapped with the function's qualified name and kept as
      // the cause. A trace therefore shows which function was being evaluated when the failure
      // occurred.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:composeSubst", t);
    }
  }
}
