/*
 * Decides whether a MatchRule's pattern list opens with a catch-all pattern, and returns that
 * Boolean from the static invoke method. invoke decorates a node holding the rule, takes its
 * decorated child and runs nested matches over the rule's pattern list. The answer is true for a
 * PpatternList_more or PpatternList_one headed by a PwildcPattern or PvarPattern, or for a
 * PpatternList_snoc whose prefix is such a PpatternList_one; otherwise it is false, and the rule's
 * right-hand side never affects it. Each match follows forwards before falling to the next
 * fallback thunk. The static arrays and Factory describe the function to the generic runtime and
 * let it be called through that runtime.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.extension.patternmatching.NMatchRule;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PpatternList_snoc;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.core.Perror;

/**
 * Node for one call of the function. Its only child is the MatchRule argument, and decorating an
 * instance gives invoke the context from which the decorated rule is read. Every instance shares
 * the static tables below, so they describe the function rather than any single call.
 */
public final class PisWildcardMatchRule extends FunctionNode {
  /**
   * Index of the single child. getChild, getChildLazy, getNameOfChild, isChildDecorable and the
   * childInheritedAttributes table all key on it, so any change to it has to stay consistent
   * across all of them.
   */
  public static final int i_mRule = 0;
  
  /**
   * Number of local attributes, read from the shared Init registry. It sizes every per-local array
   * below, so all of those arrays have one length and the local accessors can index them with the
   * same i.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_isWildcardMatchRule;
  /**
   * Local attribute names, returned by getNameOfLocalAttr. This class allocates the array but
   * assigns none of its slots.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Outer array with one entry per child. Each entry holds the inherited attributes the runtime
   * supplies when it decorates that child, so its length must match getNumberOfChildren.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    // Sizes the mRule slot to NMatchRule's inherited-attribute count, so any MatchRule
    // inherited-attribute index is in range. No entry is assigned in this class.
    childInheritedAttributes[i_mRule] = new Lazy[NMatchRule.num_inh_attrs];
  }
  
  /**
   * Per-local tables, indexed like occurs_local: whether each local is decorable, its defining
   * value, its decoration site and its inherited attributes. The overridden accessors further down
   * return these entries directly, with no range check beyond Java's own.
   */
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds exactly one entry, one per child, matching getNumberOfChildren.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  /**
   * Holds one slot per local attribute, like the other per-local arrays.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * The argument as it was passed. It may still be a deferred value until getChild_mRule forces
   * it, and getChildLazy hands it out in whatever state it is currently in.
   */
  private Object mRule;
  
  /**
   * Stores the argument without forcing it, so building the node does no work on the child until
   * the child is demanded.
   */
  public PisWildcardMatchRule(final Object c_mRule) {
    super();
    this.mRule = c_mRule;
  }
  
  /**
   * Typed access to the single child, used by getChild.
   */
  public final NMatchRule getChild_mRule() {
    // Util.demand's result is written back into the field, so the first call does the work. Later
    // calls, and getChildLazy, then see the demanded value instead of the original deferred one.
    mRule = Util.demand(mRule);
    return (NMatchRule) mRule;
  }

  @Override
  public final int getNumberOfChildren() { return 1; }
  
  /**
   * Reports a decoration site per child for the runtime.
   */
  @Override
  public final Lazy getChildDecSite(final int i) {
    // No child has a decoration site in this class: every index, including i_mRule, yields null.
    switch(i) {
      default: return null;
    }
  }
  
  /**
   * Gives the runtime the inherited-attribute table for one child.
   */
  @Override
  public final Lazy[] getChildInheritedAttributes(final int i) {
    // Index 0 returns the mRule slot built in the static block. Any other index throws
    // ArrayIndexOutOfBoundsException, because the outer array has length 1.
    return childInheritedAttributes[i];
  }
  
  /**
   * Unlike getChild, this returns the stored value without demanding it, so a caller may receive
   * an unforced argument.
   */
  @Override
  public final Object getChildLazy(final int i) {
    switch(i) {
      // Returns the raw field, which is the argument itself until getChild_mRule has replaced it.
      case i_mRule: return mRule;
      default: return null;
    }
  }
  
  /**
   * Child names are used by the runtime to identify children, for example in diagnostics.
   */
  @Override
  public final String getNameOfChild(final int i) {
    switch(i) {
      case i_mRule: return "mRule";
      default: return null;
    }
  }
  
  /**
   * Decorability per child, which the runtime consults before decorating a child.
   */
  @Override
  public final boolean isChildDecorable(final int i) {
    switch(i) {
      // mRule is decorable, and invoke depends on that when it asks the context for the decorated
      // child. Every other index answers false.
      case i_mRule: return true;
      default: return false;
    }
  }
  
