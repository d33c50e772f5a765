/*
 * Defines the all(...) strategy-expression production: a node with one strategy child and a
 * genName string annotation, plus the plumbing that builds, copies, reifies and decorates it. The
 * equations live in static tables indexed by attribute numbers. initProductionAttributeDefinitions
 * fills those tables, and decorated nodes read them back through getSynthesized, getLocal and
 * getChildInheritedAttributes. The main equations name the attribute the child stands for and list
 * the enclosing signature's inputs. They then build Silver expressions that call the enclosing
 * production again, with each matching input replaced by that attribute's value. There is a total
 * form and a Maybe-valued partial form.
 */
package silver.compiler.extension.strategyattr;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.Pand;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PemptyProductionStmt;
import silver.compiler.definition.core.PmkFullFunctionInvocation;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.core.TAnd_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TTrue_kwd;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.PisDecorable;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.extension.autoattr.PmakeAnnoArg;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PcaseExpr;
import silver.compiler.extension.patternmatching.PmatchRule;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Pexplode;
import silver.core.PfilterMap;
import silver.core.PflatMap;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pjust;
import silver.core.Plast;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Ppair;

/**
 * Production node for all(s). It never forwards, so every attribute it answers must come from an
 * equation in the static tables below, reached through the overridden lookup methods. The child is
 * held in child_s, possibly as an unevaluated thunk until first demanded. The genName annotation
 * is passed to the superclass constructor and read back through
 * anno_silver_compiler_extension_strategyattr_genName.
 */
public final class PallTraversal extends NStrategyExpr {
	/**
	 * Index of the single child. Every per-child switch below answers for index 0 only: getChild
	 * and getChildLazy give null for any other index, getNameOfChild gives null, and
	 * isChildDecorable gives false.
	 */
	public static final int i_s = 0;
	/**
	 * Child name and child nonterminal type, in child-index order. The Prodleton returns these
	 * same arrays from getChildNames and getChildTypes, so both views stay in step.
	 */
	public static final String[] childNames = { "s" };
	public static final String[] childTypes = { "silver:compiler:extension:strategyattr:StrategyExpr" };
	/**
	 * Number of local attributes, taken from the grammar's Init class. It sizes every per-local
	 * array that follows, so any key passed to getLocal, isLocalDecorable, getLocalDecSite or
	 * getLocalIsForward must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_allTraversal;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Synthesized-attribute equations, one slot per attribute index of the nonterminal. A slot
	 * left null has no equation here. initProductionAttributeDefinitions fills the slots, and
	 * getSynthesized returns them by index, so one Lazy object serves every instance and reads
	 * per-node data from the DecoratedNode it is given.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Equations for inherited attributes passed to the child. The outer index is the child index,
	 * and the inner array (allocated in the static block) is indexed by the nonterminal's
	 * inherited-attribute numbers. In this file only isOutermost is written into it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * Per-local flags read by isLocalDecorable. Like localIsForward, localDecSites and
	 * localInheritedAttributes, the array is sized by num_local_attrs and keyed by local index.
	 */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	/**
	 * Local-attribute equations keyed by local index. Four are set in this file: sName,
	 * sAttrTotal, sBaseName and childAccesses. The other equations reach them through
	 * context.localAsIs or localAsIsLazy.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[]{ -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Allocates the inner table for child 0 before initProductionAttributeDefinitions stores
		// isOutermost there; without it, that store would write into a null array and fail.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
	}
	/**
	 * Holds either the child node itself or a lazy value that yields it. getChild_s overwrites it
	 * with the forced result, so later reads find the node directly.
	 */
	private Object child_s;
	/**
	 * Main constructor; every other constructor delegates here. The child is stored as given and
	 * not forced, so building a node never evaluates its child.
	 */
	public PallTraversal(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s, final Object genName) {
		super(origin, isUniqueInvocation, genName);
		this.child_s = s;
	}
	
	/**
	 * Same as the main constructor, with isUniqueInvocation fixed to false.
	 */
	public PallTraversal(final NOriginInfo origin, final Object s, final Object genName) {
		this(origin, false, s, genName);
	}
	
	/**
	 * Builds a node with a null origin, keeping the given unique flag.
	 */
	public PallTraversal(boolean isUniqueInvocation, final Object s, final Object genName) {
		this(null, isUniqueInvocation, s, genName);
	}
	
	/**
	 * Shortest form: null origin and not unique. Prodleton.constructDirect uses it.
	 */
	public PallTraversal(final Object s, final Object genName) {
		this(null, s, genName);
	}

	/**
	 * Forces the child with Util.demand, casts it to NStrategyExpr and stores the result back in
	 * child_s. A second call therefore finds the node already evaluated, and getChildLazy
	 * afterwards returns the forced node instead of the thunk.
	 */
	public final NStrategyExpr getChild_s() {
		final NStrategyExpr result = (NStrategyExpr) Util.demand(child_s);
		child_s = result;
		return result;
	}

