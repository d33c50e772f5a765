/*
 * Defines the prodTraversal form of a strategy expression: a node holding a qualified production
 * name and a list of strategy arguments, plus the attribute equations that check and translate it.
 * initProductionAttributeDefinitions stores every equation in static tables shared by all nodes,
 * and the runtime reaches them by index through getSynthesized, getLocal and the child inherited
 * tables. The name is looked up to find the production's signature. Its input count is checked
 * against the argument count and its input elements are passed down to the arguments. When the
 * name equals the enclosing production, the equations build expression trees: an && chain of
 * isJust checks for isSuccessTranslation, and a case expression that rebuilds the production under
 * silver:core:just for partialTranslation; otherwise they yield false and silver:core:nothing().
 * Prodleton and Factory let reflective and generic code build nodes, with checks on children and
 * the single genName annotation.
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
import common.PatternLazy;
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

import silver.compiler.definition.core.Isilver_core_Monoid_silver_compiler_definition_core_ProductionStmt;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.Pand;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PfalseConst;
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
import silver.compiler.definition.core.TFalse_kwd;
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
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.Pexplode;
import silver.core.PfilterMap;
import silver.core.PflatMap;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Pjust;
import silver.core.Plast;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Pzip3;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

/**
 * Each instance keeps only its two children, its origin, its uniqueness flag and its genName
 * annotation. All attribute behaviour comes from the static tables declared below, so one set of
 * equations serves every prodTraversal node. The index-based accessors read those tables directly,
 * which means a wrong Init index in any equation reads or overwrites another attribute's slot
 * rather than failing at that point.
 */
public final class PprodTraversal extends NStrategyExpr {

	/**
	 * Positional index of the production-name child. The switches in getNameOfChild,
	 * isChildDecorable, getChild and getChildLazy, row 0 of childInheritedAttributes and every
	 * context.childDecorated(0) call in the equations assume this value. It must stay in step with
	 * childNames, childTypes and the argument order of every constructor, reify and
	 * constructDirect.
	 */
	public static final int i_prod = 0;
	/**
	 * Index of the strategy argument list. Equations read its synthesized attributes through
	 * context.childDecorated(1), and row 1 of childInheritedAttributes supplies its inherited
	 * givenInputElements.
	 */
	public static final int i_s = 1;

	/**
	 * Child names in index order, returned by Prodleton.getChildNames. The same strings appear in
	 * getNameOfChild and in the reify error traces, so renaming a child means changing all three
	 * places.
	 */
	public static final String[] childNames = {"prod", "s"};

	/**
	 * Full nonterminal names of the children, parallel to childNames: a QName for prod and a
	 * StrategyExprs list for s. reify uses these same names as the expected types when it rebuilds
	 * the children from ASTs.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:QName", "silver:compiler:extension:strategyattr:StrategyExprs"};

	/**
	 * Number of local attributes, taken from Init. Every local table below is sized by it, and the
	 * three locals defined in this class (numParams, numArgs and childAccesses) are stored at Init
	 * indices that must fall below this count.
	 */
	public static final int num_local_attrs  = Init.count_local__ON__silver_compiler_extension_strategyattr_prodTraversal;
	/**
	 * Names of the local attributes, looked up by index in getNameOfLocalAttr; sized like the
	 * other local tables so the same index is valid in each.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equation table for synthesized attributes, indexed by the nonterminal's attribute numbers
	 * from Init and sized by num_syn_attrs from the superclass. Because it is static, every node
	 * shares the same equations. A collection attribute such as errors occupies one slot holding a
	 * collection object that gathers several pieces, instead of a plain Lazy.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Equations this production supplies for its children's inherited attributes, one row per
	 * child. The static block allocates the rows with each child nonterminal's own
	 * inherited-attribute count, because an index valid for StrategyExprs need not be valid for
	 * QName. Only row 1 receives an equation in this class.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	/**
	 * Per-local decorability flags, read by isLocalDecorable; any slot never assigned keeps Java's
	 * default false.
	 */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	/**
	 * Lazy equations for the locals, indexed by Init local numbers. numParams, numArgs and
	 * childAccesses are stored here, and the other equations read them back through
	 * context.localAsIs and context.localAsIsLazy.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	/**
	 * Decoration sites per local, returned by getLocalDecSite; a slot never assigned stays null.
	 */
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

	/**
	 * Inherited-attribute equations per local. Only the outer array is allocated, so each row
	 * stays null until something assigns it, and getLocalInheritedAttributes then returns null for
	 * that local.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Returned by getForwardInheritedAttributes and sized by the nonterminal's inherited count.
	 * This production declares no forward, since hasForward returns false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Per-local forward flags read by getLocalIsForward; an unassigned slot keeps Java's default
	 * false.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Allocates the child rows when the class is initialised, which happens before any static
		// method of the class can run. Without this step, initProductionAttributeDefinitions would
		// throw NullPointerException when it writes childInheritedAttributes[1][...].
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
		// Row for child s, sized by NStrategyExprs.num_inh_attrs so that the givenInputElements
		// index from Init fits inside it.
		childInheritedAttributes[1] = new Lazy[NStrategyExprs.num_inh_attrs];
	}

	/**
	 * Each child field holds either the value passed to a constructor, which may be a pending
	 * thunk, or the demanded value once getChild_* has run. getChildLazy, updateAnnos and
	 * updateOriginInfo pass the field on as it is, without demanding it.
	 */
	private Object child_prod;
	private Object child_s;

	/** Constructor. All children and annotations are required parameters. */
	public PprodTraversal(final NOriginInfo origin, final boolean isUniqueInvocation, final Object prod, final Object s, final Object anno_silver_compiler_extension_strategyattr_genName) {
		// Primary constructor. Origin, uniqueness flag and genName annotation go to the
		// superclass, which exposes them as origin, isUnique and
		// anno_silver_compiler_extension_strategyattr_genName; updateAnnos, duplicate,
		// updateOriginInfo and evalUndecorate read them back from there.
		super(origin, isUniqueInvocation, anno_silver_compiler_extension_strategyattr_genName);

		this.child_prod = prod;
		this.child_s = s;
	}

	/** Constructor. All children and annotations are required parameters. */
	public PprodTraversal(final NOriginInfo origin, final Object prod, final Object s, final Object anno_silver_compiler_extension_strategyattr_genName) {
		// Builds a node that is not marked unique.
		this(origin, false, prod, s, anno_silver_compiler_extension_strategyattr_genName);
	}

	/** Constructor. All children and annotations are required parameters. */
	public PprodTraversal(final boolean isUniqueInvocation, final Object prod, final Object s, final Object anno_silver_compiler_extension_strategyattr_genName) {
		// Builds a node with a null origin.
		this(null, isUniqueInvocation, prod, s, anno_silver_compiler_extension_strategyattr_genName);
	}

	/** Convenience constructor that omits origin information. All children and annotations are required parameters. */
	public PprodTraversal(final Object prod, final Object s, final Object anno_silver_compiler_extension_strategyattr_genName) {
		// Applies both defaults at once, null origin and not unique; constructDirect uses this
		// form.
		this(null, prod, s, anno_silver_compiler_extension_strategyattr_genName);
	}

	/**
	 * Util.demand turns the stored child, which may be a pending thunk, into its value. The result
	 * is written back into the field, so later calls skip the demand and getChildLazy afterwards
	 * returns the value rather than the thunk. The cast throws ClassCastException if the child is
	 * not an NQName.
	 */
	public final NQName getChild_prod() {
		final NQName result = (NQName) Util.demand(this.child_prod);
		this.child_prod = result;
		return result;
	}
	/**
	 * Same demand-and-cache step for the strategy argument list. duplicate calls both getters, so
	 * duplicating a node demands both of its children.
	 */
	public final NStrategyExprs getChild_s() {
		final NStrategyExprs result = (NStrategyExprs) Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}

	/**
	 * Returns a copy with replaced annotations. A null array means no change and returns this same
	 * node. Otherwise exactly one entry is expected, and a null entry keeps the current genName,
	 * so updateAnnos(new Object[]{null}) yields an equal copy. The children are passed on as
	 * stored, without being demanded, and the assertion forbids this call on a node flagged
	 * unique.
	 */
	@Override
	public final PprodTraversal updateAnnos(final Object[] annos) {
		assert !isUnique;
		if (annos == null)
			return this;
		// genName is the only annotation, so the array must have length 1. With assertions
		// disabled, a longer array is accepted and the entries after the first are ignored.
		assert(annos.length == 1);
		return new PprodTraversal(origin, child_prod, child_s, annos[0] != null ? annos[0] : anno_silver_compiler_extension_strategyattr_genName);
	}

