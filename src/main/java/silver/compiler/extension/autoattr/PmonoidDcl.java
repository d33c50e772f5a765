/*
 * Describes one declared attribute whose values combine like a monoid. The node has five children:
 * a name string, a list of bound type variables, a type, an expression for the empty value, and a
 * collection operation for appending. It also has two annotations, the source grammar and the
 * source location. The Prodleton and Factory build nodes from reflected ASTs or from positional
 * arrays, and children stay lazy until a getter forces and caches them. Static arrays shared by
 * every instance hold the attribute equations, which initProductionAttributeDefinitions installs.
 * Those equations answer name, type-scheme, empty-value, operation and dispatcher queries, and
 * test equality against a counterpart received through the inherited compareTo attribute.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DispatchNodeFactory;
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
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PsynDataAccessHandler;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PpolyType;
import silver.compiler.modification.collection.NOperation;
import silver.compiler.modification.collection.PsynAppendColAttributeDef;
import silver.compiler.modification.collection.PsynBaseColAttributeDef;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PgenericShow;
import silver.core.Ploc;

/**
 * Production node for a monoid attribute declaration. Per-instance state is only the five child
 * slots plus the annotations held by the superclass. Everything that defines behaviour lives in
 * static arrays indexed by attribute or child key.
 */
public final class PmonoidDcl extends NAttributeDclInfo {
  /**
   * Child slot indices. They match the order of childNames, childTypes, the constructor parameters
   * and the switch cases in getNameOfChild, isChildDecorable, getChild and getChildLazy, so
   * reordering any one of them means changing all of them together.
   */
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_ty = 2;
  public static final int i_empty = 3;
  public static final int i_append = 4;
  /**
   * Child names in slot order. The Prodleton's getChildNames hands this array out to reflection.
   */
  public static final String[] childNames = { "fn", "bound", "ty", "empty", "append" };
  /**
   * Nonterminal type names per slot. The entries for fn and bound are null because those children
   * are a plain String and a list, which isChildDecorable also reports as not decorable.
   */
  public static final String[] childTypes = { null, null, "silver:compiler:definition:type:Type", "silver:compiler:definition:core:Expr", "silver:compiler:modification:collection:Operation" };
  /**
   * Number of local attributes on this production. It sizes every local* array below, so those
   * arrays have zero length when the count is zero.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_monoidDcl;
  /**
   * Local attribute names indexed by local key, read back by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Synthesized-attribute equations shared by all instances, indexed by the AttributeDclInfo
   * synthesized-attribute keys. An entry stays null until initProductionAttributeDefinitions
   * assigns it, and getSynthesized returns it as is.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
  /**
   * One row of inherited-attribute equations per child slot. Only the rows for ty, empty and
   * append are allocated in the static block below. The rows for fn and bound stay null, so
   * getChildInheritedAttributes(i_fn) returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  static {
    // Each row is sized by the inherited-attribute count of that child's nonterminal, so the row
    // can be indexed with that nonterminal's inherited keys, for example the Operation compareTo
    // key used later for append.
    childInheritedAttributes[i_ty] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[i_empty] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[i_append] = new Lazy[NOperation.num_inh_attrs];
  }
  /**
   * Per-local flags and equation tables, all sized by num_local_attrs and read through the
   * isLocalDecorable, getLocal, getLocalDecSite and getLocalInheritedAttributes accessors.
   */
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized by the AttributeDclInfo inherited count, but it has no effect on evaluation here because
   * hasForward always returns false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
  /**
   * Marks which locals are forwards, read through getLocalIsForward.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * One entry per child, all -1.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
  /**
   * Per-local counterpart of childInhContextTypeVars, sized by num_local_attrs.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child slot first holds whatever the constructor received, possibly an unevaluated thunk.
   * The typed getter later overwrites it with the forced value.
   */
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;
  private Object child_empty;
  private Object child_append;
  /**
   * Runtime type-information singleton for this production, returned by getProdleton and used for
   * reflection and reification.
   */
  public static final RTTIManager.Prodleton<PmonoidDcl> prodleton = new Prodleton();
  /**
   * Reflection support. It rebuilds a node from an AST or from raw child and annotation arrays,
   * and reports the production's name, type, arity and child metadata.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PmonoidDcl> {
    public Prodleton() {
      super();
    }
    @Override
    public PmonoidDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_compiler_definition_env_sourceGrammar = 0;
      int ia_silver_compiler_definition_env_sourceLocation = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      // Unification may bind type variables inside resultType. A mismatch, for example a request
      // for Expr, stops reification before any child is touched.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:extension:autoattr:monoidDcl AST.");
      }
      // Arity check. An AST with four or six children is rejected here instead of failing later at
      // an array index.
      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:extension:autoattr:monoidDcl expected "+5+" child(ren), but got "+childASTs.length+".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
      // Arrays.equals compares both length and order, so the annotations given in reverse order,
      // or a missing annotation, are rejected with both name lists in the message.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:monoidDcl expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
      }
      Object c_fn;
      try {
        // The fn child is reified as a String. The last argument 0 in the trace exception records
        // this child's position out of 5.
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "fn", 5, 0, e);
      }
      Object c_bound;
      try {
        // The bound child is reified as a list of TyVar, written as the type application of [] to
        // TyVar.
        c_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "bound", 5, 1, e);
      }
      Object c_ty;
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "ty", 5, 2, e);
      }
      Object c_empty;
      try {
        c_empty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "empty", 5, 3, e);
      }
      Object c_append;
      try {
        c_append = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:collection:Operation"), childASTs[4]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "append", 5, 4, e);
      }

      Object a_silver_compiler_definition_env_sourceGrammar;
      try {
        // Annotation ASTs are read by position. Position 0 is guaranteed to be sourceGrammar and
        // position 1 sourceLocation by the name check above.
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object a_silver_compiler_definition_env_sourceLocation;
      try {
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "silver:compiler:definition:env:sourceLocation", e);
      }

      // Uses the seven-argument constructor, so the rebuilt node has a null origin and is not a
      // unique invocation.
      return new PmonoidDcl(c_fn, c_bound, c_ty, c_empty, c_append, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public PmonoidDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_fn = children[counter];
      counter++;
      final Object c_bound = children[counter];
      counter++;
      final Object c_ty = children[counter];
      counter++;
      final Object c_empty = children[counter];
      counter++;
      final Object c_append = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;
      return new PmonoidDcl(c_fn, c_bound, c_ty, c_empty, c_append, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:monoidDcl";
    }
    @Override
    public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      return NAttributeDclInfo.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Full signature text: five children, then the two named annotations after the semicolon,
      // producing AttributeDclInfo.
      return "(silver:compiler:definition:env:AttributeDclInfo ::= String [silver:compiler:definition:type:TyVar] silver:compiler:definition:type:Type silver:compiler:definition:core:Expr silver:compiler:modification:collection:Operation; sourceGrammar::String sourceLocation::silver:core:Location)";
    }
    @Override
    public int getChildCount() {
      return 5;
    }
    @Override
    public int getAnnoCount() {
      return 2;
    }
    /**
     * Exposes the occurs_inh array reachable through this class for reflection.
     */
    public String[] getOccursInh() {
      return PmonoidDcl.occurs_inh;
    }
    @Override
    public String[] getChildNames() {
      return PmonoidDcl.childNames;
    }
    @Override
    public String[] getChildTypes() {
      return PmonoidDcl.childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PmonoidDcl.childInheritedAttributes;
    }
  }
  /**
   * Primary constructor. Origin, uniqueness flag and annotations go to the superclass. Children
   * are stored exactly as passed, which may be thunks, and are forced only by the getters.
   */
  public PmonoidDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_ty, final Object c_empty, final Object c_append, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(origin, isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
    this.child_empty = c_empty;
    this.child_append = c_append;
  }
  /**
   * Convenience form that marks the node as not a unique invocation.
   */
  public PmonoidDcl(final NOriginInfo origin, final Object c_fn, final Object c_bound, final Object c_ty, final Object c_empty, final Object c_append, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fn, c_bound, c_ty, c_empty, c_append, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Convenience form with a null origin.
   */
  public PmonoidDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_ty, final Object c_empty, final Object c_append, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_fn, c_bound, c_ty, c_empty, c_append, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Simplest form: null origin and not unique. reify, constructDirect and updateAnnos all use it.
   */
  public PmonoidDcl(final Object c_fn, final Object c_bound, final Object c_ty, final Object c_empty, final Object c_append, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fn, c_bound, c_ty, c_empty, c_append, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Forces the fn slot with Util.demand and writes the result back, so later calls and
   * getChildLazy see the plain StringCatter instead of re-forcing a thunk. A value of another type
   * fails at the cast.
   */
  public final StringCatter getChild_fn() {
    final StringCatter result = (StringCatter) Util.demand(this.child_fn);
    this.child_fn = result;
    return result;
  }
  /**
   * Same force-and-cache pattern for the bound list.
   */
  public final ConsCell getChild_bound() {
    final ConsCell result = (ConsCell) Util.demand(this.child_bound);
    this.child_bound = result;
    return result;
  }
  /**
   * Forces and caches the ty child as an undecorated NType. Decoration happens through the
   * DecoratedNode, not here.
   */
  public final NType getChild_ty() {
    final NType result = (NType) Util.demand(this.child_ty);
    this.child_ty = result;
    return result;
  }
  /**
   * Forces and caches the empty expression child.
   */
  public final NExpr getChild_empty() {
    final NExpr result = (NExpr) Util.demand(this.child_empty);
    this.child_empty = result;
    return result;
  }
  /**
   * Forces and caches the append operation child.
   */
  public final NOperation getChild_append() {
    final NOperation result = (NOperation) Util.demand(this.child_append);
    this.child_append = result;
    return result;
  }
  @Override
  public final PmonoidDcl updateAnnos(final Object[] annos) {
    assert(!this.isUnique);
    if (annos == null) {
      return this;
    } assert(annos.length == 2);
    return new PmonoidDcl(child_fn, child_bound, child_ty, child_empty, child_append, annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar, annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation);
  }
  @Override
  public String getNameOfChild(final int index) {
    switch (index) {
      case 0:
        return "fn";
      case 1:
        return "bound";
      case 2:
        return "ty";
      case 3:
        return "empty";
      case 4:
        return "append";
      default:
        return null;
    }
  }
  @Override
  public boolean isChildDecorable(final int index) {
    switch (index) {
      case 0:
        return false;
      case 1:
        return false;
      case 2:
        return true;
      case 3:
        return true;
      case 4:
        return true;
      default:
        return false;
    }
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild_fn();
      case 1:
        return getChild_bound();
      case 2:
        return getChild_ty();
      case 3:
        return getChild_empty();
      case 4:
        return getChild_append();
      default:
        return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.child_fn;
      case 1:
        return this.child_bound;
      case 2:
        return this.child_ty;
      case 3:
        return this.child_empty;
      case 4:
        return this.child_append;
      default:
        return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 5;
  }
  @Override
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PmonoidDcl(this.child_fn, this.child_bound, context.childUndecoratedLazy(i_ty), context.childUndecoratedLazy(i_empty), context.childUndecoratedLazy(i_append), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:autoattr:monoidDcl erroneously claimed to forward");
  }
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return this.forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return this.localIsForward[key];
  }
  @Override
  public boolean isLocalDecorable(final int key) {
    return this.localDecorable[key];
  }
  @Override
  public Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key) {
    return this.localDecSites[key];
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
    return "silver:compiler:extension:autoattr:monoidDcl";
  }
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }
  @Override
  public RTTIManager.Prodleton<PmonoidDcl> getProdleton() {
    return prodleton;
  }
  /**
   * Shared factory used where the production is invoked as a function value.
   */
  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();
  public static final class Factory extends NodeFactory<NAttributeDclInfo> {
    public Factory() {
      super();
    }
    @Override
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PmonoidDcl(false, children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried function type. The FunctionTypeRep for five positional parameters plus the two
      // named annotations is applied in turn to String, [TyVar], Type, Expr, Operation, the two
      // annotation types String and Location, and finally the result AttributeDclInfo.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:modification:collection:Operation")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:monoidDcl";
    }
  }

  /**
   * Installs every attribute equation of this production into the shared static arrays. Until it
   * runs, the corresponding entries are null and getSynthesized or getChildInheritedAttributes
   * return null for them. Each Lazy also reports the source span of its equation through
   * getSourceLocation.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is the fn child itself.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // childAsIs returns the stored String without decoration, since fn is not decorable.
        return context.childAsIs(PmonoidDcl.i_fn); // ../grammars/silver/compiler/extension/autoattr/DclInfo.sv:47:2
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 47, 2, 47, 20, 1650, 1668);
      }
    };
    // Supplies compareTo to the append child. It reads the compareTo this declaration inherited,
    // which is another decorated AttributeDclInfo. If that counterpart is a monoidDcl, possibly
    // reached after following its forwards, the counterpart's decorated append child is passed
    // down, so append's own isEqual compares against the matching operation. Any other counterpart
    // yields an error that names the attribute, child, production and a generic show of the
    // counterpart value.
    childInheritedAttributes[i_append][silver.compiler.modification.collection.Init.silver_core_compareTo__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
          final Thunk<DecoratedNode> __SV_LOCAL_43255___match_expr_43252 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
            // The scrutinee: the counterpart declaration this node was given to compare against.
            return (DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
          }});
          return new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
            // Failure continuation, evaluated only when no node in the counterpart's forward chain
            // is a monoidDcl. It builds the error text by chaining String Semigroup appends right
            // to left and passes it to Perror.
            final Thunk<DecoratedNode> __SV_LOCAL_43253___match_fail_43254 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
              return new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                  return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:DclInfo.sv:48:2\n")));
                }});
                return new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                  // Binds the scrutinee so the failure message can show the value that did not
                  // match.
                  final Thunk<DecoratedNode> __SV_LOCAL_43258_a = new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                    return __SV_LOCAL_43255___match_expr_43252.eval();
                  }});
                  return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>()  { public final Object eval()  {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("Destruct attribute "), new Thunk<>(new Thunk.Evaluable<Object>()  { public final Object eval()  {
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("compareTo"), new Thunk<>(new Thunk.Evaluable<Object>()  { public final Object eval()  {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" demanded on child "), new Thunk<>(new Thunk.Evaluable<Object>()  { public final Object eval()  {
                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("append"), new Thunk<>(new Thunk.Evaluable<Object>()  { public final Object eval()  {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" of production "), new Thunk<>(new Thunk.Evaluable<Object>()  { public final Object eval()  {
                              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("silver:compiler:extension:autoattr:monoidDcl"), new Thunk<>(new Thunk.Evaluable<Object>()  { public final Object eval()  {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" when given value "), new Thunk<>(new Thunk.Evaluable<Object>()  { public final Object eval()  {
                                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<>(new Thunk.Evaluable<Object>()  { public final Object eval()  {
                                    // genericShow renders the counterpart inside the message, just
                                    // before the trailing does-not-match text.
                                    return PgenericShow.invoke(new OriginContext(context.getNode(), null), __SV_LOCAL_43258_a);
                                  }}), new StringCatter(" does not match.") }, null);
                                }})}, null);
                              }})}, null);
                            }})}, null);
                          }})}, null);
                        }})}, null);
                      }})}, null);
                    }})}, null);
                  }})));
                }}).eval();
              }}).eval();
            }});
            // Pattern test with fallback. If the current node is a monoidDcl its append child is
            // returned. Otherwise, if it forwards, the loop moves to the forward and tries again.
            // If it does not forward, the failure continuation runs.
            return new PatternLazy<DecoratedNode, DecoratedNode>() { public DecoratedNode eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
              // Use iteration instead of recursion to remove unnecessary extra stack frames
              while(true) {
                final DecoratedNode scrutinee = scrutineeIter;
                final Node scrutineeNode = scrutinee.getNode();
                // The match binds all five children of the counterpart as thunks. Only the append
                // binding at 486 feeds the result, so evaluating this match decorates the
                // counterpart's append child and no other.
                if (scrutineeNode instanceof PmonoidDcl) {
                  new Thunk<>(new Thunk.Evaluable<StringCatter>()  { public final StringCatter eval()  {
                    return (StringCatter) scrutinee.childAsIs(i_fn);
                  }});
                  new Thunk<>(new Thunk.Evaluable<ConsCell>()  { public final ConsCell eval()  {
                    return (ConsCell) scrutinee.childAsIs(i_bound);
                  }});
                  new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                    return scrutinee.childDecorated(i_ty);
                  }});
                  new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                    return scrutinee.childDecorated(i_empty);
                  }});
                  final Thunk<DecoratedNode> __SV_LOCAL___pv43281___sv_pv_43282_a = new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                    return scrutinee.childDecorated(i_append);
                  }});
                  // Chain of nested thunks, each forced immediately, that threads the failure
                  // continuation through and ends by returning the counterpart's decorated append
                  // child.
                  return new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                    final Thunk<DecoratedNode> __SV_LOCAL_43284___match_fail_43283 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                      return __SV_LOCAL_43253___match_fail_43254.eval();
                    }});
                    return new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                      final Thunk<DecoratedNode> __SV_LOCAL_43286___match_fail_43285 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                        return __SV_LOCAL_43284___match_fail_43283.eval();
                      }});
                      return new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                        final Thunk<DecoratedNode> __SV_LOCAL_43288___match_fail_43287 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                          return __SV_LOCAL_43286___match_fail_43285.eval();
                        }});
                        return new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                          final Thunk<DecoratedNode> __SV_LOCAL_43290___match_fail_43289 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                            return __SV_LOCAL_43288___match_fail_43287.eval();
                          }});
                          return new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                            new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                              return __SV_LOCAL_43290___match_fail_43289.eval();
                            }});
                            return new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                              final Thunk<DecoratedNode> __SV_LOCAL_43293_a = new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                                return __SV_LOCAL___pv43281___sv_pv_43282_a.eval();
                              }});
                              // Result of a successful match: the counterpart's decorated append
                              // child.
                              return __SV_LOCAL_43293_a.eval();
                            }}).eval();
                          }}).eval();
                        }}).eval();
                      }}).eval();
                    }}).eval();
                  }}).eval();
                }
                // Leaves the loop with the failure result once the chain ends. For a forwarding
                // node it continues with the forwarded-to node instead.
                if (!scrutineeIter.getNode().hasForward()) {
                  return __SV_LOCAL_43253___match_fail_43254.eval();
                } else {
                  scrutineeIter = scrutineeIter.forward();
                }
              }
            }}.eval(context, __SV_LOCAL_43255___match_expr_43252.eval());
          }}).eval();
        }}).eval();
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 48, 2, 48, 34, 1671, 1703);
      }
    };
    // compareKey is the production name, so every monoidDcl node yields the same key.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("silver:compiler:extension:autoattr:monoidDcl"); // ../grammars/silver/compiler/extension/autoattr/DclInfo.sv:48:2
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 48, 2, 48, 34, 1671, 1703);
      }
    };
    // isEqual against the inherited compareTo counterpart. A monoidDcl counterpart, possibly
    // reached after following forwards, is equal only when four checks hold: the names match as
    // strings, the type schemes are equal, the empty expressions unparse to identical text, and
    // the append operation's own isEqual holds. Any other counterpart gives false.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
          final Thunk<DecoratedNode> __SV_LOCAL_43297___match_expr_43294 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
            // Same counterpart source as the append compareTo equation, so both equations inspect
            // the same declaration.
            return (DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
          }});
          return new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
            // Failure continuation for isEqual. The thunk that would call Perror is never
            // evaluated, so a non-matching counterpart simply yields false instead of an error.
            final Thunk<Boolean> __SV_LOCAL_43295___match_fail_43296 = new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
              return new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
                new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
                  return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:DclInfo.sv:50:4\n")));
                }});
                return false;
              }}).eval();
            }});
            // Same scan as in the compareTo equation: test the current node, step through
            // forwards, and fall to false at the end of the chain.
            return new PatternLazy<DecoratedNode, Boolean>() { public Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
              // Use iteration instead of recursion to remove unnecessary extra stack frames
              while(true) {
                final DecoratedNode scrutinee = scrutineeIter;
                final Node scrutineeNode = scrutinee.getNode();
                // The match binds fn, empty and append of the counterpart for the comparison
                // below. The bound and ty thunks are created but not forced.
                if (scrutineeNode instanceof PmonoidDcl) {
                  final Thunk<StringCatter> __SV_LOCAL____pv43300___sv_pv_43301_fn2 = new Thunk<>(new Thunk.Evaluable<StringCatter>()  { public final StringCatter eval()  {
                    return (StringCatter) scrutinee.childAsIs(i_fn);
                  }});
                  new Thunk<>(new Thunk.Evaluable<ConsCell>()  { public final ConsCell eval()  {
                    return (ConsCell) scrutinee.childAsIs(i_bound);
                  }});
                  new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                    return scrutinee.childDecorated(i_ty);
                  }});
                  final Thunk<DecoratedNode> __SV_LOCAL___pv43306___sv_pv_43307_empty2 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                    return scrutinee.childDecorated(i_empty);
                  }});
                  final Thunk<DecoratedNode> __SV_LOCAL___pv43308___sv_pv_43309_append2 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                    return scrutinee.childDecorated(i_append);
                  }});
                  return new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
                    final Thunk<Boolean> __SV_LOCAL_43311___match_fail_43310 = new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
                      return __SV_LOCAL_43295___match_fail_43296.eval();
                    }});
                    return new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
                      final Thunk<Boolean> __SV_LOCAL_43313___match_fail_43312 = new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
                        return __SV_LOCAL_43311___match_fail_43310.eval();
                      }});
                      return new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
                        final Thunk<Boolean> __SV_LOCAL_43315___match_fail_43314 = new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
                          return __SV_LOCAL_43313___match_fail_43312.eval();
                        }});
                        return new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
                          final Thunk<Boolean> __SV_LOCAL_43317___match_fail_43316 = new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
                            return __SV_LOCAL_43315___match_fail_43314.eval();
                          }});
                          return new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
                            new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
                              return __SV_LOCAL_43317___match_fail_43316.eval();
                            }});
                            return new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
                              new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                                return __SV_LOCAL___pv43308___sv_pv_43309_append2.eval();
                              }});
                              return new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
                                final Thunk<DecoratedNode> __SV_LOCAL_43321_empty2 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>()  { public final DecoratedNode eval()  {
                                  return __SV_LOCAL___pv43306___sv_pv_43307_empty2.eval();
                                }});
                                return new Thunk<>(new Thunk.Evaluable<Boolean>()  { public final Boolean eval()  {
                                  final Thunk<StringCatter> __SV_LOCAL_43322_fn2 = new Thunk<>(new Thunk.Evaluable<StringCatter>()  { public final StringCatter eval()  {
                                    return __SV_LOCAL____pv43300___sv_pv_43301_fn2.eval();
                                  }});
                                  // The four checks are joined with &&, so evaluation stops at the
                                  // first false. For example, two declarations named "m" with
                                  // empty expressions unparsing to "0" and "1" fail the third
                                  // check, and the append isEqual is never demanded. Type schemes
                                  // are compared through the Eq instance for PolyType, which is
                                  // built from the PolyType compareTo and isEqual keys. This
                                  // node's scheme is passed lazily, and the counterpart's scheme
                                  // is copied out of its synthesized typeScheme.
                                  return context.childAsIs(i_fn).toString().equals(__SV_LOCAL_43322_fn2.eval().toString()) && Util.<Boolean>uncheckedCast(Util.<NodeFactory<Boolean>>uncheckedCast(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType).getMember_eq()).invoke(new OriginContext(context.getNode(), null), new Object[] { context.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo), new Thunk<>(new Thunk.Evaluable<Object>()  { public final Object eval()  {
                                    return new OriginContext(context.getNode(), null).attrAccessCopy(Util.<NPolyType>uncheckedCast(((DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo)));
                                  }})}, null)).booleanValue() && context.childDecorated(i_empty).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString().equals(Util.<DecoratedNode>uncheckedCast(__SV_LOCAL_43321_empty2.eval()).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString()) && Util.<Boolean>uncheckedCast(context.childDecorated(i_append).synthesized(silver.compiler.modification.collection.Init.silver_core_isEqual__ON__silver_compiler_modification_collection_Operation));
                                }}).eval();
                              }}).eval();
                            }}).eval();
                          }}).eval();
                        }}).eval();
                      }}).eval();
                    }}).eval();
                  }}).eval();
                }
                if (!scrutineeIter.getNode().hasForward()) {
                  return __SV_LOCAL_43295___match_fail_43296.eval();
                } else {
                  scrutineeIter = scrutineeIter.forward();
                }
              }
            }}.eval(context, __SV_LOCAL_43297___match_expr_43294.eval());
          }}).eval();
        }}).eval();
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 49, 2, 54, 8, 1706, 1933);
      }
    };
    // Type scheme: a polyType that quantifies the bound variables over the undecorated ty child.
    // The construction origin is derived from this node.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PpolyType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(PmonoidDcl.i_bound), Thunk.transformUndecorate(context.childDecoratedLazy(PmonoidDcl.i_ty), new OriginContext(context.getNode(), null))); // ../grammars/silver/compiler/extension/autoattr/DclInfo.sv:56:2
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 56, 2, 56, 40, 1937, 1975);
      }
    };
    // Marks this attribute as synthesized.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Boolean.valueOf(true); // ../grammars/silver/compiler/extension/autoattr/DclInfo.sv:57:2
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 57, 2, 57, 27, 1978, 2003);
      }
    };
    // emptyVal takes the decorated empty expression, undecorates it, and calls duplicate on the
    // result with an origin context built from this node.
    synthesizedAttributes[Init.silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((Tracked)context.childDecorated(PmonoidDcl.i_empty).undecorate()).duplicate(new OriginContext(context.getNode(), null)); // ../grammars/silver/compiler/extension/autoattr/DclInfo.sv:58:2
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 58, 2, 58, 24, 2006, 2028);
      }
    };
    // operation is the append child with its decoration removed, cast to NOperation.
    synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (NOperation)context.childDecorated(PmonoidDcl.i_append).undecorate(); // ../grammars/silver/compiler/extension/autoattr/DclInfo.sv:59:2
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 59, 2, 59, 26, 2031, 2055);
      }
    };
    // Accesses on decorated trees are handled as ordinary synthesized-attribute accesses.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PsynDecoratedAccessHandler.factory; // ../grammars/silver/compiler/extension/autoattr/DclInfo.sv:61:2
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 61, 2, 61, 57, 2061, 2116);
      }
    };
    // Accesses on undecorated trees go through accessBounceDecorate, which is given the
    // synthesized decorated-access handler as its argument, so those accesses end in the same
    // handler as decorated ones.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new DispatchNodeFactory(PaccessBounceDecorate.factory, 2).invoke(new OriginContext(context.getNode(), null), new Object[] { PsynDecoratedAccessHandler.factory }, null); // ../grammars/silver/compiler/extension/autoattr/DclInfo.sv:62:2
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 62, 2, 62, 81, 2119, 2198);
      }
    };
    // Accesses on data values use the synthesized data-access handler.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PsynDataAccessHandler.factory; // ../grammars/silver/compiler/extension/autoattr/DclInfo.sv:63:2
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 63, 2, 63, 47, 2201, 2246);
      }
    };
    // Plain attribute equations for this attribute dispatch to PmonoidErrorRegularAttributeDef.
    // Base (:=) and append (<-) collection equations use the collection dispatchers below.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PmonoidErrorRegularAttributeDef.factory; // ../grammars/silver/compiler/extension/autoattr/DclInfo.sv:64:2
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 64, 2, 64, 57, 2249, 2304);
      }
    };
    // Base collection equations dispatch to the synthesized base collection definition.
    synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PsynBaseColAttributeDef.factory; // ../grammars/silver/compiler/extension/autoattr/DclInfo.sv:65:2
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 65, 2, 65, 53, 2307, 2358);
      }
    };
    // Append collection equations dispatch to the synthesized append collection definition.
    synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PsynAppendColAttributeDef.factory; // ../grammars/silver/compiler/extension/autoattr/DclInfo.sv:66:2
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 66, 2, 66, 57, 2361, 2416);
      }
    };
    // Occurrence declarations use the default attribution handling.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PdefaultAttributionDcl.factory; // ../grammars/silver/compiler/extension/autoattr/DclInfo.sv:67:2
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 67, 2, 67, 52, 2419, 2469);
      }
    };
    // Propagation of this attribute dispatches to propagateMonoid.
    synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PpropagateMonoid.factory; // ../grammars/silver/compiler/extension/autoattr/DclInfo.sv:68:2
      }
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), 68, 2, 68, 44, 2472, 2514);
      }
    };
  }
}
