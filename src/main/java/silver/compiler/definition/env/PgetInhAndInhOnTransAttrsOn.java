/*
 * Computes the list of inherited attribute names reachable on a nonterminal, given its name and an
 * environment. It includes each inherited attribute that occurs on the nonterminal. For each
 * translation attribute on it, it adds every inherited attribute of the translation's type,
 * prefixed with the translation attribute's name and a dot. Occurrences come from
 * PgetAttrOccursOn, and PflatMap with the list monoid appends the per-occurrence lists in
 * occurrence order. Each occurrence is classified by looking up its declarations with PgetAttrDcl
 * and testing only the first one. The inner names come from PgetInhAttrsOn, which lists only
 * directly inherited attributes. Any Throwable raised while this call evaluates is rethrown
 * wrapped with the function's name.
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

import silver.compiler.definition.type.NPolyType;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Perror;
import silver.core.PflatMap;

public final class PgetInhAndInhOnTransAttrsOn {
  /**
   * fnnt is the nonterminal name String and env the Env, matching Factory.getType; both go
   * unforced to PgetAttrOccursOn. Example: suppose the occurrences are inherited "a", then a
   * translation "t" whose type has inherited ["x", "y"], then a plain synthesized "s". The result
   * is then ["a", "t.x", "t.y"].
   */
  public static ConsCell invoke(final OriginContext originCtx, final Object fnnt, final Object env) {
    // Every decorate call below uses this top-level context and passes no inherited attributes, so
    // only synthesized attributes are read from the decorated values.
    final DecoratedNode context = TopNode.singleton;
    try {
      // The Monoid instance built over Plus_List makes flatMap append the per-occurrence lists; an
      // empty occurrence list gives an empty result.
      return (ConsCell) Util.uncheckedCast(PflatMap.invoke(originCtx,
          new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
        // Per-occurrence lambda: args[0] is one OccursDclInfo, and the return value is that
        // occurrence's contribution, a list of strings.
        @Override
        public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
            @Override
            public final ConsCell eval() {
              // Declarations of the attribute named by this occurrence
              final Thunk<ConsCell> matchExpr = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                @Override
                public final ConsCell eval() {
                  // The lookup key is the attrOccurring name synthesized on the decorated
                  // occurrence; the result is empty if nothing by that name is declared in env.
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
                  // Shared fallback for every failing case. It builds a thunk around Perror but
                  // never forces it and returns ConsCell.nil. An occurrence that matches no case
                  // therefore contributes nothing instead of raising an error.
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
                                  new StringCatter("Error: pattern match failed at silver:compiler:definition:env:Env.sv:281:6\n")));
                            }
                          });
                          return ConsCell.nil;
                        }
                      }).eval();
                    }
                  });
                  // Matches the declaration list: a non-empty list goes through the guarded cases
                  // on its head, while an empty list falls through to matchFail.
                  return new PatternLazy<ConsCell, ConsCell>() {
                    @Override
                    public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                      final ConsCell scrutinee = scrutineeIter;
                      if (!scrutineeIter.nil()) {
                        // Only the first declaration is examined; any further declarations for the
                        // same name have no effect on the result.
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
                            // headMatchFail and guardMatchFail below both defer to matchFail, so
                            // whichever case fails, the outcome is the empty list.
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
                                // First guard: isInherited, read from the head declaration
                                // decorated with no inherited attributes.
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
                                    // Singleton list of the attribute's name, read again from the
                                    // occurrence in args[0] rather than from the declaration.
                                    return new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return ((Decorable) Util.demandIndex(args, 0))
                                            .decorate(context, (Lazy[]) null, (Lazy) null)
                                            .synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
                                      }
                                    }), ConsCell.nil);
                                  }
                                }).eval()
                                    : ((Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                  @Override
                                  public final Boolean eval() {
                                    final Thunk<NAttributeDclInfo> synDcl = new Thunk<>(new Thunk.Evaluable<NAttributeDclInfo>() {
                                      @Override
                                      public final NAttributeDclInfo eval() {
                                        return (NAttributeDclInfo) headDcl.eval();
                                      }
                                    });
                                    // Second guard, tried only when the first is false: the
                                    // declaration must be both synthesized and a translation.
                                    // Because && short-circuits, isTranslation is read only for
                                    // synthesized declarations. Any other declaration goes to
                                    // guardMatchFail and contributes nothing.
                                    return (Boolean) ((Decorable) synDcl.eval())
                                        .decorate(context, (Lazy[]) null, (Lazy) null)
                                        .synthesized(Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)
                                        && (Boolean) ((Decorable) synDcl.eval())
                                        .decorate(context, (Lazy[]) null, (Lazy) null)
                                        .synthesized(Init.silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo);
                                  }
                                }).eval()).booleanValue()
                                    // Translation attributes contribute the inherited attributes on their type, as "attr.inh"
                                    ? (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    // Same head declaration; its typeScheme supplies the type
                                    // whose inherited attributes are listed.
                                    final Thunk<NAttributeDclInfo> transDcl = new Thunk<>(new Thunk.Evaluable<NAttributeDclInfo>() {
                                      @Override
                                      public final NAttributeDclInfo eval() {
                                        return (NAttributeDclInfo) headDcl.eval();
                                      }
                                    });
                                    // List map applies the lambda below to each name returned by
                                    // PgetInhAttrsOn; the list itself is passed as an unforced
                                    // Thunk.
                                    return (ConsCell) new Isilver_core_Functor_List()
                                        .getMember_map()
                                        .invoke(originCtx, new Object[]{new NodeFactory<StringCatter>() {
                                      @Override
                                      public final StringCatter invoke(final OriginContext originCtx, final Object[] inhArgs,
                                          final Object[] namedArgs) {
                                        // Concatenates occurrence name, "." and the element:
                                        // occurrence "t" with element "x" gives "t.x". inhArgs[0]
                                        // is the mapped element, while args[0] is still the outer
                                        // occurrence.
                                        return new StringCatter((StringCatter) ((Decorable) Util.demandIndex(args, 0))
                                            .decorate(context, (Lazy[]) null, (Lazy) null)
                                            .synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo),
                                            new StringCatter(new StringCatter("."),
                                            (StringCatter) Util.demandIndex(inhArgs, 0)));
                                      }

                                      @Override
                                      public final TypeRep getType() {
                                        // Runtime type of the mapping lambda: String -> String.
                                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}),
                                            new BaseTypeRep("String")), new BaseTypeRep("String"));
                                      }

                                      @Override
                                      public final String toString() {
                                        return "lambda at silver:compiler:definition:env:Env.sv:281:6";
                                      }
                                    }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // Passes the same env. PgetInhAttrsOn keeps only inherited
                                        // attributes, so translation attributes on the inner type
                                        // are not expanded a second level.
                                        return PgetInhAttrsOn.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // The typeScheme PolyType goes through
                                            // originCtx.attrAccessCopy, is decorated, and its
                                            // typeName is read as the nonterminal name for the
                                            // lookup.
                                            return ((Decorable) originCtx.attrAccessCopy((NPolyType) ((Decorable) transDcl.eval())
                                                .decorate(context, (Lazy[]) null, (Lazy) null)
                                                .synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo)))
                                                .decorate(context, (Lazy[]) null, (Lazy) null)
                                                .synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_PolyType);
                                          }
                                        }), env);
                                      }
                                    })}, null);
                                  }
                                }).eval() : guardMatchFail.eval();
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // Reached only when the declaration list is empty.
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
          // Runtime type of the per-occurrence lambda: OccursDclInfo -> [String].
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}),
              new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")),
              new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
        }

        @Override
        public final String toString() {
          return "lambda at silver:compiler:definition:env:Env.sv:280:4";
        }
      }, new Thunk<>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // The list flatMap walks: every attribute occurrence on fnnt in env.
          return PgetAttrOccursOn.invoke(originCtx, fnnt, env);
        }
      })));
    } catch (Throwable t) {
      // Wraps any Throwable raised while this call evaluates, including errors from thunks forced
      // inside it, so the trace names this function.
      throw new TraceException("Error while evaluating function silver:compiler:definition:env:getInhAndInhOnTransAttrsOn", t);
    }
  }
  /**
   * Shared function value, for passing this function where a NodeFactory is expected.
   */
  public static final NodeFactory<ConsCell> factory = new Factory();
  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory() {}
    /**
     * children[0] is the nonterminal name and children[1] the env, in that order; named arguments
     * are not used.
     */
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return PgetInhAndInhOnTransAttrsOn.invoke(originCtx, children[0], children[1]); }
    /**
     * Reports the function type String -> Env -> [String].
     */
    @Override
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))); }
    @Override
    public final String toString() { return "silver:compiler:definition:env:getInhAndInhOnTransAttrsOn"; }
  }
}
