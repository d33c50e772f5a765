/*
 * Turns one flow definition into a list of vertex pairs that link a reference vertex with its
 * decoration-site vertex, attribute by attribute. The definition is forced and matched, and only a
 * PrefDecSiteEq whose reference passes a forward-attribute check yields pairs; any other
 * definition, or a failed check, yields the empty list. Inherited pairs come from the
 * nonterminal's inherited attribute names, skipping those for which the reference already has an
 * equation. Synthesized pairs come from its synthesized names, with "forward" put first. Most
 * intermediate values sit in a Thunk and are computed only when a later step calls eval() on them.
 */
package silver.compiler.definition.flow.driver;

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
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.PgetInhAndInhOnTransAttrsOn;
import silver.compiler.definition.env.PgetSynAttrsOn;
import silver.compiler.definition.flow.ast.NFlowDef;
import silver.compiler.definition.flow.ast.NVertexType;
import silver.compiler.definition.flow.ast.PlocalVertexType;
import silver.compiler.definition.flow.ast.PrefDecSiteEq;
import silver.compiler.definition.flow.env.PisForwardProdAttr;
import silver.compiler.definition.flow.env.PvertexHasInhEq;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NMaybe;
import silver.core.NPair;
import silver.core.Perror;
import silver.core.PfilterMap;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Ppair;

/**
 * Exposes the function in two ways: as a static invoke entry point, and as a shared factory that
 * lets it be passed around and applied as a first-class function value through NodeFactory.
 */
