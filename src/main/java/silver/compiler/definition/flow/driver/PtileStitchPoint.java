/*
 * Represents one StitchPoint value made from a production name string and a parent VertexType, and
 * supplies its stitchEdges attribute along with the hooks used for reflection and construction.
 * Children are held unevaluated until a getter forces one and caches the result in the same field.
 * Attribute slots live in static arrays shared by every instance, and
 * initProductionAttributeDefinitions must run before getSynthesized can return the stitchEdges
 * definition. Prodleton rebuilds a node from an AST after checking its type, child count and
 * annotations, and Factory builds one from a positional child array.
 */
package silver.compiler.definition.flow.driver;

/**
 * silver:compiler:definition:flow:driver:tileStitchPoint
 * (StitchPoint ::= prod::String parentType::VertexType)
 */
public final class PtileStitchPoint extends NStitchPoint {

	public static final int i_prod = 0;
	public static final int i_parentType = 1;
	public static final String[] childNames = new String[]{  "prod" ,  "parentType" };
	public static final String[] childTypes = new String[]{  null , "silver:compiler:definition:flow:ast:VertexType" };
	/**
	 * Sizes every per-local array below, so a valid local index is always below this count taken
	 * from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_tileStitchPoint;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per synthesized attribute of NStitchPoint, shared by all instances and filled by
	 * initProductionAttributeDefinitions; a slot with no equation stays null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStitchPoint.num_syn_attrs];
	/**
	 * The outer array has one entry per child, indexed by i_prod and i_parentType; the inner
	 * arrays are left null here.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * One entry per child in i_prod, i_parentType order, both set to -1.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the argument as passed or, once getChild_prod has run, the forced StringCatter,
	 * so the getter evaluates it at most once.
	 */
	private Object  child_prod;
	private Object  child_parentType;

	/**
	 * The other three constructors all delegate here, defaulting origin to null and
	 * isUniqueInvocation to false.
	 */
	public PtileStitchPoint(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object a_prod, final Object a_parentType ) {
		super();
		
		child_prod = a_prod;
		child_parentType = a_parentType;
	}
	public PtileStitchPoint(final silver.core.NOriginInfo origin, final Object a_prod, final Object a_parentType ) {
		this(origin, false, a_prod, a_parentType );
	}
	public PtileStitchPoint(final boolean isUniqueInvocation, final Object a_prod, final Object a_parentType ) {
		this(null, isUniqueInvocation, a_prod, a_parentType );
	}
	public PtileStitchPoint(final Object a_prod, final Object a_parentType ) {
		this(null, a_prod, a_parentType );
	}
	
	
	public final common.StringCatter getChild_prod() {
		// Writing the demanded value back over the stored argument means later getter calls, and
		// getChildLazy, see the already evaluated value.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_prod);
		child_prod = result;
		return result;
	}
	
	public final silver.compiler.definition.flow.ast.NVertexType getChild_parentType() {
		final silver.compiler.definition.flow.ast.NVertexType result = (silver.compiler.definition.flow.ast.NVertexType) common.Util.demand(child_parentType);
		child_parentType = result;
		return result;
	}
	

