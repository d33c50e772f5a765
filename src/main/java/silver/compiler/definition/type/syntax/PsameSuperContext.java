/*
 * Decides whether two Context nodes are the same kind and, for most kinds, carry equal first
 * children, returning a Boolean. The static invoke wraps both arguments in a new PsameSuperContext
 * node and decorates it, then pattern-matches the decorated first child. Depending on the first
 * child's kind, it matches the second child against that same kind. The remaining members give the
 * runtime the child and local-attribute tables it reads during decoration. Factory exposes the
 * same entry point to generic callers that pass children as an Object array.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.PinhOccursContext;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PsynOccursContext;
import silver.compiler.definition.type.PtypeableContext;
import silver.core.Perror;

/**
 * Node for a two-argument function whose children c1 and c2 are both Context trees; it holds no
 * local attributes of its own beyond the count registered in Init.
 */
public final class PsameSuperContext extends FunctionNode {
	/**
	 * Child indexes used by every switch below and by childDecorated in invoke; c1 is slot 0 and
	 * c2 is slot 1.
	 */
	public static final int i_c1 = 0;
	public static final int i_c2 = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_sameSuperContext;
	/**
	 * Per-local tables are all sized by num_local_attrs, so indexing them with any other bound
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child; -1 for both children, the same value for c1 and c2.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
	// Each child gets its own inherited-attribute slot array sized to the inherited attributes
	// declared on NContext, filled in by other code before decoration reads it.
	childInheritedAttributes[0] = new Lazy[NContext.num_inh_attrs];
	childInheritedAttributes[1] = new Lazy[NContext.num_inh_attrs];
	}

/**
 * Arguments may be unevaluated thunks; nothing is forced until a getter or decoration asks for the
 * child.
 */
public PsameSuperContext(Object c1, Object c2) {
	super();
	this.child_c1 = c1;
	this.child_c2 = c2;
}
private Object child_c1;
/**
 * Util.demand forces the stored value, and writing the result back replaces any thunk, so a second
 * call skips evaluation and returns the same NContext.
 */
public final NContext getChild_c1() {
	NContext result = (NContext) Util.demand(child_c1);
	child_c1 = result;
	return result;
}
private Object child_c2;
public final NContext getChild_c2() {
	NContext result = (NContext) Util.demand(child_c2);
	child_c2 = result;
	return result;
}
/**
 * Maps a child index to its name; any index other than 0 or 1 yields null rather than throwing.
 */
@Override
public final String getNameOfChild(final int i) {
	switch(i) {
	case i_c1: return "c1";
	case i_c2: return "c2";
	default: return null;
	}
}
/**
 * Both children are decorable, which is what lets invoke call childDecorated on slots 0 and 1.
 */
@Override
public final boolean isChildDecorable(final int i) {
	switch(i) {
	case i_c1: return true;
	case i_c2: return true;
	default: return false;
	}
}
@Override
public final Object getChild(final int i) {
	switch(i) {
	case i_c1: return this.getChild_c1();
	case i_c2: return this.getChild_c2();
	default: return null;
	}
}
/**
 * Unlike getChild, this returns whatever is stored, which may still be an unforced thunk if
 * getChild_c1 or getChild_c2 has not run yet.
 */
@Override
public final Object getChildLazy(final int i) {
	switch(i) {
	case i_c1: return child_c1;
	case i_c2: return child_c2;
	default: return null;
	}
}
/**
 * No child has a decoration site here, so every index, including 0 and 1, returns null.
 */
@Override
public final Lazy getChildDecSite(final int i) {
	switch(i) {
	default: return null;
	}
}
@Override
public final int getNumberOfChildren() {
	return 2;
}
/**
 * These accessors index the shared static tables directly, so every PsameSuperContext instance
 * sees the same arrays.
 */
@Override
public final Lazy[] getLocalInheritedAttributes(int i) {
	return localInheritedAttributes[i];
}
@Override
public final Lazy[] getChildInheritedAttributes(int i) {
	return childInheritedAttributes[i];
}
@Override
public final boolean isLocalDecorable(int i) {
	return localDecorable[i];
}
@Override
public final Lazy getLocal(int i) {
	return localAttributes[i];
}
@Override
public final Lazy getLocalDecSite(final int i) {
	return localDecSites[i];
}
@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}
@Override
public final String getName() {
	return "silver:compiler:definition:type:syntax:sameSuperContext";
}
/**
 * Any Throwable raised while decorating or matching, including a failed cast of a child, is
 * rethrown as a TraceException naming this function.
 */
