/*
 * Lazily builds a prefix of a list by comparing each element with the next one through the binary
 * predicate f, stopping after the first pair where f fails. For example, with f as less-than and
 * the list [1,2,5,3,4], the pairs (1,2) and (2,5) hold and (5,3) fails. The result is therefore
 * [1,2,5].
 */
package silver.compiler.extension.treegen;

public final class PtakeWhile2 {
  
  // Takes elements while f holds between each element and its successor; the element where it stops is kept.
  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object f, final Object l) {
    final common.DecoratedNode context = common.TopNode.singleton;try {
    // The cases are checked in order. An empty list gives nil. A one-element list is returned
    // unchanged, since it has no successor to compare. Otherwise f is applied to the head and the
    // head of the tail.
    return (((Boolean)silver.core.Pnull.invoke(originCtx, l)).booleanValue() ? (common.ConsCell.nil) : (((Boolean)silver.core.Pnull.invoke(originCtx, new common.Thunk<Object>(
    new common.Thunk.Evaluable<Object>() {
  
      public final Object eval() {
        return silver.core.Ptail.invoke(originCtx, l);
      }
    }))).booleanValue() ? ((common.ConsCell)common.Util.demand(l)) : (((common.NodeFactory<Boolean>)common.Util.<common.NodeFactory<?>>demand(f)).invoke(originCtx, new Object[] {
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  
      public final Object eval() {
        return silver.core.Phead.invoke(originCtx, l);
      }
    }),
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  
      public final Object eval() {
        return silver.core.Phead.invoke(originCtx, new common.Thunk<Object>(
    new common.Thunk.Evaluable<Object>() {
  
      public final Object eval() {
        return silver.core.Ptail.invoke(originCtx, l);
      }
    }));
      }
    }),
  }, null).booleanValue() ? (new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  
      public final Object eval() {
        return silver.core.Phead.invoke(originCtx, l);
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  
      public final Object eval() {
        return silver.compiler.extension.treegen.PtakeWhile2.invoke(originCtx, f, new common.Thunk<Object>(
    new common.Thunk.Evaluable<Object>() {
  
      public final Object eval() {
        return silver.core.Ptail.invoke(originCtx, l);
      }
    }));
      }
    }))) : (new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  
      // When f fails, the current head ends the result with nil, and nothing after it is examined.
      public final Object eval() {
        return silver.core.Phead.invoke(originCtx, l);
      }
    }), common.ConsCell.nil)))));} catch (final Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:treegen:takeWhile2", t);}
  }

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
  
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PtakeWhile2.invoke(originCtx, children[0], children[1]);
    }
  
    public final common.AppTypeRep getType() {
      final common.VarTypeRep freshTypeVar = new common.VarTypeRep();
      // The type is (a, a) -> Boolean, then [a] -> [a]. A single fresh variable is shared so that
      // the predicate's arguments and the list elements must have the same type.
      return new common.AppTypeRep( new common.AppTypeRep( new common.AppTypeRep(new common.FunctionTypeRep(2, new java.lang.String[] {}), new common.AppTypeRep( new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new java.lang.String[] {}), freshTypeVar), freshTypeVar), new common.BaseTypeRep("Boolean"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), freshTypeVar)), new common.AppTypeRep(new common.BaseTypeRep("[]"), freshTypeVar));
    }
  
    public final String toString() {
      return "silver:compiler:extension:treegen:takeWhile2";
    }
  
  }
  
  public static final common.NodeFactory<common.ConsCell> factory = new Factory();
  

}
