/*
 * Defines the production that handles a "translation pass … from … to … excluding …;" declaration
 * and turns it into ordinary declarations by forwarding. It keeps ten children: five terminals
 * that are stored and reused as-is, and four decorable nonterminal children (a, source, target,
 * excl) at positions 2, 4, 6 and 8. Static tables shared by every instance hold the attribute
 * equations, and initProductionAttributeDefinitions fills them; it must run before any instance is
 * decorated. The forward appends three locals: passAttrDcl declares the pass attribute, occursDcls
 * adds an occurs-on for each matching nonterminal, and propagateDcls adds a propagate aspect for
 * each chosen production. The unparse, errors, defs and occursDefs equations read those same
 * locals or the children. The Prodleton and Factory nested classes rebuild nodes from ASTs or from
 * positional child arrays for reflection and generic construction.
 */
package silver.compiler.extension.nanopass;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PelemNotShared;
import silver.compiler.definition.core.PemptyAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TTo_kwd;
import silver.compiler.definition.core.TTranslation_kwd;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.CAoccursDefs;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.extension.autoattr.NProdNameList;
import silver.compiler.extension.autoattr.PattrNameListOne;
import silver.compiler.extension.autoattr.PpropagateAspectDcl;
import silver.compiler.extension.autoattr.TExcluding_kwd;
import silver.compiler.metatranslation.PmakeName;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.langutil.CAerrors;

/**
 * A forwarding AGDcl production whose behaviour comes entirely from the static tables below and
 * the forward built in evalForward; instances carry only their ten children and origin.
 */
public final class PtranslationPassExcludingDcl extends NAGDcl {
  /**
   * Child positions 0 to 9, in the same order as the constructor parameters, childNames, getChild
   * and the reify child list; every switch in this class relies on this numbering.
   */
  public final static int i__G_9 = 0;
  public final static int i__G_8 = 1;
  public final static int i_a = 2;
  public final static int i__G_6 = 3;
  public final static int i_source = 4;
  public final static int i__G_4 = 5;
  public final static int i_target = 6;
  public final static int i__G_2 = 7;
  public final static int i_excl = 8;
  public final static int i__G_0 = 9;
  /**
   * Parallel to childTypes and to the index constants; getNameOfChild returns the same strings
   * through its own switch, so both must change together.
   */
  public static final String[] childNames = {"_G_9", "_G_8", "a", "_G_6", "source", "_G_4", "target", "_G_2", "excl", "_G_0"};
  /**
   * A null entry marks a terminal child that is never decorated; the four non-null entries line up
   * with the indexes isChildDecorable accepts.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:QName", null, "silver:compiler:extension:autoattr:ProdNameList", null};
  /**
   * The local attribute count comes from the package Init, which also supplies the index constants
   * used to fill localAttributes and localDecSites below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared by every instance and indexed by the AGDcl synthesized-attribute numbering;
   * getSynthesized only reads it, and initProductionAttributeDefinitions writes it.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * One row per child; only the rows for decorable children get arrays in the static block, so
   * rows 0, 1, 3, 5, 7 and 9 stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[10][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each row is sized by the inherited-attribute count of that child's nonterminal type: Name
    // for a, QName for source and target, and ProdNameList for excl.
    childInheritedAttributes[2] = new common.Lazy[NName.num_inh_attrs];
    childInheritedAttributes[4] = new common.Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[6] = new common.Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[8] = new common.Lazy[NProdNameList.num_inh_attrs];
  }

  /**
   * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
   * overwritten with the forced value the first time its getter runs.
   */
  private Object child_translation;
  private Object child_pass;
  private Object child_a;
  private Object child_from;
  private Object child_source;
  private Object child_to;
  private Object child_target;
  private Object child_excluding;
  private Object child_excl;
  private Object child_semi;

