/*
 * Computes, for a type, a pair of an optional sorted list of inherited attribute names and a list
 * of type variables, as a lazily evaluated function node. The static invoke wraps three children
 * (a list of seen type variables, the type, and an environment) in a node and decorates it. It
 * then pattern matches the decorated type, following forwards until a case applies. Inherited-set
 * types, plain type variables and already-seen skolems each return a fixed shape, and any other
 * type falls to a default that merges the pairs held by the local attribute named recurse. The
 * other members answer the runtime's index-based queries about children, locals and inherited
 * attributes.
 */
package silver.compiler.definition.env;

import common.ConsCell;
import common.FunctionNode;
import common.Lazy;

/**
 * Children are held as unevaluated objects until first demanded; positions 0, 1 and 2 are seen, t
 * and e, and every index-based method below uses that numbering.
 */
public final class PgetMaxInhSetMembers extends FunctionNode {
  /**
   * Child indexes, kept in step with getNameOfChild, getChild and the Factory's argument order.
   */
  public static final int i_seen = 0;
  public static final int i_t = 1;
  public static final int i_e = 2;
  /**
   * All the per-local static arrays below are sized by this count, so an index is valid for each
   * of them exactly when it is below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getMaxInhSetMembers;
  public static final String occurs_local[] = new String[num_local_attrs];
  /**
   * One slot per child; only slot 1 (t) receives an inner array in the static block, so lookups
   * for children 0 and 2 return null.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[3][];
  public static final boolean localDecorable[] = new boolean[num_local_attrs];
  public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
  public static final Lazy localDecSites[] = new Lazy[num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[num_local_attrs][];
  /**
   * Every child has -1 here.
   */
  public static final int childInhContextTypeVars[] = new int[] { -1, -1, -1 };
  public static final int localInhContextTypeVars[] = new int[num_local_attrs];

  static {
    // Sized to the number of inherited attributes on the type nonterminal, so the decorable type
    // child can be given values for each of them.
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }

  /**
   * Stores the arguments as given, whether thunks or values; nothing is forced at construction.
   */
  public PgetMaxInhSetMembers(final Object c_seen, final Object c_t, final Object c_e) {
    super();
    this.child_seen = c_seen;
    this.child_t = c_t;
    this.child_e = c_e;
  }

  /**
   * Forces the stored child and writes the result back into the field, so later calls and
   * getChildLazy see the evaluated value instead of re-demanding; a value of the wrong type fails
   * at the cast.
   */
  public final ConsCell getChild_seen() {
    final ConsCell undecChild = (ConsCell) common.Util.demand(this.child_seen);
    this.child_seen = undecChild;
    return undecChild;
  }

  private Object child_seen;

  /**
   * Same force-and-cache pattern as getChild_seen, for the type child.
   */
  public final silver.compiler.definition.type.NType getChild_t() {
    final silver.compiler.definition.type.NType undecChild = (silver.compiler.definition.type.NType) common.Util.demand(this.child_t);
    this.child_t = undecChild;
    return undecChild;
  }

  private Object child_t;

  /**
   * Same force-and-cache pattern, for the environment child.
   */
  public final silver.compiler.definition.env.NEnv getChild_e() {
    final silver.compiler.definition.env.NEnv undecChild = (silver.compiler.definition.env.NEnv) common.Util.demand(this.child_e);
    this.child_e = undecChild;
    return undecChild;
  }

  private Object child_e;

