/*
 * Defines the tree node for a class body item that gives a class member a default value under
 * extra constraints, written as name :: constraints => type = expression; with eight children. The
 * nonterminal children sit at the even indexes (name, constraint list, type, expression) and are
 * decorated; the tokens sit at the odd indexes. Lazy equations live in static tables that
 * initProductionAttributeDefinitions fills and every instance shares, and the runtime reaches them
 * by attribute index through getSynthesized, getLocal and getChildInheritedAttributes. The locals
 * fName and boundVars feed the constraint list's position, the expression's frame and environment,
 * and the defs and errors collections. Children are stored as possibly unevaluated values and
 * forced on first access, while the Prodleton and Factory build nodes from reflected ASTs or
 * positional child arrays.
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
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PclassMemberDef;
import silver.compiler.definition.env.PgetValueDclAll;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PsetUnionTyVarsAll;
import silver.compiler.definition.type.syntax.NConstraintList;
import silver.compiler.definition.type.syntax.NConstraintPosition;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PclassMemberPos;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Phead;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

/**
 * A concrete production of the ClassBodyItem nonterminal. hasForward returns false, so attribute
 * lookups on this node are answered from the static tables below rather than by a forwarded tree.
 */
public final class PdefaultConstraintClassBodyItem extends NClassBodyItem {
  /**
   * Child indexes used by context.childDecorated and by the per-child tables. The even indexes are
   * the nonterminal children; the odd ones are tokens, whose names start with an underscore.
   */
  public static final int i_id = 0;
  public static final int i__G_6 = 1;
  public static final int i_cl = 2;
  public static final int i__G_4 = 3;
  public static final int i_ty = 4;
  public static final int i__G_2 = 5;
  public static final int i_e = 6;
  public static final int i__G_0 = 7;
  /**
   * Parallel to the index constants. A null entry in childTypes marks a token child, which matches
   * isChildDecorable returning false for indexes 1, 3, 5 and 7.
   */
  public static final String[] childNames = { "id", "_G_6", "cl", "_G_4", "ty","_G_2", "e", "_G_0" };

