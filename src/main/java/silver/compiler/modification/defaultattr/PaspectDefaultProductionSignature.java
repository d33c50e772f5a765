/*
 * Defines the tree node for a default-production signature, written as a name, "::", a type
 * expression and "::=", together with the tables that tell the attribute runtime how to evaluate
 * it. Four children are held as possibly lazy values and forced on first access. Only the name and
 * the type expression are decorated; the two terminals are stored and copied unchanged. The static
 * initProductionAttributeDefinitions fills shared tables with equations for unparsing,
 * definitions, the named signature and error collection, and passes config, grammar name,
 * environment and flow environment down to the children. Nodes are built through the constructors,
 * through the factory, or by reifying an AST through the nested Prodleton, which first validates
 * the type, the child count and the annotations.
 */
package silver.compiler.modification.defaultattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.analysis.typechecking.core.PcheckNonterminal;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.env.PnilNamedSignatureElement;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.PerrFromOrigin;

/**
 * Per-instance state here is just the four children. Every attribute table is a static field
 * shared by all instances of this production.
 */
public final class PaspectDefaultProductionSignature extends NAspectDefaultProductionSignature {
/**
 * Child positions. getChild, the name arrays, reify, constructDirect and the factory all use this
 * order, so reordering one means reordering all.
 */
public static final int i_lhs = 0;
public static final int i__G_2 = 1;
public static final int i_te = 2;
public static final int i__G_0 = 3;
/**
 * The two terminal children are named by the placeholders _G_2 and _G_0, not by the field names
 * child_colonColon and child_cceq, so lookups by name must use these strings.
 */
public static final String[] childNames = new String[]{"lhs", "_G_2", "te", "_G_0"};
/**
 * Null entries mark the terminal children, which have no nonterminal type and are never decorated.
 */
public static final String[] childTypes = new String[]{"silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr", null};
/**
 * The local attribute count comes from the grammar's Init class and sizes every local table below.
 */
public static final int num_local_attrs = silver.compiler.modification.defaultattr.Init.count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature;
/**
 * Indexed by local attribute key and read by getNameOfLocalAttr. An entry stays null until
 * something assigns it.
 */
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One equation per synthesized attribute, indexed by that attribute's slot on this nonterminal. A
 * slot that initProductionAttributeDefinitions never fills stays null.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * The outer index is the child position. Only the name and the type expression get an inner array,
 * so the terminal slots stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * initProductionAttributeDefinitions assigns no entries here, which matches hasForward returning
 * false.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Each inner array is sized by the child's own nonterminal, so equations are stored at that
// child's attribute indices, not at this node's.
childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
}
/**
 * Each child field starts as whatever the caller passed, possibly a thunk. The matching getter
 * replaces it with the forced value on its first call.
 */
private Object child_lhs;
private Object child_colonColon;
private Object child_te;
private Object child_cceq;
/**
 * All other constructors delegate here. The origin may be null.
 */
public PaspectDefaultProductionSignature(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_lhs, final Object c_colonColon, final Object c_te, final Object c_cceq) {
super(origin, isUniqueInvocation);
this.child_lhs = c_lhs;
this.child_colonColon = c_colonColon;
this.child_te = c_te;
this.child_cceq = c_cceq;
}
/**
 * Non-unique node with an explicit origin.
 */
public PaspectDefaultProductionSignature(final NOriginInfo origin, final Object c_lhs, final Object c_colonColon, final Object c_te, final Object c_cceq) {
this(origin, false, c_lhs, c_colonColon, c_te, c_cceq);
}
/**
 * Null origin with an explicit uniqueness flag.
 */
public PaspectDefaultProductionSignature(final boolean isUniqueInvocation, final Object c_lhs, final Object c_colonColon, final Object c_te, final Object c_cceq) {
this(null, isUniqueInvocation, c_lhs, c_colonColon, c_te, c_cceq);
}
/**
 * Null origin and a non-unique node.
 */
public PaspectDefaultProductionSignature(final Object c_lhs, final Object c_colonColon, final Object c_te, final Object c_cceq) {
this(null, c_lhs, c_colonColon, c_te, c_cceq);
}
/**
 * Forces the child through Util.demand and writes the result back into the field, so later calls
 * and getChildLazy see the already-evaluated value. The same pattern applies to the other three
 * getters.
 */
