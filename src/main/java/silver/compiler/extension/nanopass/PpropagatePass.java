/*
 * Implements the statement `propagate [@]attr;`, which rewrites itself into an equation that calls
 * the production of the same short name in a target grammar. Its children are a Boolean flag, a
 * decorated attribute name and the target grammar name. Lazy locals build the pieces in order of
 * demand: prodShortName feeds targetProd, and targetProd, inputs and annotations feed result.
 * evalForward checks that targetProd has a value declaration in the environment. It then forwards
 * to a propagateImpl statement carrying includeShared, attr, and either an error statement or
 * `lhs.attr = result;`. The remaining members serve child access, reflection, copying and origin
 * tracking.
 */
package silver.compiler.extension.nanopass;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.DispatchNodeFactory;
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

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PdecorationSiteExpr;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.PmkFullFunctionInvocation;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PundecExpr;
import silver.compiler.definition.core.TDecSite_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TUndec_t;
import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.NOccursDclInfo;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PisDecorable;
import silver.compiler.definition.type.NType;
import silver.compiler.driver.util.PisExportedBy;
import silver.compiler.extension.autoattr.PmakeAnnoArg;
import silver.compiler.extension.autoattr.PpropagateImpl;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.PerrFromOrigin;

/**
 * Node class for one `propagate` statement. Per-node state is only the three child slots plus the
 * origin and uniqueness flag held by the superclass; all equations live in the static tables below
 * and are shared by every instance.
 */
public final class PpropagatePass extends NProductionStmt {

/**
 * Full constructor, which all others delegate to. Each child argument may be a thunk or an already
 * evaluated value; it is stored unforced and only evaluated when a getter demands it.
 */
public PpropagatePass(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_includeShared, final Object c_attr, final Object c_target){
  super(origin, isUniqueInvocation);
  this.child_includeShared = c_includeShared;
  this.child_attr = c_attr;
  this.child_target = c_target;
}
/**
 * Builds a non-unique node with the given origin.
 */
public PpropagatePass(final NOriginInfo origin, final Object c_includeShared, final Object c_attr, final Object c_target){
  this(origin, false, c_includeShared, c_attr, c_target);
}
/**
 * Builds a node with a null origin and the given uniqueness.
 */
public PpropagatePass(final boolean isUniqueInvocation, final Object c_includeShared, final Object c_attr, final Object c_target){
  this(null, isUniqueInvocation, c_includeShared, c_attr, c_target);
}
/**
 * Builds a node with a null origin that is not unique, as used by reflective direct construction.
 */
public PpropagatePass(final Object c_includeShared, final Object c_attr, final Object c_target){
  this(null, c_includeShared, c_attr, c_target);
}

/**
 * Child positions; they must match the order in childNames, getNameOfChild, getChild and the index
 * arguments passed to childAsIs and childDecorated in the equations.
 */
public static final int i_includeShared = 0;
public static final int i_attr = 1;
public static final int i_target = 2;
/**
 * Names reported for reflection, indexed the same way as the i_* constants.
 */
public static final String[] childNames = new String[] {"includeShared", "attr", "target"};
public static final String[] childTypes = new String[] {null, null, null};
/**
 * Each slot starts as whatever the constructor was given and is overwritten with the forced value
 * the first time its getter runs.
 */
private Object child_includeShared;
private Object child_attr;
private Object child_target;
/**
 * Forces the stored child through Util.demand, casts it to Boolean and writes it back into the
 * field, so later calls and getChildLazy see the forced value instead of evaluating a thunk again.
 */
public final Boolean getChild_includeShared() {
  Boolean result = (Boolean) Util.demand(child_includeShared);
  child_includeShared = result;
  return result;
}
/**
 * Same force-and-cache scheme; the attr child is held already decorated, matching the Decorated
 * QName type used by reify and the factory type.
 */
public final DecoratedNode getChild_attr() {
  DecoratedNode result = (DecoratedNode) Util.demand(child_attr);
  child_attr = result;
  return result;
}
/**
 * Same force-and-cache scheme for the target grammar name, kept as a StringCatter.
 */
public final StringCatter getChild_target() {
  StringCatter result = (StringCatter) Util.demand(child_target);
  child_target = result;
  return result;
}
/**
 * Number of locals is taken from Init, so every local table below is sized to match the slot
 * indices used in initProductionAttributeDefinitions.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_nanopass_propagatePass;
public static final String[] occurs_local = new String[num_local_attrs];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
/**
 * Per-local decoration sites and inherited equations, indexed by the Init local constants; this
 * class fills only localAttributes, so the other local tables keep their default entries.
 */
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Synthesized equations indexed by ProductionStmt's attribute numbering; only unparse is set here,
 * the rest are reached through the forward.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
/**
 * One entry per child; a child with no decorable value keeps a null inner array.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];

static {
  // Only the attr child is decorable, so only it gets an inherited-equation array, sized for
  // QName's inherited attributes; it stays empty here.
  childInheritedAttributes[1 /* attr */] = new Lazy[NQName.num_inh_attrs];
}
public static final boolean[] localIsForward = new boolean[num_local_attrs];
/**
 * One entry per child, all -1, for includeShared, attr and target in that order.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Annotation update: this production declares no annotations, so a null array returns the node
 * unchanged and any other call must pass an empty array.
 */
