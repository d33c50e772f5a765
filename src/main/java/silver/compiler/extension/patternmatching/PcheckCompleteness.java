/*
 * Decides whether a set of pattern rows covers every case, and returns either nothing or just a
 * list of patterns. The three children are a list of lists of decorated patterns, an environment
 * and a flow environment. They are held lazily and forced on first use. invoke decorates a fresh
 * node and reads its locals to pick a strategy: boolean, list, primitive or nonterminal patterns.
 * When none applies, it drops the first pattern of every row and recurses. A just result from that
 * recursion gets a wildcard prepended.
 */
package silver.compiler.extension.patternmatching;

@SuppressWarnings("all")
public final class PcheckCompleteness extends common.FunctionNode {
/**
 * Positional child indices. They are shared by getChild, getChildLazy, getNameOfChild and the
 * recursive call's childAsIsLazy lookups, so all of these must agree with the constructor's
 * argument order.
 */
public static final int i_lst = 0;
public static final int i_env = 1;
public static final int i_flowEnv = 2;
/**
 * Every per-local table below is sized by this count, so a local attribute index is valid only
 * below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness;
public static final String[] occurs_local = new String[PcheckCompleteness.num_local_attrs];
/**
 * These tables are static, so they are shared by every instance and describe the function itself
 * rather than any single call.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
public static final boolean[] localDecorable = new boolean[PcheckCompleteness.num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[PcheckCompleteness.num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[PcheckCompleteness.num_local_attrs];

public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PcheckCompleteness.num_local_attrs][];

/**
 * One -1 entry for each of the three children.
 */
public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[PcheckCompleteness.num_local_attrs];

/**
 * Holds either an unforced lazy value or, after the first getChild_lst call, the forced ConsCell.
 */
private Object child_lst;
/**
 * Forces the stored child through common.Util.demand, then overwrites the field with the result,
 * so later calls return the cached value directly.
 */
public final common.ConsCell getChild_lst() {
  common.ConsCell result = (common.ConsCell)common.Util.demand(child_lst);
  child_lst = result;
  return result;
}
private Object child_env;
public final silver.compiler.definition.env.NEnv getChild_env() {
  silver.compiler.definition.env.NEnv result = (silver.compiler.definition.env.NEnv)common.Util.demand(child_env);
  child_env = result;
  return result;
}
private Object child_flowEnv;
public final silver.compiler.definition.flow.env.NFlowEnv getChild_flowEnv() {
  silver.compiler.definition.flow.env.NFlowEnv result = (silver.compiler.definition.flow.env.NFlowEnv)common.Util.demand(child_flowEnv);
  child_flowEnv = result;
  return result;
}
/**
 * Stores the arguments unevaluated. Nothing is forced until a getter or the decorated node asks
 * for it.
 */
public PcheckCompleteness(final Object c_lst, final Object c_env, final Object c_flowEnv
) {
  this.child_lst = c_lst;
  this.child_env = c_env;
  this.child_flowEnv = c_flowEnv;

}
@Override
public String getNameOfChild(final int i) {
  switch(i) {
    case PcheckCompleteness.i_lst: { return "lst"; }
    case PcheckCompleteness.i_env: { return "env"; }
    case PcheckCompleteness.i_flowEnv: { return "flowEnv"; }
    default: { return null; }
  }
}
@Override
public boolean isChildDecorable(final int i) {
  switch(i) {
    case PcheckCompleteness.i_lst: { return false; }
    case PcheckCompleteness.i_env: { return false; }
    case PcheckCompleteness.i_flowEnv: { return false; }
    default: { return false; }
  }
}
@Override
public Object getChild(final int i) {
  switch(i) {
    case PcheckCompleteness.i_lst: { return this.getChild_lst(); }
    case PcheckCompleteness.i_env: { return this.getChild_env(); }
    case PcheckCompleteness.i_flowEnv: { return this.getChild_flowEnv(); }
    default: { return null; }
  }
}
/**
 * Unlike getChild, this returns the raw field without forcing it. It may therefore be a lazy value
 * or an already forced result.
 */
@Override
public Object getChildLazy(final int i) {
  switch(i){
    case PcheckCompleteness.i_lst: { return this.child_lst; }
    case PcheckCompleteness.i_env: { return this.child_env; }
    case PcheckCompleteness.i_flowEnv: { return this.child_flowEnv; }
    default: { return null; }
  }
}
/**
 * No child has a decoration site, so every index yields null.
 */
@Override
public common.Lazy getChildDecSite(final int i) {
  switch(i) {
    default: { return null; }
  }
}
@Override
public final int getNumberOfChildren() {
  return 3;
}
@Override
public common.Lazy[] getLocalInheritedAttributes(final int i) { return PcheckCompleteness.localInheritedAttributes[i]; }
@Override
public common.Lazy[] getChildInheritedAttributes(final int i) { return PcheckCompleteness.childInheritedAttributes[i]; }
@Override
public boolean isLocalDecorable(final int i) { return PcheckCompleteness.localDecorable[i]; }
@Override
public common.Lazy getLocal(final int i) { return PcheckCompleteness.localAttributes[i]; }
@Override
public common.Lazy getLocalDecSite(final int i) { return PcheckCompleteness.localDecSites[i]; }
@Override
public final int getNumberOfLocalAttrs() {
  return PcheckCompleteness.num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int i) {
  return PcheckCompleteness.occurs_local[i];
}
@Override
public String getName() {
  return "silver:compiler:extension:patternmatching:checkCompleteness";
}
/**
 * Shared factory instance so callers can apply this function through the generic NodeFactory
 * interface.
 */
public static final common.NodeFactory<silver.core.NMaybe> factory = new Factory();

/**
 * Any Throwable raised while computing the result is wrapped in a TraceException that names this
 * function.
 */
public static silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object c_lst, final Object c_env, final Object c_flowEnv) {
  try {
    common.DecoratedNode context = (new PcheckCompleteness(c_lst, c_env, c_flowEnv)).decorate(originCtx);
    // The result is nothing unless the local numPatts is nonzero and the local allSameLen is true.
    // When both hold, the first true test wins, checked in order: isBoolPatts selects boolComp,
    // isListPatts selects listComp, isPrimPatts selects primComp, and a nonempty consGroup selects
    // ntComp. Otherwise control falls to the recursive branch below.
    return ((((Integer)(context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_577_8_numPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness))).intValue() != 0) && (((Boolean)(context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_573_8_allSameLen__ON__silver_compiler_extension_patternmatching_checkCompleteness))).booleanValue())) ? ((((Boolean)(context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_587_8_isBoolPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness))).booleanValue()) ? (silver.core.NMaybe)(context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_603_8_boolComp__ON__silver_compiler_extension_patternmatching_checkCompleteness)) : ((((Boolean)(context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_590_8_isListPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness))).booleanValue()) ? (silver.core.NMaybe)(context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_604_8_listComp__ON__silver_compiler_extension_patternmatching_checkCompleteness)) : ((((Boolean)(context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_584_8_isPrimPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness))).booleanValue()) ? (silver.core.NMaybe)(context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_606_8_primComp__ON__silver_compiler_extension_patternmatching_checkCompleteness)) : ((((Integer)(((common.NodeFactory<Integer>)common.Util.uncheckedCast((new silver.core.Isilver_core_Length_List_a0()).getMember_length())).invoke(originCtx, new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_570_8_consGroup__ON__silver_compiler_extension_patternmatching_checkCompleteness)}, null))).intValue() > 0) ? (silver.core.NMaybe)(context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_605_8_ntComp__ON__silver_compiler_extension_patternmatching_checkCompleteness)) : (silver.core.NMaybe)(new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
public final silver.core.NMaybe eval() {
// The scrutinee of the match is a recursive call on the same env and flowEnv. Its pattern list has
// the head removed from every inner list.
final common.Thunk<silver.core.NMaybe> matchExpr_0 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
public final silver.core.NMaybe eval() {
return (silver.core.NMaybe)(PcheckCompleteness.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// List map of tail over lst. For example, [[p1,q1],[p2,q2]] becomes [[q1],[q2]]. The children are
// passed as unforced lazy references, so nothing is evaluated until the recursion demands it.
return (new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[] {silver.core.Ptail.factory, context.childAsIsLazy(PcheckCompleteness.i_lst)}, null);
}
}), context.childAsIsLazy(PcheckCompleteness.i_env), context.childAsIsLazy(PcheckCompleteness.i_flowEnv)));
}
});
return (silver.core.NMaybe)(new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
public final silver.core.NMaybe eval() {
// The fallback when the recursive result is neither just nor nothing. It raises an error through
// Perror with a message naming the source location of the match.
final common.Thunk<silver.core.NMaybe> matchFail_0 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
public final silver.core.NMaybe eval() {
return (silver.core.NMaybe)(common.Util.<silver.core.NMaybe>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:620:30\n"))));
}
});
return new common.PatternLazy<silver.core.NMaybe, silver.core.NMaybe>() {
public final silver.core.NMaybe eval(final common.DecoratedNode context, final silver.core.NMaybe scrutinee_0) {
final silver.core.NMaybe scrutineeNode_0 = scrutinee_0;
// A just from the recursion means the remaining columns are covered. Its payload list is bound
// lazily through getChild__G_0.
if(scrutineeNode_0 instanceof silver.core.Pjust) {
final common.Thunk<common.ConsCell> pvPlst_0 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return common.Util.<common.ConsCell>uncheckedCast(((silver.core.Pjust)scrutineeNode_0).getChild__G_0());
}
});
return (silver.core.NMaybe)(new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
public final silver.core.NMaybe eval() {
final common.Thunk<silver.core.NMaybe> matchFail_1 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
public final silver.core.NMaybe eval() {
return (silver.core.NMaybe)(matchFail_0.eval());
}
});
return (silver.core.NMaybe)(new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
public final silver.core.NMaybe eval() {
final common.Thunk<common.ConsCell> plst_0 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell)(pvPlst_0.eval());
}
});

