/*
 * Builds an environment that puts a list of new definitions in front of an existing environment.
 * The two children, the definition list ds and the enclosing Env e, are stored unforced and are
 * forced and cached the first time they are read. A local attribute d folds ds into a Defs node
 * with consDefs and nilDefs. Each tree attribute then pairs a tree built from one of d's lists
 * with e's tree of the same name, and each list attribute appends d's list ahead of e's. The
 * static equation tables stay empty until initProductionAttributeDefinitions fills them; Prodleton
 * and Factory build nodes by reflection and by direct call.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Pfoldr;
import silver.core.Ploc;
import silver.core.Ppair;

/**
 * One application of the newScopeEnv production. As an NEnv it answers the decoration runtime's
 * questions by index: children, locals and synthesized equations. Every equation lives in shared
 * static tables, so all instances behave the same and differ only in their two children.
 */
public final class PnewScopeEnv extends NEnv {

  /**
   * Child slot indices. The equations, getChild and getChildLazy all use them, and they must match
   * the order of childNames, childTypes and the constructor arguments: ds is slot 0 and e is slot
   * 1.
   */
  public static final int i_ds = 0;
  public static final int i_e = 1;

  public static final String[] childNames = new String[]{"ds", "e"};
  /**
   * Declared child types by slot. The ds entry is null and e names the Env nonterminal; this array
   * is reported through Prodleton.getChildTypes.
   */
  public static final String[] childTypes = new String[]{null, "silver:compiler:definition:env:Env"};
  /**
   * Count of local attributes, taken from Init. Every per-local array below is sized by it, and
   * local keys such as the one for d are indices into those arrays.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_newScopeEnv;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Synthesized equations, indexed by the attribute numbers in Init and sized by num_syn_attrs
   * from NEnv. Any slot that initProductionAttributeDefinitions does not assign stays null in this
   * array.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, two in all. The rows are left null here, so no inherited attributes are
   * defined for ds or e by this production.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Both children carry -1 as their inherited-context type variable entry.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds either a thunk or an already forced value. The getters overwrite the
   * field with the forced result, so later reads skip the demand.
   */
  private Object child_ds ;
  private Object child_e ;
  
  /**
   * Stores both children exactly as passed, without forcing them. The origin and
   * isUniqueInvocation arguments are accepted here but are not kept by this constructor.
   */
  public PnewScopeEnv(final NOriginInfo origin, boolean isUniqueInvocation, final Object c_ds, final Object c_e) {
    super();
    this.child_ds = c_ds;
    this.child_e = c_e;
  }
  
  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public PnewScopeEnv(final NOriginInfo origin, final Object c_ds, final Object c_e) {
    this(origin, false, c_ds, c_e);
  }
  
  /**
   * Delegates with a null origin.
   */
  public PnewScopeEnv(boolean isUniqueInvocation, final Object c_ds, final Object c_e) {
    this(null, isUniqueInvocation, c_ds, c_e);
  }
  
  /**
   * Delegates with a null origin and isUniqueInvocation false; the cast picks the origin overload
   * over the boolean one.
   */
  public PnewScopeEnv(final Object c_ds, final Object c_e) {
    this((NOriginInfo)null, c_ds, c_e);
  }
  
  // unwrapping all children
  public final ConsCell getChild_ds() {
    // Util.demand forces a thunk if one is stored. A value that is not a ConsCell makes the cast
    // throw ClassCastException.
    ConsCell result = (ConsCell) Util.demand(child_ds);
    // Caches the forced list, so the thunk is evaluated at most once through this getter.
    child_ds = result;
    return result;
  }
  
  public final NEnv getChild_e() {
    // Forces and casts the enclosing environment in the same way as getChild_ds, then caches it in
    // the field.
    NEnv result = (NEnv) Util.demand(child_e);
    child_e = result;
    return result;
  }
  
