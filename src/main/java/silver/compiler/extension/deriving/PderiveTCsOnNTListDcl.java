/*
 * Defines the syntax-tree node for a declaration that derives a list of type classes on a list of
 * nonterminals, with two NameList children: the classes (tcs) and the nonterminals (nts). Its
 * meaning comes through forwarding: evalForward splits the nonterminal list into a one-nonterminal
 * derivation for the head and, for longer lists, a new node of this same kind for the tail, joined
 * by an append declaration. The static attribute tables are shared by every instance, and
 * initProductionAttributeDefinitions fills in the unparse equation. Prodleton and Factory let the
 * runtime rebuild the node from a reflected AST or from a child array.
 */
package silver.compiler.extension.deriving;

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
import silver.compiler.definition.core.NNameList;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PnameListCons;
import silver.compiler.definition.core.PnameListOne;
import silver.compiler.definition.core.TComma_t;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PderiveTCsOnNTListDcl extends NAGDcl {
/**
 * Child indices; they select both the lazy fields and the per-child inherited-attribute tables
 * below.
 */
public static final int i_tcs = 0;
public static final int i_nts = 1;
public static final String[] childNames = {"tcs","nts"};
public static final String[] childTypes = {"silver:compiler:definition:core:NameList","silver:compiler:definition:core:NameList"};
/**
 * The local attribute count comes from the grammar's Init counter, so every local table is sized
 * to match it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_deriving_deriveTCsOnNTListDcl + 0;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Indexed by the AGDcl synthesized-attribute ids; an entry stays null unless an equation is stored
 * in it.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final int[] childInhContextTypeVars = { -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Each child's inherited-attribute table is sized by NameList's inherited-attribute count, because
// both children are NameLists.
childInheritedAttributes[0]=new Lazy[NNameList.num_inh_attrs];
childInheritedAttributes[1]=new Lazy[NNameList.num_inh_attrs];
}
/**
 * Each child field holds either an unevaluated thunk or the finished node; the getters below
 * demand it once and then keep the result, so later calls skip evaluation.
 */
private Object child_tcs;
private Object child_nts;
public final NNameList getChild_tcs() {
  NNameList result = (NNameList) Util.demand(child_tcs);
  child_tcs = result;
  return result;
}
public final NNameList getChild_nts() {
  NNameList result = (NNameList) Util.demand(child_nts);
  child_nts = result;
  return result;
}

/**
 * Children are stored as given without being forced, which keeps construction lazy.
 */
public PderiveTCsOnNTListDcl(final NOriginInfo origin, final boolean isUnique, final Object c_tcs, final Object c_nts) {
super(origin, isUnique);
child_tcs = c_tcs;
child_nts = c_nts;

}

/**
 * Convenience constructors default isUnique to false and the origin to null.
 */
public PderiveTCsOnNTListDcl(final NOriginInfo origin, final Object c_tcs, final Object c_nts) {
this(origin, false, c_tcs, c_nts);
}
public PderiveTCsOnNTListDcl(final boolean isUnique, final Object c_tcs, final Object c_nts) {
this(null, isUnique, c_tcs, c_nts);
}
public PderiveTCsOnNTListDcl(final Object child_tcs, final Object child_nts) {
this(null, child_tcs, child_nts);
}

/**
 * The production declares no annotations, so a non-null array must be empty; a null array returns
 * this node unchanged, and otherwise a fresh non-unique copy is built.
 */
public final PderiveTCsOnNTListDcl updateAnnos(final Object[] annos) {
  assert !isUnique;
  if (annos == null) {
    return this;
  } else {
    assert annos.length == 0;
    return new PderiveTCsOnNTListDcl(origin, child_tcs, child_nts);
  }
}

@Override
public String getNameOfChild(final int index) {
  switch (index) {
  case i_tcs: return "tcs";
  case i_nts: return "nts";
  default: return null;
  }
}


@Override
public boolean isChildDecorable(final int index) {
  switch (index) {
  case i_tcs: return true;
  case i_nts: return true;
  default: return false;
  }
}


@Override
public Object getChild(final int index) {
  switch (index) {
  case i_tcs: return this.getChild_tcs();
  case i_nts: return this.getChild_nts();
  default: return null;
  }
}


@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case i_tcs: return child_tcs;
  case i_nts: return child_nts;
  default: return null;
  }
}


