/*
 * Computes a possibly extended type substitution from a substitution s, two types t and base, and
 * a string transAttr. Both types are first resolved through s and then checked by nested lazy
 * pattern matches. Only when every match succeeds is a single new binding composed onto s. Each
 * match step follows forwarding before giving up, and every failure thunk chains back to one
 * fallback that yields s itself. The nested Factory exposes the same function as a node factory
 * taking its four arguments positionally.
 */
package silver.compiler.analysis.typechecking.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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

import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PcomposeSubst;
import silver.compiler.definition.type.PdecoratedType;
import silver.compiler.definition.type.PinhSetType;
import silver.compiler.definition.type.PperformSubstitution;
import silver.compiler.definition.type.Psubst;
import silver.compiler.definition.type.PvarType;
import silver.core.Perror;
import silver.core.PfilterMap;

public final class PspecializeTransRefSet {

	// If base is a decorated type with a known inh set and t is a decorated type with an inh set variable,
	// extends s by binding that variable to base's inhs mapped through dropTransAttrPrefix for transAttr.
	// Otherwise s is returned unchanged.

	public static NSubstitution invoke(final OriginContext originCtx, final Object c_s, final Object c_t, final Object c_base, final Object c_transAttr) {
	// Parent context for decorating the substituted types below; they are decorated with no
	// inherited attributes, so this top context is all they need.
	final DecoratedNode context = TopNode.singleton;
	try {
		return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
			// Substituting before matching lets a base that is a type variable already bound in s
			// to a decorated type still match. The thunk delays the work until the first pattern
			// match forces it.
			final Thunk<NType> baseType = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
				return PperformSubstitution.invoke(originCtx, c_base, c_s);}});
			return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
				// If t's inh-set variable is already bound in s, substitution replaces it with
				// that binding. The varType case further down then fails, and s is returned rather
				// than being given a second binding.
				final Thunk<NType> tType = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
					return PperformSubstitution.invoke(originCtx, c_t, c_s);}});
				return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
					// Shared fallback: every deeper failure thunk chains down to this one
					// (matchFail8 to 7, then down to 3 and 1), and it ends by demanding c_s. So
					// any failed match returns the incoming substitution unchanged.
					final Thunk<NSubstitution> matchFail1 = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
						return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
							final Thunk<NSubstitution> matchFail2 = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
								return (NSubstitution)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:analysis:typechecking:core:Checking.sv:87:2\n")));}});
							return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
								new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
									return matchFail2.eval();}});
								return (NSubstitution)Util.demand(c_s);}}).eval();}}).eval();}});
					// Each PatternLazy loop tests the node's constructor. On a mismatch it moves
					// to the node's forward and retries, so a type that forwards to a decorated
					// type still matches. With no forward left, it returns its failure thunk.
					return new PatternLazy<DecoratedNode, NSubstitution>() { public final NSubstitution eval(final DecoratedNode context, DecoratedNode scrutineeIter) { while (true) {
					final DecoratedNode scrutinee = scrutineeIter;
					final Node scrutineeNode = scrutinee.getNode();
						if (scrutineeNode instanceof PdecoratedType) { new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
							return scrutinee.childDecorated(0);}});
							// Only child 1 of the decorated base, its inh set, is fed to the next
							// match.
							final Thunk<DecoratedNode> pvTmp1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
								return scrutinee.childDecorated(1);}});
							return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
								final Thunk<NSubstitution> matchFail3 = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
									return matchFail1.eval();}});
								return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
									final Thunk<NSubstitution> matchFail4 = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
										return matchFail3.eval();}});
									return new PatternLazy<DecoratedNode, NSubstitution>() { public final NSubstitution eval(final DecoratedNode context, DecoratedNode scrutineeIter) { while (true) {
									final DecoratedNode scrutinee = scrutineeIter;
									final Node scrutineeNode = scrutinee.getNode();
										// The base's inh set must reduce to a concrete inhSetType.
										// Anything else with no forward to one takes matchFail4,
										// which leads back to returning s.
										if (scrutineeNode instanceof PinhSetType) {
											// The list child is read as is, since it is a plain
											// ConsCell rather than a node to decorate.
											final Thunk<ConsCell> inhsPv = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
												return (ConsCell)scrutinee.childAsIs(0);}});
											return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
												final Thunk<NSubstitution> matchFail5 = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
													return matchFail4.eval();}});
												return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
													final Thunk<NSubstitution> matchFail6 = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
														return matchFail5.eval();}});
													return new PatternLazy<DecoratedNode, NSubstitution>() { public final NSubstitution eval(final DecoratedNode context, DecoratedNode scrutineeIter) { while (true) {
													final DecoratedNode scrutinee = scrutineeIter;
													final Node scrutineeNode = scrutinee.getNode();
														// Second stage: t, decorated in the same top
														// context, must also be a decorated type, and its
														// child 1 (its inh set) is matched next.
														if (scrutineeNode instanceof PdecoratedType) { new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
															return scrutinee.childDecorated(0);}});
															final Thunk<DecoratedNode> pvTmp2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																return scrutinee.childDecorated(1);}});
															return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
																final Thunk<NSubstitution> matchFail7 = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
																	return matchFail6.eval();}});
																return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
																	final Thunk<NSubstitution> matchFail8 = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
																		return matchFail7.eval();}});
																	return new PatternLazy<DecoratedNode, NSubstitution>() { public final NSubstitution eval(final DecoratedNode context, DecoratedNode scrutineeIter) { while (true) {
																	final DecoratedNode scrutinee = scrutineeIter;
																	final Node scrutineeNode = scrutinee.getNode();
																		// t's inh set must be a bare type variable; that
																		// variable i is the one that gets bound.
																		if (scrutineeNode instanceof PvarType) {
																			final Thunk<NTyVar> iPv = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() { public final NTyVar eval() {
																				return (NTyVar)scrutinee.childAsIs(0);}});
																			return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
																				new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
																					return matchFail8.eval();}});
																				return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
																					final Thunk<NTyVar> i = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() { public final NTyVar eval() {
																						return iPv.eval();}});
																					return new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
																						final Thunk<ConsCell> inhs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																							return inhsPv.eval();}});
																						// Result: s composed with a one-entry substitution
																						// from i to a freshly built inh-set type. Example:
																						// if base resolves to a decorated type with inhs [x,
																						// y, z], and dropTransAttrPrefix with transAttr
																						// yields a value for x and z only, then i is bound
																						// to an inh set of those two results, in list order.
																						return PcomposeSubst.invoke(originCtx, c_s, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																							return Psubst.invoke(originCtx, i, new PinhSetType(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
																								return PfilterMap.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																									// invokePartial at index 0 fixes transAttr as the
																									// first argument. This leaves a one-argument
																									// function that filterMap applies to each element of
																									// inhs, keeping only the values it yields.
																									return PdropTransAttrPrefix.factory.invokePartial(new int[]{0}, new Object[]{c_transAttr});}}), inhs);}})));}}));}}).eval();}}).eval();}}).eval();}
																		// A mismatch on t's inh set follows the forward;
																		// without one, matchFail8 unwinds through the chain
																		// to s.
																		if (!scrutineeIter.getNode().hasForward()) {
																			return matchFail8.eval();
																		}
																		scrutineeIter = scrutineeIter.forward();
																	}}}.eval(context, pvTmp2.eval());}}).eval();}}).eval();}
														if (!scrutineeIter.getNode().hasForward()) {
															return matchFail6.eval();
														}
														scrutineeIter = scrutineeIter.forward();
													}}}.eval(context, tType.eval().decorate(context, (Lazy[])null, (Lazy)null));}}).eval();}}).eval();}
										// A base inh set that neither matches nor forwards leaves
										// s unchanged.
										if (!scrutineeIter.getNode().hasForward()) {
											return matchFail4.eval();
										}
										scrutineeIter = scrutineeIter.forward();
									}}}.eval(context, pvTmp1.eval());}}).eval();}}).eval();}
						// Outermost failure: base did not reduce to a decorated type, so
						// matchFail1 returns s.
						if (!scrutineeIter.getNode().hasForward()) {
							return matchFail1.eval();
						}
						scrutineeIter = scrutineeIter.forward();
					}}}.eval(context, baseType.eval().decorate(context, (Lazy[])null, (Lazy)null));}}).eval();}}).eval();}}).eval();
	} catch (Throwable t) {
		// Any Throwable raised while the chain is forced inside this method is rewrapped with the
		// function's name for tracing. Thunks passed on unevaluated, such as the composeSubst
		// argument, may be forced later, outside this handler.
		throw new TraceException("Error while evaluating function silver:compiler:analysis:typechecking:core:specializeTransRefSet", t);
	}}

	/**
	 * Single shared factory instance for passing this function as a value.
	 */
	public static final NodeFactory<NSubstitution> factory = new Factory();

public static final class Factory extends NodeFactory<NSubstitution> {
	/**
	 * Children are positional in invoke's order: s, t, base, transAttr. Named arguments are not
	 * used.
	 */
	public final NSubstitution invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		return PspecializeTransRefSet.invoke(originCtx, children[0], children[1], children[2], children[3]);
	}
	public final AppTypeRep getType() {
		// Curried description: a four-argument function type applied in turn to Substitution,
		// Type, Type and String, ending in the Substitution result.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]),new BaseTypeRep("silver:compiler:definition:type:Substitution")),new BaseTypeRep("silver:compiler:definition:type:Type")),new BaseTypeRep("silver:compiler:definition:type:Type")),new BaseTypeRep("String")),new BaseTypeRep("silver:compiler:definition:type:Substitution"));
	}
	/**
	 * The qualified function name, matching the one used in the trace message above.
	 */
	public final String toString() {
		return "silver:compiler:analysis:typechecking:core:specializeTransRefSet";
	}
	}
}
