/*
 * Renders a list of declaration infos as text, one possibility per line. Each element goes through
 * the dclinfo2possibility factory, built from fullName, via the List functor's map. The results
 * are joined with newline separators. The nested Factory lets the function be partly applied:
 * fullName and sourceLocation are fixed when it is built, and the list is supplied later as
 * children[0].
 */
package silver.compiler.definition.core;

public final class PprintPossibilities
{
  public static common.StringCatter invoke(final common.OriginContext originCtx, final int fullName, final Object sourceLocation, final Object lst) {
    final common.DecoratedNode context = common.TopNode.singleton;
    try {
      // The mapped list is a Thunk, so mapping happens only when implode demands it. Example: two
      // elements that render as p1 and p2 become "p1\np2".
      return silver.core.Pimplode.invoke(originCtx, new common.StringCatter("\n"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The per-element factory is built with fullName and a null second argument, so
          // sourceLocation is not passed to it.
          return (new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[] {
              (Pdclinfo2possibility.getFactory(fullName, null)), 
              lst}, null);
        }
      }));
    } catch(final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:definition:core:printPossibilities", t);
    }
  }
  
  public static final common.NodeFactory<common.StringCatter> getFactory(final int fullName, final Object sourceLocation) {
    return new Factory(fullName, sourceLocation);
  }
  public static final class Factory extends common.NodeFactory<common.StringCatter> {
    public final int d_silver_compiler_definition_env_fullName_a0;
    public final Object d_silver_compiler_definition_env_sourceLocation_a0;
    /**
     * The two fixed arguments are captured here and reused unchanged on every invoke.
     */
    public Factory(final int fullName, final Object sourceLocation) {
      super();
      this.d_silver_compiler_definition_env_fullName_a0 = fullName;
      this.d_silver_compiler_definition_env_sourceLocation_a0 = sourceLocation;
    }
    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PprintPossibilities.invoke(originCtx, d_silver_compiler_definition_env_fullName_a0, d_silver_compiler_definition_env_sourceLocation_a0, children[0]);
    }
    public final common.AppTypeRep getType() {
      final common.VarTypeRep typeVar = new common.VarTypeRep();
      // The reported type takes a list of any element type, shown as a fresh type variable, and
      // returns a String.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String [0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar)), new common.BaseTypeRep("String"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:printPossibilities";
    }
  }
  
}
