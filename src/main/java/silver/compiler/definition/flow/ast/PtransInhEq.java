/*
 * Defines one node kind of the flow-definition tree. It holds four name strings (prod, sigName,
 * transAttr, attr) and three lists: deps of flow vertices, and baseDecSites and transDecSites of
 * vertex types. The seven children are kept as given and evaluated only when a getter asks for
 * them, and the getter then caches the result. initProductionAttributeDefinitions fills static
 * attribute tables shared by every instance with two list contributions and one flowEdges
 * equation, and these slots stay null until it runs. Prodleton rebuilds a node from an AST, and
 * Factory builds one from a plain argument array.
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

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.Ppair;

/**
 * A FlowDef production with seven children and no annotations. Attribute equations live in the
 * static tables below, not in instance fields.
 */
public final class PtransInhEq extends NFlowDef {

	/**
	 * These indices fix the child order that getChild, getChildLazy, the primary constructor,
	 * reify's childASTs and Factory's children array all follow.
	 */
	public static final int i_prod = 0;
	public static final int i_sigName = 1;
	public static final int i_transAttr = 2;
	public static final int i_attr = 3;
	public static final int i_deps = 4;
	public static final int i_baseDecSites = 5;
	public static final int i_transDecSites = 6;
	public static final String[] childNames = { "prod", "sigName", "transAttr", "attr", "deps", "baseDecSites", "transDecSites" };
	/**
	 * Every child type entry is null, one per child in childNames order.
	 */
	public static final String[] childTypes = { null, null, null, null, null, null, null };
	/**
	 * The local-attribute count comes from Init, and the four local tables below are sized by it,
	 * so all of them share the same key range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_transInhEq;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared by all instances and indexed by the FlowDef synthesized-attribute numbers from Init.
	 * initProductionAttributeDefinitions fills three of these slots.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, seven in all, left unset here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes= new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes= new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds whatever the constructor got, which may be a delayed
	 * computation. Its getter then overwrites it with the demanded value.
	 */
	private Object child_prod;
	private Object child_sigName;
	private Object child_transAttr;
	private Object child_attr;
	private Object child_deps;
	private Object child_baseDecSites;
	private Object child_transDecSites;

