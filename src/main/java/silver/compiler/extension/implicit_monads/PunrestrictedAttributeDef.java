/*
 * Represents a production statement of the form keyword, left-hand side, dot, attribute, equals,
 * expression, semicolon, with the seven children kept in lazy fields that are forced and cached on
 * first access. All instances share static tables of attribute equations, indexed by attribute
 * number, which initProductionAttributeDefinitions fills and the getters read. Those equations
 * pass the enclosing statement's environment down to the decorable children (dl, attr, e), add
 * nothing to the collection attributes, and build two local error lists. The node's meaning comes
 * from evalForward: it looks up the attribute's declaration and forwards either to a plain
 * attribute definition or, for implicit or restricted declarations, to an error definition
 * carrying the matching local error list. Prodleton rebuilds a node from an AST and Factory builds
 * one from a positional child array.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DispatchNodeFactory;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.CAforwardExpr;
import silver.compiler.definition.core.CAproductionAttributes;
import silver.compiler.definition.core.CAreturnExpr;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.PerrFromOrigin;

public final class PunrestrictedAttributeDef extends NProductionStmt {
/**
 * Child positions. This order must match the constructor parameters, childNames, childTypes, every
 * switch below and the childASTs order in reify. Positions 1, 3 and 5 are the decorable
 * nonterminal children and 0, 2, 4 and 6 are tokens.
 */
public static final int i__G_6 = 0;
public static final int i_dl = 1;
public static final int i__G_4 = 2;
public static final int i_attr = 3;
public static final int i__G_2 = 4;
public static final int i_e = 5;
public static final int i__G_0 = 6;
/**
 * Indexed by the child positions above. childTypes holds null at each token position and a
 * nonterminal type name at 1, 3 and 5.
 */
public static final String[] childNames = {"_G_6","dl","_G_4","attr","_G_2","e","_G_0",};
public static final String[] childTypes = {null,"silver:compiler:definition:core:DefLHS",null,"silver:compiler:definition:core:QNameAttrOccur",null,"silver:compiler:definition:core:Expr",null,};
/**
 * Sizes every per-local table below. The restrictedErr and implicitErr indexes used later must lie
 * below this count.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Shared by all instances and indexed by the statement nonterminal's synthesized attribute
 * numbers. Any slot that initProductionAttributeDefinitions does not assign stays null, and
 * getSynthesized returns that null.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
/**
 * One row per child, but the static block allocates rows only for 1, 3 and 5. The token rows stay
 * null, so writing an inherited equation for a token position would throw NullPointerException.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Sized by the nonterminal's inherited attribute count and returned as is by
 * getForwardInheritedAttributes. This file writes no entries into it.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
/**
 * One entry per child, and every entry is -1.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field holds either an unevaluated thunk or an already computed value. The typed
 * getters replace a thunk with its result.
 */
private Object child__G_6;
private Object child_dl;
private Object child__G_4;
private Object child_attr;
private Object child__G_2;
private Object child_e;
private Object child__G_0;
/**
 * Exactly one Prodleton and one Factory exist, both created in the static block. getProdleton
 * returns this instance.
 */
public static final RTTIManager.Prodleton<PunrestrictedAttributeDef> prodleton;
public static final NodeFactory<NProductionStmt> factory;
static {
// The rows for children 1, 3 and 5 are sized by their own nonterminal's inherited attribute count.
// They must exist before initProductionAttributeDefinitions stores equations into them.
childInheritedAttributes[1] = new Lazy[NDefLHS.num_inh_attrs];
childInheritedAttributes[3] = new Lazy[NQNameAttrOccur.num_inh_attrs];
childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
prodleton = new Prodleton();
factory = new Factory();
}
/**
 * Primary constructor, to which the other three delegate. Children are stored exactly as given,
 * possibly as thunks, and nothing is forced here.
 */
public PunrestrictedAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_6, final Object c_dl, final Object c__G_4, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0) {
super(origin, isUniqueInvocation);
child__G_6 = c__G_6;
child_dl = c_dl;
child__G_4 = c__G_4;
child_attr = c_attr;
child__G_2 = c__G_2;
child_e = c_e;
child__G_0 = c__G_0;
}
/**
 * Same as the primary constructor with isUniqueInvocation set to false.
 */
