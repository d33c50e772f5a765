/*
 * Reports whether any expression in a list, once typed against the given environment and
 * substitution, has a monadic type that matches the expected monad. The static invoke walks the
 * list head first, and each lazily supplied argument is forced only when needed. Each head is
 * decorated with the caller's inherited values, and its mtyperep result goes to PmonadsMatch. The
 * first component of that call's result decides the head, and the walk stops at the first true.
 * The nested Factory lets the same function be applied through the generic NodeFactory calling
 * convention with ten positional children.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;
import silver.core.Perror;
import silver.core.Ploc;

public final class PmonadicallyUsedExpr {

/**
 * The parameters may be thunks or plain values, because each use goes through Util.demand or a
 * Lazy that demands it. host$subst is reused for three different substitution attributes on every
 * decorated expression.
 */
public static Boolean invoke(final OriginContext originCtx, final Object host$exprList, final Object host$env, final Object host$subst, final Object host$frame, final Object host$grammarName, final Object host$compiledGrammars, final Object host$config, final Object host$flowEnv, final Object host$expectedMonad, final Object host$isRoot) {
// Acts as the parent node when each list element is decorated below.
final DecoratedNode context = TopNode.singleton;
try {
// The list is forced only when the match first needs it, so an empty list costs one demand and no
// decoration.
return /* Match */ new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<ConsCell> matchExpr = /* Scrutinee */ new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)Util.demand(host$exprList); } });
// This fallback is built up front but only evaluated when neither the cons case nor the nil case
// applies. Perror reports the failure with its source position.
return /* MatchEval */ new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads:Case.sv:147:2\n")));} });

return new PatternLazy<ConsCell, Boolean>() { public final Boolean eval(final DecoratedNode context, ConsCell scrutineeIter) {
final ConsCell scrutinee = scrutineeIter;
// For a cons cell, head and tail are wrapped in separate thunks, so the tail is not touched unless
// the head's test comes out false.
if (!(scrutineeIter.nil())) { final Thunk<NExpr> head = new Thunk(new Thunk.Evaluable<NExpr>() { public final NExpr eval() { return (NExpr)scrutinee.head(); }});
final Thunk<ConsCell> tail = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return scrutinee.tail(); }});
return /* Match */ new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> innerMatchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return matchFail.eval();} });
return /* MatchEval */ new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return innerMatchFail.eval();} });
return /* MatchEval */ new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<ConsCell> tl = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return tail.eval(); }});
return /* MatchEval */ new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<NExpr> hd = new Thunk(new Thunk.Evaluable<NExpr>() { public final NExpr eval() { return head.eval(); }});
// The head is decorated fresh with twelve inherited attributes, and only its mtyperep synthesized
// attribute is read. The int index array and the Lazy array are matched by position, so reordering
// one without the other hands a value to the wrong attribute. In order, they receive env, subst
// for mDownSubst, frame, grammarName, subst for downSubst, subst for finalSubst, compiledGrammars,
// config, the constant false for alwaysDecorated, flowEnv, expectedMonad and isRoot.
return /* MatchEval */ new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<NType> type = new Thunk(new Thunk.Evaluable<NType>() { public final NType eval() { return (NType)originCtx.<NType>attrAccessCopy((NType)((Decorable)hd.eval()).decorate(context, Util.populateInh(NExpr.num_inh_attrs, new int[]{/* host:env */  silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr,
/* monad:downSubst */  Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr,
/* host:frame */  silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr,
/* host:grammarName */  silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr,
/* host:downSubst */  silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr,
/* host:finalSubst */  silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr,
/* host:compiledGrammars */  silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr,
/* host:config */  silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr,
/* host:alwaysDecorated */  silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr,
/* host:flowEnv */  silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr,
/* monad:expectedMonad */  Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr,
/* host:isRoot */  silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr}, new Lazy[]{new Lazy() { public final Object eval(final DecoratedNode context) {
    // Each Lazy reads the origin context of the node being decorated rather than the caller's.
    final common.OriginContext originCtx = context.originCtx;
return Util.demand(host$env);
} public final NLocation getSourceLocation() {
    // Every inherited value reports the same source span, so errors raised while computing any of
    // them point at one place.
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), 147, 2, 157, 5, 7202, 7708);
} }, new Lazy() { public final Object eval(final DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
// This is the mDownSubst slot; the same substitution also feeds downSubst and finalSubst below.
return Util.demand(host$subst);
} public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), 147, 2, 157, 5, 7202, 7708);
} }, new Lazy() { public final Object eval(final DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
return Util.demand(host$frame);
} public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), 147, 2, 157, 5, 7202, 7708);
} }, new Lazy() { public final Object eval(final DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
return Util.demand(host$grammarName);
} public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), 147, 2, 157, 5, 7202, 7708);
} }, new Lazy() { public final Object eval(final DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
// The second use of the substitution, here as the host downSubst.
return Util.demand(host$subst);
} public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), 147, 2, 157, 5, 7202, 7708);
} }, new Lazy() { public final Object eval(final DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
// The third use, as finalSubst, so the head is typed with the caller's substitution treated as
// already final.
return Util.demand(host$subst);
} public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), 147, 2, 157, 5, 7202, 7708);
} }, new Lazy() { public final Object eval(final DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
return Util.demand(host$compiledGrammars);
} public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), 147, 2, 157, 5, 7202, 7708);
} }, new Lazy() { public final Object eval(final DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
return Util.demand(host$config);
} public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), 147, 2, 157, 5, 7202, 7708);
} }, new Lazy() { public final Object eval(final DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
// The alwaysDecorated attribute is fixed to false for every element instead of being taken from a
// parameter.
return Boolean.valueOf(false);
} public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), 147, 2, 157, 5, 7202, 7708);
} }, new Lazy() { public final Object eval(final DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
return Util.demand(host$flowEnv);
} public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), 147, 2, 157, 5, 7202, 7708);
} }, new Lazy() { public final Object eval(final DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
// Each element is typed against the same expected monad that is later compared with its type.
return Util.demand(host$expectedMonad);
} public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), 147, 2, 157, 5, 7202, 7708);
} }, new Lazy() { public final Object eval(final DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
return Util.demand(host$isRoot);
} public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), 147, 2, 157, 5, 7202, 7708);
} }}), (Lazy)null).synthesized(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr));}});
// PmonadsMatch gets the head's monadic type, the expected monad and the substitution, and global
// fst extracts the first component of its result. The Java || short-circuits: with a list [e1,
// e2], if e1 matches, the result is true and e2 is never decorated. If neither matches, the
// recursion reaches the empty list and yields false.
return /* Application */ Util.<NodeFactory<Boolean>>uncheckedCast(silver.core.Init.global_fst.eval()).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return PmonadsMatch.invoke(originCtx, type, host$expectedMonad, host$subst);}})}, null)
      || PmonadicallyUsedExpr.invoke(originCtx, tl, host$env, host$subst, host$frame, host$grammarName, host$compiledGrammars, host$config, host$flowEnv, host$expectedMonad, host$isRoot);
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}
// An empty list, including the end reached by recursion, yields false, so "no element matched" and
// "no elements" give the same answer.
if (scrutinee.nil()) { return false; }
return matchFail.eval();
}}.eval(context, matchExpr.eval());
}}).eval();
}}).eval();
} catch (Throwable t) {
// Any Throwable raised while evaluating the match, forcing an argument or decorating an element is
// wrapped with this function's name. Recursive calls each add their own layer, so a failure deep
// in a long list carries one wrapper per element visited.
throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadicallyUsedExpr", t);
}}

