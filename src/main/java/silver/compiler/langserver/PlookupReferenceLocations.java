/*
 * Collects the locations of every recorded reference to the declarations found at a given line and
 * column in a file. The declarations come from the same chain PlookupDeclLocation uses: a treemap
 * lookup by file name, then PlookupPos by position. Each declaration is turned into a key by
 * PmakeRefId, using the fullName dictionary value. That key is looked up in the reference map, and
 * each (path, Location) hit is converted with PupdateLocPath. flatMap under the list Monoid joins
 * the per-declaration lists into one flat result.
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

import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NLocation;
import silver.core.PflatMap;
import silver.util.treemap.Plookup;

public final class PlookupReferenceLocations {
/**
 * The fullName dictionary arrives as an int and is forwarded to PmakeRefId. The sourceGrammar and
 * sourceLocation dictionary arguments are not read here.
 */
public static ConsCell invoke(final OriginContext originCtx, Object d_silver_compiler_definition_env_sourceGrammar_a0, Object d_silver_compiler_definition_env_sourceLocation_a0, int d_silver_compiler_definition_env_fullName_a0, Object c_fileName, Object c_line, Object c_col, Object c_decls, Object c_refs) {
final common.DecoratedNode context = common.TopNode.singleton;
try {
// flatMap is given a Monoid built from the list Plus instance, which supplies the concatenation of
// the per-declaration lists. References under the first matching declaration come first, then
// those of the next, and so on. Declarations with no recorded references add nothing.
return (ConsCell) Util.<common.ConsCell>uncheckedCast(PflatMap.invoke(originCtx, (new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List())), new NodeFactory<ConsCell>() { public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_99194_args, final Object[] lambda_99194_namedApplicables) {return (ConsCell) new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<NLocation>() { public final NLocation invoke(final OriginContext originCtx, final Object[] lambda_99195_args, final Object[] lambda_99195_namedApplicables) {return PupdateLocPath.invoke(originCtx, (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// A reference entry is Pair(String, Location). Its String becomes the path and its Location the
// location handed to PupdateLocPath.
return Util.<java.lang.Object>uncheckedCast(((silver.core.Afst) Util.demandIndex(lambda_99195_args, (int)0))
.getAnno_silver_core_fst());
}
})), (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Util.<java.lang.Object>uncheckedCast(((silver.core.Asnd) Util.demandIndex(lambda_99195_args, (int)0))
.getAnno_silver_core_snd());
}
})));

} public final common.TypeRep getType() {

// Runtime type of the inner lambda: Pair(String, Location) -> Location.
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location"))), new common.BaseTypeRep("silver:core:Location"));

} public final String toString() {
return "lambda at silver:compiler:langserver:ReferenceLocations.sv:369:8";
} },

(Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Looks up the reference id in refs. The treemap returns every value stored under that key, which
// can be many references or none.
return Plookup.invoke(originCtx, (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The key is built from the fullName dictionary and the declaration, the snd of the (Decorated
// RootSpec, declaration) pair. The two leading arguments are passed as null.
return PmakeRefId.invoke(originCtx, null, null, d_silver_compiler_definition_env_fullName_a0, (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Util.<java.lang.Object>uncheckedCast(((silver.core.Asnd) Util.demandIndex(lambda_99194_args, (int)0))
.getAnno_silver_core_snd());
}
})));
}
})), c_refs);
}
}))}, null);
}
 public final common.TypeRep getType() {
final common.VarTypeRep freshTypeVar_75111 = new common.VarTypeRep();

// Runtime type of the outer lambda: Pair(Decorated RootSpec, b) -> [Location].
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new common.BaseTypeRep("b75111"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:Location")));

} public final String toString() {
// Label that identifies the outer lambda by its grammar source position.
return "lambda at silver:compiler:langserver:ReferenceLocations.sv:368:10";
} },

(Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Lazy list of (Decorated RootSpec, declaration) pairs whose span in fileName covers (line, col).
// It is the same selection PlookupDeclLocation makes.
return PlookupPos.invoke(originCtx, c_line, c_col, (Thunk<? extends Object>)(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Plookup.invoke(originCtx, c_fileName, c_decls);
}
})));
}
}))));
} catch (Throwable t) {
// Failures are rethrown with this function's name, and the cause is kept.
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:langserver:lookupReferenceLocations", t);
}
}

public static final NodeFactory<ConsCell> getFactory(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0) {
return new Factory(d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_fullName_a0);
}
/**
 * Partial application with the three dictionary values fixed when the factory is created. Each
 * call supplies the five remaining arguments.
 */
public static final class Factory extends NodeFactory<ConsCell> {
	public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
	public final Object d_silver_compiler_definition_env_sourceLocation_a0;
	public final int d_silver_compiler_definition_env_fullName_a0;
	public Factory(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0) {
		super();
		this.d_silver_compiler_definition_env_sourceGrammar_a0 = d_silver_compiler_definition_env_sourceGrammar_a0;
		this.d_silver_compiler_definition_env_sourceLocation_a0 = d_silver_compiler_definition_env_sourceLocation_a0;
		this.d_silver_compiler_definition_env_fullName_a0 = d_silver_compiler_definition_env_fullName_a0;
	}
	public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		// The positional order must match invoke: fileName, line, col, decls, then refs, at
		// args[0] to args[4].
		return PlookupReferenceLocations.invoke(originCtx, d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_fullName_a0, args[0], args[1], args[2], args[3], args[4]);
	}
	public final AppTypeRep getType() {

		final VarTypeRep freshTypeVar_75111 = new VarTypeRep();
		
		// Type: String -> Integer -> Integer -> Map(String, Pair(Location, Pair(Decorated
		// RootSpec, b))) -> Map(String, Pair(String, Location)) -> [Location].
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), freshTypeVar_75111)))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:Location")));
	}
	public final String toString() {
		return "silver:compiler:langserver:lookupReferenceLocations";
	}
}
}
