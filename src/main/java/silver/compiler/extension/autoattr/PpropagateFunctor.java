/*
 * Defines a production statement with three children (a Boolean flag, an already decorated
 * attribute name and an optional list of types) that defines its unparse text and forwards to an
 * ordinary attribute definition on the enclosing production's output. The forwarded statement
 * assigns to output.attr a call of the enclosing production by its full name, with each input
 * passed through makeArg and each named input through makeAnnoArg; when types are given, that call
 * becomes the body of a lambda whose parameters get fresh "__p" names. The static tables are
 * filled by initProductionAttributeDefinitions with the unparse equation and four chained locals:
 * paramsNames feeds inputs and the forward, and inputs and annotations feed result. Factory and
 * Prodleton build instances from positional runtime children or from reified ASTs.
 */
package silver.compiler.extension.autoattr;

/**
 * Children are stored as given, thunk or value, and read through index-based accessors, while
 * every attribute equation lives in the static tables below and is shared by all instances;
 * equations evaluate against a DecoratedNode context, not against this object.
 */
public final class PpropagateFunctor extends silver.compiler.definition.core.NProductionStmt {
  /**
   * Child indices; they must agree with the order of childNames, the switch cases in
   * getNameOfChild, getChild and getChildLazy, and the positional children arrays read by Factory
   * and Prodleton.
   */
  public static final int i_includeShared = 0;
  public static final int i_attr = 1;
  public static final int i_params = 2;
  public static final String[] childNames = new String[] { "includeShared", "attr", "params" };
  /**
   * All three entries are null; the typed view of the children is given by Factory.getType and
   * Prodleton.getTypeUnparse instead.
   */
  public static final String[] childTypes = new String[] { null, null, null };
  /**
   * The local count comes from the Init registry; each per-local table below is sized by it and
   * indexed by the Init key of a local, such as the paramsNames key used in evalForward.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateFunctor;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by ProductionStmt's synthesized attribute numbering; only the unparse slot is filled,
   * in initProductionAttributeDefinitions, so getSynthesized returns null for every other index.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];
  /**
   * Static, so one set of equation arrays serves every instance; one slot per child.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Sized for ProductionStmt's inherited attributes, but no slot is written in this class.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only attr gets an array, sized for QName's inherited attributes, since it is the one
    // decorable child; the includeShared and params slots stay null.
    childInheritedAttributes[i_attr] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
  }

  /**
   * Each field starts as whatever the creator passed, often an unevaluated thunk; the typed
   * getters demand it once and overwrite the field with the result, so later reads skip
   * evaluation.
   */
  private Object child_includeShared;
  private Object child_attr;
  private Object child_params;

  /**
   * Main constructor; origin may be null, and isUniqueInvocation is the flag updateAnnos asserts
   * is false. Children are stored without being forced.
   */
  public PpropagateFunctor(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_includeShared, final Object c_attr, final Object c_params) {
    super(origin, isUniqueInvocation);
    this.child_includeShared = c_includeShared;
    this.child_attr = c_attr;
    this.child_params = c_params;
  }

  /**
   * Defaults to a non-unique node; updateAnnos makes its copies through this form.
   */
  public PpropagateFunctor(final silver.core.NOriginInfo origin, final Object c_includeShared, final Object c_attr, final Object c_params) {
    this(origin, false, c_includeShared, c_attr, c_params);
  }

  public PpropagateFunctor(final boolean isUniqueInvocation, final Object c_includeShared, final Object c_attr, final Object c_params) {
    this(null, isUniqueInvocation, c_includeShared, c_attr, c_params);
  }

  /**
   * Neither origin nor uniqueness: origin is null and isUniqueInvocation false, the form
   * Prodleton.constructDirect uses.
   */
  public PpropagateFunctor(final Object c_includeShared, final Object c_attr, final Object c_params) {
    this(null, c_includeShared, c_attr, c_params);
  }

  /**
   * Demands the flag and caches it in the field; if the demanded value is not a Boolean, the cast
   * throws ClassCastException.
   */
  public final java.lang.Boolean getChild_includeShared() {
    final java.lang.Boolean result = (java.lang.Boolean) common.Util.demand(this.child_includeShared);
    this.child_includeShared = result;
    return result;
  }

  /**
   * attr is declared as a decorated QName, so demand yields a DecoratedNode ready for attribute
   * queries rather than a node to decorate here.
   */
  public final common.DecoratedNode getChild_attr() {
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(this.child_attr);
    this.child_attr = result;
    return result;
  }

