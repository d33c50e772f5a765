/*
 * Renders a decoration site tree as indented text, one site per line, with each deeper level
 * indented by one more tab. The function first writes nest tabs, then checks the tree's
 * alternatives list and then its requirements list. When either list holds more than one element,
 * it prints a header and renders each element recursively at nest+1, joining them with newlines.
 * Otherwise it matches the tree, following forwards, against a dependency-attribute site, which
 * gets the same treatment for its inner tree after a "dependency ... supplied to" label; any other
 * tree prints its decSitePP text.
 */
package silver.compiler.definition.flow.ast;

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

import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Perror;
import silver.core.Pimplode;
import silver.core.Preplicate;

public final class PprettyDecSites {
// Indented listing of a decoration site tree: several alternatives, several requirements, or a single site.
public static StringCatter invoke(final OriginContext originCtx, final Object nest, final Object d) {
 // Every decoration below uses the shared top node as parent, so the tree is decorated as a root,
 // with null given in place of inherited attributes.
 final DecoratedNode context = TopNode.singleton;
try {
return (StringCatter)(new Isilver_core_Semigroup_String().getMember_append()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
// The indentation prefix is nest copies of a tab, so nest 2 gives two tabs. It applies only to
// this site's header or leaf text, because each nested line gets its own prefix from its recursive
// call.
return Preplicate.invoke(originCtx, nest, new StringCatter("\t"));
} }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
// Alternatives are tested first. A list of length 0 or 1 is not shown as a choice and falls
// through to the requirements test. For example, 3 alternatives at nest 1 give "\tany of\n"
// followed by three lines, each starting with two tabs.
return (((Integer)((NodeFactory<Integer>)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return ((Decorable)(Util.demand(d))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_definition_flow_ast_decSiteAlts__ON__silver_compiler_definition_flow_ast_DecSiteTree);
} })}, null)).intValue() > (int)1L) ? (new Isilver_core_Semigroup_String().getMember_append()).invoke(originCtx, new Object[]{new StringCatter("any of\n"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return (StringCatter)Pimplode.invoke(originCtx, new StringCatter("\n"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return (new Isilver_core_Functor_List().getMember_map()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
// Partially applies this function with its first argument, nest, fixed to nest+1. The tree
// argument stays open, so map supplies each alternative in turn.
return (Object)factory.invokePartial(new int[]{0}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
// One level deeper than the caller: nest 0 gives 1 for every child.
return Integer.sum(((Integer)Util.demand(nest)).intValue(), (int)1L);
} })});
} }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return ((Decorable)(Util.demand(d))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_definition_flow_ast_decSiteAlts__ON__silver_compiler_definition_flow_ast_DecSiteTree);
} })}, null);
} }));
} })}, null) : (((Integer)((NodeFactory<Integer>)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
// Reached only when there is at most one alternative. Requirements with more than one entry print
// "all of" with the same nested layout.
return ((Decorable)(Util.demand(d))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_definition_flow_ast_decSiteReqs__ON__silver_compiler_definition_flow_ast_DecSiteTree);
} })}, null)).intValue() > (int)1L) ? (StringCatter)(new Isilver_core_Semigroup_String().getMember_append()).invoke(originCtx, new Object[]{new StringCatter("all of\n"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
// Pimplode puts "\n" only between elements, so the block has no trailing newline and ends with the
// last element's text.
return (StringCatter)Pimplode.invoke(originCtx, new StringCatter("\n"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return (new Isilver_core_Functor_List().getMember_map()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return (Object)factory.invokePartial(new int[]{0}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return Integer.sum(((Integer)Util.demand(nest)).intValue(), (int)1L);
} })});
} }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return ((Decorable)(Util.demand(d))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_definition_flow_ast_decSiteReqs__ON__silver_compiler_definition_flow_ast_DecSiteTree);
} })}, null);
} }));
} })}, null) : (StringCatter)(new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval()  {
// The single-site case matches the tree itself, and d is demanded only when the pattern runs.
Thunk<NDecSiteTree> matchExpr = new Thunk<NDecSiteTree>(new Thunk.Evaluable<NDecSiteTree>() { public final NDecSiteTree eval()  {
return (NDecSiteTree)Util.demand(d);
} });

return (StringCatter)(new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval()  {
// This is the result when no dependency-attribute site appears along the forwarding chain: the
// tree's own decSitePP text, with the indentation prefix already added outside.
Thunk<StringCatter> matchFail = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval()  {
return (StringCatter)(new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval()  {
new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval()  {
return (StringCatter)((StringCatter)(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:ast:DecSiteTree.sv:167:4\n"))));
} });

return (StringCatter)((StringCatter)((((Decorable)(Util.demand(d))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree))));
} })).eval();
} });

