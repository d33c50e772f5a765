/*
 * Defines the tree node for a top-level declaration of the form generator n :: T { grammars }. It
 * holds seven children, and only the name, the type expression and the grammar list are decorated.
 * The node forwards to a function declaration named n that takes minDepth and maxDepth as Integer
 * parameters and returns RandomGen<T>. That function's body declares locals for the nonterminals
 * and terminals of the listed grammars' syntax, then returns a genForType call. Static attribute
 * tables, filled by initProductionAttributeDefinitions, define unparse, defs and moduleNames, plus
 * the locals that build the environments and syntax the forward reads.
 */
package silver.compiler.extension.treegen;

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

import silver.compiler.definition.concrete_syntax.ast.PconsSyntax;
import silver.compiler.definition.concrete_syntax.ast.PcstRoot;
import silver.compiler.definition.concrete_syntax.ast.PnilSyntax;
import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PelemNotShared;
import silver.compiler.definition.core.PemptyProductionStmt;
import silver.compiler.definition.core.PfunctionDcl;
import silver.compiler.definition.core.PfunctionLHS;
import silver.compiler.definition.core.PfunctionSignatureNoCL;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PmoduleExportedDefs;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.PqNameTypeCons;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.PreturnDef;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TFunction_kwd;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TReturn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PfunDef;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * Instances store only their seven children, each as an unevaluated thunk or a forced value. Every
 * static array below is shared by all instances and is indexed by attribute numbers from the Init
 * classes. Those arrays hold nulls until initProductionAttributeDefinitions fills them.
 */
public final class PgeneratorDcl extends NAGDcl {
  /**
   * Child positions 0 to 6 follow the declaration's token order. Positions 0, 2, 4 and 6 hold the
   * Generator_t, ColonColon_t, LCurly_t and RCurly_t terminals, and positions 1, 3 and 5 hold the
   * nonterminals n, t and grammars. getChild, getChildLazy, childNames and childDecorated all use
   * these indexes.
   */
  public static final int i__G_6 = 0;
  public static final int i_n = 1;
  public static final int i__G_4 = 2;
  public static final int i_t = 3;
  public static final int i__G_2 = 4;
  public static final int i_grammars = 5;
  public static final int i__G_0 = 6;
  public static final String[] childNames = new String[]{"_G_6", "n", "_G_4", "t", "_G_2", "grammars", "_G_0"};
  /**
   * This array runs parallel to childNames. The null entries are the four terminal positions,
   * which carry no nonterminal type name.
   */
  public static final String[] childTypes = new String[]{null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:extension:treegen:GeneratorComponents", null};
  /**
   * The local-attribute count comes from Init and sizes every per-local array below. occurs_local
   * maps a local's index to its name for getNameOfLocalAttr.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_generatorDcl;
  public static final String[] occurs_local = new String[PgeneratorDcl.num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * There is one row per child. Only the three decorable children get an inner array, in the
   * static block below, so lookups for the terminal positions return null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  public static final boolean[] localDecorable = new boolean[PgeneratorDcl.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PgeneratorDcl.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PgeneratorDcl.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PgeneratorDcl.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[PgeneratorDcl.num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PgeneratorDcl.num_local_attrs];
  static {
    // Each row for n, t and grammars is sized by the inherited-attribute count of that child's own
    // nonterminal class.
    childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NTypeExpr.num_inh_attrs];
    childInheritedAttributes[5] = new Lazy[NGeneratorComponents.num_inh_attrs];
  }

  /**
   * Each field starts as whatever the constructor received, which may be an unevaluated thunk. The
   * first call to the matching getter overwrites it with the forced value.
   */
  private Object childGeneratorKw;
  private Object child_n;
  private Object childColonColon;
  private Object child_t;
  private Object childLCurly;
  private Object child_grammars;
  private Object childRCurly;
  /**
   * All other constructors funnel here, and children are stored without being forced. The shorter
   * overloads pass a null origin, a false isUniqueInvocation, or both.
   */
  public PgeneratorDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_generatorKw, final Object c_n, final Object c_colonColon, final Object c_t, final Object c_lCurly, final Object c_grammars, final Object c_rCurly) {
    super(origin, isUniqueInvocation);
    this.childGeneratorKw = c_generatorKw;
    this.child_n = c_n;
    this.childColonColon = c_colonColon;
    this.child_t = c_t;
    this.childLCurly = c_lCurly;
    this.child_grammars = c_grammars;
    this.childRCurly = c_rCurly;

  }

  public PgeneratorDcl(final NOriginInfo origin, final Object c_generatorKw, final Object c_n, final Object c_colonColon, final Object c_t, final Object c_lCurly, final Object c_grammars, final Object c_rCurly) {
    this(origin, false, c_generatorKw, c_n, c_colonColon, c_t, c_lCurly, c_grammars, c_rCurly);
  }

