package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PoneTraversal extends NStrategyExpr  {


  public static final class Factory extends NodeFactory<NStrategyExpr> {
    public Factory() { super(); }
    @Override
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes the single child and the single annotation by position, so both arrays need at least
      // one entry.
      return new PoneTraversal(originCtx.makeNewConstructionOrigin(true), false, children[0], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: a StrategyExpr child and the String genName annotation, giving a
      // StrategyExpr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"genName"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }
    @Override
    public final String toString() { return "silver:compiler:extension:strategyattr:oneTraversal"; }
  }
  public static final int i_s = 0;
  public PoneTraversal(final NOriginInfo origin, final boolean isUniqueInvocation, final Object _s, final Object _anno_silver_compiler_extension_strategyattr_genName) {
    super(origin, isUniqueInvocation, _anno_silver_compiler_extension_strategyattr_genName);
    this.child_s = _s;
  }

  public PoneTraversal(final NOriginInfo origin, final Object _s, final Object _anno_silver_compiler_extension_strategyattr_genName) {
    this(origin, false, _s, _anno_silver_compiler_extension_strategyattr_genName);
  }

  public PoneTraversal(final boolean isUniqueInvocation, final Object _s, final Object _anno_silver_compiler_extension_strategyattr_genName) {
    this(null, isUniqueInvocation, _s, _anno_silver_compiler_extension_strategyattr_genName);
  }

  public PoneTraversal(final Object _s, final Object _anno_silver_compiler_extension_strategyattr_genName) {
    this(null, _s, _anno_silver_compiler_extension_strategyattr_genName);
  }

  public static final String[] childNames = {"s"};
  public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_oneTraversal;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    // The production has one child, so only slot i_s gets an inherited-attribute table.
    childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
  }
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_s;
  public final NStrategyExpr getChild_s() {
    // Forces the child once and stores the result back, so later reads skip re-evaluating the
    // thunk.
    Object result = Util.demand(this.child_s);
    this.child_s = result;
    return (NStrategyExpr)result;
  }

  public static final RTTIManager.Prodleton<PoneTraversal> prodleton = new Prodleton();
  public static final NodeFactory<NStrategyExpr> factory = new Factory();

  @Override
  public final PoneTraversal updateAnnos(final Object[] annos) {
    // Rebuilding is only allowed for non-unique nodes; the copy always comes out non-unique.
    assert(!isUnique);
    // A null array means no annotation changes, so the same node is returned.
    if (annos == null) { return this; }
    assert(annos.length == 1);
    // A null entry keeps the current genName. The child is passed without being forced.
    return new PoneTraversal(this.origin,  child_s,  annos[0] != null ? annos[0] : anno_silver_compiler_extension_strategyattr_genName);
  }

  @Override
  public String getNameOfChild(final int index) {
    
    // Indices other than i_s have no child and give null.
    switch(index) {
    case i_s: return "s";
    default: return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    
    switch(index) {
    case i_s: return true;
    default: return false;
    }
  }

  @Override
  public Object getChild(final int index) {
    
    switch(index) {
    case i_s: return this.getChild_s();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    
    switch(index) {
    // Unlike getChild, this returns the possibly unevaluated child without forcing it.
    case i_s: return child_s;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    // No child has a decoration site, so every index gives null.
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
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

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds from the undecorated form of the decorated child, keeping origin and genName.
    return new PoneTraversal(this.origin, context.childUndecoratedLazy(i_s), this.anno_silver_compiler_extension_strategyattr_genName);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward is always false, so reaching this means a caller ignored it.
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:oneTraversal erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:oneTraversal";
  }

  @Override
  public NStrategyExpr duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    // Only this node records the redex; the child is duplicated with a null redex, and duplicating
    // forces the child.
    return new PoneTraversal(oi, isUnique, getChild_s().duplicate(null, notes), this.anno_silver_compiler_extension_strategyattr_genName);
  }

  @Override
  public NStrategyExpr updateOriginInfo(final NOriginInfo oi) {
    // Only the origin changes; the child stays lazy and uniqueness is kept.
    return new PoneTraversal(oi, isUnique, child_s, this.anno_silver_compiler_extension_strategyattr_genName);
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

}
