/*
 * Gives the restricted attribute equation (keyword, left-hand side, dot, attribute, equals sign,
 * expression, semicolon) its node type and meaning as a ProductionStmt. A local error list,
 * merrors, checks that the named attribute's declaration is a restrictedInhDcl or a
 * restrictedSynDcl, following forwards to find out; otherwise the list holds one error.
 * evalForward then rewrites the statement. With no errors and a found attribute, it forwards to
 * what the declaration's attrDefDispatcher builds. With no errors and no attribute found, it
 * forwards to a plain attribute definition, and with errors to an error definition that carries
 * the list. initProductionAttributeDefinitions fills the static equation tables that all instances
 * share, and the Factory and Prodleton build instances from child arrays or reflected ASTs.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DispatchNodeFactory;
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

import silver.compiler.definition.core.CAforwardExpr;
import silver.compiler.definition.core.CAproductionAttributes;
import silver.compiler.definition.core.CAreturnExpr;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.PerrFromOrigin;

/**
 * Production {@code silver:compiler:extension:implicit_monads:restrictedAttributeDef} <br>
 *
 * <p>Type: {@code silver:compiler:definition:core:ProductionStmt}
 */
public final class PrestrictedAttributeDef extends NProductionStmt {
  /**
   * Child indices follow the right-hand side order: keyword 0, dl 1, dot 2, attr 3, equals 4, e 5,
   * semicolon 6. getChild, getChildLazy, getNameOfChild, isChildDecorable, the rows of
   * childInheritedAttributes and the constructor's parameter order all rely on this numbering, so
   * a change here must be made in each of them at once.
   */
  public static final int i__G_6 = 0;
  public static final int i_dl = 1;
  public static final int i__G_4 = 2;
  public static final int i_attr = 3;
  public static final int i__G_2 = 4;
  public static final int i_e = 5;
  public static final int i__G_0 = 6;
  /**
   * Indexed by the i_ constants, so childNames[i_attr] is "attr"; the four underscore names belong
   * to the terminal children at the even indices.
   */
  public static final String[] childNames =
      new String[] {"_G_6", "dl", "_G_4", "attr", "_G_2", "e", "_G_0"};
  /**
   * Holds a nonterminal type name only at the three decorable positions 1, 3 and 5; the null
   * entries at the even indices mark terminals, matching the rows allocated in the static block
   * and the cases where isChildDecorable returns true.
   */
  public static final String[] childTypes =
      new String[] {
        null, "silver:compiler:definition:core:DefLHS", null,
        "silver:compiler:definition:core:QNameAttrOccur", null, "silver:compiler:definition:core:Expr", null
      };
  /**
   * Taken from the grammar's Init class, this count sizes every local-attribute table below, and
   * the merrors local that evalForward reads sits at an index below it.
   */
  public static final int num_local_attrs =
      Init
          .count_local__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef;
  /**
   * Local attribute names by local index, as returned by getNameOfLocalAttr; the array is created
   * here filled with nulls.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One table shared by every instance, indexed by ProductionStmt's synthesized attribute numbers;
   * initProductionAttributeDefinitions fills the slots for unparse, the four collection attributes
   * and containsPluck, and getSynthesized returns null for any slot left empty.
   */
  public static final common.Lazy[] synthesizedAttributes =
      new common.Lazy[NProductionStmt.num_syn_attrs];
  /**
   * Seven rows, one per child; only the rows for the decorable children dl, attr and e are
   * allocated below, so the rows for the four terminals stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];

  static {
    // Each row is sized by the inherited attribute count of its child's nonterminal, so every
    // index that initProductionAttributeDefinitions writes into it must be an inherited attribute
    // of that nonterminal. This block runs at class load, so the rows exist before those writes
    // happen.
    childInheritedAttributes[1] = new common.Lazy[NDefLHS.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[NQNameAttrOccur.num_inh_attrs];
    childInheritedAttributes[5] = new common.Lazy[NExpr.num_inh_attrs];
  }

  /**
   * Per-local flags read by isLocalDecorable; nothing in this class sets one, so each local
   * reports false.
   */
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  /**
   * Local attribute equations by local index; initProductionAttributeDefinitions stores the
   * merrors equation here, and getLocal hands it to the runtime.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
   * Decoration sites for locals, returned by getLocalDecSite; no slot is set in this class, so
   * lookups give null.
   */
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  /**
   * Inherited equations for decorable locals, one row per local; no row is allocated in this
   * class, so getLocalInheritedAttributes returns null for each key.
   */
  public static final common.Lazy[][] localInheritedAttributes =
      new common.Lazy[num_local_attrs][];
  /**
   * Inherited equations supplied to the tree that evalForward builds, returned by
   * getForwardInheritedAttributes; no slot is assigned in this class.
   */
  public static final common.Lazy[] forwardInheritedAttributes =
      new common.Lazy[NProductionStmt.num_inh_attrs];
  /**
   * Flags read by getLocalIsForward; never set here, so each local reports false.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * One entry per child, -1 for all seven.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1};
  /**
   * One entry per local, left at zero.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as whatever the caller passed, possibly an unforced thunk. The
   * matching getChild_ accessor forces it with Util.demand and writes the result back, so later
   * reads skip the forcing, while getChildLazy returns the field as it stands at that moment.
   */
  private Object restrictedKwd;
  private Object dl;
  private Object dot;
  private Object attr;
  private Object equal;
  private Object e;
  private Object semi;

  /**
   * Full constructor: the seven children arrive in right-hand side order and are stored unforced.
   * Every other constructor, Factory.invoke, constructDirect and reify end up here.
   */
  public PrestrictedAttributeDef(
      final NOriginInfo origin,
      final boolean isUniqueInvocation,
      final Object __child0,
      final Object __child1,
      final Object __child2,
      final Object __child3,
      final Object __child4,
      final Object __child5,
      final Object __child6) {
    // Origin info and the uniqueness flag go to the NProductionStmt base; origin may be null when
    // a caller supplies none.
    super(origin, isUniqueInvocation);
    this.restrictedKwd = __child0;
    this.dl = __child1;
    this.dot = __child2;
    this.attr = __child3;
    this.equal = __child4;
    this.e = __child5;
    this.semi = __child6;
  }

  /**
   * Builds a non-unique node by passing false for isUniqueInvocation.
   */
  public PrestrictedAttributeDef(
      final NOriginInfo origin,
      final Object restrictedKwd,
      final Object dl,
      final Object dot,
      final Object attr,
      final Object equal,
      final Object e,
      final Object semi) {
    this(origin, false, restrictedKwd, dl, dot, attr, equal, e, semi);
  }

  /**
   * Builds a node with null origin info and the given uniqueness flag.
   */
  public PrestrictedAttributeDef(
      final boolean isUniqueInvocation,
      final Object restrictedKwd,
      final Object dl,
      final Object dot,
      final Object attr,
      final Object equal,
      final Object e,
      final Object semi) {
    this(null, isUniqueInvocation, restrictedKwd, dl, dot, attr, equal, e, semi);
  }

  /**
   * Builds a node with no origin info that is not unique; Prodleton.constructDirect uses this
   * form.
   */
  public PrestrictedAttributeDef(
      final Object restrictedKwd,
      final Object dl,
      final Object dot,
      final Object attr,
      final Object equal,
      final Object e,
      final Object semi) {
    this(null, restrictedKwd, dl, dot, attr, equal, e, semi);
  }

  /**
   * Returns the forced child. Each case calls the matching accessor, which forces and caches the
   * field, so the returned object is never a pending thunk. An index outside 0–6 gives null rather
   * than an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i__G_6:
        return this.getChild__G_6();
      case i_dl:
        return this.getChild_dl();
      case i__G_4:
        return this.getChild__G_4();
      case i_attr:
        return this.getChild_attr();
      case i__G_2:
        return this.getChild__G_2();
      case i_e:
        return this.getChild_e();
      case i__G_0:
        return this.getChild__G_0();
      default:
        return null;
    }
  }

  /**
   * Returns the stored field without forcing it. Whether that is a thunk or a forced value depends
   * on whether an accessor ran first; out-of-range indices give null.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i__G_6:
        return this.restrictedKwd;
      case i_dl:
        return dl;
      case i__G_4:
        return dot;
      case i_attr:
        return attr;
      case i__G_2:
        return equal;
      case i_e:
        return e;
      case i__G_0:
        return semi;
      default:
        return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index, valid or not, gives null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }

  /**
   * Fixed at seven, matching childNames, childTypes and the Prodleton's getChildCount.
   */
  @Override
  public final int getNumberOfChildren() {
    return 7;
  }

