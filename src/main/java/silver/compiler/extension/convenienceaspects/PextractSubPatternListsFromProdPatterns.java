/*
 * Builds a flat pattern list of the argument patterns found inside each production-application
 * pattern of the input list. The top-level patterns of the input are collected into a
 * Haskell-style list, and each one is mapped to the list of its own sub-patterns. The resulting
 * list of lists is folded with list append into one list, which is turned back into a PatternList.
 * For example, `foo(a, b), bar(c)` yields `a, b, c`. A top-level pattern that is not a production
 * application, even after following forwards, contributes an empty list.
 */
package silver.compiler.extension.convenienceaspects;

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
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Perror;
import silver.core.Pfoldr;

public final class PextractSubPatternListsFromProdPatterns {
  /**
   * Entry point. The argument may be a thunk or a value and is only passed on to
   * PcollectPatternsFromPatternList. All work below is wrapped in thunks, so each step runs only
   * when a later step demands it.
   */
  public static NPatternList invoke(final OriginContext originCtx, final Object interface_package_patlst) {
    // The global top node is the context each mapped pattern is decorated against. It supplies no
    // inherited attributes of its own.
    final DecoratedNode context = ((DecoratedNode)(TopNode.singleton));
    try {
      // The last step: the flattened [Pattern] computed below is rebuilt into the PatternList this
      // function returns.
      return PmakePatternListFromListofPatterns.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // A foldr with list append and an empty-list seed concatenates the per-pattern lists.
            // For example, [[a, b], [], [c]] becomes a ++ ([] ++ ([c] ++ [])) = [a, b, c].
            return Util.<Object>uncheckedCast(Pfoldr.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // The append member of the list semigroup instance, built from the list Alt
                  // instance, is the combining function for the fold.
                  return Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append());
                }
              }), ((ConsCell)(ConsCell.nil)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // Maps the lambda below over the collected top-level patterns, giving one
                  // [Pattern] per input pattern in the same order.
                  return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{
                    new NodeFactory<ConsCell>() {
                      @Override
                      public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
                        return ((ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                            @Override
                            public final ConsCell eval() {
                              // The lambda's single argument, args[0], is the Pattern being
                              // examined. It is demanded only when the match below needs it.
                              final Thunk<NPattern> matchExpr = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() {
                                  @Override
                                  public final NPattern eval() {
                                    return ((NPattern)(Util.<Object>demandIndex(args, 0)));
                                  }
                                });
                              return ((ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    // This is the fallback when the pattern is not a production
                                    // application. It builds a thunk that would raise the
                                    // match-failure error, but never forces that thunk, and then
                                    // returns the empty list. So a wildcard or variable pattern
                                    // adds nothing to the result.
                                    final Thunk<ConsCell> matchFail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                        @Override
                                        public final ConsCell eval() {
                                          return ((ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                              @Override
                                              public final ConsCell eval() {
                                                new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                  @Override
                                                  public final ConsCell eval() {
                                                    return ((ConsCell)(Util.<Object>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:46:25\n")))));
                                                  }});
                                                return ((ConsCell)(ConsCell.nil));
                                              }}).eval()));
                                        }});
                                    // A small matcher run on the decorated pattern (decorated with
                                    // a null inherited-attribute array against the top context).
                                    // It returns the sub-pattern list for a production application
                                    // and the fallback list otherwise.
                                    return new PatternLazy<DecoratedNode, ConsCell>() {
                                            public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                              // The loop re-examines the node after each forward
                                              // step. A pattern that forwards to a production
                                              // application therefore still matches.
                                              while (true) {
                                                final DecoratedNode scrutinee = scrutineeIter;
                                                Node scrutineeNode = scrutinee.getNode();
                                                // A production application pattern has four
                                                // children: 0 the production name, 1 the opening
                                                // paren, 2 the argument PatternList, and 3 the
                                                // closing paren.
                                                if (scrutineeNode instanceof PprodAppPattern) {
                                                  new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                      @Override
                                                      public final DecoratedNode eval() {
                                                        return ((DecoratedNode)(scrutinee.childDecorated(0)));
                                                      }});
                                                  new Thunk<TLParen_t>(new Thunk.Evaluable<TLParen_t>() {
                                                      @Override
                                                      public final TLParen_t eval() {
                                                        return ((TLParen_t)(scrutinee.childAsIs(1)));
                                                      }});
                                                  // Child 2, the decorated PatternList between the
                                                  // parentheses, is the only child the result is built
                                                  // from.
                                                  final Thunk<DecoratedNode> ps = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                      @Override
                                                      public final DecoratedNode eval() {
                                                        return ((DecoratedNode)(scrutinee.childDecorated(2)));
                                                      }});
                                                  new Thunk<TRParen_t>(new Thunk.Evaluable<TRParen_t>() {
                                                      @Override
                                                      public final TRParen_t eval() {
                                                        return ((TRParen_t)(scrutinee.childAsIs(3)));
                                                      }});
                                                  return ((ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                      @Override
                                                      public final ConsCell eval() {
                                                        // matchFail2 through matchFail4 each delegate to the
                                                        // previous fallback. Any of them ends in
                                                        // matchFail1's empty list.
                                                        final Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                            @Override
                                                            public final ConsCell eval() {
                                                              return ((ConsCell)(matchFail1.eval()));
                                                            }});
                                                        return ((ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                            @Override
                                                            public final ConsCell eval() {
                                                              final Thunk<ConsCell> matchFail3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                  @Override
                                                                  public final ConsCell eval() {
                                                                    return ((ConsCell)(matchFail2.eval()));
                                                                  }});
                                                              return ((ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                  @Override
                                                                  public final ConsCell eval() {
                                                                    final Thunk<ConsCell> matchFail4 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                        @Override
                                                                        public final ConsCell eval() {
                                                                          return ((ConsCell)(matchFail3.eval()));
                                                                        }});
                                                                    return ((ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                        @Override
                                                                        public final ConsCell eval() {
                                                                          new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                            @Override
                                                                            public final ConsCell eval() {
                                                                              return ((ConsCell)(matchFail4.eval()));
                                                                            }});
                                                                          return ((ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                              @Override
                                                                              public final ConsCell eval() {
                                                                                final Thunk<DecoratedNode> pl = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                    @Override
                                                                                    public final DecoratedNode eval() {
                                                                                      return ((DecoratedNode)(ps.eval()));
                                                                                    }});
                                                                                // The inner PatternList is undecorated and its
                                                                                // patterns are collected with an empty accumulator.
                                                                                // For `foo(a, b)` this gives [a, b]. Nested
                                                                                // applications inside a and b are not descended
                                                                                // into.
                                                                                return ((ConsCell)(PcollectPatternsFromPatternList.invoke(originCtx, Thunk.transformUndecorate(pl, originCtx), ((ConsCell)(ConsCell.nil)))));
                                                                              }}).eval()));
                                                                        }}).eval()));
                                                                  }}).eval()));
                                                            }}).eval()));
                                                      }}).eval()));
                                                } else if (!scrutineeIter.getNode().hasForward()) {
                                                  // No production match and nothing left to forward
                                                  // to, so the pattern falls back to the empty list.
                                                  return ((ConsCell)(matchFail1.eval()));
                                                } else {
                                                  // Replaces the scrutinee with its forward and loops
                                                  // back to test the production again.
                                                  scrutineeIter = scrutineeIter.forward();
                                                }; // end else
                                              } // end while
                                            }
                                          }.eval(context, ((DecoratedNode)(((Decorable)(matchExpr.eval())).decorate(context, ((Lazy[])(null)), ((Lazy)(null))))));
                                  }}).eval()));
                            }}).eval()));
                      }
                      @Override
                      public final TypeRep getType() {
                        // Runtime type of the lambda, Pattern -> [Pattern], matching the map it is
                        // passed to.
                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
                      }
                      @Override
                      public final String toString() {
                        // Display name for the lambda, giving its source position.
                        return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:46:8";
                      }}, ((Object)new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // The list being mapped: the top-level patterns of the input, collected
                        // onto an initially empty list.
                        return PcollectPatternsFromPatternList.invoke(originCtx, interface_package_patlst, ((ConsCell)(ConsCell.nil)));
                      }}))}, null);
                }})));
          }}));
    } catch (Throwable throwMe) {
      // Any failure raised while this call is evaluating is rethrown with the function's name
      // attached, so traces show where it happened.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:extractSubPatternListsFromProdPatterns", throwMe);
    }
  }
  /**
   * Shared factory through which the function can be called as a first-class value.
   */
  public static final NodeFactory<NPatternList> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NPatternList> {
    public Factory() { super(); }
    public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The one argument, children[0], is the input PatternList, passed through unchanged.
      return PextractSubPatternListsFromProdPatterns.invoke(originCtx, children[0]);
    }
    public final AppTypeRep getType() {
      // Runtime type PatternList -> PatternList.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
    }
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:extractSubPatternListsFromProdPatterns";
    }
  }
  
}
