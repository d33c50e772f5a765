/*
 * Builds a map from source file paths to the reference entries found in those files, across a list
 * of root specs. For each root spec, the caller's accessor yields location/value pairs, and the
 * caller's access list turns each of the spec's defs into env items. Both streams become entries
 * of the form (key, (location, (root spec, value))), where the key is the spec's grammar source
 * joined to the location's file name. The combined list goes to directBuildTree, which returns the
 * TreeMap. Almost every step sits inside a thunk, so work below the top call happens only when a
 * value is demanded.
 */
package silver.compiler.langserver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import java.util.TreeMap;

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.AsourceLocation;
import silver.compiler.definition.env.PdirectBuildTree;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.PflatMap;
import silver.core.Phead;
import silver.core.Ppair;
import silver.util.treemap.Plookup;

public final class PbuildFileRefs
 {
  /**
   * accessor and accessList are forced with Util.demand only when the first entry is built, so
   * they may arrive as thunks; rs is passed to flatMap without being forced here.
   */
  public static TreeMap<Object, ConsCell> invoke (final OriginContext originCtx, final Object sourceLocation, final Object sourceGrammar, final Object accessor, final Object accessList, final Object rs) {
    // Serves as the parent when each env item is decorated below; no inherited attributes are
    // supplied with it.
    final DecoratedNode context = TopNode.singleton;
    try {
      // Map keyed by grammar source + file name, holding the references found through the accessor and through the defs of every root spec.
      return PdirectBuildTree.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          // Computes the whole flat entry list in one go when directBuildTree demands it.
          public final Object eval() {
            // The list monoid makes flatMap concatenate the per-root-spec lists in the order the
            // specs appear in rs; an empty rs gives an empty list.
            return Util.uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
                // rootSpecArgs[0] is the decorated root spec being processed; every nested lambda
                // reads the spec from this array instead of taking it as its own argument.
                public final ConsCell invoke(OriginContext originCtx, Object[] rootSpecArgs, Object[] namedArgs) {
                  // The list append puts every accessor entry of this spec before every
                  // def-derived entry of the same spec.
                  return (ConsCell) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // References produced by the accessor on this root spec
                        return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new NodeFactory<NPair>() {
                            // pairArgs[0] is one (Location, value) pair from the accessor, rebuilt
                            // as (key, (location, (looked-up root spec, value))).
                            public final NPair invoke(OriginContext originCtx, Object[] pairArgs, Object[] namedArgs) {
                              return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    // The key is plain string concatenation with no separator
                                    // added between the two parts.
                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            // The spec's grammarSource forms the key prefix; for
                                            // example, a prefix "g/" and a file name "A.sv" give
                                            // the key "g/A.sv".
                                            return ((DecoratedNode) Util.demandIndex(rootSpecArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
                                          }
                                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            // The file name comes from the pair's own location, so
                                            // entries from different files of one grammar land
                                            // under different keys.
                                            return ((NLocation) Util.uncheckedCast(((Afst) Util.demandIndex(pairArgs, 0)).getAnno_silver_core_fst())).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
                                          }
                                        })}, null);
                                  }
                                }), new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      // The location is stored unchanged as the second component,
                                      // next to the key derived from it.
                                      return Util.uncheckedCast(((Afst) Util.demandIndex(pairArgs, 0)).getAnno_silver_core_fst());
                                    }
                                  }), new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // The compiled root spec of the grammar the reference points into
                                        return Util.uncheckedCast(Phead.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                              // Looks the value's grammar name up among the
                                              // compiled grammars and takes the first match.
                                              public final Object eval() {
                                                return Plookup.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        // The pair's value is cast to AsourceGrammar, so
                                                        // accessor values must carry a sourceGrammar
                                                        // annotation; one without it fails this cast when
                                                        // the thunk is forced.
                                                        return ((AsourceGrammar) ((Asnd) Util.demandIndex(pairArgs, 0)).getAnno_silver_core_snd()).getAnno_silver_compiler_definition_env_sourceGrammar();
                                                      }
                                                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        // compiledGrammars is inherited, so the root spec
                                                        // must have been decorated with it before this
                                                        // lookup is demanded.
                                                        return ((DecoratedNode) Util.demandIndex(rootSpecArgs, 0)).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec);
                                                      }
                                                    }));
                                              }
                                            })));
                                      }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // The accessor's value is kept unchanged as the innermost
                                        // component.
                                        return ((Asnd) Util.demandIndex(pairArgs, 0)).getAnno_silver_core_snd();
                                      }
                                    }))));
                            }

                            // Runtime type of this lambda: a Pair of Location and b74967 goes to a
                            // Pair of String and the nested Location/RootSpec/b74967 pairs.
                            public final TypeRep getType() {
                              new VarTypeRep();
                              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("b74967"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b74967")))));
                            }

                            // Labels this lambda by its position in a Silver source file.
                            public final String toString() {
                              return "lambda at silver:compiler:langserver:ReferenceLocations.sv:264:8";
                            }
                          }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              // The accessor gets a thunk of the current root spec, and the list
                              // it returns is what map walks.
                              return ((NodeFactory) Util.demand(accessor)).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return Util.demandIndex(rootSpecArgs, 0);
                                  }
                                })}, null);
                            }
                          })}, null);
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      // Second half of the appended list; unlike the first, it starts from the
                      // spec's defs rather than from the spec itself.
                      public final Object eval() {
                        // References produced by the access list on each def of this root spec
                        return Util.uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
                            // defArgs[0] is one Def of the current root spec; the env items that
                            // accessList returns for it are each mapped to one entry.
                            public final ConsCell invoke(OriginContext originCtx, Object[] defArgs, Object[] namedArgs) {
                              return (ConsCell) new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new NodeFactory<NPair>() {
                                  // envItemArgs[0] is one EnvItem; its dcl supplies the file name,
                                  // the location and the stored value.
                                  public final NPair invoke(OriginContext originCtx, Object[] envItemArgs, Object[] namedArgs) {
                                    return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                public final Object eval() {
                                                  return ((DecoratedNode) Util.demandIndex(rootSpecArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
                                                }
                                              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                public final Object eval() {
                                                  // The item is decorated under TopNode, and its dcl
                                                  // is copied with attrAccessCopyPoly and cast to
                                                  // AsourceLocation for its file name. Each of the
                                                  // three thunks here repeats this decoration, so a
                                                  // fully forced entry decorates the item three times.
                                                  return ((AsourceLocation) originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(envItemArgs, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem))).getAnno_silver_compiler_definition_env_sourceLocation().synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
                                                }
                                              })}, null);
                                        }
                                      }), new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            // Uses the same source location that supplied the
                                            // key's file name, so an entry's key and location
                                            // always agree.
                                            return ((AsourceLocation) originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(envItemArgs, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem))).getAnno_silver_compiler_definition_env_sourceLocation();
                                          }
                                        }), new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                              // The current root spec is stored as is; no
                                              // compiledGrammars lookup happens in this branch,
                                              // unlike the accessor branch.
                                              return Util.demandIndex(rootSpecArgs, 0);
                                            }
                                          }), new Thunk(new Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                              // The item's dcl itself becomes the entry's value.
                                              return originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(envItemArgs, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem));
                                            }
                                          }))));
                                  }

                                  // Runtime type of this lambda: an EnvItem over b74967 goes to
                                  // the same nested pair type as the accessor entries.
                                  public final TypeRep getType() {
                                    new VarTypeRep();
                                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("b74967"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b74967")))));
                                  }

                                  // Labels this lambda by its position in a Silver source file.
                                  public final String toString() {
                                    return "lambda at silver:compiler:langserver:ReferenceLocations.sv:270:10";
                                  }
                                }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    // accessList gets a thunk of the current def, and the env
                                    // items it returns are what map walks.
                                    return ((NodeFactory) Util.demand(accessList)).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return Util.demandIndex(defArgs, 0);
                                        }
                                      })}, null);
                                  }
                                })}, null);
                            }

                            // Runtime type: a Def goes to a list of entries.
                            public final TypeRep getType() {
                              new VarTypeRep();
                              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Def")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b74967"))))));
                            }

                            // Labels this lambda by its position in a Silver source file.
                            public final String toString() {
                              return "lambda at silver:compiler:langserver:ReferenceLocations.sv:269:12";
                            }
                          }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              // The spec's synthesized defs feed the inner flatMap; a spec with no
                              // defs contributes only its accessor entries.
                              return ((DecoratedNode) Util.demandIndex(rootSpecArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec);
                            }
                          })));
                      }
                    })}, null);
                }

                // Runtime type of the per-root-spec lambda: a decorated RootSpec goes to a list of
                // entries.
                public final TypeRep getType() {
                  new VarTypeRep();
                  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("b74967"))))));
                }

                // Labels this lambda by its position in a Silver source file.
                public final String toString() {
                  return "lambda at silver:compiler:langserver:ReferenceLocations.sv:263:26";
                }
              }, rs));
          }
        }));
    }
    catch (Throwable t) {
      // Any failure raised while this call runs is rethrown with the function's name, and the
      // original throwable is kept as its cause.
      throw new TraceException("Error while evaluating function silver:compiler:langserver:buildFileRefs", t);
    }
  }
  
  /**
   * Returns a factory that holds the two annotation values and waits for the three remaining
   * arguments.
   */
  public static final NodeFactory<TreeMap<Object, ConsCell>> getFactory (final Object sourceLocation, final Object sourceGrammar) {
    return new Factory(sourceLocation, sourceGrammar);
  }
  
  /**
   * Adapts buildFileRefs to the NodeFactory interface, so the function can be passed around and
   * applied as a first-class value.
   */
  public static final class Factory extends NodeFactory<TreeMap<Object, ConsCell>> {
    /**
     * Stored at construction and passed to invoke as sourceLocation on every application.
     */
    public final Object d_silver_compiler_definition_env_sourceLocation_a0;
    /**
     * Stored at construction and passed to invoke as sourceGrammar on every application.
     */
    public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
    
    public Factory (final Object sourceLocation, final Object sourceGrammar) {
      this.d_silver_compiler_definition_env_sourceLocation_a0 = sourceLocation;
      this.d_silver_compiler_definition_env_sourceGrammar_a0 = sourceGrammar;
    }
    
    /**
     * children must hold the accessor, the access list and the root spec list in that order; an
     * array shorter than three fails on indexing.
     */
    public final TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PbuildFileRefs.invoke(originCtx, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_sourceGrammar_a0, children[0], children[1], children[2]);
    }
    
    /**
     * The single VarTypeRep is used three times, so one type variable ties the accessor's pair
     * value, the EnvItem element type and the value type in the result map together.
     */
    public final AppTypeRep getType() {
      final VarTypeRep typevars = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), typevars)))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Def")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), typevars)))), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), typevars))));
    }
    
    /**
     * Names the Silver function this factory applies.
     */
    public final String toString() {
      return "silver:compiler:langserver:buildFileRefs";
    }
  }
}
