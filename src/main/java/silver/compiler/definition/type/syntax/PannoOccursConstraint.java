/*
 * Models the syntax node for a constraint saying that an annotation occurs on a target type, and
 * supplies that node's attribute equations. The annotation is given by name with optional
 * bracketed type arguments. The six children are stored as possibly unevaluated values and forced
 * on first access, and only the name, the type-argument list and the target type are decorable.
 * Equations live in static tables that every instance shares and that are indexed by attribute
 * number; initProductionAttributeDefinitions fills them, and until it runs those slots hold null.
 * The equations look up the name, check that it is an annotation whose type variables agree with
 * the supplied arguments in number and kind, and produce unparse text, a context entry, error
 * messages and an occurs definition.
 */
package silver.compiler.definition.type.syntax;

import common.OriginsUtil;
import common.Reflection;

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TAnnotation_kwd;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.core.NAST;

/**
 * Production class of the Constraint nonterminal. The per-node state it adds is the six child
 * slots, while every attribute equation is looked up in the static tables declared below rather
 * than stored on the node.
 */
public final class PannoOccursConstraint extends NConstraint {

  /**
   * Child positions: 0, 3 and 4 are the annotation, occurs and on keyword tokens, while 1, 2 and 5
   * are the name, the bracketed type arguments and the target type. The switches in
   * getNameOfChild, isChildDecorable, getChild and getChildLazy, the Factory's children array and
   * the Prodleton's reify all hard-code these same positions, so changing one means changing them
   * all.
   */
  public static final int i__G_5 = 0;
  public static final int i_at = 1;
  public static final int i_attl = 2;
  public static final int i__G_2 = 3;
  public static final int i__G_1 = 4;
  public static final int i_t = 5;
  /**
   * Names in child-position order; getNameOfChild returns the same strings for indices 0 to 5, and
   * the Prodleton hands this array out as is.
   */
  public static final String[] childNames = new String[]{"_G_5", "at", "attl", "_G_2", "_G_1", "t"};
  /**
   * One entry per child position; the three keyword positions are null, and only the decorable
   * children name a nonterminal type.
   */
  public static final String[] childTypes = new String[]{null, "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, null, "silver:compiler:definition:type:syntax:TypeExpr"};
  /**
   * Read from Init when this class is initialized, so Init's count must already hold its final
   * value at that moment. Every per-local array below is sized by it, and each local index used in
   * initProductionAttributeDefinitions must be smaller than it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_annoOccursConstraint;
  /**
   * Local attribute names by local index; getNameOfLocalAttr reads it directly, so an index at or
   * beyond num_local_attrs throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_local = new String[PannoOccursConstraint.num_local_attrs];
  /**
   * One slot per synthesized attribute of Constraint, shared by all instances; getSynthesized
   * returns the slot as is, so an attribute without an equation set here yields null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NConstraint.num_syn_attrs];
  /**
   * One row per child position; the static block allocates rows only for positions 1, 2 and 5, so
   * getChildInheritedAttributes returns null for the keyword positions.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
  /**
   * Per-local decorability flags read by isLocalDecorable; Java initializes every entry to false.
   */
  public static final boolean[] localDecorable = new boolean[PannoOccursConstraint.num_local_attrs];
  /**
   * Local attribute equations by local index; initProductionAttributeDefinitions sets the slots
   * for dcl, fName, atTypeScheme, rewrite, attrTy and instDcl.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[PannoOccursConstraint.num_local_attrs];
  /**
   * Decoration sites for locals, returned by getLocalDecSite; no assignment in this class sets a
   * slot, so each reads null here.
   */
  public static final common.Lazy[] localDecSites = new common.Lazy[PannoOccursConstraint.num_local_attrs];
  /**
   * Per-local rows of inherited-attribute equations, returned by getLocalInheritedAttributes;
   * every row starts null.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PannoOccursConstraint.num_local_attrs][];
  /**
   * Inherited equations for a forward tree, sized by Constraint's inherited-attribute count;
   * hasForward returns false, so this array is only handed out by getForwardInheritedAttributes.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NConstraint.num_inh_attrs];
  /**
   * Per-local forward flags read by getLocalIsForward; Java initializes every entry to false.
   */
  public static final boolean[] localIsForward = new boolean[PannoOccursConstraint.num_local_attrs];
  /**
   * One entry per child position, each set to -1.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1};
  /**
   * Sized like the other per-local arrays; Java initializes every entry to 0.
   */
  public static final int[] localInhContextTypeVars = new int[PannoOccursConstraint.num_local_attrs];
static {
    // Only the decorable children (at, attl, t) receive inherited attributes
    childInheritedAttributes[1] = new common.Lazy[NQName.num_inh_attrs];
    // Each row is sized by the child's own nonterminal inherited-attribute count, so a child's
    // inherited equation sits at that nonterminal's attribute index, not at Constraint's.
    childInheritedAttributes[2] = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[5] = new common.Lazy[NTypeExpr.num_inh_attrs];
  }

  /**
   * Each child slot holds either the value passed at construction, which may be unevaluated, or
   * the forced result once its getter has run; the getters reassign these fields, which is why
   * none of them is final.
   */
  private Object child_t;
  private Object child_attl;
  private Object childOn;
  private Object childOccurs;
  private Object childAnnotation;
  private Object child_at;

  /**
   * Stores all six children without forcing them and passes origin and isUnique to NConstraint;
   * every other constructor delegates here.
   */
  public PannoOccursConstraint(final silver.core.NOriginInfo origin, final boolean isUnique, final Object cAnnotation, final Object c_at, final Object c_attl, final Object cOccurs, final Object cOn, final Object c_t) {
      super(origin, isUnique);
      this.childAnnotation = cAnnotation;
      this.child_at = c_at;
      this.child_attl = c_attl;
      this.childOccurs = cOccurs;
      this.childOn = cOn;
      this.child_t = c_t;
  }

  /**
   * Same as the full constructor with isUnique set to false.
   */
  public PannoOccursConstraint(final silver.core.NOriginInfo origin, final Object cAnnotation, final Object c_at, final Object c_attl, final Object cOccurs, final Object cOn, final Object c_t) {
      this(origin, false, cAnnotation, c_at, c_attl, cOccurs, cOn, c_t);
  }

  /**
   * Leaves the origin null and keeps the given isUnique flag.
   */
  public PannoOccursConstraint(final boolean isUnique, final Object cAnnotation, final Object c_at, final Object c_attl, final Object cOccurs, final Object cOn, final Object c_t) {
      this(null, isUnique, cAnnotation, c_at, c_attl, cOccurs, cOn, c_t);
  }

  /**
   * Null origin and isUnique false; Prodleton.constructDirect builds nodes this way.
   */
  public PannoOccursConstraint(final Object cAnnotation, final Object c_at, final Object c_attl, final Object cOccurs, final Object cOn, final Object c_t) {
      this(null, cAnnotation, c_at, c_attl, cOccurs, cOn, c_t);
  }

  // Child getters force the lazy child and cache the evaluated value
  public final TAnnotation_kwd getChild__G_5() {
    // A child that evaluates to another type throws ClassCastException at this cast. After the
    // first successful call, getChildLazy(0) returns this forced value instead of the original
    // argument.
    final TAnnotation_kwd result = (TAnnotation_kwd) common.Util.demand(this.childAnnotation);
    this.childAnnotation = result;
    return result;
  }

  /**
   * The name child; the attribute equations read its lookupAttribute, name and unparse through
   * position 1.
   */
  public final NQName getChild_at() {
    final NQName result = (NQName) common.Util.demand(this.child_at);
    this.child_at = result;
    return result;
  }

  /**
   * The type-argument list; the equations read its types, missingCount and unparse through
   * position 2.
   */
  public final NBracketedOptTypeExprs getChild_attl() {
    final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) common.Util.demand(this.child_attl);
    this.child_attl = result;
    return result;
  }

