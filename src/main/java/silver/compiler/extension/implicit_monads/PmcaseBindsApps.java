/*
 * Rewrites one step of a chain of bindings into plain expression syntax. It takes parallel lists
 * of expressions and names plus a base expression, and returns either the base itself, when no
 * expressions are left, or an application that binds the first name to the first expression. The
 * static invoke wraps its twelve arguments in a node, decorates it, and then decorates the head
 * expression with inherited attributes taken from those children to find its type. That type
 * decides between a monadic bind and a direct lambda application. In both cases the lambda body is
 * the node's subcall local. The nested Factory exposes the same function as a NodeFactory value
 * along with its curried type.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Tracked;
import common.Util;
import common.exceptions.TraceException;

import java.util.TreeMap;

import silver.compiler.definition.core.NBlockContext;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PmkStrFunctionInvocation;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.flow.env.NFlowEnv;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;
import silver.core.Phead;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.Pnull;

/**
 * Function node that holds the twelve arguments as children, so invoke can decorate it and read
 * them through the DecoratedNode child accessors.
 */
public final class PmcaseBindsApps extends FunctionNode {
  /**
   * Child indices shared by the getters, getNameOfChild, isChildDecorable and the decorated
   * context. Each must match the argument position in the constructor and in Factory.invoke; for
   * example, i_em is 10, so children[10] arrives as c_em.
   */
  public static final int i_exprs = 0;
  public static final int i_names = 1;
  public static final int i_base = 2;
  public static final int i_env = 3;
  public static final int i_sub = 4;
  public static final int i_f = 5;
  public static final int i_gn = 6;
  public static final int i_cg = 7;
  public static final int i_c = 8;
  public static final int i_fe = 9;
  public static final int i_em = 10;
  public static final int i_iR = 11;

  /**
   * Length shared by every local-attribute table below, taken from the grammar's Init class so all
   * of them agree.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps;
  /**
   * Local names indexed like localAttributes; getNameOfLocalAttr reads from here.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * One slot per child. Only the slots for decorable children are filled in below, matching
   * isChildDecorable, which returns true only for base, f and em.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[12][];

  static {
    // Each decorable child gets an array sized to its own nonterminal's inherited-attribute count,
    // so equations can be stored by attribute index.
    childInheritedAttributes[i_base] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[i_f] = new Lazy[NBlockContext.num_inh_attrs];
    childInheritedAttributes[i_em] = new Lazy[NType.num_inh_attrs];
  }
  /**
   * Read by isLocalDecorable; indexed like the other local tables.
   */
  public static final boolean[] localDecorable = new boolean[num_local_attrs];

  /**
   * These tables are static, so whatever equations they hold are shared by every instance of this
   * function rather than set per call.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Twelve entries, all -1, one per child in i_ order. The local counterpart below is left at
   * Java's default of zero for each slot.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PmcaseBindsApps.num_local_attrs];
  /**
   * Each child field starts as whatever the caller passed, possibly an unevaluated thunk. Its
   * getter stores back the demanded value, so later getter calls hand Util.demand the stored
   * result instead of the original object.
   */
  private Object child_exprs;
  private Object child_names;
  private Object child_base;
  private Object child_env;
  private Object child_sub;
  private Object child_f;
  private Object child_gn;
  private Object child_cg;
  private Object child_c;
  private Object child_fe;
  private Object child_em;
  private Object child_iR;

  /**
   * Single shared factory, used where this function is passed around as a value.
   */
  public static final NodeFactory<NExpr> factory = new Factory();
  
  /**
   * Only stores the arguments, demanding none of them, so a failing argument surfaces only when
   * something reads that child.
   */
  public PmcaseBindsApps(final Object c_exprs, final Object c_names, final Object c_base, final Object c_env, final Object c_sub, final Object c_f, final Object c_gn, final Object c_cg, final Object c_c, final Object c_fe, final Object c_em, final Object c_iR) {
    super();
    this.child_exprs = c_exprs;
    this.child_names = c_names;
    this.child_base = c_base;
    this.child_env = c_env;
    this.child_sub = c_sub;
    this.child_f = c_f;
    this.child_gn = c_gn;
    this.child_cg = c_cg;
    this.child_c = c_c;
    this.child_fe = c_fe;
    this.child_em = c_em;
    this.child_iR = c_iR;

  }
  
