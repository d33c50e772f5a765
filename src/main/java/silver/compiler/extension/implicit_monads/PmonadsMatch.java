/*
 * Decides whether two types agree in the function part of their outermost type application,
 * producing a pair of a Boolean and a substitution. Both arguments first go through dropDecorated.
 * Each result is then decorated and searched along its forward chain for an application node. The
 * two function parts are undecorated and handed to tyMatch with the incoming substitution, and its
 * result is returned unchanged. Every failure path falls back to one shared thunk that yields
 * false with the substitution untouched, and a nested Factory exposes the same function for
 * generic calls.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.core.NPair;
import silver.core.Perror;
import silver.core.Ppair;

public final class PmonadsMatch {
  // When both types are type applications, matches their type constructors; otherwise yields (false, subst).
  public static  NPair  invoke(final OriginContext originCtx, final Object  c_ty1, final Object  c_ty2, final Object  c_subst) {
    // Decoration here uses the shared top-level node as context, because this function is not
    // evaluated inside any enclosing tree.
    final DecoratedNode context = TopNode.singleton;
    try {
    return new Thunk<NPair >(new Thunk.Evaluable<NPair >() { public final  NPair  eval() {
// ty1 is only computed when the outer match decorates it, so dropDecorated on the first argument
// runs at most once and only if the result is needed.
final Thunk<NType>  ty1 = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final  NType  eval() {
return PdropDecorated.invoke(originCtx, c_ty1);
}});
return new Thunk<NPair >(new Thunk.Evaluable<NPair >() { public final  NPair  eval() {
final Thunk<NType>  ty2 = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final  NType  eval() {
return PdropDecorated.invoke(originCtx, c_ty2);
}});
return new Thunk<NPair >(new Thunk.Evaluable<NPair >() { public final  NPair  eval() {
// fail0 is the common fallback that every failure at either match level chains down to. It yields
// false paired with c_subst as given, so matching a base type against an application leaves the
// substitution unchanged.
final Thunk<NPair>  fail0 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final  NPair  eval() {
return new Thunk<NPair >(new Thunk.Evaluable<NPair >() { public final  NPair  eval() {
final Thunk<NPair>  fail1 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final  NPair  eval() {
    return (NPair)(Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads:Util.sv:66:2\n"))));
}});
return new Thunk<NPair >(new Thunk.Evaluable<NPair >() { public final  NPair  eval() {
new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final  NPair  eval() {
    return (NPair)(fail1.eval());
}});
    return new Ppair(false, Boolean.valueOf(false), c_subst);
}}).eval();
}}).eval();
}});
// The outer match checks the current node of ty1 and, if it is not an application, moves to its
// forward. This means a type that forwards to an application still matches.
return new PatternLazy<DecoratedNode,  NPair >() { public final  NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof PappType) {
// Children 0 and 1 are the function and argument parts of the application. Only the function part
// is used later, and because both are thunks the argument child is never decorated here.
final Thunk<DecoratedNode> fn1Pv = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final  DecoratedNode  eval() {
return scrutinee.childDecorated(0);
}});
final Thunk<DecoratedNode> arg1Pv = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final  DecoratedNode  eval() {
  return scrutinee.childDecorated(1);
}});
return new Thunk<NPair >(new Thunk.Evaluable<NPair >() { public final  NPair  eval() {
final Thunk<NPair>  fail2 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final  NPair  eval() {
    return (NPair)(fail0.eval());
}});
return new Thunk<NPair >(new Thunk.Evaluable<NPair >() { public final  NPair  eval() {
final Thunk<NPair>  fail3 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final  NPair  eval() {
    return (NPair)(fail2.eval());
}});
return new Thunk<NPair >(new Thunk.Evaluable<NPair >() { public final  NPair  eval() {
// fail2, fail3 and fail4 only delegate in turn, so a failure in the inner match ends in the same
// (false, subst) result as one in the outer match.
final Thunk<NPair>  fail4 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final  NPair  eval() {
    return (NPair)(fail3.eval());
}});
// The inner match walks ty2 the same way. It runs only once ty1 has been found to be an
// application.
return new PatternLazy<DecoratedNode,  NPair >() { public final  NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof PappType) {
final Thunk<DecoratedNode> fn2Pv = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final  DecoratedNode  eval() {
  return scrutinee.childDecorated(0);
}});
final Thunk<DecoratedNode> arg2Pv = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final  DecoratedNode  eval() {
  return scrutinee.childDecorated(1);
}});
return new Thunk<NPair >(new Thunk.Evaluable<NPair >() { public final  NPair  eval() {
final Thunk<NPair>  fail5 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final  NPair  eval() {
    return (NPair)(fail4.eval());
}});
return new Thunk<NPair >(new Thunk.Evaluable<NPair >() { public final  NPair  eval() {
new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final  NPair  eval() {
    return (NPair)(fail5.eval());
}});
return new Thunk<NPair >(new Thunk.Evaluable<NPair >() { public final  NPair  eval() {
final Thunk<DecoratedNode> fn2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final  DecoratedNode  eval() {
    return (DecoratedNode)(fn2Pv.eval());
}});
return new Thunk<NPair >(new Thunk.Evaluable<NPair >() { public final  NPair  eval() {
final Thunk<DecoratedNode> fn1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final  DecoratedNode  eval() {
    return (DecoratedNode)(fn1Pv.eval());
}});
// For an application F A against G B, tyMatch compares F with G, and the last arguments A and B
// are never examined here. For a two-argument type, F is itself an application holding the first
// argument.
return PtyMatch.invoke(originCtx, Thunk.transformUndecorate(fn1, originCtx), Thunk.transformUndecorate(fn2, originCtx), c_subst);
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}
// If the inner type has no further forward and no application was found, the match gives up
// through fail4.
if (!scrutineeIter.getNode().hasForward()) return (NPair)(fail4.eval());
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, ((Decorable)(ty2.eval())).decorate(context, ((Lazy[])(null)), (Lazy)(null)));
}}).eval();
}}).eval();
}}).eval();
}
// If the outer type runs out of forwards without reaching an application, the result comes
// straight from fail0.
if (!scrutineeIter.getNode().hasForward()) return (NPair)(fail0.eval());
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, ((Decorable)(ty1.eval())).decorate(context, ((Lazy[])(null)), (Lazy)(null)));
}}).eval();
}}).eval();
}}).eval();
    } catch (Throwable __t) {
      // Any throwable raised during evaluation is wrapped with the function's qualified name, so a
      // failure trace shows where it arose.
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadsMatch", __t);
    }
  }

  /**
   * factory is the shared instance through which callers invoke this function with positional
   * child arrays.
   */
  public final static NodeFactory<NPair > factory = new Factory();
  public final static class Factory extends NodeFactory<NPair > {
  public Factory() {}
  @Override
public final NPair  invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Children are read positionally as first type, second type and substitution, and named
    // arguments are ignored.
    return PmonadsMatch.invoke(originCtx, (children[0]), (children[1]), (children[2]));
  }
  @Override
public final AppTypeRep getType() {
    // getType builds the curried type Type -> Type -> Substitution -> Pair<Boolean, Substitution>
    // from nested applications over a three-parameter function type.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:type:Substitution")));
}
  @Override
  public final String toString() { return "silver:compiler:extension:implicit_monads:monadsMatch"; }
}

}
