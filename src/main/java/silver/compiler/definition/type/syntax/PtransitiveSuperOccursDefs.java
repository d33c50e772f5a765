/*
 * Computes, for a type and an instance declaration, the list of occurs-declarations reached
 * through superclass contexts, and follows super-instances transitively. The static invoke builds
 * a node from four lazy children and decorates it. It then reads the node's dcls, dcl and
 * superInstDcls locals to decide whether to recurse. When dcls is non-empty and the dcl's fullName
 * is not in seenClasses, it appends the occurs-definitions from each of the dcl's superContexts to
 * those from recursive calls on each super-instance. Otherwise it returns the empty list. Each
 * recursive call prepends the dcl's fullName to seenClasses, so a branch that reaches an already
 * visited name ends with an empty list.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.AsourceLocation;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.NInstDclInfo;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Pcontains;
import silver.core.PflatMap;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;

public final class PtransitiveSuperOccursDefs extends FunctionNode {

/**
 * Child slot indices, in the same order as the constructor parameters, getChild and
 * getNameOfChild; invoke uses them to read children from the decorated context.
 */
public static final int i_env = 0;
public static final int i_ty = 1;
public static final int i_seenClasses = 2;
public static final int i_instDcl = 3;
/**
 * The local-attribute count comes from Init; the occurs_local, localDecorable, localAttributes,
 * localDecSites and localInheritedAttributes arrays are sized by it and read by key through the
 * overrides below.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperOccursDefs;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One slot per child; only ty and instDcl get an array in the static block, matching the two
 * children that isChildDecorable reports as decorable.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {

// Each array is sized by that child type's inherited-attribute count; the env and seenClasses
// slots stay null.
childInheritedAttributes[1] = new common.Lazy[NType.num_inh_attrs];
childInheritedAttributes[3] = new common.Lazy[NInstDclInfo.num_inh_attrs];
}
private Object child_env;
/**
 * Forces the stored value with Util.demand and writes the result back into the field, so the field
 * holds the forced value afterwards; the other three getters work the same way.
 */
public final NEnv getChild_env() {
  NEnv result = (NEnv)common.Util.demand(child_env);
  child_env = result;
  return result;
}
private Object child_ty;
public final NType getChild_ty() {
  NType result = (NType)common.Util.demand(child_ty);
  child_ty = result;
  return result;
}
private Object child_seenClasses;
public final common.ConsCell getChild_seenClasses() {
  common.ConsCell result = (common.ConsCell)common.Util.demand(child_seenClasses);
  child_seenClasses = result;
  return result;
}
private Object child_instDcl;
public final NInstDclInfo getChild_instDcl() {
  NInstDclInfo result = (NInstDclInfo)common.Util.demand(child_instDcl);
  child_instDcl = result;
  return result;
}

/**
 * Children are stored as given, possibly as unevaluated thunks; nothing is forced until a getter
 * or the decorated context asks for it.
 */
public PtransitiveSuperOccursDefs(final Object c_env , final Object c_ty , final Object c_seenClasses , final Object c_instDcl ) {
  super();
  this.child_env = c_env;
  this.child_ty = c_ty;
  this.child_seenClasses = c_seenClasses;
  this.child_instDcl = c_instDcl;
}
@Override
public String getNameOfChild(final int index) {
  switch(index) {
  case 0:
    return  "env" ;
  case 1:
    return  "ty" ;
  case 2:
    return  "seenClasses" ;
  case 3:
    return  "instDcl" ;
  default:
    return null;
  }
}
@Override
public boolean isChildDecorable(final int index) {
  switch(index) {
  case 0:
    return false;
  case 1:
    return true;
  case 2:
    return false;
  case 3:
    return true;
  default:
    return false;
  }
}
@Override
public Object getChild(final int index) {
  switch(index) {
  case 0:
    return this.getChild_env();
  case 1:
    return this.getChild_ty();
  case 2:
    return this.getChild_seenClasses();
  case 3:
    return this.getChild_instDcl();
  default:
    return null;
  }
}
/**
 * Returns the raw field, which may still be a thunk, or the forced value if the matching getter
 * has already run.
 */
@Override
public Object getChildLazy(final int index) {
  switch(index) {
  case 0:
    return this.child_env;
  case 1:
    return this.child_ty;
  case 2:
    return this.child_seenClasses;
  case 3:
    return this.child_instDcl;
  default:
    return null;
  }
}
/**
 * No child has a decoration site, so every index yields null.
 */
@Override
public common.Lazy getChildDecSite(final int index) {
  switch(index) {
  default:
    return null;
  }

}
@Override public final int getNumberOfChildren() { return 4; }

@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

@Override
public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
@Override
public common.Lazy getLocal(final int key) { return localAttributes[key]; }
@Override
public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
@Override public final String getNameOfLocalAttr(final int key) { return occurs_local[key]; }


@Override public String getName() { return "silver:compiler:definition:type:syntax:transitiveSuperOccursDefs"; }
public static final NodeFactory<common.ConsCell> factory = new Factory();

/**
 * Lets the function be called generically with a children array; the array order must match
 * invoke's parameters (env, ty, seenClasses, instDcl).
 */
public static final class Factory extends NodeFactory<common.ConsCell> {
  public Factory() { super(); }

