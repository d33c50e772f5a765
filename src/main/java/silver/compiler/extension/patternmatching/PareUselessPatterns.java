/*
 * Decides whether a list of match rules ends with rules that can never be reached, and returns a
 * Boolean. The list is forced and checked one cons cell at a time. Each head rule is decorated and
 * followed through forwards until a PmatchRule node appears, and that node's Maybe child (child 1)
 * picks the branch. A Pjust rule is skipped by recursing on the tail. The first Pnothing rule
 * gives true if any rule follows it and false otherwise. Any shape the patterns do not cover falls
 * through a chain of failure thunks to a single Perror call.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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

import silver.core.NMaybe;
import silver.core.NPair;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;

/**
 * Holds the function as a static invoke method plus a NodeFactory, so it can be called directly or
 * through the generic factory interface.
 */
public final class PareUselessPatterns {
  
  /**
   * Walks the rules and returns whether the first Pnothing rule still has rules after it. For
   * example, [just-rule, nothing-rule, any-rule] skips the first rule, recurses on the last two,
   * finds Pnothing with a one-element tail and returns true. [just-rule, nothing-rule] and the
   * empty list both return false.
   */
  public static Boolean invoke(final OriginContext originCtx, final Object rules) {
    // The function has no decorated parent, so the top-level singleton is the context for the
    // pattern matches and for decorating each rule.
    DecoratedNode context = TopNode.singleton;
    try {
      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
        
        @Override
        public final Boolean eval() {
          // Util.demand forces rules in case it arrives as a thunk, and the Thunk caches the
          // resulting list so it is forced only once.
          final Thunk<ConsCell> matchExpr = (Thunk<ConsCell>)new Thunk(new Thunk.Evaluable<ConsCell>() {
            
            @Override
            public final ConsCell eval() {
              return (ConsCell)Util.demand(rules);
            }
          });
          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
            
            @Override
            public final Boolean eval() {
              // The outermost failure continuation: evaluating it calls Perror with a
              // pattern-match-failed message, so every inner fallback that delegates down to it
              // ends in that error rather than a result.
              final Thunk<Boolean> matchFail1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                
                @Override
                public final Boolean eval() {
                  return Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:1310:2\n")));
                }
              });
              // The first match is on the list itself: a cons cell takes the branch below, nil
              // returns false, and anything else takes matchFail1.
              return new PatternLazy<ConsCell, Boolean>() {
                
                @Override
                public final Boolean eval(DecoratedNode context, ConsCell scrutineeIter) {
                  ConsCell scrutinee = scrutineeIter;
                  // head and tail are wrapped in thunks, so they are read only when a later branch
                  // asks for them; the tail is read by both the Pjust and the Pnothing branches.
                  if (!scrutineeIter.nil()) {
                    final Thunk<NAbstractMatchRule> rule = (Thunk<NAbstractMatchRule>)new Thunk(new Thunk.Evaluable<NAbstractMatchRule>() {
                      
                      @Override
                      public final NAbstractMatchRule eval() {
                        return (NAbstractMatchRule)scrutinee.head();
                      }
                    });
                    final Thunk<ConsCell> tail = (Thunk<ConsCell>)new Thunk(new Thunk.Evaluable<ConsCell>() {
                      
                      @Override
                      public final ConsCell eval() {
                        return scrutinee.tail();
                      }
                    });
                    return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
                      
                      @Override
                      public final Boolean eval() {
                        // Each nested match level gets its own failure thunk that delegates to the
                        // enclosing one, so a failure at any depth ends at matchFail1.
                        final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          
                          @Override
                          public final Boolean eval() {
                            return matchFail1.<Boolean>eval();
                          }
                        });
                        // The second match is on the decorated head rule. The loop below replaces
                        // the scrutinee with its forward until the node is a PmatchRule.
                        return new PatternLazy<DecoratedNode, Boolean>() {
                          
                          @Override
                          public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                            // Each pass either returns from the PmatchRule branch, returns the
                            // failure continuation when no forward exists, or moves one step along
                            // the forwarding chain.
                            while (true) {
                              DecoratedNode scrutinee = scrutineeIter;
                              Node scrutineeNode = scrutinee.getNode();
                              
                              // Only child 1, the NMaybe, is demanded below; the result depends on
                              // nothing else from the rule.
                              if (scrutineeNode instanceof PmatchRule) {
                                new Thunk(new Thunk.Evaluable<ConsCell>() {
                                  
                                  @Override
                                  public final ConsCell eval() {
                                    return (ConsCell)scrutinee.childAsIs(0);
                                  }
                                });
                                // The Maybe child is taken as-is, not decorated, because it is
                                // only tested for its constructor.
                                final Thunk<NMaybe> maybe = (Thunk<NMaybe>)new Thunk(new Thunk.Evaluable<NMaybe>() {
                                  
                                  @Override
                                  public final NMaybe eval() {
                                    return (NMaybe)scrutinee.childAsIs(1);
                                  }
                                });
                                new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                                  
                                  @Override
                                  public final DecoratedNode eval() {
                                    return scrutinee.childDecorated(2);
                                  }
                                });
                                return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
                                  
                                  @Override
                                  public final Boolean eval() {
                                    final Thunk<Boolean> matchFail3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                      
                                      @Override
                                      public final Boolean eval() {
                                        return matchFail2.<Boolean>eval();
                                      }
                                    });
                                    return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
                                      
                                      @Override
                                      public final Boolean eval() {
                                        final Thunk<Boolean> matchFail4 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                          
                                          @Override
                                          public final Boolean eval() {
                                            return matchFail3.<Boolean>eval();
                                          }
                                        });
                                        // The third match is on the rule's Maybe child: Pjust
                                        // skips the rule, Pnothing checks what follows it, and any
                                        // other node falls to matchFail4.
                                        return new PatternLazy<NMaybe, Boolean>() {
                                          
                                          @Override
                                          public final Boolean eval(DecoratedNode context, NMaybe scrutineeIter) {
                                            NMaybe scrutineeNode = scrutineeIter;
                                            
                                            // A rule whose Maybe is Pjust does not decide the
                                            // answer. The result is whatever the same check gives
                                            // for the rest of the list.
                                            if (scrutineeNode instanceof Pjust) {
                                              new Thunk(new Thunk.Evaluable<NPair>() {
                                                
                                                @Override
                                                public final NPair eval() {
                                                  return Util.<NPair>uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
                                                }
                                              });
                                              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
                                                
                                                @Override
                                                public final Boolean eval() {
                                                  final Thunk<Boolean> matchFail5 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                    
                                                    @Override
                                                    public final Boolean eval() {
                                                      return matchFail4.<Boolean>eval();
                                                    }
                                                  });
                                                  return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
                                                    
                                                    @Override
                                                    public final Boolean eval() {
                                                      final Thunk<Boolean> matchFail6 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                        
                                                        @Override
                                                        public final Boolean eval() {
                                                          return matchFail5.<Boolean>eval();
                                                        }
                                                      });
                                                      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
                                                        
                                                        @Override
                                                        public final Boolean eval() {
                                                          new Thunk(new Thunk.Evaluable<Boolean>() {
                                                            
                                                            @Override
                                                            public final Boolean eval() {
                                                              return matchFail6.<Boolean>eval();
                                                            }
                                                          });
                                                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
                                                            
                                                            @Override
                                                            public final Boolean eval() {
                                                              final Thunk<ConsCell> rest = (Thunk<ConsCell>)new Thunk(new Thunk.Evaluable<ConsCell>() {
                                                                
                                                                @Override
                                                                public final ConsCell eval() {
                                                                  return tail.<ConsCell>eval();
                                                                }
                                                              });
                                                              // Recursing with the tail thunk keeps the rest of
                                                              // the list lazy until the recursive call demands it.
                                                              // For example, [just, just, nothing] recurses twice
                                                              // and then answers for the one-element list
                                                              // [nothing], which gives false.
                                                              return PareUselessPatterns.invoke(originCtx, rest);
                                                            }
                                                          }).eval();
                                                        }
                                                      }).eval();
                                                    }
                                                  }).eval();
                                                }
                                              }).eval();
                                            }
                                            // A rule whose Maybe is Pnothing decides the answer
                                            // from its tail alone: any later rule means true, and
                                            // none means false.
                                            if (scrutineeNode instanceof Pnothing) {
                                              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
                                                
                                                @Override
                                                public final Boolean eval() {
                                                  final Thunk<Boolean> matchFail7 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                    
                                                    @Override
                                                    public final Boolean eval() {
                                                      return matchFail4.<Boolean>eval();
                                                    }
                                                  });
                                                  return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
                                                    
                                                    @Override
                                                    public final Boolean eval() {
                                                      final Thunk<Boolean> matchFail8 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                        
                                                        @Override
                                                        public final Boolean eval() {
                                                          return matchFail7.<Boolean>eval();
                                                        }
                                                      });
                                                      // The fourth match is on the tail of the outer list,
                                                      // with the same cons/nil split as the first match.
                                                      return new PatternLazy<ConsCell, Boolean>() {
                                                        
                                                        @Override
                                                        public final Boolean eval(DecoratedNode context, ConsCell scrutineeIter) {
                                                          ConsCell scrutinee = scrutineeIter;
                                                          // At least one rule follows the Pnothing rule; its
                                                          // contents are not inspected, so true is returned
                                                          // whatever it is.
                                                          if (!scrutineeIter.nil()) {
                                                            new Thunk(new Thunk.Evaluable<NAbstractMatchRule>() {
                                                              
                                                              @Override
                                                              public final NAbstractMatchRule eval() {
                                                                return (NAbstractMatchRule)scrutinee.head();
                                                              }
                                                            });
                                                            new Thunk(new Thunk.Evaluable<ConsCell>() {
                                                              
                                                              @Override
                                                              public final ConsCell eval() {
                                                                return scrutinee.tail();
                                                              }
                                                            });
                                                            return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
                                                              
                                                              @Override
                                                              public final Boolean eval() {
                                                                final Thunk<Boolean> matchFail9 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                  
                                                                  @Override
                                                                  public final Boolean eval() {
                                                                    return matchFail8.<Boolean>eval();
                                                                  }
                                                                });
                                                                return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
                                                                  
                                                                  @Override
                                                                  public final Boolean eval() {
                                                                    new Thunk(new Thunk.Evaluable<Boolean>() {
                                                                      
                                                                      @Override
                                                                      public final Boolean eval() {
                                                                        return matchFail9.<Boolean>eval();
                                                                      }
                                                                    });
                                                                    return true;
                                                                  }
                                                                }).eval();
                                                              }
                                                            }).eval();
                                                          }
                                                          // No rule follows the Pnothing rule, so it is the
                                                          // last one and the answer is false.
                                                          if (scrutinee.nil()) {
                                                            return false;
                                                          }
                                                          // Reached only if the tail is neither cons nor nil;
                                                          // it delegates through matchFail8 down to the error.
                                                          return matchFail8.<Boolean>eval();
                                                        }
                                                      }.eval(context, tail.<ConsCell>eval());
                                                    }
                                                  }).eval();
                                                }
                                              }).eval();
                                            }
                                            // A Maybe node that is neither Pjust nor Pnothing
                                            // matches no case and takes the failure chain.
                                            return matchFail4.<Boolean>eval();
                                          }
                                        }.eval(context, maybe.<NMaybe>eval());
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                              // When the node is not a PmatchRule and cannot forward, the match
                              // fails and ends in the Perror call; otherwise the loop retries on
                              // the forward.
                              if (!scrutineeIter.getNode().hasForward()) {
                                return matchFail2.<Boolean>eval();
                              }
                              else
                                scrutineeIter = scrutineeIter.forward();
                            }
                          }
                        }.eval(context, ((Decorable)rule.<NAbstractMatchRule>eval()).decorate(context, (Lazy[])null, (Lazy)null));
                      }
                    }).eval();
                  }
                  // An empty input list, including the tail reached after recursing past the last
                  // Pjust rule, yields false.
                  if (scrutinee.nil()) {
                    return false;
                  }
                  // Only for a list that is neither cons nor nil; it raises the pattern-match
                  // error directly.
                  return matchFail1.<Boolean>eval();
                }
              }.eval(context, matchExpr.<ConsCell>eval());
            }
          }).eval();
        }
      }).eval();
    } catch (Throwable t) {
      // Any Throwable from the body, including the Perror failure, is rethrown wrapped with this
      // function's qualified name so nested failures build up a readable trace.
      throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:areUselessPatterns", t);
    }
  }
  

  /**
   * Shared factory instance for callers that apply the function generically through NodeFactory.
   */
  public static final NodeFactory<Boolean> factory = new Factory();
  public static final class Factory extends NodeFactory<Boolean> {
    public Factory() { super(); }
    
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The function takes one positional argument, the rule list, passed through unevaluated; the
      // named-argument array is ignored.
      return PareUselessPatterns.invoke(originCtx, children[0]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // Builds the type [AbstractMatchRule] -> Boolean: a one-parameter function type with no
      // named parameters, applied to the list type and then to the result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new BaseTypeRep("Boolean"));
    }
    
    /**
     * Returns the fully qualified function name, the same name used in the TraceException message.
     */
    @Override
    public final String toString() { return "silver:compiler:extension:patternmatching:areUselessPatterns"; }
    
  }
}
