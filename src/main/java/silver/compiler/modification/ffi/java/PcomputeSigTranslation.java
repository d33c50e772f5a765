/*
 * Builds the Java text for a foreign-function signature by rewriting placeholder tokens in the
 * string argument. It calls PsubstituteAll with two parallel lists, one of patterns and one of
 * replacements, both taken from the NamedSignature argument. For n inputs and k contexts, each
 * list holds 2n+k entries in the same order: the strict forms, then the lazy forms, then the
 * contexts. Both lists are lazy thunks, so the signature is demanded only when PsubstituteAll
 * forces them. Any failure comes back as a TraceException that names this function.
 */
package silver.compiler.modification.ffi.java;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.type.NContext;
import silver.compiler.modification.ffi.util.PsubstituteAll;
import silver.compiler.modification.ffi.util.PwrapContextNotation;
import silver.compiler.modification.ffi.util.PwrapLazyNotation;
import silver.compiler.modification.ffi.util.PwrapStrictNotation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NLocation;
import silver.core.Ploc;
import silver.core.Prange;

public final class PcomputeSigTranslation {
	/**
	 * Both arguments may be thunks and are read through Util.demand. The string is passed through
	 * untouched, and the signature's attributes are computed only on first use inside the thunks.
	 */
	public static StringCatter invoke(OriginContext originCtx, final Object _call_arg_str, final Object _call_arg_sig) {
		// The shared top node is the parent when the two lambdas below decorate signature elements
		// and contexts.
		final DecoratedNode context = TopNode.singleton;
		try {
			// Placeholder names (strict, lazy, context) are substituted by their child/context accessors
			return PsubstituteAll.invoke(originCtx, _call_arg_str, new Thunk<>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Builds the pattern list as strict ++ (lazy ++ context). Its order must match
					// the replacement list built below, because entries pair up by position. For
					// inputs a, b and one context, it is strictNotation(a), strictNotation(b),
					// lazyNotation(a), lazyNotation(b), contextNotation(0).
					return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())
							.getMember_append()))
							.invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new Isilver_core_Functor_List().getMember_map()
									.invoke(originCtx,
									new Object[]{PwrapStrictNotation.factory,
									new Thunk<>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// The input names are read here and again for the lazy forms,
									// so every name yields two patterns.
									return ((NNamedSignature) Util.demand(_call_arg_sig))
											.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature);
								}
							})}, null);
						}
					}), new Thunk<>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())
									.getMember_append()))
									.invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new Isilver_core_Functor_List().getMember_map()
											.invoke(originCtx,
											new Object[]{PwrapLazyNotation.factory,
											new Thunk<>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return ((NNamedSignature) Util.demand(_call_arg_sig))
													.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature);
										}
									})}, null);
								}
							}), new Thunk<>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new Isilver_core_Functor_List().getMember_map()
											.invoke(originCtx,
											new Object[]{PwrapContextNotation.factory,
											new Thunk<>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											// Context placeholders are keyed by index, from 0 up
											// to the length of the signature's contexts list. The
											// index at each position pairs with the context at the
											// same position in the replacement list.
											return Prange.invoke(originCtx, 0,
													new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0()
															.getMember_length()))
															.invoke(originCtx,
															new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return ((NNamedSignature) Util.demand(_call_arg_sig))
																	.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
														}
													})}, null);
												}
											}));
										}
									})}, null);
								}
							})}, null);
						}
					})}, null);
				}
			}), new Thunk<>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Replacement list in the same strict, lazy, context order: strict child
					// accessors, then child references, then context references. The inputs come
					// from inputElements, which must line up one-for-one with the inputNames used
					// for the patterns.
					return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())
							.getMember_append()))
							.invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Each input element maps to its strict accessor text, which pairs
							// with that element's strict-notation pattern.
							return new Isilver_core_Functor_List().getMember_map()
									.invoke(originCtx,
									new Object[]{PstrictChildAccessor.factory,
									new Thunk<>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((NNamedSignature) Util.demand(_call_arg_sig))
											.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
								}
							})}, null);
						}
					}), new Thunk<>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())
									.getMember_append()))
									.invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new Isilver_core_Functor_List().getMember_map()
											.invoke(originCtx, new Object[]{new NodeFactory<StringCatter>() {
										@Override
										public final StringCatter invoke(OriginContext originCtx,
												Object[] _call_args, Object[] _call_namedargs) {
											// Decorates each element with no inherited attributes
											// and reads its childRefElem string. That string
											// replaces the element's lazy-notation pattern.
											return (StringCatter) ((Decorable) Util.demandIndex(_call_args, 0))
													.decorate(context, (Lazy[]) null, (Lazy) null)
													.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_childRefElem__ON__silver_compiler_definition_env_NamedSignatureElement);
										}

										@Override
										public final TypeRep getType() {
											// Declared type NamedSignatureElement -> String,
											// matching the mapped element type.
											return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
													new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")),
													new BaseTypeRep("String"));
										}

										@Override
										public final String toString() {
											return "lambda at silver:compiler:modification:ffi:java:FunctionDcl.sv:44:55";
										}
									}, new Thunk<>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return ((NNamedSignature) Util.demand(_call_arg_sig))
													.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
										}
									})}, null);
								}
							}), new Thunk<>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new Isilver_core_Functor_List().getMember_map()
											.invoke(originCtx, new Object[]{new NodeFactory<StringCatter>() {
										@Override
										public final StringCatter invoke(OriginContext originCtx,
												Object[] _call_args, Object[] _call_namedargs) {
											// Each context is decorated with only the
											// boundVariables inherited attribute set, taken from
											// the signature's freeVariables. The other slots of
											// the NContext.num_inh_attrs array stay unset before
											// contextRefElem is read.
											return (StringCatter) ((Decorable) Util.demandIndex(_call_args, 0))
													.decorate(context,
													Util.populateInh(NContext.num_inh_attrs,
													new int[]{silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context},
													new Lazy[]{new Lazy() {
												@Override
												public final Object eval(DecoratedNode context) {
													OriginContext originCtx = context.originCtx;
													// The signature is demanded here, not through the
													// decorating context, so every context sees the same
													// freeVariables list.
													return ((NNamedSignature) Util.demand(_call_arg_sig))
															.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
												}

												@Override
												public final NLocation getSourceLocation() {
													// Source span reported if evaluating this inherited
													// equation fails.
													return new Ploc(new StringCatter("../grammars/silver/compiler/modification/ffi/java/FunctionDcl.sv"),
															Integer.valueOf(44), Integer.valueOf(131),
															Integer.valueOf(44), Integer.valueOf(166),
															Integer.valueOf(1666), Integer.valueOf(1701));
												}
											}}), (Lazy) null)
													.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_contextRefElem__ON__silver_compiler_definition_type_Context);
										}

										@Override
										public final TypeRep getType() {
											return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
													new BaseTypeRep("silver:compiler:definition:type:Context")),
													new BaseTypeRep("String"));
										}

										@Override
										public final String toString() {
											return "lambda at silver:compiler:modification:ffi:java:FunctionDcl.sv:44:98";
										}
									}, new Thunk<>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return ((NNamedSignature) Util.demand(_call_arg_sig))
													.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
										}
									})}, null);
								}
							})}, null);
						}
					})}, null);
				}
			}));
		} catch (final Throwable t) {
			// Every Throwable, including a failure inside a forced thunk, is wrapped so the trace
			// names this function.
			throw new TraceException("Error while evaluating function silver:compiler:modification:ffi:java:computeSigTranslation", t);
		}
	}

	/**
	 * Shared instance used when this function is passed or applied as a value.
	 */
	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() {}

		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] _call_args, final Object[] _call_namedargs) {
			// Arguments are positional: index 0 is the string and index 1 is the signature. Named
			// arguments are ignored.
			return PcomputeSigTranslation.invoke(originCtx, _call_args[0], _call_args[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type String -> NamedSignature -> String, which matches the parameter order
			// of invoke.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),
					new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")),
					new BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:modification:ffi:java:computeSigTranslation";
		}
	}
}
