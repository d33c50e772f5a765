package silver.compiler.langserver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * The key under which references to a declaration are kept: its full name. The declaration is of
 * any type a on which fullName occurs (d_..._fullName_a0 is that occurrence's slot); the other two
 * dictionaries, for sourceGrammar and sourceLocation, are not needed to build the key.
 */
public final class PmakeRefId {
	public static StringCatter invoke(final OriginContext originCtx, final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0, final Object c_item) {
		try {
			final Object item = Util.demand(c_item);
			// An item not yet decorated is decorated at the top with no inherited attributes, so
			// fullName is computed without any.
			final DecoratedNode d = item instanceof DecoratedNode ? (DecoratedNode) item : ((Decorable) item).decorate(TopNode.singleton, null, null);
			return (StringCatter) d.synthesized(d_silver_compiler_definition_env_fullName_a0);
		} catch(Throwable t) {
			// Any failure, including a wrong cast, is rethrown naming this function.
			throw new TraceException("Error while evaluating function silver:compiler:langserver:makeRefId", t);
		}
	}

	public static NodeFactory<StringCatter> getFactory(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0) {
		// The three dictionaries are fixed when the factory is made, and each call supplies only
		// the item.
		return new NodeFactory<StringCatter>() {
			@Override public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return PmakeRefId.invoke(originCtx, d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_fullName_a0, args[0]);
			}
			@Override public TypeRep getType() {
				// Type a -> String, with a as a fresh type variable.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()), new BaseTypeRep("String"));
			}
			@Override public String toString() { return "silver:compiler:langserver:makeRefId"; }
		};
	}
}
