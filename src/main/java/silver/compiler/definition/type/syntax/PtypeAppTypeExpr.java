/*
 * Defines the node for a type application, where an already decorated type expression `ty` is
 * applied to a bracketed argument list `tl`. Each instance holds its two children lazily. Static
 * per-production tables map attribute indices to the equations that
 * `initProductionAttributeDefinitions` installs, and those tables hold nulls until it runs. The
 * `kindErrors` local checks the argument count and argument kinds against the kind of `ty`;
 * `typerep` builds the applied type only when that check finds nothing. The `appArgKinds`
 * attribute passed to `tl` and the `lexicalTyVarKinds` contribution both pattern-match on `ty`,
 * following forwards until a production matches.
 */
package silver.compiler.definition.type.syntax;

import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.langutil.CAerrors;

/**
 * Concrete production of `NTypeExpr` with exactly two children and no forward. Every attribute
 * lookup goes through the static tables below, indexed by the slot numbers kept in `Init`.
 */
public final class PtypeAppTypeExpr extends NTypeExpr {
  /**
   * Position constants for the two children, matching the switch cases in `getNameOfChild`,
   * `getChild` and `getChildLazy`.
   */
  public static final int i_ty = 0;
public static final int i_tl = 1;
/**
 * Child names in constructor order; `Prodleton.getChildNames` hands back this same array.
 */
public static final String[] childNames = {"ty", "tl"};
  /**
   * The entry for `ty` is null, while `tl` names its nonterminal. Per `getTypeUnparse`, `ty` is a
   * decorated value rather than a plain nonterminal child.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:type:syntax:BracketedTypeExprs"};
  /**
   * Number of locals this production declares. All the local tables below are sized by it and
   * indexed by the `Init` slots for `tlCount`, `tlKinds` and `kindErrors`.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per synthesized attribute of `NTypeExpr`. Slots with no equation stay null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NTypeExpr.num_syn_attrs];
  /**
   * Indexed first by child and then by inherited-attribute slot. Only row 1 (`tl`) is allocated,
   * because `ty` arrives already decorated and receives no inherited equations here.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  /**
   * Parallel arrays over the locals. A lookup for a local key reads the same index in each array.
   */
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * This production never forwards, so these entries are never filled.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NTypeExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Both children use -1, meaning no inherited-context type variable is attached to either child.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  static {
    // Allocates the inherited-attribute row for `tl`, sized to the attributes of
    // `BracketedTypeExprs`. The `appArgKinds` equation is later stored in this row, and it would
    // have nowhere to go without this allocation.
    childInheritedAttributes[1] = new common.Lazy[NBracketedTypeExprs.num_inh_attrs];
  }
  
  /**
   * Each child field starts as whatever the constructor received, possibly an unevaluated thunk.
   * The getters replace it with the forced value, so later reads skip re-evaluation.
   */
  private Object child_ty;
private Object child_tl;
  
