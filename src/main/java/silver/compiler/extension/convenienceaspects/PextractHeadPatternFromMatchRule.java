/*
 * Extracts the leading pattern from a pattern-matching rule by finding which of three rule
 * productions the argument is, then handing that rule's pattern list to
 * PextractHeadPatternFromPatternList. The class is a one-child function node: the static invoke
 * wraps the argument in a node, decorates it, and dispatches on the decorated child's production.
 * Each instance keeps only its lazily held child, while the attribute tables are static and shared
 * by every instance. If no production matches, the match follows forwarding and retries until it
 * matches or a node has no forward, which triggers the failure error.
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

import silver.compiler.extension.patternmatching.NMatchRule;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c;
import silver.compiler.extension.patternmatching.PmatchRuleWhen_c;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TMatches_kwd;
import silver.compiler.extension.patternmatching.TWhen_kwd;
import silver.core.Perror;

/**
 * The one child sits at index i_mRule; the accessor methods below route each index query either to
 * that child or to the shared static tables.
 */
public final class PextractHeadPatternFromMatchRule extends FunctionNode {
  public static final int i_mRule = 0;
  /**
   * Every local-attribute table below is sized by this count, so all of them share one index
   * space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractHeadPatternFromMatchRule;
  public static final String[] occurs_local = new String [num_local_attrs];
  /**
   * Has one row, for the single child; that row is filled in the static block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final boolean[] localDecorable = new boolean [num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy [num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
  /**
   * Has one entry per child; the -1 is the value for the only child.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int [num_local_attrs];
  
  /**
   * Starts as whatever the caller passed, possibly an unevaluated thunk, and is replaced by the
   * forced NMatchRule on first access through getChild_mRule.
   */
  private Object child_mRule;
  public static final NodeFactory<NPattern> factory;
  
  static {
    // Sized to the rule nonterminal's inherited-attribute count, so a slot exists for each
    // inherited attribute the child can receive.
    childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
    factory = new Factory();
  }
  
  public final NMatchRule getChild_mRule() {
    NMatchRule forwardProd;
    // Forcing happens here; writing the result back into the field means later calls return the
    // cached NMatchRule without evaluating the thunk again.
    forwardProd = (NMatchRule)Util.demand(child_mRule);
    child_mRule = forwardProd;
    return forwardProd;
  }
  
  /**
   * Construction stores the argument as is; it is not forced until the child is read.
   */
  public PextractHeadPatternFromMatchRule(Object c_mRule) {
    super();
    this.child_mRule = c_mRule;
    
  }
  
  /**
   * Only index 0 is named; any other index returns null, and the other child queries below give
   * null or false in the same way.
   */
  public String getNameOfChild(int i) {
  switch(i) {
  case i_mRule: return "mRule";
  default: return null;
  }
  }
  
  public boolean isChildDecorable(int i) {
  switch(i) {
  case i_mRule: return true;
  default: return false;
  }
  }
  
  public Object getChild(int i){
    switch(i) {
    // Returns the forced child, whereas getChildLazy returns the raw field, which may still be a
    // thunk if the child was never read.
    case i_mRule: return getChild_mRule();
    default: return null;
    }
  }
  
  public Object getChildLazy(int i){
    switch(i) {
    case i_mRule: return child_mRule;
    default: return null;
    }
  }
  
  /**
   * Every index, including the real child, yields null, so no decoration site is supplied for the
   * child.
   */
  public Lazy getChildDecSite(int i) {
  switch(i) {
  default: return null;
  }
  }
  
  public final int getNumberOfChildren() {
    return 1;
  }
  
  /**
   * This and the following accessors index the static tables directly, so an index outside 0 to
   * num_local_attrs minus 1 raises an array index exception.
   */
  public Lazy[] getLocalInheritedAttributes(int i) {
  return localInheritedAttributes[i];
  }
  
  public Lazy[] getChildInheritedAttributes(int i) {
  return childInheritedAttributes[i];
  }
  
  public boolean isLocalDecorable(int i) {
  return localDecorable[i];
  }
  
  public Lazy getLocal(int i) {
  return localAttributes[i];
  }
  
