/*
 * Implements unList as a function node whose only child is the input list of String-keyed pairs,
 * with a static invoke that decorates that node and builds the grouped result from its child and
 * its recurse local. The result is assembled from cons cells and thunks, so keys and values are
 * forced only when a consumer reads them. Factory lets the function be passed as a first-class
 * value with a polymorphic type.
 */
package silver.compiler.definition.flow.driver;

/**
 * Groups adjacent pairs that share the same key, collecting their values into a list.
 * 
 * silver:compiler:definition:flow:driver:unList
 * ([Pair<String [a]>] ::= l::[Pair<String a>])
 */
public final class PunList extends common.FunctionNode {

	public static final int i_l = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_unList;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot for the single child l; the local arrays below are all sized by the Init count.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Stores the list argument, which getChild_l replaces with the forced ConsCell.
	 */
	private Object  child_l;

	public PunList(final Object a_l ) {
		super();
		
		child_l = a_l;
	}
	

	
	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l);
		child_l = result;
		return result;
	}
	
	
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
			case i_l: return "l";
			default: return null;
		}
	}
	
	@Override
	public boolean isChildDecorable(final int i) {
		switch(i) {
			case i_l: return false;
			default: return false;
		}
	}
	
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case i_l: return getChild_l();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_l: return child_l;
			default: return null;
		}
	}
	
	@Override
	public common.Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}

	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
    }

    @Override
	public common.Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
    }
	
	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	
	@Override
	public common.Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	
	@Override
	public common.Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:driver:unList";
	}
	
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object l) {
		try {
			// Decorating a node that wraps l gives access by index to the child and to the recurse
			// local, both read lazily through childAsIsLazy and localAsIsLazy.
			final common.DecoratedNode context = (new PunList(l)).decorate(originCtx);
			
			// An empty input returns nil at once; otherwise a merge needs recurse to be non-empty
			// and its first key to match the head's key as string content. Example: head ("a",1)
			// with recurse [("a",[2]),("b",[3])] gives [("a",[1,2]),("b",[3])], while head ("c",1)
			// with the same recurse gives [("c",[1]),("a",[2]),("b",[3])].
			return silver.core.Pnull.invoke(originCtx, context.childAsIsLazy(0)).booleanValue() ? common.ConsCell.nil : 
				// Same key as the first group of the recursive result: add the head's value to that group, otherwise start a new group
				!silver.core.Pnull.invoke(originCtx, context.localAsIsLazy(silver.compiler.definition.flow.driver.Init.silver_compiler_definition_flow_driver_DumpGraph_sv_67_8_recurse__ON__silver_compiler_definition_flow_driver_unList)).booleanValue() && ((common.StringCatter)common.Util.uncheckedCast(((silver.core.Afst)common.Util.uncheckedCast(silver.core.Phead.invoke(originCtx, context.localAsIsLazy(silver.compiler.definition.flow.driver.Init.silver_compiler_definition_flow_driver_DumpGraph_sv_67_8_recurse__ON__silver_compiler_definition_flow_driver_unList)))).getAnno_silver_core_fst())).toString().equals(((common.StringCatter)common.Util.uncheckedCast(((silver.core.Afst)common.Util.uncheckedCast(silver.core.Phead.invoke(originCtx, context.childAsIsLazy(0)))).getAnno_silver_core_fst())).toString()) ? new common.ConsCell(new silver.core.Ppair(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The merged group keeps the head's own key, which equals the first
						// recurse key by the test above.
						return common.Util.uncheckedCast(((silver.core.Afst)common.Util.uncheckedCast(silver.core.Phead.invoke(originCtx, context.childAsIsLazy(0)))).getAnno_silver_core_fst());
					}
				}), new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The head's value goes in front of the recurse group's values, so values
						// keep their input order within a group.
						return ((silver.core.Asnd)common.Util.uncheckedCast(silver.core.Phead.invoke(originCtx, context.childAsIsLazy(0)))).getAnno_silver_core_snd();
					}
				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return common.Util.uncheckedCast(((silver.core.Asnd)common.Util.uncheckedCast(silver.core.Phead.invoke(originCtx, context.localAsIsLazy(silver.compiler.definition.flow.driver.Init.silver_compiler_definition_flow_driver_DumpGraph_sv_67_8_recurse__ON__silver_compiler_definition_flow_driver_unList)))).getAnno_silver_core_snd());
					}
				}))), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The merged group takes the place of the first recurse group, and the
						// rest of recurse follows unchanged.
						return silver.core.Ptail.invoke(originCtx, context.localAsIsLazy(silver.compiler.definition.flow.driver.Init.silver_compiler_definition_flow_driver_DumpGraph_sv_67_8_recurse__ON__silver_compiler_definition_flow_driver_unList));
					}
				})) : new common.ConsCell(new silver.core.Ppair(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return common.Util.uncheckedCast(((silver.core.Afst)common.Util.uncheckedCast(silver.core.Phead.invoke(originCtx, context.childAsIsLazy(0)))).getAnno_silver_core_fst());
					}
				}), new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((silver.core.Asnd)common.Util.uncheckedCast(silver.core.Phead.invoke(originCtx, context.childAsIsLazy(0)))).getAnno_silver_core_snd();
					}
				}), common.ConsCell.nil)), context.localAsIsLazy(silver.compiler.definition.flow.driver.Init.silver_compiler_definition_flow_driver_DumpGraph_sv_67_8_recurse__ON__silver_compiler_definition_flow_driver_unList));
		} catch(Throwable t) {
			// Any Throwable raised during this call is wrapped with the function's name so the
			// trace shows where it happened.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:unList", t);
		}
	}
	
	

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public Factory() { super(); }
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Delegates to the static invoke with the single positional argument.
			return PunList.invoke(originCtx, children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// A fresh type variable on each call makes the type polymorphic: [Pair<String a>] ->
			// [Pair<String [a]>], with the same a on both sides.
			final common.VarTypeRep tv1 = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]),new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("String")),tv1))),new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("String")),new common.AppTypeRep(new common.BaseTypeRep("[]"),tv1))));
		}
		
		@Override
		public final java.lang.String toString() {
			return "silver:compiler:definition:flow:driver:unList";
		}
	}
}
