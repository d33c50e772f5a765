/*
 * Decides whether two match rules start with the same production: it takes each rule's head
 * pattern and compares the names of the productions being applied.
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

/** Function silver:compiler:extension:convenienceaspects:eqHeadPatternMatchRule. */
public final class PeqHeadPatternMatchRule {
	public static Boolean invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {
		try {
			// Both head patterns are extracted before any test, so an error in either surfaces
			// even when the result would be false.
			final NPattern a = PextractHeadPatternFromMatchRule.invoke(originCtx, c_a), b = PextractHeadPatternFromMatchRule.invoke(originCtx, c_b);
			// Any head that is not a production application on either side gives false, even when
			// both heads are the same other kind.
			if (!(a instanceof PprodAppPattern && b instanceof PprodAppPattern)) return Boolean.FALSE;
			final int n = silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName;
			// Compares the string forms of each production QName's name attribute, so two rules
			// both headed by a pattern on production foo give true whatever their sub-patterns
			// are.
			return Boolean.valueOf(((Node) ((PprodAppPattern) a).getChild_prod()).synthesized(n).toString().equals(((Node) ((PprodAppPattern) b).getChild_prod()).synthesized(n).toString()));
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:eqHeadPatternMatchRule", t); }
	}
	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		@Override public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PeqHeadPatternMatchRule.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("Boolean")); }
		@Override public String toString() { return "silver:compiler:extension:convenienceaspects:eqHeadPatternMatchRule"; }
	}
}