public PunrestrictedAttributeDef(final NOriginInfo origin, final Object c__G_6, final Object c_dl, final Object c__G_4, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0) {
this(origin, false, c__G_6, c_dl, c__G_4, c_attr, c__G_2, c_e, c__G_0);
}
/**
 * Same as the primary constructor with a null origin.
 */
public PunrestrictedAttributeDef(final boolean isUniqueInvocation, final Object c__G_6, final Object c_dl, final Object c__G_4, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0) {
this(null, isUniqueInvocation, c__G_6, c_dl, c__G_4, c_attr, c__G_2, c_e, c__G_0);
}
/**
 * Convenience form with a null origin and isUniqueInvocation set to false.
 */
public PunrestrictedAttributeDef(final Object c__G_6, final Object c_dl, final Object c__G_4, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0) {
this(null, c__G_6, c_dl, c__G_4, c_attr, c__G_2, c_e, c__G_0);
}
/**
 * Util.demand forces the stored value if it is a thunk. Writing the result back means later calls
 * skip re-evaluation. The cast throws ClassCastException if the child is not this token type.
 */
public final TUnrestricted_kwd getChild__G_6() {
TUnrestricted_kwd result = (TUnrestricted_kwd) Util.demand(child__G_6);
child__G_6 = result;
return result;
}
/**
 * Forces and caches dl in the same way. This is the only getter that yields the DefLHS type.
 */
public final NDefLHS getChild_dl() {
NDefLHS result = (NDefLHS) Util.demand(child_dl);
child_dl = result;
return result;
}
public final TDot_t getChild__G_4() {
TDot_t result = (TDot_t) Util.demand(child__G_4);
child__G_4 = result;
return result;
}
/**
 * Forces and caches attr. duplicate calls this getter, so duplicating forces attr.
 */
public final NQNameAttrOccur getChild_attr() {
NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(child_attr);
child_attr = result;
return result;
}
public final TEqual_t getChild__G_2() {
TEqual_t result = (TEqual_t) Util.demand(child__G_2);
child__G_2 = result;
return result;
}
/**
 * Forces and caches e. The statement's equations read the decorated form through the context, not
 * through this getter.
 */
public final NExpr getChild_e() {
NExpr result = (NExpr) Util.demand(child_e);
child_e = result;
return result;
}
public final TSemi_t getChild__G_0() {
TSemi_t result = (TSemi_t) Util.demand(child__G_0);
child__G_0 = result;
return result;
}
/**
	 * Update annotations on this node. Returns this node when no annotations are given, otherwise a new node.
	 */@Override