  @SuppressWarnings("unchecked")
  public final ConsCell getChild_exprs() {
    // The cast assumes the demanded value is a list cell. Writing it back means getChildLazy will
    // afterwards return the demanded value, not the original thunk.
    ConsCell tmp = (ConsCell) Util.demand(this.child_exprs);
    this.child_exprs = tmp;
    return tmp;
  }

  @SuppressWarnings("unchecked")
  public final ConsCell getChild_names() {
    ConsCell tmp = (ConsCell) Util.demand(this.child_names);
    this.child_names = tmp;
    return tmp;
  }

  @SuppressWarnings("unchecked")
  public final NExpr getChild_base() {
    NExpr tmp = (NExpr) Util.demand(this.child_base);
    this.child_base = tmp;
    return tmp;
  }

  @SuppressWarnings("unchecked")
  public final NEnv getChild_env() {
    NEnv tmp = (NEnv) Util.demand(this.child_env);
    this.child_env = tmp;
    return tmp;
  }

  @SuppressWarnings("unchecked")
  public final NSubstitution getChild_sub() {
    NSubstitution tmp = (NSubstitution) Util.demand(this.child_sub);
    this.child_sub = tmp;
    return tmp;
  }

  @SuppressWarnings("unchecked")
  public final NBlockContext getChild_f() {
    NBlockContext tmp = (NBlockContext) Util.demand(this.child_f);
    this.child_f = tmp;
    return tmp;
  }

  @SuppressWarnings("unchecked")
  public final StringCatter getChild_gn() {
    StringCatter tmp = (StringCatter) Util.demand(this.child_gn);
    this.child_gn = tmp;
    return tmp;
  }

  @SuppressWarnings("unchecked")
  public final TreeMap<Object, ConsCell> getChild_cg() {
    TreeMap<Object, ConsCell> tmp = (TreeMap<Object, ConsCell>) Util.demand(this.child_cg);
    this.child_cg = tmp;
    return tmp;
  }

  @SuppressWarnings("unchecked")
  public final DecoratedNode getChild_c() {
    DecoratedNode tmp = (DecoratedNode) Util.demand(this.child_c);
    this.child_c = tmp;
    return tmp;
  }

  @SuppressWarnings("unchecked")
  public final NFlowEnv getChild_fe() {
    NFlowEnv tmp = (NFlowEnv) Util.demand(this.child_fe);
    this.child_fe = tmp;
    return tmp;
  }

  @SuppressWarnings("unchecked")
  public final NType getChild_em() {
    NType tmp = (NType) Util.demand(this.child_em);
    this.child_em = tmp;
    return tmp;
  }

  @SuppressWarnings("unchecked")
  public final Boolean getChild_iR() {
    Boolean tmp = (Boolean) Util.demand(this.child_iR);
    this.child_iR = tmp;
    return tmp;
  }

  /**
   * Gives the argument name for a child index, for messages and traces. Indices outside 0 to 11
   * give null.
   */
  public String getNameOfChild(final int i) {
    switch (i) {
    	case i_exprs: return "exprs";
    	case i_names: return "names";
    	case i_base: return "base";
    	case i_env: return "env";
    	case i_sub: return "sub";
    	case i_f: return "f";
    	case i_gn: return "gn";
    	case i_cg: return "cg";
    	case i_c: return "c";
    	case i_fe: return "fe";
    	case i_em: return "em";
    	case i_iR: return "iR";
      default: return null;
    }
  }

  /**
   * Exactly three children are decorable, base, f and em, and these are the only ones given
   * inherited-attribute arrays in the static block.
   */
  public boolean isChildDecorable(final int i) {
    switch (i) {
    	case i_exprs: return false;
    	case i_names: return false;
    	case i_base: return true;
    	case i_env: return false;
    	case i_sub: return false;
    	case i_f: return true;
    	case i_gn: return false;
    	case i_cg: return false;
    	case i_c: return false;
    	case i_fe: return false;
    	case i_em: return true;
    	case i_iR: return false;
      default: return false;
    }
  }

  /**
   * Goes through the getters, so the child is demanded and cached. getChildLazy instead returns
   * the field exactly as currently stored.
   */
  public Object getChild(final int i) {
    switch (i) {
    	case i_exprs: return this.getChild_exprs();
    	case i_names: return this.getChild_names();
    	case i_base: return this.getChild_base();
    	case i_env: return this.getChild_env();
    	case i_sub: return this.getChild_sub();
    	case i_f: return this.getChild_f();
    	case i_gn: return this.getChild_gn();
    	case i_cg: return this.getChild_cg();
    	case i_c: return this.getChild_c();
    	case i_fe: return this.getChild_fe();
    	case i_em: return this.getChild_em();
    	case i_iR: return this.getChild_iR();
      default: return null;
    }
  }

