/*
 * Collects the names of the named type variables in a list of type variables, keeping their order
 * and dropping every other kind of variable. invoke demands the argument list and matches it: an
 * empty list yields the empty list, and a non-empty one splits into a lazy head and a lazy tail. A
 * head that is a named variable becomes the first cell of the result, and that cell's tail is a
 * thunk that calls invoke again on the rest, so the output is built only as far as a caller walks
 * it. Any other head is skipped by calling invoke directly on the rest. The nested Factory exposes
 * the same function to generic callers by position, together with its type and name.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;

/**
 * Holds only static members: invoke does the work and factory wraps it for generic application.
 */
public final class PgetFreeTypeNames {

	/**
	 * tyVars may be a thunk or an already evaluated list, since it goes through common.Util.demand
	 * before matching, and originCtx is carried into every recursive call and into the error call.
	 * Example: for [named a, v, named b], where v is a variable of another kind, the result is [a,
	 * b]. Cell a is made at once. Walking to the second cell runs invoke on [v, named b], which
	 * skips v by recursion and yields cell b. Walking past b runs invoke on the empty list and
	 * yields nil.
	 */
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object tyVars) {
		// The matchers below receive this shared top-level node as their context argument; none of
		// the branches shown reads it.
		final common.DecoratedNode context = common.TopNode.singleton;
		// Each step is wrapped in a Thunk and forced at once with eval, so the call returns an
		// evaluated result; only the cons tail built further down stays unevaluated.
		try {return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

   public final common.ConsCell eval() {
                                  // Forcing the argument is held in this thunk and happens when
                                  // the outer matcher is applied to it at the end of this block.
                                  final common.Thunk<common.ConsCell>  matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

   public final common.ConsCell eval() {
                                      return (common.ConsCell) common.Util.demand(tyVars);
                                            }
                                });
                    return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

   public final common.ConsCell eval() {
                                          // Error thunk for a list that matches neither list case;
                                          // it is forced only at the end of the fallback chain,
                                          // and its message names the source position of the
                                          // match.
                                          final common.Thunk<common.ConsCell>  matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

   public final common.ConsCell eval() {
                                                              return (common.ConsCell) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:DocumentedAGDcl.sv:27:2\n")));
                                                                        }
                                                });
                                return 
                                new common.PatternLazy<common.ConsCell, common.ConsCell>() {@SuppressWarnings("unchecked") public final common.ConsCell eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
                                  final common.ConsCell  scrutinee = scrutineeIter;
// Non-empty case: head and tail are taken lazily from the cell, so neither is read until a branch
// needs it.
if(!scrutineeIter.nil()) {
// The cast assumes the list holds NTyVar values; any other element type fails with a
// ClassCastException when this thunk is forced, and the catch at the bottom wraps that failure.
final common.Thunk<silver.compiler.definition.type.NTyVar>  head = new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {

public final silver.compiler.definition.type.NTyVar eval() {
                                return (silver.compiler.definition.type.NTyVar) scrutinee.head();
                                          }
                                });
	// This one tail thunk feeds both the skip path (xs) and the keep path (restXs).
	final common.Thunk<common.ConsCell>  tail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                return scrutinee.tail();
                                          }
                                });
	return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                                // Fallback for a head that is not a named type
                                                // variable: the element is dropped by recursing on
                                                // the tail. A run of k such heads therefore nests k
                                                // further invoke calls before the next kept name or
                                                // the end of the list.
                                                final common.Thunk<common.ConsCell>  matchFail3 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                                          return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                                                                          final common.Thunk<common.ConsCell>  matchFail2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                                                                                                    return (common.ConsCell) matchFail.eval();
                                                                                                                            }
                                                                                                                });
                                                                                        return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                                                                                                new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                                                                                                                                return (common.ConsCell) matchFail2.eval();
                                                                                                                                                        }
                                                                                                                                        });
                                                                                                        return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                                                                                                                                            final common.Thunk<common.ConsCell>  xs = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                                                                                                                                                                          return (common.ConsCell) tail.eval();
                                                                                                                                                                                                    }
                                                                                                                                                                            });
                                                                                                                            // Returns exactly what the rest of the list
                                                                                                                            // produces, so a skipped element leaves nothing in
                                                                                                                            // the result.
                                                                                                                            return 
                                                                                                                            silver.compiler.extension.doc.core.PgetFreeTypeNames.invoke(originCtx, xs)
