/*
 * Defines the partialRef strategy expression, whose one child names an attribute to be used as a
 * partial strategy, and sets up its attribute equations. The equations live in static tables.
 * initProductionAttributeDefinitions fills them, and getSynthesized, getLocal and
 * getChildInheritedAttributes return entries from them, so that method must run before any node is
 * decorated. The equations resolve the attribute through the child and check that it is
 * synthesized and that its type has the accepted Maybe shape. They translate the reference into an
 * access on the frame's output element, or into silver:core:nothing() when the child does not
 * match the frame. Prodleton and Factory build nodes from reflected ASTs and from positional
 * argument arrays.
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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.core.Isilver_core_Monoid_silver_compiler_definition_core_ProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PfalseConst;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TFalse_kwd;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_TyVar;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PvarType;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.PambientOrigin;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;
import silver.langutil.PwrnFromOrigin;

/**
 * Each instance holds only its child, its origin info and the genName annotation. Every equation
 * table below is static, shared by all partialRef nodes, and indexed by attribute numbers kept in
 * Init, so an equation is written once for the production, not per node.
 */
public final class PpartialRef extends NStrategyExpr  {
  /**
   * Position of the attr child, the same index used by the case 0 branches of getChild,
   * getChildLazy, getNameOfChild and isChildDecorable and by row 0 of childInheritedAttributes.
   */
  public static final int i_attr = 0;
  /**
   * Parallel to childTypes: entry 0 of each describes the attr child. Prodleton hands both arrays
   * out through getChildNames and getChildTypes, so their lengths must stay equal to
   * getNumberOfChildren.
   */
  public static final String[] childNames = {"attr"};
  public static final String[] childTypes = {"silver:compiler:definition:core:QNameAttrOccur"};
  /**
   * Size of every per-local table below. It is read from Init so that the indices used for
   * attrDclFound, attrDcl and attrTypeScheme fall inside these arrays; an index at or past this
   * size throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_partialRef;
  /**
   * Local attribute names by index, returned as stored by getNameOfLocalAttr; a slot left
   * unassigned reads as null.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Synthesized equations indexed by attribute number and sized by num_syn_attrs. A slot stays
   * null until initProductionAttributeDefinitions assigns a Lazy or a collection object to it, and
   * getSynthesized returns whatever the slot holds at the time.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer index is the child number. With a single child only row 0 exists, and it is
   * allocated in the static block below, because array creation alone leaves the row null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  /**
   * Flags returned by isLocalDecorable, one per local attribute; Java initialises each entry to
   * false.
   */
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  /**
   * Local equations by index. initProductionAttributeDefinitions fills the slots for attrDclFound,
   * attrDcl and attrTypeScheme, and the other equations reach the latter two through
   * context.localDecorated.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Decoration-site Lazies per local, returned by getLocalDecSite; entries start as null.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Inherited equations supplied to each local, indexed first by local and then by attribute. Rows
   * start as null, and getLocalInheritedAttributes returns the row itself, not a copy.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    // Row 0 is sized by the inherited-attribute count of QNameAttrOccur, not of StrategyExpr,
    // because the equations stored there, such as attrFor, are indexed by the child nonterminal's
    // own attribute numbers.
    childInheritedAttributes[0] = new Lazy[NQNameAttrOccur.num_inh_attrs];
  }
  /**
   * Single reflection descriptor shared by every node and returned by getProdleton; it carries
   * reify and constructDirect.
   */
  public static final RTTIManager.Prodleton<PpartialRef> prodleton = new Prodleton();

  /**
   * Shared factory that creates nodes from positional child and annotation arrays, giving each a
   * fresh construction origin.
   */
  public static final NodeFactory<NStrategyExpr> factory = new Factory();
  /**
   * Returned by getForwardInheritedAttributes. It is sized by the StrategyExpr inherited count, so
   * an index taken from that nonterminal fits.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Per-local flags returned by getLocalIsForward; entries default to false.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

/**
 * One entry per child, so its length of one matches the single attr child.
 */
public static final int[] childInhContextTypeVars = new int[] {
-1};
/**
 * One entry per local attribute, sized by num_local_attrs like the other local tables.
 */
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

   /**
    * Holds the attr child either as the value passed in, which may be unforced, or, once
    * getChild_attr has run, as the forced NQNameAttrOccur. getChildLazy and the copying methods
    * pass along whichever form is currently stored.
    */
   private Object child_attr;
  /**
   * Full constructor, to which all the others delegate. The origin may be null. isUniqueInvocation
   * and the genName annotation go to the superclass unchanged, and the child is stored without
   * being demanded.
   */
  public PpartialRef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attr, final Object a_silver_compiler_extension_strategyattr_genName) {
    super(origin, isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName);
    child_attr = c_attr;
   }

  /**
   * Builds a non-unique node that carries the given origin.
   */
  public PpartialRef(final NOriginInfo origin, final Object c_attr, final Object a_silver_compiler_extension_strategyattr_genName) { this(origin, false, c_attr, a_silver_compiler_extension_strategyattr_genName); }

  /**
   * Builds a node with no origin info: null is passed for the origin, and the uniqueness flag is
   * kept.
   */
  public PpartialRef(final boolean isUniqueInvocation, final Object c_attr, final Object a_silver_compiler_extension_strategyattr_genName) { this(null, isUniqueInvocation, c_attr, a_silver_compiler_extension_strategyattr_genName); }

  /**
   * Builds a node with neither origin nor uniqueness. constructDirect in Prodleton uses this form.
   */
  public PpartialRef( final Object c_attr, final Object a_silver_compiler_extension_strategyattr_genName) { this(null, c_attr, a_silver_compiler_extension_strategyattr_genName); }
  /**
   * Forces the stored child with Util.demand, casts it to NQNameAttrOccur and writes the result
   * back into child_attr. Later calls therefore reuse the forced node, and getChildLazy then sees
   * the forced value too. If the value is not a QNameAttrOccur, the cast throws
   * ClassCastException.
   */
  public final NQNameAttrOccur getChild_attr() {
    final NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  /**
   * Returns a copy of this node with new annotation values. A null array returns this same node.
   * Otherwise exactly one slot is expected, and a null slot keeps the current genName. Example:
   * updateAnnos(new Object[]{"g"}) yields a node with genName "g" and the same origin and stored
   * child; updateAnnos(new Object[]{null}) yields an equal-looking copy.
   */
  @Override
  public final PpartialRef updateAnnos(final Object[] annos) {
    // Only non-unique nodes may be rebuilt here, because the copy is made through the constructor
    // that fixes isUniqueInvocation to false.
    assert(!isUnique);
    if(annos == null) { return this; }
    assert(annos.length == 1);
    // child_attr is passed as stored, possibly still unforced, so making the copy never demands
    // the child.
    return new PpartialRef(origin, child_attr, annos[0] != null ? annos[0] : this.anno_silver_compiler_extension_strategyattr_genName);
  }

  /**
   * Maps index 0 to "attr" as in childNames; any other index yields null rather than throwing.
   */
  @Override
  public String getNameOfChild(final int i) {
    switch(i) {
      case 0: return "attr";
      default: return null;
    }
  }

  /**
   * The attr child is a QNameAttrOccur whose synthesized attributes, such as name, lookupAttribute
   * and matchesFrame, are read after decoration, so it reports decorable. Any other index reports
   * false.
   */
  @Override
  public boolean isChildDecorable(final int i) {
    switch(i) {
      case 0: return true;
      default: return false;
    }
  }

  /**
   * Index 0 goes through getChild_attr, so asking for the child forces it and caches the forced
   * value. Unknown indices give null.
   */
  @Override
  public Object getChild(final int i) {
    switch(i) {
      case 0: return getChild_attr();
      default: return null;
    }
  }

  /**
   * Unlike getChild, returns the field as is without forcing it, so the caller gets a thunk or the
   * forced node depending on whether getChild_attr has already run.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return child_attr;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index, including 0, yields null.
   */
  @Override
  public Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }

  /**
   * Must agree with childNames, with Prodleton.getChildCount and with the single case in each
   * child switch above.
   */
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Returns the equation stored for synthesized attribute i; a slot that
   * initProductionAttributeDefinitions did not assign returns null.
   */
  @Override
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  /**
   * Returns the inherited equations for local eqId; eqId must be below num_local_attrs.
   */
  @Override
  public Lazy[] getLocalInheritedAttributes(final int eqId) {
    return localInheritedAttributes[eqId];
  }

  /**
   * Only eqId 0 exists because there is one child; any other value throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int eqId) {
    return childInheritedAttributes[eqId];
  }

  /**
   * Rebuilds an undecorated partialRef from its decorated form. The child comes lazily through
   * childUndecoratedLazy(0), and this node's origin and genName are kept.
   */
  @Override
