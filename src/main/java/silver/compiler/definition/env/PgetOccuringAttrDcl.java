/*
 * Looks up attribute declarations for the attributes that occur on fnnt. The occurrence list comes
 * from PgetAttrOccursOn for fnnt and e, and each occurrence is turned into its attribute name.
 * Those names, together with search and the environment's attribute tree, go to
 * PgetOccuringAttrDclHelp, whose list of AttributeDclInfo is returned. Each argument is wrapped in
 * a thunk, so the occurrences and the tree are computed only when the helper demands them.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Functor_List;

public final class PgetOccuringAttrDcl {
  public static final ConsCell invoke(final common.OriginContext originCtx, final Object fnnt, final Object search, final Object e) {
    final DecoratedNode context;
    // There is no enclosing decorated node, so TopNode.singleton serves as the parent when the
    // occurrences are decorated.
    context = TopNode.singleton;
    try {
      // Map each occurrence on fnnt to its attribute name, then look those names up in the env's attribute tree
      return PgetOccuringAttrDclHelp.invoke(originCtx, (new Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new common.NodeFactory<common.StringCatter>() {
            public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {

              // Each occurrence is decorated with no inherited attributes, only to read its
              // attrOccurring synthesized attribute.
              return ((common.StringCatter) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo));
            }
            @Override
            public final common.TypeRep getType() {
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), new common.BaseTypeRep("String"));
            }
            @Override
            public final String toString() { return "lambda at silver:compiler:definition:env:Env.sv:161:29"; }}, (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Deferred inside a thunk, so the occurrence list is built only when map walks it.
              return PgetAttrOccursOn.invoke(originCtx, fnnt, e);
            }
          }))}, null);
        }
      })), search, (new Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Forces the environment only when the helper reads the tree.
          return ((NEnv) Util.demand(e)).synthesized(Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env);
            }
          })));
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:definition:env:getOccuringAttrDcl", t);
    }
  }

  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public Factory() { super(); }
    /**
     * The arguments are fnnt, search and the environment, in that order, matching the String,
     * String, Env function type below.
     */
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) { return PgetOccuringAttrDcl.invoke(originCtx, args[0], args[1], args[2]); }
    public final common.AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")));
    }
    public final String toString() { return "silver:compiler:definition:env:getOccuringAttrDcl"; }
  }

}
