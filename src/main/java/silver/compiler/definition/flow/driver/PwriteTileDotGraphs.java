/*
 * Writes the tile graphs of a list of production graphs as one Graphviz digraph: header, one
 * "cluster:" subgraph per production, then a closing brace. The shape matches writeDotGraphs, but
 * each cluster holds only arrows built from the tileGraph annotation, with no suspect-edge section
 * and no dotted style. The result is an unexecuted IO chain sequenced by applySecond, with the
 * cluster text built lazily from thunks; an empty specs list gives "digraph flow {\n}\n".
 */
package silver.compiler.definition.flow.driver;

public final class PwriteTileDotGraphs {
/**
 * Builds, but does not run, the IO action that writes the file; fileName and specs are forced only
 * when they are used.
 */
public static silver.core.NIO invoke(final common.OriginContext originCtx, final Object fileName, final Object specs) {
  final common.DecoratedNode context = common.TopNode.singleton;
  try {
    
    // The header is written first and every later step uses appendFile, so it has to run before
    // the traversal and the footer.
    return (silver.core.NIO) (common.Util.uncheckedCast(silver.core.PapplySecond.invoke(originCtx,new silver.core.Isilver_core_Apply_silver_core_IO(),new silver.core.PwriteFile(false, fileName,new common.StringCatter("digraph flow {\n")),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Runs the per-graph appends first and then appends "}\n", so the digraph is closed
            // after the last cluster, or right after the header when specs is empty.
            return common.Util.uncheckedCast(silver.core.PapplySecond.invoke(originCtx,new silver.core.Isilver_core_Apply_silver_core_IO(),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // traverse_ appends one cluster per ProductionGraph in list order and drops the
                  // Unit results.
                  return common.Util.uncheckedCast(silver.core.Ptraverse_.invoke(originCtx,new silver.core.Isilver_core_Applicative_silver_core_IO(),new common.NodeFactory<silver.core.NIO>() {
                      
                      @Override
                      public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                        // Each graph's cluster is appended with its own appendFile call.
                        return new silver.core.PappendFile(false, fileName,new common.Thunk(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // Right-nested appends: "subgraph \"cluster:" ++ prod ++ "\" {\n" ++
                            // arrows ++ "}\n". For prod "p" with tile edges t1 and t2 the middle
                            // part is arrow(t1) followed by arrow(t2).
                            return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new common.StringCatter("subgraph \"cluster:"),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // lambdaArgs[0] is the ProductionGraph; cast to Aprod here
                                        // and to AtileGraph below to read two annotations of the
                                        // same value.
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
                                                      // Joining with an empty separator places the arrows
                                                      // back to back; no tile edges yields an empty
                                                      // cluster body.
                                                      return silver.core.Pimplode.invoke(originCtx, new common.StringCatter(""),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return (new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  // Fixes makeDotArrow's positions 0 and 2 to the
                                                                  // production name and an empty suffix, so tile
                                                                  // arrows carry no extra style and map fills position
                                                                  // 1 per edge.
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
                                                                    // toList converts the tileGraph annotation into the
                                                                    // list that map walks.
                                                                    return silver.util.graph.PtoList.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                          return ((silver.compiler.definition.flow.driver.AtileGraph)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_compiler_definition_flow_driver_tileGraph();
                                                                        }
                                                                      }));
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
                        }));
                      }
                      
                      @Override
                      public final common.TypeRep getType() {
                        // Runtime type of the lambda: ProductionGraph to IO Unit.
                        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit")));
                      }
                      
                      // Source-location name shown when the lambda is printed.
                      @Override
                      public final String toString() { return "lambda at silver:compiler:definition:flow:driver:DumpGraph.sv:136:12"; }
                    },specs));
                }
              }),new silver.core.PappendFile(false, fileName,new common.StringCatter("}\n"))));
          }
        }))));
  } catch (final Throwable t) {
    // Wraps failures raised while building the action with this function's qualified name.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:writeTileDotGraphs", t);
  }
}
/**
 * Shared function value for applying writeTileDotGraphs through the generic NodeFactory interface.
 */
public static final common.NodeFactory<silver.core.NIO> factory = new Factory();
public static final class Factory extends common.NodeFactory<silver.core.NIO> {

  @Override
  public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // children[0] is the file name and children[1] the production graph list; both must be
    // present.
    return PwriteTileDotGraphs.invoke(originCtx, children[0], children[1]);
  }
  
  /**
   * Declared type String -> [ProductionGraph] -> IO Unit, the same as writeDotGraphs.
   */
  @Override
  public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit"))); }
  
  /**
   * Qualified function name, used when the factory is printed.
   */
  @Override
  public final String toString() { return "silver:compiler:definition:flow:driver:writeTileDotGraphs"; }
}
}
