/*
 * Defines the strategy expression that uses an existing attribute as a total strategy. Each node
 * holds one attribute-occurrence child and a genName annotation. Nodes come from the Prodleton
 * (reify or constructDirect), from the Factory or from the constructors, and the child stays a
 * possibly lazy value until getChild_attr forces and caches it. Every attribute equation lives in
 * static tables indexed by Init constants, and those tables hold only null entries until
 * initProductionAttributeDefinitions fills them. The equations look up the referenced attribute's
 * declaration and report an error or a warning when it cannot serve as a total strategy. They also
 * mark the expression as total and simple and translate it into an access of that attribute on the
 * production's output.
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

import silver.compiler.definition.core.Isilver_core_Monoid_silver_compiler_definition_core_ProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TTrue_kwd;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_TyVar;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PvarType;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;
import silver.langutil.PwrnFromOrigin;

public final class PtotalRef extends NStrategyExpr {

/**
 * Index of the only child, used in the per-child arrays and in the switch-based accessors below.
 * Those accessors accept only this value and return null or false for any other index.
 */
public static final int i_attr = 0;
public static final String[] childNames = { "attr" };
public static final String[] childTypes = { "silver:compiler:definition:core:QNameAttrOccur" };
/**
 * Number of production-local attributes. It sizes every local-indexed table below, so the Init
 * indices of the locals filled later (attrDclFound, attrDcl and the attribute type scheme) have to
 * fall below this count, or the stores throw ArrayIndexOutOfBoundsException.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_totalRef;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Equation table for synthesized attributes, with one slot per attribute of the nonterminal.
 * initProductionAttributeDefinitions fills it, getSynthesized reads it, and a slot left null holds
 * no equation from this production.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One row per child. The static block below sizes row i_attr to the child's inherited-attribute
 * count, so that the attrFor equation has a slot to be stored in.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Returned by getForwardInheritedAttributes even though hasForward reports false; no equation
 * below writes into it.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
  // Runs at class initialization, before any static method such as
  // initProductionAttributeDefinitions. The row therefore exists when the attrFor equation is
  // stored into it; without this line the row would be null and that store would throw
  // NullPointerException.
  childInheritedAttributes[i_attr] = new Lazy[NQNameAttrOccur.num_inh_attrs];
  
};
/**
 * Reflection handle used to rebuild or construct nodes of this production. reify checks three
 * things in order: that the requested result type unifies with StrategyExpr, that exactly one
 * child AST is given, and that the annotation names are exactly genName. It then reifies the child
 * as a QNameAttrOccur and the annotation as a String, and the first check that fails throws a
 * SilverError describing the mismatch.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PtotalRef> {public String getName() { return "silver:compiler:extension:strategyattr:totalRef";}  public  PtotalRef reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
    assert (annotationNames.length == annotationASTs.length);
    int genNameIndex = 0;
    TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
    // A requested type that cannot unify with StrategyExpr is rejected before any child or
    // annotation is looked at.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:totalRef AST.");
    }
    // Any child count other than one is refused here, including zero, so childASTs[0] below is
    // present.
    if (childASTs.length != 1) {
      throw new SilverError("Production silver:compiler:extension:strategyattr:totalRef expected 1 child(ren), but got " + childASTs.length + ".");
    }
    String[] expectedAnnotationNames = {
      "silver:compiler:extension:strategyattr:genName" };
    // Arrays.equals compares both length and order. An AST with genName missing, repeated or
    // joined by other annotations is therefore rejected, and the assert above only checks that
    // names and ASTs pair up.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:compiler:extension:strategyattr:totalRef expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    // Both start null and are filled only by the reify calls below; a failed reify throws instead
    // of leaving a null in place.
    Object attr = null, genName = null;
    try {
      attr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[0]);
    } catch(SilverException e) {
      // The wrapping keeps the underlying SilverException as the cause and names this production
      // and the attr child, so a failure deep in the child tree can be traced to this position.
      throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:totalRef", "attr", 1, 0, e);
    }
    try {
      genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
    } catch(SilverException e) {
      // Same wrapping for the annotation, naming genName instead of a child.
      throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:totalRef", "silver:compiler:extension:strategyattr:genName", e);
    }
    // The rebuilt node's origin records the source AST and the rules, tagged with the reification
    // origin-set kind. This three-argument constructor leaves the node non-unique.
    return new PtotalRef(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), attr, genName);
  }
  
  /**
   * Takes the child from children[0] and genName from annos[0]. The counter is reset between the
   * two arrays, so each array is read from its own start. The node gets a null origin and is
   * non-unique. Extra entries are ignored, and an empty array throws
   * ArrayIndexOutOfBoundsException.
   */
  public  PtotalRef constructDirect(Object[] children, Object[] annos) {
    int counter = 0;
    Object attr = children[counter];
    counter ++;
    counter = 0;
    Object genName = annos[counter];
    counter ++;
    return new PtotalRef(attr, genName);
  }
  
  /**
   * Returns the nonterminal-level occurs_inh table; this production keeps no inherited-attribute
   * name list of its own.
   */
  public String[] getOccursInh() {
    return occurs_inh;
  }
  
  public  RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
    return NStrategyExpr.nonterminalton;
  }
  
  public String[] getChildNames() {
    return childNames;
  }
  
  public String[] getChildTypes() {
    return childTypes;
  }
  
  /**
   * Signature text for one QNameAttrOccur child plus the genName annotation of type String,
   * producing StrategyExpr. It describes the same shape that Factory.getType builds as a TypeRep.
   */
  public String getTypeUnparse() {
    return "(silver:compiler:extension:strategyattr:StrategyExpr ::= silver:compiler:definition:core:QNameAttrOccur; genName::String)";
  }
  
  /**
   * The child and annotation counts both stay at one, matching the single entries that reify,
   * constructDirect and Factory.invoke read.
   */
  public int getChildCount() {
    return 1;
  }
  
  public int getAnnoCount() {
    return 1;
  }
  
  public  Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }
  
};
/**
 * One shared Prodleton instance, returned by getProdleton for every node of this production.
 */
