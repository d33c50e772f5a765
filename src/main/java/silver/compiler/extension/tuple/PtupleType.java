/*
 * Represents a tuple type as a node of the Type nonterminal whose single child is a list of
 * element types. Its meaning comes from forwarding: evalForward rewrites the list into
 * right-nested Pair applications, ends with the last element itself, and turns an empty list into
 * Unit. The substituted and flatRenamed attributes are defined directly and rebuild a new tuple
 * from the per-element results, so tuples survive those passes. Pretty-printing is also defined
 * directly, except for a one-element list, which defers to the forward. The Prodleton and Factory
 * build instances from reflected ASTs or from raw child arrays.
 */
package silver.compiler.extension.tuple;

import silver.compiler.definition.type.NType;
import silver.core.NAST;

/**
 * Holds one child and no annotations; every attribute not set in
 * initProductionAttributeDefinitions is reached through the forward.
 */
public final class PtupleType extends silver.compiler.definition.type.NType {
public static final int i_ts = 0;
public static final String childNames[] = {"ts"};
/**
 * The child type is recorded as null here; the real element type, a list of Type, appears in
 * Prodleton.reify and Factory.getType.
 */
public static final String childTypes[] = {null};
/**
 * Every local-attribute table below is sized by this count, so each key passed to the local
 * accessors must be below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_tupleType;
public static final String[] occurs_local = new String[PtupleType.num_local_attrs];
/**
 * Only the substituted, flatRenamed and typepp slots are filled, by
 * initProductionAttributeDefinitions; other slots stay null.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
/**
 * One row, for the single child ts.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final boolean[] localDecorable = new boolean[PtupleType.num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[PtupleType.num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[PtupleType.num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PtupleType.num_local_attrs][];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[PtupleType.num_local_attrs];
/**
 * A -1 entry for the only child.
 */
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[PtupleType.num_local_attrs];
/**
 * May hold an unevaluated thunk until getChild_ts or getChild demands it.
 */
private Object child_ts;
/**
 * Primary constructor; the others chain here, defaulting origin to null and isUniqueInvocation to
 * false.
 */
public PtupleType(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ts) {
super(origin, isUniqueInvocation)
;
this.child_ts = c_ts;}
public PtupleType(final silver.core.NOriginInfo origin, final Object c_ts) {
this(origin, false, c_ts);
}
public PtupleType(final boolean isUniqueInvocation, final Object c_ts) {
this(null, isUniqueInvocation, c_ts);
}
public PtupleType(final Object c_ts) {
this(null, c_ts);
}
public final common.ConsCell getChild_ts() {
// The demanded value is stored back into the field, so later calls reuse the list instead of
// demanding the original object again.
common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_ts);
child_ts = result;
return result;
}
@Override
public final PtupleType updateAnnos(final Object[] annos) {
// Annotations may only be replaced on a non-unique node.
assert(!this.isUnique);
// A null array means nothing changes, so the same node is returned rather than a copy.
if (annos == null) { return this; }
assert(annos.length == 0);
// The production declares no annotations, so the copy carries only the origin and the possibly
// still lazy child.
return new PtupleType(origin, child_ts);
}
@Override
public final String getNameOfChild(int index) {
switch(index) {
case 0: return "ts";
default: return null;
}}

@Override
public final boolean isChildDecorable(int index) {
switch(index) {
case 0: return false;
default: return false;
}}

@Override
public final Object getChild(int index) {
switch(index) {
// getChild forces and caches the list, while getChildLazy below returns the field as it stands,
// which may still be a thunk.
case 0: return getChild_ts();
default: return null;
}}

@Override
public final Object getChildLazy(int index) {
switch(index) {
case 0: return this.child_ts;
default: return null;
}}

@Override
public final common.Lazy getChildDecSite(int index) {
// No child has a decoration site, so every index gives null.
switch(index) {
default: return null;
}}

public final int getNumberOfChildren() {
return 1;
}
public final common.Lazy getSynthesized(final int index) { return PtupleType.synthesizedAttributes[index]; }
public final common.Lazy[] getLocalInheritedAttributes(final int key) { return PtupleType.localInheritedAttributes[key]; }
public final common.Lazy[] getChildInheritedAttributes(final int key) { return PtupleType.childInheritedAttributes[key]; }
@Override
public common.Node evalUndecorate(final common.DecoratedNode context) { return this; }
@Override
public final boolean hasForward() {
// Forwarding is unconditional: any attribute this production does not define is looked up on the
// node built by evalForward.
return true;
}

