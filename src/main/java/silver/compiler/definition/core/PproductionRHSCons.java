/*
 * Represents one cons cell of a production's right-hand side: a head element h and the rest of the
 * right-hand side t, both held lazily until first demanded. Its attribute equations live in static
 * tables of Lazy objects that initProductionAttributeDefinitions fills. A DecoratedNode evaluates
 * them by index through getSynthesized and getChildInheritedAttributes. The equations concatenate
 * the children's unparse strings and input-element lists, count elements as one plus the tail's
 * count, and split an inherited optional signature list into head and tail for the two children.
 * The nested Prodleton and Factory classes build instances from reflected ASTs and from plain
 * child arrays, and the node never forwards.
 */
package silver.compiler.definition.core;

import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginsUtil;
import common.PatternLazy;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.compiler.definition.env.NNamedSignatureElements;
import silver.compiler.definition.env.PconsNamedSignatureElement;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

@SuppressWarnings("unused")
public final class PproductionRHSCons extends NProductionRHS {
	/**
	 * Child index of the head element; getChild, getNameOfChild and the equations'
	 * childDecorated(0) calls all use this slot.
	 */
	public static final int i_h = 0;
	/**
	 * Child index of the tail; the equations reach the tail's attributes through index 1.
	 */
	public static final int i_t = 1;
	/**
	 * Parallel to childTypes: entry i names child i, so both arrays must keep the same order as
	 * i_h and i_t.
	 */
	public static final String[] childNames = {"h", "t", };
	public static final String[] childTypes = {"silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:core:ProductionRHS", };
	/**
	 * Size of every per-local table below; all of them are indexed by the same local key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionRHSCons;
	public static final String[] occurs_local = new String[PproductionRHSCons.num_local_attrs];
	/**
	 * One slot per synthesized attribute of the right-hand-side nonterminal, shared by every
	 * instance. Only the unparse, inputElements and elementCount slots get equations here, and
	 * each stays null until initProductionAttributeDefinitions runs.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionRHS.num_syn_attrs];
	/**
	 * Outer index is the child index. Each inner array is sized by that child's own nonterminal
	 * because the head and tail carry different inherited attribute sets.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[NProductionRHSElem.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NProductionRHS.num_inh_attrs];
	}
	/**
	 * Tables for local attributes, all of length num_local_attrs and read by the same key; the
	 * equations here assign no entries in them.
	 */
	public static final boolean[] localDecorable = new boolean[PproductionRHSCons.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PproductionRHSCons.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PproductionRHSCons.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PproductionRHSCons.num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionRHS.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[PproductionRHSCons.num_local_attrs];
	public static final int[] childInhContextTypeVars = {-1, -1, };
	public static final int[] localInhContextTypeVars = new int[PproductionRHSCons.num_local_attrs];

	/**
	 * Holds either an already built node or a deferred value; getChild_h replaces it with the
	 * forced result so later reads skip the demand.
	 */
	private Object child_h;
	private Object child_t;

	/**
	 * Main constructor; children are stored as given and not forced, so a thunk passed in is
	 * evaluated only when a getter or duplicate needs it.
	 */
	public PproductionRHSCons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		super(origin, isUniqueInvocation);

		this.child_h = c_h;
		this.child_t = c_t;
	}
	/**
	 * Convenience forms: this one defaults isUniqueInvocation to false, the next defaults the
	 * origin to null, and the two-argument form does both.
	 */
	public PproductionRHSCons(final NOriginInfo origin, final Object c_h, final Object c_t) {
		this(origin, false, c_h, c_t);
	}
	public PproductionRHSCons(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		this(null, isUniqueInvocation, c_h, c_t);
	}
	public PproductionRHSCons(final Object c_h, final Object c_t) {
		this(null, c_h, c_t);
	}
	/**
	 * Forces the head through Util.demand and writes the result back into child_h, so repeated
	 * calls evaluate the deferred value only once.
	 */
	public final NProductionRHSElem getChild_h() {
		final NProductionRHSElem result = (NProductionRHSElem) Util.demand(this.child_h);
		this.child_h = result;
		return result;
	}
	/**
	 * Same demand-and-cache step for the tail; the cast fails if the stored value is not a
	 * right-hand-side node.
	 */
	public final NProductionRHS getChild_t() {
		final NProductionRHS result = (NProductionRHS) Util.demand(this.child_t);
		this.child_t = result;
		return result;
	}
	/**
	 * Makes a shallow copy with the same origin and unforced children. A null array returns this
	 * node itself, and any non-null array must be empty because the production declares no
	 * annotations.
	 */
	@Override
	public final PproductionRHSCons updateAnnos(final Object[] annos) {
		assert(!this.isUnique);
		if(annos == null) { return this; }
		assert(annos.length == 0);
		return new PproductionRHSCons(this.origin, this.child_h, this.child_t);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case i_h:
			return "h";
		case i_t:
			return "t";
		default:
			return null;
		}
	}
	/**
	 * Both children are nonterminals, so each can be decorated; any other index reports false.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
		case i_h:
			return true;
		case i_t:
			return true;
		default:
			return false;
		}
	}
	/**
	 * Unlike getChildLazy, this forces the child and caches it through the getters; out-of-range
	 * indices give null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_h:
			return this.getChild_h();
		case i_t:
			return this.getChild_t();
		default:
			return null;
		}
	}
	/**
	 * Returns the stored field without forcing it, so a still-deferred child comes back as its
	 * thunk.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_h:
			return this.child_h;
		case i_t:
			return this.child_t;
		default:
			return null;
		}
	}
	/**
	 * No child has a decoration site here, so every index yields null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			return null;
		}
	}
	/**
	 * Fixed at two, matching childNames and the index constants.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * Plain array read: an index without an equation returns null, and an index outside the table
	 * throws ArrayIndexOutOfBoundsException; the lookups below behave the same way.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) {
		return PproductionRHSCons.synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PproductionRHSCons.localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PproductionRHSCons.childInheritedAttributes[key];
	}
	/**
	 * Rebuilds an undecorated copy from the decorated context, taking each child lazily in its
	 * undecorated form and keeping this node's origin.
	 */
	@Override
	public common.Node evalUndecorate(final DecoratedNode context) {
		return new PproductionRHSCons(origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
	}
	/**
	 * With no forward, the decorator must answer every attribute from this production's own
	 * equations; evalForward only throws if it is called anyway.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:productionRHSCons erroneously claimed to forward");
	}
	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		return PproductionRHSCons.forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return PproductionRHSCons.localIsForward[key];
	}
	@Override
	public boolean isLocalDecorable(final int key) {
		return PproductionRHSCons.localDecorable[key];
	}
	@Override
	public common.Lazy getLocal(final int key) {
		return PproductionRHSCons.localAttributes[key];
	}
	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return PproductionRHSCons.localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PproductionRHSCons.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PproductionRHSCons.occurs_local[index];
	}
	/**
	 * Full production name, the same string the Prodleton, the Factory and the error messages use.
	 */
	@Override
	public String getName() {
		return "silver:compiler:definition:core:productionRHSCons";
	}
	/**
	 * Deep copy: the new origin points back at this node, plus the redex when one is given. Both
	 * children are forced and duplicated recursively with a null redex and the same notes, and the
	 * uniqueness flag is carried over.
	 */
	@Override
	public NProductionRHS duplicate(final common.Node redex, final common.ConsCell origNotes) {
		final NOriginInfo oi;
		if(redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, origNotes, Boolean.valueOf(true), origNotes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), origNotes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PproductionRHSCons(oi, this.isUnique, this.getChild_h().duplicate(null, origNotes), this.getChild_t().duplicate(null, origNotes));
	}
	/**
	 * Shallow copy that swaps only the origin; children pass through unforced, so no deferred
	 * child is evaluated.
	 */
	@Override
	public NProductionRHS updateOriginInfo(final NOriginInfo oi) {
		return new PproductionRHSCons(oi, this.isUnique, this.child_h, this.child_t);
	}
	/**
	 * Builds a fresh type value on each call.
	 */
	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS");
	}

	/**
	 * Fills the shared tables with this production's equations; until it runs, decorating an
	 * instance finds null in these slots. Each anonymous Lazy receives the decorated node for this
	 * production as context and reaches its children through indices 0 and 1.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse: joins the head's text, a single space and the tail's text with the String
		// semigroup append. For a head unparsing to "x" and a tail unparsing to "y", the result is
		// "x y"; an empty tail text still leaves the space, giving "x ".
		PproductionRHSCons.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				// The second argument is a thunk, so the inner append with the tail's text is only
				// built when the outer append demands it.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
					context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHSElem),
					new common.Thunk<>(
						new common.Thunk.Evaluable<Object>()
						{
							@Override
							public final Object eval()
							{
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
									new common.StringCatter(" "),
									context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS)
								}, null);
							}
						}
					)
				}, null);
			}
			// Source span of this equation, used when reporting problems with it; each equation
			// below has the same kind of method.
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ProductionDcl.sv"), 201, 2, 201, 46, 7585, 7629);
			}
		};
		// inputElements: appends the head's list to the tail's through the list semigroup, so the
		// order follows the right-hand side, head first. With head [a] and tail [b, c], the result
		// is [a, b, c].
		PproductionRHSCons.synthesizedAttributes[Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHS] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				return ((NodeFactory)common.Util.<NodeFactory<Object>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
					context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHSElem),
					context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHS)
				}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ProductionDcl.sv"), 203, 2, 203, 57, 7633, 7688);
			}
		};
		// elementCount: one for the head plus the tail's count, which forces the tail's
		// decoration. A tail counting 2 gives 1 + 2 = 3. The cast expects the tail's value to be
		// an Integer.
		PproductionRHSCons.synthesizedAttributes[Init.silver_compiler_definition_core_elementCount__ON__silver_compiler_definition_core_ProductionRHS] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				return 1 + ((Integer)context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_elementCount__ON__silver_compiler_definition_core_ProductionRHS)).intValue();
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ProductionDcl.sv"), 204, 2, 204, 40, 7691, 7729);
			}
		};
		// deterministicCount for the head is the number of elements after it, taken from the
		// tail's elementCount. A head followed by two more elements gets 2.
		PproductionRHSCons.childInheritedAttributes[0][Init.silver_compiler_definition_core_deterministicCount__ON__silver_compiler_definition_core_ProductionRHSElem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				return context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_elementCount__ON__silver_compiler_definition_core_ProductionRHS);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ProductionDcl.sv"), 205, 2, 205, 40, 7732, 7770);
			}
		};
		// implementedSig for the head reads the parent's inherited implementedSig. When that value
		// is just a list of named signature elements, the head receives just the list's first
		// element, undecorated; in every other case it receives nothing. A parent value of just
		// [a, b, c] gives the head just a.
		PproductionRHSCons.childInheritedAttributes[0][Init.silver_compiler_definition_core_implementedSig__ON__silver_compiler_definition_core_ProductionRHSElem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				return new common.Thunk<>(
					new common.Thunk.Evaluable<NMaybe>()
					{
						@Override
						public final NMaybe eval()
						{
							final common.Thunk<NMaybe> matchExpr = new common.Thunk<>(
								new common.Thunk.Evaluable<NMaybe>()
								{
									@Override
									public final NMaybe eval()
									{
										// Here context is the decorated parent, so this reads the
										// value inherited by the whole right-hand side, not by the
										// head.
										return (NMaybe) context.inherited(Init.silver_compiler_definition_core_implementedSig__ON__silver_compiler_definition_core_ProductionRHS);
									}
								}
							);
							return (NMaybe) new common.Thunk<>(
								new common.Thunk.Evaluable<NMaybe>()
								{
									@Override
									public final NMaybe eval()
									{
										// Fallback for both failing cases, an outer value that is
										// not just and a list with no cons cell; it evaluates to
										// Pnothing.singleton.
										final common.Thunk<NMaybe> matchFail = new common.Thunk<>(
											new common.Thunk.Evaluable<NMaybe>()
											{
												@Override
												public final NMaybe eval()
												{
													return (NMaybe) new common.Thunk<>(
														new common.Thunk.Evaluable<NMaybe>()
														{
															@Override
															public final NMaybe eval()
															{
																new common.Thunk<>(
																	new common.Thunk.Evaluable<NMaybe>()
																	{
																		@Override
																		public final NMaybe eval()
																		{
																			return (NMaybe) common.Util.<NMaybe>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:core:ProductionDcl.sv:208:4\n")));
																		}
																	}
																);
																return Pnothing.singleton;
															}
														}
													).eval();
												}
											}
										);
										// The outer pattern receives the forced parent value and
										// matches only on its constructor.
										return new PatternLazy<NMaybe, NMaybe>() {
											@Override
											public final NMaybe eval(final DecoratedNode context, final NMaybe scrutineeIter) {
												final NMaybe scrutineeNode = scrutineeIter;
												// Only the just case carries a list to split; any
												// other value falls through to matchFail.
												if (scrutineeNode instanceof Pjust) {
													// The payload is kept undecorated here and is
													// decorated below with this context and no inherited
													// attributes, because the list match works on a
													// decorated node.
													final common.Thunk<NNamedSignatureElements> sigElements = new common.Thunk<>(
														new common.Thunk.Evaluable<NNamedSignatureElements>()
														{
															@Override
															public final NNamedSignatureElements eval()
															{
																return (NNamedSignatureElements) common.Util.uncheckedCast(((Pjust) scrutineeNode).getChild__G_0());
															}
														}
													);
													return (NMaybe) new common.Thunk<>(
														new common.Thunk.Evaluable<NMaybe>()
														{
															@Override
															public final NMaybe eval()
															{
																// Defers to matchFail, so a failed list match yields
																// the same nothing as a failed outer match.
																final common.Thunk<NMaybe> consMatchFail = new common.Thunk<>(
																	new common.Thunk.Evaluable<NMaybe>()
																	{
																		@Override
																		public final NMaybe eval()
																		{
																			return (NMaybe) matchFail.eval();
																		}
																	}
																);
																return new PatternLazy<DecoratedNode, NMaybe>() {
																	@Override
																	public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																		// Tries the cons pattern on the node, then on each
																		// forward in turn, so a list node that forwards to a
																		// cons cell still matches.
																		while (true) {
																			final DecoratedNode scrutinee = scrutineeIter;
																			final common.Node scrutineeNode = scrutinee.getNode();
																			// A cons cell matches; its first child is the
																			// element this head receives.
																			if (scrutineeNode instanceof PconsNamedSignatureElement) {
																				final common.Thunk<DecoratedNode> headChild = new common.Thunk<>(
																					new common.Thunk.Evaluable<DecoratedNode>()
																					{
																						@Override
																						public final DecoratedNode eval()
																						{
																							return (DecoratedNode) scrutinee.childDecorated(0);
																						}
																					}
																				);
																				new common.Thunk<>(
																					new common.Thunk.Evaluable<DecoratedNode>()
																					{
																						@Override
																						public final DecoratedNode eval()
																						{
																							return (DecoratedNode) scrutinee.childDecorated(1);
																						}
																					}
																				);
																				return (NMaybe) new common.Thunk<>(
																					new common.Thunk.Evaluable<NMaybe>()
																					{
																						@Override
																						public final NMaybe eval()
																						{
																							final common.Thunk<NMaybe> elemMatchFail = new common.Thunk<>(
																								new common.Thunk.Evaluable<NMaybe>()
																								{
																									@Override
																									public final NMaybe eval()
																									{
																										return (NMaybe) consMatchFail.eval();
																									}
																								}
																							);
																							return (NMaybe) new common.Thunk<>(
																								new common.Thunk.Evaluable<NMaybe>()
																								{
																									@Override
																									public final NMaybe eval()
																									{
																										new common.Thunk<>(
																											new common.Thunk.Evaluable<NMaybe>()
																											{
																												@Override
																												public final NMaybe eval()
																												{
																													return (NMaybe) elemMatchFail.eval();
																												}
																											}
																										);
																										return (NMaybe) new common.Thunk<>(
																											new common.Thunk.Evaluable<NMaybe>()
																											{
																												@Override
																												public final NMaybe eval()
																												{
																													final common.Thunk<DecoratedNode> headResult = new common.Thunk<>(
																														new common.Thunk.Evaluable<DecoratedNode>()
																														{
																															@Override
																															public final DecoratedNode eval()
																															{
																																return (DecoratedNode) headChild.eval();
																															}
																														}
																													);
																													// Wraps the head element, undecorated again, in a
																													// just as the head's result.
																													return new Pjust(false, common.Thunk.transformUndecorate(headResult));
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
																			// A node that is neither a cons cell nor forwarding
																			// ends the search, and the head gets nothing.
																			if (!scrutineeIter.getNode().hasForward()) {
																				return (NMaybe) consMatchFail.eval();
																			}
																			// Moves to the forward tree and retries the cons
																			// pattern on it.
																			scrutineeIter = scrutineeIter.forward();
																		}
																	}
																}.eval(context, ((Decorable) sigElements.eval()).decorate(context, (Lazy[]) null, (Lazy) null));
															}
														}
													).eval();
												}
												return (NMaybe) matchFail.eval();
											}
										}.eval(context, (NMaybe) matchExpr.eval());
									}
								}
							).eval();
						}
					}
				).eval();
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ProductionDcl.sv"), 207, 2, 208, 102, 7774, 7895);
			}
		};
		// implementedSig for the tail mirrors the head's equation but keeps the list's second
		// child: just [a, b, c] gives the tail just [b, c], and the same fallback gives nothing
		// otherwise. Both equations read the same parent value, so head and tail stay in step as
		// the list is walked down the right-hand side.
		PproductionRHSCons.childInheritedAttributes[1][Init.silver_compiler_definition_core_implementedSig__ON__silver_compiler_definition_core_ProductionRHS] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				return new common.Thunk<>(
					new common.Thunk.Evaluable<NMaybe>()
					{
						@Override
						public final NMaybe eval()
						{
							final common.Thunk<NMaybe> matchExpr = new common.Thunk<>(
								new common.Thunk.Evaluable<NMaybe>()
								{
									@Override
									public final NMaybe eval()
									{
										return (NMaybe) context.inherited(Init.silver_compiler_definition_core_implementedSig__ON__silver_compiler_definition_core_ProductionRHS);
									}
								}
							);
							return (NMaybe) new common.Thunk<>(
								new common.Thunk.Evaluable<NMaybe>()
								{
									@Override
									public final NMaybe eval()
									{
										final common.Thunk<NMaybe> matchFail = new common.Thunk<>(
											new common.Thunk.Evaluable<NMaybe>()
											{
												@Override
												public final NMaybe eval()
												{
													return (NMaybe) new common.Thunk<>(
														new common.Thunk.Evaluable<NMaybe>()
														{
															@Override
															public final NMaybe eval()
															{
																new common.Thunk<>(
																	new common.Thunk.Evaluable<NMaybe>()
																	{
																		@Override
																		public final NMaybe eval()
																		{
																			return (NMaybe) common.Util.<NMaybe>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:core:ProductionDcl.sv:210:4\n")));
																		}
																	}
																);
																return Pnothing.singleton;
															}
														}
													).eval();
												}
											}
										);
										return new PatternLazy<NMaybe, NMaybe>() {
											@Override
											public final NMaybe eval(final DecoratedNode context, final NMaybe scrutineeIter) {
												final NMaybe scrutineeNode = scrutineeIter;
												if (scrutineeNode instanceof Pjust) {
													final common.Thunk<NNamedSignatureElements> sigElements = new common.Thunk<>(
														new common.Thunk.Evaluable<NNamedSignatureElements>()
														{
															@Override
															public final NNamedSignatureElements eval()
															{
																return (NNamedSignatureElements) common.Util.uncheckedCast(((Pjust) scrutineeNode).getChild__G_0());
															}
														}
													);
													return (NMaybe) new common.Thunk<>(
														new common.Thunk.Evaluable<NMaybe>()
														{
															@Override
															public final NMaybe eval()
															{
																final common.Thunk<NMaybe> consMatchFail = new common.Thunk<>(
																	new common.Thunk.Evaluable<NMaybe>()
																	{
																		@Override
																		public final NMaybe eval()
																		{
																			return (NMaybe) matchFail.eval();
																		}
																	}
																);
																return new PatternLazy<DecoratedNode, NMaybe>() {
																	@Override
																	public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																		while (true) {
																			final DecoratedNode scrutinee = scrutineeIter;
																			final common.Node scrutineeNode = scrutinee.getNode();
																			// The match here keeps the cons cell's second child,
																			// the rest of the signature list.
																			if (scrutineeNode instanceof PconsNamedSignatureElement) {
																				new common.Thunk<>(
																					new common.Thunk.Evaluable<DecoratedNode>()
																					{
																						@Override
																						public final DecoratedNode eval()
																						{
																							return (DecoratedNode) scrutinee.childDecorated(0);
																						}
																					}
																				);
																				final common.Thunk<DecoratedNode> tailChild = new common.Thunk<>(
																					new common.Thunk.Evaluable<DecoratedNode>()
																					{
																						@Override
																						public final DecoratedNode eval()
																						{
																							return (DecoratedNode) scrutinee.childDecorated(1);
																						}
																					}
																				);
																				return (NMaybe) new common.Thunk<>(
																					new common.Thunk.Evaluable<NMaybe>()
																					{
																						@Override
																						public final NMaybe eval()
																						{
																							final common.Thunk<NMaybe> elemMatchFail = new common.Thunk<>(
																								new common.Thunk.Evaluable<NMaybe>()
																								{
																									@Override
																									public final NMaybe eval()
																									{
																										return (NMaybe) consMatchFail.eval();
																									}
																								}
																							);
																							return (NMaybe) new common.Thunk<>(
																								new common.Thunk.Evaluable<NMaybe>()
																								{
																									@Override
																									public final NMaybe eval()
																									{
																										new common.Thunk<>(
																											new common.Thunk.Evaluable<NMaybe>()
																											{
																												@Override
																												public final NMaybe eval()
																												{
																													return (NMaybe) elemMatchFail.eval();
																												}
																											}
																										);
																										return (NMaybe) new common.Thunk<>(
																											new common.Thunk.Evaluable<NMaybe>()
																											{
																												@Override
																												public final NMaybe eval()
																												{
																													final common.Thunk<DecoratedNode> tailResult = new common.Thunk<>(
																														new common.Thunk.Evaluable<DecoratedNode>()
																														{
																															@Override
																															public final DecoratedNode eval()
																															{
																																return (DecoratedNode) tailChild.eval();
																															}
																														}
																													);
																													// The rest of the list is wrapped undecorated, the
																													// same form the parent value had, so an equation on
																													// the tail can match on it the same way.
																													return new Pjust(false, common.Thunk.transformUndecorate(tailResult));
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
																			if (!scrutineeIter.getNode().hasForward()) {
																				// Ends the search with nothing when no cons cell is
																				// reachable.
																				return (NMaybe) consMatchFail.eval();
																			}
																			scrutineeIter = scrutineeIter.forward();
																		}
																	}
																}.eval(context, ((Decorable) sigElements.eval()).decorate(context, (Lazy[]) null, (Lazy) null));
															}
														}
													).eval();
												}
												return (NMaybe) matchFail.eval();
											}
										}.eval(context, (NMaybe) matchExpr.eval());
									}
								}
							).eval();
						}
					}
				).eval();
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/compiler/definition/core/ProductionDcl.sv"), 209, 2, 210, 102, 7898, 8019);
			}
		};
	}

	/**
	 * Reflection support: rebuilds this production from an AST and reports its arity, child names
	 * and types to the runtime type-information manager.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PproductionRHSCons> {
		/**
		 * Checks the expected type, a child count of exactly 2 and an empty annotation list before
		 * reifying any child, so a mismatched AST fails with a SilverError naming the production.
		 */
		@Override
		public PproductionRHSCons reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS");
			if(!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionRHSCons AST."); }
			if(childASTs.length != 2) { throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionRHSCons expected 2 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new common.exceptions.SilverError("Production silver:compiler:definition:core:productionRHSCons expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }
			Object c_h = null;
			// A failure inside a child is rewrapped with the child's name and index, 0 for h and 1
			// for t out of 2, so the error traces where in the tree reification broke.
			try {
				c_h = common.Reflection.<NProductionRHSElem>reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem"), childASTs[0]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionRHSCons", "h", 2, 0, e);
			}
			Object c_t = null;
			try {
				c_t = common.Reflection.<NProductionRHS>reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[1]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:productionRHSCons", "t", 2, 1, e);
			}
			// The result's origin records the source AST and the rules, tagged with the
			// reification origin type.
			return new PproductionRHSCons(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_h, c_t);
		}
		/**
		 * Takes children in order, h then t, and ignores annos, in line with the zero annotation
		 * count; children are stored without forcing.
		 */
		@Override
		public PproductionRHSCons constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_h = children[counter];
			counter++;
			final Object c_t = children[counter];
			counter++;
			counter = 0;
			return new PproductionRHSCons(c_h, c_t);
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:core:productionRHSCons";
		}
		/**
		 * Ties this production to the ProductionRHS nonterminal's type information.
		 */
		@Override
		public common.RTTIManager.Nonterminalton<NProductionRHS> getNonterminalton() {
			return NProductionRHS.nonterminalton;
		}
		/**
		 * Signature in production form: the result type first, then the two child types in child
		 * order.
		 */
		@Override
		public String getTypeUnparse() {
			return "(silver:compiler:definition:core:ProductionRHS ::= silver:compiler:definition:core:ProductionRHSElem silver:compiler:definition:core:ProductionRHS)";
		}
		/**
		 * Counts fixed at 2 children and 0 annotations; they must agree with the checks in reify.
		 */
		@Override
		public int getChildCount() {
			return 2;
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
			return PproductionRHSCons.childNames;
		}
		@Override
		public String[] getChildTypes() {
			return PproductionRHSCons.childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PproductionRHSCons.childInheritedAttributes;
		}
	}
	@Override
	public common.RTTIManager.Prodleton<PproductionRHSCons> getProdleton() {
		return prodleton;
	}
	/**
	 * Single shared Prodleton, returned by every instance's getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PproductionRHSCons> prodleton = new Prodleton();
	/**
	 * Shared factory for building this production from an array of children.
	 */
	public static final common.NodeFactory<NProductionRHS> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NProductionRHS> {
		/**
		 * Builds a node whose origin comes from the calling origin context, marked not unique,
		 * with children[0] as head and children[1] as tail; annotations are ignored.
		 */
		@Override
		public final NProductionRHS invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PproductionRHSCons(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
		}
		/**
		 * Describes a function of two arguments, a right-hand-side element and then a right-hand
		 * side, returning a right-hand side.
		 */
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHSElem")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionRHS"));
		}

		@Override
		public final String toString() { return "silver:compiler:definition:core:productionRHSCons"; }
	}
}
