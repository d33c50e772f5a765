/*
 * Compiles a case expression into a single Expr. The static invoke decorates a node over the five
 * children: the scrutinee expressions, the match rules, the failure expression, the return type
 * and the environment. It then picks its result from that node's children and local attributes.
 * When the rule list is empty it yields a copy of the failure expression. Otherwise it yields the
 * finalStep local if anyEmptyRules is true and the compiledGroups local if not. Children may
 * arrive unevaluated and are forced and cached by the getters on first use, and the Factory lets
 * the function be applied generically through an array of children.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.Util;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.type.NType;

/**
 * Function node whose children are addressed by the i_ constants below; invoke passes these same
 * indices to childAsIs and childDecorated, so they must stay in step with the constructor's
 * parameter order.
 */
public final class PmonadCompileCaseExpr extends FunctionNode {

  public static final int i_es = 0;
  public static final int i_ml = 1;
  public static final int i_failExpr = 2;
  public static final int i_retType = 3;
  public static final int i_env = 4;
  /**
   * The local-attribute count comes from the generated Init registry, so every local array below
   * is sized by it and indexed by the same Init constants that invoke reads through the decorated
   * context.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr;
  public static final String[] occurs_local= new String[num_local_attrs];
  /**
   * One slot per child, but only the decorable children (failExpr at 2, retType at 3) receive
   * arrays in the static block; the entries for es, ml and env stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static{
    
    // Each array is as long as its nonterminal's inherited-attribute count, so attribute indices
    // defined for NExpr and NType map directly onto slots.
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
  }
  
  /**
   * Each child field holds whatever the constructor received until its getter replaces it with the
   * result of Util.demand.
   */
  private Object child_es;
  private Object child_ml;
  private Object child_failExpr;
  private Object child_retType;
  private Object child_env;
  /**
   * Forcing and writing back means later calls, and getChildLazy, see the evaluated list; the cast
   * throws ClassCastException if the child is not a ConsCell.
   */
  public final ConsCell getChild_es() {
    ConsCell result = (ConsCell) Util.demand(child_es);
    child_es = result; // store the result to avoid repeated evaluation
    return result;
  }
  public final ConsCell getChild_ml() {
    ConsCell result = (ConsCell) Util.demand(child_ml);
    child_ml = result; // store the result to avoid repeated evaluation
    return result;
  }
  public final NExpr getChild_failExpr() {
    NExpr result = (NExpr) Util.demand(child_failExpr);
    child_failExpr = result; // store the result to avoid repeated evaluation
    return result;
  }
  public final NType getChild_retType() {
    NType result = (NType) Util.demand(child_retType);
    child_retType = result; // store the result to avoid repeated evaluation
    return result;
  }
  public final NEnv getChild_env() {
    NEnv result = (NEnv) Util.demand(child_env);
    child_env = result; // store the result to avoid repeated evaluation
    return result;
  }
  
