/*
 * Expands a declaration that names several type classes on one nonterminal into one declaration
 * per class. It does this through forwarding: evalForward pattern-matches the decorated tcs list.
 * A cons list becomes an append of a deriveDcl for the head name and a new node of this production
 * for the rest. A single-name list becomes just a deriveDcl, which ends the recursion. The two
 * children are stored lazily and replaced by their forced values on first access. The Prodleton
 * rebuilds nodes from reflected ASTs, the Factory builds them from child arrays, and
 * initProductionAttributeDefinitions installs the unparse equation.
 */
package silver.compiler.extension.deriving;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.PatternLazy;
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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NNameList;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PnameListCons;
import silver.compiler.definition.core.PnameListOne;
import silver.compiler.definition.core.TComma_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PderiveTCsOnOneNTDcl extends NAGDcl {
	/**
	 * Child indices shared by the switch methods, the forward's childDecorated calls and the
	 * unparse equation; tcs is 0 and nt is 1.
	 */
	public static final int i_tcs = 0;
	public static final int i_nt = 1;
	public static final String[] childNames = { "tcs", "nt" };
	public static final String[] childTypes = { "silver:compiler:definition:core:NameList", "silver:compiler:definition:core:QName" };
	/**
	 * Count of production locals taken from Init; every per-local table below is sized by it and
	 * indexed by the same key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_deriving_deriveTCsOnOneNTDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by NAGDcl synthesized-attribute index; the unparse slot is filled in
	 * initProductionAttributeDefinitions, and other slots stay null unless set elsewhere.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One row per child, indexed by i_tcs and i_nt; the static block sizes each row by that
	 * child's nonterminal inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];;
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];;
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1,-1};;
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[0] = new Lazy[NNameList.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
	}

	/**
	 * Held as Object so each child can be either an unforced thunk or an already computed value;
	 * the typed getters force it and write the result back.
	 */
	private Object child_tcs;
	private Object child_nt;

	/**
	 * Main constructor; the other three delegate here, defaulting the origin to null and
	 * uniqueness to false when these are omitted.
	 */
	public PderiveTCsOnOneNTDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object tcs, final Object nt) {
		super(origin, isUniqueInvocation);
		this.child_tcs = tcs;
		this.child_nt = nt;
	}

	public PderiveTCsOnOneNTDcl(final NOriginInfo origin, final Object tcs, final Object nt) {
		this(origin, false, tcs, nt);
	}

	public PderiveTCsOnOneNTDcl(final boolean isUniqueInvocation, final Object tcs, final Object nt) {
		this(null, isUniqueInvocation, tcs, nt);
	}

	public PderiveTCsOnOneNTDcl(final Object tcs, final Object nt) {
		this(null, tcs, nt);
	}

	/**
	 * @return child <code>tcs</code> from production declaration
	 */
	public final NNameList getChild_tcs() {
		// Util.demand forces a pending thunk; storing the result back means later calls skip
		// forcing and getChildLazy then returns the value itself.
		final NNameList result = (NNameList) Util.demand(this.child_tcs);
		this.child_tcs = result;
		return result;
	}

	/**
	 * @return child <code>nt</code> from production declaration
	 */
	public final NQName getChild_nt() {
		final NQName result = (NQName) Util.demand(this.child_nt);
		this.child_nt = result;
		return result;
	}

	@Override
	public final PderiveTCsOnOneNTDcl updateAnnos(final Object[] annos) {
		// Only non-unique nodes may be re-annotated; null means no change and returns this node
		// itself.
		assert (!this.isUnique);
		if (annos == null)
			return this;
		// The production declares no annotations, so only an empty array is accepted; the copy
		// keeps the origin and stored children but is always non-unique.
		assert (annos.length == 0);
		return new PderiveTCsOnOneNTDcl(this.origin, this.child_tcs, this.child_nt);
	}

	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case i_tcs:
				return "tcs";
			case i_nt:
				return "nt";
		}
		// Any index other than 0 or 1 has no child name.
		return null;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case i_tcs:
				return true;
			case i_nt:
				return true;
		}
		// Both children are decorable; an out-of-range index reports false rather than failing.
		return false;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_tcs:
				return this.getChild_tcs();
			case i_nt:
				return this.getChild_nt();
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_tcs:
				return this.child_tcs;
			case i_nt:
				return this.child_nt;
		}
		return null;
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No case is listed, so no child has a decoration site and every index gives null.
		switch (index) {
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return PderiveTCsOnOneNTDcl.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PderiveTCsOnOneNTDcl.childInheritedAttributes[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the context's undecorated children while keeping this node's
		// origin.
		return new PderiveTCsOnOneNTDcl(this.origin, context.childUndecoratedLazy(i_tcs), context.childUndecoratedLazy(i_nt));
	}

	@Override
	public boolean hasForward() {
		// Always true; the meaning of this declaration comes entirely from the tree that
		// evalForward builds.
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// The whole forward is built inside nested thunks and evaluated immediately; the result is
		// then duplicated for forwarding with the context node and the source position tag.
		return (Node) new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
			@Override
			public final NAGDcl eval() {
				// The scrutinee is the decorated tcs child, so the pattern sees the list's
				// productions rather than raw values.
				Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
					@Override
					public final DecoratedNode eval() {
						return context.childDecorated(i_tcs);
					}
				});
				return (NAGDcl) new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
					@Override
					public final NAGDcl eval() {
						// Fallback result when no pattern applies: it raises a Perror with the
						// pattern-match-failed message; matchFail2 and matchFail3 below only chain
						// back to it.
						Thunk<NAGDcl> matchFail = new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
							@Override
							public final NAGDcl eval() {
								return (NAGDcl) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:deriving:Derive.sv:36:4\n")));
							}
						});
						return new PatternLazy<DecoratedNode, NAGDcl>() {
							@Override
							public final NAGDcl eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								// Each pass first tests the cons shape, then the single shape; if
								// neither matches, it follows the scrutinee's forward and retries,
								// and fails only when a node with neither shape has no forward.
								while (true) {
									final DecoratedNode scrutinee = scrutineeIter;
									Node scrutineeNode = scrutinee.getNode();
									// Cons case: child 0 is the head name, child 1 the comma token
									// and child 2 the remaining list.
									if (scrutineeNode instanceof PnameListCons) {
										final Thunk<DecoratedNode> pvTcCons = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(0);
											}
										});
										Thunk<TComma_t> pvCommaToken = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() {
											@SuppressWarnings("unchecked")
											@Override
											public final TComma_t eval() {
												// The comma is a terminal, so it is taken as-is
												// rather than decorated.
												return (TComma_t) scrutinee.childAsIs(1);
											}
										});
										final Thunk<DecoratedNode> restCons = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(2);
											}
										});
										// Evaluate all patterns and lift out all their contained pattern variables to bind
										return (NAGDcl) new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
											@Override
											public final NAGDcl eval() {
												Thunk<NAGDcl> matchFail2 = new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
													@Override
													public final NAGDcl eval() {
														return (NAGDcl) matchFail.eval();
													}
												});
												return (NAGDcl) new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
													@Override
													public final NAGDcl eval() {
														Thunk<NAGDcl> matchFail3 = new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
															@Override
															public final NAGDcl eval() {
																return (NAGDcl) matchFail2.eval();
															}
														});
														return (NAGDcl) new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
															@Override
															public final NAGDcl eval() {
																// Evaluate all patterns and lift out all their contained pattern variables to bind
																new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
																	@Override
																	public final NAGDcl eval() {
																		return (NAGDcl) matchFail3.eval();
																	}
																});
																return (NAGDcl) new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
																	@Override
																	public final NAGDcl eval() {
																		Thunk<DecoratedNode> rest = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																			@Override
																			public final DecoratedNode eval() {
																				return (DecoratedNode) restCons.eval();
																			}
																		});
																		return (NAGDcl) new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
																			@Override
																			public final NAGDcl eval() {
																				Thunk<DecoratedNode> tc = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																					@Override
																					public final DecoratedNode eval() {
																						return (DecoratedNode) pvTcCons.eval(); 
																					}
																				});
																				// Produces append(deriveDcl(tc, nt),
																				// deriveTCsOnOneNTDcl(rest, nt)). For "Eq, Ord,
																				// Show" on T, this gives derive Eq on T appended to
																				// a new node for "Ord, Show". That node forwards
																				// again, and its rest "Show" is a single-name list
																				// that becomes a plain deriveDcl. The deriveDcl
																				// receives nt as a decoration-site wrapper around
																				// the decorated nt child, while the recursive node
																				// gets nt undecorated. New nodes take construction
																				// origins from the context node; the recursive node
																				// is built non-unique.
																				return new PappendAGDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PderiveDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, Thunk.transformUndecorate(tc, new OriginContext(context.getNode(), null)), new Thunk(new Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						return new NQName.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_nt));
																					}
																				})), new PderiveTCsOnOneNTDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(rest, new OriginContext(context.getNode(), null)), Thunk.transformUndecorate(context.childDecoratedLazy(i_nt), new OriginContext(context.getNode(), null))));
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
									// Single-name case ends the recursion: the declaration
									// forwards directly to one deriveDcl for that name on nt.
									if (scrutineeNode instanceof PnameListOne) {
										final Thunk<DecoratedNode> pvTcOne = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(0);
											}
										});
										// Evaluate all patterns and lift out all their contained pattern variables to bind
										return (NAGDcl) new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
											@Override
											public final NAGDcl eval() {
												// Evaluate all patterns and lift out all their contained pattern variables to bind
												new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
													@Override
													public final NAGDcl eval() {
														return (NAGDcl) matchFail.eval();
													}
												});
												return (NAGDcl) new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {
													@Override
													public final NAGDcl eval() {
														Thunk<DecoratedNode> tcOne = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
															@Override
															public final DecoratedNode eval() {
																return (DecoratedNode) pvTcOne.eval(); 
															}
														});
														return new PderiveDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, Thunk.transformUndecorate(tcOne, new OriginContext(context.getNode(), null)), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new NQName.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_nt));
															}
														}));
													}
												}).eval();
											}
										}).eval();
									}
									// A node with neither list shape and no forward has nothing
									// left to try, so matchFail raises the error.
									if (!scrutineeIter.getNode().hasForward())
										return (NAGDcl) matchFail.eval();
									scrutineeIter = (DecoratedNode) scrutineeIter.forward();
								}
							}
						}.eval(context, matchExpr.eval());
					}
				}).eval();
			}
		}).eval().duplicateForForwarding(context.getNode(), "Derive.sv:36:4");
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
		return PderiveTCsOnOneNTDcl.localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PderiveTCsOnOneNTDcl.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:deriving:deriveTCsOnOneNTDcl";
	}

	@Override
	public NAGDcl duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi;
		if (redex != null)
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		else
			oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PderiveTCsOnOneNTDcl(oi, this.isUnique, this.getChild_tcs().duplicate(null, notes), this.getChild_nt().duplicate(null, notes));
	}

	@Override
	public NAGDcl updateOriginInfo(final NOriginInfo oi) {
		// Swaps only the origin and keeps the stored children as they are, so no child is forced.
		return new PderiveTCsOnOneNTDcl(oi, this.isUnique, this.child_tcs, this.child_nt);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Shared runtime descriptor for this production, used for reflection and reification.
	 */
	public static final RTTIManager.Prodleton<PderiveTCsOnOneNTDcl> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PderiveTCsOnOneNTDcl> {
		public Prodleton() {}

		@Override
		public PderiveTCsOnOneNTDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:deriving:deriveTCsOnOneNTDcl AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:extension:deriving:deriveTCsOnOneNTDcl expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {  };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:deriving:deriveTCsOnOneNTDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object tcs = null;
			Object nt;
			// Each child is reified separately, and a failure is rethrown with the production
			// name, child name, child count and child index so the trace shows which child broke.
			try {
				tcs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:deriving:deriveTCsOnOneNTDcl", "tcs", 2, 0, e);
			}
			try {
				nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:deriving:deriveTCsOnOneNTDcl", "nt", 2, 1, e);
			}
			// A reified node's origin records the source AST and the rules and is marked as set
			// from reification.
			return new PderiveTCsOnOneNTDcl(
				new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT),
				tcs, nt);
		}

		@Override
		public PderiveTCsOnOneNTDcl constructDirect(final Object[] children, final Object[] annos) {
			// Reads the children positionally, tcs then nt; annos are ignored and the node gets a
			// null origin and is not unique.
			int counter = 0;
			final Object tcs = children[counter];
			counter++;
			final Object nt = children[counter];
			counter++;
			counter = 0;
			return new PderiveTCsOnOneNTDcl(tcs, nt);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:deriving:deriveTCsOnOneNTDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:NameList silver:compiler:definition:core:QName)";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return PderiveTCsOnOneNTDcl.occurs_inh;
		}

		@Override
		public String[] getChildNames() {
			return PderiveTCsOnOneNTDcl.childNames;
		}

		@Override
		public String[] getChildTypes() {
			return PderiveTCsOnOneNTDcl.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PderiveTCsOnOneNTDcl.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PderiveTCsOnOneNTDcl> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<NAGDcl> {
		public Factory() {}

		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken positionally, index 0 as tcs and index 1 as nt; annotations are
			// ignored and the origin comes from the calling context.
			return new PderiveTCsOnOneNTDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried function type of arity 2 with no named parameters: NameList is applied
			// first, then QName, giving AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:deriving:deriveTCsOnOneNTDcl";
		}
	}

	/**
	 * Installs the unparse equation: "derive ", the tcs unparse, " on ", the nt unparse and ";".
	 * For list unparse "Eq, Ord" and name "Foo", this gives "derive Eq, Ord on Foo;".
	 */
	static void initProductionAttributeDefinitions() {
		PderiveTCsOnOneNTDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Both children are decorated here to read their own unparse attributes; the casts
				// assume these attributes yield StringCatter values.
				return new StringCatter(new StringCatter("derive "), new StringCatter(((StringCatter) context.childDecorated(PderiveTCsOnOneNTDcl.i_tcs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList)), new StringCatter(new StringCatter(" on "), new StringCatter(((StringCatter) context.childDecorated(PderiveTCsOnOneNTDcl.i_nt).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), new StringCatter(";")))));
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				// Source span of this equation, reported in error traces about it.
				return new silver.core.Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 33, 2, 33, 59, 841, 898);
			}
		};
	}
}
