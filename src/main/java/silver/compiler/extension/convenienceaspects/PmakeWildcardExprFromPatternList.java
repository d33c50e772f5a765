/*
 * Builds an expression from a pattern list, an already decorated aspect left-hand side and a body
 * expression. The static invoke decorates a fresh node that holds the three children. It then
 * inspects only the first pattern of the list. A variable pattern hands its name, the LHS and the
 * body to PmakeLetExprForTopRenaming, a wildcard pattern returns a duplicate of the body, and
 * anything else yields a PerrorExpr node. The static tables and the instance accessors expose the
 * children and local slots to the runtime's decoration machinery, while Factory lets the function
 * be called with an array of children.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Tracked;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.core.Perror;

public final class PmakeWildcardExprFromPatternList extends FunctionNode {
  /**
   * Child positions used by the index-based accessors and by childInheritedAttributes; they follow
   * the argument order of the constructor and of the children array passed to Factory.
   */
  public static final int i_patList = 0;
  public static final int i_aspectLHS = 1;
  public static final int i_e = 2;
  /**
   * Every per-local array below is sized with this count taken from Init, so any local index
   * passed to the local accessors must stay below it or the array access throws.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeWildcardExprFromPatternList;
  public static final String[] occurs_local = new String[PmakeWildcardExprFromPatternList.num_local_attrs];
  /**
   * The outer index is the child position. Rows are filled in the static block only for the
   * decorable children, so the row for aspectLHS stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy [3][];
  public static final boolean[] localDecorable = new boolean[PmakeWildcardExprFromPatternList.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PmakeWildcardExprFromPatternList.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PmakeWildcardExprFromPatternList.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PmakeWildcardExprFromPatternList.num_local_attrs][];
  /**
   * One entry per child, each set to -1.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PmakeWildcardExprFromPatternList.num_local_attrs];
  static {
    // Each decorable child gets a row as wide as its nonterminal's inherited attribute count, so
    // inherited equations for patList and e can be stored by attribute index.
    childInheritedAttributes[i_patList] = new Lazy[NPatternList.num_inh_attrs];
    childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
  }

  /**
   * Children are held as Object because each may still be an unevaluated lazy value until its
   * typed getter forces it.
   */
  private Object child_patList;
  private Object child_aspectLHS;
  private Object child_e;

  public PmakeWildcardExprFromPatternList(final Object c_patList, final Object c_aspectLHS, final Object c_e) {
    super();
    this.child_patList = c_patList;
    this.child_aspectLHS = c_aspectLHS;
    this.child_e = c_e;
  }

  public final silver.compiler.extension.patternmatching.NPatternList getChild_patList() {
    // The forced value is written back to the field, so getChildLazy afterwards returns the
    // evaluated child rather than the original lazy one.
    final Object tmp_child_patList = Util.demand(this.child_patList); 
    this.child_patList = tmp_child_patList; 
    return (silver.compiler.extension.patternmatching.NPatternList)tmp_child_patList;
  }

  /**
   * aspectLHS arrives already decorated, so it is only cast here and never decorated by this node;
   * isChildDecorable reports false for it.
   */
  public final common.DecoratedNode getChild_aspectLHS() {
    final Object tmp_child_aspectLHS = Util.demand(this.child_aspectLHS); 
    this.child_aspectLHS = tmp_child_aspectLHS; 
    return (common.DecoratedNode)tmp_child_aspectLHS;
  }

  public final silver.compiler.definition.core.NExpr getChild_e() {
    final Object tmp_child_e = Util.demand(this.child_e); 
    this.child_e = tmp_child_e; 
    return (NExpr)tmp_child_e;
  }

  /**
   * Names follow the i_ constants; an unknown index gives null.
   */
  public String getNameOfChild(final int i) {
    switch(i) {
    case 0: return "patList";
    case 1: return "aspectLHS";
    case 2: return "e";
    default: return null;
    }
  }

  /**
   * Only patList and e are decorated by this node; an out-of-range index reports false rather than
   * failing.
   */
  public boolean isChildDecorable(final int i) {
    switch(i) {
    case 0: return true;
    case 1: return false;
    case 2: return true;
    default: return false;
    }
  }

  public Object getChild(final int index) {
    switch(index) {
    case 0: return this.getChild_patList();
    case 1: return this.getChild_aspectLHS();
    case 2: return this.getChild_e();
    default: return null;
    }
  }

  /**
   * Returns the stored child without forcing it: the constructor argument, unless a typed getter
   * has already replaced it with its forced value.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return this.child_patList;
    case 1: return this.child_aspectLHS;
    case 2: return this.child_e;
    default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int i) {
    switch(i) {
    default: return null;
    }
  }

  /**
   * Fixed at three, matching the i_ constants and the outer size of childInheritedAttributes.
   */
  public final int getNumberOfChildren() {
    return 3;
  }

  public Lazy[] getLocalInheritedAttributes(final int index) {
    return this.localInheritedAttributes[index];
  }

  public Lazy[] getChildInheritedAttributes(final int i) {
    return this.childInheritedAttributes[i];
  }

  public boolean isLocalDecorable(final int index) {
    return this.localDecorable[index];
  }

  public Lazy getLocal(final int index) {
    return this.localAttributes[index];
  }

  public Lazy getLocalDecSite(final int index) {
    return this.localDecSites[index];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return this.occurs_local[index];
  }

  public String getName() {
    // Fully qualified function name; the same string appears in the TraceException message in
    // invoke and in Factory.toString.
    return "silver:compiler:extension:convenienceaspects:makeWildcardExprFromPatternList";
  }

  // Matches on the first pattern of patList: a variable pattern renames the aspect's LHS through a let,
  // a wildcard pattern yields a copy of e.
  public static silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object c_patList, final Object c_aspectLHS, final Object c_e) {
    try {
      // Decorating a new node gives the match code a context whose child 0 is the decorated
      // pattern list, child 1 the LHS as given and child 2 the decorated body.
      final DecoratedNode context = (new PmakeWildcardExprFromPatternList(c_patList, c_aspectLHS, c_e)).decorate(originCtx);
      // The result comes from nested thunks that are each evaluated at once, so all of the
      // matching runs inside this call and any failure reaches the catch below.
      return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
        final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return context.childDecorated(0); }});
        return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
          // Fallback for the outer match. Instead of throwing, it returns a PerrorExpr built with
          // a new construction origin, false and an empty list, so an unmatched pattern list still
          // yields an Expr.
          final Thunk<NExpr> matchFail = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
            return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
              new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                return (NExpr) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:175:9\n")));
              }});
              return new PerrorExpr(originCtx.makeNewConstructionOrigin(true), false, ConsCell.nil);
            }}).eval();
          }});
          return new PatternLazy<DecoratedNode, NExpr>() {
            // Matches the decorated pattern list by constructor. When the node is neither
            // PpatternList_more nor PpatternList_one, the loop follows its forward and retries,
            // and it returns matchFail once a node has no forward.
            public final NExpr eval(DecoratedNode context, DecoratedNode scrutineeIter) {
              while (true) {
                final DecoratedNode scrutinee = scrutineeIter;
                final Node matchScrutinee = scrutinee.getNode();
                // For two or more patterns only the head decides the result; the comma and tail
                // children are never used. For example, a list `x, _` takes the variable branch
                // through `x`, whatever follows it.
                if (matchScrutinee instanceof PpatternList_more) {
                  final Thunk<DecoratedNode> headPattern = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(0); }});
                  new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() { public final TComma_t eval() { return (TComma_t) scrutinee.childAsIs(1); }});
                  new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(2); }});
                  return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                    // headFail only delegates to matchFail, so a head that is neither a variable
                    // nor a wildcard gives the same PerrorExpr as an unmatched list.
                    final Thunk<NExpr> headFail = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                      return (NExpr) matchFail.eval();
                    }});
                    return new PatternLazy<DecoratedNode, NExpr>() {
                      // The parameter named context receives the function's decorated node, not
                      // the pattern, so child indices used on it below refer to patList, aspectLHS
                      // and e.
                      public final NExpr eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                        while (true) {
                          final DecoratedNode scrutinee = scrutineeIter;
                          final Node matchScrutinee = scrutinee.getNode();
                          // A variable pattern's child 0 is its name, which becomes the first
                          // argument of the let builder.
                          if (matchScrutinee instanceof PvarPattern) {
                            final Thunk<DecoratedNode> patternName = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(0); }});
                            return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                              final Thunk<NExpr> varFail = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                                return (NExpr) headFail.eval();
                              }});
                              return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                                final Thunk<NExpr> varFailInner = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                                  return (NExpr) varFail.eval();
                                }});
                                return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                                  new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                                    return (NExpr) varFailInner.eval();
                                  }});
                                  return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                                    final Thunk<DecoratedNode> name = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return (DecoratedNode) patternName.eval(); }});
                                    // The name and the body are passed undecorated, and the LHS is
                                    // taken lazily as is from child 1, so it is neither
                                    // re-decorated nor forced here.
                                    return PmakeLetExprForTopRenaming.invoke(originCtx, Thunk.transformUndecorate(name, originCtx), context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(2), originCtx));
                                  }}).eval();
                                }}).eval();
                              }}).eval();
                            }}).eval();
                          }
                          // A wildcard binds nothing, so the body itself becomes the result.
                          if (matchScrutinee instanceof PwildcPattern) {
                            new Thunk<TUnderScore_t>(new Thunk.Evaluable<TUnderScore_t>() { public final TUnderScore_t eval() { return (TUnderScore_t) scrutinee.childAsIs(0); }});
                            return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                              final Thunk<NExpr> wildcFail = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                                return (NExpr) headFail.eval();
                              }});
                              return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                                final Thunk<NExpr> wildcFailInner = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                                  return (NExpr) wildcFail.eval();
                                }});
                                return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                                  new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                                    return (NExpr) wildcFailInner.eval();
                                  }});
                                  // The decorated body is undecorated and then duplicated with the
                                  // caller's origin context, and that duplicate is returned.
                                  return (NExpr) ((Tracked) context.childDecorated(2).undecorate()).duplicate(originCtx);
                                }}).eval();
                              }}).eval();
                            }}).eval();
                          }
                          // Neither pattern kind matched, so a forwarding pattern is unwrapped one
                          // step per iteration until it reaches a variable or wildcard; without a
                          // forward the head match gives up through headFail.
                          if (!scrutineeIter.getNode().hasForward()) {
                            return (NExpr) headFail.eval();
                          }
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }.eval(context, (DecoratedNode) headPattern.eval());
                  }}).eval();
                }
                // A single-pattern list is handled like the head of a longer list: a variable
                // gives the let form and a wildcard gives the duplicated body.
                if (matchScrutinee instanceof PpatternList_one) {
                  final Thunk<DecoratedNode> onlyPattern = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(0); }});
                  return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                    final Thunk<NExpr> onlyFail = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                      return (NExpr) matchFail.eval();
                    }});
                    return new PatternLazy<DecoratedNode, NExpr>() {
                      public final NExpr eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                        while (true) {
                          final DecoratedNode scrutinee = scrutineeIter;
                          final Node matchScrutinee = scrutinee.getNode();
                          // Same variable case as for the head of a longer list, building the let
                          // from the name, the LHS and the undecorated body.
                          if (matchScrutinee instanceof PvarPattern) {
                            final Thunk<DecoratedNode> patternName = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(0); }});
                            return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                              new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                                return (NExpr) onlyFail.eval();
                              }});
                              return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                                final Thunk<DecoratedNode> name = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return (DecoratedNode) patternName.eval(); }});
                                return PmakeLetExprForTopRenaming.invoke(originCtx, Thunk.transformUndecorate(name, originCtx), context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(2), originCtx));
                              }}).eval();
                            }}).eval();
                          }
                          // Same wildcard case as for the head of a longer list, returning a
                          // duplicate of the body.
                          if (matchScrutinee instanceof PwildcPattern) {
                            new Thunk<TUnderScore_t>(new Thunk.Evaluable<TUnderScore_t>() { public final TUnderScore_t eval() { return (TUnderScore_t) scrutinee.childAsIs(0); }});
                            return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                              new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
                                return (NExpr) onlyFail.eval();
                              }});
                              return (NExpr) ((Tracked) context.childDecorated(2).undecorate()).duplicate(originCtx);
                            }}).eval();
                          }
                          // An unmatched, non-forwarding single pattern falls back through
                          // onlyFail, which delegates to matchFail.
                          if (!scrutineeIter.getNode().hasForward()) {
                            return (NExpr) onlyFail.eval();
                          }
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }.eval(context, (DecoratedNode) onlyPattern.eval());
                  }}).eval();
                }
                // Only reached when the list node is neither list constructor; forwarding is
                // followed before giving up.
                if (!scrutineeIter.getNode().hasForward()) {
                  return (NExpr) matchFail.eval();
                }
                scrutineeIter = scrutineeIter.forward();
              }
            }
          }.eval(context, (DecoratedNode) matchExpr.eval());
        }}).eval();
      }}).eval();
    } catch(final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeWildcardExprFromPatternList" , t); }
  }

  /**
   * Adapter for calls through NodeFactory. Children are read by position 0 to 2, and annotations
   * are ignored.
   */
  public final static class Factory extends NodeFactory<NExpr> {
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {   
      return PmakeWildcardExprFromPatternList.invoke(originCtx, children[0], children[1], children[2]);     }
     public Factory() {
      super();
    }

    public final AppTypeRep getType() {
      // The type applies a three-argument function type in turn to PatternList, Decorated
      // ConvAspectLHS and Expr, then to the Expr result. It thus reads as a function from those
      // three arguments to Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:makeWildcardExprFromPatternList";
    }

  }

  /**
   * Shared instance through which callers can invoke the function by factory rather than by naming
   * this class.
   */
  public final static NodeFactory<NExpr> factory = new Factory();

}
