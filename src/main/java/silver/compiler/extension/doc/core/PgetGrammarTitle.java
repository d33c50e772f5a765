/*
 * Finds the grammar title in a list of documentation settings: the value of the first
 * grammarTitleConfig entry, or the fallback when the list holds none. invoke demands the list and
 * tests only its head. A PgrammarTitleConfig head returns its v child at once, and any other head
 * makes invoke call itself on the tail with the same fallback. The empty list ends the search by
 * demanding the fallback, so the fallback is evaluated only when no title entry exists. Factory
 * lets generic callers apply the function by position.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;

/**
 * Holds only static members: invoke does the search and factory wraps it for generic application.
 */
public final class PgetGrammarTitle {

	/**
	 * args is a list of NDocConfigSetting that may still be unevaluated, and fallback is passed
	 * unforced through every recursive call. Example: for [s, title "Foo", title "Bar"], where s
	 * is some other setting, the first call skips s and the second finds "Foo" and returns it.
	 * Neither "Bar" nor the fallback is ever evaluated. For an empty list the result is the forced
	 * fallback.
	 */
	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object args, final Object fallback) {
		// The matchers below receive this shared top-level node as their context argument; none of
		// the branches shown reads it.
		final common.DecoratedNode context = common.TopNode.singleton;
		try {return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

   public final common.StringCatter eval() {
                                  // Forcing the settings list is held in this thunk and happens
                                  // when the outer matcher is applied at the end of this block.
                                  final common.Thunk<common.ConsCell>  matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

   public final common.ConsCell eval() {
                                      return (common.ConsCell) common.Util.demand(args);
                                            }
                                });
                    return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

   public final common.StringCatter eval() {
                                          // Error thunk for a list that matches neither list case;
                                          // its message names the source position of the match.
                                          final common.Thunk<common.StringCatter>  matchFail = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

   public final common.StringCatter eval() {
                                                              return (common.StringCatter) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:DocConfig.sv:55:2\n")));
                                                                        }
                                                });
                                return 
                                new common.PatternLazy<common.ConsCell, common.StringCatter>() {@SuppressWarnings("unchecked") public final common.StringCatter eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
                                  final common.ConsCell  scrutinee = scrutineeIter;
// Non-empty case: head and tail are taken lazily, so the tail is read only when the head is not a
// title setting.
if(!scrutineeIter.nil()) {
// The cast assumes the list holds NDocConfigSetting values; any other element type fails with a
// ClassCastException when this thunk is forced, and the catch at the bottom wraps that failure.
final common.Thunk<silver.compiler.extension.doc.core.NDocConfigSetting>  head = new common.Thunk<silver.compiler.extension.doc.core.NDocConfigSetting>(new common.Thunk.Evaluable<silver.compiler.extension.doc.core.NDocConfigSetting>() {

public final silver.compiler.extension.doc.core.NDocConfigSetting eval() {
                                return (silver.compiler.extension.doc.core.NDocConfigSetting) scrutinee.head();
                                          }
                                });
	final common.Thunk<common.ConsCell>  tail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                return scrutinee.tail();
                                          }
                                });
	return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

public final common.StringCatter eval() {
                                                // Fallback when the head is not a title setting: the
                                                // search continues on the tail. Each skipped setting
                                                // adds one nested invoke call, so stack depth grows
                                                // with the number of settings before the first
                                                // title.
                                                final common.Thunk<common.StringCatter>  matchFail3 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

public final common.StringCatter eval() {
                                                          return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

public final common.StringCatter eval() {
                                                                                          final common.Thunk<common.StringCatter>  matchFail2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

public final common.StringCatter eval() {
                                                                                                                    return (common.StringCatter) matchFail.eval();
                                                                                                                            }
                                                                                                                });
                                                                                        return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

public final common.StringCatter eval() {
                                                                                                                new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

public final common.StringCatter eval() {
                                                                                                                                                return (common.StringCatter) matchFail2.eval();
                                                                                                                                                        }
                                                                                                                                        });
                                                                                                        return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

