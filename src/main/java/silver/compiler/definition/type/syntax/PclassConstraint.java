/*
 * Models a class constraint: a class name and the type it constrains. It defines how that
 * constraint's attributes are computed once it sits in a decorated tree. Nodes come from the
 * constructors, the Factory or the Prodleton's reify, and keep their two children as possibly
 * unevaluated values that the typed getters force and cache. The attribute equations live in
 * static tables shared by every instance, and initProductionAttributeDefinitions fills them, so
 * equations exist only after it has run. The equations look up the class name to get its full name
 * and declaration, then combine that name with the type's typerep to build instance contexts,
 * environment definitions, error lists and kinds for lexical type variables.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.core.NQNameType;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.CAoccursDefs;
import silver.compiler.definition.env.PtcInstDef;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PprettyContext;
import silver.compiler.definition.type.PskolemType;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_silver_core_Maybe_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Pcontains;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

/**
 * A node for a constraint whose child 0 names a class and whose child 1 is the constrained type
 * expression. It takes no annotations and never forwards, so everything it computes comes from the
 * equations installed in the static tables below and from its two children.
 */
public final class PclassConstraint extends NConstraint {

	/**
	 * These child positions are used by the switch-based accessors and by lookups such as
	 * childDecorated(0) and childDecorated(1). They must stay in step with childNames, childTypes
	 * and the row order of childInheritedAttributes.
	 */
	public static final int i_c = 0;
	public static final int i_t = 1;

	/**
	 * The children's names and nonterminal types, indexed the same way as i_c and i_t. The
	 * Prodleton exposes them for reflection, and reify reifies the child ASTs at these same two
	 * types.
	 */
	public final static String[] childNames = { "c", "t" };
	public final static String[] childTypes = { "silver:compiler:definition:core:QNameType",
			"silver:compiler:definition:type:syntax:TypeExpr" };
	/**
	 * The local-attribute slot count comes from Init, and every per-local array below is sized by
	 * it. A local key from Init therefore indexes all of them alike, and occurs_local holds the
	 * name shown for each slot by getNameOfLocalAttr.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_classConstraint;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equation table indexed by the synthesized-attribute numbers of the Constraint nonterminal.
	 * Being static, an equation stored here applies to every classConstraint node. A slot with no
	 * equation stays null, and getSynthesized returns that null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, each indexed by that child's inherited-attribute numbers. The rows are
	 * allocated in the static block below with the size of the child's own nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Row 0 belongs to the QNameType child and row 1 to the TypeExpr child, so each row has
		// exactly as many slots as that nonterminal has inherited attributes.
		childInheritedAttributes[0] = new Lazy[NQNameType.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NTypeExpr.num_inh_attrs];
	}

	/**
	 * Each child field starts as whatever the constructor received, which may be an unevaluated
	 * thunk. The typed getters force it with Util.demand and overwrite the field with the result,
	 * so later reads skip the evaluation.
	 */
	private Object child_c;
	private Object child_t;

	/**
	 * Primary constructor. origin records where the node came from, and isUniqueInvocation goes to
	 * the superclass, which exposes it as isUnique. Children are stored exactly as given, without
	 * forcing.
	 */
	public PclassConstraint(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_c, final Object c_t) {
		super(origin, isUniqueInvocation);

		this.child_c = c_c;
		this.child_t = c_t;
	}

	/**
	 * Convenience form for a non-unique node; the two constructors below also let the origin
	 * default to null.
	 */
	public PclassConstraint(final NOriginInfo origin, final Object c_c, final Object c_t) {
		this(origin, false, c_c, c_t);
	}

	/**
	 * Keeps the caller's uniqueness flag but records no origin.
	 */
	public PclassConstraint(final boolean isUniqueInvocation, final Object c_c, final Object c_t) {
		this(null, isUniqueInvocation, c_c, c_t);
	}

	/**
	 * Null origin and non-unique; Prodleton.constructDirect builds nodes through this form.
	 */
	public PclassConstraint(final Object c_c, final Object c_t) {
		this(null, c_c, c_t);
	}

	/**
	 * Forces child c on the first call and caches the QNameType in place of the thunk, so
	 * getChild, duplicate and later callers share one object. A value that is not a QNameType
	 * fails here with a ClassCastException.
	 */
	public final NQNameType getChild_c() {
		final NQNameType result = (NQNameType) Util.demand(child_c);
		child_c = result;
		return result;
	}

	/**
	 * Same force-and-cache behaviour for the type expression child.
	 */
	public final NTypeExpr getChild_t() {
		final NTypeExpr result = (NTypeExpr) Util.demand(child_t);
		child_t = result;
		return result;
	}

	@Override
	public final PclassConstraint updateAnnos(final Object[] annos) {
		// Only non-unique nodes may be copied this way; the check runs only when assertions are
		// enabled.
		assert !isUnique;
		if (annos == null) {
			return this;
		}
		assert annos.length == 0;

		// The copy takes the child fields as they are, forced or still lazy.
		return new PclassConstraint(origin, child_c, child_t);
	}

	@Override
	public final String getNameOfChild(final int index) {
		switch (index) {
		case 0:
			return "c";
		case 1:
			return "t";
		default:
			return null;
		}
	}

