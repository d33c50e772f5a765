/*
 * Models the anonymous-decoration-site kind of vertex type as a node with three children: the
 * strings x and grammarName and a Location loc. Children are stored as possibly unevaluated
 * objects, and each getter forces its child once and caches the result. Attribute equations are
 * written into static tables shared by every instance when initProductionAttributeDefinitions
 * runs. Those equations build vertex names by joining grammarName, the unparsed location and x,
 * and build flow vertices from x alone. Prodleton rebuilds nodes from an AST after checking their
 * shape, and Factory builds them from a plain argument array.
 */
package silver.compiler.definition.flow.ast;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

public final class PanonVertexType extends silver.compiler.definition.flow.ast.NVertexType  {

	/**
	 * Children are kept exactly as passed, possibly still unevaluated; nothing is forced here, so
	 * a bad child only fails when it is first read.
	 */
	public PanonVertexType(final NOriginInfo originInfo, final boolean isUniqueInvocation, final Object c_x, final Object c_grammarName, final Object c_loc) {
		super(originInfo, isUniqueInvocation);
		this.child_x = c_x;
		this.child_grammarName = c_grammarName;
		this.child_loc = c_loc;
	}
	
	/**
	 * The shorter constructors delegate here, defaulting isUniqueInvocation to false and
	 * originInfo to null.
	 */
	public PanonVertexType(final NOriginInfo originInfo, final Object c_x, final Object c_grammarName, final Object c_loc) {
		this(originInfo, false, c_x, c_grammarName, c_loc); }
	public PanonVertexType(final boolean isUniqueInvocation, final Object c_x, final Object c_grammarName, final Object c_loc) {
		this(null, isUniqueInvocation, c_x, c_grammarName, c_loc); }
	public PanonVertexType(final Object c_x, final Object c_grammarName, final Object c_loc) {
		this(null, c_x, c_grammarName, c_loc); }

	// Child access
	public static final int i_x = 0;
	/**
	 * These indices follow the same order as childNames, getChild, getChildLazy and the children
	 * reified in Prodleton.reify.
	 */
	public static final int i_grammarName = 1;
	public static final int i_loc = 2;
	
	public static final String[] childNames = {
		"x",
		"grammarName",
		"loc"};
	/**
	 * Only loc names a nonterminal type here; the two String children have null entries.
	 */
	public static final String[] childTypes = {
		null,
		null,
		"silver:core:Location"};
	
	/**
	 * Holds either an unevaluated child or its value; after the first getter call it always holds
	 * the forced StringCatter, so later calls skip the demand work.
	 */
	private Object child_x;
	public final StringCatter getChild_x() {
		final StringCatter tmp = (StringCatter)common.Util.demand(child_x);
		child_x = tmp;
		return tmp;
	}
	
	/**
	 * Forced and cached the same way as child_x; a forced value that is not a StringCatter throws
	 * ClassCastException.
	 */
	private Object child_grammarName;
	public final StringCatter getChild_grammarName() {
		final StringCatter tmp = (StringCatter)common.Util.demand(child_grammarName);
		child_grammarName = tmp;
		return tmp;
	}
	
	/**
	 * Forced and cached like the other children, but cast to NLocation.
	 */
	private Object child_loc;
	public final NLocation getChild_loc() {
		final NLocation tmp = (NLocation)common.Util.demand(child_loc);
		child_loc = tmp;
		return tmp;
	}
	

	/**
	 * Update annotations (none) for this node (necessarily building a new node)
	 */
	@Override
	public final PanonVertexType updateAnnos(final Object[] annotations ) {
		
		// Only a non-unique node may be re-annotated; this is checked only when Java assertions
		// are enabled.
		assert(!isUnique);
		
		// With null the same node is returned, not a copy.
		if (annotations == null) return this;
		
		// The production declares no annotations, so only an empty array is accepted; the copy
		// shares this node's child objects, including any still unevaluated.
		assert(annotations.length == 0);
		// no annotations in PanonVertexType
		
		return
			new PanonVertexType(child_x, child_grammarName, child_loc);
	}

