/*
 * Pattern-matches a substitution and returns it in its good form. The argument is demanded once to
 * get the scrutinee. A bad substitution is rebuilt as a good one that shares its binding list. A
 * good substitution is handed back from the argument. Any other form reaches the match-failure
 * thunk, which reports the failure through Perror. Every throwable raised along the way is wrapped
 * in a trace exception naming the function, and the nested Factory lets the function be called as
 * a first-class value.
 */
package silver.compiler.definition.type;

public final class PignoreFailure {
  // Turns a bad substitution into a good one with the same bindings; a good one is returned unchanged.
  public static silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext originCtx, final Object silver_compiler_definition_type_subst__lazy1) {
    // A plain function has no tree position, so the pattern evaluator at the bottom of the nesting
    // is given the shared top node as its context.
    final common.DecoratedNode context = common.TopNode.singleton;
    try {
      // Each Thunk built in this chain is evaluated as soon as it is created. The call therefore
      // returns a finished Substitution, not a deferred one, and only the binding list of a
      // rebuilt good substitution stays lazy.
      return 
        (new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
          public final silver.compiler.definition.type.NSubstitution eval() {
            // This scrutinee thunk is evaluated exactly once, as the second argument of the
            // pattern's eval call.
            final common.Thunk<silver.compiler.definition.type.NSubstitution> silver_compiler_definition_type_matchExpr__lazy2 = new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
              public final silver.compiler.definition.type.NSubstitution eval() { return (silver.compiler.definition.type.NSubstitution)common.Util.demand(silver_compiler_definition_type_subst__lazy1); }
            });
            return (new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
              public final silver.compiler.definition.type.NSubstitution eval() {
                // This thunk runs only when neither constructor test matches. It is kept lazy so
                // that matching cases never build or report the failure message.
                final common.Thunk<silver.compiler.definition.type.NSubstitution> silver_compiler_definition_type_matchFail__lazy2 = new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                  public final silver.compiler.definition.type.NSubstitution eval() { return ((silver.compiler.definition.type.NSubstitution)common.Util.<silver.compiler.definition.type.NSubstitution>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:Substitutions.sv:49:2\n"))));}
                });
                return
                new common.PatternLazy<silver.compiler.definition.type.NSubstitution, silver.compiler.definition.type.NSubstitution>(){
                  // The constructor tests run in source order and each matching branch returns at
                  // once, so at most one branch body runs per call.
                  public final silver.compiler.definition.type.NSubstitution eval(final common.DecoratedNode context, final silver.compiler.definition.type.NSubstitution _scrutinee) {
                    final silver.compiler.definition.type.NSubstitution _scrutineeNode = _scrutinee;
                    // In a bad substitution, only the binding list is carried forward. The errs
                    // child gets a thunk of its own, but the result is built from sublst alone.
                    if(_scrutineeNode instanceof silver.compiler.definition.type.PbadSubst) {
                      final common.Thunk<common.ConsCell> _child_Lsilver_compiler_definition_type_sublst__pat0__lazy = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() { return ((silver.compiler.definition.type.PbadSubst)_scrutineeNode).getChild_sublst(); }
                      });
                      final common.Thunk<common.ConsCell> _child_Lsilver_compiler_definition_type_errs__pat1__lazy = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() { return ((silver.compiler.definition.type.PbadSubst)_scrutineeNode).getChild_errs(); }
                      });
                      return (new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                        public final silver.compiler.definition.type.NSubstitution eval() {
                          // This thunk and the one in the next level only forward to the outer
                          // failure thunk. Evaluating either one has the same effect as falling
                          // through.
                          final common.Thunk<silver.compiler.definition.type.NSubstitution> silver_compiler_definition_type_matchFail__lazy3 = new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                            public final silver.compiler.definition.type.NSubstitution eval() { return (silver.compiler.definition.type.NSubstitution)silver_compiler_definition_type_matchFail__lazy2.eval(); }
                          });
                          return (new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                            public final silver.compiler.definition.type.NSubstitution eval() {
                              final common.Thunk<silver.compiler.definition.type.NSubstitution> silver_compiler_definition_type_matchFail__lazy4 = new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                                public final silver.compiler.definition.type.NSubstitution eval() { return (silver.compiler.definition.type.NSubstitution)silver_compiler_definition_type_matchFail__lazy3.eval(); }
                              });
                              return (new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                                public final silver.compiler.definition.type.NSubstitution eval() {
                                  final common.Thunk<common.ConsCell> silver_compiler_definition_type_matchRuleList__lazy4 = _child_Lsilver_compiler_definition_type_sublst__pat0__lazy;
                                  // The new good substitution wraps the bad one's sublst thunk in
                                  // a further thunk. The bindings are read from the scrutinee only
                                  // when the result's list is first needed, and the error list is
                                  // dropped.
                                  return (new silver.compiler.definition.type.PgoodSubst(false, new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                    public final common.ConsCell eval() { return (common.ConsCell)silver_compiler_definition_type_matchRuleList__lazy4.eval(); }
                                  })));
                                }
                              })).eval();
                            }
                          })).eval();
                        }
                      })).eval();
                    



                    }
                    // A good substitution is already in the wanted form, so the branch returns it
                    // without building a new node.
                    if(_scrutineeNode instanceof silver.compiler.definition.type.PgoodSubst) {
                      final common.Thunk<common.ConsCell> _child_Lsilver_compiler_definition_type_sublst__pat0__lazy = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() { return ((silver.compiler.definition.type.PgoodSubst)_scrutineeNode).getChild_sublst(); }
                      });
                      return (new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                        public final silver.compiler.definition.type.NSubstitution eval() {
                          final common.Thunk<silver.compiler.definition.type.NSubstitution> silver_compiler_definition_type_matchFail__lazy3 = new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                            public final silver.compiler.definition.type.NSubstitution eval() { return (silver.compiler.definition.type.NSubstitution)silver_compiler_definition_type_matchFail__lazy2.eval(); }
                          });
                          return (new common.Thunk<silver.compiler.definition.type.NSubstitution>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                            // The result comes from demanding the caller's original argument again
                            // rather than from _scrutineeNode, so it is whatever that argument
                            // yields on a second demand.
                            public final silver.compiler.definition.type.NSubstitution eval() { return (silver.compiler.definition.type.NSubstitution)common.Util.demand(silver_compiler_definition_type_subst__lazy1); }
                          })).eval();
                        }
                      })).eval();
                    



                    }
                    // Reached for any Substitution that is neither PbadSubst nor PgoodSubst. Its
                    // result is whatever Perror.invoke returns, cast to Substitution.
                    return silver_compiler_definition_type_matchFail__lazy2.eval();
                  }
                }.eval(context, silver_compiler_definition_type_matchExpr__lazy2.eval());
              }
            })).eval();
          }
        })).eval();
    } catch (final Throwable t) {
      // The original throwable is kept as the cause, so a failed match or a failure while
      // demanding the argument still shows its own trace under this function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:ignoreFailure", t);
    }
  }
  /**
   * A shared stateless factory used where the function is passed as a value rather than called
   * directly.
   */
  public final static common.NodeFactory<silver.compiler.definition.type.NSubstitution> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NSubstitution> {
    /**
     * The argument is passed on as it arrives in children[0], possibly still a thunk, and annos is
     * ignored because the function takes no annotations.
     */
    public final silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annos) {
      return (silver.compiler.definition.type.NSubstitution)silver.compiler.definition.type.PignoreFailure.invoke(originCtx, children[0]);
    
    }
    public final common.AppTypeRep getType() {
      // The representation is curried: a one-argument function constructor applied first to the
      // parameter type and then to the result type, giving Substitution to Substitution.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Substitution")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution"));
    }
    public final String toString() {
      // Returns the full grammar-qualified function name, the same one the trace message uses.
      return "silver:compiler:definition:type:ignoreFailure";
    }
  }
}