// Forwards to nested Pair types, or Unit for an empty tuple
@Override
public final common.Node evalForward(final common.DecoratedNode context) {
// The singleton case, which returns the element unchanged, is not covered by the comment above.
// Example: for [Int, String, Bool], one step forwards to Pair applied to Int and a new tuple of
// [String, Bool]. That tuple forwards to Pair of String and tuple [Bool], and the last tuple
// forwards to Bool. The result is copied with duplicateForForwarding against this node.
return (common.Node) ((silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { @Override public final silver.compiler.definition.type.NType eval() {
// The list is taken undecorated from child 0 of the context, not from the field, so forwarding
// reads what the decorated node holds.
final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override public final common.ConsCell eval() {
return (common.ConsCell)context.childAsIs(0);
}})
;
return (silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { @Override public final silver.compiler.definition.type.NType eval() {
final common.Thunk<silver.compiler.definition.type.NType> matchFail = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { @Override public final silver.compiler.definition.type.NType eval() {
return (silver.compiler.definition.type.NType) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:tuple:Type.sv:70:14\n")));
}})
;
return new common.PatternLazy<common.ConsCell, silver.compiler.definition.type.NType>() {
@Override
public final silver.compiler.definition.type.NType eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
// Non-empty branch: head and tail are thunks, so the rest of the list is only touched when the
// inner match inspects it.
final common.ConsCell scrutinee = scrutineeIter; if (!scrutineeIter.nil()) {final common.Thunk<silver.compiler.definition.type.NType> head = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { @Override public final silver.compiler.definition.type.NType eval() {
return (silver.compiler.definition.type.NType)scrutinee.head();
}})
;
final common.Thunk<common.ConsCell> tail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override public final common.ConsCell eval() {
return (common.ConsCell)scrutinee.tail();
}})
; return (silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { @Override public final silver.compiler.definition.type.NType eval() {
final common.Thunk<silver.compiler.definition.type.NType> headFail = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { @Override public final silver.compiler.definition.type.NType eval() {
return (silver.compiler.definition.type.NType)matchFail.eval();
}})
; return (silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { @Override public final silver.compiler.definition.type.NType eval() {
final common.Thunk<silver.compiler.definition.type.NType> tailFail = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { @Override public final silver.compiler.definition.type.NType eval() {
return (silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { @Override public final silver.compiler.definition.type.NType eval() {
new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { @Override public final silver.compiler.definition.type.NType eval() {
return (silver.compiler.definition.type.NType)headFail.eval();
}})
; return (silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { @Override public final silver.compiler.definition.type.NType eval() {
final common.Thunk<common.ConsCell> t1s = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { @Override public final common.ConsCell eval() {
return (common.ConsCell)tail.eval();
}})
; return (silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { @Override public final silver.compiler.definition.type.NType eval() {
// Builds the application Pair t1 (tupleType t1s). Pair is a nonterminal type with two star kinds,
// applied first to the head and then to a fresh tuple of the tail. That fresh tuple forwards
// again, so the recursion proceeds one level per forward.
final common.Thunk<silver.compiler.definition.type.NType> t1 = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { @Override public final silver.compiler.definition.type.NType eval() {
return (silver.compiler.definition.type.NType)head.eval();
}})
; return new silver.compiler.definition.type.PappType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.type.PappType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.type.PnonterminalType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.StringCatter("silver:core:Pair"), new common.ConsCell((new silver.compiler.definition.type.PstarKind(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)), new common.ConsCell((new silver.compiler.definition.type.PstarKind(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)), common.ConsCell.nil)), (Boolean)true, (Boolean)false), t1), new PtupleType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, t1s)
);}}).eval();
}}).eval();
}}).eval();
}})
; return new common.PatternLazy<common.ConsCell, silver.compiler.definition.type.NType>() {
@Override
public final silver.compiler.definition.type.NType eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
// Inner match on the tail: an empty tail means the list had exactly one element, which is returned
// as the type itself, with no Pair wrapper.
final common.ConsCell scrutinee = scrutineeIter; if (scrutinee.nil()) {
return (silver.compiler.definition.type.NType) new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { @Override public final silver.compiler.definition.type.NType eval() {
final common.Thunk<silver.compiler.definition.type.NType> t = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { @Override public final silver.compiler.definition.type.NType eval() {
return (silver.compiler.definition.type.NType)head.eval();
}})
; return t.eval();
}}).eval();
}return (silver.compiler.definition.type.NType)tailFail.eval();
}}
.eval(context, (common.ConsCell)tail.eval());
}}).eval();
}}).eval();
}
// An empty list forwards to the Unit nonterminal type with no type arguments.
if (scrutinee.nil()) {
return new silver.compiler.definition.type.PnonterminalType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.StringCatter("silver:core:Unit"), common.ConsCell.nil, (Boolean)true, (Boolean)false);
}return (silver.compiler.definition.type.NType)matchFail.eval();
}}
.eval(context, (common.ConsCell)matchExpr.eval());
}}).eval();
}}).eval()).duplicateForForwarding(context.getNode(), "Type.sv:70:14");
}

