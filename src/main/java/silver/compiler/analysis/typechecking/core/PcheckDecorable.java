/*
 * Defines the checkDecorable production of the TypeCheck nonterminal, which takes an environment
 * child e and a type child l. Its equations live in static tables that every instance shares, and
 * initProductionAttributeDefinitions must fill them before any decorated node asks for an
 * attribute. A local called refined applies the inherited downSubst to l. upSubst adds refined's
 * unifyInstanceDecorable result to downSubst, and typeerror pattern-matches refined after upSubst
 * is applied. leftpp pretty-prints l under finalSubst. Prodleton rebuilds nodes from reflected
 * ASTs and Factory builds them from a plain child array.
 */
package silver.compiler.analysis.typechecking.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.Thunk;

import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.NType;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * Builds no forward. All attribute values come from the static Lazy tables, which the accessor
 * overrides below index into.
 */
public final class PcheckDecorable extends NTypeCheck {
  /**
   * Positions of the two children; the equations, getChild and Factory.invoke all rely on e being
   * 0 and l being 1.
   */
  public static final int i_e = 0;
  public static final int i_l = 1;
  
  public static final String[] childNames = new String[] {"e" /*_e*/, "l" /*_l*/};
  public static final String[] childTypes = new String[] {"silver:compiler:definition:env:Env" /*NEnv*/, "silver:compiler:definition:type:Type" /*NType*/};
  
  /**
   * Local slots are sized from the count that Init records for this production, so occurs_local
   * and the other local tables all have one entry per local.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_typechecking_core_checkDecorable;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the synthesized attribute numbers that Init assigns for TypeCheck. Any slot that
   * initProductionAttributeDefinitions does not fill stays null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Has one row per child. Row 0 stays null because e is not decorated here, and row 1 is
   * allocated in the static block below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Both entries are -1 because neither child takes an inherited-context type variable.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only l, the decorable child, gets a table for inherited equations, sized by Type's inherited
    // attribute count. No equations are stored in it here, so l is decorated with empty slots.
    childInheritedAttributes[1] = new common.Lazy[NType.num_inh_attrs];
  }
  
  /**
   * Each child field starts as whatever the caller passed, possibly an unevaluated thunk. The
   * getters below overwrite it with the demanded value.
   */
  private Object child_e;
  private Object child_l;
  
  /**
   * _origin is accepted but not stored, so every overload ends up with the same node state apart
   * from the unique flag.
   */
  public PcheckDecorable(final NOriginInfo _origin, final boolean _unique, final Object a_e, final Object a_l) {
    super(_unique);
    this.child_e = a_e;
    this.child_l = a_l;
  }
  
  /**
   * Nodes built through this overload are never unique.
   */
  public PcheckDecorable(final NOriginInfo _origin, final Object a_e, final Object a_l) {
    this(_origin, false, a_e, a_l);
  }
  
  public PcheckDecorable(final boolean _unique, final Object a_e, final Object a_l) {
    this(null, _unique, a_e, a_l);
  }
  
  public PcheckDecorable(final Object a_e, final Object a_l) {
    this(null, a_e, a_l);
  }
  
