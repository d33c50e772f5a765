/*
 * Represents a value declaration for a parser-action child. Each node pairs a string child fn with
 * a Type child ty and carries sourceGrammar and sourceLocation annotations. Children start out
 * possibly unevaluated and are memoized in place the first time they are demanded. Attribute
 * equations live in static tables shared by every instance and are filled by
 * initProductionAttributeDefinitions: fullName yields fn, isEqual matches against the inherited
 * compareTo node, typeScheme wraps the undecorated type, and four dispatcher attributes each
 * return a fixed node factory. Nodes come from the constructors, from Factory.invoke, or from the
 * Prodleton, which rebuilds them from an AST via reify or from plain arrays via constructDirect.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.PerrorValueDef;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.Pnew;

/**
 * Forwards nothing; every attribute it supplies comes from the static equation tables below,
 * indexed by the attribute numbers that the Init classes assign.
 */
public final class PactionChildDcl extends NValueDclInfo {

  /**
   * Child indices used by every switch below and by the Prodleton; fn is 0 and ty is 1, so
   * childNames[i_ty] is "ty".
   */
  public static final int i_fn = 0;
  public static final int i_ty = 1;
  public static final String[] childNames = { "fn" , "ty" };
  /**
   * The fn slot holds null and the ty slot names Type, so only ty is given a nonterminal type name
   * here.
   */
  public static final String[] childTypes = { null , "silver:compiler:definition:type:Type" };
  /**
   * All local-attribute tables below are sized by this count, so adding a local means the Init
   * count and these arrays stay in step.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_actionChildDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Stays all null until initProductionAttributeDefinitions fills the slots this production
   * defines; getSynthesized reads it directly.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; only row 1 (ty) is allocated, in the static block, because fn is a String
   * and is not decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Sized by num_inh_attrs from the superclass and returned whole by
   * getForwardInheritedAttributes, although hasForward is false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] { -1 , -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Gives ty one slot for each inherited attribute of Type, so equations supplying inherited
    // attributes to that child have somewhere to be stored.
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }

  /**
   * Holds either an unevaluated value or, once a getter has run, the forced value itself.
   */
  private Object fn;
  private Object ty;

