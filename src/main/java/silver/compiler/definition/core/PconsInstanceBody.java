/*
 * Builds one cell of an instance body list in an attribute-grammar tree: it joins a head item (h)
 * to the rest of the body (t). Children are held as Objects that may still be unevaluated, and are
 * forced and cached on first access. Decorated nodes find this production's equations in static
 * tables indexed by attribute numbers from Init, and initProductionAttributeDefinitions fills
 * them. The equations pass the instance's context down to both children and combine the children's
 * errors, unparse text and defined member names. The Prodleton rebuilds nodes from reflected ASTs,
 * and the Factory builds them from argument arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;

/**
 * The production never forwards, so its attributes come only from the equations set in
 * initProductionAttributeDefinitions and from its children.
 */
public final class PconsInstanceBody extends NInstanceBody {

/**
 * These child indices key the childInheritedAttributes rows and the context child lookups, so they
 * must match the argument order of the constructors and the getChild switches.
 */
public static final int i_h = 0;
public static final int i_t = 1;
public static final String[] childNames = {"h", "t"};
public static final String[] childTypes = {"silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:InstanceBody"};
/**
 * Every per-local table below is sized by this count from Init, so they all stay in step with it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_consInstanceBody;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NInstanceBody.num_syn_attrs];
/**
 * There is one row per child, and the static block sizes each row by the inherited-attribute count
 * of that child's nonterminal: the head row uses InstanceBodyItem and the tail row uses
 * InstanceBody.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
static {
childInheritedAttributes[i_h] = new common.Lazy[NInstanceBodyItem.num_inh_attrs];
childInheritedAttributes[i_t] = new common.Lazy[NInstanceBody.num_inh_attrs];

}
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NInstanceBody.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];

public static final int[] childInhContextTypeVars = {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds a thunk or an already forced node; getChild_h swaps the thunk for its value.
 */
private Object child_h;
private Object child_t;
public static final common.RTTIManager.Prodleton<PconsInstanceBody> prodleton = new Prodleton();
public static final NodeFactory<NInstanceBody> factory = new Factory();

/**
 * The other three constructors delegate here, defaulting the origin to null and uniqueness to
 * false.
 */
public PconsInstanceBody(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
super(origin, isUniqueInvocation);
this.child_h = c_h;
this.child_t = c_t;
}

public PconsInstanceBody(final NOriginInfo origin, final Object c_h, final Object c_t) {
this(origin, false, c_h, c_t);
}

public PconsInstanceBody(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
this(null, isUniqueInvocation, c_h, c_t);
}

public PconsInstanceBody(final Object c_h, final Object c_t) {
this(null, c_h, c_t);
}

public final silver.compiler.definition.core.NInstanceBodyItem getChild_h() {
// Util.demand forces the stored value, and writing it back means later calls skip the evaluation.
// Because of this, getChildLazy returns the forced node once this has run.
final NInstanceBodyItem result = (silver.compiler.definition.core.NInstanceBodyItem) common.Util.demand(this.child_h);
this.child_h = result;
return result;
}

public final silver.compiler.definition.core.NInstanceBody getChild_t() {
final NInstanceBody result = (silver.compiler.definition.core.NInstanceBody) common.Util.demand(this.child_t);
this.child_t = result;
return result;
}

/**
 * The production declares no annotations, so a null array returns this node unchanged. An empty
 * array yields a fresh non-unique copy that shares the same origin and child values.
 */
public final PconsInstanceBody updateAnnos(final Object[] annos) {
assert !this.isUnique;
if (annos == null) return this;
assert annos.length == 0;
return new PconsInstanceBody(this.origin, this.child_h, this.child_t);
}

public java.lang.String getNameOfChild ( final int i ) {
switch(i) {
case 0: return "h";
case 1: return "t";
default: return null;
}
}

/**
 * Both children can be decorated; any index other than 0 or 1 reports false.
 */
public boolean isChildDecorable ( final int i ) {
switch(i) {
case 0: return true;
case 1: return true;
default: return false;
}
}

public Object getChild ( final int i ) {
switch(i) {
case 0: return getChild_h();
case 1: return getChild_t();
default: return null;
}
}

public Object getChildLazy ( final int i ) {
switch(i) {
case 0: return this.child_h;
case 1: return this.child_t;
default: return null;
}
}

/**
 * Every index falls through to the same case, so no child has a decoration site here.
 */
public common.Lazy getChildDecSite ( final int i ) {
switch(i) {
default:
case 0: return null;
}
}

public final int getNumberOfChildren (  ) {
return 2;
}

/**
 * Slots with no equation in this production keep Java's default of null.
 */
public common.Lazy getSynthesized ( final int i ) {
return synthesizedAttributes[i];
}

public common.Lazy[] getLocalInheritedAttributes ( final int i ) {
return localInheritedAttributes[i];
}

public common.Lazy[] getChildInheritedAttributes ( final int i ) {
return childInheritedAttributes[i];
}

public common.Node evalUndecorate ( final common.DecoratedNode context ) {
// The new node keeps this node's origin but takes its children from the decorated context, so
// decorated children are turned back into plain trees.
return new PconsInstanceBody(this.origin, context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t));
}