public static final RTTIManager.Prodleton<PtotalRef> prodleton = new Prodleton();
@Override
public RTTIManager.Prodleton<PtotalRef> getProdleton() { return prodleton; }
/**
 * Holds either an unevaluated lazy value or an already forced NQNameAttrOccur. getChild_attr
 * replaces the lazy form with the forced one, while getChildLazy, updateAnnos and updateOriginInfo
 * pass the field on in whatever form it currently has.
 */
private Object child_attr;
public final NQNameAttrOccur getChild_attr() {
  // The demanded value is written back into the field, so later calls reuse it instead of
  // demanding the lazy value again.
  NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(child_attr);
  child_attr = result;
  return result;
}
/**
 * Primary constructor, to which the other three delegate with a null origin and isUnique false
 * where not given. genName is handed to the NStrategyExpr constructor, and only the child is
 * stored here.
 */
public PtotalRef(final NOriginInfo origin, final boolean isUnique, final Object   attr, final Object   genName) {
  super(origin, isUnique, genName);
  {
    this.child_attr = attr;
  }
}
public PtotalRef(final NOriginInfo origin, final Object   attr, final Object   genName) {
  this (origin, false, attr, genName);
}
public PtotalRef(final boolean isUnique, final Object   attr, final Object   genName) {
  this (null, isUnique, attr, genName);
}
public PtotalRef(final Object   attr, final Object   genName) {
  this (null, attr, genName);
}
@Override
public PtotalRef updateAnnos(final Object[] annos) {
  // Only non-unique nodes may be re-annotated; the assert checks this when assertions are enabled.
  // A null array returns this node unchanged. Otherwise a new non-unique node is built with the
  // same origin and child field, taking genName from annos[0], or keeping the current genName when
  // that entry is null; for example, annos {null} gives a copy with the old name.
  assert (!isUnique);{
    if (annos == null) return this;
    assert (annos.length == 1);{
      return new PtotalRef(this.origin, this.child_attr, (annos[0] != null) ? (annos[0]) : (this.anno_silver_compiler_extension_strategyattr_genName));
    }
  }
}
public static final NodeFactory<NStrategyExpr> factory = new Factory();
public static final class Factory extends NodeFactory<NStrategyExpr> {
  
