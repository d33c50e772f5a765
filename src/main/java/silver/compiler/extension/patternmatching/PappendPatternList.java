/*
 * Concatenates two PatternList trees by matching on the production of the first. The node holds
 * both lists as children, and invoke decorates a new node so that each child can be read in
 * decorated form. A more node is rebuilt around its head with a new comma token and a lazy
 * recursive append of its tail. A one node becomes a more node whose tail is the second list, and
 * a nil node yields the second list. Any other node is followed through its forwards until one of
 * these matches or the error call is reached.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Tracked;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TComma_t;
import silver.core.NLocation;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;

public final class PappendPatternList extends FunctionNode {
  
  /**
   * Index of the first list in the children arrays and in childDecorated.
   */
  public static final int i_p1 = 0;
  
  /**
   * Index of the second list, which becomes the tail of the result.
   */
  public static final int i_p2 = 1;
  
  /**
   * The count of local attributes comes from Init, and every local table below is sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_appendPatternList;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * This table is static, so every instance shares it. It has one row per child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_p1;
  private Object child_p2;
  
  static {
    // The static block only allocates one slot per NPatternList inherited attribute for each child
    // and fills no entries.
    childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs];
  childInheritedAttributes[1] = new Lazy[NPatternList.num_inh_attrs];
  
  }
  
  
  /**
   * Both children are stored exactly as passed, possibly as unevaluated thunks. Nothing is forced
   * during construction.
   */
  public PappendPatternList(final Object c_p1, final Object c_p2) {
    super();
    this.child_p1 = c_p1;
    this.child_p2 = c_p2;
    
  }
  
  public final NPatternList getChild_p1() {
    // The field is overwritten with the demanded value, so later calls return it without
    // evaluating again.
    NPatternList result = Util.<NPatternList>demand(child_p1);
    this.child_p1 = result; // one time assignment
    return result;
  }
  
  public final NPatternList getChild_p2() {
    // The same caching as for p1 applies to the second child.
    NPatternList result = Util.<NPatternList>demand(child_p2);
    this.child_p2 = result; // one time assignment
    return result;
  }
  
  @Override
  public String getNameOfChild(int i)  {
    
    switch (i) {
      case 0: return "p1";
      case 1: return "p2";
      default: return null;
    }
  }
  
  @Override
  public boolean isChildDecorable(int i)  {
    
    switch (i) {
      case 0: return true;
      case 1: return true;
      default: return false;
    }
  }
  
  @Override
  public Object getChild(int i)  {
    
    switch (i) {
      case 0: return getChild_p1();
      case 1: return getChild_p2();
      default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(int i)  {
    // No demand happens here. The result is the original lazy value until getChild has run, and
    // the cached list after.
    switch (i) {
      case 0: return child_p1;
      case 1: return child_p2;
      default: return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(int i)  {
    
    // Neither child has a decoration site, so every index yields null.
    switch (i) {
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren()  {
    return 2;
  }
  
  @Override
  public Lazy[] getLocalInheritedAttributes(int i) {return localInheritedAttributes[i];}
  
  @Override
  public Lazy[] getChildInheritedAttributes(int i) {return childInheritedAttributes[i];}
  
  @Override
  public boolean isLocalDecorable(int i) {return localDecorable[i];}
  
  @Override
  public Lazy getLocal(int i) {return localAttributes[i];}
  
  @Override
  public Lazy getLocalDecSite(int i) {return localDecSites[i];}
  
  @Override
  public final int getNumberOfLocalAttrs() {return num_local_attrs;}
  
  @Override
  public final String getNameOfLocalAttr(int i) {return occurs_local[i];}
  
  @Override
  public String getName() {return "silver:compiler:extension:patternmatching:appendPatternList";}
  
  public static final NodeFactory<NPatternList> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NPatternList> {
    @Override
	public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only the first two positional children are read, and named arguments are ignored. A
      // children array shorter than two throws.
      return PappendPatternList.invoke(originCtx , children[i_p1], children[i_p2]);
    }
    @Override
	public final AppTypeRep getType() {
      // The type is PatternList -> PatternList -> PatternList.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
    }
    @Override
	public final String toString() {
    	return "silver:compiler:extension:patternmatching:appendPatternList";
    }
  }
  
  public static NPatternList invoke(final OriginContext originCtx, final Object c_p1, final Object c_p2) {
    // Any Throwable raised while building the result is rethrown as a TraceException naming this
    // function. The original exception is kept as the cause.
    try {
    // Decorating a fresh node is what lets the body fetch p1 as the match scrutinee and p2 in
    // decorated or lazy form.
    final DecoratedNode context = new PappendPatternList(c_p1, c_p2).decorate(originCtx);
    
    return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
    // The scrutinee is the decorated first list. It is computed only when the matcher below
    // starts.
    Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
    return context.childDecorated(i_p1);
    }});
    return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
    Thunk<NPatternList> matchFail = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
    // This call is reached only when no production matches and the forward chain has ended.
    return (NPatternList) Util.<NPatternList>uncheckedCast(Perror.invoke(originCtx , new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:1179:4\n")));
    }});
    return new PatternLazy<DecoratedNode, NPatternList>() {
      // scrutineeIter begins as the decorated first list and is replaced by its forward on each
      // pass that finds no match.
      public NPatternList eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
        // Try each production, following forwards until one matches
        while (true) {
        final DecoratedNode scrutinee = scrutineeIter;
        final Node scrutineeNode = scrutinee.getNode();
        // A more node holds the head at child 0, the comma token at child 1 and the tail at child
        // 2.
        if(scrutineeNode instanceof PpatternList_more) {
        Thunk<DecoratedNode> head = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
        return scrutinee.childDecorated(0);
        }});
        Thunk<TComma_t> comma = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() { public final TComma_t eval() {
        return (TComma_t) scrutinee.childAsIs(1);
        }});
        Thunk<DecoratedNode> tail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
        return scrutinee.childDecorated(2);
        }});
        return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        Thunk<NPatternList> failA = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        return (NPatternList) matchFail.eval();
        }});
        return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        Thunk<NPatternList> failB = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        return (NPatternList) failA.eval();
        }});
        return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        Thunk<NPatternList> failC = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        return (NPatternList) failB.eval();
        }});
        return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        Thunk<DecoratedNode> tCopy = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
        return tail.eval();
        }});
        return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        Thunk<DecoratedNode> hCopy = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
        return head.eval();
        }});
        // The head is undecorated and reused. The new comma gets the text "," and a location from
        // fromMaybe, which uses the parsed location of the ambient origin when present and
        // otherwise falls back to bogusLoc. The tail is a thunk, so the recursive append runs only
        // when that tail is demanded.
        return new PpatternList_more(originCtx.makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(hCopy, originCtx), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TComma_t(new StringCatter(","), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx , new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { 
                return PbogusLoc.invoke(originCtx);
              }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { 
                return PgetParsedOriginLocation.invoke(originCtx , new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
              } }))));
          }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          // The recursion passes the rest of the first list with the same second list. For
          // example, [x, y] with [z] becomes more(x, append([y], [z])), which is [x, y, z].
          // Nesting depth equals the length of the first list.
          return PappendPatternList.invoke(originCtx, Thunk.transformUndecorate(tCopy, originCtx), Thunk.transformUndecorate(context.childDecoratedLazy(i_p2), originCtx));
          }}));
        }}).eval();
        }}).eval();
        }}).eval();
        }}).eval();
        }}).eval();
        }
        if(scrutineeNode instanceof PpatternList_nil) {
        // For an empty first list, the result is the second list undecorated and passed through
        // duplicate with the current origin context.
        return (NPatternList) ((Tracked)context.childDecorated(i_p2).undecorate()).duplicate(originCtx);
        }
        // A one node is a single-element list whose only child is its pattern.
        if(scrutineeNode instanceof PpatternList_one) {
        Thunk<DecoratedNode> headOne = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
        return scrutinee.childDecorated(0);
        }});
        return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        Thunk<NPatternList> failA = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        return (NPatternList) matchFail.eval();
        }});
        return new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() { public final NPatternList eval() {
        Thunk<DecoratedNode> headOne_1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
        return headOne.eval();
        }});
        // No recursion is needed here: the second list becomes the tail directly. For example, [y]
        // with [z] gives more(y, ",", [z]).
        return new PpatternList_more(originCtx.makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(headOne_1, originCtx), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TComma_t(new StringCatter(","), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx , new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { 
                return PbogusLoc.invoke(originCtx);
              }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { 
                return PgetParsedOriginLocation.invoke(originCtx , new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
              } }))));
          }}), Thunk.transformUndecorate(context.childDecoratedLazy(i_p2), originCtx));
        }}).eval();
        }}).eval();
        }
        // None of the three productions matched. Without a forward, the pattern match has failed.
        if(!scrutineeIter.getNode().hasForward()) {
          return (NPatternList) matchFail.eval();
        }
        // The loop ends either when a forwarded node is one of the three productions or when the
        // chain runs out of forwards.
        scrutineeIter = scrutineeIter.forward();
        }
      }
      
    }.eval(context, matchExpr.eval());
    }}).eval();
    }}).eval();
    
    }
    catch (Throwable t) {
      // The message names the function so a failure inside nested thunks can be traced to this
      // append.
      throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:appendPatternList", t);
    }
  }
  
}