  public Lazy getLocalDecSite(int i) {
  return localDecSites[i];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(int i) {
  return occurs_local[i];
  }
  
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:extractHeadPatternFromMatchRule";
  }
  
  /**
   * Matches on the rule's shape and returns the head pattern of its pattern list.
   */
  public static NPattern invoke(final OriginContext originCtx, final Object c_mRule) {
    try {
    // Decorating a fresh node with the caller's origin context gives access to the child in
    // decorated form, which the production test and child extraction below need.
    final DecoratedNode context = (new PextractHeadPatternFromMatchRule(c_mRule)).decorate(originCtx);
    return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
      // The scrutinee is the decorated rule child; it is forced only when passed into the matcher
      // at the end.
      final Thunk tmp_expr_224 = new Thunk(new Thunk.Evaluable() { public final Object eval() {
         return context.childDecorated(i_mRule); /* is nonterminal */}});
      return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
         // Created once and shared by all three branches, this failure thunk reports a
         // pattern-match error through Perror only if it is evaluated.
         final Thunk matchFail_225 = new Thunk(new Thunk.Evaluable() { public final Object eval() {
             return (NPattern) Util.<NPattern>uncheckedCast(Perror.invoke(originCtx, new StringCatter ("Error: pattern match failed at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:387:9\n"))); }});
        return new PatternLazy<DecoratedNode, NPattern>() { public final NPattern eval(DecoratedNode context, DecoratedNode tmp_scrutinee_parameter) {
         // Each pass tests the current node against the three rule productions in order; the first
         // instanceof that succeeds returns, so later tests are skipped.
         while (true) {
           DecoratedNode tmp_scrutinee_226 = tmp_scrutinee_parameter;
           Node tmp_node_227 = tmp_scrutinee_226.getNode();
           if(tmp_node_227 instanceof PmatchRuleWhenMatches_c) {
              final DecoratedNode scrutinee_228 = tmp_scrutinee_226;
              // Child 0 holds the pattern list in every production; the other bound children are
              // lazy thunks, and this function reads none of them in any branch, so they are never
              // forced.
              final Thunk patterns_229 = new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 return scrutinee_228.childDecorated(0); /* is nonterminal */}});
              final Thunk when_230 = new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 return (TWhen_kwd) scrutinee_228.childAsIs(1);}});
              final Thunk e1_231 = new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 return scrutinee_228.childDecorated(2); /* is nonterminal */}});
              final Thunk matches_232 = new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 return (TMatches_kwd) scrutinee_228.childAsIs(3);}});
              final Thunk e2_233 = new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 return scrutinee_228.childDecorated(4); /* is nonterminal */}});
              final Thunk arrow_234 = new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 return (TArrow_kwd) scrutinee_228.childAsIs(5);}});
              final Thunk e_235 = new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 return scrutinee_228.childDecorated(6); /* is nonterminal */}});
              // The nested thunks are each evaluated immediately with eval(), so this branch runs
              // at once and returns a concrete pattern rather than a deferred one.
              return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 final Thunk matchFail_236 = matchFail_225;
                 return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    final Thunk matchFail_237 = matchFail_236;
                    return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                       final Thunk matchFail_238 = matchFail_237;
                       return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                          final Thunk matchFail_239 = matchFail_238;
                          return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                             final Thunk matchFail_240 = matchFail_239;
                             return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                                final Thunk matchFail_241 = matchFail_240;
                                return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                                   final Thunk matchFail_242 = matchFail_241;
                                   return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                                      Thunk patterns_arg_248 = patterns_229;
                                      // The decorated pattern list is undecorated before the call
                                      // because the helper takes the plain tree, not the decorated
                                      // node.
                                      return PextractHeadPatternFromPatternList.invoke(originCtx, Thunk.transformUndecorate(patterns_arg_248, originCtx));
                                   }}).eval();
                                }}).eval();
                             }}).eval();
                          }}).eval();
                       }}).eval();
                    }}).eval();
                 }}).eval();
              }}).eval();
           }
           
           // This production has five children, with the pattern list at 0, the guard expression
           // at 2 and the body at 4.
           if(tmp_node_227 instanceof PmatchRuleWhen_c) {
              final DecoratedNode scrutinee_249 = tmp_scrutinee_226;
              final Thunk patterns_250 = new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 return scrutinee_249.childDecorated(0); /* is nonterminal */}});
              final Thunk when_251 = new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 return (TWhen_kwd) scrutinee_249.childAsIs(1);}});
              final Thunk e_252 = new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 return scrutinee_249.childDecorated(2); /* is nonterminal */}});
              final Thunk arrow_253 = new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 return (TArrow_kwd) scrutinee_249.childAsIs(3);}});
              final Thunk e1_254 = new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 return scrutinee_249.childDecorated(4); /* is nonterminal */}});
              return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 final Thunk matchFail_255 = matchFail_225;
                 return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    final Thunk matchFail_256 = matchFail_255;
                    return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                       final Thunk matchFail_257 = matchFail_256;
                       return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                          final Thunk matchFail_258 = matchFail_257;
                          return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                             final Thunk matchFail_259 = matchFail_258;
                             return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                                Thunk patterns_arg_262 = patterns_250;
                                // The result comes the same way as in the first branch: from the
                                // undecorated child 0, passed to the pattern-list helper.
                                return PextractHeadPatternFromPatternList.invoke(originCtx, Thunk.transformUndecorate(patterns_arg_262, originCtx));
                             }}).eval();
                          }}).eval();
                       }}).eval();
                    }}).eval();
                 }}).eval();
              }}).eval();
           }
           
           // Example: a plain rule with children pattern list, arrow and body fails the first two
           // tests and matches here, so only child 0 is used.
           if(tmp_node_227 instanceof PmatchRule_c) {
              final DecoratedNode scrutinee_263 = tmp_scrutinee_226;
              final Thunk patterns_264 = new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 return scrutinee_263.childDecorated(0); /* is nonterminal */}});
              final Thunk arrow_265 = new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 return (TArrow_kwd) scrutinee_263.childAsIs(1);}});
              final Thunk e_266 = new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 return scrutinee_263.childDecorated(2); /* is nonterminal */}});
              return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                 final Thunk matchFail_267 = matchFail_225;
                 return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    final Thunk matchFail_268 = matchFail_267;
                    return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                       final Thunk matchFail_269 = matchFail_268;
                       return (NPattern)new Thunk(new Thunk.Evaluable() { public final Object eval() {
                          Thunk patterns_arg_271 = patterns_264;
                          return PextractHeadPatternFromPatternList.invoke(originCtx, Thunk.transformUndecorate(patterns_arg_271, originCtx));
                       }}).eval();
                    }}).eval();
                 }}).eval();
              }}).eval();
           }
           
           // Example: a node of some other production that forwards to a plain rule fails all
           // three tests, has a forward, moves to it, and matches the third test on the second
           // pass. A node with no forward ends the loop by evaluating the failure thunk.
           if(!tmp_scrutinee_parameter.getNode().hasForward()) {
              return (NPattern)matchFail_225.eval();
            }
            else {
              // No rule shape matched here; retry on the forwarded tree
              tmp_scrutinee_parameter = tmp_scrutinee_parameter.forward();
              continue;
            }
         }
        }}.eval(context, (DecoratedNode)tmp_expr_224.eval());
        }}).eval();
      }}).eval();
    } catch(Throwable t) {
      // Any throwable raised during matching or in the helper, including the match-failure error,
      // is rethrown wrapped with this function's name so the failure can be traced to it.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:extractHeadPatternFromMatchRule", t);
    }
  }
  
  /**
   * Lets the runtime call this function generically through a children array instead of the typed
   * static invoke.
   */
  public static final class Factory extends NodeFactory<NPattern> {
    
    public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only the first element of children is read; annotations are ignored because the function
      // takes one argument.
      return PextractHeadPatternFromMatchRule.invoke(originCtx, children[0]);
    }
    public final AppTypeRep getType() {
      // The type is a one-argument function type applied first to MatchRule and then to Pattern,
      // which encodes MatchRule to Pattern.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String [0]), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
    }
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:extractHeadPatternFromMatchRule";
    }
    
  }
}
