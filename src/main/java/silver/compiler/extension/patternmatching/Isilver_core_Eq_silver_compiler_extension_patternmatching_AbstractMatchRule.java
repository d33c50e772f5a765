/*
 * Defines equality on AbstractMatchRule values for the CEq interface. The equality function
 * decorates each rule, reads its head pattern and that pattern's sort key, and compares the two
 * keys as Java strings.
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

public class Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule extends Object implements CEq {
  /**
   * Every argument is decorated under this one shared top-level parent. No inherited attributes
   * are supplied.
   */
  final static DecoratedNode context = TopNode.singleton;
  /**
   * A new factory object is built on each call. Callers pass the two rules positionally in the
   * argument array.
   */
  public NodeFactory<Boolean> getMember_eq() {
    return new NodeFactory<Boolean>() {
      // The StringCatter keys are converted with toString, so equals compares their text, not
      // object identity. For example, keys "x" and "x" give true, and "x" and "y" give false.
      public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
        // Two rules are equal when the sort keys of their head patterns are equal
        return ((StringCatter)((DecoratedNode)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule)).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern)).toString().equals(((StringCatter)((DecoratedNode)((Decorable)Util.demandIndex(args, 1)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule)).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern)).toString());
      }
    
      public final TypeRep getType() {
        // The type is built by applying a two-argument function constructor to AbstractMatchRule,
        // then AbstractMatchRule, then Boolean. It reads as AbstractMatchRule -> AbstractMatchRule
        // -> Boolean.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{
                }
                ), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("Boolean"));
      }
    
      public final String toString()  {
        return "lambda at silver:compiler:extension:patternmatching:Case.sv:1260:7";
      }
    };
    
  }

}