@Override
public final PpropagatePass updateAnnos(final Object[] annos) {
  assert !isUnique;
  if (annos == null) {
    return this;
  }
  // Rebuilding through the four-argument constructor drops uniqueness; the copy keeps the same
  // origin and the same unforced child slots.
  assert annos.length == 0;
  return new PpropagatePass(origin, child_includeShared, child_attr, child_target);
}

/**
 * Maps a child index to its name; out-of-range indices give null rather than throwing.
 */
@Override
public String getNameOfChild(int index) {
  switch(index) {
  case 0: return "includeShared";
  case 1: return "attr";
  case 2: return "target";
  default: return null;
  }
}

/**
 * Only index 1 (attr) is decorable; includeShared and target are plain values, and unknown indices
 * also answer false.
 */
@Override
public boolean isChildDecorable(int index) {
  switch(index) {
  case 0: return false;
  case 1: return true;
  case 2: return false;
  default: return false;
  }
}

@Override
public final int getNumberOfChildren() {
  return 3;
}

/**
 * Returns the shared equation for the index, or null when no equation is defined on this
 * production, which leaves lookup to the forward.
 */
@Override
public Lazy getSynthesized(int index) {
  return synthesizedAttributes[index];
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
  return "silver:compiler:extension:nanopass:propagatePass";
}

/**
 * Single shared reflection descriptor, returned by getProdleton for every instance.
 */
public static final RTTIManager.Prodleton<PpropagatePass> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PpropagatePass> {
  /**
   * Rebuilds a node from an AST: first the result type must unify with ProductionStmt, then there
   * must be exactly 3 children and no annotations, and each child is reified with its expected
   * type before construction.
   */
  @Override
  public PpropagatePass reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
    // Fails early when the caller asked for another nonterminal; unify may also bind type
    // variables inside resultType.
    if(!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:nanopass:propagatePass AST.");
    }
    // Child count is checked before indexing childASTs, so a short array gives a SilverError
    // rather than an index exception.
    if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:extension:nanopass:propagatePass expected 3 child(ren), but got " + childASTs.length + "."); }
    String[] expectedAnnotationNames = new String[]{};
    // The expected list is empty, so any annotation name at all is rejected; for example a single
    // name yields a "no annotation(s), but got ..." message.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:compiler:extension:nanopass:propagatePass expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object includeShared = null;
    // Each child is reified in its own try block so a failure is rewrapped with the production
    // name, the child's name, the child total 3 and its index (here 0) for tracing.
    try {
includeShared = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]);

    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:nanopass:propagatePass", "includeShared", 3, 0, e);
    }
    Object attr = null;
    try {
// The attr child must reify as a decorated QName, matching getChild_attr's cast.
attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]);

    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:nanopass:propagatePass", "attr", 3, 1, e);
    }
    Object target = null;
    try {
target = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);

    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:nanopass:propagatePass", "target", 3, 2, e);
    }
    // The origin records the source AST and the rewrite rules, marked as set from reification.
    return new PpropagatePass(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), 
      includeShared,
      attr,
      target
    );
  }
  /**
   * Builds a node from positional arguments in child order: includeShared, attr, target. The
   * annotations array is not read, and the node gets a null origin and is not unique.
   */
  @Override
  public PpropagatePass constructDirect(final Object[] args, final Object[] annotations) {
    int counter = 0;
    Object includeShared = args[counter];
    counter++;
    Object attr = args[counter];
    counter++;
    Object target = args[counter];
    counter++;
    counter = 0;
    return new PpropagatePass(
      includeShared,
      attr,
      target
    );

  }

  @Override
  public String getName() {
    return "silver:compiler:extension:nanopass:propagatePass";
  }
  @Override
  public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
    return NProductionStmt.nonterminalton;
  }
  @Override
  public String getTypeUnparse() {
    // Curried signature: Boolean, then decorated QName, then String, giving a ProductionStmt.
    return "(silver:compiler:definition:core:ProductionStmt ::= Boolean Decorated silver:compiler:definition:core:QName with {} String)";
  }
  @Override
  public int getChildCount() { return 3; }
  @Override
  public int getAnnoCount() { return 0; }

  /**
   * Returns the occurs_inh table inherited from the superclass.
   */
  public String[] getOccursInh() {
    return PpropagatePass.occurs_inh;
  }
  @Override
  public String[] getChildNames() { return PpropagatePass.childNames; }
  @Override
  public String[] getChildTypes() { return PpropagatePass.childTypes; }
  @Override
  public Lazy[][] getChildInheritedAttributes() { return PpropagatePass.childInheritedAttributes; }
}
@Override
public RTTIManager.Prodleton<PpropagatePass> getProdleton() {
  return prodleton;
}

