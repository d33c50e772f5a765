/*
 * Defines a tree node for a declaration with four children: an attribute name, that attribute's
 * type-argument list, a nonterminal name and the nonterminal's type-argument list. The node
 * defines its own unparse text and error list, and otherwise forwards to a tree built in
 * evalForward. That tree applies PextraDclsAttributionDcl to an altParam/default attribution of
 * the same children, plus a right fold of one PattributionDcl per name in the attribute's
 * liftedStrategyNames. Static tables are filled by the static block and
 * initProductionAttributeDefinitions, and every instance shares them. Prodleton rebuilds nodes
 * from reflected ASTs, and Factory builds them from argument arrays.
 */
package silver.compiler.extension.strategyattr;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.core.PaltParamAttributionDcl;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PemptyAGDcl;
import silver.compiler.definition.core.PextraDclsAttributionDcl;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PbotlSome;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PflatMap;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.Pnub;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

/**
 * Each instance holds only its four children, possibly still unevaluated. All attribute equations
 * live in the static arrays below and are looked up by index at decoration time.
 */
public final class PstrategyAttributionDcl extends NAGDcl {
/**
 * These child indices must agree with childNames, childTypes, every switch below, the reify order
 * in Prodleton and the argument order in constructDirect and Factory.
 */
public static final int i_at = 0;
public static final int i_attl = 1;
public static final int i_nt = 2;
public static final int i_nttl = 3;
public static final String[] childNames = { "at", "attl", "nt", "nttl" };
public static final String[] childTypes = { "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs" };
/**
 * Every per-local array below is sized by this count, so a local index taken from Init can index
 * any of them directly.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Indexed by NAGDcl's synthesized-attribute numbers and shared by all instances;
 * initProductionAttributeDefinitions fills the unparse slot and the moduleNames and errors slots.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
/**
 * One row per child. The static block sizes each row by that child's nonterminal
 * inherited-attribute count.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each child field holds either a thunk or an already demanded value; the typed getters overwrite
 * it with the demanded value so later reads skip evaluation.
 */
private Object child_at;
private Object child_attl;
private Object child_nt;
private Object child_nttl;

/**
 * Both singletons are assigned in the static block, after the child rows exist.
 */
public static final RTTIManager.Prodleton<PstrategyAttributionDcl> prodleton;
public static final NodeFactory<NAGDcl> factory;

static {
  // Rows are sized by NQName or NBracketedOptTypeExprs inherited counts, so those nonterminals'
  // attribute indices can be used as column indices.
  childInheritedAttributes[i_at] = new Lazy[NQName.num_inh_attrs];
  childInheritedAttributes[i_attl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
  childInheritedAttributes[i_nt] = new Lazy[NQName.num_inh_attrs];
  childInheritedAttributes[i_nttl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
  prodleton = new Prodleton();
  factory = new Factory();
}

/**
 * The children are stored without evaluation. isUniqueInvocation goes to the superclass, and
 * updateAnnos asserts it is false.
 */
public PstrategyAttributionDcl(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_at, Object c_attl, Object c_nt, Object c_nttl) {
  super(origin, isUniqueInvocation);
  this.child_at = c_at;
  this.child_attl = c_attl;
  this.child_nt = c_nt;
  this.child_nttl = c_nttl;
}

/**
 * Delegates with isUniqueInvocation set to false.
 */
public PstrategyAttributionDcl(final NOriginInfo origin, Object c_at, Object c_attl, Object c_nt, Object c_nttl) {
  this(origin, false, c_at, c_attl, c_nt, c_nttl);
}

/**
 * Delegates with a null origin.
 */
public PstrategyAttributionDcl(final boolean isUniqueInvocation, Object c_at, Object c_attl, Object c_nt, Object c_nttl) {
  this(null, isUniqueInvocation, c_at, c_attl, c_nt, c_nttl);
}

/**
 * Delegates with a null origin and isUniqueInvocation false; constructDirect uses this form.
 */
public PstrategyAttributionDcl(Object c_at, Object c_attl, Object c_nt, Object c_nttl) {
  this(null, c_at, c_attl, c_nt, c_nttl);
}

/**
 * Forces the stored value, casts it to NQName and caches the result, so a child of the wrong type
 * fails here with a ClassCastException. getChild_attl, getChild_nt and getChild_nttl follow the
 * same pattern.
 */
public final NQName getChild_at() {
  NQName result = (NQName) Util.demand(child_at);
  child_at = result;
  return result;
}
public final NBracketedOptTypeExprs getChild_attl() {
  NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(child_attl);
  child_attl = result;
  return result;
}
public final NQName getChild_nt() {
  NQName result = (NQName) Util.demand(child_nt);
  child_nt = result;
  return result;
}
public final NBracketedOptTypeExprs getChild_nttl() {
  NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(child_nttl);
  child_nttl = result;
  return result;
}

/**
 * A null array means no change and returns this node itself. Otherwise the production has no
 * annotations, so only an empty array is accepted, and a fresh node with the same origin and
 * unforced children is returned.
 */
@Override
public final PstrategyAttributionDcl updateAnnos(Object[] newAnnotationValues) {
  assert !isUnique;
  if (newAnnotationValues == null) { return this; }
  assert newAnnotationValues.length == 0;
  return new PstrategyAttributionDcl(origin, child_at, child_attl, child_nt, child_nttl);
}

/**
 * An unknown index yields null rather than an exception, here and in getChild, getChildLazy and
 * getChildDecSite.
 */
@Override
public String getNameOfChild(final int childIndex) {
  switch(childIndex) {
  case i_at:
    return "at";
  case i_attl:
    return "attl";
  case i_nt:
    return "nt";
  case i_nttl:
    return "nttl";
  default:
    return null;
  }
}

/**
 * All four children are decorable, so each can be decorated in the node's context.
 */
@Override
public boolean isChildDecorable(final int childIndex) {
  switch(childIndex) {
  case i_at:
    return true;
  case i_attl:
    return true;
  case i_nt:
    return true;
  case i_nttl:
    return true;
  default:
    return false;
  }
}

/**
 * Goes through the typed getters, so it forces and caches the child.
 */
@Override
public Object getChild(final int childIndex) {
  switch(childIndex) {
  case i_at:
    return getChild_at();
  case i_attl:
    return getChild_attl();
  case i_nt:
    return getChild_nt();
  case i_nttl:
    return getChild_nttl();
  default:
    return null;
  }
}

/**
 * Returns the raw stored value, which may still be a thunk, and caches nothing.
 */
@Override
public Object getChildLazy(final int childIndex) {
  switch(childIndex) {
  case i_at:
    return child_at;
  case i_attl:
    return child_attl;
  case i_nt:
    return child_nt;
  case i_nttl:
    return child_nttl;
  default:
    return null;
  }
}

/**
 * The decoration site of each child is the child at the same index of the decorated forward tree.
 * This relies on evalForward passing the four wrapped children in the order at, attl, nt, nttl;
 * reordering them would give each child the wrong site.
 */
@Override
public Lazy getChildDecSite(final int childIndex) {
  switch(childIndex) {
  case i_at: return new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return context.forward().childDecorated(i_at);
    }
  };
  case i_attl: return new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return context.forward().childDecorated(i_attl);
    }
  };
  case i_nt: return new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return context.forward().childDecorated(i_nt);
    }
  };
  case i_nttl: return new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return context.forward().childDecorated(i_nttl);
    }
  };
  default:
    return null;
  }
}

