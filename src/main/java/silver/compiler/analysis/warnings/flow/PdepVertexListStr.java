/*
 * Renders a set of flow vertices as a multi-line phrase for a flow warning. The set is turned into
 * a list lazily. An empty list gives "on nothing". A non-empty list gives "only on" and a newline,
 * followed by one line per vertex holding a tab, the vertex's vertexName synthesized attribute and
 * a newline. The nested thunks defer the list conversion and the string building until the final
 * eval() calls force them.
 */
package silver.compiler.analysis.warnings.flow;

// function depVertexListStr
public final class PdepVertexListStr {
  
  /**
   * Expects deps to be a silver:util:treeset:Set of FlowVertex, as the factory's type states. Any
   * Throwable raised during evaluation is rethrown as a TraceException carrying this function's
   * name.
   */
  public static common.StringCatter invoke(final common.OriginContext originCtx, final Object deps) {
    final common.DecoratedNode context = common.TopNode.singleton;
    try {
      return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
        
        public final common.StringCatter eval() {
          // The set is converted to a list inside a thunk, so the conversion happens only when the
          // pattern match or the per-vertex formatting needs it.
          final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
            
            public final common.ConsCell eval() {
              return silver.util.treeset.PtoList.invoke(originCtx, deps);
            }
          });
          return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
            
            public final common.StringCatter eval() {
              final common.Thunk<common.StringCatter> matchFail = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                
                public final common.StringCatter eval() {
                  return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                    
                    public final common.StringCatter eval() {
                      new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                        
                        public final common.StringCatter eval() {
                          return (common.StringCatter)common.Util.<common.StringCatter>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow:HiddenTransitiveDeps.sv:192:2\n")));
                        }
                      });
                      return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                        
                        public final common.StringCatter eval() {
                          // depList is read from matchExpr, so the lines are produced from the
                          // same list the pattern found non-empty.
                          final common.Thunk<common.ConsCell> depList = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                            
                            public final common.ConsCell eval() {
                              return matchExpr.eval();
                            }
                          });
                          // The header ends with a newline so that each vertex line that follows
                          // starts on its own line.
                          return (common.StringCatter)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.StringCatter("only on\n"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            
                            public final Object eval() {
                              // flatMap with the String monoid maps each vertex to its line and
                              // concatenates the lines in list order. Worked example: vertices
                              // named x and y give "\tx\n\ty\n", so the whole result is "only
                              // on\n\tx\n\ty\n".
                              return common.Util.<Object>uncheckedCast(silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_String(), new common.NodeFactory<common.StringCatter>() {
                                
                                public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                                  // Reads the first lambda argument as a FlowVertex and takes its
                                  // vertexName synthesized attribute, wrapping it as a tab, the
                                  // name and a newline.
                                  return new common.StringCatter(new common.StringCatter("\t"), new common.StringCatter((common.StringCatter)((silver.compiler.definition.flow.ast.NFlowVertex)common.Util.<silver.compiler.definition.flow.ast.NFlowVertex>demandIndex(args, 0)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_FlowVertex), new common.StringCatter("\n")));
                                }
                                
                                // Type of the lambda: one FlowVertex argument returning String, as
                                // flatMap expects.
                                public final common.TypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new common.BaseTypeRep("String")); }
                                
                                public final String toString() { return "lambda at silver:compiler:analysis:warnings:flow:HiddenTransitiveDeps.sv:194:4"; }
                              }, depList));
                            }
                          })}, null);
                        }
                      }).eval();
                    }
                  }).eval();
                }
              });
              // Only emptiness is tested here. An empty list returns "on nothing", and every other
              // list goes to matchFail, which builds the header and the vertex lines.
              return new common.PatternLazy<common.ConsCell, common.StringCatter>() {
                public common.StringCatter eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
                  final common.ConsCell scrutinee = scrutineeIter;
                  if(scrutinee.nil()) {
                    return new common.StringCatter("on nothing");
                  }
                  return matchFail.eval();
                }
              }
              .eval(context, matchExpr.eval());
            }
          }).eval();
        }
      }).eval();
    } catch (Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:depVertexListStr", t); }
  }
  
  /**
   * Shared factory instance so this function can be passed and called as a value.
   */
  public static final common.NodeFactory<common.StringCatter> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<common.StringCatter> {
    public Factory() {}
    
    @Override
    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The single positional argument children[0] becomes deps, and named arguments are ignored.
      return PdepVertexListStr.invoke(originCtx, children[0]);
    }
    
    /**
     * Describes the function type as taking a Set of FlowVertex and returning String.
     */
    public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:util:treeset:Set"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new common.BaseTypeRep("String")); }
    
    public final String toString() { return "silver:compiler:analysis:warnings:flow:depVertexListStr"; }
  }
}
