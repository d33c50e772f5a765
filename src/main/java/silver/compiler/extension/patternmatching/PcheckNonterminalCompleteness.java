/*
 * Computes an optional list of patterns for the checkNonterminalCompleteness function from two
 * lists of rows of decorated patterns, an Env and a FlowEnv. The four arguments are kept lazily as
 * children of a function node. invoke decorates that node so the locals it reads (builtTypes,
 * isClosed, hasVar, numPatts, subcallResult, allRepresented) can be evaluated from those children.
 * The result then follows a fixed chain of tests on those locals. The Factory class exposes the
 * same function through the generic NodeFactory interface, along with its type.
 */
package silver.compiler.extension.patternmatching;

public final class PcheckNonterminalCompleteness extends common.FunctionNode {

	/**
	 * Child index constants; the order matches the switches in getNameOfChild, getChild and
	 * getChildLazy and the argument order of the constructor and invoke.
	 */
	public static final int i_conPatts = 0;
	public static final int i_varPatts = 1;
	public static final int i_env = 2;
	public static final int i_flowEnv = 3;
	/**
	 * Every per-local table below is sized by this count, so a local key from Init indexes all of
	 * them alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness;
	public static final String [] occurs_local = new String [num_local_attrs];
	/**
	 * One row per child, four in all, matching the child indices 0 to 3.
	 */
	public static final common.Lazy [][] childInheritedAttributes = new common.Lazy [4][];
	public static final boolean [] localDecorable = new boolean [num_local_attrs];
	public static final common.Lazy [] localAttributes = new common.Lazy [num_local_attrs];
	public static final common.Lazy [] localDecSites = new common.Lazy [num_local_attrs];
	public static final common.Lazy [][] localInheritedAttributes = new common.Lazy [num_local_attrs][];
	public static final int [] childInhContextTypeVars = new int [] {-1, -1, -1, -1};
	public static final int [] localInhContextTypeVars = new int [num_local_attrs];
	/**
	 * Holds either an unevaluated value or, once a getter has run, the demanded ConsCell.
	 */
	private Object child_conPatts;
	private Object child_varPatts;
	private Object child_env;
	private Object child_flowEnv;
	
	public PcheckNonterminalCompleteness(final Object c_conPatts, final Object c_varPatts, final Object c_env, final Object c_flowEnv) {
		this.child_conPatts = c_conPatts;
		this.child_varPatts = c_varPatts;
		this.child_env = c_env;
		this.child_flowEnv = c_flowEnv;
	}
	
	/*Access Child*/

	public final common.ConsCell getChild_conPatts() {
		// Writing the demanded value back means later getChild and getChildLazy calls see the
		// evaluated list rather than the original lazy value.
		common.ConsCell result = ((common.ConsCell) (common.Util.demand(this.child_conPatts)));
		this.child_conPatts = result; // force sharing
		return result;
	}
	
	public final common.ConsCell getChild_varPatts() {
		common.ConsCell result = ((common.ConsCell) (common.Util.demand(this.child_varPatts)));
		this.child_varPatts = result; // force sharing
		return result;
	}
	
	public final silver.compiler.definition.env.NEnv getChild_env() {
		silver.compiler.definition.env.NEnv result = ((silver.compiler.definition.env.NEnv) (common.Util.demand(this.child_env)));
		this.child_env = result; // force sharing
		return result;
	}
	
