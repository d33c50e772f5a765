/*
 * Represents one attribute-occurrence declaration as a tree node with six children: an attribute
 * name string, two Type nodes, a Context node, a list of TyVar, and a translation string, plus
 * sourceGrammar and sourceLocation annotations. Constructors keep children as possibly unevaluated
 * values, and the getters force and cache them. The static equation tables start with null entries
 * and are filled only when initProductionAttributeDefinitions runs; the runtime then reads them
 * through getSynthesized and getChildInheritedAttributes. isEqual and the compareTo handed to
 * child oc both match the inherited compareTo value against this same production, stepping through
 * forwards. Prodleton and Factory rebuild instances from reflected ASTs or from plain argument
 * arrays.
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

import silver.compiler.definition.env.NOccursDclInfo;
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
 * A non-forwarding OccursDclInfo production. Its attribute values come from the static Lazy tables
 * below, keyed by attribute index, so every instance shares one set of equations and differs only
 * in its children and annotations.
 */
public final class PoccursPatternConstraintDcl extends NOccursDclInfo {
	/**
	 * Child positions, used both by the accessors and by the equations through context.childAsIs
	 * and childDecorated; they must stay in step with childNames, childTypes and the switch
	 * statements below.
	 */
	public static final int i_fnat = 0;
	public static final int i_ntty = 1;
	public static final int i_atty = 2;
	public static final int i_oc = 3;
	public static final int i_tvs = 4;
	public static final int i_scrutineeTrans = 5;
	/**
	 * A null entry in childTypes marks a child that is not a nonterminal (the two strings and the
	 * TyVar list). Those same children are the ones isChildDecorable reports as not decorable.
	 */
	public static final String[] childNames = { "fnat", "ntty", "atty", "oc", "tvs", "scrutineeTrans" };
	public static final String[] childTypes = { null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Context", null, null };
	/**
	 * The local-attribute tables are sized from a count kept in Init, so a production with no
	 * locals gets zero-length arrays and the key-based local getters have no valid key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_occursPatternConstraintDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the synthesized-attribute numbers of OccursDclInfo. Any slot that
	 * initProductionAttributeDefinitions does not assign stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NOccursDclInfo.num_syn_attrs];
	/**
	 * One row per child, six in total. Rows exist only for the decorable children 1, 2 and 3,
	 * which the static block creates; rows 0, 4 and 5 stay null because those children never
	 * receive inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NOccursDclInfo.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * One entry per child, all set to -1.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
			// Both Type children get a row sized to the Type nonterminal's inherited-attribute
			// count, and the Context child gets one sized for Context. The compareTo and
			// boundVariables equations for oc are later written into row 3.
			childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
			childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
			childInheritedAttributes[3] = new Lazy[NContext.num_inh_attrs];
	}
	/**
	 * Each child field holds either a forced value or a deferred computation; the getters below
	 * replace the deferred form with the result on first use.
	 */
	private Object child_fnat;
	private Object child_ntty;
	private Object child_atty;
	private Object child_oc;
	private Object child_tvs;
	private Object child_scrutineeTrans;
	/**
	 * Every other constructor delegates to this one. Only isUniqueInvocation and the two
	 * annotations are passed to the superclass, and the children are stored exactly as given,
	 * without being forced.
	 */
	public PoccursPatternConstraintDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object c_oc, final Object c_tvs, final Object c_scrutineeTrans, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		child_fnat = c_fnat;
		child_ntty = c_ntty;
		child_atty = c_atty;
		child_oc = c_oc;
		child_tvs = c_tvs;
		child_scrutineeTrans = c_scrutineeTrans;
	}
	/**
	 * Convenience form that marks the node as not a unique invocation.
	 */
	public PoccursPatternConstraintDcl(final NOriginInfo origin, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object c_oc, final Object c_tvs, final Object c_scrutineeTrans, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, c_fnat, c_ntty, c_atty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	/**
	 * Convenience form with no origin info.
	 */
	public PoccursPatternConstraintDcl(final boolean isUniqueInvocation, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object c_oc, final Object c_tvs, final Object c_scrutineeTrans, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, isUniqueInvocation, c_fnat, c_ntty, c_atty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	/**
	 * Shortest form, used by updateAnnos, evalUndecorate, reify and constructDirect: no origin,
	 * and the node is not unique.
	 */
	public PoccursPatternConstraintDcl(final Object c_fnat, final Object c_ntty, final Object c_atty, final Object c_oc, final Object c_tvs, final Object c_scrutineeTrans, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, c_fnat, c_ntty, c_atty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	/**
	 * Forces the child through Util.demand and casts it to StringCatter, so a child of the wrong
	 * runtime type fails here with a ClassCastException rather than at construction.
	 */
	public final StringCatter getChild_fnat() {
		final StringCatter result = (StringCatter) Util.demand(child_fnat);
		// Writing the forced value back means later calls, and getChildLazy, see the evaluated
		// value and do not repeat the computation.
		child_fnat = result;
		return result;
	}
	/**
	 * Same force-then-cache pattern as getChild_fnat; the result is the undecorated Type node, not
	 * a decorated one.
	 */
	public final NType getChild_ntty() {
		final NType result = (NType) Util.demand(child_ntty);
		child_ntty = result;
		return result;
	}
	public final NType getChild_atty() {
		final NType result = (NType) Util.demand(child_atty);
		child_atty = result;
		return result;
	}
	/**
	 * Returns the undecorated Context; equations that need its attributes use
	 * context.childDecorated(i_oc) instead.
	 */
	public final NContext getChild_oc() {
		final NContext result = (NContext) Util.demand(child_oc);
		child_oc = result;
		return result;
	}
	/**
	 * The TyVar list arrives as a ConsCell, and only the cell itself is forced here, not its
	 * elements.
	 */
	public final ConsCell getChild_tvs() {
		final ConsCell result = (ConsCell) Util.demand(child_tvs);
		child_tvs = result;
		return result;
	}
	public final StringCatter getChild_scrutineeTrans() {
		final StringCatter result = (StringCatter) Util.demand(child_scrutineeTrans);
		child_scrutineeTrans = result;
		return result;
	}
	/**
	 * Builds a copy with new annotation values, keeping the children in whatever lazy or forced
	 * state they currently hold.
	 */
	@Override
	public final PoccursPatternConstraintDcl updateAnnos(final Object[] annos) {
		assert(!isUnique);
		// A null array means there is nothing to change, so the same instance is returned.
		if(annos == null) { return this; }
		// Index 0 is sourceGrammar and index 1 is sourceLocation. A null entry keeps the current
		// value; for example, {null, loc} replaces only the location.
		assert(annos.length == 2);
		return new PoccursPatternConstraintDcl(child_fnat, child_ntty, child_atty, child_oc, child_tvs, child_scrutineeTrans, annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar, annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "fnat";
			case 1: return "ntty";
			case 2: return "atty";
			case 3: return "oc";
			case 4: return "tvs";
			case 5: return "scrutineeTrans";
		default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return true;
			case 2: return true;
			case 3: return true;
			case 4: return false;
			case 5: return false;
		default: return false;
		}
	}
	/**
	 * Forcing accessor by index; it goes through the typed getters, so it caches too. An unknown
	 * index returns null instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_fnat();
		case 1: return getChild_ntty();
		case 2: return getChild_atty();
		case 3: return getChild_oc();
		case 4: return getChild_tvs();
		case 5: return getChild_scrutineeTrans();
		default: return null;
		}
	}
	/**
	 * Returns the stored field with no forcing. This may be a deferred value, or the cached result
	 * if a getter already ran.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_fnat;
		case 1: return child_ntty;
		case 2: return child_atty;
		case 3: return child_oc;
		case 4: return child_tvs;
		case 5: return child_scrutineeTrans;
		default: return null;
		}
	}
	/**
	 * No child has a separate decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 6;
	}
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
	/**
	 * Rebuilds an undecorated copy from a decorated one. The decorable children are taken from the
	 * decoration context so that any undecorated form the runtime tracks is used, while the three
	 * plain children are reused from this node's own fields.
	 */
	public final Node evalUndecorate(final DecoratedNode context) {
		return new PoccursPatternConstraintDcl(child_fnat, context.childUndecoratedLazy(i_ntty), context.childUndecoratedLazy(i_atty), context.childUndecoratedLazy(i_oc), child_tvs, child_scrutineeTrans, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}
	@Override
	public final boolean hasForward() { return false; }
	/**
	 * Reached only if some caller ignores hasForward; it throws an internal error rather than
	 * returning a node.
	 */
	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:occursPatternConstraintDcl erroneously claimed to forward");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public final String getName() { return "silver:compiler:modification:primitivepattern:occursPatternConstraintDcl"; }
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
	}
	/**
	 * Fills the static equation tables. Until it runs, getSynthesized returns null for every
	 * attribute of this production. Each Lazy computes its value from the DecoratedNode it is
	 * given, and getSourceLocation reports where the equation lives in the grammar source, for
	 * error traces.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is the typeName synthesized on the decorated ntty child, so the declaration is
		// keyed by the name of the nonterminal type rather than by the attribute.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_ntty).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), java.lang.Integer.valueOf(397), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(397), java.lang.Integer.valueOf(31), java.lang.Integer.valueOf(13507), java.lang.Integer.valueOf(13536));}
		};
		// Gives child oc its compareTo inherited value. That value is the oc child of whatever
		// node this declaration's own compareTo inherited attribute holds, so oc's isEqual
		// compares the two contexts pairwise.
		childInheritedAttributes[3][silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
					@Override
					public final DecoratedNode eval() {
						// The node to match is the inherited compareTo value of this declaration.
						// It is wrapped so that it is demanded only when the pattern loop starts.
						final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							@Override
							public final DecoratedNode eval() {
								return (DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_OccursDclInfo);
							}
						});
						return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							@Override
							public final DecoratedNode eval() {
								// The failure path builds a message describing the mismatch, with
								// the shown value, and passes it to Perror. Giving oc a compareTo
								// whose source is not this production is therefore an error, not a
								// default.
								final Thunk<DecoratedNode> matchFail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
									@Override
									public final DecoratedNode eval() {
										return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public final DecoratedNode eval() {
												new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return (DecoratedNode) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern:Types.sv:398:2\n")));
													}
												});
												return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														final Thunk<DecoratedNode> matchValue = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
															@Override
															public final DecoratedNode eval() {
																return (DecoratedNode) matchExpr.eval();
															}
														});
														// The message is put together by chaining Semigroup
														// String appends, each operand deferred, so the
														// genericShow of the scrutinee is computed only when
														// the error is actually raised.
														return (DecoratedNode) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Destruct attribute "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("compareTo"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" demanded on child "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("oc"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																							@Override
																							public final Object eval() {
																								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" of production "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" when given value "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																													@Override
																													public final Object eval() {
																														return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																return PgenericShow.invoke(new OriginContext(context.getNode(), null), matchValue);
																															}
																														}), new StringCatter(" does not match.")}, null);
																													}
																												})}, null);
																											}
																										})}, null);
																									}
																								})}, null);
																							}
																						})}, null);
																					}
																				})}, null);
																			}
																		})}, null);
																	}
																})}, null);
															}
														})));
													}
												}).eval();
											}
										}).eval();
									}
								});
								// The matcher walks the scrutinee and then its forwards. For
								// example, if compareTo holds a node of another production that
								// forwards to an occursPatternConstraintDcl, the first pass fails
								// the instanceof test and the second pass matches the forwarded
								// node.
								return new PatternLazy<DecoratedNode, DecoratedNode>() {
									public final DecoratedNode eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while(true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.getNode();
											// Matching only tests the production class; no child
											// values are compared at this stage.
											if (scrutineeNode instanceof PoccursPatternConstraintDcl) {
												new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
													@Override
													public final StringCatter eval() {
														return (StringCatter) scrutinee.childAsIs(i_fnat);
													}
												});
												new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(i_ntty);
													}
												});
												new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(i_atty);
													}
												});
												// Of the bound children, only the decorated oc of
												// the scrutinee is used here, and it becomes the
												// compareTo value for this node's oc child.
												final Thunk<DecoratedNode> pvOc = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(i_oc);
													}
												});
												new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell) scrutinee.childAsIs(i_tvs);
													}
												});
												new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
													@Override
													public final StringCatter eval() {
														return (StringCatter) scrutinee.childAsIs(i_scrutineeTrans);
													}
												});
												// The nested thunks with matchFail2 through
												// matchFail6 only pass the failure on to matchFail;
												// the successful path ends by evaluating oc.
												return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														final Thunk<DecoratedNode> matchFail2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
															@Override
															public final DecoratedNode eval() {
																return (DecoratedNode) matchFail.eval();
															}
														});
														return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
															@Override
															public final DecoratedNode eval() {
																final Thunk<DecoratedNode> matchFail3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																	@Override
																	public final DecoratedNode eval() {
																		return (DecoratedNode) matchFail2.eval();
																	}
																});
																return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																	@Override
																	public final DecoratedNode eval() {
																		final Thunk<DecoratedNode> matchFail4 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																			@Override
																			public final DecoratedNode eval() {
																				return (DecoratedNode) matchFail3.eval();
																			}
																		});
																		return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																			@Override
																			public final DecoratedNode eval() {
																				final Thunk<DecoratedNode> matchFail5 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																					@Override
																					public final DecoratedNode eval() {
																						return (DecoratedNode) matchFail4.eval();
																					}
																				});
																				return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																					@Override
																					public final DecoratedNode eval() {
																						final Thunk<DecoratedNode> matchFail6 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																							@Override
																							public final DecoratedNode eval() {
																								return (DecoratedNode) matchFail5.eval();
																							}
																						});
																						return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																							@Override
																							public final DecoratedNode eval() {
																								new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																									@Override
																									public final DecoratedNode eval() {
																										return (DecoratedNode) matchFail6.eval();
																									}
																								});
																								return (DecoratedNode) new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																									@Override
																									public final DecoratedNode eval() {
																										// Forcing pvOc decorates the scrutinee's oc child on
																										// demand, so nothing about the other declaration's
																										// context is computed until oc's own equations ask
																										// for compareTo.
																										final Thunk<DecoratedNode> oc = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																											@Override
																											public final DecoratedNode eval() {
																												return (DecoratedNode) pvOc.eval();
																											}
																										});
																										return oc.eval();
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
											// When the current node neither matches nor forwards,
											// there is nothing left to try, so the failure path
											// runs.
											if (!scrutineeIter.getNode().hasForward()) {
												return (DecoratedNode) matchFail.eval();
											}
											// Moves to the forwarded tree and tries the instanceof
											// test again. The loop ends only on a match or on a
											// node with no forward.
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, (DecoratedNode) matchExpr.eval());
							}
						}).eval();
					}
				}).eval();
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), java.lang.Integer.valueOf(398), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(398), java.lang.Integer.valueOf(31), java.lang.Integer.valueOf(13539), java.lang.Integer.valueOf(13568));}
		};
		// isEqual holds only when the node in compareTo is (possibly after forwarding) also an
		// occursPatternConstraintDcl and all six children agree. A different production makes it
		// false rather than raising an error.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					@Override
					public final Boolean eval() {
						// The value compared against is read from the inherited compareTo
						// attribute, so that attribute must be supplied by whoever demands
						// isEqual.
						final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							@Override
							public final DecoratedNode eval() {
								return (DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_OccursDclInfo);
							}
						});
						return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							@Override
							public final Boolean eval() {
								// Unlike the failure path of oc's compareTo, this one ignores the
								// error it builds and yields false.
								final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									@Override
									public final Boolean eval() {
										return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											@Override
											public final Boolean eval() {
												new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													@Override
													public final Boolean eval() {
														return (Boolean) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern:Types.sv:398:2\n")));
													}
												});
												// This false is what any non-matching compareTo
												// produces, including one whose forward chain ends
												// without reaching this production.
												return false;
											}
										}).eval();
									}
								});
								// Same forward-following matcher as in oc's compareTo, but each of
								// the other node's children is bound lazily so the comparisons
								// below can demand them one at a time.
								return new PatternLazy<DecoratedNode, Boolean>() {
									public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while(true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.getNode();
											// On a match, the six children of the other node are
											// captured as thunks: the string and list children
											// as-is, the Type and Context children decorated.
											if (scrutineeNode instanceof PoccursPatternConstraintDcl) {
												final Thunk<StringCatter> pvFnat2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
													@Override
													public final StringCatter eval() {
														return (StringCatter) scrutinee.childAsIs(i_fnat);
													}
												});
												final Thunk<DecoratedNode> pvNtty2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(i_ntty);
													}
												});
												final Thunk<DecoratedNode> pvAtty2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(i_atty);
													}
												});
												final Thunk<DecoratedNode> pvOc2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(i_oc);
													}
												});
												final Thunk<ConsCell> pvTvs2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell) scrutinee.childAsIs(i_tvs);
													}
												});
												final Thunk<StringCatter> pvScrutineeTrans2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
													@Override
													public final StringCatter eval() {
														return (StringCatter) scrutinee.childAsIs(i_scrutineeTrans);
													}
												});
												return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													@Override
													public final Boolean eval() {
														final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
																return (Boolean) matchFail.eval();
															}
														});
														return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
																final Thunk<Boolean> matchFail3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		return (Boolean) matchFail2.eval();
																	}
																});
																return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		final Thunk<Boolean> matchFail4 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				return (Boolean) matchFail3.eval();
																			}
																		});
																		return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				final Thunk<Boolean> matchFail5 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																					@Override
																					public final Boolean eval() {
																						return (Boolean) matchFail4.eval();
																					}
																				});
																				return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																					@Override
																					public final Boolean eval() {
																						final Thunk<Boolean> matchFail6 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																							@Override
																							public final Boolean eval() {
																								return (Boolean) matchFail5.eval();
																							}
																						});
																						return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																							@Override
																							public final Boolean eval() {
																								new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																									@Override
																									public final Boolean eval() {
																										return (Boolean) matchFail6.eval();
																									}
																								});
																								return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																									@Override
																									public final Boolean eval() {
																										final Thunk<StringCatter> scrutineeTrans2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																											@Override
																											public final StringCatter eval() {
																												return (StringCatter) pvScrutineeTrans2.eval();
																											}
																										});
																										return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																											@Override
																											public final Boolean eval() {
																												final Thunk<ConsCell> tvs2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																													@Override
																													public final ConsCell eval() {
																														return (ConsCell) pvTvs2.eval();
																													}
																												});
																												return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																													@Override
																													public final Boolean eval() {
																														new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																															@Override
																															public final DecoratedNode eval() {
																																return (DecoratedNode) pvOc2.eval();
																															}
																														});
																														return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																															@Override
																															public final Boolean eval() {
																																final Thunk<DecoratedNode> atty2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																																	@Override
																																	public final DecoratedNode eval() {
																																		return (DecoratedNode) pvAtty2.eval();
																																	}
																																});
																																return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																																	@Override
																																	public final Boolean eval() {
																																		final Thunk<DecoratedNode> ntty2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																																			@Override
																																			public final DecoratedNode eval() {
																																				return (DecoratedNode) pvNtty2.eval();
																																			}
																																		});
																																		return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																																			@Override
																																			public final Boolean eval() {
																																				final Thunk<StringCatter> fnat2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																																					@Override
																																					public final StringCatter eval() {
																																						return (StringCatter) pvFnat2.eval();
																																					}
																																				});
																																				// A short-circuit conjunction, evaluated in this
																																				// order: fnat by String Eq; ntty and atty by Type Eq
																																				// on undecorated copies made with Pnew; oc by its
																																				// own isEqual, which relies on the compareTo given
																																				// to oc above; tvs by list Eq over TyVar;
																																				// scrutineeTrans by String Eq. The first false skips
																																				// the rest, so a differing fnat never decorates any
																																				// Type.
																																				return (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_fnat), fnat2}, null) && (Boolean) new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																					@Override
																																					public final Object eval() {
																																						return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_ntty)));
																																					}
																																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																					@Override
																																					public final Object eval() {
																																						return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), ntty2));
																																					}
																																				})}, null) && (Boolean) new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																					@Override
																																					public final Object eval() {
																																						return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_atty)));
																																					}
																																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																					@Override
																																					public final Object eval() {
																																						return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), atty2));
																																					}
																																				})}, null) && (Boolean) context.childDecorated(i_oc).synthesized(silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context) && (Boolean) ((common.NodeFactory) Util.<common.NodeFactory>uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_silver_compiler_definition_type_TyVar()).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_tvs), tvs2}, null) && (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_scrutineeTrans), scrutineeTrans2}, null);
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
																		}).eval();
																	}
																}).eval();
															}
														}).eval();
													}
												}).eval();
											}
											// No match and no forward means the two declarations
											// are not the same kind of node, so the answer is
											// false.
											if (!scrutineeIter.getNode().hasForward()) {
												return (Boolean) matchFail.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, (DecoratedNode) matchExpr.eval());
							}
						}).eval();
					}
				}).eval();
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), java.lang.Integer.valueOf(398), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(398), java.lang.Integer.valueOf(31), java.lang.Integer.valueOf(13539), java.lang.Integer.valueOf(13568));}
		};
		// attrOccurring is the fnat string child, returned unchanged.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_fnat);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), java.lang.Integer.valueOf(399), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(399), java.lang.Integer.valueOf(27), java.lang.Integer.valueOf(13571), java.lang.Integer.valueOf(13596));}
		};
		// attrTypeName is the typeName of the decorated atty child, the counterpart of fullName,
		// which reads ntty.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_attrTypeName__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_atty).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), java.lang.Integer.valueOf(400), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(400), java.lang.Integer.valueOf(35), java.lang.Integer.valueOf(13599), java.lang.Integer.valueOf(13632));}
		};
		// The type scheme is a monomorphic wrapping of atty with no quantified variables. atty is
		// undecorated first, so the scheme holds a plain Type node rather than the decorated
		// child.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The construction origin made from this node records where the new monoType came
				// from; the false argument marks it as not a unique invocation.
				return new PmonoType((new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childDecoratedLazy(i_atty), (new OriginContext(context.getNode(), null))));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), java.lang.Integer.valueOf(401), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(401), java.lang.Integer.valueOf(35), java.lang.Integer.valueOf(13635), java.lang.Integer.valueOf(13668));}
		};
		// The tvs list is handed to the Context child as its boundVariables, so that those type
		// variables are treated as bound when oc's attributes are computed.
		childInheritedAttributes[3][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_tvs);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), java.lang.Integer.valueOf(403), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(403), java.lang.Integer.valueOf(26), java.lang.Integer.valueOf(13674), java.lang.Integer.valueOf(13698));}
		};
		// The occurs index is a Java member path made by joining scrutineeTrans, a dot, and oc's
		// transContextMemberName. For example, with scrutineeTrans "s" and member name "m" the
		// result is "s.m".
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// StringCatter joins lazily: the outer catter holds scrutineeTrans on the left and
				// ". + member name" on the right, so oc is decorated only when this attribute is
				// demanded.
				return new StringCatter((StringCatter) ((StringCatter) context.childAsIs(i_scrutineeTrans)), new StringCatter(new StringCatter("."), (StringCatter) context.childDecorated(i_oc).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context)));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), java.lang.Integer.valueOf(404), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(404), java.lang.Integer.valueOf(74), java.lang.Integer.valueOf(13701), java.lang.Integer.valueOf(13773));}
		};
		// This declaration has no index name of its own. Demanding the attribute calls Perror with
		// "Not needed", so translation code must not ask for it on this production.
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Not needed")));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), java.lang.Integer.valueOf(407), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(407), java.lang.Integer.valueOf(48), java.lang.Integer.valueOf(13844), java.lang.Integer.valueOf(13890));}
		};
		// Like attrOccursIndexName, demanding this calls Perror; only attrOccursIndex gives a
		// usable translation for this declaration.
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Not needed")));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), java.lang.Integer.valueOf(408), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(408), java.lang.Integer.valueOf(48), java.lang.Integer.valueOf(13893), java.lang.Integer.valueOf(13939));}
		};
	}
	/**
	 * The reflection hooks for this production: rebuilding it from an AST, constructing it from
	 * raw arrays, and describing its name, type, children and annotations to the runtime
	 * type-information manager.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PoccursPatternConstraintDcl> {
		@Override
		public final PoccursPatternConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs are matched by position, so the two annotation arrays must be the
			// same length before the name check below.
			assert(annotationNames.length == annotationASTs.length);
			final int ia_silver_compiler_definition_env_sourceGrammar = 0;
			final int ia_silver_compiler_definition_env_sourceLocation = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
			// The requested result type must unify with OccursDclInfo; otherwise reify stops
			// before any child is reified.
			if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:occursPatternConstraintDcl AST."); }
			// Exactly six child ASTs are needed, one per child slot; any other count is rejected
			// with the actual number in the message.
			if(childASTs.length != 6) { throw new SilverError("Production silver:compiler:modification:primitivepattern:occursPatternConstraintDcl expected 6 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// The annotation names must match exactly and in this order, sourceGrammar then
			// sourceLocation, because the ASTs are then read at fixed indices 0 and 1.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:modification:primitivepattern:occursPatternConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
			Object c_fnat = null;
			// Each child is reified against its declared type: String, Type, Type, Context, a list
			// of TyVar, then String. A failure is wrapped with the child name, the child count 6
			// and the failing index, so the trace shows which child broke.
			try { c_fnat = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "fnat", 6, 0, se); }
			Object c_ntty = null;
			try { c_ntty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]); }
			catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "ntty", 6, 1, se); }
			Object c_atty = null;
			try { c_atty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]); }
			catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "atty", 6, 2, se); }
			Object c_oc = null;
			try { c_oc = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[3]); }
			catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "oc", 6, 3, se); }
			Object c_tvs = null;
			try { c_tvs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[4]); }
			catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "tvs", 6, 4, se); }
			Object c_scrutineeTrans = null;
			try { c_scrutineeTrans = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[5]); }
			catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "scrutineeTrans", 6, 5, se); }
			// Annotations are reified after all children; a failure here names the annotation
			// instead of a child position.
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try { a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]); }
			catch(SilverException se) { throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "silver:compiler:definition:env:sourceGrammar", se); }
			Object a_silver_compiler_definition_env_sourceLocation = null;
			// sourceLocation is reified as a Location; the resulting object is passed to the
			// constructor without further checks.
			try { a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]); }
			catch(SilverException se) { throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "silver:compiler:definition:env:sourceLocation", se); }
			return new PoccursPatternConstraintDcl(c_fnat, c_ntty, c_atty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		/**
		 * Builds an instance from positional arrays without type checks: children must be ordered
		 * fnat, ntty, atty, oc, tvs, scrutineeTrans, and annotations grammar then location.
		 */
		@Override
		public final PoccursPatternConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_fnat = children[counter];
			counter++;
			final Object c_ntty = children[counter];
			counter++;
			final Object c_atty = children[counter];
			counter++;
			final Object c_oc = children[counter];
			counter++;
			final Object c_tvs = children[counter];
			counter++;
			final Object c_scrutineeTrans = children[counter];
			counter++;
			// The counter starts again at zero because annotations are read from a separate array.
			counter = 0;
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
			counter++;
			return new PoccursPatternConstraintDcl(c_fnat, c_ntty, c_atty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		@Override
		public final String getName() { return "silver:compiler:modification:primitivepattern:occursPatternConstraintDcl"; }
		@Override
		public final RTTIManager.Nonterminalton<silver.compiler.definition.env.NOccursDclInfo> getNonterminalton() { return silver.compiler.definition.env.NOccursDclInfo.nonterminalton; }
		@Override
		public final String getTypeUnparse() { return "(silver:compiler:definition:env:OccursDclInfo ::= String silver:compiler:definition:type:Type silver:compiler:definition:type:Type silver:compiler:definition:type:Context [silver:compiler:definition:type:TyVar] String; sourceGrammar::String sourceLocation::silver:core:Location)"; }
		@Override
		public final int getChildCount() { return 6; }
		@Override
		public final int getAnnoCount() { return 2; }
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildNames() { return childNames; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	/**
	 * A single shared Prodleton, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PoccursPatternConstraintDcl> prodleton = new Prodleton();
	@Override
	public final RTTIManager.Prodleton<PoccursPatternConstraintDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory used when the production is applied as a function value; it always builds
	 * non-unique nodes.
	 */
	public static final NodeFactory<NOccursDclInfo> factory = new Factory();
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NOccursDclInfo> {
		public final silver.compiler.definition.env.NOccursDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children and annotations are read at fixed positions, six and two, with no length or
			// type checks, so shorter arrays fail with an index exception.
			return new PoccursPatternConstraintDcl(false, children[0], children[1], children[2], children[3], children[4], children[5], annotations[0], annotations[1]);
		}
		/**
		 * The production's curried function type: a six-argument function with named sourceGrammar
		 * and sourceLocation annotations, applied in order to the six child types, then to the two
		 * annotation types String and Location, and finally to the result type OccursDclInfo.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"sourceGrammar","sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
		}
		public final String toString() { return "silver:compiler:modification:primitivepattern:occursPatternConstraintDcl"; }
	}
}
