/*
 * Builds the Java source text for the named-argument array of a call from a decorated AnnoAppExprs
 * node. When the node supplies no expressions, the text is the literal null. Otherwise each
 * annotation slot of the called function, counted from the inherited funcAnnotations attribute,
 * gets the lazy translation of the expression supplied for it, or null when none was. The slots
 * are joined inside new Object[]{...}. Every step is wrapped in a Thunk, so attributes are
 * demanded only when the list functions force them.
 */
package silver.compiler.translation.java.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Pcompose;
import silver.core.Pimplode;
import silver.core.Plookup;
import silver.core.PmapOrElse;
import silver.core.Pnull;
import silver.core.Prange;
import silver.core.Pzip;

public final class PnamedargsTranslationOrNull {
	public static StringCatter invoke(final OriginContext originCtx, final Object annoAppExprs) {
		final DecoratedNode context = TopNode.singleton;
		try {

			// An empty exprs list makes the whole result the string null instead of an empty array
			// literal.
			return Pnull.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
				 public final Object eval() {
					return ((DecoratedNode) Util.demand(annoAppExprs))
						.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AnnoAppExprs);
				}
			})).booleanValue() ? new StringCatter("null") : new StringCatter(new StringCatter("new Object[]{"), new StringCatter(Pimplode.invoke(originCtx, new StringCatter(", "), new Thunk<>(new Thunk.Evaluable<Object>() {
				 public final Object eval() {
					// The map runs over slot indices, not over the supplied expressions, so the
					// output follows the callee's annotation order and unsupplied slots still take
					// a position.
					return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
						 public final Object eval() {
							// compose(f, g) first looks the index up among the supplied pairs with
							// g, then turns the resulting Maybe into text with f.
							return (Util.uncheckedCast(Pcompose.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
								 public final Object eval() {
									// Partially applying mapOrElse at positions 0 and 1 fixes the
									// default "null" and the lambda, leaving only the Maybe open.
									// A found Expr yields its lazyTranslation attribute.
									return ((NodeFactory) Util.uncheckedCast(PmapOrElse.factory)).invokePartial(new int[]{0, 1}, new Object[]{new StringCatter("null"), new NodeFactory<StringCatter>()  { public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) { return (StringCatter) ((DecoratedNode) Util.demandIndex(args, 0)).synthesized(Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr); } public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("String")); } public final String toString() { return "lambda at silver:compiler:translation:java:core:Expr.sv:274:24"; } }});
								}
							}), new Thunk<>(new Thunk.Evaluable<Object>() {
								 public final Object eval() {
									// Fixing lookup's argument 1 to the zipped list leaves the
									// integer key open, and Eq_Integer compares keys. Example:
									// supplied indices [2, 0] zipped with exprs [a, b] give b for
									// index 0, nothing and so null for index 1, and a for index 2.
									return Plookup.getFactory(new Isilver_core_Eq_Integer()).invokePartial(new int[]{1}, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
										 public final Object eval() {
											return Pzip.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
												 public final Object eval() {
													return ((DecoratedNode) Util.demand(annoAppExprs))
														.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_annoIndexSupplied__ON__silver_compiler_definition_core_AnnoAppExprs);
												}
											}), new Thunk<>(new Thunk.Evaluable<Object>() {
												 public final Object eval() {
													return ((DecoratedNode) Util.demand(annoAppExprs))
														.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AnnoAppExprs);
												}
											}));
										}
									})});
								}
							}))));
						}
					}), new Thunk<>(new Thunk.Evaluable<Object>() {
						 public final Object eval() {
							// Slot indices start at 0 and are bounded by the number of annotations
							// in funcAnnotations.
							return Prange.invoke(originCtx, 0, new Thunk<>(new Thunk.Evaluable<Object>() {
								 public final Object eval() {
									return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable<Object>() {
										 public final Object eval() {
											return ((DecoratedNode) Util.demand(annoAppExprs))
												.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_funcAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs);
										}
									}) }, (Object[])null);
								}
							}));
						}
					}) }, (Object[])null);
				}
			})), new StringCatter("}")));
		} catch (final Throwable t) {
			// Failures, including those raised inside forced thunks, are rethrown with this
			// function's name wrapping the cause.
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:namedargsTranslationOrNull", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() {}
		/**
		 * The only child is the AnnoAppExprs node, and named arguments are ignored.
		 */
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PnamedargsTranslationOrNull.invoke(originCtx, children[0]);
		}
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"))), new BaseTypeRep("String"));
		}
		public final String toString() {
			return "silver:compiler:translation:java:core:namedargsTranslationOrNull";
		}
	}

}
