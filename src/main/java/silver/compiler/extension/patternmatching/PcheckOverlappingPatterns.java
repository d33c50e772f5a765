/*
 * Computes the message list for checkOverlappingPatterns from a list of expressions es and a list
 * of match rules ml. invoke wraps both arguments in a node of this class and decorates it so that
 * its children and locals can be read through the decorated context, then matches on ml. An empty
 * ml yields no messages. A leading rule that is a PmatchRule, or that forwards to one, with an
 * empty pattern list yields the errors local. Every other case falls into a shared failure chain
 * that chooses the allConCase, allVarCase or mixedCase local after testing es, varRules and
 * prodRules in that order. Factory runs the same logic from an argument array.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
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

import silver.core.NMaybe;
import silver.core.Perror;
import silver.core.Pnull;

/**
 * Node form of the function, with two undecorated children and a set of locals whose tables below
 * are allocated with one slot per local and left empty within this class.
 */
public final class PcheckOverlappingPatterns extends FunctionNode {
  /**
   * Child indices used by every switch below: 0 is the expression list es and 1 is the rule list
   * ml.
   */
  public static final int i_es = 0;
  public static final int i_ml = 1;
  /**
   * Local count, taken from Init; it sizes every local table and bounds the index accepted by each
   * local accessor.
   */
  public static final int num_local_attrs =
    Init.count_local__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns;
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * One row per child; the rows start null and getChildInheritedAttributes hands them back
   * unchanged.
   */
  public static final Lazy[][] childInheritedAttributes =
    new Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes =
    new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * Each field holds the argument as passed, possibly unevaluated, until the first getChild_ call
   * replaces it with the demanded ConsCell.
   */
  private Object es;
  private Object ml;

  public PcheckOverlappingPatterns(final Object p0, final Object p1) {
    super();
    this.es = p0;
    this.ml = p1;
  }

  public final ConsCell getChild_es() {
    // Util.demand forces the value, and writing it back into the field means later calls return
    // the same list without forcing it again.
    final ConsCell undecoratedResult = ((ConsCell)(Util.demand(es))); es = undecoratedResult;
    return undecoratedResult;
  }