  /**
   * Forcing accessor for children, the counterpart of getChildLazy.
   */
  @Override
  public final Object getChild(final int i) {
    switch(i) {
      // Forces the child through getChild_mRule. An unknown index gives null instead of throwing,
      // just like the other switches in this class.
      case i_mRule: return getChild_mRule();
      default: return null;
    }
  }
  
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int i) {
    // All four local accessors index arrays of length num_local_attrs, so i must lie in 0 through
    // num_local_attrs minus one. Any other value throws ArrayIndexOutOfBoundsException.
    return localInheritedAttributes[i];
  }

  @Override
  public final boolean isLocalDecorable(final int i) {
    return localDecorable[i];
  }
  
  @Override
  public final Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  
  @Override
  public final Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  /**
   * Matches the length of every per-local array, so callers that loop up to this count stay in
   * range.
   */
  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  /**
   * Name used to identify the function at run time.
   */
  @Override
  public final String getName() {
    // Fully qualified function name. Factory.toString returns the same string, and invoke's
    // TraceException message also quotes it, so a rename has to change all three places together.
    return "silver:compiler:extension:convenienceaspects:isWildcardMatchRule";
  }

  /**
   * Shared factory instance, through which callers invoke the function generically with an
   * argument array instead of a typed call.
   */
  public static final NodeFactory<Boolean> factory = new Factory();
  /**
   * Adapter from the generic NodeFactory calling convention to the typed static invoke.
   */
  public static final class Factory extends NodeFactory<Boolean> {
    public Factory() {}
    
      /**
       * Generic entry point: positional children come in an Object array, and annotations in a
       * second array.
       */
      @Override
      public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
        // Only children[0] is read. Extra children and all annotations are ignored, and an empty
        // children array throws ArrayIndexOutOfBoundsException before invoke ever runs.
        return PisWildcardMatchRule.invoke(originCtx, children[0]);
      }
      /**
       * Describes the function's type for the runtime's type-based checks.
       */
      @Override
      public final AppTypeRep getType() {
        // Builds the type as an application chain: the function-type constructor is applied first
        // to MatchRule and then to Boolean, which yields the type of a function from MatchRule to
        // Boolean.
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("Boolean"));
      }
      /**
       * Printable form of the factory, identical to getName.
       */
      @Override
      public final String toString() {
        return "silver:compiler:extension:convenienceaspects:isWildcardMatchRule";
      }
  }

  /**
   * Evaluates isWildcardMatchRule for one argument and returns a plain Boolean. The outermost
   * thunks are forced by the eval() calls that close them, so the caller never receives a deferred
   * result.
   */
  public static Boolean invoke(final OriginContext originCtx, final Object mRule) {
    // Wraps everything, decoration as well as matching, so that any failure surfaces through the
    // single catch at the end.
    try {
      // Decoration comes first, because matchExpr reads the mRule child from this decorated node.
      // The node's childInheritedAttributes table governs what that child receives.
      final DecoratedNode context = new PisWildcardMatchRule(mRule).decorate(originCtx);
      // This thunk and the one it returns only stage the work. Each is forced at once by the
      // eval() that closes it, and the staging lets the fallbacks be defined before the matches
      // that use them.
      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
        @Override
        public final Boolean eval() {
          // Lazily gets the decorated rule. It is forced exactly once, as the scrutinee of the
          // outermost match at the end of the next thunk.
          final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
            @Override
            public final DecoratedNode eval() {
              // Asks the decorated parent for its child in decorated form, which relies on
              // isChildDecorable answering true for i_mRule.
              return context.childDecorated(i_mRule);
            }
          });
          // matchFail1, defined in this thunk, is the end of every fallback chain below. A rule
          // that is not a PmatchRule_c reaches it directly, and every failed list test reaches it
          // through matchFail2.
          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
            @Override
            public final Boolean eval() {
              // When no rule shape matches, the error thunk is built but never forced; the result is false.
              final Thunk<Boolean> matchFail1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                @Override
                public final Boolean eval() {
                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                    @Override
                    public final Boolean eval() {
                      new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                        @Override
                        public final Boolean eval() {
                          return Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:417:6\n")));
                        }
                      });
                      return false;
                    }
                  }).eval();
                }
              });
              // Outer match on the rule itself. PatternLazy receives the context together with the
              // scrutinee and loops over the scrutinee, so it can retry on forwarded nodes.
              return new PatternLazy<DecoratedNode, Boolean>() {
                public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  // Each pass tests the current node's constructor. A match returns at once;
                  // otherwise the loop moves to the node's forward or gives up. A chain of
                  // forwards is therefore followed until a PmatchRule_c appears or a node without
                  // a forward is reached.
                  while(true) {
                    // A final copy is needed because the thunks below capture it, and Java inner
                    // classes may only capture effectively final locals. scrutineeIter itself is
                    // reassigned whenever the loop follows a forward.
                    final DecoratedNode scrutinee = scrutineeIter;
                    // The constructor test uses the undecorated node's class. Children are then
                    // taken from the decorated scrutinee, so that they come back already
                    // decorated.
                    Node scrutineeNode = scrutinee.getNode();
                    // PmatchRule_c is the only rule shape recognised. Its child 0 is the pattern
                    // list that all four inner tests examine.
                    if(scrutineeNode instanceof PmatchRule_c) {
                      // Lazily decorates the pattern list. Each of the four inner tests uses this
                      // same list as its starting scrutinee, so a failed test hands the following
                      // test an unchanged list.
                      final Thunk<DecoratedNode> pv1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                        @Override
                        public final DecoratedNode eval() {
                          return scrutinee.childDecorated(0);
                        }
                      });
                      @SuppressWarnings("unused")
                      final Thunk<TArrow_kwd> pv2 = new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() {
                        @Override
                        public final TArrow_kwd eval() {
                          return (TArrow_kwd) scrutinee.childAsIs(1);
                        }
                      });
                      final Thunk<DecoratedNode> pv3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                        @Override
                        public final DecoratedNode eval() {
                          return scrutinee.childDecorated(2);
                        }
                      });
                      // The four list tests run in the reverse order of their definitions. The
                      // match returned at the end of this thunk, the wildcard head, runs first.
                      // Its failure forces matchFail11, which tries the wildcard snoc; that
                      // failure leads to matchFail10 and the variable head, then to matchFail9 and
                      // the variable snoc, and finally to matchFail1.
                      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                        @Override
                        public final Boolean eval() {
                          // Fallback for the wildcard-head test. It defines its own fallback,
                          // matchFail10, first and then runs the wildcard-snoc test on the same
                          // pattern list.
                          final Thunk<Boolean> matchFail11 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                            @Override
                            public final Boolean eval() {
                              return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                @Override
                                public final Boolean eval() {
                                  // Fallback for the wildcard-snoc test. It defines matchFail9 and
                                  // then runs the variable-head test on pv1.
                                  final Thunk<Boolean> matchFail10 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                    @Override
                                    public final Boolean eval() {
                                      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                        @Override
                                        public final Boolean eval() {
                                          // Fallback for the variable-head test. It runs the
                                          // variable-snoc test, which is the last check before the
                                          // chain ends at false.
                                          final Thunk<Boolean> matchFail9 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                            @Override
                                            public final Boolean eval() {
                                              return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                @Override
                                                public final Boolean eval() {
                                                  // When the variable-snoc test fails, control goes
                                                  // straight on to matchFail1.
                                                  final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                    @Override
                                                    public final Boolean eval() {
                                                      return matchFail1.eval();
                                                    }
                                                  });
                                                  // Fourth test, on pv1. The list must be a
                                                  // PpatternList_snoc whose prefix, child 0, is a
                                                  // PpatternList_one holding a PvarPattern, and
                                                  // forwards are followed at every level.
                                                  return new PatternLazy<DecoratedNode, Boolean>() {
                                                    // The context parameter is the same decorated
                                                    // function node that the enclosing call passed down.
                                                    // Only the scrutinee changes from one nested match
                                                    // to the next.
                                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                                      while(true) {
                                                        final DecoratedNode scrutinee = scrutineeIter;
                                                        Node scrutineeNode = scrutinee.getNode();
                                                        // Child 0 of the snoc is the prefix list, and it
                                                        // becomes the next scrutinee. Children 1 and 2 are
                                                        // not inspected by this test, so whatever follows
                                                        // the prefix has no effect.
                                                        if(scrutineeNode instanceof PpatternList_snoc) {
                                                          final Thunk<DecoratedNode> pv4 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                            @Override
                                                            public final DecoratedNode eval() {
                                                              return scrutinee.childDecorated(0);
                                                            }
                                                          });
                                                          @SuppressWarnings("unused")
                                                          final Thunk<TComma_t> pv5 = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() {
                                                            @Override
                                                            public final TComma_t eval() {
                                                              return (TComma_t) scrutinee.childAsIs(1);
                                                            }
                                                          });
                                                          @SuppressWarnings("unused")
                                                          final Thunk<DecoratedNode> pv6 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                            @Override
                                                            public final DecoratedNode eval() {
                                                              return scrutinee.childDecorated(2);
                                                            }
                                                          });
                                                          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                            @Override
                                                            public final Boolean eval() {
                                                              // A prefix that is not a single-element list fails
                                                              // here. For example, a snoc whose prefix is itself a
                                                              // snoc ends in matchFail3, then matchFail2, then
                                                              // matchFail1, which gives false.
                                                              final Thunk<Boolean> matchFail3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                @Override
                                                                public final Boolean eval() {
                                                                  return matchFail2.eval();
                                                                }
                                                              });
                                                              // Matches the prefix list, and PpatternList_one is
                                                              // the only shape it accepts.
                                                              return new PatternLazy<DecoratedNode, Boolean>() {
                                                                public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                                                  while(true) {
                                                                    final DecoratedNode scrutinee = scrutineeIter;
                                                                    Node scrutineeNode = scrutinee.getNode();
                                                                    // Child 0 of PpatternList_one is the single pattern.
                                                                    // pv7 decorates it lazily, and it becomes the
                                                                    // scrutinee of the innermost test.
                                                                    if(scrutineeNode instanceof PpatternList_one) {
                                                                      final Thunk<DecoratedNode> pv7 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                        @Override
                                                                        public final DecoratedNode eval() {
                                                                          return scrutinee.childDecorated(0);
                                                                        }
                                                                      });
                                                                      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                        @Override
                                                                        public final Boolean eval() {
                                                                          final Thunk<Boolean> matchFail4 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                            @Override
                                                                            public final Boolean eval() {
                                                                              return matchFail3.eval();
                                                                            }
                                                                          });
                                                                          // Innermost test on this path: after following any
                                                                          // forwards, the lone pattern must be a PvarPattern.
                                                                          return new PatternLazy<DecoratedNode, Boolean>() {
                                                                            public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                                                              while(true) {
                                                                                final DecoratedNode scrutinee = scrutineeIter;
                                                                                Node scrutineeNode = scrutinee.getNode();
                                                                                // Reaching a PvarPattern settles the answer as true,
                                                                                // without inspecting that pattern's own child.
                                                                                if(scrutineeNode instanceof PvarPattern) {
                                                                                  @SuppressWarnings("unused")
                                                                                  final Thunk<DecoratedNode> pv8 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                    @Override
                                                                                    public final DecoratedNode eval() {
                                                                                      return scrutinee.childDecorated(0);
                                                                                    }
                                                                                  });
                                                                                  // Success path. Each nested thunk defines one more
                                                                                  // fallback wrapper and then forces the next level,
                                                                                  // and none of the fallbacks in the chain is forced,
                                                                                  // so this branch ends at the true below.
                                                                                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                    @Override
                                                                                    public final Boolean eval() {
                                                                                      final Thunk<Boolean> matchFail5 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                        @Override
                                                                                        public final Boolean eval() {
                                                                                          return matchFail4.eval();
                                                                                        }
                                                                                      });
                                                                                      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                        @Override
                                                                                        public final Boolean eval() {
                                                                                          final Thunk<Boolean> matchFail6 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                            @Override
                                                                                            public final Boolean eval() {
                                                                                              return matchFail5.eval();
                                                                                            }
                                                                                          });
                                                                                          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                            @Override
                                                                                            public final Boolean eval() {
                                                                                              final Thunk<Boolean> matchFail7 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                                @Override
                                                                                                public final Boolean eval() {
                                                                                                  return matchFail6.eval();
                                                                                                }
                                                                                              });
                                                                                              return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                                @Override
                                                                                                public final Boolean eval() {
                                                                                                  final Thunk<Boolean> matchFail8 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                                    @Override
                                                                                                    public final Boolean eval() {
                                                                                                      return matchFail7.eval();
                                                                                                    }
                                                                                                  });
                                                                                                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                                    @Override
                                                                                                    public final Boolean eval() {
                                                                                                      new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                                        @Override
                                                                                                        public final Boolean eval() {
                                                                                                          return matchFail8.eval();
                                                                                                        }
                                                                                                      });
                                                                                                      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                                        @Override
                                                                                                        public final Boolean eval() {
                                                                                                          new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                                            @Override
                                                                                                            public final DecoratedNode eval() {
                                                                                                              return pv3.eval();
                                                                                                            }
                                                                                                          });
                                                                                                          // Result for a snoc whose prefix is a single
                                                                                                          // variable pattern. No later test runs once this
                                                                                                          // value is returned.
                                                                                                          return true;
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
                                                                                // Not a PvarPattern: when the pattern node forwards,
                                                                                // the loop retries with the forward, so a pattern
                                                                                // that forwards to a variable pattern still gives
                                                                                // true.
                                                                                if(scrutinee.getNode().hasForward()) {
                                                                                  scrutineeIter = scrutinee.forward();
                                                                                } else {
                                                                                  // No forward left. matchFail4 passes through to
                                                                                  // matchFail3, matchFail2 and finally matchFail1.
                                                                                  return matchFail4.eval();
                                                                                }
                                                                              }
                                                                            }
                                                                          }.eval(context, pv7.eval());
                                                                        }
                                                                      }).eval();
                                                                    }
                                                                    // The prefix was not a PpatternList_one. A
                                                                    // forwarding prefix is retried on its forward before
                                                                    // this test gives up.
                                                                    if(scrutinee.getNode().hasForward()) {
                                                                      scrutineeIter = scrutinee.forward();
                                                                    } else {
                                                                      // The prefix fails for good: matchFail3 leads to
                                                                      // matchFail2, and from there to false.
                                                                      return matchFail3.eval();
                                                                    }
                                                                  }
                                                                }
                                                              }.eval(context, pv4.eval());
                                                            }
                                                          }).eval();
                                                        }
                                                        // The list was not a snoc, so the loop retries on
                                                        // its forward if it has one.
                                                        if(scrutinee.getNode().hasForward()) {
                                                          scrutineeIter = scrutinee.forward();
                                                        } else {
                                                          // No snoc shape was reached. matchFail2 forces
                                                          // matchFail1, and the whole call answers false.
                                                          return matchFail2.eval();
                                                        }
                                                      }
                                                    }
                                                  }.eval(context, pv1.eval());
                                                }
                                              }).eval();
                                            }
                                          });
                                          // Third test, on pv1: a PpatternList_more or a
                                          // PpatternList_one whose first pattern is a PvarPattern.
                                          // Both shapes are tried against the same node before any
                                          // forward is followed.
                                          return new PatternLazy<DecoratedNode, Boolean>() {
                                            public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                              while(true) {
                                                final DecoratedNode scrutinee = scrutineeIter;
                                                Node scrutineeNode = scrutinee.getNode();
                                                // For PpatternList_more, child 0 is the first
                                                // pattern and is checked below. Children 1 and 2 are
                                                // not inspected, so the rest of the list plays no
                                                // part.
                                                if(scrutineeNode instanceof PpatternList_more) {
                                                  final Thunk<DecoratedNode> pv9 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                      return scrutinee.childDecorated(0);
                                                    }
                                                  });
                                                  @SuppressWarnings("unused")
                                                  final Thunk<TComma_t> pv10 = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() {
                                                    @Override
                                                    public final TComma_t eval() {
                                                      return (TComma_t) scrutinee.childAsIs(1);
                                                    }
                                                  });
                                                  @SuppressWarnings("unused")
                                                  final Thunk<DecoratedNode> pv11 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                      return scrutinee.childDecorated(2);
                                                    }
                                                  });
                                                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                    @Override
                                                    public final Boolean eval() {
                                                      // Once the list is known to be a PpatternList_more,
                                                      // a head that is not a variable goes to matchFail9,
                                                      // the snoc-variable test. The PpatternList_one check
                                                      // in the same loop is not tried, because this branch
                                                      // has already returned.
                                                      final Thunk<Boolean> matchFail12 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                        @Override
                                                        public final Boolean eval() {
                                                          return matchFail9.eval();
                                                        }
                                                      });
                                                      // Tests the head pattern, following its forwards
                                                      // until a PvarPattern appears or no forward is left.
                                                      return new PatternLazy<DecoratedNode, Boolean>() {
                                                        public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                                          while(true) {
                                                            final DecoratedNode scrutinee = scrutineeIter;
                                                            Node scrutineeNode = scrutinee.getNode();
                                                            // A PvarPattern head gives true whatever the later
                                                            // elements are. For example, a PpatternList_more
                                                            // whose head is a variable returns true even when
                                                            // the element after it is a wildcard.
                                                            if(scrutineeNode instanceof PvarPattern) {
                                                              @SuppressWarnings("unused")
                                                              final Thunk<DecoratedNode> pv12 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                @Override
                                                                public final DecoratedNode eval() {
                                                                  return scrutinee.childDecorated(0);
                                                                }
                                                              });
                                                              // Success path with the same shape as the others:
                                                              // each level adds an unforced fallback wrapper and
                                                              // forces the next level, down to the true below.
                                                              return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                @Override
                                                                public final Boolean eval() {
                                                                  final Thunk<Boolean> matchFail13 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                    @Override
                                                                    public final Boolean eval() {
                                                                      return matchFail12.eval();
                                                                    }
                                                                  });
                                                                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                    @Override
                                                                    public final Boolean eval() {
                                                                      final Thunk<Boolean> matchFail14 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                        @Override
                                                                        public final Boolean eval() {
                                                                          return matchFail13.eval();
                                                                        }
                                                                      });
                                                                      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                        @Override
                                                                        public final Boolean eval() {
                                                                          final Thunk<Boolean> matchFail15 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                            @Override
                                                                            public final Boolean eval() {
                                                                              return matchFail14.eval();
                                                                            }
                                                                          });
                                                                          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                            @Override
                                                                            public final Boolean eval() {
                                                                              final Thunk<Boolean> matchFail16 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                @Override
                                                                                public final Boolean eval() {
                                                                                  return matchFail15.eval();
                                                                                }
                                                                              });
                                                                              return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                @Override
                                                                                public final Boolean eval() {
                                                                                  new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                    @Override
                                                                                    public final Boolean eval() {
                                                                                      return matchFail16.eval();
                                                                                    }
                                                                                  });
                                                                                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                    @Override
                                                                                    public final Boolean eval() {
                                                                                      new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                        @Override
                                                                                        public final DecoratedNode eval() {
                                                                                          return pv3.eval();
                                                                                        }
                                                                                      });
                                                                                      // Result for a PpatternList_more headed by a
                                                                                      // variable pattern.
                                                                                      return true;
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
                                                            // A head that is not a PvarPattern but has a forward
                                                            // is retried on that forward.
                                                            if(scrutinee.getNode().hasForward()) {
                                                              scrutineeIter = scrutinee.forward();
                                                            } else {
                                                              // No forward: matchFail12 hands control to
                                                              // matchFail9, the snoc-variable test.
                                                              return matchFail12.eval();
                                                            }
                                                          }
                                                        }
                                                      }.eval(context, pv9.eval());
                                                    }
                                                  }).eval();
                                                }
                                                // Reached only when the list node is not a
                                                // PpatternList_more. A single-element list is judged
                                                // the same way as the head of a longer list.
                                                if(scrutineeNode instanceof PpatternList_one) {
                                                  final Thunk<DecoratedNode> pv13 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                      return scrutinee.childDecorated(0);
                                                    }
                                                  });
                                                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                    @Override
                                                    public final Boolean eval() {
                                                      // This also falls back to matchFail9, so both shapes
                                                      // in this test share the same next test.
                                                      final Thunk<Boolean> matchFail17 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                        @Override
                                                        public final Boolean eval() {
                                                          return matchFail9.eval();
                                                        }
                                                      });
                                                      // Tests the lone pattern of a single-element list,
                                                      // following forwards.
                                                      return new PatternLazy<DecoratedNode, Boolean>() {
                                                        public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                                          while(true) {
                                                            final DecoratedNode scrutinee = scrutineeIter;
                                                            Node scrutineeNode = scrutinee.getNode();
                                                            // A lone PvarPattern returns true, and its child is
                                                            // not inspected.
                                                            if(scrutineeNode instanceof PvarPattern) {
                                                              @SuppressWarnings("unused")
                                                              final Thunk<DecoratedNode> pv14 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                @Override
                                                                public final DecoratedNode eval() {
                                                                  return scrutinee.childDecorated(0);
                                                                }
                                                              });
                                                              // Success path: matchFail18 and matchFail19 are
                                                              // defined but not forced, and the chain ends at
                                                              // true.
                                                              return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                @Override
                                                                public final Boolean eval() {
                                                                  final Thunk<Boolean> matchFail18 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                    @Override
                                                                    public final Boolean eval() {
                                                                      return matchFail17.eval();
                                                                    }
                                                                  });
                                                                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                    @Override
                                                                    public final Boolean eval() {
                                                                      final Thunk<Boolean> matchFail19 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                        @Override
                                                                        public final Boolean eval() {
                                                                          return matchFail18.eval();
                                                                        }
                                                                      });
                                                                      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                        @Override
                                                                        public final Boolean eval() {
                                                                          new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                            @Override
                                                                            public final Boolean eval() {
                                                                              return matchFail19.eval();
                                                                            }
                                                                          });
                                                                          // Result for a PpatternList_one holding a variable
                                                                          // pattern.
                                                                          return true;
                                                                        }
                                                                      }).eval();
                                                                    }
                                                                  }).eval();
                                                                }
                                                              }).eval();
                                                            }
                                                            // Not a variable pattern: retry on its forward if
                                                            // one exists.
                                                            if(scrutinee.getNode().hasForward()) {
                                                              scrutineeIter = scrutinee.forward();
                                                            } else {
                                                              // No forward left. matchFail17 leads to matchFail9
                                                              // and so to the snoc-variable test.
                                                              return matchFail17.eval();
                                                            }
                                                          }
                                                        }
                                                      }.eval(context, pv13.eval());
                                                    }
                                                  }).eval();
                                                }
                                                // The list was neither a PpatternList_more nor a
                                                // PpatternList_one. When it forwards, both shapes
                                                // are tested again on the forward.
                                                if(scrutinee.getNode().hasForward()) {
                                                  scrutineeIter = scrutinee.forward();
                                                } else {
                                                  // Neither shape was reached, so control goes on to
                                                  // the snoc-variable test through matchFail9.
                                                  return matchFail9.eval();
                                                }
                                              }
                                            }
                                          }.eval(context, pv1.eval());
                                        }
                                      }).eval();
                                    }
                                  });
                                  // Second test, on pv1: a PpatternList_snoc whose prefix is a
                                  // PpatternList_one holding a PwildcPattern. It mirrors the
                                  // fourth test, with the wildcard constructor in place of the
                                  // variable one.
                                  return new PatternLazy<DecoratedNode, Boolean>() {
                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                      while(true) {
                                        final DecoratedNode scrutinee = scrutineeIter;
                                        Node scrutineeNode = scrutinee.getNode();
                                        // Only child 0, the prefix list, feeds the next match.
                                        // Whatever follows the prefix does not affect this test.
                                        if(scrutineeNode instanceof PpatternList_snoc) {
                                          final Thunk<DecoratedNode> pv15 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                            @Override
                                            public final DecoratedNode eval() {
                                              return scrutinee.childDecorated(0);
                                            }
                                          });
                                          @SuppressWarnings("unused")
                                          final Thunk<TComma_t> pv16 = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() {
                                            @Override
                                            public final TComma_t eval() {
                                              return (TComma_t) scrutinee.childAsIs(1);
                                            }
                                          });
                                          @SuppressWarnings("unused")
                                          final Thunk<DecoratedNode> pv17 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                            @Override
                                            public final DecoratedNode eval() {
                                              return scrutinee.childDecorated(2);
                                            }
                                          });
                                          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                            @Override
                                            public final Boolean eval() {
                                              // A failing prefix goes to matchFail10, the
                                              // variable-head test.
                                              final Thunk<Boolean> matchFail20 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                @Override
                                                public final Boolean eval() {
                                                  return matchFail10.eval();
                                                }
                                              });
                                              // Matches the prefix, which must hold exactly one
                                              // pattern.
                                              return new PatternLazy<DecoratedNode, Boolean>() {
                                                public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                                  while(true) {
                                                    final DecoratedNode scrutinee = scrutineeIter;
                                                    Node scrutineeNode = scrutinee.getNode();
                                                    // The prefix must be a single-element list. A longer
                                                    // prefix fails here once its forwards run out.
                                                    if(scrutineeNode instanceof PpatternList_one) {
                                                      final Thunk<DecoratedNode> pv18 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                        @Override
                                                        public final DecoratedNode eval() {
                                                          return scrutinee.childDecorated(0);
                                                        }
                                                      });
                                                      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                        @Override
                                                        public final Boolean eval() {
                                                          // A lone pattern that is not a wildcard falls back
                                                          // through matchFail20 to matchFail10.
                                                          final Thunk<Boolean> matchFail21 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                            @Override
                                                            public final Boolean eval() {
                                                              return matchFail20.eval();
                                                            }
                                                          });
                                                          // Checks the lone prefix pattern against
                                                          // PwildcPattern, following forwards.
                                                          return new PatternLazy<DecoratedNode, Boolean>() {
                                                            public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                                              while(true) {
                                                                final DecoratedNode scrutinee = scrutineeIter;
                                                                Node scrutineeNode = scrutinee.getNode();
                                                                // The wildcard's child 0 is its underscore token,
                                                                // which is taken as-is and never examined, so any
                                                                // wildcard node counts.
                                                                if(scrutineeNode instanceof PwildcPattern) {
                                                                  @SuppressWarnings("unused")
                                                                  final Thunk<TUnderScore_t> pv19 = new Thunk<TUnderScore_t>(new Thunk.Evaluable<TUnderScore_t>() {
                                                                    @Override
                                                                    public final TUnderScore_t eval() {
                                                                      return (TUnderScore_t) scrutinee.childAsIs(0);
                                                                    }
                                                                  });
                                                                  // Success path: the wrappers define matchFail22
                                                                  // through matchFail25 without forcing any of them,
                                                                  // and the chain ends at true.
                                                                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                    @Override
                                                                    public final Boolean eval() {
                                                                      final Thunk<Boolean> matchFail22 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                        @Override
                                                                        public final Boolean eval() {
                                                                          return matchFail21.eval();
                                                                        }
                                                                      });
                                                                      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                        @Override
                                                                        public final Boolean eval() {
                                                                          final Thunk<Boolean> matchFail23 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                            @Override
                                                                            public final Boolean eval() {
                                                                              return matchFail22.eval();
                                                                            }
                                                                          });
                                                                          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                            @Override
                                                                            public final Boolean eval() {
                                                                              final Thunk<Boolean> matchFail24 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                @Override
                                                                                public final Boolean eval() {
                                                                                  return matchFail23.eval();
                                                                                }
                                                                              });
                                                                              return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                @Override
                                                                                public final Boolean eval() {
                                                                                  final Thunk<Boolean> matchFail25 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                    @Override
                                                                                    public final Boolean eval() {
                                                                                      return matchFail24.eval();
                                                                                    }
                                                                                  });
                                                                                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                    @Override
                                                                                    public final Boolean eval() {
                                                                                      new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                        @Override
                                                                                        public final Boolean eval() {
                                                                                          return matchFail25.eval();
                                                                                        }
                                                                                      });
                                                                                      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                        @Override
                                                                                        public final Boolean eval() {
                                                                                          new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                            @Override
                                                                                            public final DecoratedNode eval() {
                                                                                              return pv3.eval();
                                                                                            }
                                                                                          });
                                                                                          // Result for a snoc whose single-element prefix is a
                                                                                          // wildcard.
                                                                                          return true;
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
                                                                // Not a wildcard: retry on a forward, otherwise
                                                                // fail. Trace for a snoc over a one-element prefix
                                                                // holding a variable: the first test sees neither
                                                                // PpatternList_more nor PpatternList_one and goes to
                                                                // matchFail11. This test reaches the variable, fails
                                                                // via matchFail21, 20 and 10, the third test again
                                                                // sees no matching shape, and the fourth test
                                                                // returns true.
                                                                if(scrutinee.getNode().hasForward()) {
                                                                  scrutineeIter = scrutinee.forward();
                                                                } else {
                                                                  // No forward: matchFail21 leads to matchFail20 and
                                                                  // then to the variable-head test.
                                                                  return matchFail21.eval();
                                                                }
                                                              }
                                                            }
                                                          }.eval(context, pv18.eval());
                                                        }
                                                      }).eval();
                                                    }
                                                    // The prefix was not a PpatternList_one, so the loop
                                                    // follows its forward if it has one.
                                                    if(scrutinee.getNode().hasForward()) {
                                                      scrutineeIter = scrutinee.forward();
                                                    } else {
                                                      // The prefix fails, and matchFail20 moves on to
                                                      // matchFail10.
                                                      return matchFail20.eval();
                                                    }
                                                  }
                                                }
                                              }.eval(context, pv15.eval());
                                            }
                                          }).eval();
                                        }
                                        // The list was not a snoc, so the loop tries its forward.
                                        if(scrutinee.getNode().hasForward()) {
                                          scrutineeIter = scrutinee.forward();
                                        } else {
                                          // No snoc shape: matchFail10 starts the variable-head
                                          // test on the same pattern list.
                                          return matchFail10.eval();
                                        }
                                      }
                                    }
                                  }.eval(context, pv1.eval());
                                }
                              }).eval();
                            }
                          });
                          // First test, on pv1: a PpatternList_more or a PpatternList_one whose
                          // first pattern is a PwildcPattern. For example, a single-element list
                          // holding a wildcard returns true here without reaching any fallback.
                          return new PatternLazy<DecoratedNode, Boolean>() {
                            public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                              while(true) {
                                final DecoratedNode scrutinee = scrutineeIter;
                                Node scrutineeNode = scrutinee.getNode();
                                // A PpatternList_more is judged by its head alone. Child 0 is the
                                // next scrutinee, and children 1 and 2 are not inspected.
                                if(scrutineeNode instanceof PpatternList_more) {
                                  final Thunk<DecoratedNode> pv20 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                      return scrutinee.childDecorated(0);
                                    }
                                  });
                                  @SuppressWarnings("unused")
                                  final Thunk<TComma_t> pv21 = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() {
                                    @Override
                                    public final TComma_t eval() {
                                      return (TComma_t) scrutinee.childAsIs(1);
                                    }
                                  });
                                  @SuppressWarnings("unused")
                                  final Thunk<DecoratedNode> pv22 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                      return scrutinee.childDecorated(2);
                                    }
                                  });
                                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                    @Override
                                    public final Boolean eval() {
                                      // A head that is not a wildcard falls to matchFail11 and the
                                      // snoc-wildcard test, skipping the PpatternList_one check
                                      // below.
                                      final Thunk<Boolean> matchFail26 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                        @Override
                                        public final Boolean eval() {
                                          return matchFail11.eval();
                                        }
                                      });
                                      // Tests the head pattern, following forwards.
                                      return new PatternLazy<DecoratedNode, Boolean>() {
                                        public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                          while(true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            // A wildcard head returns true regardless of what the
                                            // other elements are.
                                            if(scrutineeNode instanceof PwildcPattern) {
                                              @SuppressWarnings("unused")
                                              final Thunk<TUnderScore_t> pv23 = new Thunk<TUnderScore_t>(new Thunk.Evaluable<TUnderScore_t>() {
                                                @Override
                                                public final TUnderScore_t eval() {
                                                  return (TUnderScore_t) scrutinee.childAsIs(0);
                                                }
                                              });
                                              // Success path: matchFail27 through matchFail30 are
                                              // only defined, and the nested thunks end at true.
                                              return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                @Override
                                                public final Boolean eval() {
                                                  final Thunk<Boolean> matchFail27 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                    @Override
                                                    public final Boolean eval() {
                                                      return matchFail26.eval();
                                                    }
                                                  });
                                                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                    @Override
                                                    public final Boolean eval() {
                                                      final Thunk<Boolean> matchFail28 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                        @Override
                                                        public final Boolean eval() {
                                                          return matchFail27.eval();
                                                        }
                                                      });
                                                      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                        @Override
                                                        public final Boolean eval() {
                                                          final Thunk<Boolean> matchFail29 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                            @Override
                                                            public final Boolean eval() {
                                                              return matchFail28.eval();
                                                            }
                                                          });
                                                          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                            @Override
                                                            public final Boolean eval() {
                                                              final Thunk<Boolean> matchFail30 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                @Override
                                                                public final Boolean eval() {
                                                                  return matchFail29.eval();
                                                                }
                                                              });
                                                              return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                @Override
                                                                public final Boolean eval() {
                                                                  new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                    @Override
                                                                    public final Boolean eval() {
                                                                      return matchFail30.eval();
                                                                    }
                                                                  });
                                                                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                    @Override
                                                                    public final Boolean eval() {
                                                                      new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                        @Override
                                                                        public final DecoratedNode eval() {
                                                                          return pv3.eval();
                                                                        }
                                                                      });
                                                                      // Result for a PpatternList_more headed by a
                                                                      // wildcard.
                                                                      return true;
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
                                            // A head that is not a wildcard but has a forward is
                                            // retried on the forward.
                                            if(scrutinee.getNode().hasForward()) {
                                              scrutineeIter = scrutinee.forward();
                                            } else {
                                              // No forward: matchFail26 forces matchFail11, which
                                              // runs the second test.
                                              return matchFail26.eval();
                                            }
                                          }
                                        }
                                      }.eval(context, pv20.eval());
                                    }
                                  }).eval();
                                }
                                // Tried only when the list is not a PpatternList_more. Its lone
                                // pattern must then be a wildcard.
                                if(scrutineeNode instanceof PpatternList_one) {
                                  final Thunk<DecoratedNode> pv24 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                      return scrutinee.childDecorated(0);
                                    }
                                  });
                                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                    @Override
                                    public final Boolean eval() {
                                      // Failure here also goes to matchFail11, the same next test
                                      // as in the PpatternList_more case.
                                      final Thunk<Boolean> matchFail31 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                        @Override
                                        public final Boolean eval() {
                                          return matchFail11.eval();
                                        }
                                      });
                                      // Tests the single pattern, following forwards.
                                      return new PatternLazy<DecoratedNode, Boolean>() {
                                        public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                          while(true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            Node scrutineeNode = scrutinee.getNode();
                                            // A lone PwildcPattern gives true, and its token is
                                            // not examined.
                                            if(scrutineeNode instanceof PwildcPattern) {
                                              @SuppressWarnings("unused")
                                              final Thunk<TUnderScore_t> pv25 = new Thunk<TUnderScore_t>(new Thunk.Evaluable<TUnderScore_t>() {
                                                @Override
                                                public final TUnderScore_t eval() {
                                                  return (TUnderScore_t) scrutinee.childAsIs(0);
                                                }
                                              });
                                              // Success path: matchFail32 and matchFail33 are
                                              // defined but not forced, and the chain ends at
                                              // true.
                                              return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                @Override
                                                public final Boolean eval() {
                                                  final Thunk<Boolean> matchFail32 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                    @Override
                                                    public final Boolean eval() {
                                                      return matchFail31.eval();
                                                    }
                                                  });
                                                  return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                    @Override
                                                    public final Boolean eval() {
                                                      final Thunk<Boolean> matchFail33 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                        @Override
                                                        public final Boolean eval() {
                                                          return matchFail32.eval();
                                                        }
                                                      });
                                                      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                        @Override
                                                        public final Boolean eval() {
                                                          new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                            @Override
                                                            public final Boolean eval() {
                                                              return matchFail33.eval();
                                                            }
                                                          });
                                                          // Result for a PpatternList_one holding a wildcard.
                                                          return true;
                                                        }
                                                      }).eval();
                                                    }
                                                  }).eval();
                                                }
                                              }).eval();
                                            }
                                            // Not a wildcard: retry on its forward if one exists.
                                            if(scrutinee.getNode().hasForward()) {
                                              scrutineeIter = scrutinee.forward();
                                            } else {
                                              // No forward: matchFail31 forces matchFail11 and
                                              // moves on to the snoc-wildcard test.
                                              return matchFail31.eval();
                                            }
                                          }
                                        }
                                      }.eval(context, pv24.eval());
                                    }
                                  }).eval();
                                }
                                // Neither PpatternList_more nor PpatternList_one: when the list
                                // forwards, both shapes are retested on the forward.
                                if(scrutinee.getNode().hasForward()) {
                                  scrutineeIter = scrutinee.forward();
                                } else {
                                  // Neither shape reached, so matchFail11 starts the second test
                                  // on the original pattern list.
                                  return matchFail11.eval();
                                }
                              }
                            }
                          }.eval(context, pv1.eval());
                        }
                      }).eval();
                    }
                    // The rule is not a PmatchRule_c, so the loop follows its forward if it has
                    // one.
                    if(scrutinee.getNode().hasForward()) {
                      scrutineeIter = scrutinee.forward();
                    } else {
                      // A rule that never reaches PmatchRule_c skips all four list tests and goes
                      // directly to matchFail1.
                      return matchFail1.eval();
                    }
                  }
                }
              }.eval(context, matchExpr.eval());
            }
          }).eval();
        }
      }).eval();
    } catch (Throwable t) {
      // Every Throwable raised during decoration or matching is rethrown inside a TraceException
      // that names this function, with the original passed along, so nested failures show which
      // call was being evaluated.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:isWildcardMatchRule", t);
    }
  }
}
