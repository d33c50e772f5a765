/*
 * Builds a pattern-matching PatternList from a list of Pattern values with Pfoldr. The fold is
 * seeded with an empty PatternList node and uses an anonymous factory that prepends each pattern
 * to the list built so far, separated by a ',' token. All node children are Thunks, so patterns
 * and tokens are forced only when the tree is used. The nested Factory exposes the function as a
 * node factory whose single child is the input list.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TComma_t;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.core.NLocation;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;

public final class PmakePatternListFromListofPatterns {
	public static NPatternList invoke(final OriginContext originCtx, final Object list) {
		final DecoratedNode context = TopNode.singleton;

		// Folds the patterns into a PatternList, joining them with ',' and ending with an empty list
		try {
			// Any Throwable raised during the fold is rethrown below as a TraceException that
			// names this function.
			return (NPatternList) Util.<NPatternList>uncheckedCast(Pfoldr.invoke(originCtx, new NodeFactory<NPatternList>() {
						@Override
						public final NPatternList invoke(final OriginContext originCtx, final Object[]	children,	final Object[]	namedNotApplicable) {
							// children[0] is the current pattern and children[1] the list already
							// folded from the later patterns, so for patterns p, q the result is
							// more(p, ',', more(q, ',', nil)).
							return new PpatternList_more(originCtx.makeNewConstructionOrigin(true), false,
											new Thunk(new Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return Util.demandIndex(children, 0);
												}
											}), new Thunk(new Thunk.Evaluable() {
												@Override
												public final Object eval() {
													 // The comma takes its location from the ambient
													 // origin's parsed location when available, and from
													 // the bogus location otherwise. Each candidate sits
													 // in its own thunk, so only the one PfromMaybe picks
													 // is evaluated.
													 return new TComma_t(new StringCatter(","), (NLocation) Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return PbogusLoc.invoke(originCtx);
														}}), new Thunk<Object>(new Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return  PgetParsedOriginLocation.invoke(originCtx, new  PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
														}}))));
												}
											}),
											new Thunk(new Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return Util.demandIndex(children, 1);
												}
											}));
						}

				    	// Pattern, PatternList -> PatternList
						public final TypeRep getType() {
							return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}),new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")),new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
						}
						
						public final String toString() {
							return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:12:4";
						}}, new PpatternList_nil(originCtx.makeNewConstructionOrigin(true), false), 	list	));
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makePatternListFromListofPatterns", t);
		}

	}

	public static final NodeFactory<NPatternList> factory = new Factory();

	public static final class Factory extends NodeFactory<NPatternList> {
		@Override
		public final NPatternList invoke(final OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable)	{
			// Reads only children[0] as the list, matching the one-argument type [Pattern] ->
			// PatternList declared below.
			return PmakePatternListFromListofPatterns.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(
					 new AppTypeRep(new FunctionTypeRep(1,new String[] {}), new AppTypeRep(new BaseTypeRep("[]") ,new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))),
					new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:convenienceaspects:makePatternListFromListofPatterns";
		}
	}
}
