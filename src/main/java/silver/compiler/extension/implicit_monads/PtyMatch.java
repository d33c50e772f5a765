/*
 * Tries to unify two types under an existing substitution and reports the outcome as a pair of a
 * Boolean and a substitution. Both types are first rewritten with the current substitution and
 * then unified. On failure the original substitution is returned with false; on success the new
 * unifier is composed onto it and returned with true. The Factory exposes the same function with
 * three positional arguments.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/** Whether the two types unify under the substitution, with the substitution extended by their unifier when they do. */
public final class PtyMatch {
	public static silver.core.NPair invoke(final OriginContext originCtx, final Object c_ty1, final Object c_ty2, final Object c_subst) {
		try {
			// Applying the substitution first makes earlier bindings count. If it already maps a
			// type variable a to String, matching a against Integer fails, whereas under an empty
			// substitution the same match succeeds.
			final silver.compiler.definition.type.NSubstitution s = silver.compiler.definition.type.Punify.invoke(originCtx,
				silver.compiler.definition.type.PperformSubstitution.invoke(originCtx, c_ty1, c_subst), silver.compiler.definition.type.PperformSubstitution.invoke(originCtx, c_ty2, c_subst));
			// The failure flag on the unifier picks the branch. A failed match hands back the
			// caller's input substitution unchanged rather than the failed unifier.
			return (Boolean) s.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)
				? new silver.core.Ppair(false, Boolean.FALSE, c_subst) : new silver.core.Ppair(false, Boolean.TRUE, silver.compiler.definition.type.PcomposeSubst.invoke(originCtx, c_subst, s));
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:tyMatch", t); }
	}
	public static final NodeFactory<silver.core.NPair> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.core.NPair> {
		@Override public silver.core.NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PtyMatch.invoke(originCtx, args[0], args[1], args[2]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:type:Substitution"))); }
		@Override public String toString() { return "silver:compiler:extension:implicit_monads:tyMatch"; }
	}
}
