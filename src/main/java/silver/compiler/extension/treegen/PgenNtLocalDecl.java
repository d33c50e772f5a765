/*
 * invoke finds the nonterminal's type declaration and returns an empty statement if there is none.
 * It then keeps the productions whose inputs are all generatable and sorts them by nonterminal
 * arity. From these it derives three candidate lists and joins them with depth tests into one
 * body. choose builds a random pick among productions, gen builds the nested bind chain that
 * generates one production's children, and B builds every syntax node. B gives each node a new
 * construction origin and gives every token one shared location.
 */
package silver.compiler.extension.treegen;

import common.*;
import common.exceptions.TraceException;
import java.util.ArrayList;
import silver.compiler.definition.core.*;
import silver.compiler.definition.env.NTypeDclInfo;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PgetKnownProds;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.type.*;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.modification.lambda_fn.*;
import silver.core.*;

/** Function silver:compiler:extension:treegen:genNtLocalDecl: `local gen_<n> :: (RandomGen<n> ::= Integer) = \depth::Integer -> ...;`
 *  (<n> with ':' as '_'), choosing among n's productions (from specEnv) whose children are all generatable: at depth >= maxDepth
 *  only those with the fewest nonterminal children, below minDepth those with some, else any; children are generated at depth + 1. */
public final class PgenNtLocalDecl {
	public static NProductionStmt invoke(final OriginContext originCtx, final Object c_env, final Object c_specEnv, final Object c_fullName) {
		try {
			final StringCatter n = (StringCatter) Util.demand(c_fullName);
			final ConsCell dcls = PgetTypeDcl.invoke(originCtx, n, c_specEnv);
			// No type declaration in specEnv means there is nothing to generate, so the result is
			// a statement that adds nothing.
			if (dcls.nil()) return new PemptyProductionStmt(originCtx.makeNewConstructionOrigin(true), false);
			final B b = new B(originCtx);
			final ArrayList<NValueDclInfo> ps = new ArrayList<>();
			// A production is kept only if every input type is generatable. The inner loop stops
			// at the first input that is not.
			for (ConsCell l = PgetKnownProds.invoke(originCtx, n, c_specEnv); !l.nil(); l = l.tail()) {
				final NValueDclInfo p = (NValueDclInfo) l.head();
				boolean ok = true;
				for (ConsCell ts = (ConsCell) typeOf(p).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type); ok && !ts.nil(); ts = ts.tail())
					ok = PisTypeGeneratable.invoke(originCtx, c_env, c_specEnv, ts.head());
				if (ok) ps.add(p);
			}
			// Sorts from fewest to most nonterminal children. List.sort is stable, so productions
			// of equal arity keep their getKnownProds order. Arity is recomputed on every
			// comparison.
			ps.sort((x, y) -> arity(originCtx, x) - arity(originCtx, y));
			final NExpr depth = b.var("depth");
			final NExpr body;
			// When no production qualifies, the body defers to genArb at the current depth.
			if (ps.isEmpty()) body = b.app(b.var("silver:util:random:genArb"), depth);
			else {
				ConsCell all = ConsCell.nil, deep = ConsCell.nil;
				// The loop walks backwards so that prepending keeps the sorted order. deep gets
				// only productions with at least one nonterminal child.
				for (int i = ps.size() - 1; i >= 0; i--) {
					all = new ConsCell(ps.get(i), all);
					if (arity(originCtx, ps.get(i)) > 0) deep = new ConsCell(ps.get(i), deep);
				}
				// The predicate holds when two productions have equal nonterminal arity. Applied
				// to the arity-sorted list, it picks the leading productions, the ones used at or
				// beyond maxDepth.
				final ConsCell leaves = PtakeWhile2.invoke(originCtx, new NodeFactory<Boolean>() {
					@Override public Boolean invoke(final OriginContext c, final Object[] a, final Object[] na) { return arity(c, (NValueDclInfo) Util.demand(a[0])) == arity(c, (NValueDclInfo) Util.demand(a[1])); }
					@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new BaseTypeRep("Boolean")); }
				}, all);
				// The generated code checks depth against maxDepth first, then against minDepth.
				// If no production has nonterminal children, the shallow case falls back to all.
				// maxDepth and minDepth appear only as names in the generated code.
				body = b.ite(b.app(b.var("silver:core:gte"), depth, b.var("maxDepth")), choose(b, c_env, c_specEnv, leaves),
					b.ite(b.app(b.var("silver:core:lt"), depth, b.var("minDepth")), choose(b, c_env, c_specEnv, deep.nil() ? all : deep), choose(b, c_env, c_specEnv, all)));
			}
			// The local's element type is the type representation from the nonterminal's type
			// scheme.
			return b.local(n, (NType) ((NPolyType) ((NTypeDclInfo) dcls.head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType), c_env, body);
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:treegen:genNtLocalDecl", t); }
	}
	/**
	 * A production's type is read from its type scheme. Its input types are the production's
	 * children.
	 */
	static NType typeOf(final NValueDclInfo p) {
		return (NType) ((NPolyType) p.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
	}
	/**
	 * Counts the production's nonterminal children from its type. Used for sorting, for selecting
	 * the leading productions and for deep.
	 */
	static int arity(final OriginContext originCtx, final NValueDclInfo p) { return PnonterminalArity.invoke(originCtx, typeOf(p)); }
	/** One of the productions ps at random: bind(randomRange(0, k - 1), \choice::Integer -> if choice == 0 then .. else ..). */
	static NExpr choose(final B b, final Object env, final Object specEnv, final ConsCell ps) {
		// A single production needs no random choice and is generated directly.
		if (ps.tail().nil()) return gen(b, env, specEnv, (NValueDclInfo) ps.head());
		NExpr e = null;
		final ArrayList<NValueDclInfo> l = new ArrayList<>();
		for (ConsCell c = ps; !c.nil(); c = c.tail()) l.add((NValueDclInfo) c.head());
		// The chain is built from the last production back to the first, so the last one ends up
		// as the final else. With p0, p1, p2 this gives: if choice == 0 then p0 else if choice ==
		// 1 then p1 else p2.
		for (int i = l.size() - 1; i >= 0; i--) e = e == null ? gen(b, env, specEnv, l.get(i)) : b.ite(b.eq(b.var("choice"), b.intc(i)), gen(b, env, specEnv, l.get(i)), e);
		// randomRange(0, k - 1) covers every index. For three productions it picks from 0 to 2.
		return b.app(b.var("silver:core:bind"), b.app(b.var("silver:core:randomRange"), b.intc(0), b.intc(l.size() - 1)), b.lam("choice", new PintType(b.o(), false), e));
	}
	/** bind(genForType(depth + 1, t1), \c1::t1 -> ... pure(p(c1, ..))). */
	static NExpr gen(final B b, final Object env, final Object specEnv, final NValueDclInfo p) {
		final ArrayList<NType> ts = new ArrayList<>();
		for (ConsCell c = (ConsCell) typeOf(p).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type); !c.nil(); c = c.tail()) ts.add((NType) c.head());
		final NExpr[] args = new NExpr[ts.size()];
		// Child i is bound to the variable ci, for example c0 and c1 for two children.
		for (int i = 0; i < args.length; i++) args[i] = b.var("c" + i);
		// The innermost expression applies the production by its full name to all child variables
		// and wraps the result in pure.
		NExpr e = b.app(b.var("silver:core:pure"), b.app(b.var(((StringCatter) p.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo)).toString()), args));
		// Wrapping from the last child outward binds c0 outermost, and each child is generated at
		// depth + 1. Two children give bind(genForType(depth+1, t0), \c0::t0 ->
		// bind(genForType(depth+1, t1), \c1::t1 -> pure(p(c0, c1)))). With no children the result
		// is pure(p()).
		for (int i = args.length - 1; i >= 0; i--)
			e = b.app(b.var("silver:core:bind"), PgenForType.invoke(b.ctx, env, specEnv, new Pplus(b.o(), false, b.var("depth"), new TPlus_t(new StringCatter("+"), b.loc), b.intc(1)), ts.get(i)), b.lam("c" + i, ts.get(i), e));
		return e;
	}

	/** Builds the syntax trees of the generated code, every token at the ambient origin's location. */
	static final class B {
		final OriginContext ctx;
		final NLocation loc;
		/**
		 * Tokens use the ambient origin's parsed location if there is one, and a bogus location
		 * otherwise.
		 */
		B(final OriginContext ctx) { this.ctx = ctx; this.loc = (NLocation) PfromMaybe.invoke(ctx, PbogusLoc.invoke(ctx), PgetParsedOriginLocation.invoke(ctx, new PambientOrigin(ctx.makeNewConstructionOrigin(true), false))); }
		/**
		 * Every call makes a fresh construction origin, so no two nodes share one.
		 */
		NOriginInfo o() { return ctx.makeNewConstructionOrigin(true); }
		StringCatter s(final String x) { return new StringCatter(x); }
		NExpr var(final String n) { return new PbaseExpr(o(), false, new PqNameId(o(), false, Pname.invoke(ctx, s(n)))); }
		NExpr intc(final int i) { return new PintConst(o(), false, new TInt_t(s(String.valueOf(i)), loc)); }
		NExpr eq(final NExpr a, final NExpr c) { return new PeqOp(o(), false, a, new TEQEQ_t(s("=="), loc), c); }
		NExpr ite(final NExpr c, final NExpr t, final NExpr e) { return new PifThenElse(o(), false, new TIf_kwd(s("if"), loc), c, new TThen_kwd(s("then"), loc), t, new TElse_kwd(s("else"), loc), e); }
		NExpr app(final NExpr f, final NExpr... as) {
			// Arguments become a left-nested list. The first is wrapped alone and each later one
			// is appended after a comma, while zero arguments give an empty list.
			NAppExprs es = as.length == 0 ? new PemptyAppExprs(o(), false) : new PoneAppExprs(o(), false, new PpresentAppExpr(o(), false, as[0]));
			for (int i = 1; i < as.length; i++) es = new PsnocAppExprs(o(), false, es, new TComma_t(s(","), loc), new PpresentAppExpr(o(), false, as[i]));
			return new PapplicationExpr(o(), false, f, new TLParen_t(s("("), loc), es, new TRParen_t(s(")"), loc));
		}
		NExpr lam(final String x, final NType t, final NExpr e) {
			// Builds a lambda with exactly one explicitly typed parameter.
			return new Plambda_c(o(), false, new TLambda_kwd(s("\\"), loc), new PlambdaRHSCons(o(), false, new PlambdaRHSElemIdTy(o(), false, Pname.invoke(ctx, s(x)), new TColonColon_t(s("::"), loc), new PtyperepTypeExpr(o(), false, t)), new PlambdaRHSNil(o(), false)), new TArrow_t(s("->"), loc), e);
		}
		/** local gen_<n> :: (RandomGen<t> ::= Integer) = \depth::Integer -> body; */
		NProductionStmt local(final StringCatter n, final NType t, final Object env, final NExpr body) {
			// RandomGen's type comes from env when it is declared there. Otherwise it is built
			// directly as a nonterminal type with one star-kinded parameter.
			final ConsCell rg = PgetTypeDcl.invoke(ctx, s("silver:core:RandomGen"), env);
			final NType rgt = rg.nil() ? new PnonterminalType(o(), false, s("silver:core:RandomGen"), new ConsCell(new PstarKind(o(), false), ConsCell.nil), false, false)
				: (NType) ((NPolyType) ((NTypeDclInfo) rg.head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
			// The local's type is a one-parameter function from Integer to RandomGen applied to t,
			// written (RandomGen<t> ::= Integer).
			final NType ft = new PappType(o(), false, new PappType(o(), false, new PfunctionType(o(), false, 1, ConsCell.nil), new PintType(o(), false)), new PappType(o(), false, rgt, t));
			// Colons in the full name become underscores, so "a:b:Expr" gives the local
			// gen_a_b_Expr.
			return new PlocalAttributeDcl(o(), false, new TLocal_kwd(s("local"), loc), Pname.invoke(ctx, s("gen_" + n.toString().replace(':', '_'))), new TColonColon_t(s("::"), loc),
				new PtyperepTypeExpr(o(), false, ft), new TEqual_t(s("="), loc), lam("depth", new PintType(o(), false), body), new TSemi_t(s(";"), loc));
		}
	}
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionStmt> {
		/**
		 * Arguments are read by position: env, then specEnv, then the nonterminal's full name.
		 */
		@Override public NProductionStmt invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PgenNtLocalDecl.invoke(originCtx, args[0], args[1], args[2]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
		@Override public String toString() { return "silver:compiler:extension:treegen:genNtLocalDecl"; }
	}
}
