/*
 * A childless, annotation-free node of the VertexType nonterminal whose synthesized attributes
 * give fixed "forward" answers: names, a true inherited-definition flag, vertex factories and an
 * equation vertex. Every instance reads the same static attribute tables, keyed by slot indices
 * from Init, and initProductionAttributeDefinitions must fill them before any attribute is
 * demanded. The nested Prodleton carries runtime type data and rebuilds nodes from an AST after
 * checking type, arity and annotations. The nested Factory hands out the shared singleton.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

public final class PforwardVertexType extends NVertexType  {

	/**
	 * The other three constructors all delegate down to this one, so origin and isUnique reach the
	 * superclass only through here.
	 */
	public PforwardVertexType(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
		

		
	}
	public PforwardVertexType(final NOriginInfo origin) {
		this(origin, false);
	}
	
	public PforwardVertexType(final boolean isUnique) {
		this(null, isUnique);
	}
	
	public PforwardVertexType() {
		this(null);
	}
	/**
	 * Built through the no-argument chain, so its origin is null and isUnique is false;
	 * Factory.invoke returns this one object on every call.
	 */
	public static final PforwardVertexType singleton = new PforwardVertexType();
	
	@Override
	public final PforwardVertexType updateAnnos(final Object[] annotations) {
		// Precondition: callers may use this only on non-unique nodes. Null annotations return the
		// same object; otherwise only an empty array passes the assert, and the result is a new
		// origin-less instance, not a copy of this one's origin.
		assert !isUnique;
		if (annotations == null) return this;
		
		assert annotations.length == 0;

		return new PforwardVertexType();
	}
	
	@Override
	public String getNameOfChild(int childIndex) {
		// The production has zero children, so every index falls through to the default and yields
		// null here and in the three accessors below.
		switch (childIndex) {
		default: return null;
		}
	}
	

	
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
		default: return false;
		}
	}
	

	
	@Override
	public Object getChild(final int index) {
		switch (index) {
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Must agree with the empty childNames and childTypes arrays, which the Prodleton uses for
		// its arity check.
		return 0;
	}

	
	
	@Override
	public Lazy getSynthesized(final int index) {
		// Each index is an Init slot into a static table shared by all instances. A slot stays
		// null until initProductionAttributeDefinitions writes it, and an index outside the table
		// throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	
	@Override
	public boolean isLocalDecorable(final int index) {
		return localDecorable[index];
	}

	
	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	@Override
	public Lazy getLocalDecSite(final int index) {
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
	

	
	/**
	 * Fixed once at class initialisation from Init's count, and every per-local table below is
	 * sized by it, so local lookups are valid only for indices 0 to num_local_attrs - 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_forwardVertexType;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Zero rows because there are no children, so any child index given to
	 * getChildInheritedAttributes throws.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:ast:forwardVertexType";
	}
	
	public static final String[] childNames = new String[0];
	public static final String[] childTypes = new String[0];
	
	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Fills seven synthesized-attribute slots with Lazy objects that compute only when eval is
	 * called. Each getSourceLocation reports the line, column and character range of the matching
	 * equation in VertexType.sv. These writes go to a static array, so one call serves every
	 * instance, and calling it again just replaces the entries.
	 */
	static void initProductionAttributeDefinitions() {
		// Equation attribute silver:compiler:definition:flow:ast:vertexName on silver:compiler:definition:flow:ast:VertexType
		
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// A new StringCatter is built on each evaluation; vertexPP below yields the same
				// text "forward".
				return new StringCatter("forward");
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), 123, 2, 123, 29, 4347, 4374);
			}
		};
		
		// Equation attribute silver:compiler:definition:flow:ast:vertexPP on silver:compiler:definition:flow:ast:VertexType
		
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_vertexPP__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new StringCatter("forward");
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), 124, 2, 124, 27, 4377, 4402);
			}
		};
		
		// Equation attribute silver:compiler:definition:flow:ast:isInhDefVertex on silver:compiler:definition:flow:ast:VertexType
		
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_isInhDefVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// A constant true for every instance, independent of the context node.
				return true;
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), 125, 2, 125, 28, 4405, 4431);
			}
		};
		
		// Equation attribute silver:compiler:definition:flow:ast:synVertex on silver:compiler:definition:flow:ast:VertexType
		
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// This returns a factory rather than a built vertex, so the consumer must apply it
				// to get a node; inhVertex below does the same with PforwardInhVertex.factory.
				return PforwardSynVertex.factory;
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), 126, 2, 126, 35, 4434, 4467);
			}
		};
		
		// Equation attribute silver:compiler:definition:flow:ast:inhVertex on silver:compiler:definition:flow:ast:VertexType
		
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PforwardInhVertex.factory;
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), 127, 2, 127, 35, 4470, 4503);
			}
		};
		
		// Equation attribute silver:compiler:definition:flow:ast:eqVertex on silver:compiler:definition:flow:ast:VertexType
		
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_eqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The global is evaluated each time the attribute is demanded, and the unchecked
				// cast means a type mismatch shows up only where the result is used.
				return Util.uncheckedCast(Init.global_forwardEqVertex.eval());
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), 128, 2, 128, 33, 4506, 4537);
			}
		};
		
		// Equation attribute silver:compiler:definition:flow:ast:outerEqVertex on silver:compiler:definition:flow:ast:VertexType
		
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_outerEqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Returns a shared singleton instead of building a new node.
				return PforwardOuterEqVertex.singleton;
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), 129, 2, 129, 45, 4540, 4583);
			}
		};
		
	}
	
