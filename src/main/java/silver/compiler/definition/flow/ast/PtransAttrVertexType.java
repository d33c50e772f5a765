/*
 * Represents a vertex type made of an inner vertex type (child v) and a translation attribute name
 * (child transAttr). It answers the VertexType synthesized attributes mostly by delegating to the
 * inner vertex, joining the attribute name to the inner names with a "." in between. Children are
 * stored as possibly unevaluated objects and forced on first access by the typed getters, which
 * then cache the value. The attribute equations live in static arrays indexed by Init constants,
 * and they are only filled once initProductionAttributeDefinitions runs. Prodleton rebuilds a node
 * from an AST after checking type, arity and annotations, and Factory builds one from a plain
 * child array.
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
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * Each instance holds just its two children, while all attribute equations and metadata are shared
 * static arrays used by every node of this production.
 */
public final class PtransAttrVertexType extends NVertexType {
	/**
	 * Child indices used by every switch below; they match the constructor argument order and the
	 * positions in childNames and childTypes.
	 */
	public static final int i_v = 0;
	public static final int i_transAttr = 1;
	public static final String[] childNames = { "v", "transAttr" };
	/**
	 * Only the first child has a nonterminal type name; the second is a plain String (see
	 * getTypeUnparse), so its entry is null.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:flow:ast:VertexType", null };
	/**
	 * Number of locals comes from Init, and it sizes every local-attribute array below, so those
	 * arrays stay in step with each other.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_transAttrVertexType;
	public static final String[] occurs_local = new String[PtransAttrVertexType.num_local_attrs];
	/**
	 * One slot per VertexType synthesized attribute; slots this production never defines stay
	 * null, and getSynthesized then returns null for them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NVertexType.num_syn_attrs];
	/**
	 * One row per child, indexed by i_v and i_transAttr; no row is assigned in this class.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[PtransAttrVertexType.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PtransAttrVertexType.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PtransAttrVertexType.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes= 
	new Lazy[PtransAttrVertexType.num_local_attrs][];
	/**
	 * Holds either an unevaluated value or the forced NVertexType; getChild_v overwrites it with
	 * the forced result.
	 */
	private Object child_v;
	
	private Object child_transAttr;
	
	/**
	 * Both entries are -1, one per child in child index order.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[PtransAttrVertexType.num_local_attrs];
	
	/**
	 * Children may be thunks; they are stored unforced, so building a node never evaluates its
	 * children.
	 */
	public PtransAttrVertexType(NOriginInfo origin, boolean isUniqueInvocation, Object c_v, Object c_transAttr) {
		super(origin, isUniqueInvocation);
		child_v = c_v;
		
		child_transAttr = c_transAttr;
		
	}
	
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PtransAttrVertexType(NOriginInfo origin, Object c_v, Object c_transAttr) {
		this(origin, false, c_v, c_transAttr);
	}
	
	/**
	 * Defaults the origin to null.
	 */
	public PtransAttrVertexType(boolean isUniqueInvocation, Object c_v, Object c_transAttr) {
		this(null, isUniqueInvocation, c_v, c_transAttr);
	}
	
	/**
	 * Defaults both the origin to null and isUniqueInvocation to false.
	 */
	public PtransAttrVertexType(Object c_v, Object c_transAttr) {
		this(null, c_v, c_transAttr);
	}
	
	public final NVertexType getChild_v() {
		
		// Util.demand forces a lazy value; storing the result back means later calls return the
		// cached object without evaluating it again.
		NVertexType result = (NVertexType)Util.demand(child_v);
		child_v = result;
		return result;
		
	}
	
	public final StringCatter getChild_transAttr() {
		
		// Same force-and-cache step as getChild_v, here yielding the attribute name string.
		StringCatter result = (StringCatter)Util.demand(child_transAttr);
		child_transAttr = result;
		return result;
		
	}
	