public final common.StringCatter eval() {
                                                                                                                // rest is simply the tail; it is forced only when
                                                                                                                // the recursive call demands it.
                                                                                                                final common.Thunk<common.ConsCell>  rest = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
                                                                                                                            return (common.ConsCell) tail.eval();
                                                                                                                                      }
                                                                                                                                                                                    });
                                                                                                               // The recursive result is returned directly with the
                                                                                                               // fallback unchanged, so the first title found
                                                                                                               // anywhere in the list becomes the answer.
                                                                                                               return silver.compiler.extension.doc.core.PgetGrammarTitle.invoke(originCtx, rest, fallback);
                                                                                                                            }
                                                                                                                    }).eval();
                                                                                                            }
                                                                                            }).eval();
                                                                    }
                                                            }).eval();
                                                    }
                                            });
                                    // Inner matcher on the head setting; it is applied to the
                                    // forced head at the end of this block.
                                    return 
                                    new common.PatternLazy<silver.compiler.extension.doc.core.NDocConfigSetting, common.StringCatter>() {@SuppressWarnings("unchecked") public final common.StringCatter eval(final common.DecoratedNode context, final silver.compiler.extension.doc.core.NDocConfigSetting scrutineeIter) {
                                      final silver.compiler.extension.doc.core.NDocConfigSetting  scrutineeNode = scrutineeIter;
// Only a PgrammarTitleConfig head yields a title; once one matches, later settings, including
// other title settings, are never examined.
if(scrutineeNode instanceof silver.compiler.extension.doc.core.PgrammarTitleConfig) {
// The title is child v of the setting, read only when this branch returns it.
final common.Thunk<common.StringCatter>  value = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

public final common.StringCatter eval() {
                                return ((silver.compiler.extension.doc.core.PgrammarTitleConfig)scrutineeNode).getChild_v();
                                          }
                                });
	return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

public final common.StringCatter eval() {
                                                              // matchFail4 chains to the skip-and-recurse path,
                                                              // giving this branch the same fallback as a
                                                              // non-title head.
                                                              final common.Thunk<common.StringCatter>  matchFail4 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

public final common.StringCatter eval() {
                                                                                        return (common.StringCatter) matchFail3.eval();
                                                                                                }
                                                                        });
                                                    return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

public final common.StringCatter eval() {
                                                                                                    new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

public final common.StringCatter eval() {
                                                                                                                                    return (common.StringCatter) matchFail4.eval();
                                                                                                                                            }
                                                                                                                            });
                                                                                            return (common.StringCatter) new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

public final common.StringCatter eval() {
                                                                                                                                                final common.Thunk<common.StringCatter>  title = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {

public final common.StringCatter eval() {
                                                                                                                                                                              return (common.StringCatter) value.eval();
                                                                                                                                                                                        }
                                                                                                                                                                });
	// Returns the stored title string as it is, with no check on its contents.
	return 
	title.eval()
;
            }
                                                                                            }).eval();
                                                                                    }
                                                                            }).eval();
                                                                    }
                                                            }).eval();
}
                    // Reached when the head is not PgrammarTitleConfig: forces the recursive
                    // search on the tail.
                    return (common.StringCatter) matchFail3.eval();
                            }
                        }.eval(context, (silver.compiler.extension.doc.core.NDocConfigSetting) head.eval());
                }
        }).eval();
}
// Empty list, either given directly or reached after every setting was skipped: the result is the
// fallback, forced only here.
if(scrutinee.nil()) {
return 
(common.StringCatter) common.Util.demand(fallback)
;
}
// Fallthrough after both list tests: forces the pattern-match error thunk.
return (common.StringCatter) matchFail.eval();
        }
}.eval(context, (common.ConsCell) matchExpr.eval());
                            }
                })
.eval();
                }
        })
.eval();} catch (final Throwable t) {
// Any failure while matching or forcing is rethrown as a TraceException that names this function
// and keeps the cause. Because recursion happens inside the try, a failure found deep in the list
// is wrapped once more by each enclosing call.
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:getGrammarTitle", t);
}

	}	

	/**
	 * Shared factory instance for callers that apply the function through the generic NodeFactory
	 * interface.
	 */
	public final static NodeFactory<common.StringCatter> factory = new Factory();
	public final static class Factory extends NodeFactory<common.StringCatter> {public Factory() {}

/**
 * Positional entry point: element 0 is the settings list and element 1 is the fallback, both
 * passed on unforced; the named-argument array is not read.
 */
public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] anArr, final Object[] namedNotApplicableANN) {return silver.compiler.extension.doc.core.PgetGrammarTitle.invoke(originCtx, anArr[0], anArr[1]);}

public final  common.AppTypeRep getType() {
				// Describes the function type as nested applications: a two-argument function
				// constructor applied to a list of
				// silver:compiler:extension:doc:core:DocConfigSetting, then to String for the
				// fallback, then to String for the result.
				return  new AppTypeRep( new AppTypeRep( new AppTypeRep( new FunctionTypeRep(2, new String[0]) , new AppTypeRep( new BaseTypeRep("[]" ) , new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting" ) ) ) , new BaseTypeRep("String" ) ) , new BaseTypeRep("String" ) );
			}

/**
 * Gives the fully qualified function name, the same one that appears in the TraceException
 * message.
 */
public final String toString() {return "silver:compiler:extension:doc:core:getGrammarTitle" ;}
}}
