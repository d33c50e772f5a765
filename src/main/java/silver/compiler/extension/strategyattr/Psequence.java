/*
 * Builds the sequence strategy node: it holds two strategy expressions, s1 and s2, plus a genName
 * annotation, and turns them into Silver expression trees that apply s1's lifted attribute and
 * then read s2's attribute from that result. initProductionAttributeDefinitions fills the static
 * equation tables once. The runtime then reads those tables through getSynthesized,
 * getChildInheritedAttributes and getLocal, and these lookups return null until that method has
 * run. Three locals, s1Name, s2Name and s2AttrTotal, drive every translation equation: they choose
 * between a bare access, just, nothing, if-then-else and asTotal. The nested Prodleton and Factory
 * rebuild nodes from reified ASTs or from positional argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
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

import silver.compiler.definition.core.Isilver_core_Semigroup_silver_compiler_definition_core_ProductionStmt;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.Pand;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PemptyProductionStmt;
import silver.compiler.definition.core.PifThenElse;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.core.TAnd_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TElse_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TForward_kwd;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIf_kwd;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TThen_kwd;
import silver.compiler.definition.core.TTrue_kwd;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.type.NType;
import silver.compiler.extension.convenience.PshortForwardProductionDecl;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.Ppair;

/**
 * Per-node state is only the two child slots plus the origin, uniqueness flag and genName
 * annotation stored by the superclass constructor. All attribute equations live in static arrays
 * shared by every instance, so changing one equation changes it for every sequence node. Children
 * stay unevaluated until a getter or the runtime demands them.
 */
public final class Psequence extends NStrategyExpr {

  /**
   * Index of s1 among the children. getChild, getChildLazy, childDecorated(0) and row 0 of
   * childInheritedAttributes all use this same position, so it must match the first entry of
   * childNames and childTypes.
   */
  public static final int i_s1 = 0;
  /**
   * Index of s2. It pairs with row 1 of childInheritedAttributes and with the childDecorated(1)
   * calls in the equations below, which read s2's unparse, isTotalInf and attrRefName.
   */
  public static final int i_s2 = 1;
  /**
   * Child names in positional order. The Prodleton hands this array to the runtime, and
   * getNameOfChild returns the same strings through a switch, so the two must stay in step.
   */
  public static final String[] childNames = {"s1","s2"};
  /**
   * Fully qualified nonterminal type of each child, one entry per position. Both children are
   * strategy expressions, which is also the type passed to Reflection.reify for each child in
   * Prodleton.reify.
   */
  public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr","silver:compiler:extension:strategyattr:StrategyExpr"};
  /**
   * Count of production-local attributes, taken from Init. It sizes every local table below. The
   * equations fill the slots for s1Name, s2Name, s2AttrTotal and totalTrans by their Init indices,
   * and any index at or above this count would throw ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_sequence;
  /**
   * Local attribute names by local index, returned by getNameOfLocalAttr. This class allocates the
   * array but never writes to it, so its entries hold whatever other initialisation code stores,
   * or null.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equation table indexed by the Init synthesized-attribute constants and sized by num_syn_attrs
   * from the superclass. Plain slots hold a Lazy. The liftedStrategies and liftedProdStmts slots
   * hold CollectionAttribute objects whose base this class sets.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, each indexed by inherited-attribute number. The static block allocates both
   * rows, and initProductionAttributeDefinitions fills the frame and isOutermost entries for each
   * child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  /**
   * Whether each local is decorable. Java initialises every entry to false, and nothing in this
   * class sets any entry to true.
   */
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  /**
   * Equations for the production's locals, indexed by the Init local constants. getLocal returns
   * these, and the context.localAsIs and localAsIsLazy calls in the equations read the values they
   * compute.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Decoration sites for locals, returned by getLocalDecSite. This class leaves every entry null.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Per-local inherited-attribute rows. Only the outer array is allocated here, so
   * getLocalInheritedAttributes returns null for any local unless other code fills the row.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Inherited equations for a forward. hasForward returns false and no equation here writes to
   * this array, so it stays all null, sized by num_inh_attrs.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Whether each local is a forward. Every entry defaults to false, and this class never sets one.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Type-variable index per child for inherited-context lookup. A value of -1 for both children
   * means neither child's inherited set is tied to a type variable.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either an unevaluated thunk or the demanded NStrategyExpr. getChild_s1 replaces a thunk
   * with its value the first time it runs.
   */
  private Object child_s1;
  /**
   * Same lazy-then-cached slot for s2. updateAnnos and updateOriginInfo pass it along as it is,
   * without forcing it.
   */
  private Object child_s2;

  static {
    // Both rows must exist before initProductionAttributeDefinitions assigns into them. Without
    // this block, the frame and isOutermost assignments for each child would throw
    // NullPointerException.
    childInheritedAttributes[0] = new Lazy[num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[num_inh_attrs];
  }

  /**
   * Constructs a new AST node of type silver:compiler:extension:strategyattr:sequence.
   * 
   * @param origin A marker that indicates what created this node.
   * @param isUnique A marker as to whether the origin is uniquely held in a var or not
   * @param c_s1 The child s1.
   * @param c_s2 The child s2.
   * @param a_silver_compiler_extension_strategyattr_genName The annotation genName.
   */
  public Psequence(final NOriginInfo origin, final boolean isUnique, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName) {
    // The superclass keeps the origin, the uniqueness flag and genName. The children are stored as
    // given, so constructing a node never forces either child.
    super(origin, isUnique, a_silver_compiler_extension_strategyattr_genName);
    this.child_s1 = c_s1;
    this.child_s2 = c_s2;
  }

  /**
   * Constructs a new AST node of type silver:compiler:extension:strategyattr:sequence.
   * 
   * @param origin A marker that indicates what created this node.
   * @param c_s1 The child s1.
   * @param c_s2 The child s2.
   * @param a_silver_compiler_extension_strategyattr_genName The annotation genName.
   */
  public Psequence(final NOriginInfo origin, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName) {
    // Non-unique variant: it forwards with isUnique set to false, the value updateAnnos asserts
    // before it copies a node.
    this(origin, false, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName);
  }

  /**
   * Constructs a new AST node of type silver:compiler:extension:strategyattr:sequence.
   * 
   * @param isUnique A marker as to whether the origin is unique or not.
   * @param c_s1 The child s1.
   * @param c_s2 The child s2.
   * @param a_silver_compiler_extension_strategyattr_genName The annotation genName.
   */
  public Psequence(final boolean isUnique, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName) {
    // Variant with no origin: passes a null origin and keeps the caller's uniqueness flag.
    this(null, isUnique, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName);
  }

  /**
   * Constructs a new AST node of type silver:compiler:extension:strategyattr:sequence.
   * 
   * @param c_s1 The child s1.
   * @param c_s2 The child s2.
   * @param a_silver_compiler_extension_strategyattr_genName The annotation genName.
   */
  public Psequence(final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName) {
    // Shortest form: null origin through the three-argument-plus-origin constructor, which in turn
    // sets isUnique to false.
    this(null, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName);
  }

  /**
   * Util.demand evaluates the slot if it is a thunk or returns it as it is. The cast requires a
   * StrategyExpr node, and a value of another type throws ClassCastException. Writing the result
   * back means later calls skip evaluation.
   */
  public final NStrategyExpr getChild_s1() {
    final NStrategyExpr result = (NStrategyExpr)Util.demand(this.child_s1);
    this.child_s1 = result;
    return result;
  }

  /**
   * Same demand-cast-cache steps as getChild_s1, applied to the second child slot.
   */
  public final NStrategyExpr getChild_s2() {
    final NStrategyExpr result = (NStrategyExpr)Util.demand(this.child_s2);
    this.child_s2 = result;
    return result;
  }

  /**
   * Returns a node with updated annotations. A null array returns this same node. Otherwise
   * exactly one entry is expected, and a null entry keeps the current genName; for example,
   * passing {null} yields a new node with the old genName and the same child slots.
   */
  @Override
  public final Psequence updateAnnos(final Object[] annos) {
    // Only non-unique nodes may be rebuilt this way. This check runs only when Java assertions are
    // enabled.
    assert !this.isUnique;
    if(annos == null) return this;
    assert annos.length == 1;
    // The children are passed lazily, so any unevaluated child stays unevaluated in the new node.
    // The new node's origin is this node's origin.
    return new Psequence(this.origin, this.child_s1, this.child_s2, annos[0] != null ? annos[0] : this.anno_silver_compiler_extension_strategyattr_genName);
  }

  /**
   * Index-to-name lookup matching childNames. Any index other than 0 or 1 gives null rather than
   * an exception.
   */
  @Override
  public final String getNameOfChild(final int i) {
    switch (i) {
    case 0: return "s1";
    case 1: return "s2";
    default: return null;
    }
  }

  /**
   * Both children are decorable strategy expressions. Any out-of-range index reports false.
   */
  @Override
  public final boolean isChildDecorable(final int i) {
    switch (i) {
    case 0: return true;
    case 1: return true;
    default: return false;
    }
  }

  /**
   * Forces the requested child through its getter, so calling this can trigger evaluation of a
   * deferred child. Unknown indices give null.
   */
  @Override
  public final Object getChild(final int i) {
    switch (i) {
    case 0: return this.getChild_s1();
    case 1: return this.getChild_s2();
    default: return null;
    }
  }

  /**
   * Returns the raw slot without forcing it. The result may be a thunk or an already-demanded
   * node, depending on whether the getter has run before.
   */
  @Override
  public final Object getChildLazy(final int i) {
    switch (i) {
    case 0: return this.child_s1;
    case 1: return this.child_s2;
    default: return null;
    }
  }

  /**
   * No child has its own decoration site, so every index, 0 and 1 included, yields null.
   */
  @Override
  public final Lazy getChildDecSite(final int i) {
    switch (i) {
    default: return null;
    }
  }

  /**
   * Two children, matching childNames, the switches above and Prodleton.getChildCount.
   */
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Reads the shared equation table. An index whose slot initProductionAttributeDefinitions never
   * filled returns null.
   */
  @Override
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public final Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }

