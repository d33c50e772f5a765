/*
 * Models a type constraint saying that an inherited attribute, with optional type arguments,
 * occurs on a type. It is a tree node with six children: positions 0, 3 and 4 hold keyword tokens,
 * and positions 1, 2 and 5 hold the attribute name, its type arguments and the target type.
 * Children may be stored unevaluated; the getChild_ accessors demand them and write the result
 * back, while getChildLazy, evalUndecorate and updateOriginInfo pass the stored objects on
 * unchanged. Attribute behaviour lives in static tables indexed by attribute number, which the
 * static block sizes and initProductionAttributeDefinitions fills; the getters only read those
 * tables. The lookup of child 1 yields the locals dcl, fName and atTypeScheme; atTypeScheme
 * combined with child 2's types yields rewrite and attrTy, and attrTy feeds both the contexts list
 * and instDcl, whose value becomes the single occursDefs entry.
 */
package silver.compiler.definition.type.syntax;

/**
 * Every child position is fixed at 0 through 5, and the same order is used by the constructors,
 * getChild, getChildLazy, getNameOfChild, isChildDecorable, the Factory and both Prodleton
 * construction paths. Reordering children therefore means changing all of them together.
 */
public final class PinhOccursConstraint extends silver.compiler.definition.type.syntax.NConstraint {
/**
 * Symbolic child indices. Their values must match the positions in childNames and childTypes and
 * the switch cases below; for example, i_t is 5 because the target type is the sixth child.
 */
public static final int i__G_5 = 0;
public static final int i_at = 1;
public static final int i_attl = 2;
public static final int i__G_2 = 3;
public static final int i__G_1 = 4;
public static final int i_t = 5;
/**
 * Child names in index order. The names beginning with _G_ are the keyword token children at 0, 3
 * and 4, and getNameOfChild returns the same strings for the same indices.
 */
public static final String[] childNames = { "_G_5", "at", "attl", "_G_2", "_G_1", "t" };
/**
 * Declared child types in index order. The null entries line up with the token children at 0, 3
 * and 4; the three named nonterminal types line up with the children that isChildDecorable reports
 * as decorable.
 */
public static final String[] childTypes = { null, "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, null, "silver:compiler:definition:type:syntax:TypeExpr" };
/**
 * Every local-indexed array below (occurs_local, localIsForward, localDecorable, localAttributes,
 * localDecSites, localInheritedAttributes, localInhContextTypeVars) is sized by this count, so the
 * local index constants used in initProductionAttributeDefinitions must all be below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint;
/**
 * Names of local attributes by local index, read by getNameOfLocalAttr. The array starts with
 * every slot null.
 */
public static final String[] occurs_local = new String[PinhOccursConstraint.num_local_attrs];
/**
 * Each child field holds either the value passed to a constructor, which may still be unevaluated,
 * or the demanded value written back by its getChild_ accessor. The fields are typed Object so
 * that both forms fit.
 */
private Object child_attributeKwd;
private Object child_at;
private Object child_attl;
private Object child_occursKwd;
private Object child_onKwd;
private Object child_t;
/**
 * Main constructor. Passes origin and the uniqueness flag to the superclass and stores each child
 * exactly as given, without demanding it, so building a node never forces its children.
 */
public PinhOccursConstraint(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attributeKwd, final Object c_at, final Object c_attl, final Object c_occursKwd, final Object c_onKwd, final Object c_t) {
super(origin, isUniqueInvocation);
this.child_attributeKwd = c_attributeKwd;
this.child_at = c_at;
this.child_attl = c_attl;
this.child_occursKwd = c_occursKwd;
this.child_onKwd = c_onKwd;
this.child_t = c_t;
}
/**
 * Convenience constructor that marks the node as not unique. updateAnnos and evalUndecorate use
 * it, so their copies always come out non-unique.
 */
public PinhOccursConstraint(final silver.core.NOriginInfo origin, final Object c_attributeKwd, final Object c_at, final Object c_attl, final Object c_occursKwd, final Object c_onKwd, final Object c_t) {
this(origin, false, c_attributeKwd, c_at, c_attl, c_occursKwd, c_onKwd, c_t);
}
/**
 * Convenience constructor with no origin information.
 */
public PinhOccursConstraint(final boolean isUniqueInvocation, final Object c_attributeKwd, final Object c_at, final Object c_attl, final Object c_occursKwd, final Object c_onKwd, final Object c_t) {
this(null, isUniqueInvocation, c_attributeKwd, c_at, c_attl, c_occursKwd, c_onKwd, c_t);
}
/**
 * Constructor with neither origin nor uniqueness. Prodleton.constructDirect uses it.
 */
public PinhOccursConstraint(final Object c_attributeKwd, final Object c_at, final Object c_attl, final Object c_occursKwd, final Object c_onKwd, final Object c_t) {
this(null, c_attributeKwd, c_at, c_attl, c_occursKwd, c_onKwd, c_t);
}
/**
 * Demands child 0 and caches the result in the field, so repeated calls pass the already demanded
 * value back through common.Util.demand, and later getChildLazy calls see it too. The cast throws
 * ClassCastException if the stored value is not an Attribute_kwd token.
 */
public final silver.compiler.definition.core.TAttribute_kwd getChild__G_5() {
  final silver.compiler.definition.core.TAttribute_kwd result = (silver.compiler.definition.core.TAttribute_kwd) common.Util.demand(this.child_attributeKwd);
  this.child_attributeKwd = result;
  return result;
}
/**
 * Demands and caches the attribute name child. Its lookupAttribute result drives dcl, fName,
 * atTypeScheme and several error pieces.
 */
public final silver.compiler.definition.core.NQName getChild_at() {
  final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName) common.Util.demand(this.child_at);
  this.child_at = result;
  return result;
}
/**
 * Demands and caches the bracketed type-argument child. Its types and missingCount attributes feed
 * the arity, kind and underscore checks.
 */
public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_attl() {
  final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) common.Util.demand(this.child_attl);
  this.child_attl = result;
  return result;
}
/**
 * Demands and caches the occurs keyword token at index 3.
 */
