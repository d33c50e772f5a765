/*
 * Collects the stitch points that a list of flow definitions contributes to a production graph, by
 * flat-mapping one lambda over the definitions and joining the per-definition lists with the list
 * monoid. The lambda matches each definition against the implementation-flow case: a match yields
 * a tile stitch point for its production on the left-hand-side vertex type, followed by the points
 * that nonterminalStitchPoints derives from every pair in its extra signature nonterminals. Any
 * other definition yields the empty list, so only implementation definitions affect the result.
 * Failures anywhere in evaluation are rethrown wrapped with this function's name.
 */
package silver.compiler.definition.flow.driver;

import common.ConsCell;
import common.DecoratedNode;
import common.StringCatter;

import silver.compiler.definition.flow.ast.NFlowDef;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;

public final class PdispatchStitchPoints {
public static common.ConsCell invoke(final common.OriginContext originCtx, Object _call_param_flowEnv0, Object _call_param_realEnv1, Object _call_param_dispatch2, Object _call_param_defs3) {
common.DecoratedNode context = common.TopNode.singleton;
try {
// flatMap runs the lambda once per element of defs and appends the resulting lists in the order of
// defs, so a list of three definitions where only the second matches gives exactly that
// definition's points.
return (common.ConsCell)common.Util.uncheckedCast(silver.core.PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() {

@Override
public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] _pv_FlowDef, final Object[] _undecorates) {
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
// The scrutinee is the lambda's only argument, read lazily so the definition is forced only when
// the match below needs it.
final common.Thunk<silver.compiler.definition.flow.ast.NFlowDef> _mp_scrutinee = new common.Thunk<NFlowDef>(new common.Thunk.Evaluable<NFlowDef>() {
public final NFlowDef eval() {
return (NFlowDef)common.Util.demandIndex(_pv_FlowDef, 0);
}
});
// Fallback shared by every failed branch of the match; it evaluates to the empty list, so an
// unmatched definition drops out of the flatMap instead of aborting it.
final common.Thunk<common.ConsCell> _fail_0 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
// The error is never forced: a definition that does not match contributes nothing.
new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell)common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver:ProductionGraph.sv:653:4\n")));
}
});
return common.ConsCell.nil;
}
})).eval();
}
});
// The match runs against the forced scrutinee, and its result becomes this definition's
// contribution.
return (new common.PatternLazy<silver.compiler.definition.flow.ast.NFlowDef, common.ConsCell>(){ public final common.ConsCell eval(DecoratedNode context, silver.compiler.definition.flow.ast.NFlowDef _mu_scrutinee) {
final silver.compiler.definition.flow.ast.NFlowDef _mu_nt_0 = _mu_scrutinee;
// Only an implementation flow definition produces stitch points; its children are read through
// lazy thunks below, so each child is fetched only if something forces it.
if (_mu_nt_0 instanceof silver.compiler.definition.flow.ast.PimplFlowDef) {
new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return ((silver.compiler.definition.flow.ast.PimplFlowDef)_mu_nt_0).getChild_dispatchSig();
}
});
final common.Thunk<common.StringCatter> _pr_prod = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return ((silver.compiler.definition.flow.ast.PimplFlowDef)_mu_nt_0).getChild_prod();
}
});
final common.Thunk<common.ConsCell> _pr_sigNames = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return ((silver.compiler.definition.flow.ast.PimplFlowDef)_mu_nt_0).getChild_sigNames();
}
});
final common.Thunk<common.ConsCell> _pr_extraSigNts = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return ((silver.compiler.definition.flow.ast.PimplFlowDef)_mu_nt_0).getChild_extraSigNts();
}
});
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
// These nested fallbacks each defer to the one before, ending at the fallback above, so a failure
// at any depth still yields the empty list.
final common.Thunk<common.ConsCell> _fail_1 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell)_fail_0.eval();
}
});
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
final common.Thunk<common.ConsCell> _fail_2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell)_fail_1.eval();
}
});
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
final common.Thunk<common.ConsCell> _fail_3 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell)_fail_2.eval();
}
});
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell)_fail_3.eval();
}
});
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
// The extra signature nonterminals are a list of string pairs, which unzipWith below splits into
// the lambda's two arguments.
final common.Thunk<common.ConsCell> _val_4 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell)_pr_extraSigNts.eval();
}
});
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell)_pr_sigNames.eval();
}
});
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
final common.Thunk<common.StringCatter> _val_5 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
public final common.StringCatter eval() {
return (common.StringCatter)_pr_prod.eval();
}
});
// The result always starts with the tile stitch point for the production, then the concatenated
// nonterminal points; for example, two pairs that each give one point produce a list of three.
final common.ConsCell _result_var = new common.ConsCell(
new silver.compiler.definition.flow.driver.PtileStitchPoint(false, _val_5, silver.compiler.definition.flow.ast.PlhsVertexType.singleton), 
new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// concat from the list monoid flattens the list of lists that unzipWith returns into one list.
return common.Util.<common.NodeFactory<ConsCell>>uncheckedCast((new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List())).getMember_concat()).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return silver.core.PunzipWith.invoke(originCtx, new common.NodeFactory<common.ConsCell>() {

@Override
public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] _pv_pair, final Object[] _undecorates) {
// The second string of the pair goes to nonterminalStitchPoints, together with the real
// environment and a subterm vertex built from the left-hand side, the production name and the
// pair's first string.
return silver.compiler.definition.flow.driver.PnonterminalStitchPoints.invoke(originCtx, _call_param_realEnv1, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return common.Util.demandIndex(_pv_pair, 1);
}
}), new silver.compiler.definition.flow.ast.PsubtermVertexType(false, silver.compiler.definition.flow.ast.PlhsVertexType.singleton, _val_5, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return common.Util.demandIndex(_pv_pair, 0);
}
})));
}

