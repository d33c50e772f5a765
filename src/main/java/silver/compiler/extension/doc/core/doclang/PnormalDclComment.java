/*
 * Represents one doc comment as a tree node with three children: a leading token, a decorable
 * DclCommentBlocks child, and a trailing token. Each instance stores only these children; the
 * attribute definitions sit in static tables shared by every instance, and
 * initProductionAttributeDefinitions fills them. Those definitions group the child's blocks by
 * kind, put parameter blocks in the order of the inherited parameter names, check the blocks
 * against the kind of declaration, and derive the body text, the config result and the doEmit
 * flag. The tables must be filled before any attribute is demanded, because the getters only index
 * into them. Factory and Prodleton build instances from child values or from reified ASTs.
 */
package silver.compiler.extension.doc.core.doclang;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.extension.doc.core.CAupDocConfig;
import silver.compiler.extension.doc.core.PdoesExcludeFile;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.NMessage;
import silver.langutil.Pwrn;

/**
 * A variant of NDclComment. An instance holds only its three children and its origin. Every
 * attribute lookup goes through the static arrays below, so all nodes of this variant share one
 * set of definitions.
 */
public final class PnormalDclComment extends NDclComment {

	/**
	 * Child indices used by getChild, getChildLazy and context.childDecorated(1). They must stay
	 * in step with the constructor parameter order, with childNames and with the three switch
	 * statements below.
	 */
	public static final int i__G_2 = 0;
	public static final int i_blocks = 1;
	public static final int i__G_0 = 2;
	public static final String[] childNames = { "_G_2", "blocks", "_G_0" };
	/**
	 * Only the blocks child has a nonterminal type name here. The two token children carry null,
	 * which matches isChildDecorable returning true only for index 1.
	 */
	public static final String[] childTypes = { null, "silver:compiler:extension:doc:core:doclang:DclCommentBlocks", null };
	/**
	 * The count of local attributes is taken from Init, and it sizes every per-local array that
	 * follows. The keys that initProductionAttributeDefinitions writes must all be below this
	 * count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment;
	/**
	 * Names of the locals, indexed like localAttributes and read back by getNameOfLocalAttr.
	 * Nothing in this class writes to it.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Holds one evaluator per synthesized attribute slot of DclComment.
	 * initProductionAttributeDefinitions fills the slots for errors, body, upDocConfig and doEmit.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only slot 1 gets an inner array, sized by the inherited attributes of DclCommentBlocks,
	 * because only the blocks child is decorated. Slots 0 and 2 stay null, so
	 * getChildInheritedAttributes returns null for the token children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][]; static { childInheritedAttributes[1] = new Lazy[NDclCommentBlocks.num_inh_attrs]; }
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclComment.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * All three entries are -1, one per child in index order.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field may hold either a finished value or a value that has not been evaluated
	 * yet. The typed getters force it and then overwrite the field with the result.
	 */
	private Object child__G_2;
	private Object child_blocks;
	private Object child__G_0;

