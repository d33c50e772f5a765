/*
 * Represents a strategy-attribute declaration as a node of the AttributeDclInfo tree. Each node
 * has ten children (a name, several flags, lists of names, environments of pairs, and an AST of
 * the strategy expression) plus the sourceGrammar and sourceLocation annotations. Children arrive
 * as thunks or values and are forced and cached on first get. Attribute lookups read static arrays
 * shared by all instances; initProductionAttributeDefinitions fills them, and they hold nulls
 * until it runs. Those equations mostly pass children straight through, build a type scheme from a
 * fresh type variable, and define equality against the inherited compareTo node. The nested
 * Prodleton rebuilds nodes from ASTs or raw arrays, and Factory builds them from argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.Lazy;

public final class PstrategyDcl extends silver.compiler.definition.env.NAttributeDclInfo {
  /**
   * Child indexes 0 to 9 follow constructor argument order. getChild, getChildLazy, getNameOfChild
   * and isChildDecorable all switch on these same values, and reify and constructDirect read
   * children in the same order, so renumbering one means changing all of them along with
   * childNames and childTypes.
   */
  public static final int i_fn = 0;
  public static final int i_isTotal = 1;
  public static final int i_containsErrors = 2;
  public static final int i_liftedStrategyNames = 3;
  public static final int i_givenRecVarNameEnv = 4;
  public static final int i_givenRecVarTotalEnv = 5;
  public static final int i_partialRefs = 6;
  public static final int i_totalRefs = 7;
  public static final int i_containsTraversal = 8;
  public static final int i_eAST = 9;
  /**
   * childNames and childTypes are indexed by the i_ constants. Only eAST at index 9 has a type
   * entry, the AST nonterminal, which matches it being the single decorable child.
   */
  public static final String[] childNames = { "fn", "isTotal", "containsErrors", "liftedStrategyNames", "givenRecVarNameEnv", "givenRecVarTotalEnv", "partialRefs", "totalRefs", "containsTraversal", "eAST" };
  public static final String[] childTypes = { null, null, null, null, null, null, null, null, null, "silver:core:AST" };
  /**
   * The local attribute table is sized by a count from Init. num_local_attrs and every local array
   * below take their length from it, so getLocal, getLocalDecSite, isLocalDecorable and
   * getLocalIsForward accept keys from 0 up to that count minus one.
   */
  public static final String[] occurs_local = new String[Init.count_local__ON__silver_compiler_extension_strategyattr_strategyDcl];
  public static final int num_local_attrs = occurs_local.length;
  /**
   * Static and therefore shared by every instance: one Lazy per synthesized attribute of
   * AttributeDclInfo, indexed by the Init attribute indices. Entries stay null unless
   * initProductionAttributeDefinitions assigns them.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_syn_attrs];
  /**
   * One row per child. Rows stay null except index 9, which the static block below allocates for
   * eAST.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Returned as is by getForwardInheritedAttributes; no entry in it is set in this file.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  static {
    // eAST's row holds one slot per inherited attribute of AST; no equation in this file fills any
    // of those slots.
    childInheritedAttributes[9] = new Lazy[silver.core.NAST.num_inh_attrs];
  }
  /**
   * Holds -1 for each of the ten children, so its length matches getNumberOfChildren.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Stores each child as given, either a thunk or a value, without forcing it.
   */
  public PstrategyDcl(final silver.core.NOriginInfo _origin, final boolean isUniqueInvocation, final Object child_fn, final Object child_isTotal, final Object child_containsErrors, final Object child_liftedStrategyNames, final Object child_givenRecVarNameEnv, final Object child_givenRecVarTotalEnv, final Object child_partialRefs, final Object child_totalRefs, final Object child_containsTraversal, final Object child_eAST, final Object _anno_silver_compiler_definition_env_sourceGrammar, final Object _anno_silver_compiler_definition_env_sourceLocation) {
    // The origin, the uniqueness flag and both annotation values go to the superclass, whose
    // isUnique field updateAnnos later asserts on.
    super(_origin, isUniqueInvocation, _anno_silver_compiler_definition_env_sourceGrammar, _anno_silver_compiler_definition_env_sourceLocation);
    this.child_fn = child_fn;
    this.child_isTotal = child_isTotal;
    this.child_containsErrors = child_containsErrors;
    this.child_liftedStrategyNames = child_liftedStrategyNames;
    this.child_givenRecVarNameEnv = child_givenRecVarNameEnv;
    this.child_givenRecVarTotalEnv = child_givenRecVarTotalEnv;
    this.child_partialRefs = child_partialRefs;
    this.child_totalRefs = child_totalRefs;
    this.child_containsTraversal = child_containsTraversal;
    this.child_eAST = child_eAST;
  }
  /**
   * Overload that passes false for isUniqueInvocation, the same value Factory.invoke uses.
   */
  public PstrategyDcl(final silver.core.NOriginInfo _origin, final Object child_fn, final Object child_isTotal, final Object child_containsErrors, final Object child_liftedStrategyNames, final Object child_givenRecVarNameEnv, final Object child_givenRecVarTotalEnv, final Object child_partialRefs, final Object child_totalRefs, final Object child_containsTraversal, final Object child_eAST, final Object _anno_silver_compiler_definition_env_sourceGrammar, final Object _anno_silver_compiler_definition_env_sourceLocation) {
    this(_origin, false, child_fn, child_isTotal, child_containsErrors, child_liftedStrategyNames, child_givenRecVarNameEnv, child_givenRecVarTotalEnv, child_partialRefs, child_totalRefs, child_containsTraversal, child_eAST, _anno_silver_compiler_definition_env_sourceGrammar, _anno_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Overload with no origin: passes null for _origin while keeping the caller's uniqueness flag.
   */
  public PstrategyDcl(final boolean isUniqueInvocation, final Object child_fn, final Object child_isTotal, final Object child_containsErrors, final Object child_liftedStrategyNames, final Object child_givenRecVarNameEnv, final Object child_givenRecVarTotalEnv, final Object child_partialRefs, final Object child_totalRefs, final Object child_containsTraversal, final Object child_eAST, final Object _anno_silver_compiler_definition_env_sourceGrammar, final Object _anno_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, child_fn, child_isTotal, child_containsErrors, child_liftedStrategyNames, child_givenRecVarNameEnv, child_givenRecVarTotalEnv, child_partialRefs, child_totalRefs, child_containsTraversal, child_eAST, _anno_silver_compiler_definition_env_sourceGrammar, _anno_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Shortest overload, used by updateAnnos, evalUndecorate, reify and constructDirect. It gives
   * the node a null origin and isUniqueInvocation false.
   */
  public PstrategyDcl(final Object child_fn, final Object child_isTotal, final Object child_containsErrors, final Object child_liftedStrategyNames, final Object child_givenRecVarNameEnv, final Object child_givenRecVarTotalEnv, final Object child_partialRefs, final Object child_totalRefs, final Object child_containsTraversal, final Object child_eAST, final Object _anno_silver_compiler_definition_env_sourceGrammar, final Object _anno_silver_compiler_definition_env_sourceLocation) {
    this(null, child_fn, child_isTotal, child_containsErrors, child_liftedStrategyNames, child_givenRecVarNameEnv, child_givenRecVarTotalEnv, child_partialRefs, child_totalRefs, child_containsTraversal, child_eAST, _anno_silver_compiler_definition_env_sourceGrammar, _anno_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Forces the stored thunk or value with Util.demand and writes the result back, so later calls
   * and getChildLazy see the value instead of the thunk. The field is only overwritten after
   * demand returns, and a value of the wrong type fails at the cast here rather than at
   * construction.
   */
  public final common.StringCatter getChild_fn() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_fn);
    this.child_fn = result;
    return result;
  }
  /**
   * Holds either an unforced thunk or the forced StringCatter; the getter above replaces the first
   * with the second.
   */
  private Object child_fn;
  /**
   * This Boolean selects the declared type in the typeScheme equation: true gives the bare type
   * variable, and false wraps it in Maybe. isEqual also compares it.
   */
  public final Boolean getChild_isTotal() {
    final Boolean result = (Boolean)common.Util.demand(this.child_isTotal);
    this.child_isTotal = result;
    return result;
  }
  private Object child_isTotal;
  public final Boolean getChild_containsErrors() {
    final Boolean result = (Boolean)common.Util.demand(this.child_containsErrors);
    this.child_containsErrors = result;
    return result;
  }
  private Object child_containsErrors;
  /**
   * A list of strings. Each ConsCell getter casts whatever demand returns, so a child supplied
   * with another type throws ClassCastException here.
   */
  public final common.ConsCell getChild_liftedStrategyNames() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_liftedStrategyNames);
    this.child_liftedStrategyNames = result;
    return result;
  }
  private Object child_liftedStrategyNames;
  /**
   * A list of String pairs, as the reify code types it, forced and cached like the other children.
   */
  public final common.ConsCell getChild_givenRecVarNameEnv() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_givenRecVarNameEnv);
    this.child_givenRecVarNameEnv = result;
    return result;
  }
  private Object child_givenRecVarNameEnv;
  /**
   * A list of pairs of String and Boolean.
   */
  public final common.ConsCell getChild_givenRecVarTotalEnv() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_givenRecVarTotalEnv);
    this.child_givenRecVarTotalEnv = result;
    return result;
  }
  private Object child_givenRecVarTotalEnv;
  /**
   * partialRefs, totalRefs and containsTraversal supply the base values of the collection
   * attributes defined in initProductionAttributeDefinitions.
   */
  public final common.ConsCell getChild_partialRefs() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_partialRefs);
    this.child_partialRefs = result;
    return result;
  }
  private Object child_partialRefs;
  public final common.ConsCell getChild_totalRefs() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_totalRefs);
    this.child_totalRefs = result;
    return result;
  }
  private Object child_totalRefs;
  public final Boolean getChild_containsTraversal() {
    final Boolean result = (Boolean)common.Util.demand(this.child_containsTraversal);
    this.child_containsTraversal = result;
    return result;
  }
  private Object child_containsTraversal;
  /**
   * The only decorable child. This getter yields the undecorated AST node, while attribute
   * equations reach it through childDecoratedLazy.
   */
  public final silver.core.NAST getChild_eAST() {
    final silver.core.NAST result = (silver.core.NAST)common.Util.demand(this.child_eAST);
    this.child_eAST = result;
    return result;
  }
  private Object child_eAST;
  /**
   * Returns this when newAnnos is null. Otherwise it builds a fresh node where index 0 replaces
   * sourceGrammar and index 1 replaces sourceLocation, and a null entry keeps the current value.
   * For example, {null, loc2} keeps the grammar and swaps in loc2. Children are passed as stored,
   * so unforced thunks are shared with the copy.
   */
  @Override
  public final PstrategyDcl updateAnnos(final Object[] newAnnos)  {
    // Annotations may only be rewritten on a node not flagged unique. The check, like the length
    // check below, only runs with assertions enabled.
    assert(!isUnique);
    if (newAnnos == null) {
      return this;
    } else {
      assert(newAnnos.length == 2);
      // The copy gets a null origin and a false uniqueness flag because it goes through the
      // shortest constructor.
      return new PstrategyDcl(this.child_fn, this.child_isTotal, this.child_containsErrors, this.child_liftedStrategyNames, this.child_givenRecVarNameEnv, this.child_givenRecVarTotalEnv, this.child_partialRefs, this.child_totalRefs, this.child_containsTraversal, this.child_eAST, (newAnnos[0] != null ? newAnnos[0]: this.anno_silver_compiler_definition_env_sourceGrammar), (newAnnos[1] != null ? newAnnos[1]: this.anno_silver_compiler_definition_env_sourceLocation));
    }
  }
  /**
   * Maps a child index to its name. Any index outside 0 to 9 returns null rather than throwing.
   */
  @Override
  public String getNameOfChild(final int index)  {
    switch(index) {
    case i_fn:
      return "fn";
    case i_isTotal:
      return "isTotal";
    case i_containsErrors:
      return "containsErrors";
    case i_liftedStrategyNames:
      return "liftedStrategyNames";
    case i_givenRecVarNameEnv:
      return "givenRecVarNameEnv";
    case i_givenRecVarTotalEnv:
      return "givenRecVarTotalEnv";
    case i_partialRefs:
      return "partialRefs";
    case i_totalRefs:
      return "totalRefs";
    case i_containsTraversal:
      return "containsTraversal";
    case i_eAST:
      return "eAST";
    default:
      return null;
    }
  }
  /**
   * Only eAST answers true. Every other child, and any out-of-range index, answers false.
   */
  @Override
  public boolean isChildDecorable(final int index)  {
    switch(index) {
    case i_fn:
      return false;
    case i_isTotal:
      return false;
    case i_containsErrors:
      return false;
    case i_liftedStrategyNames:
      return false;
    case i_givenRecVarNameEnv:
      return false;
    case i_givenRecVarTotalEnv:
      return false;
    case i_partialRefs:
      return false;
    case i_totalRefs:
      return false;
    case i_containsTraversal:
      return false;
    case i_eAST:
      return true;
    default:
      return false;
    }
  }
  /**
   * Forces the selected child through its getter, which also caches it in the field. An
   * out-of-range index gives null.
   */
  @Override
  public Object getChild(final int index)  {
    switch(index) {
    case i_fn:
      return this.getChild_fn();
    case i_isTotal:
      return this.getChild_isTotal();
    case i_containsErrors:
      return this.getChild_containsErrors();
    case i_liftedStrategyNames:
      return this.getChild_liftedStrategyNames();
    case i_givenRecVarNameEnv:
      return this.getChild_givenRecVarNameEnv();
    case i_givenRecVarTotalEnv:
      return this.getChild_givenRecVarTotalEnv();
    case i_partialRefs:
      return this.getChild_partialRefs();
    case i_totalRefs:
      return this.getChild_totalRefs();
    case i_containsTraversal:
      return this.getChild_containsTraversal();
    case i_eAST:
      return this.getChild_eAST();
    default:
      return null;
    }
  }
  /**
   * Returns the stored field without forcing it: a thunk if the child was never demanded, the
   * value if it was. For example, before getChild(0) this may return a thunk for fn, and after it
   * returns the StringCatter.
   */
  @Override
  public Object getChildLazy(final int index)  {
    switch(index) {
    case i_fn:
      return this.child_fn;
    case i_isTotal:
      return this.child_isTotal;
    case i_containsErrors:
      return this.child_containsErrors;
    case i_liftedStrategyNames:
      return this.child_liftedStrategyNames;
    case i_givenRecVarNameEnv:
      return this.child_givenRecVarNameEnv;
    case i_givenRecVarTotalEnv:
      return this.child_givenRecVarTotalEnv;
    case i_partialRefs:
      return this.child_partialRefs;
    case i_totalRefs:
      return this.child_totalRefs;
    case i_containsTraversal:
      return this.child_containsTraversal;
    case i_eAST:
      return this.child_eAST;
    default:
      return null;
    }
  }
  /**
   * No child has a decoration site here, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index)  {
    switch(index) {
    default:
      return null;
    }
  }
  /**
   * Fixed at 10, matching childNames, the i_ constants, getChildCount and the reify length check.
   */
  @Override
  public final int getNumberOfChildren()  {
    return 10;
  }
  /**
   * A direct index into the shared static array. An index without an equation returns null, and an
   * index at or beyond num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public common.Lazy getSynthesized(final int index)  {
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key)  {
    return localInheritedAttributes[key];
  }
  /**
   * Returns the row for a child; only key 9 has a non-null row.
   */
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key)  {
    return childInheritedAttributes[key];
  }
  /**
   * Rebuilds an undecorated copy with a null origin. Every child except eAST is passed as stored,
   * while eAST is taken from the decorated context's childUndecoratedLazy instead of this node's
   * field. Both annotations are kept.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context)  {
    return new silver.compiler.extension.strategyattr.PstrategyDcl(this.child_fn, this.child_isTotal, this.child_containsErrors, this.child_liftedStrategyNames, this.child_givenRecVarNameEnv, this.child_givenRecVarTotalEnv, this.child_partialRefs, this.child_totalRefs, this.child_containsTraversal, context.childUndecoratedLazy(i_eAST), this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * This production does not forward, so forwarding callers should check this first; evalForward
   * below throws SilverInternalError if it is reached.
   */
  @Override
  public boolean hasForward()  {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context)  {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:strategyDcl erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes()  {
    return forwardInheritedAttributes;
  }
  /**
   * The local accessors from here down index the static local arrays by key. A key outside 0 to
   * num_local_attrs minus one throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public boolean getLocalIsForward(final int key)  {
    return localIsForward[key];
  }
  @Override
  public boolean isLocalDecorable(final int key)  {
    return localDecorable[key];
  }
  @Override
  public common.Lazy getLocal(final int key)  {
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key)  {
    return localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs()  {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index)  {
    return occurs_local[index];
  }
  /**
   * The full production name. compareKey returns the same string, and reify uses it in its error
   * messages.
   */
  @Override
  public String getName()  {
    return "silver:compiler:extension:strategyattr:strategyDcl";
  }
  /**
   * Builds a new BaseTypeRep on each call naming the nonterminal AttributeDclInfo.
   */
  @Override
  public final common.TypeRep getType()  {
    return new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }
  /**
   * Fills the static synthesizedAttributes and localAttributes arrays with one Lazy per equation.
   * Each Lazy's eval receives the DecoratedNode of a particular strategyDcl, and its
   * getSourceLocation reports where that equation is written in DclInfo.sv. Because the arrays are
   * static, every instance sees what this method stored, and calling it again replaces each plain
   * equation and sets each collection base again.
   */
  static void initProductionAttributeDefinitions()  {
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // fullName is simply the fn child, read through the decorated context.
      return context.childAsIs(i_fn);
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 35, 2, 35, 20, 1408, 1426);
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // compareKey is the constant production name, so every strategyDcl shares one key whatever
      // its fields hold; isEqual does the finer comparison.
      return new common.StringCatter("silver:compiler:extension:strategyattr:strategyDcl");
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 36, 2, 36, 23, 1429, 1450);
      }
    };
    // Equal to another strategyDcl with the same name, totality and strategy expression
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The thunks from here down are each evaluated at once by their trailing eval calls, so this
      // Lazy returns a Boolean when isEqual is demanded.
      return new common.Thunk<Boolean>(
      new common.Thunk.Evaluable<Boolean>() {
        public Boolean eval()  {
          // matchExpr is the inherited compareTo node, the declaration this one is compared with.
          // It is first read when the pattern match starts.
          final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(
          new common.Thunk.Evaluable<common.DecoratedNode>() {
            public common.DecoratedNode eval()  {
              return (common.DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
            }});
          return (Boolean)new common.Thunk<Boolean>(
          new common.Thunk.Evaluable<Boolean>() {
            public Boolean eval()  {
              // matchFail1 is the outcome when compareTo is neither a strategyDcl nor forwards to
              // one, and it yields false.
              final common.Thunk<Boolean> matchFail1 = new common.Thunk<Boolean>(
              new common.Thunk.Evaluable<Boolean>() {
                public Boolean eval()  {
                  return (Boolean)new common.Thunk<Boolean>(
                  new common.Thunk.Evaluable<Boolean>() {
                    public Boolean eval()  {
                      new common.Thunk<Boolean>(
                      new common.Thunk.Evaluable<Boolean>() {
                        public Boolean eval()  {
                          return (Boolean)common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:DclInfo.sv:38:4\n")));
                        }
                        });
                      return false;
                    }
                    }).eval();
                }});
              // Loops over the scrutinee. If its node is a strategyDcl, the fields are compared;
              // otherwise a forwarding node is replaced by its forward and checked again, and a
              // non-forwarding one falls to matchFail1. For example, a node that forwards to a
              // strategyDcl is compared as that strategyDcl.
              return new common.PatternLazy<common.DecoratedNode, Boolean>() {/*Pattern Matching*/
                public Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                  while (true) {
                    final common.DecoratedNode scrutinee = scrutineeIter;
                    final common.Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PstrategyDcl) {
                      // pvFn and pvIsTotal bind the other declaration's name and totality lazily;
                      // they are read only when the comparison below reaches them.
                      final common.Thunk<common.StringCatter> pvFn = new common.Thunk<common.StringCatter>(
                      new common.Thunk.Evaluable<common.StringCatter>() {
                        public common.StringCatter eval()  {
                          return (common.StringCatter)scrutinee.childAsIs(PstrategyDcl.i_fn);
                        }});
                      final common.Thunk<Boolean> pvIsTotal = new common.Thunk<Boolean>(
                      new common.Thunk.Evaluable<Boolean>() {
                        public Boolean eval()  {
                          return (Boolean)scrutinee.childAsIs(PstrategyDcl.i_isTotal);
                        }});
                      new common.Thunk<Boolean>(
                      new common.Thunk.Evaluable<Boolean>() {
                        public Boolean eval()  {
                          return (Boolean)scrutinee.childAsIs(PstrategyDcl.i_containsErrors);
                        }});
                      new common.Thunk<common.ConsCell>(
                      new common.Thunk.Evaluable<common.ConsCell>() {
                        public common.ConsCell eval()  {
                          return (common.ConsCell)scrutinee.childAsIs(PstrategyDcl.i_liftedStrategyNames);
                        }});
                      new common.Thunk<common.ConsCell>(
                      new common.Thunk.Evaluable<common.ConsCell>() {
                        public common.ConsCell eval()  {
                          return (common.ConsCell)scrutinee.childAsIs(PstrategyDcl.i_givenRecVarNameEnv);
                        }});
                      new common.Thunk<common.ConsCell>(
                      new common.Thunk.Evaluable<common.ConsCell>() {
                        public common.ConsCell eval()  {
                          return (common.ConsCell)scrutinee.childAsIs(PstrategyDcl.i_givenRecVarTotalEnv);
                        }});
                      new common.Thunk<common.ConsCell>(
                      new common.Thunk.Evaluable<common.ConsCell>() {
                        public common.ConsCell eval()  {
                          return (common.ConsCell)scrutinee.childAsIs(PstrategyDcl.i_partialRefs);
                        }});
                      new common.Thunk<common.ConsCell>(
                      new common.Thunk.Evaluable<common.ConsCell>() {
                        public common.ConsCell eval()  {
                          return (common.ConsCell)scrutinee.childAsIs(PstrategyDcl.i_totalRefs);
                        }});
                      new common.Thunk<Boolean>(
                      new common.Thunk.Evaluable<Boolean>() {
                        public Boolean eval()  {
                          return (Boolean)scrutinee.childAsIs(PstrategyDcl.i_containsTraversal);
                        }});
                      new common.Thunk<common.DecoratedNode>(
                      new common.Thunk.Evaluable<common.DecoratedNode>() {
                        public common.DecoratedNode eval()  {
                          return scrutinee.childDecorated(PstrategyDcl.i_eAST);
                        }});
                      return (Boolean)new common.Thunk<Boolean>(
                      new common.Thunk.Evaluable<Boolean>() {
                        public Boolean eval()  {
                          final common.Thunk<Boolean> matchFail2 = new common.Thunk<Boolean>(
                          new common.Thunk.Evaluable<Boolean>() {
                            public Boolean eval()  {
                              return (Boolean)matchFail1.eval();
                            }});
                          return (Boolean)new common.Thunk<Boolean>(
                          new common.Thunk.Evaluable<Boolean>() {
                            public Boolean eval()  {
                              final common.Thunk<Boolean> matchFail3 = new common.Thunk<Boolean>(
                              new common.Thunk.Evaluable<Boolean>() {
                                public Boolean eval()  {
                                  return (Boolean)matchFail2.eval();
                                }});
                              return (Boolean)new common.Thunk<Boolean>(
                              new common.Thunk.Evaluable<Boolean>() {
                                public Boolean eval()  {
                                  final common.Thunk<Boolean> matchFail4 = new common.Thunk<Boolean>(
                                  new common.Thunk.Evaluable<Boolean>() {
                                    public Boolean eval()  {
                                      return (Boolean)matchFail3.eval();
                                    }});
                                  return (Boolean)new common.Thunk<Boolean>(
                                  new common.Thunk.Evaluable<Boolean>() {
                                    public Boolean eval()  {
                                      final common.Thunk<Boolean> matchFail5 = new common.Thunk<Boolean>(
                                      new common.Thunk.Evaluable<Boolean>() {
                                        public Boolean eval()  {
                                          return (Boolean)matchFail4.eval();
                                        }});
                                      return (Boolean)new common.Thunk<Boolean>(
                                      new common.Thunk.Evaluable<Boolean>() {
                                        public Boolean eval()  {
                                          final common.Thunk<Boolean> matchFail6 = new common.Thunk<Boolean>(
                                          new common.Thunk.Evaluable<Boolean>() {
                                            public Boolean eval()  {
                                              return (Boolean)matchFail5.eval();
                                            }});
                                          return (Boolean)new common.Thunk<Boolean>(
                                          new common.Thunk.Evaluable<Boolean>() {
                                            public Boolean eval()  {
                                              final common.Thunk<Boolean> matchFail7 = new common.Thunk<Boolean>(
                                              new common.Thunk.Evaluable<Boolean>() {
                                                public Boolean eval()  {
                                                  return (Boolean)matchFail6.eval();
                                                }});
                                              return (Boolean)new common.Thunk<Boolean>(
                                              new common.Thunk.Evaluable<Boolean>() {
                                                public Boolean eval()  {
                                                  final common.Thunk<Boolean> matchFail8 = new common.Thunk<Boolean>(
                                                  new common.Thunk.Evaluable<Boolean>() {
                                                    public Boolean eval()  {
                                                      return (Boolean)matchFail7.eval();
                                                    }});
                                                  return (Boolean)new common.Thunk<Boolean>(
                                                  new common.Thunk.Evaluable<Boolean>() {
                                                    public Boolean eval()  {
                                                      final common.Thunk<Boolean> matchFail9 = new common.Thunk<Boolean>(
                                                      new common.Thunk.Evaluable<Boolean>() {
                                                        public Boolean eval()  {
                                                          return (Boolean)matchFail8.eval();
                                                        }});
                                                      return (Boolean)new common.Thunk<Boolean>(
                                                      new common.Thunk.Evaluable<Boolean>() {
                                                        public Boolean eval()  {
                                                          new common.Thunk<Boolean>(
                                                          new common.Thunk.Evaluable<Boolean>() {
                                                            public Boolean eval()  {
                                                              return (Boolean)matchFail9.eval();
                                                            }});
                                                          return (Boolean)new common.Thunk<Boolean>(
                                                          new common.Thunk.Evaluable<Boolean>() {
                                                            public Boolean eval()  {
                                                              final common.Thunk<Boolean> oIsTotal = new common.Thunk<Boolean>(
                                                              new common.Thunk.Evaluable<Boolean>() {
                                                                public Boolean eval()  {
                                                                  return (Boolean)pvIsTotal.eval();
                                                                }});
                                                              return (Boolean)new common.Thunk<Boolean>(
                                                              new common.Thunk.Evaluable<Boolean>() {
                                                                public Boolean eval()  {
                                                                  final common.Thunk<common.StringCatter> oFn = new common.Thunk<common.StringCatter>(
                                                                  new common.Thunk.Evaluable<common.StringCatter>() {
                                                                    public common.StringCatter eval()  {
                                                                      return (common.StringCatter)pvFn.eval();
                                                                    }});
                                                                  // Compares in order with short-circuiting: fn by
                                                                  // string content, then isTotal, then the strategy
                                                                  // expressions through the Eq instance for
                                                                  // StrategyExpr. For example, two declarations both
                                                                  // named "a:s" with totality true and false give
                                                                  // false without evaluating either strategyExpr.
                                                                  return (((common.StringCatter)context.childAsIs(i_fn)).toString().equals(oFn.eval().toString()) && (boolean)Boolean.valueOf(((Boolean)context.childAsIs(i_isTotal)).booleanValue() == ((Boolean)oIsTotal.eval()).booleanValue()) && (boolean)(Boolean)new Isilver_core_Eq_silver_compiler_extension_strategyattr_StrategyExpr().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object [] {context.contextSynthesizedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo),new common.Thunk<Object>(
                                                                  new common.Thunk.Evaluable<Object>() {
                                                                    public Object eval()  {
                                                                      // The other side's strategyExpr is the synthesized
                                                                      // attribute of the compareTo node. It is copied with
                                                                      // attrAccessCopy before being passed to eq.
                                                                      return new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.extension.strategyattr.NStrategyExpr)((common.DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo)).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo)));
                                                                    }})}, null));
                                                                }}).eval();
                                                            }}).eval();
                                                        }}).eval();
                                                    }}).eval();
                                                }}).eval();
                                            }}).eval();
                                        }}).eval();
                                    }}).eval();
                                }}).eval();
                            }}).eval();
                        }}).eval();
                    }
                    // Reached only when the node is not a strategyDcl, because the branch above
                    // always returns; with no forward there is nothing left to try.
                    if (scrutineeIter.getNode().hasForward() == false)
                      return matchFail1.eval();
                    // Follows one forward step and loops, so a forwarding chain is walked until a
                    // strategyDcl or a non-forwarding node is reached.
                    scrutineeIter = (common.DecoratedNode)scrutineeIter.forward();
                  }
                }}.eval(context, matchExpr.eval());
            }}).eval();
        }}).eval();
      }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 37, 2, 42, 8, 1453, 1667);
      }
    };
    // tyVar is a fresh type variable of star kind obtained from the global freshTyVar function.
    localAttributes[Init.silver_compiler_extension_strategyattr_tyVar__ON__silver_compiler_extension_strategyattr_strategyDcl] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return ((common.NodeFactory)common.Util.uncheckedCast(silver.compiler.definition.type.Init.global_freshTyVar.eval())).invoke(new common.OriginContext(context.getNode(), null), new Object [] {new silver.compiler.definition.type.PstarKind(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)}, null);
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 44, 2, 44, 51, 1671, 1720);
      }
    };
    // Total strategies have the type of the tree itself, partial ones a Maybe of it
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The scheme quantifies over tyVar alone. Both mentions of it read the same local through
      // localAsIsLazy, so the bound variable and the one in the body agree.
      return new silver.compiler.definition.type.PpolyType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.ConsCell(context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_tyVar__ON__silver_compiler_extension_strategyattr_strategyDcl), common.ConsCell.nil), new common.Thunk(
        new common.Thunk.Evaluable<Object>() {
          public Object eval()  {
            // The body is a thunk, so isTotal is read only when the type itself is needed. For
            // example, true yields the variable a, and false yields Maybe applied to a, with Maybe
            // given as a nonterminal of one star-kinded parameter.
            return ((Boolean)context.childAsIs(PstrategyDcl.i_isTotal)).booleanValue()?new silver.compiler.definition.type.PvarType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_tyVar__ON__silver_compiler_extension_strategyattr_strategyDcl)):new silver.compiler.definition.type.PappType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.type.PnonterminalType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.StringCatter("silver:core:Maybe"), new common.ConsCell(new silver.compiler.definition.type.PstarKind(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), common.ConsCell.nil), Boolean.valueOf(true), Boolean.valueOf(false)), new silver.compiler.definition.type.PvarType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_tyVar__ON__silver_compiler_extension_strategyattr_strategyDcl)));
          }}));
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 45, 2, 48, 99, 1723, 1896);
      }
    };
    // isSynthesized and isStrategy below are both constant true for every strategy declaration.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return Boolean.valueOf(true);
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 49, 2, 49, 27, 1899, 1924);
      }
    };
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isStrategy__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return Boolean.valueOf(true);
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 50, 2, 50, 24, 1927, 1949);
      }
    };
    // Decorated access on a strategy attribute uses the synthesized-attribute handler. The
    // undecorated handler two entries down is accessBounceDecorate, wrapped in DispatchNodeFactory
    // and given that same handler as its argument.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory;
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 52, 2, 52, 57, 1955, 2010);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new common.DispatchNodeFactory<>(silver.compiler.definition.core.PaccessBounceDecorate.factory, 2).invoke(new common.OriginContext(context.getNode(), null), new Object [] {silver.compiler.definition.core.PsynDecoratedAccessHandler.factory}, null);
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 53, 2, 53, 81, 2013, 2092);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Data access uses the synthesized data-access handler.
      return silver.compiler.definition.core.PsynDataAccessHandler.factory;
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 54, 2, 54, 47, 2095, 2140);
      }
    };
    // Attribute definitions on a strategy attribute dispatch to synthesizedAttributeDef. The next
    // two entries send occurs-on declarations to strategyAttributionDcl and propagate statements
    // to propagateStrategy.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return silver.compiler.definition.core.PsynthesizedAttributeDef.factory;
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 55, 2, 55, 50, 2143, 2191);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return silver.compiler.extension.strategyattr.PstrategyAttributionDcl.factory;
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 56, 2, 56, 53, 2224, 2275);
      }
    };
    synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return silver.compiler.extension.strategyattr.PpropagateStrategy.factory;
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 57, 2, 57, 46, 2278, 2322);
      }
    };
    // This equation and the four after it (containsErrors, liftedStrategyNames,
    // givenRecVarNameEnv, givenRecVarTotalEnv) each expose the matching child unchanged as an
    // attribute of the same name.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childAsIs(PstrategyDcl.i_isTotal);
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 59, 2, 59, 24, 2328, 2350);
      }
    };
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_containsErrors__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childAsIs(PstrategyDcl.i_containsErrors);
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 60, 2, 60, 38, 2353, 2389);
      }
    };
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childAsIs(PstrategyDcl.i_liftedStrategyNames);
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 61, 2, 61, 48, 2392, 2438);
      }
    };
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenRecVarNameEnv__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childAsIs(PstrategyDcl.i_givenRecVarNameEnv);
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 62, 2, 62, 46, 2441, 2485);
      }
    };
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenRecVarTotalEnv__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childAsIs(PstrategyDcl.i_givenRecVarTotalEnv);
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 63, 2, 63, 48, 2488, 2534);
      }
    };
    // partialRefs is a collection attribute. A CApartialRefs holder is created only when the slot
    // is empty, so a holder already in the slot is kept rather than replaced, and setBase then
    // makes the partialRefs child its base value.
    if (synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo] == null) {
      synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo] = new silver.compiler.extension.strategyattr.CApartialRefs(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo]).setBase(new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childAsIs(PstrategyDcl.i_partialRefs);
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 64, 2, 64, 33, 2537, 2568);
      }
    });
    // The same pattern applies to totalRefs, whose base is the totalRefs child.
    if (synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo] == null) {
      synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo] = new silver.compiler.extension.strategyattr.CAtotalRefs(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo]).setBase(new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childAsIs(PstrategyDcl.i_totalRefs);
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 65, 2, 65, 29, 2571, 2598);
      }
    });
    // containsTraversal works the same way, with a Boolean base taken from the child and held in a
    // CAcontainsTraversal collection.
    if (synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_definition_env_AttributeDclInfo] == null) {
      synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_definition_env_AttributeDclInfo] = new silver.compiler.extension.strategyattr.CAcontainsTraversal(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_definition_env_AttributeDclInfo);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_definition_env_AttributeDclInfo]).setBase(new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childAsIs(PstrategyDcl.i_containsTraversal);
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 66, 2, 66, 45, 2601, 2644);
      }
    });
    // strategyExpr rebuilds a StrategyExpr tree from the eAST child: the decorated child is
    // undecorated and passed to reifyUnchecked with the StrategyExpr type. isEqual reads this
    // attribute on both sides of a comparison.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.Util.uncheckedCast(silver.reflect.PreifyUnchecked.invoke(new common.OriginContext(context.getNode(), null), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Thunk.transformUndecorate(context.childDecoratedLazy(PstrategyDcl.i_eAST), new common.OriginContext(context.getNode(), null))));
    }
    public final silver.core.NLocation getSourceLocation() {
      return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/DclInfo.sv"), 67, 2, 67, 43, 2647, 2688);
      }
    };
  }
  /**
   * Prodleton for silver:compiler:extension:strategyattr:strategyDcl.
   * @see PstrategyDcl
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PstrategyDcl> {
    /**
     * Checks, in order, the requested result type, the child count and the exact annotation names.
     * It then reifies each child and annotation against its declared type, and any failure becomes
     * a SilverError or a trace exception naming the failing part.
     */
    @Override
    public final silver.compiler.extension.strategyattr.PstrategyDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // The two annotation arrays must pair up one to one; this is only checked when assertions
      // are enabled.
      assert annotationNames.length == annotationASTs.length;

      final int sourceGrammarIndex = 0, sourceLocationIndex = 1;

      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      // unify is given the caller's expected type and this production's type. A mismatch means the
      // AST names this production where another type was wanted.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString()+
          " production " + "silver:compiler:extension:strategyattr:strategyDcl" + " AST.");

      // Exactly ten children are required, as getChildCount reports.
      if (childASTs.length != 10)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:strategyDcl expected 10 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
      // Arrays.equals is order-sensitive, so both annotations must appear with sourceGrammar
      // first. For example, the two names in swapped order are rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:strategyDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      Object fn = null;
      Object isTotal = null;
      Object containsErrors = null;
      Object liftedStrategyNames = null;
      Object givenRecVarNameEnv = null;
      Object givenRecVarTotalEnv = null;
      Object partialRefs = null;
      Object totalRefs = null;
      Object containsTraversal = null;
      Object eAST = null;
      Object sourceGrammar = null;
      Object sourceLocation = null;

      // Each child is reified against the type shown in getTypeUnparse, index by index. A failure
      // is rethrown as ChildReifyTraceException carrying the production name, the child name, the
      // total of 10 and the failing index, with the original exception attached.
      try {
        fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "fn", 10, 0, e);
      }
      try {
        isTotal = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "isTotal", 10, 1, e);
      }
      try {
        containsErrors = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "containsErrors", 10, 2, e);
      }
      try {
        // List-typed children are reified as [] applied to the element type, so
        // liftedStrategyNames expects a list of String.
        liftedStrategyNames = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "liftedStrategyNames", 10, 3, e);
      }
      try {
        // Pair lists are built as Pair applied to String and then String, or to String and then
        // Boolean for index 5, all inside a list.
        givenRecVarNameEnv = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"))), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "givenRecVarNameEnv", 10, 4, e);
      }
      try {
        givenRecVarTotalEnv = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"))), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "givenRecVarTotalEnv", 10, 5, e);
      }
      try {
        partialRefs = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "partialRefs", 10, 6, e);
      }
      try {
        totalRefs = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[7]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "totalRefs", 10, 7, e);
      }
      try {
        containsTraversal = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[8]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "containsTraversal", 10, 8, e);
      }
      try {
        // eAST is reified as an AST value itself, not as a StrategyExpr; the strategyExpr equation
        // performs that second step later.
        eAST = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:AST"), childASTs[9]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "eAST", 10, 9, e);
      }

      try {
        // Annotation indexes follow expectedAnnotationNames: index 0 is sourceGrammar as a String,
        // and index 1 is sourceLocation as a Location.
        sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "silver:compiler:definition:env:sourceLocation", e);
      }

      // The node is built through the shortest constructor, so it has a null origin and is not
      // flagged unique.
      return new silver.compiler.extension.strategyattr.PstrategyDcl(fn, isTotal, containsErrors, liftedStrategyNames, givenRecVarNameEnv, givenRecVarTotalEnv, partialRefs, totalRefs, containsTraversal, eAST, sourceGrammar, sourceLocation);
    }
    @Override
    public final silver.compiler.extension.strategyattr.PstrategyDcl constructDirect(final Object[] children, final Object[] annos) {
      // Get the child values
      int counter = 0;
      // Takes children and annotations by position with no checks. children must hold at least 10
      // entries in i_ order and annos at least 2, sourceGrammar then sourceLocation. Shorter
      // arrays throw ArrayIndexOutOfBoundsException, and values stay unchecked until a getter
      // casts them.
      Object fn = children[counter];
      counter++;
      Object isTotal = children[counter];
      counter++;
      Object containsErrors = children[counter];
      counter++;
      Object liftedStrategyNames = children[counter];
      counter++;
      Object givenRecVarNameEnv = children[counter];
      counter++;
      Object givenRecVarTotalEnv = children[counter];
      counter++;
      Object partialRefs = children[counter];
      counter++;
      Object totalRefs = children[counter];
      counter++;
      Object containsTraversal = children[counter];
      counter++;
      Object eAST = children[counter];
      counter++;
      // Get the annotation values
      counter = 0;
      // counter restarts at 0 because the annotations come from a separate array.
      Object sourceGrammar = annos[counter];
      counter++;
      Object sourceLocation = annos[counter];
      counter++;

      return new silver.compiler.extension.strategyattr.PstrategyDcl(fn, isTotal, containsErrors, liftedStrategyNames, givenRecVarNameEnv, givenRecVarTotalEnv, partialRefs, totalRefs, containsTraversal, eAST, sourceGrammar, sourceLocation);
    }
    @Override
    public final String getName() {
      return "silver:compiler:extension:strategyattr:strategyDcl";
    }
    @Override
    public final common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NAttributeDclInfo> getNonterminalton() {
      return silver.compiler.definition.env.NAttributeDclInfo.nonterminalton;
    }
    @Override
    public final String getTypeUnparse() {
      // The signature text lists the ten child types after ::= in i_ order, then the two
      // annotations with their types after the semicolon.
      return "(silver:compiler:definition:env:AttributeDclInfo ::= String Boolean Boolean [String] [silver:core:Pair<String String>] [silver:core:Pair<String Boolean>] [String] [String] Boolean silver:core:AST; sourceGrammar::String sourceLocation::silver:core:Location)";
    }
    @Override
    public final int getChildCount() {
      return 10;
    }
    @Override
    public final int getAnnoCount() {
      return 2;
    }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      // Returns the static array shared by all instances rather than a copy, so writes through it
      // affect every strategyDcl node.
      return PstrategyDcl.childInheritedAttributes;
    }
    public final String[] getOccursInh() {
      return PstrategyDcl.occurs_inh;
    }
    @Override
    public final String[] getChildNames() {
      return PstrategyDcl.childNames;
    }
    @Override
    public final String[] getChildTypes() {
      return PstrategyDcl.childTypes;
    }
  }
  @Override
  public common.RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PstrategyDcl> getProdleton()  {
    // Every instance returns the same static prodleton.
    return prodleton;
  }
  /**
   * Prodleton for silver:compiler:extension:strategyattr:strategyDcl.
   * @see PstrategyDcl
   */
  public static final common.RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PstrategyDcl> prodleton = new Prodleton();
  /**
   * Factory for silver:compiler:extension:strategyattr:strategyDcl.
   * @see PstrategyDcl
   */
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> {
    @Override
    public final silver.compiler.definition.env.NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] c, final Object[] anno) {
      // Builds a node from positional arrays with isUniqueInvocation false. originCtx is not
      // passed on, so the node's origin is null; c needs ten entries and anno two.
      return new PstrategyDcl(false, c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], anno[0], anno[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // A curried type: a 10-ary function with the named annotations sourceGrammar and
      // sourceLocation, applied in turn to each child type, then to the two annotation types, and
      // finally to the result AttributeDclInfo. The order must stay in step with getTypeUnparse.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(10, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:core:AST")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }
    @Override
    public final String toString() {
      // Prints the production name, the same string as getName.
      return "silver:compiler:extension:strategyattr:strategyDcl";
    }
  }
  /**
   * Factory for silver:compiler:extension:strategyattr:strategyDcl.
   * @see PstrategyDcl
   */
  public static final common.NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> factory = new Factory();
}
