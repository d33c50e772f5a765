/*
 * Produces the Java text for a reference decoration site by asking refDecSiteTranslationHelp for
 * an Either and matching on its constructor. A Left holds a lazy translation, which is returned
 * unchanged. A Right holds an access translation, which is wrapped as a lambda over context. Each
 * nested Thunk is evaluated as soon as it is built, so the call computes its string eagerly. Any
 * other constructor raises the match-failure error.
 */
package silver.compiler.translation.java.core;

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

import silver.core.NEither;
import silver.core.Perror;
import silver.core.Pleft;
import silver.core.Pright;

public final class PrefDecSiteTranslation {
	/**
	 * env, flowEnv, lhsNtName and v are only forwarded to the helper and are not read here.
	 */
	public static StringCatter invoke(final OriginContext originCtx, final Object env, final Object flowEnv, final Object lhsNtName, final Object v) {
		final DecoratedNode context = TopNode.singleton;
		try {

			 return (StringCatter) new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
			// The helper's Either is the scrutinee and is computed when the pattern below
			// evaluates it.
			final  Thunk<NEither> matchExpr =  (new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() { return PrefDecSiteTranslationHelp.invoke(originCtx, env, flowEnv, lhsNtName, v); } })) ;

			 return (StringCatter) new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
			// Building this thunk raises nothing. Perror runs only if the thunk is evaluated.
			common.Thunk<common.StringCatter> matchFail = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { return (Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:translation:java:core:NamedSignature.sv:342:2\n")))); } });

			return new PatternLazy<NEither, common.StringCatter>() {
				public final StringCatter eval(final DecoratedNode context, final NEither scrutineeIter) {
					final NEither scrutineeNode = (NEither)scrutineeIter;
					if (scrutineeNode instanceof Pleft) {
						// Left case: the child value is cast to StringCatter and becomes the
						// result as is.
						final common.Thunk<common.StringCatter> leftLazyTrans = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { return (StringCatter) Util.uncheckedCast(((Pleft) scrutineeNode).getChild_value()); } });
						return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { return (common.StringCatter)matchFail.eval(); } }); return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { final common.Thunk<common.StringCatter> lazyTrans = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { return (StringCatter) leftLazyTrans.eval(); } }); return lazyTrans.eval(); } }).eval(); } }).eval();
					}
					else if (scrutineeNode instanceof Pright) {
						// Right case: the child value is prefixed so the text reads as a Java
						// lambda. For example, an access text t.x becomes (context) -> t.x.
						final common.Thunk<common.StringCatter> rightAccessTrans = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { return (StringCatter) Util.uncheckedCast(((Pright) scrutineeNode).getChild_value()); } });
						return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { return (common.StringCatter)matchFail.eval(); } }); return new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { final common.Thunk<common.StringCatter> accessTrans = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { return (StringCatter) rightAccessTrans.eval(); } }); return new StringCatter(new StringCatter("(context) -> "), accessTrans.eval()); } }).eval(); } }).eval();
					} else {
					// This branch is reached only when the value is neither Pleft nor Pright, and
					// it aborts with the source-position message.
					return (common.StringCatter)matchFail.eval();
					}
				}
			}.eval(context, (NEither) matchExpr.eval()); } }).eval(); } }).eval();
		} catch (final Throwable t) {
			// Errors from the helper or from the match are rethrown wrapped with this function's
			// name.
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:refDecSiteTranslation", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() {}
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children map by position to env, flowEnv, lhsNtName and v.
			return PrefDecSiteTranslation.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		public final AppTypeRep getType() {
			// Reports the type Env -> FlowEnv -> String -> VertexType -> String, with four
			// positional parameters and no named ones.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("String"));
		}
		public final String toString() {
			return "silver:compiler:translation:java:core:refDecSiteTranslation";
		}
	}

}
