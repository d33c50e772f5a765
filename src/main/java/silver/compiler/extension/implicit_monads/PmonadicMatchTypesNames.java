/*
 * Splits a list of decorated expressions, walked alongside a list of types, into a pair of lists.
 * The first list holds (type, (rewritten expression, name)) entries for expressions to bind to
 * fresh names; the second holds the expressions to pass on. invoke, called directly or through
 * Factory, decorates a node holding the seven children as lazy values and then runs a nested
 * pattern match. An empty elst gives two empty lists, and an empty tylst turns all of elst into
 * new expressions. Otherwise the head expression is tested with isMonad and monadsMatch against em
 * and prepended to one of the lists taken from the local subcall. Each child is cached once it is
 * demanded, and the local-attribute tables are static, so every instance shares them.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Functor_List;
import silver.core.NPair;
import silver.core.Perror;
import silver.core.Pnew;
import silver.core.Ppair;

/**
 * Function node whose instances are decorated inside invoke, so that locals and the decorated em
 * child can be read through the resulting DecoratedNode context.
 */
public final class PmonadicMatchTypesNames extends FunctionNode {
  /**
   * Child indices follow the constructor parameter order, which getChild, getNameOfChild,
   * isChildDecorable and the Factory's children array all repeat, so changing one ordering means
   * changing all of them.
   */
  public static final int i_elst = 0;
  public static final int i_tylst = 1;
  public static final int i_names = 2;
  public static final int i_env = 3;
  public static final int i_sub = 4;
  public static final int i_em = 5;
  public static final int i_index = 6;
  /**
   * The local-attribute count comes from Init, and it sizes every static per-local table below;
   * each table is indexed by a local's key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames;
  /**
   * getNameOfLocalAttr reads this table by index; it is static, so all instances see the same
   * names.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There is one slot per child, and only slot 5 (em) is given an array in the static block,
   * because em is the one child that gets decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  /**
   * Local definitions are static and shared by every instance; getLocal returns them by key, and
   * the invoke body reaches them through context.localAsIs.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Each of the seven children gets an entry of -1 here.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever the caller passed, which may be an unevaluated thunk,
   * and its getter replaces it with the demanded value.
   */
  private Object child_elst;
  private Object child_tylst;
  private Object child_names;
  private Object child_env;
  private Object child_sub;
  private Object child_em;
  private Object child_index;
  /**
   * A single shared factory lets this function be passed and called as a value; it is created in
   * the static block.
   */
  public static final NodeFactory<NPair> factory;
  
  static {
    // The array length equals NType's inherited-attribute count, so em can receive any inherited
    // attribute of a Type; no other child gets an array.
    childInheritedAttributes[5] = new Lazy[NType.num_inh_attrs];
    factory = new Factory();
  }
  
  /**
   * Nothing is forced here: all seven arguments are stored as given, so a costly or failing
   * argument is only evaluated when a getter or the context asks for it.
   */
  public PmonadicMatchTypesNames(final Object c_elst, final Object c_tylst, final Object c_names, final Object c_env, final Object c_sub, final Object c_em, final Object c_index) {
    child_elst = c_elst;
    child_tylst = c_tylst;
    child_names = c_names;
    child_env = c_env;
    child_sub = c_sub;
    child_em = c_em;
    child_index = c_index;
  }
  
  public final ConsCell getChild_elst() {
    // Util.demand forces the stored value, and writing the result back to the field means later
    // calls return it without forcing again. The cast fails if the caller supplied something other
    // than a list.
    final ConsCell result = (ConsCell) Util.demand(child_elst);
    child_elst = result;
    return result;
  }
  public final ConsCell getChild_tylst() {
    final ConsCell result = (ConsCell) Util.demand(child_tylst);
    child_tylst = result;
    return result;
  }
  public final ConsCell getChild_names() {
    final ConsCell result = (ConsCell) Util.demand(child_names);
    child_names = result;
    return result;
  }
  public final NEnv getChild_env() {
    final NEnv result = (NEnv) Util.demand(child_env);
    child_env = result;
    return result;
  }
  public final NSubstitution getChild_sub() {
    final NSubstitution result = (NSubstitution) Util.demand(child_sub);
    child_sub = result;
    return result;
  }
  /**
   * This returns em as a plain NType; the decorated view used in matching comes from
   * context.childDecoratedLazy(5) inside invoke.
   */
  public final NType getChild_em() {
    final NType result = (NType) Util.demand(child_em);
    child_em = result;
    return result;
  }
  /**
   * The index arrives boxed; a null here would pass the cast and be returned as null.
   */
  public final Integer getChild_index() {
    final Integer result = (Integer) Util.demand(child_index);
    child_index = result;
    return result;
  }
  
