/*
 * Produces the missing-equation warning for one synthesized attribute on one production. It looks
 * up that production's equations for the attribute in the flow environment. If any exist it
 * returns an empty message list, otherwise a one-element list. The message comes from
 * mwdaWrnAmbientOrigin, given the command-line configuration and the text "attribute <shortName>
 * missing equation for production <prod>", where shortName is a local attribute of this function.
 * The equation lookup is forced inside invoke, while the message thunk is forced only when the
 * caller reads the head of the list.
 */
package silver.compiler.analysis.warnings.flow;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;

import silver.compiler.definition.flow.ast.NFlowDef;
import silver.compiler.definition.flow.env.PlookupSyn;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Perror;

public final class PraiseMissingProds extends FunctionNode {
	/**
	 * Positional indices of the four children, matching the constructor, getChild, getNameOfChild
	 * and Factory.invoke.
	 */
	public static final int i_config = 0;
	public static final int i_attr = 1;
	public static final int i_prod = 2;
	public static final int i_e = 3;
	/**
	 * The local-attribute count comes from Init, and the arrays sized by num_local_attrs share
	 * that local attribute numbering; shortName is read through it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds;
	public static final String occurs_local[] = new String[num_local_attrs];
	/**
	 * No child here is decorable, so every per-child inherited-attribute entry stays null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final boolean localDecorable[] = new boolean[num_local_attrs];
	public static final common.Lazy localAttributes[] = new common.Lazy[num_local_attrs];
	public static final common.Lazy localDecSites[] = new common.Lazy[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds the caller's value or thunk until its getter demands it, then keeps
	 * the evaluated result.
	 */
	private Object child_config;
	/**
	 * config is typed as an already decorated node, matching the Decorated CmdArgs parameter type,
	 * so this function never decorates it.
	 */
	public final common.DecoratedNode getChild_config() {
		return (common.DecoratedNode)(child_config = common.Util.demand(child_config));
	}
	private Object child_attr;
	public final StringCatter getChild_attr() {
		return (StringCatter)(child_attr = common.Util.demand(child_attr));
	}
	private Object child_prod;
	public final StringCatter getChild_prod() {
		return (StringCatter)(child_prod = common.Util.demand(child_prod));
	}
	private Object child_e;
	public final silver.compiler.definition.flow.env.NFlowEnv getChild_e() {
		return (silver.compiler.definition.flow.env.NFlowEnv)(child_e = common.Util.demand(child_e));
	}
	/**
	 * Children are stored unevaluated, and only the lookup in invoke forces prod, attr and e.
	 */
	public PraiseMissingProds(final Object c_config, final Object c_attr, final Object c_prod, final Object c_e) {
		super();
		this.child_config = c_config;
		this.child_attr = c_attr;
		this.child_prod = c_prod;
		this.child_e = c_e;
		
	}
	@Override
	public String getNameOfChild(int i) {
		switch(i) {
			case 0: return "config";
			case 1: return "attr";
			case 2: return "prod";
			case 3: return "e";
			default: return null;
		}
	}
	/**
	 * All four children are used as given. config arrives decorated, and the rest are plain
	 * values.
	 */
	@Override
	public boolean isChildDecorable(final int i) {
		switch(i) {
			case 0: return false;
			case 1: return false;
			case 2: return false;
			case 3: return false;
			default: return false;
		}
	}
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_config();
			case 1: return getChild_attr();
			case 2: return getChild_prod();
			case 3: return getChild_e();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, which is how invoke passes children on lazily.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return this.child_config;
			case 1: return this.child_attr;
			case 2: return this.child_prod;
			case 3: return this.child_e;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index returns null.
	 */
	@Override
	public common.Lazy getChildDecSite(int i) {
		switch(i) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int attr) {
		return localInheritedAttributes[attr];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int child) {
		return childInheritedAttributes[child];
	}
	@Override
	public boolean isLocalDecorable(final int attr) {
		return localDecorable[attr];
	}
	@Override
	public common.Lazy getLocal(final int attr) {
		return localAttributes[attr];
	}
	@Override
	public common.Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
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
	public String getName() {
		return "silver:compiler:analysis:warnings:flow:raiseMissingProds";
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	/**
	 * Lets the function be passed as a value: children go to invoke by position, and annotations
	 * are ignored.
	 */
	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory() { }
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PraiseMissingProds.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		/**
		 * Builds the curried type Decorated CmdArgs -> String -> String -> FlowEnv -> [Message] by
		 * applying the four-argument function type to each parameter type, then the result type.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{
				}), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")));
		}
		@Override
		public final String toString() { return "silver:compiler:analysis:warnings:flow:raiseMissingProds"; }
	}
	/**
	 * A fresh node is decorated on every call, so the shortName local is computed per call.
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object c_config, final Object c_attr, final Object c_prod, final Object c_e) {
		try {
			final DecoratedNode context = (new PraiseMissingProds(c_config, c_attr, c_prod, c_e)).decorate(originCtx);
			return ((common.Thunk<ConsCell>)(new common.Thunk(new common.Thunk.Evaluable() {
				@Override
				public final Object eval() {
					// the synthesized equations of the production for this attribute
					final common.Thunk<ConsCell> matchExpr = new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// lookupSyn takes the production, then the attribute, then the flow
							// environment, so children 2, 1, 3 are passed in an order unlike this
							// function's own parameters.
							return PlookupSyn.invoke(originCtx, context.childAsIsLazy(2), context.childAsIsLazy(1), context.childAsIsLazy(3));
						}
					});
					return (ConsCell)(new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							final common.Thunk<ConsCell> matchFail = new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return (ConsCell)Perror
										.invoke(originCtx,
											new StringCatter(
												"Error: pattern match failed at silver:compiler:analysis:warnings:flow:MissingSynEq.sv:71:9\n"));
								}
							});
							// Matches on the list of equations found; whether it is empty decides
							// between no warning and one warning.
							return (new PatternLazy<ConsCell, ConsCell>() {
								@Override
								public final ConsCell eval(final DecoratedNode context, final ConsCell scrutinee){
									final ConsCell scrutinee1 = scrutinee;
									// Any non-empty list, whatever its contents, means the
									// production defines the attribute, and the result is the
									// empty message list.
									if(!scrutinee.nil()) {
										final common.Thunk head = new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return (NFlowDef)scrutinee1.head();
											}
										});
										final common.Thunk tail = new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return (ConsCell)scrutinee1.tail();
											}
										});
										return (ConsCell)(new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												final common.Thunk<ConsCell> nestedMatchFail = new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return (ConsCell)matchFail.eval();
													}
												});
												return (ConsCell)(new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return (ConsCell)nestedMatchFail.eval();
															}
														});
														return ConsCell.nil;
													}
												})).eval();
											}
										})).eval();
									}
									// An empty list means no equation exists for this attribute on
									// this production, giving exactly one warning.
									if(scrutinee.nil()) {
										return new ConsCell(
											new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													// The config child is passed unevaluated, and the
													// message text is passed as a thunk, so neither is
													// computed until the warning is built.
													return PmwdaWrnAmbientOrigin
														.invoke(
															originCtx,
															context.childAsIsLazy(0),
															new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	// The text is joined right-nested as "attribute " ++
																	// (shortName ++ (" missing equation for production "
																	// ++ prod)). With shortName "x" and prod "p:q" it
																	// yields "attribute x missing equation for
																	// production p:q"; the space before "missing" comes
																	// from the literal.
																	return ((Isilver_core_Semigroup_String)(new Isilver_core_Semigroup_String())).
																		getMember_append()
																		.invoke(
																			originCtx,
																			new Object[]{
																				new StringCatter("attribute "),
																				new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return ((Isilver_core_Semigroup_String)(new Isilver_core_Semigroup_String())).getMember_append()
																							.invoke(
																								originCtx,
																								new Object[]{
																									context.localAsIsLazy(Init.silver_compiler_analysis_warnings_flow_MissingSynEq_sv_69_8_shortName__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds),
																									new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											return ((Isilver_core_Semigroup_String)(new Isilver_core_Semigroup_String())).getMember_append()
																												.invoke(
																													originCtx,
																													new Object[]{
																														new StringCatter(" missing equation for production "),
																														context.childAsIsLazy(2)},
																													null);
																										}
																									})},
																								null);
																					}
																				})},
																			null);
																	
																}
															}));
												}
											}), ConsCell.nil);
									} else {
										return (ConsCell)matchFail.eval();
									}
								}
							}).eval(context, (ConsCell)matchExpr.eval());
						}
					})).eval();
				}
			}))).eval();
		} catch (final Throwable t) {
			// This wraps failures raised during the lookup and match with this function's name. A
			// failure inside the message thunk appears only when the caller forces the list head,
			// outside this handler.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:raiseMissingProds", t);
		}
	}
}