  /**
   * Builds a node from positional arguments with a fresh construction origin from the context.
   * children[0] is the attribute occurrence, annotations[0] is genName, and the node is created
   * non-unique.
   */
  public  NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PtotalRef(originCtx.makeNewConstructionOrigin(true), false, children[0], annotations[0]);
  }
  
  /**
   * Curried function type with one positional parameter and the named genName parameter:
   * QNameAttrOccur, then String, to StrategyExpr. A new AppTypeRep chain is built on every call.
   */
  public final AppTypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"genName"}), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
  }
  
  public final String toString() {
    return "silver:compiler:extension:strategyattr:totalRef";
  }
  
}
/**
 * Only index i_attr has a name; every other index yields null instead of throwing.
 */
public  String getNameOfChild(int index) {
  switch(index) {
    case i_attr:
      return "attr";
    default:
      return null;
  }
}
/**
 * The attribute child is decorated by this node. That is why it has an inherited-attribute row,
 * which receives attrFor, and why the equations reach it through childDecorated.
 */
public  boolean isChildDecorable(int index) {
  switch(index) {
    case i_attr:
      return true;
    default:
      return false;
  }
}
/**
 * Goes through getChild_attr, so calling it forces and caches a lazy child, unlike getChildLazy
 * below.
 */
public  Object getChild(int index) {
  switch(index) {
    case i_attr:
      return getChild_attr();
    default:
      return null;
  }
}
/**
 * Returns the field without forcing it, so the result may be a lazy value or an NQNameAttrOccur,
 * depending on whether getChild_attr has already run.
 */
public  Object  getChildLazy(int index) {
  switch(index) {
    case i_attr:
      return child_attr;
    default:
      return null;
  }
}
/**
 * No child has a decoration site in this production, so every index yields null.
 */
public  Lazy getChildDecSite(int index) {
  switch(index) {
    default:
      return null;
  }
}
@Override
public  final int  getNumberOfChildren() {
  return 1;
}
/**
 * These accessors index the static tables directly, so an index outside a table throws
 * ArrayIndexOutOfBoundsException rather than returning null as the child switches do.
 */
@Override
public  Lazy getSynthesized(int index) {
  return synthesizedAttributes[index];
}
@Override
public  Lazy[] getLocalInheritedAttributes(int key) {
  return localInheritedAttributes[key];
}
@Override
public  Lazy[] getChildInheritedAttributes(int key) {
  return childInheritedAttributes[key];
}
/**
 * Rebuilds a plain node from a decorated one. The child is taken back from the context in
 * undecorated, lazy form, origin and genName are copied from this node, and the result is
 * non-unique.
 */
@Override
public  Node evalUndecorate(DecoratedNode context) {
  return (new PtotalRef(this.origin, context.childUndecoratedLazy(i_attr), this.anno_silver_compiler_extension_strategyattr_genName));
}
/**
 * This production never forwards, so evalForward below throws an internal error, and every
 * equation comes from the tables filled in initProductionAttributeDefinitions.
 */
@Override
public  boolean hasForward() {
  return false;
}
@Override
public  Node evalForward(DecoratedNode context) {
  throw new SilverInternalError("Production silver:compiler:extension:strategyattr:totalRef erroneously claimed to forward");
}
@Override
public  Lazy[] getForwardInheritedAttributes() {
  return forwardInheritedAttributes;
}
@Override
public  boolean getLocalIsForward(int key) {
  return localIsForward[key];
}
@Override
public  boolean isLocalDecorable(int key) {
  return localDecorable[key];
}
@Override
public  Lazy getLocal(int key) {
  return localAttributes[key];
}
@Override
public  Lazy getLocalDecSite(int key) {
  return localDecSites[key];
}
/**
 * Local attribute count and names come straight from num_local_attrs and occurs_local;
 * occurs_local is allocated here but not filled by any line in this class.
 */
