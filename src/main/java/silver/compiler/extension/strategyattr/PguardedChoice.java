/*
 * Represents one node of a strategy expression that has three strategy-expression children,
 * unparsed as "(s1 < s2 + s3)", plus a genName string annotation passed to the superclass.
 * Children are stored as given and demanded on first typed access. All attribute equations live in
 * static tables shared by every instance and filled by initProductionAttributeDefinitions; the
 * instance getters only index those tables, so an entry reads as null until that method has stored
 * it. The equations derive local names from genName, look up whether the s2 attribute is total,
 * and gather lifted strategies and forward declarations from the children. Three translations
 * build Silver expression trees whose shape depends on child 0's isTotalInProd and that totality
 * flag, while Prodleton rebuilds nodes from ASTs and Factory builds them from argument arrays.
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
import silver.compiler.definition.core.Isilver_core_Semigroup_silver_compiler_definition_core_ProductionStmt;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PemptyProductionStmt;
import silver.compiler.definition.core.PifThenElse;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.Por;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TElse_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TForward_kwd;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIf_kwd;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TOr_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TThen_kwd;
import silver.compiler.definition.core.TTrue_kwd;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.type.NType;
import silver.compiler.extension.convenience.PshortForwardProductionDecl;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Ppair;

/**
 * Node class for the guarded-choice production; genName goes to the NStrategyExpr constructor and
 * is read back through anno_silver_compiler_extension_strategyattr_genName whenever a copy is
 * made.
 */
public final class PguardedChoice extends NStrategyExpr {
  /**
   * Child indices 0, 1 and 2 select s1, s2 and s3. The switch methods below and every
   * context.childDecorated(n) call in the equations rely on this order, which must match the
   * constructor's argument order and childNames.
   */
  public static final int i_s1 = 0;
  public static final int i_s2 = 1;
  public static final int i_s3 = 2;
  /**
   * Parallel arrays indexed by child position and handed out by Prodleton.getChildNames and
   * getChildTypes; all three children share the StrategyExpr type.
   */
  public static final String[] childNames = new String[] {"s1", "s2", "s3"};
  public static final String[] childTypes = new String[] {"silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:StrategyExpr"};

  /**
   * Count of local attributes taken from Init. It sizes every per-local table below, and the local
   * keys used in the equations index into those tables.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_guardedChoice;
  /**
   * Local names by key, returned by getNameOfLocalAttr; this class writes none of its entries, so
   * they start as null.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equations for synthesized attributes, one slot per NStrategyExpr synthesized attribute and
   * shared by all instances. Slots that initProductionAttributeDefinitions does not set stay null,
   * and getSynthesized returns that null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];

  /**
   * One inner array per child, holding the inherited attributes this production supplies to that
   * child. The outer length 3 matches the child count, and the inner arrays are allocated in the
   * static block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

  /**
   * Read by isLocalDecorable; this class writes none of its entries, so they keep Java's default
   * of false.
   */
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  /**
   * Equations for locals, indexed by the local keys from Init. initProductionAttributeDefinitions
   * stores s1Name, s2Name, s2AttrTotal and s2AsTotal here, and other equations read them through
   * context.localAsIs or localAsIsLazy.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Read by getLocalDecSite; no entry is set in this class.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Read by getLocalInheritedAttributes. This class allocates none of the inner arrays, so a
   * lookup with a valid key returns null.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Returned by getForwardInheritedAttributes. Nothing here fills it, which is consistent with
   * hasForward returning false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
  /**
   * Read by getLocalIsForward; entries start false and this class sets none of them.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * One entry per child, each set to -1, kept next to the other per-child tables.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Child values as passed to the constructor. Each field keeps its original form until its
   * getChild_ method runs Util.demand and stores the result back. getChildLazy returns whichever
   * form the field holds at that moment.
   */
  private Object child_s1;
  private Object child_s2;
  private Object child_s3;

  /**
   * Singleton reflection descriptor and construction factory, both created once in the static
   * block.
   */
  public static final RTTIManager.Prodleton<PguardedChoice> prodleton;
  public static final NodeFactory<NStrategyExpr> factory;