  /**
   * Copies the node with new annotation values. A null array returns this unchanged. Since the
   * production has no annotations, any non-null array must be empty, and the copy reuses the same
   * children, which may still be unforced.
   */
  public final PnewScopeEnv updateAnnos(final Object[] annos) {
    // Precondition: the node must not be unique. Like the assert below, it is checked only when
    // JVM assertions are enabled.
    assert !isUnique;
    if(annos != null) {
      assert annos.length == 0;
    } else {
      return this;
    }
    final PnewScopeEnv anno_result = new PnewScopeEnv(child_ds, child_e);
    
    return anno_result;
  }
  
  /**
   * Maps a slot index to its child name. Any index other than 0 or 1 gives null rather than
   * throwing.
   */
  public String getNameOfChild(int index) {
    switch(index) {
    case i_ds: return "ds";
    case i_e: return "e";
    default: return null;
    }
  }
  
  /**
   * Neither child is marked decorable, and any other index is also false.
   */
  public boolean isChildDecorable(int index){
    switch(index) {
    
    case i_ds : return false;

    case i_e : return false;
default: return false;
    }
  }
  
  /**
   * Returns the forced child through its getter, which caches it. Compare getChildLazy, which
   * returns the stored value as is.
   */
  public Object getChild(int index) {
    switch(index) {
    case i_ds: return getChild_ds();
    case i_e: return getChild_e();
    default: return null;
    }
  }
  /**
   * Returns the raw stored value without forcing it. It may be a thunk, or the cached value if a
   * getter already ran.
   */
  public Object getChildLazy(int index) {
    switch(index) {
    case i_ds: return child_ds;
    case i_e: return child_e;
    default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(int index) {
    switch(index) {
    
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Reads the static table directly. An index outside num_syn_attrs throws
   * ArrayIndexOutOfBoundsException, and an unassigned slot returns null.
   */
  public Lazy getSynthesized(int index){
    return synthesizedAttributes[index];
  }
  /**
   * The per-key lookups below index the static local tables. A key at or beyond num_local_attrs
   * throws.
   */
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }
  public boolean isLocalDecorable(int key) {
    return localDecorable[key];
  }
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:env:newScopeEnv";
  }
  public final TypeRep getType() {
    // Each call builds a fresh BaseTypeRep for the Env nonterminal.
    return new BaseTypeRep("silver:compiler:definition:env:Env");
  }
  /**
   * Fills the static equation tables. Each Lazy.eval receives the decorated node as context and
   * reaches ds and e only through it, so nothing is computed until an attribute is demanded.
   */
  static void initProductionAttributeDefinitions() {
    // local d: the defs list folded into a Defs node
    localAttributes[Init.silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Util.<Object>uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), PconsDefs.factory,
            PnilDefs.singleton, context.childAsIsLazy(PnewScopeEnv.i_ds)));
      }
      
