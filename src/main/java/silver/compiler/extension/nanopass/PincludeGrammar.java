/*
 * Defines the syntax-tree node for an include-grammar declaration: a keyword, a grammar name `m`,
 * braces, and transform statements `t`. It answers a few attributes itself and forwards the rest
 * to a tree it builds. The local `rs` holds the result of searching the compiled grammars for
 * `m`'s name. If `rs` is empty, the forward is an error declaration reporting the grammar as not
 * found. Otherwise the first root's `includeTransDcls` function is applied to `t`, and the
 * resulting declarations are folded into a single `AGDcl`. The static tables are filled by
 * `initProductionAttributeDefinitions`; `Prodleton` and `Factory` build instances for reflection
 * and for function-style construction.
 */
package silver.compiler.extension.nanopass;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.PatternLazy;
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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PemptyAGDcl;
import silver.compiler.definition.core.PerrorAGDcl;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.env.PtoEnv;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PflatMap;
import silver.core.Pfoldr;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

/**
 * The production attribute evaluation tree for silver:compiler:extension:nanopass:includeGrammar.
 */
public final class PincludeGrammar extends NAGDcl {
  // Constructor
  public PincludeGrammar(final NOriginInfo origin, final boolean isUniqueInvocation, final Object cInclude, final Object c_m, final Object cLCurly, final Object c_t, final Object cRCurly) {
    // Each child is stored as given, which may be an unevaluated thunk; the getters below force it
    // on first use. `isUniqueInvocation` is handed to the superclass as this node's uniqueness
    // flag.
    super(origin, isUniqueInvocation);
    this.childInclude = cInclude;
    this.child_m = c_m;
    this.childLCurly = cLCurly;
    this.child_t = c_t;
    this.childRCurly = cRCurly;
  }
  /**
   * Convenience overload that marks the node as not unique.
   */
  public PincludeGrammar(final NOriginInfo origin, final Object cInclude, final Object c_m, final Object cLCurly, final Object c_t, final Object cRCurly) {
    this(origin, false, cInclude, c_m, cLCurly, c_t, cRCurly);
  }
  /**
   * Convenience overload with no origin information.
   */
  public PincludeGrammar(final boolean isUniqueInvocation, final Object cInclude, final Object c_m, final Object cLCurly, final Object c_t, final Object cRCurly) {
    this(null, isUniqueInvocation, cInclude, c_m, cLCurly, c_t, cRCurly);
  }
  /**
   * Convenience overload with no origin and not unique.
   */
  public PincludeGrammar(final Object cInclude, final Object c_m, final Object cLCurly, final Object c_t, final Object cRCurly) {
    this(null, cInclude, c_m, cLCurly, c_t, cRCurly);
  }
  
  // Children
  public static final int i__G_4 = 0; // Int literal for the slot name
  /**
   * The slot indexes follow the child order: 0 keyword, 1 grammar name `m`, 2 left brace, 3
   * transform statements `t`, 4 right brace. The equations below pass them to the decorated
   * context to reach `m` and `t`.
   */
  public static final int i_m = 1; // Int literal for the slot name
  public static final int i__G_2 = 2; // Int literal for the slot name
  public static final int i_t = 3; // Int literal for the slot name
  public static final int i__G_0 = 4; // Int literal for the slot name
  
  /**
   * Each child field holds either a pending value or, after its getter runs, the demanded result.
   * Later reads therefore skip re-evaluation.
   */
  private Object childInclude;
  private Object child_m;
  private Object childLCurly;
  private Object child_t;
  private Object childRCurly;
  
  /**
   * Forces the keyword child, casts it to its terminal type and writes the forced value back into
   * the field. Every getter below follows this pattern.
   */
  public final TInclude_t getChild__G_4() {
    TInclude_t result = (TInclude_t) Util.demand(childInclude);
    childInclude = result;
    return result;
  }
  /**
   * The grammar name child; its `name` attribute drives the grammar search, the module lists and
   * the error message.
   */
  public final NQName getChild_m() {
    NQName result = (NQName) Util.demand(child_m);
    child_m = result;
    return result;
  }
  public final TLCurly_t getChild__G_2() {
    TLCurly_t result = (TLCurly_t) Util.demand(childLCurly);
    childLCurly = result;
    return result;
  }
  /**
   * The transform statements child; it is decorated with `grammarName`, `env` and
   * `includedGrammarName` from this production.
   */
  public final NTransformStmts getChild_t() {
    NTransformStmts result = (NTransformStmts) Util.demand(child_t);
    child_t = result;
    return result;
  }
  public final TRCurly_t getChild__G_0() {
    TRCurly_t result = (TRCurly_t) Util.demand(childRCurly);
    childRCurly = result;
    return result;
  }
  
