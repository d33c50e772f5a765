/*
 * Represents applying an expression to positional arguments and annotation arguments as an Expr
 * node with three decorated children: e, es and anns. The node has no meaning of its own:
 * evalForward rebuilds it as partialApplication, curriedDispatchApplication or functionInvocation,
 * passing the same three children. It chooses using the isPartial attributes of es and anns and
 * the output type of local t, which is e's type after its upSubst substitution. Attribute
 * equations for unparse, freeVars and t are written into the shared static tables by
 * initProductionAttributeDefinitions, and those slots stay null until it runs. Factory and
 * Prodleton build nodes from code and from reified ASTs.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PdispatchType;
import silver.compiler.definition.type.PperformSubstitution;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0;

public final class PfunctionApplication extends NExpr {
  /**
   * Child indices used by the attribute tables and by getChild; e is 0, es is 1 and anns is 2, and
   * getNameOfChild and childNames follow the same order.
   */
  public static final int i_e = 0;
  public static final int i_es = 1;
  public static final int i_anns = 2;
  public static final String[] childNames = new String[] { "e", "es", "anns" };
  /**
   * No child has a type string recorded, so getChildTypes reports null for each of the three
   * children.
   */
  public static final String[] childTypes = new String[] { null, null, null };
  /**
   * The local attribute count comes from the grammar's Init class, and it sizes every per-local
   * array below. Here the only local that gets an equation is t.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_functionApplication;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, filled in by the static block. Each row is sized by the inherited attribute
   * count of that child's nonterminal (Expr, AppExprs, AnnoAppExprs), not by a shared size.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[i_e] = new Lazy[num_inh_attrs];
    childInheritedAttributes[i_es] = new Lazy[silver.compiler.definition.core.NAppExprs.num_inh_attrs];
    childInheritedAttributes[i_anns] = new Lazy[silver.compiler.definition.core.NAnnoAppExprs.num_inh_attrs];
  }
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * -1 for each child means no child has an inherited-attribute context type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_e;
  private Object child_es;
  private Object child_anns;
  /**
   * Children are stored as given, either as thunks or as values, and each getChild_* method
   * resolves them later. isUnique marks nodes built through Factory.
   */
  public PfunctionApplication(final NOriginInfo origin, final boolean isUnique, final Object c_e, final Object c_es, final Object c_anns) {
    super(origin, isUnique);
    this.child_e = c_e;
    this.child_es = c_es;
    this.child_anns = c_anns;
  }
  public PfunctionApplication(final NOriginInfo origin, final Object c_e, final Object c_es, final Object c_anns) {
    this(origin, false, c_e, c_es, c_anns);
  }
  public PfunctionApplication(final boolean isUnique, final Object c_e, final Object c_es, final Object c_anns) {
    this(null, isUnique, c_e, c_es, c_anns);
  }
  public PfunctionApplication(final Object c_e, final Object c_es, final Object c_anns) {
    this(null, c_e, c_es, c_anns);
  }
  /**
   * Util.demand forces the stored child, and the result is written back into the field. Later
   * calls therefore skip the demand, and getChildLazy then returns the decorated node.
   */
  public final DecoratedNode getChild_e() {
    final DecoratedNode dn = (DecoratedNode)Util.demand(child_e);
    child_e = dn;
    return dn;
  }
  public final DecoratedNode getChild_es() {
    final DecoratedNode dn = (DecoratedNode)Util.demand(child_es);
    child_es = dn;
    return dn;
  }
  public final DecoratedNode getChild_anns() {
    final DecoratedNode dn = (DecoratedNode)Util.demand(child_anns);
    child_anns = dn;
    return dn;
  }
  @Override
  public final PfunctionApplication updateAnnos(final Object[] annos) {
    // Only non-unique nodes may be re-annotated. The production declares no annotations, so a
    // non-null array must be empty, and the copy keeps the same origin and children but is no
    // longer unique.
    assert(!isUnique);
    if(annos == null) {
      return this;
    } else {
      assert(annos.length == 0);
    }
    return new PfunctionApplication(origin, child_e, child_es, child_anns);
  }
  @Override
  public String getNameOfChild(final int childIndex) {
    switch(childIndex) {
    case 0: return "e";
    case 1: return "es";
    case 2: return "anns";
    default: return null;
    }
  }
  @Override
  public boolean isChildDecorable(final int childIndex) {
    switch(childIndex) {
    case 0: return true;
    case 1: return true;
    case 2: return true;
    default: return false;
    }
  }
  @Override
  public Object getChild(final int childIndex) {
    switch(childIndex) {
    case 0: return this.getChild_e();
    case 1: return this.getChild_es();
    case 2: return this.getChild_anns();
    default: return null;
    }
  }
  /**
   * Returns the field as stored, without forcing it. This is a thunk until getChild_* has cached
   * the decorated node.
   */
  @Override
  public Object getChildLazy(final int childIndex) {
    switch(childIndex) {
    case 0: return this.child_e;
    case 1: return this.child_es;
    case 2: return this.child_anns;
    default: return null;
    }
  }
  // Child decoration sites
  @Override
  public Lazy getChildDecSite(final int childIndex) {
    // Each child's decoration site is the matching child of this node's forward. This works
    // because evalForward passes e, es and anns to the forwarded production in the same positions
    // 0, 1 and 2.
    switch(childIndex) {
    case 0: return new Lazy() { public final Object eval(final DecoratedNode context) { return context.forward().childDecorated(0); } };
    case 1: return new Lazy() { public final Object eval(final DecoratedNode context) { return context.forward().childDecorated(1); } };
    case 2: return new Lazy() { public final Object eval(final DecoratedNode context) { return context.forward().childDecorated(2); } };
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }
  // Forward, undecorate
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Undecorating a forwarding node returns the undecorated form of its forward parent, not a
    // rebuilt functionApplication.
    return context.getForwardParent().undecorate();
  }
  @Override
  public boolean hasForward() {
    return true;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    // The outer condition runs first. If es or anns reports isPartial true, partialApplication is
    // used. Otherwise the pattern match below chooses between curriedDispatchApplication and
    // functionInvocation.
    final NExpr forwardExpr = (NExpr)(!((Boolean)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AppExprs)).booleanValue() &&
        !((Boolean)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AnnoAppExprs)).booleanValue()
        ?
        ((NodeFactory)((new Thunk<NodeFactory<NExpr>>(new Thunk.Evaluable<NodeFactory<NExpr>>() {
        public final NodeFactory<NExpr> eval() {
          final Thunk<NType> __SV_LOCAL___match_expr_25621 = new Thunk<NType>(new Thunk.Evaluable<NType>() {
            public final NType eval() {
              // The match scrutinee is outputType taken from local t, the substituted type of e,
              // and is copied through attrAccessCopy under this node's origin context.
              return ((NType)(new OriginContext(context.getNode(), null)).attrAccessCopy((NType)(context.localDecorated(Init.silver_compiler_definition_core_Expr_sv_370_8_t__ON__silver_compiler_definition_core_functionApplication)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type)));
            }
          });
          return new Thunk<NodeFactory<NExpr>>(new Thunk.Evaluable<NodeFactory<NExpr>>() {
            public final NodeFactory<NExpr> eval() {
              // Pattern
              final Thunk<NodeFactory<NExpr>> __SV_LOCAL___match_fail_25620 = new Thunk<NodeFactory<NExpr>>(new Thunk.Evaluable<NodeFactory<NExpr>>() {
                public final NodeFactory<NExpr> eval() {
                  // Failure Case
                  return new Thunk<NodeFactory<NExpr>>(new Thunk.Evaluable<NodeFactory<NExpr>>() {
                  public final NodeFactory<NExpr> eval() {
                    new Thunk<NodeFactory<NExpr>>(new Thunk.Evaluable<NodeFactory<NExpr>>() {
                    public final NodeFactory<NExpr> eval() {
                      // Semantic Error Case
                      return (NodeFactory<NExpr>)Perror.invoke(
                      (new OriginContext(context.getNode(), null)),
                      (new StringCatter("Error: pattern match failed at silver:compiler:definition:core:Expr.sv:375:7\n")));
                    }});
                    return PfunctionInvocation.factory;
                  }}).eval();
                }
              });
              // Scrutinee
              return new PatternLazy<DecoratedNode,NodeFactory<NExpr>>() {
                // Walks the decorated output type along its forward chain until it reaches a
                // dispatchType node or a node with no forward. In either case the loop returns, so
                // it cannot run indefinitely on a finite chain.
                final public NodeFactory<NExpr> eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                while(true) {
                  final DecoratedNode scrutinee = scrutineeIter;
                  final Node scrutineeNode = scrutinee.getNode();
                  if(scrutineeNode instanceof PdispatchType) {
                    // Constructor Pattern
                    new Thunk<NNamedSignature>(new Thunk.Evaluable<NNamedSignature>() {
                      public final NNamedSignature eval() {
                        return (NNamedSignature)scrutinee.childAsIs(0);
                      }
                    });
                    return new Thunk<NodeFactory<NExpr>>(new Thunk.Evaluable<NodeFactory<NExpr>>() {
                      public final NodeFactory<NExpr> eval() {
                        final Thunk<NodeFactory<NExpr>> __SV_LOCAL___match_fail_25630 = new Thunk<NodeFactory<NExpr>>(new Thunk.Evaluable<NodeFactory<NExpr>>() {
                          public final NodeFactory<NExpr> eval() {
                            return __SV_LOCAL___match_fail_25620.eval();
                          }
                        });
                        // The curried dispatch form is used only when the call passes more
                        // positional arguments than t has input types. For example, 3 arguments
                        // against 2 input types selects curriedDispatchApplication, while 2
                        // against 2 falls through to functionInvocation.
                        return ((boolean)(((Integer)context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs)).intValue() > ((Integer)((NodeFactory<Integer>)((new Isilver_core_Length_List_a0()).getMember_length())).invoke((new OriginContext(context.getNode(), null)), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return context.localDecorated(Init.silver_compiler_definition_core_Expr_sv_370_8_t__ON__silver_compiler_definition_core_functionApplication).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
                        }
                      })}, null)).intValue())) ? (NodeFactory<NExpr>)PcurriedDispatchApplication.factory : __SV_LOCAL___match_fail_25630.eval();
                      }}).eval();
                  }
                  // A scrutinee that is neither a dispatchType nor forwarding cannot match, so
                  // non-dispatch output types end at functionInvocation.
                  if (!scrutineeIter.getNode().hasForward()) {
                    // Failure Case
                    return __SV_LOCAL___match_fail_25620.eval();
                  }
                  // Follows the forward so that a type which forwards to a dispatchType still
                  // matches the constructor pattern.
                  scrutineeIter = scrutineeIter.forward();
                }
                }
              }.eval(context, ((Decorable)(__SV_LOCAL___match_expr_25621.eval())).decorate(context, (Lazy[])null, (Lazy)null));
            }
          }).eval();
        }
      })).eval()))
        :
        (NodeFactory<NExpr>)PpartialApplication.factory
      ).invoke((new OriginContext(context.getNode(), null)), new Object[] {context.childDecoratedLazy(0), context.childDecoratedLazy(1), context.childDecoratedLazy(2)}, null);
    // The built expression is duplicated so that its origin records this node as the redex, with
    // the note string naming the source position of the forward.
    return forwardExpr.duplicateForForwarding(context.getNode(), "Expr.sv:372:4");
  }
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  // Local Attributes
  @Override
  public boolean getLocalIsForward(final int index) {
    return localIsForward[index];
  }
  @Override
  public boolean isLocalDecorable(final int index) {
    return localDecorable[index];
  }
  @Override
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  @Override
  public Lazy getLocalDecSite(final int localIndex) {
    return localDecSites[localIndex];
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
  public String getName() {
    return "silver:compiler:definition:core:functionApplication";
  }
  // Duplicate
  @Override
  public NExpr duplicate(final Node origExpr, final ConsCell forwardNotes) {
    // With an original expression, the copy records both this node and that expression as a redex.
    // Without one, it records only this node as its origin.
    final NOriginInfo newOriginInfo;
    if(origExpr != null) {
      newOriginInfo = new PoriginAndRedexOriginInfo(this, origExpr, forwardNotes, Boolean.valueOf(true), forwardNotes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      newOriginInfo = new PoriginOriginInfo(this, Boolean.valueOf(true), forwardNotes, OriginsUtil.SET_AT_NEW_OIT);
    }
    return new PfunctionApplication(newOriginInfo, this.isUnique, this.child_e, this.child_es, this.child_anns);
  }
  // Update OriginInfo
  @Override
  public NExpr updateOriginInfo(final NOriginInfo newInfo) {
    // Keeps isUnique and the same child objects, and replaces only the origin information.
    return new PfunctionApplication(newInfo, this.isUnique, this.child_e, this.child_es, this.child_anns);
  }
  // Get the type
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  static final void initProductionAttributeDefinitions() {
    // unparse joins the pieces as e, "(", es, ",", anns, ")". For example, children unparsing to
    // "f", "a" and "b" give "f(a,b)". Each append after the first is a thunk, so the tail is built
    // only when demanded.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (Object)((NodeFactory<String>)((new Isilver_core_Semigroup_String()).getMember_append())).invoke((new OriginContext(context.getNode(), null)), new Object[] { (Object)context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NodeFactory<String>)((new Isilver_core_Semigroup_String()).getMember_append())).invoke((new OriginContext(context.getNode(), null)), new Object[] { (StringCatter)(new StringCatter("(")),new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((NodeFactory<String>)((new Isilver_core_Semigroup_String()).getMember_append())).invoke((new OriginContext(context.getNode(), null)), new Object[] { (Object)context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs),new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((NodeFactory<String>)((new Isilver_core_Semigroup_String()).getMember_append())).invoke((new OriginContext(context.getNode(), null)), new Object[] { (StringCatter)(new StringCatter(",")),new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((NodeFactory<String>)((new Isilver_core_Semigroup_String()).getMember_append())).invoke((new OriginContext(context.getNode(), null)), new Object[] { (Object)context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs),(StringCatter)(new StringCatter(")")) }, null);
                      }
                    })}, null);
                  }
                })}, null);
              }
            })}, null);
          }
        })}, null);
      }
      public final NLocation getSourceLocation() {
        return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv")),
          (Integer)367,
          (Integer)2,
          (Integer)367,
          (Integer)77,
          (Integer)13023,
          (Integer)13098);
      }
    };
    // The freeVars collection object may already exist in the table. It is created only when
    // absent, and an existing one is reused so that anything already attached to it is kept.
    if(synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base value is the set union of the freeVars of e, es and anns, combined through the
        // Set semigroup append.
        return ((NodeFactory<Object>)Util.uncheckedCast((new Isilver_core_Semigroup_silver_util_treeset_Set_a0()).getMember_append())).invoke((new OriginContext(context.getNode(), null)), new Object[] { (Object)context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr),new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NodeFactory<Object>)Util.uncheckedCast((new Isilver_core_Semigroup_silver_util_treeset_Set_a0()).getMember_append())).invoke((new OriginContext(context.getNode(), null)), new Object[] { (Object)context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs),(Object)context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs) }, null);
          }
        })}, null);
      }
      public final NLocation getSourceLocation() {
        return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv")),
          (Integer)368,
          (Integer)2,
          (Integer)368,
          (Integer)61,
          (Integer)13101,
          (Integer)13160);
      }
    });
    // Local t is e's typerep with e's upSubst substitution applied. evalForward reads both its
    // outputType and its inputTypes from it.
    localAttributes[Init.silver_compiler_definition_core_Expr_sv_370_8_t__ON__silver_compiler_definition_core_functionApplication] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (Object)(PperformSubstitution.invoke(
        (new OriginContext(context.getNode(), null)),
        context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr),
        context.childDecoratedSynthesizedLazy(0, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr)));
      }
      public final NLocation getSourceLocation() {
        return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv")),
          (Integer)370,
          (Integer)2,
          (Integer)370,
          (Integer)62,
          (Integer)13164,
          (Integer)13224);
      }
    };
  }
  public static final class Factory extends NodeFactory<NExpr> {
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Nodes built through the factory are marked unique, and their origin comes from the calling
      // origin context. Annotations are ignored because the production has none.
      return new PfunctionApplication(originCtx.makeNewConstructionOrigin(true), true, (Object)children[0], (Object)children[1], (Object)children[2]);
    }
    public final AppTypeRep getType() {
      // The curried type: three decorated arguments of types Expr, AppExprs and AnnoAppExprs,
      // producing an undecorated Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3,new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AppExprs"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:functionApplication";
    }
  }
  public static final RTTIManager.Prodleton<PfunctionApplication> prodleton = new Prodleton();
  public static final NodeFactory<NExpr> factory = new Factory();
  @Override
  public RTTIManager.Prodleton<PfunctionApplication> getProdleton() {
    return prodleton;
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PfunctionApplication> {
    // Reify the production
    @Override
    public PfunctionApplication reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and values are parallel arrays and must have equal lengths.
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // Rejects an AST whose expected result type cannot unify with Expr before any child is
      // reified.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:definition:core:functionApplication" + " AST.");
      }
      // Exactly three child ASTs are required. A different count fails before any child is
      // reified.
      if(childASTs.length != 3)
        throw new SilverError("Production " + "silver:compiler:definition:core:functionApplication" + " expected " + 3 + " child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[]{};
      // The expected names array is empty, so any annotation present on the AST is rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production " + "silver:compiler:definition:core:functionApplication" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_e = null;
      try {
        // Each child is reified as a decorated value of its declared nonterminal. A failure is
        // rethrown with the child's name, the child count 3 and its index, which traces where
        // reification broke.
        c_e = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:functionApplication", "e", 3, 0, e);
      }
      Object c_es = null;
      try {
        c_es = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AppExprs")), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:functionApplication", "es", 3, 1, e);
      }
      Object c_anns = null;
      try {
        c_anns = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:functionApplication", "anns", 3, 2, e);
      }
      // A reified node records its source AST and the rewrite rules as its origin, and is left
      // non-unique.
      return new PfunctionApplication(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_e, c_es, c_anns);
    }
    // Prodleton Type Information
    @Override
    public String getName() {
      return "silver:compiler:definition:core:functionApplication";
    }
    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:definition:core:Expr ::= Decorated silver:compiler:definition:core:Expr with {} Decorated silver:compiler:definition:core:AppExprs with {} Decorated silver:compiler:definition:core:AnnoAppExprs with {})";
    }
    @Override
    public int getChildCount() {
      return 3;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public String[] getChildNames() {
      return childNames;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    @Override
    public PfunctionApplication constructDirect(final Object[] children, final Object[] annotations) {
      // Children are taken in order e, es, anns from the array, without origin information or
      // uniqueness.
      int counter = 0;
      final Object c_e = children[counter++];
      final Object c_es = children[counter++];
      final Object c_anns = children[counter++];
      counter = 0;
      return new PfunctionApplication(c_e, c_es, c_anns);
    }
  }
}