	public final silver.compiler.definition.flow.env.NFlowEnv getChild_flowEnv() {
		silver.compiler.definition.flow.env.NFlowEnv result = ((silver.compiler.definition.flow.env.NFlowEnv) (common.Util.demand(this.child_flowEnv)));
		this.child_flowEnv = result; // force sharing
		return result;
	}
	
	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "conPatts";
			case 1: return "varPatts";
			case 2: return "env";
			case 3: return "flowEnv";
		}
		// Any index outside 0 to 3 has no name and yields null.
		return null;
	}
	
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return false;
			case 2: return false;
			case 3: return false;
			default: return false;
		}
	}
	
	@Override
	public Object getChild(final int index) {
		// Unlike getChildLazy, this forces the child through its typed getter; out-of-range
		// indices give null.
		switch (index) {
			case 0: return getChild_conPatts();
			case 1: return getChild_varPatts();
			case 2: return getChild_env();
			case 3: return getChild_flowEnv();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns whatever is currently stored, which is the forced value only after the
			// matching getter has run.
			case 0: return this.child_conPatts;
			case 1: return this.child_varPatts;
			case 2: return this.child_env;
			case 3: return this.child_flowEnv;
			default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a decoration site; every index yields null.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// The key indexes the table directly, so a key outside 0 to num_local_attrs - 1 throws
		// ArrayIndexOutOfBoundsException; the same holds for the other local lookups below.
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		// Fully qualified name, also used in the error wrapper in invoke and in the factory's
		// toString.
		return "silver:compiler:extension:patternmatching:checkNonterminalCompleteness";
	}

	/**
	 * The children may be passed unevaluated; they are only demanded when a local read below needs
	 * them.
	 */
	public static silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object c_conPatts, final Object c_varPatts, final Object c_env, final Object c_flowEnv) {
		try {
			//Create the function node and decorate it.
			final PcheckNonterminalCompleteness context = new PcheckNonterminalCompleteness(c_conPatts, c_varPatts, c_env, c_flowEnv);
			
			// The decorated node gives access to the locals. The tests run in order: builtTypes
			// length not 1 gives nothing; isClosed without hasVar gives the default-case list;
			// hasVar gives subcallResult; otherwise allRepresented is matched.
			final common.DecoratedNode context2 = context.decorate(originCtx);
			
			//Implementation of pattern matching.
			return
					/* Only a single built type can be checked. */
					(((Integer)((common.NodeFactory<Integer>) common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] { context2.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_881_8_builtTypes__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness) }, null)).intValue() != 1) ?
							((silver.core.NMaybe) silver.core.Pnothing.singleton) :
							/* Closed nonterminal without a variable pattern: missing the default case. */
							((((Boolean)context2.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_924_8_isClosed__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness)).booleanValue() &&
							!((Boolean)context2.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_894_8_hasVar__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness)).booleanValue())) ?
									((silver.core.NMaybe) new silver.core.Pjust(
											false,
											new common.ConsCell(((silver.compiler.extension.patternmatching.NPattern) new silver.compiler.extension.patternmatching.PvarPattern(originCtx.makeNewConstructionOrigin(true),
													false,
												new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
													// In the closed-without-variable case the head of
													// the result is a variable pattern whose name text
													// describes a missing default case.
													return silver.compiler.definition.core.Pname.invoke(originCtx,
															(common.StringCatter) new common.StringCatter("<default case for closed nonterminal>")); }})
												)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
										// The tail after that head comes from generateWildcards
										// called with numPatts - 1, so with numPatts 3 it is
										// called with 2, one less than the row width, as the head
										// already fills the first position.
										return silver.compiler.extension.patternmatching.PgenerateWildcards.invoke(originCtx,
												new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
													return ((Integer) context2.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_878_8_numPatts__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness)).intValue() - 1; }}));
									}})))) :
										((((Boolean)context2.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_894_8_hasVar__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness)).booleanValue()) ?
												((silver.core.NMaybe) ((silver.core.NMaybe) context2.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_904_8_subcallResult__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness))) :
													((silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
														// The scrutinee is the allRepresented local, wrapped
														// so it is evaluated only when the match below runs.
														final common.Thunk<silver.core.NMaybe> matchExpr = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
															return (silver.core.NMaybe ) ((silver.core.NMaybe) context2.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_891_8_allRepresented__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness)); }});
														return new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
															/* Define code to execute if the match fails. */
															final common.Thunk<silver.core.NMaybe> matchFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
																// Reached only when the scrutinee is neither a Pjust
																// nor a Pnothing; it raises an error through Perror
																// naming the source position.
																return (silver.core.NMaybe) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:941:20\n")));
															}});
															// The match is evaluated immediately with context2
															// and the forced scrutinee, so the result of this
															// branch is computed here, not deferred.
															return new common.PatternLazy<silver.core.NMaybe, silver.core.NMaybe>() {
																// This context parameter receives context2, so local
																// reads through it see the same decorated node as
																// the code above.
																public final silver.core.NMaybe eval(final common.DecoratedNode context, final silver.core.NMaybe scrutineeIter) {
																	final silver.core.NMaybe scrutineeNode = scrutineeIter;
																	/* Decide if the single outer pattern should match on just. */
																	return (scrutineeNode instanceof silver.core.Pjust) ?
																			/* If the match succeeds... */
																			new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
																				/* Bind pattern variables. */
																				final common.Thunk<silver.compiler.extension.patternmatching.NPattern> pvP = new common.Thunk<silver.compiler.extension.patternmatching.NPattern>(new common.Thunk.Evaluable<silver.compiler.extension.patternmatching.NPattern>() { public final silver.compiler.extension.patternmatching.NPattern eval() { return (silver.compiler.extension.patternmatching.NPattern ) common.Util.uncheckedCast(((silver.core.Pjust)scrutineeNode).getChild__G_0()); }});
																				// The nested thunks in this branch are each
																				// evaluated on the spot, so taking the Pjust branch
																				// builds the result at once.
																				return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
																					return matchFail.eval(); }});
																					// p is the pattern carried inside the Pjust
																					// scrutinee.
																					return (silver.core.NMaybe) new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { final common.Thunk<silver.compiler.extension.patternmatching.NPattern> p = new common.Thunk<silver.compiler.extension.patternmatching.NPattern>(new common.Thunk.Evaluable<silver.compiler.extension.patternmatching.NPattern>() { public final silver.compiler.extension.patternmatching.NPattern eval() { return (silver.compiler.extension.patternmatching.NPattern ) pvP.eval(); }});

																					// A Pjust scrutinee yields just(p followed by the
																					// generated wildcards), the same list shape as the
																					// closed-nonterminal case but headed by that
																					// pattern.
																					return new silver.core.Pjust(
																							false,
																							new common.ConsCell(p, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																								return silver.compiler.extension.patternmatching.PgenerateWildcards.invoke(originCtx,
																										new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																											// As in the closed case, numPatts - 1 positions
																											// follow the head pattern; with numPatts 4 the call
																											// receives 3.
																											return ((Integer) context.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_878_8_numPatts__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness)).intValue() - 1; }}));
																							}})));
} }).eval(); }}).eval();
}			}).eval() :
																			((scrutineeNode instanceof silver.core.Pnothing) ?
																					(silver.core.NMaybe) ((silver.core.NMaybe) context.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_904_8_subcallResult__ON__silver_compiler_extension_patternmatching_checkNonterminalCompleteness)) :
																						matchFail.eval());
																}
															}.eval(context2, (silver.core.NMaybe ) matchExpr.eval());
														}}).eval();
													}}).eval()));
		} catch (Throwable t) {
			// Any failure, including the Perror raised on a failed match, is wrapped with this
			// function's name, so traces show where evaluation failed.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:checkNonterminalCompleteness", t);
		}
	}

	/**
	 * A single shared factory instance lets callers apply this function generically.
	 */
	public static final common.NodeFactory<silver.core.NMaybe> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.core.NMaybe> {
		public Factory() {}

		@Override
		public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are positional: 0 conPatts, 1 varPatts, 2 env, 3 flowEnv. Annotations are
			// ignored, and an array shorter than four throws.
			return PcheckNonterminalCompleteness.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:patternmatching:checkNonterminalCompleteness";
		}

		@Override
		public final common.AppTypeRep getType() {
			// The curried type is built by applying a four-argument function type to each argument
			// in turn. The arguments are two lists of lists of decorated Pattern, then Env, then
			// FlowEnv, and the result is Maybe of a list of Pattern.
			return
				new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{}),
					new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))),
					new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))),
					new common.BaseTypeRep("silver:compiler:definition:env:Env")),
					new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")),
					new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"),
					new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
		}
	}

}
