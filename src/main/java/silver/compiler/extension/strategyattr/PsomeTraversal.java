/*
 * Turns a someTraversal strategy term, some(s), into Silver expression trees.
 * initProductionAttributeDefinitions fills static per-production tables with lazy equations that
 * run against a DecoratedNode. Three locals carry data between those equations. sName is the
 * helper attribute name, childAccesses holds one tuple per input child of the enclosing
 * production, and matchingChildren lists the children whose type fits sName. The total and partial
 * translations use these locals to rebuild the enclosing production. In the rebuild, each matching
 * child is replaced by its sName value, and the partial form succeeds only when at least one such
 * value is present. The other members give the runtime child, local, origin, duplication and
 * reflection access.
 */
package silver.compiler.extension.strategyattr;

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
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PemptyProductionStmt;
import silver.compiler.definition.core.PfalseConst;
import silver.compiler.definition.core.PifThenElse;
import silver.compiler.definition.core.PmkFullFunctionInvocation;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.Por;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TElse_kwd;
import silver.compiler.definition.core.TFalse_kwd;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIf_kwd;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TOr_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TThen_kwd;
import silver.compiler.definition.core.TTrue_kwd;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.PisDecorable;
import silver.compiler.definition.type.NType;
import silver.compiler.extension.autoattr.PmakeAnnoArg;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Pfilter;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Ppair;

/**
 * A someTraversal node with one child slot, s, which may hold an unevaluated thunk until first
 * demanded. The genName annotation is handed to the NStrategyExpr superclass constructor. Every
 * instance reads the same static attribute tables, so per-node data lives only in the child slot,
 * the annotation and the origin.
 */
public final class PsomeTraversal extends NStrategyExpr {

	/**
	 * Index of the only child. It is used in the switch statements below and matches the literal 0
	 * passed to childDecorated, childDecoratedLazy and childUndecoratedLazy in the equations.
	 */
	public static final int i_s = 0;
	/**
	 * Size of every local-attribute array here. The Init indices used for sName, sAttrTotal,
	 * childAccesses and matchingChildren must each be below this count, or the stores in
	 * initProductionAttributeDefinitions throw ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_someTraversal;
	/**
	 * Names of local attributes, indexed like localAttributes. getNameOfLocalAttr reads entries
	 * straight from this array, so an index with no stored name yields null.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Parallel to childTypes, with one entry per child in constructor order. Prodleton returns
	 * both arrays to reflection code, so their length must stay equal to getNumberOfChildren.
	 */
	public static final String[] childNames = new String[] {"s"};
	public static final String[] childTypes = new String[] {"silver:compiler:extension:strategyattr:StrategyExpr"};

