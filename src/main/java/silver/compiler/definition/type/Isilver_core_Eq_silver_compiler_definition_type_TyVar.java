/*
 * Supplies the Eq instance for TyVar. getMember_eq returns a two-argument function node whose
 * invoke treats two type variables as equal exactly when their varId annotations hold the same
 * int. Its getType reports the curried signature TyVar -> TyVar -> Boolean.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;

public class Isilver_core_Eq_silver_compiler_definition_type_TyVar implements CEq {
  static final DecoratedNode context = TopNode.singleton; 
  @Override
  public NodeFactory<Boolean> getMember_eq() {
    return new NodeFactory<Boolean>() {
      @Override public final Boolean invoke(final OriginContext originCtx, final Object[] _args, final Object[] _namedargs) {
          // Both arguments are demanded and cast to AvarId, so an argument of any other class
          // fails the cast. Ids 3 and 3 give true; 3 and 4 give false.
          return ((AvarId) Util.demandIndex(_args, 0)).getAnno_silver_compiler_definition_type_varId().intValue() == ((AvarId) Util.demandIndex(_args, 1)).getAnno_silver_compiler_definition_type_varId().intValue();
      }
      @Override public final TypeRep getType() {
        return new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(
              new FunctionTypeRep(
                2,
                new String [] { }
              ),
              new BaseTypeRep("silver:compiler:definition:type:TyVar")
            ),
            new BaseTypeRep("silver:compiler:definition:type:TyVar")
          ),
          new BaseTypeRep("Boolean")
        );
      }
      @Override public final String toString() {
        return "lambda at silver:compiler:definition:type:Type.sv:292:7";
      }
    }; 
  }

}