      public final NLocation getSourceLocation() {
        // Gives the span of this equation in the grammar source file.
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/Env.sv"), Integer.valueOf(87), Integer.valueOf(2), Integer.valueOf(87), Integer.valueOf(54), Integer.valueOf(3177), Integer.valueOf(3229));
      }
    };
    
    // typeTree is a cons cell of two thunks. The head builds a tree from d's typeList with
    // buildTree, and the tail is e's typeTree. The result is a list of trees with the new scope's
    // tree first, and neither part runs until it is demanded.
    synthesizedAttributes[Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PbuildTree.invoke(new OriginContext(context.getNode(), null),
                new Thunk<>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // localDecorated yields d decorated, and its typeList supplies the definitions for
                // the new tree.
                return context.localDecorated(Init.silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv)
                    .synthesized(Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Defs);
              }
            }));
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The outer environment is read with childAsIs and cast to NEnv, then asked for the
            // same attribute, so the outer trees follow unchanged.
            return ((NEnv)context.childAsIs(PnewScopeEnv.i_e))
                .synthesized(Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env);
          }
        }));
      }
      
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/Env.sv"), Integer.valueOf(88), Integer.valueOf(2), Integer.valueOf(88), Integer.valueOf(53), Integer.valueOf(3232), Integer.valueOf(3283));
      }
    };
    
    // Same shape as typeTree, but it uses d's valueList and e's valueTree.
    synthesizedAttributes[Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PbuildTree.invoke(new OriginContext(context.getNode(), null),
                new Thunk<>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return context.localDecorated(Init.silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv)
                    .synthesized(Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Defs);
              }
            }));
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NEnv)context.childAsIs(PnewScopeEnv.i_e))
                .synthesized(Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env);
          }
        }));
      }
      
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/Env.sv"), Integer.valueOf(89), Integer.valueOf(2), Integer.valueOf(89), Integer.valueOf(56), Integer.valueOf(3286), Integer.valueOf(3340));
      }
    };
    
    // Same shape as typeTree, but it uses d's attrList and e's attrTree.
    synthesizedAttributes[Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PbuildTree.invoke(new OriginContext(context.getNode(), null),
                new Thunk<>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return context.localDecorated(Init.silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv)
                    .synthesized(Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Defs);
              }
            }));
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NEnv)context.childAsIs(PnewScopeEnv.i_e))
                .synthesized(Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env);
          }
        }));
      }
      
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/Env.sv"), Integer.valueOf(90), Integer.valueOf(2), Integer.valueOf(90), Integer.valueOf(53), Integer.valueOf(3343), Integer.valueOf(3394));
      }
    };
    
    // instTree uses PconsEnvTree instead of a plain cons cell. Its first argument converts d's
    // instList through mapFullnameDcls, configured with InstDclInfo's fullName, compareTo and
    // isEqual; its second is e's instTree.
    synthesizedAttributes[Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PconsEnvTree.invoke(new OriginContext(context.getNode(), null),
            new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // mapFullnameDcls returns a Lazy; eval with no context yields a function, which is
            // then invoked with the list as its only positional argument and no named arguments.
            return ((NodeFactory)Util.uncheckedCast(Init.global_mapFullnameDcls(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo,
                Init.silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo,
                Init.silver_core_isEqual__ON__silver_compiler_definition_env_InstDclInfo).eval()))
                .invoke(new OriginContext(context.getNode(), null),
                new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return context.localDecorated(Init.silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv)
                    .synthesized(Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Defs);
              }
            })}, null);
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NEnv)context.childAsIs(PnewScopeEnv.i_e))
                .synthesized(Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env);
          }
        }));
      }
      
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/Env.sv"), Integer.valueOf(92), Integer.valueOf(2), Integer.valueOf(92), Integer.valueOf(70), Integer.valueOf(3398), Integer.valueOf(3466));
      }
    };
    
    // Same construction as instTree, using the ProductionAttrDclInfo fullName, compareTo and
    // isEqual with d's prodOccursList and e's prodOccursTree.
    synthesizedAttributes[Init.silver_compiler_definition_env_prodOccursTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PconsEnvTree.invoke(new OriginContext(context.getNode(), null),
            new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NodeFactory)Util.uncheckedCast(Init.global_mapFullnameDcls(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ProductionAttrDclInfo,
                Init.silver_core_compareTo__ON__silver_compiler_definition_env_ProductionAttrDclInfo,
                Init.silver_core_isEqual__ON__silver_compiler_definition_env_ProductionAttrDclInfo).eval()))
                .invoke(new OriginContext(context.getNode(), null),
                new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return context.localDecorated(Init.silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv)
                    .synthesized(Init.silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Defs);
              }
            })}, null);
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NEnv)context.childAsIs(PnewScopeEnv.i_e))
                .synthesized(Init.silver_compiler_definition_env_prodOccursTree__ON__silver_compiler_definition_env_Env);
          }
        }));
      }
      
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/Env.sv"), Integer.valueOf(93), Integer.valueOf(2), Integer.valueOf(93), Integer.valueOf(88), Integer.valueOf(3469), Integer.valueOf(3555));
      }
    };
    
    // occursTree takes nothing from ds. It returns e's occursTree unchanged, so the new scope only
    // forwards the outer value for this attribute.
    synthesizedAttributes[Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((NEnv)context.childAsIs(PnewScopeEnv.i_e))
            .synthesized(Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env);
      }
      
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/Env.sv"), Integer.valueOf(94), Integer.valueOf(2), Integer.valueOf(94), Integer.valueOf(32), Integer.valueOf(3558), Integer.valueOf(3588));
      }
    };
    
    // prodsForNtTree puts a tree from directBuildTree in front of e's prodsForNtTree. The new tree
    // is built from d's prodDclList after each declaration is mapped to a keyed pair by the lambda
    // below.
    synthesizedAttributes[Init.silver_compiler_definition_env_prodsForNtTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PdirectBuildTree.invoke(new OriginContext(context.getNode(), null),
                new Thunk<>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // map comes from the Functor instance for lists. It applies the lambda to each
                // element of d's prodDclList, given as the second argument.
                return new Isilver_core_Functor_List().getMember_map()
                    .invoke(new OriginContext(context.getNode(), null),
                    new Object[]{new NodeFactory<NPair>() {
                  // pairs each production's output type name with its declaration
                  @Override
                  public final NPair invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                    // The key thunk decorates the declaration with no inherited attributes, takes
                    // its namedSignature and then the outputElement. It decorates that to get its
                    // typerep, and decorates the type to read its typeName. So a declaration whose
                    // output type has type name N yields the pair (N, declaration).
                    return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Decorable) originCtx.attrAccessCopy((NType) ((Decorable) ((NNamedSignature) ((Decorable) Util.demandIndex(lambdaArgs, 0))
                            .decorate(context, (Lazy[]) null, (Lazy) null)
                            .synthesized(Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo))
                            .synthesized(Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))
                            .decorate(context, (Lazy[]) null, (Lazy) null)
                            .synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)))
                            .decorate(context, (Lazy[]) null, (Lazy) null)
                            .synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      // The value of each pair is the declaration itself, the same argument the
                      // key was derived from.
                      public final Object eval() {
                        return Util.demandIndex(lambdaArgs, 0);
                      }
                    }));
                  }

                  @Override
                  public final TypeRep getType() {
                    // Reports the lambda's type as a one-parameter function from ValueDclInfo to
                    // Pair of String and ValueDclInfo.
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")));
                  }

                  @Override
                  public final String toString() {
                    // Names the lambda by its source position in the grammar.
                    return "lambda at silver:compiler:definition:env:Env.sv:97:24";
                  }
                }, new Thunk<>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return context.localDecorated(Init.silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv)
                        .synthesized(Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Defs);
                  }
                })}, null);
              }
            }));
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NEnv)context.childAsIs(PnewScopeEnv.i_e))
                .synthesized(Init.silver_compiler_definition_env_prodsForNtTree__ON__silver_compiler_definition_env_Env);
          }
        }));
      }
      
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/Env.sv"), Integer.valueOf(96), Integer.valueOf(2), Integer.valueOf(98), Integer.valueOf(21), Integer.valueOf(3592), Integer.valueOf(3755));
      }
    };
    
    // Appends through the list semigroup instance with d's prodDclList first. For example, d
    // giving [p1] and e giving [p2, p3] yields [p1, p2, p3], and both operands are thunks.
    synthesizedAttributes[Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Env] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())
            .getMember_append()))
            .invoke(new OriginContext(context.getNode(), null),
            new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return context.localDecorated(Init.silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv)
                .synthesized(Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Defs);
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NEnv)context.childAsIs(PnewScopeEnv.i_e))
                .synthesized(Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Env);
          }
        })}, null);
      }
      
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/Env.sv"), Integer.valueOf(100), Integer.valueOf(2), Integer.valueOf(100), Integer.valueOf(51), Integer.valueOf(3759), Integer.valueOf(3808));
      }
    };
    
    // Same append as prodDclList, with the dispatchDclList of d and of e, d's entries first.
    synthesizedAttributes[Init.silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Env] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())
            .getMember_append()))
            .invoke(new OriginContext(context.getNode(), null),
            new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return context.localDecorated(Init.silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv)
                .synthesized(Init.silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Defs);
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NEnv)context.childAsIs(PnewScopeEnv.i_e))
                .synthesized(Init.silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Env);
          }
        })}, null);
      }
      
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/Env.sv"), Integer.valueOf(101), Integer.valueOf(2), Integer.valueOf(101), Integer.valueOf(63), Integer.valueOf(3811), Integer.valueOf(3872));
      }
    };
  }
  /**
   * Returns the shared static Prodleton, the same object for every instance.
   */
  public RTTIManager.Prodleton<PnewScopeEnv> getProdleton() { return prodleton; }

  public static final RTTIManager.Prodleton<PnewScopeEnv> prodleton = new Prodleton();

  /**
   * Runtime type information for this production, used by reflection to rebuild nodes from ASTs
   * and to report the child names, child types and counts.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PnewScopeEnv> {
    public Prodleton() {
      super();
    }
    @Override
    public PnewScopeEnv reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      TypeRep givenType;
      //silver:compiler:definition:env:newScopeEnv
      givenType = new BaseTypeRep("silver:compiler:definition:env:Env");
      // Any result type that cannot unify with Env is rejected before the children are examined.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:newScopeEnv AST.");
      }
      // A child count other than 2 is rejected before any child is reified.
      if(childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:env:newScopeEnv expected 2 child(ren), but got " + childASTs.length + ".");
      }
      // The production declares no annotations, so any supplied annotation name fails the equality
      // check.
      String[] expectedAnnotationNames = new String[]{};
      if(! Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:env:newScopeEnv expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_ds;
      // ds is reified as a list of Def values.
      final TypeRep __typerep_ds= new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def"));
      // A failure in a child is rewrapped with the production name, the child name, the child
      // count and the child index, here 0.
      try { c_ds = Reflection.reify(rules, __typerep_ds, childASTs[0]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:env:newScopeEnv", "ds", 2, 0, e); }
      Object c_e;
      final TypeRep __typerep_e= new BaseTypeRep("silver:compiler:definition:env:Env");
      // Same wrapping for e, at index 1.
      try { c_e = Reflection.reify(rules, __typerep_e, childASTs[1]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:env:newScopeEnv", "e", 2, 1, e); }
       
      return new PnewScopeEnv(c_ds, c_e);
    }
    
    @Override
    public final PnewScopeEnv constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      final Object c_ds = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      counter = 0;
      return new PnewScopeEnv(c_ds, c_e);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:env:newScopeEnv";
    }
    @Override
    public RTTIManager.Nonterminalton<NEnv> getNonterminalton() {
      return NEnv.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:definition:env:Env ::= [silver:compiler:definition:env:Def] silver:compiler:definition:env:Env)";
    }
    @Override
    public int getChildCount() {
      return 2;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    /**
     * Returns the occurs_inh table inherited from the enclosing scope.
     */
    public String[] getOccursInh() { return occurs_inh; }
    @Override
    public String[] getChildNames() { return childNames; }
    @Override
    public String[] getChildTypes() { return childTypes; }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public static final NodeFactory<NEnv> factory = new Factory();

  /**
   * Builds nodes from positional arguments. The origin context and annotations are not passed to
   * the node, and isUniqueInvocation is always false.
   */
  public static final class Factory extends NodeFactory<NEnv> {
    public Factory() {}
    @Override
    public final NEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnewScopeEnv(false, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Describes the production as a function of two parameters, a list of Def and then an Env,
      // that returns an Env.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def"))), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:env:Env"));
    }
    
    public final String toString() { return "silver:compiler:definition:env:newScopeEnv"; }
  }
}