/**
 * Must stay equal to the length of childNames and the number of switch cases.
 */
@Override
public final int getNumberOfChildren() {
  return 4;
}

@Override
public Lazy getSynthesized(final int i) {
  return synthesizedAttributes[i];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int i) {
  return localInheritedAttributes[i];
}

@Override
public Lazy[] getChildInheritedAttributes(final int i) {
  return childInheritedAttributes[i];
}

/**
 * Rebuilds the node from the undecorated forms of its children, keeping the current origin.
 */
@Override
public Node evalUndecorate(DecoratedNode context) {
  return new PstrategyAttributionDcl(origin, context.childUndecoratedLazy(i_at), context.childUndecoratedLazy(i_attl), context.childUndecoratedLazy(i_nt), context.childUndecoratedLazy(i_nttl));
}

/**
 * Always true, so decoration reaches evalForward for any attribute this production does not
 * define.
 */
@Override
public boolean hasForward() {
  return true;
}

/**
 * Builds the forward tree. The outer factory call receives two leading arguments: the altParam
 * attribution built from PdefaultAttributionDcl.factory with a one-type list, and a thunk folding
 * the lifted declarations. The value it returns is then invoked with this node's four decorated
 * children wrapped. The whole result is copied by duplicateForForwarding with this node as redex.
 */