// Prepends a wildcard pattern to the recursive result. For example, just([r]) becomes just([_,
// r]), which restores the column that tail removed.
return new silver.core.Pjust(false, new common.ConsCell(new silver.compiler.extension.patternmatching.PwildcPattern(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// The wildcard's underscore token takes its location from the parsed origin location of the
// ambient origin when fromMaybe finds one. It falls back to bogusLoc when there is none.
return new silver.compiler.definition.core.TUnderScore_t(new common.StringCatter("_"), (silver.core.NLocation)common.Util.<silver.core.NLocation>uncheckedCast((silver.core.PfromMaybe.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return silver.core.PbogusLoc.invoke(originCtx);
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
}
})))));
}
})), plst_0));
}
})).eval();
}
})).eval();
}
// Nothing from the recursion is passed through unchanged as the shared nothing singleton.
if(scrutineeNode_0 instanceof silver.core.Pnothing) {
return ((silver.core.NMaybe)(silver.core.Pnothing.singleton));
}
// Reached only when the scrutinee is neither Pjust nor Pnothing.
return (silver.core.NMaybe)(matchFail_0.eval());
}
}.eval(context, (silver.core.NMaybe)(matchExpr_0.eval()));
}
})).eval();
}
}).eval()))))) : silver.core.Pnothing.singleton;
  } catch (java.lang.Throwable __t) {
    // Chains the original Throwable as the cause, so the trace keeps the failure from any nested
    // call.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:checkCompleteness", __t);
  }
}
/**
 * Adapts array-style calls: children[0], children[1] and children[2] map to lst, env and flowEnv.
 * The annotations argument is ignored.
 */
public static final class Factory extends common.NodeFactory<silver.core.NMaybe> {
  public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return PcheckCompleteness.invoke(originCtx, children[0], children[1], children[2]);
  }
  /**
   * Describes the function's type. It is a function of three arguments, a list of lists of
   * decorated patterns, an Env and a FlowEnv, returning a Maybe of a pattern list.
   */
  public final common.AppTypeRep getType() {
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new common.BaseTypeRep("silver:compiler:definition:env:Env")), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
  }
  public final String toString() {
    return "silver:compiler:extension:patternmatching:checkCompleteness";
  }
}
}