	@Override
	public final String getNameOfChild(final int childIndex) {
		// Maps 0, 1 and 2 to the child names; any other index gives null.
		return
			childIndex == 0 ? "x" :
				(childIndex == 1 ? "grammarName" :
					(childIndex == 2 ? "loc" :
						null));
	}
	
	@Override
	public final boolean isChildDecorable(final int childIndex) {
		// Every branch, including out-of-range indices, yields false, so no child of this
		// production is decorable.
		return
			(childIndex == 0 ? false :
				(childIndex == 1 ? false :
					(childIndex == 2 ? false :
						false)));
	}
	
	@Override
	public final Object getChild(final int childIndex) {
		// Goes through the getters, so reading a child here forces it and caches the value in its
		// field.
		return
			childIndex == 0 ? getChild_x() :
				(childIndex == 1 ? getChild_grammarName() :
					(childIndex == 2 ? getChild_loc() :
						null));
	}
	
	@Override
	public final Object getChildLazy(final int childIndex) {
		// Returns the stored object unforced, which may be a thunk or an already cached value,
		// depending on earlier getter calls.
		return
			childIndex == 0 ? child_x :
				(childIndex == 1 ? child_grammarName :
					(childIndex == 2 ? child_loc :
						null));
	}
	
	@Override
	public final Lazy getChildDecSite(final int childIndex) {
		// No child has a decoration site, so this is null for every index.
		return
			null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	@Override
	public final Lazy getSynthesized(final int index) {
		// Reads the shared static table; an index past num_syn_attrs throws
		// ArrayIndexOutOfBoundsException, and a slot not filled by
		// initProductionAttributeDefinitions gives null.
		return synthesizedAttributes[index];
	}
	
	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public final boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	
	@Override
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	@Override
	
	public final int getNumberOfLocalAttrs() {
		// Taken from the Init count, which also sizes all the local-attribute tables below.
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	
	@Override
	public final String getName() {
		// The production name, as opposed to getType, which names the VertexType nonterminal.
		return "silver:compiler:definition:flow:ast:anonVertexType";
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
	}
	static void initProductionAttributeDefinitions() {
		// vertexName is grammarName, ":", the unparsed loc, ":" and then x (children 1, 2, 0); for
		// grammarName "a:b", an unparsed location L and x "t" it yields "a:b:L:t".
		synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)context.childAsIs(1),
					new StringCatter(new StringCatter(":"),
					new StringCatter((StringCatter)((NLocation)context.childAsIs(2)).synthesized(silver.langutil.Init.silver_langutil_unparse__ON__silver_core_Location),
					new StringCatter(new StringCatter(":"), (StringCatter)context.childAsIs(0)))));
			}
			
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), Integer.valueOf(155), Integer.valueOf(2), Integer.valueOf(155), Integer.valueOf(57), Integer.valueOf(5514), Integer.valueOf(5569));
			}
		};
		// vertexPP uses the fixed prefix then grammarName ":" unparsed loc, leaving x out; for
		// grammarName "a:b" and location L it yields "anonymous decoration site at a:b:L".
		synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_vertexPP__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("anonymous decoration site at "),
					new StringCatter((StringCatter)context.childAsIs(1),
					new StringCatter(new StringCatter(":"),
					(StringCatter)((NLocation)context.childAsIs(2)).synthesized(silver.langutil.Init.silver_langutil_unparse__ON__silver_core_Location))));
			}
			
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), Integer.valueOf(156), Integer.valueOf(2), Integer.valueOf(156), Integer.valueOf(79), Integer.valueOf(5572), Integer.valueOf(5649));
			}
		};
		// isInhDefVertex holds for every node of this production.
		synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_isInhDefVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
			
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), Integer.valueOf(157), Integer.valueOf(2), Integer.valueOf(157), Integer.valueOf(28), Integer.valueOf(5652), Integer.valueOf(5678));
			}
		};
		// synVertex is a partial application of anonSynVertex with argument slot 0 bound to x,
		// passed lazily; the remaining arguments are supplied by whoever applies the result.
		synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PanonSynVertex.factory.invokePartial(new int[]{0}, new Object[]{context.childAsIsLazy(0)});
			}
			
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), Integer.valueOf(158), Integer.valueOf(2), Integer.valueOf(158), Integer.valueOf(38), Integer.valueOf(5681), Integer.valueOf(5717));
			}
		};
		// inhVertex is built the same way as synVertex, from anonInhVertex with slot 0 bound to x.
		synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PanonInhVertex.factory.invokePartial(new int[]{0}, new Object[]{context.childAsIsLazy(0)});
			}
			
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), Integer.valueOf(159), Integer.valueOf(2), Integer.valueOf(159), Integer.valueOf(38), Integer.valueOf(5720), Integer.valueOf(5756));
			}
		};
		// eqVertex is a new non-unique anonEqVertex holding x lazily, so x is not forced here.
		synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_eqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PanonEqVertex(false, context.childAsIsLazy(0));
			}
			
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), Integer.valueOf(160), Integer.valueOf(2), Integer.valueOf(160), Integer.valueOf(33), Integer.valueOf(5759), Integer.valueOf(5790));
			}
		};
		// outerEqVertex uses the same construction as eqVertex, so for this production the two
		// equations build equal-shaped vertices.
		synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_outerEqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PanonEqVertex(false, context.childAsIsLazy(0));
			}
			
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), Integer.valueOf(161), Integer.valueOf(2), Integer.valueOf(161), Integer.valueOf(38), Integer.valueOf(5793), Integer.valueOf(5829));
			}
		};
	}

	/**
	 * One shared Prodleton instance serves all reflection requests for this production.
	 */
	public static final common.RTTIManager.Prodleton<PanonVertexType> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PanonVertexType> {
		public Prodleton() { super(); }

	
/**
 * Checks, in order, the result type, the child count and the annotation names, and only then
 * reifies children, so shape errors surface before any child is converted.
 */
@Override
public final PanonVertexType reify(
		final NAST origAST,
		final common.ConsCell rules,
		final common.TypeRep resultType,
		final NAST[] childASTs,
		final String[] annotationNames,
		final NAST[] annotationASTs ) {
	
	assert( annotationNames.length == annotationASTs.length );
	
	// first check the type
	final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
	// The requested type must unify with VertexType; otherwise a SilverError names both types.
	if( !TypeRep.unify(resultType, givenType) ) {
		throw new common.exceptions.SilverError(
		       "reify is constructing " + resultType.toString() + 
		       ", but found " + givenType.toString() +
		       " production silver:compiler:definition:flow:ast:anonVertexType AST.");
	}
	
	// then check the right number of children exist
	if( childASTs.length != this.getChildCount() )
		throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:anonVertexType expected " + this.getChildCount() + " child(ren), but got " + childASTs.length + ".");

	


	// then check that the right annotations appear
	final String[] expectedAnnotationNames = {
		};
	// Arrays.equals compares element by element against an empty array, so any annotation name at
	// all is rejected.
	if( !Arrays.equals( annotationNames, expectedAnnotationNames ) ) 
		throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:anonVertexType expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");

	

	// then reify all the children
	Object c_x = null;
	// Each child is reified in index order at its declared type; a failure is rethrown with the
	// production name, child name, child count 3 and its index, so the error shows which child
	// broke.
	try {
		c_x = Reflection.reify( rules, new BaseTypeRep("String"), childASTs[0] );
	} catch (final common.exceptions.SilverException se) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:anonVertexType", "x", 3, 0, se);
	}
	
	Object c_grammarName = null;
	try {
		c_grammarName = Reflection.reify( rules, new BaseTypeRep("String"), childASTs[1] );
	} catch (final common.exceptions.SilverException se) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:anonVertexType", "grammarName", 3, 1, se);
	}
	
	Object c_loc = null;
	try {
		// loc is reified at the Location nonterminal type rather than at String.
		c_loc = Reflection.reify( rules, new BaseTypeRep("silver:core:Location"), childASTs[2] );
	} catch (final common.exceptions.SilverException se) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:anonVertexType", "loc", 3, 2, se);
	}
	

	// Built through the three-argument constructor, so the node is non-unique and has null
	// originInfo.
	return new PanonVertexType(c_x, c_grammarName, c_loc);
}