@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
	}

	/**
	 * Returned by getProdleton; it is the entry point for runtime type queries and reification of
	 * this production.
	 */
	public static final RTTIManager.Prodleton<PforwardVertexType> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PforwardVertexType> {

		@Override
		public final String getName() {
			return "silver:compiler:definition:flow:ast:forwardVertexType";
		}
		
		@Override
		public final RTTIManager.Nonterminalton<NVertexType> getNonterminalton() {
			return NVertexType.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "(silver:compiler:definition:flow:ast:VertexType ::= )";
		}

		@Override
		public final PforwardVertexType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] children, final String[] annotationNames, final NAST[] annotationValues) {
			// Checks run in order: result-type unification, child count, then annotation names.
			// For example, one child fails the count test because getChildTypes().length is 0,
			// giving "expected 0 child(ren), but got 1.", and any non-empty annotationNames fails
			// Arrays.equals against the empty expected array.
			assert(annotationNames.length == annotationValues.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + 
					", but found " + givenType.toString() + " production " + "silver:compiler:definition:flow:ast:forwardVertexType" + " AST.");
			}
			
			// Verify children with types
			if (children.length != getChildTypes().length) {
				throw new SilverError("Production " + "silver:compiler:definition:flow:ast:forwardVertexType" + " expected "+ getChildTypes().length +" child(ren), but got " + children.length + ".");
			}
			
			// Verify annotation names
			final String[] expectedAnnotationNames = new String[0];
			
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production " + "silver:compiler:definition:flow:ast:forwardVertexType" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}	
			
			// Once every check passes, the children and AST are not used, and a new instance is
			// returned rather than the singleton.
			return new PforwardVertexType();
		}

		@Override
		public final PforwardVertexType constructDirect(final Object[] children, final Object[] annotations) {
			int i = 0;
			

			

			
			// Ignores both argument arrays and always allocates a new instance, unlike
			// Factory.invoke, which reuses the singleton.
			return new PforwardVertexType();
		}
		
		/**
		 * Derived from childTypes, so it is always 0 and stays consistent with reify's arity
		 * check.
		 */
		@Override public final int getChildCount() { return getChildTypes().length; }
		@Override public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public final String[] getChildNames() {
			return childNames;
		}
		@Override
		public final String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public final Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	
	@Override
	public final RTTIManager.Prodleton<PforwardVertexType> getProdleton() {
		return prodleton;
	}
	

	public static final NodeFactory<NVertexType> factory = new Factory();

	public static final class Factory extends NodeFactory<NVertexType> {

		// The production has no children or annotations, so every invocation yields the shared instance.
		@Override
		public final NVertexType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return singleton;
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a function of zero parameters that returns VertexType, matching the
			// childless production.
			final AppTypeRep res = new AppTypeRep(new FunctionTypeRep(0, new String[0]), 
				new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"));
			return res;
		}
		
		@Override
		public final String toString() {
			// The full production name, the same text as getName and Prodleton.getName.
			return "silver:compiler:definition:flow:ast:forwardVertexType";
		}
	}
	
	

}
