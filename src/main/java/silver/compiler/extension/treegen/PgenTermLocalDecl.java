package silver.compiler.extension.treegen;

import common.*;
import common.exceptions.TraceException;
import silver.compiler.definition.core.NProductionStmt;

/** Function silver:compiler:extension:treegen:genTermLocalDecl: the statement declaring gen_<name> for a terminal of the syntax (see genNtLocalDecl). */
public final class PgenTermLocalDecl {
	public static NProductionStmt invoke(final OriginContext originCtx, final Object c_env, final Object c_specEnv, final Object c_dominatingTerminals, final Object c_fullName) {
		try { return PgenNtLocalDecl.decl(originCtx, c_specEnv, c_fullName); }
		catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:treegen:genTermLocalDecl", t); }
	}
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionStmt> {
		@Override public NProductionStmt invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PgenTermLocalDecl.invoke(originCtx, args[0], args[1], args[2], args[3]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:env:Env")), new VarTypeRep()), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:extension:treegen:genTermLocalDecl"; }
	}
}
