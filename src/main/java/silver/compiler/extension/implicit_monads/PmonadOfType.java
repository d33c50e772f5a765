/*
 * Rebuilds a monadic type around a new inner type: it finds the first type application in mty and
 * returns a new application that keeps that node's constructor child and takes newInner as its
 * argument. No node is built for this call, so decoration uses TopNode.singleton as its context,
 * and the scrutinee is mty after PdropDecorated, decorated once. Forwards are followed until a
 * PappType appears, and if none does, Perror fails with a message that includes the pretty-printed
 * mty. Every failure is rethrown as a TraceException that names the function.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PprettyType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Perror;

public final class PmonadOfType {

	public static NType invoke(final OriginContext originCtx, final Object mty, final Object newInner) {
		// With no per-call node, the shared top node is the parent when the scrutinee is
		// decorated, and no locals are available for the error message.
		final DecoratedNode context = TopNode.singleton;
		try {

			return (NType) new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
				final Thunk<NType> matchExpr = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
					return (NType) PdropDecorated.invoke(originCtx, mty);
				}});
				return (NType) new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
					// Evaluated only if the forward chain holds no appType, and it aborts through
					// Perror.
					final Thunk<NType> matchFail = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
						return (NType) new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
							new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
								return (NType) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads:Util.sv:113:2\n")));
							}});
							return (NType) Util.uncheckedCast(Perror.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return (Object) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("Tried to take a monad out of a non-monadic type ("), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									return (Object) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										return (Object) PprettyType.invoke(originCtx, mty);
									}}), new StringCatter(") to apply")}, null);
								}})}, null);
							}})));
						}}).eval();
					}});
					// Walk the scrutinee and its forwards until an appType is found
					return new PatternLazy<DecoratedNode, NType>() { public final NType eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						// Returns on the first PappType, otherwise steps to the forward, and falls
						// to matchFail once a node has no forward.
						while(true) {
							final DecoratedNode scrutinee = scrutineeIter;
							final Node scrutineeNode = (Node)scrutinee.getNode();
							
							if(scrutineeNode instanceof PappType) {

								final Thunk<DecoratedNode> c = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
									// Only child 0, the constructor, is carried into the result,
									// and child 1 is replaced.
									return (DecoratedNode) scrutinee.childDecorated(0);

								}});

								new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
									return (DecoratedNode) scrutinee.childDecorated(1);

								}});
								return (NType) new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
									final Thunk<NType> innerMatchFail = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
										return (NType) matchFail.eval();
									}});
									return (NType) new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
										new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
											return (NType) innerMatchFail.eval();
										}});
										return (NType) new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {

											final Thunk<DecoratedNode> cDecorated = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
												return (DecoratedNode) c.eval();
											}});
											// Keep the monad constructor, replace the argument with the new inner type
											return (NType) new PappType(originCtx.makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(cDecorated, originCtx), newInner);
										}}).eval();
									}}).eval();
								}}).eval();
							} 
							if(!scrutineeIter.getNode().hasForward()) {
								return (NType) matchFail.eval();
							}
							scrutineeIter = scrutineeIter.forward();
							continue;
						}
					}}.eval(context, (DecoratedNode)((Decorable)matchExpr.eval()).decorate(context, (Lazy[]) null, (Lazy) null));
				}}).eval();
			}}).eval();
		} catch (final Throwable t) {
			// Wraps any failure, including the Perror above, with this function's name.
			throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadOfType", t);
		}

	}
	/**
	 * Two-argument entry for the generic factory interface, where children[0] is mty and
	 * children[1] is newInner, and annotations are ignored.
	 */
	public static final class Factory extends NodeFactory<NType> {

		@Override
		public final NType invoke(final OriginContext originCtx,
				final Object[] children, final Object[] annotations) {
			return PmonadOfType.invoke(originCtx, children[0], children[1]);
		}


		@Override
		public final AppTypeRep getType() {
			// Describes Type -> Type -> Type as a two-argument function rep applied to each
			// argument type and then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:monadOfType";
		}
	}
	public static final NodeFactory<NType> factory = new Factory();
}
