/*
 * Walks a list of constructor groups and returns the first complete rebuilt pattern list, or
 * nothing. It decorates this function node once so that its local attributes (hdComplete,
 * hdProdPatt and numChildren) can be read, then matches on the group list. An empty list gives
 * nothing. For a non-empty list, a nothing in hdComplete recurses on the tail. A just(plst) in
 * hdComplete rebuilds the head production pattern and returns it in front of the leftover
 * patterns. Each intermediate value is wrapped in a Thunk, so the children and locals are only
 * computed when a branch needs them.
 */
package silver.compiler.extension.patternmatching;

/**
 * Function node with four children (conGrps, varPatts, env, flowEnv) and per-function
 * local-attribute tables; the static invoke is the entry point and Factory exposes it for generic
 * calls.
 */
public final class PcheckAllProdGroupsComplete extends common.FunctionNode {

/**
 * Child positions, used by getChild, getChildLazy and the recursive call in invoke; they must
 * agree with the case numbers in the switch methods below.
 */
public static final int i_conGrps = 0;
public static final int i_varPatts = 1;
public static final int i_env = 2;
public static final int i_flowEnv = 3;
/**
 * Size of every local-attribute table below; the index constants read through context.localAsIs in
 * invoke address slots in these tables.
 */
public static final int num_local_attrs = silver.compiler.extension.patternmatching.Init.count_local__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete;
/**
 * These arrays are only allocated here and are indexed by local-attribute key; the getters below
 * return their slots without bounds checks, so a key at or beyond num_local_attrs throws.
 */
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
/**
 * One entry per child, each -1, matching the four children of this function.
 */
public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1,  };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field first holds whatever the constructor received (possibly an unevaluated thunk)
 * and is overwritten with the demanded value on the first typed getter call.
 */
private Object child_conGrps;
private Object child_varPatts;
private Object child_env;
private Object child_flowEnv;
/**
 * Stores the arguments as given without forcing them, so constructing the node never evaluates a
 * child.
 */
public PcheckAllProdGroupsComplete(final Object child_conGrps, final Object child_varPatts, final Object child_env, final Object child_flowEnv) {
	super();
	this.child_conGrps = child_conGrps;
	this.child_varPatts = child_varPatts;
	this.child_env = child_env;
	this.child_flowEnv = child_flowEnv;
}
/**
 * Demands the stored value, casts it and writes the result back into the field, so later calls
 * return the cached value instead of demanding again; a value of the wrong type fails with
 * ClassCastException.
 */
public final common.ConsCell getChild_conGrps() {
common.ConsCell result = (common.ConsCell) common.Util.demand(child_conGrps);
child_conGrps = result;
return result;
}
public final common.ConsCell getChild_varPatts() {
common.ConsCell result = (common.ConsCell) common.Util.demand(child_varPatts);
child_varPatts = result;
return result;
}
public final silver.compiler.definition.env.NEnv getChild_env() {
silver.compiler.definition.env.NEnv result = (silver.compiler.definition.env.NEnv) common.Util.demand(child_env);
child_env = result;
return result;
}
public final silver.compiler.definition.flow.env.NFlowEnv getChild_flowEnv() {
silver.compiler.definition.flow.env.NFlowEnv result = (silver.compiler.definition.flow.env.NFlowEnv) common.Util.demand(child_flowEnv);
child_flowEnv = result;
return result;
}
/**
 * Maps positions 0 to 3 to child names; any other index yields null rather than throwing.
 */
public String getNameOfChild(final int index) {
switch(index) {
case 0: return "conGrps";
case 1: return "varPatts";
case 2: return "env";
case 3: return "flowEnv";
default: return null;
}
}
/**
 * No child of this function is decorable, whatever the index.
 */
public boolean isChildDecorable(final int index) {
switch(index) {
case 0: return false;
case 1: return false;
case 2: return false;
case 3: return false;
default: return false;
}
}
/**
 * Forces and caches the child through its typed getter; compare getChildLazy, which returns the
 * field as it stands.
 */
public Object getChild(final int index) {
switch(index) {
case 0: return getChild_conGrps();
case 1: return getChild_varPatts();
case 2: return getChild_env();
case 3: return getChild_flowEnv();
default: return null;
}
}
/**
 * Returns the raw field, which is a thunk before the first typed getter call and the demanded
 * value afterwards.
 */
public Object getChildLazy(final int index) {
switch(index) {
case 0: return child_conGrps;
case 1: return child_varPatts;
case 2: return child_env;
case 3: return child_flowEnv;
default: return null;
}
}
/**
 * No child has a decoration site, so every index gives null.
 */
