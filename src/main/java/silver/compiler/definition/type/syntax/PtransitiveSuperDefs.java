/*
 * Computes the list of definitions a type-class instance gives through its superclasses, following
 * the superclass chain transitively. The static invoke builds a node from the four children,
 * decorates it, and reads local attributes for the class declarations found, a single declaration,
 * and the super-instance declarations. When a declaration exists and its full name is not yet in
 * seenClasses, the result joins two lists: definitions from each superclass context of the
 * declaration, and the results of recursive calls over the super-instance declarations. Each
 * recursive call adds the current class name to seenClasses, so a class already on that list
 * yields an empty list and the recursion stops there.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.AsourceLocation;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.NInstDclInfo;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Pcontains;
import silver.core.PflatMap;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;

public final class PtransitiveSuperDefs extends common.FunctionNode {
  /**
   * Child slot indices shared by the accessors below, by getChild/getChildLazy, and by the
   * childAsIsLazy/childDecoratedLazy calls and invokePartial inside invoke.
   */
  public static final int i_env = 0;
  public static final int i_ty = 1;
  public static final int i_seenClasses = 2;
  public static final int i_instDcl = 3;
  /**
   * The arrays below are all sized by this count of local attributes and indexed by the local
   * attribute indices that invoke reads.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  /**
   * Inherited-attribute slots are allocated only for ty (1) and instDcl (3), the two children
   * isChildDecorable reports as decorable; the entries for env and seenClasses stay null.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];static {childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.env.NInstDclInfo.num_inh_attrs
  ];
  }
  /**
   * -1 for each of the four children, so no child takes its inherited attributes from a context
   * type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever was passed in, possibly an unevaluated thunk, and its
   * getter replaces it with the forced value.
   */
  private Object child_env;
  private Object child_ty;
  private Object child_seenClasses;
  private Object child_instDcl;
  public PtransitiveSuperDefs(final Object c_env, final Object c_ty, final Object c_seenClasses, final Object c_instDcl) {
    super();
    this.child_env = c_env;
    this.child_ty = c_ty;
    this.child_seenClasses = c_seenClasses;
    this.child_instDcl = c_instDcl;
  }
  /**
   * Forces the env child and writes the value back, so later calls skip the thunk; the other three
   * getters follow the same pattern.
   */
  @SuppressWarnings("unchecked")
  public final NEnv getChild_env() {
    NEnv tmp = (silver.compiler.definition.env.NEnv) common.Util.demand(this.child_env);
    this.child_env = tmp;
    return tmp;
  }
  @SuppressWarnings("unchecked")
  public final NType getChild_ty() {
    NType tmp = (silver.compiler.definition.type.NType) common.Util.demand(this.child_ty);
    this.child_ty = tmp;
    return tmp;
  }
  @SuppressWarnings("unchecked")
  public final ConsCell getChild_seenClasses() {
    ConsCell tmp = (ConsCell) common.Util.demand(this.child_seenClasses);
    this.child_seenClasses = tmp;
    return tmp;
  }
  @SuppressWarnings("unchecked")
  public final NInstDclInfo getChild_instDcl() {
    NInstDclInfo tmp = (silver.compiler.definition.env.NInstDclInfo) common.Util.demand(this.child_instDcl);
    this.child_instDcl = tmp;
    return tmp;
  }
  /**
   * Maps a child index to its name; any index outside 0..3 gives null.
   */
  public final String getNameOfChild(final int i) {
    switch (i) {
    case i_env: return "env";
    case i_ty: return "ty";
    case i_seenClasses: return "seenClasses";
    case i_instDcl: return "instDcl";
    default: return null;
    }
  }
  /**
   * Only ty and instDcl are decorable; env and seenClasses are plain values, and an unknown index
   * counts as not decorable.
   */
  public final boolean isChildDecorable(final int i) {
    switch (i) {
    case i_env: return false;
    case i_ty: return true;
    case i_seenClasses: return false;
    case i_instDcl: return true;
    default: return false;
    }
  }
  public final Object getChild(final int i) {
    switch (i) {
    case i_env: return this.getChild_env();
    case i_ty: return this.getChild_ty();
    case i_seenClasses: return this.getChild_seenClasses();
    case i_instDcl: return this.getChild_instDcl();
    default: return null;
    }
  }
  /**
   * Unlike getChild, this returns the stored field without forcing it, so it can still be a thunk.
   */
  public final Object getChildLazy(final int i) {
    switch (i) {
    case i_env: return this.child_env;
    case i_ty: return this.child_ty;
    case i_seenClasses: return this.child_seenClasses;
    case i_instDcl: return this.child_instDcl;
    default: return null;
    }
  }
  /**
   * No index has a decoration site, so every call gives null.
   */
  public final common.Lazy getChildDecSite(final int i) {
    switch (i) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  public final common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  public final common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  public final boolean isLocalDecorable(final int i) {
    return localDecorable[i];
  }
  public final common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  public final common.Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public final String getName() {
    return "silver:compiler:definition:type:syntax:transitiveSuperDefs";
  }
  /**
   * Entry point used both by Factory and by the recursive partial application below; the node is
   * decorated once, and all thunks share that decorated result.
   */
  public static ConsCell invoke(final common.OriginContext context, final Object c_env, final Object c_ty, final Object c_seenClasses, final Object c_instDcl) {
    try {
      final DecoratedNode result = (new PtransitiveSuperDefs(c_env, c_ty, c_seenClasses, c_instDcl)).decorate(context);
      // The && short-circuits: when the dcls local is empty the result is nil without computing
      // the full name or searching seenClasses (child 2), and a full name already in seenClasses
      // also gives nil.
      return (!Pnull.invoke(context,
              result.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_414_8_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs)).booleanValue() && !Pcontains.invoke(context,
                  new Isilver_core_Eq_String(),
                  new Thunk(new common.Thunk.Evaluable() {
                    public final Object eval() {
                      // Full name of the single decorated dcl local, compared as a String against
                      // the seenClasses entries.
                      return result.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_415_8_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs)
                          .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo);
                    }
                  }), result.childAsIsLazy(2)).booleanValue()) 
             ? (ConsCell)((NodeFactory)Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(context, 
                    new Object[] {new Thunk(new common.Thunk.Evaluable() {
                      public final Object eval() {
                        // Flat-maps the lambda over the dcl's superContexts, joining the
                        // per-context lists with list concatenation.
                        return PflatMap.invoke(context,
                            new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
                            new NodeFactory<ConsCell>() {
                              // Collects the super-definitions contributed by one superclass context
                              public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                                // Decorates each Context with this node as parent, reads its
                                // contextSuperDefs attribute, which is itself a function, and
                                // calls it with the undecorated instDcl plus the dcl's source
                                // grammar and location.
                                return (ConsCell)((NodeFactory)((Decorable)Util.demandIndex(args, 0))
                                    .decorate(result, (Lazy[])null, (Lazy)null)
                                    .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context))
                                    .invoke(originCtx,
                                    new Object[] {
                                        Thunk.transformUndecorate(result.childDecoratedLazy(3)),
                                        new Thunk(new common.Thunk.Evaluable() {
                                          public final Object eval() {
                                            // Takes the term behind the decorated dcl local and
                                            // reads its sourceGrammar annotation; the next thunk
                                            // reads sourceLocation the same way.
                                            return ((AsourceGrammar)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx,
                                                result.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_415_8_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs))))
                                                .getAnno_silver_compiler_definition_env_sourceGrammar();
                                          }
                                        }),
                                        new Thunk(new common.Thunk.Evaluable() {
                                          public final Object eval() {
                                            return ((AsourceLocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx,
                                                result.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_415_8_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs))))
                                                .getAnno_silver_compiler_definition_env_sourceLocation();
                                          }
                                        })}, null);
                              }
                              // Declares the lambda's type as a one-argument function from Context
                              // to a list of Def.
                              public final TypeRep getType() {
                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
                                    new BaseTypeRep("silver:compiler:definition:type:Context")),
                                    new AppTypeRep(new BaseTypeRep("[]"),
                                        new BaseTypeRep("silver:compiler:definition:env:Def")));
                              }
                              public final String toString() {
                                return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:428:14";
                              }
                            },
                            new Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                // The list of superclass contexts that the lambda above runs over.
                                return result.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_415_8_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs)
                                    .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo);
                              }
                            }));
                      }
                    }), new Thunk(new common.Thunk.Evaluable() {
                      public final Object eval() {
                        // Flat-maps a partial application of this same function over the
                        // superInstDcls local, so every super-instance declaration triggers one
                        // recursive call.
                        return PflatMap.invoke(context,
                            new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
                            new Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                // Fixes env, ty and seenClasses, leaving slot 3 open for each
                                // InstDclInfo element; ty is passed undecorated and seenClasses
                                // gets the current full name consed onto its front, e.g.
                                // seenClasses ["A"] with full name "B" becomes ["B","A"], so the
                                // recursive call stops at either class.
                                return PtransitiveSuperDefs.factory.invokePartial(new int[] {i_env, i_ty, i_seenClasses},
                                    new Object[] {
                                        result.childAsIsLazy(0),
                                        common.Thunk.transformUndecorate(result.childDecoratedLazy(1), context),
                                        new ConsCell(
                                        new Thunk(new common.Thunk.Evaluable() {
                                          public final Object eval() {
                                            return result.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_415_8_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs)
                                                .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo);
                                          }
                                        }), result.childAsIsLazy(2))});
                              }
                            }), result.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_418_8_superInstDcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs));
                      }
                    })}, null) : ConsCell.nil;
    } catch (final Throwable t) {
      // Any failure, including one raised inside the lazily evaluated thunks, is wrapped with this
      // function's name to mark where evaluation failed.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:syntax:transitiveSuperDefs", t);
    }
  }
  /**
   * Positional adapter: takes the four children in slot order, ignores annotations, and delegates
   * to invoke.
   */
  public static final class Factory extends common.NodeFactory<ConsCell> {
    public final ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PtransitiveSuperDefs.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }
    /**
     * Curried type Env -> Type -> [String] -> InstDclInfo -> [Def], nesting one AppTypeRep per
     * argument around a four-argument FunctionTypeRep.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]),
          new common.BaseTypeRep("silver:compiler:definition:env:Env")),
          new common.BaseTypeRep("silver:compiler:definition:type:Type")),
          new common.AppTypeRep(new common.BaseTypeRep("[]"),
              new common.BaseTypeRep("String"))),
          new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo")),
          new common.AppTypeRep(new common.BaseTypeRep("[]"),
              new common.BaseTypeRep("silver:compiler:definition:env:Def")));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:transitiveSuperDefs";
    }
  }
  /**
   * Shared factory instance; invoke uses it for the partial application that drives the recursion.
   */
  public static final NodeFactory<ConsCell> factory = new Factory();
}
