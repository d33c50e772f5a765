/*
 * Orders DecSiteTree values by first ranking the production that built each tree and then, when
 * both trees use the same production, comparing their children from left to right. The compare
 * member decorates the left argument and matches on its production. Inside each case it decorates
 * the right argument and matches that. Differing productions give a fixed -1 or 1. Equal
 * productions compare children with the Ord instances for String, List of String, Location, Maybe
 * String and VertexType, and recurse through currentInstance() for subtree children. A node of an
 * unlisted production is replaced by its forward and matched again, and one with no forward ends
 * in Perror.
 */
package silver.compiler.definition.flow.ast;

import static common.Util.uncheckedCast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Thunk.Evaluable;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;
import silver.core.COrd;
import silver.core.Isilver_core_Ord_List_a0;
import silver.core.Isilver_core_Ord_String;
import silver.core.Isilver_core_Ord_silver_core_Location;
import silver.core.Isilver_core_Ord_silver_core_Maybe_a0;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.Perror;
import silver.core.Pnew;

/**
 * The fixed answers for differing productions follow one ranking, from lowest to highest: PaltDec,
 * PalwaysDec, PanonScrutineeRefSetDec, PbothDec, PdepAttrDec, PdirectDec, PforwardDec,
 * PhiddenProdDec, PneverDec, PprojectedDepsDec, PtransAttrDec, PviaProdVertexDec. This matches the
 * alphabetical order of the production names. Every pair in the outer and inner matchers agrees
 * with this ranking in both directions. A new production needs a case in the outer match and in
 * all twelve inner matches, with signs that keep the ranking consistent.
 */
public class Isilver_core_Ord_silver_compiler_definition_flow_ast_DecSiteTree implements COrd {
  /**
   * Both arguments of compare are decorated under this shared top-level node rather than under any
   * context of the caller. The pattern matchers take a parameter with the same name that shadows
   * this field, but they are only ever passed this value.
   */
  static final DecoratedNode context = TopNode.singleton;

  /**
   * Holds no per-instance state, so separate instances behave the same. Code can construct one
   * whenever an ordering is needed, as this class does with the String, List, Location, Maybe and
   * VertexType instances it delegates to.
   */
  public Isilver_core_Ord_silver_compiler_definition_flow_ast_DecSiteTree() {
    super();
  }

  /**
   * Returns a new Eq instance for the same type on every call. compare never consults it: the zero
   * results below come only from this class's own case analysis.
   */
  public final CEq getSuper_silver_core_Eq() {
    return new Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree();
  }