@Override
public Node evalForward(final DecoratedNode context) {
  // DispatchNodeFactory wraps each factory with an arity of 4. Each invoke here passes a partial
  // argument array, and the final invoke further down supplies the children.
  return (Node) ((NAGDcl) new DispatchNodeFactory<>(PextraDclsAttributionDcl.factory, 4).invoke(new OriginContext(context.getNode(), null), new Object[] {
      new DispatchNodeFactory<>(PaltParamAttributionDcl.factory, 4).invoke(new OriginContext(context.getNode(), null), new Object[] {
      PdefaultAttributionDcl.factory,
      new PbotlSome(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
      new PbTypeList(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
      new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
        // Every synthesized token takes its location from PfromMaybe. The parsed location of the
        // ambient origin is used when present, and PbogusLoc otherwise. The same pattern recurs
        // for the other tokens in this file.
        return new TLT_t(new StringCatter("<"),
            (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
            new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(new OriginContext(context.getNode(), null)); } }),
            new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
            new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } }))));
      } }),
      new PtypeListSingle(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
      new Thunk(new Thunk.Evaluable<NTypeExpr>() { @Override public final NTypeExpr eval() {
        // Builds the nonterminal type, applied to nttl's type arguments when there are any
        final Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
          // The decorated nttl child is thunked once and shared by both match attempts, so it is
          // decorated only once.
          @Override public final DecoratedNode eval() { return context.childDecorated(i_nttl); }
        });
        return (NTypeExpr) new Thunk<>(new Thunk.Evaluable<NTypeExpr>() { @Override public final NTypeExpr eval() {
          // Runs only when the PbotlSome match fails. It rescans the same nttl node looking for
          // PbotlNone.
          final Thunk<NTypeExpr> matchFail1 = new Thunk<>(new Thunk.Evaluable<NTypeExpr>() { @Override public final NTypeExpr eval() {
            return (NTypeExpr) new Thunk<>(new Thunk.Evaluable<NTypeExpr>() { @Override public final NTypeExpr eval() {
              // Runs when neither PbotlSome nor PbotlNone is found anywhere on nttl's forward
              // chain. It evaluates Perror with a fixed message, so decoration fails at that
              // point.
              final Thunk<NTypeExpr> matchFail2 = new Thunk<>(new Thunk.Evaluable<NTypeExpr>() { @Override public final NTypeExpr eval() { return (NTypeExpr) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:Strategy.sv:108:14\n"))); } });
              // Tests the current node and follows forwards until one matches or a node has no
              // forward. A production that forwards to PbotlNone still matches here.
              return new PatternLazy<DecoratedNode, NTypeExpr>() { @Override public final NTypeExpr eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                while(true) {
                  DecoratedNode scrutinee = scrutineeIter;
                  Node scrutineeNode = scrutinee.getNode();
                  if (scrutineeNode instanceof PbotlNone) {
                    // With no type arguments, the type is just the nominal type built from nt's
                    // qNameType.
                    return new PnominalTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                    context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName));
                  }
                  // The end of the forward chain was reached without a match, so the match falls
                  // through to the error thunk.
                  if (!scrutineeIter.getNode().hasForward()) {
                    return (NTypeExpr) matchFail2.eval();
                  }
                  scrutineeIter = scrutineeIter.forward();
                }
              } }.eval(context, (DecoratedNode) matchExpr.eval()); }
            }).eval(); }
          });
          // This is the first attempt. A node that is, or forwards to, PbotlSome produces an
          // applied type. For example, a PbotlSome holding a list of two types produces nt's
          // nominal type applied to that undecorated two-element list.
          return new PatternLazy<DecoratedNode, NTypeExpr>() { @Override public final NTypeExpr eval(DecoratedNode context, DecoratedNode scrutineeIter) {
            while(true) {
              DecoratedNode scrutinee = scrutineeIter;
              Node scrutineeNode = scrutinee.getNode();
              if (scrutineeNode instanceof PbotlSome) {
                // Child 0 of the matched PbotlSome is its type list, taken from the matched node
                // and not from nttl itself.
                final Thunk<DecoratedNode> pvTl = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() { @Override public final DecoratedNode eval() { return scrutinee.childDecorated(0); } });
                return (NTypeExpr) new Thunk<>(new Thunk.Evaluable<NTypeExpr>() { @Override public final NTypeExpr eval() {
                  new Thunk<>(new Thunk.Evaluable<NTypeExpr>() { @Override public final NTypeExpr eval() { return (NTypeExpr) matchFail1.eval(); } });
                  return (NTypeExpr) new Thunk<>(new Thunk.Evaluable<NTypeExpr>() { @Override public final NTypeExpr eval() {
                    final Thunk<DecoratedNode> tl = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() { @Override public final DecoratedNode eval() { return (DecoratedNode) pvTl.eval(); } });
                    // The type list is undecorated before it is placed in the new tree, so the new
                    // PappTypeExpr is decorated afresh wherever the forward puts it.
                    return new PappTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                    new PnominalTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                    context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName)),
                    Thunk.transformUndecorate(tl, new OriginContext(context.getNode(), null)));
                  } }).eval();
                } }).eval();
              }
              // If no PbotlSome is found on the forward chain, control passes to matchFail1, which
              // tries PbotlNone.
              if (!scrutineeIter.getNode().hasForward()) {
                return (NTypeExpr) matchFail1.eval();
              }
              scrutineeIter = scrutineeIter.forward();
            }
          } }.eval(context, (DecoratedNode) matchExpr.eval()); }
        }).eval();
      } })),
      new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
        // The closing token of the one-element bracketed type list whose opening token is built
        // above.
        return new TGT_t(new StringCatter(">"),
            (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null),
            new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(new OriginContext(context.getNode(), null)); } }),
            new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null),
            new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); } }))));
      } })))
    }, null),
    new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
      // Pfoldr combines the mapped declarations right to left, starting from an empty declaration.
      // For names [n1, n2], the result is append(dcl(n1), append(dcl(n2), empty)). An empty name
      // list yields just the PemptyAGDcl.
      return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), PappendAGDcl.factory, new PemptyAGDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false),
      new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
        // Maps the lambda below over the lifted strategy names, producing one declaration per name
        // in list order.
        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
          new NodeFactory<NAGDcl>() {
            @Override
            public final NAGDcl invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
              return new PattributionDcl(originCtx.makeNewConstructionOrigin(true), false,
              new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
                return new TAttribute_kwd(new StringCatter("attribute"),
                    (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                    new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(originCtx); } }),
                    new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx,
                    new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); } }))));
              } }),
              new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
                // PqName turns the mapped String argument into a QName for the generated
                // declaration.
                return PqName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.demandIndex(args, 0); } }));
              } }),
              Thunk.transformUndecorate(context.childDecoratedLazy(i_attl), originCtx),
              new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
                return new TOccurs_kwd(new StringCatter("occurs"),
                    (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                    new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(originCtx); } }),
                    new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx,
                    new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); } }))));
              } }),
              new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
                return new TOn_kwd(new StringCatter("on"),
                    (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                    new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(originCtx); } }),
                    new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx,
                    new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); } }))));
              } }),
              Thunk.transformUndecorate(context.childDecoratedLazy(i_nt), originCtx),
              Thunk.transformUndecorate(context.childDecoratedLazy(i_nttl), originCtx),
              new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
                return new TSemi_t(new StringCatter(";"),
                    (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                    new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PbogusLoc.invoke(originCtx); } }),
                    new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetParsedOriginLocation.invoke(originCtx,
                    new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)); } }))));
              } }));
            }
            @Override
            public final TypeRep getType() {
              // Reports the lambda's type as a one-argument function from String to AGDcl.
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
            }
            @Override
            public final String toString() { return "lambda at silver:compiler:extension:strategyattr:Strategy.sv:118:10"; }
          },
          new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
            // Resolves at through lookupAttribute, takes the found dcl and decorates it in this
            // context with no inherited attributes, then reads liftedStrategyNames. If at does not
            // resolve, evaluating the dcl can fail, but the errors equation demands the forward
            // only when local errors are empty.
            return ((Decorable) new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo);
          } })
        }, null);
      } })));
    } })
  }, null).invoke(new OriginContext(context.getNode(), null), new Object[] {
    new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
      // Each wrapper carries this node's already decorated child into the forward tree.
      // getChildDecSite relies on the order of these four arguments.
      return new NQName.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_at));
    } }),
    new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
      return new NBracketedOptTypeExprs.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_attl));
    } }),
    new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
      return new NQName.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_nt));
    } }),
    new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
      return new NBracketedOptTypeExprs.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_nttl));
    } })
  }, null)).duplicateForForwarding(context.getNode(), "Strategy.sv:100:4");
}