	@Override
	public final PtileStitchPoint updateAnnos(final Object[] annos) {
		// Only a node not marked unique may be re-annotated; null annos means nothing changes, so
		// the same instance is returned.
		assert(!isUnique);
		if(annos == null) {
			return this;
		} else {
			// The production declares no annotations, so a non-null array must be empty; the copy
			// shares the same child values, whether forced or not.
			assert(annos.length == 0);
			return new PtileStitchPoint( child_prod,child_parentType);
		}
	}
	
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
			case i_prod: return "prod";
			case i_parentType: return "parentType";
			default: return null;
		}
	}
	
	@Override
	public boolean isChildDecorable(final int i) {
		switch(i) {
			case i_prod: return false;
			case i_parentType: return false;
			// Neither child is decorable, and an out-of-range index also yields false instead of
			// failing.
			default: return false;
		}
	}
	
	@Override
	public Object getChild(final int i) {
		switch(i) {
			// Forces and caches the child, unlike getChildLazy below, which returns the stored
			// field without forcing it.
			case i_prod: return getChild_prod();
			case i_parentType: return getChild_parentType();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_prod: return child_prod;
			case i_parentType: return child_parentType;
			default: return null;
		}
	}
	
	@Override
	public common.Lazy getChildDecSite(final int i) {
		// No child has a decoration site, so every index gives null.
		switch(i) {
			default: return null;
		}
	}

	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		// Returns null for an attribute with no equation; an index at or beyond
		// NStitchPoint.num_syn_attrs throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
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
		return "silver:compiler:definition:flow:driver:tileStitchPoint";
	}
	
	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint");
	}
	
	
	static void initProductionAttributeDefinitions() {
		// The stitchEdges value is itself a two-argument function: it passes prod and its second
		// argument to findProductionGraph, reads tileEdges from the result, and maps a partially
		// applied fromSigEdge over that list to get FlowVertex pairs.
		synthesizedAttributes[silver.compiler.definition.flow.driver.Init.silver_compiler_definition_flow_driver_stitchEdges__ON__silver_compiler_definition_flow_driver_StitchPoint] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				common.NodeFactory<common.ConsCell> argDemand = new common.NodeFactory<common.ConsCell>() {
					@Override
					public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// Both arguments to map are thunks, so neither the mapped function nor the
						// edge list is built until map demands it.
						return (common.ConsCell)(new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Fixes argument positions 0 and 1 of fromSigEdge to this node's
								// prod and parentType children, passed as they are without being
								// forced.
								return silver.compiler.definition.flow.driver.PfromSigEdge.factory.invokePartial(new int[] { 0, 1 }, new Object[] { context.childAsIsLazy(0), context.childAsIsLazy(1) });
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.compiler.definition.flow.driver.PfindProductionGraph.invoke(originCtx, context.childAsIsLazy(0), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Index 1 is the lambda's second argument, the map from
										// names to ProductionGraph.
										return common.Util.demandIndex(args, 1);
									}
								})).synthesized(silver.compiler.definition.flow.driver.Init.silver_compiler_definition_flow_driver_tileEdges__ON__silver_compiler_definition_flow_driver_ProductionGraph);
							}
						}) },null);
					}
					@Override
					public final common.TypeRep getType() {
						// Encodes the lambda's type as (Map<String, Graph<String>>, Map<String,
						// ProductionGraph>) -> [Pair<FlowVertex FlowVertex>].
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new java.lang.String[0]),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"),new common.BaseTypeRep("String")),new common.AppTypeRep(new common.BaseTypeRep("silver:util:graph:Graph"),new common.BaseTypeRep("String")))),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"),new common.BaseTypeRep("String")),new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"))),new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"),new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")),new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))));
					}
					@Override
					public final java.lang.String toString() {
						return "lambda at silver:compiler:definition:flow:driver:StitchPoint.sv:96:20";
					}
				};
				return argDemand;
			}
			// Reports the span in StitchPoint.sv where the stitchEdges equation is written, for
			// use in error traces.
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/definition/flow/driver/StitchPoint.sv"), java.lang.Integer.valueOf(96), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(98), java.lang.Integer.valueOf(55), java.lang.Integer.valueOf(3681), java.lang.Integer.valueOf(3867));
			}
		};
	}
	
	
	// Reification support
	
	public static final common.RTTIManager.Prodleton<PtileStitchPoint> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PtileStitchPoint> {
		
		public PtileStitchPoint reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final java.lang.String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The two annotation arrays must pair up one to one before they are compared.
			assert(annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint");
			// The requested result type must unify with StitchPoint; a mismatch, such as a request
			// for VertexType, fails before any child is reified.
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:driver:tileStitchPoint AST.");
			
			// Child count check
			if (childASTs.length != 2)
				throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:driver:tileStitchPoint expected 2 child(ren), but got " + childASTs.length + ".");
			
			// Annotation check
			final String[] expectedAnnotationNames = new String[0];
			// Comparing against an empty expected array means any annotation name at all is
			// rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:driver:tileStitchPoint expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			

			Object c_prod = null;
			try {
				// Each child is reified against its declared type; a failure is rethrown with the
				// production name, child name, child count and child index so the trace points at
				// that child.
				c_prod = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch (common.exceptions.SilverException we) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:driver:tileStitchPoint", "prod", 2, 0, we);
			}
			Object c_parentType = null;
			try {
				c_parentType = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[1]);
			} catch (common.exceptions.SilverException we) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:driver:tileStitchPoint", "parentType", 2, 1, we);
			}
			return new PtileStitchPoint(c_prod, c_parentType);
		}
		
		public PtileStitchPoint constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Children are read by position, prod at 0 and then parentType at 1.
			final Object c_prod = children[counter];
			counter++;
			final Object c_parentType = children[counter];
			counter++;
			counter = 0;
			return new PtileStitchPoint(c_prod, c_parentType);
		}
		
		public String getName() {
			return "silver:compiler:definition:flow:driver:tileStitchPoint";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<NStitchPoint> getNonterminalton() {
			return NStitchPoint.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "(silver:compiler:definition:flow:driver:StitchPoint ::= String silver:compiler:definition:flow:ast:VertexType)";
		}
		
		public int getChildCount() {
			return 2;
		}
		
		@Override
		public int getAnnoCount() {
			return 0;
		}
		
	    public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildNames() {
			return childNames;
		}
		
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	
	@Override
	public common.RTTIManager.Prodleton<PtileStitchPoint> getProdleton() {
		return prodleton;
	}
	

	public static final common.NodeFactory<NStitchPoint> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NStitchPoint> {
		public Factory() { super(); }
		@Override
		public final NStitchPoint invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNts) {
			// Builds an unannotated, non-unique node from the positional children.
			return new PtileStitchPoint(false, children[0], children[1]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			// Encodes the constructor signature (String, VertexType) -> StitchPoint by nesting
			// AppTypeRep over a two-argument FunctionTypeRep.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]),new common.BaseTypeRep("String")),new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")),new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint"));
		}
		
		@Override
		public final java.lang.String toString() {
			return "silver:compiler:definition:flow:driver:tileStitchPoint";
		}
	}
}