public final common.Lazy[] getForwardInheritedAttributes() {
return PtupleType.forwardInheritedAttributes;
}

@Override
public final boolean getLocalIsForward(final int key) { return PtupleType.localIsForward[key]; }

@Override
public final boolean isLocalDecorable(final int key) {
return localDecorable[key];
}

/**
 * Local tables are indexed by key; with no locals declared here, the count is whatever Init
 * assigns to this production.
 */
public final common.Lazy getLocal(final int key){
return localAttributes[key];
}

@Override
public final common.Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}

@Override
public final int getNumberOfLocalAttrs() {
return PtupleType.num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int index) {
return PtupleType.occurs_local[index];
}
@Override
public final String getName() { return "silver:compiler:extension:tuple:tupleType"; }

@Override
@SuppressWarnings("unchecked")
public silver.compiler.definition.type.NType duplicate(final common.Node redex, final common.ConsCell notes) {
// The new origin records this node as the source; when a redex is given, it is recorded as well.
silver.core.NOriginInfo oi;
if (redex != null) {
  oi = new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
} else {
  oi = new silver.core.PoriginOriginInfo(this, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
}
// The copy keeps the uniqueness flag and shares the same child object, forced or not.
return new PtupleType(oi, this.isUnique, this.child_ts);
}

@Override
@SuppressWarnings("unchecked")
public silver.compiler.definition.type.NType updateOriginInfo(final silver.core.NOriginInfo oi) {
  // Same sharing as duplicate, but with a caller-supplied origin.
  return new PtupleType(oi, this.isUnique, this.child_ts);
}
@Override
public final common.TypeRep getType() {
  // Every instance reports the plain Type nonterminal, with no type arguments.
  return new common.BaseTypeRep("silver:compiler:definition:type:Type");
}
/**
 * Must run before any decorated tuple asks for these attributes, because getSynthesized reads
 * straight from the static table.
 */
static void initProductionAttributeDefinitions() {
// substituted maps over the element list lazily, building a new tuple whose elements are each
// element's own substituted result. Example: with a substitution binding a to Int, tuple [a,
// String] becomes tuple [Int, String].
PtupleType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return new PtupleType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<silver.compiler.definition.type.NType>() { public final silver.compiler.definition.type.NType invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
// Each element is decorated with this node as parent and only the substitution inherited
// attribute, copied from this context; no other inherited attribute is supplied.
return (silver.compiler.definition.type.NType) originCtx.attrAccessCopy((silver.compiler.definition.type.NType) ((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, common.Util.populateInh(silver.compiler.definition.type.NType.num_inh_attrs, new int[] { silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type }, new common.Lazy[] { new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type);
}
public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/tuple/Type.sv"), 61, 65, 61, 97, 1764, 1796); }
}
}), (common.Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
}
public final common.TypeRep getType() {
return new common.AppTypeRep( new common.AppTypeRep( new common.FunctionTypeRep(1, new String[] {} ), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")); }
public final String toString() {
return "lambda at silver:compiler:extension:tuple:Type.sv:61:35";
}
}, context.childAsIsLazy(0)}, null);}})
);}
public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/tuple/Type.sv"), 61, 2, 61, 117, 1701, 1816); }
};
// flatRenamed follows the same shape as substituted: each element is decorated with this node's
// substitution, and its flatRenamed result is collected into a new tuple.
PtupleType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return new PtupleType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<silver.compiler.definition.type.NType>() { public final silver.compiler.definition.type.NType invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
return (silver.compiler.definition.type.NType) originCtx.attrAccessCopy((silver.compiler.definition.type.NType) ((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, common.Util.populateInh(silver.compiler.definition.type.NType.num_inh_attrs, new int[] { silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type }, new common.Lazy[] { new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type);
}
public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/tuple/Type.sv"), 62, 65, 62, 97, 1882, 1914); }
}
}), (common.Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
}
public final common.TypeRep getType() {
return new common.AppTypeRep( new common.AppTypeRep( new common.FunctionTypeRep(1, new String[] {} ), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")); }
public final String toString() {
return "lambda at silver:compiler:extension:tuple:Type.sv:62:35";
}
}, context.childAsIsLazy(0)}, null);}})
);}
public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/tuple/Type.sv"), 62, 2, 62, 117, 1819, 1934); }
};
// typepp prints the elements in parentheses separated by commas, except for a one-element list,
// which prints exactly as its forward, the element type itself. Example: [Int, String] prints as
// "(Int, String)", while [Int] prints as the element's own text.
PtupleType.synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
// The length test runs on the undecorated child list, so the one-element case is settled before
// anything is decorated or printed.
return (int)((Integer)((common.NodeFactory<Integer>)common.Util.<common.NodeFactory<Integer>>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0)}, null)).intValue() == 1? context.forward().synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type) : (common.StringCatter) new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("("), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
return silver.core.Pimplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(", "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
// Partial application fixes argument index 1 to this node's boundVariables, so map supplies each
// element as the remaining argument.
return silver.compiler.definition.type.PprettyTypeWith.factory.invokePartial(new int[] {1}, new Object[] {context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type)});
}}), context.childAsIsLazy(0)}, null);
}}));
}}), new common.StringCatter(")")}, null);
}})}, null);
}
public final silver.core.NLocation getSourceLocation() { return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/tuple/Type.sv"), 65, 2, 68, 85, 2055, 2201); }
};
}


