/*
 * Models the signature form that has a left-hand side, a "::=" token, positional type expressions,
 * a ";" token and named type expressions, and computes its unparse, its function type and its
 * errors. Each instance holds five children as thunks, and the getters force and cache them on
 * first use. The attribute definitions live in static arrays indexed by attribute number and are
 * shared by every instance. initProductionAttributeDefinitions fills those arrays, so it must run
 * before a decorated node asks for unparse, typerep or errors. Nodes are built by the
 * constructors, by the factory, by Prodleton.constructDirect, or by Prodleton.reify from an AST.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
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
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PfunctionType;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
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
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

/**
 * Each instance owns its five children, while every attribute table below is static and shared by
 * all instances of this production.
 */
public final class PsignatureNamed extends NSignature {
  /**
   * Child indices 0 to 4 follow the constructor's argument order, and every switch below, both
   * name arrays and reify rely on this order to line up.
   */
  public static final int i_l = 0;
  public static final int i__G_3 = 1;
  public static final int i_list = 2;
  public static final int i__G_1 = 3;
  public static final int i_namedList = 4;
  /**
   * The two token children keep their _G_ names here and in getNameOfChild, although their fields
   * are called child_eq and child_semi.
   */
  public static final String[] childNames = new String[] { "l", "_G_3", "list", "_G_1", "namedList" };
  /**
   * The null entries at indices 1 and 3 belong to the two token children, so only the three
   * decorable children list a nonterminal type.
   */
  public static final String[] childTypes = new String[] { "silver:compiler:definition:type:syntax:SignatureLHS", null, "silver:compiler:definition:type:syntax:TypeExprs", null, "silver:compiler:definition:type:syntax:NamedTypeExprs" };
  /**
   * This count sizes every local-attribute array below and is what getNumberOfLocalAttrs reports.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_signatureNamed;
  /**
   * Indexed by local key and read by getNameOfLocalAttr; this file only sizes it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Holds one slot per synthesized attribute of Signature; initProductionAttributeDefinitions
   * fills the unparse, typerep and errors slots, and any other slot stays null as far as this file
   * goes.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NSignature.num_syn_attrs];
  /**
   * Outer index is the child index; only decorable children get an inner table.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  static {
    // Slots 1 and 3 are left null because the tokens are never decorated, which matches
    // isChildDecorable returning false for them.
    childInheritedAttributes[PsignatureNamed.i_l] = new Lazy[NSignatureLHS.num_inh_attrs];
    childInheritedAttributes[PsignatureNamed.i_list] = new Lazy[NTypeExprs.num_inh_attrs];
    childInheritedAttributes[PsignatureNamed.i_namedList] = new Lazy[NNamedTypeExprs.num_inh_attrs];
  }
  
  /**
   * The local tables share one key space, so a local's key indexes all of them at once; the names
   * local defined below is stored in localAttributes.
   */
  public static final boolean[] localDecorable = new boolean[PsignatureNamed.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PsignatureNamed.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PsignatureNamed.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PsignatureNamed.num_local_attrs][];
  /**
   * Sized for Signature's inherited attributes and returned by getForwardInheritedAttributes;
   * nothing in this file writes to it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NSignature.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[PsignatureNamed.num_local_attrs];
  /**
   * Holds one entry of -1 for each of the five children.
   */
  public static final int[] childInhContextTypeVars = new int[]{ -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[PsignatureNamed.num_local_attrs];
  /**
   * Each child field first holds whatever the caller passed, often a thunk, and the getters
   * replace it with the forced value so that later reads skip the demand.
   */
  private Object child_l;
  private Object child_eq;
  private Object child_list;
  private Object child_semi;
  private Object child_namedList;
  /**
   * Every other constructor delegates here, passing a null origin and/or false for
   * isUniqueInvocation when those are not given.
   */
  public PsignatureNamed(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_l, final Object c_eq, final Object c_list, final Object c_semi, final Object c_namedList) {
    super(origin, isUniqueInvocation);
    this.child_l = c_l;
    this.child_eq = c_eq;
    this.child_list = c_list;
    this.child_semi = c_semi;
    this.child_namedList = c_namedList;
  }
  public PsignatureNamed(final NOriginInfo origin, final Object c_l, final Object c_eq, final Object c_list, final Object c_semi, final Object c_namedList) {
    this(origin, false, c_l, c_eq, c_list, c_semi, c_namedList);
  }
  public PsignatureNamed(final boolean isUniqueInvocation, final Object c_l, final Object c_eq, final Object c_list, final Object c_semi, final Object c_namedList) {
    this(null, isUniqueInvocation, c_l, c_eq, c_list, c_semi, c_namedList);
  }
  public PsignatureNamed(final Object c_l, final Object c_eq, final Object c_list, final Object c_semi, final Object c_namedList) {
    this(null, c_l, c_eq, c_list, c_semi, c_namedList);
  }
  /**
   * Util.demand forces the stored value, and the cast fails at runtime if it is not the expected
   * node type; writing the result back means getChildLazy returns the forced node from then on.
   */
  public final NSignatureLHS getChild_l() {
    final NSignatureLHS result = (NSignatureLHS) Util.demand(child_l);
    child_l = result;
    return result;
  }
  public final TCCEQ_t getChild__G_3() {
    final TCCEQ_t result = (TCCEQ_t) Util.demand(child_eq);
    child_eq = result;
    return result;
  }
  public final NTypeExprs getChild_list() {
    final NTypeExprs result = (NTypeExprs) Util.demand(child_list);
    child_list = result;
    return result;
  }
  public final TSemi_t getChild__G_1() {
    final TSemi_t result = (TSemi_t) Util.demand(child_semi);
    child_semi = result;
    return result;
  }
  public final NNamedTypeExprs getChild_namedList() {
    final NNamedTypeExprs result = (NNamedTypeExprs) Util.demand(child_namedList);
    child_namedList = result;
    return result;
  }
  /**
   * The production declares no annotations, so the only legal inputs are null, which returns this
   * node unchanged, and an empty array, which yields a copy with the same origin and unforced
   * children; the copy goes through the constructor that passes false for uniqueness.
   */
  @ Override public final PsignatureNamed updateAnnos(final Object[] annos) {
    assert !this.isUnique;
    if (annos == null) {
      return this;
    }
    assert annos.length == 0;
    return new PsignatureNamed(this.origin, this.child_l, this.child_eq, this.child_list, this.child_semi, this.child_namedList);
  }
  @ Override public String getNameOfChild(final int index) {
    switch (index) {
    case i_l: return "l";
    case i__G_3: return "_G_3";
    case i_list: return "list";
    case i__G_1: return "_G_1";
    case i_namedList: return "namedList";
    default: return null;
    }
  }
  /**
   * Only the three nonterminal children are decorable; the tokens and any index outside 0 to 4
   * give false.
   */
  @ Override public boolean isChildDecorable(final int index) {
    switch (index) {
    case i_l: return true;
    case i__G_3: return false;
    case i_list: return true;
    case i__G_1: return false;
    case i_namedList: return true;
    default: return false;
    }
  }
  /**
   * Forces the child through its getter, unlike getChildLazy, which returns the stored field
   * without evaluating it.
   */
  @ Override public Object getChild(final int index) {
    switch (index) {
    case i_l: return getChild_l();
    case i__G_3: return getChild__G_3();
    case i_list: return getChild_list();
    case i__G_1: return getChild__G_1();
    case i_namedList: return getChild_namedList();
    default: return null;
    }
  }
  @ Override public Object getChildLazy(final int index) {
    switch (index) {
    case i_l: return child_l;
    case i__G_3: return child_eq;
    case i_list: return child_list;
    case i__G_1: return child_semi;
    case i_namedList: return child_namedList;
    default: return null;
    }
  }
  /**
   * No child of this production has a decoration site, so every index yields null.
   */
  @ Override public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }
  @ Override public final int getNumberOfChildren() {
    return 5;
  }
  /**
   * Returns null for any attribute that initProductionAttributeDefinitions did not define.
   */
  @ Override public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @ Override public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @ Override public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * The three decorable children are swapped for their undecorated forms taken from the decoration
   * context, while the token children are reused as they are.
   */
  @ Override public Node evalUndecorate(final DecoratedNode context) {
    return new PsignatureNamed(this.origin, context.childUndecoratedLazy(PsignatureNamed.i_l), this.child_eq, context.childUndecoratedLazy(PsignatureNamed.i_list), this.child_semi, context.childUndecoratedLazy(PsignatureNamed.i_namedList));
  }
  @ Override public boolean hasForward() {
    return false;
  }
  /**
   * Always throws, since hasForward returns false and no forward exists to evaluate.
   */
  @ Override public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:signatureNamed erroneously claimed to forward");
  }
  @ Override public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @ Override public boolean getLocalIsForward(int key) {
    return localIsForward[key];
  }
  @Override public boolean isLocalDecorable(int key) {
    return localDecorable[key];
  }
  @ Override public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @ Override public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @ Override public final int getNumberOfLocalAttrs() {
    return PsignatureNamed.num_local_attrs;
  }
  @ Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @ Override public String getName() {
    return "silver:compiler:definition:type:syntax:signatureNamed";
  }
  /**
   * The new origin records this node as its origin and, when a redex is given, the redex as well;
   * both variants carry the same notes.
   */
  @ Override public NSignature duplicate(final Node redex, final ConsCell notes) {
    NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    // This forces the three nonterminal children and duplicates each with no redex, but it reuses
    // the two tokens as they are and keeps this node's uniqueness flag.
    return new PsignatureNamed(oi, this.isUnique, this.getChild_l().duplicate(null, notes), this.child_eq, this.getChild_list().duplicate(null, notes), this.child_semi, this.getChild_namedList().duplicate(null, notes));
  }
  /**
   * Keeps every child field as stored, forced or not, and changes only the origin.
   */
  @ Override public NSignature updateOriginInfo(final NOriginInfo oi) {
    return new PsignatureNamed(oi, this.isUnique, this.child_l, this.child_eq, this.child_list, this.child_semi, this.child_namedList);
  }
  @ Override public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
  }
  /**
   * Runtime type information for this production, used to rebuild a node from an AST or to build
   * one from a positional children array.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PsignatureNamed> {
    /**
     * The checks run in order: the requested type must unify with Signature, there must be exactly
     * five child ASTs, and there must be no annotations. For example, an AST with four children
     * fails with "expected 5 child(ren), but got 4."
     */
    @ Override public PsignatureNamed reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:signatureNamed AST.");
      }
      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:signatureNamed expected 5 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {  };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:signatureNamed expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified against its expected type in index order, and a failure is wrapped
      // with the child's name and index so that the trace shows which one broke.
      Object c_l = null;
      Object c_eq;
      try {
        c_l = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"), childASTs[PsignatureNamed.i_l]);
        // Setting the next child's variable to null inside each try keeps it definitely assigned
        // for Java; the following try then overwrites it with the real value.
        c_eq = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureNamed", "l", 5, PsignatureNamed.i_l, e);
      }
      Object c_list;
      try {
        c_eq = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[PsignatureNamed.i__G_3]);
        c_list = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureNamed", "_G_3", 5, PsignatureNamed.i__G_3, e);
      }
      Object c_semi;
      try {
        c_list = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"), childASTs[PsignatureNamed.i_list]);
        c_semi = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureNamed", "list", 5, PsignatureNamed.i_list, e);
      }
      Object c_namedList;
      try {
        c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[PsignatureNamed.i__G_1]);
        c_namedList = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureNamed", "_G_1", 5, PsignatureNamed.i__G_1, e);
      }
      try {
        c_namedList = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs"), childASTs[PsignatureNamed.i_namedList]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureNamed", "namedList", 5, PsignatureNamed.i_namedList, e);
      }
      // The origin marks the node as coming from reification of origAST under the given rules.
      return new PsignatureNamed(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_l, c_eq, c_list, c_semi, c_namedList);
    }
    /**
     * Takes the five children in index order and ignores annos; the node gets a null origin and is
     * not marked unique.
     */
    @ Override public PsignatureNamed constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_l = children[counter];
      counter++;
      final Object c_eq = children[counter];
      counter++;
      final Object c_list = children[counter];
      counter++;
      final Object c_semi = children[counter];
      counter++;
      final Object c_namedList = children[counter];
      counter++;
      counter = 0;
      return new PsignatureNamed(c_l, c_eq, c_list, c_semi, c_namedList);
    }
    @ Override public String getName() {
      return "silver:compiler:definition:type:syntax:signatureNamed";
    }
    @ Override public RTTIManager.Nonterminalton<NSignature> getNonterminalton() {
      return NSignature.nonterminalton;
    }
    @ Override public String getTypeUnparse() {
      return "(silver:compiler:definition:type:syntax:Signature ::= silver:compiler:definition:type:syntax:SignatureLHS silver:compiler:definition:core:CCEQ_t silver:compiler:definition:type:syntax:TypeExprs silver:compiler:definition:core:Semi_t silver:compiler:definition:type:syntax:NamedTypeExprs)";
    }
    @ Override public int getChildCount() {
      return 5;
    }
    @ Override public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return PsignatureNamed.occurs_inh;
    }
    @ Override public String[] getChildNames() {
      return PsignatureNamed.childNames;
    }
    @ Override public String[] getChildTypes() {
      return PsignatureNamed.childTypes;
    }
    @ Override public Lazy[][] getChildInheritedAttributes() {
      return PsignatureNamed.childInheritedAttributes;
    }
  }
  /**
   * The single shared Prodleton, returned by every instance's getProdleton.
   */
  public static final RTTIManager.Prodleton<PsignatureNamed> prodleton = new Prodleton();
  @ Override public RTTIManager.Prodleton<PsignatureNamed> getProdleton() {
    return prodleton;
  }
  /**
   * The shared factory for building this production as a function value.
   */
  public static final NodeFactory<NSignature> factory = new Factory();
  public static final class Factory extends NodeFactory<NSignature> {
    @ Override public final NSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin comes from the calling context, the node is never marked unique, and children
      // are taken positionally from index 0 to 4.
      return new PsignatureNamed(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4]);
    }
    @ Override public final AppTypeRep getType() {
      // A curried function type of five arguments, nested innermost first, that yields Signature.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS")), new BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:NamedTypeExprs")), new BaseTypeRep("silver:compiler:definition:type:syntax:Signature"));
    }
    @ Override public final String toString() {
      return "silver:compiler:definition:type:syntax:signatureNamed";
    }
  }
  /**
   * Fills the static attribute tables that every instance shares; each Lazy is evaluated later
   * against a decorated node's context, so nothing here depends on a particular instance.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse joins the left-hand side's unparse, " ::= ", the positional list's unparse, "; " and
    // the named list's unparse, with each tail wrapped in a thunk so that it is built only when
    // demanded. For example, child unparses "f", "Integer" and "x::String" give "f ::= Integer;
    // x::String".
    PsignatureNamed.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      @ Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PsignatureNamed.i_l, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS), new Thunk(new Thunk.Evaluable<Object>() {
          @ Override public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" ::= "), new Thunk(new Thunk.Evaluable<Object>() {
              @ Override public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PsignatureNamed.i_list, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs), new Thunk(new Thunk.Evaluable<Object>() {
                  @ Override public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("; "), context.childDecoratedSynthesizedLazy(PsignatureNamed.i_namedList, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null);
                  }
                  })}, null);
              }
              })}, null);
          }
          })}, null);
      }
      // Points to the grammar source span that defines this equation; every Lazy in this method
      // reports its own span.
      @ Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 412, 2, 412, 82, 15534, 15614);
      }
    };
    // The names local maps fst over the named list's namedTypes pairs and sorts the result with
    // the String ordering. For example, pairs for "z" and "a" give ["a", "z"], so the order no
    // longer depends on how the named parameters were written.
    PsignatureNamed.localAttributes[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_414_8_names__ON__silver_compiler_definition_type_syntax_signatureNamed] = new Lazy() {
      @ Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Psort.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Ord_String(), new Thunk(new Thunk.Evaluable<Object>() {
          @ Override public final Object eval() {
            return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {silver.core.Init.global_fst, context.childDecoratedSynthesizedLazy(PsignatureNamed.i_namedList, Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)}, null);
          }
          }));
      }
      @ Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 414, 2, 414, 63, 15618, 15679);
      }
    };
    // The typerep applies appTypes to a function type and an argument list. The function type's
    // arity is the count of positional types plus missingCount, and it carries the sorted names
    // local. The argument list is the positional types, then the named types in sorted-name order,
    // then the left-hand side's type if there is one.
    PsignatureNamed.synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      @ Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((NodeFactory)(Util.<NodeFactory>uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval()))).invoke(new OriginContext(context.getNode(), null), new Object[] {new PfunctionType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
          @ Override public final Object eval() {
            // For example, two positional types and a missingCount of 1 give an arity of 3.
            return ((Integer)((NodeFactory)(Util.<NodeFactory>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length()))).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PsignatureNamed.i_list, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs)}, null)).intValue() + ((Integer)context.childDecorated(PsignatureNamed.i_list).synthesized(Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs)).intValue();
          }
          }), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_414_8_names__ON__silver_compiler_definition_type_syntax_signatureNamed)), new Thunk(new Thunk.Evaluable<Object>() {
          @ Override public final Object eval() {
            // The first append puts the positional types ahead of everything that follows.
            return ((NodeFactory)(Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PsignatureNamed.i_list, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs), new Thunk(new Thunk.Evaluable<Object>() {
              @ Override public final Object eval() {
                return ((NodeFactory)(Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
                  @ Override public final Object eval() {
                    // The outer map applies fromJust to each lookup result; the names come from
                    // the same namedTypes list, so each lookup is expected to find its entry.
                    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NType>() {
                      @ Override public final NType invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                        return originCtx.<NType>attrAccessCopy(((NType)(((NMaybe)(Util.<NMaybe>demandIndex(lambdaArgs, 0))).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe))));
                      }
                      @ Override public final TypeRep getType() {
                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:type:Type"));
                      }
                      @ Override public final String toString() {
                        return "lambda at silver:compiler:definition:type:syntax:TypeExpr.sv:419:10";
                      }
                      }, new Thunk(new Thunk.Evaluable<Object>() {
                      @ Override public final Object eval() {
                        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
                          @ Override public final Object eval() {
                            // Lookup is partially applied with the named types in argument slot 1,
                            // which leaves the key to be supplied by the inner map for each sorted
                            // name.
                            return Plookup.getFactory(new Isilver_core_Eq_String()).invokePartial(new int[] { 1 }, new Object[] {context.childDecoratedSynthesizedLazy(PsignatureNamed.i_namedList, Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_syntax_NamedTypeExprs)});
                          }
                          }), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_414_8_names__ON__silver_compiler_definition_type_syntax_signatureNamed)}, null);
                      }
                      })}, null);
                  }
                  }), new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                  @ Override public final ConsCell eval() {
                    // Matches the left-hand side's maybe type: a just contributes a one-element list, nothing an empty one
                    final Thunk<NMaybe> matchExpr = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                      @ Override public final NMaybe eval() {
                        return (NMaybe) context.childDecorated(PsignatureNamed.i_l).synthesized(Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS);
                      }
                    });
                    return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                      @ Override public final ConsCell eval() {
                        // The error thunk is only forced when the scrutinee is neither just nor
                        // nothing.
                        final Thunk<ConsCell> matchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          @ Override public final ConsCell eval() {
                            return (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax:TypeExpr.sv:420:6\n")));
                          }
                        });
                        return new PatternLazy<NMaybe, ConsCell>() {
                          @ Override public final ConsCell eval(final DecoratedNode context, final NMaybe scrutineeIter) {
                            final NMaybe scrutineeNode = scrutineeIter;
                            // A just case yields a one-element list holding the wrapped type, and
                            // pvT defers reading that payload until the list's head is demanded.
                            if (scrutineeNode instanceof Pjust) {
                              final Thunk<NType> pvT = new Thunk<>(new Thunk.Evaluable<NType>() {
                                @ Override public final NType eval() {
                                  return (NType) Util.uncheckedCast(((Pjust) scrutineeNode).getChild__G_0());
                                }
                              });
                              return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                @ Override public final ConsCell eval() {
                                  new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                    @ Override public final ConsCell eval() {
                                      return (ConsCell) matchFail.eval();
                                    }
                                    });
                                  return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                    @ Override public final ConsCell eval() {
                                      final Thunk<NType> t = new Thunk<>(new Thunk.Evaluable<NType>() {
                                        @ Override public final NType eval() {
                                          return (NType) pvT.eval();
                                        }
                                        });
                                      return new ConsCell(t, ConsCell.nil);
                                    }
                                    }).eval();
                                }
                                }).eval();
                            }
                            // A nothing case adds no argument type, so the arguments end with the
                            // named types.
                            if (scrutineeNode instanceof Pnothing) {
                              return ConsCell.nil;
                            }
                            return (ConsCell) matchFail.eval();
                          }
                          }.eval(context, (NMaybe) matchExpr.eval());
                      }
                      }).eval();
                  }
                  })}, null);
              }
              })}, null);
          }
          })}, null);
      }
      @ Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 415, 2, 420, 64, 15682, 15932);
      }
    };
    // The errors attribute is a collection: its CAerrors holder is created once, the first time
    // this check finds the slot empty, and each addPiece then adds one contribution. Repeating the
    // check before every piece keeps the pieces independent of one another's order.
    if (PsignatureNamed.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] == null) {
      PsignatureNamed.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] =
           new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature);
    }
    ((CollectionAttribute)PsignatureNamed.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature]).addPiece(new Lazy() {
      @ Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // This contributes the kind-checking errors that the positional type list reports.
        return context.childDecorated(PsignatureNamed.i_list).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExprs);
      }
      @ Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 422, 2, 422, 36, 15938, 15972);
      }
    });
    if (PsignatureNamed.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] == null) {
      PsignatureNamed.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] =
           new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature);
    }
    ((CollectionAttribute)PsignatureNamed.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature]).addPiece(new Lazy() {
      @ Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // This contributes the kind-checking errors that the named type list reports.
        return context.childDecorated(PsignatureNamed.i_namedList).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_NamedTypeExprs);
      }
      @ Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 423, 2, 423, 41, 15975, 16014);
      }
    });
    if (PsignatureNamed.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] == null) {
      PsignatureNamed.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] =
           new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature);
    }
    ((CollectionAttribute)PsignatureNamed.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature]).addPiece(new Lazy() {
      @ Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // A positive missingCount yields one error located at the named list's origin, and
        // otherwise this piece adds nothing. For example, a missingCount of 1 together with named
        // parameters yields a single error.
        return ((Integer)context.childDecorated(PsignatureNamed.i_list).synthesized(Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs)).intValue() > 0 ? new ConsCell(new Thunk(new Thunk.Evaluable<Object>() {
          @ Override public final Object eval() {
            return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(PsignatureNamed.i_namedList), new StringCatter("Named parameters cannot be present when argument types are missing"));
          }
          }), ConsCell.nil) : ConsCell.nil;
      }
      @ Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/TypeExpr.sv"), 424, 2, 427, 12, 16017, 16178);
      }
    });
  }
}
