/*
 * Collects messages about overlapping patterns from a list of expressions and a list of match
 * rules by splitting the rules into consecutive segments. For a non-empty rule list,
 * initialSegmentPatternType yields a pair. Its first part goes to checkOverlappingPatterns and its
 * second part is handled by a recursive call. The two message lists are joined with the list
 * append, recursive messages first. An empty rule list gives an empty message list.
 */
package silver.compiler.extension.patternmatching;

public final class PcheckOverlappingMixedCaseMatches  {
	/**
	 * es is passed unchanged to every recursive call and to checkOverlappingPatterns; only ml
	 * shrinks to the second part of each pair.
	 */
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_es, final Object c_ml) {
		common.DecoratedNode context = common.TopNode.singleton;
		try {
			// The null test ends the recursion, so an empty ml returns nil without calling
			// initialSegmentPatternType.
			return
				silver.core.Pnull.invoke(originCtx, c_ml).booleanValue() ? common.ConsCell.nil :
					(common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { final common.Thunk<silver.core.NPair> segments = new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() { public final silver.core.NPair eval() {
						// The split is held in a thunk so both branches of the append share one
						// evaluation of initialSegmentPatternType.
						return (silver.core.NPair ) silver.compiler.extension.patternmatching.PinitialSegmentPatternType.invoke(originCtx, c_ml); }});
						// List append from the Alt instance for lists; the first operand is the
						// recursive result, so messages from later segments precede those of this
						// segment.
						return (common.ConsCell) ((common.NodeFactory<common.ConsCell>) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(
					new silver.core.Isilver_core_Alt_List()
					).getMember_append())).invoke(originCtx, new Object [] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
									// Recursion continues on the snd part of the pair, the rules
									// left after the first segment.
									return (common.ConsCell ) ((common.ConsCell) silver.compiler.extension.patternmatching.PcheckOverlappingMixedCaseMatches.invoke(originCtx, c_es, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (Object ) common.Util.uncheckedCast(((silver.core.Asnd)(segments.eval())).getAnno_silver_core_snd()); }})));
								}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
									// Overlap checking for the current segment uses only the fst
									// part of the pair.
									return (common.ConsCell ) ((common.ConsCell) silver.compiler.extension.patternmatching.PcheckOverlappingPatterns.invoke(originCtx, c_es, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (Object ) common.Util.uncheckedCast(((silver.core.Afst)(segments.eval())).getAnno_silver_core_fst()); }})));
								}}) }, null);
					}}).eval();
		} catch (Throwable t) {
			// Failures are rethrown wrapped with this function's name for tracing.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:checkOverlappingMixedCaseMatches", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public Factory() {}

		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Child 0 is the expression list and child 1 the match-rule list; annotations are
			// ignored.
			return PcheckOverlappingMixedCaseMatches.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:patternmatching:checkOverlappingMixedCaseMatches";
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried type: a list of Expr, then a list of AbstractMatchRule, returning a list of
			// Message.
			return
				new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}),
					new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Expr"))),
					new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))),
					new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")));
		}
	}

}