  public PgeneratorDcl(final boolean isUniqueInvocation, final Object c_generatorKw, final Object c_n, final Object c_colonColon, final Object c_t, final Object c_lCurly, final Object c_grammars, final Object c_rCurly) {
    this(null, isUniqueInvocation, c_generatorKw, c_n, c_colonColon, c_t, c_lCurly, c_grammars, c_rCurly);
  }

  /**
   * This shortest overload yields a node with a null origin and a non-unique invocation, built
   * through the overload above.
   */
  public PgeneratorDcl(final Object c_generatorKw, final Object c_n, final Object c_colonColon, final Object c_t, final Object c_lCurly, final Object c_grammars, final Object c_rCurly) {
    this(null,  c_generatorKw, c_n, c_colonColon, c_t, c_lCurly, c_grammars, c_rCurly);
  }

  /**
   * Util.demand forces the stored child and the result is written back to the field. Later calls
   * and getChildLazy then see the evaluated terminal rather than the thunk. Every getter below
   * follows the same demand-then-store pattern with its own cast.
   */
  public final TGenerator_t getChild__G_6() {
    final TGenerator_t result = (TGenerator_t) Util.demand(this.childGeneratorKw);
    this.childGeneratorKw = result;
    return result;
  }

  /**
   * The result is the undecorated Name. Its decorated form is shared with the forward through
   * getChildDecSite.
   */
  public final NName getChild_n() {
    final NName result = (NName) Util.demand(this.child_n);
    this.child_n = result;
    return result;
  }

  public final TColonColon_t getChild__G_4() {
    final TColonColon_t result = (TColonColon_t) Util.demand(this.childColonColon);
    this.childColonColon = result;
    return result;
  }