  @Override
  public String getNameOfChild(final int index) {
    // Any index outside 0 to 6 yields null rather than throwing.
    switch(index) {
    case 0: return "elst";
    case 1: return "tylst";
    case 2: return "names";
    case 3: return "env";
    case 4: return "sub";
    case 5: return "em";
    case 6: return "index";
    default: return null;
    }
  }
  @Override
  public boolean isChildDecorable(final int index) {
    // Only em is decorable; the lists, environment, substitution and index are used as plain
    // values.
    switch(index) {
    case 0: return false;
    case 1: return false;
    case 2: return false;
    case 3: return false;
    case 4: return false;
    case 5: return true;
    case 6: return false;
    default: return false;
    }
  }
  @Override
  public Object getChild(final int index) {
    // Unlike getChildLazy, this forces the child through its getter, which also caches the forced
    // value in the field.
    switch(index) {
    case 0: return getChild_elst();
    case 1: return getChild_tylst();
    case 2: return getChild_names();
    case 3: return getChild_env();
    case 4: return getChild_sub();
    case 5: return getChild_em();
    case 6: return getChild_index();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // This returns the raw field, which may still be an unforced thunk if its getter has not run
    // yet.
    switch(index) {
    case 0: return child_elst;
    case 1: return child_tylst;
    case 2: return child_names;
    case 3: return child_env;
    case 4: return child_sub;
    case 5: return child_em;
    case 6: return child_index;
    default: return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, em included, whatever the index.
    return null;
  }
  @Override
  public final int getNumberOfChildren() {
    // This count must agree with the seven child fields and with the length of
    // childInheritedAttributes.
    return 7;
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // The key indexes the static table directly, so a key at or beyond num_local_attrs throws
    // ArrayIndexOutOfBoundsException.
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    // The same qualified name appears in the TraceException message and in Factory.toString.
    return "silver:compiler:extension:implicit_monads:monadicMatchTypesNames";
  }
  
  /**
   * This builds and decorates a node from the seven arguments and evaluates the match body against
   * it. Every Throwable raised along the way, including a pattern-match Perror, is rethrown
   * wrapped with this function's name.
   */
  public static NPair invoke(final OriginContext originCtx, final Object c_elst, final Object c_tylst, final Object c_names, final Object c_env, final Object c_sub, final Object c_em, final Object c_index) {
    try {
      // Decoration supplies the context through which the body reads children (childAsIs,
      // childAsIsLazy, childDecoratedLazy) and locals (localAsIs, localAsIsLazy); the body never
      // reads the constructor arguments directly.
      final DecoratedNode context = new PmonadicMatchTypesNames(c_elst, c_tylst, c_names, c_env, c_sub, c_em, c_index).decorate(originCtx);
      // Each Thunk in this chain is created and evaluated at once, so the nesting gives scoping
      // for the pattern variables and fallbacks rather than deferral.
      return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
        @Override
        public final NPair eval() {
          // elstMatch is the scrutinee for both matches on elst: the outer nil test and the later
          // decE :: etl split.
          final Thunk<ConsCell> elstMatch = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
            @Override
            public final ConsCell eval() {
              return (ConsCell) context.childAsIs(0);
            }
          });
          return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
            @Override
            public final NPair eval() {
              // tylstMatch feeds both the tylst nil test and the later t :: ttl split.
              final Thunk<ConsCell> tylstMatch = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                @Override
                public final ConsCell eval() {
                  return (ConsCell) context.childAsIs(1);
                }
              });
              return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                @Override
                public final NPair eval() {
                  // elst is not empty: try an empty tylst, then both non-empty
                  final Thunk<NPair> failElstNil = new Thunk<>(new Thunk.Evaluable<NPair>() {
                    @Override
                    public final NPair eval() {
                      return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                        @Override
                        public final NPair eval() {
                          // tylst is not empty either: match both heads
                          final Thunk<NPair> failTylstNil = new Thunk<>(new Thunk.Evaluable<NPair>() {
                            @Override
                            public final NPair eval() {
                              return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                @Override
                                public final NPair eval() {
                                  // failNoMatch is the end of the fallback chain. It is reached
                                  // when elst is empty at the second elst match, or when tylst is
                                  // empty at the inner tylst match after forwarding through the
                                  // intermediate fallbacks.
                                  final Thunk<NPair> failNoMatch = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                    @Override
                                    public final NPair eval() {
                                      // Perror aborts evaluation with this message; the cast only
                                      // satisfies the NPair return type.
                                      return (NPair) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads:Case.sv:177:9\n")));
                                    }
                                  });
                                  // This is the second match on elst; the head and tail are bound
                                  // lazily, so neither is read unless the body uses it.
                                  return new PatternLazy<ConsCell, NPair>() {
                                    @Override
                                    public final NPair eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                                      final ConsCell scrutinee = scrutineeIter;
                                      // A non-empty elst takes this branch; an empty one drops to
                                      // failNoMatch at the end of this method.
                                      if (!scrutineeIter.nil()) {
                                        // | decE :: etl
                                        final Thunk<DecoratedNode> pvDecE = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                          @Override
                                          public final DecoratedNode eval() {
                                            // The head is cast to DecoratedNode because elst is
                                            // declared as a list of decorated expressions, whose
                                            // synthesized attributes are read below.
                                            return (DecoratedNode) scrutinee.head();
                                          }
                                        });
                                        final Thunk<ConsCell> pvEtl = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                          @Override
                                          public final ConsCell eval() {
                                            return scrutinee.tail();
                                          }
                                        });
                                        return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                          @Override
                                          public final NPair eval() {
                                            // Each fallback from here down only forwards to the
                                            // previous one, so any failure in the inner match ends
                                            // in failNoMatch.
                                            final Thunk<NPair> failElstCons = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                              @Override
                                              public final NPair eval() {
                                                return (NPair) failNoMatch.eval();
                                              }
                                            });
                                            return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                              @Override
                                              public final NPair eval() {
                                                final Thunk<NPair> failElstConsBody = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                  @Override
                                                  public final NPair eval() {
                                                    return (NPair) failElstCons.eval();
                                                  }
                                                });
                                                return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                  @Override
                                                  public final NPair eval() {
                                                    final Thunk<NPair> failTylstCons = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                      @Override
                                                      public final NPair eval() {
                                                        return (NPair) failElstConsBody.eval();
                                                      }
                                                    });
                                                    // This is the third match, on tylst; it runs only
                                                    // after elst has been split into decE and etl.
                                                    return new PatternLazy<ConsCell, NPair>() {
                                                      @Override
                                                      public final NPair eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                                                        final ConsCell scrutinee = scrutineeIter;
                                                        // A non-empty tylst enters the body; an empty one
                                                        // takes failTylstCons at the end of this method.
                                                        if (!scrutineeIter.nil()) {
                                                          // | t :: ttl
                                                          final Thunk<NType> pvT = new Thunk<>(new Thunk.Evaluable<NType>() {
                                                            @Override
                                                            public final NType eval() {
                                                              // The head is cast to NType to match tylst's
                                                              // declared element type.
                                                              return (NType) scrutinee.head();
                                                            }
                                                          });
                                                          final Thunk<ConsCell> pvTtl = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                            @Override
                                                            public final ConsCell eval() {
                                                              return scrutinee.tail();
                                                            }
                                                          });
                                                          return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                            @Override
                                                            public final NPair eval() {
                                                              final Thunk<NPair> failTylstConsBody = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                                @Override
                                                                public final NPair eval() {
                                                                  return (NPair) failTylstCons.eval();
                                                                }
                                                              });
                                                              return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                                @Override
                                                                public final NPair eval() {
                                                                  new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                                    @Override
                                                                    public final NPair eval() {
                                                                      return (NPair) failTylstConsBody.eval();
                                                                    }
                                                                  });
                                                                  return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                                    @Override
                                                                    public final NPair eval() {
                                                                      new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                                        @Override
                                                                        public final ConsCell eval() {
                                                                          return (ConsCell) pvTtl.eval();
                                                                        }
                                                                      });
                                                                      return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                                        @Override
                                                                        public final NPair eval() {
                                                                          new Thunk<>(new Thunk.Evaluable<NType>() {
                                                                            @Override
                                                                            public final NType eval() {
                                                                              return (NType) pvT.eval();
                                                                            }
                                                                          });
                                                                          return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                                            @Override
                                                                            public final NPair eval() {
                                                                              new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                                                @Override
                                                                                public final ConsCell eval() {
                                                                                  return (ConsCell) pvEtl.eval();
                                                                                }
                                                                              });
                                                                              return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                                                @Override
                                                                                public final NPair eval() {
                                                                                  // decE aliases pvDecE; the synthesized attributes
                                                                                  // below are read from it.
                                                                                  final Thunk<DecoratedNode> decE = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                    @Override
                                                                                    public final DecoratedNode eval() {
                                                                                      return (DecoratedNode) pvDecE.eval();
                                                                                    }
                                                                                  });
                                                                                  return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                                                                                    @Override
                                                                                    public final NPair eval() {
                                                                                      // The type tested for monadic binding is the
                                                                                      // expression's own mtyperep, copied through
                                                                                      // attrAccessCopy, not the tylst head t.
                                                                                      final Thunk<NType> ety = new Thunk<>(new Thunk.Evaluable<NType>() {
                                                                                        @Override
                                                                                        public final NType eval() {
                                                                                          return (NType) originCtx.attrAccessCopy((NType) ((DecoratedNode) decE.eval()).synthesized(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr));
                                                                                        }
                                                                                      });
                                                                                      // a monadic expression whose monad matches em is bound to a new name
                                                                                      return PisMonad.invoke(originCtx, ety, context.childAsIsLazy(3)).booleanValue()
                                                                                          && ((Boolean) ((NodeFactory) Util.uncheckedCast(silver.core.Init.global_fst.eval())).invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                              // monadsMatch receives ety, em undecorated from the
                                                                                              // decorated child 5, and the substitution child;
                                                                                              // global_fst takes the first component of its result
                                                                                              // as the Boolean. Because of &&, monadsMatch is
                                                                                              // evaluated only when isMonad(ety, env) holds.
                                                                                              return PmonadsMatch.invoke(originCtx, ety, Thunk.transformUndecorate(context.childDecoratedLazy(5), originCtx), context.childAsIsLazy(4));
                                                                                            }
                                                                                          })}, null)).booleanValue()
                                                                                        ? new Ppair(false,
                                                                                            new ConsCell(new Ppair(false, ety, new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                                              @Override
                                                                                              public final Object eval() {
                                                                                                // The bound expression is decE's monadRewritten
                                                                                                // attribute, which is computed lazily and only if
                                                                                                // the binding list entry is demanded.
                                                                                                return originCtx.attrAccessCopy((NExpr) ((DecoratedNode) decE.eval()).synthesized(Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr));
                                                                                              }
                                                                                            }), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_174_8_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames))),
                                                                                              new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                  // The binding entry is prepended to the first list
                                                                                                  // of the local subcall pair, so entries come out in
                                                                                                  // the order of their expressions.
                                                                                                  return Util.uncheckedCast(((Afst) context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_167_18_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames)).getAnno_silver_core_fst());
                                                                                                }
                                                                                              })),
                                                                                            new ConsCell(new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                                              @Override
                                                                                              public final Object eval() {
                                                                                                // In the expression list, the monadic expression is
                                                                                                // replaced by a reference to newName, the same local
                                                                                                // stored in the binding entry. For example, if
                                                                                                // subcall is (B, R), the result is ((ety,
                                                                                                // (decE.monadRewritten, newName)) :: B,
                                                                                                // baseExpr(qName(newName)) :: R).
                                                                                                return PqName.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_174_8_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames));
                                                                                              }
                                                                                            })), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                              @Override
                                                                                              public final Object eval() {
                                                                                                // The name reference is prepended to subcall's
                                                                                                // second list, so the expression list keeps one
                                                                                                // element per handled expression.
                                                                                                return Util.uncheckedCast(((Asnd) context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_167_18_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames)).getAnno_silver_core_snd());
                                                                                              }
                                                                                            })))
                                                                                        : new Ppair(false,
                                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                                              @Override
                                                                                              public final Object eval() {
                                                                                                // In the non-matching branch nothing is bound: the
                                                                                                // first list is subcall's first list unchanged.
                                                                                                return Util.uncheckedCast(((Afst) context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_167_18_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames)).getAnno_silver_core_fst());
                                                                                              }
                                                                                            }),
                                                                                            new ConsCell(Thunk.transformUndecorate(decE, originCtx), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                              @Override
                                                                                              public final Object eval() {
                                                                                                // decE is undecorated and prepended to subcall's
                                                                                                // second list. For example, if subcall is (B, R) and
                                                                                                // decE is not a matching monad, the result is (B,
                                                                                                // decE :: R).
                                                                                                return Util.uncheckedCast(((Asnd) context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_167_18_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames)).getAnno_silver_core_snd());
                                                                                              }
                                                                                            })));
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
                                                        // An empty tylst here forwards through
                                                        // failTylstCons, failElstConsBody and failElstCons
                                                        // to failNoMatch.
                                                        return (NPair) failTylstCons.eval();
                                                      }
                                                    }.eval(context, (ConsCell) tylstMatch.eval());
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                        }).eval();
                                      }
                                      // Reached when elst is empty at this second match.
                                      return (NPair) failNoMatch.eval();
                                    }
                                  }.eval(context, (ConsCell) elstMatch.eval());
                                }
                              }).eval();
                            }
                          });
                          // This step runs only when elst is non-empty; it checks tylst for the
                          // empty case before the element-wise match.
                          return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                            @Override
                            public final NPair eval() {
                              // Forwards to failTylstNil, which performs the element-wise match on
                              // both heads.
                              final Thunk<NPair> failTylstNilCase = new Thunk<>(new Thunk.Evaluable<NPair>() {
                                @Override
                                public final NPair eval() {
                                  return (NPair) failTylstNil.eval();
                                }
                              });
                              // This match tests only whether tylst is empty and binds no
                              // variables.
                              return new PatternLazy<ConsCell, NPair>() {
                                @Override
                                public final NPair eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                                  final ConsCell scrutinee = scrutineeIter;
                                  // | tylst is [] -> every remaining expression becomes a new expression
                                  if (scrutinee.nil()) {
                                    return new Ppair(false, ConsCell.nil, new Thunk(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // Pnew.factory is mapped over child 0, which is the whole
                                        // non-empty elst, so the first list is empty and every
                                        // expression is passed on. For example, elst of [e1, e2]
                                        // with tylst empty gives ([], [new(e1), new(e2)]).
                                        return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{Pnew.factory, context.childAsIsLazy(0)}, null);
                                      }
                                    }));
                                  }
                                  // A non-empty tylst falls through to the element-wise match.
                                  return (NPair) failTylstNilCase.eval();
                                }
                              }.eval(context, (ConsCell) tylstMatch.eval());
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                  });
                  // This is the outer match on elst and the first case tried for every call.
                  return new PatternLazy<ConsCell, NPair>() {
                    @Override
                    public final NPair eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                      final ConsCell scrutinee = scrutineeIter;
                      // | elst is [] -> ([], [])
                      if (scrutinee.nil()) {
                        return (NPair) new Thunk<>(new Thunk.Evaluable<NPair>() {
                          @Override
                          public final NPair eval() {
                            new Thunk<>(new Thunk.Evaluable<NPair>() {
                              @Override
                              public final NPair eval() {
                                return (NPair) failElstNil.eval();
                              }
                            });
                            // An empty elst gives two empty lists no matter what tylst holds, so
                            // tylst is never forced on this path.
                            return new Ppair(false, ConsCell.nil, ConsCell.nil);
                          }
                        }).eval();
                      }
                      // A non-empty elst moves on to the tylst cases through failElstNil.
                      return (NPair) failElstNil.eval();
                    }
                  }.eval(context, (ConsCell) elstMatch.eval());
                }
              }).eval();
            }
          }).eval();
        }
      }).eval();
    } catch (Throwable t) {
      // The cause is kept inside TraceException, so the original error and its trace stay
      // available to the caller.
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadicMatchTypesNames", t);
    }
  }
  
  /**
   * The Factory lets the function be applied generically with a children array; named arguments
   * are not used.
   */
  public static final class Factory extends NodeFactory<NPair> {
    @Override
    public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children must hold at least seven entries in the constructor order; namedNotApplicable is
      // ignored.
      return PmonadicMatchTypesNames.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
    }
    @Override
    public final AppTypeRep getType() {
      // Runtime type rep of a seven-argument function taking [Decorated Expr], [Type], [String],
      // Env, Substitution, Type and Integer. It returns Pair<[Pair<Type, Pair<Expr, String>>],
      // [Expr]>, the same shape that invoke produces.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Integer")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("String"))))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))));
    }
    @Override
    public final String toString() {
      // toString gives the same qualified name as getName.
      return "silver:compiler:extension:implicit_monads:monadicMatchTypesNames";
    }
  }
}