  /**
   * Builds a new two-argument function object on each call, and nothing is cached. A recursive
   * comparison of subtrees calls getMember_compare again through currentInstance(), so comparing
   * deep trees creates one factory per level reached. Index 0 of the argument array is the left
   * tree and index 1 is the right tree. The sign of the result says whether the left tree sorts
   * before, equal to or after the right tree.
   */
  @Override public NodeFactory<Integer> getMember_compare() {
    // The factory is an anonymous inner class of this instance. That is why the recursive calls
    // below can reach currentInstance() through the qualified this of the enclosing class.
    return new NodeFactory<Integer>() {
      // originCtx is handed unchanged to every nested compare, Pnew and Perror call, so everything
      // built during one comparison shares the caller's origin context. The named-argument array
      // is never read. Only the positional array is used, through Util.demandIndex.
      public final Integer invoke(final OriginContext originCtx, final Object[] lambda_100000_args, final Object[] lambda_100000_namedArgs) {
        // The outer matcher inspects the left argument and picks one of twelve production cases.
        // Each case runs its own inner matcher on the right argument. The right argument is
        // decorated only inside a matched case, so if the left side ends in Perror, the right side
        // is never decorated at all.
        return new PatternLazy<DecoratedNode, Integer>() {
              @Override
                public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                // The labelled loop exists only to follow forwards. When the node's production
                // matches no listed case, scrutineeIter becomes its forward and the same tests run
                // again. A forwarding production therefore compares exactly like the tree it
                // forwards to. Every other path returns from inside the loop on the first pass.
                loop: while (true) {
                    // A final copy is taken on each pass because the anonymous thunk classes in
                    // the cases capture this variable. scrutineeIter is reassigned when a forward
                    // is followed, so Java would not let those classes capture it.
                    final DecoratedNode scrutinee = scrutineeIter;
                    // The instanceof tests look at the undecorated node, so a subclass of a listed
                    // production class would also land in that production's case.
                    final Node scrutineeNode = scrutinee.getNode();
                    // A left PtransAttrDec holds a string in child 0 and a subtree in child 1.
                    // Against a differing right production, it sorts after every production except
                    // PviaProdVertexDec.
                    if (scrutineeNode instanceof PtransAttrDec) {
                        // The children are wrapped in thunks rather than read at once. The string
                        // compare forces child 0 on each side, and child 1 is fetched only if the
                        // strings tie. For two PtransAttrDec nodes with strings "a" and "b", the
                        // subtrees are never touched.
                        final Thunk<StringCatter> __SV_LOCAL___pv29052_a0 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(0)));
                          }
                        });
                        // Child 1 is fetched with childDecorated, so the value kept is a decorated
                        // subtree. Pnew is applied to it later, just before it is passed to the
                        // recursive compare.
                        final Thunk<DecoratedNode> __SV_LOCAL___pv29053_a1 = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                          @Override public DecoratedNode eval() {
                            return (scrutinee.<DecoratedNode>childDecorated(1));
                          }
                        });
                        // This inner matcher reads the right argument from index 1 and decorates
                        // it under the same context before matching. It returns fixed ranks for
                        // differing productions and runs the field-wise comparison when both sides
                        // are PtransAttrDec. Each outer case carries its own copy of this matcher,
                        // so within one compare call the right argument is decorated exactly once,
                        // in whichever outer case was taken.
                        return (Integer)(new PatternLazy<DecoratedNode, Integer>() {
              @Override
                public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                loop: while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    // Both sides are PtransAttrDec. The strings in child 0 are compared first with
                    // the String ordering, and the two subtrees are compared recursively only when
                    // those strings tie.
                    if (scrutineeNode instanceof PtransAttrDec) {
                        final Thunk<StringCatter> __SV_LOCAL___pv29054_b0 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(0)));
                          }
                        });
                        final Thunk<DecoratedNode> __SV_LOCAL___pv29055_b1 = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                          @Override public DecoratedNode eval() {
                            return (scrutinee.<DecoratedNode>childDecorated(1));
                          }
                        });
                        // This thunk is evaluated as soon as it is built, so it only gives the
                        // intermediate result a scope. The comparison still runs eagerly within
                        // this call.
                        return (Integer)(new Thunk<Object>(new Evaluable<Object>() {
                          @Override public Object eval() {
                            // The string comparison comes first, and a non-zero result is returned
                            // unchanged. With strings "x" and "y", whatever the String ordering
                            // gives for them is the answer, and neither subtree is read.
                            final Thunk<Integer> __SV_LOCAL_29060_res = new Thunk<Integer>(new Evaluable<Integer>() {
                              @Override public Integer eval() {
                                return ((Integer)(new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[]{__SV_LOCAL___pv29052_a0, __SV_LOCAL___pv29054_b0}, null)));
                              }
                            });
                            // On a string tie, compare is called again through currentInstance().
                            // Each decorated child 1 is passed through Pnew inside a thunk, and
                            // the recursive call then decorates those values itself. Stack depth
                            // grows with the depth of the matching prefix shared by the two trees.
                            // On the non-zero path the result thunk is read a second time to
                            // produce the return value.
                            return (Integer)((__SV_LOCAL_29060_res.eval() == 0) ? ((Integer)(((NodeFactory)uncheckedCast(((NodeFactory<?>)(Isilver_core_Ord_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_compare())))).invoke(originCtx, new Object[]{new Thunk<Object>(new Evaluable<Object>() {
                              @Override public Object eval() {
                                return uncheckedCast(Pnew.invoke( originCtx, __SV_LOCAL___pv29053_a1));
                              }
                            }), new Thunk<Object>(new Evaluable<Object>() {
                              @Override public Object eval() {
                                return uncheckedCast(Pnew.invoke( originCtx, __SV_LOCAL___pv29055_b1));
                              }
                            })}, null))) : ((Integer)(__SV_LOCAL_29060_res.eval())));
                          }
                        }).eval());
                    } else if (scrutineeNode instanceof PanonScrutineeRefSetDec) {
                        // A left PtransAttrDec sorts above PanonScrutineeRefSetDec. The same holds
                        // for every differing production below, with PviaProdVertexDec as the only
                        // exception.
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PprojectedDepsDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PdepAttrDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PforwardDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PhiddenProdDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PdirectDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PviaProdVertexDec) {
                        // PviaProdVertexDec ranks highest of all productions, so a left
                        // PtransAttrDec sorts before it and the answer is -1.
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PbothDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PaltDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PalwaysDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PneverDec) {
                        return (Integer)(1);
                    } else {
                        // The right node matched no listed case. If its production forwards, the
                        // loop retries with the forward. If it does not forward, Perror is called
                        // with a message, and the comparison ends there instead of producing a
                        // rank.
                        if (!scrutineeIter.getNode().hasForward()) {
                          // Perror receives originCtx, so the failure is tied to this comparison's
                          // origin. uncheckedCast only adapts its result to the Integer return
                          // type.
                          return (Integer)(uncheckedCast(Perror.invoke( originCtx, new StringCatter("Unexpected production in derived Ord instance!"))));
                        } else {
                          // forward() yields the tree this node forwards to. A chain of forwards
                          // is followed one step per pass until a listed production or a node
                          // without a forward is reached.
                          scrutineeIter = scrutineeIter.forward();
                          continue loop;
                        }
                    }
                    
                  }
                
              }
                      }).eval(context, ((Decorable)(Util.demandIndex(lambda_100000_args, 1))).decorate(context, (Lazy[])(null), ((Lazy)(null))));
                    } else if (scrutineeNode instanceof PanonScrutineeRefSetDec) {
                        // A left PanonScrutineeRefSetDec holds three undecorated children: a list
                        // (ConsCell) in child 0, a string in child 1 and a Location in child 2.
                        // None of them is a DecSiteTree, so comparing this production never
                        // recurses into this class.
                        final Thunk<ConsCell> __SV_LOCAL___pv29081_a0 = new Thunk<ConsCell>(new Evaluable<ConsCell>() {
                          @Override public ConsCell eval() {
                            return ((ConsCell)(scrutinee.childAsIs(0)));
                          }
                        });
                        final Thunk<StringCatter> __SV_LOCAL___pv29082_a1 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(1)));
                          }
                        });
                        final Thunk<NLocation> __SV_LOCAL___pv29083_a2 = new Thunk<NLocation>(new Evaluable<NLocation>() {
                          @Override public NLocation eval() {
                            return ((NLocation)(scrutinee.childAsIs(2)));
                          }
                        });
                        // Inner matcher for a left PanonScrutineeRefSetDec. Among differing
                        // productions it sorts after PaltDec and PalwaysDec and before every other
                        // production.
                        return (Integer)(new PatternLazy<DecoratedNode, Integer>() {
              @Override
                public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                loop: while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    // PtransAttrDec ranks above PanonScrutineeRefSetDec, so the answer is -1.
                    if (scrutineeNode instanceof PtransAttrDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PanonScrutineeRefSetDec) {
                        // Both sides are PanonScrutineeRefSetDec. The comparison is lexicographic
                        // over the list, then the string, then the location. A later child is
                        // examined only when every earlier child ties.
                        final Thunk<ConsCell> __SV_LOCAL___pv29084_b0 = new Thunk<ConsCell>(new Evaluable<ConsCell>() {
                          @Override public ConsCell eval() {
                            return ((ConsCell)(scrutinee.childAsIs(0)));
                          }
                        });
                        final Thunk<StringCatter> __SV_LOCAL___pv29085_b1 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(1)));
                          }
                        });
                        final Thunk<NLocation> __SV_LOCAL___pv29086_b2 = new Thunk<NLocation>(new Evaluable<NLocation>() {
                          @Override public NLocation eval() {
                            return ((NLocation)(scrutinee.childAsIs(2)));
                          }
                        });
                        // This thunk is evaluated as soon as it is built. It only scopes the
                        // nested tie-breaks that follow.
                        return (Integer)(new Thunk<Object>(new Evaluable<Object>() {
                          @Override public Object eval() {
                            final Thunk<Integer> __SV_LOCAL_29091_res = new Thunk<Integer>(new Evaluable<Integer>() {
                              @Override public Integer eval() {
                                // The list children are ordered with the List ordering built over
                                // the String ordering, so their elements are compared by the same
                                // String rules used elsewhere in this class. If the lists differ,
                                // their result is final, and the string and location children are
                                // never forced.
                                return ((Integer)(((NodeFactory)uncheckedCast(((NodeFactory<?>)(new Isilver_core_Ord_List_a0(new Isilver_core_Ord_String()).getMember_compare())))).invoke(originCtx, new Object[]{__SV_LOCAL___pv29081_a0, __SV_LOCAL___pv29084_b0}, null)));
                              }
                            });
                            // The nested thunks mirror the chain of tie-breaks. The outer one is
                            // entered only when the list compare returns 0. Inside it, the
                            // location compare runs only when the string compare returns 0 as
                            // well.
                            return (Integer)((__SV_LOCAL_29091_res.eval() == 0) ? ((Integer)(new Thunk<Object>(new Evaluable<Object>() {
                              @Override public Object eval() {
                                final Thunk<Integer> __SV_LOCAL_29093_res = new Thunk<Integer>(new Evaluable<Integer>() {
                                  @Override public Integer eval() {
                                    // Second tie-break: the strings in child 1 are compared with
                                    // the String ordering. A non-zero result ends the comparison.
                                    return ((Integer)(new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[]{__SV_LOCAL___pv29082_a1, __SV_LOCAL___pv29085_b1}, null)));
                                  }
                                });
                                // The last tie-break uses the Location ordering, and its result is
                                // returned unchanged. Two nodes whose lists, strings and locations
                                // all compare equal therefore compare as 0.
                                return (Integer)((__SV_LOCAL_29093_res.eval() == 0) ? ((Integer)(((NodeFactory)uncheckedCast(((NodeFactory<?>)(new Isilver_core_Ord_silver_core_Location().getMember_compare())))).invoke(originCtx, new Object[]{__SV_LOCAL___pv29083_a2, __SV_LOCAL___pv29086_b2}, null))) : ((Integer)(__SV_LOCAL_29093_res.eval())));
                              }
                            }).eval())) : ((Integer)(__SV_LOCAL_29091_res.eval())));
                          }
                        }).eval());
                    } else if (scrutineeNode instanceof PprojectedDepsDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PdepAttrDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PforwardDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PhiddenProdDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PdirectDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PviaProdVertexDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PbothDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PaltDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PalwaysDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PneverDec) {
                        return (Integer)(-1);
                    } else {
                        if (!scrutineeIter.getNode().hasForward()) {
                          return (Integer)(uncheckedCast(Perror.invoke( originCtx, new StringCatter("Unexpected production in derived Ord instance!"))));
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                          continue loop;
                        }
                    }
                    
                  }
                
              }
                      }).eval(context, ((Decorable)(Util.demandIndex(lambda_100000_args, 1))).decorate(context, (Lazy[])(null), ((Lazy)(null))));
                    } else if (scrutineeNode instanceof PprojectedDepsDec) {
                        // A left PprojectedDepsDec holds two strings in children 0 and 1, read
                        // undecorated, and a subtree in child 2, read decorated.
                        final Thunk<StringCatter> __SV_LOCAL___pv29108_a0 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(0)));
                          }
                        });
                        final Thunk<StringCatter> __SV_LOCAL___pv29109_a1 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(1)));
                          }
                        });
                        final Thunk<DecoratedNode> __SV_LOCAL___pv29110_a2 = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                          @Override public DecoratedNode eval() {
                            return (scrutinee.<DecoratedNode>childDecorated(2));
                          }
                        });
                        // Inner matcher for a left PprojectedDepsDec. Among differing productions
                        // it sorts above PaltDec through PneverDec in the ranking, and below only
                        // PtransAttrDec and PviaProdVertexDec.
                        return (Integer)(new PatternLazy<DecoratedNode, Integer>() {
              @Override
                public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                loop: while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PtransAttrDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PanonScrutineeRefSetDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PprojectedDepsDec) {
                        // Both sides are PprojectedDepsDec. The order of comparison is the first
                        // string, then the second string, and only then, if both tie, the subtrees
                        // recursively.
                        final Thunk<StringCatter> __SV_LOCAL___pv29111_b0 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(0)));
                          }
                        });
                        final Thunk<StringCatter> __SV_LOCAL___pv29112_b1 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(1)));
                          }
                        });
                        final Thunk<DecoratedNode> __SV_LOCAL___pv29113_b2 = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                          @Override public DecoratedNode eval() {
                            return (scrutinee.<DecoratedNode>childDecorated(2));
                          }
                        });
                        return (Integer)(new Thunk<Object>(new Evaluable<Object>() {
                          @Override public Object eval() {
                            // The first-string result decides on its own when it is non-zero. With
                            // first strings "p" and "q", the second strings and the subtrees are
                            // never forced.
                            final Thunk<Integer> __SV_LOCAL_29119_res = new Thunk<Integer>(new Evaluable<Integer>() {
                              @Override public Integer eval() {
                                return ((Integer)(new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[]{__SV_LOCAL___pv29108_a0, __SV_LOCAL___pv29111_b0}, null)));
                              }
                            });
                            // This thunk runs only after the first strings tie. It nests the
                            // second-string comparison and the recursive step.
                            return (Integer)((__SV_LOCAL_29119_res.eval() == 0) ? ((Integer)(new Thunk<Object>(new Evaluable<Object>() {
                              @Override public Object eval() {
                                final Thunk<Integer> __SV_LOCAL_29121_res = new Thunk<Integer>(new Evaluable<Integer>() {
                                  @Override public Integer eval() {
                                    // The second strings are compared with the String ordering.
                                    // Their result is returned unless it is 0.
                                    return ((Integer)(new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[]{__SV_LOCAL___pv29109_a1, __SV_LOCAL___pv29112_b1}, null)));
                                  }
                                });
                                // After two string ties, the child-2 subtrees are compared by a
                                // recursive call through currentInstance(). Each is wrapped with
                                // Pnew inside a thunk, the same way as in the PtransAttrDec case.
                                return (Integer)((__SV_LOCAL_29121_res.eval() == 0) ? ((Integer)(((NodeFactory)uncheckedCast(((NodeFactory<?>)(Isilver_core_Ord_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_compare())))).invoke(originCtx, new Object[]{new Thunk<Object>(new Evaluable<Object>() {
                                  @Override public Object eval() {
                                    return uncheckedCast(Pnew.invoke( originCtx, __SV_LOCAL___pv29110_a2));
                                  }
                                }), new Thunk<Object>(new Evaluable<Object>() {
                                  @Override public Object eval() {
                                    return uncheckedCast(Pnew.invoke( originCtx, __SV_LOCAL___pv29113_b2));
                                  }
                                })}, null))) : ((Integer)(__SV_LOCAL_29121_res.eval())));
                              }
                            }).eval())) : ((Integer)(__SV_LOCAL_29119_res.eval())));
                          }
                        }).eval());
                    } else if (scrutineeNode instanceof PdepAttrDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PforwardDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PhiddenProdDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PdirectDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PviaProdVertexDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PbothDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PaltDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PalwaysDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PneverDec) {
                        return (Integer)(1);
                    } else {
                        if (!scrutineeIter.getNode().hasForward()) {
                          return (Integer)(uncheckedCast(Perror.invoke( originCtx, new StringCatter("Unexpected production in derived Ord instance!"))));
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                          continue loop;
                        }
                    }
                    
                  }
                
              }
                      }).eval(context, ((Decorable)(Util.demandIndex(lambda_100000_args, 1))).decorate(context, (Lazy[])(null), ((Lazy)(null))));
                    } else if (scrutineeNode instanceof PdepAttrDec) {
                        // A left PdepAttrDec has the same shape as PtransAttrDec, a string in
                        // child 0 and a decorated subtree in child 1, but it holds a much lower
                        // place in the ranking.
                        final Thunk<StringCatter> __SV_LOCAL___pv29141_a0 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(0)));
                          }
                        });
                        final Thunk<DecoratedNode> __SV_LOCAL___pv29142_a1 = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                          @Override public DecoratedNode eval() {
                            return (scrutinee.<DecoratedNode>childDecorated(1));
                          }
                        });
                        // Inner matcher for a left PdepAttrDec. Among differing productions it
                        // sorts above PaltDec, PalwaysDec, PanonScrutineeRefSetDec and PbothDec,
                        // and below the other seven productions.
                        return (Integer)(new PatternLazy<DecoratedNode, Integer>() {
              @Override
                public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                loop: while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PtransAttrDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PanonScrutineeRefSetDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PprojectedDepsDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PdepAttrDec) {
                        // Both sides are PdepAttrDec. The strings are compared first, so two
                        // PdepAttrDec nodes with equal strings are ordered by their subtrees.
                        final Thunk<StringCatter> __SV_LOCAL___pv29143_b0 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(0)));
                          }
                        });
                        final Thunk<DecoratedNode> __SV_LOCAL___pv29144_b1 = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                          @Override public DecoratedNode eval() {
                            return (scrutinee.<DecoratedNode>childDecorated(1));
                          }
                        });
                        return (Integer)(new Thunk<Object>(new Evaluable<Object>() {
                          @Override public Object eval() {
                            final Thunk<Integer> __SV_LOCAL_29151_res = new Thunk<Integer>(new Evaluable<Integer>() {
                              @Override public Integer eval() {
                                // The strings are compared with the String ordering, and any
                                // non-zero result is final.
                                return ((Integer)(new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[]{__SV_LOCAL___pv29141_a0, __SV_LOCAL___pv29143_b0}, null)));
                              }
                            });
                            // On a string tie, the child-1 subtrees recurse through
                            // currentInstance(), each wrapped with Pnew in a thunk. The recursive
                            // call decorates them again under the top-level context.
                            return (Integer)((__SV_LOCAL_29151_res.eval() == 0) ? ((Integer)(((NodeFactory)uncheckedCast(((NodeFactory<?>)(Isilver_core_Ord_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_compare())))).invoke(originCtx, new Object[]{new Thunk<Object>(new Evaluable<Object>() {
                              @Override public Object eval() {
                                return uncheckedCast(Pnew.invoke( originCtx, __SV_LOCAL___pv29142_a1));
                              }
                            }), new Thunk<Object>(new Evaluable<Object>() {
                              @Override public Object eval() {
                                return uncheckedCast(Pnew.invoke( originCtx, __SV_LOCAL___pv29144_b1));
                              }
                            })}, null))) : ((Integer)(__SV_LOCAL_29151_res.eval())));
                          }
                        }).eval());
                    } else if (scrutineeNode instanceof PforwardDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PhiddenProdDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PdirectDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PviaProdVertexDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PbothDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PaltDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PalwaysDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PneverDec) {
                        return (Integer)(-1);
                    } else {
                        if (!scrutineeIter.getNode().hasForward()) {
                          return (Integer)(uncheckedCast(Perror.invoke( originCtx, new StringCatter("Unexpected production in derived Ord instance!"))));
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                          continue loop;
                        }
                    }
                    
                  }
                
              }
                      }).eval(context, ((Decorable)(Util.demandIndex(lambda_100000_args, 1))).decorate(context, (Lazy[])(null), ((Lazy)(null))));
                    } else if (scrutineeNode instanceof PforwardDec) {
                        // A left PforwardDec holds a string in child 0 and a Maybe in child 1,
                        // both read undecorated. Neither child is a DecSiteTree, so this case
                        // never recurses.
                        final Thunk<StringCatter> __SV_LOCAL___pv29169_a0 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(0)));
                          }
                        });
                        final Thunk<NMaybe> __SV_LOCAL___pv29170_a1 = new Thunk<NMaybe>(new Evaluable<NMaybe>() {
                          @Override public NMaybe eval() {
                            return ((NMaybe)(scrutinee.childAsIs(1)));
                          }
                        });
                        // Inner matcher for a left PforwardDec. Among differing productions it
                        // sorts above PaltDec, PalwaysDec, PanonScrutineeRefSetDec, PbothDec,
                        // PdepAttrDec and PdirectDec. It sorts below PhiddenProdDec, PneverDec,
                        // PprojectedDepsDec, PtransAttrDec and PviaProdVertexDec.
                        return (Integer)(new PatternLazy<DecoratedNode, Integer>() {
              @Override
                public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                loop: while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PtransAttrDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PanonScrutineeRefSetDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PprojectedDepsDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PdepAttrDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PforwardDec) {
                        // Both sides are PforwardDec. The strings are compared first, and on a tie
                        // the Maybe children decide.
                        final Thunk<StringCatter> __SV_LOCAL___pv29171_b0 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(0)));
                          }
                        });
                        final Thunk<NMaybe> __SV_LOCAL___pv29172_b1 = new Thunk<NMaybe>(new Evaluable<NMaybe>() {
                          @Override public NMaybe eval() {
                            return ((NMaybe)(scrutinee.childAsIs(1)));
                          }
                        });
                        return (Integer)(new Thunk<Object>(new Evaluable<Object>() {
                          @Override public Object eval() {
                            final Thunk<Integer> __SV_LOCAL_29180_res = new Thunk<Integer>(new Evaluable<Integer>() {
                              @Override public Integer eval() {
                                return ((Integer)(new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[]{__SV_LOCAL___pv29169_a0, __SV_LOCAL___pv29171_b0}, null)));
                              }
                            });
                            // The Maybe children are ordered by the Maybe ordering built over the
                            // String ordering, so any contained strings follow the same String
                            // rules as child 0. How an empty Maybe ranks against a full one is
                            // left to that Maybe instance.
                            return (Integer)((__SV_LOCAL_29180_res.eval() == 0) ? ((Integer)(((NodeFactory)uncheckedCast(((NodeFactory<?>)(new Isilver_core_Ord_silver_core_Maybe_a0(new Isilver_core_Ord_String()).getMember_compare())))).invoke(originCtx, new Object[]{__SV_LOCAL___pv29170_a1, __SV_LOCAL___pv29172_b1}, null))) : ((Integer)(__SV_LOCAL_29180_res.eval())));
                          }
                        }).eval());
                    } else if (scrutineeNode instanceof PhiddenProdDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PdirectDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PviaProdVertexDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PbothDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PaltDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PalwaysDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PneverDec) {
                        return (Integer)(-1);
                    } else {
                        if (!scrutineeIter.getNode().hasForward()) {
                          return (Integer)(uncheckedCast(Perror.invoke( originCtx, new StringCatter("Unexpected production in derived Ord instance!"))));
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                          continue loop;
                        }
                    }
                    
                  }
                
              }
                      }).eval(context, ((Decorable)(Util.demandIndex(lambda_100000_args, 1))).decorate(context, (Lazy[])(null), ((Lazy)(null))));
                    } else if (scrutineeNode instanceof PhiddenProdDec) {
                        // A left PhiddenProdDec holds a string in child 0 and a VertexType in
                        // child 1, both read undecorated. The VertexType is compared through its
                        // own Ord instance, not by recursion into this class.
                        final Thunk<StringCatter> __SV_LOCAL___pv29191_a0 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(0)));
                          }
                        });
                        final Thunk<NVertexType> __SV_LOCAL___pv29192_a1 = new Thunk<NVertexType>(new Evaluable<NVertexType>() {
                          @Override public NVertexType eval() {
                            return ((NVertexType)(scrutinee.childAsIs(1)));
                          }
                        });
                        // Inner matcher for a left PhiddenProdDec. Among differing productions it
                        // sorts above PaltDec, PalwaysDec, PanonScrutineeRefSetDec, PbothDec,
                        // PdepAttrDec, PdirectDec and PforwardDec. It sorts below PneverDec,
                        // PprojectedDepsDec, PtransAttrDec and PviaProdVertexDec.
                        return (Integer)(new PatternLazy<DecoratedNode, Integer>() {
              @Override
                public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                loop: while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PtransAttrDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PanonScrutineeRefSetDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PprojectedDepsDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PdepAttrDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PforwardDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PhiddenProdDec) {
                        final Thunk<StringCatter> __SV_LOCAL___pv29193_b0 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(0)));
                          }
                        });
                        final Thunk<NVertexType> __SV_LOCAL___pv29194_b1 = new Thunk<NVertexType>(new Evaluable<NVertexType>() {
                          @Override public NVertexType eval() {
                            return ((NVertexType)(scrutinee.childAsIs(1)));
                          }
                        });
                        return (Integer)(new Thunk<Object>(new Evaluable<Object>() {
                          @Override public Object eval() {
                            final Thunk<Integer> __SV_LOCAL_29203_res = new Thunk<Integer>(new Evaluable<Integer>() {
                              @Override public Integer eval() {
                                // The strings are compared first with the String ordering, and a
                                // non-zero result is returned unchanged.
                                return ((Integer)(new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[]{__SV_LOCAL___pv29191_a0, __SV_LOCAL___pv29193_b0}, null)));
                              }
                            });
                            // On a string tie, the VertexType ordering decides and its result is
                            // returned directly. The vertex type is the last child, so equal
                            // strings and equal vertex types give 0.
                            return (Integer)((__SV_LOCAL_29203_res.eval() == 0) ? ((Integer)(new Isilver_core_Ord_silver_compiler_definition_flow_ast_VertexType().getMember_compare().invoke(originCtx, new Object[]{__SV_LOCAL___pv29192_a1, __SV_LOCAL___pv29194_b1}, null))) : ((Integer)(__SV_LOCAL_29203_res.eval())));
                          }
                        }).eval());
                    } else if (scrutineeNode instanceof PdirectDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PviaProdVertexDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PbothDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PaltDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PalwaysDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PneverDec) {
                        return (Integer)(-1);
                    } else {
                        if (!scrutineeIter.getNode().hasForward()) {
                          return (Integer)(uncheckedCast(Perror.invoke( originCtx, new StringCatter("Unexpected production in derived Ord instance!"))));
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                          continue loop;
                        }
                    }
                    
                  }
                
              }
                      }).eval(context, ((Decorable)(Util.demandIndex(lambda_100000_args, 1))).decorate(context, (Lazy[])(null), ((Lazy)(null))));
                    } else if (scrutineeNode instanceof PdirectDec) {
                        // A left PdirectDec has the same shape as PhiddenProdDec, a string and
                        // then a VertexType, both read undecorated. It ranks two places lower.
                        final Thunk<StringCatter> __SV_LOCAL___pv29213_a0 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(0)));
                          }
                        });
                        final Thunk<NVertexType> __SV_LOCAL___pv29214_a1 = new Thunk<NVertexType>(new Evaluable<NVertexType>() {
                          @Override public NVertexType eval() {
                            return ((NVertexType)(scrutinee.childAsIs(1)));
                          }
                        });
                        // Inner matcher for a left PdirectDec. Among differing productions it
                        // sorts above PaltDec, PalwaysDec, PanonScrutineeRefSetDec, PbothDec and
                        // PdepAttrDec. It sorts below PforwardDec, PhiddenProdDec, PneverDec,
                        // PprojectedDepsDec, PtransAttrDec and PviaProdVertexDec.
                        return (Integer)(new PatternLazy<DecoratedNode, Integer>() {
              @Override
                public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                loop: while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PtransAttrDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PanonScrutineeRefSetDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PprojectedDepsDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PdepAttrDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PforwardDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PhiddenProdDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PdirectDec) {
                        final Thunk<StringCatter> __SV_LOCAL___pv29215_b0 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(0)));
                          }
                        });
                        final Thunk<NVertexType> __SV_LOCAL___pv29216_b1 = new Thunk<NVertexType>(new Evaluable<NVertexType>() {
                          @Override public NVertexType eval() {
                            return ((NVertexType)(scrutinee.childAsIs(1)));
                          }
                        });
                        return (Integer)(new Thunk<Object>(new Evaluable<Object>() {
                          @Override public Object eval() {
                            final Thunk<Integer> __SV_LOCAL_29226_res = new Thunk<Integer>(new Evaluable<Integer>() {
                              @Override public Integer eval() {
                                return ((Integer)(new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[]{__SV_LOCAL___pv29213_a0, __SV_LOCAL___pv29215_b0}, null)));
                              }
                            });
                            // This is the same two-step comparison as for PhiddenProdDec. A
                            // PdirectDec and a PhiddenProdDec with identical children still
                            // differ, because the production rank is settled before any child is
                            // read.
                            return (Integer)((__SV_LOCAL_29226_res.eval() == 0) ? ((Integer)(new Isilver_core_Ord_silver_compiler_definition_flow_ast_VertexType().getMember_compare().invoke(originCtx, new Object[]{__SV_LOCAL___pv29214_a1, __SV_LOCAL___pv29216_b1}, null))) : ((Integer)(__SV_LOCAL_29226_res.eval())));
                          }
                        }).eval());
                    } else if (scrutineeNode instanceof PviaProdVertexDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PbothDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PaltDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PalwaysDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PneverDec) {
                        return (Integer)(-1);
                    } else {
                        if (!scrutineeIter.getNode().hasForward()) {
                          return (Integer)(uncheckedCast(Perror.invoke( originCtx, new StringCatter("Unexpected production in derived Ord instance!"))));
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                          continue loop;
                        }
                    }
                    
                  }
                
              }
                      }).eval(context, ((Decorable)(Util.demandIndex(lambda_100000_args, 1))).decorate(context, (Lazy[])(null), ((Lazy)(null))));
                    } else if (scrutineeNode instanceof PviaProdVertexDec) {
                        // A left PviaProdVertexDec holds a string in child 0 and a VertexType in
                        // child 1, both undecorated, and a subtree in child 2, read decorated.
                        final Thunk<StringCatter> __SV_LOCAL___pv29235_a0 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(0)));
                          }
                        });
                        final Thunk<NVertexType> __SV_LOCAL___pv29236_a1 = new Thunk<NVertexType>(new Evaluable<NVertexType>() {
                          @Override public NVertexType eval() {
                            return ((NVertexType)(scrutinee.childAsIs(1)));
                          }
                        });
                        final Thunk<DecoratedNode> __SV_LOCAL___pv29237_a2 = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                          @Override public DecoratedNode eval() {
                            return (scrutinee.<DecoratedNode>childDecorated(2));
                          }
                        });
                        // Inner matcher for a left PviaProdVertexDec. This is the highest-ranked
                        // production, so every differing production on the right yields 1.
                        return (Integer)(new PatternLazy<DecoratedNode, Integer>() {
              @Override
                public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                loop: while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PtransAttrDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PanonScrutineeRefSetDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PprojectedDepsDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PdepAttrDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PforwardDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PhiddenProdDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PdirectDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PviaProdVertexDec) {
                        final Thunk<StringCatter> __SV_LOCAL___pv29238_b0 = new Thunk<StringCatter>(new Evaluable<StringCatter>() {
                          @Override public StringCatter eval() {
                            return ((StringCatter)(scrutinee.childAsIs(0)));
                          }
                        });
                        final Thunk<NVertexType> __SV_LOCAL___pv29239_b1 = new Thunk<NVertexType>(new Evaluable<NVertexType>() {
                          @Override public NVertexType eval() {
                            return ((NVertexType)(scrutinee.childAsIs(1)));
                          }
                        });
                        final Thunk<DecoratedNode> __SV_LOCAL___pv29240_b2 = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                          @Override public DecoratedNode eval() {
                            return (scrutinee.<DecoratedNode>childDecorated(2));
                          }
                        });
                        return (Integer)(new Thunk<Object>(new Evaluable<Object>() {
                          @Override public Object eval() {
                            final Thunk<Integer> __SV_LOCAL_29251_res = new Thunk<Integer>(new Evaluable<Integer>() {
                              @Override public Integer eval() {
                                // First tie-break: the strings in child 0 are compared with the
                                // String ordering. A non-zero result ends the comparison.
                                return ((Integer)(new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[]{__SV_LOCAL___pv29235_a0, __SV_LOCAL___pv29238_b0}, null)));
                              }
                            });
                            return (Integer)((__SV_LOCAL_29251_res.eval() == 0) ? ((Integer)(new Thunk<Object>(new Evaluable<Object>() {
                              @Override public Object eval() {
                                final Thunk<Integer> __SV_LOCAL_29253_res = new Thunk<Integer>(new Evaluable<Integer>() {
                                  @Override public Integer eval() {
                                    // The VertexType comparison runs only after the strings tie,
                                    // and its result decides unless it is also 0.
                                    return ((Integer)(new Isilver_core_Ord_silver_compiler_definition_flow_ast_VertexType().getMember_compare().invoke(originCtx, new Object[]{__SV_LOCAL___pv29236_a1, __SV_LOCAL___pv29239_b1}, null)));
                                  }
                                });
                                // Only when both the string and the vertex type tie do the child-2
                                // subtrees recurse through currentInstance(). There are three
                                // levels of tie-break here, one for each nested conditional.
                                return (Integer)((__SV_LOCAL_29253_res.eval() == 0) ? ((Integer)(((NodeFactory)uncheckedCast(((NodeFactory<?>)(Isilver_core_Ord_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_compare())))).invoke(originCtx, new Object[]{new Thunk<Object>(new Evaluable<Object>() {
                                  @Override public Object eval() {
                                    return uncheckedCast(Pnew.invoke( originCtx, __SV_LOCAL___pv29237_a2));
                                  }
                                }), new Thunk<Object>(new Evaluable<Object>() {
                                  @Override public Object eval() {
                                    return uncheckedCast(Pnew.invoke( originCtx, __SV_LOCAL___pv29240_b2));
                                  }
                                })}, null))) : ((Integer)(__SV_LOCAL_29253_res.eval())));
                              }
                            }).eval())) : ((Integer)(__SV_LOCAL_29251_res.eval())));
                          }
                        }).eval());
                    } else if (scrutineeNode instanceof PbothDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PaltDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PalwaysDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PneverDec) {
                        return (Integer)(1);
                    } else {
                        if (!scrutineeIter.getNode().hasForward()) {
                          return (Integer)(uncheckedCast(Perror.invoke( originCtx, new StringCatter("Unexpected production in derived Ord instance!"))));
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                          continue loop;
                        }
                    }
                    
                  }
                
              }
                      }).eval(context, ((Decorable)(Util.demandIndex(lambda_100000_args, 1))).decorate(context, (Lazy[])(null), ((Lazy)(null))));
                    } else if (scrutineeNode instanceof PbothDec) {
                        // A left PbothDec holds only two decorated subtrees, in children 0 and 1.
                        // Comparing two PbothDec nodes is therefore entirely recursive.
                        final Thunk<DecoratedNode> __SV_LOCAL___pv29268_a0 = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                          @Override public DecoratedNode eval() {
                            return (scrutinee.<DecoratedNode>childDecorated(0));
                          }
                        });
                        final Thunk<DecoratedNode> __SV_LOCAL___pv29269_a1 = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                          @Override public DecoratedNode eval() {
                            return (scrutinee.<DecoratedNode>childDecorated(1));
                          }
                        });
                        // Inner matcher for a left PbothDec. Among differing productions it sorts
                        // above PaltDec, PalwaysDec and PanonScrutineeRefSetDec, and below the
                        // other eight productions.
                        return (Integer)(new PatternLazy<DecoratedNode, Integer>() {
              @Override
                public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                loop: while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PtransAttrDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PanonScrutineeRefSetDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PprojectedDepsDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PdepAttrDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PforwardDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PhiddenProdDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PdirectDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PviaProdVertexDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PbothDec) {
                        final Thunk<DecoratedNode> __SV_LOCAL___pv29270_b0 = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                          @Override public DecoratedNode eval() {
                            return (scrutinee.<DecoratedNode>childDecorated(0));
                          }
                        });
                        final Thunk<DecoratedNode> __SV_LOCAL___pv29271_b1 = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                          @Override public DecoratedNode eval() {
                            return (scrutinee.<DecoratedNode>childDecorated(1));
                          }
                        });
                        return (Integer)(new Thunk<Object>(new Evaluable<Object>() {
                          @Override public Object eval() {
                            final Thunk<Integer> __SV_LOCAL_29285_res = new Thunk<Integer>(new Evaluable<Integer>() {
                              @Override public Integer eval() {
                                // The two child-0 subtrees are compared first by a recursive call.
                                // If both are PalwaysDec, this returns 0 and child 1 decides. A
                                // PaltDec against a PalwaysDec returns -1 at once, and child 1 is
                                // never read.
                                return ((Integer)(((NodeFactory)uncheckedCast(((NodeFactory<?>)(Isilver_core_Ord_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_compare())))).invoke(originCtx, new Object[]{new Thunk<Object>(new Evaluable<Object>() {
                                  @Override public Object eval() {
                                    return uncheckedCast(Pnew.invoke( originCtx, __SV_LOCAL___pv29268_a0));
                                  }
                                }), new Thunk<Object>(new Evaluable<Object>() {
                                  @Override public Object eval() {
                                    return uncheckedCast(Pnew.invoke( originCtx, __SV_LOCAL___pv29270_b0));
                                  }
                                })}, null)));
                              }
                            });
                            // The child-1 subtrees are compared only after a child-0 tie, and
                            // their result is returned unchanged. The ordering is thus
                            // lexicographic over the pair of children.
                            return (Integer)((__SV_LOCAL_29285_res.eval() == 0) ? ((Integer)(((NodeFactory)uncheckedCast(((NodeFactory<?>)(Isilver_core_Ord_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_compare())))).invoke(originCtx, new Object[]{new Thunk<Object>(new Evaluable<Object>() {
                              @Override public Object eval() {
                                return uncheckedCast(Pnew.invoke( originCtx, __SV_LOCAL___pv29269_a1));
                              }
                            }), new Thunk<Object>(new Evaluable<Object>() {
                              @Override public Object eval() {
                                return uncheckedCast(Pnew.invoke( originCtx, __SV_LOCAL___pv29271_b1));
                              }
                            })}, null))) : ((Integer)(__SV_LOCAL_29285_res.eval())));
                          }
                        }).eval());
                    } else if (scrutineeNode instanceof PaltDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PalwaysDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PneverDec) {
                        return (Integer)(-1);
                    } else {
                        if (!scrutineeIter.getNode().hasForward()) {
                          return (Integer)(uncheckedCast(Perror.invoke( originCtx, new StringCatter("Unexpected production in derived Ord instance!"))));
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                          continue loop;
                        }
                    }
                    
                  }
                
              }
                      }).eval(context, ((Decorable)(Util.demandIndex(lambda_100000_args, 1))).decorate(context, (Lazy[])(null), ((Lazy)(null))));
                    } else if (scrutineeNode instanceof PaltDec) {
                        // A left PaltDec has the same two-subtree shape as PbothDec and is
                        // compared the same way, but it is the lowest-ranked production.
                        final Thunk<DecoratedNode> __SV_LOCAL___pv29302_a0 = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                          @Override public DecoratedNode eval() {
                            return (scrutinee.<DecoratedNode>childDecorated(0));
                          }
                        });
                        final Thunk<DecoratedNode> __SV_LOCAL___pv29303_a1 = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                          @Override public DecoratedNode eval() {
                            return (scrutinee.<DecoratedNode>childDecorated(1));
                          }
                        });
                        // PaltDec ranks first, so every differing production on the right yields
                        // -1 here.
                        return (Integer)(new PatternLazy<DecoratedNode, Integer>() {
              @Override
                public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                loop: while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PtransAttrDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PanonScrutineeRefSetDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PprojectedDepsDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PdepAttrDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PforwardDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PhiddenProdDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PdirectDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PviaProdVertexDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PbothDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PaltDec) {
                        final Thunk<DecoratedNode> __SV_LOCAL___pv29304_b0 = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                          @Override public DecoratedNode eval() {
                            return (scrutinee.<DecoratedNode>childDecorated(0));
                          }
                        });
                        final Thunk<DecoratedNode> __SV_LOCAL___pv29305_b1 = new Thunk<DecoratedNode>(new Evaluable<DecoratedNode>() {
                          @Override public DecoratedNode eval() {
                            return (scrutinee.<DecoratedNode>childDecorated(1));
                          }
                        });
                        return (Integer)(new Thunk<Object>(new Evaluable<Object>() {
                          @Override public Object eval() {
                            final Thunk<Integer> __SV_LOCAL_29320_res = new Thunk<Integer>(new Evaluable<Integer>() {
                              @Override public Integer eval() {
                                // Child 0 on both sides is compared recursively first. For
                                // PaltDec(PneverDec, x) against PaltDec(PalwaysDec, y), this gives
                                // 1, because PneverDec ranks above PalwaysDec, and x and y are
                                // never examined.
                                return ((Integer)(((NodeFactory)uncheckedCast(((NodeFactory<?>)(Isilver_core_Ord_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_compare())))).invoke(originCtx, new Object[]{new Thunk<Object>(new Evaluable<Object>() {
                                  @Override public Object eval() {
                                    return uncheckedCast(Pnew.invoke( originCtx, __SV_LOCAL___pv29302_a0));
                                  }
                                }), new Thunk<Object>(new Evaluable<Object>() {
                                  @Override public Object eval() {
                                    return uncheckedCast(Pnew.invoke( originCtx, __SV_LOCAL___pv29304_b0));
                                  }
                                })}, null)));
                              }
                            });
                            // The child-1 subtrees decide only after child 0 ties, and their
                            // recursive result is returned as it stands.
                            return (Integer)((__SV_LOCAL_29320_res.eval() == 0) ? ((Integer)(((NodeFactory)uncheckedCast(((NodeFactory<?>)(Isilver_core_Ord_silver_compiler_definition_flow_ast_DecSiteTree.this.currentInstance().getMember_compare())))).invoke(originCtx, new Object[]{new Thunk<Object>(new Evaluable<Object>() {
                              @Override public Object eval() {
                                return uncheckedCast(Pnew.invoke( originCtx, __SV_LOCAL___pv29303_a1));
                              }
                            }), new Thunk<Object>(new Evaluable<Object>() {
                              @Override public Object eval() {
                                return uncheckedCast(Pnew.invoke( originCtx, __SV_LOCAL___pv29305_b1));
                              }
                            })}, null))) : ((Integer)(__SV_LOCAL_29320_res.eval())));
                          }
                        }).eval());
                    } else if (scrutineeNode instanceof PalwaysDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PneverDec) {
                        return (Integer)(-1);
                    } else {
                        if (!scrutineeIter.getNode().hasForward()) {
                          return (Integer)(uncheckedCast(Perror.invoke( originCtx, new StringCatter("Unexpected production in derived Ord instance!"))));
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                          continue loop;
                        }
                    }
                    
                  }
                
              }
                      }).eval(context, ((Decorable)(Util.demandIndex(lambda_100000_args, 1))).decorate(context, (Lazy[])(null), ((Lazy)(null))));
                    } else if (scrutineeNode instanceof PalwaysDec) {
                        // A left PalwaysDec has no children, so no thunks are built. Only PaltDec
                        // sorts below it, and every other differing production sorts above it.
                        return (Integer)(new PatternLazy<DecoratedNode, Integer>() {
              @Override
                public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                loop: while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PtransAttrDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PanonScrutineeRefSetDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PprojectedDepsDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PdepAttrDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PforwardDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PhiddenProdDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PdirectDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PviaProdVertexDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PbothDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PaltDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PalwaysDec) {
                        // Two PalwaysDec nodes compare as 0. This and the matching PneverDec case
                        // below are the only fixed zero results. Every other 0 comes from children
                        // that compare equal.
                        return (Integer)(0);
                    } else if (scrutineeNode instanceof PneverDec) {
                        return (Integer)(-1);
                    } else {
                        if (!scrutineeIter.getNode().hasForward()) {
                          return (Integer)(uncheckedCast(Perror.invoke( originCtx, new StringCatter("Unexpected production in derived Ord instance!"))));
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                          continue loop;
                        }
                    }
                    
                  }
                
              }
                      }).eval(context, ((Decorable)(Util.demandIndex(lambda_100000_args, 1))).decorate(context, (Lazy[])(null), ((Lazy)(null))));
                    } else if (scrutineeNode instanceof PneverDec) {
                        // A left PneverDec has no children. Among differing productions it sorts
                        // above everything except PprojectedDepsDec, PtransAttrDec and
                        // PviaProdVertexDec.
                        return (Integer)(new PatternLazy<DecoratedNode, Integer>() {
              @Override
                public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                loop: while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PtransAttrDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PanonScrutineeRefSetDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PprojectedDepsDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PdepAttrDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PforwardDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PhiddenProdDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PdirectDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PviaProdVertexDec) {
                        return (Integer)(-1);
                    } else if (scrutineeNode instanceof PbothDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PaltDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PalwaysDec) {
                        return (Integer)(1);
                    } else if (scrutineeNode instanceof PneverDec) {
                        // Two PneverDec nodes compare as 0, since there are no children left to
                        // tell them apart.
                        return (Integer)(0);
                    } else {
                        if (!scrutineeIter.getNode().hasForward()) {
                          return (Integer)(uncheckedCast(Perror.invoke( originCtx, new StringCatter("Unexpected production in derived Ord instance!"))));
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                          continue loop;
                        }
                    }
                    
                  }
                
              }
                      }).eval(context, ((Decorable)(Util.demandIndex(lambda_100000_args, 1))).decorate(context, (Lazy[])(null), ((Lazy)(null))));
                    } else {
                        // The left node matched no case, so its forward is followed and matched
                        // again, or Perror is called when there is none. This happens before any
                        // inner matcher runs. An unknown, non-forwarding production on the left
                        // therefore fails without the right argument being decorated. The same
                        // production on the right fails only after the left side has matched.
                        if (!scrutineeIter.getNode().hasForward()) {
                          return (Integer)(uncheckedCast(Perror.invoke( originCtx, new StringCatter("Unexpected production in derived Ord instance!"))));
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                          continue loop;
                        }
                    }
                    
                  }
                
              }
        }.eval(context, ((Decorable)(Util.demandIndex(lambda_100000_args, 0))).decorate(context, (Lazy[])(null), ((Lazy)(null))));
      }

      

      // Fixed description returned when this function object is printed. It plays no part in any
      // comparison.
      @Override
      	public final String toString() {
      		return "lambda at silver:compiler:definition:flow:ast:DecSiteTree.sv:181:0";
      	}

      // Reports the runtime type of this function object: a function of two DecSiteTree arguments
      // that returns an Integer.
      @Override
      	public final TypeRep getType() {
      		// Each call builds a new TypeRep tree. The nesting applies the two-parameter function
      		// type, built with an empty name array, first to DecSiteTree, then to DecSiteTree
      		// again, and then to Integer as the result type.
      		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new BaseTypeRep("Integer"));
      	}
    };
  }

  
}
