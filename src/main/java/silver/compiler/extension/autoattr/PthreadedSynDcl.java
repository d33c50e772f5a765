/*
 * Describes one attribute declaration with six children (two name strings inh and syn, a bound
 * list of type variables, a declared Type, an optional collection operation o and a Boolean rev
 * flag) plus sourceGrammar and sourceLocation annotations. It answers the environment's queries
 * about that declaration through lazily evaluated synthesized attributes. Nodes are built by the
 * constructors, the Factory or the Prodleton, all of which store children unevaluated; the typed
 * getters force them and cache the result. initProductionAttributeDefinitions fills the shared
 * static synthesizedAttributes table, so it must run before any attribute here is demanded. Most
 * answers branch on whether o is a Just, while isEqual matches another declaration by inh, syn,
 * type scheme and rev.
 */
package silver.compiler.extension.autoattr;

import common.DecoratedNode;
import common.Node;
import common.NodeFactory;
import common.StringCatter;

import java.util.Arrays;

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PsynDataAccessHandler;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PpolyType;
import silver.compiler.modification.collection.PcollectionErrorRegularAttributeDef;
import silver.compiler.modification.collection.PnonCollectionErrorAppendAttributeDef;
import silver.compiler.modification.collection.PnonCollectionErrorBaseAttributeDef;
import silver.compiler.modification.collection.PsynAppendColAttributeDef;
import silver.compiler.modification.collection.PsynBaseColAttributeDef;
import silver.core.Isilver_core_Eq_a0;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

/**
 * Per-production tables are static and shared by every instance, while the six child slots below
 * belong to each instance.
 */
public final class PthreadedSynDcl extends NAttributeDclInfo {

  /**
   * Child positions used by every index-based accessor below. They must stay in step with
   * childNames, the reify order and the constructor argument order; for example, index 3 is ty in
   * all of them.
   */
  public static final int i_inh = 0;
  public static final int i_syn = 1;
  public static final int i_bound = 2;
  public static final int i_ty = 3;
  public static final int i_o = 4;
  public static final int i_rev = 5;
  public static final String[] childNames = { "inh", "syn", "bound", "ty", "o", "rev" };

  /**
   * Only ty has a recorded nonterminal type, matching it being the single decorable child; the
   * other five entries are null.
   */
  public static final String[] childTypes = { null, null, null, "silver:compiler:definition:type:Type", null, null };
  /**
   * Sizes every local-attribute table below from the grammar's Init count, so all of those arrays
   * share one length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadedSynDcl;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by synthesized-attribute ids. Slots stay null until initProductionAttributeDefinitions
   * assigns them, and getSynthesized returns whatever sits in the slot.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * One row per child position. Only row 3 (ty) is allocated, by the static block, so the rows for
   * the other five children stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];

  /**
   * Per-local-attribute tables, indexed by the same key that the local accessors below take.
   */
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Sized by the inherited-attribute count rather than by num_local_attrs.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  
  /**
   * Holds -1 for each of the six children, so no child takes its inherited-attribute context from
   * a type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static  {
    // Initialize inherited attribute equations on child attributes
    childInheritedAttributes[3] = new common.Lazy[NType.num_inh_attrs];
  }

  /**
   * Each child field first holds whatever the caller passed, a value or an unevaluated thunk. The
   * first call to its typed getter overwrites it with the forced value.
   */
  private Object child_inh;
  private Object child_syn;
  private Object child_bound;
  private Object child_ty;
  private Object child_o;
  private Object child_rev;

  /**
   * Primary constructor: the annotations go to the superclass, and the children are stored as
   * given without being forced or checked.
   */
  public PthreadedSynDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object inh, final Object syn, final Object bound, final Object ty, final Object o, final Object rev, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    super(origin, isUniqueInvocation, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    this.child_inh = inh;
    this.child_syn = syn;
    this.child_bound = bound;
    this.child_ty = ty;
    this.child_o = o;
    this.child_rev = rev;
  }
  