  @Override
  public String getNameOfChild(final int i) {
    // Out-of-range indexes yield null rather than throwing.
    switch (i) {
    case 0:
      return "seen";
    case 1:
      return "t";
    case 2:
      return "e";
    default:
      return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int i) {
    // Only the type child is decorable, which matches childInheritedAttributes having an inner
    // array at index 1 alone.
    switch (i) {
      case 0:
        return false;
      case 1:
        return true;
      case 2:
        return false;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(final int index) {
    // Forces the child through its getter, so the field is cached afterwards; unknown indexes give
    // null.
    switch (index) {
      case 0:
        return this.getChild_seen();
      case 1:
        return this.getChild_t();
      case 2:
        return this.getChild_e();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the field without forcing, so the result is a thunk until a getter or getChild has
    // run for that index.
    switch (index) {
      case 0:
        return this.child_seen;
      case 1:
        return this.child_t;
      case 2:
        return this.child_e;
      default:
        return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      case 1:
        // The type child's decoration site is child 0 of the local found at that Init index,
        // decorated in the current context; no other child has a site.
        return new common.Lazy() { // sv_353_8_c
          @Override
          public final Object eval(final common.DecoratedNode context) {
            return ((common.DecoratedNode) context.localDecorated(silver.compiler.definition.env.Init.silver_compiler_definition_env_Env_sv_353_8_c__ON__silver_compiler_definition_env_getMaxInhSetMembers)).childDecorated(0);
          }
        };
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * This and the following index lookups read the static arrays directly, so an index at or above
   * the array length throws instead of returning null.
   */
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }

  @Override
  public boolean isLocalDecorable(final int index) {
    return localDecorable[index];
  }

  @Override
  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  @Override
  public common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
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
    return "silver:compiler:definition:env:getMaxInhSetMembers";
  }

  /**
   * Whole body runs inside a try, so any failure, including the pattern-match error, is rethrown
   * wrapped with this function's name.
   */
  public static silver.core.NPair invoke(final common.OriginContext originCtx, final Object c_seen, final Object c_t, final Object c_e) {
    try {
    // Decoration must come first: the scrutinee, the recurse local and the free-variable lookup
    // are all read through this decorated context.
    final common.DecoratedNode context = new PgetMaxInhSetMembers(c_seen, c_t, c_e).decorate(originCtx);
    return 
          new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() { public final silver.core.NPair eval() { 

    // The scrutinee is the decorated type child, not the raw value, so its forward and synthesized
    // attributes are available.
    final common.Thunk<common.DecoratedNode> matchExpr = 
          new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() { return 
                  context.childDecorated(1);
          }});

            return 
          new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() { public final silver.core.NPair eval() { 

// Default result, used when no case applies, when no forward is left, or when the skolem guard is
// false; it is a thunk, so it is built only on those paths.
final common.Thunk<silver.core.NPair> matchFail = 
          new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() { public final silver.core.NPair eval() { return 
              new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() { public final silver.core.NPair eval() { 
            new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() { public final silver.core.NPair eval() { return 
                common.Util.<silver.core.NPair>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter ("Error: pattern match failed at silver:compiler:definition:env:Env.sv:362:4\n")));
            }});
                // First component: fst of each recurse pair is folded with the lambda below,
                // starting from the empty Maybe (nothing), and the surviving list, if any, is
                // sorted by the String ordering.
                return new silver.core.Ppair(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return 
                  new silver.core.Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(
                    originCtx,
                    new Object[] { 
                      silver.core.Psort.getFactory(new silver.core.Isilver_core_Ord_String()),
                      new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return 
                        common.Util.<Object>uncheckedCast(silver.core.Pfoldr.invoke(
                          originCtx,
                          new common.NodeFactory<silver.core.NMaybe>() {
                            // Combines two Maybe lists: lift2 gives just their intersection only
                            // when both are just, otherwise alt falls back to whichever is just,
                            // or nothing. Traced as a foldr over [just [a,b], nothing, just
                            // [b,c]]: just [b,c] with nothing gives just [b,c]; nothing with that
                            // gives just [b,c]; just [a,b] with just [b,c] gives just [b].
                            public final silver.core.NMaybe invoke(
                              final common.OriginContext originCtx,
                              final Object[] args,
                              final Object[] namedNotApplicable
                            ) {
                              return (silver.core.NMaybe)
                                new silver.core.Isilver_core_Alt_silver_core_Maybe().getMember_alt().invoke(
                                  originCtx,
                                  new Object[] { 
                                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return 
                                      common.Util.<Object>uncheckedCast(silver.core.Plift2.invoke(
                                        originCtx,
                                        new silver.core.Isilver_core_Apply_silver_core_Maybe(),
                                        silver.core.Pintersect.getFactory(new silver.core.Isilver_core_Eq_String()),
                                        // x
                                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return 
                                          common.Util.demandIndex(args, 0);
                                        }}),
                                        // y
                                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return 
                                          common.Util.demandIndex(args, 1);
                                        }})
                                      ));
                                    }}),
                                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return 
                                      new silver.core.Isilver_core_Alt_silver_core_Maybe().getMember_alt().invoke(
                                        originCtx,
                                        new Object[] { 
                                          // x
                                          new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return 
                                            common.Util.demandIndex(args, 0);
                                          }}),
                                          // y
                                          new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return 
                                            common.Util.demandIndex(args, 1);
                                          }})
                                        },
                                        null
                                      );
                                    }})
                                  },
                                  null
                                );
                            }
    		    
    		        // Runtime type of the lambda: two Maybe String lists in, one Maybe String list
    		        // out.
    		        public final common.TypeRep getType() {
        		      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))));
        		    }

                        // Label shown when the lambda is printed, for example in traces.
                        public final String toString() {
                          return "lambda at silver:compiler:definition:env:Env.sv:366:6";
                        }
                          },
                          // acc
                          new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return 
                            new silver.core.Isilver_core_Plus_silver_core_Maybe().getMember_empty();
                          }}),
                          // l
                          new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return
                            new silver.core.Isilver_core_Functor_List().getMember_map().invoke(
                              originCtx,
                              new Object[] { 
                                silver.core.Init.global_fst,
                                context.localAsIsLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_Env_sv_356_8_recurse__ON__silver_compiler_definition_env_getMaxInhSetMembers)
                              },
                              null
                            );
                          }})
                        ));
                      }})
                    },
                    null
                  );
                }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return 
                  silver.core.Punions.invoke(
                    originCtx,
                    new silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_TyVar(),
                    new common.ConsCell(
                      // freeVariables of t
                      context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type),
                      // map(snd, recurse)
                      new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return 
                        new silver.core.Isilver_core_Functor_List().getMember_map().invoke(
                          originCtx,
                          new Object[] { 
                            silver.core.Init.global_snd,
                            context.localAsIsLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_Env_sv_356_8_recurse__ON__silver_compiler_definition_env_getMaxInhSetMembers)
                          },
                          null
                        );
                      }})
                    )
                  );
                }}));
        }}).eval();
      }}); // end common.Thunk

	            // pattern
	            return new common.PatternLazy<common.DecoratedNode, silver.core.NPair>() {
	              // Loops so that a scrutinee matching no case can be replaced by its forward and
	              // retried; each pass either returns or advances one forward.
	              public final silver.core.NPair eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
    	        for(;;) {
                final common.DecoratedNode scrutinee = scrutineeIter;
                final common.Node scrutineeNode = scrutinee.getNode();
    
	      // Inherited-set type: its attribute list is read unforced from child 0 and returned
	      // directly.
	      if( scrutineeNode instanceof silver.compiler.definition.type.PinhSetType ) {
          final common.Thunk<common.ConsCell> inhs = 
          new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
           return (common.ConsCell) scrutinee.childAsIs(0); }
          });
          return 
           new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() { public final silver.core.NPair eval() { 
           new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() { public final silver.core.NPair eval() { return 
               matchFail.eval();
           }}); 
           
            return 
           new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() { public final silver.core.NPair eval() { 
          final common.Thunk<common.ConsCell> inhsLocal = 
          new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return 
            inhs.eval();
        }});

          // Result is (just inhs, []): the names are known exactly and no type variables are
          // reported.
          return new silver.core.Ppair(false, new silver.core.Pjust(false, inhsLocal), common.ConsCell.nil);
      }}).eval();
      }}).eval();
                 }  	
				// Skolem type: matches only if its type variable is already in the seen list;
				// otherwise the default result is used.
				if( scrutineeNode instanceof silver.compiler.definition.type.PskolemType ) {
          final common.Thunk<silver.compiler.definition.type.NTyVar> tv = 
          new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() { public final silver.compiler.definition.type.NTyVar eval() {
           return (silver.compiler.definition.type.NTyVar) scrutinee.childAsIs(0); }
          });
           
            return 
           new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() { public final silver.core.NPair eval() { 
           final common.Thunk<silver.core.NPair> skolemFail = 
           new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() { public final silver.core.NPair eval() { return 
               matchFail.eval();
           }}); 
           
            // Guard compares the skolem's variable against child 0 (seen) with the TyVar equality
            // instance.
            return 
           (new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
           final common.Thunk<silver.compiler.definition.type.NTyVar> tvLocal = 
           new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() { public final silver.compiler.definition.type.NTyVar eval() { return 
           tv.eval();
      }}); 
	      
              return 
                silver.core.Pcontains.invoke(
                  originCtx,
                  new silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_TyVar(),
                  tvLocal,
                  context.childAsIsLazy(0)
                );
      }}).eval()) .booleanValue()

            ? 
           new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() { public final silver.core.NPair eval() { 
           new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() { public final silver.compiler.definition.type.NTyVar eval() { return 
               tv.eval();
           }}); 
           
            // A seen skolem gives (nothing, []), so in the default's fold it is skipped and does
            // not narrow the intersection of its siblings.
            return 
           new silver.core.Ppair(false , silver.core.Pnothing.singleton, common.ConsCell.nil);
      }}).eval()
 : 
           skolemFail.eval();
      }}).eval();
                 }  	
				// Plain type variable: matched without looking at the variable itself.
				if( scrutineeNode instanceof silver.compiler.definition.type.PvarType ) {
          new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() { public final silver.compiler.definition.type.NTyVar eval() {
           return (silver.compiler.definition.type.NTyVar) scrutinee.childAsIs(0); }
          });
          return 
           new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() { public final silver.core.NPair eval() { 
           new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() { public final silver.core.NPair eval() { return 
               matchFail.eval();
           }}); 
	      
          // Returns (just [], []), a known but empty attribute list; folded with a just sibling it
          // intersects to just [].
          return new silver.core.Ppair(false, new silver.core.Pjust(false, common.ConsCell.nil), common.ConsCell.nil);
      }}).eval();
                 }  	

      // No case matched: try the forward, otherwise use the default result.
      if( !scrutineeIter.getNode().hasForward() ) { return matchFail.eval(); }
      // No case matched and a forward exists: retry the match on the forwarded tree.
      scrutineeIter = scrutineeIter.forward();
                }}}
	      .eval(context, matchExpr.eval());
            
        }}).eval();
        }}).eval();
    } catch (Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:getMaxInhSetMembers" , t);}
}

  /**
   * Shared factory instance, letting this function be passed as a value, as other functions here
   * receive sort and intersect.
   */
  public static final common.NodeFactory<silver.core.NPair> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.core.NPair> {
    /**
     * Unpacks positions 0, 1 and 2 as seen, t and e in that order and calls invoke with them
     * unforced.
     */
    public final silver.core.NPair invoke(common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PgetMaxInhSetMembers.invoke(originCtx, ((Object) children[0]), ((Object) children[1]), ((Object) children[2]));
    }
    public final common.AppTypeRep getType() {
      // Runtime type of the function: a TyVar list, a Type and an Env in, a pair of an optional
      // String list and a TyVar list out.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:Env")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))));
    }
    public final String toString() {
      // Full qualified function name, the same string getName returns.
      return "silver:compiler:definition:env:getMaxInhSetMembers";
    }
  }

}
