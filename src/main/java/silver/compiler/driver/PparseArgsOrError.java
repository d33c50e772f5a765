/*
 * Turns the Either produced by PparseArgs for a list of argument strings into a plain result. A
 * Right yields its value as a decorated CmdArgs node. A Left goes to Perror with the left-hand
 * message prefixed by "Failed to parse args: ". The static invoke builds the computation from
 * nested thunks around a PatternLazy match and forces it straight away. Factory exposes the same
 * function to callers that pass their arguments as a children array.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NEither;
import silver.core.Perror;
import silver.core.Pleft;
import silver.core.Pright;

public final class PparseArgsOrError {
	/**
	 * Any Throwable raised while parsing, matching or building the error is rethrown wrapped in a
	 * TraceException that names parseArgsOrError, so the trace chain shows which function failed.
	 */
	public static DecoratedNode invoke(final OriginContext originCtx, final Object args) {
		DecoratedNode context = TopNode.singleton;
		try {
		return (DecoratedNode)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){
			@Override public final DecoratedNode eval() {
				// The scrutinee is computed lazily and forced only at the PatternLazy call at the
				// end, which receives TopNode.singleton as its decoration context.
				final Thunk<NEither> matchExpr = new Thunk<NEither>(new Thunk.Evaluable<NEither>(){
					@Override public final NEither eval() {
				return PparseArgs.invoke(originCtx, args);
					}});
				return (DecoratedNode)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){
					@Override public final DecoratedNode eval() {
				// Fallback for an Either that is neither Pleft nor Pright: instead of returning a
				// node, it hands Perror a message naming the match location.
				final Thunk<DecoratedNode> matchFail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){
					@Override public final DecoratedNode eval() {
				return (DecoratedNode)(Util.<DecoratedNode>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:driver:Command.sv:196:2\n"))));
					}});
				return (new PatternLazy<NEither, DecoratedNode>(){
@Override
public final DecoratedNode eval(final DecoratedNode context, final NEither scrutineeIter) {
NEither scrutinee = scrutineeIter;
	final NEither scrutinee0 = scrutinee;
	// Left case: the payload is the parser's error text, read as a StringCatter.
	if(scrutinee0 instanceof Pleft) {
		final Thunk<StringCatter> msg = (Thunk<StringCatter>)(new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>(){
			@Override public final StringCatter eval() {
		return (StringCatter)(Util.<StringCatter>uncheckedCast(((Pleft)scrutinee0).getChild_value()));
			}}));
		return (DecoratedNode)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){
			@Override public final DecoratedNode eval() {
		new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){
			@Override public final DecoratedNode eval() {
		return (DecoratedNode)(matchFail.eval());
			}});
		return (DecoratedNode)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){
			@Override public final DecoratedNode eval() {
		final Thunk<StringCatter> message = (Thunk<StringCatter>)(new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>(){
			@Override public final StringCatter eval() {
		return (StringCatter)(msg.eval());
			}}));
		// The text is joined with the String Semigroup append. For example, a Left carrying
		// "unknown flag" produces the error text "Failed to parse args: unknown flag".
		return (DecoratedNode)(Util.<DecoratedNode>uncheckedCast(Perror.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>(){
			@Override public final Object eval() {
		return (new Isilver_core_Semigroup_String().getMember_append()).invoke(originCtx, new Object[]{new StringCatter("Failed to parse args: "), message}, null);
			}}))));
			}}).eval());
			}}).eval());
	}
	else {
		// Right case: the payload is already the decorated CmdArgs node, so it is returned
		// unchanged.
		if(scrutinee0 instanceof Pright) {
		final Thunk<DecoratedNode> value = (Thunk<DecoratedNode>)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){
			@Override public final DecoratedNode eval() {
		return (DecoratedNode)(Util.<DecoratedNode>uncheckedCast(((Pright)scrutinee0).getChild_value()));
			}}));
		return (DecoratedNode)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){
			@Override public final DecoratedNode eval() {
		new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){
			@Override public final DecoratedNode eval() {
		return (DecoratedNode)(matchFail.eval());
			}});
		return (DecoratedNode)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){
			@Override public final DecoratedNode eval() {
		final Thunk<DecoratedNode> result = (Thunk<DecoratedNode>)(new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){
			@Override public final DecoratedNode eval() {
		return (DecoratedNode)(value.eval());
			}}));
		return result.eval();
			}}).eval());
			}}).eval());
		}
		else {
		// Reached only for an Either value built from some other constructor.
		return (DecoratedNode)(matchFail.eval());
		}
	}
}}).eval(context, (NEither)matchExpr.eval());
			}}).eval());
			}}).eval());
		} catch(Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:driver:parseArgsOrError", t); }
	}
	public static final NodeFactory<DecoratedNode> factory = new Factory();
	public static final class Factory extends NodeFactory<DecoratedNode> {
		public Factory() {}
		@Override
		public final DecoratedNode invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only the first child is used; it is the argument list that invoke passes to
			// PparseArgs.
			return PparseArgsOrError.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes a one-parameter function from a list of String to a decorated
			// silver:util:cmdargs:CmdArgs, with no named parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")));
		}
		@Override
		public final String toString() { return "silver:compiler:driver:parseArgsOrError"; }
	}
}