public final silver.compiler.definition.core.TOccurs_kwd getChild__G_2() {
  final silver.compiler.definition.core.TOccurs_kwd result = (silver.compiler.definition.core.TOccurs_kwd) common.Util.demand(this.child_occursKwd);
  this.child_occursKwd = result;
  return result;
}
/**
 * Demands and caches the on keyword token at index 4.
 */
public final silver.compiler.definition.core.TOn_kwd getChild__G_1() {
  final silver.compiler.definition.core.TOn_kwd result = (silver.compiler.definition.core.TOn_kwd) common.Util.demand(this.child_onKwd);
  this.child_onKwd = result;
  return result;
}
/**
 * Demands and caches the target type child. Its typerep and errorsKindStar attributes are read by
 * the contexts, instDcl and errors equations.
 */
public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
  final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(this.child_t);
  this.child_t = result;
  return result;
}
@Override
public final PinhOccursConstraint updateAnnos(final Object[] annos) {
 // Must not be called on a unique node. A null array returns this node itself; otherwise the array
 // must be empty, because the production declares no annotations, and the result is a non-unique
 // copy sharing the same origin and the same possibly lazy children.
 assert(!this.isUnique);
 if (annos == null) { return this;}
 assert(annos.length == 0);
 return new PinhOccursConstraint(this.origin,  this.child_attributeKwd,  this.child_at,  this.child_attl,  this.child_occursKwd,  this.child_onKwd,  this.child_t);
}
@Override
public String getNameOfChild(final int childIndex) {
 switch (childIndex) {
  case 0: return "_G_5";
  case 1: return "at";
  case 2: return "attl";
  case 3: return "_G_2";
  case 4: return "_G_1";
  case 5: return "t";
 }
 return null;
}
@Override
public boolean isChildDecorable(final int childIndex) {
 switch (childIndex) {
  case 0: return false;
  case 1: return true;
  case 2: return true;
  case 3: return false;
  case 4: return false;
  case 5: return true;
 }
 return false;
}
@Override
public Object getChild(final int index) {
 switch (index) {
  case 0: return this.getChild__G_5();
  case 1: return this.getChild_at();
  case 2: return this.getChild_attl();
  case 3: return this.getChild__G_2();
  case 4: return this.getChild__G_1();
  case 5: return this.getChild_t();
 }
 return null;
}
@Override
public Object getChildLazy(final int index) {
 switch (index) {
  case 0: return this.child_attributeKwd;
  case 1: return this.child_at;
  case 2: return this.child_attl;
  case 3: return this.child_occursKwd;
  case 4: return this.child_onKwd;
  case 5: return this.child_t;
 }
 return null;
}
@Override
public common.Lazy getChildDecSite(final int index) {
 switch (index) {
 }
 return null;
}
@Override
public final int getNumberOfChildren() {
 return 6;
}
@Override
public common.Lazy getSynthesized(final int index) {
 return synthesizedAttributes[index];
}
@Override
public common.Lazy[] getLocalInheritedAttributes(final int dcl) {
 return PinhOccursConstraint.localInheritedAttributes[dcl];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int dcl) {
 return PinhOccursConstraint.childInheritedAttributes[dcl];
}
@Override
public common.Node evalUndecorate(final common.DecoratedNode context) {
 return new PinhOccursConstraint(this.origin,  this.child_attributeKwd,  context.childUndecoratedLazy(1),  context.childUndecoratedLazy(2),  this.child_occursKwd,  this.child_onKwd,  context.childUndecoratedLazy(5));
}
@Override
public boolean hasForward() {
 return false;
}
@Override
public common.Node evalForward(final common.DecoratedNode context) {
 throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:inhOccursConstraint erroneously claimed to forward");
}
/**
 * Sized by the number of inherited attributes on Constraint. No code in this class writes an
 * entry.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.type.syntax.NConstraint.num_inh_attrs];
@Override
public common.Lazy[] getForwardInheritedAttributes(){
 return PinhOccursConstraint.forwardInheritedAttributes;
}
/**
 * Java initialises every entry to false, and no code in this class sets one, so getLocalIsForward
 * reports false for every local.
 */
