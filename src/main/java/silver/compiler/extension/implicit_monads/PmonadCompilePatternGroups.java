/*
 * Compiles a list of match-rule groups into one Expr. The static invoke decorates a node over the
 * scrutinee expressions, the groups, a final failure expression, the return type and the
 * environment. With no groups it returns a copy of finalFail. Otherwise it reads the firstPatt
 * local and returns the currentVarCase local when that pattern is a variable, and the
 * currentConCase local when it is not. All three locals are computed by the decorated node rather
 * than in invoke, and the getters force and cache children on first use while the Factory exposes
 * the function for generic application.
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
 * Function node with five positional children indexed by the i_ constants below; invoke uses
 * i_ruleGroups and i_finalFail to reach them through the decorated context.
 */
public final class PmonadCompilePatternGroups extends FunctionNode {

  public static final int i_matchEs = 0;
  public static final int i_ruleGroups = 1;
  public static final int i_finalFail = 2;
  public static final int i_retType = 3;
  public static final int i_env = 4;
  /**
   * Sized from the generated Init count, so every local array here is indexed by the Init
   * constants that invoke passes to localAsIs.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups;
  public static final String[] occurs_local= new String[num_local_attrs];
  /**
   * Only finalFail (index 2) and retType (index 3) receive inherited-attribute arrays in the
   * static block; the list children and env keep null entries.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static{
    
    // Lengths follow the inherited-attribute counts of NExpr and NType, so those nonterminals'
    // attribute indices address these slots directly.
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
  }
  
  /**
   * Each field starts as the raw constructor argument and is overwritten with its demanded value
   * the first time its getter runs.
   */
  private Object child_matchEs;
  private Object child_ruleGroups;
  private Object child_finalFail;
  private Object child_retType;
  private Object child_env;
  /**
   * After the first call the stored value is the evaluated list, so Util.demand is not repeated; a
   * non-list child makes the cast fail.
   */
  public final ConsCell getChild_matchEs() {
    ConsCell result = (ConsCell) Util.demand(child_matchEs);
    child_matchEs = result; // store the result to avoid repeated evaluation
    return result;
  }
  /**
   * ruleGroups is a list of lists of match rules, per the Factory type; the getter forces only the
   * outer list.
   */
  public final ConsCell getChild_ruleGroups() {
    ConsCell result = (ConsCell) Util.demand(child_ruleGroups);
    child_ruleGroups = result; // store the result to avoid repeated evaluation
    return result;
  }
  /**
   * The same demand-and-cache rule holds for the decorable children; the cast fails if the forced
   * value is not an NExpr.
   */
  public final NExpr getChild_finalFail() {
    NExpr result = (NExpr) Util.demand(child_finalFail);
    child_finalFail = result; // store the result to avoid repeated evaluation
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
   * The constructor only stores its arguments, so building a node never evaluates any child.
   */
  public PmonadCompilePatternGroups(final Object c_matchEs, final Object c_ruleGroups, final Object c_finalFail, final Object c_retType, final Object c_env) {
    super();
    this.child_matchEs = c_matchEs;
    this.child_ruleGroups = c_ruleGroups;
    this.child_finalFail = c_finalFail;
    this.child_retType = c_retType;
    this.child_env = c_env;
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 5;
  }
  @Override
  public final String getNameOfChild(final int i) {
    // Names follow the constructor order; any index other than 0 to 4 gets null.
    switch(i) {
      case 0: return "matchEs";
      case 1: return "ruleGroups";
      case 2: return "finalFail";
      case 3: return "retType";
      case 4: return "env";
      default: return null;
    }
  }
  @Override
  public final Object getChild(final int i) {
    // Goes through the caching getters, so calling this forces the child.
    switch(i) {
      case 0: return getChild_matchEs();
      case 1: return getChild_ruleGroups();
      case 2: return getChild_finalFail();
      case 3: return getChild_retType();
      case 4: return getChild_env();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int i) {
    // Returns the stored object unforced, which is already the evaluated value only if its getter
    // has run.
    switch(i) {
      case 0: return child_matchEs;
      case 1: return child_ruleGroups;
      case 2: return child_finalFail;
      case 3: return child_retType;
      case 4: return child_env;
      default: return null;
    }
  }
  @Override
  public final boolean isChildDecorable(final int i) {
    // finalFail and retType are the decorable children, matching the arrays set up in the static
    // block; invoke's childDecorated(i_finalFail) needs index 2 to be decorable.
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
   * There are no decoration sites for children, so this always answers null.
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
    // These lookups read static arrays shared by every instance and fail for any index at or above
    // num_local_attrs.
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
    return "silver:compiler:extension:implicit_monads:monadCompilePatternGroups";
  }
  
  /**
   * Generic entry point that maps exactly five positional children onto invoke and ignores named
   * arguments.
   */
  public static final class Factory extends NodeFactory<NExpr> {

    
    public Factory() {
      super();
    }

    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PmonadCompilePatternGroups.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: [Expr], [[AbstractMatchRule]], Expr, Type and Env, each applied through an
      // AppTypeRep, and the result is Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{}),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:core:Expr"))),new AppTypeRep(new BaseTypeRep("[]"),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")))),new BaseTypeRep("silver:compiler:definition:core:Expr")),new BaseTypeRep("silver:compiler:definition:type:Type")),new BaseTypeRep("silver:compiler:definition:env:Env")),new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:monadCompilePatternGroups";
    }
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  /**
   * The nested thunks are forced with eval() as they are built, so the Expr is fully selected
   * before invoke returns; anything thrown on the way is caught below.
   */
  public static NExpr invoke(final OriginContext originCtx, final Object child_matchEs, final Object child_ruleGroups, final Object child_finalFail, final Object child_retType, final Object child_env) {
    try {
      // The decorated node supplies the firstPatt, currentVarCase and currentConCase locals read
      // further down.
      final DecoratedNode context = (new PmonadCompilePatternGroups(child_matchEs, child_ruleGroups, child_finalFail, child_retType, child_env)).decorate(originCtx);
      final silver.compiler.definition.core.NExpr result = new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
        final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
        // The groups are read as-is because ruleGroups is a non-decorable list child; only
        // emptiness and the locals decide the result.
        return (common.ConsCell)context.childAsIs(i_ruleGroups); }});
        return new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
          // Thunk that reports a pattern-match failure through Perror with a fixed message, and
          // only when something forces it.
          final common.Thunk<silver.compiler.definition.core.NExpr> matchFail = new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
            return (silver.compiler.definition.core.NExpr)common.Util.<silver.compiler.definition.core.NExpr>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter ("Error: pattern match failed at silver:compiler:extension:implicit_monads:Case.sv:322:5\n")));  }});
            // The group list is forced once and becomes the value the PatternLazy tests.
            final common.ConsCell scrutinee = matchExpr.eval();
            return new PatternLazy<common.ConsCell, silver.compiler.definition.core.NExpr>() {
              
              @Override
              public final silver.compiler.definition.core.NExpr eval(final DecoratedNode context, final common.ConsCell scrutineeIter) {
                // A non-empty group list leads to the variable-or-constructor choice below.
                if(!scrutineeIter.nil()) {
                  new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                    return (common.ConsCell)scrutinee.head();
                    }});
                  new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                    return scrutinee.tail();
                    }});
                  return new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                    // Forwards to matchFail when forced, so both thunks produce the same failure.
                    final common.Thunk<silver.compiler.definition.core.NExpr> matchFail2 = new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                    return matchFail.eval();  }});
                    // The branch is chosen from the synthesized patternIsVariable attribute of the
                    // decorated firstPatt local, and only the chosen local is demanded.
                    return new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                      new common.Thunk<silver.compiler.definition.core.NExpr>(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() { public final silver.compiler.definition.core.NExpr eval() {
                      return matchFail2.eval();  }});
                      // a variable first pattern compiles to the variable case, otherwise to the constructor case
                      return ((java.lang.Boolean)((DecoratedNode)context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_291_8_firstPatt__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups)).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern)).booleanValue() ?
                      (silver.compiler.definition.core.NExpr)context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_317_21_currentVarCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups) :
                      (silver.compiler.definition.core.NExpr)context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_307_21_currentConCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups);
                    }}).eval();
                  }}).eval();
                  }
                  // The empty case, for example ruleGroups = [], skips all the locals.
                  if(scrutinee.nil()) {
                    // finalFail is decorated, undecorated back to its tree and duplicated under
                    // the current origin context, so callers get a duplicate rather than the child
                    // itself.
                    return (silver.compiler.definition.core.NExpr)((common.Tracked)context.childDecorated(i_finalFail).undecorate()).duplicate(originCtx);
                  }
                  return matchFail.eval();
                  } 
              }.eval(context, scrutinee); }}).eval();
      }}).eval();
      return result;
    } catch (final Throwable t) {
      // Keeps the original Throwable as the cause and names this function in the message so a
      // failure can be traced to it.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadCompilePatternGroups", t);
    }
  }


}
