/*
 * Builds a Silver expression tree that generates random values of a given type, choosing its shape
 * by pattern matching on the type. invoke decorates a PgenForType node and matches the decorated
 * type child, following its forwards as it goes. A list type becomes a bind/traverseA expression
 * that calls invoke again on the element type. A nonterminal with no type arguments, or a
 * terminal, becomes a call to its gen_ function when the lookups allow it. Every failed case lands
 * on one shared fallback that calls genArb on the depth expression. The static tables and accessor
 * overrides expose the four children (env, specEnv, depth, t) and local-attribute slots to the
 * runtime's decoration machinery.
 */
package silver.compiler.extension.treegen;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.Pminus;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TMinus_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.NTypeDclInfo;
import silver.compiler.definition.env.PgetInstanceDcl;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PterminalType;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.modification.lambda_fn.PlambdaRHSCons;
import silver.compiler.modification.lambda_fn.PlambdaRHSElemIdTy;
import silver.compiler.modification.lambda_fn.PlambdaRHSNil;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.lambda_fn.TArrow_t;
import silver.compiler.modification.lambda_fn.TLambda_kwd;
import silver.compiler.modification.list.PlistCtrType;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.PambientOrigin;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.Ppair;
import silver.core.Psubstitute;

/**
 * Function node holding the four arguments of genForType as children. Only depth (an Expr) and t
 * (a Type) are decorable. The two environments are read as-is through childAsIsLazy and are never
 * decorated here. Instances are built only inside invoke, which decorates one immediately and
 * reads every child through that decorated context.
 */
public final class PgenForType extends FunctionNode {
	/**
	 * Child positions used by every switch below and by childDecorated, childAsIsLazy and
	 * childDecoratedLazy in invoke. Index 0 is the lookup environment passed to getInstanceDcl,
	 * and 1 is the one passed to getTypeDcl. Index 2 is the depth expression spliced into the
	 * output, and 3 is the type being matched. Reordering them would silently swap which
	 * environment each lookup uses.
	 */
	public static final int i_env = 0;
	public static final int i_specEnv = 1;
	public static final int i_depth = 2;
	public static final int i_t = 3;

