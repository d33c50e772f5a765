/*
 * Filters a list of decorated RootSpec values down to those whose declaredName appears in `keep`.
 * invoke hands silver.core filter a one-argument lambda, and that lambda checks the spec's
 * declaredName against `keep` using String equality. Factory adapts the function to the
 * NodeFactory calling convention, with children[0] as `keep` and children[1] as the spec list. Any
 * Throwable raised while evaluating is wrapped in a TraceException naming this function.
 */
package silver.compiler.driver.util;

// function silver:compiler:driver:util:keepGrammars
public final class PkeepGrammars
{

public static common.ConsCell invoke(final common.OriginContext originCtx, final Object keep, final Object d)
{
	final common.DecoratedNode context = common.TopNode.singleton;
	// wrap any exception to trace this location as it propagates
	try {
		// For example, with keep ["a","b"] and specs declaring "a" and "c", only the spec
		// declaring "a" survives. Duplicates in `keep` make no difference, because only membership
		// is tested.
		return silver.core.Pfilter.invoke(originCtx, new common.NodeFactory<Boolean>() {
			public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
					// declaredName is wrapped in a thunk, so it is read only when contains demands
					// it.
					return silver.core.Pcontains.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
								return ((common.DecoratedNode) common.Util.demandIndex(args, 0)).synthesized(Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec);
						}
					}), keep);
			}
			public final common.TypeRep getType() {
				// Decorated RootSpec -> Boolean
				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))),new common.BaseTypeRep("Boolean"));
			}

			public final String toString() { return "lambda at silver:compiler:driver:util:Compilation.sv:145:9"; }
		}, d);
	} catch (final Throwable t) {
		// Wraps every failure, including ones from demanding `keep` or `d`, so the trace records
		// this function.
		throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:util:keepGrammars", t);
	}
}

public static final common.NodeFactory<common.ConsCell> factory = new Factory();

public static final class Factory extends common.NodeFactory<common.ConsCell> {
	public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable)
	{
		// The argument order matters: the first child is the list of names to keep and the second
		// is the list of specs.
		return silver.compiler.driver.util.PkeepGrammars.invoke(originCtx, children[0], children[1]);
	}
	public final common.AppTypeRep getType()
	{
		// [String] -> [Decorated RootSpec] -> [Decorated RootSpec]
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}),new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.BaseTypeRep("String"))),new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec")))),new common.AppTypeRep(new common.BaseTypeRep("[]"),new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))));
	}
	public final String toString() { return "silver:compiler:driver:util:keepGrammars"; }
}

}