  @Override
  public final common.ConsCell invoke(final OriginContext originCtx,
      final Object[] children, final Object[] namedNotApplicable) {
    return PtransitiveSuperOccursDefs.invoke(originCtx, children[0], children[1], children[2], children[3]);
  }

  @Override
  public final AppTypeRep getType() {
    // Curried function type of four arguments (Env, Type, list of String, InstDclInfo) that
    // produces a list of OccursDclInfo.
    return new AppTypeRep(
      new AppTypeRep(
        new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(
              new FunctionTypeRep(4, new String[0]),
              new BaseTypeRep("silver:compiler:definition:env:Env")),
            new BaseTypeRep("silver:compiler:definition:type:Type")),
          new AppTypeRep(
            new BaseTypeRep("[]"),
            new BaseTypeRep("String"))),
        new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")),
      new AppTypeRep(
        new BaseTypeRep("[]"),
        new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
  }

  @Override
  public final String toString() {
    return "silver:compiler:definition:type:syntax:transitiveSuperOccursDefs";
  }

}

public static common.ConsCell invoke(final OriginContext originCtx, final Object c_env, final Object c_ty, final Object c_seenClasses, final Object c_instDcl) {
  try {

  // Decorating the fresh node makes its locals and children available through this context; every
  // later read in this method goes through it.
  final DecoratedNode context = new PtransitiveSuperOccursDefs(c_env, c_ty, c_seenClasses, c_instDcl).decorate(originCtx);
  // Both tests must pass: the dcls local must be non-empty, and the dcl's fullName must not be in
  // seenClasses. The && short-circuits, so the dcl local is not demanded when dcls is empty.
  // Example: with seenClasses ["A"] and a dcl named "B", the test passes and the recursive calls
  // see ["B","A"]; a later branch that reaches "B" again gets nil.
  return !(Boolean)Pnull.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_435_8_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperOccursDefs)) &&
  !(Boolean)Pcontains.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
    return  context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_436_8_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperOccursDefs).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo);
  }}), context.childAsIsLazy(PtransitiveSuperOccursDefs.i_seenClasses)) ? ((common.ConsCell)(Object)(((NodeFactory<common.ConsCell>)common.Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() {
  // First operand of the list append: flatMap over the dcl's superContexts, which concatenates the
  // list produced for each context.
  return common.Util.<Object>uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<common.ConsCell>() {
    public final common.ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
      // Each Context is decorated with this node as parent and no inherited attributes. Its
      // contextSuperOccursDefs attribute is a function, applied here to the undecorated instDcl
      // and to the dcl's sourceGrammar and sourceLocation annotations.
      return ((common.ConsCell)(Object)((NodeFactory<common.ConsCell>)((Decorable)common.Util.<Object>demandIndex(args, 0)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextSuperOccursDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[]{Thunk.transformUndecorate(context.childDecoratedLazy(PtransitiveSuperOccursDefs.i_instDcl)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The annotations are read from the undecorated term behind the dcl local, obtained
            // through getTermThatWasDecorated; the sourceLocation thunk below does the same.
            return ((AsourceGrammar)(PgetTermThatWasDecorated.invoke(originCtx, context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_436_8_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperOccursDefs)))).getAnno_silver_compiler_definition_env_sourceGrammar();
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((AsourceLocation)(PgetTermThatWasDecorated.invoke(originCtx, context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_436_8_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperOccursDefs)))).getAnno_silver_compiler_definition_env_sourceLocation();
          }
        })}, null));
    }

    // Reports the lambda's type as a one-argument function from Context to a list of
    // OccursDclInfo.
    public final common.TypeRep getType() {
      return new AppTypeRep(
        new AppTypeRep(
          new FunctionTypeRep(1, new String[0]),
          new BaseTypeRep("silver:compiler:definition:type:Context")),
        new AppTypeRep(
          new BaseTypeRep("[]"),
          new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
    }

    public final String toString() {
      return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:449:14";
    }
  }, new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() {
  // Supplies the list that the flatMap walks, taken lazily from the dcl's superContexts attribute.
  return  context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_436_8_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperOccursDefs).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo);
}})));
}})), (new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() {
  // Second operand of the append: flatMap over the superInstDcls local, which calls this same
  // function once per super-instance; its results follow those of the superContexts.
  return common.Util.<Object>uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), (new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() {
  // The partial application fixes env, the undecorated ty, and seenClasses extended with the dcl's
  // fullName. The flatMap supplies each super-instance as the remaining instDcl argument.
  return factory.invokePartial(new int[]{PtransitiveSuperOccursDefs.i_env, PtransitiveSuperOccursDefs.i_ty, PtransitiveSuperOccursDefs.i_seenClasses}, new Object[]{context.childAsIsLazy(PtransitiveSuperOccursDefs.i_env), Thunk.transformUndecorate(context.childDecoratedLazy(PtransitiveSuperOccursDefs.i_ty), originCtx), new common.ConsCell((new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return  context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_436_8_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperOccursDefs).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo);
  }
})), context.childAsIsLazy(PtransitiveSuperOccursDefs.i_seenClasses))});
}})), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_439_8_superInstDcls__ON__silver_compiler_definition_type_syntax_transitiveSuperOccursDefs)));
}}))}, null)) : common.ConsCell.nil;
  } catch (Throwable t) {
    // Any failure during evaluation is rethrown as a TraceException that names this function and
    // keeps the original throwable as its cause.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:syntax:transitiveSuperOccursDefs", t);
  }
}

}
