/*
 * Looks up the page title in a list of documentation settings, returning the value of the first
 * title setting or the fallback string when the list holds none. The nested thunks and PatternLazy
 * objects form a two-level pattern match: an outer one on the shape of the list and an inner one
 * on the kind of its head setting. Each level's failure thunk passes control to the next option,
 * and a head that is not a title leads to a recursive call on the tail. Factory lets callers pass
 * the two arguments as an array.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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

import silver.core.Perror;

public final class PgetFileTitle {

	public static StringCatter invoke(final OriginContext originCtx, final Object c_args, final Object c_fallback) {
		// No node is built for this function, so the shared top-level node serves as the context
		// for pattern matching.
		final DecoratedNode context = TopNode.singleton;
		try {
			// Each recursive step passes through this invoke, so a failure deep in the list
			// arrives wrapped in one TraceException per visited element.
			return (StringCatter)(eval(originCtx, context, c_args, c_fallback));
		} catch (final Throwable ex) {
			throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:getFileTitle", ex);
		}
	}
	private static Object eval(final OriginContext originCtx, final DecoratedNode context, final Object c_args, final Object c_fallback) {
		return new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
	public final StringCatter eval() {
		// Forces the settings list only when the match begins.
		final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
			public final ConsCell eval() {
				return (ConsCell)(Util.demand(c_args));
			}
		});
		return (StringCatter)(new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    	public final StringCatter eval() {
// Kept as the final branch of the match; the non-empty and empty cases before it cover every list.
final Thunk<StringCatter> matchFail = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
				public final StringCatter eval() {
					return (StringCatter) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:DocConfig.sv:48:2\n")));
				}
			});
    		return new PatternLazy<ConsCell, StringCatter>() {
    			@Override
    			public final StringCatter eval(final DecoratedNode context, final ConsCell scrutineeIter) {
    				final ConsCell scrutinee = scrutineeIter;
    				// Non-empty list: head and tail are bound lazily, then the head is matched by
    				// kind.
    				if (!scrutineeIter.nil()) {
    					final Thunk<NDocConfigSetting> headSetting = new Thunk<NDocConfigSetting>(new Thunk.Evaluable<NDocConfigSetting>() {
    						public final NDocConfigSetting eval() {
    							return (NDocConfigSetting) scrutinee.head();
    						}
    					});
    					final Thunk<ConsCell> tailSettings = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    						public final ConsCell eval() {
    							return scrutinee.tail();
    						}
    					});
    					return (StringCatter) new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    						public final StringCatter eval() {
    							// Not a title setting: keep searching the rest of the list.
    							final Thunk<StringCatter> headMatchFail = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    								// The search recurses through invoke on the tail with the same
    								// fallback; for settings non-title, title A, title B the
    								// second call returns A and B is never examined.
    								public final StringCatter eval() {
    									return (StringCatter) new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    										public final StringCatter eval() {
    											final Thunk<StringCatter> restMatchFail = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    												public final StringCatter eval() {
    													return (StringCatter) matchFail.eval();
    												}
    											});
    											return (StringCatter) new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    												public final StringCatter eval() {
    													new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    														public final StringCatter eval() {
    															return (StringCatter) restMatchFail.eval();
    														}
    													});
    													return (StringCatter) new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    														public final StringCatter eval() {
    															final Thunk<ConsCell> rest = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    																public final ConsCell eval() {
    																	return (ConsCell) tailSettings.eval();
    																}
    															});
    															return PgetFileTitle.invoke(originCtx, rest, c_fallback);
    														}
    													}).eval();
    												}
    											}).eval();
    										}
    									}).eval();
    								}
    							});
    							return new PatternLazy<NDocConfigSetting, StringCatter>() {
    								@Override
    								public final StringCatter eval(final DecoratedNode context, final NDocConfigSetting scrutineeIter) {
    									final NDocConfigSetting scrutineeNode = scrutineeIter;
    									// Only a PtitleConfig head ends the search, and its v
    									// child is returned as the title.
    									if (scrutineeNode instanceof PtitleConfig) {
    										final Thunk<StringCatter> titleValue = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    											public final StringCatter eval() {
    												return ((PtitleConfig) scrutineeNode).getChild_v();
    											}
    										});
    										return (StringCatter) new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    											public final StringCatter eval() {
    												final Thunk<StringCatter> titleMatchFail = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    													public final StringCatter eval() {
    														return (StringCatter) headMatchFail.eval();
    													}
    												});
    												return (StringCatter) new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    													public final StringCatter eval() {
    														new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    															public final StringCatter eval() {
    																return (StringCatter) titleMatchFail.eval();
    															}
    														});
    														return (StringCatter) new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    															public final StringCatter eval() {
    																final Thunk<StringCatter> x = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    																	public final StringCatter eval() {
    																		return (StringCatter) titleValue.eval();
    																	}
    																});
    																return x.eval();
    															}
    														}).eval();
    													}
    												}).eval();
    											}
    										}).eval();
    									}
    									// Any other kind of setting falls to headMatchFail, and
    									// the search continues on the tail.
    									return (StringCatter) headMatchFail.eval();
    								}
    							}.eval(context, (NDocConfigSetting) headSetting.eval());
    						}
    					}).eval();
    				}
    				// An empty list, whether given empty or reached after scanning every setting
    				// without finding a title, makes the function force and return the fallback.
    				if (scrutinee.nil()) {
    					return (StringCatter) Util.demand(c_fallback);
    				}
    				return (StringCatter) matchFail.eval();
    			}
    		}.eval(context, (ConsCell) matchExpr.eval());
    	}
    }).eval());
	}
	}).eval();
	}
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] c, final Object[] i) {
			// c[0] is the settings list and c[1] the fallback string, matching the type below.
			return PgetFileTitle.invoke(originCtx, c[0], c[1]);
		}
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:doc:core:getFileTitle"; }
	}
}
