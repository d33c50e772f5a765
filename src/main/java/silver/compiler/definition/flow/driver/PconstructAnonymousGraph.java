/*
 * Wraps a four-argument function (a list of flow definitions, an environment and two string-keyed
 * maps) as a node so its locals can be evaluated by decoration. invoke decorates a fresh node,
 * reads local g, and passes g together with the prodEnv and ntEnv children to updateGraph inside a
 * thunk; fromMaybe then chooses between g and that thunk's result. Children are stored as plain
 * Objects, and each typed getter demands one and caches the result back into its field. The static
 * per-local tables are shared by every instance and are sized by a count from Init. Factory lets
 * the function be applied from an argument array.
 */
package silver.compiler.definition.flow.driver;

public final class PconstructAnonymousGraph extends common.FunctionNode {
/**
 * Child indices, in the same order as the constructor parameters; invoke uses i_prodEnv and
 * i_ntEnv with childAsIsLazy.
 */
public static final int i_defs = 0;
public static final int i_realEnv = 1;
public static final int i_prodEnv = 2;
public static final int i_ntEnv = 3;
/**
 * Sizes every per-local table below, so any local index must be below this count.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One slot per child, indexed by the i_ constants; the inner arrays are not created here.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars =
    new int[] {-1, -1, -1, -1};
public static final int[] localInhContextTypeVars =
    new int[num_local_attrs];
  /**
   * Held as Object so a child can arrive either unevaluated or already computed; each getter
   * overwrites its field with the demanded value.
   */
  private Object child_defs;
  private Object child_realEnv;
  private Object child_prodEnv;
  private Object child_ntEnv;
public PconstructAnonymousGraph(final Object c_defs, final Object c_realEnv, final Object c_prodEnv, final Object c_ntEnv) {
  super();
  this.child_defs = c_defs;
  this.child_realEnv = c_realEnv;
  this.child_prodEnv = c_prodEnv;
  this.child_ntEnv = c_ntEnv;
}
/**
 * Passes the stored child through Util.demand, casts it and writes it back, so a later call or
 * getChildLazy sees the demanded value. A wrong runtime type fails here with ClassCastException.
 */
public final common.ConsCell getChild_defs() {
  common.ConsCell result = (common.ConsCell)common.Util.demand(child_defs);
  child_defs = result;
  return result;
}
public final silver.compiler.definition.env.NEnv getChild_realEnv() {
  silver.compiler.definition.env.NEnv result = (silver.compiler.definition.env.NEnv)common.Util.demand(child_realEnv);
  child_realEnv = result;
  return result;
}
/**
 * The generic cast is unchecked, so a map with other key or value types is not caught here, only
 * where its entries are used.
 */
public final java.util.TreeMap<Object, common.ConsCell> getChild_prodEnv() {
  java.util.TreeMap<Object, common.ConsCell> result = (java.util.TreeMap<Object, common.ConsCell>)common.Util.demand(child_prodEnv);
  child_prodEnv = result;
  return result;
}
public final java.util.TreeMap<Object, common.ConsCell> getChild_ntEnv() {
  java.util.TreeMap<Object, common.ConsCell> result = (java.util.TreeMap<Object, common.ConsCell>)common.Util.demand(child_ntEnv);
  child_ntEnv = result;
  return result;
}
/**
 * Returns null for any index outside 0 to 3.
 */
public String getNameOfChild(final int i) {
  switch (i) {
    case 0: return "defs";
    case 1: return "realEnv";
    case 2: return "prodEnv";
    case 3: return "ntEnv";
    default: return null;
  }
}
/**
 * No child is decorable, and out-of-range indices also give false.
 */
public boolean isChildDecorable(final int i) {
  switch (i) {
    case 0: return false;
    case 1: return false;
    case 2: return false;
    case 3: return false;
    default: return false;
  }
}
/**
 * Demands the child and caches it, unlike getChildLazy.
 */
public Object getChild(final int i) {
  switch (i) {
    case 0: return getChild_defs();
    case 1: return getChild_realEnv();
    case 2: return getChild_prodEnv();
    case 3: return getChild_ntEnv();
    default: return null;
  }
}
/**
 * Returns the field as stored: an undemanded value until that child's getter has run once.
 */
public Object getChildLazy(final int i) {
  switch (i) {
    case 0: return child_defs;
    case 1: return child_realEnv;
    case 2: return child_prodEnv;
    case 3: return child_ntEnv;
    default: return null;
  }
}
/**
 * No child has a decoration site, so every index gives null.
 */
public common.Lazy getChildDecSite(final int i) {
  switch (i) {
    default: return null;
  }
}
public final int getNumberOfChildren() {
  return 4;
}
/**
 * Looks up the shared static table with no bounds check; an index outside the table throws
 * ArrayIndexOutOfBoundsException.
 */
public common.Lazy[] getLocalInheritedAttributes(final int localID) {
  return localInheritedAttributes[localID];
}
public common.Lazy[] getChildInheritedAttributes(final int childID) {
  return childInheritedAttributes[childID];
}
public boolean isLocalDecorable(final int i) {
  return localDecorable[i];
}
public common.Lazy getLocal(final int i) {
  return localAttributes[i];
}
public common.Lazy getLocalDecSite(final int i) {
  return localDecSites[i];
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}
/**
 * Same qualified name as the TraceException message and Factory.toString.
 */
public String getName() {
  return "silver:compiler:definition:flow:driver:constructAnonymousGraph";
}
/**
 * Returns local g updated by updateGraph with prodEnv and ntEnv, or g itself when updateGraph
 * gives nothing (its stitch points add no new edge).
 */
public static silver.compiler.definition.flow.driver.NProductionGraph invoke(final common.OriginContext originCtx, final Object c_defs, final Object c_realEnv, final Object c_prodEnv, final Object c_ntEnv) {
  // Any Throwable raised while this call runs is wrapped in a TraceException that names this
  // function, keeping the original as its cause.
  try {
    // Captured by the updateGraph thunk below, so it must stay effectively final.
    common.DecoratedNode context = (new PconstructAnonymousGraph(c_defs, c_realEnv, c_prodEnv, c_ntEnv)).decorate(originCtx);
    // fromMaybe returns Object; uncheckedCast narrows it to the production graph type without a
    // checked cast here.
    return (silver.compiler.definition.flow.driver.NProductionGraph)common.Util.uncheckedCast(
        silver.core.PfromMaybe.invoke(
            originCtx,
            context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_321_8_g__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph),
            new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            // The Maybe that fromMaybe reads; g is its default.
            public final Object eval() {
              // Reads g through the same local index as the default argument, on the same
              // decorated node, so both refer to one local.
              return silver.compiler.definition.flow.driver.PupdateGraph.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_321_8_g__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph), context.childAsIsLazy(PconstructAnonymousGraph.i_prodEnv), context.childAsIsLazy(PconstructAnonymousGraph.i_ntEnv));
            }
          })
        )
      );
  } catch (final Throwable t) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:constructAnonymousGraph", t);
  }
}
/**
 * A single shared factory instance, used to apply the function generically.
 */
