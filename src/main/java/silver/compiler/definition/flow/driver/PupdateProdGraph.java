/*
 * Implements one production of the State nonterminal: a state step that takes a production name
 * (the String child `prod`) and threads a pair of maps through as the state. The `graph` local
 * looks up that production's graph from the first map in the incoming state. The `updatedGraph`
 * local passes that graph, with both incoming maps, to PupdateGraph and gets a Maybe back.
 * stateOut writes a Just result back into the first map and keeps the second map as it was; on
 * Nothing it returns the incoming state unchanged. stateVal reports whether a Just came back. The
 * static attribute tables are shared by every instance and stay empty until
 * initProductionAttributeDefinitions fills them.
 */
package silver.compiler.definition.flow.driver;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.Afst;
import silver.core.Asnd;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.NState;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.util.treemap.Pupdate;

/**
 * Every instance holds only its lazily evaluated child; all attribute equations live in static
 * Lazy tables, so evaluation goes through a DecoratedNode context and never through instance
 * fields.
 */
public final class PupdateProdGraph extends NState {
  // Node info declarations
  public static final int i_prod = 0;
  /**
   * Indexed in step with i_prod and with getNameOfChild, so index 0 always means the
   * production-name child.
   */
  public static final String[] childNames = { "prod" };
  public static final String[] childTypes = { null };
  /**
   * The local count comes from the grammar-wide Init, and the local-attribute arrays below take
   * their size from it, so Init must be loaded before this class.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_updateProdGraph;
  
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Synthesized slots are indexed by the nonterminal-wide State attribute ids; only stateOut and
   * stateVal are filled here, and the rest stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The single row is for child 0, which is a plain String and not decorable, so no inherited
   * equations are stored in it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * All entries keep their default false, because no local here is a forward.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * -1 marks child 0 as having no inherited-context type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Holds either a thunk or an already-demanded StringCatter; getChild_prod replaces the thunk
   * with its value, so the field's type changes after the first access.
   */
  private Object childProd;
  
  
  /**
   * The origin argument is accepted for signature uniformity but is not stored; the other
   * constructors all funnel into this one.
   */
  public PupdateProdGraph(final NOriginInfo origin, final boolean isUniqueInvocation, final Object prod) {
    super(isUniqueInvocation);
    this.childProd = prod;
  }
  
  public PupdateProdGraph(final NOriginInfo origin, final Object prod) {
    this(origin, false, prod);
  }
  
  public PupdateProdGraph(final boolean isUniqueInvocation, final Object prod) {
    this(null, isUniqueInvocation, prod);
  }
  
  public PupdateProdGraph(final Object prod) {
    this(null, prod);
  }
  
  
  
  // Child access
  public final StringCatter getChild_prod() {
    final StringCatter result = (StringCatter) Util.demand(this.childProd);
    this.childProd = result;
    return result;
  }
  
  /**
   * The production declares no annotations, so a null array returns this node and a non-empty one
   * trips the assert; otherwise a copy is built that shares the possibly still unevaluated child
   * and is not marked unique.
   */
  @Override
  public final PupdateProdGraph updateAnnos(final Object[] annos) {
    assert(!this.isUnique);
    if (annos == null) return this;
    assert(annos.length == 0);
    return new PupdateProdGraph(this.childProd);
  }
  
  @Override public String getNameOfChild(final int index) {
    switch(index) {
    case 0:
      return "prod";
    default:
      return null;
    }
  }
  
  /**
   * Both branches return false, because the only child is a String and any other index has no
   * child.
   */
  @Override public boolean isChildDecorable(final int index) {
    switch(index) {
    case 0:
      return false;
    default:
      return false;
    }
  }
  