  /**
   * Convenience form that sets isUniqueInvocation to false.
   */
  public PthreadedSynDcl(final NOriginInfo origin, final Object inh, final Object syn, final Object bound, final Object ty, final Object o, final Object rev, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, inh, syn, bound, ty, o, rev, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  
  /**
   * Convenience form with a null origin.
   */
  public PthreadedSynDcl(final boolean isUniqueInvocation, final Object inh, final Object syn, final Object bound, final Object ty, final Object o, final Object rev, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, inh, syn, bound, ty, o, rev, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  
  /**
   * Shortest form, giving a null origin and isUniqueInvocation false through the form above.
   * updateAnnos, evalUndecorate, reify and constructDirect all build through here.
   */
  public PthreadedSynDcl(final Object inh, final Object syn, final Object bound, final Object ty, final Object o, final Object rev, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(null, inh, syn, bound, ty, o, rev, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Forces the inh child and stores the result back, so later calls and getChildLazy see the
   * evaluated string instead of re-running a thunk. A value of any other type fails at the cast.
   */
  public final StringCatter getChild_inh() {
    StringCatter undecChild = (StringCatter) common.Util.demand(child_inh);
    child_inh = undecChild;
    return undecChild;
  }

  /**
   * Same force-and-cache pattern for syn, which is also the value the fullName attribute returns.
   */
  public final StringCatter getChild_syn() {
    StringCatter undecChild = (StringCatter) common.Util.demand(child_syn);
    child_syn = undecChild;
    return undecChild;
  }

  /**
   * Forces the bound list, the type variables that the typeScheme attribute quantifies over.
   */
  public final common.ConsCell getChild_bound() {
    common.ConsCell undecChild = (common.ConsCell) common.Util.demand(child_bound);
    child_bound = undecChild;
    return undecChild;
  }

  /**
   * Returns the undecorated Type; decorated access to ty goes through the DecoratedNode, since
   * index 3 is the only decorable child.
   */
  public final NType getChild_ty() {
    NType undecChild = (NType) common.Util.demand(child_ty);
    child_ty = undecChild;
    return undecChild;
  }

  /**
   * Forces the optional collection operation; isJust on this value drives every collection-related
   * dispatcher below.
   */
  public final NMaybe getChild_o() {
    NMaybe undecChild = (NMaybe) common.Util.demand(child_o);
    child_o = undecChild;
    return undecChild;
  }

  /**
   * Forces the rev flag, which isEqual compares and propagateDispatcher passes on.
   */
  public final Boolean getChild_rev() {
    Boolean undecChild = (Boolean) common.Util.demand(child_rev);
    child_rev = undecChild;
    return undecChild;
  }

  @Override
  public final PthreadedSynDcl updateAnnos(Object[] annos) {
	  // Copies are only allowed for non-unique nodes, and this is checked only when assertions are
	  // enabled.
	  assert !isUnique;
	  // A null array means no change, so the same node is returned rather than a copy.
	  if (annos == null)
	    return this;
	  // Index 0 overrides sourceGrammar and index 1 overrides sourceLocation, and a null entry
	  // keeps the current value. For example, {null, loc2} keeps the grammar and replaces only the
	  // location.
	  assert annos.length == 2;
	  // Children are passed in their current stored form, forced or not, and the copy gets a null
	  // origin and isUniqueInvocation false.
	  return new PthreadedSynDcl(
			  child_inh,
			  child_syn,
			  child_bound,
			  child_ty,
			  child_o,
			  child_rev,
			  (annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar),
			  (annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation)
	  );
  }

  @Override
  public String getNameOfChild(int index) {
    // Maps each child index to the same name listed in childNames; an index outside 0 to 5 yields
    // null.
    switch (index) {
      case i_inh:
        return "inh";
      case i_syn:
        return "syn";
      case i_bound:
        return "bound";
      case i_ty:
        return "ty";
      case i_o:
        return "o";
      case i_rev:
        return "rev";
      default:
        return null;
    }
  }

  @Override
  public boolean isChildDecorable(int index) {
    // Only ty is decorable, in line with childTypes and the row allocated in
    // childInheritedAttributes. Any other index, including out-of-range ones, answers false.
    switch (index) {
      case i_inh:
        return false;
      case i_syn:
        return false;
      case i_bound:
        return false;
      case i_ty:
        return true;
      case i_o:
        return false;
      case i_rev:
        return false;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(int index) {
    // Goes through the typed getters, so this call also forces and caches each child; an
    // out-of-range index gives null.
    switch (index) {
      case i_inh:
        return getChild_inh();
      case i_syn:
        return getChild_syn();
      case i_bound:
        return getChild_bound();
      case i_ty:
        return getChild_ty();
      case i_o:
        return getChild_o();
      case i_rev:
        return getChild_rev();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(int index) {
    // Returns the raw stored child without forcing it, which may still be a thunk or may be a
    // value already cached by a getter.
    switch (index) {
      case i_inh:
        return child_inh;
      case i_syn:
        return child_syn;
      case i_bound:
        return child_bound;
      case i_ty:
        return child_ty;
      case i_o:
        return child_o;
      case i_rev:
        return child_rev;
      default:
        return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(int index) {
    // No child has a decoration site, so every index yields null.
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must agree with childNames, childTypes, childInhContextTypeVars and the reify check, which
    // all count six.
    return 6;
  }

  @Override
  public common.Lazy getSynthesized(int index) {
    // There is no bounds check: an index past the table throws, and an id whose slot was never
    // filled returns null.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(int key) {
	return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(int key) {
	// Returns null for every key except 3, since only the ty row is allocated.
	return childInheritedAttributes[key];
  }

  @Override
  public common.Node evalUndecorate(final DecoratedNode context) {
	  // Rebuilds the node with ty replaced by its undecorated form, obtained lazily from context.
	  // The other five children and both annotations are reused as stored, and the rebuilt node
	  // carries no origin.
	  return new PthreadedSynDcl(this.child_inh, this.child_syn, this.child_bound, context.childUndecoratedLazy(3), this.child_o, this.child_rev, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  @Override
  public boolean hasForward() {
    // This production never forwards, which is why evalForward below only raises an internal
    // error.
    return false;
  }

  @Override
  public common.Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:threadedSynDcl erroneously claimed to forward");
  }
  
  @Override
  public final common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  
  @Override
  public final boolean getLocalIsForward(int key) {
    // The local-attribute accessors index the static tables by key without a bounds check, so a
    // key at or above num_local_attrs throws.
    return localIsForward[key];
  }

  @Override
  public final boolean isLocalDecorable(int key) {
    return localDecorable[key];
  }

  @Override
  public final common.Lazy getLocal(int key) {
    return localAttributes[key];
  }

  @Override
  public final common.Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int key) {
    return occurs_local[key];
  }

  @Override
  public final String getName() {
    // The fully qualified production name, the same string that compareKey, Prodleton.getName and
    // the Factory's toString return.
    return "silver:compiler:extension:autoattr:threadedSynDcl";
  }

  @Override
  public final common.TypeRep getType() {
    // Reports the nonterminal this production builds, not the production itself.
    return new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }

  /**
   * Fills synthesizedAttributes with one Lazy per attribute equation. Each Lazy computes its value
   * from the DecoratedNode it is given and reports the source span of its equation. Running this
   * again replaces the slots with fresh equation objects.
   */
  static void initProductionAttributeDefinitions() {
	  // fullName is the syn child taken as-is from index 1, not inh.
	  synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.childAsIs(1);
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 240, 2, 240, 21, 8720, 8739);
    }
  };

	  // Every instance yields the same constant key, so compareKey tells this production apart
	  // from others but not one instance of it from another.
	  synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new StringCatter("silver:compiler:extension:autoattr:threadedSynDcl");
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 241, 2, 241, 23, 8742, 8763);
    }
  };

	  // Compares this declaration with the node supplied through the compareTo inherited
	  // attribute. When that node is a threadedSynDcl, the result is true only if the inh strings,
	  // the syn strings, the type schemes and the rev flags all match. bound and ty take part only
	  // through the type scheme, and o is not compared. Example: an instance with inh "i", syn "s"
	  // and rev true, compared to one with the same strings and scheme but rev false, gives false
	  // at the last test.
	  synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return (new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
        @Override
        public final Boolean eval() {
          common.Thunk<DecoratedNode> matchExpr;
          // compareTo is read lazily, only when the match below asks for the scrutinee.
          matchExpr = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
            @Override
            public final DecoratedNode eval() {
              return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
            }
          });
          return (Boolean) (new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
            @Override
            public final Boolean eval() {
              // Result when nothing matches: false, so comparing against a different production
              // answers unequal instead of raising the pattern-match error.
              final common.Thunk<Boolean> matchFail0 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                @Override
                public final Boolean eval() {
                  return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                    @Override
                    public final Boolean eval() {
                      // The pattern-match error is never demanded: a non-matching value simply compares unequal
                      new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                        @Override
                        public final Boolean eval() {
                          return (Boolean) common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:DclInfo.sv:243:4\n")));
                        }
                      });
                      return false;
                    }
                  }).eval();
                }
              });
              // Matches the scrutinee and, if it forwards, retries the same match on its forward.
              return (new common.PatternLazy<DecoratedNode, Boolean>() {
                @Override
                public final Boolean eval(final DecoratedNode context, final DecoratedNode scrutineeIter) {
                  final DecoratedNode scrutinee = scrutineeIter;
                  final Node scrutineeNode = scrutineeIter.getNode();
                  // Only a threadedSynDcl node matches here; anything else goes to the forwarding
                  // check below.
                  if (scrutineeNode instanceof silver.compiler.extension.autoattr.PthreadedSynDcl) {
                    // pvInh, pvSyn and pvRev lazily read children 0, 1 and 5 of the other node.
                    final common.Thunk<StringCatter> pvInh;
                    final common.Thunk<StringCatter> pvSyn;
                    final common.Thunk<Boolean> pvRev;
                    pvInh = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                      @Override
                      public final StringCatter eval() {
                        return (StringCatter)scrutinee.childAsIs(0);
                      }
                    });
                    pvSyn = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                      @Override
                      public final StringCatter eval() {
                        return (StringCatter)scrutinee.childAsIs(1);
                      }
                    });
                    new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                      @Override
                      public final common.ConsCell eval() {
                        return (common.ConsCell)scrutinee.childAsIs(2);
                      }
                    });
                    new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
                      @Override
                      public final DecoratedNode eval() {
                        return scrutinee.childDecorated(3);
                      }
                    });
                    new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
                      @Override
                      public final NMaybe eval() {
                        return (NMaybe)scrutinee.childAsIs(4);
                      }
                    });
                    pvRev = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                      @Override
                      public final Boolean eval() {
                        return (Boolean)scrutinee.childAsIs(5);
                      }
                    });
                    return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                      @Override
                      public final Boolean eval() {
                        // Each matchFail step only delegates to the one before it and ends at
                        // matchFail0, so any failure inside this nested chain still evaluates to
                        // false.
                        final common.Thunk<Boolean> matchFail1 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                          @Override
                          public final Boolean eval() {
                            return (Boolean) matchFail0.eval();
                          }
                        });
                        return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                          @Override
                          public final Boolean eval() {
                            final common.Thunk<Boolean> matchFail2 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                              @Override
                              public final Boolean eval() {
                                return (Boolean) matchFail1.eval();
                              }
                            });
                            return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                              @Override
                              public final Boolean eval() {
                                final common.Thunk<Boolean> matchFail3 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                  @Override
                                  public final Boolean eval() {
                                    return (Boolean) matchFail2.eval();
                                  }
                                });
                                return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                  @Override
                                  public final Boolean eval() {
                                    final common.Thunk<Boolean> matchFail4 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                      @Override
                                      public final Boolean eval() {
                                        return (Boolean) matchFail3.eval();
                                      }
                                    });
                                    return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                      @Override
                                      public final Boolean eval() {
                                        final common.Thunk<Boolean> matchFail5 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                          @Override
                                          public final Boolean eval() {
                                            return (Boolean) matchFail4.eval();
                                          }
                                        });
                                        return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                          @Override
                                          public final Boolean eval() {
                                            new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                              @Override
                                              public final Boolean eval() {
                                                return (Boolean) matchFail5.eval();
                                              }
                                            });
                                            return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                              @Override
                                              public final Boolean eval() {
                                                // rev, syn and inh name the bound pattern variables
                                                // and are read only when the comparison reaches
                                                // them.
                                                common.Thunk<Boolean> rev;
                                                rev = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                  @Override
                                                  public final Boolean eval() {
                                                    return (Boolean) pvRev.eval();
                                                  }
                                                });
                                                return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                  @Override
                                                  public final Boolean eval() {
                                                    common.Thunk<StringCatter> syn;
                                                    syn = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                                      @Override
                                                      public final StringCatter eval() {
                                                        return (StringCatter) pvSyn.eval();
                                                      }
                                                    });
                                                    return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                      @Override
                                                      public final Boolean eval() {
                                                        common.Thunk<StringCatter> inh;
                                                        inh = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                                          @Override
                                                          public final StringCatter eval() {
                                                            return (StringCatter) pvInh.eval();
                                                          }
                                                        });
                                                        // The four tests are joined with &&, so evaluation
                                                        // stops at the first mismatch. Strings are compared
                                                        // through toString, so two StringCatter values
                                                        // spelling the same text are equal however they were
                                                        // built. The type-scheme test builds an Eq
                                                        // dictionary for PolyType and applies its eq member
                                                        // to this node's typeScheme and, lazily, to a copy
                                                        // of the other node's typeScheme.
                                                        return ((StringCatter) context.childAsIs(0)).toString().equals(((StringCatter) inh.eval()).toString()) && ((StringCatter) context.childAsIs(1)).toString().equals(((StringCatter) syn.eval()).toString()) && (Boolean) ((common.NodeFactory<Object>)common.Util.uncheckedCast(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType).getMember_eq())).invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return (new common.OriginContext(context.getNode(), null)).attrAccessCopy((NPolyType)((DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo));
                                                          }
                                                        }) }, null) && ((Boolean) context.childAsIs(5)).booleanValue() == ((Boolean) rev.eval()).booleanValue();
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
                            }).eval();
                          }
                        }).eval();
                      }
                    }).eval();
                  }
                  // A non-matching node that forwards is matched again through its forward, so a
                  // node forwarding to a threadedSynDcl can still compare equal. A node that does
                  // not forward gives false.
                  if (scrutineeIter.getNode().hasForward()) {
                    return this.eval(context, scrutineeIter.forward());
                  } else {
                    return (Boolean) matchFail0.eval();
                  }
                }
              }).eval(context, (DecoratedNode) matchExpr.eval());
            }
          }).eval());
        }
      })).eval();
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 242, 2, 247, 8, 8766, 8976);
    }
  };

	  synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Builds a polyType from the bound variables and from ty, which is taken decorated and then
      // undecorated, with a fresh construction origin. For example, a bound holding one variable a
      // with a ty mentioning a gives a scheme that quantifies a over that type.
      return new PpolyType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(2), common.Thunk.transformUndecorate(context.childDecoratedLazy(3), new common.OriginContext(context.getNode(), null)));
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 249, 2, 249, 40, 8980, 9018);
    }
  };

	  synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Always true; this declaration reports itself as synthesized whatever its children hold.
      return true;
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 250, 2, 250, 27, 9021, 9046);
    }
  };

	  synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_isCollection__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Collection status is exactly whether o holds a value: Just gives true and Nothing gives
      // false.
      return (((NMaybe) context.childAsIs(4)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe));
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 251, 2, 251, 30, 9049, 9077);
    }
  };

	  synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Reads the operation out of o via fromJust; when o is Nothing there is no operation inside
      // to return.
      return (((NMaybe) context.childAsIs(4)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe));
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 252, 2, 252, 29, 9080, 9107);
    }
  };

	  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Decorated access to this attribute uses the synthesized decorated-access handler factory
      // directly.
      return PsynDecoratedAccessHandler.factory;
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 254, 2, 254, 57, 9113, 9168);
    }
  };

	  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Undecorated access wraps accessBounceDecorate in a DispatchNodeFactory and invokes it with
      // the synDecoratedAccessHandler factory as its single supplied argument.
      return (new common.DispatchNodeFactory<>(PaccessBounceDecorate.factory, 2)).invoke(new common.OriginContext(context.getNode(), null), new Object[] { PsynDecoratedAccessHandler.factory }, null);
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 255, 2, 255, 81, 9171, 9250);
    }
  };

	  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Access on data values uses the synthesized data-access handler.
      return PsynDataAccessHandler.factory;
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 256, 2, 256, 47, 9253, 9298);
    }
  };

	  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Plain definitions choose collectionErrorRegularAttributeDef when o is Just and
      // synthesizedAttributeDef otherwise; for example, o being Nothing gives the ordinary
      // synthesized definition.
      return (((Boolean) ((NMaybe) context.childAsIs(4)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? PcollectionErrorRegularAttributeDef.factory : PsynthesizedAttributeDef.factory);
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 257, 2, 260, 33, 9301, 9418);
    }
  };

	  synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Base definitions choose synBaseColAttributeDef for Just and
      // nonCollectionErrorBaseAttributeDef for Nothing. This puts the error case on the opposite
      // side from the plain-definition dispatcher above.
      return (((Boolean) ((NMaybe) context.childAsIs(4)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? PsynBaseColAttributeDef.factory : PnonCollectionErrorBaseAttributeDef.factory);
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 261, 2, 264, 44, 9451, 9607);
    }
  };

	  synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Append definitions follow the same split as base definitions: synAppendColAttributeDef for
      // Just and nonCollectionErrorAppendAttributeDef for Nothing.
      return (((Boolean) ((NMaybe) context.childAsIs(4)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? PsynAppendColAttributeDef.factory : PnonCollectionErrorAppendAttributeDef.factory);
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 265, 2, 268, 46, 9610, 9775);
    }
  };

	  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Attribution uses defaultAttributionDcl for every instance, independent of the children.
      return PdefaultAttributionDcl.factory;
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 269, 2, 269, 52, 9778, 9828);
    }
  };

	  synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Propagation goes through propagateThreadedSyn with three lazy arguments in this order:
      // whether o is Just, the rev child and the inh child. The order must match the parameters of
      // propagateThreadedSyn.
      return (new common.DispatchNodeFactory<>(PpropagateThreadedSyn.factory, 2)).invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return ((NMaybe) context.childAsIs(4)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe);
        }
      }), context.childAsIsLazy(5), context.childAsIsLazy(0) }, null);
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 270, 2, 270, 69, 9831, 9898);
    }
  };
}

  /**
   * Single shared reflection descriptor for this production, returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PthreadedSynDcl> prodleton = new Prodleton();

  /**
   * Runtime reflection support: it rebuilds nodes from ASTs or raw arrays and describes the
   * production's signature.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PthreadedSynDcl> {
    public Prodleton() {
      
    }

    @Override
    public PthreadedSynDcl reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // The two annotation arrays are paired by index, so they must be the same length; this is
      // checked only with assertions enabled.
      assert annotationNames.length == annotationASTs.length;
      
      // Fixed positions of the annotations in annotationASTs. They are valid because the name
      // check below requires this exact order.
      final int sourceGrammarIndex = 0;
      final int sourceLocationIndex = 1;
      
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      // The requested result type must unify with AttributeDclInfo before anything is reified.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadedSynDcl AST.");
      }
      
      // Exactly six child ASTs are accepted; for example, a five-child AST is rejected with the
      // count given in the message.
      if (childASTs.length != 6) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:threadedSynDcl expected 6 " + "child(ren), but got " + childASTs.length + ".");
      }
      
      // Arrays.equals compares position by position, so {sourceLocation, sourceGrammar} is
      // rejected even though both names are present.
      String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:threadedSynDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      
      // Each local starts null and is set by its own try block. Every failure throws, so the
      // constructor call at the end never receives a value left null by a failed step.
      Object ch_inh = null, ch_syn = null, ch_bound = null, ch_ty = null, ch_o = null, ch_rev = null;
      Object an_silver_compiler_definition_env_sourceGrammar = null, an_silver_compiler_definition_env_sourceLocation = null;
      
      // Each child is reified against its declared type. A failure is rethrown with the production
      // name, the child name, the child count 6 and the child's index; for example, a bad ty
      // reports index 3.
      try {
        ch_inh = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "inh", 6, 0, e);
      }
      try {
        ch_syn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "syn", 6, 1, e);
      }
      try {
        // bound is reified as a list of TyVar, matching the ConsCell cast in getChild_bound.
        ch_bound = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "bound", 6, 2, e);
      }
      try {
        ch_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "ty", 6, 3, e);
      }
      try {
        // o is reified as a Maybe of Operation.
        ch_o = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:compiler:modification:collection:Operation")), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "o", 6, 4, e);
      }
      try {
        ch_rev = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "rev", 6, 5, e);
      }
      try {
        // Annotation failures carry the annotation's full name instead of an index.
        an_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      
      try {
        an_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      
      // Builds through the shortest constructor, so the node has no origin and is not unique.
      return new PthreadedSynDcl(ch_inh, ch_syn, ch_bound, ch_ty, ch_o, ch_rev, an_silver_compiler_definition_env_sourceGrammar, an_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public PthreadedSynDcl constructDirect(Object[] children, Object[] annos) {
      // Reads children and annotations by position without checking lengths. children needs at
      // least six entries and annos at least two, or an ArrayIndexOutOfBoundsException is thrown;
      // extra entries are ignored.
      int i = 0;
      Object ch_inh = children[i]; i++;
      Object ch_syn = children[i]; i++;
      Object ch_bound = children[i]; i++;
      Object ch_ty = children[i]; i++;
      Object ch_o = children[i]; i++;
      Object ch_rev = children[i]; i++;
      // The counter is reset because annotations are indexed from zero in their own array.
      i = 0;
      Object an_silver_compiler_definition_env_sourceGrammar = annos[i]; i++;
      Object an_silver_compiler_definition_env_sourceLocation = annos[i]; i++;
      return new PthreadedSynDcl(ch_inh, ch_syn, ch_bound, ch_ty, ch_o, ch_rev, an_silver_compiler_definition_env_sourceGrammar, an_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:threadedSynDcl";
    }
    
    @Override
    public common.RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      return NAttributeDclInfo.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Readable signature: the result type on the left, then the six child types, then the two
      // annotations after the semicolon.
      return "(silver:compiler:definition:env:AttributeDclInfo ::= String String [silver:compiler:definition:type:TyVar] silver:compiler:definition:type:Type silver:core:Maybe<silver:compiler:modification:collection:Operation> Boolean; sourceGrammar::String sourceLocation::silver:core:Location)";
    }

    /**
     * These counts must agree with the six children and two annotations checked in reify.
     */
    @Override public int getChildCount() { return 6; }
    @Override
    public int getAnnoCount() {
      return 2;
    }

    public String[] getOccursInh() { return occurs_inh; }
    @Override public String[] getChildNames() { return childNames; }
    @Override public String[] getChildTypes() { return childTypes; }
    /**
     * Exposes the shared static table itself, so changes made through it affect every instance.
     */
    @Override public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override
  public final common.RTTIManager.Prodleton<PthreadedSynDcl> getProdleton() { return prodleton; }

  /**
   * Shared factory through which this production is invoked as a function value.
   */
  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NAttributeDclInfo> {
    public Factory() {}

    @Override
    public final NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx, so nodes built here have a null origin and isUniqueInvocation false.
      // Children and annotations are taken by position, six and two respectively.
      return new PthreadedSynDcl(false, children[0], children[1], children[2], children[3], children[4], children[5], annotations[0], annotations[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type: the innermost FunctionTypeRep takes six positional parameters and names the
      // two annotations. It is then applied in turn to the six child types, the two annotation
      // types and finally the result type AttributeDclInfo.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] { "sourceGrammar", "sourceLocation" }), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:compiler:modification:collection:Operation"))), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }

    @Override
    public final String toString() {
      // Same production name as getName, so a printed factory identifies its production.
      return "silver:compiler:extension:autoattr:threadedSynDcl";
    }
  }

}