/**
 * Factory used when the production is applied as a function value.
 */
public static final NodeFactory<NProductionStmt> factory = new Factory();
public static final class Factory extends NodeFactory<NProductionStmt> {

  @Override
  public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Nodes made here are marked unique and take a fresh construction origin from the caller's
    // context; children are read by the i_* positions, so the array must be in child order.
    return new PpropagatePass(originCtx.makeNewConstructionOrigin(true), true,
      children[i_includeShared],
      children[i_attr],
      children[i_target]
    );
    
  }

  @Override
  public final AppTypeRep getType() {
    // Function type of arity 3 applied to Boolean, Decorated QName and String, with ProductionStmt
    // as the result; it must agree with getTypeUnparse.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {  }), new BaseTypeRep("Boolean")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
  }

  @Override
  public final String toString() {
    return "silver:compiler:extension:nanopass:propagatePass";
  }
}

  /**
   * Type of a node of this production, as opposed to the factory's function type.
   */
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

/**
 * Fills the shared equation tables once; every Lazy receives the decorated node at evaluation
 * time, so one table serves all instances.
 */
static void initProductionAttributeDefinitions() {
    // Unparse equation; for includeShared true and an attr unparsing to "pp" it yields "propagate
    // @pp;", and with false it yields "propagate pp;".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      return new StringCatter(new StringCatter("propagate "),
          new StringCatter(((Boolean) context.childAsIs(0/* includeShared */)).booleanValue() ? new StringCatter("@") : new StringCatter(""),
          new StringCatter((StringCatter) context.childDecorated(1/* attr */).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
          new StringCatter(";"))));
      }
      // Source span reported for errors raised while evaluating this equation.
      @Override
      public final NLocation getSourceLocation() { return new Ploc(
        new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"),
        Integer.valueOf(136),
        Integer.valueOf(2),
        Integer.valueOf(136),
        Integer.valueOf(82),
        Integer.valueOf(5413),
        Integer.valueOf(5493)
      );  }};
  // prodShortName: short form of the full name of the enclosing production, read from the
  // inherited frame.
  localAttributes[Init.silver_compiler_extension_nanopass_Pass_sv_138_8_prodShortName__ON__silver_compiler_extension_nanopass_propagatePass] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // The frame is decorated with no inherited attributes just to read its fullName; the call is
      // wrapped in a thunk so the frame is only touched if shortNameOf demands it.
      return PshortNameOf.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
        ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext)
      ;}}));
      }
      @Override
      public final NLocation getSourceLocation() { return new Ploc(
        new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"),
        Integer.valueOf(138),
        Integer.valueOf(2),
        Integer.valueOf(138),
        Integer.valueOf(64),
        Integer.valueOf(5497),
        Integer.valueOf(5559)
      );  }};
  // targetProd: target grammar name, then ":", then prodShortName; for target "g:out" and short
  // name "expr" it is "g:out:expr".
  localAttributes[Init.silver_compiler_extension_nanopass_Pass_sv_139_8_targetProd__ON__silver_compiler_extension_nanopass_propagatePass] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // Two String appends nested right to left: first ":" with prodShortName, then target with
      // that result, both lazily.
      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(2/* target */), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
        new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(":"), context.localAsIsLazy(Init.silver_compiler_extension_nanopass_Pass_sv_138_8_prodShortName__ON__silver_compiler_extension_nanopass_propagatePass) }, null)
      ;}}) }, null);
      }
      @Override
      public final NLocation getSourceLocation() { return new Ploc(
        new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"),
        Integer.valueOf(139),
        Integer.valueOf(2),
        Integer.valueOf(139),
        Integer.valueOf(60),
        Integer.valueOf(5562),
        Integer.valueOf(5620)
      );  }};
  // exportedBySourceProd: true when the current grammar is exported by the frame's source grammar,
  // judged against the compiled grammars; inputs uses it to choose between @child and ^child.
  localAttributes[Init.silver_compiler_extension_nanopass_Pass_sv_141_8_exportedBySourceProd__ON__silver_compiler_extension_nanopass_propagatePass] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // The source grammar is read from the frame's sourceGrammar annotation, so the frame must be
      // an AsourceGrammar; it is wrapped in a one-element list.
      return PisExportedBy.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt), new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
        ((AsourceGrammar) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).getAnno_silver_compiler_definition_env_sourceGrammar()
      ;}}), ConsCell.nil), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt));
      }
      @Override
      public final NLocation getSourceLocation() { return new Ploc(
        new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"),
        Integer.valueOf(141),
        Integer.valueOf(2),
        Integer.valueOf(142),
        Integer.valueOf(83),
        Integer.valueOf(5624),
        Integer.valueOf(5745)
      );  }};
  // inputs: one argument expression per input element of the enclosing production's signature, in
  // signature order, built by mapping a lambda over inputElements.
  localAttributes[Init.silver_compiler_extension_nanopass_Pass_sv_143_8_inputs__ON__silver_compiler_extension_nanopass_propagatePass] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // The lambda runs once per signature element; args[0] is that NamedSignatureElement and is
      // decorated on demand for its type and name.
      return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<NExpr>()
          {
            @Override
            public final NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
              return (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() {
                // Occurrence of the propagated attribute on this input's type, if any
                Thunk<ConsCell> matchExpr = new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() { return
                  PgetOccursDcl.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                    ((Decorable) originCtx.attrAccessCopy((NQNameLookup) context.childDecorated(1/* attr */).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo)
                  ;}}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                    ((Decorable) originCtx.attrAccessCopy((NType) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type)
                  ;}}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt))
                ;}});
                // Matching is deferred inside a thunk so the occurrence lookup only runs when the
                // argument expression itself is demanded.
                return (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() {
                  // Error expression used only if neither the non-empty nor the empty case
                  // applies.
                  Thunk<NExpr> matchFail = new Thunk<>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() { return
                    (NExpr) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:nanopass:Pass.sv:145:6\n")))
                  ;}});
                  // The pattern body receives the occurrence list as scrutinee; a non-empty list
                  // is tested first, then an empty one.
                  return new PatternLazy<ConsCell, NExpr>() {
                    @Override
                    public final NExpr eval(DecoratedNode context, ConsCell scrutineeIter) {
                      ConsCell scrutinee = scrutineeIter;
                      // At least one occurrence declaration exists; only the head is bound and the
                      // tail is not used.
                      if (!scrutineeIter.nil()) {
                        // Head declaration kept lazily; it is never needed to build the expression
                        // below.
                        Thunk<NOccursDclInfo> headDcl = new Thunk<>(new Thunk.Evaluable<NOccursDclInfo>() { @Override public final NOccursDclInfo eval() { return
                          (NOccursDclInfo) scrutinee.head()
                        ;}});
                        new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() { return
                          scrutinee.tail()
                        ;}});
                        return (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() {
                          Thunk<NExpr> innerMatchFail = new Thunk<>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() { return
                            (NExpr) matchFail.eval()
                          ;}});
                          return (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() {
                            new Thunk<>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() { return
                              (NExpr) innerMatchFail.eval()
                            ;}});
                            // The expression built here is @name.attr, where name is the child's
                            // element name and attr is this node's attr undecorated for reuse;
                            // each token takes its parsed origin location if one exists, otherwise
                            // the fixed default span.
                            return (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() {
                              new Thunk<>(new Thunk.Evaluable<NOccursDclInfo>() { @Override public final NOccursDclInfo eval() { return
                                (NOccursDclInfo) headDcl.eval()
                              ;}});
                              // The attribute occurs on the child: @child.attr
                              return new PdecorationSiteExpr(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                                new TDecSite_t(new StringCatter("@"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false,
                                  new StringCatter("Pass.sv"),
                                  Integer.valueOf(146),
                                  Integer.valueOf(34),
                                  Integer.valueOf(146),
                                  Integer.valueOf(35),
                                  Integer.valueOf(5945),
                                  Integer.valueOf(5946)
                                ), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                                  PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false))
                                ;}}))))
                              ;}}), new Paccess(originCtx.makeNewConstructionOrigin(true), false, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                                PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                                  ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement)
                                ;}}), new Ploc(false,
                                  new StringCatter("Pass.sv"),
                                  Integer.valueOf(145),
                                  Integer.valueOf(6),
                                  Integer.valueOf(157),
                                  Integer.valueOf(9),
                                  Integer.valueOf(5822),
                                  Integer.valueOf(6523)
                                ))
                              ;}}))), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                                new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false,
                                  new StringCatter("Pass.sv"),
                                  Integer.valueOf(146),
                                  Integer.valueOf(59),
                                  Integer.valueOf(146),
                                  Integer.valueOf(60),
                                  Integer.valueOf(5970),
                                  Integer.valueOf(5971)
                                ), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                                  PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false))
                                ;}}))))
                              ;}}), new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childDecoratedLazy(1/* attr */), originCtx))));
                            }}).eval();
                          }}).eval();
                        }}).eval();
                      }
                      // For a production with inputs e1 (attribute occurs), e2 (decorable, no
                      // occurrence) and n (not decorable), inputs becomes @e1.attr, then @e2 or
                      // ^e2 according to exportedBySourceProd, then n.
                      if (scrutinee.nil()) {
                        // No occurrence: decorable children are passed as @child or ^child, others as is
                        return PisDecorable.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                          originCtx.attrAccessCopy((NType) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))
                        ;}}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)).booleanValue()
                          ? ((Boolean) context.localAsIs(Init.silver_compiler_extension_nanopass_Pass_sv_141_8_exportedBySourceProd__ON__silver_compiler_extension_nanopass_propagatePass)).booleanValue()
                            ? new PdecorationSiteExpr(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                                new TDecSite_t(new StringCatter("@"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false,
                                  new StringCatter("Pass.sv"),
                                  Integer.valueOf(154),
                                  Integer.valueOf(29),
                                  Integer.valueOf(154),
                                  Integer.valueOf(30),
                                  Integer.valueOf(6375),
                                  Integer.valueOf(6376)
                                ), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                                  PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false))
                                ;}}))))
                              ;}}), new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                                PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                                  ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement)
                                ;}}), new Ploc(false,
                                  new StringCatter("Pass.sv"),
                                  Integer.valueOf(154),
                                  Integer.valueOf(30),
                                  Integer.valueOf(154),
                                  Integer.valueOf(54),
                                  Integer.valueOf(6376),
                                  Integer.valueOf(6400)
                                ))
                              ;}}))))
                            : new PundecExpr(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                                new TUndec_t(new StringCatter("^"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false,
                                  new StringCatter("Pass.sv"),
                                  Integer.valueOf(155),
                                  Integer.valueOf(29),
                                  Integer.valueOf(155),
                                  Integer.valueOf(30),
                                  Integer.valueOf(6432),
                                  Integer.valueOf(6433)
                                ), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                                  PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false))
                                ;}}))))
                              ;}}), new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                                PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                                  ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement)
                                ;}}), new Ploc(false,
                                  new StringCatter("Pass.sv"),
                                  Integer.valueOf(155),
                                  Integer.valueOf(30),
                                  Integer.valueOf(155),
                                  Integer.valueOf(54),
                                  Integer.valueOf(6433),
                                  Integer.valueOf(6457)
                                ))
                              ;}}))))
                          : new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                              PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                                ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement)
                              ;}}), new Ploc(false,
                                new StringCatter("Pass.sv"),
                                Integer.valueOf(156),
                                Integer.valueOf(27),
                                Integer.valueOf(156),
                                Integer.valueOf(51),
                                Integer.valueOf(6487),
                                Integer.valueOf(6511)
                              ))
                            ;}})));
                      }
                      // Reached only when the scrutinee is neither non-empty nor empty, which a
                      // list cannot be.
                      return (NExpr) matchFail.eval();
                    }
                  }.eval(context, (ConsCell) matchExpr.eval());
                }}).eval();
              }}).eval();
            }

          // Type of the lambda: NamedSignatureElement to Expr, arity 1.
          @Override
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
          }

          @Override
          public final String toString() {
            // Label shown when the lambda is printed, for example in error traces.
            return "lambda at silver:compiler:extension:nanopass:Pass.sv:144:8";
          }
        }, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
          ((NNamedSignature) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)
        ;}}) }, null);
      }
      @Override
      public final NLocation getSourceLocation() { return new Ploc(
        new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"),
        Integer.valueOf(143),
        Integer.valueOf(2),
        Integer.valueOf(158),
        Integer.valueOf(41),
        Integer.valueOf(5748),
        Integer.valueOf(6566)
      );  }};
  // annotations: named arguments for the call to the target production, computed from that
  // production's named inputs.
  localAttributes[Init.silver_compiler_extension_nanopass_Pass_sv_159_8_annotations__ON__silver_compiler_extension_nanopass_propagatePass] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // Outer thunk forced immediately; it only scopes the match variables.
      return new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
        // Looks up value declarations for targetProd in the inherited environment; evalForward
        // repeats the same lookup to decide between error and equation.
        Thunk<ConsCell> matchExpr = new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() { return
          PgetValueDcl.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_nanopass_Pass_sv_139_8_targetProd__ON__silver_compiler_extension_nanopass_propagatePass), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt))
        ;}});
        return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
          // Target production not found: no annotations (the forward reports the error)
          Thunk<ConsCell> matchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
            return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
              new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() { return
                (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:nanopass:Pass.sv:160:4\n")))
              ;}});
              // The error thunk above is created but never forced, so a missing target yields an
              // empty list here instead of aborting.
              return ConsCell.nil;
            }}).eval();
          }});
          // Same list match as inputs: a non-empty list uses its head declaration, an empty list
          // falls to matchFail.
          return new PatternLazy<ConsCell, ConsCell>() {
            @Override
            public final ConsCell eval(DecoratedNode context, ConsCell scrutineeIter) {
              ConsCell scrutinee = scrutineeIter;
              // Only the first declaration is used; any further ones are ignored.
              if (!scrutineeIter.nil()) {
                Thunk<NValueDclInfo> headDcl = new Thunk<>(new Thunk.Evaluable<NValueDclInfo>() { @Override public final NValueDclInfo eval() { return
                  (NValueDclInfo) scrutinee.head()
                ;}});
                new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() { return
                  scrutinee.tail()
                ;}});
                return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
                  Thunk<ConsCell> innerMatchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() { return
                    (ConsCell) matchFail.eval()
                  ;}});
                  return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
                    new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() { return
                      (ConsCell) innerMatchFail.eval()
                    ;}});
                    return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
                      Thunk<NValueDclInfo> dcl = new Thunk<>(new Thunk.Evaluable<NValueDclInfo>() { @Override public final NValueDclInfo eval() { return
                        (NValueDclInfo) headDcl.eval()
                      ;}});
                      // makeAnnoArg is partially applied at argument position 0 with the enclosing
                      // production's output element name, then mapped over the target's named
                      // inputs. With output name "top" and named inputs a and b, this gives
                      // makeAnnoArg("top", a) and makeAnnoArg("top", b).
                      return (ConsCell) new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                        PmakeAnnoArg.factory.invokePartial(new int[] { 0 }, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                          ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement)
                        ;}}) })
                      ;}}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
                        ((NNamedSignature) ((Decorable) dcl.eval()).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature)
                      ;}}) }, null);
                    }}).eval();
                  }}).eval();
                }}).eval();
              }
              // Empty declaration list: matchFail returns nil, so annotations is empty.
              return (ConsCell) matchFail.eval();
            }
          }.eval(context, (ConsCell) matchExpr.eval());
        }}).eval();
      }}).eval();
      }
      @Override
      public final NLocation getSourceLocation() { return new Ploc(
        new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"),
        Integer.valueOf(159),
        Integer.valueOf(2),
        Integer.valueOf(165),
        Integer.valueOf(8),
        Integer.valueOf(6569),
        Integer.valueOf(6820)
      );  }};
  // result: a full call expression whose function is the name targetProd, with inputs as
  // positional arguments and annotations as named ones; forcing it demands all three of those
  // locals.
  localAttributes[Init.silver_compiler_extension_nanopass_Pass_sv_166_21_result__ON__silver_compiler_extension_nanopass_propagatePass] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // For targetProd "g:out:expr" and inputs @e1.pp and n this builds the call
      // g:out:expr(@e1.pp, n) with any annotation arguments appended.
      return PmkFullFunctionInvocation.invoke(new OriginContext(context.getNode(), null), new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
        PqName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_nanopass_Pass_sv_139_8_targetProd__ON__silver_compiler_extension_nanopass_propagatePass))
      ;}})), context.localAsIsLazy(Init.silver_compiler_extension_nanopass_Pass_sv_143_8_inputs__ON__silver_compiler_extension_nanopass_propagatePass), context.localAsIsLazy(Init.silver_compiler_extension_nanopass_Pass_sv_159_8_annotations__ON__silver_compiler_extension_nanopass_propagatePass));
      }
      @Override
      public final NLocation getSourceLocation() { return new Ploc(
        new StringCatter("../grammars/silver/compiler/extension/nanopass/Pass.sv"),
        Integer.valueOf(166),
        Integer.valueOf(2),
        Integer.valueOf(167),
        Integer.valueOf(79),
        Integer.valueOf(6823),
        Integer.valueOf(6936)
      );  }};
}
/**
 * The accessors below only index the shared tables; the key is a local or child index from Init or
 * the i_* constants.
 */
