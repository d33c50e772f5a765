/*
 * Given one abstract match rule, returns a copy of it with the first pattern removed from its
 * pattern list, keeping its condition and result expression. invoke decorates a new node that
 * holds the argument and reads the child back through one shared thunk. It then runs a match that
 * follows forwards until a matchRule production appears and splits that production's pattern list
 * into head and tail. The result is a new matchRule built from the tail. If no matchRule is
 * reached, or its pattern list is empty, the result is a duplicate of the input rule. Factory lets
 * generic callers invoke the same function with an array of children.
 */
package silver.compiler.extension.patternmatching;

import common.DecoratedNode;
import common.StringCatter;

import silver.core.NMaybe;

public final class PdropHeadPattern extends common.FunctionNode {

  /**
   * Index of the only child; invoke passes it to childDecorated, and it matches the case 0 arms of
   * every per-child switch below.
   */
  public static final int i_absRule = 0;

  /**
   * Local count comes from Init, and it sizes every per-local array below, so each array shares
   * one key space from 0 to num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_dropHeadPattern;

  public static final String[] occurs_local = new String[PdropHeadPattern.num_local_attrs];

  /**
   * One row per child; the single row for absRule is allocated in the static block, sized by
   * AbstractMatchRule's inherited attribute count.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

  public static final boolean[] localDecorable = new boolean[PdropHeadPattern.num_local_attrs];

  public static final common.Lazy[] localAttributes = new common.Lazy[PdropHeadPattern.num_local_attrs];

  public static final common.Lazy[] localDecSites = new common.Lazy[PdropHeadPattern.num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PdropHeadPattern.num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1};

  public static final int[] localInhContextTypeVars = new int[PdropHeadPattern.num_local_attrs];

  /**
   * Starts as whatever object the caller passed, possibly an unevaluated thunk, and is overwritten
   * with the demanded rule on the first getChild_absRule call.
   */
  private Object childAbsRule;

  public static final common.NodeFactory<NAbstractMatchRule> factory = new Factory();

  static {
    childInheritedAttributes[0] = new common.Lazy[NAbstractMatchRule.num_inh_attrs];
  }

public PdropHeadPattern(final Object c_absRule) {
    this.childAbsRule = c_absRule;
  }

public final NAbstractMatchRule getChild_absRule() {
    // The rule is demanded once and then cached in the field, so later calls skip re-evaluation,
    // and getChildLazy afterwards returns the evaluated rule.
    final NAbstractMatchRule result = (NAbstractMatchRule)common.Util.demand(this.childAbsRule);
    this.childAbsRule = result;
    return result;
  }

  @Override
  public final String getNameOfChild(final int index) {
    switch (index) {
    case 0:
      return "absRule";
    default: return null;
    }
  }

  @Override
  public final boolean isChildDecorable(final int index) {
    switch (index) {
    case 0:
      return true;
    default: return false;
    }
  }

