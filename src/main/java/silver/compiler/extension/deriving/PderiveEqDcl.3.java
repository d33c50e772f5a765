package silver.compiler.extension.deriving;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.PgetKnownProds;
import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PskolemType;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Pfilter;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * This is the production for "derive silver:core:Eq on <name>;", with one child, a decorated
 * QName. Its locals compute the fresh type variables, the applied nonterminal type and the
 * non-forwarding productions of the named type.
 */
public final class PderiveEqDcl extends NAGDcl {

	public static final String childNames[] = {"nt"};
	public static final String childTypes[] = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_deriving_deriveEqDcl;
	public static final String occurs_local[] = new String[num_local_attrs];

	/**
	 * These tables are sized once from the attribute counts and indexed by the attribute keys. The
	 * production's equations are installed into them by initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	// true at index i iff local attribute with key i has forward equation
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	private Object child_nt;

	public static final RTTIManager.Prodleton<PderiveEqDcl> prodleton;

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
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
		return "silver:compiler:extension:deriving:deriveEqDcl";
	}

	@Override
	public NAGDcl duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PderiveEqDcl(oi, isUnique, child_nt);
	}

	@Override
	public NAGDcl updateOriginInfo(final NOriginInfo oi) {
		return new PderiveEqDcl(oi, isUnique, child_nt);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Attribute definitions for synthesized and local attributes.
	 */
	static void initProductionAttributeDefinitions() {
		// Produces "derive silver:core:Eq on " followed by the child's unparse and ";". A child
		// that unparses as "Expr" gives "derive silver:core:Eq on Expr;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// silver:compiler:extension:deriving:deriveEqDcl.unparse
				return new StringCatter(new StringCatter("derive silver:core:Eq on "),
						new StringCatter((StringCatter) context.childDecorated(0)
								.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
								new StringCatter(";")));
			}