/**
 * Returning false tells callers never to use evalForward, which only throws.
 */
public boolean hasForward (  ) {
return false;
}

public common.Node evalForward ( final common.DecoratedNode context ) {
throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:consInstanceBody erroneously claimed to forward");
}

public common.Lazy[] getForwardInheritedAttributes (  ) {
return forwardInheritedAttributes;
}

public boolean getLocalIsForward ( final int i ) {
return localIsForward[i];
}

public boolean isLocalDecorable ( final int i ) {
return localDecorable[i];
}

public common.Lazy getLocal ( final int i ) {
return localAttributes[i];
}

public common.Lazy getLocalDecSite ( final int i ) {
return localDecSites[i];
}

public final int getNumberOfLocalAttrs (  ) {
return num_local_attrs;
}

public final java.lang.String getNameOfLocalAttr ( final int i ) {
return occurs_local[i];
}

public java.lang.String getName (  ) {
return "silver:compiler:definition:core:consInstanceBody";
}

/**
 * Only this node records redex. The children are duplicated with a null redex, so they get plain
 * origin info pointing at themselves. Duplicating forces both children.
 */
public NInstanceBody duplicate ( final common.Node redex, final ConsCell notes ) {
final NOriginInfo oi;
if (redex != null) {
oi = new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
} else {
oi = new silver.core.PoriginOriginInfo(this, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
}
// Java evaluates arguments left to right, so the head is forced and duplicated before the tail.
// The copy keeps this node's uniqueness flag.
return new PconsInstanceBody(oi, this.isUnique, this.getChild_h().duplicate(null, notes), this.getChild_t().duplicate(null, notes));
}

public NInstanceBody updateOriginInfo ( final NOriginInfo oi ) {
// Unlike duplicate, this copies the child fields as they stand, so unforced children stay
// unforced.
return new PconsInstanceBody(oi, this.isUnique, this.child_h, this.child_t);
}

public final common.TypeRep getType (  )  {
return new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody");
}

/**
 * The errors slot is created only when it is still empty, so a collection attribute already placed
 * there is kept and only gets its base set. In that base the head's errors are forced at once,
 * while the tail's are passed lazily to AppendCell.append.
 */
static void initProductionAttributeDefinitions() {
// errors: the head's, then the tail's
if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody);
((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody]).setBase(context -> common.AppendCell.append((common.ConsCell) common.Util.demand(context.childDecorated(i_h).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem)), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody)));
// Unparses as the head's text, a newline, then the tail's text. The inner append sits in a Thunk,
// so the tail is only unparsed when the outer append needs it. For example, head "a" and tail "b"
// give "a\nb".
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy()  {
public final Object eval(final DecoratedNode context )  {
final common.OriginContext originCtx = context.originCtx;
return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object [] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem ), new common.Thunk(new common.Thunk.Evaluable()  {
public final Object eval()  {
return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object [] {new StringCatter("\n"), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody )}, null);
}
}
)}, null);
}
// This only reports where the equation is written, for use in error traces; evaluation does not
// depend on it.
public final NLocation getSourceLocation (  ) {
return new silver.core.Ploc(new StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 103, 2, 103, 47, 4548, 4593);
}
};
synthesizedAttributes[Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy()  {
public final Object eval(final DecoratedNode context )  {
final common.OriginContext originCtx = context.originCtx;
// Conses the head's fullName onto the tail's definedMembers, with both left lazy, so names keep
// body order and repeats are kept. For example, items x then y give x, y, followed by the rest of
// the tail's list.
return new ConsCell(context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem ), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody ));
}
public final NLocation getSourceLocation (  ) {
return new silver.core.Ploc(new StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 104, 2, 104, 54, 4596, 4648);
}
};
// The head receives the body's env unchanged.
childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem] = new common.Lazy()  {
public final Object eval(final DecoratedNode context )  {
final common.OriginContext originCtx = context.originCtx;
return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody);
}
public final NLocation getSourceLocation (  ) {
return new silver.core.Ploc(new StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 105, 2, 105, 16, 4651, 4665);
}
};
// The tail gets the same env as the head, so every item in the list sees one environment.
childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy()  {
public final Object eval(final DecoratedNode context )  {
final common.OriginContext originCtx = context.originCtx;
return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody);
}
public final NLocation getSourceLocation (  ) {
return new silver.core.Ploc(new StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 105, 2, 105, 16, 4651, 4665);
}
};
// The head sees the full expected member list, while the tail's copy is filtered below.
childInheritedAttributes[0][Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBodyItem] = new common.Lazy()  {
public final Object eval(final DecoratedNode context )  {
final common.OriginContext originCtx = context.originCtx;
return context.inherited(Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody);
}
public final NLocation getSourceLocation (  ) {
return new silver.core.Ploc(new StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 107, 2, 107, 52, 4669, 4719);
}
};
// The tail expects only the class members not already defined by the head item
childInheritedAttributes[1][Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy()  {
public final Object eval(final DecoratedNode context )  {
final common.OriginContext originCtx = context.originCtx;
// The predicate compares each pair's first string with the head's fullName using toString text
// equality and keeps only non-matching pairs. Every matching pair is dropped, including repeats.
// For example, expected (x,true),(y,false) with head x leaves (y,false) for the tail.
return silver.core.Pfilter.invoke(new common.OriginContext(context.getNode(), null), new common.NodeFactory()  {
public final java.lang.Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs )  {
return (Boolean) !((StringCatter) common.Util.uncheckedCast(((silver.core.Afst) common.Util.demandIndex(args, 0)).getAnno_silver_core_fst())).toString().equals(((StringCatter) context.childDecorated(i_h).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem )).toString());
}
public final TypeRep getType (  )  {
// Describes a one-argument function from Pair of String and Boolean to Boolean, which matches the
// predicate's use in the filter.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"))), new common.BaseTypeRep("Boolean"));
}
public java.lang.String toString (  )  {
// The position is reported as fixed text and is used only when the lambda is printed.
return "lambda at " + "silver:compiler:definition:core:InstanceDcl.sv" + ":" + "109" + ":" + "11";
}
}
, context.contextInheritedLazy(Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody ));
}
public final NLocation getSourceLocation (  ) {
return new silver.core.Ploc(new StringCatter("../grammars/silver/compiler/definition/core/InstanceDcl.sv"), 108, 2, 109, 87, 4722, 4834);
}
};
// Head and tail see the instance this body belongs to (its class, its type) and its grammar, config and compiled grammars, unchanged.
childInheritedAttributes[i_h][Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem] = context -> context.inherited(Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody);
childInheritedAttributes[i_t][Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody] = context -> context.inherited(Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody);
childInheritedAttributes[i_h][Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBodyItem] = context -> context.inherited(Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody);
childInheritedAttributes[i_t][Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody] = context -> context.inherited(Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody);
childInheritedAttributes[i_h][Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem] = context -> context.inherited(Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody);
childInheritedAttributes[i_t][Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody] = context -> context.inherited(Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody);
childInheritedAttributes[i_h][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody);
childInheritedAttributes[i_t][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody);
childInheritedAttributes[i_h][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody);
childInheritedAttributes[i_t][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody] = context -> context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody);
childInheritedAttributes[i_h][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBodyItem] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBody);
childInheritedAttributes[i_t][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBody] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBody);
}

