/*
 * Defines a tree node for a typeable pattern constraint instance declaration. The node holds a
 * type, a context, a list of type variables and a translation string, plus sourceGrammar and
 * sourceLocation annotations. Children are kept as possibly-unevaluated values and are forced on
 * first access by the getters. The static attribute-equation tables are read through
 * getSynthesized, getChildInheritedAttributes and the local accessors, and they hold no equations
 * until initProductionAttributeDefinitions fills them. Those equations give a fixed full name, a
 * type scheme from the type, equality and comparison against another declaration, bound variables
 * for the context and the Java translation of the context. The nested Prodleton and Factory build
 * instances from reflected ASTs and from plain child arrays.
 */
package silver.compiler.modification.primitivepattern;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.env.NInstDclInfo;
import silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_TyVar;
import silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PgenericShow;
import silver.core.Ploc;
import silver.core.Pnew;

/**
 * A production of InstDclInfo that never forwards. Every attribute it defines comes from the
 * static equation tables below, and all instances share those tables, so changing one slot changes
 * it for every node of this production.
 */
public final class PtypeablePatternConstraintDcl extends NInstDclInfo {
	/**
	 * Child positions. They must agree with the order of childNames and childTypes, the
	 * constructor arguments and the switch cases in getChild, getChildLazy and getNameOfChild, so
	 * all of these have to change together.
	 */
	public static final int i_ty = 0;
	public static final int i_oc = 1;
	public static final int i_tvs = 2;
	public static final int i_scrutineeTrans = 3;
	public static final String[] childNames = { "ty", "oc", "tvs", "scrutineeTrans" };
	/**
	 * Only the first two children have nonterminal types here. The type-variable list and the
	 * String entries are null, which fits isChildDecorable reporting them as not decorable.
	 */
	public static final String childTypes[] = { "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Context", null, null };
	/**
	 * The local-attribute count comes from the grammar's Init class, and every local table below
	 * is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_typeablePatternConstraintDcl;
	public static final String[] occurs_local = new String[PtypeablePatternConstraintDcl.num_local_attrs];
	/**
	 * Indexed by InstDclInfo synthesized-attribute numbers. A slot stays null until
	 * initProductionAttributeDefinitions stores an equation there, and getSynthesized hands back
	 * that null for attributes this production leaves undefined.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NInstDclInfo.num_syn_attrs];
	/**
	 * One row per child. Only rows 0 and 1 get arrays in the static block, because only ty and oc
	 * are decorated; rows 2 and 3 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final boolean[] localDecorable = new boolean[PtypeablePatternConstraintDcl.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PtypeablePatternConstraintDcl.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PtypeablePatternConstraintDcl.num_local_attrs];
	static {
		// Each row is sized by its child's own nonterminal, so any inherited-attribute index of
		// Type fits row 0 and any index of Context fits row 1.
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NContext.num_inh_attrs];
	}
	public static final Lazy[][] localInheritedAttributes = new Lazy[PtypeablePatternConstraintDcl.num_local_attrs][];
	/**
	 * Inherited equations for a forward would live here, but no assignment to this table is shown,
	 * matching hasForward returning false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInstDclInfo.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[PtypeablePatternConstraintDcl.num_local_attrs];
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[PtypeablePatternConstraintDcl.num_local_attrs];
	/**
	 * Each child field first holds whatever the caller passed, possibly an unevaluated thunk. Its
	 * getter replaces it with the forced value.
	 */
	private Object child_ty;
	private Object child_oc;
	private Object child_tvs;
	private Object child_scrutineeTrans;
	/**
	 * Annotations are handed to the superclass and children are stored unforced, so building a
	 * node never evaluates any child.
	 */
	public PtypeablePatternConstraintDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ty, final Object c_oc, final Object c_tvs, final Object c_scrutineeTrans, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		child_ty = c_ty;
		child_oc = c_oc;
		child_tvs = c_tvs;
		child_scrutineeTrans = c_scrutineeTrans;
	}
	/**
	 * Convenience overloads: when isUniqueInvocation is not given it defaults to false, and when
	 * origin is not given it defaults to null. Each overload delegates to the full constructor.
	 */
	public PtypeablePatternConstraintDcl(final NOriginInfo origin, final Object c_ty, final Object c_oc, final Object c_tvs, final Object c_scrutineeTrans, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, c_ty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public PtypeablePatternConstraintDcl(final boolean isUniqueInvocation, final Object c_ty, final Object c_oc, final Object c_tvs, final Object c_scrutineeTrans, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, isUniqueInvocation, c_ty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public PtypeablePatternConstraintDcl(final Object c_ty, final Object c_oc, final Object c_tvs, final Object c_scrutineeTrans, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, c_ty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	/**
	 * Forces the stored child with Util.demand and writes the result back, so later calls skip
	 * re-evaluation. The cast throws ClassCastException if the child does not evaluate to an
	 * NType.
	 */
	public final NType getChild_ty() {
		final NType result = (NType)Util.demand(child_ty);
		child_ty = result;
		return result;
	}
	public final NContext getChild_oc() {
		final NContext result = (NContext)Util.demand(child_oc);
		child_oc = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern, for the type-variable list held as a ConsCell.
	 */
	public final ConsCell getChild_tvs() {
		final ConsCell result = (ConsCell)Util.demand(child_tvs);
		child_tvs = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern, for the translation string held as a StringCatter.
	 */
	public final StringCatter getChild_scrutineeTrans() {
		final StringCatter result = (StringCatter)Util.demand(child_scrutineeTrans);
		child_scrutineeTrans = result;
		return result;
	}
	/**
	 * Only non-unique nodes may be rebuilt this way, and a null array returns this same node.
	 * Otherwise exactly two entries are expected, in sourceGrammar then sourceLocation order, and
	 * a null entry keeps the old value; for example {null, loc} keeps the grammar and replaces
	 * only the location. Children are passed along unforced, and the new node is non-unique.
	 */
	@Override
	public final PtypeablePatternConstraintDcl updateAnnos(final Object[] annos) {
		assert(!isUnique);
		if (annos == null) return this;
		assert(annos.length == 2);
		return new PtypeablePatternConstraintDcl(child_ty, child_oc, child_tvs, child_scrutineeTrans, annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar, annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation);
	}
	@Override
	public String getNameOfChild(final int index) {
		// Names mirror childNames. Any index outside 0 to 3 yields null rather than throwing.
		switch(index) {
			case 0 :
				return "ty";
			case 1 :
				return "oc";
			case 2 :
				return "tvs";
			case 3 :
				return "scrutineeTrans";
			default :
				return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		// Only ty and oc are nodes that get decorated. The type-variable list and the string are
		// used as plain values, as childTypes and the null rows of childInheritedAttributes also
		// show.
		switch(index) {
			case 0 :
				return true;
			case 1 :
				return true;
			case 2 :
				return false;
			case 3 :
				return false;
			default :
				return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		// Forces the child through its getter, which caches it. getChildLazy below returns the
		// stored value without forcing it.
		switch(index) {
			case 0 :
				return getChild_ty();
			case 1 :
				return getChild_oc();
			case 2 :
				return getChild_tvs();
			case 3 :
				return getChild_scrutineeTrans();
			default :
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 :
				return child_ty;
			case 1 :
				return child_oc;
			case 2 :
				return child_tvs;
			case 3 :
				return child_scrutineeTrans;
			default :
				return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index gives null.
		switch(index) {
			default :
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		// Fixed at four. This equals the Prodleton's getChildCount and the child count that reify
		// checks.
		return 4;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		// Returns the shared equation for the given synthesized-attribute index, or null if this
		// production defines none. An index beyond NInstDclInfo.num_syn_attrs throws.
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
	/**
	 * Rebuilds an undecorated copy. The two decorated children are taken back in undecorated form
	 * from the context, while the list and string children and both annotations are reused
	 * unchanged.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PtypeablePatternConstraintDcl(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), child_tvs, child_scrutineeTrans, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reaching this means a caller ignored hasForward returning false. It throws an internal error
	 * instead of producing a node.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:typeablePatternConstraintDcl erroneously claimed to forward");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	/**
	 * Local-attribute lookups index the static tables by key. The tables are sized by
	 * num_local_attrs, so a key outside that range throws ArrayIndexOutOfBoundsException.
	 */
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
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:modification:primitivepattern:typeablePatternConstraintDcl";
	}
	@Override
	public final common.TypeRep getType() {
		// Always the plain InstDclInfo type, because this node carries no type parameters.
		return new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
	}
	/**
	 * Stores each equation of this production into the static tables. Before this runs,
	 * getSynthesized and the child inherited rows return null for these attributes.
	 */
	static void initProductionAttributeDefinitions() {
		// The full name is the constant string typeable for every instance, whatever the children
		// are.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter("typeable");
			}
			@Override
			public final NLocation getSourceLocation() {
				// The span in the grammar source of the equation this Lazy implements.
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf(430), Integer.valueOf(2), Integer.valueOf(430), Integer.valueOf(28), Integer.valueOf(14640), Integer.valueOf(14666));
			}
		};
		// Gives child oc its compareTo value. The compareTo inherited by this node is another
		// InstDclInfo, and this equation matches it against this production to hand oc the other
		// declaration's own oc child, so the two contexts can be compared pairwise.
		childInheritedAttributes[1][silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The value is built inside a thunk that is forced at once. The match below
				// therefore runs only when oc's compareTo is actually demanded.
				return new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
					@Override
					public final common.DecoratedNode eval() {
						// Wraps the inherited compareTo value in a thunk, so it is fetched only
						// when the match starts or when the error message needs it.
						final common.Thunk<common.DecoratedNode> __SV_LOCAL_8278___match_expr_8275 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
							@Override
							public final common.DecoratedNode eval() {
								return (common.DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo);
							}
						});
						return (common.DecoratedNode)new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
							@Override
							public final common.DecoratedNode eval() {
								// Failure continuation for the match. When the other declaration
								// is not this production, it raises an error naming the compareTo
								// attribute, child oc, this production and a generic rendering of
								// the value that did not match.
								final common.Thunk<common.DecoratedNode> __SV_LOCAL_8276___match_fail_8277 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
									@Override
									public final common.DecoratedNode eval() {
										return (common.DecoratedNode)new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
											@Override
											public final common.DecoratedNode eval() {
												new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
													@Override
													public final common.DecoratedNode eval() {
														return (common.DecoratedNode)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern:Types.sv:431:2\n")));
													}
												});
												return (common.DecoratedNode)new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
													@Override
													public final common.DecoratedNode eval() {
														// Binds the unmatched value so genericShow can
														// render it inside the error text.
														final common.Thunk<common.DecoratedNode> __SV_LOCAL_8281_a = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
															@Override
															public final common.DecoratedNode eval() {
																return (common.DecoratedNode)__SV_LOCAL_8278___match_expr_8275.eval();
															}
														});
														return (common.DecoratedNode)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																// The message is built by nested Semigroup String
																// appends, each joining one literal to the rest. The
																// final text reads: Destruct attribute compareTo
																// demanded on child oc of production ... when given
																// value X does not match.
																return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("Destruct attribute "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("compareTo"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" demanded on child "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("oc"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							@Override
																							public final Object eval() {
																								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" of production "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("silver:compiler:modification:primitivepattern:typeablePatternConstraintDcl"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" when given value "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																													@Override
																													public final Object eval() {
																														return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																return PgenericShow.invoke(new OriginContext(context.getNode(), null), __SV_LOCAL_8281_a);
																															}
																														}), new StringCatter(" does not match.") }, null);
																													}
																												}) }, null);
																											}
																										}) }, null);
																									}
																								}) }, null);
																							}
																						}) }, null);
																					}
																				}) }, null);
																			}
																		}) }, null);
																	}
																}) }, null);
															}
														})));
													}
												}).eval();
											}
										}).eval();
									}
								});
								// Matches by walking the scrutinee's forwarding chain. If the
								// current node is this production, its fields are bound; otherwise
								// the loop steps to the node's forward and tries again. It fails
								// only when it reaches a node that has no forward.
								return new common.PatternLazy<common.DecoratedNode, common.DecoratedNode>() {
									@Override
									public final common.DecoratedNode eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
										while(true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.getNode();
											if (scrutineeNode instanceof PtypeablePatternConstraintDcl) {
												new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
													@Override
													public final common.DecoratedNode eval() {
														return scrutinee.childDecorated(0);
													}
												});
												// Of the other declaration's children only oc is
												// used. It is decorated through the scrutinee, so
												// attributes read from it see that node's inherited
												// values.
												final common.Thunk<common.DecoratedNode> __SV_LOCAL___pv8298___sv_pv_8299_a = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
													@Override
													public final common.DecoratedNode eval() {
														return scrutinee.childDecorated(1);
													}
												});
												new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell)scrutinee.childAsIs(2);
													}
												});
												new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
													@Override
													public final StringCatter eval() {
														return (StringCatter)scrutinee.childAsIs(3);
													}
												});
												return (common.DecoratedNode)new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
													@Override
													public final common.DecoratedNode eval() {
														final common.Thunk<common.DecoratedNode> __SV_LOCAL_8305___match_fail_8304 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
															@Override
															public final common.DecoratedNode eval() {
																return (common.DecoratedNode)__SV_LOCAL_8276___match_fail_8277.eval();
															}
														});
														return (common.DecoratedNode)new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
															@Override
															public final common.DecoratedNode eval() {
																final common.Thunk<common.DecoratedNode> __SV_LOCAL_8307___match_fail_8306 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																	@Override
																	public final common.DecoratedNode eval() {
																		return (common.DecoratedNode)__SV_LOCAL_8305___match_fail_8304.eval();
																	}
																});
																return (common.DecoratedNode)new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																	@Override
																	public final common.DecoratedNode eval() {
																		final common.Thunk<common.DecoratedNode> __SV_LOCAL_8309___match_fail_8308 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																			@Override
																			public final common.DecoratedNode eval() {
																				return (common.DecoratedNode)__SV_LOCAL_8307___match_fail_8306.eval();
																			}
																		});
																		return (common.DecoratedNode)new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																			@Override
																			public final common.DecoratedNode eval() {
																				new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																					@Override
																					public final common.DecoratedNode eval() {
																						return (common.DecoratedNode)__SV_LOCAL_8309___match_fail_8308.eval();
																					}
																				});
																				return (common.DecoratedNode)new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																					@Override
																					public final common.DecoratedNode eval() {
																						// The result of a successful match is the other
																						// node's decorated oc child, forced here.
																						final common.Thunk<common.DecoratedNode> __SV_LOCAL_8312_a = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																							@Override
																							public final common.DecoratedNode eval() {
																								return (common.DecoratedNode)__SV_LOCAL___pv8298___sv_pv_8299_a.eval();
																							}
																						});
																						return __SV_LOCAL_8312_a.eval();
																					}
																				}).eval();
																			}
																		}).eval();
																	}
																}).eval();
															}
														}).eval();
													}
												}).eval();
											}
											// A node that is neither this production nor
											// forwarding ends the search with the failure
											// continuation, which raises the error built above.
											if (!scrutineeIter.getNode().hasForward()) {
												return (common.DecoratedNode)__SV_LOCAL_8276___match_fail_8277.eval();
											}
											// Steps one link down the chain. For example, a node
											// that forwards to a typeablePatternConstraintDcl
											// matches on the second pass through the loop.
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, (common.DecoratedNode)__SV_LOCAL_8278___match_expr_8275.eval());
							}
						}).eval();
					}
				}).eval();
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf(431), Integer.valueOf(2), Integer.valueOf(431), Integer.valueOf(31), Integer.valueOf(14669), Integer.valueOf(14698));
			}
		};
		// isEqual reads the same inherited compareTo value. It is true only when that value is
		// this production and all four children agree: ty by Type equality, oc by its own isEqual,
		// tvs by list equality over TyVar, and scrutineeTrans by String equality.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Lazily built and forced at once, as in the compareTo equation, so the comparison
				// runs only when isEqual is demanded.
				return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
					@Override
					public final Boolean eval() {
						final common.Thunk<common.DecoratedNode> __SV_LOCAL_8316___match_expr_8313 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
							@Override
							public final common.DecoratedNode eval() {
								return (common.DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo);
							}
						});
						return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
							@Override
							public final Boolean eval() {
								// Here the failure continuation just yields false, so comparing
								// with a different kind of declaration counts as inequality rather
								// than an error.
								final common.Thunk<Boolean> __SV_LOCAL_8314___match_fail_8315 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
									@Override
									public final Boolean eval() {
										return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
											@Override
											public final Boolean eval() {
												new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
													@Override
													public final Boolean eval() {
														return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern:Types.sv:431:2\n")));
													}
												});
												return (Boolean)false;
											}
										}).eval();
									}
								});
								// The same forwarding-chain walk as in the compareTo equation
								// above, with false as the outcome when no node on the chain
								// matches.
								return new common.PatternLazy<common.DecoratedNode, Boolean>() {
									@Override
									public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
										while(true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.getNode();
											if (scrutineeNode instanceof PtypeablePatternConstraintDcl) {
												// Each of the other node's children is bound lazily,
												// so a child is computed only if the comparison gets
												// as far as reading it.
												final common.Thunk<common.DecoratedNode> __SV_LOCAL___pv8319___sv_pv_8320_ty = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
													@Override
													public final common.DecoratedNode eval() {
														return scrutinee.childDecorated(0);
													}
												});
												final common.Thunk<common.DecoratedNode> __SV_LOCAL___pv8321___sv_pv_8322_oc = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
													@Override
													public final common.DecoratedNode eval() {
														return scrutinee.childDecorated(1);
													}
												});
												final common.Thunk<ConsCell> __SV_LOCAL___pv8323___sv_pv_8324_tvs = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell)scrutinee.childAsIs(2);
													}
												});
												final common.Thunk<StringCatter> __SV_LOCAL___pv8325___sv_pv_8326_scrutineeTrans = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
													@Override
													public final StringCatter eval() {
														return (StringCatter)scrutinee.childAsIs(3);
													}
												});
												return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
													@Override
													public final Boolean eval() {
														final common.Thunk<Boolean> __SV_LOCAL_8328___match_fail_8327 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
																return (Boolean)__SV_LOCAL_8314___match_fail_8315.eval();
															}
														});
														return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
																final common.Thunk<Boolean> __SV_LOCAL_8330___match_fail_8329 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		return (Boolean)__SV_LOCAL_8328___match_fail_8327.eval();
																	}
																});
																return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		final common.Thunk<Boolean> __SV_LOCAL_8332___match_fail_8331 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				return (Boolean)__SV_LOCAL_8330___match_fail_8329.eval();
																			}
																		});
																		return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																					@Override
																					public final Boolean eval() {
																						return (Boolean)__SV_LOCAL_8332___match_fail_8331.eval();
																					}
																				});
																				return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																					@Override
																					public final Boolean eval() {
																						final common.Thunk<StringCatter> __SV_LOCAL_8335_scrutineeTrans = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
																							@Override
																							public final StringCatter eval() {
																								return (StringCatter)__SV_LOCAL___pv8325___sv_pv_8326_scrutineeTrans.eval();
																							}
																						});
																						return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																							@Override
																							public final Boolean eval() {
																								final common.Thunk<ConsCell> __SV_LOCAL_8336_tvs = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
																									@Override
																									public final ConsCell eval() {
																										return (ConsCell)__SV_LOCAL___pv8323___sv_pv_8324_tvs.eval();
																									}
																								});
																								return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																									@Override
																									public final Boolean eval() {
																										new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																											@Override
																											public final common.DecoratedNode eval() {
																												return (common.DecoratedNode)__SV_LOCAL___pv8321___sv_pv_8322_oc.eval();
																											}
																										});
																										return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																											@Override
																											public final Boolean eval() {
																												final common.Thunk<common.DecoratedNode> __SV_LOCAL_8338_ty = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																													@Override
																													public final common.DecoratedNode eval() {
																														return (common.DecoratedNode)__SV_LOCAL___pv8319___sv_pv_8320_ty.eval();
																													}
																												});
																												// The && chain short-circuits left to right: if ty
																												// differs, the other node's oc, tvs and
																												// scrutineeTrans are never forced. Both ty operands
																												// pass through new before the Type Eq comparison.
																												// The oc test reads this node's oc isEqual, and that
																												// oc receives the other oc through the compareTo
																												// equation above, so these two equations depend on
																												// each other.
																												return (Boolean)new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																													@Override
																													public final Object eval() {
																														return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(0)));
																													}
																												}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																													@Override
																													public final Object eval() {
																														return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), __SV_LOCAL_8338_ty));
																													}
																												}) }, null) && (Boolean)context.childDecorated(1).synthesized(silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context) && (Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_silver_compiler_definition_type_TyVar()).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(2), __SV_LOCAL_8336_tvs }, null) && (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(3), __SV_LOCAL_8335_scrutineeTrans }, null);
																											}
																										}).eval();
																									}
																								}).eval();
																							}
																						}).eval();
																					}
																				}).eval();
																			}
																		}).eval();
																	}
																}).eval();
															}
														}).eval();
													}
												}).eval();
											}
											// With no further forward, the other node is not this
											// production and the result is false.
											if (!scrutineeIter.getNode().hasForward()) {
												return (Boolean)__SV_LOCAL_8314___match_fail_8315.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, (common.DecoratedNode)__SV_LOCAL_8316___match_expr_8313.eval());
							}
						}).eval();
					}
				}).eval();
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf(431), Integer.valueOf(2), Integer.valueOf(431), Integer.valueOf(31), Integer.valueOf(14669), Integer.valueOf(14698));
			}
		};
		// The type scheme is a PmonoType built over the ty child, which is converted back from its
		// decorated form. The monoType gets a fresh construction origin that points at this node.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PmonoType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, common.Thunk.transformUndecorate(context.childDecoratedLazy(0), new OriginContext(context.getNode(), null)));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf(432), Integer.valueOf(2), Integer.valueOf(432), Integer.valueOf(33), Integer.valueOf(14701), Integer.valueOf(14732));
			}
		};
		// Child oc's boundVariables is exactly the tvs list, read raw from the context. An empty
		// list gives oc no bound variables.
		childInheritedAttributes[1][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(2);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf(434), Integer.valueOf(2), Integer.valueOf(434), Integer.valueOf(26), Integer.valueOf(14738), Integer.valueOf(14762));
			}
		};
		// The Java translation of the context is scrutineeTrans, then a dot, then oc's
		// transContextMemberName. For example, scrutineeTrans x with member name m gives x.m.
		synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)context.childAsIs(3), new StringCatter(new StringCatter("."), (StringCatter)context.childDecorated(1).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context)));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf(435), Integer.valueOf(2), Integer.valueOf(435), Integer.valueOf(71), Integer.valueOf(14765), Integer.valueOf(14834));
			}
		};
	}
	/**
	 * The shared runtime descriptor used by reflection. reify rebuilds a node from an AST, and
	 * constructDirect builds one from ready child and annotation arrays.
	 */
	public static final RTTIManager.Prodleton<PtypeablePatternConstraintDcl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PtypeablePatternConstraintDcl> {
		@Override
		public PtypeablePatternConstraintDcl reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in this order: the result type must unify with InstDclInfo, there must be
			// exactly four child ASTs, and the annotation names must equal the expected two in the
			// same order. Any failure throws SilverError before any child is reified.
			assert(annotationNames.length == annotationASTs.length);
			// Positions within annotationASTs. They are valid only because the name check below
			// fixes the order of the annotations.
			final int ia_silver_compiler_definition_env_sourceGrammar = 0;
			final int ia_silver_compiler_definition_env_sourceLocation = 1;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:typeablePatternConstraintDcl AST.");
			}
			if (childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:modification:primitivepattern:typeablePatternConstraintDcl expected 4 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
			// Arrays.equals also compares order, so the right two names given in reverse order are
			// rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:primitivepattern:typeablePatternConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child is reified against its declared type. A failure is rethrown as
			// ChildReifyTraceException carrying the production, the child name, the child count 4
			// and the child's position, so nested errors show a path down the tree.
			Object c_ty = null;
			try {
				c_ty = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:typeablePatternConstraintDcl", "ty", 4, 0, e);
			}
			Object c_oc = null;
			try {
				c_oc = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:typeablePatternConstraintDcl", "oc", 4, 1, e);
			}
			Object c_tvs = null;
			try {
				// The expected type of the list child is the list constructor applied to TyVar.
				c_tvs = Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:typeablePatternConstraintDcl", "tvs", 4, 2, e);
			}
			Object c_scrutineeTrans = null;
			try {
				c_scrutineeTrans = Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:typeablePatternConstraintDcl", "scrutineeTrans", 4, 3, e);
			}
			// Annotations are reified the same way, but errors are wrapped in
			// AnnotationReifyTraceException and name the annotation instead of a child.
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:typeablePatternConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_compiler_definition_env_sourceLocation = null;
			try {
				a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:typeablePatternConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			// Uses the constructor that sets a null origin and isUniqueInvocation false.
			return new PtypeablePatternConstraintDcl(c_ty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		@Override
		public PtypeablePatternConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
			// Reads the four children, then resets the counter to read the two annotations, in the
			// order the constructor expects. Shorter arrays throw ArrayIndexOutOfBoundsException,
			// extra entries are ignored, and values are passed on unforced.
			int counter = 0;
			final Object c_ty = children[counter];
			counter++;
			final Object c_oc = children[counter];
			counter++;
			final Object c_tvs = children[counter];
			counter++;
			final Object c_scrutineeTrans = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
			counter++;
			return new PtypeablePatternConstraintDcl(c_ty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		@Override
		public String getName() {
			return "silver:compiler:modification:primitivepattern:typeablePatternConstraintDcl";
		}
		@Override
		public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
			return NInstDclInfo.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// The signature text lists the four children, then the two annotations after the
			// semicolon, matching childTypes and the checks in reify.
			return "(silver:compiler:definition:env:InstDclInfo ::= silver:compiler:definition:type:Type silver:compiler:definition:type:Context [silver:compiler:definition:type:TyVar] String; sourceGrammar::String sourceLocation::silver:core:Location)";
		}
		@Override
		public int getChildCount() {
			return 4;
		}
		@Override
		public int getAnnoCount() {
			// Two annotations, sourceGrammar and sourceLocation, the same two that reify and
			// updateAnnos expect.
			return 2;
		}
		public String[] getOccursInh() {
			return PtypeablePatternConstraintDcl.occurs_inh;
		}
		@Override
		public String[] getChildNames() {
			return PtypeablePatternConstraintDcl.childNames;
		}
		@Override
		public String[] getChildTypes() {
			return PtypeablePatternConstraintDcl.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PtypeablePatternConstraintDcl.childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PtypeablePatternConstraintDcl> getProdleton() {
		return prodleton;
	}
	/**
	 * Function-value view of the production, used when it is invoked with argument arrays.
	 */
	public static final NodeFactory<NInstDclInfo> factory = new Factory();
	public static final class Factory extends NodeFactory<NInstDclInfo> {
		public Factory() {}
		@Override
		public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtypeablePatternConstraintDcl(false, children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// A curried type: a four-child function with the named annotations, applied in turn to
			// Type, Context, a list of TyVar and String, then the annotation types String and
			// Location, and finally the result InstDclInfo.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] { "sourceGrammar", "sourceLocation" }), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:typeablePatternConstraintDcl";
		}
	}
}
