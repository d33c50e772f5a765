/*
 * Builds the flow-graph edges that tie a dispatch signature's inputs to the children of an
 * implementing production. invoke forces the FlowDef d and, when it is a PimplFlowDef, reads its
 * production name and child names. It then pairs each input element of dispatch with the child
 * name at the same position. For each such pair it emits vertex pairs between the input's
 * equation, synthesized and inherited vertices and the matching subterm vertices of the
 * production's left-hand side, with attribute names looked up in realEnv. Any other FlowDef yields
 * the empty list, and Factory exposes the same function as a NodeFactory with positional children.
 */
package silver.compiler.definition.flow.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.PgetInhAndInhOnTransAttrsOn;
import silver.compiler.definition.env.PgetSynAttrsOn;
import silver.compiler.definition.flow.ast.NFlowDef;
import silver.compiler.definition.flow.ast.PimplFlowDef;
import silver.compiler.definition.flow.ast.PlhsVertexType;
import silver.compiler.definition.flow.ast.PrhsEqVertex;
import silver.compiler.definition.flow.ast.PrhsInhVertex;
import silver.compiler.definition.flow.ast.PrhsSynVertex;
import silver.compiler.definition.flow.ast.PsubtermEqVertex;
import silver.compiler.definition.flow.ast.PsubtermInhVertex;
import silver.compiler.definition.flow.ast.PsubtermSynVertex;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NPair;
import silver.core.Perror;
import silver.core.PflatMap;
import silver.core.Ppair;
import silver.core.PzipWith;

public final class PaddDispatchEqs {
/**
 * Returns a list of Pair(FlowVertex, FlowVertex); of the four inputs, this body reads realEnv,
 * dispatch and d.
 */
public static ConsCell invoke(final OriginContext originCtx, final Object flowEnv, final Object realEnv, final Object dispatch, final Object d) {
final DecoratedNode context = TopNode.singleton;
// Any Throwable raised while this body runs is rethrown wrapped in a TraceException naming the
// function; thunks left inside the returned list are forced later, outside this handler.
try {
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
final Thunk<NFlowDef> matchExpr = new Thunk<NFlowDef>(new Thunk.Evaluable<NFlowDef>() {
@Override
public final NFlowDef eval() {
// d is demanded only when the pattern match at the end of this body forces matchExpr.
return (NFlowDef)Util.demand(d);
}
});
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
final Thunk<ConsCell> matchFail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return (ConsCell)Util.<ConsCell>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver:ProductionGraph.sv:550:2\n")));
}
});
// Result for any FlowDef that is not a PimplFlowDef: the empty list.
return ConsCell.nil;
}
})).eval();
}
});
return new PatternLazy<NFlowDef, ConsCell>() {
@Override
public final ConsCell eval(final DecoratedNode context, final NFlowDef scrutinee) {
final NFlowDef implDef = scrutinee;
// Only PimplFlowDef carries the production name and child names this function needs; other FlowDef
// kinds fall through to matchFail1.
if(implDef instanceof PimplFlowDef) {
new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
@Override
public final StringCatter eval() {
return ((PimplFlowDef)(implDef)).getChild_dispatchSig();
}
});
// prod names the implementing production and becomes the production of every subterm vertex built
// below.
final Thunk<StringCatter> prod = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
@Override
public final StringCatter eval() {
return ((PimplFlowDef)(implDef)).getChild_prod();
}
});
// sigNames lists the production's child names; position i is matched with the i-th input element
// of the dispatch signature.
final Thunk<ConsCell> sigNames = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return ((PimplFlowDef)(implDef)).getChild_sigNames();
}
});
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return ((PimplFlowDef)(implDef)).getChild_extraSigNts();
}
});
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
// matchFail2 to matchFail4 each delegate to the one before, so every failure path here ends in
// matchFail1 and its empty list.
final Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return (ConsCell)matchFail1.eval();
}
});
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
final Thunk<ConsCell> matchFail3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return (ConsCell)matchFail2.eval();
}
});
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
final Thunk<ConsCell> matchFail4 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return (ConsCell)matchFail3.eval();
}
});
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return (ConsCell)matchFail4.eval();
}
});
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
// sigNamesLocal and prodLocal rebind the pattern variables for the lambdas below; each one just
// forces the outer thunk.
final Thunk<ConsCell> sigNamesLocal = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return (ConsCell)(sigNames.eval());
}
});
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
final Thunk<StringCatter> prodLocal = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
@Override
public final StringCatter eval() {
return (StringCatter)(prod.eval());
}
});
// Each dispatch input is zipped with its signature name; the equation, forward/synthesized and inherited vertices are linked in both directions.
return (ConsCell)((NodeFactory)(Util.<NodeFactory>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_concat()))).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// zipWith calls the lambda once per position, with zipArgs[0] the NamedSignatureElement and
// zipArgs[1] the child name; concat then joins the per-position lists in order.
return PzipWith.invoke(originCtx, new NodeFactory<ConsCell>() {
@Override
public final ConsCell invoke(final OriginContext originCtx, final Object[] zipArgs, final Object[] namedArgs) {
// Per position the list is the equation edge from input to child, the reverse equation edge, one
// synthesized pair per mapped name, then the inherited pairs appended after. Example: input e of
// type T at child x of production p, where T has synthesized a and inherited i, gives six pairs:
// rhsEq(e)/subtermEq(p,x), subtermEq(p,x)/rhsEq(e), subtermSyn(p,x,forward)/rhsSyn(e,forward),
// subtermSyn(p,x,a)/rhsSyn(e,a), rhsInh(e,i)/subtermInh(p,x,i), subtermInh(p,x,i)/rhsInh(e,i).
return (ConsCell)((NodeFactory)(Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(originCtx, new Object[]{new ConsCell(new Ppair(false, new PrhsEqVertex(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Each input-side vertex is keyed by the element's name, read by decorating the element with no
// inherited attributes.
return ((Decorable)(Util.demandIndex(zipArgs, 0))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
}
})), new PsubtermEqVertex(false, PlhsVertexType.singleton, prodLocal, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Util.demandIndex(zipArgs, 1);
}
}))), new ConsCell(new Ppair(false, new PsubtermEqVertex(false, PlhsVertexType.singleton, prodLocal, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Util.demandIndex(zipArgs, 1);
}
})), new PrhsEqVertex(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((Decorable)(Util.demandIndex(zipArgs, 0))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
}
}))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Synthesized pairs go one way only, from the child's subterm vertex to the input's vertex, one
// pair per attribute name.
return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new NodeFactory<NPair>() {
@Override
public final NPair invoke(final OriginContext originCtx, final Object[] mapArgs, final Object[] namedArgs) {
return new Ppair(false, new PsubtermSynVertex(false, PlhsVertexType.singleton, prodLocal, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Util.demandIndex(zipArgs, 1);
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Util.demandIndex(mapArgs, 0);
}
})), new PrhsSynVertex(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((Decorable)(Util.demandIndex(zipArgs, 0))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Util.demandIndex(mapArgs, 0);
}
})));
}

