/*
 * Defines the oneTraversal strategy-expression node. It wraps one inner strategy s and a genName
 * annotation, and computes how an attribute named sName is applied to one matching child of the
 * enclosing production. Nodes come from the Factory, the constructors, or the Prodleton's reify
 * and constructDirect, and the child stays lazy until demanded. Every equation sits in static
 * per-production tables that initProductionAttributeDefinitions fills, and nodes read them through
 * getSynthesized, getLocal and the inherited getters. The locals form a chain: sName feeds
 * sAttrTotal, sBaseName and childAccesses, and childAccesses feeds matchingChildren. These locals
 * decide isSuccessTranslation, partialTranslation and totalTranslation; the last two fall back on
 * each other only under opposite conditions.
 */
package silver.compiler.extension.strategyattr;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import java.util.Arrays;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PfalseConst;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.env.PisDecorable;
import silver.compiler.extension.patternmatching.NAbstractMatchRule;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Ppair;

/**
 * Node class for the oneTraversal production. Apart from its attribute tables it carries exactly
 * one child, s, at index i_s. The genName annotation is handed to the superclass constructor, and
 * later code reads it back as anno_silver_compiler_extension_strategyattr_genName when copying or
 * rebuilding the node.
 */
public final class PoneTraversal extends NStrategyExpr  {


  /**
   * Creates nodes from positional arrays for generic construction. Only children[0] and
   * annotations[0] are read, so longer arrays are tolerated. An empty array fails with
   * ArrayIndexOutOfBoundsException before any node is built.
   */
  public static final class Factory extends NodeFactory<NStrategyExpr> {
    public Factory() { super(); }
    @Override
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Each node built here gets a fresh construction origin derived from the caller's
      // OriginContext and is flagged as not a unique invocation. The child is passed on exactly as
      // given, thunk or value, without being forced.
      return new PoneTraversal(originCtx.makeNewConstructionOrigin(true), false, children[0], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Describes the constructor as a curried type. The function type has one positional slot and
      // the named slot genName, and it is applied to StrategyExpr, then String, then the result
      // StrategyExpr. This is the same shape that the Prodleton's getTypeUnparse returns as text.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"genName"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }
    @Override
    public final String toString() { return "silver:compiler:extension:strategyattr:oneTraversal"; }
  }
  /**
   * Index of s in childNames, childTypes and childInheritedAttributes, and in every child switch
   * below. There is exactly one child, so any other index falls to the default cases.
   */
  public static final int i_s = 0;
  /**
   * Every other constructor, and the factory, ends up here. The child is stored unevaluated, so
   * building a node never runs s. getChild_s forces it later, while getChildLazy, updateAnnos and
   * updateOriginInfo pass the raw field along untouched.
   */
  public PoneTraversal(final NOriginInfo origin, final boolean isUniqueInvocation, final Object _s, final Object _anno_silver_compiler_extension_strategyattr_genName) {
    super(origin, isUniqueInvocation, _anno_silver_compiler_extension_strategyattr_genName);
    this.child_s = _s;
  }

  public PoneTraversal(final NOriginInfo origin, final Object _s, final Object _anno_silver_compiler_extension_strategyattr_genName) {
    // Shorthand that fixes isUniqueInvocation to false and keeps the caller's origin.
    this(origin, false, _s, _anno_silver_compiler_extension_strategyattr_genName);
  }

  public PoneTraversal(final boolean isUniqueInvocation, final Object _s, final Object _anno_silver_compiler_extension_strategyattr_genName) {
    // Shorthand with a null origin; the caller still chooses the uniqueness flag.
    this(null, isUniqueInvocation, _s, _anno_silver_compiler_extension_strategyattr_genName);
  }

  public PoneTraversal(final Object _s, final Object _anno_silver_compiler_extension_strategyattr_genName) {
    // Null origin and not unique. constructDirect in the Prodleton builds nodes through this form,
    // so directly constructed nodes carry no origin information.
    this(null, _s, _anno_silver_compiler_extension_strategyattr_genName);
  }

  /**
   * Parallel to childTypes: entry i_s names the child s. The Prodleton hands both arrays out to
   * reflective callers.
   */
  public static final String[] childNames = {"s"};
  public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr"};
  /**
   * Number of local attributes, taken from Init. It sizes every per-local table below. Each local
   * key used in the equations (sName, sAttrTotal, sBaseName, childAccesses, matchingChildren) has
   * to be an index below this count, or the table writes in initProductionAttributeDefinitions
   * would throw.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_oneTraversal;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equations for synthesized attributes, shared by all nodes of this production and indexed by
   * the attribute numbers in Init. A slot stays null until initProductionAttributeDefinitions
   * writes it, and getSynthesized returns whatever the slot holds.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row of inherited-attribute equations per child. The row for s must exist before
   * initProductionAttributeDefinitions stores the isOutermost equation into it, or that store
   * would throw a NullPointerException.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    // Allocates the row for s with one slot per inherited attribute of StrategyExpr, indexed by
    // the same Init numbers as the equations.
    childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
  }
  /**
   * Per-local tables, all indexed by the same local keys. Within this class only localAttributes
   * receives entries. The boolean arrays therefore stay false and the other Lazy tables stay null,
   * and that is exactly what the getters further down report.
   */
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Inherited equations for a forward tree. This class writes none, which matches hasForward
   * returning false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds s either unevaluated or, after getChild_s, as the demanded StrategyExpr. getChildLazy
   * exposes whichever form is present at the time.
   */
  private Object child_s;
  public final NStrategyExpr getChild_s() {
    // Demands the stored value and writes the result back into the field. Later calls and
    // getChildLazy then see the evaluated node instead of the original thunk.
    Object result = Util.demand(this.child_s);
    this.child_s = result;
    return (NStrategyExpr)result;
  }

