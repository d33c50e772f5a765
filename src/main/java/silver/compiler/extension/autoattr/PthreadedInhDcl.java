/*
 * Models one declaration of a threaded inherited attribute as a tree node. The node has six
 * children: the inh and syn name strings, a bound list of type variables, a type, an optional
 * collection operation o, and a rev flag. It also carries sourceGrammar and sourceLocation
 * annotations. Children are stored as possibly pending objects, and the typed getters force and
 * keep them. All instances share static attribute tables, which initProductionAttributeDefinitions
 * fills with equations for the name, type scheme, equality and the definition dispatchers, several
 * of them chosen by whether o holds a value. The nested Prodleton rebuilds nodes from reflective
 * ASTs or positional arrays, and Factory builds them from invoke arguments.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PpolyType;
import silver.core.Isilver_core_Eq_a0;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

/**
 * Final node class whose children, names and equations are fixed by the static tables below, so
 * per-instance state is only the six child slots plus the annotations kept by the superclass.
 */
public final class PthreadedInhDcl extends NAttributeDclInfo {
  /**
   * Child positions 0 to 5; these constants must agree with the order of childNames, the switch
   * cases in getChildLazy, getChild and getNameOfChild, and the constructor parameters, because
   * childAsIs and reify address children only by index.
   */
  public static final int i_inh = 0;
  public static final int i_syn = 1;
  public static final int i_bound = 2;
  public static final int i_ty = 3;
  public static final int i_o = 4;
  public static final int i_rev = 5;
  /**
   * Indexed by the same positions as the i_ constants, so childNames[i_ty] is "ty";
   * Prodleton.getChildNames hands this array out directly.
   */
  public static final String[] childNames = new String[] { "inh", "syn", "bound", "ty", "o", "rev" };
  /**
   * Only position 3 names a type, matching isChildDecorable, which reports true only for the ty
   * child; the other entries stay null.
   */
  public static final String[] childTypes = new String[] { null, null, null, "silver:compiler:definition:type:Type", null, null };
  /**
   * Count of local attributes, taken from Init, that sizes occurs_local, localDecorable,
   * localAttributes, localDecSites, localInheritedAttributes, localIsForward and
   * localInhContextTypeVars, so these arrays always have the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadedInhDcl;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Shared by every instance and indexed by the attribute slot numbers from the various Init
   * classes; each slot stays null until initProductionAttributeDefinitions assigns its equation,
   * and getSynthesized returns whatever the slot holds at that moment.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAttributeDclInfo.num_syn_attrs];
  /**
   * One row per child; only row 3, for the decorable ty child, is allocated in the static block,
   * and the others remain null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Sized for the nonterminal's inherited attributes even though hasForward always returns false,
   * so getForwardInheritedAttributes still has an array to return.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAttributeDclInfo.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * One entry per child, all -1, the same value for each of the six children.
   */
  public static final int[] childInhContextTypeVars = {
        -1,
        -1,
        -1,
        -1,
        -1,
        -1
   };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Assigned once in the static block and returned by getProdleton for runtime type lookups of
   * this production.
   */
  public static final RTTIManager.Prodleton<PthreadedInhDcl> prodleton;
  static {
    // The ty row gets one slot per inherited attribute of NType, because ty is the only child
    // decorated by this production.
    childInheritedAttributes[3] = new common.Lazy[NType.num_inh_attrs];
    prodleton = new Prodleton();
  }

