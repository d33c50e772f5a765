/*
 * Computes, inside the State applicative, the tree of places where one flow vertex of a production
 * may be decorated. The state is a pair: a list of (production, vertex) pairs already visited, and
 * a list of (production or signature, input name) pairs already expanded. A call reads the state
 * and yields neverDec if its own pair was already visited. Otherwise it pushes the pair, then runs
 * in order a case on the vertex kind, a walk over the vertex's reference sites and a walk over
 * translation attributes, and adds the four parts with the DecSiteTree semiring. Steps sequenced
 * after the push see the pair as visited.
 */
package silver.compiler.definition.flow.env;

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
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.NTypeDclInfo;
import silver.compiler.definition.env.PgetAttrDcl;
import silver.compiler.definition.env.PgetSynAttrsOn;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PlookupSignatureInputElem;
import silver.compiler.definition.flow.ast.Isilver_core_Eq_silver_compiler_definition_flow_ast_VertexType;
import silver.compiler.definition.flow.ast.Isilver_core_Semiring_silver_compiler_definition_flow_ast_DecSiteTree;
import silver.compiler.definition.flow.ast.NDecSiteTree;
import silver.compiler.definition.flow.ast.NVertexType;
import silver.compiler.definition.flow.ast.PalwaysDec;
import silver.compiler.definition.flow.ast.PanonScrutineeRefSetDec;
import silver.compiler.definition.flow.ast.PanonScrutineeVertexType;
import silver.compiler.definition.flow.ast.PbothDec;
import silver.compiler.definition.flow.ast.PdirectDec;
import silver.compiler.definition.flow.ast.PforwardDec;
import silver.compiler.definition.flow.ast.PforwardVertexType;
import silver.compiler.definition.flow.ast.PlocalVertexType;
import silver.compiler.definition.flow.ast.PneverDec;
import silver.compiler.definition.flow.ast.PprojectedDepsDec;
import silver.compiler.definition.flow.ast.PrhsVertexType;
import silver.compiler.definition.flow.ast.PsubtermVertexType;
import silver.compiler.definition.flow.ast.PtransAttrDec;
import silver.compiler.definition.flow.ast.PtransAttrVertexType;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Applicative_silver_core_State_a0;
import silver.core.Isilver_core_Apply_silver_core_State_a0;
import silver.core.Isilver_core_Bind_silver_core_State_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_silver_core_Pair_a0_a1;
import silver.core.Isilver_core_Functor_silver_core_State_a0;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.NState;
import silver.core.PapplySecond;
import silver.core.Pcontains;
import silver.core.Pdrop;
import silver.core.Perror;
import silver.core.PgetState;
import silver.core.Pjust;
import silver.core.PmodifyState;
import silver.core.Pnothing;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.PpositionOf;
import silver.core.Psequence;
import silver.core.PsetState;
import silver.core.PtraverseA;
import silver.core.PunzipWith;

/**
 * Function node with four children: a production name, a vertex, a flow environment and an
 * environment. It carries the same child and local tables as any node so that decorate can build
 * the context the body reads. Callers use invoke or factory; the result is a State value that does
 * nothing until it is run with a state pair.
 */
public final class PfindPossibleDecSites extends FunctionNode {

  /**
   * Child indices. They match the order of the constructor arguments and the switch cases in
   * getNameOfChild, getChild and getChildLazy, and the body reads children through them.
   */
  public static final int i_prodName = 0;
  public static final int i_vt = 1;
  public static final int i_flowEnv = 2;
  public static final int i_realEnv = 3;
  /**
   * Local count comes from the package Init counter, so every per-local array below has that
   * length, and local keys must fall in 0..num_local_attrs-1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_findPossibleDecSites;
  /**
   * Names of locals, indexed by local key; the slots are filled elsewhere and getNameOfLocalAttr
   * reads them directly.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child, four in all; rows left null mean the child gets no inherited attributes
   * from this node.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  /**
   * Per-local flags, tables and decoration sites read by the overrides below; none of them is
   * range checked, so an out-of-range key throws ArrayIndexOutOfBoundsException.
   */
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Every child entry is -1, giving no child an inherited-context type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child slot holds either an unevaluated value or, after its getter first runs, the forced
   * value that replaces it.
   */
  private Object child_prodName;
  private Object child_vt;
  private Object child_flowEnv;
  private Object child_realEnv;
  /**
   * Stores the four arguments as given without forcing them, so a child that is never read is
   * never evaluated.
   */
  public PfindPossibleDecSites(final Object c_prodName, final Object c_vt, final Object c_flowEnv, final Object c_realEnv) {
    super();
    child_prodName = c_prodName;
    child_vt = c_vt;
    child_flowEnv = c_flowEnv;
    child_realEnv = c_realEnv;
  }


  /**
   * Forces the stored value with Util.demand, casts it and writes it back, so later reads skip the
   * demand; a wrong runtime type surfaces here as a ClassCastException.
   */
  public final StringCatter getChild_prodName() {
    StringCatter result = (StringCatter) Util.demand(child_prodName);
    child_prodName = result;
    return result;
  }

  /**
   * Same force, cast and cache pattern as the production name, for the vertex child.
   */
  public final NVertexType getChild_vt() {
    NVertexType result = (NVertexType) Util.demand(child_vt);
    child_vt = result;
    return result;
  }

  /**
   * Same force, cast and cache pattern, for the flow environment child.
   */
  public final NFlowEnv getChild_flowEnv() {
    NFlowEnv result = (NFlowEnv) Util.demand(child_flowEnv);
    child_flowEnv = result;
    return result;
  }

