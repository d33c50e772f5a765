/*
 * Represents the expression `rule on <type> of [|] <match rules> end` as a tree node with seven
 * children, of which only the type expression and the match-rule list are decorated. Attribute
 * equations sit in static tables shared by every instance. The static block allocates rows for
 * those two children, and initProductionAttributeDefinitions must run before decoration to fill
 * them. The equations hand the parent's environment down, give the type expression a scope binding
 * its undeclared type variables, collect local errors, and build a rewrite strategy from the
 * rules. That strategy is reflected and translated into an ordinary expression, which becomes the
 * node's forward.
 */
package silver.compiler.extension.rewriting;

import silver.compiler.definition.core.NExpr;

/**
 * An Expr production whose meaning comes from its forward. Only the unparse text, the error
 * collection, freeVars and the child and local equations installed below are defined here.
 */
public final class PruleExpr extends NExpr {
  /**
   * Child positions. They match the constructor's parameter order, childNames, the switch cases in
   * getNameOfChild, getChild and getChildLazy, and the indices read by Factory.invoke and
   * constructDirect. Changing one means changing all of them together.
   */
  public static final int i__G_6 = 0;
  public static final int i__G_5 = 1;
  public static final int i_ty = 2;
  public static final int i__G_3 = 3;
  public static final int i__G_2 = 4;
  public static final int i_ml = 5;
  public static final int i__G_0 = 6;
  /**
   * Child names listed by position. The five terminal children keep placeholder names, and only
   * the type expression and the match-rule list have readable ones.
   */
  public static final String[] childNames = new String[]{"_G_6", "_G_5", "ty", "_G_3", "_G_2", "ml", "_G_0"};
  /**
   * A null entry marks a terminal child. Only positions 2 and 5 name nonterminal types, which
   * agrees with isChildDecorable returning true just for those two indices.
   */
  public static final String[] childTypes = new String[]{null, null, "silver:compiler:definition:type:syntax:TypeExpr", null, null, "silver:compiler:extension:patternmatching:MRuleList", null};
  /**
   * This single count sizes every per-local table below, so a local key from Init is valid in all
   * of them at once.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_ruleExpr;
  /**
   * Local attribute names indexed by local key. getNameOfLocalAttr reads from it directly.
   */
  public static final String[] occurs_local = new String[PruleExpr.num_local_attrs];
  /**
   * One slot per synthesized attribute of Expr. The slots are shared by all PruleExpr nodes and
   * start as null until initProductionAttributeDefinitions installs the unparse, freeVars and
   * errors equations.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  /**
   * One row per child, seven rows in all. Rows for the terminal children stay null, and only rows
   * 2 and 5 are allocated, in the static block, so indexing another row's entries would throw a
   * NullPointerException.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
  /**
   * Per-local flags, read through isLocalDecorable. No entries are set in the code shown, so each
   * stays false.
   */
  public static final boolean[] localDecorable = new boolean[PruleExpr.num_local_attrs];
  /**
   * Equations for the locals, indexed by local key. Four of them are installed by
   * initProductionAttributeDefinitions: freeTyVars, localErrors, transform and fwrd.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[PruleExpr.num_local_attrs];
  /**
   * Per-local decoration sites. getLocalDecSite reads them, and none are written here, so each
   * read returns null.
   */
  public static final common.Lazy[] localDecSites = new common.Lazy[PruleExpr.num_local_attrs];
  /**
   * Inherited-attribute rows for locals. No row is allocated here, so getLocalInheritedAttributes
   * returns null for every key.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PruleExpr.num_local_attrs][];
  /**
   * Inherited equations for the forward, sized by Expr's inherited count. No entry is set here,
   * and the array is handed out as is by getForwardInheritedAttributes.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  /**
   * Marks which locals are forwards. No entry is set, so getLocalIsForward yields false for every
   * valid key.
   */
  public static final boolean[] localIsForward = new boolean[PruleExpr.num_local_attrs];
  /**
   * Holds -1 for each of the seven children.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PruleExpr.num_local_attrs];
  static {
    // The row for the type expression is sized by TypeExpr's inherited count. The class's static
    // initialization runs before any static method, so this row exists by the time
    // initProductionAttributeDefinitions writes into it.
    PruleExpr.childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
    // The row for the match-rule list, sized by MRuleList's inherited count. Its writes below
    // index it with MRuleList's Init constants, which must stay below that count.
    PruleExpr.childInheritedAttributes[5] = new common.Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_inh_attrs];
  }
  /**
   * Each child field holds either a finished value or a deferred one. The matching getChild_
   * method forces it and writes the result back, so after the first call the field holds the plain
   * value.
   */
  private Object child_rule;
  private Object child_on;
  private Object child_ty;
  private Object child_of;
  private Object child_optVbar;
  private Object child_ml;
  private Object child_end;
  /**
   * Main constructor. It stores the children without forcing them, so a deferred child is
   * evaluated only when a getter, decoration or duplicate asks for it.
   */
  public PruleExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_rule, final Object c_on, final Object c_ty, final Object c_of, final Object c_optVbar, final Object c_ml, final Object c_end) {
    super(origin, isUniqueInvocation);
    this.child_rule = c_rule;
    this.child_on = c_on;
    this.child_ty = c_ty;
    this.child_of = c_of;
    this.child_optVbar = c_optVbar;
    this.child_ml = c_ml;
    this.child_end = c_end;
  }
  /**
   * Defaults isUniqueInvocation to false.
   */
  public PruleExpr(final silver.core.NOriginInfo origin, final Object c_rule, final Object c_on, final Object c_ty, final Object c_of, final Object c_optVbar, final Object c_ml, final Object c_end) {
    this(origin, false, c_rule, c_on, c_ty, c_of, c_optVbar, c_ml, c_end);
  }
  /**
   * Leaves origin info null.
   */
  public PruleExpr(final boolean isUniqueInvocation, final Object c_rule, final Object c_on, final Object c_ty, final Object c_of, final Object c_optVbar, final Object c_ml, final Object c_end) {
    this(null, isUniqueInvocation, c_rule, c_on, c_ty, c_of, c_optVbar, c_ml, c_end);
  }
  /**
   * Both defaults at once: null origin and isUniqueInvocation false.
   */
  public PruleExpr(final Object c_rule, final Object c_on, final Object c_ty, final Object c_of, final Object c_optVbar, final Object c_ml, final Object c_end) {
    this(null, c_rule, c_on, c_ty, c_of, c_optVbar, c_ml, c_end);
  }
  /**
   * Forces the stored child with Util.demand, casts it to the rule terminal type and caches it
   * back into the field. A child of another type fails here with a ClassCastException, not at
   * construction. The other child getters below follow the same pattern.
   */
  public final silver.compiler.extension.rewriting.TRule_t getChild__G_6() {
    final silver.compiler.extension.rewriting.TRule_t result = (silver.compiler.extension.rewriting.TRule_t)common.Util.demand(this.child_rule);
    this.child_rule = result;
    return result;
  }
  public final silver.compiler.definition.core.TOn_kwd getChild__G_5() {
    final silver.compiler.definition.core.TOn_kwd result = (silver.compiler.definition.core.TOn_kwd)common.Util.demand(this.child_on);
    this.child_on = result;
    return result;
  }
  /**
   * Forces and caches the type-expression child. duplicate calls this, and then duplicates the
   * result.
   */
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_ty() {
    final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)common.Util.demand(this.child_ty);
    this.child_ty = result;
    return result;
  }
  public final silver.compiler.extension.patternmatching.TOf_kwd getChild__G_3() {
    final silver.compiler.extension.patternmatching.TOf_kwd result = (silver.compiler.extension.patternmatching.TOf_kwd)common.Util.demand(this.child_of);
    this.child_of = result;
    return result;
  }
  public final silver.compiler.extension.patternmatching.TOpt_Vbar_t getChild__G_2() {
    final silver.compiler.extension.patternmatching.TOpt_Vbar_t result = (silver.compiler.extension.patternmatching.TOpt_Vbar_t)common.Util.demand(this.child_optVbar);
    this.child_optVbar = result;
    return result;
  }
  /**
   * Forces and caches the match-rule list. duplicate calls this before copying it.
   */
  public final silver.compiler.extension.patternmatching.NMRuleList getChild_ml() {
    final silver.compiler.extension.patternmatching.NMRuleList result = (silver.compiler.extension.patternmatching.NMRuleList)common.Util.demand(this.child_ml);
    this.child_ml = result;
    return result;
  }
  public final silver.compiler.definition.core.TEnd_kwd getChild__G_0() {
    final silver.compiler.definition.core.TEnd_kwd result = (silver.compiler.definition.core.TEnd_kwd)common.Util.demand(this.child_end);
    this.child_end = result;
    return result;
  }
  /**
   * With null, the same node is returned. Otherwise the array is expected to be empty, since the
   * production takes no annotations, and a new node with this origin and the same, still unforced
   * children is built. The new node does not carry this node's uniqueness flag, because the
   * constructor used defaults it to false.
   */
  public final PruleExpr updateAnnos(final Object[] annos) {
    assert(!this.isUnique);
    if (annos == null) { return this; }
    assert(annos.length == 0);
    return new PruleExpr(this.origin, this.child_rule, this.child_on, this.child_ty, this.child_of, this.child_optVbar, this.child_ml, this.child_end);
  }
  /**
   * Maps a position to its name, using the same strings as childNames. Any index outside 0..6
   * gives null rather than throwing.
   */
  public String getNameOfChild(final int index) {
    switch(index) {
    case 0 :
      return "_G_6";
    case 1 :
      return "_G_5";
    case 2 :
      return "ty";
    case 3 :
      return "_G_3";
    case 4 :
      return "_G_2";
    case 5 :
      return "ml";
    case 6 :
      return "_G_0";
    default :
      return null;
    }
  }
  /**
   * Only the type expression (2) and the match-rule list (5) are decorable. The terminals and any
   * out-of-range index give false.
   */
  public boolean isChildDecorable(final int index) {
    switch(index) {
    case 0 :
      return false;
    case 1 :
      return false;
    case 2 :
      return true;
    case 3 :
      return false;
    case 4 :
      return false;
    case 5 :
      return true;
    case 6 :
      return false;
    default :
      return false;
    }
  }
  /**
   * Returns the forced child through its getter, so calling it caches the value in the field. An
   * out-of-range index gives null.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0 :
      return this.getChild__G_6();
    case 1 :
      return this.getChild__G_5();
    case 2 :
      return this.getChild_ty();
    case 3 :
      return this.getChild__G_3();
    case 4 :
      return this.getChild__G_2();
    case 5 :
      return this.getChild_ml();
    case 6 :
      return this.getChild__G_0();
    default :
      return null;
    }
  }
  /**
   * Returns the raw field without forcing it. The result may be a deferred value, or already the
   * forced one if a getter ran earlier.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0 :
      return this.child_rule;
    case 1 :
      return this.child_on;
    case 2 :
      return this.child_ty;
    case 3 :
      return this.child_of;
    case 4 :
      return this.child_optVbar;
    case 5 :
      return this.child_ml;
    case 6 :
      return this.child_end;
    default :
      return null;
    }
  }
  /**
   * Has no cases, so every index, valid or not, yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    default :
      return null;
    }
  }
  /**
   * Fixed at seven, the same as childNames.length and the Prodleton's getChildCount.
   */
  public final int getNumberOfChildren() {
    return 7;
  }
  /**
   * Reads the shared table directly. An index at or beyond NExpr.num_syn_attrs throws
   * ArrayIndexOutOfBoundsException, and an index without an installed equation returns null.
   */
  public common.Lazy getSynthesized(final int index) {
    return PruleExpr.synthesizedAttributes[index];
  }
  /**
   * Because no local row is allocated, every valid key returns null.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PruleExpr.localInheritedAttributes[key];
  }
  /**
   * Returns the shared row for a child. Keys 2 and 5 give filled rows, the other valid keys give
   * null, and keys of 7 or more throw.
   */
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PruleExpr.childInheritedAttributes[key];
  }
  /**
   * Rebuilds the node from a decorated context. Each terminal field is reused as stored, while the
   * two decorable children are replaced by the context's lazy undecorated versions at their
   * indices.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PruleExpr(this.origin, this.child_rule, this.child_on, context.childUndecoratedLazy(PruleExpr.i_ty), this.child_of, this.child_optVbar, context.childUndecoratedLazy(PruleExpr.i_ml), this.child_end);
  }
  /**
   * Always true, so the runtime takes attributes without an equation here from the forward built
   * by evalForward.
   */
  public boolean hasForward() {
    return true;
  }
  /**
   * Reads the fwrd local, the expression translated from the rewrite strategy, and duplicates it
   * for forwarding with the current node and a fixed source tag. fwrd is demanded here, so its
   * whole chain of transform, reflect and translate runs at this point.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return (common.Node)((NExpr)context.localAsIs(Init.silver_compiler_extension_rewriting_Rewriting_sv_240_21_fwrd__ON__silver_compiler_extension_rewriting_ruleExpr)).duplicateForForwarding(context.getNode(), "Rewriting.sv:243:14");
  }
  public common.Lazy[] getForwardInheritedAttributes() {
    return PruleExpr.forwardInheritedAttributes;
  }
  public boolean getLocalIsForward(final int key) {
    return PruleExpr.localIsForward[key];
  }
  public boolean isLocalDecorable(final int key) {
    return PruleExpr.localDecorable[key];
  }
  public common.Lazy getLocal(final int key) {
    return PruleExpr.localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return PruleExpr.localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PruleExpr.num_local_attrs;
  }
  /**
   * Reads occurs_local by index.
   */
  public final String getNameOfLocalAttr(final int index) {
    return PruleExpr.occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:rewriting:ruleExpr";
  }
  /**
   * Copies the node with fresh origin info. The two decorable children are forced and duplicated
   * recursively with redex null and the same notes. The terminal fields are passed as stored.
   */
  public NExpr duplicate(final common.Node redex, final common.ConsCell notes) {
    // With a redex, the origin records both this node and the redex. Without one, it records this
    // node alone. In both cases the notes are kept and the SET_AT_NEW_OIT kind is used.
    final silver.core.NOriginInfo oi = (redex != null) ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
    // Calling getChild_ty and getChild_ml forces both children, so duplicating a node whose
    // children are still deferred evaluates them.
    return new PruleExpr(oi, isUnique, this.child_rule, this.child_on, this.getChild_ty().duplicate(null, notes), this.child_of, this.child_optVbar, this.getChild_ml().duplicate(null, notes), this.child_end);
  }
  /**
   * Keeps every child field untouched, deferred or not, and the uniqueness flag, and swaps in only
   * the given origin info.
   */
  public NExpr updateOriginInfo(final silver.core.NOriginInfo oi) {
    return new PruleExpr(oi, isUnique, this.child_rule, this.child_on, this.child_ty, this.child_of, this.child_optVbar, this.child_ml, this.child_end);
  }
  /**
   * Builds a new BaseTypeRep for Expr on each call.
   */
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  /**
   * Fills the shared static tables once with this production's equations. Until it runs, the
   * lookups through getSynthesized, getLocal and getChildInheritedAttributes return null. Every
   * equation is an object whose eval receives the decorated context of the node being evaluated.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse text is "rule on " + ty's unparse + " of " + ml's unparse + " end". For example,
    // "Integer" and "x -> x" give "rule on Integer of x -> x end". The optional bar child is not
    // part of the text.
    PruleExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Each append takes its right operand as a thunk, so the child unparse strings are only
        // demanded when the concatenation reaches them.
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("rule on "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(PruleExpr.i_ty, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" of "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(PruleExpr.i_ml, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList), new common.StringCatter(" end")}, null);
                  }
                })}, null);
              }
            })}, null);
          }
        })}, null);
      }
      // Reports the fixed source location tied to this unparse definition. The same kind of method
      // on each equation below does likewise for its own definition.
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)201, (int)2, (int)201, (int)75, (int)6890, (int)6963);
      }
    };
    // Passes the enclosing expression's grammarName through unchanged to the type expression.
    PruleExpr.childInheritedAttributes[PruleExpr.i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)202, (int)2, (int)202, (int)58, (int)6966, (int)7022);
      }
    };
    // Passes the same grammarName on to the match-rule list.
    PruleExpr.childInheritedAttributes[PruleExpr.i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)202, (int)2, (int)202, (int)58, (int)6966, (int)7022);
      }
    };
    // Passes the enclosing config through to the type expression.
    PruleExpr.childInheritedAttributes[PruleExpr.i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)202, (int)2, (int)202, (int)58, (int)6966, (int)7022);
      }
    };
    // Passes the enclosing config through to the match-rule list.
    PruleExpr.childInheritedAttributes[PruleExpr.i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)202, (int)2, (int)202, (int)58, (int)6966, (int)7022);
      }
    };
    // Only the match-rule list receives the frame. The type expression gets no frame equation
    // here.
    PruleExpr.childInheritedAttributes[PruleExpr.i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)202, (int)2, (int)202, (int)58, (int)6966, (int)7022);
      }
    };
    // Passes the enclosing flowEnv to the type expression. The match-rule list receives it under a
    // separate attribute, ruleFlowEnv, further below.
    PruleExpr.childInheritedAttributes[PruleExpr.i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)202, (int)2, (int)202, (int)58, (int)6966, (int)7022);
      }
    };
    // The slot is created only when it is still null. A collection object already placed there is
    // kept, so the setBase call below does not discard other contributions.
    if (PruleExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      PruleExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute)PruleExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      // The freeVars base is exactly the match-rule list's freeVars. The type expression adds
      // nothing to it.
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(PruleExpr.i_ml).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList);
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)202, (int)2, (int)202, (int)58, (int)6966, (int)7022);
      }
    });
    // Type variable names written in the type expression that have no type declaration in scope.
    // The ty environment equation binds these as new lexical type variables.
    PruleExpr.localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_205_8_freeTyVars__ON__silver_compiler_extension_rewriting_ruleExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The filter keeps a name only when getTypeDcl finds no declaration of it in the enclosing
        // env. For example, lexical variables ["a","b","a"] are reduced by nub to ["a","b"], and
        // if "b" is a declared type the result is ["a"].
        return silver.core.Pfilter.invoke(new common.OriginContext(context.getNode(), null), new common.NodeFactory<Boolean>() {
          public final Boolean invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
            // null is true when the lookup result is empty, which is the condition for keeping the
            // name.
            return silver.core.Pnull.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.compiler.definition.env.PgetTypeDcl.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return common.Util.demandIndex(lambdaArgs, 0);
                  }
                }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
              }
            }));
          }
          // Describes the lambda as a one-argument function from String to Boolean.
          public final common.TypeRep getType() {
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"));
          }
          public final String toString() {
            return "lambda at silver:compiler:extension:rewriting:Rewriting.sv:206:11";
          }
        }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Duplicates are removed with String equality before filtering, so each variable is
            // looked up and bound only once.
            return silver.core.Pnub.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_String(), context.childDecoratedSynthesizedLazy(PruleExpr.i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr));
          }
        }));
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)205, (int)2, (int)206, (int)88, (int)7117, (int)7234);
      }
    };
    // The type expression is resolved in a new scope layered over the enclosing env. That scope
    // adds the undeclared type variables from freeTyVars, so names like "a" resolve as type
    // variables, not as unknown types.
    PruleExpr.childInheritedAttributes[PruleExpr.i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.env.PnewScopeEnv(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The new variables are tagged with the grammar name and an origin note built from the
            // type-expression child's logical location. The empty list is passed as the second
            // argument.
            return silver.compiler.definition.type.syntax.PaddNewLexicalTyVars.invoke(new common.OriginContext(context.getNode(), new silver.core.NOriginNote[]{(silver.core.NOriginNote)common.Util.<common.NodeFactory<common.Node>>uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval()).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedLazy(PruleExpr.i_ty)}, null)}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr), common.ConsCell.nil, context.localAsIsLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_205_8_freeTyVars__ON__silver_compiler_extension_rewriting_ruleExpr));
          }
        }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)207, (int)2, (int)210, (int)18, (int)7237, (int)7384);
      }
    };
    // The match-rule list gets the enclosing env unchanged. The extra type-variable scope applies
    // only to the type expression.
    PruleExpr.childInheritedAttributes[PruleExpr.i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)212, (int)2, (int)212, (int)19, (int)7388, (int)7405);
      }
    };
    // Each rule in the list is expected to match exactly one pattern.
    PruleExpr.childInheritedAttributes[PruleExpr.i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return Integer.valueOf(1);
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)213, (int)2, (int)213, (int)30, (int)7408, (int)7436);
      }
    };
    // The match-rule list receives the enclosing compiledGrammars under its own attribute name.
    PruleExpr.childInheritedAttributes[PruleExpr.i_ml][Init.silver_compiler_extension_rewriting_ruleCompiledGrammars__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)214, (int)2, (int)214, (int)49, (int)7439, (int)7486);
      }
    };
    // The match-rule list receives the enclosing flowEnv under its own attribute name.
    PruleExpr.childInheritedAttributes[PruleExpr.i_ml][Init.silver_compiler_extension_rewriting_ruleFlowEnv__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)215, (int)2, (int)215, (int)31, (int)7489, (int)7518);
      }
    };
    // Errors found at this node. When there are any, they replace the forward's errors in the
    // errors equation below.
    PruleExpr.localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_217_8_localErrors__ON__silver_compiler_extension_rewriting_ruleExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The list order is the type expression's errors, then the rule list's ruleErrors, then
        // the type expression's errorsKindStar, then the import check. Each later part sits in a
        // thunk and is built only when the list is walked that far.
        return common.Util.<common.NodeFactory<Object>>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(PruleExpr.i_ty, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return common.Util.<common.NodeFactory<Object>>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(PruleExpr.i_ml, Init.silver_compiler_extension_rewriting_ruleErrors__ON__silver_compiler_extension_patternmatching_MRuleList), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return common.Util.<common.NodeFactory<Object>>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(PruleExpr.i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The import check looks up the declaration silver:rewrite:Strategy in the
                    // enclosing env. An empty result means the import is absent.
                    return silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return silver.compiler.definition.env.PgetTypeDcl.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("silver:rewrite:Strategy"), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
                      }
                    })).booleanValue() ? new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // A single error, attached to this node's origin, is produced when that
                        // lookup finds nothing. Otherwise this part contributes an empty list.
                        return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context, new common.StringCatter("Term rewriting requires import of silver:rewrite"));
                      }
                    }), common.ConsCell.nil) : common.ConsCell.nil;
                  }
                })}, null);
              }
            })}, null);
          }
        })}, null);
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)217, (int)2, (int)222, (int)12, (int)7524, (int)7768);
      }
    };
    // As with freeVars, an existing collection in the slot is kept so the base below is added to
    // it and does not replace it.
    if (PruleExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      PruleExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute)PruleExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      // The conditional evaluates only the branch it takes. When local errors exist, the forward
      // is not demanded, and neither is the reflect and translate chain behind it.
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Local errors take precedence; only without them are the forward's errors reported.
        return silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_217_8_localErrors__ON__silver_compiler_extension_rewriting_ruleExpr)).booleanValue() ? (common.ConsCell)context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr) : context.localAsIs(Init.silver_compiler_extension_rewriting_Rewriting_sv_217_8_localErrors__ON__silver_compiler_extension_rewriting_ruleExpr);
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)225, (int)2, (int)225, (int)75, (int)7865, (int)7938);
      }
    });
    // The type the rules match against: the type expression's typerep with its free type variables
    // replaced by fresh ones, so that distinct uses of the rule do not share variables.
    PruleExpr.childInheritedAttributes[PruleExpr.i_ml][Init.silver_compiler_extension_rewriting_scrutineeType__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.type.PfreshenType.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PruleExpr.i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The typerep is decorated in this context only to read its freeVariables, which
            // become the list of variables that freshenType replaces.
            return ((common.Decorable)new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.type.NType)context.childDecorated(PruleExpr.i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
          }
        }));
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)227, (int)2, (int)230, (int)32, (int)7944, (int)8068);
      }
    };
    // The rewrite strategy value. When the rule list reports hasUnconstrainedPoly, its transform
    // is preceded by a requireType step built from the scrutinee type. Otherwise the rule list's
    // transform is used directly.
    PruleExpr.localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_231_21_transform__ON__silver_compiler_extension_rewriting_ruleExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The tree built in the first branch is the antiquoted expression
        // silver:rewrite:anyASTExpr(\_::T -> unit()), where T is the scrutinee type. It is wrapped
        // in requireType and sequenced before the rule list's transform.
        return ((Boolean)context.childDecorated(PruleExpr.i_ml).synthesized(Init.silver_compiler_extension_rewriting_hasUnconstrainedPoly__ON__silver_compiler_extension_patternmatching_MRuleList)).booleanValue() ? new silver.rewrite.Psequence(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.rewrite.PrequireType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PantiquoteASTExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PapplicationExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PbaseExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameCons(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<silver.compiler.definition.core.TIdLower_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TIdLower_t>() {
          public final silver.compiler.definition.core.TIdLower_t eval() {
            // Every terminal in that tree gets the parsed origin location from the ambient origin
            // if one is present. Otherwise fromMaybe falls back to the fixed location given beside
            // it.
            return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Rewriting.sv"), (int)235, (int)8, (int)235, (int)14, (int)8210, (int)8216), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        })), new common.Thunk<silver.compiler.definition.core.TColon_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TColon_t>() {
          public final silver.compiler.definition.core.TColon_t eval() {
            return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Rewriting.sv"), (int)235, (int)14, (int)235, (int)15, (int)8216, (int)8217), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }), new silver.compiler.definition.core.PqNameCons(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<silver.compiler.definition.core.TIdLower_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TIdLower_t>() {
          public final silver.compiler.definition.core.TIdLower_t eval() {
            return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("rewrite"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Rewriting.sv"), (int)235, (int)15, (int)235, (int)22, (int)8217, (int)8224), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        })), new common.Thunk<silver.compiler.definition.core.TColon_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TColon_t>() {
          public final silver.compiler.definition.core.TColon_t eval() {
            return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Rewriting.sv"), (int)235, (int)22, (int)235, (int)23, (int)8224, (int)8225), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }), new silver.compiler.definition.core.PqNameId(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<silver.compiler.definition.core.TIdLower_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TIdLower_t>() {
          public final silver.compiler.definition.core.TIdLower_t eval() {
            return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("anyASTExpr"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Rewriting.sv"), (int)235, (int)23, (int)235, (int)33, (int)8225, (int)8235), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        })))))), new common.Thunk<silver.compiler.definition.core.TLParen_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TLParen_t>() {
          public final silver.compiler.definition.core.TLParen_t eval() {
            return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Rewriting.sv"), (int)235, (int)33, (int)235, (int)34, (int)8235, (int)8236), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }), new silver.compiler.definition.core.PoneAppExprs(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PpresentAppExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.modification.lambda_fn.Plambda_c(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<silver.compiler.modification.lambda_fn.TLambda_kwd>(new common.Thunk.Evaluable<silver.compiler.modification.lambda_fn.TLambda_kwd>() {
          public final silver.compiler.modification.lambda_fn.TLambda_kwd eval() {
            return new silver.compiler.modification.lambda_fn.TLambda_kwd(new common.StringCatter("\\"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Rewriting.sv"), (int)236, (int)10, (int)236, (int)11, (int)8247, (int)8248), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }), new silver.compiler.modification.lambda_fn.PlambdaRHSCons(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.modification.lambda_fn.PlambdaRHSElemTy(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<silver.compiler.definition.core.TUnderScore_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TUnderScore_t>() {
          public final silver.compiler.definition.core.TUnderScore_t eval() {
            return new silver.compiler.definition.core.TUnderScore_t(new common.StringCatter("_"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Rewriting.sv"), (int)236, (int)12, (int)236, (int)13, (int)8249, (int)8250), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }), new common.Thunk<silver.compiler.definition.core.TColonColon_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TColonColon_t>() {
          public final silver.compiler.definition.core.TColonColon_t eval() {
            return new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Rewriting.sv"), (int)236, (int)13, (int)236, (int)15, (int)8250, (int)8252), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }), new silver.compiler.definition.type.syntax.PtyperepTypeExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The lambda parameter's type is read back from the scrutineeType that this node
            // supplied to the match-rule list, so the required type and the matched type come from
            // the same freshened value.
            return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.type.NType)context.childDecorated(PruleExpr.i_ml).inherited(Init.silver_compiler_extension_rewriting_scrutineeType__ON__silver_compiler_extension_patternmatching_MRuleList));
          }
        }))), new silver.compiler.modification.lambda_fn.PlambdaRHSNil(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)), new common.Thunk<silver.compiler.modification.lambda_fn.TArrow_t>(new common.Thunk.Evaluable<silver.compiler.modification.lambda_fn.TArrow_t>() {
          public final silver.compiler.modification.lambda_fn.TArrow_t eval() {
            return new silver.compiler.modification.lambda_fn.TArrow_t(new common.StringCatter("->"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Rewriting.sv"), (int)236, (int)60, (int)236, (int)62, (int)8297, (int)8299), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }), new silver.compiler.definition.core.PapplicationEmpty(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PbaseExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameId(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<silver.compiler.definition.core.TIdLower_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TIdLower_t>() {
          public final silver.compiler.definition.core.TIdLower_t eval() {
            return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("unit"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Rewriting.sv"), (int)236, (int)63, (int)236, (int)67, (int)8300, (int)8304), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        })))), new common.Thunk<silver.compiler.definition.core.TLParen_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TLParen_t>() {
          public final silver.compiler.definition.core.TLParen_t eval() {
            return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Rewriting.sv"), (int)236, (int)67, (int)236, (int)68, (int)8304, (int)8305), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }), new common.Thunk<silver.compiler.definition.core.TRParen_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TRParen_t>() {
          public final silver.compiler.definition.core.TRParen_t eval() {
            return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Rewriting.sv"), (int)236, (int)68, (int)236, (int)69, (int)8305, (int)8306), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }))))), new common.Thunk<silver.compiler.definition.core.TRParen_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TRParen_t>() {
          public final silver.compiler.definition.core.TRParen_t eval() {
            return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Ploc(false, new common.StringCatter("Rewriting.sv"), (int)236, (int)69, (int)236, (int)70, (int)8306, (int)8307), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        })))), context.childDecoratedSynthesizedLazy(PruleExpr.i_ml, Init.silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList)) : (silver.rewrite.NStrategy)new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.rewrite.NStrategy)context.childDecorated(PruleExpr.i_ml).synthesized(Init.silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList));
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)231, (int)2, (int)238, (int)22, (int)8071, (int)8356);
      }
    };
    // The forward expression. The transform strategy is reflected into an AST, and translate turns
    // that AST into an expression tree.
    PruleExpr.localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_240_21_fwrd__ON__silver_compiler_extension_rewriting_ruleExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Both steps are deferred. Nothing here runs until fwrd is demanded, which happens through
        // evalForward.
        return silver.compiler.metatranslation.Ptranslate.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return silver.reflect.Preflect.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_231_21_transform__ON__silver_compiler_extension_rewriting_ruleExpr));
          }
        }));
      }
      public final silver.core.NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/rewriting/Rewriting.sv"), (int)240, (int)2, (int)240, (int)64, (int)8362, (int)8424);
      }
    };
  }
  /**
   * Runtime type information for this production, used when a reflected AST is rebuilt into a
   * node.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PruleExpr> {
    public Prodleton() { super(); }
    /**
     * Checks run in this order: the annotation arrays have equal length, the requested type
     * unifies with Expr, there are exactly seven children, and there are no annotations. The
     * children are then reified one by one, so the first failure stops the build.
     */
    public PruleExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      {
        final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
        // When unify fails, the requested type is not Expr, and the error names both types.
        if (!common.TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:ruleExpr AST.");
        }
      }
      // For example, an AST with six children fails with "expected 7 child(ren), but got 6."
      if (childASTs.length != 7) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:ruleExpr expected 7 child(ren), but got " + childASTs.length + ".");
      }
      {
        final String[] expectedAnnotationNames = new String[]{};
        // Any annotation name at all is rejected, since the expected list is empty.
        if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:ruleExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }
      }
      // Each child starts as null and is set by its own reify call below.
      Object c_rule = null;
      Object c_on = null;
      Object c_ty = null;
      Object c_of = null;
      Object c_optVbar = null;
      Object c_ml = null;
      Object c_end = null;
      // Each child is reified against its expected type. A failure is rethrown as a
      // ChildReifyTraceException carrying the production, the child name, the child count and the
      // position, so the error shows which child was bad.
      try {
        c_rule = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:rewriting:Rule_t"), childASTs[PruleExpr.i__G_6]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "_G_6", 7, PruleExpr.i__G_6, e);
      }
      try {
        c_on = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[PruleExpr.i__G_5]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "_G_5", 7, PruleExpr.i__G_5, e);
      }
      try {
        c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[PruleExpr.i_ty]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "ty", 7, PruleExpr.i_ty, e);
      }
      try {
        c_of = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), childASTs[PruleExpr.i__G_3]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "_G_3", 7, PruleExpr.i__G_3, e);
      }
      try {
        c_optVbar = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), childASTs[PruleExpr.i__G_2]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "_G_2", 7, PruleExpr.i__G_2, e);
      }
      try {
        c_ml = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[PruleExpr.i_ml]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "ml", 7, PruleExpr.i_ml, e);
      }
      try {
        c_end = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[PruleExpr.i__G_0]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "_G_0", 7, PruleExpr.i__G_0, e);
      }
      // The node records the original AST and rules as its origin, marked as coming from
      // reification.
      return new PruleExpr(new silver.core.PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), c_rule, c_on, c_ty, c_of, c_optVbar, c_ml, c_end);
    }
    /**
     * Reads children 0 through 6 in order. The array needs at least seven entries or it throws,
     * and extra entries and the annos argument are not read. The node gets a null origin and is
     * not unique.
     */
    public PruleExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_rule = children[counter];
      counter++;
      final Object c_on = children[counter];
      counter++;
      final Object c_ty = children[counter];
      counter++;
      final Object c_of = children[counter];
      counter++;
      final Object c_optVbar = children[counter];
      counter++;
      final Object c_ml = children[counter];
      counter++;
      final Object c_end = children[counter];
      counter++;
      counter = 0;
      return new PruleExpr(c_rule, c_on, c_ty, c_of, c_optVbar, c_ml, c_end);
    }
    /**
     * The same full production name that getName on instances returns.
     */
    public String getName() { return "silver:compiler:extension:rewriting:ruleExpr"; }
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    /**
     * The production's signature as text: seven child types producing Expr, in position order.
     */
    public String getTypeUnparse() {
      return "(silver:compiler:definition:core:Expr ::= silver:compiler:extension:rewriting:Rule_t silver:compiler:definition:core:On_kwd silver:compiler:definition:type:syntax:TypeExpr silver:compiler:extension:patternmatching:Of_kwd silver:compiler:extension:patternmatching:Opt_Vbar_t silver:compiler:extension:patternmatching:MRuleList silver:compiler:definition:core:End_kwd)";
    }
    /**
     * Seven, the same as getNumberOfChildren on instances.
     */
    public int getChildCount() {
      return 7;
    }
    /**
     * Zero, consistent with updateAnnos and reify accepting no annotations.
     */
    public int getAnnoCount() {
      return 0;
    }
    /**
     * Returns the shared occurs_inh table reachable through PruleExpr.
     */
    public String[] getOccursInh() {
      return PruleExpr.occurs_inh;
    }
    public String[] getChildNames() {
      return PruleExpr.childNames;
    }
    public String[] getChildTypes() {
      return PruleExpr.childTypes;
    }
    /**
     * Hands out the shared child table itself, not a copy, so any change through it affects every
     * node of this production.
     */
    public common.Lazy[][] getChildInheritedAttributes() {
      return PruleExpr.childInheritedAttributes;
    }
  }
  /**
   * Every instance returns the one shared Prodleton.
   */
  public common.RTTIManager.Prodleton<PruleExpr> getProdleton() { return prodleton; }
  /**
   * A single Prodleton is created when the class is initialized.
   */
  public static final common.RTTIManager.Prodleton<PruleExpr> prodleton = new Prodleton();
  /**
   * A single shared factory for building this production from positional arguments.
   */
  public static final common.NodeFactory<NExpr> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NExpr> {
    public Factory() { super(); }
    /**
     * Takes children[0] through children[6] as the seven children and ignores the annotations. The
     * origin comes from the caller's context through makeNewConstructionOrigin(true), and the node
     * is marked not unique.
     */
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PruleExpr(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6]); }
    public final common.AppTypeRep getType() {
      // A function type of seven arguments, applied one at a time to the seven child types in
      // position order, with Expr as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[]{}), new common.BaseTypeRep("silver:compiler:extension:rewriting:Rule_t")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new common.BaseTypeRep("silver:compiler:definition:core:End_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    /**
     * Prints the production's full name.
     */
    public final String toString() { return "silver:compiler:extension:rewriting:ruleExpr"; }
  }
}
