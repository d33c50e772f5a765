/*
 * Builds the action that loads a prebuilt library grammar. It looks for the jar holding the
 * grammar among the given library paths, prints which jar was found, reads that grammar's
 * Silver.svi entry from the jar and deserializes it into interface items. The static invoke
 * decorates a PcompileLibrary node so the body can reach the grammarName and libs children and the
 * gramPath local, then chains the steps with MaybeT-over-IO bind, so a lookup that yields nothing
 * ends the whole action with nothing. A deserialization failure prints the message and exits with
 * status 3. Reported interface errors print and exit with status 4. Otherwise the action yields an
 * interface root spec holding the items and the jar path.
 */
package silver.compiler.driver;

import common.NodeFactory;

/**
 * Node form of the function, with two children: the grammar name string and the list of library
 * path strings. It exists so that invoke can decorate it and read children and locals through a
 * DecoratedNode context.
 */
public final class PcompileLibrary extends common.FunctionNode {
  public static final int i_grammarName = 0;
  public static final int i_libs = 1;
  /**
   * The count of local attributes comes from the package's Init class. Every per-local array below
   * is sized by it, so an index passed to the local accessors must stay below this value.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_compileLibrary;
  /**
   * These tables are indexed by local-attribute number. They start empty here and are read by the
   * accessor methods; nothing in this class fills them.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There is one row per child, two in all, matching getNumberOfChildren;
   * getChildInheritedAttributes indexes it directly.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * There is one entry per child, both -1, for grammarName and libs.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  
  /**
   * Each child field holds either an unevaluated thunk or, once a typed getter has forced it, the
   * evaluated value itself.
   */
  private Object child_grammarName;
  private Object child_libs;
  public PcompileLibrary(final Object c_grammarName, final Object c_libs) {
    super();
    this.child_grammarName = c_grammarName;
    this.child_libs = c_libs;
  }
  /**
   * demand forces the stored child and the result overwrites the field, so later calls return the
   * cached value without evaluating again. The cast assumes the child evaluates to a string.
   */
  public final common.StringCatter getChild_grammarName() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_grammarName);
    this.child_grammarName = result;
    return result;
  }
  /**
   * This works the same way as getChild_grammarName, caching the forced list of library paths in
   * child_libs.
   */
  public final common.ConsCell getChild_libs() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_libs);
    this.child_libs = result;
    return result;
  }
  /**
   * Index 0 is grammarName and 1 is libs; any other index yields null rather than throwing.
   */
  @Override public final String getNameOfChild(final int index) {
    switch(index) {
      case 0: return "grammarName";
      case 1: return "libs";
      default: return null;
    }
  }
  /**
   * Every index, in range or not, reports false, so neither child is decorated as a tree node.
   */
  @Override public final boolean isChildDecorable(final int index) {
    switch(index) {
      case 0: return false;
      case 1: return false;
      default: return false;
    }
  }
  /**
   * This forces the child through its typed getter, so it also caches the evaluated value;
   * out-of-range indexes give null.
   */
  @Override public final Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_grammarName();
      case 1: return this.getChild_libs();
      default: return null;
    }
  }
  /**
   * Unlike getChild, this returns the stored field as is, which may still be an unevaluated thunk,
   * and does not force it.
   */
  @Override public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_grammarName;
      case 1: return this.child_libs;
      default: return null;
    }
  }
  /**
   * Only the default branch exists, so every index returns null.
   */
  @Override public final common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * The index goes straight into the static table, so an index at or above num_local_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override public final common.Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }
  @Override public final common.Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }
  /**
   * The local accessors below all index static arrays sized by num_local_attrs and have no range
   * check.
   */
  public final boolean isLocalDecorable(final int index) {
    return localDecorable[index];
  }
  public final common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  public final common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  /**
   * The fully qualified name reported for this function, matching Factory.toString.
   */
  @Override public final String getName() { return "silver:compiler:driver:compileLibrary";
  }
  
  
  // Finds the jar holding the grammar, reports it, then reads and checks its Silver.svi interface file.
  public static silver.core.NMaybeT invoke(final common.OriginContext originCtx, Object c_grammarName, Object c_libs) {
    
    // Any Throwable raised while the action is being built is rethrown wrapped in a TraceException
    // naming this function.
    try {
      
      // Decorating a fresh node gives the context through which the lambdas reach gramPath via
      // localAsIsLazy and the children via childAsIsLazy without forcing them early.
      final common.DecoratedNode context = new PcompileLibrary(c_grammarName, c_libs).decorate(originCtx);
      
      // This is bind in MaybeT over IO. The thunk below is the first action, and its successful
      // String result (the jar path) is handed to the lambda declared next as lambdaArgs[0]. If
      // the first action yields nothing, the lambda never runs.
      return (silver.core.NMaybeT) ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Bind_silver_core_MaybeT_a0(new silver.core.Isilver_core_Monad_silver_core_IO()).getMember_bind())).invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The lookup receives the gramPath local and the libs child (child 1), both as
          // unevaluated values.
          return silver.compiler.driver.PfindGrammarJarLocation.invoke(originCtx, context.localAsIsLazy(silver.compiler.driver.Init.silver_compiler_driver_CompileLibrary_sv_6_8_gramPath__ON__silver_compiler_driver_compileLibrary), context.childAsIsLazy(1));
        }
      }), new common.NodeFactory<silver.core.NMaybeT>() {
        // lambdaArgs[0] is the jar path found above. Every later message and the final root spec
        // read it from here.
        public final silver.core.NMaybeT invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
          
          // applySecond runs the lifted print first, then the read-and-check chain, and keeps only
          // the second action's result.
          return (silver.core.NMaybeT) common.Util.<silver.core.NMaybeT>uncheckedCast(silver.core.PapplySecond.invoke(originCtx, new silver.core.Isilver_core_Apply_silver_core_MaybeT_a0(new silver.core.Isilver_core_Monad_silver_core_IO()), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // lift turns the plain IO print into a MaybeT step that always succeeds, so the
              // print cannot stop the chain.
              return new silver.core.Isilver_core_MonadTrans_silver_core_MaybeT().getMember_lift(new silver.core.Isilver_core_Monad_silver_core_IO()).invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return silver.core.Peprintln.invoke(originCtx, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // Nested appends build the message right to left. For grammar "g" and jar
                      // "lib.jar" it reads "Found g", then a newline and tab, then "[lib.jar]".
                      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.StringCatter("Found "), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{context.childAsIsLazy(0), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.StringCatter("\n\t["), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return common.Util.demandIndex(lambdaArgs, 0);
                                    }
                                  }), new common.StringCatter("]")}, null);
                                }
                              })}, null);
                            }
                          })}, null);
                        }
                      })}, null);
                    }
                  }));
                }
              })}, null);
            }
          }), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // This is a second MaybeT bind. The bytes of the interface entry go to the lambda
              // declared below as bytesArgs[0].
              return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Bind_silver_core_MaybeT_a0(new silver.core.Isilver_core_Monad_silver_core_IO()).getMember_bind())).invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // The jar read is a lifted IO action. Its arguments are the jar path and the
                  // entry name built below.
                  return new silver.core.Isilver_core_MonadTrans_silver_core_MaybeT().getMember_lift(new silver.core.Isilver_core_Monad_silver_core_IO()).invoke(originCtx, new Object[]{new silver.core.PreadBinaryJarEntry(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return common.Util.demandIndex(lambdaArgs, 0);
                    }
                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // The entry name is gramPath with "Silver.svi" appended directly, so
                      // gramPath must already end with any separator it needs. If gramPath were
                      // "a/b/", the entry would be "a/b/Silver.svi".
                      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{context.localAsIsLazy(silver.compiler.driver.Init.silver_compiler_driver_CompileLibrary_sv_6_8_gramPath__ON__silver_compiler_driver_compileLibrary), new common.StringCatter("Silver.svi")}, null);
                    }
                  }))}, null);
                }
              }), new common.NodeFactory<silver.core.NMaybeT>() {
                // This lambda receives the raw interface bytes and maps the deserialization result
                // to one of three outcomes: exit 3, exit 4 or a successful root spec.
                public final silver.core.NMaybeT invoke(final common.OriginContext originCtx, final Object[] bytesArgs, final Object[] namedArgs) {
                  
                  return (silver.core.NMaybeT) new common.Thunk<silver.core.NMaybeT>(new common.Thunk.Evaluable<silver.core.NMaybeT>() {
                    public final silver.core.NMaybeT eval() {
                      // Deserialization targets the InterfaceItems type and returns an Either.
                      // Left carries an error message and Right carries the items. The thunk
                      // evaluates once, when the match below demands it.
                      final common.Thunk<silver.core.NEither> interfaceResult = new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
                        public final silver.core.NEither eval() {
                          return silver.reflect.PdeserializeBytes.invoke(originCtx, new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItems"), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return common.Util.demandIndex(bytesArgs, 0);
                            }
                          }));
                        }
                      });
                      return (silver.core.NMaybeT) new common.Thunk<silver.core.NMaybeT>(new common.Thunk.Evaluable<silver.core.NMaybeT>() {
                        public final silver.core.NMaybeT eval() {
                          final common.Thunk<silver.core.NEither> matchExpr = new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
                            public final silver.core.NEither eval() {
                              return (silver.core.NEither) interfaceResult.eval();
                            }
                          });
                          return (silver.core.NMaybeT) new common.Thunk<silver.core.NMaybeT>(new common.Thunk.Evaluable<silver.core.NMaybeT>() {
                            public final silver.core.NMaybeT eval() {
                              // This is the fallback for a scrutinee that is neither Left nor
                              // Right. It raises a runtime error naming the match position rather
                              // than returning an action.
                              final common.Thunk<silver.core.NMaybeT> matchFail = new common.Thunk<silver.core.NMaybeT>(new common.Thunk.Evaluable<silver.core.NMaybeT>() {
                                public final silver.core.NMaybeT eval() {
                                  return (silver.core.NMaybeT) common.Util.<silver.core.NMaybeT>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:driver:CompileLibrary.sv:20:4\n")));
                                }
                              });
                              // The pattern body receives the decoration context and the evaluated
                              // Either, then tests its constructor with instanceof, first Left and
                              // then Right.
                              return new common.PatternLazy<silver.core.NEither, silver.core.NMaybeT>() {
                                public final silver.core.NMaybeT eval(final common.DecoratedNode context, final silver.core.NEither scrutineeIter) {
                                  
                                  final silver.core.NEither scrutineeNode = scrutineeIter;
                                  if (scrutineeNode instanceof silver.core.Pleft) {
                                    
                                    // For Left, the message is read lazily from the constructor's
                                    // value child and cast to a string.
                                    final common.Thunk<common.StringCatter> errorMsg = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                      public final common.StringCatter eval() {
                                        return (common.StringCatter) common.Util.<common.StringCatter>uncheckedCast(((silver.core.Pleft) scrutineeNode).getChild_value());
                                      }
                                    });
                                    
                                    return (silver.core.NMaybeT) new common.Thunk<silver.core.NMaybeT>(new common.Thunk.Evaluable<silver.core.NMaybeT>() {
                                      public final silver.core.NMaybeT eval() {
                                        new common.Thunk<silver.core.NMaybeT>(new common.Thunk.Evaluable<silver.core.NMaybeT>() {
                                          public final silver.core.NMaybeT eval() {
                                            return (silver.core.NMaybeT) matchFail.eval();
                                          }
                                        });
                                        return (silver.core.NMaybeT) new common.Thunk<silver.core.NMaybeT>(new common.Thunk.Evaluable<silver.core.NMaybeT>() {
                                          public final silver.core.NMaybeT eval() {
                                            final common.Thunk<common.StringCatter> msg = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                              public final common.StringCatter eval() {
                                                return (common.StringCatter) errorMsg.eval();
                                              }
                                            });
                                            // This failure path is still a MaybeT value, because
                                            // the print-then-exit IO action is lifted into it.
                                            return (silver.core.NMaybeT) new silver.core.Isilver_core_MonadTrans_silver_core_MaybeT().getMember_lift(new silver.core.Isilver_core_Monad_silver_core_IO()).invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                // applySecond runs the print and then exit with
                                                // status 3, so a corrupt or unreadable interface
                                                // ends the process instead of yielding nothing.
                                                return common.Util.<Object>uncheckedCast(silver.core.PapplySecond.invoke(originCtx, new silver.core.Isilver_core_Apply_silver_core_IO(), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return silver.core.Peprintln.invoke(originCtx, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        // The message is the fixed failure line, then the
                                                        // deserializer's message, then the reminder to
                                                        // update the jar.
                                                        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.StringCatter("\n\tFailed to deserialize interface file!\n"), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{msg, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                // The tail is concatenated directly. With jar
                                                                // "lib.jar" it reads: newline, tab, "Ensure the
                                                                // library jar file lib.jar is up to date."
                                                                return new common.StringCatter(new common.StringCatter("\n\tEnsure the library jar file "), new common.StringCatter((common.StringCatter)common.Util.demandIndex(lambdaArgs, 0), new common.StringCatter(" is up to date.")));
                                                              }
                                                            })}, null);
                                                          }
                                                        })}, null);
                                                      }
                                                    }));
                                                  }
                                                }), new silver.core.Pexit(false, Integer.valueOf(3))));
                                              }
                                            })}, null);
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                  // For Right, the value child holds the deserialized interface
                                  // items.
                                  if (scrutineeNode instanceof silver.core.Pright) {
                                    
                                    final common.Thunk<silver.compiler.driver.util.NInterfaceItems> items = new common.Thunk<silver.compiler.driver.util.NInterfaceItems>(new common.Thunk.Evaluable<silver.compiler.driver.util.NInterfaceItems>() {
                                      public final silver.compiler.driver.util.NInterfaceItems eval() {
                                        return (silver.compiler.driver.util.NInterfaceItems) common.Util.<silver.compiler.driver.util.NInterfaceItems>uncheckedCast(((silver.core.Pright) scrutineeNode).getChild_value());
                                      }
                                    });
                                    
                                    return (silver.core.NMaybeT) new common.Thunk<silver.core.NMaybeT>(new common.Thunk.Evaluable<silver.core.NMaybeT>() {
                                      public final silver.core.NMaybeT eval() {
                                        new common.Thunk<silver.core.NMaybeT>(new common.Thunk.Evaluable<silver.core.NMaybeT>() {
                                          public final silver.core.NMaybeT eval() {
                                            return (silver.core.NMaybeT) matchFail.eval();
                                          }
                                        });
                                        // True when the interface file reports errors.
                                        return ((Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                          public final Boolean eval() {
                                            final common.Thunk<silver.compiler.driver.util.NInterfaceItems> itemsLocal = new common.Thunk<silver.compiler.driver.util.NInterfaceItems>(new common.Thunk.Evaluable<silver.compiler.driver.util.NInterfaceItems>() {
                                              public final silver.compiler.driver.util.NInterfaceItems eval() {
                                                return (silver.compiler.driver.util.NInterfaceItems) items.eval();
                                              }
                                            });
                                            // null is true for an empty list, so the negation is
                                            // true only when interfaceErrors has at least one
                                            // entry. That choice selects the exit-4 branch over
                                            // success.
                                            return !silver.core.Pnull.invoke(originCtx, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                // The items are decorated with this context and no
                                                // inherited attributes just to read their
                                                // interfaceErrors synthesized attribute.
                                                return ((common.Decorable) itemsLocal.eval()).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
                                              }
                                            }));
                                          }
                                        }).eval()).booleanValue() ? (silver.core.NMaybeT) new common.Thunk<silver.core.NMaybeT>(new common.Thunk.Evaluable<silver.core.NMaybeT>() {
                                          public final silver.core.NMaybeT eval() {
                                            final common.Thunk<silver.compiler.driver.util.NInterfaceItems> itemsLocal = new common.Thunk<silver.compiler.driver.util.NInterfaceItems>(new common.Thunk.Evaluable<silver.compiler.driver.util.NInterfaceItems>() {
                                              public final silver.compiler.driver.util.NInterfaceItems eval() {
                                                return (silver.compiler.driver.util.NInterfaceItems) items.eval();
                                              }
                                            });
                                            // When errors exist, a lifted print-then-exit action
                                            // is returned, mirroring the deserialization failure
                                            // path but with status 4.
                                            return (silver.core.NMaybeT) new silver.core.Isilver_core_MonadTrans_silver_core_MaybeT().getMember_lift(new silver.core.Isilver_core_Monad_silver_core_IO()).invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return common.Util.<Object>uncheckedCast(silver.core.PapplySecond.invoke(originCtx, new silver.core.Isilver_core_Apply_silver_core_IO(), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return silver.core.Peprintln.invoke(originCtx, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        // The errors are joined with a newline and two
                                                        // spaces after the header. Errors "a" and "b" give
                                                        // the header, a newline, "  a", another newline, "
                                                        // b", and then the jar reminder.
                                                        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.StringCatter("\n\tErrors unpacking interface file:\n  "), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                // The items are decorated again here to read
                                                                // interfaceErrors for the message text.
                                                                return silver.core.Pimplode.invoke(originCtx, new common.StringCatter("\n  "), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                    return ((common.Decorable) itemsLocal.eval()).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
                                                                  }
                                                                }));
                                                              }
                                                            }), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return new common.StringCatter(new common.StringCatter("\n\tEnsure the library jar file "), new common.StringCatter((common.StringCatter)common.Util.demandIndex(lambdaArgs, 0), new common.StringCatter(" is up to date.")));
                                                              }
                                                            })}, null);
                                                          }
                                                        })}, null);
                                                      }
                                                    }));
                                                  }
                                                }), new silver.core.Pexit(false, Integer.valueOf(4))));
                                              }
                                            })}, null);
                                          }
                                        }).eval() : (silver.core.NMaybeT) new common.Thunk<silver.core.NMaybeT>(new common.Thunk.Evaluable<silver.core.NMaybeT>() {
                                          // This branch is reached only when deserialization
                                          // succeeded and interfaceErrors is empty.
                                          public final silver.core.NMaybeT eval() {
                                            final common.Thunk<silver.compiler.driver.util.NInterfaceItems> itemsLocal = new common.Thunk<silver.compiler.driver.util.NInterfaceItems>(new common.Thunk.Evaluable<silver.compiler.driver.util.NInterfaceItems>() {
                                              public final silver.compiler.driver.util.NInterfaceItems eval() {
                                                return (silver.compiler.driver.util.NInterfaceItems) items.eval();
                                              }
                                            });
                                            // pure makes a successful MaybeT result: a root spec
                                            // built from the items, with nothing as its second
                                            // argument and the jar path wrapped in just as its
                                            // third.
                                            return (silver.core.NMaybeT) ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Applicative_silver_core_MaybeT_a0(new silver.core.Isilver_core_Monad_silver_core_IO()).getMember_pure())).invoke(originCtx, new Object[]{new silver.compiler.driver.util.PinterfaceRootSpec(false, itemsLocal, silver.core.Pnothing.singleton, new silver.core.Pjust(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return common.Util.demandIndex(lambdaArgs, 0);
                                              }
                                            })))}, null);
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                  
                                  // This is reached only when the Either is neither a Left nor a
                                  // Right node, and it triggers the match-failure error.
                                  return (silver.core.NMaybeT) matchFail.eval();
                                }
                              }.eval(context, ((silver.core.NEither) matchExpr.eval()));
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                  }).eval();
                }
                
                // This type describes the inner lambda as taking one ByteArray and returning a
                // MaybeT IO RootSpec, which matches the bytes passed by the second bind.
                public final common.AppTypeRep getType() {
                  return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:core:ByteArray")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), new common.BaseTypeRep("silver:core:IO")), new common.BaseTypeRep("silver:compiler:driver:util:RootSpec")));
                }
                public final String toString() {
                  return "lambda at silver:compiler:driver:CompileLibrary.sv:14:4";
                }
              }}, null);
            }
          })));
        }
        // This type describes the outer lambda as taking one String, the jar path, and returning a
        // MaybeT IO RootSpec.
        public final common.AppTypeRep getType() {
          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), new common.BaseTypeRep("silver:core:IO")), new common.BaseTypeRep("silver:compiler:driver:util:RootSpec")));
        }
        // The source position here identifies this lambda in traces; the inner lambda names its
        // own position.
        public final String toString() {
          return "lambda at silver:compiler:driver:CompileLibrary.sv:10:4";
        }
      }}, null);
      
    } catch (final Throwable t) {
      // The cause is kept, so the original failure stays visible beneath the function name in the
      // trace.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:compileLibrary", t);
    }
  }
  /**
   * This is a shared factory instance, so callers can invoke the function through the generic
   * NodeFactory interface.
   */
  public static final NodeFactory<silver.core.NMaybeT> factory = new Factory();
  /**
   * The factory adapts positional child arrays to the static invoke.
   */
  public static final class Factory extends common.NodeFactory<silver.core.NMaybeT> {
    public Factory() { super(); }
    @Override
    public final silver.core.NMaybeT invoke(final common.OriginContext originCtx, final Object[] children,
        final Object[] annotations) {
      // Only children[0] (grammar name) and children[1] (library paths) are read. The annotations
      // array is ignored.
      return PcompileLibrary.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // The reported function type takes two arguments, a String and a list of String, and returns
      // a MaybeT IO RootSpec, matching the two children.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(
          2, new String[]{}), new common.BaseTypeRep("String")), new common.AppTypeRep(
          new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))),
          new common.AppTypeRep(new common.AppTypeRep(
          new common.BaseTypeRep("silver:core:MaybeT"), new common.BaseTypeRep("silver:core:IO")),
          new common.BaseTypeRep("silver:compiler:driver:util:RootSpec")));
    }
    @Override
    public final String toString() {
      return "silver:compiler:driver:compileLibrary";
    }
  }
}
