/*
 * Models a Context constructor with four children: a String attr, a list of Types args, and two
 * Types atty and ntty. Children are stored as possibly lazy Objects. Each typed getter demands a
 * child and caches the value in its field, and the generic index-based accessors, undecoration and
 * duplication read those same fields. Attribute equations live in static per-production tables.
 * Those tables are filled by the static block and initProductionAttributeDefinitions and read
 * through the index getters. The Prodleton rebuilds the node from reflected ASTs after checking
 * types and counts, and the Factory builds it from a plain children array with a fresh
 * construction origin.
 */
package silver.compiler.definition.type;

public final class PinhOccursContext extends NContext {
  /**
   * These child indices match the switch cases in getNameOfChild, getChild and getChildLazy, and
   * the order of the constructor arguments.
   */
  public final static int i_attr = 0;
  public final static int i_args = 1;
  public final static int i_atty = 2;
  public final static int i_ntty = 3;
  public final static String[] childNames = new String[]{"attr", "args", "atty", "ntty"};
  /**
   * Only the two Type children have a nonterminal type recorded. attr and args get null, which
   * lines up with isChildDecorable returning true only for indices 2 and 3.
   */
  public final static String[] childTypes = new String[]{null, null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};
  /**
   * The local attribute count comes from the grammar's Init class, and every local table below is
   * sized by it.
   */
  public final static int num_local_attrs = silver.compiler.definition.type.Init.count_local__ON__silver_compiler_definition_type_inhOccursContext;
  public final static String[] occurs_local = new String[num_local_attrs];
  /**
   * The array is indexed by NContext's synthesized attribute numbers, and any slot with no
   * equation in this production stays null.
   */
  public final static common.Lazy[] synthesizedAttributes = new common.Lazy[NContext.num_syn_attrs]; //initialized once
  /**
   * There is one row per child. Only rows 2 and 3 are allocated, in the static block, so
   * getChildInheritedAttributes returns null for children 0 and 1.
   */
  public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public final static boolean[] localDecorable = new boolean[num_local_attrs]; //initialized once
  public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs]; //initialized once
  public final static common.Lazy[] localDecSites = new common.Lazy[num_local_attrs]; //initialized once
  public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public final static common.Lazy[] forwardInheritedAttributes = new common.Lazy[NContext.num_inh_attrs]; //initialized once
  public final static boolean[] localIsForward = new boolean[num_local_attrs]; //initialized once
  /**
   * Every child is marked with -1, one entry for each of the four children.
   */
  public final static int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1};
  public final static int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Children are kept exactly as given, thunks included, and are evaluated only when a getter or
   * another consumer demands them.
   */
  public PinhOccursContext(final silver.core.NOriginInfo origin, final boolean isUnique__, final Object child_attr__lazy3, final Object child_args__lazy3, final Object child_atty__lazy3, final Object child_ntty__lazy3) {
    super(origin, isUnique__);
    this.child_attr = child_attr__lazy3;
    this.child_args = child_args__lazy3;
    this.child_atty = child_atty__lazy3;
    this.child_ntty = child_ntty__lazy3;
  }

  /**
   * The convenience constructors default isUnique to false and origin to null, and chain into the
   * full constructor.
   */
  public PinhOccursContext(final silver.core.NOriginInfo origin, final Object child_attr__lazy3, final Object child_args__lazy3, final Object child_atty__lazy3, final Object child_ntty__lazy3) {
    this(origin, false, child_attr__lazy3, child_args__lazy3, child_atty__lazy3, child_ntty__lazy3);
  }

  public PinhOccursContext(final boolean isUnique__, final Object child_attr__lazy3, final Object child_args__lazy3, final Object child_atty__lazy3, final Object child_ntty__lazy3) {
    this(null, isUnique__, child_attr__lazy3, child_args__lazy3, child_atty__lazy3, child_ntty__lazy3);
  }

  public PinhOccursContext(final Object child_attr__lazy3, final Object child_args__lazy3, final Object child_atty__lazy3, final Object child_ntty__lazy3) {
    this(null, child_attr__lazy3, child_args__lazy3, child_atty__lazy3, child_ntty__lazy3);
  }
  private Object child_attr;
  /**
   * The demanded value overwrites the field, so later calls skip the demand. After the first call,
   * getChildLazy, updateAnnos and evalUndecorate see the value rather than the thunk.
   */
  public final common.StringCatter getChild_attr() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_attr);;
    child_attr = result;
    return result;
  }
  private Object child_args;
  public final common.ConsCell getChild_args() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_args);;
    child_args = result;
    return result;
  }
  private Object child_atty;
  public final silver.compiler.definition.type.NType getChild_atty() {
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_atty);;
    child_atty = result;
    return result;
  }
  private Object child_ntty;
  public final silver.compiler.definition.type.NType getChild_ntty() {
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_ntty);;
    child_ntty = result;
    return result;
  }

  /**
   * The production declares no annotations. A null array returns this node, while a non-null array
   * must be empty and yields a copy that shares the same child fields. That copy has isUnique
   * false because it goes through the short constructor.
   */
  public final PinhOccursContext updateAnnos(final Object[] newAnnos) {
    assert !isUnique;
    if (newAnnos == null) {
      return this;
    } else {
      assert newAnnos.length == 0;
      return new PinhOccursContext(origin, child_attr, child_args, child_atty, child_ntty);
    }
  }

  public String getNameOfChild(final int index) {
    switch(index){
      case 0: return "attr";
      case 1: return "args";
      case 2: return "atty";
      case 3: return "ntty";
      default: return null;
    }
  }

  public boolean isChildDecorable(final int index) {
    switch(index) {
      case 0: return false;
      case 1: return false;
      case 2: return true;
      case 3: return true;
      default: return false;
    }
  }

  public Object getChild(final int index) {
    switch(index){
      case 0: return getChild_attr();
      case 1: return getChild_args();
      case 2: return getChild_atty();
      case 3: return getChild_ntty();
      default: return null;
    }
  }

  /**
   * This returns whatever the field holds: the original lazy value if the child has never been
   * demanded, or the cached result if it has.
   */
  public Object getChildLazy(final int index) {
    switch(index){
      case 0: return child_attr;
      case 1: return child_args;
      case 2: return child_atty;
      case 3: return child_ntty;
      default: return null;
    }
  }

  /**
   * Every index falls to the default case, so no child of this production has a decoration site
   * and null is always returned.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index){
      default: return null;
    }
  }
  public final int getNumberOfChildren() { return 4; }

  /**
   * These lookups index the static tables directly, so an index outside a table's length throws
   * ArrayIndexOutOfBoundsException rather than returning null.
   */
  public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * attr and args are reused as stored because they are not decorated. The two Type children are
   * replaced by the undecorated forms that the decorated context holds at positions 2 and 3.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {

    return new PinhOccursContext(origin, child_attr, child_args, context.childUndecoratedLazy(2), context.childUndecoratedLazy(3));
  }
  /**
   * Since hasForward is false, decoration should never call evalForward. If it does, the call
   * throws SilverInternalError.
   */
  public boolean hasForward() { return false; }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:inhOccursContext erroneously claimed to forward");
  }
  public common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
  public common.Lazy getLocal(final int key) { return localAttributes[key]; }
  public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public final int getNumberOfLocalAttrs(){ return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index){ return occurs_local[index]; }
  public String getName() { return "silver:compiler:definition:type:inhOccursContext"; }

  /**
   * The new origin records this node as the origin, and also the redex when one is given, with
   * notes stored in both note slots.
   */
  public NContext duplicate(final common.Node redex, final common.ConsCell notes) {
    final silver.core.NOriginInfo oi;
    if (redex != null) {
      oi = new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
    }
    // Both Type children are forced through their getters and duplicated with a null redex. attr
    // and args are shared as stored, so they stay unevaluated if they were never demanded.
    return new PinhOccursContext(oi, isUnique, child_attr, child_args, getChild_atty().duplicate(null, notes), getChild_ntty().duplicate(null, notes));
  }
  /**
   * Only the origin changes. The children are copied as stored without being demanded, and the
   * uniqueness flag is kept.
   */
  public NContext updateOriginInfo(final silver.core.NOriginInfo oi) { return new PinhOccursContext(oi, isUnique, child_attr, child_args, child_atty, child_ntty); }
  public final common.TypeRep getType() { return new common.BaseTypeRep("silver:compiler:definition:type:Context"); }
  public static final class Prodleton extends common.RTTIManager.Prodleton<PinhOccursContext> {
    public Prodleton(){}
    /**
     * Checks run in order: the requested result type must unify with Context, exactly four child
     * ASTs must be given, and there must be no annotations. For example, three ASTs fail with
     * "expected 4 child(ren), but got 3."
     */
    public PinhOccursContext reify(final silver.core.NAST orig_core_NAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] inh_asts, final String[] annotationNames, final silver.core.NAST[] annotation_asts) {
      assert annotationNames.length == annotation_asts.length;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:Context");
      if(!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:inhOccursContext AST.");
      if(this.getChildCount() != inh_asts.length)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:inhOccursContext expected " + (Integer.valueOf(this.getChildCount())).toString() + " child(ren), but got " + (Integer.valueOf(inh_asts.length)).toString() + ".");
      final String[] expectedAnnotationNames = new String[0];
      // Arrays.equals against an empty array passes only when annotationNames has length zero. A
      // null array would not equal it.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:inhOccursContext expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object child_attr = null;
      // Each child is reified at its declared type. A SilverException is rethrown with the child's
      // name and index, so the error points to which of the four failed.
      try { child_attr = common.Reflection.reify(rules, new common.BaseTypeRep("String"), inh_asts[0]); } catch(final common.exceptions.SilverException s) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:inhOccursContext", "attr", this.getChildCount(), 0, s); }
      Object child_args = null;
      try { child_args = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type")), inh_asts[1]); } catch(final common.exceptions.SilverException s) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:inhOccursContext", "args", this.getChildCount(), 1, s); }
      Object child_atty = null;
      try { child_atty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), inh_asts[2]); } catch(final common.exceptions.SilverException s) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:inhOccursContext", "atty", this.getChildCount(), 2, s); }
      Object child_ntty = null;
      try { child_ntty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), inh_asts[3]); } catch(final common.exceptions.SilverException s) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:inhOccursContext", "ntty", this.getChildCount(), 3, s); }
      // The rebuilt node's origin points back at the source AST and is marked as set by
      // reification.
      return new PinhOccursContext(new silver.core.PoriginOriginInfo(orig_core_NAST, Boolean.valueOf(true), rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), child_attr, child_args, child_atty, child_ntty);
    }
    /**
     * Children are read positionally, in the order attr, args, atty, ntty. Annotations are ignored
     * and the origin is left null.
     */
    public PinhOccursContext constructDirect(final Object[] children, final Object[] annotations) {
      int i = 0;
      final Object child_attr = children[i++];
      final Object child_args = children[i++];
      final Object child_atty = children[i++];
      final Object child_ntty = children[i++];
      i = 0;
      return new PinhOccursContext(child_attr, child_args, child_atty, child_ntty);
    }
    public String getName() { return "silver:compiler:definition:type:inhOccursContext"; }
    public common.RTTIManager.Nonterminalton<NContext> getNonterminalton() { return NContext.nonterminalton; }
    /**
     * The unparse string lists the same parameter types that reify checks, in constructor order.
     */
    public String getTypeUnparse() { return "(silver:compiler:definition:type:Context ::= String [silver:compiler:definition:type:Type] silver:compiler:definition:type:Type silver:compiler:definition:type:Type)"; }
    public int getChildCount() { return 4; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return PinhOccursContext.occurs_inh; }
    public String[] getChildNames() { return childNames; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public common.RTTIManager.Prodleton<PinhOccursContext> getProdleton() { return prodleton; }
  public static final common.RTTIManager.Prodleton<PinhOccursContext> prodleton = new Prodleton();
  public final static common.NodeFactory<silver.compiler.definition.type.NContext> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NContext> {
    public final silver.compiler.definition.type.NContext invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annos) {
      // Every node built here gets a new construction origin from the caller's context and is
      // never marked unique. The children are passed on without being evaluated.
      return new silver.compiler.definition.type.PinhOccursContext(originCtx.makeNewConstructionOrigin(true),false, children[0], children[1], children[2], children[3]);
    
    }
    public final common.AppTypeRep getType() {
      // The nesting applies a four-argument function constructor to String, the Type list, Type
      // and Type in turn, then to the Context result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Context"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:inhOccursContext";
    }
  }
  /**
   * The only equation installed here defines the free type variables of this context. They are the
   * set union of the free variables of every args Type together with those of ntty, while atty
   * does not contribute.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
      
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.type.PsetUnionTyVarsAll.invoke(new common.OriginContext(context.getNode(), null), 
          new common.Thunk<Object>( new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The list semigroup appends two lists of lists: the per-Type lists mapped from args
              // and a one-element list holding ntty's list. For example, args [a, b] with ntty c
              // gives [fv(a), fv(b), fv(c)] for setUnionTyVarsAll.
              return ((common.NodeFactory<Object>)common.Util.uncheckedCast((new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List())).getMember_append())).invoke(new common.OriginContext(context.getNode(), null),new Object[]{new common.Thunk<Object>( new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return (new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(new common.OriginContext(context.getNode(), null),new Object[]{new common.NodeFactory<common.ConsCell>(){
                    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] annos) {
                    
                      // Each args element is decorated with this node's context as parent and no
                      // inherited attributes, and then its freeVariables is read.
                      return (common.ConsCell)((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context,  (common.Lazy[])null,  (common.Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
                    
                    }
                    public final common.TypeRep getType() {
                      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")));
                    }
                    public final String toString() {
                      return "lambda at silver:compiler:definition:type:Type.sv:64:44";
                    }
                  },context.childAsIsLazy(1)}, null);
                }
              }), 
          new common.ConsCell(context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), common.ConsCell.nil)}, null);}
            }
          )
        );
      }

      // Records where the equation was defined in the grammar source, so failures in it can be
      // traced back there.
      public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/Type.sv"),Integer.valueOf(64),Integer.valueOf(2),Integer.valueOf(64),Integer.valueOf(93),Integer.valueOf(1872),Integer.valueOf(1963)); }

    };
  }

  static {
    // Rows for the two decorable Type children are sized by NType's inherited attribute count.
    // Equations can then be stored in them before any node is decorated.
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }


}
