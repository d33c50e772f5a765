/*
 * Builds a Def from a single EnvItem child over ValueDclInfo, and supplies that Def's attribute
 * equations to the attribute-grammar runtime. Each instance holds only its lazily supplied child.
 * All equations live in static tables shared by every instance, and
 * initProductionAttributeDefinitions fills them. Inherited attributes for filtering, renaming,
 * prefixing and comparison are passed down to the child. The child's filter results, renamed and
 * prepended forms, and equality flow back up, and the undecorated child becomes a one-element
 * lexerClassList and valueList. Prodleton rebuilds nodes from reflected ASTs or raw child arrays,
 * and Factory lets the production be invoked as a function value.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.compiler.definition.env.CAfilterIncludeHiding;
import silver.compiler.definition.env.CAfilterIncludeOnly;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.NEnvItem;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PgenericShow;
import silver.core.Ploc;

/**
 * A non-forwarding production of Def: hasForward is false, and every attribute it defines is
 * computed directly from its one child.
 */
public final class PlxrClsDef extends NDef {
  /**
   * Slot of the only child; the equations below use it as the first index into
   * childInheritedAttributes.
   */
  public static final int i_d = 0;
  public static final String [] childNames = {"d"};
  /**
   * The child's declared type is recorded as null here; Prodleton.reify supplies the concrete
   * EnvItem<ValueDclInfo> type itself.
   */
  public static final String [] childTypes = {null};
  /**
   * The local attribute count comes from the grammar's Init class, and it sizes every per-local
   * table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lxrClsDef;
  public static final String [] occurs_local = new String [num_local_attrs];
  /**
   * Indexed by the synthesized-attribute indices that initProductionAttributeDefinitions writes
   * to; a slot with no equation stays null.
   */
  public static final Lazy [] synthesizedAttributes = new Lazy [num_syn_attrs];
  /**
   * One row per child; row i_d is allocated in the static block below, sized by EnvItem's
   * inherited-attribute count.
   */
  public static final Lazy [][] childInheritedAttributes = new Lazy [1][];
  public static final boolean [] localDecorable = new boolean [num_local_attrs];
  public static final Lazy [] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy [] localDecSites = new Lazy [num_local_attrs];
  public static final Lazy [][] localInheritedAttributes = new Lazy [num_local_attrs][];
  public static final Lazy [] forwardInheritedAttributes = new Lazy [num_inh_attrs];
  public static final boolean [] localIsForward = new boolean [num_local_attrs];
  /**
   * -1 marks that the child's inherited attributes are not tied to any context type variable.
   */
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int [num_local_attrs];

  static {
  // This row must be allocated before initProductionAttributeDefinitions stores equations at
  // childInheritedAttributes[i_d][...]. Without it those stores would throw a
  // NullPointerException.
  childInheritedAttributes[i_d]=new Lazy[NEnvItem.num_inh_attrs];
  }

  /**
   * Holds either an unevaluated thunk or the forced EnvItem; getChild_d replaces the thunk with
   * its value on first use.
   */
  private Object child_d;
/**
 * A single shared descriptor through which reflection and the runtime learn this production's
 * name, arity and type.
 */
public static final RTTIManager.Prodleton<PlxrClsDef> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PlxrClsDef> {
  /**
   * Rejects the AST unless resultType unifies with Def, there is exactly one child and there are
   * no annotations. It then reifies the child as EnvItem<ValueDclInfo>. A failure inside the child
   * is rethrown as ChildReifyTraceException naming child "d", so the error points at the offending
   * subtree.
   */
  @Override public final PlxrClsDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:Def");
    if(!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lxrClsDef AST.");
    }
    if(childASTs.length != 1) {
      throw new SilverError("Production silver:compiler:modification:copper:lxrClsDef expected 1 child(ren), but got " + childASTs.length + ".");
    }
    // An empty expected-name array, so any annotation at all makes Arrays.equals fail and raises
    // the error.
    final String[] expectedAnnotationNames = new String[] { };
    if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:compiler:modification:copper:lxrClsDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object d = null;
    try {
    d = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), childASTs[0]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:modification:copper:lxrClsDef", "d", 1, 0, e);
    }
    return new PlxrClsDef(d);
  }

  /**
   * Takes children[0] as the child. The annos argument is ignored because the production declares
   * no annotations.
   */
  @Override public final PlxrClsDef constructDirect(final Object[] children, final Object[] annos) {
    int counter = 0;
    final Object d = children[counter];
    counter++;
    counter = 0;
    return new PlxrClsDef(d);
  }
  @Override public String getName() { return "silver:compiler:modification:copper:lxrClsDef"; }
  @Override public RTTIManager.Nonterminalton<silver.compiler.definition.env.NDef> getNonterminalton() { return silver.compiler.definition.env.NDef.nonterminalton; }
  /**
   * Renders the signature in Silver's own notation: a Def built from one EnvItem parameterised by
   * ValueDclInfo.
   */
  @Override public String getTypeUnparse() { return "(silver:compiler:definition:env:Def ::= silver:compiler:definition:env:EnvItem<silver:compiler:definition:env:ValueDclInfo>)"; }
  @Override public int getChildCount() { return 1; }
  @Override public int getAnnoCount() { return 0; }
  public String[] getOccursInh() { return occurs_inh; }
  @Override public String[] getChildNames() { return childNames; }
  @Override public String[] getChildTypes() { return childTypes; }
  @Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