  public Object getChildLazy(final int i) {
    switch (i) {
    	case i_exprs: return this.child_exprs;
    	case i_names: return this.child_names;
    	case i_base: return this.child_base;
    	case i_env: return this.child_env;
    	case i_sub: return this.child_sub;
    	case i_f: return this.child_f;
    	case i_gn: return this.child_gn;
    	case i_cg: return this.child_cg;
    	case i_c: return this.child_c;
    	case i_fe: return this.child_fe;
    	case i_em: return this.child_em;
    	case i_iR: return this.child_iR;
      default: return null;
    }
  }

  /**
   * No child of this node has a decoration site.
   */
  public Lazy getChildDecSite(final int i) {
    return null;
  }
  /**
   * Must stay equal to the number of i_ indices and the length of childInheritedAttributes and
   * childInhContextTypeVars.
   */
  public final int getNumberOfChildren() {
    return 12;
  }
  /**
   * Reads the static tables directly. An index at or beyond num_local_attrs throws an array index
   * exception rather than returning null.
   */
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return this.localInheritedAttributes[i];
  }
  public Lazy[] getChildInheritedAttributes(final int i) {
    return this.childInheritedAttributes[i];
  }
  
  public boolean isLocalDecorable(int i) {
    return localDecorable[i];
  }
  
  public Lazy getLocal(final int i) {
    return this.localAttributes[i];
  }
  
  public Lazy getLocalDecSite(final int i) {
    return this.localDecSites[i];
  }

  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }
  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }
  /**
   * Fully qualified function name. The same string appears in the TraceException message and in
   * Factory.toString.
   */
  public String getName() {
    return "silver:compiler:extension:implicit_monads:mcaseBindsApps";
  }
  // With no expressions left the base is returned; otherwise the head expression is applied
  // (through a monadic bind when its type matches the expected monad) to a lambda over its name.
  public static NExpr invoke(OriginContext originCtx, final Object c_exprs, final Object c_names, final Object c_base, final Object c_env, final Object c_sub, final Object c_f, final Object c_gn, final Object c_cg, final Object c_c, final Object c_fe, final Object c_em, final Object c_iR) {
    // Any failure while building, decorating or evaluating is caught at the end and rethrown with
    // this function's name attached.
    try {
    // Decorating the freshly built node yields the context whose childAsIs, childDecorated and
    // local accessors every branch below reads from.
    final DecoratedNode context = new PmcaseBindsApps(c_exprs, c_names, c_base, c_env, c_sub, c_f, c_gn, c_cg, c_c, c_fe, c_em, c_iR).decorate(originCtx);
    // Pnull tests whether the expressions list is empty. If it is, the decorated base child is
    // undecorated and duplicated under originCtx and returned. Otherwise the rest of the work sits
    // in a thunk that is evaluated at the very end of this statement. For example, exprs = [] with
    // base b yields b's duplicate, while exprs = [e] with names = [x] builds one binding of x to
    // e.
    return Pnull.invoke(originCtx, context.childAsIsLazy(i_exprs)) ? (NExpr) ((Tracked)context.childDecorated(i_base).undecorate()).duplicate(originCtx) : (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
  public final NExpr eval() {
    // exprType is a single thunk read by the isMonad test, monadsMatch, the isDecorated check,
    // monadInnerType and dropDecorated.
    final Thunk<NType> exprType = new Thunk<NType>(new Thunk.Evaluable<NType>() {
  public final NType eval() {
    // The head expression is decorated with this context as parent. populateInh pairs each
    // attribute index in the int array with the Lazy at the same position, so the two arrays must
    // be edited together or attributes will get the wrong values. The mtyperep synthesized on the
    // result, taken through attrAccessCopy, becomes the type.
    return originCtx.attrAccessCopy((NType) ((Decorable)(Phead.invoke(originCtx, context.childAsIsLazy(i_exprs)))).decorate(context, Util.populateInh(NExpr.num_inh_attrs, new int[] { silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr, Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr, Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_appDecSiteVertexInfo__ON__silver_compiler_definition_core_Expr }, new Lazy[] { new Lazy() { public final Object eval(final DecoratedNode context) {
    // env of the head comes straight from the env child.
    return context.childAsIs(i_env);
  }
  // Reports the span in Case.sv that this equation was written at. Each equation below carries its
  // own span.
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(486), Integer.valueOf(30), Integer.valueOf(486), Integer.valueOf(38), Integer.valueOf(22229), Integer.valueOf(22237));
  }
}
, new Lazy() { public final Object eval(final DecoratedNode context) {
    // mDownSubst is the sub child, as are downSubst and finalSubst below, so the head sees a
    // single substitution for all three.
    return context.childAsIs(i_sub);
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(486), Integer.valueOf(39), Integer.valueOf(486), Integer.valueOf(54), Integer.valueOf(22238), Integer.valueOf(22253));
  }
}
, new Lazy() { public final Object eval(final DecoratedNode context) {
    // frame takes the f child after decorating and undecorating it, so the head receives a plain
    // BlockContext.
    return (NBlockContext) context.childDecorated(i_f).undecorate();
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(486), Integer.valueOf(55), Integer.valueOf(486), Integer.valueOf(64), Integer.valueOf(22254), Integer.valueOf(22263));
  }
}
, new Lazy() { public final Object eval(final DecoratedNode context) {
    // grammarName comes from gn.
    return context.childAsIs(i_gn);
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(486), Integer.valueOf(65), Integer.valueOf(486), Integer.valueOf(80), Integer.valueOf(22264), Integer.valueOf(22279));
  }
}
, new Lazy() { public final Object eval(final DecoratedNode context) {
    // downSubst gets the same sub child.
    return context.childAsIs(i_sub);
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(487), Integer.valueOf(30), Integer.valueOf(487), Integer.valueOf(44), Integer.valueOf(22310), Integer.valueOf(22324));
  }
}
, new Lazy() { public final Object eval(final DecoratedNode context) {
    // finalSubst also gets sub, so the head's type is read under the same substitution passed in.
    return context.childAsIs(i_sub);
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(487), Integer.valueOf(45), Integer.valueOf(487), Integer.valueOf(60), Integer.valueOf(22325), Integer.valueOf(22340));
  }
}
, new Lazy() { public final Object eval(final DecoratedNode context) {
    // compiledGrammars comes from cg.
    return context.childAsIs(i_cg);
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(488), Integer.valueOf(30), Integer.valueOf(488), Integer.valueOf(50), Integer.valueOf(22371), Integer.valueOf(22391));
  }
}
, new Lazy() { public final Object eval(final DecoratedNode context) {
    // config comes from c.
    return context.childAsIs(i_c);
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(488), Integer.valueOf(51), Integer.valueOf(488), Integer.valueOf(60), Integer.valueOf(22392), Integer.valueOf(22401));
  }
}
, new Lazy() { public final Object eval(final DecoratedNode context) {
    // flowEnv comes from fe.
    return context.childAsIs(i_fe);
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(488), Integer.valueOf(61), Integer.valueOf(488), Integer.valueOf(72), Integer.valueOf(22402), Integer.valueOf(22413));
  }
}
, new Lazy() { public final Object eval(final DecoratedNode context) {
    // expectedMonad is the em child, undecorated and then duplicated under the head's originCtx.
    return (NType) ((Tracked) context.childDecorated(i_em).undecorate()).duplicate(context.originCtx);
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(489), Integer.valueOf(30), Integer.valueOf(489), Integer.valueOf(48), Integer.valueOf(22444), Integer.valueOf(22462));
  }
}
, new Lazy() { public final Object eval(final DecoratedNode context) {
    // isRoot passes iR through unchanged.
    return context.childAsIs(i_iR);
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(490), Integer.valueOf(30), Integer.valueOf(490), Integer.valueOf(42), Integer.valueOf(22493), Integer.valueOf(22505));
  }
}
, new Lazy() { public final Object eval(final DecoratedNode context) {
    // decSiteVertexInfo is set to nothing.
    return Pnothing.singleton;
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(490), Integer.valueOf(43), Integer.valueOf(490), Integer.valueOf(73), Integer.valueOf(22506), Integer.valueOf(22536));
  }
}
, new Lazy() { public final Object eval(final DecoratedNode context) {
    // alwaysDecorated is set to false for the head expression.
    return false;
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(490), Integer.valueOf(74), Integer.valueOf(490), Integer.valueOf(98), Integer.valueOf(22537), Integer.valueOf(22561));
  }
}
, new Lazy() { public final Object eval(final DecoratedNode context) {
    // appDecSiteVertexInfo is also nothing.
    return Pnothing.singleton;
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(491), Integer.valueOf(30), Integer.valueOf(491), Integer.valueOf(63), Integer.valueOf(22592), Integer.valueOf(22625));
  }
}
 }), (Lazy) null).synthesized(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr));
  }
}
);
    // The bind branch needs two conditions: isMonad must hold for exprType in env, and the first
    // component of monadsMatch must be true. Because && short-circuits, monadsMatch is never
    // evaluated for a non-monad type. fst is fetched from the global table and invoked with a
    // one-element argument array.
    return PisMonad.invoke(originCtx, exprType, context.childAsIsLazy(i_env)) && (Boolean) ((NodeFactory) Util.uncheckedCast(silver.core.Init.global_fst.eval())).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // Compares the head's type with the undecorated expected monad under sub. Only the first
    // component of the result pair is consulted above.
    return PmonadsMatch.invoke(originCtx, exprType, Thunk.transformUndecorate(context.childDecoratedLazy(i_em), originCtx), context.childAsIsLazy(i_sub));
  }
}) }, null) ? PbuildApplication.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // Function position of the built application is the bind operator expression.
    return PmonadBind.invoke(originCtx);
  }
}), new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
  // First argument to bind: the head expression, adjusted according to whether its type is
  // decorated.
  public final Object eval() {
    // When exprType reports isDecorated, the head is wrapped in a call to silver:core:new.
    // Otherwise the head expression is passed as is. For example, a head typed as a decorated
    // nonterminal becomes new(head).
    return (Boolean) ((Decorable) exprType.eval()).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type) ? PmkStrFunctionInvocation.invoke(originCtx, new StringCatter("silver:core:new"), new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // The wrapped argument is the same head that was typed above, not a fresh expression.
    return Phead.invoke(originCtx, context.childAsIsLazy(i_exprs));
  }
}
), ConsCell.nil)) : (NExpr) Phead.invoke(originCtx, context.childAsIsLazy(i_exprs));
  }
}
), new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // Second argument to bind: a lambda over the first name whose body is the subcall local.
    return PbuildLambda.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // Only the head of names is used, so names is read in step with exprs, one element per call.
    return Phead.invoke(originCtx, context.childAsIsLazy(i_names));
  }
}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // The parameter type is the monadInnerType of exprType, because bind hands the lambda the
    // value inside the monad rather than the monadic value.
    return PmonadInnerType.invoke(originCtx, exprType);
  }
}
), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_479_21_subcall__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps));
  }
}
), ConsCell.nil))) : PbuildApplication.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // Non-monadic branch: the lambda over the first name is applied directly to the head
    // expression.
    return PbuildLambda.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // The same head name as in the bind branch, paired with the same head expression.
    return Phead.invoke(originCtx, context.childAsIsLazy(i_names));
  }
}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // The parameter type is exprType with decoration dropped by dropDecorated, while the argument
    // itself is passed unchanged.
    return PdropDecorated.invoke(originCtx, exprType);
  }
}
), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_479_21_subcall__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps));
  }
}
), new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // The lambda's only argument is the head expression, placed in a one-element list.
    return Phead.invoke(originCtx, context.childAsIsLazy(i_exprs));
  }
}
), ConsCell.nil));
  }
}
).eval();
    } catch (Throwable t) {
      // The original throwable is kept as the cause, and the function name is added to the trace.
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:mcaseBindsApps", t);
    }
  }
  /**
   * Lets the runtime call mcaseBindsApps as a function value with a children array.
   */
  public static final class Factory extends NodeFactory<NExpr> {
    /**
     * Children are passed to invoke in index order 0 to 11, and annotations are ignored. The array
     * must therefore hold exactly twelve entries in constructor order.
     */
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return PmcaseBindsApps.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11]); }
    /**
     * Builds a twelve-argument function type by applying the arrow to each argument type in child
     * order: list of Expr, list of String, Expr, Env, Substitution, BlockContext, String, a map
     * from String to decorated RootSpec, decorated CmdArgs, FlowEnv, Type and Boolean. The result
     * type is Expr.
     */
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(12, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:core:BlockContext")), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
    /**
     * Same qualified name that getName returns.
     */
    public final String toString() { return "silver:compiler:extension:implicit_monads:mcaseBindsApps"; }
  }
  
}