/**
 * Takes the first three array elements as x, grammarName and loc in order; annotations are
 * ignored, and an array with fewer than three elements throws ArrayIndexOutOfBoundsException.
 */
public final PanonVertexType constructDirect(final Object[] children, final Object[] annotations) {
	int i = 0;
	final Object c_x = children[i++];
	final Object c_grammarName = children[i++];
	final Object c_loc = children[i++];
	i=0;
	return new PanonVertexType(c_x, c_grammarName, c_loc);
}

public final String getName() { return "silver:compiler:definition:flow:ast:anonVertexType"; }

/**
 * Links the production to the VertexType nonterminal's shared metadata.
 */
public final RTTIManager.Nonterminalton<NVertexType> getNonterminalton() { return NVertexType.nonterminalton; }

/**
 * Signature text in the same order as the children: two Strings then a Location, producing
 * VertexType.
 */
public final String getTypeUnparse() { return "(silver:compiler:definition:flow:ast:VertexType ::= String String silver:core:Location)"; }

@Override
public final int getChildCount() { return 3; }

@Override
public final int getAnnoCount() { return 0; }

/**
 * The same inherited-occurrence table is returned for every node of this production.
 */
public final String[] getOccursInh() { return PanonVertexType.occurs_inh; }

public final String[] getChildNames() { return childNames; }