  /**
   * Demands the stored child and writes the result back into child_e, so later calls reuse the
   * cast NEnv instead of holding the original thunk.
   */
  public final NEnv getChild_e() {
    final NEnv result = (NEnv) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  
  /**
   * Works the same way as getChild_e for l, caching the demanded NType in child_l.
   */
  public final NType getChild_l() {
    final NType result = (NType) common.Util.demand(child_l);
    child_l = result;
    return result;
  }
  
  /**
   * Copies the node with new annotations. The production declares none, so the copy only carries
   * the same two lazy children.
   */
  @Override
  public final PcheckDecorable updateAnnos(final Object[] annos) {
    // Only non-unique nodes may be copied this way.
    assert !isUnique;
    // A null array means there is nothing to update, so the same instance is returned instead of a
    // copy.
    if (annos == null) {
      return this;
    }
    // Any non-null array has to be empty. For example, new Object[0] gives a fresh node that holds
    // the original child_e and child_l.
    assert annos.length == 0;
    return new PcheckDecorable(child_e, child_l);
  }
  
  @Override
  public final String getNameOfChild(final int i) {
    switch (i) {
      case 0: return "e";
      case 1: return "l";
      default: return null;
    }
  }
  
  /**
   * Only l (index 1) is decorable, which matches childInheritedAttributes having a row allocated
   * for index 1 alone. Indices outside 0..1 return false, just as getNameOfChild returns null for
   * them.
   */
  @Override
  public final boolean isChildDecorable(final int i) {
    switch (i) {
      case 0: return false;
      case 1: return true;
      default: return false;
    }
  }
  
  @Override
  public final Object getChild(final int i) {
    switch (i) {
      case 0: return getChild_e();
      case 1: return getChild_l();
      default: return null;
    }
  }
  
  /**
   * Returns the raw field without demanding it. This is a thunk before the first getChild_e or
   * getChild_l call and the cached value after it.
   */
  @Override
  public final Object getChildLazy(final int i) {
    switch (i) {
      case 0: return child_e;
      case 1: return child_l;
      default: return null;
    }
  }
  
  /**
   * No child has a decoration site, so every index returns null.
   */
  @Override
  public final common.Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  
  @Override
  public final common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  
  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  
  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  
  /**
   * Keeps e as stored but replaces l with the context's undecorated lazy for child 1, because l is
   * the only child this production decorates.
   */
  @Override
  public final Node evalUndecorate(final common.DecoratedNode context) {
    return new PcheckDecorable(child_e, context.childUndecoratedLazy(1));
  }
  
  /**
   * The production has no forward. For that reason the pattern matcher's forward-following loop
   * never walks past a node of this production.
   */
  @Override
  public final boolean hasForward() {
    return false;
  }
  
  /**
   * evalForward is reachable only if something ignores hasForward() returning false.
   */
  @Override
  public final Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:analysis:typechecking:core:checkDecorable erroneously claimed to forward");
  }
  
  @Override
  public final common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  
  @Override
  public final boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  
  @Override
  public final boolean isLocalDecorable(final int i) {
    return localDecorable[i];
  }
  
