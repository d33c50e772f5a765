/*
 * Represents the `forward` entry of an inherited-attribute list in a flow-type specification, a
 * node with one keyword child. Its attribute definitions are held in static arrays shared by every
 * instance and filled in by initProductionAttributeDefinitions. The local `specs` looks up the
 * flow-type specs of the nonterminal named by the inherited `onNt`, and `forwardSpec` picks the
 * "forward" entry from them. Three results read `forwardSpec`: an error when it is absent, the
 * inherited list from its first component, and a reference list from its second component with
 * "forward" in front. Prodleton rebuilds nodes from ASTs, and Factory builds them from child
 * arrays.
 */
package silver.compiler.definition.flow.syntax;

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

import silver.compiler.definition.core.TForward_kwd;
import silver.compiler.definition.flow.env.PgetFlowTypeSpecFor;
import silver.compiler.definition.type.NType;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Plookup;
import silver.core.Pnothing;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

/**
 * Node for the `forward` keyword inside a FlowSpecInh list. It has no annotations and does not
 * forward, so every attribute comes from the static tables below.
 */
public final class PflowSpecForward extends NFlowSpecInh {
  /**
   * Index of the only child, the keyword token. It is used by the index-based child accessors and
   * by the reification trace.
   */
  public static final int i__G_0 = 0;
  
  /* Child name and type information */
  public static final String[] childNames = new String[] {
    "_G_0"
  };
  
  /**
   * Holds a single null entry, so no declared type string is recorded for the keyword child.
   */
  public static final String[] childTypes = new String[] {
    null
  };
  
  /* Local attributes */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_syntax_flowSpecForward;
  /**
   * Local attribute names, indexed the same way as localAttributes. The number of slots comes from
   * Init.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /* Occurs-on arrays for attributes */
  public static final Lazy[] synthesizedAttributes = new Lazy[NFlowSpecInh.num_syn_attrs];
  /**
   * Only one child slot exists, and initProductionAttributeDefinitions never fills it, so the
   * keyword child gets no inherited-attribute equations here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized to the nonterminal's inherited-attribute count. No entries are set here because
   * hasForward reports false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NFlowSpecInh.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {
    -1
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /* Child storage */
  private Object forwardKwd;
  
  /* Constructors */
  public PflowSpecForward(final NOriginInfo origin, final boolean isUniqueInvocation, final Object forwardKwd) {
    // The origin and uniqueness flag go to the base node. Callers that omit them get a null origin
    // and a non-unique node.
    super(origin, isUniqueInvocation);
    
    // Stored as given. It may be a thunk, and it is only forced on first access through
    // getChild__G_0.
    this.forwardKwd = forwardKwd;
  }
  public PflowSpecForward(final NOriginInfo origin, final Object forwardKwd) {
    this(origin, false, forwardKwd);
  }
  public PflowSpecForward(final boolean isUniqueInvocation, final Object forwardKwd) {
    this(null, isUniqueInvocation, forwardKwd);
  }
  public PflowSpecForward(final Object forwardKwd) {
    this(null, forwardKwd);
  }
  
  /* Access child nodes */
  public final TForward_kwd getChild__G_0() {
    // Forces the stored child when it is still lazy.
    final TForward_kwd result = (TForward_kwd) Util.demand(this.forwardKwd);
    // Replaces the thunk with its value, so later calls and getChildLazy return the evaluated
    // token and nothing is evaluated twice.
    this.forwardKwd = result;
    return result;
  }
  
  /**
   * Re-annotates the node. The production has no annotations, so only a null or empty array is
   * accepted.
   */
  @Override
  public final PflowSpecForward updateAnnos(final Object[] annos) {
    // Must only be called on a node that is not unique.
    assert !this.isUnique;
    if (annos == null) {
      // A null array means no change, so the same instance is returned.
      return this;
    } else {
      assert annos.length == 0;
      
      // The two-argument constructor builds a fresh non-unique copy that keeps the origin and the
      // child, still unforced if it was lazy.
      return new PflowSpecForward(this.origin, this.forwardKwd);
    }
  }
  
  /* Access child node names */
  @Override
  public String getNameOfChild(final int index) {
    // Any index other than 0 has no child and yields null.
    switch (index) {
    case i__G_0: return "_G_0";
    default: return null;
    }
  }
  
