/*
 * Defines the syntax-tree node for the modulus expression `e1 % e2` as one production of NExpr,
 * holding two operand expressions and the operator token as lazily evaluated children. Per-node
 * state is only the three children and the origin; attribute definitions live in static tables
 * shared by every instance, which initProductionAttributeDefinitions fills with an unparse rule
 * and an errors piece that warns on float-typed results. Any attribute not defined here is
 * answered through the forward tree built in evalForward, a call of silver:core:mod on the
 * already-decorated operands. Prodleton rebuilds nodes from reflective ASTs after checking type,
 * arity and annotations, and Factory builds them from a plain child array.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PfloatType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PwrnFromOrigin;

/**
 * Instances carry only their children and origin; every attribute table below is static, so a
 * change to a table affects all modulus nodes at once.
 */
public final class Pmodulus extends NExpr {
  
  /**
   * Child indices; they must stay in step with childNames, childTypes and the switch cases in the
   * accessors, which all use 0 for e1, 1 for the token and 2 for e2.
   */
  public static final int i_e1 = 0;
  public static final int i__G_1 = 1;
  public static final int i_e2 = 2;
  public static final String[] childNames = {"e1", "_G_1", "e2"};
  /**
   * Only positions 0 and 2 name a nonterminal type; the token at position 1 has none.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};
  /**
   * Every local-attribute table below is sized by this count, so they all share one index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_modulus;
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Indexed by the Init attribute ids for Expr; a slot left null means this production defines
   * nothing for that attribute here.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    // Only the two operand slots get inherited-attribute arrays, matching isChildDecorable, which
    // is false for the token at index 1.
    childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
  }
  public static final boolean[] localDecorable  = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes  = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites  = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes  = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * One entry per child, all -1.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever the caller passed, possibly an unevaluated thunk, and is
   * overwritten with the forced value the first time its getter runs.
   */
  private Object child_e1;
  
  private Object child__G_1;
  
  private Object child_e2;
  public static final RTTIManager.Prodleton<Pmodulus> prodleton = new Prodleton();
  public static final NodeFactory<NExpr> factory = new Factory();
  
  /**
   * All other constructors delegate here, defaulting origin to null and isUnique to false.
   */
  public Pmodulus(final NOriginInfo origin, final boolean isUnique, Object c_e1, Object c__G_1, Object c_e2) {
    super(origin, isUnique);
    this.child_e1 = c_e1;
    this.child__G_1 = c__G_1;
    this.child_e2 = c_e2;
  }
  public Pmodulus(final NOriginInfo origin, Object c_e1, Object c__G_1, Object c_e2) { this(origin, false, c_e1, c__G_1, c_e2); }
  public Pmodulus(final boolean isUnique, Object c_e1, Object c__G_1, Object c_e2) { this(null, isUnique, c_e1, c__G_1, c_e2); }
  public Pmodulus(Object c_e1, Object c__G_1, Object c_e2) { this(null, c_e1, c__G_1, c_e2); }
  