public final NName getChild_lhs() {
final NName result = (NName) Util.demand(child_lhs);
child_lhs = result;
return result;
}
public final TColonColon_t getChild__G_2() {
final TColonColon_t result = (TColonColon_t) Util.demand(child_colonColon);
child_colonColon = result;
return result;
}
public final NTypeExpr getChild_te() {
final NTypeExpr result = (NTypeExpr) Util.demand(child_te);
child_te = result;
return result;
}
public final TCCEQ_t getChild__G_0() {
final TCCEQ_t result = (TCCEQ_t) Util.demand(child_cceq);
child_cceq = result;
return result;
}
/**
 * This production has no annotations. A null array returns this node unchanged. An empty array
 * yields a copy with the same origin and children, but with uniqueness reset to false because the
 * five-argument constructor is used. The assertions are checked only when Java assertions are
 * enabled.
 */
public final PaspectDefaultProductionSignature updateAnnos(final Object[] annos) {
assert(!isUnique);
if(annos == null) return this;
else {
assert(annos.length == 0);
return new PaspectDefaultProductionSignature(origin, child_lhs, child_colonColon, child_te, child_cceq);
}
}
/**
 * Maps a position to its child name. Positions outside 0 to 3 return null rather than throwing.
 */
public final String getNameOfChild(final int index) {
switch(index) {
case i_lhs: return "lhs";
case i__G_2: return "_G_2";
case i_te: return "te";
case i__G_0: return "_G_0";
default: return null;
}
}
/**
 * Only the name and the type expression are decorable. The two terminals and any out-of-range
 * position report false.
 */
public final boolean isChildDecorable(final int index) {
switch(index) {
case i_lhs: return true;
case i__G_2: return false;
case i_te: return true;
case i__G_0: return false;
default: return false;
}
}
/**
 * Unlike getChildLazy, this forces the child and caches the result.
 */
public final Object getChild(final int index) {
switch(index) {
case i_lhs: return getChild_lhs();
case i__G_2: return getChild__G_2();
case i_te: return getChild_te();
case i__G_0: return getChild__G_0();
default: return null;
}
}
/**
 * Returns the stored value without forcing it, so the value may still be a thunk unless the
 * matching getter has already run.
 */
public final Object getChildLazy(final int index) {
switch(index) {
case i_lhs: return child_lhs;
case i__G_2: return child_colonColon;
case i_te: return child_te;
case i__G_0: return child_cceq;
default: return null;
}
}
/**
 * No child has a decoration site, so every index yields null.
 */
public final Lazy getChildDecSite(final int index) {
switch(index) {
default: return null;
}
}
/**
 * Fixed at four to match the index constants and both name arrays.
 */
public final int getNumberOfChildren() {
return 4;
}
/**
 * Returns the shared equation, or null if none was installed at that index.
 */
public final Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}
public final Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public final Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
/**
 * Builds an undecorated copy. The two decorable children come from the decorated context as lazy
 * undecorated values, and the terminals are reused as they are. The copy is non-unique.
 */
public final Node evalUndecorate(final DecoratedNode context) {
return new PaspectDefaultProductionSignature(this.origin , context.childUndecoratedLazy(0) , this.child_colonColon , context.childUndecoratedLazy(2) , this.child_cceq);
}
public final boolean hasForward() {
return false;
}
/**
 * Not reached when callers check hasForward, which is always false. A call signals an internal
 * inconsistency.
 */
public final Node evalForward(final DecoratedNode context) {
throw new SilverInternalError("Production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature erroneously claimed to forward");
}
public final Lazy[] getForwardInheritedAttributes() {
return forwardInheritedAttributes;
}
public final boolean getLocalIsForward(final int key) {
return localIsForward[key];
}
public final boolean isLocalDecorable(final int key) {
return localDecorable[key];
}
public final Lazy getLocal(final int key) {
return localAttributes[key];
}
public final Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
public final String getName() {
return "silver:compiler:modification:defaultattr:aspectDefaultProductionSignature";
}
/**
 * Copies this node for origin tracking. With a redex, the new origin records both this node and
 * the redex; without one, it records only this node. The name and the type expression are forced
 * and duplicated recursively with no redex, the terminals are shared, and the uniqueness flag
 * carries over.
 */