  /**
   * params is nothing when no extra types were given, or just a list of types; this choice decides
   * whether the forward wraps the call in a lambda.
   */
  public final silver.core.NMaybe getChild_params() {
    final silver.core.NMaybe result = (silver.core.NMaybe) common.Util.demand(this.child_params);
    this.child_params = result;
    return result;
  }

  @Override
  public final PpropagateFunctor updateAnnos(final Object[] annos) {
    assert(!this.isUnique);
    if (annos == null) {
      return this;
    }
    assert(annos.length == 0);
    return new PpropagateFunctor(this.origin, this.child_includeShared, this.child_attr, this.child_params);
  }

  @Override
  public String getNameOfChild(final int index) {
    switch(index) {
    case 0:
      return "includeShared";
    case 1:
      return "attr";
    case 2:
      return "params";
    default:
      return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    switch(index) {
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
    switch(index) {
    case 0:
      return this.getChild_includeShared();
    case 1:
      return this.getChild_attr();
    case 2:
      return this.getChild_params();
    default:
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return this.child_includeShared;
    case 1:
      return this.child_attr;
    case 2:
      return this.child_params;
    default:
      return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {

    default:
      return null;
    }

  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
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
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return context.getForwardParent().undecorate();
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds the statement output.attr = expr; where output is the element name of the output in the
   * frame's signature, attr is the attr child undecorated and wrapped as an attribute occurrence,
   * and expr comes from matching the paramsNames local. Each token takes the ambient origin's
   * parsed location, or bogusLoc when there is none. Example: output named top, attr fmap and
   * params nothing give top.fmap = result. The tree goes through duplicateForForwarding with this
   * node and a location note.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {

    // [ silver:compiler:extension:autoattr:Functor.sv:98:4 ]
    return (common.Node)new silver.compiler.definition.core.PattributeDef(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PconcreteDefLHS(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return silver.compiler.definition.core.PqName.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return ((common.Decorable)((silver.compiler.definition.env.NNamedSignature) ((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))
        .decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement); } })); } })), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), (silver.core.NLocation)common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)); } }), new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }), new silver.compiler.definition.core.PqNameAttrOccur(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_attr), new common.OriginContext(context.getNode(), null))), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return new silver.compiler.definition.core.TEqual_t(new common.StringCatter("="), (silver.core.NLocation)common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)); } }), new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }), new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() { final common.Thunk<silver.core.NMaybe> matchExpr = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
  public silver.core.NMaybe eval() {
    // The scrutinee is the paramsNames local read as is; it is only evaluated when the match below
    // runs.
    return (silver.core.NMaybe) context.localAsIs(Init.silver_compiler_extension_autoattr_Functor_sv_85_8_paramsNames__ON__silver_compiler_extension_autoattr_propagateFunctor);
  }
});
return (silver.compiler.definition.core.NExpr)new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() { // on fail eval
// Fallback reached only if the scrutinee is neither just nor nothing; it raises an error carrying
// the match location text.
final common.Thunk<silver.compiler.definition.core.NExpr> matchFail = new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
  public silver.compiler.definition.core.NExpr eval() {
    return (silver.compiler.definition.core.NExpr)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:Functor.sv:103:6\n")));
  }
});
// just(ps) wraps the call in a lambda over the extra parameters; nothing uses the call as is
return new common.PatternLazy<silver.core.NMaybe, silver.compiler.definition.core.NExpr> (){
  // Dispatches on the constructor of the Maybe: just builds a lambda around the result local,
  // nothing returns the result local as it is, and any other value goes to matchFail.
  @Override public final silver.compiler.definition.core.NExpr eval(common.DecoratedNode context, silver.core.NMaybe scrutineeIter) {
    final silver.core.NMaybe scrutineeNode = scrutineeIter;
    if (scrutineeNode instanceof silver.core.Pjust) {
      // The list of name and type pairs inside just, read lazily so it is only built when the
      // lambda's parameters are needed.
      final common.Thunk<common.ConsCell> scrutineePs = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
  public common.ConsCell eval() {
    return (common.ConsCell) common.Util.<common.ConsCell>uncheckedCast(((silver.core.Pjust) scrutineeNode).getChild__G_0());
  }
});
return (silver.compiler.definition.core.NExpr)new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() { return (silver.compiler.definition.core.NExpr) matchFail.eval(); } });
return (silver.compiler.definition.core.NExpr)new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() { final common.Thunk<common.ConsCell> ps = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
  public common.ConsCell eval() {
    return (common.ConsCell) scrutineePs.eval();
  }
});
// Builds a lambda whose parameter list is foldr(lambdaRHSCons, lambdaRHSNil, map(elem, ps)) and
// whose body is the result local. Because foldr conses from the right end back, parameters keep
// list order: ps of (__p3, Integer) then (__p4, String) gives parameters __p3::Integer
// __p4::String.
return new silver.compiler.modification.lambda_fn.Plambdap(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.uncheckedCast(silver.core.Pfoldr.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.modification.lambda_fn.PlambdaRHSCons.factory, new silver.compiler.modification.lambda_fn.PlambdaRHSNil(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<silver.compiler.modification.lambda_fn.NLambdaRHSElem>() {
  @Override
  public final silver.compiler.modification.lambda_fn.NLambdaRHSElem invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
    // Turns one pair into a parameter: the pair's fst annotation becomes the name, a "::" token
    // sits between, and the snd annotation, a Type, is turned back into type syntax with
    // typerepTypeExpr.
    return new silver.compiler.modification.lambda_fn.PlambdaRHSElemIdTy(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return (Object) common.Util.uncheckedCast(((silver.core.Afst) common.Util.demandIndex(args, 0)).getAnno_silver_core_fst()); } }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), (silver.core.NLocation)common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return silver.core.PbogusLoc.invoke(originCtx); } }), new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); } })))); } }), new silver.compiler.definition.type.syntax.PtyperepTypeExpr(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return (Object) common.Util.uncheckedCast(((silver.core.Asnd) common.Util.demandIndex(args, 0)).getAnno_silver_core_snd()); } })));
  }

  @Override
  public final common.TypeRep getType() {
    // Reported as a function from Pair of Name and Type to LambdaRHSElem, the element type map
    // applies it to.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), new common.BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHSElem"));
  }

  @Override
  public final java.lang.String toString() {
    return "lambda at silver:compiler:extension:autoattr:Functor.sv:103:6";
  }
}, ps}, null); } }))); } }), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Functor_sv_93_21_result__ON__silver_compiler_extension_autoattr_propagateFunctor)); } }).eval();
} }).eval();
    }
    // Without extra types the right-hand side is just the call held in the result local.
    if (scrutineeNode instanceof silver.core.Pnothing) {
      return (silver.compiler.definition.core.NExpr)context.localAsIs(Init.silver_compiler_extension_autoattr_Functor_sv_93_21_result__ON__silver_compiler_extension_autoattr_propagateFunctor);
    }
    return (silver.compiler.definition.core.NExpr)matchFail.eval();
  }
}.eval(context, (silver.core.NMaybe)matchExpr.eval());
} }).eval(); } }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), (silver.core.NLocation)common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)); } }), new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } })).duplicateForForwarding(context.getNode(), "Functor.sv:98:4");
  }

  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // Shared array; this class writes no equations into it.
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    // localIsForward, localDecorable and localDecSites are never written in this class, so for the
    // locals defined here they give false, false and null.
    return localIsForward[key];
  }

  @Override
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    // Returns the equation for a local by its Init key; the four keys set in
    // initProductionAttributeDefinitions are the ones with equations here.
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final java.lang.String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public java.lang.String getName() {
    return "silver:compiler:extension:autoattr:propagateFunctor";
  }

  /**
   * Copies the node with new origin info: with a redex the info records this node, the redex and
   * the notes; without one only this node and the notes. Uniqueness and children, forced or not,
   * carry over unchanged.
   */
  @Override
  public silver.compiler.definition.core.NProductionStmt duplicate(final common.Node redex, final common.ConsCell notes) {
    silver.core.NOriginInfo oi;
    if (redex != null) oi = new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
    else oi = new silver.core.PoriginOriginInfo(this, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
    return new PpropagateFunctor(oi, this.isUnique, this.child_includeShared, this.child_attr, this.child_params);
  }

  /**
   * Same children and uniqueness under the given origin info; the previous origin is dropped.
   */
  @Override
  public silver.compiler.definition.core.NProductionStmt updateOriginInfo(final silver.core.NOriginInfo oi) {
    return new PpropagateFunctor(oi, this.isUnique, this.child_includeShared, this.child_attr, this.child_params);
  }

  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Factory used when the production is applied as a function value: children arrive positionally
   * as includeShared, attr, params, annotations are ignored, and the nodes it builds are marked
   * unique.
   */
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NProductionStmt> {
    @Override
    public final silver.compiler.definition.core.NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PpropagateFunctor(originCtx.makeNewConstructionOrigin(true), true, children[0], children[1], children[2]);
    }
    
    @Override
    public final common.AppTypeRep getType() {
      // The curried type Boolean -> Decorated QName -> Maybe<[Type]> -> ProductionStmt, built as
      // nested applications of a three-argument function type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("Boolean")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type")))), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    
    @Override
    public final java.lang.String toString() {
      return "silver:compiler:extension:autoattr:propagateFunctor";
    }
  }

  public static final common.NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();

  @Override
  public common.RTTIManager.Prodleton<PpropagateFunctor> getProdleton() { return prodleton; }
  /**
   * One shared instance; getProdleton hands out this same object to every caller.
   */
  public static final common.RTTIManager.Prodleton<PpropagateFunctor> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PpropagateFunctor> {
    /**
     * Rebuilds a node from an AST by checking, in order, that the requested type unifies with
     * ProductionStmt, that there are exactly three children and that no annotation names are
     * given, then reifying each child against its declared type. A failure in child i is rethrown
     * as a ChildReifyTraceException carrying the production name, child name, child count 3 and
     * index i, so the trace shows which child failed.
     */
    @Override public PpropagateFunctor reify(silver.core.NAST origAST, common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, java.lang.String[] annotationNames, silver.core.NAST[] annotationASTs) {
      // Annotation names and their ASTs are paired by position, so the two arrays must be the same
      // length.
      assert(annotationNames.length == annotationASTs.length);
      
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      if(!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateFunctor AST.");
      
      
      if(childASTs.length != 3) throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateFunctor expected 3 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = new String[]{};
      // The expected list is empty, so any annotation name at all is rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateFunctor expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      
      Object c_includeShared = null;
      Object c_attr = null;
      Object c_params = null;
      
      try {
        c_includeShared = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateFunctor", "includeShared", 3, 0, e);
      }
      try {
        c_attr = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateFunctor", "attr", 3, 1, e);
      }
      try {
        c_params = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateFunctor", "params", 3, 2, e);
      }
      
      // The reified node records the source AST and rules as its origin and is not marked unique.
      return new PpropagateFunctor(new silver.core.PoriginOriginInfo(origAST, true, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), c_includeShared, c_attr, c_params);
    }

    @Override
    public PpropagateFunctor constructDirect(Object[] children, Object[] annotations) {
      int counter = 0;
      Object c_includeShared = children[counter]; counter++;
      Object c_attr = children[counter]; counter++;
      Object c_params = children[counter]; counter++;
      counter = 0;
      return new PpropagateFunctor(c_includeShared, c_attr, c_params);
    }

    @Override
    public java.lang.String getName() {
      return "silver:compiler:extension:autoattr:propagateFunctor";
    }

    @Override
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() {
      return silver.compiler.definition.core.NProductionStmt.nonterminalton;
    }

    @Override
    public java.lang.String getTypeUnparse() {
      // Readable form of the same type Factory.getType builds.
      return "(silver:compiler:definition:core:ProductionStmt ::= Boolean Decorated silver:compiler:definition:core:QName with {} silver:core:Maybe<[silver:compiler:definition:type:Type]>)";
    }

    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PpropagateFunctor.occurs_inh;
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
      return childInheritedAttributes;
    }
  }

  /**
   * Fills the shared equation tables for all instances; this must run before any node of this
   * production is decorated, because getSynthesized and getLocal read these slots directly and an
   * unset slot is null.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse joins "propagate ", "@" when includeShared is true, the attr child's own unparse
    // text and ";". Example: includeShared true with attr unparsing to fmap gives "propagate
    // @fmap;", and false gives "propagate fmap;".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new common.StringCatter(new common.StringCatter("propagate "), new common.StringCatter(((java.lang.Boolean)context.childAsIs(i_includeShared)) ? new common.StringCatter("@") : new common.StringCatter(""), new common.StringCatter(((common.StringCatter)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), new common.StringCatter(";"))));
    }
    @Override
    public final silver.core.NLocation getSourceLocation() {
      // Source span attached to this equation.
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Functor.sv"), (Integer) 79, (Integer) 2, (Integer) 79, (Integer) 82, (Integer) 2518, (Integer) 2598);
    }};

    // paramsNames maps over the Maybe params: nothing stays nothing, and just ts becomes just a
    // list pairing each type with a new Name "__p" followed by a genInt integer as text. Example:
    // just [Integer, String] with genInt giving 3 then 4 yields just [(__p3, Integer), (__p4,
    // String)].
    localAttributes[Init.silver_compiler_extension_autoattr_Functor_sv_85_8_paramsNames__ON__silver_compiler_extension_autoattr_propagateFunctor] = new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.core.Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<common.ConsCell>() {
  @Override
  public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] l1_inputs, final Object[] l1_ns_inputs) {
    // Inner lambda over the list; l1_inputs[0] is the list of types taken out of just.
    return (common.ConsCell) new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new common.NodeFactory<silver.core.NPair>() {
  @Override
  public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] param, final Object[] ns_param) {
    // The name thunk calls genInt only when that name is demanded, so the numbers follow demand
    // order; the pair's second part is the type itself.
    return new silver.core.Ppair(false, new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return silver.compiler.definition.core.Pname.invoke(originCtx, new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return new common.StringCatter(new common.StringCatter("__p"), (common.StringCatter)new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[]{new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return silver.core.PgenInt.invoke(originCtx); } })}, null)); } })); } }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(param, 0); } }));
  }

  @Override
  public final common.TypeRep getType() {
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:type:Type")));
  }

  @Override
  public final java.lang.String toString() {
    return "lambda at silver:compiler:extension:autoattr:Functor.sv:86:28";
  }
}, new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return common.Util.demandIndex(l1_inputs, 0); } })}, null);
  }

  @Override
  public final common.TypeRep getType() {
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:type:Type"))));
  }

  @Override
  public final java.lang.String toString() {
    return "lambda at silver:compiler:extension:autoattr:Functor.sv:86:8";
  }
}, context.childAsIsLazy(i_params)}, null);
    }
    @Override
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Functor.sv"), (Integer) 85, (Integer) 2, (Integer) 86, (Integer) 94, (Integer) 2814, (Integer) 2954);
    }};

    // inputs maps makeArg, partly applied to the env, the decorated attr child and paramsNames,
    // over the signature's inputElements, giving one item per input in order; result passes this
    // list to mkFullFunctionInvocation.
    localAttributes[Init.silver_compiler_extension_autoattr_Functor_sv_87_8_inputs__ON__silver_compiler_extension_autoattr_propagateFunctor] = new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return PmakeArg.factory.invokePartial(new int[] {0,1,2}, new Object[]{context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt), context.childDecoratedLazy(i_attr), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Functor_sv_85_8_paramsNames__ON__silver_compiler_extension_autoattr_propagateFunctor)}); } }), new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return ((silver.compiler.definition.env.NNamedSignature) ((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature); } })}, null);
    }
    @Override
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Functor.sv"), (Integer) 87, (Integer) 2, (Integer) 88, (Integer) 83, (Integer) 2957, (Integer) 3066);
    }};

    // annotations maps makeAnnoArg, partly applied to the output element's name, over the
    // signature's namedInputElements, one item per named input; with no named inputs it is an
    // empty list.
    localAttributes[Init.silver_compiler_extension_autoattr_Functor_sv_89_8_annotations__ON__silver_compiler_extension_autoattr_propagateFunctor] = new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return PmakeAnnoArg.factory.invokePartial(new int[] {0}, new Object[]{new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return ((common.Decorable)((silver.compiler.definition.env.NNamedSignature) ((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))
        .decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement); } })}); } }), new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return ((silver.compiler.definition.env.NNamedSignature) ((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature); } })}, null);
    }
    @Override
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Functor.sv"), (Integer) 89, (Integer) 2, (Integer) 92, (Integer) 46, (Integer) 3069, (Integer) 3237);
    }};

    // result is a call of the enclosing production by the full name from the frame, built by
    // mkFullFunctionInvocation from a plain name expression plus the inputs and annotations
    // locals; the forward uses it directly, or as the lambda body when params is just.
    localAttributes[Init.silver_compiler_extension_autoattr_Functor_sv_93_21_result__ON__silver_compiler_extension_autoattr_propagateFunctor] = new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return silver.compiler.definition.core.PmkFullFunctionInvocation.invoke(new common.OriginContext(context.getNode(), null), new silver.compiler.definition.core.PbaseExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return silver.compiler.definition.core.PqName.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return ((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))
              .decorate(context, (common.Lazy[]) null, (common.Lazy) null)
              .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
               } })); } })), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Functor_sv_87_8_inputs__ON__silver_compiler_extension_autoattr_propagateFunctor), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Functor_sv_89_8_annotations__ON__silver_compiler_extension_autoattr_propagateFunctor));
    }
    @Override
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Functor.sv"), (Integer) 93, (Integer) 2, (Integer) 94, (Integer) 87, (Integer) 3240, (Integer) 3361);
    }};
  }
}