	/**
	 * Stores every child exactly as passed, without evaluating it, and hands isUniqueInvocation to
	 * the superclass. The other three constructors all end here.
	 */
	public PtransInhEq(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_prod, Object c_sigName, Object c_transAttr, Object c_attr, Object c_deps, Object c_baseDecSites, Object c_transDecSites) {
		super(isUniqueInvocation);
		this.child_prod = c_prod;
		this.child_sigName = c_sigName;
		this.child_transAttr = c_transAttr;
		this.child_attr = c_attr;
		this.child_deps = c_deps;
		this.child_baseDecSites = c_baseDecSites;
		this.child_transDecSites = c_transDecSites;
	}
	/**
	 * Same as the primary constructor with isUniqueInvocation set to false.
	 */
	public PtransInhEq(final NOriginInfo origin, Object c_prod, Object c_sigName, Object c_transAttr, Object c_attr, Object c_deps, Object c_baseDecSites, Object c_transDecSites) {
		this(origin, false, c_prod, c_sigName, c_transAttr, c_attr, c_deps, c_baseDecSites, c_transDecSites);
	}
	/**
	 * Passes a null origin and keeps the caller's uniqueness flag.
	 */
	public PtransInhEq(final boolean isUniqueInvocation, Object c_prod, Object c_sigName, Object c_transAttr, Object c_attr, Object c_deps, Object c_baseDecSites, Object c_transDecSites) {
		this(null, isUniqueInvocation, c_prod, c_sigName, c_transAttr, c_attr, c_deps, c_baseDecSites, c_transDecSites);
	}
	/**
	 * Passes a null origin, which then falls through to isUniqueInvocation false.
	 */
	public PtransInhEq(Object c_prod, Object c_sigName, Object c_transAttr, Object c_attr, Object c_deps, Object c_baseDecSites, Object c_transDecSites) {
		this(null, c_prod, c_sigName, c_transAttr, c_attr, c_deps, c_baseDecSites, c_transDecSites);
	}
	/**
	 * Runs the stored child through Util.demand, casts it to StringCatter and writes it back, so a
	 * second call reads the cached value. A child of another type fails here with a
	 * ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public final StringCatter getChild_prod() {
		StringCatter result;
		result = (StringCatter)Util.demand(child_prod);
		child_prod = result;
		return result;
	}
	@SuppressWarnings("unchecked")
	public final StringCatter getChild_sigName() {
		StringCatter result;
		result = (StringCatter)Util.demand(child_sigName);
		child_sigName = result;
		return result;
	}
	@SuppressWarnings("unchecked")
	public final StringCatter getChild_transAttr() {
		StringCatter result;
		result = (StringCatter)Util.demand(child_transAttr);
		child_transAttr = result;
		return result;
	}
	@SuppressWarnings("unchecked")
	public final StringCatter getChild_attr() {
		StringCatter result;
		result = (StringCatter)Util.demand(child_attr);
		child_attr = result;
		return result;
	}
	/**
	 * Same demand-cast-cache pattern as the string getters, but the result is a ConsCell list.
	 */
	@SuppressWarnings("unchecked")
	public final ConsCell getChild_deps() {
		ConsCell result;
		result = (ConsCell)Util.demand(child_deps);
		child_deps = result;
		return result;
	}
	@SuppressWarnings("unchecked")
	public final ConsCell getChild_baseDecSites() {
		ConsCell result;
		result = (ConsCell)Util.demand(child_baseDecSites);
		child_baseDecSites = result;
		return result;
	}
	@SuppressWarnings("unchecked")
	public final ConsCell getChild_transDecSites() {
		ConsCell result;
		result = (ConsCell)Util.demand(child_transDecSites);
		child_transDecSites = result;
		return result;
	}
	/**
	 * A null annos returns this node unchanged. Otherwise annos must be empty, since the
	 * production has none, and a non-unique copy is built from the raw child fields, which may
	 * still be unevaluated.
	 */
	public final PtransInhEq updateAnnos(Object[] annos) {
		assert !isUnique;
		if (annos == null)
			return this;
		assert annos.length == 0;
		return new PtransInhEq(child_prod, child_sigName, child_transAttr, child_attr, child_deps, child_baseDecSites, child_transDecSites);
	}
	/**
	 * Maps a child index to its name. Any index outside 0 to 6 yields null.
	 */
	public String getNameOfChild(int index) {
		switch(index) {
		case i_prod:
			return "prod";
		case i_sigName:
			return "sigName";
		case i_transAttr:
			return "transAttr";
		case i_attr:
			return "attr";
		case i_deps:
			return "deps";
		case i_baseDecSites:
			return "baseDecSites";
		case i_transDecSites:
			return "transDecSites";
		}
		return null;
	}
	/**
	 * No child of this production is decorable, and out-of-range indices give false as well.
	 */
	public boolean isChildDecorable(int index) {
		switch(index) {
		case i_prod:
			return false;
		case i_sigName:
			return false;
		case i_transAttr:
			return false;
		case i_attr:
			return false;
		case i_deps:
			return false;
		case i_baseDecSites:
			return false;
		case i_transDecSites:
			return false;
		}
		return false;
	}
	/**
	 * Returns the forced value through the typed getter, which also caches it in the field.
	 * Unknown indices give null.
	 */
	public Object getChild(int index) {
		switch(index) {
		case i_prod:
			return getChild_prod();
		case i_sigName:
			return getChild_sigName();
		case i_transAttr:
			return getChild_transAttr();
		case i_attr:
			return getChild_attr();
		case i_deps:
			return getChild_deps();
		case i_baseDecSites:
			return getChild_baseDecSites();
		case i_transDecSites:
			return getChild_transDecSites();
		}
		return null;
	}
	/**
	 * Returns the field as stored, so it may be an unevaluated computation or an already cached
	 * value, depending on whether a getter ran first.
	 */
	public Object getChildLazy(int index) {
		switch(index) {
		case i_prod:
			return child_prod;
		case i_sigName:
			return child_sigName;
		case i_transAttr:
			return child_transAttr;
		case i_attr:
			return child_attr;
		case i_deps:
			return child_deps;
		case i_baseDecSites:
			return child_baseDecSites;
		case i_transDecSites:
			return child_transDecSites;
		}
		return null;
	}
	/**
	 * The switch has no cases, so every index yields null.
	 */
	public Lazy getChildDecSite(int index) {
		switch(index) {
		}
		return null;
	}
	/**
	 * Must agree with childNames.length and the child indices above.
	 */
	public final int getNumberOfChildren() { return 7; }
	/**
	 * Reads the shared static table, so it returns null for any slot
	 * initProductionAttributeDefinitions has not filled. An index outside num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}
	/**
	 * This getter and the other local-table getters below index static arrays of size
	 * num_local_attrs, so the keys must be in 0 to num_local_attrs-1.
	 */
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	/**
	 * Fully qualified production name, the same string that Prodleton.getName and Factory.toString
	 * return.
	 */
	public String getName() { return "silver:compiler:definition:flow:ast:transInhEq"; }
	/**
	 * A fresh type object each call, naming the FlowDef nonterminal.
	 */
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"); }