  /**
   * Main constructor; the other three fill in a null origin and/or `isUnique == false`.
   */
  public PtypeAppTypeExpr(silver.core.NOriginInfo origin, final boolean isUnique, Object c_ty, Object c_tl) {
    super(origin, isUnique);
    
    this.child_ty = c_ty;
    this.child_tl = c_tl;
  }
  /**
   * Builds a non-unique node with the given origin.
   */
  public PtypeAppTypeExpr(silver.core.NOriginInfo origin,  Object c_ty, Object c_tl) {
    this(origin, false, c_ty, c_tl);
  }
  /**
   * Builds a node without origin information.
   */
  public PtypeAppTypeExpr(boolean isUnique,  Object c_ty, Object c_tl) {
    this(null, isUnique, c_ty, c_tl);
  }
  /**
   * Builds a node with neither an origin nor uniqueness.
   */
  public PtypeAppTypeExpr( Object c_ty, Object c_tl) {
    this(null, c_ty, c_tl);
  }
  
  
  
  
  /**
   * Forces `ty` with `Util.demand` and stores the result back into the field. The cast requires
   * the forced value to be a `DecoratedNode`.
   */
  public final common.DecoratedNode getChild_ty() {
    common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_ty);
    child_ty = result;
    return result;
  }
  
  /**
   * Same demand-and-cache pattern for `tl`, whose forced value must be an `NBracketedTypeExprs`.
   */
  public final NBracketedTypeExprs    getChild_tl() {
    NBracketedTypeExprs    result = (NBracketedTypeExprs   ) common.Util.demand(child_tl);
    child_tl = result;
    return result;
  }
  
  
  
  /**
   * Asserts the node is not unique. A null array returns this same node. Because this production
   * takes no annotations, the array must be empty, and the result is a fresh non-unique node
   * sharing both child fields.
   */
  @Override
  public final PtypeAppTypeExpr     updateAnnos(Object[] annos) {
    assert(!this.isUnique);
    if(annos == null) { return this; }
    assert(annos.length == 0);
    return new PtypeAppTypeExpr    (this.origin,  this.child_ty, this.child_tl);
  }
  
  
  
  /**
   * Maps child index to name: 0 gives "ty", 1 gives "tl", and any other index gives null.
   */
  @Override
  public String getNameOfChild(final int index) {
    switch(index) {
      case 0: return "ty";
      case 1: return "tl";
      default: return null;
    }
  }
  
  /**
   * `ty` is not decorable here because it is already a decorated node. `tl` is undecorated and
   * gets decorated with the row-1 inherited attributes.
   */
  @Override
  public boolean isChildDecorable(final int index) {
    switch(index) {
      case 0: return false;
      case 1: return true;
      default: return false;
    }
  }
  
  /**
   * Forces the requested child through its caching getter. An out-of-range index returns null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_ty();
      case 1: return this.getChild_tl();
      default: return null;
    }
  }
  
  /**
   * Returns the raw field without forcing it, which may be a thunk or an already cached value.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_ty;
      case 1: return this.child_tl;
      default: return null;
    }
  }
  
  /**
   * Neither child has a decoration site, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() { return 2; }
  
  /**
   * Plain table lookup. Before `initProductionAttributeDefinitions` runs, every slot returns null.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  /**
   * Returns the inherited-equation array for a local. It is null for any local whose entry was
   * never filled.
   */
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  /**
   * Rebuilds an undecorated copy from a decorated one. Child 0 is taken as a lazy decorated value,
   * because `ty` is a decorated child, and child 1 is taken undecorated.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PtypeAppTypeExpr(origin,
    context.childDecoratedLazy(0),
    context.childUndecoratedLazy(1));
  }
  
  /**
   * Always false, and `evalForward` throws if it is ever asked to forward.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  
  /**
   * Reaching this means some caller ignored `hasForward()`, so it raises an internal error instead
   * of returning a node.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:typeAppTypeExpr erroneously claimed to forward");
  }
  
  /**
   * Returns the table sized for forwarding; this production leaves every entry null.
   */
  @Override
  public common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  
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
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  
  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  
  /**
   * Singleton runtime descriptor for this production, returned by `getProdleton`.
   */
  public static final common.RTTIManager.Prodleton<PtypeAppTypeExpr> prodleton = new Prodleton();
  
  /**
   * Runtime type information for the production: name, nonterminal, type signature, child
   * metadata, and construction from raw children or from a reified AST.
   */
  public final static class Prodleton extends common.RTTIManager.Prodleton<PtypeAppTypeExpr> {
    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:typeAppTypeExpr";
    }
    
    @Override
    public common.RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
      return NTypeExpr.nonterminalton;
    }
    
    /**
     * Type signature text: a `TypeExpr` built from a decorated `TypeExpr` (with `grammarName`,
     * `env` and `flowEnv`) and a `BracketedTypeExprs`.
     */
    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:definition:type:syntax:TypeExpr ::= Decorated silver:compiler:definition:type:syntax:TypeExpr with {silver:compiler:definition:core:grammarName, silver:compiler:definition:env:env, silver:compiler:definition:flow:env:flowEnv} silver:compiler:definition:type:syntax:BracketedTypeExprs)";
    }
    
    @Override
    public int getChildCount() {
      return 2;
    }
    
    @Override
    public int getAnnoCount() {
      return 0;
    }
    
    /**
     * Reads `children[0]` as `ty` and `children[1]` as `tl`, and ignores `annos`. The node it
     * builds has no origin and is not unique.
     */
    @Override
    public PtypeAppTypeExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object ty = children[counter];
      counter++; Object tl = children[counter];
      counter++;
      counter = 0;
      return new PtypeAppTypeExpr(ty, tl);
    }
    
    public String[] getOccursInh() {
      return PtypeAppTypeExpr.occurs_inh;
    }
    
    @Override
    public String[] getChildNames() {
      return PtypeAppTypeExpr.childNames;
    }
    
    @Override
    public String[] getChildTypes() {
      return PtypeAppTypeExpr.childTypes;
    }
    
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return PtypeAppTypeExpr.childInheritedAttributes;
    }
    
    /**
     * Rebuilds a node from an AST. The checks run in order: the result type must unify with
     * `TypeExpr`, exactly two child ASTs are required, and no annotations are allowed. Each child
     * is then reified to its own expected type.
     */
    @Override
    public PtypeAppTypeExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // The two annotation arrays must correspond one to one before the names are compared.
      assert(annotationNames.length == annotationASTs.length);
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
      // Unification may bind type variables in `resultType`. A failure reports both types in the
      // error.
      if(!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:typeAppTypeExpr AST."); }
      // Child count check, for example three child ASTs produce "expected 2 child(ren), but got
      // 3."
      if(childASTs.length != 2) { throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:typeAppTypeExpr expected 2 child(ren), but got " + childASTs.length + "."); }
      // This production declares no annotations, so any annotation name at all fails the equality
      // below.
      final String[] expectedAnnotationNames = new String[0];
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:typeAppTypeExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      // Initialized to null so each try block can assign its child separately.
      Object ty = null;
      Object tl = null;
      
      // `ty` is reified as a decorated `TypeExpr`, matching the first parameter of the signature.
      // Any failure is wrapped with the production name, child name "ty", child count and index 0.
      try {
        ty = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:typeAppTypeExpr", "ty", childASTs.length, 0, e);
      }
      // `tl` is reified as a plain `BracketedTypeExprs`. Failures are tagged with index 1 so the
      // trace points at the argument list.
      try {
        tl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:typeAppTypeExpr", "tl", childASTs.length, 1, e);
      }
      // The new node's origin records the source AST and the rules, marked as set during
      // reification.
      return new PtypeAppTypeExpr(new silver.core.PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT),  ty, tl);
    }
  }
  
  @Override
  public common.RTTIManager.Prodleton<PtypeAppTypeExpr> getProdleton() { return prodleton; }
  
  @Override
  public String getName() { return "silver:compiler:definition:type:syntax:typeAppTypeExpr"; }
  
  /**
   * Copies the node with fresh origin info. `ty` is reused as-is, since it is already decorated,
   * while `tl` is duplicated recursively with a null redex and the same notes.
   */
  @Override
  public NTypeExpr duplicate(final common.Node redex, final common.ConsCell notes) {
    silver.core.NOriginInfo oi;
    // When a redex is given, the origin records both this node and the redex; otherwise it records
    // only this node. Both variants use the set-at-new marker.
    if(redex != null){ oi = new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT); }
    else{ oi = new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT); }
    // `getChild_tl()` forces `tl` before duplicating it. `ty` is copied from the field without
    // being forced.
    return new PtypeAppTypeExpr(oi, this.isUnique,  this.child_ty, this.getChild_tl().duplicate(null, notes));
  }
  
  /**
   * Returns a new node with the given origin, keeping uniqueness and both child fields unforced.
   */
  @Override
  public NTypeExpr updateOriginInfo(final silver.core.NOriginInfo oi) {
    return new PtypeAppTypeExpr(oi, this.isUnique,  this.child_ty, this.child_tl);
  }
  
  /**
   * Function-value form of the production, so it can be applied to an array of two children.
   */
  public final static class Factory extends common.NodeFactory<NTypeExpr> {
    @Override
    public final NTypeExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Creates a construction origin from the caller's context. The new node is never unique, and
      // any annotations are ignored.
      return new PtypeAppTypeExpr(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
    }
    
    /**
     * Curried function type of two arguments: decorated `TypeExpr`, then `BracketedTypeExprs`,
     * resulting in `TypeExpr`.
     */
    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"))), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
    }
    
    @Override
    public final String toString() { return "silver:compiler:definition:type:syntax:typeAppTypeExpr"; }
  }
  /**
   * Shared factory instance for building this production as a function value.
   */
  public static final common.NodeFactory<NTypeExpr> factory = new Factory();
  
  /**
   * Every node of this production has type `TypeExpr`.
   */
  @Override
  public final common.TypeRep getType() { return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"); }
  
  /**
   * Fills the static attribute tables. Until this runs, the node has no equations. Collection
   * attributes (`mentionedAliases`, `errors`, `lexicalTyVarKinds`) are created only when their
   * slot is still null, so pieces added by other code for the same slot are kept and added to.
   */
  static final void initProductionAttributeDefinitions() {
    
    // Unparse joins `ty`'s unparse and `tl`'s unparse with the `String` semigroup append,
    // inserting no separator between them.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(Object)context.childAsIsSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), (Object)context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null);
      }
      
      @Override
      public final silver.core.NLocation getSourceLocation() {
        // Source location reported for this equation.
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 278, 2, 278, 41, 10795, 10834);
      }
    }
    ;
    // `typerep`: when `kindErrors` is empty, it applies `appTypes` to `ty`'s `typerep` and `tl`'s
    // `types` list. Any kind error instead yields a fresh non-unique `errorType`.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Only build the applied type when there were no kind errors.
        return silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_288_8_kindErrors__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)).booleanValue() ? common.Util.<common.NodeFactory<NType>>uncheckedCast((silver.compiler.definition.type.Init.global_appTypes.eval())).
        invoke(new common.OriginContext(context.getNode(), null), new Object[]{(Object)context.childAsIsSynthesizedLazy(0, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), (Object)context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null)
        : new silver.compiler.definition.type.PerrorType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
      }
      
      @Override
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 280, 2, 280, 89, 10838, 10925);
      }
    }
    ;
    // Creates the `mentionedAliases` collection if no earlier code did, then adds a piece taken
    // from `ty`'s `mentionedAliases`.
    if(null==synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr]){
      synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAmentionedAliases(Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Reads the attribute straight off the already decorated `ty`, without re-decorating it.
        return ((common.DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
      
      @Override
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 282, 2, 282, 46, 10929, 10973);
      }
    }
    );
    
    // First contribution to `errors`: the errors reported by `ty` itself.
    if(null==synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]){
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return ((common.DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
      
      @Override
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 284, 2, 284, 26, 10977, 11001);
      }
    }
    );
    
    // `tlCount`: the number of supplied argument types plus `tl`'s `missingCount`. For example,
    // two written types and one missing position give 3.
    localAttributes[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_286_8_tlCount__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return ((Integer)(common.Util.<common.NodeFactory<Integer>>uncheckedCast((new Isilver_core_Length_List_a0().getMember_length()))).invoke(new common.OriginContext(context.getNode(), null), new Object[]{(Object)context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null)).intValue() + ((Integer)context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)).intValue();
      }
      
      @Override
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 286, 2, 286, 62, 11005, 11065);
      }
    }
    ;
    // `tlKinds`: the kind of each type in `tl`'s `types` list, in order. It counts only the
    // supplied types and not the missing positions.
    localAttributes[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_287_8_tlKinds__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<NKind>() {
        @Override
        public final NKind invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
          // Decorates each `Type` with this context and no inherited attributes, then reads its
          // `kindrep`.
          return originCtx.attrAccessCopy((NKind) ((common.Decorable) common.Util.demandIndex(children, 0)).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));
        }
        
        @Override
        public final common.TypeRep getType() {
          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
        }
        
        @Override
        public final String toString() {
          return "lambda at silver:compiler:definition:type:syntax:TypeExpr.sv:287:30";
        }
      }, (Object)context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null);
      }
      
      @Override
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 287, 2, 287, 52, 11068, 11118);
      }
    }
    ;
    // `kindErrors`: checks `tlCount` against the number of argument kinds in `ty`'s kind. If the
    // counts match, it compares the supplied kinds with the leading argument kinds. The result is
    // an empty list or a one-element list.
    localAttributes[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_288_8_kindErrors__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Count check. If `ty`'s kind has two argument kinds and `tlCount` is 3, or is 1, the
        // first message is produced. Its text is built by nested lazy appends, for example "T has
        // kind ..., but there are 3 type arguments supplied here."
        return ((Integer)context.localAsIs(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_286_8_tlCount__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)).intValue() != ((Integer)(common.Util.<common.NodeFactory<Integer>>uncheckedCast((new Isilver_core_Length_List_a0().getMember_length()))).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((common.Decorable)new common.OriginContext(context.getNode(), null).attrAccessCopy((NKind) ((common.Decorable)new common.OriginContext(context.getNode(), null).attrAccessCopy((NType) ((common.DecoratedNode) context.childAsIs(0)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type))).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind);
          }
        })}, null)).intValue() ? new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // The error is attached to this node's origin through the decorated context.
          return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(Object)context.childAsIsSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), (Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(Object)new common.StringCatter(" has kind "), (Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return silver.compiler.definition.type.PprettyKind.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return new common.OriginContext(context.getNode(), null).attrAccessCopy((NKind) ((common.Decorable)new common.OriginContext(context.getNode(), null).attrAccessCopy((NType) ((common.DecoratedNode) context.childAsIs(0)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));
                            }
                          }));
                        }
                      }), (Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(Object)new common.StringCatter(", but there are "), (Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  // The count shown is `tlCount`, so missing positions are
                                  // included in it.
                                  return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[]{ (Object) context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_286_8_tlCount__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)}, null);
                                }
                              }), (Object)new common.StringCatter(" type arguments supplied here.")}, null);
                            }
                          })}, null);
                        }
                      })}, null);
                    }
                  })}, null);
                }
              })}, null);
            }
          }));
        }
      }), common.ConsCell.nil)
      : ((Boolean) common.Util.<common.NodeFactory<Boolean>>uncheckedCast((new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Reached only when the counts match. Takes as many of `ty`'s argument kinds as
          // `tlKinds` has entries and compares them with `neq`, using the `Eq` instance for
          // `Kind`.
          return silver.core.Ptake.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The length of `tlKinds` excludes missing positions. With argument kinds `[k1,
              // k2]`, one supplied type of kind `k1` and one missing position, only `[k1]` is
              // compared, and no error results.
              return common.Util.<common.NodeFactory<Integer>>uncheckedCast((new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{ (Object) context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_287_8_tlKinds__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)}, null);
            }
          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // Recomputes `ty`'s argument kinds through `typerep`, then `kindrep`, then
              // `argKinds`, the same chain the count check uses.
              return ((common.Decorable)new common.OriginContext(context.getNode(), null).attrAccessCopy((NKind) ((common.Decorable)new common.OriginContext(context.getNode(), null).attrAccessCopy((NType) ((common.DecoratedNode) context.childAsIs(0)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type))).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind);
            }
          }));
        }
      }), (Object)context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_287_8_tlKinds__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)}, null)).booleanValue() ? new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Kind-mismatch error for this node, naming `ty` and its pretty-printed kind before
          // listing the supplied kinds.
          return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(Object)context.childAsIsSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), (Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(Object)new common.StringCatter(" has kind "), (Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return silver.compiler.definition.type.PprettyKind.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return new common.OriginContext(context.getNode(), null).attrAccessCopy((NKind) ((common.Decorable)new common.OriginContext(context.getNode(), null).attrAccessCopy((NType) ((common.DecoratedNode) context.childAsIs(0)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));
                            }
                          }));
                        }
                      }), (Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{(Object)new common.StringCatter(", but argument(s) have kind(s) "), (Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              // Joins the pretty-printed kinds with ", ", for example two
                              // arguments produce "k1, k2".
                              return silver.core.Pimplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(", "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  // Maps `prettyKind` over `tlKinds`, so only the kinds of the
                                  // supplied types are listed.
                                  return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{silver.compiler.definition.type.PprettyKind.factory, (Object)context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_287_8_tlKinds__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)}, null);
                                }
                              }));
                            }
                          })}, null);
                        }
                      })}, null);
                    }
                  })}, null);
                }
              })}, null);
            }
          }));
        }
      }), common.ConsCell.nil)
       : common.ConsCell.nil;
      }
      
      // Source location reported for the `kindErrors` local.
      @Override
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 288, 2, 293, 12, 11121, 11634);
      }
    }
    ;
    
    // The `errors` collection normally exists already from the earlier block; the null check only
    // guards the case where it does not.
    if(null==synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]){
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Second `errors` piece: the `kindErrors` local, either empty or holding one message.
        return context.localAsIs(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_288_8_kindErrors__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr);
      }
      
      @Override
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 294, 2, 294, 27, 11637, 11662);
      }
    }
    );
    
    // `appArgKinds` given to `tl`: if `ty`, after following forwards, is a nominal type whose name
    // lookup succeeds, the value is the argument kinds of the declared kind. In every other case
    // the fallback yields the empty list.
    childInheritedAttributes[1][Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The scrutinee is `ty`'s decorated node, wrapped in a thunk so matching starts only
            // when demanded.
            final common.Thunk matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
              @Override
              public final common.DecoratedNode eval() {
                return (common.DecoratedNode) context.childAsIs(0);
              }
            })
            ;
            return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Fallback taken when no case applies; it evaluates to `ConsCell.nil`.
                final common.Thunk matchFail = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public Object eval() {
                            return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax:TypeExpr.sv:297:4\n")));
                          }
                          });
                        return common.ConsCell.nil;
                      }
                    }).eval();
                  }
                })
                ;
                // Runs the match against `ty` with the current context.
                return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
                  @Override
                  public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                    // Tests the node's production. If it is not a nominal type, the loop moves to
                    // the node's forward and tests again, stopping with the fallback once a node
                    // has no forward.
                    while(true) {
                      final common.DecoratedNode scrutinee = scrutineeIter;
                      final common.Node scrutineeNode = scrutinee.getNode();
                      // Binds the name child of the nominal type lazily, for use in the guard and
                      // in the result.
                      if(scrutineeNode instanceof silver.compiler.definition.type.syntax.PnominalTypeExpr) {
                        final common.Thunk pvQ = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                          @Override
                          public final common.DecoratedNode eval() {
                            return (common.DecoratedNode) scrutinee.childDecorated(0);
                          }
                        })
                        ;
                        return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                          @Override
                          public final common.ConsCell eval() {
                            final common.Thunk innerMatchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                              @Override
                              public final common.ConsCell eval() {
                                return (common.ConsCell) matchFail.eval(); }


                              });
                            // Guard: the `lookupType` result must report `found`; otherwise
                            // control goes to the fallback.
                            return ((((Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                              @Override


                              public final Boolean eval() {
                                final common.Thunk<common.DecoratedNode> q = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                  @Override


                                  public final common.DecoratedNode eval() {
                                    return (common.DecoratedNode) pvQ.eval(); }

                                }
                                );
                                return (Boolean) new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.core.NQNameLookup) q.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
                              }
                            }
                            )
                            .eval()).booleanValue()) ? (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                              @Override
                              public final common.ConsCell eval() {
                                final common.Thunk<common.DecoratedNode> q = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                  @Override
                                  public final common.DecoratedNode eval() {
                                    return (common.DecoratedNode) pvQ.eval(); }

                                }
                                );
                                // Reads the declaration's `kindrep`, decorates it, and returns its
                                // `argKinds` list.
                                return (common.ConsCell) ((common.Decorable) new common.OriginContext(context.getNode(), null).attrAccessCopy((NKind) ((common.Decorable) new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.core.NQNameLookup) q.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo))).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind);
                              }
                            })
                            .eval()
                             : (common.ConsCell) innerMatchFail.eval());
                          }
                        })
                        .eval();
                      }
                      // A node that is not nominal and has no forward means the match failed.
                      if(!scrutineeIter.getNode().hasForward()) { return (common.ConsCell) matchFail.eval(); }
                      // Replaces the scrutinee with its forward so derived forms of a nominal type
                      // still match.
                      scrutineeIter = scrutineeIter.forward();
                      continue;
                    }
                  }
                }.eval(context, (common.DecoratedNode) matchExpr.eval());
              }
            })
            .eval();
          }
        })
        .eval();
      }
      
      @Override
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 296, 2, 300, 8, 11666, 11806);
      }
    }
    ;
    
    // Contributes to `lexicalTyVarKinds` by matching on `ty`, following forwards. Three outcomes
    // are possible: a found nominal type defers to `tl`; a type variable pairs its name with a
    // constructor kind; anything else contributes the empty list.
    if(null==synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr]){
      synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Matches on the same decorated `ty` as the `appArgKinds` equation.
            final common.Thunk matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
              @Override
              public final common.DecoratedNode eval() {
                return (common.DecoratedNode) context.childAsIs(0);
              }
            })
            ;
            return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                final common.Thunk matchFail = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public Object eval() {
                            return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax:TypeExpr.sv:302:4\n")));
                          }
                          });
                        // Fallback result of the match: the empty list.
                        return common.ConsCell.nil;
                      }
                    }).eval();
                  }
                })
                ;
                return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
                  @Override
                  public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                    while(true) {
                      final common.DecoratedNode scrutinee = scrutineeIter;
                      final common.Node scrutineeNode = scrutinee.getNode();
                      // Nominal case. When the lookup fails, the inner fallback goes straight to
                      // the empty list and does not try the type-variable case.
                      if(scrutineeNode instanceof silver.compiler.definition.type.syntax.PnominalTypeExpr) {
                        final common.Thunk pvQ = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                          @Override
                          public final common.DecoratedNode eval() {
                            return (common.DecoratedNode) scrutinee.childDecorated(0);
                          }
                        })
                        ;
                        return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                          @Override
                          public final common.ConsCell eval() {
                            final common.Thunk innerMatchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                              @Override
                              public final common.ConsCell eval() {
                                return (common.ConsCell) matchFail.eval(); }


                              });
                            return ((((Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                              @Override


                              public final Boolean eval() {
                                final common.Thunk<common.DecoratedNode> q = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                  @Override


                                  public final common.DecoratedNode eval() {
                                    return (common.DecoratedNode) pvQ.eval(); }

                                }
                                );
                                // Same `found` guard as in `appArgKinds`.
                                return (Boolean) new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.core.NQNameLookup) q.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
                              }
                            }
                            )
                            .eval()).booleanValue()) ? (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                              @Override
                              public final common.ConsCell eval() {
                                new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                  @Override
                                  public final common.DecoratedNode eval() {
                                    return (common.DecoratedNode) pvQ.eval(); }

                                }
                                );
                                // For a known nominal type, the kinds come from `tl`'s
                                // `appLexicalTyVarKinds`.
                                return (common.ConsCell) context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
                              }
                            })
                            .eval()
                             : (common.ConsCell) innerMatchFail.eval());
                          }
                        })
                        .eval();
                      }
                      // Type-variable case, such as a variable applied to arguments.
                      if(scrutineeNode instanceof silver.compiler.definition.type.syntax.PtypeVariableTypeExpr) {
                        final common.Thunk pvTv = new common.Thunk<silver.compiler.definition.core.TIdLower_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TIdLower_t>() {
                          @Override
                          public final silver.compiler.definition.core.TIdLower_t eval() {
                            // Takes the variable's terminal as-is; its lexeme becomes the key of
                            // the pair.
                            return (silver.compiler.definition.core.TIdLower_t) scrutinee.childAsIs(0);
                          }
                        })
                        ;
                        return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                          @Override
                          public final common.ConsCell eval() {
                            new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                              @Override
                              public final common.ConsCell eval() {
                                return (common.ConsCell) matchFail.eval(); }


                              });
                            return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                              @Override
                              public final common.ConsCell eval() {
                                final common.Thunk<silver.compiler.definition.core.TIdLower_t> tv = new common.Thunk<silver.compiler.definition.core.TIdLower_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TIdLower_t>() {
                                  @Override
                                  public final silver.compiler.definition.core.TIdLower_t eval() {
                                    return (silver.compiler.definition.core.TIdLower_t) pvTv.eval(); }

                                }
                                );
                                // Returns one pair of the variable's lexeme and a lazily built
                                // kind.
                                return new common.ConsCell(new silver.core.Ppair(false, tv.eval().lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // `constructorKind` is applied to `tlCount`. For example, a
                                    // variable applied to two arguments, or to one argument plus
                                    // one missing position, gives `constructorKind(2)`.
                                    return common.Util.<common.NodeFactory<NKind>>uncheckedCast((silver.compiler.definition.type.Init.global_constructorKind.eval())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{ (Object) context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_286_8_tlCount__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)}, null);
                                  }
                                })), common.ConsCell.nil);
                              }
                            })
                            .eval();
                          }
                        })
                        .eval();
                      }
                      // Moves to the forward when neither case matched, as the earlier match does.
                      if(!scrutineeIter.getNode().hasForward()) { return (common.ConsCell) matchFail.eval(); }
                      scrutineeIter = scrutineeIter.forward();
                      continue;
                    }
                  }
                }.eval(context, (common.DecoratedNode) matchExpr.eval());
              }
            })
            .eval();
          }
        }).eval();
      }
      
      // Source location reported for the `lexicalTyVarKinds` equation.
      @Override
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 301, 2, 311, 8, 11809, 12233);
      }
    }
    );
    
  }
}