	/**
	 * Synthesized equations indexed by Init attribute indices. getSynthesized returns a slot as
	 * is, so an attribute with no equation here comes back as null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row of inherited-attribute equations per child. Row 0 is allocated in the static block
	 * below, and initProductionAttributeDefinitions writes only the isOutermost entry into it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * Read by isLocalDecorable. No entry is assigned here, so every local reports false, Java's
	 * default for boolean arrays.
	 */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Per-local inherited equations, returned by getLocalInheritedAttributes. The inner arrays are
	 * never allocated here, so each lookup yields null.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by the nonterminal's inherited-attribute count and returned by
	 * getForwardInheritedAttributes. hasForward reports false for this production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Read by getLocalIsForward. Every entry keeps its default of false.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * One entry for the single child, kept parallel to childNames.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Allocating row 0 in the static initializer guarantees it exists before
		// initProductionAttributeDefinitions stores the isOutermost equation into it. Without
		// this, that store would throw NullPointerException.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
	}

	/**
	 * Generic constructor used when the production is invoked as a function value. children[0]
	 * must be the strategy child and annotations[0] the genName value. Extra array entries are
	 * ignored, and shorter arrays throw.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override
		public final NStrategyExpr invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
			// The caller's origin becomes a new-construction origin, and isUnique is fixed to
			// false, so nodes built through the factory always allow updateAnnos.
			return new PsomeTraversal(origin.makeNewConstructionOrigin(true), false, children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes the constructor as taking a StrategyExpr child plus a String annotation
			// named genName and producing a StrategyExpr, which matches getTypeUnparse in
			// Prodleton.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"genName"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:someTraversal";
		}
	}

	/**
	 * Registers every equation of this production into the static tables. It must run before any
	 * PsomeTraversal is decorated, because decoration reads the slots filled here. Each equation
	 * is a Lazy evaluated against the decorated node's context, so locals used through
	 * localAsIsLazy are computed only when an equation demands them.
	 */
	static void initProductionAttributeDefinitions() {
		// The child's unparse is placed inside a "some(" and ")" pair. If the child unparses as
		// "x", the result is "some(x)". Empty child text gives "some()".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("some("), new StringCatter((StringCatter) context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(")")));
			}

			@Override
			public final NLocation getSourceLocation() {
				// Every getSourceLocation in this file returns one fixed span in StrategyExpr.sv
				// for its equation. Error reports and traces point there no matter which tree is
				// being decorated.
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(596), Integer.valueOf(2), Integer.valueOf(596), Integer.valueOf(38), Integer.valueOf(24078), Integer.valueOf(24114));
			}
		};
		// sName is the name of the attribute that each matching child is asked for. It is the
		// child's attrRefName when that Maybe is just, and otherwise genName followed by
		// "_some_arg". For example, with no attrRefName and genName "foo", sName is
		// "foo_some_arg".
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_598_8_sName__ON__silver_compiler_extension_strategyattr_someTraversal] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// fromMaybe takes the default as a thunk, so genName is read and concatenated only
				// when attrRefName is nothing. When the child already names an attribute, no
				// string append happens.
				return Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// genName is an annotation, so it is read from the undecorated
								// term behind this decorated node, cast to AgenName.
								return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
							}
						}), new StringCatter("_some_arg")}, null);
					}
				}), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(598), Integer.valueOf(2), Integer.valueOf(598), Integer.valueOf(77), Integer.valueOf(24120), Integer.valueOf(24195));
			}
		};
		// sAttrTotal tells whether the attribute named by sName is total in the current env. It
		// picks between the total branches and the Maybe-based branches in isSuccessTranslation,
		// partialTranslation and totalTranslation.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_599_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_someTraversal] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PattrIsTotal.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_598_8_sName__ON__silver_compiler_extension_strategyattr_someTraversal));
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(599), Integer.valueOf(2), Integer.valueOf(599), Integer.valueOf(58), Integer.valueOf(24198), Integer.valueOf(24254));
			}
		};
		// The collection holder is created only while the slot is still empty. A holder that
		// something else installed earlier is kept, along with any pieces already added to it.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Boolean) ((NMaybe) context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? ConsCell.nil : new ConsCell(new Ppair(false, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_598_8_sName__ON__silver_compiler_extension_strategyattr_someTraversal), context.childDecoratedLazy(0)), ConsCell.nil);
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(600), Integer.valueOf(2), Integer.valueOf(603), Integer.valueOf(22), Integer.valueOf(24314), Integer.valueOf(24400));
			}
		});
		// The strategy counts as total in this production only when the child strategy is total
		// and at least one input child matches. With no matching child, some() has nothing to
		// apply to.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// && short-circuits, so matchingChildren, and through it the frame signature, is
				// not computed when the child is not total.
				return ((Boolean) context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() && !(Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_618_8_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal))).booleanValue();
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(604), Integer.valueOf(2), Integer.valueOf(604), Integer.valueOf(59), Integer.valueOf(24403), Integer.valueOf(24460));
			}
		};
		// This reuses the same create-if-empty pattern as liftedStrategies, but it contributes
		// through addPiece rather than setBase.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Any tree containing someTraversal contributes true to containsTraversal,
				// whatever its child is.
				return true;
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(606), Integer.valueOf(2), Integer.valueOf(606), Integer.valueOf(32), Integer.valueOf(24466), Integer.valueOf(24496));
			}
		});
		// The child strategy is never outermost when it is nested inside some(...), so it receives
		// false here.
		childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(608), Integer.valueOf(2), Integer.valueOf(608), Integer.valueOf(24), Integer.valueOf(24500), Integer.valueOf(24522));
			}
		};
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedProdStmts(Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// liftedProdStmts starts from an empty production statement. Other contributions
				// to the collection are combined onto this base.
				return (new PemptyProductionStmt(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(610), Integer.valueOf(2), Integer.valueOf(610), Integer.valueOf(47), Integer.valueOf(24526), Integer.valueOf(24571));
			}
		});
		// childAccesses holds one tuple per input element of the enclosing production's signature,
		// in signature order: (element name, (is decorable, matches sName)). For example, a
		// decorable child a whose type carries sName would give ("a", (true, true)). Both
		// translations and matchingChildren read this list, so its order fixes the order of
		// rebuilt arguments.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_613_8_childAccesses__ON__silver_compiler_extension_strategyattr_someTraversal] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The lambda decorates each signature element with this node as parent and no
				// inherited attributes. Each pair component is a separate thunk, so computing a
				// name does not force the type checks.
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NPair>() {
					@Override
					public final NPair invoke(final OriginContext origin, final Object[] args, final Object[] annotations) {
						return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The element name becomes the first component, which
								// matchingChildren and the translations later turn into a variable
								// reference.
								return ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
							}
						}), new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The decorability flag is taken from the element's type in the
								// current env. When it is true, the translations wrap a plain
								// reference in silver:core:new.
								return PisDecorable.invoke(origin, new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return origin.attrAccessCopy((NType) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
									}
								}), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The match flag asks whether the element's type fits the
								// attribute named sName in the current env. Only elements with
								// true here are queried for sName in the translations.
								return PattrMatchesFrame.invoke(origin, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_598_8_sName__ON__silver_compiler_extension_strategyattr_someTraversal), new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return origin.attrAccessCopy((NType) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
									}
								}));
							}
						})));
					}

					@Override
					public final TypeRep getType() {
						// States the lambda's type: a NamedSignatureElement maps to Pair<String,
						// Pair<Boolean, Boolean>>, which is the tuple shape the later lambdas cast
						// through Afst and Asnd.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean"))));
					}

					@Override
					public final String toString() {
						// Only a label for the lambda, used when it is printed.
						return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:615:6";
					}
				}, new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The list being mapped is the inputElements of the signature obtained by
						// decorating the inherited frame. So this local needs frame to be supplied
						// to the StrategyExpr.
						return ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
					}
				})}, null);
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(613), Integer.valueOf(2), Integer.valueOf(617), Integer.valueOf(41), Integer.valueOf(24634), Integer.valueOf(24875));
			}
		};
		// matchingChildren keeps the names of the tuples whose second match flag is true,
		// preserving signature order. For example, [("a",(true,true)), ("b",(true,false)),
		// ("c",(false,true))] gives ["a","c"]. An empty list drives the nothing and false branches
		// below.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_618_8_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The map applies global_fst to each kept tuple, leaving just the element name.
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {silver.core.Init.global_fst, new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
							@Override
							public final Boolean invoke(final OriginContext origin, final Object[] args, final Object[] annotations) {
								// The filter predicate reads snd of snd, which is the
								// attrMatchesFrame flag, and ignores the decorability flag.
								return (Boolean) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.demandIndex(args, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd());
							}

							@Override
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")))), new BaseTypeRep("Boolean"));
							}

							@Override
							public final String toString() {
								return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:618:53";
							}
						}, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_613_8_childAccesses__ON__silver_compiler_extension_strategyattr_someTraversal));
					}
				})}, null);
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(618), Integer.valueOf(2), Integer.valueOf(618), Integer.valueOf(109), Integer.valueOf(24878), Integer.valueOf(24985));
			}
		};
		// isSuccessTranslation builds a Boolean Expr that says whether some() succeeds here. When
		// sAttrTotal holds, it is the literal false for an empty matchingChildren and the literal
		// true otherwise. When the attribute is partial, it is an || chain testing whether any
		// matching child's sName value is just.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The nested conditional picks among the three cases. Only the partial case builds
				// the || chain, and the literals carry tokens whose locations are computed lazily.
				return ((Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_599_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_someTraversal)).booleanValue() ? Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_618_8_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal)).booleanValue() ? new PfalseConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The keyword's location is taken from the parsed origin of the ambient
						// origin when that exists. Otherwise fromMaybe falls back to the fixed
						// span given first. The same fallback pattern is used for every token
						// built in this file.
						return new TFalse_kwd(new StringCatter("false"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(621), Integer.valueOf(54), Integer.valueOf(621), Integer.valueOf(59), Integer.valueOf(25087), Integer.valueOf(25092)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})) : new PtrueConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TTrue_kwd(new StringCatter("true"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(621), Integer.valueOf(81), Integer.valueOf(621), Integer.valueOf(85), Integer.valueOf(25114), Integer.valueOf(25118)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})) : (NExpr) Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// invokePartial fixes argument index 1, the || token, so each step of the
						// fold supplies the left and right operand expressions.
						return Por.factory.invokePartial(new int[] {1}, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The || token uses bogusLoc rather than a fixed span as its
								// fallback when no parsed origin location exists.
								return new TOr_t(new StringCatter("||"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
									}
								}), new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
									}
								}))));
							}
						})});
					}
				}), new PfalseConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TFalse_kwd(new StringCatter("false"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
							}
						}), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})), new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Each matching name is mapped to an access Expr. The foldr above consumes
						// the resulting list lazily.
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NExpr>() {
							@Override
							public final NExpr invoke(final OriginContext origin, final Object[] args, final Object[] annotations) {
								// The access has two nested levels, name.sName.silver:core:isJust.
								// The inner access reads the child's Maybe-valued sName attribute,
								// and the outer one tests whether it is present.
								return new Paccess(origin.makeNewConstructionOrigin(true), false, new Paccess(origin.makeNewConstructionOrigin(true), false, new PbaseExpr(origin.makeNewConstructionOrigin(true), false, new PqNameId(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// makeName turns the element name from matchingChildren
										// into a Name node for the child reference.
										return PmakeName.invoke(origin, new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return Util.demandIndex(args, 0);
											}
										}), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(626), Integer.valueOf(37), Integer.valueOf(626), Integer.valueOf(45), Integer.valueOf(25234), Integer.valueOf(25242)));
									}
								}))), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(626), Integer.valueOf(45), Integer.valueOf(626), Integer.valueOf(46), Integer.valueOf(25242), Integer.valueOf(25243)), new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								}), new PqNameAttrOccur(origin.makeNewConstructionOrigin(true), false, new PqNameId(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// The inner attribute occurrence is named by the sName
										// local, so every matching child is asked for the same
										// attribute.
										return PmakeName.invoke(origin, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_598_8_sName__ON__silver_compiler_extension_strategyattr_someTraversal), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(626), Integer.valueOf(46), Integer.valueOf(626), Integer.valueOf(58), Integer.valueOf(25243), Integer.valueOf(25255)));
									}
								})))), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(626), Integer.valueOf(58), Integer.valueOf(626), Integer.valueOf(59), Integer.valueOf(25255), Integer.valueOf(25256)), new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								}), new PqNameAttrOccur(origin.makeNewConstructionOrigin(true), false, new PqNameCons(origin.makeNewConstructionOrigin(true), false, new PnameIdLower(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TIdLower_t(new StringCatter("silver"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(626), Integer.valueOf(59), Integer.valueOf(626), Integer.valueOf(65), Integer.valueOf(25256), Integer.valueOf(25262)), new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								})), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(626), Integer.valueOf(65), Integer.valueOf(626), Integer.valueOf(66), Integer.valueOf(25262), Integer.valueOf(25263)), new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								}), new PqNameCons(origin.makeNewConstructionOrigin(true), false, new PnameIdLower(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TIdLower_t(new StringCatter("core"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(626), Integer.valueOf(66), Integer.valueOf(626), Integer.valueOf(70), Integer.valueOf(25263), Integer.valueOf(25267)), new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								})), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(626), Integer.valueOf(70), Integer.valueOf(626), Integer.valueOf(71), Integer.valueOf(25267), Integer.valueOf(25268)), new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								}), new PqNameId(origin.makeNewConstructionOrigin(true), false, new PnameIdLower(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TIdLower_t(new StringCatter("isJust"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(626), Integer.valueOf(71), Integer.valueOf(626), Integer.valueOf(77), Integer.valueOf(25268), Integer.valueOf(25274)), new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								})))))));
							}

							@Override
							public final TypeRep getType() {
								// States the lambda's type: a child name String is mapped to an
								// Expr.
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
							}

							@Override
							public final String toString() {
								return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:626:8";
							}
						}, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_618_8_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal)}, null);
					}
				})));
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(619), Integer.valueOf(2), Integer.valueOf(627), Integer.valueOf(27), Integer.valueOf(24988), Integer.valueOf(25305));
			}
		};
		// partialTranslation produces a Maybe-valued Expr. If sAttrTotal holds and some child
		// matches, it wraps totalTranslation with asPartial. If sAttrTotal holds and nothing
		// matches, it is silver:core:nothing(). If the attribute is partial, it is an if-then-else
		// that returns just the rebuilt production when isSuccessTranslation is true, and
		// nothing() otherwise.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The test is negated, so the non-empty case comes first. The asPartial branch is
				// the only place this equation reads totalTranslation, and totalTranslation reads
				// partialTranslation only when this branch is not taken, so the two never wait on
				// each other.
				return ((Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_599_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_someTraversal)).booleanValue() ? !Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_618_8_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal)).booleanValue() ? PasPartial.invoke(new OriginContext(context.getNode(), null), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)) : new PapplicationEmpty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The three name parts "silver", "core" and "nothing" build the qualified
						// name for an empty application that produces the failure value.
						return new TIdLower_t(new StringCatter("silver"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(633), Integer.valueOf(25), Integer.valueOf(633), Integer.valueOf(31), Integer.valueOf(25461), Integer.valueOf(25467)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(633), Integer.valueOf(31), Integer.valueOf(633), Integer.valueOf(32), Integer.valueOf(25467), Integer.valueOf(25468)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TIdLower_t(new StringCatter("core"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(633), Integer.valueOf(32), Integer.valueOf(633), Integer.valueOf(36), Integer.valueOf(25468), Integer.valueOf(25472)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(633), Integer.valueOf(36), Integer.valueOf(633), Integer.valueOf(37), Integer.valueOf(25472), Integer.valueOf(25473)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TIdLower_t(new StringCatter("nothing"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(633), Integer.valueOf(37), Integer.valueOf(633), Integer.valueOf(44), Integer.valueOf(25473), Integer.valueOf(25480)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})))))), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TLParen_t(new StringCatter("("), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(633), Integer.valueOf(44), Integer.valueOf(633), Integer.valueOf(45), Integer.valueOf(25480), Integer.valueOf(25481)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TRParen_t(new StringCatter(")"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(633), Integer.valueOf(45), Integer.valueOf(633), Integer.valueOf(46), Integer.valueOf(25481), Integer.valueOf(25482)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})) : new PifThenElse(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TIf_kwd(new StringCatter("if"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(641), Integer.valueOf(8), Integer.valueOf(641), Integer.valueOf(10), Integer.valueOf(25792), Integer.valueOf(25794)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TThen_kwd(new StringCatter("then"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(642), Integer.valueOf(8), Integer.valueOf(642), Integer.valueOf(12), Integer.valueOf(25835), Integer.valueOf(25839)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TIdLower_t(new StringCatter("silver"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(643), Integer.valueOf(10), Integer.valueOf(643), Integer.valueOf(16), Integer.valueOf(25850), Integer.valueOf(25856)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(643), Integer.valueOf(16), Integer.valueOf(643), Integer.valueOf(17), Integer.valueOf(25856), Integer.valueOf(25857)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TIdLower_t(new StringCatter("core"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(643), Integer.valueOf(17), Integer.valueOf(643), Integer.valueOf(21), Integer.valueOf(25857), Integer.valueOf(25861)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(643), Integer.valueOf(21), Integer.valueOf(643), Integer.valueOf(22), Integer.valueOf(25861), Integer.valueOf(25862)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TIdLower_t(new StringCatter("just"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(643), Integer.valueOf(22), Integer.valueOf(643), Integer.valueOf(26), Integer.valueOf(25862), Integer.valueOf(25866)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})))))), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TLParen_t(new StringCatter("("), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(643), Integer.valueOf(26), Integer.valueOf(643), Integer.valueOf(27), Integer.valueOf(25866), Integer.valueOf(25867)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// mkFullFunctionInvocation takes the production name, one Expr per input
						// child from childAccesses, and the annotation arguments. It produces the
						// call that rebuilds the enclosing production.
						return PmkFullFunctionInvocation.invoke(new OriginContext(context.getNode(), null), new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PqName.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// The function called is the frame's fullName, so the
										// rebuilt term uses the same production as the one being
										// traversed.
										return ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
									}
								}));
							}
						})), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// One argument Expr per childAccesses tuple, in signature order,
								// so the argument positions line up with the production's
								// children.
								return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NExpr>() {
									@Override
									public final NExpr invoke(final OriginContext origin, final Object[] args, final Object[] annotations) {
										// The thunk is built and evaluated at once. It serves only
										// as a scope that holds the local defaultRes used by both
										// branches below.
										return (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>() {
											@Override
											public final NExpr eval() {
												// defaultRes is the child value used when the child
												// is not rewritten: silver:core:new(name) when the
												// element is decorable, and a plain reference to
												// name when it is not.
												final Thunk<NExpr> defaultRes = new Thunk<>(new Thunk.Evaluable<NExpr>() {
													@Override
													public final NExpr eval() {
														// Reads the first flag of the inner pair, the
														// isDecorable result.
														return ((Boolean) Util.uncheckedCast(((Afst) Util.uncheckedCast(((Asnd) Util.demandIndex(args, 0)).getAnno_silver_core_snd())).getAnno_silver_core_fst())).booleanValue() ? new PapplicationExpr(origin.makeNewConstructionOrigin(true), false, new PbaseExpr(origin.makeNewConstructionOrigin(true), false, new PqNameCons(origin.makeNewConstructionOrigin(true), false, new PnameIdLower(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new TIdLower_t(new StringCatter("silver"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(651), Integer.valueOf(41), Integer.valueOf(651), Integer.valueOf(47), Integer.valueOf(26167), Integer.valueOf(26173)), new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
																	}
																}))));
															}
														})), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(651), Integer.valueOf(47), Integer.valueOf(651), Integer.valueOf(48), Integer.valueOf(26173), Integer.valueOf(26174)), new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
																	}
																}))));
															}
														}), new PqNameCons(origin.makeNewConstructionOrigin(true), false, new PnameIdLower(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new TIdLower_t(new StringCatter("core"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(651), Integer.valueOf(48), Integer.valueOf(651), Integer.valueOf(52), Integer.valueOf(26174), Integer.valueOf(26178)), new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
																	}
																}))));
															}
														})), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(651), Integer.valueOf(52), Integer.valueOf(651), Integer.valueOf(53), Integer.valueOf(26178), Integer.valueOf(26179)), new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
																	}
																}))));
															}
														}), new PqNameId(origin.makeNewConstructionOrigin(true), false, new PnameIdLower(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																// "new" completes silver:core:new, which wraps the
																// decorable child reference so an undecorated value
																// is passed.
																return new TIdLower_t(new StringCatter("new"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(651), Integer.valueOf(53), Integer.valueOf(651), Integer.valueOf(56), Integer.valueOf(26179), Integer.valueOf(26182)), new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
																	}
																}))));
															}
														})))))), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new TLParen_t(new StringCatter("("), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(651), Integer.valueOf(56), Integer.valueOf(651), Integer.valueOf(57), Integer.valueOf(26182), Integer.valueOf(26183)), new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
																	}
																}))));
															}
														}), new PoneAppExprs(origin.makeNewConstructionOrigin(true), false, new PpresentAppExpr(origin.makeNewConstructionOrigin(true), false, new PbaseExpr(origin.makeNewConstructionOrigin(true), false, new PqNameId(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return PmakeName.invoke(origin, new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return Util.uncheckedCast(((Afst) Util.demandIndex(args, 0)).getAnno_silver_core_fst());
																	}
																}), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(644), Integer.valueOf(12), Integer.valueOf(661), Integer.valueOf(59), Integer.valueOf(25880), Integer.valueOf(26670)));
															}
														}))))), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new TRParen_t(new StringCatter(")"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(651), Integer.valueOf(67), Integer.valueOf(651), Integer.valueOf(68), Integer.valueOf(26193), Integer.valueOf(26194)), new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
																	}
																}))));
															}
														})) : new PbaseExpr(origin.makeNewConstructionOrigin(true), false, new PqNameId(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return PmakeName.invoke(origin, new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return Util.uncheckedCast(((Afst) Util.demandIndex(args, 0)).getAnno_silver_core_fst());
																	}
																}), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(644), Integer.valueOf(12), Integer.valueOf(661), Integer.valueOf(59), Integer.valueOf(25880), Integer.valueOf(26670)));
															}
														})));
													}
												});
												// A matching child becomes
												// silver:core:fromMaybe(defaultRes, name.sName),
												// taking the rewritten value when present and the
												// unchanged child otherwise. For example, a
												// decorable matching child a gives
												// fromMaybe(silver:core:new(a), a.sName).
												return ((Boolean) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.demandIndex(args, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd())).booleanValue() ? new PapplicationExpr(origin.makeNewConstructionOrigin(true), false, new PbaseExpr(origin.makeNewConstructionOrigin(true), false, new PqNameCons(origin.makeNewConstructionOrigin(true), false, new PnameIdLower(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TIdLower_t(new StringCatter("silver"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(655), Integer.valueOf(41), Integer.valueOf(655), Integer.valueOf(47), Integer.valueOf(26344), Integer.valueOf(26350)), new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
															}
														}))));
													}
												})), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(655), Integer.valueOf(47), Integer.valueOf(655), Integer.valueOf(48), Integer.valueOf(26350), Integer.valueOf(26351)), new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
															}
														}))));
													}
												}), new PqNameCons(origin.makeNewConstructionOrigin(true), false, new PnameIdLower(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TIdLower_t(new StringCatter("core"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(655), Integer.valueOf(48), Integer.valueOf(655), Integer.valueOf(52), Integer.valueOf(26351), Integer.valueOf(26355)), new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
															}
														}))));
													}
												})), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(655), Integer.valueOf(52), Integer.valueOf(655), Integer.valueOf(53), Integer.valueOf(26355), Integer.valueOf(26356)), new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
															}
														}))));
													}
												}), new PqNameId(origin.makeNewConstructionOrigin(true), false, new PnameIdLower(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TIdLower_t(new StringCatter("fromMaybe"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(655), Integer.valueOf(53), Integer.valueOf(655), Integer.valueOf(62), Integer.valueOf(26356), Integer.valueOf(26365)), new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
															}
														}))));
													}
												})))))), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TLParen_t(new StringCatter("("), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(655), Integer.valueOf(62), Integer.valueOf(655), Integer.valueOf(63), Integer.valueOf(26365), Integer.valueOf(26366)), new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
															}
														}))));
													}
												}), new PsnocAppExprs(origin.makeNewConstructionOrigin(true), false, new PoneAppExprs(origin.makeNewConstructionOrigin(true), false, new PpresentAppExpr(origin.makeNewConstructionOrigin(true), false, defaultRes)), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TComma_t(new StringCatter(","), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(655), Integer.valueOf(80), Integer.valueOf(655), Integer.valueOf(81), Integer.valueOf(26383), Integer.valueOf(26384)), new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
															}
														}))));
													}
												}), new PpresentAppExpr(origin.makeNewConstructionOrigin(true), false, new Paccess(origin.makeNewConstructionOrigin(true), false, new PbaseExpr(origin.makeNewConstructionOrigin(true), false, new PqNameId(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return PmakeName.invoke(origin, new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return Util.uncheckedCast(((Afst) Util.demandIndex(args, 0)).getAnno_silver_core_fst());
															}
														}), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(644), Integer.valueOf(12), Integer.valueOf(661), Integer.valueOf(59), Integer.valueOf(25880), Integer.valueOf(26670)));
													}
												}))), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(655), Integer.valueOf(92), Integer.valueOf(655), Integer.valueOf(93), Integer.valueOf(26395), Integer.valueOf(26396)), new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
															}
														}))));
													}
												}), new PqNameAttrOccur(origin.makeNewConstructionOrigin(true), false, new PqNameId(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return PmakeName.invoke(origin, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_598_8_sName__ON__silver_compiler_extension_strategyattr_someTraversal), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(644), Integer.valueOf(12), Integer.valueOf(661), Integer.valueOf(59), Integer.valueOf(25880), Integer.valueOf(26670)));
													}
												})))))), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TRParen_t(new StringCatter(")"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(655), Integer.valueOf(105), Integer.valueOf(655), Integer.valueOf(106), Integer.valueOf(26408), Integer.valueOf(26409)), new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
															}
														}))));
													}
												})) : defaultRes.eval();
											}
										}).eval();
									}

									@Override
									public final TypeRep getType() {
										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
									}

									@Override
									public final String toString() {
										return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:644:12";
									}
								}, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_613_8_childAccesses__ON__silver_compiler_extension_strategyattr_someTraversal)}, null);
							}
						}), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The annotation arguments are built by mapping over the
								// signature's namedInputElements.
								return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// invokePartial fixes argument index 0 of makeAnnoArg to
										// the name of the signature's output element. Each mapped
										// named input element then fills the remaining argument.
										return PmakeAnnoArg.factory.invokePartial(new int[] {0}, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
											}
										})});
									}
								}), new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// The list being mapped is namedInputElements of the
										// frame's signature. With an empty list the invocation
										// gets no annotation arguments.
										return ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
									}
								})}, null);
							}
						}));
					}
				}))), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TRParen_t(new StringCatter(")"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(661), Integer.valueOf(59), Integer.valueOf(661), Integer.valueOf(60), Integer.valueOf(26670), Integer.valueOf(26671)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The else branch yields silver:core:nothing() when no matching child's
						// attribute was present.
						return new TElse_kwd(new StringCatter("else"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(662), Integer.valueOf(8), Integer.valueOf(662), Integer.valueOf(12), Integer.valueOf(26680), Integer.valueOf(26684)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), new PapplicationEmpty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TIdLower_t(new StringCatter("silver"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(662), Integer.valueOf(13), Integer.valueOf(662), Integer.valueOf(19), Integer.valueOf(26685), Integer.valueOf(26691)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(662), Integer.valueOf(19), Integer.valueOf(662), Integer.valueOf(20), Integer.valueOf(26691), Integer.valueOf(26692)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TIdLower_t(new StringCatter("core"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(662), Integer.valueOf(20), Integer.valueOf(662), Integer.valueOf(24), Integer.valueOf(26692), Integer.valueOf(26696)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(662), Integer.valueOf(24), Integer.valueOf(662), Integer.valueOf(25), Integer.valueOf(26696), Integer.valueOf(26697)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TIdLower_t(new StringCatter("nothing"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(662), Integer.valueOf(25), Integer.valueOf(662), Integer.valueOf(32), Integer.valueOf(26697), Integer.valueOf(26704)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})))))), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TLParen_t(new StringCatter("("), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(662), Integer.valueOf(32), Integer.valueOf(662), Integer.valueOf(33), Integer.valueOf(26704), Integer.valueOf(26705)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TRParen_t(new StringCatter(")"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(662), Integer.valueOf(33), Integer.valueOf(662), Integer.valueOf(34), Integer.valueOf(26705), Integer.valueOf(26706)), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})));
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(628), Integer.valueOf(2), Integer.valueOf(663), Integer.valueOf(8), Integer.valueOf(25308), Integer.valueOf(26715));
			}
		};
		// totalTranslation produces a plain value Expr. It rebuilds the production directly only
		// when sAttrTotal holds and at least one child matches. In every other case it hands
		// partialTranslation to asTotal along with the output element's type.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The condition is the exact opposite of the case where partialTranslation calls
				// asPartial on this attribute, which keeps the two equations from depending on
				// each other in a cycle.
				return ((Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_599_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_someTraversal)).booleanValue() && !Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_618_8_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal)).booleanValue() ? PmkFullFunctionInvocation.invoke(new OriginContext(context.getNode(), null), new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return PqName.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
							}
						}));
					}
				})), new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NExpr>() {
							@Override
							public final NExpr invoke(final OriginContext origin, final Object[] args, final Object[] annotations) {
								// Three cases per child. A matching child becomes name.sName with
								// no fromMaybe, because the attribute is total in this branch.
								// Otherwise a decorable child becomes silver:core:new(name), and
								// any other child becomes a plain name reference.
								return ((Boolean) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.demandIndex(args, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd())).booleanValue() ? new Paccess(origin.makeNewConstructionOrigin(true), false, new PbaseExpr(origin.makeNewConstructionOrigin(true), false, new PqNameId(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PmakeName.invoke(origin, new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return Util.uncheckedCast(((Afst) Util.demandIndex(args, 0)).getAnno_silver_core_fst());
											}
										}), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(674), Integer.valueOf(32), Integer.valueOf(674), Integer.valueOf(42), Integer.valueOf(27123), Integer.valueOf(27133)));
									}
								}))), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(674), Integer.valueOf(42), Integer.valueOf(674), Integer.valueOf(43), Integer.valueOf(27133), Integer.valueOf(27134)), new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								}), new PqNameAttrOccur(origin.makeNewConstructionOrigin(true), false, new PqNameId(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PmakeName.invoke(origin, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_598_8_sName__ON__silver_compiler_extension_strategyattr_someTraversal), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(674), Integer.valueOf(43), Integer.valueOf(674), Integer.valueOf(55), Integer.valueOf(27134), Integer.valueOf(27146)));
									}
								})))) : ((Boolean) Util.uncheckedCast(((Afst) Util.uncheckedCast(((Asnd) Util.demandIndex(args, 0)).getAnno_silver_core_snd())).getAnno_silver_core_fst())).booleanValue() ? new PapplicationExpr(origin.makeNewConstructionOrigin(true), false, new PbaseExpr(origin.makeNewConstructionOrigin(true), false, new PqNameCons(origin.makeNewConstructionOrigin(true), false, new PnameIdLower(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TIdLower_t(new StringCatter("silver"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(676), Integer.valueOf(32), Integer.valueOf(676), Integer.valueOf(38), Integer.valueOf(27206), Integer.valueOf(27212)), new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								})), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(676), Integer.valueOf(38), Integer.valueOf(676), Integer.valueOf(39), Integer.valueOf(27212), Integer.valueOf(27213)), new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								}), new PqNameCons(origin.makeNewConstructionOrigin(true), false, new PnameIdLower(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TIdLower_t(new StringCatter("core"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(676), Integer.valueOf(39), Integer.valueOf(676), Integer.valueOf(43), Integer.valueOf(27213), Integer.valueOf(27217)), new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								})), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(676), Integer.valueOf(43), Integer.valueOf(676), Integer.valueOf(44), Integer.valueOf(27217), Integer.valueOf(27218)), new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								}), new PqNameId(origin.makeNewConstructionOrigin(true), false, new PnameIdLower(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TIdLower_t(new StringCatter("new"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(676), Integer.valueOf(44), Integer.valueOf(676), Integer.valueOf(47), Integer.valueOf(27218), Integer.valueOf(27221)), new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								})))))), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TLParen_t(new StringCatter("("), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(676), Integer.valueOf(47), Integer.valueOf(676), Integer.valueOf(48), Integer.valueOf(27221), Integer.valueOf(27222)), new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								}), new PoneAppExprs(origin.makeNewConstructionOrigin(true), false, new PpresentAppExpr(origin.makeNewConstructionOrigin(true), false, new PbaseExpr(origin.makeNewConstructionOrigin(true), false, new PqNameId(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PmakeName.invoke(origin, new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return Util.uncheckedCast(((Afst) Util.demandIndex(args, 0)).getAnno_silver_core_fst());
											}
										}), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(676), Integer.valueOf(48), Integer.valueOf(676), Integer.valueOf(58), Integer.valueOf(27222), Integer.valueOf(27232)));
									}
								}))))), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TRParen_t(new StringCatter(")"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(origin, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(676), Integer.valueOf(58), Integer.valueOf(676), Integer.valueOf(59), Integer.valueOf(27232), Integer.valueOf(27233)), new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(origin, new PambientOrigin(origin.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								})) : new PbaseExpr(origin.makeNewConstructionOrigin(true), false, new PqNameId(origin.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PmakeName.invoke(origin, new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return Util.uncheckedCast(((Afst) Util.demandIndex(args, 0)).getAnno_silver_core_fst());
											}
										}), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(677), Integer.valueOf(32), Integer.valueOf(677), Integer.valueOf(42), Integer.valueOf(27268), Integer.valueOf(27278)));
									}
								})));
							}

							@Override
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
							}

							@Override
							public final String toString() {
								return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:672:11";
							}
						}, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_613_8_childAccesses__ON__silver_compiler_extension_strategyattr_someTraversal)}, null);
					}
				}), new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The annotation arguments are built exactly as in partialTranslation, so
						// both forms of the rebuild carry the same annotations.
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PmakeAnnoArg.factory.invokePartial(new int[] {0}, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
									}
								})});
							}
						}), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
							}
						})}, null);
					}
				})) : PasTotal.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The type is the typerep of the signature's output element, copied
						// through attrAccessCopy from the decorated element.
						return new OriginContext(context.getNode(), null).attrAccessCopy((NType) ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
					}
				}), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
			}

			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(664), Integer.valueOf(2), Integer.valueOf(682), Integer.valueOf(84), Integer.valueOf(26718), Integer.valueOf(27533));
			}
		};
	}

	/**
	 * Forces the stored child once and writes the result back into child_s, so later calls skip
	 * Util.demand on an already evaluated value.
	 */
	public final NStrategyExpr getChild_s() {
		final NStrategyExpr result = (NStrategyExpr) Util.demand(child_s);
		child_s = result;
		return result;
	}

	/**
	 * Holds either the child node or a not-yet-evaluated value. getChild_s replaces it with the
	 * forced result.
	 */
	private Object child_s;
	/**
	 * This is the main constructor. The other three fill in a null origin or false for isUnique,
	 * and the child is stored without forcing.
	 */
	public PsomeTraversal(final NOriginInfo origin, final boolean isUnique, final Object child_s, final Object anno_silver_compiler_extension_strategyattr_genName) {
		super(origin, isUnique, anno_silver_compiler_extension_strategyattr_genName);
		this.child_s = child_s;
	}
	public PsomeTraversal(final NOriginInfo origin, final Object child_s, final Object anno_silver_compiler_extension_strategyattr_genName) {
		this(origin, false, child_s, anno_silver_compiler_extension_strategyattr_genName);
	}
	public PsomeTraversal(final boolean isUnique, final Object child_s, final Object anno_silver_compiler_extension_strategyattr_genName) {
		this(null, isUnique, child_s, anno_silver_compiler_extension_strategyattr_genName);
	}
	public PsomeTraversal(final Object child_s, final Object anno_silver_compiler_extension_strategyattr_genName) {
		this(null, child_s, anno_silver_compiler_extension_strategyattr_genName);
	}
	/**
	 * Returns a copy with a new genName. A null array returns this node itself, and a null entry
	 * keeps the old genName. The copy keeps the origin and the unforced child, and it goes through
	 * the three-argument constructor, so its isUnique is false.
	 */
	@Override
	public final PsomeTraversal updateAnnos(final Object[] newAnnos) {
		// Unique nodes must not be re-annotated, and this assertion is checked only when Java
		// assertions are enabled.
		assert(!this.isUnique);
		if (newAnnos == null) return this;
		assert newAnnos.length == 1;
		return new PsomeTraversal(this.origin, this.child_s, (newAnnos[0] != null) ? newAnnos[0] : this.anno_silver_compiler_extension_strategyattr_genName);
	}

	/**
	 * Only index 0 has a name. Any other index returns null rather than throwing.
	 */
	@Override
	public String getNameOfChild(final int i) {
		switch(i) {
		case i_s: return "s";
		default: return null;
		}
	}

	/**
	 * The strategy child is decorable, and every other index reports false.
	 */
	@Override
	public boolean isChildDecorable(final int i) {
		switch(i) {
		case i_s: return true;
		default: return false;
		}
	}

	/**
	 * getChild forces the child through getChild_s, while getChildLazy returns the stored object
	 * as it stands.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
		case i_s: return this.getChild_s();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case i_s: return this.child_s;
		default: return null;
		}
	}

	/**
	 * No child has a decoration site here, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * A direct table lookup. An index with no equation gives null, and an index outside the table
	 * throws.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Rebuilds an undecorated copy from the child's undecorated value, which is passed lazily, and
	 * keeps the origin and genName.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PsomeTraversal(this.origin, context.childUndecoratedLazy(0), this.anno_silver_compiler_extension_strategyattr_genName);
	}

	@Override
	public boolean hasForward() {
		// someTraversal defines all its attributes directly and does not forward.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// This is reached only if a caller asks for a forward despite hasForward being false, and
		// it fails with an internal error.
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:someTraversal erroneously claimed to forward");
	}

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
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:someTraversal";
	}

	/**
	 * Copies the node with origin info that points back to this node. When a redex is given, it is
	 * recorded along with the notes. The child is forced and duplicated recursively with no redex.
	 * isUnique and genName are carried over.
	 */
	@Override
	public NStrategyExpr duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PsomeTraversal(oi, this.isUnique, this.getChild_s().duplicate(null, notes), this.anno_silver_compiler_extension_strategyattr_genName);
	}

	@Override
	public NStrategyExpr updateOriginInfo(final NOriginInfo newOI) {
		// Swaps only the origin info. The child is passed unforced, so a pending thunk stays
		// pending.
		return new PsomeTraversal(newOI, this.isUnique, this.child_s, this.anno_silver_compiler_extension_strategyattr_genName);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	/**
	 * Reflection support that rebuilds a someTraversal from an AST, or constructs it directly from
	 * arrays, and reports its shape to RTTIManager.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PsomeTraversal> {
		@Override
		public PsomeTraversal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// A mismatch between name and AST counts is caught only when assertions are enabled.
			// The checks below do not depend on this assertion.
			assert annotationNames.length == annotationASTs.length;
			int j = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// unify must succeed between the requested result type and StrategyExpr, or reify
			// stops with an error naming both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:someTraversal AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:someTraversal expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals demands exactly one annotation with this exact name. A missing, extra
			// or renamed annotation is rejected before any child is reified.
			final String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:someTraversal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object tmp_a_s = null;
			Object tmp_a_silver_compiler_extension_strategyattr_genName = null;
			try {
				// The child is reified as a StrategyExpr. A failure is rethrown with the
				// production name, the child name "s", the child count 1 and the failing index 0,
				// so the trace shows where reification broke.
				tmp_a_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
			}
			catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:someTraversal", "s", 1, 0, e);
			}
			try {
				// The annotation is reified as a String, and failures are wrapped with the
				// annotation's full name.
				tmp_a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			}
			catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:someTraversal", "silver:compiler:extension:strategyattr:genName", e);
			}
			// The new node's origin records the AST it came from and the rules, marked as set from
			// reification.
			return new PsomeTraversal(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), tmp_a_s, tmp_a_silver_compiler_extension_strategyattr_genName);
		}
		/**
		 * Takes childTree[0] as the child and annoTree[0] as genName, with no type checks. j
		 * restarts at 0 because each array is indexed from its own start.
		 */
		@Override
		public PsomeTraversal constructDirect(final Object[] childTree, final Object[] annoTree) {
			int j = 0;
			final Object tmp_a_s = (childTree[j]);
			j++;
			j = 0;
			final Object tmp_a_silver_compiler_extension_strategyattr_genName = (annoTree[j]);
			j++;
			return new PsomeTraversal(tmp_a_s, tmp_a_silver_compiler_extension_strategyattr_genName);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:someTraversal";
		}
		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Printed signature of the production: one StrategyExpr child plus a String genName
			// annotation, producing a StrategyExpr.
			return "(silver:compiler:extension:strategyattr:StrategyExpr ::= silver:compiler:extension:strategyattr:StrategyExpr; genName::String)";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 1;
		}
		/**
		 * Returns occurs_inh, which is not declared in this class and resolves through the
		 * superclass.
		 */
		public String[] getOccursInh() {
			return PsomeTraversal.occurs_inh;
		}
		@Override
		public String[] getChildNames() {
			return PsomeTraversal.childNames;
		}
		@Override
		public String[] getChildTypes() {
			return PsomeTraversal.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PsomeTraversal.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PsomeTraversal> getProdleton() {
		return prodleton;
	}

	/**
	 * Single shared Prodleton returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PsomeTraversal> prodleton = new Prodleton();
	/**
	 * Shared Factory instance for building this production through NodeFactory calls.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();
}