  /**
   * Same force, cast and cache pattern, for the environment child.
   */
  public final NEnv getChild_realEnv() {
    NEnv result = (NEnv) Util.demand(child_realEnv);
    child_realEnv = result;
    return result;
  }

  

  /**
   * Maps a child index to its name; any index outside 0..3 returns null rather than throwing.
   */
  @Override
  public String getNameOfChild(final int index) {
    switch(index) {
    
    case 0:
      return "prodName";
  
    case 1:
      return "vt";
  
    case 2:
      return "flowEnv";
  
    case 3:
      return "realEnv";
  
      default: return null;
    }
  }

  /**
   * No child is ever decorable, whatever the index.
   */
  @Override
  public boolean isChildDecorable(final int index) {
    switch(index) {
    default: return false;
    }
  }

  /**
   * Returns the forced child through its getter, so calling it also caches the value in the child
   * field.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    
    case 0:
      return getChild_prodName();
  
    case 1:
      return getChild_vt();
  
    case 2:
      return getChild_flowEnv();
  
    case 3:
      return getChild_realEnv();
  
      default: return null;
    }
  }

  /**
   * Returns the raw child slot without forcing it: a thunk if the child has not yet been read, the
   * value once it has.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    
    case 0:
      return child_prodName;
  
    case 1:
      return child_vt;
  
    case 2:
      return child_flowEnv;
  
    case 3:
      return child_realEnv;
  
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index gives null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }

  /**
   * Fixed at four, matching the child fields and indices.
   */
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Direct array lookups by local or child key; each needs a key inside its array's range.
   */
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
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

  /**
   * Taken from the Init counter, so it always equals the length of the per-local arrays.
   */
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * Fully qualified function name, also used in the error wrapper at the end of invoke.
   */
  @Override
  public String getName() {
    return "silver:compiler:definition:flow:env:findPossibleDecSites";
  }