public static final class Prodleton extends common.RTTIManager.Prodleton<PconsInstanceBody > {
/**
 * Checks run in a fixed order: type unification, then exactly two children, then no annotations,
 * then each child is reified against its own expected type. The first failure stops construction
 * with a SilverError.
 */
public PconsInstanceBody reify ( final NAST ast, final ConsCell rules, final common.TypeRep expectedType, final NAST[] children, final java.lang.String[] annoNames, final NAST[] annoValues )  {
assert annoNames.length == annoValues.length;
final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody");
if (!common.TypeRep.unify(expectedType, givenType)) {
throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:consInstanceBody AST.");
}
if (children.length != 2) {
throw new common.exceptions.SilverError("Production silver:compiler:definition:core:consInstanceBody expected 2 child(ren), but got " + children.length + ".");
}
final java.lang.String[] expectedAnnoNames = new java.lang.String[0];
// The expected name list is empty, so any annotation name makes Arrays.equals false and
// reification fail.
if (!java.util.Arrays.equals(annoNames, expectedAnnoNames)) {
throw new common.exceptions.SilverError("Production silver:compiler:definition:core:consInstanceBody expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
}
Object c_h;
Object c_t;

try {
c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"), children[0]);
} catch (common.exceptions.SilverException e) {
// The failure is wrapped with the production name, the child name, the child count and the child
// index, so the trace shows which child went wrong.
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:consInstanceBody", "h", 2, 0, e);
}

try {
c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody"), children[1]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:consInstanceBody", "t", 2, 1, e);
}
// The origin records the source AST and the rules, and is marked as coming from reification.
return new PconsInstanceBody(new silver.core.PoriginOriginInfo(ast, true, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), c_h, c_t);
}
/**
 * Reads the two children by position and ignores annoValues. The node gets a null origin and is
 * not unique.
 */
public PconsInstanceBody constructDirect ( final java.lang.Object[] args, final java.lang.Object[] annoValues )  {
int i = 0;
final java.lang.Object c_h = args[i];
i += 1;
final java.lang.Object c_t = args[i];
i += 1;
i = 0;
return new PconsInstanceBody(c_h, c_t);
}

public String getName (  ) {
return "silver:compiler:definition:core:consInstanceBody";
}
public common.RTTIManager.Nonterminalton<NInstanceBody > getNonterminalton (  ) {
return NInstanceBody.nonterminalton;
}

public java.lang.String getTypeUnparse (  ) {
// Gives the production's signature as text: an InstanceBody built from an InstanceBodyItem and an
// InstanceBody.
return "(silver:compiler:definition:core:InstanceBody ::= silver:compiler:definition:core:InstanceBodyItem silver:compiler:definition:core:InstanceBody)";
}
public int getChildCount (  ) {
return 2;
}
public int getAnnoCount (  ) {
return 0;
}
public java.lang.String[] getOccursInh (  ) {
return occurs_inh;
}
public java.lang.String[] getChildNames (  ) {
return childNames;
}
public java.lang.String[] getChildTypes (  ) {
return childTypes;
}
public common.Lazy[][] getChildInheritedAttributes (  ) {
return childInheritedAttributes;
}
}

public common.RTTIManager.Prodleton<PconsInstanceBody > getProdleton (  ) {
return prodleton;
}

public static final class Factory extends common.NodeFactory<NInstanceBody>  {

/**
 * The origin comes from the caller's context and the node is never unique. Annotations and any
 * children past the second are ignored, and fewer than two children throws
 * ArrayIndexOutOfBoundsException.
 */
public final NInstanceBody invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PconsInstanceBody(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
}

public final AppTypeRep getType() {
// Describes a two-argument function taking InstanceBodyItem and InstanceBody and returning
// InstanceBody, in the same order the constructor expects its children.
return new AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem")), new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody")), new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody"));
}

public java.lang.String toString (  ) {
return "silver:compiler:definition:core:consInstanceBody";
}
}
}
