/*
 * Writes a Graphviz digraph for a list of production graphs to one file: a header line first, then
 * one "cluster:" subgraph per graph, then a closing brace. Each subgraph lists the production's
 * graph edges as plain arrows and its suspect edges as dotted arrows, built by mapping
 * makeDotArrow over each list. Nothing is written while the value is built here: the result is a
 * chain of IO actions sequenced with applySecond, and string pieces are thunks forced only when
 * the output runs. For example, an empty specs list yields just "digraph flow {\n}\n".
 */
package silver.compiler.definition.flow.driver;

public final class PwriteDotGraphs {
/**
 * Returns, without running it, the IO action that writes the whole file; fileName and specs may be
 * thunks and are only forced by the actions and traversal that use them.
 */
public static silver.core.NIO invoke(final common.OriginContext originCtx, final Object fileName, final Object specs) {
  final common.DecoratedNode context = common.TopNode.singleton;
  try {
    
    // applySecond runs its first action before its second and keeps only the second's result. The
    // header must go first because every later write uses appendFile and adds to what is already
    // there.
    return (silver.core.NIO) (common.Util.uncheckedCast(silver.core.PapplySecond.invoke(originCtx,new silver.core.Isilver_core_Apply_silver_core_IO(),new silver.core.PwriteFile(false, fileName,new common.StringCatter("digraph flow {\n")),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Inner sequencing: the traversal appends every subgraph, and only then is "}\n"
            // appended to close the digraph, so the footer follows the last cluster even when
            // specs is empty.
            return common.Util.uncheckedCast(silver.core.PapplySecond.invoke(originCtx,new silver.core.Isilver_core_Apply_silver_core_IO(),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // traverse_ applies the lambda to each ProductionGraph in specs in list order
                  // and discards the Unit results, so the clusters appear in the same order as the
                  // list.
                  return common.Util.uncheckedCast(silver.core.Ptraverse_.invoke(originCtx,new silver.core.Isilver_core_Applicative_silver_core_IO(),new common.NodeFactory<silver.core.NIO>() {
                      
                      @Override
                      public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                        // One appendFile per production graph, so each cluster's text is built and
                        // written separately rather than as one string for the whole file.
                        return new silver.core.PappendFile(false, fileName,new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // The cluster text is a right-nested chain of String appends:
                            // "subgraph \"cluster:" ++ (prod ++ ("\" {\n" ++ (edges ++ (suspects
                            // ++ "}\n")))). For prod "p" with edges e1, e2 and no suspect edges
                            // this gives the header for "p", arrow(e1) and arrow(e2), and "}\n".
                            return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new common.StringCatter("subgraph \"cluster:"),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // lambdaArgs[0] is the single ProductionGraph argument; it
                                        // is cast to each annotation interface in turn (Aprod,
                                        // Agraph, AsuspectEdges) to read different annotations of
                                        // that same value.
                                        return ((silver.compiler.definition.flow.driver.Aprod)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_compiler_definition_flow_driver_prod();
                                      }
                                    }),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new common.StringCatter("\" {\n"),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      // implode with an empty separator joins the arrows
                                                      // with nothing added between them, so a production
                                                      // with no edges contributes an empty string and its
                                                      // cluster is empty.
                                                      return silver.core.Pimplode.invoke(originCtx, new common.StringCatter(""),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            // map applies the partly applied makeDotArrow to
                                                            // every entry of the graph's edge list, producing
                                                            // one string per entry.
                                                            return (new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  // invokePartial fills argument positions 0 and 2 of
                                                                  // makeDotArrow with the production name and an empty
                                                                  // style suffix, leaving position 1 open for each
                                                                  // entry that map supplies.
                                                                  return silver.compiler.definition.flow.driver.PmakeDotArrow.factory.invokePartial(new int[] {0,2}, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return ((silver.compiler.definition.flow.driver.Aprod)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_compiler_definition_flow_driver_prod();
                                                                      }
                                                                    }),new common.StringCatter("")});
                                                                }
                                                              }),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    // toList turns the graph annotation into a list so
                                                                    // that the list Functor's map can walk it.
                                                                    return silver.util.graph.PtoList.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                          return ((silver.compiler.definition.flow.driver.Agraph)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_compiler_definition_flow_driver_graph();
                                                                        }
                                                                      }));
                                                                  }
                                                                })}, null);
                                                          }
                                                        }));
                                                    }
                                                  }),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        // Second section of the cluster: suspect edges
                                                        // follow all ordinary edges, then "}\n" closes this
                                                        // subgraph.
                                                        return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                              // Same joining as for the ordinary edges; an empty
                                                              // suspect-edge list adds nothing.
                                                              return silver.core.Pimplode.invoke(originCtx, new common.StringCatter(""),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return (new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                          // Same partial application as above, but with the
                                                                          // suffix " [style=dotted]" in position 2, so every
                                                                          // suspect arrow carries that style.
                                                                          return silver.compiler.definition.flow.driver.PmakeDotArrow.factory.invokePartial(new int[] {0,2}, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                              @Override
                                                                              public final Object eval() {
                                                                                return ((silver.compiler.definition.flow.driver.Aprod)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_compiler_definition_flow_driver_prod();
                                                                              }
                                                                            }),new common.StringCatter(" [style=dotted]")});
                                                                        }
                                                                      }),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            // The suspectEdges annotation is used directly as
                                                                            // the list to map, with no toList conversion, unlike
                                                                            // the graph annotation.
                                                                            return ((silver.compiler.definition.flow.driver.AsuspectEdges)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_compiler_definition_flow_driver_suspectEdges();
                                                                          }
                                                                        })}, null);
                                                                  }
                                                                }));
                                                            }
                                                          }),new common.StringCatter("}\n")}, null);
                                                      }
                                                    })}, null);
                                              }
                                            })}, null);
                                        }
                                      })}, null);
                                }
                              })}, null);
                          }
                        }));
                      }
                      
                      @Override
                      public final common.TypeRep getType() {
                        // Runtime type of the lambda: a one-argument function from ProductionGraph
                        // to IO Unit.
                        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit")));
                      }
                      
                      // Names the lambda by its source location, for use in traces and messages.
                      @Override
                      public final String toString() { return "lambda at silver:compiler:definition:flow:driver:DumpGraph.sv:124:12"; }
                    },specs));
                }
              }),new silver.core.PappendFile(false, fileName,new common.StringCatter("}\n"))));
          }
        }))));
  } catch (final Throwable t) {
    // Failures raised while this method builds the action are wrapped with the function's
    // qualified name to extend the trace.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:writeDotGraphs", t);
  }
}
/**
 * Shared function value that lets writeDotGraphs be passed around and applied through the generic
 * NodeFactory interface.
 */
public static final common.NodeFactory<silver.core.NIO> factory = new Factory();
public static final class Factory extends common.NodeFactory<silver.core.NIO> {

  @Override
  public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Positional mapping: children[0] is the file name and children[1] the list of production
    // graphs; at least two children must be present.
    return PwriteDotGraphs.invoke(originCtx, children[0], children[1]);
  }
  
  /**
   * Declared type: String -> [ProductionGraph] -> IO Unit, matching the two positional children.
   */
  @Override
  public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit"))); }
  
  /**
   * Qualified function name, used when the factory is printed.
   */
  @Override
  public final String toString() { return "silver:compiler:definition:flow:driver:writeDotGraphs"; }
}
}
