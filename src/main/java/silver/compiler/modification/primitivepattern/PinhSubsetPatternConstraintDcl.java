/*
 * Defines an InstDclInfo node built from two Types (i1, i2), a Context (oc), a list of TyVars
 * (tvs) and a String (scrutineeTrans), plus sourceGrammar and sourceLocation annotations. Children
 * are kept unevaluated until a getter forces them, and the getter writes the forced value back
 * into the field. The attribute equations live in static tables shared by every instance, and
 * initProductionAttributeDefinitions fills them. fullName is the constant "subset", typeScheme
 * wraps i1 in a monoType, typerep2 reproduces i2, transContext joins scrutineeTrans and a member
 * name from oc with a dot, and isEqual compares all five children against a compareTo node of the
 * same production. The nested Prodleton and Factory let reflective and generic code construct
 * instances, and reify validates its input before building.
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
import common.Tracked;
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
 * The node never forwards (hasForward is false), so every attribute it answers comes from its own
 * entries in the static equation tables.
 */
public final class PinhSubsetPatternConstraintDcl extends NInstDclInfo {

	/**
	 * Child slot indices. They must agree with the order of childNames, childTypes, the
	 * constructor parameters, the switches in getChild and getChildLazy, and the positional arrays
	 * read by constructDirect and Factory.invoke.
	 */
	public static final int i_i1 = 0;
	public static final int i_i2 = 1;
	public static final int i_oc = 2;
	public static final int i_tvs = 3;
	public static final int i_scrutineeTrans = 4;

	/**
	 * Returned by Prodleton.getChildNames. Index n here must name the child whose slot constant is
	 * n.
	 */
	public static final String[] childNames = { "i1", "i2", "oc", "tvs", "scrutineeTrans" };
	/**
	 * Nonterminal type names per child slot. The two null entries are the slots that
	 * isChildDecorable reports as not decorable: the TyVar list and the String.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Context", null, null };

	/**
	 * Sizes every per-local table below, and all of them are indexed by the same local attribute
	 * number.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_inhSubsetPatternConstraintDcl;

	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static, so one table serves all instances. It is indexed by InstDclInfo synthesized
	 * attribute number and filled only by initProductionAttributeDefinitions; slots that method
	 * does not assign stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child slot. Only the three decorable children get rows, created in the static
	 * block, so rows 3 and 4 stay null and must not be indexed.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by InstDclInfo's inherited attribute count. Nothing in this file assigns its slots,
	 * which is consistent with the node having no forward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInstDclInfo.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * One -1 for each of the five children, in slot order.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Rows are sized by the child's own nonterminal: NType's inherited count for i1 and i2,
		// and NContext's for oc. initProductionAttributeDefinitions later writes the compareTo and
		// boundVariables equations into row 2.
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NContext.num_inh_attrs];
	}

	/**
	 * Each child field first holds whatever the constructor received, possibly unevaluated. After
	 * the matching getter runs once, it holds the forced value instead.
	 */
	private Object child_i1;
	private Object child_i2;
	private Object child_oc;
	private Object child_tvs;
	private Object child_scrutineeTrans;

