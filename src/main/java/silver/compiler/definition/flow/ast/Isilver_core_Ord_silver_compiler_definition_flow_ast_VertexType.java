/*
 * Defines a total ordering on flow-graph vertex-type values. The compare member receives the two
 * values in lambdaArgs (index 0 on the left, index 1 on the right) and returns a negative, zero or
 * positive Integer. An outer pattern match picks the left value's production and wraps that
 * production's children in thunks. An inner match then picks the right value's production.
 * Different productions get a fixed 1 or -1 from a rank table. The same production compares its
 * children field by field, recursing for nested vertex types and delegating to the String and
 * Location orderings.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;
import silver.core.COrd;
import silver.core.Isilver_core_Ord_String;
import silver.core.Isilver_core_Ord_silver_core_Location;
import silver.core.NLocation;
import silver.core.Perror;

/**
 * The rank across productions, lowest first, is anonScrutinee, anon, forwardParent, forward, lhs,
 * local, rhs, subterm, transAttr, which is the alphabetical order of the production names. Any new
 * production needs a branch in the outer chain and in every inner chain. Each inner chain must
 * give it a rank consistent with this order, or compare stops being antisymmetric.
 */
public class Isilver_core_Ord_silver_compiler_definition_flow_ast_VertexType implements COrd {