  /**
   * Keyword token at position 3; it is not decorable and is shared unchanged by duplicate and
   * evalUndecorate.
   */
  public final TOccurs_kwd getChild__G_2() {
    final TOccurs_kwd result = (TOccurs_kwd) common.Util.demand(this.childOccurs);
    this.childOccurs = result;
    return result;
  }

  /**
   * Keyword token at position 4, treated like the other keyword children.
   */
  public final TOn_kwd getChild__G_1() {
    final TOn_kwd result = (TOn_kwd) common.Util.demand(this.childOn);
    this.childOn = result;
    return result;
  }

  /**
   * The target type; the equations read its typerep, unparse and errorsKindStar through position
   * 5.
   */
  public final NTypeExpr getChild_t() {
    final NTypeExpr result = (NTypeExpr) common.Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  @Override
  public final PannoOccursConstraint updateAnnos(final Object[] annos) {
    // With Java assertions enabled, a node whose isUnique flag is set must not be re-annotated. A
    // null array returns this same node. Otherwise the array must be empty because the production
    // takes no annotations, and a new node is returned with the same origin and unforced children,
    // and with isUnique false through the delegating constructor.
    assert !isUnique;
    if (annos == null) return this;
    assert annos.length == 0;
    return new PannoOccursConstraint(this.origin, this.childAnnotation, this.child_at, this.child_attl, this.childOccurs, this.childOn, this.child_t);

  }

  @Override
  public String getNameOfChild(final int i) {
    // Indices outside 0 to 5, negative ones included, return null instead of throwing.
    switch (i) {
    case 0:
      return "_G_5";
    case 1:
      return "at";
    case 2:
      return "attl";
    case 3:
      return "_G_2";
    case 4:
      return "_G_1";
    case 5:
      return "t";
    default:
      return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int i) {
    // Only the name, type-argument and target-type positions are decorable; out-of-range indices
    // report false.
    switch (i) {case 0:
    return false;
case 1:
    return true;
case 2:
    return true;
case 3:
    return false;
case 4:
    return false;
case 5:
    return true;
default:
    return false;}
  }

  @Override
  public Object getChild(final int i) {
    // Forces the child through its getter, so this call also replaces the stored lazy value;
    // out-of-range indices give null without forcing anything.
    switch (i) {
    case 0:
      return this.getChild__G_5();
    case 1:
      return this.getChild_at();
    case 2:
      return this.getChild_attl();
    case 3:
      return this.getChild__G_2();
    case 4:
      return this.getChild__G_1();
    case 5:
      return this.getChild_t();
    default:
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    // Returns the stored slot without forcing it. That is the original argument until the matching
    // getter runs, and the forced value afterwards.
    switch (i) {
    case 0:
      return this.childAnnotation;
    case 1:
      return this.child_at;
    case 2:
      return this.child_attl;
    case 3:
      return this.childOccurs;
    case 4:
      return this.childOn;
    case 5:
      return this.child_t;
    default:
      return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int i) {
    // Every index falls to the default case, so no child has a decoration site.
    switch (i) {
    default:
      return null;
    }
  }

  /**
   * Must agree with the length of childNames, the row count of childInheritedAttributes and the
   * Prodleton's getChildCount.
   */
  @Override public final int getNumberOfChildren() {
    return 6;
  }

  @Override
  public common.Lazy getSynthesized(final int i) {
    // Reads the shared table; an index whose equation initProductionAttributeDefinitions did not
    // set yields null, and an index past the table throws ArrayIndexOutOfBoundsException.
    return PannoOccursConstraint.synthesizedAttributes[i];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
     // The key is a local index; the returned row is shared, not copied.
     return PannoOccursConstraint.localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
     // The key is a child position; positions 0, 3 and 4 return null because the static block
     // gives them no row.
     return PannoOccursConstraint.childInheritedAttributes[key];
  }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds a plain node from a decorated one. The decorable children at positions 1, 2 and 5
    // are replaced by their undecorated lazy forms taken from the context, while the keyword
    // tokens and the origin are reused from this node. The result always has isUnique false
    // because the seven-argument constructor is used.
    return new PannoOccursConstraint(
      this.origin,
      this.childAnnotation,
      context.childUndecoratedLazy(1),
      context.childUndecoratedLazy(2),
      this.childOccurs,
      this.childOn,
      context.childUndecoratedLazy(5)
    );
  }

  @Override
  public boolean hasForward() {
    // With no forward tree, decoration takes every attribute from this production's own tables.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {

      // Reaching here means a caller ignored hasForward returning false; the message names the
      // production through getName.
      throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // Returns the shared static array itself.
    return PannoOccursConstraint.forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
     // The key is a local index into the shared flag array.
     return PannoOccursConstraint.localIsForward[key];
  }

  @Override
  public boolean isLocalDecorable(final int key) {
    // The key is a local index; an index outside num_local_attrs throws
    // ArrayIndexOutOfBoundsException.
    return PannoOccursConstraint.localDecorable[key];
  }

  @Override
  public common.Lazy getLocal(final int key) {
     // Returns the equation that initProductionAttributeDefinitions stored for this local key, or
     // null before that method runs.
     return PannoOccursConstraint.localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
     // Returns the shared slot for this local key; no assignment in this class sets one.
     return PannoOccursConstraint.localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    // Fixed when the class is initialized, from Init's local count.
    return PannoOccursConstraint.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return PannoOccursConstraint.occurs_local[i];
  }

  @Override
  public String getName() {
    // Full production name; Factory.toString, the Prodleton and the reify error messages repeat
    // the same literal.
    return "silver:compiler:definition:type:syntax:annoOccursConstraint";
  }

  @Override
  public NConstraint duplicate(final common.Node redex, final common.ConsCell notes) {
    // Origin info for the copy. With a redex it records both this node and the redex, otherwise
    // only this node; both forms pass the notes and OriginsUtil.SET_AT_NEW_OIT.
    final silver.core.NOriginInfo oi;
    if (redex != null) 
            oi = new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    else
            oi = new silver.core.PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    // Deep-copies the three decorable children by forcing them and calling duplicate on each with
    // a null redex and the same notes. The keyword tokens are shared unchanged and this node's
    // isUnique flag is kept.
    return new PannoOccursConstraint(oi, this.isUnique, this.childAnnotation, this.getChild_at().duplicate(null, notes), this.getChild_attl().duplicate(null, notes), this.childOccurs, this.childOn, this.getChild_t().duplicate(null, notes));
  }

  @Override
  public NConstraint updateOriginInfo(final silver.core.NOriginInfo oi) {
    // Same children, still unforced, under the new origin info; isUnique is kept.
    return new PannoOccursConstraint(oi, this.isUnique, this.childAnnotation, this.child_at, this.child_attl, this.childOccurs, this.childOn, this.child_t);
  }

  @Override
  public final common.TypeRep getType() {
    // Always the Constraint base type, as a new TypeRep object on each call.
    return new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
  }

  /**
   * Builds nodes from a positional children array for callers that use the NodeFactory interface.
   */
  final public static class Factory extends common.NodeFactory<NConstraint> {

    @Override
    public final NConstraint invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children must hold at least six entries in the fixed position order. Annotations are
      // ignored, the origin comes from the calling context, and isUnique is false.
      return new PannoOccursConstraint(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5]);

    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried function type: a six-argument function type is applied in turn to the six child
      // types in position order, and finally to Constraint as the result. Reading from the
      // innermost call outward, the parameters are Annotation_kwd, QName, BracketedOptTypeExprs,
      // Occurs_kwd, On_kwd and TypeExpr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Annotation_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
    }

    @Override
    public final String toString() {
      // Prints the production name, the same string getName returns.
      return "silver:compiler:definition:type:syntax:annoOccursConstraint";
    }
  }

  /**
   * Single shared factory instance.
   */
  public static final common.NodeFactory<NConstraint> factory = new Factory();


  /**
   * Runtime type information for this production; it rebuilds a node from an AST through reify and
   * constructs one directly from a children array.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PannoOccursConstraint> {
    @Override
    public PannoOccursConstraint reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
        // Checked only with Java assertions enabled; the two annotation arrays must pair up one to
        // one.
        assert annotationNames.length == annotationASTs.length;
        final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
        // The requested type is checked before the child count, so a request for a non-Constraint
        // type reports a type error even when the child count is also wrong.
        if (!common.TypeRep.unify(resultType, givenType)) {
            throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:definition:type:syntax:annoOccursConstraint" + " AST.");
        }
        // Exactly six child ASTs are required; for example, five gives the message ending
        // "expected 6 child(ren), but got 5."
        if (childASTs.length != 6) {
            throw new common.exceptions.SilverError("Production " + "silver:compiler:definition:type:syntax:annoOccursConstraint" + " expected " + 6 + " child(ren), but got " + childASTs.length + ".");
        }
        // The production declares no annotations, so any non-empty annotationNames array fails the
        // Arrays.equals test.
        final String[] expectedAnnotationNames = new String[0];
        if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
            throw new common.exceptions.SilverError("Production " + "silver:compiler:definition:type:syntax:annoOccursConstraint" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }

        // Declared outside the try blocks so that each assignment is still visible after its
        // block.
        Object cAnnotation = null;
        Object c_at = null;
        Object c_attl = null;
        Object cOccurs = null;
        Object cOn = null;
        Object c_t = null;

        try {

            // Each child is reified separately, in position order and with its expected type. A
            // failure is wrapped with the production name, child name, child count and position,
            // so the first failing child stops reification; a bad fourth AST, for example,
            // surfaces as a trace for "_G_2" at position 3.
            cAnnotation = Reflection.<TAnnotation_kwd>reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Annotation_kwd"), childASTs[0]);

        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", "_G_5", 6, 0, e);
        }

        try {

            // The name child is reified as a QName; a failure is reported as child "at" at
            // position 1.
            c_at = Reflection.<NQName>reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);

        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", "at", 6, 1, e);
        }

        try {

            // The argument list is reified as BracketedOptTypeExprs; a failure is reported as
            // child "attl" at position 2.
            c_attl = Reflection.<NBracketedOptTypeExprs>reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]);

        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", "attl", 6, 2, e);
        }

        try {

            // Keyword tokens are reified like the other children, each with its own terminal type.
            cOccurs = Reflection.<TOccurs_kwd>reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[3]);

        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", "_G_2", 6, 3, e);
        }

        try {

            cOn = Reflection.<TOn_kwd>reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]);

        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", "_G_1", 6, 4, e);
        }

        try {

            // Last child; once all six succeed they are passed to the constructor unforced.
            c_t = Reflection.<NTypeExpr>reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);

        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", "t", 6, 5, e);
        }

        // The origin records the source AST and the rules, with
        // OriginsUtil.SET_FROM_REIFICATION_OIT; isUnique is false through the seven-argument
        // constructor.
        return new PannoOccursConstraint(new silver.core.PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), cAnnotation, c_at, c_attl, cOccurs, cOn, c_t);

    }

    @Override
    public PannoOccursConstraint constructDirect(final Object[] children, final Object[] annos) {
      // Reads six children in position order by stepping counter; annos is ignored, and the new
      // node has a null origin and isUnique false.
      int counter = 0;
      Object cAnnotation = children[counter];
      counter += 1;
      Object c_at = children[counter];
      counter += 1;
      Object c_attl = children[counter];
      counter += 1;
      Object cOccurs = children[counter];
      counter += 1;
      Object cOn = children[counter];
      counter += 1;
      Object c_t = children[counter];
      counter += 1;

      counter = 0;
      return new PannoOccursConstraint(cAnnotation, c_at, c_attl, cOccurs, cOn, c_t);

    }

    @Override
    public String getName() {
      // Same production name string as the enclosing class's getName.
      return "silver:compiler:definition:type:syntax:annoOccursConstraint";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NConstraint> getNonterminalton() {
      // Returns the shared Constraint nonterminal object rather than a per-production one.
      return NConstraint.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text with the result type first, followed by the six child types in position
      // order.
      return "(silver:compiler:definition:type:syntax:Constraint ::= silver:compiler:definition:core:Annotation_kwd silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs silver:compiler:definition:core:Occurs_kwd silver:compiler:definition:core:On_kwd silver:compiler:definition:type:syntax:TypeExpr)";
    }

    @Override
    public int getChildCount() {
      // Must match getNumberOfChildren and the check in reify.
      return 6;
    }

    @Override
    public int getAnnoCount() {
      // Zero, consistent with reify rejecting any annotation name.
      return 0;
    }

    public String[] getOccursInh() {
      // Returns the occurs_inh array itself, not a copy.
      return occurs_inh;
    }

    @Override
    public String[] getChildNames() {
      // Returns the shared static array itself, so a change made by a caller would be seen by
      // every node.
      return childNames;
    }

    @Override
    public String[] getChildTypes() {
      // Shared array whose keyword positions are null.
      return childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      // Shared table whose keyword rows are null.
      return childInheritedAttributes;
    }

  }

  /**
   * Single instance; getProdleton returns it for every node.
   */
  public static final common.RTTIManager.Prodleton<PannoOccursConstraint> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PannoOccursConstraint> getProdleton() {
    return prodleton;
  }


  /**
   * Fills the static equation tables for every node of this production. Each equation is a Lazy
   * evaluated against a DecoratedNode context and reads children and locals through that context.
   * Plain slots are simply assigned. Collection slots are created only when still null and are
   * then extended with addPiece, so pieces added earlier are kept.
   */
  static void initProductionAttributeDefinitions() {
    // unparse is the concatenation of "annotation ", the name's unparse, the arguments' unparse, "
    // occurs on " and the target's unparse, with nothing inserted between the name and the
    // arguments. If the name unparses as foo, the arguments as <Integer> and the target as Expr,
    // the result is "annotation foo<Integer> occurs on Expr".
    PannoOccursConstraint.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Each later append is wrapped in a Thunk, so the tail of the string is built only when
        // that append demands it.
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("annotation "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" occurs on "), context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
                  }})}, null);
              }})}, null);
          }})}, null);
      }

      // Reports the position in Constraint.sv that this equation is tied to.
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 196, 2, 196, 90, 8293, 8381);
      }


    };
    // contexts is a one-element list holding an annotation-occurs context built from fName, the
    // argument types, attrTy and the target's typerep, in that order.
    PannoOccursConstraint.synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Locals are passed with localAsIsLazy and child attributes with
        // childDecoratedSynthesizedLazy, so none is computed until the context is inspected;
        // attrTy may be an error type when the kinds disagree.
        return new common.ConsCell(new silver.compiler.definition.type.PannoOccursContext(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_annoOccursConstraint), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_annoOccursConstraint), context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)), common.ConsCell.nil);
      }

      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 197, 2, 197, 75, 8384, 8457);
      }


    };
    // dcl is the declaration read from the lookup that the name child performs as an attribute.
    PannoOccursConstraint.localAttributes[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.core.NQNameLookup)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
      }

      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 199, 2, 199, 60, 8463, 8521);
      }


    };
    // fName is the full name from that same attribute lookup; it feeds contexts, the
    // not-an-annotation message and instDcl.
    PannoOccursConstraint.localAttributes[Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.core.NQNameLookup)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
      }

      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 200, 2, 200, 57, 8524, 8579);
      }


    };
    // errors is a collection attribute. Its slot is created once as CAerrors, and each block below
    // adds one piece; the null check is repeated before every addPiece so the blocks can be
    // reordered without losing the collection.
    if(PannoOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      PannoOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    ((common.CollectionAttribute)(PannoOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint])).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // First piece: the errors of the name's attribute lookup, passed through unchanged.
        return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.core.NQNameLookup)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }

      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 202, 2, 202, 42, 8583, 8623);
      }


    });
    if(PannoOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      PannoOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    ((common.CollectionAttribute)(PannoOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint])).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Adds an error only when the lookup found a declaration and that declaration is not an
        // annotation. Because && evaluates left to right, dcl is never demanded for a name that
        // was not found. The message is fName followed by " is not an annotation", placed at the
        // name child.
        return ((java.lang.Boolean)new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.core.NQNameLookup)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() && !((java.lang.Boolean)context.localDecorated(Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue()?new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(1), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_annoOccursConstraint), new common.StringCatter(" is not an annotation")}, null);
              }}));
          }}), common.ConsCell.nil):common.ConsCell.nil;
      }

      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 203, 2, 206, 12, 8626, 8768);
      }


    });
    if(PannoOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      PannoOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    ((common.CollectionAttribute)(PannoOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint])).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Any wildcard among the type arguments, as counted by missingCount, gives the single
        // message "Annotation type arguments cannot contain _" at the argument list; a count of 0
        // gives the empty list.
        return ((java.lang.Integer)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)).intValue() > 0?new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(2), new common.StringCatter("Annotation type arguments cannot contain _"));
          }}), common.ConsCell.nil):common.ConsCell.nil;
      }

      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 208, 2, 211, 12, 8774, 8906);
      }


    });
    if(PannoOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      PannoOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    // Reports an arity mismatch first, otherwise a kind mismatch between the annotation's type variables and the given types
    ((common.CollectionAttribute)(PannoOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint])).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Compares the number of bound type variables in the annotation's type scheme with the
        // number of supplied arguments. A scheme with two bound variables and one argument yields
        // "<name> expects 2 type variables, but 1 were provided." at the name child, and the kind
        // comparison is then skipped.
        return (((java.lang.Integer)((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_227_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
          }})}, null)).intValue() != ((java.lang.Integer)((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null)).intValue())?new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // This message uses the name child's name attribute, not fName, unlike the
            // not-an-annotation message.
            return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(1), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" expects "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_227_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                                  }})}, null);
                              }})}, null);
                          }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" type variables, but "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
                                      }})}, null);
                                  }}), new common.StringCatter(" were provided.")}, null);
                              }})}, null);
                          }})}, null);
                      }})}, null);
                  }})}, null);
              }}));
          }}), common.ConsCell.nil):((java.lang.Boolean)((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // When the counts agree, the bound variables' kinds, taken from each TyVar's kind
            // annotation, are compared with neq against the kinds of the supplied types.
            return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<silver.compiler.definition.type.NKind>() {
              
              public silver.compiler.definition.type.NKind invoke(common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
                  return ((silver.compiler.definition.type.Akind)common.Util.demandIndex(children, 0)).getAnno_silver_compiler_definition_type_kind();
              }
              

              public common.TypeRep getType() {
                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
              }

              public String toString() {
                return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:219:16";
              }
            }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_227_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
              }})}, null);
          }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<silver.compiler.definition.type.NKind>() {
              
              public silver.compiler.definition.type.NKind invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
                  // Each supplied type is decorated with this node's context as parent and no
                  // inherited attributes before its kindrep is read.
                  return originCtx.attrAccessCopy((silver.compiler.definition.type.NKind)((common.Decorable)common.Util.demandIndex(children, 0)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));
              }
              

              public common.TypeRep getType() {
                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
              }

              public String toString() {
                return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:219:56";
              }
            }, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
          }})}, null)).booleanValue()?new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Kind-mismatch message, also placed at the name child. It is the name, " has kind ",
            // the expected kind, " but type variable(s) have kind(s) ", the supplied kinds and a
            // final period.
            return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(1), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" has kind "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return silver.compiler.definition.type.PprettyKind.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // The expected kind folds the bound variables' kinds with
                                // arrowKind onto starKind: for kinds [k1, k2], foldr yields
                                // arrowKind(k1, arrowKind(k2, starKind)), which prettyKind then
                                // renders.
                                return common.Util.uncheckedCast(silver.core.Pfoldr.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.type.ParrowKind.factory, new silver.compiler.definition.type.PstarKind(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<silver.compiler.definition.type.NKind>() {
                                      
                                      public silver.compiler.definition.type.NKind invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
                                          return ((silver.compiler.definition.type.Akind)common.Util.demandIndex(children, 0)).getAnno_silver_compiler_definition_type_kind();
                                      }
                                      

                                      public common.TypeRep getType() {
                                        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
                                      }

                                      public String toString() {
                                        return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:221:77";
                                      }
                                    }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_227_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                                      }})}, null);
                                  }})));
                              }}));
                          }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" but type variable(s) have kind(s) "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // Each supplied kind is rendered by composing prettyKind with
                                    // kindrep, and the results are joined with ", ", so three
                                    // arguments give two separators.
                                    return silver.core.Pimplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(", "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return common.Util.uncheckedCast(silver.core.Pcompose.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.type.PprettyKind.factory, new common.NodeFactory<silver.compiler.definition.type.NKind>() {
                                              
                                              public silver.compiler.definition.type.NKind invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
                                                  return originCtx.attrAccessCopy((silver.compiler.definition.type.NKind)((common.Decorable)common.Util.demandIndex(children, 0)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));
                                              }
                                              

                                              public common.TypeRep getType() {
                                                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
                                              }

                                              public String toString() {
                                                return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:222:87";
                                              }
                                            }));
                                          }}), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
                                      }}));
                                  }}), new common.StringCatter(".")}, null);
                              }})}, null);
                          }})}, null);
                      }})}, null);
                  }})}, null);
              }}));
          }}), common.ConsCell.nil):common.ConsCell.nil;
      }

      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 214, 2, 223, 12, 8991, 9611);
      }


    });
    if(PannoOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      PannoOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    ((common.CollectionAttribute)(PannoOccursConstraint.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint])).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Last errors piece: the target type's own errorsKindStar, passed through unchanged.
        return context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }

      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 225, 2, 225, 33, 9617, 9648);
      }


    });
    // atTypeScheme is the type scheme from the name's attribute lookup; the arity check, the kind
    // check, rewrite and attrTy all read its boundVars or typerep.
    PannoOccursConstraint.localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_227_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.type.NPolyType)new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.core.NQNameLookup)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup));
      }

      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 227, 2, 227, 63, 9654, 9715);
      }


    };
    PannoOccursConstraint.localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_228_8_rewrite__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // rewrite pairs each bound variable with the supplied type at the same position through
        // zipVarsAndTypesIntoSubstitution; bound variables [a, b] with arguments [Integer, String]
        // pair a with Integer and b with String.
        return silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_227_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
          }}), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
      }

      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 228, 2, 228, 102, 9718, 9818);
      }


    };
    // The attribute type is renamed only when the kinds match; otherwise an error type is used
    PannoOccursConstraint.localAttributes[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Builds the same two kind lists as the error check, but tests them with eq, so attrTy
        // takes the renamed type exactly when that piece reports no kind error.
        return ((java.lang.Boolean)((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_eq())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<silver.compiler.definition.type.NKind>() {
              
              public silver.compiler.definition.type.NKind invoke(common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
                  return ((silver.compiler.definition.type.Akind)common.Util.demandIndex(children, 0)).getAnno_silver_compiler_definition_type_kind();
              }
              

              public common.TypeRep getType() {
                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
              }

              public String toString() {
                return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:230:11";
              }
            }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_227_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
              }})}, null);
          }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<silver.compiler.definition.type.NKind>() {
              
              public silver.compiler.definition.type.NKind invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
                  return originCtx.attrAccessCopy((silver.compiler.definition.type.NKind)((common.Decorable)common.Util.demandIndex(children, 0)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));
              }
              

              public common.TypeRep getType() {
                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
              }

              public String toString() {
                return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:230:51";
              }
            }, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
          }})}, null)).booleanValue()?silver.compiler.definition.type.PperformRenaming.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // On a match, performRenaming applies rewrite to the scheme's typerep; otherwise a new
            // errorType node is returned, so consumers of attrTy such as contexts and instDcl see
            // an error type rather than an unsubstituted one.
            return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.type.NType)context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_227_8_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType));
          }}), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_228_8_rewrite__ON__silver_compiler_definition_type_syntax_annoOccursConstraint)):new silver.compiler.definition.type.PerrorType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
      }

      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 229, 2, 232, 21, 9821, 10012);
      }


    };
    PannoOccursConstraint.localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_234_21_instDcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The inherited constraintPos decides how the occurs definition is built. Its
        // occursInstDcl attribute is a function, invoked with fName, the target's typerep and
        // attrTy in that order, so this local can only be evaluated once the parent has supplied
        // constraintPos.
        return ((common.NodeFactory)new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.type.syntax.NConstraintPosition)context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition)).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_annoOccursConstraint), context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_annoOccursConstraint)}, null);
      }

      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 234, 2, 234, 104, 10016, 10118);
      }


    };
    // occursDefs is also a collection attribute, created once as CAoccursDefs if still null; this
    // production adds one piece.
    if(PannoOccursConstraint.synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      PannoOccursConstraint.synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    ((common.CollectionAttribute)(PannoOccursConstraint.synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint])).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The piece is a one-element list holding instDcl, passed lazily so that constraintPos is
        // not read until the element is demanded.
        return new common.ConsCell(context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_234_21_instDcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint), common.ConsCell.nil);
      }

      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), 235, 2, 235, 30, 10121, 10149);
      }


    });
  }
}
