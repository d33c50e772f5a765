/*
 * Implements a three-argument function that takes a String, a Type and an Env and yields a list of
 * InstDclInfo. Calling invoke builds a node holding the three arguments unevaluated, decorates it,
 * and reads the synthesized resolved attribute from one local of the decorated node. That same
 * local is the decoration site of child t. The per-local tables are static, so all instances share
 * one layout sized by a count held in Init.
 */
package silver.compiler.definition.env;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.type.NType;

public final class PgetInstanceDcl extends FunctionNode {
  /**
   * Child positions; they match the switch cases in the child accessors and the order in which the
   * factory reads its argument array.
   */
  public static final int i_fntc = 0;
  public static final int i_t = 1;
  public static final int i_e = 2;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getInstanceDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Only slot 1 (t) gets an array, sized to NType's inherited-attribute count; slots 0 and 2 stay
   * null because those children are not decorable.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Each of the three entries is -1: no child carries an inherited-context type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] {
    -1,
    -1,
    -1
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
  }
  private Object child_fntc;
  private Object child_t;
  private Object child_e;
  /**
   * Arguments may be thunks or plain values; none is forced here.
   */
  public PgetInstanceDcl(Object c_fntc, Object c_t, Object c_e) {
    super();
    this.child_fntc = c_fntc;
    this.child_t = c_t;
    this.child_e = c_e;
  }
  public final StringCatter getChild_fntc() {
    // Util.demand forces the stored object; writing the result back means later calls skip
    // re-evaluation.
    StringCatter undecChild = (StringCatter)Util.demand(child_fntc);
    child_fntc = undecChild; // cache the forced value so the thunk can be released
    return (StringCatter)undecChild;
  }
  public final NType getChild_t() {
    NType undecChild = (NType)Util.demand(child_t);
    child_t = undecChild; // cache the forced value so the thunk can be released
    return (NType)undecChild;
  }
  public final NEnv getChild_e() {
    NEnv undecChild = (NEnv)Util.demand(child_e);
    child_e = undecChild; // cache the forced value so the thunk can be released
    return (NEnv)undecChild;
  }
  /**
   * An index outside 0..2 yields null rather than throwing.
   */
  public String getNameOfChild(int childIndex) {
    switch(childIndex) {
    case 0: return "fntc";
    case 1: return "t";
    case 2: return "e";
    default: return null;
    }
  }
  public boolean isChildDecorable(int childIndex) {
    switch(childIndex) {
    case 0: return false;
    // Only t is decorable, which matches the single non-null row in childInheritedAttributes and
    // the only non-null case in getChildDecSite.
    case 1: return true;
    case 2: return false;
    default: return false;
    }
  }
  public Object getChild(int childIndex) {
    switch(childIndex) {
    case 0: return this.getChild_fntc();
    case 1: return this.getChild_t();
    case 2: return this.getChild_e();
    default: return null;
    }
  }
  public Object getChildLazy(int childIndex) {
    switch(childIndex) {
    case 0: return child_fntc;
    case 1: return child_t;
    case 2: return child_e;
    default: return null;
    }
  }
  public Lazy getChildDecSite(int childIndex) {
    switch(childIndex) {
    // t is not decorated on its own: its site is child 1 of the decorated local used in invoke, so
    // t shares that local's decoration.
    case 1: return new Lazy() {
      public Object eval(DecoratedNode context) {
        return ((DecoratedNode)context.localDecorated(Init.silver_compiler_definition_env_Env_sv_314_8_c__ON__silver_compiler_definition_env_getInstanceDcl)).childDecorated(1);
      }
    };
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * These accessors index directly into the shared static tables, so an index at or beyond
   * num_local_attrs throws.
   */
  public Lazy[] getLocalInheritedAttributes(int localIndex) { return localInheritedAttributes[localIndex]; }
  public Lazy[] getChildInheritedAttributes(int childIndex) { return childInheritedAttributes[childIndex]; }
  public boolean isLocalDecorable(int localIndex) { return localDecorable[localIndex]; }
  public Lazy getLocal(int localIndex) { return localAttributes[localIndex]; }
  public Lazy getLocalDecSite(int localIndex) { return localDecSites[localIndex]; }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(int attrIndex) {
    return occurs_local[attrIndex];
  }
  public String getName() {
    return "silver:compiler:definition:env:getInstanceDcl";
  }
  public static ConsCell invoke(common.OriginContext originCtx, Object c_fntc, Object c_t, Object c_e) {
    try {
    // Decorating first is required, because the local and its synthesized attribute can only be
    // demanded through the DecoratedNode.
    DecoratedNode context = new PgetInstanceDcl(c_fntc, c_t, c_e).decorate(originCtx);
    return (ConsCell)((DecoratedNode)context.localDecorated(Init.silver_compiler_definition_env_Env_sv_314_8_c__ON__silver_compiler_definition_env_getInstanceDcl)).synthesized(Init.silver_compiler_definition_env_resolved__ON__silver_compiler_definition_type_Context);
    } catch (Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:getInstanceDcl", t);
    }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();
  /**
   * Lets the function be called generically with an argument array: entries 0, 1 and 2 map to
   * fntc, t and e, and the named-argument array is ignored.
   */
  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory() { super(); }
    public final ConsCell invoke(common.OriginContext originCtx, Object[] children, Object[] namedNotApplicable) {
      return PgetInstanceDcl.invoke(originCtx, children[0], children[1], children[2]);
    }
    public final common.AppTypeRep getType() {
      // Curried type: a 3-ary function applied to String, Type and Env, with a list of InstDclInfo
      // as its result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:Env")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo")));
    }
    public final String toString() { return "silver:compiler:definition:env:getInstanceDcl"; }
  }
}