/**
 * A single shared instance used for runtime reflection of this production.
 */
public static final common.RTTIManager.Prodleton<PtupleType> prodleton = new PtupleType.Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<PtupleType> {
@Override
public PtupleType reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Reification first checks that the requested type unifies with Type, then that there is exactly
// one child AST and no annotations, and only then reifies the child.
assert annotationNames.length == annotationASTs.length;
common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:Type");
if (!common.TypeRep.unify(resultType, givenType)) {
  throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:tupleType AST.");
}
if (childASTs.length != 1) {
  throw new common.exceptions.SilverError("Production silver:compiler:extension:tuple:tupleType expected 1 child(ren), but got "+childASTs.length+".");
}
String[] expectedAnnotationNames = {};
if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
  throw new common.exceptions.SilverError("Production silver:compiler:extension:tuple:tupleType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
}
Object c_ts = null;
try {
  // The child is reified as a list of Type. Any failure is rethrown with the production name, the
  // child name ts, the child count 1 and index 0, so the trace points to this child.
  c_ts = common.Reflection.reify(rules, (new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.BaseTypeRep("silver:compiler:definition:type:Type"))), childASTs[0]);
} catch(common.exceptions.SilverException e) {
  throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:tuple:tupleType", "ts", 1, 0, e);
}
// The origin is marked as set by reification and keeps the source AST and rules.
return new PtupleType(new silver.core.PoriginOriginInfo(origAST, true, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), c_ts);
}
public PtupleType constructDirect(final Object[] children, final Object anns[]) {
// Only children[0] is read; anns is ignored because the production has no annotations.
int counter = 0;
final Object c_ts = children[counter]; counter++;
counter = 0;
return new PtupleType(c_ts);
}

@Override
public final String getName() { return "silver:compiler:extension:tuple:tupleType"; }

public final common.RTTIManager.Nonterminalton<silver.compiler.definition.type.NType> getNonterminalton() {
return NType.nonterminalton;
}
public final String getTypeUnparse() { return "(silver:compiler:definition:type:Type ::= [silver:compiler:definition:type:Type])"; }

public final int getChildCount() {
return 1;
}
public final int getAnnoCount() {
return 0;
}
/**
 * The occurs_inh table is not declared among the fields above; it is reached through the
 * superclass.
 */
public final String[] getOccursInh() { return PtupleType.occurs_inh; }
public final String[] getChildNames() { return PtupleType.childNames; }
public final String[] getChildTypes() { return PtupleType.childTypes; }
public final common.Lazy[][] getChildInheritedAttributes() { return PtupleType.childInheritedAttributes; }
}
public final common.RTTIManager.Prodleton<PtupleType> getProdleton() { return prodleton; }


/**
 * A shared factory that lets this production be passed and invoked as a function value.
 */
public static final common.NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();

public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NType> {
public final silver.compiler.definition.type.NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Builds a fresh, non-unique node whose origin comes from the calling context. The child is passed
// through unforced, and annotations are ignored.
return new PtupleType(originCtx.makeNewConstructionOrigin(true), false, children[0]);
}
public final common.AppTypeRep getType() {
// Describes the production as a one-argument function from a list of Type to Type.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")); }
public final String toString() {
return "silver:compiler:extension:tuple:tupleType";
}
}
}