  public final NTypeExpr getChild_t() {
    final NTypeExpr result = (NTypeExpr) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  public final TLCurly_t getChild__G_2() {
    final TLCurly_t result = (TLCurly_t) Util.demand(this.childLCurly);
    this.childLCurly = result;
    return result;
  }

  /**
   * The grammar list has no case in getChildDecSite, so unlike n and t it is decorated directly as
   * a child of this node.
   */
  public final NGeneratorComponents getChild_grammars() {
    final NGeneratorComponents result = (NGeneratorComponents) Util.demand(this.child_grammars);
    this.child_grammars = result;
    return result;
  }

  public final TRCurly_t getChild__G_0() {
    final TRCurly_t result = (TRCurly_t) Util.demand(this.childRCurly);
    this.childRCurly = result;
    return result;
  }

  @Override
  public final PgeneratorDcl updateAnnos(final Object[] annos) {
    // The production declares no annotations, so a non-null array must be empty. The copy is built
    // through the overload that leaves isUniqueInvocation false. It keeps the current origin and
    // the children exactly as stored, forced or not. On a unique node the assertion fails when
    // assertions are enabled.
    assert !this.isUnique;
    if (annos == null) { return this; }
    assert annos.length == 0;
    return new PgeneratorDcl(this.origin, this.childGeneratorKw, this.child_n, this.childColonColon, this.child_t, this.childLCurly, this.child_grammars, this.childRCurly);
  }

  @Override
  public String getNameOfChild(final int index) {
    // The cases mirror childNames entry by entry. Any index outside 0 to 6 yields null instead of
    // throwing.
    switch (index) {
    case i__G_6:
      return "_G_6";
    case i_n:
      return "n";
    case i__G_4:
      return "_G_4";
    case i_t:
      return "t";
    case i__G_2:
      return "_G_2";
    case i_grammars:
      return "grammars";
    case i__G_0:
      return "_G_0";
    default:
      return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    // Only n, t and grammars are decorable. The four terminals and any out-of-range index answer
    // false, which matches the three non-null rows of childInheritedAttributes.
    switch (index) {
    case i__G_6:
      return false;
    case i_n:
      return true;
    case i__G_4:
      return false;
    case i_t:
      return true;
    case i__G_2:
      return false;
    case i_grammars:
      return true;
    case i__G_0:
      return false;
    default:
      return false;
    }
  }

  @Override
  public Object getChild(final int index) {
    // Each case forces its child through the typed getter, so the cached value replaces any thunk.
    // Use getChildLazy to read a child without evaluating it.
    switch (index) {
    case i__G_6:
      return getChild__G_6();
    case i_n:
      return getChild_n();
    case i__G_4:
      return getChild__G_4();
    case i_t:
      return getChild_t();
    case i__G_2:
      return getChild__G_2();
    case i_grammars:
      return getChild_grammars();
    case i__G_0:
      return getChild__G_0();
    default:
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // The result is the raw field, which is still a thunk when the matching getter has not yet
    // run. An out-of-range index yields null.
    switch (index) {
    case i__G_6:
      return this.childGeneratorKw;
    case i_n:
      return this.child_n;
    case i__G_4:
      return this.childColonColon;
    case i_t:
      return this.child_t;
    case i__G_2:
      return this.childLCurly;
    case i_grammars:
      return this.child_grammars;
    case i__G_0:
      return this.childRCurly;
    default:
      return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // This switch gives n and t a decoration site inside the forward, instead of decorating them
    // directly here. Each Lazy asks the forwarded tree for the decorated child at the position
    // where evalForward placed a DecorationSiteWrapper around that child. grammars and the
    // terminals fall to the default and get no such site.
    switch (index) {
    case i_n:
      return new Lazy() {

        @Override
        public Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // Child 1 of the forwarded PfunctionDcl is its name slot, where evalForward puts the
          // wrapper around this node's n.
          return context.forward().childDecorated(1);
        }

      };
    // Tracing the path for t: forward child 2 is the PfunctionSignatureNoCL. Its child 0 is the
    // PfunctionLHS, whose child 0 is the PappTypeExpr, whose child 1 is the PbTypeList, whose
    // child 1 is the PtypeListSingle, whose child 0 is the wrapper around t. Any change to the
    // shape of the forward tree must be matched in these indexes.
    case i_t:
      return new Lazy() {

        @Override
        public Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // Path to the type expression inside the forwarded function signature.
          return context.forward().childDecorated(2).childDecorated(0).childDecorated(0).childDecorated(1).childDecorated(1).childDecorated(0);
        }

      };
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // The fixed count 7 must agree with the length of childNames, the switch cases above and the
    // Prodleton's getChildCount.
    return 7;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // The table is shared and filled by initProductionAttributeDefinitions. Slots that method
    // never sets hold null.
    return PgeneratorDcl.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PgeneratorDcl.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PgeneratorDcl.childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // The result is an undecorated copy. The three decorable children are taken back lazily from
    // the decorated context, while the terminal fields are reused as stored. The origin is kept,
    // and uniqueness is false through the overload chosen.
    return new PgeneratorDcl(this.origin, this.childGeneratorKw, context.childUndecoratedLazy(i_n), this.childColonColon, context.childUndecoratedLazy(i_t), this.childLCurly, context.childUndecoratedLazy(i_grammars), this.childRCurly);
  }

  @Override
  public boolean hasForward() {
    // Every instance forwards, and the forward is the function declaration produced by
    // evalForward.
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Builds the function declaration this node stands for, of the shape function n RandomGen<T>
    // ::= minDepth::Integer maxDepth::Integer { locals; return genForType(...); }. Every node in
    // the tree gets a fresh construction origin from this node. The whole tree is then passed to
    // duplicateForForwarding with this node and a location label.
    return new PfunctionDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        // Each token in the tree takes its location from fromMaybe. That is the parsed-origin
        // location of the ambient origin when one exists, and otherwise the fixed Ploc given here.
        // The same pattern repeats for every keyword, identifier and punctuation token below.
        return new TFunction_kwd(new StringCatter("function"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 69, 4, 69, 12, 2803, 2811), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    }), new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        // The name slot reuses this node's decorated n through a wrapper, not a fresh copy, which
        // is why getChildDecSite can point n at forward child 1.
        return new NName.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(PgeneratorDcl.i_n));
      }

    }), new PfunctionSignatureNoCL(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PfunctionLHS(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PappTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PnominalTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameTypeCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        // The return type's constructor is spelled out as the qualified name
        // silver:core:RandomGen, built from nested PqNameTypeCons nodes over the lower identifiers
        // silver and core and the upper identifier RandomGen.
        return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 70, 4, 70, 10, 2826, 2832), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    })), new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 70, 10, 70, 11, 2832, 2833), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    }), new PqNameTypeCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 70, 11, 70, 15, 2833, 2837), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    })), new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 70, 15, 70, 16, 2837, 2838), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    }), new PqNameTypeId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        return new TIdUpper_t(new StringCatter("RandomGen"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 70, 16, 70, 25, 2838, 2847), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    }))))), new PbTypeList(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        return new TLT_t(new StringCatter("<"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 70, 25, 70, 26, 2847, 2848), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    }), new PtypeListSingle(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        // The single type argument of RandomGen is this node's own decorated t in a wrapper. This
        // is the position that the path for t in getChildDecSite reaches.
        return new NTypeExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(PgeneratorDcl.i_t));
      }

    })), new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        return new TGT_t(new StringCatter(">"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 70, 39, 70, 40, 2861, 2862), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    })))), new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        return new TCCEQ_t(new StringCatter("::="), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 70, 41, 70, 44, 2863, 2866), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    }), new PproductionRHSCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PproductionRHSElem(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PelemNotShared(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        // This is the first parameter, minDepth :: Integer. The second, maxDepth :: Integer,
        // follows, and PproductionRHSNil closes the list, so the function takes exactly two
        // Integer arguments.
        return new TIdLower_t(new StringCatter("minDepth"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 70, 45, 70, 53, 2867, 2875), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    })), new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        return new TColonColon_t(new StringCatter("::"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 70, 53, 70, 55, 2875, 2877), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    }), new PintegerTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        return new TInteger_tkwd(new StringCatter("Integer"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 70, 55, 70, 62, 2877, 2884), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    }))), new PproductionRHSCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PproductionRHSElem(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PelemNotShared(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        return new TIdLower_t(new StringCatter("maxDepth"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 70, 63, 70, 71, 2885, 2893), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    })), new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        return new TColonColon_t(new StringCatter("::"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 70, 71, 70, 73, 2893, 2895), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    }), new PintegerTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        return new TInteger_tkwd(new StringCatter("Integer"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 70, 73, 70, 80, 2895, 2902), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    }))), new PproductionRHSNil(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)))), new PproductionBody(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        // The body opens with this brace token and closes with the RCurly_t built at the end of
        // the tree.
        return new TLCurly_t(new StringCatter("{"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 71, 4, 71, 5, 2907, 2908), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    }), new PproductionStmtsSnoc(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PproductionStmtsSnoc(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PproductionStmtsNil(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new Thunk(new Thunk.Evaluable<Object>() {

      // The statement list is built as snoc(snoc(nil, locals), return), so the combined local
      // declarations come first and the return statement comes last.
      @Override
      public final Object eval() {
        // Local declarations for every nonterminal and terminal of the syntax, joined into one statement.
        return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            // productionStmtAppend is the folding function and PemptyProductionStmt is the seed.
            // With nonterminal names [A, B] and terminal names [X], the fold gives append(declA,
            // append(declB, append(declX, empty))). With no names at all, the body's first
            // statement is just the empty statement.
            return PproductionStmtAppend.factory;
          }

        }), new PemptyProductionStmt(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            // The List instance's append joins the two mapped lists, with the nonterminal
            // declarations placed before the terminal declarations.
            return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {

                  @Override
                  public final Object eval() {
                    // genNtLocalDecl is partially applied to the forward's env and the specEnv
                    // local, fixing positions 0 and 1. map supplies the remaining full-name
                    // argument for each nonterminal.
                    return PgenNtLocalDecl.factory.invokePartial(new int[]{0, 1}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {

                      @Override
                      public final Object eval() {
                        return context.forward().inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
                      }

                    }), context.localAsIsLazy((Init.silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl))});
                  }

                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {

                  @Override
                  public final Object eval() {
                    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<StringCatter>() {

                      @Override
                      public final StringCatter invoke(final OriginContext originCtx, final Object[] lambdaArgs1, final Object[] namedNotUsed1) {
                        // The lambda maps a decorated SyntaxDcl to its fullName string, and
                        // getType below describes it as a function from Decorated SyntaxDcl to
                        // String.
                        return (StringCatter) ((DecoratedNode) Util.demandIndex(lambdaArgs1, 0)).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
                      }

                      @Override
                      public final TypeRep getType() {
                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new BaseTypeRep("String"));
                      }

                      @Override
                      public final String toString() {
                        return "lambda at silver:compiler:extension:treegen:Arbitrary.sv:72:6";
                      }

                    }, new Thunk<Object>(new Thunk.Evaluable<Object>() {

                      @Override
                      public final Object eval() {
                        // The nonterminal list is allNonterminals of the syntax local, which is
                        // the PcstRoot built in initProductionAttributeDefinitions.
                        return context.localDecorated(Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
                      }

                    })}, null);
                  }

                })}, null);
              }

            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {

                  @Override
                  public final Object eval() {
                    // Terminal declarations fix three arguments: the forward's env, specEnv, and
                    // the dominatingTerminals of the syntax local. The full name comes last from
                    // map.
                    return PgenTermLocalDecl.factory.invokePartial(new int[]{0, 1, 2}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {

                      @Override
                      public final Object eval() {
                        return context.forward().inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
                      }

                    }), context.localAsIsLazy((Init.silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl)), new Thunk<Object>(new Thunk.Evaluable<Object>() {

                      @Override
                      public final Object eval() {
                        return context.localDecorated(Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominatingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
                      }

                    })});
                  }

                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {

                  @Override
                  public final Object eval() {
                    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<StringCatter>() {

                      @Override
                      public final StringCatter invoke(final OriginContext originCtx, final Object[] lambdaArgs2, final Object[] namedNotUsed2) {
                        // This lambda has the same fullName projection as the one used for
                        // nonterminals, here applied to terminal declarations.
                        return (StringCatter) ((DecoratedNode) Util.demandIndex(lambdaArgs2, 0)).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
                      }

                      @Override
                      public final TypeRep getType() {
                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new BaseTypeRep("String"));
                      }

                      @Override
                      public final String toString() {
                        return "lambda at silver:compiler:extension:treegen:Arbitrary.sv:72:6";
                      }

                    }, new Thunk<Object>(new Thunk.Evaluable<Object>() {

                      @Override
                      public final Object eval() {
                        // The terminal list is allTerminals of the same syntax local.
                        return context.localDecorated(Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
                      }

                    })}, null);
                  }

                })}, null);
              }

            })}, null);
          }

        })));
      }

    })), new PreturnDef(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        return new TReturn_kwd(new StringCatter("return"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 78, 6, 78, 12, 3250, 3256), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    }), new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        // The returned expression is genForType applied to the forward's env, specEnv, a PintConst
        // holding the literal 0, and the typerep of t. The typerep is read lazily from the
        // decorated child.
        return PgenForType.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return context.forward().inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
          }

        }), context.localAsIsLazy((Init.silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl)), new PintConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return new TInt_t(new StringCatter("0"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 78, 66, 78, 67, 3310, 3311), new Thunk<Object>(new Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }

            }))));
          }

        })), context.childDecoratedSynthesizedLazy(PgeneratorDcl.i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
      }

    }), new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        return new TSemi_t(new StringCatter(";"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 78, 82, 78, 83, 3326, 3327), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    }))), new Thunk(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        return new TRCurly_t(new StringCatter("}"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Arbitrary.sv"), 79, 4, 79, 5, 3332, 3333), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
          }

        }))));
      }

    }))).duplicateForForwarding(context.getNode(), "Arbitrary.sv:68:14");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    // Only env is given a forward-specific definition, in initProductionAttributeDefinitions.
    // Other slots of this shared table stay null.
    return PgeneratorDcl.forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    // Reads a shared per-production table indexed by local number. Like the local accessors below,
    // it depends on initProductionAttributeDefinitions having run.
    return PgeneratorDcl.localIsForward[key];
  }

  @Override
  public boolean isLocalDecorable(final int key) {
    return PgeneratorDcl.localDecorable[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    // The table contains the locals med, specEnv, syntax and extraMED, plus the implicitImports
    // collection; initProductionAttributeDefinitions creates the first four directly.
    return PgeneratorDcl.localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return PgeneratorDcl.localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PgeneratorDcl.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    // The result is the local's name from occurs_local. index must be below num_local_attrs, or
    // the array access throws.
    return PgeneratorDcl.occurs_local[index];
  }

  @Override
  public String getName() {
    // The same fully qualified production name appears in the Prodleton, the Factory and every
    // reify error message.
    return "silver:compiler:extension:treegen:generatorDcl";
  }

  @Override
  public NAGDcl duplicate(final Node redex, final ConsCell notes) {
    // With a redex, the origin records both this node and the redex; without one it records only
    // this node. Either way it carries the notes.
    final NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    // The three decorable children are forced and duplicated recursively with a null redex, while
    // the terminal fields are shared as stored. Uniqueness is carried over.
    return new PgeneratorDcl(oi, this.isUnique, this.childGeneratorKw, getChild_n().duplicate(null, notes), this.childColonColon, getChild_t().duplicate(null, notes), this.childLCurly, getChild_grammars().duplicate(null, notes), this.childRCurly);
  }

  @Override
  public NAGDcl updateOriginInfo(final NOriginInfo oi) {
    // The children are passed on unforced and isUnique is kept; only the origin changes.
    return new PgeneratorDcl(oi, this.isUnique, this.childGeneratorKw, this.child_n, this.childColonColon, this.child_t, this.childLCurly, this.child_grammars, this.childRCurly);
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * This is the singleton reflection descriptor that getProdleton returns for every instance.
   */
  public static final RTTIManager.Prodleton<PgeneratorDcl> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PgeneratorDcl> getProdleton() {
    return PgeneratorDcl.prodleton;
  }

  /**
   * The Prodleton is the reflection entry point. reify rebuilds a node from an AST,
   * constructDirect builds one from a plain child array, and the getters describe the production's
   * shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PgeneratorDcl> {
    public Prodleton() { }
    @Override
    public PgeneratorDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      {
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
        // The requested result type must unify with AGDcl. Otherwise the error names both types.
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:treegen:generatorDcl AST." );
        }
      }
      // A child count other than 7 is rejected, and only an empty annotation list passes the check
      // below.
      if (childASTs.length != 7) {
        throw new SilverError("Production silver:compiler:extension:treegen:generatorDcl expected 7 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]{};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:treegen:generatorDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_generatorKw = null;
      Object c_n;
      try {
        // Children are reified one at a time in index order, each against the type its position
        // expects. The first failure is rethrown as a ChildReifyTraceException carrying the
        // child's name, the total of 7 and its index, and the remaining children are not reified.
        c_generatorKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:treegen:Generator_t"), childASTs[i__G_6]);
        c_n = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "_G_6", 7, 0, e);
      }
      Object c_colonColon;
      try {
        c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[i_n]);
        c_colonColon = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "n", 7, 1, e);
      }
      Object c_t;
      try {
        c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[i__G_4]);
        c_t = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "_G_4", 7, 2, e);
      }
      Object c_lCurly;
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_t]);
        c_lCurly = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "t", 7, 3, e);
      }
      Object c_grammars;
      try {
        c_lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[i__G_2]);
        c_grammars = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "_G_2", 7, 4, e);
      }
      Object c_rCurly;
      try {
        c_grammars = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents"), childASTs[i_grammars]);
        c_rCurly = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "grammars", 7, 5, e);
      }
      try {
        c_rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[i__G_0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "_G_0", 7, 6, e);
      }
      // The new node's origin records the AST it came from and the rules, marked as set from
      // reification.
      return new PgeneratorDcl(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_generatorKw, c_n, c_colonColon, c_t, c_lCurly, c_grammars, c_rCurly);

    }

    @Override
    public PgeneratorDcl constructDirect(final Object[] children, final Object[] annos) {
      // The seven children are taken positionally in index order, and annos is not read. The node
      // gets a null origin and is not unique. An array shorter than 7 throws
      // ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_generatorKw = children[counter];
      counter++;
      
      final Object c_n = children[counter];
      counter++;
      
      final Object c_colonColon = children[counter];
      counter++;
      
      final Object c_t = children[counter];
      counter++;
      
      final Object c_lCurly = children[counter];
      counter++;
      
      final Object c_grammars = children[counter];
      counter++;
      
      final Object c_rCurly = children[counter];
      counter++;
      
      counter = 0;

      return new PgeneratorDcl(c_generatorKw, c_n, c_colonColon, c_t, c_lCurly, c_grammars, c_rCurly);

    }
    @Override
    public String getName() {
      return "silver:compiler:extension:treegen:generatorDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The signature text lists the result type, then the seven child types in index order.
      return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:extension:treegen:Generator_t silver:compiler:definition:core:Name silver:compiler:definition:core:ColonColon_t silver:compiler:definition:type:syntax:TypeExpr silver:compiler:definition:core:LCurly_t silver:compiler:extension:treegen:GeneratorComponents silver:compiler:definition:core:RCurly_t)";
    }

    @Override
    public int getChildCount() {
      // getChildCount and getAnnoCount give the same 7 children and 0 annotations that reify
      // enforces.
      return 7;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PgeneratorDcl.occurs_inh;
    }

    @Override
    public String[] getChildNames() {
      return PgeneratorDcl.childNames;
    }

    @Override
    public String[] getChildTypes() {
      return PgeneratorDcl.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PgeneratorDcl.childInheritedAttributes;
    }

  }

  /**
   * The shared factory lets other code build this production from an origin context and a child
   * array.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    public Factory() { }
    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin comes from the caller's context. children must hold all seven entries in index
      // order 0 to 6, and annotations is not read.
      return new PgeneratorDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is curried: a function of seven arguments whose types follow child order, with
      // AGDcl as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{}), new BaseTypeRep("silver:compiler:extension:treegen:Generator_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:treegen:generatorDcl";
    }

  }

  /**
   * Fills the shared static tables, and must run before any instance is decorated, because the
   * accessors above read slots that are null until then. The null checks create a collection
   * attribute on first touch, so several base and piece registrations can target the same slot.
   */
  static void initProductionAttributeDefinitions() {
    PgeneratorDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // For example, if n unparses to g, t to Expr and grammars to a:b, the result is "generator
        // g :: Expr { a:b }".
        return new StringCatter(new StringCatter("generator "), new StringCatter(((StringCatter) context.childDecorated(PgeneratorDcl.i_n).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)), new StringCatter(new StringCatter(" :: "), new StringCatter(((StringCatter) context.childDecorated(PgeneratorDcl.i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)), new StringCatter(new StringCatter(" { "), new StringCatter(((StringCatter) context.childDecorated(PgeneratorDcl.i_grammars).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents)), new StringCatter(" }")))))));
      }

      @Override
      public final NLocation getSourceLocation() {
        // Each getSourceLocation in this method reports the file span its definition is attributed
        // to.
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/Arbitrary.sv"), 24, 2, 24, 82, 855, 935);
      }

    };
    PgeneratorDcl.localAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_27_8_med__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The med local holds the exported definitions of exactly the listed grammars. Module
        // names come from the grammars child and are resolved against compiledGrammars and
        // grammarDependencies inherited by this node, with an empty list as the final argument.
        return new PmoduleExportedDefs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(PgeneratorDcl.i_grammars, Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents), ConsCell.nil);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/Arbitrary.sv"), 27, 2, 30, 32, 996, 1137);
      }

    };
    PgeneratorDcl.localAttributes[Init.silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // specEnv holds the defs of med in a single new scope over the empty environment. It does
        // not include this node's own inherited env.
        return new PnewScopeEnv(false, new Thunk(new Thunk.Evaluable<Object>() {


          @Override
          public final Object eval() {

              return context.localDecorated(Init.silver_compiler_extension_treegen_Arbitrary_sv_27_8_med__ON__silver_compiler_extension_treegen_generatorDcl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs);
        }

          }), PemptyEnv.singleton);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/Arbitrary.sv"), 31, 2, 31, 62, 1140, 1200);
      }

    };
    // The defs collection is created on first use, so that the base set below has an object to
    // attach to.
    if (PgeneratorDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      PgeneratorDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)PgeneratorDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {


          @Override
          public final ConsCell eval() {

            // The defs this declaration contributes come from its forward. The scrutinee is the
            // decorated forward, which evalForward makes a PfunctionDcl.
            final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

              @Override
              public final DecoratedNode eval() {
                return context.forward();
              }
            });

            return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {


              @Override
              public final ConsCell eval() {

                // This is the failure path. It raises the error "forward should be a function"
                // when no PfunctionDcl is found along the forwarding chain.
                final Thunk<ConsCell> matchFail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

                  @Override
                  public final ConsCell eval() {
                    return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {


                      @Override
                      public final ConsCell eval() {
                        new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {


                          @Override
                          public final ConsCell eval() {
                            return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:treegen:Arbitrary.sv:38:4\n")));
                          }

                        });
                        return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("forward should be a function")));
                      }

                    }).eval();
                  }

                });
                // Follow the forwarding chain until a functionDcl is reached.
                return new PatternLazy<DecoratedNode, ConsCell>() {

                  @Override
                  public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    // Each pass tests the current node. If it is not a PfunctionDcl but forwards,
                    // the loop steps to its forward and tests again; a node with no forward ends
                    // the loop through matchFail1.
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      if (scrutineeNode instanceof PfunctionDcl) {
                        new Thunk<TFunction_kwd>(new Thunk.Evaluable<TFunction_kwd>(){
                          public final TFunction_kwd eval(){
                            return (TFunction_kwd) scrutinee.childAsIs(0);
                          }
                        });
                        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){
                          public final DecoratedNode eval(){
                            return scrutinee.childDecorated(1);
                          }
                        });
                        // Only the signature, child 2 of the matched function declaration, is
                        // later evaluated; it supplies the namedSignature.
                        final Thunk<DecoratedNode> pvNs  = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){
                          public final DecoratedNode eval(){
                            return scrutinee.childDecorated(2);
                          }
                        });
                        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){
                          public final DecoratedNode eval(){
                            return scrutinee.childDecorated(3);
                          }
                        });
                        return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

                          public final ConsCell eval() {
                            // Each nested failure thunk defers to the one outside it, so every
                            // failure path ends in matchFail1.
                            final Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

                              public final ConsCell eval() {
                                return (ConsCell)matchFail1.eval();
                              }

                            });
                            return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

                              public final ConsCell eval() {
                                final Thunk<ConsCell> matchFail3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

                                  public final ConsCell eval() {
                                    return (ConsCell)matchFail2.eval();
                                  }

                                });
                                return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

                                  public final ConsCell eval() {
                                    final Thunk<ConsCell> matchFail4 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

                                      public final ConsCell eval() {
                                        return (ConsCell)matchFail3.eval();
                                      }

                                    });
                                    return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

                                      public final ConsCell eval() {
                                        new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

                                          public final ConsCell eval() {
                                            return (ConsCell)matchFail4.eval();
                                          }

                                        });
                                        return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

                                          public final ConsCell eval() {
                                            final Thunk<DecoratedNode> ns = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

                                              @Override
                                              public final DecoratedNode eval() {
                                                return (DecoratedNode) pvNs.eval();
                                              }

                                            });
                                            // The result is a one-element list holding a funDef.
                                            // It uses the enclosing grammarName and the nameLoc of
                                            // child 1 of this node (n, not the forward's child),
                                            // together with the named signature of the matched
                                            // function.
                                            return new ConsCell(
                                              new Thunk<Object>(
                                                new Thunk.Evaluable<Object>(){
                                                  public final Object eval(){
                                                    return PfunDef.invoke(
                                                      new OriginContext(
                                                      context.getNode(), null),
                                                      context.contextInheritedLazy(
                                                        silver.compiler.definition.core
                                                          .Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl
                                                      ),
                                                      context.childDecoratedSynthesizedLazy(
                                                        1,
                                                        silver.compiler.definition.core
                                                          .Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name
                                                      ),
                                                      new Thunk<Object>(
                                                        new Thunk.Evaluable<Object>(){
                                                          public final Object eval(){
                                                            return ((DecoratedNode)ns.eval()).synthesized(
                                                              silver.compiler.definition.core
                                                                .Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature
                                                            );
                                                          }
                                                        }
                                                      )
                                                    );
                                                  }
                                                }
                                              ), ConsCell.nil);
                                          }

                                        }).eval();
                                      }

                                    }).eval();
                                  }

                                }).eval();
                              }

                            }).eval();
                          }

                        }).eval();
                      }
                      // This is the forwarding step; the next iteration tests the forwarded node.
                      if (scrutineeIter.getNode().hasForward()) {
                        scrutineeIter = scrutineeIter.forward();
                        continue;
                      }
                      return (ConsCell) matchFail1.eval();
                    }
                  }
                }.eval(context, (DecoratedNode) matchExpr.eval());
              }

            }).eval();
          }

        }).eval();
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/Arbitrary.sv"), 37, 2, 41, 8, 1533, 1712);
      }

    });
    PgeneratorDcl.localAttributes[Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The syntax local is a PcstRoot. Its arguments are n's name, the type name of t's
        // typerep, the syntax declarations exported by the listed grammars, nothing, two empty
        // lists, the inherited grammarName and n's location.
        return new PcstRoot(false, context.childDecoratedSynthesizedLazy(PgeneratorDcl.i_n, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable<Object>() {


          @Override
          public final Object eval() {
            // The typerep is copied with attrAccessCopy and decorated with no inherited
            // attributes, only to read its typeName.
            return ((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy(((NType) context.childDecorated(PgeneratorDcl.i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
          }

        }), new Thunk(new Thunk.Evaluable<Object>() {


          @Override
          public final Object eval() {
            // syntaxAst of med is a list. Folding with PconsSyntax over PnilSyntax turns it into a
            // Syntax sequence in the same order: [d1, d2] becomes consSyntax(d1, consSyntax(d2,
            // nilSyntax)).
            return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), PconsSyntax.factory, PnilSyntax.singleton, new Thunk<Object>(new Thunk.Evaluable<Object>() {


              @Override
              public final Object eval() {
                return context.localDecorated(Init.silver_compiler_extension_treegen_Arbitrary_sv_27_8_med__ON__silver_compiler_extension_treegen_generatorDcl).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_ModuleExportedDefs);
              }

            })));
          }

        }), Pnothing.singleton, ConsCell.nil, ConsCell.nil, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(PgeneratorDcl.i_n, silver.compiler.definition.core.Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name));
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/Arbitrary.sv"), 44, 2, 46, 74, 1806, 2000);
      }

    };
    ((CollectionAttribute)PgeneratorDcl.localAttributes[Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl]).setBase(new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The implicitImports collection starts from an empty base, and the two pieces at the end
        // of this method add silver:util:random and silver:regex.
        return ConsCell.nil;
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/Arbitrary.sv"), 49, 2, 49, 24, 2062, 2084);
      }

    });
    // moduleNames of this declaration gets implicitImports as a piece here, and the listed
    // grammars' module names as its base below, so it covers both.
    if (PgeneratorDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      PgeneratorDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)PgeneratorDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.localAsIs((Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl));
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/Arbitrary.sv"), 50, 2, 50, 37, 2087, 2122);
      }

    });
    PgeneratorDcl.localAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_51_8_extraMED__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // extraMED holds the exported definitions for silver:core together with every implicit
        // import, resolved against the same inherited compiledGrammars and grammarDependencies as
        // med.
        return new PmoduleExportedDefs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl), new ConsCell(new StringCatter("silver:core"), context.localAsIsLazy((Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl))), ConsCell.nil);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/Arbitrary.sv"), 51, 2, 54, 44, 2125, 2283);
      }

    };
    if (PgeneratorDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      PgeneratorDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)PgeneratorDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base of moduleNames is the module names of the grammars child, the same list that
        // med resolves.
        return context.childDecorated(PgeneratorDcl.i_grammars).synthesized(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/Arbitrary.sv"), 59, 2, 59, 24, 2485, 2507);
      }

    });
    PgeneratorDcl.forwardInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The forward's env places the occurs definitions of extraMED over a new scope of
        // extraMED's defs, which itself sits over specEnv. This node's own inherited env is not
        // used. genNtLocalDecl, genTermLocalDecl and genForType read this env through
        // context.forward().
        return new PoccursEnv(false, new Thunk(new Thunk.Evaluable<Object>() {


          @Override
          public final Object eval() {
            return context.localDecorated(Init.silver_compiler_extension_treegen_Arbitrary_sv_51_8_extraMED__ON__silver_compiler_extension_treegen_generatorDcl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs);
          }

        }), new PnewScopeEnv(false, new Thunk(new Thunk.Evaluable<Object>() {


          @Override
          public final Object eval() {
            return context.localDecorated(Init.silver_compiler_extension_treegen_Arbitrary_sv_51_8_extraMED__ON__silver_compiler_extension_treegen_generatorDcl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs);
          }

        }), context.localAsIsLazy((Init.silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl))));
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/Arbitrary.sv"), 60, 2, 60, 84, 2510, 2592);
      }

    };
    ((CollectionAttribute)PgeneratorDcl.localAttributes[Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl]).addPiece(new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // This piece adds silver:util:random to implicitImports, and through it to moduleNames and
        // to extraMED.
        return new ConsCell(new StringCatter("silver:util:random"), ConsCell.nil);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/Arbitrary.sv"), 63, 2, 63, 44, 2638, 2680);
      }

    });
    ((CollectionAttribute)PgeneratorDcl.localAttributes[Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl]).addPiece(new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // This piece adds silver:regex to implicitImports, with the same reach as the
        // silver:util:random piece above.
        return new ConsCell(new StringCatter("silver:regex"), ConsCell.nil);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/treegen/Arbitrary.sv"), 66, 2, 66, 38, 2732, 2768);
      }

    });
  }

}