@Override
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(int index){
  return occurs_local[index];
}
@Override
public String getName() {
  return "silver:compiler:extension:strategyattr:totalRef";
}
/**
 * Copies the tree with fresh origin info. With a redex, the origin links this node, the redex and
 * the notes; without one, it links only this node and the notes. The child is forced through
 * getChild_attr and duplicated with no redex, so the subtree is copied too, while isUnique and
 * genName carry over.
 */
@Override
public NStrategyExpr duplicate(final Node redex, final ConsCell notes) { NOriginInfo oi; if ((redex != null)) { oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT); } else { oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT); }
  return new PtotalRef(oi, this.isUnique, this.getChild_attr().duplicate(null, notes), this.anno_silver_compiler_extension_strategyattr_genName);}
/**
 * Replaces only the origin info. The child field is shared in whatever form it is in, and isUnique
 * and genName carry over.
 */
@Override
public NStrategyExpr updateOriginInfo(final NOriginInfo oi) { return new PtotalRef(oi, this.isUnique, this.child_attr, this.anno_silver_compiler_extension_strategyattr_genName);}
/**
 * A fresh BaseTypeRep on each call, naming the same type that reify unifies the requested result
 * type against.
 */
public final TypeRep getType() {
  return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
}
/**
 * Fills the static equation tables for this production. Each equation is a Lazy evaluated against
 * the DecoratedNode being computed, and inner values are wrapped in Thunks so that nothing is
 * computed until it is demanded. Each Lazy's getSourceLocation gives the grammar position reported
 * for that equation.
 */
static void initProductionAttributeDefinitions() {
  // The unparse text is exactly the child's unparse, with nothing added around it.
  synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return context.childDecorated(PtotalRef.i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur);
  }
public final NLocation getSourceLocation() {
  return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1310, 2, 1310, 29, 51795, 51822);
}
};
  // Local attrDclFound tells whether the attribute name resolves. The child is matched against the
  // qNameAttrOccur production; on a match, that node's first child, the name, is decorated, and
  // the found flag of its lookupAttribute result is returned.
  localAttributes[Init.silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_totalRef] = new Lazy() { public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
      final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
        return context.childDecorated(PtotalRef.i_attr);
      }
});
      return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
        final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
          return (Boolean) Util.<Boolean>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:1313:37\n")));
        }
});
        return
// The pattern match
          new PatternLazy<DecoratedNode, Boolean>() {public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            while(true) {
              final DecoratedNode scrutinee = scrutineeIter;
              Node scrutineeNode = scrutinee.getNode();
              // Only a qNameAttrOccur node is matched directly, and its first child is taken
              // lazily, so the name is decorated only when found is actually read.
              if (scrutineeNode instanceof PqNameAttrOccur) {
                final Thunk<DecoratedNode> pvA = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
                  return scrutinee.childDecorated(0);
                }
});
                return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
                  new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
                    return matchFail.eval();
                  }
});
                  return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
                    final Thunk<DecoratedNode> lookupA = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
                      return (DecoratedNode) pvA.eval();
                    }
});
                    return (Boolean) new common.OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) lookupA.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
                  }
}).eval();
                }
}).eval();
              }
              // A node of any other production is followed through its forward and matched again.
              // The loop ends either at a qNameAttrOccur node or at a node that cannot forward,
              // which raises the pattern-match error through matchFail.
              if (!scrutineeIter.getNode().hasForward())
                return (Boolean) matchFail.eval(); else scrutineeIter = scrutineeIter.forward();
            }
          }
}.eval(context, (DecoratedNode) matchExpr.eval());
      }
}).eval();
    }
}).eval();
  }