	@Override
	public final PtransAttrVertexType updateAnnos(final Object annos[]) {
		// Must not be called on a node created as a unique invocation.
		assert !this.isUnique;
		
		// If no annotations, then nothing to update.
		if (annos == null) return this;
		
		// This production declares no annotations, so any non-null array must be empty.
		assert annos.length == 0;
		
		// The copy shares the same, possibly still unforced, children and gets a null origin and
		// isUnique false.
		return new PtransAttrVertexType(child_v, child_transAttr);
	}
	
	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
		case i_v:
			return "v";
		case i_transAttr:
			return "transAttr";
		default:
			 return null;
		}
	}
	
	/**
	 * Every index, valid or not, yields false: neither child is decorated by this production.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
		case i_v: return false;
		case i_transAttr: return false;
		default: return false;
		}
	}
	
	/**
	 * Forces the child through its getter, unlike getChildLazy, which hands back whatever is
	 * stored; an index outside 0..1 yields null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_v:
			return getChild_v();
		case i_transAttr:
			return getChild_transAttr();
		default:
			 return null;
		}
	}
	
	/**
	 * Returns the stored object without forcing it, so the caller may get a thunk or an already
	 * cached value.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_v:
			return child_v;
		case i_transAttr:
			return child_transAttr;
		default:
			 return null;
		}
	}
	
	/**
	 * No child has a decoration site, so every index gives null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		// Must agree with childNames, childTypes and the Prodleton's child count of 2.
		return 2;
	}
	
	/**
	 * Reads the shared table directly, so it is only meaningful after
	 * initProductionAttributeDefinitions has filled it.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return PtransAttrVertexType.num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PtransAttrVertexType.occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:compiler:definition:flow:ast:transAttrVertexType";
	}
	
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
	}
	
	/**
	 * Fills synthesizedAttributes; it has to run before any attribute of a node of this production
	 * is demanded, or those lookups return null.
	 */
	static void initProductionAttributeDefinitions() {
		
		
		
		
		// vertexName is the inner vertex's name, then ".", then the attribute name; e.g. inner
		// name "lhs" and transAttr "foo" give "lhs.foo".
		PtransAttrVertexType.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
		
			@Override
			public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
				return new StringCatter(((StringCatter)((NVertexType)context.childAsIs(0)).synthesized(Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType)), new StringCatter(new StringCatter("."), (StringCatter)context.childAsIs(1)));
			}
		@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), Integer.valueOf(106), Integer.valueOf(2), Integer.valueOf(106), Integer.valueOf(51), Integer.valueOf(3708), Integer.valueOf(3757));
			}
		};
		
		
		
		// vertexPP wraps the inner pretty form; e.g. transAttr "foo" over an inner vertexPP "the
		// LHS" gives "translation attribute foo of the LHS".
		PtransAttrVertexType.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_vertexPP__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
		
			@Override
			public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("translation attribute "), new StringCatter(((StringCatter)context.childAsIs(1)), new StringCatter(new StringCatter(" of "), ((StringCatter)((NVertexType)context.childAsIs(0)).synthesized(Init.silver_compiler_definition_flow_ast_vertexPP__ON__silver_compiler_definition_flow_ast_VertexType)))));
			}
		@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), Integer.valueOf(107), Integer.valueOf(2), Integer.valueOf(107), Integer.valueOf(72), Integer.valueOf(3760), Integer.valueOf(3830));
			}
		};
		
		
		
		// isInhDefVertex is passed through unchanged from the inner vertex; the attribute name
		// plays no part.
		PtransAttrVertexType.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_isInhDefVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
		
			@Override
			public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
				return ((NVertexType)context.childAsIs(0)).synthesized(Init.silver_compiler_definition_flow_ast_isInhDefVertex__ON__silver_compiler_definition_flow_ast_VertexType);
			}
		@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), Integer.valueOf(108), Integer.valueOf(2), Integer.valueOf(108), Integer.valueOf(40), Integer.valueOf(3833), Integer.valueOf(3871));
			}
		};
		
		
		
		// synVertex is a one-argument function: given name a, it calls the inner vertex's
		// synVertex with transAttr + "." + a. E.g. transAttr "foo" and a "bar" yield the inner
		// synVertex of "foo.bar".
		PtransAttrVertexType.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
		
			@Override
			public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
				return new NodeFactory<NFlowVertex>() { public final NFlowVertex invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// The joined name is wrapped in a Thunk, so the concatenation happens only
						// if the inner function forces its argument.
						return (NFlowVertex)((NodeFactory<NFlowVertex>)((NVertexType)context.childAsIs(0)).synthesized(Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() {
							@Override public final Object eval() {
								return new StringCatter(((StringCatter)context.childAsIs(1)), new StringCatter(new StringCatter("."), (StringCatter)Util.demandIndex(args, 0)));
							}
						})}, null);
					}
					// Reports the function type String -> FlowVertex with one parameter, matching
					// the single element passed to invoke.
					public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")); }
					public final String toString() { return "lambda at silver:compiler:definition:flow:ast:VertexType.sv:109:18"; }
				};
			}
		@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), Integer.valueOf(109), Integer.valueOf(2), Integer.valueOf(109), Integer.valueOf(73), Integer.valueOf(3874), Integer.valueOf(3945));
			}
		};
		
		
		
		// inhVertex mirrors synVertex but delegates to the inner vertex's inhVertex; e.g.
		// transAttr "foo" and a "bar" yield the inner inhVertex of "foo.bar".
		PtransAttrVertexType.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
		
			@Override
			public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
				return new NodeFactory<NFlowVertex>() { public final NFlowVertex invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						return (NFlowVertex)((NodeFactory<NFlowVertex>)((NVertexType)context.childAsIs(0)).synthesized(Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() {
							@Override public final Object eval() {
								return new StringCatter(((StringCatter)context.childAsIs(1)), new StringCatter(new StringCatter("."), (StringCatter)Util.demandIndex(args, 0)));
							}
						})}, null);
					}
					public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")); }
					public final String toString() { return "lambda at silver:compiler:definition:flow:ast:VertexType.sv:110:18"; }
				};
			}
		@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), Integer.valueOf(110), Integer.valueOf(2), Integer.valueOf(110), Integer.valueOf(73), Integer.valueOf(3948), Integer.valueOf(4019));
			}
		};
		
		
		
		// eqVertex applies the inner vertex's synVertex (not inhVertex) to the bare attribute
		// name. The name is passed as an unforced child value, and the origin context is built
		// from the current node.
		PtransAttrVertexType.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_eqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
		
			@Override
			public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
				return ((NodeFactory<NFlowVertex>)((NVertexType)context.childAsIs(0)).synthesized(Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(1)}, null);
			}
		@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), Integer.valueOf(111), Integer.valueOf(2), Integer.valueOf(111), Integer.valueOf(40), Integer.valueOf(4022), Integer.valueOf(4060));
			}
		};
		
		
		
		// Builds a PtransAttrOuterEqVertex from the same two children, passed lazily so neither is
		// evaluated here.
		PtransAttrVertexType.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_outerEqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
		
			@Override
			public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
				return new PtransAttrOuterEqVertex(false, context.childAsIsLazy(0), context.childAsIsLazy(1));
			}
		@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), Integer.valueOf(112), Integer.valueOf(2), Integer.valueOf(112), Integer.valueOf(59), Integer.valueOf(4063), Integer.valueOf(4120));
			}
		};
		
		
		
		// eqDeps applies the inner vertex's synDeps function to the bare attribute name, in the
		// same way eqVertex uses synVertex.
		PtransAttrVertexType.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_eqDeps__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
		
			@Override
			public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
				return ((NodeFactory<ConsCell>)((NVertexType)context.childAsIs(0)).synthesized(Init.silver_compiler_definition_flow_ast_synDeps__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(1)}, null);
			}
		@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), Integer.valueOf(113), Integer.valueOf(2), Integer.valueOf(113), Integer.valueOf(36), Integer.valueOf(4123), Integer.valueOf(4157));
			}
		};
		
		
		
		// outerEqDeps is a list whose head is this node's own outerEqVertex and whose tail is the
		// inner vertex's outerEqDeps. For nested translation attributes this collects one outer
		// vertex per level. Both parts are thunks, so nothing is computed until the list is read.
		PtransAttrVertexType.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_outerEqDeps__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
		
			@Override
			public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
				return new ConsCell(new Thunk(new Thunk.Evaluable() {
					@Override															
					public final Object eval() {										
						// Reads outerEqVertex from the undecorated node, which resolves through
						// the outerEqVertex equation defined above.
						return ((NVertexType)context.undecorate()).synthesized(Init.silver_compiler_definition_flow_ast_outerEqVertex__ON__silver_compiler_definition_flow_ast_VertexType);							
					}
				}), new Thunk(new Thunk.Evaluable() {
					@Override															
					public final Object eval() {											
						return ((NVertexType)context.childAsIs(0)).synthesized(Init.silver_compiler_definition_flow_ast_outerEqDeps__ON__silver_compiler_definition_flow_ast_VertexType);							
					}
				}));
			}
		@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/VertexType.sv"), Integer.valueOf(114), Integer.valueOf(2), Integer.valueOf(114), Integer.valueOf(55), Integer.valueOf(4160), Integer.valueOf(4213));
			}
		};
		
	}
	
	
	/**
	 * Single shared instance used for runtime type information and for rebuilding nodes from ASTs.
	 */
	public static final RTTIManager.Prodleton<PtransAttrVertexType> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PtransAttrVertexType> {
		public Prodleton() {
			
		}
		@Override
		public PtransAttrVertexType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs of annotations are parallel arrays and must have equal length.
			assert annotationNames.length == annotationASTs.length;
			
			// Check constructed type unifies with this production
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
			// The requested result type must unify with VertexType; otherwise reification fails
			// with a SilverError naming both types.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:transAttrVertexType AST.");
			
			// Number of children matches?
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:flow:ast:transAttrVertexType expected 2 child(ren), but got " + childASTs.length + ".");
			
			// Annotations are the same?
			final String[] expectedAnnotationNames = new String[0];
			// Only an empty annotation list matches; any annotation name makes reification fail.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:flow:ast:transAttrVertexType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			// Reify children, including annotations
			Object c_v = null;
			
			Object c_transAttr;
			// Each child is reified in its own try, so a failure is reported with the child's name
			// and its index out of 2.
			try {
				c_v = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[0]);
				c_transAttr = null;
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:transAttrVertexType", "v", 2, 0, e);
			}
			
			try {
				// The second child is reified as a String, matching childTypes having no
				// nonterminal name for it.
				c_transAttr = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:transAttrVertexType", "transAttr", 2, 1, e);
			}
			
			// Built with the default null origin and isUniqueInvocation false.
			final PtransAttrVertexType result = new PtransAttrVertexType(c_v, c_transAttr);
			
			
			
			return result;
		}	
		@Override
		public PtransAttrVertexType constructDirect(final Object[] children, final Object[] annos) {
			// Reads the children positionally in declaration order; the array must have at least 2
			// elements, and annotations are ignored.
			int counter = 0;
			final Object c_v = children[counter++];
			
			final Object c_transAttr = children[counter++];
			
			counter = 0;
			
			return new PtransAttrVertexType(c_v, c_transAttr);
			
			
		}	
		@Override
		public String getName() { return "silver:compiler:definition:flow:ast:transAttrVertexType"; }
		@Override
		public RTTIManager.Nonterminalton<NVertexType> getNonterminalton() { return NVertexType.nonterminalton; }
		@Override		
		public String getTypeUnparse() { return "(silver:compiler:definition:flow:ast:VertexType ::= silver:compiler:definition:flow:ast:VertexType String)"; }	
		@Override		
		public int getChildCount() { return 2; }		
		@Override		
		public int getAnnoCount() { return 0; }		
		public String[] getOccursInh() { return occurs_inh; }
		@Override		
		public String[] getChildNames() { return childNames; }		
		@Override		
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PtransAttrVertexType> getProdleton() { return prodleton; }
	
	
	/**
	 * Shared factory that lets this production be called as a two-argument function value.
	 */
	public static final NodeFactory<NVertexType> factory = new Factory();
	public static final class Factory extends NodeFactory<NVertexType> {
		public Factory() {}
		@Override
		public final NVertexType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and annotations; the new node always has a null origin and
			// isUnique false.
			return new PtransAttrVertexType(false, children[0], children[1]);
		}
		/**
		 * Function type VertexType -> String -> VertexType with two parameters, matching
		 * getTypeUnparse.
		 */
		@Override
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")); }
		@Override
		public final String toString() { return "silver:compiler:definition:flow:ast:transAttrVertexType"; }
	}
	
}
