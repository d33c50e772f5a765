/*
 * Builds a production graph for a named signature by decorating a node on the signature, a flow
 * environment and an environment, then packing its locals into a new PproductionGraph. The
 * constructor receives false followed by eight local values, with initialGraph given twice. Each
 * local is passed through localAsIsLazy on the one decorated node, so this method reads none of
 * them itself. Children are stored as Objects and each typed getter demands one and caches it.
 * Factory applies the function from an argument array.
 */
package silver.compiler.definition.flow.driver;

public final class PconstructDispatchGraph extends common.FunctionNode {
/**
 * Child indices matching the constructor parameter order and getChild's switch.
 */
public static final int i_ns = 0;
public static final int i_flowEnv = 1;
public static final int i_realEnv = 2;
/**
 * Sizes every per-local table below; local indices used in invoke must be below this count.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_constructDispatchGraph;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars =
    new int[] {-1, -1, -1};
public static final int[] localInhContextTypeVars =
    new int[num_local_attrs];
  /**
   * Stored as Object and overwritten with the demanded value on the first typed getter call.
   */
  private Object child_ns;
  private Object child_flowEnv;
  private Object child_realEnv;
public PconstructDispatchGraph(final Object c_ns, final Object c_flowEnv, final Object c_realEnv) {
  super();
  this.child_ns = c_ns;
  this.child_flowEnv = c_flowEnv;
  this.child_realEnv = c_realEnv;
}
/**
 * Demands the signature child, casts it to NNamedSignature and caches it, so getChildLazy
 * afterwards returns the demanded value.
 */
public final silver.compiler.definition.env.NNamedSignature getChild_ns() {
  silver.compiler.definition.env.NNamedSignature result = (silver.compiler.definition.env.NNamedSignature)common.Util.demand(child_ns);
  child_ns = result;
  return result;
}
public final silver.compiler.definition.flow.env.NFlowEnv getChild_flowEnv() {
  silver.compiler.definition.flow.env.NFlowEnv result = (silver.compiler.definition.flow.env.NFlowEnv)common.Util.demand(child_flowEnv);
  child_flowEnv = result;
  return result;
}
public final silver.compiler.definition.env.NEnv getChild_realEnv() {
  silver.compiler.definition.env.NEnv result = (silver.compiler.definition.env.NEnv)common.Util.demand(child_realEnv);
  child_realEnv = result;
  return result;
}
/**
 * Indices outside 0 to 2 give null.
 */
public String getNameOfChild(final int i) {
  switch (i) {
    case 0: return "ns";
    case 1: return "flowEnv";
    case 2: return "realEnv";
    default: return null;
  }
}
/**
 * All three children report not decorable; so does any other index.
 */
public boolean isChildDecorable(final int i) {
  switch (i) {
    case 0: return false;
    case 1: return false;
    case 2: return false;
    default: return false;
  }
}
public Object getChild(final int i) {
  switch (i) {
    case 0: return getChild_ns();
    case 1: return getChild_flowEnv();
    case 2: return getChild_realEnv();
    default: return null;
  }
}
/**
 * Returns whatever the field holds now, demanded or not.
 */
public Object getChildLazy(final int i) {
  switch (i) {
    case 0: return child_ns;
    case 1: return child_flowEnv;
    case 2: return child_realEnv;
    default: return null;
  }
}
/**
 * No child has a decoration site; every index gives null.
 */
public common.Lazy getChildDecSite(final int i) {
  switch (i) {
    default: return null;
  }
}
public final int getNumberOfChildren() {
  return 3;
}
/**
 * Index into the shared static table without a bounds check.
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
public String getName() {
  return "silver:compiler:definition:flow:driver:constructDispatchGraph";
}
/**
 * Decoration builds the node whose locals feed the constructor arguments below.
 */
public static silver.compiler.definition.flow.driver.NProductionGraph invoke(final common.OriginContext originCtx, final Object c_ns, final Object c_flowEnv, final Object c_realEnv) {
  try {
    common.DecoratedNode context = (new PconstructDispatchGraph(c_ns, c_flowEnv, c_realEnv)).decorate(originCtx);
    // Argument order after false: flowTypeAttrs, initialGraph, nt, dispatch, sigNtStitchPoints,
    // stitchPoints, suspectEdges, initialGraph. The second and last arguments read the same local
    // index on the same node, so both slots refer to one local; reordering these lines changes
    // which constructor slot gets which local.
    return new silver.compiler.definition.flow.driver.PproductionGraph(
        false,
        context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_435_8_flowTypeAttrs__ON__silver_compiler_definition_flow_driver_constructDispatchGraph),
        context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_436_8_initialGraph__ON__silver_compiler_definition_flow_driver_constructDispatchGraph),
        context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_424_8_nt__ON__silver_compiler_definition_flow_driver_constructDispatchGraph),
        context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_423_8_dispatch__ON__silver_compiler_definition_flow_driver_constructDispatchGraph),
        context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_433_8_sigNtStitchPoints__ON__silver_compiler_definition_flow_driver_constructDispatchGraph),
        context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_430_8_stitchPoints__ON__silver_compiler_definition_flow_driver_constructDispatchGraph),
        context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_437_8_suspectEdges__ON__silver_compiler_definition_flow_driver_constructDispatchGraph),
        context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_436_8_initialGraph__ON__silver_compiler_definition_flow_driver_constructDispatchGraph)
      );
  } catch (final Throwable t) {
    // Any Throwable raised during this call is wrapped with this function's name and kept as the
    // cause.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:constructDispatchGraph", t);
  }
}
public static final common.NodeFactory<silver.compiler.definition.flow.driver.NProductionGraph> factory = new Factory();

	// Factory to produce nodes for this type
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.flow.driver.NProductionGraph> {
		public Factory() {}
		@Override
		public final silver.compiler.definition.flow.driver.NProductionGraph invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedApplied) {
			// Expects at least three entries in child order, ns, flowEnv and realEnv; namedApplied
			// is ignored.
			return PconstructDispatchGraph.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried type: a three-parameter function applied to NamedSignature, FlowEnv and Env,
			// with ProductionGraph as the result.
			return
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.AppTypeRep(
								new common.FunctionTypeRep(
									3,
									new String[]{}
								),
								new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")
							),
							new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")
						),
						new common.BaseTypeRep("silver:compiler:definition:env:Env")
					),
					new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")
				);
		}

		@Override
		public final String toString() {
			// Same qualified name as getName and the TraceException message.
			return "silver:compiler:definition:flow:driver:constructDispatchGraph";
		}
	}
}
