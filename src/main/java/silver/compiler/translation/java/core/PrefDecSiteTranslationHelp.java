/*
 * Translates a flow-graph vertex that names a reference decoration site into the text of a Java
 * expression for generated code, returned as an Either of two strings. The vertex is forced and
 * matched by its constructor. Forward, local, subterm and translation-attribute vertices yield
 * code. Anonymous, forward-parent, lhs and child vertices, and any constructor not listed, raise
 * an error through Perror. Local and translation-attribute cases look their declarations up in env
 * and read a synthesized index attribute from the first match, while a subterm case calls invoke
 * on its parent vertex and wraps the parent's string, keeping the parent's Left or Right side;
 * every Right string is rooted in the generated code's context variable and every Left string in a
 * getTransDecSite lookup through RTTIManager.
 */
package silver.compiler.translation.java.core;

import common.Thunk;

/**
 * Holds the body of the Silver function refDecSiteTranslationHelp together with a factory for it;
 * there is no instance state, and every member is static.
 */
public final class PrefDecSiteTranslationHelp {

/**
 * Returns a Left or Right carrying generated Java code that reaches the decoration site named by
 * v. env supplies local value declarations and occurs declarations, and lhsNtName names the
 * enclosing nonterminal for translation-attribute sites. Both v and lhsNtName go through
 * Util.demand, so each may be passed as a thunk or as a plain value. Rejected vertices end in
 * exceptions rather than in a Left, because a Left is itself a successful result that carries
 * code.
 */
public static silver.core.NEither invoke(final common.OriginContext originCtx, final Object env, final Object flowEnv, final Object lhsNtName, final Object v) {
	// A plain function has no decorated tree of its own, so the shared top node is the context
	// handed to every matcher below. It is also the context used when declarations are decorated
	// to read their synthesized attributes.
	final common.DecoratedNode context = common.TopNode.singleton;
	try {
	// Each wrapping thunk is created and evaluated on the spot, so the whole match runs eagerly
	// when invoke is called. Only the payload strings inside Left and Right are deferred, because
	// they are passed in as Thunks.
	return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
	final Thunk<silver.compiler.definition.flow.ast.NVertexType> vertexThunk = new Thunk<>(new Thunk.Evaluable<silver.compiler.definition.flow.ast.NVertexType>() { public final silver.compiler.definition.flow.ast.NVertexType eval() {
	// An argument that does not hold a VertexType fails this cast, and the catch block at the end
	// wraps that failure.
	return (silver.compiler.definition.flow.ast.NVertexType) common.Util.demand(v);
	}});
	return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
	// fail is the root of the fallback chain: each nested failN thunk delegates outward and ends
	// here. Forcing it raises a pattern-match error through Perror, so a vertex constructor not
	// handled below stops with an error instead of returning null.
	final Thunk<silver.core.NEither> fail = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
	return (silver.core.NEither) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:translation:java:core:NamedSignature.sv:350:2\n")));
	}});
	return new common.PatternLazy<silver.compiler.definition.flow.ast.NVertexType, silver.core.NEither>() {
	public final silver.core.NEither eval(final common.DecoratedNode context, final silver.compiler.definition.flow.ast.NVertexType scrutineeIter) {
		// The constructor checks run in order, and each matching branch returns from inside it, so
		// at most one branch produces the result for a given vertex.
		silver.compiler.definition.flow.ast.NVertexType scrutineeNode = scrutineeIter;
		// Anonymous scrutinee vertices cannot be projected to a decoration site, so this branch
		// ends in an error raised through Perror with a fixed message.
		if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PanonScrutineeVertexType) {
		final Thunk<common.StringCatter> __SV_LOCAL___pv__x = new Thunk<>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
		return ((silver.compiler.definition.flow.ast.PanonScrutineeVertexType)scrutineeNode).getChild_x();
		}});
		final Thunk<common.StringCatter> __SV_LOCAL___pv__grammarName = new Thunk<>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
		return ((silver.compiler.definition.flow.ast.PanonScrutineeVertexType)scrutineeNode).getChild_grammarName();
		}});
		final Thunk<silver.core.NLocation> __SV_LOCAL___pv__loc = new Thunk<>(new Thunk.Evaluable<silver.core.NLocation>() { public final silver.core.NLocation eval() {
		return ((silver.compiler.definition.flow.ast.PanonScrutineeVertexType)scrutineeNode).getChild_loc();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<silver.core.NEither> fail2 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		return (silver.core.NEither) fail.eval();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<silver.core.NEither> fail3 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		return (silver.core.NEither) fail2.eval();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<silver.core.NEither> fail4 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		return (silver.core.NEither) fail3.eval();
		}});
		return (silver.core.NEither) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("dec site projection shouldn't happen with anon scrutinee")));
		}})).eval();
		}})).eval();
		}})).eval();
		}
		// Anonymous decorate vertices are rejected in the same way, through Perror with their own
		// fixed message.
		if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PanonVertexType) {
		final Thunk<common.StringCatter> __SV_LOCAL___pv__x = new Thunk<>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
		return ((silver.compiler.definition.flow.ast.PanonVertexType)scrutineeNode).getChild_x();
		}});
		final Thunk<common.StringCatter> __SV_LOCAL___pv__grammarName = new Thunk<>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
		return ((silver.compiler.definition.flow.ast.PanonVertexType)scrutineeNode).getChild_grammarName();
		}});
		final Thunk<silver.core.NLocation> __SV_LOCAL___pv__loc = new Thunk<>(new Thunk.Evaluable<silver.core.NLocation>() { public final silver.core.NLocation eval() {
		return ((silver.compiler.definition.flow.ast.PanonVertexType)scrutineeNode).getChild_loc();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<silver.core.NEither> fail4 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		return (silver.core.NEither) fail.eval();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<silver.core.NEither> fail5 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		return (silver.core.NEither) fail4.eval();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<silver.core.NEither> fail6 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		return (silver.core.NEither) fail5.eval();
		}});
		return (silver.core.NEither) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("dec site projection shouldn't happen with anon decorate")));
		}})).eval();
		}})).eval();
		}})).eval();
		}
		// A forward parent is not accepted as a reference decoration site, so it raises an error
		// instead of producing code.
		if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PforwardParentVertexType) {
		return (silver.core.NEither) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("forward parent shouldn't be a ref decoration site")));
		}
		// The forward of the current node is reachable straight from context. This case is
		// therefore a Right holding the constant expression context.forward(), and it needs no env
		// lookup.
		if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PforwardVertexType) {
		return new silver.core.Pright(false, new common.StringCatter("context.forward()"));
		}
		// The lhs itself is rejected. Translation attributes on the lhs are handled by the
		// transAttr branch further down instead.
		if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PlhsVertexType) {
		return (silver.core.NEither) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("lhs can't be a ref decoration site")));
		}
		// A local is reached through context.localDecorated with the local's occurs index, and
		// that index comes from looking up the local's value declaration by its name fName.
		if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PlocalVertexType) {
		final Thunk<common.StringCatter> __SV_LOCAL___pv__fName = new Thunk<>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
		return ((silver.compiler.definition.flow.ast.PlocalVertexType)scrutineeNode).getChild_fName();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<silver.core.NEither> fail5 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		return (silver.core.NEither) fail.eval();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<common.StringCatter> fName = new Thunk<>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
		return (common.StringCatter) __SV_LOCAL___pv__fName.eval();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<common.ConsCell> decls = new Thunk<>(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
		// getValueDcl returns the list of value declarations that env holds for fName. The thunk
		// defers the lookup until the matcher below is applied to the forced list.
		return silver.compiler.definition.env.PgetValueDcl.invoke(originCtx, fName, env);
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<silver.core.NEither> fail6 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		return (silver.core.NEither) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:translation:java:core:NamedSignature.sv:350:2\n")));
		}});
		// Matches the declaration list. A non-empty list uses only its head, so when there are
		// duplicate declarations the first one in the list wins. An empty list raises a not-found
		// error that names the local.
		return new common.PatternLazy<common.ConsCell, silver.core.NEither>() {
		public final silver.core.NEither eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
			common.ConsCell scrutinee = scrutineeIter;
			if (!scrutineeIter.nil()) {
			final Thunk<silver.compiler.definition.env.NValueDclInfo> dcl = new Thunk<>(new Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>() { public final silver.compiler.definition.env.NValueDclInfo eval() {
			return (silver.compiler.definition.env.NValueDclInfo)scrutinee.head();
			}});
			final Thunk<common.ConsCell> __SV_LOCAL___pv__tl = new Thunk<>(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
			return scrutinee.tail();
			}});
			return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
			final Thunk<silver.core.NEither> fail7 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
			return (silver.core.NEither) fail6.eval();
			}});
			return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
			new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
			return (silver.core.NEither) fail7.eval();
			}});
			return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
			final Thunk<silver.compiler.definition.env.NValueDclInfo> decl = new Thunk<>(new Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>() { public final silver.compiler.definition.env.NValueDclInfo eval() {
			return (silver.compiler.definition.env.NValueDclInfo) dcl.eval();
			}});
			return new silver.core.Pright(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
			// The head declaration is decorated against the top context with no inherited
			// attributes, and its attrOccursIndex synthesized attribute is spliced in. For
			// example, an index string X yields context.localDecorated(X).
			return new common.StringCatter(new common.StringCatter("context.localDecorated("), new common.StringCatter(((common.StringCatter) ((common.Decorable) decl.eval()).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo)), new common.StringCatter(")")));
			}}));
			}})).eval();
			}})).eval();
			}})).eval();
			}
			// An empty lookup result is an error rather than a Left. The message is built with the
			// String semigroup append of a fixed prefix and fName, so a local that env does not
			// know stops the translation.
			if (scrutinee.nil()) {
			return (silver.core.NEither) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.StringCatter("Couldn't find decl for local "), fName}, null);
			}})));
			}
			return (silver.core.NEither) fail6.eval();
		}}.eval(context, (common.ConsCell) decls.eval());
		}})).eval();
		}})).eval();
		}})).eval();
		}})).eval();
		}
		// Child vertices of the production are rejected: sigName is bound lazily, and the branch
		// ends in a Perror error.
		if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PrhsVertexType) {
		final Thunk<common.StringCatter> __SV_LOCAL___pv__sigName = new Thunk<>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
		return ((silver.compiler.definition.flow.ast.PrhsVertexType)scrutineeNode).getChild_sigName();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<silver.core.NEither> fail5 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		return (silver.core.NEither) fail.eval();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<common.StringCatter> sigName = new Thunk<>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
		return (common.StringCatter) __SV_LOCAL___pv__sigName.eval();
		}});
		return (silver.core.NEither) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("child can't be a ref decoration site")));
		}})).eval();
		}})).eval();
		}
		// A subterm site is reached through its parent site. The parent vertex is translated first
		// by a recursive call, and then one child access is appended. The recursion stops once a
		// parent is any vertex other than a subterm, and each subterm level adds exactly one
		// access.
		if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PsubtermVertexType) {
		final Thunk<silver.compiler.definition.flow.ast.NVertexType> __SV_LOCAL___pv__parent = new Thunk<>(new Thunk.Evaluable<silver.compiler.definition.flow.ast.NVertexType>() { public final silver.compiler.definition.flow.ast.NVertexType eval() {
		return ((silver.compiler.definition.flow.ast.PsubtermVertexType)scrutineeNode).getChild_parent();
		}});
		final Thunk<common.StringCatter> __SV_LOCAL___pv__prodName = new Thunk<>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
		return ((silver.compiler.definition.flow.ast.PsubtermVertexType)scrutineeNode).getChild_prodName();
		}});
		final Thunk<common.StringCatter> __SV_LOCAL___pv__sigName = new Thunk<>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
		return ((silver.compiler.definition.flow.ast.PsubtermVertexType)scrutineeNode).getChild_sigName();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<silver.core.NEither> fail6 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		return (silver.core.NEither) fail.eval();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<silver.core.NEither> fail7 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		return (silver.core.NEither) fail6.eval();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<silver.core.NEither> fail8 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		return (silver.core.NEither) fail7.eval();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<common.StringCatter> sigName = new Thunk<>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
		return (common.StringCatter) __SV_LOCAL___pv__sigName.eval();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<common.StringCatter> prodName = new Thunk<>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
		return (common.StringCatter) __SV_LOCAL___pv__prodName.eval();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<silver.compiler.definition.flow.ast.NVertexType> parent = new Thunk<>(new Thunk.Evaluable<silver.compiler.definition.flow.ast.NVertexType>() { public final silver.compiler.definition.flow.ast.NVertexType eval() {
		return (silver.compiler.definition.flow.ast.NVertexType) __SV_LOCAL___pv__parent.eval();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<silver.core.NEither> parentEither = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		// The recursive call passes the same env, flowEnv and lhsNtName. An error in the parent,
		// such as an lhs or child parent, ends the whole translation, because the matcher below
		// only handles Left and Right.
		return PrefDecSiteTranslationHelp.invoke(originCtx, env, flowEnv, lhsNtName, parent);
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<silver.core.NEither> fail9 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		return (silver.core.NEither) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:translation:java:core:NamedSignature.sv:350:2\n")));
		}});
		// The parent's side is kept: a Left parent gives a Left child and a Right parent gives a
		// Right child. As a result, the Left or Right tag of the innermost non-subterm vertex
		// carries through the whole chain.
		return new common.PatternLazy<silver.core.NEither, silver.core.NEither>() {
		public final silver.core.NEither eval(final common.DecoratedNode context, final silver.core.NEither scrutineeIter) {
			silver.core.NEither scrutineeNode = scrutineeIter;
			if (scrutineeNode instanceof silver.core.Pleft) {
			// parentLazy is the parent's Left payload. It is cast to a string only when the
			// child's own payload thunk is forced, so the parent string is not built at this
			// point.
			final Thunk<common.StringCatter> parentLazy = new Thunk<>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
			return ((common.StringCatter) common.Util.uncheckedCast(((silver.core.Pleft)scrutineeNode).getChild_value()));
			}});
			return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
			final Thunk<silver.core.NEither> fail10 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
			return (silver.core.NEither) fail9.eval();
			}});
			return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
			return new silver.core.Pleft(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
			// A Left parent is not chained with a method call; it is wrapped in
			// Util.wrapDecSiteAccessorChildDecorated. The child index is written as the
			// makeProdName production name followed by .i_ and the signature name. For a parent
			// string L, production name P and sigName c, the result is
			// common.Util.wrapDecSiteAccessorChildDecorated(L, P.i_c).
			return new common.StringCatter(new common.StringCatter("common.Util.wrapDecSiteAccessorChildDecorated("), new common.StringCatter(((common.StringCatter) parentLazy.eval()), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter(PmakeProdName.invoke(originCtx, prodName), new common.StringCatter(new common.StringCatter(".i_"), new common.StringCatter(((common.StringCatter) sigName.eval()), new common.StringCatter(")")))))));
			}}));
			}})).eval();
			}})).eval();
			}
			if (scrutineeNode instanceof silver.core.Pright) {
			// parentAccess is the parent's Right payload, and like parentLazy it is forced only
			// when this child's payload is built.
			final Thunk<common.StringCatter> parentAccess = new Thunk<>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
			return ((common.StringCatter) common.Util.uncheckedCast(((silver.core.Pright)scrutineeNode).getChild_value()));
			}});
			return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
			final Thunk<silver.core.NEither> fail10 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
			return (silver.core.NEither) fail9.eval();
			}});
			return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
			return new silver.core.Pright(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
			// A Right parent gets a plain method call appended. With parent context.forward(),
			// production name P and sigName c, the result is
			// context.forward().childDecorated(P.i_c).
			return new common.StringCatter(((common.StringCatter) parentAccess.eval()), new common.StringCatter(new common.StringCatter(".childDecorated("), new common.StringCatter(PmakeProdName.invoke(originCtx, prodName), new common.StringCatter(new common.StringCatter(".i_"), new common.StringCatter(((common.StringCatter) sigName.eval()), new common.StringCatter(")"))))));
			}}));
			}})).eval();
			}})).eval();
			}
			return (silver.core.NEither) fail9.eval();
		}}.eval(context, (silver.core.NEither) parentEither.eval());
		}})).eval();
		}})).eval();
		}})).eval();
		}})).eval();
		}})).eval();
		}})).eval();
		}})).eval();
		}})).eval();
		}
		// A translation-attribute site is accepted only when its inner vertex v is the lhs. fail7
		// holds the non-lhs error, so that error is raised only when the inner match below falls
		// through.
		if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PtransAttrVertexType) {
		final Thunk<silver.compiler.definition.flow.ast.NVertexType> __SV_LOCAL___pv__v = new Thunk<>(new Thunk.Evaluable<silver.compiler.definition.flow.ast.NVertexType>() { public final silver.compiler.definition.flow.ast.NVertexType eval() {
		return ((silver.compiler.definition.flow.ast.PtransAttrVertexType)scrutineeNode).getChild_v();
		}});
		final Thunk<common.StringCatter> __SV_LOCAL___pv__transAttr = new Thunk<>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
		return ((silver.compiler.definition.flow.ast.PtransAttrVertexType)scrutineeNode).getChild_transAttr();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<silver.core.NEither> fail7 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<silver.core.NEither> fail8 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		return (silver.core.NEither) fail.eval();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		return (silver.core.NEither) fail8.eval();
		}});
		return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
		final Thunk<common.StringCatter> transAttr = new Thunk<>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
		return (common.StringCatter) __SV_LOCAL___pv__transAttr.eval();
		}});
		return (silver.core.NEither) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("trans attr on non-lhs can't be a ref decoration site")));
		}})).eval();
		}})).eval();
		}})).eval();
		}});
		// Matches the inner vertex. Only PlhsVertexType leads to generated code, and every other
		// inner vertex reaches fail7 at the end of this matcher.
		return new common.PatternLazy<silver.compiler.definition.flow.ast.NVertexType, silver.core.NEither>() {
		public final silver.core.NEither eval(final common.DecoratedNode context, final silver.compiler.definition.flow.ast.NVertexType scrutineeIter) {
			silver.compiler.definition.flow.ast.NVertexType scrutineeNode = scrutineeIter;
			if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PlhsVertexType) {
			return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
			new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
			return (silver.core.NEither) fail7.eval();
			}});
			return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
			final Thunk<common.StringCatter> transAttr = new Thunk<>(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
			return (common.StringCatter) __SV_LOCAL___pv__transAttr.eval();
			}});
			return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
			final Thunk<common.ConsCell> occurs = new Thunk<>(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
			// getOccursDcl looks up the occurs declaration of transAttr on the nonterminal named
			// by lhsNtName. Whether this list is empty decides which side of the Either is
			// returned.
			return silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx, transAttr, lhsNtName, env);
			}});
			return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
			final Thunk<silver.core.NEither> fail9 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
			return (silver.core.NEither) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:translation:java:core:NamedSignature.sv:350:2\n")));
			}});
			// A non-empty list gives a Right built from its head only. An empty list gives a Left
			// that fetches the decoration site at run time from the nonterminal's registered RTTI
			// entry instead.
			return new common.PatternLazy<common.ConsCell, silver.core.NEither>() {
			public final silver.core.NEither eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
				common.ConsCell scrutinee = scrutineeIter;
				if (!scrutineeIter.nil()) {
				final Thunk<silver.compiler.definition.env.NOccursDclInfo> hThunk = new Thunk<>(new Thunk.Evaluable<silver.compiler.definition.env.NOccursDclInfo>() { public final silver.compiler.definition.env.NOccursDclInfo eval() {
				return (silver.compiler.definition.env.NOccursDclInfo)scrutinee.head();
				}});
				final Thunk<common.ConsCell> __SV_LOCAL___pv__t = new Thunk<>(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
				return scrutinee.tail();
				}});
				return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
				final Thunk<silver.core.NEither> fail10 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
				return (silver.core.NEither) fail9.eval();
				}});
				return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
				new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
				return (silver.core.NEither) fail10.eval();
				}});
				return (silver.core.NEither) (new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
				final Thunk<silver.compiler.definition.env.NOccursDclInfo> h = new Thunk<>(new Thunk.Evaluable<silver.compiler.definition.env.NOccursDclInfo>() { public final silver.compiler.definition.env.NOccursDclInfo eval() {
				return (silver.compiler.definition.env.NOccursDclInfo) hThunk.eval();
				}});
				return new silver.core.Pright(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				return new common.StringCatter(new common.StringCatter("context.translation("), new common.StringCatter(((common.StringCatter) ((common.Decorable) h.eval()).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(Init.silver_compiler_translation_java_core_attrGlobalOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo)), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter(((common.StringCatter) ((common.Decorable) h.eval()).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(Init.silver_compiler_translation_java_core_attrGlobalOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo)), new common.StringCatter(new common.StringCatter("_inhs, "), new common.StringCatter(((common.StringCatter) ((common.Decorable) h.eval()).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(Init.silver_compiler_translation_java_core_attrGlobalOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo)), new common.StringCatter("_dec_site)")))))));
				}}));
				}})).eval();
				}})).eval();
				}})).eval();
				}
				if (scrutinee.nil()) {
				return new silver.core.Pleft(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				// lhsNtName is demanded here because it may arrive as a thunk. Both names are
				// placed between escaped double quotes so they become Java string literals. For
				// example, lhsNtName a:Expr and transAttr a:t give
				// common.RTTIManager.getNonterminalton("a:Expr").getTransDecSite("a:t").
				return new common.StringCatter(new common.StringCatter("common.RTTIManager.getNonterminalton(\""), new common.StringCatter(((common.StringCatter) common.Util.demand(lhsNtName)), new common.StringCatter(new common.StringCatter("\").getTransDecSite(\""), new common.StringCatter(((common.StringCatter) transAttr.eval()), new common.StringCatter("\")")))));
				}}));
				}
				return (silver.core.NEither) fail9.eval();
			}}.eval(context, (common.ConsCell) occurs.eval());
			}})).eval();
			}})).eval();
			}})).eval();
			}})).eval();
			}
			// Any inner vertex other than lhs lands here and raises the non-lhs
			// translation-attribute error held by fail7.
			return (silver.core.NEither) fail7.eval();
		}}.eval(context, (silver.compiler.definition.flow.ast.NVertexType) __SV_LOCAL___pv__v.eval());
		}})).eval();
		}
		// Any vertex constructor not matched above falls back to the generic pattern-match
		// failure.
		return (silver.core.NEither) fail.eval();
	}}.eval(context, (silver.compiler.definition.flow.ast.NVertexType) vertexThunk.eval());
	}})).eval();
	}})).eval();
	} catch (Throwable t) {
		// Any Throwable raised while the match is evaluated is rethrown wrapped with the Silver
		// function name. A recursive subterm call wraps its own failures first, so a failure n
		// subterm levels deep carries n+1 nested TraceExceptions.
		throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:core:refDecSiteTranslationHelp", t);
	}
}