  static {
    // Allocates each child's inherited-attribute array, sized by the NStrategyExpr inherited
    // count. Java runs this block before any static method of the class, so the arrays exist when
    // initProductionAttributeDefinitions stores frame and isOutermost equations in them; without
    // this step those stores would hit a null inner array and throw NullPointerException.
    childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NStrategyExpr.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NStrategyExpr.num_inh_attrs];
    // Created after the child arrays so that Prodleton.getChildInheritedAttributes never exposes a
    // table whose inner arrays are still missing.
    prodleton = new Prodleton();
    factory = new Factory();
  }

  /**
   * Main constructor. The origin, isUnique and genName go to the superclass, and the three
   * children are stored without being demanded, so building a node does no work on its children.
   */
  public PguardedChoice(final NOriginInfo origin, final boolean isUnique, final Object c_s1, final Object c_s2, final Object c_s3, final Object a_silver_compiler_extension_strategyattr_genName) {
    super(origin, isUnique, a_silver_compiler_extension_strategyattr_genName);
    this.child_s1 = c_s1;
    this.child_s2 = c_s2;
    this.child_s3 = c_s3;
  }
  /**
   * Sets isUnique to false. updateAnnos and evalUndecorate call this form, so the nodes they
   * return are never unique.
   */
  public PguardedChoice(final NOriginInfo origin, final Object c_s1, final Object c_s2, final Object c_s3, final Object a_silver_compiler_extension_strategyattr_genName) {
    this(origin, false, c_s1, c_s2, c_s3, a_silver_compiler_extension_strategyattr_genName);
  }
  /**
   * Leaves the origin null and keeps the given uniqueness.
   */
  public PguardedChoice(final boolean isUnique, final Object c_s1, final Object c_s2, final Object c_s3, final Object a_silver_compiler_extension_strategyattr_genName) {
    this(null, isUnique, c_s1, c_s2, c_s3, a_silver_compiler_extension_strategyattr_genName);
  }
  /**
   * Null origin and not unique; Prodleton.constructDirect builds nodes through this form.
   */
  public PguardedChoice(final Object c_s1, final Object c_s2, final Object c_s3, final Object a_silver_compiler_extension_strategyattr_genName) {
    this(null, c_s1, c_s2, c_s3, a_silver_compiler_extension_strategyattr_genName);
  }

  /**
   * Passes the stored value through Util.demand, casts it to NStrategyExpr and writes the result
   * back into the field, so later calls and getChildLazy see the demanded value instead of the
   * original. A value of another type makes the cast throw ClassCastException.
   */
  public final NStrategyExpr getChild_s1() {
    final NStrategyExpr undecorated = (NStrategyExpr) Util.demand(child_s1);
    child_s1 = undecorated;
    return undecorated;
  }
  /**
   * Same demand, cast and write-back step for s2.
   */
  public final NStrategyExpr getChild_s2() {
    final NStrategyExpr undecorated = (NStrategyExpr) Util.demand(child_s2);
    child_s2 = undecorated;
    return undecorated;
  }
  /**
   * Same demand, cast and write-back step for s3.
   */
  public final NStrategyExpr getChild_s3() {
    final NStrategyExpr undecorated = (NStrategyExpr) Util.demand(child_s3);
    child_s3 = undecorated;
    return undecorated;
  }
  /**
   * Returns a copy with updated annotations. The assert, checked only when Java assertions are
   * enabled, rejects nodes marked unique.
   */
  public final PguardedChoice updateAnnos(final Object[] beforeAnnos) {
    assert(!isUnique);
    // A null array means nothing changes, so the same node is returned without copying.
    if(null == beforeAnnos) { return this; }
    final Object[] afterAnnos = beforeAnnos;
    // There is only one annotation, so the array must have length 1. A null entry keeps the
    // current genName: {null} gives an equal copy, while {"g2"} gives a copy whose genName is g2.
    // Children are passed over as stored, without being demanded.
    assert afterAnnos.length == 1;
    return new PguardedChoice(this.origin, this.child_s1, this.child_s2, this.child_s3, (null != afterAnnos[0] ? afterAnnos[0] : anno_silver_compiler_extension_strategyattr_genName));
  }
  /**
   * Maps a child index to its name; any index outside 0..2 returns null instead of throwing.
   */
  @SuppressWarnings("unchecked")
  public String getNameOfChild(final int i) {
    switch(i) {
      case i_s1:
        return "s1";
      case i_s2:
        return "s2";
      case i_s3:
        return "s3";
      default:
        return null;
    }
  }
  /**
   * All three children are decorable; any other index reports false.
   */
  @SuppressWarnings("unchecked")
  public boolean isChildDecorable(final int i) {
    switch(i) {
      case i_s1:
        return true;
      case i_s2:
        return true;
      case i_s3:
        return true;
      default:
        return false;
    }
  }
  /**
   * Returns the demanded child, so calling this also caches the value in the field. Indices
   * outside 0..2 return null.
   */
  @SuppressWarnings("unchecked")
  public Object getChild(final int i) {
    switch(i) {
      case i_s1:
        return this.getChild_s1();
      case i_s2:
        return this.getChild_s2();
      case i_s3:
        return this.getChild_s3();
      default:
        return null;
    }
  }
  /**
   * Returns the raw field without demanding it. The result may still be undemanded unless getChild
   * or the typed getter has already run for that index.
   */
  @SuppressWarnings("unchecked")
  public Object getChildLazy(final int i) {
    switch(i) {
      case i_s1:
        return this.child_s1;
      case i_s2:
        return this.child_s2;
      case i_s3:
        return this.child_s3;
      default:
        return null;
    }
  }
  /**
   * The switch has only a default case, so every index returns null and no child has a decoration
   * site here.
   */
  @SuppressWarnings("unchecked")
  public Lazy getChildDecSite(final int i) {
    switch(i) {
      default:
        return null;
    }
  }
  /**
   * Fixed at three, matching childNames, getChildCount and the child-count check in reify.
   */
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * Indexes the shared static table by attribute number. A number with no equation here returns
   * null, and a number at or past the table length throws ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  /**
   * Indexed by local key. The inner arrays are never allocated in this class, so every valid key
   * returns null.
   */
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  /**
   * Returns the inner array for child 0, 1 or 2 as allocated in the static block; other keys throw
   * ArrayIndexOutOfBoundsException.
   */
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Rebuilds an undecorated node from a decorated one. Each child comes from
   * dn.childUndecoratedLazy(n) for n = 0, 1 and 2, the origin and genName come from this node, and
   * the copy is not unique.
   */
  public Node evalUndecorate(final DecoratedNode dn) {
    return new PguardedChoice(this.origin, dn.childUndecoratedLazy(0), dn.childUndecoratedLazy(1), dn.childUndecoratedLazy(2), anno_silver_compiler_extension_strategyattr_genName);
  }
  /**
   * Returns false, so this production supplies every attribute itself rather than through a
   * forward.
   */
  public boolean hasForward() {
    return false;
  }
  /**
   * Always throws SilverInternalError, matching hasForward returning false; any caller reaching
   * this point did not check hasForward first.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:guardedChoice erroneously claimed to forward");
  }
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  /**
   * Direct lookups in the static local tables by key. A key at or past num_local_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  /**
   * Returns the local equation stored by initProductionAttributeDefinitions, or null for a key it
   * did not set.
   */
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  /**
   * Fully qualified production name; the same string appears in the error messages, in
   * Prodleton.getName and in Factory.toString.
   */
  public String getName() {
    return "silver:compiler:extension:strategyattr:guardedChoice";
  }
  /**
   * Deep copy for origin tracking. The copy keeps the uniqueness flag and genName, and demands all
   * three children in the process.
   */
  public NStrategyExpr duplicate(final Node redex, final ConsCell forwardTrace) {
    final NOriginInfo oi;
    // With a redex, the new origin records both this node and the redex; without one, it records
    // only this node. Both forms carry forwardTrace, the flag true and the new-origin marker.
    if(null != redex) {
      oi = new PoriginAndRedexOriginInfo(this, redex, forwardTrace, Boolean.valueOf(true), forwardTrace, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), forwardTrace, OriginsUtil.SET_AT_NEW_OIT);
    }
    // Children are duplicated recursively with a null redex, so only the top copy names the redex,
    // while forwardTrace is passed to every level.
    return new PguardedChoice(oi, this.isUnique, this.getChild_s1().duplicate(null, forwardTrace), this.getChild_s2().duplicate(null, forwardTrace), this.getChild_s3().duplicate(null, forwardTrace), anno_silver_compiler_extension_strategyattr_genName);
  }
  /**
   * Same children and genName under a new origin. Unlike duplicate, it neither demands nor copies
   * the children, so the new node holds the same child references.
   */
  public NStrategyExpr updateOriginInfo(final NOriginInfo oi) {
    return new PguardedChoice(oi, this.isUnique, this.child_s1, this.child_s2, this.child_s3, anno_silver_compiler_extension_strategyattr_genName);
  }
  /**
   * Each call creates a new BaseTypeRep for the StrategyExpr nonterminal.
   */
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }
	
	/**
	 * Installs every attribute equation of this production into the static tables. Each entry is a
	 * Lazy whose eval receives the decorated node being evaluated and reads children, locals and
	 * inherited values through it, while getSourceLocation reports where the equation sits in the
	 * grammar source. The entries are built once and shared by every instance, so no node carries
	 * equations of its own.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse is "(" + s1 + " < " + s2 + " + " + s3 + ")", with each child's unparse cast to
		// StringCatter. For children that unparse to a, b and c, the result is "(a < b + c)". A
		// child unparse of another type makes the cast throw ClassCastException.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("("), new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(new StringCatter(" < "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(new StringCatter(" + "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(")")))))));
			}
			// Only the span of the defining equation, used for reporting; it plays no part in the
			// attribute's value.
			public final NLocation getSourceLocation() {
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(354), Integer.valueOf(2), Integer.valueOf(354), Integer.valueOf(67), Integer.valueOf(15611), Integer.valueOf(15676));
			}
		};
		// Child s1 receives the parent's own frame unchanged. The same copy is made for s2 and s3
		// below, so all three children see exactly the frame given to the parent.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Read at evaluation time from this node's inherited attributes, so the child
				// always matches whatever frame the parent was decorated with.
				return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
			public final NLocation getSourceLocation() {
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(355), Integer.valueOf(2), Integer.valueOf(355), Integer.valueOf(18), Integer.valueOf(15679), Integer.valueOf(15695));
			}
		};
		// Same frame pass-through for s2.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
			public final NLocation getSourceLocation() {
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(355), Integer.valueOf(2), Integer.valueOf(355), Integer.valueOf(18), Integer.valueOf(15679), Integer.valueOf(15695));
			}
		};
		// Same frame pass-through for s3.
		childInheritedAttributes[2][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
			public final NLocation getSourceLocation() {
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(355), Integer.valueOf(2), Integer.valueOf(355), Integer.valueOf(18), Integer.valueOf(15679), Integer.valueOf(15695));
			}
		};
		// Local s1Name is the genName annotation followed by "_cond", joined with the String
		// semigroup append, so genName "g1" gives "g1_cond". The annotation is read from the
		// undecorated term behind this decorated node, cast to AgenName. That read sits in a
		// Thunk, so it runs only when the append forces its first argument.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_357_8_s1Name__ON__silver_compiler_extension_strategyattr_guardedChoice] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((AgenName)(Util.<AgenName>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_compiler_extension_strategyattr_genName(); }
				}), new StringCatter("_cond")}, null);
			}
			public final NLocation getSourceLocation() {
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(357), Integer.valueOf(2), Integer.valueOf(357), Integer.valueOf(48), Integer.valueOf(15758), Integer.valueOf(15804));
			}
		};
		// Local s2Name is child s2's attrRefName when that Maybe holds a value, and otherwise
		// genName followed by "_then". For genName "g1", a child reporting nothing gives
		// "g1_then", and a child reporting "size" gives "size". The default is wrapped in a Thunk
		// and the child attribute is passed lazily, so neither is computed before fromMaybe needs
		// it.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_358_8_s2Name__ON__silver_compiler_extension_strategyattr_guardedChoice] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Util.<Object>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((AgenName)(Util.<AgenName>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_compiler_extension_strategyattr_genName(); }
				}), new StringCatter("_then")}, null); }
				}), context.childDecoratedSynthesizedLazy(1,Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
			}
			public final NLocation getSourceLocation() {
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(358), Integer.valueOf(2), Integer.valueOf(358), Integer.valueOf(75), Integer.valueOf(15807), Integer.valueOf(15880));
			}
		};
		// Local s2AttrTotal is attrIsTotal applied to the inherited env and the s2Name local, both
		// passed lazily. isTotal, isTotalInProd and all three translation matches read this flag,
		// so changing how s2Name is chosen also changes which translation shape is built.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_359_8_s2AttrTotal__ON__silver_compiler_extension_strategyattr_guardedChoice] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PattrIsTotal.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_358_8_s2Name__ON__silver_compiler_extension_strategyattr_guardedChoice));
			}
			public final NLocation getSourceLocation() {
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(359), Integer.valueOf(2), Integer.valueOf(359), Integer.valueOf(60), Integer.valueOf(15883), Integer.valueOf(15941));
			}
		};
		// liftedStrategies is a collection attribute. A CAliftedStrategies object is created only
		// when the slot is empty, and setBase then installs this production's base value, so
		// calling this method again replaces the base instead of creating a second collection.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null)
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base value is s1's list, then s3's list, then one more part: empty when s2
				// already names an attribute through attrRefName, or else a single pair of s2Name
				// and the decorated s2. With s1 lifting [a], s3 lifting [b] and s2 naming nothing,
				// the result is [a, b, (g1_then, s2)]. Both appends use the List Alt instance
				// through the semigroup dictionary, and each right-hand operand is wrapped in a
				// Thunk so it is not computed while the call is being set up.
				return ((NodeFactory)(Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory)(Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Boolean)(((NMaybe)(context.childDecorated(1).synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr))).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe))).booleanValue() ? ConsCell.nil : new ConsCell(new Ppair(false, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_358_8_s2Name__ON__silver_compiler_extension_strategyattr_guardedChoice), context.childDecoratedLazy(1)), ConsCell.nil); }
				})}, null); }
				})}, null);
			}
			// Spans the whole base equation, which covers several source lines.
			public final NLocation getSourceLocation() {
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(360), Integer.valueOf(2), Integer.valueOf(364), Integer.valueOf(24), Integer.valueOf(16002), Integer.valueOf(16141));
			}
		});
		// isTotalInf holds when s2 is total and at least one of s1 and s3 is total. With s2 true,
		// s1 false and s3 true, the result is true. Java's && skips both other children once s2 is
		// false, and || skips s3 once s1 is true.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalInf__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Boolean)(context.childDecorated(1).synthesized(Init.silver_compiler_extension_strategyattr_isTotalInf__ON__silver_compiler_extension_strategyattr_StrategyExpr))).booleanValue() && (((Boolean)(context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotalInf__ON__silver_compiler_extension_strategyattr_StrategyExpr))).booleanValue() || ((Boolean)(context.childDecorated(2).synthesized(Init.silver_compiler_extension_strategyattr_isTotalInf__ON__silver_compiler_extension_strategyattr_StrategyExpr))).booleanValue());
			}
			public final NLocation getSourceLocation() {
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(365), Integer.valueOf(2), Integer.valueOf(365), Integer.valueOf(69), Integer.valueOf(16144), Integer.valueOf(16211));
			}
		};
		// isTotal uses the s2AttrTotal lookup instead of s2's own isTotal, then requires s1 or s3
		// to be total. Because && and || short-circuit, a false lookup demands neither
		// alternative.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Boolean)(context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_359_8_s2AttrTotal__ON__silver_compiler_extension_strategyattr_guardedChoice))).booleanValue() && (((Boolean)(context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr))).booleanValue() || ((Boolean)(context.childDecorated(2).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr))).booleanValue());
			}
			public final NLocation getSourceLocation() {
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(366), Integer.valueOf(2), Integer.valueOf(366), Integer.valueOf(58), Integer.valueOf(16214), Integer.valueOf(16270));
			}
		};
		// Same shape as isTotal, but uses each alternative's isTotalInProd. A false s2AttrTotal
		// makes the result false without touching either child.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Boolean)(context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_359_8_s2AttrTotal__ON__silver_compiler_extension_strategyattr_guardedChoice))).booleanValue() && (((Boolean)(context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr))).booleanValue() || ((Boolean)(context.childDecorated(2).synthesized(Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr))).booleanValue());
			}
			public final NLocation getSourceLocation() {
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(367), Integer.valueOf(2), Integer.valueOf(367), Integer.valueOf(76), Integer.valueOf(16273), Integer.valueOf(16347));
			}
		};
		// No child of this production is outermost: s1, s2 and s3 each receive the constant false,
		// whatever the parent itself was given.
		childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Boolean.valueOf(false);
			}
			public final NLocation getSourceLocation() {
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(369), Integer.valueOf(2), Integer.valueOf(369), Integer.valueOf(25), Integer.valueOf(16353), Integer.valueOf(16376));
			}
		};
		// Same constant false for s2.
		childInheritedAttributes[1][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Boolean.valueOf(false);
			}
			public final NLocation getSourceLocation() {
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(370), Integer.valueOf(2), Integer.valueOf(370), Integer.valueOf(25), Integer.valueOf(16379), Integer.valueOf(16402));
			}
		};
		// Same constant false for s3.
		childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Boolean.valueOf(false);
			}
			public final NLocation getSourceLocation() {
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(371), Integer.valueOf(2), Integer.valueOf(371), Integer.valueOf(25), Integer.valueOf(16405), Integer.valueOf(16428));
			}
		};
		// Same collection setup as liftedStrategies: CAliftedProdStmts is created only when the
		// slot is empty, and its base is then replaced.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null)
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedProdStmts(Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base value is s1's lifted statements, then s3's, then one statement of this
				// node, joined in that order with the ProductionStmt semigroup append. That last
				// statement is "forward <s1Name> = <s1 totalTranslation>;" when getValueDcl finds
				// nothing named s1Name in env, and an empty statement otherwise; for genName "g1"
				// with no earlier declaration it reads "forward g1_cond = ...;". Each new token
				// takes its location from the parsed origin when getParsedOriginLocation gives
				// one, and otherwise from the fixed span written next to it.
				return new Isilver_core_Semigroup_silver_compiler_definition_core_ProductionStmt().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_silver_compiler_definition_core_ProductionStmt().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// Lift a forwarding production for the condition only when no value of that name exists yet
					return Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetValueDcl.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_357_8_s1Name__ON__silver_compiler_extension_strategyattr_guardedChoice), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr)); }
					})).booleanValue()
						? new PshortForwardProductionDecl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TForward_kwd(new StringCatter("forward"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(377), Integer.valueOf(6), Integer.valueOf(377), Integer.valueOf(13), Integer.valueOf(16654), Integer.valueOf(16661)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_357_8_s1Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(377), Integer.valueOf(14), Integer.valueOf(377), Integer.valueOf(27), Integer.valueOf(16662), Integer.valueOf(16675))); } }),
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TEqual_t(new StringCatter("="), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(377), Integer.valueOf(28), Integer.valueOf(377), Integer.valueOf(29), Integer.valueOf(16676), Integer.valueOf(16677)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
							context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TSemi_t(new StringCatter(";"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(377), Integer.valueOf(56), Integer.valueOf(377), Integer.valueOf(57), Integer.valueOf(16704), Integer.valueOf(16705)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }))
						: new PemptyProductionStmt(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
				}
				})}, null); }
				})}, null);
			}
			public final NLocation getSourceLocation() {
				// Covers the full collection base equation in the grammar source.
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(373), Integer.valueOf(2), Integer.valueOf(379), Integer.valueOf(31), Integer.valueOf(16432), Integer.valueOf(16743));
			}
		});
		// Matches on (child 0's isTotalInProd, totality of the s2 attribute)
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Each Thunk in this nest is created and forced at once with .eval(), so the
				// nesting only scopes the two scrutinee thunks and the failure thunk. The outer
				// match forces scrutTotalInProd, and scrutAttrTotal is forced only inside
				// whichever branch is taken.
				return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
					public final NExpr eval() {
						// First scrutinee: child s1's isTotalInProd, cast to Boolean.
						final Thunk<Boolean> scrutTotalInProd = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								return (Boolean)(context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr));
							}
						});
						return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
							public final NExpr eval() {
								// Second scrutinee: the s2AttrTotal local, the same flag isTotal
								// and isTotalInProd use.
								final Thunk<Boolean> scrutAttrTotal = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
										return (Boolean)(context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_359_8_s2AttrTotal__ON__silver_compiler_extension_strategyattr_guardedChoice));
									}
								});
								return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
									public final NExpr eval() {
										// Failure path: calls Perror with a message naming the
										// source position of this match. The inner fail thunks
										// below delegate here, so every unmatched path reports the
										// same message.
										final Thunk<NExpr> fail0 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
											public final NExpr eval() {
												return (NExpr)(Util.<NExpr>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:382:4\n"))));
											}
										});
										// Outer match on s1's isTotalInProd. The PatternLazy is
										// invoked immediately with the forced scrutinee and the
										// same decorated node, which its eval parameter named
										// context shadows.
										return new PatternLazy<Boolean, NExpr>() {
											public final NExpr eval(final DecoratedNode context, Boolean scrutineeIter) {
												final Boolean scrutinee = scrutineeIter;
												// s1 is not total in the production, so both results
												// below fall back to s3's isSuccessTranslation.
												if (!scrutinee.booleanValue()) {
													return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
														public final NExpr eval() {
															// Delegates to fail0 so that this inner match fails
															// with the outer message.
															final Thunk<NExpr> fail1 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																public final NExpr eval() {
																	return fail0.eval();
																}
															});
															// Inner match on s2AttrTotal, forced only now.
															return new PatternLazy<Boolean, NExpr>() {
																public final NExpr eval(final DecoratedNode context, Boolean scrutineeIter) {
																	final Boolean scrutinee = scrutineeIter;
																	// The attribute is not total, so the result tests
																	// s1's success, then uses isJust to check whether
																	// the s2 attribute on the value named s1Name holds a
																	// value; otherwise it takes s3's success test. With
																	// s1Name "g1_cond" and s2Name "g1_then", this reads
																	// if <s1 test> then
																	// g1_cond.g1_then.silver:core:isJust else <s3 test>.
																	if (!scrutinee.booleanValue()) {
																		return new PifThenElse(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIf_kwd(new StringCatter("if"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(391), Integer.valueOf(8), Integer.valueOf(391), Integer.valueOf(10), Integer.valueOf(17114), Integer.valueOf(17116)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TThen_kwd(new StringCatter("then"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(392), Integer.valueOf(8), Integer.valueOf(392), Integer.valueOf(12), Integer.valueOf(17156), Integer.valueOf(17160)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																				new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																					new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_357_8_s1Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(392), Integer.valueOf(13), Integer.valueOf(392), Integer.valueOf(26), Integer.valueOf(17161), Integer.valueOf(17174))); } }))),
																					new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(392), Integer.valueOf(26), Integer.valueOf(392), Integer.valueOf(27), Integer.valueOf(17174), Integer.valueOf(17175)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																					new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_358_8_s2Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(392), Integer.valueOf(27), Integer.valueOf(392), Integer.valueOf(40), Integer.valueOf(17175), Integer.valueOf(17188))); } })))),
																				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(392), Integer.valueOf(40), Integer.valueOf(392), Integer.valueOf(41), Integer.valueOf(17188), Integer.valueOf(17189)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																				new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																					new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																						new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(392), Integer.valueOf(41), Integer.valueOf(392), Integer.valueOf(47), Integer.valueOf(17189), Integer.valueOf(17195)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } })),
																						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(392), Integer.valueOf(47), Integer.valueOf(392), Integer.valueOf(48), Integer.valueOf(17195), Integer.valueOf(17196)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																						new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																							new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(392), Integer.valueOf(48), Integer.valueOf(392), Integer.valueOf(52), Integer.valueOf(17196), Integer.valueOf(17200)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } })),
																							new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(392), Integer.valueOf(52), Integer.valueOf(392), Integer.valueOf(53), Integer.valueOf(17200), Integer.valueOf(17201)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																							new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("isJust"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(392), Integer.valueOf(53), Integer.valueOf(392), Integer.valueOf(59), Integer.valueOf(17201), Integer.valueOf(17207)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }))))))),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TElse_kwd(new StringCatter("else"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(393), Integer.valueOf(8), Integer.valueOf(393), Integer.valueOf(12), Integer.valueOf(17216), Integer.valueOf(17220)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
																	}
																	// The attribute is total, so success is s1's test ||
																	// s3's test, with no access to the attribute at all.
																	if (scrutinee.booleanValue()) {
																		return new Por(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																			context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TOr_t(new StringCatter("||"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(387), Integer.valueOf(39), Integer.valueOf(387), Integer.valueOf(41), Integer.valueOf(17022), Integer.valueOf(17024)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
																	}
																	// Reached only when neither Boolean test above
																	// matched.
																	return fail1.eval();
																}
															}.eval(context, scrutAttrTotal.eval());
														}
													}).eval();
												}
												// s1 is total in the production, so neither result
												// below consults s3.
												if (scrutinee.booleanValue()) {
													return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
														public final NExpr eval() {
															// Delegates to fail0 in the same way as fail1.
															final Thunk<NExpr> fail2 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																public final NExpr eval() {
																	return fail0.eval();
																}
															});
															return new PatternLazy<Boolean, NExpr>() {
																public final NExpr eval(final DecoratedNode context, Boolean scrutineeIter) {
																	final Boolean scrutinee = scrutineeIter;
																	// The attribute is not total, so success is whether
																	// <s1Name>.<s2Name> holds a value, tested with
																	// silver:core:isJust, for example
																	// g1_cond.g1_then.silver:core:isJust.
																	if (!scrutinee.booleanValue()) {
																		return new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																			new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																				new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_357_8_s1Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(384), Integer.valueOf(35), Integer.valueOf(384), Integer.valueOf(48), Integer.valueOf(16893), Integer.valueOf(16906))); } }))),
																				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(384), Integer.valueOf(48), Integer.valueOf(384), Integer.valueOf(49), Integer.valueOf(16906), Integer.valueOf(16907)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																				new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_358_8_s2Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(384), Integer.valueOf(49), Integer.valueOf(384), Integer.valueOf(62), Integer.valueOf(16907), Integer.valueOf(16920))); } })))),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(384), Integer.valueOf(62), Integer.valueOf(384), Integer.valueOf(63), Integer.valueOf(16920), Integer.valueOf(16921)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																				new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																					new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(384), Integer.valueOf(63), Integer.valueOf(384), Integer.valueOf(69), Integer.valueOf(16921), Integer.valueOf(16927)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } })),
																					new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(384), Integer.valueOf(69), Integer.valueOf(384), Integer.valueOf(70), Integer.valueOf(16927), Integer.valueOf(16928)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																					new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																						new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(384), Integer.valueOf(70), Integer.valueOf(384), Integer.valueOf(74), Integer.valueOf(16928), Integer.valueOf(16932)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } })),
																						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(384), Integer.valueOf(74), Integer.valueOf(384), Integer.valueOf(75), Integer.valueOf(16932), Integer.valueOf(16933)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																						new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("isJust"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(384), Integer.valueOf(75), Integer.valueOf(384), Integer.valueOf(81), Integer.valueOf(16933), Integer.valueOf(16939)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } })))))));
																	}
																	// Both s1 and the attribute are total, so success is
																	// the literal true.
																	if (scrutinee.booleanValue()) {
																		return new PtrueConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TTrue_kwd(new StringCatter("true"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(383), Integer.valueOf(34), Integer.valueOf(383), Integer.valueOf(38), Integer.valueOf(16851), Integer.valueOf(16855)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }));
																	}
																	return fail2.eval();
																}
															}.eval(context, scrutAttrTotal.eval());
														}
													}).eval();
												}
												// Neither test on s1's flag matched, so the match
												// failure is reported.
												return fail0.eval();
											}
										}.eval(context, scrutTotalInProd.eval());
									}
								}).eval();
							}
						}).eval();
					}
				}).eval();
			}
			public final NLocation getSourceLocation() {
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(381), Integer.valueOf(2), Integer.valueOf(395), Integer.valueOf(8), Integer.valueOf(16747), Integer.valueOf(17268));
			}
		};
		// Matches on (child 0's isTotalInProd, totality of the s2 attribute)
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Forced at once, like the thunks of isSuccessTranslation; only the two scrutinees
				// and fail3 are deferred.
				return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
					public final NExpr eval() {
						final Thunk<Boolean> scrutTotalInProd = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								return (Boolean)(context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr));
							}
						});
						return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
							public final NExpr eval() {
								final Thunk<Boolean> scrutAttrTotal = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
										return (Boolean)(context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_359_8_s2AttrTotal__ON__silver_compiler_extension_strategyattr_guardedChoice));
									}
								});
								return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
									public final NExpr eval() {
										// Failure path for this match, with its own source
										// position in the message; fail4 and fail5 delegate here.
										final Thunk<NExpr> fail3 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
											public final NExpr eval() {
												return (NExpr)(Util.<NExpr>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:398:4\n"))));
											}
										});
										// Outer match on s1's isTotalInProd, invoked immediately
										// with the same decorated node.
										return new PatternLazy<Boolean, NExpr>() {
											public final NExpr eval(final DecoratedNode context, Boolean scrutineeIter) {
												final Boolean scrutinee = scrutineeIter;
												// s1 is not total, so both results branch on s1's
												// isSuccessTranslation and fall back to s3's
												// partialTranslation.
												if (!scrutinee.booleanValue()) {
													return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
														public final NExpr eval() {
															final Thunk<NExpr> fail4 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																public final NExpr eval() {
																	return fail3.eval();
																}
															});
															// Inner match on s2AttrTotal.
															return new PatternLazy<Boolean, NExpr>() {
																public final NExpr eval(final DecoratedNode context, Boolean scrutineeIter) {
																	final Boolean scrutinee = scrutineeIter;
																	// The attribute is not total, so the result is if
																	// <s1 success> then <s1Name>.<s2Name> else <s3
																	// partialTranslation>, with g1_cond.g1_then as the
																	// then branch for genName "g1".
																	if (!scrutinee.booleanValue()) {
																		return new PifThenElse(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIf_kwd(new StringCatter("if"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(409), Integer.valueOf(8), Integer.valueOf(409), Integer.valueOf(10), Integer.valueOf(17728), Integer.valueOf(17730)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TThen_kwd(new StringCatter("then"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(410), Integer.valueOf(8), Integer.valueOf(410), Integer.valueOf(12), Integer.valueOf(17770), Integer.valueOf(17774)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																				new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_357_8_s1Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(410), Integer.valueOf(13), Integer.valueOf(410), Integer.valueOf(26), Integer.valueOf(17775), Integer.valueOf(17788))); } }))),
																				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(410), Integer.valueOf(26), Integer.valueOf(410), Integer.valueOf(27), Integer.valueOf(17788), Integer.valueOf(17789)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																				new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_358_8_s2Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(410), Integer.valueOf(27), Integer.valueOf(410), Integer.valueOf(40), Integer.valueOf(17789), Integer.valueOf(17802))); } })))),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TElse_kwd(new StringCatter("else"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(411), Integer.valueOf(8), Integer.valueOf(411), Integer.valueOf(12), Integer.valueOf(17811), Integer.valueOf(17815)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
																	}
																	// The attribute is total, so the then branch wraps
																	// the access as silver:core:just(<s1Name>.<s2Name>),
																	// built as a one-argument application of that
																	// qualified name.
																	if (scrutinee.booleanValue()) {
																		return new PifThenElse(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIf_kwd(new StringCatter("if"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(403), Integer.valueOf(8), Integer.valueOf(403), Integer.valueOf(10), Integer.valueOf(17535), Integer.valueOf(17537)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TThen_kwd(new StringCatter("then"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(404), Integer.valueOf(8), Integer.valueOf(404), Integer.valueOf(12), Integer.valueOf(17577), Integer.valueOf(17581)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																				new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																					new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																						new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(404), Integer.valueOf(13), Integer.valueOf(404), Integer.valueOf(19), Integer.valueOf(17582), Integer.valueOf(17588)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } })),
																						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(404), Integer.valueOf(19), Integer.valueOf(404), Integer.valueOf(20), Integer.valueOf(17588), Integer.valueOf(17589)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																						new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																							new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(404), Integer.valueOf(20), Integer.valueOf(404), Integer.valueOf(24), Integer.valueOf(17589), Integer.valueOf(17593)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } })),
																							new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(404), Integer.valueOf(24), Integer.valueOf(404), Integer.valueOf(25), Integer.valueOf(17593), Integer.valueOf(17594)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																							new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("just"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(404), Integer.valueOf(25), Integer.valueOf(404), Integer.valueOf(29), Integer.valueOf(17594), Integer.valueOf(17598)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } })))))),
																				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(404), Integer.valueOf(29), Integer.valueOf(404), Integer.valueOf(30), Integer.valueOf(17598), Integer.valueOf(17599)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																				new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																					new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																						new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																							new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_357_8_s1Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(404), Integer.valueOf(30), Integer.valueOf(404), Integer.valueOf(43), Integer.valueOf(17599), Integer.valueOf(17612))); } }))),
																							new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(404), Integer.valueOf(43), Integer.valueOf(404), Integer.valueOf(44), Integer.valueOf(17612), Integer.valueOf(17613)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																							new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_358_8_s2Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(404), Integer.valueOf(44), Integer.valueOf(404), Integer.valueOf(57), Integer.valueOf(17613), Integer.valueOf(17626))); } })))))),
																				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(404), Integer.valueOf(57), Integer.valueOf(404), Integer.valueOf(58), Integer.valueOf(17626), Integer.valueOf(17627)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } })),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TElse_kwd(new StringCatter("else"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(405), Integer.valueOf(8), Integer.valueOf(405), Integer.valueOf(12), Integer.valueOf(17636), Integer.valueOf(17640)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
																	}
																	// Neither inner test matched; falls back to the
																	// shared failure.
																	return fail4.eval();
																}
															}.eval(context, scrutAttrTotal.eval());
														}
													}).eval();
												}
												// s1 is total, so the result is the access alone,
												// with no if and no reference to s3.
												if (scrutinee.booleanValue()) {
													return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
														public final NExpr eval() {
															final Thunk<NExpr> fail5 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																public final NExpr eval() {
																	return fail3.eval();
																}
															});
															return new PatternLazy<Boolean, NExpr>() {
																public final NExpr eval(final DecoratedNode context, Boolean scrutineeIter) {
																	final Boolean scrutinee = scrutineeIter;
																	// The attribute is not total, so the result is the
																	// bare access <s1Name>.<s2Name>.
																	if (!scrutinee.booleanValue()) {
																		return new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																			new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_357_8_s1Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(400), Integer.valueOf(35), Integer.valueOf(400), Integer.valueOf(48), Integer.valueOf(17456), Integer.valueOf(17469))); } }))),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(400), Integer.valueOf(48), Integer.valueOf(400), Integer.valueOf(49), Integer.valueOf(17469), Integer.valueOf(17470)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_358_8_s2Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(400), Integer.valueOf(49), Integer.valueOf(400), Integer.valueOf(62), Integer.valueOf(17470), Integer.valueOf(17483))); } }))));
																	}
																	// The attribute is total, so the result is
																	// silver:core:just(<s1Name>.<s2Name>): a qualified
																	// name built segment by segment from silver, core
																	// and just, applied to one present argument.
																	if (scrutinee.booleanValue()) {
																		return new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																			new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																				new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																					new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(399), Integer.valueOf(34), Integer.valueOf(399), Integer.valueOf(40), Integer.valueOf(17373), Integer.valueOf(17379)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } })),
																					new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(399), Integer.valueOf(40), Integer.valueOf(399), Integer.valueOf(41), Integer.valueOf(17379), Integer.valueOf(17380)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																					new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																						new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(399), Integer.valueOf(41), Integer.valueOf(399), Integer.valueOf(45), Integer.valueOf(17380), Integer.valueOf(17384)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } })),
																						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(399), Integer.valueOf(45), Integer.valueOf(399), Integer.valueOf(46), Integer.valueOf(17384), Integer.valueOf(17385)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																						new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("just"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(399), Integer.valueOf(46), Integer.valueOf(399), Integer.valueOf(50), Integer.valueOf(17385), Integer.valueOf(17389)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } })))))),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(399), Integer.valueOf(50), Integer.valueOf(399), Integer.valueOf(51), Integer.valueOf(17389), Integer.valueOf(17390)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																				new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																					new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																						new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_357_8_s1Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(399), Integer.valueOf(51), Integer.valueOf(399), Integer.valueOf(64), Integer.valueOf(17390), Integer.valueOf(17403))); } }))),
																						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(399), Integer.valueOf(64), Integer.valueOf(399), Integer.valueOf(65), Integer.valueOf(17403), Integer.valueOf(17404)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																						new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_358_8_s2Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(399), Integer.valueOf(65), Integer.valueOf(399), Integer.valueOf(78), Integer.valueOf(17404), Integer.valueOf(17417))); } })))))),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(399), Integer.valueOf(78), Integer.valueOf(399), Integer.valueOf(79), Integer.valueOf(17417), Integer.valueOf(17418)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }));
																	}
																	return fail5.eval();
																}
															}.eval(context, scrutAttrTotal.eval());
														}
													}).eval();
												}
												// Neither Boolean test matched, so the match failure
												// is reported.
												return fail3.eval();
											}
										}.eval(context, scrutTotalInProd.eval());
									}
								}).eval();
							}
						}).eval();
					}
				}).eval();
			}
			public final NLocation getSourceLocation() {
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(397), Integer.valueOf(2), Integer.valueOf(413), Integer.valueOf(8), Integer.valueOf(17272), Integer.valueOf(17861));
			}
		};
		// Local s2AsTotal is asTotal applied to a type and to the access <s1Name>.<s2Name>. The
		// type comes from decorating the inherited frame, taking its signature and then the
		// signature's outputElement, decorating that and reading its typerep, copied with
		// attrAccessCopy. It is held in a Thunk, so the frame is not decorated while the call is
		// being set up. totalTranslation uses this local in both cases where the s2 attribute is
		// not total.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_415_21_s2AsTotal__ON__silver_compiler_extension_strategyattr_guardedChoice] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PasTotal.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new OriginContext(context.getNode(), null).attrAccessCopy((NType) ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)); }
				}), new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
					new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_357_8_s1Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(417), Integer.valueOf(18), Integer.valueOf(417), Integer.valueOf(31), Integer.valueOf(17976), Integer.valueOf(17989))); } }))),
					new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(417), Integer.valueOf(31), Integer.valueOf(417), Integer.valueOf(32), Integer.valueOf(17989), Integer.valueOf(17990)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
					new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_358_8_s2Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(417), Integer.valueOf(32), Integer.valueOf(417), Integer.valueOf(45), Integer.valueOf(17990), Integer.valueOf(18003))); } })))));
			}
			public final NLocation getSourceLocation() {
				// The span covers the local's declaration and its definition together.
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(415), Integer.valueOf(2), Integer.valueOf(417), Integer.valueOf(49), Integer.valueOf(17865), Integer.valueOf(18007));
			}
		};
		// Matches on (child 0's isTotalInProd, totality of the s2 attribute)
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Forced at once; only the two scrutinees and fail6 are deferred.
				return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
					public final NExpr eval() {
						final Thunk<Boolean> scrutTotalInProd = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								return (Boolean)(context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr));
							}
						});
						return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
							public final NExpr eval() {
								final Thunk<Boolean> scrutAttrTotal = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
										return (Boolean)(context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_359_8_s2AttrTotal__ON__silver_compiler_extension_strategyattr_guardedChoice));
									}
								});
								return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
									public final NExpr eval() {
										// Failure path for this match; fail7 and fail8 delegate
										// here.
										final Thunk<NExpr> fail6 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
											public final NExpr eval() {
												return (NExpr)(Util.<NExpr>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:419:4\n"))));
											}
										});
										// Outer match on s1's isTotalInProd, invoked immediately
										// with the same decorated node.
										return new PatternLazy<Boolean, NExpr>() {
											public final NExpr eval(final DecoratedNode context, Boolean scrutineeIter) {
												final Boolean scrutinee = scrutineeIter;
												// s1 is not total, so both results test s1's success
												// and fall back to s3's totalTranslation.
												if (!scrutinee.booleanValue()) {
													return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
														public final NExpr eval() {
															final Thunk<NExpr> fail7 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																public final NExpr eval() {
																	return fail6.eval();
																}
															});
															// Inner match on s2AttrTotal.
															return new PatternLazy<Boolean, NExpr>() {
																public final NExpr eval(final DecoratedNode context, Boolean scrutineeIter) {
																	final Boolean scrutinee = scrutineeIter;
																	// The attribute is not total, so the then branch is
																	// the s2AsTotal local. It is passed lazily, so it is
																	// built only if the resulting if expression needs
																	// it.
																	if (!scrutinee.booleanValue()) {
																		return new PifThenElse(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIf_kwd(new StringCatter("if"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(430), Integer.valueOf(8), Integer.valueOf(430), Integer.valueOf(10), Integer.valueOf(18392), Integer.valueOf(18394)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TThen_kwd(new StringCatter("then"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(431), Integer.valueOf(8), Integer.valueOf(431), Integer.valueOf(12), Integer.valueOf(18434), Integer.valueOf(18438)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_415_21_s2AsTotal__ON__silver_compiler_extension_strategyattr_guardedChoice),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TElse_kwd(new StringCatter("else"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(432), Integer.valueOf(8), Integer.valueOf(432), Integer.valueOf(12), Integer.valueOf(18464), Integer.valueOf(18468)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
																	}
																	// The attribute is total, so the then branch is the
																	// plain access <s1Name>.<s2Name>, for example
																	// g1_cond.g1_then.
																	if (scrutinee.booleanValue()) {
																		return new PifThenElse(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIf_kwd(new StringCatter("if"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(424), Integer.valueOf(8), Integer.valueOf(424), Integer.valueOf(10), Integer.valueOf(18219), Integer.valueOf(18221)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TThen_kwd(new StringCatter("then"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(425), Integer.valueOf(8), Integer.valueOf(425), Integer.valueOf(12), Integer.valueOf(18261), Integer.valueOf(18265)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																				new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_357_8_s1Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(425), Integer.valueOf(13), Integer.valueOf(425), Integer.valueOf(26), Integer.valueOf(18266), Integer.valueOf(18279))); } }))),
																				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(425), Integer.valueOf(26), Integer.valueOf(425), Integer.valueOf(27), Integer.valueOf(18279), Integer.valueOf(18280)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																				new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_358_8_s2Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(425), Integer.valueOf(27), Integer.valueOf(425), Integer.valueOf(40), Integer.valueOf(18280), Integer.valueOf(18293))); } })))),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TElse_kwd(new StringCatter("else"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(426), Integer.valueOf(8), Integer.valueOf(426), Integer.valueOf(12), Integer.valueOf(18302), Integer.valueOf(18306)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
																	}
																	// Neither inner test matched; falls back to the
																	// shared failure.
																	return fail7.eval();
																}
															}.eval(context, scrutAttrTotal.eval());
														}
													}).eval();
												}
												// s1 is total, so the result is a single expression
												// with no if and no reference to s3.
												if (scrutinee.booleanValue()) {
													return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
														public final NExpr eval() {
															final Thunk<NExpr> fail8 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																public final NExpr eval() {
																	return fail6.eval();
																}
															});
															return new PatternLazy<Boolean, NExpr>() {
																public final NExpr eval(final DecoratedNode context, Boolean scrutineeIter) {
																	final Boolean scrutinee = scrutineeIter;
																	// The attribute is not total, so the s2AsTotal local
																	// is reused, demanded now with localAsIs and cast to
																	// NExpr.
																	if (!scrutinee.booleanValue()) {
																		return (NExpr)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_415_21_s2AsTotal__ON__silver_compiler_extension_strategyattr_guardedChoice);
																	}
																	// The attribute is total, so the result is the plain
																	// access <s1Name>.<s2Name>.
																	if (scrutinee.booleanValue()) {
																		return new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
																			new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_357_8_s1Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(420), Integer.valueOf(34), Integer.valueOf(420), Integer.valueOf(47), Integer.valueOf(18109), Integer.valueOf(18122))); } }))),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(420), Integer.valueOf(47), Integer.valueOf(420), Integer.valueOf(48), Integer.valueOf(18122), Integer.valueOf(18123)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } })))); } }),
																			new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_358_8_s2Name__ON__silver_compiler_extension_strategyattr_guardedChoice), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(420), Integer.valueOf(48), Integer.valueOf(420), Integer.valueOf(61), Integer.valueOf(18123), Integer.valueOf(18136))); } }))));
																	}
																	return fail8.eval();
																}
															}.eval(context, scrutAttrTotal.eval());
														}
													}).eval();
												}
												// Neither Boolean test matched, so the match failure
												// is reported.
												return fail6.eval();
											}
										}.eval(context, scrutTotalInProd.eval());
									}
								}).eval();
							}
						}).eval();
					}
				}).eval();
			}
			public final NLocation getSourceLocation() {
				return new Ploc((StringCatter)(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv")), Integer.valueOf(418), Integer.valueOf(2), Integer.valueOf(434), Integer.valueOf(8), Integer.valueOf(18010), Integer.valueOf(18512));
			}
		};
	}

  /**
   * Reflection descriptor for this production. reify rebuilds a node from an AST, constructDirect
   * builds one from argument arrays, and the remaining methods report the name, type, counts and
   * child tables used to check and describe nodes.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PguardedChoice> {
    @Override
    public PguardedChoice reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
        final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and their ASTs are parallel arrays; this assertion is checked only when
      // Java assertions are enabled.
      assert annotationNames.length ==
        annotationASTs.length;
      int count = 0;
      // The requested result type must unify with StrategyExpr before any child is touched;
      // otherwise a SilverError names both types.
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " +
          resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:guardedChoice AST.");

      // Exactly three child ASTs are required; with two, the message ends "expected 3 child(ren),
      // but got 2.".
      if (childASTs.length != 3)
        throw new SilverError("Production silver:compiler:extension:strategyattr:guardedChoice expected 3 child(ren), but got " + childASTs.length + ".");

      // Arrays.equals requires the same length and order, so the annotation list must be exactly
      // the single genName name. An empty list or any extra name is rejected before any child is
      // reified.
      String[] expectedAnnotationNames = new String[]{"silver:compiler:extension:strategyattr:genName"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:strategyattr:guardedChoice expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      // Children are reified in the order s1, s2, s3 as StrategyExpr. A failure is rethrown as
      // ChildReifyTraceException carrying the production name, the child name, the child count 3
      // and the child index, so a failure in s2 reports index 1 and s3 is never attempted.
      Object s1;
      try {
        s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:guardedChoice", "s1", 3, 0, e);
      }
      Object s2;
      try {
        s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:guardedChoice", "s2", 3, 1, e);
      }
      Object s3;
      try {
        s3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:guardedChoice", "s3", 3, 2, e);
      }

      // genName is reified as a String, and only after all three children succeed; a failure is
      // wrapped with the production and annotation names.
      Object genName;
      try {
        genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:guardedChoice", "silver:compiler:extension:strategyattr:genName", e);
      }
      // The new node's origin records the source AST and rules with the reification origin type;
      // uniqueness defaults to false through the five-argument constructor.
      return new PguardedChoice(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), s1, s2, s3, genName);
    }

    /**
     * Takes children from positions 0, 1 and 2 and genName from annos[0], resetting the counter
     * between the two arrays. Lengths are not checked, so shorter arrays throw
     * ArrayIndexOutOfBoundsException and extra entries are ignored. The node gets a null origin
     * and is not unique.
     */
    @Override
    public PguardedChoice constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object s1 = children[counter];
      counter++;
      Object s2 = children[counter];
      counter++;
      Object s3 = children[counter];
      counter++;
      counter = 0;
      Object genName = annos[counter];
      counter++;
      return new PguardedChoice(s1, s2, s3, genName);
    }

    @Override
    public String getName() { return "silver:compiler:extension:strategyattr:guardedChoice"; }

    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() { return NStrategyExpr.nonterminalton; }

    /**
     * The type signature as text: three StrategyExpr children, the genName String annotation after
     * the semicolon, and a StrategyExpr result.
     */
    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:extension:strategyattr:StrategyExpr ::= silver:compiler:extension:strategyattr:StrategyExpr silver:compiler:extension:strategyattr:StrategyExpr silver:compiler:extension:strategyattr:StrategyExpr; genName::String)";
    }

    /**
     * The child count and annotation count match childNames and the single genName annotation
     * checked in reify.
     */
    @Override
    public int getChildCount() { return 3; }

    @Override
    public int getAnnoCount() { return 1; }

    public String[] getOccursInh() { return occurs_inh; }

    @Override
    public String[] getChildNames() { return childNames; }

    @Override
    public String[] getChildTypes() { return childTypes; }

    /**
     * Exposes the static per-child inherited tables that initProductionAttributeDefinitions fills.
     */
    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  /**
   * Every instance returns the same singleton.
   */
  @Override
  public RTTIManager.Prodleton<PguardedChoice> getProdleton() { return prodleton; }

  /**
   * Builds nodes from positional arrays: children[0..2] become s1, s2 and s3, and annotations[0]
   * becomes genName. The origin is a new construction origin made from the caller's context, and
   * the node is not unique.
   */
  public static final class Factory extends NodeFactory<NStrategyExpr> {
    @Override
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PguardedChoice(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], annotations[0]);
    }
  
    @Override
    public final AppTypeRep getType() {
      // A curried function type: a three-parameter function type with one named annotation,
      // genName, applied in turn to the three StrategyExpr parameter types, then the String
      // annotation type, and finally the StrategyExpr result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"genName"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }
  
    /**
     * The same production name as getName.
     */
    @Override
    public final String toString() { return "silver:compiler:extension:strategyattr:guardedChoice"; }
  }
}