/**
 * No child of this production has a decoration site, so every index yields null.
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

@Override
public Lazy getSynthesized(final int index) {
  return synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}

@Override
public Node evalUndecorate(final DecoratedNode context) {
  return new PderiveTCsOnNTListDcl(this.origin,
    context.childUndecoratedLazy(0),
    context.childUndecoratedLazy(1));
}



@Override
public boolean hasForward() {
  return true;
}

// Forwards to a derivation on the first nonterminal, appended to the derivation on the remaining ones.
@Override
public Node evalForward(final DecoratedNode context) {
  // The whole rewrite is built inside a thunk that is evaluated at once, and the resulting
  // declaration is then duplicated for forwarding, with the context node as redex and the source
  // position as the note.
  return ((NAGDcl)new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {

  public final NAGDcl eval() {
  // The scrutinee is the decorated nts child; it is decorated only when the match starts.
  final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

  public final DecoratedNode eval() {
  return context.childDecorated(1);
  }

  });
  // Raised through Perror only when no case matches and the scrutinee cannot forward any further.
  final Thunk<NAGDcl> matchFail = new Thunk<NAGDcl>(new Thunk.Evaluable<NAGDcl>() {

  public final NAGDcl eval() {
  return (NAGDcl) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:deriving:Derive.sv:21:4\n")));
  }

  });
  // Tries the cons case, then the single-name case; if neither matches, it moves to the
  // scrutinee's forward and tries again. A NameList that only forwards to a one-name list
  // therefore matches on the second pass.
  PatternLazy<DecoratedNode, NAGDcl> list = new PatternLazy<DecoratedNode, NAGDcl>() {public final NAGDcl eval(final DecoratedNode context, DecoratedNode scrutineeIter
) {
  while (true) {
    final DecoratedNode scrutinee = scrutineeIter;
    final Node scrutineeNode = scrutinee.getNode();
    if (scrutineeNode instanceof PnameListCons) {
      final Thunk<DecoratedNode> consHead = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

        public final DecoratedNode eval() {
        return scrutinee.childDecorated(0);
        }

      });
      Thunk comma = new Thunk(new Thunk.Evaluable<TComma_t>() {

        public final TComma_t eval() {
        return (TComma_t) scrutinee.childAsIs(1);
        }

      });
      final Thunk<DecoratedNode> consTail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

        public final DecoratedNode eval() {
        return scrutinee.childDecorated(2);
        }

      });
      // For "derive Eq on A, B, C" this yields append(oneNT(A), list(B, C)); that inner list node
      // forwards in turn to append(oneNT(B), list(C)), which ends in oneNT(C). The one-nonterminal
      // branch reuses the already decorated tcs child through a decoration-site wrapper, while the
      // recursive node gets an undecorated copy of tcs so it can decorate it again.
      return new PappendAGDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PderiveTCsOnOneNTDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>() {

      public final Object eval() {
      return new NNameList.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(0));
      }

      }), Thunk.transformUndecorate(consHead, new OriginContext(context.getNode(), null))), new PderiveTCsOnNTListDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childDecoratedLazy(0), new OriginContext(context.getNode(), null)), Thunk.transformUndecorate(consTail, new OriginContext(context.getNode(), null))));
    }
    // A single-name list ends the recursion with one derivation and no append.
    if (scrutineeNode instanceof PnameListOne) {
      final Thunk<DecoratedNode> oneName = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

        public final DecoratedNode eval() {
        return scrutinee.childDecorated(0);
        }

      });
      return new PderiveTCsOnOneNTDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>() {

      public final Object eval() {
      return new NNameList.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(0));
      }

      }), Thunk.transformUndecorate(oneName, new OriginContext(context.getNode(), null)));
    }
    // Neither constructor matched and there is no forward to follow, so the match fails with an
    // error.
    if (!scrutineeIter.getNode().hasForward()) {
      return matchFail.eval();
    }
    scrutineeIter = scrutineeIter.forward();
    }}
    };
    // Starts the loop with the decorated nts child, passing the same context the case branches use
    // to build origins.
    return list.eval(context, matchExpr.eval());
  }

  }).eval()).duplicateForForwarding(context.getNode(), "Derive.sv:21:4");
}

@Override
public Lazy[] getForwardInheritedAttributes() {
  return forwardInheritedAttributes;
}

@Override
public boolean getLocalIsForward(final int key) {
  return localIsForward[key];
}

@Override
public boolean isLocalDecorable(final int key) {
  return localDecorable[key];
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
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}

@Override
public String getName() {
  return "silver:compiler:extension:deriving:deriveTCsOnNTListDcl";
}

/**
 * The origin records this node, plus the redex when one is given. Both children are forced and
 * duplicated without a redex, so the copy no longer shares subtrees with this node.
 */
@Override
public NAGDcl duplicate(final Node redex, final ConsCell notes) {

  final NOriginInfo oi;
  if (redex != null) {
    oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
  } else {
    oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
  }

  return new PderiveTCsOnNTListDcl(oi, this.isUnique, this.getChild_tcs().duplicate(null, notes), this.getChild_nts().duplicate(null, notes));
}

@Override
public NAGDcl updateOriginInfo(final NOriginInfo oi) {
  // Passes the raw child fields, so children that have not yet been evaluated stay unevaluated in
  // the copy.
  return new PderiveTCsOnNTListDcl(oi, this.isUnique, this.child_tcs, this.child_nts);
}