/**
 * Shared factory instance through which the runtime calls this function with positional children.
 */
public static final common.NodeFactory<silver.core.NEither> factory = new Factory();

/**
 * Adapts the positional-argument calling convention of NodeFactory to the static invoke and
 * reports the function's type.
 */
public static final class Factory extends common.NodeFactory<silver.core.NEither> {
	@Override
	public final silver.core.NEither invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children must hold at least four entries, in the order env, flowEnv, lhsNtName, v. They
		// are passed on as given, without being forced here. A shorter array fails with an index
		// error before invoke's own error wrapping applies.
		return PrefDecSiteTranslationHelp.invoke(originCtx, children[0], children[1], children[2], children[3]);
	}
	@Override
	public final common.AppTypeRep getType() {
		// Builds the curried type Env -> FlowEnv -> String -> VertexType -> Either String String.
		// It applies a four-argument function type to each parameter type in turn and then to the
		// result type, and that result is Either applied to String twice.
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.BaseTypeRep(("silver:compiler:definition:env:Env"))), new common.BaseTypeRep(("silver:compiler:definition:flow:env:FlowEnv"))), new common.BaseTypeRep(("String"))), new common.BaseTypeRep(("silver:compiler:definition:flow:ast:VertexType"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep(("silver:core:Either")), new common.BaseTypeRep(("String"))), new common.BaseTypeRep(("String"))));
	}
	@Override
	public final String toString() {
		// Reports the Silver-level function name, which is the same name that appears in the
		// TraceException message.
		return ("silver:compiler:translation:java:core:refDecSiteTranslationHelp");
	}
}
}
