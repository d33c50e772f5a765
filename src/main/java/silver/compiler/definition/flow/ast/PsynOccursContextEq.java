/*
 * Represents one flow definition of the FlowDef kind, built from four children: a production name
 * string, a vertex type, an attribute name string and a list of dependency strings. Children may
 * arrive as unevaluated thunks. Each typed getter forces its child once and caches the result in
 * the field. The attribute tables are static, so every instance shares them;
 * initProductionAttributeDefinitions fills the prodGraphContribs base and the flowEdges equation.
 * New nodes come from the constructors, from Factory.invoke, or from the Prodleton, which can
 * rebuild a node from an AST after checking its type, child count and annotations.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.Ppair;
import silver.core.PzipFst;

public final class PsynOccursContextEq extends NFlowDef
{

	/**
	 * Child indices. They must agree with the order of childNames and with the switch cases in
	 * getNameOfChild, getChild and getChildLazy.
	 */
	public static final int i_prod = 0;
	public static final int i_vt = 1;
	public static final int i_attr = 2;
	public static final int i_deps = 3;
	public static final String[] childNames = {"prod", "vt", "attr", "deps"};
	/**
	 * Only vt carries a nonterminal type name here. The other three children are a String, a
	 * String and a [String], as getTypeUnparse shows, and they get null.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:flow:ast:VertexType", null, null};
	/**
	 * The local attribute count comes from Init and sizes every per-local array below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_synOccursContextEq;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * This array is indexed by the Init slot numbers of FlowDef's synthesized attributes and is
	 * filled by initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is one row per child, four in all. No row is filled in this class.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Each of the four children has -1 here.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Child values
	private Object child_prod;
	/**
	 * Each child field holds either an unevaluated value or, after its getter has run, the forced
	 * result.
	 */
	private Object child_vt;
	private Object child_attr;
	private Object child_deps;

	/**
	 * The origin argument is not kept. Only isUniqueInvocation is passed to the superclass.
	 */
	public PsynOccursContextEq(final NOriginInfo origin, boolean isUniqueInvocation, final Object c_prod, final Object c_vt, final Object c_attr, final Object c_deps) {
		super(isUniqueInvocation);
		this.child_prod = c_prod;
		this.child_vt = c_vt;
		this.child_attr = c_attr;
		this.child_deps = c_deps;
	}
	/**
	 * This overload defaults isUniqueInvocation to false.
	 */
	public PsynOccursContextEq(final NOriginInfo origin, final Object c_prod, final Object c_vt, final Object c_attr, final Object c_deps) {
		this(origin, false, c_prod, c_vt, c_attr, c_deps);
	}
	/**
	 * These overloads pass a null origin.
	 */
	public PsynOccursContextEq(boolean isUniqueInvocation, final Object c_prod, final Object c_vt, final Object c_attr, final Object c_deps) {
		this(null, isUniqueInvocation, c_prod, c_vt, c_attr, c_deps);
	}
	public PsynOccursContextEq(final Object c_prod, final Object c_vt, final Object c_attr, final Object c_deps) {
		this(null, c_prod, c_vt, c_attr, c_deps);
	}

	public final StringCatter getChild_prod() {
		// Util.demand forces a possible thunk. Writing the result back into the field means later
		// calls return the cached StringCatter without evaluating again. A value of another type
		// fails at the cast.
		StringCatter result = (StringCatter) Util.demand(child_prod);
		child_prod = result;
		return result;
	}

	public final NVertexType getChild_vt() {
		// This follows the same force-and-cache pattern as getChild_prod and expects an
		// NVertexType.
		NVertexType result = (NVertexType) Util.demand(child_vt);
		child_vt = result;
		return result;
	}

	public final StringCatter getChild_attr() {
		// This uses the same force-and-cache pattern and expects a StringCatter attribute name.
		StringCatter result = (StringCatter) Util.demand(child_attr);
		child_attr = result;
		return result;
	}

	public final ConsCell getChild_deps() {
		// This uses the same force-and-cache pattern and expects the ConsCell list of dependency
		// names.
		ConsCell result = (ConsCell) Util.demand(child_deps);
		child_deps = result;
		return result;
	}

	@Override
	public final PsynOccursContextEq updateAnnos(final Object[] annos) {
		// The assertion forbids calling this on a unique node. A null array returns the same node.
		// Otherwise the array must be empty, since the production has no annotations. The copy
		// reuses the four child fields as they stand, forced or not, with a null origin.
		assert !isUnique;
		if (annos == null) return this;
		assert annos.length == 0;
		return new PsynOccursContextEq(child_prod, child_vt, child_attr, child_deps);
	}

	@Override
	public String getNameOfChild(int index) {
		switch (index) {
		case 0:
			return "prod";
		case 1:
			return "vt";
		case 2:
			return "attr";
		case 3:
			return "deps";
		default:
			return null;
		}
	}

	/**
	 * Every index, including out-of-range ones, reports false, so no child is treated as
	 * decorable.
	 */
	@Override
	public boolean isChildDecorable(int index) {
		switch (index) {
		case 0:
			return false;
		case 1:
			return false;
		case 2:
			return false;
		case 3:
			return false;
		default:
			return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_prod();
		case 1:
			return getChild_vt();
		case 2:
			return getChild_attr();
		case 3:
			return getChild_deps();
		default:
			return null;
		}
	}

	/**
	 * This returns the raw field without forcing it, so the caller may get a thunk rather than a
	 * value.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_prod;
		case 1:
			return child_vt;
		case 2:
			return child_attr;
		case 3:
			return child_deps;
		default:
			return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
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
		return 4;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// The index is not range-checked. An index outside the synthesized table throws
		// ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}

	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:ast:synOccursContextEq";
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
	}

	static void initProductionAttributeDefinitions() {
		// The collection attribute object is created only when its slot is empty, so repeated
		// calls keep the same object. setBase is still called every time and installs a new base.
		if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The base contribution is a one-element list. Its single pair is false, the lazy
				// prod child (index 0) and this node undecorated. For a prod child "p", the
				// contribution is [(false, "p", this node)].
				return new ConsCell(new Ppair(false, context.childAsIsLazy(0), (NFlowDef)context.undecorate()), ConsCell.nil);
			}

			@Override
			public final NLocation getSourceLocation() {
				// This records where the equation is defined in the grammar source, as file, start
				// line and column, end line and column, and character offsets.
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), Integer.valueOf(467), Integer.valueOf(2), Integer.valueOf(467), Integer.valueOf(41), Integer.valueOf(19270), Integer.valueOf(19309));
			}

		});
		// Unlike prodGraphContribs, this slot is overwritten on every call. The value is built by
		// passing two thunks to zipFst, so nothing is computed until zipFst demands it.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PzipFst.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						// The first thunk takes vt's synVertex attribute as a NodeFactory and
						// applies it to the lazy attr child (index 2).
						return ((NodeFactory)((NVertexType)context.childAsIs(1)).synthesized(Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(2)}, null);
					}

				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						// The second thunk maps vt's inhVertex attribute over the lazy deps list
						// (index 3) through the List Functor's map. Each element of deps therefore
						// goes through the same inhVertex function.
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return ((NVertexType)context.childAsIs(1)).synthesized(Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType);
							}

						}), context.childAsIsLazy(3)}, null);
					}

				}));
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), Integer.valueOf(468), Integer.valueOf(2), Integer.valueOf(468), Integer.valueOf(70), Integer.valueOf(19312), Integer.valueOf(19380));
			}

		};
	}

	/**
	 * This is the single shared reflection descriptor, also returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PsynOccursContextEq> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PsynOccursContextEq> {
		@Override
		public PsynOccursContextEq reify(final NAST origAST, final ConsCell rules, TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			Object c_prod = null;
			Object c_vt = null;
			Object c_attr = null;
			Object c_deps = null;
			// Type check with the expected type
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
			// If resultType cannot unify with FlowDef, for example when a String is requested, a
			// SilverError names both types.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:synOccursContextEq AST.");

			// Check number of children
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:definition:flow:ast:synOccursContextEq expected 4 child(ren), but got " + childASTs.length + ".");

			// Check annotations.
			String[] expectedAnnotationNames = new String[] {};
			// The expected names form an empty array, so any annotation name at all makes
			// Arrays.equals fail.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:flow:ast:synOccursContextEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			// Reify children.
			try
			{
				c_prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			}
			catch(SilverException e)
			{
				// The wrapped exception records the production, the child name "prod", the child
				// count 4 and the index 0, so a nested failure can be traced to this child.
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:synOccursContextEq", "prod", 4, 0, e);
			}
			try
			{
				c_vt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[1]);
			}
			catch(SilverException e)
			{
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:synOccursContextEq", "vt", 4, 1, e);
			}
			try
			{
				c_attr = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			}
			catch(SilverException e)
			{
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:synOccursContextEq", "attr", 4, 2, e);
			}
			try
			{
				// The [String] type is built as the "[]" constructor applied to String.
				c_deps = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[3]);
			}
			catch(SilverException e)
			{
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:synOccursContextEq", "deps", 4, 3, e);
			}

			return new PsynOccursContextEq(c_prod, c_vt, c_attr, c_deps);
		}

		@Override
		public PsynOccursContextEq constructDirect(Object[] children, Object[] annos)
		{
			// The first four entries of children are taken in order and passed through unforced.
			// The annos argument is not read, and a shorter array throws
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			Object c_prod = children[counter];
			++counter;
			Object c_vt = children[counter];
			++counter;
			Object c_attr = children[counter];
			++counter;
			Object c_deps = children[counter];
			++counter;
			// annotation counter = 0

			counter = 0;
			return new PsynOccursContextEq(
				c_prod
				, c_vt
				, c_attr
				, c_deps
			);
		}

		@Override
		public String getName() { return "silver:compiler:definition:flow:ast:synOccursContextEq"; }

		@Override
		public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() { return NFlowDef.nonterminalton; }

		/**
		 * This is the production signature in Silver syntax. Its child order matches childTypes
		 * and the reify steps.
		 */
		@Override
		public String getTypeUnparse() { return "(silver:compiler:definition:flow:ast:FlowDef ::= String silver:compiler:definition:flow:ast:VertexType String [String])"; }

		@Override
		public int getChildCount() { return 4; }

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
	public RTTIManager.Prodleton<PsynOccursContextEq> getProdleton() { return prodleton; }

	/**
	 * This is the shared factory instance used to build nodes of this production from argument
	 * arrays.
	 */
	public static final NodeFactory<NFlowDef> factory = new Factory();

	public static final class Factory extends NodeFactory<NFlowDef> {

		@Override
		public final NFlowDef invoke(final OriginContext originCtx, final Object[] _children, final Object[] _annotations) {
			// The originCtx and _annotations arguments are ignored. Children are stored lazily,
			// and isUniqueInvocation is always false here.
			return new PsynOccursContextEq(false, _children[0], _children[1], _children[2], _children[3]);
		}

		@Override
		public final AppTypeRep getType() {
			// This is the curried function type: a four-argument function applied in turn to
			// String, VertexType, String and [String], producing FlowDef.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:ast:synOccursContextEq";
		}
	}

}