	/**
	 * This shared top-level context is handed to the outer pattern evaluation. The inner matches
	 * instead receive the context passed into the enclosing eval.
	 */
	final static DecoratedNode context = TopNode.singleton;
	/**
	 * The Eq superclass instance is built fresh on each call and is meant to agree with compare,
	 * which returns 0 exactly when the values match.
	 */
	@Override public final CEq getSuper_silver_core_Eq() {
		return new Isilver_core_Eq_silver_compiler_definition_flow_ast_VertexType();
	}
	@Override
	public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
				// Outer match on the left operand's production; each branch ends by running its
				// own inner match on the right operand.
				return new PatternLazy<NVertexType, Integer>() {
					@Override
					public final Integer eval(final DecoratedNode context, final NVertexType matchIter) {
						// The match value is kept in a final local so the anonymous thunk classes
						// below can capture it.
						final NVertexType matchNode = matchIter;
						// A subterm vertex ranks above every production except transAttr. Against
						// another subterm it is ordered by parent, then prodName, then sigName.
						if (matchNode instanceof PsubtermVertexType) {
							// The left children are wrapped as thunks, so a child is only fetched
							// if a tie on an earlier field makes the comparison reach it.
							final Thunk<NVertexType> leftParent = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {@Override public final NVertexType eval() {return ((PsubtermVertexType) matchNode).getChild_parent();}});
							final Thunk<StringCatter> leftProdName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PsubtermVertexType) matchNode).getChild_prodName();}});
							final Thunk<StringCatter> leftSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PsubtermVertexType) matchNode).getChild_sigName();}});
							// Inner match on the right operand, with the left subterm's child
							// thunks still in scope.
							return new PatternLazy<NVertexType, Integer>() {
								@Override
								public final Integer eval(final DecoratedNode context, final NVertexType matchIter) {
									final NVertexType matchNode = matchIter;
									// Both sides are subterms, so the comparison becomes
									// lexicographic over their three children.
									if (matchNode instanceof PsubtermVertexType) {
										final Thunk<NVertexType> rightParent = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {@Override public final NVertexType eval() {return ((PsubtermVertexType) matchNode).getChild_parent();}});
										final Thunk<StringCatter> rightProdName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PsubtermVertexType) matchNode).getChild_prodName();}});
										final Thunk<StringCatter> rightSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PsubtermVertexType) matchNode).getChild_sigName();}});
										// The result thunk is created and evaluated immediately,
										// so compare still returns a plain Integer.
										return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
											@Override
											public final Integer eval() {

												// p orders the two parent vertex types by calling
												// this same compare through currentInstance(), so a
												// nested chain of subterm parents is compared by
												// recursion.
												final Integer p = (Integer)new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
													@Override
													public final Integer eval() {

														return (Integer) ((NodeFactory)Util.uncheckedCast(Isilver_core_Ord_silver_compiler_definition_flow_ast_VertexType.this.currentInstance().getMember_compare())).invoke(originCtx, new Object[] {leftParent, rightParent}, null);
													}
												}).eval();
												// Only an exact tie on parents moves on to the
												// names. Any nonzero p is returned unchanged, so the
												// sign from the deepest differing parent decides the
												// result.
												if (p == 0) {
													return (Integer)new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
														@Override
														public final Integer eval() {

															// pn compares prodName strings using the String
															// ordering instance, passing the thunks themselves
															// as arguments.
															final Integer pn = (Integer)new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
																@Override
																public final Integer eval() {

																	return (Integer) new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[] {leftProdName, rightProdName}, null);
																}
															}).eval();
															// sigName is the last tie-breaker. Two subterms with
															// equal parent, prodName and sigName compare as 0.
															// Example: equal parents with prodNames "a" and "b"
															// stop here and return the negative String result.
															if (pn == 0) {
																return (Integer) new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[] {leftSigName, rightSigName}, null);
															}
															else {
																return pn;
															}
														}
													}).eval();
												}
												else {
													return p;
												}
											}
										}).eval();
									}
									else if (matchNode instanceof PanonScrutineeVertexType) {
										// From here on, a left subterm is compared against a
										// different production, so the answer is fixed by rank.
										// Subterm sits above anonScrutinee, hence 1.
										return 1;
									}
									else if (matchNode instanceof PanonVertexType) {
										return 1;
									}
									else if (matchNode instanceof PforwardParentVertexType) {
										return 1;
									}
									else if (matchNode instanceof PforwardVertexType) {
										return 1;
									}
									else if (matchNode instanceof PtransAttrVertexType) {
										// transAttr is the only production ranked above subterm,
										// so this branch returns -1.
										return -1;
									}
									else if (matchNode instanceof PlocalVertexType) {
										return 1;
									}
									else if (matchNode instanceof PrhsVertexType) {
										return 1;
									}
									else if (matchNode instanceof PlhsVertexType) {
										return 1;
									}
									else { return (Integer)Util.<Integer>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!"))); }
								}
							}.eval(context, (NVertexType)Util.demandIndex(lambdaArgs, 1));
						}
						else if (matchNode instanceof PanonScrutineeVertexType) {
							// AnonScrutinee is the lowest rank. It returns -1 against every other
							// production and only compares its children (x, grammarName, loc)
							// against another anonScrutinee.
							final Thunk<StringCatter> leftX = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PanonScrutineeVertexType) matchNode).getChild_x();}});
							final Thunk<StringCatter> leftGrammarName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PanonScrutineeVertexType) matchNode).getChild_grammarName();}});
							final Thunk<NLocation> leftLoc = new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() {@Override public final NLocation eval() {return ((PanonScrutineeVertexType) matchNode).getChild_loc();}});
							// Inner match for a left anonScrutinee; every branch except the
							// same-production one returns -1.
							return new PatternLazy<NVertexType, Integer>() {
								@Override
								public final Integer eval(final DecoratedNode context, final NVertexType matchIter) {
									final NVertexType matchNode = matchIter;
									// A right subterm ranks higher, so the result is -1.
									if (matchNode instanceof PsubtermVertexType) {
										return -1;
									}
									else if (matchNode instanceof PanonScrutineeVertexType) {
										final Thunk<StringCatter> rightX = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PanonScrutineeVertexType) matchNode).getChild_x();}});
										final Thunk<StringCatter> rightGrammarName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PanonScrutineeVertexType) matchNode).getChild_grammarName();}});
										final Thunk<NLocation> rightLoc = new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() {@Override public final NLocation eval() {return ((PanonScrutineeVertexType) matchNode).getChild_loc();}});
										return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
											@Override
											public final Integer eval() {

												// The first key is x, compared with the String
												// ordering.
												final Integer p = (Integer)new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
													@Override
													public final Integer eval() {

														return (Integer) new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[] {leftX, rightX}, null);
													}
												}).eval();
												// Only an x tie leads to the grammarName comparison;
												// otherwise p's sign is returned directly.
												if (p == 0) {
													// pg, the second key, is the grammarName string
													// comparison.
													final Integer pg = (Integer)new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
														@Override
														public final Integer eval() {

															return (Integer) new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[] {leftGrammarName, rightGrammarName}, null);
														}
													}).eval();
													// On a grammarName tie, the source location decides.
													// Its ordering comes from the Location instance
													// rather than from a string.
													if (pg == 0) {
														// The result of the Location comparison is returned
														// as is. A 0 here means all three children are
														// equal.
														return (Integer) ((NodeFactory)Util.uncheckedCast(new Isilver_core_Ord_silver_core_Location().getMember_compare())).invoke(originCtx, new Object[] {leftLoc, rightLoc}, null);
													}
													else {
														return pg;
													}
												}
												else {
													return p;
												}
											}
										}).eval();
									}
									else if (matchNode instanceof PanonVertexType) {
										// Every production after anonScrutinee in the rank order
										// is higher, so this branch and the ones after it return
										// -1.
										return -1;
									}
									else if (matchNode instanceof PforwardParentVertexType) {
										return -1;
									}
									else if (matchNode instanceof PforwardVertexType) {
										return -1;
									}
									else if (matchNode instanceof PtransAttrVertexType) {
										return -1;
									}
									else if (matchNode instanceof PlocalVertexType) {
										return -1;
									}
									else if (matchNode instanceof PrhsVertexType) {
										return -1;
									}
									else if (matchNode instanceof PlhsVertexType) {
										return -1;
									}
									else { return (Integer)Util.<Integer>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!"))); }
								}
							}.eval(context, (NVertexType)Util.demandIndex(lambdaArgs, 1));
						}
						else if (matchNode instanceof PanonVertexType) {
							// The anon branch uses the same three keys as anonScrutinee: x, then
							// grammarName, then loc. It ranks just above anonScrutinee and below
							// everything else.
							final Thunk<StringCatter> leftX = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PanonVertexType) matchNode).getChild_x();}});
							final Thunk<StringCatter> leftGrammarName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PanonVertexType) matchNode).getChild_grammarName();}});
							final Thunk<NLocation> leftLoc = new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() {@Override public final NLocation eval() {return ((PanonVertexType) matchNode).getChild_loc();}});
							return new PatternLazy<NVertexType, Integer>() {
								@Override
								public final Integer eval(final DecoratedNode context, final NVertexType matchIter) {
									final NVertexType matchNode = matchIter;
									// Subterm outranks anon, giving -1.
									if (matchNode instanceof PsubtermVertexType) {
										return -1;
									}
									else if (matchNode instanceof PanonScrutineeVertexType) {
										// anonScrutinee is the only production below anon, so only
										// this branch of the inner chain returns 1.
										return 1;
									}
									else if (matchNode instanceof PanonVertexType) {
										// Equal productions: the right children are captured and
										// the x, grammarName and loc cascade below runs as in the
										// anonScrutinee case.
										final Thunk<StringCatter> rightX = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PanonVertexType) matchNode).getChild_x();}});
										final Thunk<StringCatter> rightGrammarName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PanonVertexType) matchNode).getChild_grammarName();}});
										final Thunk<NLocation> rightLoc = new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() {@Override public final NLocation eval() {return ((PanonVertexType) matchNode).getChild_loc();}});
										return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
											@Override
											public final Integer eval() {

												final Integer p = (Integer)new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
													@Override
													public final Integer eval() {

														return (Integer) new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[] {leftX, rightX}, null);
													}
												}).eval();
												if (p == 0) {
													final Integer pg = (Integer)new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
														@Override
														public final Integer eval() {

															return (Integer) new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[] {leftGrammarName, rightGrammarName}, null);
														}
													}).eval();
													if (pg == 0) {
														return (Integer) ((NodeFactory)Util.uncheckedCast(new Isilver_core_Ord_silver_core_Location().getMember_compare())).invoke(originCtx, new Object[] {leftLoc, rightLoc}, null);
													}
													else {
														return pg;
													}
												}
												else {
													return p;
												}
											}
										}).eval();
									}
									else if (matchNode instanceof PforwardParentVertexType) {
										return -1;
									}
									else if (matchNode instanceof PforwardVertexType) {
										return -1;
									}
									else if (matchNode instanceof PtransAttrVertexType) {
										return -1;
									}
									else if (matchNode instanceof PlocalVertexType) {
										return -1;
									}
									else if (matchNode instanceof PrhsVertexType) {
										return -1;
									}
									else if (matchNode instanceof PlhsVertexType) {
										return -1;
									}
									else { return (Integer)Util.<Integer>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!"))); }
								}
							}.eval(context, (NVertexType)Util.demandIndex(lambdaArgs, 1));
						}
						else if (matchNode instanceof PforwardParentVertexType) {
							// forwardParent has no children, so no thunks are needed. Its result
							// depends only on the right operand's production.
							return new PatternLazy<NVertexType, Integer>() {
								@Override
								public final Integer eval(final DecoratedNode context, final NVertexType matchIter) {
									final NVertexType matchNode = matchIter;
									if (matchNode instanceof PsubtermVertexType) {
										return -1;
									}
									else if (matchNode instanceof PanonScrutineeVertexType) {
										return 1;
									}
									else if (matchNode instanceof PanonVertexType) {
										return 1;
									}
									else if (matchNode instanceof PforwardParentVertexType) {
										// Two forwardParent vertices carry no data and are always
										// equal.
										return 0;
									}
									else if (matchNode instanceof PforwardVertexType) {
										// forward ranks immediately above forwardParent, so a left
										// forwardParent is smaller than a right forward.
										return -1;
									}
									else if (matchNode instanceof PtransAttrVertexType) {
										return -1;
									}
									else if (matchNode instanceof PlocalVertexType) {
										return -1;
									}
									else if (matchNode instanceof PrhsVertexType) {
										return -1;
									}
									else if (matchNode instanceof PlhsVertexType) {
										return -1;
									}
									else { return (Integer)Util.<Integer>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!"))); }
								}
							}.eval(context, (NVertexType)Util.demandIndex(lambdaArgs, 1));
						}
						else if (matchNode instanceof PforwardVertexType) {
							// forward ranks above anonScrutinee, anon and forwardParent and below
							// lhs, local, rhs, subterm and transAttr.
							return new PatternLazy<NVertexType, Integer>() {
								@Override
								public final Integer eval(final DecoratedNode context, final NVertexType matchIter) {
									final NVertexType matchNode = matchIter;
									if (matchNode instanceof PsubtermVertexType) {
										return -1;
									}
									else if (matchNode instanceof PanonScrutineeVertexType) {
										return 1;
									}
									else if (matchNode instanceof PanonVertexType) {
										return 1;
									}
									else if (matchNode instanceof PforwardParentVertexType) {
										return 1;
									}
									else if (matchNode instanceof PforwardVertexType) {
										// Like forwardParent, two forward vertices have nothing to
										// compare and give 0.
										return 0;
									}
									else if (matchNode instanceof PtransAttrVertexType) {
										return -1;
									}
									else if (matchNode instanceof PlocalVertexType) {
										return -1;
									}
									else if (matchNode instanceof PrhsVertexType) {
										return -1;
									}
									else if (matchNode instanceof PlhsVertexType) {
										return -1;
									}
									else { return (Integer)Util.<Integer>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!"))); }
								}
							}.eval(context, (NVertexType)Util.demandIndex(lambdaArgs, 1));
						}
						else if (matchNode instanceof PtransAttrVertexType) {
							// transAttr is the highest rank. It returns 1 against every other
							// production. Against another transAttr it compares its nested vertex
							// v first and then the transAttr name.
							final Thunk<NVertexType> leftV = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {@Override public final NVertexType eval() {return ((PtransAttrVertexType) matchNode).getChild_v();}});
							final Thunk<StringCatter> leftTransAttr = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PtransAttrVertexType) matchNode).getChild_transAttr();}});
							return new PatternLazy<NVertexType, Integer>() {
								@Override
								public final Integer eval(final DecoratedNode context, final NVertexType matchIter) {
									final NVertexType matchNode = matchIter;
									// Even a right subterm is smaller than transAttr, so 1.
									if (matchNode instanceof PsubtermVertexType) {
										return 1;
									}
									else if (matchNode instanceof PanonScrutineeVertexType) {
										return 1;
									}
									else if (matchNode instanceof PanonVertexType) {
										return 1;
									}
									else if (matchNode instanceof PforwardParentVertexType) {
										return 1;
									}
									else if (matchNode instanceof PforwardVertexType) {
										return 1;
									}
									else if (matchNode instanceof PtransAttrVertexType) {
										final Thunk<NVertexType> rightV = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {@Override public final NVertexType eval() {return ((PtransAttrVertexType) matchNode).getChild_v();}});
										final Thunk<StringCatter> rightTransAttr = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PtransAttrVertexType) matchNode).getChild_transAttr();}});
										return (Integer) new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
											@Override
											public final Integer eval() {

												// v is a nested vertex type, so p comes from a
												// recursive compare obtained through
												// currentInstance(). Any production can appear on
												// either side here.
												final Integer p = (Integer)new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
													@Override
													public final Integer eval() {

														return (Integer) ((NodeFactory)Util.uncheckedCast(Isilver_core_Ord_silver_compiler_definition_flow_ast_VertexType.this.currentInstance().getMember_compare())).invoke(originCtx, new Object[] {leftV, rightV}, null);
													}
												}).eval();
												// Only when both nested vertices compare equal does
												// the transAttr string decide. Example: the same
												// nested lhs on both sides with names "a" and "b"
												// gives the String result for "a" against "b".
												if (p == 0) {
													return (Integer) new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[] {leftTransAttr, rightTransAttr}, null);
												}
												else {
													return p;
												}
											}
										}).eval();
									}
									else if (matchNode instanceof PlocalVertexType) {
										return 1;
									}
									else if (matchNode instanceof PrhsVertexType) {
										return 1;
									}
									else if (matchNode instanceof PlhsVertexType) {
										return 1;
									}
									else { return (Integer)Util.<Integer>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!"))); }
								}
							}.eval(context, (NVertexType)Util.demandIndex(lambdaArgs, 1));
						}
						else if (matchNode instanceof PlocalVertexType) {
							// local has a single key, fName. It ranks above lhs and below rhs,
							// subterm and transAttr.
							final Thunk<StringCatter> leftFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PlocalVertexType) matchNode).getChild_fName();}});
							return new PatternLazy<NVertexType, Integer>() {
								@Override
								public final Integer eval(final DecoratedNode context, final NVertexType matchIter) {
									final NVertexType matchNode = matchIter;
									// Subterm is higher than local, so -1.
									if (matchNode instanceof PsubtermVertexType) {
										return -1;
									}
									else if (matchNode instanceof PanonScrutineeVertexType) {
										return 1;
									}
									else if (matchNode instanceof PanonVertexType) {
										return 1;
									}
									else if (matchNode instanceof PforwardParentVertexType) {
										return 1;
									}
									else if (matchNode instanceof PforwardVertexType) {
										return 1;
									}
									else if (matchNode instanceof PtransAttrVertexType) {
										// transAttr is higher than local, so -1.
										return -1;
									}
									else if (matchNode instanceof PlocalVertexType) {
										final Thunk<StringCatter> rightFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PlocalVertexType) matchNode).getChild_fName();}});
										// With a single key, the fName String comparison is the
										// whole result. Equal names give 0.
										return (Integer) new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[] {leftFName, rightFName}, null);
									}
									else if (matchNode instanceof PrhsVertexType) {
										// rhs is the one production just above local, so -1.
										return -1;
									}
									else if (matchNode instanceof PlhsVertexType) {
										// lhs ranks below local, so a left local is greater and
										// the result is 1.
										return 1;
									}
									else { return (Integer)Util.<Integer>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!"))); }
								}
							}.eval(context, (NVertexType)Util.demandIndex(lambdaArgs, 1));
						}
						else if (matchNode instanceof PrhsVertexType) {
							// rhs compares only sigName against another rhs. It ranks above lhs
							// and local and below subterm and transAttr.
							final Thunk<StringCatter> leftSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PrhsVertexType) matchNode).getChild_sigName();}});
							return new PatternLazy<NVertexType, Integer>() {
								@Override
								public final Integer eval(final DecoratedNode context, final NVertexType matchIter) {
									final NVertexType matchNode = matchIter;
									if (matchNode instanceof PsubtermVertexType) {
										return -1;
									}
									else if (matchNode instanceof PanonScrutineeVertexType) {
										return 1;
									}
									else if (matchNode instanceof PanonVertexType) {
										return 1;
									}
									else if (matchNode instanceof PforwardParentVertexType) {
										return 1;
									}
									else if (matchNode instanceof PforwardVertexType) {
										return 1;
									}
									else if (matchNode instanceof PtransAttrVertexType) {
										// Only subterm and transAttr outrank rhs; this branch and
										// the subterm branch above are the inner branches that
										// return -1.
										return -1;
									}
									else if (matchNode instanceof PlocalVertexType) {
										return 1;
									}
									else if (matchNode instanceof PrhsVertexType) {
										final Thunk<StringCatter> rightSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() {return ((PrhsVertexType) matchNode).getChild_sigName();}});
										// The sigName String comparison is the entire ordering
										// between two rhs vertices.
										return (Integer) new Isilver_core_Ord_String().getMember_compare().invoke(originCtx, new Object[] {leftSigName, rightSigName}, null);
									}
									else if (matchNode instanceof PlhsVertexType) {
										return 1;
									}
									else { return (Integer)Util.<Integer>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!"))); }
								}
							}.eval(context, (NVertexType)Util.demandIndex(lambdaArgs, 1));
						}
						else if (matchNode instanceof PlhsVertexType) {
							// lhs has no children. It sits above the four anonScrutinee, anon,
							// forwardParent and forward productions and below local, rhs, subterm
							// and transAttr.
							return new PatternLazy<NVertexType, Integer>() {
								@Override
								public final Integer eval(final DecoratedNode context, final NVertexType matchIter) {
									final NVertexType matchNode = matchIter;
									if (matchNode instanceof PsubtermVertexType) {
										return -1;
									}
									else if (matchNode instanceof PanonScrutineeVertexType) {
										return 1;
									}
									else if (matchNode instanceof PanonVertexType) {
										return 1;
									}
									else if (matchNode instanceof PforwardParentVertexType) {
										return 1;
									}
									else if (matchNode instanceof PforwardVertexType) {
										return 1;
									}
									else if (matchNode instanceof PtransAttrVertexType) {
										return -1;
									}
									else if (matchNode instanceof PlocalVertexType) {
										return -1;
									}
									else if (matchNode instanceof PrhsVertexType) {
										return -1;
									}
									else if (matchNode instanceof PlhsVertexType) {
										// Two lhs vertices are always equal, because there is no
										// data to distinguish them.
										return 0;
									}
									else { return (Integer)Util.<Integer>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!"))); }
								}
							}.eval(context, (NVertexType)Util.demandIndex(lambdaArgs, 1));
						}
						else { return (Integer)Util.<Integer>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Unexpected production in derived Ord instance!"))); }
					}
				}.eval(Isilver_core_Ord_silver_compiler_definition_flow_ast_VertexType.context, (NVertexType)Util.demandIndex(lambdaArgs, 0));
			}

			// Reports the runtime type of this function object: a two-argument function taking two
			// vertex types and returning Integer, built by applying the function constructor to
			// each argument type and then to the result type.
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]  {}), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("Integer"));
			}

			// The string returned here identifies this lambda by name only and plays no part in
			// comparing values.
			@Override
			public final String toString()
			{
				return "lambda at silver:compiler:definition:flow:ast:VertexType.sv:17:0";
			}
		};
	}

}
