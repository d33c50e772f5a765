/*
 * Computes the names of the inherited attributes that occur on a nonterminal, given its name and
 * an environment. Occurrences come from PgetAttrOccursOn, and for each one PgetAttrDcl looks up
 * the declarations of the occurring attribute. Only the first declaration is tested for
 * isInherited. A match contributes the attribute's name as a one-element list, every other case
 * contributes nothing, and PflatMap over the list monoid concatenates the pieces in occurrence
 * order. PgetInhAndInhOnTransAttrsOn uses this to list the inherited attributes on a translation
 * attribute's type.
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
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Perror;
import silver.core.PflatMap;

public final class PgetInhAttrsOn {
  /**
   * Example: occurrences inherited "env", synthesized "pp" and inherited "depth" yield ["env",
   * "depth"]; a nonterminal with no occurrences yields an empty list.
   */
  public static ConsCell invoke(final OriginContext originCtx, final Object fnnt, final Object env) {
    // All decoration here uses the top-level context with no inherited attributes supplied, so
    // only synthesized attributes are read.
    final DecoratedNode context = TopNode.singleton;
    try {
      // flatMap appends each occurrence's list through the Monoid instance built over Plus_List.
      return (ConsCell) Util.uncheckedCast(PflatMap.invoke(originCtx,
          new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
        // args[0] is one OccursDclInfo; the lambda returns either its name alone or an empty list.
        @Override
        public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
            @Override
            public final ConsCell eval() {
              // Declarations of the attribute named by this occurrence
              final Thunk<ConsCell> matchExpr = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                @Override
                public final ConsCell eval() {
                  // Looks up declarations by the attrOccurring name of the decorated occurrence;
                  // the list is empty when the name is not declared in env.
                  return PgetAttrDcl.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return ((Decorable) Util.demandIndex(args, 0))
                          .decorate(context, (Lazy[]) null, (Lazy) null)
                          .synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
                    }
                  }), env);
                }
              });
              return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                @Override
                public final ConsCell eval() {
                  // Common fallback: the Perror thunk is created but never forced, and
                  // ConsCell.nil is returned, so a non-matching occurrence adds nothing.
                  final Thunk<ConsCell> matchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                    @Override
                    public final ConsCell eval() {
                      return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                        @Override
                        public final ConsCell eval() {
                          new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                            @Override
                            public final ConsCell eval() {
                              return (ConsCell) Util.uncheckedCast(Perror.invoke(originCtx,
                                  new StringCatter("Error: pattern match failed at silver:compiler:definition:env:Env.sv:266:6\n")));
                            }
                          });
                          return ConsCell.nil;
                        }
                      }).eval();
                    }
                  });
                  // A non-empty declaration list is tested on its head; an empty one drops to
                  // matchFail.
                  return new PatternLazy<ConsCell, ConsCell>() {
                    @Override
                    public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                      final ConsCell scrutinee = scrutineeIter;
                      if (!scrutineeIter.nil()) {
                        // Only the head declaration decides the outcome; later declarations for
                        // the same name are ignored.
                        final Thunk<NAttributeDclInfo> headDcl = new Thunk<>(new Thunk.Evaluable<NAttributeDclInfo>() {
                          @Override
                          public final NAttributeDclInfo eval() {
                            return (NAttributeDclInfo) scrutinee.head();
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            return scrutinee.tail();
                          }
                        });
                        return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            // Both failure thunks here defer to matchFail, so a failed guard also
                            // produces the empty list.
                            final Thunk<ConsCell> headMatchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                              @Override
                              public final ConsCell eval() {
                                return (ConsCell) matchFail.eval();
                              }
                            });
                            return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                              @Override
                              public final ConsCell eval() {
                                final Thunk<ConsCell> guardMatchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    return (ConsCell) headMatchFail.eval();
                                  }
                                });
                                // Sole guard: isInherited on the head declaration. Synthesized or
                                // any other kind of declaration falls to guardMatchFail.
                                return ((Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                  @Override
                                  public final Boolean eval() {
                                    final Thunk<NAttributeDclInfo> inhDcl = new Thunk<>(new Thunk.Evaluable<NAttributeDclInfo>() {
                                      @Override
                                      public final NAttributeDclInfo eval() {
                                        return (NAttributeDclInfo) headDcl.eval();
                                      }
                                    });
                                    return (Boolean) ((Decorable) inhDcl.eval())
                                        .decorate(context, (Lazy[]) null, (Lazy) null)
                                        .synthesized(Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo);
                                  }
                                }).eval()).booleanValue()
                                    // Inherited attributes contribute their own name
                                    ? (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    new Thunk<>(new Thunk.Evaluable<NAttributeDclInfo>() {
                                      @Override
                                      public final NAttributeDclInfo eval() {
                                        return (NAttributeDclInfo) headDcl.eval();
                                      }
                                    });
                                    // One-element list with the occurrence's attribute name, taken
                                    // from args[0] rather than from the declaration.
                                    return new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return ((Decorable) Util.demandIndex(args, 0))
                                            .decorate(context, (Lazy[]) null, (Lazy) null)
                                            .synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
                                      }
                                    }), ConsCell.nil);
                                  }
                                }).eval() : guardMatchFail.eval();
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // Reached only for an empty declaration list.
                      return (ConsCell) matchFail.eval();
                    }
                  }.eval(context, (ConsCell) matchExpr.eval());
                }
              }).eval();
            }
          }).eval();
        }

        @Override
        public final TypeRep getType() {
          // Runtime type of the lambda: OccursDclInfo -> [String].
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}),
              new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")),
              new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
        }

        @Override
        public final String toString() {
          return "lambda at silver:compiler:definition:env:Env.sv:265:4";
        }
      }, new Thunk<>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Source list: every attribute occurrence on fnnt in env.
          return PgetAttrOccursOn.invoke(originCtx, fnnt, env);
        }
      })));
    } catch (Throwable t) {
      // Rethrows any Throwable raised during this call, wrapped with the function's qualified
      // name.
      throw new TraceException("Error while evaluating function silver:compiler:definition:env:getInhAttrsOn", t);
    }
  }
  /**
   * Shared function value for use where a NodeFactory is expected.
   */
  public static final NodeFactory<ConsCell> factory = new Factory();
  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory() {}
    /**
     * children[0] is the nonterminal name and children[1] the env; named arguments are ignored.
     */
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return PgetInhAttrsOn.invoke(originCtx, children[0], children[1]); }
    /**
     * Reports the function type String -> Env -> [String].
     */
    @Override
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))); }
    @Override
    public final String toString() { return "silver:compiler:definition:env:getInhAttrsOn"; }
  }
}
