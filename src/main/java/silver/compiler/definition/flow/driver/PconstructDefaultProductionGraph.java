/*
 * Takes a nonterminal name, a flow environment and an environment, and returns a list with at most
 * one production graph. invoke decorates a node on the three children and tests local defs with
 * null. An empty defs gives the empty list; otherwise the result is a one-element list whose head
 * is local g. Children are stored as Objects and demanded and cached by their typed getters.
 * Factory applies the function from an argument array.
 */
package silver.compiler.definition.flow.driver;

public final class PconstructDefaultProductionGraph extends common.FunctionNode {
public static final int i_nt = 0;
public static final int i_flowEnv = 1;
public static final int i_realEnv = 2;
/**
 * Sizes each per-local table in this class; local indices from Init must stay below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph;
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
   * Stored as Object and replaced by the demanded value when its getter first runs.
   */
  private Object child_nt;
  private Object child_flowEnv;
  private Object child_realEnv;
public PconstructDefaultProductionGraph(final Object c_nt, final Object c_flowEnv, final Object c_realEnv) {
  super();
  this.child_nt = c_nt;
  this.child_flowEnv = c_flowEnv;
  this.child_realEnv = c_realEnv;
}
/**
 * Demands the name child, casts it to StringCatter and caches it back in the field; another type
 * fails with ClassCastException.
 */
public final common.StringCatter getChild_nt() {
  common.StringCatter result = (common.StringCatter)common.Util.demand(child_nt);
  child_nt = result;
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
 * Any index outside 0 to 2 gives null.
 */
public String getNameOfChild(final int i) {
  switch (i) {
    case 0: return "nt";
    case 1: return "flowEnv";
    case 2: return "realEnv";
    default: return null;
  }
}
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
    case 0: return getChild_nt();
    case 1: return getChild_flowEnv();
    case 2: return getChild_realEnv();
    default: return null;
  }
}
/**
 * Returns the field unchanged, so it is undemanded unless getChild or a typed getter has already
 * run.
 */
public Object getChildLazy(final int i) {
  switch (i) {
    case 0: return child_nt;
    case 1: return child_flowEnv;
    case 2: return child_realEnv;
    default: return null;
  }
}
/**
 * No child has a decoration site; every index returns null.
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
 * No bounds check: an index past num_local_attrs throws ArrayIndexOutOfBoundsException.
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
  return "silver:compiler:definition:flow:driver:constructDefaultProductionGraph";
}
/**
 * Example: when defs is an empty list, null gives true and the result is nil, and g is never read
 * by this method. When defs has any element, the result is a single cons cell holding g's
 * localAsIsLazy value as head and nil as tail.
 */
public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_nt, final Object c_flowEnv, final Object c_realEnv) {
  try {
    common.DecoratedNode context = (new PconstructDefaultProductionGraph(c_nt, c_flowEnv, c_realEnv)).decorate(originCtx);
    return
      silver.core.Pnull.invoke(
          originCtx,
          context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_340_8_defs__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph)
        ).booleanValue() ? common.ConsCell.nil : new common.ConsCell(context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_ProductionGraph_sv_365_8_g__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph),
            common.ConsCell.nil);
  } catch (final Throwable t) {
    // Wraps any Throwable from this call, keeping it as the cause and naming this function.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:constructDefaultProductionGraph", t);
  }
}
public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	// Factory to produce nodes for this type
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public Factory() {}
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedApplied) {
			// Reads exactly three entries, nt, flowEnv and realEnv; namedApplied is ignored.
			return PconstructDefaultProductionGraph.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried type: a three-parameter function applied to String, FlowEnv and Env, with a
			// list of ProductionGraph as the result.
			return
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.AppTypeRep(
								new common.FunctionTypeRep(
									3,
									new String[]{}
								),
								new common.BaseTypeRep("String")
							),
							new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")
						),
						new common.BaseTypeRep("silver:compiler:definition:env:Env")
					),
					new common.AppTypeRep(
						new common.BaseTypeRep("[]"),
						new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")
					)
				);
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:driver:constructDefaultProductionGraph";
		}
	}
}
