/*
 * Builds a pattern-matching MRuleList from a list of MatchRule values by passing two node
 * factories to PfoldrLastElem. The first wraps a rule and the already-built rest in an MRuleList
 * cons node with a '|' keyword token. The second turns the final rule into a one-rule list. Every
 * child of the built nodes is a Thunk, so rules and tokens are forced only when the resulting tree
 * is inspected. The nested Factory exposes the same function as a node factory whose single child
 * is the input list.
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

import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.PmRuleList_cons;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.TVbar_kwd;
import silver.core.NLocation;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.PfoldrLastElem;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;

public final class PmakeMRuleListFromListMatchRules {
	public static NMRuleList invoke(final OriginContext originCtx, final Object list) {
		final DecoratedNode context = TopNode.singleton;

		// Folds the match rules into an MRuleList, joining them with '|' and ending with a single rule
		try {
			// Any Throwable raised while this call runs is rethrown below as a TraceException
			// naming this function, so the failure's trace carries that frame.
			return (NMRuleList) Util.<NMRuleList>uncheckedCast(PfoldrLastElem.invoke(originCtx, new NodeFactory<NMRuleList>() {
						@Override
						public final NMRuleList invoke(final OriginContext originCtx, final Object[]	children,	final Object[]	namedNotApplicable) {
							// children[0] is the current rule and children[1] the list already
							// built from the later rules, so for rules a, b, c the result nests as
							// cons(a, |, cons(b, |, one(c))).
							return new PmRuleList_cons(originCtx.makeNewConstructionOrigin(true), false,
											new Thunk(new Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return Util.demandIndex(children, 0);
												}
											}), new Thunk(new Thunk.Evaluable() {
												@Override
												public final Object eval() {
													 // The '|' token takes the parsed location of the
													 // ambient origin when one exists, and PfromMaybe
													 // falls back to the bogus location otherwise. Both
													 // alternatives are wrapped in thunks so that only
													 // the chosen one is computed.
													 return new TVbar_kwd(new StringCatter("|"), (NLocation) Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable() {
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

				  		public final TypeRep getType() {
							// Describes the lambda as a two-argument function MatchRule ->
							// MRuleList -> MRuleList, matching the two children read by invoke
							// above.
							return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}),new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")),new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"));
						}
						
						public final String toString() {
							return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:74:3";
						}}, new NodeFactory<NMRuleList>() {
						@Override
						public final NMRuleList invoke(final OriginContext originCtx, final Object[]	children,	final Object[]	namedNotApplicable) {
							// Applied to the last rule, this wraps children[0] alone, so the list
							// ends without a trailing '|'.
							return new PmRuleList_one(originCtx.makeNewConstructionOrigin(true), false,
											new Thunk(new Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return Util.demandIndex(children, 0);
												}
											}));
						}

						@Override
						public final TypeRep getType() {
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")),new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"));
						}

						public final String toString() {
							return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:75:3";
						}
						}, list	));
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeMRuleListFromListMatchRules", t);
		}

	}

	public static final NodeFactory<NMRuleList> factory = new Factory();

	public static final class Factory extends NodeFactory<NMRuleList> {
		@Override
		public final NMRuleList invoke(final OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable)	{
			// Only the first child is read, and it is passed on as the list argument, matching the
			// one-argument type [MatchRule] -> MRuleList below.
			return PmakeMRuleListFromListMatchRules.invoke(originCtx, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(
					 new AppTypeRep(new FunctionTypeRep(1,new String[] {}), new AppTypeRep(new BaseTypeRep("[]") ,new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"))),
					new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:convenienceaspects:makeMRuleListFromListMatchRules";
		}
	}
}