public static final boolean[] localIsForward = new boolean[PinhOccursConstraint.num_local_attrs];
@Override
public boolean getLocalIsForward(final int i) {
 return PinhOccursConstraint.localIsForward[i];
}
/**
 * Decorability flags per local. They stay at Java's default of false, because no code in this
 * class assigns them.
 */
public static final boolean[] localDecorable = new boolean[PinhOccursConstraint.num_local_attrs];
@Override
public boolean isLocalDecorable(final int i) {
 return PinhOccursConstraint.localDecorable[i];
}
/**
 * Equations for locals, indexed by local number. initProductionAttributeDefinitions fills the
 * slots for dcl, fName, atTypeScheme, rewrite, attrTy and instDcl.
 */
public static final common.Lazy[] localAttributes = new common.Lazy[PinhOccursConstraint.num_local_attrs];
@Override
public common.Lazy getLocal(final int i) {
 return PinhOccursConstraint.localAttributes[i];
}
/**
 * Decoration-site equations per local, read by getLocalDecSite. No code in this class assigns an
 * entry.
 */
public static final common.Lazy[] localDecSites = new common.Lazy[PinhOccursConstraint.num_local_attrs];
@Override
public common.Lazy getLocalDecSite(final int i) {
 return PinhOccursConstraint.localDecSites[i];
}
/**
 * One row per child. Rows 1, 2 and 5 are allocated in the static block, each sized to that child's
 * nonterminal's inherited-attribute count; rows 0, 3 and 4 stay null because tokens are not
 * decorated.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
/**
 * Every child uses -1 here, one entry per child index.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
/**
 * Sized by the number of synthesized attributes on Constraint. Slots are filled for unparse,
 * contexts, errors and occursDefs in initProductionAttributeDefinitions.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.type.syntax.NConstraint.num_syn_attrs];
/**
 * Rows stay unallocated (null) unless some code assigns them; this class never does.
 */
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PinhOccursConstraint.num_local_attrs][];
public static final int[] localInhContextTypeVars = new int[PinhOccursConstraint.num_local_attrs];
@Override
public final int getNumberOfLocalAttrs() {
 return PinhOccursConstraint.num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int i) {
 return PinhOccursConstraint.occurs_local[i];
}
@Override
public String getName() {
 return "silver:compiler:definition:type:syntax:inhOccursConstraint";
}
@Override
public silver.compiler.definition.type.syntax.NConstraint duplicate(final common.Node redex, final common.ConsCell notes) {
 final silver.core.NOriginInfo oi;
 if (redex != null) {
  oi = new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
 } else { oi = new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT); }
 return new PinhOccursConstraint(oi, this.isUnique,  this.child_attributeKwd,  this.getChild_at().duplicate(null, notes),  this.getChild_attl().duplicate(null, notes),  this.child_occursKwd,  this.child_onKwd,  this.getChild_t().duplicate(null, notes));
}
@Override
public silver.compiler.definition.type.syntax.NConstraint updateOriginInfo(final silver.core.NOriginInfo oi) {
 return new PinhOccursConstraint(oi, this.isUnique,  this.child_attributeKwd,  this.child_at,  this.child_attl,  this.child_occursKwd,  this.child_onKwd,  this.child_t);
}
@Override
public final common.TypeRep getType() {
 return new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
}
/**
 * Presents the production as a six-argument function value producing a Constraint. invoke and
 * getType must agree with the constructor's child order.
 */