  /**
   * Each child field starts as whatever the constructor received, possibly a pending value; the
   * matching getter overwrites it with the value returned by Util.demand, so after the first
   * getter call getChildLazy returns that value too.
   */
  private Object child_inh;
  private Object child_syn;
  private Object child_bound;
  private Object child_ty;
  private Object child_o;
  private Object child_rev;
  /**
   * Every other constructor ends here.
   */
  public PthreadedInhDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_inh, final Object c_syn, final Object c_bound, final Object c_ty, final Object c_o, final Object c_rev, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    // The superclass keeps the origin, the uniqueness flag and both annotations; this constructor
    // only stores the six children.
    super(origin, isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_inh = c_inh;
    this.child_syn = c_syn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
    this.child_o = c_o;
    this.child_rev = c_rev;
    ;
  }
  /**
   * Convenience form with an origin that marks the construction as not unique by passing false.
   */
  public PthreadedInhDcl(final NOriginInfo origin, final Object c_inh, final Object c_syn, final Object c_bound, final Object c_ty, final Object c_o, final Object c_rev, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this (origin, false, c_inh, c_syn, c_bound, c_ty, c_o, c_rev, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Convenience form with no origin (null) but an explicit uniqueness flag.
   */
  public PthreadedInhDcl(final boolean isUniqueInvocation, final Object c_inh, final Object c_syn, final Object c_bound, final Object c_ty, final Object c_o, final Object c_rev, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this (null, isUniqueInvocation, c_inh, c_syn, c_bound, c_ty, c_o, c_rev, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Shortest form: null origin and not unique, reached through the origin-taking overload;
   * updateAnnos and Prodleton use it.
   */
  public PthreadedInhDcl(final Object c_inh, final Object c_syn, final Object c_bound, final Object c_ty, final Object c_o, final Object c_rev, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this (null, c_inh, c_syn, c_bound, c_ty, c_o, c_rev, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

        /**
         * Casts the demanded value to StringCatter and stores it back in child_inh, so a second
         * call skips the demand and returns the same object; a value of the wrong type fails with
         * ClassCastException here.
         */
        public final StringCatter getChild_inh() {
                StringCatter result = (StringCatter) common.Util.demand(child_inh);
                child_inh = result;
                return result;
        }
        /**
         * Same caching pattern as getChild_inh, for the syn name string.
         */
        public final StringCatter getChild_syn() {
                StringCatter result = (StringCatter) common.Util.demand(child_syn);
                child_syn = result;
                return result;
        }
        /**
         * Returns the bound child as a ConsCell, the list of type variables later fed into the
         * type scheme by the typeScheme equation.
         */
        public final common.ConsCell getChild_bound() {
                common.ConsCell result = (common.ConsCell) common.Util.demand(child_bound);
                child_bound = result;
                return result;
        }
        /**
         * The ty child as an undecorated NType; decorated access goes through the DecoratedNode
         * context instead, as the typeScheme and isEqual equations do.
         */
        public final NType getChild_ty() {
                NType result = (NType) common.Util.demand(child_ty);
                child_ty = result;
                return result;
        }
        /**
         * The optional collection operation; whether it is a Just decides several dispatcher
         * choices in initProductionAttributeDefinitions.
         */
        public final NMaybe getChild_o() {
                NMaybe result = (NMaybe) common.Util.demand(child_o);
                child_o = result;
                return result;
        }
        /**
         * The rev flag as a boxed Boolean; isEqual compares it by booleanValue and the propagate
         * dispatcher receives it as its second argument.
         */
        public final java.lang.Boolean getChild_rev() {
                java.lang.Boolean result = (java.lang.Boolean) common.Util.demand(child_rev);
                child_rev = result;
                return result;
        }

  /**
   * Builds a copy with replaced annotations and the same six child objects, whether forced or
   * still pending. The copy gets a null origin and is not unique.
   */
  public final PthreadedInhDcl updateAnnos(final Object[] newAnnos) {
    // Only allowed on nodes that were not created as unique invocations; with assertions disabled
    // the check is skipped.
    assert(!isUnique);
    // A null array means nothing to change, so the same instance comes back instead of a copy.
    if (newAnnos == null)
      return this;
    // Position 0 is sourceGrammar and position 1 is sourceLocation; a null entry keeps the current
    // value, so {null, loc} keeps the grammar and replaces only the location.
    assert(newAnnos.length == 2);
    return new PthreadedInhDcl(this.child_inh, this.child_syn, this.child_bound, this.child_ty, this.child_o, this.child_rev, newAnnos[0] != null ? newAnnos[0] : this.anno_silver_compiler_definition_env_sourceGrammar, newAnnos[1] != null ? newAnnos[1] : this.anno_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Maps child index to name as in childNames; any index outside 0 to 5, negative ones included,
   * gives null rather than an exception.
   */
  @Override public final java.lang.String getNameOfChild(final int childIndex) {
    switch(childIndex) {
      case 0:
        return "inh";
      case 1:
        return "syn";
      case 2:
        return "bound";
      case 3:
        return "ty";
      case 4:
        return "o";
      case 5:
        return "rev";
      default:
        return null;
    }
  }

  /**
   * Only ty, at index 3, is decorable; unknown indices fall to the default and also return false.
   */
  @Override public final boolean isChildDecorable(final int childIndex) {
    switch(childIndex) {
      case 0:
        return false;
      case 1:
        return false;
      case 2:
        return false;
      case 3:
        return true;
      case 4:
        return false;
      case 5:
        return false;
      default:
        return false;
    }
  }

  /**
   * Forcing access: each case goes through the caching getter, so calling this also replaces the
   * stored child with its demanded value; out-of-range indices return null.
   */
  @Override public final java.lang.Object getChild(final int index) {
    switch(index) {
      case 0:
        return getChild_inh();
      case 1:
        return getChild_syn();
      case 2:
        return getChild_bound();
      case 3:
        return getChild_ty();
      case 4:
        return getChild_o();
      case 5:
        return getChild_rev();
      default:
        return null;
    }
  }

  /**
   * Non-forcing access: returns the stored object as it is, which may still be pending if no
   * getter has run for that child.
   */
  @Override public final java.lang.Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return child_inh;
      case 1:
        return child_syn;
      case 2:
        return child_bound;
      case 3:
        return child_ty;
      case 4:
        return child_o;
      case 5:
        return child_rev;
      default:
        return null;
    }
  }

  /**
   * No child has a decoration site here, so every index, valid or not, yields null.
   */
  @Override public final common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default:
        return null;
    }
  }

  /**
   * Fixed at six, matching childNames, getChildCount and the six child fields.
   */
  public final int getNumberOfChildren() {
    return 6;
  }

  /**
   * Looks the key up in the shared table without bounds checking, so an unknown slot gives null
   * and an out-of-range key throws ArrayIndexOutOfBoundsException.
   */
  @Override public final common.Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }

  /**
   * Same shared-table lookup for local attributes; a row may be null because no rows are allocated
   * in this class.
   */
  @Override public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Row 3 holds ty's inherited equations; every other child index returns null.
   */
  @Override public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Rebuilds an undecorated copy: ty is taken lazily from the decorated context, while the other
   * five children and both annotations are reused as stored, with null origin and non-unique
   * construction.
   */
  @Override public final Node evalUndecorate(final DecoratedNode context) {
    return new PthreadedInhDcl(child_inh, child_syn, child_bound, context.childUndecoratedLazy(i_ty), child_o, child_rev, this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * This production never forwards, so pattern matches that follow forwards stop at nodes of this
   * class.
   */
  public final boolean hasForward() {
    return false;
  }

  /**
   * Reaching here means a caller ignored hasForward returning false; it always throws rather than
   * returning a node.
   */
  @Override public final Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:threadedInhDcl erroneously claimed to forward");
  }

  /**
   * Returns the shared, otherwise unused forward table kept for the node interface.
   */
  public final common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  /**
   * Reads the shared localIsForward table; since this class never writes it, entries keep the
   * array default of false.
   */
  @Override public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  /**
   * Shared table lookup; this class never writes localDecorable, so entries keep the default
   * false.
   */
  @Override public final boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  /**
   * Returns the local attribute equation at key from the shared table, null if none is set.
   */
  @Override public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  /**
   * Returns the local decoration site for key from the shared table, null if none is set.
   */
  @Override public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  /**
   * Same count that sized all the local tables above.
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Name of local attribute i from occurs_local, which this class allocates but does not fill.
   */
  @Override public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  /**
   * Fully qualified production name; the same text is used by Prodleton.getName, Factory.toString,
   * compareKey and the error messages in reify.
   */
  public final String getName() {
    return "silver:compiler:extension:autoattr:threadedInhDcl";
  }

  /**
   * Each call creates a new BaseTypeRep naming the nonterminal this production builds.
   */
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }

  /**
   * Writes one equation per synthesized slot into the shared table; until it runs, getSynthesized
   * returns null for these slots. Each equation is a Lazy evaluated against the DecoratedNode of a
   * particular instance, and each also reports its source span.
   */
  static final void initProductionAttributeDefinitions() {
    // fullName is the inh child taken as it is, so the attribute's full name is the inh string
    // itself.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] =     new common.Lazy() { @Override public final java.lang.Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.childAsIs(i_inh);
    }    public final NLocation getSourceLocation() {
      // Reports the grammar file and the line, column and offset span of this equation, used when
      // locating where the value was defined.
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(204), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(204), java.lang.Integer.valueOf(21), java.lang.Integer.valueOf(7399), java.lang.Integer.valueOf(7418));
    }
    };
    ;
    // compareKey is the same production name for every instance, so ordering by key groups all
    // threaded inherited declarations together regardless of their children.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] =     new common.Lazy() { @Override public final java.lang.Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new StringCatter("silver:compiler:extension:autoattr:threadedInhDcl");
    }    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(205), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(205), java.lang.Integer.valueOf(23), java.lang.Integer.valueOf(7421), java.lang.Integer.valueOf(7442));
    }
    };
    ;
    // Equal when the other declaration is also a threadedInhDcl with the same inh, syn, type scheme and rev
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] =     new common.Lazy() { @Override public final java.lang.Object eval(final DecoratedNode context) {
      // The equation returns a Thunk rather than a Boolean, so the comparison work only happens
      // when the thunk is evaluated.
      common.OriginContext originCtx = context.originCtx;
      // Outer thunk that runs the whole match once and yields the final Boolean.
      return new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
        // The declaration to compare against arrives through the inherited compareTo attribute and
        // is fetched only when the match starts.
        common.Thunk matchExpr = new common.Thunk(new common.Thunk.Evaluable<DecoratedNode>() { @Override public final DecoratedNode eval() {
          return (DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
        }
        });
        return (java.lang.Boolean) new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
          // Fallback for a non-matching declaration: it builds an error thunk but returns false,
          // so comparing with a different kind of declaration gives false.
          common.Thunk matchFail1 = new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
            return (java.lang.Boolean) new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
              common.Thunk tmp = new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                return (java.lang.Boolean) common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:DclInfo.sv:207:4\n")));
              }
              });
              return (java.lang.Boolean) java.lang.Boolean.valueOf(false);
            }
            }).eval();
          }
          });
          // Matches compareTo against this production; the loop lets a forwarding node be replaced
          // by its forward and tried again before giving up.
          return new common.PatternLazy<DecoratedNode, java.lang.Boolean>() { @Override public final java.lang.Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            while(true) {
            final DecoratedNode scrutinee = (DecoratedNode) scrutineeIter;
            Node scrutineeNode = scrutinee.getNode();
            // Only another node of this same class can be equal; any other production goes to the
            // forward check below.
            if (scrutineeNode instanceof silver.compiler.extension.autoattr.PthreadedInhDcl) {
              // The other node's inh, syn and rev are wrapped as thunks, so each is read only if
              // the comparison below reaches it.
              common.Thunk inhPv = new common.Thunk(new common.Thunk.Evaluable<StringCatter>() { @Override public final StringCatter eval() {
                return (StringCatter) scrutinee.childAsIs(silver.compiler.extension.autoattr.PthreadedInhDcl.i_inh);
              }
              });
              common.Thunk synPv = new common.Thunk(new common.Thunk.Evaluable<StringCatter>() { @Override public final StringCatter eval() {
                return (StringCatter) scrutinee.childAsIs(silver.compiler.extension.autoattr.PthreadedInhDcl.i_syn);
              }
              });
              new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { @Override public final common.ConsCell eval() {
                return (common.ConsCell) scrutinee.childAsIs(silver.compiler.extension.autoattr.PthreadedInhDcl.i_bound);
              }
              });
              new common.Thunk(new common.Thunk.Evaluable<DecoratedNode>() { @Override public final DecoratedNode eval() {
                return scrutinee.childDecorated(silver.compiler.extension.autoattr.PthreadedInhDcl.i_ty);
              }
              });
              new common.Thunk(new common.Thunk.Evaluable<NMaybe>() { @Override public final NMaybe eval() {
                return (NMaybe) scrutinee.childAsIs(silver.compiler.extension.autoattr.PthreadedInhDcl.i_o);
              }
              });
              common.Thunk revPv = new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                return (java.lang.Boolean) scrutinee.childAsIs(silver.compiler.extension.autoattr.PthreadedInhDcl.i_rev);
              }
              });
              // Each nested matchFail thunk delegates to the one before it, so any failure inside
              // this branch ends at matchFail1 and yields false.
              return (java.lang.Boolean) new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                common.Thunk matchFail2 = new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                  return (java.lang.Boolean) matchFail1.eval();
                }
                });
                return (java.lang.Boolean) new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                  common.Thunk matchFail3 = new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                    return (java.lang.Boolean) matchFail2.eval();
                  }
                  });
                  return (java.lang.Boolean) new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                    common.Thunk matchFail4 = new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                      return (java.lang.Boolean) matchFail3.eval();
                    }
                    });
                    return (java.lang.Boolean) new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                      common.Thunk matchFail5 = new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                        return (java.lang.Boolean) matchFail4.eval();
                      }
                      });
                      return (java.lang.Boolean) new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                        common.Thunk matchFail6 = new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                          return (java.lang.Boolean) matchFail5.eval();
                        }
                        });
                        return (java.lang.Boolean) new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                          common.Thunk matchFail7 = new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                            return (java.lang.Boolean) matchFail6.eval();
                          }
                          });
                          return (java.lang.Boolean) new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                            common.Thunk rev2 = new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                              return (java.lang.Boolean) revPv.eval();
                            }
                            });
                            return (java.lang.Boolean) new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                              common.Thunk syn2 = new common.Thunk(new common.Thunk.Evaluable<StringCatter>() { @Override public final StringCatter eval() {
                                return (StringCatter) synPv.eval();
                              }
                              });
                              return (java.lang.Boolean) new common.Thunk(new common.Thunk.Evaluable<java.lang.Boolean>() { @Override public final java.lang.Boolean eval() {
                                common.Thunk inh2 = new common.Thunk(new common.Thunk.Evaluable<StringCatter>() { @Override public final StringCatter eval() {
                                  return (StringCatter) inhPv.eval();
                                }
                                });
                                // Four tests joined by && left to right: inh strings, syn strings,
                                // type schemes through the PolyType Eq instance, then rev flags.
                                // Because && short-circuits, inh "a" against "b" gives false
                                // without computing either type scheme.
                                return (java.lang.Boolean) java.lang.Boolean.valueOf(((StringCatter)context.childAsIs(silver.compiler.extension.autoattr.PthreadedInhDcl.i_inh)).toString().equals(inh2.eval().toString()) && ((StringCatter)context.childAsIs(silver.compiler.extension.autoattr.PthreadedInhDcl.i_syn)).toString().equals(((StringCatter) syn2.eval()).toString()) && ((java.lang.Boolean)((NodeFactory)common.Util.uncheckedCast(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType).getMember_eq())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo), new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
                                  return new common.OriginContext(context.getNode(), null).attrAccessCopy(((NPolyType) ((DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo)));
                                }
                                })}, null)) && ((java.lang.Boolean)context.childAsIs(silver.compiler.extension.autoattr.PthreadedInhDcl.i_rev)).booleanValue() == ((java.lang.Boolean) rev2.eval()).booleanValue());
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
            // A non-matching node that forwards is replaced by its forward and the loop retries,
            // so a forward to a threadedInhDcl can still compare equal.
            if (scrutineeIter.getNode().hasForward()) { scrutineeIter = (DecoratedNode) scrutineeIter.forward(); continue; }
            // No match and no forward left, so the result is the fallback false.
            return (java.lang.Boolean) matchFail1.eval();
          }
          }
          }.eval(context, (DecoratedNode) matchExpr.eval());
        }
        }).eval();
      }
      }).eval();
    }    public final NLocation getSourceLocation() {
      // Span of the isEqual equation, which covers several source lines unlike the single-line
      // equations around it.
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(206), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(211), java.lang.Integer.valueOf(8), java.lang.Integer.valueOf(7445), java.lang.Integer.valueOf(7655));
    }
    };
    ;
    // Builds a PolyType from the bound list and the undecorated ty, so the scheme quantifies over
    // bound. isEqual reads this attribute on both nodes when comparing.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] =     new common.Lazy() { @Override public final java.lang.Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new PpolyType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(i_bound), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty), new common.OriginContext(context.getNode(), null)));
    }    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(213), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(213), java.lang.Integer.valueOf(40), java.lang.Integer.valueOf(7659), java.lang.Integer.valueOf(7697));
    }
    };
    ;
    // Always true: every declaration built by this production reports itself as inherited.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] =   new common.Lazy() { @Override public final java.lang.Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return java.lang.Boolean.valueOf(true);
    }    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(214), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(214), java.lang.Integer.valueOf(25), java.lang.Integer.valueOf(7700), java.lang.Integer.valueOf(7723));
    }
    };
    ;
    // True exactly when o is a Just, so an attribute with a collection operation counts as a
    // collection attribute.
    synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_isCollection__ON__silver_compiler_definition_env_AttributeDclInfo] =   new common.Lazy() { @Override public final java.lang.Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return ((NMaybe)context.childAsIs(i_o)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe);
    }    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(215), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(215), java.lang.Integer.valueOf(30), java.lang.Integer.valueOf(7726), java.lang.Integer.valueOf(7754));
    }
    };
    ;
    // Reads fromJust of o, so this attribute is only meaningful when isCollection is true.
    synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo] =   new common.Lazy() { @Override public final java.lang.Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return ((NMaybe)context.childAsIs(i_o)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
    }    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(216), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(216), java.lang.Integer.valueOf(29), java.lang.Integer.valueOf(7757), java.lang.Integer.valueOf(7784));
    }
    };
    ;
    // Decorated access to this attribute goes through the handler for inherited attributes.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] =   new common.Lazy() { @Override public final java.lang.Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return silver.compiler.definition.core.PinhDecoratedAccessHandler.factory;
    }    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(218), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(218), java.lang.Integer.valueOf(57), java.lang.Integer.valueOf(7790), java.lang.Integer.valueOf(7845));
    }
    };
    ;
    // Undecorated access is routed to an error handler for inherited attributes.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] =   new common.Lazy() { @Override public final java.lang.Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return silver.compiler.definition.core.PinhUndecoratedAccessErrorHandler.factory;
    }    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(219), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(219), java.lang.Integer.valueOf(66), java.lang.Integer.valueOf(7848), java.lang.Integer.valueOf(7912));
    }
    };
    ;
    // Data access uses the same error handler as undecorated access.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] =   new common.Lazy() { @Override public final java.lang.Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return silver.compiler.definition.core.PinhUndecoratedAccessErrorHandler.factory;
    }    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(220), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(220), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(7915), java.lang.Integer.valueOf(7972));
    }
    };
    ;
    // With o set, a plain definition goes to a collection-specific error definition; with o empty
    // it goes to an ordinary inherited attribute definition.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] =   new common.Lazy() { @Override public final java.lang.Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return ((java.lang.Boolean)((NMaybe)context.childAsIs(i_o)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()
      ? silver.compiler.modification.collection.PcollectionErrorRegularAttributeDef.factory
      : silver.compiler.definition.core.PinheritedAttributeDef.factory;
    }    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(221), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(224), java.lang.Integer.valueOf(31), java.lang.Integer.valueOf(7975), java.lang.Integer.valueOf(8090));
    }
    };
    ;
    // The base-definition dispatcher is the reverse of the previous case: with o set it yields the
    // inherited collection base definition, and with o empty it yields a non-collection error.
    synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] =   new common.Lazy() { @Override public final java.lang.Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return ((java.lang.Boolean)((NMaybe)context.childAsIs(i_o)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()
      ? silver.compiler.modification.collection.PinhBaseColAttributeDef.factory
      : silver.compiler.modification.collection.PnonCollectionErrorBaseAttributeDef.factory;
    }    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(225), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(228), java.lang.Integer.valueOf(44), java.lang.Integer.valueOf(8123), java.lang.Integer.valueOf(8279));
    }
    };
    ;
    // Same choice as the base dispatcher, for append definitions: a collection append with o set,
    // an error otherwise.
    synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] =   new common.Lazy() { @Override public final java.lang.Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return ((java.lang.Boolean)((NMaybe)context.childAsIs(i_o)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()
              ? silver.compiler.modification.collection.PinhAppendColAttributeDef.factory
              : silver.compiler.modification.collection.PnonCollectionErrorAppendAttributeDef.factory;
    }    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(229), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(232), java.lang.Integer.valueOf(46), java.lang.Integer.valueOf(8282), java.lang.Integer.valueOf(8447));
    }
    };
    ;
    // Every instance uses the default attribution declaration, whatever its children hold.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] =  new common.Lazy() { @Override public final java.lang.Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return silver.compiler.definition.core.PdefaultAttributionDcl.factory;
    }    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(233), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(233), java.lang.Integer.valueOf(52), java.lang.Integer.valueOf(8450), java.lang.Integer.valueOf(8500));
    }
    };
    ;
    // Partly applies the threaded propagation production to three values in order: whether o is a
    // Just, the rev flag and the syn name. isJust is wrapped in a thunk, so o is not inspected
    // until that argument is demanded.
    synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] =  new common.Lazy() { @Override public final java.lang.Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new common.DispatchNodeFactory<>(silver.compiler.extension.autoattr.PpropagateThreadedInh.factory, 2).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
        return ((NMaybe)context.childAsIs(i_o)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe);
      }
      }), context.childAsIsLazy(i_rev), context.childAsIsLazy(i_syn)}, null);
    }    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(234), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(234), java.lang.Integer.valueOf(69), java.lang.Integer.valueOf(8503), java.lang.Integer.valueOf(8570));
    }
    };
    ;
  }

