package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.Perror;
import silver.core.Ppair;

/**
 * Production holeEq of FlowDef with five children (prod, typeName, isNt, vt, deps) and no
 * annotations. The child order here must match childNames, the i_ constants, reify,
 * constructDirect and Factory.getType.
 */
public final class PholeEq extends silver.compiler.definition.flow.ast.NFlowDef  {

	/** Indexes of the children. **/
	public static final int i_prod = 0;
	public static final int i_typeName = 1;
	public static final int i_isNt = 2;
	public static final int i_vt = 3;
	public static final int i_deps = 4;

	/** Names for the children of this type. */
	public static final String[] childNames = {
		"prod",
		"typeName",
		"isNt",
		"vt",
		"deps"
	};

	/** Types for the children of this type. */
	public static final String[] childTypes = {
		null,
		null,
		null,
		"silver:compiler:definition:flow:ast:VertexType",
		null
	};

	/** The number of locally defined attributes. */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_holeEq;

	/** The names of occurring local attributes. */
	public static final String[] occurs_local = new String[num_local_attrs];

	/** The synthesized attribute dispatcher. */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];

	/** The inherited attribute dispatcher for each child. */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];

	/** Is the local decorable? */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];

	/** The local attribute dispatcher. */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	/** The local attribute decoration sites. */
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

	/** The inherited attribute dispatcher for each local. */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/** The class variable whose type context is used to pass this child's inherited Decorated children to. */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1 };

	/** The class variable whose type context is used to pass this local's inherited Decorated children to. */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/** The actual children. */
	private Object child_prod;
	private Object child_typeName;
	private Object child_isNt;
	private Object child_vt;
	private Object child_deps;

	/**
	 * This delegates with isUniqueInvocation set to false.
	 */
	public PholeEq(final silver.core.NOriginInfo origin, final Object c_prod, final Object c_typeName, final Object c_isNt, final Object c_vt, final Object c_deps) {
		this(origin, false, c_prod, c_typeName, c_isNt, c_vt, c_deps);
	}

	/**
	 * All children are stored unforced. Any thunk passed here is evaluated only when its getter is
	 * called.
	 */
	public PholeEq(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_typeName, final Object c_isNt, final Object c_vt, final Object c_deps) {
		super(isUniqueInvocation);

		this.child_prod = c_prod;
		this.child_typeName = c_typeName;
		this.child_isNt = c_isNt;
		this.child_vt = c_vt;
		this.child_deps = c_deps;
	}

	/**
	 * This delegates with a null origin.
	 */
	public PholeEq(final boolean isUniqueInvocation,  final Object c_prod, final Object c_typeName, final Object c_isNt, final Object c_vt, final Object c_deps) {
		this(null, isUniqueInvocation, c_prod, c_typeName, c_isNt, c_vt, c_deps);
	}

	/**
	 * This delegates with a null origin and isUniqueInvocation set to false.
	 */
	public PholeEq(final Object c_prod, final Object c_typeName, final Object c_isNt, final Object c_vt, final Object c_deps) {
		this(null, c_prod, c_typeName, c_isNt, c_vt, c_deps);
	}

	/**
	 * Access the 'prod' child.
	 * @return The values of StringCatter.
	 */
	public final common.StringCatter getChild_prod() {
		// Forcing the child replaces the stored thunk with its value. Later calls, and
		// getChildLazy, then return that same forced object.
		common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_prod);
		this.child_prod = result;
		return result;
	}

	/**
	 * Access the 'typeName' child.
	 * @return The values of StringCatter.
	 */
	public final common.StringCatter getChild_typeName() {
		common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_typeName);
		this.child_typeName = result;
		return result;
	}

	/**
	 * Access the 'isNt' child.
	 * @return The values of Boolean.
	 */
	public final java.lang.Boolean getChild_isNt() {
		java.lang.Boolean result = (java.lang.Boolean) common.Util.demand(this.child_isNt);
		this.child_isNt = result;
		return result;
	}

	/**
	 * Access the 'vt' child.
	 * @return The values of VertexType.
	 */
	public final silver.compiler.definition.flow.ast.NVertexType getChild_vt() {
		silver.compiler.definition.flow.ast.NVertexType result = (silver.compiler.definition.flow.ast.NVertexType) common.Util.demand(this.child_vt);
		this.child_vt = result;
		return result;
	}

	/**
	 * Access the 'deps' child.
	 * @return The values of [FlowVertex].
	 */
	public final common.ConsCell getChild_deps() {
		common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_deps);
		this.child_deps = result;
		return result;
	}

	/**
	 * A null annos returns this node unchanged. Otherwise only an empty array is accepted, and the
	 * copy keeps the current child objects, whether forced or still lazy.
	 */
	@Override
	public final PholeEq updateAnnos(final Object[] annos) {
		assert !isUnique;
		if (annos == null) {
			return this;
		}

		assert annos.length == 0; // This production has no annotations

		return new PholeEq( this.child_prod, this.child_typeName, this.child_isNt, this.child_vt, this.child_deps );
	}

	/**
	 * Get the name of the specified child.
	 * @param index The 0-based index of the child to get.
	 * @return The name of the specified child.
	 */
	@Override
	public String getNameOfChild(final int index) {
		// The names must stay in step with childNames and the i_ constants.
		switch (index) {
			case 0:
				return "prod";
			case 1:
				return "typeName";
			case 2:
				return "isNt";
			case 3:
				return "vt";
			case 4:
				return "deps";
			default:
				return null;
		}
	}

	/**
	 * Is the specified child decorable?
	 * @param index The 0-based index of the child to test.
	 * @return Whether the specified child is decorable.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		// No child of this production is decorable, so every index, including out-of-range ones,
		// returns false.
		switch (index) {
			case 0:
				return false;
			case 1:
				return false;
			case 2:
				return false;
			case 3:
				return false;
			case 4:
				return false;
			default:
				return false;
		}
	}

	/**
	 * Get the specified child.
	 * @param index The 0-based index of the child to get.
	 * @return The specified child.
	 */
	@Override
	public Object getChild(final int index) {
		// Out-of-range indexes return null rather than throwing. Valid indexes force and cache the
		// child.
		switch (index) {
			case 0:
				return getChild_prod();
			case 1:
				return getChild_typeName();
			case 2:
				return getChild_isNt();
			case 3:
				return getChild_vt();
			case 4:
				return getChild_deps();
			default:
				return null;
		}
	}

	/**
	 * Get the specified child, without forcing Thunks or anything like that.
	 * @param index The 0-based index of the child to get.
	 * @return The specified child.
	 */
	@Override
	public Object getChildLazy(final int index) {
		// This returns the raw stored object, which may be a thunk, or a value if its getter
		// already ran.
		switch (index) {
			case 0:
				return this.child_prod;
			case 1:
				return this.child_typeName;
			case 2:
				return this.child_isNt;
			case 3:
				return this.child_vt;
			case 4:
				return this.child_deps;
			default:
				return null;
		}
	}

	/**
	 * Get the Lazy decoration site of the specified child.
	 * @param index The 0-based index of the child to get.
	 * @return The Lazy version of the specified child.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so this always returns null.
		switch (index) {
			default:
				return null;
		}
	}

	/**
	 * The number of children of this node.
	 * @return The number of children of this node.
	 */
	@Override
	public final int getNumberOfChildren() {
		// This must equal the length of childNames and childTypes, and the five-way arity used in
		// reify and Factory.
		return 5;
	}

	/**
	 * Get the specified synthesized attribute.
	 * @param index The 0-based index of the attribute to get.
	 * @return The value of the specified synthesized attribute decorating this node.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) {
		// The index is not checked. An out-of-range index throws, and an unset slot returns null.
		return synthesizedAttributes[index];
	}

	/**
	 * Get the specified inherited attribute of one of this node's local trees.
	 * @param key The 0-based key of the attribute to get.
	 * @return The value of the specified inherited attribute for the specified local tree.
	 */
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// The key is not checked against num_local_attrs. An out-of-range key throws.
		return localInheritedAttributes[key];
	}

	/**
	 * Get the specified inherited attribute of one of this node's children.
	 * @param key The 0-based key of the attribute to get.
	 * @return The value of the specified inherited attribute for the specified child.
	 */
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Is the local value decorable?
	 * @param key the local key to check
	 * @return Whether the specified value is decorable
	 */
	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	/**
	 * Get the specified local attribute.
	 * @param key the local key to get
	 * @return The Lazy defining the specified local.
	 */
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	/**
	 * Get the Lazy decoration site of the specified local tree.
	 * @param key The 0-based key of the local tree to get.
	 * @return The Lazy version of the specified local tree.
	 */
	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	/**
	 * The total number of locally defined, non-forward attributes.
	 * @return The number of locally defined, non-forward attributes.
	 */
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	/**
	 * The name of a locally defined, non-forward attribute.
	 * @param index The 0-based index of the local to get.
	 * @return The name of the specified attribute.
	 */
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	/**
	 * Get the name of the node type / production.
	 * @return The name of the node type as a string.
	 */
	@Override
	public String getName() {
		// The production name must match Prodleton.getName and Factory.toString.
		return "silver:compiler:definition:flow:ast:holeEq";
	}

	@Override
	public final common.TypeRep getType() {
		// This reports the nonterminal FlowDef, not the production.
		return new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
	}

	/**
	 * Fills the shared static dispatch tables for this production. Until it runs, the
	 * prodGraphContribs and flowEdges slots may be null.
	 */
	static void initProductionAttributeDefinitions() {
{
		// The collection holder is created only when the slot is empty, so an existing holder is
		// kept and only its base is set here.
		if( synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null ) {
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(
			new common.Lazy() {

				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;

					// The base contribution is one pair: false, the prod child left unforced, and
					// this node undecorated. It always has exactly one element.
					return new common.ConsCell(new Ppair(false, context.childAsIsLazy(0), ((silver.compiler.definition.flow.ast.NFlowDef)context.undecorate())), common.ConsCell.nil);
				}

				@Override
				public final NLocation getSourceLocation() {
					return new silver.core.Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), Integer.valueOf(518), Integer.valueOf(2), Integer.valueOf(518), Integer.valueOf(41), Integer.valueOf(21400), Integer.valueOf(21439));
				}
			}
		);
	}
	// flowEdges yields edges only when vt is a PsubtermVertexType. Any other vertex type falls
	// through to matchFail1, which returns the empty list.
	synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new common.Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;

			return new Thunk(new common.Thunk.Evaluable() {
					@Override
					public final ConsCell eval() {
					// This reads child 3 as is, without decorating it. The match only tests its
					// runtime class.
					final Thunk matchExpr = new Thunk(new common.Thunk.Evaluable() {
						@Override
						public final NVertexType eval() {
						return (NVertexType)context.childAsIs(3);
					}});
					// matchExpr is forced as the scrutinee argument, so vt is demanded before the
					// type test. Nothing runs if flowEdges is never read.
					return (ConsCell)(new Thunk(new common.Thunk.Evaluable() {
						@Override
						public final ConsCell eval() {
						final Thunk matchFail1 = new Thunk(new common.Thunk.Evaluable() {
							@Override
							public final ConsCell eval() {
							return (ConsCell)(new Thunk(new common.Thunk.Evaluable() {
								@Override
								public final ConsCell eval() {
								new Thunk(new common.Thunk.Evaluable() {
									@Override
									public final ConsCell eval() {
									return (ConsCell)Util.uncheckedCast((Perror.invoke(new OriginContext(context.getNode(), null),new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:ast:Flow.sv:520:4\n"))));
								}});
								return ConsCell.nil;
							}})).eval();
						}});
						return (new PatternLazy<NVertexType, ConsCell>() {
							@Override
							public final ConsCell eval(final DecoratedNode context, final NVertexType scrutineeIter) {
							final NVertexType scrutineeNode = scrutineeIter;
							if(scrutineeNode instanceof PsubtermVertexType) {
								new Thunk(new common.Thunk.Evaluable() {
									@Override
									public final NVertexType eval() {
									return ((PsubtermVertexType)scrutineeNode).getChild_parent();
								}});
								new Thunk(new common.Thunk.Evaluable() {
									@Override
									public final StringCatter eval() {
									return ((PsubtermVertexType)scrutineeNode).getChild_prodName();
								}});
								new Thunk(new common.Thunk.Evaluable() {
									@Override
									public final StringCatter eval() {
									return ((PsubtermVertexType)scrutineeNode).getChild_sigName();
								}});
								return (ConsCell)(new Thunk(new common.Thunk.Evaluable() {
									@Override
									public final ConsCell eval() {
									final Thunk matchFail2 = new Thunk(new common.Thunk.Evaluable() {
										@Override
										public final ConsCell eval() {
										return (ConsCell)matchFail1.eval();
									}});
									return (ConsCell)(new Thunk(new common.Thunk.Evaluable() {
										@Override
										public final ConsCell eval() {
										final Thunk matchFail3 = new Thunk(new common.Thunk.Evaluable() {
											@Override
											public final ConsCell eval() {
											return (ConsCell)matchFail2.eval();
										}});
										return (ConsCell)(new Thunk(new common.Thunk.Evaluable() {
											@Override
											public final ConsCell eval() {
											new Thunk(new common.Thunk.Evaluable() {
												@Override
												public final ConsCell eval() {
												return (ConsCell)matchFail3.eval();
											}});
											// Passes a two-element list [eqVertex, outerEqVertex]
											// of vt and the deps child to cartProd. If it forms
											// every pairing, 3 deps give 2 x 3 = 6 entries, and
											// empty deps give none.
											return (ConsCell)Util.uncheckedCast((((NodeFactory)Util.uncheckedCast((silver.core.Init.global_cartProd.eval())))).invoke(new OriginContext(context.getNode(), null),new Object[]{new ConsCell(new Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
													return ((NVertexType)context.childAsIs(3)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_eqVertex__ON__silver_compiler_definition_flow_ast_VertexType);
												}}), new ConsCell(new Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
													return ((NVertexType)context.childAsIs(3)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_outerEqVertex__ON__silver_compiler_definition_flow_ast_VertexType);
												}}), ConsCell.nil)),context.childAsIsLazy(4)},null));
										}})).eval();
									}})).eval();
								}})).eval();
							}
							// This is reached for every non-subterm vertex type. matchFail1 builds
							// its error thunk but returns nil without forcing it, so no error is
							// raised.
							return (ConsCell)matchFail1.eval();
						}}.eval(context, (NVertexType)matchExpr.eval()));
					}})).eval();
				}}).eval();
		}

		@Override
		public final NLocation getSourceLocation() {
			return new silver.core.Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), Integer.valueOf(519), Integer.valueOf(2), Integer.valueOf(523), Integer.valueOf(8), Integer.valueOf(21442), Integer.valueOf(21579));
		}
	};
}
	public static final RTTIManager.Prodleton<PholeEq> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PholeEq> {

		@Override
		public PholeEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The result type is checked first, then the child count, then the annotation names.
			// The first mismatch throws SilverError.
			assert annotationNames.length == annotationASTs.length;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:holeEq AST.");
			}

			// Exactly five child ASTs are required. Any other count fails before any child is
			// reified.
			if (childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:definition:flow:ast:holeEq expected 5 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[] {
			};
			// The expected list is empty, so any annotation name at all is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:flow:ast:holeEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

		Object c_prod  = null;

		Object c_typeName  = null;

		Object c_isNt  = null;

		Object c_vt  = null;

		Object c_deps  = null;

			// Children are reified in index order against their declared types. The first failure
			// is wrapped with the child name, the count 5 and its index, and the later children
			// are skipped.
			try {
				c_prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:holeEq", "prod", 5, 0, e);
			}
			try {
				c_typeName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:holeEq", "typeName", 5, 1, e);
			}
			try {
				c_isNt = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:holeEq", "isNt", 5, 2, e);
			}
			try {
				c_vt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[3]);
			} catch (common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:holeEq", "vt", 5, 3, e);
			}
			try {
				c_deps = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), childASTs[4]);
			} catch (common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:holeEq", "deps", 5, 4, e);
			}

			return new PholeEq(c_prod, c_typeName, c_isNt, c_vt, c_deps);
		}

		/**
		 * Exactly the first five entries are read in child order. Extra entries and annos are
		 * ignored, and a shorter array throws.
		 */
		@Override
		public PholeEq constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_prod = children[counter];
			counter++;
			final Object c_typeName = children[counter];
			counter++;
			final Object c_isNt = children[counter];
			counter++;
			final Object c_vt = children[counter];
			counter++;
			final Object c_deps = children[counter];
			counter++;

			counter = 0;
			return new PholeEq( c_prod, c_typeName, c_isNt, c_vt, c_deps );
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:flow:ast:holeEq";
		}

		@Override
		public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
			return NFlowDef.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// The signature text lists the children in declared order, in the same order as
			// Factory.getType.
			return "(" + "silver:compiler:definition:flow:ast:FlowDef" + " ::= " + "String" + " " + "String" + " " + "Boolean" + " " + "silver:compiler:definition:flow:ast:VertexType" + " " + "[silver:compiler:definition:flow:ast:FlowVertex]" + ")";
		}

		@Override
		public int getChildCount() {
			return 5;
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
	public RTTIManager.Prodleton<PholeEq> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<silver.compiler.definition.flow.ast.NFlowDef> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.flow.ast.NFlowDef> {
		public Factory() {}

		@Override
		public final silver.compiler.definition.flow.ast.NFlowDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are ignored, and the node is built with a null origin.
			return new PholeEq(false, children[0], children[1], children[2], children[3], children[4]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// This is a curried type of five arguments with no named parameters, returning
			// FlowDef. The argument order must match childTypes and getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(5, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:ast:holeEq";
		}
	}

}