  /**
   * Stores the children without forcing any of them, so building the node never evaluates a child;
   * the origin and uniqueness flag go to the NAGDcl superclass.
   */
  public PtranslationPassExcludingDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_translation, final Object c_pass, final Object c_a, final Object c_from, final Object c_source, final Object c_to, final Object c_target, final Object c_excluding, final Object c_excl, final Object c_semi) {
    super(origin, isUniqueInvocation);
    this.child_translation = c_translation;
    this.child_pass = c_pass;
    this.child_a = c_a;
    this.child_from = c_from;
    this.child_source = c_source;
    this.child_to = c_to;
    this.child_target = c_target;
    this.child_excluding = c_excluding;
    this.child_excl = c_excl;
    this.child_semi = c_semi;
  }
  /**
   * Same as the full constructor with isUniqueInvocation false.
   */
  public PtranslationPassExcludingDcl(final NOriginInfo origin, final Object c_translation, final Object c_pass, final Object c_a, final Object c_from, final Object c_source, final Object c_to, final Object c_target, final Object c_excluding, final Object c_excl, final Object c_semi) { this(origin, false, c_translation, c_pass, c_a, c_from, c_source, c_to, c_target, c_excluding, c_excl, c_semi); }

  /**
   * Builds a node with no origin information attached.
   */
  public PtranslationPassExcludingDcl(final boolean isUniqueInvocation, final Object c_translation, final Object c_pass, final Object c_a, final Object c_from, final Object c_source, final Object c_to, final Object c_target, final Object c_excluding, final Object c_excl, final Object c_semi) { this(null, isUniqueInvocation, c_translation, c_pass, c_a, c_from, c_source, c_to, c_target, c_excluding, c_excl, c_semi); }
  /**
   * Builds a node with no origin and isUniqueInvocation false, the form constructDirect uses.
   */
  public PtranslationPassExcludingDcl(final Object c_translation, final Object c_pass, final Object c_a, final Object c_from, final Object c_source, final Object c_to, final Object c_target, final Object c_excluding, final Object c_excl, final Object c_semi) { this(null, c_translation, c_pass, c_a, c_from, c_source, c_to, c_target, c_excluding, c_excl, c_semi); }
  @Override public String getName() { return "silver:compiler:extension:nanopass:translationPassExcludingDcl"; }

  /**
   * Each getter forces the stored value through Util.demand, casts it to the child's declared type
   * and writes it back, so later calls skip the thunk; a wrong child type fails here with a
   * ClassCastException.
   */
  public final TTranslation_kwd getChild__G_9() {
    final TTranslation_kwd result = (TTranslation_kwd) common.Util.demand(this.child_translation);
    this.child_translation = result;
    return result;
  }

  public final TPass_t getChild__G_8() {
    final TPass_t result = (TPass_t) common.Util.demand(this.child_pass);
    this.child_pass = result;
    return result;
  }

  /**
   * Returns the undecorated Name; the decorated form of this child is taken from passAttrDcl (see
   * getChildDecSite), not built on this node.
   */
  public final NName getChild_a() {
    final NName result = (NName) common.Util.demand(this.child_a);
    this.child_a = result;
    return result;
  }

  public final TFrom_t getChild__G_6() {
    final TFrom_t result = (TFrom_t) common.Util.demand(this.child_from);
    this.child_from = result;
    return result;
  }

  public final NQName getChild_source() {
    final NQName result = (NQName) common.Util.demand(this.child_source);
    this.child_source = result;
    return result;
  }

  public final TTo_kwd getChild__G_4() {
    final TTo_kwd result = (TTo_kwd) common.Util.demand(this.child_to);
    this.child_to = result;
    return result;
  }

  public final NQName getChild_target() {
    final NQName result = (NQName) common.Util.demand(this.child_target);
    this.child_target = result;
    return result;
  }

  public final TExcluding_kwd getChild__G_2() {
    final TExcluding_kwd result = (TExcluding_kwd) common.Util.demand(this.child_excluding);
    this.child_excluding = result;
    return result;
  }

  public final NProdNameList getChild_excl() {
    final NProdNameList result = (NProdNameList) common.Util.demand(this.child_excl);
    this.child_excl = result;
    return result;
  }

  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t) common.Util.demand(this.child_semi);
    this.child_semi = result;
    return result;
  }

  @Override
  public final PtranslationPassExcludingDcl updateAnnos(final Object[] annos) {
    // A node built with isUniqueInvocation true must not be re-annotated; the assertion only fires
    // when assertions are enabled.
    assert !this.isUnique;
    // A null annotation array means nothing to update, so the same instance is returned rather
    // than a copy.
    if (annos == null) { return this; }
    // The production declares no annotations, so any array passed in must be empty; the copy keeps
    // the origin and children but drops the uniqueness flag, because it goes through the
    // constructor that passes false.
    assert annos.length == 0;
    return new PtranslationPassExcludingDcl(this.origin, this.child_translation, this.child_pass, this.child_a, this.child_from, this.child_source, this.child_to, this.child_target, this.child_excluding, this.child_excl, this.child_semi);}

  @Override
  public final String getNameOfChild(final int index) {
    // Any index outside 0 to 9 returns null rather than throwing.
    switch(index) {
      case 0: return "_G_9";
      case 1: return "_G_8";
      case 2: return "a";
      case 3: return "_G_6";
      case 4: return "source";
      case 5: return "_G_4";
      case 6: return "target";
      case 7: return "_G_2";
      case 8: return "excl";
      case 9: return "_G_0";
      default: return null;
    }
  }

  /**
   * Terminals are reused as stored, while each decorable child is replaced by the context's
   * undecorated view of it, so the rebuilt node reflects what was actually decorated, including
   * decorated children taken from elsewhere.
   */
  @Override
  public final common.Node evalUndecorate(final common.DecoratedNode context) { return new PtranslationPassExcludingDcl(this.origin, this.child_translation, this.child_pass, context.childUndecoratedLazy(2), this.child_from, context.childUndecoratedLazy(4), this.child_to, context.childUndecoratedLazy(6), this.child_excluding, context.childUndecoratedLazy(8), this.child_semi); }

  @Override
  public final int getNumberOfChildren() { return 10; }

  @Override
  public final Object getChild(final int index) {
    // Forces the child through its typed getter; out-of-range indexes return null.
    switch(index) {
      case 0: return this.getChild__G_9();
      case 1: return this.getChild__G_8();
      case 2: return this.getChild_a();
      case 3: return this.getChild__G_6();
      case 4: return this.getChild_source();
      case 5: return this.getChild__G_4();
      case 6: return this.getChild_target();
      case 7: return this.getChild__G_2();
      case 8: return this.getChild_excl();
      case 9: return this.getChild__G_0();
      default: return null;
    }
  }

  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_translation;
      case 1: return this.child_pass;
      case 2: return this.child_a;
      case 3: return this.child_from;
      case 4: return this.child_source;
      case 5: return this.child_to;
      case 6: return this.child_target;
      case 7: return this.child_excluding;
      case 8: return this.child_excl;
      case 9: return this.child_semi;
      default: return null;
    }
  }

  @Override
  public final boolean isChildDecorable(final int index) {
    // Only the nonterminal children a, source, target and excl are decorable; every terminal
    // position answers false.
    switch(index) {
      case 2: return true;
      case 4: return true;
      case 6: return true;
      case 8: return true;
      default: return false;
    }
  }

  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    // The key is a child index; for terminal positions this returns the null row left by the
    // static block.
    return childInheritedAttributes[key];
  }

  @Override
  public final common.Lazy getChildDecSite(final int index) {
    switch(index) {
      case 2: return new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          // Child 3 of the translationPassAttrDcl built in the local equation is the
          // NName.DecorationSiteWrapper around child 2 of this node.
          return context.localDecorated(Init.silver_compiler_extension_nanopass_Pass_sv_26_8_passAttrDcl__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl).childDecorated(3);
        }};
      case 6: return new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          // Child 5 of the same local is the NQName.DecorationSiteWrapper around this node's
          // target child.
          return context.localDecorated(Init.silver_compiler_extension_nanopass_Pass_sv_26_8_passAttrDcl__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl).childDecorated(5);
        }};
      default: return null;
    }
  }

  @Override
  public final common.Lazy getSynthesized(final int index) {
    // Looks up the shared equation table; an index with no equation gives null.
    return synthesizedAttributes[index];
  }

  @Override
  public final boolean isLocalDecorable(final int index) {
    // Reads the shared flag table by local index, the same indexing used by getLocal and
    // getLocalDecSite.
    return localDecorable[index];
  }

  @Override
  public final common.Lazy getLocal(final int index) {
    // Local equations are stored only for passAttrDcl, transNTs, occursDcls, transProds and
    // propagateDcls in initProductionAttributeDefinitions.
    return localAttributes[index];
  }

  @Override
  public final common.Lazy getLocalDecSite(final int index) {
    // Only passAttrDcl, occursDcls and propagateDcls get decoration sites; each points into the
    // forward tree so the local and the forward share one decorated node.
    return localDecSites[index];
  }

  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  /**
   * Always true: every instance forwards, to the tree built in evalForward.
   */
  @Override
  public final boolean hasForward() { return true; }

  @Override
  public final common.Node evalForward(final common.DecoratedNode context) {
    return new PappendAGDcl(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new common.Thunk(new common.Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        // The wrapper hands the already-decorated passAttrDcl local to the append instead of a
        // fresh copy that would be decorated a second time.
        return new NAGDcl.DecorationSiteWrapper(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.localDecorated(Init.silver_compiler_extension_nanopass_Pass_sv_26_8_passAttrDcl__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl));
      }
    }), new PappendAGDcl(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new common.Thunk(new common.Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        // Second position of the inner append, matched by the occursDcls decoration site
        // forward().childDecorated(1).childDecorated(0).
        return new NAGDcl.DecorationSiteWrapper(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.localDecorated(Init.silver_compiler_extension_nanopass_Pass_sv_40_8_occursDcls__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl));
      }
    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        // Inner append's second child, matched by the propagateDcls decoration site
        // forward().childDecorated(1).childDecorated(1).
        return new NAGDcl.DecorationSiteWrapper(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.localDecorated(Init.silver_compiler_extension_nanopass_Pass_sv_55_8_propagateDcls__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl));
      }
    }))).duplicateForForwarding(context.getNode(), "Pass.sv:59:14");
  }

  @Override
  public final boolean getLocalIsForward(final int index) { return localIsForward[index]; }

  @Override
  public final common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

  @Override
  public final NAGDcl duplicate(final common.Node redex, final common.ConsCell notes) {
    final NOriginInfo oi;
    // With a redex the origin records both this node and the redex along with the notes; otherwise
    // it records this node alone.
    if(redex != null) {
      oi = new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, java.lang.Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new silver.core.PoriginOriginInfo(this, java.lang.Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
    }
    // Forcing the four nonterminal getters here means duplicate evaluates those children, and each
    // copy gets a null redex so only the top node records one.
    return new PtranslationPassExcludingDcl(oi, this.isUnique, this.child_translation, this.child_pass, this.getChild_a().duplicate(null, notes), this.child_from, this.getChild_source().duplicate(null, notes), this.child_to, this.getChild_target().duplicate(null, notes), this.child_excluding, this.getChild_excl().duplicate(null, notes), this.child_semi);
  }

  @Override
  public final NAGDcl updateOriginInfo(final NOriginInfo oi) {
    // Keeps the isUnique flag and every child exactly as stored (unforced), changing only the
    // origin.
    return new PtranslationPassExcludingDcl(oi, this.isUnique, this.child_translation, this.child_pass, this.child_a, this.child_from, this.child_source, this.child_to, this.child_target, this.child_excluding, this.child_excl, this.child_semi);
  }

  @Override
  public final TypeRep getType() {
    // Every instance has type AGDcl; there are no type parameters to instantiate.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Runtime type information for reflection: names, child layout, the reify entry point and direct
   * construction from an array.
   */
  public final static class Prodleton extends common.RTTIManager.Prodleton<PtranslationPassExcludingDcl> {
    @Override
    public final String getName() { return "silver:compiler:extension:nanopass:translationPassExcludingDcl"; }

    @Override
    public final String getTypeUnparse() { return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:Translation_kwd silver:compiler:extension:nanopass:Pass_t silver:compiler:definition:core:Name silver:compiler:extension:nanopass:From_t silver:compiler:definition:core:QName silver:compiler:definition:core:To_kwd silver:compiler:definition:core:QName silver:compiler:extension:autoattr:Excluding_kwd silver:compiler:extension:autoattr:ProdNameList silver:compiler:definition:core:Semi_t)"; }

    @Override
    public final common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }

    @Override
    public final int getChildCount() { return 10; }

    @Override
    public final String[] getChildNames() { return childNames; }

    @Override
    public final String[] getChildTypes() { return childTypes; }

    /**
     * Zero annotations, consistent with the empty expected-name list checked in reify.
     */
    @Override
    public final int getAnnoCount() { return 0; }

    @Override
    public final common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

    public final String[] getOccursInh() { return occurs_inh; }

    @Override
    public final PtranslationPassExcludingDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // The requested type must unify with AGDcl; for example, asking for a String result throws a
      // SilverError naming both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:nanopass:translationPassExcludingDcl AST.");
      }
      // Exactly ten child ASTs are required; nine would throw with "expected 10 child(ren), but
      // got 9.".
      if (childASTs.length != 10) { throw new common.exceptions.SilverError("Production silver:compiler:extension:nanopass:translationPassExcludingDcl expected 10 child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = new String[]{};
      // The expected annotation list is empty, so any supplied annotation name makes the arrays
      // differ and throws.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:nanopass:translationPassExcludingDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_translation = null;
      try {
        // A failure reifying a child is rethrown as a ChildReifyTraceException carrying the
        // production name, the child name, the total of 10 and the child's position, here 0, so
        // the error shows which child broke.
        c_translation = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Translation_kwd"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:nanopass:translationPassExcludingDcl", "_G_9", 10, 0, e); }
      Object c_pass = null;
      try {
        c_pass = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:nanopass:Pass_t"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:nanopass:translationPassExcludingDcl", "_G_8", 10, 1, e); }
      Object c_a = null;
      try {
        // Decorable children are reified against their nonterminal types the same way as
        // terminals; the node's constructor stores the results unforced.
        c_a = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch (final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:nanopass:translationPassExcludingDcl", "a", 10, 2, e); }
      Object c_from = null;
      try {
        c_from = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:nanopass:From_t"), childASTs[3]);
      } catch (final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:nanopass:translationPassExcludingDcl", "_G_6", 10, 3, e); }
      Object c_source = null;
      try {
        c_source = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[4]);
      } catch (final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:nanopass:translationPassExcludingDcl", "source", 10, 4, e); }
      Object c_to = null;
      try {
        c_to = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:To_kwd"), childASTs[5]);
      } catch (final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:nanopass:translationPassExcludingDcl", "_G_4", 10, 5, e); }
      Object c_target = null;
      try {
        c_target = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[6]);
      } catch (final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:nanopass:translationPassExcludingDcl", "target", 10, 6, e); }
      Object c_excluding = null;
      try {
        c_excluding = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Excluding_kwd"), childASTs[7]);
      } catch (final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:nanopass:translationPassExcludingDcl", "_G_2", 10, 7, e); }
      Object c_excl = null;
      try {
        // The exclusion list is reified as a ProdNameList, the same type its unparse and names
        // equations read.
        c_excl = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), childASTs[8]);
      } catch (final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:nanopass:translationPassExcludingDcl", "excl", 10, 8, e); }
      Object c_semi = null;
      try {
        c_semi = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[9]);
      } catch (final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:nanopass:translationPassExcludingDcl", "_G_0", 10, 9, e); }
      // The origin records the AST the node came from and the rules, marked with the reification
      // origin type.
      return new PtranslationPassExcludingDcl(new silver.core.PoriginOriginInfo(origAST, java.lang.Boolean.valueOf(true), rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), c_translation, c_pass, c_a, c_from, c_source, c_to, c_target, c_excluding, c_excl, c_semi);
    }

    @Override
    public final PtranslationPassExcludingDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_translation = children[counter];
      counter++;
      final Object c_pass = children[counter];
      counter++;
      final Object c_a = children[counter];
      counter++;
      final Object c_from = children[counter];
      counter++;
      final Object c_source = children[counter];
      counter++;
      final Object c_to = children[counter];
      counter++;
      final Object c_target = children[counter];
      counter++;
      final Object c_excluding = children[counter];
      counter++;
      final Object c_excl = children[counter];
      counter++;
      final Object c_semi = children[counter];
      counter++;
      counter = 0;
      // Built through the four-argument-free constructor, so the node has no origin and isUnique
      // is false.
      return new PtranslationPassExcludingDcl(c_translation, c_pass, c_a, c_from, c_source, c_to, c_target, c_excluding, c_excl, c_semi);
    }
  }

  @Override
  public final common.RTTIManager.Prodleton<PtranslationPassExcludingDcl> getProdleton() { return prodleton; }

  /**
   * One shared Prodleton, returned by getProdleton for every instance.
   */
  public static final common.RTTIManager.Prodleton<PtranslationPassExcludingDcl> prodleton = new Prodleton();

  /**
   * Builds the production from a positional argument array, for example when it is used as a
   * function value.
   */
  public final static class Factory extends common.NodeFactory<NAGDcl> {
    @Override
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin comes from the calling context; children are taken by position 0 to 9 without
      // forcing, and annotations are ignored.
      return new PtranslationPassExcludingDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9]);
    }

    @Override
    public final AppTypeRep getType() {
      // A ten-argument function type applied, one at a time, to each child type in order and then
      // to the AGDcl result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(10, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:Translation_kwd")), new BaseTypeRep("silver:compiler:extension:nanopass:Pass_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:extension:nanopass:From_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:To_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:extension:autoattr:Excluding_kwd")), new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      // Printed as the full production name.
      return "silver:compiler:extension:nanopass:translationPassExcludingDcl";
    }
  }

  /**
   * Shared factory instance, the same kind other productions pass to fold or map.
   */
  public final static NodeFactory<NAGDcl> factory = new Factory();

  /**
   * Fills the static equation tables once for all instances; for collection attributes it creates
   * the collection object only if the slot is still empty, then sets a base or adds a piece, so
   * other code that contributes to the same slot is not overwritten.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse equation rebuilds the surface syntax by nesting string appends; each tail is a
    // thunk, so a child's unparse is computed only when the text is forced.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // For example, if a unparses as "p", source as "s", target as "t" and excl as "x", the
        // result is "translation pass p from s to t excluding x;".
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("translation pass "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            // Reads the unparse of the decorated Name child at position 2, which is the one
            // decorated inside passAttrDcl.
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" from "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                  @Override
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                    @Override
                    public final Object eval() {
                      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" to "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                      @Override
                      public final Object eval() {
                        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                      @Override
                      public final Object eval() {
                        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" excluding "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                        @Override
                        public final Object eval() {
                          // The innermost append adds the ProdNameList's unparse and the closing
                          // ";".
                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(8, silver.compiler.extension.autoattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList), new common.StringCatter(";")}, null);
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

      // Points errors and debugging at the source span of this equation.
      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(18), Integer.valueOf(2), Integer.valueOf(18), Integer.valueOf(147), Integer.valueOf(719), Integer.valueOf(864)); }
    };
    // Creates the moduleNames collection only if nothing has registered it for AGDcl yet.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }

      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(19), Integer.valueOf(2), Integer.valueOf(19), Integer.valueOf(24), Integer.valueOf(867), Integer.valueOf(889)); }
    });
    // The errors collection is created on first use, like moduleNames.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Searches the compiled grammars for the source grammar's name; an empty result gives one
        // error, and any match gives the empty list.
        return (common.ConsCell)(((java.lang.Boolean)silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            // The same search drives transNTs below, so a missing source grammar gives both this
            // error and an empty set of generated declarations.
            return silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl));
          }
        }))).booleanValue()?new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            // The error is attached to the source QName child, so it is reported at the grammar
            // name.
            return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(4), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                // For a source named "g" the message is "Source grammar 'g' not found.".
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("Source grammar \'"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                  @Override
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.StringCatter("\' not found.")}, null);
                  }
                })}, null);
              }
            }));
          }
        }), common.ConsCell.nil):common.ConsCell.nil);
      }

      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(21), Integer.valueOf(2), Integer.valueOf(24), Integer.valueOf(12), Integer.valueOf(893), Integer.valueOf(1067)); }
    });
    // The local is decorated as child 0 of the forward, so reading it here and decorating it
    // through the forward use one decorated node.
    localDecSites[Init.silver_compiler_extension_nanopass_Pass_sv_26_8_passAttrDcl__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.forward().childDecorated(0);
      }
    };
    // Builds the pass attribute declaration: the translation and pass terminals are reused
    // unforced, new attribute, to and semicolon terminals are made, and this node's a and target
    // children are passed in already decorated.
    localAttributes[Init.silver_compiler_extension_nanopass_Pass_sv_26_8_passAttrDcl__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new PtranslationPassAttrDcl(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, context.childAsIsLazy(0), context.childAsIsLazy(1), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            // Each new terminal takes its location from the ambient origin's parsed location when
            // there is one, and otherwise uses bogusLoc.
            return new TAttribute_kwd(new common.StringCatter("attribute"), (NLocation)common.Util.<Object>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                return silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            // Passes the decorated a child inside a wrapper, so passAttrDcl reuses that decoration
            // instead of redecorating; this is the other side of getChildDecSite case 2.
            return new NName.DecorationSiteWrapper(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(2));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return new TTo_kwd(new common.StringCatter("to"), (NLocation)common.Util.<Object>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                return silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            // The target QName goes in decorated and wrapped, matching getChildDecSite case 6.
            return new NQName.DecorationSiteWrapper(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(6));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return new TSemi_t(new common.StringCatter(";"), (NLocation)common.Util.<Object>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                return silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }));
      }

      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(26), Integer.valueOf(2), Integer.valueOf(27), Integer.valueOf(72), Integer.valueOf(1071), Integer.valueOf(1171)); }
    };
    // Creates the defs collection if absent, then sets its base to passAttrDcl's defs, so this
    // node exposes exactly the definitions of that local.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_compiler_extension_nanopass_Pass_sv_26_8_passAttrDcl__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
      }

      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(28), Integer.valueOf(2), Integer.valueOf(28), Integer.valueOf(31), Integer.valueOf(1174), Integer.valueOf(1203)); }
    });
    // transNTs is the list of full names of nonterminal declarations in the source grammar that
    // pass the tests in the lambda below; both occursDcls and transProds are built from it.
    localAttributes[Init.silver_compiler_extension_nanopass_Pass_sv_31_8_transNTs__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // filterMap applies the lambda to every type-declaration environment item and keeps the
        // values inside just results, dropping nothing results.
        return silver.core.PfilterMap.invoke(new common.OriginContext(context.getNode(), null), new common.NodeFactory<silver.core.NMaybe>() {

          @Override
          public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] transArgs, final Object[] namedArgs) {
            return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

              @Override
              public final silver.core.NMaybe eval() {
                final common.Thunk<silver.compiler.definition.env.NTypeDclInfo> matchExpr0 = new common.Thunk<silver.compiler.definition.env.NTypeDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NTypeDclInfo>() {

                  @Override
                  public final silver.compiler.definition.env.NTypeDclInfo eval() {
                    // Decorates the environment item with no inherited attributes and takes its
                    // dcl, which is the value the pattern match examines.
                    return (silver.compiler.definition.env.NTypeDclInfo)((common.Decorable)common.Util.<Object>demandIndex(transArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem);
                  }
                });
                return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                  @Override
                  public final silver.core.NMaybe eval() {
                    final common.Thunk<silver.core.NMaybe> matchFail0 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                      @Override
                      public final silver.core.NMaybe eval() {
                        return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                          @Override
                          public final silver.core.NMaybe eval() {
                            new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                              @Override
                              public final silver.core.NMaybe eval() {
                                // This fallback builds an error value but never forces it, so
                                // every failed match in this lambda ends with nothing rather than
                                // raising an error.
                                return (silver.core.NMaybe)common.Util.<Object>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:nanopass:Pass.sv:33:6\n")));
                              }
                            });;
                            return silver.core.Pnothing.singleton;
                          }
                        }).eval();
                      }
                    });
                    // Matches on the decorated dcl; if it is not an ntDcl, the loop moves to the
                    // node it forwards to and tries again, until it finds an ntDcl or runs out of
                    // forwards.
                    return new common.PatternLazy<common.DecoratedNode, silver.core.NMaybe>() {

                      @Override
                      public final silver.core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                        while (true) {
                          final DecoratedNode scrutinee = scrutineeIter;
                          final Node scrutineeNode = scrutinee.getNode();
                          // Only ntDcl declarations can produce a result; nameFn is the
                          // declaration's full name (child 0), and isTypeFlag is its child 2.
                          if (scrutineeNode instanceof silver.compiler.definition.env.PntDcl) {
                            final common.Thunk<common.StringCatter> nameFn = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

                              @Override
                              public final common.StringCatter eval() {
                                return (common.StringCatter)scrutinee.childAsIs(0);
                              }
                            });
                            new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

                              @Override
                              public final common.ConsCell eval() {
                                return (common.ConsCell)scrutinee.childAsIs(1);
                              }
                            });
                            final common.Thunk<java.lang.Boolean> isTypeFlag = new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {

                              @Override
                              public final java.lang.Boolean eval() {
                                return (java.lang.Boolean)scrutinee.childAsIs(2);
                              }
                            });
                            new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {

                              @Override
                              public final java.lang.Boolean eval() {
                                return (java.lang.Boolean)scrutinee.childAsIs(3);
                              }
                            });
                            new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {

                              @Override
                              public final java.lang.Boolean eval() {
                                return (java.lang.Boolean)scrutinee.childAsIs(4);
                              }
                            });
                            return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                              @Override
                              public final silver.core.NMaybe eval() {
                                final common.Thunk<silver.core.NMaybe> matchFail1 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                  @Override
                                  public final silver.core.NMaybe eval() {
                                    return matchFail0.eval();
                                  }
                                });
                                return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                  @Override
                                  public final silver.core.NMaybe eval() {
                                    final common.Thunk<silver.core.NMaybe> matchFail2 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                      @Override
                                      public final silver.core.NMaybe eval() {
                                        return matchFail1.eval();
                                      }
                                    });
                                    return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                      @Override
                                      public final silver.core.NMaybe eval() {
                                        final common.Thunk<silver.core.NMaybe> matchFail3 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                          @Override
                                          public final silver.core.NMaybe eval() {
                                            return matchFail2.eval();
                                          }
                                        });
                                        return new common.PatternLazy<java.lang.Boolean, silver.core.NMaybe>() {

                                          @Override
                                          public final silver.core.NMaybe eval(final common.DecoratedNode context, final java.lang.Boolean scrutineeIter) {
                                            final java.lang.Boolean scrutinee = scrutineeIter;
                                            // Only a false child-2 flag continues the match; a
                                            // true flag falls through to nothing.
                                            if(!scrutinee.booleanValue()) {
                                              return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                                @Override
                                                public final silver.core.NMaybe eval() {
                                                  final common.Thunk<silver.core.NMaybe> matchFail4 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                                    @Override
                                                    public final silver.core.NMaybe eval() {
                                                      return matchFail3.eval();
                                                    }
                                                  });
                                                  return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                                    @Override
                                                    public final silver.core.NMaybe eval() {
                                                      final common.Thunk<silver.core.NMaybe> matchFail5 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                                        @Override
                                                        public final silver.core.NMaybe eval() {
                                                          return matchFail4.eval();
                                                        }
                                                      });
                                                      return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                                        @Override
                                                        public final silver.core.NMaybe eval() {
                                                          final common.Thunk<common.ConsCell> matchExpr1 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

                                                            @Override
                                                            public final common.ConsCell eval() {
                                                              return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

                                                                @Override
                                                                public final common.ConsCell eval() {
                                                                  final common.Thunk<common.StringCatter> shortFn = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

                                                                    @Override
                                                                    public final common.StringCatter eval() {
                                                                      return nameFn.eval();
                                                                    }
                                                                  });
                                                                  // Looks up a type in the environment whose name is
                                                                  // the target QName's name, then ":", then the short
                                                                  // name of the source declaration; for example, a
                                                                  // target "t" and a short name "Expr" give the key
                                                                  // "t:Expr".
                                                                  return silver.compiler.definition.env.PgetTypeDcl.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                                                                    @Override
                                                                    public final Object eval() {
                                                                      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                                                                        @Override
                                                                        public final Object eval() {
                                                                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.StringCatter(":"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                                                                            @Override
                                                                            public final Object eval() {
                                                                              return PshortNameOf.invoke(originCtx, shortFn);
                                                                            }
                                                                          })}, null);
                                                                        }
                                                                      })}, null);
                                                                    }
                                                                  }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
                                                                }
                                                              }).eval();
                                                            }
                                                          });
                                                          return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                                            @Override
                                                            public final silver.core.NMaybe eval() {
                                                              final common.Thunk<silver.core.NMaybe> matchFail6 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                                                @Override
                                                                public final silver.core.NMaybe eval() {
                                                                  return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                                                    @Override
                                                                    public final silver.core.NMaybe eval() {
                                                                      new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                                                        @Override
                                                                        public final silver.core.NMaybe eval() {
                                                                          return (silver.core.NMaybe)common.Util.<Object>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:nanopass:Pass.sv:33:6\n")));
                                                                        }
                                                                      });;
                                                                      return matchFail5.eval();
                                                                    }
                                                                  }).eval();
                                                                }
                                                              });
                                                              return new common.PatternLazy<common.ConsCell, silver.core.NMaybe>() {

                                                                @Override
                                                                public final silver.core.NMaybe eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
                                                                  final common.ConsCell scrutinee = scrutineeIter;
                                                                  // A non-empty lookup means the target grammar has a
                                                                  // type with the same short name, so the result is
                                                                  // just the source declaration's full name; an empty
                                                                  // lookup falls back to nothing.
                                                                  if(!scrutineeIter.nil()) {
                                                                    new common.Thunk<silver.compiler.definition.env.NTypeDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NTypeDclInfo>() {

                                                                      @Override
                                                                      public final silver.compiler.definition.env.NTypeDclInfo eval() {
                                                                        return (silver.compiler.definition.env.NTypeDclInfo)scrutinee.head();
                                                                      }
                                                                    });
                                                                    new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

                                                                      @Override
                                                                      public final common.ConsCell eval() {
                                                                        return scrutinee.tail();
                                                                      }
                                                                    });
                                                                    return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                                                      @Override
                                                                      public final silver.core.NMaybe eval() {
                                                                        final common.Thunk<silver.core.NMaybe> matchFail7 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                                                          @Override
                                                                          public final silver.core.NMaybe eval() {
                                                                            return matchFail6.eval();
                                                                          }
                                                                        });
                                                                        return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                                                          @Override
                                                                          public final silver.core.NMaybe eval() {
                                                                            new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                                                              @Override
                                                                              public final silver.core.NMaybe eval() {
                                                                                return matchFail7.eval();
                                                                              }
                                                                            });;
                                                                            return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

                                                                              @Override
                                                                              public final silver.core.NMaybe eval() {
                                                                                final common.Thunk<common.StringCatter> nameFn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

                                                                                  @Override
                                                                                  public final common.StringCatter eval() {
                                                                                    return nameFn.eval();
                                                                                  }
                                                                                });
                                                                                // The kept value is the source-side full name, not
                                                                                // the target-side name that was looked up.
                                                                                return new silver.core.Pjust(false, nameFn2);
                                                                              }
                                                                            }).eval();
                                                                          }
                                                                        }).eval();
                                                                      }
                                                                    }).eval();
                                                                  }
                                                                  return matchFail6.eval();
                                                                }
                                                              }.eval(context, matchExpr1.eval());
                                                            }
                                                          }).eval();
                                                        }
                                                      }).eval();
                                                    }
                                                  }).eval();
                                                }
                                              }).eval();
                                            }
                                            // Reached when child 2 of the ntDcl is true; the chain
                                            // of fallbacks ends in nothing.
                                            return matchFail3.eval();
                                          }
                                        }.eval(context, isTypeFlag.eval());
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // A non-ntDcl with no forward can't match any further, so the item is
                          // dropped.
                          if (!scrutineeIter.getNode().hasForward()) { return matchFail0.eval(); }
                          else  {
                            scrutineeIter = scrutineeIter.forward();
                          }
                        }
                      }
                    }.eval(context, matchExpr0.eval().decorate(context, (common.Lazy[])null, (common.Lazy)null));
                  }
                }).eval();
              }
            }).eval();
          }

          @Override
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")));
          }

          @Override
          public final String toString() {
            return "lambda at silver:compiler:extension:nanopass:Pass.sv:32:14";
          }
        }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            // Builds the input list: every RootSpec found for the source grammar name gives its
            // defs, and every def gives its typeList of environment items; flatMap flattens both
            // levels into one list.
            return common.Util.<Object>uncheckedCast(silver.core.PflatMap.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() {

              @Override
              public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] dclArgs, final Object[] namedArgs) {
                // Each Def is decorated with no inherited attributes just to read its typeList.
                return (common.ConsCell)((common.Decorable)common.Util.<Object>demandIndex(dclArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def);
              }

              @Override
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:Def")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"))));
              }

              @Override
              public final String toString() {
                return "lambda at silver:compiler:extension:nanopass:Pass.sv:38:14";
              }
            }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                return common.Util.<Object>uncheckedCast(silver.core.PflatMap.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() {

                  @Override
                  public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] rootArgs, final Object[] namedArgs) {
                    // The roots come back already decorated, so defs is read directly without
                    // decorating again.
                    return (common.ConsCell)((DecoratedNode)common.Util.<Object>demandIndex(rootArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec);
                  }

                  @Override
                  public final TypeRep getType() {
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
                  }

                  @Override
                  public final String toString() {
                    return "lambda at silver:compiler:extension:nanopass:Pass.sv:38:35";
                  }
                }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                  @Override
                  public final Object eval() {
                    // The same compiledGrammars search the errors equation uses; when it finds
                    // nothing, transNTs is empty.
                    return silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl));
                  }
                })));
              }
            })));
          }
        }));
      }

      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(31), Integer.valueOf(2), Integer.valueOf(38), Integer.valueOf(96), Integer.valueOf(1313), Integer.valueOf(1668)); }
    };
    // occursDcls is decorated as the first child of the forward's inner append, matching its
    // position in evalForward.
    localDecSites[Init.silver_compiler_extension_nanopass_Pass_sv_40_8_occursDcls__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.forward().childDecorated(1).childDecorated(0);
      }
    };
    // Folds one attribution declaration per transNTs entry into nested appends ending in
    // emptyAGDcl; for example, ["s:A","s:B"] gives append(occurs on s:A, append(occurs on s:B,
    // empty)), and an empty list gives just emptyAGDcl.
    localAttributes[Init.silver_compiler_extension_nanopass_Pass_sv_40_8_occursDcls__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return common.Util.<Object>uncheckedCast(silver.core.Pfoldr.invoke(new common.OriginContext(context.getNode(), null), PappendAGDcl.factory, new PemptyAGDcl(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<NAGDcl>() {

              @Override
              public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] nameArgs, final Object[] namedArgs) {
                // Each entry becomes "attribute a occurs on N;" with no type arguments on either
                // side; a is passed undecorated through transformUndecorate, because this
                // declaration decorates its own copy.
                return new PattributionDcl(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                  @Override
                  public final Object eval() {
                    // Terminal locations use the parsed origin location when one exists, and
                    // otherwise a fixed span inside the grammar file.
                    return new TAttribute_kwd(new common.StringCatter("attribute"), (NLocation)common.Util.<Object>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new silver.core.Ploc(false, new common.StringCatter("Pass.sv"), java.lang.Integer.valueOf(42), java.lang.Integer.valueOf(41), java.lang.Integer.valueOf(42), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(1776), java.lang.Integer.valueOf(1785)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                      @Override
                      public final Object eval() {
                        return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                      }
                    }))));
                  }
                }), new PqNameId(originCtx.makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childDecoratedLazy(2), originCtx)), new PbotlNone(originCtx.makeNewConstructionOrigin(true), false), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                  @Override
                  public final Object eval() {
                    return new TOccurs_kwd(new common.StringCatter("occurs"), (NLocation)common.Util.<Object>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new silver.core.Ploc(false, new common.StringCatter("Pass.sv"), java.lang.Integer.valueOf(42), java.lang.Integer.valueOf(61), java.lang.Integer.valueOf(42), java.lang.Integer.valueOf(67), java.lang.Integer.valueOf(1796), java.lang.Integer.valueOf(1802)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                      @Override
                      public final Object eval() {
                        return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                      }
                    }))));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                  @Override
                  public final Object eval() {
                    return new TOn_kwd(new common.StringCatter("on"), (NLocation)common.Util.<Object>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new silver.core.Ploc(false, new common.StringCatter("Pass.sv"), java.lang.Integer.valueOf(42), java.lang.Integer.valueOf(68), java.lang.Integer.valueOf(42), java.lang.Integer.valueOf(70), java.lang.Integer.valueOf(1803), java.lang.Integer.valueOf(1805)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                      @Override
                      public final Object eval() {
                        return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                      }
                    }))));
                  }
                }), new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                  @Override
                  public final Object eval() {
                    // The nonterminal reference is a Name made from the string, with a fixed
                    // location.
                    return PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                      @Override
                      public final Object eval() {
                        // The mapped value is one transNTs entry, which is a full nonterminal name
                        // string.
                        return common.Util.<Object>demandIndex(nameArgs, 0);
                      }
                    }), new silver.core.Ploc(false, new common.StringCatter("Pass.sv"), java.lang.Integer.valueOf(42), java.lang.Integer.valueOf(71), java.lang.Integer.valueOf(42), java.lang.Integer.valueOf(80), java.lang.Integer.valueOf(1806), java.lang.Integer.valueOf(1815)));
                  }
                })), new PbotlNone(originCtx.makeNewConstructionOrigin(true), false), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                  @Override
                  public final Object eval() {
                    return new TSemi_t(new common.StringCatter(";"), (NLocation)common.Util.<Object>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new silver.core.Ploc(false, new common.StringCatter("Pass.sv"), java.lang.Integer.valueOf(42), java.lang.Integer.valueOf(80), java.lang.Integer.valueOf(42), java.lang.Integer.valueOf(81), java.lang.Integer.valueOf(1815), java.lang.Integer.valueOf(1816)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                      @Override
                      public final Object eval() {
                        return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                      }
                    }))));
                  }
                }));
              }

              @Override
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
              }

              @Override
              public final String toString() {
                return "lambda at silver:compiler:extension:nanopass:Pass.sv:42:10";
              }
            }, context.localAsIsLazy(Init.silver_compiler_extension_nanopass_Pass_sv_31_8_transNTs__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl)}, null);
          }
        })));
      }

      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(40), Integer.valueOf(2), Integer.valueOf(42), Integer.valueOf(96), Integer.valueOf(1672), Integer.valueOf(1831)); }
    };
    // occursDefs for this node are exactly those of the decorated occursDcls local, which is also
    // the node the forward uses.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_compiler_extension_nanopass_Pass_sv_40_8_occursDcls__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
      }

      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(43), Integer.valueOf(2), Integer.valueOf(43), Integer.valueOf(42), Integer.valueOf(1834), Integer.valueOf(1874)); }
    });
    // The exclusion list receives this node's env, which its names equation may need when it
    // resolves production names.
    childInheritedAttributes[8][silver.compiler.extension.autoattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }

      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(45), Integer.valueOf(2), Integer.valueOf(45), Integer.valueOf(21), Integer.valueOf(1903), Integer.valueOf(1922)); }
    };
    // transProds keeps the known productions of every transNTs nonterminal that pass three tests;
    // each result becomes one propagate aspect in propagateDcls.
    localAttributes[Init.silver_compiler_extension_nanopass_Pass_sv_48_8_transProds__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return silver.core.Pfilter.invoke(new common.OriginContext(context.getNode(), null), new common.NodeFactory<java.lang.Boolean>() {

          @Override
          public final java.lang.Boolean invoke(final common.OriginContext originCtx, final Object[] prodArgs, final Object[] namedArgs) {
            // The && chain stops at the first failure: a production must not forward, its full
            // name must not be in excl's names, and the target grammar must declare a value with
            // the same short name; the environment lookup runs only when the first two tests pass.
            return !((java.lang.Boolean)((common.Decorable)common.Util.<Object>demandIndex(prodArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo)).booleanValue() && 
            !silver.core.Pcontains.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), (java.lang.Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                // The production is decorated with no inherited attributes each time one of its
                // attributes is read here.
                return ((common.Decorable)common.Util.<Object>demandIndex(prodArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
              }
            }), (java.lang.Object)context.childDecoratedSynthesizedLazy(8, silver.compiler.extension.autoattr.Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList)) && 
            !((java.lang.Boolean)silver.core.Pnull.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                // An empty result from getValueDcl for key target name ":" short name makes null
                // true, so the production is dropped; for example, a target "t" and a short name
                // "add" look up "t:add".
                return silver.compiler.definition.env.PgetValueDcl.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                  @Override
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                      @Override
                      public final Object eval() {
                        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.StringCatter(":"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                          @Override
                          public final Object eval() {
                            return PshortNameOf.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                              @Override
                              public final Object eval() {
                                return ((common.Decorable)common.Util.<Object>demandIndex(prodArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
                              }
                            }));
                          }
                        })}, null);
                      }
                    })}, null);
                  }
                }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
              }
            }))).booleanValue();
          }

          @Override
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new BaseTypeRep("Boolean"));
          }

          @Override
          public final String toString() {
            return "lambda at silver:compiler:extension:nanopass:Pass.sv:50:6";
          }
        }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return common.Util.<Object>uncheckedCast(silver.core.PflatMap.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                // Supplies env as argument 1 of getKnownProds, leaving argument 0 for each
                // nonterminal name that flatMap passes from transNTs.
                return silver.compiler.definition.env.PgetKnownProds.factory.invokePartial(new int[]{1}, new Object[]{context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)});
              }
            }), context.localAsIsLazy(Init.silver_compiler_extension_nanopass_Pass_sv_31_8_transNTs__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl)));
          }
        }));
      }

      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(48), Integer.valueOf(2), Integer.valueOf(53), Integer.valueOf(52), Integer.valueOf(2007), Integer.valueOf(2280)); }
    };
    // propagateDcls is decorated as the second child of the forward's inner append, matching the
    // last position in evalForward.
    localDecSites[Init.silver_compiler_extension_nanopass_Pass_sv_55_8_propagateDcls__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.forward().childDecorated(1).childDecorated(1);
      }
    };
    // Folds one propagate aspect per transProds entry into nested appends ending in emptyAGDcl, so
    // with no productions the forward's tail is just an empty declaration.
    localAttributes[Init.silver_compiler_extension_nanopass_Pass_sv_55_8_propagateDcls__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return common.Util.<Object>uncheckedCast(silver.core.Pfoldr.invoke(new common.OriginContext(context.getNode(), null), PappendAGDcl.factory, new PemptyAGDcl(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                // Supplies argument 1 as a one-element attribute list holding a, with the
                // non-shared element form; map then supplies argument 0 from each transProds
                // entry.
                return PpropagateAspectDcl.factory.invokePartial(new int[]{1}, new Object[]{new PattrNameListOne(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PelemNotShared(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new PqNameId(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childDecoratedLazy(2), new common.OriginContext(context.getNode(), null))))});
              }
            }), context.localAsIsLazy(Init.silver_compiler_extension_nanopass_Pass_sv_48_8_transProds__ON__silver_compiler_extension_nanopass_translationPassExcludingDcl)}, null);
          }
        })));
      }

      @Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"), Integer.valueOf(55), Integer.valueOf(2), Integer.valueOf(57), Integer.valueOf(93), Integer.valueOf(2286), Integer.valueOf(2445)); }
    };
  }

}
