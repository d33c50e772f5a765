/*
 * Builds a short English phrase describing a set of dependency names for a flow warning. The set
 * is turned into a list lazily. An empty list gives a fixed "no inherited attributes" phrase, and
 * any other list gives "only on " followed by the names joined with ", ". The nested thunks defer
 * each step until the final eval() calls force them in order.
 */
package silver.compiler.analysis.warnings.flow;

// function depListStr
public final class PdepListStr {
  
  /**
   * Expects deps to be a silver:util:treeset:Set of String, as the factory's type states. Any
   * Throwable raised while evaluating is rethrown as a TraceException naming this function, so
   * failures show which function they came from.
   */
  public static common.StringCatter invoke(final common.OriginContext originCtx, final Object deps) {
    final common.DecoratedNode context = common.TopNode.singleton;
    try {
      return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
        
        public final common.StringCatter eval() {
          // The set-to-list conversion is wrapped in a thunk so it runs only when the pattern
          // match or the join demands the list.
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
                          return (common.StringCatter)common.Util.<common.StringCatter>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow:HiddenTransitiveDeps.sv:186:2\n")));
                        }
                      });
                      return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                        
                        public final common.StringCatter eval() {
                          // depList refers back to matchExpr, so the joined names come from the
                          // same list that the pattern tested as non-empty.
                          final common.Thunk<common.ConsCell> depList = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                            
                            public final common.ConsCell eval() {
                              return matchExpr.eval();
                            }
                          });
                          // Worked example: if the list holds a then b, implode gives "a, b" and
                          // the result is "only on a, b". The order of names is the order PtoList
                          // produces.
                          return (common.StringCatter)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.StringCatter("only on "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            
                            public final Object eval() {
                              return silver.core.Pimplode.invoke(originCtx, new common.StringCatter(", "), depList);
                            }
                          })}, null);
                        }
                      }).eval();
                    }
                  }).eval();
                }
              });
              // The match checks only whether the list is empty. The empty case returns its phrase
              // directly, and every non-empty list falls through to matchFail, which builds the
              // "only on ..." text.
              return new common.PatternLazy<common.ConsCell, common.StringCatter>() {
                public common.StringCatter eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
                  final common.ConsCell scrutinee = scrutineeIter;
                  if(scrutinee.nil()) {
                    return new common.StringCatter("on no left-side inherited attributes");
                  }
                  return matchFail.eval();
                }
              }
              .eval(context, matchExpr.eval());
            }
          }).eval();
        }
      }).eval();
    } catch (Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:depListStr", t); }
  }
  
  /**
   * Shared factory instance that lets the function be passed around and called as a value.
   */
  public static final common.NodeFactory<common.StringCatter> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<common.StringCatter> {
    public Factory() {}
    
    @Override
    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is read and passed as deps; named arguments are not used.
      return PdepListStr.invoke(originCtx, children[0]);
    }
    
    /**
     * Describes the function type as one argument, a Set of String, returning String.
     */
    public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:util:treeset:Set"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("String")); }
    
    public final String toString() { return "silver:compiler:analysis:warnings:flow:depListStr"; }
  }
}