@Override public RTTIManager.Prodleton<PlxrClsDef> getProdleton() { return prodleton; }
  /**
   * The origin and isUniqueInvocation are passed on; the child is kept here.
   */
  public PlxrClsDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object _d) {
    super(origin, isUniqueInvocation);
    child_d = _d;
  }
  public PlxrClsDef(final NOriginInfo origin, final Object _d) {
    this(origin, false, _d);
  }
  public PlxrClsDef(final boolean isUniqueInvocation, final Object _d) {
    this(null, isUniqueInvocation, _d);
  }
  public PlxrClsDef(final Object _d) {
    this(null, _d);
  }
  /**
   * Forces the child and caches it, so later calls skip the thunk. A child that is not an NEnvItem
   * fails here with a ClassCastException.
   */
  public final silver.compiler.definition.env.NEnvItem getChild_d() {
    silver.compiler.definition.env.NEnvItem result = (silver.compiler.definition.env.NEnvItem) Util.demand(child_d);
    // Overwriting the field is what makes the forcing happen at most once per node.
    child_d = result;
    return result;
  }
  /**
   * With no annotations there is nothing to update. A null array returns this node unchanged;
   * otherwise a fresh node shares the same, possibly still lazy, child.
   */
  @Override public final PlxrClsDef updateAnnos(final Object[] annos) {
    assert !isUnique;
    if(annos == null) { return this; }
    assert annos.length == 0;
    return new PlxrClsDef(child_d);
  }
  /**
   * Only index i_d (0) names a child; any other index yields null.
   */
  @Override public String getNameOfChild(final int i) {
    switch(i) {
    case i_d: return "d";
    default: return null;
    }
  }
  /**
   * Child 0 is decorable, so the runtime may decorate it with the inherited equations in
   * childInheritedAttributes[i_d].
   */
  @Override public boolean isChildDecorable(final int i) {
    switch(i) {
    case i_d: return true;
    default: return false;
    }
  }
  /**
   * Forces the child through getChild_d, while getChildLazy below hands back whatever is stored
   * without forcing it.
   */
  @Override public Object getChild(final int i) {
    switch(i) {
    case i_d: return getChild_d();
    default: return null;
    }
  }
  @Override public Object getChildLazy(final int i) {
    switch(i) {
    case i_d: return child_d;
    default: return null;
    }
  }
  /**
   * No index has a decoration site, so the child is decorated by the runtime's default path.
   */
  @Override public Lazy getChildDecSite(final int i) {
    switch(i) {
    default: return null;
    }
  }
  @Override public final int getNumberOfChildren() { return 1; }
  /**
   * Indexes the shared static table directly, so an index outside its bounds throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
  @Override public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  @Override public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * Rebuilds an undecorated copy from the context's lazy undecorated child. Origin and uniqueness
   * fall back to the defaults.
   */
  @Override public Node evalUndecorate(final DecoratedNode context) {
    return new PlxrClsDef(context.childUndecoratedLazy(i_d));
  }
  @Override public boolean hasForward() { return false; }
  /**
   * Reached only if a caller ignores hasForward() == false.
   */
  @Override public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:compiler:modification:copper:lxrClsDef erroneously claimed to forward"); }
  @Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  @Override public boolean getLocalIsForward(int key) { return localIsForward[key]; }
  @Override public boolean isLocalDecorable(int key) { return localDecorable[key]; }
  @Override public Lazy getLocal(int key) { return localAttributes[key]; }
  @Override public Lazy getLocalDecSite(int key) { return localDecSites[key]; }
  @Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override public final String getNameOfLocalAttr(int i) { return occurs_local[i]; }
  @Override public String getName() { return "silver:compiler:modification:copper:lxrClsDef"; }
  @Override
  public final TypeRep getType() {
    // A new Def type representation is built on each call; nothing is cached.
    return new BaseTypeRep("silver:compiler:definition:env:Def");
  }

  /**
   * Registers every attribute equation of this production in the static tables. It writes into the
   * row allocated by the static block, and it must run before any attribute of a PlxrClsDef is
   * demanded, or the lookups find null slots.
   */
  static void initProductionAttributeDefinitions() {

// filterItems is copied unchanged from the parent Def to the child EnvItem.
childInheritedAttributes[i_d][silver.compiler.definition.env.Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.env.Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def);
      }
      // Reports the grammar source location recorded for this equation, used when reporting errors
      // from it.
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/Env.sv"), Integer.valueOf(29), Integer.valueOf(2), Integer.valueOf(29), Integer.valueOf(122), Integer.valueOf(569), Integer.valueOf(689)); }
    } /*end childInheritedAttributes[silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem]*/;