  /**
   * Util.demand forces a pending child and the result is written back to the field, so later calls
   * skip evaluation; the cast fails if the child is not an NExpr.
   */
  public final NExpr getChild_e1() { 
    NExpr result = (NExpr) Util.demand(child_e1);
    child_e1 = result;
    return result;
  }
  public final TModulus_t getChild__G_1() { 
    TModulus_t result = (TModulus_t) Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NExpr getChild_e2() { 
    NExpr result = (NExpr) Util.demand(child_e2);
    child_e2 = result;
    return result;
  }
  
  /**
   * Only non-unique nodes may be updated. A null array returns this node unchanged; otherwise the
   * array must be empty, since the production has no annotations, and the copy shares the same
   * child objects and is non-unique.
   */
  public final Pmodulus updateAnnos(final Object[] annos) {
    assert !isUnique;
    if (annos == null) {
      return this;
    } else {
      assert annos.length == 0;
      return new Pmodulus(origin, child_e1, child__G_1, child_e2);
    }
  }
  
  /**
   * @return the name of the child at the given index
   */
  public String getNameOfChild(final int childIndex) {
    // Names match childNames; an index outside 0..2 gives null rather than an exception.
    switch(childIndex) {
      case 0 : return  "e1";
      case 1 : return  "_G_1";
      case 2 : return  "e2";
      default : return null;
    }
  }
  
  /**
   * @return whether this child site is decorable
   */
  public boolean isChildDecorable(final int childIndex) {
    // The operator token at index 1 cannot be decorated, so it has no inherited attributes or
    // decoration site.
    switch(childIndex) {
      case 0 : return  true;
      case 1 : return  false;
      case 2 : return  true;
      default : return  false;
    }
  }
  
  /**
   * Unlike getChildLazy, this forces the child through the getters, which also caches it.
   */
  public Object getChild(final int childIndex) {
    switch(childIndex) {
      case 0 : return  getChild_e1();
      case 1 : return  getChild__G_1();
      case 2 : return  getChild_e2();
      default : return  null;
    }
  }
  
  /**
   * Get a lazy/undemandable reference to a child
   * @param childIndex the (zero-based) index of the child
   * @return a lazy/undemandable reference to the child
   */
  public Object getChildLazy(final int childIndex) {
    // Returns the field as it stands: a pending thunk if never demanded, or the forced value if a
    // getter already ran.
    switch(childIndex) {
      case 0 : return  child_e1;
      case 1 : return  child__G_1;
      case 2 : return  child_e2;
      default : return  null;
    }
  }
  
  /**
   * Get a lazy decoration site for a child
   * @param childIndex the (zero-based) index of the child
   * @return a lazy decoration site for the child
   */
  public Lazy getChildDecSite(final int childIndex) {
    // Each path follows the argument positions used in evalForward: position 2 of the application
    // is the argument list, whose parts lead down to the DecorationSiteWrapper around each
    // operand. The token at index 1 and any other index get null.
    switch(childIndex) {
      case 0 : return context -> context.forward().childDecorated(2).childDecorated(0).childDecorated(0).childDecorated(0);
      case 2 : return context -> context.forward().childDecorated(2).childDecorated(2).childDecorated(0);
      default : return  null;
    }
  }
  
  /**
   * Must equal childNames.length and the child count reported by Prodleton.
   */
  public final int getNumberOfChildren() {
    return 3;
  }
  
  
  public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
  
  public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
  
  public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
  
  /**
   * The operands are taken back in undecorated but lazy form from the decorated context; the token
   * needs no such step and is passed on as stored.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new Pmodulus(origin, context.childUndecoratedLazy(0), child__G_1, context.childUndecoratedLazy(2));
  }
  
  /**
   * Always true, so the runtime can fall back to evalForward for any attribute this production
   * does not define.
   */
  public boolean hasForward() { return true;}
  
  // Forwards to silver:core:mod(e1, e2)
  public Node evalForward(final DecoratedNode context) {
    // Each node of the forward tree gets a new construction origin from the current node, and the
    // whole tree is then duplicated for forwarding with the current node and a fixed label string.
    return (Node) new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true,
      new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
          new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>(){
            // The token's location comes from fromMaybe: the parsed location of the ambient origin
            // when it has one, otherwise the fixed Ploc given as the default. Both are thunked, so
            // neither is computed until the token is demanded.
            public final Object eval() {return new TIdLower_t(new StringCatter("silver"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(960), Integer.valueOf(28), Integer.valueOf(960), Integer.valueOf(34), Integer.valueOf(29905), Integer.valueOf(29911)), new Thunk<Object>(new Thunk.Evaluable<Object>(){
              public final Object eval() {return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
            }
          })),
          new Thunk(new Thunk.Evaluable<Object>(){
            public final Object eval() {return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(960), Integer.valueOf(34), Integer.valueOf(960), Integer.valueOf(35), Integer.valueOf(29911), Integer.valueOf(29912)), new Thunk<Object>(new Thunk.Evaluable<Object>(){
              public final Object eval() {return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
            }
          }),
          new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
            new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>(){
              public final Object eval() {return new TIdLower_t(new StringCatter("core"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(960), Integer.valueOf(35), Integer.valueOf(960), Integer.valueOf(39), Integer.valueOf(29912), Integer.valueOf(29916)), new Thunk<Object>(new Thunk.Evaluable<Object>(){
                public final Object eval() {return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                }
              }))));
              }
            })),
            new Thunk(new Thunk.Evaluable<Object>(){
              public final Object eval() {return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(960), Integer.valueOf(39), Integer.valueOf(960), Integer.valueOf(40), Integer.valueOf(29916), Integer.valueOf(29917)), new Thunk<Object>(new Thunk.Evaluable<Object>(){
                public final Object eval() {return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                }
              }))));
              }
            }),
            new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
              new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>(){
                public final Object eval() {return new TIdLower_t(new StringCatter("mod"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(960), Integer.valueOf(40), Integer.valueOf(960), Integer.valueOf(43), Integer.valueOf(29917), Integer.valueOf(29920)), new Thunk<Object>(new Thunk.Evaluable<Object>(){
                  public final Object eval() {return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }
                }))));
                }
              })))))),
      new Thunk(new Thunk.Evaluable<Object>(){
        public final Object eval() {return new TLParen_t(new StringCatter("("), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(960), Integer.valueOf(43), Integer.valueOf(960), Integer.valueOf(44), Integer.valueOf(29920), Integer.valueOf(29921)), new Thunk<Object>(new Thunk.Evaluable<Object>(){
          public final Object eval() {return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
        }))));
        }
      }),
      new PsnocAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true,
        new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true,
          new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>(){
            // The first argument wraps the already-decorated e1 instead of the raw child, so the
            // forward tree shares this node's decoration of e1 and does not decorate it a second
            // time.
            public final Object eval() {return new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(0));
            }
          }))),
        new Thunk(new Thunk.Evaluable<Object>(){
          public final Object eval() {return new TComma_t(new StringCatter(","), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(960), Integer.valueOf(54), Integer.valueOf(960), Integer.valueOf(55), Integer.valueOf(29931), Integer.valueOf(29932)), new Thunk<Object>(new Thunk.Evaluable<Object>(){
            public final Object eval() {return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
          }
        }),
        new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>(){
          // Same as the first argument, but for the decorated e2 at child index 2.
          public final Object eval() {return new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(2));
          }
        }))),
      new Thunk(new Thunk.Evaluable<Object>(){
        public final Object eval() {return new TRParen_t(new StringCatter(")"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(960), Integer.valueOf(66), Integer.valueOf(960), Integer.valueOf(67), Integer.valueOf(29943), Integer.valueOf(29944)), new Thunk<Object>(new Thunk.Evaluable<Object>(){
          public final Object eval() {return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }
        }))));
        }
      })).duplicateForForwarding(context.getNode(), "Expr.sv:960:14");
  }
  
  public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes;}
  
  /**
   * The four local tables below are indexed by local-attribute occurrence, in the range 0 to
   * num_local_attrs minus 1.
   */
  public boolean getLocalIsForward(final int occ) { return localIsForward[occ]; }
  
  public boolean isLocalDecorable(final int i) {
    return localDecorable[i];
  }
  
  public Lazy getLocal(final int i) { return localAttributes[i]; }
  
  public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
  
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  
  public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }
  
  public String getName() {
    return "silver:compiler:definition:core:modulus";
  }
  
  /**
   * When a redex is given, the new origin records both this node and the redex; otherwise only
   * this node. Operands are duplicated recursively with a null redex, which forces them, while the
   * token object is shared as is.
   */
  public NExpr duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    return new Pmodulus(oi, isUnique, getChild_e1().duplicate(null, notes), child__G_1, getChild_e2().duplicate(null, notes));
  }
  
  /**
   * Builds a copy with the new origin and the same child objects, without forcing any child.
   */
  public NExpr updateOriginInfo(final NOriginInfo oi) { return new Pmodulus(oi, isUnique, child_e1, child__G_1, child_e2); }
  
  /**
   * Always the plain Expr type, matching the result type checked in Prodleton.reify.
   */
  public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }
  
  /**
   * Must run before any modulus node is decorated, since it fills the shared static tables. The
   * unparse slot is assigned outright, but the errors slot is created only when still null, so
   * pieces added to that collection elsewhere are kept.
   */
  static void initProductionAttributeDefinitions() { 
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = 
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          @SuppressWarnings("unused")
          OriginContext originCtx = context.originCtx;
          // Joins e1's unparse with a thunk that appends " % " and e2's unparse. For example,
          // operands unparsing to "a" and "b" give "a % b". The right half is not built until the
          // outer append needs it.
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), (Object) new Thunk<Object>(new Thunk.Evaluable<Object>(){
          public final Object eval() {return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" % "), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
        }
        })}, null);
      }
      
      // Fixed source location reported for the unparse definition.
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(952), Integer.valueOf(2), Integer.valueOf(952), Integer.valueOf(50), Integer.valueOf(29683), Integer.valueOf(29731));
      }
    };
    // Creates the errors collection attribute on first use so that addPiece below has something to
    // extend.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    // Warns when the operand type is float
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          @SuppressWarnings("unused")
          OriginContext originCtx = context.originCtx;
          return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){
            public final ConsCell eval() {
              // The scrutinee is this expression's finalType, taken through attrAccessCopy, and is
              // computed only when the match is run.
              final Thunk<NType> matchExpr = new Thunk<NType>(new Thunk.Evaluable<NType>(){
                public final NType eval() {return new OriginContext(context.getNode(), null).attrAccessCopy((NType) context.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr));
                }
              });
              return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){
                public final ConsCell eval() {
                  // The fallback for a type that is not a float: the piece evaluates to
                  // ConsCell.nil, so it adds no messages.
                  final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){
                    public final ConsCell eval() {return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){
                      public final ConsCell eval() {
                        new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){
                          public final ConsCell eval() {return (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core:Expr.sv:955:4\n")));
                          }
                        });
                        return ConsCell.nil;
                      }
                    }).eval();
                    }
                  });
                  // The loop tests the decorated type; if it is not a PfloatType, it follows the
                  // type's forward and tests again, stopping at the first type with no forward. A
                  // type that forwards to a float type therefore also gets the warning.
                  return new PatternLazy<DecoratedNode, ConsCell>() {
                    public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                      while (true) {
                        final DecoratedNode scrutinee = scrutineeIter;
                        final Node scrutineeNode = scrutinee.getNode();
                        // A float type yields a one-element list holding a warning attached to
                        // this expression node.
                        if (scrutineeNode instanceof PfloatType) {
                          return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>(){
                            public final Object eval() {return PwrnFromOrigin.invoke(new OriginContext(context.getNode(), null), context, new StringCatter("Float modulo always returns zero"));
                            }
                          }), ConsCell.nil);
                        }
                        if (!scrutineeIter.getNode().hasForward()) {
                          return (ConsCell) matchFail.eval();
                        }
                        scrutineeIter = scrutineeIter.forward();
                      }
                    }
                  }.eval(context, ((Decorable) matchExpr.eval()).decorate(context, (Lazy[]) null, (Lazy) null));
                }
              }).eval();
            }
          }).eval();
        }
      
      // Fixed source location reported for this errors piece.
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(954), Integer.valueOf(2), Integer.valueOf(958), Integer.valueOf(8), Integer.valueOf(29735), Integer.valueOf(29875));
      }
    });
    
  }
  
  
  /**
   * Rebuilds a modulus node from reflective ASTs, checking the result type, the child count and
   * the annotation names before reifying any child.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Pmodulus> {
    public Pmodulus reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs are paired by position, so the two arrays must have the same
      // length.
      assert annotationNames.length == annotationASTs.length;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // The requested result type must unify with Expr; otherwise reification stops with a
      // SilverError naming both types.
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:modulus AST.");}
      if (childASTs.length != 3) {throw new SilverError("Production silver:compiler:definition:core:modulus expected 3 child(ren), but got " + childASTs.length + ".");}
      String[] expectedAnnotationNames = new String[] {};
      // The expected list is empty, so any annotation name at all makes reification fail.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:modulus expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");}
      Object c_e1;
      final Object c__G_1;
      final Object c_e2;
      // Each child is reified against its declared type; a failure is wrapped with the production
      // name, the child name, the count 3 and the child's index, so the trace shows which child
      // broke.
      try { 
        c_e1 = (Object) Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      }
      
      catch (final SilverException s) {throw new ChildReifyTraceException("silver:compiler:definition:core:modulus", "e1", 3, 0, s);}
      try { 
        c__G_1 = (Object) Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Modulus_t"), childASTs[1]);
      }
      
      catch (final SilverException s) {throw new ChildReifyTraceException("silver:compiler:definition:core:modulus", "_G_1", 3, 1, s);}
      try { 
        c_e2 = (Object) Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      }
      
      catch (final SilverException s) {throw new ChildReifyTraceException("silver:compiler:definition:core:modulus", "e2", 3, 2, s);}
      // The origin records the source AST and the rules, tagged as set by reification.
      return new Pmodulus(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_e1, c__G_1, c_e2);
    }
    
    /**
     * Reads the children in positional order and ignores annos. The node gets a null origin and is
     * non-unique, so children must be given as e1, token, e2.
     */
    public Pmodulus constructDirect(Object[] children, Object[] annos) { 
    int counter=0;Object c_e1 = children[counter];
    counter++;Object c__G_1 = children[counter];
    counter++;Object c_e2 = children[counter];
    counter++;counter = 0;return new Pmodulus(c_e1, c__G_1, c_e2);
  }
  
  public String getName() {
    return "silver:compiler:definition:core:modulus";
  }
  
  /**
   * Links this production to the shared NExpr nonterminal descriptor.
   */
  public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
    return NExpr.nonterminalton;
  }
  
  /**
   * Textual form of the same signature that Factory.getType builds as a TypeRep.
   */
  public String getTypeUnparse() {
    return "(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:Expr silver:compiler:definition:core:Modulus_t silver:compiler:definition:core:Expr)";
  }
  
  public int getChildCount() {
    return 3;
  }
  
  public int getAnnoCount() {
    return 0;
  }
  
  public String[] getOccursInh() { return Pmodulus.occurs_inh; }
  
  public String[] getChildNames() { return Pmodulus.childNames; }
  
  public String[] getChildTypes() { return Pmodulus.childTypes; }
  
  public Lazy[][] getChildInheritedAttributes() { return Pmodulus.childInheritedAttributes; }
  
}

  
  /**
   * Every instance returns the same static Prodleton.
   */
  public RTTIManager.Prodleton<Pmodulus> getProdleton() { return prodleton; }
  
  /**
   * Builds nodes for callers that hold a child array: the origin comes from the caller's
   * OriginContext, the annotations argument is ignored, and the node is non-unique.
   */
  public static final class Factory extends NodeFactory<NExpr> {
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pmodulus(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]);
    }
    
    public final AppTypeRep getType() {
      // Applies a three-argument function type constructor one type at a time: Expr, Modulus_t and
      // Expr as arguments, then Expr as the result, matching getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Expr")),new BaseTypeRep("silver:compiler:definition:core:Modulus_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    
    public final String toString() {
      return "silver:compiler:definition:core:modulus";
    }
  }
}