	@Override
	public final boolean isChildDecorable(final int index) {
		switch (index) {
		case 0:
			return true;
		case 1:
			return true;
		default:
			return false;
		}
	}

	@Override
	public final Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_c();
		case 1:
			return getChild_t();
		default:
			return null;
		}
	}

	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_c;
		case 1:
			return child_t;
		default:
			return null;
		}
	}

	@Override
	public final Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public final Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public final common.Node evalUndecorate(final DecoratedNode context) {
		return new PclassConstraint(origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
	}

	@Override
	public final boolean hasForward() {
		return false;
	}

	@Override
	public final common.Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError(
				"Production silver:compiler:definition:type:syntax:classConstraint erroneously claimed to forward");
	}

	@Override
	public final Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	/**
	 * The local-attribute accessors from here on read the static tables by a key from Init. A key
	 * outside 0..num_local_attrs-1 throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:type:syntax:classConstraint";
	}

	@Override
	public NConstraint duplicate(final common.Node redex, final ConsCell notes) {
		NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		// The uniqueness flag carries over, and duplicating the children forces both of them
		// through the getters.
		return new PclassConstraint(oi, isUnique, getChild_c().duplicate(null, notes), getChild_t().duplicate(null, notes));
	}

	@Override
	public NConstraint updateOriginInfo(final NOriginInfo oi) {
		return new PclassConstraint(oi, isUnique, child_c, child_t);
	}

	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
	}

	@SuppressWarnings("unchecked")
	static void initProductionAttributeDefinitions() {
		// unparse is the class name's unparse, a space, then the type's unparse. For example,
		// class name Eq with type a gives "Eq a". The space and the type are wrapped in a thunk,
		// so the type is unparsed only when the append reads that half.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = (OriginContext) context.originCtx;
				return (StringCatter) (Object) ((NodeFactory<StringCatter>) (Object) new Isilver_core_Semigroup_String()
						.getMember_append()).invoke(new OriginContext(context.getNode(), null),
								new Object[] { context.childDecoratedSynthesizedLazy(0,
										silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType),
										new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return (StringCatter) (Object) ((NodeFactory<StringCatter>) (Object) new Isilver_core_Semigroup_String()
														.getMember_append())
																.invoke(new OriginContext(context.getNode(), null),
																		new Object[] { new StringCatter(" "),
																				context.childDecoratedSynthesizedLazy(1,
																						Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) },
																		null);
											}
										}) },
								null);

			}

			// Reports the span of grammar source that this equation came from, for traces. Every
			// getSourceLocation below does the same for its own equation.
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter(
						"../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(
								40), Integer.valueOf(2), Integer.valueOf(40), Integer.valueOf(46),
						Integer.valueOf(1477), Integer.valueOf(1521));
			}
		};
		// contexts holds one instance context pairing the class's full name with the type's
		// typerep, but only when undecidableInstanceErrors is empty. If that check found an error,
		// the list is empty, so an offending constraint contributes no context.
		synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = (OriginContext) context.originCtx;
				// The emptiness test forces the head of the error list, which runs the
				// instance-head match below.
				return !Pnull.invoke(new OriginContext(context.getNode(), null),
						context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_undecidableInstanceErrors__ON__silver_compiler_definition_type_syntax_classConstraint))
								.booleanValue()
										? ConsCell.nil
										: new ConsCell(new PinstContext(
												new OriginContext(context.getNode(), null).makeNewConstructionOrigin(
														true),
												false, context.localAsIsLazy(
														Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint),
												context.childDecoratedSynthesizedLazy(1,
														Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)),
												ConsCell.nil);

			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter(
						"../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(
								41), Integer.valueOf(2), Integer.valueOf(43), Integer.valueOf(41),
						Integer.valueOf(1524), Integer.valueOf(1677));
			}
		};
		// dcl is the declaration found by looking up child c as a type name. The second errors
		// piece reads its isClass flag.
		localAttributes[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_classConstraint] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = (OriginContext) context.originCtx;
				return (Object) ((NQNameLookup) (Object) new OriginContext(context.getNode(), null)
						.attrAccessCopy((NQNameLookup) (Object) context.childDecorated(0).synthesized(
								silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)))
										.synthesized(
												silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);

			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter(
						"../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(
								45), Integer.valueOf(2), Integer.valueOf(45), Integer.valueOf(49),
						Integer.valueOf(1683), Integer.valueOf(1730));
			}
		};
		// fName is the full name from the same lookup. It is used by contexts, instDcl, the
		// exemption check in undecidableInstanceErrors and the classDefName comparison in
		// lexicalTyVarKinds.
		localAttributes[Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = (OriginContext) context.originCtx;
				return (Object) ((NQNameLookup) (Object) new OriginContext(context.getNode(), null)
						.attrAccessCopy((NQNameLookup) (Object) context.childDecorated(0).synthesized(
								silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)))
										.synthesized(
												silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);

			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter(
						"../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(
								46), Integer.valueOf(2), Integer.valueOf(46), Integer.valueOf(51),
						Integer.valueOf(1733), Integer.valueOf(1782));
			}
		};
		// The errors collection may not exist yet, so each contribution first creates a CAerrors
		// holder if the slot is null and then appends its piece. The same guard comes before every
		// addPiece, so no contribution depends on another having run first.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(
					Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint])
				.addPiece(new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = (OriginContext) context.originCtx;
						return (Object) ((NQNameLookup) (Object) new OriginContext(context.getNode(), null)
								.attrAccessCopy((NQNameLookup) (Object) context.childDecorated(0).synthesized(
										silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)))
												.synthesized(
														silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);

					}

					@Override
					public final NLocation getSourceLocation() {
						return new Ploc(new StringCatter(
								"../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(
										48), Integer.valueOf(2), Integer.valueOf(48), Integer.valueOf(36),
								Integer.valueOf(1788), Integer.valueOf(1822));
					}
				});
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(
					Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint])
				.addPiece(new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = (OriginContext) context.originCtx;
						// && short-circuits, so dcl is decorated and asked for isClass only when
						// the lookup found something.
						return (Boolean) (Object) ((NQNameLookup) (Object) new OriginContext(context.getNode(), null)
								.attrAccessCopy((NQNameLookup) (Object) context.childDecorated(0).synthesized(
										silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)))
												.synthesized(
														silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)
										&& (Boolean) (Object) context.localDecorated(
												Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_classConstraint)
												.synthesized(
														silver.compiler.definition.env.Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo)
												? ConsCell.nil
												: new ConsCell(
														new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return (Object) PerrFromOrigin.invoke(new OriginContext(
																		context.getNode(), null), context.childDecoratedLazy(0),
																		new Thunk<Object>(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return (Object) (StringCatter) (Object) ((NodeFactory<StringCatter>) (Object) new Isilver_core_Semigroup_String()
																						.getMember_append()).invoke(new OriginContext(
																								context.getNode(), null),
																								new Object[] {
																										context.childDecoratedSynthesizedLazy(0,
																												silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType),
																										new StringCatter(
																												" is not a type class.") },
																								null);

																			}
																		}));

															}
														}),
														ConsCell.nil);

					}

					@Override
					public final NLocation getSourceLocation() {
						return new Ploc(new StringCatter(
								"../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(
										49), Integer.valueOf(2), Integer.valueOf(51), Integer.valueOf(63),
								Integer.valueOf(1825), Integer.valueOf(1951));
					}
				});
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(
					Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint])
				.addPiece(new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = (OriginContext) context.originCtx;
						return context.childDecorated(1).synthesized(
								Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr);

					}

					@Override
					public final NLocation getSourceLocation() {
						return new Ploc(new StringCatter(
								"../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(
										52), Integer.valueOf(2), Integer.valueOf(52), Integer.valueOf(31),
								Integer.valueOf(1954), Integer.valueOf(1983));
					}
				});
		((CollectionAttribute) localAttributes[Init.silver_compiler_definition_type_syntax_undecidableInstanceClasses__ON__silver_compiler_definition_type_syntax_classConstraint])
				.setBase(new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = (OriginContext) context.originCtx;
						return (ConsCell) new ConsCell(new StringCatter("silver:langutil:pp:Show"), ConsCell.nil);

					}

					@Override
					public final NLocation getSourceLocation() {
						return new Ploc(
								new StringCatter(
										"../grammars/silver/compiler/definition/type/syntax/Constraint.sv"),
								Integer.valueOf(62), Integer.valueOf(2), Integer.valueOf(65), Integer.valueOf(4),
								Integer.valueOf(2586), Integer.valueOf(2725));
					}
				});
		// undecidableInstanceErrors holds at most one error. It asks the constraint position for
		// the instance head. If that is just(ctx), ctx is an instance context whose type, after
		// following forwards, is a skolem type, and fName is not in undecidableInstanceClasses,
		// the result is one error at this constraint. Every failed step delegates to the previous
		// matchFail thunk, and the chain ends in the empty list.
		localAttributes[Init.silver_compiler_definition_type_syntax_undecidableInstanceErrors__ON__silver_compiler_definition_type_syntax_classConstraint] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = (OriginContext) context.originCtx;
				return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
					@Override
					public final ConsCell eval() {
						// The first scrutinee is the instanceHead of the inherited constraintPos,
						// a Maybe. Evaluating it requires the parent to have supplied
						// constraintPos.
						final Thunk<NMaybe> matchExpr1 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
							@Override
							public final NMaybe eval() {
								return (NMaybe) new OriginContext(context.getNode(), null)
										.attrAccessCopy((NConstraintPosition) (Object) context
												.inherited(
														Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint))
										.synthesized(
												Init.silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition);

							}
						});
						return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
							@Override
							public final ConsCell eval() {
								// Outermost failure continuation. Every deeper matchFail ends
								// here, and it returns the empty list, so a position whose
								// instanceHead is nothing, or any other non-matching shape,
								// reports no error.
								final Thunk<ConsCell> matchFail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
									@Override
									public final ConsCell eval() {
										return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell) Util.uncheckedCast(
																Perror.invoke(new OriginContext(context.getNode(), null),
																		new StringCatter(
																				"Error: pattern match failed at silver:compiler:definition:type:syntax:Constraint.sv:68:4\n")));

													}
												});
												return ConsCell.nil;

											}
										}).eval();

									}
								});
								// Matches the Maybe directly, with no forward-following loop. Only
								// Pjust proceeds, binding its payload lazily as pvContext, and
								// anything else goes to matchFail1.
								return (ConsCell) new PatternLazy<NMaybe, ConsCell>() {
									@Override
									public final ConsCell eval(final DecoratedNode context, final NMaybe scrutineeIter) {
										final NMaybe scrutineeNode = scrutineeIter;
										if (scrutineeNode instanceof Pjust) {
											final Thunk<NContext> pvContext = new Thunk<NContext>(new Thunk.Evaluable<NContext>() {
												@Override
												public final NContext eval() {
													return Util.uncheckedCast(((Pjust) scrutineeNode).getChild__G_0());
												}
											});
											return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
												@Override
												public final ConsCell eval() {
													final Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(
															new Thunk.Evaluable<ConsCell>() {
																@Override
																public final ConsCell eval() {
																	return matchFail1.eval();

																}
															});
													return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
														@Override
														public final ConsCell eval() {
															// matchExpr2 pairs the head context with whether
															// fName is listed in undecidableInstanceClasses, so
															// the next match can test both at once; both halves
															// stay lazy.
															final Thunk<NPair> matchExpr2 = new Thunk<NPair>(
																	new Thunk.Evaluable<NPair>() {
																		@Override
																		public final NPair eval() {
																			return (NPair) new Thunk<NPair>(
																					new Thunk.Evaluable<NPair>() {
																						@Override
																						public final NPair eval() {
																							return new Ppair(
																									false,
																									new Thunk<NContext>(
																											new Thunk.Evaluable<NContext>() {
																												@Override
																												public final NContext eval() {
																													return pvContext
																															.eval();

																												}
																											}),
																									new Thunk(
																											new Thunk.Evaluable<Object>() {
																												@Override
																												public final Object eval() {
																													// Membership uses string equality. If fName equals
																													// the single base entry, this gives true, which
																													// later makes the result empty.
																													return Pcontains
																															.invoke(
																																	new OriginContext(
																																			context.getNode(),
																																			null),
																																	new Isilver_core_Eq_String(),
																																	context.localAsIsLazy(
																																			Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint),
																																	context.localAsIsLazy(
																																			Init.silver_compiler_definition_type_syntax_undecidableInstanceClasses__ON__silver_compiler_definition_type_syntax_classConstraint));

																												}
																											}));

																						}
																					}).eval();

																		}
																	});
															return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																@Override
																public final ConsCell eval() {
																	// matchFail3 continues to matchFail2 and so to the
																	// empty list. The pair, context, type and flag
																	// matches all fall back through it, directly or
																	// through later matchFail thunks.
																	final Thunk<ConsCell> matchFail3 = new Thunk<ConsCell>(
																			new Thunk.Evaluable<ConsCell>() {
																				@Override
																				public final ConsCell eval() {
																					return (ConsCell) new Thunk<ConsCell>(
																							new Thunk.Evaluable<ConsCell>() {
																								@Override
																								public final ConsCell eval() {
																									new Thunk<ConsCell>(
																											new Thunk.Evaluable<ConsCell>() {
																												@Override
																												public final ConsCell eval() {
																													return (ConsCell) Util.uncheckedCast(
																															Perror.invoke(
																																	new OriginContext(
																																			context.getNode(),
																																			null),
																																	new StringCatter(
																																			"Error: pattern match failed at silver:compiler:definition:type:syntax:Constraint.sv:68:4\n")));

																												}
																											});
																									return (ConsCell) matchFail2
																											.eval();

																								}
																							}).eval();

																				}
																			});
																	// Only a Ppair proceeds. Its fst, the head context,
																	// is decorated with no inherited attributes before
																	// the next match looks at its production.
																	return new PatternLazy<NPair, ConsCell>() {
																		@Override
																		public final ConsCell eval(final DecoratedNode context,
																				final NPair scrutineeIter) {
																			final NPair scrutineeNode = scrutineeIter;
																			if (scrutineeNode instanceof Ppair) {
																				return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																					@Override
																					public final ConsCell eval() {
																						final Thunk<ConsCell> matchFail4 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																							@Override
																							public final ConsCell eval() {
																								return (ConsCell) matchFail3.eval();

																							}
																						});
																						return new PatternLazy<DecoratedNode, ConsCell>() {
																							@Override
																							public final ConsCell eval(final DecoratedNode context,
																									DecoratedNode scrutineeIter) {
																								// Walks the forwarding chain. An instance context
																								// matches at once; otherwise the search moves to the
																								// node's forward, and a node without a forward fails
																								// to matchFail4.
																								while (true) {
																									final DecoratedNode scrutinee = scrutineeIter;
																									final Node scrutineeNode = scrutinee.getNode();
																									if (scrutineeNode instanceof PinstContext) {
																										new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																											@Override
																											public final StringCatter eval() {
																												return (StringCatter) (Object) scrutinee.childAsIs(0);

																											}
																										});
																										// headDecorated is the instance context's decorated
																										// child 1, the head's type. Only this type is
																										// inspected; the class name in child 0 plays no part
																										// in the test.
																										final Thunk<DecoratedNode> headDecorated = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																											@Override
																											public final DecoratedNode eval() {
																												return scrutinee.childDecorated(1);

																											}
																										});
																										return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																											@Override
																											public final ConsCell eval() {
																												final Thunk<ConsCell> matchFail5 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																													@Override
																													public final ConsCell eval() {
																														return matchFail4.eval();

																													}
																												});
																												return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																													@Override
																													public final ConsCell eval() {
																														final Thunk<ConsCell> matchFail6 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																															@Override
																															public final ConsCell eval() {
																																return (ConsCell) matchFail5.eval();

																															}
																														});
																														// The same forward-following loop applied to the
																														// head type: a skolem type proceeds, and anything
																														// else ends in matchFail6 once the chain runs out.
																														return new PatternLazy<DecoratedNode, ConsCell>() {
																															@Override
																															public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																																while (true) {
																																	final DecoratedNode scrutinee = scrutineeIter;
																																	final Node scrutineeNode = scrutinee.getNode();
																																	if (scrutineeNode instanceof PskolemType) {
																																		new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
																																			@Override
																																			public final NTyVar eval() {
																																				return (NTyVar) (Object) scrutinee.childAsIs(0);

																																			}
																																		});
																																		return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																																			@Override
																																			public final ConsCell eval() {
																																				final Thunk<ConsCell> matchFail7 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																																					@Override
																																					public final ConsCell eval() {
																																						return (ConsCell) matchFail6.eval();

																																					}
																																				});
																																				return (ConsCell) new Thunk<ConsCell>(
																																						new Thunk.Evaluable<ConsCell>() {
																																							@Override
																																							public final ConsCell eval() {
																																								final Thunk<ConsCell> matchFail8 = new Thunk<ConsCell>(
																																										new Thunk.Evaluable<ConsCell>() {
																																											@Override
																																											public final ConsCell eval() {
																																												return (ConsCell) matchFail7.eval();

																																											}
																																										});
																																								// Last step, on the pair's snd. False means fName is
																																								// not exempt, so the error is built. True falls to
																																								// matchFail8 and so to the empty list.
																																								return new PatternLazy<Boolean, ConsCell>() {
																																									@Override
																																									public final ConsCell eval(
																																											final DecoratedNode context,
																																											final Boolean scrutineeIter) {
																																										final Boolean scrutinee = scrutineeIter;
																																										if (!scrutinee) {
																																											return (ConsCell) new Thunk<ConsCell>(
																																													new Thunk.Evaluable<ConsCell>() {
																																														@Override
																																														public final ConsCell eval() {
																																															final Thunk<NContext> headContext = new Thunk<NContext>(
																																																	new Thunk.Evaluable<NContext>() {
																																																		@Override
																																																		public final NContext eval() {
																																																			return pvContext
																																																					.eval();

																																																		}
																																																	});
																																															// The error's origin is this constraint node itself,
																																															// the context passed down through every match, not
																																															// the instance head.
																																															return new ConsCell(
																																																	new Thunk<Object>(
																																																			new Thunk.Evaluable<Object>() {
																																																				@Override
																																																				public final Object eval() {
																																																					return (Object) PerrFromOrigin
																																																							.invoke(
																																																									new OriginContext(
																																																											context.getNode(),
																																																											null),
																																																									context,
																																																									new Thunk<StringCatter>(
																																																											new Thunk.Evaluable<StringCatter>() {
																																																												@Override
																																																												public final StringCatter eval() {
																																																													// The message joins this constraint's unparse with
																																																													// the pretty-printed head context. For constraint
																																																													// "Eq a" the text starts "The constraint Eq a is no
																																																													// smaller than the instance head " and ends with the
																																																													// head's rendering.
																																																													return (StringCatter) (Object) new StringCatter(
																																																															new StringCatter(
																																																																	"The constraint "),
																																																															new StringCatter(
																																																																	(StringCatter) (Object) context
																																																																			.synthesized(
																																																																					Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint),
																																																																	new StringCatter(
																																																																			new StringCatter(
																																																																					" is no smaller than the instance head "),
																																																																			(StringCatter) (Object) PprettyContext
																																																																					.invoke(
																																																																							new OriginContext(
																																																																									context.getNode(),
																																																																									null),
																																																																							headContext))));

																																																												}
																																																											}));

																																																				}
																																																			}),
																																																	ConsCell.nil);

																																														}
																																													}).eval();

																																										}
																																										// Reached only when the exemption flag is true.
																																										return matchFail8.eval();

																																									}
																																								}.eval(context,
																																										(Boolean) (Object) Util
																																												.uncheckedCast(
																																														((Asnd) (Object) matchExpr2
																																																.eval()).getAnno_silver_core_snd()));

																																							}
																																						}).eval();

																																			}
																																		}).eval();
																																	}
																																	// A head type with no forward cannot match further,
																																	// so the search falls back through matchFail6.
																																	if (!scrutineeIter.getNode().hasForward()) {
																																		return (ConsCell) matchFail6.eval();
																																	}
																																	scrutineeIter = scrutineeIter.forward();
																																}
																															}
																														}.eval(context,
																																(DecoratedNode) headDecorated.eval());

																													}
																												}).eval();

																											}
																										}).eval();
																									}
																									// An instance-head node with no forward that is not
																									// an instance context ends the search through
																									// matchFail4.
																									if (!scrutineeIter.getNode().hasForward()) {
																										return (ConsCell) matchFail4.eval();
																									}
																									scrutineeIter = scrutineeIter.forward();
																								}
																							}
																						}.eval(context,
																								((Decorable) (Object) Util.uncheckedCast(
																										((Afst) (Object) matchExpr2.eval())
																												.getAnno_silver_core_fst()))
																														.decorate(context,
																																(Lazy[]) null, (Lazy) null));

																					}
																				}).eval();

																			}
																			// Anything other than a Ppair fails outward through
																			// matchFail3.
																			return matchFail3.eval();

																		}
																	}.eval(context, (NPair) (Object) matchExpr2.eval());

																}
															}).eval();

														}
													}).eval();

												}
											}).eval();

										}
										// The nothing case of instanceHead, or any non-Pjust
										// value, lands here and yields the empty list.
										return matchFail1.eval();

									}
								}.eval(context, (NMaybe) (Object) matchExpr1.eval());

							}
						}).eval();

					}
				}).eval();

			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter(
						"../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(
								67), Integer.valueOf(2), Integer.valueOf(72), Integer.valueOf(8),
						Integer.valueOf(2731), Integer.valueOf(3082));
			}
		};
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(
					Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint])
				.addPiece(new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = (OriginContext) context.originCtx;
						return context.localAsIs(
								Init.silver_compiler_definition_type_syntax_undecidableInstanceErrors__ON__silver_compiler_definition_type_syntax_classConstraint);

					}

					@Override
					public final NLocation getSourceLocation() {
						return new Ploc(new StringCatter(
								"../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(
										73), Integer.valueOf(2), Integer.valueOf(73), Integer.valueOf(42),
								Integer.valueOf(3085), Integer.valueOf(3125));
					}
				});
		// instDcl: the inherited constraint position supplies classInstDcl, a function value
		// applied here to fName and the type's typerep to build this constraint's instance
		// declaration. Both arguments are passed lazily.
		localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_75_21_instDcl__ON__silver_compiler_definition_type_syntax_classConstraint] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = (OriginContext) context.originCtx;
				return ((NodeFactory<Object>) (Object) new OriginContext(context.getNode(), null)
						.attrAccessCopy((NConstraintPosition) (Object) context.inherited(
								Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint))
						.synthesized(
								Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition))
										.invoke(new OriginContext(context.getNode(), null),
												new Object[] { context
														.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint),
														context.childDecoratedSynthesizedLazy(1,
																Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr) },
												null);

			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter(
						"../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(
								75), Integer.valueOf(2), Integer.valueOf(75), Integer.valueOf(93),
						Integer.valueOf(3129), Integer.valueOf(3220));
			}
		};
		// The defs collection is created on demand with the same null guard used for errors before
		// each piece is appended.
		if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] = new CAdefs(
					Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint])
				.addPiece(new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = (OriginContext) context.originCtx;
						// First defs piece: one type-class instance definition wrapping instDcl.
						return (ConsCell) new ConsCell(
								new PtcInstDef(false, context.localAsIsLazy(
										Init.silver_compiler_definition_type_syntax_Constraint_sv_75_21_instDcl__ON__silver_compiler_definition_type_syntax_classConstraint)),
								ConsCell.nil);

					}

					@Override
					public final NLocation getSourceLocation() {
						return new Ploc(new StringCatter(
								"../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(
										76), Integer.valueOf(2), Integer.valueOf(76), Integer.valueOf(35),
								Integer.valueOf(3223), Integer.valueOf(3256));
					}
				});
		if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] = new CAdefs(
					Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint])
				.addPiece(new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = (OriginContext) context.originCtx;
						// Second defs piece: the definitions that transitiveSuperDefs returns for
						// the inherited env, the constrained typerep, an empty list and instDcl.
						return PtransitiveSuperDefs.invoke(new OriginContext(context.getNode(), null),
								context.contextInheritedLazy(
										Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint),
								context.childDecoratedSynthesizedLazy(1,
										Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr),
								ConsCell.nil, (Object) context.localAsIsLazy(
										Init.silver_compiler_definition_type_syntax_Constraint_sv_75_21_instDcl__ON__silver_compiler_definition_type_syntax_classConstraint));

					}

					@Override
					public final NLocation getSourceLocation() {
						return new Ploc(new StringCatter(
								"../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(
										77), Integer.valueOf(2), Integer.valueOf(77), Integer.valueOf(67),
								Integer.valueOf(3259), Integer.valueOf(3324));
					}
				});
		if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = new CAoccursDefs(
					Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint])
				.addPiece(new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = (OriginContext) context.originCtx;
						// occursDefs piece: transitiveSuperOccursDefs called with the same four
						// arguments as the second defs piece.
						return PtransitiveSuperOccursDefs.invoke(new OriginContext(context.getNode(), null),
								context.contextInheritedLazy(
										Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint),
								context.childDecoratedSynthesizedLazy(1,
										Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr),
								ConsCell.nil,
								(Object) context.localAsIsLazy(
										Init.silver_compiler_definition_type_syntax_Constraint_sv_75_21_instDcl__ON__silver_compiler_definition_type_syntax_classConstraint));

					}

					@Override
					public final NLocation getSourceLocation() {
						return new Ploc(new StringCatter(
								"../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(
										78), Integer.valueOf(2), Integer.valueOf(78), Integer.valueOf(79),
								Integer.valueOf(3327), Integer.valueOf(3404));
					}
				});
		// lexicalTyVarKinds: if the type expression, after following forwards, is a bare type
		// variable and classDefName differs from just(fName), the result is one pair of the
		// variable's lexeme and a kind taken from the class's type scheme; otherwise it is empty.
		// For example, variable a under a class other than the one being defined gives [("a",
		// kind)].
		if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] = new CAlexicalTyVarKinds(
					Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint])
				.addPiece(new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = (OriginContext) context.originCtx;
						return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
							@Override
							public final ConsCell eval() {
								// The scrutinee is the decorated type child, so forwarding type
								// expressions are seen through in the loop below.
								final Thunk<DecoratedNode> matchExpr3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
									@Override
									public final DecoratedNode eval() {
										return context.childDecorated(1);

									}
								});
								return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
									@Override
									public final ConsCell eval() {
										// Failure continuation for this match; it yields the empty
										// list.
										final Thunk<ConsCell> matchFail9 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																return Util.uncheckedCast(
																		Perror.invoke(new OriginContext(context.getNode(), null),
																				new StringCatter(
																						"Error: pattern match failed at silver:compiler:definition:type:syntax:Constraint.sv:81:4\n")));

															}
														});
														return ConsCell.nil;

													}
												}).eval();

											}
										});
										return new PatternLazy<DecoratedNode, ConsCell>() {
											@Override
											public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
												while (true) {
													final DecoratedNode scrutinee = scrutineeIter;
													final Node scrutineeNode = scrutinee.getNode();
													// Only a type-variable expression binds tyVar; any
													// other type expression keeps following forwards
													// until one has none.
													if (scrutineeNode instanceof PtypeVariableTypeExpr) {
														final Thunk<TIdLower_t> tyVar = new Thunk<TIdLower_t>(new Thunk.Evaluable<TIdLower_t>() {
															@Override
															public final TIdLower_t eval() {
																return (TIdLower_t) (Object) scrutinee.childAsIs(0);

															}
														});
														return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																final Thunk<ConsCell> matchFail10 = new Thunk<ConsCell>(
																		new Thunk.Evaluable<ConsCell>() {
																			@Override
																			public final ConsCell eval() {
																				return (ConsCell) matchFail9.eval();

																			}
																		});
																// Guard using Maybe String inequality. The pair is
																// emitted unless classDefName is just this same full
																// name, and a nothing classDefName always differs
																// from just(fName).
																return ((Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		new Thunk<TIdLower_t>(new Thunk.Evaluable<TIdLower_t>() {
																			@Override
																			public final TIdLower_t eval() {
																				return (TIdLower_t) (Object) tyVar.eval();

																			}
																		});
																		return (Boolean) ((NodeFactory<Boolean>) (Object) Util.uncheckedCast(
																				new Isilver_core_Eq_silver_core_Maybe_a0(
																						new Isilver_core_Eq_String()).getMember_neq()))
																								.invoke(new OriginContext(context.getNode(),
																										null),
																										new Object[] {
																												new Thunk<Object>(
																														new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																return (Object) new OriginContext(
																																		context.getNode(),
																																		null)
																																				.attrAccessCopy(
																																						(NConstraintPosition) (Object) context
																																								.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint))
																																				.synthesized(Init.silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition);

																															}
																														}),
																												new Pjust(false, context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint)) },
																												null);

																	}
																}).eval()).booleanValue()
																		? (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																			@Override
																			public final ConsCell eval() {
																				final Thunk<TIdLower_t> tyVarCopy = new Thunk<TIdLower_t>(
																						new Thunk.Evaluable<TIdLower_t>() {
																							@Override
																							public final TIdLower_t eval() {
																								return (TIdLower_t) (Object) tyVar.eval();

																							}
																						});
																				// The pair's key is the variable's lexeme text, and
																				// its kind half stays a thunk until read.
																				return new ConsCell(
																						new Ppair(false,
																								tyVarCopy.eval()
																										.lexeme,
																								new Thunk(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										// Kind chain: child c's lookupType, its typeScheme,
																										// the monoType of that PolyType once decorated with
																										// no inherited attributes, then the kindrep of that
																										// Type, also decorated bare.
																										return new OriginContext(
																												context.getNode(),
																												null)
																														.attrAccessCopy(
																																(NKind) (Object) ((Decorable) (Object) new OriginContext(
																																		context.getNode(),
																																		null)
																																				.attrAccessCopy(
																																						(NType) (Object) ((Decorable) (Object) new OriginContext(
																																								context.getNode(),
																																								null)
																																										.attrAccessCopy(
																																												(NPolyType) (Object) new OriginContext(
																																														context.getNode(),
																																														null)
																																																.attrAccessCopy(
																																																		(NQNameLookup) (Object) context
																																																				.childDecorated(
																																																						0)
																																																				.synthesized(
																																																						silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))
																																																.synthesized(
																																																		silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)))
																																										.decorate(context,
																																												(Lazy[]) null,
																																												(Lazy) null)
																																										.synthesized(
																																												silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType)))
																																				.decorate(context,
																																						(Lazy[]) null,
																																						(Lazy) null)
																																				.synthesized(
																																						silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type));

																									}
																								})),
																						ConsCell.nil);

																			}
																		}).eval()
																		: matchFail10.eval();

															}
														}).eval();

													}
													// A node with no forward ends the search, giving the
													// empty list.
													if (!scrutineeIter.getNode().hasForward()) {
														return (ConsCell) matchFail9.eval();
													}
													scrutineeIter = scrutineeIter.forward();
												}
											}
										}.eval(context, (DecoratedNode) matchExpr3.eval());

									}
								}).eval();

							}
						}).eval();

					}

					@Override
					public final NLocation getSourceLocation() {
						return new Ploc(new StringCatter(
								"../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), Integer.valueOf(
										80), Integer.valueOf(2), Integer.valueOf(87), Integer.valueOf(8),
								Integer.valueOf(3408), Integer.valueOf(3717));
					}
				});

	}

	/**
	 * Reflection descriptor for this production. reify rebuilds a node from AST values,
	 * constructDirect builds one from raw children, and the remaining methods describe the
	 * signature and shared tables.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PclassConstraint> {
		@Override
		public final PclassConstraint reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType,
				final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and values must pair up one to one; the check runs only when
			// assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep(
					"silver:compiler:definition:type:syntax:Constraint");
			// Rejects a requested type that does not unify with Constraint before any child is
			// examined.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString()
						+ ", but found " + givenType.toString()
						+ " production silver:compiler:definition:type:syntax:classConstraint AST.");
			}
			// Exactly two child ASTs are accepted; for example, three gives an error naming the
			// count 3.
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError(
						"Production silver:compiler:definition:type:syntax:classConstraint expected 2 child(ren), but got "
								+ childASTs.length + ".");
			}
			// The expected annotation list is empty, so any annotation name makes reify fail.
			final String[] expectedAnnotationNames = new String[] { };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError(
						"Production silver:compiler:definition:type:syntax:classConstraint expected "
								+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
								+ Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_c = null;
			// Each child is reified at its declared type. A failure is rethrown wrapped with the
			// production name, child name, child count and index, so the trace shows which child
			// broke.
			try {
				c_c = Reflection.reify(rules,
						new common.BaseTypeRep("silver:compiler:definition:core:QNameType"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:classConstraint", "c", 2, 0,
						e);
			}
			Object c_t = null;
			try {
				c_t = Reflection.reify(rules,
						new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:classConstraint", "t", 2, 1,
						e);
			}
			// The origin marks the node as built by reification and points at the original AST and
			// the rules passed in.
			return new PclassConstraint(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules,
					OriginsUtil.SET_FROM_REIFICATION_OIT), c_c, c_t);
		}

		@Override
		public final PclassConstraint constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_c = (Object) children[counter];
			counter++;
			final Object c_t = (Object) children[counter];
			counter += 1;

			counter = 0;
			return new PclassConstraint(c_c, c_t);
		}

		@Override
		public final String getName() {
			return "silver:compiler:definition:type:syntax:classConstraint";
		}

		@Override
		public final RTTIManager.Nonterminalton<NConstraint> getNonterminalton() {
			return NConstraint.nonterminalton;
		}

		@Override
		public final String getTypeUnparse() {
			// Signature text, with the children in the same order as childTypes.
			return "(silver:compiler:definition:type:syntax:Constraint ::= silver:compiler:definition:core:QNameType silver:compiler:definition:type:syntax:TypeExpr)";
		}

		@Override
		public final int getChildCount() {
			return 2;
		}

		@Override
		public final int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildNames() {
			return childNames;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public final RTTIManager.Prodleton<PclassConstraint> getProdleton() {
		return prodleton;
	}

	/**
	 * Single shared descriptor, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PclassConstraint> prodleton = new Prodleton();

	/**
	 * Function value that builds this production from a child array.
	 */
	public static final NodeFactory<NConstraint> factory = new Factory();

	public static final class Factory extends NodeFactory<NConstraint> {
		@Override
		public final NConstraint invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds a non-unique node whose origin is a fresh construction origin from the
			// caller's context. Annotations are ignored and the children stay unforced.
			return new PclassConstraint(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried function type: a two-parameter function with no named parameters, applied to
			// QNameType and then TypeExpr, giving Constraint.
			return new AppTypeRep(
					new AppTypeRep(
							new AppTypeRep(new FunctionTypeRep(2, new String[] { }),
									new BaseTypeRep("silver:compiler:definition:core:QNameType")),
							new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")),
					new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:classConstraint";
		}
	}
}