@Override
public boolean getLocalIsForward(int key) {
  return localIsForward[key];
}

@Override
public boolean isLocalDecorable(int key) {
  return localDecorable[key];
}

@Override
public Lazy getLocal(int key) {
  return localAttributes[key];
}

@Override
public Lazy getLocalDecSite(int key) {
  return localDecSites[key];
}

@Override
public Lazy[] getLocalInheritedAttributes(int key) {
  return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(int key) {
  return childInheritedAttributes[key];
}
@Override
public Lazy[] getForwardInheritedAttributes() {
  return forwardInheritedAttributes;
}

/**
 * Decoration site per child: attr is decorated as the forward's child 1, so inherited attributes
 * for it come from the forward tree; the other children have no site.
 */
@Override
public Lazy getChildDecSite(int key) {
  switch(key) {
  case 1 /* attr */:
    // Returns a lambda that is evaluated later against the decorated node, not the forward itself.
    return context -> context.forward().childDecorated(1);
  default: return null;
  }
}

/**
 * Forced access through the caching getters; unknown keys give null.
 */
@Override
public Object getChild(int key) {
  switch(key) {
  case 0 /* includeShared */: return getChild_includeShared();
  case 1 /* attr */: return getChild_attr();
  case 2 /* target */: return getChild_target();
  default: return null;
  }
}
/**
 * Raw slot access: returns the thunk or the cached value without forcing it.
 */
@Override
public Object getChildLazy(int key) {
  switch(key) {
  case 0 /* includeShared */: return child_includeShared;
  case 1 /* attr */: return child_attr;
  case 2 /* target */: return child_target;
  default: return null;
  }
}
/**
 * Builds the forward: a dispatch factory for propagateImpl is first given the statement thunk,
 * then invoked with includeShared and attr lazily. When getValueDcl for targetProd yields an empty
 * list, the statement is an error at attr's origin, for example "Production 'expr' not found in
 * target grammar 'g:out' of pass 'g:pp'"; otherwise it is `top.pp = result;` with top being the
 * output element name. The built node is then duplicated for forwarding from this node.
 */
@Override
public Node evalForward(final DecoratedNode context) {
  // Forwards to propagateImpl with "lhs.attr = targetProd(...);", or an error if the target production is missing
  return (Node) ((NProductionStmt) ((NodeFactory<NProductionStmt>) (Object) new DispatchNodeFactory<>(PpropagateImpl.factory, 2).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
    Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
      PgetValueDcl.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_nanopass_Pass_sv_139_8_targetProd__ON__silver_compiler_extension_nanopass_propagatePass), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt))
    ;}})).booleanValue()
    ? new PerrorProductionStmt(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
      PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(1/* attr */), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
        new StringCatter(new StringCatter("Production '"),
        new StringCatter((StringCatter) context.localAsIs(Init.silver_compiler_extension_nanopass_Pass_sv_138_8_prodShortName__ON__silver_compiler_extension_nanopass_propagatePass),
        new StringCatter(new StringCatter("' not found in target grammar '"),
        new StringCatter((StringCatter) context.childAsIs(2/* target */),
        new StringCatter(new StringCatter("' of pass '"),
        new StringCatter((StringCatter) new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) context.childDecorated(1/* attr */).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup),
        new StringCatter("'")))))))
      ;}}))
    ;}}), ConsCell.nil))
    : new PattributeDef(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PconcreteDefLHS(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
        PmakeName.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
          ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement)
        ;}}), new Ploc(false,
        new StringCatter("Pass.sv"),
        Integer.valueOf(173),
        Integer.valueOf(6),
        Integer.valueOf(173),
        Integer.valueOf(58),
        Integer.valueOf(7241),
        Integer.valueOf(7293)
      ))
      ;}}))), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
        new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false,
          new StringCatter("Pass.sv"),
          Integer.valueOf(173),
          Integer.valueOf(58),
          Integer.valueOf(173),
          Integer.valueOf(59),
          Integer.valueOf(7293),
          Integer.valueOf(7294)
        ), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
          PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))
        ;}}))))
      ;}}), new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childDecoratedLazy(1/* attr */), new OriginContext(context.getNode(), null))), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
        new TEqual_t(new StringCatter("="), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false,
          new StringCatter("Pass.sv"),
          Integer.valueOf(173),
          Integer.valueOf(73),
          Integer.valueOf(173),
          Integer.valueOf(74),
          Integer.valueOf(7308),
          Integer.valueOf(7309)
        ), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
          PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))
        ;}}))))
      ;}}), context.localAsIsLazy(Init.silver_compiler_extension_nanopass_Pass_sv_166_21_result__ON__silver_compiler_extension_nanopass_propagatePass), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
        new TSemi_t(new StringCatter(";"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false,
          new StringCatter("Pass.sv"),
          Integer.valueOf(173),
          Integer.valueOf(88),
          Integer.valueOf(173),
          Integer.valueOf(89),
          Integer.valueOf(7323),
          Integer.valueOf(7324)
        ), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return
          PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false))
        ;}}))))
      ;}}))
  ;}}) }, null)).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(0/* includeShared */), context.childDecoratedLazy(1/* attr */) }, null)).duplicateForForwarding(context.getNode(), "Pass.sv:169:14");
}

/**
 * Undecorating goes through the forward parent, so the undecorated tree is whatever the forwarding
 * parent undecorates to.
 */
@Override
public Node evalUndecorate(final DecoratedNode context){
  return context.getForwardParent().undecorate();
}
/**
 * Always true: evalForward is defined for every instance of this production.
 */
@Override
public boolean hasForward(){
  return true;
}
/**
 * Copy that records this node as its origin; when a redex is given, the new origin info also
 * records the redex, and the notes are attached either way.
 */
@Override
public NProductionStmt duplicate(final Node redex, final ConsCell notes){
  NOriginInfo oi;
  // The redex branch is chosen only for a non-null redex; both branches mark the origin as set at
  // node creation.
  if(redex != null){
    oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
  } else {
    oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
  }
  return new PpropagatePass(oi, isUnique, child_includeShared, child_attr, child_target);
}

/**
 * Copy with a replaced origin, keeping uniqueness and the unforced child slots as they are.
 */
@Override
public NProductionStmt updateOriginInfo(NOriginInfo oi){
  return new PpropagatePass(oi, isUnique, child_includeShared, child_attr, child_target);
}
}