/**
 * The remaining local accessors index the shared static arrays by local index, so an index outside
 * num_local_attrs throws ArrayIndexOutOfBoundsException.
 */
@Override
public Lazy[] getForwardInheritedAttributes() {
  return forwardInheritedAttributes;
}

@Override
public boolean getLocalIsForward(int localAttr) { return localIsForward[localAttr]; }

@Override
public boolean isLocalDecorable(int localAttr) { return localDecorable[localAttr]; }

@Override
public Lazy getLocal(int localAttr) { return localAttributes[localAttr]; }

@Override
public Lazy getLocalDecSite(int localAttr) { return localDecSites[localAttr]; }

@Override
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(int i) {
  return occurs_local[i];
}

@Override
public String getName() {
  return "silver:compiler:extension:strategyattr:strategyAttributionDcl";
}

/**
 * With a redex, the origin records both this node and the redex; otherwise only this node. Each
 * child is forced through its getter and duplicated with a null redex and the same annotations.
 */
@Override
public NAGDcl duplicate(Node redex, ConsCell annotations) {
  NOriginInfo oi;
  if (redex != null)
    oi = new PoriginAndRedexOriginInfo(this, redex, annotations, Boolean.valueOf(true), annotations, OriginsUtil.SET_AT_NEW_OIT);
  else
    oi = new PoriginOriginInfo(this, Boolean.valueOf(true), annotations, OriginsUtil.SET_AT_NEW_OIT);
  return new PstrategyAttributionDcl(oi, isUnique,
    this.getChild_at().duplicate(null, annotations),
    this.getChild_attl().duplicate(null, annotations),
    this.getChild_nt().duplicate(null, annotations),
    this.getChild_nttl().duplicate(null, annotations)
    );
}

