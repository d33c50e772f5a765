/*
 * Scans a list of documentation config settings and returns the integer held by the first
 * PweightConfig entry, or 0 when the list has none. invoke forces the argument into a ConsCell and
 * matches on nil versus cons. For a cons it matches the head: a PweightConfig yields its
 * getChild_v value, and any other setting falls through to failCons, which calls invoke again on
 * the tail. Factory lets callers reach the same function through the NodeFactory interface with
 * one child.
 */
package silver.compiler.extension.doc.core;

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

import silver.core.Perror;

public final class PgetFileWeight {
  /**
   * The list is walked by recursion rather than a loop. Each setting before the first weight entry
   * adds one nested invoke call and one Java stack frame, so the stack depth grows with the
   * position of the first weight entry.
   */
  public static Integer invoke(final OriginContext originCtx, Object args) {
    DecoratedNode context = TopNode.singleton;
    try {
    // Children
    
    final Thunk<common.ConsCell> listThunk = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval() {
      
      // args may be a thunk or a plain value; Util.demand forces it, and the cast requires the
      // forced value to be a ConsCell, otherwise the ClassCastException is wrapped by the catch at
      // the end.
      return (common.ConsCell) Util.demand(args);
    }
    });
    
    return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() {
      
      final Thunk<Integer> failOuter = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() {
        
        return Util.<Integer>uncheckedCast(
          Perror.invoke(
            originCtx,
            new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:DocConfig.sv:62:2\n")));
      }
      });
      return new PatternLazy<common.ConsCell, Integer>() {
        public final Integer eval(final DecoratedNode context, common.ConsCell scrutineeIter) {
          final common.ConsCell scrutinee = scrutineeIter;
          
          // A non-empty list is matched on its head, and head and tail are wrapped in thunks so
          // the tail is only read when the head is not a weight setting.
          if (!scrutineeIter.nil()) {
            final Thunk<NDocConfigSetting> headThunk = new Thunk<NDocConfigSetting>(new Thunk.Evaluable<NDocConfigSetting>() {public final NDocConfigSetting eval() {
              
              return (NDocConfigSetting) scrutinee.head();
            }
            });
            
            final Thunk<common.ConsCell> tailThunk = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval() {
              
              return scrutinee.tail();
            }
            });
            
            return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() {
              
              // failCons is the fall-through for a head that is not a PweightConfig: it continues
              // the search by calling invoke on the tail, so the first matching entry wins. For
              // example, with [s, weight 5, weight 9], s falls through, the second call sees
              // weight 5 and returns 5 without looking at weight 9.
              final Thunk<Integer> failCons = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() {
                
                return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() {
                  
                  final Thunk<Integer> failNested = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() {
                    
                    return (Integer) failOuter.eval();
                  }
                  });
                  return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() {
                    
                    new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() 
                    {return (Integer) failNested.eval();
                    }
                    });
                    return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() {
                      
                      final Thunk<common.ConsCell> tailList = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval() {
                        
                        return (common.ConsCell) tailThunk.eval();
                      }
                      });
                      return PgetFileWeight.invoke(originCtx, tailList);
                    }
                    }).eval();
                  }
                  }).eval();
                }
                }).eval();
              }
              });
              return new PatternLazy<NDocConfigSetting, Integer> () {
                public final Integer eval(final DecoratedNode context, NDocConfigSetting scrutineeIter) {
                  final NDocConfigSetting scrutineeNode = scrutineeIter;
                  
                  // Only PweightConfig heads produce a result; the cast to NDocConfigSetting at
                  // the match site requires every element reached to be of that type.
                  if (scrutineeNode instanceof PweightConfig) {
                    final Thunk<Integer> weight = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() {
                      
                      // The weight is the node's child v, returned as an Integer without change.
                      return ((PweightConfig) scrutineeNode).getChild_v();
                    }
                    });
                    
                    return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() {
                      
                      final Thunk<Integer> failSetting = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() {
                        
                        return (Integer) failCons.eval();
                      }
                      });
                      return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() {
                        
                        new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() 
                        {return (Integer) failSetting.eval();
                        }
                        });
                        return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() {
                          
                          final Thunk<Integer> weightValue = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {public final Integer eval() {
                            
                            return (Integer) weight.eval();
                          }
                          });
                          return weightValue.eval();
                        }
                        }).eval();
                      }
                      }).eval();
                    }
                    }).eval();
                  }
                  else {
                    // Any other kind of setting is skipped by resuming the search on the tail.
                    return (Integer) failCons.eval();
                  }
                }
              }.eval(context, (NDocConfigSetting) headThunk.eval());
            }
            }).eval();
          }
          else if (scrutinee.nil()) {
            // An empty list gives the default weight 0, whether it is passed in directly or
            // reached after skipping every setting; for example [] gives 0 at once, and [s] gives
            // 0 after one recursive call.
            return 0;
          }
          else {
            return (Integer) failOuter.eval();
          }
        }
      }.eval(context, (common.ConsCell) listThunk.eval());
    }
    }).eval();
    } catch (Throwable t) {
      // Any failure, including the Perror call and bad casts, is rethrown wrapped with this
      // function's name. Because recursion goes through invoke, an error found in a nested call
      // gets one wrapper per call level.
      throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:getFileWeight", t);
    }
  }
  
  /**
   * Shared factory instance through which callers invoke the function generically.
   */
  public static final NodeFactory<Integer> factory = new Factory();
  
  public static final class Factory extends NodeFactory<Integer> {
    public Factory() { }
    
    @Override
    public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only the first child is used, and it is passed on unevaluated because invoke demands it
      // itself.
      return PgetFileWeight.invoke(originCtx, children[0]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // Describes the one-argument function type from a list of DocConfigSetting to Integer.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new BaseTypeRep("Integer"));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:extension:doc:core:getFileWeight";
    }
    
  }
}