	/**
	 * Installs the three synthesized-attribute equations into the static table. Each equation
	 * receives the decorated node as context and reads children by index: 0 prod, 1 sigName, 2
	 * transAttr, 3 attr, 4 deps, 5 baseDecSites, 6 transDecSites.
	 */
	static void initProductionAttributeDefinitions() {
		// The collection object is created only when the slot is empty, so an object already there
		// is kept and only its base value is set below.
		if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAinhTreeContribs(Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The first pair component is wrapped in a Thunk, so the nested crossnames calls
				// run only when that component is demanded.
				return new ConsCell(new Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Nests two crossnames calls: prod is combined with the result of
						// combining sigName with the joined attribute name. Both calls get a fresh
						// OriginContext built from this node.
						return Pcrossnames.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return Pcrossnames.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(1), new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											// Joins transAttr and attr with a dot, so transAttr
											// "t" and attr "a" give "t.a". The same join is
											// rebuilt independently inside the flowEdges equation.
											return new StringCatter(((StringCatter)context.childAsIs(2)), new StringCatter(new StringCatter("."), ((StringCatter)context.childAsIs(3))));
										}
									}));
								}
							}));
					}
				}), ((NFlowDef)context.undecorate())), ConsCell.nil);
			}
			// Reports the source span in the grammar file where this equation is written, used for
			// locating the equation.
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), Integer.valueOf(355), Integer.valueOf(2), Integer.valueOf(355), Integer.valueOf(97), Integer.valueOf(14693), Integer.valueOf(14788));
			}
		});
		// Same keep-if-present rule as the first collection slot, here for prodGraphContribs.
		if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
			// Contributes a one-element list pairing the raw prod child with this undecorated
			// node.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new ConsCell(new Ppair(false, context.childAsIsLazy(0), ((NFlowDef)context.undecorate())), ConsCell.nil);
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), Integer.valueOf(356), Integer.valueOf(2), Integer.valueOf(356), Integer.valueOf(41), Integer.valueOf(14791), Integer.valueOf(14830));
			}
		});
		// flowEdges is a plain attribute, assigned directly and replacing whatever the slot held,
		// unlike the two collection slots above.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Calls the global cartProd function with two arguments. The first is the delayed
				// vertex list built below, and the second is the raw deps child at index 4.
				return ((NodeFactory<Object>)Util.<NodeFactory<Object>>uncheckedCast(silver.core.Init.global_cartProd.eval())).invoke(new OriginContext(context.getNode(), null), 
					new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Builds the vertex list with the List semigroup's append. The left
							// side is the vertex for sigName and the joined name, consed onto the
							// mapped baseDecSites. The right side is the mapped transDecSites.
							// With 2 base sites and 1 trans site the list has 1 + 2 + 1 = 4
							// vertices.
							return ((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), 
								new Object[] { new ConsCell(new PrhsInhVertex(false, context.childAsIsLazy(1), 
									new Thunk(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new StringCatter(((StringCatter)context.childAsIs(2)), new StringCatter(new StringCatter("."), ((StringCatter)context.childAsIs(3))));
										}
									})), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Maps each VertexType in baseDecSites (child 5) to a
										// vertex for the joined name transAttr.attr. The map is
										// delayed in a Thunk, so it becomes the tail of the cons
										// cell and is evaluated only when the list is walked that
										// far.
										return new Isilver_core_Functor_List().
											getMember_map().
											invoke(new OriginContext(context.getNode(), null), 
												new Object[] { new NodeFactory<NFlowVertex>() {
																	// Demands argument 0 as a VertexType, reads its
																	// inhVertex synthesized attribute as a function, and
																	// applies it to a delayed joined-name string.
																	public final NFlowVertex invoke(final OriginContext originCtx, final Object[] lambda_100007_args, final Object[] namedArgs) {
																		return ((NFlowVertex)((NodeFactory)((NVertexType)Util.<NVertexType>demandIndex(lambda_100007_args, 0)).synthesized(Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(originCtx, 
																			new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
																				public final Object eval() {
																					return new StringCatter(((StringCatter)context.childAsIs(2)), new StringCatter(new StringCatter("."), ((StringCatter)context.childAsIs(3))));
																				}
																			}) }
																			, null));
																	}
																	
																	// Type of this lambda: a one-argument function from
																	// VertexType to FlowVertex, with no named
																	// parameters.
																	public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")); }

																	public final String toString() {
																		// Label that identifies this lambda by its position
																		// in the grammar source.
																		return "lambda at silver:compiler:definition:flow:ast:Flow.sv:359:8";
																	}
																}, context.childAsIsLazy(5) }
												, null);
									}
								})), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Maps each VertexType in transDecSites (child 6) through
										// inhVertex, in the same way as the base sites.
										return new Isilver_core_Functor_List().
											getMember_map().
											invoke(new OriginContext(context.getNode(), null), 
												new Object[] { new NodeFactory<NFlowVertex>() {
																	// Unlike the base-site lambda, this one passes the
																	// bare attr child, not the joined name. For
																	// transAttr "t" and attr "a" these vertices get "a"
																	// while the base-site vertices get "t.a".
																	public final NFlowVertex invoke(final OriginContext originCtx, final Object[] lambda_100008_args, final Object[] namedArgs) {
																		return ((NFlowVertex)((NodeFactory)((NVertexType)Util.<NVertexType>demandIndex(lambda_100008_args, 0)).synthesized(Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(originCtx, 
																			new Object[] { context.childAsIsLazy(3) }
																			, null));
																	}
																	
																	public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")); }

																	public final String toString() {
																		return "lambda at silver:compiler:definition:flow:ast:Flow.sv:360:8";
																	}
																}, context.childAsIsLazy(6) }
												, null);
									}
								}) }
								, null);
						}
					}), context.childAsIsLazy(4) }
					, null);
			}
			// Source span of the whole flowEdges equation, which covers several lines of the
			// grammar.
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/ast/Flow.sv"), Integer.valueOf(357), Integer.valueOf(2), Integer.valueOf(361), Integer.valueOf(10), Integer.valueOf(14833), Integer.valueOf(15067));
			}
		};
	}
	/**
	 * Single shared instance, which getProdleton returns for every node.
	 */
	public static final RTTIManager.Prodleton<PtransInhEq> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PtransInhEq> {
		/**
		 * Rebuilds a node from an AST. The checks run in a fixed order: result type, then child
		 * count, then annotation names. Only after all three pass is each child reified in order,
		 * with its expected type.
		 */
		public final PtransInhEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
			// The requested result type must unify with FlowDef. Otherwise a SilverError names
			// both types.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:transInhEq AST.");
			// Exactly seven child ASTs are required, matching getChildCount.
			if(childASTs.length != 7)
				throw new SilverError("Production silver:compiler:definition:flow:ast:transInhEq expected 7 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{};
			// The expected annotation list is empty, so any annotation name at all makes the
			// arrays unequal and raises an error.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:flow:ast:transInhEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_prod = null;
			Object c_sigName = null;
			Object c_transAttr = null;
			Object c_attr = null;
			Object c_deps = null;
			Object c_baseDecSites = null;
			Object c_transDecSites = null;
			// Each child is reified in its own try block. The first failing child stops the rest,
			// and its SilverException is wrapped with the production name, child name, total of 7
			// and child index.
			try {
				c_prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:transInhEq", "prod", 7, 0, e);
			}
			try {
				c_sigName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:transInhEq", "sigName", 7, 1, e);
			}
			try {
				c_transAttr = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:transInhEq", "transAttr", 7, 2, e);
			}
			try {
				c_attr = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[3]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:transInhEq", "attr", 7, 3, e);
			}
			try {
				// deps is reified as a list of FlowVertex, while the two site lists below use
				// lists of VertexType.
				c_deps = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), childASTs[4]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:transInhEq", "deps", 7, 4, e);
			}
			try {
				c_baseDecSites = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), childASTs[5]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:transInhEq", "baseDecSites", 7, 5, e);
			}
			try {
				c_transDecSites = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), childASTs[6]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:transInhEq", "transDecSites", 7, 6, e);
			}
			// Builds the node through the four-argument-less constructor chain, so it has a null
			// origin and is not marked unique.
			return new PtransInhEq(c_prod, c_sigName, c_transAttr, c_attr, c_deps, c_baseDecSites, c_transDecSites);
		}
		/**
		 * Takes the first seven entries of children in child-index order, with no length check.
		 * Fewer than seven entries throws ArrayIndexOutOfBoundsException, and annos is not read
		 * because the production declares no annotations.
		 */
		public final PtransInhEq constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_prod = children[counter];
			counter++;
			Object c_sigName = children[counter];
			counter++;
			Object c_transAttr = children[counter];
			counter++;
			Object c_attr = children[counter];
			counter++;
			Object c_deps = children[counter];
			counter++;
			Object c_baseDecSites = children[counter];
			counter++;
			Object c_transDecSites = children[counter];
			counter++;
			// The counter is reset after use and is not read afterwards.
			counter = 0;
			return new PtransInhEq(c_prod, c_sigName, c_transAttr, c_attr, c_deps, c_baseDecSites, c_transDecSites);
		}
		public final String getName() { return "silver:compiler:definition:flow:ast:transInhEq"; }
		public final RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() { return NFlowDef.nonterminalton; }
		/**
		 * Readable signature: a FlowDef built from four Strings, a FlowVertex list and two
		 * VertexType lists, in child order.
		 */
		public final String getTypeUnparse() { return "(silver:compiler:definition:flow:ast:FlowDef ::= String String String String [silver:compiler:definition:flow:ast:FlowVertex] [silver:compiler:definition:flow:ast:VertexType] [silver:compiler:definition:flow:ast:VertexType])"; }
		public final int getChildCount() { return 7; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildNames() { return childNames; }
		public final String[] getChildTypes() { return childTypes; }
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public final RTTIManager.Prodleton<PtransInhEq> getProdleton() { return prodleton; }
	/**
	 * Shared factory that builds nodes from an argument array, typed as producing NFlowDef.
	 */
	public static final NodeFactory<NFlowDef> factory = new Factory();
	public static final class Factory extends NodeFactory<NFlowDef> {
		/**
		 * Reads children 0 to 6 positionally and always builds a non-unique node. The origin
		 * context and annotations are not used.
		 */
		public final NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtransInhEq(false, children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
		}
		/**
		 * Curried type of the seven-argument constructor function. The nested applications add
		 * parameter types from innermost to outermost in child order, ending with FlowDef as the
		 * result.
		 */
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")); }

		public final String toString() {
			return "silver:compiler:definition:flow:ast:transInhEq";
		}
	}
}