  public static final String[] childTypes = { "silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:ConstraintList", null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:Expr", null };
  /**
   * Number of locals Init assigns to this production. It sizes every local table below, and those
   * tables are indexed by the local constants Init defines, such as fName and boundVars.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One equation slot per synthesized attribute of ClassBodyItem, shared by all instances. Slots
   * this production never sets stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NClassBodyItem.num_syn_attrs];;
  /**
   * One inner table per child. Only the decorable children get an inner array, in the static
   * block, so the entries for token indexes 1, 3, 5 and 7 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
  public static final boolean[]  localDecorable = new boolean[num_local_attrs];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes =new Lazy[NClassBodyItem.num_inh_attrs];
  public static final boolean[] localIsForward =new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each inner size comes from that child's own nonterminal, because inherited attribute indexes
    // are numbered per nonterminal. The arrays must exist before
    // initProductionAttributeDefinitions writes equations into them.
    childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NConstraintList.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NTypeExpr.num_inh_attrs];
    childInheritedAttributes[6] = new Lazy[NExpr.num_inh_attrs];
  }

  /**
   * Installs each equation of this production into the static tables. It writes into the child
   * arrays made by the static block, and it either finds or creates the shared defs and errors
   * collections before adding to them, so it has to run after class initialization.
   */
  static void initProductionAttributeDefinitions() {
    // Rebuilds source text from the children: the name, then " :: ", the constraint list's
    // unparse, " => ", the type's unparse, " = ", the expression's unparse and a closing
    // semicolon. For name x, constraints C a, type a and expression e, the result is x :: C a => a
    // = e;
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(" :: "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new StringCatter(new StringCatter(" => "), new StringCatter((StringCatter)context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter(" = "), new StringCatter((StringCatter)context.childDecorated(6).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";"))))))));
        }
        // Points diagnostics about this equation at its place in the grammar source file
        // ClassDcl.sv. The other getSourceLocation methods below do the same for their own
        // equations.
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(151), Integer.valueOf(2), Integer.valueOf(151), Integer.valueOf(80), Integer.valueOf(5540), Integer.valueOf(5618));
        }
      };
    // Full member name: the inherited grammarName, then a colon, then the name child's text,
    // joined with the String semigroup's append. For grammar a:b and name x, the result is a:b:x.
    // The inner append is wrapped in a Thunk, so it runs only when the outer append needs its
    // second argument.
    localAttributes[Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(":"), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name) }, null);
              }
        }) }, null);
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(153), Integer.valueOf(2), Integer.valueOf(153), Integer.valueOf(65), Integer.valueOf(5624), Integer.valueOf(5687));
        }
      };
    // Type variables bound by this declaration. A list of variable lists is assembled from the
    // class head, each context of the constraint list and the declared type, and then handed to
    // setUnionTyVarsAll. The result is used as the bound variables both by the constraint list's
    // position and by the class member definition in defs.
    localAttributes[Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return PsetUnionTyVarsAll.invoke(new OriginContext(context.getNode(), (null)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                // The first operand of the list append starts with the head's variable list and
                // continues with one list per constraint context, produced by the map below. The
                // second operand is a one-element list that holds the declared type's variables.
                return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { new ConsCell(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                      // The inherited class head is first copied with attrAccessCopy and then
                      // decorated with this node as context. Only a decorated Context can supply
                      // freeVariables.
                      return ((Decorable)new OriginContext(context.getNode(), (null)).attrAccessCopy((NContext)context.inherited(Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem))).decorate(context, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
                    }
              }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<ConsCell>() {
                            public final ConsCell invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                              // Each element of cl.contexts is decorated in this node's context to
                              // read its freeVariables. getType and toString only describe the
                              // lambda: a function from Context to a list of TyVar.
                              return (ConsCell)((Decorable)Util.<Object>demandIndex(lambdaArgs, 0)).decorate(context, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
                            }
                            public final TypeRep getType() {
                              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep( 1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))); 
                            }
                            public final String toString() {
                              return "lambda at silver:compiler:definition:core:ClassDcl.sv:155:57";
                            }
                        }, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList) }, null);
              }
        })), new ConsCell(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                    // The declared type is read from the ty child's typerep, then copied and
                    // decorated the same way as the class head to obtain its freeVariables.
                    return ((Decorable)new OriginContext(context.getNode(), (null)).attrAccessCopy((NType)context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
                  }
            }), (ConsCell.nil)) }, null);
              }
        }));
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(154), Integer.valueOf(2), Integer.valueOf(155), Integer.valueOf(119), Integer.valueOf(5690), Integer.valueOf(5843));
        }
      };
    // Contributes exactly one entry: a pair of the full name and true. fName is passed lazily, so
    // it is computed only if the pair's first item is read.
    synthesizedAttributes[Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return new ConsCell(new Ppair(false, context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), Boolean.valueOf(true)), (ConsCell.nil));
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(156), Integer.valueOf(2), Integer.valueOf(156), Integer.valueOf(37), Integer.valueOf(5846), Integer.valueOf(5881));
        }
      };
    // Tells the constraint list where it sits. When the class head is an instContext, the position
    // is a classMemberPos built from the head's class name, the local boundVars and grammarName.
    // Any other head produces the error "Class head is not an instContext".
    childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return new Thunk(new Thunk.Evaluable<NConstraintPosition>() { public final NConstraintPosition eval() {
                // The class head is copied and then decorated before matching, because the matcher
                // inspects a decorated node and may follow its forwards.
                Thunk<NContext> matchExpr = new Thunk(new Thunk.Evaluable<NContext>() { public final NContext eval() {
                      return ((NContext)(new OriginContext(context.getNode(), (null)).attrAccessCopy((NContext)context.inherited(Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem))));
                    }
              });
                // Failure path shared by the loop below. Because it is a Thunk, Perror is called
                // only if the match actually fails.
                final Thunk<NConstraintPosition> matchFail = new Thunk(new Thunk.Evaluable<NConstraintPosition>() { public final NConstraintPosition eval() {
                      return new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() { public final NConstraintPosition eval() {
                            new Thunk(new Thunk.Evaluable<NConstraintPosition>() { public final NConstraintPosition eval() {
                                  return (NConstraintPosition)Util.<NConstraintPosition>uncheckedCast((Perror.invoke(new OriginContext(context.getNode(), (null)), new StringCatter("Error: pattern match failed at silver:compiler:definition:core:ClassDcl.sv:159:4\n"))));
                                }
                        });
                            // The error raised when the head is not an instContext, even after
                            // following its forwards.
                            return (NConstraintPosition)Util.<NConstraintPosition>uncheckedCast((Perror.invoke(new OriginContext(context.getNode(), (null)), new StringCatter("Class head is not an instContext"))));
                          }
                    }).eval();
                    }
              });
                return new PatternLazy<DecoratedNode,NConstraintPosition>() { public NConstraintPosition eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                      // Walks the head's forwarding chain. An instContext node matches at once.
                      // Any other node is replaced by its forward and tried again, and a node
                      // without a forward ends the walk through matchFail. For a head that
                      // forwards once to an instContext, the loop body runs twice.
                      while (true) {
                        final DecoratedNode scrutinee = scrutineeIter;
                        final Node scrutineeNode = scrutinee.getNode();
                        if (scrutineeNode instanceof PinstContext) {
                          // The class name is child 0 of the instContext, taken undecorated as a
                          // string. It is read only when the position is built.
                          final Thunk<StringCatter> pvCls = new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                                return ((StringCatter)(scrutinee.childAsIs(0)));
                              }
                        });
                          new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                                return ((DecoratedNode)(scrutinee.childDecorated(1)));
                              }
                        });
                          return (NConstraintPosition)(new Thunk(new Thunk.Evaluable<NConstraintPosition>() { public final NConstraintPosition eval() {
                                Thunk<NConstraintPosition> nestedMatchFail = new Thunk(new Thunk.Evaluable<NConstraintPosition>() { public final NConstraintPosition eval() {
                                      return (NConstraintPosition)(matchFail.eval());
                                    }
                              });
                                return (NConstraintPosition)(new Thunk(new Thunk.Evaluable<NConstraintPosition>() { public final NConstraintPosition eval() {
                                      new Thunk(new Thunk.Evaluable<NConstraintPosition>() { public final NConstraintPosition eval() {
                                            return (NConstraintPosition)(nestedMatchFail.eval());
                                          }
                                    });
                                      return (NConstraintPosition)(new Thunk(new Thunk.Evaluable<NConstraintPosition>() { public final NConstraintPosition eval() {
                                            Thunk<StringCatter> clsValue = new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                                                  return ((StringCatter)(pvCls.eval()));
                                                }
                                          });
                                            // A new construction origin ties the built position to
                                            // this node. boundVars and grammarName are passed
                                            // lazily rather than forced here.
                                            return (NConstraintPosition)(new PclassMemberPos(new OriginContext(context.getNode(), (null)).makeNewConstructionOrigin(true), false, clsValue, context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem)));
                                          }
                                    }).eval());
                                    }
                              }).eval());
                              }
                        }).eval());
                        } else {
                          // Moving to the forward keeps the match working for heads that reach
                          // instContext only through forwarding.
                          if (!(scrutineeIter.getNode().hasForward())) { return (NConstraintPosition)(matchFail.eval()); } else {
                            scrutineeIter = (DecoratedNode)scrutineeIter.forward();
                          }
                        }
                      }
                    }
              }.eval(context, (DecoratedNode)(((Decorable)(matchExpr.eval())).decorate(context, null, null)));
              }
        }).eval();
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(158), Integer.valueOf(2), Integer.valueOf(162), Integer.valueOf(8), Integer.valueOf(5887), Integer.valueOf(6084));
        }
      };
    // Constraints are resolved in the inherited constraintEnv, not in the ordinary env that the
    // type child receives.
    childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return context.inherited(Init.silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBodyItem);
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(163), Integer.valueOf(2), Integer.valueOf(163), Integer.valueOf(29), Integer.valueOf(6087), Integer.valueOf(6114));
        }
      };
    // The type child sees the item's env unchanged. Unlike the expression, it does not get the
    // constraint list's defs or occursDefs.
    childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem);
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(165), Integer.valueOf(2), Integer.valueOf(165), Integer.valueOf(19), Integer.valueOf(6118), Integer.valueOf(6135));
        }
      };
    // The default expression always receives the constant true for isRoot, whatever the context.
    childInheritedAttributes[6][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return true;
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(167), Integer.valueOf(2), Integer.valueOf(167), Integer.valueOf(18), Integer.valueOf(6141), Integer.valueOf(6157));
        }
      };
    // An empty list, so no origin rules are passed down into the expression.
    childInheritedAttributes[6][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return (ConsCell.nil);
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(168), Integer.valueOf(2), Integer.valueOf(168), Integer.valueOf(21), Integer.valueOf(6160), Integer.valueOf(6179));
        }
      };
    // Finds this grammar's RootSpec by searching compiledGrammars for grammarName, takes the first
    // result with head, and reads its grammarFlowTypes. myProds repeats the same search on its own
    // instead of sharing the result.
    localAttributes[Init.silver_compiler_definition_core_ClassDcl_sv_171_8_myFlow__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ((DecoratedNode)Util.<Object>uncheckedCast((Phead.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return PsearchEnvTree.invoke(new OriginContext(context.getNode(), (null)), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBodyItem));
              }
        }))))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(171), Integer.valueOf(2), Integer.valueOf(171), Integer.valueOf(114), Integer.valueOf(6201), Integer.valueOf(6313));
        }
      };
    // Same lookup as myFlow, but it reads productionFlowGraphs from the RootSpec that was found.
    localAttributes[Init.silver_compiler_definition_core_ClassDcl_sv_172_8_myProds__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ((DecoratedNode)Util.<Object>uncheckedCast((Phead.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return PsearchEnvTree.invoke(new OriginContext(context.getNode(), (null)), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBodyItem));
              }
        }))))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(172), Integer.valueOf(2), Integer.valueOf(172), Integer.valueOf(126), Integer.valueOf(6316), Integer.valueOf(6440));
        }
      };
    // Flow graph for the default expression alone. It is built from the expression's flowDefs
    // together with env, myProds and myFlow. In this production it is read only by the frame
    // handed to the expression.
    localAttributes[Init.silver_compiler_definition_core_ClassDcl_sv_174_8_myFlowGraph__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return PconstructAnonymousGraph.invoke(new OriginContext(context.getNode(), (null)), context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem), context.localAsIsLazy(Init.silver_compiler_definition_core_ClassDcl_sv_172_8_myProds__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), context.localAsIsLazy(Init.silver_compiler_definition_core_ClassDcl_sv_171_8_myFlow__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem));
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(174), Integer.valueOf(2), Integer.valueOf(174), Integer.valueOf(103), Integer.valueOf(6444), Integer.valueOf(6545));
        }
      };
    // Global expression frame for the default value. It carries the full name, then the folded
    // contexts, the declared typerep, the flow graph above and grammarName. The contexts append
    // the constraint list's contexts after the inherited frameContexts, so frame contexts [A] and
    // item constraints [B] reach foldContexts as [A, B].
    childInheritedAttributes[6][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return new PglobalExprContext(false, context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return ((NodeFactory)Util.uncheckedCast(silver.compiler.definition.env.Init.global_foldContexts.eval())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { context.contextInheritedLazy(Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBodyItem), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList) }, null);
                    }
              }) }, null);
              }
        }), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.localAsIsLazy(Init.silver_compiler_definition_core_ClassDcl_sv_174_8_myFlowGraph__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem));
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(176), Integer.valueOf(2), Integer.valueOf(176), Integer.valueOf(141), Integer.valueOf(6549), Integer.valueOf(6688));
        }
      };
    // Layers scopes for the expression. The constraint list's defs go into a new scope over the
    // item's env, and its occursDefs are added on top of that, so what the constraints declare is
    // visible inside the default expression.
    childInheritedAttributes[6][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return new PoccursEnv(false, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList), new PnewScopeEnv(false, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem)));
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(177), Integer.valueOf(2), Integer.valueOf(177), Integer.valueOf(66), Integer.valueOf(6691), Integer.valueOf(6755));
        }
      };
    // Creates the defs collection object only if the slot is still empty, so a collection that
    // already exists is kept and extended instead of replaced.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem]).setBase(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return new ConsCell(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return PclassMemberDef.invoke(new OriginContext(context.getNode(), (null)), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
              }
        }), (ConsCell.nil));
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(179), Integer.valueOf(2), Integer.valueOf(179), Integer.valueOf(118), Integer.valueOf(6761), Integer.valueOf(6877));
        }
      });
    // Same create-if-empty step as for defs, this time for the errors collection.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // The comparison is strictly greater than 1, so a single declaration under the name
          // produces no error.
          return (((((Integer)((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return PgetValueDclAll.invoke(new OriginContext(context.getNode(), (null)), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem));
                }
          }) }, null)).intValue()) > (1))? new ConsCell(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                    // The name child is passed lazily as the error's origin. The message reads
                    // Value 'a:b:x' is already bound. when the full name is a:b:x.
                    return PerrFromOrigin.invoke(new OriginContext(context.getNode(), (null)), context.childDecoratedLazy(0), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("Value \'"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem), new StringCatter("\' is already bound.") }, null);
                              }
                        }) }, null);
                        }
                  }));
                }
          }), (ConsCell.nil)) : (ConsCell.nil));
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(181), Integer.valueOf(2), Integer.valueOf(184), Integer.valueOf(12), Integer.valueOf(6881), Integer.valueOf(7031));
        }
      });
  }
  /**
   * Children are held as plain Objects so they may still be unevaluated. Each getter forces its
   * child with Util.demand and writes the result back, so later calls reuse the forced value. The
   * field names follow the token roles, while the getters and childNames use the _G names.
   */
  private Object child_id;
  private Object child_colonColon;
  private Object child_cl;
  private Object child_ctxArrow;
  private Object child_ty;
  private Object child_equal;
  private Object child_e;
  private Object child_semi;
  /**
   * Parameters arrive in child order, from ch__G_8 for the name down to ch__G_1 for the semicolon.
   * __doNotUse goes to the superclass, and it is the same slot that duplicate and updateOriginInfo
   * fill from isUnique.
   */
  public PdefaultConstraintClassBodyItem(final NOriginInfo origin, final boolean __doNotUse, final Object ch__G_8, final Object ch__G_7, final Object ch__G_6, final Object ch__G_5, final Object ch__G_4, final Object ch__G_3, final Object ch__G_2, final Object ch__G_1) {
    super(origin, __doNotUse);
    child_id = ch__G_8;
    child_colonColon = ch__G_7;
    child_cl = ch__G_6;
    child_ctxArrow = ch__G_5;
    child_ty = ch__G_4;
    child_equal = ch__G_3;
    child_e = ch__G_2;
    child_semi = ch__G_1;
  }
  /**
   * Convenience overloads. They default __doNotUse to false and the origin to null, then delegate
   * to the full constructor.
   */
  public PdefaultConstraintClassBodyItem(final NOriginInfo origin, final Object ch__G_8, final Object ch__G_7, final Object ch__G_6, final Object ch__G_5, final Object ch__G_4, final Object ch__G_3, final Object ch__G_2, final Object ch__G_1) {
  this(origin, false, ch__G_8, ch__G_7, ch__G_6, ch__G_5, ch__G_4, ch__G_3, ch__G_2, ch__G_1);
  }
  public PdefaultConstraintClassBodyItem(final boolean __doNotUse, final Object ch__G_8, final Object ch__G_7, final Object ch__G_6, final Object ch__G_5, final Object ch__G_4, final Object ch__G_3, final Object ch__G_2, final Object ch__G_1) {
  this(null, __doNotUse, ch__G_8, ch__G_7, ch__G_6, ch__G_5, ch__G_4, ch__G_3, ch__G_2, ch__G_1);
  }
  public PdefaultConstraintClassBodyItem(final Object ch__G_8, final Object ch__G_7, final Object ch__G_6, final Object ch__G_5, final Object ch__G_4, final Object ch__G_3, final Object ch__G_2, final Object ch__G_1) {
  this(null, ch__G_8, ch__G_7, ch__G_6, ch__G_5, ch__G_4, ch__G_3, ch__G_2, ch__G_1);
  }
  /**
   * Forces the name child and caches it in its field, so repeat calls return the cached node
   * without demanding it again.
   */
  public final NName getChild_id() {
    NName result = Util.<NName>demand(child_id);
    child_id = result;
    return result;
  }
  /**
   * _G_6 is child index 1, the double-colon token. The token getters cache their values the same
   * way as the nonterminal ones.
   */
  public final TColonColon_t getChild__G_6() {
    TColonColon_t result = Util.<TColonColon_t>demand(child_colonColon);
    child_colonColon = result;
    return result;
  }
  public final NConstraintList getChild_cl() {
    NConstraintList result = Util.<NConstraintList>demand(child_cl);
    child_cl = result;
    return result;
  }
  public final TCtxArrow_t getChild__G_4() {
    TCtxArrow_t result = Util.<TCtxArrow_t>demand(child_ctxArrow);
    child_ctxArrow = result;
    return result;
  }
  public final NTypeExpr getChild_ty() {
    NTypeExpr result = Util.<NTypeExpr>demand(child_ty);
    child_ty = result;
    return result;
  }
  public final TEqual_t getChild__G_2() {
    TEqual_t result = Util.<TEqual_t>demand(child_equal);
    child_equal = result;
    return result;
  }
  public final NExpr getChild_e() {
    NExpr result = Util.<NExpr>demand(child_e);
    child_e = result;
    return result;
  }
  public final TSemi_t getChild__G_0() {
    TSemi_t result = Util.<TSemi_t>demand(child_semi);
    child_semi = result;
    return result;
  }
  /**
   * There are no annotations. A null array means nothing changes and returns this; a non-null
   * array must be empty and yields a fresh node with the same origin and unforced children. The
   * first assertion forbids this call on a node marked unique.
   */
  public final PdefaultConstraintClassBodyItem updateAnnos(final Object[] annos) {
    assert(!isUnique);
    if (annos == null) {
      return this;
    } else {
      assert(annos.length == 0);
      return new PdefaultConstraintClassBodyItem(origin, child_id, child_colonColon, child_cl, child_ctxArrow, child_ty, child_equal, child_e, child_semi);
    }
  }
    /**
     * Mirrors childNames. Indexes outside 0 to 7 return null.
     */
    @Override
    public String getNameOfChild(int i) {
	switch(i) {
	case 0: return "id";
	case 1: return "_G_6";
	case 2: return "cl";
	case 3: return "_G_4";
	case 4: return "ty";
	case 5: return "_G_2";
	case 6: return "e";
	case 7: return "_G_0";
	default: return null;
	}
    }
    /**
     * Only the four nonterminal children are decorable. Tokens and out-of-range indexes report
     * false.
     */
    @Override
    public boolean isChildDecorable(int i) {
	switch(i) {
	case 0: return true;
	case 1: return false;
	case 2: return true;
	case 3: return false;
	case 4: return true;
	case 5: return false;
	case 6: return true;
	case 7: return false;
	default: return false;
	}}
    /**
     * Forces the child through its getter. getChildLazy, by contrast, returns the stored and
     * possibly unevaluated value.
     */
    @Override
    public Object getChild(int i) {
	switch(i) {
	case 0: return this.getChild_id();
	case 1: return this.getChild__G_6();
	case 2: return this.getChild_cl();
	case 3: return this.getChild__G_4();
	case 4: return this.getChild_ty();
	case 5: return this.getChild__G_2();
	case 6: return this.getChild_e();
	case 7: return this.getChild__G_0();
	default: return null;
	}}
    @Override
    public Object getChildLazy(int i) {
	switch(i) {
	case 0: return child_id;
	case 1: return child_colonColon;
	case 2: return child_cl;
	case 3: return child_ctxArrow;
	case 4: return child_ty;
	case 5: return child_equal;
	case 6: return child_e;
	case 7: return child_semi;
	default: return null;
	}}
    /**
     * No child has a decoration site in this production, so every index returns null.
     */
    @Override
    public Lazy getChildDecSite(int i) {
	switch(i) {
	default: return null;
	}}
    @Override
  public final int getNumberOfChildren() {
    return 8;
  }
    @Override
    public Lazy getSynthesized(int i) {return synthesizedAttributes[i];}
    
    @Override
    public Lazy[] getLocalInheritedAttributes(int i) {return localInheritedAttributes[i];}
    
    @Override
    public Lazy[] getChildInheritedAttributes(int i) {return childInheritedAttributes[i];}
    /**
     * Builds an undecorated copy from a decorated node. The four nonterminal children are taken
     * back from the context lazily, while the tokens and the origin are reused as they stand.
     */
    @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PdefaultConstraintClassBodyItem(origin, context.childUndecoratedLazy(0), child_colonColon, context.childUndecoratedLazy(2), child_ctxArrow, context.childUndecoratedLazy(4), child_equal, context.childUndecoratedLazy(6), child_semi);
  }
    @Override
  public boolean hasForward() {return false;}
    /**
     * Reached only if forwarding is attempted despite hasForward returning false. It reports that
     * as an internal error.
     */
    @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:defaultConstraintClassBodyItem erroneously claimed to forward");
  }
    @Override
  public Lazy[] getForwardInheritedAttributes() {return forwardInheritedAttributes;}
    @Override
  public boolean getLocalIsForward(int i) {
    return localIsForward[i];
  }
  /**
   * Indexed by the same local indexes as localAttributes and localDecSites.
   */
  public boolean isLocalDecorable(int i) { return localDecorable[i]; }
    @Override
  public Lazy getLocal(int i) {
    return localAttributes[i];
  }
    @Override
  public Lazy getLocalDecSite(int i) {
    return localDecSites[i];
  }
    @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
    @Override
  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }
  public final String getName() {
    return "silver:compiler:definition:core:defaultConstraintClassBodyItem";
  }
    /**
     * Copies the tree for origin tracking. With a redex, the new origin records both this node and
     * the redex; otherwise it records only this node, and notes go into the origin either way. The
     * nonterminal children are duplicated recursively without a redex, while the tokens are shared
     * with this node.
     */
    @Override
      public NClassBodyItem duplicate(Node redex, ConsCell notes) {
	NOriginInfo oi;
	if (redex != null) {
	  oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
	} else {
	  oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
	  
	}
	return new PdefaultConstraintClassBodyItem(oi, isUnique, this.getChild_id().duplicate(null, notes), this.child_colonColon, this.getChild_cl().duplicate(null, notes), this.child_ctxArrow, this.getChild_ty().duplicate(null, notes), this.child_equal, this.getChild_e().duplicate(null, notes), this.child_semi);
      }
    /**
     * Returns a node with the same stored children and a new origin. The children are passed as
     * stored, without being forced.
     */
    @Override
      public NClassBodyItem updateOriginInfo(NOriginInfo oi) {
	return new PdefaultConstraintClassBodyItem(oi, isUnique, child_id, child_colonColon, child_cl, child_ctxArrow, child_ty, child_equal, child_e, child_semi);
      }
    @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
  }
  /**
   * Runtime description of this production. It rebuilds nodes from AST values and constructs them
   * from child arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PdefaultConstraintClassBodyItem> {
    @Override
    public PdefaultConstraintClassBodyItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " " + "production silver:compiler:definition:core:defaultConstraintClassBodyItem AST.");
      }
      if (childASTs.length != 8) {
        throw new SilverError("Production silver:compiler:definition:core:defaultConstraintClassBodyItem expected " + 8 + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]{};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:defaultConstraintClassBodyItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Left unassigned rather than set to null. It is assigned in the first try block, and any
      // exception there leaves the method, so Java accepts the final variable.
      final Object ch__G_8;
      Object ch__G_7 = null;
      Object ch__G_6 = null;
      Object ch__G_5 = null;
      Object ch__G_4 = null;
      Object ch__G_3 = null;
      Object ch__G_2 = null;
      Object ch__G_1 = null;
      try {
        ch__G_8 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "id", 8, 0, e);
      }
      try {
        ch__G_7 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "_G_6", 8, 1, e);
      }
      try {
        ch__G_6 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "cl", 8, 2, e);
      }
      try {
        ch__G_5 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "_G_4", 8, 3, e);
      }
      try {
        ch__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "ty", 8, 4, e);
      }
      try {
        ch__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[5]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "_G_2", 8, 5, e);
      }
      try {
        ch__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[6]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "e", 8, 6, e);
      }
      try {
        ch__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "_G_0", 8, 7, e);
      }
      // The origin records the AST and rules with the reification origin type.
      return new PdefaultConstraintClassBodyItem(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), ch__G_8, ch__G_7, ch__G_6, ch__G_5, ch__G_4, ch__G_3, ch__G_2, ch__G_1);
    }
    @Override
    public PdefaultConstraintClassBodyItem constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object ch__G_8 = children[counter];
      counter++;
      final Object ch__G_7 = children[counter];
      counter++;
      final Object ch__G_6 = children[counter];
      counter++;
      final Object ch__G_5 = children[counter];
      counter++;
      final Object ch__G_4 = children[counter];
      counter++;
      final Object ch__G_3 = children[counter];
      counter++;
      final Object ch__G_2 = children[counter];
      counter++;
      final Object ch__G_1 = children[counter];
      counter++;
      counter = 0;
      return new PdefaultConstraintClassBodyItem(ch__G_8, ch__G_7, ch__G_6, ch__G_5, ch__G_4, ch__G_3, ch__G_2, ch__G_1);
    }
	@Override
    public String getName() { return "silver:compiler:definition:core:defaultConstraintClassBodyItem"; }
    @Override
    public RTTIManager.Nonterminalton<NClassBodyItem> getNonterminalton() { return NClassBodyItem.nonterminalton; }
    /**
     * Signature text: the result type, then the eight child types in order.
     */
    @Override
	  public String getTypeUnparse() { return "(silver:compiler:definition:core:ClassBodyItem ::= silver:compiler:definition:core:Name silver:compiler:definition:core:ColonColon_t silver:compiler:definition:type:syntax:ConstraintList silver:compiler:definition:core:CtxArrow_t silver:compiler:definition:type:syntax:TypeExpr silver:compiler:definition:core:Equal_t silver:compiler:definition:core:Expr silver:compiler:definition:core:Semi_t)"; }
    @Override
	  public int getChildCount() { return 8; }
    @Override
	  public int getAnnoCount() { return 0; }
	  public String[] getOccursInh() { return PdefaultConstraintClassBodyItem.occurs_inh; }
    @Override
	  public String[] getChildNames() { return PdefaultConstraintClassBodyItem.childNames; }
    @Override
	  public String[] getChildTypes() { return PdefaultConstraintClassBodyItem.childTypes; }
    @Override
	  public Lazy[][] getChildInheritedAttributes() { return PdefaultConstraintClassBodyItem.childInheritedAttributes; }
  }
    @Override
  public RTTIManager.Prodleton<PdefaultConstraintClassBodyItem> getProdleton() { return prodleton; }
  /**
   * A single shared Prodleton instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PdefaultConstraintClassBodyItem> prodleton = new Prodleton();


  /**
   * Shared factory. invoke builds each node with a construction origin made from the caller's
   * OriginContext and with __doNotUse false.
   */
  public static final NodeFactory<NClassBodyItem> factory = new Factory();
  public static final class Factory extends NodeFactory<NClassBodyItem> {
    public Factory() {}
    @Override
    public final NClassBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Expects at least eight children in order. Annotations are ignored.
      return new PdefaultConstraintClassBodyItem(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried function type of eight arguments, applied to the child types in order and ending
      // in ClassBodyItem.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep( 8, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem")); 
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:core:defaultConstraintClassBodyItem"; 
    }
  }

}