// Runtime type of this lambda: a String attribute name to one vertex pair.
@Override
public final TypeRep getType() {
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")));
}

@Override
public final String toString() {
return "lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:550:2";
}

}, new ConsCell(new StringCatter("forward"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// The mapped names are "forward" followed by the synthesized attributes realEnv lists for the
// input's type name, so a forward pair is emitted even when the type has no synthesized
// attributes.
return PgetSynAttrsOn.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// The type name is read by decorating the element's typerep on its own and asking for typeName;
// the inherited query below uses the same lookup.
return ((Decorable)(originCtx.attrAccessCopy((NType)((Decorable)(Util.demandIndex(zipArgs, 0))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
}
}), realEnv);
}
}))}, null);
}
}))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// flatMap turns each inherited attribute into two pairs, one per direction, and concatenates them;
// an empty attribute list adds nothing.
return Util.uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
@Override
public final ConsCell invoke(final OriginContext originCtx, final Object[] inhArgs, final Object[] namedArgs) {
return new ConsCell(new Ppair(false, new PrhsInhVertex(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((Decorable)(Util.demandIndex(zipArgs, 0))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Util.demandIndex(inhArgs, 0);
}
})), new PsubtermInhVertex(false, PlhsVertexType.singleton, prodLocal, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Util.demandIndex(zipArgs, 1);
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Util.demandIndex(inhArgs, 0);
}
}))), new ConsCell(new Ppair(false, new PsubtermInhVertex(false, PlhsVertexType.singleton, prodLocal, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Util.demandIndex(zipArgs, 1);
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Util.demandIndex(inhArgs, 0);
}
})), new PrhsInhVertex(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((Decorable)(Util.demandIndex(zipArgs, 0))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Util.demandIndex(inhArgs, 0);
}
}))), ConsCell.nil));
}

@Override
public final TypeRep getType() {
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))));
}

@Override
public final String toString() {
return "lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:550:2";
}

}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Inherited names come from getInhAndInhOnTransAttrsOn on the input's type name in realEnv.
return PgetInhAndInhOnTransAttrsOn.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((Decorable)(originCtx.attrAccessCopy((NType)((Decorable)(Util.demandIndex(zipArgs, 0))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
}
}), realEnv);
}
})));
}
})}, null);
}

@Override
public final TypeRep getType() {
// Type of the zip lambda: a NamedSignatureElement and a String to a list of vertex pairs.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))));
}

@Override
public final String toString() {
return "lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:550:2";
}

}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// The first zipped list is the dispatch signature's input elements, forced only when zipWith needs
// it.
return ((NNamedSignature)Util.demand(dispatch)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
}
}), sigNamesLocal);
}
})}, null);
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
// Reached only when implDef is not a PimplFlowDef.
return (ConsCell)(matchFail1.eval());
}
}.eval(context, matchExpr.eval());
}
})).eval();
}
})).eval();
} catch (Throwable t) {
throw new TraceException("Error while evaluating function silver:compiler:definition:flow:driver:addDispatchEqs", t);
}
}
/**
 * Shared NodeFactory through which callers invoke this function with an argument array instead of
 * typed parameters.
 */
public static final NodeFactory<ConsCell> factory = new Factory();

public static final class Factory extends NodeFactory<ConsCell> {
@Override
public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
// children must hold flowEnv, realEnv, dispatch and d at indices 0 to 3, in the order invoke takes
// them; named arguments are ignored.
return PaddDispatchEqs.invoke(originCtx, children[0], children[1], children[2], children[3]);
}

@Override
public final AppTypeRep getType() {
// Declared type: FlowEnv, Env, NamedSignature and FlowDef to a list of FlowVertex pairs, matching
// the child order used by invoke.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))));
}

@Override
public final String toString() {
return "silver:compiler:definition:flow:driver:addDispatchEqs";
}

}
}
