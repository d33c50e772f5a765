/*
 * Converts a list of expressions into the comma-separated Exprs tree. An empty list becomes the
 * empty-Exprs production. Otherwise the list is right-folded so that every element but the last
 * becomes a cons node with a comma terminal, and the last becomes a single node. For example, [x,
 * y, z] gives cons(x, ",", cons(y, ",", single(z))).
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExprs;
import silver.compiler.definition.core.PexprsCons;
import silver.compiler.definition.core.PexprsEmpty;
import silver.compiler.definition.core.PexprsSingle;
import silver.compiler.definition.core.TComma_t;
import silver.core.NLocation;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.PfoldrLastElem;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Pnull;

public final class PmakeExprsFromExprList {
  /**
   * exl is the [Expr] to convert. It may be a thunk and is checked for emptiness first.
   */
  public static NExprs invoke(final OriginContext originCtx, final Object exl) {
    final DecoratedNode context = ((DecoratedNode)(TopNode.singleton));
    try {
      // The empty case is handled up front, so the fold only ever sees a list with at least one
      // element. foldrLastElem applies the second function to the final element and the first
      // function to each earlier element and the folded rest.
      return (Pnull.invoke(originCtx, exl).booleanValue() ? ((NExprs)(new PexprsEmpty(originCtx.makeNewConstructionOrigin(true), (false)))) : ((NExprs)(Util.<Object>uncheckedCast(PfoldrLastElem.invoke(originCtx, new NodeFactory<NExprs>() {
                  public final NExprs invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
                    // args[0] is the current expression and args[1] is the Exprs already built
                    // from the elements after it. Both are read lazily.
                    return ((NExprs)(new PexprsCons(originCtx.makeNewConstructionOrigin(true), (false), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return Util.<Object>demandIndex(args, 0);
                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // The comma terminal is built with the text "," and a location. The
                            // location is the parsed origin location if one exists, and otherwise
                            // falls back to bogusLoc.
                            return ((Object)(new TComma_t(new StringCatter(","), ((NLocation)(Util.<Object>uncheckedCast(PfromMaybe.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return PbogusLoc.invoke(originCtx);
                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // Asks the ambient origin for a parsed location, which
                                        // comes back as a Maybe that fromMaybe unwraps.
                                        return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), (false)));
                                      }}))))))));
                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return Util.<Object>demandIndex(args, 1);
                          }}))));
                  }
                  public final TypeRep getType() {
                    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Exprs")), new BaseTypeRep("silver:compiler:definition:core:Exprs"));
                  }
                  public final String toString() {
                    return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:62:6";
                  }},
              new NodeFactory<NExprs>() {
                  public final NExprs invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
                    // The last (or only) element becomes a single-expression node, so a
                    // one-element list yields no comma at all.
                    return ((NExprs)(new PexprsSingle(originCtx.makeNewConstructionOrigin(true), (false), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return Util.<Object>demandIndex(args, 0);
                          }}))));
                  }
                  public final TypeRep getType() {
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Exprs"));
                  }
                  public final String toString() {
                    return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:63:6";
                  }},
              exl)))));
    } catch (Throwable throwMe) {
      // Failures raised while evaluating are rethrown tagged with this function's name.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeExprsFromExprList", throwMe);
    }
  }
  public static final NodeFactory<NExprs> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NExprs> {
    public Factory() { super(); }
    public final NExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the [Expr] argument.
      return PmakeExprsFromExprList.invoke(originCtx, children[0]);
    }
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("silver:compiler:definition:core:Exprs"));
    }
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:makeExprsFromExprList";
    }
  }
  
}
