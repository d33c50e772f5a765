/*
 * The childless, non-forwarding InstanceBody production. Its per-production tables are static
 * arrays sized by the count of local attributes and the NInstanceBody attribute counts.
 * initProductionAttributeDefinitions fills the synthesized slots: an empty unparse, an empty
 * definedMembers list, and one contribution to the errors collection. That contribution checks the
 * inherited expectedClassMembers against className. The Prodleton rebuilds the node from an AST
 * during reification, and Factory builds it when the production is called as a function.
 */
package silver.compiler.definition.core;

import common.RTTIManager;

/**
 * The empty instance body; reports every expected class member as missing
 * unless it is marked as having a default.
 */
public final class PnilInstanceBody extends NInstanceBody
{

  /**
   * Both arrays are empty because this production has no children. Every child accessor below
   * falls to its default case for the same reason.
   */
  public static final String[] childNames = new String[0];
  public static final String[] childTypes = new String[0];
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nilInstanceBody;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * The slots stay null until initProductionAttributeDefinitions runs, so getSynthesized returns
   * null for an index that has not been set up by then.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[0];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * The other constructors all lead here. A missing origin is passed on as null, and a missing
   * uniqueness flag is taken as false.
   */
  public PnilInstanceBody(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation) {
    super(origin, isUniqueInvocation);
  }
  public PnilInstanceBody(final silver.core.NOriginInfo origin) {
    this(origin, false); 
  }
  public PnilInstanceBody(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation); 
  }
  public PnilInstanceBody() {
    this((silver.core.NOriginInfo)null);
  }
  /**
   * Unique nodes must not get their annotations changed. Null means there is no change and returns
   * this node. Otherwise the array must be empty, because the production has no annotations, and a
   * fresh copy with the same origin is returned.
   */
  public final PnilInstanceBody updateAnnos(final Object[] annos) {
    assert !isUnique;
    if(annos == null) return this;
    assert annos.length == 0;
    return new PnilInstanceBody(origin);
  }
  /**
   * With no children, any index falls through to the default. Names and child values come back as
   * null, and decorability comes back as false.
   */
  public String getNameOfChild(final int index) {
    switch(index) {
default: return null;    }
  }
  public boolean isChildDecorable(final int index) {
    switch(index) {
default: return false;    }
  }

  public Object getChild(final int index) {
    switch(index) {
      default: return null;    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
      default: return null;    }
  }

  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;    }
  }

  @Override
  public final int getNumberOfChildren() { return 0; }
  @Override
  public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * Undecorating returns this same node, since there are no decorated children to strip.
   */
  public common.Node evalUndecorate( common.DecoratedNode context) {
     return this; }
  /**
   * hasForward is false, so callers such as pattern-match loops stop here. evalForward is only
   * reached if that contract is broken, and it then throws an internal error.
   */
  public boolean hasForward() {  return false; }
  public common.Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:nilInstanceBody erroneously claimed to forward"); }
  public common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
  public common.Lazy getLocal(final int key) { return localAttributes[key]; }
  public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public final int getNumberOfLocalAttrs() { return PnilInstanceBody.num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return PnilInstanceBody.occurs_local[index]; }
  @Override
  public String getName() { return "silver:compiler:definition:core:nilInstanceBody"; }
  @Override
  public NInstanceBody duplicate(final common.Node redex, final common.ConsCell notes) {
    final silver.core.NOriginInfo oi;
    if (redex != null) {
      oi = new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
    }
    return new PnilInstanceBody(oi, isUnique);
  }

  @Override
  public NInstanceBody updateOriginInfo(silver.core.NOriginInfo oi) {
    // Only the origin changes. With no children or annotations, nothing else needs copying.
    return new PnilInstanceBody(oi, isUnique);
  }
  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody");
  }

  static void initProductionAttributeDefinitions() {
    // An empty body unparses to the empty string, so a list ending in this node adds no text.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("");
      }
      @Override
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), (Integer)114, (Integer)2, (Integer)114, (Integer)19, (Integer)4900, (Integer)4917);
      }
    };
    // No members are defined here, so this is the empty end of a definedMembers list built by the
    // cons production.
    synthesizedAttributes[Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
      @Override
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), (Integer)115, (Integer)2, (Integer)115, (Integer)26, (Integer)4920, (Integer)4944);
      }
    };
        // The errors attribute is a collection that is created only if its slot is still empty, so
        // a collection object already placed in the slot is reused instead of being replaced. The
        // piece added below is then folded into the collection.
        if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody] == null)
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody);
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody]).addPiece(new common.Lazy() {
      // The piece flatMaps over the inherited expectedClassMembers pairs. A pair whose Boolean is
      // true adds nothing. A false pair adds one error that names the member and the inherited
      // className. Example: [("eq", false), ("show", true)] with className "Eq" gives the single
      // message "Missing instance member eq for class Eq".
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((common.ConsCell)(silver.core.PflatMap.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() {public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotApplicable) {return ((common.ConsCell)(((Boolean)(common.Util.<Boolean>uncheckedCast((common.Util.<silver.core.Asnd>demandIndex(lambdaArgs, 0)).getAnno_silver_core_snd()))).booleanValue() ? common.ConsCell.nil : (new common.ConsCell((new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                                public final Object eval() {
                                                                                  // The message is built from the origin of the
                                                                                  // decorated node. Both the message and its text are
                                                                                  // Thunks, so they are computed only when the errors
                                                                                  // list is inspected.
                                                                                  return silver.langutil.PerrFromOrigin.invoke(originCtx, context, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                                    public final Object eval() {
                                                                                      return new common.StringCatter(new common.StringCatter("Missing instance member "), new common.StringCatter((common.Util.<common.StringCatter>uncheckedCast((common.Util.<silver.core.Afst>demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst())), new common.StringCatter(new common.StringCatter(" for class "), ((common.StringCatter)(context.inherited(Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody))))));
                                                                                    }
                                                                                  }));
                                                                                }
                                                                              })), common.ConsCell.nil))));}
      // The lambda's type is a function from Pair<String, Boolean> to a list of Message.
      public final common.TypeRep getType() {
        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String [0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")));
      }
      public final String toString() {
        return "lambda at silver:compiler:definition:core:InstanceDcl.sv:119:6";
      }
}, context.contextInheritedLazy(Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody))));
      }
      
      @Override
      public final silver.core.NLocation getSourceLocation() {
        // The position spans the whole errors equation in the grammar source, so diagnostics about
        // this contribution point there.
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), (Integer)117, (Integer)2, (Integer)121, (Integer)32, (Integer)4948, (Integer)5158);
      }
    });
  }

  public static final common.RTTIManager.Prodleton<PnilInstanceBody> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PnilInstanceBody> {

    @Override
    public PnilInstanceBody reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nilInstanceBody AST.");
      }
      if(childASTs.length != 0) {
        throw new common.exceptions.SilverError("Production " + "silver:compiler:definition:core:nilInstanceBody" + " expected " + 0 + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production " + "silver:compiler:definition:core:nilInstanceBody" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // The origin marks the node as rebuilt from origAST, carrying the given rules as its notes.
      return new PnilInstanceBody(new silver.core.PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT));
    }
    @Override
    public PnilInstanceBody constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      counter = 0;
       return new PnilInstanceBody();    }

    @Override
    public String getName() { return "silver:compiler:definition:core:nilInstanceBody"; }

    @Override
    public common.RTTIManager.Nonterminalton<NInstanceBody> getNonterminalton() { return NInstanceBody.nonterminalton; }

    @Override
    public String getTypeUnparse() { return "(silver:compiler:definition:core:InstanceBody ::= )"; }
    @Override
    public int getChildCount() { return 0; }

    @Override
    public int getAnnoCount() { return 0; }

    public String[] getOccursInh() { return PnilInstanceBody.occurs_inh; }

    @Override
    public String[] getChildNames() { return PnilInstanceBody.childNames; }
    @Override
    public String[] getChildTypes() { return PnilInstanceBody.childTypes; }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() { return PnilInstanceBody.childInheritedAttributes; }

  }
  @Override
  public RTTIManager.Prodleton<PnilInstanceBody> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NInstanceBody> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NInstanceBody> {
    public final NInstanceBody invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Called as a function, the production ignores its arguments and takes a fresh construction
      // origin from the caller's origin context.
      return new PnilInstanceBody(originCtx.makeNewConstructionOrigin(true), false);
    }
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String [0]), new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:nilInstanceBody";
    }
  }
}
