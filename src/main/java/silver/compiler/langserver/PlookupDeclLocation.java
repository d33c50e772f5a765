/*
 * Finds the declarations in one file whose recorded source span contains a given line and column,
 * and returns a location for each of them. The declaration map is first looked up by file name.
 * That result goes to PlookupPos, which keeps the entries whose span covers the position and drops
 * the span. Each surviving pair of a decorated RootSpec and a declaration then becomes a location
 * through PupdateLocPath. Its path is the grammar's source directory joined to the declaration's
 * file name. Every step is wrapped in a Thunk, so nothing is computed until the returned list is
 * demanded.
 */
package silver.compiler.langserver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.VarTypeRep;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NLocation;
import silver.util.treemap.Plookup;

public final class PlookupDeclLocation {
/**
 * Builds map(f, lookupPos(line, col, lookup(fileName, decls))) over the list type's Functor
 * instance. The result is a list of NLocation with one entry per matching declaration, in the
 * order PlookupPos returns them. It is empty when the file has no entries or no span covers the
 * position. The two dictionary arguments are not read in this body.
 */
public static ConsCell invoke(final OriginContext originCtx, Object d_silver_compiler_definition_env_sourceGrammar_a0, Object d_silver_compiler_definition_env_sourceLocation_a0, Object c_fileName, Object c_line, Object c_col, Object c_decls) {
final common.DecoratedNode context = common.TopNode.singleton;
try {
// Each element is a Pair whose fst is a decorated RootSpec and whose snd carries a sourceLocation
// annotation. Both thunks read the element through Util.demandIndex, so the element is forced only
// when PupdateLocPath needs it.
return (ConsCell) new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<NLocation>() { public final NLocation invoke(final OriginContext originCtx, final Object[] lambda_99193_args, final Object[] lambda_99193_namedApplicables) {return PupdateLocPath.invoke(originCtx, (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Path argument: the String Semigroup append of the RootSpec's grammarSource attribute and the
// filename of the declaration's sourceLocation, joined in that order with nothing inserted. For
// example, "grammars/foo/" and "Bar.sv" give "grammars/foo/Bar.sv".
return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((common.DecoratedNode)(Util.<common.DecoratedNode>uncheckedCast(((silver.core.Afst) Util.demandIndex(lambda_99193_args, (int)0))
.getAnno_silver_core_fst()))).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((silver.compiler.definition.env.AsourceLocation)(((silver.core.Asnd) Util.demandIndex(lambda_99193_args, (int)0))
.getAnno_silver_core_snd())).getAnno_silver_compiler_definition_env_sourceLocation().synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
}
})}, null);

}
})), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Location argument: the declaration's own sourceLocation, passed through unchanged.
return ((silver.compiler.definition.env.AsourceLocation)(((silver.core.Asnd) Util.demandIndex(lambda_99193_args, (int)0))
.getAnno_silver_core_snd())).getAnno_silver_compiler_definition_env_sourceLocation();
}
})));

} public final common.TypeRep getType() {
final common.VarTypeRep freshTypeVar_75092 = new common.VarTypeRep();

// Runtime type of the lambda: a one-argument function from Pair(Decorated RootSpec, b) to
// Location.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new common.BaseTypeRep("b75092"))), new common.BaseTypeRep("silver:core:Location"));

} public final String toString() {
// Label that identifies this lambda by its grammar source position.
return "lambda at silver:compiler:langserver:ReferenceLocations.sv:349:6";
}
}, (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The inner thunk looks up fileName in the treemap and yields the list of values stored under that
// key. PlookupPos then filters that list by (line, col) and keeps each entry's snd.
return PlookupPos.invoke(originCtx, c_line, c_col, (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Plookup.invoke(originCtx, c_fileName, c_decls);
}
})));
}
}))}, null);

} catch (Throwable t) {
// Any failure, including one raised later inside a forced thunk of this expression, is rethrown
// with the function's name, and the original Throwable is kept as the cause.
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:langserver:lookupDeclLocation", t);
}
}

public static final NodeFactory<ConsCell> getFactory(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0) {
return new Factory(d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0);
}
/**
 * Partial application of lookupDeclLocation with its two dictionary values bound when the factory
 * is created. Each call supplies the four remaining arguments.
 */
public static final class Factory extends NodeFactory<ConsCell> {
	public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
	public final Object d_silver_compiler_definition_env_sourceLocation_a0;
	public Factory(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0) {
		super();
		this.d_silver_compiler_definition_env_sourceGrammar_a0 = d_silver_compiler_definition_env_sourceGrammar_a0;
		this.d_silver_compiler_definition_env_sourceLocation_a0 = d_silver_compiler_definition_env_sourceLocation_a0;
	}
	public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		// The positional order must match invoke: args[0] is fileName, args[1] is line, args[2] is
		// col and args[3] is decls.
		return PlookupDeclLocation.invoke(originCtx, d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, args[0], args[1], args[2], args[3]);
	}
	public final AppTypeRep getType() {

		final VarTypeRep freshTypeVar_75092 = new VarTypeRep();
		// Type: String -> Integer -> Integer -> Map(String, Pair(Location, Pair(Decorated
		// RootSpec, b))) -> [Location], with b a fresh type variable.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), freshTypeVar_75092)))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:Location")));
	}
	public final String toString() {
		return "silver:compiler:langserver:lookupDeclLocation";
	}
}
}
