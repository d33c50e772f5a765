package silver.compiler.extension.treegen;

import common.*;
import common.exceptions.TraceException;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.env.NTypeDclInfo;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.core.NLocation;
import silver.core.PbogusLoc;
import silver.langutil.Perr;

/** Function silver:compiler:extension:treegen:genNtLocalDecl: the statement declaring gen_<name> (<name> with ':' as '_') for a nonterminal of the syntax.
 *  No statement declaring a local exists in this build, so the statement reports that, at the type's declaration in specEnv. */
public final class PgenNtLocalDecl {
	public static NProductionStmt invoke(final OriginContext originCtx, final Object c_env, final Object c_specEnv, final Object c_fullName) {
		try { return decl(originCtx, c_specEnv, c_fullName); }
		catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:treegen:genNtLocalDecl", t); }
	}
	static NProductionStmt decl(final OriginContext originCtx, final Object c_specEnv, final Object c_fullName) {
		final StringCatter n = (StringCatter) Util.demand(c_fullName);
		final ConsCell dcls = PgetTypeDcl.invoke(originCtx, n, c_specEnv);
		final NLocation loc = dcls.nil() ? PbogusLoc.invoke(originCtx) : ((NTypeDclInfo) dcls.head()).getAnno_silver_compiler_definition_env_sourceLocation();
		final String msg = "Cannot declare generator gen_" + n.toString().replace(':', '_') + " for " + n + ": local declarations are not available";
		return new PerrorProductionStmt(originCtx.makeNewConstructionOrigin(true), false, new ConsCell(new Perr(false, loc, new StringCatter(msg)), ConsCell.nil));
	}
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionStmt> {
		@Override public NProductionStmt invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PgenNtLocalDecl.invoke(originCtx, args[0], args[1], args[2]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:extension:treegen:genNtLocalDecl"; }
	}
}
