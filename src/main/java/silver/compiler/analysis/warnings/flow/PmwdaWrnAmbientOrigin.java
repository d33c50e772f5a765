/*
 * Builds the warning through PwrnFromOrigin, using originCtx.lhs as the location and not reading
 * config. The Factory exposes this as a two-argument function from CmdArgs and String to Message.
 */
package silver.compiler.analysis.warnings.flow;

import common.*;

/**
 * A warning of the modular well-definedness analysis, located at the origin of the tree being evaluated (the ambient origin).
 */
public final class PmwdaWrnAmbientOrigin {
	public static silver.langutil.NMessage invoke(final OriginContext originCtx, final Object config, final Object msg) {
		try {
			// config is accepted for the function's type but not read; only the ambient origin and
			// msg decide the message.
			return silver.langutil.PwrnFromOrigin.invoke(originCtx, originCtx.lhs, msg);
		} catch (Throwable t) {
			// Any failure in building the message is wrapped in a TraceException that names this
			// function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:mwdaWrnAmbientOrigin", t);
		}
	}
	public static final NodeFactory<silver.langutil.NMessage> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.langutil.NMessage> {
		@Override
		public final silver.langutil.NMessage invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PmwdaWrnAmbientOrigin.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final TypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:Message"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:analysis:warnings:flow:mwdaWrnAmbientOrigin";
		}
	}
}