public final NLocation getSourceLocation() {
  return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1313, 2, 1313, 99, 51915, 52012);
}
};
  // Local attrDcl is the declaration found for the attribute name. It uses the same
  // match-and-forward loop as attrDclFound but reads dcl instead of found. The errors equation and
  // totalRefs read it, and the type-scheme local is derived from it.
  localAttributes[Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef] = new Lazy() { public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {public final NAttributeDclInfo eval() {
      final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
        return context.childDecorated(PtotalRef.i_attr);
      }
});
      return (NAttributeDclInfo) new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {public final NAttributeDclInfo eval() {
        final Thunk<NAttributeDclInfo> matchFail = new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {public final NAttributeDclInfo eval() {
          return (NAttributeDclInfo) Util.<NAttributeDclInfo>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:1314:41\n")));
        }
});
        return
// The pattern match
          new PatternLazy<DecoratedNode, NAttributeDclInfo>() {public final NAttributeDclInfo eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            while(true) {
              final DecoratedNode scrutinee = scrutineeIter;
              Node scrutineeNode = scrutinee.getNode();
              if (scrutineeNode instanceof PqNameAttrOccur) {
                final Thunk<DecoratedNode> pvA = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
                  return scrutinee.childDecorated(0);
                }
});
                return (NAttributeDclInfo) new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {public final NAttributeDclInfo eval() {
                  new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {public final NAttributeDclInfo eval() {
                    return matchFail.eval();
                  }
});
                  return (NAttributeDclInfo) new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {public final NAttributeDclInfo eval() {
                    final Thunk<DecoratedNode> lookupA = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {public final DecoratedNode eval() {
                      return (DecoratedNode) pvA.eval();
                    }
});
                    return (NAttributeDclInfo) new common.OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) lookupA.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
                  }
}).eval();
                }
}).eval();
              }
              // As in attrDclFound, a child that neither matches nor forwards ends in the
              // pattern-match error rather than a default declaration.
              if (!scrutineeIter.getNode().hasForward())
                return (NAttributeDclInfo) matchFail.eval(); else scrutineeIter = scrutineeIter.forward();
            }
          }
}.eval(context, (DecoratedNode) matchExpr.eval());
      }
}).eval();
    }
}).eval();
  }
