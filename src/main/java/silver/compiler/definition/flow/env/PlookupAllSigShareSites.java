/*
 * Computes the list of (name, vertex type) pairs for a production's share sites. It appends two
 * lists: the sites recorded directly under the given production and signature name, and the sites
 * recorded under the signature that the production implements, if it implements one. The second
 * list is found by looking up the production's value declaration in the real environment. The
 * name's position among the production's own input names picks the input name at that position in
 * the implemented signature. Every step is wrapped in a Thunk, so the second lookup runs only when
 * the append demands that part of the list. Any case where a declaration, implemented signature or
 * matching name is absent adds nothing to the result.
 */
package silver.compiler.definition.flow.env;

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
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PgetValueDcl;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NMaybe;
import silver.core.Pdrop;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.PpositionOf;

/**
 * Static entry point plus a NodeFactory wrapper, so the function can be called directly or passed
 * around as a first-class value.
 */
public final class PlookupAllSigShareSites {
/**
 * The parameter order is production name, signature name, flow environment, real environment; the
 * factory's type and child indices follow this same order.
 */
public static ConsCell invoke(final OriginContext originCtx, final Object prod, final Object sigName, final Object e, final Object realEnv) {
	// There is no enclosing tree here, so decoration and pattern matching below use the top-level
	// singleton as their context.
	DecoratedNode context = TopNode.singleton;
	try {
		// List append from the List semigroup instance, applied to two lazy arguments; the result
		// is the direct share sites followed by those reached through the implemented signature.
		return (ConsCell)((NodeFactory<Object>)(Object)(Util.<NodeFactory<Object> >uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(originCtx, new Object[] { 
			new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() {
				// Share sites recorded directly under this production and signature name in the
				// flow environment.
				return PlookupSigShareSites.invoke(originCtx, prod, sigName, e);
			}}),

			// Share sites reached through the signature this production implements
			new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
				// Value declarations for the production name, looked up in the real environment
				// rather than the flow environment.
				final Thunk<ConsCell> dcls = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					return PgetValueDcl.invoke(originCtx, prod, realEnv);
				}});
				// Matches on the declaration list; only its head is used, so with several
				// declarations for one name the first one decides the result.
				return new PatternLazy<ConsCell, ConsCell>() {
					public final ConsCell eval(DecoratedNode context, final ConsCell scrutineeIter)  {
						// Fallback for an empty declaration list: it yields the empty list, so the
						// appended result is just the direct share sites.
						final Thunk<ConsCell> noDclsFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
							return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
								new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
									return ((ConsCell)(Object)(common.Util.<ConsCell >uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:FlowEnv.sv:117:2\n")))));
								}});
								return ConsCell.nil;
							}}).eval();
						}});
					    
					    final ConsCell scrutinee = scrutineeIter;
					
					    // Non-empty declaration list: bind the head as the declaration to inspect;
					    // the tail is never used.
					    if (!scrutineeIter.nil()) {
					    		
					    final Thunk<NValueDclInfo> dcl = new Thunk<NValueDclInfo>(new Thunk.Evaluable<NValueDclInfo>() {  public final NValueDclInfo eval() {
					    			return (NValueDclInfo)(Object)(scrutinee.head());
					    		}});
					    new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	return ((ConsCell)(Object)((scrutinee.tail())));
					    }});
					    
					    // The nested Thunks below each call eval() at once. They only chain the
					    // fallbacks, so every failed match ends in the same empty list.
					    return ((ConsCell)(Object)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	final Thunk<ConsCell> noDclsFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    		return ((ConsCell)(Object)(noDclsFail.eval()));
					    	}});
					    	return ((ConsCell)(Object)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    		final Thunk<ConsCell> noDclsFail3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    			return ((ConsCell)(Object)(noDclsFail2.eval()));
					    		}});
					    		return ((ConsCell)(Object)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    			// Asks the declaration whether it implements a signature. The
					    			// answer is a Maybe: just the signature, or nothing.
					    			final Thunk<NMaybe> maybe = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {  public final NMaybe eval() {
					    				return ((NMaybe)(Object)(new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {  public final NMaybe eval() {
					    					final Thunk<NValueDclInfo> dclCopy = new Thunk<NValueDclInfo>(new Thunk.Evaluable<NValueDclInfo>() {  public final NValueDclInfo eval() {
					    						return (NValueDclInfo)(Object)(dcl.eval());
					    					}});
					    					// The declaration is decorated with no inherited
					    					// attributes only to read a synthesized attribute, so
					    					// that attribute must not depend on inherited ones.
					    					return (NMaybe) ((Decorable)(dclCopy.eval())).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_implementedSignature__ON__silver_compiler_definition_env_ValueDclInfo);
					    				}}).eval()));
					    			}});
					    			
					    			return ((ConsCell)(Object)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    				// Fallback for a declaration with no implemented
					    				// signature; it delegates to the empty-declarations
					    				// fallback and so also yields the empty list.
					    				final Thunk<ConsCell> notJustFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    					return ((ConsCell)(Object)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    						new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    							return ((ConsCell)(Object)(common.Util.<ConsCell >uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:FlowEnv.sv:117:2\n")))));
					    						}});
					    						return ((ConsCell)(Object)(noDclsFail3.eval()));
					    					}}).eval()));
					    				}});
					    				return new PatternLazy<NMaybe, ConsCell>() {  public final ConsCell eval(DecoratedNode context,  NMaybe scrutineeIter) { final NMaybe scrutineeNode = scrutineeIter;
					    	                    // Only the just case continues; any other Maybe,
					    	                    // such as nothing, falls through to the fallback at
					    	                    // the end of this match.
					    	                    if (scrutineeNode instanceof Pjust) {
					    	                    	final Thunk<NNamedSignature> justSig = new Thunk<NNamedSignature>(new Thunk.Evaluable<NNamedSignature>() {  public final NNamedSignature eval() {
					    	                    		// Child 0 of the just node is the implemented
					    	                    		// signature itself.
					    	                    		return (NNamedSignature)(Object)(Util.<NNamedSignature >uncheckedCast(((Pjust)scrutineeNode).getChild__G_0()));
					    	                    	}});
					    	                    	
					    	                    	return ((ConsCell)(Object)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	                    		new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	                    			return ((ConsCell)(Object)(notJustFail.eval()));
					    	                    		}});
					    	                    		
					    	                    		return ((ConsCell)(Object)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	                    			final Thunk<NNamedSignature> sig = new Thunk<NNamedSignature>(new Thunk.Evaluable<NNamedSignature>() {  public final NNamedSignature eval() {
					    	                    				return (NNamedSignature)(Object)(justSig.eval());
					    	                    			}});
					    	                    			
					    	                    			return ((ConsCell)(Object)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	                    				// The same head declaration again, used here to read
					    	                    				// the production's own named signature rather than
					    	                    				// the implemented one.
					    	                    				final Thunk<NValueDclInfo> sigDcl = new Thunk<NValueDclInfo>(new Thunk.Evaluable<NValueDclInfo>() {  public final NValueDclInfo eval() {
					    	                    					return (NValueDclInfo)(Object)(dcl.eval());
					    	                    				}});
					    	                    				
					    	                    				return ((ConsCell)(Object)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	                    					// Aligns the two signatures by position. Find where
					    	                    					// the signature name sits among the production's
					    	                    					// input names, then drop that many names from the
					    	                    					// implemented signature's input names. Example:
					    	                    					// production inputs [a, b, c], signature name b
					    	                    					// gives position 1; implemented inputs [x, y, z]
					    	                    					// with 1 dropped leaves [y, z].
					    	                    					final Thunk<ConsCell> droppedNames = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	                    						return Pdrop.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() {
					    	                    							return PpositionOf.invoke(originCtx, new Isilver_core_Eq_String(), sigName, new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() {
					    	                    								// Production's input names, read by decorating the
					    	                    								// declaration and taking its named signature.
					    	                    								return ((NNamedSignature)(Object)(((Decorable)(sigDcl.eval())).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature);
					    	                    							}}));
					    	                    						}}), new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() {
					    	                    							// Implemented signature's input names; the dropped
					    	                    							// prefix is taken from this list.
					    	                    							return ((NNamedSignature)(Object)(sig.eval())).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature);
					    	                    						}}));
					    	                    					}});
					    	                    					return ((ConsCell)(Object)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	                    						final Thunk<ConsCell> noNamesFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	                    							return ((ConsCell)(Object)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	                    								new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	                    									return ((ConsCell)(Object)(common.Util.<ConsCell >uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:FlowEnv.sv:117:2\n")))));
					    	                    								}});
					    	                    								return ConsCell.nil;
					    	                    							}}).eval()));
					    	                    						}});
					    	                    						// Matches on the dropped list; its head is the
					    	                    						// implemented signature's input name at the matching
					    	                    						// position, such as y in the example above.
					    	                    						return new PatternLazy<ConsCell, ConsCell>() {
					    	                    							public final ConsCell eval(DecoratedNode context, final ConsCell scrutineeIter)  {
					    	                    							    
					    	                    							    final ConsCell scrutinee = scrutineeIter;
					    	                    							
					    	                    							    // An empty dropped list means the position was at or
					    	                    							    // past the end of the implemented signature's
					    	                    							    // inputs, so the fallback below applies.
					    	                    							    if (!scrutineeIter.nil()) {
					    	                    							    		
					    	                    							    // Only the head name is used; the remaining names in
					    	                    							    // the tail are ignored.
					    	                    							    final Thunk<StringCatter> firstName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {  public final StringCatter eval() {
					    	                    							    			return (StringCatter)(Object)(scrutinee.head());
					    	                    							    		}});
					    	                    							    new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	                    							    	return ((ConsCell)(Object)((scrutinee.tail())));
					    	                    							    }});
					    	                    							    
					    	                    							    return ((ConsCell)(Object)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	                    							    	final Thunk<ConsCell> noNamesFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	                    							    		return ((ConsCell)(Object)(noNamesFail.eval()));
					    	                    							    	}});
					    	                    							    	return ((ConsCell)(Object)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	                    							    		new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	                    							    			return ((ConsCell)(Object)(noNamesFail2.eval()));
					    	                    							    		}});
					    	                    							    		return ((ConsCell)(Object)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {  public final ConsCell eval() {
					    	                    							    			final Thunk<StringCatter> name = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {  public final StringCatter eval() {
					    	                    							    				return (StringCatter)(Object)(firstName.eval());
					    	                    							    			}});
					    	                    							    			
					    	                    							    			// Looks up share sites again, this time keyed by the
					    	                    							    			// implemented signature's full name and the aligned
					    	                    							    			// input name, in the same flow environment.
					    	                    							    			return PlookupSigShareSites.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {  public final Object eval() {
					    	                    							    				return ((NNamedSignature)(Object)(sig.eval())).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
					    	                    							    			}}), name, e);
					    	                    							    		}}).eval()));
					    	                    							    	}}).eval()));
					    	                    							    }}).eval()));
					    	                    							    }
					    	                    							    // No name at the aligned position: the result is the
					    	                    							    // empty list.
					    	                    							    return ((ConsCell)(Object)(noNamesFail.eval()));
					    	                    							  }
					    	                    							}.eval(context, droppedNames.eval());
					    	                    					}}).eval()));
					    	                    				}}).eval()));
					    	                    			}}).eval()));
					    	                    		}}).eval()));
					    	                    	}}).eval()));
					    	                    }
					    	                    // Declaration without an implemented signature: the
					    	                    // result is the empty list.
					    	                    return ((ConsCell)(Object)(notJustFail.eval()));
					    	                  }
					    	                }.eval(context, maybe.eval());
					    			}}).eval()));
					    		}}).eval()));
					    	}}).eval()));
					    }}).eval()));
					    }
					    // No declaration found for the production: the result is the empty list.
					    return noDclsFail.eval();
					  }
					}.eval(context, dcls.eval());
			}})
			}, null);
	} catch (Throwable t) {
		// Any failure, including one raised inside a forced thunk during evaluation here, is
		// rethrown with this function's name attached through the factory's toString.
		throw new TraceException("Error while evaluating function " + factory, t);
	}
}
/**
 * Shared factory instance, so this function can be handed to code that expects a NodeFactory.
 */
public static final NodeFactory<ConsCell> factory = new Factory();

public static final class Factory extends NodeFactory<ConsCell> {
	public Factory() {}
	/**
	 * Children arrive positionally in the same order as invoke's parameters; named arguments are
	 * not accepted and are ignored.
	 */
	@Override public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		return PlookupAllSigShareSites.invoke(originCtx, children[0], children[1], children[2], children[3]);
	}
	@Override public final AppTypeRep getType() {
		// Curried type: a four-argument function taking String, String, FlowEnv and Env, applied
		// argument by argument, returning a list of pairs of String and VertexType.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"))));
	}
	@Override public final String toString() {
		// Fully qualified function name, used in the TraceException message above.
		return "silver:compiler:definition:flow:env:lookupAllSigShareSites";
	}
}}