	/**
	 * Maps a child index to its name. Any index other than 0 or 1 gives null rather than throwing.
	 */
	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
		case i_prod: return "prod";
		case i_s: return "s";
		default: return null;
		}
	}

	/**
	 * Both children are decorable, so the runtime may decorate either one; an index outside 0..1
	 * reports false.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
		case i_prod: return true;
		case i_s: return true;
		default: return false;
		}
	}

	/**
	 * Demanding accessor: returns the evaluated child through getChild_*, which also caches it in
	 * the field. An unknown index gives null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_prod: return getChild_prod();
		case i_s: return getChild_s();
		default: return null;
		}
	}

	/**
	 * Non-demanding accessor: returns the field as stored, which may still be a thunk if no
	 * getChild call has forced it yet.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_prod: return child_prod;
		case i_s: return child_s;
		default: return null;
		}
	}

	/**
	 * The switch has only a default branch, so this returns null for every index: neither child
	 * has a decoration site.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Returns the static equation for a synthesized attribute index. An index outside the table
	 * throws ArrayIndexOutOfBoundsException, and a slot where no equation was stored returns null.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * Inherited equations for a local, read from the static table; null when no row was assigned
	 * for that key.
	 */
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	/**
	 * Row of inherited equations for child key, 0 for prod and 1 for s; any other key throws,
	 * because the table has exactly two rows.
	 */
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Rebuilds an undecorated node from a decorated context. The children come lazily from the
	 * context's undecorated children, while origin and genName are taken from this node. The
	 * result is never marked unique, because the four-argument constructor fixes that flag to
	 * false.
	 */
	@Override
	public Node evalUndecorate(DecoratedNode context) {
		return new PprodTraversal(origin,
				context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), anno_silver_compiler_extension_strategyattr_genName);
	}

	/**
	 * prodTraversal does not forward, so every attribute must be supplied by the equations in the
	 * static tables.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Guarded by hasForward returning false; if called anyway, it throws SilverInternalError
	 * naming the production.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:prodTraversal erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	/**
	 * These table readers index the static arrays directly, like getSynthesized. A key outside
	 * 0..num_local_attrs-1 throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}

	@Override
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}

	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}

	/**
	 * Reports the Init-derived local count that sizes all the local tables.
	 */
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	/**
	 * Full production name. The same string is used by Prodleton.getName, Factory.toString, the
	 * reify error messages and the evalForward message.
	 */
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:prodTraversal";
	}

	/**
	 * Copies the node with fresh origin information. With a redex, the new origin records this
	 * node, the redex and the notes; without one, it records only this node and the notes. Both
	 * children are demanded through getChild_* and duplicated with a null redex, so only the top
	 * node carries the redex. The uniqueness flag and genName carry over unchanged.
	 */
	@Override
	public NStrategyExpr duplicate(Node redex, ConsCell notes) {
		NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PprodTraversal(oi, isUnique,
			getChild_prod().duplicate(null, notes)
			, getChild_s().duplicate(null, notes)
			, anno_silver_compiler_extension_strategyattr_genName);
	}

	/**
	 * Returns a copy whose only change is the origin. The children are reused as stored, so unlike
	 * duplicate this call does not demand them.
	 */
	@Override
	public NStrategyExpr updateOriginInfo(NOriginInfo oi) {
		return new PprodTraversal(oi, isUnique, 
			child_prod
			, child_s
			, anno_silver_compiler_extension_strategyattr_genName);
	}

	/**
	 * Every prodTraversal node has the ground type StrategyExpr; each call builds a new
	 * BaseTypeRep.
	 */
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	/** Initializes all attributes defined for this production. */
	static void initProductionAttributeDefinitions() {
		// initProductionAttributeDefinitions fills the static tables. Each equation is a Lazy
		// whose eval receives the decorated node as context and reaches the children by index, 0
		// for prod and 1 for s. unparse joins the name's unparse with the arguments' unparse in
		// parentheses: if prod unparses to p and s to A, the result is p(A).
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(new StringCatter("("), new StringCatter((StringCatter)context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs), new StringCatter(")"))));
			}
			// Every equation pairs eval with getSourceLocation, which returns a fixed location for
			// this equation that is reported with diagnostics about it; the same pairing recurs
			// for all equations below.
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(805), Integer.valueOf(2), Integer.valueOf(805), Integer.valueOf(49), Integer.valueOf(32616), Integer.valueOf(32663));
			}
		};
		// errors is a collection attribute: its slot holds one collection object that gathers
		// pieces. The null check creates that object only if the slot is empty, so whichever
		// registration runs first creates it and later ones add their pieces to it.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(
				Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// First error piece: the errors reported by the lookup of the production name.
				// attrAccessCopy takes the lookupValue synthesized on child prod and evaluates its
				// errors attribute in a new origin context for this node, so problems with the
				// name appear here and not in the arity check.
				return new OriginContext(context.getNode(), null)
					// Reference attribute access
					.attrAccessCopy((NQNameLookup)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))
					.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(807), Integer.valueOf(2), Integer.valueOf(807), Integer.valueOf(40), Integer.valueOf(32669), Integer.valueOf(32707));
			}
		});
		// Local attribute
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_809_8_numParams__ON__silver_compiler_extension_strategyattr_prodTraversal] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// numParams counts the signature inputs of the named production. It reads
				// givenInputElements as inherited by child s, the equation defined further down,
				// so the count and the list handed to the arguments come from one source: the
				// input elements when the lookup succeeds, otherwise the empty list, which gives
				// 0.
				return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length()))
					.invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Reference attribute access
							return context.childDecorated(1).inherited(Init.silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs);
						}
					})}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(809), Integer.valueOf(2), Integer.valueOf(809), Integer.valueOf(58), Integer.valueOf(32713), Integer.valueOf(32769));
			}
		};
		// Local attribute
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_810_8_numArgs__ON__silver_compiler_extension_strategyattr_prodTraversal] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// numArgs is the length of the attrRefNames list that child s synthesizes. The
				// arity check compares it with numParams, and childAccesses pairs the same list
				// with the enclosing signature's inputs.
				return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length()))
					.invoke(new OriginContext(context.getNode(), null), new Object[]{
						// Reference access to synthesized attribute
						context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs)}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(810), Integer.valueOf(2), Integer.valueOf(810), Integer.valueOf(50), Integer.valueOf(32772), Integer.valueOf(32820));
			}
		};
		// The earlier block has already stored the errors collection in this slot, so this check
		// finds it non-null and the arity piece below is added to the same collection.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(
				Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Second error piece: an arity mismatch, checked only when the lookup found the
				// name, because an unknown name would give numParams 0 and add a second message on
				// top of the lookup's own. For a production with three inputs given two arguments,
				// found is true and 2 != 3, so the piece is a one-element list; in every other
				// case it is the empty list.
				return (((Boolean)new OriginContext(context.getNode(), null)
					// Reference attribute access
					.attrAccessCopy((NQNameLookup)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))
					.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()
					&&
					((Integer)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_810_8_numArgs__ON__silver_compiler_extension_strategyattr_prodTraversal)).intValue() != ((Integer)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_809_8_numParams__ON__silver_compiler_extension_strategyattr_prodTraversal)).intValue())
				  ? new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
				  	@Override
					public final Object eval() {
						// errFromOrigin takes the decorated context to place the message. The text
						// is built in a nested thunk, for example "Wrong number of arguments to p:
						// expected 3, got 2", with both counts read from the locals and converted
						// by the Integer toString instance.
						return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context,new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new StringCatter(new StringCatter("Wrong number of arguments to "), new StringCatter(
											// Reference attribute access
											(StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new StringCatter(new StringCatter(": expected "), new StringCatter((StringCatter)new Isilver_core_ConvertiblePrim_Integer()
												.getMember_toString()
												.invoke(new OriginContext(context.getNode(), null), new Object[]{
													// Reference access to local attribute
													context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_809_8_numParams__ON__silver_compiler_extension_strategyattr_prodTraversal)}, null),
												new StringCatter(new StringCatter(", got "), (StringCatter)new Isilver_core_ConvertiblePrim_Integer()
													.getMember_toString()
													.invoke(new OriginContext(context.getNode(), null), new Object[]{
														// Reference access to local attribute
														context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_810_8_numArgs__ON__silver_compiler_extension_strategyattr_prodTraversal)}, null))))));
									}
								}));
				  	}
				  }), ConsCell.nil)
				  : ConsCell.nil;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(811), Integer.valueOf(2), Integer.valueOf(814), Integer.valueOf(12), Integer.valueOf(32823), Integer.valueOf(33040));
			}
		});
		// liftedStrategies is also a collection attribute; the null check creates its collection
		// object on the first registration.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(
				Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// setBase gives the collection its starting value rather than adding a piece. The
				// starting value is exactly the lifted strategies that the argument list s
				// reports, so this equation adds none of its own.
				return
					// Reference access to synthesized attribute
					context.childDecorated(1).synthesized(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(816), Integer.valueOf(2), Integer.valueOf(816), Integer.valueOf(29), Integer.valueOf(33046), Integer.valueOf(33073));
			}
		});
		// Synthesized attribute
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// isTotalInProd is true only when both parts hold. First, the looked-up
				// production's full name equals the full name of the enclosing block, read from
				// the frame after decorating it with no inherited attributes. Second, s reports
				// allTotal. The names are compared as Java strings after toString on each
				// StringCatter, and && skips the allTotal demand when the names differ. Example:
				// inside production p, a traversal of p with all-total arguments is true, and a
				// traversal of q is false whatever its arguments.
				return (((Boolean)(((StringCatter)new OriginContext(context.getNode(), null)
					// Reference attribute access
					.attrAccessCopy((NQNameLookup)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))
					.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup))
					.toString()
					.equals((((StringCatter)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
						// Reference decorated access
						.decorate(context, (Lazy[])null, (Lazy)null)
						.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext)).toString())))
					&&
					(Boolean)context.childDecorated(1).synthesized(Init.silver_compiler_extension_strategyattr_allTotal__ON__silver_compiler_extension_strategyattr_StrategyExprs)));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(818), Integer.valueOf(2), Integer.valueOf(818), Integer.valueOf(84), Integer.valueOf(33077), Integer.valueOf(33159));
			}
		};
		// Inherited attribute
		childInheritedAttributes[1][Init.silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// givenInputElements for child s. When the name resolves, the found declaration is
				// decorated with no inherited attributes to reach its namedSignature, and that
				// signature's inputElements list is passed down. When it does not resolve, the
				// empty list is passed. numParams reads this same value back through child 1.
				return ((Boolean)new OriginContext(context.getNode(), null)
					// Reference attribute access
					.attrAccessCopy((NQNameLookup)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))
					.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()
					? 
						((NNamedSignature)((Decorable)new OriginContext(context.getNode(), null)
							// Reference attribute access
							.attrAccessCopy((NQNameLookup)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))
							.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))
							// Reference decorated access
							.decorate(context, (Lazy[])null, (Lazy)null)
							.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo))
						.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)
					 : ConsCell.nil;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(820), Integer.valueOf(2), Integer.valueOf(823), Integer.valueOf(12), Integer.valueOf(33165), Integer.valueOf(33289));
			}
		};
		// containsTraversal collects pieces. The null check creates the collection on first use,
		// and this node contributes a constant true piece.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(
				Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(825), Integer.valueOf(2), Integer.valueOf(825), Integer.valueOf(32), Integer.valueOf(33295), Integer.valueOf(33325));
			}
		});
		// liftedProdStmts receives only a base, the mempty of the ProductionStmt monoid, so this
		// equation lifts no production statements; the null check creates the collection if
		// needed.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedProdStmts(
				Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Monoid_silver_compiler_definition_core_ProductionStmt().getMember_mempty();
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(827), Integer.valueOf(2), Integer.valueOf(827), Integer.valueOf(28), Integer.valueOf(33329), Integer.valueOf(33355));
			}
		});
		// Local attribute: zips the frame's input names and decorability with the attribute reference names
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_830_8_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// childAccesses zips three lists position by position: the enclosing signature's
				// input names, one decorability flag per input type (isDecorable with env), and
				// the attrRefNames of s. The lambdas below read each entry as Pair(name,
				// Pair(flag, maybe attribute)). Example: inputs c1 and c2 with flags d1 and d2,
				// and argument names just(g:a) and nothing, give [(c1, (d1, just(g:a))), (c2, (d2,
				// nothing))].
				return Pzip3.invoke(new OriginContext(context.getNode(), null),
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
						// Input names come from the signature of the frame, the production the
						// traversal sits in, not from the looked-up production.
						return
							// Reference decorated access
							((NNamedSignature)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
							.decorate(context, (Lazy[])null, (Lazy)null)
							.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
							.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature);
						}
					}),
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null),
							new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
								// isDecorable with its argument at index 1 fixed to the env
								// inherited by this node, leaving the type argument open so that
								// map can apply it to each input type of the frame's signature.
								return PisDecorable.factory.invokePartial(new int[]{
									1},
									new Object[]{
										// Reference access to context inherited attribute
										context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr)});
								}
							}), new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
								return
									// Reference decorated access
									((NNamedSignature)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
									.decorate(context, (Lazy[])null, (Lazy)null)
									.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
									.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_env_NamedSignature);
								}
							})}, null);
						}
					}),
					// Reference access to synthesized attribute
					context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(830), Integer.valueOf(2), Integer.valueOf(833), Integer.valueOf(20), Integer.valueOf(33457), Integer.valueOf(33643));
			}
		};
		// Synthesized attribute: conjunction of isJust checks on non-total attribute accesses, or false for another production
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// isSuccessTranslation builds a Boolean expression tree, not a value. When the
				// traversal names the enclosing production, the tree is a foldr of && over one
				// isJust check per partial attribute access, ending in true; otherwise it is the
				// literal false. Example: partial accesses on c1 (g:a) and c3 (g:b) give
				// c1.g:a.silver:core:isJust && (c3.g:b.silver:core:isJust && true); with no
				// partial accesses the result is just true.
				return ((StringCatter)new OriginContext(context.getNode(), null)
					// Reference attribute access
					.attrAccessCopy((NQNameLookup)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))
					.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup))
					.toString()
					.equals(((StringCatter)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
						// Reference decorated access
						.decorate(context, (Lazy[])null, (Lazy)null)
						.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext)).toString())
				?
				Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null),
					new Thunk<>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// and with the operator token bound at argument index 1, leaving the
							// left and right operands for foldr to fill in.
							return Pand.factory.invokePartial(new int[]{1}, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// The && token is located at the ambient origin's parsed
									// location when there is one, otherwise at bogusLoc, through
									// fromMaybe(default, maybe).
									return new TAnd_t(new StringCatter("&&"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
										new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
											}
										}),
										new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
													new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
											}
										}))));
								}
							})});
						}
					}),
					new PtrueConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
						new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// The true literal that ends the fold; its keyword token gets its
							// location by the same fromMaybe rule as the && token.
							return new TTrue_kwd(new StringCatter("true"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
								new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
									}
								}),
								new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
											new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
									}
								}))));
						}
					})),
					new Thunk<>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
						// filterMap applies the lambda to each childAccesses entry and keeps only
						// the just results, so entries with no attribute, or with a total
						// attribute, add no conjunct.
						return PfilterMap.invoke(new OriginContext(context.getNode(), null),
							new NodeFactory<NMaybe>() {
								@Override
								public final NMaybe invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
									return (NMaybe)new Thunk<>(new Thunk.Evaluable<NMaybe>() {
										@Override
										public final NMaybe eval() {
											final Thunk<NMaybe> matchExpr = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
												@Override
												public final NMaybe eval() {
													// matchExpr pulls out the Maybe attribute name, the
													// second component of the entry's inner pair.
													return (NMaybe)Util.uncheckedCast(((Asnd)Util.uncheckedCast(((Asnd)Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd());
												}
											});
											return (NMaybe)new Thunk<>(new Thunk.Evaluable<NMaybe>() {
												@Override
												public final NMaybe eval() {
													// Match failure yields nothing
													final Thunk<NMaybe> matchFail = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
														@Override
														public final NMaybe eval() {
															return (NMaybe)new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																@Override
																public final NMaybe eval() {
																	new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																		@Override
																		public final NMaybe eval() {
																			return (NMaybe)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:841:10\n")));
																		}
																	});
																	return Pnothing.singleton;
																}
															}).eval();
														}
													});
													// Case on the Maybe written out by hand: a just
													// binds pvAttr to the attribute name, and every
													// other shape falls through to matchFail.
													return new PatternLazy<NMaybe, NMaybe>() {
														@Override
														public final NMaybe eval(final DecoratedNode context, final NMaybe scrutineeIter) {
															NMaybe scrutineeNode = scrutineeIter;
															if (scrutineeNode instanceof Pjust) {
																final Thunk<StringCatter> pvAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																	@Override
																	public final StringCatter eval() {
																		return (StringCatter)Util.uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
																	}
																});
																return (NMaybe)new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																	@Override
																	public final NMaybe eval() {
																		// A failed guard reuses matchFail, so a just whose
																		// attribute is total also yields nothing and is
																		// dropped.
																		final Thunk<NMaybe> guardFail = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																			@Override
																			public final NMaybe eval() {
																				return (NMaybe)matchFail.eval();
																			}
																		});
																		return ((Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				final Thunk<StringCatter> attr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																					@Override
																					public final StringCatter eval() {
																						return (StringCatter)pvAttr.eval();
																					}
																				});
																				// Guard: keep only the attributes that attrIsTotal
																				// reports as not total in env.
																				return !PattrIsTotal.invoke(originCtx, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), attr);
																			}
																		}).eval()).booleanValue()
																		?
																			(NMaybe)new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																			@Override
																			public final NMaybe eval() {
																				final Thunk<StringCatter> attr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																					@Override
																					public final StringCatter eval() {
																						return (StringCatter)pvAttr.eval();
																					}
																				});
																				// Builds just(child.attr.silver:core:isJust) from
																				// two nested accesses. The inner access reads the
																				// attribute off the child named by the entry's first
																				// component, and the outer access applies isJust to
																				// that result. Example: child c1 with attribute g:a
																				// gives c1.g:a.silver:core:isJust.
																				return new Pjust(false, new Paccess(originCtx.makeNewConstructionOrigin(true), false, new Paccess(originCtx.makeNewConstructionOrigin(true), false, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																					new Thunk(new Thunk.Evaluable<Object>() {
																						@Override
																						public final Object eval() {
																							return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
																								@Override
																								public final Object eval() {
																									return Util.uncheckedCast(((Afst)Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst());
																								}
																							}), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(841), Integer.valueOf(10), Integer.valueOf(844), Integer.valueOf(13), Integer.valueOf(33868), Integer.valueOf(34043)));
																						}
																					}))),
																					new Thunk(new Thunk.Evaluable<Object>() {
																						@Override
																						public final Object eval() {
																							// The dot token is located at the ambient origin's
																							// parsed location when one exists, else at the fixed
																							// location given here; every synthesized token below
																							// follows the same fromMaybe rule.
																							return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																								new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(842), Integer.valueOf(88), Integer.valueOf(842), Integer.valueOf(89), Integer.valueOf(33968), Integer.valueOf(33969)),
																								new Thunk<>(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																									}
																								}))));
																						}
																					}),
																					new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false,
																						new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																							new Thunk(new Thunk.Evaluable<Object>() {
																								@Override
																								public final Object eval() {
																									// The attribute name as written in the reference,
																									// turned into a Name at a fixed location.
																									return PmakeName.invoke(originCtx, attr, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(841), Integer.valueOf(10), Integer.valueOf(844), Integer.valueOf(13), Integer.valueOf(33868), Integer.valueOf(34043)));
																								}
																							})))),
																					new Thunk(new Thunk.Evaluable<Object>() {
																						@Override
																						public final Object eval() {
																							return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																								new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(842), Integer.valueOf(100), Integer.valueOf(842), Integer.valueOf(101), Integer.valueOf(33980), Integer.valueOf(33981)),
																								new Thunk<>(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																									}
																								}))));
																						}
																					}),
																					new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false,
																						new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																							new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
																								new Thunk(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										// The qualified name silver:core:isJust is built
																										// from qNameCons cells: silver, then core, then the
																										// final isJust id, with colon tokens between them.
																										return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																											new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(842), Integer.valueOf(101), Integer.valueOf(842), Integer.valueOf(107), Integer.valueOf(33981), Integer.valueOf(33987)),
																											new Thunk<>(new Thunk.Evaluable<Object>() {
																												@Override
																												public final Object eval() {
																													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																												}
																											}))));
																									}
																								})),
																							new Thunk(new Thunk.Evaluable<Object>() {
																								@Override
																								public final Object eval() {
																									return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																										new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(842), Integer.valueOf(107), Integer.valueOf(842), Integer.valueOf(108), Integer.valueOf(33987), Integer.valueOf(33988)),
																										new Thunk<>(new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																											}
																										}))));
																								}
																							}),
																							new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																								new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
																									new Thunk(new Thunk.Evaluable<Object>() {
																										@Override
																										public final Object eval() {
																											return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																												new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(842), Integer.valueOf(108), Integer.valueOf(842), Integer.valueOf(112), Integer.valueOf(33988), Integer.valueOf(33992)),
																												new Thunk<>(new Thunk.Evaluable<Object>() {
																													@Override
																													public final Object eval() {
																														return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																													}
																												}))));
																										}
																									})),
																								new Thunk(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																											new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(842), Integer.valueOf(112), Integer.valueOf(842), Integer.valueOf(113), Integer.valueOf(33992), Integer.valueOf(33993)),
																											new Thunk<>(new Thunk.Evaluable<Object>() {
																												@Override
																												public final Object eval() {
																													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																												}
																											}))));
																									}
																								}),
																								new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																									new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
																										new Thunk(new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												return new TIdLower_t(new StringCatter("isJust"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																													new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(842), Integer.valueOf(113), Integer.valueOf(842), Integer.valueOf(119), Integer.valueOf(33993), Integer.valueOf(33999)),
																													new Thunk<>(new Thunk.Evaluable<Object>() {
																														@Override
																														public final Object eval() {
																															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																														}
																													}))));
																											}
																										}))))))));
																			}
																		}).eval()
																		: guardFail.eval();
																	}
																}).eval();
															}
															// Reached for nothing or any shape other than just;
															// matchFail yields nothing, so filterMap drops the
															// entry.
															return (NMaybe)matchFail.eval();
														}
													}.eval(context, (NMaybe)matchExpr.eval());
												}
											}).eval();
										}
									}).eval();
								}

								@Override
								public final TypeRep getType() {
									// Runtime type of the lambda: it maps a Pair(String,
									// Pair(Boolean, Maybe String)) entry, the shape of
									// childAccesses, to a Maybe Expr.
									return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
										new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")),
										new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")),
										new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))))),
										new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:definition:core:Expr")));
								}

								@Override
								public final String toString() {
									// Label returned when the lambda is printed, naming where it
									// is defined.
									return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:840:8";
								}
							},
							// Reference access to local attribute
							context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_830_8_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal));
						}
					})))
				:
				new PfalseConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
					new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Traversal of some other production: isSuccessTranslation is the literal
						// false, with its keyword token located like the others.
						return new TFalse_kwd(new StringCatter("false"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
							new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(846), Integer.valueOf(23), Integer.valueOf(846), Integer.valueOf(28), Integer.valueOf(34092), Integer.valueOf(34097)),
							new Thunk<>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
										new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
								}
							}))));
					}
				}));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(834), Integer.valueOf(2), Integer.valueOf(846), Integer.valueOf(31), Integer.valueOf(33646), Integer.valueOf(34100));
			}
		};
		// Synthesized attribute: case over the non-total attribute accesses, rebuilding the production on success, otherwise nothing()
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// partialTranslation. For a traversal of the enclosing production it is a case
				// expression: every partial attribute access is matched against just, and if all
				// of them match the production is rebuilt inside silver:core:just; if any is
				// nothing, the case falls to silver:core:nothing(). For a traversal of another
				// production, the result is silver:core:nothing() directly. The same-name test
				// works as in isSuccessTranslation.
				return ((StringCatter)new OriginContext(context.getNode(), null)
					// Reference attribute access
					.attrAccessCopy((NQNameLookup)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))
					.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup))
					.toString()
					.equals(((StringCatter)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
						// Reference decorated access
						.decorate(context, (Lazy[])null, (Lazy)null)
						.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext)).toString())
				?
				new PcaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
					// Scrutinees
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
						// Scrutinee list: flatMap over childAccesses with the list monoid, giving
						// child.attr for each partial attribute access in input order. Example:
						// partial accesses on c1 (g:a) and c3 (g:b) give [c1.g:a, c3.g:b]. The
						// case pairs scrutinees with patterns by position, so this order must
						// match the pattern list built next.
						return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null),
							new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
							new NodeFactory<ConsCell>() {
								@Override
								public final ConsCell invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
									return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
										@Override
										public final ConsCell eval() {
											final Thunk<NMaybe> matchExpr = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
												@Override
												public final NMaybe eval() {
													return (NMaybe)Util.uncheckedCast(((Asnd)Util.uncheckedCast(((Asnd)Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd());
												}
											});
											return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
												@Override
												public final ConsCell eval() {
													// Match failure yields an empty list
													final Thunk<ConsCell> matchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
														@Override
														public final ConsCell eval() {
															return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																@Override
																public final ConsCell eval() {
																	new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																		@Override
																		public final ConsCell eval() {
																			return (ConsCell)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:860:12\n")));
																		}
																	});
																	// A dropped entry contributes the empty list, so
																	// flatMap skips it.
																	return ConsCell.nil;
																}
															}).eval();
														}
													});
													return new PatternLazy<NMaybe, ConsCell>() {
														@Override
														public final ConsCell eval(final DecoratedNode context, final NMaybe scrutineeIter) {
															NMaybe scrutineeNode = scrutineeIter;
															if (scrutineeNode instanceof Pjust) {
																final Thunk<StringCatter> pvAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																	@Override
																	public final StringCatter eval() {
																		return (StringCatter)Util.uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
																	}
																});
																return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																	@Override
																	public final ConsCell eval() {
																		final Thunk<ConsCell> guardFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																			@Override
																			public final ConsCell eval() {
																				return (ConsCell)matchFail.eval();
																			}
																		});
																		return ((Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				final Thunk<StringCatter> attr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																					@Override
																					public final StringCatter eval() {
																						return (StringCatter)pvAttr.eval();
																					}
																				});
																				// Same non-total guard as in isSuccessTranslation
																				// and in the pattern list below. Changing one filter
																				// without the others puts scrutinees and patterns
																				// out of step.
																				return !PattrIsTotal.invoke(originCtx, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), attr);
																			}
																		}).eval()).booleanValue()
																		?
																			(ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																			@Override
																			public final ConsCell eval() {
																				final Thunk<StringCatter> attr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																					@Override
																					public final StringCatter eval() {
																						return (StringCatter)pvAttr.eval();
																					}
																				});
																				// Scrutinee for one partial attribute: a single
																				// access child.attr, e.g. c1.g:a, wrapped in a
																				// one-element list.
																				return new ConsCell(new Paccess(originCtx.makeNewConstructionOrigin(true), false, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																					new Thunk(new Thunk.Evaluable<Object>() {
																						@Override
																						public final Object eval() {
																							return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
																								@Override
																								public final Object eval() {
																									return Util.uncheckedCast(((Afst)Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst());
																								}
																							}), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(860), Integer.valueOf(12), Integer.valueOf(863), Integer.valueOf(15), Integer.valueOf(34695), Integer.valueOf(34846)));
																						}
																					}))),
																					new Thunk(new Thunk.Evaluable<Object>() {
																						@Override
																						public final Object eval() {
																							return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																								new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(861), Integer.valueOf(86), Integer.valueOf(861), Integer.valueOf(87), Integer.valueOf(34793), Integer.valueOf(34794)),
																								new Thunk<>(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																									}
																								}))));
																						}
																					}),
																					new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false,
																						new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																							new Thunk(new Thunk.Evaluable<Object>() {
																								@Override
																								public final Object eval() {
																									return PmakeName.invoke(originCtx, attr, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(860), Integer.valueOf(12), Integer.valueOf(863), Integer.valueOf(15), Integer.valueOf(34695), Integer.valueOf(34846)));
																								}
																							})))), ConsCell.nil);
																			}
																		}).eval()
																		: guardFail.eval();
																	}
																}).eval();
															}
															return (ConsCell)matchFail.eval();
														}
													}.eval(context, (NMaybe)matchExpr.eval());
												}
											}).eval();
										}
									}).eval();
								}

								@Override
								public final TypeRep getType() {
									return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
										new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")),
										new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")),
										new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))))),
										new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr")));
								}

								@Override
								public final String toString() {
									return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:859:10";
								}
							},
							// Reference access to local attribute
							context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_830_8_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal)));
						}
					}),
					new ConsCell(new PmatchRule(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
						// Patterns
						new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
							// Pattern list for the single match rule. It uses the same flatMap,
							// the same childAccesses and the same guard as the scrutinees, so the
							// n-th pattern meets the n-th scrutinee. Each entry becomes
							// silver:core:just(v), where v is a fresh variable named from the
							// child and the attribute.
							return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null),
								new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
								new NodeFactory<ConsCell>() {
									@Override
									public final ConsCell invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
										return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												final Thunk<NMaybe> matchExpr = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
													@Override
													public final NMaybe eval() {
														return (NMaybe)Util.uncheckedCast(((Asnd)Util.uncheckedCast(((Asnd)Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd());
													}
												});
												return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														// Match failure yields an empty list
														final Thunk<ConsCell> matchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																	@Override
																	public final ConsCell eval() {
																		new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																			@Override
																			public final ConsCell eval() {
																				return (ConsCell)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:868:15\n")));
																			}
																		});
																		return ConsCell.nil;
																	}
																}).eval();
															}
														});
														return new PatternLazy<NMaybe, ConsCell>() {
															@Override
															public final ConsCell eval(final DecoratedNode context, final NMaybe scrutineeIter) {
																NMaybe scrutineeNode = scrutineeIter;
																if (scrutineeNode instanceof Pjust) {
																	final Thunk<StringCatter> pvAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																		@Override
																		public final StringCatter eval() {
																			return (StringCatter)Util.uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
																		}
																	});
																	return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																		@Override
																		public final ConsCell eval() {
																			final Thunk<ConsCell> guardFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																				@Override
																				public final ConsCell eval() {
																					return (ConsCell)matchFail.eval();
																				}
																			});
																			return ((Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
																				@Override
																				public final Boolean eval() {
																					final Thunk<StringCatter> attr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																						@Override
																						public final StringCatter eval() {
																							return (StringCatter)pvAttr.eval();
																						}
																					});
																					return !PattrIsTotal.invoke(originCtx, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), attr);
																				}
																			}).eval()).booleanValue()
																			?
																				(ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																				@Override
																				public final ConsCell eval() {
																					final Thunk<StringCatter> attr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																						@Override
																						public final StringCatter eval() {
																							return (StringCatter)pvAttr.eval();
																						}
																					});
																					return new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() {
																						@Override
																						public final Object eval() {
																							// Pattern silver:core:just(v): a
																							// production-application pattern whose name is built
																							// from silver, core and just, with v as its
																							// one-element pattern list.
																							return new PprodAppPattern(originCtx.makeNewConstructionOrigin(true), false,
																								new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																									new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
																										new Thunk(new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																													new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(870), Integer.valueOf(44), Integer.valueOf(870), Integer.valueOf(50), Integer.valueOf(35104), Integer.valueOf(35110)),
																													new Thunk<>(new Thunk.Evaluable<Object>() {
																														@Override
																														public final Object eval() {
																															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																														}
																													}))));
																											}
																										})),
																									new Thunk(new Thunk.Evaluable<Object>() {
																										@Override
																										public final Object eval() {
																											return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																												new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(870), Integer.valueOf(50), Integer.valueOf(870), Integer.valueOf(51), Integer.valueOf(35110), Integer.valueOf(35111)),
																												new Thunk<>(new Thunk.Evaluable<Object>() {
																													@Override
																													public final Object eval() {
																														return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																													}
																												}))));
																										}
																									}),
																									new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																										new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
																											new Thunk(new Thunk.Evaluable<Object>() {
																												@Override
																												public final Object eval() {
																													return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																														new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(870), Integer.valueOf(51), Integer.valueOf(870), Integer.valueOf(55), Integer.valueOf(35111), Integer.valueOf(35115)),
																														new Thunk<>(new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																															}
																														}))));
																												}
																											})),
																										new Thunk(new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																													new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(870), Integer.valueOf(55), Integer.valueOf(870), Integer.valueOf(56), Integer.valueOf(35115), Integer.valueOf(35116)),
																													new Thunk<>(new Thunk.Evaluable<Object>() {
																														@Override
																														public final Object eval() {
																															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																														}
																													}))));
																											}
																										}),
																										new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																											new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
																												new Thunk(new Thunk.Evaluable<Object>() {
																													@Override
																													public final Object eval() {
																														return new TIdLower_t(new StringCatter("just"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																															new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(870), Integer.valueOf(56), Integer.valueOf(870), Integer.valueOf(60), Integer.valueOf(35116), Integer.valueOf(35120)),
																															new Thunk<>(new Thunk.Evaluable<Object>() {
																																@Override
																																public final Object eval() {
																																	return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																}
																															}))));
																													}
																												}))))),
																								new Thunk(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																											new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(870), Integer.valueOf(60), Integer.valueOf(870), Integer.valueOf(61), Integer.valueOf(35120), Integer.valueOf(35121)),
																											new Thunk<>(new Thunk.Evaluable<Object>() {
																												@Override
																												public final Object eval() {
																													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																												}
																											}))));
																									}
																								}),
																								new PpatternList_one(originCtx.makeNewConstructionOrigin(true), false,
																									new PvarPattern(originCtx.makeNewConstructionOrigin(true), false,
																										new Thunk(new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												return PmakeName.invoke(originCtx,
																													new Thunk<>(new Thunk.Evaluable<Object>() {
																														@Override
																														public final Object eval() {
																															// Variable name: the child name, an underscore, then
																															// the last colon-separated segment of the attribute.
																															// Example: child c1 and attribute g:sub:a give
																															// explode(":") = [g, sub, a], last segment a, so v
																															// is c1_a. The argument list further down rebuilds
																															// this same name, so the two naming rules must
																															// change together.
																															return new Isilver_core_Semigroup_String().getMember_append()
																																.invoke(originCtx, new Object[]{
																																	new Thunk<>(new Thunk.Evaluable<Object>() {
																																		@Override
																																		public final Object eval() {
																																			return Util.uncheckedCast(((Afst)Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst());
																																		}
																																	}), new Thunk<>(new Thunk.Evaluable<Object>() {
																																		@Override
																																		public final Object eval() {
																																			return new Isilver_core_Semigroup_String().getMember_append()
																																				.invoke(originCtx, new Object[]{
																																					new StringCatter("_"),
																																					new Thunk<>(new Thunk.Evaluable<Object>() {
																																						@Override
																																						public final Object eval() {
																																							return Util.uncheckedCast(Plast.invoke(originCtx,
																																								new Thunk<>(new Thunk.Evaluable<Object>() {
																																									@Override
																																									public final Object eval() {
																																										return Pexplode.invoke(originCtx, new StringCatter(":"), attr);
																																									}
																																								})));
																																						}
																																					})}, null);
																																		}
																																	})}, null);
																														}
																													}),
																													new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(868), Integer.valueOf(15), Integer.valueOf(873), Integer.valueOf(18), Integer.valueOf(34983), Integer.valueOf(35347)));
																											}
																										}))),
																								new Thunk(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																											new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(870), Integer.valueOf(106), Integer.valueOf(870), Integer.valueOf(107), Integer.valueOf(35166), Integer.valueOf(35167)),
																											new Thunk<>(new Thunk.Evaluable<Object>() {
																												@Override
																												public final Object eval() {
																													return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																												}
																											}))));
																									}
																								})).decorate(context, Util.populateInh(NPattern.num_inh_attrs,
																								new int[]{
																									silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_Pattern,
																									silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern,
																									silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern,
																									silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern,
																									silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern},
																								new Lazy[]{
																								new Lazy() {
																									// The pattern is decorated here. grammarName,
																									// config, env and frame come from this node's
																									// inherited values, and patternVarEnv is given
																									// directly. The index array and the Lazy array pair
																									// up by position, so an entry added to one must be
																									// added to the other at the same place.
																									@Override
																									public final Object eval(final DecoratedNode context) {
																										final OriginContext originCtx = context.originCtx;
																										return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
																									}
																									@Override
																									public final NLocation getSourceLocation() {
																										return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(868), Integer.valueOf(15), Integer.valueOf(873), Integer.valueOf(18), Integer.valueOf(34983), Integer.valueOf(35347));
																									}
																								}, new Lazy() {
																									@Override
																									public final Object eval(final DecoratedNode context) {
																										final OriginContext originCtx = context.originCtx;
																										return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
																									}
																									@Override
																									public final NLocation getSourceLocation() {
																										return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(868), Integer.valueOf(15), Integer.valueOf(873), Integer.valueOf(18), Integer.valueOf(34983), Integer.valueOf(35347));
																									}
																								}, new Lazy() {
																									@Override
																									public final Object eval(final DecoratedNode context) {
																										final OriginContext originCtx = context.originCtx;
																										return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
																									}
																									@Override
																									public final NLocation getSourceLocation() {
																										return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(868), Integer.valueOf(15), Integer.valueOf(873), Integer.valueOf(18), Integer.valueOf(34983), Integer.valueOf(35347));
																									}
																								}, new Lazy() {
																									@Override
																									public final Object eval(final DecoratedNode context) {
																										final OriginContext originCtx = context.originCtx;
																										return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
																									}
																									@Override
																									public final NLocation getSourceLocation() {
																										return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(868), Integer.valueOf(15), Integer.valueOf(873), Integer.valueOf(18), Integer.valueOf(34983), Integer.valueOf(35347));
																									}
																								}, new Lazy() {
																									@Override
																									public final Object eval(final DecoratedNode context) {
																										final OriginContext originCtx = context.originCtx;
																										// patternVarEnv is given as the empty list.
																										return ConsCell.nil;
																									}
																									@Override
																									public final NLocation getSourceLocation() {
																										return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(868), Integer.valueOf(15), Integer.valueOf(873), Integer.valueOf(18), Integer.valueOf(34983), Integer.valueOf(35347));
																									}
																								}}), (Lazy)null);
																						}
																					}), ConsCell.nil);
																				}
																			}).eval()
																			: guardFail.eval();
																		}
																	}).eval();
																}
																return (ConsCell)matchFail.eval();
															}
														}.eval(context, (NMaybe)matchExpr.eval());
													}
												}).eval();
											}
										}).eval();
									}

									@Override
									public final TypeRep getType() {
										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
											new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")),
											new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")),
											new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))))),
											new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
									}

									@Override
									public final String toString() {
										return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:867:13";
									}
								},
								// Reference access to local attribute
								context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_830_8_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal)));
							}
						}),
						Pnothing.singleton,
						// silver:core:just(<production>(...))
						new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
							new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
								new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
									new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
										new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// Rule body: silver:core:just applied to one
												// argument, the full invocation of the enclosing
												// production. The rule has no side condition, which
												// is the nothing passed just before the body.
												return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
													new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(877), Integer.valueOf(13), Integer.valueOf(877), Integer.valueOf(19), Integer.valueOf(35438), Integer.valueOf(35444)),
													new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
																new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
														}
													}))));
											}
										})),
									new Thunk(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
												new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(877), Integer.valueOf(19), Integer.valueOf(877), Integer.valueOf(20), Integer.valueOf(35444), Integer.valueOf(35445)),
												new Thunk<>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
															new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
													}
												}))));
										}
									}),
									new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
										new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
											new Thunk(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
														new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(877), Integer.valueOf(20), Integer.valueOf(877), Integer.valueOf(24), Integer.valueOf(35445), Integer.valueOf(35449)),
														new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
																	new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
															}
														}))));
												}
											})),
										new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
													new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(877), Integer.valueOf(24), Integer.valueOf(877), Integer.valueOf(25), Integer.valueOf(35449), Integer.valueOf(35450)),
													new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
																new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
														}
													}))));
											}
										}),
										new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
											new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
												new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TIdLower_t(new StringCatter("just"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
															new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(877), Integer.valueOf(25), Integer.valueOf(877), Integer.valueOf(29), Integer.valueOf(35450), Integer.valueOf(35454)),
															new Thunk<>(new Thunk.Evaluable<Object>() {
																@Override
																public final Object eval() {
																	return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
																		new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
																}
															}))));
													}
												})))))),
							new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
										new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(877), Integer.valueOf(29), Integer.valueOf(877), Integer.valueOf(30), Integer.valueOf(35454), Integer.valueOf(35455)),
										new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
													new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
											}
										}))));
								}
							}),
							new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
								new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
									new Thunk(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											// mkFullFunctionInvocation builds the call. The
											// function is named by the enclosing production, the
											// positional arguments come from childAccesses, and
											// the named annotation arguments come from the frame's
											// signature.
											return PmkFullFunctionInvocation.invoke(new OriginContext(context.getNode(), null),
												new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
													new Thunk(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															// The function is named by the frame's full name;
															// the outer test has already checked that this
															// equals the traversed production's name.
															return PqName.invoke(new OriginContext(context.getNode(), null),
																new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return
																			// Reference decorated access
																			((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
																			.decorate(context, (Lazy[])null, (Lazy)null)
																			.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
																	}
																}));
														}
													})),
												// Positional arguments
												new Thunk<>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														// One argument expression per childAccesses entry,
														// in input order, so the call passes its arguments
														// in signature order.
														return new Isilver_core_Functor_List().getMember_map()
															.invoke(new OriginContext(context.getNode(), null), new Object[]{
																new NodeFactory<NExpr>() {
																	@Override
																	public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
																		return (NExpr)new Thunk<>(new Thunk.Evaluable<NExpr>() {
																			@Override
																			public final NExpr eval() {
																				final Thunk<NMaybe> matchExpr = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																					@Override
																					public final NMaybe eval() {
																						return (NMaybe)Util.uncheckedCast(((Asnd)Util.uncheckedCast(((Asnd)Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd());
																					}
																				});
																				return (NExpr)new Thunk<>(new Thunk.Evaluable<NExpr>() {
																					@Override
																					public final NExpr eval() {
																						// Here matchFail raises an error through error
																						// instead of yielding a value. It is reached only if
																						// the Maybe is neither just nor nothing.
																						final Thunk<NExpr> matchFail = new Thunk<>(new Thunk.Evaluable<NExpr>() {
																							@Override
																							public final NExpr eval() {
																								return (NExpr)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:878:15\n")));
																							}
																						});
																						return new PatternLazy<NMaybe, NExpr>() {
																							@Override
																							public final NExpr eval(final DecoratedNode context, final NMaybe scrutineeIter) {
																								NMaybe scrutineeNode = scrutineeIter;
																								if (scrutineeNode instanceof Pjust) {
																									final Thunk<StringCatter> pvAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																										@Override
																										public final StringCatter eval() {
																											return (StringCatter)Util.uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
																										}
																									});
																									return (NExpr)new Thunk<>(new Thunk.Evaluable<NExpr>() {
																										@Override
																										public final NExpr eval() {
																											new Thunk<>(new Thunk.Evaluable<NExpr>() {
																												@Override
																												public final NExpr eval() {
																													return (NExpr)matchFail.eval();
																												}
																											});
																											return ((Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
																												@Override
																												public final Boolean eval() {
																													final Thunk<StringCatter> attr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																														@Override
																														public final StringCatter eval() {
																															return (StringCatter)pvAttr.eval();
																														}
																													});
																													// This check is positive: a total attribute is read
																													// directly, and a partial one uses the variable its
																													// pattern bound.
																													return PattrIsTotal.invoke(originCtx, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), attr);
																												}
																											}).eval()).booleanValue()
																											?
																												// Total attribute: access it directly
																												(NExpr)new Thunk<>(new Thunk.Evaluable<NExpr>() {
																												@Override
																												public final NExpr eval() {
																													final Thunk<StringCatter> attr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																														@Override
																														public final StringCatter eval() {
																															return (StringCatter)pvAttr.eval();
																														}
																													});
																													// Total attribute: pass child.attr, e.g. c1.g:a; no
																													// scrutinee or pattern was produced for it.
																													return new Paccess(originCtx.makeNewConstructionOrigin(true), false, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																														new Thunk(new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
																																	@Override
																																	public final Object eval() {
																																		return Util.uncheckedCast(((Afst)Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst());
																																	}
																																}), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(878), Integer.valueOf(15), Integer.valueOf(894), Integer.valueOf(62), Integer.valueOf(35471), Integer.valueOf(36348)));
																															}
																														}))),
																														new Thunk(new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																																	new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(884), Integer.valueOf(95), Integer.valueOf(884), Integer.valueOf(96), Integer.valueOf(35793), Integer.valueOf(35794)),
																																	new Thunk<>(new Thunk.Evaluable<Object>() {
																																		@Override
																																		public final Object eval() {
																																			return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																		}
																																	}))));
																															}
																														}),
																														new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false,
																															new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																																new Thunk(new Thunk.Evaluable<Object>() {
																																	@Override
																																	public final Object eval() {
																																		return PmakeName.invoke(originCtx, attr, new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(878), Integer.valueOf(15), Integer.valueOf(894), Integer.valueOf(62), Integer.valueOf(35471), Integer.valueOf(36348)));
																																	}
																																}))));
																												}
																											}).eval()
																											:
																												// Partial attribute: use the variable bound by the pattern
																												(NExpr)new Thunk<>(new Thunk.Evaluable<NExpr>() {
																												@Override
																												public final NExpr eval() {
																													final Thunk<StringCatter> attr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																														@Override
																														public final StringCatter eval() {
																															return (StringCatter)pvAttr.eval();
																														}
																													});
																													// Partial attribute: pass the pattern variable,
																													// rebuilt with the same child_lastSegment rule, e.g.
																													// c1_a for child c1 and attribute g:sub:a.
																													return new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																														new Thunk(new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
																																	@Override
																																	public final Object eval() {
																																		return new Isilver_core_Semigroup_String().getMember_append()
																																			.invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
																																						@Override
																																						public final Object eval() {
																																							return Util.uncheckedCast(((Afst)Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst());
																																						}
																																					}), new Thunk<>(new Thunk.Evaluable<Object>() {
																																						@Override
																																						public final Object eval() {
																																							return new Isilver_core_Semigroup_String().getMember_append()
																																								.invoke(originCtx, new Object[]{
																																									new StringCatter("_"),
																																									new Thunk<>(new Thunk.Evaluable<Object>() {
																																										@Override
																																										public final Object eval() {
																																											return Util.uncheckedCast(Plast.invoke(originCtx,
																																												new Thunk<>(new Thunk.Evaluable<Object>() {
																																													@Override
																																													public final Object eval() {
																																														return Pexplode.invoke(originCtx, new StringCatter(":"), attr);
																																													}
																																												})));
																																										}
																																									})}, null);
																																						}
																																					})}, null);
																																	}
																																}),
																																new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(878), Integer.valueOf(15), Integer.valueOf(894), Integer.valueOf(62), Integer.valueOf(35471), Integer.valueOf(36348)));
																															}
																														})));
																												}
																											}).eval();
																										}
																									}).eval();
																								}
																								// The flag tested here is the isDecorable result
																								// stored in childAccesses for this input, read as
																								// the first component of the inner pair.
																								if (scrutineeNode instanceof Pnothing) {
																									// No attribute: the child itself, wrapped in silver:core:new when flagged
																									return ((Boolean)Util.uncheckedCast(((Afst)Util.uncheckedCast(((Asnd)Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_snd())).getAnno_silver_core_fst())).booleanValue()
																									? new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false,
																										new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
																											new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																												new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
																													new Thunk(new Thunk.Evaluable<Object>() {
																														@Override
																														public final Object eval() {
																															return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																																new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(888), Integer.valueOf(45), Integer.valueOf(888), Integer.valueOf(51), Integer.valueOf(36025), Integer.valueOf(36031)),
																																new Thunk<>(new Thunk.Evaluable<Object>() {
																																	@Override
																																	public final Object eval() {
																																		return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																	}
																																}))));
																														}
																													})),
																												new Thunk(new Thunk.Evaluable<Object>() {
																													@Override
																													public final Object eval() {
																														return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																															new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(888), Integer.valueOf(51), Integer.valueOf(888), Integer.valueOf(52), Integer.valueOf(36031), Integer.valueOf(36032)),
																															new Thunk<>(new Thunk.Evaluable<Object>() {
																																@Override
																																public final Object eval() {
																																	return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																}
																															}))));
																													}
																												}),
																												new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
																													new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
																														new Thunk(new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																																	new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(888), Integer.valueOf(52), Integer.valueOf(888), Integer.valueOf(56), Integer.valueOf(36032), Integer.valueOf(36036)),
																																	new Thunk<>(new Thunk.Evaluable<Object>() {
																																		@Override
																																		public final Object eval() {
																																			return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																		}
																																	}))));
																															}
																														})),
																													new Thunk(new Thunk.Evaluable<Object>() {
																														@Override
																														public final Object eval() {
																															return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																																new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(888), Integer.valueOf(56), Integer.valueOf(888), Integer.valueOf(57), Integer.valueOf(36036), Integer.valueOf(36037)),
																																new Thunk<>(new Thunk.Evaluable<Object>() {
																																	@Override
																																	public final Object eval() {
																																		return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																	}
																																}))));
																														}
																													}),
																													new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																														new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false,
																															new Thunk(new Thunk.Evaluable<Object>() {
																																@Override
																																public final Object eval() {
																																	// new is the last segment of silver:core:new, whose
																																	// one argument is the child name.
																																	return new TIdLower_t(new StringCatter("new"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																																		new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(888), Integer.valueOf(57), Integer.valueOf(888), Integer.valueOf(60), Integer.valueOf(36037), Integer.valueOf(36040)),
																																		new Thunk<>(new Thunk.Evaluable<Object>() {
																																			@Override
																																			public final Object eval() {
																																				return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																			}
																																		}))));
																																}
																															})))))),
																										new Thunk(new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																													new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(888), Integer.valueOf(60), Integer.valueOf(888), Integer.valueOf(61), Integer.valueOf(36040), Integer.valueOf(36041)),
																													new Thunk<>(new Thunk.Evaluable<Object>() {
																														@Override
																														public final Object eval() {
																															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																														}
																													}))));
																											}
																										}),
																										new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false,
																											new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false,
																												new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
																													new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																														new Thunk(new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																// The child name comes from the entry's first
																																// component.
																																return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
																																	@Override
																																	public final Object eval() {
																																		return Util.uncheckedCast(((Afst)Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst());
																																	}
																																}), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(878), Integer.valueOf(15), Integer.valueOf(894), Integer.valueOf(62), Integer.valueOf(35471), Integer.valueOf(36348)));
																															}
																														}))))),
																										new Thunk(new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx,
																													new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(888), Integer.valueOf(71), Integer.valueOf(888), Integer.valueOf(72), Integer.valueOf(36051), Integer.valueOf(36052)),
																													new Thunk<>(new Thunk.Evaluable<Object>() {
																														@Override
																														public final Object eval() {
																															return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																														}
																													}))));
																											}
																										}))
																									: new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
																										new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
																											new Thunk(new Thunk.Evaluable<Object>() {
																												@Override
																												public final Object eval() {
																													// When the flag is false, the argument is the child
																													// name alone.
																													return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
																														@Override
																														public final Object eval() {
																															return Util.uncheckedCast(((Afst)Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst());
																														}
																													}), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(878), Integer.valueOf(15), Integer.valueOf(894), Integer.valueOf(62), Integer.valueOf(35471), Integer.valueOf(36348)));
																												}
																											})));
																								}
																								// Neither just nor nothing: raise the match error.
																								return (NExpr)matchFail.eval();
																							}
																						}.eval(context, (NMaybe)matchExpr.eval());
																					}
																				}).eval();
																			}
																		}).eval();
																	}

																	@Override
																	public final TypeRep getType() {
																		// Runtime type of this lambda: the childAccesses
																		// entry shape mapped to a single Expr, one per
																		// argument.
																		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
																			new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")),
																			new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")),
																			new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))))),
																			new BaseTypeRep("silver:compiler:definition:core:Expr"));
																	}

																	@Override
																	public final String toString() {
																		return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:878:15";
																	}
																},
																// Reference access to local attribute
																context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_830_8_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal)}, null);
													}
												}),
												// Annotation arguments
												new Thunk<>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														// Annotation arguments: makeAnnoArg with its first
														// argument fixed to the name of the signature's
														// output element, mapped over the signature's named
														// input elements, giving one argument per named
														// input.
														return new Isilver_core_Functor_List().getMember_map()
															.invoke(new OriginContext(context.getNode(), null), new Object[]{
																// Partial function application
																new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		// Partial application binds argument index 0 only,
																		// so map supplies each named input element as the
																		// remaining argument.
																		return PmakeAnnoArg.factory.invokePartial(new int[]{0},
																			new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
																				@Override
																				public final Object eval() {
																					return
																						// Reference decorated access
																						((Decorable)((NNamedSignature)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
																							.decorate(context, (Lazy[])null, (Lazy)null)
																							.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
																							.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))
																							.decorate(context, (Lazy[])null, (Lazy)null)
																							.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
																				}
																			})});
																	}
																}),
																new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		// Named input elements are read from the frame's
																		// signature, so the rebuilt call carries the
																		// enclosing production's annotations.
																		return
																			// Reference decorated access
																			((NNamedSignature)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
																			.decorate(context, (Lazy[])null, (Lazy)null)
																			.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
																			.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
																	}
																})}, null);
													}
												}));
										}
									}))),
							new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// Closing parenthesis of the silver:core:just(...) application
									// that forms the rule body.
									return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
										new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(894), Integer.valueOf(62), Integer.valueOf(894), Integer.valueOf(63), Integer.valueOf(36348), Integer.valueOf(36349)),
										new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
													new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
											}
										}))));
								}
							}))), ConsCell.nil),
					Boolean.valueOf(false),
					// Failure expression: silver:core:nothing()
					new PapplicationEmpty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
						new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
							new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
								new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
									new Thunk(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											// Failure expression of the case:
											// silver:core:nothing(), an application with no
											// arguments, used when some scrutinee does not match
											// just.
											return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
												new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(897), Integer.valueOf(22), Integer.valueOf(897), Integer.valueOf(28), Integer.valueOf(36403), Integer.valueOf(36409)),
												new Thunk<>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
															new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
													}
												}))));
										}
									})),
								new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
											new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(897), Integer.valueOf(28), Integer.valueOf(897), Integer.valueOf(29), Integer.valueOf(36409), Integer.valueOf(36410)),
											new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
														new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
												}
											}))));
									}
								}),
								new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
									new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
										new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
													new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(897), Integer.valueOf(29), Integer.valueOf(897), Integer.valueOf(33), Integer.valueOf(36410), Integer.valueOf(36414)),
													new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
																new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
														}
													}))));
											}
										})),
									new Thunk(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
												new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(897), Integer.valueOf(33), Integer.valueOf(897), Integer.valueOf(34), Integer.valueOf(36414), Integer.valueOf(36415)),
												new Thunk<>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
															new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
													}
												}))));
										}
									}),
									new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
										new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
											new Thunk(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return new TIdLower_t(new StringCatter("nothing"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
														new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(897), Integer.valueOf(34), Integer.valueOf(897), Integer.valueOf(41), Integer.valueOf(36415), Integer.valueOf(36422)),
														new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
																	new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
															}
														}))));
												}
											})))))),
						new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
									new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(897), Integer.valueOf(41), Integer.valueOf(897), Integer.valueOf(42), Integer.valueOf(36422), Integer.valueOf(36423)),
									new Thunk<>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
												new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
										}
									}))));
							}
						}),
						new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
									new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(897), Integer.valueOf(42), Integer.valueOf(897), Integer.valueOf(43), Integer.valueOf(36423), Integer.valueOf(36424)),
									new Thunk<>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
												new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
										}
									}))));
							}
						})),
					// Result type: silver:core:Maybe<output type>
					new PappType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
						new PnonterminalType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
							new StringCatter("silver:core:Maybe"),
							new ConsCell(new PstarKind(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), ConsCell.nil),
							Boolean.valueOf(true),
							Boolean.valueOf(false)),
						new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Result type of the case: silver:core:Maybe applied to the output
								// type of the enclosing signature, read from its outputElement's
								// typerep. The PnonterminalType above names Maybe with one
								// star-kinded parameter.
								return new OriginContext(context.getNode(), null)
									// Reference attribute access
									.attrAccessCopy((NType)((Decorable)((NNamedSignature)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
										// Reference decorated access
										.decorate(context, (Lazy[])null, (Lazy)null)
										.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
										.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))
										// Reference decorated access
										.decorate(context, (Lazy[])null, (Lazy)null)
										.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
							}
						})))
				:
				new PapplicationEmpty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
					new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
						new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
							new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
								new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// Different production: partialTranslation is
										// silver:core:nothing() with no case at all; its tokens
										// are located by the same fromMaybe rule.
										return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
											new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(899), Integer.valueOf(23), Integer.valueOf(899), Integer.valueOf(29), Integer.valueOf(36576), Integer.valueOf(36582)),
											new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
														new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
												}
											}))));
									}
								})),
							new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
										new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(899), Integer.valueOf(29), Integer.valueOf(899), Integer.valueOf(30), Integer.valueOf(36582), Integer.valueOf(36583)),
										new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
													new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
											}
										}))));
								}
							}),
							new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
								new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
									new Thunk(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
												new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(899), Integer.valueOf(30), Integer.valueOf(899), Integer.valueOf(34), Integer.valueOf(36583), Integer.valueOf(36587)),
												new Thunk<>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
															new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
													}
												}))));
										}
									})),
								new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
											new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(899), Integer.valueOf(34), Integer.valueOf(899), Integer.valueOf(35), Integer.valueOf(36587), Integer.valueOf(36588)),
											new Thunk<>(new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
														new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
												}
											}))));
									}
								}),
								new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
									new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
										new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new TIdLower_t(new StringCatter("nothing"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
													new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(899), Integer.valueOf(35), Integer.valueOf(899), Integer.valueOf(42), Integer.valueOf(36588), Integer.valueOf(36595)),
													new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
																new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
														}
													}))));
											}
										})))))),
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
								new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(899), Integer.valueOf(42), Integer.valueOf(899), Integer.valueOf(43), Integer.valueOf(36595), Integer.valueOf(36596)),
								new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
											new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
									}
								}))));
						}
					}),
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
								new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(899), Integer.valueOf(43), Integer.valueOf(899), Integer.valueOf(44), Integer.valueOf(36596), Integer.valueOf(36597)),
								new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
											new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
									}
								}))));
						}
					}));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), Integer.valueOf(847), Integer.valueOf(2), Integer.valueOf(899), Integer.valueOf(47), Integer.valueOf(34103), Integer.valueOf(36600));
			}
		};
	}

	/**
	 * Reflection support. reify rebuilds a node from an AST, constructDirect builds one from
	 * arrays, and the other methods report static metadata taken from this class.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PprodTraversal> {
		public Prodleton() {
			super();
		}

		@Override
		public PprodTraversal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and annotation ASTs are parallel arrays.
			assert(annotationNames.length == annotationASTs.length);
			int genNameIndex = 0;
			TypeRep givenType;
			givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// The requested result type must unify with StrategyExpr; a mismatch throws
			// SilverError naming both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:prodTraversal AST.");
			}
			// Exactly two child ASTs are required, matching getChildCount.
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:prodTraversal expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:compiler:extension:strategyattr:genName"};
			// The annotation names must equal, in order and count, the single genName annotation;
			// any other set throws SilverError listing what was expected and what was found.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:strategyattr:prodTraversal expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object prod = null;
			try {
				// Each child is reified against its declared type. A failure is rethrown as
				// ChildReifyTraceException carrying the production, the child name, the child
				// count 2 and the child's index, so a nested reify error shows where in the tree
				// it arose.
				prod = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:prodTraversal", "prod", 2, 0, e);
			}
			Object s = null;
			try {
				// The second child must reify as a StrategyExprs list; its failures are wrapped
				// the same way, with index 1.
				s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:prodTraversal", "s", 2, 1, e);
			}
			Object genName = null;
			try {
				// genNameIndex is 0 because genName is the only annotation; its AST must reify to
				// a String, and a failure is wrapped in AnnotationReifyTraceException.
				genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[genNameIndex]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:prodTraversal", "silver:compiler:extension:strategyattr:genName", e);
			}
			// The origin records the source AST and the rules, flagged as set by reification; the
			// node is not marked unique.
			return new PprodTraversal(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT),
				prod, s,  genName);
		}

		@Override
		public PprodTraversal constructDirect(final Object[] children, final Object[] annos) {
			// Reads children and annotations by position, with a counter that restarts at 0 for
			// annos. There are no count checks, so an array that is too short throws
			// ArrayIndexOutOfBoundsException. The node gets a null origin and is not unique.
			int counter = 0;
			final Object prod = children[counter];
			counter++;
			final Object s = children[counter];
			counter++;

			counter = 0;
			final Object genName = annos[counter];
			counter++;
			return new PprodTraversal(prod,s,genName);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:prodTraversal";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text: StrategyExpr built from a QName and a StrategyExprs, with one
			// genName String annotation.
			return "(silver:compiler:extension:strategyattr:StrategyExpr ::= silver:compiler:definition:core:QName silver:compiler:extension:strategyattr:StrategyExprs; genName::String)";
		}

		@Override
		public int getChildCount() {
			// Must agree with getNumberOfChildren and the childASTs check in reify.
			return 2;
		}
		@Override
		public int getAnnoCount() {
			// One annotation, genName, matching the single entry that updateAnnos and
			// constructDirect read.
			return 1;
		}

		/**
		 * occurs_inh is not declared in this class, so the reference resolves to a static field of
		 * the superclass.
		 */
		public String[] getOccursInh() {
			return PprodTraversal.occurs_inh;
		}
		@Override
		public String[] getChildNames() {
			return PprodTraversal.childNames;
		}
		@Override
		public String[] getChildTypes() {
			return PprodTraversal.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PprodTraversal.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PprodTraversal> getProdleton() {
		return prodleton;
	}

	/**
	 * The single shared Prodleton, returned by getProdleton for every node.
	 */
	public final static RTTIManager.Prodleton<PprodTraversal> prodleton = new Prodleton();

	// Public access to constructor
	public final static NodeFactory<NStrategyExpr> factory = new Factory();

	/**
	 * Function value for the production. invoke takes children[0] as prod, children[1] as s and
	 * annotations[0] as genName, and gives the node a new construction origin from the caller's
	 * context; the node is not marked unique.
	 */
	public final static class Factory extends NodeFactory<NStrategyExpr> {
		public Factory() {}

		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PprodTraversal(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Type of the function: two positional arguments, QName then StrategyExprs, one named
			// genName String argument, and the result StrategyExpr, built by applying the function
			// type to each argument type in turn.
			return new AppTypeRep(new AppTypeRep(
				new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"genName"}),
				new BaseTypeRep("silver:compiler:definition:core:QName")),
				new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs")),
				new BaseTypeRep("String")),
				new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}

		@Override
		public final String toString() {
			// Printing the factory gives the full production name.
			return "silver:compiler:extension:strategyattr:prodTraversal";
		}
	}
}