public final NAspectDefaultProductionSignature duplicate(final common.Node redex, final common.ConsCell notes) {
final NOriginInfo oi;
if (redex != null) {
oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
} else {
oi = new PoriginOriginInfo(this, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
}
return new PaspectDefaultProductionSignature(oi , this.isUnique, this.getChild_lhs().duplicate(null, notes), this.child_colonColon, this.getChild_te().duplicate(null, notes), this.child_cceq);
}
/**
 * Keeps the same children without forcing them; only the origin information changes.
 */
public final NAspectDefaultProductionSignature updateOriginInfo(final NOriginInfo oi) {
return new PaspectDefaultProductionSignature(oi, this.isUnique, this.child_lhs, this.child_colonColon, this.child_te, this.child_cceq);
}
/**
 * A plain base type with no type arguments.
 */
public final TypeRep getType() {
return new BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature");
}
/**
 * Installs every equation into the static tables. Until it runs, getSynthesized and the
 * inherited-attribute getters find null slots. The collection attributes (defs, errors,
 * lexicalTypeVariables, lexicalTyVarKinds) are created on first use and then given a base value or
 * extra pieces.
 */
static void initProductionAttributeDefinitions() {
// unparse joins the name's unparse, "::", the type's unparse and " ::=" in right-nested appends.
// For example, name x and type Expr give "x::Expr ::=", with no space before the double colon.
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// Each right operand is wrapped in a thunk, so the rest of the string is built lazily.
return new Isilver_core_Semigroup_String ().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_lhs, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Isilver_core_Semigroup_String ().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("::"), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Isilver_core_Semigroup_String ().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(" ::=")}, null);
}
})}, null);
}
})}, null);
}
// Reports the span of the grammar equation that this Lazy implements.
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 48, 2, 48, 60, 1996, 2054);
}};
// The defs collection may already exist if another contribution created it first. So it is created
// only when the slot is empty, and then this production's base value is set on it.
if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] == null) {
synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// The base value is a one-element list holding the default-LHS definition. That definition is
// built from the inherited grammar name, the name child's location and text, and the type
// expression's type representation.
return new ConsCell(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return silver.compiler.modification.defaultattr.PdefaultLhsDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature), context.childDecoratedSynthesizedLazy(i_lhs, silver.compiler.definition.core.Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(i_lhs, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
}
}), ConsCell.nil);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 49, 2, 49, 82, 2057, 2137);
}});
// namedSignature has an empty context and no inputs, uses the name and type as its output element,
// and takes its annotations from the type's nonterminal as found in the environment.
synthesizedAttributes[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new PnamedSignature(false, new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// The full name is grammarName, ":", the type's typeName and ":default". For grammar g and a type
// whose typeName is Expr, this gives g:Expr:default.
return new Isilver_core_Semigroup_String ().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Isilver_core_Semigroup_String ().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(":"), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Isilver_core_Semigroup_String ().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// typeName is read by decorating a fresh access copy of the type representation, with this node as
// parent and no inherited attributes.
return ((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy((NType)context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
}
}), new StringCatter(":default")}, null);
}
})}, null);
}
})}, null);
}
}), new PnilContext(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), PnilNamedSignatureElement.singleton, new PnamedSignatureElement(false, context.childDecoratedSynthesizedLazy(i_lhs, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), false), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// Passes the element list that annotationsForNonterminal returns for the LHS type, in the current
// environment, through the global foldNamedSignatureElements function to form the annotation
// argument.
return ((NodeFactory)Util.uncheckedCast(silver.compiler.definition.env.Init.global_foldNamedSignatureElements.eval())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return silver.compiler.definition.env.PannotationsForNonterminal.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature));
}
})}, null);
}
}));
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 50, 2, 54, 82, 2140, 2429);
}};
// config and grammarName are copied unchanged from this node to both decorable children. env and
// flowEnv are supplied only to the type expression.
childInheritedAttributes[i_lhs][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.modification.defaultattr.Init.silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 56, 2, 56, 113, 2433, 2544);
}};
childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.modification.defaultattr.Init.silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 56, 2, 56, 113, 2433, 2544);
}};
childInheritedAttributes[i_lhs][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.modification.defaultattr.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 56, 2, 56, 113, 2433, 2544);
}};
childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.modification.defaultattr.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 56, 2, 56, 113, 2433, 2544);
}};
// env reaches the type expression only; the name child gets no env equation here.
childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.modification.defaultattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 56, 2, 56, 113, 2433, 2544);
}};
// The errors base is the type expression's own errors. The pieces added further down join this
// same collection.
if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] == null) {
synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 56, 2, 56, 113, 2433, 2544);
}});
// The type-variable collections pass the type expression's values straight up as their base.
if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] == null) {
synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.compiler.definition.type.syntax.CAlexicalTypeVariables(Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 56, 2, 56, 113, 2433, 2544);
}});
if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] == null) {
synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.compiler.definition.type.syntax.CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 56, 2, 56, 113, 2433, 2544);
}});
// flowEnv is passed to the type expression only.
childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.modification.defaultattr.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 56, 2, 56, 113, 2433, 2544);
}};
// The local checkNT checks the type representation of te against the current environment. Its
// typeerror and leftpp results drive the error piece below.
localAttributes[Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_58_8_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new PcheckNonterminal(false, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature), false, context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 58, 2, 58, 74, 2548, 2620);
}};
// Both substitutions are empty, so the check applies no type-variable bindings to the type it
// inspects.
localInheritedAttributes[Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_58_8_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return PemptySubst.invoke(new OriginContext(context.getNode(), null));
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 59, 2, 59, 35, 2623, 2656);
}};
localInheritedAttributes[Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_58_8_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return PemptySubst.invoke(new OriginContext(context.getNode(), null));
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 60, 2, 60, 36, 2659, 2693);
}};
// If checkNT reports a type error, this piece contributes one error located at this node's origin.
// The message ends with the type's pretty-print from leftpp. Otherwise it contributes an empty
// list.
if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] == null) {
synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]).addPiece(new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// typeerror is forced here to choose the branch, while the message text stays lazy until the error
// is used.
return (((Boolean)context.localDecorated(Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_58_8_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) ? new ConsCell(new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context, new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return new Isilver_core_Semigroup_String ().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Default production LHS type must be a nonterminal.  Instead it is of type "), new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return context.localDecorated(Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_58_8_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
}
})}, null);
}
}));
}
}), ConsCell.nil) : ConsCell.nil;
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 62, 2, 65, 12, 2697, 2874);
}});
// Adds the errors that the type expression reports through errorsKindStar.
if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] == null) {
synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]).addPiece(new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 67, 2, 67, 34, 2878, 2910);
}});
// When te, or a node it forwards to, is an applied type expression, adds errorsTyVars from its
// argument list. Any other type expression yields an empty list.
if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] == null) {
synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]).addPiece(new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new Thunk(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
// The scrutinee is the decorated type expression, taken only when the match runs.
final Thunk<DecoratedNode> matchExpr = new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return context.childDecorated(i_te);
}
});
return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
// Fallback used when no pattern matches. Its result is an empty list.
final Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
new Thunk(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:defaultattr:DefaultAttr.sv:69:4\n")));
}
});
return ConsCell.nil;
}
}).eval();
}
});
return new PatternLazy<DecoratedNode, ConsCell>() {
public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
// Tries the pattern on the current node, then follows forwards one step at a time until a node
// matches or one without a forward is reached.
for (;;) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = (Node)scrutinee.getNode();
// Child 1 of an applied type expression holds the bracketed argument list whose errorsTyVars
// become the result.
if (scrutineeNode instanceof PappTypeExpr) {
final Thunk<DecoratedNode> pvTl = new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return scrutinee.childDecorated(1);
}
});
return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
final Thunk<ConsCell> matchFail1 = new Thunk(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)matchFail.eval();
}
});
return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
new Thunk(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)matchFail1.eval();
}
});
return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
final Thunk<DecoratedNode> tl = new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return pvTl.eval();
}
});
return (ConsCell)tl.eval().synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
}
}).eval();
}
}).eval();
}
}).eval();
}
// Stops at a node with no forward; otherwise retries the match on the node it forwards to.
if (!scrutineeIter.getNode().hasForward()) {
return (ConsCell)matchFail.eval();
} else {
scrutineeIter = scrutineeIter.forward();
}
}
}}.eval(context, (DecoratedNode)matchExpr.eval());
}
}).eval();
}
}).eval();
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/modification/defaultattr/DefaultAttr.sv"), 68, 2, 73, 8, 2913, 3082);
}});
}
/**
 * Runtime type information for this production, used to rebuild nodes from ASTs or from raw child
 * arrays.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PaspectDefaultProductionSignature> {
/**
 * Checks, in order, that the requested result type unifies with this nonterminal, that exactly
 * four children are given and that no annotations are present. It then reifies each child against
 * its declared type. A failure raises SilverError, or ChildReifyTraceException when a child cannot
 * be reified.
 */