public final String[] getChildTypes() { return childTypes; }

/**
 * Exposes the static per-child table, the same array the node's getChildInheritedAttributes
 * indexes into.
 */
@Override
public final common.Lazy[] [] getChildInheritedAttributes() { return childInheritedAttributes; }

	}
	
	@Override
	public final common.RTTIManager.Prodleton<PanonVertexType> getProdleton() { return prodleton; }
	
	/**
	 * Shared factory, private constructor, so this field is the only instance.
	 */
	public static final common.NodeFactory<NVertexType> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NVertexType>  {

		private Factory() { super(); }
		
		public final NVertexType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are ignored; children[0..2] become x, grammarName and loc,
			// and the node is always non-unique.
			return new PanonVertexType(false, children[0], children[1], children[2]);
		}
		
	
		/**
		 * Describes the production as a curried application: a 3-argument function type with no
		 * named parameters, applied in turn to String, String and Location, then to the VertexType
		 * result.
		 */
		public final common.AppTypeRep getType() {
			return
				new common.AppTypeRep(
					new common.AppTypeRep(
					new common.AppTypeRep(
					new common.AppTypeRep(
					new common.FunctionTypeRep(
						3,
						new String[] {
							
						}),
					new common.BaseTypeRep("String")),
					new common.BaseTypeRep("String")),
					new common.BaseTypeRep("silver:core:Location")),
					new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"));
		}
		
		public final String toString() { return "silver:compiler:definition:flow:ast:anonVertexType"; }
	}
	
	/**
	 * Local-attribute count from Init; every per-local array below is sized by it.
	 */
	public static final int num_local_attrs = silver.compiler.definition.flow.ast.Init.count_local__ON__silver_compiler_definition_flow_ast_anonVertexType;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the Init attribute constants; slots stay null until
	 * initProductionAttributeDefinitions assigns them.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.flow.ast.NVertexType.num_syn_attrs];
	/**
	 * One row per child, three in all; each row is null until assigned elsewhere.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * One entry per child, in child order, each set to -1.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
}