// The collection object is created only if no other contribution created it first. This production
// then sets its base value, rather than appending, to whatever the child synthesizes for
// filterIncludeOnly.
if(synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def] == null) { synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def] = new CAfilterIncludeOnly(silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def); }
((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
// The child is decorated with the inherited equations registered above, so the filter it computes
// sees the parent's filterItems.
return context.childDecorated(i_d).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem);
      }
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/Env.sv"), Integer.valueOf(29), Integer.valueOf(2), Integer.valueOf(29), Integer.valueOf(122), Integer.valueOf(569), Integer.valueOf(689)); }
    } /*end synthesizedAttributes[silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def]*/);




// Same pattern as filterIncludeOnly: create the CAfilterIncludeHiding collection if absent, then
// set its base to the child's filterIncludeHiding.
if(synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def] == null) { synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def] = new CAfilterIncludeHiding(silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def); }
((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
return context.childDecorated(i_d).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem);
      }
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/Env.sv"), Integer.valueOf(29), Integer.valueOf(2), Integer.valueOf(29), Integer.valueOf(122), Integer.valueOf(569), Integer.valueOf(689)); }
    } /*end synthesizedAttributes[silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def]*/);

// withRenames is handed straight to the child, which computes the renamed form used by the renamed
// equation below.
childInheritedAttributes[i_d][silver.compiler.definition.env.Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.env.Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def);
      }
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/Env.sv"), Integer.valueOf(29), Integer.valueOf(2), Integer.valueOf(29), Integer.valueOf(122), Integer.valueOf(569), Integer.valueOf(689)); }
    } /*end childInheritedAttributes[silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_EnvItem]*/;
// renamed rebuilds this production around the child's renamed EnvItem. The child's value stays
// lazy until the new node's getChild_d forces it.
synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
return new silver.compiler.modification.copper.PlxrClsDef(false, context.childDecoratedSynthesizedLazy(i_d, silver.compiler.definition.env.Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_EnvItem));
      }
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/Env.sv"), Integer.valueOf(29), Integer.valueOf(2), Integer.valueOf(29), Integer.valueOf(122), Integer.valueOf(569), Integer.valueOf(689)); }
    } /*end synthesizedAttributes[silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def]*/;

// pfx is passed down unchanged so the child can compute its prepended form.
childInheritedAttributes[i_d][silver.compiler.definition.env.Init.silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.env.Init.silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_Def);
      }
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/Env.sv"), Integer.valueOf(29), Integer.valueOf(2), Integer.valueOf(29), Integer.valueOf(122), Integer.valueOf(569), Integer.valueOf(689)); }
    } /*end childInheritedAttributes[silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_EnvItem]*/;
// Mirrors renamed: a new non-unique PlxrClsDef wrapping the child's prepended result, read lazily.
synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
return new silver.compiler.modification.copper.PlxrClsDef(false, context.childDecoratedSynthesizedLazy(i_d, silver.compiler.definition.env.Init.silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_EnvItem));
      }
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/Env.sv"), Integer.valueOf(29), Integer.valueOf(2), Integer.valueOf(29), Integer.valueOf(122), Integer.valueOf(569), Integer.valueOf(689)); }
    } /*end synthesizedAttributes[silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def]*/;

