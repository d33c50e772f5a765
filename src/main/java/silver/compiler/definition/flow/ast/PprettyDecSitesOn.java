/*
 * Renders a decoration site tree relative to one production: the production's own direct vertex
 * prints as a fixed phrase, and any other tree goes through the indented renderer at nest 0.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.exceptions.TraceException;

public final class PprettyDecSitesOn {
// A site that is exactly the production's own direct vertex is rendered as "this tree".
public static StringCatter invoke(final OriginContext originCtx, final Object d, final Object prodName, final Object vt) {
 final DecoratedNode context = TopNode.singleton;
try {
// Compares d with a freshly built direct-site node for prodName and vt, using the DecSiteTree Eq
// instance. If they differ, nest 0 means the first line has no leading tab.
return ((Boolean)(new Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree().getMember_eq()).invoke(originCtx, new Object[]{d, new PdirectDec(false, prodName, vt)}, null)).booleanValue() ? new StringCatter("this tree") : (StringCatter)PprettyDecSites.invoke(originCtx, (int)0L, d);
} catch (Throwable t) {
// The error names this function so it can be told apart in a trace from failures inside
// prettyDecSites.
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:ast:prettyDecSitesOn", t);
}
}

public static final NodeFactory<StringCatter> factory = new Factory();

public static final class Factory extends NodeFactory<StringCatter> {
public Factory() {}
@Override
public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
// Children: 0 is the tree, 1 the production name and 2 the vertex type.
return (StringCatter)PprettyDecSitesOn.invoke(originCtx, children[0], children[1], children[2]);
}
@Override
public final AppTypeRep getType() {
// Curried type DecSiteTree -> String -> VertexType -> String, with arity 3.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("String"));
}
@Override
public final String toString() {
return "silver:compiler:definition:flow:ast:prettyDecSitesOn";
}
}
}
