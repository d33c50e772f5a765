/*
 * Lists the names of synthesized attributes that occur on fnnt in environment e. PgetAttrOccursOn
 * supplies the occurrences, and flatMap applies a lambda to each one and concatenates the
 * per-occurrence lists. The lambda looks up the occurrence's attribute name with PgetAttrDcl. It
 * returns a one-element list with that name when the matching test passes, and an empty list
 * otherwise, including when no declaration is found. For example, occurrences of a synthesized
 * attribute a and an inherited attribute b give ["a"] ++ [] = ["a"].
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Perror;
import silver.core.PflatMap;

public final class PgetSynAttrsOn {
  public static final ConsCell invoke(final common.OriginContext originCtx, final Object fnnt, final Object e) {
    final DecoratedNode context;
    // TopNode.singleton is the parent for the throwaway decorations below, which supply no
    // inherited attributes.
    context = TopNode.singleton;
    try {
      // The Monoid instance built on Plus_List gives flatMap list concatenation for joining the
      // results. Order follows the occurrence list, and no deduplication is done here, so a name
      // that occurs twice appears twice.
      return (common.ConsCell) Util.uncheckedCast(PflatMap.invoke(originCtx, (new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List())), (new common.NodeFactory<common.ConsCell>() {
        // args[0] is one OccursDclInfo, and the list returned holds at most one name.
        public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {

          return (new Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
            public final common.ConsCell eval() {
              common.Thunk<common.ConsCell> matchExpr;
              matchExpr = new Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                public final common.ConsCell eval() {
                  // Finds the declarations bound to the occurrence's attribute name in e. The
                  // pattern below inspects only the head of this list.
                  return PgetAttrDcl.invoke(originCtx, (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
                    }
                  })), e);
                }
              });
              return (new Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                public final common.ConsCell eval() {
                  // Fallback when no pattern applies: the error thunk is built but never forced, so the result is empty
                  final common.Thunk<common.ConsCell> matchFail;
                  matchFail = new Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                    public final common.ConsCell eval() {
                      return (new Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          new Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                            public final common.ConsCell eval() {
                              return (common.ConsCell) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:env:Env.sv:254:6\n")));
                            }
                          });
                          return ConsCell.nil;
                        }
                      })).eval();
                    }
                  });
                  return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
                    public final common.ConsCell eval(final DecoratedNode context, common.ConsCell scrutineeIter) {
                      final common.ConsCell scrutinee = scrutineeIter;
                      // An empty lookup drops to the fallback at the end, so an occurrence whose
                      // attribute has no declaration in e contributes nothing.
                      if (!scrutineeIter.nil()) {
                        common.Thunk<NAttributeDclInfo> at;
                        at = new Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
                          public final NAttributeDclInfo eval() {
                            // The tail is never inspected, so further declarations bound to the
                            // same name have no effect on the result.
                            return (NAttributeDclInfo) scrutinee.head();
                          }
                        });
                        new Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                          public final common.ConsCell eval() {
                            return scrutinee.tail();
                          }
                        });
                        return (new Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                          public final common.ConsCell eval() {
                            common.Thunk<common.ConsCell> innerFail;
                            // Failure chain: innerFail2 defers to innerFail, which defers to
                            // matchFail. A declaration that is not synthesized therefore ends in
                            // the same empty result as an empty lookup.
                            innerFail = new Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                              public final common.ConsCell eval() {
                                return matchFail.eval();
                              }
                            });
                            return (new Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                              public final common.ConsCell eval() {
                                common.Thunk<common.ConsCell> innerFail2;
                                innerFail2 = new Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                  public final common.ConsCell eval() {
                                    return innerFail.eval();
                                  }
                                });
                                // Keep the attribute name only if its first declaration is a synthesized attribute
                                return ((Boolean) (new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    common.Thunk<NAttributeDclInfo> atRef;
                                    atRef = new Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
                                      public final NAttributeDclInfo eval() {
                                        return (NAttributeDclInfo) at.eval();
                                      }
                                    });
                                    // The declaration is decorated with no inherited attributes to
                                    // read isSynthesized. The Boolean chooses between the
                                    // singleton list and the failure chain.
                                    return ((Boolean) ((Decorable) atRef.eval()).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo));
                                  }
                                }).eval())).booleanValue() ? (new Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                  public final common.ConsCell eval() {
                                    new Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
                                      public final NAttributeDclInfo eval() {
                                        return (NAttributeDclInfo) at.eval();
                                      }
                                    });
                                    // The name is read again from the occurrence in args[0], not
                                    // from the declaration, so the emitted string is exactly the
                                    // occurrence's attrOccurring value.
                                    return new common.ConsCell((new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
                                      }
                                    })), common.ConsCell.nil);
                                  }
                                })).eval() : innerFail2.eval();
                                }
                              })).eval();
                            }
                          })).eval();
                      } 
                      return matchFail.eval();
                    }}.eval(context, (common.ConsCell)matchExpr.eval());
                }
              })).eval();
            }
          })).eval();
        }

        @Override
        public final common.TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
        }
        @Override
        public final String toString() { return "lambda at silver:compiler:definition:env:Env.sv:253:4"; }}), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Wrapped in a thunk, so the occurrence list is forced only when flatMap walks it.
              return PgetAttrOccursOn.invoke(originCtx, fnnt, e);
            }
          }))));
    } catch (Throwable t) {
      // Wrapping keeps the original throwable as the cause and adds this function's name to the
      // trace.
      throw new TraceException("Error while evaluating function silver:compiler:definition:env:getSynAttrsOn", t);
    }
  }

  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public Factory() { super(); }
    /**
     * args[0] is fnnt and args[1] the environment, matching the function type from String and Env
     * to a list of String below.
     */
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) { return PgetSynAttrsOn.invoke(originCtx, args[0], args[1]); }
    public final common.AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
    }
    public final String toString() { return "silver:compiler:definition:env:getSynAttrsOn"; }
  }

}
