/*
 * Builds the tree node for an occurs declaration that reports itself as an annotation:
 * attrOccurring is the fnat child, fullName is the typeName of the ntty type, attrTypeName and
 * typeScheme come from the atty type, and the oc Context child receives tvs as its bound
 * variables. Every instance shares the static equation tables filled by
 * initProductionAttributeDefinitions, which the runtime reads through getSynthesized and
 * getChildInheritedAttributes and evaluates against a DecoratedNode. Children are kept as stored
 * values and forced on first use. Factory and Prodleton rebuild nodes from argument arrays or
 * reified ASTs. isEqual pattern-matches the inherited compareTo value back against this production
 * and compares the six children pairwise.
 */
package silver.compiler.modification.primitivepattern;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;

import silver.compiler.definition.env.NOccursDclInfo;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PgenericShow;
import silver.core.Ploc;

/**
 * Has no forward. Every attribute value comes from the equations installed in the static tables
 * below, evaluated with the node's own children as context.
 */
public final class PannoPatternConstraintDcl extends NOccursDclInfo {
  /**
   * Child positions. Every index-based method and table in this class (getChild, childNames,
   * childTypes, childInheritedAttributes, reify) uses this order, so the six constants, the two
   * name and type arrays and the constructor argument order must change together.
   */
  public static final int i_fnat = 0;
  public static final int i_ntty = 1;
  public static final int i_atty = 2;
  public static final int i_oc = 3;
  public static final int i_tvs = 4;
  public static final int i_scrutineeTrans = 5;
  /**
   * The null entries in childTypes mark children that are not nonterminals (the two Strings and
   * the type-variable list). They line up with isChildDecorable returning false for the same
   * positions.
   */
  public static final String[] childNames = {"fnat", "ntty", "atty", "oc", "tvs", "scrutineeTrans"};
  public static final String[] childTypes = {null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Context", null, null};
  /**
   * The local-attribute count comes from the grammar's Init class. Every local table below is
   * sized from it, so getLocal, isLocalDecorable and getNameOfLocalAttr all accept exactly the
   * indexes 0 to num_local_attrs-1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_annoPatternConstraintDcl;
  public static final String[] occurs_local = new String [PannoPatternConstraintDcl.num_local_attrs];
  /**
   * Sized to the total synthesized-attribute count of OccursDclInfo. Only the slots assigned in
   * initProductionAttributeDefinitions hold an equation, and any other slot stays null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy [NOccursDclInfo.num_syn_attrs];
  /**
   * One row per child, but the static block allocates only rows 1 to 3, the decorable ntty, atty
   * and oc children. Rows 0, 4 and 5 stay null because Strings and lists are never decorated and
   * so receive no inherited attributes.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
  public static final boolean[] localDecorable = new boolean [PannoPatternConstraintDcl.num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[PannoPatternConstraintDcl.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PannoPatternConstraintDcl.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PannoPatternConstraintDcl.num_local_attrs][];
  /**
   * Stays empty in practice because hasForward is false, but it is still sized to the
   * OccursDclInfo inherited-attribute count so lookups by index stay in range.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NOccursDclInfo.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[PannoPatternConstraintDcl.num_local_attrs];
  /**
   * -1 for every child means no child takes its inherited attributes from a type-class context
   * variable.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PannoPatternConstraintDcl.num_local_attrs];

  static {
    // Each decorable child's row is sized by the attribute count of that child's own nonterminal:
    // Type for ntty and atty, Context for oc. initProductionAttributeDefinitions writes into row 3
    // by Context attribute index, so it must run after this block.
    childInheritedAttributes[1] = new common.Lazy[NType.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[NType.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[NContext.num_inh_attrs];
  }

  /**
   * Each child field first holds whatever the constructor was given, which may be a deferred
   * computation. The matching getter replaces it with the forced value.
   */
  private Object child_fnat;
  private Object child_ntty;
  private Object child_atty;
  private Object child_oc;
  private Object child_tvs;
  private Object child_scrutineeTrans;

  /**
   * The primary constructor. Annotations and the uniqueness flag go to the superclass, and
   * children are stored without being evaluated, so building a node never forces its arguments.
   * The origin parameter is accepted for a uniform call shape and is not stored here.
   */
  public PannoPatternConstraintDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object fnat, final Object ntty, final Object atty, final Object oc, final Object tvs, final Object scrutineeTrans, final Object sv_sourceGrammar, final Object sv_sourceLocation) {
    super(isUniqueInvocation, sv_sourceGrammar, sv_sourceLocation);
    this.child_fnat = fnat;
    this.child_ntty = ntty;
    this.child_atty = atty;
    this.child_oc = oc;
    this.child_tvs = tvs;
    this.child_scrutineeTrans = scrutineeTrans;
  }
  /**
   * Convenience overload that marks the invocation as not unique.
   */
  public PannoPatternConstraintDcl(final NOriginInfo origin, final Object fnat, final Object ntty, final Object atty, final Object oc, final Object tvs, final Object scrutineeTrans, final Object sv_sourceGrammar, final Object sv_sourceLocation) {
    this(origin, false, fnat, ntty, atty, oc, tvs, scrutineeTrans, sv_sourceGrammar, sv_sourceLocation);
  }
  /**
   * Convenience overload with no origin information.
   */
  public PannoPatternConstraintDcl(final boolean isUniqueInvocation, final Object fnat, final Object ntty, final Object atty, final Object oc, final Object tvs, final Object scrutineeTrans, final Object sv_sourceGrammar, final Object sv_sourceLocation) {
    this(null, isUniqueInvocation, fnat, ntty, atty, oc, tvs, scrutineeTrans, sv_sourceGrammar, sv_sourceLocation);
  }
  /**
   * The plainest overload, with no origin and not unique. It is the one used by updateAnnos,
   * evalUndecorate, reify and constructDirect.
   */
  public PannoPatternConstraintDcl(final Object fnat, final Object ntty, final Object atty, final Object oc, final Object tvs, final Object scrutineeTrans, final Object sv_sourceGrammar, final Object sv_sourceLocation) {
    this(null, fnat, ntty, atty, oc, tvs, scrutineeTrans, sv_sourceGrammar, sv_sourceLocation);
  }

