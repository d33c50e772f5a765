/*
 * Finds the signature element for a named input of a NamedSignature. invoke zips the signature's
 * inputNames with its inputElements, looks up the String s among the names with String equality,
 * and pattern-matches the Maybe result. A just yields the paired element, a nothing yields the
 * shared bogus element, and any other constructor raises a pattern-match error. No node is
 * decorated here, so TopNode.singleton serves as the context, and Factory offers the same call
 * through a generic child array.
 */
package silver.compiler.definition.env;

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
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Eq_String;
import silver.core.NMaybe;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Plookup;
import silver.core.Pnothing;
import silver.core.Pzip;

public final class PlookupSignatureInputElem {
	public static NNamedSignatureElement invoke(final OriginContext originCtx, final Object s, final Object ns) {
		final DecoratedNode context = TopNode.singleton;
		try {
			return (NNamedSignatureElement)(new Thunk<NNamedSignatureElement>(new Thunk.Evaluable<NNamedSignatureElement>() {
				public final NNamedSignatureElement eval() {
					// Each inner thunk demands ns on its own, so the names and elements reach the
					// zip lazily and ns is forced only when lookup needs them.
					final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
						public final NMaybe eval() {
							return Plookup.invoke(originCtx, new Isilver_core_Eq_String(), s, new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return Pzip.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return ((NNamedSignature)Util.demand(ns)).synthesized(Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature);
										}
									}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return ((NNamedSignature)Util.demand(ns)).synthesized(Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
										}
									}));
								}
							}));
						}
					});
					return (NNamedSignatureElement)(new Thunk<NNamedSignatureElement>(new Thunk.Evaluable<NNamedSignatureElement>() {
						public final NNamedSignatureElement eval() {
							// Reached only from the else branch below, when the lookup result is
							// neither just nor nothing; the message names the source location of
							// the match.
							final Thunk<NNamedSignatureElement> matchFail = new Thunk<NNamedSignatureElement>(new Thunk.Evaluable<NNamedSignatureElement>() {
								public final NNamedSignatureElement eval() {
									return (NNamedSignatureElement) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:env:NamedSignature.sv:192:2\n")));
								}
							});
							return (new PatternLazy<NMaybe, NNamedSignatureElement>() {
								public final NNamedSignatureElement eval(final DecoratedNode context, final NMaybe scrutineeNode) {
									if(scrutineeNode instanceof Pjust) {
										
										// Reads the just's payload, which is the input element
										// zipped with the name that equals s.
										final Thunk<NNamedSignatureElement> pvE = new Thunk<NNamedSignatureElement>(new Thunk.Evaluable<NNamedSignatureElement>() {
											public final NNamedSignatureElement eval() {
												return (NNamedSignatureElement) Util.uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
											}
										});
										return (NNamedSignatureElement)(new Thunk<NNamedSignatureElement>(new Thunk.Evaluable<NNamedSignatureElement>() {
											public final NNamedSignatureElement eval() {
												
												new Thunk<NNamedSignatureElement>(new Thunk.Evaluable<NNamedSignatureElement>() {
													public final NNamedSignatureElement eval() {
														return (NNamedSignatureElement)(matchFail.eval());
													}
												});
														
														
														
												return (NNamedSignatureElement)(new Thunk<NNamedSignatureElement>(new Thunk.Evaluable<NNamedSignatureElement>() {
													public final NNamedSignatureElement eval() {
														
														
														
														// Only passes pvE's value through, so the result is
														// the same element read from the just.
														final Thunk<NNamedSignatureElement> e = new Thunk<NNamedSignatureElement>(new Thunk.Evaluable<NNamedSignatureElement>() {
															public final NNamedSignatureElement eval() {
																return (NNamedSignatureElement)(pvE.eval());
															}
														});
														return (e.eval());
													}
												})).eval();
												
											}
										})).eval();
										
										
										
									} else if(scrutineeNode instanceof Pnothing) {
										
										
										// A missing name yields the shared bogus element instead
										// of an error. For example, looking up "x" in a signature
										// whose inputs are named "a" and "b" returns this
										// singleton.
										return (PbogusNamedSignatureElement.singleton);
									} else {
										return (NNamedSignatureElement)(matchFail.eval());
									}
								}
							}).eval(context, (NMaybe)(matchExpr.eval()));
						}
					})).eval();
				}
			})).eval();
		} catch (Throwable t) {
			// Any failure, including the pattern-match error, is rethrown wrapped with this
			// function's name.
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:lookupSignatureInputElem", t);
		}
	}
	public static final NodeFactory<NNamedSignatureElement> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NNamedSignatureElement> {
		
		public final NNamedSignatureElement invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is the input name and children[1] the signature, and annotations are
			// unused.
			return PlookupSignatureInputElem.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Builds the type String -> NamedSignature -> NamedSignatureElement, a two-argument
			// function with no named parameters.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"));
		}
		
		public final String toString() {
			return "silver:compiler:definition:env:lookupSignatureInputElem";
		}
		
	}
	
}