public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.syntax.NConstraint> {
  @Override
  public final silver.compiler.definition.type.syntax.NConstraint invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
   // Reads children positionally from 0 to 5 and ignores the annotations array, since the
   // production has none. The origin comes from the calling context, and the node is created
   // non-unique.
   return new PinhOccursConstraint(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5]);
  }
  @Override
  public final common.AppTypeRep getType() {
   // Curried function type built inside out. FunctionTypeRep(6, ...) is applied in turn to
   // Attribute_kwd, QName, BracketedOptTypeExprs, Occurs_kwd, On_kwd and TypeExpr, and finally to
   // the result type Constraint; it mirrors getTypeUnparse.
   return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
  }
  @Override
  public final String toString() {
   // Prodleton.getName returns this string, so both report the same production name.
   return "silver:compiler:definition:type:syntax:inhOccursConstraint";
  }
 }
/**
 * Single shared factory instance. Prodleton.getName reads its toString.
 */
public final static common.NodeFactory<silver.compiler.definition.type.syntax.NConstraint> factory = new Factory();
/**
 * Reflective entry points. reify rebuilds a node from AST values with full type and arity
 * checking, and constructDirect builds one from an already evaluated children array.
 */
public final static class Prodleton extends common.RTTIManager.Prodleton<PinhOccursConstraint> {
  @Override
  public PinhOccursConstraint reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
   // Annotation names and their ASTs must be parallel arrays of equal length.
   assert(annotationNames.length == annotationASTs.length);
   common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
   // The caller's requested result type must unify with Constraint. For example, a request for a
   // TypeExpr fails here with SilverError before any child AST is examined.
   if (!common.TypeRep.unify(resultType, givenType)) {
    throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:inhOccursConstraint AST.");
   }
   // Exactly six child ASTs are required. Five or seven raise SilverError naming the expected and
   // actual counts.
   if (childASTs.length != 6) {
    throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:inhOccursConstraint expected 6 child(ren), but got " + childASTs.length + ".");
   }
   // The production takes no annotations, so the names are compared with an empty array. Any
   // supplied annotation name, even one, makes Arrays.equals false and raises SilverError.
   final String[] expectedAnnotationNames = new String[]{  };
   if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:inhOccursConstraint expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
   }
   // Children are reified one at a time in index order, each against its declared type. The first
   // failure is wrapped in ChildReifyTraceException carrying the production name, child name,
   // child count and failing index, and the children after it are never reified.
   Object c_attributeKwd = null;
   try {
     c_attributeKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[0]);
   } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "_G_5", 6, 0, e);
   }
   Object c_at = null;
   try {
     // The QName child is reified against the QName type; a failure is reported as child "at" at
     // index 1.
     c_at = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
   } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "at", 6, 1, e);
   }
   Object c_attl = null;
   try {
     // The type-argument child is reified against BracketedOptTypeExprs; a failure is reported as
     // child "attl" at index 2.
     c_attl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]);
   } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "attl", 6, 2, e);
   }
   Object c_occursKwd = null;
   try {
     c_occursKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[3]);
   } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "_G_2", 6, 3, e);
   }
   Object c_onKwd = null;
   try {
     c_onKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]);
   } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "_G_1", 6, 4, e);
   }
   Object c_t = null;
   try {
     // The target type is reified last; a failure here means all five earlier children already
     // succeeded.
     c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
   } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "t", 6, 5, e);
   }
   // The node's origin records the source AST and the rules, marked as set from reification. The
   // seven-argument constructor makes the node non-unique.
   return new PinhOccursConstraint(new silver.core.PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), c_attributeKwd, c_at, c_attl, c_occursKwd, c_onKwd, c_t);
  }
  @Override
  public PinhOccursConstraint constructDirect(final Object[] children, final Object[] annotations) {
   // Takes children positionally from index 0 to 5 and ignores annotations. The array needs at
   // least six entries, or ArrayIndexOutOfBoundsException is thrown. The node is built with no
   // origin and as non-unique.
   int i = 0;
   Object c_attributeKwd = children[i];
   i++;
   Object c_at = children[i];
   i++;
   Object c_attl = children[i];
   i++;
   Object c_occursKwd = children[i];
   i++;
   Object c_onKwd = children[i];
   i++;
   Object c_t = children[i];
   i++;
   i = 0;
   return new PinhOccursConstraint(c_attributeKwd, c_at, c_attl, c_occursKwd, c_onKwd, c_t);
  }
  @Override
  public String getName() {
   // Delegates to the factory's toString, so the runtime type information and the factory report
   // one name.
   return PinhOccursConstraint.factory.toString();
  }
  @Override
  public common.RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NConstraint> getNonterminalton() {
   // Links this production to the shared Constraint nonterminal record.
   return silver.compiler.definition.type.syntax.NConstraint.nonterminalton;
  }
  @Override
  public String getTypeUnparse(){
   // Textual signature in child order; it must stay consistent with Factory.getType.
   return "(silver:compiler:definition:type:syntax:Constraint ::= silver:compiler:definition:core:Attribute_kwd silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs silver:compiler:definition:core:Occurs_kwd silver:compiler:definition:core:On_kwd silver:compiler:definition:type:syntax:TypeExpr)"; }
  @Override
  public int getChildCount() { return 6; }
  @Override
  public int getAnnoCount() { return 0; }
  public String[] getOccursInh() { return PinhOccursConstraint.occurs_inh; }
  @Override
  public String[] getChildNames() { return PinhOccursConstraint.childNames; }
  @Override
  public String[] getChildTypes() { return PinhOccursConstraint.childTypes; }
  @Override
  public common.Lazy[][] getChildInheritedAttributes() { return PinhOccursConstraint.childInheritedAttributes; }
}
/**
 * Shared Prodleton instance returned by getProdleton.
 */
