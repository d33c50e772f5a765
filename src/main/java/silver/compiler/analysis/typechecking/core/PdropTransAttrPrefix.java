/*
 * Looks up attr through splitTransAttrInh and returns just the second string of the resulting pair
 * when the pair's first string equals transAttr, and nothing in every other case. The body is lazy
 * pattern-matching code: each value sits in a common.Thunk and is computed only when its eval() is
 * called. Each failed pattern step defers to an enclosing failure thunk, so a miss at any depth
 * ends in the same nothing result. The nested Factory exposes the function to the runtime as a
 * two-argument String -> String -> Maybe String value.
 */
package silver.compiler.analysis.typechecking.core;

public final class PdropTransAttrPrefix {
  
  /**
   * Both arguments arrive as Object because either may be a plain value or a lazy thunk. transAttr
   * is forced with common.Util.demand only when the comparison runs, and attr is handed to
   * splitTransAttrInh unchanged. Example: if that call gives just(pair("x","y")) and transAttr is
   * "x", the result is just("y"); with transAttr "z", or when the call gives nothing, the result
   * is nothing.
   */
  public static silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object transAttr, final Object attr) {
    final common.DecoratedNode context = common.TopNode.singleton; // Initial context for pattern matching code
    try {
      return ((silver.core.NMaybe)(new common.Thunk<>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
        // The scrutinee is splitTransAttrInh's result for attr, held in a thunk and computed only
        // when the outer match asks for it.
        public final common.Thunk<silver.core.NMaybe> matchExpr = new common.Thunk<>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
          public final silver.core.NMaybe eval() {
            return ((silver.core.NMaybe)(silver.compiler.definition.flow.env.PsplitTransAttrInh.invoke(originCtx, attr)));
          }
        });
        
        public final silver.core.NMaybe eval() {
          // Fallback shared by every failed pattern step. It yields Pnothing.singleton, so a
          // non-match is reported as an absent result rather than as an exception.
          final common.Thunk<silver.core.NMaybe> matchFail = new common.Thunk<>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
            public final silver.core.NMaybe eval() {
              return ((silver.core.NMaybe)(new common.Thunk<>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                public final silver.core.NMaybe eval() {
                  new common.Thunk<>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                    public final silver.core.NMaybe eval() {
                      return ((silver.core.NMaybe)(common.Util.<silver.core.NMaybe>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:analysis:typechecking:core:Checking.sv:94:2\n")))));
                    }
                  });
                  
                  return silver.core.Pnothing.singleton;
                }
              }).eval()));
            }
          });
          
          return ((new common.PatternLazy<silver.core.NMaybe,silver.core.NMaybe>() { public final silver.core.NMaybe eval(final common.DecoratedNode context, final silver.core.NMaybe scrutineeIter) {
              // First case: the split produced a just. A nothing result goes straight to
              // matchFail.
              if (scrutineeIter instanceof silver.core.Pjust)  {
                final silver.core.NMaybe scrutineeNode = scrutineeIter;
                
                // The payload of the just, cast unchecked to a pair. Its two strings are read
                // later through the fst and snd annotation accessors, each time through this
                // thunk.
                final common.Thunk<silver.core.NPair> pair = new common.Thunk<>(new common.Thunk.Evaluable<silver.core.NPair>() {
                  public final silver.core.NPair eval() {
                    return ((silver.core.NPair)(common.Util.<silver.core.NPair>uncheckedCast(((silver.core.Pjust)scrutineeNode).getChild__G_0())));
                  }
                });
                
                return ((silver.core.NMaybe)(new common.Thunk<>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                  public final silver.core.NMaybe eval() {
                    // matchFail2, matchFail3 and matchFail4 each only call the failure thunk one
                    // level out, so every failed check, however deeply nested, reaches the same
                    // nothing.
                    final common.Thunk<silver.core.NMaybe> matchFail2 = new common.Thunk<>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                      public final silver.core.NMaybe eval() {
                        return ((silver.core.NMaybe)(matchFail.eval()));
                      }
                    });
                    
                    return ((new common.PatternLazy<silver.core.NPair,silver.core.NMaybe>() { public final silver.core.NMaybe eval(final common.DecoratedNode context, final silver.core.NPair scrutineeIter) {
                        // Second case: the payload must be a Ppair. Any other NPair value also
                        // goes to matchFail.
                        if (scrutineeIter instanceof silver.core.Ppair)  {
                          return ((silver.core.NMaybe)(new common.Thunk<>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                            public final silver.core.NMaybe eval() {
                              final common.Thunk<silver.core.NMaybe> matchFail3 = new common.Thunk<>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                public final silver.core.NMaybe eval() {
                                  return ((silver.core.NMaybe)(matchFail2.eval()));
                                }
                              });
                              
                              return ((silver.core.NMaybe)(new common.Thunk<>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                public final silver.core.NMaybe eval() {
                                  final common.Thunk<silver.core.NMaybe> matchFail4 = new common.Thunk<>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                    public final silver.core.NMaybe eval() {
                                      return ((silver.core.NMaybe)(matchFail3.eval()));
                                    }
                                  });
                                  
                                  // Guard: the pair's first string and transAttr are compared by
                                  // their toString() text. Two StringCatter values built from
                                  // different pieces therefore still match when their characters
                                  // are equal. If the guard is false, matchFail4 gives nothing.
                                  return ((((Boolean)(new common.Thunk<>(new common.Thunk.Evaluable<Boolean>() {
                                    public final Boolean eval() {
                                      new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                                        public final common.StringCatter eval() {
                                          return ((common.StringCatter)(common.Util.<common.StringCatter>uncheckedCast(((silver.core.Asnd)pair.eval()).getAnno_silver_core_snd())));
                                        }
                                      });
                                      
                                      return ((Boolean)(new common.Thunk<>(new common.Thunk.Evaluable<Boolean>() {
                                        public final Boolean eval() {
                                          final common.Thunk<common.StringCatter> t = new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                                            public final common.StringCatter eval() {
                                              return ((common.StringCatter)(common.Util.<common.StringCatter>uncheckedCast(((silver.core.Afst)pair.eval()).getAnno_silver_core_fst())));
                                            }
                                          });
                                          
                                          return ((Boolean)(t.eval().toString().equals(((common.StringCatter)common.Util.demand(transAttr)).toString())));
                                        }
                                      }).eval()));
                                    }
                                  }).eval())).booleanValue()) ? ((silver.core.NMaybe)(new common.Thunk<>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                    public final silver.core.NMaybe eval() {
                                      // On a match, the pair's second string is kept as an
                                      // unevaluated thunk and placed in the just. It is read only
                                      // if a caller looks inside the result.
                                      final common.Thunk<common.StringCatter> i = new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                                        public final common.StringCatter eval() {
                                          return ((common.StringCatter)(common.Util.<common.StringCatter>uncheckedCast(((silver.core.Asnd)pair.eval()).getAnno_silver_core_snd())));
                                        }
                                      });
                                      
                                      return ((silver.core.NMaybe)(new common.Thunk<>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                        public final silver.core.NMaybe eval() {
                                          new common.Thunk<>(new common.Thunk.Evaluable<common.StringCatter>() {
                                            public final common.StringCatter eval() {
                                              return ((common.StringCatter)(common.Util.<common.StringCatter>uncheckedCast(((silver.core.Afst)pair.eval()).getAnno_silver_core_fst())));
                                            }
                                          });
                                          
                                          return ((silver.core.NMaybe)(new silver.core.Pjust(false, i)));
                                        }
                                      }).eval()));
                                    }
                                  }).eval())) : ((silver.core.NMaybe)(matchFail4.eval())));
                                }
                              }).eval()));
                            }
                          }).eval()));
                        } else
                        return ((silver.core.NMaybe)(matchFail.eval()));
                      }
                    }).eval(context, ((silver.core.NPair)(pair.eval()))));
                  }
                }).eval()));
              } else
              return ((silver.core.NMaybe)(matchFail.eval()));
            }
          }).eval(context, ((silver.core.NMaybe)(matchExpr.eval()))));
        }
      }).eval()));
    } catch (Throwable __e) {
      // Any Throwable from the nested evaluation is rethrown wrapped with this function's
      // qualified name, so the trace shows where evaluation failed. This covers a failure inside
      // splitTransAttrInh or a bad cast.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:typechecking:core:dropTransAttrPrefix", __e);
    }
  }
  
  /**
   * Shared factory instance through which the runtime calls this function with its arguments
   * packed in an array.
   */
  public static final common.NodeFactory<silver.core.NMaybe> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<silver.core.NMaybe> {
    public Factory() {}
    
    /**
     * children[0] becomes transAttr and children[1] becomes attr, and named arguments are ignored.
     * The array needs at least two entries, or the indexing throws.
     */
    public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PdropTransAttrPrefix.invoke(originCtx, children[0], children[1]);
    }
    
    public final common.AppTypeRep getType() {
      // Curried type representation: a two-argument function applied first to String and then to
      // String, yielding Maybe String.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("String")));
    }
    
    public final String toString() {
      // The same qualified name that appears in the TraceException message.
      return "silver:compiler:analysis:typechecking:core:dropTransAttrPrefix";
    }
    
  }
  
}