@Override
public final common.TypeRep getType() {
// The reported type is String -> String -> [StitchPoint], matching the two pair components the
// lambda receives.
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")));
}

@Override
public final String toString() { return
"lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:653:4"
; }
}, _val_4);
}
})}, null);
}
})
);
return _result_var;
}
})).eval();
}
})).eval();
}
})).eval();
}
})).eval();
}
})).eval();
}
})).eval();
}
})).eval();
} else {
// Every non-implementation definition takes the empty-list fallback.
return (common.ConsCell)_fail_0.eval();
}
}
}).eval(context, _mp_scrutinee.eval());
}
})).eval();
}

@Override
public final common.TypeRep getType() {
// The reported type is FlowDef -> [StitchPoint], the element function flatMap expects.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")));
}

@Override
public final String toString() { return
"lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:652:10"
; }
}, _call_param_defs3));
} catch (java.lang.Throwable __cause) {
// Any throwable raised while forcing the result is wrapped so the trace names this function.
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:dispatchStitchPoints", __cause);
}
}

/**
 * Shared factory that lets this function be passed and called as a value.
 */
public static final common.NodeFactory<common.ConsCell> factory = new Factory();

public static final class Factory extends common.NodeFactory<common.ConsCell> {
public Factory() {}

@Override
public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
// Arguments are positional, in the order flowEnv, realEnv, dispatch, defs, matching invoke's
// parameters.
return silver.compiler.definition.flow.driver.PdispatchStitchPoints.invoke(originCtx, args[0], args[1], args[2], args[3]);
}

@Override
public final common.AppTypeRep getType() {
// The reported type is FlowEnv -> Env -> NamedSignature -> [FlowDef] -> [StitchPoint].
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.BaseTypeRep("silver:compiler:definition:env:Env")), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")));
}

@Override
public final String toString() { return
"silver:compiler:definition:flow:driver:dispatchStitchPoints"
; }
}
}