@Override
public final TypeRep getType() {
  return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
}
static void initProductionAttributeDefinitions() {
// Unparse joins the children's own unparses: if tcs unparses to X and nts to Y, the result is
// "derive X on Y;".
synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {public final Object eval(final DecoratedNode context)
 {
OriginContext originCtx = context.originCtx;return new StringCatter(new StringCatter("derive "), new StringCatter((StringCatter) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new StringCatter(new StringCatter(" on "), new StringCatter((StringCatter) context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new StringCatter(";")))));}

public final NLocation getSourceLocation() {
// Gives the grammar source span of this equation, used when reporting problems with it.
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/deriving/Derive.sv"), 18, 2, 18, 60, 474, 532);

}
};
}

/**
 * Runtime reflection entry for this production; reify rebuilds a node from a reflected AST after
 * checking its shape.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PderiveTCsOnNTListDcl> {

  @Override
  public PderiveTCsOnNTListDcl reify(final NAST origAST, final ConsCell rules,
      final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames,
      final NAST[] annotationASTs) {
    // Checks run in order: result type, then child count, then annotation names, so a mismatch is
    // reported at the first rule it breaks.
    assert annotationNames.length == annotationASTs.length;
    TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() +
    ", but found " + givenType.toString() + " production silver:compiler:extension:deriving:deriveTCsOnNTListDcl AST.");
    }
    if (childASTs.length != 2) {
      throw new SilverError("Production silver:compiler:extension:deriving:deriveTCsOnNTListDcl expected 2 child(ren), but got "
          + childASTs.length + ".");
    }
    // The production takes no annotations, so only an empty name array passes.
    String[] expectedAnnotationNames = new String[]{};
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:compiler:extension:deriving:deriveTCsOnNTListDcl expected "
          + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
          + Util.namesToString(annotationNames, "none") + ".");
    }
    // Each child is reified separately, so a failure can name the child it came from.
    Object c_tcs = null;
    Object c_nts = null;
    try {
      c_tcs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[0]);
    } catch (SilverException e) {
      // The trace exception records the production name, the child name, the total child count of
      // 2 and the failing index, and wraps the original error.
      throw new ChildReifyTraceException("silver:compiler:extension:deriving:deriveTCsOnNTListDcl", "tcs", 2, 0, e);
    }
    try {
      c_nts = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:deriving:deriveTCsOnNTListDcl", "nts", 2, 1, e);
    }
    // The origin is marked as coming from reification and carries the AST and rules it was built
    // from.
    return new PderiveTCsOnNTListDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules,
        OriginsUtil.SET_FROM_REIFICATION_OIT), c_tcs, c_nts);
  }

  @Override
  public PderiveTCsOnNTListDcl constructDirect(final Object[] children, final Object[] annos) {
    // Children are taken in declaration order, tcs then nts; annos is ignored because the
    // production has no annotations.
    int counter = 0;
    final Object c_tcs = children[counter++];
    final Object c_nts = children[counter++];
    counter = 0;
    return new PderiveTCsOnNTListDcl(c_tcs, c_nts);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:deriving:deriveTCsOnNTListDcl";
  }

  @Override
  public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
    return NAGDcl.nonterminalton;
  }

  @Override
  public String getTypeUnparse() {
    return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:core:NameList silver:compiler:definition:core:NameList)";
  }

  @Override
  public int getChildCount() {
    return 2;
  }

  @Override
  public int getAnnoCount() {
    return 0;
  }

  public String[] getOccursInh() {
    return occurs_inh;
  }

  @Override
  public String[] getChildNames() {
    return childNames;
  }

  @Override
  public String[] getChildTypes() {
    return childTypes;
  }

  @Override
  public Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }

}

@Override
public RTTIManager.Prodleton<PderiveTCsOnNTListDcl> getProdleton() {
  return prodleton;
}

public static final RTTIManager.Prodleton<PderiveTCsOnNTListDcl> prodleton = new Prodleton();

/**
 * Builds nodes when the production is called as a function value at runtime.
 */
public static final class Factory extends NodeFactory<NAGDcl> {

  public final NAGDcl invoke(final OriginContext originCtx, final Object[] children,
      final Object[] annotations) {
    // Each call makes a non-unique node whose origin is a fresh construction origin taken from the
    // caller's context.
    return new PderiveTCsOnNTListDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
  }

  @Override
  public final AppTypeRep getType() {
    // Curried type NameList -> NameList -> AGDcl; the empty name array means the function type has
    // no named (annotation) arguments.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
  }

  @Override
  public final String toString() {
    return "silver:compiler:extension:deriving:deriveTCsOnNTListDcl";
  }

}

/**
 * Shared factory instance; it holds no per-call state.
 */
public static final NodeFactory<NAGDcl> factory = new Factory();
}