  /**
   * Returns the row for child num (0 for s1, 1 for s2). Any other index throws
   * ArrayIndexOutOfBoundsException because only two rows exist.
   */
  @Override
  public final Lazy[] getChildInheritedAttributes(final int num) {
    return childInheritedAttributes[num];
  }

  /**
   * Rebuilds an undecorated sequence from the decorated context. Each child comes from
   * context.childUndecoratedLazy, so it stays lazy. The origin and genName are taken from this
   * node.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    final Psequence result = new Psequence(this.origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), this.anno_silver_compiler_extension_strategyattr_genName);
    return result;
  }

  /**
   * This production defines its own equations and never forwards, so the runtime must not call
   * evalForward.
   */
  @Override
  public final boolean hasForward() {
    return false;
  }

  /**
   * Reached only if the runtime ignores hasForward returning false. It fails loudly instead of
   * returning a node.
   */
  @Override
  public final Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:sequence erroneously claimed to forward");
  }

  /**
   * Always the unfilled forward table described at its declaration.
   */
  @Override
  public final Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  /**
   * Reads the shared local tables by index. Indices at or above num_local_attrs throw.
   */
  @Override
  public final boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }

  @Override
  public final boolean isLocalDecorable(final int i) {
    return localDecorable[i];
  }

  @Override
  public final Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  @Override
  public final Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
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
   * Fully qualified production name. Prodleton.getName and Factory.toString return the same
   * string.
   */
  @Override
  public final String getName() {
    return "silver:compiler:extension:strategyattr:sequence";
  }

  /**
   * Deep copy with fresh origin information. If a redex is given, the origin records both this
   * node and the redex; otherwise it records only this node. In both cases the notes are attached.
   * Each child is duplicated recursively with a null redex, so only the top node records the
   * redex.
   */
  @Override
  public final NStrategyExpr duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi;
    // Chooses the origin record: a redex-aware record when a redex is supplied, a plain one
    // otherwise. The SET_AT_NEW_OIT marker tags both records.
    if(redex != null){
      oi = new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    // Children are forced here through the getters so that their own duplicate methods can run.
    // Copying a large strategy tree therefore evaluates all of it.
    return new Psequence(oi, this.isUnique, this.getChild_s1().duplicate(null, notes), this.getChild_s2().duplicate(null, notes), this.anno_silver_compiler_extension_strategyattr_genName);
  }

  /**
   * Swaps in the given origin information and keeps the child slots lazy, without copying or
   * forcing them.
   */
  @Override
  public final NStrategyExpr updateOriginInfo(final NOriginInfo oi) {
    return new Psequence(oi, this.isUnique, this.child_s1, this.child_s2, this.anno_silver_compiler_extension_strategyattr_genName);
  }

  /**
   * Every sequence node has the nonterminal type StrategyExpr, and that type has no parameters.
   */
  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  /**
   * Fills the shared equation tables for this production. It must run before any sequence node is
   * decorated. The locals s1Name, s2Name and s2AttrTotal defined here are read by the translation
   * and totality equations, and because each entry is a Lazy, the order of assignments here does
   * not decide evaluation order.
   */
  static void initProductionAttributeDefinitions() {
  // Unparse wraps both children's unparse strings around the operator. For example, if s1 unparses
  // to "a" and s2 to "b", the result is "(a <* b)". The parentheses keep nested sequences
  // unambiguous.
  synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = (new Lazy() { public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      return new StringCatter(new StringCatter("("),
          new StringCatter((StringCatter)(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr)),
          new StringCatter(new StringCatter(" <* "),
          new StringCatter((StringCatter)(context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr)),
          new StringCatter(")")))));
    }public final NLocation getSourceLocation() {
      // Points to the span in StrategyExpr.sv where this equation is written, for error reporting.
      // Every getSourceLocation below does the same for its own equation.
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"),
          Integer.valueOf(252), Integer.valueOf(2), Integer.valueOf(252), Integer.valueOf(52), Integer.valueOf(11911), Integer.valueOf(11961));
    }
  });
  // s1 receives this node's frame unchanged. The totalTranslation equation also decorates that
  // frame to find the output type, so both children and this node see the same production context.
  childInheritedAttributes[0][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = (new Lazy() { public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      return (context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr));
    }public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"),
          Integer.valueOf(254), Integer.valueOf(2), Integer.valueOf(254), Integer.valueOf(23), Integer.valueOf(11965), Integer.valueOf(11986));
    }
  });
  // s2 receives the same frame as s1, copied from this node's inherited frame.
  childInheritedAttributes[1][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = (new Lazy() { public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      return (context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr));
    }public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"),
          Integer.valueOf(255), Integer.valueOf(2), Integer.valueOf(255), Integer.valueOf(23), Integer.valueOf(11989), Integer.valueOf(12010));
    }
  });
  // s1Name appends "_fst" to this node's genName. For example, genName "g" gives "g_fst". This
  // name is used for the forward declaration in liftedProdStmts and as the base of every generated
  // access expression.
  localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_257_8_s1Name__ON__silver_compiler_extension_strategyattr_sequence] = (new Lazy() { public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
        // Gets the undecorated term behind the context so its genName annotation can be read. The
        // annotation belongs to the node, not to the decorated view.
        return ((AgenName)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_compiler_extension_strategyattr_genName();
      }
    }), new StringCatter("_fst")}, null);
    }public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"),
          Integer.valueOf(257), Integer.valueOf(2), Integer.valueOf(257), Integer.valueOf(47), Integer.valueOf(12073), Integer.valueOf(12118));
    }
  });
  // s2Name prefers the attribute name s2 already refers to. If s2's attrRefName is just("r"),
  // s2Name is "r"; otherwise it is genName plus "_snd", so "g" gives "g_snd". The fallback is
  // wrapped in a thunk, so the concatenation runs only when attrRefName is nothing.
  localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_258_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence] = (new Lazy() { public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      return Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
          return ((AgenName)(Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_compiler_extension_strategyattr_genName();
        }
      }), new StringCatter("_snd")}, null);
      }
    }), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
    }public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"),
          Integer.valueOf(258), Integer.valueOf(2), Integer.valueOf(258), Integer.valueOf(74), Integer.valueOf(12121), Integer.valueOf(12193));
    }
  });
  // True when the environment marks the attribute named s2Name as total. Because s2Name may name
  // an existing attribute from attrRefName, this checks that attribute, not only a newly lifted
  // one.
  localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_259_8_s2AttrTotal__ON__silver_compiler_extension_strategyattr_sequence] = (new Lazy() { public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      return (PattrIsTotal.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_258_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence)));
    }public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"),
          Integer.valueOf(259), Integer.valueOf(2), Integer.valueOf(259), Integer.valueOf(60), Integer.valueOf(12196), Integer.valueOf(12254));
    }
  });
  // The first production to initialise claims the collection slot for liftedStrategies. The null
  // check keeps an existing CollectionAttribute and its contributions rather than replacing it.
  if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = (new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr));
  }
  ((CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr])).setBase((new Lazy() { public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
        // If s2 already refers to a named attribute (attrRefName is just), nothing new is lifted
        // for it. Otherwise one pair of s2Name and the decorated s2 is appended. For example, with
        // genName "g" and no attrRefName, the added entry is ("g_snd", s2).
        return ((Boolean)((NMaybe)(context.childDecorated(1).synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr))).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ?
            ConsCell.nil : new ConsCell(new Ppair(false, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_258_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence), context.childDecoratedLazy(1)), ConsCell.nil);
      }
    })}, null);
    }public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"),
          Integer.valueOf(260), Integer.valueOf(2), Integer.valueOf(264), Integer.valueOf(24), Integer.valueOf(12315), Integer.valueOf(12431));
    }
  }));
  // Both steps must succeed for the sequence to be total: the result is true only when s1 and s2
  // both report isTotalInf. For example, true and false gives false.
  synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalInf__ON__silver_compiler_extension_strategyattr_StrategyExpr] = (new Lazy() { public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      return (Boolean)(context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotalInf__ON__silver_compiler_extension_strategyattr_StrategyExpr))
          && (Boolean)(context.childDecorated(1).synthesized(Init.silver_compiler_extension_strategyattr_isTotalInf__ON__silver_compiler_extension_strategyattr_StrategyExpr));
    }public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"),
          Integer.valueOf(265), Integer.valueOf(2), Integer.valueOf(265), Integer.valueOf(50), Integer.valueOf(12434), Integer.valueOf(12482));
    }
  });
  // Uses s2AttrTotal rather than s2's own isTotal, because the translation reads the attribute
  // named s2Name. The && stops early, so when s1 is not total, s2AttrTotal is never evaluated.
  synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = (new Lazy() { public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      return (Boolean)(context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr))
          && (Boolean)(context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_259_8_s2AttrTotal__ON__silver_compiler_extension_strategyattr_sequence));
    }public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"),
          Integer.valueOf(266), Integer.valueOf(2), Integer.valueOf(266), Integer.valueOf(42), Integer.valueOf(12485), Integer.valueOf(12525));
    }
  });
  // Same rule as isTotal but with s1's production-local totality. This value is the outer
  // condition of both the isSuccessTranslation and partialTranslation matches.
  synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr] = (new Lazy() { public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      return (Boolean)(context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr))
          && (Boolean)(context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_259_8_s2AttrTotal__ON__silver_compiler_extension_strategyattr_sequence));
    }public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"),
          Integer.valueOf(267), Integer.valueOf(2), Integer.valueOf(267), Integer.valueOf(54), Integer.valueOf(12528), Integer.valueOf(12580));
    }
  });
  // Neither operand is the outermost strategy of its definition, so s1 is told false whatever this
  // node receives.
  childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = (new Lazy() { public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      return (false);
    }public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"),
          Integer.valueOf(269), Integer.valueOf(2), Integer.valueOf(269), Integer.valueOf(25), Integer.valueOf(12586), Integer.valueOf(12609));
    }
  });
  // s2 is likewise never outermost inside a sequence.
  childInheritedAttributes[1][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = (new Lazy() { public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      return (false);
    }public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"),
          Integer.valueOf(270), Integer.valueOf(2), Integer.valueOf(270), Integer.valueOf(25), Integer.valueOf(12612), Integer.valueOf(12635));
    }
  });
  // Claims the liftedProdStmts collection slot only if no earlier production created it, so that
  // contributions from other productions survive.
  if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr] = (new CAliftedProdStmts(Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr));
  }
  ((CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr])).setBase((new Lazy() { public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      return new Isilver_core_Semigroup_silver_compiler_definition_core_ProductionStmt().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
        // Looks up s1Name as a value in the environment. An empty result means no declaration
        // exists yet, and only then is the forward declaration emitted. This keeps a second
        // "forward g_fst" from being emitted when the name is already declared.
        return Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
          return PgetValueDcl.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_257_8_s1Name__ON__silver_compiler_extension_strategyattr_sequence), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr));
        }
      })).booleanValue() ?
          new PshortForwardProductionDecl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
              // Each token of "forward g_fst = <s1 totalTranslation>;" gets the parsed origin
              // location of the ambient origin when one exists. Otherwise it falls back to the
              // fixed location in StrategyExpr.sv written beside it. Every token built below in
              // this class follows the same pattern.
              return new TForward_kwd(new StringCatter("forward"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(280), Integer.valueOf(6), Integer.valueOf(280), Integer.valueOf(13), Integer.valueOf(13199), Integer.valueOf(13206)),
                  new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }}))));
            }}),
            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
              // Builds the declared name from s1Name, so the forward target is exactly the name
              // the access expressions below use.
              return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_257_8_s1Name__ON__silver_compiler_extension_strategyattr_sequence),
                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(280), Integer.valueOf(14), Integer.valueOf(280), Integer.valueOf(27), Integer.valueOf(13207), Integer.valueOf(13220)));
            }}),
            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
              // Equals token of the forward declaration, placed with the same
              // ambient-origin-or-fixed-location fallback.
              return new TEqual_t(new StringCatter("="), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(280), Integer.valueOf(28), Integer.valueOf(280), Integer.valueOf(29), Integer.valueOf(13221), Integer.valueOf(13222)),
                  new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }}))));
            }}),
            context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
              // Closing semicolon of the declaration. When the name already exists, the else
              // branch uses an empty production statement, so the list always gains exactly one
              // statement here.
              return new TSemi_t(new StringCatter(";"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(280), Integer.valueOf(56), Integer.valueOf(280), Integer.valueOf(57), Integer.valueOf(13249), Integer.valueOf(13250)),
                  new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }}))));
            }}))
          : new PemptyProductionStmt(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
      }
    })}, null);
    }public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"),
          Integer.valueOf(272), Integer.valueOf(2), Integer.valueOf(282), Integer.valueOf(31), Integer.valueOf(12641), Integer.valueOf(13288));
    }
  }));
  // Builds a Boolean Silver expression that is true when the sequence succeeds. It matches s1's
  // isTotalInProd first and s2AttrTotal second. The four results are: both total gives "true"; s1
  // total only gives "g_fst.g_snd.silver:core:isJust"; s2 total only gives s1's own success test;
  // neither gives "s1Success && g_fst.g_snd.silver:core:isJust".
  synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = (new Lazy() { public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      return new Thunk<>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
        // Outer scrutinee: s1's isTotalInProd, read only when the pattern is applied below.
        final Thunk<Boolean> __SV_LOCAL___match_expr_48422 = new Thunk<>(new Thunk.Evaluable<Boolean>(){public final Boolean eval(){
          return (Boolean)(context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr));
        }});
        return (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
          // Inner scrutinee: s2AttrTotal. Both inner matches read this thunk, but only one of them
          // runs per evaluation.
          final Thunk<Boolean> __SV_LOCAL___match_expr_48425 = new Thunk<>(new Thunk.Evaluable<Boolean>(){public final Boolean eval(){
            return (Boolean)(context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_259_8_s2AttrTotal__ON__silver_compiler_extension_strategyattr_sequence));
          }});
          return (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
            // Fallback if neither Boolean case matches. It raises an error that names the pattern
            // location. The inner fallbacks delegate to this one.
            final Thunk<NExpr> __SV_LOCAL___match_fail_48424 = new Thunk<>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
              return (NExpr) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:284:4\n")));
            }});
            return new PatternLazy<Boolean, NExpr>() {
              public final NExpr eval(final DecoratedNode context, final Boolean scrutineeIter) {
                final Boolean scrutinee = scrutineeIter;
                // s1 may fail, so whether the sequence succeeds depends on s1's own success test.
                if (!scrutinee) {
                  return (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
                    final Thunk<NExpr> __SV_LOCAL___match_fail_48431 = new Thunk<>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
                      return (NExpr) __SV_LOCAL___match_fail_48424.eval();
                    }});
                    return new PatternLazy<Boolean, NExpr>() {
                      public final NExpr eval(final DecoratedNode context, final Boolean scrutineeIter) {
                        final Boolean scrutinee = scrutineeIter;
                        if (!scrutinee) {
                          // Neither part is total: the test is "s1Success &&
                          // g_fst.g_snd.silver:core:isJust". The isJust check on the s2 attribute
                          // covers the case where s2 fails on s1's result.
                          return new Pand(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                            context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
                            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                              return new TAnd_t(new StringCatter("&&"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(290), Integer.valueOf(39), Integer.valueOf(290), Integer.valueOf(41), Integer.valueOf(13612), Integer.valueOf(13614)),
                                  new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                  }}))));
                            }}),
                            new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                              new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                  new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                    new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      // Base of the access chain, the variable named s1Name. It
                                      // refers to the forward declared in liftedProdStmts, which
                                      // holds s1's total translation.
                                      return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_257_8_s1Name__ON__silver_compiler_extension_strategyattr_sequence),
                                          new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(290), Integer.valueOf(42), Integer.valueOf(290), Integer.valueOf(55), Integer.valueOf(13615), Integer.valueOf(13628)));
                                    }}))),
                                new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                  return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                      new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(290), Integer.valueOf(55), Integer.valueOf(290), Integer.valueOf(56), Integer.valueOf(13628), Integer.valueOf(13629)),
                                      new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                      }}))));
                                }}),
                                new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                  new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                    new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      // The middle access reads the attribute named s2Name from
                                      // that variable. For example, "g_fst.g_snd" reads attribute
                                      // g_snd from g_fst.
                                      return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_258_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence),
                                          new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(290), Integer.valueOf(56), Integer.valueOf(290), Integer.valueOf(69), Integer.valueOf(13629), Integer.valueOf(13642)));
                                    }})))),
                              new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                    new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(290), Integer.valueOf(69), Integer.valueOf(290), Integer.valueOf(70), Integer.valueOf(13642), Integer.valueOf(13643)),
                                    new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                    }}))));
                              }}),
                              new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                  new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                    new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      // The outer access uses the fully qualified name
                                      // silver:core:isJust, built from the name parts "silver",
                                      // "core" and "isJust" joined by colons. The qualified name
                                      // does not depend on how the user imports core.
                                      return new TIdLower_t(new StringCatter("silver"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                          new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(290), Integer.valueOf(70), Integer.valueOf(290), Integer.valueOf(76), Integer.valueOf(13643), Integer.valueOf(13649)),
                                          new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                          }}))));
                                    }})),
                                  new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(290), Integer.valueOf(76), Integer.valueOf(290), Integer.valueOf(77), Integer.valueOf(13649), Integer.valueOf(13650)),
                                        new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                          return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                        }}))));
                                  }}),
                                  new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                    new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                      new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                        return new TIdLower_t(new StringCatter("core"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                            new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(290), Integer.valueOf(77), Integer.valueOf(290), Integer.valueOf(81), Integer.valueOf(13650), Integer.valueOf(13654)),
                                            new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                              return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                            }}))));
                                      }})),
                                    new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                          new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(290), Integer.valueOf(81), Integer.valueOf(290), Integer.valueOf(82), Integer.valueOf(13654), Integer.valueOf(13655)),
                                          new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                          }}))));
                                    }}),
                                    new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                      new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                          return new TIdLower_t(new StringCatter("isJust"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                              new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(290), Integer.valueOf(82), Integer.valueOf(290), Integer.valueOf(88), Integer.valueOf(13655), Integer.valueOf(13661)),
                                              new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                              }}))));
                                        }}))))))));
                        }
                        // s2's attribute is total, so the sequence succeeds exactly when s1 does,
                        // and s1's success test is returned through attrAccessCopy.
                        if (scrutinee) {
                          return new OriginContext(context.getNode(), null).attrAccessCopy((NExpr)(context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
                        }
                        // Neither Boolean branch returned. This delegates to the outer
                        // pattern-failure error.
                        return (NExpr) __SV_LOCAL___match_fail_48431.eval();
                      }
                    }.eval(context, (Boolean) __SV_LOCAL___match_expr_48425.eval());
                  }}).eval();
                }
                // s1 is total in this production, so success depends only on s2's attribute.
                if (scrutinee) {
                  return (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
                    final Thunk<NExpr> __SV_LOCAL___match_fail_48452 = new Thunk<>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
                      return (NExpr) __SV_LOCAL___match_fail_48424.eval();
                    }});
                    return new PatternLazy<Boolean, NExpr>() {
                      public final NExpr eval(final DecoratedNode context, final Boolean scrutineeIter) {
                        final Boolean scrutinee = scrutineeIter;
                        if (!scrutinee) {
                          // s2 is not total: the result is "g_fst.g_snd.silver:core:isJust", with
                          // no test on s1 because s1 cannot fail here.
                          return new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                            new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                              new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                  new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_257_8_s1Name__ON__silver_compiler_extension_strategyattr_sequence),
                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(286), Integer.valueOf(35), Integer.valueOf(286), Integer.valueOf(48), Integer.valueOf(13437), Integer.valueOf(13450)));
                                  }}))),
                              new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                    new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(286), Integer.valueOf(48), Integer.valueOf(286), Integer.valueOf(49), Integer.valueOf(13450), Integer.valueOf(13451)),
                                    new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                    }}))));
                              }}),
                              new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                  new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_258_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence),
                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(286), Integer.valueOf(49), Integer.valueOf(286), Integer.valueOf(62), Integer.valueOf(13451), Integer.valueOf(13464)));
                                  }})))),
                            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                              return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(286), Integer.valueOf(62), Integer.valueOf(286), Integer.valueOf(63), Integer.valueOf(13464), Integer.valueOf(13465)),
                                  new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                  }}))));
                            }}),
                            new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                              new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                  new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return new TIdLower_t(new StringCatter("silver"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(286), Integer.valueOf(63), Integer.valueOf(286), Integer.valueOf(69), Integer.valueOf(13465), Integer.valueOf(13471)),
                                        new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                          return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                        }}))));
                                  }})),
                                new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                  return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                      new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(286), Integer.valueOf(69), Integer.valueOf(286), Integer.valueOf(70), Integer.valueOf(13471), Integer.valueOf(13472)),
                                      new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                      }}))));
                                }}),
                                new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                  new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                    new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return new TIdLower_t(new StringCatter("core"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                          new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(286), Integer.valueOf(70), Integer.valueOf(286), Integer.valueOf(74), Integer.valueOf(13472), Integer.valueOf(13476)),
                                          new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                          }}))));
                                    }})),
                                  new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(286), Integer.valueOf(74), Integer.valueOf(286), Integer.valueOf(75), Integer.valueOf(13476), Integer.valueOf(13477)),
                                        new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                          return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                        }}))));
                                  }}),
                                  new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                    new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                      new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                        return new TIdLower_t(new StringCatter("isJust"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                            new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(286), Integer.valueOf(75), Integer.valueOf(286), Integer.valueOf(81), Integer.valueOf(13477), Integer.valueOf(13483)),
                                            new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                              return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                            }}))));
                                      }})))))));
                        }
                        if (scrutinee) {
                          // Both parts are total, so the sequence always succeeds and the test is
                          // the constant "true".
                          return new PtrueConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                              return new TTrue_kwd(new StringCatter("true"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(285), Integer.valueOf(34), Integer.valueOf(285), Integer.valueOf(38), Integer.valueOf(13395), Integer.valueOf(13399)),
                                  new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                  }}))));
                            }}));
                        }
                        // Unmatched inner value delegates to the outer pattern-failure error, the
                        // same as in the other inner match.
                        return (NExpr) __SV_LOCAL___match_fail_48452.eval();
                      }
                    }.eval(context, (Boolean) __SV_LOCAL___match_expr_48425.eval());
                  }}).eval();
                }
                // Reached only if the outer scrutinee is neither false nor true, after the two
                // Boolean cases, which cover both values.
                return (NExpr) __SV_LOCAL___match_fail_48424.eval();
              }
            }.eval(context, (Boolean) __SV_LOCAL___match_expr_48422.eval());
          }}).eval();
        }}).eval();
      }}).eval();
    }public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"),
          Integer.valueOf(283), Integer.valueOf(2), Integer.valueOf(292), Integer.valueOf(8), Integer.valueOf(13291), Integer.valueOf(13678));
    }
  });
  // Builds a Maybe-valued Silver expression for the sequence's result, matching s1's isTotalInProd
  // first and s2AttrTotal second. Both total gives "silver:core:just(g_fst.g_snd)". s1 total only
  // gives "g_fst.g_snd". s2 total only gives "if s1Success then silver:core:just(g_fst.g_snd) else
  // silver:core:nothing()". Neither gives the same if-then-else without just, because the
  // attribute value is already a Maybe.
  synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = (new Lazy() { public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      return new Thunk<>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
        // Outer scrutinee, s1's isTotalInProd. It is the same condition used by
        // isSuccessTranslation, so the two translations choose matching shapes.
        final Thunk<Boolean> __SV_LOCAL___match_expr_48470 = new Thunk<>(new Thunk.Evaluable<Boolean>(){public final Boolean eval(){
          return (Boolean)(context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr));
        }});
        return (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
          // Inner scrutinee s2AttrTotal. Both inner pattern matches read this one thunk.
          final Thunk<Boolean> __SV_LOCAL___match_expr_48473 = new Thunk<>(new Thunk.Evaluable<Boolean>(){public final Boolean eval(){
            return (Boolean)(context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_259_8_s2AttrTotal__ON__silver_compiler_extension_strategyattr_sequence));
          }});
          return (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
            // Pattern-failure error for this equation. It names a different location from the
            // isSuccessTranslation fallback, so a failure message shows which equation failed.
            final Thunk<NExpr> __SV_LOCAL___match_fail_48471 = new Thunk<>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
              return (NExpr) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:296:4\n")));
            }});
            return new PatternLazy<Boolean, NExpr>() {
              public final NExpr eval(final DecoratedNode context, final Boolean scrutineeIter) {
                final Boolean scrutinee = scrutineeIter;
                // s1 may fail, so both inner cases guard the access with s1's success test.
                if (!scrutinee) {
                  return (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
                    final Thunk<NExpr> __SV_LOCAL___match_fail_48479 = new Thunk<>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
                      return (NExpr) __SV_LOCAL___match_fail_48471.eval();
                    }});
                    return new PatternLazy<Boolean, NExpr>() {
                      public final NExpr eval(final DecoratedNode context, final Boolean scrutineeIter) {
                        final Boolean scrutinee = scrutineeIter;
                        if (!scrutinee) {
                          // s2 is not total: "if s1Success then g_fst.g_snd else
                          // silver:core:nothing()". The then-branch is the attribute itself, which
                          // already has the Maybe shape the else-branch returns.
                          return new PifThenElse(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                              return new TIf_kwd(new StringCatter("if"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(313), Integer.valueOf(8), Integer.valueOf(313), Integer.valueOf(10), Integer.valueOf(14283), Integer.valueOf(14285)),
                                  new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                  }}))));
                            }}),
                            context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
                            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                              return new TThen_kwd(new StringCatter("then"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(314), Integer.valueOf(8), Integer.valueOf(314), Integer.valueOf(12), Integer.valueOf(14325), Integer.valueOf(14329)),
                                  new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                  }}))));
                            }}),
                            new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                              new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                  new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    // Variable g_fst inside the then-branch. It is evaluated only
                                    // when s1 succeeds, so the access never runs on a failed s1.
                                    return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_257_8_s1Name__ON__silver_compiler_extension_strategyattr_sequence),
                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(314), Integer.valueOf(13), Integer.valueOf(314), Integer.valueOf(26), Integer.valueOf(14330), Integer.valueOf(14343)));
                                  }}))),
                              new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                    new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(314), Integer.valueOf(26), Integer.valueOf(314), Integer.valueOf(27), Integer.valueOf(14343), Integer.valueOf(14344)),
                                    new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                    }}))));
                              }}),
                              new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                  new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_258_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence),
                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(314), Integer.valueOf(27), Integer.valueOf(314), Integer.valueOf(40), Integer.valueOf(14344), Integer.valueOf(14357)));
                                  }})))),
                            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                              return new TElse_kwd(new StringCatter("else"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(315), Integer.valueOf(8), Integer.valueOf(315), Integer.valueOf(12), Integer.valueOf(14366), Integer.valueOf(14370)),
                                  new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                  }}))));
                            }}),
                            new PapplicationEmpty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                              new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                  new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                    new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      // The else-branch calls silver:core:nothing with no
                                      // arguments, built from qualified name parts through
                                      // PapplicationEmpty, giving the failure value.
                                      return new TIdLower_t(new StringCatter("silver"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                          new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(315), Integer.valueOf(13), Integer.valueOf(315), Integer.valueOf(19), Integer.valueOf(14371), Integer.valueOf(14377)),
                                          new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                          }}))));
                                    }})),
                                  new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(315), Integer.valueOf(19), Integer.valueOf(315), Integer.valueOf(20), Integer.valueOf(14377), Integer.valueOf(14378)),
                                        new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                          return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                        }}))));
                                  }}),
                                  new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                    new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                      new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                        return new TIdLower_t(new StringCatter("core"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                            new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(315), Integer.valueOf(20), Integer.valueOf(315), Integer.valueOf(24), Integer.valueOf(14378), Integer.valueOf(14382)),
                                            new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                              return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                            }}))));
                                      }})),
                                    new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                          new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(315), Integer.valueOf(24), Integer.valueOf(315), Integer.valueOf(25), Integer.valueOf(14382), Integer.valueOf(14383)),
                                          new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                          }}))));
                                    }}),
                                    new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                      new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                          return new TIdLower_t(new StringCatter("nothing"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                              new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(315), Integer.valueOf(25), Integer.valueOf(315), Integer.valueOf(32), Integer.valueOf(14383), Integer.valueOf(14390)),
                                              new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                              }}))));
                                        }})))))),
                              new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                return new TLParen_t(new StringCatter("("), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                    new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(315), Integer.valueOf(32), Integer.valueOf(315), Integer.valueOf(33), Integer.valueOf(14390), Integer.valueOf(14391)),
                                    new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                    }}))));
                              }}),
                              new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                return new TRParen_t(new StringCatter(")"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                    new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(315), Integer.valueOf(33), Integer.valueOf(315), Integer.valueOf(34), Integer.valueOf(14391), Integer.valueOf(14392)),
                                    new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                    }}))));
                              }})));
                        }
                        // s2 is total, so its attribute is a plain value: "if s1Success then
                        // silver:core:just(g_fst.g_snd) else silver:core:nothing()". The just
                        // wrapper lifts it into the Maybe shape.
                        if (scrutinee) {
                          return new PifThenElse(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                              return new TIf_kwd(new StringCatter("if"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(307), Integer.valueOf(8), Integer.valueOf(307), Integer.valueOf(10), Integer.valueOf(14097), Integer.valueOf(14099)),
                                  new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                  }}))));
                            }}),
                            context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
                            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                              return new TThen_kwd(new StringCatter("then"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(308), Integer.valueOf(8), Integer.valueOf(308), Integer.valueOf(12), Integer.valueOf(14139), Integer.valueOf(14143)),
                                  new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                  }}))));
                            }}),
                            new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                              new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                  new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                    new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return new TIdLower_t(new StringCatter("silver"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                          new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(308), Integer.valueOf(13), Integer.valueOf(308), Integer.valueOf(19), Integer.valueOf(14144), Integer.valueOf(14150)),
                                          new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                          }}))));
                                    }})),
                                  new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(308), Integer.valueOf(19), Integer.valueOf(308), Integer.valueOf(20), Integer.valueOf(14150), Integer.valueOf(14151)),
                                        new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                          return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                        }}))));
                                  }}),
                                  new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                    new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                      new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                        return new TIdLower_t(new StringCatter("core"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                            new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(308), Integer.valueOf(20), Integer.valueOf(308), Integer.valueOf(24), Integer.valueOf(14151), Integer.valueOf(14155)),
                                            new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                              return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                            }}))));
                                      }})),
                                    new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                          new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(308), Integer.valueOf(24), Integer.valueOf(308), Integer.valueOf(25), Integer.valueOf(14155), Integer.valueOf(14156)),
                                          new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                          }}))));
                                    }}),
                                    new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                      new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                          // Head of the just application, a qualified
                                          // silver:core:just whose single argument is built by
                                          // PoneAppExprs.
                                          return new TIdLower_t(new StringCatter("just"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                              new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(308), Integer.valueOf(25), Integer.valueOf(308), Integer.valueOf(29), Integer.valueOf(14156), Integer.valueOf(14160)),
                                              new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                              }}))));
                                        }})))))),
                              new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                return new TLParen_t(new StringCatter("("), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                    new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(308), Integer.valueOf(29), Integer.valueOf(308), Integer.valueOf(30), Integer.valueOf(14160), Integer.valueOf(14161)),
                                    new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                    }}))));
                              }}),
                              new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                  new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                    new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                      new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                          // Argument of just: the access chain whose base is the
                                          // variable named s1Name.
                                          return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_257_8_s1Name__ON__silver_compiler_extension_strategyattr_sequence),
                                              new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(308), Integer.valueOf(30), Integer.valueOf(308), Integer.valueOf(43), Integer.valueOf(14161), Integer.valueOf(14174)));
                                        }}))),
                                    new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                          new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(308), Integer.valueOf(43), Integer.valueOf(308), Integer.valueOf(44), Integer.valueOf(14174), Integer.valueOf(14175)),
                                          new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                          }}))));
                                    }}),
                                    new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                      new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                          return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_258_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence),
                                              new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(308), Integer.valueOf(44), Integer.valueOf(308), Integer.valueOf(57), Integer.valueOf(14175), Integer.valueOf(14188)));
                                        }})))))),
                              new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                return new TRParen_t(new StringCatter(")"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                    new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(308), Integer.valueOf(57), Integer.valueOf(308), Integer.valueOf(58), Integer.valueOf(14188), Integer.valueOf(14189)),
                                    new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                    }}))));
                              }})),
                            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                              return new TElse_kwd(new StringCatter("else"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(309), Integer.valueOf(8), Integer.valueOf(309), Integer.valueOf(12), Integer.valueOf(14198), Integer.valueOf(14202)),
                                  new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                  }}))));
                            }}),
                            new PapplicationEmpty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                              new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                  new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                    new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return new TIdLower_t(new StringCatter("silver"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                          new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(309), Integer.valueOf(13), Integer.valueOf(309), Integer.valueOf(19), Integer.valueOf(14203), Integer.valueOf(14209)),
                                          new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                          }}))));
                                    }})),
                                  new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(309), Integer.valueOf(19), Integer.valueOf(309), Integer.valueOf(20), Integer.valueOf(14209), Integer.valueOf(14210)),
                                        new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                          return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                        }}))));
                                  }}),
                                  new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                    new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                      new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                        return new TIdLower_t(new StringCatter("core"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                            new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(309), Integer.valueOf(20), Integer.valueOf(309), Integer.valueOf(24), Integer.valueOf(14210), Integer.valueOf(14214)),
                                            new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                              return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                            }}))));
                                      }})),
                                    new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                          new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(309), Integer.valueOf(24), Integer.valueOf(309), Integer.valueOf(25), Integer.valueOf(14214), Integer.valueOf(14215)),
                                          new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                          }}))));
                                    }}),
                                    new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                      new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                        new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                          return new TIdLower_t(new StringCatter("nothing"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                              new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(309), Integer.valueOf(25), Integer.valueOf(309), Integer.valueOf(32), Integer.valueOf(14215), Integer.valueOf(14222)),
                                              new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                              }}))));
                                        }})))))),
                              new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                return new TLParen_t(new StringCatter("("), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                    new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(309), Integer.valueOf(32), Integer.valueOf(309), Integer.valueOf(33), Integer.valueOf(14222), Integer.valueOf(14223)),
                                    new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                    }}))));
                              }}),
                              new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                return new TRParen_t(new StringCatter(")"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                    new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(309), Integer.valueOf(33), Integer.valueOf(309), Integer.valueOf(34), Integer.valueOf(14223), Integer.valueOf(14224)),
                                    new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                    }}))));
                              }})));
                        }
                        // Unmatched inner value delegates to this equation's outer error.
                        return (NExpr) __SV_LOCAL___match_fail_48479.eval();
                      }
                    }.eval(context, (Boolean) __SV_LOCAL___match_expr_48473.eval());
                  }}).eval();
                }
                // s1 is total in this production, so no if-then-else guard is needed and only s2's
                // totality decides the shape.
                if (scrutinee) {
                  return (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
                    final Thunk<NExpr> __SV_LOCAL___match_fail_48540 = new Thunk<>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
                      return (NExpr) __SV_LOCAL___match_fail_48471.eval();
                    }});
                    return new PatternLazy<Boolean, NExpr>() {
                      public final NExpr eval(final DecoratedNode context, final Boolean scrutineeIter) {
                        final Boolean scrutinee = scrutineeIter;
                        if (!scrutinee) {
                          // s2 is not total: the result is the bare access "g_fst.g_snd", whose
                          // value is already a Maybe.
                          return new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                            new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                              new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                  return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_257_8_s1Name__ON__silver_compiler_extension_strategyattr_sequence),
                                      new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(8), Integer.valueOf(303), Integer.valueOf(21), Integer.valueOf(14012), Integer.valueOf(14025)));
                                }}))),
                            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                              return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(21), Integer.valueOf(303), Integer.valueOf(22), Integer.valueOf(14025), Integer.valueOf(14026)),
                                  new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                  }}))));
                            }}),
                            new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                              new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                  return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_258_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence),
                                      new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(303), Integer.valueOf(22), Integer.valueOf(303), Integer.valueOf(35), Integer.valueOf(14026), Integer.valueOf(14039)));
                                }}))));
                        }
                        if (scrutinee) {
                          // s2 is total: "silver:core:just(g_fst.g_snd)" wraps the plain attribute
                          // value so the result still has the Maybe shape.
                          return new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                            new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                              new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                  new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return new TIdLower_t(new StringCatter("silver"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(299), Integer.valueOf(8), Integer.valueOf(299), Integer.valueOf(14), Integer.valueOf(13909), Integer.valueOf(13915)),
                                        new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                          return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                        }}))));
                                  }})),
                                new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                  return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                      new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(299), Integer.valueOf(14), Integer.valueOf(299), Integer.valueOf(15), Integer.valueOf(13915), Integer.valueOf(13916)),
                                      new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                      }}))));
                                }}),
                                new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                  new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                    new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                      return new TIdLower_t(new StringCatter("core"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                          new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(299), Integer.valueOf(15), Integer.valueOf(299), Integer.valueOf(19), Integer.valueOf(13916), Integer.valueOf(13920)),
                                          new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                          }}))));
                                    }})),
                                  new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(299), Integer.valueOf(19), Integer.valueOf(299), Integer.valueOf(20), Integer.valueOf(13920), Integer.valueOf(13921)),
                                        new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                          return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                        }}))));
                                  }}),
                                  new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                    new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                      new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                        return new TIdLower_t(new StringCatter("just"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                            new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(299), Integer.valueOf(20), Integer.valueOf(299), Integer.valueOf(24), Integer.valueOf(13921), Integer.valueOf(13925)),
                                            new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                              return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                            }}))));
                                      }})))))),
                            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                              return new TLParen_t(new StringCatter("("), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(299), Integer.valueOf(24), Integer.valueOf(299), Integer.valueOf(25), Integer.valueOf(13925), Integer.valueOf(13926)),
                                  new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                  }}))));
                            }}),
                            new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                              new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                  new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                    new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                      new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                        // Argument variable named s1Name for the just application
                                        // in this branch.
                                        return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_257_8_s1Name__ON__silver_compiler_extension_strategyattr_sequence),
                                            new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(299), Integer.valueOf(25), Integer.valueOf(299), Integer.valueOf(38), Integer.valueOf(13926), Integer.valueOf(13939)));
                                      }}))),
                                  new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(299), Integer.valueOf(38), Integer.valueOf(299), Integer.valueOf(39), Integer.valueOf(13939), Integer.valueOf(13940)),
                                        new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                          return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                        }}))));
                                  }}),
                                  new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                    new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                                      new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                                        return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_258_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence),
                                            new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(299), Integer.valueOf(39), Integer.valueOf(299), Integer.valueOf(52), Integer.valueOf(13940), Integer.valueOf(13953)));
                                      }})))))),
                            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
                              return new TRParen_t(new StringCatter(")"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
                                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(299), Integer.valueOf(52), Integer.valueOf(299), Integer.valueOf(53), Integer.valueOf(13953), Integer.valueOf(13954)),
                                  new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                                  }}))));
                            }}));
                        }
                        // Unmatched inner value falls back to this equation's pattern-failure
                        // error.
                        return (NExpr) __SV_LOCAL___match_fail_48540.eval();
                      }
                    }.eval(context, (Boolean) __SV_LOCAL___match_expr_48473.eval());
                  }}).eval();
                }
                // Outer fallback, after both Boolean cases of s1's isTotalInProd.
                return (NExpr) __SV_LOCAL___match_fail_48471.eval();
              }
            }.eval(context, (Boolean) __SV_LOCAL___match_expr_48470.eval());
          }}).eval();
        }}).eval();
      }}).eval();
    }public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"),
          Integer.valueOf(293), Integer.valueOf(2), Integer.valueOf(317), Integer.valueOf(8), Integer.valueOf(13681), Integer.valueOf(14409));
    }
  });
  // totalTrans is the plain access "g_fst.g_snd": attribute s2Name read from variable s1Name. It
  // is shared by totalTranslation in both of its cases.
  localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_318_21_totalTrans__ON__silver_compiler_extension_strategyattr_sequence] = (new Lazy() { public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      return new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
        new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
          new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
              return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_257_8_s1Name__ON__silver_compiler_extension_strategyattr_sequence),
                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(318), Integer.valueOf(54), Integer.valueOf(318), Integer.valueOf(67), Integer.valueOf(14464), Integer.valueOf(14477)));
            }}))),
        new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
          return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
              new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(318), Integer.valueOf(67), Integer.valueOf(318), Integer.valueOf(68), Integer.valueOf(14477), Integer.valueOf(14478)),
              new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }}))));
        }}),
        new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
          new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
            new Thunk(new Thunk.Evaluable<Object>(){public final Object eval(){
              return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_258_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence),
                  new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(318), Integer.valueOf(68), Integer.valueOf(318), Integer.valueOf(81), Integer.valueOf(14478), Integer.valueOf(14491)));
            }}))));
    }public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"),
          Integer.valueOf(318), Integer.valueOf(2), Integer.valueOf(318), Integer.valueOf(84), Integer.valueOf(14412), Integer.valueOf(14494));
    }
  });
  // If s2's attribute is total, the total translation is totalTrans itself. Otherwise totalTrans
  // is passed to asTotal together with the output type of the enclosing production. For example,
  // when s2AttrTotal is false, "g_fst.g_snd" becomes asTotal applied to that type and that
  // expression.
  synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = (new Lazy() { public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      // The Boolean test forces only s2AttrTotal. The asTotal path is built only when that test is
      // false.
      return ((Boolean)(context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_259_8_s2AttrTotal__ON__silver_compiler_extension_strategyattr_sequence))).booleanValue() ?
          context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_318_21_totalTrans__ON__silver_compiler_extension_strategyattr_sequence) :
          PasTotal.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>(){public final Object eval(){
            // Finds the output type by decorating the inherited frame, taking its signature, then
            // the signature's outputElement, then that element's typerep. The frame must therefore
            // carry a signature with an output element, or this lookup fails.
            return new OriginContext(context.getNode(), null).attrAccessCopy((NType)((Decorable)((NNamedSignature)((Decorable)(context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
          }
        }), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_318_21_totalTrans__ON__silver_compiler_extension_strategyattr_sequence));
    }public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"),
          Integer.valueOf(319), Integer.valueOf(2), Integer.valueOf(319), Integer.valueOf(124), Integer.valueOf(14497), Integer.valueOf(14619));
    }
  });
}
/**
 * Runtime descriptor for this production. It rebuilds nodes from reified ASTs, builds them
 * directly from arrays, and reports the production's name, arity and child metadata.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<Psequence> {
  /**
   * Rebuilds a sequence node from an AST after checking, in order: the requested type unifies with
   * StrategyExpr, there are exactly two children, and the annotations are exactly genName. Each
   * failure throws SilverError with a message that states what was expected. Child and annotation
   * reify failures are rewrapped to record which part failed.
   */
  @Override
  public Psequence reify(final NAST origAST, final common.ConsCell rules, common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // The names and AST arrays are matched by position, so their lengths must agree. This check
    // runs only with assertions enabled.
    assert annotationNames.length == annotationASTs.length;
    Object c_s1;
    Object c_s2;
    Object a_silver_compiler_extension_strategyattr_genName;
    // genName is the only annotation, so it is always at position 0 of annotationASTs.
    final int ia_silver_compiler_extension_strategyattr_genName = 0;
    common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
    // unify can fail when the caller expects a different nonterminal. In that case reification
    // stops before any child is touched.
    if(!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:sequence AST.");
    }
    // A wrong child count is rejected before indexing into childASTs, which would otherwise risk
    // ArrayIndexOutOfBoundsException.
    if(childASTs.length != 2) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:sequence expected " + 2 + " child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[]{"silver:compiler:extension:strategyattr:genName"};
    // Arrays.equals needs the same names in the same order. An AST with no annotations, or with
    // extra ones, is rejected here.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:sequence expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    c_s1 = null;
    try {
      // Reifies s1 as a StrategyExpr using the given rules.
      c_s1 = common.Reflection.reify(
        rules,
        new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"),
        childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      // Wraps the failure with the production name, the child name, the child count 2 and index 0,
      // so the error trace shows that s1 was the failing child.
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:sequence", "s1",
          2, 0, e);
    }
    c_s2 = null;
    try {
      c_s2 = common.Reflection.reify(
        rules,
        new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"),
        childASTs[1]);
    } catch (common.exceptions.SilverException e) {
      // Same wrapping for s2, with index 1.
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:sequence", "s2",
          2, 1, e);
    }
    a_silver_compiler_extension_strategyattr_genName = null;
    try {
      // genName is reified as a String from the single annotation AST.
      a_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(
        rules,
        new common.BaseTypeRep("String"),
        annotationASTs[ia_silver_compiler_extension_strategyattr_genName]
      );
    } catch (common.exceptions.SilverException e) {
      // Annotation failures are wrapped with the annotation's full name rather than an index.
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:sequence",
          "silver:compiler:extension:strategyattr:genName", e);
    }
    // The origin records the source AST and the rules, tagged as set from reification. The
    // children and genName go in as already reified values.
    return new Psequence(new silver.core.PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName);
  }
  /**
   * Positional construction with no checks: children[0] is s1, children[1] is s2 and annos[0] is
   * genName. Shorter arrays throw ArrayIndexOutOfBoundsException, and extra entries are ignored.
   */
  @Override
  public final Psequence constructDirect(final Object[] children, final Object[] annos) {
    int childIEquals = 0;
    final Object c_s1 = children[childIEquals++];
    final Object c_s2 = children[childIEquals++];
    int annoIEquals = 0;
    final Object a_silver_compiler_extension_strategyattr_genName = annos[annoIEquals++];
    // Uses the three-argument constructor, so the node has a null origin and is not unique.
    return new Psequence(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName);
  }
  @Override
  public final String getName() {
    return "silver:compiler:extension:strategyattr:sequence";
  }
  @Override
  public final common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
    return NStrategyExpr.nonterminalton;
  }
  /**
   * Readable signature: two StrategyExpr children and a String genName annotation, producing a
   * StrategyExpr.
   */
  @Override
  public final String getTypeUnparse() {
    return "(silver:compiler:extension:strategyattr:StrategyExpr ::= silver:compiler:extension:strategyattr:StrategyExpr silver:compiler:extension:strategyattr:StrategyExpr; genName::String)";
  }
  /**
   * Must agree with the length check in reify and with getNumberOfChildren.
   */
  @Override
  public final int getChildCount() {
    return 2;
  }
  /**
   * One annotation, genName, matching expectedAnnotationNames in reify.
   */
  @Override
  public final int getAnnoCount() {
    return 1;
  }
  /**
   * Returns the superclass's occurs_inh table of inherited attribute names.
   */
  public final String[] getOccursInh() {
    return occurs_inh;
  }
  @Override
  public final String[] getChildNames() {
    return childNames;
  }
  @Override
  public final String[] getChildTypes() {
    return childTypes;
  }
  /**
   * Exposes the same shared per-child inherited table that instances return through
   * getChildInheritedAttributes.
   */
  @Override
  public final Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }
}
/**
 * Every instance returns the one shared descriptor below.
 */
@Override
public final RTTIManager.Prodleton<Psequence> getProdleton() {
  return Psequence.prodleton;
}
/**
 * Single shared descriptor instance. It is stateless apart from the static tables it reads.
 */
public static final RTTIManager.Prodleton<Psequence> prodleton = new Psequence.Prodleton();
/**
 * Shared factory that builds sequence nodes from argument arrays and type information.
 */
public static final NodeFactory<NStrategyExpr> factory = new Psequence.Factory();
/**
 * Function-value form of the production, used when the constructor is applied as a Silver
 * function.
 */
public static final class Factory extends NodeFactory<NStrategyExpr> {
  @Override
  public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Takes children[0] and children[1] as s1 and s2 and annotations[0] as genName. It builds a
    // fresh construction origin from the caller's context and marks the node non-unique.
    return new Psequence(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], annotations[0]);
  }
  @Override
  public final common.AppTypeRep getType() {
    // Function type built by nested application: two positional StrategyExpr parameters, a named
    // genName parameter of type String, and a StrategyExpr result, in the same order as the
    // constructor arguments.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"genName"}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
  }
  @Override
  public final String toString() {
    return "silver:compiler:extension:strategyattr:sequence";
  }
}
}
