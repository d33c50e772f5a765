/*
 * Decides whether a flow vertex is a left-hand-side inherited vertex whose attribute name belongs
 * to a given set of Strings. The vertex is demanded lazily and matched by kind. A PlhsInhVertex
 * yields the result of the tree-set contains check on its attribute name, and any other kind
 * yields false. Exceptions thrown while evaluating are wrapped with the function's name.
 */
package silver.compiler.definition.flow.driver;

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

import silver.compiler.definition.flow.ast.NFlowVertex;
import silver.compiler.definition.flow.ast.PlhsInhVertex;
import silver.core.Perror;
import silver.util.treeset.Pcontains;

public final class PisLhsInhSet {
	public static  Boolean invoke(final OriginContext originCtx, final Object v, final Object inhSet) {
		DecoratedNode context = TopNode.singleton;
		try {
			return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				public final Boolean eval() {
					// matchExpr defers demanding v until the pattern is applied at the end of this
					// block, so a thunk passed as v is forced only there.
					Thunk<NFlowVertex> matchExpr = new Thunk<>(new Thunk.Evaluable<NFlowVertex>() {
						public final NFlowVertex eval() {
							return Util.<NFlowVertex>demand(v);
						}
					});
					return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						public final Boolean eval() {
							// On match failure the error thunk is never forced; the result is false.
							Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								public final Boolean eval() {
									return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
										public final Boolean eval() {
											new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												public final Boolean eval() {
													return Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver:FlowGraph.sv:76:2\n")));
												}
											});
											return false;
										}
									}).eval();
								}
							});
							return new PatternLazy<NFlowVertex,Boolean>() {
								public final Boolean eval(final DecoratedNode context, final NFlowVertex scrutinee) {
									NFlowVertex node = scrutinee;
									// Only this vertex kind is compared against the set; every
									// other kind falls through to matchFail and yields false
									// without looking at inhSet.
									if (node instanceof PlhsInhVertex) {
										// The attribute name child is read lazily, only when
										// contains asks for it.
										Thunk<StringCatter> attrName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return ((PlhsInhVertex)node).getChild_attrName();
											}
										});
										return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return matchFail.eval();
													}
												});
												return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														Thunk<StringCatter> attrName2 = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
															public final StringCatter eval() {
																return attrName.eval();
															}
														});
														// Example: for a PlhsInhVertex named env and a set
														// holding env and config, contains answers true. For
														// the same vertex and an empty set, it answers
														// false.
														return Pcontains.invoke(originCtx, attrName2, inhSet);
													}
												}).eval();
											}
										}).eval();
									}
									// Reached for any vertex kind other than PlhsInhVertex, and
									// yields false.
									return matchFail.eval();
								}
							}.eval(context, matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (Throwable t) {
			// Errors from forcing v, reading the attribute name or the contains check are rethrown
			// with this function's name attached.
			throw new TraceException("Error while evaluating function silver:compiler:definition:flow:driver:isLhsInhSet", t);
		}
	}
	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the FlowVertex and children[1] the Set of String names, in the order
			// the type below declares them.
			return PisLhsInhSet.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), new BaseTypeRep("String"))), new BaseTypeRep("Boolean"));
		}
		public final String toString() {
			return "silver:compiler:definition:flow:driver:isLhsInhSet";
		}
	}

}