  /**
   * Unlike getChildLazy, this forces the child and caches it; indexes other than 0 give null, not
   * an exception.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_prod();
    default:
      return null;
    }
  }
  
  /**
   * Returns the thunk or value exactly as stored, without forcing it, which lets the attribute
   * equations pass the production name on lazily through childAsIsLazy(0).
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return this.childProd;
    default:
      return null;
    }
  }
  
  /**
   * No child has a decoration site, so every index gives null.
   */
  @Override public Lazy getChildDecSite(final int index) {
    switch(index) {
    default:
      return null;
    }
  }
  
  @Override public final int getNumberOfChildren() {
    return 1;
  }
  
  
  
  
  
  @Override public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  @Override public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  @Override public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  /**
   * Undecorating returns the same node, because the only child is undecorated data.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  
  /**
   * hasForward is false, so callers must not reach evalForward, which throws.
   */
  @Override public boolean hasForward() {
    return false;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:flow:driver:updateProdGraph erroneously claimed to forward");
  }
  
  @Override public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  
  @Override public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  
  @Override public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  @Override public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  
  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  @Override public String getName() {
    return "silver:compiler:definition:flow:driver:updateProdGraph";
  }
  
  
  /**
   * Builds a fresh type term on every call: State over (Map<String, ProductionGraph>, Map<String,
   * Graph<String>>) with a Boolean result; it must match the type built in reify and the one
   * printed by getTypeUnparse.
   */
  @Override
  public final TypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new BaseTypeRep("String"))))), new BaseTypeRep("Boolean"));
  }
  

  /**
   * Fills the shared static tables with this production's equations; it must run once before any
   * instance is decorated, or getLocal and getSynthesized return null.
   */
  static void initProductionAttributeDefinitions() {
    // Local `graph` asks PfindProductionGraph for the graph of the production named by child 0,
    // searching the first component of the inherited stateIn pair.
    localAttributes[Init.silver_compiler_definition_flow_driver_FlowTypes_sv_80_8_graph__ON__silver_compiler_definition_flow_driver_updateProdGraph] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
         {
          // Both arguments are passed as thunks, so neither the name nor stateIn is demanded until
          // PfindProductionGraph needs it.
          return PfindProductionGraph.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object> () { 
            @Override
            public final Object eval() {
              return Util.<Object>uncheckedCast(((Afst)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).getAnno_silver_core_fst());
            }}));
        }
      }
      
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/driver/FlowTypes.sv"), Integer.valueOf(80), Integer.valueOf(2), Integer.valueOf(80), Integer.valueOf(76), Integer.valueOf(2882), Integer.valueOf(2956));
      }
    };
    // Local `updatedGraph` depends on `graph` and on both halves of stateIn; stateOut and stateVal
    // both read it, and because it is a local it is evaluated at most once per decorated node.
    localAttributes[Init.silver_compiler_definition_flow_driver_FlowTypes_sv_81_8_updatedGraph__ON__silver_compiler_definition_flow_driver_updateProdGraph] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
         {
          // Arguments in order: the `graph` local, stateIn.fst (production graphs by name) and
          // stateIn.snd (string graphs by name); the result is read below as a Maybe of
          // ProductionGraph.
          return PupdateGraph.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_FlowTypes_sv_80_8_graph__ON__silver_compiler_definition_flow_driver_updateProdGraph), new Thunk<Object>(new Thunk.Evaluable<Object> () { 
            @Override
            public final Object eval() {
              return Util.<Object>uncheckedCast(((Afst)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).getAnno_silver_core_fst());
            }}), new Thunk<Object>(new Thunk.Evaluable<Object> () { 
            @Override
            public final Object eval() {
              return Util.<Object>uncheckedCast(((Asnd)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).getAnno_silver_core_snd());
            }}));
        }
      }
      
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/driver/FlowTypes.sv"), Integer.valueOf(81), Integer.valueOf(2), Integer.valueOf(82), Integer.valueOf(53), Integer.valueOf(2959), Integer.valueOf(3059));
      }
    };
    // stateOut matches updatedGraph against Just and Nothing and produces the next state pair.
    synthesizedAttributes[silver.core.Init.silver_core_stateOut__ON__silver_core_State] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
         {
          return new Thunk<NPair>(new Thunk.Evaluable<NPair> () { 
            @Override
            public final NPair eval() {
              // Evaluated only when the match runs, so updatedGraph is not forced until stateOut
              // itself is demanded.
              final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe> () { 
                @Override
                public final NMaybe eval() {
                  return (NMaybe) context.localAsIs(Init.silver_compiler_definition_flow_driver_FlowTypes_sv_81_8_updatedGraph__ON__silver_compiler_definition_flow_driver_updateProdGraph);
                }
              });
              return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair> () { 
                @Override
                public final NPair eval() {
                  // Raises a Silver error naming the grammar location; it is reached only if the
                  // scrutinee is neither Just nor Nothing.
                  final Thunk<NPair> matchFail = new Thunk<NPair>(new Thunk.Evaluable<NPair> () { 
                    @Override
                    public final NPair eval() {
                      return (NPair) Util.<NPair>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver:FlowTypes.sv:84:4\n")));
                    }});
                  return new PatternLazy<NMaybe, NPair>() {
                    @Override
                    public final NPair eval(final DecoratedNode context, final NMaybe scrutineeIter) {
                      final NMaybe scrutineeNode = (NMaybe)scrutineeIter;
                      // Just branch: the contained graph is wrapped in a thunk, so it is extracted
                      // only if the updated map is actually demanded.
                      if (scrutineeNode instanceof Pjust) {
                        final Thunk<NProductionGraph> prodGraph = (Thunk<NProductionGraph>) new Thunk<NProductionGraph>(new Thunk.Evaluable<NProductionGraph> () { 
                          @Override
                          public final NProductionGraph eval() {
                            return (NProductionGraph) Util.<NProductionGraph>uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
                          }
                        });
                        return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair> () { 
                          @Override
                          public final NPair eval() {
                            new Thunk<NPair>(new Thunk.Evaluable<NPair> () { 
                              @Override
                              public final NPair eval() {
                                return (NPair)matchFail.eval();
                              }
                            });
                            return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair> () { 
                              @Override
                              public final NPair eval() {
                                // Builds a fresh non-unique pair; only the first component
                                // changes, and the second is copied from stateIn.snd.
                                return (NPair) new Ppair(false, new Thunk(new Thunk.Evaluable<Object> () { 
                                  @Override
                                  public final Object eval() {
                                    // Calls Pupdate with the production name (child 0), a
                                    // one-element list holding the new graph, and stateIn.fst; for
                                    // example, if `prod` is "p" and updateGraph returns Just(g),
                                    // Pupdate receives "p", [g] and the old map.
                                    return Pupdate.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object> () { 
                                      @Override
                                      public final Object eval() {
                                        return (NProductionGraph)prodGraph.eval();
                                      }
                                    }), ConsCell.nil), new Thunk<Object>(new Thunk.Evaluable<Object> () { 
                                      @Override
                                      public final Object eval() {
                                        return Util.<Object>uncheckedCast(((Afst)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).getAnno_silver_core_fst());
                                      }}));
                                  }}), new Thunk(new Thunk.Evaluable<Object> () { 
                                  @Override
                                  public final Object eval() {
                                    return Util.<Object>uncheckedCast(((Asnd)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).getAnno_silver_core_snd());
                                  }}));
                              }}).eval();
                          }}).eval();
                      } else if (scrutineeNode instanceof Pnothing) {
                        // Nothing branch: the incoming stateIn pair is returned as is, so both
                        // maps pass through unchanged.
                        return (NPair) context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State);
                      } else {
                        return (NPair)matchFail.eval();
                      }
                    }}.eval(context, (NMaybe)matchExpr.eval());
                }}).eval();
            }}).eval();
        }
      }
      
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/driver/FlowTypes.sv"), Integer.valueOf(83), Integer.valueOf(2), Integer.valueOf(87), Integer.valueOf(8), Integer.valueOf(3062), Integer.valueOf(3212));
      }
    };
    // stateVal is the Maybe's isJust attribute: true when updateGraph produced a new graph, false
    // otherwise, which tells the caller whether the state changed.
    synthesizedAttributes[silver.core.Init.silver_core_stateVal__ON__silver_core_State] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
         {
          // Reads the shared updatedGraph local, so asking for both stateVal and stateOut still
          // calls PupdateGraph only once per decorated node.
          return ((NMaybe)context.localAsIs(Init.silver_compiler_definition_flow_driver_FlowTypes_sv_81_8_updatedGraph__ON__silver_compiler_definition_flow_driver_updateProdGraph)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe);
        }
      }
      
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/driver/FlowTypes.sv"), Integer.valueOf(88), Integer.valueOf(2), Integer.valueOf(88), Integer.valueOf(37), Integer.valueOf(3215), Integer.valueOf(3250));
      }
    };
  }
  
  
  /**
   * One shared descriptor gives the runtime reflection entry points for this production: reify,
   * constructDirect and metadata.
   */
  public static final RTTIManager.Prodleton<PupdateProdGraph> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PupdateProdGraph> {
    public Prodleton() {
      super();
    }
    
    /**
     * Rebuilds a node from an AST after checking, in order, the result type, the child count and
     * the annotation names; any mismatch throws a SilverError before the child is converted.
     */
    @Override
    public PupdateProdGraph reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      
      final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new BaseTypeRep("String"))))), new BaseTypeRep("Boolean"));
      // Unification may bind type variables in resultType, so a polymorphic request such as
      // State<a b> is accepted and fixed to this production's concrete type.
      if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:driver:updateProdGraph AST.");
      // Exactly one child AST is required; for example, two children give "expected 1 child(ren),
      // but got 2."
      if(childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:flow:driver:updateProdGraph expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = {  };
      // The expected annotation list is empty, so any annotation name at all makes the call fail.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:flow:driver:updateProdGraph expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object prod = null;
      // The child is converted as a String; a failure is rethrown wrapped with the production
      // name, the child name "prod", the child count 1 and index 0, giving a trace path.
      try {
        prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:updateProdGraph", "prod", 1, 0, e); }
      return new PupdateProdGraph(prod);
    }
    
    
    /**
     * Takes the children array positionally and ignores annos, since the production has no
     * annotations; a children array shorter than one element throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public PupdateProdGraph constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object prod = children[counter];
      counter += 1;
      counter = 0;
      return new PupdateProdGraph(prod);
    }
    
    
    
    @Override
    public String getName() {
      return "silver:compiler:definition:flow:driver:updateProdGraph";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NState> getNonterminalton() {
      return NState.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "(silver:core:State<(silver:util:treemap:Map<String silver:compiler:definition:flow:driver:ProductionGraph>, silver:util:treemap:Map<String silver:util:graph:Graph<String>>) Boolean> ::= String)";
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
      return PupdateProdGraph.childInheritedAttributes;
    }
    
  }
  
  @Override
  public RTTIManager.Prodleton<PupdateProdGraph> getProdleton() {
    return PupdateProdGraph.prodleton;
  }
  
  public static final NodeFactory<NState> factory = new Factory();
  
  /**
   * Lets the production be called like a function of one String that returns a State; the origin
   * context and annotations are ignored.
   */
  public static final class Factory extends NodeFactory<NState> {
    @Override
    public final NState invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Always builds a non-unique node from the first element, left unevaluated.
      return new PupdateProdGraph(false, children[0]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // The function type takes one String argument and no named parameters, and returns the same
      // State type that getType builds.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new BaseTypeRep("String"))))), new BaseTypeRep("Boolean")));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:driver:updateProdGraph";
    }
  }
  
}
