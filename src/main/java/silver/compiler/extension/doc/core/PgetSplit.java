/*
 * Decides whether documentation output is split by scanning a list of documentation configuration
 * settings from the front. A file-split setting ends the scan with its own Boolean value, whether
 * that is true or false. A split setting ends the scan only when its value is true; otherwise it
 * is skipped like any unrelated setting. Skipping calls invoke again on the tail, and reaching the
 * end of the list yields false. Factory exposes the function to the runtime with its type and
 * qualified name.
 */
package silver.compiler.extension.doc.core;

public final class PgetSplit {

	/**
	 * Worked cases: [] gives false, and [split(true)] gives true. [split(false), fileSplit(true)]
	 * skips the first setting and gives true. [fileSplit(false), split(true)] stops at once and
	 * gives false, so an earlier file-split setting overrides any later split setting. Each
	 * skipped setting adds one nested invoke to the stack.
	 */
	public static Boolean invoke(final common.OriginContext originCtx, final Object args) {
		final common.DecoratedNode context = common.TopNode.singleton;
		try {
			return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				final common.Thunk _matchExpression = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return (common.ConsCell) common.Util.demand(args); } });
				return new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					// This failure is built lazily and reports the match position through Perror.
					// It is evaluated only if the list is neither a cons nor nil.
					common.Thunk _matchFailure = new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:DocConfig.sv:76:2\n"))); } });
					return new common.PatternLazy<common.ConsCell, Boolean>() {
						@Override
						public final Boolean eval(final common.DecoratedNode context, common.ConsCell _pv_scrutineeIter) {
							common.ConsCell _pv_scrutinee = _pv_scrutineeIter;
							// For a non-empty list, the head is examined first, and the tail thunk
							// is forced only if the scan has to continue.
							if (!_pv_scrutineeIter.nil()) {
								common.Thunk h = new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final silver.compiler.extension.doc.core.NDocConfigSetting eval() { return (silver.compiler.extension.doc.core.NDocConfigSetting) _pv_scrutinee.head(); }
								});
								common.Thunk t = new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final common.ConsCell eval() { return (common.ConsCell) _pv_scrutinee.tail(); }
								});
								return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
									// the head is no matching split setting: continue with the tail
									common.Thunk _headMatchFailure = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
										return new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
											common.Thunk _restMatchFailure = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return _matchFailure.eval(); } });
											return new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
												new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (Boolean) _restMatchFailure.eval(); } });
												return new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
													common.Thunk r = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final common.ConsCell eval() { return (common.ConsCell) t.eval(); } });
													// Continues the scan on the remaining settings, and
													// its result becomes this call's result unchanged.
													return PgetSplit.invoke(originCtx, r);
												} }).eval();
											} }).eval();
										} }).eval();
									} });
									return new common.PatternLazy<silver.compiler.extension.doc.core.NDocConfigSetting, Boolean>() {
										@Override
										public final Boolean eval(final common.DecoratedNode context, silver.compiler.extension.doc.core.NDocConfigSetting _pv_scrutineeIter) {
											silver.compiler.extension.doc.core.NDocConfigSetting _pv_scrutinee = _pv_scrutineeIter;
											// A file-split setting returns its value directly, so
											// a false value here stops the scan instead of falling
											// back to the tail.
											if (_pv_scrutineeIter instanceof silver.compiler.extension.doc.core.PfileSplitConfig) {
												common.Thunk v = new common.Thunk(new common.Thunk.Evaluable<Object>() {
													public final Boolean eval() { return (Boolean) ((silver.compiler.extension.doc.core.PfileSplitConfig) _pv_scrutinee).getChild_v(); }
												});
												return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
													common.Thunk _fileSplitMatchFailure = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return _headMatchFailure.eval(); } });
													return new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
														new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (Boolean) _fileSplitMatchFailure.eval(); } });
														return new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
															common.Thunk vValue = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Boolean eval() { return (Boolean) v.eval(); } });
															return vValue.eval();
														} }).eval();
													} }).eval();
												} }).eval();
											}
											// A split setting goes through a nested Boolean match
											// instead of returning its value. This lets a false
											// value fall back to the head-failure thunk.
											if (_pv_scrutineeIter instanceof silver.compiler.extension.doc.core.PsplitConfig) {
												common.Thunk v = new common.Thunk(new common.Thunk.Evaluable<Object>() {
													public final Object eval() { return ((silver.compiler.extension.doc.core.PsplitConfig) _pv_scrutinee).getChild_v(); }
												});
												return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
													common.Thunk _splitMatchFailure = new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) _headMatchFailure.eval(); } });
													return new common.PatternLazy<Boolean, Boolean>() {
														@Override
														public final Boolean eval(final common.DecoratedNode context, Boolean _pv_scrutineeIter) {
															Boolean _pv_scrutinee = _pv_scrutineeIter;
															// Unboxes the child value of the split setting, and
															// a value of true ends the whole scan with true.
															if (_pv_scrutinee) {
																return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																	new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) _splitMatchFailure.eval(); } });
																	return java.lang.Boolean.valueOf(true);
																} }).eval();
															}
															// A false split value is treated as if the head did
															// not match, so the tail decides. For example,
															// [split(false)] continues to nil and yields false.
															return (Boolean) _splitMatchFailure.eval();
														}
													}.eval(context, (Boolean) v.eval());
												} }).eval();
											}
											// Every other kind of setting is skipped through the
											// head-failure thunk, which continues with the tail.
											return (Boolean) _headMatchFailure.eval();
										}
									}.eval(context, (silver.compiler.extension.doc.core.NDocConfigSetting) h.eval());
								} }).eval();
							}

							// The end of the list was reached with no setting deciding, so
							// splitting defaults to off.
							if (_pv_scrutinee.nil()) {
								return java.lang.Boolean.valueOf(false);
							}
							return (Boolean) _matchFailure.eval();
						}
					}.eval(context, (common.ConsCell) _matchExpression.eval());
				} }).eval();
			} }).eval();
		} catch (final Throwable t) {
			// Any Throwable raised while scanning is rethrown wrapped with this function's
			// qualified name. That includes the Perror failure and a cast error from an element
			// that is not a setting.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:getSplit", t);
		}
	}

	public static final common.NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Boolean> {
		public Factory() { super(); }
		@Override
		public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
			// Passes on only the first positional argument; named arguments are not used.
			return PgetSplit.invoke(originCtx, args[0]);
		}

		/**
		 * Describes a one-argument function from a list of DocConfigSetting to Boolean, with no
		 * named parameters.
		 */
		@Override
		public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new common.BaseTypeRep("Boolean")); }

		@Override
		public final String toString() { return "silver:compiler:extension:doc:core:getSplit"; }
	}
}
