/*
 * Supplies the Eq instance for Type by reusing directional unification. getMember_eq returns a
 * function node that runs unifyDirectional on its two arguments and reports them equal when the
 * failure attribute of the resulting Substitution is false. getType describes that function as
 * Type -> Type -> Boolean.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;

public class Isilver_core_Eq_silver_compiler_definition_type_Type implements CEq {
  static final DecoratedNode context = TopNode.singleton; 
  @Override
  public NodeFactory<Boolean> getMember_eq() {
    return new NodeFactory<Boolean>() {
      @Override public final Boolean invoke(final OriginContext originCtx, final Object[] _args, final Object[] _namedargs) {
          // Each argument is wrapped in a Thunk, so it is demanded only when the unification asks
          // for it. The result is the negation of failure, so a unification that succeeds means
          // the two types are equal.
          return !((boolean) PunifyDirectional.invoke(originCtx, 
            new Thunk<Object>(
              (  new Thunk.Evaluable<Object>() {
                  @Override public final Object eval() {
                    return Util.demandIndex(_args, 0);
                  }
               }
              )
            ),
            new Thunk<Object>(
              (  new Thunk.Evaluable<Object>() {
                  @Override public final Object eval() {
                    return Util.demandIndex(_args, 1);
                  }
               }
              )
            )
          ).synthesized(Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution));
      }
      // Curried encoding: the arity-2 FunctionTypeRep is applied to each parameter type in turn
      // and finally to the result type Boolean.
      @Override public final TypeRep getType() {
        return new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(
              new FunctionTypeRep(
                2,
                new String [] { }
              ),
              new BaseTypeRep("silver:compiler:definition:type:Type")
            ),
            new BaseTypeRep("silver:compiler:definition:type:Type")
          ),
          new BaseTypeRep("Boolean")
        );
      }
      @Override public final String toString() {
        return "lambda at silver:compiler:definition:type:Util.sv:258:7";
      }
    }; 
  }

}
