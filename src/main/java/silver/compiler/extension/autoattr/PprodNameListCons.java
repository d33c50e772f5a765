/*
 * Builds one link of a comma-separated list of names: a qualified-name head, a comma token and a
 * tail list of the same kind. Children arrive as values or thunks, and the typed getters force and
 * cache them in place. All attribute equations live in static per-production tables that
 * initProductionAttributeDefinitions fills and that decorated nodes read through getSynthesized,
 * getLocal and related lookups. The equations join the head and tail unparse strings with ", ",
 * prepend the head's resolved full name to the tail's names, and gather lookup errors plus an
 * error when the head resolves to something other than a production. Nodes come from the
 * constructors, from Factory.invoke, from Prodleton.constructDirect or from reification of an AST.
 */
package silver.compiler.extension.autoattr;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PprodDcl;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

/**
 * The production never forwards. Any per-node state sits in the three child fields; every
 * attribute table is static and shared by all instances.
 */
public final class PprodNameListCons extends NProdNameList {
  /**
   * Child indices are the positions used by getChild, getChildLazy, the reify child order and
   * Factory.invoke's children array.
   */
  public static final int i_h = 0;
  public static final int i__G_1 = 1;
  public static final int i_t = 2;
  public static final String[] childNames = new String[] { "h", "_G_1", "t" };
  /**
   * The comma child has a null type name because it is a terminal token rather than a nonterminal.
   */
  public static final String[] childTypes = new String[] { "silver:compiler:definition:core:QName", null, "silver:compiler:extension:autoattr:ProdNameList" };
  /**
   * The local-attribute arrays below are all sized from this count, so they stay aligned index for
   * index.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_prodNameListCons;
  public static final String[] occurs_local = new String[PprodNameListCons.num_local_attrs];
  /**
   * Indexed by the ProdNameList synthesized-attribute numbers from Init; slots with no equation
   * remain null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NProdNameList.num_syn_attrs];
  /**
   * Only the h and t rows are allocated in the static block; the comma row stays null, matching
   * isChildDecorable reporting that child as not decorable.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final boolean[] localDecorable = new boolean[PprodNameListCons.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PprodNameListCons.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PprodNameListCons.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PprodNameListCons.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProdNameList.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[PprodNameListCons.num_local_attrs];
  /**
   * Each child gets -1, the same value for all three positions.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[PprodNameListCons.num_local_attrs];
  static {
    childInheritedAttributes[i_h] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[i_t] = new Lazy[NProdNameList.num_inh_attrs];
  };
  /**
   * Each child field holds either a thunk or an already forced value; the typed getters replace it
   * with the forced value.
   */
  private Object child_h;
  private Object child__G_1;
  private Object child_t;
  /**
   * isUniqueInvocation is handed to the superclass and read back as isUnique by duplicate,
   * updateOriginInfo and updateAnnos.
   */
  public PprodNameListCons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c__G_1, final Object c_t) {
    super(origin, isUniqueInvocation);
    this.child_h = c_h;
    this.child__G_1 = c__G_1;
    this.child_t = c_t;
  }

  /**
   * The shorter constructors default isUniqueInvocation to false and origin to null.
   */
  public PprodNameListCons(final NOriginInfo origin, final Object c_h, final Object c__G_1, final Object c_t) {
    this(origin, false, c_h, c__G_1, c_t);
  }

  public PprodNameListCons(final boolean isUniqueInvocation, final Object c_h, final Object c__G_1, final Object c_t) {
    this(null, isUniqueInvocation, c_h, c__G_1, c_t);
  }

  public PprodNameListCons(final Object c_h, final Object c__G_1, final Object c_t) {
    this(null, c_h, c__G_1, c_t);
  }

  /**
   * Util.demand forces the stored value, and the field is then overwritten so later calls skip
   * forcing; a value of the wrong type fails at the cast.
   */
  public final NQName getChild_h() {
    final NQName result1 = (NQName)(common.Util.demand(this.child_h));
    this.child_h = result1;
    return result1;
  }

  public final TComma_t getChild__G_1() {
    final TComma_t result1 = (TComma_t)(common.Util.demand(this.child__G_1));
    this.child__G_1 = result1;
    return result1;
  }

  public final NProdNameList getChild_t() {
    final NProdNameList result1 = (NProdNameList)(common.Util.demand(this.child_t));
    this.child_t = result1;
    return result1;
  }

  /**
   * Requires a non-unique node. This production has no annotations, so a non-null array must be
   * empty; even then a fresh copy is built, with the same origin and children and isUnique false.
   */
  public final PprodNameListCons updateAnnos(final Object[] annos) {
    assert(!this.isUnique);
    if(annos == null) {
      return this; // If we aren't given any annotations, don't bother creating an identical copy of the node
    } else {
      assert(annos.length == 0);
    }
    return new PprodNameListCons(this.origin, this.child_h, this.child__G_1, this.child_t);
  }

  /**
   * Indices outside 0 to 2 return null instead of throwing.
   */
  public String getNameOfChild(final int index) {
    switch(index) {
    case i_h: return "h";
    case i__G_1: return "_G_1";
    case i_t: return "t";
    default: return null;
    }
  }

  /**
   * Only the nonterminal children h and t can be decorated; the comma token and any out-of-range
   * index report false.
   */
  public boolean isChildDecorable(final int index) {
    switch(index) {
    case i_h: return true;
    case i__G_1: return false;
    case i_t: return true;
    default: return false;
    }
  }

  /**
   * Forces the child through its getter, unlike getChildLazy, which returns the stored field
   * unevaluated.
   */
  public Object getChild(final int index) {
    switch(index) {
    case i_h: return this.getChild_h();
    case i__G_1: return this.getChild__G_1();
    case i_t: return this.getChild_t();
    default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch(index) {
    case i_h: return this.child_h;
    case i__G_1: return this.child__G_1;
    case i_t: return this.child_t;
    default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  public Lazy getSynthesized(final int index) {
    return PprodNameListCons.synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PprodNameListCons.localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return PprodNameListCons.childInheritedAttributes[key];
  }

  /**
   * Rebuilds the node from the context's undecorated views of h and t, while the comma is reused
   * unchanged because it was never decorated.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PprodNameListCons(this.origin, context.childUndecoratedLazy(i_h), this.child__G_1, context.childUndecoratedLazy(i_t));
  }

  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward returning false, so it signals an internal error.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:autoattr:prodNameListCons erroneously claimed to forward");
  }

  public Lazy[] getForwardInheritedAttributes() {
    return PprodNameListCons.forwardInheritedAttributes;
  }

  public boolean getLocalIsForward(final int key) {
    return PprodNameListCons.localIsForward[key];
  }

  public boolean isLocalDecorable(final int key) {
    return PprodNameListCons.localDecorable[key];
  }

  /**
   * The local tables are sized by num_local_attrs; a key outside that range throws
   * ArrayIndexOutOfBoundsException.
   */
  public Lazy getLocal(final int key) {
    return PprodNameListCons.localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return PprodNameListCons.localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PprodNameListCons.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return PprodNameListCons.occurs_local[index];
  }


  public String getName() {
    return "silver:compiler:extension:autoattr:prodNameListCons";
  }

  /**
   * The new origin records this node as the origin and also records the redex when one is given. h
   * and t are forced and duplicated recursively with no redex, the comma is shared, and isUnique
   * is kept.
   */
  public NProdNameList duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    return new PprodNameListCons(oi, this.isUnique, this.getChild_h().duplicate(null, notes), this.child__G_1, this.getChild_t().duplicate(null, notes));
  }

  /**
   * Shallow copy: only the origin changes, and the children are carried over without being forced.
   */
  public NProdNameList updateOriginInfo(final NOriginInfo oi) {
    return new PprodNameListCons(oi, this.isUnique, this.child_h, this.child__G_1, this.child_t);
  }

  /**
   * A fresh type object is built on each call.
   */
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
  }

  public static final RTTIManager.Prodleton<PprodNameListCons> prodleton = new Prodleton();

  public RTTIManager.Prodleton<PprodNameListCons> getProdleton() { return PprodNameListCons.prodleton; }

  /**
   * Runtime type information for this production, used by reification and generic construction.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PprodNameListCons> {
    /**
     * Validates the requested type, child count and annotations before reifying any child. For
     * example, a two-child AST fails the count check, so no child is reified.
     */
    public PprodNameListCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
      // Unification may bind type variables in resultType, so a caller asking for a type variable
      // receives ProdNameList.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:prodNameListCons AST.");
      }
      if(childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:autoattr:prodNameListCons expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {  };
      // The expected list is empty, so any AST that carries an annotation name fails here.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:prodNameListCons expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_h = null;
      Object c__G_1 = null;
      Object c_t = null;
      // Each child is reified at its declared type. A failure is rethrown together with the
      // production name, the child name, the child count and the child's index, so nested errors
      // can be traced.
      try {
        c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:prodNameListCons", "h", 3, 0, e);
      }
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:prodNameListCons", "_G_1", 3, 1, e);
      }
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), childASTs[2]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:prodNameListCons", "t", 3, 2, e);
      }
      // The origin marks the node as produced by reification from origAST under the given rules.
      final PprodNameListCons result = new PprodNameListCons(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_h, c__G_1, c_t);
      return result;
    }
    /**
     * Children are read positionally in the order h, comma, t. Annotations are not read, because
     * this production declares none.
     */
    public PprodNameListCons constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_h = children[counter++];
      final Object c__G_1 = children[counter++];
      final Object c_t = children[counter++];

      counter = 0;
      return new PprodNameListCons(c_h, c__G_1, c_t);
    }
    public String getName() {
      return "silver:compiler:extension:autoattr:prodNameListCons";
    }
    public RTTIManager.Nonterminalton<NProdNameList> getNonterminalton() {
      return NProdNameList.nonterminalton;
    }
    public String getTypeUnparse() {
      return "(silver:compiler:extension:autoattr:ProdNameList ::= silver:compiler:definition:core:QName silver:compiler:definition:core:Comma_t silver:compiler:extension:autoattr:ProdNameList)";
    }
    /**
     * The counts reported here must match childNames, childTypes and the reify length check.
     */
    public int getChildCount() {
      return 3;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return PprodNameListCons.occurs_inh;
    }
    @Override
    public String[] getChildNames() {
      return PprodNameListCons.childNames;
    }
    @Override
    public String[] getChildTypes() {
      return PprodNameListCons.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PprodNameListCons.childInheritedAttributes;
    }

  }