	/**
	 * The local-attribute count comes from the shared Init class, so every per-local table below
	 * is sized the same. occurs_local holds the local names that getNameOfLocalAttr returns by
	 * index. Its entries are filled outside this class, and an index at or beyond num_local_attrs
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_genForType;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Holds one inherited-attribute array per child, indexed by child position. The static block
	 * allocates arrays only for the decorable children 2 and 3. Slots 0 and 1 stay null, so
	 * getChildInheritedAttributes returns null for the two environment children.
	 */
	public static final Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	static {
		// Each array is sized by the inherited-attribute count of that child's nonterminal, NExpr
		// for depth and NType for t. This lets the decoration code store one Lazy per inherited
		// attribute it supplies.
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	/**
	 * These per-local tables are indexed by local key and share the size num_local_attrs. The
	 * accessor overrides below return their entries directly, with no bounds check and no
	 * defaulting, so an unset entry comes back as false or null.
	 */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Holds one entry per child, in the same order as the i_ constants. Every entry is -1, so none
	 * of the four children is tied to a context type variable.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as whatever the caller passed, which may be a thunk or a ready
	 * value. The matching getter replaces it with the demanded value the first time it runs.
	 */
	private Object child_env;
	private Object child_specEnv;
	private Object child_depth;
	private Object child_t;
	/**
	 * Shared factory that lets genForType be called through the generic NodeFactory interface. See
	 * Factory below for how the argument array is mapped.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();
	/**
	 * Stores the four arguments unevaluated. Nothing is demanded here, so a lazy argument is
	 * forced only when a getter or the decorated context reads that child.
	 */
	public PgenForType(final Object c_env, final Object c_specEnv, final Object c_depth, final Object c_t) {
		super();
		this.child_env = c_env;
		this.child_specEnv = c_specEnv;
		this.child_depth = c_depth;
		this.child_t = c_t;
	}
	/**
	 * Forces the stored value through Util.demand, casts it to NEnv, and writes it back into the
	 * field. Later calls then return the same object without evaluating the thunk again. A value
	 * of another type fails here with a ClassCastException.
	 */
	public final NEnv getChild_env() {
		final NEnv undecChild = (NEnv)common.Util.demand(child_env);
		child_env = undecChild;
		return undecChild;
	}
	public final NEnv getChild_specEnv() {
		final NEnv undecChild = (NEnv)common.Util.demand(child_specEnv);
		child_specEnv = undecChild;
		return undecChild;
	}
	/**
	 * Works the same way for depth, which must demand to an NExpr. After the first call,
	 * getChildLazy(2) returns the demanded expression instead of the original thunk.
	 */
	public final NExpr getChild_depth() {
		final NExpr undecChild = (NExpr)common.Util.demand(child_depth);
		child_depth = undecChild;
		return undecChild;
	}
	/**
	 * Works the same way for t, which must demand to an NType. This is the value invoke pattern
	 * matches on, through the decorated context's child 3.
	 */
	public final NType getChild_t() {
		final NType undecChild = (NType)common.Util.demand(child_t);
		child_t = undecChild;
		return undecChild;
	}
	/**
	 * Gives the child names in the same order as the i_ constants. Any index outside 0 to 3 yields
	 * null rather than an exception.
	 */
	@Override
	public final String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "env";
			case 1: return "specEnv";
			case 2: return "depth";
			case 3: return "t";
			default: return null;
		}
	}
	/**
	 * Only depth and t report true, which matches the static block allocating inherited-attribute
	 * arrays for positions 2 and 3 alone. An out-of-range index reports false.
	 */
	@Override
	public final boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return false;
			case 2: return true;
			case 3: return true;
			default: return false;
		}
	}
	/**
	 * Forces the child through its getter, which also caches the result. Compare getChildLazy,
	 * which returns the field untouched. Either one yields null for an index outside 0 to 3.
	 */
	@Override
	public final Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_env();
			case 1: return getChild_specEnv();
			case 2: return getChild_depth();
			case 3: return getChild_t();
			default: return null;
		}
	}
	/**
	 * Returns the raw field without demanding it. Before the matching getter runs this may still
	 * be a thunk, and afterwards it is the cached value.
	 */
	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_env;
			case 1: return child_specEnv;
			case 2: return child_depth;
			case 3: return child_t;
			default: return null;
		}
	}
	/**
	 * The switch has only a default case, so every child, valid or not, reports no decoration
	 * site.
	 */
	@Override
	public final Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() { return 4; }
	/**
	 * Looks up the per-local arrays by key with no check. An unfilled key gives null, and a key at
	 * or beyond num_local_attrs throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public final boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	@Override
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	/**
	 * The same qualified name appears in the TraceException message in invoke and in
	 * Factory.toString, so all three should stay in step.
	 */
	@Override
	public final String getName() {
		return "silver:compiler:extension:treegen:genForType";
	}
	// Lists recurse on the element type with depth - 1; nonterminals and terminals with a type declaration
	// and no Arbitrary instance use their gen_ function; anything else falls back to genArb.
	public static NExpr invoke(final OriginContext originCtx, final Object c_env, final Object c_specEnv, final Object c_depth, final Object c_t) {
		// Any Throwable raised while building the result, including runtime cast failures and
		// errors from the helper invocations, is caught below and rewrapped with this function's
		// name.
		try {
			// The node is decorated once, and every branch below reads env, specEnv, depth and t
			// through this single context. The depth expression is therefore the same decorated
			// child wherever it is spliced into the output.
			final DecoratedNode context = new PgenForType(c_env, c_specEnv, c_depth, c_t).decorate(originCtx);
			// Each Thunk(...).eval() chain here is forced immediately, so the case selection runs
			// before invoke returns. Many leaves of the resulting tree, such as tokens and names,
			// stay as unevaluated thunks until the tree is later inspected.
			return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
				@Override
				public final NExpr eval() {
					// The match subject is the decorated type child. Decorating it gives access to
					// forward(), which the match loop uses when no case applies directly.
					final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
						@Override
						public final DecoratedNode eval() {
							return context.childDecorated(3);
						}
					});
					return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
						@Override
						public final NExpr eval() {
							// Builds the shared fallback. Every failure path in each branch chains
							// back to this thunk. Because it is a Thunk, the genArb expression is
							// built at most once and only when some case fails.
							final Thunk<NExpr> failOuter = new Thunk(new Thunk.Evaluable<NExpr>() {
								@Override
								public final NExpr eval() {
									return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
										@Override
										public final NExpr eval() {
											new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() { return (NExpr)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:treegen:Arbitrary.sv:114:4\n"))); }});
											// Builds the fallback call, the name
											// silver:util:random:genArb applied to the undecorated
											// depth expression. Each parenthesis token takes the
											// parsed location of the ambient origin when fromMaybe
											// finds one, and otherwise the fixed location in its
											// Ploc. The other tokens in this file follow the same
											// rule.
											return new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false,
												new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Pname.invoke(originCtx, new StringCatter("silver:util:random:genArb")); }}))),
												new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 137, 65, 137, 66, 5720, 5721), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
												new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false, new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childDecoratedLazy(2), originCtx))),
												new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 137, 79, 137, 80, 5734, 5735), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}));
										}
									}).eval();
								}
							});
							// Match loop on the type. It tests the current node for an application
							// type, then a nonterminal type, then a terminal type. If none
							// applies, it moves to the node's forward and tries again. Every
							// successful branch returns, so the loop ends either in a branch or at
							// the no-forward fallback.
							return new PatternLazy<DecoratedNode, NExpr>() {
								@Override
								public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
									while (true) {
										final DecoratedNode scrutinee = scrutineeIter;
										final Node scrutineeNode = scrutinee.getNode();
										// Application type: child 0 is the type constructor and
										// child 1 is the argument. Both are decorated lazily, so
										// the argument is touched only when the list case needs
										// the element type.
										if (scrutineeNode instanceof PappType) {
											final Thunk<DecoratedNode> appTypeNode = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(0);
												}
											});
											final Thunk<DecoratedNode> appTypeElemT = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(1);
												}
											});
											return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
												@Override
												public final NExpr eval() {
													// An application whose constructor is not a list
													// ends here, going straight to the shared genArb
													// fallback. For example, an applied nonterminal
													// reaches this point rather than the nonterminal
													// case.
													final Thunk<NExpr> failAppType = new Thunk(new Thunk.Evaluable<NExpr>() {
														@Override
														public final NExpr eval() {
															return (NExpr)failOuter.eval();
														}
													});
													// Second match loop, over the constructor alone. It
													// uses the same forwarding rule as the outer loop,
													// so a constructor that forwards to the list
													// constructor still takes the list branch.
													return new PatternLazy<DecoratedNode, NExpr>() {
														@Override
														public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
															while (true) {
																final DecoratedNode scrutinee = scrutineeIter;
																final Node scrutineeNode = scrutinee.getNode();
																// List constructor: the result is a generator for a
																// whole list. A random length is bound first, and
																// then one element generator is sequenced per
																// position.
																if (scrutineeNode instanceof PlistCtrType) {
																	return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																		@Override
																		public final NExpr eval() {
																			new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() { return (NExpr)failAppType.eval(); }});
																			return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																				@Override
																				public final NExpr eval() {
																					// Element type taken from the application's argument
																					// child. It is passed undecorated to the recursive
																					// call, so the nested call re-decorates it in its
																					// own context.
																					final Thunk<DecoratedNode> elemT = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { @Override public final DecoratedNode eval() { return (DecoratedNode)appTypeElemT.eval(); }});
																					// Builds bind(randomRange(0, d), \len::Integer ->
																					// traverseA(\depth::Integer -> E, take(len,
																					// reverse(range(0, d))))), with each helper under
																					// silver:core or silver:util:random. Here d is the
																					// outer depth expression and E comes from the
																					// recursive call. For t = [Foo], where Foo is a
																					// nonterminal with a type declaration and no
																					// Arbitrary instance, E is gen_Foo(depth - 1). That
																					// depth is the lambda parameter bound by traverseA,
																					// not the caller's expression d.
																					return new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false,
																						new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
																							new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																								new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 8, 129, 14, 5216, 5222), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})),
																								new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 14, 129, 15, 5222, 5223), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																								new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																									new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 15, 129, 19, 5223, 5227), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})),
																									new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 19, 129, 20, 5227, 5228), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																									new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																										new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("bind"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 20, 129, 24, 5228, 5232), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})))))),
																						new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 24, 129, 25, 5232, 5233), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																						new PsnocAppExprs(originCtx.makeNewConstructionOrigin(true), false,
																							new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false,
																								new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false,
																									new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false,
																										new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
																											new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																												new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 25, 129, 31, 5233, 5239), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})),
																												new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 31, 129, 32, 5239, 5240), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																												new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																													new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("util"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 32, 129, 36, 5240, 5244), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})),
																													new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 36, 129, 37, 5244, 5245), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																													new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																														new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("random"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 37, 129, 43, 5245, 5251), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})),
																														new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 43, 129, 44, 5251, 5252), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																														new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																															new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("randomRange"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 44, 129, 55, 5252, 5263), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}))))))),
																										new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 55, 129, 56, 5263, 5264), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																										new PsnocAppExprs(originCtx.makeNewConstructionOrigin(true), false,
																											new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false,
																												new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false,
																													new PintConst(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TInt_t(new StringCatter("0"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 56, 129, 57, 5264, 5265), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})))),
																											new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TComma_t(new StringCatter(","), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 57, 129, 58, 5265, 5266), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																											new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childDecoratedLazy(2), originCtx))),
																										new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 72, 129, 73, 5280, 5281), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})))),
																							new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TComma_t(new StringCatter(","), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 73, 129, 74, 5281, 5282), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																							new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false,
																								new Plambda_c(originCtx.makeNewConstructionOrigin(true), false,
																									new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TLambda_kwd(new StringCatter("\\"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 75, 129, 76, 5283, 5284), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																									new PlambdaRHSCons(originCtx.makeNewConstructionOrigin(true), false,
																										new PlambdaRHSElemIdTy(originCtx.makeNewConstructionOrigin(true), false,
																											new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("len"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 77, 129, 80, 5285, 5288), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})),
																											new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColonColon_t(new StringCatter("::"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 80, 129, 82, 5288, 5290), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																											new PintegerTypeExpr(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TInteger_tkwd(new StringCatter("Integer"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 82, 129, 89, 5290, 5297), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}))),
																										new PlambdaRHSNil(originCtx.makeNewConstructionOrigin(true), false)),
																									new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TArrow_t(new StringCatter("->"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 129, 90, 129, 92, 5298, 5300), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																									new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false,
																										new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
																											new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																												new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 130, 10, 130, 16, 5311, 5317), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})),
																												new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 130, 16, 130, 17, 5317, 5318), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																												new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																													new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 130, 17, 130, 21, 5318, 5322), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})),
																													new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 130, 21, 130, 22, 5322, 5323), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																													new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																														new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("traverseA"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 130, 22, 130, 31, 5323, 5332), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})))))),
																										new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 130, 31, 130, 32, 5332, 5333), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																										new PsnocAppExprs(originCtx.makeNewConstructionOrigin(true), false,
																											new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false,
																												new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false,
																													new Plambda_c(originCtx.makeNewConstructionOrigin(true), false,
																														new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TLambda_kwd(new StringCatter("\\"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 131, 12, 131, 13, 5346, 5347), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																														new PlambdaRHSCons(originCtx.makeNewConstructionOrigin(true), false,
																															new PlambdaRHSElemIdTy(originCtx.makeNewConstructionOrigin(true), false,
																																new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("depth"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 131, 14, 131, 19, 5348, 5353), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})),
																																new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColonColon_t(new StringCatter("::"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 131, 19, 131, 21, 5353, 5355), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																																new PintegerTypeExpr(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TInteger_tkwd(new StringCatter("Integer"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 131, 21, 131, 28, 5355, 5362), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}))),
																															new PlambdaRHSNil(originCtx.makeNewConstructionOrigin(true), false)),
																														new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TArrow_t(new StringCatter("->"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 131, 29, 131, 31, 5363, 5365), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																														new Thunk(new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																// Recursion on the element type, evaluated lazily
																																// when the lambda body is demanded. The two
																																// environments are passed through unchanged, and the
																																// depth argument is the new expression depth - 1
																																// naming the lambda parameter. For [[Foo]], the
																																// inner list generator therefore bounds its length
																																// with randomRange(0, depth - 1) over that
																																// parameter.
																																return PgenForType.invoke(originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1),
																																	new Pminus(originCtx.makeNewConstructionOrigin(true), false,
																																		new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("depth"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 131, 77, 131, 82, 5411, 5416), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})))),
																																		new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TMinus_t(new StringCatter("-"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 131, 83, 131, 84, 5417, 5418), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																																		new PintConst(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TInt_t(new StringCatter("1"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 131, 85, 131, 86, 5419, 5420), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}))),
																																	Thunk.transformUndecorate(elemT, originCtx));
																															}
																														})))),
																											new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TComma_t(new StringCatter(","), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 131, 98, 131, 99, 5432, 5433), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																											new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false,
																												new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false,
																													new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
																														new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																															new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 12, 132, 18, 5446, 5452), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})),
																															new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 18, 132, 19, 5452, 5453), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																															new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																																new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 19, 132, 23, 5453, 5457), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})),
																																new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 23, 132, 24, 5457, 5458), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																																new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																																	new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("take"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 24, 132, 28, 5458, 5462), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})))))),
																													new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 28, 132, 29, 5462, 5463), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																													new PsnocAppExprs(originCtx.makeNewConstructionOrigin(true), false,
																														new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false,
																															new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false,
																																new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("len"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 29, 132, 32, 5463, 5466), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})))))),
																														new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TComma_t(new StringCatter(","), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 32, 132, 33, 5466, 5467), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																														new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false,
																															new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false,
																																new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
																																	new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																																		new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 34, 132, 40, 5468, 5474), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})),
																																		new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 40, 132, 41, 5474, 5475), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																																		new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																																			new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 41, 132, 45, 5475, 5479), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})),
																																			new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 45, 132, 46, 5479, 5480), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																																			new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																																				new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("reverse"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 46, 132, 53, 5480, 5487), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})))))),
																																new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 53, 132, 54, 5487, 5488), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																																new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false,
																																	new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false,
																																		new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false,
																																			new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
																																				new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																																					new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 54, 132, 60, 5488, 5494), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})),
																																					new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 60, 132, 61, 5494, 5495), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																																					new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																																						new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 61, 132, 65, 5495, 5499), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})),
																																						new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 65, 132, 66, 5499, 5500), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																																						new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																																							new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("range"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 66, 132, 71, 5500, 5505), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})))))),
																																			new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 71, 132, 72, 5505, 5506), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																																			new PsnocAppExprs(originCtx.makeNewConstructionOrigin(true), false,
																																				new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false,
																																					new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false,
																																						new PintConst(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TInt_t(new StringCatter("0"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 72, 132, 73, 5506, 5507), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})))),
																																				new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TComma_t(new StringCatter(","), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 73, 132, 74, 5507, 5508), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																																				new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childDecoratedLazy(2), originCtx))),
																																			new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 88, 132, 89, 5522, 5523), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})))),
																																new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 89, 132, 90, 5523, 5524), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})))),
																													new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 90, 132, 91, 5524, 5525), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }})))),
																										new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 91, 132, 92, 5525, 5526), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}))))),
																						new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 132, 92, 132, 93, 5526, 5527), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}));
																				}
																			}).eval();
																		}
																	}).eval();
																}
																// No constructor case matched. If the constructor
																// node forwards, the loop retries on its forward.
																// Otherwise this branch gives up and the genArb
																// fallback is returned.
																if (!scrutineeIter.getNode().hasForward()) {
																	return (NExpr)failAppType.eval();
																}
																scrutineeIter = scrutineeIter.forward();
															}
														}
													}.eval(context, (DecoratedNode)appTypeNode.eval());
												}
											}).eval();
										}
										// Nonterminal type: child 0 is its name and child 1 is its
										// list of type arguments. A gen_ call is built only when
										// that list is empty and the lookups below succeed.
										if (scrutineeNode instanceof PnonterminalType) {
											final Thunk<common.StringCatter> ntName = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() {
												@Override
												public final common.StringCatter eval() {
													return (common.StringCatter)scrutinee.childAsIs(0);
												}
											});
											final Thunk<common.ConsCell> nonterminalArgs = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
												@Override
												public final common.ConsCell eval() {
													return (common.ConsCell)scrutinee.childAsIs(1);
												}
											});
											new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												@Override
												public final Boolean eval() {
													return (Boolean)scrutinee.childAsIs(2);
												}
											});
											new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												@Override
												public final Boolean eval() {
													return (Boolean)scrutinee.childAsIs(3);
												}
											});
											// The failure thunks in this branch form a chain of
											// single-step delegations that ends at failOuter.
											// Whichever check fails, the outcome is the same
											// genArb fallback.
											return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
												@Override
												public final NExpr eval() {
													final Thunk<NExpr> failNt = new Thunk(new Thunk.Evaluable<NExpr>() {
														@Override
														public final NExpr eval() {
															return (NExpr)failOuter.eval();
														}
													});
													return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
														@Override
														public final NExpr eval() {
															final Thunk<NExpr> failNtInner = new Thunk(new Thunk.Evaluable<NExpr>() {
																@Override
																public final NExpr eval() {
																	return (NExpr)failNt.eval();
																}
															});
															// Checks the type-argument list. Only a nil list
															// continues to the lookups, so a parameterized
															// nonterminal always falls back to genArb.
															return new PatternLazy<ConsCell, NExpr>() {
																@Override
																public final NExpr eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																	final ConsCell scrutinee = scrutineeIter;
																	if (scrutinee.nil()) {
																		return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																			@Override
																			public final NExpr eval() {
																				final Thunk<NExpr> failNtNil = new Thunk(new Thunk.Evaluable<NExpr>() {
																					@Override
																					public final NExpr eval() {
																						return (NExpr)failNtInner.eval();
																					}
																				});
																				return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																					@Override
																					public final NExpr eval() {
																						final Thunk<NExpr> failNtPair = new Thunk(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() { return (NExpr)failNtNil.eval(); }});
																						return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																							@Override
																							public final NExpr eval() {
																								// Pairs two lookups: getTypeDcl for the name in
																								// specEnv (child 1), and getInstanceDcl for
																								// silver:util:random:Arbitrary on the undecorated
																								// type t in env (child 0). The Thunk computes the
																								// pair once and then serves both the fst and snd
																								// reads below.
																								final Thunk<NPair> pairExpr = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																									@Override
																									public final NPair eval() {
																										return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																											@Override
																											public final NPair eval() {
																												final Thunk<StringCatter> ntNameVal = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { @Override public final StringCatter eval() { return (StringCatter)ntName.eval(); }});
																												return new Ppair(false,
																													new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetTypeDcl.invoke(originCtx, ntNameVal, context.childAsIsLazy(1)); }}),
																													new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetInstanceDcl.invoke(originCtx, new StringCatter("silver:util:random:Arbitrary"), Thunk.transformUndecorate(context.childDecoratedLazy(3), originCtx), context.childAsIsLazy(0)); }}));
																											}
																										}).eval();
																									}
																								});
																								return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																									@Override
																									public final NExpr eval() {
																										// Used when the pair value is not a Ppair or the
																										// declaration list is empty. It forwards through
																										// failNtPair to the nonterminal chain and so to
																										// genArb. The error thunk it builds is not forced.
																										final Thunk<NExpr> failPair = new Thunk(new Thunk.Evaluable<NExpr>() {
																											@Override
																											public final NExpr eval() {
																												return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																													@Override
																													public final NExpr eval() {
																														new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() { return (NExpr)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:treegen:Arbitrary.sv:114:4\n"))); }});
																														return (NExpr)failNtPair.eval();
																													}
																												}).eval();
																											}
																										});
																										// Matches the lookup pair. Only a Ppair proceeds,
																										// and its components are read through the fst and
																										// snd annotations.
																										return new PatternLazy<NPair, NExpr>() {
																											@Override
																											public final NExpr eval(final DecoratedNode context, final NPair scrutineeIter) {
																												final NPair scrutineeNode = scrutineeIter;
																												if (scrutineeNode instanceof Ppair) {
																													return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																														@Override
																														public final NExpr eval() {
																															final Thunk<NExpr> failPairCons = new Thunk(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() { return (NExpr)failPair.eval(); }});
																															return new PatternLazy<ConsCell, NExpr>() {
																																@Override
																																public final NExpr eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																																	final ConsCell scrutinee = scrutineeIter;
																																	// The type-declaration list must be non-empty. Only
																																	// its head is bound, and the tail is ignored, so the
																																	// branch proceeds however many declarations follow
																																	// the first.
																																	if (!scrutineeIter.nil()) {
																																		final Thunk<NTypeDclInfo> dclFirst = new Thunk<NTypeDclInfo>(new Thunk.Evaluable<NTypeDclInfo>() { @Override public final NTypeDclInfo eval() { return (NTypeDclInfo)scrutinee.head(); }});
																																		final Thunk<ConsCell> dclTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() { return scrutinee.tail(); }});
																																		return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																																			@Override
																																			public final NExpr eval() {
																																				final Thunk<NExpr> failDclTail = new Thunk(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() { return (NExpr)failPairCons.eval(); }});
																																				return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																																					@Override
																																					public final NExpr eval() {
																																						final Thunk<NExpr> failDclTail2 = new Thunk(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() { return (NExpr)failDclTail.eval(); }});
																																						return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																																							@Override
																																							public final NExpr eval() {
																																								final Thunk<NExpr> failDclNil = new Thunk(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() { return (NExpr)failDclTail2.eval(); }});
																																								// The instance list must be empty. Finding any
																																								// Arbitrary instance for the type sends this branch
																																								// to genArb instead of gen_.
																																								return new PatternLazy<ConsCell, NExpr>() {
																																									@Override
																																									public final NExpr eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																																										final ConsCell scrutinee = scrutineeIter;
																																										if (scrutinee.nil()) {
																																											return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																																												@Override
																																												public final NExpr eval() {
																																													new Thunk<NTypeDclInfo>(new Thunk.Evaluable<NTypeDclInfo>() { @Override public final NTypeDclInfo eval() { return (NTypeDclInfo)dclFirst.eval(); }});
																																													return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																																														@Override
																																														public final NExpr eval() {
																																															final Thunk<StringCatter> ntNameDcl = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { @Override public final StringCatter eval() { return (StringCatter)ntName.eval(); }});
																																															// Builds gen_<name>(d). The name is formed by
																																															// appending, with the String semigroup, "gen_" to
																																															// the type name after substitute replaces ':' with
																																															// '_'. For example, "pkg:Expr" becomes gen_pkg_Expr,
																																															// applied to the outer depth expression d.
																																															return new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false,
																																																new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Pname.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("gen_"), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Psubstitute.invoke(originCtx, new StringCatter(":"), new StringCatter("_"), ntNameDcl); }})}, null); }})); }}))),
																																																new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 119, 97, 119, 98, 4757, 4758), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																																																new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false, new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childDecoratedLazy(2), originCtx))),
																																																new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 119, 111, 119, 112, 4771, 4772), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}));
																																														}
																																													}).eval();
																																												}
																																											}).eval();
																																										}
																																										// At least one Arbitrary instance was found, so the
																																										// branch falls back to genArb(d).
																																										return (NExpr)failDclNil.eval();
																																									}
																																								}.eval(context, (ConsCell)Util.uncheckedCast(((Asnd)pairExpr.eval()).getAnno_silver_core_snd()));
																																							}
																																						}).eval();
																																					}
																																				}).eval();
																																			}
																																		}).eval();
																																	}
																																	// getTypeDcl returned an empty list, so no
																																	// declaration exists under that name and the branch
																																	// falls back to genArb(d).
																																	return (NExpr)failPairCons.eval();
																																}
																															}.eval(context, (ConsCell)Util.uncheckedCast(((Afst)pairExpr.eval()).getAnno_silver_core_fst()));
																														}
																													}).eval();
																												}
																												// The pair did not match Ppair, which routes through
																												// failPair and on down the chain to genArb.
																												return (NExpr)failPair.eval();
																											}
																										}.eval(context, (NPair)pairExpr.eval());
																									}
																								}).eval();
																							}
																						}).eval();
																					}
																				}).eval();
																			}
																		}).eval();
																	}
																	// The type had arguments, so this branch goes
																	// straight down the chain to the genArb fallback
																	// without performing either lookup.
																	return (NExpr)failNtInner.eval();
																}
															}.eval(context, (ConsCell)nonterminalArgs.eval());
														}
													}).eval();
												}
											}).eval();
										}
										// Terminal type: only child 0, its name, is read. Unlike
										// nonterminals, there is no type-argument check before the
										// lookups.
										if (scrutineeNode instanceof PterminalType) {
											final Thunk<common.StringCatter> tName = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() {
												@Override
												public final common.StringCatter eval() {
													return (common.StringCatter)scrutinee.childAsIs(0);
												}
											});
											return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
												@Override
												public final NExpr eval() {
													final Thunk<NExpr> failT = new Thunk(new Thunk.Evaluable<NExpr>() {
														@Override
														public final NExpr eval() {
															return (NExpr)failOuter.eval();
														}
													});
													return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
														@Override
														public final NExpr eval() {
															// Performs the same two lookups as the nonterminal
															// branch: the name in specEnv for the declaration,
															// and the Arbitrary instance for t in env. As
															// before, the pair is computed once for both reads.
															final Thunk<NPair> tPairExpr = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																@Override
																public final NPair eval() {
																	return (NPair)new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																		@Override
																		public final NPair eval() {
																			final Thunk<StringCatter> tNameVal = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { @Override public final StringCatter eval() { return (StringCatter)tName.eval(); }});
																			return new Ppair(false,
																				new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetTypeDcl.invoke(originCtx, tNameVal, context.childAsIsLazy(1)); }}),
																				new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetInstanceDcl.invoke(originCtx, new StringCatter("silver:util:random:Arbitrary"), Thunk.transformUndecorate(context.childDecoratedLazy(3), originCtx), context.childAsIsLazy(0)); }}));
																		}
																	}).eval();
																}
															});
															return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																@Override
																public final NExpr eval() {
																	final Thunk<NExpr> failTPair = new Thunk(new Thunk.Evaluable<NExpr>() {
																		@Override
																		public final NExpr eval() {
																			return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																				@Override
																				public final NExpr eval() {
																					new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() { return (NExpr)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:treegen:Arbitrary.sv:114:4\n"))); }});
																					return (NExpr)failT.eval();
																				}
																			}).eval();
																		}
																	});
																	return new PatternLazy<NPair, NExpr>() {
																		@Override
																		public final NExpr eval(final DecoratedNode context, final NPair scrutineeIter) {
																			final NPair scrutineeNode = scrutineeIter;
																			if (scrutineeNode instanceof Ppair) {
																				return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																					@Override
																					public final NExpr eval() {
																						final Thunk<NExpr> failTPairCons = new Thunk(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() { return (NExpr)failTPair.eval(); }});
																						return new PatternLazy<ConsCell, NExpr>() {
																							@Override
																							public final NExpr eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																								final ConsCell scrutinee = scrutineeIter;
																								// The terminal's declaration list must be non-empty.
																								// Only its head is bound, and the rest of the list
																								// is not examined.
																								if (!scrutineeIter.nil()) {
																									final Thunk<NTypeDclInfo> dclT = new Thunk<NTypeDclInfo>(new Thunk.Evaluable<NTypeDclInfo>() { @Override public final NTypeDclInfo eval() { return (NTypeDclInfo)scrutinee.head(); }});
																									final Thunk<ConsCell> dclTTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() { return scrutinee.tail(); }});
																									return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																										@Override
																										public final NExpr eval() {
																											final Thunk<NExpr> failTDclTail = new Thunk(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() { return (NExpr)failTPairCons.eval(); }});
																											return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																												@Override
																												public final NExpr eval() {
																													final Thunk<NExpr> failTDclTail2 = new Thunk(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() { return (NExpr)failTDclTail.eval(); }});
																													return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																														@Override
																														public final NExpr eval() {
																															final Thunk<NExpr> failTDclNil = new Thunk(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() { return (NExpr)failTDclTail2.eval(); }});
																															return new PatternLazy<ConsCell, NExpr>() {
																																@Override
																																public final NExpr eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																																	final ConsCell scrutinee = scrutineeIter;
																																	// The instance list must be empty here too.
																																	// Otherwise the terminal gets genArb(d) like any
																																	// other type with an Arbitrary instance.
																																	if (scrutinee.nil()) {
																																		return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																																			@Override
																																			public final NExpr eval() {
																																				new Thunk<NTypeDclInfo>(new Thunk.Evaluable<NTypeDclInfo>() { @Override public final NTypeDclInfo eval() { return (NTypeDclInfo)dclT.eval(); }});
																																				return (NExpr)new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																																					@Override
																																					public final NExpr eval() {
																																						final Thunk<StringCatter> tNameDcl = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { @Override public final StringCatter eval() { return (StringCatter)tName.eval(); }});
																																						// Builds gen_<terminal name>(d) using the same
																																						// naming rule as nonterminals. A terminal named
																																						// "pkg:Id_t" yields gen_pkg_Id_t applied to the
																																						// outer depth expression.
																																						return new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false,
																																							new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Pname.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("gen_"), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Psubstitute.invoke(originCtx, new StringCatter(":"), new StringCatter("_"), tNameDcl); }})}, null); }})); }}))),
																																							new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 123, 96, 123, 97, 4999, 5000), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}),
																																							new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false, new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childDecoratedLazy(2), originCtx))),
																																							new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Arbitrary.sv"), 123, 110, 123, 111, 5013, 5014), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }}));
																																					}
																																				}).eval();
																																			}
																																		}).eval();
																																	}
																																	// An instance was found, so the terminal branch
																																	// falls back to genArb(d).
																																	return (NExpr)failTDclNil.eval();
																																}
																															}.eval(context, (ConsCell)Util.uncheckedCast(((Asnd)tPairExpr.eval()).getAnno_silver_core_snd()));
																														}
																													}).eval();
																												}
																											}).eval();
																										}
																									}).eval();
																								}
																								// No declaration was found for the terminal name, so
																								// the branch falls back to genArb(d).
																								return (NExpr)failTPairCons.eval();
																							}
																						}.eval(context, (ConsCell)Util.uncheckedCast(((Afst)tPairExpr.eval()).getAnno_silver_core_fst()));
																					}
																				}).eval();
																			}
																			// The pair did not match Ppair, so the terminal
																			// branch takes its failure chain to genArb(d).
																			return (NExpr)failTPair.eval();
																		}
																	}.eval(context, (NPair)tPairExpr.eval());
																}
															}).eval();
														}
													}).eval();
												}
											}).eval();
										}
										// None of the three type cases matched. If the type
										// forwards, matching repeats on the forwarded type.
										// Otherwise, for example with a type variable or any
										// non-list application, the result is genArb(d).
										if (!scrutineeIter.getNode().hasForward()) {
											return (NExpr)failOuter.eval();
										}
										scrutineeIter = scrutineeIter.forward();
									}
								}
							}.eval(context, (DecoratedNode)matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (final Throwable t) {
			// The rethrow keeps the original throwable as the cause and adds this function's
			// qualified name, so nested genForType failures show one trace entry per recursion
			// level.
			throw new TraceException("Error while evaluating function silver:compiler:extension:treegen:genForType", t);
		}
	}
	/**
	 * Adapter that lets genForType be called by value through NodeFactory. Annotations are
	 * ignored, since the function takes none.
	 */
	public final static class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The children array must hold, in order, env, specEnv, depth and t, matching the i_
			// constants. A shorter array throws ArrayIndexOutOfBoundsException.
			return PgenForType.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes the function's type as a four-argument FunctionTypeRep applied in turn to
			// Env, Env, Expr and Type, with Expr as the last, result type. The argument order
			// matches the children order used by invoke.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			// Returns the same qualified name as getName.
			return "silver:compiler:extension:treegen:genForType";
		}
	}

}