  /**
   * Children are stored without being evaluated; nothing is forced until a getter or the decorated
   * node asks for it.
   */
  public PmonadCompileCaseExpr(final Object c_es, final Object c_ml, final Object c_failExpr, final Object c_retType, final Object c_env) {
    super();
    this.child_es = c_es;
    this.child_ml = c_ml;
    this.child_failExpr = c_failExpr;
    this.child_retType = c_retType;
    this.child_env = c_env;
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 5;
  }
  @Override
  public final String getNameOfChild(final int i) {
    switch(i) {
      case 0: return "es";
      case 1: return "ml";
      case 2: return "failExpr";
      case 3: return "retType";
      case 4: return "env";
      default: return null;
    }
  }
  @Override
  public final Object getChild(final int i) {
    // Forces the child through its getter; an index outside 0 to 4 returns null rather than
    // throwing.
    switch(i) {
      case 0: return getChild_es();
      case 1: return getChild_ml();
      case 2: return getChild_failExpr();
      case 3: return getChild_retType();
      case 4: return getChild_env();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int i) {
    // Unlike getChild this hands back the stored object without forcing it, which is the cached
    // value only if a getter has already run.
    switch(i) {
      case 0: return child_es;
      case 1: return child_ml;
      case 2: return child_failExpr;
      case 3: return child_retType;
      case 4: return child_env;
      default: return null;
    }
  }
  @Override
  public final boolean isChildDecorable(final int i) {
    // Only failExpr and retType are decorable, matching the two children given inherited-attribute
    // arrays; invoke relies on this when it calls childDecorated(i_failExpr).
    switch(i) {
      case 0: return false;
      case 1: return false;
      case 2: return true;
      case 3: return true;
      case 4: return false;
      default: return false;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  public final Lazy getChildDecSite(final int childNumber) { 
    switch(childNumber) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    // The local arrays are static and shared by all instances; an index at or beyond
    // num_local_attrs throws ArrayIndexOutOfBoundsException.
    return occurs_local[i];
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(int i) {
    return localInheritedAttributes[i];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(int i) {
    return childInheritedAttributes[i];
  }
  @Override
  public final boolean isLocalDecorable(int i) {
    return localDecorable[i];
  }
  @Override
  public final Lazy getLocal(final int i) { 
    return localAttributes[i];
  }
  @Override
  public final Lazy getLocalDecSite(final int i) { 
    return localDecSites[i];
  }
  @Override
  public final String getName() {
    return "silver:compiler:extension:implicit_monads:monadCompileCaseExpr";
  }
  
  /**
   * Adapter for generic application: it reads exactly the first five entries of children in child
   * order and ignores named arguments.
   */
  public static final class Factory extends NodeFactory<NExpr> {

    
    public Factory() {
      super();
    }

    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PmonadCompileCaseExpr.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type built from the inside out: parameters [Expr], [AbstractMatchRule], Expr, Type
      // and Env are applied one AppTypeRep at a time, and the final Expr is the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{}),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:core:Expr"))),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))),new BaseTypeRep("silver:compiler:definition:core:Expr")),new BaseTypeRep("silver:compiler:definition:type:Type")),new BaseTypeRep("silver:compiler:definition:env:Env")),new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:monadCompileCaseExpr";
    }
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  /**
   * Each nested thunk is forced at once with eval(), so the result is chosen before invoke returns
   * rather than left lazy for the caller.
   */
  public static NExpr invoke(final OriginContext originCtx, final Object child_es, final Object child_ml, final Object child_failExpr, final Object child_retType, final Object child_env) {
    try {
      // Decorating gives the context through which children and locals are read; locals such as
      // anyEmptyRules, finalStep and compiledGroups are computed by that context, not here.
      final DecoratedNode context = (new PmonadCompileCaseExpr(child_es, child_ml, child_failExpr, child_retType, child_env)).decorate(originCtx);
      final silver.compiler.definition.core.NExpr result = new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
        // ml is read as-is because it is a non-decorable list child, so no decoration is needed
        // before testing it for emptiness.
        final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
        return (common.ConsCell)context.childAsIs(i_ml); }});
        return new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
          // used when the match rules are not empty
          final common.Thunk<silver.compiler.definition.core.NExpr> matchFail = new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
          return new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
          
            new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
            return (silver.compiler.definition.core.NExpr)common.Util.<silver.compiler.definition.core.NExpr>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter ("Error: pattern match failed at silver:compiler:extension:implicit_monads:Case.sv:262:5\n"))); }});
          
          // Only the local chosen by the condition is demanded; for example, with rules present
          // and anyEmptyRules false, the result is compiledGroups and finalStep is never
          // evaluated.
          return ((java.lang.Boolean)context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_235_8_anyEmptyRules__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr)).booleanValue() ?
          (silver.compiler.definition.core.NExpr)context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_243_21_finalStep__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr) :
          (silver.compiler.definition.core.NExpr)context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_231_21_compiledGroups__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr);  }}).eval();
        }});
          // The rule list is forced once here and passed to the PatternLazy as the value it tests.
          final common.ConsCell scrutinee = matchExpr.eval();
          return new PatternLazy<common.ConsCell, silver.compiler.definition.core.NExpr>() {
            
            @Override
            public final silver.compiler.definition.core.NExpr eval(final DecoratedNode context, final common.ConsCell scrutineeIter) {
              // An empty rule list, for example ml = [], bypasses the locals entirely.
              if(scrutineeIter.nil()) {
                // failExpr is taken decorated, undecorated back to its tree, and duplicated under
                // the current origin context, so the returned Expr is a duplicate rather than the
                // child object itself.
                return (silver.compiler.definition.core.NExpr)((common.Tracked)context.childDecorated(i_failExpr).undecorate()).duplicate(originCtx);
              } else {
                // For a non-empty list the result is whatever matchFail selects from the locals.
                return matchFail.eval();
              }} 
          }.eval(context, scrutinee); }}).eval();
      }}).eval();
      return result;
    } catch (final Throwable t) {
      // The original Throwable is kept as the cause, and the message names this function so the
      // failing compiled function is visible in the trace.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadCompileCaseExpr", t);
    }
  }


}
