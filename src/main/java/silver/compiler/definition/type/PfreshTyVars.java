/*
 * Produces fresh type variables, one for each variable in the input list and with the same kind. A
 * lambda that reads each TyVar's kind annotation is mapped over the input, and the global
 * freshTyVar is then mapped over the resulting kinds. The inner map sits in a Thunk that is passed
 * to the outer map as its list argument. Any failure is rethrown as a TraceException that names
 * the function.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Functor_List;

public final class PfreshTyVars {
  /**
   * The result follows c_tvs in order and length. For example, two variables of kinds star and
   * arrow(star, star) give two new variables with those kinds.
   */
  public static ConsCell invoke(final OriginContext originCtx, final Object c_tvs) {
    final DecoratedNode context = TopNode.singleton;
    try {
      return (ConsCell) new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { Init.global_freshTyVar, new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { new NodeFactory<NKind>() {
          @Override
          public NKind invoke(final OriginContext originCtx, final Object[] lambda_100210_args, final Object[] namedNotApplicable) {
            // Forces the lambda's single argument and casts it to Akind to read its kind
            // annotation.
            final Akind lambda_100210 = (Akind) Util.demandIndex(lambda_100210_args, 0);
            return lambda_100210.getAnno_silver_compiler_definition_type_kind();
          }
          @Override
          public AppTypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
          }
          @Override
          public String toString() {
            return "lambda at silver:compiler:definition:type:Substitutions.sv:188:63";
          }
        }
        , c_tvs }, null); }
      })
      }
      , null);
    } catch(final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:freshTyVars", t);
    }
  }

  /**
   * Exposes freshTyVars as a one-argument function value. args[0] is the TyVar list, and named
   * arguments are ignored.
   */
  public static final class Factory extends NodeFactory<ConsCell> {
    public  Factory() { super(); }

    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
      return PfreshTyVars.invoke(originCtx, args[0]);
    }

    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:type:freshTyVars";
    }
  }

  public static final NodeFactory<ConsCell> factory = new Factory();

}