// Follow the forwarding chain looking for a dependency attribute site; otherwise use the plain rendering.
return (new PatternLazy<DecoratedNode, StringCatter>() { public final StringCatter eval(DecoratedNode context, DecoratedNode scrutineeIter)  {
// Each pass tests the current node. If it does not match and it forwards, the loop moves to the
// forwarded node and tests again.
while(true) {
final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
// On a match, child 0 is the attribute name, read undecorated. Child 1 is the inner tree, read
// already decorated. Both are read only when needed.
if (scrutineeNode instanceof PdepAttrDec) {
final Thunk<StringCatter> pvAttrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval()  {
return (StringCatter)scrutinee.childAsIs(0);
} });
final Thunk<DecoratedNode> pvD = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval()  {
return (DecoratedNode)scrutinee.childDecorated(1);
} });

return (StringCatter)((StringCatter)((new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval()  {
// A failure inside this case body would fall back to the same decSitePP rendering as the outer
// match.
Thunk<StringCatter> innerMatchFail = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval()  {
return (StringCatter)matchFail.eval();
} });

return (StringCatter)((StringCatter)((new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval()  {
new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval()  {
return (StringCatter)innerMatchFail.eval();
} });

return (StringCatter)((StringCatter)((new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval()  {
// Binds the pattern variables, the inner tree and the attribute name, to the names used in the
// case body.
final Thunk<DecoratedNode> dec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval()  {
return (DecoratedNode)pvD.eval();
} });

return (StringCatter)((StringCatter)((new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval()  {
final Thunk<StringCatter> attrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval()  {
return (StringCatter)pvAttrName.eval();
} });

return (StringCatter)(new Isilver_core_Semigroup_String().getMember_append()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
// For an attribute named foo this gives "dependency foo supplied to". The branch below then adds
// either a space or " any of\n" / " all of\n".
return (StringCatter)(new StringCatter(new StringCatter("dependency "), new StringCatter((StringCatter)attrName.eval(), new StringCatter(" supplied to"))));
} }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
// The same alternatives-then-requirements choice as the outer level, applied to the inner tree.
// Nested entries render at nest+1, so they sit one level below the "dependency" line.
return (((Integer)((NodeFactory<Integer>)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return ((DecoratedNode)dec.eval()).synthesized(Init.silver_compiler_definition_flow_ast_decSiteAlts__ON__silver_compiler_definition_flow_ast_DecSiteTree);
} })}, null)).intValue() > (int)1L) ? (new Isilver_core_Semigroup_String().getMember_append()).invoke(originCtx, new Object[]{new StringCatter(" any of\n"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return (StringCatter)Pimplode.invoke(originCtx, new StringCatter("\n"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return (new Isilver_core_Functor_List().getMember_map()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return (Object)factory.invokePartial(new int[]{0}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return Integer.sum(((Integer)Util.demand(nest)).intValue(), (int)1L);
} })});
} }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return ((DecoratedNode)dec.eval()).synthesized(Init.silver_compiler_definition_flow_ast_decSiteAlts__ON__silver_compiler_definition_flow_ast_DecSiteTree);
} })}, null);
} }));
} })}, null) : (((Integer)((NodeFactory<Integer>)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return ((DecoratedNode)dec.eval()).synthesized(Init.silver_compiler_definition_flow_ast_decSiteReqs__ON__silver_compiler_definition_flow_ast_DecSiteTree);
} })}, null)).intValue() > (int)1L) ? (StringCatter)(new Isilver_core_Semigroup_String().getMember_append()).invoke(originCtx, new Object[]{new StringCatter(" all of\n"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return (StringCatter)Pimplode.invoke(originCtx, new StringCatter("\n"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return (new Isilver_core_Functor_List().getMember_map()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return (Object)factory.invokePartial(new int[]{0}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return Integer.sum(((Integer)Util.demand(nest)).intValue(), (int)1L);
} })});
} }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
return ((DecoratedNode)dec.eval()).synthesized(Init.silver_compiler_definition_flow_ast_decSiteReqs__ON__silver_compiler_definition_flow_ast_DecSiteTree);
} })}, null);
} }));
} })}, null) : (StringCatter)(new Isilver_core_Semigroup_String().getMember_append()).invoke(originCtx, new Object[]{new StringCatter(" "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval()  {
// A single inner site prints its decSitePP on the same line, after one space.
return ((DecoratedNode)dec.eval()).synthesized(Init.silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree);
} })}, null);
} })}, null);
} })).eval()));
} })).eval()));
} })).eval()));
} })).eval()));
}
// The forwarding chain ends here without a match, so the plain rendering is used.
if (!scrutineeIter.getNode().hasForward()) return (StringCatter)matchFail.eval();
// The scrutinee is replaced by its decorated forward, and the loop tests that node next.
scrutineeIter = (DecoratedNode)((DecoratedNode)(scrutineeIter.forward()));
}
} }).eval((DecoratedNode)(context), ((Decorable)(matchExpr.eval())).decorate(context, (Lazy[])null, (Lazy)null));
} })).eval();
} })).eval();
} })}, null);
} catch (Throwable t) {
// Any failure, including one inside a nested recursive call, is wrapped with this function's name,
// so a trace shows each level of the recursion.
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:ast:prettyDecSites", t);
}
}

/**
 * One shared instance, used by outside callers and by the recursive partial applications above.
 */
public static final NodeFactory<StringCatter> factory = new Factory();

public static final class Factory extends NodeFactory<StringCatter> {
public Factory() {}
@Override
public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
// Children come in declaration order: index 0 is nest and index 1 is the tree. Named arguments are
// ignored.
return (StringCatter)PprettyDecSites.invoke(originCtx, children[0], children[1]);
}
@Override
public final AppTypeRep getType() {
// Curried type Integer -> DecSiteTree -> String, with arity 2 and no named parameters.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new BaseTypeRep("String"));
}
@Override
public final String toString() {
// The fully qualified function name, shown when the factory is printed.
return "silver:compiler:definition:flow:ast:prettyDecSites";
}
}
}
