package silver.compiler.definition.flow.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Length_String;
import silver.core.NMaybe;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.core.Psubstring;

/**
 * Split a trans attr inh into a pair of a trans inh name and an inh name 
 * (attr is assumed to be a trans attr inh)
 */
 public final class PsplitTransAttrInh extends FunctionNode {

public static final int i_attr = 0;

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_splitTransAttrInh;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object attr;
public PsplitTransAttrInh(final Object attr) { this.attr = attr;}
/** Access the child attr */
public final StringCatter getChild_attr() {
  // Forces the child and stores the resulting string back into the field, so later calls skip
  // re-evaluating the thunk.
  final StringCatter rv = (StringCatter) Util.demand(attr);
  attr = rv;
  return rv;
}
/** Obtain child name for occurs on lookup. */
@Override
public String getNameOfChild(final int i) {
  switch(i) {
    case i_attr: return "attr";
    default: return null;
  }
}
/** Indicate whether this child can be decorated. */
@Override
public boolean isChildDecorable(final int i) {
  switch(i) {
    // The child is a plain string, so it has no attributes to decorate.
    case i_attr: return false;
    default: return false;
  }
}
/** Access child n. */
@Override
public Object getChild(final int i) {
  switch(i) {
    case i_attr: return this.getChild_attr();
    default: return null;
  }
}/** Access child n, lazily. */
@Override
public Object getChildLazy(final int i) {
  switch(i) {
    // Returns the field as it is, which may still be an unforced thunk or the cached string.
    case i_attr: return attr;
    default: return null;
  }
}
/** Access child n's decoration site. */
@Override
public Lazy getChildDecSite(final int i) {
  switch(i) {
    default: return null;
  }
}
@Override
public final int getNumberOfChildren() {
  return 1;
}
@Override
public Lazy[] getLocalInheritedAttributes(final int i) {
  return localInheritedAttributes[i];
}
/** Access the inherited attributes of a child at the given index. */
@Override
public Lazy[] getChildInheritedAttributes(final int i) {
  return childInheritedAttributes[i];
}
/** Request if the given local is decorable. */
@Override
public boolean isLocalDecorable(final int i) {
  return localDecorable[i];
}
/** Access for the local attribute of the given index. */
@Override
public Lazy getLocal(final int i) {
  return localAttributes[i];
}
/** Access the decoration site of the local at the given index. */
@Override
public Lazy getLocalDecSite(final int i) {
  return localDecSites[i];
}
@Override
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}
@Override
public String getName() {
  return "silver:compiler:definition:flow:env:splitTransAttrInh";
}

public static NMaybe invoke(final OriginContext originCtx, final Object attr) {
// The split index local is forced right away to choose between nothing and just. The two halves of
// the pair are thunks, so no substring is taken until one is demanded.
try {final DecoratedNode context = new PsplitTransAttrInh(attr).decorate(originCtx);
  // split index of -1 means there is nothing to split
  return ((Integer)context.localAsIs(Init.silver_compiler_definition_flow_env_FlowEnv_sv_266_8_i__ON__silver_compiler_definition_flow_env_splitTransAttrInh)).intValue() == -1 ? Pnothing.singleton : new Pjust(false, new Ppair(false, new Thunk<>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The first half runs from 0 up to the index, excluding the character at the index.
              return Psubstring.invoke(originCtx, 0, context.localAsIsLazy(Init.silver_compiler_definition_flow_env_FlowEnv_sv_266_8_i__ON__silver_compiler_definition_flow_env_splitTransAttrInh), context.childAsIsLazy(PsplitTransAttrInh.i_attr));
            }
          }), new Thunk<>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The second half starts one past the index, so the separator character belongs to
              // neither half. For example, with length 10 and index 4, the halves are characters
              // 0–3 and 5–9.
              return Psubstring.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return ((Integer)context.localAsIs(Init.silver_compiler_definition_flow_env_FlowEnv_sv_266_8_i__ON__silver_compiler_definition_flow_env_splitTransAttrInh)).intValue() + 1;
                  }
                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // The end bound is the full string length, so the second half runs to the end
                    // and is empty when the index is the last position.
                    return new Isilver_core_Length_String().getMember_length().invoke(originCtx, new Object[]{context.childAsIsLazy(PsplitTransAttrInh.i_attr)}, null);
                  }
                }), context.childAsIsLazy(PsplitTransAttrInh.i_attr));
            }
          })));
} catch (final Throwable t) {
  // Any failure, including a bad cast of the local or child, is rethrown tagged with this
  // function's name.
  throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:splitTransAttrInh", t);
}
}

public static final NodeFactory<NMaybe> factory = new Factory();

/** Factory to create new instances of this function, and get type/signature/annotation information about it. */
public static final class Factory extends NodeFactory<NMaybe> {
  @Override
  public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Only the single child is passed on; annotations are ignored.
    return PsplitTransAttrInh.invoke(originCtx, children[0]);
  }
@Override
public final AppTypeRep getType() {
  // This describes String to Maybe of Pair of String and String, and must stay in step with what
  // invoke returns.
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String [] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))));
}
  @Override
  public final String toString() {
    return "silver:compiler:definition:flow:env:splitTransAttrInh";
  }
}
}
