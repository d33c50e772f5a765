/*
 * Represents a type applied to an argument as a tree node with two Type children: c, the applied
 * type, and a, the argument. The children arrive as thunks or as values and are forced and cached
 * on first access. Attribute equations live in static tables shared by every node of this
 * production, and initProductionAttributeDefinitions fills them. The kindrep of a node is read
 * from c's kind, and its freeVariables come from both children. Factory builds nodes from argument
 * arrays at run time, and Prodleton rebuilds them from reflected ASTs after checking type, arity
 * and annotations.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PappType extends NType {
  /**
   * Main constructor, which the other three call. The children may be unevaluated thunks or plain
   * values, and they stay as given until a getter forces them.
   */
  public  PappType(final NOriginInfo origin, final boolean isUnique, final Object c_c, final Object c_a) {
    super(origin, isUnique);
    child_c = c_c;
    child_a = c_a;
  }
  
  public  PappType(final NOriginInfo origin, final Object c_c, final Object c_a) {
    this(origin, false, c_c, c_a); // isUnique - false because no annotations
  }
  
  public  PappType(final boolean isUnique, final Object c_c, final Object c_a) {
    this(null, isUnique, c_c, c_a); // originInfo - null because we have none to supply.
  }
  
  public  PappType(final Object c_c, final Object c_a) {
    this(null, c_c, c_a); // originInfo - null because we have none to supply, isUnique - false because no annotations
  }

  /**
   * Forces child_c with Util.demand and writes the result back. Later calls, and getChildLazy,
   * then see the evaluated Type rather than the thunk. The cast fails if the child does not
   * evaluate to an NType.
   */
  public final NType getChild_c() {
    final NType result = (NType) Util.demand(child_c);
    child_c = result;
    return result;
  }
  private Object child_c;

  /**
   * The same force-and-cache step as getChild_c, applied to the argument child.
   */
  public final NType getChild_a() {
    final NType result = (NType) Util.demand(child_a);
    child_a = result;
    return result;
  }
  private Object child_a;

  @Override
  public final PappType updateAnnos(final Object[] annos) {
    assert(!isUnique);
    
    if(annos == null)
      return this; // No changes
    assert(annos.length == 0); // no nonterminal annotations.
  
    return new PappType(origin, child_c, child_a);
  }

  /**
   * Child indices used by the switches below and by the per-child attribute tables.
   */
  public static final int i_c = 0;
  public static final int i_a = 1;
  
  @Override
  public String getNameOfChild(final int index) {
    switch(index) {
    case 0: return "c";
    case 1: return "a";
    default: return null;
    }
  }
  
  @Override
  public boolean isChildDecorable(final int index) {
    switch(index) {
    case 0: return true;
    case 1: return true;
    default: return false;
    }
  }
  
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_c();
    case 1: return getChild_a();
      default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_c;
    case 1: return child_a;
    default: return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  
  /**
   * Indexed by the nonterminal's synthesized attribute number. The slots this production defines
   * are set in initProductionAttributeDefinitions, and every other slot stays null, so
   * getSynthesized returns null for it.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NType.num_syn_attrs];
  
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  /**
   * One inherited-attribute table per child, each sized to the nonterminal's inherited attribute
   * count. The static block only allocates them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[i_c]=new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[i_a]=new Lazy[NType.num_inh_attrs];
  }
  /**
   * The local attribute count comes from Init, and it sizes all the per-local arrays declared
   * below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_appType;
  public static final Lazy[][] localInheritedAttributes = new Lazy[PappType.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NType.num_inh_attrs];
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PappType(origin, context.childUndecoratedLazy(i_c), context.childUndecoratedLazy(i_a));
  }
  
  @Override
  public boolean hasForward() {
    return false;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:appType erroneously claimed to forward");
  }
  
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  public static final boolean[] localIsForward = new boolean[PappType.num_local_attrs];
  
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  
  public static final int[] childInhContextTypeVars = new int[] { -1 /*c*/, -1 /*a*/};
  public static final int[] localInhContextTypeVars = new int[PappType.num_local_attrs];
  public static final boolean[] localDecorable = new boolean[PappType.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PappType.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PappType.num_local_attrs];
  public static final String[] occurs_local = new String[PappType.num_local_attrs];
  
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
  
  public static final String[] childNames = new String[] {"c", "a"};
  public static final String[] childTypes = new String[] {"silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};
  
  @Override
  public String getName() {
    return "silver:compiler:definition:type:appType";
  }
  
  @Override
  public NType duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    return new PappType(oi, isUnique, getChild_c().duplicate(null, notes), getChild_a().duplicate(null, notes));
  }
  
  @Override
  public NType updateOriginInfo(final NOriginInfo oi) {
    return new PappType(oi, isUnique, child_c, child_a);
  }
  
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:type:Type");
  }
  
  
  /**
   * Run-time constructor used when the production is passed as a function value. args[0] and
   * args[1] become c and a, named arguments are ignored, and the node is never unique.
   */
  public static final class Factory extends NodeFactory<NType> {
    public  Factory() { super(); }
    
    @Override
    public final NType invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
      return new PappType(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1]);
    }
  
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type"));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:definition:type:appType";
    }
  }
  
  public static final NodeFactory<NType> factory = new Factory();
  
  /**
   * Reflection metadata for the production, plus the two ways to build a node from outside:
   * reification from an AST and direct construction.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PappType> {
    public  Prodleton() { super(); }
    
    @Override
    public PappType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:appType AST.");
      }
      if(childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:appType expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:appType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_c = null;
      try {
        c_c = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:appType", "c", 2, 0, e);
      }
      Object c_a = null;
      try {
        c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:appType", "a", 2, 1, e);
      }
      // The origin marks the node as produced by reification from origAST under the given rules.
      return new PappType(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_c, c_a);
    }
    
    @Override
    public PappType constructDirect(final Object[] args, final Object[] annotations) {
      int counter = 0;
      final Object c_c = args[counter++];
      final Object c_a = args[counter++];
      counter = 0;
      return new PappType(c_c, c_a);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:definition:type:appType";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NType> getNonterminalton() {
      return NType.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:definition:type:Type ::= silver:compiler:definition:type:Type silver:compiler:definition:type:Type)";
    }
    
    @Override
    public int getChildCount() {
      return 2;
    }
    
    @Override
    public int getAnnoCount() {
      return 0;
    }
    
    public String[] getOccursInh() {
      return PappType.occurs_inh;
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
  
  public static final RTTIManager.Prodleton<PappType> prodleton = new Prodleton();
  
  @Override
  public RTTIManager.Prodleton<PappType> getProdleton() {
    return prodleton;
  }
  
  /**
   * Populates this production's entries in synthesizedAttributes, namely kindrep and
   * freeVariables.
   */
  static void initProductionAttributeDefinitions() {
    {
      // kindrep is derived from c's kindrep. If that kind, or any node it forwards to, is an
      // arrowKind, the result is an origin-tracked copy of the arrow's second child, which is the
      // kind left after one argument is applied. For example, c of kind arrow(star, star) gives
      // star. If no arrowKind is found, the result is a newly built starKind.
      synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
        @Override
        public Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          
          return new Thunk(new Thunk.Evaluable<NKind>() {
            @Override
            public NKind eval() { return new Thunk<NKind>(new Thunk.Evaluable<NKind>() {
              @Override
              public NKind eval() {
                // Holds c's kindrep, copied with an attribute-access origin. It is evaluated only
                // when the match below decorates it as the scrutinee.
                final Thunk<NKind> __SV_LOCAL_21386___match_expr_21383 = new Thunk<NKind>(new Thunk.Evaluable<NKind>() {
                  @Override
                  public NKind eval() {
                    return new OriginContext(context.getNode(), null).attrAccessCopy((NKind)context.childDecorated(PappType.i_c).synthesized(Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));
                  }
                });
                return new Thunk<NKind>(new Thunk.Evaluable<NKind>() {
                  @Override
                  public NKind eval() { return new Thunk<NKind>(new Thunk.Evaluable<NKind>() {
                    @Override
                    public NKind eval() {
                      // Fallback branch shared by every path that fails to match, including the
                      // nested fail thunk inside the arrow branch. It yields a freshly constructed
                      // starKind.
                      final Thunk<NKind> __SV_LOCAL_21384___match_fail_21385 = new Thunk<NKind>(new Thunk.Evaluable<NKind>() {
                        @Override
                        public NKind eval() { return new Thunk<NKind>(new Thunk.Evaluable<NKind>() {
                          @Override
                          public NKind eval() { new Thunk<NKind>(new Thunk.Evaluable<NKind>() {
                            @Override
                            public NKind eval() { return Util.<NKind>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:Type.sv:132:4\n"))); }
                          });return new PstarKind(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false); }
                        }).eval(); }
                      });
                      // Matching runs on c's kind, decorated with this context and no inherited
                      // attributes. The loop tests the scrutinee and then each node it forwards
                      // to, and it returns at the first arrowKind. A node without a forward ends
                      // the loop and selects the fallback.
                      return new PatternLazy<DecoratedNode, NKind>() {
                        @Override
                        public NKind eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                          while (true) {
                            final DecoratedNode scrutinee = scrutineeIter;
                            final Node scrutineeNode = scrutinee.getNode();
                            if (scrutineeNode instanceof ParrowKind) {
                              new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                @Override
                                public DecoratedNode eval() { return scrutinee.childDecorated(0); }
                              });
                              // Lazily decorates the arrow's second child. Nothing is decorated
                              // unless the arrow branch reaches its result.
                              final Thunk<DecoratedNode> __SV_LOCAL___pv21393___sv_pv_21394_k = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                @Override
                                public DecoratedNode eval() { return scrutinee.childDecorated(1); }
                              });
                              return new Thunk<NKind>(new Thunk.Evaluable<NKind>() {
                                @Override
                                public NKind eval() { return new Thunk<NKind>(new Thunk.Evaluable<NKind>() {
                                  @Override
                                  public NKind eval() {
                                    final Thunk<NKind> __SV_LOCAL_21396___match_fail_21395 = new Thunk<NKind>(new Thunk.Evaluable<NKind>() {
                                      @Override
                                      public NKind eval() { return __SV_LOCAL_21384___match_fail_21385.eval(); }
                                    });
                                    return new Thunk<NKind>(new Thunk.Evaluable<NKind>() {
                                      @Override
                                      public NKind eval() { new Thunk<NKind>(new Thunk.Evaluable<NKind>() {
                                        @Override
                                        public NKind eval() { return __SV_LOCAL_21396___match_fail_21395.eval(); }
                                      });return new Thunk<NKind>(new Thunk.Evaluable<NKind>() {
                                        // Undecorates the arrow's second child and duplicates it
                                        // under an origin context that points at this node, so the
                                        // returned kind records where it came from.
                                        @Override
                                        public NKind eval() { final Thunk<DecoratedNode> __SV_LOCAL_21399_k = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                          @Override
                                          public DecoratedNode eval() { return __SV_LOCAL___pv21393___sv_pv_21394_k.eval(); }
                                        });return (NKind) ((Tracked) __SV_LOCAL_21399_k.eval().undecorate()).duplicate(new OriginContext(context.getNode(), null)); }
                                      }).eval(); }
                                    }).eval(); }
                                  }).eval(); }
                              }).eval();
                            }
                            if (scrutineeIter.getNode().hasForward()) {
                              scrutineeIter = scrutineeIter.forward();
                            } else {
                              break;
                            }
                          }
                          return __SV_LOCAL_21384___match_fail_21385.eval();
                        }
                      }.eval(context, ((Decorable)__SV_LOCAL_21386___match_expr_21383.eval()).decorate(context, (Lazy[]) null, (Lazy) null));
                    }
                  }).eval(); }
                }).eval(); }
              }).eval(); }
            }).eval();
        }
        
        @Override
        public NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/Type.sv"), 131, 2, 135, 8, 3439, 3533);
        }
      };
      // freeVariables of the application is setUnionTyVars over the freeVariables of c and of a,
      // read from the two decorated children.
      synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
        @Override
        public Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          
          return PsetUnionTyVars.invoke(new OriginContext(context.getNode(), null),
          context.childDecoratedSynthesizedLazy(PappType.i_c, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type),
          context.childDecoratedSynthesizedLazy(PappType.i_a, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
        }
        
        @Override
        public NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/Type.sv"), 136, 2, 136, 71, 3536, 3605);
        }
      };
    }
  }
  
}