  @Override
  public final PincludeGrammar updateAnnos(final Object[] annos) {
    // May only be called on a non-unique node. A null array means no change and returns this same
    // node. Because the production declares no annotations, any other array must be empty. The
    // copy shares the unforced child fields and the origin.
    assert (!isUnique);
    
    if (annos == null) { return this; }
    
    assert annos.length == 0;
    
    return new PincludeGrammar(super.origin, this.childInclude, this.child_m, this.childLCurly, this.child_t, this.childRCurly);
  }
  
  @Override
  public String getNameOfChild(final int index) {
    // Names agree with `childNames`; an index outside 0 to 4 gives null.
    switch (index) {
      case 0:
        return "_G_4";
      case 1:
        return "m";
      case 2:
        return "_G_2";
      case 3:
        return "t";
      case 4:
        return "_G_0";
      default:
        return null;
    }
  }
  
  @Override
  public boolean isChildDecorable(final int index) {
    // Only `m` and `t` are nonterminals that can be decorated. The three terminals are not, which
    // matches their null entries in `childTypes`; out-of-range indexes also give false.
    switch (index) {
      case 0:
        return false;
      case 1:
        return true;
      case 2:
        return false;
      case 3:
        return true;
      case 4:
        return false;
      default:
        return false;
    }
  }
  
