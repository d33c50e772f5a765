/*
 * Defines the tree node for one type-class body item of the shape `id :: cl => ty ;`, which is a
 * member declaration whose type carries its own constraint list. The node holds six children,
 * three nonterminals and three punctuation tokens, stored unforced and forced on first access. It
 * supplies a factory, runtime type information and reification from an AST, duplication,
 * undecoration and origin updates. Its attribute equations live in static tables that
 * `initProductionAttributeDefinitions` fills. Those equations build the unparse string, a
 * qualified name local, a bound-type-variable local, class-member and definition entries,
 * inherited attributes for the constraint list and type, and a duplicate-name error.
 */
package silver.compiler.definition.core;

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

import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PclassMemberDef;
import silver.compiler.definition.env.PgetValueDclAll;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PsetUnionTyVarsAll;
import silver.compiler.definition.type.syntax.NConstraintList;
import silver.compiler.definition.type.syntax.NConstraintPosition;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PclassMemberPos;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

/**
 * Production node whose six child fields hold either an unevaluated thunk or the forced value; the
 * matching getter forces and caches it. Attribute equations are shared static tables, so every
 * instance of this production evaluates the same equations against its own `DecoratedNode`
 * context.
 */
public final class PconstraintClassBodyItem extends NClassBodyItem {

  /**
   * Main constructor: stores each child exactly as passed, without forcing it; `origin` and
   * `isUnique` go to the superclass unchanged.
   */
  public PconstraintClassBodyItem(final NOriginInfo origin, final boolean isUnique, final Object c_id, final Object c_colonColon, final Object c_cl, final Object c_ctxArrow, final Object c_ty, final Object c_semi) {
    super(origin, isUnique);
    this.child_id = c_id;
    this.child_colonColon = c_colonColon;
    this.child_cl = c_cl;
    this.child_ctxArrow = c_ctxArrow;
    this.child_ty = c_ty;
    this.child_semi = c_semi;
  }
  /**
   * Convenience overload that fixes `isUnique` to false.
   */
  public PconstraintClassBodyItem(final NOriginInfo origin, final Object c_id, final Object c_colonColon, final Object c_cl, final Object c_ctxArrow, final Object c_ty, final Object c_semi) {
    this(origin, false, c_id, c_colonColon, c_cl, c_ctxArrow, c_ty, c_semi);
  }
  /**
   * Convenience overload with a null origin.
   */
  public PconstraintClassBodyItem(final boolean isUnique, final Object c_id, final Object c_colonColon, final Object c_cl, final Object c_ctxArrow, final Object c_ty, final Object c_semi) {
    this(null, isUnique, c_id, c_colonColon, c_cl, c_ctxArrow, c_ty, c_semi);
  }
  /**
   * Convenience overload with a null origin and `isUnique` false.
   */
  public PconstraintClassBodyItem(final Object c_id, final Object c_colonColon, final Object c_cl, final Object c_ctxArrow, final Object c_ty, final Object c_semi) {
    this(null, c_id, c_colonColon, c_cl, c_ctxArrow, c_ty, c_semi);
  }

