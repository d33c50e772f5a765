/*
 * Builds a tree map of reference locations from a list of decorated root specs and an accessor
 * function that yields, for each root spec, pairs of a location and an item. The node is decorated
 * first, so the nested lambdas can read its children, its fullName annotation and its grammarMap
 * local through the decorated context. Each item then contributes one entry pointing at its own
 * pair location, plus one entry for each string that grammarMap lists under the item's source
 * grammar. Every entry is keyed by makeRefId and carries a path string and a location, and
 * directBuildTree folds the whole list into the returned map. Factory wraps the same call so the
 * function can be passed as a value, with the three annotations fixed when it is created.
 */
package silver.compiler.langserver;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;

import java.util.TreeMap;

/**
 * Function node with two lazily held children; an instance is built mainly to be decorated inside
 * invoke, which reads everything else through the decorated context.
 */
public final class PbuildAllRefs extends FunctionNode {

	/**
	 * Child indices used by the switch methods and by the childAsIs calls in invoke: 0 is the
	 * accessor function and 1 is the root spec list.
	 */
	public static final int i_accessor = 0;
	public static final int i_rs = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_langserver_buildAllRefs;
  /**
   * The per-local tables are static, so every instance shares them; the getters below index them
   * directly by key, so a key must be below num_local_attrs or the array access throws.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Has one slot per child, matching the count of 2 that getNumberOfChildren reports.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
    
  public static final int[] childInhContextTypeVars = { -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  // Children
  private Object child_accessor;
  /**
   * Each child starts as whatever the caller passed, possibly an unevaluated thunk, and is
   * replaced by the forced value on first demand.
   */
  private Object child_rs;
  
  // Annotations
  public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
  public final Object d_silver_compiler_definition_env_sourceLocation_a0;
  /**
   * invoke reads only fullName from this node, passing it to makeRefId for every key it builds;
   * the other two annotations are only stored here and copied by Factory.
   */
  public final int d_silver_compiler_definition_env_fullName_a0;
  
  // Constructors
  public PbuildAllRefs(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0, final Object c_accessor, final Object c_rs) {
    super();
    this.child_accessor = c_accessor;
    this.child_rs = c_rs;
    this.d_silver_compiler_definition_env_sourceGrammar_a0 = d_silver_compiler_definition_env_sourceGrammar_a0;
    this.d_silver_compiler_definition_env_sourceLocation_a0 = d_silver_compiler_definition_env_sourceLocation_a0;
    this.d_silver_compiler_definition_env_fullName_a0 = d_silver_compiler_definition_env_fullName_a0;
  }
  
  // Child Demand Methods
  public final NodeFactory<ConsCell> getChild_accessor() {
    // Util.demand forces the stored value, and writing it back means later calls return the cached
    // function without evaluating it again; the cast assumes the caller passed a function node.
    NodeFactory<ConsCell> result = (NodeFactory<ConsCell>) Util.demand(this.child_accessor);
    this.child_accessor = result;
    return result;
  }
  public final ConsCell getChild_rs() {
    // Forced and written back the same way as the accessor, so the root spec list is evaluated at
    // most once through this method.
    ConsCell result = (ConsCell) Util.demand(this.child_rs);
    this.child_rs = result;
    return result;
  }
  
  public String getNameOfChild(final int i) {
    switch(i) {
      case i_accessor:
        return "accessor";
      case i_rs:
        return "rs";
      default:
        return null;
    }
  }
  
  /**
   * No child is decorable: both cases and the default return false, so index 0, index 1 and any
   * other index all give the same answer.
   */
  public boolean isChildDecorable(final int i) {
    switch(i) {
      case i_accessor:
        return false;
      case i_rs:
        return false;
      default:
        return false;
    }
  }
  