/**
 * Generic constructor shared as a function value of the production's type.
 */
public static final NodeFactory<NProdNameList> factory = new Factory();

public static final class Factory extends NodeFactory<NProdNameList> {
  /**
   * The origin comes from the caller's context. Children are taken unevaluated from positions 0 to
   * 2, and annotations are ignored.
   */
  public final NProdNameList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PprodNameListCons(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]); }
  /**
   * Curried function type: a three-parameter function applied to QName, Comma_t and ProdNameList
   * as arguments, followed by ProdNameList as the result.
   */
  public final AppTypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}),
            new BaseTypeRep("silver:compiler:definition:core:QName")),
            new BaseTypeRep("silver:compiler:definition:core:Comma_t")),
            new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")),
            new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"));
  }
  public final String toString() {
    return "silver:compiler:extension:autoattr:prodNameListCons";
  }
}

  /**
   * Fills the static equation tables. Until it runs, the synthesized slots stay null and
   * getSynthesized returns null for them.
   */
  static void initProductionAttributeDefinitions() {
            // The unparse string is the head's unparse, followed by ", " and the tail's unparse.
            // The inner append is wrapped in a thunk, so the tail is only unparsed when the string
            // is demanded. For example, a head "a" and a tail "b, c" give "a, b, c".
            synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return 
            new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_h, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return 
              new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new common.StringCatter(", "), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList) }, null); }
  }) }, null);
          }

      // The reported source location lets errors raised while evaluating this equation point back
      // to its definition.
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), 208, 2, 208, 47, 6565, 6610);
      }
        };
            // Builds a one-element list holding the full name from the head's value lookup and
            // appends the tail's names through the list semigroup. For example, a head resolving
            // to full name p with tail names [q, r] gives [p, q, r]. The full name is computed
            // only when that list element is demanded.
            synthesizedAttributes[Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return 
            ((common.NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return 
              new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
            }
  }), common.ConsCell.nil), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList) }, null);
          }

      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), 209, 2, 209, 50, 6613, 6661);
      }
        };
      // errors is a collection attribute. The CAerrors container is created only if no earlier
      // code installed one, so pieces added by other productions or aspects are kept and combined.
      if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) {
        synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
        }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).addPiece(new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            return 
            new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
          }

      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), 210, 2, 210, 37, 6664, 6699);
      }
        });
        // This check repeats so that the second piece is added safely even though its block does
        // not rely on the first one having run.
        if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) {
        synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
        }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).addPiece(new Lazy() {
          // The second piece adds nothing when the lookup found no declaration, leaving that case
          // to the lookup errors of the first piece.
          public final Object eval(final DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
            // A found name yields an error unless its declaration is a production
            return 
            ((Boolean)new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() ? new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                    // The declaration found for the head is computed lazily and then decorated
                    // with no inherited attributes before it is matched.
                    final Thunk<NValueDclInfo> matchExpr = new Thunk<NValueDclInfo>(new Thunk.Evaluable<NValueDclInfo>() { public final NValueDclInfo eval() {
                      return 
                      (NValueDclInfo)new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup)context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
                    }
  });
                      return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                  // On match failure the result is a one-element list containing an error tied to
                  // the head's origin, whose message is the head's name followed by " is not a
                  // production".
                  final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                      return 
                      (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                              new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                  return 
                                  (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr:Propagate.sv:214:6\n")));
                                }
  });
                                return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                            return 
                            PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_h), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                return 
                                new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_h, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new StringCatter(" is not a production") }, null);
                              }
  }));
                          }
  }), ConsCell.nil);
                }
              }).eval();
            }
  });
                  // Matches the decorated declaration against the production-declaration case.
                  // When the node does not match, the loop follows its forward and tries again; a
                  // node without a forward ends in matchFail. For example, a declaration that is
                  // neither a production nor forwards to one yields one error.
                  return new PatternLazy<DecoratedNode, ConsCell>() {
                    public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                      while(true) {
                        final DecoratedNode scrutinee = scrutineeIter;
                        final Node scrutineeNode = scrutinee.getNode();
                        if(scrutineeNode instanceof PprodDcl) {
                          new Thunk<NNamedSignature>(new Thunk.Evaluable<NNamedSignature>() { public final NNamedSignature eval() {
                              return (NNamedSignature)scrutinee.childAsIs(0);
                            }
  });
                          new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
                              return (NMaybe)scrutinee.childAsIs(1);
                            }
  });
                          new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                              return (Boolean)scrutinee.childAsIs(2);
                            }
  });
                          // The nested thunks built for the match always end in the empty list, so
                          // a matching production declaration adds no error.
                          return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                  final Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                        return (ConsCell)matchFail.eval();
                                      }
  });
                                  return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                          final Thunk<ConsCell> matchFail3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                                return (ConsCell)matchFail2.eval();
                                              }
  });
                                          return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                                  new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                                        return (ConsCell)matchFail3.eval();
                                                      }
  });
                                                  return ConsCell.nil;
                                                }
  }).eval();
                                        }
  }).eval();
                                }
  }).eval();
                        }
                        // Stops the search at the first node that does not forward, so the loop
                        // ends on any finite forwarding chain.
                        if(!scrutineeIter.getNode().hasForward()) {
                          return (ConsCell)matchFail.eval();
                        }
                        scrutineeIter = scrutineeIter.forward();
                      }
                    }
                  }.eval(context, ((Decorable)matchExpr.eval()).decorate(context, (Lazy[])null, (Lazy)null));
                }
  }).eval();
                }
  }).eval() : ConsCell.nil;
          }

      // Spans the whole multi-line errors equation, so a failure inside the pattern match reports
      // this range.
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), 211, 2, 218, 12, 6702, 6903);
      }
        });
    }}
