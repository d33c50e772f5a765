/*
 * Decides whether values of a Silver type can be generated, returning a Boolean from three inputs:
 * an environment, a second environment and the type. The static invoke builds and decorates a node
 * of this class, then matches on the decorated type, following forwards until it reaches an
 * application, a nonterminal or a terminal type. A list application recurses on its element type.
 * A nonterminal with an empty type-argument list, or a terminal, is generatable when its name has
 * a declaration in the second environment. Every other outcome falls back to checking whether the
 * first environment holds an Arbitrary instance for the type.
 */
package silver.compiler.extension.treegen;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.NTypeDclInfo;
import silver.compiler.definition.env.PgetInstanceDcl;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PterminalType;
import silver.compiler.modification.list.PlistCtrType;
import silver.core.Perror;
import silver.core.Pnull;

/**
 * Node form of the function, used by the runtime to decorate the arguments. Only the type child is
 * decorable; the two environments are handed on as they are.
 */
public final class PisTypeGeneratable extends FunctionNode {
/**
 * Child indices, in the same order as the getChild switches and the Factory's children array.
 */
public static final int i_env = 0;
public static final int i_specEnv = 1;
public static final int i_t = 2;
/**
 * Every per-local array below is sized by this count from Init.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_isTypeGeneratable;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One slot per child. Only slot 2 is filled, because the type is the only decorable child; slots 0
 * and 1 stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
static {
  // Sized to NType's inherited-attribute count, so every inherited attribute a type can take has a
  // slot.
  childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
}
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * -1 for all three children: no child takes its inherited attributes from a context type variable.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Children are stored exactly as passed, possibly as unevaluated thunks; nothing is forced until a
 * getter or getChild runs.
 */
public PisTypeGeneratable(final Object c_env, final Object c_specEnv, final Object c_t) {
  super();
  this.child_env = c_env;
  this.child_specEnv = c_specEnv;
  this.child_t = c_t;
}
private Object child_env;
public final NEnv getChild_env() {
  // Forces the stored value and writes it back, so later calls return the cached NType without
  // demanding again.
  NEnv tmp = (NEnv)Util.demand(child_env);
  child_env = tmp;
  return tmp;
}
private Object child_specEnv;
public final NEnv getChild_specEnv() {
  NEnv tmp = (NEnv)Util.demand(child_specEnv);
  child_specEnv = tmp;
  return tmp;
}
private Object child_t;
public final NType getChild_t() {
  NType tmp = (NType)Util.demand(child_t);
  child_t = tmp;
  return tmp;
}
/**
 * Indices outside 0 to 2 yield null here and in the other child switches rather than throwing.
 */
public final String getNameOfChild(final int i) {
  switch (i) {
  case 0: return "env";
  case 1: return "specEnv";
  case 2: return "t";
  default: return null;
  }
}
public final boolean isChildDecorable(final int i) {
  switch (i) {
  case 0: return false;
  case 1: return false;
  case 2: return true;
  default: return false;
  }
}
public final Object getChild(final int i) {
  switch (i) {
  case 0: return getChild_env();
  case 1: return getChild_specEnv();
  case 2: return getChild_t();
  default: return null;
  }
}
/**
 * Returns the field as it currently stands, which is a thunk before any getter has run and the
 * forced value afterwards.
 */
public final Object getChildLazy(final int i) {
  switch (i) {
  case 0: return child_env;
  case 1: return child_specEnv;
  case 2: return child_t;
  default: return null;
  }
}
/**
 * No child has a decoration site, so every index returns null.
 */
public final Lazy getChildDecSite(final int i) {
  switch (i) {
  default: return null;
  }
}
public final int getNumberOfChildren() {
  return 3;
}
public final Lazy[] getLocalInheritedAttributes(final int inhAttrKey) {
  return localInheritedAttributes[inhAttrKey];
}
/**
 * Indexes the per-child table directly by the given key: 2 gives the type child's array, 0 and 1
 * give null, and larger keys throw.
 */
public final Lazy[] getChildInheritedAttributes(final int inhAttrKey) {
  return childInheritedAttributes[inhAttrKey];
}
public final boolean isLocalDecorable(final int localSortKey) {
  return localDecorable[localSortKey];
}
public final Lazy getLocal(final int localSortKey) {
  return localAttributes[localSortKey];
}
public final Lazy getLocalDecSite(final int localSortKey) {
  return localDecSites[localSortKey];
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}
public final String getName() {
  return "silver:compiler:extension:treegen:isTypeGeneratable";
}
/**
 * The result thunks are built and then forced at once with eval(), so the Boolean is fully
 * computed before invoke returns.
 */
public static Boolean invoke(final common.OriginContext originCtx, final Object c_env, final Object c_specEnv, final Object c_t) {
  try {
    // Decorating here makes child 2 available as a DecoratedNode for the pattern match. The
    // environments stay undecorated.
    final DecoratedNode context = (DecoratedNode) new PisTypeGeneratable(c_env, c_specEnv, c_t).decorate(originCtx);
    return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
      public final Boolean eval() {
        // Forced only when the outer match starts, at the call that seeds it with the decorated
        // type.
        final Thunk<DecoratedNode> childMatch = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            return (DecoratedNode)context.childDecorated(2);
          } });
        return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            // Fallback when no type pattern matches: generatable if an Arbitrary instance exists
            final Thunk<Boolean> failAll = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
              public final Boolean eval() {
                return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        return (Boolean) Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:treegen:Arbitrary.sv:146:4\n")));
                      }
                    });
                    // getInstanceDcl receives the type undecorated and the first environment
                    // (child 0). The result is true exactly when the returned declaration list is
                    // non-empty.
                    return !(Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return (Object)PgetInstanceDcl.invoke(originCtx, new StringCatter("silver:util:random:Arbitrary"), Thunk.<DecoratedNode, NType>transformUndecorate(context.childDecoratedLazy(2), originCtx), (Object)context.childAsIsLazy(0));
                      } })));
                  } }).eval();
              } });
            // Each loop pass tests the current node against the three type shapes. If none
            // applies, it moves to the node's forward, so a type that forwards to a list
            // application, nonterminal or terminal is still recognised.
            return new PatternLazy<DecoratedNode, Boolean>() {
              public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                while (true) {
                final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
// Child 0 of an application is the constructor and child 1 is its argument. Both are wrapped
// lazily so only the needed one is decorated.
if (scrutineeNode instanceof PappType) {
final Thunk<DecoratedNode> appTmp = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)scrutinee.childDecorated(0);
} });
final Thunk<DecoratedNode> appElem = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)scrutinee.childDecorated(1);
} });
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
// An application whose constructor is not the list constructor ends here and takes the
// Arbitrary-instance fallback.
final Thunk<Boolean> failApp = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)failAll.eval();
} });
// The inner match on the constructor also follows forwards before giving up.
return new PatternLazy<DecoratedNode, Boolean>() {
public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof PlistCtrType) {
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)failApp.eval();
} });
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<DecoratedNode> elemT = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)appElem.eval();
} });
// Recurses with the same two environments, passed lazily. The element type is undecorated so the
// recursive call decorates it afresh. For a list of Foo, the result is simply the result for Foo,
// and nested lists recurse once per level.
return (Boolean)(PisTypeGeneratable.invoke(originCtx, (Object)context.childAsIsLazy(0), (Object)context.childAsIsLazy(1), Thunk.<DecoratedNode, NType>transformUndecorate(elemT, originCtx)));
} }).eval();
} }).eval();
} if (!scrutineeIter.getNode().hasForward()) {
return (Boolean)failApp.eval();
} scrutineeIter = scrutineeIter.forward();
}} }.eval(context, (DecoratedNode)appTmp.eval());
} }).eval();
} if (scrutineeNode instanceof PnonterminalType) {
final Thunk<StringCatter> ntName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(0);
} });
final Thunk<ConsCell> ntList = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)scrutinee.childAsIs(1);
} });
final Thunk<Boolean> ntInh1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)scrutinee.childAsIs(2);
} });
final Thunk<Boolean> ntInh2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)scrutinee.childAsIs(3);
} });
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
// The chain failNt, failNtInner, failNtNil, failNtNilInner and failNtHead passes each failure down
// until it reaches failAll.
final Thunk<Boolean> failNt = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)failAll.eval();
} });
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> failNtInner = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)failNt.eval();
} });
// Only an empty argument list leads to the declaration lookup. A parameterised nonterminal goes
// straight to the Arbitrary-instance check.
return new PatternLazy<ConsCell, Boolean>() {
public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
while (true) {
final ConsCell scrutinee = scrutineeIter;
if (scrutinee.nil()) {
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> failNtNil = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)failNtInner.eval();
} });
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> failNtNilInner = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)failNtNil.eval();
} });
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<ConsCell> ntDcls = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
final Thunk<StringCatter> ntNameLocal = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)ntName.eval();
} });
// The lookup uses the second environment (child 1), not the first. Here specialised declarations
// and general instances are looked up in different places.
return (ConsCell)(PgetTypeDcl.invoke(originCtx, ntNameLocal, (Object)context.childAsIsLazy(1)));
} }).eval();
} });
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> failNtHead = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean) Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:treegen:Arbitrary.sv:146:4\n")));
} });
return (Boolean)failNtNilInner.eval();
} }).eval();
} });
// Any non-empty lookup result gives true, whatever the head declaration holds. An empty result
// takes the failure chain to the instance check.
return new PatternLazy<ConsCell, Boolean>() {
public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
while (true) {
final ConsCell scrutinee = scrutineeIter;
if (!scrutineeIter.nil()) {
final Thunk<NTypeDclInfo> h = new Thunk<NTypeDclInfo>(new Thunk.Evaluable<NTypeDclInfo>() {
public final NTypeDclInfo eval() {
return (NTypeDclInfo)scrutinee.head();
} });
final Thunk<ConsCell> t = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)scrutinee.tail();
} });
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> failNtTail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)failNtHead.eval();
} });
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)failNtTail.eval();
} });
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)ntName.eval();
} });
return true;
} }).eval();
} }).eval();
} }).eval();
} return (Boolean)failNtHead.eval();
}} }.eval(context, (ConsCell)ntDcls.eval());
} }).eval();
} }).eval();
} }).eval();
} }).eval();
} return (Boolean)failNtInner.eval();
}} }.eval(context, (ConsCell)ntList.eval());
} }).eval();
} }).eval();
} if (scrutineeNode instanceof PterminalType) {
final Thunk<StringCatter> termName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(0);
} });
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> failTerm = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)failAll.eval();
} });
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<ConsCell> termDcls = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
final Thunk<StringCatter> termNameLocal = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)termName.eval();
} });
// Same lookup as the nonterminal case, keyed by the terminal's name in the second environment.
return (ConsCell)(PgetTypeDcl.invoke(originCtx, termNameLocal, (Object)context.childAsIsLazy(1)));
} }).eval();
} });
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> failTermHead = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean) Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:treegen:Arbitrary.sv:146:4\n")));
} });
return (Boolean)failTerm.eval();
} }).eval();
} });
// Non-empty declaration list means true. Otherwise failTermHead hands the decision to failAll.
return new PatternLazy<ConsCell, Boolean>() {
public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
while (true) {
final ConsCell scrutinee = scrutineeIter;
if (!scrutineeIter.nil()) {
final Thunk<NTypeDclInfo> h = new Thunk<NTypeDclInfo>(new Thunk.Evaluable<NTypeDclInfo>() {
public final NTypeDclInfo eval() {
return (NTypeDclInfo)scrutinee.head();
} });
final Thunk<ConsCell> t = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)scrutinee.tail();
} });
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> failTermTail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)failTermHead.eval();
} });
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)failTermTail.eval();
} });
return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)termName.eval();
} });
return true;
} }).eval();
} }).eval();
} }).eval();
} return (Boolean)failTermHead.eval();
}} }.eval(context, (ConsCell)termDcls.eval());
} }).eval();
} }).eval();
} }).eval();
} if (!scrutineeIter.getNode().hasForward()) {
return (Boolean)failAll.eval();
} scrutineeIter = scrutineeIter.forward();
}} }.eval(context, (DecoratedNode)childMatch.eval());
} }).eval();
} }).eval();
} catch (final Throwable t) {
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:treegen:isTypeGeneratable", t);
}
}

/**
 * Shared factory used to invoke this function from a positional children array.
 */
public static final NodeFactory<Boolean> factory = new Factory();

public static final class Factory extends NodeFactory<Boolean> {
public Factory() { super(); }
public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Children must be in the order env, specEnv, t. Annotations are ignored, since the function takes
// none.
return (Boolean) PisTypeGeneratable.invoke(originCtx, children[0], children[1], children[2]);
}
public final common.AppTypeRep getType() {
// Curried type: a three-argument function rep applied in turn to Env, Env and Type, then to
// Boolean as the result, which reads as Env, Env, Type to Boolean.
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:Env")), new common.BaseTypeRep("silver:compiler:definition:env:Env")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("Boolean"));
}
public final String toString() {
return "silver:compiler:extension:treegen:isTypeGeneratable";
}
}
}