  @Override
  public final common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  
  @Override
  public final common.Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  
  @Override
  public final String getName() {
    return "silver:compiler:analysis:typechecking:core:checkDecorable";
  }
  
  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck");
  }
  
  /**
   * Fills the shared tables one equation at a time, reusing defLocal0 as a scratch variable. The
   * locals and synthesized attributes that these equations reach through context must be in place
   * before a decorated node demands them.
   */
  static void initProductionAttributeDefinitions() {
    common.Lazy defLocal0;
    // The refined local: performSubstitution applied to l, taken undecorated from the decorated
    // child, with the inherited downSubst. The context must supply downSubst before this local is
    // forced.
    defLocal0 = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.type.PperformSubstitution.invoke(
        new common.OriginContext(
          context.getNode(),
          null
        ),
        common.Thunk.transformUndecorate(
          context.childDecoratedLazy(PcheckDecorable.i_l /*l*/),
          new common.OriginContext(
            context.getNode(),
            null
          )
        ),
        context.contextInheritedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
      }
      // Reports where this equation is defined in the grammar source file.
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/analysis/typechecking/core/Checking.sv"), Integer.valueOf(63), Integer.valueOf(2), Integer.valueOf(64), Integer.valueOf(43), Integer.valueOf(2035), Integer.valueOf(2102));
      }
    };
    // Stores refined in the local slot whose index Init assigned for it. upSubst, typeerror and
    // leftpp reach this local only through that index.
    localAttributes[Init.silver_compiler_analysis_typechecking_core_Checking_sv_63_8_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable] = defLocal0;
    
    // upSubst equation: composeSubst of ignoreFailure(downSubst) with refined's
    // unifyInstanceDecorable attribute. Both arguments are thunks, so neither is computed until
    // composeSubst demands it.
    defLocal0 = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.type.PcomposeSubst.invoke(
        new common.OriginContext(
          context.getNode(),
          null
        ),
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
          // Passes the incoming downSubst through ignoreFailure before composing, so a failure
          // already present in downSubst is not handed on unchanged.
          private Object forward() {
            return silver.compiler.definition.type.PignoreFailure.invoke(
            new common.OriginContext(
              context.getNode(),
              null
            ),
            context.contextInheritedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
          }
          public final Object eval() {
            return forward();
          }
        }),
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
          // Decorates refined through the local slot and reads its unifyInstanceDecorable
          // synthesized attribute as the right-hand substitution.
          private Object forward() {
            return context.localDecorated(Init.silver_compiler_analysis_typechecking_core_Checking_sv_63_8_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type);
          }
          public final Object eval() {
            return forward();
          }
        }));
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/analysis/typechecking/core/Checking.sv"), Integer.valueOf(66), Integer.valueOf(2), Integer.valueOf(66), Integer.valueOf(91), Integer.valueOf(2106), Integer.valueOf(2195));
      }
    };
    // Registers the composed substitution as this production's upSubst. The typeerror equation
    // reads it back through context.
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = defLocal0;
    
    // typeerror equation: it decides whether this check has failed by matching on refined after
    // upSubst has been applied to it.
    defLocal0 = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          private Boolean forward() {
            return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
              private Boolean forward() {
                // Scrutinee: refined, taken undecorated, with this node's own upSubst applied, so
                // the match sees the type after the decorable unification has been folded in.
                final common.Thunk<silver.compiler.definition.type.NType> matchExpr = new Thunk<silver.compiler.definition.type.NType>(new Thunk.Evaluable<silver.compiler.definition.type.NType>() {
                  private silver.compiler.definition.type.NType forward() {
                    return silver.compiler.definition.type.PperformSubstitution.invoke(
                    new common.OriginContext(
                      context.getNode(),
                      null
                    ),
                    common.Thunk.transformUndecorate(
                      context.localDecoratedLazy(Init.silver_compiler_analysis_typechecking_core_Checking_sv_63_8_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable),
                      new common.OriginContext(
                        context.getNode(),
                        null
                      )
                    ),
                    context.contextSynthesizedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
                  }
                  public final silver.compiler.definition.type.NType eval() {
                    return forward();
                  }
                });
                
                // Fail path
                final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                  private Boolean forward() {
                    return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      private Boolean forward() {
                        new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          private Boolean forward() {
                            return (Boolean)common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(
                            new common.OriginContext(
                              context.getNode(),
                              null
                            ),
                            new common.StringCatter("Error: pattern match failed at silver:compiler:analysis:typechecking:core:Checking.sv:69:4\n")));
                          }
                          public final Boolean eval() {
                            return forward();
                          }
                        });
                        // Used when the type does not match a skolem type. It is true only if
                        // upSubst reports failure and refined is not flagged isError. For example,
                        // a failed substitution on an error type gives false, so no second error
                        // is reported for a type that is already broken.
                        return (Boolean)((NSubstitution)context.synthesized(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution) && !(Boolean)context.localDecorated(Init.silver_compiler_analysis_typechecking_core_Checking_sv_63_8_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type);
                      }
                      public final Boolean eval() {
                        return forward();
                      }
                    }).eval();
                  }
                  public final Boolean eval() {
                    return forward();
                  }
                });
                
                // Pattern matching
                return new PatternLazy<DecoratedNode, Boolean>() {
                  // Loops over the scrutinee and its forwards until a case applies or no forward
                  // remains.
                  private Boolean forward(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                    while (true) {
                      final common.DecoratedNode scrutinee = scrutineeIter;
                      final common.Node scrutineeNode = scrutinee.getNode();
                      {
                        // Skolem case. The skolem type's tyvar child is wrapped in a thunk that is
                        // never forced, so only the node's class is checked.
                        if (scrutineeNode instanceof silver.compiler.definition.type.PskolemType) {
                          new common.Thunk<NTyVar>(new common.Thunk.Evaluable<NTyVar>() {
                            private NTyVar forward() {
                              return (silver.compiler.definition.type.NTyVar)scrutinee.childAsIs(0);
                            }
                            public final NTyVar eval() {
                              return forward();
                            }
                          });
                          return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                            private Boolean forward() {
                              new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                private Boolean forward() {
                                  return matchFail.eval();
                                }
                                public final Boolean eval() {
                                  return forward();
                                }
                              });
                              // For a skolem type, the result is Pnull applied to a PsearchEnvTree
                              // lookup of refined's typeName in e's occursTree. e is read with
                              // childAsIs because it is not decorated.
                              return silver.core.Pnull.invoke(
                              new common.OriginContext(
                                context.getNode(),
                                null
                              ),
                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                private Object forward() {
                                  return silver.compiler.definition.env.PsearchEnvTree.invoke(
                                  new common.OriginContext(
                                    context.getNode(),
                                    null
                                  ),
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    private Object forward() {
                                      return context.localDecorated(Init.silver_compiler_analysis_typechecking_core_Checking_sv_63_8_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                                    }
                                    public final Object eval() {
                                      return forward();
                                    }
                                  }),
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    private Object forward() {
                                      return ((silver.compiler.definition.env.NEnv)context.childAsIs(silver.compiler.analysis.typechecking.core.PcheckDecorable.i_e)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env);
                                    }
                                    public final Object eval() {
                                      return forward();
                                    }
                                  }));
                                }
                                public final Object eval() {
                                  return forward();
                                }
                              }));
                            }
                            public final Boolean eval() {
                              return forward();
                            }
                          }).eval();
                        }
                      }
                      // A node that is not a skolem type is retried through its forward. For
                      // example, a type production forwarding to a skolem type still takes the
                      // skolem branch on the second pass.
                      if (scrutineeIter.getNode().hasForward()) {
                        scrutineeIter = scrutineeIter.forward();
                      } else {
                        // With no forward left and no matching case, the fail-path value is
                        // returned.
                        return matchFail.eval();
                      }
                    }
                  }
                  // The scrutinee is decorated with the current context and null inherited
                  // attributes before the match starts.
                  public final Boolean eval(final common.DecoratedNode context, final DecoratedNode scrutinee) {
                    return forward(context, scrutinee);
                  }
                }.eval(context, matchExpr.eval().decorate(context, (Lazy[])null, (Lazy)null));
              }
              public final Boolean eval() {
                return forward();
              }
            }).eval();
          }
          public final Boolean eval() {
            return forward();
          }
        }).eval();
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/analysis/typechecking/core/Checking.sv"), Integer.valueOf(68), Integer.valueOf(2), Integer.valueOf(72), Integer.valueOf(8), Integer.valueOf(2199), Integer.valueOf(2404));
      }
    };
    // Stores the pattern-match result as this production's typeerror.
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = defLocal0;
    
    // leftpp equation: prettyType of l after finalSubst is applied. It uses finalSubst, not
    // downSubst or upSubst, so finalSubst must be supplied before leftpp is demanded.
    defLocal0 = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.type.PprettyType.invoke(
        new common.OriginContext(
          context.getNode(),
          null
        ),
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
          private Object forward() {
            return silver.compiler.definition.type.PperformSubstitution.invoke(
            new common.OriginContext(
              context.getNode(),
              null
            ),
            common.Thunk.transformUndecorate(
              context.childDecoratedLazy(PcheckDecorable.i_l /*l*/),
              new common.OriginContext(
                context.getNode(),
                null
              )
            ),
            context.contextInheritedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
          }
          public final Object eval() {
            return forward();
          }
        }));
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/analysis/typechecking/core/Checking.sv"), Integer.valueOf(74), Integer.valueOf(2), Integer.valueOf(74), Integer.valueOf(67), Integer.valueOf(2408), Integer.valueOf(2473));
      }
    };
    // Registered as leftpp, the printed form of the type that was checked.
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = defLocal0;
    
    // rightpp is a fixed description of what the type was expected to be, and it does not depend
    // on either child.
    defLocal0 = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("a decorable type");
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/analysis/typechecking/core/Checking.sv"), Integer.valueOf(75), Integer.valueOf(2), Integer.valueOf(75), Integer.valueOf(35), Integer.valueOf(2476), Integer.valueOf(2509));
      }
    };
    // The last synthesized slot filled here. Any other TypeCheck synthesized attribute stays null
    // for this production.
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = defLocal0;
    
  }
  
  /**
   * A single shared Prodleton describes this production to the runtime reflection machinery.
   */
  public static final common.RTTIManager.Prodleton<PcheckDecorable> prodleton = new Prodleton();
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PcheckDecorable> {
    /**
     * Rebuilds the node from reflected ASTs. It checks the expected type, then the number of
     * children, then the annotation names, before reifying either child.
     */
    public final PcheckDecorable reify(final NAST originTree, final common.ConsCell rules, final common.TypeRep expectedType, final NAST[] childTree, final String[] annotationNames, final NAST[] annotationTrees) {
      assert annotationNames.length == annotationTrees.length;
      final common.TypeRep actualType = new common.BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck");
      // The expected type must unify with TypeCheck. For example, a request for Env throws a
      // SilverError that names both types.
      if (!common.TypeRep.unify(expectedType, actualType)) {
        throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production silver:compiler:analysis:typechecking:core:checkDecorable AST.");
      }
      
      // The production takes exactly two children, so for example three child trees are rejected
      // with a count-bearing error.
      if (childTree.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:analysis:typechecking:core:checkDecorable expected 2 child(ren), but got " + childTree.length + ".");
      }
      // An empty annoMustBe means only an empty annotationNames array passes Arrays.equals.
      final String[] annoMustBe = new String[0];
      if (!java.util.Arrays.equals(annotationNames, annoMustBe)) {
        throw new common.exceptions.SilverError("Production silver:compiler:analysis:typechecking:core:checkDecorable expected " + common.Util.namesToString(annoMustBe, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      // Child 0 is reified as an Env. Any SilverException is rethrown with the production name,
      // the child name "e", the arity 2 and index 0, so the failing child can be traced.
      Object c_e;
      try {
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:Env"), childTree[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:typechecking:core:checkDecorable", "e", 2, 0, e);
      }
      
      // Child 1 is reified as a Type, and failures are wrapped the same way with "l" and index 1.
      Object c_l;
      try {
        c_l = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childTree[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:typechecking:core:checkDecorable", "l", 2, 1, e);
      }
      
      return new PcheckDecorable(c_e, c_l);
    }
    /**
     * Takes children by position, e first and then l, with no type checks. annotationTrees is
     * ignored because the production has no annotations.
     */
    public final PcheckDecorable constructDirect(final Object[] childTree, final Object[] annotationTrees) {
      int i = 0;
      final Object c_e = childTree[i];
      i++;
      final Object c_l = childTree[i];
      i++;
      // The counter is reset after use and not read again.
      i = 0;
      return new PcheckDecorable(c_e, c_l);
    }
    public final String getName() {
      return "silver:compiler:analysis:typechecking:core:checkDecorable";
    }
    /**
     * Links the production to the nonterminal-level reflection object for TypeCheck.
     */
    public final common.RTTIManager.Nonterminalton<NTypeCheck> getNonterminalton() {
      return NTypeCheck.nonterminalton;
    }
    public final String getTypeUnparse() {
      return "(silver:compiler:analysis:typechecking:core:TypeCheck ::= silver:compiler:definition:env:Env silver:compiler:definition:type:Type)";
    }
    public final int getChildCount() {
      return 2;
    }
    public final int getAnnoCount() {
      return 0;
    }
    /**
     * occurs_inh is not declared in this class, so the inherited attribute names come from the
     * inherited declaration.
     */
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    public final String[] getChildNames() {
      return childNames;
    }
    public final String[] getChildTypes() {
      return childTypes;
    }
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  
  @Override
  public final common.RTTIManager.Prodleton<PcheckDecorable> getProdleton() {
    return prodleton;
  }
  
  /**
   * Shared factory for building checkDecorable nodes from a generic child array.
   */
  public static final NodeFactory<NTypeCheck> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NTypeCheck> {
    /**
     * Reads children through i_e and i_l, and always creates a non-unique node. originCtx and
     * annotations are not used.
     */
    public final NTypeCheck invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PcheckDecorable(false, children[i_e], children[i_l]);
    }
    
    /**
     * Encodes the function type Env -> Type -> TypeCheck by applying a two-argument
     * FunctionTypeRep, which has no named parameters, to Env, then Type, then the result type.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]),new common.BaseTypeRep("silver:compiler:definition:env:Env")),new common.BaseTypeRep("silver:compiler:definition:type:Type")),new common.BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck"));
    }
    
    public final String toString() {
      return "silver:compiler:analysis:typechecking:core:checkDecorable";
    }
  }
}