public final PaspectDefaultProductionSignature reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Annotation names and annotation ASTs must come in matching pairs.
assert annotationNames.length == annotationASTs.length;


final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature");
// For example, requesting a TypeExpr from this AST fails here, because the two base types differ.
if (!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature AST.");
}


if (childASTs.length != 4) {
throw new SilverError("Production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature expected 4 child(ren), but got " + childASTs.length + ".");
}

// This production declares no annotations, so any non-empty name array fails the equality check.
final String[] expectedAnnotationNames = new String[] {};
if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new SilverError("Production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}

// reify and translate children
Object c_lhs = null;
try {
// The terminals are reified by their terminal type names, in the same way as the nonterminal
// children.
c_lhs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
} catch (SilverException e) {
// Wraps the cause with the production name, child name, child count and position, showing which
// child failed.
throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "lhs", 4, 0, e);
}
Object c_colonColon = null;
try {
c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "_G_2", 4, 1, e);
}
Object c_te = null;
try {
c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "te", 4, 2, e);
}
Object c_cceq = null;
try {
c_cceq = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[3]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "_G_0", 4, 3, e);
}


// The origin records the AST and the rules and marks the node as produced by reification.
return new PaspectDefaultProductionSignature(new PoriginOriginInfo(origAST, true, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), c_lhs, c_colonColon, c_te, c_cceq);
}
/**
 * Takes children by position in index order and ignores annos. The array must hold at least four
 * entries. The node gets a null origin and is not unique.
 */