/**
 * Unlike duplicate, this keeps the children unforced and only swaps the origin.
 */
@Override
public NAGDcl updateOriginInfo(NOriginInfo oi) {
  return new PstrategyAttributionDcl(oi, isUnique, this.child_at,this.child_attl,this.child_nt,this.child_nttl);
}

@Override
public final TypeRep getType() {
  return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
}

/**
 * Fills the shared equation tables and must run before any instance is decorated. The moduleNames
 * and errors slots get a collection object if none is there yet. The localErrors slot is cast and
 * used without a null check, so it must already hold a CollectionAttribute when this runs.
 */
static void initProductionAttributeDefinitions() {
  // Builds the text as a right-nested chain of String appends in this order: "attribute ", at,
  // attl, " occurs on ", nt, nttl, ";". For example, if at unparses to "a", nt to "N" and both
  // lists to empty strings, the result is "attribute a occurs on N;".
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
      new Object[] {new StringCatter("attribute "), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
        new Object[] {context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
          new Object[] {context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
            new Object[] {new StringCatter(" occurs on "), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
              new Object[] {context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
                new Object[] {context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(";")},
                null);
            }})},
              null);
          }})},
            null);
        }})},
          null);
      }})},
        null);
    }})},
      null);
    }
    // Each equation reports a constant location built from fixed values; the equation bodies never
    // read it.
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(75), Integer.valueOf(2), Integer.valueOf(75), Integer.valueOf(113), Integer.valueOf(2729), Integer.valueOf(2840));
    }
  };
  // The collection object is created only if the slot is empty, so a collection already placed
  // there is kept.
  if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
  }
  ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() { @Override public final Object eval(final DecoratedNode context) {
    // The base contribution is an empty list, so this production adds no module names of its own.
    final OriginContext originCtx = context.originCtx;
    return ConsCell.nil;
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(76), Integer.valueOf(2), Integer.valueOf(76), Integer.valueOf(24), Integer.valueOf(2843), Integer.valueOf(2865));
    }
  });
  ((CollectionAttribute)localAttributes[Init.silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl]).setBase(new Lazy() { @Override public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null),
      new Object[] {context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
      return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null),
        new Object[] {context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
        return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null),
          new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
          return new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
        }}), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
          return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null),
            new Object[] {context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)},
            null);
        }})},
          null);
      }})},
        null);
    }})},
      null);
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(79), Integer.valueOf(2), Integer.valueOf(80), Integer.valueOf(97), Integer.valueOf(2924), Integer.valueOf(3036));
    }
  });
  ((CollectionAttribute)localAttributes[Init.silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl]).addPiece(new Lazy() { @Override public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    // If attl lists at least one type, exactly one error is added, located at attl; if it lists
    // none, this piece adds nothing.
    return ((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length()))
          .invoke(new OriginContext(context.getNode(), null)
          , new Object[] {context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null))
        .intValue()
        >
        0 ? new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
        return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attl), new StringCatter("Explicit type arguments are not allowed for strategy attributes"));
      }
    }),  ConsCell.nil) : ConsCell.nil;
  }
  @Override
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(81), Integer.valueOf(2), Integer.valueOf(84), Integer.valueOf(12), Integer.valueOf(3039), Integer.valueOf(3194));
  }
  });
  ((CollectionAttribute)localAttributes[Init.silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl]).addPiece(new Lazy() { @Override public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    // For each distinct name in the attribute's totalRefs, PgetOccursDcl checks whether that name
    // occurs on nt's full name in the inherited env. Each name with no occurrence yields one
    // error, and the per-name lists are concatenated. For example, totalRefs [x, x, y] with only y
    // missing on nt is reduced to [x, y] and gives one error, for y.
    return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() { @Override public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Pnull.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
    return PgetOccursDcl.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.demandIndex(args, 0); } }), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
    return originCtx.attrAccessCopy((NQNameLookup) context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
  }}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
  }})).booleanValue() ? new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
      // The error is located at this whole node and names the missing attribute, the attribute at
      // and the nonterminal nt.
      return PerrFromOrigin.invoke(originCtx, context, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
        return new StringCatter(new StringCatter("Total strategy attribute "),new StringCatter((StringCatter) Util.demandIndex(args, 0),new StringCatter(new StringCatter(" referenced by "),new StringCatter((StringCatter) context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),new StringCatter(new StringCatter(" does not occur on "),(StringCatter) context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName))))));
      }}));
    }
  }),  ConsCell.nil) :  ConsCell.nil; }

    @Override
    public final TypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")));
    }
    @Override
    public final String toString() { return "lambda at silver:compiler:extension:strategyattr:Strategy.sv:89:6"; } },
    new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
      // Pnub drops repeated names using String equality, so each missing attribute is reported
      // once.
      return Pnub.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Eq_String(),
      new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
      return ((Decorable) new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
    }}));
    }})));
  }
  @Override
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(87), Integer.valueOf(2), Integer.valueOf(93), Integer.valueOf(45), Integer.valueOf(3296), Integer.valueOf(3619));
  }
  });
  // Created only if absent, like the moduleNames slot above.
  if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
  }
  ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() { @Override public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    // If the local errors are non-empty, they are the whole result and the forward's errors are
    // never demanded. Only when they are empty is the forward tree built and its errors used. This
    // keeps a failed lookup of at or nt from also being evaluated inside the forward.
    return !Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl)).booleanValue() ? context.localAsIs(Init.silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl) : (ConsCell) context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    @Override
    public final NLocation getSourceLocation() {
      return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/Strategy.sv"), Integer.valueOf(97), Integer.valueOf(2), Integer.valueOf(97), Integer.valueOf(75), Integer.valueOf(3705), Integer.valueOf(3778));
    }
  });
}

