/*
 * Builds the syntax-tree node for a declaration that names a type class (`tc`) and a nonterminal
 * (`nt`), written as `derive tc on nt;`. The node has no translation of its own. It forwards to a
 * specialised declaration, chosen by the class's full name: one for `silver:core:Eq`, one for
 * `silver:core:Ord`, and an error declaration for any other name. Its own error checks run first.
 * If they find nothing, the reported errors come from the forward instead. The static tables hold
 * the attribute equations shared by every instance, and they are filled once by
 * `initProductionAttributeDefinitions`. The nested `Prodleton` and `Factory` classes let runtime
 * reflection and generic code build instances.
 */
package silver.compiler.extension.deriving;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.core.PerrorAGDcl;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.type.NPolyType;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.PstartsWith;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

/**
 * Production signature: 
 * silver:compiler:extension:deriving:deriveDcl tc::silver:compiler:definition:core:QName nt::silver:compiler:definition:core:QName
 */
public final class PderiveDcl extends NAGDcl {
	/**
	 * Child indices. `tc` is at index 0 and `nt` at index 1. This order must match `childNames`,
	 * `childTypes`, the `switch` statements below, and the `childDecorated(0)`/`childDecorated(1)`
	 * calls in the equations.
	 */
	public static final int i_tc = 0;
	public static final int i_nt = 1;
	public static final String childNames[] = { "tc", "nt", };
	public static final String childTypes[] = { "silver:compiler:definition:core:QName", "silver:compiler:definition:core:QName", };
	/**
	 * The size of the local-attribute tables comes from the generated `Init` count. The error-list
	 * local defined in `initProductionAttributeDefinitions` is stored at its `Init` index in
	 * `localAttributes`.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_deriving_deriveDcl;
	public static final String occurs_local[] = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance shares them. They start empty and are filled by
	 * `initProductionAttributeDefinitions`. An index that was never assigned holds null, and the
	 * getters below return it unchanged.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Children are held as plain `Object` so a constructor can receive an unevaluated thunk. The
	 * getters force it only when the child is first needed.
	 */
	private Object child_tc;
	private Object child_nt;

	static {
		// Each child gets its own inherited-attribute table, sized for `QName`. Of these, only the
		// `env` slot is given an equation later on.
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
	}

	/**
	 * These are singletons shared by all instances. The prodleton serves reflection
	 * (`reify`/`constructDirect`), and the factory serves generic construction through `invoke`.
	 */
	public static final RTTIManager.Prodleton<PderiveDcl> prodleton = new Prodleton();
	public static final NodeFactory<NAGDcl> factory = new Factory();
	/**
	 * This is the full constructor. The three shorter ones pass null for the origin and/or false
	 * for `isUnique`.
	 */
	public PderiveDcl(final NOriginInfo origin, final boolean isUnique, Object tc, Object nt) {
		super(origin, isUnique);

		this.child_tc = tc;
		this.child_nt = nt;
	}
	public PderiveDcl(final NOriginInfo origin, Object tc, Object nt) {
		this(origin, false, tc, nt);
	}
	public PderiveDcl(final boolean isUnique, Object tc, Object nt) {
		this(null, isUnique, tc, nt);
	}
	public PderiveDcl(Object tc, Object nt) {
		this(null, tc, nt);
	}

	public final NQName getChild_tc() {
		// `demand` forces a possible thunk. The result is written back into the field, so later
		// calls return the stored `QName` without evaluating again.
		final NQName undecorated = (NQName)common.Util.demand(child_tc);
		child_tc = undecorated;
		return undecorated;
	}
	public final NQName getChild_nt() {
		final NQName undecorated = (NQName)common.Util.demand(child_nt);
		child_nt = undecorated;
		return undecorated;
	}

	@Override
	public final PderiveDcl updateAnnos(final Object[] annoRefs) {
		// This production declares no annotations. A null list leaves the node as it is, and a
		// non-null list must be empty. The copy keeps the same origin and children and is built as
		// non-unique.
		assert !isUnique;
		if (annoRefs == null)
			return this;
		assert annoRefs.length == 0;
		return new PderiveDcl(origin, child_tc, child_nt);
	}

