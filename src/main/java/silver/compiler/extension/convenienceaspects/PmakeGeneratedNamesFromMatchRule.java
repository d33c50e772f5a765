/*
 * Produces one freshly named Name for each top-level pattern of a match rule. A function node
 * holding the rule is decorated, and its local patList is read from that decorated node. Those
 * patterns are collected into a list and mapped to names of the form "__generated_" followed by an
 * integer from genInt. The static arrays and accessors describe this node's one child and its
 * local attributes to the runtime, so the local can be evaluated.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.Pname;
import silver.compiler.extension.patternmatching.NMatchRule;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.PgenInt;

public final class PmakeGeneratedNamesFromMatchRule extends FunctionNode {
  /**
   * Index of the sole child, mr, in the child-indexed accessors and arrays below.
   */
  public static final int i_mr = 0;
  /**
   * Number of local attributes on this function. It sizes every local-indexed array below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeGeneratedNamesFromMatchRule;
  /**
   * Local attribute names, indexed by local attribute number and read by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[PmakeGeneratedNamesFromMatchRule.num_local_attrs];
  /**
   * One slot per child. Slot 0 gets an array sized to MatchRule's inherited attributes in the
   * static block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  /**
   * These local-indexed tables are shared by every instance; the accessors below index into them
   * directly.
   */
  public static final boolean[] localDecorable = new boolean[PmakeGeneratedNamesFromMatchRule.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PmakeGeneratedNamesFromMatchRule.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PmakeGeneratedNamesFromMatchRule.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PmakeGeneratedNamesFromMatchRule.num_local_attrs][];
  /**
   * -1 for the single child.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[PmakeGeneratedNamesFromMatchRule.num_local_attrs];
  static {
    // Gives the mr child room for every inherited attribute a MatchRule can carry.
    PmakeGeneratedNamesFromMatchRule.childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
    
  }
  /**
   * Holds either an unevaluated value or, after the first getChild_mr, the evaluated MatchRule.
   */
  private Object matchRule;
  
  public PmakeGeneratedNamesFromMatchRule(final Object matchRule) {
    super();
    this.matchRule = matchRule;
  }
  
  public final NMatchRule getChild_mr() {
    // Forces the stored child and writes the result back, so later calls skip evaluation.
    NMatchRule result = ((NMatchRule)(Util.<Object>demand(matchRule)));
    matchRule = result;
    return result;
  }
  
  public String getNameOfChild(final int _index) {
    switch (_index) {
    case 0: return "mr";
    default: return null;
    }
  }
  public boolean isChildDecorable(final int _index) {
    switch (_index) {
    case 0: return true;
    default: return false;
    }
  }
  public Object getChild(final int _index) {
    switch (_index) {
    case 0: return getChild_mr();
    default: return null;
    }
  }
  public Object getChildLazy(final int _index) {
    switch (_index) {
    // Returns the stored object without forcing it. That is a thunk before the first getChild_mr
    // and the cached MatchRule after it.
    case 0: return this.matchRule;
    default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int _index) {
    switch (_index) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  
  public Lazy[] getLocalInheritedAttributes(final int _index) {
    return PmakeGeneratedNamesFromMatchRule.localInheritedAttributes[_index];
  }
  public Lazy[] getChildInheritedAttributes(final int _index) {
    return PmakeGeneratedNamesFromMatchRule.childInheritedAttributes[_index];
  }
  public boolean isLocalDecorable(final int _index) {
    return PmakeGeneratedNamesFromMatchRule.localDecorable[_index];
  }
  public Lazy getLocal(final int _index) {
    return PmakeGeneratedNamesFromMatchRule.localAttributes[_index];
  }
  public Lazy getLocalDecSite(final int _index) {
    return PmakeGeneratedNamesFromMatchRule.localDecSites[_index];
  }
  /* Accessing occurs-local information */
  public final int getNumberOfLocalAttrs() {
    return PmakeGeneratedNamesFromMatchRule.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int _index) {
    return PmakeGeneratedNamesFromMatchRule.occurs_local[_index];
  }
  
  public final String getName() {
    return "silver:compiler:extension:convenienceaspects:makeGeneratedNamesFromMatchRule";
  }
  
  public static ConsCell invoke(final OriginContext originCtx, final Object mrExpr) {
    try {
      // A fresh node wrapping the rule is decorated so that its local attributes, patList among
      // them, can be demanded through the resulting context.
      final DecoratedNode context = ((DecoratedNode)(new PmakeGeneratedNamesFromMatchRule(mrExpr).decorate(originCtx)));
      return ((ConsCell)(new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{
        new NodeFactory<NName>() {
            public final NName invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
              return ((NName)(Pname.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // String append of the fixed prefix and the integer text. For example, if
                      // genInt returns 12, the name is "__generated_12".
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{
                        new StringCatter("__generated_"),
                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[]{
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          // genInt is called only when this thunk is forced.
                                          // Numbers are therefore drawn in the order names are
                                          // demanded, not when the list is built.
                                          return PgenInt.invoke(originCtx);
                                        }})}, null);
                              }})}, null);
                    }}))));
            }
            public final TypeRep getType() {
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:definition:core:Name"));
            }
            public final String toString() {
              return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:108:8";
            }},
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The patterns come from the decorated node's local patList, read as-is and
                // collected onto an empty list. The result has one name per pattern, in the same
                // order.
                return PcollectPatternsFromPatternList.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_99_21_patList__ON__silver_compiler_extension_convenienceaspects_makeGeneratedNamesFromMatchRule), ((ConsCell)(ConsCell.nil)));
              }})}, null)));
    } catch (Throwable throwMe) {
      // Failures raised while evaluating are rethrown with the function's name attached.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeGeneratedNamesFromMatchRule", throwMe);
    }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();
  
  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory() { super(); }
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the MatchRule argument, handed to invoke as is.
      return PmakeGeneratedNamesFromMatchRule.invoke(originCtx, children[0]);
    }
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Name")));
    }
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:makeGeneratedNamesFromMatchRule";
    }
  }
  
}