public final PunrestrictedAttributeDef updateAnnos(final Object[] annos) {
// Must not be called on a unique node. With null annotations the node itself is returned.
// Otherwise the array must be empty, because this production has no annotations, and a copy
// sharing every stored child is returned.
assert(!isUnique);
if(annos == null) { return this; }
assert(annos.length == 0);
return new PunrestrictedAttributeDef(origin, child__G_6, child_dl, child__G_4, child_attr, child__G_2, child_e, child__G_0);
}
@Override
public String getNameOfChild(final int i) {
// The names match childNames position for position. Any index outside 0 to 6 yields null.
switch(i) {
case 0: return "_G_6";
case 1: return "dl";
case 2: return "_G_4";
case 3: return "attr";
case 4: return "_G_2";
case 5: return "e";
case 6: return "_G_0";
default: return null;
}
}@Override
public boolean isChildDecorable(final int i) {
// True only for the nonterminal children 1, 3 and 5, which are exactly the positions whose
// childInheritedAttributes rows are allocated.
switch(i) {
case 0: return false;
case 1: return true;
case 2: return false;
case 3: return true;
case 4: return false;
case 5: return true;
case 6: return false;
default: return false;
}
}@Override
public Object getChild(final int i) {
// Goes through the typed getters, so it forces and caches the child. Compare getChildLazy, which
// does neither.
switch(i) {
case 0: return getChild__G_6();
case 1: return getChild_dl();
case 2: return getChild__G_4();
case 3: return getChild_attr();
case 4: return getChild__G_2();
case 5: return getChild_e();
case 6: return getChild__G_0();
default: return null;
}
}@Override
public Object getChildLazy(final int i) {
// Returns the raw field without forcing it, so the result may still be a thunk.
switch(i) {
case 0: return child__G_6;
case 1: return child_dl;
case 2: return child__G_4;
case 3: return child_attr;
case 4: return child__G_2;
case 5: return child_e;
case 6: return child__G_0;
default: return null;
}
}@Override
public Lazy getChildDecSite(final int i) {
// No child has a decoration site, so every index yields null.
switch(i) {
default: return null;
}
}@Override
public final int getNumberOfChildren() {
// Must agree with the seven child positions, with Prodleton.getChildCount, and with the arity in
// Factory.getType.
return 7;
}@Override
public Lazy getSynthesized(final int i) {
 // Plain array lookup with no bounds check. An index outside the synthesized attribute range
 // throws ArrayIndexOutOfBoundsException, and unassigned slots give null.
 return synthesizedAttributes[i];
}@Override
public Lazy[] getLocalInheritedAttributes(final int i) {
 // Looks up a local's inherited equation row by local index. Rows are never allocated in this
 // file, so they come back null.
 return localInheritedAttributes[i];
}@Override
public Lazy[] getChildInheritedAttributes(final int i) {
 // Token positions 0, 2, 4 and 6 return null rows.
 return childInheritedAttributes[i];
}@Override
public Node evalUndecorate(final DecoratedNode node) {
// Builds an undecorated copy. Token children are reused as stored, and the decorable children 1, 3
// and 5 are replaced by the node's undecorated views of them, so changes made during decoration
// are reflected.
return new PunrestrictedAttributeDef(origin, child__G_6, node.childUndecoratedLazy(1), child__G_4, node.childUndecoratedLazy(3), child__G_2, node.childUndecoratedLazy(5), child__G_0);
}@Override
public boolean hasForward() {
// Always true, and evalForward always produces a tree.
return true;
}@Override
public Node evalForward(final DecoratedNode context) {
// Forwards to a plain attribute definition, or to an error definition when the attribute is restricted or implicit.
return (Node) (((Boolean) context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() ? (NProductionStmt) new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
// Lazily reads the attribute's declaration info from the decorated attr child. This thunk sits
// only inside the branch where found is true, so the declaration is never requested for a name
// that was not found.
final Thunk<NAttributeDclInfo> matchExpr = new Thunk<>(new Thunk.Evaluable<NAttributeDclInfo>() {
@Override
public final NAttributeDclInfo eval() {
 return (NAttributeDclInfo) context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur);
}});
return (NProductionStmt) new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
// Fallback used when the declaration is none of the four implicit or restricted kinds, including
// the case where the forwarding chain runs out. It yields the plain attribute definition built
// below.
final Thunk<NProductionStmt> matchFailOuter = new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
return (NProductionStmt) new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
return (NProductionStmt) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads:ProductionBody.sv:156:15\n")));
}});
// The plain attribute definition receives undecorated copies of dl and attr, freshly made dot,
// equals and semicolon tokens, and the expression. Every new node gets a fresh construction origin
// from this node's context.
return new PattributeDef(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, Thunk.transformUndecorate(context.childDecoratedLazy(1), new OriginContext(context.getNode(), null)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// fromMaybe takes the bogus location as its default and the location parsed from the ambient
// origin as the maybe value. If no parsed location exists, the new token gets the bogus location.
return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
 return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
}}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
 return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}}))));
}}), Thunk.transformUndecorate(context.childDecoratedLazy(3), new OriginContext(context.getNode(), null)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new TEqual_t(new StringCatter("="), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
 return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
}}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
 return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}}))));
}}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Wraps the already decorated e (child 5) rather than an undecorated copy, so the forward receives
// this node's decoration of the expression.
return new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(5));
}}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new TSemi_t(new StringCatter(";"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
 return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
}}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
 return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}}))));
}}));
}}).eval();
}});
// Walks the decorated declaration and then its forwards. Each pass tests the current node's
// production against the four error cases. If none matches and the node forwards, the loop retries
// on the forward. The declaration is decorated with no inherited attributes before the walk
// starts. For example, a declaration that forwards to a restricted synthesized one fails all four
// tests on the first pass and matches on the second.
return new PatternLazy<DecoratedNode, NProductionStmt>() {
@Override
public final NProductionStmt eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.getNode();
// An implicit inherited declaration turns this statement into an error definition carrying the
// implicitErr local.
if(scrutineeNode instanceof PimplicitInhDcl) {
new Thunk<>(new Thunk.Evaluable<StringCatter>() {
@Override
public final StringCatter eval() {
return (StringCatter) scrutinee.childAsIs(0);
}});
new Thunk<>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return (ConsCell) scrutinee.childAsIs(1);
}});
new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
@Override
public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}});
return (NProductionStmt) new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
final Thunk<NProductionStmt> matchFail0 = new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
return (NProductionStmt) matchFailOuter.eval();
}});
return (NProductionStmt) new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
final Thunk<NProductionStmt> matchFail1 = new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
return (NProductionStmt) matchFail0.eval();
}});
return (NProductionStmt) new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
return (NProductionStmt) matchFail1.eval();
}});
// The dispatch factory is called twice. The first call binds the local error list, read as is and
// not re-evaluated, and the second supplies dl, attr and the wrapped e. Here dl and attr go in as
// their decorated lazies, unlike the plain branch, which undecorates them.
return (NProductionStmt) new DispatchNodeFactory<>(PerrorAttributeDef.factory, 3).invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_150_8_implicitErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef)}, null).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedLazy(1), context.childDecoratedLazy(3), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(5));
}})}, null);
}}).eval();
}}).eval();
}}).eval();
}
// An implicit synthesized declaration gives the same implicitErr error definition as the inherited
// case.
if(scrutineeNode instanceof PimplicitSynDcl) {
new Thunk<>(new Thunk.Evaluable<StringCatter>() {
@Override
public final StringCatter eval() {
return (StringCatter) scrutinee.childAsIs(0);
}});
new Thunk<>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return (ConsCell) scrutinee.childAsIs(1);
}});
new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
@Override
public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}});
return (NProductionStmt) new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
final Thunk<NProductionStmt> matchFail2 = new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
return (NProductionStmt) matchFailOuter.eval();
}});
return (NProductionStmt) new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
final Thunk<NProductionStmt> matchFail3 = new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
return (NProductionStmt) matchFail2.eval();
}});
return (NProductionStmt) new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
return (NProductionStmt) matchFail3.eval();
}});
// Identical construction to the implicit inherited branch. Only the matched production differs.
return (NProductionStmt) new DispatchNodeFactory<>(PerrorAttributeDef.factory, 3).invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_150_8_implicitErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef)}, null).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedLazy(1), context.childDecoratedLazy(3), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(5));
}})}, null);
}}).eval();
}}).eval();
}}).eval();
}
// A restricted inherited declaration selects the restrictedErr local instead.
if(scrutineeNode instanceof PrestrictedInhDcl) {
new Thunk<>(new Thunk.Evaluable<StringCatter>() {
@Override
public final StringCatter eval() {
return (StringCatter) scrutinee.childAsIs(0);
}});
new Thunk<>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return (ConsCell) scrutinee.childAsIs(1);
}});
new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
@Override
public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}});
return (NProductionStmt) new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
final Thunk<NProductionStmt> matchFail4 = new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
return (NProductionStmt) matchFailOuter.eval();
}});
return (NProductionStmt) new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
final Thunk<NProductionStmt> matchFail5 = new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
return (NProductionStmt) matchFail4.eval();
}});
return (NProductionStmt) new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
return (NProductionStmt) matchFail5.eval();
}});
// Same two-step dispatch as the implicit branches, but with the restrictedErr list as the first
// argument.
return (NProductionStmt) new DispatchNodeFactory<>(PerrorAttributeDef.factory, 3).invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_146_8_restrictedErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef)}, null).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedLazy(1), context.childDecoratedLazy(3), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(5));
}})}, null);
}}).eval();
}}).eval();
}}).eval();
}
// A restricted synthesized declaration also uses restrictedErr.
if(scrutineeNode instanceof PrestrictedSynDcl) {
new Thunk<>(new Thunk.Evaluable<StringCatter>() {
@Override
public final StringCatter eval() {
return (StringCatter) scrutinee.childAsIs(0);
}});
new Thunk<>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return (ConsCell) scrutinee.childAsIs(1);
}});
new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
@Override
public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}});
return (NProductionStmt) new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
final Thunk<NProductionStmt> matchFail6 = new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
return (NProductionStmt) matchFailOuter.eval();
}});
return (NProductionStmt) new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
final Thunk<NProductionStmt> matchFail7 = new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
return (NProductionStmt) matchFail6.eval();
}});
return (NProductionStmt) new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
new Thunk<>(new Thunk.Evaluable<NProductionStmt>() {
@Override
public final NProductionStmt eval() {
return (NProductionStmt) matchFail7.eval();
}});
return (NProductionStmt) new DispatchNodeFactory<>(PerrorAttributeDef.factory, 3).invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_146_8_restrictedErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef)}, null).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedLazy(1), context.childDecoratedLazy(3), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(5));
}})}, null);
}}).eval();
}}).eval();
}}).eval();
}
// Only a node with no forward ends the walk. Then the plain attribute definition from
// matchFailOuter is used, and the loop never runs past the end of the forwarding chain.
if(!scrutineeIter.getNode().hasForward()) { return (NProductionStmt) matchFailOuter.eval(); }
// Moves the scrutinee one step along the forwarding chain before the next round of tests.
scrutineeIter = scrutineeIter.forward();
}
}}.eval(context, ((Decorable) matchExpr.eval()).decorate(context, (Lazy[]) null, (Lazy) null));
}}).eval();
}}).eval() : new PattributeDef(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, Thunk.transformUndecorate(context.childDecoratedLazy(1), new OriginContext(context.getNode(), null)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// When the attribute name is not found, the forward is the same plain attribute definition that
// matchFailOuter builds, with undecorated dl and attr, fresh tokens located by fromMaybe, and the
// wrapped decorated e.
return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
 return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
}}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
 return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}}))));
}}), Thunk.transformUndecorate(context.childDecoratedLazy(3), new OriginContext(context.getNode(), null)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new TEqual_t(new StringCatter("="), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
 return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
}}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
 return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}}))));
}}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// As in the found branch, e is passed as a wrapper around this node's decorated child 5, not as a
// fresh copy.
return new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(5));
}}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// After this semicolon token is built, whichever tree the condition chose goes through
// duplicateForForwarding with this node and a ProductionBody.sv location string before being
// returned as the forward.
return new TSemi_t(new StringCatter(";"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
 return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
}}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
 return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}}))));
}}))).duplicateForForwarding(context.getNode(), "ProductionBody.sv:155:10");
}@Override
public Lazy[] getForwardInheritedAttributes() {
// Returns the shared table as is. No entries are written in this file.
return forwardInheritedAttributes;
}@Override
public boolean getLocalIsForward(final int i) {
 // Indexed by local number, like the other local tables below, and read without a bounds check.
 return localIsForward[i];
}@Override
public boolean isLocalDecorable(final int i) {
 return localDecorable[i];
}@Override
public Lazy getLocal(final int i) {
 // The two local equations assigned in initProductionAttributeDefinitions live here. Other slots
 // stay null.
 return localAttributes[i];
}@Override
public Lazy getLocalDecSite(final int i) {
 return localDecSites[i];
}@Override
public final int getNumberOfLocalAttrs() {
// Matches the sizing of every local table.
return num_local_attrs;
}@Override
public final String getNameOfLocalAttr(final int index) {
// Reads occurs_local, which is sized here but not filled in this file.
return occurs_local[index];
}@Override
public String getName() {
// The same full production name is returned by Prodleton.getName and Factory.toString.
return "silver:compiler:extension:implicit_monads:unrestrictedAttributeDef";
}@Override
public NProductionStmt duplicate(final Node redex, final ConsCell notes) {
// Origin info always names this node as the origin. When a redex is given it is recorded too,
// along with the notes.
final NOriginInfo oi;
if(redex != null) {
oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
} else {
oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
}
// Only the nonterminal children are duplicated, each with a null redex and the same notes. The
// token children are shared with this node, and the unique flag is carried over.
return new PunrestrictedAttributeDef(oi, isUnique, child__G_6, getChild_dl().duplicate(null, notes), child__G_4, getChild_attr().duplicate(null, notes), child__G_2, getChild_e().duplicate(null, notes), child__G_0);
}@Override
public NProductionStmt updateOriginInfo(final NOriginInfo oi) {
// Keeps every stored child and the unique flag unchanged and swaps only the origin.
return new PunrestrictedAttributeDef(oi, isUnique, child__G_6, child_dl, child__G_4, child_attr, child__G_2, child_e, child__G_0);
}@Override
public final TypeRep getType() {
// A fresh BaseTypeRep of the statement nonterminal is returned on each call.
return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
}
/**
 * Fills the shared static tables that every instance reads. It must run after the static block has
 * allocated the child rows and before any node is decorated.
 */