  /**
   * Looks the equation up in the shared static table. index is a ProductionStmt synthesized
   * attribute number, and a slot with no equation here gives null.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * key is a local attribute index; the row is null for each local, because no row is allocated in
   * this class.
   */
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * key is a child index; rows 1, 3 and 5 are equation arrays, and the rows for terminal children
   * are null.
   */
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Rebuilds an undecorated node from a decoration of this one. The three decorable children are
   * taken back lazily through context.childUndecoratedLazy, while the origin and the terminal
   * fields are reused as they are stored.
   */
  @Override
  public Node evalUndecorate(final common.DecoratedNode context) {
    return new PrestrictedAttributeDef(
        origin,
        restrictedKwd,
        context.childUndecoratedLazy(i_dl),
        dot,
        context.childUndecoratedLazy(i_attr),
        equal,
        context.childUndecoratedLazy(i_e),
        semi);
  }

  /**
   * Every instance forwards, and evalForward supplies the tree, so attributes that have no
   * equation here are answered by that tree.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Picks the forward tree from the merrors local and attr's found flag, then tags the result
   * through duplicateForForwarding with this node and a grammar position string. With no errors
   * and a found attribute, the attribute's declaration is decorated and its attrDefDispatcher
   * builds the statement from dl, attr and e. With no errors and no attribute found, a plain
   * attribute definition is built from fresh tokens. With errors, an error definition carrying the
   * list is built.
   */
  @Override
  public Node evalForward(final common.DecoratedNode context) {
    // The test is null over merrors, true when the list is empty. Example: if attr names a
    // declaration that is not restricted, merrors holds one error, null gives false, and the final
    // branch builds the error definition. For a restricted declaration the list is empty and the
    // found flag decides between the dispatcher and the plain definition. merrors is also empty
    // when attr or dl was not found, so a missing attribute reaches the plain definition rather
    // than the error branch.
    return (
        // if there are no errors
        Pnull.invoke(
                    new OriginContext(context.getNode(), null),
                    context.localAsIsLazy(
                        silver.compiler.extension.implicit_monads.Init
                            .silver_compiler_extension_implicit_monads_ProductionBody_sv_104_8_merrors__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef))
                .booleanValue()
            ?
            // then if the attribute was found
            (((Boolean)
                        context
                            .childDecorated(i_attr)
                            .synthesized(
                                silver.compiler.definition.core.Init
                                    .silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur))
                    .booleanValue()
                ?
                // look up how it's defined, and call the appropriate dispatcher
                (NProductionStmt)
                    ((NodeFactory)
                            ((Decorable)
                                    context
                                        .childDecorated(i_attr)
                                        .synthesized(
                                            silver.compiler.definition.core.Init
                                                .silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur))
                                .decorate(context, (Lazy[]) null, (Lazy) null)
                                .synthesized(
                                    silver.compiler.definition.core.Init
                                        .silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo))
                        .invoke(
                            new OriginContext(context.getNode(), null),
                            new Object[] {
                              // lhs
                              context.childDecoratedLazy(i_dl),
                              context.childDecoratedLazy(i_attr),
                              new common.Thunk<Object>(
                                  new common.Thunk.Evaluable<Object>() {
                                    // Deferred until the node built by the dispatcher demands its
                                    // expression child.
                                    @Override
                                    public final Object eval() {
                                      // Passes this node's own decoration of e, wrapped with a
                                      // fresh construction origin, rather than an undecorated
                                      // copy, so the forward works from the e already decorated
                                      // here.
                                      return new NExpr.DecorationSiteWrapper(
                                          new OriginContext(context.getNode(), null)
                                              .makeNewConstructionOrigin(true),
                                          context.childDecorated(i_e));
                                    }
                                  })
                            },
                            null)
                : new PattributeDef(
                    new common.OriginContext(context.getNode(), null)
                        .makeNewConstructionOrigin(true),
                    true,
                    Thunk.transformUndecorate(
                        context.childDecoratedLazy(PrestrictedAttributeDef.i_dl),
                        new common.OriginContext(context.getNode(), null)),
                    new common.Thunk<Object>(
                        new common.Thunk.Evaluable<Object>() {
                          // Builds a new dot token for the plain definition; the stored dot
                          // terminal of this node is not passed on.
                          @Override
                          public final Object eval() {
                            // The token text is a literal dot. Its location comes from fromMaybe
                            // below: the parsed origin location if one exists, otherwise a bogus
                            // location.
                            return new TDot_t(
                                new StringCatter("."),
                                (NLocation)
                                    Util.uncheckedCast(
                                        PfromMaybe.invoke(
                                            new common.OriginContext(context.getNode(), null),
                                            new common.Thunk<Object>(
                                                new common.Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    // Fallback location for when no parsed origin
                                                    // location exists; it is wrapped in a thunk, so it
                                                    // is not computed up front.
                                                    return PbogusLoc.invoke(
                                                        new common.OriginContext(
                                                            context.getNode(), null));
                                                  }
                                                }),
                                            new common.Thunk<Object>(
                                                new common.Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    // Asks for the parsed location carried by an ambient
                                                    // origin built from a new construction origin; the
                                                    // result is a Maybe that fromMaybe unwraps against
                                                    // the fallback above.
                                                    return PgetParsedOriginLocation.invoke(
                                                        new common.OriginContext(
                                                            context.getNode(), null),
                                                        new PambientOrigin(
                                                            new common.OriginContext(
                                                                    context.getNode(), null)
                                                                .makeNewConstructionOrigin(true),
                                                            false));
                                                  }
                                                }))));
                          }
                        }),
                    Thunk.transformUndecorate(
                        context.childDecoratedLazy(i_attr),
                        new common.OriginContext(context.getNode(), null)),
                    new common.Thunk<Object>(
                        new common.Thunk.Evaluable<Object>() {
                          // The equals token for the plain definition, built the same way as the
                          // dot token.
                          @Override
                          public final Object eval() {
                            // Text is a literal equals sign, and the location logic repeats the
                            // dot token's exactly, so a change to one token's location rule should
                            // be made in all three.
                            return new TEqual_t(
                                new StringCatter("="),
                                (NLocation)
                                    Util.uncheckedCast(
                                        PfromMaybe.invoke(
                                            new common.OriginContext(context.getNode(), null),
                                            new common.Thunk<Object>(
                                                new common.Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return PbogusLoc.invoke(
                                                        new common.OriginContext(
                                                            context.getNode(), null));
                                                  }
                                                }),
                                            new common.Thunk<Object>(
                                                new common.Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return PgetParsedOriginLocation.invoke(
                                                        new common.OriginContext(
                                                            context.getNode(), null),
                                                        new PambientOrigin(
                                                            new common.OriginContext(
                                                                    context.getNode(), null)
                                                                .makeNewConstructionOrigin(true),
                                                            false));
                                                  }
                                                }))));
                          }
                        }),
                    new common.Thunk<Object>(
                        new common.Thunk.Evaluable<Object>() {
                          // The expression child of the plain definition: again this node's
                          // decorated e, wrapped with a new construction origin, the same as in
                          // the dispatcher branch.
                          @Override
                          public final Object eval() {
                            return new NExpr.DecorationSiteWrapper(
                                new common.OriginContext(context.getNode(), null)
                                    .makeNewConstructionOrigin(true),
                                context.childDecorated(i_e));
                          }
                        }),
                    new common.Thunk<Object>(
                        new common.Thunk.Evaluable<Object>() {
                          // Semicolon token for the plain definition, built like the dot and
                          // equals tokens.
                          @Override
                          public final Object eval() {
                            // Literal semicolon text, with a location from the parsed origin or
                            // the bogus fallback, as for the other two tokens.
                            return new TSemi_t(
                                new StringCatter(";"),
                                (NLocation)
                                    Util.uncheckedCast(
                                        PfromMaybe.invoke(
                                            new common.OriginContext(context.getNode(), null),
                                            new common.Thunk<Object>(
                                                new common.Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return PbogusLoc.invoke(
                                                        new common.OriginContext(
                                                            context.getNode(), null));
                                                  }
                                                }),
                                            new common.Thunk<Object>(
                                                new common.Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return PgetParsedOriginLocation.invoke(
                                                        new common.OriginContext(
                                                            context.getNode(), null),
                                                        new PambientOrigin(
                                                            new common.OriginContext(
                                                                    context.getNode(), null)
                                                                .makeNewConstructionOrigin(true),
                                                            false));
                                                  }
                                                }))));
                          }
                        }))) :
        // else emit an error
        (NProductionStmt)
            new DispatchNodeFactory<>(
                    PerrorAttributeDef.factory,
                    PrestrictedAttributeDef.i_attr)
                .invoke(
                    new common.OriginContext(context.getNode(), null),
                    new Object[] {
                      context.localAsIsLazy(
                          silver.compiler.extension.implicit_monads.Init
                              .silver_compiler_extension_implicit_monads_ProductionBody_sv_104_8_merrors__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef)
                    },
                    null)
                .invoke(
                    new common.OriginContext(context.getNode(), null),
                    new Object[] {
                      context.childDecoratedLazy(PrestrictedAttributeDef.i_dl),
                      context.childDecoratedLazy(PrestrictedAttributeDef.i_attr),
                      new common.Thunk<Object>(
                          new common.Thunk.Evaluable<Object>() {
                            // The error definition is built in two steps. DispatchNodeFactory over
                            // PerrorAttributeDef's factory, keyed by i_attr, is first invoked with
                            // merrors alone; the result of that call is then invoked with the
                            // decorated dl, the decorated attr and this thunk for e.
                            @Override
                            public final Object eval() {
                              // Formed the same way as the expression argument in the other two
                              // branches.
                              return new NExpr.DecorationSiteWrapper(
                                  new common.OriginContext(context.getNode(), null)
                                      .makeNewConstructionOrigin(true),
                                  context.childDecorated(PrestrictedAttributeDef.i_e));
                            }
                          })
                    },
                    null))
        .duplicateForForwarding(
            context.getNode(),
            "ProductionBody.sv:119:10");
  }

  /**
   * Returns the shared table of forward inherited equations, which has no slot assigned in this
   * class.
   */
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  /**
   * key is a local index, looked up in the shared flag table.
   */
  @Override
  public boolean getLocalIsForward(int key) {
    return localIsForward[key];
  }

  /**
   * key is a local index; reads the shared localDecorable flags.
   */
  @Override
  public boolean isLocalDecorable(int key) {
    return localDecorable[key];
  }

  /**
   * Returns the local equation for key, such as the merrors equation that
   * initProductionAttributeDefinitions stores, or null for an empty slot.
   */
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  /**
   * Reads the shared decoration-site table, which has no slot set in this class.
   */
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  /**
   * The same count for every instance, taken from num_local_attrs.
   */
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Reads occurs_local, so it returns null for any name not filled in.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * The fully qualified production name, the same string returned by Factory.toString and
   * Prodleton.getName.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:implicit_monads:restrictedAttributeDef";
  }

  /**
   * Copies this node with new origin info. The three decorable children are forced and duplicated
   * recursively with no redex but the same notes. The terminal fields are shared as stored,
   * possibly still unforced, and the uniqueness flag is kept.
   */
  @Override
  public NProductionStmt duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi;
    // With a redex, the origin records both this node and the redex and receives notes twice;
    // without one, it records only this node. Both forms are tagged with
    // OriginsUtil.SET_AT_NEW_OIT.
    if (redex != null) {
      oi =
          new PoriginAndRedexOriginInfo(
              this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    // getChild_dl, getChild_attr and getChild_e force their fields here, so duplicate evaluates
    // those three children even if nothing had demanded them yet.
    return new PrestrictedAttributeDef(
        oi,
        isUnique,
        this.restrictedKwd,
        this.getChild_dl().duplicate(null, notes),
        this.dot,
        this.getChild_attr().duplicate(null, notes),
        this.equal,
        this.getChild_e().duplicate(null, notes),
        this.semi);
  }

  /**
   * Swaps only the origin info: all seven fields are reused as stored, forced or not, and the
   * uniqueness flag is kept.
   */
  @Override
  public NProductionStmt updateOriginInfo(final NOriginInfo oi) {
    return new PrestrictedAttributeDef(
        oi, isUnique, this.restrictedKwd, this.dl, this.dot, this.attr, this.equal, this.e, this.semi);
  }

  /**
   * Always the base type ProductionStmt, created fresh on each call.
   */
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Forces the keyword child, casts it to TRestricted_kwd and caches the result in the field. A
   * stored value of another type fails the cast here, not at construction.
   */
  public final TRestricted_kwd getChild__G_6() {
    final TRestricted_kwd o = (TRestricted_kwd) Util.demand(this.restrictedKwd);
    this.restrictedKwd = o;
    return o;
  }

  /**
   * Same force-and-cache step for the left-hand side; duplicate and getChild rely on it returning
   * a DefLHS.
   */
  public final NDefLHS getChild_dl() {
    final NDefLHS o = (NDefLHS) Util.demand(this.dl);
    this.dl = o;
    return o;
  }

  /**
   * Force-and-cache for the dot terminal at index 2.
   */
  public final TDot_t getChild__G_4() {
    final TDot_t o = (TDot_t) Util.demand(this.dot);
    this.dot = o;
    return o;
  }

  /**
   * Force-and-cache for the attribute occurrence; duplicate calls it, so duplicating forces attr.
   */
  public final NQNameAttrOccur getChild_attr() {
    final NQNameAttrOccur o = (NQNameAttrOccur) Util.demand(this.attr);
    this.attr = o;
    return o;
  }

  /**
   * Force-and-cache for the equals terminal at index 4.
   */
  public final TEqual_t getChild__G_2() {
    final TEqual_t o = (TEqual_t) Util.demand(this.equal);
    this.equal = o;
    return o;
  }

  /**
   * Force-and-cache for the expression child, the one evalForward wraps for the forward.
   */
  public final NExpr getChild_e() {
    final NExpr o = (NExpr) Util.demand(this.e);
    this.e = o;
    return o;
  }

  /**
   * Force-and-cache for the trailing semicolon terminal at index 6.
   */
  public final TSemi_t getChild__G_0() {
    final TSemi_t o = (TSemi_t) Util.demand(this.semi);
    this.semi = o;
    return o;
  }

  /**
   * This production has no annotations. A null array returns this node unchanged, and a non-null
   * array must be empty; the rebuilt node keeps the origin and all fields but goes through the
   * non-unique constructor.
   */
  @Override
  public final PrestrictedAttributeDef updateAnnos(final Object[] newAnnos) {
    // Checked only when assertions are enabled; calling this on a unique node trips it.
    assert !isUnique;
    if (newAnnos == null) return this;
    // An array with any entry trips this assertion when assertions are on; with assertions off the
    // entries are never read.
    assert newAnnos.length == 0;
    return new PrestrictedAttributeDef(origin, restrictedKwd, dl, dot, attr, equal, e, semi);
  }

  /**
   * Creates nodes from an array of seven children; the annotations argument is not read.
   */
  public static final class Factory extends common.NodeFactory<NProductionStmt> {
    @Override
    public final NProductionStmt invoke(
        final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children must be in right-hand side order with at least seven entries, or the array access
      // throws. Each new node gets a fresh construction origin from originCtx and is not unique.
      return new PrestrictedAttributeDef(
          originCtx.makeNewConstructionOrigin(true),
          false,
          children[0],
          children[1],
          children[2],
          children[3],
          children[4],
          children[5],
          children[6]);
    }

    /**
     * Describes the production as a curried function type: a seven-argument function type
     * constructor with an empty name array is applied in turn to the seven child types, keyword
     * first, and finally to the result type ProductionStmt. The nesting must follow the child
     * order, as getTypeUnparse does.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(
          new AppTypeRep(
              new AppTypeRep(
                  new AppTypeRep(
                      new AppTypeRep(
                          new AppTypeRep(
                              new AppTypeRep(
                                  new AppTypeRep(
                                      new FunctionTypeRep(7, new String[] {}),
                                      new BaseTypeRep(
                                          "silver:compiler:extension:implicit_monads:Restricted_kwd")),
                                  new BaseTypeRep("silver:compiler:definition:core:DefLHS")),
                              new BaseTypeRep("silver:compiler:definition:core:Dot_t")),
                          new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")),
                      new BaseTypeRep("silver:compiler:definition:core:Equal_t")),
                  new BaseTypeRep("silver:compiler:definition:core:Expr")),
              new BaseTypeRep("silver:compiler:definition:core:Semi_t")),
          new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    /**
     * Prints the production's full name, the same string as getName.
     */
    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:restrictedAttributeDef";
    }
  }

  /**
   * One runtime-type object shared by every instance and returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PrestrictedAttributeDef> prodleton = new Prodleton();
  /**
   * One shared factory; Factory has no fields, so a single instance serves every caller.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();

  /**
   * Runtime type support: reconstructs nodes from ASTs, builds them from raw child arrays, and
   * reports the children's names, types and counts.
   */
  public static final class Prodleton
      extends common.RTTIManager.Prodleton<PrestrictedAttributeDef> {
    /**
     * Rebuilds a node from its AST form after checking, in this order, the requested type, the
     * child count and the annotation names. Each child AST is then reified against its expected
     * type, and the new node's origin records the originTree and contexts.
     */
    @Override
    public PrestrictedAttributeDef reify(
        final NAST originTree,
        final ConsCell contexts,
        final TypeRep type,
        final NAST[] childASTs,
        final String[] annotationNames,
        final NAST[] annotationASTs) {
      // Names and ASTs of annotations are parallel arrays; this is checked only when assertions
      // are enabled.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep expectedType =
          new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // type must unify with ProductionStmt; otherwise reification stops with a SilverError that
      // names both types.
      if (!TypeRep.unify(type, expectedType)) {
        throw new SilverError(
            "reify is constructing "
                + type.toString()
                + ", but found "
                + expectedType.toString()
                + " production silver:compiler:extension:implicit_monads:restrictedAttributeDef AST.");
      }
      // Example: a production AST with six children fails here with a message ending in "but got
      // 6." before any child is reified.
      if (childASTs.length != 7) {
        throw new SilverError(
            "Production silver:compiler:extension:implicit_monads:restrictedAttributeDef expected 7 child(ren), but got "
                + childASTs.length
                + ".");
      }
      final String[] expectedAnnoNames = new String[] {};
      // No annotations are expected, so any annotation name at all fails Arrays.equals against the
      // empty array; Util.namesToString formats the expected and found lists for the message.
      if (!Arrays.equals(annotationNames, expectedAnnoNames)) {
        throw new SilverError(
            "Production silver:compiler:extension:implicit_monads:restrictedAttributeDef expected "
                + Util.namesToString(expectedAnnoNames, "no")
                + " annotation(s), but got "
                + Util.namesToString(annotationNames, "none")
                + ".");
      }
      // One local per child. Each is assigned in its own try block below, so a failure aborts the
      // whole call before later children are reified.
      Object restrictedKwd = null;
      Object dl = null;
      Object dot = null;
      Object attr = null;
      Object equal = null;
      Object e = null;
      Object semi = null;
      // Each child is reified against its declared type. A SilverException is wrapped in
      // ChildReifyTraceException with the production name, the child name, the child count 7 and
      // the child index, so a failure deep inside a child AST is traced back to its position here;
      // a bad keyword reports "_G_6" at index 0.
      try {
        restrictedKwd =
            Reflection.reify(
                contexts,
                new BaseTypeRep("silver:compiler:extension:implicit_monads:Restricted_kwd"),
                childASTs[0]);
      } catch (final SilverException ex) {
        throw new ChildReifyTraceException(
            "silver:compiler:extension:implicit_monads:restrictedAttributeDef",
            "_G_6",
            7,
            0,
            ex);
      }
      // Left-hand side, child 1, reified as DefLHS; a failure is traced as "dl".
      try {
        dl =
            Reflection.reify(
                contexts,
                new BaseTypeRep("silver:compiler:definition:core:DefLHS"),
                childASTs[1]);
      } catch (final SilverException ex) {
        throw new ChildReifyTraceException(
            "silver:compiler:extension:implicit_monads:restrictedAttributeDef",
            "dl",
            7,
            1,
            ex);
      }
      // Dot terminal, child 2, reified as Dot_t.
      try {
        dot =
            Reflection.reify(
                contexts,
                new BaseTypeRep("silver:compiler:definition:core:Dot_t"),
                childASTs[2]);
      } catch (final SilverException ex) {
        throw new ChildReifyTraceException(
            "silver:compiler:extension:implicit_monads:restrictedAttributeDef",
            "_G_4",
            7,
            2,
            ex);
      }
      // Attribute occurrence, child 3, reified as QNameAttrOccur; a failure is traced as "attr" at
      // index 3.
      try {
        attr =
            Reflection.reify(
                contexts,
                new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"),
                childASTs[3]);
      } catch (final SilverException ex) {
        throw new ChildReifyTraceException(
            "silver:compiler:extension:implicit_monads:restrictedAttributeDef",
            "attr",
            7,
            3,
            ex);
      }
      // Equals terminal, child 4, reified as Equal_t.
      try {
        equal =
            Reflection.reify(
                contexts,
                new BaseTypeRep("silver:compiler:definition:core:Equal_t"),
                childASTs[4]);
      } catch (final SilverException ex) {
        throw new ChildReifyTraceException(
            "silver:compiler:extension:implicit_monads:restrictedAttributeDef",
            "_G_2",
            7,
            4,
            ex);
      }
      // Expression, child 5, reified as Expr and traced as "e" on failure.
      try {
        e =
            Reflection.reify(
                contexts,
                new BaseTypeRep("silver:compiler:definition:core:Expr"),
                childASTs[5]);
      } catch (final SilverException ex) {
        throw new ChildReifyTraceException(
            "silver:compiler:extension:implicit_monads:restrictedAttributeDef",
            "e",
            7,
            5,
            ex);
      }
      // Semicolon terminal, child 6, the last one checked.
      try {
        semi =
            Reflection.reify(
                contexts,
                new BaseTypeRep("silver:compiler:definition:core:Semi_t"),
                childASTs[6]);
      } catch (final SilverException ex) {
        throw new ChildReifyTraceException(
            "silver:compiler:extension:implicit_monads:restrictedAttributeDef",
            "_G_0",
            7,
            6,
            ex);
      }
      // The origin is built from the AST being reified and the contexts and tagged as set from
      // reification; the node is not unique.
      return new PrestrictedAttributeDef(
          new PoriginOriginInfo(
              originTree, Boolean.valueOf(true), contexts, OriginsUtil.SET_FROM_REIFICATION_OIT),
          restrictedKwd,
          dl,
          dot,
          attr,
          equal,
          e,
          semi);
    }

    /**
     * Builds a node straight from a child array in right-hand side order, reading exactly the
     * first seven entries with a running counter. Annotations are ignored, and the node gets no
     * origin info and is not unique.
     */
    @Override
    public PrestrictedAttributeDef constructDirect(final Object[] children, final Object[] annotations) {
      int count = 0;
      final Object _G_6 = children[count];
      count++;
      final Object dl = children[count];
      count++;
      final Object _G_4 = children[count];
      count++;
      final Object attr = children[count];
      count++;
      final Object _G_2 = children[count];
      count++;
      final Object e = children[count];
      count++;
      final Object _G_0 = children[count];
      count++;
      count = 0;
      return new PrestrictedAttributeDef(_G_6, dl, _G_4, attr, _G_2, e, _G_0);
    }

    /**
     * Returns the occurs_inh array itself, not a copy.
     */
    public String[] getOccursInh() {
      return occurs_inh;
    }

    /**
     * Same full production name as the node's getName.
     */
    @Override
    public String getName() {
      return "silver:compiler:extension:implicit_monads:restrictedAttributeDef";
    }

    /**
     * Every restrictedAttributeDef node is a ProductionStmt, so that nonterminal's shared object
     * is returned.
     */
    @Override
    public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    /**
     * Textual signature with the result type first and then the seven child types in order; it
     * must agree with Factory.getType and with the non-null entries of childTypes.
     */
    @Override
    public String getTypeUnparse() {
      return "(silver:compiler:definition:core:ProductionStmt ::= silver:compiler:extension:implicit_monads:Restricted_kwd silver:compiler:definition:core:DefLHS silver:compiler:definition:core:Dot_t silver:compiler:definition:core:QNameAttrOccur silver:compiler:definition:core:Equal_t silver:compiler:definition:core:Expr silver:compiler:definition:core:Semi_t)";
    }

    /**
     * Must equal the length of childNames and the count that reify checks.
     */
    @Override
    public int getChildCount() {
      return 7;
    }

    /**
     * Zero, matching the empty annotation list that reify demands.
     */
    @Override
    public int getAnnoCount() {
      return 0;
    }

    /**
     * Returns the shared array itself, so a caller that writes into it changes it for every
     * instance.
     */
    @Override
    public String[] getChildNames() {
      return childNames;
    }

    /**
     * Returns the shared childTypes array, including null entries for terminal children.
     */
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    /**
     * Returns the static equation table itself, the same one that node instances read.
     */
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * The same shared Prodleton for every instance.
   */
  @Override
  public common.RTTIManager.Prodleton<PrestrictedAttributeDef> getProdleton() {
    return prodleton;
  }

  /**
   * Maps a child index to its name through childNames; indices outside 0–6 give null. Example:
   * i_e, which is 5, gives "e".
   */
  @Override
  public String getNameOfChild(final int index) {
    switch (index) {
      case i__G_6:
        return childNames[i__G_6];
      case i_dl:
        return childNames[i_dl];
      case i__G_4:
        return childNames[i__G_4];
      case i_attr:
        return childNames[i_attr];
      case i__G_2:
        return childNames[i__G_2];
      case i_e:
        return childNames[i_e];
      case i__G_0:
        return childNames[i__G_0];
      default:
        return null;
    }
  }

  /**
   * Only the nonterminal children dl, attr and e can be decorated; the four terminals and any
   * out-of-range index report false.
   */
  @Override
  public boolean isChildDecorable(final int index) {
    switch (index) {
      case i__G_6:
        return false;
      case i_dl:
        return true;
      case i__G_4:
        return false;
      case i_attr:
        return true;
      case i__G_2:
        return false;
      case i_e:
        return true;
      case i__G_0:
        return false;
      default:
        return false;
    }
  }

  /**
   * Fills the static equation tables that all instances share: inherited equations for dl, attr
   * and e, the synthesized unparse, four collection attributes with empty bases, containsPluck,
   * and the merrors local. It needs to run before any node is decorated, since until then those
   * slots are null; the rows it writes into are allocated by the static block.
   */
  static void initProductionAttributeDefinitions() {
    // e receives the statement's own downSubst unchanged; this production gives no downSubst
    // equation to dl or attr.
    childInheritedAttributes[5][
    silver.compiler.analysis.typechecking.core.Init
        .silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // access the inherited attribute
            context.inherited(
            silver.compiler.analysis.typechecking.core.Init
                .silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
          }

          // Reports the grammar source span of this equation; the copy equations below that pass
          // grammarName, config, env and the rest share one common span.
          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(93), Integer.valueOf(2), Integer.valueOf(93), Integer.valueOf(30), Integer.valueOf(3152), Integer.valueOf(3180));
          }
        };
    // unparse joins, through the String semigroup's append, the literal tab and restricted keyword
    // text, dl's unparse, a dot, attr's unparse, and the literal " = ;". Each later piece is a
    // thunk nested inside the previous append, so the string is built right-nested and a piece is
    // read only when its append needs it.
    synthesizedAttributes[
    silver.compiler.definition.core.Init
        .silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // string append through the String semigroup
            (new Isilver_core_Semigroup_String())
                .getMember_append()
                .invoke(
                    new common.OriginContext(context.getNode(), null),
                    new Object[] {
                      // string literal
                      new StringCatter("\trestricted")
                      ,
                      // the rest of the string
                      new common.Thunk(
                          new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {

                              // Second level: dl's unparse, read lazily from the decorated child,
                              // followed by the rest.
                              return (new Isilver_core_Semigroup_String())
                                      .getMember_append()
                                      .invoke(
                                          new common.OriginContext(context.getNode(), null),
                                          new Object[] {
                                            // child "dl" (child index 1)
                                            context.childDecoratedSynthesizedLazy(
                                                PrestrictedAttributeDef.i_dl,
                                                // attribute unparse
                                                silver.compiler.definition.core.Init
                                                    .silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS),
                                            new common.Thunk(
                                                new common.Thunk.Evaluable<Object>() {
                                                  public final Object eval() {

                                                    // Third level: the dot literal followed by the
                                                    // remainder.
                                                    return (new Isilver_core_Semigroup_String())
                                                        .getMember_append()
                                                        .invoke(
                                                            new common.OriginContext(
                                                                context.getNode(), null),
                                                            new Object[] {
                                                              // string literal
                                                              new StringCatter(".")
                                                              ,
                                                              // the rest of the string
                                                              new common.Thunk(
                                                                  new common.Thunk.Evaluable<
                                                                      Object>() {
                                                                    public final Object eval() {

                                                                      // Innermost append: attr's unparse followed by the
                                                                      // closing literal.
                                                                      return (new Isilver_core_Semigroup_String())
                                                                              .getMember_append()
                                                                              .invoke(
                                                                                  new common.OriginContext(
                                                                                      context
                                                                                          .getNode(),
                                                                                      null),
                                                                                  new Object[] {
                                                                                    // child "attr"
                                                                                    // (child index
                                                                                    // 3)
                                                                                    context.childDecoratedSynthesizedLazy(
                                                                                        PrestrictedAttributeDef
                                                                                            .i_attr,
                                                                                        // attribute
                                                                                        // unparse
                                                                                        silver.compiler.definition.core.Init
                                                                                            .silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur),
                                                                                    // string
                                                                                    // literal
                                                                                    new StringCatter(
                                                                                        " = ;")
                                                                                  },
                                                                                  null);
                                                                    }
                                                                  })
                                                            },
                                                            null);
                                                  }
                                                })
                                          },
                                          null);
                            }
                          })
                    },
                    null);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(94), Integer.valueOf(2), Integer.valueOf(94), Integer.valueOf(78), Integer.valueOf(3183), Integer.valueOf(3259));
          }
        };
    // grammarName is copied from the statement to dl; the next two equations copy it to attr and e
    // as well.
    childInheritedAttributes[1][
    silver.compiler.definition.core.Init
        .silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // access the inherited attribute
            context.inherited(
            silver.compiler.definition.core.Init
                .silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(71), Integer.valueOf(3262), Integer.valueOf(3331));
          }
        };
    // The same grammarName copy, for attr.
    childInheritedAttributes[3][
    silver.compiler.definition.core.Init
        .silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // access the inherited attribute
            context.inherited(
            silver.compiler.definition.core.Init
                .silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(71), Integer.valueOf(3262), Integer.valueOf(3331));
          }
        };
    // The same grammarName copy, for e.
    childInheritedAttributes[5][
    silver.compiler.definition.core.Init
        .silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // access the inherited attribute
            context.inherited(
            silver.compiler.definition.core.Init
                .silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(71), Integer.valueOf(3262), Integer.valueOf(3331));
          }
        };
    // compiledGrammars goes to dl and to e only; attr gets no compiledGrammars equation from this
    // production.
    childInheritedAttributes[1][
    silver.compiler.definition.core.Init
        .silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // access the inherited attribute
            context.inherited(
            silver.compiler.definition.core.Init
                .silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(71), Integer.valueOf(3262), Integer.valueOf(3331));
          }
        };
    // compiledGrammars copied to the expression child.
    childInheritedAttributes[5][
    silver.compiler.definition.core.Init
        .silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // access the inherited attribute
            context.inherited(
            silver.compiler.definition.core.Init
                .silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(71), Integer.valueOf(3262), Integer.valueOf(3331));
          }
        };
    // config is copied to all three decorable children, starting with dl.
    childInheritedAttributes[1][
    silver.compiler.definition.core.Init
        .silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // access the inherited attribute
            context.inherited(
            silver.compiler.definition.core.Init
                .silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(71), Integer.valueOf(3262), Integer.valueOf(3331));
          }
        };
    // config for attr.
    childInheritedAttributes[3][
    silver.compiler.definition.core.Init
        .silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // access the inherited attribute
            context.inherited(
            silver.compiler.definition.core.Init
                .silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(71), Integer.valueOf(3262), Integer.valueOf(3331));
          }
        };
    // config for e.
    childInheritedAttributes[5][
    silver.compiler.definition.core.Init
        .silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // access the inherited attribute
            context.inherited(
            silver.compiler.definition.core.Init
                .silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(71), Integer.valueOf(3262), Integer.valueOf(3331));
          }
        };
    // frame reaches dl and e; attr has no frame equation in this production.
    childInheritedAttributes[1][
    silver.compiler.definition.core.Init
        .silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // access the inherited attribute
            context.inherited(
            silver.compiler.definition.core.Init
                .silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(71), Integer.valueOf(3262), Integer.valueOf(3331));
          }
        };
    // frame copied to the expression child.
    childInheritedAttributes[5][
    silver.compiler.definition.core.Init
        .silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // access the inherited attribute
            context.inherited(
            silver.compiler.definition.core.Init
                .silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(71), Integer.valueOf(3262), Integer.valueOf(3331));
          }
        };
    // env is copied to dl, attr and e alike.
    childInheritedAttributes[1][
    silver.compiler.definition.core.Init
        .silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // access the inherited attribute
            context.inherited(
            silver.compiler.definition.core.Init
                .silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(71), Integer.valueOf(3262), Integer.valueOf(3331));
          }
        };
    // env for attr, so the attribute name can be looked up in the statement's environment.
    childInheritedAttributes[3][
    silver.compiler.definition.core.Init
        .silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // access the inherited attribute
            context.inherited(
            silver.compiler.definition.core.Init
                .silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(71), Integer.valueOf(3262), Integer.valueOf(3331));
          }
        };
    // env for e.
    childInheritedAttributes[5][
    silver.compiler.definition.core.Init
        .silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // access the inherited attribute
            context.inherited(
            silver.compiler.definition.core.Init
                .silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(71), Integer.valueOf(3262), Integer.valueOf(3331));
          }
        };
    // flowEnv goes to dl and to e only.
    childInheritedAttributes[1][
    silver.compiler.definition.flow.env.Init
        .silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // access the inherited attribute
            context.inherited(
            silver.compiler.definition.flow.env.Init
                .silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(71), Integer.valueOf(3262), Integer.valueOf(3331));
          }
        };
    // flowEnv copied to the expression child.
    childInheritedAttributes[5][
    silver.compiler.definition.flow.env.Init
        .silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // access the inherited attribute
            context.inherited(
            silver.compiler.definition.flow.env.Init
                .silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(95), Integer.valueOf(2), Integer.valueOf(95), Integer.valueOf(71), Integer.valueOf(3262), Integer.valueOf(3331));
          }
        };
    // For a collection attribute, the slot may already hold a collection object, so it is reused
    // when non-null and created only when empty; replacing it would discard what it already
    // carries. setBase then gives the base value, here the empty list, so this statement adds no
    // productionAttributes of its own.
    synthesizedAttributes[
    silver.compiler.definition.core.Init
        .silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] =
        // lazy init the collection attribute
        (synthesizedAttributes[
                        silver.compiler.definition.core.Init
                            .silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]
                    == null)
            ? new CAproductionAttributes(
                silver.compiler.definition.core.Init
                    .silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt)
            : synthesizedAttributes[
                silver.compiler.definition.core.Init
                    .silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt];

    ((CollectionAttribute)
            synthesizedAttributes[
                silver.compiler.definition.core.Init
                    .silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt])
        // set the base
        .setBase(
            new common.Lazy() {
              // Base equation: the empty list.
              @Override
              public final Object eval(
                  final common.DecoratedNode context) {
                final common.OriginContext originCtx = context.originCtx;
                return
                // reference to 'nil'
                ConsCell.nil;
              }

              @Override
              public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(97), Integer.valueOf(2), Integer.valueOf(97), Integer.valueOf(33), Integer.valueOf(3335), Integer.valueOf(3366));
              }
            });
    // defs gets the same reuse-or-create step and an empty base, so the statement itself adds no
    // definitions.
    synthesizedAttributes[
    silver.compiler.definition.core.Init
        .silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] =
        // lazy init the collection attribute
        (synthesizedAttributes[
                        silver.compiler.definition.core.Init
                            .silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]
                    == null)
            ? new CAdefs(
                silver.compiler.definition.core.Init
                    .silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt)
            : synthesizedAttributes[
                silver.compiler.definition.core.Init
                    .silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt];

    ((CollectionAttribute)
            synthesizedAttributes[
                silver.compiler.definition.core.Init
                    .silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt])
        // set the base
        .setBase(
            new common.Lazy() {
              @Override
              public final Object eval(
                  final common.DecoratedNode context) {
                final common.OriginContext originCtx = context.originCtx;
                return
                // reference to 'nil'
                ConsCell.nil;
              }

              @Override
              public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(98), Integer.valueOf(2), Integer.valueOf(98), Integer.valueOf(17), Integer.valueOf(3369), Integer.valueOf(3384));
              }
            });
    // forwardExpr follows the same reuse-or-create step with an empty base.
    synthesizedAttributes[
    silver.compiler.definition.core.Init
        .silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] =
        // lazy init the collection attribute
        (synthesizedAttributes[
                        silver.compiler.definition.core.Init
                            .silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]
                    == null)
            ? new CAforwardExpr(
                silver.compiler.definition.core.Init
                    .silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt)
            : synthesizedAttributes[
                silver.compiler.definition.core.Init
                    .silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt];

    ((CollectionAttribute)
            synthesizedAttributes[
                silver.compiler.definition.core.Init
                    .silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt])
        // set the base
        .setBase(
            new common.Lazy() {
              @Override
              public final Object eval(
                  final common.DecoratedNode context) {
                final common.OriginContext originCtx = context.originCtx;
                return
                // reference to 'nil'
                ConsCell.nil;
              }

              @Override
              public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(99), Integer.valueOf(2), Integer.valueOf(99), Integer.valueOf(24), Integer.valueOf(3387), Integer.valueOf(3409));
              }
            });
    // returnExpr follows the same pattern, with an empty base.
    synthesizedAttributes[
    silver.compiler.definition.core.Init
        .silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] =
        // lazy init the collection attribute
        (synthesizedAttributes[
                        silver.compiler.definition.core.Init
                            .silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]
                    == null)
            ? new CAreturnExpr(
                silver.compiler.definition.core.Init
                    .silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt)
            : synthesizedAttributes[
                silver.compiler.definition.core.Init
                    .silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt];

    ((CollectionAttribute)
            synthesizedAttributes[
                silver.compiler.definition.core.Init
                    .silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt])
        // set the base
        .setBase(
            new common.Lazy() {
              @Override
              public final Object eval(
                  final common.DecoratedNode context) {
                final common.OriginContext originCtx = context.originCtx;
                return
                // reference to 'nil'
                ConsCell.nil;
              }

              @Override
              public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(100), Integer.valueOf(2), Integer.valueOf(100), Integer.valueOf(23), Integer.valueOf(3412), Integer.valueOf(3433));
              }
            });
    // containsPluck is the constant false for this statement.
    synthesizedAttributes[
    silver.compiler.modification.copper.Init
        .silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // boolean literal false
            false;
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(102), Integer.valueOf(2), Integer.valueOf(102), Integer.valueOf(28), Integer.valueOf(3437), Integer.valueOf(3463));
          }
        };
    // merrors is the error list that evalForward tests with null and passes to the error
    // definition. It is non-empty only when both attr and dl were found and attr's declaration,
    // after following forwards, is neither a restrictedInhDcl nor a restrictedSynDcl; in that case
    // it holds exactly one error.
    localAttributes[
    Init
        .silver_compiler_extension_implicit_monads_ProductionBody_sv_104_8_merrors__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            // Both found flags must hold. If either lookup failed, the result is the empty list,
            // so this local adds no error for a missing name.
            final common.OriginContext originCtx = context.originCtx;
            // only inspect the declaration once both the attribute and the LHS were found
            return ((Boolean)
                        context
                            .childDecorated(i_attr)
                            .synthesized(
                                silver.compiler.definition.core.Init
                                    .silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur))
                    .booleanValue()
                && ((Boolean)
                        context
                            .childDecorated(i_dl)
                            .synthesized(
                                silver.compiler.definition.core.Init
                                    .silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS))
                    .booleanValue()
                ? new common.Thunk<ConsCell>(
                        new common.Thunk.Evaluable<ConsCell>() {
                          // The pattern match on the declaration is wrapped in thunks that are
                          // forced at once by the trailing eval calls.
                          @Override
                          public final ConsCell eval() {
                            // the declaration of the attribute being defined
                            final common.Thunk<NAttributeDclInfo> matchExpr =
                                new common.Thunk<NAttributeDclInfo>(
                                    new common.Thunk.Evaluable<NAttributeDclInfo>() {
                                      // attr's declaration info, fetched lazily from the decorated
                                      // child, serves as the match scrutinee.
                                      @Override
                                      public final NAttributeDclInfo eval() {
                                        return (NAttributeDclInfo)
                                            context
                                                .childDecorated(i_attr)
                                                .synthesized(
                                                    silver.compiler.definition.core.Init
                                                        .silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur);
                                      }
                                    });
                            return (ConsCell)
                                new common.Thunk<ConsCell>(
                                        new common.Thunk.Evaluable<ConsCell>() {
                                          @Override
                                          public final ConsCell eval() {
                                            // any declaration that is not restricted gives an error
                                            final common.Thunk<ConsCell> matchFail =
                                                new common.Thunk<ConsCell>(
                                                    new common.Thunk.Evaluable<ConsCell>() {
                                                      // matchFail builds the result for any declaration
                                                      // the match does not accept: a one-element list
                                                      // holding an error.
                                                      @Override
                                                      public final ConsCell eval() {
                                                        return (ConsCell)
                                                            new common.Thunk<ConsCell>(
                                                                    new common.Thunk.Evaluable<
                                                                        ConsCell>() {
                                                                      @Override
                                                                      public final ConsCell eval() {
                                                                        final common.Thunk<ConsCell>
                                                                            pfailerror =
                                                                                new common.Thunk<
                                                                                    ConsCell>(
                                                                                    new common.Thunk
                                                                                        .Evaluable<
                                                                                        ConsCell>() {
                                                                                      @Override
                                                                                      public final ConsCell
                                                                                          eval() {
                                                                                        return (ConsCell)
                                                                                            Util
                                                                                                .uncheckedCast(
                                                                                                    Perror
                                                                                                        .invoke(
                                                                                                            new common.OriginContext(
                                                                                                                context
                                                                                                                    .getNode(),
                                                                                                                null),
                                                                                                            new StringCatter(
                                                                                                                "Error: pattern match failed at silver:compiler:extension:implicit_monads:ProductionBody.sv:106:9\n")));
                                                                                      }
                                                                                    });
                                                                        return
                                                                        // list / cons cell
                                                                        new ConsCell(
                                                                            new common.Thunk<Object>(
                                                                                new common.Thunk
                                                                                    .Evaluable<
                                                                                    Object>() {
                                                                                  @Override
                                                                                  public final Object
                                                                                      eval() {
                                                                                    // The error is built by errFromOrigin with this
                                                                                    // decoration as its origin context. Example: if attr
                                                                                    // unparses as foo, the message reads "Restricted
                                                                                    // equations can only be used for attributes declared
                                                                                    // to be restricted; foo is not restricted".
                                                                                    return PerrFromOrigin
                                                                                        .invoke(
                                                                                            new common.OriginContext(
                                                                                                context
                                                                                                    .getNode(),
                                                                                                null),
                                                                                            context,
                                                                                            new common.Thunk<
                                                                                                Object>(
                                                                                                new common.Thunk
                                                                                                    .Evaluable<
                                                                                                    Object>() {
                                                                                                  @Override
                                                                                                  public final Object
                                                                                                      eval() {
                                                                                                    // The message is assembled right-nested from two
                                                                                                    // literals, attr's unparse and a final literal, each
                                                                                                    // later piece as a thunk.
                                                                                                    return (new Isilver_core_Semigroup_String())
                                                                                                        .getMember_append()
                                                                                                        .invoke(
                                                                                                            new common.OriginContext(
                                                                                                                context
                                                                                                                    .getNode(),
                                                                                                                null),
                                                                                                            new Object[] {
                                                                                                              new StringCatter(
                                                                                                                  "Restricted equations can only be used for "),
                                                                                                              new common.Thunk<
                                                                                                                  Object>(
                                                                                                                  new common.Thunk
                                                                                                                      .Evaluable<
                                                                                                                      Object>() {
                                                                                                                    @Override
                                                                                                                    public final Object
                                                                                                                        eval() {
                                                                                                                      return (new Isilver_core_Semigroup_String())
                                                                                                                          .getMember_append()
                                                                                                                          .invoke(
                                                                                                                              new common.OriginContext(
                                                                                                                                  context
                                                                                                                                      .getNode(),
                                                                                                                                  null),
                                                                                                                              new Object[] {
                                                                                                                                new StringCatter(
                                                                                                                                    "attributes declared to be restricted; "),
                                                                                                                                new common.Thunk<
                                                                                                                                    Object>(
                                                                                                                                    new common.Thunk
                                                                                                                                        .Evaluable<
                                                                                                                                        Object>() {
                                                                                                                                      @Override
                                                                                                                                      public final Object
                                                                                                                                          eval() {
                                                                                                                                        return (new Isilver_core_Semigroup_String())
                                                                                                                                            .getMember_append()
                                                                                                                                            .invoke(
                                                                                                                                                new common.OriginContext(
                                                                                                                                                    context
                                                                                                                                                        .getNode(),
                                                                                                                                                    null),
                                                                                                                                                new Object[] {
                                                                                                                                                  // unparse of child "attr"
                                                                                                                                                  context
                                                                                                                                                      .childDecoratedSynthesizedLazy(
                                                                                                                                                          PrestrictedAttributeDef
                                                                                                                                                              .i_attr,
                                                                                                                                                          silver
                                                                                                                                                              .compiler
                                                                                                                                                              .definition
                                                                                                                                                              .core
                                                                                                                                                              .Init
                                                                                                                                                              .silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur),
                                                                                                                                                  new StringCatter(
                                                                                                                                                      " is not restricted")
                                                                                                                                                },
                                                                                                                                                null);
                                                                                                                                      }
                                                                                                                                    })
                                                                                                                              },
                                                                                                                              null);
                                                                                                                    }
                                                                                                                  })
                                                                                                            },
                                                                                                            null);
                                                                                                  }
                                                                                                }));
                                                                                  }
                                                                                }),
                                                                            // empty list
                                                                            ConsCell.nil);
                                                                      }
                                                                    })
                                                                .eval();
                                                      }
                                                    });
                                            // Matches against the declaration after it is
                                            // decorated with this context and no inherited
                                            // attributes, which is the argument passed to eval at
                                            // the end. Each pass of the loop tests the current
                                            // node's production, returns on a match, and otherwise
                                            // moves to the node's forward.
                                            return new PatternLazy<DecoratedNode, ConsCell>() {
                                              @Override
                                              public final ConsCell eval(
                                                  final common.DecoratedNode context,
                                                  DecoratedNode scrutineeIter) {
                                                // Example: a declaration that is not restricted
                                                // itself but forwards to a restrictedSynDcl fails
                                                // both tests on the first pass, steps to its
                                                // forward, and matches on the second pass, giving
                                                // the empty list. A declaration that matches neither
                                                // and has no forward ends the loop in matchFail.
                                                while (true) {
                                                  final DecoratedNode scrutinee = scrutineeIter;
                                                  final Node scrutineeNode =
                                                      scrutineeIter.getNode();
                                                  // A restricted inherited declaration matches; the
                                                  // nested thunks below end in the empty list, so this
                                                  // declaration yields no error.
                                                  if (scrutineeNode instanceof PrestrictedInhDcl) {
                                                    final common.Thunk<StringCatter> matchValueA =
                                                        new common.Thunk<StringCatter>(
                                                            new common.Thunk.Evaluable<
                                                                StringCatter>() {
                                                              @Override
                                                              public final StringCatter eval() {
                                                                return (StringCatter)
                                                                    scrutinee.childAsIs(0);
                                                              }
                                                            });
                                                    final common.Thunk<ConsCell> matchValueB =
                                                        new common.Thunk<ConsCell>(
                                                            new common.Thunk.Evaluable<ConsCell>() {
                                                              @Override
                                                              public final ConsCell eval() {
                                                                return (ConsCell)
                                                                    scrutinee.childAsIs(1);
                                                              }
                                                            });
                                                    final common.Thunk<DecoratedNode> matchValueC =
                                                        new common.Thunk<DecoratedNode>(
                                                            new common.Thunk
                                                                .Evaluable<DecoratedNode>() {
                                                              @Override
                                                              public final DecoratedNode eval() {
                                                                return scrutinee.childDecorated(2);
                                                              }
                                                            });
                                                    // restricted inherited attribute: no errors
                                                    return (ConsCell)
                                                        new common.Thunk<ConsCell>(
                                                                new common.Thunk.Evaluable<
                                                                    ConsCell>() {
                                                                  @Override
                                                                  public final ConsCell eval() {
                                                                    final common.Thunk<ConsCell>
                                                                        matchFailInhA =
                                                                            new common.Thunk<
                                                                                ConsCell>(
                                                                                new common.Thunk
                                                                                    .Evaluable<
                                                                                    ConsCell>() {
                                                                                  @Override
                                                                                  public final ConsCell
                                                                                      eval() {
                                                                                    return (ConsCell)
                                                                                        matchFail
                                                                                            .eval();
                                                                                  }
                                                                                });
                                                                    return (ConsCell)
                                                                        new common.Thunk<ConsCell>(
                                                                                new common.Thunk
                                                                                    .Evaluable<
                                                                                    ConsCell>() {
                                                                                  @Override
                                                                                  public final ConsCell
                                                                                      eval() {
                                                                                    final common
                                                                                            .Thunk<
                                                                                            ConsCell>
                                                                                        matchFailInhB =
                                                                                            new common
                                                                                                .Thunk<
                                                                                                ConsCell>(
                                                                                                new common.Thunk
                                                                                                    .Evaluable<
                                                                                                    ConsCell>() {
                                                                                                  @Override
                                                                                                  public final ConsCell
                                                                                                      eval() {
                                                                                                    return (ConsCell)
                                                                                                        matchFailInhA
                                                                                                            .eval();
                                                                                                  }
                                                                                                });
                                                                                    return (ConsCell)
                                                                                        new common
                                                                                                .Thunk<
                                                                                                ConsCell>(
                                                                                                new common.Thunk
                                                                                                    .Evaluable<
                                                                                                    ConsCell>() {
                                                                                                  @Override
                                                                                                  public final ConsCell
                                                                                                      eval() {
                                                                                                    new common
                                                                                                        .Thunk<
                                                                                                        ConsCell>(
                                                                                                        new common.Thunk
                                                                                                            .Evaluable<
                                                                                                            ConsCell>() {
                                                                                                          @Override
                                                                                                          public final ConsCell
                                                                                                              eval() {
                                                                                                            return (ConsCell)
                                                                                                                matchFailInhB
                                                                                                                    .eval();
                                                                                                          }
                                                                                                        });
                                                                                                    // empty list
                                                                                                    return ConsCell
                                                                                                        .nil;
                                                                                                  }
                                                                                                })
                                                                                            .eval();
                                                                                  }
                                                                                })
                                                                            .eval();
                                                                  }
                                                                })
                                                            .eval();
                                                  }
                                                  // A restricted synthesized declaration matches in
                                                  // the same way and also yields the empty list.
                                                  if (scrutineeNode instanceof PrestrictedSynDcl) {
                                                    final common.Thunk<StringCatter> matchValueA =
                                                        new common.Thunk<StringCatter>(
                                                            new common.Thunk.Evaluable<
                                                                StringCatter>() {
                                                              @Override
                                                              public final StringCatter eval() {
                                                                return (StringCatter)
                                                                    scrutinee.childAsIs(0);
                                                              }
                                                            });
                                                    final common.Thunk<ConsCell> matchValueB =
                                                        new common.Thunk<ConsCell>(
                                                            new common.Thunk.Evaluable<ConsCell>() {
                                                              @Override
                                                              public final ConsCell eval() {
                                                                return (ConsCell)
                                                                    scrutinee.childAsIs(1);
                                                              }
                                                            });
                                                    final common.Thunk<DecoratedNode> matchValueC =
                                                        new common.Thunk<DecoratedNode>(
                                                            new common.Thunk
                                                                .Evaluable<DecoratedNode>() {
                                                              @Override
                                                              public final DecoratedNode eval() {
                                                                return scrutinee.childDecorated(2);
                                                              }
                                                            });
                                                    // restricted synthesized attribute: no errors
                                                    return (ConsCell)
                                                        new common.Thunk<ConsCell>(
                                                                new common.Thunk.Evaluable<
                                                                    ConsCell>() {
                                                                  @Override
                                                                  public final ConsCell eval() {
                                                                    final common.Thunk<ConsCell>
                                                                        matchFailSynA =
                                                                            new common.Thunk<
                                                                                ConsCell>(
                                                                                new common.Thunk
                                                                                    .Evaluable<
                                                                                    ConsCell>() {
                                                                                  @Override
                                                                                  public final ConsCell
                                                                                      eval() {
                                                                                    return (ConsCell)
                                                                                        matchFail
                                                                                            .eval();
                                                                                  }
                                                                                });
                                                                    return (ConsCell)
                                                                        new common.Thunk<ConsCell>(
                                                                                new common.Thunk
                                                                                    .Evaluable<
                                                                                    ConsCell>() {
                                                                                  @Override
                                                                                  public final ConsCell
                                                                                      eval() {
                                                                                    final common
                                                                                            .Thunk<
                                                                                            ConsCell>
                                                                                        matchFailSynB =
                                                                                            new common
                                                                                                .Thunk<
                                                                                                ConsCell>(
                                                                                                new common.Thunk
                                                                                                    .Evaluable<
                                                                                                    ConsCell>() {
                                                                                                  @Override
                                                                                                  public final ConsCell
                                                                                                      eval() {
                                                                                                    return (ConsCell)
                                                                                                        matchFailSynA
                                                                                                            .eval();
                                                                                                  }
                                                                                                });
                                                                                    return (ConsCell)
                                                                                        new common
                                                                                                .Thunk<
                                                                                                ConsCell>(
                                                                                                new common.Thunk
                                                                                                    .Evaluable<
                                                                                                    ConsCell>() {
                                                                                                  @Override
                                                                                                  public final ConsCell
                                                                                                      eval() {
                                                                                                    new common
                                                                                                        .Thunk<
                                                                                                        ConsCell>(
                                                                                                        new common.Thunk
                                                                                                            .Evaluable<
                                                                                                            ConsCell>() {
                                                                                                          @Override
                                                                                                          public final ConsCell
                                                                                                              eval() {
                                                                                                            return (ConsCell)
                                                                                                                matchFailSynB
                                                                                                                    .eval();
                                                                                                          }
                                                                                                        });
                                                                                                    // empty list
                                                                                                    return ConsCell
                                                                                                        .nil;
                                                                                                  }
                                                                                                })
                                                                                            .eval();
                                                                                  }
                                                                                })
                                                                            .eval();
                                                                  }
                                                                })
                                                            .eval();
                                                  }
                                                  // Neither case matched: if this node has a forward,
                                                  // step to it and test again.
                                                  if (scrutineeIter.getNode().hasForward()) {
                                                    scrutineeIter = scrutineeIter.forward();
                                                  } else {
                                                    // No forward is left to try, so the one-error list
                                                    // from matchFail becomes merrors.
                                                    return ((ConsCell) matchFail.eval());
                                                  }
                                                }
                                              }
                                            }.
                                                // demand arguments
                                                eval(
                                                    context,
                                                    ((Decorable) matchExpr.eval())
                                                        .decorate(
                                                            context, (Lazy[]) null, (Lazy) null));
                                          }
                                        })
                                    .eval();
                          }
                        })
                    .eval()
                : ConsCell.nil;
          }

          // Span of the whole merrors definition in the grammar source.
          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(104), Integer.valueOf(2), Integer.valueOf(113), Integer.valueOf(12), Integer.valueOf(3467), Integer.valueOf(3902));
          }
        };
    // dl receives the decorated attr child itself as defLHSattr, so it sees the same decoration of
    // attr that merrors and evalForward read, not a separate one.
    childInheritedAttributes[1][
    silver.compiler.definition.core.Init
                            .silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // the decorated "attr" child
            context.childDecorated(i_attr);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(115), Integer.valueOf(2), Integer.valueOf(115), Integer.valueOf(23), Integer.valueOf(3906), Integer.valueOf(3927));
          }
        };
    // attr's attrFor is dl's typerep, passed through attrAccessCopy on a fresh origin context; it
    // depends on dl's decoration, while dl's defLHSattr depends on attr's.
    childInheritedAttributes[3][
    silver.compiler.definition.core.Init
                            .silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] =
        new common.Lazy() {
          @Override
          public final Object eval(
              final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return
            // the type of the LHS
            new common.OriginContext(context.getNode(), null)
                .attrAccessCopy(
                    (NType)
                        context.childDecorated(i_dl).
                            synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS));
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(116), Integer.valueOf(2), Integer.valueOf(116), Integer.valueOf(28), Integer.valueOf(3930), Integer.valueOf(3956));
          }
        };
  }
}
