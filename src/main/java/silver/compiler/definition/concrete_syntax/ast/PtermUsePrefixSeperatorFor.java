/*
 * Models one terminal modifier node whose two string-list children, terms and grams, name
 * terminals and grammars, and defines its attribute equations as lazy closures stored in static
 * tables that every instance shares. The allTerms local joins the named terms with terminal names
 * found by looking up the grams in componentGrammarMarkingTerminals, and termRefs looks each of
 * those names up in cstEnv. From termRefs, prefixSeperatorToApply yields the first terminal's
 * prefix separator, and cstErrors collects messages for names that were not found, for terminals
 * with no separator, and for sets with more than one distinct separator.
 * initProductionAttributeDefinitions fills the tables and has to run before any attribute of a
 * node is demanded. Prodleton and Factory build nodes from reflected ASTs or from plain child
 * arrays.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PflatMap;
import silver.core.Phead;
import silver.core.Pimplode;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.PnubBy;
import silver.core.Pnull;
import silver.core.Pzip;

/**
 * Stores no attribute values of its own: each node holds only its two children, and every equation
 * reads them through the DecoratedNode passed to the shared Lazy closures.
 */
public final class PtermUsePrefixSeperatorFor extends NSyntaxTerminalModifier {
	/**
	 * Child slot indices used with childAsIsLazy in the equations below; they must match the order
	 * of childNames and of the constructor arguments.
	 */
	public static final int i_terms = 0;
	public static final int i_grams = 1;
	public static final String[] childNames = {"terms","grams"};
	/**
	 * Both entries are null; the children are plain string lists, not nonterminals.
	 */
	public static final String[] childTypes = {null,null};
	/**
	 * Size of every per-local table below; each local equation is stored at its own Init index,
	 * which must be below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the nonterminal's synthesized-attribute numbers and shared by every node of this
	 * production; the slots stay null until initProductionAttributeDefinitions fills them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxTerminalModifier.num_syn_attrs];
	/**
	 * One row per child; neither child is decorable, so no inherited equations are given for them
	 * in this file.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxTerminalModifier.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * -1 for each child: neither child takes part in inherited-context type variables.
	 */
	public final static int[] childInhContextTypeVars = new int[] {-1, -1};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated value or, after the first getter call, the demanded list itself.
	 */
	private Object child_terms;
	private Object child_grams;
	/**
	 * The origin argument is not kept; only the uniqueness flag reaches the superclass, and the
	 * children are stored exactly as given, so they may still be thunks.
	 */
	public PtermUsePrefixSeperatorFor(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_terms, final Object c_grams) {
		super(isUniqueInvocation);
		this.child_terms = c_terms;
		this.child_grams = c_grams;
	}
	/**
	 * Non-unique variant; updateAnnos asserts on isUnique, so nodes built this way can have their
	 * annotations replaced.
	 */
	public PtermUsePrefixSeperatorFor(final NOriginInfo origin, final Object c_terms, final Object c_grams) {
		this(origin, false, c_terms, c_grams);
	}
	public PtermUsePrefixSeperatorFor(final boolean isUniqueInvocation, final Object c_terms, final Object c_grams) {
		this(null, isUniqueInvocation, c_terms, c_grams);
	}
	/**
	 * Builds with no origin and not unique; updateAnnos, reify and constructDirect all create
	 * nodes this way.
	 */
	public PtermUsePrefixSeperatorFor(final Object c_terms, final Object c_grams) {
		this(null, c_terms, c_grams);
	}
	@SuppressWarnings("unchecked")
	public final ConsCell getChild_terms() {
		// Util.demand forces the child if it is still lazy; writing the result back means later
		// calls skip evaluation and return the same list.
		final ConsCell result = (ConsCell) Util.demand(child_terms);
		child_terms = result;
		return result;
	}
	@SuppressWarnings("unchecked")
	public final ConsCell getChild_grams() {
		final ConsCell result = (ConsCell) Util.demand(child_grams);
		child_grams = result;
		return result;
	}
	@Override
	public final PtermUsePrefixSeperatorFor updateAnnos(final Object[] annos) {
		// Only non-unique nodes may be copied this way, because a unique node must not be shared
		// or duplicated.
		assert(!isUnique);
		// A null array means there are no annotations to change, so the node itself is returned
		// unchanged.
		if (annos == null) {
			return this;
		}
		// This production has no annotations, so only an empty array is valid; the copy reuses the
		// raw child fields without forcing them.
		assert(annos.length == 0);
		return new PtermUsePrefixSeperatorFor(child_terms, child_grams);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
			case 0: return "terms";
			case 1: return "grams";
			default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
			case 0: return false;
			case 1: return false;
			default: return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_terms();
			case 1: return getChild_grams();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_terms;
			case 1: return child_grams;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(int index) {
		switch(index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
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
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return (Node) this;
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor" + " erroneously claimed to forward");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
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
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor";
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
	}
	/**
	 * Fills the static tables once for all nodes. Collection attributes are created only if their
	 * slot is still empty, so the three cstErrors blocks share one collection: the first sets its
	 * base and the later two add pieces to it.
	 */
	static void initProductionAttributeDefinitions() {
		// Attribute definitions for all contexts
		
		// Attribute definitions for context method 'localAttributes'
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_allTerms__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Appends the terms child to a list that is flattened twice by the two nested
				// concat calls, so the grammar lookup result is expected to be nested two levels
				// deep.
				return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_terms), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_concat())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_concat())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Looks each grammar name up in the inherited
										// componentGrammarMarkingTerminals environment.
										return PlookupStrings.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_grams), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier));
									}
								})}, null);
							}
						})}, null);
					}
				})}, null);
			}
			// Reports the grammar-source span of this equation, which the runtime attaches to the
			// definition.
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/TerminalModifiers.sv"), Integer.valueOf(194), Integer.valueOf(2), Integer.valueOf(194), Integer.valueOf(120), Integer.valueOf(7098), Integer.valueOf(7216));
			}
		};
		// termRefs is the cstEnv lookup of each name in allTerms; each element is a list of
		// decorated SyntaxDcl matches, as the zip lambda's type below shows, so an empty element
		// means the name was not found.
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PlookupStrings.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_allTerms__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/TerminalModifiers.sv"), Integer.valueOf(196), Integer.valueOf(2), Integer.valueOf(196), Integer.valueOf(87), Integer.valueOf(7220), Integer.valueOf(7305));
			}
		};
		
		// Attribute definitions for context method 'synthesizedAttributes'
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAprefixSeperatorToApply(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
					public final NMaybe eval() {
						// The match scrutinee is the termRefs local; it is forced only when the
						// pattern is tried.
						final Thunk<ConsCell> __SV_LOCAL_36122___match_expr_36123 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
							public final ConsCell eval() {
								return (ConsCell)context.localAsIs(Init.silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor);
							}
						});
						return (NMaybe)new Thunk<>(new Thunk.Evaluable<NMaybe>() {
							public final NMaybe eval() {
								// Shared failure path for every pattern below: when the first
								// lookup result is not exactly one declaration, the attribute
								// raises an error whose message says the lookup failure should
								// have been reported during error checking.
								final Thunk<NMaybe> __SV_LOCAL_36130___match_fail_36131 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
									public final NMaybe eval() {
										return (NMaybe)new Thunk<>(new Thunk.Evaluable<NMaybe>() {
											public final NMaybe eval() {
												new Thunk<>(new Thunk.Evaluable<NMaybe>() {
													public final NMaybe eval() {
														return (NMaybe)Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:198:4\n")));
													}
												});
												return (NMaybe)Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Lookup failure not caught during error checking")));
											}
										}).eval();
									}
								});
								return new PatternLazy<ConsCell, NMaybe>() {
									public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
										ConsCell scrutinee = scrutineeIter;
										// A non-empty termRefs: only its head, the lookup result
										// for the first name, is matched further; the remaining
										// results play no part in this value.
										if(!scrutineeIter.nil()) {
											final Thunk<ConsCell> __SV_LOCAL_36132___sv_tmp_pv_36133 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
												public final ConsCell eval() {
													return (ConsCell)scrutinee.head();
												}
											});
											new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
												public final ConsCell eval() {
													return scrutinee.tail();
												}
											});
											return (NMaybe)new Thunk<>(new Thunk.Evaluable<NMaybe>() {
												public final NMaybe eval() {
													final Thunk<NMaybe> __SV_LOCAL_36136___match_fail_36137 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
														public final NMaybe eval() {
															return (NMaybe)__SV_LOCAL_36130___match_fail_36131.eval();
														}
													});
													return new PatternLazy<ConsCell, NMaybe>() {
														public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
															ConsCell scrutinee = scrutineeIter;
															// The first name's lookup result must itself be
															// non-empty; its head is the candidate declaration
															// and its tail is checked next.
															if(!scrutineeIter.nil()) {
																final Thunk<DecoratedNode> __SV_LOCAL_36139___sv_pv_36140_ref = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																	public final DecoratedNode eval() {
																		return (DecoratedNode)scrutinee.head();
																	}
																});
																final Thunk<ConsCell> __SV_LOCAL_36141___sv_tmp_pv_36142 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	public final ConsCell eval() {
																		return scrutinee.tail();
																	}
																});
																return (NMaybe)new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																	public final NMaybe eval() {
																		final Thunk<NMaybe> __SV_LOCAL_36144___match_fail_36143 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																			public final NMaybe eval() {
																				return (NMaybe)__SV_LOCAL_36136___match_fail_36137.eval();
																			}
																		});
																		return (NMaybe)new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																			public final NMaybe eval() {
																				final Thunk<NMaybe> __SV_LOCAL_36145___match_fail_36146 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																					public final NMaybe eval() {
																						return (NMaybe)__SV_LOCAL_36144___match_fail_36143.eval();
																					}
																				});
																				return new PatternLazy<ConsCell, NMaybe>() {
																					public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																						ConsCell scrutinee = scrutineeIter;
																						// The tail being empty means the name resolved to
																						// exactly one declaration; for [[d]] or [[d], [e]]
																						// the value is d's prefixSeperator, while [[d, e]]
																						// or [[]] fall to the failure path.
																						if(scrutinee.nil()) {
																							return (NMaybe)new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																								public final NMaybe eval() {
																									new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																										public final NMaybe eval() {
																											return (NMaybe)__SV_LOCAL_36145___match_fail_36146.eval();
																										}
																									});
																									return (NMaybe)new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																										public final NMaybe eval() {
																											final Thunk<DecoratedNode> __SV_LOCAL_36149_ref = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																												public final DecoratedNode eval() {
																													return (DecoratedNode)__SV_LOCAL_36139___sv_pv_36140_ref.eval();
																												}
																											});
																											// The separator comes straight from the
																											// declaration's own prefixSeperator attribute, so it
																											// can itself be nothing.
																											return (NMaybe)__SV_LOCAL_36149_ref.eval().synthesized(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
																										}
																									}).eval();
																								}
																							}).eval();
																						}
																						// Two or more matches for the first name: delegate
																						// to the shared failure path.
																						return (NMaybe)__SV_LOCAL_36145___match_fail_36146.eval();
																					}
																				}.eval(context, (ConsCell)__SV_LOCAL_36141___sv_tmp_pv_36142.eval());
																			}
																		}).eval();
																	}
																}).eval();
															}
															return (NMaybe)__SV_LOCAL_36136___match_fail_36137.eval();
														}
													}.eval(context, (ConsCell)__SV_LOCAL_36132___sv_tmp_pv_36133.eval());
												}
											}).eval();
										}
										// No terminals at all gives nothing, so there is no
										// separator to apply.
										if(scrutinee.nil()) {
											return Pnothing.singleton;
										}
										// Only a list that is neither handled above nor empty
										// reaches here; it raises the lookup error.
										return (NMaybe)__SV_LOCAL_36130___match_fail_36131.eval();
									}
								}.eval(context, (ConsCell)__SV_LOCAL_36122___match_expr_36123.eval());
							}
						}).eval();
					}
				}).eval();
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/TerminalModifiers.sv"), Integer.valueOf(197), Integer.valueOf(2), Integer.valueOf(202), Integer.valueOf(8), Integer.valueOf(7308), Integer.valueOf(7497));
			}
		});
		
		// Attribute definitions for context method 'synthesizedAttributes'
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(PflatMap.invoke(new common.OriginContext(context.getNode(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
					public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_100797_args, final Object[] namedArgs) {
						// Pnull tests the pair's snd, the list of matching declarations; a
						// non-empty list yields no message, an empty one yields a single-message
						// list.
						return !Pnull.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return Util.uncheckedCast(((Asnd)Util.demandIndex(lambda_100797_args, 0)).getAnno_silver_core_snd());
							}
						})).booleanValue() ? ConsCell.nil : new ConsCell(new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The message is built by chaining string appends: "Terminal ",
								// the name taken from the pair's fst, then the fixed explanation
								// text.
								return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("Terminal "), new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return Util.uncheckedCast(((Afst)Util.demandIndex(lambda_100797_args, 0)).getAnno_silver_core_fst());
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter(" was referenced but "), new StringCatter("this grammar was not included in this parser. (Referenced from use prefix seperator for clause for terminal)")}, null);
											}
										})}, null);
									}
								})}, null);
							}
						}), ConsCell.nil);
					}
					public final common.TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
					}
					public final String toString() {
						return "lambda at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:204:27";
					}
				}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Pairs each name in terms with its lookup result; because allTerms starts
						// with terms, the i-th name lines up with the i-th entry of termRefs, so
						// grammar-derived names are not what these messages report.
						return Pzip.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_terms), context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor));
					}
				})));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/TerminalModifiers.sv"), Integer.valueOf(204), Integer.valueOf(2), Integer.valueOf(208), Integer.valueOf(41), Integer.valueOf(7503), Integer.valueOf(7874));
			}
		});
		
		// Attribute definitions for context method 'synthesizedAttributes'
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(PflatMap.invoke(new common.OriginContext(context.getNode(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
					public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_100798_args, final Object[] namedArgs) {
						// isJust on the declaration's prefixSeperator decides the branch; false
						// gives one message naming the declaration's fullName, true gives an empty
						// list.
						return !((Boolean)((NMaybe)((DecoratedNode)Util.demandIndex(lambda_100798_args, 0)).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? new ConsCell(new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("Terminal "), new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return ((DecoratedNode)Util.demandIndex(lambda_100798_args, 0)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
											}
										}), new StringCatter(" does not define a prefix separator, and must use an explicit terminal to define a prefix.")}, null);
									}
								})}, null);
							}
						}), ConsCell.nil) : ConsCell.nil;
					}
					public final common.TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
					}
					public final String toString() {
						return "lambda at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:212:6";
					}
				}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Takes the first declaration of each lookup result by mapping head over
						// termRefs, so each name contributes one declaration.
						return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {Phead.factory, context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor)}, null);
					}
				})));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/TerminalModifiers.sv"), Integer.valueOf(210), Integer.valueOf(2), Integer.valueOf(216), Integer.valueOf(27), Integer.valueOf(7880), Integer.valueOf(8162));
			}
		});
		// distinctSepTermRefs keeps the first declaration for each distinct prefix separator; the
		// check below uses its length to detect mismatched separators.
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_TerminalModifiers_sv_225_8_distinctSepTermRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// nubBy keeps an element only if the lambda returns false against every element
				// kept before it, using the equality defined below.
				return PnubBy.invoke(new common.OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
					public final Boolean invoke(final OriginContext originCtx, final Object[] lambda_100799_args, final Object[] namedArgs) {
						return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								final Thunk<NMaybe> __SV_LOCAL_36187___match_expr_36182 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
									public final NMaybe eval() {
										return (NMaybe)((DecoratedNode)Util.demandIndex(lambda_100799_args, 0)).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
									}
								});
								return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
										final Thunk<NMaybe> __SV_LOCAL_36185___match_expr_36186 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
											public final NMaybe eval() {
												return (NMaybe)((DecoratedNode)Util.demandIndex(lambda_100799_args, 1)).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
											}
										});
										return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												// Any case where either separator is nothing lands
												// here and yields false, so two terminals without
												// separators are never merged; an error thunk is
												// built on this path but the result is plainly
												// false.
												final Thunk<Boolean> __SV_LOCAL_36183___match_fail_36184 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																final Thunk<Boolean> __SV_LOCAL_36192___match_fail_36191 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		return (Boolean)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:228:8\n")));
																	}
																});
																return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		new Thunk<>(new Thunk.Evaluable<Boolean>() {
																			public final Boolean eval() {
																				return (Boolean)__SV_LOCAL_36192___match_fail_36191.eval();
																			}
																		});
																		return false;
																	}
																}).eval();
															}
														}).eval();
													}
												});
												return new PatternLazy<NMaybe, Boolean>() {
													public final Boolean eval(final DecoratedNode context, final NMaybe scrutineeIter) {
														NMaybe scrutineeNode = scrutineeIter;
														// The first declaration's separator must be just a
														// string; its value is captured lazily for the
														// comparison.
														if(scrutineeNode instanceof Pjust) {
															final Thunk<StringCatter> __SV_LOCAL___pv36193___sv_pv_36194_ps1 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																public final StringCatter eval() {
																	return (StringCatter)Util.uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
																}
															});
															return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
																public final Boolean eval() {
																	final Thunk<Boolean> __SV_LOCAL_36196___match_fail_36195 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		public final Boolean eval() {
																			return (Boolean)__SV_LOCAL_36183___match_fail_36184.eval();
																		}
																	});
																	return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
																		public final Boolean eval() {
																			final Thunk<Boolean> __SV_LOCAL_36197___match_fail_36198 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				public final Boolean eval() {
																					return (Boolean)__SV_LOCAL_36196___match_fail_36195.eval();
																				}
																			});
																			return new PatternLazy<NMaybe, Boolean>() {
																				public final Boolean eval(final DecoratedNode context, final NMaybe scrutineeIter) {
																					NMaybe scrutineeNode = scrutineeIter;
																					// The second declaration's separator must also be
																					// just a string before the two are compared.
																					if(scrutineeNode instanceof Pjust) {
																						final Thunk<StringCatter> __SV_LOCAL___pv36199___sv_pv_36200_ps2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																							public final StringCatter eval() {
																								return (StringCatter)Util.uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
																							}
																						});
																						return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
																							public final Boolean eval() {
																								new Thunk<>(new Thunk.Evaluable<Boolean>() {
																									public final Boolean eval() {
																										return (Boolean)__SV_LOCAL_36197___match_fail_36198.eval();
																									}
																								});
																								return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
																									public final Boolean eval() {
																										final Thunk<StringCatter> __SV_LOCAL_36203_ps2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																											public final StringCatter eval() {
																												return (StringCatter)__SV_LOCAL___pv36199___sv_pv_36200_ps2.eval();
																											}
																										});
																										return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
																											public final Boolean eval() {
																												final Thunk<StringCatter> __SV_LOCAL_36204_ps1 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																													public final StringCatter eval() {
																														return (StringCatter)__SV_LOCAL___pv36193___sv_pv_36194_ps1.eval();
																													}
																												});
																												// Equal only when both strings match by content; for
																												// separators ":", ":" and "::" nubBy keeps two
																												// declarations, so the length check below reports an
																												// error.
																												return __SV_LOCAL_36204_ps1.eval().toString().equals(__SV_LOCAL_36203_ps2.eval().toString());
																											}
																										}).eval();
																									}
																								}).eval();
																							}
																						}).eval();
																					}
																					// The second separator is nothing: fall through to
																					// the false result.
																					return (Boolean)__SV_LOCAL_36197___match_fail_36198.eval();
																				}
																			}.eval(context, (NMaybe)__SV_LOCAL_36185___match_expr_36186.eval());
																		}
																	}).eval();
																}
															}).eval();
														}
														// The first separator is nothing: false as well,
														// whatever the second one is.
														return (Boolean)__SV_LOCAL_36183___match_fail_36184.eval();
													}
												}.eval(context, (NMaybe)__SV_LOCAL_36187___match_expr_36182.eval());
											}
										}).eval();
									}
								}).eval();
							}
						}).eval();
					}
					public final common.TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new BaseTypeRep("Boolean"));
					}
					public final String toString() {
						return "lambda at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:227:6";
					}
				}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Same head mapping as the earlier error piece, so both work on the first
						// declaration of each lookup result.
						return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {Phead.factory, context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_termRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor)}, null);
					}
				}));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/TerminalModifiers.sv"), Integer.valueOf(225), Integer.valueOf(2), Integer.valueOf(232), Integer.valueOf(27), Integer.valueOf(8372), Integer.valueOf(8659));
			}
		};
		
		// Attribute definitions for context method 'synthesizedAttributes'
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// More than one distinct entry gives one message. Because declarations without a
				// separator never compare equal, two such terminals also count as 2 here, in
				// addition to the message from the previous piece.
				return ((Integer)((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_TerminalModifiers_sv_225_8_distinctSepTermRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor)}, null)).intValue() > 1 ? new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new StringCatter("Terminals "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Joins the fullName of each kept declaration with ", ",
										// so the message lists one terminal per distinct separator
										// rather than every referenced terminal.
										return Pimplode.invoke(new common.OriginContext(context.getNode(), null), new StringCatter(", "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new NodeFactory<StringCatter>() {
													public final StringCatter invoke(final OriginContext originCtx, final Object[] lambda_100801_args, final Object[] namedArgs) {
														return (StringCatter)((DecoratedNode)Util.demandIndex(lambda_100801_args, 0)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
													}
													public final common.TypeRep getType() {
														return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new BaseTypeRep("String"));
													}
													public final String toString() {
														return "lambda at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:235:44";
													}
												}, context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_TerminalModifiers_sv_225_8_distinctSepTermRefs__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor)}, null);
											}
										}));
									}
								}), new StringCatter(" have different prefix separators, so their prefixes must be specified seperately")}, null);
							}
						})}, null);
					}
				}), ConsCell.nil) : ConsCell.nil;
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/concrete_syntax/ast/TerminalModifiers.sv"), Integer.valueOf(233), Integer.valueOf(2), Integer.valueOf(237), Integer.valueOf(12), Integer.valueOf(8662), Integer.valueOf(8907));
			}
		});
		
	}
	/**
	 * Shared runtime type-information object for this production, returned by getProdleton on
	 * every node.
	 */
	public static final RTTIManager.Prodleton<PtermUsePrefixSeperatorFor> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PtermUsePrefixSeperatorFor> {
		/**
		 * Rebuilds a node from a reflected AST after checking the expected type, the child count
		 * and the annotations; each child is reified as a list of strings.
		 */
		public PtermUsePrefixSeperatorFor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
			// The requested result type has to unify with SyntaxTerminalModifier, otherwise the
			// AST is rejected with a SilverError.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor AST.");
			}
			// Exactly two child ASTs are accepted, one per child slot, in the order terms then
			// grams.
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor expected "+2+" child(ren), but got "+childASTs.length+".");
			}
			String[] expectedAnnotationNames = new String[] {};
			// The production declares no annotations, so any annotation name at all makes the
			// comparison with the empty array fail.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
			}
			Object c_terms = null;
			Object c_grams = null;
			try {
			// A failure to reify a child is rewrapped with the production name, the child name,
			// the child count and the child's index, so the trace shows which child was bad.
			c_terms = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
			} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor", "terms", 2, 0, e);
			}
			try {
			c_grams = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[1]);
			} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor", "grams", 2, 1, e);
			}
			// Children are passed as already-reified values, and the node is built as non-unique.
			return new PtermUsePrefixSeperatorFor(c_terms, c_grams);
		}
		/**
		 * Takes the children positionally, terms first and grams second; the annos argument is not
		 * read, since the production has none.
		 */
		public PtermUsePrefixSeperatorFor constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_terms = children[counter];
			counter++;
			final Object c_grams = children[counter];
			counter++;
			counter = 0;
			return new PtermUsePrefixSeperatorFor(c_terms, c_grams);
		}
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor";
		}
		public RTTIManager.Nonterminalton<NSyntaxTerminalModifier> getNonterminalton() {
			return NSyntaxTerminalModifier.nonterminalton;
		}
		public String getTypeUnparse() {
			// Signature in source form: two string-list children producing a
			// SyntaxTerminalModifier.
			return "(silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier ::= [String] [String])";
		}
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildNames() {
			return childNames;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PtermUsePrefixSeperatorFor> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory through which generic code builds this production as a function value.
	 */
	public static final NodeFactory<NSyntaxTerminalModifier> factory = new Factory();

	public static final class Factory extends NodeFactory<NSyntaxTerminalModifier> {
		/**
		 * Uses children[0] as terms and children[1] as grams, building a non-unique node; the
		 * origin context and annotations are not used.
		 */
		public final NSyntaxTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtermUsePrefixSeperatorFor(false, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Function type of arity two: two string lists to SyntaxTerminalModifier, consistent
			// with getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:termUsePrefixSeperatorFor";
		}
	}

}
