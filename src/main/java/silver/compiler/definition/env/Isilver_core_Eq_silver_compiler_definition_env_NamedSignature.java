/*
 * Decides equality of two NamedSignature values for the core Eq class. Two signatures are equal
 * when their fullName strings match and their typeScheme values are equal under the PolyType Eq
 * instance. The string test runs first and the && short-circuits, so the type schemes are only
 * fetched and compared when the names already agree.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.compiler.definition.type.NPolyType;
import silver.core.CEq;
import silver.core.Isilver_core_Eq_a0;

public class Isilver_core_Eq_silver_compiler_definition_env_NamedSignature implements CEq {

	static final DecoratedNode context = TopNode.singleton;

	@Override
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {

			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// fullName is read as a StringCatter and converted with toString, so String.equals
				// compares contents rather than object identity. The PolyType Eq instance used for
				// the second test is assembled here from PolyType's compareTo and isEqual members.
				return ((StringCatter) ((NNamedSignature) Util.demandIndex(args, 0)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature)).toString().equals(((StringCatter) ((NNamedSignature) Util.demandIndex(args, 1)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature)).toString()) && (Boolean) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType).getMember_eq())).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {

					public final Object eval() {
						// Each typeScheme access is wrapped in a Thunk, so it is computed only if
						// the PolyType equality actually demands that argument.
						return originCtx.attrAccessCopy((NPolyType) ((NNamedSignature) Util.demandIndex(args, 0)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature));
					}

				}), new Thunk(new Thunk.Evaluable<Object>() {

					public final Object eval() {
						return originCtx.attrAccessCopy((NPolyType) ((NNamedSignature) Util.demandIndex(args, 1)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature));
					}

				})}, null);
			}

			@Override
			public final TypeRep getType() {
				// The type reads as a two-argument function from NamedSignature and NamedSignature
				// to Boolean, matching the two entries the invoke method reads from args.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("Boolean"));
			}

			@Override
			public final String toString() {
				return "lambda at silver:compiler:definition:env:NamedSignature.sv:212:7";
			}

		};
	}

}