  @Override
  public boolean isChildDecorable(final int index) {
    // Both branches return false, so the keyword child is never decorated by this node.
    switch (index) {
    case i__G_0: return false;
    default: return false;
    }
  }
  
  /* Access child nodes */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i__G_0: return this.getChild__G_0();
    default: return null;
    }
  }
  
  /* Access children without forcing them */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the raw field, which is a thunk until getChild__G_0 has forced it once.
    case i__G_0: return this.forwardKwd;
    default: return null;
    }
  }
  
  /* Access child DecSite's, if possible */
  @Override
  public Lazy getChildDecSite(final int index) {
    // Only a default branch exists, so no child has a decoration site and every index gives null.
    switch (index) {
    default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  
  /* Access synthesized attributes */
  @Override
  public Lazy getSynthesized(final int index) {
    // Reads the shared static table. A slot stays null until initProductionAttributeDefinitions
    // has filled it.
    return synthesizedAttributes[index];
  }
  
  /* Access inherited attributes */
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  /* Access inherited attributes for children */
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Undecorating returns the node itself, because decoration state lives in the DecoratedNode
    // and not here.
    return this;
  }
  
  /**
   * Reports no forward, so evalForward is never expected to be reached.
   */
  @Override
  public boolean hasForward() { return false; }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    // We should never be here.
    throw new SilverInternalError("Production silver:compiler:definition:flow:syntax:flowSpecForward erroneously claimed to forward");
  }
  
  @Override
  public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  
  @Override
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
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
    return "silver:compiler:definition:flow:syntax:flowSpecForward";
  }
  
  /**
   * Makes a copy whose origin points back to this node. A non-null redex is recorded as well, and
   * notes are attached.
   */
  @Override
  public NFlowSpecInh duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi;
    if(redex != null) {
      // When a redex is present, the origin records both this node and the redex. The notes are
      // passed for both note positions.
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    // Keeps the uniqueness flag and passes the child through unforced.
    return new PflowSpecForward(oi, this.isUnique, this.forwardKwd);
  }
  
  @Override
  public NFlowSpecInh updateOriginInfo(final NOriginInfo oi) {
    // Same copy as duplicate, but the origin info is supplied directly instead of built from this
    // node.
    return new PflowSpecForward(oi, this.isUnique, this.forwardKwd);
  }
  
  @Override
  public final TypeRep getType() {
    // Creates a new type representation on each call, naming the nonterminal without type
    // arguments.
    return new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh");
  }
  
  /*
   * Static setup:  Occurs on information, attribute defs, etc
   */
  
  static void initProductionAttributeDefinitions() {
    // The unparse of this node is always the literal keyword "forward", whatever the child token
    // holds.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("forward");}
      
      @Override
      public final NLocation getSourceLocation() {
        // Source span in the grammar file where the equation is defined, used when tracing errors.
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/syntax/FlowSpec.sv"), Integer.valueOf(260), Integer.valueOf(2), Integer.valueOf(260), Integer.valueOf(26), Integer.valueOf(9395), Integer.valueOf(9419));
      }
    };
    // Local `specs`: the list of flow-type specs for the nonterminal that this spec list belongs
    // to, taken from the flow environment.
    localAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_262_8_specs__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Both arguments are passed lazily, the type name as a Thunk and flowEnv as the context's
        // lazy inherited value. The lookup only runs when something demands `specs`.
        return PgetFlowTypeSpecFor.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Takes the inherited `onNt` type, copies it, and decorates it with no inherited
            // attributes so that its synthesized typeName can be read.
            return ((Decorable)(new OriginContext(context.getNode(), null)).attrAccessCopy((NType)context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh))).decorate(context, (Lazy[]) null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
          }
        }), context.contextInheritedLazy(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh));
      }
      
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/syntax/FlowSpec.sv"), Integer.valueOf(262), Integer.valueOf(2), Integer.valueOf(262), Integer.valueOf(101), Integer.valueOf(9425), Integer.valueOf(9524));
      }
    };
    // Local `forwardSpec`: the result of looking up the key "forward" in `specs` by string
    // equality. It is a Maybe that is nothing when the nonterminal has no flow type for forward.
    localAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_263_8_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // `specs` is passed as its lazy local, so it is computed at most once and shared with
        // every reader of `forwardSpec`.
        return Plookup.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), new StringCatter("forward"), context.localAsIsLazy(Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_262_8_specs__ON__silver_compiler_definition_flow_syntax_flowSpecForward));
      }
      
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/syntax/FlowSpec.sv"), Integer.valueOf(263), Integer.valueOf(2), Integer.valueOf(263), Integer.valueOf(78), Integer.valueOf(9527), Integer.valueOf(9603));
      }
    };
    
    {
      // An existing collection in the slot is reused, so this contribution is added to it rather
      // than replacing contributions that were already there.
      if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
        synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
      }
      
      ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).addPiece(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
            @Override
            public final ConsCell eval() {
              // The scrutinee is wrapped in a thunk, so `forwardSpec` is only demanded when the
              // match runs.
              final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                @Override
                public final NMaybe eval()  {
                  return (NMaybe)context.localAsIs(Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_263_8_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward);
                }
              });
              return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                @Override
                public final ConsCell eval() {
                  // Fallback for a value that is neither just nor nothing. It raises a runtime
                  // error with the pattern-failure text, and is built lazily so it is only
                  // constructed if reached.
                  final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                    @Override
                    public final ConsCell eval()  {
                      return Util.<ConsCell>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:syntax:FlowSpec.sv:266:4\n")));
                    }
                  });
                  return new PatternLazy<NMaybe,ConsCell>() {
                    @Override
                    public final ConsCell eval(final DecoratedNode context, final NMaybe scrutineeIter) {
                      NMaybe scrutineeNode = scrutineeIter;
                      // A present forward spec is valid, so the result is an empty error list. For
                      // example, a spec found for forward gives nil here.
                      if (scrutineeNode instanceof Pjust) {
                        final Thunk<NPair> justValue;
                        justValue = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                          @Override
                          public final NPair eval() {
                            return (NPair)Util.uncheckedCast((((Pjust)scrutineeNode).getChild__G_0()));
                          }
                        });
                        return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            final Thunk<ConsCell> nestedMatchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              @Override
                              public final ConsCell eval()  {
                                return (ConsCell)matchFail.eval();
                              }
                            });
                            // The just case adds no errors. The pair it carries is not inspected
                            // by this check.
                            return ConsCell.nil;
                          }
                        }).eval();
                      }
                      else if (scrutineeNode instanceof Pnothing) {
                        // When no forward spec exists, the result is a one-element list whose head
                        // is a lazy error placed at this node's origin.
                        return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // The message is built from three pieces: the fixed prefix, the
                                // nonterminal's typeName obtained by decorating `onNt` as in
                                // `specs`, and the fixed suffix. For a typeName "T", the text
                                // reads "to use the forward set for nonterminal T in a flow type,
                                // 'forward' must also have an explicit flow type".
                                return new StringCatter(new StringCatter("to use the forward set for nonterminal "), new StringCatter((StringCatter)((Decorable)(new OriginContext(context.getNode(), null)).attrAccessCopy((NType)context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh))).decorate(context, (Lazy[]) null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), new StringCatter(" in a flow type, \'forward\' must also have an explicit flow type")));}
                            }));
                          }
                        }), ConsCell.nil);
                      }
                      else {
                        // Only reached if the Maybe is neither of its two constructors.
                        return (ConsCell)matchFail.eval();
                      }
                    }
                  }.eval(context, (NMaybe)matchExpr.eval());
                }
              }).eval();
            }
          }).eval();
        }
        
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/syntax/FlowSpec.sv"), Integer.valueOf(265), Integer.valueOf(2), Integer.valueOf(270), Integer.valueOf(8), Integer.valueOf(9609), Integer.valueOf(9849));
        }
      });
    }
    
    {
      // As with errors, an existing collection object is kept. setBase then supplies this
      // production's base value for it.
      if (synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
        synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAinhList(Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
      }
      
      ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // inhList is the first component of `forwardSpec`, defaulting to an empty pair. A
          // present pair (["a"], ["b"]) gives ["a"], and a missing spec gives [] while the errors
          // attribute reports it.
          return Util.<Object>uncheckedCast(((Afst)Util.<Afst>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ppair(false, ConsCell.nil, ConsCell.nil), context.localAsIsLazy(Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_263_8_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward)))).getAnno_silver_core_fst());}
        
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/syntax/FlowSpec.sv"), Integer.valueOf(272), Integer.valueOf(2), Integer.valueOf(272), Integer.valueOf(54), Integer.valueOf(9855), Integer.valueOf(9907));
        }
      });
    }
    
    {
      // refList uses the same collection setup as inhList.
      if (synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
        synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CArefList(Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
      }
      
      ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // The head is always "forward" and the tail is a thunk. That lets consumers read the
          // keyword without forcing the flow-environment lookup.
          return new ConsCell(new StringCatter("forward"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The tail is the second component of `forwardSpec`, or empty. A pair (["a"], ["b"])
              // gives ["forward", "b"], and a missing spec gives ["forward"].
              return Util.<Object>uncheckedCast(((Asnd)Util.<Asnd>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ppair(false, ConsCell.nil, ConsCell.nil), context.localAsIsLazy(Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_263_8_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward)))).getAnno_silver_core_snd());
            }
          }));
        }
        
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/syntax/FlowSpec.sv"), Integer.valueOf(273), Integer.valueOf(2), Integer.valueOf(273), Integer.valueOf(67), Integer.valueOf(9910), Integer.valueOf(9975));
        }
      });
    }
    
  }
  /**
   * The single shared runtime-type descriptor for this production, returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PflowSpecForward> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PflowSpecForward> {
    public Prodleton() { super(); }
    @Override
    public PflowSpecForward reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh");
      // Unification fails when the requested type is not FlowSpecInh, and reification stops with
      // an error naming both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType
      .toString() + " production silver:compiler:definition:flow:syntax:flowSpecForward AST.");
      }
      
        // check right number of children
      if (childASTs.length != 1) {
        // Exactly one child AST is required. Any other count is rejected before any child is
        // reified.
        throw new SilverError("Production silver:compiler:definition:flow:syntax:flowSpecForward expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // check right annotations
      final String[] expectedAnnotationNames = new String[0];
      // The expected annotation list is empty, so any supplied annotation name makes the
      // comparison fail.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:syntax:flowSpecForward expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      // reify all children
      
      Object forwardKwd = null;
      try {
      // The child AST is reified as a Forward_kwd token under the given rules.
      forwardKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Forward_kwd"), childASTs[0]);
      } catch(final SilverException e) {
        // add this production to the trace of affected areas
        final ChildReifyTraceException nE = new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecForward", "_G_0", 1, 0, e);
        // The failure is wrapped with the production name, the child name, the child count 1 and
        // the index 0, so the trace shows where nested reification failed.
        throw nE;
      }
      
      // initialize the new object
      return new PflowSpecForward(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), forwardKwd);
    }
    
    @Override
    public PflowSpecForward constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Only the first element of children is read. The annos array is ignored because the
      // production has none.
      final Object forwardKwd = children[counter];
      counter++;
      
      counter = 0;
      // Builds the node with a null origin and without the uniqueness flag.
      return new PflowSpecForward(forwardKwd);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:definition:flow:syntax:flowSpecForward";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NFlowSpecInh> getNonterminalton() {
      return NFlowSpecInh.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      // Printable signature: one Forward_kwd child producing FlowSpecInh. It matches
      // Factory.getType.
      return "(silver:compiler:definition:flow:syntax:FlowSpecInh ::= silver:compiler:definition:core:Forward_kwd)";
    }
    
    @Override
    public int getChildCount() {
      return 1;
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
  }
  @Override
  public RTTIManager.Prodleton<PflowSpecForward> getProdleton() { return prodleton; }
  
  public static final NodeFactory<NFlowSpecInh> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NFlowSpecInh> {
    public Factory() {}
    
    @Override
    public final NFlowSpecInh invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin comes from the caller's origin context, and the node is built as non-unique.
      // Only children[0] is used, and annotations are ignored.
      return new PflowSpecForward(originCtx.makeNewConstructionOrigin(true), false, children[0]);}
    
    @Override
    public final AppTypeRep getType() {
      // Function type from Forward_kwd to FlowSpecInh, built by applying the function constructor
      // to the parameter type and then to the result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:Forward_kwd")), new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh"));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:syntax:flowSpecForward";
    }
  }
}