public final NLocation getSourceLocation() {
  return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1314, 2, 1314, 101, 52015, 52114);
}
};
  // The declared polymorphic type of the attribute, read from attrDcl's typeScheme. The errors
  // equation takes both its type and its bound variables from this one local.
  localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_1315_8_attrTypeScheme__ON__silver_compiler_extension_strategyattr_totalRef] = new Lazy() { public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return new common.OriginContext(context.getNode(), null).attrAccessCopy((NPolyType) context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo));
  }

  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1315, 2, 1315, 54, 52117, 52169);
  }
  };
  // Errors is a collection attribute. Its object is created only while the slot is still empty, so
  // an existing collection object is reused rather than replaced, and setBase then supplies this
  // production's base value.
  if (PtotalRef.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null)
    PtotalRef.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
  ((CollectionAttribute)PtotalRef.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    // First check: an attribute whose declaration is not synthesized yields exactly one error,
    // placed at the attribute child, and the type checks in the other branch are not run.
    return
      (!((Boolean) context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo))) ?
        (new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
          return PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(PtotalRef.i_attr), new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
            return new StringCatter(new StringCatter("Attribute "), new StringCatter((StringCatter) context.childDecorated(PtotalRef.i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" cannot be used as a total strategy, because it is not a synthesized attribute")));
          }
}));
        }
}), ConsCell.nil)) :
          new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
            // The type that is examined is the base type of the scheme's type. That type is
            // decorated with no inherited attributes before baseType is read from it, and the
            // result is decorated again to serve as the match scrutinee.
            final Thunk<NType> typeExpr = new Thunk<NType>(new Thunk.Evaluable<NType>() {public final NType eval() {
              return (NType) (new common.OriginContext(context.getNode(), null)).attrAccessCopy((NType) ((Decorable) (new common.OriginContext(context.getNode(), null)).attrAccessCopy((NType) context.localDecorated(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_1315_8_attrTypeScheme__ON__silver_compiler_extension_strategyattr_totalRef).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType))).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type));
            }
});
            return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
              // Variables quantified by the scheme; only the type-variable case below reads them.
              final Thunk<ConsCell> boundVarsExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                return (ConsCell) context.localDecorated(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_1315_8_attrTypeScheme__ON__silver_compiler_extension_strategyattr_totalRef).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
              }
});
              return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                // Failure value shared by the whole type match: a one-element list holding the
                // error that the attribute cannot be used as a total strategy. Every case that
                // rejects the type falls back to it, so a rejected type produces this error
                // message in the list rather than a pattern-match abort.
                final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                  return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                    final Thunk<ConsCell> matchFailInner = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                      return (ConsCell) Util.<ConsCell>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:1319:9\n")));
                    }
});
                    return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                      new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                        return matchFailInner.eval();
                      }
});
                      return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                        return PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(PtotalRef.i_attr), new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
                          return new StringCatter(new StringCatter("Attribute "), new StringCatter((StringCatter) context.childDecorated(PtotalRef.i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" cannot be used as a total strategy")));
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
                // The pattern match
                return new PatternLazy<DecoratedNode, ConsCell>() {public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while(true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    Node scrutineeNode = scrutinee.getNode();
                    // An error type yields an empty list, so a type that is already erroneous adds
                    // no further message here.
                    if (scrutineeNode instanceof PerrorType) {
                      new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                        return matchFail.eval();
                      }
});
                      return ConsCell.nil;
                    }
                    else if (scrutineeNode instanceof PnonterminalType) {
                      // Of the four fields of a nonterminal type, only the name is read, and it is
                      // the nt checked in the occurrence test below.
                      final Thunk<StringCatter> ntPv = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
                        return (StringCatter) scrutinee.childAsIs(0);
                      }
});
                      final Thunk<ConsCell> paramsPv = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                        return (ConsCell) scrutinee.childAsIs(1);
                      }
});
                      final Thunk<Boolean> varCheckPv = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
                        return (Boolean) scrutinee.childAsIs(2);
                      }
});
                      final Thunk<Boolean> repListPv = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
                        return (Boolean) scrutinee.childAsIs(3);
                      }
});
                      return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                        final Thunk<ConsCell> matchFailNt = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                          return (ConsCell) matchFail.eval();
                        }
});
                        return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                          final Thunk<ConsCell> matchFailNt2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                            return (ConsCell) matchFailNt.eval();
                          }
});
                          return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                            final Thunk<ConsCell> matchFailNt3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                              return (ConsCell) matchFailNt2.eval();
                            }
});
                            return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                              final Thunk<ConsCell> matchFailNt4 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                return (ConsCell) matchFailNt3.eval();
                              }
});
                              return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                  return matchFailNt4.eval();
                                }
});
                                final Thunk<StringCatter> nt = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
                                  return (StringCatter) ntPv.eval();
                                }
});
                                // Warn when the attribute has no occurrence on its own nonterminal
                                return (((Boolean) Pnull.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                                  // getOccursDcl looks up occurrences of the attribute's full name
                                  // on nonterminal nt in the inherited env. An empty result gives
                                  // a warning, not an error, and a non-empty one gives an empty
                                  // list. Example: attribute foo whose type is nonterminal Expr
                                  // but which has no occurrence on Expr warns that foo doesn't
                                  // occur on its own nonterminal type Expr.
                                  return PgetOccursDcl.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                                    return context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
                                  }
}), nt, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr));
                                }
})).booleanValue())) ?
                                  (new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                                    return PwrnFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(PtotalRef.i_attr), new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
                                      return new StringCatter(new StringCatter("Attribute "), new StringCatter((StringCatter) context.childDecorated(PtotalRef.i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(new StringCatter(" cannot be used as a total strategy, because it doesn\'t occur on its own nonterminal type "), (StringCatter) nt.eval())));
                                    }
}));
                                  }
}), ConsCell.nil)) :
                                    ConsCell.nil;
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
                    else if (scrutineeNode instanceof PvarType) {
                      // A type variable is accepted only when the scheme quantifies exactly that
                      // one variable, which means the bound list must have a single element equal
                      // to it under the TyVar Eq instance. Example: bound [a] with type a gives no
                      // errors, while bound [] or [a, b], or a single bound variable other than a,
                      // reaches matchFail and reports the error.
                      final Thunk<NTyVar> varPv = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {public final NTyVar eval() {
                        return (NTyVar) scrutinee.childAsIs(0);
                      }
});
                      return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                        final Thunk<ConsCell> matchFailVar = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                          return (ConsCell) matchFail.eval();
                        }
});
                        return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                          final Thunk<ConsCell> matchFailVar2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                            return (ConsCell) matchFailVar.eval();
                          }
});
                          return
                          // The pattern match
                          new PatternLazy<ConsCell, ConsCell>() {public final ConsCell eval(final DecoratedNode context, final ConsCell scrutinee) {
                            while(true) {
                              // An empty bound list means the type variable is not quantified by
                              // the scheme, so this goes straight to the failure branch.
                              if (!scrutinee.nil()) {
                                final Thunk<NTyVar> headVar = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {public final NTyVar eval() {
                                  return (NTyVar) scrutinee.head();
                                }
});
                                final Thunk<ConsCell> tailList = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                  return scrutinee.tail();
                                }
});
                                return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                  final Thunk<ConsCell> matchFailTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                    return (ConsCell) matchFailVar2.eval();
                                  }
});
                                  return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                    final Thunk<ConsCell> matchFailTail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                      return (ConsCell) matchFailTail.eval();
                                    }
});
                                    // The pattern match
                                    return new PatternLazy<ConsCell, ConsCell>() {public final ConsCell eval(final DecoratedNode context, final ConsCell scrutinee) {
                                      // The tail has to be empty; a second bound variable sends
                                      // the match to matchFailTail2 and so to the error.
                                      if (scrutinee.nil()) {
                                        return (((Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
                                          final Thunk<NTyVar> headVar2 = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {public final NTyVar eval() {
                                            return headVar.eval();
                                          }
});
                                          return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {
                                            final Thunk<NTyVar> varA1 = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {public final NTyVar eval() {
                                              return (NTyVar) varPv.eval();
                                            }
});
                                            // Compares the type's own variable with the single
                                            // bound variable using the TyVar Eq instance; false
                                            // also leads to the error.
                                            return (Boolean) new Isilver_core_Eq_silver_compiler_definition_type_TyVar().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[] { varA1, headVar2 }, null);
                                          }
}).eval();
                                        }
}).eval())).booleanValue() ?
                                          (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                            new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {public final NTyVar eval() {
                                              return (NTyVar) headVar.eval();
                                            }
});
                                            return (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
                                              new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {public final NTyVar eval() {
                                                return (NTyVar) varPv.eval();
                                              }
});
                                              // The only accepted outcome of the variable case: no
                                              // errors.
                                              return ConsCell.nil;
                                            }
}).eval());
                                          }
}).eval()) :
                                            matchFailTail2.eval();
                                      }

                                       else {
                                        return matchFailTail2.eval();
                                      }
                                    }
}.eval(context, (ConsCell) tailList.eval());
                                  }
}).eval();
                                }
}).eval();
                              }

                               else {
                                return matchFailVar2.eval();
                              }
                            }
                          }
}.eval(context, (ConsCell) boundVarsExpr.eval());
                        }
}).eval();
                      }
}).eval();
                    }
                    // Any other type node is followed through its forward and matched again. A
                    // type that matches no case and cannot forward ends with matchFail, which is
                    // the single total-strategy error.
                    if (!scrutineeIter.getNode().hasForward())
                      return (ConsCell) matchFail.eval(); else scrutineeIter = scrutineeIter.forward();
                  }
                }
}.eval(context, ((Decorable) typeExpr.eval()).decorate(context, (Lazy[]) null, (Lazy) null));
              }
}).eval();
            }
}).eval();
          }
}).eval();
    }
