/*
 * Represents one parsed `attribute at<attl> i occurs on t` constraint in the type syntax tree and
 * defines its attribute equations. Those equations produce an unparse string, one synOccursContext
 * for contexts, one occurs declaration for occursDefs, one kind entry for lexicalTyVarKinds, and
 * several error checks. The seven children are held in fields that may start as thunks; each
 * getter forces its child and caches the result. All equation tables are static arrays shared by
 * every instance, and initProductionAttributeDefinitions fills them; until it runs, getSynthesized
 * and getLocal return null for every slot. Most equations start from the attribute lookup on child
 * at, through the locals dcl, fName, atTypeScheme, rewrite, attrTy and instDcl.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.env.CAoccursDefs;
import silver.compiler.definition.type.Akind;
import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.ParrowKind;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PinhSetKind;
import silver.compiler.definition.type.PperformRenaming;
import silver.compiler.definition.type.PprettyKind;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PsynOccursContext;
import silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Pcompose;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.Pimplode;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

// Node class for the synOccursConstraint production.
public final class PsynOccursConstraint extends NConstraint {
  /**
   * Positions of the seven children, in constructor order. The switches below, the childNames and
   * childTypes tables and reify all index children by these values, so reordering children means
   * changing every one of them together. Indexes 0, 4 and 5 hold keyword tokens; 1, 2, 3 and 6
   * hold nonterminals.
   */
  public static final int i__G_6 = 0;
  public static final int i_at = 1;
  public static final int i_attl = 2;
  public static final int i_i = 3;
  public static final int i__G_2 = 4;
  public static final int i__G_1 = 5;
  public static final int i_t = 6;
  /**
   * Child names indexed by the i_ constants and handed out through the prodleton; entries must
   * stay in the same order and spelling as getNameOfChild returns them.
   */
  public static final String[] childNames = {
      "_G_6",
      "at",
      "attl",
      "i",
      "_G_2",
      "_G_1",
      "t"
  };
  /**
   * Nonterminal type names per child, with null at the token positions 0, 4 and 5. This matches
   * isChildDecorable, which returns true for exactly the four named entries.
   */
  public static final String[] childTypes = {
      null,
      "silver:compiler:definition:core:QName",
      "silver:compiler:definition:type:syntax:BracketedOptTypeExprs",
      "silver:compiler:definition:type:syntax:TypeExpr",
      null,
      null,
      "silver:compiler:definition:type:syntax:TypeExpr"
  };
  /**
   * Number of local attribute slots for this production. The five per-local tables below are all
   * sized by it and indexed by the same Init keys that initProductionAttributeDefinitions assigns
   * into.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equation table for synthesized attributes, with one slot per attribute of Constraint, shared
   * by all instances. A slot stays null until initProductionAttributeDefinitions assigns it, and
   * getSynthesized returns the raw entry, null included.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NConstraint.num_syn_attrs];
  /**
   * Inherited-attribute equations per child. The static block below allocates rows only for the
   * four nonterminal children, so the token rows 0, 4 and 5 remain null and
   * getChildInheritedAttributes returns null for them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NConstraint.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Holds seven entries, all -1, one per child; its length must track getNumberOfChildren if
   * children are ever added or removed.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each row is sized by its child's own nonterminal, so an equation for an inherited attribute
    // of at, attl, i or t can be stored at that attribute's index on the child's type.
    childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NTypeExpr.num_inh_attrs];
    childInheritedAttributes[6] = new Lazy[NTypeExpr.num_inh_attrs];
  }

  /**
   * Each field first holds whatever the constructor received, possibly an unevaluated thunk. Its
   * getter overwrites it with the forced value. getChildLazy, updateAnnos, updateOriginInfo and
   * evalUndecorate pass the raw field on without forcing it.
   */
  private Object childAttributeKwd;
  private Object childAt;
  private Object childAttl;
  private Object childI;
  private Object childOccursKwd;
  private Object childOnKwd;
  private Object childT;

  /**
   * Primary constructor. Parameters arrive in child-index order, so cAttributeKwd is child 0
   * (_G_6), cOccursKwd is child 4 (_G_2) and cOnKwd is child 5 (_G_1), even though the child names
   * differ from the parameter names.
   */
  public PsynOccursConstraint(final NOriginInfo origin, final boolean isUniqueInvocation, final Object cAttributeKwd, final Object cAt, final Object cAttl, final Object cI, final Object cOccursKwd, final Object cOnKwd, final Object cT) {
    super(origin, isUniqueInvocation);

    childAttributeKwd = cAttributeKwd;
    childAt = cAt;
    childAttl = cAttl;
    childI = cI;
    childOccursKwd = cOccursKwd;
    childOnKwd = cOnKwd;
    childT = cT;
  }

  /**
   * Used by updateAnnos and reify, which keep or supply an origin but never ask for a unique
   * invocation.
   */
  public PsynOccursConstraint(final NOriginInfo origin, final Object cAttributeKwd, final Object cAt, final Object cAttl, final Object cI, final Object cOccursKwd, final Object cOnKwd, final Object cT) {
    this(origin, false, cAttributeKwd, cAt, cAttl, cI, cOccursKwd, cOnKwd, cT);
  }

  /**
   * Lets a caller choose uniqueness while giving no origin; origin becomes null.
   */
  public PsynOccursConstraint(final boolean isUniqueInvocation, final Object cAttributeKwd, final Object cAt, final Object cAttl, final Object cI, final Object cOccursKwd, final Object cOnKwd, final Object cT) {
    this(null, isUniqueInvocation, cAttributeKwd, cAt, cAttl, cI, cOccursKwd, cOnKwd, cT);
  }

  /**
   * Used by constructDirect, so such nodes have a null origin and are not unique.
   */
  public PsynOccursConstraint(final Object cAttributeKwd, final Object cAt, final Object cAttl, final Object cI, final Object cOccursKwd, final Object cOnKwd, final Object cT) {
    this(null, cAttributeKwd, cAt, cAttl, cI, cOccursKwd, cOnKwd, cT);
  }

  /**
   * Forces the stored child, casts it to the expected token type and stores it back, so later
   * calls skip evaluation. The six getters below follow the same pattern, each with its own child
   * type; a child of the wrong type fails at the cast with a ClassCastException.
   */
  public final TAttribute_kwd getChild__G_6() {
    final TAttribute_kwd result = (TAttribute_kwd) Util.demand(childAttributeKwd);
    childAttributeKwd = result;
    return result;
  }
  public final NQName getChild_at() {
    final NQName result = (NQName) Util.demand(childAt);
    childAt = result;
    return result;
  }
  public final NBracketedOptTypeExprs getChild_attl() {
    final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(childAttl);
    childAttl = result;
    return result;
  }
  public final NTypeExpr getChild_i() {
    final NTypeExpr result = (NTypeExpr) Util.demand(childI);
    childI = result;
    return result;
  }
  public final TOccurs_kwd getChild__G_2() {
    final TOccurs_kwd result = (TOccurs_kwd) Util.demand(childOccursKwd);
    childOccursKwd = result;
    return result;
  }
  public final TOn_kwd getChild__G_1() {
    final TOn_kwd result = (TOn_kwd) Util.demand(childOnKwd);
    childOnKwd = result;
    return result;
  }
  public final NTypeExpr getChild_t() {
    final NTypeExpr result = (NTypeExpr) Util.demand(childT);
    childT = result;
    return result;
  }



  /**
   * Returns this unchanged when annos is null. Otherwise the array must be empty, because the
   * production declares no annotations. In that case the result is a fresh non-unique node with
   * the same origin and the same unforced children. The assertion forbids calling this on a unique
   * node.
   */
  @Override public final PsynOccursConstraint updateAnnos(final Object[] annos) {
    assert(!isUnique);
    if (annos == null) {
      return this;
    }
    assert(annos.length == 0);
    return new PsynOccursConstraint(this.origin, childAttributeKwd, childAt, childAttl, childI, childOccursKwd, childOnKwd, childT);
  }

  /**
   * Gives the same names as childNames for indexes 0 to 6, and null for any other index.
   */
  @Override
  public String getNameOfChild(final int index) {
    switch (index) {
      case i__G_6:
        return "_G_6";
      case i_at:
        return "at";
      case i_attl:
        return "attl";
      case i_i:
        return "i";
      case i__G_2:
        return "_G_2";
      case i__G_1:
        return "_G_1";
      case i_t:
        return "t";
      default:
        return null;
    }
  }

  /**
   * Only the QName, BracketedOptTypeExprs and the two TypeExpr children are decorated. The keyword
   * tokens and out-of-range indexes report false.
   */
  @Override
  public boolean isChildDecorable(final int index) {
    switch (index) {
      case i__G_6:
        return false;
      case i_at:
        return true;
      case i_attl:
        return true;
      case i_i:
        return true;
      case i__G_2:
        return false;
      case i__G_1:
        return false;
      case i_t:
        return true;
      default:
        return false;
    }
  }

  /**
   * Forces the child through its getter, so unlike getChildLazy it always returns an evaluated
   * value and caches it. Any index outside 0 to 6 yields null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i__G_6:
        return getChild__G_6();
      case i_at:
        return getChild_at();
      case i_attl:
        return getChild_attl();
      case i_i:
        return getChild_i();
      case i__G_2:
        return getChild__G_2();
      case i__G_1:
        return getChild__G_1();
      case i_t:
        return getChild_t();
      default:
        return null;
    }
  }

  /**
   * Returns the field as stored. Depending on whether the matching getter has already run, a
   * caller may receive either a thunk or an evaluated child.
   */
  @Override public Object getChildLazy(final int index) {
    switch (index) {
      case i__G_6:
        return childAttributeKwd;
      case i_at:
        return childAt;
      case i_attl:
        return childAttl;
      case i_i:
        return childI;
      case i__G_2:
        return childOccursKwd;
      case i__G_1:
        return childOnKwd;
      case i_t:
        return childT;
      default:
        return null;
    }
  }

  /**
   * No child has a decoration site, so every index, valid or not, yields null.
   */
  @Override public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }
  /**
   * Must equal the length of childNames, the size of childInheritedAttributes, and the child count
   * checked by reify and reported by getChildCount.
   */
  @Override public final int getNumberOfChildren() {
    return 7;
  }

  /**
   * Returns the shared equation for that attribute index, or null if this production installed
   * none for it.
   */
  @Override public Lazy getSynthesized(final int index) {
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

  /**
   * Builds an undecorated copy from a decorated context. The four decorable children are replaced
   * by the context's undecorated versions, which reflect any changes made during decoration. The
   * keyword tokens were never decorated, so they are reused as stored.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PsynOccursConstraint(origin, childAttributeKwd, context.childUndecoratedLazy(i_at), context.childUndecoratedLazy(i_attl), context.childUndecoratedLazy(i_i), childOccursKwd, childOnKwd, context.childUndecoratedLazy(i_t));
  }


  /**
   * The production defines every attribute directly and never forwards, so evalForward below is
   * only reached if this flag and the runtime disagree, and then it throws a SilverInternalError.
   */
  @Override public boolean hasForward() {
    return false;
  }
  @Override public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:synOccursConstraint erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  @Override public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:type:syntax:synOccursConstraint";
  }

  /**
   * Copies this node for a new origin. With a redex, the new origin records both this node and the
   * redex; without one, it records only this node; both carry notes. The four nonterminal children
   * are forced and duplicated recursively with a null redex, and the tokens are shared. The copy
   * keeps this node's uniqueness flag.
   */
  @Override
  public NConstraint duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }

    return new PsynOccursConstraint(oi, this.isUnique, childAttributeKwd, this.getChild_at().duplicate(null, notes), this.getChild_attl().duplicate(null, notes), this.getChild_i().duplicate(null, notes), childOccursKwd, childOnKwd, this.getChild_t().duplicate(null, notes));
  }

  /**
   * Swaps only the origin info. The children are passed on unforced, and the uniqueness flag is
   * kept.
   */
  @Override
  public NConstraint updateOriginInfo(final NOriginInfo oi) {
    return new PsynOccursConstraint(oi, this.isUnique, childAttributeKwd, childAt, childAttl, childI, childOccursKwd, childOnKwd, childT);
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
  }

  /**
   * Builds nodes from a positional child array for the runtime's generic construction path. It
   * reads children[0] through children[6] in index order, ignores annotations, marks the origin as
   * a new construction and never requests a unique node.
   */
  public static final class Factory extends NodeFactory<NConstraint> {
    @Override public final NConstraint invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PsynOccursConstraint(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
    }
  
    /**
     * Describes the production as a seven-argument function. A FunctionTypeRep of arity 7 is
     * applied to each child type in index order and finally to the Constraint result type; that
     * nesting order must match the child order used by invoke.
     */
    @Override public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
    }
  
    @Override
    public final String toString() {
      return "silver:compiler:definition:type:syntax:synOccursConstraint";
    }
  }

  /**
   * Runtime type information for the production, used for reflection. It reports the production
   * name, its owning nonterminal, the unparsed signature, seven children and no annotations, and
   * it can rebuild a node from an AST or from a plain child array.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PsynOccursConstraint> {
    @Override public String getName() {
      return "silver:compiler:definition:type:syntax:synOccursConstraint";
    }
    @Override public RTTIManager.Nonterminalton<NConstraint> getNonterminalton() {
      return NConstraint.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      return "(silver:compiler:definition:type:syntax:Constraint ::= silver:compiler:definition:core:Attribute_kwd silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs silver:compiler:definition:type:syntax:TypeExpr silver:compiler:definition:core:Occurs_kwd silver:compiler:definition:core:On_kwd silver:compiler:definition:type:syntax:TypeExpr)";
    }
    @Override public int getChildCount() {
      return 7;
    }
    @Override public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return PsynOccursConstraint.occurs_inh;
    }
    @Override public String[] getChildNames() {
      return childNames;
    }
    @Override public String[] getChildTypes() {
      return childTypes;
    }
    @Override public Lazy[][] getChildInheritedAttributes() {
      return PsynOccursConstraint.childInheritedAttributes;
    }
  
    /**
     * Rebuilds a node from an AST. It first checks that the requested type unifies with
     * Constraint, that exactly seven child ASTs are present and that no annotations were given;
     * each failure raises a SilverError. Children are then reified one at a time against their
     * expected types in index order, so the first bad child stops the process.
     */
    @Override public PsynOccursConstraint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // annotationNames and annotationASTs must be parallel arrays of equal length.
      assert (annotationNames.length == annotationASTs.length);

      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
      // If resultType cannot unify with Constraint, the error message names both types. For
      // example, a request for some other nonterminal fails here before any child is examined.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:synOccursConstraint AST.");

      // Any count other than seven is rejected. For example, an AST with six children fails with a
      // message that reports expected 7 and got 6.
      if (childASTs.length != 7)
        throw new SilverError("Production silver:compiler:definition:type:syntax:synOccursConstraint expected 7 child(ren), but got " + childASTs.length + ".");

      final String[] expectedAnnotationNames = new String[0];

      // The expected list is empty, so any non-empty annotationNames array fails this comparison
      // and the message names the annotations that were supplied.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:type:syntax:synOccursConstraint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      Object cAttributeKwd = null;
      Object cAt = null;
      Object cAttl = null;
      Object cI = null;
      Object cOccursKwd = null;
      Object cOnKwd = null;
      Object cT = null;

      // A failure inside one child's reification is wrapped with the production name, the child's
      // name, the child count 7 and its index, so an error deep in a nested AST can be traced back
      // through each enclosing production. For example, a bad attl AST is reported as child attl
      // at index 2.
      try {
        cAttributeKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "_G_6", 7, 0, e);
      }

      try {
        cAt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "at", 7, 1, e);
      }

      try {
        cAttl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "attl", 7, 2, e);
      }

      try {
        cI = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "i", 7, 3, e);
      }

      try {
        cOccursKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[4]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "_G_2", 7, 4, e);
      }

      try {
        cOnKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[5]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "_G_1", 7, 5, e);
      }

      try {
        cT = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[6]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "t", 7, 6, e);
      }

      // The new node's origin records the source AST and the rules list and is tagged as coming
      // from reification.
      return new PsynOccursConstraint(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), cAttributeKwd, cAt, cAttl, cI, cOccursKwd, cOnKwd, cT);
    }
  
    /**
     * Takes children positionally, with no checks on the array length or element types; an array
     * shorter than seven throws ArrayIndexOutOfBoundsException. The annotations argument is
     * ignored, and the node gets a null origin.
     */
    @Override public PsynOccursConstraint constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object cAttributeKwd = children[counter++];
      final Object cAt = children[counter++];
      final Object cAttl = children[counter++];
      final Object cI = children[counter++];
      final Object cOccursKwd = children[counter++];
      final Object cOnKwd = children[counter++];
      final Object cT = children[counter++];
      counter = 0;
      return new PsynOccursConstraint(cAttributeKwd, cAt, cAttl, cI, cOccursKwd, cOnKwd, cT);
    }
  
  }

  @Override public RTTIManager.Prodleton<PsynOccursConstraint> getProdleton() { return prodleton; }
  /**
   * The single shared prodleton, returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PsynOccursConstraint> prodleton = new Prodleton();

  /**
   * The shared factory instance; it holds no state, so one object serves every construction.
   */
  public static final NodeFactory<NConstraint> factory = new Factory();


  /**
   * Fills the static equation tables for this production. Each equation is a Lazy whose eval
   * receives the DecoratedNode of the instance being evaluated and reads children, locals and
   * inherited attributes through that context. Most sub-results are wrapped in Thunks, so they are
   * computed only when demanded.
   */
  static void initProductionAttributeDefinitions() {
    // unparse concatenates, through right-nested appends, the literal attribute, the unparse of
    // at, the unparse of attl with no separator, a space, the unparse of i, the literal occurs on,
    // and the unparse of t. For example, if at unparses as foo, attl as <a>, i as i and t as a,
    // the result is attribute foo<a> i occurs on a.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
      // Each equation's getSourceLocation names the grammar file and the span where that equation
      // is defined.
      @Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(140), Integer.valueOf(2), Integer.valueOf(140), Integer.valueOf(109), Integer.valueOf(5937), Integer.valueOf(6044));
      }
      @Override public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("attribute "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_attl, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_i, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" occurs on "), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) }, null);
                          }
                        }) }, null);
                      }
                    }) }, null);
                  }
                }) }, null);
              }
            }) }, null);
          }
        }) }, null);
      }
    };
    // contexts yields a one-element list holding a synOccursContext built from the fName local,
    // attl's types, the attrTy local, and the typereps of i and t. Every argument is passed
    // lazily, so building the list forces none of them.
    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
      @Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(141), Integer.valueOf(2), Integer.valueOf(141), Integer.valueOf(85), Integer.valueOf(6047), Integer.valueOf(6130));
      }
      @Override public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new ConsCell(new PsynOccursContext(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint), context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint), context.childDecoratedSynthesizedLazy(i_i, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)), ConsCell.nil);
      }
    };
    // dcl is the declaration found by looking up the attribute that at names. Only the second
    // errors piece reads it, to test isSynthesized.
    localAttributes[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() {
      @Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(143), Integer.valueOf(2), Integer.valueOf(143), Integer.valueOf(60), Integer.valueOf(6136), Integer.valueOf(6194));
      }
      @Override public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
      }
    };
    // fName is the full name of the looked-up attribute. It is shared by contexts, instDcl and the
    // not-synthesized error message.
    localAttributes[Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() {
      @Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(144), Integer.valueOf(2), Integer.valueOf(144), Integer.valueOf(57), Integer.valueOf(6197), Integer.valueOf(6252));
      }
      @Override public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
      }
    };
    // The errors slot is created when first needed and reused afterwards. The same null check
    // precedes every addPiece below, so all pieces accumulate into one CAerrors, whatever order
    // they are added in.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null)
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).
    addPiece(new Lazy() {
      @Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(146), Integer.valueOf(2), Integer.valueOf(146), Integer.valueOf(42), Integer.valueOf(6256), Integer.valueOf(6296));
      }
      @Override public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // First piece: the errors produced by the attribute lookup on at are included unchanged.
        return new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
    });
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null)
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).
    addPiece(new Lazy() {
      @Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(147), Integer.valueOf(2), Integer.valueOf(150), Integer.valueOf(12), Integer.valueOf(6299), Integer.valueOf(6452));
      }
      @Override public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Flags a declaration that is not synthesized; the error is placed on child at and reads
        // fName is not a synthesized attribute. The && short-circuits, so dcl and its
        // isSynthesized are examined only when the lookup found something. When the lookup fails,
        // this piece adds nothing and the lookup's own errors stand alone.
        return ((Boolean)new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() && !((Boolean)context.localDecorated(Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() ? new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_at), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint), new StringCatter(" is not a synthesized attribute") }, null);
              }
            }));
          }
        }), ConsCell.nil) : ConsCell.nil;
      }
    });
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null)
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).
    addPiece(new Lazy() {
      @Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(152), Integer.valueOf(2), Integer.valueOf(155), Integer.valueOf(12), Integer.valueOf(6458), Integer.valueOf(6589));
      }
      @Override public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Rejects holes in the attribute's type arguments. When attl reports a missingCount above
        // zero, one error is placed on attl; a count of zero gives the empty list.
        return ((Integer)context.childDecorated(i_attl).synthesized(Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)).intValue() > 0 ? new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attl), new StringCatter("Attribute type arguments cannot contain _"));
          }
        }), ConsCell.nil) : ConsCell.nil;
      }
    });
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null)
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).
    addPiece(new Lazy() {
      @Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(158), Integer.valueOf(2), Integer.valueOf(167), Integer.valueOf(12), Integer.valueOf(6674), Integer.valueOf(7294));
      }
      @Override public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Checks the type arguments against the attribute's type scheme in two stages. First the
        // counts: if the scheme binds a different number of variables than attl supplies, the
        // error is placed on at and uses at's name, reading for example foo expects 2 type
        // variables, but 1 were provided. Only when the counts agree does the else branch compare
        // kinds, so a kind error is never reported together with a count error.
        return ((Integer)((NodeFactory<Object>)(NodeFactory<?>)new Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_176_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
          }
        }) }, null)).intValue() != ((Integer)((NodeFactory<Object>)(NodeFactory<?>)new Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs) }, null)).intValue() ? new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_at), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" expects "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override public final Object eval() {
                            return ((NodeFactory<Object>)(NodeFactory<?>)new Isilver_core_ConvertiblePrim_Integer().getMember_toString()).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override public final Object eval() {
                                return ((NodeFactory<Object>)(NodeFactory<?>)new Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override public final Object eval() {
                                    return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_176_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                                  }
                                }) }, null);
                              }
                            }) }, null);
                          }
                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" type variables, but "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override public final Object eval() {
                                    return ((NodeFactory<Object>)(NodeFactory<?>)new Isilver_core_ConvertiblePrim_Integer().getMember_toString()).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override public final Object eval() {
                                        return ((NodeFactory<Object>)(NodeFactory<?>)new Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs) }, null);
                                      }
                                    }) }, null);
                                  }
                                }), new StringCatter(" were provided.") }, null);
                              }
                            }) }, null);
                          }
                        }) }, null);
                      }
                    }) }, null);
                  }
                }) }, null);
              }
            }));
          }
        }), ConsCell.nil) : ((Boolean)((NodeFactory<Object>)(NodeFactory<?>)new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq()).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            // Kind stage: the kinds annotated on the scheme's bound variables are mapped into a
            // list, and the supplied types' kindreps are mapped into another; neq on these lists
            // decides whether the kind error below is produced.
            return ((NodeFactory<Object>)(NodeFactory<?>)new Isilver_core_Functor_List().getMember_map()).invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<NKind>() {
              @Override public final NKind invoke(final OriginContext originCtx_2, final Object[] children_2, final Object[] annotations_2) {
                // Reads the kind annotation carried by each bound TyVar.
                return ((Akind)Util.demandIndex(children_2, 0)).getAnno_silver_compiler_definition_type_kind();
              }
              @Override public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
              }
              @Override public final String toString() {
                return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:163:16";
              }
            }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override public final Object eval() {
                return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_176_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
              }
            }) }, null);
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            return ((NodeFactory<Object>)(NodeFactory<?>)new Isilver_core_Functor_List().getMember_map()).invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<NKind>() {
              @Override public final NKind invoke(final OriginContext originCtx_2, final Object[] children_2, final Object[] annotations_2) {
                // Decorates each supplied Type under this node, with no inherited attributes, only
                // to read its kindrep.
                return originCtx_2.attrAccessCopy((NKind) ((Decorable)Util.demandIndex(children_2, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));
              }
              @Override public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
              }
              @Override public final String toString() {
                return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:163:56";
              }
            }, context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs) }, null);
          }
        }) }, null)).booleanValue() ? new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            // The kind error is placed on at. It names the attribute by at's name, then the
            // attribute's kind, then the supplied kinds joined by comma and space, and ends with a
            // period.
            return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_at), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" has kind "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override public final Object eval() {
                            return PprettyKind.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override public final Object eval() {
                                // The attribute's kind is rebuilt by folding arrowKind from the
                                // right over the bound variables' kinds, starting from starKind.
                                // With bound kinds k1 and k2 this gives arrowKind(k1,
                                // arrowKind(k2, starKind)); with no bound variables it is just
                                // starKind.
                                return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), ParrowKind.factory, new PstarKind(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override public final Object eval() {
                                    return ((NodeFactory<Object>)(NodeFactory<?>)new Isilver_core_Functor_List().getMember_map()).invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<NKind>() {
                                      @Override public final NKind invoke(final OriginContext originCtx_2, final Object[] children_2, final Object[] annotations_2) {
                                        return ((Akind)Util.demandIndex(children_2, 0)).getAnno_silver_compiler_definition_type_kind();
                                      }
                                      @Override public final TypeRep getType() {
                                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
                                      }
                                      @Override public final String toString() {
                                        return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:165:77";
                                      }
                                    }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override public final Object eval() {
                                        return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_176_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                                      }
                                    }) }, null);
                                  }
                                })));
                              }
                            }));
                          }
                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" but type variable(s) have kind(s) "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override public final Object eval() {
                                    // The supplied kinds are listed by mapping prettyKind,
                                    // composed with kindrep, over attl's types and joining the
                                    // results with a comma and space.
                                    return Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override public final Object eval() {
                                        return ((NodeFactory<Object>)(NodeFactory<?>)new Isilver_core_Functor_List().getMember_map()).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override public final Object eval() {
                                            return Util.uncheckedCast(Pcompose.invoke(new OriginContext(context.getNode(), null), PprettyKind.factory, new NodeFactory<NKind>() {
                                              @Override public final NKind invoke(final OriginContext originCtx_3, final Object[] children_3, final Object[] annotations_3) {
                                                return originCtx_3.attrAccessCopy((NKind) ((Decorable)Util.demandIndex(children_3, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));
                                              }
                                              @Override public final TypeRep getType() {
                                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
                                              }
                                              @Override public final String toString() {
                                                return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:166:87";
                                              }
                                            }));
                                          }
                                        }), context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs) }, null);
                                      }
                                    }));
                                  }
                                }), new StringCatter(".") }, null);
                              }
                            }) }, null);
                          }
                        }) }, null);
                      }
                    }) }, null);
                  }
                }) }, null);
              }
            }));
          }
        }), ConsCell.nil) : ConsCell.nil;
      }
    });
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null)
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).
    addPiece(new Lazy() {
      @Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(169), Integer.valueOf(2), Integer.valueOf(172), Integer.valueOf(12), Integer.valueOf(7298), Integer.valueOf(7486));
      }
      @Override public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Requires child i to have kind InhSet. The kindrep of i's typerep is compared with a
        // fresh inhSetKind, and on inequality one error is placed on i.
        return ((Boolean)((NodeFactory<Object>)(NodeFactory<?>)new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind).getMember_neq()).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            return new OriginContext(context.getNode(), null).attrAccessCopy((NKind) ((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy((NType) context.childDecorated(i_i).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));
          }
        }), new PinhSetKind(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false) }, null)).booleanValue() ? new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_i), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override public final Object eval() {
                // The message joins i's unparse, has kind, the pretty-printed kind and the
                // expected-kind text. It computes the kind again rather than reusing the value
                // from the test above.
                return new StringCatter((StringCatter)context.childDecorated(i_i).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter(" has kind "), new StringCatter(PprettyKind.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override public final Object eval() {
                    return new OriginContext(context.getNode(), null).attrAccessCopy((NKind) ((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy((NType) context.childDecorated(i_i).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));
                  }
                })), new StringCatter(", but kind InhSet is expected here"))));
              }
            }));
          }
        }), ConsCell.nil) : ConsCell.nil;
      }
    });
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null)
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).
    addPiece(new Lazy() {
      @Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(174), Integer.valueOf(2), Integer.valueOf(174), Integer.valueOf(33), Integer.valueOf(7490), Integer.valueOf(7521));
      }
      @Override public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Adds t's errorsKindStar errors unchanged.
        return context.childDecorated(i_t).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
    localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_176_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() {
      @Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(176), Integer.valueOf(2), Integer.valueOf(176), Integer.valueOf(63), Integer.valueOf(7525), Integer.valueOf(7586));
      }
      @Override public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // atTypeScheme is the PolyType found by the attribute lookup. Its boundVars feed the count
        // and kind checks, rewrite and attrTy, and its typerep is what attrTy renames.
        return new OriginContext(context.getNode(), null).attrAccessCopy((NPolyType) new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup));
      }
    };
    localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_177_8_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() {
      @Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(177), Integer.valueOf(2), Integer.valueOf(177), Integer.valueOf(102), Integer.valueOf(7589), Integer.valueOf(7689));
      }
      @Override public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // rewrite pairs the scheme's bound variables with attl's types, position by position, into
        // a substitution. Only attrTy demands it, and only after the kinds have compared equal.
        return PzipVarsAndTypesIntoSubstitution.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_176_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
          }
        }), context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
      }
    };
    localAttributes[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() {
      @Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(178), Integer.valueOf(2), Integer.valueOf(181), Integer.valueOf(21), Integer.valueOf(7692), Integer.valueOf(7883));
      }
      @Override public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // attrTy is the attribute's type with the supplied arguments put in place of its bound
        // variables. It uses the same kind comparison as the errors check: when the two kind lists
        // compare equal, the renamed type results; otherwise it is errorType, and contexts and
        // instDcl receive that errorType.
        return ((Boolean)((NodeFactory<Object>)(NodeFactory<?>)new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_eq()).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            return ((NodeFactory<Object>)(NodeFactory<?>)new Isilver_core_Functor_List().getMember_map()).invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<NKind>() {
              @Override public final NKind invoke(final OriginContext originCtx_2, final Object[] children_2, final Object[] annotations_2) {
                return ((Akind)Util.demandIndex(children_2, 0)).getAnno_silver_compiler_definition_type_kind();
              }
              @Override public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
              }
              @Override public final String toString() {
                return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:179:11";
              }
            }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override public final Object eval() {
                return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_176_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
              }
            }) }, null);
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            return ((NodeFactory<Object>)(NodeFactory<?>)new Isilver_core_Functor_List().getMember_map()).invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<NKind>() {
              @Override public final NKind invoke(final OriginContext originCtx_2, final Object[] children_2, final Object[] annotations_2) {
                return originCtx_2.attrAccessCopy((NKind) ((Decorable)Util.demandIndex(children_2, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));
              }
              @Override public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
              }
              @Override public final String toString() {
                return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:179:51";
              }
            }, context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs) }, null);
          }
        }) }, null)).booleanValue() ? PperformRenaming.invoke(new OriginContext(context.getNode(), null), new Thunk<NType>(new Thunk.Evaluable<NType>() {
          // Applies rewrite to the scheme's typerep. For example, when the scheme binds one
          // variable a and attl supplies one type, each a in the attribute's type becomes the
          // supplied type.
          @Override public final NType eval() {
            return new OriginContext(context.getNode(), null).attrAccessCopy((NType) context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_176_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType));
          }
        }), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_177_8_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint)) : new PerrorType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
      }
    };
    localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_183_21_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() {
      @Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(183), Integer.valueOf(2), Integer.valueOf(183), Integer.valueOf(104), Integer.valueOf(7887), Integer.valueOf(7989));
      }
      @Override public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // instDcl comes from the inherited constraintPos: its occursInstDcl is a function, applied
        // here to fName, t's typerep and attrTy. The parent must therefore supply constraintPos,
        // and the resulting declaration depends on the position it describes.
        return ((NodeFactory<Object>)new OriginContext(context.getNode(), null).attrAccessCopy((NConstraintPosition) context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).synthesized(Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition)).invoke(new OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint) }, null);
      }
    };
    // occursDefs is a collection whose slot is created on first use, as with errors. This
    // production contributes exactly one entry, the instDcl local.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] == null)
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = new CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint]).
    addPiece(new Lazy() {
      @Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(184), Integer.valueOf(2), Integer.valueOf(184), Integer.valueOf(30), Integer.valueOf(7992), Integer.valueOf(8020));
      }
      @Override public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new ConsCell(context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_183_21_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint), ConsCell.nil);
      }
    });
    // lexicalTyVarKinds gains one piece from this production. If i is a type variable, the piece
    // is that variable's name paired with InhSet kind; otherwise it is the empty list.
    if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] == null)
      synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint]).
    addPiece(new Lazy() {
      @Override public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(186), Integer.valueOf(2), Integer.valueOf(190), Integer.valueOf(8), Integer.valueOf(8024), Integer.valueOf(8147));
      }
      @Override public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The case expression is built from nested thunks, each evaluated right away, so the
        // piece's value is the resulting list itself rather than a deferred one.
        return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
          @Override public final ConsCell eval() {
            // The scrutinee is the decorated child i, obtained only when the match runs.
            final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              @Override public final DecoratedNode eval() {
                return context.childDecorated(i_i);
              }
            });
            return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
              @Override public final ConsCell eval() {
                final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  @Override public final ConsCell eval() {
                    return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                      @Override public final ConsCell eval() {
                        new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          @Override public final ConsCell eval() {
                            return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax:Constraint.sv:187:4\n")));
                          }
                        });
                        return ConsCell.nil;
                      }
                    }).eval();
                  }
                });
                // Tests the scrutinee against typeVariableTypeExpr. When the node is some other
                // production, the loop steps to its forward and tests again. The match fails only
                // when a node without a forward is reached, and that case yields the empty list.
                return new PatternLazy<DecoratedNode, ConsCell>() {
                  @Override public ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.getNode();
                    // Child 0 of a typeVariableTypeExpr is read as a lowercase identifier token,
                    // whose lexeme is the variable's name.
                    if (scrutineeNode instanceof PtypeVariableTypeExpr) {
                    final Thunk<TIdLower_t> pvTv = new Thunk<TIdLower_t>(new Thunk.Evaluable<TIdLower_t>() {
                      @Override public final TIdLower_t eval() {
                        return (TIdLower_t)scrutinee.childAsIs(0);
                      }
                    });
                    return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                      @Override public final ConsCell eval() {
                        new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          @Override public final ConsCell eval() {
                            return matchFail.eval();
                          }
                        });
                        return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          @Override public final ConsCell eval() {
                            final Thunk<TIdLower_t> tv = new Thunk<TIdLower_t>(new Thunk.Evaluable<TIdLower_t>() {
                              @Override public final TIdLower_t eval() {
                                return pvTv.eval();
                              }
                            });
                            // The single entry pairs the variable's lexeme with a fresh InhSet
                            // kind. For an i written as the variable i, the list holds one pair of
                            // i and InhSet.
                            return new ConsCell(new Ppair(false, tv.eval().lexeme, new PinhSetKind(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)), ConsCell.nil);
                          }
                        }).eval();
                      }
                    }).eval();
                    }

                    // No match here: retry on the forwarded node, if any
                    if (!scrutineeIter.getNode().hasForward()) return matchFail.eval();
                    // Stepping to the forward lets a production that forwards to a type variable
                    // still match on a later pass of the loop.
                    scrutineeIter = scrutineeIter.forward();
                    } // while(true)
                  }
                }.eval(context, matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
    });
  }

}