public static Boolean invoke(final OriginContext originCtx, Object c1, Object c2) {
	try {
		// Decoration comes first so both children can be obtained as decorated nodes with the
		// caller's origin context.
		final DecoratedNode context = (new PsameSuperContext(c1, c2)).decorate(originCtx);
		// The Thunk is evaluated at once by the trailing eval call, so invoke still computes its
		// Boolean eagerly.
		return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
			@Override
			public final Boolean eval(){
				// The two scrutinees are lazy, so c2 is only decorated once c1 has matched one of
				// the four kinds.
				final Thunk<DecoratedNode> matchExpr1 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
					@Override
					public final DecoratedNode eval(){
						return context.childDecorated(i_c1);
					}
				});
				final Thunk<DecoratedNode> matchExpr2 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
					@Override
					public final DecoratedNode eval(){
						return context.childDecorated(i_c2);
					}
				});
				// Contexts of different kinds are never the same; the error is never raised.
				final Thunk<Boolean> fail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
					@Override
					public final Boolean eval(){
						new Thunk<>(new Thunk.Evaluable<Boolean>() {
							@Override
							public final Boolean eval(){
								return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx,
										new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax:Constraint.sv:402:4\n")));
							}
						});
						// Whenever a match falls through with no forward left, the overall result
						// is false.
						return false;
					}
				});
				// Outer match on c1; each branch binds the pattern variables lazily, so only the
				// children actually compared are ever read.
				return new PatternLazy<DecoratedNode, Boolean>() {
					@Override
					public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						// The loop retries all four kinds on the forwarded tree; for example, a c1
						// that forwards once to an instContext fails every test on the first pass
						// and matches on the second.
						while (true) {
							final DecoratedNode scrutinee = scrutineeIter;
							Node scrutineeNode = scrutinee.getNode();
							// Of the four pattern variables bound here, only the first child, read
							// undecorated as a StringCatter, feeds the comparison.
							if (scrutineeNode instanceof PinhOccursContext) {
								final Thunk<StringCatter> pvA1 = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
									@Override
									public final StringCatter eval(){
										return (StringCatter) scrutinee.childAsIs(0);
									}
								});
								Thunk<ConsCell> pvT1 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
									@Override
									public final ConsCell eval(){
										return (ConsCell) scrutinee.childAsIs(1);
									}
								});
								Thunk<DecoratedNode> pvOcc1 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
									@Override
									public final DecoratedNode eval(){
										return scrutinee.childDecorated(2);
									}
								});
								Thunk<DecoratedNode> pvCtx1 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
									@Override
									public final DecoratedNode eval(){
										return scrutinee.childDecorated(3);
									}
								});
								// Inner match on c2: it must reach the same kind, directly or
								// through forwards, or the result is false.
								return new PatternLazy<DecoratedNode, Boolean>() {
									@Override
									public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while (true) {
											final DecoratedNode scrutinee = scrutineeIter;
											Node scrutineeNode = scrutinee.getNode();
											if (scrutineeNode instanceof PinhOccursContext) {
												final Thunk<StringCatter> pvA2 = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
													@Override
													public final StringCatter eval(){
														return (StringCatter) scrutinee.childAsIs(0);
													}
												});
												Thunk<ConsCell> pvT2 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval(){
														return (ConsCell) scrutinee.childAsIs(1);
													}
												});
												Thunk<DecoratedNode> pvOcc2 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval(){
														return scrutinee.childDecorated(2);
													}
												});
												Thunk<DecoratedNode> pvCtx2 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval(){
														return scrutinee.childDecorated(3);
													}
												});
												// StringCatter values are compared through their
												// String contents; first children "x" and "x" give
												// true, "x" and "y" give false.
												return pvA1.eval().toString().equals(((StringCatter) pvA2.eval()).toString());
											}
											// Without this check, forward would be called on a
											// node that does not forward.
											if (!scrutineeIter.getNode().hasForward()) {
												return (Boolean) fail.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, (DecoratedNode) matchExpr2.eval());
							}
							// Only the first child feeds the comparison, which is done by String
							// contents as in the inhOccursContext branch.
							if (scrutineeNode instanceof PinstContext) {
								final Thunk<StringCatter> pvC1 = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
									@Override
									public final StringCatter eval(){
										return (StringCatter) scrutinee.childAsIs(0);
									}
								});
								Thunk<DecoratedNode> pvCtx4 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
									@Override
									public final DecoratedNode eval(){
										return scrutinee.childDecorated(1);
									}
								});
								return new PatternLazy<DecoratedNode, Boolean>() {
									@Override
									public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while (true) {
											final DecoratedNode scrutinee = scrutineeIter;
											Node scrutineeNode = scrutinee.getNode();
											if (scrutineeNode instanceof PinstContext) {
												final Thunk<StringCatter> pvC21 = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
													@Override
													public final StringCatter eval(){
														return (StringCatter) scrutinee.childAsIs(0);
													}
												});
												Thunk<DecoratedNode> pvCtx6 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval(){
														return scrutinee.childDecorated(1);
													}
												});
												// Both first children are converted to String so
												// equal text compares equal whatever the
												// StringCatter structure.
												return pvC1.eval().toString().equals(((StringCatter) pvC21.eval()).toString());
											}
											if (!scrutineeIter.getNode().hasForward()) {
												return (Boolean) fail.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, (DecoratedNode) matchExpr2.eval());
							}
							// Five children are bound, but again only the first decides the
							// result.
							if (scrutineeNode instanceof PsynOccursContext) {
								final Thunk<StringCatter> pvA1Syn3 = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
									@Override
									public final StringCatter eval(){
										return (StringCatter) scrutinee.childAsIs(0);
									}
								});
								Thunk<ConsCell> pvT1Syn3 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
									@Override
									public final ConsCell eval(){
										return (ConsCell) scrutinee.childAsIs(1);
									}
								});
								Thunk<DecoratedNode> pvOcc1Syn3 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
									@Override
									public final DecoratedNode eval(){
										return scrutinee.childDecorated(2);
									}
								});
								Thunk<DecoratedNode> pvCtx1Syn3 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
									@Override
									public final DecoratedNode eval(){
										return scrutinee.childDecorated(3);
									}
								});
								Thunk<DecoratedNode> pvTC1Syn3 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
									@Override
									public final DecoratedNode eval(){
										return scrutinee.childDecorated(4);
									}
								});
								return new PatternLazy<DecoratedNode, Boolean>() {
									@Override
									public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while (true) {
											final DecoratedNode scrutinee = scrutineeIter;
											Node scrutineeNode = scrutinee.getNode();
											if (scrutineeNode instanceof PsynOccursContext) {
												final Thunk<StringCatter> pvA2Syn2 = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
													@Override
													public final StringCatter eval(){
														return (StringCatter) scrutinee.childAsIs(0);
													}
												});
												Thunk<ConsCell> pvT2Syn2 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval(){
														return (ConsCell) scrutinee.childAsIs(1);
													}
												});
												Thunk<DecoratedNode> pvOcc2Syn2 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval(){
														return scrutinee.childDecorated(2);
													}
												});
												Thunk<DecoratedNode> pvCtx2Syn2 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval(){
														return scrutinee.childDecorated(3);
													}
												});
												Thunk<DecoratedNode> pvTC2Syn2 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval(){
														return scrutinee.childDecorated(4);
													}
												});
												// Same first-child test as the inhOccursContext
												// branch, applied to two synOccursContext nodes.
												return pvA1Syn3.eval().toString().equals(((StringCatter) pvA2Syn2.eval()).toString());
											}
											if (!scrutineeIter.getNode().hasForward()) {
												return (Boolean) fail.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, (DecoratedNode) matchExpr2.eval());
							}
							// For this kind no child is compared; reaching the same kind on both
							// sides is enough.
							if (scrutineeNode instanceof PtypeableContext) {
								Thunk<DecoratedNode> pvTC14 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
									@Override
									public final DecoratedNode eval(){
										return scrutinee.childDecorated(0);
									}
								});
								return new PatternLazy<DecoratedNode, Boolean>() {
									@Override
									public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while (true) {
											final DecoratedNode scrutinee = scrutineeIter;
											Node scrutineeNode = scrutinee.getNode();
											if (scrutineeNode instanceof PtypeableContext) {
												Thunk<DecoratedNode> pvTC15 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval(){
														return scrutinee.childDecorated(0);
													}
												});
												// Any two typeableContext nodes give true, whatever
												// their child holds.
												return true;
											}
											if (!scrutineeIter.getNode().hasForward()) {
												return (Boolean) fail.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, (DecoratedNode) matchExpr2.eval());
							}
							// A c1 that matches none of the four kinds and has no forward makes
							// the whole call false without looking at c2.
							if (!scrutineeIter.getNode().hasForward()) {
								return (Boolean) fail.eval();
							}
							// Stepping to the forward tree and looping lets kinds that forward to
							// one of the four still be matched.
							scrutineeIter = scrutineeIter.forward();
						}
					}
				}.eval(context, (DecoratedNode) matchExpr1.eval());
			}
		}).eval();
	}
	catch(Throwable __t) {
		// The wrapper keeps the original throwable as its cause, so the failing step stays visible
		// in the trace.
		throw new TraceException("Error while evaluating function silver:compiler:definition:type:syntax:sameSuperContext", __t);
	}
}
/**
 * Factory for generic callers: the Context arguments come in as an Object array instead of two
 * parameters.
 */
public static final class Factory extends NodeFactory<Boolean> {
	@Override
	public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Only positions 0 and 1 of children are read, so the array needs at least two entries;
		// annotations are ignored.
		return PsameSuperContext.invoke(originCtx, children[0], children[1]);
	}
	@Override
	public final AppTypeRep getType() {
		// Builds the curried type Context -> Context -> Boolean by applying a two-argument
		// function constructor with no named parameters to each argument type and then the result.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("Boolean"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:definition:type:syntax:sameSuperContext";
	}
}

/**
 * Single shared factory instance, stateless, so it can be reused by every caller.
 */
public static final NodeFactory<Boolean> factory = new Factory();
}