public common.Lazy getChildDecSite(final int index) {
switch(index) {
default: return null;
}
}
public final int getNumberOfChildren() {
return 4;
}
/**
 * Looks up the inherited-attribute table for a local by key; the result is whatever slot Init left
 * there, possibly null.
 */
public common.Lazy[] getLocalInheritedAttributes(final int key){
return localInheritedAttributes[key];
}
public common.Lazy[] getChildInheritedAttributes(final int key){
return childInheritedAttributes[key];
}
public boolean isLocalDecorable(final int key){
return localDecorable[key];
}
public common.Lazy getLocal(final int key){
return localAttributes[key];
}
public common.Lazy getLocalDecSite(final int key){
return localDecSites[key];
}
public final int getNumberOfLocalAttrs(){
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int i){
return occurs_local[i];
}

public String getName() {
return "silver:compiler:extension:patternmatching:checkAllProdGroupsComplete";
}
/**
 * Builds and decorates the node, then evaluates a chain of nested thunks that implements the
 * pattern match; any Throwable from inside is rethrown wrapped with this function's name.
 */
public static silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object c_conGrps, final Object c_varPatts, final Object c_env, final Object c_flowEnv) {
try {
// Decoration must happen first because every later step reads children and locals through this
// decorated context.
final common.DecoratedNode context = new PcheckAllProdGroupsComplete(c_conGrps, c_varPatts, c_env, c_flowEnv).decorate(originCtx);

return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
// Takes conGrps as-is (child 0) as the scrutinee of the outer list match.
common.Thunk< common.ConsCell > conGrpsMatch = new common.Thunk< common.ConsCell >(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
return (common.ConsCell) context.childAsIs(0);
}});
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
// Fallback when the outer list match finds no case; it raises an error carrying the source
// position of the match.
common.Thunk< silver.core.NMaybe > fail1 = new common.Thunk< silver.core.NMaybe >(new common.Thunk.Evaluable<silver.core.NMaybe>() {

@SuppressWarnings("unchecked")
public final silver.core.NMaybe eval() {
return (silver.core.NMaybe) common.Util.<silver.core.NMaybe>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:967:5\n")));
}});
return new common.PatternLazy<common.ConsCell, silver.core.NMaybe>() {

public final silver.core.NMaybe eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
final common.ConsCell scrutinee = (common.ConsCell) scrutineeIter;
// Non-empty list case: head and tail are bound lazily, so an unused tail is never forced.
if(!scrutineeIter.nil()) {
common.Thunk< common.ConsCell > hdGroup = new common.Thunk< common.ConsCell >(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
return (common.ConsCell) scrutinee.head();
}});
common.Thunk< common.ConsCell > restGroups = new common.Thunk< common.ConsCell >(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
return scrutinee.tail();
}});
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
common.Thunk< silver.core.NMaybe > fail2 = new common.Thunk< silver.core.NMaybe >(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe) fail1.eval();
}});
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
common.Thunk< silver.core.NMaybe > fail3 = new common.Thunk< silver.core.NMaybe >(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe) fail2.eval();
}});
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
// Alias of the tail, later passed unevaluated into the recursive call.
common.Thunk< common.ConsCell > restCons = new common.Thunk< common.ConsCell >(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
return (common.ConsCell) restGroups.eval();
}});
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
// Reads the hdComplete local, which decides between the just and nothing branches below.
common.Thunk< silver.core.NMaybe > hdComplete = new common.Thunk< silver.core.NMaybe >(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe) context.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_964_8_hdComplete__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete);
}});
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
// Reads the hdProdPatt local; it is only forced in the just branch, where the production pattern
// is rebuilt.
common.Thunk< common.DecoratedNode > hdProdPatt = new common.Thunk< common.DecoratedNode >(new common.Thunk.Evaluable<common.DecoratedNode>() {

public final common.DecoratedNode eval() {
return (common.DecoratedNode) context.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_952_8_hdProdPatt__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete);
}});
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
// Fallback for an hdComplete value that is neither just nor nothing, raising the same
// pattern-match error.
common.Thunk< silver.core.NMaybe > fail4 = new common.Thunk< silver.core.NMaybe >(new common.Thunk.Evaluable<silver.core.NMaybe>() {

@SuppressWarnings("unchecked")
public final silver.core.NMaybe eval() {
return (silver.core.NMaybe) common.Util.<silver.core.NMaybe>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:967:5\n")));
}});
return new common.PatternLazy<silver.core.NMaybe, silver.core.NMaybe>() {

public final silver.core.NMaybe eval(final common.DecoratedNode context, final silver.core.NMaybe scrutineeIter) {
final silver.core.NMaybe scrutineeNode = scrutineeIter;
// just(plst) case: plst holds the completed child patterns, which are split into this production's
// arguments and the remainder.
if(scrutineeNode instanceof silver.core.Pjust) {
common.Thunk< common.ConsCell > plstPv = new common.Thunk< common.ConsCell >(new common.Thunk.Evaluable<common.ConsCell>() {

@SuppressWarnings("unchecked")
public final common.ConsCell eval() {
return (common.ConsCell) common.Util.<common.ConsCell>uncheckedCast(((silver.core.Pjust) scrutineeNode).getChild__G_0());
}});
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
common.Thunk< silver.core.NMaybe > fail5 = new common.Thunk< silver.core.NMaybe >(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe) fail4.eval();
}});
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
// Reached when hdProdPatt, after following every forward, is not a prodAppPattern_named node; it
// raises an error naming that requirement.
common.Thunk< silver.core.NMaybe > fail6 = new common.Thunk< silver.core.NMaybe >(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

@SuppressWarnings("unchecked")
public final silver.core.NMaybe eval() {
new common.Thunk< silver.core.NMaybe >(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe) fail5.eval();
}});
return (silver.core.NMaybe) common.Util.<silver.core.NMaybe>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Should not have anything but prodAppPattern_named here")));
}}).eval();
}});
return new common.PatternLazy<common.DecoratedNode, silver.core.NMaybe>() {

public final silver.core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
// Loops over the forwarding chain: each pass tests the current node and, if it does not match,
// moves to its forward, so a pattern that forwards to prodAppPattern_named is still accepted.
while(true) {
final common.DecoratedNode scrutinee = (common.DecoratedNode) scrutineeIter;
final common.Node scrutineeNode = scrutinee.getNode();
if(scrutineeNode instanceof silver.compiler.extension.patternmatching.PprodAppPattern_named) {
// Binds the six children of prodAppPattern_named lazily; the name, positional and named pattern
// children are taken decorated and the three tokens as-is, and only the name is used below.
common.Thunk< common.DecoratedNode > qnamePv = new common.Thunk< common.DecoratedNode >(new common.Thunk.Evaluable<common.DecoratedNode>() {

public final common.DecoratedNode eval() {
return (common.DecoratedNode) scrutinee.childDecorated(0);
}});
common.Thunk< silver.compiler.definition.core.TLParen_t > opParenPv = new common.Thunk< silver.compiler.definition.core.TLParen_t >(new common.Thunk.Evaluable<silver.compiler.definition.core.TLParen_t>() {

public final silver.compiler.definition.core.TLParen_t eval() {
return (silver.compiler.definition.core.TLParen_t) scrutinee.childAsIs(1);
}});
common.Thunk< common.DecoratedNode > patternsPv = new common.Thunk< common.DecoratedNode >(new common.Thunk.Evaluable<common.DecoratedNode>() {

public final common.DecoratedNode eval() {
return (common.DecoratedNode) scrutinee.childDecorated(2);
}});
common.Thunk< silver.compiler.definition.core.TComma_t > terminatorPv = new common.Thunk< silver.compiler.definition.core.TComma_t >(new common.Thunk.Evaluable<silver.compiler.definition.core.TComma_t>() {

public final silver.compiler.definition.core.TComma_t eval() {
return (silver.compiler.definition.core.TComma_t) scrutinee.childAsIs(3);
}});
common.Thunk< common.DecoratedNode > namedPatternsPv = new common.Thunk< common.DecoratedNode >(new common.Thunk.Evaluable<common.DecoratedNode>() {

public final common.DecoratedNode eval() {
return (common.DecoratedNode) scrutinee.childDecorated(4);
}});
common.Thunk< silver.compiler.definition.core.TRParen_t > cpParenPv = new common.Thunk< silver.compiler.definition.core.TRParen_t >(new common.Thunk.Evaluable<silver.compiler.definition.core.TRParen_t>() {

public final silver.compiler.definition.core.TRParen_t eval() {
return (silver.compiler.definition.core.TRParen_t) scrutinee.childAsIs(5);
}});
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
common.Thunk< silver.core.NMaybe > fail7 = new common.Thunk< silver.core.NMaybe >(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe) fail6.eval();
}});
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
common.Thunk< silver.core.NMaybe > fail8 = new common.Thunk< silver.core.NMaybe >(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe) fail7.eval();
}});
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
common.Thunk< silver.core.NMaybe > fail9 = new common.Thunk< silver.core.NMaybe >(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe) fail8.eval();
}});
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
common.Thunk< silver.core.NMaybe > fail10 = new common.Thunk< silver.core.NMaybe >(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe) fail9.eval();
}});
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
common.Thunk< silver.core.NMaybe > fail11 = new common.Thunk< silver.core.NMaybe >(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe) fail10.eval();
}});
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
new common.Thunk< silver.core.NMaybe >(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe) fail11.eval();
}});
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
common.Thunk< common.DecoratedNode > qname = new common.Thunk< common.DecoratedNode >(new common.Thunk.Evaluable<common.DecoratedNode>() {

public final common.DecoratedNode eval() {
return (common.DecoratedNode) qnamePv.eval();
}});
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
common.Thunk< common.ConsCell > plst = new common.Thunk< common.ConsCell >(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
return (common.ConsCell) plstPv.eval();
}});
// Builds just of a list whose head is a new prodAppPattern and whose tail is the patterns after
// the first numChildren. Example: numChildren 2 and plst [a, b, c] give
// just([prodAppPattern(qname, (a, b)), c]).
return new silver.core.Pjust(false, new common.ConsCell(new silver.compiler.extension.patternmatching.PprodAppPattern(originCtx.makeNewConstructionOrigin(true), false, common.Thunk.transformUndecorate(qname, originCtx),new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// The parenthesis tokens take the parsed origin location when one exists; otherwise fromMaybe
// falls back to a bogus location.
return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("),
(silver.core.NLocation) common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return silver.core.PbogusLoc.invoke(originCtx);
}
}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
}
}))));
}
}),new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// The first numChildren patterns of plst become the argument list, also located at a bogus
// location; if plst is shorter, take returns all of it.
return silver.compiler.extension.patternmatching.PbuildPatternList.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return silver.core.Ptake.invoke(originCtx, context.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_953_8_numChildren__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete),plst);
}
}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return silver.core.PbogusLoc.invoke(originCtx);
}
}));
}
}),new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"),
(silver.core.NLocation) common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return silver.core.PbogusLoc.invoke(originCtx);
}
}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
}
}))));
}
})),new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// Whatever follows the first numChildren entries of plst becomes the tail of the result list, so
// the leftover patterns keep their order.
return silver.core.Pdrop.invoke(originCtx, context.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_953_8_numChildren__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete),plst);
}
})));
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}
// A node with no forward ends the loop with the fail6 error instead of looping forever.
if(!scrutineeIter.getNode().hasForward()) return (silver.core.NMaybe) fail6.eval();
scrutineeIter = scrutineeIter.forward();
}
}}.eval(context, (common.DecoratedNode) hdProdPatt.eval());
}}).eval();
}}).eval();
}
// nothing case: this group is not complete, so the search moves on to the remaining groups.
if(scrutineeNode instanceof silver.core.Pnothing) {
return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
new common.Thunk< silver.core.NMaybe >(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe) fail4.eval();
}});
// Recurses on the tail while passing the other three children lazily, unchanged. Example: groups
// [g1, g2] where g1 gives nothing returns the result for [g2], and once the list is exhausted the
// result is nothing.
return silver.compiler.extension.patternmatching.PcheckAllProdGroupsComplete.invoke(originCtx, restCons, context.childAsIsLazy(silver.compiler.extension.patternmatching.PcheckAllProdGroupsComplete.i_varPatts),context.childAsIsLazy(silver.compiler.extension.patternmatching.PcheckAllProdGroupsComplete.i_env),context.childAsIsLazy(silver.compiler.extension.patternmatching.PcheckAllProdGroupsComplete.i_flowEnv));
}}).eval();
}
return (silver.core.NMaybe) fail4.eval();
}}.eval(context, (silver.core.NMaybe) hdComplete.eval());
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}
// An empty group list, reached directly or by recursion, yields the nothing singleton.
if(scrutinee.nil()) return silver.core.Pnothing.singleton;
return (silver.core.NMaybe) fail1.eval();
}}.eval(context, (common.ConsCell) conGrpsMatch.eval());
}}).eval();
}}).eval();
} catch(final Throwable t) {
// Wraps any failure, including the pattern-match errors above, so the trace names this function.
throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:extension:patternmatching:checkAllProdGroupsComplete", t);
}}
/**
 * Shared factory instance that lets generic callers invoke this function with an argument array.
 */
public static final common.NodeFactory<silver.core.NMaybe> factory = new Factory();

public static final class Factory extends common.NodeFactory<silver.core.NMaybe> {
public Factory() {}
/**
 * Passes children 0 to 3 positionally to invoke; the named-argument array is ignored because this
 * function takes no named parameters.
 */
public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return PcheckAllProdGroupsComplete.invoke(originCtx, children[0], children[1], children[2], children[3]); }
/**
 * Describes the type as a four-argument function: a triple-nested list of decorated Pattern, a
 * double-nested list of decorated Pattern, Env and FlowEnv, returning Maybe of a list of Pattern.
 */
public final common.AppTypeRep getType() { return (common.AppTypeRep) new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new common.BaseTypeRep("silver:compiler:definition:env:Env")), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))); }
public final String toString() { return "silver:compiler:extension:patternmatching:checkAllProdGroupsComplete"; }
}
}