public final class PaddSharingEqs {
  /**
   * Takes the flow environment, the general environment and a flow definition, any of which may
   * still be unevaluated, and returns the pair list. flowEnv is handed to the forward-attribute
   * and existing-equation lookups, and realEnv to the attribute-list lookups for the nonterminal.
   * Neither environment is forced here. flowDefArg is forced only when the pattern match asks for
   * its scrutinee.
   */
  public static ConsCell invoke(final OriginContext originCtx, final Object flowEnv, final Object realEnv, final Object flowDefArg) {
    // Pattern matches below receive this top-level node as their context, because the function
    // runs outside any decorated tree of its own.
    DecoratedNode context = TopNode.singleton;
    // Everything that follows is evaluated inside this try, so a failure raised by a helper deep
    // in the nested thunks is wrapped with this function's name before it propagates.
    try {
      // Each new Thunk(...).eval() pair here builds a deferred computation and runs it at once.
      // Control therefore flows straight down the nesting, while each level can introduce its own
      // local bindings.
      return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
        @Override
        public final ConsCell eval() {
          // The flow definition is wrapped so that it is forced only when the pattern match at the
          // bottom of this block demands its scrutinee.
          final Thunk<NFlowDef> flowDef = new Thunk<>(new Thunk.Evaluable<NFlowDef>() {
            @Override
            public final NFlowDef eval() {
              // The cast assumes the demanded value is an NFlowDef. Any other value raises
              // ClassCastException, which the catch at the end wraps in a TraceException.
              return (NFlowDef) Util.demand(flowDefArg);
            }
          });
          // This level exists to bind outerFallback, the shared result for every path that
          // produces no pairs, before the match is attempted.
          return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
            @Override
            public final ConsCell eval() {
              // The error thunk is never demanded, so a failed match yields an empty list
              final Thunk<ConsCell> outerFallback = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                @Override
                public final ConsCell eval() {
                  // outerFallback is itself lazy, so its empty list is produced only when a match
                  // path actually falls through to it.
                  return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                    @Override
                    public final ConsCell eval() {
                      new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                        @Override
                        public final ConsCell eval() {
                          return (ConsCell) Util.uncheckedCast(Perror.invoke(originCtx,
                              new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver:ProductionGraph.sv:526:3\n")));
                        }
                      });
                      return ConsCell.nil;
                    }
                  }).eval();
                }
              });
              // The anonymous PatternLazy is built and applied at once to the forced flow
              // definition. Its eval method returns the pairs on a successful match and
              // outerFallback otherwise.
              return new PatternLazy<NFlowDef, ConsCell>() {
                @Override
                public final ConsCell eval(DecoratedNode context, NFlowDef scrutineeIter) {
                  // A final alias of the scrutinee, captured by the child-accessor thunks below.
                  final NFlowDef scrutineeNode = scrutineeIter;
                  // Only the PrefDecSiteEq constructor is handled. Every other NFlowDef
                  // constructor skips this block and ends at outerFallback, giving an empty list.
                  if (scrutineeNode instanceof PrefDecSiteEq) {
                    // The matched node's children are each bound as a thunk, so a child accessor
                    // is called only if a later step needs that child. prod is passed to both
                    // flow-environment lookups.
                    final Thunk<StringCatter> prod = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                      @Override
                      public final StringCatter eval() {
                        return ((PrefDecSiteEq) scrutineeNode).getChild_prod();
                      }
                    });
                    // nt selects which nonterminal's attribute names are enumerated for both
                    // halves of the result.
                    final Thunk<StringCatter> nt = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                      @Override
                      public final StringCatter eval() {
                        return ((PrefDecSiteEq) scrutineeNode).getChild_nt();
                      }
                    });
                    // ref is the vertex type on the first side of inherited pairs and on the
                    // second side of synthesized pairs. It is also the vertex whose constructor
                    // the guard inspects.
                    final Thunk<NVertexType> ref = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                      @Override
                      public final NVertexType eval() {
                        return ((PrefDecSiteEq) scrutineeNode).getChild_ref();
                      }
                    });
                    // decSite plays the opposite role to ref: it is second in inherited pairs and
                    // first in synthesized pairs.
                    final Thunk<NVertexType> decSite = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                      @Override
                      public final NVertexType eval() {
                        return ((PrefDecSiteEq) scrutineeNode).getChild_decSite();
                      }
                    });
                    final Thunk<Boolean> alwaysDec = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                      @Override
                      public final Boolean eval() {
                        return ((PrefDecSiteEq) scrutineeNode).getChild_alwaysDec();
                      }
                    });
                    // From here a ladder of levels each binds one fallback thunk. fallback1
                    // through fallback5 each delegate to the one before, ending at outerFallback,
                    // so whichever is finally forced yields the same empty list.
                    return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                      @Override
                      public final ConsCell eval() {
                        final Thunk<ConsCell> fallback1 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            return (ConsCell) outerFallback.eval();
                          }
                        });
                        return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            // Each ladder level is entered by evaluating its thunk immediately.
                            // The nesting only fixes the order in which the fallbacks are bound,
                            // outermost first.
                            final Thunk<ConsCell> fallback2 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                              @Override
                              public final ConsCell eval() {
                                return (ConsCell) fallback1.eval();
                              }
                            });
                            return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                              @Override
                              public final ConsCell eval() {
                                final Thunk<ConsCell> fallback3 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    return (ConsCell) fallback2.eval();
                                  }
                                });
                                return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    final Thunk<ConsCell> fallback4 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                      @Override
                                      public final ConsCell eval() {
                                        return (ConsCell) fallback3.eval();
                                      }
                                    });
                                    return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                      @Override
                                      public final ConsCell eval() {
                                        // fallback5 is the one actually forced, when the guard
                                        // below evaluates to false. Forcing it walks fallback4,
                                        // fallback3, fallback2 and fallback1 down to
                                        // outerFallback, so the result is the empty list.
                                        final Thunk<ConsCell> fallback5 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                          @Override
                                          public final ConsCell eval() {
                                            return (ConsCell) fallback4.eval();
                                          }
                                        });
                                        // Guard: a local reference must not be a forward production attribute
                                        return ((Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                          // The guard is computed through its own chain of
                                          // deferred levels that rebind the matched children under
                                          // new names. Of these, guardRef and guardProd are the
                                          // ones the final test reads.
                                          @Override
                                          public final Boolean eval() {
                                            new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                              @Override
                                              public final Boolean eval() {
                                                return (Boolean) alwaysDec.eval();
                                              }
                                            });
                                            // Each level in this guard chain returns the Boolean
                                            // of the level inside it, so the guard's value is
                                            // decided entirely by the innermost match on the
                                            // reference vertex.
                                            return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                              @Override
                                              public final Boolean eval() {
                                                new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                                                  @Override
                                                  public final NVertexType eval() {
                                                    return (NVertexType) decSite.eval();
                                                  }
                                                });
                                                return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                  @Override
                                                  public final Boolean eval() {
                                                    // guardRef defers to ref, so the reference vertex is
                                                    // forced only when the match below needs its
                                                    // constructor.
                                                    final Thunk<NVertexType> guardRef = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                                                      @Override
                                                      public final NVertexType eval() {
                                                        return (NVertexType) ref.eval();
                                                      }
                                                    });
                                                    return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                      @Override
                                                      public final Boolean eval() {
                                                        new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                          @Override
                                                          public final StringCatter eval() {
                                                            return (StringCatter) nt.eval();
                                                          }
                                                        });
                                                        return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                          @Override
                                                          public final Boolean eval() {
                                                            // guardProd is passed unforced into
                                                            // PisForwardProdAttr as the production in which to
                                                            // look up the local's name.
                                                            final Thunk<StringCatter> guardProd = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                              @Override
                                                              public final StringCatter eval() {
                                                                return (StringCatter) prod.eval();
                                                              }
                                                            });
                                                            return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                              @Override
                                                              public final Boolean eval() {
                                                                // refMatchExpr is the scrutinee of the nested match
                                                                // on the reference vertex's constructor.
                                                                final Thunk<NVertexType> refMatchExpr = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                                                                  @Override
                                                                  public final NVertexType eval() {
                                                                    return (NVertexType) guardRef.eval();
                                                                  }
                                                                });
                                                                // This innermost level binds refFallback, the value
                                                                // used when the reference vertex is not a local, and
                                                                // then runs the match.
                                                                return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                                  @Override
                                                                  public final Boolean eval() {
                                                                    // The error thunk is never demanded, so any other vertex type passes the guard
                                                                    final Thunk<Boolean> refFallback = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                                      @Override
                                                                      public final Boolean eval() {
                                                                        return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                                          @Override
                                                                          public final Boolean eval() {
                                                                            new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                                              @Override
                                                                              public final Boolean eval() {
                                                                                return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx,
                                                                                    new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver:ProductionGraph.sv:528:8\n")));
                                                                              }
                                                                            });
                                                                            return true;
                                                                          }
                                                                        }).eval();
                                                                      }
                                                                    });
                                                                    // Matches the reference vertex. A PlocalVertexType
                                                                    // is tested with the forward-production-attribute
                                                                    // lookup, and any other vertex type falls through to
                                                                    // refFallback at the end of this method.
                                                                    return new PatternLazy<NVertexType, Boolean>() {
                                                                      @Override
                                                                      public final Boolean eval(DecoratedNode context, NVertexType scrutineeIter) {
                                                                        final NVertexType refNode = scrutineeIter;
                                                                        // This is the only case in which the guard can come
                                                                        // out false and suppress the pairs.
                                                                        if (refNode instanceof PlocalVertexType) {
                                                                          // fName is the local's name, which the lookup below
                                                                          // checks against the production.
                                                                          final Thunk<StringCatter> fName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                                            @Override
                                                                            public final StringCatter eval() {
                                                                              return ((PlocalVertexType) refNode).getChild_fName();
                                                                            }
                                                                          });
                                                                          // The local case computes its answer in two deferred
                                                                          // levels. Its result comes from the lookup alone,
                                                                          // not from refFallback.
                                                                          return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                                            @Override
                                                                            public final Boolean eval() {
                                                                              new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                                                @Override
                                                                                public final Boolean eval() {
                                                                                  return (Boolean) refFallback.eval();
                                                                                }
                                                                              });
                                                                              return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                                                @Override
                                                                                public final Boolean eval() {
                                                                                  // boundFName rebinds fName lazily, so the local's
                                                                                  // name is read only if PisForwardProdAttr forces it.
                                                                                  final Thunk<StringCatter> boundFName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                                                    @Override
                                                                                    public final StringCatter eval() {
                                                                                      return (StringCatter) fName.eval();
                                                                                    }
                                                                                  });
                                                                                  // The guard is the negation of the lookup. A local
                                                                                  // that is reported as a forward production attribute
                                                                                  // of the production makes the guard false and sends
                                                                                  // the whole result to fallback5, the empty list. Any
                                                                                  // other local lets the pairs be built. For example,
                                                                                  // a local named fwd that the lookup reports as
                                                                                  // forward gives [] for this definition.
                                                                                  return !PisForwardProdAttr.invoke(originCtx, guardProd, boundFName, flowEnv);
                                                                                }
                                                                              }).eval();
                                                                            }
                                                                          }).eval();
                                                                        }
                                                                        // Reached for every non-local vertex type. The guard
                                                                        // then holds and the pairs are built.
                                                                        return (Boolean) refFallback.eval();
                                                                      }
                                                                    }.eval(context, (NVertexType) refMatchExpr.eval());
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
                                        }).eval()).booleanValue()
                                            ? (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                          // Guard true: compute the pairs. As in the guard, each
                                          // child is first rebound lazily, and boundDecSite,
                                          // boundRef, boundNt and boundProd feed the two lists
                                          // joined below.
                                          @Override
                                          public final ConsCell eval() {
                                            new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                              @Override
                                              public final Boolean eval() {
                                                return (Boolean) alwaysDec.eval();
                                              }
                                            });
                                            // This level and the three below it each bind one
                                            // child under a new name and continue straight into
                                            // the next, ending at the append.
                                            return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                              @Override
                                              public final ConsCell eval() {
                                                // boundDecSite is read in both halves of the result,
                                                // once per attribute name. Binding it here lets both
                                                // halves share one thunk.
                                                final Thunk<NVertexType> boundDecSite = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                                                  @Override
                                                  public final NVertexType eval() {
                                                    return (NVertexType) decSite.eval();
                                                  }
                                                });
                                                return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                  @Override
                                                  public final ConsCell eval() {
                                                    // boundRef is passed to PvertexHasInhEq and also
                                                    // supplies the reference-side vertex of every pair.
                                                    final Thunk<NVertexType> boundRef = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                                                      @Override
                                                      public final NVertexType eval() {
                                                        return (NVertexType) ref.eval();
                                                      }
                                                    });
                                                    return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                      @Override
                                                      public final ConsCell eval() {
                                                        // boundNt decides which attribute-name lists are
                                                        // fetched from realEnv.
                                                        final Thunk<StringCatter> boundNt = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                          @Override
                                                          public final StringCatter eval() {
                                                            return (StringCatter) nt.eval();
                                                          }
                                                        });
                                                        return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                          @Override
                                                          public final ConsCell eval() {
                                                            // boundProd is needed only by the inherited half, to
                                                            // ask whether an equation already exists.
                                                            final Thunk<StringCatter> boundProd = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                              @Override
                                                              public final StringCatter eval() {
                                                                return (StringCatter) prod.eval();
                                                              }
                                                            });
                                                            // Inherited edges lacking an equation, followed by synthesized edges including "forward"
                                                            return (ConsCell) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())
                                                                .getMember_append()))
                                                                .invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                  // The append member of the Semigroup instance built
                                                                  // over the list Alt instance joins the two thunks in
                                                                  // its argument array. The inherited list comes first
                                                                  // and the synthesized list second, and both are
                                                                  // passed still deferred.
                                                                  @Override
                                                                  public final Object eval() {
                                                                    // filterMap applies the lambda to each inherited
                                                                    // attribute name and keeps the contents of each
                                                                    // Just, while a Nothing drops that name. An empty
                                                                    // name list therefore contributes no inherited
                                                                    // pairs.
                                                                    return PfilterMap.invoke(originCtx, new NodeFactory<NMaybe>() {
                                                                      @Override
                                                                      public final NMaybe invoke(OriginContext originCtx, Object[] inhArgs, Object[] namedArgs) {
                                                                        // PvertexHasInhEq asks the flow environment whether
                                                                        // the reference vertex already has an equation for
                                                                        // this inherited attribute in the production. If it
                                                                        // does, the name yields Nothing; otherwise a pair is
                                                                        // produced.
                                                                        return PvertexHasInhEq.invoke(originCtx, boundProd, boundRef,
                                                                            new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                              @Override
                                                                              public final Object eval() {
                                                                                // Util.demandIndex forces the lambda's single
                                                                                // argument, the attribute name, found at index 0 of
                                                                                // the argument array.
                                                                                return Util.demandIndex(inhArgs, 0);
                                                                              }
                                                                            }), flowEnv).booleanValue()
                                                                            ? Pnothing.singleton
                                                                            : new Pjust(false, new Ppair(false,
                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                                  // Both components are handed to Ppair as thunks, so
                                                                                  // the vertex lookups are wrapped rather than run
                                                                                  // while the pair is built.
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    // inhVertex is a function-valued synthesized
                                                                                    // attribute of VertexType. It is fetched as a
                                                                                    // NodeFactory and applied to the attribute name,
                                                                                    // giving the reference's inherited vertex as the
                                                                                    // pair's first component.
                                                                                    return ((NodeFactory) ((NVertexType) boundRef.eval())
                                                                                        .synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType))
                                                                                        .invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                          @Override
                                                                                          public final Object eval() {
                                                                                            return Util.demandIndex(inhArgs, 0);
                                                                                          }
                                                                                        })}, null);
                                                                                  }
                                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    // The second component is the decoration site's
                                                                                    // inherited vertex for the same name. For example,
                                                                                    // an attribute env with no equation on ref gives
                                                                                    // Just(pair(ref inhVertex env, decSite inhVertex
                                                                                    // env)).
                                                                                    return ((NodeFactory) ((NVertexType) boundDecSite.eval())
                                                                                        .synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType))
                                                                                        .invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                          @Override
                                                                                          public final Object eval() {
                                                                                            return Util.demandIndex(inhArgs, 0);
                                                                                          }
                                                                                        })}, null);
                                                                                  }
                                                                                })));
                                                                      }

                                                                      // Declares the lambda's type as String ->
                                                                      // Maybe<Pair<FlowVertex, FlowVertex>>, with one
                                                                      // positional parameter and no named parameters.
                                                                      @Override
                                                                      public final TypeRep getType() {
                                                                        // The function type is applied first to the
                                                                        // parameter type and then to the result type,
                                                                        // nesting Maybe around a Pair of two FlowVertex
                                                                        // types.
                                                                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")),
                                                                            new AppTypeRep(new BaseTypeRep("silver:core:Maybe"),
                                                                                new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),
                                                                                    new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")),
                                                                                    new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))));
                                                                      }

                                                                      @Override
                                                                      public final String toString() {
                                                                        // The lambda's printed form is its source location.
                                                                        return "lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:526:3";
                                                                      }
                                                                    }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        // The input list for filterMap is fetched lazily:
                                                                        // the attribute names that
                                                                        // PgetInhAndInhOnTransAttrsOn returns for nt in
                                                                        // realEnv.
                                                                        return PgetInhAndInhOnTransAttrsOn.invoke(originCtx, boundNt, realEnv);
                                                                      }
                                                                    }));
                                                                  }
                                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    // The synthesized half maps a pair-building lambda
                                                                    // over the names with no filtering, so every name
                                                                    // yields exactly one pair.
                                                                    return new Isilver_core_Functor_List()
                                                                        .getMember_map()
                                                                        .invoke(originCtx, new Object[]{new NodeFactory<NPair>() {
                                                                          @Override
                                                                          public final NPair invoke(OriginContext originCtx, Object[] synArgs, Object[] namedArgs) {
                                                                            // The order is reversed relative to the inherited
                                                                            // pairs: the decoration site's synthesized vertex
                                                                            // comes first and the reference's comes second.
                                                                            return new Ppair(false,
                                                                                new Thunk(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    // synVertex is fetched and applied the same way as
                                                                                    // inhVertex above, with the attribute name taken
                                                                                    // from index 0 of synArgs.
                                                                                    return ((NodeFactory) ((NVertexType) boundDecSite.eval())
                                                                                        .synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType))
                                                                                        .invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                          @Override
                                                                                          public final Object eval() {
                                                                                            return Util.demandIndex(synArgs, 0);
                                                                                          }
                                                                                        })}, null);
                                                                                  }
                                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    // The second component is the reference's
                                                                                    // synthesized vertex for the same name.
                                                                                    return ((NodeFactory) ((NVertexType) boundRef.eval())
                                                                                        .synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType))
                                                                                        .invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                          @Override
                                                                                          public final Object eval() {
                                                                                            return Util.demandIndex(synArgs, 0);
                                                                                          }
                                                                                        })}, null);
                                                                                  }
                                                                                }));
                                                                          }

                                                                          @Override
                                                                          public final TypeRep getType() {
                                                                            // The map lambda's type is String ->
                                                                            // Pair<FlowVertex, FlowVertex>, again with one
                                                                            // positional parameter.
                                                                            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")),
                                                                                new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),
                                                                                    new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")),
                                                                                    new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")));
                                                                          }

                                                                          @Override
                                                                          public final String toString() {
                                                                            return "lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:526:3";
                                                                          }
                                                                        }, new ConsCell(new StringCatter("forward"), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            // The mapped list is "forward" consed onto the names
                                                                            // from PgetSynAttrsOn, so it is never empty and
                                                                            // "forward" always yields the first synthesized
                                                                            // pair. For example, synthesized names [pp] give
                                                                            // [pair(decSite syn forward, ref syn forward),
                                                                            // pair(decSite syn pp, ref syn pp)], appended after
                                                                            // the inherited pairs.
                                                                            return PgetSynAttrsOn.invoke(originCtx, boundNt, realEnv);
                                                                          }
                                                                        }))}, null);
                                                                  }
                                                                })}, null);
                                                          }
                                                        }).eval();
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                        }).eval()
                                            : fallback5.eval();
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
                  // Reached when the flow definition is not a PrefDecSiteEq. The result is then
                  // the empty list from outerFallback.
                  return (ConsCell) outerFallback.eval();
                }
              }.eval(context, (NFlowDef) flowDef.eval());
            }
          }).eval();
        }
      }).eval();
    } catch (Throwable t) {
      // Any Throwable from the body is rethrown as a TraceException that names this function, with
      // the original passed along.
      throw new TraceException("Error while evaluating function silver:compiler:definition:flow:driver:addSharingEqs", t);
    }
  }
  
  /**
   * A shared factory instance that lets this function be passed as a value and applied through
   * NodeFactory.invoke.
   */
  public static final NodeFactory<ConsCell> factory = new Factory();
  
  /**
   * Adapts the generic NodeFactory convention, which passes arguments in an array, to the
   * three-parameter static invoke.
   */
  public static final class Factory extends NodeFactory<ConsCell> {
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are positional: index 0 is the flow environment, 1 the environment and 2 the flow
      // definition, and annotations are ignored. Fewer than three children raises
      // ArrayIndexOutOfBoundsException here, outside the try in invoke, so that exception is not
      // wrapped.
      return PaddSharingEqs.invoke(originCtx, children[0], children[1], children[2]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // Reports the type FlowEnv -> Env -> FlowDef -> [Pair<FlowVertex, FlowVertex>]. It is built
      // as a three-parameter function type applied to each argument type in turn and then to the
      // list result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))));
    }
    
    @Override
    public final String toString() {
      // The printed form of the function value is its fully qualified name.
      return "silver:compiler:definition:flow:driver:addSharingEqs";
    }
  }
}
