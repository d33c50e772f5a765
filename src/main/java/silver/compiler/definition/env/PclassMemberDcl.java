/*
 * Defines the ValueDclInfo node for a class member declaration. It holds five children: a name
 * string, a list of bound type variables, the class head context, further contexts and a member
 * type, plus sourceGrammar and sourceLocation annotations. Each child field keeps whatever object
 * was passed in and is replaced by its resolved value on first typed access. The decoration tables
 * are static arrays shared by every instance. Their fullName, typeScheme and isEqual entries stay
 * null until initProductionAttributeDefinitions fills them. Prodleton rebuilds nodes from
 * reflected ASTs or raw arrays, and Factory builds them from child and annotation arrays and
 * reports the production's function type.
 */
package silver.compiler.definition.env;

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
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PconstraintType;
import silver.core.Isilver_core_Eq_a0;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

/**
 * Final, and it declares no forward, so every attribute it answers comes from its own equations or
 * its children.
 */
public final class PclassMemberDcl extends NValueDclInfo {
	/**
	 * Child positions used by childAsIs, childDecorated and childUndecoratedLazy below; they must
	 * match the constructor parameter order and the switch cases in getChild and getChildLazy.
	 */
	public static final int i_fn = 0;
	public static final int i_bound = 1;
	public static final int i_clsHead = 2;
	public static final int i_contexts = 3;
	public static final int i_ty = 4;
	/**
	 * Parallel to the index constants; childTypes is non-null only at indexes 2 and 4, the two
	 * children that isChildDecorable reports as decorable.
	 */
	public static final String[] childNames = new String[] {"fn", "bound", "clsHead", "contexts", "ty"};
	public static final String[] childTypes = new String[] {null, null, "silver:compiler:definition:type:Context", null, "silver:compiler:definition:type:Type"};
	/**
	 * Every per-local table below is sized by this count, so each local attribute index must be
	 * below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_classMemberDcl;
	public static final String[] occurs_local = new String[PclassMemberDcl.num_local_attrs];
	/**
	 * One slot per ValueDclInfo synthesized attribute, indexed by the Init constants; shared by
	 * all instances, and empty until initProductionAttributeDefinitions runs.
	 */
	public static final Lazy  [] synthesizedAttributes = new Lazy [NValueDclInfo.num_syn_attrs];
	/**
	 * One row per child; only rows 2 and 4 are allocated, so rows 0, 1 and 3 stay null because
	 * those children are not decorated.
	 */
	public static final Lazy  [][] childInheritedAttributes = new Lazy  [5][];
	static {
		// Each row is sized by the inherited attribute count of that child's nonterminal, so
		// clsHead gets Context slots and ty gets Type slots.
		PclassMemberDcl.childInheritedAttributes[2] = new Lazy [NContext.num_inh_attrs];
		PclassMemberDcl.childInheritedAttributes[4] = new Lazy [NType.num_inh_attrs];
	}
	public static final boolean[] localDecorable = new boolean [PclassMemberDcl.num_local_attrs];
	public static final Lazy  [] localAttributes = new Lazy [PclassMemberDcl.num_local_attrs];
	public static final Lazy  [] localDecSites = new Lazy [PclassMemberDcl.num_local_attrs];
	public static final Lazy  [][] localInheritedAttributes = new Lazy [PclassMemberDcl.num_local_attrs][];
	public static final Lazy  [] forwardInheritedAttributes = new Lazy [NValueDclInfo.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean [PclassMemberDcl.num_local_attrs];

	public static final int[] childInhContextTypeVars = new int []{-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int [PclassMemberDcl.num_local_attrs];


	/**
	 * Holds either the value passed to the constructor or, after getChild_fn, the resolved
	 * StringCatter.
	 */
	private Object fn;

	private Object bound;

	private Object clsHead;
	private Object contexts;

	private Object ty;

	/**
	 * Singletons shared by all instances: prodleton serves reflection and reification, and factory
	 * builds nodes from argument arrays.
	 */
	public static final RTTIManager.Prodleton<PclassMemberDcl> prodleton = new Prodleton();
	public static final NodeFactory<NValueDclInfo> factory = new Factory();

	/**
	 * Full constructor; the sourceGrammar and sourceLocation annotations are handed to the
	 * superclass, and the five children are stored as given without being resolved.
	 */
	public PclassMemberDcl(final NOriginInfo originCtx, final boolean isUniqueInvocation, final Object fn, final Object bound, final Object clsHead, final Object contexts, final Object ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
		this.fn = fn;
		this.bound = bound;
		this.clsHead = clsHead;
		this.contexts = contexts;
		this.ty = ty;

		
	}

	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PclassMemberDcl(final NOriginInfo originCtx, final Object fn, final Object bound, final Object clsHead, final Object contexts, final Object ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		this(originCtx, false, fn, bound, clsHead, contexts, ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Passes a null origin context through to the full constructor.
	 */
	public PclassMemberDcl(final boolean isUniqueInvocation, final Object fn, final Object bound, final Object clsHead, final Object contexts, final Object ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		this(null, isUniqueInvocation, fn, bound, clsHead, contexts, ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Shortest form, used by updateAnnos and the Prodleton; it ends up with a null origin and
	 * isUniqueInvocation false.
	 */
	public PclassMemberDcl(final Object fn, final Object bound, final Object clsHead, final Object contexts, final Object ty, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		this(null, fn, bound, clsHead, contexts, ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	

	/**
	 * Resolves the stored object with Util.demand, casts it, and writes the result back into the
	 * field so later calls skip resolution; the cast fails if the child is not a StringCatter.
	 */
	public final StringCatter getChild_fn() {
		final StringCatter result = (StringCatter)Util.demand(this.fn);
		this.fn = result;
		return result;
	}

	
	/**
	 * The bound child is a list of type variables, returned as a ConsCell.
	 */
	public final ConsCell getChild_bound() {
		final ConsCell result = (ConsCell)Util.demand(this.bound);
		this.bound = result;
		return result;
	}

	/**
	 * clsHead is one of the two decorable children, so decoration reads it through childDecorated
	 * as well as through this accessor.
	 */
	public final NContext getChild_clsHead() {
		final NContext result = (NContext)Util.demand(this.clsHead);
		this.clsHead = result;
		return result;
	}

	/**
	 * The contexts child is a list of further constraints, kept apart from clsHead until
	 * typeScheme joins them.
	 */
	public final ConsCell getChild_contexts() {
		final ConsCell result = (ConsCell)Util.demand(this.contexts);
		this.contexts = result;
		return result;
	}

	public final NType getChild_ty() {
		final NType result = (NType)Util.demand(this.ty);
		this.ty = result;
		return result;
	}

	

	/**
	 * Copies the node with some annotations replaced; for example, {null, loc} keeps the current
	 * sourceGrammar and swaps in loc as sourceLocation.
	 */
	@Override
	public final PclassMemberDcl updateAnnos(final Object[] annotations) {
		// Unique nodes must not be copied this way, and a null array returns this node itself.
		assert !this.isUnique;
		if (annotations == null) {
			return this;
		}
		// Index 0 is sourceGrammar and index 1 is sourceLocation, the same order the constructor
		// and reify use.
		assert annotations.length == 2;
		return new PclassMemberDcl(
			this.fn,
			this.bound,
			this.clsHead,
			this.contexts,
			this.ty,
			 annotations[0] != null ? annotations[0] : this.anno_silver_compiler_definition_env_sourceGrammar,
			 annotations[1] != null ? annotations[1] : this.anno_silver_compiler_definition_env_sourceLocation
		);
	}

	

	/**
	 * Any index outside 0 to 4 yields null instead of throwing.
	 */
	@Override
	public String getNameOfChild(final int childIndex) {
		switch (childIndex) {
		case 0:
			return "fn";
		case 1:
			return "bound";
		case 2:
			return "clsHead";
		case 3:
			return "contexts";
		case 4:
			return "ty";
		default:
			return null;
		}
	}

	/**
	 * Only clsHead (2) and ty (4) are decorable, which matches the two allocated rows of
	 * childInheritedAttributes.
	 */
	@Override
	public boolean isChildDecorable(final int childIndex) {
		switch (childIndex) {
		case 0:
			return false;
		case 1:
			return false;
		case 2:
			return true;
		case 3:
			return false;
		case 4:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Resolves the child and caches it through its typed accessor; compare getChildLazy, which
	 * returns the field untouched.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild_fn();
		case 1:
			return this.getChild_bound();
		case 2:
			return this.getChild_clsHead();
		case 3:
			return this.getChild_contexts();
		case 4:
			return this.getChild_ty();
		default:
			return null;
		}
	}

	/**
	 * Returns the raw field, so the child is not resolved if it has not been accessed yet.
	 */
	@Override
	public  Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.fn;
		case 1:
			return this.bound;
		case 2:
			return this.clsHead;
		case 3:
			return this.contexts;
		case 4:
			return this.ty;
		default:
			return null;
		}
	}

	/**
	 * No child has a decoration site; every index returns null.
	 */
	@Override
	public  Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	

	/**
	 * Must stay equal to the number of index constants and to the Prodleton child count.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	
	/**
	 * A null result means no equation was installed for that attribute index.
	 */
	@Override
	public Lazy  getSynthesized(final int i) {
		return PclassMemberDcl.synthesizedAttributes[i];
	}
	
	@Override
	public Lazy  [] getLocalInheritedAttributes(final int i) {
		return PclassMemberDcl.localInheritedAttributes[i];
	}
	
	@Override
	public Lazy  [] getChildInheritedAttributes(final int i) {
		return PclassMemberDcl.childInheritedAttributes[i];
	}

	
	/**
	 * Rebuilds the node with clsHead and ty taken back in undecorated form from the context. The
	 * three plain children and both annotations are reused as stored.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PclassMemberDcl(
			this.fn,
			this.bound,
			context.childUndecoratedLazy(PclassMemberDcl.i_clsHead),
			this.contexts,
			context.childUndecoratedLazy(PclassMemberDcl.i_ty),
			this.anno_silver_compiler_definition_env_sourceGrammar,
			this.anno_silver_compiler_definition_env_sourceLocation
		);
	}

	/**
	 * The node never forwards, so evalForward below is unreachable through normal decoration.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Throws immediately, because hasForward returns false.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:classMemberDcl erroneously claimed to forward");
	}

	@Override
	public  Lazy  [] getForwardInheritedAttributes() {
		return PclassMemberDcl.forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int index) {
		return PclassMemberDcl.localIsForward[index];
	}

	@Override
	public boolean isLocalDecorable(final int index) {
		return PclassMemberDcl.localDecorable[index];
	}

	@Override
	public Lazy  getLocal(final int index) {
		return PclassMemberDcl.localAttributes[index];
	}

	@Override
	public  Lazy  getLocalDecSite(final int index) {
		return PclassMemberDcl.localDecSites[index];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PclassMemberDcl.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return PclassMemberDcl.occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:env:classMemberDcl";
	}

	/**
	 * Always the base type ValueDclInfo; the production has no type parameters to fill in.
	 */
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	}

	

	/**
	 * Installs the attribute equations into the shared synthesizedAttributes table; until it runs,
	 * getSynthesized returns null for fullName, typeScheme and isEqual.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is the fn child returned as is, without decoration.
		PclassMemberDcl.synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy () {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(PclassMemberDcl.i_fn);
			}

			// Reports the span of this equation in the grammar source file.
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(165), Integer.valueOf(2), Integer.valueOf(165), Integer.valueOf(20), Integer.valueOf(5495), Integer.valueOf(5513));
			}
		};
		// typeScheme builds a constraint type from the bound variables, the full context list and
		// the member type.
		PclassMemberDcl.synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy () {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Arguments in order: a construction origin, false, bound (left lazy), a list with
				// the undecorated clsHead consed in front of contexts, and the undecorated ty. For
				// example, head C a with contexts [D a] gives the context list [C a, D a].
				return new PconstraintType(
				new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
				false,
				context.childAsIsLazy(PclassMemberDcl.i_bound),
				new ConsCell(
					Thunk.transformUndecorate(context.childDecoratedLazy(PclassMemberDcl.i_clsHead), new OriginContext(context.getNode(), null))
				, context.childAsIsLazy(PclassMemberDcl.i_contexts)),
				Thunk.transformUndecorate(context.childDecoratedLazy(PclassMemberDcl.i_ty), new OriginContext(context.getNode(), null))
			);
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(166), Integer.valueOf(2), Integer.valueOf(166), Integer.valueOf(68), Integer.valueOf(5516), Integer.valueOf(5582));
			}
		};
		// isEqual compares this node with the inherited compareTo node: true only if the other
		// side is, or forwards to, a classMemberDcl with the same name and an equal type scheme.
		PclassMemberDcl.synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy () {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk<Boolean>(
					new Thunk.Evaluable<Boolean>() {
						@Override
						public Boolean eval() {
							// Fetches the compareTo node lazily, so it is looked up only when the
							// pattern match runs.
							final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(
								new Thunk.Evaluable<DecoratedNode>() {
									@Override
									public DecoratedNode eval() {
										return (DecoratedNode)context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
									}
								}
							);
							return new Thunk<Boolean>(
								new Thunk.Evaluable<Boolean>() {
									@Override
									public Boolean eval() {
										// The no-match outcome: when the compared node is not a
										// classMemberDcl, the result is false.
										final Thunk<Boolean> matchFail = new Thunk<Boolean>(
											new Thunk.Evaluable<Boolean>() {
												@Override
												public Boolean eval() {
													return new Thunk<Boolean>(
														new Thunk.Evaluable<Boolean>() {
															@Override
															public Boolean eval() {
																new Thunk<Boolean>(
																	new Thunk.Evaluable<Boolean>() {
																		@Override
																		public Boolean eval() {
																			return (Boolean)Util.uncheckedCast(Perror.invoke(
				new OriginContext(context.getNode(), null),
			 new StringCatter("Error: pattern match failed at silver:compiler:definition:env:DclInfo.sv:169:4\n")));
																		}
																	}
																);
																return false;
															}
														}
													).eval();
												}
											}
										);
										// Matches the compared node against the classMemberDcl
										// pattern, passing this node's context and the evaluated
										// compareTo node as the starting scrutinee.
										return new PatternLazy<DecoratedNode, Boolean>() {
											@Override
											public Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
												// Follow forwards until a classMemberDcl is found or nothing forwards further
												while (true) {
													// Each pass inspects the current node in the
													// forwarding chain.
													final DecoratedNode scrutinee = scrutineeIter;
													final Node scrutineeNode = scrutinee.getNode();
													// A match binds the other node's children lazily;
													// only its name is used in the comparison below.
													if (scrutineeNode instanceof PclassMemberDcl) {
														final Thunk<StringCatter> scrutineeFn = new Thunk<StringCatter>(
															new Thunk.Evaluable<StringCatter>() {
																@Override
																public StringCatter eval() {
																	return (StringCatter)scrutinee.childAsIs(PclassMemberDcl.i_fn);
																}
															}
														);
														new Thunk<ConsCell>(
															new Thunk.Evaluable<ConsCell>() {
																@Override
																public ConsCell eval() {
																	return (ConsCell)scrutinee.childAsIs(PclassMemberDcl.i_bound);
																}
															}
														);
														new Thunk<DecoratedNode>(
															new Thunk.Evaluable<DecoratedNode>() {
																@Override
																public DecoratedNode eval() {
																	return scrutinee.childDecorated(PclassMemberDcl.i_clsHead);
																}
															}
														);
														new Thunk<ConsCell>(
															new Thunk.Evaluable<ConsCell>() {
																@Override
																public ConsCell eval() {
																	return (ConsCell)scrutinee.childAsIs(PclassMemberDcl.i_contexts);
																}
															}
														);
														new Thunk<DecoratedNode>(
															new Thunk.Evaluable<DecoratedNode>() {
																@Override
																public DecoratedNode eval() {
																	return scrutinee.childDecorated(PclassMemberDcl.i_ty);
																}
															}
														);
														return new Thunk<Boolean>(
															new Thunk.Evaluable<Boolean>() {
																@Override
																public Boolean eval() {
																	// matchFail1 to matchFail4 each delegate to the
																	// previous one, so every failed sub-pattern falls
																	// back to the same false result.
																	final Thunk<Boolean> matchFail1 = new Thunk<Boolean>(
																		new Thunk.Evaluable<Boolean>() {
																			@Override
																			public Boolean eval() {
																				return (Boolean)matchFail.eval();
																			}
																		}
																	);
																	return new Thunk<Boolean>(
																		new Thunk.Evaluable<Boolean>() {
																			@Override
																			public Boolean eval() {
																				final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(
																					new Thunk.Evaluable<Boolean>() {
																						@Override
																						public Boolean eval() {
																							return (Boolean)matchFail1.eval();
																						}
																					}
																				);
																				return new Thunk<Boolean>(
																					new Thunk.Evaluable<Boolean>() {
																						@Override
																						public Boolean eval() {
																							final Thunk<Boolean> matchFail3 = new Thunk<Boolean>(
																								new Thunk.Evaluable<Boolean>() {
																									@Override
																									public Boolean eval() {
																										return (Boolean)matchFail2.eval();
																									}
																								}
																							);
																							return new Thunk<Boolean>(
																								new Thunk.Evaluable<Boolean>() {
																									@Override
																									public Boolean eval() {
																										final Thunk<Boolean> matchFail4 = new Thunk<Boolean>(
																											new Thunk.Evaluable<Boolean>() {
																												@Override
																												public Boolean eval() {
																													return (Boolean)matchFail3.eval();
																												}
																											}
																										);
																										return new Thunk<Boolean>(
																											new Thunk.Evaluable<Boolean>() {
																												@Override
																												public Boolean eval() {
																													new Thunk<Boolean>(
																														new Thunk.Evaluable<Boolean>() {
																															@Override
																															public Boolean eval() {
																																return (Boolean)matchFail4.eval();
																															}
																														}
																													);
																													return new Thunk<Boolean>(
																														new Thunk.Evaluable<Boolean>() {
																															@Override
																															public Boolean eval() {
																																// The other node's name, reached through the lazily
																																// bound scrutinee child.
																																final Thunk<StringCatter> patFn = new Thunk<StringCatter>(
																																	new Thunk.Evaluable<StringCatter>() {
																																		@Override
																																		public StringCatter eval() {
																																			return (StringCatter)scrutineeFn.eval();
																																		}
																																	}
																																);
																																// Names are compared as strings first, and && skips
																																// the type scheme check when they differ. For
																																// example, "foo" against "bar" gives false without
																																// building either type scheme. Otherwise the Eq
																																// instance for PolyType decides.
																																return ((StringCatter)context.childAsIs(PclassMemberDcl.i_fn)).toString().equals(patFn.eval().toString()) && (Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_a0(
				silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType,
				silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType).getMember_eq())).invoke(
				new OriginContext(context.getNode(), null),
			
				new Object[]{
				
					context.contextSynthesizedLazy(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo),
				
					new Thunk<Object>(
						new Thunk.Evaluable<Object>() {
							@Override
							public Object eval() {
								// The other side's typeScheme, read from the compareTo node and
								// passed through attrAccessCopy before the comparison.
								return new OriginContext(context.getNode(), null).attrAccessCopy((NPolyType)((DecoratedNode)context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)
			);
							}
						}
					)
				},
			 null);
																															}
																														}
																													).eval();
																												}
																											}
																										).eval();
																									}
																								}
																							).eval();
																						}
																					}
																				).eval();
																			}
																		}
																	).eval();
																}
															}
														).eval();
													}
													// A non-matching node that does not forward ends the
													// search with the no-match result false.
													if (!scrutineeIter.getNode().hasForward()) {
														return (Boolean)matchFail.eval();
													}
													// Moves to the forwarded node and tries the pattern
													// again; a node that forwards to a classMemberDcl is
													// compared through that target.
													scrutineeIter = scrutineeIter.forward();
												}
											}
										}.eval(context,
											(DecoratedNode)matchExpr.eval()
										);
									}
								}
							).eval();
						}
					}
				).eval();
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"), Integer.valueOf(168), Integer.valueOf(2), Integer.valueOf(172), Integer.valueOf(8), Integer.valueOf(5586), Integer.valueOf(5748));
			}
		};
	}

	/**
	 * Reflection support for this production: it rebuilds nodes from ASTs or raw arrays and
	 * describes their shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PclassMemberDcl> {
		

		@Override
		public PclassMemberDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Callers must pass one AST per annotation name.
			assert annotationNames.length == annotationASTs.length;
			int iaSourceGrammar = 0;
			int iaSourceLocation = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
			// Fails if the requested result type cannot unify with ValueDclInfo.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:classMemberDcl AST.");
			}
			// Exactly five child ASTs are required; for example, four gives "expected 5
			// child(ren), but got 4."
			if (childASTs.length != 5) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:env:classMemberDcl expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String [] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals is order-sensitive, so the annotations must arrive as sourceGrammar
			// and then sourceLocation, with no extras.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:env:classMemberDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object reified_fn = null;
			try {
				// Each child is reified against its declared type: String, a list of TyVar,
				// Context, a list of Context, and Type.
				reified_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				// A failure is rewrapped with the production name, the child name, the child count
				// and the child index, so the trace points at the exact child.
				throw new ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "fn", 5, 0, e);
			}
			Object reified_bound = null;
			try {
				reified_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "bound", 5, 1, e);
			}
			Object reified_clsHead = null;
			try {
				reified_clsHead = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "clsHead", 5, 2, e);
			}
			Object reified_contexts = null;
			try {
				reified_contexts = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[3]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "contexts", 5, 3, e);
			}
			Object reified_ty = null;
			try {
				reified_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[4]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "ty", 5, 4, e);
			}
			Object reified_anno_silver_compiler_definition_env_sourceGrammar = null;
			try {
				// The annotations are reified as String and Location, and failures are wrapped
				// with the annotation's full name.
				reified_anno_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:classMemberDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object reified_anno_silver_compiler_definition_env_sourceLocation = null;
			try {
				reified_anno_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:classMemberDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
	
			// Reified values go into the constructor in child order; the new node has no origin
			// and isUniqueInvocation false.
			return new PclassMemberDcl(
				
				
				reified_fn,
				reified_bound,
				reified_clsHead,
				reified_contexts,
				reified_ty,
				reified_anno_silver_compiler_definition_env_sourceGrammar,
				reified_anno_silver_compiler_definition_env_sourceLocation);
		}

		/**
		 * Reads children and annotations by position with no length check, so shorter arrays throw
		 * ArrayIndexOutOfBoundsException.
		 */
		@Override
		public PclassMemberDcl constructDirect(final Object[] children, final Object[] annotations) {
			int i = 0;
			final Object c_fn = children[i++];
			final Object c_bound = children[i++];
			final Object c_clsHead = children[i++];
			final Object c_contexts = children[i++];
			final Object c_ty = children[i++];
			i = 0;
			final Object c_sourceGrammar = annotations[i++];
			final Object c_sourceLocation = annotations[i++];
			return new PclassMemberDcl(c_fn, c_bound, c_clsHead, c_contexts, c_ty, c_sourceGrammar, c_sourceLocation);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:classMemberDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
			return NValueDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature: the five child types, then the annotations and their types
			// after the semicolon.
			return "(silver:compiler:definition:env:ValueDclInfo ::= String [silver:compiler:definition:type:TyVar] silver:compiler:definition:type:Context [silver:compiler:definition:type:Context] silver:compiler:definition:type:Type; sourceGrammar::String sourceLocation::silver:core:Location)";
		}

		@Override
		public  int getChildCount() {
			return 5;
		}

		@Override
		public  int getAnnoCount() {
			return 2;
		}

		
		/**
		 * Exposes the inherited-attribute name table to reflection callers.
		 */
		public  String[] getOccursInh() {
			return occurs_inh;
		}
		
		@Override
		public  String[] getChildNames() {
			return childNames;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public  Lazy  [][] getChildInheritedAttributes() {
			return PclassMemberDcl.childInheritedAttributes;
		}

	}

	@Override
	public RTTIManager.Prodleton<PclassMemberDcl> getProdleton() {
		return PclassMemberDcl.prodleton;
	}

	/**
	 * Function-style constructor for this production, used where it is applied as a value.
	 */
	public static final class Factory extends NodeFactory<NValueDclInfo> {
		@Override
		public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Maps the array entries to the constructor parameters in child order, with
			// annotations as grammar then location, and sets isUniqueInvocation to false.
			return new PclassMemberDcl(false, children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Builds the curried type by applying a five-argument function type, which carries the
			// two annotation names, to each child type in order. Next come the String and Location
			// annotation types, and last the ValueDclInfo result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(
				5,
				new String [] {
					"sourceGrammar",
					"sourceLocation"
				}
				),
				new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:classMemberDcl";
		}
	}
}