public final static common.RTTIManager.Prodleton<PinhOccursConstraint> prodleton = new Prodleton();
@Override
public common.RTTIManager.Prodleton<PinhOccursConstraint> getProdleton() { return PinhOccursConstraint.prodleton; }
/**
 * Installs every equation for this production into the static tables. The node getters read these
 * slots, so a slot this method never fills reads as null. The errors and occursDefs collections
 * are created on first need by the repeated null checks, and then receive their pieces in the
 * order written below.
 */
static void initProductionAttributeDefinitions(){
 // Unparse concatenates "attribute ", the name's unparse, the type arguments' unparse, " occurs on
 // " and the target's unparse. For example, name "a", arguments "<Integer>" and target "t" give
 // "attribute a<Integer> occurs on t"; no space is inserted between the name and its arguments.
 PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new common.Lazy() {
  @Override
  public final Object eval(final common.DecoratedNode context) {
   common.OriginContext originCtx = context.originCtx;
   // The appends nest to the right, and each tail is a Thunk, so later pieces of the string are
   // computed only when the append forces them.
   return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter("attribute "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
     return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
       return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
         return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter(" occurs on "), context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) }, null);
        }
       }) }, null);
      }
     }) }, null);
    }
   }) }, null);
  }
  // Source span attached to this equation for diagnostics.
  @Override
  public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(89), Integer.valueOf(3924), Integer.valueOf(4011)); }
 };
 // Contexts is always a one-element list holding an inherited-occurs context. It is built from
 // fName, child 2's types, the attrTy local and child 5's typerep, all passed as lazy references,
 // so none of them is computed until the context itself needs it.
 PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new common.Lazy() {
  @Override
  public final Object eval(final common.DecoratedNode context) {
   common.OriginContext originCtx = context.originCtx;
   return new common.ConsCell(new silver.compiler.definition.type.PinhOccursContext(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint), context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)), common.ConsCell.nil);
  }
  @Override
  public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(96), Integer.valueOf(2), Integer.valueOf(96), Integer.valueOf(74), Integer.valueOf(4014), Integer.valueOf(4086)); }
 };
 // Local dcl is the declaration found by looking up child 1 as an attribute. The second error
 // piece reads its isInherited flag.
 PinhOccursConstraint.localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy() {
  @Override
  public final Object eval(final common.DecoratedNode context) {
   common.OriginContext originCtx = context.originCtx;
   return new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
  }
  @Override
  public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(98), Integer.valueOf(2), Integer.valueOf(98), Integer.valueOf(60), Integer.valueOf(4092), Integer.valueOf(4150)); }
 };
 // Local fName is the full name from the same attribute lookup on child 1. It is used in contexts,
 // instDcl and the "not an inherited attribute" message.
 PinhOccursConstraint.localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy() {
  @Override
  public final Object eval(final common.DecoratedNode context) {
   common.OriginContext originCtx = context.originCtx;
   return new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
  }
  @Override
  public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(99), Integer.valueOf(2), Integer.valueOf(99), Integer.valueOf(57), Integer.valueOf(4153), Integer.valueOf(4208)); }
 };
 // The errors collection slot is created only if empty. The same check precedes every piece, so
 // whichever piece comes first creates the collection and the rest just append.
 if (PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
  PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
 }
 ((common.CollectionAttribute)PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
  @Override
  public final Object eval(final common.DecoratedNode context) {
   common.OriginContext originCtx = context.originCtx;
   return new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
  }
  @Override
  public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(101), Integer.valueOf(2), Integer.valueOf(101), Integer.valueOf(42), Integer.valueOf(4212), Integer.valueOf(4252)); }
 });
 // Guard before the second piece; it is a no-op because the slot was already created above.
 if (PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
  PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
 }
 ((common.CollectionAttribute)PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
  @Override
  public final Object eval(final common.DecoratedNode context) {
   common.OriginContext originCtx = context.originCtx;
   return (((Boolean)new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() && !((Boolean)context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue()) ? new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
     return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(1), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
       return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint), new common.StringCatter(" is not an inherited attribute") }, null);
      }
     }));
    }
   }), common.ConsCell.nil) : common.ConsCell.nil;
  }
  @Override
  public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(102), Integer.valueOf(2), Integer.valueOf(105), Integer.valueOf(12), Integer.valueOf(4255), Integer.valueOf(4405)); }
 });
 if (PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
  PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
 }
 ((common.CollectionAttribute)PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
  @Override
  public final Object eval(final common.DecoratedNode context) {
   common.OriginContext originCtx = context.originCtx;
   return ((((Integer)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)).intValue() > 0)) ? new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
     return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(2), new common.StringCatter("Attribute type arguments cannot contain _"));
    }
   }), common.ConsCell.nil) : common.ConsCell.nil;
  }
  @Override
  public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(107), Integer.valueOf(2), Integer.valueOf(110), Integer.valueOf(12), Integer.valueOf(4411), Integer.valueOf(4542)); }
 });
 if (PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
  PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
 }
 ((common.CollectionAttribute)PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
  @Override
  public final Object eval(final common.DecoratedNode context) {
   common.OriginContext originCtx = context.originCtx;
   // Both lengths come from the list Length instance: the first from atTypeScheme's boundVars, the
   // second from child 2's types.
   return ((((Integer)((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
     return context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_126_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
    }
   }) }, null)).intValue() != ((Integer)((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs) }, null)).intValue())) ? new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
     return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(1), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
       return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
         return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter(" expects "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
           return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
             return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
               return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                 return context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_126_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                }
               }) }, null);
              }
             }) }, null);
            }
           }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
             return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter(" type variables, but "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
               return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                 return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                   return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs) }, null);
                  }
                 }) }, null);
                }
               }), new common.StringCatter(" were provided.") }, null);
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
   }), common.ConsCell.nil) : ((((Boolean)((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq())).invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
     return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.NodeFactory<silver.compiler.definition.type.NKind>() {
      @Override
      public final silver.compiler.definition.type.NKind invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
       // Maps one bound type variable to its kind annotation.
       return ((silver.compiler.definition.type.Akind)common.Util.demandIndex(children,0)).getAnno_silver_compiler_definition_type_kind();
      }
      @Override
      public final common.TypeRep getType() {
       return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
      }
      @Override
      public final String toString() {
       return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:118:16";
      }
     }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
       return context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_126_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
      }
     }) }, null);
    }
   }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
     return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.NodeFactory<silver.compiler.definition.type.NKind>() {
      @Override
      public final silver.compiler.definition.type.NKind invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
       // Maps one provided type to its kind by decorating it with the current node as parent and
       // no inherited attributes, then reading kindrep.
       return originCtx.attrAccessCopy((silver.compiler.definition.type.NKind)((common.Decorable)common.Util.demandIndex(children,0)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));
      }
      @Override
      public final common.TypeRep getType() {
       return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
      }
      @Override
      public final String toString() {
       return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:118:56";
      }
     }, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs) }, null);
    }
   }) }, null)).booleanValue())) ? new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
     return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(1), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
       return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
         return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter(" has kind "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
           return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
             return silver.compiler.definition.type.PprettyKind.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
               // The attribute's kind is built by folding arrowKind over the bound variables'
               // kinds, starting from starKind. For example, kinds [k1, k2] give arrowKind(k1,
               // arrowKind(k2, starKind)).
               return common.Util.uncheckedCast(silver.core.Pfoldr.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.type.ParrowKind.factory, new silver.compiler.definition.type.PstarKind(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                 return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.NodeFactory<silver.compiler.definition.type.NKind>() {
                  @Override
                  public final silver.compiler.definition.type.NKind invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
                   return ((silver.compiler.definition.type.Akind)common.Util.demandIndex(children,0)).getAnno_silver_compiler_definition_type_kind();
                  }
                  @Override
                  public final common.TypeRep getType() {
                   return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
                  }
                  @Override
                  public final String toString() {
                   return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:120:77";
                  }
                 }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                   return context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_126_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                  }
                 }) }, null);
                }
               })));
              }
             }));
            }
           }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
             return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter(" but type variable(s) have kind(s) "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
               return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                 // Each provided type's kind is pretty-printed through compose(prettyKind,
                 // kindrep), and the results are joined with ", ", then the message ends with ".".
                 return silver.core.Pimplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(", "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                   return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                     return common.Util.uncheckedCast(silver.core.Pcompose.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.type.PprettyKind.factory, new common.NodeFactory<silver.compiler.definition.type.NKind>() {
                      @Override
                      public final silver.compiler.definition.type.NKind invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
                       return originCtx.attrAccessCopy((silver.compiler.definition.type.NKind)((common.Decorable)common.Util.demandIndex(children,0)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));
                      }
                      @Override
                      public final common.TypeRep getType() {
                       return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
                      }
                      @Override
                      public final String toString() {
                       return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:121:87";
                      }
                     }));
                    }
                   }), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs) }, null);
                  }
                 }));
                }
               }), new common.StringCatter(".") }, null);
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
   }), common.ConsCell.nil) : common.ConsCell.nil;
  }
  @Override
  public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(113), Integer.valueOf(2), Integer.valueOf(122), Integer.valueOf(12), Integer.valueOf(4627), Integer.valueOf(5247)); }
 });
 if (PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
  PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
 }
 ((common.CollectionAttribute)PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
  @Override
  public final Object eval(final common.DecoratedNode context) {
   common.OriginContext originCtx = context.originCtx;
   return context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
  }
  @Override
  public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(124), Integer.valueOf(2), Integer.valueOf(124), Integer.valueOf(33), Integer.valueOf(5251), Integer.valueOf(5282)); }
 });
 // Local atTypeScheme is the polymorphic type scheme from the attribute lookup. Its boundVars feed
 // the arity and kind checks and rewrite, and its typerep feeds attrTy.
 PinhOccursConstraint.localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_126_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy() {
  @Override
  public final Object eval(final common.DecoratedNode context) {
   common.OriginContext originCtx = context.originCtx;
    return new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.type.NPolyType)new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)));
  }
  @Override
  public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(126), Integer.valueOf(2), Integer.valueOf(126), Integer.valueOf(63), Integer.valueOf(5286), Integer.valueOf(5347)); }
 };
 // Local rewrite pairs the scheme's bound variables with the provided types, in order, into a
 // substitution. attrTy uses it only after the kinds have compared equal.
 PinhOccursConstraint.localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_127_8_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy() {
  @Override
  public final Object eval(final common.DecoratedNode context) {
   common.OriginContext originCtx = context.originCtx;
   return silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
     return context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_126_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
    }
   }), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
  }
  @Override
  public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(127), Integer.valueOf(2), Integer.valueOf(127), Integer.valueOf(102), Integer.valueOf(5350), Integer.valueOf(5450)); }
 };
 // Local attrTy is the attribute's type with its bound variables renamed by rewrite when the two
 // kind lists are equal, and errorType otherwise. For example, one bound variable of kind star
 // with one provided type of kind star takes the renaming branch, while a kind mismatch yields
 // errorType.
 PinhOccursConstraint.localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy() {
  @Override
  public final Object eval(final common.DecoratedNode context) {
   common.OriginContext originCtx = context.originCtx;
   return ((((Boolean)((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_eq())).invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
     return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.NodeFactory<silver.compiler.definition.type.NKind>() {
      @Override
      public final silver.compiler.definition.type.NKind invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
       return ((silver.compiler.definition.type.Akind)common.Util.demandIndex(children,0)).getAnno_silver_compiler_definition_type_kind();
      }
      @Override
      public final common.TypeRep getType() {
       return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
      }
      @Override
      public final String toString() {
       return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:129:11";
      }
     }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
       return context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_126_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
      }
     }) }, null);
    }
   }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
     return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.NodeFactory<silver.compiler.definition.type.NKind>() {
      @Override
      public final silver.compiler.definition.type.NKind invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
       return originCtx.attrAccessCopy((silver.compiler.definition.type.NKind)((common.Decorable)common.Util.demandIndex(children,0)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));
      }
      @Override
      public final common.TypeRep getType() {
       return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
      }
      @Override
      public final String toString() {
       return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:129:51";
      }
     }, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs) }, null);
    }
   }) }, null)).booleanValue())) ? silver.compiler.definition.type.PperformRenaming.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
     return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.type.NType)context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_126_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType));
    }
   }), context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_127_8_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint)) : new silver.compiler.definition.type.PerrorType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
  }
  @Override
  public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(128), Integer.valueOf(2), Integer.valueOf(131), Integer.valueOf(21), Integer.valueOf(5453), Integer.valueOf(5644)); }
 };
 // Local instDcl calls the occursInstDcl function supplied by the inherited constraintPos with
 // fName, the target typerep and attrTy. Evaluating it therefore needs constraintPos to be
 // supplied to this node.
 PinhOccursConstraint.localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_133_21_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy() {
  @Override
  public final Object eval(final common.DecoratedNode context) {
   common.OriginContext originCtx = context.originCtx;
   return ((common.NodeFactory)new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.type.syntax.NConstraintPosition)context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint))).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition)).invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint), context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint) }, null);
  }
  @Override
  public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(133), Integer.valueOf(2), Integer.valueOf(133), Integer.valueOf(104), Integer.valueOf(5648), Integer.valueOf(5750)); }
 };
 if (PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
  PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint);
 }
 ((common.CollectionAttribute)PinhOccursConstraint.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
  @Override
  public final Object eval(final common.DecoratedNode context) {
   common.OriginContext originCtx = context.originCtx;
   return new common.ConsCell(context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_133_21_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint), common.ConsCell.nil);
  }
  @Override
  public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(30), Integer.valueOf(5753), Integer.valueOf(5781)); }
 });
}
static {
 // Allocates inherited-equation rows only for the decorable children, each sized to its own
 // nonterminal's inherited-attribute count; the token rows 0, 3 and 4 are left null.
 PinhOccursConstraint.childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
 PinhOccursConstraint.childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
 PinhOccursConstraint.childInheritedAttributes[5] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
}
}