  /**
   * Forces the stored value, casts it to the child's runtime type and caches it back in the field,
   * so only the first call pays for evaluation. A value of the wrong type fails here with a
   * ClassCastException rather than at construction time.
   */
  public final common.StringCatter getChild_fnat() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_fnat);
    this.child_fnat = result;
    return result;
  }
  public final NType getChild_ntty() {
    final NType result = (NType)common.Util.demand(this.child_ntty);
    this.child_ntty = result;
    return result;
  }
  public final NType getChild_atty() {
    final NType result = (NType)common.Util.demand(this.child_atty);
    this.child_atty = result;
    return result;
  }
  public final NContext getChild_oc() {
    final NContext result = (NContext)common.Util.demand(this.child_oc);
    this.child_oc = result;
    return result;
  }
  /**
   * The tvs child is a cons list of type variables. It is also returned unforced by the
   * boundVariables equation on oc, which takes it through childAsIs.
   */
  public final common.ConsCell getChild_tvs() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_tvs);
    this.child_tvs = result;
    return result;
  }
  public final common.StringCatter getChild_scrutineeTrans() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_scrutineeTrans);
    this.child_scrutineeTrans = result;
    return result;
  }

  /**
   * Returns a copy with replaced annotations. A null array means no change and returns this node.
   * Otherwise each non-null slot overrides the current value: {null, loc} keeps sourceGrammar and
   * replaces sourceLocation. The children are passed in their raw, possibly unforced state, so the
   * copy keeps the original's laziness.
   */
  @Override
  public final PannoPatternConstraintDcl updateAnnos(final Object[] sv_annos) {
    // The assertions only check when Java assertions are enabled. They require a node not marked
    // unique and an array with exactly one slot per annotation, sourceGrammar at 0 and
    // sourceLocation at 1.
    assert !this.isUnique;
    if (sv_annos == null) { return this; }
    assert sv_annos.length == 2;
    return new PannoPatternConstraintDcl(this.child_fnat, this.child_ntty, this.child_atty, this.child_oc, this.child_tvs, this.child_scrutineeTrans, (sv_annos[0] != null) ? sv_annos[0] : this.anno_silver_compiler_definition_env_sourceGrammar, (sv_annos[1] != null) ? sv_annos[1] : this.anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Maps a child index back to its name, in the same order as the i_ constants. Any index outside
   * 0 to 5 yields null instead of throwing.
   */
  @Override
  public String getNameOfChild(final int i) {
    switch (i) {
      case i_fnat: return "fnat";
      case i_ntty: return "ntty";
      case i_atty: return "atty";
      case i_oc: return "oc";
      case i_tvs: return "tvs";
      case i_scrutineeTrans: return "scrutineeTrans";
      default: return null;
    }
  }

  /**
   * Only the ntty and atty Types and the oc Context can be decorated. This decides which children
   * get inherited attributes and which ones evalUndecorate must undecorate. Out-of-range indexes
   * report false.
   */
  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_fnat: return false;
      case i_ntty: return true;
      case i_atty: return true;
      case i_oc: return true;
      case i_tvs: return false;
      case i_scrutineeTrans: return false;
      default: return false;
    }
  }

  /**
   * Forced access that goes through the caching getters, so reading a child here also replaces its
   * field with the evaluated value.
   */
  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_fnat: return this.getChild_fnat();
      case i_ntty: return this.getChild_ntty();
      case i_atty: return this.getChild_atty();
      case i_oc: return this.getChild_oc();
      case i_tvs: return this.getChild_tvs();
      case i_scrutineeTrans: return this.getChild_scrutineeTrans();
      default: return null;
    }
  }

  /**
   * Raw access that returns the field as stored, which may still be a deferred computation,
   * without forcing or caching it.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_fnat: return this.child_fnat;
      case i_ntty: return this.child_ntty;
      case i_atty: return this.child_atty;
      case i_oc: return this.child_oc;
      case i_tvs: return this.child_tvs;
      case i_scrutineeTrans: return this.child_scrutineeTrans;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index, valid or not, yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }

  /**
   * Must match the number of i_ constants and the length of childNames.
   */
  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  /**
   * These three lookups index the shared static tables, so every instance answers with the same
   * equation objects. Per-node data reaches them only through the DecoratedNode passed to eval.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(int index) {
    return localInheritedAttributes[index];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(int index) {
    return childInheritedAttributes[index];
  }
  /**
   * Rebuilds a plain node from a decorated one. For the three decorable children it asks the
   * context for their undecorated form, because those children may have been decorated in place.
   * The two Strings, the tvs list and both annotations are reused unchanged.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PannoPatternConstraintDcl(this.child_fnat, context.childUndecoratedLazy(i_ntty), context.childUndecoratedLazy(i_atty), context.childUndecoratedLazy(i_oc), this.child_tvs, this.child_scrutineeTrans, this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Always false, so pattern matches against this node never move on to a forward and stop at this
   * production.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  /**
   * Reaching this method means a caller ignored hasForward returning false. It throws an internal
   * error rather than returning a node.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:primitivepattern:annoPatternConstraintDcl erroneously claimed to forward");
  }
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int index) {
    return localIsForward[index];
  }

  /**
   * Local-attribute accessors read the static tables sized by num_local_attrs. An index at or
   * above that count throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public boolean isLocalDecorable(final int index) {
    return localDecorable[index];
  }
  @Override
  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  @Override
  public common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  /**
   * The qualified production name, also used in the error messages of the compareTo equation and
   * of reify.
   */
  @Override
  public String getName() {
    return "silver:compiler:modification:primitivepattern:annoPatternConstraintDcl";
  }

  /**
   * Every instance reports the nonterminal type OccursDclInfo, the type reify checks against.
   */
  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
  }

  /**
   * Shared factory instance for callers that build nodes of this production generically from
   * argument arrays.
   */
  public static final NodeFactory<NOccursDclInfo> factory = new Factory();

  /**
   * Builds nodes from positional arrays: children[0..5] in i_ order and anno[0..1] as
   * sourceGrammar then sourceLocation. Arrays that are too short throw
   * ArrayIndexOutOfBoundsException.
   */
  public static final class Factory extends common.NodeFactory<NOccursDclInfo> {
    @Override
    public final NOccursDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] anno) {
      return new PannoPatternConstraintDcl(false, children[0], children[1], children[2], children[3], children[4], children[5], anno[0], anno[1]);
    }

    /**
     * Describes the production as a curried function. A six-argument function type carrying the
     * annotation names is applied in turn to String, Type, Type, Context, [TyVar], String, then to
     * the annotation types String and Location, and finally yields OccursDclInfo. The argument
     * order must match the constructor.
     */
    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:primitivepattern:annoPatternConstraintDcl";
    }
  }

  /**
   * Returns the single shared Prodleton that carries this production's runtime type information.
   */
  @Override
  public common.RTTIManager.Prodleton<PannoPatternConstraintDcl> getProdleton() {
    return prodleton;
  }
  public static final common.RTTIManager.Prodleton<PannoPatternConstraintDcl> prodleton = new Prodleton();
  /**
   * Runtime type information for this production, used to rebuild nodes from reflected ASTs
   * (reify) or from plain argument arrays (constructDirect).
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PannoPatternConstraintDcl> {
    /**
     * Rebuilds a node from a generic AST. It first checks that the expected result type unifies
     * with OccursDclInfo, that there are exactly six children and that the annotation names equal
     * the expected pair in order, then reifies each child and annotation against its declared
     * type. Any reification error is rethrown wrapped with the failing child's name and index, or
     * with the annotation's name, so the trace shows which part was malformed.
     */
    @Override
    public PannoPatternConstraintDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final int iaSourceGrammar = 0;
      final int iaSourceLocation = 1;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:modification:primitivepattern:annoPatternConstraintDcl AST.");
      }
      if (childASTs.length != 6) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:primitivepattern:annoPatternConstraintDcl expected 6 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals compares element by element, so the right names in the wrong order, one
      // missing or an extra one all fail here. The error lists expected and actual names, and
      // "none" stands in when the given array is empty.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:primitivepattern:annoPatternConstraintDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no" ) + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object child_fnat = null;
      try {
        // Each child is reified in i_ order against the type listed in childTypes, and the two
        // String children use the base String type. A failure in child 0 stops before any later
        // child is attempted.
        child_fnat = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:annoPatternConstraintDcl", "fnat", 6, i_fnat, e);
      }
      Object child_ntty = null;
      try {
        child_ntty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:annoPatternConstraintDcl", "ntty", 6, i_ntty, e);
      }
      Object child_atty = null;
      try {
        child_atty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:annoPatternConstraintDcl", "atty", 6, i_atty, e);
      }
      Object child_oc = null;
      try {
        child_oc = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:annoPatternConstraintDcl", "oc", 6, i_oc, e);
      }
      Object child_tvs = null;
      try {
        // The tvs child needs an applied list type, [] of TyVar, so the reifier checks every list
        // element as a type variable.
        child_tvs = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:annoPatternConstraintDcl", "tvs", 6, i_tvs, e);
      }
      Object child_scrutineeTrans = null;
      try {
        child_scrutineeTrans = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:annoPatternConstraintDcl", "scrutineeTrans", 6, i_scrutineeTrans, e);
      }
      Object anno_silver_compiler_definition_env_sourceGrammar = null;
      try {
        // Annotation ASTs are read by fixed position 0 and 1. That only works because the earlier
        // name check has already fixed their order.
        anno_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:annoPatternConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object anno_silver_compiler_definition_env_sourceLocation = null;
      try {
        anno_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:annoPatternConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      // Passes the reified values straight to the constructor, which stores them unforced.
      return new PannoPatternConstraintDcl(child_fnat, child_ntty, child_atty, child_oc, child_tvs, child_scrutineeTrans, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }
    /**
     * Copies children and annotations out of the arrays by position without any type or length
     * check, so callers must follow the i_ order and the sourceGrammar, sourceLocation order.
     * Short arrays throw ArrayIndexOutOfBoundsException, and extra elements are ignored.
     */
    @Override
    public PannoPatternConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
      int sv_counter = 0;
      final Object child_fnat = children[sv_counter];
      sv_counter++;
      final Object child_ntty = children[sv_counter];
      sv_counter++;
      final Object child_atty = children[sv_counter];
      sv_counter++;
      final Object child_oc = children[sv_counter];
      sv_counter++;
      final Object child_tvs = children[sv_counter];
      sv_counter++;
      final Object child_scrutineeTrans = children[sv_counter];
      sv_counter++;
      // The counter restarts at 0 because annotations sit in their own array, separate from
      // children.
      sv_counter = 0;
      final Object anno_silver_compiler_definition_env_sourceGrammar = annos[sv_counter];
      sv_counter++;
      final Object anno_silver_compiler_definition_env_sourceLocation = annos[sv_counter];
      sv_counter++;
      return new PannoPatternConstraintDcl(child_fnat, child_ntty, child_atty, child_oc, child_tvs, child_scrutineeTrans, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public String getName() {
      return "silver:compiler:modification:primitivepattern:annoPatternConstraintDcl";
    }
    @Override
    public common.RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton() {
      return NOccursDclInfo.nonterminalton;
    }

    /**
     * A readable signature matching Factory.getType: six children, then named annotations after
     * the semicolon, producing OccursDclInfo.
     */
    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:definition:env:OccursDclInfo ::= String silver:compiler:definition:type:Type silver:compiler:definition:type:Type silver:compiler:definition:type:Context [silver:compiler:definition:type:TyVar] String; sourceGrammar::String sourceLocation::silver:core:Location)";
    }

    /**
     * The child and annotation counts here must agree with reify's length checks and with
     * constructDirect's indexing.
     */
    @Override
    public int getChildCount() {
      return 6;
    }
    @Override
    public int getAnnoCount() {
      return 2;
    }
    public String[] getOccursInh() {
      return occurs_inh;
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
   * Installs every equation this production defines, writing Lazy objects into the static tables
   * at the attribute indexes assigned in each grammar's Init class. It must run after the static
   * block has allocated row 3 of childInheritedAttributes, and before any instance is decorated.
   * Until then the table slots are null.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is not stored in this node. It is read from the decorated ntty child as that Type's
    // typeName, so it is the name of the type the annotation occurs on.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_ntty).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      }
      public final NLocation getSourceLocation() {
        // Reports the grammar source span this equation was written at, so runtime errors from it
        // can point back to the declaration.
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), 414, 2, 414, 31, 14098, 14127);
      }
    };

    // Passes compareTo down to the oc Context child, which oc's own isEqual needs. The value is
    // the oc child of whatever node this declaration is compared with. Example: when X.isEqual
    // runs with compareTo set to Y, X's oc receives Y's decorated oc. If Y is not this production
    // and nothing it forwards to is, demanding this value raises an error instead.
    childInheritedAttributes[i_oc][silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
          @Override
          public final common.DecoratedNode eval() {
          // Reads this node's inherited compareTo, the decorated declaration it is being compared
          // with. Wrapping it in a thunk delays the read until the match below needs it.
          final common.Thunk<common.DecoratedNode> compareToExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
          @Override
          public final common.DecoratedNode eval() {
            return (common.DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_OccursDclInfo);
          }
          });return (common.DecoratedNode)new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
            @Override
            public final common.DecoratedNode eval() {
            // The failure branch, used when the compareTo node, after following any forwards, is
            // not this production. It raises an error whose message names the attribute, the child
            // oc, this production and a generic rendering of the mismatched value.
            final common.Thunk<common.DecoratedNode> fail0 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
              @Override
              public final common.DecoratedNode eval() {
                return (common.DecoratedNode)new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                  @Override
                  public final common.DecoratedNode eval() {
                    new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                      @Override
                      public final common.DecoratedNode eval() {
                        return (common.DecoratedNode)common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern:Types.sv:415:2\n")));
                      }
                    });
                    return (common.DecoratedNode)new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                      @Override
                      public final common.DecoratedNode eval() {
                        final common.Thunk<common.DecoratedNode> matched0 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                          @Override
                          public final common.DecoratedNode eval() {
                            return compareToExpr.eval();
                          }
                        });
                        // The message is built by right-nested String appends, so its pieces
                        // appear left to right: "Destruct attribute compareTo demanded on child oc
                        // of production ... when given value <shown value> does not match."
                        return (common.DecoratedNode)common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("Destruct attribute "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("compareTo"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" demanded on child "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("oc"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" of production "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("silver:compiler:modification:primitivepattern:annoPatternConstraintDcl"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" when given value "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return PgenericShow.invoke(new common.OriginContext(context.getNode(), null), matched0);
                                                          }
                                                        }), new common.StringCatter(" does not match.")}, null);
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
            // The match loop. If the scrutinee node is this production, its children are bound
            // lazily and the branch result is returned. Otherwise, if the node forwards, the
            // scrutinee becomes its forward and the loop retries. A node with no forward ends in
            // fail0. Since this production never forwards, a match can only succeed on a real
            // instance of it or on something that forwards to one.
            return new common.PatternLazy<common.DecoratedNode, common.DecoratedNode>() { public final common.DecoratedNode eval(final common.DecoratedNode context1, common.DecoratedNode scrutineeIter) {
              while (true) { final common.DecoratedNode scrutinee = scrutineeIter;
                final Node scrutineeNode = scrutinee.getNode();
                if (scrutineeNode instanceof silver.compiler.modification.primitivepattern.PannoPatternConstraintDcl) {
                  // Each pattern variable is a thunk over the matched node's child, so only the
                  // children a branch actually uses are ever read or decorated. Here only pvOc is
                  // used.
                  final common.Thunk<common.StringCatter> pvFnat = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                    @Override
                    public final common.StringCatter eval() {
                      return (common.StringCatter)scrutinee.childAsIs(silver.compiler.modification.primitivepattern.PannoPatternConstraintDcl.i_fnat);
                    }
                  });
                  final common.Thunk<common.DecoratedNode> pvNtty = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                    @Override
                    public final common.DecoratedNode eval() {
                      return scrutinee.childDecorated(silver.compiler.modification.primitivepattern.PannoPatternConstraintDcl.i_ntty);
                    }
                  });
                  final common.Thunk<common.DecoratedNode> pvAtty = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                    @Override
                    public final common.DecoratedNode eval() {
                      return scrutinee.childDecorated(silver.compiler.modification.primitivepattern.PannoPatternConstraintDcl.i_atty);
                    }
                  });
                  final common.Thunk<common.DecoratedNode> pvOc = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                    @Override
                    public final common.DecoratedNode eval() {
                      return scrutinee.childDecorated(silver.compiler.modification.primitivepattern.PannoPatternConstraintDcl.i_oc);
                    }
                  });
                  final common.Thunk<common.ConsCell> pvTvs = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                    @Override
                    public final common.ConsCell eval() {
                      return (common.ConsCell)scrutinee.childAsIs(silver.compiler.modification.primitivepattern.PannoPatternConstraintDcl.i_tvs);
                    }
                  });
                  final common.Thunk<common.StringCatter> pvScrutineeTrans = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                    @Override
                    public final common.StringCatter eval() {
                      return (common.StringCatter)scrutinee.childAsIs(silver.compiler.modification.primitivepattern.PannoPatternConstraintDcl.i_scrutineeTrans);
                    }
                  });
                  return (common.DecoratedNode)new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                    @Override
                    public final common.DecoratedNode eval() {
                    final common.Thunk<common.DecoratedNode> fail1 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                      @Override
                      public final common.DecoratedNode eval() {
                        return fail0.eval();
                      }
                    });
                    return (common.DecoratedNode)new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                      @Override
                      public final common.DecoratedNode eval() {
                      final common.Thunk<common.DecoratedNode> fail2 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                        @Override
                        public final common.DecoratedNode eval() {
                          return fail1.eval();
                        }
                      });
                      return (common.DecoratedNode)new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                        @Override
                        public final common.DecoratedNode eval() {
                        final common.Thunk<common.DecoratedNode> fail3 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                          @Override
                          public final common.DecoratedNode eval() {
                            return fail2.eval();
                          }
                        });
                        return (common.DecoratedNode)new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                          @Override
                          public final common.DecoratedNode eval() {
                          final common.Thunk<common.DecoratedNode> fail4 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                            @Override
                            public final common.DecoratedNode eval() {
                              return fail3.eval();
                            }
                          });
                          return (common.DecoratedNode)new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                            @Override
                            public final common.DecoratedNode eval() {
                            final common.Thunk<common.DecoratedNode> fail5 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                              @Override
                              public final common.DecoratedNode eval() {
                                return fail4.eval();
                              }
                            });
                            return (common.DecoratedNode)new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                              @Override
                              public final common.DecoratedNode eval() {
                                // The branch result is the matched node's decorated oc child.
                                // Evaluating this thunk is what hands the other declaration's
                                // Context to this node's oc as its compareTo.
                                final common.Thunk<common.DecoratedNode> ocAlias = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                  @Override
                                  public final common.DecoratedNode eval() {
                                    return pvOc.eval();
                                  }
                                });
                                return ocAlias.eval();
                              }
                            }).eval();
                            }
                          }).eval();
                          }
                        }).eval();
                        }
                      }).eval();
                      }
                    }).eval();
                    }
                  }).eval();
                }
                // if we don't have a child node to match against, but we DO have a forwarding
                // node, swap the scrutinee to the node we forward to.
                if (!(scrutineeIter.getNode().hasForward())) {
                  // Reached when the scrutinee matched nothing and cannot forward, for example a
                  // different OccursDclInfo production. Evaluating fail0 here raises the mismatch
                  // error.
                  return (common.DecoratedNode)fail0.eval();
                } else { scrutineeIter = scrutineeIter.forward(); }
              }
            } }.eval(context, (common.DecoratedNode)compareToExpr.eval());
            }
          }).eval();
          }
        }).eval();
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), 415, 2, 415, 31, 14130, 14159);
      }
    };
    // isEqual for this declaration. The inherited compareTo node is matched against this
    // production, following forwards as above, and the six children are compared pairwise. A
    // compareTo of any other production with no matching forward gives false rather than an error.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
          @Override
          public final Boolean eval() {
          final common.Thunk<common.DecoratedNode> compareToExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
          @Override
          public final common.DecoratedNode eval() {
            return (common.DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_OccursDclInfo);
          }
          });return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
            @Override
            public final Boolean eval() {
            // The failure branch here returns false. The error thunk built inside it is never
            // evaluated, so a mismatched production only makes the declarations unequal.
            final common.Thunk<Boolean> fail0 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
              @Override
              public final Boolean eval() {
                return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                  @Override
                  public final Boolean eval() {
                    new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                      @Override
                      public final Boolean eval() {
                        return (Boolean)common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern:Types.sv:415:2\n")));
                      }
                    });
                    return false;
                  }
                }).eval();
              }
            });
            // Same forward-following match as in the oc compareTo equation. This time the branch
            // binds all six children of the other node for comparison.
            return new common.PatternLazy<common.DecoratedNode, Boolean>() { public final Boolean eval(final common.DecoratedNode context1, common.DecoratedNode scrutineeIter) {
              while (true) { final common.DecoratedNode scrutinee = scrutineeIter;
                final Node scrutineeNode = scrutinee.getNode();
                if (scrutineeNode instanceof silver.compiler.modification.primitivepattern.PannoPatternConstraintDcl) {
                  final common.Thunk<common.StringCatter> pvFnat = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                    @Override
                    public final common.StringCatter eval() {
                      return (common.StringCatter)scrutinee.childAsIs(silver.compiler.modification.primitivepattern.PannoPatternConstraintDcl.i_fnat);
                    }
                  });
                  final common.Thunk<common.DecoratedNode> pvNtty = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                    @Override
                    public final common.DecoratedNode eval() {
                      return scrutinee.childDecorated(silver.compiler.modification.primitivepattern.PannoPatternConstraintDcl.i_ntty);
                    }
                  });
                  final common.Thunk<common.DecoratedNode> pvAtty = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                    @Override
                    public final common.DecoratedNode eval() {
                      return scrutinee.childDecorated(silver.compiler.modification.primitivepattern.PannoPatternConstraintDcl.i_atty);
                    }
                  });
                  final common.Thunk<common.DecoratedNode> pvOc = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                    @Override
                    public final common.DecoratedNode eval() {
                      return scrutinee.childDecorated(silver.compiler.modification.primitivepattern.PannoPatternConstraintDcl.i_oc);
                    }
                  });
                  final common.Thunk<common.ConsCell> pvTvs = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                    @Override
                    public final common.ConsCell eval() {
                      return (common.ConsCell)scrutinee.childAsIs(silver.compiler.modification.primitivepattern.PannoPatternConstraintDcl.i_tvs);
                    }
                  });
                  final common.Thunk<common.StringCatter> pvScrutineeTrans = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                    @Override
                    public final common.StringCatter eval() {
                      return (common.StringCatter)scrutinee.childAsIs(silver.compiler.modification.primitivepattern.PannoPatternConstraintDcl.i_scrutineeTrans);
                    }
                  });
                  return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                    @Override
                    public final Boolean eval() {
                    final common.Thunk<Boolean> fail1 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                      @Override
                      public final Boolean eval() {
                        return fail0.eval();
                      }
                    });
                    return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                      @Override
                      public final Boolean eval() {
                      final common.Thunk<Boolean> fail2 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                        @Override
                        public final Boolean eval() {
                          return fail1.eval();
                        }
                      });
                      return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                        @Override
                        public final Boolean eval() {
                        final common.Thunk<Boolean> fail3 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                          @Override
                          public final Boolean eval() {
                            return fail2.eval();
                          }
                        });
                        return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                          @Override
                          public final Boolean eval() {
                          final common.Thunk<Boolean> fail4 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                            @Override
                            public final Boolean eval() {
                              return fail3.eval();
                            }
                          });
                          return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                            @Override
                            public final Boolean eval() {
                            final common.Thunk<Boolean> fail5 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                              @Override
                              public final Boolean eval() {
                                return fail4.eval();
                              }
                            });
                            return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                              @Override
                              public final Boolean eval() {
                                new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                  @Override
                                  public final Boolean eval() {
                                    return fail5.eval();
                                  }
                                });
                                return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                @Override
                                public final Boolean eval() {
                                final common.Thunk<common.StringCatter> scrutineeTrans = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                @Override
                                public final common.StringCatter eval() {
                                return pvScrutineeTrans.eval();
                                }
                                });
                                return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                @Override
                                public final Boolean eval() {
                                final common.Thunk<common.ConsCell> tvs = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                @Override
                                public final common.ConsCell eval() {
                                return pvTvs.eval();
                                }
                                });
                                return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                @Override
                                public final Boolean eval() {
                                final common.Thunk<common.DecoratedNode> oc = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                @Override
                                public final common.DecoratedNode eval() {
                                return pvOc.eval();
                                }
                                });
                                return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                @Override
                                public final Boolean eval() {
                                final common.Thunk<common.DecoratedNode> atty = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                @Override
                                public final common.DecoratedNode eval() {
                                return pvAtty.eval();
                                }
                                });
                                return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                @Override
                                public final Boolean eval() {
                                final common.Thunk<common.DecoratedNode> ntty = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                @Override
                                public final common.DecoratedNode eval() {
                                return pvNtty.eval();
                                }
                                });
                                return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                @Override
                                public final Boolean eval() {
                                final common.Thunk<common.StringCatter> fnat = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                @Override
                                public final common.StringCatter eval() {
                                return pvFnat.eval();
                                }
                                });
                                // Compares this node's children with the matched node's in i_
                                // order, joined by short-circuit &&: fnat, ntty, atty, oc, tvs,
                                // scrutineeTrans. The first false stops all later work. Example:
                                // fnat "a" against "b" returns false without undecorating either
                                // Type or demanding oc's isEqual. The oc step reads oc's isEqual,
                                // which depends on the compareTo equation above passing the other
                                // node's oc down.
                                return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_fnat), fnat}, null) && 
                                (Boolean)new silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                // Both Types are undecorated with new before the Type equality
                                // runs, so the comparison works on plain trees and no Type
                                // attributes are needed. The same is done for atty.
                                return common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_ntty)));
                                }
                              }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                return common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.getNode(), null), ntty));
                                }
                              })}, null) && 
                                (Boolean)new silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                return common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_atty)));
                              }
                              }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                return common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.getNode(), null), atty));
                              }
                              })}, null) && 
                                (Boolean)context.childDecorated(i_oc).synthesized(silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context) && 
                                (Boolean)((common.NodeFactory<Boolean>)common.Util.uncheckedCast(new silver.core.Isilver_core_Eq_List_a0(new silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_TyVar()).getMember_eq())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_tvs), tvs}, null) && 
                                (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_scrutineeTrans), scrutineeTrans}, null);
                                }
                              }).eval();
                                }
                              }).eval();
                                }
                              }).eval();
                                }
                              }).eval();
                                }
                              }).eval();
                                }
                              }).eval();
                              }
                            }).eval();
                            }
                          }).eval();
                          }
                        }).eval();
                        }
                      }).eval();
                      }
                    }).eval();
                    }
                  }).eval();
                }
                // if we don't have a child node to match against, but we DO have a forwarding
                // node, swap the scrutinee to the node we forward to.
                if (!(scrutineeIter.getNode().hasForward())) {
                  // A non-matching, non-forwarding compareTo node ends here. fail0 yields false.
                  return (Boolean)fail0.eval();
                } else { scrutineeIter = scrutineeIter.forward(); }
              }
            } }.eval(context, (common.DecoratedNode)compareToExpr.eval());
            }
          }).eval();
          }
        }).eval();
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), 415, 2, 415, 31, 14130, 14159);
      }
    };
    // The occurring name is the fnat String itself, returned as stored without going through the
    // caching getter.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_fnat);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), 416, 2, 416, 27, 14162, 14187);
      }
    };
    // Read from the decorated atty child as that Type's typeName, in the same way fullName reads
    // ntty.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_attrTypeName__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_atty).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), 417, 2, 417, 35, 14190, 14223);
      }
    };
    // The type scheme is a monomorphic wrapper around the undecorated atty Type. The undecorate is
    // deferred through transformUndecorate, so atty is not touched until the scheme's contents are
    // demanded.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.type.PmonoType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true) , false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_atty), new common.OriginContext(context.getNode(), null)));
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), 418, 2, 418, 35, 14226, 14259);
      }
    };
    // A constant, so every instance of this production reports itself as an annotation, whatever
    // its children hold.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return true;
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), 419, 2, 419, 26, 14262, 14286);
      }
    };

    // Supplies the tvs list to the oc Context child as its bound variables. This is the only use
    // of tvs apart from the equality check.
    childInheritedAttributes[i_oc][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_tvs);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), 421, 2, 421, 26, 14292, 14316);
      }
    };

    // These three Java-translation index attributes have no meaning for this declaration. Each
    // raises an error with the message "Not actually an attribute" when demanded, so anything that
    // reads them must first check isAnnotation.
    synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not actually an attribute")));
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), 422, 2, 422, 59, 14319, 14376);
      }
    };
    synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not actually an attribute")));
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), 423, 2, 423, 63, 14379, 14440);
      }
    };
    synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not actually an attribute")));
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), 424, 2, 424, 63, 14443, 14504);
      }
    };
  }

}
