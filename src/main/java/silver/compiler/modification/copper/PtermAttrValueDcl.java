/*
 * Defines one production of the ValueDclInfo nonterminal: a declaration that holds a name string,
 * a decorable Type, and sourceGrammar and sourceLocation annotations. Static tables sized from
 * Init counts describe its children, locals and attribute equations. The runtime reads these
 * tables through the getter overrides. initProductionAttributeDefinitions fills the
 * synthesized-attribute table with lazy equations for fullName, isEqual, typeScheme and four
 * dispatcher factories. Instances come from the constructors, from Factory.invoke, or from the
 * Prodleton's reify and constructDirect. Children are held unevaluated until a getter forces and
 * caches them.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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

import silver.compiler.definition.core.PerrorDefLHS;
import silver.compiler.definition.core.PerrorTransAttrDefLHS;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.Pnew;

public final class PtermAttrValueDcl extends NValueDclInfo {
  /**
   * Child indices used by every index-based switch below: 0 is the name string, 1 is the Type.
   */
  public static final int i_fn = 0;
  public static final int i_ty = 1;
  public static final String[] childNames = { "fn", "ty" };
  /**
   * The fn entry is null, unlike the Type entry; isChildDecorable also reports fn as not
   * decorable.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:type:Type" };
  /**
   * The local count comes from Init. occurs_local holds the local attribute names, indexed the
   * same way as the other per-local arrays.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termAttrValueDcl; public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the nonterminal's synthesized-attribute numbering. Only slots assigned in
   * initProductionAttributeDefinitions get an equation; the rest stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NValueDclInfo.num_syn_attrs];
  /**
   * One row per child, but only row 1 (ty) is allocated, below. Row 0 stays null because fn is not
   * decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
   static {
    childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
   }
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized by the nonterminal's inherited count and returned as is by
   * getForwardInheritedAttributes; hasForward reports false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NValueDclInfo.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {
    -1,
    -1
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either a thunk or an already-forced value; the typed getters swap in the forced value on
   * first use.
   */
  private Object child_fn;
  private Object child_ty;
  
  /**
   * The unique-invocation flag and both annotations go to the superclass; the children are stored
   * exactly as passed, with no evaluation.
   */
  public PtermAttrValueDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    child_fn = c_fn;
    child_ty = c_ty;
  }
  /**
   * Overload that defaults isUniqueInvocation to false.
   */
  public PtermAttrValueDcl(final NOriginInfo origin, final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Overload that passes a null origin.
   */
  public PtermAttrValueDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Shortest form: null origin and a non-unique invocation.
   */
  public PtermAttrValueDcl(final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  
  /**
   * Util.demand forces the stored value, and writing it back means later calls skip evaluation. A
   * value that is not a StringCatter fails the cast.
   */
  public final StringCatter getChild_fn() {
    StringCatter result = (StringCatter) Util.demand(child_fn);
    child_fn = result;
    return result;
  }
  /**
   * Same force-and-cache pattern as getChild_fn, typed as the Type nonterminal.
   */
  public final NType getChild_ty() {
    NType result = (NType) Util.demand(child_ty);
    child_ty = result;
    return result;
  }
  
  /**
   * Null annos returns this node unchanged. Otherwise a new node gets the same raw children, and
   * each annotation is replaced only where its slot is non-null, in the order grammar then
   * location. For example, {null, loc} keeps the current sourceGrammar and sets sourceLocation to
   * loc.
   */
  public final PtermAttrValueDcl updateAnnos(final Object[] annos) {
    assert(!isUnique);
    if(null == annos) return this;
    assert(annos.length == 2);
    return new PtermAttrValueDcl(child_fn, child_ty, null != annos[0] ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar, null != annos[1] ? annos[1] : anno_silver_compiler_definition_env_sourceLocation);
  }
  
  /**
   * Out-of-range indices yield null rather than throwing; the same holds for the other child
   * switches.
   */
  public String getNameOfChild(final int index) {
    switch(index) {
      case 0: return "fn";
      case 1: return "ty";
      default: return null;
    }
  }
  
  public boolean isChildDecorable(final int index) {
    switch(index) {
      case 0: return false;
      case 1: return true;
      default: return false;
    }
  }
  
  /**
   * Forces the child through its typed getter, so the cached value replaces any thunk.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_fn();
      case 1: return getChild_ty();
      default: return null;
    }
  }
  
  /**
   * Returns the stored field without forcing it, so a thunk stays a thunk.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_fn;
      case 1: return child_ty;
      default: return null;
    }
  }
  
  /**
   * No index has a decoration site, so every call returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() { return 2; }
  
  /**
   * Plain array lookups with no bounds check: a bad index throws ArrayIndexOutOfBoundsException,
   * and a slot with no equation returns null.
   */
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy [] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  /**
   * Key 0 returns null, since only the ty row is allocated.
   */
  public Lazy [] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * Rebuilds the node with fn as stored and ty replaced by the context's undecorated lazy view of
   * child 1, keeping both annotations.
   */
  public Node evalUndecorate(DecoratedNode context) {
    return new PtermAttrValueDcl(child_fn, context.childUndecoratedLazy(1), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  
  public boolean hasForward() { return false; }
  /**
   * Reached only if something ignores hasForward; it always throws.
   */
  public Node evalForward(DecoratedNode context) {
    throw new SilverInternalError ("Production silver:compiler:modification:copper:termAttrValueDcl erroneously claimed to forward");
  }
  public Lazy [] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  
  public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public String getName() { return "silver:compiler:modification:copper:termAttrValueDcl"; }
  
  public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"); }
  
  /**
   * Must run before any decorated instance asks for these attributes, or getSynthesized returns
   * null for them. Each equation also reports its span in the grammar source through
   * getSourceLocation.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is the fn child itself, taken as-is without decoration.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childAsIs(0);
      }
      public final NLocation getSourceLocation() {
        return new Ploc( new common.StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(73), Integer.valueOf(2), Integer.valueOf(73), Integer.valueOf(20), Integer.valueOf(2094), Integer.valueOf(2112));
      }
    };
    // isEqual compares this node with the node supplied by the compareTo inherited attribute. Both
    // names must be equal under String equality and both Types under Type equality. Any node that
    // forwards is followed until it reaches one of this production.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
  // Lazily fetches the other side of the comparison from the compareTo inherited attribute.
  final Thunk<DecoratedNode> __Match = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
  return (common.DecoratedNode)(context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo));
}});
  return new PatternLazy<DecoratedNode, Boolean>() { public final Boolean eval(final DecoratedNode context, DecoratedNode __Iter) {
  // Loops so that a scrutinee of another production can be stepped through its forward and tested
  // again.
  while(true) {
    final DecoratedNode __Scrutinee = __Iter;
    // Matches only on the node's runtime class.
    if(__Iter.getNode() instanceof PtermAttrValueDcl) {
  // Pattern variables for the other node's children, evaluated only if the comparison needs them.
  final Thunk<StringCatter> __PV_Fn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
  return (StringCatter)(__Scrutinee.childAsIs(0));
}});
  final Thunk<DecoratedNode> __PV_Ty = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
  return __Scrutinee.childDecorated(1);
}});
  return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
  final Thunk<DecoratedNode> ty = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
  return (DecoratedNode)(__PV_Ty.eval());
}});
  return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
  final Thunk<StringCatter> fn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
  return (StringCatter)(__PV_Fn.eval());
}});
  // && short-circuits, so the Types are compared only when the names match; names "a" and "b"
  // return false without touching either Type. Pnew undecorates both decorated Type children
  // before the Type Eq instance compares them.
  return ((((Boolean)(new Isilver_core_Eq_String().getMember_eq()).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0), fn}, null)).booleanValue()) && (((Boolean)(new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq()).invoke(new OriginContext(context.getNode(), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(1)));}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), ty));}})}, null)).booleanValue()));
}}).eval();
}}).eval();
} else {
// A scrutinee of another production with no forward cannot match, so the result here is false.
if(!__Iter.getNode().hasForward()) {
  return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
  return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
  new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
  return ((Boolean)(common.Util.<Boolean>uncheckedCast((Perror.invoke(new OriginContext(context.getNode(), null), ((common.StringCatter)(new common.StringCatter("Error: pattern match failed at silver:compiler:modification:copper:DclInfo.sv:74:2\n")))))))).booleanValue();
}});
  return (false);
}}).eval();
}}).eval();
} else {
// Steps one link down the forward chain. The loop ends at a node of this production or at one
// without a forward.
__Iter = __Iter.forward();
}
}
}
}}.eval(context, (common.DecoratedNode)(__Match.eval()));
}}).eval();
      }
      public final NLocation getSourceLocation() {
        return new Ploc( new common.StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(74), Integer.valueOf(2), Integer.valueOf(74), Integer.valueOf(20), Integer.valueOf(2115), Integer.valueOf(2133));
      }
    };
    // The type scheme is a monoType over the undecorated ty child. transformUndecorate keeps it
    // lazy until it is demanded.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new PmonoType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, common.Thunk.transformUndecorate(context.childDecoratedLazy(1), new OriginContext(context.getNode(), null)));
      }
      public final NLocation getSourceLocation() {
        return new Ploc( new common.StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(76), Integer.valueOf(2), Integer.valueOf(76), Integer.valueOf(33), Integer.valueOf(2137), Integer.valueOf(2168));
      }
    };
    // References to this value are built through the PtermAttrValueReference production's factory.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PtermAttrValueReference.factory;
      }
      public final NLocation getSourceLocation() {
        return new Ploc( new common.StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(78), Integer.valueOf(2), Integer.valueOf(78), Integer.valueOf(45), Integer.valueOf(2174), Integer.valueOf(2217));
      }
    };
    // Value definitions for this declaration are built through the PtermAttrValueValueDef factory.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PtermAttrValueValueDef.factory;
      }
      public final NLocation getSourceLocation() {
        return new Ploc( new common.StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(79), Integer.valueOf(2), Integer.valueOf(79), Integer.valueOf(44), Integer.valueOf(2220), Integer.valueOf(2262));
      }
    };
    // Using this declaration as a definition's left-hand side selects the PerrorDefLHS factory.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PerrorDefLHS.factory;
      }
      public final NLocation getSourceLocation() {
        return new Ploc( new common.StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(80), Integer.valueOf(2), Integer.valueOf(80), Integer.valueOf(37), Integer.valueOf(2265), Integer.valueOf(2300));
      }
    };
    // Translation-attribute left-hand sides likewise select the PerrorTransAttrDefLHS factory.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PerrorTransAttrDefLHS.factory;
      }
      public final NLocation getSourceLocation() {
        return new Ploc( new common.StringCatter("../grammars/silver/compiler/modification/copper/DclInfo.sv"), Integer.valueOf(81), Integer.valueOf(2), Integer.valueOf(81), Integer.valueOf(51), Integer.valueOf(2303), Integer.valueOf(2352));
      }
    };
  }
  /**
   * Single runtime type-info handle for this production, returned by getProdleton and used for
   * reification.
   */
  public static final RTTIManager.Prodleton<PtermAttrValueDcl> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PtermAttrValueDcl> {
    /**
     * Checks that the requested type unifies with ValueDclInfo, that there are exactly two
     * children, and that the annotation names match. It then reifies fn, ty, sourceGrammar and
     * sourceLocation in that order. Each failure is rethrown as a trace exception naming the part
     * that failed.
     */
    public PtermAttrValueDcl reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_compiler_definition_env_sourceGrammar = 0, ia_silver_compiler_definition_env_sourceLocation = 1;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:termAttrValueDcl AST.");
      if(childASTs.length != 2) throw new SilverError("Production silver:compiler:modification:copper:termAttrValueDcl expected 2 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals is order-sensitive, so names given as sourceLocation then sourceGrammar are
      // rejected even though both are present.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:modification:copper:termAttrValueDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_fn = null, c_ty;
      try {
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
        c_ty = null;
      } catch(SilverException e) {
        // The arguments after the child name are the child count (2) and the failing child's index
        // (0).
        throw new ChildReifyTraceException("silver:compiler:modification:copper:termAttrValueDcl", "fn", 2, 0, e);
      }
      Object a_silver_compiler_definition_env_sourceGrammar;
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
        a_silver_compiler_definition_env_sourceGrammar = null;
      } catch(SilverException e) {
        // Same wrapping for the Type child, at index 1.
        throw new ChildReifyTraceException("silver:compiler:modification:copper:termAttrValueDcl", "ty", 2, 1, e);
      }
      Object a_silver_compiler_definition_env_sourceLocation;
      try {
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
        a_silver_compiler_definition_env_sourceLocation = null;
      } catch(SilverException e) {
        // Annotation failures carry the full annotation name instead of an index.
        throw new AnnotationReifyTraceException("silver:compiler:modification:copper:termAttrValueDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:copper:termAttrValueDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      return new PtermAttrValueDcl(c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    /**
     * Reads children[0] and [1], then resets the counter and reads annos[0] and [1]. Neither
     * array's length is checked, so a shorter array throws, and extra entries are ignored.
     */
    public PtermAttrValueDcl constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      final Object c_fn = children[counter];
      counter++;
      final Object c_ty = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;
      return new PtermAttrValueDcl(c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    public String getName() { return "silver:compiler:modification:copper:termAttrValueDcl"; }
    public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() { return NValueDclInfo.nonterminalton; }
    /**
     * Signature text: two positional children followed by the named annotations and their types.
     */
    public String getTypeUnparse() { return "(silver:compiler:definition:env:ValueDclInfo ::= String silver:compiler:definition:type:Type; sourceGrammar::String sourceLocation::silver:core:Location)"; }
    
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 2; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildNames() { return childNames; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public RTTIManager.Prodleton<PtermAttrValueDcl> getProdleton() { return prodleton; }
  
  /**
   * Shared factory through which other code builds this production from argument arrays.
   */
  public static final NodeFactory<NValueDclInfo> factory = new Factory();
  public static final class Factory extends NodeFactory<NValueDclInfo> {
    /**
     * originCtx is not used. The node is always built as non-unique, from children 0–1 and
     * annotations 0–1.
     */
    public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtermAttrValueDcl(false, children[0], children[1], annotations[0], annotations[1]);
    }
    public final AppTypeRep getType() {
      // Builds the curried type by applying the two-child function type, which carries the
      // annotation names, to String, Type, String and Location in turn, ending in ValueDclInfo.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "sourceGrammar","sourceLocation", }), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }
    public final String toString() { return "silver:compiler:modification:copper:termAttrValueDcl"; }
  }
}