	// Decorable direct constructors
	public PnormalDclComment(final NOriginInfo origin, final boolean isUnique, final Object c__G_2, final Object c_blocks, final Object c__G_0) {
		super(origin, isUnique);
		this.child__G_2 = c__G_2;
		this.child_blocks = c_blocks;
		this.child__G_0 = c__G_0;
	}
	public PnormalDclComment(final NOriginInfo origin, final Object c__G_2, final Object c_blocks, final Object c__G_0) {
		this(origin, false, c__G_2, c_blocks, c__G_0);
	}
	public PnormalDclComment(final boolean isUnique, final Object c__G_2, final Object c_blocks, final Object c__G_0) {
		this(null, isUnique, c__G_2, c_blocks, c__G_0);
	}
	public PnormalDclComment(final Object c__G_2, final Object c_blocks, final Object c__G_0) {
		this(null, c__G_2, c_blocks, c__G_0);
	}
	/**
	 * Util.demand evaluates the stored object if it has not been evaluated yet. The cast then
	 * fixes its type, and storing the result back means later calls skip the evaluation.
	 */
	public final TInitialIgnore_t getChild__G_2() {
		TInitialIgnore_t result = (TInitialIgnore_t) Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	/**
	 * Same forcing as above, for the blocks child. The cast to NDclCommentBlocks fails at runtime
	 * if the stored value is of another type.
	 */
	public final NDclCommentBlocks getChild_blocks() {
		NDclCommentBlocks result = (NDclCommentBlocks) Util.demand(child_blocks);
		child_blocks = result;
		return result;
	}
	public final TFinalIgnore_t getChild__G_0() {
		TFinalIgnore_t result = (TFinalIgnore_t) Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * This variant declares no annotations, so a null array returns the node unchanged and a
	 * non-null array must be empty. The copy keeps the same origin and the same child objects,
	 * which may still be unevaluated, and it is built as not unique.
	 */
	public final PnormalDclComment updateAnnos(final Object[] annos) {
		assert !this.isUnique;
		if (annos == null) {
			return this;
		}
		assert annos.length == 0;
		return new PnormalDclComment(this.origin, this.child__G_2, this.child_blocks, this.child__G_0);
	}

	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
		case 0:
			return "_G_2";
		case 1:
			return "blocks";
		case 2:
			return "_G_0";
		default:
			return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
	switch (index) {
	case 0:
		return false;
	case 1:
		return true;
	case 2:
		return false;
	default:
		return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild__G_2();
		case 1:
			return this.getChild_blocks();
		case 2:
			return this.getChild__G_0();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.child__G_2;
		case 1:
			return this.child_blocks;
		case 2:
			return this.child__G_0;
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
		return 3;
	}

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

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PnormalDclComment(this.origin,
			this.child__G_2,
			context.childUndecoratedLazy(1),
			this.child__G_0);
	}

	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:normalDclComment erroneously claimed to forward");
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
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:normalDclComment";
	}

	@Override
	public NDclComment duplicate(final Node redex, final ConsCell notes) {
		NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PnormalDclComment(oi, this.isUnique, this.child__G_2,
			this.getChild_blocks().duplicate(null, notes),
			this.child__G_0);
	}
	@Override
	public NDclComment updateOriginInfo(final NOriginInfo oi) {
		return new PnormalDclComment(oi, this.isUnique, this.child__G_2, this.child_blocks, this.child__G_0);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
	}