public static final common.NodeFactory<silver.compiler.definition.flow.driver.NProductionGraph> factory = new Factory();

	// Factory to produce nodes for this type
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.flow.driver.NProductionGraph> {
		public Factory() {}
		@Override
		public final silver.compiler.definition.flow.driver.NProductionGraph invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedApplied) {
			// Needs at least four entries in child order, defs, realEnv, prodEnv, ntEnv;
			// namedApplied is ignored.
			return PconstructAnonymousGraph.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Builds the curried type by applying a four-parameter function type to each argument
			// type in turn: [FlowDef], Env, Map String ProductionGraph, Map String (Graph String),
			// with ProductionGraph as the final, result type.
			return
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.AppTypeRep(
								new common.AppTypeRep(
									new common.FunctionTypeRep(
										4,
										new String[]{}
									),
									new common.AppTypeRep(
										new common.BaseTypeRep("[]"),
										new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")
									)
								),
								new common.BaseTypeRep("silver:compiler:definition:env:Env")
							),
							new common.AppTypeRep(
								new common.AppTypeRep(
									new common.BaseTypeRep("silver:util:treemap:Map"),
									new common.BaseTypeRep("String")
								),
								new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")
							)
						),
						new common.AppTypeRep(
							new common.AppTypeRep(
								new common.BaseTypeRep("silver:util:treemap:Map"),
								new common.BaseTypeRep("String")
							),
							new common.AppTypeRep(
								new common.BaseTypeRep("silver:util:graph:Graph"),
								new common.BaseTypeRep("String")
							)
						)
					),
					new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")
				);
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:driver:constructAnonymousGraph";
		}
	}
}
