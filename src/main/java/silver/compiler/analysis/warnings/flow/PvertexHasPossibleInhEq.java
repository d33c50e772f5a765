/*
 * Decides whether an inherited-attribute equation may exist for a flow vertex, given an
 * environment. Any vertex other than a subterm vertex answers true at once. For a subterm vertex,
 * the production name is looked up first among type declarations and, only when none is found,
 * among value declarations. The first declaration found supplies a signature, the vertex's
 * signature name is looked up in it, and the answer is the negation of that element's
 * elementShared attribute. If neither lookup finds anything, the answer is false. The nested Thunk
 * and PatternLazy objects defer each step until a result needs it, so the value-declaration lookup
 * runs only on the type-declaration miss path.
 */
package silver.compiler.analysis.warnings.flow;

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
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NTypeDclInfo;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PlookupSignatureInputElem;
import silver.compiler.definition.flow.ast.NVertexType;
import silver.compiler.definition.flow.ast.PsubtermVertexType;
import silver.core.Perror;

/**
 * Holds only static members: the function body in invoke and a NodeFactory so the same function
 * can be called through the runtime's generic node-factory interface with an argument array.
 */
public final class PvertexHasPossibleInhEq {

/**
 * vertex1 and env2 may be deferred values; vertex1 is forced by Util.demand and must yield an
 * NVertexType, while env2 is passed as is to the declaration lookups. Returns a boxed Boolean, and
 * any failure inside, including a ClassCastException from a wrong argument type, surfaces as a
 * TraceException.
 */
public static Boolean invoke(final OriginContext originCtx, final Object vertex1, final Object env2) {
// Every decorate call below uses this top-level node as its parent context, so each signature and
// signature element is decorated with no inherited attributes supplied from an enclosing tree.
DecoratedNode context = TopNode.singleton;
try {
// The outermost thunk is built and evaluated on the spot, so the whole body runs during this call;
// the thunk only gives the nested expressions a scope in which to bind their deferred locals.
return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
  @Override
  public final Boolean eval() {
    // The vertex argument is forced only when the pattern match below asks for its scrutinee, not
    // when this thunk is created.
    Thunk<NVertexType> vertexScrutinee = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
      @Override
      public final NVertexType eval() {
        return (NVertexType) Util.demand(vertex1);
      }
    });
    // Binds the fallback result for the vertex match and then runs the match; the binding must
    // come first because both the subterm branch and the non-subterm path refer to it.
    return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
      @Override
      public final Boolean eval() {
        // Any vertex that is not a subterm vertex may have an inherited equation
        Thunk<Boolean> vertexMatchFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
          @Override
          public final Boolean eval() {
            // When evaluated, this fallback gives true. The error thunk built just inside is never
            // evaluated on any path of this method, so no error is raised here.
            return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
              @Override
              public final Boolean eval() {
                new Thunk<>(new Thunk.Evaluable<Boolean>() {
                  @Override
                  public final Boolean eval() {
                    return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow:HiddenTransitiveDeps.sv:198:2\n")));
                  }
                });
                return true;
              }
            }).eval();
          }
        });
        // Dispatches on the vertex's runtime class; the anonymous PatternLazy is evaluated
        // immediately against the forced vertex and the TopNode context.
        return new PatternLazy<NVertexType, Boolean>() {
          @Override
          public final Boolean eval(DecoratedNode context, NVertexType scrutineeIter) {
            NVertexType scrutineeNode = scrutineeIter;
            // Only a PsubtermVertexType takes this branch; each other vertex type falls through to
            // the fallback at the end of eval, which yields true.
            if (scrutineeNode instanceof PsubtermVertexType) {
              new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                @Override
                public final NVertexType eval() {
                  return ((PsubtermVertexType) scrutineeNode).getChild_parent();
                }
              });
              // The production name is read from the subterm vertex only when a declaration lookup
              // first needs it; it is the key for both the type and value declaration lookups.
              Thunk<StringCatter> prodNameChild = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return ((PsubtermVertexType) scrutineeNode).getChild_prodName();
                }
              });
              // The signature name is read lazily and is used only as the key passed to
              // PlookupSignatureInputElem, never to find a declaration.
              Thunk<StringCatter> sigNameChild = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return ((PsubtermVertexType) scrutineeNode).getChild_sigName();
                }
              });
              // Everything from here down to the inner pattern matches is nested thunks that
              // rebind the children under local names before the lookups, then evaluate straight
              // away.
              return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                @Override
                public final Boolean eval() {
                  Thunk<Boolean> subtermFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                    @Override
                    public final Boolean eval() {
                      return (Boolean) vertexMatchFail.eval();
                    }
                  });
                  return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                    @Override
                    public final Boolean eval() {
                      Thunk<Boolean> subtermFailInner = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                        @Override
                        public final Boolean eval() {
                          return (Boolean) subtermFail.eval();
                        }
                      });
                      return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                        @Override
                        public final Boolean eval() {
                          new Thunk<>(new Thunk.Evaluable<Boolean>() {
                            @Override
                            public final Boolean eval() {
                              return (Boolean) subtermFailInner.eval();
                            }
                          });
                          return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                            @Override
                            public final Boolean eval() {
                              // Rebinds the signature name so the inner lookup thunks can capture
                              // it; both the type and the value branch pass this same thunk to
                              // PlookupSignatureInputElem.
                              Thunk<StringCatter> sigName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                @Override
                                public final StringCatter eval() {
                                  return (StringCatter) sigNameChild.eval();
                                }
                              });
                              return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                @Override
                                public final Boolean eval() {
                                  // Rebinds the production name; both declaration lookups read it
                                  // through this thunk.
                                  Thunk<StringCatter> prodName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                    @Override
                                    public final StringCatter eval() {
                                      return (StringCatter) prodNameChild.eval();
                                    }
                                  });
                                  return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                    @Override
                                    public final Boolean eval() {
                                      // Type declarations for the production name, as a cons list;
                                      // this list is forced as soon as the pattern at the end of
                                      // this block is evaluated, so it is always looked up for a
                                      // subterm vertex.
                                      Thunk<ConsCell> typeDcls = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                        @Override
                                        public final ConsCell eval() {
                                          return PgetTypeDcl.invoke(originCtx, prodName, env2);
                                        }
                                      });
                                      return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                        @Override
                                        public final Boolean eval() {
                                          // Value declarations for the same name; this list is
                                          // forced only inside the type-declaration fallback, so
                                          // it is never looked up when a type declaration exists.
                                          Thunk<ConsCell> valueDcls = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                            @Override
                                            public final ConsCell eval() {
                                              return PgetValueDcl.invoke(originCtx, prodName, env2);
                                            }
                                          });
                                          return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                            @Override
                                            public final Boolean eval() {
                                              // No type declaration found: fall back to the value declaration
                                              Thunk<Boolean> typeDclFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                @Override
                                                public final Boolean eval() {
                                                  // The fallback body binds an error thunk and the
                                                  // value-declaration miss result, then matches on the
                                                  // value declaration list.
                                                  return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                    @Override
                                                    public final Boolean eval() {
                                                      Thunk<Boolean> valueDclError = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                        @Override
                                                        public final Boolean eval() {
                                                          return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow:HiddenTransitiveDeps.sv:198:2\n")));
                                                        }
                                                      });
                                                      // Once valueDclFail is bound, the match on value
                                                      // declarations can use it for the empty-list case.
                                                      return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                        @Override
                                                        public final Boolean eval() {
                                                          // Neither declaration found: no possible equation
                                                          Thunk<Boolean> valueDclFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                            @Override
                                                            public final Boolean eval() {
                                                              return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                                @Override
                                                                public final Boolean eval() {
                                                                  new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                                    @Override
                                                                    public final Boolean eval() {
                                                                      return (Boolean) valueDclError.eval();
                                                                    }
                                                                  });
                                                                  // A production name with neither a type nor a value
                                                                  // declaration in env2 gives false here; for example,
                                                                  // a subterm vertex naming a production absent from
                                                                  // the environment yields false.
                                                                  return false;
                                                                }
                                                              }).eval();
                                                            }
                                                          });
                                                          // Matches the value declaration list: a non-empty
                                                          // list takes the first declaration, an empty list
                                                          // drops to the false result below.
                                                          return new PatternLazy<ConsCell, Boolean>() {
                                                            @Override
                                                            public final Boolean eval(DecoratedNode context, ConsCell scrutineeIter) {
                                                              ConsCell scrutinee = scrutineeIter;
                                                              // Only the head is consulted; when the name has
                                                              // several value declarations, the second and later
                                                              // ones never affect the result.
                                                              if (!scrutineeIter.nil()) {
                                                                // Casts the head to NValueDclInfo lazily; the cast
                                                                // happens only when the signature is actually
                                                                // requested below.
                                                                Thunk<NValueDclInfo> valueDclHead = new Thunk<>(new Thunk.Evaluable<NValueDclInfo>() {
                                                                  @Override
                                                                  public final NValueDclInfo eval() {
                                                                    return (NValueDclInfo) scrutinee.head();
                                                                  }
                                                                });
                                                                new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                                  @Override
                                                                  public final ConsCell eval() {
                                                                    return scrutinee.tail();
                                                                  }
                                                                });
                                                                // Further nested thunks bind the miss result and the
                                                                // head under new names before the lookup; each one
                                                                // is evaluated as soon as it is built.
                                                                return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                                  @Override
                                                                  public final Boolean eval() {
                                                                    Thunk<Boolean> valueDclConsFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                                      @Override
                                                                      public final Boolean eval() {
                                                                        return (Boolean) valueDclFail.eval();
                                                                      }
                                                                    });
                                                                    return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                                      @Override
                                                                      public final Boolean eval() {
                                                                        new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                                          @Override
                                                                          public final Boolean eval() {
                                                                            return (Boolean) valueDclConsFail.eval();
                                                                          }
                                                                        });
                                                                        return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                                          @Override
                                                                          public final Boolean eval() {
                                                                            // The declaration whose signature gives the element
                                                                            // to check; it is forced only inside the signature
                                                                            // thunk passed to the lookup.
                                                                            Thunk<NValueDclInfo> valueDcl = new Thunk<>(new Thunk.Evaluable<NValueDclInfo>() {
                                                                              @Override
                                                                              public final NValueDclInfo eval() {
                                                                                return (NValueDclInfo) valueDclHead.eval();
                                                                              }
                                                                            });
                                                                            // The signature element named sigName is decorated
                                                                            // and its elementShared attribute read; the result
                                                                            // is its negation. For example, if that element's
                                                                            // elementShared is true the vertex has no possible
                                                                            // inherited equation and the method returns false,
                                                                            // and if it is false the method returns true.
                                                                            return !(Boolean) PlookupSignatureInputElem.invoke(originCtx, sigName, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                              @Override
                                                                              public final Object eval() {
                                                                                // A value declaration contributes its
                                                                                // namedSignature, decorated under the top context
                                                                                // with no inherited attributes, as the signature in
                                                                                // which sigName is looked up.
                                                                                return ((Decorable) valueDcl.eval()).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo);
                                                                              }
                                                                            })).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_env_NamedSignatureElement);
                                                                          }
                                                                        }).eval();
                                                                      }
                                                                    }).eval();
                                                                  }
                                                                }).eval();
                                                              }
                                                              // Empty value declaration list: the
                                                              // value-declaration miss result gives false.
                                                              return (Boolean) valueDclFail.eval();
                                                            }
                                                          }.eval(context, (ConsCell) valueDcls.eval());
                                                        }
                                                      }).eval();
                                                    }
                                                  }).eval();
                                                }
                                              });
                                              // Matches the type declaration list first: a
                                              // non-empty list decides the answer from its head,
                                              // and only an empty list runs typeDclFail, which
                                              // looks up value declarations.
                                              return new PatternLazy<ConsCell, Boolean>() {
                                                @Override
                                                public final Boolean eval(DecoratedNode context, ConsCell scrutineeIter) {
                                                  ConsCell scrutinee = scrutineeIter;
                                                  // As in the value case, only the first type
                                                  // declaration is used; later entries in the list
                                                  // never affect the result.
                                                  if (!scrutineeIter.nil()) {
                                                    // The head is cast to NTypeDclInfo only when its
                                                    // dispatch signature is demanded below.
                                                    Thunk<NTypeDclInfo> typeDclHead = new Thunk<>(new Thunk.Evaluable<NTypeDclInfo>() {
                                                      @Override
                                                      public final NTypeDclInfo eval() {
                                                        return (NTypeDclInfo) scrutinee.head();
                                                      }
                                                    });
                                                    new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                      @Override
                                                      public final ConsCell eval() {
                                                        return scrutinee.tail();
                                                      }
                                                    });
                                                    // These nested thunks rebind the miss result under
                                                    // new names and are evaluated on the spot, leading
                                                    // to the signature lookup.
                                                    return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                      @Override
                                                      public final Boolean eval() {
                                                        Thunk<Boolean> typeDclConsFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                          @Override
                                                          public final Boolean eval() {
                                                            return (Boolean) typeDclFail.eval();
                                                          }
                                                        });
                                                        return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                          @Override
                                                          public final Boolean eval() {
                                                            Thunk<Boolean> typeDclConsFailInner = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                              @Override
                                                              public final Boolean eval() {
                                                                return (Boolean) typeDclConsFail.eval();
                                                              }
                                                            });
                                                            return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                              @Override
                                                              public final Boolean eval() {
                                                                new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                                  @Override
                                                                  public final Boolean eval() {
                                                                    return (Boolean) typeDclConsFailInner.eval();
                                                                  }
                                                                });
                                                                return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                                  @Override
                                                                  public final Boolean eval() {
                                                                    // The type declaration whose signature decides the
                                                                    // answer; forced only inside the thunk handed to the
                                                                    // lookup.
                                                                    Thunk<NTypeDclInfo> typeDcl = new Thunk<>(new Thunk.Evaluable<NTypeDclInfo>() {
                                                                      @Override
                                                                      public final NTypeDclInfo eval() {
                                                                        return (NTypeDclInfo) typeDclHead.eval();
                                                                      }
                                                                    });
                                                                    // Same test as the value branch, but on the type
                                                                    // declaration's dispatchSignature: the element named
                                                                    // sigName is looked up, decorated, and the negation
                                                                    // of its elementShared attribute is returned.
                                                                    return !(Boolean) PlookupSignatureInputElem.invoke(originCtx, sigName, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        // A type declaration supplies dispatchSignature
                                                                        // rather than namedSignature; the value branch reads
                                                                        // namedSignature, so the two branches use different
                                                                        // attributes for the same check.
                                                                        return ((Decorable) typeDcl.eval()).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dispatchSignature__ON__silver_compiler_definition_env_TypeDclInfo);
                                                                      }
                                                                    })).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_env_NamedSignatureElement);
                                                                  }
                                                                }).eval();
                                                              }
                                                            }).eval();
                                                          }
                                                        }).eval();
                                                      }
                                                    }).eval();
                                                  }
                                                  // Empty type declaration list: the fallback looks up
                                                  // value declarations, and its result, true, false,
                                                  // or the outcome of the value-branch lookup, becomes
                                                  // the answer.
                                                  return (Boolean) typeDclFail.eval();
                                                }
                                              }.eval(context, (ConsCell) typeDcls.eval());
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
                  }).eval();
                }
              }).eval();
            }
            // Any vertex that is not a PsubtermVertexType returns the vertex fallback, which is
            // true, without touching env2 or either declaration lookup.
            return (Boolean) vertexMatchFail.eval();
          }
        }.eval(context, (NVertexType) vertexScrutinee.eval());
      }
    }).eval();
  }
}).eval();
} catch(Throwable t) {
  // Every Throwable from the body, including a failed cast of an argument or an error raised
  // inside a lookup, is rethrown wrapped with the function's qualified name so the trace shows
  // where evaluation failed.
  throw new TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:vertexHasPossibleInhEq", t);
}}
/**
 * Shared factory instance through which this function is called with an argument array rather than
 * by a direct invoke call.
 */
public static final NodeFactory<Boolean> factory = new Factory();
/**
 * Adapts the runtime's NodeFactory interface to the two-argument static invoke.
 */
public static final class Factory extends NodeFactory<Boolean> {
  /**
   * Passes args[0] as the vertex and args[1] as the environment; the array must hold at least two
   * entries, and the named-argument array is ignored.
   */
  @Override
  public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) { return PvertexHasPossibleInhEq.invoke(originCtx, args[0], args[1]); }
  /**
   * Describes the curried function type VertexType to Env to Boolean: a two-parameter function
   * type with an empty name array, applied first to the vertex type, then to the environment type,
   * with a Boolean result.
   */
  @Override
  public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}) ,new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("Boolean")); }
  /**
   * Returns the function's fully qualified name, the same name that appears in the TraceException
   * message.
   */
  @Override
  public final String toString() { return "silver:compiler:analysis:warnings:flow:vertexHasPossibleInhEq"; }
}
}