			@Override
			public final NLocation getSourceLocation() {
				// Source span is line 79, column 2 to column 59, at offsets 2500 to 2557, which is
				// 57 characters.
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"),
						Integer.valueOf(79),
						Integer.valueOf(2),
						Integer.valueOf(79),
						Integer.valueOf(59),
						Integer.valueOf(2500),
						Integer.valueOf(2557));
			}

		};
		// A slot that is already filled is kept so its value is not replaced. The base is set on
		// whatever collection attribute ends up in the slot.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		}

		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// silver:compiler:extension:deriving:deriveEqDcl.silver:compiler:definition:env:moduleNames
				return ConsCell.nil;
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"),
						Integer.valueOf(80),
						Integer.valueOf(2),
						Integer.valueOf(80),
						Integer.valueOf(24),
						Integer.valueOf(2560),
						Integer.valueOf(2582));
			}

		});
		localAttributes[Init.silver_compiler_extension_deriving_Derive_sv_82_8_tvs__ON__silver_compiler_extension_deriving_deriveEqDcl] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// silver:compiler:extension:deriving:deriveEqDcl.tvs
				return new Isilver_core_Functor_List().getMember_map()
						.invoke(new OriginContext(context.getNode(), null),
						new Object [] {
							silver.compiler.definition.type.Init.global_freshTyVar,
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() {
								// One fresh type variable is made for each argument kind of the
								// named type's kind, so a type whose kind has two arguments yields
								// a two-element list. The chain is lookupType, then dcl, then
								// kindrep, then argKinds; each intermediate is decorated with no
								// inherited attributes.
								return ((Decorable) new OriginContext(context.getNode(), null).attrAccessCopy(
										(NKind) ((Decorable) new OriginContext(context.getNode(), null).attrAccessCopy(
												(NQNameLookup) context.childDecorated(0)
												.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))
										.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))
										.decorate(context, (Lazy[]) null, (Lazy) null)
										.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo)))
										.decorate(context, (Lazy[]) null, (Lazy) null)
										.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind);
							}})
						},
						null);
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"),
						Integer.valueOf(82),
						Integer.valueOf(2),
						Integer.valueOf(82),
						Integer.valueOf(75),
						Integer.valueOf(2586),
						Integer.valueOf(2659));
			}

		};
		localAttributes[Init.silver_compiler_extension_deriving_Derive_sv_83_21_ntty__ON__silver_compiler_extension_deriving_deriveEqDcl] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// silver:compiler:extension:deriving:deriveEqDcl.ntty
				return ((NodeFactory<Object>) Util.<NodeFactory<Object>>uncheckedCast(
						silver.compiler.definition.type.Init.global_appTypes.eval()))
						.invoke(new OriginContext(context.getNode(), null),
						new Object [] {
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() {
								return new OriginContext(context.getNode(), null).attrAccessCopy(
										(NType) ((Decorable) new OriginContext(context.getNode(), null).attrAccessCopy(
												(NPolyType) new OriginContext(context.getNode(), null).attrAccessCopy(
														(NQNameLookup) context.childDecorated(0)
														.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))
												.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)))
										.decorate(context, (Lazy[]) null, (Lazy) null)
										.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType));
							}}),
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() {
								// Skolem types are built from the tvs local through its lazy
								// handle, so tvs is evaluated once and shared rather than
								// recomputed. The nonterminal's monotype is then applied to these
								// skolems to give ntty.
								return new Isilver_core_Functor_List().getMember_map()
										.invoke(new OriginContext(context.getNode(), null),
										new Object [] {
											PskolemType.factory,
											context.localAsIsLazy(Init.silver_compiler_extension_deriving_Derive_sv_82_8_tvs__ON__silver_compiler_extension_deriving_deriveEqDcl)
										}, null);
							}})
						},
						null);
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"),
						Integer.valueOf(83),
						Integer.valueOf(2),
						Integer.valueOf(83),
						Integer.valueOf(100),
						Integer.valueOf(2662),
						Integer.valueOf(2760));
			}

		};
		localAttributes[Init.silver_compiler_extension_deriving_Derive_sv_85_8_includedProds__ON__silver_compiler_extension_deriving_deriveEqDcl] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// silver:compiler:extension:deriving:deriveEqDcl.includedProds
				return Pfilter.invoke(new OriginContext(context.getNode(), null),
						new NodeFactory<Boolean>() {
							@Override
							public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotDecorated) {
								// Keeps only productions whose hasForward is false, so forwarding
								// productions are left out. Each ValueDclInfo is decorated here
								// with no inherited attributes before hasForward is read.
								return !(Boolean) ((Decorable) Util.demandIndex(args, 0))
										.decorate(context, (Lazy[]) null, (Lazy) null)
										.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo);
							}
							@Override
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new BaseTypeRep("Boolean"));
							}
							@Override
							public final String toString() {
								return "lambda at silver:compiler:extension:deriving:Derive.sv:87:6";
							}
						},
						new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() {
							// The candidate productions are those known for the looked-up type's
							// full name in the env inherited by this declaration. If env knows
							// none, the filtered list is empty.
							return PgetKnownProds.invoke(new OriginContext(context.getNode(), null),
									new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() {
										return new OriginContext(context.getNode(), null).attrAccessCopy(
												(NQNameLookup) context.childDecorated(0)
												.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))
												.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
									}}),
									context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
						}}));
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"),
						Integer.valueOf(85),
						Integer.valueOf(2),
						Integer.valueOf(88),
						Integer.valueOf(54),
						Integer.valueOf(2766),
						Integer.valueOf(2912));
			}

		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PderiveEqDcl> {

		@Override
		public PderiveEqDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled. The two arrays must pair up
			// index for index.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");

			// The requested result type must unify with AGDcl, or reification fails with a
			// SilverError.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:deriving:deriveEqDcl AST.");
			}

			// Exactly one child AST is accepted, and any other count is rejected.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:deriving:deriveEqDcl expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[]{};
			// No annotations are accepted, so any non-empty annotationNames array fails this
			// comparison.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:deriving:deriveEqDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object nt = null;
			try {
				// The child is reified as a Decorated QName. A failure is rethrown with this
				// production's name and the child name "nt" so the trace shows where it happened.
				nt = Reflection.<Object>reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:deriving:deriveEqDcl", "nt", 1, 0, se);
			}

			// The origin records that this node came from reification of origAST.
			return new PderiveEqDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), nt);
		}

		@Override
		public PderiveEqDcl constructDirect(final Object[] childDecs, final Object[] annos) {
			int i = 0;
			final Object nt = childDecs[0];
			i++;
			i = 0;

			return new PderiveEqDcl(nt);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:deriving:deriveEqDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Must match the type the Factory reports for this production.
			return "(silver:compiler:definition:core:AGDcl ::= Decorated silver:compiler:definition:core:QName with {})";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String [] getOccursInh() {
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

	} // end of Prodleton

	@Override
	public RTTIManager.Prodleton<PderiveEqDcl> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends NodeFactory<NAGDcl> {

		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Nodes built through the factory always pass true for isUnique and take their origin
			// from the calling context. Only children[0] is read, and annotations are ignored.
			return new PderiveEqDcl(originCtx.makeNewConstructionOrigin(true), true, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// This type, a function of one Decorated QName returning AGDcl, must agree with
			// getTypeUnparse and with the child count of 1.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:deriving:deriveEqDcl";
		}

	}
}