  /**
   * Singleton runtime descriptor used for reflection and reification. getProdleton returns this
   * same object.
   */
  public static final RTTIManager.Prodleton<PoneTraversal> prodleton = new Prodleton();
  /**
   * Shared Factory instance for building these nodes from argument arrays.
   */
  public static final NodeFactory<NStrategyExpr> factory = new Factory();

  @Override
  public final PoneTraversal updateAnnos(final Object[] annos) {
    // Annotation updates are only allowed on nodes not marked unique. With Java assertions
    // disabled, this check is skipped entirely.
    assert(!isUnique);
    // A null array means no change, so the same node is returned rather than a copy.
    if (annos == null) { return this; }
    assert(annos.length == 1);
    // Builds a copy with the same origin and the unforced child. A null entry keeps the current
    // genName. Example: annos = {null} gives a fresh node whose genName and child match this
    // one's. annos = {g2} gives a node whose genName is g2.
    return new PoneTraversal(this.origin,  child_s,  annos[0] != null ? annos[0] : anno_silver_compiler_extension_strategyattr_genName);
  }

  @Override
  public String getNameOfChild(final int index) {
    
    // Maps a child index to its name. Only index 0 (s) is known; any other index yields null.
    switch(index) {
    case i_s: return "s";
    default: return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    
    // Only s is decorable, so it is the child that receives the inherited equations stored in
    // childInheritedAttributes. Unknown indices report false.
    switch(index) {
    case i_s: return true;
    default: return false;
    }
  }

  @Override
  public Object getChild(final int index) {
    
    // Forces s through getChild_s, which caches the evaluated node. Unknown indices give null.
    switch(index) {
    case i_s: return this.getChild_s();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    
    // Returns the raw field without forcing it, so a caller can pass the child on lazily. The
    // result may be a thunk or a node, depending on whether getChild_s has already run.
    switch(index) {
    case i_s: return child_s;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index yields null.
    switch(index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Fixed at one, consistent with childNames, childTypes and the Prodleton's getChildCount.
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Plain lookup in the shared static table. A null result means this production installed no
    // equation for that attribute. An index of num_syn_attrs or more throws
    // ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Row of inherited equations for a local. This class fills none, so every row returned here is
    // null.
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // Row for a child key. Key 0 returns the row holding the isOutermost equation for s.
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds the undecorated term from the decorated context. The child is taken in its
    // undecorated, possibly lazy form, and the origin and genName are copied from this node.
    return new PoneTraversal(this.origin, context.childUndecoratedLazy(i_s), this.anno_silver_compiler_extension_strategyattr_genName);
  }

  @Override
  public boolean hasForward() {
    // oneTraversal defines all of its attributes directly and never forwards.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reached only if the runtime asks for a forward even though hasForward returned false. It
    // raises an internal error instead of building a tree.
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:oneTraversal erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    // Returns the table declared above, which this class leaves unfilled.
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    // The local getters below index the static tables by local key. Any key at or beyond
    // num_local_attrs throws ArrayIndexOutOfBoundsException.
    return localIsForward[key];
  }

  @Override
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    // Returns the equation for a local such as sName. The equations themselves read local values
    // through context.localAsIs or localAsIsLazy rather than calling this getter.
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    // Same count as num_local_attrs; keys from 0 up to one less than this are valid.
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    // Name lookup in occurs_local, whose length is num_local_attrs.
    return occurs_local[index];
  }

  @Override
  public String getName() {
    // Full grammar-qualified production name. The same text appears in the messages thrown by
    // evalForward and reify.
    return "silver:compiler:extension:strategyattr:oneTraversal";
  }

  @Override
  public NStrategyExpr duplicate(final Node redex, final ConsCell notes) {
    // Chooses the origin info. With a redex it records both this node and the redex; otherwise it
    // records only this node. Both variants carry the same notes and the SET_AT_NEW_OIT type.
    final NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    // The child is forced and duplicated recursively with a null redex, so only the top node is
    // linked to the redex. genName is reused as it is.
    return new PoneTraversal(oi, isUnique, getChild_s().duplicate(null, notes), this.anno_silver_compiler_extension_strategyattr_genName);
  }

  @Override
  public NStrategyExpr updateOriginInfo(final NOriginInfo oi) {
    // Replaces only the origin. The child field is passed on unforced, and the uniqueness flag is
    // kept.
    return new PoneTraversal(oi, isUnique, child_s, this.anno_silver_compiler_extension_strategyattr_genName);
  }

  @Override
  public final TypeRep getType() {
    // Every node of this production has type StrategyExpr, whatever s contains.
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

	/**
	 * Installs every equation of this production into the static tables. It has to run before any
	 * node is decorated, because the getters above only read these arrays and an empty slot reads
	 * as no equation. Plain attributes are assigned outright. Collection attributes
	 * (liftedStrategies, containsTraversal, liftedProdStmts) reuse any collection object already
	 * in the slot, then set a base or add a piece. Every equation is a Lazy that runs only when
	 * context demands it, so installing them computes nothing.
	 */
	static void initProductionAttributeDefinitions() {
		// silver:langutil:unparse
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Wraps the unparse of s in "one(" and ")". Example: if s unparses as all(x), this
				// node unparses as one(all(x)). The child is decorated and its unparse demanded
				// only when this attribute is read.
				return new common.StringCatter(new common.StringCatter("one("), new common.StringCatter((common.StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new common.StringCatter(")")));
			}

			public NLocation getSourceLocation() {
				// Source span (file, start and end line and column, and character offsets) that
				// this equation is attributed to. Every getSourceLocation below follows the same
				// pattern.
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 688, 2, 688, 37, 27612, 27647);
			}

		};
		// sName names the attribute that the translations access on each matching child. It is s's
		// attrRefName when that is just; otherwise it is built from genName. Example: attrRefName
		// just(m:tidy) gives m:tidy, while nothing with genName g1 gives g1_one_arg. sAttrTotal,
		// sBaseName, childAccesses, liftedStrategies and all three translations read it.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_690_8_sName__ON__silver_compiler_extension_strategyattr_oneTraversal] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// fromMaybe takes the fallback first. The genName ++ "_one_arg" thunk is therefore
				// evaluated only when s's attrRefName is nothing; the attrRefName itself is passed
				// lazily from the decorated child.
				return common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// genName is read from the term that was decorated, that is, this
								// node's own annotation, through the AgenName interface.
								return common.Util.<silver.compiler.extension.strategyattr.AgenName>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_compiler_extension_strategyattr_genName();
							}
						}), new common.StringCatter("_one_arg")}, null);
					}
				}), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
			}

			public NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 690, 2, 690, 76, 27653, 27727);
			}

		};
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_691_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_oneTraversal] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// sAttrTotal asks attrIsTotal whether the attribute named sName is total in env.
				// Both arguments are passed lazily. The flag then chooses between the direct and
				// the Maybe-based forms in isSuccessTranslation, partialTranslation and
				// totalTranslation.
				return silver.compiler.extension.strategyattr.PattrIsTotal.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_690_8_sName__ON__silver_compiler_extension_strategyattr_oneTraversal));
			}

			public NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 691, 2, 691, 58, 27730, 27786);
			}

		};

		// liftedStrategies is a collection attribute. The slot gets a new CAliftedStrategies only
		// if it is still empty, and this production then supplies its base value through setBase.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// A reference to an existing attribute (attrRefName is just) needs nothing lifted,
				// so the base is the empty list. Otherwise s is lifted as a one-element list
				// pairing sName with the decorated child. Example: attrRefName nothing with
				// genName g1 gives [(g1_one_arg, s)].
				return ((Boolean)((silver.core.NMaybe)context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? common.ConsCell.nil : new common.ConsCell(new silver.core.Ppair(false, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_690_8_sName__ON__silver_compiler_extension_strategyattr_oneTraversal), context.childDecoratedLazy(0)), common.ConsCell.nil);
			}

			public NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 692, 2, 695, 22, 27846, 27932);
			}

		});

		// silver:compiler:extension:strategyattr:isTotalInProd
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// isTotalInProd holds when s is total and at least one input child matches. Java's
				// && short-circuits, so matchingChildren is not evaluated when s's isTotal is
				// false. Example: s is total but no child passes attrMatchesFrame, so
				// null(matchingChildren) is true and the result is false.
				return ((Boolean)context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() && !silver.core.Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_711_8_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)).booleanValue();
			}

			public NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 696, 2, 696, 59, 27935, 27992);
			}

		};
		// containsTraversal is also a collection attribute created on first use. This production
		// adds a piece instead of setting a base.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The piece is the constant true, whatever s or the frame contains.
				return true;
			}

			public NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 698, 2, 698, 32, 27996, 28026);
			}

		});
		// Gives the child s the constant false for isOutermost, independent of what this node
		// itself receives.
		childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return false;
			}

			public NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 700, 2, 700, 24, 28032, 28054);
			}

		};

		// liftedProdStmts gets its base from this production. The slot is reused if a collection
		// object already sits there.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedProdStmts(Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The base is an empty production statement, so this node's base adds no statement
				// of its own.
				return new silver.compiler.definition.core.PemptyProductionStmt(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
			}

			public NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 702, 2, 702, 47, 28058, 28103);
			}

		});
		// last segment of the attribute's full name
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_704_8_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal] = new common.Lazy() {
			// Explodes sName at every colon and keeps the last part. Example: m:sub:tidy explodes
			// to [m, sub, tidy] and gives tidy. g1_one_arg has no colon and stays whole. The
			// partial translation uses the result to name its pattern variables.
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return common.Util.uncheckedCast(silver.core.Plast.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return silver.core.Pexplode.invoke(new OriginContext(context.getNode(), null), new common.StringCatter(":"), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_690_8_sName__ON__silver_compiler_extension_strategyattr_oneTraversal));
					}
				})));
			}

			public NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 704, 2, 704, 54, 28109, 28161);
			}

		};
		// for each input child: (name, (isDecorable, attribute matches the child's type))
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_706_8_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal] = new common.Lazy() {
			// childAccesses describes each input child of the enclosing production as (name,
			// (decorable, matches)), in signature order. Example: for inputs a and b, where a's
			// type is decorable and matches sName and b's type is neither, it is [(a, (true,
			// true)), (b, (false, false))].
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Maps the lambda over the frame signature's input elements, keeping their order.
				// Later steps rely on that order when they locate a child by position with take,
				// drop and positionOf.
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<NPair>() {

					public final NPair invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
						return new Ppair(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Each field of the result decorates the element separately with
								// no inherited attributes and reads one synthesized attribute.
								// Here the element's name becomes the first component of the outer
								// pair.
								return ((common.Decorable)common.Util.demandIndex(lambdaArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
							}
						}), new Ppair(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// First Boolean: whether the element's type is decorable in env.
								// The translations use it to pass an untouched child as
								// silver:core:new(name) instead of the bare name.
								return PisDecorable.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return originCtx.attrAccessCopy(common.Util.<silver.compiler.definition.type.NType>uncheckedCast(((common.Decorable)common.Util.demandIndex(lambdaArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)));
									}
								}), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr));
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Second Boolean: whether the attribute named sName matches the
								// element's type, as decided by attrMatchesFrame with env.
								// matchingChildren filters on this flag.
								return silver.compiler.extension.strategyattr.PattrMatchesFrame.invoke(originCtx, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_690_8_sName__ON__silver_compiler_extension_strategyattr_oneTraversal), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return originCtx.attrAccessCopy(common.Util.<silver.compiler.definition.type.NType>uncheckedCast(((common.Decorable)common.Util.demandIndex(lambdaArgs, 0)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)));
									}
								}));
							}
						})));
					}

					public final common.TypeRep getType() {
						// Runtime type of the lambda: from NamedSignatureElement to Pair<String,
						// Pair<Boolean, Boolean>>, the shape every later lambda takes apart.
						return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean"))));
					}

					public final String toString() {
						return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:708:6";
					}

				}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Input elements of the enclosing signature. They are reached by
						// decorating the inherited frame without inherited attributes and reading
						// its signature, then that signature's inputElements.
						return ((silver.compiler.definition.env.NNamedSignature)((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
					}
				})}, null);
			}

			public NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 706, 2, 710, 41, 28221, 28462);
			}

		};
		// names of the children whose type the attribute matches
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_711_8_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal] = new common.Lazy() {
			// matchingChildren keeps the names whose matches flag is true, in signature order: it
			// filters on the inner second Boolean, then maps fst. Example: [(a,(true,true)),
			// (b,(false,false)), (c,(true,true))] gives [a, c]. Whether this list is empty decides
			// several branches below.
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{silver.core.Init.global_fst, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return silver.core.Pfilter.invoke(new OriginContext(context.getNode(), null), new common.NodeFactory<Boolean>() {

							public final Boolean invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
								// Keeps an entry when the second component of its inner pair is
								// true, that is, when the attribute matches that child's type.
								return (Boolean)common.Util.uncheckedCast(((silver.core.Asnd)common.Util.uncheckedCast(((silver.core.Asnd)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_snd())).getAnno_silver_core_snd());
							}

							public final common.TypeRep getType() {
								return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean")))), new common.BaseTypeRep("Boolean"));
							}

							public final String toString() {
								return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:711:53";
							}

						}, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_706_8_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal));
					}
				})}, null);
			}

			public NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 711, 2, 711, 109, 28465, 28572);
			}

		};
		// isSuccessTranslation builds a Boolean-valued Expr AST from sAttrTotal and
		// matchingChildren.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Three cases. If the attribute is total and no child matches, the result is the
				// literal false; if it is total and at least one child matches, the literal true.
				// If it is not total, the result is a chain of ors over the matching children.
				// Example, not total, with matchingChildren [a, c] and sName m:s:
				// a.m:s.silver:core:isJust || (c.m:s.silver:core:isJust || false).
				return ((Boolean)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_691_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_oneTraversal)).booleanValue() ? silver.core.Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_711_8_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)).booleanValue() ? new PfalseConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Tokens get the parsed origin location when one exists, and otherwise the
						// fixed location passed first to fromMaybe. Every token built in the
						// equations below follows this pattern.
						return new silver.compiler.definition.core.TFalse_kwd(new common.StringCatter("false"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 714, 54, 714, 59, 28674, 28679), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})) : new PtrueConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TTrue_kwd(new common.StringCatter("true"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 714, 81, 714, 85, 28701, 28705), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})) : common.Util.uncheckedCast(silver.core.Pfoldr.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Supplies only argument 1, the || token, to the or production. The two
						// operands stay open so that foldr can fill them: foldr(f, z, [x, y]) is
						// f(x, f(y, z)).
						return silver.compiler.definition.core.Por.factory.invokePartial(new int[]{1}, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.compiler.definition.core.TOr_t(new common.StringCatter("||"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null));
									}
								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
									}
								}))));
							}
						})});
					}
				}), new PfalseConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TFalse_kwd(new common.StringCatter("false"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null));
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<NExpr>() {

							public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
								// Builds the nested access c.sName.silver:core:isJust for a
								// matching name c. The inner Paccess reads sName from the child
								// called c; the outer one applies isJust to that result.
								return new silver.compiler.definition.core.Paccess(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.Paccess(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// The child reference is made by makeName from the name
										// string, at a fixed location.
										return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return common.Util.demandIndex(lambdaArgs, 0);
											}
										}), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 719, 37, 719, 45, 28821, 28829));
									}
								}))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 719, 45, 719, 46, 28829, 28830), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								}), new silver.compiler.definition.core.PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// The attribute named in the access is sName itself, so a
										// full name containing colons is used as it stands.
										return silver.compiler.metatranslation.PmakeName.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_690_8_sName__ON__silver_compiler_extension_strategyattr_oneTraversal), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 719, 46, 719, 58, 28830, 28842));
									}
								})))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 719, 58, 719, 59, 28842, 28843), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								}), new silver.compiler.definition.core.PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameCons(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// The qualified name silver:core:isJust is assembled token
										// by token as nested qName cells: silver, colon, core,
										// colon, then the final id.
										return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 719, 59, 719, 65, 28843, 28849), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 719, 65, 719, 66, 28849, 28850), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								}), new silver.compiler.definition.core.PqNameCons(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("core"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 719, 66, 719, 70, 28850, 28854), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 719, 70, 719, 71, 28854, 28855), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								}), new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("isJust"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 719, 71, 719, 77, 28855, 28861), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								})))))));
							}

							public final common.TypeRep getType() {
								return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
							}

							public final String toString() {
								return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:719:8";
							}

						}, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_711_8_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)}, null);
					}
				})));
			}

			public NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 712, 2, 720, 27, 28575, 28892);
			}

		};
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// partialTranslation yields a Maybe-valued Expr. If the attribute is total and
				// some child matches, it wraps totalTranslation with asPartial. If it is total
				// with no match, it is silver:core:nothing(). If it is not total, it is a case
				// expression over the matching children. Total and partial refer to each other
				// only under opposite conditions, so neither loops back into itself.
				return ((Boolean)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_691_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_oneTraversal)).booleanValue() ? !silver.core.Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_711_8_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)).booleanValue() ? silver.compiler.extension.strategyattr.PasPartial.invoke(new OriginContext(context.getNode(), null), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)) : new silver.compiler.definition.core.PapplicationEmpty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 726, 25, 726, 31, 29048, 29054), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 726, 31, 726, 32, 29054, 29055), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), new silver.compiler.definition.core.PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("core"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 726, 32, 726, 36, 29055, 29059), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 726, 36, 726, 37, 29059, 29060), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), new silver.compiler.definition.core.PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("nothing"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 726, 37, 726, 44, 29060, 29067), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})))))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 726, 44, 726, 45, 29067, 29068), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 726, 45, 726, 46, 29068, 29069), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})) : new silver.compiler.extension.patternmatching.PcaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Scrutinees of the case: one expression c.sName for each matching child
						// c, in matchingChildren order. Pattern position k therefore lines up with
						// the k-th matching child.
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<NExpr>() {

							public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
								return new silver.compiler.definition.core.Paccess(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return common.Util.demandIndex(lambdaArgs, 0);
											}
										}), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 740, 39, 740, 47, 29584, 29592));
									}
								}))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 740, 47, 740, 48, 29592, 29593), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								}), new silver.compiler.definition.core.PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return silver.compiler.metatranslation.PmakeName.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_690_8_sName__ON__silver_compiler_extension_strategyattr_oneTraversal), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 740, 48, 740, 60, 29593, 29605));
									}
								}))));
							}

							public final common.TypeRep getType() {
								return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
							}

							public final String toString() {
								return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:740:10";
							}

						}, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_711_8_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)}, null);
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Builds one match rule for each index produced by range(0,
						// length(matchingChildren)). Rule i targets the i-th matching child.
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<NAbstractMatchRule>() {

							public final NAbstractMatchRule invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
								// The nested thunks are evaluated on the spot. They act as let
								// bindings, so childName and childIndex are each defined once and
								// shared by the patterns and the body of this rule.
								return (NAbstractMatchRule)new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
									public final NAbstractMatchRule eval() {
										// name of the i-th matching child
										final common.Thunk<common.StringCatter> childName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											public final common.StringCatter eval() {
												// childName is head(drop(i, matchingChildren)).
												// Example: i = 1 with [a, c] drops one entry and
												// gives c.
												return common.Util.<common.StringCatter>uncheckedCast(silver.core.Phead.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return silver.core.Pdrop.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return common.Util.demandIndex(lambdaArgs, 0);
															}
														}), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_711_8_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal));
													}
												})));
											}
										});
										return (NAbstractMatchRule)new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
											public final NAbstractMatchRule eval() {
												// position of that child among all input children
												final common.Thunk<Integer> childIndex = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
													public final Integer eval() {
														// childIndex is the position of childName among all
														// input names (fst mapped over childAccesses),
														// compared with the String Eq instance. Example: c
														// in [a, b, c] gives 2, which then splits the
														// argument list of the rule body.
														return silver.core.PpositionOf.invoke(originCtx, new Isilver_core_Eq_String(), childName, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{silver.core.Init.global_fst, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_706_8_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal)}, null);
															}
														}));
													}
												});

												// A rule with the pattern list, no condition
												// (nothing) and a body that wraps a rebuilt call of
												// the enclosing production in silver:core:just.
												return new silver.compiler.extension.patternmatching.PmatchRule(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new common.NodeFactory<common.DecoratedNode>() {

															public final common.DecoratedNode invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
																// Each pattern is decorated here. grammarName,
																// config, env and frame are copied from this node's
																// inherited values, and patternVarEnv is empty, so
																// the rule receives decorated patterns.
																return ((common.Decorable)common.Util.demandIndex(lambdaArgs, 0)).decorate(context, common.Util.populateInh(silver.compiler.extension.patternmatching.NPattern.num_inh_attrs, new int[]{silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_Pattern, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern}, new common.Lazy[]{new common.Lazy() {
																	public final Object eval(final common.DecoratedNode context) {
																		OriginContext originCtx = context.originCtx;
																		return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
																	}

																	public NLocation getSourceLocation() {
																		return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 749, 52, 749, 82, 29941, 29971);
																	}

																}, new common.Lazy() {
																	public final Object eval(final common.DecoratedNode context) {
																		OriginContext originCtx = context.originCtx;
																		return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
																	}

																	public NLocation getSourceLocation() {
																		return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 749, 83, 749, 103, 29972, 29992);
																	}

																}, new common.Lazy() {
																	public final Object eval(final common.DecoratedNode context) {
																		OriginContext originCtx = context.originCtx;
																		return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
																	}

																	public NLocation getSourceLocation() {
																		return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 749, 104, 749, 118, 29993, 30007);
																	}

																}, new common.Lazy() {
																	public final Object eval(final common.DecoratedNode context) {
																		OriginContext originCtx = context.originCtx;
																		return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
																	}

																	public NLocation getSourceLocation() {
																		return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 749, 119, 749, 137, 30008, 30026);
																	}

																}, new common.Lazy() {
																	public final Object eval(final common.DecoratedNode context) {
																		OriginContext originCtx = context.originCtx;
																		// An empty patternVarEnv: the patterns start out
																		// with no variables bound.
																		return common.ConsCell.nil;
																	}

																	public NLocation getSourceLocation() {
																		return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 749, 138, 749, 157, 30027, 30046);
																	}

																}}), (common.Lazy)null);
															}

															public final common.TypeRep getType() {
																return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
															}

															public final String toString() {
																return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:749:18";
															}

														}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																// Pattern list for rule i: i wildcards, then
																// silver:core:just(var), then n - (i + 1) wildcards,
																// where n is the number of matching children. That
																// gives n patterns for n scrutinees. Example: n = 2
																// and i = 1 give [_, just(c_tidy)].
																return common.Util.<common.NodeFactory<common.ConsCell>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return silver.core.Prepeat.invoke(originCtx, new silver.compiler.extension.patternmatching.PwildcPattern(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return new silver.compiler.definition.core.TUnderScore_t(new common.StringCatter("_"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						// Wildcard tokens fall back to bogusLoc when no
																						// parsed origin location is available.
																						return silver.core.PbogusLoc.invoke(originCtx);
																					}
																				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																					}
																				}))));
																			}
																		})), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return common.Util.demandIndex(lambdaArgs, 0);
																			}
																		}));
																	}
																}), new common.ConsCell(new silver.compiler.extension.patternmatching.PprodAppPattern(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameCons(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 751, 35, 751, 41, 30135, 30141), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																			}
																		}))));
																	}
																})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 751, 41, 751, 42, 30141, 30142), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																			}
																		}))));
																	}
																}), new silver.compiler.definition.core.PqNameCons(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("core"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 751, 42, 751, 46, 30142, 30146), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																			}
																		}))));
																	}
																})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 751, 46, 751, 47, 30146, 30147), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																			}
																		}))));
																	}
																}), new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("just"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 751, 47, 751, 51, 30147, 30151), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																			}
																		}))));
																	}
																}))))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 751, 51, 751, 52, 30151, 30152), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																			}
																		}))));
																	}
																}), new silver.compiler.extension.patternmatching.PpatternList_one(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.extension.patternmatching.PvarPattern(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{childName, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.StringCatter("_"), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_704_8_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal)}, null);
																					}
																				})}, null);
																			}
																		}), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 751, 52, 751, 85, 30152, 30185));
																	}
																}))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 751, 85, 751, 86, 30185, 30186), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																			}
																		}))));
																	}
																})), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return silver.core.Prepeat.invoke(originCtx, new silver.compiler.extension.patternmatching.PwildcPattern(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return new silver.compiler.definition.core.TUnderScore_t(new common.StringCatter("_"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return silver.core.PbogusLoc.invoke(originCtx);
																					}
																				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																					}
																				}))));
																			}
																		})), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				// Trailing wildcard count, n - (i + 1). Example: n =
																				// 3 and i = 0 give 2, so the just pattern comes
																				// first, followed by two wildcards.
																				return ((Integer)common.Util.<common.NodeFactory<Integer>>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length()).invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_711_8_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)}, null)).intValue() - (((Integer)common.Util.demandIndex(lambdaArgs, 0)).intValue() + 1);
																			}
																		}));
																	}
																}))}, null);
															}
														})}, null);
													}
												}), silver.core.Pnothing.singleton, new silver.compiler.definition.core.PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameCons(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 755, 18, 755, 24, 30349, 30355), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
															}
														}))));
													}
												})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 755, 24, 755, 25, 30355, 30356), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
															}
														}))));
													}
												}), new silver.compiler.definition.core.PqNameCons(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("core"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 755, 25, 755, 29, 30356, 30360), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
															}
														}))));
													}
												})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 755, 29, 755, 30, 30360, 30361), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
															}
														}))));
													}
												}), new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("just"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 755, 30, 755, 34, 30361, 30365), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
															}
														}))));
													}
												})))))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 755, 34, 755, 35, 30365, 30366), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
															}
														}))));
													}
												}), new silver.compiler.definition.core.PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														// The invocation target is a base expression naming
														// the frame's fullName. It is called with the
														// positional argument list built below and with the
														// annotation arguments.
														return silver.compiler.definition.core.PmkFullFunctionInvocation.invoke(originCtx, new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return silver.compiler.definition.core.PqName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return ((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
																	}
																}));
															}
														})), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																// Positional arguments keep signature order: the
																// children before childIndex, then the bound
																// variable in place of the matched child, then the
																// children after it. Example: inputs [a, b, c],
																// childName c and childIndex 2 give [a', b',
																// c_tidy], where x' is silver:core:new(x) for a
																// decorable x and plain x otherwise.
																return common.Util.<common.NodeFactory<common.ConsCell>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new common.NodeFactory<NExpr>() {

																			public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
																				// For an untouched child, the first Boolean of its
																				// inner pair decides the form: a decorable child is
																				// passed as silver:core:new(name), any other as the
																				// bare name.
																				return ((Boolean)common.Util.uncheckedCast(((silver.core.Afst)common.Util.uncheckedCast(((silver.core.Asnd)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_snd())).getAnno_silver_core_fst())).booleanValue() ? new silver.compiler.definition.core.PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameCons(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 762, 47, 762, 53, 30675, 30681), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																							}
																						}))));
																					}
																				})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 762, 53, 762, 54, 30681, 30682), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																							}
																						}))));
																					}
																				}), new silver.compiler.definition.core.PqNameCons(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("core"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 762, 54, 762, 58, 30682, 30686), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																							}
																						}))));
																					}
																				})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 762, 58, 762, 59, 30686, 30687), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																							}
																						}))));
																					}
																				}), new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						// The callee silver:core:new is spelled out token by
																						// token, like the other qualified names.
																						return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("new"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 762, 59, 762, 62, 30687, 30690), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																							}
																						}))));
																					}
																				})))))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 762, 62, 762, 63, 30690, 30691), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																							}
																						}))));
																					}
																				}), new silver.compiler.definition.core.PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return common.Util.uncheckedCast(((silver.core.Afst)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst());
																							}
																						}), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 756, 20, 774, 67, 30387, 31417));
																					}
																				}))))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 762, 73, 762, 74, 30701, 30702), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																							}
																						}))));
																					}
																				})) : new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return common.Util.uncheckedCast(((silver.core.Afst)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst());
																							}
																						}), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 756, 20, 774, 67, 30387, 31417));
																					}
																				})));
																			}

																			public final common.TypeRep getType() {
																				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean")))), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
																			}

																			public final String toString() {
																				return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:756:20";
																			}

																		}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				// take(childIndex, childAccesses) gives the children
																				// before the matched one; a childIndex of 0 gives
																				// none.
																				return silver.core.Ptake.invoke(originCtx, childIndex, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_706_8_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal));
																			}
																		})}, null);
																	}
																}), new common.ConsCell(new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{childName, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new common.StringCatter("_"), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_704_8_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal)}, null);
																					}
																				})}, null);
																			}
																		}), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 756, 20, 774, 67, 30387, 31417));
																	}
																}))), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new common.NodeFactory<NExpr>() {

																			public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
																				// The same wrapping rule, applied to the children
																				// after the matched one.
																				return ((Boolean)common.Util.uncheckedCast(((silver.core.Afst)common.Util.uncheckedCast(((silver.core.Asnd)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_snd())).getAnno_silver_core_fst())).booleanValue() ? new silver.compiler.definition.core.PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameCons(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 769, 47, 769, 53, 31077, 31083), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																							}
																						}))));
																					}
																				})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 769, 53, 769, 54, 31083, 31084), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																							}
																						}))));
																					}
																				}), new silver.compiler.definition.core.PqNameCons(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("core"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 769, 54, 769, 58, 31084, 31088), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																							}
																						}))));
																					}
																				})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 769, 58, 769, 59, 31088, 31089), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																							}
																						}))));
																					}
																				}), new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("new"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 769, 59, 769, 62, 31089, 31092), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																							}
																						}))));
																					}
																				})))))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 769, 62, 769, 63, 31092, 31093), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																							}
																						}))));
																					}
																				}), new silver.compiler.definition.core.PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return common.Util.uncheckedCast(((silver.core.Afst)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst());
																							}
																						}), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 756, 20, 774, 67, 30387, 31417));
																					}
																				}))))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 769, 73, 769, 74, 31103, 31104), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																							}
																						}))));
																					}
																				})) : new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return common.Util.uncheckedCast(((silver.core.Afst)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst());
																							}
																						}), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 756, 20, 774, 67, 30387, 31417));
																					}
																				})));
																			}

																			public final common.TypeRep getType() {
																				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean")))), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
																			}

																			public final String toString() {
																				return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:756:20";
																			}

																		}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return silver.core.Pdrop.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						// drop(childIndex + 1) skips the matched child
																						// itself. For the last child it leaves an empty
																						// list.
																						return ((Integer)childIndex.eval()).intValue() + 1;
																					}
																				}), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_706_8_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal));
																			}
																		})}, null);
																	}
																}))}, null);
															}
														}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																// Annotation arguments: makeAnnoArg, with the output
																// element's name fixed as its first argument, mapped
																// over the signature's named input elements.
																return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		// invokePartial fills only argument 0, leaving the
																		// second argument open for each named input element.
																		return silver.compiler.extension.autoattr.PmakeAnnoArg.factory.invokePartial(new int[]{0}, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return ((common.Decorable)((silver.compiler.definition.env.NNamedSignature)((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
																			}
																		})});
																	}
																}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return ((silver.compiler.definition.env.NNamedSignature)((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
																	}
																})}, null);
															}
														}));
													}
												}))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 774, 67, 774, 68, 31417, 31418), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
															}
														}))));
													}
												})));
											}
										}).eval();
									}
								}).eval();
							}

							public final common.TypeRep getType() {
								return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"));
							}

							public final String toString() {
								return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:743:10";
							}

						}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.Prange.invoke(new OriginContext(context.getNode(), null), 0, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return common.Util.<common.NodeFactory<Integer>>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_711_8_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)}, null);
									}
								}));
							}
						})}, null);
					}
				}), false, new silver.compiler.definition.core.PapplicationEmpty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 779, 22, 779, 28, 31545, 31551), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 779, 28, 779, 29, 31551, 31552), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), new silver.compiler.definition.core.PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("core"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 779, 29, 779, 33, 31552, 31556), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 779, 33, 779, 34, 31556, 31557), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), new silver.compiler.definition.core.PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("nothing"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 779, 34, 779, 41, 31557, 31564), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})))))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 779, 41, 779, 42, 31564, 31565), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 779, 42, 779, 43, 31565, 31566), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
							}
						}))));
					}
				})), new silver.compiler.definition.type.PappType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new silver.compiler.definition.type.PnonterminalType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.StringCatter("silver:core:Maybe"), new common.ConsCell(new silver.compiler.definition.type.PstarKind(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), common.ConsCell.nil), true, false), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new OriginContext(context.getNode(), null).attrAccessCopy(common.Util.<silver.compiler.definition.type.NType>uncheckedCast(((common.Decorable)((silver.compiler.definition.env.NNamedSignature)((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)));
					}
				})));
			}

			public NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 721, 2, 780, 125, 28895, 31695);
			}

		};
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// totalTranslation: if the attribute is total and some child matches, it rebuilds
				// the production call directly and rewrites only the first matching child.
				// Otherwise it wraps partialTranslation with asTotal, passing the output element's
				// type.
				return ((Boolean)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_691_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_oneTraversal)).booleanValue() && !silver.core.Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_711_8_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)).booleanValue() ? silver.compiler.definition.core.PmkFullFunctionInvocation.invoke(new OriginContext(context.getNode(), null), new silver.compiler.definition.core.PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return silver.compiler.definition.core.PqName.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
							}
						}));
					}
				})), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<NExpr>() {

							public final NExpr invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNodes) {
								// Compares each child name with head(matchingChildren) as plain
								// strings. This branch runs only when matchingChildren is
								// non-empty, so head always has an element. Example: inputs [a, b,
								// c], matching [b, c] and sName m:s give a', b.m:s, c'. c matches
								// too but keeps its plain form.
								return common.Util.<common.StringCatter>uncheckedCast(((silver.core.Afst)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst()).toString().equals(common.Util.<common.StringCatter>uncheckedCast(silver.core.Phead.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_711_8_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal))).toString()) ? new silver.compiler.definition.core.Paccess(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return common.Util.uncheckedCast(((silver.core.Afst)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst());
											}
										}), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 791, 31, 791, 41, 32120, 32130));
									}
								}))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 791, 41, 791, 42, 32130, 32131), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								}), new silver.compiler.definition.core.PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return silver.compiler.metatranslation.PmakeName.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_690_8_sName__ON__silver_compiler_extension_strategyattr_oneTraversal), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 791, 42, 791, 54, 32131, 32143));
									}
								})))) : ((Boolean)common.Util.uncheckedCast(((silver.core.Afst)common.Util.uncheckedCast(((silver.core.Asnd)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_snd())).getAnno_silver_core_fst())).booleanValue() ? new silver.compiler.definition.core.PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameCons(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 793, 31, 793, 37, 32201, 32207), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 793, 37, 793, 38, 32207, 32208), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								}), new silver.compiler.definition.core.PqNameCons(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("core"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 793, 38, 793, 42, 32208, 32212), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								})), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 793, 42, 793, 43, 32212, 32213), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								}), new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("new"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 793, 43, 793, 46, 32213, 32216), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								})))))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 793, 46, 793, 47, 32216, 32217), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								}), new silver.compiler.definition.core.PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return common.Util.uncheckedCast(((silver.core.Afst)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst());
											}
										}), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 793, 47, 793, 57, 32217, 32227));
									}
								}))))), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 793, 57, 793, 58, 32227, 32228), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
											}
										}))));
									}
								})) : new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return common.Util.uncheckedCast(((silver.core.Afst)common.Util.demandIndex(lambdaArgs, 0)).getAnno_silver_core_fst());
											}
										}), new Ploc(false, new common.StringCatter("StrategyExpr.sv"), 794, 31, 794, 41, 32262, 32272));
									}
								})));
							}

							public final common.TypeRep getType() {
								return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean")))), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
							}

							public final String toString() {
								return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:789:10";
							}

						}, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_706_8_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal)}, null);
					}
				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Annotation arguments are built the same way as in the rule bodies of the
						// partial translation.
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.compiler.extension.autoattr.PmakeAnnoArg.factory.invokePartial(new int[]{0}, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return ((common.Decorable)((silver.compiler.definition.env.NNamedSignature)((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
									}
								})});
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((silver.compiler.definition.env.NNamedSignature)((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
							}
						})}, null);
					}
				})) : silver.compiler.extension.strategyattr.PasTotal.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new OriginContext(context.getNode(), null).attrAccessCopy(common.Util.<silver.compiler.definition.type.NType>uncheckedCast(((common.Decorable)((silver.compiler.definition.env.NNamedSignature)((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)));
					}
				}), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
			}

			public NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 781, 2, 799, 84, 31698, 32523);
			}

		};
	}

  /**
   * Runtime descriptor for reflection. It checks and reifies ASTs into nodes, builds nodes from
   * raw arrays, and reports the production's name, type text and child metadata.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PoneTraversal> {
    /**
     * Rebuilds a node from an AST after checking, in order, the result type, the child count and
     * the annotation names. Any mismatch throws SilverError before any child is reified.
     */
    public PoneTraversal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs must pair one to one; this is checked only when assertions are
      // enabled.
      assert annotationNames.length == annotationASTs.length;

      int counter = 0;
      //s: silver:compiler:extension:strategyattr:StrategyExpr
      Object s = null;
      //genName: String
      Object genName;
      // check the produced type
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // resultType must unify with StrategyExpr. Asking for a String from this AST, for example,
      // fails here.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:oneTraversal AST.");
      // check number of children
      if (childASTs.length != 1)
        throw new SilverError("Production silver:compiler:extension:strategyattr:oneTraversal expected " + Integer.toString(1) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
      // check annotations
      String[] expectedAnnotationNames = new String[1];
      // The annotation list must be exactly [genName]. Arrays.equals compares both length and
      // order, so a missing or an extra annotation fails.
      expectedAnnotationNames[0] = "silver:compiler:extension:strategyattr:genName";
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:strategyattr:oneTraversal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      // reify children
      try {
        // Reifies the only child as a StrategyExpr with the same rules. A failure is rethrown as
        // ChildReifyTraceException, naming this production and the child s.
        s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:oneTraversal", "s", 1, 0, e);
      }
      counter++;
      // reify annotations
      try {
        // genName is reified as a String. A failure is wrapped together with the production and
        // annotation names.
        genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:oneTraversal", "silver:compiler:extension:strategyattr:genName", e);
      }
      counter++;
      // The origin marks the node as produced by reification from origAST, with the rules passed
      // in the notes position.
      return new PoneTraversal(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), s, genName);
    }
    /**
     * Builds a node straight from arrays, with no type or count checks: children[0] becomes s and
     * annos[0] becomes genName.
     */
    public PoneTraversal constructDirect(final Object[] children, final Object[] annos) {
      // "construct" the node
      int counter = 0;
      //"s"
      Object s = children[counter];
      counter++;
      // Children and annotations are separate arrays, so the index restarts at 0 for the
      // annotations.
      counter = 0;
      //"genName"
      Object genName = annos[counter];
      counter++;
      // The node gets no origin and is not unique.
      return new PoneTraversal(s, genName);
    }
    //Overrides
    public String getName() {
      return "silver:compiler:extension:strategyattr:oneTraversal";
    }
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      // Links this production to the StrategyExpr nonterminal descriptor.
      return NStrategyExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // Readable signature: one StrategyExpr child and the named String genName, producing
      // StrategyExpr.
      return "(silver:compiler:extension:strategyattr:StrategyExpr ::= silver:compiler:extension:strategyattr:StrategyExpr; genName::String)";
    }
    public int getChildCount() {
      // Agrees with childNames and with the single child that reify requires.
      return 1;
    }
    public int getAnnoCount() {
      // Agrees with the single annotation, genName, that reify checks for.
      return 1;
    }
    public String[] getOccursInh() {
      // The inherited-attribute names that occur on the nonterminal, read from occurs_inh, which
      // is reachable through the superclass.
      return PoneTraversal.occurs_inh;
    }
    public String[] getChildNames() {
      return PoneTraversal.childNames;
    }
    public String[] getChildTypes() {
      return PoneTraversal.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      // Returns the shared static table itself, not a copy.
      return PoneTraversal.childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PoneTraversal> getProdleton() {
    // The same singleton as the static prodleton field.
    return prodleton;
  }
}