	@Override
	public String getNameOfChild(final int i) {
		// Any index other than 0 or 1 gives null rather than an exception. The same holds in the
		// other child accessors.
		switch (i) {
		case 0:
			return "tc";
		case 1:
			return "nt";
		default:
			return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int i) {
		switch (i) {
		case 0:
			return true;
		case 1:
			return true;
		default:
			return false;
		}
	}

	@Override
	public Object getChild(final int i) {
		switch (i) {
		case 0:
			return getChild_tc();
		case 1:
			return getChild_nt();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Unlike `getChild`, this returns the stored field as it is, which may still be an
		// unevaluated thunk.
		switch (i) {
		case 0:
			return child_tc;
		case 1:
			return child_nt;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds an undecorated node from the decorated context's undecorated children. These
		// are passed lazily, so neither child is forced here.
		return new PderiveDcl(origin, context.childUndecoratedLazy(i_tc), context.childUndecoratedLazy(i_nt));
	}

	@Override
	public boolean hasForward() {
		// Every instance forwards. The errors equation below also reads the forward's errors
		// whenever the local checks find nothing.
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Computes the forward lazily. First it works out the class's full name in `matchExpr`,
		// then it matches that name against the supported classes. The chosen declaration is
		// duplicated with this node as its redex before it is returned, so the origin information
		// of the result points back here.
		return (Node)((Thunk<NAGDcl>)(new common.Thunk<NAGDcl>(new common.Thunk.Evaluable<NAGDcl>() {
			public final NAGDcl eval() {
				final Thunk<StringCatter> matchExpr = ((Thunk<StringCatter>)(new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
					public final StringCatter eval() {
						// The class's full name is `tc`'s name prefixed with `silver:core:` unless
						// it already starts with that. For example, `Eq` becomes `silver:core:Eq`,
						// while `silver:core:Ord` stays the same. So `foo:Eq` becomes
						// `silver:core:foo:Eq`, which then matches neither supported class.
						return (!PstartsWith.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("silver:core:"), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)).booleanValue()) ? (StringCatter)(new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new StringCatter("silver:core:"), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName) }, null)) : ((StringCatter)(context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)));
					}
				})));
				return ((Thunk<NAGDcl>)(new common.Thunk<NAGDcl>(new common.Thunk.Evaluable<NAGDcl>() {
					public final NAGDcl eval() {
						// This is the fallback result for an unsupported class name. It is only
						// evaluated when neither string comparison below succeeds.
						final Thunk<NAGDcl> matchFail = ((Thunk<NAGDcl>)(new common.Thunk<NAGDcl>(new common.Thunk.Evaluable<NAGDcl>() {
							public final NAGDcl eval() {
								return ((Thunk<NAGDcl>)(new common.Thunk<NAGDcl>(new common.Thunk.Evaluable<NAGDcl>() {
									public final NAGDcl eval() {
										new common.Thunk<NAGDcl>(new common.Thunk.Evaluable<NAGDcl>() {
											public final NAGDcl eval() {
												return ((NAGDcl)(common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:deriving:Derive.sv:67:4\n")))));
											}
										});
										return ((Thunk<NAGDcl>)(new common.Thunk<NAGDcl>(new common.Thunk.Evaluable<NAGDcl>() {
											public final NAGDcl eval() {
												final Thunk<StringCatter> fn = ((common.Thunk<StringCatter>)(new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
													public final StringCatter eval() {
														return (StringCatter)matchExpr.eval();
													}
												})));
												// Builds an error declaration holding one message,
												// tied to the origin of the `tc` child. For example,
												// `derive Show on Expr;` produces the message
												// `Cannot derive type class silver:core:Show`.
												return new PerrorAGDcl(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.ConsCell(((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(0), ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new StringCatter(new StringCatter("Cannot derive type class "), (StringCatter)fn.eval());
															}
														}))));
													}
												}))), common.ConsCell.nil));
											}
										}))).eval();
									}
								}))).eval();
							}
						})));
						// The match is on exact string equality against the computed full name.
						// Only these two class names lead to a real derived declaration.
						return new common.PatternLazy<StringCatter, NAGDcl>() {
							public final NAGDcl eval(final common.DecoratedNode context, final StringCatter scrutinee) {
								if (scrutinee.equals("silver:core:Eq")) {
									// `nt` is passed as the decorated child (unique `true`), so
									// the derived declaration sees it with the `env` this
									// production supplies.
									return new PderiveEqDcl(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, context.childDecoratedLazy(1));
								}
								if (scrutinee.equals("silver:core:Ord")) {
									return new PderiveOrdDcl(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, context.childDecoratedLazy(1));
								}
								// Any other name, including one whose lookup failed, falls through
								// to the error declaration built by `matchFail`.
								return (NAGDcl)matchFail.eval();
							}
						}.eval(context, (StringCatter)matchExpr.eval());
					}
				}))).eval();
			}
		}))).eval().duplicateForForwarding(context.getNode(), "Derive.sv:67:4");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}

	@Override
	public boolean isLocalDecorable(final int i) {
		return localDecorable[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public Lazy getLocalDecSite(final int i) {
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
		return "silver:compiler:extension:deriving:deriveDcl";
	}

	@Override
	public NAGDcl duplicate(final Node redexRef, final ConsCell annoRefs) {
		final NOriginInfo originInfo;
		if (redexRef != null) {
			originInfo = new PoriginAndRedexOriginInfo(this, redexRef, annoRefs, true, annoRefs, common.OriginsUtil.SET_AT_NEW_OIT);
		} else {
			originInfo = new PoriginOriginInfo(this, true, annoRefs, common.OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PderiveDcl(originInfo, isUnique, getChild_tc().duplicate(null, annoRefs), getChild_nt().duplicate(null, annoRefs));
	}

	@Override
	public NAGDcl updateOriginInfo(final NOriginInfo originInfo) {
		// Only the origin changes. The children are reused as stored, and thunks stay unforced.
		return new PderiveDcl(originInfo, isUnique, child_tc, child_nt);
	}

	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	static void initProductionAttributeDefinitions() {
		// Unparses by joining the children's own unparse strings. For example, `tc` = `Eq` and
		// `nt` = `Expr` give `derive Eq on Expr;`.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("derive "), new StringCatter(((StringCatter)(context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName))), new StringCatter(new StringCatter(" on "), new StringCatter(((StringCatter)(context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName))), new StringCatter(";")))));
			}

			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 48, 2, 48, 58, 1173, 1229);
			}

		};
		// `moduleNames` is a collection attribute. The slot is created only if no earlier
		// initialisation already did so, so other contributions to the same slot are not
		// overwritten.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		}
		((common.CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl])).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}

			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 49, 2, 49, 24, 1232, 1254);
			}

		});
		// Both children receive the declaration's `env` unchanged, so the two names are looked up
		// in the same scope as the declaration itself.
		childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
			}

			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 50, 2, 50, 16, 1257, 1271);
			}

		};
		// The same equation as for `tc`, applied to `nt`.
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
			}

			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 50, 2, 50, 16, 1257, 1271);
			}

		};
		// The local error list appends five parts in a fixed order: `tc` lookup errors, `nt`
		// lookup errors, the type-class check on `tc`, the nonterminal check on `nt`, then the
		// closed-nonterminal check on `nt`. The result is empty only when every part is empty.
		localAttributes[Init.silver_compiler_extension_deriving_Derive_sv_52_8_localErrors__ON__silver_compiler_extension_deriving_deriveDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ((common.NodeFactory)(common.Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] { ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// These are the errors reported by the type lookup of `tc`, such as an
						// undeclared name.
						return new common.OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)(context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)))).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
					}
				}))), ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((common.NodeFactory)(common.Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] { ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new common.OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)(context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)))).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
							}
						}))), ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((common.NodeFactory)(common.Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] { ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// This check fires only if `tc` was found, so a missing
										// name is reported just once, by the lookup errors. It
										// adds `<full name> is not a type class` when the found
										// declaration is not a class.
										return ((Boolean)(new common.OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)(context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup))).booleanValue() && !((Boolean)(((Decorable)(new common.OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)(context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo))).booleanValue() ? new common.ConsCell(((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(0), ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new StringCatter((StringCatter)(((NQNameLookup)(new common.OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)(context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)))))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup)), new StringCatter(" is not a type class"));
													}
												}))));
											}
										}))), common.ConsCell.nil) : common.ConsCell.nil;
									}
								}))), ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return ((common.NodeFactory)(common.Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] { ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												// Fires if `nt` was found and either its declaration
												// is not a type or its type scheme is not a
												// nonterminal. Either case gives one `<full name> is
												// not a nonterminal` message.
												return ((Boolean)(new common.OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)(context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup))).booleanValue() && (!((Boolean)(((Decorable)(new common.OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)(context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo))).booleanValue() || !((Boolean)(((Decorable)(new common.OriginContext(context.getNode(), null).attrAccessCopy((NPolyType)(new common.OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)(context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup))))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_PolyType))).booleanValue()) ? new common.ConsCell(((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(1), ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new StringCatter((StringCatter)(((NQNameLookup)(new common.OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)(context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)))))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup)), new StringCatter(" is not a nonterminal"));
															}
														}))));
													}
												}))), common.ConsCell.nil) : common.ConsCell.nil;
											}
										}))), ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												// Fires if `nt` was found and its declaration is
												// closed. This check is independent of the one
												// above, so both messages can appear together.
												return ((Boolean)(new common.OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)(context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup))).booleanValue() && ((Boolean)(((Decorable)(new common.OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)(context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_env_TypeDclInfo))).booleanValue() ? new common.ConsCell(((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(1), ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new StringCatter(new StringCatter("Cannot derive instances for "), new StringCatter((StringCatter)(((NQNameLookup)(new common.OriginContext(context.getNode(), null).attrAccessCopy(((NQNameLookup)(context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)))))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup)), new StringCatter(", since that nonterminal is closed")));
															}
														}))));
													}
												}))), common.ConsCell.nil) : common.ConsCell.nil;
											}
										}))) }, null);
									}
								}))) }, null);
							}
						}))) }, null);
					}
				}))) }, null);
			}

			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 52, 2, 62, 14, 1275, 1906);
			}

		};
		// `errors` is also a collection attribute. The slot is created only if it is still empty,
		// and then this production sets its base value.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((common.CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl])).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// If the local checks found anything, those errors are reported and the forward is
				// not consulted for them. Only when the local list is empty are the forward's
				// errors used, for example the message from the unsupported-class declaration.
				return (!Pnull.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_52_8_localErrors__ON__silver_compiler_extension_deriving_deriveDcl)).booleanValue()) ? ((ConsCell)(context.localAsIs(Init.silver_compiler_extension_deriving_Derive_sv_52_8_localErrors__ON__silver_compiler_extension_deriving_deriveDcl))) : context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
			}

			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 63, 2, 63, 74, 1909, 1981);
			}

		});
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PderiveDcl> {
		/**
		 * Rebuilds this production from a generic AST. It first checks that the requested type
		 * unifies with `AGDcl`, that there are exactly two children, and that no annotations are
		 * given. Each of these conditions throws a `SilverError` describing what was expected.
		 */
		public PderiveDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] children, final String[] annosTransposed, final NAST[] annos) {
			assert (annosTransposed.length == annos.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:deriving:deriveDcl AST.");
			}
			if (children.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:deriving:deriveDcl expected " + 2 + " child(ren), but got " + children.length + ".");
			}
			final String[] realAnnoNames = new String[0];
			if (!java.util.Arrays.equals(annosTransposed, realAnnoNames))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:deriving:deriveDcl expected " + common.Util.namesToString(realAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annosTransposed, "none") + ".");
			Object tc = null;
			Object nt = null;
			// Each child is reified as a `QName` separately. A failure is wrapped with the
			// production name, the child name, the child count of 2 and the child's index, so the
			// error shows which child was bad.
			try {
				tc = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), children[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:deriving:deriveDcl", "tc", 2, 0, e);
			}
			try {
				nt = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), children[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:deriving:deriveDcl", "nt", 2, 1, e);
			}
			// The new node's origin marks it as coming from reification of `origAST`.
			return new PderiveDcl(new PoriginOriginInfo(origAST, true, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), tc, nt);
		}

		/**
		 * Takes the children by position: index 0 is `tc` and index 1 is `nt`. The annotations
		 * argument is ignored, and the node gets a null origin and is not unique.
		 */
		public PderiveDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object tc = children[counter++];
			final Object nt = children[counter++];
			counter = 0;
			return new PderiveDcl(tc, nt);
		}

		public String getName() {
			return "silver:compiler:extension:deriving:deriveDcl";
		}

		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		public String getTypeUnparse() {
			return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:QName silver:compiler:definition:core:QName)";
		}

		public int getChildCount() {
			return 2;
		}

		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		public String[] getChildNames() {
			return childNames;
		}

		public String[] getChildTypes() {
			return childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	@Override
	public RTTIManager.Prodleton<PderiveDcl> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends NodeFactory<NAGDcl> {
		/**
		 * Builds a non-unique node whose origin is a new construction origin from the caller's
		 * context, and takes the two children by position.
		 */
		public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PderiveDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// A curried function type with two `QName` arguments and an `AGDcl` result, matching
			// the type string given by the prodleton.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		public final String toString() {
			return "silver:compiler:extension:deriving:deriveDcl";
		}

	}

}
