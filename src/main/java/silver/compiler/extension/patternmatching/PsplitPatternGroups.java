/*
 * Turns a list of match rules and an environment into a list of rule groups, each group being
 * itself a list of rules. The function is a decorated FunctionNode, so the body reads its grouping
 * through local attributes (firstPatt, builtType and one group-and-rest pair per kind) stored in
 * the static tables that Init fills by index. An empty rule list gives an empty result. Otherwise
 * the kind of the first pattern selects one of four group-and-rest pairs, which is consed into the
 * result without being forced.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NEnv;
import silver.core.Isilver_core_Eq_String;
import silver.core.Pcontains;
import silver.core.Perror;

/**
 * Node form of the function. Its children and locals are looked up through the overridden
 * accessors that decoration uses.
 */
public final class PsplitPatternGroups extends FunctionNode {
	/**
	 * Child index of the rule list, as used by getChild and childAsIs(0).
	 */
	public static final int i_ml = 0;
	/**
	 * Child index of the environment.
	 */
	public static final int i_env = 1;
	/**
	 * The count comes from Init, and it sizes every per-local table below.
	 */
	public static final int num_local_attrs = silver.compiler.extension.patternmatching.Init.count_local__ON__silver_compiler_extension_patternmatching_splitPatternGroups;
	/**
	 * These tables are static, so all instances share one set of local definitions indexed by
	 * local number.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds one entry per child, each set to -1.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_ml;
	/**
	 * Forces the stored child once and writes the forced value back, so later calls do not go
	 * through Util.demand on a thunk again.
	 */
	public final ConsCell getChild_ml() {
		final ConsCell result = (ConsCell)Util.demand(this.child_ml);
		this.child_ml = result;
		return result;
	}
	private Object child_env;
	public final NEnv getChild_env() {
		final NEnv result = (NEnv)Util.demand(this.child_env);
		this.child_env = result;
		return result;
	}
	/**
	 * Stores the arguments as given, which may be unforced. They are forced only through the
	 * getters.
	 */
	public PsplitPatternGroups(final Object ml, final Object env) {
		super();
		this.child_ml = ml;
		this.child_env = env;
	}
	@Override
	public String getNameOfChild(final int i) {
		switch (i) {
			case 0: return "ml";
			case 1: return "env";
			default: return null;
		}
	}
	/**
	 * Neither child is decorable. The default case also answers false for any out-of-range index.
	 */
	@Override
	public boolean isChildDecorable(final int i) {
		switch (i) {
			case 0: return false;
			case 1: return false;
			default: return false;
		}
	}
	@Override
	public Object getChild(final int i) {
		switch (i) {
			case 0: return getChild_ml();
			case 1: return getChild_env();
			default: return null;
		}
	}
	/**
	 * Returns the stored object as it is, forced or not, unlike getChild, which forces it.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return this.child_ml;
			case 1: return this.child_env;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index gives null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * This and the following overrides just index the shared static tables. An index outside
	 * num_local_attrs throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return PsplitPatternGroups.localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return PsplitPatternGroups.childInheritedAttributes[i];
	}
	@Override
	public boolean isLocalDecorable(final int i) {
		return PsplitPatternGroups.localDecorable[i];
	}

	@Override
	public Lazy getLocal(int i) {
		return PsplitPatternGroups.localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(int i) {
		return PsplitPatternGroups.localDecSites[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PsplitPatternGroups.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int i) {
		return PsplitPatternGroups.occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:splitPatternGroups";
	}
	/**
	 * Builds and decorates a node over the two arguments, then pattern-matches the rule list to
	 * choose the result.
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object ml, final Object env) {
		try {
			// Decoration must happen first, because every local attribute read below is resolved
			// through this context.
			final DecoratedNode context = new PsplitPatternGroups(ml, env).decorate(originCtx);
			return (ConsCell) new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Reads the rule list child without decorating it, matching isChildDecorable.
					final Thunk<ConsCell> matchExpr = new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
						public final ConsCell eval() {
							return (ConsCell)context.childAsIs(0);
						}
					});
					return (ConsCell) new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Despite being the fall-through of the match, this thunk holds the
							// whole non-empty case. It is reached when the rule list is not nil.
							final Thunk<ConsCell> matchFail = new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
								public final ConsCell eval() {
									// The tests run in a fixed order, and the first match wins.
									// The second test also requires a non-variable first pattern,
									// which always holds once the first test has failed. The last
									// case (forwardingOnes) takes whatever the earlier three did
									// not. Each result is a cons of two lazy locals, the group and
									// the rest, so neither is computed here.
									return (ConsCell) new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
												public final ConsCell eval() {
													return Util.<ConsCell> uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:272:5\n")));
												}
											});
											// Groups are formed by variables, primitives, non-forwarding productions, then forwarding ones
											return ((Boolean)((DecoratedNode)context.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_223_8_firstPatt__ON__silver_compiler_extension_patternmatching_splitPatternGroups)).<Boolean>synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern)) ? new ConsCell(context.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_226_8_vars__ON__silver_compiler_extension_patternmatching_splitPatternGroups), context.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_227_8_varsRest__ON__silver_compiler_extension_patternmatching_splitPatternGroups)) : ((((StringCatter)context.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_231_8_builtType__ON__silver_compiler_extension_patternmatching_splitPatternGroups)).toString().equals((new StringCatter("")).toString()) && !((Boolean)((DecoratedNode)context.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_223_8_firstPatt__ON__silver_compiler_extension_patternmatching_splitPatternGroups)).<Boolean>synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern)).booleanValue()) ? new ConsCell(context.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_235_8_primitives__ON__silver_compiler_extension_patternmatching_splitPatternGroups), context.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_239_8_primitivesRest__ON__silver_compiler_extension_patternmatching_splitPatternGroups)) : (Pcontains.invoke(originCtx, new Isilver_core_Eq_String(), new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
												// The sort key of the first pattern is looked up
												// with String equality in the nonforwardingProds
												// local.
												public final Object eval() {
													return ((DecoratedNode)context.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_223_8_firstPatt__ON__silver_compiler_extension_patternmatching_splitPatternGroups)).<Object> synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
												}
											}), context.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_246_8_nonforwardingProds__ON__silver_compiler_extension_patternmatching_splitPatternGroups))).booleanValue() ? new ConsCell(context.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_250_8_nonforwarding__ON__silver_compiler_extension_patternmatching_splitPatternGroups), context.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_254_8_nonforwardingRest__ON__silver_compiler_extension_patternmatching_splitPatternGroups)) : new ConsCell(context.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_261_8_forwardingOnes__ON__silver_compiler_extension_patternmatching_splitPatternGroups), context.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_265_8_forwardingRest__ON__silver_compiler_extension_patternmatching_splitPatternGroups)));
										}
									}).eval();
								}
							});
							// Only the empty list has its own case, and it yields an empty list of
							// groups.
							return new PatternLazy<ConsCell, ConsCell>() {
								public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
									final ConsCell scrutinee = scrutineeIter;
									if(scrutinee.nil()) {
										return ConsCell.nil;
									}
									// Any non-empty list goes to the grouping logic above.
									return (ConsCell)matchFail.eval();
								}
							}.eval(context, (ConsCell)matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (Throwable __t) {
			// Wraps any failure with this function's name for the evaluation trace.
			throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:splitPatternGroups", __t);
		}
	}
	
	/**
	 * Shared factory instance that lets other code call this function generically.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();
	
	public static final class Factory extends NodeFactory<ConsCell> {
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Passes the first two positional children as the rule list and the environment, and
			// ignores named arguments.
			return PsplitPatternGroups.invoke(originCtx, children[0], children[1]);
		}
		/**
		 * Describes a two-argument function taking a list of AbstractMatchRule and an Env, and
		 * returning a list of lists of AbstractMatchRule.
		 */
		@Override
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")))); }
		@Override
		public final String toString() { return "silver:compiler:extension:patternmatching:splitPatternGroups"; }
	}
}
