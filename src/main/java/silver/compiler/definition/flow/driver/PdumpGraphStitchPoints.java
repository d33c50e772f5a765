/*
 * Renders the stitch points of one production graph as text: the production name on its own line,
 * the shown form of each stitch point concatenated, then an optional section for
 * signature-nonterminal stitch points, and a final newline. The graph value is read through three
 * annotation views, for the production name, the stitch points and the signature-nonterminal
 * stitch points.
 */
package silver.compiler.definition.flow.driver;

import silver.core.Isilver_core_Monoid_String;
import silver.core.Isilver_core_Semigroup_String;

public final class PdumpGraphStitchPoints {
public static common.StringCatter invoke(final common.OriginContext originCtx, Object _call_param_g0) {
common.DecoratedNode context = common.TopNode.singleton;
try {
// Two strings are appended: the production header with its stitch points, and the optional
// signature section with the trailing newline.
return (common.StringCatter)(new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// Built as production name, then a newline, then the concatenated shown points; for production "P"
// with points shown as "a" and "b" this gives "P\nab".
return new common.StringCatter(((silver.compiler.definition.flow.driver.Aprod)common.Util.demand(_call_param_g0)).getAnno_silver_compiler_definition_flow_driver_prod(), new common.StringCatter(new common.StringCatter("\n"), (common.StringCatter)common.Util.uncheckedCast(silver.core.PflatMap.invoke(originCtx, new Isilver_core_Monoid_String(), new common.NodeFactory<common.StringCatter>() {

@Override
public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] _pv_TEMPORARY_FUNCTION_fn, final Object[] _undecorates) {
// Each point is shown through its showStitchPoint synthesized attribute, and the String monoid
// joins the results with no separator added here.
return (common.StringCatter)(((silver.compiler.definition.flow.driver.NStitchPoint)common.Util.demandIndex(_pv_TEMPORARY_FUNCTION_fn, 0)).synthesized(silver.compiler.definition.flow.driver.Init.silver_compiler_definition_flow_driver_showStitchPoint__ON__silver_compiler_definition_flow_driver_StitchPoint));
}

@Override
public final common.TypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")), new common.BaseTypeRep("String"));
}

@Override
public final String toString() { return
"lambda at silver:compiler:definition:flow:driver:DumpGraph.sv:192:25"
; }
}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((silver.compiler.definition.flow.driver.AstitchPoints)common.Util.demand(_call_param_g0)).getAnno_silver_compiler_definition_flow_driver_stitchPoints();
}
})))));
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// The signature section and the closing newline are appended, so the output always ends with "\n"
// even when the section is empty.
return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// An empty signature-nonterminal list gives an empty section, so no "from signature nts" header is
// printed for it; with the example above and no such points the whole output is "P\nab\n".
return silver.core.Pnull.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((silver.compiler.definition.flow.driver.AsigNtStitchPoints)common.Util.demand(_call_param_g0)).getAnno_silver_compiler_definition_flow_driver_sigNtStitchPoints();
}
})).booleanValue() ? new common.StringCatter("")
 : new common.StringCatter(new common.StringCatter("from signature nts\n"), (common.StringCatter)common.Util.uncheckedCast(silver.core.PflatMap.invoke(originCtx, new Isilver_core_Monoid_String(), new common.NodeFactory<common.StringCatter>() {

@Override
public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] _pv_TEMPORARY_FUNCTION_fn, final Object[] _undecorates) {
return (common.StringCatter)(((silver.compiler.definition.flow.driver.NStitchPoint)common.Util.demandIndex(_pv_TEMPORARY_FUNCTION_fn, 0)).synthesized(silver.compiler.definition.flow.driver.Init.silver_compiler_definition_flow_driver_showStitchPoint__ON__silver_compiler_definition_flow_driver_StitchPoint));
}

@Override
public final common.TypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")), new common.BaseTypeRep("String"));
}

@Override
public final String toString() { return
"lambda at silver:compiler:definition:flow:driver:DumpGraph.sv:194:40"
; }
}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// The same annotation is read again here for the items of the section, after the emptiness check
// has passed.
return ((silver.compiler.definition.flow.driver.AsigNtStitchPoints)common.Util.demand(_call_param_g0)).getAnno_silver_compiler_definition_flow_driver_sigNtStitchPoints();
}
}))));
}
}), new common.StringCatter("\n")}, null);
}
})}, null);
} catch (java.lang.Throwable __cause) {
// Any throwable raised while building the string is wrapped so the trace names this function.
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:dumpGraphStitchPoints", __cause);
}
}

/**
 * Shared factory that lets this function be passed and called as a value.
 */
public static final common.NodeFactory<common.StringCatter> factory = new Factory();

public static final class Factory extends common.NodeFactory<common.StringCatter> {
public Factory() {}

@Override
public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
// Only the first argument, the production graph, is used.
return silver.compiler.definition.flow.driver.PdumpGraphStitchPoints.invoke(originCtx, args[0]);
}

@Override
public final common.AppTypeRep getType() {
// The reported type is ProductionGraph -> String.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new common.BaseTypeRep("String"));
}

@Override
public final String toString() { return
"silver:compiler:definition:flow:driver:dumpGraphStitchPoints"
; }
}
}
