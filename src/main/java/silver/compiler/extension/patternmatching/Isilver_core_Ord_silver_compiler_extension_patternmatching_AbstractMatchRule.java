/*
 * Orders AbstractMatchRule values for the COrd interface, with equality supplied by the matching
 * Eq instance. The less-than-or-equal function decorates each rule under a shared top-level
 * context. It reads the sort key of each rule's head pattern and compares the keys as strings.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;
import silver.core.COrd;

public class Isilver_core_Ord_silver_compiler_extension_patternmatching_AbstractMatchRule extends Object implements COrd {
  final static DecoratedNode context = TopNode.singleton;
  /**
   * Returns a fresh Eq instance on each call. Because both instances compare the same key, lte is
   * true whenever eq is.
   */
  public final CEq getSuper_silver_core_Eq() {
    return new Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule();
  }

  /**
   * Callers pass the two rules positionally in the argument array. The first is the left operand,
   * the second the right.
   */
  public NodeFactory<Boolean> getMember_lte()  {
    return new NodeFactory<Boolean>() {
      // String.compareTo orders by UTF-16 code units. For example, "ab" against "b" is negative,
      // so the result is true. "b" against "ab" is positive, giving false, and equal keys give
      // zero, hence true.
      public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
        // Rules are ordered by the sort keys of their head patterns
        return ((StringCatter)((DecoratedNode)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule)).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern)).toString().compareTo(((StringCatter)((DecoratedNode)((Decorable)Util.demandIndex(args, 1)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule)).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern)).toString()) <= 0;
      }
    
      public final TypeRep getType() {
        // The type is AbstractMatchRule -> AbstractMatchRule -> Boolean, the same shape as the
        // equality function.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
                }
                ), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("Boolean"));
      }
    
      public final String toString()  {
        return "lambda at silver:compiler:extension:patternmatching:Case.sv:1264:8";
      }
    };
    
  }

}