;
                                                                                                                                    }
                                                                                                                            }).eval();
                                                                                                            }
                                                                                            }).eval();
                                                                    }
                                                            }).eval();
                                                    }
                                            });
                                    // Inner matcher on the head element; it is applied to the
                                    // forced head at the end of this block.
                                    return 
                                    new common.PatternLazy<silver.compiler.definition.type.NTyVar, common.ConsCell>() {@SuppressWarnings("unchecked") public final common.ConsCell eval(final common.DecoratedNode context, final silver.compiler.definition.type.NTyVar scrutineeIter) {
                                      final silver.compiler.definition.type.NTyVar  scrutineeNode = scrutineeIter;
// Only PtyVarNamed heads contribute a name; every other NTyVar falls through to matchFail3 and is
// skipped.
if(scrutineeNode instanceof silver.compiler.definition.type.PtyVarNamed) {
// The name is child n of the named variable, read only when the result cell's head is demanded.
final common.Thunk<common.StringCatter>  name = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

public final common.StringCatter eval() {
                                return ((silver.compiler.definition.type.PtyVarNamed)scrutineeNode).getChild_n();
                                          }
                                });
	return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                                              // matchFail4 chains to the skip path, so a failure
                                                              // inside this branch falls back in the same way as a
                                                              // head of another kind.
                                                              final common.Thunk<common.ConsCell>  matchFail4 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                                                                        return (common.ConsCell) matchFail3.eval();
                                                                                                }
                                                                        });
                                                    return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                                                                                    new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                                                                                                                    return (common.ConsCell) matchFail4.eval();
                                                                                                                                            }
                                                                                                                            });
                                                                                            return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                                                                                                                                final common.Thunk<common.ConsCell>  restXs = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                                                                                                                                                              return (common.ConsCell) tail.eval();
                                                                                                                                                                                        }
                                                                                                                                                                });
                                                                                                return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                                                                                                                                                    final common.Thunk<common.StringCatter>  s = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

public final common.StringCatter eval() {
                                                                                                                                                                                                  return (common.StringCatter) name.eval();
                                                                                                                                                                                                            }
                                                                                                                                                                                    });
	// Builds the result cell with the name as its head and a thunk as its tail. The recursive call
	// on the rest runs only when a consumer walks past this element, so a long input is processed
	// only as far as the consumer reads.
	return  new common.ConsCell(s, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

public final Object eval() {
                                                                                                   return 
                                                                                                   silver.compiler.extension.doc.core.PgetFreeTypeNames.invoke(originCtx, restXs)
;
                                                                                                             }
                                                                                                     }));
            }
                                                                                            }).eval();
                                                                                    }
                                                                            }).eval();
                                                                    }
                                                            }).eval();
                                                    }
                                            }).eval();
}
                    // Reached when the head is not PtyVarNamed: forces the skip path.
                    return (common.ConsCell) matchFail3.eval();
                            }
                        }.eval(context, (silver.compiler.definition.type.NTyVar) head.eval());
                }
        }).eval();
}
// Empty case: the recursion ends here, giving the empty list both for an empty input and after the
// last element.
if(scrutinee.nil()) {
return 
common.ConsCell.nil
;
}
// Fallthrough after both list tests: forces the pattern-match error thunk.
return (common.ConsCell) matchFail.eval();
        }
}.eval(context, (common.ConsCell) matchExpr.eval());
                            }
                })
.eval();
                }
        })
.eval();} catch (final Throwable t) {
// Any failure while matching or forcing, including the error from the match-failure thunk, is
// rethrown as a TraceException that names this function and keeps the cause. A skip-path recursion
// runs inside this try, so its failure is wrapped again by each enclosing call. A tail thunk
// forced later runs a fresh invoke with its own wrapper.
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:getFreeTypeNames", t);
}

	}	

	/**
	 * Shared factory instance for callers that apply the function through the generic NodeFactory
	 * interface.
	 */
	public final static NodeFactory<common.ConsCell> factory = new Factory();
	public final static class Factory extends NodeFactory<common.ConsCell> {public Factory() {}

/**
 * Positional entry point: the first array element is the type-variable list, passed on unforced,
 * and the named-argument array is not read.
 */
public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] anArr, final Object[] namedNotApplicableANN) {return silver.compiler.extension.doc.core.PgetFreeTypeNames.invoke(originCtx, anArr[0]);}

public final  common.AppTypeRep getType() {
				// Describes the function type as nested applications: a one-argument function
				// constructor applied to a list of silver:compiler:definition:type:TyVar, then to
				// the result type, a list of String.
				return  new AppTypeRep( new AppTypeRep( new FunctionTypeRep(1, new String[0]) , new AppTypeRep( new BaseTypeRep("[]" ) , new BaseTypeRep("silver:compiler:definition:type:TyVar" ) ) ) , new AppTypeRep( new BaseTypeRep("[]" ) , new BaseTypeRep("String" ) ) );
			}

/**
 * Gives the fully qualified function name, the same one that appears in the TraceException
 * message.
 */
public final String toString() {return "silver:compiler:extension:doc:core:getFreeTypeNames" ;}
}}
