/*
 * Represents a type-class declaration as a node in the environment's TypeDclInfo tree. It holds
 * five children: the class name, its superclass contexts, its type variable, that variable's kind,
 * and its member list of name/Boolean pairs. It also carries sourceGrammar and sourceLocation
 * annotations. Children start as unforced values and are cached once a getter forces them.
 * initProductionAttributeDefinitions fills shared static tables with the node's attribute
 * equations, and the evaluator reads those tables through the getters here. Prodleton rebuilds
 * nodes from reflected ASTs or positional arrays, and Factory builds them from argument arrays.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PperformContextRenaming;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.Psubst;
import silver.compiler.definition.type.PvarType;
import silver.core.Isilver_core_Eq_Boolean;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Eq_silver_core_Pair_a0_a1;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

/**
 * Production node for a class declaration; all per-production behaviour lives in static tables
 * shared by every instance, so the instance itself only stores children and annotations.
 */
public final class PclsDcl extends NTypeDclInfo {
  /**
   * Child positions used by every switch, the static tables and the reflection and factory paths;
   * they must stay in step with childNames and the constructor argument order.
   */
  public static final int i_fn = 0;
  public static final int i_supers = 1;
  public static final int i_tv = 2;
  public static final int i_k = 3;
  public static final int i_members = 4;
  /**
   * Names indexed by the child constants above, so childNames[i_k] is "k".
   */
  public static final String[] childNames = new String[]{"fn", "supers", "tv", "k", "members"};
  /**
   * Only tv and k name a nonterminal type; the String and list children have null here.
   */
  public static final String[] childTypes = new String[]{null, null, "silver:compiler:definition:type:TyVar", "silver:compiler:definition:type:Kind", null};
  /**
   * Number of local attributes, taken from a shared counter so the local tables below all have the
   * same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_clsDcl;
  /**
   * Local attribute names indexed by local key, as read by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[PclsDcl.num_local_attrs];
  /**
   * Synthesized equations indexed by the TypeDclInfo attribute ids; slots with no equation from
   * this production stay null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NTypeDclInfo.num_syn_attrs];
  /**
   * One row per child; a row is only non-null for a child that gets decorated.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final boolean[] localDecorable = new boolean[PclsDcl.num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[PclsDcl.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PclsDcl.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PclsDcl.num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NTypeDclInfo.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[PclsDcl.num_local_attrs];
  static {
      // k is the one decorable child, so only its row is allocated, sized to Kind's inherited
      // attributes; the other four rows stay null.
      childInheritedAttributes[3] = new common.Lazy[NKind.num_inh_attrs];
  }

  /**
   * Every child is marked -1 in this table.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PclsDcl.num_local_attrs];
  /**
   * Each child field first holds whatever was passed in, possibly an unevaluated thunk, and is
   * overwritten with the forced value by its getter.
   */
  private Object child_fn;
  private Object child_supers;
  private Object child_tv;
  private Object child_k;
  private Object child_members;
  /**
   * Main constructor: stores the five children as given, without forcing them, and hands the
   * uniqueness flag and both annotations to the superclass.
   */
  public PclsDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_supers, final Object c_tv, final Object c_k, final Object c_members, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_fn = c_fn;
    this.child_supers = c_supers;
    this.child_tv = c_tv;
    this.child_k = c_k;
    this.child_members = c_members;
  }

  /**
   * Convenience form that defaults isUniqueInvocation to false.
   */
  public PclsDcl(final NOriginInfo origin, final Object c_fn, final Object c_supers, final Object c_tv, final Object c_k, final Object c_members, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fn, c_supers, c_tv, c_k, c_members, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Convenience form with a null origin.
   */
  public PclsDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_supers, final Object c_tv, final Object c_k, final Object c_members, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_fn, c_supers, c_tv, c_k, c_members, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Shortest form: null origin and a non-unique invocation.
   */
  public PclsDcl(final Object c_fn, final Object c_supers, final Object c_tv, final Object c_k, final Object c_members, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fn, c_supers, c_tv, c_k, c_members, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Util.demand forces the stored value, and writing it back means later calls skip re-evaluation;
   * a value of another type fails here with a ClassCastException.
   */
  public final common.StringCatter getChild_fn() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_fn);
    this.child_fn = result;
    return result;
  }

  /**
   * Same force-and-cache pattern, here for the list of superclass contexts.
   */
  public final common.ConsCell getChild_supers() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_supers);
    this.child_supers = result;
    return result;
  }

  /**
   * Same force-and-cache pattern for the type variable child.
   */
  public final silver.compiler.definition.type.NTyVar getChild_tv() {
    final silver.compiler.definition.type.NTyVar result = (silver.compiler.definition.type.NTyVar) common.Util.demand(this.child_tv);
    this.child_tv = result;
    return result;
  }

  /**
   * Returns the bare Kind node; decorated access to k goes through the DecoratedNode, not this
   * getter.
   */
  public final silver.compiler.definition.type.NKind getChild_k() {
    final silver.compiler.definition.type.NKind result = (silver.compiler.definition.type.NKind) common.Util.demand(this.child_k);
    this.child_k = result;
    return result;
  }

  /**
   * Same force-and-cache pattern for the list of (name, Boolean) member pairs.
   */
  public final common.ConsCell getChild_members() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_members);
    this.child_members = result;
    return result;
  }

  @Override
  public final PclsDcl updateAnnos(final Object[] annos) {
    // Copying is asserted to be disallowed on a node built as a unique invocation.
    assert(!isUnique);
    // A null array means no annotation changes, so the same node is returned.
    if (annos == null) {
      return this;
    }

    // Slot 0 is sourceGrammar and slot 1 is sourceLocation; a null slot keeps the current value.
    // For example, {null, loc} keeps the grammar and replaces only the location. Children are
    // shared with the copy as they stand, forced or not.
    assert (annos.length == 2);
    return new PclsDcl(this.child_fn, this.child_supers, this.child_tv, this.child_k, this.child_members, (annos[0] != null ? annos[0] : this.anno_silver_compiler_definition_env_sourceGrammar), (annos[1] != null ? annos[1] : this.anno_silver_compiler_definition_env_sourceLocation));
  }

  @Override
  public String getNameOfChild(final int index) {
    switch (index) {
      case i_fn: return "fn";
      case i_supers: return "supers";
      case i_tv: return "tv";
      case i_k: return "k";
      case i_members: return "members";
      default: return null;
    }
  }

  /**
   * Only k is decorable, matching the single allocated row in childInheritedAttributes and the k
   * handling in evalUndecorate.
   */
  @Override
  public boolean isChildDecorable(final int index) {
    switch (index) {
      case i_fn: return false;
      case i_supers: return false;
      case i_tv: return false;
      case i_k: return true;
      case i_members: return false;
      default: return false;
    }
  }

  /**
   * Forces the child through its getter; an out-of-range index gives null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_fn: return this.getChild_fn();
      case i_supers: return this.getChild_supers();
      case i_tv: return this.getChild_tv();
      case i_k: return this.getChild_k();
      case i_members: return this.getChild_members();
      default: return null;
    }
  }

  /**
   * Returns the stored field without forcing, so a caller can pass a child along while keeping it
   * lazy.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_fn: return this.child_fn;
      case i_supers: return this.child_supers;
      case i_tv: return this.child_tv;
      case i_k: return this.child_k;
      case i_members: return this.child_members;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 5;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared table; an index with no equation from this production returns null.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public common.Node evalUndecorate(final DecoratedNode context) {
    return new PclsDcl(this.child_fn, this.child_supers, this.child_tv, context.childUndecoratedLazy(3), this.child_members, this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:clsDcl erroneously claimed to forward");
  }

  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PclsDcl.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:env:clsDcl";
  }

  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
  }

  // ----------- Attributes: -----------

  static void initProductionAttributeDefinitions() {
    // fullName is simply the fn child, the class name.
    PclsDcl.synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.childAsIs(i_fn);
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), 263, 2, 263, 20, 8556, 8574);
    }};
    // isEqual compares this declaration with the one supplied through the compareTo inherited
    // attribute.
    PclsDcl.synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
        // The other declaration arrives already decorated through the compareTo inherited
        // attribute.
        return ((DecoratedNode)context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo));
      }});
      // A failed match yields false; the error thunk is never demanded
      final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
          return ((Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:env:DclInfo.sv:265:4\n"))));
        }});
        return false;
      }});
      // Equal when compareTo (or what it forwards to) is a clsDcl with the same name, kind, renamed supers and members
      return new PatternLazy<DecoratedNode, Boolean>() {
        @Override
        public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
          // Walks the forwarding chain of the compared node until a clsDcl node is reached or a
          // node that does not forward ends the search.
          while (true) {
            final DecoratedNode scrutinee = scrutineeIter;
            final Node scrutineeNode = scrutinee.getNode();
            if (scrutineeNode instanceof PclsDcl) {
              // The other node's children are wrapped in thunks, so none is read unless the
              // comparison below gets that far.
              final Thunk<StringCatter> fn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                return ((StringCatter)scrutinee.childAsIs(PclsDcl.i_fn));
              }});
              final Thunk<ConsCell> supers2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                return ((ConsCell)scrutinee.childAsIs(PclsDcl.i_supers));
              }});
              final Thunk<NTyVar> tv2 = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() { public final NTyVar eval() {
                return ((NTyVar)scrutinee.childAsIs(PclsDcl.i_tv));
              }});
              final Thunk<DecoratedNode> k2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                return scrutinee.childDecorated(PclsDcl.i_k);
              }});
              final Thunk<ConsCell> members2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                return ((ConsCell)scrutinee.childAsIs(PclsDcl.i_members));
              }});
              // The four tests are joined by &&, so later ones run only if earlier ones pass. They
              // check, in order: the names as strings, the kinds via Eq on Kind, the superclass
              // contexts, and the member pairs via Eq on lists of String/Boolean pairs. For the
              // supers, the other class's contexts are mapped through performContextRenaming with
              // a substitution from its type variable to a skolem built from this class's
              // variable. That lets classes declared with different variable names, such as a and
              // b, still compare equal.
              return ((StringCatter)context.childAsIs(PclsDcl.i_fn)).toString().equals(fn2.eval().toString())
                && (Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[]{Thunk.transformUndecorate(context.childDecoratedLazy(PclsDcl.i_k), new OriginContext(context.getNode(), null)), Thunk.transformUndecorate(k2, new OriginContext(context.getNode(), null))}, null)
                && (Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context)).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(PclsDcl.i_supers), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return (new Isilver_core_Functor_List()).getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                    return PperformContextRenaming.factory.invokePartial(new int[]{1}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return Psubst.invoke(new OriginContext(context.getNode(), null), tv2, new PskolemType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(PclsDcl.i_tv)));
                    }})});
                  }}), supers2}, null);
                }})}, null)
                && (Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_silver_core_Pair_a0_a1(new Isilver_core_Eq_String(), new Isilver_core_Eq_Boolean())).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(PclsDcl.i_members), members2}, null);
            }
            // A node that is neither a clsDcl nor forwarding ends the search with false.
            if (!scrutineeIter.getNode().hasForward()) {
              return matchFail.eval();
            }
            // Moves to the forward and retries the clsDcl test on it.
            scrutineeIter = scrutineeIter.forward();
          }
        }
      }.eval(context, matchExpr.eval());
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), 264, 2, 271, 8, 8577, 8814);
    }};
    // typeScheme is a monotype: a type variable made by the global freshTyVar function applied to
    // the undecorated kind k, so the class type is a fresh variable of the class's kind.
    PclsDcl.synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new PmonoType(new common.OriginContext(context.getNode(),null).makeNewConstructionOrigin(true), false, new PvarType(new common.OriginContext(context.getNode(),null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {
        @Override
        public final Object eval() {
          return ((common.NodeFactory)common.Util.uncheckedCast(silver.compiler.definition.type.Init.global_freshTyVar.eval())).invoke(new common.OriginContext(context.getNode(),null), new Object[]{common.Thunk.transformUndecorate(context.childDecoratedLazy(PclsDcl.i_k), new common.OriginContext(context.getNode(), null))}, null);
        }
      })));
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), 275, 2, 275, 53, 8940, 8991);
    }};
    // Every clsDcl reports isClass as true.
    PclsDcl.synthesizedAttributes[Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return true;
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), 276, 2, 276, 21, 8994, 9013);
    }};
    // Local tvSubst maps the class type variable to the instance type supplied through the
    // givenInstanceType inherited attribute; both are passed lazily.
    PclsDcl.localAttributes[Init.silver_compiler_definition_env_DclInfo_sv_278_8_tvSubst__ON__silver_compiler_definition_env_clsDcl] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return Psubst.invoke(new common.OriginContext(context.getNode(),null), context.childAsIsLazy(PclsDcl.i_tv), context.contextInheritedLazy(Init.silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo));
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), 278, 2, 278, 67, 9019, 9084);
    }};
    // superContexts maps over the supers list. invokePartial with index 1 fixes the second
    // argument of performContextRenaming to tvSubst, leaving the context slot open. Each
    // superclass context is therefore rewritten for the given instance type. It needs
    // givenInstanceType to be supplied whenever it is demanded.
    PclsDcl.synthesizedAttributes[Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return (new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(new common.OriginContext(context.getNode(),null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return PperformContextRenaming.factory.invokePartial(new int[]{1},new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_env_DclInfo_sv_278_8_tvSubst__ON__silver_compiler_definition_env_clsDcl)});
      }}), context.childAsIsLazy(PclsDcl.i_supers)}, null);
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), 279, 2, 279, 70, 9087, 9155);
    }};
    // classMembers hands back the members child unchanged.
    PclsDcl.synthesizedAttributes[Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return context.childAsIs(PclsDcl.i_members);
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), 280, 2, 280, 29, 9158, 9185);
    }};
  }

  /**
   * Runtime-type support for clsDcl: builds nodes from reflected ASTs or positional arrays and
   * reports the production's signature.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PclsDcl> {
    @Override
    public PclsDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The annotation name and AST arrays must be parallel.
      assert (annotationNames.length == annotationASTs.length);
      int ia_silver_compiler_definition_env_sourceGrammar = 0;
      int ia_silver_compiler_definition_env_sourceLocation = 1;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
      // The requested result type must unify with TypeDclInfo, otherwise reification stops with a
      // SilverError naming both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:clsDcl AST.");
      }
      // Exactly five child ASTs are required.
      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:definition:env:clsDcl expected " + 5 + " child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
      // Annotation names must match exactly and in order: sourceGrammar then sourceLocation. A
      // reordered or partial list is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:env:clsDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified against its declared type. A failure is rethrown with the production
      // name, child name, child count and index, so the error pinpoints which child was malformed.
      Object c_fn = null;
      try {
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "fn", 5, i_fn, e);
      }
      Object c_supers = null;
      try {
        // supers is reified as a list of Context values.
        c_supers = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "supers", 5, i_supers, e);
      }
      Object c_tv = null;
      try {
        c_tv = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:TyVar"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "tv", 5, i_tv, e);
      }
      Object c_k = null;
      try {
        c_k = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Kind"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "k", 5, i_k, e);
      }
      Object c_members = null;
      try {
        // members is reified as a list of Pair<String, Boolean>.
        c_members = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "members", 5, i_members, e);
      }
      // The annotations are reified the same way, sourceGrammar as a String and sourceLocation as
      // a Location; failures name the offending annotation.
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      try {
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);

      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:clsDcl", expectedAnnotationNames[0], e);
      }
      Object a_silver_compiler_definition_env_sourceLocation = null;
      try {
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);

      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:clsDcl", expectedAnnotationNames[1], e);
      }
      return new PclsDcl(
        c_fn, 
        c_supers, 
        c_tv, 
        c_k, 
        c_members, 
        a_silver_compiler_definition_env_sourceGrammar, 
        a_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public PclsDcl constructDirect(final Object[] children, final Object[] annos) {
      // Reads children and annotations positionally with no length checks; arrays shorter than
      // five children or two annotations throw ArrayIndexOutOfBoundsException.
      int counter;
      counter = 0;
      Object c_fn = (Object)children[counter];
      counter = counter + 1;
      Object c_supers = (Object)children[counter];
      counter = counter + 1;
      Object c_tv = (Object)children[counter];
      counter = counter + 1;
      Object c_k = (Object)children[counter];
      counter = counter + 1;
      Object c_members = (Object)children[counter];
      counter = counter + 1;
      // The counter restarts at zero because annotations have their own array.
      counter = 0;
      Object a_silver_compiler_definition_env_sourceGrammar = (Object)annos[counter];
      counter = counter + 1;
      Object a_silver_compiler_definition_env_sourceLocation = (Object)annos[counter];
      counter = counter + 1;
      return new PclsDcl(
        c_fn, 
        c_supers, 
        c_tv, 
        c_k, 
        c_members, 
        a_silver_compiler_definition_env_sourceGrammar, 
        a_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:env:clsDcl";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NTypeDclInfo> getNonterminalton() {
      return NTypeDclInfo.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:definition:env:TypeDclInfo ::= String [silver:compiler:definition:type:Context] silver:compiler:definition:type:TyVar silver:compiler:definition:type:Kind [silver:core:Pair<String Boolean>]; sourceGrammar::String sourceLocation::silver:core:Location)";
    }

    @Override
    public int getChildCount() {
      return 5;
    }

    @Override
    public int getAnnoCount() {
      return 2;
    }
    public String[] getOccursInh() {
      return PclsDcl.occurs_inh;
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
    public common.Lazy[][] getChildInheritedAttributes() {
      return PclsDcl.childInheritedAttributes;
    }


  }
  /**
   * Single shared Prodleton instance returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PclsDcl> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PclsDcl> getProdleton() {
    return prodleton;
  }

  // Factory for direct creation of nodes (globally available)
  public static final NodeFactory<NTypeDclInfo> factory = new Factory();

  /**
   * Factory that builds clsDcl nodes from argument arrays, always as non-unique invocations.
   */
  public static final class Factory extends NodeFactory<NTypeDclInfo> {
    @Override
    public final NTypeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are picked by the i_ constants and annotations by fixed positions 0 and 1,
      // matching the constructor order.
      return new PclsDcl(false, children[PclsDcl.i_fn], children[PclsDcl.i_supers], children[PclsDcl.i_tv], children[PclsDcl.i_k], children[PclsDcl.i_members], annotations[0], annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried function type: five positional argument types in child order, then the
      // sourceGrammar String and the sourceLocation Location for the two named annotations, ending
      // in TypeDclInfo.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context"))), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean")))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:env:clsDcl";
    }
  }
}
