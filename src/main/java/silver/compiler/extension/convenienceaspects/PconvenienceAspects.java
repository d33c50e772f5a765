/*
 * Builds the abstract syntax node for a convenience aspect over one attribute, a decorated aspect
 * left-hand side, an equation kind and a list of match rules, and gives it meaning by forwarding
 * to aspect declarations. The rules are flattened into mList, cut after the first wildcard rule,
 * grouped with PeqHeadPatternMatchRule, and each group gains one extra rule of wildcard
 * sub-patterns built from that wildcard rule. PextractAspectAgDclFromRuleList turns each group
 * into a pair whose first part feeds the forward and whose second part feeds the errors. The
 * errors attribute also filters the forward's overlap messages and warns about rules after the
 * wildcard.
 */
package silver.compiler.extension.convenienceaspects;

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

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PmakeAppendAGDclOfAGDcls;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.NMatchRule;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_silver_core_Location;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.NOriginNote;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Pcontains;
import silver.core.PdropWhile;
import silver.core.Perror;
import silver.core.Pfilter;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.PgroupBy;
import silver.core.Phead;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Preverse;
import silver.core.Ptail;
import silver.langutil.CAerrors;
import silver.langutil.NMessage;
import silver.langutil.Perr;
import silver.langutil.PgetParsedOriginLocationOrFallback;
import silver.langutil.PwrnFromOrigin;

/**
 * Node class for the production. Every instance shares the static tables declared below, so the
 * only per-node state is the four child slots plus the origin and uniqueness flag that the
 * superclass constructor receives and that the copy methods read back as this.origin and
 * this.isUnique.
 */