	/**
	 * Returns a copy carrying new annotation values. A null array means no change and returns this
	 * node itself. Otherwise exactly one entry (genName) is expected, and a null entry keeps the
	 * current genName. Example: updateAnnos(new Object[]{null}) yields a new node with the same
	 * child and genName; since it goes through the three-argument constructor, its unique flag is
	 * false.
	 */
	@Override
	public final PallTraversal updateAnnos(final Object[] annos) {
		assert (!isUnique);
		if (annos == null) {
			return this;
		}
		assert (annos.length == 1);

		return new PallTraversal(origin, child_s, annos[0] != null ? annos[0] : anno_silver_compiler_extension_strategyattr_genName);
	}
	/**
	 * Maps a child index to its name; only index 0 has one.
	 */
	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
		case 0:
			return "s";
		default:
			return null;
		}
	}

	/**
	 * Only child 0 is decorable; all other indices report false.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
		case 0:
			return true;
		default:
			return false;
		}
	}

	/**
	 * getChild forces the child through getChild_s, whereas getChildLazy at the next override
	 * returns child_s as stored, which may still be a thunk. Both give null for indices other than
	 * 0.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_s();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_s;
		default:
			return null;
		}
	}

	/**
	 * The switch has only a default case, so no index has a decoration site and every call yields
	 * null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	/**
	 * Looks up the shared static equation for a synthesized attribute by index. The same Lazy
	 * instance is used for every all(...) node.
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
	 * Rebuilds an undecorated node from a decorated one. The child comes from
	 * context.childUndecoratedLazy(0); origin and genName are taken from this node.
	 */
	@Override
	public Node evalUndecorate(DecoratedNode context) {
		return new PallTraversal(origin, context.childUndecoratedLazy(0), anno_silver_compiler_extension_strategyattr_genName);
	}

	/**
	 * This production defines its attributes directly. Because hasForward answers false,
	 * evalForward below is not expected to run, and it throws SilverInternalError if it is called.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:allTraversal erroneously claimed to forward");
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
	
	/**
	 * The local lookups here all index the static per-local arrays with the same key, so a key
	 * must name a local of this production, that is, a value below num_local_attrs.
	 */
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
	
	/**
	 * The full qualified production name. The same string appears in the Prodleton, in the
	 * factory's toString and in the error texts.
	 */
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:allTraversal";
	}

	/**
	 * Copies the node for a rewrite. When a redex is given, the new origin records both this node
	 * and the redex; otherwise it records only this node. Both cases pass notes along and use the
	 * SET_AT_NEW_OIT tag.
	 */
	@Override
	public NStrategyExpr duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		// The child is forced and duplicated with a null redex, so only the top node of the copy
		// records the redex. The same notes are handed to the child's copy. The unique flag and
		// genName are kept.
		return new PallTraversal(oi, isUnique, this.getChild_s().duplicate(null, notes), anno_silver_compiler_extension_strategyattr_genName);
	}

	/**
	 * Returns a new node with the given origin, the same unique flag and genName, and the child
	 * exactly as stored; the child is not forced here.
	 */
	@Override
	public NStrategyExpr updateOriginInfo(final NOriginInfo oi) {
		return new PallTraversal(oi, isUnique, child_s, anno_silver_compiler_extension_strategyattr_genName);
	}

	/**
	 * Every instance has the plain nonterminal type StrategyExpr, with no type arguments.
	 */
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	/**
	 * Singleton runtime descriptor for this production. Reflection uses it to rebuild nodes from
	 * ASTs and to report the production's name, child and annotation counts, and types.
	 */
	public static final RTTIManager.Prodleton<PallTraversal> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PallTraversal> {
		@Override
		public PallTraversal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			int genNameIndex = 0;
	
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:allTraversal AST.");
	
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:strategyattr:allTraversal expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName"};
			// Arrays.equals compares length and order, so an AST with no annotations, with genName
			// twice, or with any extra annotation is rejected here, before any child is reified.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:strategyattr:allTraversal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	
			Object s = null;
			final Object genName;
	
			// Reifies the child as a StrategyExpr. A SilverException is rethrown as
			// ChildReifyTraceException naming this production and the child s, with the original
			// exception passed along.
			try {
				s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:allTraversal", "s", 1, 0, e);
			}
			// Reifies the genName annotation as a String. Failures are wrapped in
			// AnnotationReifyTraceException naming the production and the annotation.
			try {
				genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allTraversal", "silver:compiler:extension:strategyattr:genName", e);
			}
	
			// The rebuilt node's origin points at the AST it came from and carries the reification
			// origin tag and the rules list.
			return new PallTraversal(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), s, genName);
		}

		@Override
		public PallTraversal constructDirect(final Object[] children, final Object[] annos) {
			return new PallTraversal(children[0], annos[0]);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:allTraversal";
		}

		/**
		 * Links the production back to the descriptor of the StrategyExpr nonterminal.
		 */
		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}
		
		/**
		 * Readable signature: one StrategyExpr child, a genName::String annotation and a
		 * StrategyExpr result. It describes the same shape as the factory type below.
		 */
		@Override
		public String getTypeUnparse() {
			return "(silver:compiler:extension:strategyattr:StrategyExpr ::= silver:compiler:extension:strategyattr:StrategyExpr; genName::String)";
		}

		/**
		 * These counts agree with childNames (one entry) and with the single annotation that reify
		 * insists on.
		 */
		@Override
		public int getChildCount() {
			return 1;
		}
		
		@Override
		public int getAnnoCount() {
			return 1;
		}
		
		public String[] getOccursInh() {
			return PallTraversal.occurs_inh;
		}
		
		@Override
		public String[] getChildNames() {
			return PallTraversal.childNames;
		}
		
		@Override
		public String[] getChildTypes() {
			return PallTraversal.childTypes;
		}
		
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PallTraversal.childInheritedAttributes;
		}
	}
	
	@Override
	public RTTIManager.Prodleton<PallTraversal> getProdleton() {
		return prodleton;
	}

	/**
	 * Function-value form of the production, so Silver code can apply allTraversal like any other
	 * function.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, Object[] children, Object[] annotations) {
			// Each call makes a fresh construction origin from the caller's OriginContext and
			// builds a non-unique node from children[0] and annotations[0]. Either may be a thunk,
			// since the constructor does not force its arguments.
			return new PallTraversal(originCtx.makeNewConstructionOrigin(true), false, children[0], annotations[0]);
		}

		/**
		 * The function type is built by nested application. A function type with one positional
		 * parameter and named parameter genName is applied in turn to StrategyExpr, String and
		 * StrategyExpr. These are the same three types, in the same order, as in getTypeUnparse.
		 */
		@Override
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"genName"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")); }

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:allTraversal";
		}

	}

	/**
	 * Installs the equations of this production into the static tables. Each equation is a Lazy
	 * whose eval receives the decorated all(...) node as context: context.childDecorated(0) is its
	 * decorated child, and context.localAsIs reads the locals defined here. Running this method
	 * evaluates none of the bodies; each runs only when its attribute is demanded on some node.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse wraps the child's own unparse in all( and ); a child that unparses as x gives
		// all(x). The child's value is cast to StringCatter, so it must be one.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("all("), new StringCatter((StringCatter) context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(")")));
			}
			// Each equation's getSourceLocation returns a fixed Ploc naming the grammar file
			// StrategyExpr.sv, which ties the equation to its place in the grammar source.
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 490, 2, 
			490, 37, 20024, 20059); }
		};
		// sName is the attribute name the child stands for. If the child's attrRefName is a just,
		// its content is used; otherwise genName is used with _all_arg appended. Example: genName
		// x with attrRefName nothing gives x_all_arg, while attrRefName just(foo:bar) gives
		// foo:bar. The fallback is a thunk, so genName is read only when the child has no name.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_492_8_sName__ON__silver_compiler_extension_strategyattr_allTraversal] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
				, new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null)
						, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								// genName is read from the term that context decorates, found
								// through getTermThatWasDecorated and cast to AgenName to reach
								// the annotation getter.
								return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
							}
						}), new StringCatter("_all_arg")}, null);
					}
				})
				, context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
			}
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 492, 2, 
			492, 76, 20065, 20139); }
		};
		// sAttrTotal is the answer of attrIsTotal for sName in the inherited env. This one flag
		// picks the branch taken by isSuccessTranslation, partialTranslation and totalTranslation
		// below, so all three agree for a given node.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_493_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_allTraversal] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PattrIsTotal.invoke(new OriginContext(context.getNode(), null)
				, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr)
				, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_492_8_sName__ON__silver_compiler_extension_strategyattr_allTraversal));
			}
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 493, 2, 
			493, 58, 20142, 20198); }
		};
		// liftedStrategies is a collection attribute. Its holder is created only when the slot is
		// still empty, so a holder already stored there is kept, and setBase below gives it this
		// production's base value.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// If the child already has an attrRefName, nothing is lifted and the base is the
				// empty list. Otherwise the base is a one-element list holding the pair (sName,
				// decorated child), for example [(x_all_arg, child)] for genName x. That hands the
				// child strategy on under the generated name.
				return ((Boolean)((NMaybe)context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ?
				ConsCell.nil
				 :
				new ConsCell(new Ppair(
				false
				, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_492_8_sName__ON__silver_compiler_extension_strategyattr_allTraversal)
				, context.childDecoratedLazy(0)), ConsCell.nil);
			}
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 494, 2, 
			497, 22, 20258, 20344); }
		});
		// isTotalInf and isTotal are the child's values passed up unchanged; this production adds
		// no condition of its own to either.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalInf__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotalInf__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 498, 2, 
			498, 32, 20347, 20377); }
		};
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 499, 2, 
			499, 26, 20380, 20404); }
		};
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 500, 2, 
			500, 32, 20407, 20437); }
		};
		// containsTraversal is another collection attribute whose holder is made only if missing.
		// Here a piece is added rather than a base, and the piece's value is the constant true
		// whatever the child is.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(
		new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return true;
			}
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 502, 2, 
			502, 32, 20441, 20471); }}
		);
		// Whatever this node itself receives, its child is always given isOutermost = false.
		childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return false;
			}
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 504, 2, 
			504, 24, 20475, 20497); }
		};
		// liftedProdStmts: the holder is created if missing, then its base is set to an empty
		// production statement. This production therefore contributes no statements of its own
		// through the base.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedProdStmts(Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new PemptyProductionStmt(
				new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				);
			}
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 506, 2, 
			506, 47, 20503, 20548); }
		});
		// sBaseName is the last colon-separated segment of sName, found by exploding on the colon
		// and taking the last piece. foo:bar gives bar, while x_all_arg has no colon and comes
		// back whole. partialTranslation uses it to build pattern-variable names.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_508_8_sBaseName__ON__silver_compiler_extension_strategyattr_allTraversal] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(Plast.invoke(new OriginContext(context.getNode(), null)
				, new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return Pexplode.invoke(new OriginContext(context.getNode(), null)
						, new StringCatter(":"), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_492_8_sName__ON__silver_compiler_extension_strategyattr_allTraversal));
					}
				})));
			}
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 508, 2, 
			508, 54, 20552, 20604); }
		};
		// For each input element: (name, (is decorable, the attribute occurs on its type))
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_510_8_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null)
				, new Object[]{new NodeFactory<NPair>() {
						@Override
						public final NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
							return new Ppair(
							false
							, new Thunk(new Thunk.Evaluable<Object>() {
								@Override public final Object eval() {
									// The element's name becomes the first component of the entry.
									// Every translation later uses it as a variable, an access
									// base or an argument.
									return ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null)
									.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
								}
							})
							, new Ppair(
							false
							, new Thunk(new Thunk.Evaluable<Object>() {
								@Override public final Object eval() {
									// The decorable flag is isDecorable applied to the element's
									// typerep, copied with attrAccessCopy, in the inherited env.
									return PisDecorable.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return originCtx.attrAccessCopy((NType) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null)
											.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
										}
									}), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr));
								}
							})
							, new Thunk(new Thunk.Evaluable<Object>() {
								@Override public final Object eval() {
									// The attribute flag comes from attrMatchesFrame, given env,
									// sName and the element's typerep. In every translation below,
									// this flag decides whether a child gets the attribute
									// applied.
									return PattrMatchesFrame.invoke(originCtx, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr)
									, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_492_8_sName__ON__silver_compiler_extension_strategyattr_allTraversal)
									, new Thunk<>(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return originCtx.attrAccessCopy((NType) ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null)
											.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
										}
									}));
								}
							})
							)
							);
						}
						@Override public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")))); }
						@Override public final String toString() { return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:512:6"; }
				}
				, new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						// The list being mapped is inputElements of the signature obtained by
						// decorating the inherited frame with this node as parent. The
						// translations take annotations separately, from namedInputElements of the
						// same signature.
						return ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null)
						.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
					}
				})
				}, null);
			}
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 510, 2, 
			514, 41, 20664, 20905); }
		};
		// isSuccessTranslation builds a Boolean expression. When sAttrTotal holds it is just the
		// constant true. Otherwise it is a right-nested && chain with one
		// child.sName.silver:core:isJust term per input whose attribute flag is set, ending in
		// true. Example: inputs left (flag set), mid (not set) and right (set), with sName foo,
		// give left.foo.silver:core:isJust && (right.foo.silver:core:isJust && true). With no
		// flagged input the result is true alone.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_493_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_allTraversal)).booleanValue() ?
				new PtrueConst(
				new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new Thunk(new Thunk.Evaluable<Object>() {
					// The true keyword's location is the parsed origin location when
					// getParsedOriginLocation finds one, and a fixed Ploc otherwise. Every token
					// built below follows the same pattern, falling back to either a fixed Ploc or
					// bogusLoc().
					@Override public final Object eval() {
						return new TTrue_kwd(new StringCatter("true")
						, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
						, new Ploc(false, new StringCatter("StrategyExpr.sv"), 517, 23, 517, 27, 20976, 20980)
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null)
								, new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}))
				 :
				(NExpr) Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null)
				, new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						// Pand.factory.invokePartial fixes argument position 1 to the && terminal
						// and leaves the two operand positions open. foldr then fills them with
						// one term and the rest of the chain.
						return Pand.factory.invokePartial(new int[]{1}, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return new TAnd_t(new StringCatter("&&")
								, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
								, new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override public final Object eval() {
										return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
									}
								})
								, new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override public final Object eval() {
										return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null)
										, new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
									}
								}))));
							}
						})});
					}
				})
				, new PtrueConst(
				new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new Thunk(new Thunk.Evaluable<Object>() {
					// This true is foldr's starting value, the innermost right operand of the
					// chain. Its token falls back to bogusLoc() rather than a fixed Ploc when no
					// parsed location is found.
					@Override public final Object eval() {
						return new TTrue_kwd(new StringCatter("true")
						, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
							}
						})
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null)
								, new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}))
				, new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						// filterMap keeps only the inputs whose attribute flag is true, turning
						// each into just(term) and dropping the others as nothing. The && chain
						// therefore skips children the attribute does not apply to.
						return PfilterMap.invoke(new OriginContext(context.getNode(), null)
						, new NodeFactory<NMaybe>() {
								@Override
								public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
									// args[0] is one childAccesses entry: fst is the child name,
									// snd.fst the decorable flag, and snd.snd the attribute flag.
									// Only snd.snd is tested here, so decorability plays no part
									// in the success check.
									return ((Boolean) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.demandIndex(args, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd())).booleanValue() ?
									new Pjust(
									false
									, new Paccess(originCtx.makeNewConstructionOrigin(true), 
									false
									, new Paccess(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PqNameId(originCtx.makeNewConstructionOrigin(true), 
									false
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											// The innermost expression is the child name itself,
											// turned into a Name with makeName.
											return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return Util.uncheckedCast(((Afst) Util.demandIndex(args, 0)).getAnno_silver_core_fst());
												}
											})
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 524, 34, 524, 44, 21158, 21168));
										}
									})))
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return new TDot_t(new StringCatter(".")
											, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 524, 44, 524, 45, 21168, 21169)
											, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}
											}))));
										}
									})
									, new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PqNameId(originCtx.makeNewConstructionOrigin(true), 
									false
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											// The first access applies sName, turned into a Name
											// with makeName, to the child. This is the attribute
											// whose success is being tested.
											return PmakeName.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_492_8_sName__ON__silver_compiler_extension_strategyattr_allTraversal)
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 524, 45, 524, 57, 21169, 21181));
										}
									}))))
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return new TDot_t(new StringCatter(".")
											, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 524, 57, 524, 58, 21181, 21182)
											, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}
											}))));
										}
									})
									, new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PqNameCons(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), 
									false
									, new Thunk(new Thunk.Evaluable<Object>() {
										// The second access is the qualified silver:core:isJust,
										// spelled token by token (silver, colon, core, colon,
										// isJust) through nested qName constructors.
										@Override public final Object eval() {
											return new TIdLower_t(new StringCatter("silver")
											, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 524, 58, 524, 64, 21182, 21188)
											, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}
											}))));
										}
									}))
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return new TColon_t(new StringCatter(":")
											, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 524, 64, 524, 65, 21188, 21189)
											, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}
											}))));
										}
									})
									, new PqNameCons(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), 
									false
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return new TIdLower_t(new StringCatter("core")
											, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 524, 65, 524, 69, 21189, 21193)
											, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}
											}))));
										}
									}))
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return new TColon_t(new StringCatter(":")
											, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 524, 69, 524, 70, 21193, 21194)
											, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}
											}))));
										}
									})
									, new PqNameId(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), 
									false
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return new TIdLower_t(new StringCatter("isJust")
											, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 524, 70, 524, 76, 21194, 21200)
											, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}
											}))));
										}
									}))))))))
									 :
									Pnothing.singleton;
								}
								@Override
								public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:definition:core:Expr"))); }
								@Override
								public final String toString() { return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:522:8"; }
						}
						, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_510_8_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal));
					}
				})));
			}
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 515, 2, 
			526, 24, 20908, 21254); }
		};
		// partialTranslation builds the partial form. When sAttrTotal holds, it passes this node's
		// totalTranslation to asPartial. Otherwise it builds a case expression: each flagged
		// child's attribute value is matched against silver:core:just(...); the body rebuilds the
		// production inside just, and nothing is the failure expression. totalTranslation refers
		// back here only in its own non-total branch, so the two never demand each other on the
		// same node.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The flag is read with localAsIs; it is the same sAttrTotal that
				// isSuccessTranslation and totalTranslation test.
				return ((Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_493_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_allTraversal)).booleanValue() ?
				PasPartial.invoke(new OriginContext(context.getNode(), null)
				, context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr))
				 :
				new PcaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						// The scrutinees: flatMap over childAccesses emits child.sName for each
						// flagged input and nothing for the others, in signature order. The n-th
						// scrutinee therefore lines up with the n-th pattern, which is built below
						// with the same filter.
						return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null)
						, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List())
						, new NodeFactory<ConsCell>() {
								@Override
								public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
									// Same test as in isSuccessTranslation: snd.snd of the entry,
									// the attribute flag. A one-element list adds a scrutinee; the
									// empty list adds none.
									return ((Boolean) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.demandIndex(args, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd())).booleanValue() ?
									new ConsCell(new Paccess(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PqNameId(originCtx.makeNewConstructionOrigin(true), 
									false
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return Util.uncheckedCast(((Afst) Util.demandIndex(args, 0)).getAnno_silver_core_fst());
												}
											})
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 540, 39, 540, 49, 21775, 21785));
										}
									})))
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return new TDot_t(new StringCatter(".")
											, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 540, 49, 540, 50, 21785, 21786)
											, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}
											}))));
										}
									})
									, new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PqNameId(originCtx.makeNewConstructionOrigin(true), 
									false
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return PmakeName.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_492_8_sName__ON__silver_compiler_extension_strategyattr_allTraversal)
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 540, 50, 540, 62, 21786, 21798));
										}
									}))))
									, ConsCell.nil)
									 :
									ConsCell.nil;
								}
								@Override
								public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))); }
								@Override
								public final String toString() { return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:539:10"; }
						}
						, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_510_8_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal)));
					}
				})
				, new ConsCell(new PmatchRule(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						// The rule's patterns come from the same childAccesses with the same
						// filter, so each flagged child contributes exactly one pattern and the
						// pattern count equals the scrutinee count. With left and right flagged
						// and sBaseName bar, the patterns are silver:core:just(left_bar) and
						// silver:core:just(right_bar). With no flagged child, both lists are
						// empty.
						return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null)
						, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List())
						, new NodeFactory<ConsCell>() {
								@Override
								public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
									return ((Boolean) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.demandIndex(args, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd())).booleanValue() ?
									new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											// Each pattern is silver:core:just(v): a
											// production-application pattern whose qualified name
											// is spelled token by token, with a single variable
											// pattern inside the parentheses.
											return new PprodAppPattern(originCtx.makeNewConstructionOrigin(true), 
											false
											, new PqNameCons(originCtx.makeNewConstructionOrigin(true), 
											false
											, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), 
											false
											, new Thunk(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return new TIdLower_t(new StringCatter("silver")
													, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 547, 44, 547, 50, 22011, 22017)
													, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
														}
													}))));
												}
											}))
											, new Thunk(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return new TColon_t(new StringCatter(":")
													, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 547, 50, 547, 51, 22017, 22018)
													, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
														}
													}))));
												}
											})
											, new PqNameCons(originCtx.makeNewConstructionOrigin(true), 
											false
											, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), 
											false
											, new Thunk(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return new TIdLower_t(new StringCatter("core")
													, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 547, 51, 547, 55, 22018, 22022)
													, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
														}
													}))));
												}
											}))
											, new Thunk(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return new TColon_t(new StringCatter(":")
													, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 547, 55, 547, 56, 22022, 22023)
													, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
														}
													}))));
												}
											})
											, new PqNameId(originCtx.makeNewConstructionOrigin(true), 
											false
											, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), 
											false
											, new Thunk(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return new TIdLower_t(new StringCatter("just")
													, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 547, 56, 547, 60, 22023, 22027)
													, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
														}
													}))));
												}
											})))))
											, new Thunk(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return new TLParen_t(new StringCatter("(")
													, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 547, 60, 547, 61, 22027, 22028)
													, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
														}
													}))));
												}
											})
											, new PpatternList_one(originCtx.makeNewConstructionOrigin(true), 
											false
											, new PvarPattern(originCtx.makeNewConstructionOrigin(true), 
											false
											, new Thunk(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															// The variable name is the child name, then an
															// underscore, then sBaseName: child left with base
															// bar gives left_bar. The body arguments use the
															// same formula, so the names bound here are exactly
															// the ones referenced later.
															return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
																@Override public final Object eval() {
																	return Util.uncheckedCast(((Afst) Util.demandIndex(args, 0)).getAnno_silver_core_fst());
																}
															}), new Thunk<>(new Thunk.Evaluable<Object>() {
																@Override public final Object eval() {
																	return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("_")
																	, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_508_8_sBaseName__ON__silver_compiler_extension_strategyattr_allTraversal)}, null);
																}
															})}, null);
														}
													})
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 547, 61, 547, 91, 22028, 22058));
												}
											})))
											, new Thunk(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return new TRParen_t(new StringCatter(")")
													, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 547, 91, 547, 92, 22058, 22059)
													, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
														}
													}))));
												}
											})
											).decorate(context, Util.populateInh(NPattern.num_inh_attrs, 
											new int[]{
												silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_Pattern,
												silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern,
												silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern,
												silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern,
												silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern
											} , 
											new Lazy[]{ new Lazy() {
												// Each pattern is decorated immediately, with this
												// node as parent and five inherited values.
												// grammarName, config, env and frame are copied from
												// this node's own inherited attributes, and
												// patternVarEnv is set to the empty list. The Lazy
												// entries match the index array above by position.
												@Override public final Object eval(final DecoratedNode context) {
													OriginContext originCtx = context.originCtx;
													return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
												}
												@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 548, 25, 
												548, 55, 22087, 22117); }
											}
											, new Lazy() {
												@Override public final Object eval(final DecoratedNode context) {
													OriginContext originCtx = context.originCtx;
													return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
												}
												@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 548, 56, 
												548, 76, 22118, 22138); }
											}
											, new Lazy() {
												@Override public final Object eval(final DecoratedNode context) {
													OriginContext originCtx = context.originCtx;
													return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
												}
												@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 548, 77, 
												548, 91, 22139, 22153); }
											}
											, new Lazy() {
												@Override public final Object eval(final DecoratedNode context) {
													OriginContext originCtx = context.originCtx;
													return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
												}
												@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 548, 92, 
												548, 110, 22154, 22172); }
											}
											, new Lazy() {
												// patternVarEnv is given the empty list instead of
												// any inherited value.
												@Override public final Object eval(final DecoratedNode context) {
													OriginContext originCtx = context.originCtx;
													return ConsCell.nil;
												}
												@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 548, 111, 
												548, 130, 22173, 22192); }
											} }), (Lazy) null);
										}
									})
									, ConsCell.nil)
									 :
									ConsCell.nil;
								}
								@Override
								public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")))), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))); }
								@Override
								public final String toString() { return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:544:13"; }
						}
						, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_510_8_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal)));
					}
				})
				, Pnothing.singleton
				, new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new Thunk(new Thunk.Evaluable<Object>() {
					// After the patterns and Pnothing.singleton as the rule's next argument, the
					// rule's body begins: silver:core:just applied to one argument. Its qualified
					// name is spelled token by token starting here.
					@Override public final Object eval() {
						return new TIdLower_t(new StringCatter("silver")
						, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
						, new Ploc(false, new StringCatter("StrategyExpr.sv"), 553, 13, 553, 19, 22309, 22315)
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null)
								, new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}))
				, new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new TColon_t(new StringCatter(":")
						, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
						, new Ploc(false, new StringCatter("StrategyExpr.sv"), 553, 19, 553, 20, 22315, 22316)
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null)
								, new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})
				, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new TIdLower_t(new StringCatter("core")
						, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
						, new Ploc(false, new StringCatter("StrategyExpr.sv"), 553, 20, 553, 24, 22316, 22320)
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null)
								, new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}))
				, new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new TColon_t(new StringCatter(":")
						, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
						, new Ploc(false, new StringCatter("StrategyExpr.sv"), 553, 24, 553, 25, 22320, 22321)
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null)
								, new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})
				, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new TIdLower_t(new StringCatter("just")
						, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
						, new Ploc(false, new StringCatter("StrategyExpr.sv"), 553, 25, 553, 29, 22321, 22325)
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null)
								, new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}))))))
				, new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new TLParen_t(new StringCatter("(")
						, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
						, new Ploc(false, new StringCatter("StrategyExpr.sv"), 553, 29, 553, 30, 22325, 22326)
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null)
								, new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})
				, new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						// Inside just(...), mkFullFunctionInvocation applies the function named by
						// the inherited frame's fullName to the positional arguments derived from
						// childAccesses and to the annotation arguments.
						return PmkFullFunctionInvocation.invoke(new OriginContext(context.getNode(), null)
						, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
						false
						, new Thunk(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								// The function name is the frame's fullName, decorated with this
								// node as parent and turned into a qualified name with qName.
								return PqName.invoke(new OriginContext(context.getNode(), null)
								, new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override public final Object eval() {
										return ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null)
										.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
									}
								}));
							}
						}))
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								// Positional arguments are made one per input element, in
								// signature order, so they line up with the parameters of the
								// signature the frame describes.
								return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null)
								, new Object[]{new NodeFactory<NExpr>() {
										@Override
										public final NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
											// Chooses each argument. A flagged child becomes its
											// pattern variable childName_sBaseName. Otherwise a
											// decorable child becomes silver:core:new(child), and
											// any other child passes its name unchanged. Example
											// with base bar, where left is flagged, mid only
											// decorable and flag neither: the arguments are
											// left_bar, silver:core:new(mid) and flag.
											return ((Boolean) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.demandIndex(args, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd())).booleanValue() ?
											new PbaseExpr(originCtx.makeNewConstructionOrigin(true), 
											false
											, new PqNameId(originCtx.makeNewConstructionOrigin(true), 
											false
											, new Thunk(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
																@Override public final Object eval() {
																	return Util.uncheckedCast(((Afst) Util.demandIndex(args, 0)).getAnno_silver_core_fst());
																}
															}), new Thunk<>(new Thunk.Evaluable<Object>() {
																@Override public final Object eval() {
																	return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("_")
																	, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_508_8_sBaseName__ON__silver_compiler_extension_strategyattr_allTraversal)}, null);
																}
															})}, null);
														}
													})
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 15, 567, 62, 22342, 23003));
												}
											})))
											 :
											((Boolean) Util.uncheckedCast(((Afst) Util.uncheckedCast(((Asnd) Util.demandIndex(args, 0)).getAnno_silver_core_snd())).getAnno_silver_core_fst())).booleanValue() ?
											new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), 
											false
											, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), 
											false
											, new PqNameCons(originCtx.makeNewConstructionOrigin(true), 
											false
											, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), 
											false
											, new Thunk(new Thunk.Evaluable<Object>() {
												// Second case of the choice: the qualified function
												// silver:core:new applied to the child name, spelled
												// token by token here.
												@Override public final Object eval() {
													return new TIdLower_t(new StringCatter("silver")
													, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 562, 42, 562, 48, 22710, 22716)
													, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
														}
													}))));
												}
											}))
											, new Thunk(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return new TColon_t(new StringCatter(":")
													, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 562, 48, 562, 49, 22716, 22717)
													, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
														}
													}))));
												}
											})
											, new PqNameCons(originCtx.makeNewConstructionOrigin(true), 
											false
											, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), 
											false
											, new Thunk(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return new TIdLower_t(new StringCatter("core")
													, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 562, 49, 562, 53, 22717, 22721)
													, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
														}
													}))));
												}
											}))
											, new Thunk(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return new TColon_t(new StringCatter(":")
													, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 562, 53, 562, 54, 22721, 22722)
													, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
														}
													}))));
												}
											})
											, new PqNameId(originCtx.makeNewConstructionOrigin(true), 
											false
											, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), 
											false
											, new Thunk(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return new TIdLower_t(new StringCatter("new")
													, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 562, 54, 562, 57, 22722, 22725)
													, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
														}
													}))));
												}
											}))))))
											, new Thunk(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return new TLParen_t(new StringCatter("(")
													, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 562, 57, 562, 58, 22725, 22726)
													, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
														}
													}))));
												}
											})
											, new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), 
											false
											, new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), 
											false
											, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), 
											false
											, new PqNameId(originCtx.makeNewConstructionOrigin(true), 
											false
											, new Thunk(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return Util.uncheckedCast(((Afst) Util.demandIndex(args, 0)).getAnno_silver_core_fst());
														}
													})
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 15, 567, 62, 22342, 23003));
												}
											})))))
											, new Thunk(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return new TRParen_t(new StringCatter(")")
													, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 562, 68, 562, 69, 22736, 22737)
													, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
														}
													}))));
												}
											})
											)
											: 
											new PbaseExpr(originCtx.makeNewConstructionOrigin(true), 
											false
											, new PqNameId(originCtx.makeNewConstructionOrigin(true), 
											false
											, new Thunk(new Thunk.Evaluable<Object>() {
												// Final case of the choice: the child name alone,
												// for a child that is neither flagged nor decorable.
												@Override public final Object eval() {
													return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override public final Object eval() {
															return Util.uncheckedCast(((Afst) Util.demandIndex(args, 0)).getAnno_silver_core_fst());
														}
													})
													, new Ploc(false, new StringCatter("StrategyExpr.sv"), 554, 15, 567, 62, 22342, 23003));
												}
											})));
										}
										@Override
										public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")))), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
										@Override
										public final String toString() { return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:554:15"; }
								}
								, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_510_8_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal)}, null);
							}
						})
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								// Annotation arguments: makeAnnoArg is partially applied at
								// position 0 with the output element's name, then mapped over the
								// signature's namedInputElements. This gives one annotation
								// argument per named input.
								return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null)
								, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override public final Object eval() {
										return PmakeAnnoArg.factory.invokePartial(new int[]{0}, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override public final Object eval() {
												return ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null)
												.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null)
												.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
											}
										})});
									}
								})
								, new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override public final Object eval() {
										// namedInputElements comes from the same decorated frame
										// signature that supplied inputElements to childAccesses.
										return ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null)
										.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
									}
								})
								}, null);
							}
						}));
					}
				})))
				, new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new TRParen_t(new StringCatter(")")
						, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
						, new Ploc(false, new StringCatter("StrategyExpr.sv"), 567, 62, 567, 63, 23003, 23004)
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null)
								, new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}))), ConsCell.nil)
				, false
				, new PapplicationEmpty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new Thunk(new Thunk.Evaluable<Object>() {
					// The case's failure expression is silver:core:nothing(), an empty application
					// whose qualified name is built token by token here.
					@Override public final Object eval() {
						return new TIdLower_t(new StringCatter("silver")
						, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
						, new Ploc(false, new StringCatter("StrategyExpr.sv"), 570, 22, 570, 28, 23058, 23064)
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null)
								, new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}))
				, new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new TColon_t(new StringCatter(":")
						, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
						, new Ploc(false, new StringCatter("StrategyExpr.sv"), 570, 28, 570, 29, 23064, 23065)
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null)
								, new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})
				, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new TIdLower_t(new StringCatter("core")
						, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
						, new Ploc(false, new StringCatter("StrategyExpr.sv"), 570, 29, 570, 33, 23065, 23069)
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null)
								, new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}))
				, new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new TColon_t(new StringCatter(":")
						, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
						, new Ploc(false, new StringCatter("StrategyExpr.sv"), 570, 33, 570, 34, 23069, 23070)
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null)
								, new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})
				, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new TIdLower_t(new StringCatter("nothing")
						, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
						, new Ploc(false, new StringCatter("StrategyExpr.sv"), 570, 34, 570, 41, 23070, 23077)
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null)
								, new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}))))))
				, new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new TLParen_t(new StringCatter("(")
						, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
						, new Ploc(false, new StringCatter("StrategyExpr.sv"), 570, 41, 570, 42, 23077, 23078)
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null)
								, new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})
				, new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new TRParen_t(new StringCatter(")")
						, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null)
						, new Ploc(false, new StringCatter("StrategyExpr.sv"), 570, 42, 570, 43, 23078, 23079)
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null)
								, new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}))
				, new PappType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new PnonterminalType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new StringCatter("silver:core:Maybe")
				, new ConsCell(new PstarKind(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				), ConsCell.nil), true, false)
				, new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						// The case's declared result type: silver:core:Maybe, a nonterminal with
						// one star-kinded parameter, applied to the output element's typerep from
						// the frame's signature.
						return new OriginContext(context.getNode(), null).attrAccessCopy((NType) ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null)
						.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null)
						.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
					}
				})));
			}
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 527, 2, 
			571, 125, 21257, 23208); }
		};
		// totalTranslation builds the total form. When sAttrTotal holds, it calls the function
		// named by the frame's fullName directly, with each flagged child replaced by child.sName.
		// Otherwise it passes partialTranslation, together with the output element's type, to
		// asTotal.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Example for the total branch, with sName foo and inputs left (flagged), mid
				// (decorable only) and flag (neither): f(left.foo, silver:core:new(mid), flag)
				// plus the annotation arguments, where f is the frame's fullName. No case and no
				// Maybe unpacking is built in this branch.
				return ((Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_493_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_allTraversal)).booleanValue() ?
				PmkFullFunctionInvocation.invoke(new OriginContext(context.getNode(), null)
				, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
				false
				, new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return PqName.invoke(new OriginContext(context.getNode(), null)
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								// The function name is the inherited frame's fullName, decorated
								// with this node as parent and wrapped by qName.
								return ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null)
								.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
							}
						}));
					}
				}))
				, new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null)
						, new Object[]{new NodeFactory<NExpr>() {
								@Override
								public final NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
									// Same three-way choice as in partialTranslation, except that
									// a flagged child becomes the access child.sName instead of a
									// pattern variable, since no case has bound one here.
									return ((Boolean) Util.uncheckedCast(((Asnd) Util.uncheckedCast(((Asnd) Util.demandIndex(args, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd())).booleanValue() ?
									new Paccess(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PqNameId(originCtx.makeNewConstructionOrigin(true), 
									false
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return Util.uncheckedCast(((Afst) Util.demandIndex(args, 0)).getAnno_silver_core_fst());
												}
											})
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 582, 32, 582, 42, 23588, 23598));
										}
									})))
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return new TDot_t(new StringCatter(".")
											, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 582, 42, 582, 43, 23598, 23599)
											, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}
											}))));
										}
									})
									, new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PqNameId(originCtx.makeNewConstructionOrigin(true), 
									false
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return PmakeName.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_492_8_sName__ON__silver_compiler_extension_strategyattr_allTraversal)
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 582, 43, 582, 55, 23599, 23611));
										}
									}))))
									 :
									((Boolean) Util.uncheckedCast(((Afst) Util.uncheckedCast(((Asnd) Util.demandIndex(args, 0)).getAnno_silver_core_snd())).getAnno_silver_core_fst())).booleanValue() ?
									new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PqNameCons(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), 
									false
									, new Thunk(new Thunk.Evaluable<Object>() {
										// Decorable but not flagged: silver:core:new applied to
										// the child name, with the qualified name spelled token by
										// token.
										@Override public final Object eval() {
											return new TIdLower_t(new StringCatter("silver")
											, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 584, 32, 584, 38, 23671, 23677)
											, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}
											}))));
										}
									}))
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return new TColon_t(new StringCatter(":")
											, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 584, 38, 584, 39, 23677, 23678)
											, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}
											}))));
										}
									})
									, new PqNameCons(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), 
									false
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return new TIdLower_t(new StringCatter("core")
											, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 584, 39, 584, 43, 23678, 23682)
											, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}
											}))));
										}
									}))
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return new TColon_t(new StringCatter(":")
											, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 584, 43, 584, 44, 23682, 23683)
											, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}
											}))));
										}
									})
									, new PqNameId(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), 
									false
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return new TIdLower_t(new StringCatter("new")
											, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 584, 44, 584, 47, 23683, 23686)
											, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}
											}))));
										}
									}))))))
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return new TLParen_t(new StringCatter("(")
											, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 584, 47, 584, 48, 23686, 23687)
											, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}
											}))));
										}
									})
									, new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PqNameId(originCtx.makeNewConstructionOrigin(true), 
									false
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return Util.uncheckedCast(((Afst) Util.demandIndex(args, 0)).getAnno_silver_core_fst());
												}
											})
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 584, 48, 584, 58, 23687, 23697));
										}
									})))))
									, new Thunk(new Thunk.Evaluable<Object>() {
										@Override public final Object eval() {
											return new TRParen_t(new StringCatter(")")
											, (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 584, 58, 584, 59, 23697, 23698)
											, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}
											}))));
										}
									})
									)
									: 
									new PbaseExpr(originCtx.makeNewConstructionOrigin(true), 
									false
									, new PqNameId(originCtx.makeNewConstructionOrigin(true), 
									false
									, new Thunk(new Thunk.Evaluable<Object>() {
										// Neither flagged nor decorable: the child name as a plain
										// base expression.
										@Override public final Object eval() {
											return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override public final Object eval() {
													return Util.uncheckedCast(((Afst) Util.demandIndex(args, 0)).getAnno_silver_core_fst());
												}
											})
											, new Ploc(false, new StringCatter("StrategyExpr.sv"), 585, 32, 585, 42, 23733, 23743));
										}
									})));
								}
								@Override
								public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")))), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
								@Override
								public final String toString() { return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:580:11"; }
						}
						, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_510_8_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal)}, null);
					}
				})
				, new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						// Annotation arguments are built exactly as in partialTranslation:
						// makeAnnoArg partially applied with the output element's name, then
						// mapped over namedInputElements.
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null)
						, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PmakeAnnoArg.factory.invokePartial(new int[]{0}, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override public final Object eval() {
										// The name given to makeAnnoArg is the elementName of the
										// signature's outputElement, read from the decorated
										// frame.
										return ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null)
										.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null)
										.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
									}
								})});
							}
						})
						, new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null)
								.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
							}
						})
						}, null);
					}
				}))
				 :
				PasTotal.invoke(new OriginContext(context.getNode(), null)
				, new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						// Non-total branch: asTotal receives the output element's typerep and this
						// node's own partialTranslation. partialTranslation is read lazily through
						// contextSynthesizedLazy, so it is built only when this branch is taken.
						return new OriginContext(context.getNode(), null).attrAccessCopy((NType) ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null)
						.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null)
						.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
					}
				}), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
			}
			@Override public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 572, 2, 
			590, 84, 23211, 23998); }
		};
	}

}
