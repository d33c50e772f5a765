/*
 * Defines a tree node for the InstDclInfo nonterminal that carries five children: a name string
 * (fntc), a Type (ty), a Context (oc), a list of TyVar (tvs) and a string (scrutineeTrans), plus
 * sourceGrammar and sourceLocation annotations. Its attribute equations live in shared static
 * tables that initProductionAttributeDefinitions fills, and every instance looks them up there by
 * index, so that method must run before any instance is decorated. The equations expose fntc as
 * fullName, wrap ty in a monoType for typeScheme, and build transContext from scrutineeTrans and
 * the context's member name. They also pass tvs and the compared declaration's context down to the
 * oc child. isEqual and the oc compareTo equation both match the inherited compareTo node against
 * this production, following forwards until they find a match or reach a node that does not
 * forward. Prodleton rebuilds a node from reflected AST children with type and count checks, while
 * Factory builds one straight from positional arrays.
 */
package silver.compiler.modification.primitivepattern;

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

import silver.compiler.definition.env.NInstDclInfo;
import silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_TyVar;
import silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PgenericShow;
import silver.core.Ploc;
import silver.core.Pnew;

/**
 * Instances hold only their five child values and two annotations. Everything that describes how
 * attributes are computed sits in static arrays shared by all instances, so the per-node overrides
 * below mostly forward an index into those arrays.
 */