static void initProductionAttributeDefinitions() {
// The unparse is a right-nested chain of String semigroup appends: the keyword text, then dl's
// unparse, a dot, attr's unparse, and a closing literal. Each tail is a thunk, so a child's
// unparse is computed only when that part of the string is demanded.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("\tunrestricted"), new Thunk<>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new Thunk<>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("."), new Thunk<>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" = ;")}, null);
}})}, null);
}})}, null);
}})}, null);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(133), Integer.valueOf(2), Integer.valueOf(133), Integer.valueOf(80), Integer.valueOf(4432), Integer.valueOf(4510)); }};
// dl, attr and e all take grammarName unchanged from the enclosing statement.
childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(71), Integer.valueOf(4513), Integer.valueOf(4582)); }};
childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(71), Integer.valueOf(4513), Integer.valueOf(4582)); }};
childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(71), Integer.valueOf(4513), Integer.valueOf(4582)); }};
// compiledGrammars is given only to dl and e, and config, which follows, is given to all three
// children.
childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(71), Integer.valueOf(4513), Integer.valueOf(4582)); }};
childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(71), Integer.valueOf(4513), Integer.valueOf(4582)); }};
childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(71), Integer.valueOf(4513), Integer.valueOf(4582)); }};
// attr gets config from the statement, like dl before it and e after it.
childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(71), Integer.valueOf(4513), Integer.valueOf(4582)); }};
childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(71), Integer.valueOf(4513), Integer.valueOf(4582)); }};
// frame goes to dl and e only, while env, which follows, goes to all three children.
childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(71), Integer.valueOf(4513), Integer.valueOf(4582)); }};
childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(71), Integer.valueOf(4513), Integer.valueOf(4582)); }};
childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(71), Integer.valueOf(4513), Integer.valueOf(4582)); }};
childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(71), Integer.valueOf(4513), Integer.valueOf(4582)); }};
childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(71), Integer.valueOf(4513), Integer.valueOf(4582)); }};
// flowEnv comes from the flow environment grammar's indexes and goes to dl and e only.
childInheritedAttributes[1][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(71), Integer.valueOf(4513), Integer.valueOf(4582)); }};
childInheritedAttributes[5][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(134), Integer.valueOf(2), Integer.valueOf(134), Integer.valueOf(71), Integer.valueOf(4513), Integer.valueOf(4582)); }};
// Creates the collection attribute object only if this slot is still empty, then sets its base to
// the empty list. This statement therefore adds no production attributes of its own.
if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
((CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt])).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ConsCell.nil;
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(136), Integer.valueOf(2), Integer.valueOf(136), Integer.valueOf(33), Integer.valueOf(4586), Integer.valueOf(4617)); }});
// Same pattern for defs: the base is the empty list, so the statement contributes no definitions.
if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt); }
((CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt])).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ConsCell.nil;
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(137), Integer.valueOf(2), Integer.valueOf(137), Integer.valueOf(17), Integer.valueOf(4620), Integer.valueOf(4635)); }});
// forwardExpr likewise starts from an empty list for this production.
if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAforwardExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt); }
((CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt])).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ConsCell.nil;
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(138), Integer.valueOf(2), Integer.valueOf(138), Integer.valueOf(24), Integer.valueOf(4638), Integer.valueOf(4660)); }});
// returnExpr likewise starts from an empty list for this production.
if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAreturnExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt); }
((CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt])).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ConsCell.nil;
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(139), Integer.valueOf(2), Integer.valueOf(139), Integer.valueOf(23), Integer.valueOf(4663), Integer.valueOf(4684)); }});
// Gives dl the decorated attr child. attr's attrFor equation in turn reads dl's typerep, so the
// two refer to each other, and neither can demand the other's value in a way that loops back.
childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.childDecorated(3);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(141), Integer.valueOf(2), Integer.valueOf(141), Integer.valueOf(23), Integer.valueOf(4688), Integer.valueOf(4709)); }};
// attr receives an access copy of dl's type. This is the type on which the attribute is looked up.
childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new OriginContext(context.getNode(), null).attrAccessCopy((NType) context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS));
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(142), Integer.valueOf(2), Integer.valueOf(142), Integer.valueOf(28), Integer.valueOf(4712), Integer.valueOf(4738)); }};
// This statement always reports that it contains no pluck.
synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return false;
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(144), Integer.valueOf(2), Integer.valueOf(144), Integer.valueOf(28), Integer.valueOf(4742), Integer.valueOf(4768)); }};
// Builds a one-element error list with errFromOrigin, positioned from this node's context. The
// message ends with attr's unparse followed by " is restricted". For attr unparsing as foo, the
// tail reads "foo is restricted".
localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_146_8_restrictedErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
public final Object eval() {
 return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context, new Thunk<>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Unrestricted equations can only be used for attributes "), new Thunk<>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("not declared to be restricted or implicit; "), new Thunk<>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" is restricted")}, null);
}})}, null);
}})}, null);
}}));
}}), ConsCell.nil);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(146), Integer.valueOf(2), Integer.valueOf(149), Integer.valueOf(100), Integer.valueOf(4772), Integer.valueOf(5013)); }};
// Same shape as restrictedErr, but the tail ends in " is implicit". It is used by the two implicit
// declaration branches of evalForward.
localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_150_8_implicitErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
public final Object eval() {
 return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context, new Thunk<>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Unrestricted equations can only be used for attributes "), new Thunk<>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("not declared to be restricted or implicit; "), new Thunk<>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" is implicit")}, null);
}})}, null);
}})}, null);
}}));
}}), ConsCell.nil);
}public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(150), Integer.valueOf(2), Integer.valueOf(153), Integer.valueOf(98), Integer.valueOf(5016), Integer.valueOf(5253)); }};
}
/**
 * Converts ASTs back into this production. reify checks the result type, the child count and the
 * annotation list in that order, then reifies each child.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PunrestrictedAttributeDef> {
@Override
public PunrestrictedAttributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
// The two annotation arrays must line up one to one.
assert(annoNames.length == annoASTs.length);
TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
// Fails with SilverError when the requested result type cannot unify with the statement
// nonterminal.
if(!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:unrestrictedAttributeDef AST.");
}
// Exactly seven child ASTs are accepted. Any other count fails before any child is reified.
if(childASTs.length != 7) {
throw new SilverError("Production silver:compiler:extension:implicit_monads:unrestrictedAttributeDef expected " + 7 + " child(ren), but got " + childASTs.length + ".");
}
// This production has no annotations, so any annotation name makes the comparison fail.
String[] expectedAnnoNames = {};
if(!Arrays.equals(annoNames, expectedAnnoNames)) {
throw new SilverError("Production silver:compiler:extension:implicit_monads:unrestrictedAttributeDef expected " + Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
}
// Each child is reified at the type the signature expects, not at the type found in the AST.
Object c__G_6 = null;
// Each child is reified in its own try block so that a failure reports the production, the child
// name, the arity and the position, with the original exception chained.
try {
c__G_6 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:implicit_monads:Unrestricted_kwd"), childASTs[0]);
} catch(SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "_G_6", 7, 0, e);
}
Object c_dl = null;
try {
c_dl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[1]);
} catch(SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "dl", 7, 1, e);
}
Object c__G_4 = null;
try {
c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[2]);
} catch(SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "_G_4", 7, 2, e);
}
Object c_attr = null;
try {
c_attr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[3]);
} catch(SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "attr", 7, 3, e);
}
Object c__G_2 = null;
try {
c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);
} catch(SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "_G_2", 7, 4, e);
}
Object c_e = null;
try {
c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);
} catch(SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "e", 7, 5, e);
}
Object c__G_0 = null;
try {
c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
} catch(SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "_G_0", 7, 6, e);
}
// The rebuilt node's origin records the source AST and the rules, marked as coming from
// reification.
return new PunrestrictedAttributeDef(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c__G_6, c_dl, c__G_4, c_attr, c__G_2, c_e, c__G_0);
}
@Override
public PunrestrictedAttributeDef constructDirect(final Object[] children, final Object[] annos) {
// Takes the seven children positionally from the array, which must hold at least seven entries.
// annos is ignored, and the node gets a null origin.
int counter = 0;
final Object c__G_6 = children[counter];
counter++;
final Object c_dl = children[counter];
counter++;
final Object c__G_4 = children[counter];
counter++;
final Object c_attr = children[counter];
counter++;
final Object c__G_2 = children[counter];
counter++;
final Object c_e = children[counter];
counter++;
final Object c__G_0 = children[counter];
counter++;
counter = 0;
// The resulting node is not unique, because the short constructor passes false.
return new PunrestrictedAttributeDef(c__G_6, c_dl, c__G_4, c_attr, c__G_2, c_e, c__G_0);
}
@Override
public String getName() {
// Must equal the outer class's getName for the production to be identified consistently.
return "silver:compiler:extension:implicit_monads:unrestrictedAttributeDef";
}
@Override
public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
// Links the production to its nonterminal's shared Nonterminalton.
return NProductionStmt.nonterminalton;
}
@Override
public String getTypeUnparse() {
// Textual signature listing the seven child types in the same order as childTypes and
// Factory.getType.
return "(silver:compiler:definition:core:ProductionStmt ::= silver:compiler:extension:implicit_monads:Unrestricted_kwd silver:compiler:definition:core:DefLHS silver:compiler:definition:core:Dot_t silver:compiler:definition:core:QNameAttrOccur silver:compiler:definition:core:Equal_t silver:compiler:definition:core:Expr silver:compiler:definition:core:Semi_t)";
}

@Override
public int getChildCount() {
// Must agree with the child count check in reify.
return 7;
}

@Override
public int getAnnoCount() {
// Zero, which matches the empty expected annotation list in reify.
return 0;
}

public String[] getOccursInh() {
return PunrestrictedAttributeDef.occurs_inh;
}

@Override
public String[] getChildNames() {
// Returns the shared array itself, so callers that write into it change it for every node.
return PunrestrictedAttributeDef.childNames;
}

@Override
public String[] getChildTypes() {
return PunrestrictedAttributeDef.childTypes;
}

@Override
public Lazy[][] getChildInheritedAttributes() {
// Returns the shared equation table, including the null token rows.
return PunrestrictedAttributeDef.childInheritedAttributes;
}
}
@Override
public RTTIManager.Prodleton<PunrestrictedAttributeDef> getProdleton() { return prodleton; }
/**
 * Builds nodes from positional child arrays.
 */
public static final class Factory extends NodeFactory<NProductionStmt> {
@Override
public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Children 0 to 6 map straight onto the constructor. Annotations are ignored, the origin is a
// fresh construction origin from the caller's context, and the node is never unique.
return new PunrestrictedAttributeDef(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
}
@Override
public final AppTypeRep getType() {
// A function type of arity seven, applied in turn to each child type in child order and finally to
// the statement result type.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[0]), new BaseTypeRep("silver:compiler:extension:implicit_monads:Unrestricted_kwd")), new BaseTypeRep("silver:compiler:definition:core:DefLHS")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
}
@Override
public final String toString() {
// Prints the same full production name as getName.
return "silver:compiler:extension:implicit_monads:unrestrictedAttributeDef";
}
}
}
