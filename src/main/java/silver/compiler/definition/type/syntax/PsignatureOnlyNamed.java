/*
 * Defines one Signature tree node and the attribute equations for it. Its four children are a
 * SignatureLHS, a CCEQ_t token, a Semi_t token and a NamedTypeExprs list. Children arrive as
 * values that may still be unevaluated; the getters force each one and cache it in place. The
 * static Lazy tables are shared by every instance and stay empty until
 * initProductionAttributeDefinitions fills them, so that method must run before any decorated node
 * reads unparse, typerep or errors. The Prodleton rebuilds nodes from reflected ASTs or raw child
 * arrays, and the Factory builds them from an origin context. The typerep equation joins a
 * function type over the sorted names with the looked-up named types and the optional type from
 * the left side.
 */
package silver.compiler.definition.type.syntax;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.PatternLazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PfunctionType;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Ord_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Plookup;
import silver.core.Pnothing;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Psort;

/**
 * The production has no forward and no annotations. Every attribute comes from the static tables
 * below, so instances differ only in their origin, their uniqueness flag and their four children.
 */
public final class PsignatureOnlyNamed extends NSignature {
  /**
   * These child indices must match the order used in childNames, childTypes, getChild,
   * getChildLazy and the positional arrays read by constructDirect and the Factory. Reordering one
   * of them means reordering all of them.
   */
  public static final int i_l = 0;
  public static final int i__G_2 = 1;
  public static final int i__G_1 = 2;
  public static final int i_namedList = 3;
  public static final String[] childNames = { "l", "_G_2", "_G_1", "namedList" };
  /**
   * The two entries for the token children are null, because those children are not nonterminals
   * and are never decorated.
   */
  public static final String[] childTypes = { "silver:compiler:definition:type:syntax:SignatureLHS", null, null, "silver:compiler:definition:type:syntax:NamedTypeExprs" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_signatureOnlyNamed;
  /**
   * These local arrays are sized by the local count from Init. The names local is stored at the
   * slot given by its Init constant, so the arrays must stay at least that long.
   */
  public static final String[] occurs_local = new String[PsignatureOnlyNamed.num_local_attrs];
  /**
   * The table is indexed by the Init attribute numbers for Signature. Any slot with no equation
   * installed below stays null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NSignature.num_syn_attrs];
  /**
   * There is one row per child, read by getChildInheritedAttributes(key). A lookup for index 1 or
   * 2 returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static {
    // Only the decorable children (l and namedList) get inherited attribute slots
    childInheritedAttributes[0] = new Lazy[NSignatureLHS.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NNamedTypeExprs.num_inh_attrs];
  }
  public static final boolean[] localDecorable = new boolean[PsignatureOnlyNamed.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PsignatureOnlyNamed.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PsignatureOnlyNamed.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PsignatureOnlyNamed.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NSignature.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[PsignatureOnlyNamed.num_local_attrs];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, };
  public static final int[] localInhContextTypeVars = new int[PsignatureOnlyNamed.num_local_attrs];
  /**
   * Each child field starts as whatever the caller passed, possibly a thunk. Its getter overwrites
   * it with the forced value on first access.
   */
  private Object child_l;
  private Object child__G_2;
  private Object child__G_1;
  private Object child_namedList;
  /**
   * The uniqueness flag goes to the superclass and is later read back as isUnique by duplicate and
   * updateOriginInfo.
   */
  public PsignatureOnlyNamed(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_l, final Object c__G_2, final Object c__G_1, final Object c_namedList) {
    super(origin, isUniqueInvocation);
    this.child_l = c_l;
    this.child__G_2 = c__G_2;
    this.child__G_1 = c__G_1;
    this.child_namedList = c_namedList;
  }
  /**
   * This constructor defaults isUniqueInvocation to false.
   */
  public PsignatureOnlyNamed(final NOriginInfo origin, final Object c_l, final Object c__G_2, final Object c__G_1, final Object c_namedList) {
    this(origin, false, c_l, c__G_2, c__G_1, c_namedList);
  }
  /**
   * This constructor passes a null origin.
   */
  public PsignatureOnlyNamed(boolean isUniqueInvocation, final Object c_l, final Object c__G_2, final Object c__G_1, final Object c_namedList) {
    this(null, isUniqueInvocation, c_l, c__G_2, c__G_1, c_namedList);
  }
  public PsignatureOnlyNamed(final Object c_l, final Object c__G_2, final Object c__G_1, final Object c_namedList) {
    this(null, c_l, c__G_2, c__G_1, c_namedList);
  }
  public final silver.compiler.definition.type.syntax.NSignatureLHS getChild_l() {
    // The result of Util.demand is written back, so later calls return the same object without
    // demanding again. The cast requires the forced value to be an NSignatureLHS.
    final silver.compiler.definition.type.syntax.NSignatureLHS result = (silver.compiler.definition.type.syntax.NSignatureLHS) Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }
  /**
   * The token children use the same demand-and-cache pattern, though nothing here ever decorates
   * them.
   */
  public final TCCEQ_t getChild__G_2() {
    final TCCEQ_t result = (TCCEQ_t) Util.demand(this.child__G_2);
    this.child__G_2 = result;
    return result;
  }
  public final TSemi_t getChild__G_1() {
    final TSemi_t result = (TSemi_t) Util.demand(this.child__G_1);
    this.child__G_1 = result;
    return result;
  }
  public final silver.compiler.definition.type.syntax.NNamedTypeExprs getChild_namedList() {
    final silver.compiler.definition.type.syntax.NNamedTypeExprs result = (silver.compiler.definition.type.syntax.NNamedTypeExprs) Util.demand(this.child_namedList);
    this.child_namedList = result;
    return result;
  }
  @Override
  public final PsignatureOnlyNamed updateAnnos(Object[] newAnnos) {
    // This check applies only to non-unique nodes, and only when assertions are enabled.
    assert(!isUnique);
    // A null array means there are no annotations to change, so the same node is returned.
    if (newAnnos == null) {
      return this;
    }
    // The production declares no annotations, so a non-null array must be empty. The copy keeps
    // the origin and the raw child fields without forcing them, and the five-argument constructor
    // resets uniqueness to false.
    assert(newAnnos.length == 0);
    return new PsignatureOnlyNamed(origin, this.child_l, this.child__G_2, this.child__G_1, this.child_namedList);
  }
  @Override
  public String getNameOfChild(final int index) {
    // Any index outside 0 to 3 gives null.
    switch(index) {
      case 0: return "l";
      case 1: return "_G_2";
      case 2: return "_G_1";
      case 3: return "namedList";
      default: return null;
    }
  }
  @Override
  public boolean isChildDecorable(final int index) {
    // Only the nonterminal children l and namedList are decorable. The tokens and any out-of-range
    // index give false.
    switch(index) {
      case 0: return true;
      case 1: return false;
      case 2: return false;
      case 3: return true;
      default: return false;
    }
  }
  @Override
  public Object getChild(final int index) {
    // This forces each child through its getter, unlike getChildLazy, which returns the stored
    // field as it is.
    switch(index) {
      case 0: return this.getChild_l();
      case 1: return this.getChild__G_2();
      case 2: return this.getChild__G_1();
      case 3: return this.getChild_namedList();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_l;
      case 1: return this.child__G_2;
      case 2: return this.child__G_1;
      case 3: return this.child_namedList;
      default: return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index gives null.
    switch(index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  @Override
  public Lazy getSynthesized(final int index) {
    // This reads the shared table, so a null result means no equation was installed for that
    // attribute.
    return PsignatureOnlyNamed.synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PsignatureOnlyNamed.localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PsignatureOnlyNamed.childInheritedAttributes[key];
  }
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Only the two decorable children are undecorated through the context. The token fields are
    // reused unchanged, and the new node is not marked unique.
    return new PsignatureOnlyNamed(origin, context.childUndecoratedLazy(0), this.child__G_2, this.child__G_1, context.childUndecoratedLazy(3));
  }
  @Override
  public boolean hasForward() {
    // This pairs with evalForward, which throws an internal error if the runtime ever asks this
    // production for a forward.
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:signatureOnlyNamed erroneously claimed to forward");
  }
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return PsignatureOnlyNamed.forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int index) {
    return PsignatureOnlyNamed.localIsForward[index];
  }
  @Override
  public boolean isLocalDecorable(final int index) {
    return PsignatureOnlyNamed.localDecorable[index];
  }
  @Override
  public Lazy getLocal(final int index) {
    return PsignatureOnlyNamed.localAttributes[index];
  }
  @Override
  public Lazy getLocalDecSite(final int index) {
    return PsignatureOnlyNamed.localDecSites[index];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:type:syntax:signatureOnlyNamed";
  }
  @Override
  public NSignature duplicate(final Node redex, final ConsCell annotations) {
    // With a redex, the new origin records both this node and the redex. Without one, it records
    // only this node. Both cases mark the origin as set at a new construction.
    NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, annotations, true, annotations, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, true, annotations, OriginsUtil.SET_AT_NEW_OIT);
    }
    // Only l and namedList are duplicated recursively, each with a null redex and the same
    // annotations. The tokens are shared, and the uniqueness flag is kept.
    return new PsignatureOnlyNamed(oi, isUnique, this.getChild_l().duplicate(null, annotations), this.child__G_2, this.child__G_1, this.getChild_namedList().duplicate(null, annotations));
  }
  @Override
  public NSignature updateOriginInfo(NOriginInfo noi) {
    // Every child field is kept as stored, evaluated or not; only the origin is replaced.
    return new PsignatureOnlyNamed(noi, isUnique, this.child_l, this.child__G_2, this.child__G_1, this.child_namedList);
  }
  @Override
  public final common.TypeRep getType() {
    // Every instance reports the base Signature type, since the production has no type parameters.
    return new common.BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
  }
  public static final class Prodleton extends common.RTTIManager.Prodleton<PsignatureOnlyNamed> {
    @Override
    public PsignatureOnlyNamed reify(final silver.core.NAST origAST, final ConsCell annotations, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] nameAnnos, final silver.core.NAST[] annoASTs) {
      // The checks run in order: result type, child count, then annotation names. Each fails with
      // a SilverError before any child is reified.
      assert(nameAnnos.length == annoASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
      // This fails when the caller asks reify for a type other than Signature but the AST names
      // this production.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:signatureOnlyNamed AST.");
      }
      if (childASTs.length != 4) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:signatureOnlyNamed expected 4 child(ren), but got " + childASTs.length + ".");
      }
      // With no declared annotations, nameAnnos must be an empty array. Arrays.equals also
      // compares the order of names.
      final String[] expectedNames = {};
      if (!Arrays.equals(nameAnnos, expectedNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:signatureOnlyNamed expected " + common.Util.namesToString(expectedNames, "no") + " annotation(s), but got " + common.Util.namesToString(nameAnnos, "none") + ".");
      }
      final Object c_l;
      Object c_l_temp = null;
      // Each child is reified against its declared type. A failure is rethrown with the production
      // name, child name, child count of 4 and the child's index, so the error points at the exact
      // child.
      try {
        c_l_temp = common.Reflection.reify(annotations, new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureOnlyNamed", "l", 4, 0, e);
      }
      c_l = c_l_temp;
      final Object c__G_2;
      Object c__G_2_temp = null;
      try {
        c__G_2_temp = common.Reflection.reify(annotations, new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureOnlyNamed", "_G_2", 4, 1, e);
      }
      c__G_2 = c__G_2_temp;
      final Object c__G_1;
      Object c__G_1_temp = null;
      try {
        c__G_1_temp = common.Reflection.reify(annotations, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureOnlyNamed", "_G_1", 4, 2, e);
      }
      c__G_1 = c__G_1_temp;
      final Object c_namedList;
      Object c_namedList_temp = null;
      try {
        c_namedList_temp = common.Reflection.reify(annotations, new BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureOnlyNamed", "namedList", 4, 3, e);
      }
      c_namedList = c_namedList_temp;
      // The origin points at the source AST and marks the node as produced by reification.
      return new PsignatureOnlyNamed(new PoriginOriginInfo(origAST, true, annotations, OriginsUtil.SET_FROM_REIFICATION_OIT), c_l, c__G_2, c__G_1, c_namedList);
    }
    @Override
    public PsignatureOnlyNamed constructDirect(final Object[] children, final Object[] annos) {
      // Children are read by position in declaration order, and annos is ignored. The array must
      // hold at least four entries, or the index read throws.
      int counter = 0;
      final Object c_l = children[counter];
      counter = counter + 1;
      final Object c__G_2 = children[counter];
      counter = counter + 1;
      final Object c__G_1 = children[counter];
      counter = counter + 1;
      final Object c_namedList = children[counter];
      counter = counter + 1;
      counter = 0;
      // The node is built with a null origin and is not unique.
      return new PsignatureOnlyNamed(c_l, c__G_2, c__G_1, c_namedList);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:signatureOnlyNamed";
    }
    @Override
    public common.RTTIManager.Nonterminalton<NSignature> getNonterminalton() {
      return NSignature.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // The result type comes first, then the four child types in declaration order.
      return "(silver:compiler:definition:type:syntax:Signature ::= silver:compiler:definition:type:syntax:SignatureLHS silver:compiler:definition:core:CCEQ_t silver:compiler:definition:core:Semi_t silver:compiler:definition:type:syntax:NamedTypeExprs)";
    }
    @Override
    public int getChildCount() {
      return 4;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return PsignatureOnlyNamed.occurs_inh;
    }
    @Override
    public String[] getChildNames() {
      return PsignatureOnlyNamed.childNames;
    }
    @Override
    public String[] getChildTypes() {
      return PsignatureOnlyNamed.childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PsignatureOnlyNamed.childInheritedAttributes;
    }
  }
  /**
   * A single shared instance is returned by every call to getProdleton.
   */
  public static final RTTIManager.Prodleton<PsignatureOnlyNamed> prodleton = new PsignatureOnlyNamed.Prodleton();
  @Override
  public common.RTTIManager.Prodleton<PsignatureOnlyNamed> getProdleton() {
    return PsignatureOnlyNamed.prodleton;
  }
  public static final common.NodeFactory<NSignature> factory = new PsignatureOnlyNamed.Factory();
  public static final class Factory extends common.NodeFactory<NSignature> {
    public Factory() {
      
    }
    @Override
    public final NSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin comes from the context as a new construction. The children are passed by
      // position and may still be unevaluated.
      return new PsignatureOnlyNamed(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // The type is curried: a FunctionTypeRep of arity 4, applied in turn to each child type in
      // order, and finally to the Signature result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS")), new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:Signature"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:type:syntax:signatureOnlyNamed";
    }
  }
  /**
   * This must run before decoration, because it fills the shared tables. Calling it again replaces
   * the first three equations and adds a second errors piece to the existing collection.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse is l's unparse followed by " ::= ; " and namedList's unparse. The inner append is a
    // thunk, built only when the outer append needs it. For example, a left-side unparse X and a
    // list unparse Y give "X ::= ; Y".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(0,Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" ::= ; "), context.childDecoratedSynthesizedLazy(3,Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_NamedTypeExprs) }, null); }}) }, null); }
      public final NLocation getSourceLocation() { return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 397, 2, 397, 60, 15042, 15100); }
    };
    // The names local maps fst over namedList's namedTypes pairs and sorts the result with the
    // String ordering. For example, pairs (b, T1) and (a, T2) give [a, b]. The sort is not
    // evaluated until the local is first read.
    localAttributes[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_399_8_names__ON__silver_compiler_definition_type_syntax_signatureOnlyNamed] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      return Psort.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Ord_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { silver.core.Init.global_fst, context.childDecoratedSynthesizedLazy(3,Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_syntax_NamedTypeExprs) }, null); }}) ); }
      public final NLocation getSourceLocation() { return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 399, 2, 399, 63, 15104, 15165); }
    };
    // Typerep applies appTypes to a functionType built from 0 and the sorted names. It applies it
    // to a list made by appending two parts. The first part is each sorted name looked up in
    // namedTypes and unwrapped by fromJust. The second is the left side's maybeType: a one-element
    // list if just, empty if nothing. With pairs (b, T1) and (a, T2) and maybeType just(R), the
    // names are [a, b] and the list is [T2, T1, R]. With nothing in place of just(R), the list is
    // [T2, T1].
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // The lookup is partially applied at argument index 1 with namedTypes, leaving the name as
      // the free argument. The names come from that same list. The match on maybeType accepts only
      // Pjust and Pnothing; any other value raises an error whose message reports the failed
      // pattern match.
      return ((common.NodeFactory)common.Util.<NodeFactory>uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).invoke(new OriginContext(context.getNode(), null), new Object[] { new PfunctionType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Integer.valueOf(0), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_399_8_names__ON__silver_compiler_definition_type_syntax_signatureOnlyNamed)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory)common.Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new common.NodeFactory<NType>() {
        // The Type is read from the Maybe's fromJust attribute and wrapped by attrAccessCopy from
        // the lambda's origin context.
        public final silver.compiler.definition.type.NType invoke(final OriginContext oc, final Object[] args, final Object[] annotations) {
          return (oc.attrAccessCopy((NType) ((silver.core.NMaybe)common.Util.<NMaybe>demandIndex(args, 0)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe)));
        }
        public final common.AppTypeRep getType() {
          return new common.AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
        }
        public final String toString() {
          return "lambda at silver:compiler:definition:type:syntax:TypeExpr.sv:403:10";
        }
      }, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Plookup.getFactory(new Isilver_core_Eq_String()).invokePartial(new int[] { 1 }, new Object[] { context.childDecoratedSynthesizedLazy(3,Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_syntax_NamedTypeExprs) }); }}), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_399_8_names__ON__silver_compiler_definition_type_syntax_signatureOnlyNamed) }, null); }}) }, null); }}), new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() { return (common.Util.<NMaybe>uncheckedCast(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS))); }}); return (common.Util.<ConsCell>uncheckedCast(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (common.Util.<ConsCell>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax:TypeExpr.sv:404:6\n")))); }}); return new PatternLazy<NMaybe, ConsCell>() { public final ConsCell eval(final DecoratedNode context, final NMaybe scrutineeIter) { NMaybe scrutineeNode = scrutineeIter; if (scrutineeNode instanceof Pjust) { final Thunk<NType> pv = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() { return (common.Util.<NType>uncheckedCast(((Pjust)scrutineeNode).getChild__G_0())); }}); return (common.Util.<ConsCell>uncheckedCast(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { Thunk<ConsCell> matchFailNext = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (matchFail.eval()); }}); return (common.Util.<ConsCell>uncheckedCast(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { Thunk<NType> t = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() { return (pv.eval()); }}); return new ConsCell(t, ConsCell.nil); }}).eval())); }}).eval())); } if (scrutineeNode instanceof Pnothing) { return (ConsCell.nil); } return matchFail.eval(); } }.eval(context, matchExpr.eval()); }}).eval())); }}) }, null); }}) }, null); }
      public final NLocation getSourceLocation() { return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 400, 2, 404, 64, 15168, 15361); }
    };
    // The collection attribute is created only if its slot is still empty, so pieces added earlier
    // to the same CAerrors object are kept. The attribute's value then combines every piece added
    // to it.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature); }; 
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature]).addPiece(new Lazy() { public Object eval(final DecoratedNode context) { OriginContext originCtx = context.originCtx;
    // This piece is the only one added in this production, and it takes its errors from
    // namedList's errorsKindStar. The left side contributes no piece here.
    return context.childDecorated(3).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_NamedTypeExprs); }
      public final NLocation getSourceLocation() { return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 406, 2, 406, 41, 15365, 15404); }
    });
  }
}