/**
 * Runtime descriptor for this production, used to rebuild instances reflectively and to answer
 * questions about its shape.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.extension.autoattr.PthreadedInhDcl> {

  /**
   * Builds a node from an AST: it checks the expected type, the child count and the annotation
   * names, then reifies each child and annotation with its declared type. Any reification failure
   * is rethrown tagged with the child or annotation that caused it.
   */
  @Override public final silver.compiler.extension.autoattr.PthreadedInhDcl reify(final NAST ast, final common.ConsCell rules, final TypeRep expectedType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
    // Annotation names and ASTs are paired by position, so their lengths must match.
    assert(annoNames.length == annoASTs.length);

    int ia_silver_compiler_definition_env_sourceGrammar = 0;
    int ia_silver_compiler_definition_env_sourceLocation = 1;
    
    // The type this production constructs; it is unified with the caller's expected type before
    // any child is read.
    TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");

    // Unification failure stops reification at once, before any child is reified.
    if (!TypeRep.unify(expectedType, givenType))
      throw new SilverError("reify is constructing " + expectedType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadedInhDcl AST.");
    // Exactly six child ASTs are required; five would raise "expected 6 child(ren), but got 5."
    if (childASTs.length != 6)
      throw new SilverError("Production silver:compiler:extension:autoattr:threadedInhDcl expected 6 child(ren), but got " + childASTs.length + ".");
    
    // Arrays.equals compares in order, so the names must be exactly sourceGrammar then
    // sourceLocation; reversed order or a missing name is rejected.
    final String[] expectedAnnos = new String[] {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
    if (!java.util.Arrays.equals(expectedAnnos, annoNames))
      throw new SilverError("Production silver:compiler:extension:autoattr:threadedInhDcl expected " + Util.namesToString(expectedAnnos, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
    
    // Each child is reified in index order, and a failure names the child, the total count 6 and
    // its index, here "inh" at 0.
    Object c_inh = null;
    try {
      c_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "inh", 6, 0, e);
    }
    
    Object c_syn = null;
    try {
      c_syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "syn", 6, 1, e);
    }
    
    Object c_bound = null;
    try {
      // bound is reified as a list of TyVar, matching the ConsCell returned by getChild_bound.
      c_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[2]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "bound", 6, 2, e);
    }
    
    Object c_ty = null;
    try {
      c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "ty", 6, 3, e);
    }
    
    Object c_o = null;
    try {
      // o is reified as Maybe of Operation, matching getChild_o and the isJust checks in the
      // dispatchers.
      c_o = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:modification:collection:Operation")), childASTs[4]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "o", 6, 4, e);
    }
    
    Object c_rev = null;
    try {
      c_rev = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[5]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "rev", 6, 5, e);
    }
    
    // Annotation failures carry the annotation's full name instead of a child index.
    Object a_silver_compiler_definition_env_sourceGrammar = null;
    try {
      a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annoASTs[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "silver:compiler:definition:env:sourceGrammar", e);
    }

    Object a_silver_compiler_definition_env_sourceLocation = null;
    try {
      a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[1]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "silver:compiler:definition:env:sourceLocation", e);
    }
    
    // Reified values are passed in the same order as the constructor parameters; the node gets
    // null origin and is not unique.
    return new silver.compiler.extension.autoattr.PthreadedInhDcl(c_inh, c_syn, c_bound, c_ty, c_o, c_rev, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Positional construction with no type checks: children 0 to 5 and annotations 0 and 1 are taken
   * in order, and extra entries are ignored. Shorter arrays throw ArrayIndexOutOfBoundsException.
   */
  @Override public final silver.compiler.extension.autoattr.PthreadedInhDcl constructDirect(final Object[] children, final Object[] annotations) {
    int i = 0;
    final Object c_inh = children[i++];
    final Object c_syn = children[i++];
    final Object c_bound = children[i++];
    final Object c_ty = children[i++];
    final Object c_o = children[i++];
    final Object c_rev = children[i++];

    // The counter is reset so annotations are read from their own array starting at 0.
    i = 0;
    final Object a_silver_compiler_definition_env_sourceGrammar = annotations[i++];
    final Object a_silver_compiler_definition_env_sourceLocation = annotations[i++];

    return new silver.compiler.extension.autoattr.PthreadedInhDcl(c_inh, c_syn, c_bound, c_ty, c_o, c_rev, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Matches PthreadedInhDcl.getName, so lookups by production name resolve to this descriptor.
   */
  @Override public final String getName() {
    return "silver:compiler:extension:autoattr:threadedInhDcl";
  }

  /**
   * Links the production to the nonterminal descriptor of the declaration type it builds.
   */
  @Override public final RTTIManager.Nonterminalton<silver.compiler.definition.env.NAttributeDclInfo> getNonterminalton() {
    return silver.compiler.definition.env.NAttributeDclInfo.nonterminalton;
  }
  /**
   * Printable signature listing the six child types in index order, then the two annotations with
   * their types.
   */
  @Override public final String getTypeUnparse() {
    return "(silver:compiler:definition:env:AttributeDclInfo ::= String String [silver:compiler:definition:type:TyVar] silver:compiler:definition:type:Type silver:core:Maybe<silver:compiler:modification:collection:Operation> Boolean; sourceGrammar::String sourceLocation::silver:core:Location)";
  }
  /**
   * Must agree with getNumberOfChildren and the length check in reify.
   */
  @Override public final int getChildCount() {
    return 6;
  }
  /**
   * Two annotations, the same pair reify checks by name.
   */
  @Override public final int getAnnoCount() {
    return 2;
  }

  /**
   * Returns occurs_inh, which is not declared in this class.
   */
  public final String[] getOccursInh() {
    return occurs_inh;
  }

  /**
   * Returns the shared childNames array itself.
   */
  @Override public final String[] getChildNames() {
    return childNames;
  }

  /**
   * Returns the shared childTypes array, where only ty has an entry.
   */
  @Override public final String[] getChildTypes() {
    return childTypes;
  }

  /**
   * Returns the shared table whose only allocated row is ty's.
   */
  @Override public final common.Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }}
  /**
   * Instance access to the single static descriptor created in the static block.
   */
  public final common.RTTIManager.Prodleton<PthreadedInhDcl> getProdleton() { return prodleton; }
  /**
   * Shared factory through which other code builds these declarations by positional arguments.
   */
  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

/**
 * Builds nodes from argument arrays and reports the curried constructor type.
 */
public static final class Factory extends NodeFactory<NAttributeDclInfo> {
  /**
   * Ignores originCtx and always constructs a non-unique node from children 0 to 5 and annotations
   * 0 and 1.
   */
  public final NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PthreadedInhDcl(false, children[0], children[1], children[2], children[3], children[4], children[5], annotations[0], annotations[1]);
  }

  /**
   * Curried function type: FunctionTypeRep with six children and the two annotation names is
   * applied in turn to String, String, list of TyVar, Type, Maybe of Operation and Boolean, then
   * String and Location for the annotations, giving the declaration type.
   */
  public final AppTypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"sourceGrammar","sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:modification:collection:Operation"))), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
  }

  /**
   * Prints the production name, the same string used by getName.
   */
  public final java.lang.String toString() { return "silver:compiler:extension:autoattr:threadedInhDcl"; }
}
}