/**
 * Rebuilds this production from a reflected AST, checking the result type, the child count and the
 * annotation names before reifying the children.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PstrategyAttributionDcl> {
  @Override
  public PstrategyAttributionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
    // The requested result type must unify with AGDcl; otherwise reification stops with a
    // SilverError.
    if (!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:strategyAttributionDcl AST.");
    // Exactly four child ASTs are accepted; any other count stops with a SilverError.
    if (childASTs.length != 4)
      throw new SilverError("Production silver:compiler:extension:strategyattr:strategyAttributionDcl expected 4 child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = new String[0];
    // The production takes no annotations, so any annotation name is rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production silver:compiler:extension:strategyattr:strategyAttributionDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    Object c_at = null;
    // Each child is reified in index order against its declared type. A failure is rethrown with
    // the child's name and position out of four, so the trace names which child broke.
    try {
      c_at = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributionDcl", "at", 4, 0, e);
    }
    Object c_attl = null;
    try {
      c_attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[1]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributionDcl", "attl", 4, 1, e);
    }
    Object c_nt = null;
    try {
      c_nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributionDcl", "nt", 4, 2, e);
    }
    Object c_nttl = null;
    try {
      c_nttl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributionDcl", "nttl", 4, 3, e);
    }
    // The origin records the source AST and the rules, marked as set during reification.
    return new PstrategyAttributionDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_at, c_attl, c_nt, c_nttl);
  }

  /**
   * Reads the children positionally in the order at, attl, nt, nttl and builds the node with a
   * null origin.
   */
  @Override
  public PstrategyAttributionDcl constructDirect(final Object[] children, final Object[] annos) {
    int counter = 0;
    final Object c_at = children[counter];
    counter++;
    final Object c_attl = children[counter];
    counter++;
    final Object c_nt = children[counter];
    counter++;
    final Object c_nttl = children[counter];
    counter++;
    counter = 0;
    return new PstrategyAttributionDcl(c_at, c_attl, c_nt, c_nttl);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:strategyAttributionDcl";
  }
  @Override
  public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
    return NAGDcl.nonterminalton;
  }
  @Override
  public String getTypeUnparse() {
    return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs silver:compiler:definition:core:QName silver:compiler:definition:type:syntax:BracketedOptTypeExprs)";
  }
  @Override
  public int getChildCount() {
    return 4;
  }
  @Override
  public int getAnnoCount() {
    return 0;
  }
  /**
   * Returns the occurs_inh array through the production's class name, as the other getters return
   * their shared arrays.
   */
  public String[] getOccursInh() {
    return PstrategyAttributionDcl.occurs_inh;
  }
  @Override
  public String[] getChildNames() {
    return PstrategyAttributionDcl.childNames;
  }
  @Override
  public String[] getChildTypes() {
    return PstrategyAttributionDcl.childTypes;
  }
  @Override
  public Lazy[][] getChildInheritedAttributes() {
    return PstrategyAttributionDcl.childInheritedAttributes;
  }
}

@Override
public RTTIManager.Prodleton<PstrategyAttributionDcl> getProdleton() { return prodleton; }

/**
 * Builds nodes from a positional array of four children. Unlike the convenience constructors, it
 * marks them as unique invocations with a fresh construction origin from the caller's context.
 */
public static final class Factory extends NodeFactory<NAGDcl> {
  @Override
  public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PstrategyAttributionDcl(originCtx.makeNewConstructionOrigin(true), true, children[0], children[1], children[2], children[3]);
  }
  @Override
  public final AppTypeRep getType() {
    // Describes the production as a four-argument function of QName, BracketedOptTypeExprs, QName
    // and BracketedOptTypeExprs returning AGDcl.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:definition:core:QName"))
            , new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"))
            , new BaseTypeRep("silver:compiler:definition:core:QName"))
            , new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"))
            , new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
  }
  @Override
  public final String toString() { return "silver:compiler:extension:strategyattr:strategyAttributionDcl"; }
}

}