	/**
	 * Stores the children exactly as passed, without forcing them, so an expensive or failing
	 * child is evaluated only when first demanded. isUniqueInvocation and both annotations go to
	 * the NInstDclInfo constructor.
	 */
	public PinhSubsetPatternConstraintDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object i1, final Object i2, final Object oc, final Object tvs, final Object scrutineeTrans, final Object sourceGrammar, final Object sourceLocation) {
		super(isUniqueInvocation, sourceGrammar, sourceLocation);
		this.child_i1 = i1;
		this.child_i2 = i2;
		this.child_oc = oc;
		this.child_tvs = tvs;
		this.child_scrutineeTrans = scrutineeTrans;
	}

	/**
	 * Overload that defaults isUniqueInvocation to false.
	 */
	public PinhSubsetPatternConstraintDcl(final NOriginInfo origin, final Object i1, final Object i2, final Object oc, final Object tvs, final Object scrutineeTrans, final Object sourceGrammar, final Object sourceLocation) {
		this(origin, false, i1, i2, oc, tvs, scrutineeTrans, sourceGrammar, sourceLocation);
	}

	/**
	 * Overload that passes a null origin.
	 */
	public PinhSubsetPatternConstraintDcl(final boolean isUniqueInvocation, final Object i1, final Object i2, final Object oc, final Object tvs, final Object scrutineeTrans, final Object sourceGrammar, final Object sourceLocation) {
		this(null, isUniqueInvocation, i1, i2, oc, tvs, scrutineeTrans, sourceGrammar, sourceLocation);
	}

	/**
	 * Shortest overload: null origin and a non-unique invocation, via the overload above.
	 */
	public PinhSubsetPatternConstraintDcl(final Object i1, final Object i2, final Object oc, final Object tvs, final Object scrutineeTrans, final Object sourceGrammar, final Object sourceLocation) {
		this(null, i1, i2, oc, tvs, scrutineeTrans, sourceGrammar, sourceLocation);
	}

	/**
	 * Forces i1 with Util.demand, casts it to NType and caches it in the field, so later calls
	 * skip demand. A stored value that is not an NType fails at the cast.
	 */
	public final NType getChild_i1() {
		NType result = (NType)Util.demand(child_i1);
		child_i1 = result;
		return result;
	}

	/**
	 * Same force, cast and cache pattern as getChild_i1, for i2.
	 */
	public final NType getChild_i2() {
		NType result = (NType)Util.demand(child_i2);
		child_i2 = result;
		return result;
	}

	/**
	 * Forces oc and caches it as an NContext.
	 */
	public final NContext getChild_oc() {
		NContext result = (NContext)Util.demand(child_oc);
		child_oc = result;
		return result;
	}

	/**
	 * Forces tvs as a ConsCell list. The cached list is what getChildLazy returns afterwards.
	 */
	public final ConsCell getChild_tvs() {
		ConsCell result = (ConsCell)Util.demand(child_tvs);
		child_tvs = result;
		return result;
	}

	/**
	 * Forces scrutineeTrans as a StringCatter and caches it.
	 */
	public final StringCatter getChild_scrutineeTrans() {
		StringCatter result = (StringCatter)Util.demand(child_scrutineeTrans);
		child_scrutineeTrans = result;
		return result;
	}

	/**
	 * Builds a copy with replaced annotations. A null array returns this node unchanged. Within
	 * the array, a null entry keeps the current value, so {null, loc} changes only sourceLocation.
	 * Children are passed along unforced.
	 */
	@Override
	public final PinhSubsetPatternConstraintDcl updateAnnos(final Object[] newAnnos) {
		// Only non-unique nodes may be rebuilt this way. The check runs only when Java assertions
		// are enabled.
		assert !isUnique;
	
		if (newAnnos == null) {
			return this;
		} else {
			// Slot 0 is sourceGrammar and slot 1 is sourceLocation, the same order reify checks
			// for.
			assert newAnnos.length == 2;
			return new PinhSubsetPatternConstraintDcl(this.child_i1, this.child_i2, this.child_oc, this.child_tvs, this.child_scrutineeTrans, newAnnos[0] != null ? newAnnos[0] : this.anno_silver_compiler_definition_env_sourceGrammar, newAnnos[1] != null ? newAnnos[1] : this.anno_silver_compiler_definition_env_sourceLocation);
		}
	}

	/**
	 * Gives the same names as childNames for indices 0 to 4. Any other index returns null instead
	 * of throwing.
	 */
	@Override
	public String getNameOfChild(final int i) {
		switch (i) {
			case i_i1:
				return "i1";
			case i_i2:
				return "i2";
			case i_oc:
				return "oc";
			case i_tvs:
				return "tvs";
			case i_scrutineeTrans:
				return "scrutineeTrans";
			default:
				return null;
		}
	}

	/**
	 * The two Types and the Context are decorable. The TyVar list and the String are not, which is
	 * why the equations read those two with childAsIs rather than childDecorated.
	 */
	@Override
	public boolean isChildDecorable(final int i) {
		switch (i) {
			case i_i1:
				return true;
			case i_i2:
				return true;
			case i_oc:
				return true;
			case i_tvs:
				return false;
			case i_scrutineeTrans:
				return false;
			default:
				return false;
		}
	}

	/**
	 * Goes through the getters, so asking for a child here forces and caches it.
	 */
	@Override
	public Object getChild(final int i) {
		switch (i) {
			case i_i1:
				return this.getChild_i1();
			case i_i2:
				return this.getChild_i2();
			case i_oc:
				return this.getChild_oc();
			case i_tvs:
				return this.getChild_tvs();
			case i_scrutineeTrans:
				return this.getChild_scrutineeTrans();
			default:
				return null;
		}
	}

	/**
	 * Returns the raw field without forcing. It is still unevaluated unless the child's getter has
	 * already run.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case i_i1:
				return this.child_i1;
			case i_i2:
				return this.child_i2;
			case i_oc:
				return this.child_oc;
			case i_tvs:
				return this.child_tvs;
			case i_scrutineeTrans:
				return this.child_scrutineeTrans;
			default:
				return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Must equal the number of slot constants and the Prodleton's getChildCount.
		return 5;
	}

	@Override
	public Lazy getSynthesized(final int i) {
		// Reads the shared static table, so the result is null for any attribute this production
		// defines no equation for.
		return this.synthesizedAttributes[i];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return this.localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return this.childInheritedAttributes[i];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds an undecorated node. The three decorable children come back through
		// context.childUndecoratedLazy. tvs, scrutineeTrans and both annotations are reused from
		// this node, since they were never decorated.
		return new PinhSubsetPatternConstraintDcl(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), this.child_tvs, this.child_scrutineeTrans, this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
	}

	@Override
	public boolean hasForward() {
		// With no forward, pattern matches on this node never step past it, and undefined
		// attributes cannot be answered by a forward.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only by a caller that ignores hasForward; any such call is treated as an
		// internal error.
		throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return this.forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int i) {
		// Indexed by local attribute number, like the other local tables.
		return this.localIsForward[i];
	}

	@Override
	public boolean isLocalDecorable(final int i) {
		return this.localDecorable[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return this.localAttributes[i];
	}

	@Override
	public Lazy getLocalDecSite(final int i) {
		return this.localDecSites[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		// The static count, identical for every instance.
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl";
	}

	@Override
	public final TypeRep getType() {
		// A plain nonterminal type with no type arguments, which is also the type reify unifies
		// against.
		return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
	}

	/**
	 * Fills the static equation tables. Until it has run, getSynthesized and
	 * getChildInheritedAttributes find null slots. Each equation is a Lazy evaluated against the
	 * DecoratedNode of the node being decorated, and its getSourceLocation names the grammar line
	 * the equation belongs to.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is the constant "subset" for every instance, whatever its children.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter("subset");
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf(441), Integer.valueOf(2), Integer.valueOf(441), Integer.valueOf(26), Integer.valueOf(14980), Integer.valueOf(15004));
			}
		};
		// Gives child oc its compareTo. It takes this node's own inherited compareTo, another
		// InstDclInfo, and matches it as an inhSubsetPatternConstraintDcl (following forwards if
		// needed). It then hands down that node's decorated oc child, so oc's isEqual later
		// compares against the corresponding child of the other declaration.
		childInheritedAttributes[2][silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
					@Override
					public final DecoratedNode eval() {
						// Wrapped in a thunk so the inherited compareTo is requested only when the
						// match actually runs.
						final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							@Override
							public final DecoratedNode eval() {
								return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo);
							}
						});
						return (DecoratedNode)new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							@Override
							public final DecoratedNode eval() {
								// Raised when the compareTo value is not an inhSubsetPatternConstraintDcl
								final Thunk<DecoratedNode> matchFail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
									@Override
									public final DecoratedNode eval() {
										return (DecoratedNode)new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public final DecoratedNode eval() {
												new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return (DecoratedNode)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern:Types.sv:442:2\n")));
													}
												});
												// Builds the failure text by right-nested String
												// appends: "Destruct attribute compareTo demanded on
												// child oc of production ... when given value <shown
												// value> does not match." It raises that text
												// through Perror, so a mismatched compareTo stops
												// evaluation instead of yielding a value.
												return (DecoratedNode)new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														// Delays the compareTo lookup again, so the value is
														// shown only when the message is actually assembled.
														final Thunk<DecoratedNode> scrutineeValue = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
															@Override
															public final DecoratedNode eval() {
																return (DecoratedNode)matchExpr.eval();
															}
														});
														return (DecoratedNode)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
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
																										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" when given value "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																													@Override
																													public final Object eval() {
																														return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																// genericShow renders the compareTo value that
																																// failed to match, for the " when given value " part
																																// of the message.
																																return PgenericShow.invoke(new OriginContext(context.getNode(), null), scrutineeValue);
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
								// Match loop. If the current scrutinee is this production, the
								// match succeeds. Otherwise, if the scrutinee forwards, the loop
								// retries on its forward, so a node that forwards to an
								// inhSubsetPatternConstraintDcl still matches. Only a node with no
								// further forward reaches matchFail.
								return new PatternLazy<DecoratedNode, DecoratedNode>() {
									@Override
									public final DecoratedNode eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										from_match:
										for (;;) {
											// A final copy of the loop variable, so the child
											// thunks below capture this iteration's node rather
											// than a later forward.
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.getNode();
							
											if (scrutineeNode instanceof PinhSubsetPatternConstraintDcl) {
												// Pattern variables bind the matched node's children
												// lazily. The decorable ones are read with
												// childDecorated, and tvs and scrutineeTrans with
												// childAsIs, so no child is touched unless the body
												// demands it.
												final Thunk<DecoratedNode> pvI1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return (DecoratedNode)scrutinee.childDecorated(PinhSubsetPatternConstraintDcl.i_i1);
													}
												});
												final Thunk<DecoratedNode> pvI2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return (DecoratedNode)scrutinee.childDecorated(PinhSubsetPatternConstraintDcl.i_i2);
													}
												});
												final Thunk<DecoratedNode> pvOc = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return (DecoratedNode)scrutinee.childDecorated(PinhSubsetPatternConstraintDcl.i_oc);
													}
												});
												final Thunk<ConsCell> pvTvs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell)scrutinee.childAsIs(PinhSubsetPatternConstraintDcl.i_tvs);
													}
												});
												final Thunk<StringCatter> pvScrutineeTrans = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
													@Override
													public final StringCatter eval() {
														return (StringCatter)scrutinee.childAsIs(PinhSubsetPatternConstraintDcl.i_scrutineeTrans);
													}
												});
												return (DecoratedNode)new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														// Each nested matchFailN only delegates to the one
														// outside it, so a failure at any depth still ends
														// in the matchFail defined above.
														final Thunk<DecoratedNode> matchFail1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
															@Override
															public final DecoratedNode eval() {
																return (DecoratedNode)matchFail.eval();
															}
														});
														return (DecoratedNode)new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
															@Override
															public final DecoratedNode eval() {
																final Thunk<DecoratedNode> matchFail2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																	@Override
																	public final DecoratedNode eval() {
																		return (DecoratedNode)matchFail1.eval();
																	}
																});
																return (DecoratedNode)new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																	@Override
																	public final DecoratedNode eval() {
																		final Thunk<DecoratedNode> matchFail3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																			@Override
																			public final DecoratedNode eval() {
																				return (DecoratedNode)matchFail2.eval();
																			}
																		});
																		return (DecoratedNode)new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																			@Override
																			public final DecoratedNode eval() {
																				final Thunk<DecoratedNode> matchFail4 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																					@Override
																					public final DecoratedNode eval() {
																						return (DecoratedNode)matchFail3.eval();
																					}
																				});
																				return (DecoratedNode)new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																					@Override
																					public final DecoratedNode eval() {
																						final Thunk<DecoratedNode> matchFail5 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																							@Override
																							public final DecoratedNode eval() {
																								return (DecoratedNode)matchFail4.eval();
																							}
																						});
																						return (DecoratedNode)new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																							@Override
																							public final DecoratedNode eval() {
																								// The result is the other declaration's decorated oc
																								// child, evaluated on demand through pvOc.
																								final Thunk<DecoratedNode> oc = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																									@Override
																									public final DecoratedNode eval() {
																										return (DecoratedNode)pvOc.eval();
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
							
											// Step to the forward and retry. Without this, a
											// compareTo that reaches this production only through
											// forwarding would be rejected.
											if (scrutineeIter.getNode().hasForward()) {
												scrutineeIter = scrutineeIter.forward();
												continue from_match;
											}
											// No production match and nothing left to forward to,
											// so the error thunk raises.
											return (DecoratedNode)matchFail.eval();
										}
									}
								}.eval(context, (DecoratedNode)matchExpr.eval());
							}
						}).eval();
					}
				}).eval();
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf(442), Integer.valueOf(2), Integer.valueOf(442), Integer.valueOf(31), Integer.valueOf(15007), Integer.valueOf(15036));
			}
		};
		// isEqual is true only when compareTo is this same production and all five children agree.
		// For example, if i1, i2, oc and tvs match but scrutineeTrans is "a" on one side and "b"
		// on the other, the String comparison yields false. The && chain stops at the first child
		// that differs, so later children are not compared.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					@Override
					public final Boolean eval() {
						// The other declaration, read from the inherited compareTo that the
						// compareTo equation for oc above also reads.
						final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							@Override
							public final DecoratedNode eval() {
								return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo);
							}
						});
						return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							@Override
							public final Boolean eval() {
								// A compareTo value of another production is simply unequal
								final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									@Override
									public final Boolean eval() {
										return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											@Override
											public final Boolean eval() {
												new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													@Override
													public final Boolean eval() {
														return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern:Types.sv:442:2\n")));
													}
												});
												return false;
											}
										}).eval();
									}
								});
								// Same forward-following match as in the compareTo equation,
								// except that a mismatch ends in matchFail's false instead of an
								// error.
								return new PatternLazy<DecoratedNode, Boolean>() {
									@Override
									public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										from_match:
										for (;;) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.getNode();
							
											// From here the matched node's children are bound
											// lazily, exactly as in the compareTo equation.
											if (scrutineeNode instanceof PinhSubsetPatternConstraintDcl) {
												final Thunk<DecoratedNode> pvI1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return (DecoratedNode)scrutinee.childDecorated(PinhSubsetPatternConstraintDcl.i_i1);
													}
												});
												final Thunk<DecoratedNode> pvI2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return (DecoratedNode)scrutinee.childDecorated(PinhSubsetPatternConstraintDcl.i_i2);
													}
												});
												final Thunk<DecoratedNode> pvOc = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return (DecoratedNode)scrutinee.childDecorated(PinhSubsetPatternConstraintDcl.i_oc);
													}
												});
												final Thunk<ConsCell> pvTvs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell)scrutinee.childAsIs(PinhSubsetPatternConstraintDcl.i_tvs);
													}
												});
												final Thunk<StringCatter> pvScrutineeTrans = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
													@Override
													public final StringCatter eval() {
														return (StringCatter)scrutinee.childAsIs(PinhSubsetPatternConstraintDcl.i_scrutineeTrans);
													}
												});
												return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													@Override
													public final Boolean eval() {
														// As in the compareTo equation, the matchFailN chain
														// only forwards to matchFail, so any inner failure
														// still yields false.
														final Thunk<Boolean> matchFail1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
																return (Boolean)matchFail.eval();
															}
														});
														return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
																final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		return (Boolean)matchFail1.eval();
																	}
																});
																return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		final Thunk<Boolean> matchFail3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				return (Boolean)matchFail2.eval();
																			}
																		});
																		return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				final Thunk<Boolean> matchFail4 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																					@Override
																					public final Boolean eval() {
																						return (Boolean)matchFail3.eval();
																					}
																				});
																				return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																					@Override
																					public final Boolean eval() {
																						final Thunk<Boolean> matchFail5 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																							@Override
																							public final Boolean eval() {
																								return (Boolean)matchFail4.eval();
																							}
																						});
																						return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																							@Override
																							public final Boolean eval() {
																								// The pattern variables are rebound one per nesting
																								// level, from scrutineeTrans back to i1. Each new
																								// thunk just evaluates the matching pvX thunk.
																								final Thunk<StringCatter> scrutineeTrans = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																									@Override
																									public final StringCatter eval() {
																										return (StringCatter)pvScrutineeTrans.eval();
																									}
																								});
																								return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																									@Override
																									public final Boolean eval() {
																										final Thunk<ConsCell> tvs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																											@Override
																											public final ConsCell eval() {
																												return (ConsCell)pvTvs.eval();
																											}
																										});
																										return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																											@Override
																											public final Boolean eval() {
																												final Thunk<DecoratedNode> oc = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																													@Override
																													public final DecoratedNode eval() {
																														return (DecoratedNode)pvOc.eval();
																													}
																												});
																												return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																													@Override
																													public final Boolean eval() {
																														final Thunk<DecoratedNode> i2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																															@Override
																															public final DecoratedNode eval() {
																																return (DecoratedNode)pvI2.eval();
																															}
																														});
																														return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																															@Override
																															public final Boolean eval() {
																																final Thunk<DecoratedNode> i1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																																	@Override
																																	public final DecoratedNode eval() {
																																		return (DecoratedNode)pvI1.eval();
																																	}
																																});
																																// i1 on both sides goes through Pnew, which turns a
																																// decorated Type into an undecorated one, before
																																// Type equality is applied. The same is done for i2.
																																// oc uses its own isEqual synthesized attribute,
																																// which works because the compareTo equation above
																																// gave oc the other declaration's oc. tvs is
																																// compared with list equality over TyVar, and
																																// scrutineeTrans with String equality.
																																return (Boolean)new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
																																	@Override
																																	public final Object eval() {
																																		// This node's side, read through childDecoratedLazy
																																		// so the child is decorated only if the comparison
																																		// reaches it.
																																		return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(PinhSubsetPatternConstraintDcl.i_i1)));
																																	}
																																}), new Thunk(new Thunk.Evaluable<Object>() {
																																	@Override
																																	public final Object eval() {
																																		// The other node's side, taken from the bound
																																		// pattern variable i1.
																																		return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), i1));
																																	}
																																})}, null) &&
																																(Boolean)new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
																																	@Override
																																	public final Object eval() {
																																		// Reached only when the i1 comparison was true,
																																		// because && short-circuits.
																																		return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(PinhSubsetPatternConstraintDcl.i_i2)));
																																	}
																																}), new Thunk(new Thunk.Evaluable<Object>() {
																																	@Override
																																	public final Object eval() {
																																		return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), i2));
																																	}
																																})}, null) &&
																																(Boolean)context.childDecorated(PinhSubsetPatternConstraintDcl.i_oc).synthesized(silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context) &&
																																(Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_silver_compiler_definition_type_TyVar()).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(PinhSubsetPatternConstraintDcl.i_tvs), tvs}, null) &&
																																(Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(PinhSubsetPatternConstraintDcl.i_scrutineeTrans), scrutineeTrans}, null);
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
							
											if (scrutineeIter.getNode().hasForward()) {
												scrutineeIter = scrutineeIter.forward();
												continue from_match;
											}
											return (Boolean)matchFail.eval();
										}
									}
								}.eval(context, (DecoratedNode)matchExpr.eval());
							}
						}).eval();
					}
				}).eval();
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf(442), Integer.valueOf(2), Integer.valueOf(442), Integer.valueOf(31), Integer.valueOf(15007), Integer.valueOf(15036));
			}
		};
		// The type scheme is a monoType over i1. Thunk.transformUndecorate hands PmonoType an
		// undecorated form of the decorated child without forcing it yet.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Built with a construction origin derived from this node, and with a false unique
				// flag.
				return new PmonoType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childDecoratedLazy(PinhSubsetPatternConstraintDcl.i_i1), new OriginContext(context.getNode(), null)));
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf(443), Integer.valueOf(2), Integer.valueOf(443), Integer.valueOf(33), Integer.valueOf(15039), Integer.valueOf(15070));
			}
		};
		// typerep2 is i2 undecorated and passed through Tracked.duplicate with an origin context
		// naming this node. No transformation other than the undecorate and duplicate is applied.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NType)((Tracked)context.childDecorated(PinhSubsetPatternConstraintDcl.i_i2).undecorate()).duplicate(new OriginContext(context.getNode(), null)));
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf(444), Integer.valueOf(2), Integer.valueOf(444), Integer.valueOf(21), Integer.valueOf(15073), Integer.valueOf(15092));
			}
		};
		// The Context child oc receives the TyVar list as its boundVariables, read as-is because
		// tvs is not decorable.
		childInheritedAttributes[2][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(PinhSubsetPatternConstraintDcl.i_tvs);
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf(446), Integer.valueOf(2), Integer.valueOf(446), Integer.valueOf(26), Integer.valueOf(15098), Integer.valueOf(15122));
			}
		};
		// transContext is scrutineeTrans, then ".", then oc's transContextMemberName. For example,
		// if scrutineeTrans is "s" and the member name is "m", the result is "s.m". Demanding it
		// decorates oc and evaluates that attribute.
		synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(((StringCatter)context.childAsIs(PinhSubsetPatternConstraintDcl.i_scrutineeTrans)), new StringCatter(new StringCatter("."), ((StringCatter)context.childDecorated(PinhSubsetPatternConstraintDcl.i_oc).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context))));
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/Types.sv"), Integer.valueOf(447), Integer.valueOf(2), Integer.valueOf(447), Integer.valueOf(71), Integer.valueOf(15125), Integer.valueOf(15194));
			}
		};
	}

	/**
	 * Single shared instance, returned by getProdleton for reflective access to this production.
	 */
	public static final RTTIManager.Prodleton<PinhSubsetPatternConstraintDcl> prodleton = new Prodleton();

	/**
	 * Reflection metadata. Its counts, names and types must stay in step with the instance side:
	 * five children and two annotations.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PinhSubsetPatternConstraintDcl> {
		public String getName() { return "silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl"; }
		public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
			return NInstDclInfo.nonterminalton;
		}
		public int getChildCount() { return 5; }
		public String[] getChildNames() { return PinhSubsetPatternConstraintDcl.childNames; }
		public int getAnnoCount() { return 2; }
		public Lazy[][] getChildInheritedAttributes() { return PinhSubsetPatternConstraintDcl.childInheritedAttributes; }
		/**
		 * Readable signature: five child types, then the sourceGrammar and sourceLocation
		 * annotations, producing an InstDclInfo.
		 */
		public String getTypeUnparse() { return "(silver:compiler:definition:env:InstDclInfo ::= silver:compiler:definition:type:Type silver:compiler:definition:type:Type silver:compiler:definition:type:Context [silver:compiler:definition:type:TyVar] String; sourceGrammar::String sourceLocation::silver:core:Location)"; }
		public String[] getOccursInh() { return PinhSubsetPatternConstraintDcl.occurs_inh; }
		public String[] getChildTypes() { return PinhSubsetPatternConstraintDcl.childTypes; }
		@Override
		public PinhSubsetPatternConstraintDcl reify(final NAST originAST, final ConsCell config, final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			// The names and ASTs must pair up one to one. The check runs only with assertions
			// enabled.
			assert(annoNames.length == annoASTs.length);
		
			final int child_i1_index = 0;
			final int child_i2_index = 1;
			final int child_oc_index = 2;
			final int child_tvs_index = 3;
			final int child_scrutineeTrans_index = 4;
			final int anno_silver_compiler_definition_env_sourceGrammar_index = 0;
			final int anno_silver_compiler_definition_env_sourceLocation_index = 1;
			final TypeRep myType = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
			// A result type that cannot unify with InstDclInfo means the caller asked for a
			// different nonterminal, so the error reports both types.
			if (!TypeRep.unify(resultType, myType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + myType.toString() + " production silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl AST.");
			}
		
			if (childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl expected 5 child(ren), but got " + childASTs.length + ".");
			}
		
			final String[] expected_annos = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals is order-sensitive, so {sourceLocation, sourceGrammar} is rejected
			// even though both names are present.
			if (!Arrays.equals(annoNames, expected_annos)) {
				throw new SilverError("Production silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl expected " + Util.namesToString(expected_annos, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
			}
		
			Object child_i1;
			try {
				// Each child is reified separately. A SilverException is rethrown as a
				// ChildReifyTraceException naming the child, the total of five and its index, so
				// the trace shows which child failed.
				child_i1 = Reflection.reify(config, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[child_i1_index]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "i1", 5, child_i1_index, e);
			}
		
			Object child_i2;
			try {
				child_i2 = Reflection.reify(config, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[child_i2_index]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "i2", 5, child_i2_index, e);
			}
		
			Object child_oc;
			try {
				child_oc = Reflection.reify(config, new BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[child_oc_index]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "oc", 5, child_oc_index, e);
			}
		
			Object child_tvs;
			try {
				// tvs is reified as the list type [] applied to TyVar, matching the ConsCell the
				// getter expects.
				child_tvs = Reflection.reify(config, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[child_tvs_index]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "tvs", 5, child_tvs_index, e);
			}
		
			Object child_scrutineeTrans;
			try {
				child_scrutineeTrans = Reflection.reify(config, new BaseTypeRep("String"), childASTs[child_scrutineeTrans_index]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "scrutineeTrans", 5, child_scrutineeTrans_index, e);
			}
		
			Object anno_silver_compiler_definition_env_sourceGrammar;
			try {
				// Annotations are reified the same way. A failure is wrapped in an
				// AnnotationReifyTraceException naming the annotation.
				anno_silver_compiler_definition_env_sourceGrammar = Reflection.reify(config, new BaseTypeRep("String"), annoASTs[anno_silver_compiler_definition_env_sourceGrammar_index]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
		
			Object anno_silver_compiler_definition_env_sourceLocation;
			try {
				anno_silver_compiler_definition_env_sourceLocation = Reflection.reify(config, new BaseTypeRep("silver:core:Location"), annoASTs[anno_silver_compiler_definition_env_sourceLocation_index]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
		
			// Uses the shortest constructor, so the reified node is non-unique and has no origin.
			return new PinhSubsetPatternConstraintDcl(child_i1, child_i2, child_oc, child_tvs, child_scrutineeTrans, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
		}
		/**
		 * Reads children and annotations by position, in slot order, with no checks. Arrays
		 * shorter than five and two entries fail with an index error, and any extra entries are
		 * ignored.
		 */
		public PinhSubsetPatternConstraintDcl constructDirect(final Object[] c, final Object[] a) {
			int i = 0;
			final Object p_i1 = c[i++];
			final Object p_i2 = c[i++];
			final Object p_oc = c[i++];
			final Object p_tvs = c[i++];
			final Object p_scrutineeTrans = c[i++];
		
			i = 0;
			final Object anno_silver_compiler_definition_env_sourceGrammar = a[i++];
			final Object anno_silver_compiler_definition_env_sourceLocation = a[i++];
		
			return new PinhSubsetPatternConstraintDcl(p_i1, p_i2, p_oc, p_tvs, p_scrutineeTrans, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
		}
	}

	@Override
	public RTTIManager.Prodleton<PinhSubsetPatternConstraintDcl> getProdleton() { return prodleton; }

	/**
	 * Shared factory for building this production from positional argument arrays.
	 */
	public static final NodeFactory<NInstDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NInstDclInfo> {
		@Override
		public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children 0 to 4 and annotations 0 to 1 are taken positionally. isUniqueInvocation is
			// always false here.
			return new PinhSubsetPatternConstraintDcl(false, children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
		}
	
		@Override
		public final AppTypeRep getType() {
			// Curried function type. The nested AppTypeRep applications list, innermost first, the
			// five child types, then the two annotation types (String and Location), and finally
			// the result InstDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));

		}
		/**
		 * Prints the full production name, the same one getName returns.
		 */
		@Override
		public final String toString() { return "silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl"; }
	}
}