public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1316, 2, 1327, 8, 52172, 52875);
    }
    });
  // A reference lifts no strategies: the base is the empty list obtained from the list monoid's
  // mempty.
  if (PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null)
    PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
  ((CollectionAttribute)PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return Util.<Object>uncheckedCast((new Isilver_core_Monoid_a0_a1((Isilver_core_Plus_List) (new Isilver_core_Plus_List()))).getMember_mempty());
  }
public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1329, 2, 1329, 29, 52881, 52908);
  }
  });
  // The name is wrapped in just and taken lazily from the child's name attribute, so building this
  // value does not force the name.
  PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return new Pjust(false, context.childDecoratedSynthesizedLazy(PtotalRef.i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur));
  }

  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1330, 2, 1330, 36, 52911, 52945);
  }
  };
  // The base value is the attribute child's own matchesFrame result, passed through unchanged.
  if (PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null)
    PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAmatchesFrame(Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
  ((CollectionAttribute)PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return context.childDecorated(PtotalRef.i_attr).synthesized(Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur);
  }

  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1331, 2, 1331, 40, 52948, 52986);
  }
  });
  // The four flags isTotalInf, isTotal, isTotalInProd and isSimple are each the constant true for
  // a reference, with no dependence on the child.
  PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalInf__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return (boolean) true;
  }

  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1332, 2, 1332, 24, 52989, 53011);
  }
  };
  PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return (boolean) true;
  }

  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1333, 2, 1333, 21, 53014, 53033);
  }
  };
  PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return (boolean) true;
  }

  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1334, 2, 1334, 27, 53036, 53061);
  }
  };
  PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isSimple__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return (boolean) true;
  }

  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1335, 2, 1335, 22, 53064, 53084);
  }
  };
  // Unlike the other collection slots, this one adds a piece instead of setting the base. The
  // piece is a one-element list with the full name of the referenced attribute, read from attrDcl.
  if (PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null)
    PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAtotalRefs(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
  ((CollectionAttribute)PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
      return context.localDecorated(Init.silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
    }
}), ConsCell.nil);
  }

  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1336, 2, 1336, 38, 53087, 53123);
  }
  });
  // The child receives as attrFor the type of the enclosing production's output. frame is
  // decorated, the outputElement of its signature is decorated, and that element's typerep is
  // passed down. Example: in a production whose output has type Expr, the child resolves the
  // attribute against Expr.
  PtotalRef.childInheritedAttributes[i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() { public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return (new common.OriginContext(context.getNode(), null)).attrAccessCopy((NType) ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
  }

  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1338, 2, 1338, 59, 53129, 53186);
  }
  };
  // A reference adds no production statements: the base is the ProductionStmt monoid's mempty.
  if (PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null)
    PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedProdStmts(Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr);
  ((CollectionAttribute)PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return (new Isilver_core_Monoid_silver_compiler_definition_core_ProductionStmt()).getMember_mempty();
  }

  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1340, 2, 1340, 28, 53192, 53218);
  }
  });
  // The success test for a reference is the literal expression true. The location of the true
  // token comes from the ambient parsed origin when one is available, and otherwise falls back to
  // the fixed position given here.
  PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return new PtrueConst((new common.OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {
      return new TTrue_kwd(new StringCatter("true"), (NLocation) Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1341, 43, 1341, 47, 53262, 53266), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
        return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin((new common.OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false));
      }
}))));
    }
}));
  }

  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1341, 2, 1341, 50, 53221, 53269);
  }
  };
  // Builds the access expression output.attr. The left side is a name made from the element name
  // of the frame signature's output, followed by a dot token and the attribute child turned back
  // into an undecorated tree. Example: with the output named top and a reference to foo, the
  // result is top.foo.
  PtotalRef.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return new Paccess((new common.OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false, new PbaseExpr((new common.OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false, new PqNameId((new common.OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {
      return PmakeName.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
        return ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
      }
}), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1342, 39, 1342, 91, 53309, 53361));
    }
}))), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {
      // The dot token takes its location the same way as the true token above: the ambient
      // parsed-origin location if present, otherwise the fixed fallback position.
      return new TDot_t(new StringCatter("."), (NLocation) Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 1342, 91, 1342, 92, 53361, 53362), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
        return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin((new common.OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false));
      }
}))));
    }
}), Thunk.transformUndecorate(context.childDecoratedLazy(PtotalRef.i_attr), (new common.OriginContext(context.getNode(), null))));
  }

  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 1342, 2, 1342, 117, 53272, 53387);
  }
  };
}
}
