/*
 * Flattens a pattern-matching rule list into a Silver list of match rules by pushing each rule
 * onto an accumulator, so the rules come out in reverse order ahead of the accumulator's original
 * contents.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;
import silver.compiler.extension.patternmatching.*;

/** Function silver:compiler:extension:convenienceaspects:collectMatchRulesfromMRuleList. */
public final class PcollectMatchRulesfromMRuleList {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_ml, final Object c_acc) {
		try {
			final Object ml = Util.demand(c_ml);
			// Cons case: the head goes onto the accumulator and the tail is processed next; for
			// rules r1, r2, r3 and an empty accumulator the steps give [r1], [r2, r1] and finally
			// [r3, r2, r1].
			if (ml instanceof PmRuleList_cons) return invoke(originCtx, ((PmRuleList_cons) ml).getChild_t(), new ConsCell(((PmRuleList_cons) ml).getChild_h(), c_acc));
			// Any other node is taken as the one-rule case; a different production fails the cast
			// and the error is wrapped below.
			return new ConsCell(((PmRuleList_one) ml).getChild_m(), c_acc);
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:collectMatchRulesfromMRuleList", t); }
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PcollectMatchRulesfromMRuleList.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"))); }
		@Override public String toString() { return "silver:compiler:extension:convenienceaspects:collectMatchRulesfromMRuleList"; }
	}
}