public final class PinstPatternConstraintDcl extends NInstDclInfo  {
  /**
   * Child slot indexes. They must agree with the order of childNames, childTypes, the constructor
   * parameters, the switch cases in getChild and getChildLazy, and the positional reads in Factory
   * and constructDirect; renumbering one without the others would hand the wrong child to every
   * equation.
   */
  public static final int i_fntc = 0;
  public static final int i_ty = 1;
  public static final int i_oc = 2;
  public static final int i_tvs = 3;
  public static final int i_scrutineeTrans = 4;
  public static final String[] childNames = new String[] { "fntc", "ty", "oc", "tvs", "scrutineeTrans" };
  /**
   * A null entry marks a child kept as a plain value (the two strings and the TyVar list). Only
   * slots 1 and 2 name nonterminal types, and those are exactly the children that isChildDecorable
   * reports as decorable.
   */
  public static final String[] childTypes = new String[] { null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Context", null, null };
  /**
   * The local-attribute count comes from the grammar's Init registry and sizes every per-local
   * array that follows. The arrays are created empty, and the overrides below read them by the
   * same local key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_instPatternConstraintDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the synthesized-attribute numbering of NInstDclInfo.
   * initProductionAttributeDefinitions fills four slots (fullName, isEqual, typeScheme,
   * transContext); any other slot stays null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NInstDclInfo.num_syn_attrs];
  /**
   * One row per child. The static block gives rows only to ty and oc, the decorable children, so
   * rows 0, 3 and 4 stay null and must not be indexed into.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NInstDclInfo.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as whatever the constructor received, possibly an unevaluated value.
   * Once the matching getter has demanded it, the field is overwritten with the forced result.
   */
  private Object child_fntc;
  private Object child_ty;
  private Object child_oc;
  private Object child_tvs;
  private Object child_scrutineeTrans;
  /**
   * The shared reflection entry point for this production, returned by getProdleton; it supports
   * reify from an AST and direct construction from arrays.
   */
  public static final RTTIManager.Prodleton<PinstPatternConstraintDcl> prodleton = new Prodleton();
  /**
   * The shared constructor object typed as a function over the five children and two annotations;
   * see Factory.getType for its full curried type.
   */
  public static final NodeFactory<NInstDclInfo> factory = new Factory();
  
  static {
    // These rows must exist before initProductionAttributeDefinitions stores the compareTo and
    // boundVariables equations into row i_oc, or that store would fail on a null row. Each row is
    // sized by the inherited-attribute count of the child's nonterminal, NType or NContext.
    childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NContext.num_inh_attrs];
  }
  /**
   * The full constructor. It stores all five children exactly as given, without forcing them, and
   * hands the uniqueness flag and both annotations to the InstDclInfo base class.
   */
  public PinstPatternConstraintDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fntc, final Object c_ty, final Object c_oc, final Object c_tvs, final Object c_scrutineeTrans, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_fntc = c_fntc;
    this.child_ty = c_ty;
    this.child_oc = c_oc;
    this.child_tvs = c_tvs;
    this.child_scrutineeTrans = c_scrutineeTrans;
  }
  /**
   * Convenience form that fixes isUniqueInvocation to false and keeps the supplied origin.
   */
  public PinstPatternConstraintDcl(final NOriginInfo origin, final Object c_fntc, final Object c_ty, final Object c_oc, final Object c_tvs, final Object c_scrutineeTrans, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fntc, c_ty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Convenience form that passes a null origin and keeps the supplied uniqueness flag.
   */
  public PinstPatternConstraintDcl(final boolean isUniqueInvocation, final Object c_fntc, final Object c_ty, final Object c_oc, final Object c_tvs, final Object c_scrutineeTrans, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_fntc, c_ty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Shortest form, chaining through the origin-taking constructor, so the result has a null origin
   * and is not unique; updateAnnos and reify both build nodes this way.
   */
  public PinstPatternConstraintDcl(final Object c_fntc, final Object c_ty, final Object c_oc, final Object c_tvs, final Object c_scrutineeTrans, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fntc, c_ty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Forces the stored fntc value with Util.demand and writes the result back into the field, so
   * later calls return the cached string. The cast throws ClassCastException if the forced value
   * is not a StringCatter.
   */
  public final StringCatter getChild_fntc() {
    final StringCatter result = (StringCatter) Util.demand(this.child_fntc);
    this.child_fntc = result;
    return result;
  }
  /**
   * Same demand-and-cache pattern as getChild_fntc. The value returned is the undecorated Type
   * node; decorated access goes through the DecoratedNode context instead.
   */
  public final NType getChild_ty() {
    final NType result = (NType) Util.demand(this.child_ty);
    this.child_ty = result;
    return result;
  }
  /**
   * Demands and caches the Context child. As with ty, this returns the raw node, not the decorated
   * child that the oc equations act on.
   */
  public final NContext getChild_oc() {
    final NContext result = (NContext) Util.demand(this.child_oc);
    this.child_oc = result;
    return result;
  }
  /**
   * Demands and caches the TyVar list. The value is a ConsCell whose elements are not forced here.
   */
  public final ConsCell getChild_tvs() {
    final ConsCell result = (ConsCell) Util.demand(this.child_tvs);
    this.child_tvs = result;
    return result;
  }
  /**
   * Demands and caches the scrutineeTrans string that transContext puts at the front of its
   * result.
   */
  public final StringCatter getChild_scrutineeTrans() {
    final StringCatter result = (StringCatter) Util.demand(this.child_scrutineeTrans);
    this.child_scrutineeTrans = result;
    return result;
  }
  @Override
  public final PinstPatternConstraintDcl updateAnnos(final Object[] annos) {
    // Changing annotations is only allowed on a node that is not a unique invocation; the assert
    // is checked only when Java assertions are enabled.
    assert !isUnique;
    // A null array means there is nothing to update, so the same instance is returned instead of a
    // copy.
    if (annos == null) return this;
    // Slot 0 is sourceGrammar and slot 1 is sourceLocation, the same order reify and Factory use.
    assert annos.length == 2;
    // Builds a copy that shares the five child values as stored, without forcing them. A null
    // entry keeps the current annotation: with annos = {null, loc}, the copy keeps this node's
    // sourceGrammar and takes loc as its sourceLocation.
    return new PinstPatternConstraintDcl(this.child_fntc, this.child_ty, this.child_oc, this.child_tvs, this.child_scrutineeTrans, annos[0] != null ? annos[0] : this.anno_silver_compiler_definition_env_sourceGrammar, annos[1] != null ? annos[1] : this.anno_silver_compiler_definition_env_sourceLocation);
  }
  @Override
  public String getNameOfChild(final int index) {
    // Maps a child index to its name, matching childNames; any index outside 0..4 yields null
    // rather than an exception.
    switch (index) {
    case (int) 0: return "fntc";
    case (int) 1: return "ty";
    case (int) 2: return "oc";
    case (int) 3: return "tvs";
    case (int) 4: return "scrutineeTrans";
    default: return null;
    }
  }
  @Override
  public boolean isChildDecorable(final int index) {
    // Only ty (1) and oc (2) are decorable, consistent with childTypes and with the rows the
    // static block allocates; the other children are used as plain values.
    switch (index) {
    case (int) 0: return false;
    case (int) 1: return true;
    case (int) 2: return true;
    case (int) 3: return false;
    case (int) 4: return false;
    default: return false;
    }
  }
  @Override
  public Object getChild(final int index) {
    // Returns forced child values through the caching getters, so calling this also replaces the
    // stored field with the demanded result.
    switch (index) {
    case (int) 0: return this.getChild_fntc();
    case (int) 1: return this.getChild_ty();
    case (int) 2: return this.getChild_oc();
    case (int) 3: return this.getChild_tvs();
    case (int) 4: return this.getChild_scrutineeTrans();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field without forcing it, which may be an unevaluated value or an already
    // cached result, depending on earlier getter calls.
    switch (index) {
    case (int) 0: return this.child_fntc;
    case (int) 1: return this.child_ty;
    case (int) 2: return this.child_oc;
    case (int) 3: return this.child_tvs;
    case (int) 4: return this.child_scrutineeTrans;
    default: return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    // Every index, valid or not, falls to the default branch, so this production reports no
    // decoration site for any child.
    switch (index) {
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    // Fixed at five, matching the index constants and the length checks in reify.
    return 5;
  }
  @Override
  public Lazy getSynthesized(final int index) {
    // Looks the equation up in the shared static table. The index must be inside NInstDclInfo's
    // synthesized-attribute range, and the result is null for attributes this production does not
    // define.
    return PinstPatternConstraintDcl.synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Indexes the shared per-local table of inherited equations; an out-of-range key throws
    // ArrayIndexOutOfBoundsException.
    return PinstPatternConstraintDcl.localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // Returns the shared row for the given child. For keys 0, 3 and 4 the row is null, because
    // only ty and oc were given rows.
    return PinstPatternConstraintDcl.childInheritedAttributes[key];
  }
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PinstPatternConstraintDcl(this.child_fntc, context.childUndecoratedLazy(PinstPatternConstraintDcl.i_ty), context.childUndecoratedLazy(PinstPatternConstraintDcl.i_oc), this.child_tvs, this.child_scrutineeTrans, this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:instPatternConstraintDcl erroneously claimed to forward");
  }
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    // Shares the static array sized by the inherited-attribute count of NInstDclInfo.
    return PinstPatternConstraintDcl.forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    // Looks up whether the local with this key stands for a forward, from the shared table; keys
    // must be below num_local_attrs.
    return PinstPatternConstraintDcl.localIsForward[key];
  }
  @Override
  public boolean isLocalDecorable(final int key) {
    // Reads the shared decorability flag for a local attribute; the flags start false and are only
    // ever read here by key.
    return PinstPatternConstraintDcl.localDecorable[key];
  }
  @Override
  public Lazy getLocal(final int key) {
    return PinstPatternConstraintDcl.localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key) {
    return PinstPatternConstraintDcl.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    // The same registry count that sized the per-local arrays, so it bounds every key accepted by
    // the local lookups above.
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    // Returns the stored name for a local attribute index; entries remain null unless something
    // else fills occurs_local.
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:modification:primitivepattern:instPatternConstraintDcl";
  }
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
  }
  /**
   * Installs every attribute equation into the static tables. Until it has run, getSynthesized and
   * getChildInheritedAttributes return null slots for this production, so it must be called before
   * any instance is decorated. It relies on the static block having allocated row i_oc.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is the fntc child returned as-is, with no decoration or copying, so its value is
    // whatever string the node was built with.
    PinstPatternConstraintDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(PinstPatternConstraintDcl.i_fntc);
      }
      @Override
      public final NLocation getSourceLocation() {
        // Source span of the fullName equation, used when reporting errors that come from
        // evaluating it.
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf((int) 386), Integer.valueOf((int) 2), Integer.valueOf((int) 386), Integer.valueOf((int) 22), Integer.valueOf((int) 13160), Integer.valueOf((int) 13180));
      }
    };
    // The context child is compared against the context child of the compared declaration.
    PinstPatternConstraintDcl.childInheritedAttributes[i_oc][silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context] = new Lazy() {
      // Gives the oc child, as its compareTo, the oc child of the declaration this node is being
      // compared with. It demands this node's inherited compareTo, treats it as a pattern
      // scrutinee and, once the scrutinee is found to be this production, returns that node's
      // decorated oc. If no match is found, it fails with an error instead of returning a value.
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
          @Override
          public final DecoratedNode eval() {
            // The inherited compareTo node is read lazily, so it is only demanded when the match
            // starts running below.
            final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              @Override
              public final DecoratedNode eval() {
                return (DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo);
              }
            });
            return (DecoratedNode)new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              @Override
              public final DecoratedNode eval() {
                // Failure path used when the scrutinee never turns out to be this production.
                // Forcing it calls Perror with a message that names the attribute, the child, the
                // production and a shown form of the compared value, so a mismatch stops
                // evaluation with a readable error.
                final Thunk<DecoratedNode> matchFail1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                  @Override
                  public final DecoratedNode eval() {
                    return (DecoratedNode)new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                      @Override
                      public final DecoratedNode eval() {
                        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return (DecoratedNode) Util.uncheckedCast(Perror.invoke(
                                new OriginContext(context.getNode(), null),
                                new StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern:Types.sv:387:2\n")));
                          }
                        });
                        return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            // Reuses matchExpr, so the compared node shown in the message is the
                            // same one the match inspected, not a new read of the inherited
                            // attribute.
                            final Thunk<DecoratedNode> value = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                              @Override
                              public final DecoratedNode eval() {
                                return matchExpr.eval();
                              }
                            });
                            return (DecoratedNode) Util.uncheckedCast(Perror.invoke(
                                new OriginContext(context.getNode(), null),
                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // The message is built by right-nested String appends. For a
                                    // non-matching node it reads "Destruct attribute compareTo
                                    // demanded on child oc of production ... when given value
                                    // <shown node> does not match."
                                    return new Isilver_core_Semigroup_String()
                                      .getMember_append()
                                      .invoke(new OriginContext(context.getNode(), null), new Object[]{
                                          new StringCatter("Destruct attribute "),
                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                              return new Isilver_core_Semigroup_String()
                                                .getMember_append()
                                                .invoke(new OriginContext(context.getNode(), null), new Object[]{
                                                    new StringCatter("compareTo"),
                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new Isilver_core_Semigroup_String()
                                                          .getMember_append()
                                                          .invoke(new OriginContext(context.getNode(), null), new Object[]{
                                                              new StringCatter(" demanded on child "),
                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                  return new Isilver_core_Semigroup_String()
                                                                    .getMember_append()
                                                                    .invoke(new OriginContext(context.getNode(), null), new Object[]{
                                                                        new StringCatter("oc"),
                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            return new Isilver_core_Semigroup_String()
                                                                              .getMember_append()
                                                                              .invoke(new OriginContext(context.getNode(), null), new Object[]{
                                                                                  new StringCatter(" of production "),
                                                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                    @Override
                                                                                    public final Object eval() {
                                                                                      return new Isilver_core_Semigroup_String()
                                                                                        .getMember_append()
                                                                                        .invoke(new OriginContext(context.getNode(), null), new Object[]{
                                                                                            new StringCatter("silver:compiler:modification:primitivepattern:instPatternConstraintDcl"),
                                                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                              @Override
                                                                                              public final Object eval() {
                                                                                                return new Isilver_core_Semigroup_String()
                                                                                                  .getMember_append()
                                                                                                  .invoke(new OriginContext(context.getNode(), null), new Object[]{
                                                                                                      new StringCatter(" when given value "),
                                                                                                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                        @Override
                                                                                                        public final Object eval() {
                                                                                                          return new Isilver_core_Semigroup_String()
                                                                                                            .getMember_append()
                                                                                                            .invoke(new OriginContext(context.getNode(), null), new Object[]{
                                                                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                  @Override
                                                                                                                  public final Object eval() {
                                                                                                                    // genericShow renders the compared node for the
                                                                                                                    // error text and is evaluated only if the failure
                                                                                                                    // path is actually forced.
                                                                                                                    return PgenericShow.invoke(new OriginContext(context.getNode(), null), value);
                                                                                                                  }
                                                                                                                }),
                                                                                                                new StringCatter(" does not match.")
                                                                                                            }, null);
                                                                                                        }
                                                                                                      })
                                                                                                  }, null);
                                                                                              }
                                                                                            })
                                                                                        }, null);
                                                                                    }
                                                                                  })
                                                                              }, null);
                                                                          }
                                                                        })
                                                                    }, null);
                                                                }
                                                              })
                                                          }, null);
                                                      }
                                                    })
                                                }, null);
                                            }
                                          })
                                      }, null);
                                  }
                                })));
                          }
                        }).eval();
                      }
                    }).eval();
                  }
                });
                // Start pattern match.
                return new PatternLazy<DecoratedNode, DecoratedNode>() {
                  // Runs the match against the compared node, stepping through its forwards. Each
                  // pass tests the current node, and the loop ends only by returning a match
                  // result or the failure value.
                  @Override
                  public final DecoratedNode eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      // The production check looks at the node under the decoration, while child
                      // access goes through the decorated scrutinee so that the compared node's
                      // own decoration is kept.
                      final Node scrutineeNode = scrutinee.getNode();
                      // A match needs the exact production class. Any other InstDclInfo production
                      // fails this test even if it forwards to an equivalent declaration, and is
                      // handled by the forwarding step below.
                      if (scrutineeNode instanceof PinstPatternConstraintDcl) {
                        new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                          @Override
                          public final StringCatter eval() {
                            return (StringCatter) scrutinee.childAsIs(PinstPatternConstraintDcl.i_fntc);
                          }
                        });
                        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(PinstPatternConstraintDcl.i_ty);
                          }
                        });
                        // The decorated oc of the compared node. It is demanded only when the
                        // result is evaluated, so the compared node's context is decorated as late
                        // as possible.
                        final Thunk<DecoratedNode> oc = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(PinstPatternConstraintDcl.i_oc);
                          }
                        });
                        new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            return (ConsCell) scrutinee.childAsIs(PinstPatternConstraintDcl.i_tvs);
                          }
                        });
                        new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                          @Override
                          public final StringCatter eval() {
                            return (StringCatter) scrutinee.childAsIs(PinstPatternConstraintDcl.i_scrutineeTrans);
                          }
                        });
                        // The nested matchFail thunks each just delegate to the one before, all
                        // the way back to matchFail1. The result comes from the innermost thunk,
                        // which evaluates the compared node's oc and returns it.
                        return (DecoratedNode)new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            final Thunk<DecoratedNode> matchFail2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                              @Override
                              public final DecoratedNode eval() {
                                return matchFail1.eval();
                              }
                            });
                            return (DecoratedNode)new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                              @Override
                              public final DecoratedNode eval() {
                                final Thunk<DecoratedNode> matchFail3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                  @Override
                                  public final DecoratedNode eval() {
                                    return matchFail2.eval();
                                  }
                                });
                                return (DecoratedNode)new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                  @Override
                                  public final DecoratedNode eval() {
                                    final Thunk<DecoratedNode> matchFail4 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                      @Override
                                      public final DecoratedNode eval() {
                                        return matchFail3.eval();
                                      }
                                    });
                                    return (DecoratedNode)new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                      @Override
                                      public final DecoratedNode eval() {
                                        final Thunk<DecoratedNode> matchFail5 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                          @Override
                                          public final DecoratedNode eval() {
                                            return matchFail4.eval();
                                          }
                                        });
                                        return (DecoratedNode)new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                          @Override
                                          public final DecoratedNode eval() {
                                            new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                              @Override
                                              public final DecoratedNode eval() {
                                                return matchFail5.eval();
                                              }
                                            });
                                            return (DecoratedNode)new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                              @Override
                                              public final DecoratedNode eval() {
                                                final Thunk<DecoratedNode> ocValue = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                  @Override
                                                  public final DecoratedNode eval() {
                                                    return oc.eval();
                                                  }
                                                });
                                                // Result of a successful match: the compared
                                                // declaration's oc, decorated as that declaration's
                                                // child, which the oc child of this node then
                                                // receives as its compareTo.
                                                return ocValue.eval();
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
                      // When the current node is not this production and has no forward, nothing
                      // further can match, so the failure path is forced and the match ends with
                      // the error.
                      if (!scrutineeIter.getNode().hasForward()) {
                        return matchFail1.eval();
                      }
                      // Moves to the forwarded tree and retries. For example, if the compared node
                      // belongs to another production that forwards to this one, the first pass
                      // fails the class test and the second pass matches.
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(context, matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
      @Override
      public final NLocation getSourceLocation() {
        // Source span of the compareTo equation for the oc child, used for error reporting.
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf((int) 387), Integer.valueOf((int) 2), Integer.valueOf((int) 387), Integer.valueOf((int) 31), Integer.valueOf((int) 13183), Integer.valueOf((int) 13212));
      }
    };
    // isEqual holds when the inherited compareTo node, after following forwards, is this same
    // production and all five children are equal to the matching children of that node. If the
    // match finds a different production that does not forward, the result is false, not an error.
    PinstPatternConstraintDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<>(new Thunk.Evaluable<Boolean>() {
          @Override
          public final Boolean eval() {
            // The comparison target is the same inherited compareTo attribute that the oc equation
            // reads, so both look at one compared declaration.
            final Thunk<DecoratedNode> matchExpr2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              @Override
              public final DecoratedNode eval() {
                return (DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo);
              }
            });
            return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
              @Override
              public final Boolean eval() {
                // Failure value for isEqual is plain false. A node of another production is
                // unequal here, unlike in the compareTo equation, where a mismatch raises an
                // error.
                final Thunk<Boolean> matchFail6 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                  @Override
                  public final Boolean eval() {
                    return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      @Override
                      public final Boolean eval() {
                        new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          @Override
                          public final Boolean eval() {
                            return (Boolean) Util.uncheckedCast(Perror.invoke(
                                new OriginContext(context.getNode(), null),
                                new StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern:Types.sv:387:2\n")));
                          }
                        });
                        return  false;
                      }
                    }).eval();
                  }
                });
                // Start pattern match.
                return new PatternLazy<DecoratedNode, Boolean>() {
                  @Override
                  public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      // Same exact-class test as in the compareTo match, and it runs after each
                      // forwarding step in the same way.
                      if (scrutineeNode instanceof PinstPatternConstraintDcl) {
                        // Lazy bindings for each child of the compared node. ty and oc are taken
                        // decorated, the strings and the list as-is, and none is demanded until
                        // the comparison below needs it.
                        final Thunk<StringCatter> pvFntc2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                          @Override
                          public final StringCatter eval() {
                            return (StringCatter) scrutinee.childAsIs(PinstPatternConstraintDcl.i_fntc);
                          }
                        });
                        final Thunk<DecoratedNode> pvTy2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(PinstPatternConstraintDcl.i_ty);
                          }
                        });
                        final Thunk<DecoratedNode> pvOc2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(PinstPatternConstraintDcl.i_oc);
                          }
                        });
                        final Thunk<ConsCell> pvTvs2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            return (ConsCell) scrutinee.childAsIs(PinstPatternConstraintDcl.i_tvs);
                          }
                        });
                        final Thunk<StringCatter> pvScrutineeTrans2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                          @Override
                          public final StringCatter eval() {
                            return (StringCatter) scrutinee.childAsIs(PinstPatternConstraintDcl.i_scrutineeTrans);
                          }
                        });
                        // The matchFail7 to matchFail10 chain only delegates back to matchFail6.
                        // The result is the conjunction computed in the innermost thunk.
                        return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          @Override
                          public final Boolean eval() {
                            final Thunk<Boolean> matchFail7 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              @Override
                              public final Boolean eval() {
                                return matchFail6.eval();
                              }
                            });
                            return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              @Override
                              public final Boolean eval() {
                                final Thunk<Boolean> matchFail8 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                  @Override
                                  public final Boolean eval() {
                                    return matchFail7.eval();
                                  }
                                });
                                return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                  @Override
                                  public final Boolean eval() {
                                    final Thunk<Boolean> matchFail9 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                      @Override
                                      public final Boolean eval() {
                                        return matchFail8.eval();
                                      }
                                    });
                                    return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                      @Override
                                      public final Boolean eval() {
                                        final Thunk<Boolean> matchFail10 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                          @Override
                                          public final Boolean eval() {
                                            return matchFail9.eval();
                                          }
                                        });
                                        return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                          @Override
                                          public final Boolean eval() {
                                            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                              @Override
                                              public final Boolean eval() {
                                                return matchFail10.eval();
                                              }
                                            });
                                            return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                              @Override
                                              public final Boolean eval() {
                                                final Thunk<StringCatter> scrutineeTrans2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                  @Override
                                                  public final StringCatter eval() {
                                                    return pvScrutineeTrans2.eval();
                                                  }
                                                });
                                                return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                  @Override
                                                  public final Boolean eval() {
                                                    final Thunk<ConsCell> tvs2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                      @Override
                                                      public final ConsCell eval() {
                                                        return pvTvs2.eval();
                                                      }
                                                    });
                                                    return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                      @Override
                                                      public final Boolean eval() {
                                                        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                          @Override
                                                          public final DecoratedNode eval() {
                                                            return pvOc2.eval();
                                                          }
                                                        });
                                                        return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                          @Override
                                                          public final Boolean eval() {
                                                            final Thunk<DecoratedNode> ty2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                              @Override
                                                              public final DecoratedNode eval() {
                                                                return pvTy2.eval();
                                                              }
                                                            });
                                                            return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                              @Override
                                                              public final Boolean eval() {
                                                                final Thunk<StringCatter> fntc2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                                  @Override
                                                                  public final StringCatter eval() {
                                                                    return pvFntc2.eval();
                                                                  }
                                                                });
                                                                // Java's && short-circuits from left to right: fntc,
                                                                // ty, oc, tvs, scrutineeTrans. For example, two
                                                                // nodes whose fntc strings differ return false
                                                                // without decorating or comparing either type or
                                                                // context. Equal names but different scrutineeTrans
                                                                // values return false only after the first four
                                                                // checks pass.
                                                                return  (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(
                                                                    new OriginContext(context.getNode(), null),
                                                                  new Object[]{context.childAsIsLazy(PinstPatternConstraintDcl.i_fntc), fntc2}, null) &&
                                                                  (Boolean) new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(
                                                                      new OriginContext(context.getNode(), null),
                                                                      new Object[]{
                                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              // Both types are passed through new, which turns
                                                                              // their decorated forms back into plain terms, and
                                                                              // are then compared with the Type equality instance,
                                                                              // not as decorated nodes.
                                                                              return Util.uncheckedCast(Pnew.invoke(
                                                                                  new OriginContext(context.getNode(), null),
                                                                                  context.childDecoratedLazy(PinstPatternConstraintDcl.i_ty)));
                                                                            }
                                                                          }),
                                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              return Util.uncheckedCast(Pnew.invoke(
                                                                                  new OriginContext(context.getNode(), null),
                                                                                  ty2));
                                                                            }
                                                                          })
                                                                      }, null) &&
                                                                  (Boolean) context.childDecorated(PinstPatternConstraintDcl.i_oc).synthesized
                                                                      (silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context) &&
                                                                  (Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_List_a0(
                                                                  new Isilver_core_Eq_silver_compiler_definition_type_TyVar()).getMember_eq())).invoke(
                                                                          new OriginContext(context.getNode(), null),
                                                                          new Object[]{
                                                                              context.childAsIsLazy(PinstPatternConstraintDcl.i_tvs),
                                                                              tvs2
                                                                          }, null) &&
                                                                  (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(
                                                                      new OriginContext(context.getNode(), null),
                                                                      new Object[]{
                                                                          context.childAsIsLazy(PinstPatternConstraintDcl.i_scrutineeTrans),
                                                                          scrutineeTrans2
                                                                      }, null);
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
                        }).eval();
                      }
                      // As in the compareTo match, reaching a node that does not forward ends the
                      // search, here returning false.
                      if (!scrutineeIter.getNode().hasForward()) {
                        return matchFail6.eval();
                      }
                      // Follows the compared node's forward and tests again.
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(context, matchExpr2.eval());
              }
            }).eval();
          }
        }).eval();
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf((int) 387), Integer.valueOf((int) 2), Integer.valueOf((int) 387), Integer.valueOf((int) 31), Integer.valueOf((int) 13183), Integer.valueOf((int) 13212));
      }
    };
    // typeScheme wraps the ty child in a monoType node. The type is passed through
    // Thunk.transformUndecorate, so the scheme holds the undecorated type, delivered lazily, not
    // this node's decorated child.
    PinstPatternConstraintDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The construction origin points at this node, and the monoType is built with its
        // uniqueness flag set to false.
        return new PmonoType(
            new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
            false,
            Thunk.transformUndecorate(
                context.childDecoratedLazy(PinstPatternConstraintDcl.i_ty), new OriginContext(context.getNode(), null)));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf((int) 388), Integer.valueOf((int) 2), Integer.valueOf((int) 388), Integer.valueOf((int) 33), Integer.valueOf((int) 13215), Integer.valueOf((int) 13246));
      }
    };
    // Gives the oc child the tvs list as its boundVariables, passed as-is without forcing its
    // elements.
    PinstPatternConstraintDcl.childInheritedAttributes[i_oc][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(PinstPatternConstraintDcl.i_tvs);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf((int) 390), Integer.valueOf((int) 2), Integer.valueOf((int) 390), Integer.valueOf((int) 26), Integer.valueOf((int) 13250), Integer.valueOf((int) 13274));
      }
    };
    // The translated context is the scrutinee translation followed by the context's member name.
    PinstPatternConstraintDcl.synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      // Joins three strings: the scrutineeTrans child, a dot and the oc child's
      // transContextMemberName. For example, a scrutineeTrans of "s" with a member name "m" gives
      // "s.m". Demanding this decorates oc.
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter((StringCatter) context.childAsIs(PinstPatternConstraintDcl.i_scrutineeTrans),
            new StringCatter(new StringCatter("."),
            (StringCatter) context.childDecorated(PinstPatternConstraintDcl.i_oc)
            .synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context)));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf((int) 391), Integer.valueOf((int) 2), Integer.valueOf((int) 391), Integer.valueOf((int) 71), Integer.valueOf((int) 13277), Integer.valueOf((int) 13346));
      }
    };
  }
  /**
   * Reflection support for this production: it checks an AST description against the expected
   * shape and builds a node from it, or builds one directly from arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PinstPatternConstraintDcl> {
    @Override
    public PinstPatternConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and annotation ASTs must pair up one to one; this is checked only when assertions
      // are enabled.
      assert annotationNames.length == annotationASTs.length;
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
      // The requested result type must unify with InstDclInfo. Otherwise reify throws SilverError
      // naming both types, before any child is reified.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:instPatternConstraintDcl AST.");
      // Exactly five child ASTs are required; any other count throws before reification, so
      // childASTs is never indexed out of range below.
      if (childASTs.length != 5)
        throw new SilverError("Production silver:compiler:modification:primitivepattern:instPatternConstraintDcl expected " + 5 + " child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Annotation names must equal the expected pair exactly and in this order. A missing, extra
      // or reordered annotation is rejected with a message listing the expected and the received
      // names.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:modification:primitivepattern:instPatternConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_fntc = null;
      try {
        // Each child is reified against its declared type: a String here, then Type, Context, a
        // list of TyVar and another String. A failure is wrapped in ChildReifyTraceException with
        // the production name, the child name, the child count and the child index, so the failing
        // child can be found.
        c_fntc = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_fntc]);
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:instPatternConstraintDcl", "fntc", 5, i_fntc, e); }
      Object c_ty = null;
      try {
        // Reified as the Type nonterminal, which is later decorated as child 1.
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[i_ty]);
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:instPatternConstraintDcl", "ty", 5, i_ty, e); }
      Object c_oc = null;
      try {
        c_oc = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[i_oc]);
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:instPatternConstraintDcl", "oc", 5, i_oc, e); }
      Object c_tvs = null;
      try {
        // The list type is built as the list constructor applied to TyVar, matching the element
        // type the tvs child expects.
        c_tvs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[i_tvs]);
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:instPatternConstraintDcl", "tvs", 5, i_tvs, e); }
      Object c_scrutineeTrans = null;
      try {
        c_scrutineeTrans = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_scrutineeTrans]);
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:instPatternConstraintDcl", "scrutineeTrans", 5, i_scrutineeTrans, e); }
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      try {
        // Annotation failures are wrapped in AnnotationReifyTraceException, which names the
        // annotation instead of a child index.
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
      } catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:instPatternConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e); }
      Object a_silver_compiler_definition_env_sourceLocation = null;
      try {
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
      } catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:instPatternConstraintDcl", "silver:compiler:definition:env:sourceLocation", e); }
      // Builds through the shortest constructor, so reified nodes have a null origin and are not
      // unique invocations.
      return new PinstPatternConstraintDcl(c_fntc, c_ty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public PinstPatternConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter;
      counter = 0;
      Object c_fntc = children[counter];
      counter++;
      Object c_ty = children[counter];
      counter++;
      Object c_oc = children[counter];
      counter++;
      Object c_tvs = children[counter];
      counter++;
      Object c_scrutineeTrans = children[counter];
      counter++;
      // The counter is reset because annotations come from a separate array that starts at index
      // 0, sourceGrammar first.
      counter = 0;
      Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;
      return new PinstPatternConstraintDcl(c_fntc, c_ty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public String getName() {
      return "silver:compiler:modification:primitivepattern:instPatternConstraintDcl";
    }
    @Override
    public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
      return NInstDclInfo.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Readable signature: five children, then the two annotations after the semicolon, then the
      // InstDclInfo result.
      return "(silver:compiler:definition:env:InstDclInfo ::= String silver:compiler:definition:type:Type silver:compiler:definition:type:Context [silver:compiler:definition:type:TyVar] String; sourceGrammar::String sourceLocation::silver:core:Location)";
    }
    @Override
    public int getChildCount() {
      // Matches getNumberOfChildren and the five-child check in reify.
      return 5;
    }
    @Override
    public int getAnnoCount() {
      // The two annotations, sourceGrammar and sourceLocation.
      return 2;
    }
    public String[] getOccursInh() {
      return PinstPatternConstraintDcl.occurs_inh;
    }
    @Override
    public String[] getChildNames() {
      return PinstPatternConstraintDcl.childNames;
    }
    @Override
    public String[] getChildTypes() {
      return PinstPatternConstraintDcl.childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PinstPatternConstraintDcl.childInheritedAttributes;
    }
  }
  @Override
  public RTTIManager.Prodleton<PinstPatternConstraintDcl> getProdleton() {
    return prodleton;
  }
  /**
   * Builds nodes from positional arrays, used where the production is called as a function value.
   */
  public static final class Factory extends NodeFactory<NInstDclInfo> {
    public Factory() {}
    @Override
    public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PinstPatternConstraintDcl(false, children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // A curried type: a five-child function type that knows both annotation names, applied in
      // turn to String, Type, Context, a list of TyVar and String, then to the two annotation
      // types String and Location, and finally to the InstDclInfo result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:modification:primitivepattern:instPatternConstraintDcl";
    }
  }
}