	/**
	 * Fills the static tables with one Lazy per attribute definition. Each eval method computes
	 * the value from a decorated context, and each getSourceLocation reports the span in
	 * DclComment.sv that the definition comes from. Values are evaluated only when an attribute is
	 * demanded, so the order of the assignments here does not constrain the order of evaluation.
	 */
	static void initProductionAttributeDefinitions() {
		// The first of five locals built on one pattern. Each passes the blocks child's
		// otherBlocks list and a kind name to PgetBlocksNamed. This one uses "warning", and the
		// four after it use "prodAttr", "return", "forward" and "normal".
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_82_10_warningBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx;;
					originCtx = context.originCtx;
					// The new OriginContext names this node as the origin for any values the call
					// builds. The originCtx read from the context just above is not used.
					return silver.compiler.extension.doc.core.doclang.PgetBlocksNamed.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(1, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), new StringCatter("warning"));
				}
				@Override
				public final NLocation getSourceLocation() {
					// Identifies the source span of this local, so that failures during its
					// evaluation can be reported against the grammar file.
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv"), Integer.valueOf(82), Integer.valueOf(4), Integer.valueOf(82), Integer.valueOf(82), Integer.valueOf(3206), Integer.valueOf(3284));
				}
			};
		// Blocks of kind "prodAttr". errs checks where they may appear, and body places them after
		// the parameter blocks.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_83_10_prodAttrBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx;;
					originCtx = context.originCtx;
					return silver.compiler.extension.doc.core.doclang.PgetBlocksNamed.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(1, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), new StringCatter("prodAttr"));
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv"), Integer.valueOf(83), Integer.valueOf(4), Integer.valueOf(83), Integer.valueOf(84), Integer.valueOf(3289), Integer.valueOf(3369));
				}
			};
		// Blocks of kind "return". errs checks both how many there are and whether the declaration
		// is a function.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_84_10_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx;;
					originCtx = context.originCtx;
					return silver.compiler.extension.doc.core.doclang.PgetBlocksNamed.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(1, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), new StringCatter("return"));
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv"), Integer.valueOf(84), Integer.valueOf(4), Integer.valueOf(84), Integer.valueOf(80), Integer.valueOf(3374), Integer.valueOf(3450));
				}
			};
		// Blocks of kind "forward". errs allows at most one of them, and only on a production.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_85_10_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx;;
					originCtx = context.originCtx;
					return silver.compiler.extension.doc.core.doclang.PgetBlocksNamed.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(1, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), new StringCatter("forward"));
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv"), Integer.valueOf(85), Integer.valueOf(4), Integer.valueOf(85), Integer.valueOf(82), Integer.valueOf(3455), Integer.valueOf(3533));
				}
			};
		// Blocks of kind "normal". body places them last in its output.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_86_10_normalBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx;;
					originCtx = context.originCtx;
					return silver.compiler.extension.doc.core.doclang.PgetBlocksNamed.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(1, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), new StringCatter("normal"));
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv"), Integer.valueOf(86), Integer.valueOf(4), Integer.valueOf(86), Integer.valueOf(80), Integer.valueOf(3538), Integer.valueOf(3614));
				}
			};
		// Unwraps the inherited paramNames and uses the empty list when it is Nothing. The arity
		// check and the sort key can then treat a missing name list as a list with no names.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_88_10_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx;;
					originCtx = context.originCtx;
					return Util.<Object>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), common.ConsCell.nil, context.contextInheritedLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment)));
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv"), Integer.valueOf(88), Integer.valueOf(4), Integer.valueOf(88), Integer.valueOf(70), Integer.valueOf(3620), Integer.valueOf(3686));
				}
			};
		// Sorts the blocks child's paramBlocks pairs with sortBy, then maps snd over them, so the
		// local holds only the block texts. For example, with names [a, b] and pairs [(b, x), (a,
		// y)], the positions are 1 and 0, the sorted list is [(a, y), (b, x)], and the result is
		// [y, x].
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_10_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					// Param blocks sorted by the position of their name in the parameter list
					OriginContext originCtx;;
					originCtx = context.originCtx;
					return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {silver.core.Init.global_snd, new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return silver.core.PsortBy.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
								@Override
								public final Boolean invoke(final OriginContext originCtx, final Object[] lambda_101190_args, final Object namedAnnotations[]) {
									return silver.core.PpositionOf.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return Util.<Object>uncheckedCast(((silver.core.Afst)Util.demandIndex(lambda_101190_args, 0)).getAnno_silver_core_fst());
											}
									}), context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_88_10_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)) < silver.core.PpositionOf.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return Util.<Object>uncheckedCast(((silver.core.Afst)Util.demandIndex(lambda_101190_args, 1)).getAnno_silver_core_fst());
											}
									}), context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_88_10_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment));
								}
								@Override
								public final common.TypeRep getType() {
									// The type of the comparator: a function of two String pairs
									// that returns Boolean.
									return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), (new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")))), (new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")))), new common.BaseTypeRep("Boolean"));
								}
								@Override
								public String toString() {
									return "lambda at silver:compiler:extension:doc:core:doclang:DclComment.sv:92:13";
								}
							},
							context.childDecoratedSynthesizedLazy(1, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks));
						}
					})}, null);
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv"), Integer.valueOf(90), Integer.valueOf(4), Integer.valueOf(94), Integer.valueOf(33), Integer.valueOf(3692), Integer.valueOf(3938));
				}
			};
		// Builds the list of message strings by appending checks in a fixed order. The order is:
		// arity or parameter check, more than one forward, more than one return, return outside a
		// function, forward outside a production, prodAttr outside a function or production,
		// parameter blocks with no parameter names, and finally the messages in fst of confResult.
		// Each check adds one string or nothing.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_96_10_errs__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx;;
					originCtx = context.originCtx;
					return ((NodeFactory<Object>)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Reports an arity message only when there is at least one parameter
							// block and the count differs from the count of names. Otherwise the
							// names and the fst names of the unsorted child paramBlocks go to
							// PcheckParams. For example, names [a, b] with one param block gives 1
							// ≠ 2 and 1 ≠ 0, so the arity message is produced; with zero param
							// blocks, PcheckParams runs.
							return ((Integer)((NodeFactory<Integer>)Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_10_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null)).intValue() != ((Integer)((NodeFactory<Integer>)Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_88_10_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null)).intValue() && ((Integer)((NodeFactory<Integer>)Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_10_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null)) != 0 ? new ConsCell(new StringCatter("Arity doesn't match in doc-comment"), ConsCell.nil) : silver.compiler.extension.doc.core.doclang.PcheckParams.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_88_10_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {silver.core.Init.global_fst, context.childDecoratedSynthesizedLazy(1, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks)}, null);
								}
							}));
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return ((NodeFactory<Object>)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// Counts the forward blocks; two or more add a single message,
									// however many there are.
									return ((Integer)((NodeFactory<Integer>)Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_85_10_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null)) > 1 ? new ConsCell(new StringCatter("More than one forward block in doc-comment"), ConsCell.nil) : ConsCell.nil;
								}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((NodeFactory<Object>)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											// The same count test applied to the return blocks.
											return ((Integer)((NodeFactory<Integer>)Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_84_10_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null)) > 1 ? new ConsCell(new StringCatter("More than one return block in doc-comment"), ConsCell.nil) : ConsCell.nil;
										}
									}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return ((NodeFactory<Object>)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													// Return blocks are accepted only when the inherited
													// isForWhat string equals "function". The strings
													// are compared with toString().equals, so any other
													// kind, including a differently cased one, is
													// rejected.
													return ((Integer)((NodeFactory<Integer>)Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_84_10_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null)) > 0 && !((StringCatter)context.inherited(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment)).toString().equals(new StringCatter("function").toString()) ? new ConsCell(new StringCatter("@return in non-function doc-comment"), ConsCell.nil) : ConsCell.nil;
												}
											}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return ((NodeFactory<Object>)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															// Forward blocks are accepted only when isForWhat
															// equals "production".
															return ((Integer)((NodeFactory<Integer>)Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_85_10_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null)) > 0 && !((StringCatter)context.inherited(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment)).toString().equals(new StringCatter("production").toString()) ? new ConsCell(new StringCatter("@forward in non-production doc-comment"), ConsCell.nil) : ConsCell.nil;
														}
													}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return ((NodeFactory<Object>)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
																@Override
																public final Object eval() {
																	// prodAttr blocks are accepted when isForWhat is
																	// either "function" or "production"; any other value
																	// adds a message.
																	return ((Integer)((NodeFactory<Integer>)Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_83_10_prodAttrBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null)) > 0 && !((StringCatter)context.inherited(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment)).toString().equals(new StringCatter("function").toString()) && !((StringCatter)context.inherited(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment)).toString().equals(new StringCatter("production").toString()) ? new ConsCell(new StringCatter("@prodattr in non function-or-production doc comment"), ConsCell.nil) : ConsCell.nil;
																}
															}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																@Override
																public final Object eval() {
																	return ((NodeFactory<Object>)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			// Fires when there are parameter blocks but the
																			// inherited paramNames is not Just. In that case
																			// paramNamesOrEmpty is empty, so the arity check
																			// earlier fires as well. For example, two param
																			// blocks with paramNames Nothing give 2 ≠ 0, and
																			// both messages appear.
																			return ((Integer)((NodeFactory<Integer>)Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_10_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null)) > 0 && !((Boolean)((NMaybe)context.inherited(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? new ConsCell(new StringCatter("@param does belong in this doc comment"), ConsCell.nil) : ConsCell.nil;
																		}
																	}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			// Appends the fst of confResult, the messages from
																			// processing the config arguments, at the end of the
																			// list.
																			return Util.<Object>uncheckedCast(((silver.core.Afst)context.localAsIs(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_120_10_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)).getAnno_silver_core_fst());
																		}
																	})}, null);
																}
															})}, null);
														}
													})}, null);
												}
											})}, null);
										}
									})}, null);
								}
							})}, null);
						}
					})}, null);
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv"), Integer.valueOf(96), Integer.valueOf(4), Integer.valueOf(106), Integer.valueOf(23), Integer.valueOf(3944), Integer.valueOf(4966));
				}
			};
		// The collection object for errors is created only if the slot is empty. Both
		// contributions below run this same check, so the base and the piece end up in one shared
		// CAerrors.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment]).setBase(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx;;
					originCtx = context.originCtx;
					// Maps every string in errs to a Pwrn built with the inherited offsetLocation.
					// All messages of this node therefore use the same location, and each string
					// is passed in as an unevaluated value.
					return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NMessage>() {
						@Override
						public final NMessage invoke(final OriginContext originCtx, final Object[] lambda_101191_args, final Object namedAnnotations[]) {
							return new Pwrn(originCtx.makeNewConstructionOrigin(true), false,
							context.contextInheritedLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return Util.demandIndex(lambda_101191_args, 0);
								}
							}));
						}
						@Override
						public final common.TypeRep getType() {
							// The type of the mapping lambda: a function from String to Message.
							return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:langutil:Message"));
						}
						@Override
						public String toString() {
							return "lambda at silver:compiler:extension:doc:core:doclang:DclComment.sv:108:23";
						}
					},
					context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_96_10_errs__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null);
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv"), Integer.valueOf(108), Integer.valueOf(4), Integer.valueOf(108), Integer.valueOf(72), Integer.valueOf(4972), Integer.valueOf(5040));
				}
			}
		);
		// Adds the blocks child's own errors to the same collection, alongside the base built from
		// errs.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment]).addPiece(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx;;
					originCtx = context.originCtx;
					return context.childDecorated(1).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv"), Integer.valueOf(109), Integer.valueOf(4), Integer.valueOf(109), Integer.valueOf(32), Integer.valueOf(5045), Integer.valueOf(5073));
				}
			}
		);
		// Joins with blank lines the concatenation of the warning, param, prodAttr, return,
		// forward and normal blocks, in that order. For example, warning blocks [W] and normal
		// blocks [N] with all others empty give "W\n\nN". Parameter blocks appear in the sorted
		// order from paramBlocks.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment] = 
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx;;
					originCtx = context.originCtx;
					return silver.core.Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter("\n\n"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return ((NodeFactory<Object>)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_82_10_warningBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((NodeFactory<Object>)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_10_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment), new Thunk<Object>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return ((NodeFactory<Object>)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_83_10_prodAttrBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment), new Thunk<Object>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return ((NodeFactory<Object>)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_84_10_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment), new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return ((NodeFactory<Object>)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_85_10_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment), context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_86_10_normalBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null);
														}
													})}, null);
												}
											})}, null);
										}
									})}, null);
								}
							})}, null);
						}
					}));
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv"), Integer.valueOf(111), Integer.valueOf(4), Integer.valueOf(118), Integer.valueOf(26), Integer.valueOf(5079), Integer.valueOf(5284));
				}
			};
		// Passes the blocks child's configArgs to PprocessConfigOptions between two empty lists.
		// The result is read as a pair: errs uses its fst as messages, and upDocConfig uses its
		// snd.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_120_10_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx;;
					originCtx = context.originCtx;
					return silver.compiler.extension.doc.core.doclang.PprocessConfigOptions.invoke(new OriginContext(context.getNode(), null), common.ConsCell.nil, context.childDecoratedSynthesizedLazy(1, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), common.ConsCell.nil);
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv"), Integer.valueOf(120), Integer.valueOf(4), Integer.valueOf(120), Integer.valueOf(106), Integer.valueOf(5290), Integer.valueOf(5392));
				}
			};
		// Creates the upDocConfig collection if it is absent and sets its base to the snd of
		// confResult. Without this, config produced by the comment would not reach the upDocConfig
		// attribute.
		if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment]).setBase(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx;;
					originCtx = context.originCtx;
					return Util.<Object>uncheckedCast(((silver.core.Asnd)context.localAsIs(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_120_10_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)).getAnno_silver_core_snd());
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv"), Integer.valueOf(121), Integer.valueOf(4), Integer.valueOf(121), Integer.valueOf(38), Integer.valueOf(5397), Integer.valueOf(5431));
				}
			}
		);
		// Requires the combined length of otherBlocks and paramBlocks to be non-zero, so a comment
		// with no blocks of either list gives false. The hide option is looked up by name in
		// configArgs; if it is missing, a keyword value is built from "off". That value is
		// decorated with no inherited attributes so that asBool can be read, and a Nothing from
		// asBool becomes false through fromMaybe.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment] = 
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					// Emit only when there are blocks, the file is not excluded and the "hide" option is not set
					OriginContext originCtx;;
					originCtx = context.originCtx;
					return ((Integer)((NodeFactory<Integer>)Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks)}, null)) + ((Integer)((NodeFactory<Integer>)Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_10_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null)) != 0 && (!PdoesExcludeFile.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment))) && !((Boolean)Util.<Object>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return ((Decorable)Util.<Object>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new silver.compiler.extension.doc.core.doclang.PkwdValue(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// Gives the keyword value the parsed origin location when
									// there is one, and PbogusLoc otherwise.
									return new TConfigValueKeyword_t(new StringCatter("off"), (NLocation)Util.<Object>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null));
										}
									}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
										}
									}))));
								}
							})), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return silver.core.Plookup.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), new StringCatter("hide"), context.childDecoratedSynthesizedLazy(1, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks));
								}
							})))).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue);
						}
					}))));
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/doc/core/doclang/DclComment.sv"), Integer.valueOf(123), Integer.valueOf(4), Integer.valueOf(126), Integer.valueOf(130), Integer.valueOf(5437), Integer.valueOf(5698));
				}
			};
	}

	/**
	 * The single runtime descriptor for this variant, returned by getProdleton and used when
	 * instances are reified or built from child arrays.
	 */
	public static final RTTIManager.Prodleton<PnormalDclComment> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PnormalDclComment> {
		@Override
		public PnormalDclComment reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:normalDclComment AST.");
			}
			if (!(childASTs.length == 3)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:normalDclComment expected " + 3 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:normalDclComment expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c__G_2 = null;
			try {
				// Each child is reified against its own expected type. A failure is wrapped with
				// the child name, the total child count and the index, so the trace shows which
				// child went wrong.
				c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:InitialIgnore_t"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:normalDclComment", "_G_2", 3, 0, e);
			}
			Object c_blocks = null;
			try {
				c_blocks = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:normalDclComment", "blocks", 3, 1, e);
			}
			Object c__G_0 = null;
			try {
				c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:FinalIgnore_t"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:normalDclComment", "_G_0", 3, 2, e);
			}

			// The origin records the source AST and the rules, and it is marked as coming from
			// reification.
			return new PnormalDclComment(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c__G_2, c_blocks, c__G_0 );
		}
		@Override
		public PnormalDclComment constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c__G_2 = children[counter];
			counter++;
			final Object c_blocks = children[counter];
			counter++;
			final Object c__G_0 = children[counter];
			counter++;
			counter = 0;

			return new PnormalDclComment(c__G_2, c_blocks, c__G_0);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:normalDclComment";
		}
		@Override
		public RTTIManager.Nonterminalton<NDclComment> getNonterminalton() {
			return NDclComment.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// The signature text: three child types, then the result type DclComment.
			return "(silver:compiler:extension:doc:core:doclang:DclComment ::= silver:compiler:extension:doc:core:doclang:InitialIgnore_t silver:compiler:extension:doc:core:doclang:DclCommentBlocks silver:compiler:extension:doc:core:doclang:FinalIgnore_t)";
		}
		@Override
		public int getChildCount() {
			return 3;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			// Returns occurs_inh, which is not declared in this class.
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
			// Returns the same shared array as the static field, not a copy, so changes made
			// through it affect every instance.
			return childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PnormalDclComment> getProdleton() {
		return prodleton;
	}


	/**
	 * Builds nodes when this variant is applied as a function value. Each call gets a new
	 * construction origin from the caller's OriginContext and is not unique.
	 */
	public static final NodeFactory<NDclComment> factory = new Factory();

	public static final class Factory extends NodeFactory<NDclComment> {
		@Override
		public final NDclComment invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken by position 0, 1 and 2, and the annotations array is ignored.
			return new PnormalDclComment(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			// A three-argument function type from the two token types and DclCommentBlocks to
			// DclComment.
			return (new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), (new BaseTypeRep("silver:compiler:extension:doc:core:doclang:InitialIgnore_t"))), (new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks"))), (new BaseTypeRep("silver:compiler:extension:doc:core:doclang:FinalIgnore_t"))), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:normalDclComment";
		}
	}

}
