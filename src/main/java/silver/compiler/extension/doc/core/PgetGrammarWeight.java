/*
 * Looks up the grammar weight in a list of documentation configuration settings. The list is
 * forced from the argument and scanned from the front, and the value of the first grammar-weight
 * setting is returned, or 0 when there is none. Each setting that does not match is skipped by
 * calling invoke again on the tail. Factory exposes the same call to the runtime along with its
 * type and qualified name.
 */
package silver.compiler.extension.doc.core;

public final class PgetGrammarWeight {

	/**
	 * args is forced with Util.demand, so it may be a thunk or a list that is already evaluated.
	 * Example: for [split(true), grammarWeight(5), grammarWeight(9)] the first setting is skipped,
	 * 5 is returned from the second, and the third is never read, so when the weight is set twice
	 * the earlier setting wins. Each skipped setting adds one nested invoke, so stack depth grows
	 * with the number of settings before the match.
	 */
	public static Integer invoke(final common.OriginContext originCtx, final Object args) {
		final common.DecoratedNode context = common.TopNode.singleton;
		try {
			return (Integer) new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				final common.Thunk _matchExpression = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return (common.ConsCell) common.Util.demand(args); } });
				return new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					// This failure is built lazily and reports the match position through Perror.
					// It is evaluated only if the list is neither a cons nor nil.
					common.Thunk _matchFailure = new common.Thunk(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return (Integer) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:DocConfig.sv:69:2\n"))); } });
					return new common.PatternLazy<common.ConsCell, Integer>() {
						@Override
						public final Integer eval(final common.DecoratedNode context, common.ConsCell _pv_scrutineeIter) {
							common.ConsCell _pv_scrutinee = _pv_scrutineeIter;
							// For a non-empty list, the head and tail are wrapped in thunks, so
							// the tail is read only when the head does not match.
							if (!_pv_scrutineeIter.nil()) {
								common.Thunk h = new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final silver.compiler.extension.doc.core.NDocConfigSetting eval() { return (silver.compiler.extension.doc.core.NDocConfigSetting) _pv_scrutinee.head(); }
								});
								common.Thunk t = new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final common.ConsCell eval() { return (common.ConsCell) _pv_scrutinee.tail(); }
								});
								return (Integer) new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
									// the head is no grammar weight setting: continue with the tail
									common.Thunk _headMatchFailure = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
										return new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
											common.Thunk _restMatchFailure = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return _matchFailure.eval(); } });
											return new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
												new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (Integer) _restMatchFailure.eval(); } });
												return new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
													common.Thunk r = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final common.ConsCell eval() { return (common.ConsCell) t.eval(); } });
													// Recurses on the tail, and that result becomes this
													// call's result unchanged. Because r wraps t, the
													// tail list is forced only inside the nested call.
													return PgetGrammarWeight.invoke(originCtx, r);
												} }).eval();
											} }).eval();
										} }).eval();
									} });
									return new common.PatternLazy<silver.compiler.extension.doc.core.NDocConfigSetting, Integer>() {
										@Override
										public final Integer eval(final common.DecoratedNode context, silver.compiler.extension.doc.core.NDocConfigSetting _pv_scrutineeIter) {
											silver.compiler.extension.doc.core.NDocConfigSetting _pv_scrutinee = _pv_scrutineeIter;
											// Only a grammar-weight setting ends the scan here.
											// Any other constructor falls through to the
											// head-failure thunk below, which goes on with the
											// tail.
											if (_pv_scrutineeIter instanceof silver.compiler.extension.doc.core.PgrammarWeightConfig) {
												common.Thunk x = new common.Thunk(new common.Thunk.Evaluable<Object>() {
													public final Integer eval() { return (Integer) ((silver.compiler.extension.doc.core.PgrammarWeightConfig) _pv_scrutinee).getChild_v(); }
												});
												return (Integer) new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
													common.Thunk _weightMatchFailure = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return _headMatchFailure.eval(); } });
													return new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
														new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (Integer) _weightMatchFailure.eval(); } });
														return new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
															// The child value of the setting is returned as it
															// is, with no range check, so a zero or negative
															// weight passes through.
															common.Thunk weight = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Integer eval() { return (Integer) x.eval(); } });
															return weight.eval();
														} }).eval();
													} }).eval();
												} }).eval();
											}
											return (Integer) _headMatchFailure.eval();
										}
									}.eval(context, (silver.compiler.extension.doc.core.NDocConfigSetting) h.eval());
								} }).eval();
							}

							// This is an empty list, either given directly or reached after
							// skipping every setting, and the default weight is 0.
							if (_pv_scrutinee.nil()) {
								return java.lang.Integer.valueOf(0);
							}
							return (Integer) _matchFailure.eval();
						}
					}.eval(context, (common.ConsCell) _matchExpression.eval());
				} }).eval();
			} }).eval();
		} catch (final Throwable t) {
			// Any Throwable from the scan is wrapped with this function's qualified name. That
			// includes the Perror failure and a ClassCastException from an element that is not a
			// setting.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:getGrammarWeight", t);
		}
	}

	public static final common.NodeFactory<Integer> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Integer> {
		public Factory() { super(); }
		@Override
		public final Integer invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
			// Only the first positional argument is passed on, and the named-argument array is
			// ignored.
			return PgetGrammarWeight.invoke(originCtx, args[0]);
		}

		/**
		 * Describes a one-argument function from a list of DocConfigSetting to Integer, with no
		 * named parameters.
		 */
		@Override
		public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new common.BaseTypeRep("Integer")); }

		/**
		 * Returns the same qualified name that is used in the error wrap above.
		 */
		@Override
		public final String toString() { return "silver:compiler:extension:doc:core:getGrammarWeight"; }
	}
}
