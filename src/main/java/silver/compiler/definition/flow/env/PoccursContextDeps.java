package silver.compiler.definition.flow.env;

public final class PoccursContextDeps extends common.FunctionNode {
  /**
   * Child indices. They must agree with the switch cases below and with the argument order of the
   * constructor and the Factory.
   */
  public static final int i_ns = 0;
  public static final int i_env = 1;
  public static final int i_t = 2;
  public static final int i_vt = 3;
  /**
   * Every local-attribute array below is sized by this count. Keys passed to the local getters
   * must be below it, or an ArrayIndexOutOfBoundsException follows.
   */
  public static final int num_local_attrs = silver.compiler.definition.flow.env.Init.count_local__ON__silver_compiler_definition_flow_env_occursContextDeps;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Only the slot for t (index 2) is allocated in the static block, since t is the only decorable
   * child. The other slots stay null, so getChildInheritedAttributes returns null for them.
   */
  public static final common.Lazy[][] childInheritedAttributes =new common.Lazy[4][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Create the attribute arrays, give a size but initially empty.
    childInheritedAttributes[i_t] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];


  }

  public PoccursContextDeps(final Object c_ns, final Object c_env, final Object c_t, final Object c_vt) {
    super();
    child_ns = c_ns;
    child_env = c_env;
    child_t = c_t;
    child_vt = c_vt;
    
  }

  public static final common.NodeFactory<common.ConsCell> factory = new Factory();

  // Child Access
  private Object child_ns;
  public final silver.compiler.definition.env.NNamedSignature getChild_ns() {
    // Forces the child if it is still a thunk and stores the result back, so later calls return
    // the same object without evaluating it again.
    silver.compiler.definition.env.NNamedSignature undecorated = (silver.compiler.definition.env.NNamedSignature) common.Util.demand(child_ns);
    child_ns = undecorated;
    return undecorated;
  }

  private Object child_env;
  public final silver.compiler.definition.env.NEnv getChild_env() {
    silver.compiler.definition.env.NEnv undecorated = (silver.compiler.definition.env.NEnv) common.Util.demand(child_env);
    child_env = undecorated;
    return undecorated;
  }

  private Object child_t;
  public final silver.compiler.definition.type.NType getChild_t() {
    silver.compiler.definition.type.NType undecorated = (silver.compiler.definition.type.NType) common.Util.demand(child_t);
    child_t = undecorated;
    return undecorated;
  }

  private Object child_vt;
  public final silver.compiler.definition.flow.ast.NVertexType getChild_vt() {
    silver.compiler.definition.flow.ast.NVertexType undecorated = (silver.compiler.definition.flow.ast.NVertexType) common.Util.demand(child_vt);
    child_vt = undecorated;
    return undecorated;
  }

  /**
   * Retrieves the name of a child of this node by index.
   *
   * @param index The index of the child to get the name of
   * @return The name of the child of this node at the provided index
   */
  public final java.lang.String getNameOfChild(final int index) {
    switch(index) {
      case 0: return "ns";
      case 1: return "env";
      case 2: return "t";
      case 3: return "vt";
      default: return null;
    }
  }

  /**
   * Retrieves whether a child of this node by index is decorable.
   *
   * @param index The index of the child of this node to check
   * @return True if this child is decorable, false otherwise.
   */
  public final boolean isChildDecorable(final int index) {
    switch(index) {
      case 0: return false;
      case 1: return false;
      // t must be decorable because invoke reads its typeName through the decorated child.
      case 2: return true;
      case 3: return false;
      default: return false;
    }
  }

  /**
   * Retrieves a child of this class by index.
   *
   * @param index The index of the child to get
   * @return The child of this node at the given index
   */
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_ns();
      case 1: return this.getChild_env();
      case 2: return this.getChild_t();
      case 3: return this.getChild_vt();
      default: return null;
    }
  }

  /**
   * Retrieves a child of this class by index.
   * @param index The index of the child to get
   * @return The child of this node at the given index, possibly not yet evaluated
   */
  public final Object getChildLazy(final int index) {
    switch(index) {
      // Returns the stored field without forcing it. It may still be an unevaluated thunk, or the
      // value once getChild has run.
      case 0: return this.child_ns;
      case 1: return this.child_env;
      case 2: return this.child_t;
      case 3: return this.child_vt;
      default: return null;
    }
  }

  /**
   * Retrieves a child's "decoration site" by index.
   *
   * @param index The index of the child to get the "decoration site" of
   * @return the decoration site of the child, or null if it has none.
   */
  public final common.Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index yields null.
    switch(index) {
      default: return null;
    }
  }

  /**
   * @return the number of children associated with this node.
   */
  public final int getNumberOfChildren() { return 4; }

  // Inherited Access
  /**
   * Get the inherited attribute expressions of the children of the local attribute with the provided key.
   * @param key - The offset of the local attribute to fetch from
   * @return an array of inherited attribute demands
   */
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Get the inherited attribute expressions of the children of this node.
   * @param key - The index of the child to fetch the attributes of
   * @return an array of inherited attribute demands
   */
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  // Synthesized Access
  /**
   * Retrieves whether a local attribute is decorable by key.
   *
   * @param key The offset into the local attributes array
   * @return a boolean, true if the corresponding local attribute is decorable
   */
  public final boolean isLocalDecorable(final int key) { return localDecorable[key]; }

  /**
   * Retrieves a local attribute by key.
   *
   * @param key The offset into the local attributes array
   * @return A local attribute.
   */
  public final common.Lazy getLocal(final int key) { return localAttributes[key]; }

  /**
   * Retrieves a local attribute's "decoration site" by key.
   *
   * @param key The offset into the local attributes array
   * @return The decoration site of the local attribute.
   */
  public final common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }


  /**
   * @return The number of local attributes associated with this node.
   */
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  /**
   * Retrieves the name of a local attribute of this node by key.
   *
   * @param key The offset of the local attribute to retrieve
   * @return The name of the local attribute of this node for the given key
   */
  public final java.lang.String getNameOfLocalAttr(final int key) { return occurs_local[key]; }

  public final java.lang.String getName() { return "silver:compiler:definition:flow:env:occursContextDeps"; }

  public static  common.ConsCell invoke(final common.OriginContext originCtx, final java.lang.Object c_ns, final java.lang.Object c_env, final java.lang.Object c_t, final java.lang.Object c_vt) {
    try {
      // The decorated node is the context through which the children and the local contexts
      // attribute are read below.
      final common.DecoratedNode context = new PoccursContextDeps(c_ns, c_env, c_t, c_vt).decorate(originCtx);
  // Maps the lambda over the result of lookupAll, giving one FlowDef per matching entry. The
  // result is an empty list when the type name has no entries.
  return (common.ConsCell)(new silver.core.Isilver_core_Functor_List().getMember_map()).invoke(originCtx, new java.lang.Object[]{new common.NodeFactory<silver.compiler.definition.flow.ast.NFlowDef>() {
      public final silver.compiler.definition.flow.ast.NFlowDef invoke(final common.OriginContext originCtx, final java.lang.Object[] args, final java.lang.Object[] namedArgs) {
        // Each field is a thunk, so the signature's fullName and the pair's parts are evaluated
        // only when the FlowDef uses them.
        return new silver.compiler.definition.flow.ast.PsynOccursContextEq(false, new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          public final java.lang.Object eval() {
            // ns is read as is (child 0, undecorated) because it is not a decorable child.
            return ((silver.compiler.definition.env.NNamedSignature) context.childAsIs(0)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
          }
        }), context.childAsIsLazy(3), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          public final java.lang.Object eval() {
            // args[0] is the list element, a Pair of String and [String] as getType states. fst
            // and snd fill separate fields.
            return common.Util.uncheckedCast((((silver.core.Afst)common.Util.demandIndex(args, 0))).getAnno_silver_core_fst());
          }
        }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          public final java.lang.Object eval() {
            return common.Util.uncheckedCast((((silver.core.Asnd)common.Util.demandIndex(args, 0))).getAnno_silver_core_snd());
          }
        }));
      }
      
      // A one-argument function from Pair<String, [String]> to FlowDef.
      public final common.TypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new java.lang.String[]{}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")))), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")); }

      // Identifies the lambda by its source location when printed.
      public final java.lang.String toString() { return "lambda at silver:compiler:definition:flow:env:FlowEnv.sv:259:4"; }
    }
    , new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
      public final java.lang.Object eval() {
        // The key is the typeName of the decorated t, passed lazily. String equality selects every
        // matching entry, not only the first.
        return silver.core.PlookupAll.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
          public final java.lang.Object eval() {
            // The list searched is occursContextInhDeps of the local contexts attribute, forced
            // only when lookupAll needs it.
            return context.localDecorated(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_FlowEnv_sv_256_8_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps).synthesized(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts);
          }
        }));
      }
    }
    )}, null);
    } catch (Throwable t) {
      // Failures raised before invoke returns are wrapped with the function's name. Thunks left in
      // the returned list that fail when forced later throw outside this block.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:occursContextDeps", t);
    }
  }

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public final common.ConsCell invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] namedNotApplicable) {
      // children must hold at least four entries, in the order ns, env, t, vt.
      return PoccursContextDeps.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }

    /**
     * A four-argument function from NamedSignature, Env, Type and VertexType to a list of FlowDef.
     */
    public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new java.lang.String[]{}), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.BaseTypeRep("silver:compiler:definition:env:Env")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))); }

    @Override
    public final java.lang.String toString() { return "silver:compiler:definition:flow:env:occursContextDeps"; }
  }

  
}
