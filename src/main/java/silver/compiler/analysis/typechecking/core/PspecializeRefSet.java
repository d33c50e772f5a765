/*
 * Applies substitution s to type t. When the result is a decorated type whose inner type is a type
 * variable, it extends s by binding that variable to an inhSetType built from an empty list; in
 * any other case s comes back unchanged. The substituted type is decorated at the top node so that
 * its children and forwards can be inspected. Each pattern step walks forward links until it finds
 * the expected production or runs out of forwards. Failure thunks chain outward from matchFail3 to
 * matchFail2 to matchFail, so any miss ends by returning s.
 */
package silver.compiler.analysis.typechecking.core;

public final class PspecializeRefSet {
  
  /**
   * Example: if applying s to t gives decoratedType(n, varType(a)), the result is composeSubst(s,
   * subst(a, inhSetType([]))). If it gives any other shape, such as a bare varType(a) or a
   * decorated type over a non-variable, the result is s itself.
   */
  public static silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext originCtx, final Object s, final Object t) {
    final common.DecoratedNode context = common.TopNode.singleton; // Initial context for pattern matching code
    try {
      return ((silver.compiler.definition.type.NSubstitution)(new common.Thunk<>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
        // Matching runs on t after s has been applied, so the shape tested is the one s gives t,
        // not t as written.
        public final common.Thunk<silver.compiler.definition.type.NType> matchExpr = new common.Thunk<>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
          public final silver.compiler.definition.type.NType eval() {
            return ((silver.compiler.definition.type.NType)(silver.compiler.definition.type.PperformSubstitution.invoke(originCtx, t, s)));
          }
        });
        
        public final silver.compiler.definition.type.NSubstitution eval() {
          // Top-level failure result: s, forced with common.Util.demand because it may arrive as a
          // thunk.
          final common.Thunk<silver.compiler.definition.type.NSubstitution> matchFail = new common.Thunk<>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
            public final silver.compiler.definition.type.NSubstitution eval() {
              return ((silver.compiler.definition.type.NSubstitution)(new common.Thunk<>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                public final silver.compiler.definition.type.NSubstitution eval() {
                  new common.Thunk<>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                    public final silver.compiler.definition.type.NSubstitution eval() {
                      return ((silver.compiler.definition.type.NSubstitution)(common.Util.<silver.compiler.definition.type.NSubstitution>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:analysis:typechecking:core:Checking.sv:81:2\n")))));
                    }
                  });
                  
                  return ((silver.compiler.definition.type.NSubstitution)common.Util.demand(s));
                }
              }).eval()));
            }
          });
          
          // This loop matches through forwarding. On each pass it tests the current node's
          // production. If that is not decoratedType, it moves to the node's forward and tries
          // again, and a node with no forward ends the match in matchFail. The loop ends only when
          // the forward chain does.
          return ((new common.PatternLazy<common.DecoratedNode,silver.compiler.definition.type.NSubstitution>() { public final silver.compiler.definition.type.NSubstitution eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
              common.DecoratedNode scrutineeIter_tmp_0 = scrutineeIter;
              while (true) {
                {
                  scrutineeIter = scrutineeIter_tmp_0;
                  if (scrutineeIter.getNode() instanceof silver.compiler.definition.type.PdecoratedType)  {
                    final common.DecoratedNode scrutinee = scrutineeIter;
                    
                    new common.Thunk<>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                      public final common.DecoratedNode eval() {
                        return (((common.DecoratedNode)(scrutinee.childDecorated(0))));
                      }
                    });
                    
                    // Child 1 is taken decorated so that the inner match can follow its forwards
                    // as well; this is the type tested for being a variable.
                    final common.Thunk<common.DecoratedNode> inner = new common.Thunk<>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                      public final common.DecoratedNode eval() {
                        return (((common.DecoratedNode)(scrutinee.childDecorated(1))));
                      }
                    });
                    
                    return ((silver.compiler.definition.type.NSubstitution)(new common.Thunk<>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                      public final silver.compiler.definition.type.NSubstitution eval() {
                        // matchFail2 and matchFail3 only defer outward, so a failed inner test
                        // ends in matchFail and returns s.
                        final common.Thunk<silver.compiler.definition.type.NSubstitution> matchFail2 = new common.Thunk<>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                          public final silver.compiler.definition.type.NSubstitution eval() {
                            return ((silver.compiler.definition.type.NSubstitution)(matchFail.eval()));
                          }
                        });
                        
                        return ((silver.compiler.definition.type.NSubstitution)(new common.Thunk<>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                          public final silver.compiler.definition.type.NSubstitution eval() {
                            final common.Thunk<silver.compiler.definition.type.NSubstitution> matchFail3 = new common.Thunk<>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                              public final silver.compiler.definition.type.NSubstitution eval() {
                                return ((silver.compiler.definition.type.NSubstitution)(matchFail2.eval()));
                              }
                            });
                            
                            // Same forwarding loop for the inner type, this time looking for
                            // varType. If the inner type and all of its forwards are something
                            // else, matchFail3 yields s.
                            return ((new common.PatternLazy<common.DecoratedNode,silver.compiler.definition.type.NSubstitution>() { public final silver.compiler.definition.type.NSubstitution eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                common.DecoratedNode scrutineeIter_tmp_0 = scrutineeIter;
                                while (true) {
                                  {
                                    scrutineeIter = scrutineeIter_tmp_0;
                                    if (scrutineeIter.getNode() instanceof silver.compiler.definition.type.PvarType)  {
                                      final common.DecoratedNode scrutinee = scrutineeIter;
                                      
                                      // The type variable is read undecorated with childAsIs,
                                      // since it is only passed on to subst as the variable being
                                      // bound.
                                      final common.Thunk<silver.compiler.definition.type.NTyVar> tyVar = new common.Thunk<>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {
                                        public final silver.compiler.definition.type.NTyVar eval() {
                                          return (((silver.compiler.definition.type.NTyVar)(scrutinee.childAsIs(0))));
                                        }
                                      });
                                      
                                      return ((silver.compiler.definition.type.NSubstitution)(new common.Thunk<>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                                        public final silver.compiler.definition.type.NSubstitution eval() {
                                          new common.Thunk<>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                                            public final silver.compiler.definition.type.NSubstitution eval() {
                                              return ((silver.compiler.definition.type.NSubstitution)(matchFail3.eval()));
                                            }
                                          });
                                          
                                          return ((silver.compiler.definition.type.NSubstitution)(new common.Thunk<>(new common.Thunk.Evaluable<silver.compiler.definition.type.NSubstitution>() {
                                            public final silver.compiler.definition.type.NSubstitution eval() {
                                              final common.Thunk<silver.compiler.definition.type.NTyVar> i = new common.Thunk<>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {
                                                public final silver.compiler.definition.type.NTyVar eval() {
                                                  return (((silver.compiler.definition.type.NTyVar)(tyVar.eval())));
                                                }
                                              });
                                              
                                              // The new binding is composed with s. composeSubst
                                              // receives s as given and the result of subst(i,
                                              // ...) as a thunk, so that binding is built only
                                              // when demanded.
                                              return (((silver.compiler.definition.type.NSubstitution)(silver.compiler.definition.type.PcomposeSubst.invoke(originCtx, s, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                                                public final Object eval() {
                                                  // The inhSetType gets a fresh construction origin
                                                  // from originCtx and the empty list ConsCell.nil.
                                                  return ((Object)(silver.compiler.definition.type.Psubst.invoke(originCtx, i, new silver.compiler.definition.type.PinhSetType(originCtx.makeNewConstructionOrigin(true), false, common.ConsCell.nil))));
                                                }
                                              })))));
                                            }
                                          }).eval()));
                                        }
                                      }).eval()));
                                    } else
                                    if (!(scrutineeIter.getNode().hasForward()))  {
                                      // Neither the inner type nor any of its forwards is a
                                      // varType, so the match fails outward.
                                      return ((silver.compiler.definition.type.NSubstitution)(matchFail3.eval()));
                                    }
                                    // The inner type is not a varType but has a forward, so the
                                    // next pass retests the forwarded type.
                                    scrutineeIter_tmp_0 = scrutineeIter.forward();
                                  }
                                }
                              }
                            }).eval(context, ((common.DecoratedNode)(inner.eval()))));
                          }
                        }).eval()));
                      }
                    }).eval()));
                  } else
                  if (!(scrutineeIter.getNode().hasForward()))  {
                    // The outer type has no forward left and is not a decoratedType, so s is
                    // returned.
                    return ((silver.compiler.definition.type.NSubstitution)(matchFail.eval()));
                  }
                  // The outer type is not a decoratedType but has a forward, so the next pass
                  // retests the forwarded type.
                  scrutineeIter_tmp_0 = scrutineeIter.forward();
                }
              }
            }
          }).eval(context, ((common.DecoratedNode)(((common.Decorable)matchExpr.eval()).decorate(context, ((common.Lazy[])(null)), ((common.Lazy)(null)))))));
        }
      }).eval()));
    } catch (Throwable __e) {
      // Any Throwable from the nested evaluation, including one raised inside performSubstitution
      // or composeSubst, is rethrown wrapped with this function's qualified name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:typechecking:core:specializeRefSet", __e);
    }
  }
  
  /**
   * Shared factory instance through which the runtime calls this function with its arguments
   * packed in an array.
   */
  public static final common.NodeFactory<silver.compiler.definition.type.NSubstitution> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NSubstitution> {
    public Factory() {}
    
    public final silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] becomes the substitution s and children[1] the type t, and named arguments are
      // ignored. The array needs at least two entries.
      return PspecializeRefSet.invoke(originCtx, children[0], children[1]);
    }
    
    public final common.AppTypeRep getType() {
      // Curried type representation: a two-argument function taking Substitution and then Type,
      // and returning Substitution.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Substitution")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution"));
    }
    
    public final String toString() {
      return "silver:compiler:analysis:typechecking:core:specializeRefSet";
    }
    
  }
  
}