  // Constant node factory
  public static final NodeFactory<NClassBodyItem> factory = new Factory();
  /**
   * Factory that builds this production from a positional child array, ignoring the annotations
   * array since the production declares none.
   */
  public static final class Factory extends NodeFactory<NClassBodyItem> {
    public final NClassBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are read by the index constants, so `i__G_4` is the `::` token, `i__G_2` the `=>`
      // token and `i__G_0` the `;` token; the new node gets a fresh construction origin and is not
      // unique.
      return new PconstraintClassBodyItem(originCtx.makeNewConstructionOrigin(true), false, children[i_id], children[i__G_4], children[i_cl], children[i__G_2], children[i_ty], children[i__G_0]);
    }
    public final String toString() { return "silver:compiler:definition:core:constraintClassBodyItem"; }
    /**
     * Builds the curried function type by applying a six-argument function type to each child type
     * in order (Name, ColonColon_t, ConstraintList, CtxArrow_t, TypeExpr, Semi_t) and then to the
     * result type ClassBodyItem.
     */
    public final AppTypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"));
    }
    }

  // Type reflection
  public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"); }

  // Prodleton and reification
  public static final RTTIManager.Prodleton<PconstraintClassBodyItem> prodleton = new Prodleton();
  /**
   * Runtime type descriptor for this production, exposing its name, type text, child counts, child
   * names and types and the shared inherited-attribute tables for reflection.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PconstraintClassBodyItem> {
    public String getName() { return "silver:compiler:definition:core:constraintClassBodyItem"; }
    public String getTypeUnparse() { return "(silver:compiler:definition:core:ClassBodyItem ::= silver:compiler:definition:core:Name silver:compiler:definition:core:ColonColon_t silver:compiler:definition:type:syntax:ConstraintList silver:compiler:definition:core:CtxArrow_t silver:compiler:definition:type:syntax:TypeExpr silver:compiler:definition:core:Semi_t)"; }
    public int getChildCount() { return 6; }
    public int getAnnoCount() { return 0; }
    public String[] getChildNames() { return childNames; }
    public String[] getChildTypes() { return childTypes; }
    public String[] getOccursInh() { return occurs_inh; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    public RTTIManager.Nonterminalton<NClassBodyItem> getNonterminalton() { return NClassBodyItem.nonterminalton; }
    /**
     * Builds a node from a positional array read in child order 0 to 5; annotations are ignored
     * and the new node has a null origin.
     */
    public PconstraintClassBodyItem constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_id = children[counter];
      counter++;
      final Object c_colonColon = children[counter];
      counter++;
      final Object c_cl = children[counter];
      counter++;
      final Object c_ctxArrow = children[counter];
      counter++;
      final Object c_ty = children[counter];
      counter++;
      final Object c_semi = children[counter];
      counter++;

      counter = 0;
      return new PconstraintClassBodyItem(c_id, c_colonColon, c_cl, c_ctxArrow, c_ty, c_semi);
    }
    /**
     * Rebuilds this production from an AST: the requested result type must unify with
     * ClassBodyItem, there must be exactly six child ASTs and no annotations, and then each child
     * is reified against its declared type in order.
     */
    public PconstraintClassBodyItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;

	  final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
	  // Unification fails, for example, when `resultType` names a different nonterminal, and the
	  // error reports both the expected and found types.
	  if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:constraintClassBodyItem AST.");

      // A child count other than six, such as five, is rejected before any child is reified.
      if (childASTs.length != 6)
        throw new SilverError("Production silver:compiler:definition:core:constraintClassBodyItem expected " + 6 + " child(ren), but got " + childASTs.length + ".");
      // The expected annotation list is empty, so any annotation name at all makes `Arrays.equals`
      // fail and raises the error.
      final String[] expectedAnnotationNames = new String[]{};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:core:constraintClassBodyItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      
      Object c_id = null;
      Object c_colonColon = null;
      Object c_cl = null;
      Object c_ctxArrow = null;
      Object c_ty = null;
      Object c_semi = null;
      try {
        // Reification order and child names here must stay in step with `childNames` and the `i_`
        // constants; a failing child is rethrown with the production name, child name, total child
        // count and its index.
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "id", 6, 0, e);
      }
      try {
        c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "_G_4", 6, 1, e);
      }
      try {
        c_cl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "cl", 6, 2, e);
      }
      try {
        c_ctxArrow = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[3]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "_G_2", 6, 3, e);
      }
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "ty", 6, 4, e);
      }
      try {
        c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "_G_0", 6, 5, e);
      }

      // The reified node's origin records the source AST and rules with the reification marker, so
      // later origin tracking can point back to the AST.
      return new PconstraintClassBodyItem(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_id, c_colonColon, c_cl, c_ctxArrow, c_ty, c_semi);
    }
  }

  /**
   * Returns the shared static descriptor, so all instances report the same reflection data.
   */
  public RTTIManager.Prodleton<PconstraintClassBodyItem> getProdleton() {
    return prodleton;
  }

  /**
   * Rebuilds the node with new annotations; since there are none, a null array returns this node
   * itself and any other array must be empty. The copy keeps the origin and the unforced child
   * fields.
   */
  public final PconstraintClassBodyItem updateAnnos(final Object[] annos) {
    assert(!isUnique);
    if (annos == null) return this;
    assert annos.length == 0;
    return new PconstraintClassBodyItem(this.origin, child_id, child_colonColon, child_cl, child_ctxArrow, child_ty, child_semi);
  }

  /**
   * Copies the node with an origin that points at this node, plus the redex and notes when a redex
   * is given. The nonterminal children id, cl and ty are forced and duplicated recursively with no
   * redex, while the three token children are shared as they are.
   */
  public NClassBodyItem duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi;
    if (redex != null)
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    else
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    return new PconstraintClassBodyItem(oi, this.isUnique, getChild_id().duplicate(null, notes), child_colonColon, getChild_cl().duplicate(null, notes), child_ctxArrow, getChild_ty().duplicate(null, notes), child_semi);
  }

  @Override
  public NClassBodyItem updateOriginInfo(final NOriginInfo oi) {
    // Same children and uniqueness flag with only the origin replaced; children are passed
    // unforced.
    return new PconstraintClassBodyItem(oi, this.isUnique, child_id, child_colonColon, child_cl, child_ctxArrow, child_ty, child_semi);
  }

  // Children: access
  public static final int i_id = 0;
  public static final int i__G_4 = 1;
  public static final int i_cl = 2;
  public static final int i__G_2 = 3;
  public static final int i_ty = 4;
  public static final int i__G_0 = 5;
  /**
   * Child names in index order, returned through the descriptor and matching `getNameOfChild`.
   */
  public static final String[] childNames = {"id" , "_G_4" , "cl" , "_G_2" , "ty" , "_G_0" };
  /**
   * Null entries mark the token positions, which have no nonterminal type.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:ConstraintList", null, "silver:compiler:definition:type:syntax:TypeExpr", null };
  /**
   * One inherited-attribute table per child, but only the decorable children id, cl and ty get a
   * table, sized by their nonterminal's inherited-attribute count; the token slots stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  static {
	  childInheritedAttributes[i_id] = new Lazy[NName.num_inh_attrs];
	  childInheritedAttributes[i_cl] = new Lazy[NConstraintList.num_inh_attrs];
	  childInheritedAttributes[i_ty] = new Lazy[NTypeExpr.num_inh_attrs];
  }
  /**
   * Holds the id child as a thunk until `getChild_id` forces it, after which the forced `NName`
   * replaces the thunk.
   */
  private Object child_id;
  public final NName getChild_id() {
    // `Util.demand` evaluates the stored value if it is lazy; writing the result back means later
    // calls skip that evaluation.
    final NName result = (NName)Util.demand(child_id);
    child_id = result;
    return result;
  }
  /**
   * Raw `::` token, forced and cached by its getter just like the nonterminal children.
   */
  private Object child_colonColon;
  public final TColonColon_t getChild__G_4() {
    final TColonColon_t result = (TColonColon_t)Util.demand(child_colonColon);
    child_colonColon = result;
    return result;
  }
  /**
   * Constraint list child, forced and cached on first `getChild_cl` call.
   */
  private Object child_cl;
  public final NConstraintList getChild_cl() {
    final NConstraintList result = (NConstraintList)Util.demand(child_cl);
    child_cl = result;
    return result;
  }
  /**
   * Raw `=>` token, forced and cached on first access.
   */
  private Object child_ctxArrow;
  public final TCtxArrow_t getChild__G_2() {
    final TCtxArrow_t result = (TCtxArrow_t)Util.demand(child_ctxArrow);
    child_ctxArrow = result;
    return result;
  }
  /**
   * Type expression child, forced and cached on first `getChild_ty` call.
   */
  private Object child_ty;
  public final NTypeExpr getChild_ty() {
    final NTypeExpr result = (NTypeExpr)Util.demand(child_ty);
    child_ty = result;
    return result;
  }
  /**
   * Raw `;` token, forced and cached on first access.
   */
  private Object child_semi;
  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t)Util.demand(child_semi);
    child_semi = result;
    return result;
  }

  /**
   * Maps an index to its child name; any index outside 0 to 5 gives null.
   */
  public String getNameOfChild(final int index) {
    switch(index) {
      case i_id: return "id";
      case i__G_4: return "_G_4";
      case i_cl: return "cl";
      case i__G_2: return "_G_2";
      case i_ty: return "ty";
      case i__G_0: return "_G_0";
      default: return null;
    }
  }

  /**
   * Only the nonterminal children id, cl and ty can be decorated; the tokens and any out-of-range
   * index give false.
   */
  public boolean isChildDecorable(final int index) {
    switch(index) {
      case i_id: return true;
      case i__G_4: return false;
      case i_cl: return true;
      case i__G_2: return false;
      case i_ty: return true;
      case i__G_0: return false;
      default: return false;
    }
  }

  /**
   * Forcing access: each case goes through the caching getter, so the field is replaced by the
   * forced value.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_id: return this.getChild_id();
      case i__G_4: return this.getChild__G_4();
      case i_cl: return this.getChild_cl();
      case i__G_2: return this.getChild__G_2();
      case i_ty: return this.getChild_ty();
      case i__G_0: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Non-forcing access: returns the stored field as is, which may still be an unevaluated thunk.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_id: return this.child_id;
      case i__G_4: return this.child_colonColon;
      case i_cl: return this.child_cl;
      case i__G_2: return this.child_ctxArrow;
      case i_ty: return this.child_ty;
      case i__G_0: return this.child_semi;
      default: return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }

  /**
   * Fixed count that matches the six index constants.
   */
  public final int getNumberOfChildren() { return 6; }

  // Attributes: access
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_constraintClassBodyItem;
  /**
   * Local attribute names indexed by local key, read by `getNameOfLocalAttr`.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Synthesized equations indexed by attribute key; slots stay null until
   * `initProductionAttributeDefinitions` fills them.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * Per-local context type-variable indices and inherited tables, both indexed by local key.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * One entry per child, each -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
  /**
   * Returns the table built in the static block; token indices give null.
   */
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Builds an undecorated copy: the nonterminal children come lazily from the decorated context,
   * while the token children and origin are reused from this node.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PconstraintClassBodyItem(this.origin, context.childUndecoratedLazy(i_id), this.child_colonColon, context.childUndecoratedLazy(i_cl), this.child_ctxArrow, context.childUndecoratedLazy(i_ty), this.child_semi);
  }

  // Forwarding - we don't forward
  public boolean hasForward() { return false; }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:constraintClassBodyItem erroneously claimed to forward");
  }
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

  /**
   * Flags per local key saying whether the local is a forward; all start false.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

  /**
   * Flags per local key saying whether the local is decorable; all start false.
   */
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public boolean isLocalDecorable(final int key) { return localDecorable[key]; }


  /**
   * Local attribute equations indexed by local key, filled by `initProductionAttributeDefinitions`
   * for fName and boundVars.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public Lazy getLocal(final int key) {
    return localAttributes[key]; 
  }

  /**
   * Decoration sites for locals, indexed by local key.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * Fully qualified production name, the same string the factory and descriptor report.
   */
  public String getName() { return "silver:compiler:definition:core:constraintClassBodyItem"; }

  /**
   * Installs every attribute equation for this production into the static tables; until it runs,
   * lookups in those tables find null. Each equation is a `Lazy` evaluated against the
   * `DecoratedNode` context.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse concatenates the id's name, " :: ", the constraint list's unparse, " => ", the
    // type's unparse and ";"; for example name `foo`, constraints `Eq a` and type `a -> Bool` give
    // `foo :: Eq a => a -> Bool;`.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return new StringCatter((StringCatter) context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(" :: "), new StringCatter((StringCatter) context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new StringCatter(new StringCatter(" => "), new StringCatter((StringCatter) context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(";"))))));
        }
        // Each equation carries a fixed source span for its definition, built from constants.
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(114), Integer.valueOf(2), Integer.valueOf(114), Integer.valueOf(65), Integer.valueOf(4181), Integer.valueOf(4244));
        }
      };

    // fName local is the inherited grammarName, then ":", then the id's name; for example grammar
    // `a:b` and name `x` give `a:b:x`. The inner append is wrapped in a thunk so it is evaluated
    // only when needed.
    localAttributes[Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(":"), context.childDecoratedSynthesizedLazy(i_id, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null); }})}, null);
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(116), Integer.valueOf(2), Integer.valueOf(116), Integer.valueOf(65), Integer.valueOf(4250), Integer.valueOf(4313));
        }
      };

    // boundVars local unions the type variables of the whole declaration. It builds a list of
    // variable lists: the class head's free variables, then one list per context in the constraint
    // list, with the type's free variables appended. That list of lists is handed to
    // `setUnionTyVarsAll`.
    localAttributes[Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // The class head is copied through `attrAccessCopy` and decorated with no inherited
          // attributes just to read its freeVariables; each other piece is also deferred in its
          // own thunk.
          return PsetUnionTyVarsAll.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() { return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() { return ((Decorable) (new OriginContext(context.getNode(), null)).attrAccessCopy((NContext) context.inherited(Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context); }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<ConsCell>() {
    // Mapped over the contexts of `cl`: decorates one context with no inherited attributes and
    // returns its freeVariables list.
    public final ConsCell invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
      return (ConsCell) ((Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
    }
    // Function type Context to a list of TyVar, describing this lambda for reflection.
    public final TypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")));
    }
    public final String toString() {
      return "lambda at silver:compiler:definition:core:ClassDcl.sv:118:57";
    }
  }, context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)}, null); }})), new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() { return ((Decorable) (new OriginContext(context.getNode(), null)).attrAccessCopy((NType) context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type); }}), ConsCell.nil)}, null); }})
          );
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(117), Integer.valueOf(2), Integer.valueOf(118), Integer.valueOf(119), Integer.valueOf(4316), Integer.valueOf(4469));
        }
      };

    // classMembers is a one-element list holding a pair of the fName local and false.
    synthesizedAttributes[Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return new ConsCell(new Ppair(false, context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem), Boolean.valueOf(false)), ConsCell.nil);
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(119), Integer.valueOf(2), Integer.valueOf(119), Integer.valueOf(38), Integer.valueOf(4472), Integer.valueOf(4508));
        }
      };

    // constraintPos for the constraint list. The class head is decorated, then matched against
    // `instContext`, following forwards until a match is found. On a match it builds a
    // `classMemberPos` from the class name, the boundVars local and grammarName. When no match is
    // found and nothing is left to forward to, evaluation raises the error below.
    childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // The class head must be an instContext; its class name gives the member position
          return new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
            public final NConstraintPosition eval() {
              // The class head is copied before decorating so this match does not reuse the
              // inherited decorated head.
              final Thunk<NContext> matchExpr = new Thunk<NContext>(new Thunk.Evaluable<NContext>() {
                public final NContext eval() {
                  return (new OriginContext(context.getNode(), null)).attrAccessCopy((NContext) context.inherited(Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem));
                }
              });
              return (NConstraintPosition) new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                public final NConstraintPosition eval() {
                  final Thunk<NConstraintPosition> matchFail = new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                    public final NConstraintPosition eval() {
                      return (NConstraintPosition) new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                        public final NConstraintPosition eval() {
                          new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                            public final NConstraintPosition eval() {
                              return (NConstraintPosition) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core:ClassDcl.sv:122:4\n")));
                            }
                          });
                          // Reached only when the head, and every node it forwards to, is not an
                          // `instContext`.
                          return (NConstraintPosition) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Class head is not an instContext")));
                        }
                      }).eval();
                    }
                  });
                  return new PatternLazy<DecoratedNode, NConstraintPosition>() {
                    public final NConstraintPosition eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                      // Checks the current scrutinee and, if it is not an `instContext`, steps to
                      // its forward. A node with no forward ends the loop in the failure branch,
                      // so the loop stops once the forward chain runs out.
                      while (true) {
                        final DecoratedNode scrutinee = scrutineeIter;
                        final Node scrutineeNode = scrutinee.getNode();
                        if (scrutineeNode instanceof PinstContext) {
                          // The class name is the first child of the `instContext`, read as-is
                          // rather than decorated and cast to a string.
                          final Thunk<StringCatter> matchedCls = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                            public final StringCatter eval() {
                              return (StringCatter) scrutinee.childAsIs(0);
                            }
                          });
                          new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                            public final DecoratedNode eval() {
                              return scrutinee.childDecorated(1);
                            }
                          });
                          return (NConstraintPosition) new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                            public final NConstraintPosition eval() {
                              final Thunk<NConstraintPosition> innerMatchFail = new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                                public final NConstraintPosition eval() {
                                  return (NConstraintPosition) matchFail.eval();
                                }
                              });
                              return (NConstraintPosition) new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                                public final NConstraintPosition eval() {
                                  new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                                    public final NConstraintPosition eval() {
                                      return (NConstraintPosition) innerMatchFail.eval();
                                    }
                                  });
                                  return (NConstraintPosition) new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                                    public final NConstraintPosition eval() {
                                      final Thunk<StringCatter> cls = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                        public final StringCatter eval() {
                                          return (StringCatter) matchedCls.eval();
                                        }
                                      });
                                      // Position carries the matched class name, the boundVars
                                      // local and the inherited grammarName, under a fresh
                                      // construction origin.
                                      return new PclassMemberPos(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, cls, context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem));
                                    }
                                  }).eval();
                                }
                              }).eval();
                            }
                          }).eval();
                        }
                        if (!scrutineeIter.getNode().hasForward()) {
                          return (NConstraintPosition) matchFail.eval();
                        }
                        scrutineeIter = scrutineeIter.forward();
                      }
                    }
                  }.eval(context, ((Decorable) matchExpr.eval()).decorate(context, (Lazy[]) null, (Lazy) null));
                }
              }).eval();
            }
          }).eval();
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(121), Integer.valueOf(2), Integer.valueOf(125), Integer.valueOf(8), Integer.valueOf(4514), Integer.valueOf(4711));
        }
      };

    // The constraint list is checked in `constraintEnv`, not in the ordinary env that the type
    // expression receives.
    childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          
          return context.inherited(Init.silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBodyItem);
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(126), Integer.valueOf(2), Integer.valueOf(126), Integer.valueOf(29), Integer.valueOf(4714), Integer.valueOf(4741));
        }
      };

    // The type expression gets the item's ordinary inherited env.
    childInheritedAttributes[i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          
          return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem);
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(128), Integer.valueOf(2), Integer.valueOf(128), Integer.valueOf(19), Integer.valueOf(4745), Integer.valueOf(4762));
        }
      };

    // defs is a collection attribute: the collection object is created only when the slot is still
    // empty, so an object already in place, with its pieces, is kept.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] == null)
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem);

    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem]).setBase(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          
          return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() { return PclassMemberDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), context.childDecoratedSynthesizedLazy(i_id, Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem), context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)); }}), ConsCell.nil);
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(130), Integer.valueOf(2), Integer.valueOf(130), Integer.valueOf(118), Integer.valueOf(4768), Integer.valueOf(4884));
        }
      });

    // errors is likewise a collection, created only if the slot is empty, to which this production
    // adds a piece.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] == null)
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem);

    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          
          return (((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() { return PgetValueDclAll.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem)); }})}, null)).intValue() > 1) ? new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() { return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Value '"), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem), new StringCatter("' is already bound.")}, null); }})}, null); }})); }}), ConsCell.nil) : ConsCell.nil;
        }
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/ClassDcl.sv"), Integer.valueOf(132), Integer.valueOf(2), Integer.valueOf(135), Integer.valueOf(12), Integer.valueOf(4888), Integer.valueOf(5038));
        }
      });

  }
}
