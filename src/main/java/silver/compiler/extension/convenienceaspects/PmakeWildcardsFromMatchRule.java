/*
 * Builds a PatternList of wildcard patterns from a MatchRule. invoke wraps the MatchRule in a node
 * of this class and decorates it. It then reads the local patList from that decorated node and
 * collects its patterns into a list. Each collected pattern is mapped to a wildcard, and the
 * mapped list goes to makePatternListFromListofPatterns. Most of this work sits inside thunks, so
 * it runs only when demanded. The static tables describe the one child and the locals to the
 * runtime through the FunctionNode accessors.
 */
package silver.compiler.extension.convenienceaspects;

import common.FunctionNode;

import silver.compiler.extension.patternmatching.NMatchRule;

public final class PmakeWildcardsFromMatchRule extends FunctionNode {
	public static final int i_mr = 0;
	/**
	 * Sets the size of every per-local table below; the count comes from Init, so that table and
	 * these arrays must agree.
	 */
	public static final int num_local_attrs = silver.compiler.extension.convenienceaspects.Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule;
	public static final String[] occurs_local = new String[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Holds a single -1 entry, one for each child.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated value or the MatchRule after getChild_mr has forced it.
	 */
	private Object child_mr;
	public static final common.NodeFactory<silver.compiler.extension.patternmatching.NPatternList> factory = new Factory();
	public PmakeWildcardsFromMatchRule(final Object a_mr) {
		super();
		this.child_mr = a_mr;
	}
	public final silver.compiler.extension.patternmatching.NMatchRule getChild_mr() {
		// Forces the child and stores the result back, so later calls skip evaluation;
		// getChildLazy then returns the forced value instead of the original thunk.
		final silver.compiler.extension.patternmatching.NMatchRule tmp = (silver.compiler.extension.patternmatching.NMatchRule) common.Util.demand(child_mr);
		child_mr = tmp;
		return tmp;
	}
	@Override
	public final String getNameOfChild(final int i) {
		switch (i) {
			case 0: return "mr";
			default: return null;
		}
	}
	@Override
	public final boolean isChildDecorable(final int i) {
		switch (i) {
			case 0: return true;
			default: return false;
		}
	}
	@Override
	public final Object getChild(final int i) {
		switch (i) {
			case 0: return getChild_mr();
			default: return null;
		}
	}
	@Override
	public final Object getChildLazy(final int i) {
		switch (i) {
			case 0: return child_mr;
			default: return null;
		}
	}
	@Override
	public final common.Lazy getChildDecSite(final int i) {
		// No child has a decoration site, so every index, including 0, gives null.
		switch (i) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int attr) {
		return localInheritedAttributes[attr];
	}
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int attr) {
		return childInheritedAttributes[attr];
	}
	@Override
	public final boolean isLocalDecorable(final int attr) {
		return localDecorable[attr];
	}
	@Override
	public final common.Lazy getLocal(final int attr) {
		return localAttributes[attr];
	}
	@Override
	public final common.Lazy getLocalDecSite(final int attr) {
		return localDecSites[attr];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public final String getName() {
		return "silver:compiler:extension:convenienceaspects:makeWildcardsFromMatchRule";
	}
	public static final silver.compiler.extension.patternmatching.NPatternList invoke(final common.OriginContext originCtx, final Object a_mr) {
		try {
			// Decorates now so the lazy local patList can be read from this context later; the
			// thunks below capture it.
			final common.DecoratedNode context = new PmakeWildcardsFromMatchRule(a_mr).decorate(originCtx);
			return silver.compiler.extension.convenienceaspects.PmakePatternListFromListofPatterns.invoke(originCtx, new common.Thunk<Object>(
			new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Maps the lambda over the collected pattern list, giving one wildcard for
					// each element.
					return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new common.NodeFactory<silver.compiler.extension.patternmatching.NPattern>() {
						@Override
						public final silver.compiler.extension.patternmatching.NPattern invoke(final common.OriginContext originCtx, Object[] children, Object[] namedNotApplicable) {
							return new silver.compiler.extension.patternmatching.PwildcPattern(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk<Object>(
							new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// Builds an underscore token whose location comes from
									// fromMaybe: the parsed location of the ambient origin, or
									// bogusLoc when there is none.
									return new silver.compiler.definition.core.TUnderScore_t(new common.StringCatter("_"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new common.Thunk<Object>(
									new common.Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return silver.core.PbogusLoc.invoke(originCtx);
										}
									}), new common.Thunk<Object>(
									new common.Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
										}
									}))));
								}
							}));
						}
						@Override
						public final common.TypeRep getType() {
							return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
						}
						@Override
						public final String toString() {
							return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:133:8";
						}
					}
					, new common.Thunk<Object >(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Collects the patterns of the local patList, passing an empty list as
							// the starting third argument.
							return silver.compiler.extension.convenienceaspects.PcollectPatternsFromPatternList.invoke(originCtx, context.localAsIsLazy(silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_124_21_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule), common.ConsCell.nil);
						}
					}
					)
					}, null);
				}
			}
			));
		} catch (Throwable t) {
			// Wraps any Throwable raised while invoke runs, decoration included, with the
			// function's full name to aid tracing.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeWildcardsFromMatchRule", t);
		}
	}
	/**
	 * Lets this function be used as a first-class value of type MatchRule to PatternList.
	 */
	public static final class Factory extends common.NodeFactory<silver.compiler.extension.patternmatching.NPatternList> {
		public Factory() {}
		@Override
		public final silver.compiler.extension.patternmatching.NPatternList invoke(final common.OriginContext originCtx, Object[] children, Object[] namedNotApplicable) {
			// Treats children[0] as mr and ignores named arguments.
			return PmakeWildcardsFromMatchRule.invoke(originCtx, children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:convenienceaspects:makeWildcardsFromMatchRule"; }
	}
	static {
		// Allocates the child's inherited-attribute slots once, sized by MatchRule.num_inh_attrs,
		// before any node can ask for them.
		childInheritedAttributes[0] = new common.Lazy[NMatchRule.num_inh_attrs];
	}
}
