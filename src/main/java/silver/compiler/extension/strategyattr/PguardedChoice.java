package silver.compiler.extension.strategyattr;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginsUtil;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PguardedChoice extends NStrategyExpr {
  public static final int i_s1 = 0;
  public static final int i_s2 = 1;
  public static final int i_s3 = 2;
  public static final String[] childNames = new String[] {"s1", "s2", "s3"};
  public static final String[] childTypes = new String[] {"silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:StrategyExpr"};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_guardedChoice;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static, so every guardedChoice node shares one equation table per synthesized attribute.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];

  /**
   * Shared by every instance and indexed first by child (i_s1..i_s3), then by inherited-attribute
   * index. Each row is filled in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * The value -1 is used for all three children, matching how no child has a decoration site.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_s1;
  private Object child_s2;
  private Object child_s3;

  public static final RTTIManager.Prodleton<PguardedChoice> prodleton;
  public static final NodeFactory<NStrategyExpr> factory;

  static {
    childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NStrategyExpr.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NStrategyExpr.num_inh_attrs];
    prodleton = new Prodleton();
    factory = new Factory();
  }

  public PguardedChoice(final NOriginInfo origin, final boolean isUnique, final Object c_s1, final Object c_s2, final Object c_s3, final Object a_silver_compiler_extension_strategyattr_genName) {
    super(origin, isUnique, a_silver_compiler_extension_strategyattr_genName);
    this.child_s1 = c_s1;
    this.child_s2 = c_s2;
    this.child_s3 = c_s3;
  }
  /**
   * The shorter constructors default isUnique to false and origin to null.
   */
  public PguardedChoice(final NOriginInfo origin, final Object c_s1, final Object c_s2, final Object c_s3, final Object a_silver_compiler_extension_strategyattr_genName) {
    this(origin, false, c_s1, c_s2, c_s3, a_silver_compiler_extension_strategyattr_genName);
  }
  public PguardedChoice(final boolean isUnique, final Object c_s1, final Object c_s2, final Object c_s3, final Object a_silver_compiler_extension_strategyattr_genName) {
    this(null, isUnique, c_s1, c_s2, c_s3, a_silver_compiler_extension_strategyattr_genName);
  }
  public PguardedChoice(final Object c_s1, final Object c_s2, final Object c_s3, final Object a_silver_compiler_extension_strategyattr_genName) {
    this(null, c_s1, c_s2, c_s3, a_silver_compiler_extension_strategyattr_genName);
  }

  public final NStrategyExpr getChild_s1() {
    // Forces the child if it is still a thunk and stores the result back, so the field holds
    // either a pending thunk or the node, and later calls skip re-evaluation.
    final NStrategyExpr undecorated = (NStrategyExpr) Util.demand(child_s1);
    child_s1 = undecorated;
    return undecorated;
  }
  public final NStrategyExpr getChild_s2() {
    final NStrategyExpr undecorated = (NStrategyExpr) Util.demand(child_s2);
    child_s2 = undecorated;
    return undecorated;
  }
  public final NStrategyExpr getChild_s3() {
    final NStrategyExpr undecorated = (NStrategyExpr) Util.demand(child_s3);
    child_s3 = undecorated;
    return undecorated;
  }
  public final PguardedChoice updateAnnos(final Object[] beforeAnnos) {
    // Callers must not re-annotate a unique node.
    assert(!isUnique);
    // A null array means no annotation changes, so the same instance is returned.
    if(null == beforeAnnos) { return this; }
    final Object[] afterAnnos = beforeAnnos;
    // The only annotation is genName. A null entry keeps the current value.
    assert afterAnnos.length == 1;
    return new PguardedChoice(this.origin, this.child_s1, this.child_s2, this.child_s3, (null != afterAnnos[0] ? afterAnnos[0] : anno_silver_compiler_extension_strategyattr_genName));
  }
  @SuppressWarnings("unchecked")
  public String getNameOfChild(final int i) {
    switch(i) {
      case i_s1:
        return "s1";
      case i_s2:
        return "s2";
      case i_s3:
        return "s3";
      // Indices outside 0..2 give null rather than throwing. getChild and getChildLazy do the
      // same.
      default:
        return null;
    }
  }
  @SuppressWarnings("unchecked")
  public boolean isChildDecorable(final int i) {
    switch(i) {
      case i_s1:
        return true;
      case i_s2:
        return true;
      case i_s3:
        return true;
      default:
        return false;
    }
  }
  @SuppressWarnings("unchecked")
  public Object getChild(final int i) {
    switch(i) {
      case i_s1:
        return this.getChild_s1();
      case i_s2:
        return this.getChild_s2();
      case i_s3:
        return this.getChild_s3();
      default:
        return null;
    }
  }
  @SuppressWarnings("unchecked")
  public Object getChildLazy(final int i) {
    switch(i) {
      case i_s1:
        return this.child_s1;
      case i_s2:
        return this.child_s2;
      case i_s3:
        return this.child_s3;
      default:
        return null;
    }
  }
  @SuppressWarnings("unchecked")
  public Lazy getChildDecSite(final int i) {
    switch(i) {
      default:
        return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  public Lazy getSynthesized(final int i) {
    // Unlike the child lookups, an out-of-range index here throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[i];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public Node evalUndecorate(final DecoratedNode dn) {
    // Rebuilds from the decorated node's children without forcing them, keeping this node's origin
    // and genName.
    return new PguardedChoice(this.origin, dn.childUndecoratedLazy(0), dn.childUndecoratedLazy(1), dn.childUndecoratedLazy(2), anno_silver_compiler_extension_strategyattr_genName);
  }
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    // Only reachable if hasForward is ignored, since it always returns false.
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:guardedChoice erroneously claimed to forward");
  }
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public String getName() {
    return "silver:compiler:extension:strategyattr:guardedChoice";
  }
  /**
   * The new origin records this node, plus the redex when one is given. Children are copied with a
   * null redex so only the top copy carries it. Unlike updateOriginInfo, this forces all three
   * children.
   */
  public NStrategyExpr duplicate(final Node redex, final ConsCell forwardTrace) {
    final NOriginInfo oi;
    if(null != redex) {
      oi = new PoriginAndRedexOriginInfo(this, redex, forwardTrace, Boolean.valueOf(true), forwardTrace, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), forwardTrace, OriginsUtil.SET_AT_NEW_OIT);
    }
    return new PguardedChoice(oi, this.isUnique, this.getChild_s1().duplicate(null, forwardTrace), this.getChild_s2().duplicate(null, forwardTrace), this.getChild_s3().duplicate(null, forwardTrace), anno_silver_compiler_extension_strategyattr_genName);
  }
  public NStrategyExpr updateOriginInfo(final NOriginInfo oi) {
    // Children are passed on as they stand, so pending thunks stay unevaluated.
    return new PguardedChoice(oi, this.isUnique, this.child_s1, this.child_s2, this.child_s3, anno_silver_compiler_extension_strategyattr_genName);
  }
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }
}