  public final ConsCell getChild_ml() {
    final ConsCell undecoratedResult = ((ConsCell)(Util.demand(ml))); ml = undecoratedResult;
    return undecoratedResult;
  }
  @Override
  public java.lang.String getNameOfChild(final int i) {
    switch(i) {
      case i_es: return "es";
      case i_ml: return "ml";
      default: return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int i) {
    switch(i) {
      case i_es: return false;
      case i_ml: return false;
      default: return false;
    }
  }

  @Override
  public Object getChild(final int i) {
    switch(i) {
      case i_es: return getChild_es();
      case i_ml: return getChild_ml();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case i_es: return es;
      case i_ml: return ml;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int i) {
    // No child has a decoration site, so every index gives null.
    switch(i) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public boolean isLocalDecorable(final int i) {
    return localDecorable[i];
  }

  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  @Override
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final java.lang.String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  @Override
  public java.lang.String getName() {
    return "silver:compiler:extension:patternmatching:checkOverlappingPatterns";
  }

  /**
   * Any Throwable raised while matching or forcing a local is rethrown as a TraceException
   * carrying this function's name.
   */
  public static final ConsCell invoke(final OriginContext originCtx, final Object p0, final Object p1) {
    try {
      final DecoratedNode context = new PcheckOverlappingPatterns(p0, p1).decorate(originCtx);
      // Reads child 1, the rule list ml, as-is from the decorated node; it is forced once, just
      // before matching starts.
      final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
          return ((ConsCell)(context.childAsIs(1)));
        }
      });
      // Shared fall-through result, used whenever the leading rule does not fit the empty-pattern
      // case.
      final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
          final Thunk<ConsCell> matchFail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                public final ConsCell eval() {
                  return ((ConsCell)(Util.uncheckedCast(Perror.invoke(originCtx,new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:493:4\n")))));
                }
              });
              // Order matters: an empty es wins over everything else. Otherwise an empty varRules
              // gives allConCase, then an empty prodRules gives allVarCase, and only when both are
              // non-empty is mixedCase returned.
              if(Pnull.invoke(originCtx, context.childAsIsLazy(0))) {
                return ConsCell.nil;
              } else {
                if(Pnull.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_465_8_varRules__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns))) {
                  return ((ConsCell)(context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_471_8_allConCase__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns)));
                } else {
                  if(Pnull.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_466_8_prodRules__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns))) {
                    return ((ConsCell)(context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_481_8_allVarCase__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns)));
                  } else {
                    return ((ConsCell)(context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_488_8_mixedCase__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns)));
                  }
                }
              }
            }
          });
          return matchFail1.eval();
        }
      });
      final ConsCell scrutIterExpr = matchExpr.eval();
      return new PatternLazy<ConsCell,ConsCell>() {
        public final ConsCell eval(final DecoratedNode context, final ConsCell scrutIter) {
          final ConsCell scrutinee = scrutIter;
          // Non-empty ml: only the head rule is examined. The tail thunk below is built but never
          // forced.
          if(!scrutIter.nil()) {
            final Thunk<NAbstractMatchRule> tmpPv = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
              public final NAbstractMatchRule eval() {
                return ((NAbstractMatchRule)(scrutinee.head()));
              }
            });
            new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                return ((ConsCell)(scrutinee.tail()));
              }
            });
            {
              // Extra indirection so that every inner failure path ends in the same matchFail
              // result.
              final Thunk<ConsCell> matchFail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                public final ConsCell eval() {
                  return matchFail.eval();
                }
              });
              // Matches the decorated head rule. A PmatchRule is taken apart; any other node is
              // followed through its forward chain until a PmatchRule or a node with no forward is
              // reached.
              final PatternLazy<DecoratedNode,ConsCell> matchTail = new PatternLazy<DecoratedNode,ConsCell>() {
                public final ConsCell eval(final DecoratedNode context, final DecoratedNode scrutIter) {
                  final DecoratedNode scrutinee = scrutIter;
                  if(scrutinee.getNode() instanceof PmatchRule) {
                    // Child 0 is the rule's pattern list, child 1 a Maybe and child 2 the
                    // decorated expression; only the pattern list is tested below.
                    final Thunk<ConsCell> pvChildren = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        return ((ConsCell)(scrutinee.childAsIs(0)));
                      }
                    });
                    final Thunk<NMaybe> pvMaybe = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                      public final NMaybe eval() {
                        return ((NMaybe)(scrutinee.childAsIs(1)));
                      }
                    });
                    final Thunk<DecoratedNode> pvExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                      public final DecoratedNode eval() {
                        return scrutinee.childDecorated(2);
                      }
                    });
                    new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                      public final NMaybe eval() {
                        return pvMaybe.eval();
                      }
                    });
                    new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                      public final DecoratedNode eval() {
                        return pvExpr.eval();
                      }
                    });
                    {
                      final Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                        public final ConsCell eval() {
                          return matchFail1.eval();
                        }
                      });
                      // A leading rule whose pattern list is empty yields the overlap errors
                      final PatternLazy<ConsCell,ConsCell> matchChildren = new PatternLazy<ConsCell,ConsCell>() {
                        public final ConsCell eval(final DecoratedNode context, final ConsCell scrutIter) {
                          final ConsCell scrutinee = scrutIter;
                          if(scrutinee.nil()) {
                            return ((ConsCell)(context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_453_8_errors__ON__silver_compiler_extension_patternmatching_checkOverlappingPatterns)));
                          }
                          // A non-empty pattern list gives no direct answer and falls back to the
                          // es, varRules and prodRules tests.
                          return matchFail2.eval();
                        }
                      };
                      return matchChildren.eval(context, pvChildren.eval());
                    }
                  } else {
                    // A node with no forward cannot reach a PmatchRule, so the failure chain
                    // decides the result.
                    if(!scrutIter.getNode().hasForward()) {
                      return matchFail1.eval();
                    } else {
                      // Recursion on the forwarded node. For example, a rule that forwards once to
                      // a PmatchRule with no patterns ends in the errors local.
                      return eval(context, ((DecoratedNode)(scrutIter.forward())));
                    }
                  }
                }
              };
              // The head rule is decorated with this function's context as parent and with no
              // inherited attributes, then handed to matchTail.
              return matchTail.eval(context, ((Decorable)(tmpPv.eval())).decorate(context, (Lazy[]) null, (Lazy) null));
            }
          } else {
            // Empty ml: the result is an empty list, and neither es nor any local is consulted.
            if(scrutinee.nil()) {
              return ConsCell.nil;
            } else {
              return matchFail.eval();
            }
          }
        }
      }.eval(context, scrutIterExpr);
    }
    catch (Throwable t) { throw new TraceException("Error while evaluating function " + "silver:compiler:extension:patternmatching:checkOverlappingPatterns", t); }
  }


  /**
   * Shared factory instance, so callers can reach this function through the generic NodeFactory
   * interface.
   */
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    /**
     * Children are positional, with index 0 as es and index 1 as ml. Named arguments are ignored,
     * and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PcheckOverlappingPatterns.invoke(originCtx, children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Describes a two-argument function taking a list of Expr and a list of AbstractMatchRule
      // and returning a list of Message. It is built by applying the function type to each
      // argument type and then to the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")));
    }
    public final String toString() {
      return "silver:compiler:extension:patternmatching:checkOverlappingPatterns";
    }
  }

}