  /**
   * The origin argument is accepted for signature compatibility with the other constructors;
   * isUniqueInvocation and both annotations go to the superclass, and children are stored without
   * being forced.
   */
  public PactionChildDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    this.fn = c_fn;
    this.ty = c_ty;
  }
  /**
   * Each shorter constructor fills in the missing origin or uniqueness flag, false or null, and
   * delegates to the full constructor.
   */
  public PactionChildDcl(final NOriginInfo origin, final Object c_fn, final Object c_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fn, c_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  public PactionChildDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_fn, c_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  public PactionChildDcl(final Object c_fn, final Object c_ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fn, c_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Util.demand forces fn if it is still a thunk; writing the result back means later calls and
   * getChildLazy see the plain StringCatter instead of re-forcing.
   */
  public final StringCatter getChild_fn() {
    StringCatter result = (StringCatter) Util.demand(fn);
    fn = result;
    return result;
  }
  /**
   * Same memoization as getChild_fn, yielding the Type child as an undecorated NType.
   */
  public final NType getChild_ty() {
    NType result = (NType) Util.demand(ty);
    ty = result;
    return result;
  }

  @Override
  public final PactionChildDcl updateAnnos(final Object[] annos) {
    // Copying a node that is marked unique would duplicate it, so this path requires a non-unique
    // node; the copy is itself non-unique.
    assert(!this.isUnique);
    if (annos == null) { return this; }
    assert(annos.length == 2);
    return new PactionChildDcl(this.fn, this.ty, annos[0] == null ? this.anno_silver_compiler_definition_env_sourceGrammar : annos[0], annos[1] == null ? this.anno_silver_compiler_definition_env_sourceLocation : annos[1]);
  }

  @Override
  public String getNameOfChild(final int i) {
    // Any index other than 0 or 1 yields null rather than throwing.
    switch ((int) i) {
    case i_fn:
      return "fn";
    case i_ty:
      return "ty";
    default:
      return null;
    }
  }
  @Override
  public boolean isChildDecorable(final int i) {
    // Only ty reports as decorable, matching the single allocated row of childInheritedAttributes;
    // out-of-range indices give false.
    switch ((int) i) {
    case i_fn:
      return false;
    case i_ty:
      return true;
    default:
      return false;
    }
  }
  /**
   * Forces and memoizes the child through its typed getter.
   */
  @Override
  public Object getChild(final int i) {
    switch ((int) i) {
    case i_fn:
      return getChild_fn();
    case i_ty:
      return getChild_ty();
    default:
      return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    switch ((int) i) {
    case i_fn:
      return fn;
    case i_ty:
      return ty;
    default:
      return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int i) {
    switch ((int) i) {
    default:
      return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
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
  public Node evalUndecorate(final DecoratedNode context) {
    return new PactionChildDcl(this.fn, context.childUndecoratedLazy(i_ty), this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:copper:actionChildDcl erroneously claimed to forward");
  }
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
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
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  @Override
  public String getName() {
    return "silver:compiler:modification:copper:actionChildDcl";
  }
  /**
   * Reports the nonterminal type ValueDclInfo, not the production, which is what type-directed
   * runtime code compares against.
   */
  @Override public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
  }
  /**
   * Must run before any attribute of these nodes is demanded, since until then
   * synthesizedAttributes holds only nulls.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx; // capturing context for safe escape in Thunks on the right-hand side.
        // fullName is just the fn child taken without decoration; for fn "x" the declaration's
        // fullName is "x".
        return /*silver:compiler:modification:copper:actionChildDcl*/ context.childAsIs(i_fn);
      }
      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(90), Integer.valueOf(2), Integer.valueOf(90), Integer.valueOf(20), Integer.valueOf(2512), Integer.valueOf(2530)); }
    };
    // isEqual: decides whether the declaration in the inherited compareTo attribute has the same
    // fn and an equal Type.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx; // capturing context for safe escape in Thunks on the right-hand side.
        // Each Thunk built here is evaluated on the spot, so the whole comparison runs eagerly
        // when isEqual is demanded.
        return new Thunk<>(new Thunk.Evaluable<Boolean>() {
          @Override
          public final Boolean eval() {
            final Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
              @Override
              public final DecoratedNode eval() {
                // The other declaration, supplied already decorated through the inherited
                // compareTo attribute, becomes the match scrutinee.
                return (DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
              }
            });
            return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
              @Override
              public final Boolean eval() {
                // A compareTo that is not an actionChildDcl compares unequal; the error thunk is never forced.
                final Thunk<Boolean> matchFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                  @Override
                  public final Boolean eval() {
                    return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                      @Override
                      public final Boolean eval() {
                        new Thunk<>(new Thunk.Evaluable<Boolean>() {
                          @Override
                          public final Boolean eval() {
                            return (Boolean) Util.uncheckedCast(
                            		/*silver:core:error*/Perror.invoke(
                            			new OriginContext(context.getNode(), null), 
                            			new StringCatter("Error: pattern match failed at silver:compiler:modification:copper:DclInfo.sv:91:2\n")));
                          }
                        });
                        // The failure path yields false, so a mismatched production compares
                        // unequal instead of raising.
                        return false;
                      }
                    }).eval();
                  }
                });
                return new PatternLazy<DecoratedNode, Boolean>() {
                  @Override
                  public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) { while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    Node scrutineeNode = scrutinee.getNode();
                    // Pattern bindings for the scrutinee's children are created lazily and are
                    // forced only if the comparison below needs them.
                    if (scrutineeNode instanceof PactionChildDcl) {
                      final Thunk<StringCatter> patFn = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                        @Override
                        public final StringCatter eval() {
                          return (StringCatter) /*silver:compiler:modification:copper:actionChildDcl*/scrutinee.childAsIs(i_fn);
                        }
                      });
                      final Thunk<DecoratedNode> patTy = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                        @Override
                        public final DecoratedNode eval() {
                          // The scrutinee's ty is taken decorated here and undecorated again
                          // before the Type comparison.
                          return /*silver:compiler:modification:copper:actionChildDcl*/scrutinee.childDecorated(i_ty);
                        }
                      });
                      return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                        @Override
                        public final Boolean eval() {
                          // Chains to the outer failure, giving false, should the nested match
                          // need to fail.
                          final Thunk<Boolean> innerFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                            @Override
                            public final Boolean eval() {
                              return (Boolean) matchFail.eval();
                            }
                          });
                          return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                            @Override
                            public final Boolean eval() {
                              new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                @Override
                                public final Boolean eval() {
                                  return (Boolean) innerFail.eval();
                                }
                              });
                              return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                @Override
                                public final Boolean eval() {
                                  // Rebinds the pattern variables as ty and fn so the comparison
                                  // can refer to the other node's children by those names.
                                  final Thunk<DecoratedNode> ty = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                      return (DecoratedNode) patTy.eval();
                                    }
                                  });
                                  return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                    @Override
                                    public final Boolean eval() {
                                      final Thunk<StringCatter> fn = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                        @Override
                                        public final StringCatter eval() {
                                          return (StringCatter) patFn.eval();
                                        }
                                      });
                                      // String equality on fn runs first, and && short-circuits:
                                      // for fn "x" against fn "y" the result is false and neither
                                      // Type is ever built.
                                      return /*silver:core:&&*/(Boolean) new Isilver_core_Eq_String()./*silver:core:eq*/getMember_eq()
                                    		.invoke(
                                    		new OriginContext(context.getNode(), null), 
                                    		new Object[] { context.childAsIsLazy(i_fn) , fn }, null)
                                    	&& (Boolean) new Isilver_core_Eq_silver_compiler_definition_type_Type()./*silver:core:eq*/getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // Pnew undecorates this node's ty so the Eq instance for
                                        // Type compares plain type trees rather than decorated
                                        // nodes.
                                        return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_ty)));
                                      }
                                    }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // Applies the same undecoration to the scrutinee's ty, so
                                        // both sides of the Type comparison have the same shape.
                                        return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), ty));
                                      }
                                    }) }, null);
                                    }
                                  }).eval();
                                }
                              }).eval();
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                    // A node that neither matches nor forwards ends the loop with false through
                    // matchFail.
                    if (!scrutineeIter.getNode().hasForward())
                      return (Boolean) matchFail.eval();
                    // Advances to the forward of the current node, and the loop retries the match
                    // on it.
                    scrutineeIter = scrutineeIter.forward();
                  }}}.eval(context, (DecoratedNode) matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(91), Integer.valueOf(2), Integer.valueOf(91), Integer.valueOf(20), Integer.valueOf(2533), Integer.valueOf(2551)); }
    };
    // typeScheme: a monomorphic scheme built from this declaration's own Type, with no quantified
    // variables added here.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx; // capturing context for safe escape in Thunks on the right-hand side.
        // The origin records this node as the construction site; transformUndecorate passes the
        // decorated ty child lazily as its undecorated form, so the type is not computed until the
        // scheme's child is demanded.
        return new PmonoType(
            new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
            false, 
            Thunk.transformUndecorate(
                /*silver:compiler:modification:copper:actionChildDcl*/ context.childDecoratedLazy(i_ty),
                new OriginContext(context.getNode(), null)));
      }
      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(93), Integer.valueOf(2), Integer.valueOf(93), Integer.valueOf(33), Integer.valueOf(2555), Integer.valueOf(2586)); }
    };
    // A reference to this value is constructed with PactionChildReference's factory.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx; // capturing context for safe escape in Thunks on the right-hand side.
        return PactionChildReference.factory;
      }
      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(43), Integer.valueOf(2592), Integer.valueOf(2633)); }
    };
    // A definition of this value is routed to PerrorValueDef's factory instead.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx; // capturing context for safe escape in Thunks on the right-hand side.
        return PerrorValueDef.factory;
      }
      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(96), Integer.valueOf(2), Integer.valueOf(96), Integer.valueOf(36), Integer.valueOf(2636), Integer.valueOf(2670)); }
    };
    // When this value appears on the left of a definition, PparserAttributeDefLHS builds the node.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx; // capturing context for safe escape in Thunks on the right-hand side.
        return PparserAttributeDefLHS.factory;
      }
      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(97), Integer.valueOf(2), Integer.valueOf(97), Integer.valueOf(47), Integer.valueOf(2673), Integer.valueOf(2718)); }
    };
    // The translation-attribute variant of a left-hand-side definition uses
    // PparserAttributeTransAttrDefLHS.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx; // capturing context for safe escape in Thunks on the right-hand side.
        return PparserAttributeTransAttrDefLHS.factory;
      }
      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(98), Integer.valueOf(2), Integer.valueOf(98), Integer.valueOf(61), Integer.valueOf(2746), Integer.valueOf(2805)); }
    };
  }
  /**
   * Runtime type information for this production, used by reflection to rebuild nodes from ASTs or
   * from plain child and annotation arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PactionChildDcl> {

    /**
     * Checks the requested result type, then the child count, then the annotation names, and only
     * then reifies each child and annotation against its declared type.
     */
    public PactionChildDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and ASTs are matched up by position, so the two arrays must line up one to one.
      assert(annotationNames.length == annotationASTs.length);

      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
      // unify compares resultType with ValueDclInfo; asking for any type that does not unify with
      // it raises a SilverError naming both types.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:modification:copper:actionChildDcl" + " AST.");

      // Exactly two child ASTs are required; passing three gives the message "expected 2
      // child(ren), but got 3."
      if (childASTs.length != 2) {
        throw new SilverError("Production " + "silver:compiler:modification:copper:actionChildDcl" + " expected 2 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
      // Arrays.equals is order-sensitive, so the annotations must arrive as sourceGrammar then
      // sourceLocation; the reversed order is rejected even though both names are present.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production " + "silver:compiler:modification:copper:actionChildDcl" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_fn = null;
      Object c_ty = null;
      Object anno_silver_compiler_definition_env_sourceGrammar = null;
      Object anno_silver_compiler_definition_env_sourceLocation = null;
      // fn is reified as String; a failure is rethrown as a ChildReifyTraceException naming fn and
      // its index so the error path through the AST is preserved.
      try {
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:copper:actionChildDcl", "fn", 2, i_fn, e);
      }
      try {
        // ty is reified against Type, and any failure is traced to child index 1.
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:copper:actionChildDcl", "ty", 2, i_ty, e);
      }
      try {
        anno_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:copper:actionChildDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        // sourceLocation must reify as a Location; annotation failures carry the annotation's full
        // name instead of a child index.
        anno_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:copper:actionChildDcl", "silver:compiler:definition:env:sourceLocation", e);
      }

      // Built with the four-argument constructor, so the reified node is non-unique and has no
      // origin.
      final PactionChildDcl result = new PactionChildDcl(c_fn, c_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
      return result;
    }

    @Override
    public PactionChildDcl constructDirect(final Object[] children, final Object[] annotations) {
      int i = 0;
      final Object c_fn = children[i++];
      final Object c_ty = children[i++];
      i = 0;
      final Object anno_silver_compiler_definition_env_sourceGrammar = annotations[i++];
      final Object anno_silver_compiler_definition_env_sourceLocation = annotations[i++];
      return new PactionChildDcl(c_fn, c_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public String getName() {
      return "silver:compiler:modification:copper:actionChildDcl";
    }
    @Override
    public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
      return NValueDclInfo.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:definition:env:ValueDclInfo ::= String silver:compiler:definition:type:Type; sourceGrammar::String sourceLocation::silver:core:Location)";
    }
    @Override
    public int getChildCount() {
      return 2;
    }
    @Override
    public int getAnnoCount() {
      return 2;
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
  }
  /**
   * Single shared instance returned by getProdleton for every node of this production.
   */
  public static final RTTIManager.Prodleton<PactionChildDcl> prodleton = new Prodleton();
  @Override
  public RTTIManager.Prodleton<PactionChildDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory; dispatcher attributes elsewhere hand out factories like this one to build
   * nodes from child and annotation arrays.
   */
  public static final NodeFactory<NValueDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NValueDclInfo> {
    @Override
    public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positions follow the production signature, fn, ty, sourceGrammar, sourceLocation, and the
      // node is always built non-unique.
      return new PactionChildDcl(false, children[0], children[1], annotations[0], annotations[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried function type: a two-child constructor with named annotations sourceGrammar and
      // sourceLocation, applied in turn to String, Type, String and Location, with ValueDclInfo as
      // the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "sourceGrammar", "sourceLocation" }),new BaseTypeRep("String")),new BaseTypeRep("silver:compiler:definition:type:Type")),new BaseTypeRep("String")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:modification:copper:actionChildDcl";
    }
  }
}
