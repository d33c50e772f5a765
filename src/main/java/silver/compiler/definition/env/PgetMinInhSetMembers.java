/*
 * Computes, for a Type, a pair made of a sorted list of strings and a list of type variables,
 * given a list of already seen type variables and an Env. invoke decorates a new node over the
 * three lazy children and matches the decorated t, following its forward chain. A skolem type
 * whose variable is in seen, or any var type, gives a pair of two empty lists. Every other case,
 * including a skolem not in seen, falls to matchFail. That fallback merges t's inhSetMembers with
 * the first components of the local recurse pairs and sorts them, and merges t's freeVariables
 * with the second components. Child t is decorated at a site taken from the local c.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_TyVar;
import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PvarType;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Ord_String;
import silver.core.NPair;
import silver.core.Pcontains;
import silver.core.Perror;
import silver.core.Ppair;
import silver.core.Psort;
import silver.core.Punions;

/**
 * Function node with three children: seen (index 0, a list of TyVar), t (1, a Type) and e (2, an
 * Env); the static tables are shared across instances.
 */
public final class PgetMinInhSetMembers extends FunctionNode {
  public static final int i_seen = 0;
  public static final int i_t = 1;
  public static final int i_e = 2;
  /**
   * The local count comes from Init and sizes every per-local table below, including the recurse
   * and c locals that invoke and getChildDecSite read.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getMinInhSetMembers;
  public static final String[] occurs_local = new String[PgetMinInhSetMembers.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final boolean[] localDecorable = new boolean[PgetMinInhSetMembers.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PgetMinInhSetMembers.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PgetMinInhSetMembers.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PgetMinInhSetMembers.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {
  -1, -1, -1
  };
  public static final int[] localInhContextTypeVars = new int[PgetMinInhSetMembers.num_local_attrs];
  /**
   * Child fields start as the caller's lazy values and are replaced by the forced value on the
   * first getter call.
   */
  private Object child_seen;
  private Object child_t;
  private Object child_e;
  public static final NodeFactory<NPair> factory = new Factory();

  static {
    // Only child t, at index 1, receives an inherited-attribute array, matching isChildDecorable,
    // where only index 1 returns true.
    PgetMinInhSetMembers.childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
  }

  public PgetMinInhSetMembers(final Object c_seen, final Object c_t, final Object c_e) {
    super();
    this.child_seen = c_seen;
    this.child_t = c_t;
    this.child_e = c_e;
  }

  public final ConsCell getChild_seen() {
    // Forces and caches seen; the result must be a ConsCell list or the cast fails.
    ConsCell result = (ConsCell) Util.demand(this.child_seen);
    this.child_seen = result;
    return result;
  }

  public final NType getChild_t() {
    NType result = (NType) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  public final NEnv getChild_e() {
    NEnv result = (NEnv) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  @Override
  public String getNameOfChild(final int index) {
    switch(index) {
      case 0: return "seen";
      case 1: return "t";
      case 2: return "e";
    }
    return null;
  }

  @Override
  public boolean isChildDecorable(final int index) {
    switch(index) {
      case 0: return false;
      case 1: return true;
      case 2: return false;
    }
    return false;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_seen();
      case 1: return this.getChild_t();
      case 2: return this.getChild_e();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_seen;
      case 1: return this.child_t;
      case 2: return this.child_e;
    }
    return null;
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      // Child t is not decorated on its own; it is reached as child i_t of the decorated local c,
      // whose index comes from Init. Every other child has no site and gets null.
      case 1: return (Lazy) (context) -> context.localDecorated(Init.silver_compiler_definition_env_Env_sv_323_8_c__ON__silver_compiler_definition_env_getMinInhSetMembers).childDecorated(PgetMinInhSetMembers.i_t);
    }
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PgetMinInhSetMembers.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PgetMinInhSetMembers.childInheritedAttributes[key];
  }