/**
 * This shared instance lets callers pass the function around as a value and apply it through
 * NodeFactory.
 */
public static final NodeFactory<Boolean> factory = new Factory();

public static final class Factory extends NodeFactory<Boolean> {
public Factory() {}
/**
 * The annotations array is ignored. Exactly ten children are read, in the same order as the
 * parameters of the static invoke.
 */
public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Because the children go straight through without demanding them, laziness is kept when the
// function is applied via the factory.
return PmonadicallyUsedExpr.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9]);}

public final AppTypeRep getType() {
    // The type is built curried: a ten-argument function constructor applied in turn to each
    // argument type, innermost first. The argument types are a list of Expr, Env, Substitution,
    // BlockContext, String, a Map from String to decorated RootSpec, decorated CmdArgs, FlowEnv,
    // Type and Boolean, and the outermost application supplies the Boolean result. Adding or
    // removing a parameter means changing the arity, this nesting and the factory's child indices
    // together.
    return new AppTypeRep(
        new AppTypeRep(
            new AppTypeRep(
                new AppTypeRep(
                    new AppTypeRep(
                        new AppTypeRep(
                            new AppTypeRep(
                                new AppTypeRep(
                                    new AppTypeRep(
                                        new AppTypeRep(
                                            new AppTypeRep(
                                                new FunctionTypeRep(10, new String[0]),
                                                new AppTypeRep(
                                                    new BaseTypeRep("[]"),
                                                        new BaseTypeRep("silver:compiler:definition:core:Expr"))),
                                            new BaseTypeRep("silver:compiler:definition:env:Env")),
                                        new BaseTypeRep("silver:compiler:definition:type:Substitution")),
                                    new BaseTypeRep("silver:compiler:definition:core:BlockContext")),
                                new BaseTypeRep("String")),
                            new AppTypeRep(
                                new AppTypeRep(
                                    new BaseTypeRep("silver:util:treemap:Map"),
                                        new BaseTypeRep("String")),
                                    new DecoratedTypeRep(
                                        new BaseTypeRep("silver:compiler:driver:util:RootSpec")))),
                            new DecoratedTypeRep(
                                new BaseTypeRep("silver:util:cmdargs:CmdArgs"))),
                        new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")),
                    new BaseTypeRep("silver:compiler:definition:type:Type")),
                new BaseTypeRep("Boolean")),
            new BaseTypeRep("Boolean"));
}
/**
 * The fully qualified name shown here matches the one used in the error wrapper above.
 */
public final String toString() { return "silver:compiler:extension:implicit_monads:monadicallyUsedExpr"; }} }

// vim: set expandtab sw=4 ts=4 softtabstop=4
