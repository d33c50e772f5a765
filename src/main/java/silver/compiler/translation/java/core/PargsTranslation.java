/*
 * Builds the argument-list text for a generated Java call. It reads the exprs attribute of a
 * decorated AppExprs and maps each decorated Expr to its lazyTranslation string. It then joins the
 * results with ", " via Pimplode. The list is passed as a thunk rather than as a computed value,
 * and failures are wrapped in a TraceException that names the function.
 */
package silver.compiler.translation.java.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Functor_List;
import silver.core.Pimplode;

public final class PargsTranslation {
  public static StringCatter invoke(final OriginContext originCtx, final Object exprs) {

    final DecoratedNode context = TopNode.singleton;
    try {
    return (StringCatter) Pimplode.invoke(originCtx, new StringCatter(", "), new Thunk<Object>(new Thunk.Evaluable<Object>(){
      public final Object eval() {
        // The List instance of Functor supplies map; its arguments are the per-element lambda and
        // the list thunk, with null for named arguments.
        return (Object) (new Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[] {new NodeFactory<StringCatter>() {
          public final StringCatter invoke(final OriginContext originCtx, final Object[] __args, final Object[] __namedargs) {

            // Each element arrives as a DecoratedNode, so the lazyTranslation synthesized
            // attribute is read directly without redecorating.
            return (StringCatter) ((DecoratedNode) Util.demandIndex(__args, 0)).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr);

          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("String"));

          }
          public final String toString() {
            return "lambda at silver:compiler:translation:java:core:Expr.sv:263:20";
          }
        }, new Thunk<Object>(new Thunk.Evaluable<Object>(){
          public final Object eval() {
            // exprs is cast to DecoratedNode after demanding, so the caller must pass an AppExprs
            // that is already decorated.
            return (Object) ((DecoratedNode) Util.demand(exprs)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs);

          }
        }) 
        }, null);

      }
    }) 
    );

    } catch(Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:argsTranslation", t);
    }

  }
  public static final NodeFactory<StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<StringCatter> {
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Adapter for generic calls: the single child is the decorated AppExprs, and annotations are
      // ignored.
      return (StringCatter) PargsTranslation.invoke(originCtx, children[0]);

    }
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AppExprs"))), new BaseTypeRep("String"));

    }
    public final String toString() {
      return "silver:compiler:translation:java:core:argsTranslation";
    }
  }
}