  @Override
  public final Object getChild(final int index) {
    switch (index) {
    case 0:
      return this.getChild_absRule();
    default: return null;
    }
  }

  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      // The field is returned without forcing it, so the result is either the original argument or
      // the cached value, depending on whether getChild_absRule ran first.
      return this.childAbsRule;
    default: return null;
    }
  }

  @Override
  public final common.Lazy getChildDecSite(final int index) {
    switch (index) {
    // Index 0 falls through to the default arm, so no child, absRule included, reports a
    // decoration site.
    case 0:
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    // Every per-local accessor indexes a static array directly; a key outside 0 to num_local_attrs
    // - 1 throws ArrayIndexOutOfBoundsException rather than returning null.
    return PdropHeadPattern.localInheritedAttributes[key];
  }

  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return PdropHeadPattern.childInheritedAttributes[key];
  }

  @Override
  public final boolean isLocalDecorable(final int key) {
    return PdropHeadPattern.localDecorable[key];
  }

  @Override
  public final common.Lazy getLocal(final int key) {
    return PdropHeadPattern.localAttributes[key];
  }

  @Override
  public final common.Lazy getLocalDecSite(final int key) {
    return PdropHeadPattern.localDecSites[key];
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
  public final String getName() {
    return "silver:compiler:extension:patternmatching:dropHeadPattern";
  }

  /**
   * Entry point of the function: the whole match runs inside ret.eval() within the try, so a
   * failure raised while matching reaches the catch below. Parts of the returned rule stay lazy
   * and may be forced later, outside this frame.
   */
  public static NAbstractMatchRule invoke(final common.OriginContext originCtx, final Object c_absRule) {
    try {
      // The argument is wrapped in a decorated node so that the child can be decorated through the
      // context, which is what matchExpr reads.
      final DecoratedNode context = new PdropHeadPattern(c_absRule).decorate(originCtx);
      final common.Thunk<NAbstractMatchRule> ret = new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
        @Override
        public final NAbstractMatchRule eval() {
          // The match loop and the failure path both read the decorated input rule only through
          // this thunk.
          final common.Thunk<DecoratedNode> matchExpr = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
            @Override
            public final DecoratedNode eval() {
              return context.childDecorated(PdropHeadPattern.i_absRule);
            }
          });
          return (NAbstractMatchRule)new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
            @Override
            public final NAbstractMatchRule eval() {
              // Failure result: every failure path, including matchFail2 through matchFail5, ends
              // here and returns a duplicate of the input rule rather than raising an error.
              final common.Thunk<NAbstractMatchRule> matchFail = new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                @Override
                public final NAbstractMatchRule eval() {
                  return (NAbstractMatchRule)new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                    @Override
                    public final NAbstractMatchRule eval() {
                      new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                        @Override
                        public final NAbstractMatchRule eval() {
                          return (NAbstractMatchRule)common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:1246:9\n")));
                        }
                      });
                      return (NAbstractMatchRule)new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                        @Override
                        public final NAbstractMatchRule eval() {
                          final common.Thunk<DecoratedNode> r = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
                            @Override
                            public final DecoratedNode eval() {
                              return (DecoratedNode)matchExpr.eval();
                            }
                          });
                          // The input is undecorated from its context and then duplicated under
                          // originCtx, so on failure the caller gets its own tree instead of the
                          // node held inside the decorated context.
                          return (NAbstractMatchRule)((common.Tracked)r.eval().undecorate()).duplicate(originCtx);
                        }
                      }).eval();
                    }
                  }).eval();
                }
              });
              // The first stage matches on the rule production, following forwards when the
              // scrutinee is not itself a matchRule.
              return new common.PatternLazy<DecoratedNode, NAbstractMatchRule>() {
                @Override
                public final NAbstractMatchRule eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  // Follow forwards until a matchRule production is found
                  while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    common.Node scrutineeNode = scrutinee.getNode();
                    // Only a matchRule production ends the loop. Its pattern list (child 0) and
                    // optional condition (child 1) are read as stored, while its expression (child
                    // 2) is read decorated.
                    if (scrutineeNode instanceof PmatchRule) {
                      final common.Thunk<common.ConsCell> consThunk = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                        @Override
                        public final common.ConsCell eval() {
                          return (common.ConsCell)scrutinee.childAsIs(0);
                        }
                      });
                      final common.Thunk<NMaybe> condThunk = new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
                        @Override
                        public final NMaybe eval() {
                          return (NMaybe)scrutinee.childAsIs(1);
                        }
                      });
                      final common.Thunk<DecoratedNode> eThunk = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
                        @Override
                        public final DecoratedNode eval() {
                          return scrutinee.childDecorated(2);
                        }
                      });
                      return (NAbstractMatchRule)new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                        @Override
                        public final NAbstractMatchRule eval() {
                          // Each nested stage wraps the previous failure thunk, so a failure at
                          // any depth resolves to matchFail.
                          final common.Thunk<NAbstractMatchRule> matchFail2 = new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                            @Override
                            public final NAbstractMatchRule eval() {
                              return (NAbstractMatchRule)matchFail.eval();
                            }
                          });
                          // The second stage matches on the pattern list: a cons cell splits into
                          // head and tail, and an empty list fails.
                          return new common.PatternLazy<common.ConsCell, NAbstractMatchRule>() {
                            @Override
                            public final NAbstractMatchRule eval(final DecoratedNode context, final common.ConsCell scrutineeIter) {
                              common.ConsCell scrutinee = scrutineeIter;
                              // For a rule with patterns [p1, p2], the head thunk yields p1 and
                              // the tail thunk yields [p2]; both are read only if forced.
                              if (!scrutineeIter.nil()) {
                                final common.Thunk<DecoratedNode> headPatThunk = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
                                  @Override
                                  public final DecoratedNode eval() {
                                    return (DecoratedNode)scrutinee.head();
                                  }
                                });
                                final common.Thunk<common.ConsCell> restPatThunk = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                  @Override
                                  public final common.ConsCell eval() {
                                    return scrutinee.tail();
                                  }
                                });
                                return (NAbstractMatchRule)new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                                  @Override
                                  public final NAbstractMatchRule eval() {
                                    final common.Thunk<NAbstractMatchRule> matchFail3 = new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                                      @Override
                                      public final NAbstractMatchRule eval() {
                                        return (NAbstractMatchRule)matchFail2.eval();
                                      }
                                    });
                                    return (NAbstractMatchRule)new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                                      @Override
                                      public final NAbstractMatchRule eval() {
                                        final common.Thunk<NAbstractMatchRule> matchFail4 = new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                                          @Override
                                          public final NAbstractMatchRule eval() {
                                            return (NAbstractMatchRule)matchFail3.eval();
                                          }
                                        });
                                        return (NAbstractMatchRule)new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                                          @Override
                                          public final NAbstractMatchRule eval() {
                                            final common.Thunk<NAbstractMatchRule> matchFail5 = new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                                              @Override
                                              public final NAbstractMatchRule eval() {
                                                return (NAbstractMatchRule)matchFail4.eval();
                                              }
                                            });
                                            return (NAbstractMatchRule)new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                                              @Override
                                              public final NAbstractMatchRule eval() {
                                                new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                                                  @Override
                                                  public final NAbstractMatchRule eval() {
                                                    return (NAbstractMatchRule)matchFail5.eval();
                                                  }
                                                });
                                                return (NAbstractMatchRule)new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                                                  @Override
                                                  public final NAbstractMatchRule eval() {
                                                    final common.Thunk<DecoratedNode> e = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
                                                      @Override
                                                      public final DecoratedNode eval() {
                                                        return (DecoratedNode)eThunk.eval();
                                                      }
                                                    });
                                                    return (NAbstractMatchRule)new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                                                      @Override
                                                      public final NAbstractMatchRule eval() {
                                                        final common.Thunk<NMaybe> cond = new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
                                                          @Override
                                                          public final NMaybe eval() {
                                                            return (NMaybe)condThunk.eval();
                                                          }
                                                        });
                                                        return (NAbstractMatchRule)new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                                                          @Override
                                                          public final NAbstractMatchRule eval() {
                                                            final common.Thunk<common.ConsCell> restPat = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                                              @Override
                                                              public final common.ConsCell eval() {
                                                                return (common.ConsCell)restPatThunk.eval();
                                                              }
                                                            });
                                                            return (NAbstractMatchRule)new common.Thunk<PmatchRule>(new common.Thunk.Evaluable<PmatchRule>() {
                                                              @Override
                                                              public final PmatchRule eval() {
                                                                new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
                                                                  @Override
                                                                  public final DecoratedNode eval() {
                                                                    return (DecoratedNode)headPatThunk.eval();
                                                                  }
                                                                });
                                                                // The new rule takes the tail patterns, the same
                                                                // condition thunk and the expression undecorated
                                                                // under originCtx; the head pattern is not used. For
                                                                // example, [p1, p2] becomes [p2], and [p1] becomes a
                                                                // rule with an empty pattern list.
                                                                return new PmatchRule(originCtx.makeNewConstructionOrigin(true), false, restPat, cond, common.Thunk.transformUndecorate(e, originCtx));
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
                                }).eval();
                              } else {
                                // Empty pattern list: there is no head to drop, so the result is
                                // the failure copy of the input rule.
                                return (NAbstractMatchRule)matchFail2.eval();
                              }
                            }
                          }.eval(context, (common.ConsCell)consThunk.eval());
                        }
                      }).eval();
                    }
                    // A scrutinee that is neither a matchRule nor forwarding ends the search with
                    // the failure copy.
                    if (!scrutineeIter.getNode().hasForward()) {
                      return (NAbstractMatchRule)matchFail.eval();
                    }
                    // Each pass moves one forward along the chain; a rule that forwards twice
                    // before reaching matchRule takes three passes.
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, (DecoratedNode)matchExpr.eval());
            }
          }).eval();
        }
      });
      return ret.eval();
    } catch (Throwable t) {
      // Any Throwable raised while matching is rethrown wrapped, with the function's name added to
      // the trace.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:dropHeadPattern", t);
    }
  }

  /**
   * Adapter used where the function is called generically with an array of children instead of a
   * direct invoke call.
   */
  public static final class Factory extends common.NodeFactory<NAbstractMatchRule> {
    public Factory() {}

    @Override
    public final NAbstractMatchRule invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The child is passed on unforced, so demanding it is left to the decorated node.
      return PdropHeadPattern.invoke(originCtx, children[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Describes a one-argument function from AbstractMatchRule to AbstractMatchRule: the arity-1
      // function type applied first to the parameter type and then to the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:dropHeadPattern";
    }
  }
}