  @Override
  public Object getChild(final int i) {
    // Forces the requested child through its getter, so the field is updated as a side effect.
    switch(i) {
    case 0:
      return this.getChild__G_4();
    case 1:
      return this.getChild_m();
    case 2:
      return this.getChild__G_2();
    case 3:
      return this.getChild_t();
    case 4:
      return this.getChild__G_0();
    default:
      return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int i) {
    // Returns the stored field without forcing it, so a pending thunk stays pending.
    switch(i) {
    case 0:
      return this.childInclude;
    case 1:
      return this.child_m;
    case 2:
      return this.childLCurly;
    case 3:
      return this.child_t;
    case 4:
      return this.childRCurly;
    default:
      return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(final int i) {
    // No child has a decoration site, so every index gives null.
    switch(i) {
    default:
      return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 5;
  }
  
  /**
   * Indexed by child slot, so each name sits at the same position as in `getNameOfChild`.
   */
  public static final String[] childNames = {
    "_G_4",
    "m",
    "_G_2",
    "t",
    "_G_0"
  };
  /**
   * Null entries mark the terminal slots, which have no nonterminal type.
   */
  public static final String[] childTypes = {
    null,
    "silver:compiler:definition:core:QName",
    null,
    "silver:compiler:extension:nanopass:TransformStmts",
    null
  };
  
  /**
   * One entry per child; -1 for all five.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  
  // Forwarding
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds an undecorated copy, taking `m` and `t` lazily from the decorated context. The
    // terminal fields are reused unchanged.
    return new PincludeGrammar(super.origin, this.childInclude, context.childUndecoratedLazy(PincludeGrammar.i_m), this.childLCurly, context.childUndecoratedLazy(PincludeGrammar.i_t), this.childRCurly);
  }
  @Override
  public boolean hasForward() {
    // Attributes with no equation here are answered by the tree built in `evalForward`.
    return true;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Builds the forward tree. It reads the local `rs`; if the list is non-empty, its first
    // element yields the declarations, and otherwise `matchFail` yields an error declaration.
    // Nested thunks defer each step until it is needed.
    NAGDcl e = (new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
      @Override
      public final NAGDcl eval() {
        final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
          @Override
          public final ConsCell eval() {
            // Reads the local `rs` as is (not re-decorated); it is the list that `searchEnvTree`
            // returned for `m`'s name.
            return (((ConsCell)(context.localAsIs(Init.silver_compiler_extension_nanopass_Include_sv_23_8_rs__ON__silver_compiler_extension_nanopass_includeGrammar))));
          }
        });
        return (new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
          @Override
          public final NAGDcl eval() {
            // The result when `rs` is empty: an `errorAGDcl` holding a single message built by
            // `errFromOrigin` at `m`. For a grammar named `a:b`, the message text is "Grammar a:b
            // not found".
            final Thunk<NAGDcl> matchFail = new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
              @Override
              public final NAGDcl eval() {
                return (NAGDcl)((new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                  @Override
                  public final NAGDcl eval() {
                    new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                      @Override
                      public final NAGDcl eval() {
                        return (NAGDcl)(Util.<NAGDcl>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:nanopass:Include.sv:33:4\n"))));
                      }
                    });
                    // The message list has exactly one element followed by `nil`; the error
                    // message is computed only when the list is read.
                    return (NAGDcl)(new PerrorAGDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(PincludeGrammar.i_m), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // Concatenates "Grammar ", `m`'s name, and " not found".
                            return new StringCatter(new StringCatter("Grammar "), new StringCatter((StringCatter)(((StringCatter)(context.childDecorated(PincludeGrammar.i_m).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)))), new StringCatter(" not found")));
                          }
                        }));
                      }
                    }), ConsCell.nil)));
                  }
                })).eval());
              }
            });
            
            // Matches the scrutinee list: a cons cell takes the branch below, and `nil` falls
            // through to `matchFail`.
            return new PatternLazy<ConsCell, NAGDcl>() { public final NAGDcl eval(DecoratedNode context, ConsCell scrutineeIter) {
              final ConsCell scrutinee = scrutineeIter;
              
              if ((!(Util.<ConsCell>uncheckedCast(scrutineeIter).nil()))) {
                final Thunk<DecoratedNode> headR = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                  @Override
                  public final DecoratedNode eval() {
                    // The head is taken as a decorated node whose `includeTransDcls` attribute is
                    // read below.
                    return Util.<DecoratedNode>uncheckedCast(Util.<DecoratedNode>uncheckedCast(scrutinee.head()));
                  }
                });
                final Thunk<ConsCell> tailR = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  @Override
                  public final ConsCell eval() {
                    return scrutinee.tail();
                  }
                });
                return (new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                  @Override
                  public final NAGDcl eval() {
                    // Delegates to the shared `matchFail`, so every failing branch gives the same
                    // not-found error.
                    final Thunk<NAGDcl> outerMatchFail = new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                      @Override
                      public final NAGDcl eval() {
                        return (NAGDcl)(matchFail.eval());
                      }
                    });
                    return (new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                      @Override
                      public final NAGDcl eval() {
                        new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                          @Override
                          public final NAGDcl eval() {
                            return (NAGDcl)(outerMatchFail.eval());
                          }
                        });
                        return (NAGDcl)((new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
                          @Override
                          public final NAGDcl eval() {
                            // Only the head of `rs` is used for the forward; later entries do not
                            // take part here.
                            final Thunk<DecoratedNode> r = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                              @Override
                              public final DecoratedNode eval() {
                                return Util.<DecoratedNode>uncheckedCast(headR.eval());
                              }
                            });
                            // Calls the head's `includeTransDcls` function with the decorated `t`,
                            // then folds the returned list with `appendAGDcl` from the right,
                            // starting at `emptyAGDcl`. For `[d1, d2]` this gives `appendAGDcl(d1,
                            // appendAGDcl(d2, emptyAGDcl))`; an empty list gives `emptyAGDcl`
                            // alone.
                            return (NAGDcl)(Util.<NAGDcl>uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), PappendAGDcl.factory, new PemptyAGDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return ((NodeFactory)(((DecoratedNode)(r.eval())).synthesized(Init.silver_compiler_extension_nanopass_includeTransDcls__ON__silver_compiler_driver_util_RootSpec))).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedLazy(PincludeGrammar.i_t) }, null);
                              }
                            }))));
                          }
                        })).eval());
                      }
                    })).eval();
                  }
                })).eval();
              }
              // Reached when `rs` is `nil`.
              return (NAGDcl)(matchFail.eval());
            }}.eval(context, ((ConsCell)(matchExpr.eval())));
          }
        })).eval();
      }
    })).eval();
    
    // Copies the built tree for use as the forward, recording this node as its redex together with
    // the pattern's source position.
    return e.duplicateForForwarding(context.getNode(), "Include.sv:33:4");
  }
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    // Returns the shared static table for inherited attributes on the forward.
    return forwardInheritedAttributes;
  }
  
  // Occurs & Attribute Definitions
  public static final boolean[] localIsForward = new boolean[Init.count_local__ON__silver_compiler_extension_nanopass_includeGrammar];
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  
  public static final boolean[] localDecorable = new boolean[Init.count_local__ON__silver_compiler_extension_nanopass_includeGrammar];
  @Override
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  
  public static final Lazy[] localAttributes = new Lazy[Init.count_local__ON__silver_compiler_extension_nanopass_includeGrammar];
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public static final Lazy[] localDecSites = new Lazy[Init.count_local__ON__silver_compiler_extension_nanopass_includeGrammar];
  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  
  /**
   * Indexed by the `AGDcl` synthesized-attribute keys; entries stay null unless an equation or
   * collection is installed in `initProductionAttributeDefinitions`.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  @Override
  public Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }
  
  /**
   * One row per local; a null row means that local receives no inherited equations here.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[Init.count_local__ON__silver_compiler_extension_nanopass_includeGrammar][];
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public static final int[] localInhContextTypeVars = new int[Init.count_local__ON__silver_compiler_extension_nanopass_includeGrammar];
  
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  
  /**
   * Five rows, one per child, but only slots 1 (`m`) and 3 (`t`) get arrays, sized by their
   * nonterminal's inherited count. Looking up a terminal slot returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  static {
    childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NTransformStmts.num_inh_attrs];
  }
  
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  /**
   * Both the count and the name table come from the same `Init` constant, so
   * `getNumberOfLocalAttrs` and `occurs_local` always agree.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_nanopass_includeGrammar;
  public final static String[] occurs_local = new String[Init.count_local__ON__silver_compiler_extension_nanopass_includeGrammar];
  @Override
  public final int getNumberOfLocalAttrs() {
    return Init.count_local__ON__silver_compiler_extension_nanopass_includeGrammar;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  
  // Attribute sections
  static void initProductionAttributeDefinitions() {
    // Production Synthesized Attributes
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      // `unparse` is built from right-nested string appends, each right operand deferred in a
      // thunk. With `m` unparsing to "a:b" and `t` to "x", the result is "include a:b {x}", with
      // no space before the closing brace.
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("include "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(PincludeGrammar.i_m, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" {"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(PincludeGrammar.i_t, Init.silver_langutil_unparse__ON__silver_compiler_extension_nanopass_TransformStmts), new StringCatter("}") }, null);
                  }
                }) }, null);
              }
            }) }, null);
          }
        }) }, null);
      }
      
      @Override
      public final NLocation getSourceLocation() {
        // Points this equation at its span in `Include.sv`.
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Include.sv"), Integer.valueOf(15), Integer.valueOf(2), Integer.valueOf(15), Integer.valueOf(68), Integer.valueOf(593), Integer.valueOf(659));
      }
    };
    
    // Child Inherited Attributes
    childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new Lazy() {
      // `m` receives the same `grammarName` that this declaration inherited.
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Include.sv"), Integer.valueOf(16), Integer.valueOf(2), Integer.valueOf(16), Integer.valueOf(24), Integer.valueOf(662), Integer.valueOf(684));
      }
    };
    
    // `t` receives the same inherited `grammarName` as `m`.
    childInheritedAttributes[3][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_nanopass_TransformStmts] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Include.sv"), Integer.valueOf(16), Integer.valueOf(2), Integer.valueOf(16), Integer.valueOf(24), Integer.valueOf(662), Integer.valueOf(684));
      }
    };
    
    // Occurs on moduleNames
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      // The collection object is created only if the slot is still empty, so an existing one keeps
      // whatever was already set on it. `setBase` then supplies this production's starting value.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base value is a one-element list holding `m`'s name, for example `["a:b"]`.
        return new ConsCell(context.childDecoratedSynthesizedLazy(PincludeGrammar.i_m, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ConsCell.nil);
      }
      
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Include.sv"), Integer.valueOf(17), Integer.valueOf(2), Integer.valueOf(17), Integer.valueOf(30), Integer.valueOf(687), Integer.valueOf(715));
      }
    });
    
    // Occurs on includedGrammars
    if (synthesizedAttributes[Init.silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_definition_core_AGDcl] == null) {
      // Same pattern as `moduleNames`: reuse or create the collection, then set its base.
      synthesizedAttributes[Init.silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_definition_core_AGDcl] = new CAincludedGrammars(Init.silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_nanopass_includedGrammars__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // `includedGrammars` also starts from the single name of `m`.
        return new ConsCell(context.childDecoratedSynthesizedLazy(PincludeGrammar.i_m, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ConsCell.nil);
      }
      
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Include.sv"), Integer.valueOf(18), Integer.valueOf(2), Integer.valueOf(18), Integer.valueOf(35), Integer.valueOf(718), Integer.valueOf(751));
      }
    });
    
    // `t` learns which grammar is being included. The name is read eagerly through
    // `childDecorated`, not deferred.
    childInheritedAttributes[3][Init.silver_compiler_extension_nanopass_includedGrammarName__ON__silver_compiler_extension_nanopass_TransformStmts] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(PincludeGrammar.i_m).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Include.sv"), Integer.valueOf(21), Integer.valueOf(2), Integer.valueOf(21), Integer.valueOf(33), Integer.valueOf(848), Integer.valueOf(879));
      }
    };
    
    // Locals
    localAttributes[Init.silver_compiler_extension_nanopass_Include_sv_23_8_rs__ON__silver_compiler_extension_nanopass_includeGrammar] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // `rs` is the search result for `m`'s name in the inherited `compiledGrammars`. It may be
        // empty, which the forward's match treats as a missing grammar.
        return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PincludeGrammar.i_m, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Include.sv"), Integer.valueOf(23), Integer.valueOf(2), Integer.valueOf(23), Integer.valueOf(79), Integer.valueOf(883), Integer.valueOf(960));
      }
    };
    // `t`'s `env` is built by `toEnv` from two lists gathered over every entry of `rs`, not only
    // its head. For `rs = [r1, r2]`, the defs are `r1.defs ++ r2.defs` and the occurs entries are
    // `r1.occursDefs ++ r2.occursDefs`.
    childInheritedAttributes[3][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_nanopass_TransformStmts] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PtoEnv.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // `flatMap` uses the list monoid, so the per-root lists are concatenated in `rs`
            // order.
            return Util.<ConsCell>uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
              @Override
              public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
                // The lambda forces its single argument, a decorated root spec, and returns its
                // `defs` list.
                return (((ConsCell)(((DecoratedNode)(Util.demandIndex(children, 0))).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec))));
              }
              
              @Override
              public final TypeRep getType() {
                // Type of the lambda: a decorated root spec mapped to a list of `Def`.
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
              }
              
              @Override
              public final String toString() {
                return "lambda at silver:compiler:extension:nanopass:Include.sv:26:24";
              }
            }, context.localAsIsLazy(Init.silver_compiler_extension_nanopass_Include_sv_23_8_rs__ON__silver_compiler_extension_nanopass_includeGrammar)));
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return Util.<ConsCell>uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
              @Override
              public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
                // Same shape as the first lambda, but it returns the root's `occursDefs`.
                return (((ConsCell)(((DecoratedNode)(Util.demandIndex(children, 0))).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec))));
              }
              
              @Override
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
              }
              
              @Override
              public final String toString() {
                return "lambda at silver:compiler:extension:nanopass:Include.sv:26:46";
              }
            }, context.localAsIsLazy(Init.silver_compiler_extension_nanopass_Include_sv_23_8_rs__ON__silver_compiler_extension_nanopass_includeGrammar)));
          }
        }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Include.sv"), Integer.valueOf(26), Integer.valueOf(2), Integer.valueOf(26), Integer.valueOf(66), Integer.valueOf(1016), Integer.valueOf(1080));
      }
    };
    
    // Occurs on errors
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(PincludeGrammar.i_t).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_nanopass_TransformStmts);
      }
      
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Include.sv"), Integer.valueOf(28), Integer.valueOf(2), Integer.valueOf(28), Integer.valueOf(25), Integer.valueOf(1084), Integer.valueOf(1107));
      }
    });
  }
  
  /**
   * A single shared instance that reflection uses to reify and construct this production.
   */
  public static final RTTIManager.Prodleton<PincludeGrammar> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PincludeGrammar> {
    @Override
    public PincludeGrammar reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Reification enforces, in order: the result type must unify with `AGDcl`, there must be
      // exactly 5 child ASTs, and there must be no annotations. Each check failure throws a
      // `SilverError`.
      assert annotationNames.length == annotationASTs.length;
      
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:nanopass:includeGrammar AST.");
      }
      
      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:extension:nanopass:includeGrammar expected 5 child(ren), but got " + childASTs.length + ".");
      }
      
      String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:nanopass:includeGrammar expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object cInclude = null;
      Object c_m = null;
      Object cLCurly = null;
      Object c_t = null;
      Object cRCurly = null;
      
      try {
        // Each child is reified against its expected type. A failure is rewrapped with the child's
        // name, the child count of 5, and its index, so the trace shows which child failed.
        cInclude = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:nanopass:Include_t"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:nanopass:includeGrammar", "_G_4", 5, 0, e);
      }
      
      try {
        c_m = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:nanopass:includeGrammar", "m", 5, 1, e);
      }
      
      try {
        cLCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:nanopass:includeGrammar", "_G_2", 5, 2, e);
      }
      
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:nanopass:TransformStmts"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:nanopass:includeGrammar", "t", 5, 3, e);
      }
      
