/*
 * Represents one instance declaration in the compiler environment as a tree node. It has five
 * children (name, bound type variables, contexts, type and defined member names) and two
 * annotations (source grammar and source location). Getters force each child's stored value once
 * and cache the result in its field. Static attribute tables, indexed by numbers from Init, hold
 * the equations that initProductionAttributeDefinitions installs for fullName, typeScheme,
 * isTypeError and definedMembers, and decoration reads them through getSynthesized and the other
 * table accessors. Prodleton rebuilds a node from a reflected AST after checking its type, child
 * count and annotation names, while Factory and constructDirect build one directly from argument
 * arrays.
 */
package silver.compiler.definition.env;

import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PconstraintType;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_HeytingAlgebra_Boolean;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Pany;
import silver.core.Ploc;

/**
 * Node for the instDcl production: each instance carries only its children and annotations, and
 * all attribute equations live in the shared static tables below.
 */
public final class PinstDcl extends silver.compiler.definition.env.NInstDclInfo {
  /**
   * Child positions; they must agree with childNames, getNameOfChild, getChild and the argument
   * order used by reify, constructDirect and Factory.
   */
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_contexts = 2;
  public static final int i_ty = 3;
  public static final int i_definedMembers = 4;
  public static final String[] childNames = { "fn", "bound", "contexts", "ty", "definedMembers" };
  /**
   * Only ty has a nonterminal type name here, which matches child 3 being the only decorable
   * child.
   */
  public static final String[] childTypes = { null, null, null, "silver:compiler:definition:type:Type", null };
  /**
   * Local arrays are sized by a count kept in Init; this class only reads them by key and never
   * fills them itself.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_instDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NInstDclInfo.num_syn_attrs];
  /**
   * One slot per child, but only slot 3 gets an array below, because only the ty child is
   * decorated and receives inherited attributes; lookups for the other children yield null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
static {
  childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
}
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NInstDclInfo.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * All five entries are -1, one per child.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
   * overwritten by its evaluated value the first time its getter runs.
   */
  private Object child_fn;
  private Object child_bound;
  private Object child_contexts;
  private Object child_ty;
  private Object child_definedMembers;
  /**
   * Full constructor; the other three supply a null origin, a false uniqueness flag, or both, so
   * the shortest form, used by reify and updateAnnos, yields a non-unique node.
   */
  public PinstDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object c_definedMembers, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation,a_silver_compiler_definition_env_sourceGrammar,a_silver_compiler_definition_env_sourceLocation);

    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_contexts = c_contexts;
    this.child_ty = c_ty;
    this.child_definedMembers = c_definedMembers;
  }
  public PinstDcl(final NOriginInfo origin, final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object c_definedMembers, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fn, c_bound, c_contexts, c_ty, c_definedMembers, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public PinstDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object c_definedMembers, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_fn, c_bound, c_contexts, c_ty, c_definedMembers, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public PinstDcl(final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object c_definedMembers, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fn, c_bound, c_contexts, c_ty, c_definedMembers, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Access the 'fn' child of the instDcl production
   * 
   * @return the 'fn' child
   */
  public final StringCatter getChild_fn() {
    // Util.demand forces a stored thunk. Writing the result back means later calls skip the
    // evaluation, and the four getters below follow the same pattern.
    final StringCatter result = (StringCatter) Util.demand(this.child_fn);
    this.child_fn = result;
    return result;
  }

  /**
   * Access the 'bound' child of the instDcl production
   * 
   * @return the 'bound' child
   */
  public final ConsCell getChild_bound() {
    final ConsCell result = (ConsCell) Util.demand(this.child_bound);
    this.child_bound = result;
    return result;
  }

  /**
   * Access the 'contexts' child of the instDcl production
   * 
   * @return the 'contexts' child
   */
  public final ConsCell getChild_contexts() {
    final ConsCell result = (ConsCell) Util.demand(this.child_contexts);
    this.child_contexts = result;
    return result;
  }

  /**
   * Access the 'ty' child of the instDcl production
   * 
   * @return the 'ty' child
   */
  public final NType getChild_ty() {
    final NType result = (NType) Util.demand(this.child_ty);
    this.child_ty = result;
    return result;
  }

  /**
   * Access the 'definedMembers' child of the instDcl production
   * 
   * @return the 'definedMembers' child
   */
  public final ConsCell getChild_definedMembers() {
    final ConsCell result = (ConsCell) Util.demand(this.child_definedMembers);
    this.child_definedMembers = result;
    return result;
  }

  @Override
  public final PinstDcl updateAnnos(final Object[] annos) {
    // Applies only to non-unique nodes, and this is checked only when assertions are enabled.
    assert(!this.isUnique);
    // A null array means no annotation changes, so the same node is returned instead of a copy.
    if (annos == null) {
      return this;
    }
    // Slot 0 is sourceGrammar and slot 1 is sourceLocation, and a null slot keeps the current
    // value. For example, {null, loc2} keeps the grammar and replaces only the location. Children
    // are passed exactly as stored, so the copy shares any thunks that have not yet been forced.
    assert annos.length == 2;

    return new PinstDcl(
        this.child_fn,
        this.child_bound,
        this.child_contexts,
        this.child_ty,
        this.child_definedMembers,
        annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar,
        annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation);
  }

  @Override
  public String getNameOfChild(final int index) {
    switch (index) {
    case 0: return "fn";
    case 1: return "bound";
    case 2: return "contexts";
    case 3: return "ty";
    case 4: return "definedMembers";
    default: return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    // Agrees with childTypes: only index 3 (ty) is decorable, and any out-of-range index also
    // gives false.
    switch (index) {
    case 0: return false;
    case 1: return false;
    case 2: return false;
    case 3: return true;
    case 4: return false;
    default: return false;
    }
  }

  @Override
  public Object getChild(final int index) {
    // Unlike getChildLazy, this forces the child and caches it through the typed getter; indexes
    // outside 0 to 4 give null.
    switch (index) {
    case 0: return this.getChild_fn();
    case 1: return this.getChild_bound();
    case 2: return this.getChild_contexts();
    case 3: return this.getChild_ty();
    case 4: return this.getChild_definedMembers();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw field, which holds a thunk until the matching getter has run and the cached
    // value afterwards.
    switch (index) {
    case 0: return this.child_fn;
    case 1: return this.child_bound;
    case 2: return this.child_contexts;
    case 3: return this.child_ty;
    case 4: return this.child_definedMembers;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index yields null.
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must stay equal to the number of child fields and to the Prodleton's getChildCount.
    return 5;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // The index is a synthesized attribute number from Init for InstDclInfo; any slot that
    // initProductionAttributeDefinitions does not set is null.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds the undecorated term. Only ty, the one decorable child, is taken back from the
    // decorated context in undecorated form, and the other children and both annotations are
    // reused as stored.
    return new PinstDcl(
        this.child_fn,
        this.child_bound,
        this.child_contexts,
        context.childUndecoratedLazy(3),
        this.child_definedMembers,
        this.anno_silver_compiler_definition_env_sourceGrammar,
        this.anno_silver_compiler_definition_env_sourceLocation);
  }

  @Override
  public boolean hasForward() {
    // instDcl defines its attributes directly, so evalForward below is not expected to run and
    // throws if it ever does.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:env:instDcl erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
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
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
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
    return "silver:compiler:definition:env:instDcl";
  }

  @Override
  public final common.TypeRep getType() {
        return new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
  }

  /**
   * Must run before any node is decorated, because getSynthesized reads these slots; each slot
   * index comes from Init.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {

      public final Object eval(final DecoratedNode context) {
          // fullName is child 0 (fn), returned without decoration.
          OriginContext originCtx = context.originCtx;		return context.childAsIs(0);
      }

      @Override
      public final NLocation getSourceLocation() {
        // Points evaluation errors in this equation at its definition in the grammar source file.
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(512), Integer.valueOf(2), Integer.valueOf(512), Integer.valueOf(20), Integer.valueOf(16265), Integer.valueOf(16283));
      }
    };
  
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {

      public final Object eval(final DecoratedNode context) {
          // typeScheme builds a constrained type from the bound variables and contexts, both
          // passed lazily, and the ty child decorated and then undecorated again, under a fresh
          // origin context that names this node.
          OriginContext originCtx = context.originCtx;		return new PconstraintType(new OriginContext((common.Node) (context.getNode()), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(1), context.childAsIsLazy(2), Thunk.transformUndecorate(context.childDecoratedLazy(3), new OriginContext((common.Node) (context.getNode()), null)));
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(514), Integer.valueOf(2), Integer.valueOf(514), Integer.valueOf(56), Integer.valueOf(16289), Integer.valueOf(16343));
      }
    };
  
    // isTypeError is a collection attribute. The slot is created only when it is empty, so a
    // collection already installed there, possibly with contributions, is kept, and only its base
    // value is set afterwards.
    if(synthesizedAttributes[Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo] == null) {
        synthesizedAttributes[Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo] = new CAisTypeError(Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo]).setBase(new Lazy() {

      public final Object eval(final DecoratedNode context) {
          // Base value: maps over the contexts list, decorating each Context with this node as
          // parent and no inherited attributes and reading its isTypeError, then combines the
          // booleans with any under the Boolean HeytingAlgebra instance. The mapping sits inside a
          // thunk, so it runs only when any demands the list.
          OriginContext originCtx = context.originCtx;		return Util.<Boolean>uncheckedCast(Pany.invoke(new OriginContext((common.Node) (context.getNode()), null), new Isilver_core_HeytingAlgebra_Boolean(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                           return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext((common.Node) (context.getNode()), null), new Object[] {new NodeFactory<Boolean>() {
                            
                            public final Boolean invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotationArgs) {
                                return (Boolean) ((Decorable) Util.<common.Decorable>demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context);
                            }

                            public final common.TypeRep getType() {
                                // Describes the lambda to the runtime as a one-argument function
                                // from Context to Boolean.
                                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.BaseTypeRep("Boolean"));
                            }

                            @Override
                            public final String toString() {
                              // The printed name gives the lambda's place in the grammar source.
                              return "lambda at silver:compiler:definition:env:DclInfo.sv:516:29";
                            }
                          }, context.childAsIsLazy(2)}, null);
                        }
                     })));
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(516), Integer.valueOf(2), Integer.valueOf(516), Integer.valueOf(56), Integer.valueOf(16347), Integer.valueOf(16401));
      }
    });
  
    synthesizedAttributes[Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {

      public final Object eval(final DecoratedNode context) {
          // definedMembers is child 4, returned as is.
          OriginContext originCtx = context.originCtx;	return context.childAsIs(4);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(517), Integer.valueOf(2), Integer.valueOf(517), Integer.valueOf(38), Integer.valueOf(16404), Integer.valueOf(16440));
      }
    };
  
  }

  /**
   * Reflection support: the runtime type manager uses this singleton to rebuild, construct and
   * describe instDcl nodes.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PinstDcl> {


    public Prodleton() {
    }

    @Override
    public PinstDcl reify(final silver.core.NAST origAST, ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // The annotation indexes below assume sourceGrammar comes first and sourceLocation second,
      // which the exact-order check on annotationNames enforces.
      assert(annotationNames.length == annotationASTs.length);
      final int sourceGrammarIndex = 0;
      final int sourceLocationIndex = 1;
      {
        final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
        // Unification fails if the caller expects a type other than InstDclInfo, for example Type,
        // and that error is raised before any child is read.
        if(!common.TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:instDcl AST.");
        }
      }

      // Checks the child count before childASTs 0 to 4 are indexed.
      if(childASTs.length != 5) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:instDcl expected 5 child(ren), but got " + childASTs.length + ".");
      }
      {
        final String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
        // Arrays.equals also compares order, so the same two names given in reverse order are
        // rejected.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError("Production silver:compiler:definition:env:instDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }
      }


      Object cmp_fn = null;
      Object cmp_bound = null;
      Object cmp_contexts = null;
      Object cmp_ty = null;
      Object cmp_definedMembers = null;
      Object cmp_silver_compiler_definition_env_sourceGrammar = null;
      Object cmp_silver_compiler_definition_env_sourceLocation = null;

      // Child 0

      try {
        // Each child is reified against its declared type. A failure is rethrown with the
        // production name, child name, child count and index, so the trace shows which child
        // broke.
        cmp_fn = Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instDcl", "fn", 5, 0, e);
      }

      // Child 1

      try {
        cmp_bound = Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instDcl", "bound", 5, 1, e);
      }

      // Child 2

      try {
        cmp_contexts = Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instDcl", "contexts", 5, 2, e);
      }

      // Child 3

      try {
        cmp_ty = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instDcl", "ty", 5, 3, e);
      }

      // Child 4

      try {
        cmp_definedMembers = Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[4]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instDcl", "definedMembers", 5, 4, e);
      }

      // Annotation 0
      try {
        // Annotations are reified the same way but wrapped in an annotation trace exception that
        // names the annotation.
        cmp_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:instDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }

      // Annotation 1
      try {
        cmp_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:instDcl", "silver:compiler:definition:env:sourceLocation", e);
      }

      // Uses the shortest constructor, giving a node with a null origin that is not unique.
      return new PinstDcl(cmp_fn, cmp_bound, cmp_contexts, cmp_ty, cmp_definedMembers, cmp_silver_compiler_definition_env_sourceGrammar, cmp_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public PinstDcl constructDirect(final Object[] children, final Object[] annos) {
      // Reads the arrays by position without length checks: five children, then two annotations in
      // sourceGrammar, sourceLocation order.
      return new PinstDcl(children[0], children[1], children[2], children[3], children[4], annos[0], annos[1]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:env:instDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
      // Links this production to the shared descriptor of its nonterminal, InstDclInfo.
      return silver.compiler.definition.env.NInstDclInfo.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Readable signature: five positional children, then the two named annotations, producing
      // InstDclInfo.
      return "(silver:compiler:definition:env:InstDclInfo ::= String [silver:compiler:definition:type:TyVar] [silver:compiler:definition:type:Context] silver:compiler:definition:type:Type [String]; sourceGrammar::String sourceLocation::silver:core:Location)";
    }

    @Override
    public int getChildCount() {
      return 5;
    }

    public String[] getOccursInh() {
      return PinstDcl.occurs_inh;
    }

    @Override
    public int getAnnoCount() {
      return 2;
    }

    @Override
    public String[] getChildNames() {
      return PinstDcl.childNames;
    }

    @Override
    public String[] getChildTypes() {
      return PinstDcl.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
        return PinstDcl.childInheritedAttributes;
    }

    
  }

  /**
   * One shared Prodleton, created once when the class initializes and returned by getProdleton for
   * every instance.
   */
  public final static RTTIManager.Prodleton<PinstDcl> prodleton;
  static {
    prodleton = new Prodleton();
    
  }

  @Override
  public RTTIManager.Prodleton<PinstDcl> getProdleton() {
    return prodleton;
  }

  public final static class Factory extends NodeFactory<NInstDclInfo> {
    @Override
    public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
        // Builds a node that is not unique and has a null origin, taking children and annotations
        // by position.
        return new PinstDcl(false, children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
        // Curried application: a five-argument function type with named parameters sourceGrammar
        // and sourceLocation is applied in turn to the five child types and then the two
        // annotation types, ending in InstDclInfo.
        return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
    }

    @Override
    public final String toString() {
        return "silver:compiler:definition:env:instDcl";
    }
  }

  /**
   * Shared factory instance through which other code creates instDcl nodes.
   */
  public final static NodeFactory<NInstDclInfo> factory = new Factory();
  
}
