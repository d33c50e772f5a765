/*
 * Computes, from a Type and an Env, a Maybe holding a list of strings by pattern-matching the
 * decorated type. invoke wraps the two lazy children in a PgetMaxRefSet node, decorates it, then
 * walks the decorated t and its forward chain until it meets a PdecoratedType. For that case it
 * passes child 1 of the match, undecorated, together with e and an empty seen list to
 * PgetMaxInhSetMembers, and returns the fst annotation of that result. If the chain ends without a
 * match, the result is a just-value wrapping the empty list. Factory offers the same call through
 * a children array for generic invocation.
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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PdecoratedType;
import silver.core.NMaybe;
import silver.core.Perror;
import silver.core.Pjust;

/**
 * Function node with two children, a Type at index i_t and an Env at index i_e; the static tables
 * below are shared by every instance and indexed by child or local number.
 */
public final class PgetMaxRefSet extends FunctionNode {
  public static final int i_t = 0;
  public static final int i_e = 1;
  /**
   * The local-attribute count comes from Init, and every per-local array that follows is sized
   * from it and read through getLocal, getLocalDecSite and the related overrides.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getMaxRefSet;
  public static final String[] occurs_local = new String[PgetMaxRefSet.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final boolean[] localDecorable = new boolean[PgetMaxRefSet.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PgetMaxRefSet.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PgetMaxRefSet.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PgetMaxRefSet.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {
  -1, -1
  };
  public static final int[] localInhContextTypeVars = new int[PgetMaxRefSet.num_local_attrs];
  /**
   * Each child field first holds whatever lazy value the caller passed, and its getter overwrites
   * it with the forced value.
   */
  private Object child_t;
  private Object child_e;
  public static final NodeFactory<NMaybe> factory = new Factory();

  static {
    // Only child t gets an inherited-attribute slot array, sized for NType's inherited attributes;
    // child e has none because it is never decorated.
    PgetMaxRefSet.childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
  }

  public PgetMaxRefSet(final Object c_t, final Object c_e) {
    super();
    this.child_t = c_t;
    this.child_e = c_e;
  }

  public final NType getChild_t() {
    // Util.demand forces the stored value, and writing the result back means later reads skip
    // re-evaluation; a value that is not an NType fails the cast.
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
      case 0: return "t";
      case 1: return "e";
    }
    return null;
  }

  @Override
  public boolean isChildDecorable(final int index) {
    // Must agree with childInheritedAttributes: t (0) is decorable, while e (1) and any other
    // index are not.
    switch(index) {
      case 0: return true;
      case 1: return false;
    }
    return false;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_t();
      case 1: return this.getChild_e();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_t;
      case 1: return this.child_e;
    }
    return null;
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so this returns null for every index.
    switch(index) {
    }
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PgetMaxRefSet.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PgetMaxRefSet.childInheritedAttributes[key];
  }

  @Override
  public boolean isLocalDecorable(final int key) {
    return PgetMaxRefSet.localDecorable[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PgetMaxRefSet.localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return PgetMaxRefSet.localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PgetMaxRefSet.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PgetMaxRefSet.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:env:getMaxRefSet";
  }

  /**
   * Decorates a fresh node and evaluates the match straight away, so t is decorated during the
   * call while e stays lazy until PgetMaxInhSetMembers demands it.
   */
  public static NMaybe invoke(final OriginContext originCtx, final Object c_t, final Object c_e) {
    try {
    final DecoratedNode context = new PgetMaxRefSet(c_t, c_e).decorate(originCtx);
    return (NMaybe)new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
      public final NMaybe eval() {
        final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            return context.childDecorated(PgetMaxRefSet.i_t);
          }
        });
        return (NMaybe)new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
          public final NMaybe eval() {
            // Fallback used when nothing in the forward chain matches; its result is a just-value
            // wrapping the empty list.
            final Thunk<NMaybe> matchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
              public final NMaybe eval() {
                return (NMaybe)new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                  public final NMaybe eval() {
                    new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                      public final NMaybe eval() {
                        return (NMaybe)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:env:Env.sv:377:4\n")));
                      }
                    });
                    return new Pjust(false, ConsCell.nil);
                  }
                }).eval();
              }
            });
            return new PatternLazy<DecoratedNode, NMaybe>() {
              @Override
              public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                // A node that is not a PdecoratedType is replaced by its forward and tried again,
                // so a type that forwards to a decorated type still matches; the loop stops at the
                // first match or at a node with no forward.
                for(;;) {
                  final DecoratedNode scrutinee = (DecoratedNode) scrutineeIter;
                  final Node scrutineeNode = scrutinee.getNode();
                  if(scrutineeNode instanceof PdecoratedType) {
                    final Thunk<DecoratedNode> pvI = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                      public final DecoratedNode eval() {
                        // Child 1 of the matched PdecoratedType, decorated only when the call
                        // below demands it.
                        return scrutinee.childDecorated(1);
                      }
                    });
                    return (NMaybe)new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                      public final NMaybe eval() {
                        final Thunk<NMaybe> matchFail2 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                          public final NMaybe eval() {
                            return (NMaybe)matchFail.eval();
                          }
                        });
                        return (NMaybe)new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                          public final NMaybe eval() {
                            new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                              public final NMaybe eval() {
                                return (NMaybe)matchFail2.eval();
                              }
                            });
                            return (NMaybe)new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                              public final NMaybe eval() {
                                final Thunk<DecoratedNode> i = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                  public final DecoratedNode eval() {
                                    return (DecoratedNode)pvI.eval();
                                  }
                                });
                                // Starts from an empty seen list, passes child 1 undecorated and e
                                // unforced, and keeps only the fst annotation of the returned
                                // value, cast to NMaybe.
                                return (NMaybe)Util.uncheckedCast(PgetMaxInhSetMembers.invoke(originCtx, ConsCell.nil, Thunk.transformUndecorate(i, originCtx), context.childAsIsLazy(PgetMaxRefSet.i_e)).getAnno_silver_core_fst());
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                    }).eval();
                  }
                  // For example, a t that is neither a decorated type nor forwards to one reaches
                  // here and yields the fallback just-value of [].
                  if(!scrutineeIter.getNode().hasForward()) {
                    return (NMaybe)matchFail.eval();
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
      // Any failure inside, including a bad cast, is rethrown wrapped with this function's name
      // for tracing.
      throw new TraceException("Error while evaluating function silver:compiler:definition:env:getMaxRefSet", __t);
    }
  }

  public static final class Factory extends NodeFactory<NMaybe> {
    public final NMaybe invoke(final OriginContext originCtx, final Object[] children,
        final Object[] namedNotApplicable) {
      // The children array must hold t then e; named arguments are ignored.
      return PgetMaxRefSet.invoke(originCtx, children[0], children[1]);
    }

    /**
     * Describes the signature Type -> Env -> Maybe<[String]> as nested applications of a
     * two-argument function type.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(
          new AppTypeRep(
          new AppTypeRep(
          new FunctionTypeRep(2, new String[] {
          }),
          new BaseTypeRep("silver:compiler:definition:type:Type")),
          new BaseTypeRep("silver:compiler:definition:env:Env")),
          new AppTypeRep(
          new BaseTypeRep("silver:core:Maybe"),
          new AppTypeRep(
          new BaseTypeRep("[]"),
          new BaseTypeRep("String"))));
    }

    public final String toString() {
      return "silver:compiler:definition:env:getMaxRefSet";
    }
  }
}