  /**
   * Builds the node, decorates it to get a context, and returns the State computation; each child
   * and local is read through that context lazily. Any throwable raised while building the
   * computation is wrapped with the function name.
   */
  public static NState invoke(final OriginContext originCtx, final Object c_prodName, final Object c_vt, final Object c_flowEnv, final Object c_realEnv) {
    try {
    // Decoration gives the context through which the body reads children with childAsIsLazy or
    // childAsIs and locals with localAsIs or localAsIsLazy.
    final DecoratedNode context = new PfindPossibleDecSites(c_prodName, c_vt, c_flowEnv, c_realEnv).decorate(originCtx);
    // Binds on getState, so the lambda receives the whole state pair as stateArgs[0] and chooses
    // between the early exit and the full computation.
    return (NState) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Bind_silver_core_State_a0().getMember_bind())).invoke(originCtx, new Object[] { PgetState.singleton, new NodeFactory<NState>() {
      // If (prodName, vt) is already in the visited list, the call returns pure(neverDec) and
      // leaves the state untouched. Otherwise it builds ap(ap(ap(map(f, setState(...)),
      // caseResult), refSites), transAttrs), so the state updates run in that order from left to
      // right.
      @Override
      public final NState invoke(final OriginContext originCtx, final Object[] stateArgs, final Object[] namedArgs) {
        // A vertex that was already visited contributes no decoration sites
        return Pcontains.invoke(originCtx, new Isilver_core_Eq_silver_core_Pair_a0_a1(new Isilver_core_Eq_String(), new Isilver_core_Eq_silver_compiler_definition_flow_ast_VertexType()), new Ppair(false, context.childAsIsLazy(i_prodName), context.childAsIsLazy(i_vt)), new Thunk<>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // First component of the state: the visited list of (production, vertex) pairs, compared
          // with the Eq instance for pairs of String and VertexType.
          return Util.uncheckedCast(((Afst) Util.demandIndex(stateArgs, 0)).getAnno_silver_core_fst());
        }
      })).booleanValue() ? (NState) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Applicative_silver_core_State_a0().getMember_pure())).invoke(originCtx, new Object[] { PneverDec.singleton }, null) : (NState) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Apply_silver_core_State_a0().getMember_ap())).invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Outermost but one ap: supplies the list of trees from the reference-site walk as the
          // third argument of the combining lambda.
          return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Apply_silver_core_State_a0().getMember_ap())).invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Innermost ap: supplies the tree from the case on the vertex kind as the combining
          // lambda's second argument.
          return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Apply_silver_core_State_a0().getMember_ap())).invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // map over setState lifts the curried combiner; its first argument is the Unit that
          // setState returns and is ignored.
          return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Functor_silver_core_State_a0().getMember_map())).invoke(originCtx, new Object[] { new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<NDecSiteTree>>>>() {
        // The combiner takes Unit, then the case tree (midArgs), then the list of reference-site
        // trees (leftArgs), then the per-attribute lists of translation trees (rightArgs).
        @Override
        public final NodeFactory<? extends NodeFactory<? extends NodeFactory<NDecSiteTree>>> invoke(final OriginContext originCtx, final Object[] outerArgs, final Object[] namedArgs) {
          return new NodeFactory<NodeFactory<? extends NodeFactory<NDecSiteTree>>>() {
            @Override
            public final NodeFactory<? extends NodeFactory<NDecSiteTree>> invoke(final OriginContext originCtx, final Object[] midArgs, final Object[] namedArgs) {
              return new NodeFactory<NodeFactory<NDecSiteTree>>() {
                @Override
                public final NodeFactory<NDecSiteTree> invoke(final OriginContext originCtx, final Object[] leftArgs, final Object[] namedArgs) {
                  // Final stage of the curried combiner; it returns add(add(add(direct, mid),
                  // sum(left)), sum(concat(right))), so all four parts go into one tree.
                  return new NodeFactory<NDecSiteTree>() {
                    @Override
                    public final NDecSiteTree invoke(final OriginContext originCtx, final Object[] rightArgs, final Object[] namedArgs) {
                      // Adds with the DecSiteTree semiring. For example, with the case giving m,
                      // references giving [a, b] and translations giving [[c], [], [d, e]], the
                      // result is direct + m + (a + b) + (c + d + e), with direct being neverDec
                      // unless vt is an inherited-definition vertex.
                      return (NDecSiteTree) new Isilver_core_Semiring_silver_compiler_definition_flow_ast_DecSiteTree().getMember_add().invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new Isilver_core_Semiring_silver_compiler_definition_flow_ast_DecSiteTree().getMember_add().invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new Isilver_core_Semiring_silver_compiler_definition_flow_ast_DecSiteTree().getMember_add().invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          // Only a vertex whose isInhDefVertex attribute is true adds a directDec
                          // for this production and vertex; every other vertex adds neverDec here.
                          return ((Boolean) ((NVertexType) context.childAsIs(i_vt)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_isInhDefVertex__ON__silver_compiler_definition_flow_ast_VertexType)).booleanValue() ? new PdirectDec(false, context.childAsIsLazy(i_prodName), context.childAsIsLazy(i_vt)) : PneverDec.singleton;
                        }
                      }), new Thunk<>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          // The tree from the case on the vertex kind, forced only when the add
                          // needs it.
                          return Util.demandIndex(midArgs, 0);
                        }
                      }) }, null);
                        }
                      }), new Thunk<>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          // Sums the trees from the reference-site walk with global_sum from the
                          // DecSiteTree semiring instance.
                          return ((NodeFactory) Util.uncheckedCast(silver.core.Init.global_sum(new Isilver_core_Semiring_silver_compiler_definition_flow_ast_DecSiteTree()).eval())).invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return Util.demandIndex(leftArgs, 0);
                        }
                      }) }, null);
                        }
                      }) }, null);
                        }
                      }), new Thunk<>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          // The attribute walk gives one list per synthesized attribute; concat
                          // flattens them with the list monoid before the sum, for example [[c],
                          // [], [d, e]] into [c, d, e].
                          return ((NodeFactory) Util.uncheckedCast(silver.core.Init.global_sum(new Isilver_core_Semiring_silver_compiler_definition_flow_ast_DecSiteTree()).eval())).invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_concat())).invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return Util.demandIndex(rightArgs, 0);
                        }
                      }) }, null);
                        }
                      }) }, null);
                        }
                      }) }, null);
                    }
                    // Runtime type of this stage: [[DecSiteTree]] to DecSiteTree.
                    @Override
                    public final TypeRep getType() {
                      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")))), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"));
                    }
                    @Override
                    public final String toString() { return "lambda at silver:compiler:definition:flow:env:DecSites.sv:163:6"; }
                  };
                }
                // Runtime type: [DecSiteTree] to the final stage.
                @Override
                public final TypeRep getType() {
                  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")))), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")));
                }
                @Override
                public final String toString() { return "lambda at silver:compiler:definition:flow:env:DecSites.sv:163:6"; }
              };
            }
            // Runtime type: DecSiteTree to the two remaining stages.
            @Override
            public final TypeRep getType() {
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")))), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"))));
            }
            @Override
            public final String toString() { return "lambda at silver:compiler:definition:flow:env:DecSites.sv:163:6"; }
          };
        }
        // Runtime type of the whole curried combiner, starting from Unit.
        @Override
        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")))), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")))));
        }
        // Fixed label shown when this closure is printed.
        @Override
        public final String toString() { return "lambda at silver:compiler:definition:flow:env:DecSites.sv:163:6"; }
      }, new PsetState(false, new Ppair(false, new ConsCell(new Ppair(false, context.childAsIsLazy(i_prodName), context.childAsIsLazy(i_vt)), new Thunk<>(new Thunk.Evaluable<Object>() {
        // setState pushes (prodName, vt) onto the visited list and keeps the second list as it
        // was. Because it runs before the case and both walks, those steps see this vertex as
        // visited. For example, starting from ([], []) the state becomes ([(p, vt)], []).
        @Override
        public final Object eval() {
          return Util.uncheckedCast(((Afst) Util.demandIndex(stateArgs, 0)).getAnno_silver_core_fst());
        }
      })), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Second component passes through unchanged, so after setState it still equals the list
          // this call started with.
          return Util.uncheckedCast(((Asnd) Util.demandIndex(stateArgs, 0)).getAnno_silver_core_snd());
        }
      }))) }, null);
        }
      }), new Thunk<>(new Thunk.Evaluable<NState>() {
      // Second argument of the innermost ap: a State computation chosen by matching on the kind of
      // vt.
      @Override
      public final NState eval() {
        // Deferred access to the vertex child; the pattern matcher forces it once as its
        // scrutinee.
        Thunk<NVertexType> vertexMatch = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
        @Override
        public final NVertexType eval() {
          return (NVertexType) context.childAsIs(i_vt);
        }
      });
        return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
        @Override
        public final NState eval() {
          // Fallback shared by every branch whose kind or guard does not match, including a local
          // that is not a forward-production attribute and an rhs whose input is not shared.
          Thunk<NState> noMatch = new Thunk<>(new Thunk.Evaluable<NState>() {
        @Override
        public final NState eval() {
          return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
        @Override
        public final NState eval() {
          new Thunk<>(new Thunk.Evaluable<NState>() {
        @Override
        public final NState eval() {
          return (NState) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:DecSites.sv:165:8\n")));
        }
      });
          // The fallback yields pure(neverDec), leaving the state as it is, so unmatched vertex
          // kinds add nothing to the sum.
          return (NState) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Applicative_silver_core_State_a0().getMember_pure())).invoke(originCtx, new Object[] { PneverDec.singleton }, null);
        }
      }).eval();
        }
      });
          // Tests the vertex's constructor in order: anonymous scrutinee, forward, local, rhs,
          // subterm. Each branch either returns its own State or falls through to noMatch.
          return new PatternLazy<NVertexType, NState>() {
            @Override
            public final NState eval(final DecoratedNode context, final NVertexType scrutineeIter) {
              final NVertexType scrutineeNode = scrutineeIter;
              // Anonymous scrutinee vertex: its name, grammar name and location are read lazily
              // from the matched node.
              if (scrutineeNode instanceof PanonScrutineeVertexType) {
              final Thunk<StringCatter> anonX = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return ((PanonScrutineeVertexType) scrutineeNode).getChild_x();
                }
              });
              final Thunk<StringCatter> anonGrammarName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return ((PanonScrutineeVertexType) scrutineeNode).getChild_grammarName();
                }
              });
              final Thunk<NLocation> anonLoc = new Thunk<>(new Thunk.Evaluable<NLocation>() {
                @Override
                public final NLocation eval() {
                  return ((PanonScrutineeVertexType) scrutineeNode).getChild_loc();
                }
              });
              // Each nested thunk binds one pattern variable to its field and returns the next
              // step at once; none of them changes the state.
              return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<NState> noMatchAnon = new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) noMatch.eval();
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<NState> noMatchAnonL = new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) noMatchAnon.eval();
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) noMatchAnonL.eval();
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<NLocation> loc = new Thunk<>(new Thunk.Evaluable<NLocation>() {
                @Override
                public final NLocation eval() {
                  return (NLocation) anonLoc.eval();
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<StringCatter> grammarName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return (StringCatter) anonGrammarName.eval();
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<StringCatter> x = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return (StringCatter) anonX.eval();
                }
              });
                  // Wraps the reference set from getAnonScrutineeRefSet, computed from the
                  // production, the scrutinee name and the flow environment, together with grammar
                  // name and location, in an anonScrutineeRefSetDec returned with pure.
                  return (NState) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Applicative_silver_core_State_a0().getMember_pure())).invoke(originCtx, new Object[] { new PanonScrutineeRefSetDec(false, new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return PgetAnonScrutineeRefSet.invoke(originCtx, context.childAsIsLazy(i_prodName), x, context.childAsIsLazy(i_flowEnv));
                }
              }), grammarName, loc) }, null);
                }
              }).eval();
                }
              }).eval();
                }
              }).eval();
                }
              }).eval();
                }
              }).eval();
                }
              }).eval();
              }
              // Forward vertex: yields forwardDec for this production with nothing in place of an
              // attribute name.
              if (scrutineeNode instanceof PforwardVertexType) {
              return (NState) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Applicative_silver_core_State_a0().getMember_pure())).invoke(originCtx, new Object[] { new PforwardDec(false, context.childAsIsLazy(i_prodName), Pnothing.singleton) }, null);
              }
              // Local vertex: it matches only when its name is a forward-production attribute of
              // this production in the flow environment, checked by the guard below.
              if (scrutineeNode instanceof PlocalVertexType) {
              final Thunk<StringCatter> localFName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return ((PlocalVertexType) scrutineeNode).getChild_fName();
                }
              });
              return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<NState> noMatchLocal = new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) noMatch.eval();
                }
              });
                  return ((Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                @Override
                public final Boolean eval() {
                  final Thunk<StringCatter> fName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return (StringCatter) localFName.eval();
                }
              });
                  // Guard for the local branch; when it is false the branch falls back to noMatch
                  // and yields neverDec.
                  return PisForwardProdAttr.invoke(originCtx, context.childAsIsLazy(i_prodName), fName, context.childAsIsLazy(i_flowEnv));
                }
              }).eval()).booleanValue() ? (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<StringCatter> fName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return (StringCatter) localFName.eval();
                }
              });
                  // Guard held: forwardDec for this production carrying just(fName), unlike the
                  // forward vertex, which carries nothing.
                  return (NState) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Applicative_silver_core_State_a0().getMember_pure())).invoke(originCtx, new Object[] { new PforwardDec(false, context.childAsIsLazy(i_prodName), new Pjust(false, fName)) }, null);
                }
              }).eval() : noMatchLocal.eval();
                }
              }).eval();
              }
              // rhs vertex: it matches only when the signature input with this name is marked
              // elementShared.
              if (scrutineeNode instanceof PrhsVertexType) {
              final Thunk<StringCatter> rhsSigName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return ((PrhsVertexType) scrutineeNode).getChild_sigName();
                }
              });
              return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<NState> noMatchRhs = new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) noMatch.eval();
                }
              });
                  return ((Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                @Override
                public final Boolean eval() {
                  final Thunk<StringCatter> sigName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return (StringCatter) rhsSigName.eval();
                }
              });
                  // Looks up the named input in the local ns and decorates the element to read
                  // elementShared; if that is false the branch yields noMatch.
                  return (Boolean) PlookupSignatureInputElem.invoke(originCtx, sigName, context.localAsIsLazy(Init.silver_compiler_definition_flow_env_DecSites_sv_142_8_ns__ON__silver_compiler_definition_flow_env_findPossibleDecSites)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_env_NamedSignatureElement);
                }
              }).eval()).booleanValue() ? (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<StringCatter> sigName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return (StringCatter) rhsSigName.eval();
                }
              });
                  // Shared input: each share site from lookupAllSigShareSites is passed through
                  // recurse as a pair of arguments, the actions run in list order with sequence,
                  // and the resulting trees are summed.
                  return (NState) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Functor_silver_core_State_a0().getMember_map())).invoke(originCtx, new Object[] { silver.core.Init.global_sum(new Isilver_core_Semiring_silver_compiler_definition_flow_ast_DecSiteTree()), new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return Util.uncheckedCast(Psequence.invoke(originCtx, new Isilver_core_Applicative_silver_core_State_a0(), new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // unzipWith applies recurse to the two components of each pair, giving a list of
                  // State computations and not yet running any of them.
                  return PunzipWith.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_definition_flow_env_DecSites_sv_155_8_recurse__ON__silver_compiler_definition_flow_env_findPossibleDecSites), new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return PlookupAllSigShareSites.invoke(originCtx, context.childAsIsLazy(i_prodName), sigName, context.childAsIsLazy(i_flowEnv), context.childAsIsLazy(i_realEnv));
                }
              }));
                }
              })));
                }
              }) }, null);
                }
              }).eval() : noMatchRhs.eval();
                }
              }).eval();
              }
              // Subterm vertex: reads the parent vertex, a production or signature name and a
              // signature input name. The branch yields bothDec(X, projectedDepsDec(prodOrSig,
              // sigName, findDecSites(prodName, parent, ...))), where X comes from one of the
              // cases below.
              if (scrutineeNode instanceof PsubtermVertexType) {
              final Thunk<NVertexType> subParent = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                @Override
                public final NVertexType eval() {
                  return ((PsubtermVertexType) scrutineeNode).getChild_parent();
                }
              });
              final Thunk<StringCatter> subProdOrSig = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return ((PsubtermVertexType) scrutineeNode).getChild_prodName();
                }
              });
              final Thunk<StringCatter> subSigName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return ((PsubtermVertexType) scrutineeNode).getChild_sigName();
                }
              });
              return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<NState> noMatchSub = new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) noMatch.eval();
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<NState> noMatchSub2 = new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) noMatchSub.eval();
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) noMatchSub2.eval();
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<StringCatter> sigName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return (StringCatter) subSigName.eval();
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<StringCatter> prodOrSig = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return (StringCatter) subProdOrSig.eval();
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<NVertexType> parent = new Thunk<>(new Thunk.Evaluable<NVertexType>() {
                @Override
                public final NVertexType eval() {
                  return (NVertexType) subParent.eval();
                }
              });
                  // map lifts the partial bothDec over the State computation for X, so the
                  // projected-deps part adds no state effects of its own.
                  return (NState) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Functor_silver_core_State_a0().getMember_map())).invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // invokePartial with index 1 fixes bothDec's second argument to the
                  // projectedDepsDec; its first argument is X.
                  return PbothDec.factory.invokePartial(new int[] { 1 }, new Object[] { new PprojectedDepsDec(false, prodOrSig, sigName, new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // Decoration sites of the parent vertex, looked up lazily with findDecSites in
                  // this production.
                  return PfindDecSites.invoke(originCtx, context.childAsIsLazy(i_prodName), parent, context.childAsIsLazy(i_flowEnv), context.childAsIsLazy(i_realEnv));
                }
              })) });
                }
              }), new Thunk<>(new Thunk.Evaluable<Object>() {
                // X has three cases. If prodOrSig has a value declaration, it recurses on
                // (prodOrSig, rhs sigName). If the pair is already in the second state list, X is
                // pure(neverDec). Otherwise it expands through the signature's implementing
                // productions.
                @Override
                public final Object eval() {
                  // Signature/production pairs already being resolved are skipped
                  return !Pnull.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // A non-empty getValueDcl result selects the direct recursion on prodOrSig; an
                  // empty one leads to the signature checks.
                  return PgetValueDcl.invoke(originCtx, prodOrSig, context.childAsIsLazy(i_realEnv));
                }
              })).booleanValue() ? ((NodeFactory) context.localAsIs(Init.silver_compiler_definition_flow_env_DecSites_sv_155_8_recurse__ON__silver_compiler_definition_flow_env_findPossibleDecSites)).invoke(originCtx, new Object[] { prodOrSig, new PrhsVertexType(false, sigName) }, null) : Pcontains.invoke(originCtx, new Isilver_core_Eq_silver_core_Pair_a0_a1(new Isilver_core_Eq_String(), new Isilver_core_Eq_String()), new Ppair(false, prodOrSig, sigName), new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // Reads the second list from the state captured at entry. Since setState keeps
                  // that list, it matches the state at the start of this call, but not entries
                  // that modifyState adds later in this same branch.
                  return Util.uncheckedCast(((Asnd) Util.demandIndex(stateArgs, 0)).getAnno_silver_core_snd());
                }
              })).booleanValue() ? (NState) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Applicative_silver_core_State_a0().getMember_pure())).invoke(originCtx, new Object[] { PneverDec.singleton }, null) : (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  // The signature's type declarations; only the head of the list is used.
                  final Thunk<ConsCell> typeDclMatch = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                @Override
                public final ConsCell eval() {
                  return PgetTypeDcl.invoke(originCtx, prodOrSig, context.childAsIsLazy(i_realEnv));
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  // No type declaration for prodOrSig: X becomes pure(alwaysDec), with the state
                  // unchanged.
                  final Thunk<NState> noMatchTypeDcl = new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:DecSites.sv:165:8\n")));
                }
              });
                  return (NState) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Applicative_silver_core_State_a0().getMember_pure())).invoke(originCtx, new Object[] { PalwaysDec.singleton }, null);
                }
              }).eval();
                }
              });
                  // A non-empty list binds its head as the signature declaration; an empty list
                  // takes the alwaysDec fallback.
                  return new PatternLazy<ConsCell, NState>() {
                    @Override
                    public final NState eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                      final ConsCell scrutinee = scrutineeIter;
                      if (!scrutineeIter.nil()) {
                        final Thunk<NTypeDclInfo> headDcl = new Thunk<>(new Thunk.Evaluable<NTypeDclInfo>() {
                @Override
                public final NTypeDclInfo eval() {
                  return (NTypeDclInfo) scrutinee.head();
                }
              });
                        new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                @Override
                public final ConsCell eval() {
                  return scrutinee.tail();
                }
              });
                        return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<NState> noMatchHead = new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) noMatchTypeDcl.eval();
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) noMatchHead.eval();
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<NTypeDclInfo> sigDcl = new Thunk<>(new Thunk.Evaluable<NTypeDclInfo>() {
                @Override
                public final NTypeDclInfo eval() {
                  return (NTypeDclInfo) headDcl.eval();
                }
              });
                  // Walks the implementing productions in order with traverseA, so each one's
                  // state change is seen by the next, then sums the trees they return.
                  return (NState) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Functor_silver_core_State_a0().getMember_map())).invoke(originCtx, new Object[] { silver.core.Init.global_sum(new Isilver_core_Semiring_silver_compiler_definition_flow_ast_DecSiteTree()), new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // Per implementing production: sigArgs[0] pairs the production name with its
                  // list of input names.
                  return Util.uncheckedCast(PtraverseA.invoke(originCtx, new Isilver_core_Applicative_silver_core_State_a0(), new NodeFactory<NState>() {
          @Override
          public final NState invoke(final OriginContext originCtx, final Object[] sigArgs, final Object[] namedArgs) {
            return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<ConsCell> dropMatch = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                @Override
                public final ConsCell eval() {
                  // Finds the input at the same position as sigName. For example, with signature
                  // inputs [a, b, c], sigName b gives position 1, and production inputs [x, y, z]
                  // drop to [y, z], so sn is y.
                  return Pdrop.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return PpositionOf.invoke(originCtx, new Isilver_core_Eq_String(), sigName, new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // Decorates the signature declaration, takes its dispatchSignature, and reads
                  // that signature's inputNames to search for sigName.
                  return ((NNamedSignature) ((Decorable) sigDcl.eval()).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dispatchSignature__ON__silver_compiler_definition_env_TypeDclInfo)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature);
                }
              }));
                }
              }), new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return Util.uncheckedCast(((Asnd) Util.demandIndex(sigArgs, 0)).getAnno_silver_core_snd());
                }
              }));
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  // No input at that position: the call fails with an error naming the input and
                  // the signature, not with a neutral tree.
                  final Thunk<NState> noMatchDrop = new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:DecSites.sv:165:8\n")));
                }
              });
                  return (NState) Util.uncheckedCast(Perror.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // Message is built by concatenating the fixed prefix, sigName, " in " and
                  // prodOrSig.
                  return new StringCatter(new StringCatter("findPossibleDecSites: Couldn't resolve "), new StringCatter((StringCatter) sigName.eval(), new StringCatter(new StringCatter(" in "), (StringCatter) prodOrSig.eval())));
                }
              })));
                }
              }).eval();
                }
              });
                  return new PatternLazy<ConsCell, NState>() {
                    @Override
                    public final NState eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                      final ConsCell scrutinee = scrutineeIter;
                      // Non-empty drop result: its head is the production's input name matching
                      // sigName.
                      if (!scrutineeIter.nil()) {
                        final Thunk<StringCatter> sn = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return (StringCatter) scrutinee.head();
                }
              });
                        new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                @Override
                public final ConsCell eval() {
                  return scrutinee.tail();
                }
              });
                        return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<NState> noMatchSn = new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) noMatchDrop.eval();
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) noMatchSn.eval();
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<StringCatter> snName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return (StringCatter) sn.eval();
                }
              });
                  // applySecond first runs modifyState, then recurses, and keeps only the
                  // recursion's tree. The ordering means the recursion and every later production
                  // see the new entry.
                  return (NState) Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_State_a0(), new PmodifyState(false, new NodeFactory<NPair>() {
          @Override
          public final NPair invoke(final OriginContext originCtx, final Object[] modifyArgs, final Object[] namedArgs) {
            // Keeps the visited list and pushes (production, sn) onto the second list. For
            // example, production p1 with sn y turns ([...], []) into ([...], [(p1, y)]).
            return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return Util.uncheckedCast(((Afst) Util.demandIndex(modifyArgs, 0)).getAnno_silver_core_fst());
                }
              }), new ConsCell(new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return Util.uncheckedCast(((Afst) Util.demandIndex(sigArgs, 0)).getAnno_silver_core_fst());
                }
              }), snName), new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return Util.uncheckedCast(((Asnd) Util.demandIndex(modifyArgs, 0)).getAnno_silver_core_snd());
                }
              })));
          }
          @Override
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))));
          }
          @Override
          public final String toString() { return "lambda at silver:compiler:definition:flow:env:DecSites.sv:165:8"; }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // Recurses on the implementing production and its rhs vertex for input sn.
                  return ((NodeFactory) context.localAsIs(Init.silver_compiler_definition_flow_env_DecSites_sv_155_8_recurse__ON__silver_compiler_definition_flow_env_findPossibleDecSites)).invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return Util.uncheckedCast(((Afst) Util.demandIndex(sigArgs, 0)).getAnno_silver_core_fst());
                }
              }), new PrhsVertexType(false, snName) }, null);
                }
              })));
                }
              }).eval();
                }
              }).eval();
                }
              }).eval();
                      }
                      // Empty drop result goes to the error fallback defined above.
                      return (NState) noMatchDrop.eval();
                    }
                  }.eval(context, (ConsCell) dropMatch.eval());
                }
              }).eval();
                }
              }).eval();
          }
          @Override
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))))), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")));
          }
          @Override
          public final String toString() { return "lambda at silver:compiler:definition:flow:env:DecSites.sv:165:8"; }
        }, new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // List of (production name, input names) pairs for prodOrSig from the flow
                  // environment; an empty list gives an empty traversal and the sum of no trees.
                  return PgetImplementingProds.invoke(originCtx, prodOrSig, context.childAsIsLazy(i_flowEnv));
                }
              })));
                }
              }) }, null);
                }
              }).eval();
                }
              }).eval();
                }
              }).eval();
                      }
                      // Empty type-declaration list goes to the alwaysDec fallback.
                      return (NState) noMatchTypeDcl.eval();
                    }
                  }.eval(context, (ConsCell) typeDclMatch.eval());
                }
              }).eval();
                }
              }).eval();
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
              }).eval();
                }
              }).eval();
              }
              // Any vertex kind not tested above yields pure(neverDec) through noMatch.
              return (NState) noMatch.eval();
            }
          }.eval(context, (NVertexType) vertexMatch.eval());
        }
      }).eval();
      }
    }) }, null);
        }
      }), new Thunk<>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Third argument of the combiner: runs recurse(prodName, v) for each vertex v from
          // lookupRefPossibleDecSites in list order, collecting one tree per vertex.
          return Util.uncheckedCast(PtraverseA.invoke(originCtx, new Isilver_core_Applicative_silver_core_State_a0(), new Thunk<>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // invokePartial with index 0 fixes recurse's first argument to this production, leaving
          // the vertex to be supplied by the traversal.
          return ((NodeFactory) context.localAsIs(Init.silver_compiler_definition_flow_env_DecSites_sv_155_8_recurse__ON__silver_compiler_definition_flow_env_findPossibleDecSites)).invokePartial(new int[] { 0 }, new Object[] { context.childAsIsLazy(i_prodName) });
        }
      }), new Thunk<>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return PlookupRefPossibleDecSites.invoke(originCtx, context.childAsIsLazy(i_prodName), context.childAsIsLazy(i_vt), context.childAsIsLazy(i_flowEnv));
        }
      })));
        }
      }) }, null);
        }
      }), new Thunk<>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Fourth argument of the combiner: for each synthesized attribute name on ntName it yields
        // a list of trees, so the result is [[DecSiteTree]].
        return Util.uncheckedCast(PtraverseA.invoke(originCtx, new Isilver_core_Applicative_silver_core_State_a0(), new NodeFactory<NState>() {
      @Override
      public final NState invoke(final OriginContext originCtx, final Object[] attrArgs, final Object[] namedArgs) {
        return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
          @Override
          public final NState eval() {
            // The attribute's declarations from the environment; only the head is used.
            final Thunk<ConsCell> attrMatch = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
        @Override
        public final ConsCell eval() {
          return PgetAttrDcl.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return Util.demandIndex(attrArgs, 0);
        }
      }), context.childAsIsLazy(i_realEnv));
        }
      });
            return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
        @Override
        public final NState eval() {
          // Unknown attribute, or one that is not a translation attribute: contributes pure of the
          // empty list and no state changes.
          final Thunk<NState> noMatchAttr = new Thunk<>(new Thunk.Evaluable<NState>() {
        @Override
        public final NState eval() {
          return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
        @Override
        public final NState eval() {
          new Thunk<>(new Thunk.Evaluable<NState>() {
        @Override
        public final NState eval() {
          return (NState) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:DecSites.sv:215:10\n")));
        }
      });
          return (NState) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Applicative_silver_core_State_a0().getMember_pure())).invoke(originCtx, new Object[] { ConsCell.nil }, null);
        }
      }).eval();
        }
      });
            return new PatternLazy<ConsCell, NState>() {
              @Override
              public final NState eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                final ConsCell scrutinee = scrutineeIter;
                // Non-empty declaration list binds its head; the guard then checks isTranslation
                // on the decorated declaration.
                if (!scrutineeIter.nil()) {
                  final Thunk<NAttributeDclInfo> dclHead = new Thunk<>(new Thunk.Evaluable<NAttributeDclInfo>() {
                @Override
                public final NAttributeDclInfo eval() {
                  return (NAttributeDclInfo) scrutinee.head();
                }
              });
                  new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                @Override
                public final ConsCell eval() {
                  return scrutinee.tail();
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<NState> noMatchAttrHead = new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) noMatchAttr.eval();
                }
              });
                  return (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  final Thunk<NState> noMatchAttrDcl = new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  return (NState) noMatchAttrHead.eval();
                }
              });
                  return ((Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                @Override
                public final Boolean eval() {
                  final Thunk<NAttributeDclInfo> dcl = new Thunk<>(new Thunk.Evaluable<NAttributeDclInfo>() {
                @Override
                public final NAttributeDclInfo eval() {
                  return (NAttributeDclInfo) dclHead.eval();
                }
              });
                  // Decorates the declaration to read isTranslation; false takes the empty-list
                  // fallback.
                  return (Boolean) ((Decorable) dcl.eval()).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo);
                }
              }).eval()).booleanValue() ? (NState) new Thunk<>(new Thunk.Evaluable<NState>() {
                @Override
                public final NState eval() {
                  new Thunk<>(new Thunk.Evaluable<NAttributeDclInfo>() {
                @Override
                public final NAttributeDclInfo eval() {
                  return (NAttributeDclInfo) dclHead.eval();
                }
              });
                  // Translation attribute: each reference site of the translation vertex is
                  // recursed on within this production, in list order, and every tree is wrapped
                  // with the attribute name.
                  return (NState) Util.uncheckedCast(PtraverseA.invoke(originCtx, new Isilver_core_Applicative_silver_core_State_a0(), new NodeFactory<NState>() {
          @Override
          public final NState invoke(final OriginContext originCtx, final Object[] transArgs, final Object[] namedArgs) {
            return (NState) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Functor_silver_core_State_a0().getMember_map())).invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // invokePartial with index 0 fixes transAttrDec's first argument to the
                  // attribute name; the recursion supplies the tree.
                  return PtransAttrDec.factory.invokePartial(new int[] { 0 }, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return Util.demandIndex(attrArgs, 0);
                }
              }) });
                }
              }), new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // Recurses with this production and the reference-site vertex from the
                  // traversal.
                  return ((NodeFactory) context.localAsIs(Init.silver_compiler_definition_flow_env_DecSites_sv_155_8_recurse__ON__silver_compiler_definition_flow_env_findPossibleDecSites)).invoke(originCtx, new Object[] { context.childAsIsLazy(i_prodName), new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return Util.demandIndex(transArgs, 0);
                }
              }) }, null);
                }
              }) }, null);
          }
          @Override
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))))), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")));
          }
          @Override
          public final String toString() { return "lambda at silver:compiler:definition:flow:env:DecSites.sv:215:10"; }
        }, new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // Vertex for attribute attrArgs[0] on vt; its reference sites are looked up in
                  // this production.
                  return PlookupRefPossibleDecSites.invoke(originCtx, context.childAsIsLazy(i_prodName), new PtransAttrVertexType(false, context.childAsIsLazy(i_vt), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return Util.demandIndex(attrArgs, 0);
                }
              })), context.childAsIsLazy(i_flowEnv));
                }
              })));
                }
              }).eval() : noMatchAttrDcl.eval();
                }
              }).eval();
                }
              }).eval();
                }
                // Empty declaration list also falls back to the empty list.
                return (NState) noMatchAttr.eval();
              }
            }.eval(context, (ConsCell) attrMatch.eval());
        }
      }).eval();
          }
        }).eval();
      }
      // Runtime type of the per-attribute step: String to a State computation of [DecSiteTree].
      @Override
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree"))));
      }
      @Override
      public final String toString() { return "lambda at silver:compiler:definition:flow:env:DecSites.sv:214:18"; }
    }, new Thunk<>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Synthesized attribute names on the nonterminal named by the ntName local, looked up in
        // the environment; an empty list gives an empty outer list and adds nothing.
        return PgetSynAttrsOn.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_definition_flow_env_DecSites_sv_147_8_ntName__ON__silver_compiler_definition_flow_env_findPossibleDecSites), context.childAsIsLazy(i_realEnv));
      }
    })));
      }
    }) }, null);
      }
      // Runtime type of the lambda bound after getState: the state pair to a State computation of
      // DecSiteTree.
      @Override
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))))), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")));
      }
      @Override
      public final String toString() { return "lambda at silver:compiler:definition:flow:env:DecSites.sv:159:4"; }
    } }, null);
  } catch (final Throwable t) {
    // Wraps any failure while building the computation with the function name; errors raised only
    // when the State value is later run happen outside this try.
    throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:findPossibleDecSites", t);
  }  }
  /**
   * Shared factory instance for calling this function as a first-class value.
   */
  public static final NodeFactory<NState> factory = new Factory();

  /**
   * Factory that forwards its four arguments, in child order, to invoke.
   */
  public static final class Factory extends NodeFactory<NState> {
    public Factory() { super(); }
    @Override
    public final NState invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The children array must hold at least four entries; further entries and named arguments
      // are ignored.
      return PfindPossibleDecSites.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }
    @Override
    public final AppTypeRep getType() {
      // Runtime type: String, VertexType, FlowEnv and Env to a State over the visited and expanded
      // pair lists that yields DecSiteTree.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))))), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:flow:env:findPossibleDecSites"; }
  }
}