  /**
   * Unlike getChildLazy, this goes through the demand methods, so asking for a child forces and
   * caches it; an unknown index gives null.
   */
  public Object getChild(final int i) {
    switch(i) {
      case i_accessor:
        return getChild_accessor();
      case i_rs:
        return getChild_rs();
      default:
        return null;
    }
  }
  
  /**
   * Returns the raw field, which is a thunk until the child has been demanded and the cached value
   * afterwards.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
      case i_accessor:
        return this.child_accessor;
      case i_rs:
        return this.child_rs;
      default:
        return null;
    }
  }
  
  /**
   * Only the default case exists, so every index yields null.
   */
  public Lazy getChildDecSite(final int i) {
    switch(i) {
      default:
        return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 2;
  }

  public Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }
  
  public Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }
  
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
 
  public String getName() {
    return "silver:compiler:langserver:buildAllRefs";
  }

  

  

  // Invocation handler
  
  public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0, final Object c1, final Object c2) {
    try {
      // Decorating first gives the lambdas below a context from which they read the children by
      // index, the fullName annotation via getNode and the grammarMap local.
      final DecoratedNode context = (new PbuildAllRefs(d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_fullName_a0, c1, c2)).decorate(originCtx);
      // The entry list is built lazily and handed to directBuildTree, which turns the list of
      // (key, (path, location)) pairs into the returned map; flatMap with the list monoid
      // concatenates the per-root-spec lists in the order of rs.
      return (TreeMap<Object, ConsCell>) silver.compiler.definition.env.PdirectBuildTree.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return Util.<ConsCell>uncheckedCast(silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
            public ConsCell invoke(final OriginContext originCtx, final Object[] outerArgs, final Object[] namedNotApplicable) {
              // The inner flatMap runs over the pairs the accessor returns for one root spec; each
              // pair yields the list built below, and these lists are concatenated in order.
              return Util.<ConsCell>uncheckedCast(silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
                public ConsCell invoke(final OriginContext originCtx, final Object[] innerArgs, final Object[] namedNotApplicable) {
                  // Alt append puts the single entry for the pair's own location before the
                  // entries built from grammarMap. For example, with grammarSource "src/", a pair
                  // whose location filename is "A.sv", and grammarMap giving ["lib/"] for an item
                  // whose filename is "B.sv", the result is [(id, ("src/A.sv", loc)), (id,
                  // ("lib/B.sv", itemLoc))], with both entries sharing the same id.
                  return (ConsCell) (((NodeFactory)((new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append()))).invoke(originCtx, new Object[] {

                  // 'inner' list element.
                  new ConsCell(new silver.core.Ppair(false,
                  new Thunk(new Thunk.Evaluable() {
                    public Object eval() {
                      // The key comes from this node's fullName annotation and the pair's second
                      // component; only those two are supplied, and the two arguments before
                      // fullName are null.
                      return silver.compiler.langserver.PmakeRefId.invoke(originCtx, null, null, ((PbuildAllRefs) context.getNode()).d_silver_compiler_definition_env_fullName_a0,
                      new Thunk(new Thunk.Evaluable() {
                        public Object eval() {
                          return ((silver.core.Asnd) Util.<silver.core.NPair>demandIndex(innerArgs, 0)).getAnno_silver_core_snd();
                        }
                      })
                      );
                    }
                  }), new silver.core.Ppair(false,
                  new Thunk(new Thunk.Evaluable() {
                    public Object eval() {
                      // The path string is the root spec's grammarSource concatenated with the
                      // filename of the pair's first component, which is cast to a Location.
                      return ((new silver.core.Isilver_core_Semigroup_String()).getMember_append()).invoke(originCtx, new Object[] {
                      new Thunk(new Thunk.Evaluable() {
                        public Object eval() {
                          return Util.<DecoratedNode>demandIndex(outerArgs, 0).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
                        }
                      })
                      ,
                      new Thunk(new Thunk.Evaluable() {
                        public Object eval() {
                          return ((silver.core.NLocation) Util.uncheckedCast(((silver.core.Afst) Util.<silver.core.NPair>demandIndex(innerArgs, 0)).getAnno_silver_core_fst())).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
                        }
                      })
                      }, null);
                    }
                  }), new Thunk(new Thunk.Evaluable() {
                    public Object eval() {
                      // The location stored with the path is the pair's own first component,
                      // unchanged.
                      return Util.uncheckedCast(((silver.core.Afst) Util.<silver.core.NPair>demandIndex(innerArgs, 0)).getAnno_silver_core_fst());
                    }
                  }))), ConsCell.nil),
                  // 'inners' list elements.
                  new Thunk(new Thunk.Evaluable() {
                    public Object eval() {
                      // One entry is built for every string that grammarMap holds under the item's
                      // source grammar; when the lookup gives an empty list, the pair contributes
                      // only its direct entry.
                      return ((new silver.core.Isilver_core_Functor_List()).getMember_map()).invoke(originCtx, new Object[] {

                      // Lambda abstraction.
                      new NodeFactory<silver.core.NPair>() {
                        public silver.core.NPair invoke(final OriginContext originCtx, final Object[] pairArgs, final Object[] namedNotApplicable) {
                          return new silver.core.Ppair(false,
                          new Thunk(new Thunk.Evaluable() {
                            public Object eval() {
                              // Built the same way as the direct entry's key, so all entries for
                              // one item share an id.
                              return silver.compiler.langserver.PmakeRefId.invoke(originCtx, null, null, ((PbuildAllRefs) context.getNode()).d_silver_compiler_definition_env_fullName_a0,
                              new Thunk(new Thunk.Evaluable() {
                                public Object eval() {
                                  return ((silver.core.Asnd) Util.<silver.core.NPair>demandIndex(innerArgs, 0)).getAnno_silver_core_snd();
                                }
                              })
                              );
                            }
                          }), new silver.core.Ppair(false,
                          new Thunk(new Thunk.Evaluable() {
                            public Object eval() {
                              return ((new silver.core.Isilver_core_Semigroup_String()).getMember_append()).invoke(originCtx, new Object[] {
                              new Thunk(new Thunk.Evaluable() {
                                public Object eval() {
                                  // The lambda's argument, a string taken from grammarMap, becomes
                                  // the prefix of the path.
                                  return Util.<Object>demandIndex(pairArgs, 0);
                                }
                              })
                              ,
                              new Thunk(new Thunk.Evaluable() {
                                public Object eval() {
                                  // Here the filename comes from the item's own sourceLocation
                                  // annotation, not from the pair's first component, so the casts
                                  // require the second component to carry sourceLocation and
                                  // sourceGrammar annotations.
                                  return ((silver.compiler.definition.env.AsourceLocation) ((silver.core.Asnd) Util.<silver.core.NPair>demandIndex(innerArgs, 0)).getAnno_silver_core_snd()).getAnno_silver_compiler_definition_env_sourceLocation().synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
                                }
                              })
                              }, null);
                            }
                          }), new Thunk(new Thunk.Evaluable() {
                            public Object eval() {
                              return ((silver.compiler.definition.env.AsourceLocation) ((silver.core.Asnd) Util.<silver.core.NPair>demandIndex(innerArgs, 0)).getAnno_silver_core_snd()).getAnno_silver_compiler_definition_env_sourceLocation();
                            }
                          }))
                          );
                        }
                        public final common.TypeRep getType() {
                          // Describes the lambda as a one-argument function from String to Pair
                          // String (Pair String Location).
                          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location"))));
                        }
                        public final String toString() {
                          // Label used when this lambda is printed.
                          return "lambda at silver:compiler:langserver:ReferenceLocations.sv:290:11";
                        }
                      }
                      ,
                      // 'inners' list.
                      new Thunk(new Thunk.Evaluable() {
                        public Object eval() {
                          // The lookup key is the item's sourceGrammar; grammarMap is read as-is
                          // from this node's local through the decorated context, so a single
                          // thunk is shared by every pair.
                          return silver.util.treemap.Plookup.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
                            public Object eval() {
                              return ((silver.compiler.definition.env.AsourceGrammar) ((silver.core.Asnd) Util.<silver.core.NPair>demandIndex(innerArgs, 0)).getAnno_silver_core_snd()).getAnno_silver_compiler_definition_env_sourceGrammar();
                            }
                          }), context.localAsIsLazy(silver.compiler.langserver.Init.silver_compiler_langserver_ReferenceLocations_sv_283_8_grammarMap__ON__silver_compiler_langserver_buildAllRefs)
                          );
                        }
                      })
                      }, null);
                    }
                  })
                  }, null));
                }
                public final common.TypeRep getType() {
                  common.VarTypeRep freshTypeVar_74995 = new common.VarTypeRep();
                  return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("b74995"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")))));
                }
                public final String toString() {
                  return "lambda at silver:compiler:langserver:ReferenceLocations.sv:287:13";
                }
              }
              ,
              new Thunk(new Thunk.Evaluable() {
                public Object eval() {
                  // Applies the accessor (child 0) to the current root spec, giving the list that
                  // the inner flatMap walks.
                  return ((NodeFactory)((DecoratedNode) context).childAsIs(0)).invoke(originCtx, new Object[] {
                  new Thunk(new Thunk.Evaluable() {
                    public Object eval() {
                      return Util.<Object>demandIndex(outerArgs, 0);
                    }
                  })
                  }, null);
                }
              })));
            }
            public final common.TypeRep getType() {
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")))));
            }
            public final String toString() {
              return "lambda at silver:compiler:langserver:ReferenceLocations.sv:286:33";
            }
          }
          ,
          context.childAsIsLazy(1)));
        }
      }));
    } catch (final Throwable t) {
      // Any Throwable raised while this block runs, including during decoration or inside
      // directBuildTree, is wrapped with the function's name; a thunk forced after invoke has
      // returned is outside this handler.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:langserver:buildAllRefs", t);
    }
  }

  /**
   * Fixes the three annotations so the function can be passed as a value and called later with
   * only its two children.
   */
  public static final NodeFactory<TreeMap<Object, ConsCell>> getFactory(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0) {
    return new Factory(d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_fullName_a0);
  }
  
  public static final class Factory extends NodeFactory<TreeMap<Object, ConsCell>> {
    public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
    public final Object d_silver_compiler_definition_env_sourceLocation_a0;
    public final int d_silver_compiler_definition_env_fullName_a0;
    public Factory(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0) {
      super();
      this.d_silver_compiler_definition_env_sourceGrammar_a0 = d_silver_compiler_definition_env_sourceGrammar_a0;
      this.d_silver_compiler_definition_env_sourceLocation_a0 = d_silver_compiler_definition_env_sourceLocation_a0;
      this.d_silver_compiler_definition_env_fullName_a0 = d_silver_compiler_definition_env_fullName_a0;
    }
    /**
     * rhs must hold at least two elements: rhs[0] becomes the accessor and rhs[1] the root spec
     * list; named arguments are ignored.
     */
    public final TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] rhs, final Object[] namedNotApplicable) {
      return PbuildAllRefs.invoke(originCtx, d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_fullName_a0, rhs[0], rhs[1]);
    }
    public final common.AppTypeRep getType() {
      common.VarTypeRep freshTypeVar_74995 = new common.VarTypeRep();
      // Describes a two-argument function from (Decorated RootSpec -> [Pair Location b]) and
      // [Decorated RootSpec] to a Map from String to Pair String Location.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {  }), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:core:Location")), freshTypeVar_74995)))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location"))));
    }
    public final String toString() {
      // Same name that the node's getName reports, so a printed factory and a decorated call are
      // labelled alike.
      return "silver:compiler:langserver:buildAllRefs";
    }
  }
}
