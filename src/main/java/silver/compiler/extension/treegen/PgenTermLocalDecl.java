/*
 * Builds the local-declaration statement that holds a random generator for one terminal, given its
 * full name. It looks the name up among type declarations in specEnv and takes the type from the
 * first match. It then assembles a genArbTerminal expression over that type, applied to a
 * bogusLoc() call. The builder B from PgenNtLocalDecl supplies origins, lexemes and locations, and
 * wraps the result as a local. A name with no declaration yields an empty statement instead.
 */
package silver.compiler.extension.treegen;

import common.*;
import common.exceptions.TraceException;
import silver.compiler.definition.core.*;
import silver.compiler.definition.env.NTypeDclInfo;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;

/** Function silver:compiler:extension:treegen:genTermLocalDecl: `local gen_<n> :: (RandomGen<n> ::= Integer) = \depth::Integer -> genArbTerminal(n, _)(bogusLoc());`
 *  for a terminal n declared in specEnv (see genNtLocalDecl). */
public final class PgenTermLocalDecl {
	public static NProductionStmt invoke(final OriginContext originCtx, final Object c_env, final Object c_specEnv, final Object c_dominatingTerminals, final Object c_fullName) {
		try {
			final StringCatter n = (StringCatter) Util.demand(c_fullName);
			final ConsCell dcls = PgetTypeDcl.invoke(originCtx, n, c_specEnv);
			// Returns an empty statement, so a name absent from specEnv adds nothing and raises no
			// error.
			if (dcls.nil()) return new PemptyProductionStmt(originCtx.makeNewConstructionOrigin(true), false);
			// Only the head declaration is used; its type scheme's typerep becomes both the
			// local's type and the type argument of genArbTerminal.
			final NType t = (NType) ((NPolyType) ((NTypeDclInfo) dcls.head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
			final PgenNtLocalDecl.B b = new PgenNtLocalDecl.B(originCtx);
			// The underscore in place of the second argument leaves that argument open, so gen is
			// a function still awaiting the location.
			final NExpr gen = new PgenArbTerminalNoLocExpr(b.o(), false, new TGenArbTerminal_t(b.s("genArbTerminal"), b.loc), new TLParen_t(b.s("("), b.loc), new PtyperepTypeExpr(b.o(), false, t),
				new TComma_t(b.s(","), b.loc), new TUnderScore_t(b.s("_"), b.loc), new TRParen_t(b.s(")"), b.loc));
			return b.local(n, t, c_env, b.app(gen, b.app(b.var("silver:core:bogusLoc"))));
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:treegen:genTermLocalDecl", t); }
	}
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionStmt> {
		/**
		 * Arguments arrive positionally as env, specEnv, dominatingTerminals, fullName; namedArgs
		 * is ignored.
		 */
		@Override public NProductionStmt invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PgenTermLocalDecl.invoke(originCtx, args[0], args[1], args[2], args[3]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:env:Env")), new VarTypeRep()), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:extension:treegen:genTermLocalDecl"; }
	}
}