public final class PconvenienceAspects extends NAGDcl {
	/**
	 * Child positions used by the getters, the switch methods and the i_ constants inside the
	 * attribute equations. They must agree with childNames, childTypes and the constructor
	 * argument order, since all of these index the same four children.
	 */
	public static final int i_attr = 0;
	public static final int i_aspectLHS = 1;
	public static final int i_eqKind = 2;
	public static final int i_ml = 3;
	/**
	 * Child names indexed by the constants above. getChildNames hands out this very array, so its
	 * order must match i_attr through i_ml.
	 */
	public static final String[] childNames = { "attr", "aspectLHS", "eqKind", "ml" };
	/**
	 * Declared type name per child. The entry for aspectLHS is null, which goes with that child
	 * arriving already decorated: isChildDecorable reports false for index 1 and no
	 * inherited-attribute row is made for it.
	 */
	public static final String[] childTypes = {
		"silver:compiler:definition:core:QNameAttrOccur",
		null,
		"silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind", "silver:compiler:extension:patternmatching:MRuleList"};
	/**
	 * Number of local attributes this production defines, read from the package's Init counters.
	 * All the local tables below are sized by it, so every Init local index used in
	 * initProductionAttributeDefinitions must be smaller than this count or the stores there
	 * throw.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects;
	public static final String[] occurs_local = new String[PconvenienceAspects.num_local_attrs];
	/**
	 * Synthesized equations indexed by the AGDcl attribute indices. Entries stay null until
	 * initProductionAttributeDefinitions stores the unparse equation and the moduleNames and
	 * errors collection attributes; getSynthesized returns whatever is present.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * Inherited equations this production supplies to each child, one row per child index, each
	 * row with one slot per inherited attribute of that child's nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		// Only children 0, 2 and 3 get rows. Row 1 stays null because aspectLHS is already
		// decorated, so getChildInheritedAttributes(1) returns null rather than an array.
		childInheritedAttributes[0] = new Lazy[NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NConvenienceAspectEquationKind.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NMRuleList.num_inh_attrs];
	}
	/**
	 * Per-local flags and equation tables, all indexed by the Init local indices. In this file
	 * only localAttributes is assigned, by initProductionAttributeDefinitions; the other tables
	 * keep their default false or null entries here.
	 */
	public static final boolean[] localDecorable = new boolean[PconvenienceAspects.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PconvenienceAspects.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PconvenienceAspects.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PconvenienceAspects.num_local_attrs][];
	/**
	 * Inherited equations for the forward tree, one slot per AGDcl inherited attribute.
	 * getForwardInheritedAttributes returns this array itself, not a copy.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[PconvenienceAspects.num_local_attrs];
	/**
	 * Holds -1 for each of the four children; its length must stay equal to the child count.
	 */
	public static final int[] childInhContextTypeVars =
		{-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars =
		new int[PconvenienceAspects.num_local_attrs];
	/**
	 * Each child slot holds either an unevaluated value or the node it produced. The getChild_
	 * getters replace the stored value with the forced result on first use, while getChildLazy
	 * returns whatever happens to be stored at that moment.
	 */
	private Object child_attr;
	private Object child_aspectLHS;
	private Object child_eqKind;
	private Object child_ml;
	/**
	 * Primary constructor. It stores the four children without forcing any of them, so building a
	 * node demands nothing; the shorter constructors below default the origin to null and isUnique
	 * to false.
	 */
	public PconvenienceAspects(final NOriginInfo origin, final boolean isUnique, final Object c_attr, final Object c_aspectLHS, final Object c_eqKind, final Object c_ml) {
		super(origin, isUnique);
		this.child_attr = c_attr;
		this.child_aspectLHS = c_aspectLHS;
		this.child_eqKind = c_eqKind;
		this.child_ml = c_ml;
	}
	/**
	 * Non-unique form kept by updateAnnos and evalUndecorate, which preserve the origin but never
	 * the uniqueness flag.
	 */
	public PconvenienceAspects(final NOriginInfo origin, final Object c_attr, final Object c_aspectLHS, final Object c_eqKind, final Object c_ml) {
		this(origin, false, c_attr, c_aspectLHS, c_eqKind, c_ml);
	}
	/**
	 * Form without origin; the origin is stored as null.
	 */
	public PconvenienceAspects(final boolean isUnique, final Object c_attr, final Object c_aspectLHS, final Object c_eqKind, final Object c_ml) {
		this(null, isUnique, c_attr, c_aspectLHS, c_eqKind, c_ml);
	}
	/**
	 * Form used by constructDirect: no origin and not unique.
	 */
	public PconvenienceAspects(final Object c_attr, final Object c_aspectLHS, final Object c_eqKind, final Object c_ml) {
		this(null, c_attr, c_aspectLHS, c_eqKind, c_ml);
	}
	/**
	 * Forces the attr slot and writes the result back, so a later call only casts the stored node
	 * instead of evaluating again. A slot holding anything other than a QNameAttrOccur fails here
	 * with a ClassCastException.
	 */
	public final NQNameAttrOccur getChild_attr() {
		final NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(this.child_attr);
		this.child_attr = result;
		return result;
	}
	/**
	 * Same write-back as getChild_attr, but the cached value is a DecoratedNode because this child
	 * is passed in decorated and is never decorated by this node.
	 */
	public final DecoratedNode getChild_aspectLHS() {
		final DecoratedNode result = (DecoratedNode) Util.demand(this.child_aspectLHS);
		this.child_aspectLHS = result;
		return result;
	}
	/**
	 * Forces and caches the equation-kind child, which the extraction step later receives
	 * undecorated.
	 */
	public final NConvenienceAspectEquationKind getChild_eqKind() {
		final NConvenienceAspectEquationKind result = (NConvenienceAspectEquationKind) Util.demand(this.child_eqKind);
		this.child_eqKind = result;
		return result;
	}
	/**
	 * Forces and caches the match-rule list, the source of every rule that mList collects.
	 */
	public final NMRuleList getChild_ml() {
		final NMRuleList result = (NMRuleList) Util.demand(this.child_ml);
		this.child_ml = result;
		return result;
	}
	/**
	 * Rebuilds the node with new annotations. The production declares none, so a null array
	 * returns this node and any other array must be empty. The copy keeps the origin and the raw
	 * child slots but is never unique, and the first assertion forbids calling this on a unique
	 * node.
	 */
	@Override
	public final PconvenienceAspects updateAnnos(final Object[] annos) {
		assert !this.isUnique;
		if (annos == null)
			return this;
		assert annos.length == 0;
		return new PconvenienceAspects(this.origin, this.child_attr, this.child_aspectLHS, this.child_eqKind, this.child_ml);
	}
	/**
	 * Shared runtime-type descriptor for the production; getProdleton returns this same object for
	 * every instance.
	 */
	public final static RTTIManager.Prodleton<PconvenienceAspects> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PconvenienceAspects> {
		public Prodleton() { }
		/**
		 * Rebuilds a node from a reflected AST. It checks that the requested type unifies with
		 * AGDcl, that exactly four children and no annotations were given, then reifies each child
		 * against its declared type. A failure in any child is rethrown naming the child and its
		 * index out of four, so a bad ml reports index 3.
		 */
		@Override
		public final PconvenienceAspects reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and annotation ASTs must pair up one to one.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// resultType must unify with AGDcl; a mismatch fails before any child is looked at.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:convenienceAspects AST.");
			// The count is checked before indexing childASTs, so a short array yields this message
			// instead of an index exception.
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:extension:convenienceaspects:convenienceAspects expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[0];
			// Both arrays must be empty here; any annotation name at all makes the reify fail with
			// a message listing the names found.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:convenienceaspects:convenienceAspects expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_attr = null;
			// Each child is reified in its own try block so the trace exception can say which
			// child failed and at which position.
			try {
				c_attr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "attr", 4, 0, e);
			}
			Object c_aspectLHS = null;
			// aspectLHS is reified as a decorated ConvAspectLHS, matching the Decorated type shown
			// by getTypeUnparse.
			try {
				c_aspectLHS = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS")), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "aspectLHS", 4, 1, e);
			}
			Object c_eqKind = null;
			try {
				c_eqKind = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "eqKind", 4, 2, e);
			}
			Object c_ml = null;
			try {
				c_ml = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[3]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "ml", 4, 3, e);
			}
			
			// The origin records the source AST and the rules and is marked as set from
			// reification; the new node is not unique.
			return new PconvenienceAspects(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_attr, c_aspectLHS, c_eqKind, c_ml);
		}
		/**
		 * Builds a node from positional children without an origin, in the order attr, aspectLHS,
		 * eqKind, ml. annos is ignored because the production has no annotations, and children
		 * must hold at least four entries or the indexing throws.
		 */
		@Override
		public final PconvenienceAspects constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_attr = children[counter];
			counter++;
			final Object c_aspectLHS = children[counter];
			counter++;
			final Object c_eqKind = children[counter];
			counter++;
			final Object c_ml = children[counter];
			counter++;
			counter = 0;
			return new PconvenienceAspects(c_attr, c_aspectLHS, c_eqKind, c_ml);
		}
		/**
		 * Full production name, the same string as the node's getName and the Factory's toString.
		 */
		public final String getName() {
			return "silver:compiler:extension:convenienceaspects:convenienceAspects";
		}
		@Override
		public final RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		/**
		 * Printable signature. The second argument type is Decorated ConvAspectLHS with an empty
		 * inherited set, which is why that child is never decorated here.
		 */
		public final String getTypeUnparse() {
			return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:QNameAttrOccur Decorated silver:compiler:extension:convenienceaspects:ConvAspectLHS with {} silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind silver:compiler:extension:patternmatching:MRuleList)";
		}
		/**
		 * Fixed arity of four children and no annotations, matching what reify checks.
		 */
		public final int getChildCount() {
			return 4;
		}
		public final int getAnnoCount() {
			return 0;
		}
		public final String[] getOccursInh() {
			return PconvenienceAspects.occurs_inh;
		}
		/**
		 * These getters return the static arrays themselves, so a caller that writes into them
		 * changes the data seen by every node of this production.
		 */
		public final String[] getChildNames() {
			return PconvenienceAspects.childNames;
		}
		public final String[] getChildTypes() {
			return PconvenienceAspects.childTypes;
		}
		public final Lazy[][] getChildInheritedAttributes() {
			return PconvenienceAspects.childInheritedAttributes;
		}
	}
	@Override
	public final RTTIManager.Prodleton<PconvenienceAspects> getProdleton() {
		return PconvenienceAspects.prodleton;
	}
	/**
	 * Shared factory that lets the production be called as a function value.
	 */
	public final static NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NAGDcl> {
		public Factory() { }
		/**
		 * Builds a non-unique node with a fresh construction origin from the caller's context.
		 * Annotations are ignored, and children must hold at least four entries, taken in order
		 * attr, aspectLHS, eqKind, ml.
		 */
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconvenienceAspects(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]);
		}
		/**
		 * Curried function type: the four argument types are applied one by one to a four-argument
		 * function type, in the order QNameAttrOccur, Decorated ConvAspectLHS,
		 * ConvenienceAspectEquationKind, MRuleList, and the last application gives the AGDcl
		 * result.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"))), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:convenienceaspects:convenienceAspects";
		}
	}
	/**
	 * Same full name as the descriptor's getName.
	 */
	@Override
	public final String getName() {
		return "silver:compiler:extension:convenienceaspects:convenienceAspects";
	}
	/**
	 * Returns this production's equation for a synthesized attribute index, or null when none is
	 * stored, as for every index before initProductionAttributeDefinitions runs.
	 */
	@Override
	public final Lazy getSynthesized(final int index) {
		return PconvenienceAspects.synthesizedAttributes[index];
	}
	/**
	 * Inherited equations for a local attribute's tree. The key must be a valid local index, and
	 * in this file no row is filled, so entries come back null.
	 */
	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return PconvenienceAspects.localInheritedAttributes[key];
	}
	/**
	 * Maps a child index to its name; any index outside 0 to 3 gives null rather than an
	 * exception.
	 */
	@Override
	public final String getNameOfChild(final int i) {
		switch (i) {
			case 0:
				return "attr";
			case 1:
				return "aspectLHS";
			case 2:
				return "eqKind";
			case 3:
				return "ml";
			default:
				return null;
		}
	}
	/**
	 * Returns the forced child and, through the getters, caches it in the slot. Index 1 yields a
	 * DecoratedNode, the others undecorated nodes, and out-of-range indices give null.
	 */
	@Override
	public final Object getChild(final int i) {
		switch (i) {
			case 0:
				return this.getChild_attr();
			case 1:
				return this.getChild_aspectLHS();
			case 2:
				return this.getChild_eqKind();
			case 3:
				return this.getChild_ml();
			default:
				return null;
		}
	}
	/**
	 * No child has a decoration site, so every index returns null.
	 */
	@Override
	public final Lazy getChildDecSite(final int i) {
		switch (i) {
			default:
				return null;
		}
	}
	/**
	 * Returns the slot without forcing it, so a caller may get an unevaluated value or a node
	 * depending on whether a getter ran earlier.
	 */
	@Override
	public final Object getChildLazy(final int i) {
		switch (i) {
			case 0:
				return this.child_attr;
			case 1:
				return this.child_aspectLHS;
			case 2:
				return this.child_eqKind;
			case 3:
				return this.child_ml;
			default:
				return null;
		}
	}
	/**
	 * Only aspectLHS is reported as not decorable, since it is already a DecoratedNode; indices
	 * outside 0 to 3 also give false.
	 */
	@Override
	public final boolean isChildDecorable(final int i) {
		switch (i) {
			case 0:
				return true;
			case 1:
				return false;
			case 2:
				return true;
			case 3:
				return true;
			default:
				return false;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	/**
	 * Indexes the static table directly: index 1 yields null, and an index above 3 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final Lazy[] getChildInheritedAttributes(final int i) {
		return PconvenienceAspects.childInheritedAttributes[i];
	}
	/**
	 * Rebuilds an undecorated copy from a decorated instance. Children 0, 2 and 3 are taken
	 * undecorated, but child 1 is taken decorated because that is the form this production stores;
	 * the copy keeps the origin and is not unique.
	 */
	@Override
	public final Node evalUndecorate(final DecoratedNode context) {
		return new PconvenienceAspects(this.origin, context.childUndecoratedLazy(0), context.childDecoratedLazy(1), context.childUndecoratedLazy(2), context.childUndecoratedLazy(3));
	}
	/**
	 * Always forwards: the node's meaning is the combined list of aspect declarations built from
	 * the grouped rules.
	 */
	@Override
	public final boolean hasForward() {
		return true;
	}
	/**
	 * The forward is combinedAspectDcls, an AGDcls list, turned by PmakeAppendAGDclOfAGDcls into a
	 * single AGDcl and then duplicated for forwarding with this node as the redex. Demanding the
	 * forward therefore forces groupExtractResults and every local it depends on.
	 */
	@Override
	public final Node evalForward(final DecoratedNode context) {
		return PmakeAppendAGDclOfAGDcls.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_502_21_combinedAspectDcls__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)).duplicateForForwarding(context.getNode(), "AbstractSyntax.sv:531:14");
	}
	/**
	 * Returns the shared forward table itself, one slot per AGDcl inherited attribute.
	 */
	@Override
	public final Lazy[] getForwardInheritedAttributes() {
		return PconvenienceAspects.forwardInheritedAttributes;
	}
	/**
	 * This and the following accessors index the static local tables by local index with no
	 * checks, so an entry never set comes back as null or false and an index out of range throws.
	 */
	@Override
	public final boolean getLocalIsForward(final int i) {
		return PconvenienceAspects.localIsForward[i];
	}
	@Override
	public final boolean isLocalDecorable(final int i) {
		return PconvenienceAspects.localDecorable[i];
	}
	@Override
	public final Lazy getLocal(final int i) {
		return PconvenienceAspects.localAttributes[i];
	}
	@Override
	public final Lazy getLocalDecSite(final int i) {
		return PconvenienceAspects.localDecSites[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PconvenienceAspects.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return PconvenienceAspects.occurs_local[i];
	}
	/**
	 * Deep copy with fresh origin info. With a redex, the origin records both this node and the
	 * redex; without one, only this node. The notes are attached either way.
	 */
	@Override
	public final NAGDcl duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi;
		// The redex branch is the one forwarding and rewriting take when they pass the node being
		// replaced.
		if(redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		// Children 0, 2 and 3 are forced and duplicated recursively with the same notes and no
		// redex. aspectLHS is passed through as stored, so the copy shares the same decorated
		// node. Uniqueness is kept.
		return new PconvenienceAspects(oi, this.isUnique, this.getChild_attr().duplicate(null, notes), this.child_aspectLHS, this.getChild_eqKind().duplicate(null, notes), this.getChild_ml().duplicate(null, notes));
	}
	/**
	 * Shallow copy with a new origin; the child slots, forced or not, are shared as they are and
	 * uniqueness is kept.
	 */
	@Override
	public final NAGDcl updateOriginInfo(final NOriginInfo oi) {
		return new PconvenienceAspects(oi, this.isUnique, this.child_attr, this.child_aspectLHS, this.child_eqKind, this.child_ml);
	}
	/**
	 * Allocates a new AGDcl type representation on each call.
	 */
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Fills the static tables for this production: the moduleNames base, the unparse equation, the
	 * ten local attributes that lead from the rule list to the forward, and the errors collection.
	 * Lookups made before this runs see null entries.
	 */
	static void initProductionAttributeDefinitions() {
		// Define collection attributes
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
			// The moduleNames collection object lives in the shared AGDcl slot. It is created only
			// when the slot is still empty; either way this production then sets its base.
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}
		// Points diagnostics about this equation at its span in the grammar source file; each
		// equation object below carries such a location.
		public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/extension/convenienceaspects/AbstractSyntax.sv"), Integer.valueOf(442), Integer.valueOf(2), Integer.valueOf(442), Integer.valueOf(24), Integer.valueOf(17986), Integer.valueOf(18008));
		}});
		// Pretty-print built by right-nested string appends. With attr printing as a, aspectLHS as
		// top, eqKind as =, and the rules as r, the pieces give aspect a on top = of |r end.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
			// Each append gets its right operand as a thunk, so later parts of the text are built
			// only when the concatenation reaches them.
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("aspect "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" on "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						// aspectLHS uses the as-is synthesized accessor because the child is
						// already decorated; the other three children go through the decorated
						// accessor.
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsSynthesizedLazy(i_aspectLHS, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_eqKind, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" of |"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ml, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList), new StringCatter(" end")}, null);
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
		public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/extension/convenienceaspects/AbstractSyntax.sv"), Integer.valueOf(443), Integer.valueOf(2), Integer.valueOf(443), Integer.valueOf(133), Integer.valueOf(18011), Integer.valueOf(18142));
		}};
		// mList: the rules of ml gathered by PcollectMatchRulesfromMRuleList starting from an
		// empty accumulator, then reversed. Every later local reads from this list.
		localAttributes[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_447_8_mList__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() { public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
			return Preverse.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// The ml child is turned back into an undecorated MRuleList because the collector
				// takes the plain tree.
				return PcollectMatchRulesfromMRuleList.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_ml), new OriginContext(context.getNode(), null)), ConsCell.nil);
			}
			
			}));
		}
		public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/extension/convenienceaspects/AbstractSyntax.sv"), Integer.valueOf(447), Integer.valueOf(2), Integer.valueOf(447), Integer.valueOf(77), Integer.valueOf(18250), Integer.valueOf(18325));
		}};
		// mListUpToFirstWildcard: mList up to and including the first rule that
		// PisWildcardMatchRule accepts. A right fold puts each other rule in front of the folded
		// rest, but at a wildcard returns a one-element list and drops the rest. For mList [A, B,
		// W, C] with W the only wildcard it gives A :: B :: [W], that is [A, B, W]; with no
		// wildcard the fold rebuilds mList unchanged.
		localAttributes[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_448_8_mListUpToFirstWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() { public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
			return Util.<ConsCell>uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new NodeFactory<ConsCell>() { public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_98075_args, final Object[] namedArgs) {
				// The rest arrives as a thunk at index 1, so rules after the first wildcard are
				// never examined by this fold.
				return (!PisWildcardMatchRule.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return Util.demandIndex(lambda_98075_args, 0);
				}
				
				}))) ? (new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return Util.demandIndex(lambda_98075_args, 0);
				}
				
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return Util.demandIndex(lambda_98075_args, 1);
				}
				
				}))) : (new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// Wildcard case: the rest at index 1 is not used, which is what cuts the list
					// at this rule.
					return Util.demandIndex(lambda_98075_args, 0);
				}
				
				}), ConsCell.nil));
			}
			
			// Type of the fold step: a MatchRule and a rule list give a rule list.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")));
			}
			
			// Text shown when this function value is printed.
			public final String toString() {
				return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:449:10";
			}
			
			}, ConsCell.nil, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_447_8_mList__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)));
		}
		
		public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/extension/convenienceaspects/AbstractSyntax.sv"), Integer.valueOf(448), Integer.valueOf(2), Integer.valueOf(452), Integer.valueOf(13), Integer.valueOf(18328), Integer.valueOf(18510));
		}};
		// mListWildcardAndAfter: mList with its leading non-wildcard rules dropped, so it begins
		// at the first wildcard. For [A, B, W, C] it is [W, C]; with no wildcard it is empty.
		localAttributes[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_453_8_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() { public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
			return PdropWhile.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() { public final Boolean invoke(final OriginContext originCtx, final Object[] lambda_98076_args, final Object[] namedArgs) {
				// The predicate is the negation of the wildcard test, so dropWhile stops at the
				// first wildcard rule.
				return (!PisWildcardMatchRule.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return Util.demandIndex(lambda_98076_args, 0);
				
				}
				
				})));
			}
			
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("Boolean"));
			}
			
			public final String toString() {
				return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:454:14";
			}
			
			}, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_447_8_mList__ON__silver_compiler_extension_convenienceaspects_convenienceAspects));
		}
		
		public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/extension/convenienceaspects/AbstractSyntax.sv"), Integer.valueOf(453), Integer.valueOf(2), Integer.valueOf(454), Integer.valueOf(70), Integer.valueOf(18513), Integer.valueOf(18626));
		}};
		// mListAfterWildcard: the rules strictly after the first wildcard, [C] in the example
		// above. The null check avoids calling tail on an empty list and gives the empty list when
		// no wildcard exists.
		localAttributes[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_455_8_mListAfterWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() { public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
			return (Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_453_8_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects))) ? (ConsCell.nil) : (Ptail.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_453_8_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)));
		}
		public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/extension/convenienceaspects/AbstractSyntax.sv"), Integer.valueOf(455), Integer.valueOf(2), Integer.valueOf(456), Integer.valueOf(76), Integer.valueOf(18629), Integer.valueOf(18745));
		}};
		// groupedMRules: mListUpToFirstWildcard split into lists by PgroupBy with
		// PeqHeadPatternMatchRule as the equality test. The trailing wildcard rule, when present,
		// is part of one of these groups as well.
		localAttributes[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_459_8_groupedMRules__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() { public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
			return PgroupBy.invoke(new OriginContext(context.getNode(), null), PeqHeadPatternMatchRule.factory, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_448_8_mListUpToFirstWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects));
		}
		public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/extension/convenienceaspects/AbstractSyntax.sv"), Integer.valueOf(459), Integer.valueOf(2), Integer.valueOf(459), Integer.valueOf(95), Integer.valueOf(18855), Integer.valueOf(18948));
		}};
		// groupedMRulesWithExtraWildcards: when a wildcard rule exists, every group whose head
		// rule starts with a production-application pattern gets one more rule: that production
		// over wildcard sub-patterns, mapped to an expression built from the wildcard rule. Groups
		// of any other shape pass through unchanged, and without a wildcard the result is
		// groupedMRules itself.
		localAttributes[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_462_8_groupedMRulesWithExtraWildcards__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() { public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
			return (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
				// Scrutinee of the outer match: the list that starts at the first wildcard rule.
				final Thunk<ConsCell> __SV_LOCAL_56679___match_expr_56680 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					return ((ConsCell) context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_453_8_mListWildcardAndAfter__ON__silver_compiler_extension_convenienceaspects_convenienceAspects));
				}
				
				});
				return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					// Last-resort failure continuation of the outer match; evaluating it raises a
					// runtime error carrying the pattern-match failure text.
					final Thunk<ConsCell> __SV_LOCAL_56683___match_fail_56684 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
						return ((ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:463:4\n"))));
					}
					
					});
					// Outer match on that list. The non-empty case binds the head as firstRule,
					// the first wildcard rule; the empty case is handled after this branch.
					return (new PatternLazy<ConsCell, ConsCell>() { public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
						final ConsCell scrutinee = scrutineeIter;
						if(!scrutineeIter.nil()) {
							final Thunk<NMatchRule> __SV_LOCAL_56689___sv_pv_56690_firstRule = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
								return ((NMatchRule) scrutinee.head());
							}
							
							});
							// Binding for the tail; the rules after the wildcard take no part in
							// building this value.
							final Thunk<ConsCell> __SV_LOCAL_56691___sv_tmp_pv_56692 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
								return scrutinee.tail();
							}
							
							});
							return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
								final Thunk<ConsCell> __SV_LOCAL_56687___match_fail_56688 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									return ((ConsCell) __SV_LOCAL_56683___match_fail_56684.eval());
								}
								
								});
								return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										return ((ConsCell) __SV_LOCAL_56687___match_fail_56688.eval());
									}
									
									});
									return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										// firstRule is decorated with no inherited attributes
										// (null arrays) when handed to the matcher below, so its
										// children can be read as decorated nodes.
										final Thunk<NMatchRule> __SV_LOCAL_56695___match_expr_56696 = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
											return ((NMatchRule) new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
												final Thunk<NMatchRule> __SV_LOCAL_56697_firstRule = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
													return ((NMatchRule) __SV_LOCAL_56689___sv_pv_56690_firstRule.eval());
												}
												
												});
												return (__SV_LOCAL_56697_firstRule.eval());
											}
											
											}).eval());
										}
										
										});
										return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											// If the wildcard rule is not a matchRule_c, even
											// after following its forwards, the groups are
											// returned without extra rules instead of failing.
											final Thunk<ConsCell> __SV_LOCAL_56694___match_fail_56693 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
												return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
													new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
														return ((ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:463:4\n"))));
													}
													
													});
													return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
														new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
															return ((ConsCell) __SV_LOCAL_56691___sv_tmp_pv_56692.eval());
														}
														
														});
														return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
															new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
																return ((NMatchRule) __SV_LOCAL_56689___sv_pv_56690_firstRule.eval());
															}
															
															});
															return ((ConsCell) context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_459_8_groupedMRules__ON__silver_compiler_extension_convenienceaspects_convenienceAspects));
														}
														
														}).eval());
													}
													
													}).eval());
												}
												
												}).eval());
											}
											
											});
											// Productions may forward, so each matcher loops: test
											// the node's class, and when it does not match and the
											// node forwards, retry on the forward; a node without
											// a forward takes the failure continuation.
											return (new PatternLazy<DecoratedNode, ConsCell>() { public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
												while(true) {
													final DecoratedNode scrutinee = scrutineeIter;
													final Node scrutineeNode = scrutinee.getNode();
													if(scrutineeNode instanceof PmatchRule_c) {
														// patList and e are the wildcard rule's pattern list
														// and right-hand side; every appended rule builds
														// its expression from these two.
														final Thunk<DecoratedNode> __SV_LOCAL___pv56716___sv_pv_56717_patList = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
															return scrutinee.childDecorated(0);
														}
														
														});
														new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() { public final TArrow_kwd eval() {
															return ((TArrow_kwd) scrutinee.childAsIs(1));
														}
														
														});
														final Thunk<DecoratedNode> __SV_LOCAL___pv56720___sv_pv_56721_e = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
															return scrutinee.childDecorated(2);
														}
														
														});
														return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
															final Thunk<ConsCell> __SV_LOCAL_56714___match_fail_56715 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																return ((ConsCell) __SV_LOCAL_56694___match_fail_56693.eval());
															}
															
															});
															return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																final Thunk<ConsCell> __SV_LOCAL_56712___match_fail_56713 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																	return ((ConsCell) __SV_LOCAL_56714___match_fail_56715.eval());
																}
																
																});
																return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																	new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																		return ((ConsCell) __SV_LOCAL_56712___match_fail_56713.eval());
																	}
																	
																	});
																	return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																		final Thunk<DecoratedNode> __SV_LOCAL_56709_e = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																			return ((DecoratedNode) __SV_LOCAL___pv56720___sv_pv_56721_e.eval());
																		}
																		
																		});
																		return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																			final Thunk<DecoratedNode> __SV_LOCAL_56708_patList = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																				return ((DecoratedNode) __SV_LOCAL___pv56716___sv_pv_56717_patList.eval());
																			}
																			
																			});
																			return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																				// firstRule also serves as origin: each node built
																				// below gets a note from logicalLocationFromOrigin
																				// applied to firstRule, tying the new rules to the
																				// wildcard rule's location.
																				final Thunk<NMatchRule> __SV_LOCAL_56707_firstRule = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
																					return ((NMatchRule) __SV_LOCAL_56689___sv_pv_56690_firstRule.eval());
																				}
																				
																				});
																				// Maps over each group of groupedMRules. The lambda
																				// returns either the group unchanged or the group
																				// with one rule appended, so the number and order of
																				// groups stay the same.
																				return ((ConsCell) new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<ConsCell>() { public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_98077_args, final Object[] namedArgs) {
																					return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																						// The lambda's argument: one group, a list of match
																						// rules.
																						final Thunk<ConsCell> __SV_LOCAL_56741___match_expr_56742 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																							return ((ConsCell) Util.demandIndex(lambda_98077_args, 0));
																						}
																						
																						});
																						return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																							// Fallback for groups of any other shape: the
																							// otherwise binding returns the group itself, so an
																							// unexpected shape leaves the group as it was.
																							final Thunk<ConsCell> __SV_LOCAL_56733___match_fail_56732 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																								return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																									new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																										return ((ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}), new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:463:4\n"))));
																									}
																									
																									});
																									return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																										final Thunk<ConsCell> __SV_LOCAL_56825_otherwise = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																											return ((ConsCell) __SV_LOCAL_56741___match_expr_56742.eval());
																										}
																										
																										});
																										return (__SV_LOCAL_56825_otherwise.eval());
																									}
																									
																									}).eval());
																								}
																								
																								}).eval());
																							}
																							
																							});
																							// Matches the group as a list; an empty group goes
																							// straight to the fallback.
																							return (new PatternLazy<ConsCell, ConsCell>() { public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																								final ConsCell scrutinee = scrutineeIter;
																								// Non-empty group: only its head rule is inspected,
																								// and the head's shape alone decides how the whole
																								// group is extended.
																								if(!scrutineeIter.nil()) {
																									final Thunk<NMatchRule> __SV_LOCAL_56737___sv_tmp_pv_56738 = new Thunk<NMatchRule>(new Thunk.Evaluable<NMatchRule>() { public final NMatchRule eval() {
																										return ((NMatchRule) scrutinee.head());
																									}
																									
																									});
																									new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																										return scrutinee.tail();
																									}
																									
																									});
																									return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																										final Thunk<ConsCell> __SV_LOCAL_56736___match_fail_56735 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																											return ((ConsCell) __SV_LOCAL_56733___match_fail_56732.eval());
																										}
																										
																										});
																										// The group's head rule is decorated with no
																										// inherited attributes so that its pattern list can
																										// be matched and its arrow token read.
																										return (new PatternLazy<DecoratedNode, ConsCell>() { public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																											while(true) {
																												final DecoratedNode scrutinee = scrutineeIter;
																												final Node scrutineeNode = scrutinee.getNode();
																												if(scrutineeNode instanceof PmatchRule_c) {
																													final Thunk<DecoratedNode> __SV_LOCAL___pv56745___sv_tmp_pv_56746 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																														return scrutinee.childDecorated(0);
																													}
																													
																													});
																													// The head rule's arrow token becomes the arrow of
																													// the appended rule.
																													final Thunk<TArrow_kwd> __SV_LOCAL___pv56747___sv_pv_56748_arrow = new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() { public final TArrow_kwd eval() {
																														return ((TArrow_kwd) scrutinee.childAsIs(1));
																													}
																													
																													});
																													new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																														return scrutinee.childDecorated(2);
																													}
																													
																													});
																													return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																														final Thunk<ConsCell> __SV_LOCAL_56744___match_fail_56743 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																															return ((ConsCell) __SV_LOCAL_56736___match_fail_56735.eval());
																														}
																														
																														});
																														// Matches the head rule's pattern list.
																														// patternList_more and patternList_one are handled;
																														// any other shape, after following forwards, leaves
																														// the group unchanged.
																														return (new PatternLazy<DecoratedNode, ConsCell>() { public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																															while(true) {
																																final DecoratedNode scrutinee = scrutineeIter;
																																final Node scrutineeNode = scrutinee.getNode();
																																// Several patterns: only the first must be a
																																// production application; the comma and the
																																// remaining patterns are ignored, and the new rule
																																// has exactly one pattern.
																																if(scrutineeNode instanceof PpatternList_more) {
																																	final Thunk<DecoratedNode> __SV_LOCAL___pv56786___sv_tmp_pv_56787 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																																		return scrutinee.childDecorated(0);
																																	}
																																	
																																	});
																																	new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() { public final TComma_t eval() {
																																		return ((TComma_t) scrutinee.childAsIs(1));
																																	}
																																	
																																	});
																																	new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																																		return scrutinee.childDecorated(2);
																																	}
																																	
																																	});
																																	return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																		final Thunk<ConsCell> __SV_LOCAL_56785___match_fail_56784 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																			return ((ConsCell) __SV_LOCAL_56744___match_fail_56743.eval());
																																		}
																																		
																																		});
																																		return (new PatternLazy<DecoratedNode, ConsCell>() { public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																																			while(true) {
																																				final DecoratedNode scrutinee = scrutineeIter;
																																				final Node scrutineeNode = scrutinee.getNode();
																																				// First pattern is a production application: its
																																				// name is kept, while its parentheses and its
																																				// sub-pattern list are replaced in the new rule.
																																				if(scrutineeNode instanceof PprodAppPattern) {
																																					final Thunk<DecoratedNode> __SV_LOCAL___pv56815___sv_pv_56816_name = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																																						return scrutinee.childDecorated(0);
																																					}
																																					
																																					});
																																					new Thunk<TLParen_t>(new Thunk.Evaluable<TLParen_t>() { public final TLParen_t eval() {
																																						return ((TLParen_t) scrutinee.childAsIs(1));
																																					}
																																					
																																					});
																																					// The head's own sub-patterns are not copied; the
																																					// new rule's sub-patterns come from
																																					// PmakeWildcardsFromMatchRule instead.
																																					final Thunk<DecoratedNode> __SV_LOCAL___pv56819___sv_pv_56820_wildcardPatternList = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																																						return scrutinee.childDecorated(2);
																																					}
																																					
																																					});
																																					new Thunk<TRParen_t>(new Thunk.Evaluable<TRParen_t>() { public final TRParen_t eval() {
																																						return ((TRParen_t) scrutinee.childAsIs(3));
																																					}
																																					
																																					});
																																					return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																						final Thunk<ConsCell> __SV_LOCAL_56813___match_fail_56814 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																							return ((ConsCell) __SV_LOCAL_56785___match_fail_56784.eval());
																																						}
																																						
																																						});
																																						return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																							final Thunk<ConsCell> __SV_LOCAL_56811___match_fail_56812 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																								return ((ConsCell) __SV_LOCAL_56813___match_fail_56814.eval());
																																							}
																																							
																																							});
																																							return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																								final Thunk<ConsCell> __SV_LOCAL_56809___match_fail_56810 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																									return ((ConsCell) __SV_LOCAL_56811___match_fail_56812.eval());
																																								}
																																								
																																								});
																																								return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																									final Thunk<ConsCell> __SV_LOCAL_56807___match_fail_56808 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																										return ((ConsCell) __SV_LOCAL_56809___match_fail_56810.eval());
																																									}
																																									
																																									});
																																									return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																										final Thunk<ConsCell> __SV_LOCAL_56805___match_fail_56806 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																											return ((ConsCell) __SV_LOCAL_56807___match_fail_56808.eval());
																																										}
																																										
																																										});
																																										return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																											final Thunk<ConsCell> __SV_LOCAL_56803___match_fail_56804 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																												return ((ConsCell) __SV_LOCAL_56805___match_fail_56806.eval());
																																											}
																																											
																																											});
																																											return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																												final Thunk<ConsCell> __SV_LOCAL_56801___match_fail_56802 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																													return ((ConsCell) __SV_LOCAL_56803___match_fail_56804.eval());
																																												}
																																												
																																												});
																																												return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																													final Thunk<ConsCell> __SV_LOCAL_56799___match_fail_56800 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																														return ((ConsCell) __SV_LOCAL_56801___match_fail_56802.eval());
																																													}
																																													
																																													});
																																													return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																														new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																															return ((ConsCell) __SV_LOCAL_56799___match_fail_56800.eval());
																																														}
																																														
																																														});
																																														return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																															final Thunk<TArrow_kwd> __SV_LOCAL_56796_arrow = new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() { public final TArrow_kwd eval() {
																																																return ((TArrow_kwd) __SV_LOCAL___pv56747___sv_pv_56748_arrow.eval());
																																															}
																																															
																																															});
																																															return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																																new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																																																	return ((DecoratedNode) __SV_LOCAL___pv56819___sv_pv_56820_wildcardPatternList.eval());
																																																}
																																																
																																																});
																																																return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																																	final Thunk<DecoratedNode> __SV_LOCAL_56794_name = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																																																		return ((DecoratedNode) __SV_LOCAL___pv56815___sv_pv_56816_name.eval());
																																																	}
																																																	
																																																	});
																																																	return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																																		// Wildcard sub-patterns are made from the group's
																																																		// head rule by PmakeWildcardsFromMatchRule. head
																																																		// cannot fail here because this branch is reached
																																																		// only for a non-empty group.
																																																		final Thunk<NPatternList> __SV_LOCAL_56793_wildcardPatternList = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
																																																			return PmakeWildcardsFromMatchRule.invoke(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																																																				return Util.uncheckedCast(Phead.invoke(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																																																					return Util.demandIndex(lambda_98077_args, 0);
																																																				}
																																																				
																																																				})));
																																																			}
																																																			
																																																			}));
																																																		}
																																																		
																																																		});
																																																		return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																																			final Thunk<NExpr> __SV_LOCAL_56792_expr = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
																																																				// Expression of the new rule:
																																																				// PmakeWildcardExprFromPatternList applied to the
																																																				// wildcard rule's pattern list, the aspectLHS child
																																																				// as stored, and the wildcard rule's right-hand
																																																				// side. The first and last are undecorated first;
																																																				// aspectLHS stays decorated.
																																																				return PmakeWildcardExprFromPatternList.invoke(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}), Thunk.transformUndecorate(__SV_LOCAL_56708_patList, new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)})), context.childAsIsLazy(1), Thunk.transformUndecorate(__SV_LOCAL_56709_e, new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)})));
																																																			}
																																																			
																																																			});
																																																			// Result: the group followed by one new matchRule_c.
																																																			// For a head rule f(x), y -> e1 the appended rule is
																																																			// f with wildcard sub-patterns, the head's arrow and
																																																			// the expression above, with y dropped because the
																																																			// new rule carries a single pattern.
																																																			return ((ConsCell) ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																																																				return Util.demandIndex(lambda_98077_args, 0);
																																																			}
																																																			
																																																			}), new ConsCell(new PmatchRule_c(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}).makeNewConstructionOrigin(true), false, new PpatternList_one(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}).makeNewConstructionOrigin(true), false, new PprodAppPattern(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}).makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(__SV_LOCAL_56794_name, new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)})), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																																																				// New parenthesis tokens are made in this case: the
																																																				// text is fixed, and the location is the parsed
																																																				// origin location of the ambient origin, or a bogus
																																																				// location when none can be found.
																																																				return new TLParen_t(new StringCatter("("), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																																																					return PbogusLoc.invoke(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}));
																																																				}
																																																				
																																																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																																																					return PgetParsedOriginLocation.invoke(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}), new PambientOrigin(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}).makeNewConstructionOrigin(true), false));
																																																				}
																																																				
																																																				}))));
																																																			}
																																																			
																																																			}), __SV_LOCAL_56793_wildcardPatternList, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																																																				return new TRParen_t(new StringCatter(")"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																																																					return PbogusLoc.invoke(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}));
																																																				}
																																																				
																																																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																																																					return PgetParsedOriginLocation.invoke(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}), new PambientOrigin(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}).makeNewConstructionOrigin(true), false));
																																																				}
																																																				
																																																				}))));
																																																			}
																																																			
																																																			}))), __SV_LOCAL_56796_arrow, __SV_LOCAL_56792_expr), ConsCell.nil)}, null));
																																																		}
																																																		
																																																		}).eval());
																																																	}
																																																	
																																																	}).eval());
																																																}
																																																
																																																}).eval());
																																															}
																																															
																																															}).eval());
																																														}
																																														
																																														}).eval());
																																													}
																																													
																																													}).eval());
																																												}
																																												
																																												}).eval());
																																											}
																																											
																																											}).eval());
																																										}
																																										
																																										}).eval());
																																									}
																																									
																																									}).eval());
																																								}
																																								
																																								}).eval());
																																							}
																																							
																																							}).eval());
																																						}
																																						
																																						}).eval());
																																					}
																																					
																																					}).eval());
																																				}
																																				// First pattern is not a production application even
																																				// after forwarding: this group falls back to being
																																				// returned unchanged.
																																				if(!scrutineeIter.getNode().hasForward())
																																					return ((ConsCell) __SV_LOCAL_56785___match_fail_56784.eval());
																																				scrutineeIter = scrutineeIter.forward();
																																			}
																																		}
																																		
																																		}.eval(context, ((DecoratedNode) __SV_LOCAL___pv56786___sv_tmp_pv_56787.eval())));
																																	}
																																	
																																	}).eval());
																																}
																																// Single pattern: it too must be a production
																																// application, and in this case its own parenthesis
																																// tokens are kept.
																																if(scrutineeNode instanceof PpatternList_one) {
																																	final Thunk<DecoratedNode> __SV_LOCAL___pv56753___sv_tmp_pv_56754 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																																		return scrutinee.childDecorated(0);
																																	}
																																	
																																	});
																																	return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																		final Thunk<ConsCell> __SV_LOCAL_56752___match_fail_56751 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																			return ((ConsCell) __SV_LOCAL_56744___match_fail_56743.eval());
																																		}
																																		
																																		});
																																		return (new PatternLazy<DecoratedNode, ConsCell>() { public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																																			while(true) {
																																				final DecoratedNode scrutinee = scrutineeIter;
																																				final Node scrutineeNode = scrutinee.getNode();
																																				if(scrutineeNode instanceof PprodAppPattern) {
																																					final Thunk<DecoratedNode> __SV_LOCAL___pv56776___sv_pv_56777_name = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																																						return scrutinee.childDecorated(0);
																																					}
																																					
																																					});
																																					// The head pattern's parentheses are bound so the
																																					// new rule can reuse them and keep their original
																																					// locations.
																																					final Thunk<TLParen_t> __SV_LOCAL___pv56778___sv_pv_56779_leftparen = new Thunk<TLParen_t>(new Thunk.Evaluable<TLParen_t>() { public final TLParen_t eval() {
																																						return ((TLParen_t) scrutinee.childAsIs(1));
																																					}
																																					
																																					});
																																					final Thunk<DecoratedNode> __SV_LOCAL___pv56780___sv_pv_56781_patternList = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																																						return scrutinee.childDecorated(2);
																																					}
																																					
																																					});
																																					final Thunk<TRParen_t> __SV_LOCAL___pv56782___sv_pv_56783_rightparen = new Thunk<TRParen_t>(new Thunk.Evaluable<TRParen_t>() { public final TRParen_t eval() {
																																						return ((TRParen_t) scrutinee.childAsIs(3));
																																					}
																																					
																																					});
																																					return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																						final Thunk<ConsCell> __SV_LOCAL_56774___match_fail_56775 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																							return ((ConsCell) __SV_LOCAL_56752___match_fail_56751.eval());
																																						}
																																						
																																						});
																																						return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																							final Thunk<ConsCell> __SV_LOCAL_56772___match_fail_56773 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																								return ((ConsCell) __SV_LOCAL_56774___match_fail_56775.eval());
																																							}
																																							
																																							});
																																							return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																								final Thunk<ConsCell> __SV_LOCAL_56770___match_fail_56771 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																									return ((ConsCell) __SV_LOCAL_56772___match_fail_56773.eval());
																																								}
																																								
																																								});
																																								return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																									final Thunk<ConsCell> __SV_LOCAL_56768___match_fail_56769 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																										return ((ConsCell) __SV_LOCAL_56770___match_fail_56771.eval());
																																									}
																																									
																																									});
																																									return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																										final Thunk<ConsCell> __SV_LOCAL_56766___match_fail_56767 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																											return ((ConsCell) __SV_LOCAL_56768___match_fail_56769.eval());
																																										}
																																										
																																										});
																																										return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																											final Thunk<ConsCell> __SV_LOCAL_56764___match_fail_56765 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																												return ((ConsCell) __SV_LOCAL_56766___match_fail_56767.eval());
																																											}
																																											
																																											});
																																											return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																												new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																													return ((ConsCell) __SV_LOCAL_56764___match_fail_56765.eval());
																																												}
																																												
																																												});
																																												return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																													final Thunk<TArrow_kwd> __SV_LOCAL_56761_arrow = new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() { public final TArrow_kwd eval() {
																																														return ((TArrow_kwd) __SV_LOCAL___pv56747___sv_pv_56748_arrow.eval());
																																													}
																																													
																																													});
																																													return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																														final Thunk<TRParen_t> __SV_LOCAL_56760_rightparen = new Thunk<TRParen_t>(new Thunk.Evaluable<TRParen_t>() { public final TRParen_t eval() {
																																															return ((TRParen_t) __SV_LOCAL___pv56782___sv_pv_56783_rightparen.eval());
																																														}
																																														
																																														});
																																														return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																															new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																																																return ((DecoratedNode) __SV_LOCAL___pv56780___sv_pv_56781_patternList.eval());
																																															}
																																															
																																															});
																																															return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																																final Thunk<TLParen_t> __SV_LOCAL_56758_leftparen = new Thunk<TLParen_t>(new Thunk.Evaluable<TLParen_t>() { public final TLParen_t eval() {
																																																	return ((TLParen_t) __SV_LOCAL___pv56778___sv_pv_56779_leftparen.eval());
																																																}
																																																
																																																});
																																																return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																																	final Thunk<DecoratedNode> __SV_LOCAL_56757_name = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																																																		return ((DecoratedNode) __SV_LOCAL___pv56776___sv_pv_56777_name.eval());
																																																	}
																																																	
																																																	});
																																																	return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																																		// As in the several-pattern case, the wildcard
																																																		// sub-patterns come from the group's head rule.
																																																		final Thunk<NPatternList> __SV_LOCAL_56756_wildcardPatternList = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
																																																			return PmakeWildcardsFromMatchRule.invoke(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																																																				return Util.uncheckedCast(Phead.invoke(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																																																					return Util.demandIndex(lambda_98077_args, 0);
																																																				}
																																																				
																																																				})));
																																																			}
																																																			
																																																			}));
																																																		}
																																																		
																																																		});
																																																		return ((ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																																																			final Thunk<NExpr> __SV_LOCAL_56755_expr = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() { public final NExpr eval() {
																																																				return PmakeWildcardExprFromPatternList.invoke(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}), Thunk.transformUndecorate(__SV_LOCAL_56708_patList, new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)})), context.childAsIsLazy(1), Thunk.transformUndecorate(__SV_LOCAL_56709_e, new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)})));
																																																			}
																																																			
																																																			});
																																																			// Same result shape as the several-pattern case, but
																																																			// the new pattern carries the head pattern's own
																																																			// left and right parentheses instead of new tokens.
																																																			return ((ConsCell) ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																																																				return Util.demandIndex(lambda_98077_args, 0);
																																																			}
																																																			
																																																			}), new ConsCell(new PmatchRule_c(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}).makeNewConstructionOrigin(true), false, new PpatternList_one(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}).makeNewConstructionOrigin(true), false, new PprodAppPattern(new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)}).makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(__SV_LOCAL_56757_name, new OriginContext(originCtx, new NOriginNote[] {(NOriginNote)((NodeFactory)Util.uncheckedCast(silver.langutil.Init.global_logicalLocationFromOrigin.eval())).invoke(originCtx, new Object[] {__SV_LOCAL_56707_firstRule}, null)})), __SV_LOCAL_56758_leftparen, __SV_LOCAL_56756_wildcardPatternList, __SV_LOCAL_56760_rightparen)), __SV_LOCAL_56761_arrow, __SV_LOCAL_56755_expr), ConsCell.nil)}, null));
																																																		}
																																																		
																																																		}).eval());
																																																	}
																																																	
																																																	}).eval());
																																																}
																																																
																																																}).eval());
																																															}
																																															
																																															}).eval());
																																														}
																																														
																																														}).eval());
																																													}
																																													
																																													}).eval());
																																												}
																																												
																																												}).eval());
																																											}
																																											
																																											}).eval());
																																										}
																																										
																																										}).eval());
																																									}
																																									
																																									}).eval());
																																								}
																																								
																																								}).eval());
																																							}
																																							
																																							}).eval());
																																						}
																																						
																																						}).eval());
																																					}
																																					
																																					}).eval());
																																				}
																																				// Single pattern that is not a production
																																				// application, after following forwards: the group
																																				// is left as it is.
																																				if(!scrutineeIter.getNode().hasForward())
																																					return ((ConsCell) __SV_LOCAL_56752___match_fail_56751.eval());
																																				scrutineeIter = scrutineeIter.forward();
																																			}
																																		}
																																		
																																		}.eval(context, ((DecoratedNode) __SV_LOCAL___pv56753___sv_tmp_pv_56754.eval())));
																																	}
																																	
																																	}).eval());
																																}
																																// Pattern list of any other shape: follow its
																																// forward, or leave the group unchanged if there is
																																// none.
																																if(!scrutineeIter.getNode().hasForward())
																																	return ((ConsCell) __SV_LOCAL_56744___match_fail_56743.eval());
																																scrutineeIter = scrutineeIter.forward();
																															}
																														}
																														
																														}.eval(context, ((DecoratedNode) __SV_LOCAL___pv56745___sv_tmp_pv_56746.eval())));
																													}
																													
																													}).eval());
																												}
																												// Group head is not a matchRule_c even after
																												// forwarding: the group is left unchanged.
																												if(!scrutineeIter.getNode().hasForward())
																													return ((ConsCell) __SV_LOCAL_56736___match_fail_56735.eval());
																												scrutineeIter = scrutineeIter.forward();
																											}
																										}
																										
																										}.eval(context, ((Decorable) __SV_LOCAL_56737___sv_tmp_pv_56738.eval()).decorate(context, (Lazy[]) null, (Lazy) null)));
																									}
																									
																									}).eval());
																								}
																								// Empty group: returned unchanged through the
																								// fallback.
																								return ((ConsCell) __SV_LOCAL_56733___match_fail_56732.eval());
																							}
																							
																							}.eval(context, ((ConsCell) __SV_LOCAL_56741___match_expr_56742.eval())));
																						}
																						
																						}).eval());
																					}
																					
																					}).eval());
																				}
																				
																				// The lambda maps a rule list to a rule list.
																				public final TypeRep getType() {
																					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")));
																				}
																				
																				public final String toString() {
																					return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:463:4";
																				}
																				
																				}, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_459_8_groupedMRules__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)}, null));
																			}
																			
																			}).eval());
																		}
																		
																		}).eval());
																	}
																	
																	}).eval());
																}
																
																}).eval());
															}
															
															}).eval());
														}
														
														}).eval());
													}
													// The wildcard rule did not match matchRule_c here:
													// continue with its forward, or fall back to
													// groupedMRules when it has none.
													if(!scrutineeIter.getNode().hasForward())
														return ((ConsCell) __SV_LOCAL_56694___match_fail_56693.eval());
													scrutineeIter = scrutineeIter.forward();
												}
											}
											
											}.eval(context, ((Decorable) __SV_LOCAL_56695___match_expr_56696.eval()).decorate(context, (Lazy[]) null, (Lazy) null)));
										}
										
										}).eval());
									}
									
									}).eval());
								}
								
								}).eval());
							}
							
							}).eval());
						}
						// No wildcard rule at all: the groups get no extra rule and are returned
						// as they are.
						if(scrutinee.nil())
							return ((ConsCell) context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_459_8_groupedMRules__ON__silver_compiler_extension_convenienceaspects_convenienceAspects));
						return ((ConsCell) __SV_LOCAL_56683___match_fail_56684.eval());
					}
					
					}.eval(context, ((ConsCell) __SV_LOCAL_56679___match_expr_56680.eval())));
				}
				
				}).eval());
			}
			
			})).eval();
		}
		public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/extension/convenienceaspects/AbstractSyntax.sv"), Integer.valueOf(462), Integer.valueOf(2), Integer.valueOf(489), Integer.valueOf(8), Integer.valueOf(19016), Integer.valueOf(20412));
		}};
		// groupExtractResults: one result pair per group, in group order, from
		// PextractAspectAgDclFromRuleList with aspectLHS, attr, eqKind and env already supplied.
		// The first part of each pair feeds the forward, the second the error messages.
		localAttributes[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_492_8_groupExtractResults__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() { public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
			return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// invokePartial binds argument positions 1 to 4 and leaves the remaining position
				// for the group passed by map. attr and eqKind are passed undecorated, aspectLHS
				// as stored, and env is this node's inherited env.
				return PextractAspectAgDclFromRuleList.factory.invokePartial(new int[] { 1,2,3,4}, new Object[] { context.childAsIsLazy(1)
					, Thunk.transformUndecorate(context.childDecoratedLazy(i_attr), new OriginContext(context.getNode(), null))
					, Thunk.transformUndecorate(context.childDecoratedLazy(i_eqKind), new OriginContext(context.getNode(), null))
					, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)});
			}
			
			}), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_462_8_groupedMRulesWithExtraWildcards__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)}, null);
		}
		public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/extension/convenienceaspects/AbstractSyntax.sv"), Integer.valueOf(492), Integer.valueOf(2), Integer.valueOf(494), Integer.valueOf(37), Integer.valueOf(20417), Integer.valueOf(20583));
		}};
		// groupExtractErrors: the message lists of all groups joined in group order by a right
		// fold of list append over the second parts. With two groups holding [m1] and [m2, m3] it
		// gives [m1, m2, m3]; with no groups it is empty.
		localAttributes[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_496_8_groupExtractErrors__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() { public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
			return Util.<ConsCell>uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append());
			}
			
			}), ConsCell.nil, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return Util.<Object>uncheckedCast(silver.core.Init.global_snd.eval());
				}
				
				}), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_492_8_groupExtractResults__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)}, null);
			}
			
			})));
		}
		public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/extension/convenienceaspects/AbstractSyntax.sv"), Integer.valueOf(496), Integer.valueOf(2), Integer.valueOf(496), Integer.valueOf(94), Integer.valueOf(20587), Integer.valueOf(20679));
		}};
		// combinedAspectProds: the first part of each result pair, one declaration per group, in
		// group order.
		localAttributes[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_500_8_combinedAspectProds__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() { public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
			return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return Util.<Object>uncheckedCast(silver.core.Init.global_fst.eval());
			}
			
			}), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_492_8_groupExtractResults__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)}, null);
		}
		public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/extension/convenienceaspects/AbstractSyntax.sv"), Integer.valueOf(500), Integer.valueOf(2), Integer.valueOf(500), Integer.valueOf(71), Integer.valueOf(20685), Integer.valueOf(20754));
		}};
		// combinedAspectDcls: the declarations folded into a cons list that ends in nilAGDcls.
		// [d1, d2] becomes consAGDcls(d1, consAGDcls(d2, nilAGDcls)), and no groups give a bare
		// nilAGDcls.
		localAttributes[Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_502_21_combinedAspectDcls__ON__silver_compiler_extension_convenienceaspects_convenienceAspects] = new Lazy() { public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
			return Util.<ConsCell>uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return PconsAGDcls.factory;
			}
			
			}), new PnilAGDcls(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_500_8_combinedAspectProds__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)));
		}
		public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/extension/convenienceaspects/AbstractSyntax.sv"), Integer.valueOf(502), Integer.valueOf(2), Integer.valueOf(505), Integer.valueOf(24), Integer.valueOf(20758), Integer.valueOf(20873));
		}};
		// Define collection attributes
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			// errors is a shared collection attribute; it is created here only when the slot is
			// still empty, and this production then adds its piece and sets its base.
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
			return (Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_455_8_mListAfterWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects))) ? (context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_496_8_groupExtractErrors__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)) : ((ConsCell) ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// The warning is placed at the first rule after the wildcard; with mList [A, B, W,
				// C] it points at C, and its text refers to that rule and the ones after it.
				return PwrnFromOrigin.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return Util.<Object>uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_455_8_mListAfterWildcard__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)));
				}
				
				}), new StringCatter("This pattern and the ones that follow are being ignored."));
			}
			
			}), ConsCell.nil), context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_496_8_groupExtractErrors__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)}, null)); }
			public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/extension/convenienceaspects/AbstractSyntax.sv"), Integer.valueOf(508), Integer.valueOf(2), Integer.valueOf(513), Integer.valueOf(40), Integer.valueOf(20878), Integer.valueOf(21270));
			}});
		// Same creation check as above, repeated before setting the base; with the attribute
		// already present it does nothing.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
			// Filter predicate: a true result keeps the message.
			return Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() { public final Boolean invoke(final OriginContext originCtx, final Object[] lambda_98078_args, final Object[] namedArgs) {
				return ((Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
					final Thunk<NMessage> __SV_LOCAL_56910___match_expr_56911 = new Thunk<NMessage>(new Thunk.Evaluable<NMessage>() { public final NMessage eval() {
						return ((NMessage) Util.demandIndex(lambda_98078_args, 0));
					}
					
					});
					return ((Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
						final Thunk<Boolean> __SV_LOCAL_56914___match_fail_56915 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
							return ((Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
								new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
									return ((Boolean) Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:524:6\n"))));
								}
								
								});
								// Failure path of the match: messages that are not err, or err
								// with other text or location, end here and are kept.
								return true;
							}
							
							}).eval());
						}
						
						});
						return (new PatternLazy<NMessage, Boolean>() { public final Boolean eval(final DecoratedNode context, final NMessage scrutineeIter) {
							final NMessage scrutineeNode = scrutineeIter;
							// Only err messages are examined further; their location l and their
							// text are bound lazily.
							if(scrutineeNode instanceof Perr) {
								final Thunk<NLocation> __SV_LOCAL___pv56916___sv_pv_56917_l = new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() { public final NLocation eval() {
									return ((Perr)scrutineeNode).getChild_l();
								}
								
								});
								final Thunk<StringCatter> __SV_LOCAL___pv56918___sv_tmp_pv_56919 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
									return ((Perr)scrutineeNode).getChild_m();
								}
								
								});
								return ((Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
									final Thunk<Boolean> __SV_LOCAL_56921___match_fail_56920 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
										return ((Boolean) __SV_LOCAL_56914___match_fail_56915.eval());
									}
									
									});
									return ((Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
										final Thunk<Boolean> __SV_LOCAL_56922___match_fail_56923 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
											return ((Boolean) __SV_LOCAL_56921___match_fail_56920.eval());
										}
										
										});
										return (new PatternLazy<StringCatter, Boolean>() { public final Boolean eval(final DecoratedNode context, final StringCatter scrutineeIter) {
											final StringCatter scrutinee = scrutineeIter;
											// Exact string comparison, so a message whose text
											// differs in any character is kept.
											if(scrutinee.equals("Pattern has overlapping cases!")) {
												return ((Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
													final Thunk<NLocation> __SV_LOCAL_56924_l = new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() { public final NLocation eval() {
														return ((NLocation) __SV_LOCAL___pv56916___sv_pv_56917_l.eval());
													}
													
													});
													// Location test: l is compared by Location equality
													// with the locations of all rules in mList,
													// including those after the wildcard.
													return (Pcontains.invoke(originCtx, new Isilver_core_Eq_silver_core_Location(), __SV_LOCAL_56924_l, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
														return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {PgetParsedOriginLocationOrFallback.factory, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_447_8_mList__ON__silver_compiler_extension_convenienceaspects_convenienceAspects)}, null);
													}
													
													})));
												}
												
												}).eval()).booleanValue() ? ((Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
													new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() { public final NLocation eval() {
														return ((NLocation) __SV_LOCAL___pv56916___sv_pv_56917_l.eval());
													}
													
													});
													// Overlap message at one of this node's own rule
													// locations: dropped.
													return false;
												}
												
												}).eval()) : ((Boolean) __SV_LOCAL_56922___match_fail_56923.eval());
											}
											// Text differs: the message is kept.
											return ((Boolean) __SV_LOCAL_56922___match_fail_56923.eval());
										}
										
										}.eval(context, ((StringCatter) __SV_LOCAL___pv56918___sv_tmp_pv_56919.eval())));
									}
									
									}).eval());
								}
								
								}).eval());
							}
							// Not an err message: kept.
							return ((Boolean) __SV_LOCAL_56914___match_fail_56915.eval());
						}
						
						}.eval(context, ((NMessage) __SV_LOCAL_56910___match_expr_56911.eval())));
					}
					
					}).eval());
				}
				
				}).eval());
			}
			
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:langutil:Message")), new BaseTypeRep("Boolean"));
			}
			
			public final String toString() {
				return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:522:4";
			}
			
			}, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// Reading errors demands the forward's errors, which forces the forward and so the
				// whole grouping and extraction chain above.
				return context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
			}
			
			}));
		}
		public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/extension/convenienceaspects/AbstractSyntax.sv"), Integer.valueOf(521), Integer.valueOf(2), Integer.valueOf(529), Integer.valueOf(22), Integer.valueOf(21840), Integer.valueOf(22195));
		}});
	}
}
