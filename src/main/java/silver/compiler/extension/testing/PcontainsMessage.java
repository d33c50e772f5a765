/*
 * Tests whether a list of messages holds one with a given severity whose output text includes a
 * given string. The list is mapped through an anonymous predicate to a list of Booleans, and Pany
 * then combines these with the Boolean Heyting algebra. Factory exposes the same call with
 * positional children.
 */
package silver.compiler.extension.testing;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_HeytingAlgebra_Boolean;
import silver.core.Pany;
import silver.core.PindexOf;
import silver.langutil.NMessage;

public final class PcontainsMessage {

public static Boolean invoke(final OriginContext originCtx, final Object text, final Object severity, final Object msgs) {
  final DecoratedNode context = TopNode.singleton;
  try {
    // The mapped list is passed as a thunk, so the predicate runs only as Pany demands elements.
    return (Boolean)Util.<Boolean>uncheckedCast(Pany.invoke(originCtx, new Isilver_core_HeytingAlgebra_Boolean(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
    public final Object eval() {
    return (Object)new Isilver_core_Functor_List().getMember_map().<Object>invoke(originCtx, new Object[] {new NodeFactory<Boolean>() {
    
    public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] annotations) {
      // The severity test comes first, and the && means a message's output attribute is computed
      // only when its integer severity equals the demanded severity; PindexOf returning anything
      // but -1 means text occurs in that output.
      return (((Integer)Util.<Integer>uncheckedCast(((NMessage)Util.demandIndex(args, 0)).synthesized(silver.langutil.Init.silver_langutil_severity__ON__silver_langutil_Message))).intValue() == ((Integer)Util.<Integer>uncheckedCast(Util.demand(severity))).intValue() && (PindexOf.invoke(originCtx, text, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
          return ((NMessage)Util.demandIndex(args, 0)).synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message);
          }
          })).intValue() != -1 ));
    }
    
    public final TypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
          new String[] {}), new BaseTypeRep("silver:langutil:Message")),
          new BaseTypeRep("Boolean"));
    }
    
    public final String toString() {
      return "lambda at silver:compiler:extension:testing:WrongCode.sv:14:11";
    }
    }, msgs}, null);
    }
    })));
    } catch (Throwable t) {
      // Wraps any failure forced during the call with this function's name, so the trace shows
      // where it happened.
      throw new TraceException("Error while evaluating function silver:compiler:extension:testing:containsMessage", t);
    }
  }
  
  
  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {

    /**
     * Children are positional: text, then severity, then the message list.
     */
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PcontainsMessage.invoke(originCtx, children[0], children[1], children[2]);
    }

    /**
     * Curried type: String to Integer to list of Message to Boolean.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3,
          new String[] {}), new BaseTypeRep("String")),
          new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"),
          new BaseTypeRep("silver:langutil:Message"))),
          new BaseTypeRep("Boolean"));
    }

    public final String toString() {
      return "silver:compiler:extension:testing:containsMessage";
    }
  }
}
