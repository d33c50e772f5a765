/*
 * Represents one step of a do-block body as a tree node holding a binding followed by the rest of
 * the body. It defines how that node unparses, computes variable sets and rewrites itself, using
 * static tables of lazy attribute equations that initProductionAttributeDefinitions fills in.
 * Synthesized equations combine the two children's attributes. Inherited equations pass
 * environments and variable sets down to the rest child, and pass the transformed rest back into
 * the binding. Three rewrites are built: an applicative form using map and ap calls, a transform
 * delegated to the binding, and an mdo form that wraps forward-referenced variables in an mfix
 * call over a nested pair. Factory and Prodleton create nodes from argument arrays or reified
 * ASTs, and the child getters force and cache lazy children.
 */
package silver.compiler.extension.do_notation;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PannoExpr;
import silver.compiler.definition.core.PapplicationAnno;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PmkStrFunctionInvocation;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAnnoAppExprs;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PqNameTypeCons;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.PsnocAnnoAppExprs;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TReturn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListCons;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.compiler.extension.tuple.Pselect;
import silver.compiler.metatranslation.PmakeName;
import silver.compiler.modification.lambda_fn.PlambdaRHSCons;
import silver.compiler.modification.lambda_fn.PlambdaRHSElemIdTy;
import silver.compiler.modification.lambda_fn.PlambdaRHSNil;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.lambda_fn.Plambdap;
import silver.compiler.modification.lambda_fn.TArrow_t;
import silver.compiler.modification.lambda_fn.TLambda_kwd;
import silver.compiler.modification.let_fix.TLet_kwd;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Pfoldl;
import silver.core.Pfoldr;
import silver.core.Pfoldr1;
import silver.core.PfromMaybe;
import silver.core.PgenInt;
import silver.core.PgetParsedOriginLocation;
import silver.core.Phead;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Prange;
import silver.core.Ptail;
import silver.core.PzipWith;
import silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0;
import silver.util.treeset.Pdifference;
import silver.util.treeset.Pintersect;
import silver.util.treeset.PisEmpty;
import silver.util.treeset.Punion;