  @Override
  public boolean isLocalDecorable(final int key) {
    return PgetMinInhSetMembers.localDecorable[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PgetMinInhSetMembers.localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return PgetMinInhSetMembers.localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PgetMinInhSetMembers.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PgetMinInhSetMembers.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:env:getMinInhSetMembers";
  }

  /**
   * Builds and decorates a node, then forces the match on t at once; seen and e stay lazy until a
   * branch or the recurse local uses them.
   */
  public static NPair invoke(final OriginContext originCtx, final Object c_seen, final Object c_t, final Object c_e) {
    try {
    final DecoratedNode context = new PgetMinInhSetMembers(c_seen, c_t, c_e).decorate(originCtx);
    return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
      public final NPair eval() {
        // Decorating t is deferred inside this thunk and forced only when the pattern loop starts.
        final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            return context.childDecorated(PgetMinInhSetMembers.i_t);
          }
        });
        return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
          public final NPair eval() {
            // Shared fallback for every unmatched case, including a skolem whose variable is
            // absent from seen. It reads t's synthesized attributes and the recurse local, so that
            // work is done only when this path is reached.
            final Thunk<NPair> matchFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
              public final NPair eval() {
                return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                  public final NPair eval() {
                    new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                      public final NPair eval() {
                        return (NPair)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:env:Env.sv:332:4\n")));
                      }
                    });
                    // First component: t's inhSetMembers and each fst list taken from recurse are
                    // merged by unions under String equality, then sorted by String ordering. For
                    // example, with inhSetMembers ["b"] and a single recurse first list ["a"], the
                    // merged strings sort to ["a", "b"].
                    return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return Psort.invoke(originCtx, new Isilver_core_Ord_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return Punions.invoke(originCtx, new Isilver_core_Eq_String(), new ConsCell(context.childDecoratedSynthesizedLazy(PgetMinInhSetMembers.i_t, silver.compiler.definition.type.Init.silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {
                                silver.core.Init.global_fst, context.localAsIsLazy(Init.silver_compiler_definition_env_Env_sv_326_8_recurse__ON__silver_compiler_definition_env_getMinInhSetMembers)
                                }, null);
                              }
                            })));
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      // Second component: t's freeVariables merged with each snd list from recurse
                      // using TyVar equality; unlike the first component, it is not sorted.
                      public final Object eval() {
                        return Punions.invoke(originCtx, new Isilver_core_Eq_silver_compiler_definition_type_TyVar(), new ConsCell(context.childDecoratedSynthesizedLazy(PgetMinInhSetMembers.i_t, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {
                            silver.core.Init.global_snd, context.localAsIsLazy(Init.silver_compiler_definition_env_Env_sv_326_8_recurse__ON__silver_compiler_definition_env_getMinInhSetMembers)
                            }, null);
                          }
                        })));
                      }
                    }));
                  }
                }).eval();
              }
            });
            return new PatternLazy<DecoratedNode, NPair>() {
              @Override
              public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                // Follows t's forward chain until it finds a skolem or var type; a node that has
                // no forward ends in the fallback.
                for(;;) {
                  final DecoratedNode scrutinee = (DecoratedNode) scrutineeIter;
                  final Node scrutineeNode = scrutinee.getNode();
                  if(scrutineeNode instanceof PskolemType) {
                    final Thunk<NTyVar> tyVar = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
                      public final NTyVar eval() {
                        // The skolem's child 0 is its type variable, read undecorated.
                        return (NTyVar)scrutinee.childAsIs(0);
                      }
                    });
                    return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                      public final NPair eval() {
                        final Thunk<NPair> matchFail2 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                          public final NPair eval() {
                            return (NPair)matchFail.eval();
                          }
                        });
                        // A skolem whose variable is not in seen takes matchFail2, which simply
                        // evaluates the shared fallback.
                        return ((((Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            final Thunk<NTyVar> tv = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
                              public final NTyVar eval() {
                                return (NTyVar)tyVar.eval();
                              }
                            });
                            // Tests whether that variable is in seen using TyVar equality; seen is
                            // forced only on this path and inside recurse.
                            return Pcontains.invoke(originCtx, new Isilver_core_Eq_silver_compiler_definition_type_TyVar(), tv, context.childAsIsLazy(PgetMinInhSetMembers.i_seen));
                          }
                        }).eval())).booleanValue())
                        ? (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                          public final NPair eval() {
                            new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
                              public final NTyVar eval() {
                                return (NTyVar)tyVar.eval();
                              }
                            });
                            // Already-seen skolem: both lists are empty. For example, seen=[a] and
                            // t = skolem a gives ([], []).
                            return new Ppair(false, ConsCell.nil, ConsCell.nil);
                          }
                        }).eval()
                        : (NPair)matchFail2.eval();
                      }
                    }).eval();
                  }
                  // Any var type, whether or not it appears in seen, yields two empty lists
                  // without consulting seen or the fallback.
                  if(scrutineeNode instanceof PvarType) {
                    new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
                      public final NTyVar eval() {
                        return (NTyVar)scrutinee.childAsIs(0);
                      }
                    });
                    return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                      public final NPair eval() {
                        new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                          public final NPair eval() {
                            return (NPair)matchFail.eval();
                          }
                        });
                        return new Ppair(false, ConsCell.nil, ConsCell.nil);
                      }
                    }).eval();
                  }
                  // A node that matched neither constructor and has no forward gets the fallback
                  // result.
                  if(!scrutineeIter.getNode().hasForward()) {
                    return (NPair)matchFail.eval();
                  }
                  else
                  scrutineeIter = scrutineeIter.forward();
                }
              }
            }.eval(context, (DecoratedNode)matchExpr.eval());
          }
        }).eval();
      }
    }).eval();
    } catch (Throwable __t) {
      // Any Throwable is rethrown wrapped with this function's name so the failure can be traced
      // to this call.
      throw new TraceException("Error while evaluating function silver:compiler:definition:env:getMinInhSetMembers", __t);
    }
  }

  public static final class Factory extends NodeFactory<NPair> {
    public final NPair invoke(final OriginContext originCtx, final Object[] children,
        final Object[] namedNotApplicable) {
      // The children array must hold seen, t and e in that order; named arguments are ignored.
      return PgetMinInhSetMembers.invoke(originCtx, children[0], children[1], children[2]);
    }

    /**
     * Encodes the signature [TyVar] -> Type -> Env -> Pair<[String], [TyVar]> as nested
     * applications of a three-argument function type.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(
          new AppTypeRep(
          new AppTypeRep(
          new AppTypeRep(
          new FunctionTypeRep(3, new String[] {
          }),
          new AppTypeRep(
          new BaseTypeRep("[]"),
          new BaseTypeRep("silver:compiler:definition:type:TyVar"))),
          new BaseTypeRep("silver:compiler:definition:type:Type")),
          new BaseTypeRep("silver:compiler:definition:env:Env")),
          new AppTypeRep(
          new AppTypeRep(
          new BaseTypeRep("silver:core:Pair"),
          new AppTypeRep(
          new BaseTypeRep("[]"),
          new BaseTypeRep("String"))),
          new AppTypeRep(
          new BaseTypeRep("[]"),
          new BaseTypeRep("silver:compiler:definition:type:TyVar"))));
    }

    public final String toString() {
      return "silver:compiler:definition:env:getMinInhSetMembers";
    }
  }
}
