/*
 * Works out the type an attribute has on a given nonterminal from the attribute's occurs
 * declaration. It takes the typerep of the declaration's type scheme. When that typerep is a
 * function type applied to exactly two arguments, it unifies the first argument with ntType and
 * applies the resulting substitution to the second. Any other type is returned as it is.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;

public final class PdetermineAttributeType {
	public static silver.compiler.definition.type.NType invoke(final OriginContext originCtx, final Object occursDclInfo, final Object ntType) {
		try {
			final NOccursDclInfo o = (NOccursDclInfo) Util.demand(occursDclInfo);
			final silver.compiler.definition.type.NType t = (silver.compiler.definition.type.NType) ((silver.compiler.definition.type.NPolyType) o.synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
			final java.util.ArrayList<silver.compiler.definition.type.NType> args = new java.util.ArrayList<>();
			// appBase puts the applied arguments into args; a type that is not a function type, or
			// a function with any other number of arguments, is returned unchanged.
			if (!(silver.compiler.definition.type.NType.appBase(t, args) instanceof silver.compiler.definition.type.PfunctionType) || args.size() != 2) return t;
			final Object s = silver.compiler.definition.type.Punify.invoke(originCtx, args.get(0), ntType);
			// The second argument is returned after substitution, so type variables bound by
			// matching ntType are filled in.
			return silver.compiler.definition.type.PperformSubstitution.invoke(originCtx, args.get(1), s);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:determineAttributeType", t);
		}
	}
	public static final NodeFactory<silver.compiler.definition.type.NType> factory = new NodeFactory<silver.compiler.definition.type.NType>() {
		@Override public silver.compiler.definition.type.NType invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PdetermineAttributeType.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()); }
		@Override public String toString() { return "silver:compiler:definition:env:determineAttributeType"; }
	};
}
