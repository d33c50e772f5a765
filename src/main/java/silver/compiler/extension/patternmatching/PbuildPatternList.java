/*
 * Turns a list of Pattern values into a PatternList tree, one node per element. A cons cell
 * becomes a PpatternList_more holding the head pattern, a freshly built comma token, and a lazily
 * built list for the tail. Nil becomes PpatternList_nil. The comma's location comes from the
 * ambient origin's parsed location, or from bogusLoc when that is absent. The recursion is wrapped
 * in a thunk, so later list nodes are built only when something demands them.
 */
package silver.compiler.extension.patternmatching;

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

import silver.compiler.definition.core.TComma_t;
import silver.core.NLocation;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;

/**
 * Holds the function as a static invoke method plus a NodeFactory for generic application.
 */
public final class PbuildPatternList {
  
  /**
   * Converts patterns element by element. For example, [p1, p2] gives more(p1, ",", more(p2, ",",
   * nil)), so a list of n patterns yields n more-nodes, n comma tokens and one nil node; the empty
   * list gives just the nil node.
   */
  public static NPatternList invoke(final OriginContext originCtx, final Object patterns, final Object loc) {
    DecoratedNode context = TopNode.singleton;
    try {
      return (NPatternList)new Thunk(new Thunk.Evaluable<NPatternList>() {
        
        @Override
        public final NPatternList eval() {
          // Forces the argument with Util.demand and caches the list so the match below sees a
          // ConsCell.
          final Thunk<ConsCell> matchExpr = (Thunk<ConsCell>)new Thunk(new Thunk.Evaluable<ConsCell>() {
            
            @Override
            public final ConsCell eval() {
              return (ConsCell)Util.demand(patterns);
            }
          });
          return (NPatternList)new Thunk(new Thunk.Evaluable<NPatternList>() {
            
            @Override
            public final NPatternList eval() {
              // Failure continuation: calls Perror with a pattern-match-failed message. It is
              // reached only when the list is neither cons nor nil.
              final Thunk<NPatternList> matchFail1 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
                
                @Override
                public final NPatternList eval() {
                  return Util.<NPatternList>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:PatternTypes.sv:403:2\n")));
                }
              });
              // Matches on the list: cons builds a more-node, nil builds the nil node, and
              // anything else fails.
              return new PatternLazy<ConsCell, NPatternList>() {
                
                @Override
                public final NPatternList eval(DecoratedNode context, ConsCell scrutineeIter) {
                  ConsCell scrutinee = scrutineeIter;
                  if (!scrutineeIter.nil()) {
                    // Head and tail stay unevaluated thunks, so the head pattern is demanded only
                    // when the more-node's first child is used.
                    final Thunk<NPattern> p = (Thunk<NPattern>)new Thunk(new Thunk.Evaluable<NPattern>() {
                      
                      @Override
                      public final NPattern eval() {
                        return (NPattern)scrutinee.head();
                      }
                    });
                    final Thunk<ConsCell> rest = (Thunk<ConsCell>)new Thunk(new Thunk.Evaluable<ConsCell>() {
                      
                      @Override
                      public final ConsCell eval() {
                        return scrutinee.tail();
                      }
                    });
                    return (NPatternList)new Thunk(new Thunk.Evaluable<NPatternList>() {
                      
                      @Override
                      public final NPatternList eval() {
                        // Failure thunk for this level, delegating to matchFail1.
                        final Thunk<NPatternList> matchFail2 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
                          
                          @Override
                          public final NPatternList eval() {
                            return matchFail1.<NPatternList>eval();
                          }
                        });
                        return (NPatternList)new Thunk(new Thunk.Evaluable<NPatternList>() {
                          
                          @Override
                          public final NPatternList eval() {
                            new Thunk(new Thunk.Evaluable<NPatternList>() {
                              
                              @Override
                              public final NPatternList eval() {
                                return matchFail2.<NPatternList>eval();
                              }
                            });
                            return (NPatternList)new Thunk(new Thunk.Evaluable<NPatternList>() {
                              
                              @Override
                              public final NPatternList eval() {
                                // Re-wraps the tail thunk so the recursive call receives an
                                // unforced value.
                                final Thunk<ConsCell> rest2 = (Thunk<ConsCell>)new Thunk(new Thunk.Evaluable<ConsCell>() {
                                  
                                  @Override
                                  public final ConsCell eval() {
                                    return rest.<ConsCell>eval();
                                  }
                                });
                                return (NPatternList)new Thunk(new Thunk.Evaluable<NPatternList>() {
                                  
                                  @Override
                                  public final NPatternList eval() {
                                    final Thunk<NPattern> first = (Thunk<NPattern>)new Thunk(new Thunk.Evaluable<NPattern>() {
                                      
                                      @Override
                                      public final NPattern eval() {
                                        return p.<NPattern>eval();
                                      }
                                    });
                                    // The comma and the recursive tail are passed as thunks, so
                                    // building this node does not build the rest of the list; each
                                    // level gets its own new construction origin from originCtx.
                                    return new PpatternList_more(originCtx.makeNewConstructionOrigin(true), false, first, (Thunk)new Thunk(new Thunk.Evaluable<Object>() {
                                      
                                      @Override
                                      public final Object eval() {
                                        // Every separator is a synthetic comma token with the text
                                        // ",". Its location is fromMaybe(bogusLoc, parsed location
                                        // of the ambient origin), so bogusLoc is used only when no
                                        // parsed location is available.
                                        return new TComma_t(new StringCatter(","), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
                                          
                                          @Override
                                          public final Object eval() {
                                            return PbogusLoc.invoke(originCtx);
                                          }
                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                          
                                          @Override
                                          public final Object eval() {
                                            // The ambient origin node is created with its own
                                            // construction origin, and getParsedOriginLocation
                                            // returns a Maybe location from it.
                                            return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                          }
                                        }))));
                                      }
                                    }), (Thunk)new Thunk(new Thunk.Evaluable<Object>() {
                                      
                                      @Override
                                      public final Object eval() {
                                        // Recurses on the tail with the same loc argument
                                        // unchanged; the recursion ends when the tail is nil.
                                        return PbuildPatternList.invoke(originCtx, rest2, loc);
                                      }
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
                  // The empty list, and the end of every non-empty list, becomes a
                  // PpatternList_nil with a new construction origin.
                  if (scrutinee.nil()) {
                    return new PpatternList_nil(originCtx.makeNewConstructionOrigin(true), false);
                  }
                  return matchFail1.<NPatternList>eval();
                }
              }.eval(context, matchExpr.<ConsCell>eval());
            }
          }).eval();
        }
      }).eval();
    } catch (Throwable t) {
      // Wraps any failure, including the Perror path, with this function's qualified name.
      throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:buildPatternList", t);
    }
  }
  

  /**
   * Shared factory instance for generic application of buildPatternList.
   */
  public static final NodeFactory<NPatternList> factory = new Factory();
  public static final class Factory extends NodeFactory<NPatternList> {
    public Factory() { super(); }
    
    @Override
    public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Two positional arguments: children[0] is the pattern list and children[1] the location;
      // named arguments are ignored.
      return PbuildPatternList.invoke(originCtx, children[0], children[1]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // Builds the type ([Pattern], Location) -> PatternList: a two-parameter function type with
      // no named parameters, applied to each argument type in order and then to the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
    }
    
    /**
     * Returns the qualified function name, matching the TraceException message.
     */
    @Override
    public final String toString() { return "silver:compiler:extension:patternmatching:buildPatternList"; }
    
  }
}