// Gives the child, as its compareTo, the child of the Def this node is compared against. Example:
// comparing lxrClsDef(a) with lxrClsDef(b) decorates a with compareTo = b. Equality of the two
// Defs then reduces to equality of a and b in the isEqual equation below.
childInheritedAttributes[i_d][silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // Destructs the compared Def and hands its child to this child's compareTo
return new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
        @Override
        public final DecoratedNode eval() {
          // The other Def to compare against, read from the parent's compareTo only when the match
          // forces it.
          final Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
            @Override
            public final DecoratedNode eval() {
              return (DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_Def);
            }
          });
          return (DecoratedNode) new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
            @Override
            public final DecoratedNode eval() {
              // Builds and raises the mismatch error. It is forced only when the compared Def
              // neither is nor forwards to a PlxrClsDef.
              final Thunk<DecoratedNode> matchFail = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                @Override
                public final DecoratedNode eval() {
                  return (DecoratedNode) new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                    @Override
                    public final DecoratedNode eval() {
                      new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                        @Override
                        public final DecoratedNode eval() {
                          return (DecoratedNode) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:copper:Env.sv:29:2\n")));
                        }
                      });
                      return (DecoratedNode) new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                        @Override
                        public final DecoratedNode eval() {
                          // The compared Def, kept lazy so it is shown only when the error message
                          // is actually built.
                          final Thunk<DecoratedNode> givenValue = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                            @Override
                            public final DecoratedNode eval() {
                              return (DecoratedNode) matchExpr.eval();
                            }
                          });
                          // Assembles, by nested string appends, the message "Destruct attribute
                          // compareTo demanded on child d of production
                          // silver:compiler:modification:copper:lxrClsDef when given value <shown
                          // value> does not match." It then raises it through error.
                          return (DecoratedNode) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Destruct attribute "), new Thunk<>(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("compareTo"), new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" demanded on child "), new Thunk<>(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("d"), new Thunk<>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" of production "), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("silver:compiler:modification:copper:lxrClsDef"), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" when given value "), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                              return PgenericShow.invoke(new OriginContext(context.getNode(), null), givenValue);
                                                            }
                                                          }), new StringCatter(" does not match.")}, null);
                                                        }
                                                      })}, null);
                                                    }
                                                  })}, null);
                                                }
                                              })}, null);
                                            }
                                          })}, null);
                                        }
                                      })}, null);
                                    }
                                  })}, null);
                                }
                              })}, null);
                            }
                          })));
                        }
                      }).eval();
                    }
                  }).eval();
                }
              });
              // Walks from the compared Def along its forward chain until it finds a PlxrClsDef or
              // reaches a node with no forward.
              return new PatternLazy<DecoratedNode, DecoratedNode>() {
                @Override
                public final DecoratedNode eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    // A match binds the scrutinee's decorated child 0, which is the value handed
                    // to this node's child as compareTo.
                    if (scrutineeNode instanceof PlxrClsDef) {
                      final Thunk<DecoratedNode> patternChild = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                        @Override
                        public final DecoratedNode eval() {
                          return scrutinee.childDecorated(0);
                        }
                      });
                      return (DecoratedNode) new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                        @Override
                        public final DecoratedNode eval() {
                          new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                            @Override
                            public final DecoratedNode eval() {
                              return (DecoratedNode) matchFail.eval();
                            }
                          });
                          return (DecoratedNode) new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                            @Override
                            public final DecoratedNode eval() {
                              final Thunk<DecoratedNode> boundChild = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                @Override
                                public final DecoratedNode eval() {
                                  return (DecoratedNode) patternChild.eval();
                                }
                              });
                              return boundChild.eval();
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                    // Not this production: retry on the forward, or fail when there is none
                    if (!scrutineeIter.getNode().hasForward()) {
                      // Raises the mismatch error built in matchFail, so a compareTo value of
                      // another production fails loudly here rather than returning a wrong child.
                      return (DecoratedNode) matchFail.eval();
                    }
                    // Each pass moves one step along the forward chain. Example: if X forwards to
                    // Y and Y is a PlxrClsDef, the first pass fails the instanceof test, steps to
                    // Y, and the second pass returns Y's child.
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, (DecoratedNode) matchExpr.eval());
            }
          }).eval();
        }
      }).eval();
      }
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/Env.sv"), Integer.valueOf(29), Integer.valueOf(2), Integer.valueOf(29), Integer.valueOf(122), Integer.valueOf(569), Integer.valueOf(689)); }
    } /*end childInheritedAttributes[silver_core_compareTo__ON__silver_compiler_definition_env_EnvItem]*/;