public final PaspectDefaultProductionSignature constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
final Object c_lhs = children[counter];
counter++;
final Object c_colonColon = children[counter];
counter++;
final Object c_te = children[counter];
counter++;
final Object c_cceq = children[counter];
counter++;

counter = 0;
return new PaspectDefaultProductionSignature(c_lhs, c_colonColon, c_te, c_cceq);
}
public final String getName() {
return "silver:compiler:modification:defaultattr:aspectDefaultProductionSignature";
}
public final RTTIManager.Nonterminalton<NAspectDefaultProductionSignature> getNonterminalton() {
return NAspectDefaultProductionSignature.nonterminalton;
}
/**
 * Function-style type: the result first, then the four child types in index order.
 */
public final String getTypeUnparse() {
return "(silver:compiler:modification:defaultattr:AspectDefaultProductionSignature ::= silver:compiler:definition:core:Name silver:compiler:definition:core:ColonColon_t silver:compiler:definition:type:syntax:TypeExpr silver:compiler:definition:core:CCEQ_t)";
}
public final int getChildCount() {
return 4;
}
public final int getAnnoCount() {
return 0;
}
public final String[] getOccursInh() {
return occurs_inh;
}
public final String[] getChildNames() {
return childNames;
}
public final String[] getChildTypes() {
return childTypes;
}
/**
 * Returns the same static table the production uses, so changes made through this reference affect
 * every instance.
 */
public final Lazy[][] getChildInheritedAttributes() {
return childInheritedAttributes;
}
}
public RTTIManager.Prodleton<PaspectDefaultProductionSignature> getProdleton() {
return prodleton;
}
/**
 * Single shared instance returned by getProdleton.
 */
public static final RTTIManager.Prodleton<PaspectDefaultProductionSignature> prodleton = new Prodleton();
/**
 * Function-value wrapper that builds this production from a child array when the production is
 * applied as a function.
 */
public static final class Factory extends NodeFactory<NAspectDefaultProductionSignature> {
public final NAspectDefaultProductionSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// The origin comes from the calling context, the node is never unique, and annotations are
// ignored. The array must hold at least four children.
return new PaspectDefaultProductionSignature(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]);
}
public final AppTypeRep getType() {
// Curried application of a four-argument function type with no named parameters to the four child
// types in order, then the result type.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature"));
}
public final String toString() {
return "silver:compiler:modification:defaultattr:aspectDefaultProductionSignature";
}
}
/**
 * Shared factory instance for building nodes through the function-value interface.
 */
public static final NodeFactory<NAspectDefaultProductionSignature> factory = new Factory();
}
