/*
 * Lists the type names that a type's translation attributes lead to, following them through the
 * environment. It starts with the name of the given type. Then it takes each occurrence of an
 * attribute on that type whose declaration is marked as a translation, works out the attribute's
 * type on this type, and recurses on that type. The recursion carries the names seen along the
 * current path, so a cycle ends when a name returns. Names reached by separate paths can appear
 * more than once in the result. Every step is wrapped in thunks, so no part of the list is
 * computed until it is demanded.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Pcontains;
import silver.core.Perror;
import silver.core.Pfilter;
import silver.core.PflatMap;

public final class PgetTranslationAttrTargets {
/**
 * The arguments are the list of type names already seen on this path, the type to start from, and
 * the environment. The return value is a lazy cons list of String type names.
 */
public static ConsCell invoke(final OriginContext originCtx, Object seenSyms, Object ntType, Object env) {
// The type and each declaration are decorated against the shared top node with no inherited
// attributes. Only synthesized values such as typeName, attrOccurring and isTranslation are read
// from them.
final DecoratedNode context = TopNode.singleton;
try {
// Types already in seenSyms yield no targets, which stops the recursion on cycles
return Pcontains.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<Object>(new Thunk.Evaluable<Object>(){
	public final Object eval(){
		return ((Decorable)Util.demand(ntType)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
	}
}), seenSyms).booleanValue() ?ConsCell.nil: new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>(){
	// The head of the result is always this type's own name, so a call that is not cut off by
	// seenSyms returns at least one element.
	public final Object eval(){
		return ((Decorable)Util.demand(ntType)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
	}
}), new Thunk<Object>(new Thunk.Evaluable<Object>(){
	public final Object eval(){
		// Uses the list Plus instance as the monoid, so the name lists from each translation
		// occurrence are joined in order. For example, occurrences leading to [B] and to [C, D]
		// give a tail of [B, C, D].
		return Util.uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
			public final ConsCell invoke(final OriginContext originCtx, Object[] localArgs$Elems, Object[] localArgs$NamedNotApplicable) {
				// Adds this type's name to seenSyms before recursing. Without it, a type whose
				// translation attribute has its own type (or leads back to it) would never stop.
				return silver.compiler.definition.env.PgetTranslationAttrTargets.invoke(originCtx, new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval(){
						return ((Decorable)Util.demand(ntType)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
					}
				}), seenSyms), new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval(){
						// Takes the occurrence's attribute type, as given for this particular
						// type, as the start type for the next level.
						return silver.compiler.definition.env.PdetermineAttributeType.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>(){
							public final Object eval(){
								return Util.demandIndex(localArgs$Elems, 0);
							}
						}), ntType);
					}
				}), env);
			}
			public final TypeRep getType() {
				// Reports the lambda's type as OccursDclInfo -> [String].
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
			}
			public final String toString() { return "lambda at silver:compiler:definition:env:Env.sv:195:4"; }
		}, new Thunk<Object>(new Thunk.Evaluable<Object>(){
			public final Object eval(){
				// Keeps only the occurrences whose attribute declaration is a translation
				// attribute.
				return Pfilter.invoke(originCtx, new NodeFactory<Boolean>() {
					public final Boolean invoke(final OriginContext originCtx, Object[] localArgs$Elems, Object[] localArgs$NamedNotApplicable) {
						return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
							public final Boolean eval(){
								Thunk<ConsCell> match2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){
									public final ConsCell eval(){
										// Looks up the declarations for the occurring attribute's
										// name in the environment. The match below uses only the
										// first one found.
										return PgetAttrDcl.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>(){
											public final Object eval(){
												return ((Decorable)Util.demandIndex(localArgs$Elems, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
											}
										}), env);
									}
								});
								return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
									public final Boolean eval(){
										// This is the fallback for an empty lookup. The error
										// thunk inside it is never forced, so the fallback just
										// gives false.
										Thunk<Boolean> matchFailOuter = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
											public final Boolean eval(){
												return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
													public final Boolean eval(){
														new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
															public final Boolean eval(){
																return (Boolean)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:env:Env.sv:199:8\n")));
															}
														});
														return false;
													}
												}).eval();
											}
										});
										// The pattern matcher checks whether the lookup list has a
										// head. A non-empty list is decided by its first
										// declaration, and an empty list falls to the fallback
										// above.
										return new PatternLazy<ConsCell,Boolean>(){
											public final Boolean eval(DecoratedNode context, final ConsCell scrutinee) {
												if (scrutinee.nil()==false){
													final Thunk<NAttributeDclInfo> hd = new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>(){
														public final NAttributeDclInfo eval(){
															return (NAttributeDclInfo)scrutinee.head();
														}
													});
													// The tail thunk is built but never used, because
													// only the first declaration counts.
													new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
														public final ConsCell eval() {
															return scrutinee.tail();
														}
													});
													return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
														public final Boolean eval(){
															Thunk<Boolean> matchFail1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
																public final Boolean eval(){
																	return (Boolean)matchFailOuter.eval();
																}
															});
															return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
																public final Boolean eval(){
																	new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
																		public final Boolean eval(){
																			return (Boolean)matchFail1.eval();
																		}
																	});
																	return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){
																		public final Boolean eval(){
																			Thunk<NAttributeDclInfo> e = new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>(){
																				public final NAttributeDclInfo eval(){
																					return (NAttributeDclInfo)hd.eval();
																				}
																			});
																			// Decorates the first declaration and reads its
																			// isTranslation flag. That flag is the whole result
																			// of the filter test.
																			return (Boolean)((Decorable)e.eval()).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo);
																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
												// Reached only when the lookup list is empty, so an
												// undeclared attribute is dropped from the filter
												// instead of raising an error.
												return (Boolean)matchFailOuter.eval();
											}
										}.eval(context, (ConsCell)match2.eval());
									}
								}).eval();
							}
						}).eval();
					}
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), new BaseTypeRep("Boolean"));
					}
					public final String toString() { return "lambda at silver:compiler:definition:env:Env.sv:198:6"; }
				}, new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval(){
						// The source list for the filter is every attribute occurrence on this
						// type's name in the environment.
						return silver.compiler.definition.env.PgetAttrOccursOn.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>(){
							public final Object eval(){
								return ((Decorable)Util.demand(ntType)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
							}
						}), env);
					}
				}));
			}
		})));
	}
}));
	}
	catch (final Throwable __t) { 
		// Any failure while building the result is wrapped together with this function's qualified
		// name. Because evaluation is lazy, failures forced later happen outside this try block.
		throw new TraceException("Error while evaluating function silver:compiler:definition:env:getTranslationAttrTargets" , __t);
	}
}
/**
 * A shared factory so that the function can be passed as a value or called with arguments given by
 * position.
 */
public static final NodeFactory<ConsCell> factory = new Factory();

public static final class Factory extends NodeFactory<ConsCell> {
	public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// The children must come in the order seenSyms, ntType, env, matching the parameters of
		// invoke.
		return silver.compiler.definition.env.PgetTranslationAttrTargets.invoke(originCtx, children[0], children[1], children[2]);
	}
	public final AppTypeRep getType() {
		// Describes the type [String] -> Type -> Env -> [String] as a three-argument function
		// applied in order.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
	}
	public final String toString() { return "silver:compiler:definition:env:getTranslationAttrTargets"; }
}
}