// True exactly when the compared Def reaches a PlxrClsDef through its forward chain and this
// node's child reports isEqual. The child reads its comparison partner from the compareTo equation
// registered just above.
synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_Def] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
return new Thunk<>(new Thunk.Evaluable<Boolean>() {
        @Override
        public final Boolean eval() {
          // The same compared Def that the child's compareTo equation destructures, so both
          // equations inspect one value.
          final Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
            @Override
            public final DecoratedNode eval() {
              return (DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_Def);
            }
          });
          return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
            @Override
            public final Boolean eval() {
              final Thunk<Boolean> matchFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
                @Override
                public final Boolean eval() {
                  return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                    @Override
                    public final Boolean eval() {
                      new Thunk<>(new Thunk.Evaluable<Boolean>() {
                        @Override
                        public final Boolean eval() {
                          return (Boolean) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:copper:Env.sv:29:2\n")));
                        }
                      });
                      // A compared Def that neither is nor forwards to a PlxrClsDef yields false,
                      // so different Def productions compare unequal.
                      return false;
                    }
                  }).eval();
                }
              });
              // The same forward-following loop as in compareTo, here producing a Boolean.
              return new PatternLazy<DecoratedNode, Boolean>() {
                @Override
                public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PlxrClsDef) {
                      final Thunk<DecoratedNode> otherChild = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                        @Override
                        public final DecoratedNode eval() {
                          return scrutinee.childDecorated(0);
                        }
                      });
                      return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                        @Override
                        public final Boolean eval() {
                          new Thunk<>(new Thunk.Evaluable<Boolean>() {
                            @Override
                            public final Boolean eval() {
                              return (Boolean) matchFail.eval();
                            }
                          });
                          return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                            @Override
                            public final Boolean eval() {
                              new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                                @Override
                                public final DecoratedNode eval() {
                                  return (DecoratedNode) otherChild.eval();
                                }
                              });
                              // The result is taken from this node's own child. That child already
                              // holds the other node's child as its compareTo, so the other side
                              // is not consulted again here.
                              return ((Boolean) context.childDecorated(i_d).synthesized(silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_EnvItem)).booleanValue();
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                    // Not this production: retry on the forward, or fail when there is none
                    if (!scrutineeIter.getNode().hasForward()) {
                      return (Boolean) matchFail.eval();
                    }
                    // Steps to the forward and retries; a chain ending without a PlxrClsDef falls
                    // to matchFail and so to false.
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, (DecoratedNode) matchExpr.eval());
            }
          }).eval();
        }
      }).eval();
      }
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/Env.sv"), Integer.valueOf(29), Integer.valueOf(2), Integer.valueOf(29), Integer.valueOf(122), Integer.valueOf(569), Integer.valueOf(689)); }
    } /*end synthesizedAttributes[silver_core_isEqual__ON__silver_compiler_definition_env_Def]*/;
// lexerClassList is a one-element list holding the child after undecoration. transformUndecorate
// keeps it lazy until the list element is read.
synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_lexerClassList__ON__silver_compiler_definition_env_Def] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
return new ConsCell(Thunk.transformUndecorate(context.childDecoratedLazy(i_d)), ConsCell.nil);
      }
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/Env.sv"), Integer.valueOf(30), Integer.valueOf(2), Integer.valueOf(30), Integer.valueOf(28), Integer.valueOf(692), Integer.valueOf(718)); }
    } /*end synthesizedAttributes[silver_compiler_modification_copper_lexerClassList__ON__silver_compiler_definition_env_Def]*/;
// valueList is built the same way as lexerClassList: a one-element list of the lazily undecorated
// child.
synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
return new ConsCell(Thunk.transformUndecorate(context.childDecoratedLazy(i_d)), ConsCell.nil);
      }
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/modification/copper/Env.sv"), Integer.valueOf(31), Integer.valueOf(2), Integer.valueOf(31), Integer.valueOf(23), Integer.valueOf(721), Integer.valueOf(742)); }
    } /*end synthesizedAttributes[silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def]*/;

}

/**
 * A shared function value through which the production can be passed around and applied.
 */
public static final NodeFactory<NDef> factory = new Factory();

public static final class Factory extends NodeFactory<NDef> {
  @Override
  public final AppTypeRep getType() {
    // The type is a function taking one EnvItem<ValueDclInfo> and returning Def.
    // FunctionTypeRep(1, no names) gives one positional parameter and no named annotations.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"))), new BaseTypeRep("silver:compiler:definition:env:Def"));
  }

  @Override
  public final String toString() { return "silver:compiler:modification:copper:lxrClsDef"; }

  @Override
  public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Uses children[0] as the child and builds a non-unique node. The origin context and
    // annotations are not used, so the node starts with a null origin.
    return new PlxrClsDef(false, children[0]);
  }

}
}