public final class PconsDoBody extends NDoBody {
	/**
	 * Child positions: 0 is the binding and 1 is the rest of the body. The attribute equations
	 * below address the same children with the literals 0 and 1, so these values and those
	 * literals must stay in step.
	 */
	public static final int i_b = 0;
	public static final int i_rest = 1;
	/**
	 * childNames and childTypes are parallel to the child positions. Prodleton returns them, so a
	 * reordering of the children has to be made in both arrays.
	 */
	public static final String[] childNames = {"b","rest"};
	public static final String[] childTypes = {"silver:compiler:extension:do_notation:DoBinding","silver:compiler:extension:do_notation:DoBody"};
	/**
	 * Every per-local table below is sized by this count, and each local attribute key indexes
	 * into all of them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_do_notation_consDoBody;
	public static final String[] occurs_local = new String[PconsDoBody.num_local_attrs];
	/**
	 * Indexed by the DoBody nonterminal's synthesized attribute numbers. Entries stay null until
	 * initProductionAttributeDefinitions runs, so getSynthesized returns null for any attribute
	 * that method does not define.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NDoBody.num_syn_attrs];
	/**
	 * One row per child, each sized by that child's own nonterminal inherited-attribute count. Row
	 * 0 holds equations supplied to the binding, row 1 those supplied to the rest.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		PconsDoBody.childInheritedAttributes[0] = new Lazy[NDoBinding.num_inh_attrs];
		PconsDoBody.childInheritedAttributes[1] = new Lazy[NDoBody.num_inh_attrs];
	}
	/**
	 * Per-local tables keyed by the same local attribute numbers. Only localAttributes gets
	 * entries in initProductionAttributeDefinitions; the other tables keep their default values.
	 */
	public static final boolean[] localDecorable = new boolean[PconsDoBody.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PconsDoBody.num_local_attrs];
	@SuppressWarnings("unused")
	public static final Lazy[] localDecSites = new Lazy[PconsDoBody.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PconsDoBody.num_local_attrs][];
	@SuppressWarnings("unused")
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDoBody.num_inh_attrs];
	/**
	 * All entries keep their default false, so getLocalIsForward reports no local as a forward.
	 */
	public static final boolean[] localIsForward = new boolean[PconsDoBody.num_local_attrs];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[PconsDoBody.num_local_attrs];
	/**
	 * Children are stored unforced and may be thunks or already built nodes. They are only
	 * demanded through getChild_b, getChild_rest or the decoration machinery.
	 */
	public PconsDoBody(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_b, final Object c_rest) {
		super(origin, isUniqueInvocation);
		this.child_b = c_b;
		this.child_rest = c_rest;
	}
	/**
	 * The shorter constructors default isUniqueInvocation to false and origin to null before
	 * delegating to the full constructor.
	 */
	public PconsDoBody(final NOriginInfo origin, final Object c_b, final Object c_rest) {
		this(origin, false, c_b, c_rest);
	}
	public PconsDoBody(final boolean isUniqueInvocation, final Object c_b, final Object c_rest) {
		this(null, isUniqueInvocation, c_b, c_rest);
	}
	public PconsDoBody(final Object c_b, final Object c_rest) {
		this(null, c_b, c_rest);
	}

	private Object child_b;
	/**
	 * Forces the stored child with Util.demand and writes the result back into the field, so later
	 * calls skip the thunk evaluation and return the same object.
	 */
	public final NDoBinding getChild_b() {
		final NDoBinding result = (NDoBinding) Util.demand(child_b);
		child_b = result;
		return result;
	}

	private Object child_rest;
	/**
	 * Same force-and-cache pattern as getChild_b, for the rest of the body.
	 */
	public final NDoBody getChild_rest() {
		final NDoBody result = (NDoBody) Util.demand(child_rest);
		child_rest = result;
		return result;
	}

	@Override
	public final PconsDoBody updateAnnos(final Object[] annos) {
		assert !isUnique;
		if (annos == null) {
			return this;
		}
		assert annos.length == 0;
		return new PconsDoBody(origin, child_b, child_rest);
	}

	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
		case 0:
			return "b";
		case 1:
			return "rest";
		default:
			return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int index) {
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
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_b();
		case 1:
			return getChild_rest();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_b;
		case 1:
			return child_rest;
		default:
			return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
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
	public Lazy getSynthesized(final int index) {
		return PconsDoBody.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PconsDoBody.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PconsDoBody.childInheritedAttributes[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PconsDoBody(origin,context.childUndecoratedLazy(0),context.childUndecoratedLazy(1));
	}

	@Override
	public boolean hasForward() {return false;}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:do_notation:consDoBody erroneously claimed to forward");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() {return PconsDoBody.forwardInheritedAttributes; }

	@Override
	public boolean getLocalIsForward(final int key) {
		return PconsDoBody.localIsForward[key];
	}

	@Override
	public boolean isLocalDecorable(final int key) {
		return PconsDoBody.localDecorable[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return PconsDoBody.localAttributes[key];
	}
	@SuppressWarnings("unused")
	@Override
	public Lazy getLocalDecSite(final int key) {
		return PconsDoBody.localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PconsDoBody.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PconsDoBody.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:do_notation:consDoBody";
	}

	@Override
	public NDoBody duplicate(final /* @Nullable */Node redex, final ConsCell notes) {
		// grab origins and redex from last step, and duplicate
		final NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PconsDoBody(oi, isUnique, getChild_b().duplicate(null, notes), getChild_rest().duplicate(null, notes));
	}
	@Override
	public NDoBody updateOriginInfo(final NOriginInfo oi) {
		return new PconsDoBody(oi, isUnique, child_b, child_rest);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:extension:do_notation:DoBody");
	}
	/**
	 * Builds nodes from positional child arrays. The annotations argument is ignored because the
	 * production has none, and the origin comes from the calling context.
	 */
	public static final class Factory extends NodeFactory<NDoBody> {
		@Override
		public final NDoBody invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconsDoBody(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a two-argument function type taking a DoBinding and a DoBody and returning
			// a DoBody, matching the child order.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:do_notation:DoBinding")), new BaseTypeRep("silver:compiler:extension:do_notation:DoBody")), new BaseTypeRep("silver:compiler:extension:do_notation:DoBody"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:do_notation:consDoBody";
		}
	}
	public static final NodeFactory<NDoBody> factory = new Factory();

	public static final class Prodleton extends RTTIManager.Prodleton<PconsDoBody> {
		/**
		 * Checks run before any child is reified. The requested result type must unify with
		 * DoBody, exactly two child ASTs are required, and the annotation name list must be empty.
		 * Each failure throws a SilverError describing the mismatch.
		 */
		@Override
		public PconsDoBody reify(final NAST origAST, final ConsCell rules,
				final TypeRep resultType, final NAST[] childASTs,
				final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:do_notation:DoBody");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " +
						resultType.toString() + ", but found " +
						givenType.toString() +
						" production silver:compiler:extension:do_notation:consDoBody AST."
						);
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:extension:do_notation:consDoBody expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:do_notation:consDoBody expected " +
						Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
						Util.namesToString(annotationNames, "none") + ".");
			}

			// reify the children
			Object c_b = null, c_rest = null;
			// Each child is reified against its expected nonterminal type. A SilverException from
			// the first child is rethrown as a ChildReifyTraceException naming child "b" at
			// position 0 of 2, so the failure path shows which child broke.
			try{
				c_b = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:do_notation:DoBinding"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:do_notation:consDoBody", "b", 2,0,  e);
			}
			try{
				c_rest = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:do_notation:DoBody"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:do_notation:consDoBody", "rest", 2,1,  e);
			}
			// The reified node takes its origin from the AST it came from, marked as set by
			// reification.
			return new PconsDoBody(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_b, c_rest);
		}
  		/**
  		 * Reads the two children in order from the array and ignores annos. Resetting the counter
  		 * afterwards has no effect on the result.
  		 */
  		@Override
  		public PconsDoBody constructDirect(final Object[] children, final Object[] annos) {
  			int counter = 0;
  			final Object       	  c_b = children[counter++];
  			final Object       	  c_rest = children[counter++];
  			counter = 0;
  			return new PconsDoBody(c_b, c_rest);
  		}
		@Override
		public String getName() {
			return "silver:compiler:extension:do_notation:consDoBody";
		}
		@Override
		public RTTIManager.Nonterminalton<NDoBody> getNonterminalton() {
			return NDoBody.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "(silver:compiler:extension:do_notation:DoBody ::= silver:compiler:extension:do_notation:DoBinding silver:compiler:extension:do_notation:DoBody)";
		}
		@Override
		public int getChildCount() {
			return 2;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		/**
		 * Exposes the inherited-occurrence names through the prodleton for runtime type
		 * information.
		 */
		public String[] getOccursInh() {return PconsDoBody.occurs_inh;}

		@Override
		public String[] getChildNames() {
			return PconsDoBody.childNames;
		}
		@Override
		public String[] getChildTypes() {
			return PconsDoBody.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PconsDoBody.childInheritedAttributes;
		}
	}
	public static final RTTIManager.Prodleton<PconsDoBody> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PconsDoBody> getProdleton() { return prodleton; }

	/**
	 * Fills the static equation tables. It has to run before any PconsDoBody is decorated, or
	 * attribute lookups hit null table entries. Each equation receives the decorated node for this
	 * production as context and reads child attributes through childDecorated or the lazy
	 * accessors.
	 */
	static void initProductionAttributeDefinitions() {
		// Concatenates the binding's unparse, a single space, and the rest's unparse. For children
		// unparsing to `x <- e;` and `return x;` the result is `x <- e; return x;`.
		PconsDoBody.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter) context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBinding), new StringCatter(new StringCatter(" "), (StringCatter) context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody)));
			}
			@Override
			public final NLocation getSourceLocation() {
				// Every equation's getSourceLocation builds a fresh Ploc that names the
				// grammar-file span it is attributed to.
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(109), Integer.valueOf(2), Integer.valueOf(109), Integer.valueOf(48), Integer.valueOf(3669), Integer.valueOf(3715));
			}
		};
		// Free variables of the whole body: the binding's freeVars combined, through the Set
		// semigroup append, with the rest's bindingFreeVars minus the binding's boundVars.
		// Example: binding `z <- f(x)` has freeVars x and boundVars z, and a rest with free y and
		// z gives y after the difference, so the result holds x and y.
		PconsDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append())).invoke(new OriginContext(context.getNode(), null),
					new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_do_notation_DoBinding),
					new Thunk<>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// The difference is wrapped in a thunk, so it is only computed if the
							// append demands its second argument.
							return Pdifference.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding));
						}
					})	}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(110), Integer.valueOf(2), Integer.valueOf(110), Integer.valueOf(87), Integer.valueOf(3718), Integer.valueOf(3803));
			}
		};
		// Applicative only when three things hold: the binding is applicative, none of its
		// boundVars appear in the rest's bindingFreeVars, and the rest is applicative. Java &&
		// short-circuits, so a false first check never computes the intersection or decorates the
		// rest for this purpose. Example: `x <- a; y <- b(x); ...` fails the middle test because x
		// is bound here and free later.
		PconsDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// PisEmpty is applied to the intersection of the two sets. A non-empty
				// intersection means a later binding depends on this one.
				return (((Boolean)context.childDecorated(0).synthesized(Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBinding))) && (((Boolean)(PisEmpty.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Pintersect.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody)); }}))))) && ((Boolean)context.childDecorated(1).synthesized(Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(111), Integer.valueOf(2), Integer.valueOf(113), Integer.valueOf(23), Integer.valueOf(3806), Integer.valueOf(3935));
			}
		};
		// Concatenates the binding's appBindings with the rest's using the List Alt semigroup. The
		// list keeps binding order, which the transform's foldr relies on to nest its lambdas.
		PconsDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory)Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(new OriginContext(context.getNode(), null),
					new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBinding),
					context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBody)
					}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(114), Integer.valueOf(2), Integer.valueOf(114), Integer.valueOf(54), Integer.valueOf(3938), Integer.valueOf(3990));
			}
		};
		// Concatenates appExprs in binding order. The transform takes the head for the map call
		// and folds the tail with ap, so the order decides which expression each lambda parameter
		// receives.
		PconsDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory)Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(new OriginContext(context.getNode(), null),
					new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBinding),
					context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBody)
					}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(115), Integer.valueOf(2), Integer.valueOf(115), Integer.valueOf(45), Integer.valueOf(3993), Integer.valueOf(4036));
			}
		};
		// The result expression lives at the end of the body, so each cons step only copies the
		// rest's appResult. attrAccessCopy gives this access its own copy of the tree.
		PconsDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_appResult__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new OriginContext(context.getNode(), null).attrAccessCopy((NExpr) context.childDecorated(1).synthesized(Init.silver_compiler_extension_do_notation_appResult__ON__silver_compiler_extension_do_notation_DoBody));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(116), Integer.valueOf(2), Integer.valueOf(116), Integer.valueOf(33), Integer.valueOf(4039), Integer.valueOf(4070));
			}
		};
		// Bindings visible to the rest are this binding's boundVars added, by union, to the
		// incoming boundVarEnv. As a result, each later node sees every variable bound before it.
		PconsDoBody.childInheritedAttributes[1][Init.silver_compiler_extension_do_notation_boundVarEnv__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Punion.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding), context.contextInheritedLazy(Init.silver_compiler_extension_do_notation_boundVarEnv__ON__silver_compiler_extension_do_notation_DoBody));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(118), Integer.valueOf(2), Integer.valueOf(118), Integer.valueOf(60), Integer.valueOf(4074), Integer.valueOf(4132));
			}
		};
		// allBoundVars is passed down unchanged, so every node in the chain sees the same set
		// supplied at the top.
		PconsDoBody.childInheritedAttributes[1][Init.silver_compiler_extension_do_notation_allBoundVars__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_extension_do_notation_allBoundVars__ON__silver_compiler_extension_do_notation_DoBody);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(119), Integer.valueOf(2), Integer.valueOf(119), Integer.valueOf(39), Integer.valueOf(4135), Integer.valueOf(4172));
			}
		};
		// The binding receives the rest's transformed expression as its transformIn. The
		// non-applicative transform then lets the binding wrap the already transformed
		// continuation, working from the end of the body back to the front.
		PconsDoBody.childInheritedAttributes[0][Init.silver_compiler_extension_do_notation_transformIn__ON__silver_compiler_extension_do_notation_DoBinding] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new OriginContext(context.getNode(), null).attrAccessCopy((NExpr) context.childDecorated(1).synthesized(Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(121), Integer.valueOf(2), Integer.valueOf(121), Integer.valueOf(33), Integer.valueOf(4176), Integer.valueOf(4207));
			}
		};
		// If isApplicative holds, builds a map/ap chain. Otherwise it copies the binding's
		// transform, which already contains the rest's transform through transformIn. Example with
		// appBindings x, y, appExprs e1, e2 and appResult r: `silver:core:ap(silver:core:map(\x ->
		// \y -> r, e1), e2)`.
		PconsDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// foldl applies ap left to right. With a third expression e3 the result becomes
				// ap(ap(map(...), e2), e3). The accumulator starts as the map call over the head
				// expression.
				return ((Boolean)context.synthesized(Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody)).booleanValue() ? Util.uncheckedCast(Pfoldl.invoke(new OriginContext(context.getNode(), null), new NodeFactory<NExpr>(){
					@Override
					public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) { return PmkStrFunctionInvocation.invoke(originCtx, new StringCatter("silver:core:ap"), new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.demandIndex(lambdaArgs, 0); }}), new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.demandIndex(lambdaArgs, 1); }}), ConsCell.nil))); }
					@Override
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
					}
					@Override
					public final String toString() {
						return "lambda at silver:compiler:extension:do_notation:Syntax.sv:126:8";
					}
				}, new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The map call gets two arguments: the curried lambda built from
						// appBindings and the first applicative expression.
						return PmkStrFunctionInvocation.invoke(new OriginContext(context.getNode(), null), new StringCatter("silver:core:map"), new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// foldr wraps appResult in one single-parameter lambda per
								// binding, starting from the last. For bindings x, y this yields
								// \x -> (\y -> r), so parameters appear in binding order.
								return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new NodeFactory<NExpr>(){
									@Override
									public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) { return new Plambdap(originCtx.makeNewConstructionOrigin(true), false, new PlambdaRHSCons(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.demandIndex(lambdaArgs, 0); }}), new PlambdaRHSNil(originCtx.makeNewConstructionOrigin(true), false)), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.demandIndex(lambdaArgs, 1); }})); }
									@Override
									public final TypeRep getType() {
										return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHSElem")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
									}
									@Override
									public final String toString() {
										return "lambda at silver:compiler:extension:do_notation:Syntax.sv:129:12";
									}
								}, context.contextSynthesizedLazy(Init.silver_compiler_extension_do_notation_appResult__ON__silver_compiler_extension_do_notation_DoBody), context.contextSynthesizedLazy(Init.silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBody)));
							}
						}), new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The head of appExprs is the value mapped over. Its position must
								// match the outermost lambda parameter, the first of appBindings.
								return Util.uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), context.contextSynthesizedLazy(Init.silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBody)));
							}
						}), ConsCell.nil)));
					}
				}), new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() { return Ptail.invoke(new OriginContext(context.getNode(), null), context.contextSynthesizedLazy(Init.silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBody)); }
				}))) : (NExpr)new OriginContext(context.getNode(), null).attrAccessCopy((NExpr) context.childDecorated(0).synthesized(Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBinding));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(122), Integer.valueOf(2), Integer.valueOf(135), Integer.valueOf(21), Integer.valueOf(4210), Integer.valueOf(4686));
			}
		};
		// Variables the binding uses that are bound somewhere in the body but not yet bound before
		// this point. These are forward references that start or extend a recursive group.
		// Example: for `x <- f(y); y <- g(x)` with an empty incoming boundVarEnv, the first
		// binding gets y; the second gets nothing, because x is already in its boundVarEnv.
		PconsDoBody.localAttributes[Init.silver_compiler_extension_do_notation_Syntax_sv_138_8_newRecVars__ON__silver_compiler_extension_do_notation_consDoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pdifference.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() { return Pintersect.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_do_notation_DoBinding), context.contextInheritedLazy(Init.silver_compiler_extension_do_notation_allBoundVars__ON__silver_compiler_extension_do_notation_DoBody)); }
				}), context.contextInheritedLazy(Init.silver_compiler_extension_do_notation_boundVarEnv__ON__silver_compiler_extension_do_notation_DoBody));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(138), Integer.valueOf(2), Integer.valueOf(139), Integer.valueOf(79), Integer.valueOf(4779), Integer.valueOf(4893));
			}
		};
		// Pending recursive variables at this node: the inherited recVars combined by Set append
		// with the new forward references found here.
		PconsDoBody.localAttributes[Init.silver_compiler_extension_do_notation_Syntax_sv_141_8_allRecVars__ON__silver_compiler_extension_do_notation_consDoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append())).invoke(new OriginContext(context.getNode(), null),
					new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_do_notation_recVars__ON__silver_compiler_extension_do_notation_DoBody),
					context.localAsIsLazy(Init.silver_compiler_extension_do_notation_Syntax_sv_138_8_newRecVars__ON__silver_compiler_extension_do_notation_consDoBody)
					}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(141), Integer.valueOf(2), Integer.valueOf(141), Integer.valueOf(63), Integer.valueOf(4961), Integer.valueOf(5022));
			}
		};
		// Variables this binding binds are no longer pending for the rest. In the example, the
		// first binding leaves y pending, and the second binding, which binds y, passes an empty
		// set to its rest, closing the group.
		PconsDoBody.childInheritedAttributes[1][Init.silver_compiler_extension_do_notation_recVars__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pdifference.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_do_notation_Syntax_sv_141_8_allRecVars__ON__silver_compiler_extension_do_notation_consDoBody), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(142), Integer.valueOf(2), Integer.valueOf(142), Integer.valueOf(56), Integer.valueOf(5025), Integer.valueOf(5079));
			}
		};
		// The binding's recBindings come first. The rest's list is added only while the rest still
		// has pending recVars, so the list stops at the binding that closes the group. In the
		// example, the second binding contributes only its own entries, and the first adds them
		// after its own.
		PconsDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null),
					new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBinding),
					(new Thunk<>(new Thunk.Evaluable<Object>() {
						// Reads the rest's recVars as this node computed them in the equation
						// above.
						@Override
						public final Object eval() { return PisEmpty.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return context.childDecorated(1).inherited(Init.silver_compiler_extension_do_notation_recVars__ON__silver_compiler_extension_do_notation_DoBody); }})).booleanValue() ? ConsCell.nil : (ConsCell) context.childDecorated(1).synthesized(Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBody); }
					}))
					}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(144), Integer.valueOf(2), Integer.valueOf(146), Integer.valueOf(62), Integer.valueOf(5083), Integer.valueOf(5184));
			}
		};
		// Supplies the return step that ends the recursive group's body. The node that opens a
		// group, with no inherited recVars and some newRecVars, builds a fresh return. Every other
		// node passes its own inherited recRes down unchanged, so all nodes in the group share it.
		PconsDoBody.childInheritedAttributes[1][Init.silver_compiler_extension_do_notation_recRes__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The return keyword takes the parsed origin's location when one exists, and
				// otherwise bogusLoc. The later tokens follow the same fromMaybe pattern with a
				// fixed grammar location as the fallback.
				return PisEmpty.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_extension_do_notation_recVars__ON__silver_compiler_extension_do_notation_DoBody)).booleanValue() && !PisEmpty.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_do_notation_Syntax_sv_138_8_newRecVars__ON__silver_compiler_extension_do_notation_consDoBody)).booleanValue() ? new PfinalReturnDoBody(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() { return new TReturn_kwd(new StringCatter("return"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(new OriginContext(context.getNode(), null)); }}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); }
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// foldr1 nests the group's variables into pairs from the right: names a,
						// b, c give `silver:core:pair(fst=a, snd=silver:core:pair(fst=b, snd=c))`.
						// A single name stays a plain reference with no pair.
						return Util.uncheckedCast(Pfoldr1.invoke(new OriginContext(context.getNode(), null), new NodeFactory<NExpr>(){
							// Builds a qualified call to silver:core:pair with the two fold
							// arguments passed as the named fst and snd arguments.
							@Override
							public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) { return new PapplicationAnno(originCtx.makeNewConstructionOrigin(true), false, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameCons(originCtx.makeNewConstructionOrigin(true), false, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(153), Integer.valueOf(47), Integer.valueOf(153), Integer.valueOf(53), Integer.valueOf(5366), Integer.valueOf(5372)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						})), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(153), Integer.valueOf(53), Integer.valueOf(153), Integer.valueOf(54), Integer.valueOf(5372), Integer.valueOf(5373)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						}), new PqNameCons(originCtx.makeNewConstructionOrigin(true), false, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(153), Integer.valueOf(54), Integer.valueOf(153), Integer.valueOf(58), Integer.valueOf(5373), Integer.valueOf(5377)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						})), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(153), Integer.valueOf(58), Integer.valueOf(153), Integer.valueOf(59), Integer.valueOf(5377), Integer.valueOf(5378)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						}), new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("pair"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(153), Integer.valueOf(59), Integer.valueOf(153), Integer.valueOf(63), Integer.valueOf(5378), Integer.valueOf(5382)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						})))))), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(153), Integer.valueOf(63), Integer.valueOf(153), Integer.valueOf(64), Integer.valueOf(5382), Integer.valueOf(5383)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						}), new PsnocAnnoAppExprs(originCtx.makeNewConstructionOrigin(true), false, new PoneAnnoAppExprs(originCtx.makeNewConstructionOrigin(true), false, new PannoExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("fst"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(153), Integer.valueOf(64), Integer.valueOf(153), Integer.valueOf(67), Integer.valueOf(5383), Integer.valueOf(5386)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						}))), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TEqual_t(new StringCatter("="), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(153), Integer.valueOf(67), Integer.valueOf(153), Integer.valueOf(68), Integer.valueOf(5386), Integer.valueOf(5387)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						}), new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.demandIndex(lambdaArgs, 0); }})))), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TComma_t(new StringCatter(","), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(153), Integer.valueOf(77), Integer.valueOf(153), Integer.valueOf(78), Integer.valueOf(5396), Integer.valueOf(5397)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						}), new PannoExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("snd"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(153), Integer.valueOf(79), Integer.valueOf(153), Integer.valueOf(82), Integer.valueOf(5398), Integer.valueOf(5401)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						}))), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TEqual_t(new StringCatter("="), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(153), Integer.valueOf(82), Integer.valueOf(153), Integer.valueOf(83), Integer.valueOf(5401), Integer.valueOf(5402)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						}), new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.demandIndex(lambdaArgs, 1); }})))), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(153), Integer.valueOf(92), Integer.valueOf(153), Integer.valueOf(93), Integer.valueOf(5411), Integer.valueOf(5412)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						})); }
						@Override
						public final TypeRep getType() {
							return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
						}
						@Override
						public final String toString() {
							return "lambda at silver:compiler:extension:do_notation:Syntax.sv:153:10";
						}
					}, new Thunk<>(new Thunk.Evaluable<Object>() {
						// Turns each recBinding into a variable reference named by the pair's fst
						// component. The snd component, a type, is used by recVarType instead.
						@Override
						public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<NExpr>(){
							@Override
							public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) { return new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.uncheckedCast(((Afst)Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst()); }}), new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(154), Integer.valueOf(58), Integer.valueOf(154), Integer.valueOf(71), Integer.valueOf(5474), Integer.valueOf(5487))); }
							}))); }
							@Override
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
							}
							@Override
							public final String toString() {
								return "lambda at silver:compiler:extension:do_notation:Syntax.sv:154:14";
							}
						}, context.contextSynthesizedLazy(Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBody)
						}, null);
						}
					})));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TSemi_t(new StringCatter(";"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(new OriginContext(context.getNode(), null)); }}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); }
				})) : (NDoBody)new OriginContext(context.getNode(), null).attrAccessCopy((NDoBody) context.inherited(Init.silver_compiler_extension_do_notation_recRes__ON__silver_compiler_extension_do_notation_DoBody));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(148), Integer.valueOf(2), Integer.valueOf(156), Integer.valueOf(20), Integer.valueOf(5188), Integer.valueOf(5543));
			}
		};
		// Rebuilds the group's statements: this binding, undecorated, followed by the rest's
		// recBody while the rest still has pending recVars. Once the rest's recVars are empty, it
		// is followed by the shared recRes return. In the example, the first node gives `x <-
		// f(y); y <- g(x); return y-tuple`.
		PconsDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_recBody__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PconsDoBody(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childDecoratedLazy(0), new OriginContext(context.getNode(), null)), new Thunk(new Thunk.Evaluable<Object>() {
					// The same emptiness test as in recBindings decides where the body is cut off,
					// so the statements and the pair's contents cover the same bindings.
					@Override
					public final Object eval() { return PisEmpty.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return context.childDecorated(1).inherited(Init.silver_compiler_extension_do_notation_recVars__ON__silver_compiler_extension_do_notation_DoBody); }})).booleanValue() ? new OriginContext(context.getNode(), null).attrAccessCopy((NDoBody) context.childDecorated(1).inherited(Init.silver_compiler_extension_do_notation_recRes__ON__silver_compiler_extension_do_notation_DoBody)) : (NDoBody)new OriginContext(context.getNode(), null).attrAccessCopy((NDoBody) context.childDecorated(1).synthesized(Init.silver_compiler_extension_do_notation_recBody__ON__silver_compiler_extension_do_notation_DoBody));	}
				}));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(158), Integer.valueOf(2), Integer.valueOf(161), Integer.valueOf(23), Integer.valueOf(5547), Integer.valueOf(5652));
			}
		};
		// A fresh variable name: the prefix "_rec_items_" plus the decimal string of a PgenInt
		// result. Each use below reads it through localAsIsLazy as the bound name, the lambda
		// parameter and the tuple selected from.
		PconsDoBody.localAttributes[Init.silver_compiler_extension_do_notation_Syntax_sv_163_8_recVarName__ON__silver_compiler_extension_do_notation_consDoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("_rec_items_"), (StringCatter)new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null),
					new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgenInt.invoke(new OriginContext(context.getNode(), null)); }})	}, null));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(163), Integer.valueOf(2), Integer.valueOf(163), Integer.valueOf(65), Integer.valueOf(5656), Integer.valueOf(5719));
			}
		};
		// Type of the tuple variable: foldr1 over the types from the recBindings, nested to mirror
		// the value built in recRes. Types A, B, C give `silver:core:Pair<A, silver:core:Pair<B,
		// C>>`.
		PconsDoBody.localAttributes[Init.silver_compiler_extension_do_notation_Syntax_sv_164_21_recVarType__ON__silver_compiler_extension_do_notation_consDoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Each fold step builds a type application of the qualified Pair type to a
				// two-element type list holding the fold's two arguments.
				return Util.uncheckedCast(Pfoldr1.invoke(new OriginContext(context.getNode(), null), new NodeFactory<NTypeExpr>(){
					@Override
					public final NTypeExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) { return new PappTypeExpr(originCtx.makeNewConstructionOrigin(true), false, new PnominalTypeExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameTypeCons(originCtx.makeNewConstructionOrigin(true), false, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(167), Integer.valueOf(26), Integer.valueOf(167), Integer.valueOf(32), Integer.valueOf(5839), Integer.valueOf(5845)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						})), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(167), Integer.valueOf(32), Integer.valueOf(167), Integer.valueOf(33), Integer.valueOf(5845), Integer.valueOf(5846)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						}), new PqNameTypeCons(originCtx.makeNewConstructionOrigin(true), false, new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(167), Integer.valueOf(33), Integer.valueOf(167), Integer.valueOf(37), Integer.valueOf(5846), Integer.valueOf(5850)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						})), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(167), Integer.valueOf(37), Integer.valueOf(167), Integer.valueOf(38), Integer.valueOf(5850), Integer.valueOf(5851)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						}), new PqNameTypeId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TIdUpper_t(new StringCatter("Pair"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(167), Integer.valueOf(38), Integer.valueOf(167), Integer.valueOf(42), Integer.valueOf(5851), Integer.valueOf(5855)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						}))))), new PbTypeList(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TLT_t(new StringCatter("<"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(167), Integer.valueOf(42), Integer.valueOf(167), Integer.valueOf(43), Integer.valueOf(5855), Integer.valueOf(5856)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
						}), new PtypeListCons(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.demandIndex(lambdaArgs, 0); }}), new PtypeListSingle(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.demandIndex(lambdaArgs, 1); }}))), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TGT_t(new StringCatter(">"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(167), Integer.valueOf(70), Integer.valueOf(167), Integer.valueOf(71), Integer.valueOf(5883), Integer.valueOf(5884)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
				}))); }
				@Override
				public final TypeRep getType() {
					return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
				}
				@Override
				public final String toString() {
					return "lambda at silver:compiler:extension:do_notation:Syntax.sv:166:6";
				}
				}, new Thunk<>(new Thunk.Evaluable<Object>() {
					// Takes the snd component of each recBinding pair, its type, in list order.
					@Override
					public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{silver.core.Init.global_snd, context.contextSynthesizedLazy(Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBody)	}, null); }
				})));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(164), Integer.valueOf(2), Integer.valueOf(168), Integer.valueOf(33), Integer.valueOf(5722), Integer.valueOf(5921));
			}
		};
		// A function from a DoBody to a DoBody that puts one let per recBinding in front of its
		// argument. Each let binds the pair's fst name, with its snd type, to a selection from the
		// tuple variable.
		PconsDoBody.localAttributes[Init.silver_compiler_extension_do_notation_Syntax_sv_169_8_wrapUnpackRecBindings__ON__silver_compiler_extension_do_notation_consDoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// invokePartial fixes foldr's function and list arguments and leaves the initial
				// accumulator open. Calling the result on a body folds the consDoBody factory over
				// the let bindings, ending in that body.
				return ((NodeFactory)Util.uncheckedCast(Pfoldr.factory)).invokePartial(new int[]{0, 2}, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() { return factory; }
				}), new Thunk<>(new Thunk.Evaluable<Object>() {
					// zipWith pairs counters from range starting at 0 with the recBindings, so the
					// first binding gets 0 and the list stops at the shorter of the two.
					@Override
					public final Object eval() { return PzipWith.invoke(new OriginContext(context.getNode(), null), new NodeFactory<NDoBinding>(){
					// The let's expression is a Pselect on a reference to the tuple variable,
					// given 1, the binding's zero-based position plus one, and the number of
					// recBindings. For three bindings, the second is selected with 1, 2 and 3.
					@Override
					public final NDoBinding invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) { return new PletDoBindingTy(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TLet_kwd(new StringCatter("let"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(originCtx); }}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
					}), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Pname.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.uncheckedCast(((Afst)Util.demandIndex(lambdaArgs, 1)).getAnno_silver_core_fst()); }})); }
					}), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TDoDoubleColon_t(new StringCatter("::"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(originCtx); }}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
					}), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.uncheckedCast(((Asnd)Util.demandIndex(lambdaArgs, 1)).getAnno_silver_core_snd()); }}), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TEqual_t(new StringCatter("="), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(originCtx); }}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
					}), new Pselect(originCtx.makeNewConstructionOrigin(true), false, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PmakeName.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_do_notation_Syntax_sv_163_8_recVarName__ON__silver_compiler_extension_do_notation_consDoBody), new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(177), Integer.valueOf(33), Integer.valueOf(177), Integer.valueOf(50), Integer.valueOf(6194), Integer.valueOf(6211))); }
					}))), Integer.valueOf(1), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((Integer)Util.demandIndex(lambdaArgs, 0)).intValue() + 1; }}), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{context.contextSynthesizedLazy(Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBody)	}, null); }
					})), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TSemi_t(new StringCatter(";"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(originCtx); }}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); }})))); }
					})); }
					@Override
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"))), new BaseTypeRep("silver:compiler:extension:do_notation:DoBinding"));
					}
					@Override
					public final String toString() {
						return "lambda at silver:compiler:extension:do_notation:Syntax.sv:174:8";
					}
				}, new Thunk<>(new Thunk.Evaluable<Object>() {
					// The range's upper argument is the length of recBindings, evaluated lazily.
					@Override
					public final Object eval() { return Prange.invoke(new OriginContext(context.getNode(), null), 0, new Thunk<>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() { return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextSynthesizedLazy(Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBody)	}, null); }
					})); }
				}), context.contextSynthesizedLazy(Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBody)); }
				})});
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(169), Integer.valueOf(2), Integer.valueOf(179), Integer.valueOf(26), Integer.valueOf(5924), Integer.valueOf(6326));
			}
		};
		// Three cases. A node inside an open group, with inherited recVars, drops itself and
		// returns the rest's mdoTransform, since the group opener already placed it in recBody. A
		// group opener emits `recVar :: T <- mfix(\recVar :: T -> do { lets; recBody });` followed
		// by the lets and the rest's mdoTransform. Any other node keeps its binding in front of
		// the rest's mdoTransform.
		PconsDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_mdoTransform__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// In the running example, the first binding opens the group and emits the mfix
				// bind. The second binding has y pending, so it yields only what follows it, which
				// keeps it from appearing twice.
				return !PisEmpty.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_extension_do_notation_recVars__ON__silver_compiler_extension_do_notation_DoBody)).booleanValue() ? new OriginContext(context.getNode(), null).attrAccessCopy((NDoBody) context.childDecorated(1).synthesized(Init.silver_compiler_extension_do_notation_mdoTransform__ON__silver_compiler_extension_do_notation_DoBody)) : !PisEmpty.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_do_notation_Syntax_sv_138_8_newRecVars__ON__silver_compiler_extension_do_notation_consDoBody)).booleanValue() ? new PconsDoBody(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PbindDoBindingTy(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() { return Pname.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_do_notation_Syntax_sv_163_8_recVarName__ON__silver_compiler_extension_do_notation_consDoBody)); }
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() { return new TDoDoubleColon_t(new StringCatter("::"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(new OriginContext(context.getNode(), null)); }}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); }
				}), context.localAsIsLazy(Init.silver_compiler_extension_do_notation_Syntax_sv_164_21_recVarType__ON__silver_compiler_extension_do_notation_consDoBody), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() { return new TLArrow_t(new StringCatter("<-"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(new OriginContext(context.getNode(), null)); }}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); }
				}), new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					// The mfix argument is a lambda whose parameter has the fresh name and tuple
					// type. Its body is a do block, so the recursive variables can be read from
					// the tuple before they are bound.
					@Override
					public final Object eval() { return new TIdLower_t(new StringCatter("mfix"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(188), Integer.valueOf(10), Integer.valueOf(188), Integer.valueOf(14), Integer.valueOf(6569), Integer.valueOf(6573)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); }
				})))), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(188), Integer.valueOf(14), Integer.valueOf(188), Integer.valueOf(15), Integer.valueOf(6573), Integer.valueOf(6574)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); }
				}), new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Plambda_c(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TLambda_kwd(new StringCatter("\\"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(189), Integer.valueOf(12), Integer.valueOf(189), Integer.valueOf(13), Integer.valueOf(6587), Integer.valueOf(6588)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); }
				}), new PlambdaRHSCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PlambdaRHSElemIdTy(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_do_notation_Syntax_sv_163_8_recVarName__ON__silver_compiler_extension_do_notation_consDoBody), new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(189), Integer.valueOf(14), Integer.valueOf(189), Integer.valueOf(31), Integer.valueOf(6589), Integer.valueOf(6606))); }
				}), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TColonColon_t(new StringCatter("::"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(189), Integer.valueOf(31), Integer.valueOf(189), Integer.valueOf(33), Integer.valueOf(6606), Integer.valueOf(6608)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); }
				}), context.localAsIsLazy(Init.silver_compiler_extension_do_notation_Syntax_sv_164_21_recVarType__ON__silver_compiler_extension_do_notation_consDoBody)), new PlambdaRHSNil(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TArrow_t(new StringCatter("->"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(189), Integer.valueOf(55), Integer.valueOf(189), Integer.valueOf(57), Integer.valueOf(6630), Integer.valueOf(6632)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); }
				}), new Pdo_c(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TDo_kwd(new StringCatter("do"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(new OriginContext(context.getNode(), null)); }}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); }
				}), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TLCurly_t(new StringCatter("{"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(new OriginContext(context.getNode(), null)); }}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); }
				}), new Thunk(new Thunk.Evaluable<Object>() {
					// Inside the lambda, the lets unpack the tuple parameter and are followed by
					// the group's statements, which end by returning the rebuilt tuple.
					@Override
					public final Object eval() { return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_do_notation_Syntax_sv_169_8_wrapUnpackRecBindings__ON__silver_compiler_extension_do_notation_consDoBody)).invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextSynthesizedLazy(Init.silver_compiler_extension_do_notation_recBody__ON__silver_compiler_extension_do_notation_DoBody)	}, null); }
				}), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TRCurly_t(new StringCatter("}"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(new OriginContext(context.getNode(), null)); }}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); }
				}))))), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Syntax.sv"), Integer.valueOf(192), Integer.valueOf(15), Integer.valueOf(192), Integer.valueOf(16), Integer.valueOf(6742), Integer.valueOf(6743)), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); }
				})), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new TSemi_t(new StringCatter(";"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(new OriginContext(context.getNode(), null)); }}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})))); }
				})), new Thunk(new Thunk.Evaluable<Object>() {
					// After the bind, the same lets unpack the bound tuple again, so the bindings
					// after the group can use the group's variables by name.
					@Override
					public final Object eval() { return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_do_notation_Syntax_sv_169_8_wrapUnpackRecBindings__ON__silver_compiler_extension_do_notation_consDoBody)).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_do_notation_mdoTransform__ON__silver_compiler_extension_do_notation_DoBody)	}, null); }
				})) : new PconsDoBody(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childDecoratedLazy(0), new OriginContext(context.getNode(), null)), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_do_notation_mdoTransform__ON__silver_compiler_extension_do_notation_DoBody));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/do_notation/Syntax.sv"), Integer.valueOf(180), Integer.valueOf(2), Integer.valueOf(195), Integer.valueOf(43), Integer.valueOf(6329), Integer.valueOf(6852));
			}
		};
	}
}