      try {
        cRCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:nanopass:includeGrammar", "_G_0", 5, 4, e);
      }
      
      // The origin records the source AST and the rules, marked as set from reification.
      return new PincludeGrammar(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), cInclude, c_m, cLCurly, c_t, cRCurly);
    }
    @Override
    public PincludeGrammar constructDirect(final Object[] children, final Object[] annotations) {
      // Reads the first five entries of `children` in slot order; `annotations` is not read. An
      // array shorter than five throws an index exception.
      int counter = 0;
      
      final Object cInclude = children[counter];
      counter++;
      final Object c_m = children[counter];
      counter++;
      final Object cLCurly = children[counter];
      counter++;
      final Object c_t = children[counter];
      counter++;
      final Object cRCurly = children[counter];
      counter++;
      
      counter = 0;
      
      return new PincludeGrammar(cInclude, c_m, cLCurly, c_t, cRCurly);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:nanopass:includeGrammar";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:extension:nanopass:Include_t silver:compiler:definition:core:QName silver:compiler:definition:core:LCurly_t silver:compiler:extension:nanopass:TransformStmts silver:compiler:definition:core:RCurly_t)";
    }
    
    @Override
    public int getChildCount() {
      return 5;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return PincludeGrammar.occurs_inh;
    }
    @Override
    public String[] getChildNames() {
      return PincludeGrammar.childNames;
    }
    @Override
    public String[] getChildTypes() {
      return PincludeGrammar.childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PincludeGrammar.childInheritedAttributes;
    }
  }
  @Override
  public RTTIManager.Prodleton<PincludeGrammar> getProdleton() {
    return prodleton;
  }
  
  @Override
  public String getName() {
    return "silver:compiler:extension:nanopass:includeGrammar";
  }
  
  @Override
  public NAGDcl duplicate(final Node redex, final ConsCell forwardCopies) {
    NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, forwardCopies, Boolean.valueOf(true), forwardCopies, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), forwardCopies, OriginsUtil.SET_AT_NEW_OIT);
    }
    return new PincludeGrammar(oi, isUnique, this.childInclude, this.getChild_m().duplicate(null, forwardCopies), this.childLCurly, this.child_t, this.childRCurly);
  }
  
  @Override
  public NAGDcl updateOriginInfo(final NOriginInfo oi) {
    // Replaces only the origin; the children and the uniqueness flag are carried over unchanged.
    return new PincludeGrammar(oi, isUnique, this.childInclude, this.child_m, this.childLCurly, this.child_t, this.childRCurly);
  }
  
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  
  public static final class Factory extends NodeFactory<NAGDcl> {
    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken by position 0 to 4. The node gets a fresh construction origin and is
      // marked not unique.
      return new PincludeGrammar(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4]);
    }
    @Override
    public final AppTypeRep getType() {
      // A curried type: five argument types applied in child order to a 5-ary function, with
      // `AGDcl` as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] { }), new BaseTypeRep("silver:compiler:extension:nanopass:Include_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:extension:nanopass:TransformStmts")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:nanopass:includeGrammar";
    }
  }
  /**
   * Shared factory instance, for example passed where a `NodeFactory` for this production is
   * expected.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();
}