public Node evalUndecorate(DecoratedNode context) {
  return new PpartialRef(origin, context.childUndecoratedLazy(0), this.anno_silver_compiler_extension_strategyattr_genName);
}

  /**
   * partialRef defines all its equations itself. evalForward throws, so this must keep returning
   * false as long as evalForward does.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Raises SilverInternalError when the runtime asks for a forward that hasForward said does not
   * exist.
   */
  @Override
public Node evalForward(DecoratedNode context) {
  throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:partialRef erroneously claimed to forward");
}

  /**
   * Returns the shared forward-inherited table unchanged.
   */
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }

  @Override
  public boolean isLocalDecorable(final int i) {
    return localDecorable[i];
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

  /**
   * Full production name. Prodleton.getName and Factory.toString return the same text, and the
   * reify error messages embed it.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:partialRef";
  }

  /**
   * Copies this node for origin tracking. The copy's origin info names this node as its origin,
   * and the redex too when one is given. The child is duplicated recursively with a null redex, so
   * only the top node records the redex. isUnique and genName carry over.
   */
  @Override
  public NStrategyExpr duplicate(final Node redex, final ConsCell denv) {
	  final PpartialRef dup;
	  final NOriginInfo newOI4Dup;
	  // With a redex, the origin info records this node, the redex and denv. Without one, it
	  // records only this node and denv. Both forms use SET_AT_NEW_OIT.
	  if(redex != null)
	    newOI4Dup = new PoriginAndRedexOriginInfo(this, redex, denv, true, denv, OriginsUtil.SET_AT_NEW_OIT);
	  else
	    newOI4Dup = new PoriginOriginInfo(this, true, denv, OriginsUtil.SET_AT_NEW_OIT);

     // Going through getChild_attr forces a lazy child before it is duplicated, so duplication
     // always demands the child.
     dup = new PpartialRef(newOI4Dup, isUnique, getChild_attr().duplicate(null, denv), this.anno_silver_compiler_extension_strategyattr_genName);
     return dup;
  }
  /**
   * Replaces only the origin info. Child, uniqueness and genName stay as stored, and the child is
   * not forced.
   */
  @Override
  public NStrategyExpr updateOriginInfo(final NOriginInfo oi) {
    return new PpartialRef(oi, isUnique, child_attr, this.anno_silver_compiler_extension_strategyattr_genName);
  }

  /**
   * Every partialRef node has the StrategyExpr nonterminal type, whatever attribute it names.
   */
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  /**
   * Fills the static tables. Each equation is a Lazy whose eval gets the decorated node as context
   * and reads children, locals and inherited values from it, and whose getSourceLocation reports a
   * position in StrategyExpr.sv. Equations run only when demanded, so the order of definitions
   * here does not fix evaluation order.
   */
  static void initProductionAttributeDefinitions() {
    // unparse is passed through from the child, so the node prints exactly as the attribute
    // reference it wraps.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return
            context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur);
      }
      @Override
      public final NLocation getSourceLocation() {
        // Reports the position in StrategyExpr.sv attached to the unparse equation.
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1268, 2, 1268, 29, 49779, 49806);
      }
    };
    
    // Local attrDclFound tells whether the attribute named by the child resolves. It matches the
    // decorated child against qNameAttrOccur, following forwards, and reads found from the
    // lookupAttribute result on that production's QName.
    localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_partialRef] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return
            new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
              @Override
              public final Boolean eval() {
                // The scrutinee is the decorated attr child, wrapped in a thunk and evaluated when
                // the match starts.
                final common.Thunk<DecoratedNode> __SV_LOCAL_50143___match_expr_50144 = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
                  @Override
                  public final DecoratedNode eval() {
                    return context.childDecorated(0);
                  }
                });
                return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                  @Override
                  public final Boolean eval() {
                    // Failure branch: calls Perror with a pattern-match-failure message, which
                    // aborts evaluation instead of producing a Boolean.
                    final common.Thunk<Boolean> __SV_LOCAL_50148___match_fail_50149 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                      @Override
                      public final Boolean eval() {
                        return (Boolean) common.Util.<Object>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:1271:37\n")));
                      }
                    });
                    return new common.PatternLazy<DecoratedNode, Boolean>() {
                      @Override
                      public final Boolean eval(final DecoratedNode context, DecoratedNode __res) {
                        // Each pass tests the current node. If it is not a qNameAttrOccur, the
                        // loop moves to its forward and tests again, so a production that forwards
                        // to qNameAttrOccur still matches after one or more steps.
                        while(true) {
                          final DecoratedNode scrutineeS0 = __res;
                          final Node scrutinee = scrutineeS0.getNode();
                          // Match case: the qNameAttrOccur's first child, the QName, is bound
                          // lazily and used for the lookup.
                          if(scrutinee instanceof PqNameAttrOccur) {
                            final common.Thunk<DecoratedNode> __SV_LOCAL___pv50154___sv_pv_50151_a = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
                              @Override
                              public final DecoratedNode eval() {
                                return scrutineeS0.childDecorated(0);
                              }
                            });
                            return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                              @Override
                              public final Boolean eval() {
                                new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                  @Override
                                  public final Boolean eval() {
                                    return (Boolean) __SV_LOCAL_50148___match_fail_50149.eval();
                                  }
                                });
                                return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                  @Override
                                  public final Boolean eval() {
                                    final common.Thunk<DecoratedNode> __SV_LOCAL_50150_a = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
                                      @Override
                                      public final DecoratedNode eval() {
                                        return (DecoratedNode) __SV_LOCAL___pv50154___sv_pv_50151_a.eval();
                                      }
                                    });
                                    // Reads lookupAttribute from the QName, then found from that
                                    // lookup, through attrAccessCopy on an origin context for this
                                    // node.
                                    return (Boolean) new common.OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) __SV_LOCAL_50150_a.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // When the current node has no forward, no step can match any more and
                          // the failure thunk raises the error.
                          if(!__res.getNode().hasForward()) { return (Boolean) __SV_LOCAL_50148___match_fail_50149.eval(); }
                          __res = __res.forward();
                        }
                      }
                    }.eval(context, (DecoratedNode) __SV_LOCAL_50143___match_expr_50144.eval());
                  }
                }).eval();
              }
            }).eval();
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1271, 2, 1271, 99, 49899, 49996);
      }
    };
    // Local attrDcl holds the attribute's declaration info. It uses the same child match as
    // attrDclFound but reads dcl from the QName's lookupAttribute instead of found.
    // attrTypeScheme, the errors base and the partialRefs piece all read this local.
    localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return
            new common.Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
              @Override
              public final NAttributeDclInfo eval() {
                final common.Thunk<DecoratedNode> __SV_LOCAL_50159___match_expr_50160 = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
                  @Override
                  public final DecoratedNode eval() {
                    return context.childDecorated(0);
                  }
                });
                return (NAttributeDclInfo) new common.Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
                  @Override
                  public final NAttributeDclInfo eval() {
                    // Same failure path as in attrDclFound, with a message naming this match.
                    final common.Thunk<NAttributeDclInfo> __SV_LOCAL_50164___match_fail_50165 = new common.Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
                      @Override
                      public final NAttributeDclInfo eval() {
                        return (NAttributeDclInfo) common.Util.<Object>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:1272:41\n")));
                      }
                    });
                    return new common.PatternLazy<DecoratedNode, NAttributeDclInfo>() {
                      @Override
                      public final NAttributeDclInfo eval(final DecoratedNode context, DecoratedNode __res) {
                        while(true) {
                          final DecoratedNode scrutineeS0 = __res;
                          final Node scrutinee = scrutineeS0.getNode();
                          // Binds the QName of a qNameAttrOccur, reached after following any
                          // forwards.
                          if(scrutinee instanceof PqNameAttrOccur) {
                            final common.Thunk<DecoratedNode> __SV_LOCAL___pv50170___sv_pv_50167_a = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
                              @Override
                              public final DecoratedNode eval() {
                                return scrutineeS0.childDecorated(0);
                              }
                            });
                            return (NAttributeDclInfo) new common.Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
                              @Override
                              public final NAttributeDclInfo eval() {
                                new common.Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
                                  @Override
                                  public final NAttributeDclInfo eval() {
                                    return (NAttributeDclInfo) __SV_LOCAL_50164___match_fail_50165.eval();
                                  }
                                });
                                return (NAttributeDclInfo) new common.Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
                                  @Override
                                  public final NAttributeDclInfo eval() {
                                    final common.Thunk<DecoratedNode> __SV_LOCAL_50166_a = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
                                      @Override
                                      public final DecoratedNode eval() {
                                        return (DecoratedNode) __SV_LOCAL___pv50170___sv_pv_50167_a.eval();
                                      }
                                    });
                                    // dcl of the lookup, cast to NAttributeDclInfo; the type
                                    // scheme, isSynthesized and fullName used below all come from
                                    // this value.
                                    return (NAttributeDclInfo) new common.OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) __SV_LOCAL_50166_a.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // Stops with the error once no forward remains; otherwise the match
                          // retries on the forward.
                          if(!__res.getNode().hasForward()) { return (NAttributeDclInfo) __SV_LOCAL_50164___match_fail_50165.eval(); }
                          __res = __res.forward();
                        }
                      }
                    }.eval(context, (DecoratedNode) __SV_LOCAL_50159___match_expr_50160.eval());
                  }
                }).eval();
              }
            }).eval();
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1272, 2, 1272, 101, 49999, 50098);
      }
    };
    // Local attrTypeScheme is the declared polymorphic type of the attribute, read from the
    // decorated attrDcl local. The errors base takes both its typerep and its boundVars.
    localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_1273_8_attrTypeScheme__ON__silver_compiler_extension_strategyattr_partialRef] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return
            new common.OriginContext(context.getNode(), null).attrAccessCopy((NPolyType) context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1273, 2, 1273, 54, 50101, 50153);
      }
    };
    // Creates the errors collection only while the slot is empty, so an existing collection object
    // and any pieces already on it are kept. setBase below then supplies this production's base
    // value.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]==null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    // A partial strategy must be a synthesized attribute whose type is a Maybe of its own nonterminal
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      // The base is computed in two stages: the synthesized check first, and, only for a
      // synthesized attribute, the match on the shape of attrTypeScheme.
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // For a non-synthesized attribute the result is a one-element error list and the type is
        // never inspected. For a synthesized one the else branch runs the type match.
        return
            !((Boolean) context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() ? new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The error is placed at the attr child through childDecoratedLazy(0) and built by
                // errFromOrigin. The message joins "Attribute ", the child's name and the reason.
                return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new StringCatter(new StringCatter("Attribute "), new StringCatter((StringCatter) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" cannot be used as a partial strategy, because it is not a synthesized attribute")));
                  }
                }));
              }
            }), ConsCell.nil) : (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
              @Override
              public final ConsCell eval() {
                // Scrutinee of the type match: the typerep of attrTypeScheme. Before matching it
                // is decorated with no inherited attributes, as done where the match is invoked.
                final Thunk<NType> __SV_LOCAL_50185___match_expr_50180 = new Thunk<NType>(new Thunk.Evaluable<NType>() {
                  @Override
                  public final NType eval() {
                    return new OriginContext(context.getNode(), null).attrAccessCopy((NType) context.localDecorated(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_1273_8_attrTypeScheme__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType));
                  }
                });
                return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  @Override
                  public final ConsCell eval() {
                    // boundVars of the same type scheme, kept for the type-variable case, which
                    // requires exactly one bound variable.
                    final Thunk<ConsCell> __SV_LOCAL_50183___match_expr_50184 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                      @Override
                      public final ConsCell eval() {
                        return (ConsCell) context.localDecorated(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_1273_8_attrTypeScheme__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                      }
                    });
                    return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                      @Override
                      public final ConsCell eval() {
                        // Final fallback of the type match: one "cannot be used as a partial
                        // strategy" error at the attr child. The failure paths below all lead here
                        // in the end, through the chains of thunks that wrap one another.
                        final Thunk<ConsCell> __SV_LOCAL_50181___match_fail_50182 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              @Override
                              public final ConsCell eval() {
                                final Thunk<ConsCell> __SV_LOCAL_50191___match_fail_50192 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    return (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:1277:9\n")));
                                  }
                                });
                                return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                      @Override
                                      public final ConsCell eval() {
                                        return (ConsCell) __SV_LOCAL_50191___match_fail_50192.eval();
                                      }
                                    });
                                    // The returned value is a list holding one error, ended with
                                    // ConsCell.nil.
                                    return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new StringCatter(new StringCatter("Attribute "), new StringCatter((StringCatter) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" cannot be used as a partial strategy")));
                                          }
                                        }));
                                      }
                                    }), ConsCell.nil);
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                        });
                        // Outer case on the type. appType is tried first, then errorType.
                        // Otherwise the loop follows forwards, and with no forward left the
                        // fallback error is returned.
                        return new PatternLazy<DecoratedNode, ConsCell>() {
                          @Override
                          public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                            while (true) {
                              final DecoratedNode scrutinee = scrutineeIter;
                              final Node scrutineeNode = scrutinee.getNode();
                              // appType case: the constructor (child 0) and the argument (child 1)
                              // are bound lazily. For a type written Maybe<T>, Maybe is bound as
                              // child 0 and T as child 1.
                              if (scrutineeNode instanceof PappType) {
                                final Thunk<DecoratedNode> __SV_LOCAL___pv50198___sv_tmp_pv_50199 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                  @Override
                                  public final DecoratedNode eval() {
                                    return scrutinee.childDecorated(0);
                                  }
                                });
                                final Thunk<DecoratedNode> __SV_LOCAL___pv50200___sv_tmp_pv_50201 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                  @Override
                                  public final DecoratedNode eval() {
                                    return scrutinee.childDecorated(1);
                                  }
                                });
                                return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    // If the constructor turns out not to be Maybe, this failure
                                    // goes straight to the final error.
                                    final Thunk<ConsCell> __SV_LOCAL_50202___match_fail_50203 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                      @Override
                                      public final ConsCell eval() {
                                        return (ConsCell) __SV_LOCAL_50181___match_fail_50182.eval();
                                      }
                                    });
                                    // Matches the constructor, following forwards until it reaches
                                    // a nonterminalType.
                                    return new PatternLazy<DecoratedNode, ConsCell>() {
                                      @Override
                                      public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                          final DecoratedNode scrutinee = scrutineeIter;
                                          final Node scrutineeNode = scrutinee.getNode();
                                          // nonterminalType case: only its name, child 0, is used.
                                          // The other three children are not consulted.
                                          if (scrutineeNode instanceof PnonterminalType) {
                                            final Thunk<StringCatter> __SV_LOCAL___pv50204___sv_tmp_pv_50205 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                              @Override
                                              public final StringCatter eval() {
                                                return (StringCatter) scrutinee.childAsIs(0);
                                              }
                                            });
                                            new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                              @Override
                                              public final ConsCell eval() {
                                                return (ConsCell) scrutinee.childAsIs(1);
                                              }
                                            });
                                            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                              @Override
                                              public final Boolean eval() {
                                                return (Boolean) scrutinee.childAsIs(2);
                                              }
                                            });
                                            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                              @Override
                                              public final Boolean eval() {
                                                return (Boolean) scrutinee.childAsIs(3);
                                              }
                                            });
                                            return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                              @Override
                                              public final ConsCell eval() {
                                                final Thunk<ConsCell> __SV_LOCAL_50212___match_fail_50213 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                  @Override
                                                  public final ConsCell eval() {
                                                    return (ConsCell) __SV_LOCAL_50202___match_fail_50203.eval();
                                                  }
                                                });
                                                return new PatternLazy<StringCatter, ConsCell>() {
                                                  @Override
                                                  public final ConsCell eval(final DecoratedNode context, final StringCatter scrutineeIter) {
                                                    final StringCatter scrutinee = scrutineeIter;
                                                    // Exact string equality with silver:core:Maybe, so
                                                    // any other nonterminal constructor takes the
                                                    // failure path to the final error.
                                                    if (scrutinee.equals("silver:core:Maybe")) {
                                                      return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                        @Override
                                                        public final ConsCell eval() {
                                                          // This thunk and the few that follow only pass
                                                          // failure on to the enclosing level and add no
                                                          // checks of their own.
                                                          final Thunk<ConsCell> __SV_LOCAL_50215___match_fail_50214 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                            @Override
                                                            public final ConsCell eval() {
                                                              return (ConsCell) __SV_LOCAL_50212___match_fail_50213.eval();
                                                            }
                                                          });
                                                          return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                            @Override
                                                            public final ConsCell eval() {
                                                              final Thunk<ConsCell> __SV_LOCAL_50217___match_fail_50216 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                @Override
                                                                public final ConsCell eval() {
                                                                  return (ConsCell) __SV_LOCAL_50215___match_fail_50214.eval();
                                                                }
                                                              });
                                                              return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                @Override
                                                                public final ConsCell eval() {
                                                                  final Thunk<ConsCell> __SV_LOCAL_50219___match_fail_50218 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                    @Override
                                                                    public final ConsCell eval() {
                                                                      return (ConsCell) __SV_LOCAL_50217___match_fail_50216.eval();
                                                                    }
                                                                  });
                                                                  return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                    @Override
                                                                    public final ConsCell eval() {
                                                                      // Second alternative for the argument, reached only
                                                                      // when the type-variable case below fails. It pairs
                                                                      // the argument's baseType with isSynthesized and
                                                                      // requires a nonterminalType first part and true
                                                                      // second part, then checks occurrence.
                                                                      final Thunk<ConsCell> __SV_LOCAL_50242___match_fail_50243 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                        @Override
                                                                        public final ConsCell eval() {
                                                                          return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                            @Override
                                                                            public final ConsCell eval() {
                                                                              final Thunk<ConsCell> __SV_LOCAL_50221___match_fail_50220 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                @Override
                                                                                public final ConsCell eval() {
                                                                                  return (ConsCell) __SV_LOCAL_50219___match_fail_50218.eval();
                                                                                }
                                                                              });
                                                                              return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                @Override
                                                                                public final ConsCell eval() {
                                                                                  final Thunk<ConsCell> __SV_LOCAL_50222___match_fail_50223 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                    @Override
                                                                                    public final ConsCell eval() {
                                                                                      return (ConsCell) __SV_LOCAL_50221___match_fail_50220.eval();
                                                                                    }
                                                                                  });
                                                                                  return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                    @Override
                                                                                    public final ConsCell eval() {
                                                                                      // The pair (baseType of the argument, isSynthesized)
                                                                                      // that the nested cases match on.
                                                                                      final Thunk<NPair> __SV_LOCAL_50235___match_expr_50232 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                                        @Override
                                                                                        public final NPair eval() {
                                                                                          return (NPair) new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                                                                            @Override
                                                                                            public final NPair eval() {
                                                                                              final Thunk<DecoratedNode> __SV_LOCAL_50224_a = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                                @Override
                                                                                                public final DecoratedNode eval() {
                                                                                                  return (DecoratedNode) __SV_LOCAL___pv50200___sv_tmp_pv_50201.eval();
                                                                                                }
                                                                                              });
                                                                                              return new Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                  // baseType of the argument type, read through
                                                                                                  // attrAccessCopy; its first part must be a
                                                                                                  // nonterminalType for the occurs check to run.
                                                                                                  return new OriginContext(context.getNode(), null).attrAccessCopy((NType) ((DecoratedNode) __SV_LOCAL_50224_a.eval()).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type));
                                                                                                }
                                                                                              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                  // isSynthesized of the declaration. In this branch
                                                                                                  // it is already true, because the errors base
                                                                                                  // reaches the type match only for synthesized
                                                                                                  // attributes.
                                                                                                  return context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo);
                                                                                                }
                                                                                              }));
                                                                                            }
                                                                                          }).eval();
                                                                                        }
                                                                                      });
                                                                                      return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                        @Override
                                                                                        public final ConsCell eval() {
                                                                                          // Failure of the pair alternative, passed along the
                                                                                          // chain to the final error.
                                                                                          final Thunk<ConsCell> __SV_LOCAL_50233___match_fail_50234 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                            @Override
                                                                                            public final ConsCell eval() {
                                                                                              return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                @Override
                                                                                                public final ConsCell eval() {
                                                                                                  new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                    @Override
                                                                                                    public final ConsCell eval() {
                                                                                                      return (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:1277:9\n")));
                                                                                                    }
                                                                                                  });
                                                                                                  return (ConsCell) __SV_LOCAL_50222___match_fail_50223.eval();
                                                                                                }
                                                                                              }).eval();
                                                                                            }
                                                                                          });
                                                                                          // Matches the pair. A Ppair goes on to test its
                                                                                          // parts, and anything else fails.
                                                                                          return new PatternLazy<NPair, ConsCell>() {
                                                                                            @Override
                                                                                            public final ConsCell eval(final DecoratedNode context, final NPair scrutineeIter) {
                                                                                              final NPair scrutineeNode = scrutineeIter;
                                                                                              if (scrutineeNode instanceof Ppair) {
                                                                                                return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                  @Override
                                                                                                  public final ConsCell eval() {
                                                                                                    final Thunk<ConsCell> __SV_LOCAL_50240___match_fail_50241 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                      @Override
                                                                                                      public final ConsCell eval() {
                                                                                                        return (ConsCell) __SV_LOCAL_50233___match_fail_50234.eval();
                                                                                                      }
                                                                                                    });
                                                                                                    // Matches fst of the pair, decorated with no
                                                                                                    // inherited attributes, against nonterminalType,
                                                                                                    // following forwards.
                                                                                                    return new PatternLazy<DecoratedNode, ConsCell>() {
                                                                                                      @Override
                                                                                                      public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                                                                                        while (true) {
                                                                                                          final DecoratedNode scrutinee = scrutineeIter;
                                                                                                          final Node scrutineeNode = scrutinee.getNode();
                                                                                                          if (scrutineeNode instanceof PnonterminalType) {
                                                                                                            // Binds the nonterminal's name as nt for the occurs
                                                                                                            // lookup and the warning text.
                                                                                                            final Thunk<StringCatter> __SV_LOCAL___pv50244___sv_pv_50245_nt = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                                                                              @Override
                                                                                                              public final StringCatter eval() {
                                                                                                                return (StringCatter) scrutinee.childAsIs(0);
                                                                                                              }
                                                                                                            });
                                                                                                            new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                              @Override
                                                                                                              public final ConsCell eval() {
                                                                                                                return (ConsCell) scrutinee.childAsIs(1);
                                                                                                              }
                                                                                                            });
                                                                                                            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                                              @Override
                                                                                                              public final Boolean eval() {
                                                                                                                return (Boolean) scrutinee.childAsIs(2);
                                                                                                              }
                                                                                                            });
                                                                                                            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                                              @Override
                                                                                                              public final Boolean eval() {
                                                                                                                return (Boolean) scrutinee.childAsIs(3);
                                                                                                              }
                                                                                                            });
                                                                                                            return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                              @Override
                                                                                                              public final ConsCell eval() {
                                                                                                                final Thunk<ConsCell> __SV_LOCAL_50253___match_fail_50252 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                                  @Override
                                                                                                                  public final ConsCell eval() {
                                                                                                                    return (ConsCell) __SV_LOCAL_50240___match_fail_50241.eval();
                                                                                                                  }
                                                                                                                });
                                                                                                                return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                                  @Override
                                                                                                                  public final ConsCell eval() {
                                                                                                                    final Thunk<ConsCell> __SV_LOCAL_50255___match_fail_50254 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                                      @Override
                                                                                                                      public final ConsCell eval() {
                                                                                                                        return (ConsCell) __SV_LOCAL_50253___match_fail_50252.eval();
                                                                                                                      }
                                                                                                                    });
                                                                                                                    return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                                      @Override
                                                                                                                      public final ConsCell eval() {
                                                                                                                        final Thunk<ConsCell> __SV_LOCAL_50257___match_fail_50256 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                                          @Override
                                                                                                                          public final ConsCell eval() {
                                                                                                                            return (ConsCell) __SV_LOCAL_50255___match_fail_50254.eval();
                                                                                                                          }
                                                                                                                        });
                                                                                                                        return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                                          @Override
                                                                                                                          public final ConsCell eval() {
                                                                                                                            final Thunk<ConsCell> __SV_LOCAL_50259___match_fail_50258 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                                              @Override
                                                                                                                              public final ConsCell eval() {
                                                                                                                                return (ConsCell) __SV_LOCAL_50257___match_fail_50256.eval();
                                                                                                                              }
                                                                                                                            });
                                                                                                                            return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                                              @Override
                                                                                                                              public final ConsCell eval() {
                                                                                                                                final Thunk<ConsCell> __SV_LOCAL_50260___match_fail_50261 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                                                  @Override
                                                                                                                                  public final ConsCell eval() {
                                                                                                                                    return (ConsCell) __SV_LOCAL_50259___match_fail_50258.eval();
                                                                                                                                  }
                                                                                                                                });
                                                                                                                                // Matches snd as a Boolean. Only true continues to
                                                                                                                                // the occurs check, and false falls to failure.
                                                                                                                                return new PatternLazy<Boolean, ConsCell>() {
                                                                                                                                  @Override
                                                                                                                                  public final ConsCell eval(final DecoratedNode context, final Boolean scrutineeIter) {
                                                                                                                                    final Boolean scrutinee = scrutineeIter;
                                                                                                                                    // true case: the attribute has the
                                                                                                                                    // Maybe-over-nonterminal shape, so the remaining
                                                                                                                                    // question is whether it occurs on nt.
                                                                                                                                    if (scrutinee) {
                                                                                                                                      return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                                                        @Override
                                                                                                                                        public final ConsCell eval() {
                                                                                                                                          final Thunk<StringCatter> __SV_LOCAL_50262_nt = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                                                                                                            @Override
                                                                                                                                            public final StringCatter eval() {
                                                                                                                                              return (StringCatter) __SV_LOCAL___pv50244___sv_pv_50245_nt.eval();
                                                                                                                                            }
                                                                                                                                          });
                                                                                                                                          return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                                                            @Override
                                                                                                                                            public final ConsCell eval() {
                                                                                                                                              new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                                                                                @Override
                                                                                                                                                public final DecoratedNode eval() {
                                                                                                                                                  return (DecoratedNode) __SV_LOCAL___pv50200___sv_tmp_pv_50201.eval();
                                                                                                                                                }
                                                                                                                                              });
                                                                                                                                              // Applies null to the getOccursDcl result. An empty
                                                                                                                                              // occurrence list produces one warning, and a
                                                                                                                                              // non-empty list produces no messages at all.
                                                                                                                                              return Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                                                @Override
                                                                                                                                                public final Object eval() {
                                                                                                                                                  // Looks up occurrences of the declaration's fullName
                                                                                                                                                  // on nt in the env inherited by this StrategyExpr.
                                                                                                                                                  return PgetOccursDcl.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                                                    @Override
                                                                                                                                                    public final Object eval() {
                                                                                                                                                      return context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
                                                                                                                                                    }
                                                                                                                                                  }), __SV_LOCAL_50262_nt, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr));
                                                                                                                                                }
                                                                                                                                              })).booleanValue() ? new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                                                @Override
                                                                                                                                                public final Object eval() {
                                                                                                                                                  // A warning, not an error, at the attr child via
                                                                                                                                                  // wrnFromOrigin. Example: a synthesized attribute
                                                                                                                                                  // typed Maybe<T> that has no occurrence on T gets
                                                                                                                                                  // this warning and no error.
                                                                                                                                                  return PwrnFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                                                    @Override
                                                                                                                                                    public final Object eval() {
                                                                                                                                                      return new StringCatter(new StringCatter("Attribute "), new StringCatter((StringCatter) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(new StringCatter(" cannot be used as a partial strategy, because it doesn't occur on its own nonterminal type "), (StringCatter) __SV_LOCAL_50262_nt.eval())));
                                                                                                                                                    }
                                                                                                                                                  }));
                                                                                                                                                }
                                                                                                                                              }), ConsCell.nil) : ConsCell.nil;
                                                                                                                                            }
                                                                                                                                          }).eval();
                                                                                                                                        }
                                                                                                                                      }).eval();
                                                                                                                                    }
                                                                                                                                    // A false snd leads into the failure chain.
                                                                                                                                    return (ConsCell) __SV_LOCAL_50260___match_fail_50261.eval();
                                                                                                                                  }
                                                                                                                                }.eval(context, (Boolean) Util.uncheckedCast(((Asnd) __SV_LOCAL_50235___match_expr_50232.eval()).getAnno_silver_core_snd()));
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
                                                                                                          // fst is not a nonterminalType and has no forward
                                                                                                          // left, so the pair alternative fails.
                                                                                                          if (!scrutineeIter.getNode().hasForward()) {
                                                                                                            return (ConsCell) __SV_LOCAL_50240___match_fail_50241.eval();
                                                                                                          }
                                                                                                          scrutineeIter = scrutineeIter.forward();
                                                                                                        }
                                                                                                      }
                                                                                                    }.eval(context, ((Decorable) Util.uncheckedCast(((Afst) __SV_LOCAL_50235___match_expr_50232.eval()).getAnno_silver_core_fst())).decorate(context, (Lazy[]) null, (Lazy) null));
                                                                                                  }
                                                                                                }).eval();
                                                                                              }
                                                                                              // The value is not a Ppair, so the pair alternative
                                                                                              // fails.
                                                                                              return (ConsCell) __SV_LOCAL_50233___match_fail_50234.eval();
                                                                                            }
                                                                                          }.eval(context, (NPair) __SV_LOCAL_50235___match_expr_50232.eval());
                                                                                        }
                                                                                      }).eval();
                                                                                    }
                                                                                  }).eval();
                                                                                }
                                                                              }).eval();
                                                                            }
                                                                          }).eval();
                                                                        }
                                                                      });
                                                                      // First alternative for the argument: a type
                                                                      // variable that is the scheme's only bound variable.
                                                                      // Example: an attribute typed Maybe<a> with
                                                                      // boundVars [a] passes with no messages.
                                                                      return new PatternLazy<DecoratedNode, ConsCell>() {
                                                                        @Override
                                                                        public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                                                          while (true) {
                                                                            final DecoratedNode scrutinee = scrutineeIter;
                                                                            final Node scrutineeNode = scrutinee.getNode();
                                                                            // varType case: its TyVar is bound as a1 for
                                                                            // comparison with the bound variable.
                                                                            if (scrutineeNode instanceof PvarType) {
                                                                              final Thunk<NTyVar> __SV_LOCAL___pv50277___sv_pv_50278_a1 = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
                                                                                @Override
                                                                                public final NTyVar eval() {
                                                                                  return (NTyVar) scrutinee.childAsIs(0);
                                                                                }
                                                                              });
                                                                              return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                @Override
                                                                                public final ConsCell eval() {
                                                                                  // Failure here moves on to the pair alternative, not
                                                                                  // straight to the final error.
                                                                                  final Thunk<ConsCell> __SV_LOCAL_50280___match_fail_50279 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                    @Override
                                                                                    public final ConsCell eval() {
                                                                                      return (ConsCell) __SV_LOCAL_50242___match_fail_50243.eval();
                                                                                    }
                                                                                  });
                                                                                  return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                    @Override
                                                                                    public final ConsCell eval() {
                                                                                      final Thunk<ConsCell> __SV_LOCAL_50281___match_fail_50282 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                        @Override
                                                                                        public final ConsCell eval() {
                                                                                          return (ConsCell) __SV_LOCAL_50280___match_fail_50279.eval();
                                                                                        }
                                                                                      });
                                                                                      // Matches boundVars. An empty list fails over to the
                                                                                      // pair alternative.
                                                                                      return new PatternLazy<ConsCell, ConsCell>() {
                                                                                        @Override
                                                                                        public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                                                                                          final ConsCell scrutinee = scrutineeIter;
                                                                                          // Non-empty list: its head is bound as a2, and its
                                                                                          // tail must be empty.
                                                                                          if (!scrutineeIter.nil()) {
                                                                                            final Thunk<NTyVar> __SV_LOCAL_50283___sv_pv_50284_a2 = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
                                                                                              @Override
                                                                                              public final NTyVar eval() {
                                                                                                return (NTyVar) scrutinee.head();
                                                                                              }
                                                                                            });
                                                                                            final Thunk<ConsCell> __SV_LOCAL_50285___sv_tmp_pv_50286 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                              @Override
                                                                                              public final ConsCell eval() {
                                                                                                return scrutinee.tail();
                                                                                              }
                                                                                            });
                                                                                            return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                              @Override
                                                                                              public final ConsCell eval() {
                                                                                                final Thunk<ConsCell> __SV_LOCAL_50288___match_fail_50287 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                  @Override
                                                                                                  public final ConsCell eval() {
                                                                                                    return (ConsCell) __SV_LOCAL_50281___match_fail_50282.eval();
                                                                                                  }
                                                                                                });
                                                                                                return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                  @Override
                                                                                                  public final ConsCell eval() {
                                                                                                    final Thunk<ConsCell> __SV_LOCAL_50289___match_fail_50290 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                      @Override
                                                                                                      public final ConsCell eval() {
                                                                                                        return (ConsCell) __SV_LOCAL_50288___match_fail_50287.eval();
                                                                                                      }
                                                                                                    });
                                                                                                    return new PatternLazy<ConsCell, ConsCell>() {
                                                                                                      @Override
                                                                                                      public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                                                                                                        final ConsCell scrutinee = scrutineeIter;
                                                                                                        // An empty tail means exactly one bound variable,
                                                                                                        // which is then compared with a1.
                                                                                                        if (scrutinee.nil()) {
                                                                                                          return ((Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                                            @Override
                                                                                                            public final Boolean eval() {
                                                                                                              final Thunk<NTyVar> __SV_LOCAL_50291_a2 = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
                                                                                                                @Override
                                                                                                                public final NTyVar eval() {
                                                                                                                  return (NTyVar) __SV_LOCAL_50283___sv_pv_50284_a2.eval();
                                                                                                                }
                                                                                                              });
                                                                                                              return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                                                                @Override
                                                                                                                public final Boolean eval() {
                                                                                                                  final Thunk<NTyVar> __SV_LOCAL_50292_a1 = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
                                                                                                                    @Override
                                                                                                                    public final NTyVar eval() {
                                                                                                                      return (NTyVar) __SV_LOCAL___pv50277___sv_pv_50278_a1.eval();
                                                                                                                    }
                                                                                                                  });
                                                                                                                  // The Eq instance for TyVar compares a1 and a2, and
                                                                                                                  // && then also requires isSynthesized, skipping it
                                                                                                                  // when they differ. With boundVars [a], argument a
                                                                                                                  // gives true and argument b gives false, which sends
                                                                                                                  // the match to the pair alternative.
                                                                                                                  return (Boolean) new Isilver_core_Eq_silver_compiler_definition_type_TyVar().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{__SV_LOCAL_50292_a1, __SV_LOCAL_50291_a2}, null) && (Boolean) context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo);
                                                                                                                }
                                                                                                              }).eval();
                                                                                                            }
                                                                                                          }).eval()).booleanValue() ? (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                            @Override
                                                                                                            public final ConsCell eval() {
                                                                                                              new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
                                                                                                                @Override
                                                                                                                public final NTyVar eval() {
                                                                                                                  return (NTyVar) __SV_LOCAL_50283___sv_pv_50284_a2.eval();
                                                                                                                }
                                                                                                              });
                                                                                                              return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                                                                                @Override
                                                                                                                public final ConsCell eval() {
                                                                                                                  new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
                                                                                                                    @Override
                                                                                                                    public final NTyVar eval() {
                                                                                                                      return (NTyVar) __SV_LOCAL___pv50277___sv_pv_50278_a1.eval();
                                                                                                                    }
                                                                                                                  });
                                                                                                                  // Accepted type-variable case: no messages.
                                                                                                                  return ConsCell.nil;
                                                                                                                }
                                                                                                              }).eval();
                                                                                                            }
                                                                                                          }).eval() : (ConsCell) __SV_LOCAL_50289___match_fail_50290.eval();
                                                                                                        }
                                                                                                        // A longer list such as boundVars [a, b] fails here,
                                                                                                        // so the pair alternative is tried.
                                                                                                        return (ConsCell) __SV_LOCAL_50289___match_fail_50290.eval();
                                                                                                      }
                                                                                                    }.eval(context, (ConsCell) __SV_LOCAL_50285___sv_tmp_pv_50286.eval());
                                                                                                  }
                                                                                                }).eval();
                                                                                              }
                                                                                            }).eval();
                                                                                          }
                                                                                          // Empty boundVars: the pair alternative is tried.
                                                                                          return (ConsCell) __SV_LOCAL_50281___match_fail_50282.eval();
                                                                                        }
                                                                                      }.eval(context, (ConsCell) __SV_LOCAL_50183___match_expr_50184.eval());
                                                                                    }
                                                                                  }).eval();
                                                                                }
                                                                              }).eval();
                                                                            }
                                                                            // The argument is not a varType even after
                                                                            // forwarding, so the pair alternative is tried.
                                                                            if (!scrutineeIter.getNode().hasForward()) {
                                                                              return (ConsCell) __SV_LOCAL_50242___match_fail_50243.eval();
                                                                            }
                                                                            scrutineeIter = scrutineeIter.forward();
                                                                          }
                                                                        }
                                                                      }.eval(context, (DecoratedNode) __SV_LOCAL___pv50200___sv_tmp_pv_50201.eval());
                                                                    }
                                                                  }).eval();
                                                                }
                                                              }).eval();
                                                            }
                                                          }).eval();
                                                        }
                                                      }).eval();
                                                    }
                                                    // The constructor name is not silver:core:Maybe, so
                                                    // the match fails towards the final error.
                                                    return (ConsCell) __SV_LOCAL_50212___match_fail_50213.eval();
                                                  }
                                                }.eval(context, (StringCatter) __SV_LOCAL___pv50204___sv_tmp_pv_50205.eval());
                                              }
                                            }).eval();
                                          }
                                          // The constructor is not a nonterminalType and has no
                                          // forward, so the match fails towards the final error.
                                          if (!scrutineeIter.getNode().hasForward()) {
                                            return (ConsCell) __SV_LOCAL_50202___match_fail_50203.eval();
                                          }
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                      }
                                    }.eval(context, (DecoratedNode) __SV_LOCAL___pv50198___sv_tmp_pv_50199.eval());
                                  }
                                }).eval();
                              }
                              // errorType case: returns no messages, so a type already in error
                              // gets no further report here.
                              if (scrutineeNode instanceof PerrorType) {
                                return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                      @Override
                                      public final ConsCell eval() {
                                        return (ConsCell) __SV_LOCAL_50181___match_fail_50182.eval();
                                      }
                                    });
                                    return ConsCell.nil;
                                  }
                                }).eval();
                              }
                              // Neither appType nor errorType, and no forward remains, so the
                              // final error is returned.
                              if (!scrutineeIter.getNode().hasForward()) {
                                return (ConsCell) __SV_LOCAL_50181___match_fail_50182.eval();
                              }
                              scrutineeIter = scrutineeIter.forward();
                            }
                          }
                        }.eval(context, ((Decorable) __SV_LOCAL_50185___match_expr_50180.eval()).decorate(context, (Lazy[]) null, (Lazy) null));
                      }
                    }).eval();
                  }
                }).eval();
              }
            }).eval();
      }
      @Override
      public final NLocation getSourceLocation() {
        // The reported position spans the whole errors equation in StrategyExpr.sv.
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1274, 2, 1286, 8, 50156, 51062);
      }
    });
    // Same create-if-absent rule as for errors, here for the liftedStrategies collection.
    if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]==null) {
      synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // mempty of the list monoid, an empty list, so partialRef contributes no lifted strategies
        // of its own.
        return
            Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1288, 2, 1288, 29, 51068, 51095);
      }
    });
    // attrRefName is just the child's name. The name is taken through
    // childDecoratedSynthesizedLazy, so it is computed only when the content of the just is
    // demanded.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return
            (Object) new silver.core.Pjust(false, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1289, 2, 1289, 36, 51098, 51132);
      }
    };
    // The base of matchesFrame is the child's own matchesFrame, which both translations below
    // test.
    if (synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr]==null) {
      synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAmatchesFrame(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    (((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr])).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return
            (Object) context.childDecorated(0).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1290, 2, 1290, 40, 51135, 51173);
      }
    });
    // isTotal evaluates to false.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return
            (Object) (false == true ? true : false);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1291, 2, 1291, 22, 51176, 51196);
      }
    };
    // isSimple evaluates to true.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isSimple__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return
            (Object) (true == true ? true : false);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1292, 2, 1292, 22, 51199, 51219);
      }
    };
    // Creates the partialRefs collection if absent. Unlike the other collections here, this
    // production adds a piece instead of setting the base.
    if (synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]==null) {
      synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    (((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr])).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The piece is a one-element list holding the full name of the declared attribute taken
        // from attrDcl.
        return
            new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return (Object) context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
              }
            }), common.ConsCell.nil);
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1293, 2, 1293, 40, 51222, 51260);
      }
    });
    
    // Inherited attrFor for the child: the typerep of the output element of the frame's signature,
    // so the attribute occurrence is resolved against the frame's result type.
    childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Path: frame decorated with no inherited attributes, then its signature, then
        // outputElement decorated the same way, then typerep.
        return
            new OriginContext(context.getNode(), null).attrAccessCopy((NType) ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1295, 2, 1295, 59, 51266, 51323);
      }
    };
    // Create-if-absent for liftedProdStmts. The base is the mempty of the ProductionStmt monoid,
    // so this production adds no statements.
    if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr]==null) {
      synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedProdStmts(Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return
            new Isilver_core_Monoid_silver_compiler_definition_core_ProductionStmt().getMember_mempty();
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1297, 2, 1297, 28, 51329, 51355);
      }
    });
    // isSuccessTranslation is an expression that tests whether the strategy succeeded. When the
    // child matches the frame it is this node's partialTranslation followed by
    // .silver:core:isJust; otherwise it is the literal false.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Builds the access on this node's own partialTranslation via contextSynthesizedLazy.
        // Example: a partialTranslation of top.simplify yields top.simplify.silver:core:isJust.
        return
            ((Boolean) context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() ? new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Each token's location is getParsedOriginLocation of the ambient origin when that
                // yields one; otherwise it is the fixed Ploc given as fromMaybe's default.
                return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1300, 52, 1300, 53, 51462, 51463), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }
                }))));
              }
            }), new PqNameAttrOccur(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // First part of the qualified name silver:core:isJust, built as nested qNameCons
                // ending in qNameId.
                return new TIdLower_t(new StringCatter("silver"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1300, 53, 1300, 59, 51463, 51469), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }
                }))));
              }
            })), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Colon token between silver and core, located with the same fromMaybe rule.
                return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1300, 59, 1300, 60, 51469, 51470), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }
                }))));
              }
            }), new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Middle part core of the qualified isJust name.
                return new TIdLower_t(new StringCatter("core"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1300, 60, 1300, 64, 51470, 51474), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }
                }))));
              }
            })), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1300, 64, 1300, 65, 51474, 51475), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }
                }))));
              }
            }), new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Last part isJust, held in a qNameId that closes the nested qualified name.
                return new TIdLower_t(new StringCatter("isJust"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1300, 65, 1300, 71, 51475, 51481), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }
                }))));
              }
            }))))))) : new PfalseConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The false keyword token used when the child does not match the frame.
                return new TFalse_kwd(new StringCatter("false"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1301, 23, 1301, 28, 51507, 51512), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }
                }))));
              }
            }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1298, 2, 1301, 31, 51358, 51515);
      }
    };
    // partialTranslation: when the child matches the frame, an access of the attribute on the
    // frame's output element. Otherwise a call silver:core:nothing(), so a non-matching reference
    // behaves as a failed strategy.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Example: with an output element named top and an attribute simplify, the matching branch
        // builds top.simplify.
        return
            ((Boolean) context.childDecorated(0).synthesized(Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() ? new Paccess(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // makeName turns the elementName string into a Name at the given Ploc, and qNameId
                // and baseExpr then wrap it as an expression.
                return PmakeName.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // elementName is read along the same frame, signature and outputElement path
                    // as attrFor, but takes the name instead of the type.
                    return ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                  }
                }), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1304, 23, 1304, 75, 51591, 51643));
              }
            }))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // After this dot token, the attribute part reuses the attr child undecorated
                // through transformUndecorate, so the access names the same attribute as written.
                return new TDot_t(new StringCatter("."), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1304, 75, 1304, 76, 51643, 51644), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }
                }))));
              }
            }), Thunk.transformUndecorate(context.childDecoratedLazy(0), new OriginContext(context.getNode(), null))) : new PapplicationEmpty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Else branch: the first part silver of silver:core:nothing, inside an empty
                // application.
                return new TIdLower_t(new StringCatter("silver"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1305, 23, 1305, 29, 51692, 51698), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }
                }))));
              }
            })), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1305, 29, 1305, 30, 51698, 51699), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }
                }))));
              }
            }), new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new TIdLower_t(new StringCatter("core"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1305, 30, 1305, 34, 51699, 51703), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }
                }))));
              }
            })), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new TColon_t(new StringCatter(":"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1305, 34, 1305, 35, 51703, 51704), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }
                }))));
              }
            }), new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Last part nothing of the qualified name of the applied function.
                return new TIdLower_t(new StringCatter("nothing"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1305, 35, 1305, 42, 51704, 51711), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }
                }))));
              }
            })))))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Parentheses of the empty application, so the result reads silver:core:nothing().
                return new TLParen_t(new StringCatter("("), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1305, 42, 1305, 43, 51711, 51712), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }
                }))));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new TRParen_t(new StringCatter(")"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1305, 43, 1305, 44, 51712, 51713), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                  }
                }))));
              }
            }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1302, 2, 1305, 47, 51518, 51716);
      }
    };
    
  }


  /**
   * Reflection descriptor. reify rebuilds a node from an AST and checks type, child count and
   * annotation names first. constructDirect builds one from plain arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PpartialRef>  {
    @Override
    public PpartialRef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // annotationNames and annotationASTs must be parallel arrays of equal length.
      assert annotationNames.length == annotationASTs.length;

      Object attr = null;
      Object genName = null;
      final int genNameIndex = 0;

      // partialRef always yields StrategyExpr, so the requested resultType must unify with it or
      // reify throws SilverError.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      if (!TypeRep.unify(resultType, givenType))
      { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:partialRef AST."); }

      // Exactly one child AST is accepted, matching the single attr child.
      if (childASTs.length != 1)
      { throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:partialRef expected 1 child(ren), but got " + childASTs.length + "."); }

      final String[] expectedAnnotationNames = new String[] { "silver:compiler:extension:strategyattr:genName" };

      // Requires exactly the genName annotation, compared in order with Arrays.equals. A missing
      // or extra annotation raises SilverError naming the expected and the found names.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
      { throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:partialRef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }
      try { 
        // The child is reified as a QNameAttrOccur using rules. Any SilverException is rethrown as
        // ChildReifyTraceException naming the production and the attr child.
        attr = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[0]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:partialRef", "attr", 1, 0, e);
      }
      try { 
        // genName is reified as a String, and failures are wrapped in
        // AnnotationReifyTraceException naming the annotation.
        genName = common.Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:partialRef", "silver:compiler:extension:strategyattr:genName", e);
      }

      // The origin info marks the node as built by reification of origAST, with
      // SET_FROM_REIFICATION_OIT.
      return new PpartialRef(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), attr, genName);
    }
    /**
     * Takes children[0] as attr and firstBatchAnnotations[0] as genName, and builds the node with
     * no origin info and as non-unique.
     */
    @Override
    public PpartialRef constructDirect(final Object[] children, final Object[] firstBatchAnnotations) {
      int childIndex = 0;
      final Object c_attr = children[childIndex]; childIndex++;

      // The counter is reset because annotations sit in their own array, which starts at 0.
      childIndex = 0;
      final Object a_silver_compiler_extension_strategyattr_genName = firstBatchAnnotations[childIndex]; childIndex++;

      return new PpartialRef(c_attr, a_silver_compiler_extension_strategyattr_genName);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:partialRef";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }

    /**
     * Readable signature: one QNameAttrOccur child and a named genName annotation of type String.
     */
    @Override
    public String getTypeUnparse() { return "(silver:compiler:extension:strategyattr:StrategyExpr ::= silver:compiler:definition:core:QNameAttrOccur; genName::String)"; }

    /**
     * Agrees with childNames and getNumberOfChildren; getAnnoCount likewise agrees with the single
     * expected annotation.
     */
    @Override
    public int getChildCount() { return 1; }

    @Override
    public int getAnnoCount() { return 1; }

    public String[] getOccursInh() { return occurs_inh; }

    @Override
    public String[] getChildNames() { return childNames; }

    @Override
    public String[] getChildTypes() { return childTypes; }

    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  /**
   * Returns the shared static descriptor, the same for every node.
   */
  @Override
  public common.RTTIManager.Prodleton<PpartialRef> getProdleton() {
    return prodleton;
  }
  /**
   * Builds nodes when partialRef is applied as a function value.
   */
  public static final class Factory extends common.NodeFactory<NStrategyExpr>  {
    @Override
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] is attr and annotations[0] is genName. The origin is a new construction origin
      // from originCtx, and isUnique is false.
      return new PpartialRef(originCtx.makeNewConstructionOrigin(true), false, children[0], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // A function type with one positional QNameAttrOccur parameter and a named genName parameter
      // of type String, returning StrategyExpr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"genName"}), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:partialRef";
    }
  }
}
