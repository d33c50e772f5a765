/*
 * Computes a list of strings for a type in an environment. The node holding both arguments is
 * decorated, and the decorated form of the type child is matched against the decoratedType
 * pattern. Forwards are followed until the pattern matches. The matched node's second child and
 * the environment then go to PgetMinInhSetMembers, and the first component of the pair it returns
 * becomes the result. If the type neither is nor forwards to a decoratedType, the fallback yields
 * the empty list. Any throwable raised during evaluation is wrapped in a TraceException that names
 * this function.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PdecoratedType;
import silver.core.Perror;

public final class PgetMinRefSet extends FunctionNode {
  /**
   * Child indices. They must agree with the switch cases in getNameOfChild, getChild and
   * getChildLazy, and with the slot sized in the static initializer at the end of the class.
   */
  public static final int i_t = 0;
  public static final int i_e = 1;
  /**
   * All the per-local arrays below are sized from this count, so they stay in step with Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getMinRefSet;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each field holds either a thunk or, after the first getter call, the forced value.
   * getChildLazy returns whatever is stored at that moment.
   */
  private Object child_t;
  private Object child_e;
  public PgetMinRefSet(final Object a0, final Object a1) {
    super();
    this.child_t = a0;
    this.child_e = a1;
  }
  public final NType getChild_t() {
    // Util.demand forces the thunk. Writing the result back means later calls skip evaluation, and
    // getChildLazy then sees the plain value.
    NType undec = (NType) Util.demand(this.child_t);
    this.child_t = undec;
    return undec;
  }
  public final NEnv getChild_e() {
    NEnv undec = (NEnv) Util.demand(this.child_e);
    this.child_e = undec;
    return undec;
  }
  @Override
  public final String getNameOfChild(final int i) {
    switch (i) {
    case 0: return "t";
    case 1: return "e";
    default: return null;
    }
  }
  @Override
  public final boolean isChildDecorable(final int i) {
    switch (i) {
    case 0: return true;
    case 1: return false;
    default: return false;
    }
  }
  @Override
  public final Object getChild(final int i) {
    switch (i) {
    case 0: return this.getChild_t();
    case 1: return this.getChild_e();
    default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int i) {
    switch (i) {
    case 0: return child_t;
    case 1: return child_e;
    default: return null;
    }
  }
  @Override
  public final common.Lazy getChildDecSite(final int i) {
    // No child has a decoration site, so every index yields null.
    switch (i) {
    default: return null;
    }
  }
  @Override public final int getNumberOfChildren() { return 2; }
  /**
   * These delegate to the shared static arrays, so every instance of this node reports the same
   * local and inherited-attribute tables.
   */
  @Override public final common.Lazy[] getLocalInheritedAttributes(final int i) { return this.localInheritedAttributes[i]; }
  @Override public final common.Lazy[] getChildInheritedAttributes(final int i) { return this.childInheritedAttributes[i]; }
  @Override public final boolean isLocalDecorable(final int i) { return this.localDecorable[i]; }
  @Override public final common.Lazy getLocal(final int i) { return this.localAttributes[i]; }
  @Override public final common.Lazy getLocalDecSite(final int i) { return this.localDecSites[i]; }
  @Override
  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return this.occurs_local[i];
  }
  @Override
  public final String getName() {
    return "silver:compiler:definition:env:getMinRefSet";
  }
  /**
   * a0 is the type and a1 the environment, and either may be unevaluated. The node is decorated
   * once, and the nested thunks read its children from that decorated context. Each thunk is built
   * and forced at once, so the call is evaluated eagerly down to the pattern match.
   */
  public static final ConsCell invoke(final common.OriginContext originCtx, final Object a0, final Object a1) {
    final DecoratedNode context;
    try {
      // Decorating must come first, because childDecorated and childAsIsLazy below read from the
      // DecoratedNode, not from the raw children.
      context = new PgetMinRefSet(a0, a1).decorate(originCtx);
      return (new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
        public final common.ConsCell eval() {
          common.Thunk<common.DecoratedNode> matchExpr;
          matchExpr = new Thunk<common.DecoratedNode>(new Thunk.Evaluable<common.DecoratedNode>() {
            public final common.DecoratedNode eval() {
              // Yields the decorated form of t, which is the value the pattern loop scrutinizes
              // first.
              return context.childDecorated(i_t);
            }
          });
          return (new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
            public final common.ConsCell eval() {
              // Fallback when no pattern applies: the error thunk is built but never forced, so the result is empty
              final common.Thunk<common.ConsCell> matchFail;
              matchFail = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                public final common.ConsCell eval() {
                  return (new Thunk<common.ConsCell>(
                           new common.Thunk.Evaluable<common.ConsCell>() {
                             @Override public final common.ConsCell eval() {
                               new Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                 @Override public final common.ConsCell eval() {
                                   return (common.ConsCell) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:env:Env.sv:343:4\n")));
                                 }});
                               return ConsCell.nil;
                             }
                           })).eval();
                }
              });
              return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
                // This context parameter shadows the captured one, but it is the same node, since
                // eval is called with context below.
                public final common.ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  // Walk the forwarding chain until a decoratedType is found
                  while(true) {
                    // A fresh final copy on each pass lets the anonymous thunks capture the node
                    // examined in that pass, because scrutineeIter itself is reassigned at the end
                    // of the loop.
                    final DecoratedNode scrutinee = scrutineeIter;
                    if (scrutineeIter.getNode() instanceof PdecoratedType) {
                      common.Thunk<common.DecoratedNode> i;
                      new Thunk<common.DecoratedNode>(new Thunk.Evaluable<common.DecoratedNode>() {
                        public final common.DecoratedNode eval() {
                          return scrutinee.childDecorated(0);
                        }
                      });
                      // Binds the decoratedType's second child. It is evaluated only when the
                      // lookup below forces iRef.
                      i = new Thunk<common.DecoratedNode>(new Thunk.Evaluable<common.DecoratedNode>() {
                        public final common.DecoratedNode eval() {
                          return scrutinee.childDecorated(1);
                        }
                      });
                      return (new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          common.Thunk<common.ConsCell> innerFail;
                          innerFail = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                            public final common.ConsCell eval() {
                              return matchFail.eval();
                            }
                          });
                          return (new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                            public final common.ConsCell eval() {
                              new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                                public final common.ConsCell eval() {
                                  return innerFail.eval();
                                }
                              });
                              return (new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
                                public final common.ConsCell eval() {
                                  common.Thunk<common.DecoratedNode> iRef;
                                  iRef = new Thunk<common.DecoratedNode>(new Thunk.Evaluable<common.DecoratedNode>() {
                                    public final common.DecoratedNode eval() {
                                      return i.eval();
                                    }
                                  });
                                  // The child is undecorated before it is passed, and the
                                  // accumulator starts as the empty list. The environment is
                                  // passed as its lazy child, so it is not forced here. Only the
                                  // first component of the returned pair is kept.
                                  return (common.ConsCell) Util.uncheckedCast(PgetMinInhSetMembers.invoke(originCtx, ConsCell.nil, Thunk.transformUndecorate(iRef, originCtx), context.childAsIsLazy(i_e)).getAnno_silver_core_fst());
                                }
                              })).eval();
                            }
                          })).eval();
                        }
                      })).eval();
                    } 
                    // Example: if t forwards once to a decoratedType, the first pass fails the
                    // instanceof check and forward() moves to the target, which the second pass
                    // matches. A node that does not forward ends the search with the fallback.
                    if (!scrutineeIter.getNode().hasForward()) {
                      return matchFail.eval();
                    }
                    scrutineeIter = scrutineeIter.forward();
                  }
                }}.eval(context, (common.DecoratedNode)matchExpr.eval());
            }
          })).eval();
        }
      })).eval();
    } catch (Throwable t) {
      // Wrapping adds this function's name to the trace and keeps the original throwable as the
      // cause.
      throw new TraceException("Error while evaluating function silver:compiler:definition:env:getMinRefSet", t);
    }
  }

  /**
   * Lets callers invoke the function through a NodeFactory with positional arguments: args[0] is
   * the type and args[1] the environment.
   */
  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public Factory() { super(); }
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) { return PgetMinRefSet.invoke(originCtx, args[0], args[1]); }
    public final common.AppTypeRep getType() {
      // Describes the function type from Type and Env to a list of String, with two positional
      // parameters and no named ones.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
    }
    public final String toString() { return "silver:compiler:definition:env:getMinRefSet"; }
  }
  /**
   * One shared factory. The static initializer after it gives child t an inherited-attribute array
   * sized to NType's inherited attribute count, while the slot for e stays null.
   */
  public static final NodeFactory<ConsCell> factory = new Factory();
  static { childInheritedAttributes[i_t] = new common.Lazy[0 + NType.num_inh_attrs]; }
}
